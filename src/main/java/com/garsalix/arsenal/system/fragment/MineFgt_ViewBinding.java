/*
 * Connects the inflated profile layout to MineFgt: each bound field is looked up by id and cast,
 * and the avatar, settings and personal-info views forward clicks to target.onClick. unbind clears
 * the fields and listeners and may run only once.
 */
package com.garsalix.arsenal.system.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class MineFgt_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MineFgt target;

  /**
   * Click-bound views are kept so unbind can detach their listeners.
   */
  private View fgtCircleviewView;

  private View reSettingView;

  private View reInforView;

  @UiThread
  public MineFgt_ViewBinding(final MineFgt target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fgt_circleview, "field 'fgt_circleview' and method 'onClick'");
    target.fgt_circleview = Utils.castView(view, R.id.fgt_circleview, "field 'fgt_circleview'", ImageView.class);
    fgtCircleviewView = view;
    // DebouncingOnClickListener ignores clicks arriving before its re-enable runnable runs on the
    // main thread, a state shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // re_parent has no click binding, so only the field is set.
    target.re_parent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 're_parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_setting, "field 're_setting' and method 'onClick'");
    target.re_setting = Utils.castView(view, R.id.re_setting, "field 're_setting'", RelativeLayout.class);
    reSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mine3 = Utils.findRequiredViewAsType(source, R.id.tv_mine3, "field 'tv_mine3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_infor, "field 're_infor' and method 'onClick'");
    target.re_infor = Utils.castView(view, R.id.re_infor, "field 're_infor'", RelativeLayout.class);
    reInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFgt target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgt_circleview = null;
    target.re_parent = null;
    target.re_setting = null;
    target.tv_mine3 = null;
    target.re_infor = null;

    // Removing listeners lets the views drop their references to the target.
    fgtCircleviewView.setOnClickListener(null);
    fgtCircleviewView = null;
    reSettingView.setOnClickListener(null);
    reSettingView = null;
    reInforView.setOnClickListener(null);
    reInforView = null;
  }
}
