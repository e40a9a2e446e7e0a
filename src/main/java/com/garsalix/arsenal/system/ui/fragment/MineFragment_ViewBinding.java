/*
 * Connects MineFragment's layout to its fields. The constructor looks up each required view in the
 * inflated source, casts it to the field's type and assigns it. For the eight clickable views it
 * also keeps the view and routes clicks to MineFragment.onClick through a
 * DebouncingOnClickListener. unbind undoes this by nulling the fragment's view fields and
 * detaching and dropping the kept listeners, and it works only once per binding.
 */
package com.garsalix.arsenal.system.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the binding has already been
   * released.
   */
  private MineFragment target;

  /**
   * Each kept view exists only so unbind can remove its click listener. The two text views have no
   * such field because they get no listener.
   */
  private View view2131296602;

  private View view2131296601;

  private View view2131296604;

  private View view2131296606;

  private View view2131296605;

  private View view2131296608;

  private View view2131296603;

  private View view2131296607;

  /**
   * findRequiredView throws if an id is absent from source, so every listed id must exist in the
   * inflated layout. The description string names the field and method in that failure message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable lookup: it is first cast for the field, then
    // kept and given the listener.
    view = Utils.findRequiredView(source, R.id.fg_mine_livCenter, "field 'fgMineRivCenter' and method 'onClick'");
    target.fgMineRivCenter = Utils.castView(view, R.id.fg_mine_livCenter, "field 'fgMineRivCenter'", RoundedImageView.class);
    view2131296602 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up and typed in one step, with no listener, since these ids are not among those that
    // onClick handles.
    target.fgMineTvUserName = Utils.findRequiredViewAsType(source, R.id.fg_mine_tvUserName, "field 'fgMineTvUserName'", TextView.class);
    target.fgMineTvScore = Utils.findRequiredViewAsType(source, R.id.fg_mine_tvScore, "field 'fgMineTvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fg_mine_llSign, "field 'fgMineLlSign' and method 'onClick'");
    target.fgMineLlSign = Utils.castView(view, R.id.fg_mine_llSign, "field 'fgMineLlSign'", LinearLayout.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_mine_rlAccount, "field 'fgMineRlAccount' and method 'onClick'");
    target.fgMineRlAccount = Utils.castView(view, R.id.fg_mine_rlAccount, "field 'fgMineRlAccount'", RelativeLayout.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_mine_rlScore, "field 'fgMineRlScore' and method 'onClick'");
    target.fgMineRlScore = Utils.castView(view, R.id.fg_mine_rlScore, "field 'fgMineRlScore'", RelativeLayout.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_mine_rlMember, "field 'fgMineRlMember' and method 'onClick'");
    target.fgMineRlMember = Utils.castView(view, R.id.fg_mine_rlMember, "field 'fgMineRlMember'", RelativeLayout.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_mine_rlUserInfo, "field 'fgMineRlUserInfo' and method 'onClick'");
    target.fgMineRlUserInfo = Utils.castView(view, R.id.fg_mine_rlUserInfo, "field 'fgMineRlUserInfo'", RelativeLayout.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_mine_rlAbout, "field 'fgMineRlAbout' and method 'onClick'");
    target.fgMineRlAbout = Utils.castView(view, R.id.fg_mine_rlAbout, "field 'fgMineRlAbout'", RelativeLayout.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_mine_rlSetting, "field 'fgMineRlSetting' and method 'onClick'");
    target.fgMineRlSetting = Utils.castView(view, R.id.fg_mine_rlSetting, "field 'fgMineRlSetting'", RelativeLayout.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to a layout no longer
    // in use.
    target.fgMineRivCenter = null;
    target.fgMineTvUserName = null;
    target.fgMineTvScore = null;
    target.fgMineLlSign = null;
    target.fgMineRlAccount = null;
    target.fgMineRlScore = null;
    target.fgMineRlMember = null;
    target.fgMineRlUserInfo = null;
    target.fgMineRlAbout = null;
    target.fgMineRlSetting = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the fragment.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
  }
}
