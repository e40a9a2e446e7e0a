/*
 * Connects LoginActivity's annotated fields and its click handler to the views of an inflated
 * layout. The constructor finds each view by id in source, checks its type and assigns it to the
 * target field. For the six clickable views it also keeps a reference and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind undoes all of this and may be
 * called only once.
 */
package com.garsalix.arsenal.system;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already released.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the five view fields
   * below.
   */
  private View view2131296429;

  private View view2131296725;

  private View view2131296736;

  private View view2131297437;

  private View view2131296321;

  private View view2131296322;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here, naming the field in the message. The
    // two text fields get no listener, so no view reference is kept for them.
    target.etUserLogin = Utils.findRequiredViewAsType(source, R.id.et_user_login, "field 'etUserLogin'", EditText.class);
    target.etPasswordLogin = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'etPasswordLogin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", RelativeLayout.class);
    view2131296429 = view;
    // The debouncing listener ignores a click that follows another debounced click before its
    // posted reset runs, so a quick double tap on login reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_miwen, "field 'img_miwen' and method 'onClick'");
    target.img_miwen = Utils.castView(view, R.id.img_miwen, "field 'img_miwen'", ImageView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_regis, "field 'img_regis' and method 'onClick'");
    target.img_regis = Utils.castView(view, R.id.img_regis, "field 'img_regis'", TextView.class);
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "field 'tvForgetpassword' and method 'onClick'");
    target.tvForgetpassword = Utils.castView(view, R.id.tv_forgetpassword, "field 'tvForgetpassword'", TextView.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_individual_reg_iv, "field 'acIndividualRegIv' and method 'onClick'");
    target.acIndividualRegIv = Utils.castView(view, R.id.ac_individual_reg_iv, "field 'acIndividualRegIv'", ImageView.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_individual_reg_tv_statement, "field 'acIndividualRegTvStatement' and method 'onClick'");
    target.acIndividualRegTvStatement = Utils.castView(view, R.id.ac_individual_reg_tv_statement, "field 'acIndividualRegTvStatement'", TextView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.etUserLogin = null;
    target.etPasswordLogin = null;
    target.btnLogin = null;
    target.img_miwen = null;
    target.img_regis = null;
    target.tvForgetpassword = null;
    target.acIndividualRegIv = null;
    target.acIndividualRegTvStatement = null;

    // Removing each listener cuts the path from the view back to target before the reference
    // itself is cleared.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
