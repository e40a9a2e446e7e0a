/*
 * Binds the empty view and the unit list of RelatedPartyEnterprisesFragment to its fields, and
 * nulls them again on unbind.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class RelatedPartyEnterprisesFragment_ViewBinding implements Unbinder {
    private RelatedPartyEnterprisesFragment target;

    @UiThread
    public RelatedPartyEnterprisesFragment_ViewBinding(RelatedPartyEnterprisesFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the layout lacks the id,
        // so a layout change fails at bind time.
        target.lv_unit = Utils.findRequiredViewAsType(source, R.id.lv_unit, "field 'lv_unit'", ListView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RelatedPartyEnterprisesFragment target = this.target;
        // target is cleared before the fields, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_unit = null;
        target.empty_view = null;
    }
}
