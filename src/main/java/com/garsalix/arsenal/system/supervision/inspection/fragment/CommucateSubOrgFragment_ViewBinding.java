/*
 * Finds the fragment's recycler and empty-text views in the inflated layout, assigns them to its
 * fields, and sets them back to null on unbind.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommucateSubOrgFragment_ViewBinding implements Unbinder {
  private CommucateSubOrgFragment target;

  public CommucateSubOrgFragment_ViewBinding(CommucateSubOrgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with that id exists or it has another type; the
    // string names the field in that error.
    target.fgCommucateSubOrgRv = Utils.findRequiredViewAsType(source, 2131296559, "field 'fgCommucateSubOrgRv'", RecyclerView.class);
    target.fgCommucateSubOrgTv = Utils.findRequiredViewAsType(source, 2131296560, "field 'fgCommucateSubOrgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommucateSubOrgFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgCommucateSubOrgRv = null;
    target.fgCommucateSubOrgTv = null;
  }
}
