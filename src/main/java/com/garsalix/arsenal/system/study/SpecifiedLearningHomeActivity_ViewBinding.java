/*
 * Binds a SpecifiedLearningHomeActivity to four views found in source by id and forwards clicks on
 * img_safeback to the activity's onClick. unbind clears those fields and removes the listener, and
 * it throws if called a second time.
 */
package com.garsalix.arsenal.system.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SpecifiedLearningHomeActivity_ViewBinding implements Unbinder {
    private SpecifiedLearningHomeActivity target;

    /**
     * Kept as a plain View so unbind can remove the listener after img_safeback is nulled.
     */
    private View safeBackListenedView;

    public SpecifiedLearningHomeActivity_ViewBinding(final SpecifiedLearningHomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_safeback, "field 'img_safeback' and method 'onClick'");
        target.img_safeback = Utils.castView(view, R.id.img_safeback, "field 'img_safeback'", ImageView.class);
        safeBackListenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sp_learn = Utils.findRequiredViewAsType(source, R.id.sp_learn, "field 'sp_learn'", Spinner.class);
        target.sp_lv = Utils.findRequiredViewAsType(source, R.id.sp_lv, "field 'sp_lv'", LRecyclerView.class);
        // empty_view is looked up without a class check, so any view type under this id is
        // accepted; only its absence throws.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind() {
        SpecifiedLearningHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_safeback = null;
        target.sp_learn = null;
        target.sp_lv = null;
        target.empty_view = null;

        safeBackListenedView.setOnClickListener(null);
        safeBackListenedView = null;
    }
}
