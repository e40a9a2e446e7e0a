/*
 * Binds the views of a NotificationCardActivity layout into the activity's fields. Clicks on six
 * of them, img_back, tv_savejob, tv_newjob, tv_shenhe, tv_noshenhe and tv_shenherecord, go to the
 * activity's single onClick. The other eight, including the ListView lv_detail and the Chronometer
 * tv_time1, are only looked up and stored. unbind nulls every activity field and then detaches the
 * six listeners through the view fields kept here, which is why those six views are held twice.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalix.arsenal.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which nulls it first and throws if it is already
   * null.
   */
  private NotificationCardActivity target;

  /**
   * One field per clickable view. These are needed because unbind clears the activity's copies
   * before it removes the listeners.
   */
  private View view2131296672;

  private View view2131297574;

  private View view2131297502;

  private View view2131297585;

  private View view2131297508;

  private View view2131297587;

  /**
   * Each lookup fails with an error naming the field if source lacks the view or the view has the
   * wrong type, so the layout must contain all fourteen views.
   */
  public NotificationCardActivity_ViewBinding(final NotificationCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_name gets no listener; findRequiredViewAsType looks it up and casts it in one step.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_savejob, "field 'tv_savejob' and method 'onClick'");
    target.tv_savejob = Utils.castView(view, R.id.tv_savejob, "field 'tv_savejob'", TextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newjob, "field 'tv_newjob' and method 'onClick'");
    target.tv_newjob = Utils.castView(view, R.id.tv_newjob, "field 'tv_newjob'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ListView.class);
    // tv_time1 is cast to Chronometer, so the layout view with this id must be a Chronometer or a
    // subclass of it.
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", Chronometer.class);
    target.re_cancelnewjob = Utils.findRequiredViewAsType(source, R.id.re_cancelnewjob, "field 're_cancelnewjob'", RelativeLayout.class);
    target.tv_dai = Utils.findRequiredViewAsType(source, R.id.tv_dai, "field 'tv_dai'", TextView.class);
    target.re_parentshenhe = Utils.findRequiredViewAsType(source, R.id.re_parentshenhe, "field 're_parentshenhe'", RelativeLayout.class);
    // The three views from here to tv_shenherecord are clickable. re_cancelsurejob and
    // tv_shenhetype, placed between them, are stored without a listener.
    view = Utils.findRequiredView(source, R.id.tv_shenhe, "field 'tv_shenhe' and method 'onClick'");
    target.tv_shenhe = Utils.castView(view, R.id.tv_shenhe, "field 'tv_shenhe'", TextView.class);
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noshenhe, "field 'tv_noshenhe' and method 'onClick'");
    target.tv_noshenhe = Utils.castView(view, R.id.tv_noshenhe, "field 'tv_noshenhe'", TextView.class);
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.re_cancelsurejob = Utils.findRequiredViewAsType(source, R.id.re_cancelsurejob, "field 're_cancelsurejob'", RelativeLayout.class);
    target.tv_shenhetype = Utils.findRequiredViewAsType(source, R.id.tv_shenhetype, "field 'tv_shenhetype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shenherecord, "field 'tv_shenherecord' and method 'onClick'");
    target.tv_shenherecord = Utils.castView(view, R.id.tv_shenherecord, "field 'tv_shenherecord'", TextView.class);
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws if the binding is already unbound. Otherwise it clears target, then all fourteen
   * activity fields, then the six listeners and their kept views.
   */
  @Override
  public void unbind() {
    NotificationCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_name = null;
    target.tv_savejob = null;
    target.tv_newjob = null;
    target.lv_detail = null;
    target.tv_time1 = null;
    target.re_cancelnewjob = null;
    target.tv_dai = null;
    target.re_parentshenhe = null;
    target.tv_shenhe = null;
    target.tv_noshenhe = null;
    target.re_cancelsurejob = null;
    target.tv_shenhetype = null;
    target.tv_shenherecord = null;

    // Each listener captured the activity as target, so removing it stops a view that outlives the
    // activity from keeping it reachable or calling onClick.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
  }
}
