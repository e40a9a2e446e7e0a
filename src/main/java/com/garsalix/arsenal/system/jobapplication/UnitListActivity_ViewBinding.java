/*
 * Binds UnitListActivity's img_back, lv_company, empty_view and tv_companysupply to views under a
 * source root. Debounced clicks on img_back and tv_companysupply are forwarded to target.onClick,
 * which chooses the action by view id. The two clickable views are kept here so unbind can detach
 * their listeners; unbind may run only once.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class UnitListActivity_ViewBinding implements Unbinder {
  private UnitListActivity target;

  private View view2131296672;

  private View view2131297382;

  public UnitListActivity_ViewBinding(final UnitListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_company = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'lv_company'", LRecyclerView.class);
    // empty_view is bound as a plain View with no cast, so any view type under that id is
    // accepted.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.tv_companysupply, "field 'tv_companysupply' and method 'onClick'");
    target.tv_companysupply = Utils.castView(view, R.id.tv_companysupply, "field 'tv_companysupply'", TextView.class);
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnitListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.lv_company = null;
    target.empty_view = null;
    target.tv_companysupply = null;

    // The target's fields were just nulled, so the listeners are removed through this object's own
    // saved references.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
  }
}
