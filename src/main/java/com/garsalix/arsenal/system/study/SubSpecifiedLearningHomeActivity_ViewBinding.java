/*
 * Looks up SubSpecifiedLearningHomeActivity's views inside source, assigns them to the activity's
 * fields, and routes clicks on the back image to the activity's onClick; unbind reverses all of
 * it. The constructor needs a source that already holds every id bound here, and unbind may run
 * only once.
 */
package com.garsalix.arsenal.system.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.view.ChildListView;

/**
 * Binds the activity's views and sends clicks on back to target.onClick.
 */
public class SubSpecifiedLearningHomeActivity_ViewBinding implements Unbinder {
  private SubSpecifiedLearningHomeActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back image after the activity's
   * field is nulled.
   */
  private View imgSafebackClickView;

  public SubSpecifiedLearningHomeActivity_ViewBinding(final SubSpecifiedLearningHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.img_safeback, "field 'img_safeback' and method 'onClick'");
    target.img_safeback = Utils.castView(view, R.id.img_safeback, "field 'img_safeback'", ImageView.class);
    imgSafebackClickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_course = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lv_course'", ChildListView.class);
    target.tv_setChLength = Utils.findRequiredViewAsType(source, R.id.tv_setChLength, "field 'tv_setChLength'", TextView.class);
    target.tv_actualChLength = Utils.findRequiredViewAsType(source, R.id.tv_actualChLength, "field 'tv_actualChLength'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    SubSpecifiedLearningHomeActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_safeback = null;
    target.tv_title = null;
    target.lv_course = null;
    target.tv_setChLength = null;
    target.tv_actualChLength = null;
    target.empty_view = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity as
    // well as the view's hold on it.
    imgSafebackClickView.setOnClickListener(null);
    imgSafebackClickView = null;
  }
}
