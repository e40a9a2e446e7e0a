/*
 * Connects ExercisesthematiclearingFragment's seven fields to views found by id in a source view.
 * Clicks on img_exercise, img_delet and re_exercise all go to the fragment's single onClick, which
 * tells them apart by view id. Each lookup is required and typed, so a missing view or a view of
 * the wrong class fails in the constructor. The three clickable views are also kept here so that
 * unbind can detach their listeners after the fragment's fields are nulled. unbind can run only
 * once.
 */
package com.garsalix.arsenal.system.thematiclearn.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class ExercisesthematiclearingFragment_ViewBinding implements Unbinder {
  private ExercisesthematiclearingFragment target;

  /**
   * Each of these three fields holds one clickable view, in binding order img_exercise, img_delet,
   * re_exercise, so that unbind can clear its listener later.
   */
  private View view2131296700;

  private View view2131296687;

  private View view2131297137;

  public ExercisesthematiclearingFragment_ViewBinding(
      final ExercisesthematiclearingFragment target, View source) {
    this.target = target;

    View view;
      // empty_view is looked up without a cast because the fragment declares it as a plain View.
      target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
      target.lv_exercise = Utils.findRequiredViewAsType(source, R.id.lv_exercise, "field 'lv_exercise'", ListView.class);
    target.ed_exercise = Utils.findRequiredViewAsType(source, R.id.ed_exercise, "field 'ed_exercise'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_exercise, "field 'img_exercise' and method 'onClick'");
    target.img_exercise = Utils.castView(view, R.id.img_exercise, "field 'img_exercise'", ImageView.class);
    view2131296700 = view;
    // Each click goes through a debouncing listener that filters out rapid repeats before it
    // reaches onClick.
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
    // unbind takes a local copy and nulls this.target before clearing, so a second call throws
    // instead of running on bindings that are already cleared.
    ExercisesthematiclearingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.empty_view = null;
    target.lv_exercise = null;
    target.ed_exercise = null;
    target.img_exercise = null;
    target.img_delet = null;
    target.tv_exercise2 = null;
    target.re_exercise = null;

    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
  }
}
