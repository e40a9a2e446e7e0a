package com.garsalix.arsenal.system.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HomeFragment1$$ViewBinder<T extends HomeFragment1> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when a view is missing, and castView does so
   * when its type does not match the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296363, "field 'acWhiteTitleTvTitle'");
    target.acWhiteTitleTvTitle = (TextView) finder.castView(view, 2131296363, "field 'acWhiteTitleTvTitle'");
    view = finder.findRequiredView(source, 2131296361, "field 'acWhiteTitleIvBack'");
    target.acWhiteTitleIvBack = (ImageView) finder.castView(view, 2131296361, "field 'acWhiteTitleIvBack'");
    view = finder.findRequiredView(source, 2131296362, "field 'acWhiteTitleTvRight'");
    target.acWhiteTitleTvRight = (TextView) finder.castView(view, 2131296362, "field 'acWhiteTitleTvRight'");
    view = finder.findRequiredView(source, 2131296357, "field 'acThemeRl'");
    target.acThemeRl = (RelativeLayout) finder.castView(view, 2131296357, "field 'acThemeRl'");
    view = finder.findRequiredView(source, 2131297766, "field 'wv'");
    target.wv = (WebView) finder.castView(view, 2131297766, "field 'wv'");
  }

  /**
   * Clears every bound field so the fragment keeps no views after unbinding; the fields stay null
   * until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.acWhiteTitleTvTitle = null;
    target.acWhiteTitleIvBack = null;
    target.acWhiteTitleTvRight = null;
    target.acThemeRl = null;
    target.wv = null;
  }
}
