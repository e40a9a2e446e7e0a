package com.garsalix.arsenal.system.supervision.inspection;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.RectificationListBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Description:隐患检查项检查不合格的问题整改情况明细
 */
public class HiddenRectificationDetailActivity extends TwoBaseAty {
    
    @BindView(R.id.tv_vision8)
    TextView tv_vision8;
   
    @BindView(R.id.tv_vision9)
    TextView tv_vision9;
 
    @BindView(R.id.tv_shenhedate1)
    TextView tv_shenhedate1;
    @BindView(R.id.lv_shenhe)
    ChildListView lv_shenhe;
   
    @BindView(R.id.re_shenhe)
    RelativeLayout re_shenhe;
    @BindView(R.id.tv_shenhetag1)
    TextView tv_shenhetag1;
    @BindView(R.id.tv_shenheusersign1)
    TextView tv_shenheusersign1;
    @BindView(R.id.signatureview1)
    LinePathView signatureview1;
   
    File fileDir;
    
    private ProgressDialog mProgressDialog;
    
    private int sn;
    private String orgId;
    
    private String rUsername;
    private String rUserId;
    
    /**
     * History rows: reviewed ones, or rows assigned to other users.
     */
    private ArrayList<RectificationListBean.RowsBean> shenherectficationlist = new ArrayList<>();
    
    private ArrayList<RectificationListBean.RowsBean> daiweirectficationlist = new ArrayList<>();
    /**
     * Unchecked rows assigned to the current user. A non-empty list shows the review panel.
     */
    private ArrayList<RectificationListBean.RowsBean> weishenherectficationlist = new ArrayList<>();
    
    @BindView(R.id.signatureviewsub1)
    LinePathView signatureviewsub1;
    
    
    private void initlastshenhesigndata(String signshenPicUrl, int snshen, String CheckUserId, String CheckUserName) {
        // Key names must match the ones the receiving screen reads.
        Bundle bundle = new Bundle();
        bundle.putInt("snShenhe", snshen);
        bundle.putString("CheckUserId", CheckUserId);
        bundle.putString("CheckUserName", CheckUserName);
        bundle.putString("orgId", orgId);
        bundle.putString("signshenPicUrl", signshenPicUrl);
        startActivity(SuperiorLeaderActivity.class, bundle);
    }
    
    private void initshenhesigndata(String signshenPicUrl, int snshen, int Mark, String CheckUserId, String CheckUserName) {
        
        // The dialog cannot be cancelled by the user, so it stays up until it is dismissed
        // explicitly.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        
        // The trailing number differs per call: 2 and 3 for rectification, 4 for review, 5 for
        // modify.
        new Login().getUsershenheSure(Mark, CheckUserId,CheckUserName, snshen, null, signshenPicUrl, null, null, this, 4);
    }
    
    private void initcarsigndata(String signshenPicUrl, String rDesc, String photoUrl, String photoUr2, String photoUr3, String photoUr4, String photoUr5, int Mark) {
        // Mark 1 is a final submit: it shows a blocking dialog and sends flag 1 with code 3. Any
        // other Mark is a silent save with flag 0 and code 2.
        if (Mark == 1) {
            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
            mProgressDialog.setMessage("提交中...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            
            new Login().getUserzhenggaiSure(sn, rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, signshenPicUrl, rUserId, rUsername, 1, this, 3);
        } else {
            new Login().getUserzhenggaiSure(sn, rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, signshenPicUrl, rUserId, rUsername, 0, this, 2);
        }
    }
    
    
    private void savcar(File dir, String rDesc, String photoUrl, String photoUr2, String photoUr3, String photoUr4, String photoUr5, int Mark) {
        
        if (!dir.exists())
            dir.mkdirs();
        
        // The name has second precision, for example 14 digits plus ".png". Two saves within the
        // same second get the same name.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        
        File file = new File(dir, fileName);
        
        String basePath = getFilePath(dir);
        
        // A signature is uploaded only if the pad was drawn on. Without one, Mark 1 (submit) is
        // refused and Mark 0 saves with an empty signature URL.
        if (signatureview1.getTouched()) {
            try {
                signatureview1.save(basePath);
                
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            uploadFile1(this, file, 8, rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, Mark);
            
        } else {
            if (Mark == 1) {
                showToast("请整改人签字再提交");
            } else {
                new Login().getUserzhenggaiSure(sn, rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, "", rUserId, rUsername, 0, this, 2);
            }
        }
        
    }
    
    private void savcar1(File dir, LinePathView signaturePathViewsub, int Mark, int snshen, int sn, String CheckUserId, String CheckUserName) {
        
        if (!dir.exists())
            dir.mkdirs();
        
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        
        File file = new File(dir, fileName);
        
        String basePath = getFilePath(dir);
        
        // Review always needs a signature. Unlike the rectification paths, there is no unsigned
        // fallback.
        if (signaturePathViewsub.getTouched()) {
            try {
                signaturePathViewsub.save(basePath);
                
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            uploadFile2(this, file, 8, Mark, snshen, sn, CheckUserId, CheckUserName);
            
        } else {
            showToast("请审核人签字再审核");
        }
        
    }
    private void savcar2(File dir, String rDesc, String photoUrl, String photoUr2, String photoUr3, String photoUr4, String photoUr5, int Mark) {
        
        if (!dir.exists())
            dir.mkdirs();
        
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        
        File file = new File(dir, fileName);
        
        String basePath = getFilePath(dir);
        
        // Same rules as savcar, but it reads the second signature pad and saves through the modify
        // call with trailing code 5 instead of 2.
        if (signatureviewsub1.getTouched()) {
            try {
                signatureviewsub1.save(basePath);
                
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            uploadFile1(this, file, 8, rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, Mark);
            
        } else {
            if (Mark == 1) {
                showToast("请整改人签字再提交");
            } else {
                // Uses the sn of the first entry in daiweirectficationlist, so that list must be
                // non-empty whenever this path runs.
                new Login().getUsermodzhenggai(daiweirectficationlist.get(0).getSn(),rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, "", rUserId, rUsername, 0, this, 5);
            }
        }
        
    }
   
    @Override
    public void initData() {
        
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        
        // The image target in the external cache is named by millisecond time, so each screen
        // opening gets a new file name.
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        
        // From here on this activity receives events posted on the default bus.
        EventBus.getDefault().register(this);
        
    }
    
    private void initinspItemRCheck(int resId) {
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/inspItemRCheck/findByIir/" + resId);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                RectificationListBean shenherectficationListBean = JSON.parseObject(json, RectificationListBean.class);
                List<RectificationListBean.RowsBean> rows = shenherectficationListBean.getRows();
                shenherectficationlist.clear();
                weishenherectficationlist.clear();
                // Both lists are cleared before this early return. With no rows, the adapter and
                // the review panel keep whatever state they had before.
                if (rows.size() == 0) {
                    return;
                }
                
                String userid = UserManger.getUserInfo().getData().getUserId();
                for (int i = 0; i < rows.size(); i++) {
                    // Rows still unchecked (checkMark 0) and assigned to the logged-in user go to
                    // the pending list. Every other row, including other users' unchecked ones,
                    // goes to the history list.
                    if (rows.get(i).getCheckMark() == 0&&rows.get(i).getCheckUserId().equals(userid)) {
                        weishenherectficationlist.add(rows.get(i));
                    } else {
                        shenherectficationlist.add(rows.get(i));
                    }
                    
                }
                
                ShenheRectifiacationVisionApt shenhelistadapter = new ShenheRectifiacationVisionApt(HiddenRectificationDetailActivity.this, shenherectficationlist, R.layout.rectifacation_list_shenhe_item_layout);
                lv_shenhe.setAdapter(shenhelistadapter);
                
                if (weishenherectficationlist.size() > 0) {
                    
                    re_shenhe.setVisibility(View.VISIBLE);
                    
                    // Only the first pending row decides the reviewer name. Extra pending rows for
                    // the same user are not shown separately.
                    if (!TextUtils.isEmpty(weishenherectficationlist.get(0).getCheckUserName())) {
                        tv_shenheusersign1.setText("审核人签字：" + weishenherectficationlist.get(0).getCheckUserName());
                    } else {
                        tv_shenheusersign1.setText("审核人签字：");
                    }
                    // The review date shown is today's date on the device, not a value from the
                    // server.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                    long time = System.currentTimeMillis();
                    String nowtime = df.format(new Date(time));
                    
                    tv_shenhedate1.setText("审核时间：" + nowtime);
                    tv_shenhetag1.setText("审核状态：待审核");
                    
                } else {
                    re_shenhe.setVisibility(View.GONE);
                }
                
            }
            
            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }
            
            @Override
            public void onCancelled(Callback.CancelledException e) {
                
            }
            
            @Override
            public void onFinished() {
                
            }
        });
    }
    
    private void showDateYearpopwindow() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                
                String time = getTime(date);
                tv_vision8.setText(time);
                Date nowDate = new Date(System.currentTimeMillis());
                int gapCount = Utils.getGapCount(nowDate, date);
                // A gap of 0 shows "立即", otherwise "N天". Both branches store the same two values.
                if (gapCount == 0) {
                    tv_vision9.setText("立即");
                    // These values are kept under a preferences file named after this class.
                    // commit() writes synchronously, so they are on disk before the handler
                    // returns.
                    SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putInt("gapCount", gapCount);
                    edit.putLong("rDueDate", date.getTime());
                    edit.commit();
                } else {
                    tv_vision9.setText(gapCount + "天");
                    SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putInt("gapCount", gapCount);
                    edit.putLong("rDueDate", date.getTime());
                    edit.commit();
                }
                
            }
        });
        // Only year, month and day columns are shown, so the chosen date has no meaningful time of
        // day.
        boolean[] objects = {true, true, true, false, false, false};
        timePickerBuilder.setType(objects);
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setTitleSize(20);
        timePickerBuilder.setOutSideCancelable(true);
        timePickerBuilder.isCyclic(false);//是否循环滚动
        
        timePickerBuilder.setTextColorCenter(Color.parseColor("#767676"));
        timePickerBuilder.setTitleColor(Color.parseColor("#767676"));
        timePickerBuilder.setSubmitColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.setCancelColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.isCenterLabel(false);
        
        TimePickerView timePickerView = timePickerBuilder.build();
        // The picker opens on the current date.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }
    
    //时间转化成字符串的具体方法
    public String getTime(Date date) {
        // Same pattern as the review date label, so both dates read alike.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }
    
}
