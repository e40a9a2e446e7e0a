/*
 * Connects SubOrgJobFragment's three view fields to views found by id in the source view, and
 * routes clicks on the new-application image to the fragment's onClick through a debouncing
 * listener. unbind undoes this, and a second call throws IllegalStateException.
 */
package com.garsalix.arsenal.system.jobapplication.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Provide views to SubOrgJobFragment instances.
 */
public class SubOrgJobFragment_ViewBinding implements Unbinder {
  private SubOrgJobFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view625;

  public SubOrgJobFragment_ViewBinding(SubOrgJobFragment target, View source) {
    this.target = target;

    View view;
    target.lv_job = Utils.findRequiredViewAsType(source, 2131296979, "field 'lv_job'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, 2131296537, "field 'empty_view'");
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, 2131296715, "field 'img_newjob' and method 'onClick'");
    target.img_newjob = Utils.castView(view, 2131296715, "field 'img_newjob'", ImageView.class);
    view625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubOrgJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind fail the check above.
    this.target = null;

    target.lv_job = null;
    target.empty_view = null;
    target.img_newjob = null;

    view625.setOnClickListener(null);
    view625 = null;
  }
}
