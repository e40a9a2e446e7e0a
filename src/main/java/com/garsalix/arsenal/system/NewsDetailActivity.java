/*
 * Shows one news item. initData wires the views and shows the creation date from the launch extras
 * when it is positive. requestData fetches the item by its sn extra with an xUtils GET. On success
 * it sets the title, renders the content in the WebView with its images fitted to the width, and
 * shows the attachment link only when the item has a file address. A click on that link opens the
 * address in whatever app handles it.
 */
package com.garsalix.arsenal.system;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.bean.NewaDetaingBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.githang.statusbar.StatusBarCompat;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 新闻资讯详情：按 "sn" 取一条资讯，显示标题、发布日期（"Creationdate"）、正文和附件
 */
public class NewsDetailActivity extends TwoBaseAty {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvFile;
    private WebView web;
    private String fileUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        findViewById(R.id.img_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("资讯详情");
        tvTitle = findViewById(R.id.detail_tv_title);
        tvTime = findViewById(R.id.detail_tv_time);
        tvFile = findViewById(R.id.detail_tv_file);
        tvFile.setOnClickListener(this);
        web = findViewById(R.id.detail_wv);
        // The WebView gets no file access; the content arrives as a string.
        web.getSettings().setAllowFileAccess(false);
        // Read as a long in milliseconds, as Date expects; 0 or a missing extra leaves the time
        // view as the layout sets it.
        long creationDate = getIntent().getLongExtra("Creationdate", 0);
        if (creationDate > 0) {
            tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(creationDate)));
        }
    }

    @Override
    public void requestData() {
        // A missing sn requests item 0.
        int sn = getIntent().getIntExtra("sn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/news/findBySn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NewaDetaingBean.DataBean data = JSON.parseObject(result, NewaDetaingBean.class).getData();
                // A response without a data object counts as no such item: the toast says so and
                // nothing else is filled in.
                if (data == null) {
                    showToast("该资讯不存在");
                    return;
                }
                tvTitle.setText(data.getNewsTitle());
                // No base URL is given, so relative addresses in the content resolve against no
                // server.
                web.loadDataWithBaseURL(null, fitImages(data.getNewsContent()), "text/html", "utf-8", null);
                fileUrl = data.getFileUrl();
                // The attachment label stays as the layout has it unless there is a file address;
                // fileUrl is kept for the click handler.
                if (!TextUtils.isEmpty(fileUrl)) {
                    tvFile.setVisibility(View.VISIBLE);
                    tvFile.setText("附件：" + data.getFileName());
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

    /** Images fill the page width and keep their proportions. */
    public static String fitImages(String content) {
        // toString returns the whole document, head included, not just the body content.
        Document doc = Jsoup.parse("<html><body>" + content + "</body></html>");
        for (Element element : doc.getElementsByTag("img")) {
            // Each img's own width and height attributes are overwritten, so an image with a fixed
            // size still scales.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /** Opens an attachment in the app that handles it; a relative address is on the server. */
    public static Intent viewFile(String fileUrl) {
        // Addresses starting with http, https included, are used unchanged; others go through
        // getRequestUrl.
        String url = fileUrl.startsWith("http") ? fileUrl : AppInterfaceConfig.getRequestUrl(fileUrl);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.detail_tv_file:
                startActivity(viewFile(fileUrl));
                break;
        }
    }
}
