/*
 * Finds ten required views under a source view and stores them in ExaminationActivity1's fields,
 * with no click handling. Each lookup checks that the view exists and has the listed type. A
 * layout missing one of these ids, or holding a different widget class, therefore fails when the
 * binding is built. unbind nulls every field and clears target, so a second call throws.
 */
package com.garsalix.arsenal.system.online.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExaminationActivity1_ViewBinding implements Unbinder {
  private ExaminationActivity1 target;

  public ExaminationActivity1_ViewBinding(ExaminationActivity1 target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, 2131296672, "field 'img_back'", ImageView.class);
    target.tv_qpName = Utils.findRequiredViewAsType(source, 2131297313, "field 'tv_qpName'", TextView.class);
    target.tv_qptName = Utils.findRequiredViewAsType(source, 2131297385, "field 'tv_qptName'", TextView.class);
    target.tv_process = Utils.findRequiredViewAsType(source, 2131297557, "field 'tv_process'", TextView.class);
    target.tv_overtime = Utils.findRequiredViewAsType(source, 2131297642, "field 'tv_overtime'", TextView.class);
    target.tv_sonce = Utils.findRequiredViewAsType(source, 2131297607, "field 'tv_sonce'", TextView.class);
    target.tv_examiantion = Utils.findRequiredViewAsType(source, 2131296697, "field 'tv_examiantion'", TextView.class);
    target.img_course2 = Utils.findRequiredViewAsType(source, 2131296682, "field 'img_course2'", ImageView.class);
    // acExamRv is bound as an androidx RecyclerView, so the layout must use that class rather than
    // another list widget.
    target.acExamRv = Utils.findRequiredViewAsType(source, 2131296313, "field 'acExamRv'", RecyclerView.class);
    target.leCourse = Utils.findRequiredViewAsType(source, 2131296899, "field 'leCourse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExaminationActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so any later unbind finds null and throws
    // instead of running twice.
    this.target = null;

    // Each field bound in the constructor is reset here, so a new binding also needs a matching
    // null line.
    target.img_back = null;
    target.tv_qpName = null;
    target.tv_qptName = null;
    target.tv_process = null;
    target.tv_overtime = null;
    target.tv_sonce = null;
    target.tv_examiantion = null;
    target.img_course2 = null;
    target.acExamRv = null;
    target.leCourse = null;
  }
}
