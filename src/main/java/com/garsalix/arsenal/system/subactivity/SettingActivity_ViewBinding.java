/*
 * Binds SettingActivity's views from the inflated layout and routes their clicks to its onClick,
 * then undoes both in unbind. The constructor looks up each view by id and stores it in the
 * activity's field. For each clickable view it also keeps a private reference and attaches a
 * debouncing listener that forwards the click. tvCurrentVersionCode is the only bound view with no
 * listener. unbind may be called once: it nulls the activity fields, then detaches every stored
 * listener so the views no longer reach the activity.
 */
package com.garsalix.arsenal.system.subactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * Each of these view fields holds one clickable view, so unbind can still remove its listener
   * after the activity's own field has been nulled.
   */
  private View view2131296672;

  private View view2131297124;

  private View view2131297170;

  private View view2131297119;

  private View view2131297163;

  private View view2131297461;

  private View view2131297120;

  private View view2131296339;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field name if the
    // layout uses another type.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so a quick
    // double tap calls target.onClick once; every listener here forwards to the same onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_check, "field 're_check' and method 'onClick'");
    target.re_check = Utils.castView(view, R.id.re_check, "field 're_check'", RelativeLayout.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_secret, "field 're_secret' and method 'onClick'");
    target.re_secret = Utils.castView(view, R.id.re_secret, "field 're_secret'", RelativeLayout.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_abount, "field 're_abount' and method 'onClick'");
    target.re_abount = Utils.castView(view, R.id.re_abount, "field 're_abount'", RelativeLayout.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_password, "field 're_password' and method 'onClick'");
    target.re_password = Utils.castView(view, R.id.re_password, "field 're_password'", RelativeLayout.class);
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no click method, so it is fetched and cast in one call and gets no listener or
    // stored reference.
    target.tvCurrentVersionCode = Utils.findRequiredViewAsType(source, R.id.tvCurrentVersionCode, "field 'tvCurrentVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIcpFiling, "field 'tvIcpFiling' and method 'onClick'");
    target.tvIcpFiling = Utils.castView(view, R.id.tvIcpFiling, "field 'tvIcpFiling'", TextView.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id name here, so the error strings use the field name
    // reAccountDel.
    view = Utils.findRequiredView(source, R.id.re_account_del, "field 'reAccountDel' and method 'onClick'");
    target.reAccountDel = Utils.castView(view, R.id.re_account_del, "field 'reAccountDel'", RelativeLayout.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_tv_outlogin, "field 'acSettingTvOutlogin' and method 'onClick'");
    target.acSettingTvOutlogin = Utils.castView(view, R.id.ac_setting_tv_outlogin, "field 'acSettingTvOutlogin'", TextView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first; listeners are removed afterwards through this object's own
    // references, which are still set at that point.
    target.img_back = null;
    target.re_check = null;
    target.re_secret = null;
    target.re_abount = null;
    target.re_password = null;
    target.tvCurrentVersionCode = null;
    target.tvIcpFiling = null;
    target.reAccountDel = null;
    target.acSettingTvOutlogin = null;

    // Removing each listener drops the anonymous class that captured the activity, so the view no
    // longer holds it.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
