/*
 * Binds the views of an inspection detail layout to the fields of an EmpInspectDetailActivity and
 * routes their clicks to it, under the ButterKnife Unbinder contract. The constructor looks up
 * each id in the source view and stores the required views in the activity's fields. It wraps
 * every clickable view in a DebouncingOnClickListener that forwards to the single handler
 * target.onViewClicked. Each clickable view is also kept in a view_ field of this class, so unbind
 * can later null the activity's fields and detach every listener. The constructor runs first, and
 * unbind may then run only once.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalix.arsenal.system.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmpInspectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. It is set in the constructor and cleared by unbind,
   * where a null value marks the bindings as already released.
   */
  private EmpInspectDetailActivity target;

  /**
   * Each view_ field keeps a clickable view so unbind can remove its listener. Twelve of them
   * exist only here, because the activity keeps no field for them: the acEmpinspIvImg and
   * acEmpinspTvDel views and their variants 1 to 5.
   */
  private View view_img_safeback;

  private View view_acEmpInspDetailLlReLocat;

  private View view_acEmpInspDetailTvSave;

  private View view_acEmpInspDetailTvConfirm;

  private View view_acEmpInspDetailTvOption;

  private View view_acEmpInspDetailTvRectNRCommit;

  private View view_acEmpInspDetailTvRectCommit;

  private View view_acEmpinspIvImg;

  private View view_acEmpinspTvDel;

  private View view_acEmpinspIvImg1;

  private View view_acEmpinspTvDel1;

  private View view_acEmpinspIvImg2;

  private View view_acEmpinspTvDel2;

  private View view_acEmpinspIvImg3;

  private View view_acEmpinspTvDel3;

  private View view_acEmpinspIvImg4;

  private View view_acEmpinspTvDel4;

  private View view_acEmpinspIvImg5;

  private View view_acEmpinspTvDel5;

  public EmpInspectDetailActivity_ViewBinding(final EmpInspectDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener: the same found
    // view is cast, remembered and given a listener in turn.
    View view;
    // When the id is absent from source, findRequiredView fails with an exception whose message
    // includes the quoted description. A layout lacking any of these ids therefore cannot be bound
    // at all.
    view = Utils.findRequiredView(source, R.id.img_safeback, "field 'imgSafeback' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout holds another
    // type, so field types and layout must stay in step.
    target.imgSafeback = Utils.castView(view, R.id.img_safeback, "field 'imgSafeback'", ImageView.class);
    view_img_safeback = view;
    // After a click, the debouncing listener ignores further clicks on any debounced view until
    // the main thread runs the re-enable it posts. A quick double tap therefore does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClicked with the clicked view, so the
        // activity can tell the sources apart only by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one call. Views bound this way get no
    // listener and no view_ field, so unbind only nulls them.
    target.acEmpInspDetailEtAddress = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailEtAddress, "field 'acEmpInspDetailEtAddress'", EditText.class);
    target.acEmpInspDetailEtHiddenDesc = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailEtHiddenDesc, "field 'acEmpInspDetailEtHiddenDesc'", EditText.class);
    target.acEmpInspDetailLlInspBtn = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailLlInspBtn, "field 'acEmpInspDetailLlInspBtn'", LinearLayout.class);
    // acEmpInspDetailTvSave, acEmpInspDetailTvConfirm and acEmpInspDetailTvOption follow the same
    // pattern as imgSafeback: field, remembered view and debounced listener.
    view = Utils.findRequiredView(source, R.id.acEmpInspDetailTvSave, "field 'acEmpInspDetailTvSave' and method 'onViewClicked'");
    target.acEmpInspDetailTvSave = Utils.castView(view, R.id.acEmpInspDetailTvSave, "field 'acEmpInspDetailTvSave'", TextView.class);
    view_acEmpInspDetailTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpInspDetailTvConfirm, "field 'acEmpInspDetailTvConfirm' and method 'onViewClicked'");
    target.acEmpInspDetailTvConfirm = Utils.castView(view, R.id.acEmpInspDetailTvConfirm, "field 'acEmpInspDetailTvConfirm'", TextView.class);
    view_acEmpInspDetailTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpInspDetailTvOption, "field 'acEmpInspDetailTvOption' and method 'onViewClicked'");
    target.acEmpInspDetailTvOption = Utils.castView(view, R.id.acEmpInspDetailTvOption, "field 'acEmpInspDetailTvOption'", TextView.class);
    view_acEmpInspDetailTvOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acEmpInspDetailEtRectDesc = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailEtRectDesc, "field 'acEmpInspDetailEtRectDesc'", EditText.class);
    // The two commit texts are clickable like the save text. Both report to the same handler and
    // differ there only by id.
    view = Utils.findRequiredView(source, R.id.acEmpInspDetailTvRectNRCommit, "field 'acEmpInspDetailTvRectNRCommit' and method 'onViewClicked'");
    target.acEmpInspDetailTvRectNRCommit = Utils.castView(view, R.id.acEmpInspDetailTvRectNRCommit, "field 'acEmpInspDetailTvRectNRCommit'", TextView.class);
    view_acEmpInspDetailTvRectNRCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpInspDetailTvRectCommit, "field 'acEmpInspDetailTvRectCommit' and method 'onViewClicked'");
    target.acEmpInspDetailTvRectCommit = Utils.castView(view, R.id.acEmpInspDetailTvRectCommit, "field 'acEmpInspDetailTvRectCommit'", TextView.class);
    view_acEmpInspDetailTvRectCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // None of the views bound from here to acEmpInspDetailTvRectUser is given a listener.
    target.acEmpInspDetailTvUploadUser = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailTvUploadUser, "field 'acEmpInspDetailTvUploadUser'", TextView.class);
    target.acEmpInspDetailLlRectBtn = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailLlRectBtn, "field 'acEmpInspDetailLlRectBtn'", LinearLayout.class);
    target.acEmpInspDetailTvRectDept = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailTvRectDept, "field 'acEmpInspDetailTvRectDept'", TextView.class);
    target.acEmpInspDetailLlRectificat = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailLlRectificat, "field 'acEmpInspDetailLlRectificat'", LinearLayout.class);
    target.acEmpInspDetailTvRectDate = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailTvRectDate, "field 'acEmpInspDetailTvRectDate'", TextView.class);
    target.acEmpInspDetailTvRectUser = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailTvRectUser, "field 'acEmpInspDetailTvRectUser'", TextView.class);
    // The whole LinearLayout is made clickable, so a tap on it arrives at onViewClicked with the
    // layout itself as p0.
    view = Utils.findRequiredView(source, R.id.acEmpInspDetailLlReLocat, "field 'acEmpInspDetailLlReLocat' and method 'onViewClicked'");
    target.acEmpInspDetailLlReLocat = Utils.castView(view, R.id.acEmpInspDetailLlReLocat, "field 'acEmpInspDetailLlReLocat'", LinearLayout.class);
    view_acEmpInspDetailLlReLocat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RelativeLayout and the acEmpInspDetailLlHidden layouts get fields only, with no
    // listener.
    target.acEmpinspRlDepart = Utils.findRequiredViewAsType(source, R.id.acEmpinspRlDepart, "field 'acEmpinspRlDepart'", RelativeLayout.class);
    target.acEmpInspDetailLlHidden1 = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailLlHidden1, "field 'acEmpInspDetailLlHidden1'", LinearLayout.class);
    target.acEmpInspDetailLlHidden2 = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailLlHidden2, "field 'acEmpInspDetailLlHidden2'", LinearLayout.class);
    target.acEmpInspDetailLlHidden4 = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailLlHidden4, "field 'acEmpInspDetailLlHidden4'", LinearLayout.class);
    target.acEmpInspDetailLlHidden5 = Utils.findRequiredViewAsType(source, R.id.acEmpInspDetailLlHidden5, "field 'acEmpInspDetailLlHidden5'", LinearLayout.class);
    // From here on, views are bound by listener only. The description names just the method,
    // castView is skipped, and the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.acEmpinspIvImg, "method 'onViewClicked'");
    view_acEmpinspIvImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each acEmpinspTvDel view is bound right after the acEmpinspIvImg view with the same suffix.
    // The order only decides which absent id is reported first.
    view = Utils.findRequiredView(source, R.id.acEmpinspTvDel, "method 'onViewClicked'");
    view_acEmpinspTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpinspIvImg1, "method 'onViewClicked'");
    view_acEmpinspIvImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpinspTvDel1, "method 'onViewClicked'");
    view_acEmpinspTvDel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpinspIvImg2, "method 'onViewClicked'");
    view_acEmpinspIvImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpinspTvDel2, "method 'onViewClicked'");
    view_acEmpinspTvDel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpinspIvImg3, "method 'onViewClicked'");
    view_acEmpinspIvImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpinspTvDel3, "method 'onViewClicked'");
    view_acEmpinspTvDel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpinspIvImg4, "method 'onViewClicked'");
    view_acEmpinspIvImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpinspTvDel4, "method 'onViewClicked'");
    view_acEmpinspTvDel4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpinspIvImg5, "method 'onViewClicked'");
    view_acEmpinspIvImg5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acEmpinspTvDel5, "method 'onViewClicked'");
    view_acEmpinspTvDel5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases what the constructor set up: the activity's view fields and every click listener.
   * After this, the views no longer reach the activity through the anonymous listeners.
   */
  @Override
  public void unbind() {
    EmpInspectDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call is refused even if a step below fails.
    this.target = null;

    // After this the activity's view fields are null, and activity code that runs later must not
    // use them without a check.
    target.imgSafeback = null;
    target.acEmpInspDetailEtAddress = null;
    target.acEmpInspDetailEtHiddenDesc = null;
    target.acEmpInspDetailLlInspBtn = null;
    target.acEmpInspDetailTvSave = null;
    target.acEmpInspDetailTvConfirm = null;
    target.acEmpInspDetailTvOption = null;
    target.acEmpInspDetailEtRectDesc = null;
    target.acEmpInspDetailTvRectNRCommit = null;
    target.acEmpInspDetailTvRectCommit = null;
    target.acEmpInspDetailTvUploadUser = null;
    target.acEmpInspDetailLlRectBtn = null;
    target.acEmpInspDetailTvRectDept = null;
    target.acEmpInspDetailLlRectificat = null;
    target.acEmpInspDetailTvRectDate = null;
    target.acEmpInspDetailTvRectUser = null;
    target.acEmpInspDetailLlReLocat = null;
    target.acEmpinspRlDepart = null;
    target.acEmpInspDetailLlHidden1 = null;
    target.acEmpInspDetailLlHidden2 = null;
    target.acEmpInspDetailLlHidden4 = null;
    target.acEmpInspDetailLlHidden5 = null;

    // Every view_ field is non-null here, because the constructor throws before finishing if any
    // view is absent. Each listener is removed before its reference is dropped, since the listener
    // holds the final target.
    view_img_safeback.setOnClickListener(null);
    view_img_safeback = null;
    view_acEmpInspDetailLlReLocat.setOnClickListener(null);
    view_acEmpInspDetailLlReLocat = null;
    view_acEmpInspDetailTvSave.setOnClickListener(null);
    view_acEmpInspDetailTvSave = null;
    view_acEmpInspDetailTvConfirm.setOnClickListener(null);
    view_acEmpInspDetailTvConfirm = null;
    view_acEmpInspDetailTvOption.setOnClickListener(null);
    view_acEmpInspDetailTvOption = null;
    view_acEmpInspDetailTvRectNRCommit.setOnClickListener(null);
    view_acEmpInspDetailTvRectNRCommit = null;
    view_acEmpInspDetailTvRectCommit.setOnClickListener(null);
    view_acEmpInspDetailTvRectCommit = null;
    view_acEmpinspIvImg.setOnClickListener(null);
    view_acEmpinspIvImg = null;
    view_acEmpinspTvDel.setOnClickListener(null);
    view_acEmpinspTvDel = null;
    view_acEmpinspIvImg1.setOnClickListener(null);
    view_acEmpinspIvImg1 = null;
    view_acEmpinspTvDel1.setOnClickListener(null);
    view_acEmpinspTvDel1 = null;
    view_acEmpinspIvImg2.setOnClickListener(null);
    view_acEmpinspIvImg2 = null;
    view_acEmpinspTvDel2.setOnClickListener(null);
    view_acEmpinspTvDel2 = null;
    view_acEmpinspIvImg3.setOnClickListener(null);
    view_acEmpinspIvImg3 = null;
    view_acEmpinspTvDel3.setOnClickListener(null);
    view_acEmpinspTvDel3 = null;
    view_acEmpinspIvImg4.setOnClickListener(null);
    view_acEmpinspIvImg4 = null;
    view_acEmpinspTvDel4.setOnClickListener(null);
    view_acEmpinspTvDel4 = null;
    view_acEmpinspIvImg5.setOnClickListener(null);
    view_acEmpinspIvImg5 = null;
    view_acEmpinspTvDel5.setOnClickListener(null);
    view_acEmpinspTvDel5 = null;
  }
}
