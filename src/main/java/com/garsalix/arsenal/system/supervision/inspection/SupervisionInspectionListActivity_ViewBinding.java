/*
 * Binds the views of SupervisionInspectionListActivity's layout into that activity's fields, using
 * ButterKnife. The constructor finds each view by id and casts it. Four of the views also get a
 * debounced click listener that forwards to the target's onClick. Those four views are kept here
 * so unbind() can detach their listeners after it clears every bound field on the target.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.view.ChildListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SupervisionInspectionListActivity_ViewBinding implements Unbinder {
    private SupervisionInspectionListActivity target;
    /**
     * References to the four clickable views: img_back, tv_addvision, tv_visionchoice and tv_year.
     * They are used only by unbind.
     */
    private View view2131296672;
    private View view2131297356;
    private View view2131297683;
    private View view2131297699;

    public SupervisionInspectionListActivity_ViewBinding(final SupervisionInspectionListActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws. If the view is not an ImageView, castView
        // throws. Either way, binding stops at this point.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view2131296672 = view;
        // The same kind of listener is used for every clickable view in this binding. p0 is the
        // clicked view, passed unchanged to the target's one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addvision, "field 'tv_addvision' and method 'onClick'");
        target.tv_addvision = Utils.castView(view, R.id.tv_addvision, "field 'tv_addvision'", TextView.class);
        view2131297356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_visionchoice, "field 'tv_visionchoice' and method 'onClick'");
        target.tv_visionchoice = Utils.castView(view, R.id.tv_visionchoice, "field 'tv_visionchoice'", TextView.class);
        view2131297683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_vision = Utils.findRequiredViewAsType(source, R.id.tv_vision, "field 'tv_vision'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'onClick'");
        target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
        view2131297699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ptr_main must be a PtrClassicFrameLayout from the pull-to-refresh library, and lv_job
        // must be a ChildListView.
        target.ptr_main = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptr_main'", PtrClassicFrameLayout.class);
        target.lv_job = Utils.findRequiredViewAsType(source, R.id.lv_job, "field 'lv_job'", ChildListView.class);
        // empty_view is fetched without a cast, so any view class is accepted under that id.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field first means a repeated unbind throws
        // instead of clearing fields twice.
        SupervisionInspectionListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_addvision = null;
        target.tv_visionchoice = null;
        target.tv_vision = null;
        target.tv_year = null;
        target.ptr_main = null;
        target.lv_job = null;
        target.empty_view = null;

        view2131296672.setOnClickListener(null);
        view2131296672 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        view2131297683.setOnClickListener(null);
        view2131297683 = null;
        view2131297699.setOnClickListener(null);
        view2131297699 = null;
    }
}
