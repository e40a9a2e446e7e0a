/*
 * Shows one safety-inspection record, chosen by the "sn" intent extra, and lets the user report a
 * hazard and then record its rectification. For an existing record, getEmpInspectDetail fetches
 * the data and fills the form and the two photo groups through putInspectImage. The status field
 * rmark and the logged-in user then decide which fields and buttons stay live, while sn 0 starts
 * an empty form. Photos come from the camera or the album, are compressed, uploaded through
 * HelpUtil.uploadFile, and the returned URL joins empImgs or rectImgs according to takePicType,
 * which must not change between the tap and the end of the upload. Saves go through Login with
 * request tags 1 and 2, and the inherited onSuccess/onError handlers dispatch on those tags,
 * closing the screen on success.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.LocationUtils;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.bean.CommonBean;
import com.garsalix.arsenal.system.bean.EmpInsDetailBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ChangeView;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The overridden hooks (initData, getLayoutId, requestData and the onSuccess/onError callbacks
 * that take an int tag) come from TwoBaseAty; the tag is the last argument passed to each Login
 * call in this class.
 */
public class EmpInspectDetailActivity extends TwoBaseAty {
    @BindView(R.id.img_safeback)
    ImageView imgSafeback;
    @BindView(R.id.acEmpInspDetailEtAddress)//地址
            EditText acEmpInspDetailEtAddress;
    @BindView(R.id.acEmpInspDetailEtHiddenDesc)//隐患描述
            EditText acEmpInspDetailEtHiddenDesc;
    @BindView(R.id.acEmpInspDetailLlInspBtn)//检查按钮
            LinearLayout acEmpInspDetailLlInspBtn;
    @BindView(R.id.acEmpInspDetailTvSave)//保存并上报
            TextView acEmpInspDetailTvSave;
    @BindView(R.id.acEmpInspDetailTvConfirm) //确认隐患
            TextView acEmpInspDetailTvConfirm;
    @BindView(R.id.acEmpInspDetailTvOption)//返回
            TextView acEmpInspDetailTvOption;
    @BindView(R.id.acEmpInspDetailEtRectDesc)
    EditText acEmpInspDetailEtRectDesc;
    @BindView(R.id.acEmpInspDetailTvRectNRCommit)//不通过
            TextView acEmpInspDetailTvRectNRCommit;
    @BindView(R.id.acEmpInspDetailTvRectCommit)//通过并保存
            TextView acEmpInspDetailTvRectCommit;
    @BindView(R.id.acEmpInspDetailTvUploadUser)
    TextView acEmpInspDetailTvUploadUser;
    //上传人限定
    @BindView(R.id.acEmpInspDetailLlRectBtn)
    LinearLayout acEmpInspDetailLlRectBtn;
    @BindView(R.id.acEmpInspDetailTvRectDept)
    TextView acEmpInspDetailTvRectDept;
    @BindView(R.id.acEmpInspDetailLlRectificat)
    LinearLayout acEmpInspDetailLlRectificat;
    @BindView(R.id.acEmpInspDetailTvRectDate)
    TextView acEmpInspDetailTvRectDate;
    @BindView(R.id.acEmpInspDetailTvRectUser)
    TextView acEmpInspDetailTvRectUser;
    @BindView(R.id.acEmpInspDetailLlReLocat)
    LinearLayout acEmpInspDetailLlReLocat;
    @BindView(R.id.acEmpinspRlDepart)
    RelativeLayout acEmpinspRlDepart;

    /**
     * Logged-in user's id, read from the "StaticData" preferences; it is sent with every save and
     * compared with dealUser to decide who may rectify.
     */
    private String userId;
    private String userName;
    private String orgId;
    /**
     * Record number from the intent; 0 means a new record, so nothing is fetched and the
     * rectification section stays hidden.
     */
    private int sn;
    /**
     * Hazard photo URLs in display order; entry k sits in slot k (acEmpinspIvImg, Img1, Img2) and
     * becomes photo argument k+1 of the save call, and showUpOnelinePhoto caps the list at three.
     */
    private List<String> empImgs = new ArrayList<>();
    /**
     * Rectification photo URLs; entry k sits in slot k+3 (acEmpinspIvImg3..5), which is why
     * delImgs maps a slot back with i % 3.
     */
    private List<String> rectImgs = new ArrayList<>();

    /**
     * Department and user handling the rectification; dealUser/dealName come from the detail
     * response and all four can be replaced by a tap in AuditUserListAdapter.
     */
    private int dealDeptSn;
    private String dealDeptName;
    private String dealUser;
    private String dealName;

    /**
     * 0 sends every photo tap straight to the camera; any other value first shows the camera/album
     * choice in showPhotoTypeDialog.
     */
    private int inspLocalPicMark;
    /**
     * Screen size in pixels, measured in onCreate and reused to scale the date stamp's font in
     * onActivityResult.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Permission explanation popup returned by HelpUtil.checkPermission; it is dismissed when the
     * permission result arrives and again in onDestroy so no window outlives the activity.
     */
    private PopupWindow pwPermissDesc;
    //隐患处理状态：0未提交 1待整改 其他已整改
    private int rmark;

    private AlertDialog dialog;

    /**
     * Collects the six photo slots and their delete labels into parallel arrays, indexes 0..2 for
     * hazard photos and 3..5 for rectification, so code can address a slot as mark * 3 + i.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        inspLocalPicMark = getSharedPreferences("StaticData", MODE_PRIVATE).getInt("inspLocalPicMark", 0);
        acEmpinspIvImg = findViewById(R.id.acEmpinspIvImg);
        acEmpinspIvImg1 = findViewById(R.id.acEmpinspIvImg1);
        acEmpinspIvImg2 = findViewById(R.id.acEmpinspIvImg2);
        acEmpinspIvImg3 = findViewById(R.id.acEmpinspIvImg3);
        acEmpinspIvImg4 = findViewById(R.id.acEmpinspIvImg4);
        acEmpinspIvImg5 = findViewById(R.id.acEmpinspIvImg5);
        acEmpinspTvDel = findViewById(R.id.acEmpinspTvDel);
        acEmpinspTvDel1 = findViewById(R.id.acEmpinspTvDel1);
        acEmpinspTvDel2 = findViewById(R.id.acEmpinspTvDel2);
        acEmpinspTvDel3 = findViewById(R.id.acEmpinspTvDel3);
        acEmpinspTvDel4 = findViewById(R.id.acEmpinspTvDel4);
        acEmpinspTvDel5 = findViewById(R.id.acEmpinspTvDel5);
        // The order of both arrays must match the slot numbering used by onViewClicked and
        // delImgs.
        imageViews = new ImageView[]{acEmpinspIvImg, acEmpinspIvImg1, acEmpinspIvImg2, acEmpinspIvImg3, acEmpinspIvImg4, acEmpinspIvImg5};
        textViews = new TextView[]{acEmpinspTvDel, acEmpinspTvDel1, acEmpinspTvDel2, acEmpinspTvDel3, acEmpinspTvDel4, acEmpinspTvDel5};
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emp_inspect_detail;
    }

    /**
     * Measures the display and hands its pixel size, with the root content view, to
     * ChangeView.changeViewSize after the base class has set the content.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        screenWidth = mDisplayMetrics.widthPixels;
        screenHeight = mDisplayMetrics.heightPixels;
        ChangeView.changeViewSize((ViewGroup) findViewById(android.R.id.content), screenWidth, screenHeight);
    }

    /**
     * The camera app can cause this activity to be recreated; keeping the capture file path and
     * the target photo group lets onActivityResult find the picture and the upload callback pick
     * the right list.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
        outState.putInt("takePicType", takePicType);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
        // getInt returns 0 when the key is missing, so a restored state without it falls back to
        // the hazard group.
        takePicType = savedInstanceState.getInt("takePicType");
    }

    /**
     * Dismissing the permission popup here keeps a showing PopupWindow from outliving its activity
     * window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    @Override
    public void requestData() {
        // getInt yields 0 if the extra "sn" is absent, which is treated like a new record below.
        sn = getIntent().getExtras().getInt("sn");
        SharedPreferences sharedPreferences = getSharedPreferences("StaticData", MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        userName = sharedPreferences.getString("userName", "");
        sharedPreferences.getInt("userType", 0);
        orgId = sharedPreferences.getString("orgId", "");
        // A new record has no server data: the rectification block is hidden and the uploader
        // shown is the logged-in user.
        if (sn == 0) {
            acEmpInspDetailLlRectificat.setVisibility(View.GONE);
            acEmpInspDetailTvUploadUser.setText(userName);
        } else {
            getEmpInspectDetail();
        }
    }

    //获取安检详情
    private void getEmpInspectDetail() {
        // Loads the record with an xUtils GET on BASE_URL + "sys/empinspect/findBySn/" + sn; the
        // callback runs the whole form setup, so the screen stays blank if the request fails.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/empinspect/findBySn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                EmpInsDetailBean.DataBean dataBean = JSON.parseObject(result, EmpInsDetailBean.class).getData();
                // This local userName is the record's uploader and shadows the field holding the
                // logged-in user; the code below picks between them with
                // EmpInspectDetailActivity.this.userName.
                String userName = dataBean.getUserName();
                String inspAddress = dataBean.getInspAddress();
                String photoUrl1 = dataBean.getPhotoUrl1();
                String photoUrl2 = dataBean.getPhotoUrl2();
                String photoUrl3 = dataBean.getPhotoUrl3();
                String hdDesc = dataBean.getHdDesc();

                // Kept in fields because the rmark 1 branch compares dealUser with userId and
                // later code may overwrite both.
                dealUser = dataBean.getRuserId();
                dealName = dataBean.getRuserName();
                String rdeptName = dataBean.getRdeptName();
                long rdate = dataBean.getRdate();
                String rphotoUrl1 = dataBean.getRphotoUrl1();
                String rphotoUrl2 = dataBean.getRphotoUrl2();
                String rphotoUrl3 = dataBean.getRphotoUrl3();
                String rdesc = dataBean.getRdesc();
                rmark = dataBean.getRmark();

                // rmark must be assigned before these calls, since putInspectImage reads it to
                // choose the editable redraw (rmark 0) or the read-only layout (anything else).
                putInspectImage(0, photoUrl1, photoUrl2, photoUrl3);//隐患照片
                putInspectImage(1, rphotoUrl1, rphotoUrl2, rphotoUrl3);//整改照片
                acEmpInspDetailEtHiddenDesc.setText(hdDesc);
                acEmpInspDetailEtRectDesc.setText(rdesc);

                // Status 0 (not submitted): the form stays editable, the save/confirm buttons
                // show, and an empty stored address triggers a location lookup instead.
                if (rmark == 0) {
                    acEmpInspDetailTvUploadUser.setText(EmpInspectDetailActivity.this.userName);
                    acEmpInspDetailLlInspBtn.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(inspAddress)) {
                        initAllLocation(EmpInspectDetailActivity.this);
                    } else {
                        acEmpInspDetailEtAddress.setText(inspAddress);
                    }
                } else {//已经保存
                    acEmpInspDetailLlInspBtn.setVisibility(View.GONE);
                    acEmpInspDetailEtAddress.setEnabled(false);//禁止编辑
                    acEmpInspDetailEtAddress.setFocusable(false);
                    acEmpInspDetailEtHiddenDesc.setEnabled(false);
                    acEmpInspDetailEtHiddenDesc.setFocusable(false);
                    acEmpInspDetailTvUploadUser.setText(userName);
                    acEmpInspDetailEtAddress.setText(inspAddress);
                    acEmpInspDetailTvRectDept.setText(rdeptName);
                    // Status 1 (awaiting rectification): date and confirmer default to today and
                    // the logged-in user, and only when that user is the assigned dealUser do the
                    // rectification fields and pass/fail buttons appear; everyone else only gets
                    // the back option.
                    if (rmark == 1) {//待整改
                        String format = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
                        acEmpInspDetailTvRectDate.setText(format);//确认日期为当前日期
                        acEmpInspDetailTvRectUser.setText(EmpInspectDetailActivity.this.userName);//确认人为登录者
                        // userId defaults to "" in requestData, so the comparison is false
                        // whenever dealUser is null or differs.
                        if (userId.equals(dealUser)) {
                            acEmpInspDetailLlRectificat.setVisibility(View.VISIBLE);
                            acEmpInspDetailLlRectBtn.setVisibility(View.VISIBLE);
                        } else {
                            acEmpInspDetailTvOption.setVisibility(View.VISIBLE);
                        }
                    } else {//已整改
                        acEmpInspDetailLlRectificat.setVisibility(View.VISIBLE);
                        acEmpInspDetailLlRectificat.setVisibility(View.VISIBLE);
                        acEmpInspDetailLlRectBtn.setVisibility(View.GONE);
                        acEmpInspDetailTvOption.setVisibility(View.VISIBLE);
                        acEmpInspDetailEtRectDesc.setEnabled(false);//禁止编辑
                        acEmpInspDetailEtRectDesc.setFocusable(false);
                        String format = new SimpleDateFormat("yyyy.MM.dd").format(new Date(rdate));
                        acEmpInspDetailTvRectDate.setText(format);
                        acEmpInspDetailTvRectUser.setText(dealName);
                    }
                }
            }

            // Error, cancel and finish callbacks do nothing, so a failed load leaves the form in
            // its initial state with no message.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //获取位置
    private void initAllLocation(Context context) {
        // The address arrives through LocationUtils' callback; the text is written via
        // runOnUiThread so the EditText is only touched on the UI thread.
        LocationUtils.getInstance().getLocations(context, new LocationUtils.LocationResultListener() {
            @Override
            public void onSure(final String address) {
                EmpInspectDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result is ignored so any address already in the field is kept.
                        if (!TextUtils.isEmpty(address)) {
                            acEmpInspDetailEtAddress.setText(address);
                        }
                    }
                });


            }
        });
    }


    /**
     * Photo slots and delete labels are looked up with findViewById in initData rather than bound
     * by ButterKnife.
     */
    private ImageView acEmpinspIvImg;
    private ImageView acEmpinspIvImg1;
    private ImageView acEmpinspIvImg2;
    private ImageView acEmpinspIvImg3;
    private ImageView acEmpinspIvImg4;
    private ImageView acEmpinspIvImg5;
    private TextView acEmpinspTvDel;
    private TextView acEmpinspTvDel1;
    private TextView acEmpinspTvDel2;
    private TextView acEmpinspTvDel3;
    private TextView acEmpinspTvDel4;
    private TextView acEmpinspTvDel5;

    /**
     * Containers revealed as photos accumulate: Hidden1 and Hidden2 for the hazard group, Hidden4
     * and Hidden5 for the rectification group.
     */
    @BindView(R.id.acEmpInspDetailLlHidden1)
    LinearLayout acEmpInspDetailLlHidden1;
    @BindView(R.id.acEmpInspDetailLlHidden2)
    LinearLayout acEmpInspDetailLlHidden2;
    @BindView(R.id.acEmpInspDetailLlHidden4)
    LinearLayout acEmpInspDetailLlHidden4;
    @BindView(R.id.acEmpInspDetailLlHidden5)
    LinearLayout acEmpInspDetailLlHidden5;


    private ImageView[] imageViews;
    private TextView[] textViews;
    /**
     * Set when a slot is tapped or a photo is deleted and read when an upload completes, so it
     * decides which list the uploaded URL joins.
     */
    private int takePicType = 0;//0:隐患照片 1:整改照片

    /**
     * Draws only the newest photo of the current group, picked by list size: size n loads element
     * n-1 into slot n-1 (plus 3 for rectification) and reveals the next container and the delete
     * label. For example, rectImgs growing to 2 loads rectImgs[1] into acEmpinspIvImg4 and shows
     * Hidden5 and Del4. It assumes exactly one element was appended since the last call; sizes 0
     * or above 3 change nothing.
     */
    private void initLayout() {
        if (takePicType == 0) {
            if (empImgs.size() == 1) {
                Glide.with(this).load(Uri.parse(empImgs.get(0))).into(acEmpinspIvImg);
                acEmpInspDetailLlHidden1.setVisibility(View.VISIBLE);
                acEmpinspTvDel.setVisibility(View.VISIBLE);
            } else if (empImgs.size() == 2) {
                Glide.with(this).load(Uri.parse(empImgs.get(1))).into(acEmpinspIvImg1);
                acEmpInspDetailLlHidden2.setVisibility(View.VISIBLE);
                acEmpinspTvDel1.setVisibility(View.VISIBLE);
            } else if (empImgs.size() == 3) {
                Glide.with(this).load(Uri.parse(empImgs.get(2))).into(acEmpinspIvImg2);
                acEmpinspTvDel2.setVisibility(View.VISIBLE);
            }
        } else if (takePicType == 1) {
            if (rectImgs.size() == 1) {
                Glide.with(this).load(Uri.parse(rectImgs.get(0))).into(acEmpinspIvImg3);
                acEmpInspDetailLlHidden4.setVisibility(View.VISIBLE);
                acEmpinspTvDel3.setVisibility(View.VISIBLE);
            } else if (rectImgs.size() == 2) {
                Glide.with(this).load(Uri.parse(rectImgs.get(1))).into(acEmpinspIvImg4);
                acEmpInspDetailLlHidden5.setVisibility(View.VISIBLE);
                acEmpinspTvDel4.setVisibility(View.VISIBLE);
            } else if (rectImgs.size() == 3) {
                Glide.with(this).load(Uri.parse(rectImgs.get(2))).into(acEmpinspIvImg5);
                acEmpinspTvDel5.setVisibility(View.VISIBLE);
            }
        }
    }

    //按已有照片刷新只读的照片布局
    private void initLayout1(int takePicType) {

        // Read-only variant that draws every photo of the group at once and shows no delete
        // labels; the parameter shadows the field. With two photos, slots 0 and 1 are loaded,
        // Hidden1 is shown and Hidden2 stays invisible, so only containers that hold a photo
        // appear.
        if (takePicType == 0) {
            if (empImgs.size() == 0) {
                acEmpInspDetailLlHidden1.setVisibility(View.INVISIBLE);
                acEmpInspDetailLlHidden2.setVisibility(View.INVISIBLE);
            } else if (empImgs.size() == 1) {
                Glide.with(this).load(Uri.parse(empImgs.get(0))).into(acEmpinspIvImg);
                acEmpInspDetailLlHidden1.setVisibility(View.INVISIBLE);
                acEmpInspDetailLlHidden2.setVisibility(View.INVISIBLE);
            } else if (empImgs.size() == 2) {
                Glide.with(this).load(Uri.parse(empImgs.get(0))).into(acEmpinspIvImg);
                Glide.with(this).load(Uri.parse(empImgs.get(1))).into(acEmpinspIvImg1);
                acEmpInspDetailLlHidden1.setVisibility(View.VISIBLE);
                acEmpInspDetailLlHidden2.setVisibility(View.INVISIBLE);
            } else if (empImgs.size() == 3) {
                Glide.with(this).load(Uri.parse(empImgs.get(0))).into(acEmpinspIvImg);
                Glide.with(this).load(Uri.parse(empImgs.get(1))).into(acEmpinspIvImg1);
                Glide.with(this).load(Uri.parse(empImgs.get(2))).into(acEmpinspIvImg2);
                acEmpInspDetailLlHidden1.setVisibility(View.VISIBLE);
                acEmpInspDetailLlHidden2.setVisibility(View.VISIBLE);
            }
        } else if (takePicType == 1) {
            if (rectImgs.size() == 0) {
                acEmpInspDetailLlHidden4.setVisibility(View.INVISIBLE);
                acEmpInspDetailLlHidden5.setVisibility(View.INVISIBLE);
            } else if (rectImgs.size() == 1) {
                Glide.with(this).load(Uri.parse(rectImgs.get(0))).into(acEmpinspIvImg3);
                acEmpInspDetailLlHidden4.setVisibility(View.INVISIBLE);
                acEmpInspDetailLlHidden5.setVisibility(View.INVISIBLE);
            } else if (rectImgs.size() == 2) {
                Glide.with(this).load(Uri.parse(rectImgs.get(0))).into(acEmpinspIvImg3);
                Glide.with(this).load(Uri.parse(rectImgs.get(1))).into(acEmpinspIvImg4);
                acEmpInspDetailLlHidden4.setVisibility(View.VISIBLE);
                acEmpInspDetailLlHidden5.setVisibility(View.INVISIBLE);
            } else if (rectImgs.size() == 3) {
                Glide.with(this).load(Uri.parse(rectImgs.get(0))).into(acEmpinspIvImg3);
                Glide.with(this).load(Uri.parse(rectImgs.get(1))).into(acEmpinspIvImg4);
                Glide.with(this).load(Uri.parse(rectImgs.get(2))).into(acEmpinspIvImg5);
                acEmpInspDetailLlHidden4.setVisibility(View.VISIBLE);
                acEmpInspDetailLlHidden5.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * i is the slot index 0..5; for rectification the list index is i % 3, e.g. slot 4 removes
     * rectImgs[1]. After removal, redrawImgs repacks the rest to the front: deleting slot 0 from
     * [a, b, c] leaves b in slot 0, c in slot 1 and the add icon in slot 2.
     */
    private void delImgs(int mark, int i) {
        if (mark == 0) {
            empImgs.remove(i);
            imageViews[i].setImageResource(R.drawable.add_p);
            textViews[i].setVisibility(View.INVISIBLE);
        } else {
            rectImgs.remove(i % 3);
            imageViews[i].setImageResource(R.drawable.add_p);
            textViews[i].setVisibility(View.INVISIBLE);
        }
        // Because oldType inside redrawImgs is read after this assignment, takePicType is still
        // equal to mark once the delete is done.
        takePicType = mark;
        redrawImgs(mark);
    }

    /**
     * Rebuilds one group from its list: all three slots go back to the add icon, the list is
     * emptied and refilled one URL at a time with initLayout after each add, so initLayout's
     * "newest element" logic ends up drawing every photo. takePicType is switched to mark for
     * initLayout and then restored so a pending upload still joins its own group; an empty list
     * leaves three add icons.
     */
    private void redrawImgs(int mark) {
        List<String> imgs = mark == 0 ? empImgs : rectImgs;
        List<String> kept = new ArrayList<>(imgs);
        int oldType = takePicType;
        takePicType = mark;
        for (int i = 0; i < 3; i++) {
            imageViews[mark * 3 + i].setImageResource(R.drawable.add_p);
            textViews[mark * 3 + i].setVisibility(View.INVISIBLE);
        }
        imgs.clear();
        for (String img : kept) {
            imgs.add(img);
            initLayout();
        }
        takePicType = oldType;
    }

    /**
     * Appends the non-empty URLs in order, so server fields [u1, null, u3] become two entries
     * packed into slots 0 and 1, then redraws the group as editable when the record is unsubmitted
     * and read-only otherwise.
     */
    private void putInspectImage(int mark, String... urls) {
        if (mark == 0) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    empImgs.add(url);
                }
            }
        } else if (mark == 1) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    rectImgs.add(url);
                }
            }
        }
        if (this.rmark == 0) {
            redrawImgs(mark);
        } else {
            initLayout1(mark);
        }
    }

    /**
     * Routes every tap: tapping any photo slot only chooses the group, and the new photo always
     * lands in that group's next free slot; delete labels pass their own slot index. Save sends
     * status 0 and confirm sends 1, while rectification pass sends 2 and fail sends 3; relocation
     * works only while the record is unsubmitted.
     */
    @OnClick({R.id.img_safeback, R.id.acEmpInspDetailLlReLocat, R.id.acEmpInspDetailTvSave,
            R.id.acEmpInspDetailTvConfirm, R.id.acEmpInspDetailTvOption, R.id.acEmpInspDetailTvRectNRCommit, R.id.acEmpInspDetailTvRectCommit,
            R.id.acEmpinspIvImg, R.id.acEmpinspTvDel, R.id.acEmpinspIvImg1, R.id.acEmpinspTvDel1,
            R.id.acEmpinspIvImg2, R.id.acEmpinspTvDel2, R.id.acEmpinspIvImg3, R.id.acEmpinspTvDel3,
            R.id.acEmpinspIvImg4, R.id.acEmpinspTvDel4, R.id.acEmpinspIvImg5, R.id.acEmpinspTvDel5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_safeback:
                finish();
                break;
            case R.id.acEmpInspDetailLlReLocat:
                if (this.rmark == 0) {
                    initAllLocation(EmpInspectDetailActivity.this);
                }
                break;
            case R.id.acEmpInspDetailTvSave:
                saveEmpInspDetail(0);
                break;
            case R.id.acEmpInspDetailTvConfirm:
                saveEmpInspDetail(1);
                break;
            case R.id.acEmpInspDetailTvOption:
                finish();
                break;
            case R.id.acEmpInspDetailTvRectNRCommit:
                rectSaveEmpInspDetail(3);
                break;
            case R.id.acEmpInspDetailTvRectCommit:
                rectSaveEmpInspDetail(2);
                break;
            case R.id.acEmpinspIvImg:
                showUpOnelinePhoto(0);
                break;
            case R.id.acEmpinspTvDel:
                delImgs(0, 0);
                break;
            case R.id.acEmpinspIvImg1:
                showUpOnelinePhoto(0);
                break;
            case R.id.acEmpinspTvDel1:
                delImgs(0, 1);
                break;
            case R.id.acEmpinspIvImg2:
                showUpOnelinePhoto(0);
                break;
            case R.id.acEmpinspTvDel2:
                delImgs(0, 2);
                break;
            case R.id.acEmpinspIvImg3:
                showUpOnelinePhoto(1);
                break;
            case R.id.acEmpinspTvDel3:
                delImgs(1, 3);
                break;
            case R.id.acEmpinspIvImg4:
                showUpOnelinePhoto(1);
                break;
            case R.id.acEmpinspTvDel4:
                delImgs(1, 4);
                break;
            case R.id.acEmpinspIvImg5:
                showUpOnelinePhoto(1);
                break;
            case R.id.acEmpinspTvDel5:
                delImgs(1, 5);
                break;
        }
    }

    ///////////////////////////////////////上传照片

    //显示上传图片对话框
    private void showUpOnelinePhoto(int i) {
        // takePicType is assigned before the checks, so a refused tap still changes which list the
        // next finished upload joins.
        takePicType = i;
        // Hazard photos can change only while rmark is 0, rectification photos while it is 0 or 1,
        // and each group holds at most three photos.
        if (takePicType == 0 && rmark > 0) return;// 隐患已提交，不能再改隐患照片
        if (takePicType == 1 && rmark > 1) return;// 已整改，不能再改整改照片
        if ((takePicType == 0 ? empImgs : rectImgs).size() >= 3) return;
        // With inspLocalPicMark 0 the camera opens directly once HelpUtil reports the type-0
        // permission as granted; otherwise the user picks camera or album first.
        if (inspLocalPicMark == 0) {
            pwPermissDesc = HelpUtil.checkPermission(EmpInspectDetailActivity.this, 0, new PermissionListener() {
                @Override
                public void isGrantPermission() {
                    gotoCamera();
                }
            });
        } else {
            showPhotoTypeDialog();
        }
    }

    //显示弹出类型
    private void showPhotoTypeDialog() {
        // Full-screen focusable popup anchored at the bottom; camera asks HelpUtil for permission
        // type 0 and album for type 1. Each choice closes the popup, and the permission popup
        // returned is kept in pwPermissDesc so it can be dismissed later.
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_taketype, null);
        final PopupWindow mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_take = popView.findViewById(R.id.dialogTakeTvTake);
        TextView tv_take_album = popView.findViewById(R.id.dialogTakeTvTakeAlbum);
        TextView tv_cancel = popView.findViewById(R.id.dialogTakeTvCancel);
        tv_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwPermissDesc = HelpUtil.checkPermission(EmpInspectDetailActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();
                    }
                });
                mPopWindow.dismiss();
            }
        });
        tv_take_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwPermissDesc = HelpUtil.checkPermission(EmpInspectDetailActivity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();
                    }
                });
                mPopWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    //相机
    private File tempFile;

    /**
     * Creates a timestamp-named JPEG path under the external cache "image" folder in tempFile,
     * which onActivityResult later reads back, and asks the camera to write into it under request
     * code 100.
     */
    private void gotoCamera() {
        tempFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");

        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.garsalix.arsenal.system.fileProvider", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, 100);
    }

    //相册
    private void gotoPhoto() {
        // Album pick wrapped in a chooser titled by the string shown; the result arrives with
        // request code 101.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent wrapperIntent = Intent.createChooser(intent, "请选择图片");
        startActivityForResult(wrapperIntent, 101);
    }

    /**
     * Once the system prompt returns, the explanation popup is closed and the camera (1000) or
     * album (1001) action is retried only if HelpUtil.isGrantPermission now reports permission
     * type 0 or 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        if (requestCode == 1000) {//拍照
            if (HelpUtil.isGrantPermission(EmpInspectDetailActivity.this, 0)) {
                gotoCamera();
            }
        } else if (requestCode == 1001) {//相册
            if (HelpUtil.isGrantPermission(EmpInspectDetailActivity.this, 1)) {
                gotoPhoto();
            }
        }
    }

    /**
     * A camera result stamps today's date (yyyy/MM/dd) at the bottom-right of the picture with a
     * screen-scaled font and 20-pixel offsets, then rewrites tempFile as JPEG at quality 100 after
     * ImageUtil.compressScale. An album result is decoded, passed through compressScale and
     * written to a new cache file, leaving the picked original untouched. Camera uploads use tag 8
     * and album uploads 16; any other or cancelled result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {//拍照
            if (resultCode == RESULT_OK) {
                //在图片右下角绘制当前日期
                String date = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis()));
                String realFilePath = Utils.getRealFilePathFromUri(this, Uri.fromFile(tempFile));
                File file = new File(realFilePath);
                // Exceptions are caught and the upload below still runs, so a failed decode or
                // write uploads whatever the file holds at that point.
                try {
                    //读取和压缩图片
                    FileInputStream fis = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    Bitmap water_bitmap = ImageUtil.drawTextToRightBottom(this, bitmap, date, ChangeView.adjustFontSize(screenWidth, screenHeight), getResources().getColor(R.color.ink_color), 20, 20);
                    Bitmap compressBitmap = ImageUtil.compressScale(water_bitmap);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }
                //上传网络
                uploadFile(this, file, 8);
            }
        } else if (requestCode == 101) {//选择相册
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                //>>>>图片的路径
                String realFilePath = Utils.getRealFilePathFromUri(this, uri);
                File file = new File(realFilePath);
                // If the picked file cannot be opened, file still points at the original path and
                // that original is uploaded unchanged.
                try {
                    //读取和压缩图片
                    FileInputStream fis = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    Bitmap compressBitmap = ImageUtil.compressScale(bitmap);
                    // The compressed JPEG goes to a new file in the cache folder, which is uploaded
                    // in place of the picked file.
                    file = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"),
                            System.currentTimeMillis() + ".jpg");
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }
                uploadFile(this, file, 16);
            }
        }
    }

    /**
     * The tag is the last argument of the Login call that made the request: 1 is the hazard save,
     * 2 the rectification save, and both close the screen. Tag 3 takes the first returned
     * department as the handling department, asks for its sub-departments with tag 4 and then
     * lists users with tag 6. Tags 4 and 5 put a "请选择" prompt on the second or third department
     * label when rows exist, and tag 6 shows the returned users in auditUserRv.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int url) {
        super.onSuccess(result, call, response, url);
        if (url == 1) {
            finish();
        } else if (url == 2) {
            finish();
        } else if (url == 3) {
            List<CheckUserBean.RowsBean> rows = JSON.parseObject(result, CheckUserBean.class).getRows();
            tvDepart1.setText("");
            tvDepart2.setText("");
            // Each adapter built in these branches only reads its rows here; it is never attached
            // to a view.
            new DepartListAdapter(this, rows, R.layout.item_departlist_checkuser);
            if (rows.size() > 0) {
                dealDeptSn = rows.get(0).getSn();
                dealDeptName = rows.get(0).getDeptName();
                tvDepart.setText(dealDeptName);
                getSubDepart(4);
            }
            getDepartUserByName("");
        } else if (url == 4) {
            List<CheckUserBean.RowsBean> rows = JSON.parseObject(result, CheckUserBean.class).getRows();
            new DepartListAdapter(this, rows, R.layout.item_departlist_checkuser);
            if (rows.size() > 0) {
                tvDepart1.setText("请选择");
            }
        } else if (url == 5) {
            List<CheckUserBean.RowsBean> rows = JSON.parseObject(result, CheckUserBean.class).getRows();
            new DepartListAdapter(this, rows, R.layout.item_departlist_checkuser);
            if (rows.size() > 0) {
                tvDepart2.setText("请选择");
            }
        } else if (url == 6) {
            auditUserRv.setVisibility(View.VISIBLE);
            List<CheckUserBean.RowsBean> rows = JSON.parseObject(result, CheckUserBean.class).getRows();
            AuditUserListAdapter adapter = new AuditUserListAdapter(this, rows);
            auditUserRv.setAdapter(adapter);
        }
    }

    /**
     * The first argument holds the response body and is parsed as CommonBean for its message; for
     * the hazard save (tag 1) a message containing "未获取到全部参数" is replaced by the prompt to upload
     * hazard photos, and every other error shows the server message as is.
     */
    @Override
    public void onError(String url, Call call, Response response, int code) {
        super.onError(url, call, response, code);
        String msg = JSON.parseObject(url, CommonBean.class).getMsg();
        if (code == 1) {
            if (msg != null && msg.contains("未获取到全部参数")) {
                HelpUtil.showTiShiDialog(this, "请上传隐患照片");
            } else {
                HelpUtil.showTiShiDialog(this, msg);
            }
        } else {
            HelpUtil.showTiShiDialog(this, msg);
        }
    }
    //////////////////////////////////////////////提交隐患数据

    private void saveEmpInspDetail(int rmark) {
        // The parameter rmark shadows the field: 0 comes from the save button and 1 from the
        // confirm button. An address is required for both, hazard photos only when confirming, and
        // empty photo slots go out as null through getImage, e.g. [a] sends a, null, null.
        String address = acEmpInspDetailEtAddress.getText().toString().trim();
        String hiddenDesc = acEmpInspDetailEtHiddenDesc.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            HelpUtil.showTiShiDialog(this, "请完善检查地址");
            return;
        } else if (empImgs.size() == 0 && rmark == 1) {
            HelpUtil.showTiShiDialog(this, "请上传隐患照片");
            return;
        }
        new Login().empinspectSave(sn, orgId, userId, address, getImage(empImgs, 0),
                getImage(empImgs, 1), getImage(empImgs, 2), hiddenDesc, rmark, this, 1);
    }

    /**
     * Fail (3) may be sent without photos, but pass (2) needs at least one rectification photo; an
     * empty description is allowed, and the save always goes out under the logged-in userId with
     * tag 2.
     */
    private void rectSaveEmpInspDetail(int rmark) {
        if (rmark == 2 && rectImgs.size() == 0) {
            HelpUtil.showTiShiDialog(this, "请上传处理照片");
            return;
        }
        String rectDesc = acEmpInspDetailEtRectDesc.getText().toString().trim();
        new Login().empinspectRect(sn, orgId, userId, getImage(rectImgs, 0),
                getImage(rectImgs, 1), getImage(rectImgs, 2), rectDesc, rmark, this, 2);
    }


    /**
     * Asks Login for the departments under dealDeptSn; the rows come back to onSuccess under the
     * given tag.
     */
    public void getSubDepart(int mark) {
        new Login().sysFindByParDeptSn(dealDeptSn + "", 1, this, mark);
    }

    //取列表中指定位置的图片地址，越界时返回null
    private String getImage(List<String> imgs, int Coord) {
        // Lets both save calls always pass three photo arguments whatever the list size.
        if (Coord < imgs.size())
            return imgs.get(Coord);
        return null;
    }

    //上传文件
    public void uploadFile(Context context, final File file, int methodTag) {
        // On success the URL is appended to the list chosen by takePicType when the upload
        // finishes, not when the photo was taken, and initLayout then runs on the UI thread to
        // draw that newest element. A failed upload adds nothing and shows no message.
        HelpUtil.uploadFile(context, file, methodTag, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean data) {
                //上传成功
                String objectAcsUrl = data.getObjectAcsUrl();
                if (takePicType == 0) {
                    empImgs.add(objectAcsUrl);
                } else {
                    rectImgs.add(objectAcsUrl);
                }
                EmpInspectDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initLayout();
                    }
                });
            }

            @Override
            public void onFail(String e) {

            }
        });
    }

    /**
     * List of candidate handling users that onSuccess fills for tag 6.
     */
    private RecyclerView auditUserRv;

    /**
     * CommonAdapter row binder that shows each department's name, looking it up by position in its
     * own reference to the row list.
     */
    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {
        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter(Context context, List<CheckUserBean.RowsBean> mDatas, int mResource) {
            super(context, mDatas, mResource);
            this.mList = mDatas;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder viewHolder, CheckUserBean.RowsBean o, int position) {
            TextView textView = viewHolder.getView(R.id.itemDepartListCheckUserTvName);
            textView.setText(mList.get(position).getDeptName());
        }
    }

    /**
     * Rows show department and user name; tapping one dismisses dialog and copies that row's
     * deptSn, deptName, userId and userName into the deal* fields, replacing the values taken from
     * the detail response.
     */
    class AuditUserListAdapter extends RecyclerView.Adapter<AuditUserListAdapter.ViewHolder> {

        private Context mContext;
        private List<CheckUserBean.RowsBean> mList;

        public AuditUserListAdapter(Context context, List<CheckUserBean.RowsBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_itempurchaseorder, parent, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.tvDepart.setText(mList.get(position).getDeptName());
            holder.tvUserName.setText(mList.get(position).getUserName());
            // position is captured when the row is bound, so the click reads whatever row held
            // that index at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dealDeptSn = mList.get(position).getDeptSn();
                    dealDeptName = mList.get(position).getDeptName();
                    dealUser = mList.get(position).getUserId();
                    dealName = mList.get(position).getUserName();
                }
            });
        }

        /**
         * Holds the department and user name views of the item_itempurchaseorder layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvDepart, tvUserName;

            public ViewHolder(View itemView) {
                super(itemView);
                tvDepart = itemView.findViewById(R.id.item_itempurchaseorder__tv_departname);
                tvUserName = itemView.findViewById(R.id.item_itempurchaseorder_tv_name);
            }
        }
    }

    /**
     * Requests users of orgId with the fixed list "12,21,22", the given name filter, the current
     * dealDeptSn and the fixed arguments 0 and 10000; the rows arrive in onSuccess under tag 6.
     */
    private void getDepartUserByName(String name) {
        new Login().sysUserAccountFindNew(orgId, "12,21,22", "", name, "",
                dealDeptSn + "", 0, 10000, this, 6);
    }

    /**
     * Department labels: tvDepart gets the first department from tag 3, and tvDepart1/tvDepart2
     * are cleared there and later prompted by tags 4 and 5.
     */
    private TextView tvDepart, tvDepart1, tvDepart2;

}
