/*
 * Binds EditJobActivity's @BindView fields to views in source and sends clicks on img_back,
 * img_choice and tv_newjob to its onClick, the same ids its @OnClick lists. The three clickable
 * views are kept in view_ fields. unbind nulls the activity's five view fields and then uses the
 * kept views to remove the listeners. unbind may be called only once.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.arsenal.system.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditJobActivity_ViewBinding implements Unbinder {
  private EditJobActivity target;

  private View view_img_back;

  private View view_img_choice;

  private View view_tv_newjob;

  public EditJobActivity_ViewBinding(final EditJobActivity target, View source) {
    this.target = target;

    View view;
    // If any id is absent from the layout, findRequiredView throws IllegalStateException with a
    // message naming the field and method, so binding fails before the screen is used.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view_img_back = view;
    // DebouncingOnClickListener ignores a tap that comes before the previous click is released on
    // the main thread. This works in addition to the isFastClicker check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ed_apply and tv_apply are only looked up and cast; they get no listener and nothing is kept
    // for unbind.
    target.ed_apply = Utils.findRequiredViewAsType(source, R.id.ed_apply, "field 'ed_apply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_choice, "field 'img_choice' and method 'onClick'");
    target.img_choice = Utils.castView(view, R.id.img_choice, "field 'img_choice'", ImageView.class);
    view_img_choice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_newjob, "field 'tv_newjob' and method 'onClick'");
    target.tv_newjob = Utils.castView(view, R.id.tv_newjob, "field 'tv_newjob'", TextView.class);
    view_tv_newjob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditJobActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.ed_apply = null;
    target.img_choice = null;
    target.tv_apply = null;
    target.tv_newjob = null;

    // The kept views are used here because the activity fields were nulled just above.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_img_choice.setOnClickListener(null);
    view_img_choice = null;
    view_tv_newjob.setOnClickListener(null);
    view_tv_newjob = null;
  }
}
