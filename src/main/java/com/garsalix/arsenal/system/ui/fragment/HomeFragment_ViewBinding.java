/*
 * Connects a HomeFragment to the views under a given root view and undoes that connection later.
 * The constructor looks up each view by id, stores it in a field of the fragment, and gives seven
 * clickable views a debouncing listener that forwards every click to the fragment's single onClick
 * method. It also keeps its own reference to those seven views so that unbind can detach their
 * listeners. Callers construct once per inflated root and call unbind once afterwards; a second
 * unbind throws.
 */
package com.garsalix.arsenal.system.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.view.ShowGridView;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private HomeFragment target;

  /**
   * Each of the seven view fields holds one clicked view so unbind can remove the listener set on
   * it here.
   */
  private View view2131296578;

  private View view2131296579;

  private View view2131296570;

  private View view2131296569;

  private View view2131296571;

  private View view2131296564;

  private View view2131296565;

  /**
   * Every lookup is "required": if an id is absent from source, or its view is not the requested
   * class, ButterKnife throws, so the layout must contain all twenty-one ids with matching types.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.fgHomeTvUserName = Utils.findRequiredViewAsType(source, R.id.fg_home_tv_user_name, "field 'fgHomeTvUserName'", TextView.class);
    target.fgHomeTvOrgName = Utils.findRequiredViewAsType(source, R.id.fg_home_tv_org_name, "field 'fgHomeTvOrgName'", TextView.class);
    // Clickable views are fetched as plain View first because the same object is needed three
    // times: cast into the fragment field, kept in a local field, and given a listener.
    view = Utils.findRequiredView(source, R.id.fg_home_tv_choose_org, "field 'fgHomeTvChooseOrg' and method 'onClick'");
    target.fgHomeTvChooseOrg = Utils.castView(view, R.id.fg_home_tv_choose_org, "field 'fgHomeTvChooseOrg'", TextView.class);
    view2131296578 = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap reaches onClick once. The anonymous class captures
    // target, so the view keeps the fragment reachable until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so onClick must tell the
        // buttons apart from that argument, for example by its id.
        target.onClick(p0);
      }
    });
    // Views without a click handler take the single-step lookup that finds and casts together.
    target.fgHomeMb = Utils.findRequiredViewAsType(source, R.id.fg_home_mb, "field 'fgHomeMb'", Banner.class);
    target.fgHomeSgvSpecial = Utils.findRequiredViewAsType(source, R.id.fg_home_sgv_special, "field 'fgHomeSgvSpecial'", ShowGridView.class);
    view = Utils.findRequiredView(source, R.id.fg_home_tv_choose_role, "field 'fgHomeTvChooseRole' and method 'onClick'");
    target.fgHomeTvChooseRole = Utils.castView(view, R.id.fg_home_tv_choose_role, "field 'fgHomeTvChooseRole'", LinearLayout.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgHomeRlShowOrgInfo = Utils.findRequiredViewAsType(source, R.id.fg_home_rl_show_org_info, "field 'fgHomeRlShowOrgInfo'", RelativeLayout.class);
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.fgHomeNsv = Utils.findRequiredViewAsType(source, R.id.fg_home_nsv, "field 'fgHomeNsv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fg_home_ll_trueTopic, "field 'fgHomeLlTrueTopic' and method 'onClick'");
    target.fgHomeLlTrueTopic = Utils.castView(view, R.id.fg_home_ll_trueTopic, "field 'fgHomeLlTrueTopic'", LinearLayout.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_home_ll_mockExam, "field 'fgHomeLlMockExam' and method 'onClick'");
    target.fgHomeLlMockExam = Utils.castView(view, R.id.fg_home_ll_mockExam, "field 'fgHomeLlMockExam'", LinearLayout.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_home_ll_wrongQuestion, "field 'fgHomeLlWrongQuestion' and method 'onClick'");
    target.fgHomeLlWrongQuestion = Utils.castView(view, R.id.fg_home_ll_wrongQuestion, "field 'fgHomeLlWrongQuestion'", LinearLayout.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_home_img_freeCourse, "field 'fgHomeImgFreeCourse' and method 'onClick'");
    target.fgHomeImgFreeCourse = Utils.castView(view, R.id.fg_home_img_freeCourse, "field 'fgHomeImgFreeCourse'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fgHomeTvNoNews = Utils.findRequiredViewAsType(source, R.id.fg_home_tv_no_news, "field 'fgHomeTvNoNews'", TextView.class);
    target.fgHomeSgvHspecial = Utils.findRequiredViewAsType(source, R.id.fg_home_sgv_hspecial, "field 'fgHomeSgvHspecial'", ShowGridView.class);
    target.fgHomeRlShowHspial = Utils.findRequiredViewAsType(source, R.id.fg_home_rl_show_hspial, "field 'fgHomeRlShowHspial'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fg_home_img_industry, "field 'fgHomeImgIndustry' and method 'onClick'");
    target.fgHomeImgIndustry = Utils.castView(view, R.id.fg_home_img_industry, "field 'fgHomeImgIndustry'", ImageView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WebView is bound like any other field; nothing here loads content or releases it on
    // unbind.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.fgHomeIvNoSpec = Utils.findRequiredViewAsType(source, R.id.fg_home_iv_no_spec, "field 'fgHomeIvNoSpec'", ImageView.class);
    target.fgHomeLlAiassist = Utils.findRequiredViewAsType(source, R.id.fg_home_ll_aiassist, "field 'fgHomeLlAiassist'", LinearLayout.class);
    target.fgHomeLlFreeCourse = Utils.findRequiredViewAsType(source, R.id.fg_home_ll_free_course, "field 'fgHomeLlFreeCourse'", LinearLayout.class);
  }

  /**
   * Releases everything the constructor set up; it may run only once per binding instance.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that even if a later step fails, a repeat call
    // still reports that bindings were cleared instead of running twice.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object itself lives on.
    target.fgHomeTvUserName = null;
    target.fgHomeTvOrgName = null;
    target.fgHomeTvChooseOrg = null;
    target.fgHomeMb = null;
    target.fgHomeSgvSpecial = null;
    target.fgHomeTvChooseRole = null;
    target.fgHomeRlShowOrgInfo = null;
    target.ptrMain = null;
    target.fgHomeNsv = null;
    target.fgHomeLlTrueTopic = null;
    target.fgHomeLlMockExam = null;
    target.fgHomeLlWrongQuestion = null;
    target.fgHomeImgFreeCourse = null;
    target.fgHomeTvNoNews = null;
    target.fgHomeSgvHspecial = null;
    target.fgHomeRlShowHspial = null;
    target.fgHomeImgIndustry = null;
    target.wv = null;
    target.fgHomeIvNoSpec = null;
    target.fgHomeLlAiassist = null;
    target.fgHomeLlFreeCourse = null;

    // Removing each listener breaks the view-to-fragment link created by the captured target; the
    // local reference is then dropped too, so this binder holds no views after unbind.
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
