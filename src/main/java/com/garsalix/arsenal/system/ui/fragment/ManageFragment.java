/*
 * Shows the management home screen. It reads the signed-in user's organization and role from the
 * "StaticData" preferences, asks the server for the module list and the organization info, and
 * fills either a grid of module tiles or a fixed fallback panel from the replies. Tapping a tile
 * checks the organization status and, on Android 11 and later, all-files access, then opens the
 * activity for that module id. Two module ids first fetch the user's departments, then open a
 * screen, show a notice, or show a picker. The module reply arrives in the shared onSuccess
 * callback with flag 1 and the department reply with flag 2, while the requests read orgId, userId
 * and userType from fields that initStaticData fills.
 */
package com.garsalix.arsenal.system.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.Utils.interfacepack.DialogSingleListener;
import com.garsalix.arsenal.system.bean.AppModule;
import com.garsalix.arsenal.system.bean.OrgInfoBean;
import com.garsalix.arsenal.system.bean.UserDeptBean;
import com.garsalix.arsenal.system.checkdoc.ViewDocumentActivity;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.jobapplication.JobApplicationActivity;
import com.garsalix.arsenal.system.jobapplication.JobApplicationAllActivity;
import com.garsalix.arsenal.system.jobapplication.progress.interested.parties.ProgressInterestedPartiesActivity;
import com.garsalix.arsenal.system.laws.regulations.LawsRegulationsActivity;
import com.garsalix.arsenal.system.online.exam.OnlineExamActivity;
import com.garsalix.arsenal.system.study.SpecifiedLearningHomeActivity;
import com.garsalix.arsenal.system.supervision.inspection.CommucateInformationActivity;
import com.garsalix.arsenal.system.supervision.inspection.EmployeeAuditActivity;
import com.garsalix.arsenal.system.supervision.inspection.EmployeeInspectActivity;
import com.garsalix.arsenal.system.supervision.inspection.HiddenDangerListActivity;
import com.garsalix.arsenal.system.supervision.inspection.SupervisionInspectionListActivity;
import com.garsalix.arsenal.system.view.ShowGridView;
import com.garsalix.arsenal.system.watersimpling.WaterSimplingActivity;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ManageFragment extends TwoBaseFgt {
    @BindView(R.id.fg_manage_sgv)
    ShowGridView fgManageSgv;
    @BindView(R.id.fg_manage_ll_job_apply)
    LinearLayout fgManageLlJobApply;
    @BindView(R.id.fg_manage_ll_super_inspect)
    LinearLayout fgManageLlSuperInspect;
    @BindView(R.id.fg_manage_ll_hidden_manage)
    LinearLayout fgManageLlHiddenManage;
    @BindView(R.id.fg_manage_ll_static)
    LinearLayout fgManageLlStatic;
    @BindView(R.id.fg_manage_iv_top_bg)
    ImageView fgManageIvTopBg;

    /**
     * Holds the module rows shown in the grid. Each flag-1 reply clears and refills this same
     * list, and the grid adapter is built directly on it.
     */
    private ArrayList<AppModule.RowsBean> moduleTypeOneList = new ArrayList<>();//一级模块
    private String orgId = "";
    private String userId = "";
    private int orgType;
    private String orgName;
    private int orgMark;
    /**
     * The default 2 holds only until initStaticData runs, which overwrites it with the stored
     * value, or with 0 when the key is missing.
     */
    private int userType = 2;//用户类型
    private MaintAdapter maintAdapter;
    /**
     * Set just before initUserDept so that both the flag-2 reply and the department picker know
     * which screen to open once the department is known.
     */
    private int activityType = 0;//0进入工单审批列表，1进入员工审核，跳转不同界面
    private PopWindowDeptApt popWindowDeptApt;
    /**
     * Taken from the last tapped tile and passed on by the department-based paths. It is assigned
     * before the fast-click check, so even an ignored tap updates it.
     */
    private int flowId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manage_new_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bind must follow the inflation done in super; until then every @BindView field is
        // null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false means this fragment never consumes the touch, so it passes on to other
        // handlers.
        return false;
    }

    @Override
    public void requestData() {
        // Both requests start together and finish in any order. The module list comes back through
        // onSuccess with flag 1, and the organization info comes through its own callback.
        getModule();
        getOrgInfo();
    }

    //获取模块信息（一级模块）
    private void getModule() {
        // The trailing 1 is the flag that onSuccess uses to recognise this reply, and this
        // fragment is the callback receiver.
        new Login().getAppModule(orgId, userType, userId, this, 1);
    }

    private void getOrgInfo(){
        // The organization id is appended as the last path segment, so with an empty orgId the URL
        // simply ends in "findByOrgId/".
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/organization/findByOrgId/" + orgId);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply can arrive after the fragment has left its activity; returning here
                // avoids using a null activity for preferences and image loading.
                if (getActivity() == null) return;
                OrgInfoBean orgInfoBean = JSON.parseObject(result, OrgInfoBean.class);
                String picUrl = orgInfoBean.getData().getMobilePicUrl();
                int mark = orgInfoBean.getData().getInspLocalPicMark();
                SharedPreferences share = getActivity().getSharedPreferences("StaticData", Activity.MODE_PRIVATE);
                SharedPreferences.Editor edit = share.edit();
                // Stores the organization's inspLocalPicMark in the shared "StaticData" file so it
                // can be read later by key. commit writes it synchronously before the image is
                // loaded.
                edit.putInt("inspLocalPicMark", mark);
                edit.commit();
                // A null or empty picture URL falls back to the bundled background; otherwise
                // Glide loads the remote image into the header.
                if (!TextUtils.isEmpty(picUrl)){
                    Glide.with(getContext()).load(picUrl).into(fgManageIvTopBg);
                }else {
                    fgManageIvTopBg.setImageResource(R.mipmap.fri_bg);
                }
            }

            // Errors, cancellation and completion are ignored, so after a failure the header keeps
            // whatever image it already showed.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initData() {
        // "#00000000" has alpha 0, which makes the status bar fully transparent over the header
        // image.
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00000000"));
        initStaticData();
        fgManageSgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppModule.RowsBean beanM = (AppModule.RowsBean) maintAdapter.getItem(position);
                int moduleId = ((AppModule.RowsBean) maintAdapter.getItem(position)).getModuleId();
                flowId = ((AppModule.RowsBean) maintAdapter.getItem(position)).getFlowId();
                // The tile's ids are read before this check, so a rejected fast tap still changes
                // flowId.
                if (Utils.isFastClicker()) return;
                // With orgMark 0 a notice naming the organization is shown and nothing opens.
                if (!orgStatus(orgMark, orgName)){return;}//无效返回
                Bundle bundle1 = new Bundle();
                bundle1.putString("orgId", orgId);
                bundle1.putString("orgName", orgName);
                bundle1.putString("flowId", flowId + "");
                bundle1.putInt("orgType", orgType);
                // Only the direct-launch cases use this bundle. Here flowId is stored as a String,
                // while the department paths store it as an int under the same key.
                bundle1.putInt("userType", userType);
                // 需要文件管理权限，如果未授予，则提示前往设置授予
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        HelpUtil.showTiShiDialog(getContext(), "请前往授予文件访问权限", new DialogSingleListener() {
                            @Override
                            public void onSure() {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                                startActivityForResult(intent, 1);
                            }
                        });
                        return;
                    }
                }

                // Each known module id maps to one screen. Any other id falls through every case,
                // and the tap does nothing.
                switch (moduleId) {
                    case 1001:
                        // 先查询用户部门，再进入工单审批列表
                        activityType = 0;
                        // No screen opens here; the flag-2 reply from the department query decides
                        // which screen opens and with which department.
                        initUserDept();
                        break;
                    case 1002:
                        startActivity(SpecifiedLearningHomeActivity.class, bundle1);
                        break;
                    case 1003:
                        startActivity(LawsRegulationsActivity.class, bundle1);
                        break;
                    case 1004:
                        startActivity(ViewDocumentActivity.class, bundle1);
                        break;
                    case 1005:
                        startActivity(SupervisionInspectionListActivity.class, bundle1);
                        break;
                    case 1006:
                        startActivity(OnlineExamActivity.class, bundle1);
                        break;
                    case 1007:
                        startActivity(ProgressInterestedPartiesActivity.class, bundle1);
                        break;
                    case 1008:
                        startActivity(HiddenDangerListActivity.class, bundle1);
                        break;
                    case 1009:
                        startActivity(WaterSimplingActivity.class, bundle1);
                        break;
                    case 1010:
                        startActivity(EmployeeInspectActivity.class, bundle1);
                        break;
                    case 1011:
                        // 先查询用户部门，再进入员工审核
                        activityType = 1;
                        initUserDept();
                        break;
                    case 1012:
                        startActivity(CommucateInformationActivity.class, bundle1);
                        break;
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, it rereads the preferences and repeats both requests,
        // so values changed while it was hidden are picked up.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00000000"));
            initStaticData();
            getModule();
            getOrgInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.fg_manage_ll_job_apply, R.id.fg_manage_ll_super_inspect, R.id.fg_manage_ll_hidden_manage})
    public void onClick(View view) {
        if (Utils.isFastClicker()) return;
        Bundle bundle = new Bundle();
        bundle.putInt("flowId", 11);
        bundle.putString("orgId", orgId);
        bundle.putString("deptName", "");
        bundle.putInt("deptSn", 0);
        bundle.putInt("userType", userType);
        bundle.putInt("orgType", orgType);
        bundle.putString("orgName", orgName);
        switch (view.getId()) {
            case R.id.fg_manage_ll_job_apply://工作申请
                // Only job application checks the user type; the other two entries open for every
                // user.
                if (!userOption(userType)) return;//用户权限判断
                startActivity(JobApplicationActivity.class, bundle);
                break;
            case R.id.fg_manage_ll_super_inspect://监督检查
                startActivity(SupervisionInspectionListActivity.class, bundle);
                break;
            case R.id.fg_manage_ll_hidden_manage://隐患管理
                startActivity(HiddenDangerListActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int flag) {
        // super runs first; the flag then tells which request this reply answers, and any other
        // flag is left to super alone.
        super.onSuccess(result, call, response, flag);
        if (flag == 1) {//获取一级模块成功
            AppModule appModuleOne = JSON.parseObject(result, AppModule.class);
            List<AppModule.RowsBean> listOne = appModuleOne.getRows();
            // Clearing before copying keeps repeated fetches, such as those from onHiddenChanged,
            // from doubling the tiles.
            moduleTypeOneList.clear();
            for (int i = 0; i < listOne.size(); i++) {
                moduleTypeOneList.add(listOne.get(i));
            }
            // With no modules, orgType 1 hides both the grid and the static panel, and orgType 2
            // shows only the static panel. Any other orgType leaves both views as they were.
            if (moduleTypeOneList.size() == 0) {
                SharedPreferences shared = getActivity().getSharedPreferences("StaticData", Activity.MODE_PRIVATE);
                int orgType = shared.getInt("orgType", 0);
                if (orgType == 1) {
                    fgManageSgv.setVisibility(View.GONE);
                    fgManageLlStatic.setVisibility(View.GONE);
                } else if (orgType == 2) {
                    fgManageSgv.setVisibility(View.GONE);
                    fgManageLlStatic.setVisibility(View.VISIBLE);
                }
            } else {
                fgManageSgv.setVisibility(View.VISIBLE);
                fgManageLlStatic.setVisibility(View.GONE);
                // A new adapter is built on every successful reply rather than reusing the old
                // one.
                maintAdapter = new MaintAdapter(getActivity(), moduleTypeOneList, R.layout.item_grid_model_bg);
                fgManageSgv.setAdapter(maintAdapter);
            }
        } else if (flag == 2) {//获取用户部门信息成功
            UserDeptBean userDeptBean = JSON.parseObject(result, UserDeptBean.class);
            List<UserDeptBean.RowsBean> rows = userDeptBean.getRows();
            // The number of departments picks the path: zero shows a notice, one opens the screen
            // directly, and more than one lets the user pick from a popup.
            if (rows.size() == 0) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                builder.setMessage("请您完善当前用户的部门信息!");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else if (rows.size() == 1) {
                SharedPreferences shared = getActivity().getSharedPreferences("StaticData", Activity.MODE_PRIVATE);
                // These locals shadow the fields of the same names and are read again from the
                // preferences, so they match what initStaticData loaded unless the stored values
                // changed since.
                String orgId = shared.getString("orgId", "");
                int userType = shared.getInt("userType", 0);
                int orgType = shared.getInt("orgType", 0);
                int deptSn = rows.get(0).getDeptSn();
                String deptName = rows.get(0).getDeptName();
                Bundle bundle = new Bundle();
                bundle.putInt("flowId", flowId);
                bundle.putString("deptName", deptName);
                bundle.putString("orgId", orgId);
                bundle.putInt("deptSn", deptSn);
                bundle.putInt("userType", userType);
                bundle.putInt("orgType", orgType);
                // activityType 0 opens the job application list and 1 opens employee audit; any
                // other value opens nothing.
                if (activityType == 0) {
                    startActivity(JobApplicationAllActivity.class, bundle);
                } else if (activityType == 1) {
                    startActivity(EmployeeAuditActivity.class, bundle);
                }
            } else if (rows.size() > 1) {
                popWindowDeptApt = new PopWindowDeptApt(getActivity(), rows, R.layout.poplist_administrative_area_text_layout);
                showDeptPopwindow();
            }
        }
    }

    private void initStaticData() {
        // Missing keys give empty strings and 0. For example, a missing orgMark reads as 0, which
        // orgStatus then treats as an invalid organization.
        SharedPreferences sp = getActivity().getSharedPreferences("StaticData", Activity.MODE_PRIVATE);
        orgId = sp.getString("orgId", "");//组织机构id
        userType = sp.getInt("userType", 0);
        orgType = sp.getInt("orgType", 0);//组织机构类型
        orgMark = sp.getInt("orgMark", 0);
        orgName = sp.getString("orgName", "");
        // userId comes from the stored user info rather than the preferences, so getUserInfo() and
        // its data must be present when this runs.
        userId = UserManger.getUserInfo().getData().getUserId();
    }

    //显示部门PopWindow
    private void showDeptPopwindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_dept_item_head_layout, null);
        // The popup fills the screen and is focusable, so it takes touches and key events away
        // from the fragment beneath it.
        final PopupWindow mDeptPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView deptListView = view.findViewById(R.id.dept_pop_lv_name);
        deptListView.setAdapter(popWindowDeptApt);
        // The grid view serves only as the anchor that supplies the window; the popup is centred
        // with zero offset.
        mDeptPopWindow.showAtLocation(fgManageSgv, Gravity.CENTER, 0, 0);
        deptListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is closed before the next screen starts so it does not remain over the
                // fragment on return.
                mDeptPopWindow.dismiss();
                int deptSn = ((UserDeptBean.RowsBean) popWindowDeptApt.getItem(position)).getDeptSn();
                String deptName = ((UserDeptBean.RowsBean) popWindowDeptApt.getItem(position)).getDeptName();
                Bundle bundle = new Bundle();
                bundle.putInt("flowId", flowId);
                bundle.putString("orgId", orgId);
                bundle.putString("deptName", deptName);
                bundle.putInt("deptSn", deptSn);
                bundle.putInt("userType", userType);
                bundle.putInt("orgType", orgType);
                if (activityType == 0) {
                    startActivity(JobApplicationAllActivity.class, bundle);
                } else if (activityType == 1) {
                    startActivity(EmployeeAuditActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Lists the user's departments in the picker popup, one name per row.
     */
    public class PopWindowDeptApt extends CommonAdapter<UserDeptBean.RowsBean> {
        private List<UserDeptBean.RowsBean> mList;

        public PopWindowDeptApt(Context context, List<UserDeptBean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            mList = list;
        }

        @Override
        public void convert(ViewHolder viewHolder, UserDeptBean.RowsBean item, int position) {
            TextView deptName = viewHolder.getView(R.id.item_regional_tv_name);
            // Reads the row from its own list by position, which is the same list handed to the
            // superclass.
            deptName.setText(mList.get(position).getDeptName());
        }
    }

    private void initUserDept() {
        new Login().getDeptfindByUserId(userId, orgId, this, 2);
    }

    /**
     * Renders one grid tile per module, with the module name and an icon loaded from its URL.
     */
    public class MaintAdapter extends CommonAdapter<AppModule.RowsBean> {
        private final List<AppModule.RowsBean> mList;

        public MaintAdapter(Context context, List<AppModule.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            this.mList = list;
        }

        @Override
        public void convert(ViewHolder viewHolder, AppModule.RowsBean item, int position) {
            ImageView imageView = viewHolder.getView(R.id.item_grid_model_img);
            TextView mTextView = viewHolder.getView(R.id.item_grid_model_tv_name);
            String listPos = mList.get(position).getIconUrl();
            mTextView.setText(mList.get(position).getModuleName());
            // With an empty icon URL only the name is set, and the ImageView is left as it was.
            if (TextUtils.isEmpty(listPos)) {
                return;
            }
            // Picasso shows the default_error image while the icon loads.
            RequestCreator rc = Picasso.with(mContext).load(Uri.parse(listPos));
            rc.placeholder(R.mipmap.default_error);
            rc.into(imageView);
        }
    }

    //用户权限判断
    private boolean userOption(int userType) {
        // User types 11 and 31 get a notice and are refused; every other value, including 0, is
        // allowed.
        switch (userType) {
            case 11:
            case 31:
                HelpUtil.showTiShiDialog(getActivity(), "该用户暂时无权限进去操作,需管理员权限才可以进去操作!");
                return false;
                default:
                    return true;
        }
    }

    //无效企业，给予提示
    private boolean orgStatus(int orgState, String orgName) {
        // Only state 0 blocks, with a notice that names the organization; every other value,
        // including unknown ones, lets the tap proceed.
        switch (orgState) {
            case 0:
                HelpUtil.showTiShiDialog(getActivity(), "您所在的企业" + orgName + "是无效状态，请联系管理员");
                return false;
            default:
                return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (permHandler != null || permRunnable != null) {
            permHandler.removeCallbacks(permRunnable);
            permHandler = null;
            permRunnable = null;
        }
    }

    private Handler permHandler;
    private Runnable permRunnable;


    @Override
    public void onUserVisible() {

    }
}
