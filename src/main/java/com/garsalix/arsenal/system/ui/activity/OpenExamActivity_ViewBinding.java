/*
 * Connects OpenExamActivity's annotated fields to views found by id under source, and sends clicks
 * on the back image and the apply image to the activity's onClick. Both clickable views are also
 * kept in their own fields so unbind can detach their listeners. unbind clears the seven fields it
 * set and both listener references. A second call throws IllegalStateException because target is
 * set to null first.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.frame.view.linearlistview.LinearListView;
import com.github.jdsjlzx.R;

public class OpenExamActivity_ViewBinding implements Unbinder {
  private OpenExamActivity target;

  private View view2131296672;

  private View view2131297357;

  /**
   * Each lookup throws if its id is missing from the layout or the view has another class, so the
   * layout must contain all seven ids.
   */
  public OpenExamActivity_ViewBinding(final OpenExamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.listview_daikao = Utils.findRequiredViewAsType(source, R.id.listview_daikao, "field 'listview_daikao'", LinearListView.class);
    target.listview_havetest = Utils.findRequiredViewAsType(source, R.id.listview_havetest, "field 'listview_havetest'", LinearListView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_nodata1 = Utils.findRequiredViewAsType(source, R.id.tv_nodata1, "field 'tv_nodata1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", ImageView.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.listview_daikao = null;
    target.listview_havetest = null;
    target.tv_nodata = null;
    target.tv_nodata1 = null;
    target.tv_apply = null;
    target.tvName = null;

    // The anonymous listeners capture target, so removing them drops the views' references to the
    // activity.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
  }
}
