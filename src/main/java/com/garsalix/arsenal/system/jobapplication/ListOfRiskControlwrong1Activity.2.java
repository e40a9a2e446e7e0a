package com.garsalix.arsenal.system.jobapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.bean.DataDictbean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.view.LinePathView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/***
 * 功能描述：作业申请--风控确认
 */
public class ListOfRiskControlwrong1Activity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;//返回按钮


    private DepartListAdapter departListAdapter1;
    private DepartListAdapter departListAdapter2;
    private TextView tvDepart1;
    private TextView tvDepart2;
    private int auditDeptSn;
    private String auditDeptName ="";
    private PopupWindow mDidPopWindow;
    private PopupWindow mOnelinePopWindow;
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();
    private PopWindowDidApt popWindowDidApt;
    private String orgId = "";
    private String bOrgId = "";
    private String bOrgName = "";
    private String orgName = "";
    private int orgType = 0;
    private TextView tvDepart;
    private DepartListAdapter departListAdapter;
    private AlertDialog dialog;
    private RecyclerView auditUserRv;
    private PopupWindow pwPermissDesc;
    private int wrfSn;




    /**
     * Each row shows the department name. mList is the same list given to the base adapter, so a
     * row's position indexes it directly.
     */
    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {

        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter(Context context, List<CheckUserBean.RowsBean> mDataList, int mLayoutId) {
            super(context, mDataList, mLayoutId);
            this.mList = mDataList;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, CheckUserBean.RowsBean mItemData, int mCurrentPosition) {
            ((TextView)holder.getView(R.id.tv_msg)).setText(mList.get(mCurrentPosition).getDeptName());
        }
    }


    /**
     * popwindow数据格式类
     */
    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

        private List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> mDataList, int mLayoutId) {
            super(context, mDataList, mLayoutId);
            this.mList = mDataList;
        }


        @Override
        public void convert(com.android.frame.adapter.ViewHolder mHolder, DataDictbean.RowsBean mItemData, int mCurrentPosition) {
            ((TextView)mHolder.getView(R.id.tv_msg)).setText(mList.get(mCurrentPosition).getdName());
        }

    }

    /**
     * 结束任务状态接口
     */
    private void modFinishStatus(int reffstatus){
        Login mLogin =new Login();
         // wrfSn must already hold the current form's serial, because it is sent together with the
         // new status.
         mLogin.getapplyformWorkreg(wrfSn,reffstatus,this,11);
    }

    /**保存签名至本地
     *
     * @param mSignatureView 自定义签字view
     * @param datasBean 集合对象字段
     * @param itemPosition 当前数据的位置
     */
    private void save(LinePathView mSignatureView,File fileName,final List<WorkCardDetailBean.RowsBean> datasBean, final int itemPosition) {

        // fileName is a directory; mkdirs also creates any missing parent folders.
        if (!fileName.exists()){
            fileName.mkdirs();
        }
        // The name has second precision, 14 digits plus ".png" (18 characters). Two saves in the
        // same second give the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String format = dateFormat.format(new Date());

        String imgName = format + ".png";
        File image_Path = new File(fileName, imgName);
        String sign_path = getFilePath(fileName);
        // Nothing is saved or uploaded until the signature view has been drawn on. Otherwise a
        // hint dialog asks the user to sign first.
        if (mSignatureView.getTouched()) {
            try {
                mSignatureView.save(sign_path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadFile(this,image_Path,15,datasBean,itemPosition);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("请先签名或修改签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

    }
    /**风控确认--选择审核人
     *
     */
    private void showChooseAuditer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mInflateView = View.inflate(this, R.layout.dailog_fengkongapply_choose, null);
        // The dialog is shown before its content is replaced. AlertDialog builds its own content
        // when first shown, so calling setContentView earlier would be overwritten by that build.
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(mInflateView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // AlertDialog blocks the soft keyboard when it has no text field of its own. Clearing this
        // flag lets et_user in the custom layout open the keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Back and outside touches do not close the dialog; only img_close dismisses it.
        dialog.setCancelable(false);

        TextView tvTitle = (TextView) mInflateView.findViewById(R.id.tv_title);
        TextView tvCurrentOrg = (TextView) mInflateView.findViewById(R.id.tv_current_org);
        TextView tvParentOrg = (TextView) mInflateView.findViewById(R.id.tv_parent_org);
        View mViewLine1 = (View) mInflateView.findViewById(R.id.view_line1);
        View mViewLine2 = (View) mInflateView.findViewById(R.id.view_line2);
        LinearLayout mLlOrg = mInflateView.findViewById(R.id.ll_org);
        TextView mTv = mInflateView.findViewById(R.id.tv);
        RelativeLayout rlDepart = mInflateView.findViewById(R.id.rl_depart);//一级部门
        RelativeLayout rlDepart1 = mInflateView.findViewById(R.id.rl_depart1);//二级部门
        RelativeLayout rlDepart2 = mInflateView.findViewById(R.id.rl_depart2);//三级部门
        tvDepart = mInflateView.findViewById(R.id.tv_depart);
        tvDepart1 = mInflateView.findViewById(R.id.tv_depart1);
        tvDepart2 = mInflateView.findViewById(R.id.tv_depart2);
        TextView tv_search = mInflateView.findViewById(R.id.tv_search);
        EditText et_user = mInflateView.findViewById(R.id.et_user);
        auditUserRv = mInflateView.findViewById(R.id.rv_auditer);
        ImageView img_close = mInflateView.findViewById(R.id.img_close);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        auditUserRv.setLayoutManager(linearLayoutManager);



        // When the current org and the parent org are the same, the two org tabs are hidden and
        // only the name line is shown.
        if (orgId.equals(bOrgId)){
            mLlOrg.setVisibility(View.GONE);
            mTv.setVisibility(View.VISIBLE);
        } else {
            mLlOrg.setVisibility(View.VISIBLE);
            mTv.setVisibility(View.GONE);
        }

        tvCurrentOrg.setText(orgName);
        tvParentOrg.setText(bOrgName);
        mTv.setText("企业名称："+orgName);
        // Departments of the current org are loaded first, matching the tab that starts
        // highlighted.
        getOrgDepart(orgId);

        tvCurrentOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orgType 0 means the current org and 1 means the parent org. The user list is
                // hidden until a department is picked again under the newly chosen org.
                orgType = 0;
                tvCurrentOrg.setTextColor(getResources().getColor(R.color.base_color));
                mViewLine1.setVisibility(View.VISIBLE);
                tvParentOrg.setTextColor(getResources().getColor(R.color.qpkbcolor38));
                mViewLine2.setVisibility(View.GONE);
                auditUserRv.setVisibility(View.GONE);
                getOrgDepart(orgId);
            }
        });
        tvParentOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orgType = 1;
                tvParentOrg.setTextColor(getResources().getColor(R.color.base_color));
                mViewLine2.setVisibility(View.VISIBLE);
                tvCurrentOrg.setTextColor(getResources().getColor(R.color.qpkbcolor38));
                mViewLine1.setVisibility(View.GONE);
                auditUserRv.setVisibility(View.GONE);
                getOrgDepart(bOrgId);
            }
        });
        rlDepart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is the department level: 0, 1 or 2. It decides which lower
                // levels are reset on selection.
                showDepartListPw(tvDepart,departListAdapter,0);
            }
        });
        rlDepart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartListPw(tvDepart1,departListAdapter1,1);
            }
        });
        rlDepart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartListPw(tvDepart2,departListAdapter2,2);
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_user.getText().toString().trim();
                getDepartUserByName(name);
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 通过年月日选择时间
     * @param tv_time
     */
    private void showDateYearpopwindow(final TextView tv_time, final List<WorkCardDetailBean.RowsBean> datasBean,final int itemPosition) {
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String time = getTime(date);
                tv_time.setText(time);
                // The chosen date is written into the row before saving, so initsavaWork sees the
                // new value in datasBean as well as in the time argument.
                datasBean.get(itemPosition).setItemValue(time);
                initsavaWork(datasBean,itemPosition,time);

            }
        });
        //年月日时分秒 的显示与否
        pvTime.setType(new boolean[]{true, true, true, false, false, false});

        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setTitleSize(20);
        pvTime.setTitleText("请选择日期");
        pvTime.setOutSideCancelable(true);
        // 是否循环滚动
        pvTime.isCyclic(true);
        // 文字的颜色
        pvTime.setTextColorCenter(Color.parseColor("#767676"));
        //标题文字颜色
        pvTime.setTitleColor(Color.parseColor("#767676"));
        // 确定按钮的颜色
        pvTime.setSubmitColor(Color.parseColor("#1F80C4"));
        // 取消的颜色
        pvTime.setCancelColor(Color.parseColor("#1F80C4"));
        // 是否只显示中间选中项的label
        pvTime.isCenterLabel(false);
        TimePickerView pvTime1 = pvTime.build();
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the current date.
        pvTime1.setDate(calendar);
        pvTime1.show();
    }

    /**风控确认--选择部门
     *
     */
    private void showDepartListPw(TextView textView, DepartListAdapter departListAdapter, int type) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dailog_apply_choose_department, null);
        // A focusable popup is closed by an outside touch or the back key, and it takes key focus
        // while open.
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = inflate.findViewById(R.id.lv_auditer);
        listView.setAdapter(departListAdapter);
        popupWindow.showAsDropDown(textView);
        Log.e("测试", "showDepartListPw: " );
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // auditDeptSn and auditDeptName are overwritten by a pick at any level, so they
                // always hold the most recently chosen department.
                auditDeptSn = ((CheckUserBean.RowsBean) departListAdapter.getItem(position)).getSn();
                auditDeptName  = ((CheckUserBean.RowsBean) departListAdapter.getItem(position)).getDeptName();
                textView.setText(auditDeptName);
                Log.e("测试", "onItemClick: " + auditDeptSn + " " + auditDeptName);
                // Picking level 0 clears the texts of levels 1 and 2, and picking level 1 clears
                // level 2, before the next level is loaded. A level 2 pick loads nothing further.
                if (type == 0){
                    tvDepart1.setText("");
                    tvDepart2.setText("");
                    getSubDepart(13);
                } else if (type == 1){
                    tvDepart2.setText("");
                    getSubDepart(14);
                }
                // After any pick, the user list is reloaded for the chosen department with no name
                // filter.
                getDepartUserByName("");
            }
        });

    }


    /**数据字典方法
     *  单选(弹窗)
     * */
    private void showSingleelectionPopwindow(String title, final TextView tv_work, final int dictId, final List<WorkCardDetailBean.RowsBean> datasBean, final int itemPosition) {
        // HTML tags are stripped from the title before it is shown as plain text.
        String strTitle = Utils.removeHtmlTag(title);
        View contentView = LayoutInflater.from(this).inflate(R.layout.big_popwindow, null);
        mDidPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        final ListView lv_did = (ListView) contentView.findViewById(R.id.lv_did);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_msg);
        //设置标题
        tv_title.setText(strTitle);
        //设置Item的点击监听并且弹窗消失，并改变控件的值
        lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDidPopWindow.dismiss();
                // popWindowDidApt is only set when rows were returned, and clicks need that
                // adapter, so this reads the list loaded for this popup.
                String  did= ((DataDictbean.RowsBean) popWindowDidApt.getItem(position)).getdName();
                datasBean.get(itemPosition).setItemValue(did);
                initsavaWork(datasBean,itemPosition,did);
                tv_work.setText(did);
            }
        });
        // The popup opens before the dictionary request returns, so the list stays empty until
        // onSuccess sets an adapter.
        mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER,0,0);
        //创建访问服务器对象
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL+ "sys/dataDict/findByDtId/"+dictId);
        x.http().get(params,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                DataDictbean dictbean = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> rows = dictbean.getRows();
                // The shared list is cleared first, so reopening the popup does not append the
                // rows a second time.
                didlist.clear();
                // With no rows the adapter is removed, so the list shows nothing and no item click
                // can reach popWindowDidApt.
                if (rows.size()==0){
                    lv_did.setAdapter(null);
                }else {
                    didlist.addAll(rows);
                    popWindowDidApt = new PopWindowDidApt(ListOfRiskControlwrong1Activity.this,didlist,R.layout.popwindow_didapt);
                    lv_did.setAdapter(popWindowDidApt);
                }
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
     * 显示上传单行照片
     */
    private void showUpOnelinePhoto() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.photo_choose, null);
        mOnelinePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView photo = (TextView) contentView.findViewById(R.id.tv_onephoto);
        TextView photo_local = (TextView) contentView.findViewById(R.id.tv_onephoto_local);
        TextView cancel= (TextView) contentView.findViewById(R.id.cancel);

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera opens only once the permission listener reports a grant. The chooser
                // popup closes right away either way.
                pwPermissDesc = HelpUtil.checkPermission(ListOfRiskControlwrong1Activity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();//进入照相界面
                    }
                });
                mOnelinePopWindow.dismiss();
            }
        });
        photo_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the camera option, but for the album.
                pwPermissDesc = HelpUtil.checkPermission(ListOfRiskControlwrong1Activity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();//进入相册
                    }
                });
                mOnelinePopWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnelinePopWindow.dismiss();
            }
        });
        // img_back only supplies the window to show in. The full-screen popup sits at the bottom
        // of that window.
        mOnelinePopWindow.showAtLocation(img_back, Gravity.BOTTOM, 0, 0);
    }

}
