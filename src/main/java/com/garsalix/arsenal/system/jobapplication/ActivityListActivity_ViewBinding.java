/*
 * Binds the views of an `ActivityListActivity` layout to that activity's fields and routes five
 * clickable views (`img_back`, `tv_imput`, `tv_shenhe`, `tv_noshenhe`, `tv_supply`) to the
 * activity's single `onClick`. The constructor does all lookups and listener wiring at once.
 * `unbind` then undoes it exactly once. Between those calls the activity's view fields hold live
 * views. Afterwards every bound field is null and the clickable views have no listener.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalix.arsenal.system.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.view.ChildListView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ActivityListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Null means the bindings were already cleared, which `unbind` checks before
   * doing anything.
   */
  private ActivityListActivity target;

  /**
   * The clickable views are kept here as well as on the target, so `unbind` can still detach their
   * listeners after it nulls the target's fields.
   */
  private View view_img_back;

  private View view_tv_imput;

  private View view_tv_shenhe;

  private View view_tv_noshenhe;

  private View view_tv_supply;

  public ActivityListActivity_ViewBinding(final ActivityListActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with an exception that carries this description if the layout lacks
    // the id. A missing or mistyped id therefore breaks at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view_img_back = view;
    // `DebouncingOnClickListener` drops repeated clicks that arrive before it re-enables on the
    // next main-thread pass. A double tap reaches `onClick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call. They get no extra field here
    // because there is no listener to remove later.
    target.ptr_main = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptr_main'", PtrClassicFrameLayout.class);
    target.activity_lv = Utils.findRequiredViewAsType(source, R.id.activity_lv, "field 'activity_lv'", ChildListView.class);
    view = Utils.findRequiredView(source, R.id.tv_imput, "field 'tv_imput' and method 'onClick'");
    target.tv_imput = Utils.castView(view, R.id.tv_imput, "field 'tv_imput'", TextView.class);
    view_tv_imput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dai = Utils.findRequiredViewAsType(source, R.id.tv_dai, "field 'tv_dai'", TextView.class);
    target.re_parentshenhe = Utils.findRequiredViewAsType(source, R.id.re_parentshenhe, "field 're_parentshenhe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shenhe, "field 'tv_shenhe' and method 'onClick'");
    target.tv_shenhe = Utils.castView(view, R.id.tv_shenhe, "field 'tv_shenhe'", TextView.class);
    view_tv_shenhe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noshenhe, "field 'tv_noshenhe' and method 'onClick'");
    target.tv_noshenhe = Utils.castView(view, R.id.tv_noshenhe, "field 'tv_noshenhe'", TextView.class);
    view_tv_noshenhe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.re_parent1 = Utils.findRequiredViewAsType(source, R.id.re_parent1, "field 're_parent1'", RelativeLayout.class);
    target.re_parent2 = Utils.findRequiredViewAsType(source, R.id.re_parent2, "field 're_parent2'", RelativeLayout.class);
    target.tv_checkshenhe = Utils.findRequiredViewAsType(source, R.id.tv_checkshenhe, "field 'tv_checkshenhe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_supply, "field 'tv_supply' and method 'onClick'");
    target.tv_supply = Utils.castView(view, R.id.tv_supply, "field 'tv_supply'", TextView.class);
    view_tv_supply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain `View`: the caller only needs to show, hide or click it, so no cast is made.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    ActivityListActivity target = this.target;
    // Calling `unbind` a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first marks the binding as spent before the field clearing below.
    this.target = null;

    target.img_back = null;
    target.ptr_main = null;
    target.activity_lv = null;
    target.tv_imput = null;
    target.tv_dai = null;
    target.re_parentshenhe = null;
    target.tv_shenhe = null;
    target.tv_noshenhe = null;
    target.re_parent1 = null;
    target.re_parent2 = null;
    target.tv_checkshenhe = null;
    target.tv_supply = null;
    target.empty_view = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the activity no longer holds it.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_tv_imput.setOnClickListener(null);
    view_tv_imput = null;
    view_tv_shenhe.setOnClickListener(null);
    view_tv_shenhe = null;
    view_tv_noshenhe.setOnClickListener(null);
    view_tv_noshenhe = null;
    view_tv_supply.setOnClickListener(null);
    view_tv_supply = null;
  }
}
