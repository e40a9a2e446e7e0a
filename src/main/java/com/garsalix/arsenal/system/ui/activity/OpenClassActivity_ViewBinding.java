/*
 * Binds OpenClassActivity's back image, course list and no-data text by id, failing on a missing
 * view. A debouncing listener forwards back clicks to the no-argument onClick. unbind nulls the
 * fields and removes the listener, and throws if called a second time.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class OpenClassActivity_ViewBinding implements Unbinder {
  private OpenClassActivity target;

  /**
   * Kept so unbind can remove the back image's click listener.
   */
  private View view2131296329;

  public OpenClassActivity_ViewBinding(final OpenClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ac_open_class_iv_back, "field 'acOpenClassIvBack' and method 'onClick'");
    target.acOpenClassIvBack = Utils.castView(view, R.id.ac_open_class_iv_back, "field 'acOpenClassIvBack'", ImageView.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.acOpenClassRv = Utils.findRequiredViewAsType(source, R.id.ac_open_class_rv, "field 'acOpenClassRv'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenClassActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acOpenClassIvBack = null;
    target.acOpenClassRv = null;
    target.noData = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
