/*
 * Connects a LearnthematiclearningFragment to the views of its layout and sends taps on four of
 * them to the fragment's onClick. The constructor finds each view by resource id inside the given
 * source view and stores it in a field of the fragment. It throws if a required view is missing or
 * has the wrong type. It also keeps the four clickable views in fields of its own, so unbind can
 * later detach their listeners. unbind may run once only: the target reference serves as the
 * marker, and a second call throws.
 */
package com.garsalix.arsenal.system.thematiclearn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.view.NestedExpandaleListView;
import com.garsalix.arsenal.system.view.ShowGridView;
import com.github.jdsjlzx.R;

public class LearnthematiclearningFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null, and that null is what makes a
   * second unbind throw.
   */
  private LearnthematiclearningFragment target;

  /**
   * Holds the all-pictures image view only so unbind can remove its click listener after the
   * fragment's field has been cleared.
   */
  private View view2131296344;

  private View view2131296349;

  private View view2131296342;

  private View view2131296343;

  /**
   * The layout that holds every referenced id must already be inflated into source. Any id that
   * cannot be found makes the lookup throw, and the exception names the quoted field.
   */
  public LearnthematiclearningFragment_ViewBinding(final LearnthematiclearningFragment target,
      View source) {
    this.target = target;

    View view;
    target.acSpecialLearnIvIcon = Utils.findRequiredViewAsType(source, R.id.ac_special_learn_iv_icon, "field 'acSpecialLearnIvIcon'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.acSpecialLearnTvChNo = Utils.findRequiredViewAsType(source, R.id.ac_special_learn_tv_ch_no, "field 'acSpecialLearnTvChNo'", TextView.class);
    target.acSpCourseLearnElv = Utils.findRequiredViewAsType(source, R.id.ac_sp_course_learn_elv, "field 'acSpCourseLearnElv'", NestedExpandaleListView.class);
    target.acSpecialLearnTvPercent = Utils.findRequiredViewAsType(source, R.id.ac_special_learn_tv_percent, "field 'acSpecialLearnTvPercent'", TextView.class);
    target.acSpecialLearnLlSign = Utils.findRequiredViewAsType(source, R.id.ac_special_learn_ll_sign, "field 'acSpecialLearnLlSign'", LinearLayout.class);
    target.gvParent = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvParent'", ShowGridView.class);
    // Finds the raw view first and casts it afterwards, because the same view is needed both for
    // the typed field and for attaching the listener. The description names both the field and the
    // method, so a lookup failure points at both.
    view = Utils.findRequiredView(source, R.id.ac_special_learn_iv_all_pic, "field 'acSpecialLearnIvAllPic' and method 'onClick'");
    target.acSpecialLearnIvAllPic = Utils.castView(view, R.id.ac_special_learn_iv_all_pic, "field 'acSpecialLearnIvAllPic'", ImageView.class);
    view2131296344 = view;
    // The debouncing listener ignores further clicks that arrive right after one it has just
    // handled. Every tap then goes to the fragment's single onClick, which has to tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_special_learn_tv_hide_pic, "field 'acSpecialLearnTvHidePic' and method 'onClick'");
    target.acSpecialLearnTvHidePic = Utils.castView(view, R.id.ac_special_learn_tv_hide_pic, "field 'acSpecialLearnTvHidePic'", TextView.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A lookup with no click handler, so this view is not kept for unbind.
    target.acSpecialLearnRlPic = Utils.findRequiredViewAsType(source, R.id.ac_special_learn_rl_pic, "field 'acSpecialLearnRlPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_special_course_learn_tv_cert, "field 'acSpecialCourseLearnTvCert' and method 'onClick'");
    target.acSpecialCourseLearnTvCert = Utils.castView(view, R.id.ac_special_course_learn_tv_cert, "field 'acSpecialCourseLearnTvCert'", TextView.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_special_course_learn_tv_sign, "field 'acSpecialCourseLearnTvSign' and method 'onClick'");
    target.acSpecialCourseLearnTvSign = Utils.castView(view, R.id.ac_special_course_learn_tv_sign, "field 'acSpecialCourseLearnTvSign'", TextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acSpecialCourseLearnLl = Utils.findRequiredViewAsType(source, R.id.ac_special_course_learn_ll, "field 'acSpecialCourseLearnLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearnthematiclearningFragment target = this.target;
    // Keeps a repeated unbind from running twice: it fails loudly instead of nulling fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call reaches the check above.
    this.target = null;

    // Drops the fragment's references to views of a layout that is being torn down.
    target.acSpecialLearnIvIcon = null;
    target.imgBack = null;
    target.acSpecialLearnTvChNo = null;
    target.acSpCourseLearnElv = null;
    target.acSpecialLearnTvPercent = null;
    target.acSpecialLearnLlSign = null;
    target.gvParent = null;
    target.acSpecialLearnIvAllPic = null;
    target.acSpecialLearnTvHidePic = null;
    target.acSpecialLearnRlPic = null;
    target.acSpecialCourseLearnTvCert = null;
    target.acSpecialCourseLearnTvSign = null;
    target.acSpecialCourseLearnLl = null;

    // The listeners are removed through the views kept in this object, because the fragment's
    // fields have already been set to null above.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
