/*
 * Connects EmpAuditDetailActivity to its layout. The constructor finds each view by id, stores
 * most of them on the activity's fields, and gives twenty-one of them a debounced click listener
 * that forwards to the activity's single onViewClicked method. Twelve of the clickable views, six
 * image views and six delete views, are never stored on the activity and are reachable only
 * through this object's fields. unbind undoes both halves: it nulls the twenty-six activity fields
 * and detaches and drops every listener. A second call to unbind throws.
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

public class EmpAuditDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is also what makes a
   * repeat unbind throw.
   */
  private EmpAuditDetailActivity target;

  /**
   * Each view_ field keeps one clickable view so unbind can clear its listener. There is one per
   * listener set in the constructor, twenty-one in all.
   */
  private View view_img_safeback;

  /**
   * The ll_relocat row is both stored on the activity and clickable.
   */
  private View view_ac_empinspdetail_ll_relocat;

  private View view_ac_empinspdetail_tv_save;

  private View view_ac_empinspdetail_tv_confirm;

  private View view_ac_empinspdetail_tv_option;

  private View view_ac_empinspdetail_tv_rect_nrcommit;

  private View view_ac_empinspdetail_tv_rect_commit;

  /**
   * From here to view_ac_empinsp_tv_del5 come six image views and six delete views in pairs, with
   * suffixes none, then 1 to 5. None of them has an activity field.
   */
  private View view_ac_empinsp_iv_img;

  private View view_ac_empinsp_tv_del;

  private View view_ac_empinsp_iv_img1;

  private View view_ac_empinsp_tv_del1;

  private View view_ac_empinsp_iv_img2;

  private View view_ac_empinsp_tv_del2;

  private View view_ac_empinsp_iv_img3;

  private View view_ac_empinsp_tv_del3;

  private View view_ac_empinsp_iv_img4;

  private View view_ac_empinsp_tv_del4;

  private View view_ac_empinsp_iv_img5;

  private View view_ac_empinsp_tv_del5;

  /**
   * The chooseDeal and chooseParent fields are declared in the opposite order to their binding in
   * the constructor; the order has no effect.
   */
  private View view_ac_empinspdetail_tv_chooseDeal;

  private View view_ac_empinspdetail_tv_chooseParent;

  /**
   * Runs all lookups in one pass. A missing id or a view of the wrong class makes findRequiredView
   * or castView throw, naming the field or method given in the quoted text. The activity is then
   * left with only the fields bound before that point.
   */
  public EmpAuditDetailActivity_ViewBinding(final EmpAuditDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception text; the field actually set is the one
    // on the left. Renaming a field therefore means editing both.
    view = Utils.findRequiredView(source, R.id.img_safeback, "field 'imgSafeback' and method 'onViewClicked'");
    target.imgSafeback = Utils.castView(view, R.id.img_safeback, "field 'imgSafeback'", ImageView.class);
    view_img_safeback = view;
    // Each listener is an anonymous DebouncingOnClickListener. After one click it ignores further
    // clicks until a reset posted to the main thread runs. Its enabled flag is shared by all such
    // listeners, so a tap on one view also blocks a near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked has to tell the twenty-one sources apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    // Field-only binding: the view is stored on the activity and nothing else, so unbind just
    // nulls the field.
    target.acEmpinspTvTitle = Utils.findRequiredViewAsType(source, R.id.ac_empinsp_tv_title, "field 'acEmpinspTvTitle'", TextView.class);
    target.acEmpinspRlDepart = Utils.findRequiredViewAsType(source, R.id.ac_empinsp_rl_depart, "field 'acEmpinspRlDepart'", RelativeLayout.class);
    // Ids and field names differ in case and spelling. For example, ac_empinsp_tv_title becomes
    // acEmpinspTvTitle while ac_empinspdetail_ll_hidden1 becomes acEmpInspDetailLlHidden1. The
    // only link between them is this line, not any naming rule.
    target.acEmpInspDetailLlHidden1 = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_ll_hidden1, "field 'acEmpInspDetailLlHidden1'", LinearLayout.class);
    target.acEmpInspDetailLlHidden2 = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_ll_hidden2, "field 'acEmpInspDetailLlHidden2'", LinearLayout.class);
    // hiddendesc and rectdesc are cast to EditText, so a plain TextView with the same id in the
    // layout would make the cast throw.
    target.acEmpInspDetailEtHiddenDesc = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_et_hiddendesc, "field 'acEmpInspDetailEtHiddenDesc'", EditText.class);
    target.acEmpInspDetailEtRectDesc = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_et_rectdesc, "field 'acEmpInspDetailEtRectDesc'", EditText.class);
    target.acEmpInspDetailLlHidden4 = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_ll_hidden4, "field 'acEmpInspDetailLlHidden4'", LinearLayout.class);
    target.acEmpInspDetailLlHidden5 = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_ll_hidden5, "field 'acEmpInspDetailLlHidden5'", LinearLayout.class);
    // This id has an extra underscore, ac_empinsp_detail_et_address, unlike the ac_empinspdetail_
    // prefix of its neighbours.
    target.acEmpInspDetailEtAddress = Utils.findRequiredViewAsType(source, R.id.ac_empinsp_detail_et_address, "field 'acEmpInspDetailEtAddress'", EditText.class);
    target.acEmpInspDetailTvUploadUser = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_tv_uploaduser, "field 'acEmpInspDetailTvUploadUser'", TextView.class);
    target.acEmpInspDetailTvRectUser = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_tv_rectuser, "field 'acEmpInspDetailTvRectUser'", TextView.class);
    target.acEmpInspDetailTvRectDate = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_tv_rectdate, "field 'acEmpInspDetailTvRectDate'", TextView.class);
    target.acEmpInspDetailTvRectDept = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_tv_rectdept, "field 'acEmpInspDetailTvRectDept'", TextView.class);
    // Bound-and-clickable pattern: findRequiredView, castView to set the field, keep the view for
    // unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.ac_empinspdetail_ll_relocat, "field 'acEmpInspDetailLlReLocat' and method 'onViewClicked'");
    target.acEmpInspDetailLlReLocat = Utils.castView(view, R.id.ac_empinspdetail_ll_relocat, "field 'acEmpInspDetailLlReLocat'", LinearLayout.class);
    view_ac_empinspdetail_ll_relocat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_inspbtn container is stored but takes no clicks. The save and confirm views bound
    // next each get their own listener.
    target.acEmpInspDetailLlInspBtn = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_ll_inspbtn, "field 'acEmpInspDetailLlInspBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_empinspdetail_tv_save, "field 'acEmpInspDetailTvSave' and method 'onViewClicked'");
    target.acEmpInspDetailTvSave = Utils.castView(view, R.id.ac_empinspdetail_tv_save, "field 'acEmpInspDetailTvSave'", TextView.class);
    view_ac_empinspdetail_tv_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinspdetail_tv_confirm, "field 'acEmpInspDetailTvConfirm' and method 'onViewClicked'");
    target.acEmpInspDetailTvConfirm = Utils.castView(view, R.id.ac_empinspdetail_tv_confirm, "field 'acEmpInspDetailTvConfirm'", TextView.class);
    view_ac_empinspdetail_tv_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_rectificat is field-only, while the nrcommit and commit views after it take clicks.
    target.acEmpInspDetailLlRectificat = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_ll_rectificat, "field 'acEmpInspDetailLlRectificat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_empinspdetail_tv_rect_nrcommit, "field 'acEmpInspDetailTvRectNRCommit' and method 'onViewClicked'");
    target.acEmpInspDetailTvRectNRCommit = Utils.castView(view, R.id.ac_empinspdetail_tv_rect_nrcommit, "field 'acEmpInspDetailTvRectNRCommit'", TextView.class);
    view_ac_empinspdetail_tv_rect_nrcommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinspdetail_tv_rect_commit, "field 'acEmpInspDetailTvRectCommit' and method 'onViewClicked'");
    target.acEmpInspDetailTvRectCommit = Utils.castView(view, R.id.ac_empinspdetail_tv_rect_commit, "field 'acEmpInspDetailTvRectCommit'", TextView.class);
    view_ac_empinspdetail_tv_rect_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_rectbtn is field-only. The option view is bound right after it, out of step with its
    // place among the view_ fields above.
    target.acEmpInspDetailLlRectBtn = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_ll_rectbtn, "field 'acEmpInspDetailLlRectBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_empinspdetail_tv_option, "field 'acEmpInspDetailTvOption' and method 'onViewClicked'");
    target.acEmpInspDetailTvOption = Utils.castView(view, R.id.ac_empinspdetail_tv_option, "field 'acEmpInspDetailTvOption'", TextView.class);
    view_ac_empinspdetail_tv_option = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_choose is field-only. chooseParent and chooseDeal follow, and both are clickable and
    // stored on the activity.
    target.acEmpInspDetailLlChoose = Utils.findRequiredViewAsType(source, R.id.ac_empinspdetail_ll_choose, "field 'acEmpInspDetailLlChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_empinspdetail_tv_chooseParent, "field 'acEmpInspDetailTvChooseParent' and method 'onViewClicked'");
    target.acEmpInspDetailTvChooseParent = Utils.castView(view, R.id.ac_empinspdetail_tv_chooseParent, "field 'acEmpInspDetailTvChooseParent'", TextView.class);
    view_ac_empinspdetail_tv_chooseParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinspdetail_tv_chooseDeal, "field 'acEmpInspDetailTvChooseDeal' and method 'onViewClicked'");
    target.acEmpInspDetailTvChooseDeal = Utils.castView(view, R.id.ac_empinspdetail_tv_chooseDeal, "field 'acEmpInspDetailTvChooseDeal'", TextView.class);
    view_ac_empinspdetail_tv_chooseDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only bindings start here. findRequiredView still throws if the id is missing, but no
    // castView runs and no activity field is set. The activity sees these views only as the
    // argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ac_empinsp_iv_img, "method 'onViewClicked'");
    view_ac_empinsp_iv_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each image view is followed by its delete view, img then del, and the pattern repeats for
    // suffixes 1 to 5 below.
    view = Utils.findRequiredView(source, R.id.ac_empinsp_tv_del, "method 'onViewClicked'");
    view_ac_empinsp_tv_del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinsp_iv_img1, "method 'onViewClicked'");
    view_ac_empinsp_iv_img1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinsp_tv_del1, "method 'onViewClicked'");
    view_ac_empinsp_tv_del1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinsp_iv_img2, "method 'onViewClicked'");
    view_ac_empinsp_iv_img2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinsp_tv_del2, "method 'onViewClicked'");
    view_ac_empinsp_tv_del2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinsp_iv_img3, "method 'onViewClicked'");
    view_ac_empinsp_iv_img3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinsp_tv_del3, "method 'onViewClicked'");
    view_ac_empinsp_tv_del3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinsp_iv_img4, "method 'onViewClicked'");
    view_ac_empinsp_iv_img4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinsp_tv_del4, "method 'onViewClicked'");
    view_ac_empinsp_tv_del4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_empinsp_iv_img5, "method 'onViewClicked'");
    view_ac_empinsp_iv_img5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the twelve click-only views; after it the constructor returns with all twenty-one
    // listeners attached.
    view = Utils.findRequiredView(source, R.id.ac_empinsp_tv_del5, "method 'onViewClicked'");
    view_ac_empinsp_tv_del5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called at most once. Every step below assumes the constructor completed, since each view_
   * field is dereferenced without a null check.
   */
  @Override
  public void unbind() {
    EmpAuditDetailActivity target = this.target;
    // A repeat call fails here before touching anything, because the first call nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer references the activity, even if a later step
    // throws.
    this.target = null;

    // Nulls all twenty-six fields the constructor set on the activity, in constructor order. The
    // click-only views have no field to clear.
    target.imgSafeback = null;
    target.acEmpinspTvTitle = null;
    target.acEmpinspRlDepart = null;
    target.acEmpInspDetailLlHidden1 = null;
    target.acEmpInspDetailLlHidden2 = null;
    target.acEmpInspDetailEtHiddenDesc = null;
    target.acEmpInspDetailEtRectDesc = null;
    target.acEmpInspDetailLlHidden4 = null;
    target.acEmpInspDetailLlHidden5 = null;
    target.acEmpInspDetailEtAddress = null;
    target.acEmpInspDetailTvUploadUser = null;
    target.acEmpInspDetailTvRectUser = null;
    target.acEmpInspDetailTvRectDate = null;
    target.acEmpInspDetailTvRectDept = null;
    target.acEmpInspDetailLlReLocat = null;
    target.acEmpInspDetailLlInspBtn = null;
    target.acEmpInspDetailTvSave = null;
    target.acEmpInspDetailTvConfirm = null;
    target.acEmpInspDetailLlRectificat = null;
    target.acEmpInspDetailTvRectNRCommit = null;
    target.acEmpInspDetailTvRectCommit = null;
    target.acEmpInspDetailLlRectBtn = null;
    target.acEmpInspDetailTvOption = null;
    target.acEmpInspDetailLlChoose = null;
    target.acEmpInspDetailTvChooseParent = null;
    target.acEmpInspDetailTvChooseDeal = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the page does not keep it alive.
    view_img_safeback.setOnClickListener(null);
    view_img_safeback = null;
    view_ac_empinspdetail_ll_relocat.setOnClickListener(null);
    view_ac_empinspdetail_ll_relocat = null;
    view_ac_empinspdetail_tv_save.setOnClickListener(null);
    view_ac_empinspdetail_tv_save = null;
    view_ac_empinspdetail_tv_confirm.setOnClickListener(null);
    view_ac_empinspdetail_tv_confirm = null;
    view_ac_empinspdetail_tv_option.setOnClickListener(null);
    view_ac_empinspdetail_tv_option = null;
    view_ac_empinspdetail_tv_rect_nrcommit.setOnClickListener(null);
    view_ac_empinspdetail_tv_rect_nrcommit = null;
    view_ac_empinspdetail_tv_rect_commit.setOnClickListener(null);
    view_ac_empinspdetail_tv_rect_commit = null;
    // The twelve click-only views are released here like the others, in pairs of image then
    // delete.
    view_ac_empinsp_iv_img.setOnClickListener(null);
    view_ac_empinsp_iv_img = null;
    view_ac_empinsp_tv_del.setOnClickListener(null);
    view_ac_empinsp_tv_del = null;
    view_ac_empinsp_iv_img1.setOnClickListener(null);
    view_ac_empinsp_iv_img1 = null;
    view_ac_empinsp_tv_del1.setOnClickListener(null);
    view_ac_empinsp_tv_del1 = null;
    view_ac_empinsp_iv_img2.setOnClickListener(null);
    view_ac_empinsp_iv_img2 = null;
    view_ac_empinsp_tv_del2.setOnClickListener(null);
    view_ac_empinsp_tv_del2 = null;
    view_ac_empinsp_iv_img3.setOnClickListener(null);
    view_ac_empinsp_iv_img3 = null;
    view_ac_empinsp_tv_del3.setOnClickListener(null);
    view_ac_empinsp_tv_del3 = null;
    view_ac_empinsp_iv_img4.setOnClickListener(null);
    view_ac_empinsp_iv_img4 = null;
    view_ac_empinsp_tv_del4.setOnClickListener(null);
    view_ac_empinsp_tv_del4 = null;
    view_ac_empinsp_iv_img5.setOnClickListener(null);
    view_ac_empinsp_iv_img5 = null;
    view_ac_empinsp_tv_del5.setOnClickListener(null);
    view_ac_empinsp_tv_del5 = null;
    // chooseDeal and chooseParent are released last, following the field declaration order rather
    // than the constructor's.
    view_ac_empinspdetail_tv_chooseDeal.setOnClickListener(null);
    view_ac_empinspdetail_tv_chooseDeal = null;
    view_ac_empinspdetail_tv_chooseParent.setOnClickListener(null);
    view_ac_empinspdetail_tv_chooseParent = null;
  }
}
