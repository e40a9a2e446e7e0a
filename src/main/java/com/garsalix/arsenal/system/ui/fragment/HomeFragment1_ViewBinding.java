/*
 * Binds HomeFragment1's title bar, theme layout and web view fields to views found by id under a
 * given root view; unbind later clears those fields. The constructor must run first, and unbind
 * may be called only once, since a second call throws.
 */
package com.garsalix.arsenal.system.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class HomeFragment1_ViewBinding implements Unbinder {
  private HomeFragment1 target;

  public HomeFragment1_ViewBinding(HomeFragment1 target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type under source; otherwise ButterKnife
    // throws, naming the field in its message.
    target.acWhiteTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.ac_white_title_tv_title, "field 'acWhiteTitleTvTitle'", TextView.class);
    target.acWhiteTitleIvBack = Utils.findRequiredViewAsType(source, R.id.ac_white_title_iv_back, "field 'acWhiteTitleIvBack'", ImageView.class);
    target.acWhiteTitleTvRight = Utils.findRequiredViewAsType(source, R.id.ac_white_title_tv_right, "field 'acWhiteTitleTvRight'", TextView.class);
    target.acThemeRl = Utils.findRequiredViewAsType(source, R.id.ac_theme_rl, "field 'acThemeRl'", RelativeLayout.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.acWhiteTitleTvTitle = null;
    target.acWhiteTitleIvBack = null;
    target.acWhiteTitleTvRight = null;
    target.acThemeRl = null;
    target.wv = null;
  }
}
