/*
 * Binds the views of a hidden-danger list screen to the activity's fields and forwards clicks on
 * its back image and date text to the activity's onClick. The constructor looks up each view in
 * source by id and throws if a view is absent or of the wrong type. The two clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after it has cleared
 * the activity's references. unbind may run only once per binding.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HiddenDangerListActivity_ViewBinding implements Unbinder {
  private HiddenDangerListActivity target;

  /**
   * Keeps the back view after the activity's fields are cleared, so unbind can still remove its
   * listener.
   */
  private View view2131296672;

  private View view2131297406;

  public HiddenDangerListActivity_ViewBinding(final HiddenDangerListActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception message if no view with this id exists in
    // source.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession and passes
    // only the first to doClick, so onClick is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv_hidden = Utils.findRequiredViewAsType(source, R.id.lv_hidden, "field 'lv_hidden'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HiddenDangerListActivity target = this.target;
    // Clearing this.target marks the binding as released, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.lv_hidden = null;
    target.empty_view = null;
    target.tv_date = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
  }
}
