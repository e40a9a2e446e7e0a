/*
 * Connects UserRegisActivity's annotated fields and its onClick handler to the views under a given
 * root. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the target. For the seven clickable views it also installs a listener that
 * forwards to target.onClick, which switches on the view id. Those seven views are kept here so
 * unbind can detach them. unbind clears the fields and listeners and works once; a second call
 * throws IllegalStateException.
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

public class UserRegisActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private UserRegisActivity target;

  /**
   * The clickable views, kept only so that unbind can remove their listeners.
   */
  private View view2131296672;
  private View view2131297567;
  private View view2131297569;
  private View view2131297379;
  private View view2131297416;
  private View view2131297360;
  private View view2131297626;

  public UserRegisActivity_ViewBinding(final UserRegisActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field and method when the id is missing
    // from source, so a layout lacking any of these ids fails here at bind time.
    view = Utils.findRequiredView(source, R.id.duanxin_img_breck, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.duanxin_img_breck, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // Every clickable view forwards to the same target.onClick, which branches on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_jiguan_jg, "field 'tv_registration5' and method 'onClick'");
    target.tv_registration5 = Utils.castView(view, R.id.tv_real_jiguan_jg, "field 'tv_registration5'", TextView.class);
    view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_real_jiguan, "field 'tv_registration7' and method 'onClick'");
    target.tv_registration7 = Utils.castView(view, R.id.et_real_jiguan, "field 'tv_registration7'", TextView.class);
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_yzm_yzm, "field 'tv_code' and method 'onClick'");
    target.tv_code = Utils.castView(view, R.id.tv_real_yzm_yzm, "field 'tv_code'", TextView.class);
    view2131297379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in a single call, and no reference is kept
    // here.
    target.et_registration = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_registration'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_real_xinxi_xb, "field 'tv_drregistration8' and method 'onClick'");
    target.tv_drregistration8 = Utils.castView(view, R.id.et_real_xinxi_xb, "field 'tv_drregistration8'", TextView.class);
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_real_xinxi_xsrq, "field 'tv_birthdate' and method 'onClick'");
    target.tv_birthdate = Utils.castView(view, R.id.et_real_xinxi_xsrq, "field 'tv_birthdate'", TextView.class);
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_registration1 = Utils.findRequiredViewAsType(source, R.id.et_real_pwd, "field 'et_registration1'", EditText.class);
    target.et_registration7 = Utils.findRequiredViewAsType(source, R.id.et_real_einput_one_one_cen_tv, "field 'et_registration7'", EditText.class);
    target.et_registration2 = Utils.findRequiredViewAsType(source, R.id.et_real_phone, "field 'et_registration2'", EditText.class);
    target.et_registration5 = Utils.findRequiredViewAsType(source, R.id.et_real_yzm_tv, "field 'et_registration5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.real_Sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.real_Sure, "field 'tv_sure'", TextView.class);
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRegisActivity target = this.target;
    // The guard makes unbind one-shot: the target is read first and then cleared, so a repeated
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.img_back = null;
    target.tv_registration5 = null;
    target.tv_registration7 = null;
    target.tv_code = null;
    target.et_registration = null;
    target.tv_drregistration8 = null;
    target.tv_birthdate = null;
    target.et_registration1 = null;
    target.et_registration7 = null;
    target.et_registration2 = null;
    target.et_registration5 = null;
    target.tv_sure = null;

    // Removing each listener stops the views from calling back into the activity once it is
    // unbound.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
  }
}
