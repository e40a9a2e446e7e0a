/*
 * Connects OrganizationRegisActivity's annotated fields to views found by id in the given root
 * view. It sends clicks on the back image, get-code, commit and organization label views through
 * debouncing listeners to the single onViewClicked, which switches on the view id. unbind() must
 * run at most once: it nulls the activity's view fields and detaches the four listeners.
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

public class OrganizationRegisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrganizationRegisActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View imgBackView;
  private View getCodeView;
  private View commitView;
  private View orgIdView;

  public OrganizationRegisActivity_ViewBinding(OrganizationRegisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which keeps fast double taps from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.acOrgRegEtOrgName = Utils.findRequiredViewAsType(source, R.id.ac_org_reg_et_org_name, "field 'acOrgRegEtOrgName'", EditText.class);
    target.acOrgRegEtUserName = Utils.findRequiredViewAsType(source, R.id.ac_org_reg_et_user_name, "field 'acOrgRegEtUserName'", EditText.class);
    target.acOrgRegEtIdNumber = Utils.findRequiredViewAsType(source, R.id.ac_org_reg_et_id_number, "field 'acOrgRegEtIdNumber'", EditText.class);
    target.acOrgRegEtPwd = Utils.findRequiredViewAsType(source, R.id.ac_org_reg_et_pwd, "field 'acOrgRegEtPwd'", EditText.class);
    target.acOrgRegEtMobile = Utils.findRequiredViewAsType(source, R.id.ac_org_reg_et_mobile, "field 'acOrgRegEtMobile'", EditText.class);
    target.accOrgRegEtCode = Utils.findRequiredViewAsType(source, R.id.acc_org_reg_et_code, "field 'accOrgRegEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_org_reg_tv_get_code, "field 'acOrgRegTvGetCode' and method 'onViewClicked'");
    target.acOrgRegTvGetCode = Utils.castView(view, R.id.ac_org_reg_tv_get_code, "field 'acOrgRegTvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_org_reg_tv_commit, "field 'acOrgRegTvCommit' and method 'onViewClicked'");
    target.acOrgRegTvCommit = Utils.castView(view, R.id.ac_org_reg_tv_commit, "field 'acOrgRegTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_org_reg_tv_orgId, "field 'acOrgRegTvOrgId' and method 'onViewClicked'");
    target.acOrgRegTvOrgId = Utils.castView(view, R.id.ac_org_reg_tv_orgId, "field 'acOrgRegTvOrgId'", TextView.class);
    orgIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationRegisActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.acOrgRegEtOrgName = null;
    target.acOrgRegEtUserName = null;
    target.acOrgRegEtIdNumber = null;
    target.acOrgRegEtPwd = null;
    target.acOrgRegEtMobile = null;
    target.accOrgRegEtCode = null;
    target.acOrgRegTvGetCode = null;
    target.acOrgRegTvCommit = null;
    target.acOrgRegTvOrgId = null;

    // Removing the listeners stops the views from holding on to the activity through these
    // anonymous classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    orgIdView.setOnClickListener(null);
    orgIdView = null;
  }
}
