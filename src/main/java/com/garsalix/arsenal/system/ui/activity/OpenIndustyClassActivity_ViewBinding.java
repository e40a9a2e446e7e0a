/*
 * Connects OpenIndustyClassActivity's three annotated view fields to the inflated layout and
 * routes back-button taps to its onClick(). unbind reverses both steps.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class OpenIndustyClassActivity_ViewBinding implements Unbinder {
  private OpenIndustyClassActivity target;

  private View view2131296329;

  @UiThread
  public OpenIndustyClassActivity_ViewBinding(final OpenIndustyClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_open_class_iv_back, "field 'acOpenClassIvBack' and method 'onClick'");
    target.acOpenClassIvBack = Utils.castView(view, R.id.ac_open_class_iv_back, "field 'acOpenClassIvBack'", ImageView.class);
    view2131296329 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.acOpenClassRv = Utils.findRequiredViewAsType(source, R.id.ac_open_class_rv, "field 'acOpenClassRv'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenIndustyClassActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acOpenClassIvBack = null;
    target.acOpenClassRv = null;
    target.noData = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
