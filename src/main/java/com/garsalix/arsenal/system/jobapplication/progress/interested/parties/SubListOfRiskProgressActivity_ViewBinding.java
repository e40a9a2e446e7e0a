/*
 * Connects SubListOfRiskProgressActivity's Butter Knife fields and click handler to its layout.
 * The constructor finds each required view by id, casts it into the activity's field, and gives
 * the back and confirm views debouncing listeners that call onClick. unbind reverses this, nulling
 * the fields and removing both listeners, and works only once.
 */
package com.garsalix.arsenal.system.jobapplication.progress.interested.parties;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class SubListOfRiskProgressActivity_ViewBinding implements Unbinder {
    private SubListOfRiskProgressActivity target;

    private View view2131296672;
    private View view2131297628;

    public SubListOfRiskProgressActivity_ViewBinding(final SubListOfRiskProgressActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception when the layout lacks this view.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        // Kept so unbind can remove the listener.
        view2131296672 = view;
        // Repeated taps in quick succession reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lv_jobprogress = Utils.findRequiredViewAsType(source, R.id.lv_jobprogress, "field 'lv_jobprogress'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_sureprogress, "field 'tv_sureprogress' and method 'onClick'");
        target.tv_sureprogress = Utils.castView(view, R.id.tv_sureprogress, "field 'tv_sureprogress'", TextView.class);
        view2131297628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.acSubprogressTvWorkName = Utils.findRequiredViewAsType(source, R.id.ac_subprogress_tv_work_name, "field 'acSubprogressTvWorkName'", TextView.class);
    }

    @Override
    public void unbind() {
        SubListOfRiskProgressActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.lv_jobprogress = null;
        target.tv_sureprogress = null;
        target.acSubprogressTvWorkName = null;

        view2131296672.setOnClickListener(null);
        view2131296672 = null;
        view2131297628.setOnClickListener(null);
        view2131297628 = null;
    }
}
