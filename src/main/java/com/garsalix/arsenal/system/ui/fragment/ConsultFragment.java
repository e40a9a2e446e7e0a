/*
 * Shows a news page. It reads orgId from the "StaticData" preferences and requests news through
 * Login.getNews, with itself as callback and method code 1. On success it parses the rows with
 * fastjson: the first five feed the top banner and all of them fill the RecyclerView through
 * ConsultAdapter. Tapping a banner slide or a row opens NewsDetailActivity with that row's sn and
 * creation date. Loading runs from requestData and again each time the fragment is unhidden.
 */
package com.garsalix.arsenal.system.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.NewsDetailActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.adapter.CommonRvAdapter;
import com.garsalix.arsenal.system.adapter.RvViewHolder;
import com.garsalix.arsenal.system.bean.HomeNewsBanearsBean;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.view.GlideImageLoader;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * ClassName: ConsultFragment
 * Description: 首页资讯页面
 */
public class ConsultFragment extends TwoBaseFgt {

    @BindView(R.id.fg_consult_rv)
    RecyclerView fgConsultRv;

    @BindView(R.id.fg_consult_mb)
    Banner fgConsultMb;

    /**
     * Empty until initData or onHiddenChanged reads it; getNewsList sends whatever value is
     * current.
     */
    private String orgId = "";


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00000000"));
        SharedPreferences sh1 = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        orgId = sh1.getString("orgId", "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible matters: the status bar color and orgId are refreshed before
        // reloading, so a changed orgId is picked up; hiding does nothing.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00000000"));
            SharedPreferences sh1 = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
            orgId = sh1.getString("orgId", "");
            getNewsList();
        }
    }


    @Override
    public void onUserVisible() {

    }

    @Override
    public int getLayoutId() {
        return 2131493068;
    }

    @Override
    public void requestData() {
        getNewsList();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /*****
     * 获取新闻报道
     *******/
    private void getNewsList() {
        Login login = new Login();
        // A new Login is made per request; the last argument, 1, is the method code onSuccess
        // checks to recognise this response.
        login.getNews(orgId, "1", 0, 6, this, 1);
    }

    @SuppressLint("NewApi")
    private void topBanner(Banner banner, final List<HomeNewsBanearsBean.RowsBean> list) {
        List<String> images = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        // Slides keep the order of list, so slide i maps to list.get(i) in the click listener
        // below. With six rows, slides are rows 0 to 4 and row 5 appears only in the RecyclerView;
        // fewer than five rows give that many slides.
        for (int i = 0; i < list.size(); i++) {
            HomeNewsBanearsBean.RowsBean item = list.get(i);
            if (i < 5) {
                images.add(item.getTopPicUrl());
                titles.add(item.getNewsTitle());
            }
        }
        Log.e("测试", "topBanner: "+titles.size() );

        banner.setImageLoader(new GlideImageLoader());//设置图片加载器
        banner.setBannerStyle(1); //设置banner样式
        banner.setIndicatorGravity(6); //设置指示器位置（当banner模式中有指示器时）
        banner.setImages(images);   //设置图片资源
        banner.setBannerAnimation(Transformer.DepthPage);   //设置banner动画效果
        // ViewOutlineProvider and setClipToOutline exist from API 21, so below that the banner is
        // not clipped to rounded corners; the radius of 14 is in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 14);
                }
            });
            banner.setClipToOutline(true);
        }
        banner.isAutoPlay(true); //设置自动轮播
        banner.setDelayTime(3000); //设置轮播时间
        banner.setIndicatorGravity(1); //设置指示器位置（当banner模式中有指示器时）
        banner.start();// 启动轮播图

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String title = list.get(position).getNewsTitle();
                String url = list.get(position).getTopPicUrl();
                // Same bundle keys as the row click in ConsultAdapter, so both paths open
                // NewsDetailActivity with identical extras.
                Bundle bundle = new Bundle();
                bundle.putInt("sn", list.get(position).getSn());
                bundle.putLong("Creationdate", list.get(position).getCreationDate());
                startActivity(NewsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int method) {
        super.onSuccess(json, call, response, method);
        // Responses with any other method code reach only the base class handler.
        if (method == 1) {
            HomeNewsBanearsBean homeNewsBanearsBean = JSON.parseObject(json, HomeNewsBanearsBean.class);
            List<HomeNewsBanearsBean.RowsBean> list = homeNewsBanearsBean.getRows();
            topBanner(fgConsultMb, list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // Layout manager and adapter are rebuilt on every successful load, replacing the
            // previous ones; the same list also backs the banner.
            ConsultAdapter courseAdapter = new ConsultAdapter(getContext(), list, 2131493105);
            fgConsultRv.setLayoutManager(linearLayoutManager);
            fgConsultRv.setAdapter(courseAdapter);
        }
    }

    /**
     * Inner rather than static so row clicks can reach ConsultFragment.this.startActivity.
     */
    class ConsultAdapter extends CommonRvAdapter<HomeNewsBanearsBean.RowsBean> {

        private Context context;

        public ConsultAdapter(Context context, List<HomeNewsBanearsBean.RowsBean> data, int layoutId) {
            super(context, data, layoutId);
            this.context = context;
        }


        @Override
        protected void bindData(RvViewHolder holder, final HomeNewsBanearsBean.RowsBean data, int position) {
            ImageView item_pic = (ImageView) holder.getView(R.id.item_pic);
            TextView item_title = (TextView) holder.getView(R.id.item_title);
            TextView item_creater = (TextView) holder.getView(R.id.item_creater);
            TextView item_datetime = (TextView) holder.getView(R.id.item_datetime);
            // Picasso is called only when the URL is non-empty; otherwise the ImageView is not
            // touched here.
            if (!TextUtils.isEmpty(data.getTopPicUrl())) {
                Picasso.with(context).load(Uri.parse(data.getTopPicUrl())).into(item_pic);
            }
            item_title.setText(data.getNewsTitle());
            item_creater.setText(data.getdName());
            // getCreationDate is read as epoch milliseconds, as new Date(long) expects, and
            // printed as year-month-day in the device's default time zone; a new formatter is made
            // on every bind.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            item_datetime.setText(format.format(new Date(data.getCreationDate())));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", data.getSn());
                    bundle.putLong("Creationdate", data.getCreationDate());
                    ConsultFragment.this.startActivity(NewsDetailActivity.class, bundle);
                }
            });
        }
    }
}
