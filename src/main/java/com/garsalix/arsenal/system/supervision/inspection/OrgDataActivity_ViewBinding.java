/*
 * Binds OrgDataActivity's tab bar, back image and view pager from source, throwing if any of them
 * is missing or of the wrong type. It routes back clicks through a debounced listener to onClick,
 * and unbind, callable once, clears the activity's fields and removes that listener.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.google.android.material.tabs.TabLayout;

public class OrgDataActivity_ViewBinding implements Unbinder {
  private OrgDataActivity target;

  /**
   * Holds the back view so unbind can detach its listener after the activity's fields are nulled.
   */
  private View view2131296672;

  public OrgDataActivity_ViewBinding(final OrgDataActivity target, View source) {
    this.target = target;

    View view;
    // The layout id is TabLayout, but the field it fills is TabLayout1.
    target.TabLayout1 = Utils.findRequiredViewAsType(source, R.id.TabLayout, "field 'TabLayout1'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrgDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TabLayout1 = null;
    target.img_back = null;
    target.myviewpager = null;

    // Removing the listener stops its anonymous class, which holds the activity, from staying
    // attached to the view.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
