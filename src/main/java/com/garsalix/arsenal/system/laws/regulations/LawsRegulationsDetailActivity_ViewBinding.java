/*
 * Connects LawsRegulationsDetailActivity to the views found under a source view. It fills the
 * activity's seven annotated fields and routes clicks on the back, previous and next images to its
 * onClick. Each view must exist with the expected type, or the lookup fails when the binding is
 * built. unbind clears the fields and listeners and can run only once.
 */
package com.garsalix.arsenal.system.laws.regulations;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LawsRegulationsDetailActivity_ViewBinding implements Unbinder {
  private LawsRegulationsDetailActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View imgCourseBackView;

  private View btnPreView;

  private View btnNextView;

  public LawsRegulationsDetailActivity_ViewBinding(final LawsRegulationsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.web = Utils.findRequiredViewAsType(source, 2131297753, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, 2131296667, "field 'img_Courseback' and method 'onClick'");
    target.img_Courseback = Utils.castView(view, 2131296667, "field 'img_Courseback'", ImageView.class);
    imgCourseBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_courseName = Utils.findRequiredViewAsType(source, 2131297385, "field 'tv_courseName'", TextView.class);
    target.et_key = Utils.findRequiredViewAsType(source, 2131296543, "field 'et_key'", EditText.class);
    target.tv_position = Utils.findRequiredViewAsType(source, 2131297556, "field 'tv_position'", TextView.class);
    view = Utils.findRequiredView(source, 2131296431, "field 'btn_pre' and method 'onClick'");
    target.btn_pre = Utils.castView(view, 2131296431, "field 'btn_pre'", ImageView.class);
    btnPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296430, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, 2131296430, "field 'btn_next'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawsRegulationsDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.img_Courseback = null;
    target.tv_courseName = null;
    target.et_key = null;
    target.tv_position = null;
    target.btn_pre = null;
    target.btn_next = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    imgCourseBackView.setOnClickListener(null);
    imgCourseBackView = null;
    btnPreView.setOnClickListener(null);
    btnPreView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
