/*
 * Connects ProgressInterestedPartiesActivity's annotated fields and click handler to views found
 * in a source layout, and undoes that on unbind. The constructor needs every listed view to exist;
 * unbind may run only once.
 */
package com.garsalix.arsenal.system.jobapplication.progress.interested.parties;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ProgressInterestedPartiesActivity_ViewBinding implements Unbinder {
  private ProgressInterestedPartiesActivity target;

  private View view7f0901a0;

  private View view7f09047e;

  /**
   * findRequiredView throws if an id is absent; the two clickable views forward to target.onClick
   * through debouncing listeners and are kept in fields so unbind can detach them.
   */
  public ProgressInterestedPartiesActivity_ViewBinding(
      final ProgressInterestedPartiesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view7f09047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lv_job = Utils.findRequiredViewAsType(source, R.id.lv_job, "field 'lv_job'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    ProgressInterestedPartiesActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_date = null;
    target.lv_job = null;
    target.empty_view = null;

    // Removing the listeners stops the views from calling back into the unbound activity.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f09047e.setOnClickListener(null);
    view7f09047e = null;
  }
}
