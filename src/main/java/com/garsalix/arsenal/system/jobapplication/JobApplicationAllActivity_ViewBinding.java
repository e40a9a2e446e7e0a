/*
 * Binds JobApplicationAllActivity's TabLayout1, myviewpager and img_back fields from source and
 * sends back-image clicks to its onClick. unbind can be called once; it nulls those fields and
 * removes the listener from the kept back image.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;

import com.garsalix.arsenal.system.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class JobApplicationAllActivity_ViewBinding implements Unbinder {
  private JobApplicationAllActivity target;

  /**
   * Kept only so unbind can detach the back image's listener after the activity field is cleared.
   */
  private View view_img_back;

  public JobApplicationAllActivity_ViewBinding(final JobApplicationAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if TabLayout1 is missing or is not a
    // TabLayout. The view pager lookup below fails the same way.
    target.TabLayout1 = Utils.findRequiredViewAsType(source, R.id.TabLayout1, "field 'TabLayout1'", TabLayout.class);
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobApplicationAllActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TabLayout1 = null;
    target.myviewpager = null;
    target.img_back = null;

    view_img_back.setOnClickListener(null);
    view_img_back = null;
  }
}
