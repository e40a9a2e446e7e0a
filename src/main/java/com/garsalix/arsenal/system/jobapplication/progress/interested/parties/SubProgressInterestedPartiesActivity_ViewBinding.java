/*
 * Binds the views of SubProgressInterestedPartiesActivity into its fields by resource id, and
 * passes clicks on the back image and the confirm text to the activity's onClick through
 * debouncing listeners. The constructor must run against the inflated layout before the activity
 * uses these fields. unbind then nulls the fields and detaches both listeners.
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

public class SubProgressInterestedPartiesActivity_ViewBinding implements Unbinder {
  private SubProgressInterestedPartiesActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View view2131296672;

  /**
   * Kept only so unbind can remove the click listener from the confirm text.
   */
  private View view2131297628;

  public SubProgressInterestedPartiesActivity_ViewBinding(
      final SubProgressInterestedPartiesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // Both listeners call the same onClick, so the activity tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_jobprogress = Utils.findRequiredViewAsType(source, R.id.lv_jobprogress, "field 'lv_jobprogress'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_sureprogress, "field 'tv_sureprogress' and method 'onClick'");
    target.tv_sureprogress = Utils.castView(view, R.id.tv_sureprogress, "field 'tv_sureprogress'", TextView.class);
    view2131297628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acSubprogressTvWorkName = Utils.findRequiredViewAsType(source, R.id.ac_subprogress_tv_WorkName, "field 'acSubprogressTvWorkName'", TextView.class);
  }

  @Override
  public void unbind() {
    SubProgressInterestedPartiesActivity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.lv_jobprogress = null;
    target.tv_sureprogress = null;
    target.acSubprogressTvWorkName = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
  }
}
