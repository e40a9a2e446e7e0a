/*
 * Connects WaterSimplingActivity to its layout. The constructor finds each required view in
 * source, casts it into the activity's field, and routes clicks on the back image, the add text
 * and the date text to the activity's single onClick, which tells them apart by id. unbind undoes
 * this once, clearing the four fields and the three listeners, and a second call throws. The click
 * views are kept here so their listeners can still be removed after the activity's fields are
 * nulled.
 */
package com.garsalix.arsenal.system.watersimpling;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WaterSimplingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the repeat-call check relies on this.
   */
  private WaterSimplingActivity target;

  private View imgSafebackClickView;

  private View addClickView;

  private View tvDateClickView;

  public WaterSimplingActivity_ViewBinding(final WaterSimplingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_safeback, "field 'imgSafeback' and method 'onClick'");
    target.imgSafeback = Utils.castView(view, R.id.img_safeback, "field 'imgSafeback'", ImageView.class);
    imgSafebackClickView = view;
    // The debouncing listener drops rapid repeat clicks before passing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list has no click method, so it is looked up and cast in one call and no view is kept
    // for it.
    target.acWaterSimplingLrv = Utils.findRequiredViewAsType(source, R.id.ac_water_simpling_lrv, "field 'acWaterSimplingLrv'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ac_water_simpling_tv_add, "field 'acWaterSimplingTvAdd' and method 'onClick'");
    target.acWaterSimplingTvAdd = Utils.castView(view, R.id.ac_water_simpling_tv_add, "field 'acWaterSimplingTvAdd'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaterSimplingActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSafeback = null;
    target.acWaterSimplingLrv = null;
    target.acWaterSimplingTvAdd = null;
    target.tvDate = null;

    imgSafebackClickView.setOnClickListener(null);
    imgSafebackClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
  }
}
