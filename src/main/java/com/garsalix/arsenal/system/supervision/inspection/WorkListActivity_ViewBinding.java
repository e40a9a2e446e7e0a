/*
 * Connects WorkListActivity's three view fields to the views with matching ids in source. It
 * routes img_back clicks through a debouncing listener to the activity's onClick. unbind clears
 * those fields and that listener, and it can run only once per binding.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WorkListActivity_ViewBinding implements Unbinder {
    private WorkListActivity target;

    private View view2131296672;

    /**
     * Each required lookup throws if its id is absent from source; the img_back view is kept so
     * that unbind can detach its listener.
     */
    public WorkListActivity_ViewBinding(final WorkListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lv_job = Utils.findRequiredViewAsType(source, R.id.lv_job, "field 'lv_job'", LRecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind() {
        WorkListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.lv_job = null;
        target.empty_view = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
    }
}
