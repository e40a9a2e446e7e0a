/*
 * Connects a CurrentOrgJobFragment to views found in its source view. The constructor fills the
 * fragment's lv_job, empty_view and img_newjob fields and sends clicks on img_newjob to the
 * fragment's onClick. unbind clears those fields and that listener, and can run only once per
 * binding.
 */
package com.garsalix.arsenal.system.jobapplication.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CurrentOrgJobFragment_ViewBinding implements Unbinder {
  private CurrentOrgJobFragment target;

  private View view7f0901cb;

  public CurrentOrgJobFragment_ViewBinding(final CurrentOrgJobFragment target, View source) {
    this.target = target;

    View view;
    target.lv_job = Utils.findRequiredViewAsType(source, 2131296979, "field 'lv_job'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, 2131296537, "field 'empty_view'");
    view = Utils.findRequiredView(source, 2131296715, "field 'img_newjob' and method 'onClick'");
    target.img_newjob = Utils.castView(view, 2131296715, "field 'img_newjob'", ImageView.class);
    // Keeping this view lets unbind remove the click listener set below.
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CurrentOrgJobFragment target = this.target;
    // The first unbind sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_job = null;
    target.empty_view = null;
    target.img_newjob = null;

    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
  }
}
