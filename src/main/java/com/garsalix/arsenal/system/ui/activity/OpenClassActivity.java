/*
 * Lists the courseware for the sn passed in the extras. requestData asks for the records from
 * index 0 with a page size of 1000 under request id 1. onSuccess switches between the list and the
 * no-data text, keeps at most the first ten rows and attaches a new adapter. Tapping a row opens
 * OpenClassCourseDetailActivity with that row's sn under "csn".
 */
package com.garsalix.arsenal.system.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.adapter.recyleview.RVCommonAdapter;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.bean.CourseWareBean;
import com.garsalix.arsenal.system.http.Login;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @descibe 在线课堂首页
 */
public class OpenClassActivity extends TwoBaseAty {

    /**
     * Request id passed to Login and checked in onSuccess to recognise the courseware reply.
     */
    private static int GET_COURSEWARE_LIST = 1;
    private static int firstIndex = 0;
    /**
     * Up to 1000 rows are requested, but onSuccess displays no more than ten.
     */
    private static int pageSize = 1000;
    private Integer sn;
    private List<CourseWareBean.RowsBean> needCourse = new ArrayList<>();

    @BindView(R.id.ac_open_class_iv_back)
    ImageView acOpenClassIvBack;
    @BindView(R.id.ac_open_class_rv)
    RecyclerView acOpenClassRv;
    @BindView(R.id.no_data)
    TextView noData;

    @Override
    public void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when "sn" is absent, and that 0 is then sent as the course key.
        sn = bundle.getInt("sn");
    }

    /**
     * 课程中心查询
     */
    private void getCourseWare() {
        new Login().courseWareFind(sn, firstIndex, pageSize, this, GET_COURSEWARE_LIST);
    }


    @Override
    public void requestData() {
        getCourseWare();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_class;
    }

    @OnClick(R.id.ac_open_class_iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        super.onSuccess(result, call, response, id);
        // Replies with any other id get only the base class handling.
        if (id == GET_COURSEWARE_LIST) {
            CourseWareBean courseWareBean = JSON.parseObject(result, CourseWareBean.class);
            List<CourseWareBean.RowsBean> rows = courseWareBean.getRows();
            // Visibility follows the full row count, so an empty reply hides the list and shows
            // no_data.
            if (rows.size() > 0) {
                acOpenClassRv.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            } else {
                acOpenClassRv.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
            // Cleared so that a repeated reply replaces the list instead of appending to it.
            needCourse.clear();
            // For example, 25 rows add indices 0 to 9 and skip 15, while 4 rows are all added.
            for (int index = 0; index < rows.size(); index++) {
                if (index < 10) {
                    needCourse.add(rows.get(index));
                }
            }
            // Each reply installs a fresh layout manager and adapter instead of updating the old
            // ones.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            acOpenClassRv.setLayoutManager(layoutManager);
            CourseWareAdapter courseWareAdapter = new CourseWareAdapter(this, R.layout.item_open_class, needCourse);
            acOpenClassRv.setAdapter(courseWareAdapter);
        }
    }


    class CourseWareAdapter extends RVCommonAdapter<CourseWareBean.RowsBean> {

        public CourseWareAdapter(Context context, int layoutId, List<CourseWareBean.RowsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, CourseWareBean.RowsBean rowsBean, int position) {
            TextView title = holder.getView(R.id.course_title);
            TextView readNo = holder.getView(R.id.course_read_no);
            TextView needMinute = holder.getView(R.id.course_need_minute);
            title.setText(rowsBean.getCoursewareName());
            readNo.setText("浏览：" + rowsBean.getReadNo());
            needMinute.setText("课程：" + rowsBean.getCoursewareLength() + "分钟");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the row's sn under the key "csn".
                    bundle.putInt("csn", rowsBean.getSn());
                    OpenClassActivity.this.startActivity(OpenClassCourseDetailActivity.class, bundle);
                }
            });
        }
    }
}
