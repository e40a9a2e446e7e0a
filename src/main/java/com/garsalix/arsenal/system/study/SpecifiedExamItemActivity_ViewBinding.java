/*
 * Wires SpecifiedExamItemActivity to its layout. The constructor looks up six required views in
 * source, stores them in the activity's fields, and routes clicks on the back and apply views to
 * its onClick. unbind clears those fields and detaches both listeners, and it may run only once.
 */
package com.garsalix.arsenal.system.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.frame.view.linearlistview.LinearListView;
import com.github.jdsjlzx.R;

public class SpecifiedExamItemActivity_ViewBinding implements Unbinder {
  private SpecifiedExamItemActivity target;

  private View imgBackClickView;
  private View tvApplyClickView;

  public SpecifiedExamItemActivity_ViewBinding(final SpecifiedExamItemActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener suppresses a repeat click delivered right after another, then
    // forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onClick'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", ImageView.class);
    tvApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails at bind time.
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_nodata1 = Utils.findRequiredViewAsType(source, R.id.tv_nodata1, "field 'tv_nodata1'", TextView.class);
    target.listview_daikao = Utils.findRequiredViewAsType(source, R.id.listview_daikao, "field 'listview_daikao'", LinearListView.class);
    target.listview_havetest = Utils.findRequiredViewAsType(source, R.id.listview_havetest, "field 'listview_havetest'", LinearListView.class);
  }

  @Override
  public void unbind() {
    SpecifiedExamItemActivity target = this.target;
    // target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_apply = null;
    target.tv_nodata = null;
    target.tv_nodata1 = null;
    target.listview_daikao = null;
    target.listview_havetest = null;

    // The kept click views let unbind detach the listeners that hold the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvApplyClickView.setOnClickListener(null);
    tvApplyClickView = null;
  }
}
