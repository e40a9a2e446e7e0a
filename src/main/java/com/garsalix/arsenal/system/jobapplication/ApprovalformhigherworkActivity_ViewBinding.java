/*
 * Wires an ApprovalformhigherworkActivity to its layout. The constructor finds ten views in source
 * and stores them in the activity's fields. Six of them forward the clicked view to the activity's
 * single onClick: the back image and the tv_savejob, tv_cancelnewjob, tv_newjob, tv_surejob and
 * tv_cancelsurejob texts. Each of those six is also kept in a view… field of this object, so
 * unbind can remove its listener after clearing the activity fields. unbind may run only once.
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

public class ApprovalformhigherworkActivity_ViewBinding implements Unbinder {
  private ApprovalformhigherworkActivity target;

  /**
   * Holds the back image between binding and unbind. The five view… fields below follow the same
   * rule for their clickable texts, and all six are null again after unbind.
   */
  private View view2131296672;

  private View view2131297574;

  private View view2131297502;

  private View view2131297341;

  private View view2131297615;

  private View view2131297342;

  public ApprovalformhigherworkActivity_ViewBinding(final ApprovalformhigherworkActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view. It is looked up once, cast into the activity
    // field, remembered in its holder field and then given a listener.
    View view;
    // If the layout lacks this id, findRequiredView throws IllegalStateException naming the field
    // and method, so a missing view fails here at binding rather than at first use.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    // castView throws IllegalStateException when the found view is not an ImageView.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one. That gate is shared by every such listener, so a fast double
    // tap across two of these buttons reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one call
    // and keeps no reference here.
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_savejob, "field 'tv_savejob' and method 'onClick'");
    target.tv_savejob = Utils.castView(view, R.id.tv_savejob, "field 'tv_savejob'", TextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.re_cancelnewjob = Utils.findRequiredViewAsType(source, R.id.re_cancelnewjob, "field 're_cancelnewjob'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancelnewjob, "field 'tv_cancelnewjob' and method 'onClick'");
    target.tv_cancelnewjob = Utils.castView(view, R.id.tv_cancelnewjob, "field 'tv_cancelnewjob'", TextView.class);
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newjob, "field 'tv_newjob' and method 'onClick'");
    target.tv_newjob = Utils.castView(view, R.id.tv_newjob, "field 'tv_newjob'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_surejob, "field 'tv_surejob' and method 'onClick'");
    target.tv_surejob = Utils.castView(view, R.id.tv_surejob, "field 'tv_surejob'", TextView.class);
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.re_cancelsurejob = Utils.findRequiredViewAsType(source, R.id.re_cancelsurejob, "field 're_cancelsurejob'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancelsurejob, "field 'tv_cancelsurejob' and method 'onClick'");
    target.tv_cancelsurejob = Utils.castView(view, R.id.tv_cancelsurejob, "field 'tv_cancelsurejob'", TextView.class);
    view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalformhigherworkActivity target = this.target;
    // The first unbind nulls target, so any later call stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding no longer holds the activity even if
    // a later step fails.
    this.target = null;

    target.img_back = null;
    target.lv_detail = null;
    target.tv_savejob = null;
    target.re_cancelnewjob = null;
    target.tv_cancelnewjob = null;
    target.tv_newjob = null;
    target.tv_surejob = null;
    target.re_cancelsurejob = null;
    target.tv_cancelsurejob = null;
    target.tv_name = null;

    // Listeners are removed through the kept views, because the activity's own fields were nulled
    // just above.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
  }
}
