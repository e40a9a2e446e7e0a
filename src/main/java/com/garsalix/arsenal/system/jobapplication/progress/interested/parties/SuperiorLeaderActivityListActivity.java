/*
 * Screen that loads the departments of an organization, lets the user pick a user type and a
 * department from two drop-downs, lists the matching users with check boxes, and submits the
 * checked ones. Requests go through Login with this activity as the callback, and onSuccess and
 * onError branch on the request tag. The two drop-downs share the last chosen user type and
 * department sn through a private SharedPreferences file, so a pick in either one reloads the
 * users with the other one's stored value. Submission counts outstanding requests in
 * pendingSubmits and records any failure in submitFailed.
 */
package com.garsalix.arsenal.system.jobapplication.progress.interested.parties;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.garsalix.arsenal.system.bean.StudytypeBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user pick superior leaders and submits them. Request tags in baseid: 3 loads
 * departments, 4 loads users for the chosen user type and department, and 1 submits each
 * selected user.
 */
public class SuperiorLeaderActivityListActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * workSn and linkSn come from the intent extras in requestData and are sent with every
     * submission; orgId scopes both the department and the user queries.
     */
    private int workSn;
    private int linkSn;
    private String orgId;
    @BindView(R.id.le_user)
    ListView le_user;
    @BindView(R.id.sp_name1)
    TextView sp_name1;
    @BindView(R.id.sp_name2)
    TextView sp_name2;
    @BindView(R.id.tv_surevision)
    TextView tv_surevision;
    /**
     * Users shown in le_user. Each row's select flag is set by its check box and read back when
     * the user confirms.
     */
    private ArrayList<CheckUserBean.RowsBean> userlist = new ArrayList<>();
    /**
     * Rebuilt from userlist on every confirm tap and passed to initselectdata.
     */
    private ArrayList<CheckUserBean.RowsBean> selectList = new ArrayList<>();
    private UserlistApt userlistApt;
    private PopupWindow mOrgdataPopWindow;
    private PopupWindow mdeptPopWindow;
    /**
     * Built in onSuccess for tag 3 over deptlist and reused by every department drop-down after
     * that.
     */
    private OrgDataApt orgDataApt;
    private UserTypeDataApt userTypeDataApt;
    ArrayList<StudytypeBean> usertypelist = new ArrayList<StudytypeBean>();
    private ArrayList<CheckUserBean.RowsBean> deptlist = new ArrayList<>();
    /**
     * Number of tag-1 responses still awaited. It is set to the selection size and decremented on
     * each tag-1 success.
     */
    private int pendingSubmits;
    /**
     * Set by any tag-1 error; once it is set, later successes in the same batch do not close the
     * screen.
     */
    private boolean submitFailed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_callcheckuser;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

    }

    @Override
    public void requestData() {
        Bundle bundle = this.getIntent().getExtras();
        workSn = bundle.getInt("workSn");
        linkSn = bundle.getInt("linkSn");
        orgId = bundle.getString("orgId");
        // Starts the chain: the tag 3 response fills the departments and then triggers the first
        // user load.
        new Login().getdepartmentlist(orgId, 1, this, 3);
    }

    /**
     * Sends one request per selected user, each tagged 1. The event is posted and the screen
     * closed only once every request has succeeded.
     */
    private void initselectdata(ArrayList<CheckUserBean.RowsBean> list) {
        // Both values are reset before any request is sent, so they describe only this batch. For
        // example, three checked users set the count to 3, and the third success brings it to 0.
        pendingSubmits = list.size();
        submitFailed = false;

        for (int i = 0; i < list.size(); i++) {
            // Each request carries one user's department sn, department name, user id and name,
            // together with linkSn and workSn.
            new Login().getworksnshenheaddCheckUser(linkSn, workSn, list.get(i).getDeptSn(), list.get(i).getDeptName(), list.get(i).getUserId(), list.get(i).getUserName(), this, 1);
        }
    }

    private void inituserDept(String usertype, int sn) {
        // The department sn is sent as a string. The response comes back under tag 4 and replaces
        // the user list.
        new Login().getOrgidlist(orgId, 1, "1", null, "" + sn, usertype, null, 0, 10000, this, 4);
    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_surevision, R.id.sp_name1, R.id.sp_name2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_surevision:
                // When Utils.isFastClicker returns true, the tap is ignored and nothing is
                // submitted.
                if (Utils.isFastClicker()) {
                    return;
                }
                // Cleared first so a selection from an earlier tap does not carry over. The select
                // flags live on the beans, so they survive row reuse in the ListView.
                selectList.clear();
                for (int i = 0; i < userlist.size(); i++) {
                    if (userlist.get(i).isSelect()) {
                        selectList.add(userlist.get(i));
                    }

                }
                // When nothing is checked, a toast is shown and no request is sent.
                if (selectList.size() == 0) {
                    showToast("请选中上级领导");
                    return;
                }
                initselectdata(selectList);

                break;
            case R.id.sp_name1:
                showorgdataPopwindow();
                break;
            case R.id.sp_name2:
                showdeptPopwindow();
                break;
        }
    }

    private void showdeptPopwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.listview_droplist_layout, null);
        // Each open inflates a new popup and replaces mdeptPopWindow. The list reuses orgDataApt
        // from the last department load.
        mdeptPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        ListView lv_droplist = contentView.findViewById(R.id.lv_droplist);
        lv_droplist.setAdapter(orgDataApt);
        mdeptPopWindow.showAsDropDown(sp_name2);

        lv_droplist.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // 执行单击后的动作，一般把数据返回页面,消失提示框
                mdeptPopWindow.dismiss();
                int sn = orgDataApt.getItem(position).getSn();
                String deptname = orgDataApt.getItem(position).getDeptName();
                sp_name2.setText(deptname);

                // The stored user type is combined with the newly picked department. Before any
                // type is stored, an empty string is used.
                SharedPreferences kspre = getSharedPreferences("SuperiorLeaderActivityListActivity", MODE_PRIVATE);
                String usertype = kspre.getString("userType", "");
                SharedPreferences.Editor edit = kspre.edit();
                edit.putInt("secSn", sn);
                // commit writes synchronously before the reload, so the user-type drop-down reads
                // this sn on its next pick.
                edit.commit();

                inituserDept(usertype, sn);
            }
        });
    }


    private void showorgdataPopwindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.listview_droplist_layout, null);
        mOrgdataPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        ListView lv_droplist = contentView.findViewById(R.id.lv_droplist);
        // The user-type choices are rebuilt on every open from three fixed sn and label pairs.
        usertypelist.clear();
        usertypelist.add(new StudytypeBean("12","管理员"));
        usertypelist.add(new StudytypeBean("21" ,"部门安全管理员"));
        usertypelist.add(new StudytypeBean("22" ,"企业安全管理员"));
        userTypeDataApt = new UserTypeDataApt(this, usertypelist, R.layout.orgdata_aty);
        lv_droplist.setAdapter(userTypeDataApt);
        mOrgdataPopWindow.showAsDropDown(sp_name1);

        lv_droplist.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // 执行单击后的动作，一般把数据返回页面,消失提示框
                mOrgdataPopWindow.dismiss();
                String usertype = userTypeDataApt.getItem(position).getSn();
                String type = userTypeDataApt.getItem(position).getType();
                sp_name1.setText(type);
                SharedPreferences kspre = getSharedPreferences("SuperiorLeaderActivityListActivity", MODE_PRIVATE);
                // Uses 0 when no department sn has been stored yet.
                int sn = kspre.getInt("secSn", 0);
                SharedPreferences.Editor edit = kspre.edit();
                edit.putString("userType", usertype);
                edit.commit();
                inituserDept(usertype, sn);
            }
        });
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int baseid) {

        if (baseid == 1) {
            // Pre-decrement: with a count of 2, the first success leaves 1 and the second reaches
            // 0. Only that last success posts the event and closes the screen, and only if no
            // submission failed.
            if (--pendingSubmits == 0 && !submitFailed) {
                // Posts a MessageEvent with this string on the default EventBus, so subscribers
                // elsewhere can react to the completed submission.
                EventBus.getDefault().post(new MessageEvent("ActivityListActivity"));
                finish();
            }

        } else if (baseid == 3) {
            List<CheckUserBean.RowsBean> rows = JSON.parseObject(result, CheckUserBean.class).getRows();
            // The new rows replace deptlist in place, and a new adapter is built over it.
            deptlist.clear();
            deptlist.addAll(rows);
            orgDataApt = new OrgDataApt(this, deptlist, R.layout.orgdata_aty);
            // With no departments, the labels stay unchanged and no users are loaded.
            if (!deptlist.isEmpty()) {
                int sn = deptlist.get(0).getSn();
                String deptName = deptlist.get(0).getDeptName();
                // These defaults act like a manual pick: the labels, the stored type "12" and the
                // first department's sn are set before the users load, so later drop-down picks
                // read them.
                sp_name1.setText("管理员");
                sp_name2.setText(deptName);
                SharedPreferences.Editor kspre = getSharedPreferences("SuperiorLeaderActivityListActivity", MODE_PRIVATE).edit();
                kspre.putString("userType","12");
                kspre.putInt("secSn", sn);
                kspre.commit();

                inituserDept("12", sn);
            }


        } else if (baseid == 4) {
            List<CheckUserBean.RowsBean> rows = JSON.parseObject(result, CheckUserBean.class).getRows();
            // The user rows are replaced and a new adapter is set, so checks made on the old rows
            // are dropped.
            userlist.clear();
            userlist.addAll(rows);
            userlistApt = new UserlistApt(this, userlist, R.layout.checkuser_adapter);
            le_user.setAdapter(userlistApt);

        }
        // The base class is called after the tag-specific handling for every tag, including
        // unknown ones.
        super.onSuccess(result, call, response, baseid);
    }

    @Override
    public void onError(String result, Call call, Response response, int baseid) {
        // Only submission failures (tag 1) show the server message in a dialog. Failures for
        // tags 3 and 4 go only to the base class.
        if (baseid == 1) {
            // The pending count is not changed on failure, so once this flag is set the screen
            // cannot close from this batch.
            submitFailed = true;
            // The error body is parsed as CheckBean to get the message. Each failing submission
            // opens its own dialog.
            String msg = JSON.parseObject(result, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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
        super.onError(result, call, response, baseid);
    }

    /**
     * 部门适配器
     */
    public class OrgDataApt extends CommonAdapter<CheckUserBean.RowsBean> {

        /**
         * The same list passed to super. convert reads the department name from it by position.
         */
        private final List<CheckUserBean.RowsBean> mList;

        public OrgDataApt(Context mContext, List<CheckUserBean.RowsBean> list, int mLayoutId) {
            super(mContext, list, mLayoutId);
            mList = list;
        }

        @Override
        public void convert(ViewHolder holder, CheckUserBean.RowsBean item, int position) {
            TextView tv_data_msg = holder.getView(R.id.tv_data_msg);
            tv_data_msg.setText(mList.get(position).getDeptName());


        }
    }
    /**
     * 用戶類型適配器
     */
    public class UserTypeDataApt extends CommonAdapter<StudytypeBean> {

        private final List<StudytypeBean> mList;

        public UserTypeDataApt(Context mContext, List<StudytypeBean> list, int mLayoutId) {
            super(mContext, list, mLayoutId);
            mList = list;
        }

        @Override
        public void convert(ViewHolder holder, StudytypeBean item, int position) {
            TextView tv_data_msg = holder.getView(R.id.tv_data_msg);
            tv_data_msg.setText(mList.get(position).getType());


        }
    }

    /**
     * 用户列表适配器
     */
    public class UserlistApt extends CommonAdapter<CheckUserBean.RowsBean> {
        /**
         * This is the same list object as userlist, so setSelect here changes the beans that the
         * confirm tap reads.
         */
        private final List<CheckUserBean.RowsBean> mList;

        public UserlistApt(Context mContext, List<CheckUserBean.RowsBean> list, int mLayoutId) {
            super(mContext, list, mLayoutId);
            mList = list;

        }

        @Override
        public void convert(ViewHolder holder, CheckUserBean.RowsBean item, int position) {
            TextView tv_um_dept = holder.getView(R.id.tv_um_dept);
            TextView tv_um_name = holder.getView(R.id.tv_um_name);
            CheckBox cb_user = holder.getView(R.id.cb_user);
            String dept = mList.get(position).getDeptName();
            String name = mList.get(position).getUserName();
            // A null or empty name or department shows as empty text, so a reused row does not
            // keep old text.
            if (TextUtils.isEmpty(name)) {
                tv_um_name.setText("");
            } else {
                tv_um_name.setText(name);
            }
            if (TextUtils.isEmpty(dept)) {
                tv_um_dept.setText("");
            } else {
                tv_um_dept.setText(dept);
            }

            //赋值选中 历史数据
            cb_user.setChecked(mList.get(position).isSelect());

            // A click listener is used rather than a checked-change listener, so the setChecked
            // call above does not write back. A new listener is attached on each bind and captures
            // this position, so it updates the bean the row now shows.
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
