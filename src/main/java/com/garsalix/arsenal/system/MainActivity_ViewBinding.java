/*
 * Binds `MainActivity`'s six view fields to the views with the matching ids under a root view, and
 * clears them again. The constructor uses `findRequiredViewAsType`, so a missing view or one of
 * the wrong type fails at once with an error that names the field. `unbind` nulls `target` first
 * and then each field, which is why a second call throws.
 */
package com.garsalix.arsenal.system;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.view.MyRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.radiobtnHome = Utils.findRequiredViewAsType(source, R.id.radiobtn_home, "field 'radiobtnHome'", MyRadioButton.class);
    target.radiobtnFind = Utils.findRequiredViewAsType(source, R.id.radiobtn_find, "field 'radiobtnFind'", MyRadioButton.class);
    target.radiobtnMine = Utils.findRequiredViewAsType(source, R.id.radiobtn_mine, "field 'radiobtnMine'", MyRadioButton.class);
    target.radiobtnManage = Utils.findRequiredViewAsType(source, R.id.radiobtn_manage, "field 'radiobtnManage'", MyRadioButton.class);
    target.acMainLlBottom = Utils.findRequiredViewAsType(source, R.id.ac_main_ll_bottom, "field 'acMainLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against unbinding twice; after the first call `target` is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiogroup = null;
    target.radiobtnHome = null;
    target.radiobtnFind = null;
    target.radiobtnMine = null;
    target.radiobtnManage = null;
    target.acMainLlBottom = null;
  }
}
