/*
 * Shows the privacy policy page: a fixed title and the privacy_statement string resource on the
 * shared text-page layout. The back arrow is the only listened-to view, and tapping it closes the
 * page.
 */
package com.garsalix.arsenal.system.subactivity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.githang.statusbar.StatusBarCompat;

/**
 * 隐私政策
 */
public class SecretActivity extends TwoBaseAty {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        findViewById(R.id.img_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("隐私政策");
        ((TextView) findViewById(R.id.text_page_tv_content)).setText(R.string.privacy_statement);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
