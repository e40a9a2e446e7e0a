/*
 * Shows a supervision inspection list screen whose filters live in one private SharedPreferences
 * file, "SupervisionInspectionListActivity": the org id, name and type come from the launch
 * extras, the month range comes from the year-month picker, and the work serial number comes from
 * the work-list result. requestData reads that file on every call and sends one list request
 * tagged 1. onSuccess routes every response by that tag. Tag 1 fills the list. Tags 2 and 3 are
 * department lookups started by the add and work-filter buttons. Each lookup either shows a
 * prompt, opens the next screen directly for a single department, or opens a chooser popup when
 * there are several. Row taps open the check screen only after a permission check, and row deletes
 * reload the list once the delete succeeds.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.SuperVisionInspecitionlistBean;
import com.garsalix.arsenal.system.bean.UserDeptBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.header.WindmillHeader;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.interfaces.DialogListener;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.view.ChildListView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Org type 1 and org type 2 take different paths here. Type 1 keeps the add button and looks up
 * departments before picking work. Type 2 hides the add button, goes straight to the work list,
 * and places the org and user ids in other request slots.
 */
public class SupervisionInspectionListActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_visionchoice)
    TextView tv_visionchoice;
    @BindView(R.id.lv_job)
    ChildListView lv_job;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_addvision)
    TextView tv_addvision;
    @BindView(R.id.tv_vision)
    TextView tv_vision;

    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptr_main;
    @BindView(R.id.tv_year)
    TextView tv_year;
    /**
     * Filled by both department lookups (tags 2 and 3). It is cleared before each fill, so it
     * holds only the latest response.
     */
    private ArrayList<UserDeptBean.RowsBean> deptlist = new ArrayList<>();
    /**
     * Backing list shared with every SuperVisionApt built over it. Clearing it also empties what
     * the current adapter reads in convert.
     */
    private ArrayList<SuperVisionInspecitionlistBean.RowsBean> superlist = new ArrayList<>();
    private SuperVisionApt superVisionApt;
    private PopWindowDeptApt popWindowDeptApt;
    /**
     * Reused by both department popups. Only the most recently shown popup is held here.
     */
    private PopupWindow mDeptPopWindow;
    /**
     * Kept so the permission description popup can be dismissed in onRequestPermissionsResult and
     * onDestroy.
     */
    private PopupWindow pwPermissDesc;

    /**
     * Asks for the current user's departments in the given org with tag 2. The response drives the
     * add-inspection flow in onSuccess.
     */
    private void initUserDept(final String orgId) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        Login http = new Login();
        http.getDeptfindByUserId(userId, orgId, this, 2);
    }


    /**
     * Same department lookup as initUserDept, but with tag 3. onSuccess then leads to
     * WorkListActivity for result instead of the add screen.
     */
    private void initUserDept1(final String orgId) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        Login http = new Login();
        http.getDeptfindByUserId(userId, orgId, this, 3);
    }


    /**
     * Opens a year-and-month picker. Confirming stores that month's first and last day as the
     * request range, then reloads the list.
     */
    private void showDateYearpopwindow() {
        TimePickerBuilder pvTime = new TimePickerBuilder(SupervisionInspectionListActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date1, View v) {
                String initTextTime = getTime(date1);
                tv_year.setText(initTextTime);
                // The label has the form yyyy年MM月, so the first five characters are the year plus
                // its marker and the rest begin with the two-digit month.
                String str1 = initTextTime.substring(0, 5);
                String str2 = initTextTime.substring(5);
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, Integer.parseInt(str1.substring(0, 4)));
                // Calendar.MONTH is zero-based, so setting it to the displayed month number lands
                // on the following month. For month 03 that is the fourth month, and day 1 minus
                // one day is the last day of month 03. For month 12 the value rolls into January
                // of the next year, and stepping back gives the last day of December.
                c.set(Calendar.MONTH, Integer.parseInt(str2.substring(0, 2)));
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.DATE, -1);

                Date dateEnd = c.getTime();
                // Setting the day to 1 after the step back gives the first day of the same
                // selected month.
                c.set(Calendar.DATE, 1);
                Date dateStart = c.getTime();
                // The time parts are quoted-free digits and colons, which SimpleDateFormat copies
                // literally. Every start is therefore at midnight and every end at the last second
                // of the day, whatever the Calendar's time of day.
                String endTime = (new SimpleDateFormat("yyyy-MM-dd 23:59:59")).format(dateEnd);
                String startTime = (new SimpleDateFormat("yyyy-MM-dd 00:00:00")).format(dateStart);

                // The range must be committed before requestData runs, because requestData reads
                // beginTime and endTime from this file and not from the picker.
                SharedPreferences sp = getSharedPreferences("SupervisionInspectionListActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("beginTime", startTime);
                edit.putString("endTime", endTime);
                edit.commit();

                // The delayed autoRefresh shows the pull header and, through onRefreshBegin,
                // requests the list again after 700 ms. The direct requestData call below issues a
                // request at once.
                ptr_main.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptr_main.autoRefresh(true);
                    }
                }, 100);

                requestData();


            }
        });
        // Only the year and month columns are shown. Day, hour, minute and second are hidden, so
        // every selection stands for a whole month.
        pvTime.setType(new boolean[]{true, true, false, false, false, false});
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setTitleSize(20);
        pvTime.setOutSideCancelable(true);
        pvTime.isCyclic(true);
        pvTime.setTextColorCenter(Color.parseColor("#767676"));
        pvTime.setTitleColor(Color.parseColor("#767676"));
        pvTime.setSubmitColor(Color.parseColor("#1F80C4"));
        pvTime.setCancelColor(Color.parseColor("#1F80C4"));
        pvTime.isCenterLabel(false);
        TimePickerView build = pvTime.build();
        Calendar instance = Calendar.getInstance();
        // The picker opens on the current month, not on the month currently shown in tv_year.
        build.setDate(instance);
        build.show();
    }

    /**
     * Chooser for the add flow. The tapped department's serial number and name, plus the stored
     * org fields, are passed to SupervisionInspectionAddActivity.
     */
    private void showDeptPopwindow() {
        View conentView = LayoutInflater.from(this).inflate(R.layout.pop_choicedept, null);

        // The popup fills the screen and is focusable, so it takes touch and back-key input until
        // dismissed.
        mDeptPopWindow = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ListView lv = conentView.findViewById(R.id.lv);
        lv.setAdapter(popWindowDeptApt);

        mDeptPopWindow.showAtLocation(tv_addvision, Gravity.CENTER, 0, 0);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDeptPopWindow.dismiss();

                // popWindowDeptApt must already be built over deptlist, which onSuccess does just
                // before calling this method.
                int deptSn = popWindowDeptApt.getItem(position).getDeptSn();
                String deptName = popWindowDeptApt.getItem(position).getDeptName();
                SharedPreferences sp = getSharedPreferences("SupervisionInspectionListActivity", Context.MODE_PRIVATE);
                String orgId = sp.getString("orgId", "");
                int orgType = sp.getInt("orgType", 0);
                String orgName = sp.getString("orgName", "");
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putString("deptName", deptName);
                bundle.putInt("deptSn", deptSn);
                bundle.putInt("orgType", orgType);
                bundle.putString("orgName", orgName);
                startActivity(SupervisionInspectionAddActivity.class, bundle);


            }
        });

    }

    /**
     * Chooser for the work filter. Unlike showDeptPopwindow, it passes no department or org name
     * and waits for a result from WorkListActivity.
     */
    private void showDeptPopwindow1() {

        View conentView = LayoutInflater.from(this).inflate(R.layout.pop_choicedept, null);

        mDeptPopWindow = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ListView lv = conentView.findViewById(R.id.lv);
        lv.setAdapter(popWindowDeptApt);

        mDeptPopWindow.showAtLocation(tv_addvision, Gravity.CENTER, 0, 0);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDeptPopWindow.dismiss();

                int deptSn = popWindowDeptApt.getItem(position).getDeptSn();

                SharedPreferences sp = getSharedPreferences("SupervisionInspectionListActivity", Context.MODE_PRIVATE);
                String orgId = sp.getString("orgId", "");
                int orgType = sp.getInt("orgType", 0);
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("deptSn", deptSn);
                bundle.putInt("orgType", orgType);
                // Request code 1 is matched in onActivityResult, which stores the chosen workSn.
                startActivityForResult(WorkListActivity.class, bundle, 1);
            }
        });

    }

    /**
     * Deletes one inspection by putting its serial number in the URL path of a GET request. A
     * success reloads the list, and a network error only shows a toast.
     */
    private void sysInspectionDel(int inspSn) {
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/inspection/delBySn/" + inspSn);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The response body is not checked; any success callback triggers a full reload
                // through requestData.
                requestData();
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
     * Produces the yyyy年MM月 label that the picker callback parses back by fixed character offsets,
     * so the pattern and those offsets must change together.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Seeds the shared preferences with the launch extras and the current month's range, resets
     * the work filter, and wires the pull-to-refresh and row-tap handlers.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        //获取时间
        String time = (new java.text.SimpleDateFormat("yyyy年MM月")).format(new Date(System.currentTimeMillis()));
        tv_year.setText(time);
        // Same parsing and month-range steps as in the picker callback, applied to the current
        // month.
        String str1 = time.substring(0, 5);
        String str2 = time.substring(5);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, Integer.parseInt(str1.substring(0, 4)));
        c.set(Calendar.MONTH, Integer.parseInt(str2.substring(0, 2)));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DATE, -1);    //日期减一
        Date lastDate = c.getTime();
        c.set(Calendar.DATE, 1);
        Date firstDate = c.getTime();
        String endTime = (new SimpleDateFormat("yyyy-MM-dd 23:59:59")).format(lastDate);
        String startTime = (new SimpleDateFormat("yyyy-MM-dd 00:00:00")).format(firstDate);

        // getExtras is used without a null check, so the launching screen must supply orgId,
        // orgType and orgName.
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        int orgType = bundle.getInt("orgType");
        String orgName = bundle.getString("orgName");
        SharedPreferences sp = getSharedPreferences("SupervisionInspectionListActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("orgId", orgId);
        edit.putString("orgName", orgName);
        edit.putInt("orgType", orgType);
        // workSn 0 means no work filter in requestData. Resetting it here drops any filter left in
        // the file from an earlier visit.
        edit.putInt("workSn", 0);
        edit.putString("beginTime", startTime);
        edit.putString("endTime", endTime);
        edit.commit();

        // The header is both the visible refresh view and a UI handler, so it receives pull and
        // refresh state changes from ptr_main.
        final WindmillHeader header = new WindmillHeader(this);

        //初始化下拉刷新框架
        ptr_main.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_main.autoRefresh(true);
            }
        }, 100);
        ptr_main.setHeaderView(header);
        ptr_main.addPtrUIHandler(header);
        //下拉刷新的回调
        ptr_main.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Waits 700 ms, then issues the request and ends the refresh animation.
                // refreshComplete does not wait for the network response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新数据
                        requestData();
                        //调用刷新完成
                        if (null != ptr_main) {
                            ptr_main.refreshComplete();
                        }
                    }
                }, 700);
            }
        });


        lv_job.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Repeated quick taps are ignored, so the check screen is not opened twice.
                if (Utils.isFastClicker()) {
                    return;
                }
                // The org fields and the row's values are read now into locals that the permission
                // callback captures. The launch therefore uses the row as it was when tapped.
                SharedPreferences sp = getSharedPreferences("SupervisionInspectionListActivity", Context.MODE_PRIVATE);
                String orgId = sp.getString("orgId", "");
                int orgType = sp.getInt("orgType", 0);
                int checkSn = superVisionApt.getItem(position).getSn();
                int passMark = superVisionApt.getItem(position).getPassMark();
                String bOrgId = superVisionApt.getItem(position).getBOrgId();
                int bDeptSn = superVisionApt.getItem(position).getBDeptSn();
                String bDeptName = superVisionApt.getItem(position).getBDeptName();
                // Permission type 2 is also the value passed to HelpUtil.isGrantPermission in
                // onRequestPermissionsResult. The check screen opens only from isGrantPermission.
                pwPermissDesc = HelpUtil.checkPermission(SupervisionInspectionListActivity.this, 2, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("checksn", checkSn);
                        bundle.putInt("orgType", orgType);
                        bundle.putInt("passMark", passMark);
                        bundle.putString("bOrgId", bOrgId);
                        bundle.putInt("bDeptSn", bDeptSn);
                        bundle.putString("bDeptName", bDeptName);
                        startActivity(SupervisionInspectionCheckActivity.class, bundle);
                    }
                });
            }
        });

    }

    /**
     * Receives the work chosen in WorkListActivity. It stores the work's serial number as the list
     * filter, shows the work's name, and reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 1. A cancel or any other result leaves the stored filter unchanged,
        // and data is read only inside this branch.
        if (requestCode == 1 && resultCode == 1) {
            String workName = data.getStringExtra("workName");
            int workSn = data.getIntExtra("workSn", 0);
            tv_vision.setText("已选作业：" + workName);
            SharedPreferences sp = getSharedPreferences("SupervisionInspectionListActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("workSn", workSn);
            edit.commit();
            requestData();
        }
    }

    /**
     * All four bound buttons share this handler. The stored orgId is read once up front for the
     * branches that need it.
     */
    @OnClick({R.id.img_back, R.id.tv_addvision, R.id.tv_visionchoice, R.id.tv_year})
    @Override
    public void onClick(View v) {
        SharedPreferences sp = getSharedPreferences("SupervisionInspectionListActivity", Context.MODE_PRIVATE);
        String orgId = sp.getString("orgId", "");
        switch (v.getId()) {
            case R.id.img_back:
                finish();

                break;

            case R.id.tv_addvision:

                initUserDept(orgId);

                break;

            case R.id.tv_year:

                showDateYearpopwindow();

                break;

            case R.id.tv_visionchoice:

                if (Utils.isFastClicker()) {
                    return;
                }
                int orgType = sp.getInt("orgType", 0);
                // Type 1 first looks up departments (tag 3). Type 2 opens the work list directly
                // with deptSn 0. Any other type does nothing.
                if (orgType == 1) {
                    initUserDept1(orgId);

                } else if (orgType == 2) {

                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgId);
                    bundle.putInt("deptSn", 0);
                    bundle.putInt("orgType", orgType);
                    startActivityForResult(WorkListActivity.class, bundle, 1);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Dismisses the permission description popup so it is not left attached to the window of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != pwPermissDesc) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != pwPermissDesc) {
            pwPermissDesc.dismiss();
        }
        // For request code 1002 the grant result is handed on with the same permission type 2 used
        // for row taps.
        if (requestCode == 1002) {
            HelpUtil.isGrantPermission(SupervisionInspectionListActivity.this, 2);
        }
    }

    /**
     * Reloads every time the screen returns, for example after adding, checking or choosing work.
     * Together with the delayed autoRefresh this requests the list twice.
     */
    @Override
    protected void onResume() {
        ptr_main.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_main.autoRefresh(true);
            }
        }, 100);
        requestData();
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supervisioninspection_list;
    }

    /**
     * Builds the list request only from the stored preferences, so every caller must commit its
     * changes to that file first. Tag 1 routes the response to the list branch of onSuccess.
     */
    @Override
    public void requestData() {
        SharedPreferences sp = getSharedPreferences("SupervisionInspectionListActivity", Context.MODE_PRIVATE);
        String orgId = sp.getString("orgId", "");
        String beginTime = sp.getString("beginTime", "");
        String endTime = sp.getString("endTime", "");
        int orgType = sp.getInt("orgType", 0);
        int workSn = sp.getInt("workSn", 0);
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Type 1 passes orgId and userId in the first two slots and shows the add button. Type 2
        // passes them in the third and fourth slots and hides it. Any other type sends nothing.
        if (orgType == 1) {
            tv_addvision.setVisibility(View.VISIBLE);
            if (workSn == 0) {
                // With workSn 0 the work slot is null, so no work filter is applied. Otherwise the
                // number is sent as text.
                new Login().getOrgDatachecklist(orgId, userId, null, null, beginTime, endTime, null, null, 0, 10000, this, 1);

            } else {
                new Login().getOrgDatachecklist(orgId, userId, null, null, beginTime, endTime, workSn + "", null, 0, 10000, this, 1);

            }


        } else if (orgType == 2) {
            tv_addvision.setVisibility(View.GONE);
            if (workSn == 0) {
                new Login().getOrgDatachecklist(null, null, orgId, userId, beginTime, endTime, null, null, 0, 10000, this, 1);

            } else {
                new Login().getOrgDatachecklist(null, null, orgId, userId, beginTime, endTime, workSn + "", null, 0, 10000, this, 1);

            }

        }
    }

    /**
     * Dispatches every response by its request tag: 1 for the inspection list, 2 for departments
     * in the add flow, and 3 for departments in the work-filter flow.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestFrom) {
        if (requestFrom == 1) {
            SuperVisionInspecitionlistBean supervisionInspecitionlistBean = JSON.parseObject(result, SuperVisionInspecitionlistBean.class);
            List<SuperVisionInspecitionlistBean.RowsBean> rows = supervisionInspecitionlistBean.getRows();
            // Clearing before the size check lets an empty result also clear the rows that the
            // existing adapter reads.
            superlist.clear();

            // An empty result attaches the empty view, refreshes any existing adapter and returns.
            // In that case the adapter is not replaced and super.onSuccess is not reached.
            if (rows.size() == 0) {
                lv_job.setEmptyView(empty_view);
                if (superVisionApt != null) {
                    superVisionApt.notifyDataSetChanged();
                }
                return;
            } else {
                superlist.addAll(rows);
                // A new adapter is built on each non-empty result, always over the same superlist
                // instance.
                superVisionApt = new SuperVisionApt(this, superlist, R.layout.item_supervision);
                lv_job.setAdapter(superVisionApt);
            }


        } else if (requestFrom == 2) {
            // Department lookup for adding: no departments shows a prompt, exactly one opens the
            // add screen directly, and several open the chooser popup.
            UserDeptBean userDeptBean = JSON.parseObject(result, UserDeptBean.class);
            List<UserDeptBean.RowsBean> rows = userDeptBean.getRows();
            deptlist.clear();
            deptlist.addAll(rows);

            if (deptlist.size() == 0) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("请您完善当前用户的部门信息!");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else if (deptlist.size() == 1) {

                // With a single department, the add screen receives the same extras that
                // showDeptPopwindow would send for that department.
                SharedPreferences sp = getSharedPreferences("SupervisionInspectionListActivity", Context.MODE_PRIVATE);
                String orgId = sp.getString("orgId", "");
                String orgName = sp.getString("orgName", "");
                int orgType = sp.getInt("orgType", 0);
                int deptSn = deptlist.get(0).getDeptSn();
                String deptName = deptlist.get(0).getDeptName();
                Bundle bundle = new Bundle();
                bundle.putString("deptName", deptName);
                bundle.putString("orgId", orgId);
                bundle.putString("orgName", orgName);
                bundle.putInt("deptSn", deptSn);
                bundle.putInt("orgType", orgType);
                startActivity(SupervisionInspectionAddActivity.class, bundle);


            } else if (deptlist.size() > 1) {

                // The adapter is rebuilt before the popup is shown, because showDeptPopwindow
                // reads popWindowDeptApt.
                popWindowDeptApt = new PopWindowDeptApt(SupervisionInspectionListActivity.this, deptlist, R.layout.item_choicedept);
                showDeptPopwindow();

            }


        } else if (requestFrom == 3) {
            // Department lookup for the work filter. It uses the same 0, 1 and many split as tag
            // 2, but opens WorkListActivity for result instead.
            UserDeptBean userDeptBean = JSON.parseObject(result, UserDeptBean.class);
            List<UserDeptBean.RowsBean> rows = userDeptBean.getRows();
            deptlist.clear();
            deptlist.addAll(rows);

            if (deptlist.size() == 0) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("请您完善当前用户的部门信息!");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            } else if (deptlist.size() == 1) {

                SharedPreferences sp = getSharedPreferences("SupervisionInspectionListActivity", Context.MODE_PRIVATE);
                String orgId = sp.getString("orgId", "");
                int orgType = sp.getInt("orgType", 0);
                int deptSn = deptlist.get(0).getDeptSn();
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("deptSn", deptSn);
                bundle.putInt("orgType", orgType);
                // Request code 1 again, so the chosen work returns through onActivityResult.
                startActivityForResult(WorkListActivity.class, bundle, 1);

            } else if (deptlist.size() > 1) {

                popWindowDeptApt = new PopWindowDeptApt(SupervisionInspectionListActivity.this, deptlist, R.layout.item_choicedept);
                showDeptPopwindow1();

            }

        }

        // Reached for tags 2 and 3 and for a non-empty list. An empty list returns earlier.
        super.onSuccess(result, call, response, requestFrom);
    }

    /**
     * Lists department names in the chooser popups. Rows are read from mList by position, and
     * mList is the deptlist passed in.
     */
    public class PopWindowDeptApt extends CommonAdapter<UserDeptBean.RowsBean> {
        private List<UserDeptBean.RowsBean> mList;

        public PopWindowDeptApt(Context context, List<UserDeptBean.RowsBean> list, int addapterlayout) {
            super(context, list, addapterlayout);
            this.mList = list;
        }

        @Override
        public void convert(ViewHolder holder, UserDeptBean.RowsBean bean, int position) {
            TextView textView = holder.getView(R.id.tv_dept);
            // Reads the name by position from mList instead of using the bean argument. Both refer
            // to the same list.
            textView.setText(mList.get(position).getDeptName());
        }

    }

    /**
     * Renders one inspection row, including the delete link whose confirmed tap calls
     * sysInspectionDel with that row's serial number.
     */
    public class SuperVisionApt extends CommonAdapter<SuperVisionInspecitionlistBean.RowsBean> {
        private List<SuperVisionInspecitionlistBean.RowsBean> mList;

        public SuperVisionApt(Context context, List<SuperVisionInspecitionlistBean.RowsBean> list, int addapterlayout) {
            super(context, list, addapterlayout);
            this.mList = list;
        }

        /**
         * Every text view is set on each call because row views are reused. Empty source fields
         * get an empty text or a bare label instead of keeping an older row's value.
         */
        @Override
        public void convert(ViewHolder holder, SuperVisionInspecitionlistBean.RowsBean bean, int position) {

            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_type = holder.getView(R.id.tv_type);
            TextView tv_del = holder.getView(R.id.tv_del);
            TextView tv_typename = holder.getView(R.id.tv_typename);
            TextView tv_state = holder.getView(R.id.tv_state);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_goaltpye = holder.getView(R.id.tv_goaltpye);
            TextView tv_leader = holder.getView(R.id.tv_leader);
            TextView tv_submitter = holder.getView(R.id.tv_submitter);

            String odName = mList.get(position).getOdName();
            String inspName = mList.get(position).getInspName();
            int passMark = mList.get(position).getPassMark();
            int sn = mList.get(position).getSn();

            // The type label is hidden on every row.
            tv_type.setVisibility(View.GONE);

            // Deleting is offered only for passMark 0 and 2, the same two values labelled as
            // awaiting completion and awaiting rectification below.
            if (passMark == 0 || passMark == 2) {

                tv_del.setVisibility(View.VISIBLE);

            } else {

                tv_del.setVisibility(View.GONE);

            }

            if (TextUtils.isEmpty(odName)) {

                tv_title.setText("");
            } else {
                tv_title.setText(odName);
            }

            if (TextUtils.isEmpty(inspName)) {
                tv_typename.setText("");
            } else {
                tv_typename.setText(inspName);
            }


            long updateDate = mList.get(position).getUpdateDate();

            // updateDate is a millisecond timestamp. Zero or a negative value shows only the label
            // prefix.
            if (updateDate > 0) {

                Date data = new Date(updateDate);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                String strDate = "";

                try {
                    strDate = sdf.format(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tv_time.setText("更新日期：" + strDate);

            } else {
                tv_time.setText("更新日期：");

            }

            String bOrgName = mList.get(position).getBOrgName();
            String bDeptName = mList.get(position).getBDeptName();
            // A department name, when present, takes priority and switches the prefix to the
            // department label. Only without it is the org name shown.
            if (TextUtils.isEmpty(bDeptName)) {
                if (TextUtils.isEmpty(bOrgName)) {
                    tv_goaltpye.setText("被检查单位: ");
                } else {
                    tv_goaltpye.setText("被检查单位: " + bOrgName);
                }
            } else {
                tv_goaltpye.setText("被检查部门: " + bDeptName);
            }

            String bUserName = mList.get(position).getBUserName();
            if (TextUtils.isEmpty(bUserName)) {
                tv_leader.setText("单位负责人: ");
            } else {
                tv_leader.setText("单位负责人: " + bUserName);
            }

            String userName = mList.get(position).getUserName();
            if (TextUtils.isEmpty(userName)) {
                tv_submitter.setText("提交人: ");
            } else {
                tv_submitter.setText("提交人: " + userName);
            }


            // passMark 1 to 4 and 0 each map to a status text and background color. 2 and 3 share
            // the orange color.
            if (passMark == 1) {
                tv_state.setText("已检查无隐患");
                tv_state.setBackgroundColor(getResources().getColor(R.color.colorGreen));

            } else if (passMark == 2) {
                tv_state.setText("待整改");
                tv_state.setBackgroundColor(getResources().getColor(R.color.colorOrange));

            } else if (passMark == 3) {
                tv_state.setText("已整改待审核");
                tv_state.setBackgroundColor(getResources().getColor(R.color.colorOrange));


            } else if (passMark == 4) {
                tv_state.setText("已审核通过");
                tv_state.setBackgroundColor(getResources().getColor(R.color.colorMain));


            } else if (passMark == 0) {
                tv_state.setText("待完成检查");
                tv_state.setBackgroundColor(getResources().getColor(R.color.colorMine));


            }

            // The listener is set anew on each bind, so a reused view deletes the row it currently
            // shows.
            tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    HelpUtil.showTiShiDialog(SupervisionInspectionListActivity.this, "是否确定删除？", "确定", "取消", new DialogListener() {
                        @Override
                        public void onSure() {

                            // sn is the row's serial number captured when the row was bound.
                            sysInspectionDel(sn);

                        }

                        @Override
                        public void onFail() {

                        }
                    });


                }
            });

        }


    }


}
