/*
 * Finds twelve required views under a source view and stores them in ExaminationActivity's fields,
 * with no click listeners. Each lookup checks that the view is present and of the listed widget
 * type, so a missing id or a different class fails when the binding is built. unbind reverses the
 * constructor: it clears target and then sets every bound field back to null. A second unbind
 * throws.
 */
package com.garsalix.arsenal.system.online.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, 2131296672, "field 'img_back'", ImageView.class);
    target.tv_qpName = Utils.findRequiredViewAsType(source, 2131297313, "field 'tv_qpName'", TextView.class);
    target.le_course = Utils.findRequiredViewAsType(source, 2131296899, "field 'le_course'", LinearLayout.class);
    target.tv_qptName = Utils.findRequiredViewAsType(source, 2131297385, "field 'tv_qptName'", TextView.class);
    target.tv_process = Utils.findRequiredViewAsType(source, 2131297557, "field 'tv_process'", TextView.class);
    target.tv_overtime = Utils.findRequiredViewAsType(source, 2131297642, "field 'tv_overtime'", TextView.class);
    target.tv_sonce = Utils.findRequiredViewAsType(source, 2131297607, "field 'tv_sonce'", TextView.class);
    // Three separate ImageView fields come from three distinct ids, and each one must be present
    // in the layout.
    target.id_show_camera_iv = Utils.findRequiredViewAsType(source, 2131296649, "field 'id_show_camera_iv'", ImageView.class);
    target.id_show_camera_iv1 = Utils.findRequiredViewAsType(source, 2131296650, "field 'id_show_camera_iv1'", ImageView.class);
    target.id_show_camera_iv2 = Utils.findRequiredViewAsType(source, 2131296651, "field 'id_show_camera_iv2'", ImageView.class);
    target.tv_examiantion = Utils.findRequiredViewAsType(source, 2131296697, "field 'tv_examiantion'", TextView.class);
    target.img_course2 = Utils.findRequiredViewAsType(source, 2131296682, "field 'img_course2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the null check above and throw.
    this.target = null;

    // Every field set in the constructor is reset here, so adding a binding needs a matching
    // reset.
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
