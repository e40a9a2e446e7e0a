/*
 * Looks up FreeCourseTypeActivity's back button and course grid in the source view at
 * construction, and routes debounced back clicks to onViewClicked. unbind nulls both fields,
 * detaches the listener, and throws if it is called a second time.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.view.ShowGridView;

public class FreeCourseTypeActivity_ViewBinding implements Unbinder {
  private FreeCourseTypeActivity target;

  /**
   * Keeps the back view so unbind can clear its listener after the target field has been nulled.
   */
  private View view2131296314;

  public FreeCourseTypeActivity_ViewBinding(final FreeCourseTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_free_course_type_iv_back, "field 'acFreeCourseTypeIvBack' and method 'onViewClicked'");
    target.acFreeCourseTypeIvBack = Utils.castView(view, R.id.ac_free_course_type_iv_back, "field 'acFreeCourseTypeIvBack'", ImageView.class);
    view2131296314 = view;
    // Clicks arriving before the current one has been handled are dropped, so a double tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fgFreeCourseTypeSgvCourse = Utils.findRequiredViewAsType(source, R.id.fg_free_course_type_sgv_course, "field 'fgFreeCourseTypeSgvCourse'", ShowGridView.class);
  }

  @Override
  public void unbind() {
    FreeCourseTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acFreeCourseTypeIvBack = null;
    target.fgFreeCourseTypeSgvCourse = null;

    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
