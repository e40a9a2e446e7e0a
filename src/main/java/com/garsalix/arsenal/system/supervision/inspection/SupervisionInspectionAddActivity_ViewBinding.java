/*
 * Wires the views of SupervisionInspectionAddActivity's layout into that activity's fields, using
 * ButterKnife. The constructor looks up each view by id, checks its class and stores it on the
 * target. Six of the views also get a click listener that forwards to the target's single onClick
 * method. unbind() reverses this work: it clears the target's fields, removes the listeners and
 * drops every reference it holds. The constructor must run once, before the activity reads those
 * fields, and unbind() may be called only once afterwards.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.suke.widget.SwitchButton;

public class SupervisionInspectionAddActivity_ViewBinding implements Unbinder {
    private SupervisionInspectionAddActivity target;
    /**
     * Each viewNNN field keeps one view that was given a click listener, so that unbind can detach
     * that listener later. Views bound without a listener are stored only on the target, never
     * here.
     */
    private View view2131296672;
    private View view2131297629;
    private View view2131297256;
    private View view2131297683;
    private View view2131297684;
    private View view2131297685;

    /**
     * source is the root view that is searched for every id, and target receives the results. If a
     * required id is missing from source, or a view has the wrong class, the Utils call throws,
     * and the target is left with only the fields set before that point.
     */
    public SupervisionInspectionAddActivity_ViewBinding(final SupervisionInspectionAddActivity target, View source) {
        this.target = target;

        View view;
        // Binding is done in two steps for views that also take a listener: findRequiredView fails
        // if the id is absent, and castView fails if the view is not an ImageView. Both use the
        // description string in their error message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view2131296672 = view;
        // DebouncingOnClickListener calls doClick only for clicks it does not suppress as rapid
        // repeats. Every clickable view here forwards to the same target.onClick and passes the
        // clicked view p0, so that one handler can tell the views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_surevision, "field 'tv_surevision' and method 'onClick'");
        target.tv_surevision = Utils.castView(view, R.id.tv_surevision, "field 'tv_surevision'", TextView.class);
        view2131297629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sp_vision, "field 'sp_vision' and method 'onClick'");
        target.sp_vision = Utils.castView(view, R.id.sp_vision, "field 'sp_vision'", TextView.class);
        view2131297256 = view;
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
        // findRequiredViewAsType finds and casts in a single call. tv_vision3 and tv_vision4 get
        // no listener, so no field in this class keeps them.
        target.tv_vision3 = Utils.findRequiredViewAsType(source, R.id.tv_vision3, "field 'tv_vision3'", TextView.class);
        target.tv_vision4 = Utils.findRequiredViewAsType(source, R.id.tv_vision4, "field 'tv_vision4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_visionchoice1, "field 'tv_visionchoice1' and method 'onClick'");
        target.tv_visionchoice1 = Utils.castView(view, R.id.tv_visionchoice1, "field 'tv_visionchoice1'", TextView.class);
        view2131297684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_vision6 = Utils.findRequiredViewAsType(source, R.id.tv_vision6, "field 'tv_vision6'", TextView.class);
        // switchButton_vision must be the third-party SwitchButton class, and re_parent must be a
        // RelativeLayout; any other class in the layout makes the cast throw.
        target.switchButton_vision = Utils.findRequiredViewAsType(source, R.id.switchButton_vision, "field 'switchButton_vision'", SwitchButton.class);
        target.re_parent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 're_parent'", RelativeLayout.class);
        target.tv_vision9 = Utils.findRequiredViewAsType(source, R.id.tv_vision9, "field 'tv_vision9'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_visionchoice2, "field 'tv_visionchoice2' and method 'onClick'");
        target.tv_visionchoice2 = Utils.castView(view, R.id.tv_visionchoice2, "field 'tv_visionchoice2'", TextView.class);
        view2131297685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ed_vision = Utils.findRequiredViewAsType(source, R.id.ed_vision, "field 'ed_vision'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local variable before the field is cleared. A second call to
        // unbind finds the field null and throws IllegalStateException, so unbind must be called
        // only once per binding.
        SupervisionInspectionAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_surevision = null;
        target.sp_vision = null;
        target.tv_visionchoice = null;
        target.tv_vision3 = null;
        target.tv_vision4 = null;
        target.tv_visionchoice1 = null;
        target.tv_vision6 = null;
        target.switchButton_vision = null;
        target.re_parent = null;
        target.tv_vision9 = null;
        target.tv_visionchoice2 = null;
        target.ed_vision = null;

        // Listeners are detached through the references kept in this class, not through target's
        // fields, which were set to null just above. Each reference is then cleared so the binding
        // no longer holds any view.
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
        view2131297629.setOnClickListener(null);
        view2131297629 = null;
        view2131297256.setOnClickListener(null);
        view2131297256 = null;
        view2131297683.setOnClickListener(null);
        view2131297683 = null;
        view2131297684.setOnClickListener(null);
        view2131297684 = null;
        view2131297685.setOnClickListener(null);
        view2131297685 = null;
    }
}
