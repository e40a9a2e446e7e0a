/*
 * Connects SubSpecialActivity to its layout. The constructor looks up five views in source by id,
 * stores them in the activity's fields, and routes clicks on the back icon and the centre image to
 * the activity's onClick. unbind clears those fields and listeners, and may run only once per
 * binding.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class SubSpecialActivity_ViewBinding implements Unbinder {
  private SubSpecialActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View acSubSpecialRivCenterView;
  private View acSubSpecialIvBackView;

  public SubSpecialActivity_ViewBinding(final SubSpecialActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from the layout, and the quoted field
    // name appears in the message.
    target.acSubSpecialIvTopbg = Utils.findRequiredViewAsType(source, R.id.acSubSpecialIvTopbg, "field 'acSubSpecialIvTopbg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.acSubSpecialRivCenter, "field 'acSubSpecialRivCenter' and method 'onClick'");
    target.acSubSpecialRivCenter = Utils.castView(view, R.id.acSubSpecialRivCenter, "field 'acSubSpecialRivCenter'", RoundedImageView.class);
    acSubSpecialRivCenterView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.acSubSpecialSgv = Utils.findRequiredViewAsType(source, R.id.acSubSpecialSgv, "field 'acSubSpecialSgv'", ShowGridView.class);
    view = Utils.findRequiredView(source, R.id.acSubSpecialIvBack, "field 'acSubSpecialIvBack' and method 'onClick'");
    target.acSubSpecialIvBack = Utils.castView(view, R.id.acSubSpecialIvBack, "field 'acSubSpecialIvBack'", ImageView.class);
    acSubSpecialIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    SubSpecialActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that touches them later
    // fails.
    target.acSubSpecialIvTopbg = null;
    target.acSubSpecialRivCenter = null;
    target.acSubSpecialSgv = null;
    target.acSubSpecialIvBack = null;
    target.noData = null;

    acSubSpecialRivCenterView.setOnClickListener(null);
    acSubSpecialRivCenterView = null;
    acSubSpecialIvBackView.setOnClickListener(null);
    acSubSpecialIvBackView = null;
  }
}
