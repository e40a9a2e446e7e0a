/*
 * Loads the members of one department from the server into a checkbox list. On confirmation it
 * sends one add-check-user request per ticked member and closes once they have all reported
 * success. requestData reads the work, link and department numbers from the launching intent and
 * fetches the rows. The adapter writes each checkbox's state straight into the row objects held in
 * userlist, and onClick scans those rows to build selectList. initselectdata sets pendingCount and
 * clears submitFailed, and the tag-1 replies in onSuccess and onError count down or flag that
 * batch.
 */
package com.garsalix.arsenal.system.jobapplication.progress.interested.parties;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Lists the members of department deptSn and submits each ticked member as a check user. Back is
 * blocked, so the screen only closes once every submitted request has succeeded.
 */
public class QueryDepartmentActivity extends TwoBaseAty {


    @BindView(R.id.tv_surevision)
    TextView tv_surevision;
    @BindView(R.id.le_user)
    ListView le_user;
    /**
     * These numbers are read from the launching intent in requestData and passed into every
     * submission; Bundle.getInt yields 0 when a key is absent.
     */
    private int workSn;
    private int linkSn;
    private int deptSn;

    /**
     * Shares its row objects with the adapter, so ticking a checkbox changes isSelect on these
     * same objects.
     */
    private ArrayList<CheckUserBean.RowsBean> userlist = new ArrayList<>();
    /**
     * Rebuilt on each confirm tap from the ticked rows of userlist.
     */
    private ArrayList<CheckUserBean.RowsBean> selectList = new ArrayList<>();
    private String deptName;
    private UserlistApt userlistApt;
    private List<String> datalist = new ArrayList<>();
    /**
     * Counts the requests of the current batch not yet answered with success. A failure does not
     * lower it, so after one failure it stays above zero: with three ticked, two successes and one
     * failure leave 1 and submitFailed true.
     */
    private int pendingCount;
    private boolean submitFailed;

    @Override
    public int getLayoutId() {
        return R.layout.qu_department_activity;
    }

    /**
     * Sends one request per selected user, all tagged 1. The screen closes only after all of them
     * have succeeded.
     */
    private void initselectdata(ArrayList<CheckUserBean.RowsBean> selectList) {
        // Reset before the loop so each confirm tap starts a fresh count and drops the failure
        // flag left by the previous attempt.
        pendingCount = selectList.size();
        submitFailed = false;

        for (int i = 0; i < selectList.size(); i++) {
            // Every request carries the same tag 1, so the callbacks can't tell which member a
            // reply belongs to; only the running count matters.
            new Login().getworksnshenheaddCheckUser(
                    linkSn
                    , workSn
                    , deptSn
                    , deptName
                    , selectList.get(i).getUserId()
                    , selectList.get(i).getUserName()
                    , this
                    ,
                    1
            );
        }
    }

    @Override
    public void initData() {
        // Only tints the status bar; the list data is loaded in requestData.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

    }

    // Leaving is blocked until a reviewer has been chosen and submitted
    @Override
    public void onBackPressed() {
        showToast("您好，需选中你需要待审核人");

    }

    @OnClick({R.id.tv_surevision})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_surevision:
                // A repeated tap reported by Utils.isFastClicker is dropped, so it can't start a
                // second batch on top of the first.
                if (Utils.isFastClicker()) {
                    return;
                }
                // Cleared first so that rows unticked since the last tap are not sent again.
                selectList.clear();
                for (int i = 0; i < userlist.size(); i++) {

                    if (userlist.get(i).isSelect()) {
                        selectList.add(userlist.get(i));

                    }
                }

                // When nothing is ticked, no request is sent and pendingCount keeps its previous
                // value.
                if (selectList.size() == 0) {
                    showToast("请选中姓名");
                } else {
                    initselectdata(selectList);
                }
                break;
        }
    }

    @Override
    public void onError(String result, Call call, Response response, int id) {
        // A failed submission shows the server's message, and the screen stays open so the user can
        // retry.
        if (id == 1) {
            submitFailed = true;
            // The error body is read as JSON into CheckBean, and its msg field is shown as-is in
            // the dialog.
            CheckBean parse = com.alibaba.fastjson.JSON.parseObject(result, CheckBean.class);
            String msg = parse.getMsg();

            TiShiDialog.Builder builder = new TiShiDialog.Builder(QueryDepartmentActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }
        super.onError(result, call, response, id);
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        // Each success is counted. Once every request has succeeded, the list is refreshed and
        // the screen closes.
        if (id == 1 && --pendingCount == 0 && !submitFailed) {

            // Posted before finish so that subscribers to a MessageEvent with this text can reload
            // while this screen closes.
            EventBus.getDefault().post(new MessageEvent("ActivityListActivity"));
            QueryDepartmentActivity.this.finish();
        }

        super.onSuccess(result, call, response, id);
    }

    @Override
    public void requestData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getInt returns 0 for a missing key, and deptName is null when its key is absent.
        workSn = extras.getInt("workSn");
        linkSn = extras.getInt("linkSn");
        deptSn = extras.getInt("deptSn");
        deptName = extras.getString("deptName");


        // The department number becomes the last path segment, so deptSn 7 gives a URL ending in
        // findByDeptSn/7.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userDept/findByDeptSn/" + deptSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckUserBean checkUserBean = com.alibaba.fastjson.JSON.parseObject(result, CheckUserBean.class);
                List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
                // Cleared before adding so that a repeated load replaces the rows instead of
                // duplicating them; a new adapter is then attached over the same list.
                userlist.clear();
                userlist.addAll(rows);
                userlistApt = new UserlistApt(QueryDepartmentActivity.this, userlist, R.layout.user_level);
                le_user.setAdapter(userlistApt);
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

    /**
     * Binds each row to a member's name and to a checkbox whose state lives in the row object
     * rather than in the view.
     */
    public class UserlistApt extends CommonAdapter<CheckUserBean.RowsBean> {

        private final List<CheckUserBean.RowsBean> mList;

        public UserlistApt(Context context, List<CheckUserBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            // Keeps the very list it was given, which is userlist, so selections made here are
            // what onClick later reads.
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, CheckUserBean.RowsBean item, int position) {
            TextView centerCanInput2 = holder.getView(R.id.text_select_hidden);
            TextView centerCanInput = holder.getView(R.id.text_select_do);
            CheckBox cb_user = holder.getView(R.id.cb_level);
            String s = mList.get(position).getUserName();
            // INVISIBLE rather than GONE keeps the hidden text's space in the row layout.
            centerCanInput2.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(s)) {
                centerCanInput.setText("");
            } else {
                centerCanInput.setText(s);
            }

            // Set from the model on every bind, so a reused row view does not carry over the
            // previous item's tick.
            cb_user.setChecked(mList.get(position).isSelect());
            // An OnClickListener runs after the CheckBox has toggled itself, so isChecked already
            // holds the new state and the setChecked call above does not trigger it.
            cb_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb_user.isChecked()) {
                        mList.get(position).setSelect(true);
                    } else {
                        mList.get(position).setSelect(false);
                    }
                }
            });
        }
    }

}
