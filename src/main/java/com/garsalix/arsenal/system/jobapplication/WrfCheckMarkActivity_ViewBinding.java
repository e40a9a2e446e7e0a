/*
 * Connects a WrfCheckMarkActivity to views found in its source view. The constructor fills the
 * activity's img_back, lv_record and empty_view fields and sends clicks on img_back to the
 * activity's onClick. unbind clears those fields and that listener, and can run only once per
 * binding.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WrfCheckMarkActivity_ViewBinding implements Unbinder {
  private WrfCheckMarkActivity target;

  private View view7f0901a0;

  public WrfCheckMarkActivity_ViewBinding(final WrfCheckMarkActivity target, View source) {
    this.target = target;

    View view;
    // The one lookup serves both the img_back field and its click handler, and the view is kept in
    // view7f0901a0 so unbind can remove the listener later.
    view = Utils.findRequiredView(source, 2131296672, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, 2131296672, "field 'img_back'", ImageView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lv_record = Utils.findRequiredViewAsType(source, 2131296988, "field 'lv_record'", ListView.class);
    target.empty_view = Utils.findRequiredView(source, 2131296537, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    WrfCheckMarkActivity target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.lv_record = null;
    target.empty_view = null;

    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
