package com.garsalix.arsenal.system.jobapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.bean.DataDictbean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.jobapplication.photoview.PhotoView;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.view.ChildListView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

 public class ListOfRiskControlwrongActivity extends TwoBaseAty {

    @BindView(2131296672)
    ImageView img_back;
    @BindView(2131297585)
    TextView tv_shenhe;
    private RecyclerView auditUserRv;    // 选择审核人
    private PopupWindow mshenhePopWindow;
    private PopupWindow mDidPopWindow;
    private PopWindowDidApt popWindowDidApt;
    private SubPopWindowDidApt subPopWindowDidApt;
    private PopupWindow mPhotoPopWindow;
    private AlertDialog dialog;
    private TextView tvDepart;      //选择部门
    private TextView tvDepart1;
    private TextView tvDepart2;
    private String auditDeptName; // 审核部门名称
    private int auditDeptSn; //审核部门ID
    private String orgName; // 企业名称
    private String bOrgName; // 集团名称
    private String orgId; // 企业ID
    private String bOrgId; // 集团id
    private int orgType = 0; //0 为企业单位; 1为集团单位
    private DepartListAdapter departListAdapter;
    private DepartListAdapter departListAdapter1;
    private DepartListAdapter departListAdapter2;
    private PopupWindow mOnelinePopWindow;
    private PopupWindow pwPermissDesc;
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();


    /**
     * 选择审核人弹框
     */
    private void showChooseAuditer() {
        // 选择审核人
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, 2131493046, null);
        dialog = builder.create();
        // The dialog is shown before its window gets the custom content, because AlertDialog
        // builds its own layout on the first show() and would replace a view set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        // A transparent background, so only the inflated layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // AlertDialog windows block the soft keyboard by default. Clearing this flag lets the name
        // search field take text input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Back and outside touches do not close the dialog; only the cancel icon dismisses it.
        dialog.setCancelable(false);

        TextView tvSubTitle = view.findViewById(2131297077);
        TextView tvOrgnaziton = view.findViewById(2131296505);
        TextView tvUniversal = view.findViewById(2131296510);
        View viewOrg = view.findViewById(2131296512);  // 当前企业
        View viewUniversal = view.findViewById(2131296513); //所有单位
        LinearLayout llDepartLayout = view.findViewById(2131296504);
        TextView tvCompanyName = view.findViewById(2131296509);
        tvDepart = view.findViewById(2131296506);
        tvDepart1 = view.findViewById(2131296507);
        tvDepart2 = view.findViewById(2131296508);
        TextView tvSearch = view.findViewById(2131296511);
        EditText etSearchUserName = view.findViewById(2131296502);
        auditUserRv = view.findViewById(2131297076);
        ImageView ivSelDialogCancle = view.findViewById(2131296503);
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(this);
        auditUserRv.setLayoutManager(LinearLayoutManager);

        // When the company is its own group (orgId equals bOrgId), the department chooser is
        // hidden and only the company name is shown. orgId must be non-null here.
        if (orgId.equals(bOrgId)) {
            llDepartLayout.setVisibility(View.GONE);
            tvCompanyName.setVisibility(View.VISIBLE);
        } else {
            llDepartLayout.setVisibility(View.VISIBLE);
            tvCompanyName.setVisibility(View.GONE);
        }

        // 给标签赋值
        tvOrgnaziton.setText(orgName);
        tvUniversal.setText(bOrgName);
        tvCompanyName.setText("企业名称：" + orgName);

        // The dialog opens on the current-company tab, so its departments are loaded first.
        getOrgDepart(orgId);

        // 当前企业按钮点击事件
        tvOrgnaziton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // orgType 0 loads departments of the current company (orgId). The user list is
                // hidden until a new one is fetched.
                orgType = 0;
                tvOrgnaziton.setTextColor( getResources().getColor(2131099702));
                viewOrg.setVisibility(View.VISIBLE);
                tvUniversal.setTextColor( getResources().getColor(2131099704));
                viewUniversal.setVisibility(View.GONE);
                auditUserRv.setVisibility(View.GONE);
                getOrgDepart(orgId);
            }
        });

        // 所有单位
        tvUniversal.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // orgType 1 loads departments of the whole group (bOrgId), with the same reset of
                // the user list.
                orgType = 1;
                tvUniversal.setTextColor( getResources().getColor(2131099702));
                viewUniversal.setVisibility(View.VISIBLE);
                tvOrgnaziton.setTextColor( getResources().getColor(2131099704));
                viewOrg.setVisibility(View.GONE);
                auditUserRv.setVisibility(View.GONE);
                getOrgDepart(bOrgId);
            }
        });


        tvDepart.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                showDepartListPw(tvDepart, departListAdapter, 0);
            }
        });

        tvDepart1.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                showDepartListPw(tvDepart1, departListAdapter1,1);
            }
        });

        tvDepart2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                showDepartListPw(tvDepart2,departListAdapter2,2);
            }
        });

        // 查询按钮
        tvSearch.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                String userName = etSearchUserName.getText().toString().trim();
                //根据人名查询用户
                getDepartUserByName(userName);
            }
        });

        // 取消按钮
        ivSelDialogCancle.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Adapter for department rows. It keeps the list it was given and reads names from it by
     * position.
     */
    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {

        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter( Context context, List<CheckUserBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.mList = mList;
        }

        @Override
        public void convert( com.android.frame.adapter.ViewHolder holder, CheckUserBean.RowsBean rowsBean, int position) {
            TextView tvName = (TextView) holder.getView(2131297381);
            tvName.setText(mList.get(position).getDeptName());
        }
    }

    /**
     * 显示选择部门
     */
    private void showDepartListPw(TextView tvUserName, DepartListAdapter departListAdapter,int typev) {
        View popWindowView = LayoutInflater.from( this).inflate( 2131493236, null);
        // A focusable popup takes touch and back-key events, so tapping outside or pressing back
        // dismisses it.
        PopupWindow departPw = new PopupWindow(popWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = popWindowView.findViewById(2131296991);

        listView.setAdapter(departListAdapter);
        departPw.showAsDropDown(tvUserName);
        Log.e("测试","showDepartListPw: ");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> adapterView, View view, int position, long id) {
                departPw.dismiss();
                // auditDeptSn and auditDeptName always hold the most recently picked level,
                // whichever of the three it was.
                auditDeptSn = ((CheckUserBean.RowsBean) departListAdapter.getItem(position)).getSn();
                auditDeptName = ((CheckUserBean.RowsBean) departListAdapter.getItem(position)).getDeptName();
                tvUserName.setText(auditDeptName);
                Log.e("测试","onItemClick: "+auditDeptSn+" "+auditDeptName);
                // Picking a higher level clears the levels below it: level 0 clears levels 1 and
                // 2, level 1 clears level 2, level 2 clears nothing. A sub-department request is
                // then sent for levels 0 and 1 only.
                if (typev==0){
                    tvDepart1.setText("");
                    tvDepart2.setText("");
                    getSubDepart(13);
                }else if(typev==1){
                    tvDepart2.setText("");
                    getSubDepart(14 );
                }
                // 选择部门后要重新获取 审核人
                getDepartUserByName("");
            }
        });
    }

    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

        private List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt( Context context, List<DataDictbean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.mList = mList;
        }

        @Override
        public void convert( com.android.frame.adapter.ViewHolder holder, DataDictbean.RowsBean rowsBean, int position) {
            String name = mList.get(position).getdName();
            TextView tvName = (TextView) holder.getView(2131297381);
            tvName.setText(name);
        }
    }

    /**
     * 选择时间
     */
    private void showDateYearpopwindow( TextView tv_time, List<WorkCardDetailBean.RowsBean> mTypeList, int position1) {
        TimePickerBuilder builder = new TimePickerBuilder(ListOfRiskControlwrongActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect( Date date, View v) { // 选中事件回调
                // Only year, month and day columns are shown, so any time-of-day part of the date
                // is not picked. The chosen text updates the view, the row at position1 and
                // initsavaWork together.
                String items = getTime(date);
                tv_time.setText(items);
                mTypeList.get(position1).setItemValue(items);
                initsavaWork(mTypeList, position1, items);
            }
        });
        builder.setType(new boolean[]{true, true, true, false, false, false});// 只显示年月日
        builder.setCancelText("取消");// 取消按钮文字
        builder.setSubmitText("确定");// 确认按钮文字
        builder.setTitleSize(20);// 标题文字大小
        builder.setTitleText("请选择日期");// 标题文字
        builder.setOutSideCancelable(true);// 点击屏幕，点在控件外部范围时，是否取消显示
        builder.isCyclic(true);// 是否循环滚动
        builder.setTextColorCenter(Color.parseColor("#767676"));// 设置选中项文字颜色
        builder.setTitleColor(Color.parseColor("#767676"));// 标题文字颜色
        builder.setSubmitColor(Color.parseColor("#1F80C4"));// 确定按钮文字颜色
        builder.setCancelColor(Color.parseColor("#1F80C4"));// 取消按钮文字颜色
        builder.isCenterLabel(false); // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
        TimePickerView pvTime = builder.build();
        // The picker always opens on today's date, not on the row's existing value.
        Calendar nowDate = Calendar.getInstance();
        pvTime.setDate(nowDate);
        pvTime.show();
    }

    /**
     * 第四部分单选弹出框
     */
    private void showSingleelectionPopwindow( String dName, TextView tv_work, int dType, List<WorkCardDetailBean.RowsBean> mTypeList, int position1) {
        // HTML tags are stripped from the dictionary name before it is used as the popup title.
        String tv_type = Utils.removeHtmlTag(dName);
        View popWindowView = LayoutInflater.from(ListOfRiskControlwrongActivity.this).inflate(2131493194, null);
        mDidPopWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_did = popWindowView.findViewById(2131296973);

        TextView tv_name = (TextView) popWindowView.findViewById(2131297381);
        tv_name.setText(tv_type);
        // The listener is set before any adapter exists. Rows can only be tapped after onSuccess
        // installs popWindowDidApt, so the lookup below always reads the adapter that is currently
        // shown.
        lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> adapterView, View view, int position, long id) {
                mDidPopWindow.dismiss();
                String mname = ((DataDictbean.RowsBean) popWindowDidApt.getItem(position)).getdName();
                mTypeList.get(position1).setItemValue(mname);
                initsavaWork(mTypeList, position1, mname);
                tv_work.setText(mname);
            }
        });
        // The popup appears straight away with an empty list. Options fill in when the dictionary
        // request for dType returns.
        mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dType);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess( String result) {
                DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> dataList = dataDictbean.getRows();
                // didlist is shared with the multi-select popup and is rebuilt on every response.
                // An empty result clears the list and removes the adapter, so no options show.
                didlist.clear();
                if (dataList.size() == 0) {
                    lv_did.setAdapter(null);
                } else {
                    didlist.addAll(dataList);
                    popWindowDidApt = new PopWindowDidApt(ListOfRiskControlwrongActivity.this, didlist, 2131493196);
                    lv_did.setAdapter(popWindowDidApt);
                }
            }

            @Override
            public void onError( Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled( Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 多选
     */
    private void showmostleelectionPopwindow( String dName, TextView tv_doublework, int dType, List<WorkCardDetailBean.RowsBean> TypeList, int position1) {
        // Same dictionary request as the single-select popup, but selections are collected only
        // when confirm is tapped.
        String tv_type = Utils.removeHtmlTag(dName);
        View popWindowView = LayoutInflater.from(ListOfRiskControlwrongActivity.this).inflate(2131493195, null);
        mDidPopWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RelativeLayout re_parent = popWindowView.findViewById(2131297150);
        ChildListView lv_did = popWindowView.findViewById(2131296973);
        TextView tv_name = (TextView) popWindowView.findViewById(2131297381);
        tv_name.setText(tv_type);

        //取消按钮
        TextView tv_cancel = popWindowView.findViewById(2131297087);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                mDidPopWindow.dismiss();
            }
        });
        //确定按钮
        TextView tv_sure = popWindowView.findViewById(2131297278);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {

                // Reads the shared didlist when confirm is tapped. That list holds whatever the
                // last single- or multi-select request loaded, so it must not be refilled while
                // this popup is open.
                final List<String> itemValue = new ArrayList<>();
                itemValue.clear();
                for (int i = 0; i < didlist.size(); i++) {
                    if (didlist.get(i).isSelect()) {
                        itemValue.add(didlist.get(i).getdName());
                    }
                }
                StringBuilder sb = new StringBuilder();
                String item = "";
                // The selected names are joined with no separator: picking "A" then "B" stores
                // "AB". If nothing is selected, the value is "".
                for (int i = 0; i < itemValue.size(); i++) {
                    sb.append(itemValue.get(i));
                    item = sb.toString();
                }
                // The combined value goes into the row at position1, is passed to initsavaWork and
                // is shown in the row's view, all before the popup closes.
                TypeList.get(position1).setItemValue(item);
                initsavaWork(TypeList, position1, item);
                tv_doublework.setText(item);
                mDidPopWindow.dismiss();
            }
        });
        mDidPopWindow.showAtLocation(tv_doublework, Gravity.CENTER, 0, 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dType);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess( String result) {
                DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> dataList = dataDictbean.getRows();
                didlist.clear();
                if (dataList.size() == 0) {
                    lv_did.setAdapter(null);
                } else {
                    didlist.addAll(dataList);
                    // 选项较多时限制弹框高度
                    if (didlist.size() > 12) {
                        ViewGroup.LayoutParams layoutParams = re_parent.getLayoutParams();
                        layoutParams.height = 1000;
                        re_parent.setLayoutParams(layoutParams);
                    }
                    subPopWindowDidApt = new SubPopWindowDidApt(ListOfRiskControlwrongActivity.this, didlist, 2131493239);
                    lv_did.setAdapter(subPopWindowDidApt);
                }
            }

            @Override
            public void onError( Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled( Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 审核弹框
     *
     * @param checmark 1为通过，2为不通过
     */
    private void showshenhePopupWindow( int checmark) {
        View popWindowView = LayoutInflater.from( this).inflate( 2131493193, null);
        mshenhePopWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_type = popWindowView.findViewById(2131297381);
        EditText ed_add = (EditText) popWindowView.findViewById(2131296524);
        TextView tv_ms = (TextView) popWindowView.findViewById(2131297353);
        // With checmark 1 the description field stays hidden, so the text sent on confirm is "".
        // Any value other than 1 or 2 leaves the layout's default visibility and title.
        if (checmark == 1) {
            tv_type.setText("是否审核通过？");
            tv_ms.setVisibility(View.GONE);
            ed_add.setVisibility(View.GONE);
        } else if (checmark == 2) {
            tv_ms.setVisibility(View.VISIBLE);
            ed_add.setVisibility(View.VISIBLE);
            tv_ms.setText("审核描述:");
            tv_type.setText("是否审核不通过？");
        }
        EditText ed_other = (EditText) popWindowView.findViewById(2131296525);
        TextView tv_ms2 = (TextView) popWindowView.findViewById(2131297354);
        // The second input and its label are never used in this popup.
        ed_other.setVisibility(View.GONE);
        tv_ms2.setVisibility(View.GONE);
        //确定按钮
        TextView tv_sure = popWindowView.findViewById(2131297352);
        tv_sure.setText("确认");
        //取消按钮
        TextView tv_cancel = popWindowView.findViewById(2131297560);
        mshenhePopWindow.showAtLocation(tv_shenhe, Gravity.CENTER, 0, 0);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                mshenhePopWindow.dismiss();
            }
        });
        // Confirm does not dismiss the popup here. The empty-trimmed description is passed
        // straight to initshenheapplyformWorkreg along with checmark.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                String MS = ed_add.getText().toString().trim();
                initshenheapplyformWorkreg(MS, checmark);
            }
        });
    }

    /**
     * 显示拍照的popwindow
     */
    private void showUpOnelinePhoto() {
        View popWindowOnelineView = LayoutInflater.from(this).inflate(2131493202, null);
        mOnelinePopWindow = new PopupWindow(popWindowOnelineView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_carma = popWindowOnelineView.findViewById(2131297630);
        TextView tv_photo = popWindowOnelineView.findViewById(2131297377);
        TextView tv_cancel = popWindowOnelineView.findViewById(2131297560);
        tv_carma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {

                 // The camera starts only from the grant callback. The second argument is 0 for
                 // camera and 1 for the gallery below. The returned popup is kept in
                 // pwPermissDesc.
                 pwPermissDesc = HelpUtil.checkPermission(ListOfRiskControlwrongActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();
                    }
                });
                // The chooser closes right after the permission check is started, whether or not
                // the permission is granted.
                mOnelinePopWindow.dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                 pwPermissDesc = HelpUtil.checkPermission(ListOfRiskControlwrongActivity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();
                    }
                });
                mOnelinePopWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                mOnelinePopWindow.dismiss();
            }
        });
        // Anchored to img_back only to get a window token; Gravity.BOTTOM places it at the bottom
        // of the screen.
        mOnelinePopWindow.showAtLocation(img_back, Gravity.BOTTOM, 0, 0);
    }

    private void showimgviewPopwindow( String url) {
        View imgviewView = LayoutInflater.from(ListOfRiskControlwrongActivity.this).inflate(2131493187, null);
        mPhotoPopWindow = new PopupWindow(imgviewView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        PhotoView img_photo = (PhotoView) imgviewView.findViewById(2131297051);
        // URLs containing "aliyuncs.com" are loaded as given. Every other value is first passed
        // through AppInterfaceConfig.getRequestUrl.
        if (url.contains("aliyuncs.com")) {
            RequestCreator img = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(url));
            img.placeholder(2131624029).into(img_photo);
        } else {
            RequestCreator img = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url)));
            img.placeholder(2131624029).into(img_photo);
        }
        mPhotoPopWindow.showAtLocation(img_back, Gravity.CENTER, 0, 0);
        // Zoom is turned on after the popup is shown. A single tap on the image closes the viewer.
        img_photo.enable();
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                mPhotoPopWindow.dismiss();
            }
        });
    }

}
