/*
 * Connects HaveTestActivity's annotated view fields and its onClick to the views under a given
 * root. The constructor looks up each view by id, casts it to the field's type and assigns it. For
 * the three clickable views it also installs a listener that forwards the tap to target.onClick.
 * Those three views are kept in fields so unbind can detach their listeners. unbind clears every
 * field and may run only once.
 */
package com.garsalix.arsenal.system.online.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.R;

/**
 * Butterknife 初始化注册
 */
public class HaveTestActivity_ViewBinding implements Unbinder {
    private HaveTestActivity target;

    private View view2131296672;
    private View view2131297449;
    private View view2131297450;

    public HaveTestActivity_ViewBinding(final HaveTestActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field and method in the error that Butterknife raises
        // when the id is not found under source.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view2131296672 = view;
        // Butterknife's DebouncingOnClickListener suppresses clicks that arrive in quick
        // succession and forwards the rest through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.listview_havetesttest = Utils.findRequiredViewAsType(source, R.id.listview_havetesttest, "field 'listview_havetesttest'", ListView.class);

        target.tv_creatdate = Utils.findRequiredViewAsType(source, R.id.tv_creatdate, "field 'tv_creatdate'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_jigescore = Utils.findRequiredViewAsType(source, R.id.tv_jigescore, "field 'tv_jigescore'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_havetest8, "field 'tv_havetest8' and method 'onClick'");
        target.tv_havetest8 = Utils.castView(view, R.id.tv_havetest8, "field 'tv_havetest8'", TextView.class);
        view2131297449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_havetest9, "field 'tv_havetest9' and method 'onClick'");
        target.tv_havetest9 = Utils.castView(view, R.id.tv_havetest9, "field 'tv_havetest9'", TextView.class);
        view2131297450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_jige = Utils.findRequiredViewAsType(source, R.id.img_jige, "field 'img_jige'", ImageView.class);
    }

    @Override
    public void unbind() {
        HaveTestActivity target = this.target;
        // A second unbind call throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.listview_havetesttest = null;

        target.tv_creatdate = null;
        target.tv_type = null;
        target.tv_name = null;
        target.tv_total = null;
        target.tv_jigescore = null;
        target.tv_score = null;
        target.tv_havetest8 = null;
        target.tv_havetest9 = null;
        target.img_jige = null;

        // Removing the listeners stops the views from keeping references to the activity through
        // the anonymous listener classes.
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
        view2131297449.setOnClickListener(null);
        view2131297449 = null;
        view2131297450.setOnClickListener(null);
        view2131297450 = null;
    }
}
