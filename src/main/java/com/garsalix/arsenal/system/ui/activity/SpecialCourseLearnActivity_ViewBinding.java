/*
 * Generated Butter Knife binding that connects SpecialCourseLearnActivity's annotated view fields
 * and onClick handler to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type, and keeps the three clickable views so their listeners can be
 * removed later. unbind reverses this exactly once.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.view.NestedExpandaleListView;
import com.garsalix.arsenal.system.view.ShowGridView;

public class SpecialCourseLearnActivity_ViewBinding implements Unbinder {
  private SpecialCourseLearnActivity target;

  private View imgBackClickView;

  private View acSpecialLearnIvAllPicClickView;

  private View acSpecialLearnTvHidePicClickView;

  /**
   * findRequired lookups throw if the layout lacks an id, so a missing view fails at bind time
   * rather than later as a null field.
   */
  public SpecialCourseLearnActivity_ViewBinding(final SpecialCourseLearnActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing wrapper drops a click that closely follows another, then forwards the view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step, so no reference is kept here.
    target.acSpecialLearnTvChNo = Utils.findRequiredViewAsType(source, R.id.ac_special_learn_tv_ch_no, "field 'acSpecialLearnTvChNo'", TextView.class);
    target.acSpCourseLearnElv = Utils.findRequiredViewAsType(source, R.id.ac_sp_course_learn_elv, "field 'acSpCourseLearnElv'", NestedExpandaleListView.class);
    target.acSpecialLearnTvPercent = Utils.findRequiredViewAsType(source, R.id.ac_special_learn_tv_percent, "field 'acSpecialLearnTvPercent'", TextView.class);
    target.acSpecialLearnLlSign = Utils.findRequiredViewAsType(source, R.id.ac_special_learn_ll_sign, "field 'acSpecialLearnLlSign'", LinearLayout.class);
    target.gvParent = Utils.findRequiredViewAsType(source, R.id.gv_parent, "field 'gvParent'", ShowGridView.class);
    view = Utils.findRequiredView(source, R.id.ac_special_learn_iv_all_pic, "field 'acSpecialLearnIvAllPic' and method 'onClick'");
    target.acSpecialLearnIvAllPic = Utils.castView(view, R.id.ac_special_learn_iv_all_pic, "field 'acSpecialLearnIvAllPic'", ImageView.class);
    acSpecialLearnIvAllPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_special_learn_tv_hide_pic, "field 'acSpecialLearnTvHidePic' and method 'onClick'");
    target.acSpecialLearnTvHidePic = Utils.castView(view, R.id.ac_special_learn_tv_hide_pic, "field 'acSpecialLearnTvHidePic'", TextView.class);
    acSpecialLearnTvHidePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.acSpecialLearnRlPic = Utils.findRequiredViewAsType(source, R.id.ac_special_learn_rl_pic, "field 'acSpecialLearnRlPic'", LinearLayout.class);
  }

  /**
   * Clears the activity's view fields and detaches the three click listeners so the views no
   * longer call back into the activity.
   */
  @Override
  public void unbind() {
    SpecialCourseLearnActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.acSpecialLearnTvChNo = null;
    target.acSpCourseLearnElv = null;
    target.acSpecialLearnTvPercent = null;
    target.acSpecialLearnLlSign = null;
    target.gvParent = null;
    target.acSpecialLearnIvAllPic = null;
    target.acSpecialLearnTvHidePic = null;
    target.acSpecialLearnRlPic = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    acSpecialLearnIvAllPicClickView.setOnClickListener(null);
    acSpecialLearnIvAllPicClickView = null;
    acSpecialLearnTvHidePicClickView.setOnClickListener(null);
    acSpecialLearnTvHidePicClickView = null;
  }
}
