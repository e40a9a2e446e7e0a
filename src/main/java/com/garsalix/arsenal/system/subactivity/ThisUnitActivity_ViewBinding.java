/*
 * Binds ThisUnitActivity's list, empty view, department button and back button from the layout.
 * Clicks on the last two go to the activity's onClick. unbind may be called once: it nulls those
 * fields and removes both listeners.
 */
package com.garsalix.arsenal.system.subactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class ThisUnitActivity_ViewBinding implements Unbinder {
  private ThisUnitActivity target;

  private View view2131297409;

  private View view2131296672;

  public ThisUnitActivity_ViewBinding(final ThisUnitActivity target, View source) {
    this.target = target;

    View view;
    target.lv_unit = Utils.findRequiredViewAsType(source, R.id.lv_unit, "field 'lv_unit'", ListView.class);
    // empty_view is kept as a plain View, so no type check is made; the activity attaches it only
    // when a reply is empty.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.tv_dept, "field 'tv_dept' and method 'onClick'");
    target.tv_dept = Utils.castView(view, R.id.tv_dept, "field 'tv_dept'", TextView.class);
    view2131297409 = view;
    // The debouncing listener drops quick repeat taps, so one tap on tv_dept starts only one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThisUnitActivity target = this.target;
    // A second call throws rather than touching the cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_unit = null;
    target.empty_view = null;
    target.tv_dept = null;
    target.img_back = null;

    // The stored references reach the views even after the activity fields above are null.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
