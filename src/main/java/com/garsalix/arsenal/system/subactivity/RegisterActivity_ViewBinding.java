/*
 * Finds RegisterActivity's required views in source, stores them in the activity's fields, and
 * routes clicks on six of them to the activity's single onClick. Each clickable view is also kept
 * in one of this class's own fields, so unbind can detach its listener after it has nulled the
 * activity's fields.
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

/**
 * ButterKnife's generated binding of RegisterActivity's @BindView fields and @OnClick method.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private RegisterActivity target;

  /**
   * Holds the img_back view so unbind can remove its listener.
   */
  private View view2131296672;

  /**
   * Holds the tv_code view.
   */
  private View view2131297355;

  /**
   * Holds the tv_sure view.
   */
  private View view2131297386;

  /**
   * Holds the tv_drregistration8 view.
   */
  private View view2131297437;

  /**
   * Holds the acIndividualRegIv view.
   */
  private View view2131296444;

  /**
   * Holds the acIndividualRegTvStatement view.
   */
  private View view2131296445;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, so the layout must contain every view bound
    // here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // Each listener debounces rapid repeat clicks and passes the clicked view on, so onClick has
    // to tell the six views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five text fields are only assigned; they get no listener and therefore need no field
    // of their own in this class.
    target.et_registration = Utils.findRequiredViewAsType(source, R.id.et_registration, "field 'et_registration'", EditText.class);
    target.et_registration2 = Utils.findRequiredViewAsType(source, R.id.et_registration2, "field 'et_registration2'", EditText.class);
    target.et_registration5 = Utils.findRequiredViewAsType(source, R.id.et_registration5, "field 'et_registration5'", EditText.class);
    // The activity field here is etRegistration6, unlike the id et_registration6 and its
    // neighbours' underscore names.
    target.etRegistration6 = Utils.findRequiredViewAsType(source, R.id.et_registration6, "field 'etRegistration6'", EditText.class);
    target.et_registration7 = Utils.findRequiredViewAsType(source, R.id.et_registration7, "field 'et_registration7'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_drregistration8, "field 'tv_drregistration8' and method 'onClick'");
    target.tv_drregistration8 = Utils.castView(view, R.id.tv_drregistration8, "field 'tv_drregistration8'", TextView.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_individual_reg_iv, "field 'acIndividualRegIv' and method 'onClick'");
    target.acIndividualRegIv = Utils.castView(view, R.id.ac_individual_reg_iv, "field 'acIndividualRegIv'", ImageView.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_individual_reg_tv_statement, "field 'acIndividualRegTvStatement' and method 'onClick'");
    target.acIndividualRegTvStatement = Utils.castView(view, R.id.ac_individual_reg_tv_statement, "field 'acIndividualRegTvStatement'", TextView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to every bound view.
    target.img_back = null;
    target.tv_sure = null;
    target.et_registration = null;
    target.et_registration2 = null;
    target.et_registration5 = null;
    target.etRegistration6 = null;
    target.et_registration7 = null;
    target.tv_drregistration8 = null;
    target.tv_code = null;
    target.acIndividualRegIv = null;
    target.acIndividualRegTvStatement = null;

    // Detaching each listener releases its captured reference to the activity; the order differs
    // from binding, but all six are cleared.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
