/*
 * Binds the views of a SafetyEnvironmentalActivity layout to the activity's fields and sends
 * clicks on six of them to its onClick method. The constructor finds each view under the source
 * root and stores it on the target. For each clickable view it also keeps its own reference, so
 * unbind can detach that view's listener later. unbind may run only once; it clears the target's
 * fields and then the listeners.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class SafetyEnvironmentalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here means the bindings are already
   * cleared.
   */
  private SafetyEnvironmentalActivity target;

  /**
   * view2131296672 and the five fields below hold img_back, tv_savejob, tv_newjob,
   * tv_cancelnewjob, tv_surejob and tv_cancelsurejob, in that order. unbind uses them to remove
   * listeners after the target's fields are nulled.
   */
  private View view2131296672;

  private View view2131297574;

  private View view2131297502;

  private View view2131297362;

  private View view2131297627;

  private View view2131297363;

  public SafetyEnvironmentalActivity_ViewBinding(final SafetyEnvironmentalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is absent under
    // source. Binding stops here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // Each listener is debounced, so rapid repeat taps collapse into one call. Every clickable
    // view calls the same target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one step and need no saved reference.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_savejob, "field 'tv_savejob' and method 'onClick'");
    target.tv_savejob = Utils.castView(view, R.id.tv_savejob, "field 'tv_savejob'", TextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_newjob, "field 'tv_newjob' and method 'onClick'");
    target.tv_newjob = Utils.castView(view, R.id.tv_newjob, "field 'tv_newjob'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.re_cancelnewjob = Utils.findRequiredViewAsType(source, R.id.re_cancelnewjob, "field 're_cancelnewjob'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancelnewjob, "field 'tv_cancelnewjob' and method 'onClick'");
    target.tv_cancelnewjob = Utils.castView(view, R.id.tv_cancelnewjob, "field 'tv_cancelnewjob'", TextView.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_surejob, "field 'tv_surejob' and method 'onClick'");
    target.tv_surejob = Utils.castView(view, R.id.tv_surejob, "field 'tv_surejob'", TextView.class);
    view2131297627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.re_cancelsurejob = Utils.findRequiredViewAsType(source, R.id.re_cancelsurejob, "field 're_cancelsurejob'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancelsurejob, "field 'tv_cancelsurejob' and method 'onClick'");
    target.tv_cancelsurejob = Utils.castView(view, R.id.tv_cancelsurejob, "field 'tv_cancelsurejob'", TextView.class);
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafetyEnvironmentalActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_name = null;
    target.tv_savejob = null;
    target.lv_detail = null;
    target.tv_newjob = null;
    target.re_cancelnewjob = null;
    target.tv_cancelnewjob = null;
    target.tv_surejob = null;
    target.re_cancelsurejob = null;
    target.tv_cancelsurejob = null;

    // The saved references still point at the views after the target's fields are cleared.
    // Removing the listeners drops their hold on the activity.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131297627.setOnClickListener(null);
    view2131297627 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
  }
}
