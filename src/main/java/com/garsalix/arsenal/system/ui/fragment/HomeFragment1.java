/*
 * Shows one web page inside a fragment. initData hides the title bar's back button, configures the
 * WebView and loads a fixed chat address. onResume makes the status bar transparent each time the
 * fragment comes back. The other overrides only return the layout id or decline touch events.
 */
package com.garsalix.arsenal.system.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.githang.statusbar.StatusBarCompat;

/**
 * 类描述：首页-1
 */
public class HomeFragment1 extends TwoBaseFgt {


    /**
     * ButterKnife fills these fields from the layout's view ids; initData dereferences them, so it
     * needs binding to have happened first.
     */
    @BindView(R.id.ac_white_title_tv_title)
    TextView acWhiteTitleTvTitle;
    @BindView(R.id.ac_white_title_iv_back)
    ImageView acWhiteTitleIvBack;
    @BindView(R.id.ac_white_title_tv_right)
    TextView acWhiteTitleTvRight;
    @BindView(R.id.ac_theme_rl)
    RelativeLayout acThemeRl;
    @BindView(R.id.wv)
    WebView wv;


    @Override
    public void initData() {

        acWhiteTitleIvBack.setVisibility(View.GONE);

        // File access, password saving and form-data saving are switched off and three named
        // JavaScript bridges are removed, while JavaScript itself is still enabled for the page.
        wv.getSettings().setAllowFileAccess(false);
        wv.getSettings().setSavePassword(false);
        wv.getSettings().setSaveFormData(false);
        wv.removeJavascriptInterface("searchBoxJavaBridge_");
        wv.removeJavascriptInterface("accessibility");
        wv.removeJavascriptInterface("accessibilityTraversal");
        wv.getSettings().setAllowFileAccessFromFileURLs(false);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        wv.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        wv.getSettings().setSupportZoom(true);//支持缩放
        // Both overrides only call the default handlers; setting a client at all keeps link
        // navigation inside this WebView.
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

        });//设置H5调转

        wv.loadUrl(AppInterfaceConfig.AIChatPath);
        wv.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

        });

    }


    @Override
    public void onResume() {
        // This runs on every resume, not once, so the fully transparent colour (alpha 00) is
        // reapplied whenever the fragment returns to the front.
        super.onResume();
        //设置沉侵式状态栏
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00000000"));
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_1;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so it passes on to other handlers.
        return false;
    }
}
