/*
 * Connects JobApplicationActivity's view fields to views found under a root view, and sends clicks
 * on the back and new-job images to its onClick. The constructor fills the fields and sets the
 * listeners. unbind clears both, and the activity's fields are null afterwards.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class JobApplicationActivity_ViewBinding implements Unbinder {
  private JobApplicationActivity target;

  private View imgBackView;

  private View imgNewjobView;

  /**
   * Each findRequired call fails when its id is missing from source, so every bound view must
   * exist in the layout.
   */
  public JobApplicationActivity_ViewBinding(final JobApplicationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession before it
    // calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lv_job = Utils.findRequiredViewAsType(source, R.id.lv_job, "field 'lv_job'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.img_newjob, "field 'img_newjob' and method 'onClick'");
    target.img_newjob = Utils.castView(view, R.id.img_newjob, "field 'img_newjob'", ImageView.class);
    imgNewjobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    JobApplicationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.lv_job = null;
    target.empty_view = null;
    target.img_newjob = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgNewjobView.setOnClickListener(null);
    imgNewjobView = null;
  }
}
