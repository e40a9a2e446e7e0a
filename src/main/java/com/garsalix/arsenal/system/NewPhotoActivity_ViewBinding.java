/*
 * Binds three views from NewPhotoActivity's layout to its fields and sends clicks on two of them
 * to its onClick through ButterKnife's debouncing listener. unbind undoes all of this once; a
 * second call throws IllegalStateException.
 */
package com.garsalix.arsenal.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

/**
 * ButterKnife's generated binding of NewPhotoActivity's @BindView fields and @OnClick method.
 */
public class NewPhotoActivity_ViewBinding implements Unbinder {
  private NewPhotoActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view2131296672;

  private View view2131297652;

  public NewPhotoActivity_ViewBinding(final NewPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is not in the layout, so a
    // layout without the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_newphoto = Utils.findRequiredViewAsType(source, R.id.img_newphoto, "field 'img_newphoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_uponline, "field 'tv_uponline' and method 'onClick'");
    target.tv_uponline = Utils.castView(view, R.id.tv_uponline, "field 'tv_uponline'", TextView.class);
    view2131297652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.img_back = null;
    target.img_newphoto = null;
    target.tv_uponline = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297652.setOnClickListener(null);
    view2131297652 = null;
  }
}
