/*
 * Connects WaterSimplingEditActivity to its layout. The name text and the detail list are only
 * bound to fields, while the back image and the new-job text are also given debounced listeners
 * that pass clicks to the activity's onClick. unbind clears the four fields, removes both
 * listeners, and throws if called again once the target has been cleared.
 */
package com.garsalix.arsenal.system.watersimpling;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class WaterSimplingEditActivity_ViewBinding implements Unbinder {
  private WaterSimplingEditActivity target;

  private View imgBackClickView;

  private View tvNewjobClickView;

  public WaterSimplingEditActivity_ViewBinding(final WaterSimplingEditActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_name and lv_detail have no click method, so they are cast directly and not kept.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // Both clickable views share the activity's onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvDetail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDetail'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_newjob, "field 'tvNewjob' and method 'onClick'");
    target.tvNewjob = Utils.castView(view, R.id.tv_newjob, "field 'tvNewjob'", TextView.class);
    tvNewjobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaterSimplingEditActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgBack = null;
    target.lvDetail = null;
    target.tvNewjob = null;

    // The listeners are removed through the kept views, because the activity fields were nulled
    // just above.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvNewjobClickView.setOnClickListener(null);
    tvNewjobClickView = null;
  }
}
