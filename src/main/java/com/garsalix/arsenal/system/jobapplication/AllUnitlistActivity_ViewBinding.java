/*
 * Connects an AllUnitlistActivity to its layout. The constructor looks up the list, the back image
 * and the empty view in source and stores them in the activity's fields, and sends clicks on the
 * back image to the activity's onClick. unbind undoes this exactly once: it clears the fields and
 * detaches the listener, so it must follow construction.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.ImageView;

import com.garsalix.arsenal.system.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AllUnitlistActivity_ViewBinding implements Unbinder {
  private AllUnitlistActivity target;

  /**
   * Kept only so unbind can take the listener off the back image; it is set in the constructor and
   * null after unbind.
   */
  private View view_img_back;

  public AllUnitlistActivity_ViewBinding(final AllUnitlistActivity target, View source) {
    this.target = target;

    View view;
    target.lv_company = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'lv_company'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    AllUnitlistActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_company = null;
    target.img_back = null;
    target.empty_view = null;

    view_img_back.setOnClickListener(null);
    view_img_back = null;
  }
}
