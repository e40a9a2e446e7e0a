/*
 * Wires the views of WorkNoActivity's layout into its fields and routes clicks on the back icon
 * and the submit text to the activity's onClick. The constructor needs the inflated layout, since
 * each lookup is required and fails when an id is absent. unbind undoes the wiring and can run
 * only once.
 */
package com.garsalix.arsenal.system.subactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class WorkNoActivity_ViewBinding implements Unbinder {
  private WorkNoActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener; ed_phone has no click handler
   * and so has no such field.
   */
  private View view2131296672;

  private View view2131297541;

  public WorkNoActivity_ViewBinding(final WorkNoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone2, "field 'tv_phone2' and method 'onClick'");
    target.tv_phone2 = Utils.castView(view, R.id.tv_phone2, "field 'tv_phone2'", TextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkNoActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call always hits the check above.
    this.target = null;

    target.img_back = null;
    target.ed_phone = null;
    target.tv_phone2 = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
  }
}
