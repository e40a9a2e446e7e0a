/*
 * Binds the four views of ApplicationforextensionActivity's layout to its fields. Clicks on the
 * back icon, the date text and the commit text go to onViewClicked, which picks the action by view
 * id; the describe field is bound without a listener. Every lookup is required, so a layout
 * missing one of these ids fails in the constructor. unbind clears the fields, detaches the three
 * listeners and throws if called a second time.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class ApplicationforextensionActivity_ViewBinding implements Unbinder {
  private ApplicationforextensionActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener, which gives one field per
   * clickable view.
   */
  private View view2131296672;

  private View view2131296267;

  private View view2131296266;

  public ApplicationforextensionActivity_ViewBinding(final ApplicationforextensionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296672 = view;
    // Clicks pass through a debouncing listener, so a repeat tap that arrives before the previous
    // one is handled is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_app_for_extension_tv_date, "field 'acApplicationForExtensionTvDate' and method 'onViewClicked'");
    target.acApplicationForExtensionTvDate = Utils.castView(view, R.id.ac_app_for_extension_tv_date, "field 'acApplicationForExtensionTvDate'", TextView.class);
    view2131296267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The describe field is only looked up and typed, with no listener and no kept view.
    target.acApplicationForExtensionEtDescribe = Utils.findRequiredViewAsType(source, R.id.ac_app_for_extension_et_describe, "field 'acApplicationForExtensionEtDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_app_for_extension_tv_commit, "field 'acApplicationForExtensionTvCommit' and method 'onViewClicked'");
    target.acApplicationForExtensionTvCommit = Utils.castView(view, R.id.ac_app_for_extension_tv_commit, "field 'acApplicationForExtensionTvCommit'", TextView.class);
    view2131296266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationforextensionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so that a repeat call hits the check above.
    this.target = null;

    target.imgBack = null;
    target.acApplicationForExtensionTvDate = null;
    target.acApplicationForExtensionEtDescribe = null;
    target.acApplicationForExtensionTvCommit = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296267.setOnClickListener(null);
    view2131296267 = null;
    view2131296266.setOnClickListener(null);
    view2131296266 = null;
  }
}
