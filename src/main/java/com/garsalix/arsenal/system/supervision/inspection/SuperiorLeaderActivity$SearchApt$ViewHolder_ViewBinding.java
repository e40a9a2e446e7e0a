/*
 * Wires the checkbox and the two text views of a SearchApt list row into its ViewHolder by
 * resource id, and clears them again on unbind.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class SuperiorLeaderActivity$SearchApt$ViewHolder_ViewBinding implements Unbinder {
  private SuperiorLeaderActivity.SearchApt.ViewHolder target;

  public SuperiorLeaderActivity$SearchApt$ViewHolder_ViewBinding(
      SuperiorLeaderActivity.SearchApt.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class, and the quoted field name appears in that error.
    target.tv_Dept = Utils.findRequiredViewAsType(source, R.id.tv_user_dept, "field 'tv_Dept'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.mCbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'mCbCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SuperiorLeaderActivity.SearchApt.ViewHolder target = this.target;
    // Unbinding is allowed once; clearing target first makes a second call fail here instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Dept = null;
    target.tv_name = null;
    target.mCbCheckbox = null;
  }
}
