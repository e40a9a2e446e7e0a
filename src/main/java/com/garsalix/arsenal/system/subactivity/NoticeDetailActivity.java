/*
 * Fetches one notice by its "sn" extra from sys/notice/findBySn and shows its title, its HTML
 * content in a WebView, an optional attachment link and a send date taken from the Intent. After a
 * successful fetch it reports the view through Login.noticeUserAdd when "nusn" is 0. Tapping the
 * attachment opens it through NewsDetailActivity.viewFile with the fileUrl saved by the fetch.
 */
package com.garsalix.arsenal.system.subactivity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.NewsDetailActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.NoticeDetaingBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通知详情：按 "sn" 取一条通知并显示；用户第一次查看（"nusn" 为 0）时记下查看
 */
public class NoticeDetailActivity extends TwoBaseAty {

    private TextView tvTitle;
    private TextView tvFile;
    private WebView web;
    /**
     * Set only by a successful fetch; while it is empty the attachment row stays hidden.
     */
    private String fileUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        findViewById(R.id.img_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("通知详情");
        tvTitle = findViewById(R.id.detail_tv_title);
        tvFile = findViewById(R.id.detail_tv_file);
        tvFile.setOnClickListener(this);
        web = findViewById(R.id.detail_wv);
        // Stops the WebView from reading local files while it renders content that comes from the
        // server.
        web.getSettings().setAllowFileAccess(false);
        long creationDate = getIntent().getLongExtra("creationDate", 0);
        // A missing or non-positive "creationDate" leaves the date view as the layout defines it.
        if (creationDate > 0) {
            TextView tvTime = findViewById(R.id.detail_tv_time);
            tvTime.setText("发送日期：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(creationDate)));
        }
    }

    @Override
    public void requestData() {
        // Defaults to 0 when the starter passes no "sn".
        final int sn = getIntent().getIntExtra("sn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/notice/findBySn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NoticeDetaingBean.DataBean data = JSON.parseObject(result, NoticeDetaingBean.class).getData();
                // A response without data shows a toast and returns before addView, so a missing
                // notice is never reported as viewed.
                if (data == null) {
                    showToast("该通知不存在");
                    return;
                }
                tvTitle.setText(data.getNoticeTitle());
                web.loadDataWithBaseURL(null, NewsDetailActivity.fitImages(data.getNoticeContent()), "text/html", "utf-8", null);
                fileUrl = data.getFileUrl();
                if (!TextUtils.isEmpty(fileUrl)) {
                    tvFile.setVisibility(View.VISIBLE);
                    tvFile.setText("附件：" + data.getFileName());
                }
                // The view is reported only after the notice has loaded, and only when "nusn" is
                // 0.
                if (getIntent().getIntExtra("nusn", 0) == 0) {
                    addView(sn);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /** Records this user's first view of the notice, which clears its mark in the notice list. */
    private void addView(int sn) {
        // The response comes back under request id 1, which this class does not override, so the
        // base class's handlers deal with it.
        new Login().noticeUserAdd(sn, UserManger.getUserInfo().getData().getUserId(), this, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.detail_tv_file:
                startActivity(NewsDetailActivity.viewFile(fileUrl));
                break;
        }
    }
}
