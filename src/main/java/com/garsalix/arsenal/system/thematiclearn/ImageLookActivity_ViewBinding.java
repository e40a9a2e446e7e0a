/*
 * Finds three views by id in the given root and stores them straight into the activity's fields;
 * unbind() sets the same fields back to null. Each lookup is required and typed, so a missing id
 * or a view of another class throws during construction instead of leaving a null field.
 */
package com.garsalix.arsenal.system.thematiclearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

/**
 * Binds the image viewer's back button, page counter and pager. unbind() clears them and may run
 * only once.
 */
public class ImageLookActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is what makes a second call throw.
   */
  private ImageLookActivity target;

  public ImageLookActivity_ViewBinding(ImageLookActivity target, View source) {
    this.target = target;

    target.acImgLookIvBack = Utils.findRequiredViewAsType(source, R.id.ac_img_look_iv_back, "field 'acImgLookIvBack'", ImageView.class);
    target.acImgLookTvIndex = Utils.findRequiredViewAsType(source, R.id.ac_img_look_tv_index, "field 'acImgLookTvIndex'", TextView.class);
    target.acImgLookVp = Utils.findRequiredViewAsType(source, R.id.ac_img_look_vp, "field 'acImgLookVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ImageLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acImgLookIvBack = null;
    target.acImgLookTvIndex = null;
    target.acImgLookVp = null;
  }
}
