/*
 * Connects InspectMydealFg's view fields to views found by ID under a given root view. Clicks on
 * four of those views are passed to the fragment's onViewClicked through ButterKnife's debouncing
 * listener. The constructor does every lookup and keeps the four clicked views so that unbind can
 * later drop their listeners. unbind nulls every bound field and works only once.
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

public class InspectMydealFg_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and setting it to null is what marks the bindings
     * as cleared.
     */
    private InspectMydealFg target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View viewStartTime;
    private View viewEndTime;
    private View viewSearch;
    private View viewAdd;

    public InspectMydealFg_ViewBinding(final InspectMydealFg target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an error naming this description if the layout lacks the ID, so
        // the layout must contain every view bound here.
        view = Utils.findRequiredView(source, 2131296586, "field 'fgInspectRlStartTime' and method 'onViewClicked'");
        target.fgInspectRlStartTime = Utils.castView(view, 2131296586, "field 'fgInspectRlStartTime'", RelativeLayout.class);
        viewStartTime = view;
        // The debouncing listener drops clicks that come before the re-enable it posts to the main
        // thread has run, then hands on the clicked view, whose ID onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131296585, "field 'fgInspectRlEndTime' and method 'onViewClicked'");
        target.fgInspectRlEndTime = Utils.castView(view, 2131296585, "field 'fgInspectRlEndTime'", RelativeLayout.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131296590, "field 'fgInspectTvSearch' and method 'onViewClicked'");
        target.fgInspectTvSearch = Utils.castView(view, 2131296590, "field 'fgInspectTvSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one call.
        target.fgInspectLrv = Utils.findRequiredViewAsType(source, 2131296584, "field 'fgInspectLrv'", LRecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, 2131296537, "field 'emptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, 2131296588, "field 'fgInspectTvAdd' and method 'onViewClicked'");
        target.fgInspectTvAdd = Utils.castView(view, 2131296588, "field 'fgInspectTvAdd'", TextView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.fgInspectTvStartTime = Utils.findRequiredViewAsType(source, 2131296591, "field 'fgInspectTvStartTime'", TextView.class);
        target.fgInspectTvEndTime = Utils.findRequiredViewAsType(source, 2131296589, "field 'fgInspectTvEndTime'", TextView.class);
    }

    @Override
    public void unbind() {
        InspectMydealFg t = this.target;
        // A second unbind throws instead of clearing again.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        t.fgInspectRlStartTime = null;
        t.fgInspectRlEndTime = null;
        t.fgInspectTvSearch = null;
        t.fgInspectLrv = null;
        t.tvNodata = null;
        t.emptyView = null;
        t.fgInspectTvAdd = null;
        t.fgInspectTvStartTime = null;
        t.fgInspectTvEndTime = null;

        // Removing the listeners lets these views stop referring to the fragment through the
        // anonymous classes set above.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
