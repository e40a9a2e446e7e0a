/*
 * Binds WaterSimplingProcessActivity's back image and its RecyclerView from source, and routes
 * taps on the image, debounced, to the activity's no-argument onClick. unbind nulls both fields
 * and removes the listener; a second call throws.
 */
package com.garsalix.arsenal.system.watersimpling;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

/**
 * ButterKnife's generated binding of WaterSimplingProcessActivity's @BindView fields and @OnClick method.
 */
public class WaterSimplingProcessActivity_ViewBinding implements Unbinder {
  private WaterSimplingProcessActivity target;

  /**
   * Kept only so unbind can detach the listener installed below.
   */
  private View view2131296876;

  public WaterSimplingProcessActivity_ViewBinding(final WaterSimplingProcessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_safeback, "field 'imgSafeback' and method 'onClick'");
    target.imgSafeback = Utils.castView(view, R.id.img_safeback, "field 'imgSafeback'", ImageView.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped here, so this onClick cannot tell which view fired; only one
        // view is wired to it.
        target.onClick();
      }
    });
    target.acWaterSimplingProcessRv = Utils.findRequiredViewAsType(source, R.id.ac_water_sampling_process_rv, "field 'acWaterSimplingProcessRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaterSimplingProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSafeback = null;
    target.acWaterSimplingProcessRv = null;

    view2131296876.setOnClickListener(null);
    view2131296876 = null;
  }
}
