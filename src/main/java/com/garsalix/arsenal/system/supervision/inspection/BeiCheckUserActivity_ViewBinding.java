/*
 * Binds BeiCheckUserActivity's view fields to the views of its layout and sends clicks on six of
 * them to the activity's single onClick. The constructor looks each view up by id, casts it to the
 * field's type and stores it on the target. Views that also take clicks are kept in this object's
 * own fields so unbind can detach their listeners later. unbind reverses all of this and may run
 * only once.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalix.arsenal.system.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BeiCheckUserActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is how a second unbind is detected.
   */
  private BeiCheckUserActivity target;

  /**
   * Held only so unbind can remove the click listener. There is one such field per clickable view.
   */
  private View view_img_back;

  private View view_sp_name;

  private View view_ac_beicheck_tv_depart;

  private View view_ac_beicheck_tv_depart1;

  private View view_ac_beicheck_tv_depart2;

  private View view_ac_beicheck_tv_search;

  /**
   * Fails fast: findRequiredView throws if an id is missing from the layout, and castView throws
   * if the view is not of the field's type. The quoted text only names the field or method in that
   * error message.
   */
  public BeiCheckUserActivity_ViewBinding(final BeiCheckUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view_img_back = view;
    // DebouncingOnClickListener lets one click through and drops further ones until a reset posted
    // to the main thread runs, so a double tap calls onClick once. The view is passed on, and the
    // activity tells the six sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, the name box and sp_name1 are bound without a listener. Taps on list items are not
    // handled in this class.
    target.le_user = Utils.findRequiredViewAsType(source, R.id.le_user, "field 'le_user'", ListView.class);
    view = Utils.findRequiredView(source, R.id.sp_name, "field 'sp_name' and method 'onClick'");
    target.sp_name = Utils.castView(view, R.id.sp_name, "field 'sp_name'", TextView.class);
    view_sp_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBeiCheckEtUserName = Utils.findRequiredViewAsType(source, R.id.ac_beicheck_et_userName, "field 'acBeiCheckEtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_beicheck_tv_depart, "field 'acBeiCheckTvDepart' and method 'onClick'");
    target.acBeiCheckTvDepart = Utils.castView(view, R.id.ac_beicheck_tv_depart, "field 'acBeiCheckTvDepart'", TextView.class);
    view_ac_beicheck_tv_depart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_beicheck_tv_depart1, "field 'acBeiCheckTvDepart1' and method 'onClick'");
    target.acBeiCheckTvDepart1 = Utils.castView(view, R.id.ac_beicheck_tv_depart1, "field 'acBeiCheckTvDepart1'", TextView.class);
    view_ac_beicheck_tv_depart1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_beicheck_tv_depart2, "field 'acBeiCheckTvDepart2' and method 'onClick'");
    target.acBeiCheckTvDepart2 = Utils.castView(view, R.id.ac_beicheck_tv_depart2, "field 'acBeiCheckTvDepart2'", TextView.class);
    view_ac_beicheck_tv_depart2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_beicheck_tv_search, "field 'acBeiCheckTvSearch' and method 'onClick'");
    target.acBeiCheckTvSearch = Utils.castView(view, R.id.ac_beicheck_tv_search, "field 'acBeiCheckTvSearch'", TextView.class);
    view_ac_beicheck_tv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sp_name1 = Utils.findRequiredViewAsType(source, R.id.sp_name1, "field 'sp_name1'", TextView.class);
  }

  @Override
  public void unbind() {
    BeiCheckUserActivity target = this.target;
    // A second call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields and the listeners below lets the activity be collected even if a
    // view outlives it.
    target.img_back = null;
    target.le_user = null;
    target.sp_name = null;
    target.acBeiCheckEtUserName = null;
    target.acBeiCheckTvDepart = null;
    target.acBeiCheckTvDepart1 = null;
    target.acBeiCheckTvDepart2 = null;
    target.acBeiCheckTvSearch = null;
    target.sp_name1 = null;

    view_img_back.setOnClickListener(null);
    view_img_back = null;
    view_sp_name.setOnClickListener(null);
    view_sp_name = null;
    view_ac_beicheck_tv_depart.setOnClickListener(null);
    view_ac_beicheck_tv_depart = null;
    view_ac_beicheck_tv_depart1.setOnClickListener(null);
    view_ac_beicheck_tv_depart1 = null;
    view_ac_beicheck_tv_depart2.setOnClickListener(null);
    view_ac_beicheck_tv_depart2 = null;
    view_ac_beicheck_tv_search.setOnClickListener(null);
    view_ac_beicheck_tv_search = null;
  }
}
