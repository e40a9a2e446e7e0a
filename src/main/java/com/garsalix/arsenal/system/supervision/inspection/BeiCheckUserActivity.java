/*
 * Lets the user pick a person and returns the choice to the caller. The list can be narrowed by up
 * to three levels of departments and an optional name. requestData reads orgId and orgType from
 * the extras and asks for top-level departments (code 3). That response preselects the first
 * department, asks for its sub-departments (code 4) and loads its users (code 6). Each popup
 * selection stores auditDeptSn, clears the deeper levels, loads the next level (codes 4, 5) and
 * reloads the users. Tapping a user returns userId and userName with result code 1.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BeiCheckUserActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.le_user)
    ListView le_user;
    @BindView(R.id.sp_name)
    TextView sp_name;


    /**
     * Passed to the top-level department request and to every user search; set once in
     * requestData.
     */
    private String orgId;
    /**
     * Decides, in the list's tap handler, which adapter the tapped row is read from.
     */
    private int orgType;
    /**
     * Shared backing list: responses 2 and 6 clear and refill it, then wrap it in a new adapter.
     */
    private ArrayList<CheckUserBean.RowsBean> userlist =new ArrayList<>();
    private UserlistApt userlistApt;
    @BindView(R.id.ac_beicheck_et_userName)
    EditText acBeiCheckEtUserName;

    @BindView(R.id.ac_beicheck_tv_depart)
    TextView acBeiCheckTvDepart;
    @BindView(R.id.ac_beicheck_tv_depart1)
    TextView acBeiCheckTvDepart1;
    @BindView(R.id.ac_beicheck_tv_depart2)
    TextView acBeiCheckTvDepart2;
    /**
     * One adapter per department level; levels 1 and 2 stay null until their responses (codes 4
     * and 5) arrive.
     */
    private DepartListAdapter departListAdapter;
    private DepartListAdapter departListAdapter1;
    private DepartListAdapter departListAdapter2;
    @BindView(R.id.ac_beicheck_tv_search)
    TextView acBeiCheckTvSearch;
    @BindView(R.id.sp_name1)
    TextView sp_name1;
    /**
     * Serial number of the most recently chosen department at any level; it scopes both the user
     * search and the sub-department request, and starts at 0.
     */
    private int auditDeptSn;
    private String auditDeptName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_beicheck_user;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

        le_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // orgType 1 reads the row from userlistApt, and 2 from the list's own adapter. Any
                // other value ignores the tap.
                if (orgType==1){
                    // userlistApt is only set by the code 6 response, so with orgType 1 the rows
                    // come from the latest name or department search.
                    String userId = ((CheckUserBean.RowsBean) userlistApt.getItem(i)).getUserId();
                    String name = ((CheckUserBean.RowsBean) userlistApt.getItem(i)).getUserName();
                    Intent intent = new Intent();
                    intent.putExtra("userId", userId);
                    intent.putExtra("userName", name);
                    // Result code 1 and the "userId" and "userName" extras are what the caller
                    // reads back.
                    setResult(1, intent);
                    finish();
                } else if (orgType==2){
                    String userId = ((CheckUserBean.RowsBean) adapterView.getItemAtPosition(i)).getUserId();
                    String name = ((CheckUserBean.RowsBean) adapterView.getItemAtPosition(i)).getUserName();
                    Intent intent = new Intent();
                    intent.putExtra("userId", userId);
                    intent.putExtra("userName", name);
                    setResult(1, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
        orgId = extras.getString("orgId");
        // Bundle.getInt yields 0 when "orgType" is absent, a value matching neither branch of the
        // tap handler.
        orgType = extras.getInt("orgType");
        getOrgDepart();
    }

    /**
     * 根据用户「名字」获取用户列表
     */
    private void getDepartUserByName(String name) {
        // Searches within the current auditDeptSn and answers with request code 6; an empty name
        // is how department changes reload the full user list.
        new Login().sysUserAccountFindNew(orgId,"12,21,22","",name,"",""+auditDeptSn,0,10000,this,6);
    }

    @Override
    @OnClick({R.id.img_back,R.id.sp_name,R.id.ac_beicheck_tv_depart,R.id.ac_beicheck_tv_depart1,R.id.ac_beicheck_tv_depart2,R.id.ac_beicheck_tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_beicheck_tv_depart:
                showDepartListPw(acBeiCheckTvDepart,departListAdapter,0);
                break;
            case R.id.ac_beicheck_tv_depart1:
                showDepartListPw(acBeiCheckTvDepart1,departListAdapter1,1);
                 break;
            case R.id.ac_beicheck_tv_depart2:
                showDepartListPw(acBeiCheckTvDepart2,departListAdapter2,2);
                 break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_beicheck_tv_search:
                // The name search is scoped to whichever department was chosen last, at any level.
                getDepartUserByName(acBeiCheckEtUserName.getText().toString().trim());
                break;
        }
    }
    //显示下拉列表
    private void showDepartListPw(TextView view, DepartListAdapter departListAdapter, int lev) {
        // A new popup is built on every tap, focusable because of the final true argument.
        final View inflate = LayoutInflater.from(this).inflate(R.layout.pw_depart_list, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView=inflate.findViewById(R.id.result_list);
        // Uses the adapter passed in at tap time; for levels 1 and 2 it is null until its response
        // arrives, and the popup list is then empty.
        listView.setAdapter(departListAdapter);
        popupWindow.showAsDropDown(view);
        Log.e("测试", "showDepartListPw: " );
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                popupWindow.dismiss();
                // The chosen row's sn becomes auditDeptSn whatever the level, so later searches
                // narrow to this department.
                auditDeptSn = ((CheckUserBean.RowsBean)departListAdapter.getItem(position)).getSn();
                auditDeptName = ((CheckUserBean.RowsBean)departListAdapter.getItem(position)).getDeptName();
                view.setText(auditDeptName);
                Log.e("测试", "onItemClick: "+auditDeptSn+" "+auditDeptName);
                // Picking at level 0 empties levels 1 and 2, drops the level-2 adapter and
                // requests children with code 4. Level 1 empties level 2 and requests code 5.
                // Level 2 loads no further level. Every level then reloads users through the
                // empty-name search.
                switch (lev){
                    case 0:
                        acBeiCheckTvDepart1.setText("");
                        acBeiCheckTvDepart2.setText("");
                        departListAdapter2 = null;
                        getSubDepart(4);
                        break;
                    case 1:
                        acBeiCheckTvDepart2.setText("");
                        getSubDepart(5);
                        break;
                    case 2:
                        break;
                }
                getDepartUserByName("");
            }
        });

    }
    /**
     * 查询科室列表-层级
     */
    public void getOrgDepart() {
        // The response comes back as request code 3 in onSuccess.
        new Login().getdepartmentlist(orgId, 1,  this, 3);
    }
    /**
     *  查询当前所选科室的下一级科室
     * @param flag 回调请求码
     *
     */
    public void getSubDepart(int flag){
        // flag is 4 for children of a top-level department and 5 for children of a level-1
        // department; onSuccess stores the result in departListAdapter1 or departListAdapter2 to
        // match.
        new Login().sysFindByParDeptSn( auditDeptSn+"", 1,  this, flag);

    }

    @Override
    public void onSuccess(String response, Call call, Response e, int code) {
        // super runs first, for every request code.
        super.onSuccess(response, call, e, code);
        if (code == 2) {
            CheckUserBean checkUserBean = JSON.parseObject(response, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            userlist.clear();
            userlist.addAll(rows);
            // SubUserlistApt shows each user's workNo in the department column in place of the
            // department name.
            SubUserlistApt subUserlistApt = new SubUserlistApt(this, userlist, R.layout.item_userlist);
            le_user.setAdapter(subUserlistApt);

        } else if (code == 3) {
            CheckUserBean checkUserBean = JSON.parseObject(response, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            // A fresh top-level list resets the text of the lower levels.
            acBeiCheckTvDepart1.setText("");
            acBeiCheckTvDepart2.setText("");
            departListAdapter=new DepartListAdapter(this, rows, R.layout.item_departlist);
            // With no departments nothing is preselected, and auditDeptSn keeps its earlier value
            // (0 on first load), which the user search below still uses.
            if (rows.size()>0){
                auditDeptSn =  rows.get(0).getSn();
                auditDeptName= rows.get(0).getDeptName();
                acBeiCheckTvDepart.setText(auditDeptName);
                getSubDepart(4);
            }
            getDepartUserByName("");

        } else if (code ==4){
            CheckUserBean checkUserBean = JSON.parseObject(response, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            departListAdapter1=new DepartListAdapter(this, rows, R.layout.item_departlist);
            if (rows.size()>0){
                // The placeholder appears only when sub-departments exist; an empty result leaves
                // the level blank but still installs an empty adapter.
                acBeiCheckTvDepart1.setText("请选择");
            }
        } else if (code ==5){
            CheckUserBean checkUserBean = JSON.parseObject(response, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            departListAdapter2=new DepartListAdapter(this, rows, R.layout.item_departlist);
            if (rows.size()>0){
                acBeiCheckTvDepart2.setText("请选择");
            }
        }else if (code ==6){
            CheckUserBean checkUserBean = JSON.parseObject(response, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            userlist.clear();
            userlist.addAll(rows);
            // A new adapter replaces the old one on each search, so after a code 6 response
            // userlistApt matches what le_user shows.
            userlistApt = new UserlistApt(this, userlist, R.layout.item_userlist);
            le_user.setAdapter(userlistApt);
        }
    }

    /**
     * Renders a user row with the checkbox hidden and the work number in the tv_depart slot; a
     * null or empty value shows as blank text.
     */
    public class SubUserlistApt extends CommonAdapter<CheckUserBean.RowsBean> {
        private final List<CheckUserBean.RowsBean> mList;

        public SubUserlistApt(Context context, List<CheckUserBean.RowsBean> list, int layoutResId) {
            super(context, list, layoutResId);
            mList = list;
        }

        @Override
        public void convert(ViewHolder helper, CheckUserBean.RowsBean item, int position) {
            TextView tv_depart = helper.getView(R.id.tv_depart);
            TextView tv_username = helper.getView(R.id.tv_username);
            CheckBox checkBox = helper.getView(R.id.ch_choose);
            checkBox.setVisibility(View.GONE);
            String workNo = mList.get(position).getWorkNo();
            String userName = mList.get(position).getUserName();
            if (TextUtils.isEmpty(userName)) {
                tv_username.setText("");
            } else {
                tv_username.setText(userName);
            }

            if (TextUtils.isEmpty(workNo)) {
                tv_depart.setText("");
            } else {
                tv_depart.setText(workNo);
            }
        }
    }
    /**
     * Like SubUserlistApt but shows the department name, and sets the row's image visible.
     */
    public class UserlistApt extends CommonAdapter<CheckUserBean.RowsBean> {
        private final List<CheckUserBean.RowsBean> mList;

        public UserlistApt(Context context, List<CheckUserBean.RowsBean> list, int layoutResId) {
            super(context, list, layoutResId);
            mList = list;
        }

        @Override
        public void convert(ViewHolder helper, CheckUserBean.RowsBean item, int position) {
            TextView tv_depart = helper.getView(R.id.tv_depart);
            TextView tv_username = helper.getView(R.id.tv_username);
            CheckBox checkBox = helper.getView(R.id.ch_choose);
            ImageView imageview = helper.getView(R.id.imageview);
            checkBox.setVisibility(View.GONE);
            imageview.setVisibility(View.VISIBLE);
            String deptName = mList.get(position).getDeptName();
            String userName = mList.get(position).getUserName();
            if (TextUtils.isEmpty(userName)) {
                tv_username.setText("");
            } else {
                tv_username.setText(userName);
            }

            if (TextUtils.isEmpty(deptName)) {
                tv_depart.setText("");
            } else {
                tv_depart.setText(deptName);
            }
        }
    }
    /**
     * Renders one department per row by name, for the popups of all three levels.
     */
    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {
        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter(Context context, List<CheckUserBean.RowsBean> list, int layoutResId) {
            super(context, list, layoutResId);
            mList = list;
        }

        @Override
        public void convert(ViewHolder helper, CheckUserBean.RowsBean item, int position) {
            TextView tv_orgName = helper.getView(R.id.tv_orgName);
            tv_orgName.setText(mList.get(position).getDeptName());
        }
    }

}
