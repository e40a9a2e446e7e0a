/*
 * Wires CommucateCurrentFragment's list and empty-state text fields to views found in the
 * fragment's layout, and clears them again on unbind.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsalix.arsenal.R;

public class CommucateCurrentFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards, which marks the bindings as already cleared.
   */
  private CommucateCurrentFragment target;

  @UiThread
  public CommucateCurrentFragment_ViewBinding(CommucateCurrentFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of another type fails here.
    target.fgCommucateCurrentRv = Utils.findRequiredViewAsType(source, R.id.fg_commucate_current_rv, "field 'fgCommucateCurrentRv'", RecyclerView.class);
    target.fgCommucateCurrentTv = Utils.findRequiredViewAsType(source, R.id.fg_commucate_current_tv, "field 'fgCommucateCurrentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommucateCurrentFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.fgCommucateCurrentRv = null;
    target.fgCommucateCurrentTv = null;
  }
}
