/*
 * Lets the user pick the next approver for an approval step, then submits that step with the
 * chosen person. requestData reads the current approval's ids from the intent and asks for the
 * organisation's departments; the order-1 response fills the department popup and loads the first
 * department's members. Choosing a department in the popup reloads the member list, and tapping a
 * member sets nextCheckUserId and nextCheckName, which the confirm button checks before sending
 * the order-2 submit request. A successful submit posts a MessageEvent and closes the screen,
 * while a failed one shows the server's message.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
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
 * 选择上级领导
 */
public class SuperiorLeaderActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.sp_name)
    TextView sp_name;
    @BindView(R.id.le_user)
    ListView le_user;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_surevision)
    TextView tv_surevision;

    /**
     * Members of the currently chosen department; its rows carry the selection flag that SearchApt
     * draws as the checkbox state.
     */
    private ArrayList<CheckUserBean.RowsBean> userlist = new ArrayList<>();
    /**
     * Departments from the order-1 response; OrgDataApt holds this same list, so clearing it here
     * also empties the popup's data.
     */
    private ArrayList<CheckUserBean.RowsBean> deptlist = new ArrayList<>();

    private PopupWindow mOrgdataPopWindow;//部门的码弹
    private OrgDataApt orgDataApt;//部门的适配器

    /**
     * Organisation id sent with the department-list request.
     */
    private String orgId;
    /**
     * Serial number of the approval step, passed back unchanged in the submit request.
     */
    private int snShenhe;
    private String CheckUserId;//审批人id
    private String CheckUserName;//审批人名字
    private String signshenPicUrl;//审批人签名
    private String nextCheckUserId;//下一级审批人id
    private String nextCheckName;//下一级审批人名字

    private SearchApt searchApt;
    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_superior_leader;
    }

    @Override
    public void requestData() {
        // All five values come from the launching intent's extras, so this reads them before any
        // request uses them.
        Bundle extras = getIntent().getExtras();
        orgId = extras.getString("orgId");
        snShenhe = extras.getInt("snShenhe");
        CheckUserId = extras.getString("CheckUserId");
        CheckUserName = extras.getString("CheckUserName");
        signshenPicUrl = extras.getString("signshenPicUrl");
        Login login=new Login();
        // The final argument 1 is the order that onSuccess and onError use to tell this response
        // apart from the submit, which uses 2.
        login.getdepartmentlist(orgId, 1, this, 1);//获取部门列表
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // Selection is only a per-row flag plus the two nextCheck fields, so both must change
        // together for the confirm button to see it.
        le_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Tapping the selected row deselects it and tapping another row moves the selection,
            // so at most one row is ever selected. A selected row whose userId is null leaves
            // nextCheckUserId null, so tapping it again selects it again.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is read before the loop below clears every flag, otherwise the tapped row
                // would always look unselected. With rows A, B, C and A selected, tapping B gives
                // false and B becomes the only selected row, while tapping A gives true and
                // nothing stays selected.
                boolean deselect = nextCheckUserId != null && userlist.get(position).isSelect();
                for (CheckUserBean.RowsBean rowsBean : userlist) {
                    rowsBean.setSelect(false);
                }
                if (deselect) {
                    nextCheckUserId = null;
                    nextCheckName=null;
                } else {
                    nextCheckUserId = userlist.get(position).getUserId();
                    nextCheckName = userlist.get(position).getUserName();
                    userlist.get(position).setSelect(true);
                }
                searchApt.notifyDataSetChanged();
            }
        });
    }

    //根据部门id查询部门人员
    private void inituserDept(int sn) {
        // The department's serial number is part of the URL path, not a query parameter.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userDept/findByDeptSn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response is read as the same CheckUserBean shape as the department list,
                // with each row giving a user's id, name and department name.
                CheckUserBean checkUserBean = JSON.parseObject(result, CheckUserBean.class);
                List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
                userlist.clear();
                // A new department starts with nobody chosen, so an approver picked in the
                // previous department cannot be submitted by mistake.
                nextCheckUserId = null;
                nextCheckName = null;
                userlist.addAll(rows);
                // A new adapter is built on every load because setDatas appends rather than
                // replaces.
                searchApt = new SearchApt(SuperiorLeaderActivity.this);
                searchApt.setDatas(userlist);
                le_user.setAdapter(searchApt);
                // The empty view is set only when the department has no members.
                if (rows.size() == 0) {
                    le_user.setEmptyView(empty_view);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any failure, including a server error status, shows the same network error toast
                // and leaves the old member list on screen.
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
     * A new popup is built on every tap of the department name.
     */
    private void showorgdataPopwindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.apt_lv_project, null);
        // The last argument makes the popup focusable, so a touch outside it or the back key
        // closes it.
        mOrgdataPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv_project = popView.findViewById(R.id.lv_project);
        // orgDataApt is assigned only when the order-1 department response arrives.
        lv_project.setAdapter(orgDataApt);
        mOrgdataPopWindow.showAsDropDown(sp_name);
        lv_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOrgdataPopWindow.dismiss();
                // Both values come from the adapter's list, which is the same list as deptlist.
                int sn = ((CheckUserBean.RowsBean) orgDataApt.getItem(position)).getSn();
                String deptName = ((CheckUserBean.RowsBean) orgDataApt.getItem(position)).getDeptName();
                sp_name.setText(deptName);
                // Reloading members also clears any chosen approver, as done in inituserDept.
                inituserDept(sn);
            }
        });
    }

    @Override
    @OnClick({R.id.img_back, R.id.sp_name, R.id.tv_surevision})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.sp_name:
                showorgdataPopwindow();
                break;
            case R.id.tv_surevision:
                // isEmpty treats both null and an empty id as no choice, so a chosen row whose
                // userId is missing also lands here.
                if (TextUtils.isEmpty(nextCheckUserId)) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请选好上级领导");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // The chosen approver must differ from the current approver, whose id came
                    // from the intent.
                    if(CheckUserId.equals(nextCheckUserId)){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("您不能选择您自己");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }else {
                        // The dialog cannot be cancelled, so it stays up until onSuccess or
                        // onError dismisses it for order 2.
                        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login = new Login();
                        // The argument 1 and the null are fixed values of this call; the final 2
                        // marks the response as the submit for onSuccess and onError.
                        login.getUsershenheSure(snShenhe, CheckUserId, CheckUserName, 1, null, signshenPicUrl, nextCheckUserId, nextCheckName, this, 2);
                    }
                }
                break;
        }
    }

    /**
     * Adapter for the member list. It keeps its own copy of the rows it receives, but the row
     * objects are shared with userlist, so selection flags set by the click listener show up after
     * notifyDataSetChanged.
     */
    public class SearchApt extends BaseAdapter {

        private Context mContext;
        private ArrayList<CheckUserBean.RowsBean> mDatas = new ArrayList<>();

        public SearchApt(Context context) {
            mContext = context;

        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public CheckUserBean.RowsBean getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are reused via the tag on convertView, so every field, including the checkbox
         * state, is set on each call so no values are left over from another row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_user, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (mDatas.get(position).isSelect()) {
                viewHolder.mCbCheckbox.setChecked(true);
            } else {
                viewHolder.mCbCheckbox.setChecked(false);

            }
            viewHolder.tv_Dept.setText(mDatas.get(position).getDeptName());
            viewHolder.tv_name.setText(mDatas.get(position).getUserName());

            return convertView;
        }

        /**
         * The raw ArrayList parameter accepts any list, but getView casts its items to RowsBean.
         */
        public void setDatas(ArrayList datas) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }

        /**
         * Fields are filled by ButterKnife through the ViewHolder binding class when the row is
         * inflated.
         */
        class ViewHolder {
            @BindView(R.id.tv_user_dept)
            TextView tv_Dept;
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.cb_checkbox)
            CheckBox mCbCheckbox;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    //部门的适配器
    public class OrgDataApt extends CommonAdapter<CheckUserBean.RowsBean> {
        /**
         * Kept so convert can look rows up by position; it is the same deptlist passed in by
         * onSuccess.
         */
        private final List<CheckUserBean.RowsBean> mList;

        public OrgDataApt(Context context, List<CheckUserBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            mList = datas;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, CheckUserBean.RowsBean orgDataBena, int position) {
            // Only the department name is shown; the row passed in is not used, since mList holds
            // the same item at that position.
            TextView tv_dept = holder.getView(R.id.tv_dept);
            tv_dept.setText(mList.get(position).getDeptName());
        }

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int order) {
        // Order 1 is the department list asked for in requestData.
        if (order == 1) {
            CheckUserBean checkUserBean = JSON.parseObject(result, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
            deptlist.clear();
            deptlist.addAll(rows);
            // The adapter is rebuilt on each response and is only used the next time the popup
            // opens.
            orgDataApt = new OrgDataApt(this, deptlist, R.layout.item_lv_project);
            // The first department is selected and loaded by default; with no departments the name
            // field and member list stay as they were.
            if (!deptlist.isEmpty()) {
                int sn = deptlist.get(0).getSn();
                String deptName = deptlist.get(0).getDeptName();
                sp_name.setText(deptName);
                inituserDept(sn);
            }
        } else if (order == 2) {
            // Order 2 is the submit from the confirm button; its dialog is closed before the
            // screen finishes.
            mProgressDialog.dismiss();
            // The event's text names the screen that listens for it.
            EventBus.getDefault().post(new MessageEvent("HiddenRectificationDetailActivity"));
            finish();
        }
        // The base class handling runs after this screen's handling, for every order.
        super.onSuccess(result, call, response, order);
    }

    @Override
    public void onError(String result, Call call, Response response, int order) {
        // Only the submit shows its error here; a failed department request falls through to the
        // base class alone.
        if (order == 2) {
            // The error body is read as a CheckBean and its msg is shown to the user as is.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            mProgressDialog.dismiss();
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
        super.onError(result, call, response, order);
    }
}
