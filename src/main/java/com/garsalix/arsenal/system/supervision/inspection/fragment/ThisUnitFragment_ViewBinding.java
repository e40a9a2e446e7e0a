/*
 * Binds the list, empty view and tv_dept of ThisUnitFragment, and routes tv_dept clicks to the
 * fragment's onClick through a debouncing listener that drops rapid repeat clicks.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class ThisUnitFragment_ViewBinding implements Unbinder {
    private ThisUnitFragment target;

    /**
     * Keeps the tv_dept view after the fragment's field is nulled, so unbind can still remove its
     * click listener.
     */
    private View view7f090481;

    @UiThread
    public ThisUnitFragment_ViewBinding(final ThisUnitFragment target, View source) {
        this.target = target;

        target.lv_unit = Utils.findRequiredViewAsType(source, R.id.lv_unit, "field 'lv_unit'", ListView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        View view;
        // The description names both the field and the method, so a missing id is reported for
        // both at bind time.
        view = Utils.findRequiredView(source, R.id.tv_dept, "field 'tv_dept' and method 'onClick'");
        target.tv_dept = Utils.castView(view, R.id.tv_dept, "field 'tv_dept'", TextView.class);
        view7f090481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThisUnitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_unit = null;
        target.empty_view = null;
        target.tv_dept = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the fragment.
        view7f090481.setOnClickListener(null);
        view7f090481 = null;
    }
}
