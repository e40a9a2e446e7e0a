/*
 * Binds the views of SupervisionInspectionCheckActivity's layout into that activity's fields,
 * using ButterKnife. The layout includes custom list views, a LinePathView, and a block of photo
 * and check views. The constructor finds each view by id and casts it to the class the field
 * expects. Seven of the views also get a debounced listener that routes every click to the
 * target's single onClick. unbind() clears each of those fields, detaches the seven listeners and
 * drops the stored target. Because of that last step, a second call to unbind throws rather than
 * running twice.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.garsalix.arsenal.system.view.NestedExpandaleListView;

public class SupervisionInspectionCheckActivity_ViewBinding implements Unbinder {
    private SupervisionInspectionCheckActivity target;
    /**
     * One field for each view that received a click listener, kept only so unbind can remove that
     * listener. This covers img_back, tv_vision4, tv_surevision, tv_vision6, img_sign,
     * tv_savevision and tv_addcheck.
     */
    private View view2131296672;
    private View view2131297677;
    private View view2131297629;
    private View view2131297679;
    private View view2131296742;
    private View view2131297575;
    private View view2131297355;

    /**
     * All lookups run eagerly in the order written. The first required id that is missing, or a
     * view that cannot be cast, throws at once, and the views after it stay unbound on the target.
     */
    public SupervisionInspectionCheckActivity_ViewBinding(final SupervisionInspectionCheckActivity target, View source) {
        this.target = target;

        View view;
        // Same pattern as every clickable view here: find the view, cast it to the field's type,
        // keep a reference to it, then attach a listener that forwards to target.onClick.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that only need to be read or filled get findRequiredViewAsType with no listener.
        // They are reachable later only through the target's fields.
        target.tv_vision1 = Utils.findRequiredViewAsType(source, R.id.tv_vision1, "field 'tv_vision1'", TextView.class);
        target.ed_vision = Utils.findRequiredViewAsType(source, R.id.ed_vision, "field 'ed_vision'", EditText.class);
        // lv_checkUser and lv_checkUser1 must be ChildListView instances in the layout, and
        // lv_section must be a NestedExpandaleListView. A plain ListView with the same id would
        // make the cast fail.
        target.lv_checkUser = Utils.findRequiredViewAsType(source, R.id.lv_checkUser, "field 'lv_checkUser'", ChildListView.class);
        target.lv_checkUser1 = Utils.findRequiredViewAsType(source, R.id.lv_checkUser1, "field 'lv_checkUser1'", ChildListView.class);
        view = Utils.findRequiredView(source, R.id.tv_vision4, "field 'tv_vision4' and method 'onClick'");
        target.tv_vision4 = Utils.castView(view, R.id.tv_vision4, "field 'tv_vision4'", TextView.class);
        view2131297677 = view;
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
        target.acSupInsCheckRl = Utils.findRequiredViewAsType(source, R.id.ac_supIns_check_rl, "field 'acSupInsCheckRl'", RelativeLayout.class);
        // Bound without listeners: img_takephoto through img_takephoto5 (six ImageViews)
        // interleaved with tv_check and tv_check2 through tv_check6 (six TextViews). The suffixes
        // are offset by one, so in binding order img_takephoto1 is followed by tv_check2, not
        // tv_check1.
        target.img_takephoto = Utils.findRequiredViewAsType(source, R.id.img_takephoto, "field 'img_takephoto'", ImageView.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
        target.img_takephoto1 = Utils.findRequiredViewAsType(source, R.id.img_takephoto1, "field 'img_takephoto1'", ImageView.class);
        target.tv_check2 = Utils.findRequiredViewAsType(source, R.id.tv_check2, "field 'tv_check2'", TextView.class);
        target.img_takephoto2 = Utils.findRequiredViewAsType(source, R.id.img_takephoto2, "field 'img_takephoto2'", ImageView.class);
        target.tv_check3 = Utils.findRequiredViewAsType(source, R.id.tv_check3, "field 'tv_check3'", TextView.class);
        target.img_takephoto3 = Utils.findRequiredViewAsType(source, R.id.img_takephoto3, "field 'img_takephoto3'", ImageView.class);
        target.tv_check4 = Utils.findRequiredViewAsType(source, R.id.tv_check4, "field 'tv_check4'", TextView.class);
        target.img_takephoto4 = Utils.findRequiredViewAsType(source, R.id.img_takephoto4, "field 'img_takephoto4'", ImageView.class);
        target.tv_check5 = Utils.findRequiredViewAsType(source, R.id.tv_check5, "field 'tv_check5'", TextView.class);
        target.img_takephoto5 = Utils.findRequiredViewAsType(source, R.id.img_takephoto5, "field 'img_takephoto5'", ImageView.class);
        target.tv_check6 = Utils.findRequiredViewAsType(source, R.id.tv_check6, "field 'tv_check6'", TextView.class);
        // le_takephoto and le_sign are LinearLayout containers; they are bound as fields but take
        // no listener.
        target.le_takephoto = Utils.findRequiredViewAsType(source, R.id.le_takephoto, "field 'le_takephoto'", LinearLayout.class);
        target.lv_section = Utils.findRequiredViewAsType(source, R.id.lv_section, "field 'lv_section'", NestedExpandaleListView.class);
        // tv_vision6 is clickable, while tv_vision1 above only shows or holds text. Both are
        // TextViews, and only the clickable one is kept in a field of this class.
        view = Utils.findRequiredView(source, R.id.tv_vision6, "field 'tv_vision6' and method 'onClick'");
        target.tv_vision6 = Utils.castView(view, R.id.tv_vision6, "field 'tv_vision6'", TextView.class);
        view2131297679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_user1 = Utils.findRequiredViewAsType(source, R.id.tv_user1, "field 'tv_user1'", TextView.class);
        target.le_sign = Utils.findRequiredViewAsType(source, R.id.le_sign, "field 'le_sign'", LinearLayout.class);
        // img_sign takes clicks, while img_sign2 and signatureview1 below are bound only as
        // fields. signatureview1 must be a LinePathView in the layout.
        view = Utils.findRequiredView(source, R.id.img_sign, "field 'img_sign' and method 'onClick'");
        target.img_sign = Utils.castView(view, R.id.img_sign, "field 'img_sign'", ImageView.class);
        view2131296742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.signatureview1 = Utils.findRequiredViewAsType(source, R.id.signatureview1, "field 'signatureview1'", LinePathView.class);
        target.img_sign2 = Utils.findRequiredViewAsType(source, R.id.img_sign2, "field 'img_sign2'", ImageView.class);
        // tv_savevision and tv_addcheck are the last two clickable views. Both route to the same
        // onClick as the others, so that handler has to compare the clicked view's id to tell them
        // apart.
        view = Utils.findRequiredView(source, R.id.tv_savevision, "field 'tv_savevision' and method 'onClick'");
        target.tv_savevision = Utils.castView(view, R.id.tv_savevision, "field 'tv_savevision'", TextView.class);
        view2131297575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addcheck, "field 'tv_addcheck' and method 'onClick'");
        target.tv_addcheck = Utils.castView(view, R.id.tv_addcheck, "field 'tv_addcheck'", TextView.class);
        view2131297355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking the local copy first and then clearing this.target makes any later call fail fast
        // with IllegalStateException. After this call the activity's bound fields are all null and
        // must not be used.
        SupervisionInspectionCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_vision1 = null;
        target.ed_vision = null;
        target.lv_checkUser = null;
        target.lv_checkUser1 = null;
        target.tv_vision4 = null;
        target.tv_surevision = null;
        target.acSupInsCheckRl = null;
        target.img_takephoto = null;
        target.tv_check = null;
        target.img_takephoto1 = null;
        target.tv_check2 = null;
        target.img_takephoto2 = null;
        target.tv_check3 = null;
        target.img_takephoto3 = null;
        target.tv_check4 = null;
        target.img_takephoto4 = null;
        target.tv_check5 = null;
        target.img_takephoto5 = null;
        target.tv_check6 = null;
        target.le_takephoto = null;
        target.lv_section = null;
        target.tv_vision6 = null;
        target.tv_user1 = null;
        target.le_sign = null;
        target.img_sign = null;
        target.signatureview1 = null;
        target.img_sign2 = null;
        target.tv_savevision = null;
        target.tv_addcheck = null;

        // Listener removal uses the stored view references, because the target's fields were
        // cleared above. The seven detach-and-clear pairs match the seven listeners set in the
        // constructor.
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
        view2131297677.setOnClickListener(null);
        view2131297677 = null;
        view2131297629.setOnClickListener(null);
        view2131297629 = null;
        view2131297679.setOnClickListener(null);
        view2131297679 = null;
        view2131296742.setOnClickListener(null);
        view2131296742 = null;
        view2131297575.setOnClickListener(null);
        view2131297575 = null;
        view2131297355.setOnClickListener(null);
        view2131297355 = null;
    }
}
