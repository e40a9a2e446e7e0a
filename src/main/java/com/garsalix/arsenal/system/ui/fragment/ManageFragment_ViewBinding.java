/*
 * Connects ManageFragment's layout to its fields. The constructor looks up each required view by
 * id, casts it into the matching field, and routes clicks on the three entry rows to the
 * fragment's onClick through debouncing listeners. unbind reverses this by clearing those fields
 * and listeners, and it may run only once per binding.
 */
package com.garsalix.arsenal.system.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.view.ShowGridView;

public class ManageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private ManageFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields have been nulled.
   */
  private View jobApplyView;
  private View superInspectView;
  private View hiddenManageView;

  public ManageFragment_ViewBinding(final ManageFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the quoted text names the field in the
    // error message.
    target.fgManageSgv = Utils.findRequiredViewAsType(source, R.id.fg_manage_sgv, "field 'fgManageSgv'", ShowGridView.class);
    View view = Utils.findRequiredView(source, R.id.fg_manage_ll_job_apply, "field 'fgManageLlJobApply' and method 'onClick'");
    target.fgManageLlJobApply = Utils.castView(view, R.id.fg_manage_ll_job_apply, "field 'fgManageLlJobApply'", LinearLayout.class);
    jobApplyView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, and the
    // fragment's onClick adds its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_manage_ll_super_inspect, "field 'fgManageLlSuperInspect' and method 'onClick'");
    target.fgManageLlSuperInspect = Utils.castView(view, R.id.fg_manage_ll_super_inspect, "field 'fgManageLlSuperInspect'", LinearLayout.class);
    superInspectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_manage_ll_hidden_manage, "field 'fgManageLlHiddenManage' and method 'onClick'");
    target.fgManageLlHiddenManage = Utils.castView(view, R.id.fg_manage_ll_hidden_manage, "field 'fgManageLlHiddenManage'", LinearLayout.class);
    hiddenManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgManageLlStatic = Utils.findRequiredViewAsType(source, R.id.fg_manage_ll_static, "field 'fgManageLlStatic'", LinearLayout.class);
    target.fgManageIvTopBg = Utils.findRequiredViewAsType(source, R.id.fg_manage_iv_top_bg, "field 'fgManageIvTopBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManageFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgManageSgv = null;
    target.fgManageLlJobApply = null;
    target.fgManageLlSuperInspect = null;
    target.fgManageLlHiddenManage = null;
    target.fgManageLlStatic = null;
    target.fgManageIvTopBg = null;

    // Removing the listeners stops these views from calling the fragment's onClick after the
    // fragment has been released.
    jobApplyView.setOnClickListener(null);
    jobApplyView = null;
    superInspectView.setOnClickListener(null);
    superInspectView = null;
    hiddenManageView.setOnClickListener(null);
    hiddenManageView = null;
  }
}
