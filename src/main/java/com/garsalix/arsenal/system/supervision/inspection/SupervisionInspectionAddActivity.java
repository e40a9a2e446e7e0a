/*
 * Runs the screen that creates a new supervision inspection. requestData copies the launching
 * intent's extras into a private SharedPreferences file named after the activity, then requests
 * the inspection-type list (request id 1). That file is the shared state: the pop-up pickers and
 * the child activities started for result write their chosen serials into it, and the create
 * button reads them all back for getAddOrgDatacheck (request id 2). A successful id 2 response
 * opens SupervisionInspectionCheckActivity with the returned check serial and finishes this
 * screen; onDestroy then clears the file so a later visit starts with no leftover selections.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.OrgDataDictBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.githang.statusbar.StatusBarCompat;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 新增监督检查
 */
public class SupervisionInspectionAddActivity extends TwoBaseAty
{

    /**
     * Pop-up returned by HelpUtil.checkPermission; it is dismissed once the permission answer
     * arrives and again in onDestroy.
     */
    private PopupWindow pwPermissDesc;
    /**
     * Form picker window, rebuilt from a fresh layout on every tap of the form row.
     */
    private PopupWindow mWordPopWindow;
    /**
     * Inspection-type drop-down, also rebuilt on each tap.
     */
    private PopupWindow mOrgdataPopWindow;
    /**
     * Created only when the form request returns rows; the item click reads the chosen row back
     * through it.
     */
    private PopWindowWordApt popWindowWordApt;
    /**
     * Built only in onSuccess for request id 1, so if the type list has not yet arrived the
     * drop-down opens with a null adapter and shows nothing.
     */
    private OrgDataApt orgDataApt;
    /**
     * Backing list for orgDataApt, cleared and refilled on each type-list response.
     */
    ArrayList<OrgDataDictBean.RowsBean> orgdatalist = new ArrayList<>();
    /**
     * Backing list for the form adapter, cleared before each form response is applied.
     */
    ArrayList<OrgDataDictBean.RowsBean> didlist = new ArrayList<>();
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.re_parent)
    RelativeLayout re_parent;
    @BindView(R.id.switchButton_vision)
    SwitchButton switchButton_vision;
    @BindView(R.id.ed_vision)
    EditText ed_vision;
    @BindView(R.id.sp_vision)
    TextView sp_vision;
    @BindView(R.id.tv_visionchoice)   //被检查单位/部门点击
    TextView tv_visionchoice;
    @BindView(R.id.tv_visionchoice1) //表单选择点击
            TextView tv_visionchoice1;
    @BindView(R.id.tv_visionchoice2) //作业名称点击
            TextView tv_visionchoice2;
    @BindView(R.id.tv_vision3)
    TextView tv_vision3;
    @BindView(R.id.tv_vision4)
    TextView tv_vision4;
    @BindView(R.id.tv_vision6)  //表单名称
            TextView tv_vision6;
    @BindView(R.id.tv_vision9)//作业名称
            TextView tv_vision9;
    @BindView(R.id.tv_surevision) //创建检查
            TextView tv_surevision;
    /**
     * In-memory copy of the chosen target, set in onActivityResult and read when building the
     * bundle for the check screen; 0 means a whole unit was chosen, not a department.
     */
    private int bDeptSn;
    private String bOrgId = "";
    private String bDeptName = "";

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_supervision_inspection_add;
    }

    @Override
    public void initData()
    {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // Either switch position writes workSn 0, so toggling discards any job already picked;
        // turning it on shows the job row and resets its label to the placeholder.
        switchButton_vision.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (view.isChecked()) {
                    switchButton_vision.setChecked(true);  //已开启还是开启状态
                    re_parent.setVisibility(View.VISIBLE);
                    tv_vision9.setText("选择作业名称");
                    SharedPreferences sp = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putInt("workSn", 0);
                    // commit writes synchronously, so the reset is already in the file when the
                    // create button later reads workSn.
                    edit.commit();
                } else {
                    switchButton_vision.setChecked(false);  //已关闭还是关闭状态
                    re_parent.setVisibility(View.GONE);
                    SharedPreferences sp = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putInt("workSn", 0);
                    edit.commit();
                }
            }

        });

    }

    /**
     * Shows the full-screen, focusable form picker at once and then asks the server for forms of
     * the user's own org; the list fills in only when that response arrives.
     */
    private void showbiaodanPopwindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_parent, null);
        mWordPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_did = inflate.findViewById(R.id.lv_did);
        TextView tv_title = inflate.findViewById(R.id.tv_spinner_item);
        LinearLayout ll_back = inflate.findViewById(R.id.ll_back);
        RelativeLayout re_parent = inflate.findViewById(R.id.re_parent_pop);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWordPopWindow.dismiss();
            }
        });
        re_parent.setOnClickListener(null);
        tv_title.setText("表单选择");
        lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen form serial goes to the file as itSn, and the form label changes from
                // its placeholder, which is what the create check tests for.
                mWordPopWindow.dismiss();
                String itName = ((OrgDataDictBean.RowsBean) popWindowWordApt.getItem(position)).getFormName();
                int itSn = ((OrgDataDictBean.RowsBean) popWindowWordApt.getItem(position)).getSn();
                SharedPreferences sp1 = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp1.edit();
                edit.putInt("itSn", itSn);
                edit.commit();
                tv_vision6.setText(itName);//表单名称
            }
        });
        mWordPopWindow.showAtLocation(tv_visionchoice1, Gravity.CENTER, 0, 0);
        SharedPreferences sp = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
        String orgId = sp.getString("orgId", "");
        // Request body is a single JSON field, e.g. {"orgId":"<own org id>"}, using the org id
        // stored by requestData.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("orgId", orgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams mResquetParame = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/inspectionTform/find");
        mResquetParame.setAsJsonContent(true);
        mResquetParame.setBodyContent(mJsonObject.toString());
        x.http().post(mResquetParame, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                OrgDataDictBean orgDataDictBean = JSON.parseObject(result, OrgDataDictBean.class);
                List<OrgDataDictBean.RowsBean> rows = orgDataDictBean.getRows();
                didlist.clear();
                // With no rows the list gets a null adapter and stays blank; popWindowWordApt
                // keeps whatever instance an earlier response built.
                if (rows.size() == 0) {
                    lv_did.setAdapter(null);
                } else {
                    didlist.addAll(rows);
                    popWindowWordApt = new PopWindowWordApt(SupervisionInspectionAddActivity.this, didlist, R.layout.popwindow_parent_list_item);
                    lv_did.setAdapter(popWindowWordApt);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows a toast; the picker stays open with an empty list.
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
     * Wrap-content drop-down anchored under the inspection-type field, using the adapter built
     * from the request id 1 response.
     */
    private void showorgdataPopwindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_spinner_may, null);
        mOrgdataPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv_may = inflate.findViewById(R.id.lv_may);
        lv_may.setAdapter(orgDataApt);
        mOrgdataPopWindow.showAsDropDown(sp_vision);
        lv_may.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOrgdataPopWindow.dismiss();
                // Saves the type serial as sn and replaces the field's placeholder text, which the
                // create check compares against "选择检查种类".
                int sn = ((OrgDataDictBean.RowsBean) orgDataApt.getItem(position)).getSn();
                String odName = ((OrgDataDictBean.RowsBean) orgDataApt.getItem(position)).getOdName();
                SharedPreferences sp1 = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp1.edit();
                edit.putInt("sn", sn);
                edit.commit();

                sp_vision.setText(odName);// 检查类型
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // requestCode 0 comes from OrgDataActivity (result 1 = department, 2 = unit) and 1 from
        // WorkListActivity; any other result code leaves everything unchanged.
        switch (requestCode)
        {
            case 0:
                if (resultCode == 1) //部门
                {
                    // A department is always inside the user's own org, so the target org id and
                    // name are copied from the stored orgId and orgName rather than taken from the
                    // result.
                    String deptName = data.getStringExtra("deptName");
                    int sn = data.getIntExtra("sn", 0);
                    tv_vision3.setText("被检查部门");
                    tv_vision4.setText(deptName);
                    bDeptSn = sn;
                    bDeptName = deptName;
                    SharedPreferences sp1 = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
                    String orgName = sp1.getString("orgName", "");
                    // This local bOrgId shadows the field, so the field keeps its earlier value;
                    // onSuccess does not read it in this case because bDeptSn is nonzero.
                    String bOrgId = sp1.getString("orgId", "");
                    SharedPreferences.Editor edit = sp1.edit();
                    edit.putInt("bDeptSn", sn);
                    edit.putString("bDeptName", deptName);
                    edit.putString("bOrgId", bOrgId);
                    edit.putString("bOrgName", orgName);
                    edit.commit();//将选择的部门唯一标示保存
                } else if (resultCode == 2) //单位
                {
                    // Choosing a unit resets department data to 0 and "", so a department picked
                    // earlier does not leak in. Example: pick department 7, then unit X, and both
                    // the field and the file end with bDeptSn 0 and bOrgId X.
                    bOrgId = data.getStringExtra("orgId");
                    bDeptSn = 0;
                    bDeptName = "";
                    String orgName = data.getStringExtra("orgName");
                    tv_vision3.setText("被检查单位");
                    tv_vision4.setText(orgName);
                    SharedPreferences sp1 = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp1.edit();
                    edit.putString("bOrgId", bOrgId);
                    edit.putString("bOrgName", orgName);
                    edit.putInt("bDeptSn", 0);
                    edit.putString("bDeptName", "");
                    edit.commit(); //将数据保存起来
                }
                break;
            case 1:
                if (resultCode == 1) //作业名称
                {
                    // The job serial is read from the file when the inspection is created; it
                    // stays 0 if no job is picked.
                    String worknName = data.getStringExtra("workName");
                    int workSn = data.getIntExtra("workSn", 0);
                    tv_vision9.setText(worknName);
                    SharedPreferences sp1 = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp1.edit();
                    edit.putInt("workSn", workSn);
                    edit.commit();
                }
                break;
        }

    }

    @OnClick({R.id.img_back, R.id.tv_surevision, R.id.tv_visionchoice, R.id.sp_vision, R.id.tv_visionchoice1, R.id.tv_visionchoice2})
    @Override
    public void onClick(View v)
    {
        // The file is opened once here and captured by the permission callback below.
        SharedPreferences sp = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
        switch (v.getId())
        {
            case R.id.tv_visionchoice1: //表单选择
                showbiaodanPopwindow();//创建表单选择窗体
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_surevision: //创建检查
                // Drops rapid repeat taps; only the create, target and job rows use this guard.
                if (Utils.isFastClicker())
                {
                    return;
                }
                // The listener runs the validation and submit only after the permission step
                // reports a grant; the returned pop-up is kept so it can be dismissed.
                pwPermissDesc = HelpUtil.checkPermission(this, 2, new PermissionListener()
                {
                    @Override
                    public void isGrantPermission()
                    {
                        // Each check compares the shown text with its placeholder or tests it for
                        // emptiness, in the order type, name, target, form; the first failure
                        // shows a toast and stops. The job row is not checked, so a missing job is
                        // sent as workSn 0.
                        String workType = sp_vision.getText().toString(); //检查种类
                        if(workType.equals("选择检查种类"))
                        {
                            showToast("请选择检查种类");
                            return;
                        }

                        String checkName = ed_vision.getText().toString().trim(); //检查名称
                        if (TextUtils.isEmpty(checkName))
                        {
                            showToast("请输入检查名称");
                            return;
                        }

                        String deptName = tv_vision4.getText().toString(); //被检查单位
                        if (deptName.equals("选择被检查单位"))
                        {
                            showToast("请选择被检查单位");
                            return;
                        }

                        String bizFormName = tv_vision6.getText().toString(); //选择的表单名称
                        if (bizFormName.equals("选择表单"))
                        {
                            showToast("请选择表单");
                            return;
                        }

                        // The user's own org and department come from the values requestData
                        // stored; the target and the picker serials come from the writes made by
                        // the pickers, and each defaults to "" or 0.
                        String orgId = sp.getString("orgId", "");   //检查单位
                        int deptSn = sp.getInt("deptSn", 0);   //检查部门代号
                        String deptName1 = sp.getString("deptName", "");   //检查部门名称

                        String bOrgId = sp.getString("bOrgId", ""); //被检查单位 orgId
                        String bOrgName = sp.getString("bOrgName", ""); //被检查单位名称

                        int bDeptSn = sp.getInt("bDeptSn", 0); //被检查部门
                        String bDeptName = sp.getString("bDeptName", "");   //被检查部门名称

                        int sn = sp.getInt("sn", 0);     //检查种类

                        int itSn = sp.getInt("itSn", 0);     //表单名称

                        int workSn = sp.getInt("workSn", 0);//作业名称    workSn   workName

                        String userId = UserManger.getUserInfo().getData().getUserId();

                        // The loading dialog is closed in onSuccess case 2.
                        showLoadingDialog("");
                        // The final argument, 2, is the request id that sends the reply to case 2
                        // of onSuccess or onError.
                        new Login().getAddOrgDatacheck(orgId, userId, deptSn, deptName1, bOrgId, bOrgName, bDeptSn, bDeptName, sn, itSn, workSn, checkName, SupervisionInspectionAddActivity.this, 2);
                    }
                });
                break;
            case R.id.tv_visionchoice:  //选择单位和部门
                if (Utils.isFastClicker()) {
                    return;
                }
                // The picker gets the own org id; its result comes back in onActivityResult under
                // requestCode 0.
                String orgId = sp.getString("orgId", "");
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                startActivityForResult(OrgDataActivity.class, bundle, 0);
                break;

            case R.id.sp_vision:
                showorgdataPopwindow(); //选择检查种类
                break;
            case R.id.tv_visionchoice2://作业名称点击
                if (Utils.isFastClicker()) {
                    return;
                }
                // The job list is scoped by the stored org id, department serial and org type; its
                // result returns under requestCode 1.
                String orgId1 = sp.getString("orgId", "");
                int deptSn = sp.getInt("deptSn", 0);
                int orgType = sp.getInt("orgType", 0);

                Bundle bundle1 = new Bundle();
                bundle1.putString("orgId", orgId1);
                bundle1.putInt("deptSn", deptSn);
                bundle1.putInt("orgType", orgType);
                startActivityForResult(WorkListActivity.class, bundle1, 1);
                break;
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (pwPermissDesc != null)
        {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
        // Clearing the file drops every saved selection and the copied extras, so the next opening
        // starts from the new intent's values.
        SharedPreferences sp1 = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp1.edit();
        edit.clear();
        edit.commit();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The hint pop-up is closed whatever the answer; for request code 1002 the grant is
        // checked again with the same 2 that checkPermission used.
        if (pwPermissDesc != null)
        {         // 关闭开权限请求后关闭提示popwindow
            pwPermissDesc.dismiss();
        }
        if (requestCode == 1002)
        {
            HelpUtil.isGrantPermission(this, 2);
        }
    }


    @Override
    public void onError(String result, Call call, Response response, int id)
    {
        // For a failed create (id 2) the body is parsed as a CheckBean and its msg is shown in a
        // dialog; every id then also goes to the base handler.
        switch (id)
        {
            case 2:
                CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
                String msg = checkBean.getMsg();
                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                builder1.setMessage(msg);
                builder1.setTitle("提示:");
                builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
                builder1.create().show();
                break;
        }
        super.onError(result, call, response, id);
    }

    /**
     * Shows each inspection type's odName; mList is the list passed to super, so position indexes
     * the same rows the adapter holds.
     */
    public class OrgDataApt extends CommonAdapter<OrgDataDictBean.RowsBean>
    {
        private final List<OrgDataDictBean.RowsBean> mList;

        public OrgDataApt(Context context, List<OrgDataDictBean.RowsBean> datas, int layoutId)
        {
            super(context, datas, layoutId);
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, OrgDataDictBean.RowsBean rowsBean, int position)
        {
            TextView tv_spinner_item = holder.getView(R.id.tv_spinner_item);
            tv_spinner_item.setText(mList.get(position).getOdName());
        }
    }

    /**
     * Same pattern as OrgDataApt, but each row shows the formName of a form.
     */
    public class PopWindowWordApt extends CommonAdapter<OrgDataDictBean.RowsBean>
    {
        private final List<OrgDataDictBean.RowsBean> mList;

        public PopWindowWordApt(Context context, List<OrgDataDictBean.RowsBean> datas, int layoutId)
        {
            super(context, datas, layoutId);
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, OrgDataDictBean.RowsBean rowsBean, int position)
        {
            TextView tv_word_item = holder.getView(R.id.tv_spinner_item);
            tv_word_item.setText(mList.get(position).getFormName());
        }
    }
    @Override
    public void onSuccess(String result, Call call, Response response, int id)
    {
        switch (id)
        {
            // The new adapter is picked up only when the drop-down is next opened, since each
            // opening sets orgDataApt on a fresh list view.
            case 1:      //检查种类
                OrgDataDictBean orgDataDictBean = JSON.parseObject(result, OrgDataDictBean.class);
                List<OrgDataDictBean.RowsBean> rows = orgDataDictBean.getRows();
                orgdatalist.clear();
                orgdatalist.addAll(rows);
                orgDataApt = new OrgDataApt(this, orgdatalist, R.layout.popwindow_orgdata_item);
                break;
            case 2:
                // Create succeeded: the new check's serial is in data and is passed on as checksn.
                dismissLoadingDialog();
                SharedPreferences sp = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
                String orgId = sp.getString("orgId", "");
                int orgType = sp.getInt("orgType", 0);
                CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
                Integer checkSn = checkBean.getData();

                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("checksn", checkSn);
                bundle.putInt("orgType", orgType);
                bundle.putInt("passMark",0);
                // When the target is a department (bDeptSn nonzero) the target org is the user's
                // own org; otherwise it is the unit from the picker. Example: department 12 gives
                // the own orgId, while unit X with bDeptSn 0 gives X.
                bundle.putString("bOrgId",bDeptSn==0?bOrgId:orgId);
                bundle.putInt("bDeptSn",bDeptSn);
                bundle.putString("bDeptName",bDeptName);
                startActivity(SupervisionInspectionCheckActivity.class, bundle);
                // Finishing removes the form from the back stack, and onDestroy then clears the
                // saved selections.
                finish();
                break;
        }
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void requestData()
    {
        // Expects the launching intent to carry extras holding these keys; absent int keys read as
        // 0.
        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        int deptSn = extras.getInt("deptSn");
        int orgType = extras.getInt("orgType");
        String deptName = extras.getString("deptName");  //部门名称
        String orgName = extras.getString("orgName");

        // These values seed the shared file that the pickers and the create step read later.
        SharedPreferences sp1 = getSharedPreferences("SupervisionInspectionAddActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp1.edit();
        edit.putString("orgId", orgId);
        edit.putString("deptName", deptName);
        edit.putString("orgName", orgName);
        edit.putInt("deptSn", deptSn);
        edit.putInt("orgType", orgType);
        edit.commit();

        // The last argument, 1, is the request id that sends the reply to case 1 of onSuccess,
        // which builds the inspection-type adapter.
        new Login().getOrgDataDict(30102, orgId, 1, this, 1);
    }
}
