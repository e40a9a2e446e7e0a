/*
 * Looks up each annotated field of OnlineExamActivity in the source view and stores it on the
 * target. Clicks on the back and apply views go to target.onClick through debouncing listeners.
 * unbind nulls those fields and removes the listeners.
 */
package com.garsalix.arsenal.system.online.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.frame.view.linearlistview.LinearListView;
import com.github.jdsjlzx.R;

public class OnlineExamActivity_ViewBinding implements Unbinder {
  private OnlineExamActivity target;

  /**
   * Keeps the back view so unbind can remove its listener. The next field does the same for the
   * apply view.
   */
  private View view2131296672;

  private View view2131297357;

  public OnlineExamActivity_ViewBinding(final OnlineExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is not found in source.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineExamActivity target = this.target;
    // Throws if unbind is called a second time, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.listview_daikao = null;
    target.listview_havetest = null;
    target.tv_nodata = null;
    target.tv_nodata1 = null;
    target.tv_apply = null;
    target.tvName = null;

    // Removing the listeners lets the views drop their references to this binding and its target.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
  }
}
