/*
 * Shows the about-us text from string resources with the app's current version name added after a
 * blank line. Its only interaction is the back button, which finishes the screen.
 */
package com.garsalix.arsenal.system.subactivity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.VersionCodeUtils;
import com.githang.statusbar.StatusBarCompat;

/**
 * 关于我们：应用介绍和当前版本
 */
public class AbountMeActivity extends TwoBaseAty {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        findViewById(R.id.img_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        ((TextView) findViewById(R.id.text_page_tv_content)).setText(getString(R.string.about_us)
                + "\n\n当前版本：V" + VersionCodeUtils.getVersionName(this));
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onClick(View v) {
        // Back is the only view given this listener.
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
