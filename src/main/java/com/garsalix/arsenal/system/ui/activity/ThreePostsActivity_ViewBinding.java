/*
 * Connects ThreePostsActivity's annotated fields to views found under the given root view and
 * routes back-button clicks to the activity's onClick; unbind reverses this and may be called only
 * once.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.view.ShowGridView;

public class ThreePostsActivity_ViewBinding implements Unbinder {
  private ThreePostsActivity target;

  /**
   * Keeps the back-button view so unbind can remove its click listener.
   */
  private View view2131296351;

  public ThreePostsActivity_ViewBinding(final ThreePostsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.acSubSpecialIvTopbg = Utils.findRequiredViewAsType(source, R.id.ac_sub_special_iv_topbg, "field 'acSubSpecialIvTopbg'", ImageView.class);
    target.acSubSpecialSgv = Utils.findRequiredViewAsType(source, R.id.ac_sub_special_sgv, "field 'acSubSpecialSgv'", ShowGridView.class);
    view = Utils.findRequiredView(source, R.id.ac_sub_special_iv_back, "field 'acSubSpecialIvBack' and method 'onClick'");
    target.acSubSpecialIvBack = Utils.castView(view, R.id.ac_sub_special_iv_back, "field 'acSubSpecialIvBack'", ImageView.class);
    view2131296351 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreePostsActivity target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acSubSpecialIvTopbg = null;
    target.acSubSpecialSgv = null;
    target.acSubSpecialIvBack = null;
    target.noData = null;

    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
