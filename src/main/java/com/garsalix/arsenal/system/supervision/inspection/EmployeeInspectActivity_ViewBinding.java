/*
 * Connects EmployeeInspectActivity to its layout. The constructor looks up the tab bar, back
 * button and pager by id as required views and assigns them to the activity's fields. It also
 * routes back-button clicks through a debouncing listener into the activity's onClick. unbind
 * reverses all of this by nulling the fields and removing the listener; a second call finds target
 * already null and throws.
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

public class EmployeeInspectActivity_ViewBinding implements Unbinder {
  private EmployeeInspectActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back-button view.
   */
  private View view7f0901a0;

  public EmployeeInspectActivity_ViewBinding(final EmployeeInspectActivity target, View source) {
    this.target = target;

    View view;
    target.TabLayout1 = Utils.findRequiredViewAsType(source, R.id.TabLayout1, "field 'TabLayout1'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EmployeeInspectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TabLayout1 = null;
    target.img_back = null;
    target.myviewpager = null;

    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
