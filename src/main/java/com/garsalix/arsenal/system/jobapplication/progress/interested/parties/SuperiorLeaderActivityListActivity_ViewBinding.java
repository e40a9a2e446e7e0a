/*
 * Binds SuperiorLeaderActivityListActivity's user list, confirm text, back image and two drop-down
 * labels by resource id. Clicks on the last four go to the activity's onClick through debouncing
 * listeners. The four clickable views are kept in fields so unbind can detach their listeners.
 * unbind clears the target first, then nulls the activity's bound fields and removes the
 * listeners, so a second call throws.
 */
package com.garsalix.arsenal.system.jobapplication.progress.interested.parties;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class SuperiorLeaderActivityListActivity_ViewBinding implements Unbinder {
  private SuperiorLeaderActivityListActivity target;

  private View view2131297629;

  private View view2131296672;

  private View view2131297254;

  private View view2131297255;

  public SuperiorLeaderActivityListActivity_ViewBinding(
      final SuperiorLeaderActivityListActivity target, View source) {
    this.target = target;

    View view;
    // le_user is only assigned to a field. Its clicks are not routed here, because the adapter
    // handles row check boxes.
    target.le_user = Utils.findRequiredViewAsType(source, R.id.le_user, "field 'le_user'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_surevision, "field 'tv_surevision' and method 'onClick'");
    target.tv_surevision = Utils.castView(view, R.id.tv_surevision, "field 'tv_surevision'", TextView.class);
    view2131297629 = view;
    // doClick forwards the clicked view to onClick, where the activity's switch on the view id
    // picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drop-down labels are clickable TextViews, and each tap opens its popup through onClick.
    view = Utils.findRequiredView(source, R.id.sp_name1, "field 'sp_name1' and method 'onClick'");
    target.sp_name1 = Utils.castView(view, R.id.sp_name1, "field 'sp_name1'", TextView.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_name2, "field 'sp_name2' and method 'onClick'");
    target.sp_name2 = Utils.castView(view, R.id.sp_name2, "field 'sp_name2'", TextView.class);
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperiorLeaderActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.le_user = null;
    target.tv_surevision = null;
    target.img_back = null;
    target.sp_name1 = null;
    target.sp_name2 = null;

    // The listeners are removed so these views no longer reach the activity after unbinding.
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
  }
}
