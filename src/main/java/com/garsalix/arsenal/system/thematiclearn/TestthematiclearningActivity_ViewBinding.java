/*
 * Binds TestthematiclearningActivity's views to its fields by id from the source view, and sends
 * clicks on img_back and tv_examiantion to the activity's onClick. The constructor binds
 * everything at once and fails at the first missing or mistyped view. unbind nulls each field and
 * removes both listeners, and it may run once per binding.
 */
package com.garsalix.arsenal.system.thematiclearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestthematiclearningActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value makes a repeated unbind throw.
   */
  private TestthematiclearningActivity target;

  /**
   * Holds the img_back view so unbind can remove its listener.
   */
  private View view7f0901a0;

  /**
   * Holds the tv_examiantion view so unbind can remove its listener.
   */
  private View view7f0901b9;

  public TestthematiclearningActivity_ViewBinding(
      final TestthematiclearningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is absent; the raw
    // view is kept for the listener.
    view = Utils.findRequiredView(source, 2131296672, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, 2131296672, "field 'img_back'", ImageView.class);
    view7f0901a0 = view;
    // The debouncing listener ignores a tap arriving while an earlier one is pending, so a quick
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_qpName = Utils.findRequiredViewAsType(source, 2131297313, "field 'tv_qpName'", TextView.class);
    target.le_course = Utils.findRequiredViewAsType(source, 2131296899, "field 'le_course'", LinearLayout.class);
    target.tv_qptName = Utils.findRequiredViewAsType(source, 2131297385, "field 'tv_qptName'", TextView.class);
    target.tv_process = Utils.findRequiredViewAsType(source, 2131297557, "field 'tv_process'", TextView.class);
    target.tv_overtime = Utils.findRequiredViewAsType(source, 2131297642, "field 'tv_overtime'", TextView.class);
    target.tv_sonce = Utils.findRequiredViewAsType(source, 2131297607, "field 'tv_sonce'", TextView.class);
    target.id_show_camera_iv = Utils.findRequiredViewAsType(source, 2131296649, "field 'id_show_camera_iv'", ImageView.class);
    target.id_show_camera_iv1 = Utils.findRequiredViewAsType(source, 2131296650, "field 'id_show_camera_iv1'", ImageView.class);
    target.id_show_camera_iv2 = Utils.findRequiredViewAsType(source, 2131296651, "field 'id_show_camera_iv2'", ImageView.class);
    // Bound as a TextView through castView, so the view at this id must be a TextView.
    view = Utils.findRequiredView(source, 2131296697, "field 'tv_examiantion' and method 'onClick'");
    target.tv_examiantion = Utils.castView(view, 2131296697, "field 'tv_examiantion'", TextView.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_course2 = Utils.findRequiredViewAsType(source, 2131296682, "field 'img_course2'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestthematiclearningActivity target = this.target;
    // Copying the field to a local and then nulling it makes the second call fail instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The saved view references are used because the target's fields were already nulled above.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
