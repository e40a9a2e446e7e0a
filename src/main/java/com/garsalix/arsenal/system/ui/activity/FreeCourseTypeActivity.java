/*
 * Lists courseware categories in a grid and opens OpenClassActivity for the tapped one.
 * requestData asks for the categories under parent id 999999, with request tag 1. onSuccess parses
 * that reply with fastjson into CourseWareTypeBean rows and binds them to CourseAdapter.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.bean.CourseWareTypeBean;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.view.ShowGridView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 自由课程分类页
 */

public class FreeCourseTypeActivity extends TwoBaseAty {
    @BindView(R.id.ac_free_course_type_iv_back)
    ImageView acFreeCourseTypeIvBack;
    @BindView(R.id.fg_free_course_type_sgv_course)
    ShowGridView fgFreeCourseTypeSgvCourse;
    @Override
    public int getLayoutId() {
        return R.layout.aty_free_course_type;
    }

    @Override
    public void initData() {
        // Draws the layout under a transparent status bar; setStatusBarColor needs API 21, hence
        // the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void requestData() {
        getCoursewareType(999999);
    }
    /**
     * 获取课件分类列表
     */
    private void getCoursewareType(int parentId) {
        Login login = new Login();
        login.getCoursewareType(parentId, this, 1);
    }
    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        super.onSuccess(result, call, response, id);
        // Only the reply tagged 1 is handled; its rows go straight to a new adapter, so an empty
        // list yields an empty grid.
        if (id==1){
            CourseWareTypeBean courseWareTypeBean = JSON.parseObject(result, CourseWareTypeBean.class);
            List<CourseWareTypeBean.RowsBean> rows = courseWareTypeBean.getRows();
            CourseAdapter courseAdapter = new CourseAdapter(this, rows, R.layout.item_free_course_type);
            fgFreeCourseTypeSgvCourse.setAdapter(courseAdapter);
        }
    }

    @OnClick(R.id.ac_free_course_type_iv_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Each cell shows a category icon and name and, on tap, passes the category's sn to
     * OpenClassActivity in a Bundle under "sn".
     */
    class CourseAdapter extends CommonAdapter<CourseWareTypeBean.RowsBean> {
        private Context context;

        public CourseAdapter(Context context, List<CourseWareTypeBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder holder, final CourseWareTypeBean.RowsBean item, int position) {
            ImageView iv_type_icon=holder.getView(R.id.iv_type_icon);
            TextView tv_type_name=holder.getView(R.id.tv_type_name);
            // An icon is loaded only when a URL is present, with pic_live shown while it loads.
            if (!TextUtils.isEmpty(item.getIconUrl())) {
                RequestCreator load = Picasso.with(context).load(Uri.parse(item.getIconUrl()));
                load.placeholder(R.mipmap.pic_live);
                load.into(iv_type_icon);
            }
            tv_type_name.setText(item.getCtName());
            // A fresh listener is set on every bind, so a reused cell always opens the category it
            // currently shows; item is final so the listener can capture it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sn = item.getSn();
                    Bundle bundle=new Bundle();
                    bundle.putInt("sn", sn);
                    startActivity(OpenClassActivity.class,bundle);
                }
            });
        }
    }
}
