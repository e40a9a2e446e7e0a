/*
 * Binds ThematiclearningActivity's annotated view fields to views found by id in a given root
 * view, and routes img_back's clicks to the activity's onClick. The constructor looks each view up
 * as required, so a missing id or a view of the wrong type fails at bind time with the quoted
 * field name in the message. unbind nulls every bound field and removes the click listener, and it
 * may only be called once.
 */
package com.garsalix.arsenal.system.thematiclearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.R;
import com.google.android.material.tabs.TabLayout;

public class ThematiclearningActivity_ViewBinding implements Unbinder {
  private ThematiclearningActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener.
   */
  private View view2131296672;

  public ThematiclearningActivity_ViewBinding(final ThematiclearningActivity target, View source) {
    this.target = target;

    View view;
    target.TabLayout2 = Utils.findRequiredViewAsType(source, R.id.TabLayout2, "field 'TabLayout2'", TabLayout.class);
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", ViewPager.class);
    // One lookup serves both the field and the click listener, so the message names both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // Clicks pass through ButterKnife's debouncing listener and then reach target.onClick with the
    // view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.img_thematicle = Utils.findRequiredViewAsType(source, R.id.img_thematicle, "field 'img_thematicle'", ImageView.class);
    target.le_thematic1 = Utils.findRequiredViewAsType(source, R.id.le_thematic1, "field 'le_thematic1'", LinearLayout.class);
    target.tv_thembgm4 = Utils.findRequiredViewAsType(source, R.id.tv_thembgm4, "field 'tv_thembgm4'", TextView.class);
    target.tv_thembgm5 = Utils.findRequiredViewAsType(source, R.id.tv_thembgm5, "field 'tv_thembgm5'", TextView.class);
    target.tv_thembgm6 = Utils.findRequiredViewAsType(source, R.id.tv_thembgm6, "field 'tv_thembgm6'", TextView.class);
    target.tv_thembgm7 = Utils.findRequiredViewAsType(source, R.id.tv_thembgm7, "field 'tv_thembgm7'", TextView.class);
  }

  @Override
  public void unbind() {
    ThematiclearningActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TabLayout2 = null;
    target.myviewpager = null;
    target.img_back = null;
    target.img_thematicle = null;
    target.le_thematic1 = null;
    target.tv_thembgm4 = null;
    target.tv_thembgm5 = null;
    target.tv_thembgm6 = null;
    target.tv_thembgm7 = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
