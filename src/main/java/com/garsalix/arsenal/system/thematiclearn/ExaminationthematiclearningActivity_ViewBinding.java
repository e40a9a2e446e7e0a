/*
 * Binds twelve views of ExaminationthematiclearningActivity by id to its fields and sets all of
 * them back to null on unbind; no click listeners are attached here, so nothing else needs
 * cleanup.
 */
package com.garsalix.arsenal.system.thematiclearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class ExaminationthematiclearningActivity_ViewBinding implements Unbinder {
    private ExaminationthematiclearningActivity target;

    @UiThread
    public ExaminationthematiclearningActivity_ViewBinding(ExaminationthematiclearningActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws IllegalStateException naming the field when the
        // layout lacks the id or holds a view of another type, so a layout edit that renames or
        // retypes a view fails as soon as the activity binds.
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.tv_qpName = Utils.findRequiredViewAsType(source, R.id.tv_qpName, "field 'tv_qpName'", TextView.class);
        // le_course is bound as a LinearLayout, so replacing it in the layout with another
        // container type breaks this cast.
        target.le_course = Utils.findRequiredViewAsType(source, R.id.le_course, "field 'le_course'", LinearLayout.class);
        target.tv_qptName = Utils.findRequiredViewAsType(source, R.id.tv_qptName, "field 'tv_qptName'", TextView.class);
        target.tv_process = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tv_process'", TextView.class);
        target.tv_overtime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tv_overtime'", TextView.class);
        target.tv_sonce = Utils.findRequiredViewAsType(source, R.id.tv_sonce, "field 'tv_sonce'", TextView.class);
        // The three camera image views are bound separately, so each needs its own id in the
        // layout.
        target.id_show_camera_iv = Utils.findRequiredViewAsType(source, R.id.id_show_camera_iv, "field 'id_show_camera_iv'", ImageView.class);
        target.id_show_camera_iv1 = Utils.findRequiredViewAsType(source, R.id.id_show_camera_iv1, "field 'id_show_camera_iv1'", ImageView.class);
        target.id_show_camera_iv2 = Utils.findRequiredViewAsType(source, R.id.id_show_camera_iv2, "field 'id_show_camera_iv2'", ImageView.class);
        target.tv_examiantion = Utils.findRequiredViewAsType(source, R.id.tv_examiantion, "field 'tv_examiantion'", TextView.class);
        target.img_course2 = Utils.findRequiredViewAsType(source, R.id.img_course2, "field 'img_course2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExaminationthematiclearningActivity target = this.target;
        // The saved target is cleared before the fields, so a second unbind throws instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity must not touch these twelve fields, since each now reads null.
        target.img_back = null;
        target.tv_qpName = null;
        target.le_course = null;
        target.tv_qptName = null;
        target.tv_process = null;
        target.tv_overtime = null;
        target.tv_sonce = null;
        target.id_show_camera_iv = null;
        target.id_show_camera_iv1 = null;
        target.id_show_camera_iv2 = null;
        target.tv_examiantion = null;
        target.img_course2 = null;
    }
}
