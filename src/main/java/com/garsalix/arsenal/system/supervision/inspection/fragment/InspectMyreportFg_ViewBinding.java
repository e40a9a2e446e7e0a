/*
 * Connects InspectMyreportFg to its layout: the constructor finds each view by id in source and
 * stores it in the fragment's matching field. For the four clickable views it also attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. Those four views are kept in fields
 * here so unbind can later remove their listeners. unbind nulls the fragment's view fields and the
 * kept views, and may run only once per binding, since a second call throws.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class InspectMyreportFg_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    private InspectMyreportFg target;

    /**
     * The four views that received click listeners, kept only so unbind can detach them.
     */
    private View view2131296586;
    private View view2131296585;
    private View view2131296590;
    private View view2131296588;

    public InspectMyreportFg_ViewBinding(final InspectMyreportFg target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.fg_inspect_rl_start_time, "field 'fgInspectRlStartTime' and method 'onViewClicked'");
        target.fgInspectRlStartTime = Utils.castView(view, R.id.fg_inspect_rl_start_time, "field 'fgInspectRlStartTime'", RelativeLayout.class);
        view2131296586 = view;
        // Debouncing drops repeat taps that arrive before the previous one has been handled, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_inspect_rl_end_time, "field 'fgInspectRlEndTime' and method 'onViewClicked'");
        target.fgInspectRlEndTime = Utils.castView(view, R.id.fg_inspect_rl_end_time, "field 'fgInspectRlEndTime'", RelativeLayout.class);
        view2131296585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_inspect_tv_search, "field 'fgInspectTvSearch' and method 'onViewClicked'");
        target.fgInspectTvSearch = Utils.castView(view, R.id.fg_inspect_tv_search, "field 'fgInspectTvSearch'", TextView.class);
        view2131296590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are found and cast to their type in one step.
        target.fgInspectLrv = Utils.findRequiredViewAsType(source, R.id.fg_inspect_lrv, "field 'fgInspectLrv'", LRecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fg_inspect_tv_add, "field 'fgInspectTvAdd' and method 'onViewClicked'");
        target.fgInspectTvAdd = Utils.castView(view, R.id.fg_inspect_tv_add, "field 'fgInspectTvAdd'", TextView.class);
        view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fgInspectTvStartTime = Utils.findRequiredViewAsType(source, R.id.fg_inspect_tv_start_time, "field 'fgInspectTvStartTime'", TextView.class);
        target.fgInspectTvEndTime = Utils.findRequiredViewAsType(source, R.id.fg_inspect_tv_end_time, "field 'fgInspectTvEndTime'", TextView.class);
    }

    @Override
    public void unbind() {
        InspectMyreportFg target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fgInspectRlStartTime = null;
        target.fgInspectRlEndTime = null;
        target.fgInspectTvSearch = null;
        target.fgInspectLrv = null;
        target.tvNodata = null;
        target.emptyView = null;
        target.fgInspectTvAdd = null;
        target.fgInspectTvStartTime = null;
        target.fgInspectTvEndTime = null;

        // Removing the listeners drops the views' references back to the fragment through the
        // anonymous listeners.
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296590.setOnClickListener(null);
        view2131296590 = null;
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
    }

}
