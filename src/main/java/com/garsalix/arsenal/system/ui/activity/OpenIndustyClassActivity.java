/*
 * Shows a vertical list of courseware fetched in one request, and opens a detail screen when a row
 * is tapped. requestData calls getCourseWare, which passes this activity and GET_COURSEWARE_LIST
 * to Login. onSuccess parses the JSON reply with fastjson and replaces list with its rows. It then
 * switches between the list and the noData view and attaches a new CourseWareAdapter, whose row
 * taps send the row's sn under "csn" to OpenClassCourseDetailActivity.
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
import com.garsalix.arsenal.system.bean.CoursewareFindStIdBean;
import com.garsalix.arsenal.system.http.Login;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OpenIndustyClassActivity extends TwoBaseAty {
    @BindView(R.id.ac_open_class_iv_back)
    ImageView acOpenClassIvBack;
    @BindView(R.id.ac_open_class_rv)
    RecyclerView acOpenClassRv;
    @BindView(R.id.noData)
    TextView noData;
    /**
     * Starts empty and is replaced, not filled, by the rows of each parsed reply in onSuccess.
     */
    List<CoursewareFindStIdBean.RowsBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_class;
    }

    /**
     * onSuccess compares against this tag to pick out the courseware reply among the callbacks it
     * receives.
     */
    private static int GET_COURSEWARE_LIST = 1;
    /**
     * Nothing here changes firstIndex, so every call asks for the first page, at offset 0 with at
     * most 1000 rows.
     */
    private static int firstIndex=0;//偏移量
    private static int pageSize=1000;//每页条数

    private void getCourseWare(){
        Login login = new Login();
        login.courseWareFindStId("100001",firstIndex+"", pageSize+"", this, GET_COURSEWARE_LIST);
    }
    @Override
    public void initData() {
        // setStatusBarColor exists only from API 21, hence the version check. The layout flags let
        // content extend under the status bar, and the transparent colour lets that content show
        // through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    public void requestData() {
        getCourseWare();
    }

    @OnClick(R.id.ac_open_class_iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        // Replies with any other request code get only the base handling from the super call
        // above.
        if (requestCode == GET_COURSEWARE_LIST) {
            CoursewareFindStIdBean coursewareFindStIdBean = JSON.parseObject(result, CoursewareFindStIdBean.class);
            list = coursewareFindStIdBean.getRows();

            // With zero rows the RecyclerView is hidden and noData is shown. The adapter is still
            // attached below, with an empty list.
            if (list.size()>0) {
                acOpenClassRv.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            } else {
                acOpenClassRv.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
            // A fresh layout manager and adapter are built on each successful reply, so a repeated
            // request replaces the shown rows rather than appending to them.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            acOpenClassRv.setLayoutManager(layoutManager);
            CourseWareAdapter adapter = new CourseWareAdapter(this, R.layout.open_class_list, list);
            acOpenClassRv.setAdapter(adapter);

        }
    }

    class CourseWareAdapter extends RVCommonAdapter<CoursewareFindStIdBean.RowsBean> {

        public CourseWareAdapter(Context context, int layoutId, List<CoursewareFindStIdBean.RowsBean> list) {
            super(context, layoutId, list);
        }

        @Override
        public void convert(ViewHolder holder, final CoursewareFindStIdBean.RowsBean rowsBean, int position) {
            ImageView ivIcon = holder.getView(R.id.open_class_iv);
            TextView tvTitle = holder.getView(R.id.open_class_list_name);
            TextView tvType = holder.getView(R.id.open_class_list_type);
            TextView tvlength = holder.getView(R.id.open_class_list_length);
            TextView tvExtra = holder.getView(R.id.open_class_list_length_extra);
            tvTitle.setText(rowsBean.getCoursewareName());
            // Only upload types 1, 2 and 3 set label text; any other value clears it.
            if (rowsBean.getUploadType()==1){
                tvType.setText("平台上传");
            }else if (rowsBean.getUploadType()==2){
                tvType.setText("集团上传");
            }else if (rowsBean.getUploadType()==3){
                tvType.setText("企业上传");
            }else{
                tvType.setText("");
            }
            tvlength.setText(rowsBean.getCoursewareLength() + "分钟");

            // The listener captures the bean bound at this moment, so a recycled row re-registers
            // with its new bean. The receiving activity must read the int under key "csn".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("csn", rowsBean.getSn());
                    startActivity(OpenClassCourseDetailActivity.class, bundle);
                }
            });

        }
    }

}
