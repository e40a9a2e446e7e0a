/*
 * Fills ErrorTopicActivity's ten view fields from the source view at construction and attaches
 * debounced click listeners to five of them. unbind nulls every field, detaches every listener,
 * and may run only once.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.R;

/**
 * Binds ErrorTopicActivity's views and click handlers. The view fields keep the clicked views
 * so unbind can detach their listeners.
 */
public class ErrorTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private ErrorTopicActivity target;

  private View view2131296672;

  private View view2131296527;

  private View view2131296700;

  private View view2131296687;

  private View view2131297137;

  /**
   * source must contain every id looked up here; a missing required view makes Utils throw, naming
   * the field in the message.
   */
  public ErrorTopicActivity_ViewBinding(final ErrorTopicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // img_back carries two handlers, so one click calls onClick(View) and then onClick(), in that
    // order; the second one finishes the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack', method 'onClick', and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296672 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap runs the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onClick();
      }
    });
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    // Kept as a plain View, since no type cast is requested for it.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.lv_exercise = Utils.findRequiredViewAsType(source, R.id.lv_exercise, "field 'lv_exercise'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ed_exercise, "field 'ed_exercise' and method 'onClick'");
    target.ed_exercise = Utils.castView(view, R.id.ed_exercise, "field 'ed_exercise'", EditText.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_exercise, "field 'img_exercise' and method 'onClick'");
    target.img_exercise = Utils.castView(view, R.id.img_exercise, "field 'img_exercise'", ImageView.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delet, "field 'img_delet' and method 'onClick'");
    target.img_delet = Utils.castView(view, R.id.img_delet, "field 'img_delet'", ImageView.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_exercise2 = Utils.findRequiredViewAsType(source, R.id.tv_exercise2, "field 'tv_exercise2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_exercise, "field 're_exercise' and method 'onClick'");
    target.re_exercise = Utils.castView(view, R.id.re_exercise, "field 're_exercise'", RelativeLayout.class);
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorTopicActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvNodata = null;
    target.empty_view = null;
    target.lv_exercise = null;
    target.ed_exercise = null;
    target.img_exercise = null;
    target.img_delet = null;
    target.tv_exercise2 = null;
    target.re_exercise = null;

    // Listeners are removed through the saved views, because the matching target fields were
    // already set to null above.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
  }
}
