/*
 * Connects NewSpecialPayActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's field, and gives the back and pay views a debouncing click listener
 * that forwards to onClick(View). unbind clears those fields and listeners; it works once, and a
 * second call throws IllegalStateException.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class NewSpecialPayActivity_ViewBinding implements Unbinder {
  private NewSpecialPayActivity target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view2131296672;

  /**
   * Kept so unbind can remove the pay row's click listener.
   */
  private View view2131296324;

  public NewSpecialPayActivity_ViewBinding(final NewSpecialPayActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296672 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, which limits
    // double taps on back and pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acNewPayTvTitle = Utils.findRequiredViewAsType(source, R.id.ac_new_pay_tv_title, "field 'acNewPayTvTitle'", TextView.class);
    target.acNewPayTvPrice = Utils.findRequiredViewAsType(source, R.id.ac_new_pay_tv_price, "field 'acNewPayTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_new_pay_rl_pay, "field 'acNewPayRlPay' and method 'onClick'");
    target.acNewPayRlPay = Utils.castView(view, R.id.ac_new_pay_rl_pay, "field 'acNewPayRlPay'", RelativeLayout.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acNewPayTvHint = Utils.findRequiredViewAsType(source, R.id.ac_new_pay_tv_hint, "field 'acNewPayTvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    NewSpecialPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the check above.
    this.target = null;

    target.imgBack = null;
    target.acNewPayTvTitle = null;
    target.acNewPayTvPrice = null;
    target.acNewPayRlPay = null;
    target.acNewPayTvHint = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
