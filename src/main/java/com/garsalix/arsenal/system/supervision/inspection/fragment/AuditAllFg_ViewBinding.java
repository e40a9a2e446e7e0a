/*
 * Binds AuditAllFg's nine view fields to views in source by id. Clicks on the start-time row, the
 * end-time row and the search text all go through DebouncingOnClickListener to the fragment's
 * shared onViewClicked, which receives the clicked view. Those three clickable views are also held
 * in fields of their own, so unbind can remove their listeners after it has nulled every fragment
 * field.
 */
package com.garsalix.arsenal.system.supervision.inspection.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AuditAllFg_ViewBinding implements Unbinder {
    private AuditAllFg target;

    /**
     * These hold the start-time row, the end-time row and the search view, in that order, and are
     * used only by unbind.
     */
    private View view2131296586;
    private View view2131296585;
    private View view2131296590;

    /**
     * Every lookup is required, so the constructor throws unless source contains all nine ids,
     * each holding a view of the type it is cast to.
     */
    public AuditAllFg_ViewBinding(final AuditAllFg target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fg_inspect_rl_startTime, "field 'fgInspectRlStartTime' and method 'onViewClicked'");
        target.fgInspectRlStartTime = Utils.castView(view, R.id.fg_inspect_rl_startTime, "field 'fgInspectRlStartTime'", RelativeLayout.class);
        view2131296586 = view;
        // Each of the three listeners forwards the clicked view itself as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_inspect_rl_endTime, "field 'fgInspectRlEndTime' and method 'onViewClicked'");
        target.fgInspectRlEndTime = Utils.castView(view, R.id.fg_inspect_rl_endTime, "field 'fgInspectRlEndTime'", RelativeLayout.class);
        view2131296585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fg_inspect_tv_search, "field 'fgInspectTvSearch' and method 'onViewClicked'");
        target.fgInspectTvSearch = Utils.castView(view, R.id.fg_inspect_tv_search, "field 'fgInspectTvSearch'", TextView.class);
        view2131296590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining six views are bound without click handlers, the spinner included.
        target.fgInspectLrv = Utils.findRequiredViewAsType(source, R.id.fg_inspect_lrv, "field 'fgInspectLrv'", LRecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.fgInspectTvStartTime = Utils.findRequiredViewAsType(source, R.id.fg_inspect_tv_startTime, "field 'fgInspectTvStartTime'", TextView.class);
        target.fgInspectTvEndTime = Utils.findRequiredViewAsType(source, R.id.fg_inspect_tv_endTime, "field 'fgInspectTvEndTime'", TextView.class);
        target.fgInspectSp = Utils.findRequiredViewAsType(source, R.id.fg_inspect_sp, "field 'fgInspectSp'", Spinner.class);
    }

    @Override
    public void unbind() {
        AuditAllFg target = this.target;
        // target doubles as the bound flag: it becomes null after the first unbind, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fgInspectRlStartTime = null;
        target.fgInspectRlEndTime = null;
        target.fgInspectTvSearch = null;
        target.fgInspectLrv = null;
        target.tvNodata = null;
        target.emptyView = null;
        target.fgInspectTvStartTime = null;
        target.fgInspectTvEndTime = null;
        target.fgInspectSp = null;

        // Listeners are removed through the saved views, because the fragment's own fields were
        // nulled above.
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296590.setOnClickListener(null);
        view2131296590 = null;
    }
}
