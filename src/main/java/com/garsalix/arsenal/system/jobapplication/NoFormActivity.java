/*
 * Shows the photo slots of one work record, identified by the wrfSn extra, and lets the user fill
 * them, delete them, submit the record, or pass or reject it as reviewer. requestData copies the
 * intent extras into the private NoFormActivity preferences and asks the server for the record's
 * photos; the reply fills up to six image slots and stores each URL under photoUrl and photoUrl1
 * through photoUrl5. Tapping an empty slot stores its number as imgmark and opens the camera or
 * gallery; the result is compressed and uploaded through HelpUtil.uploadFile, and the returned URL
 * is then stored, displayed and registered with the server. Server replies come back to onSuccess
 * and onError tagged with a request id: 1 for registering a photo, 2 for fetching photos, 3 for
 * submitting, 4 for reviewing. The preferences file is the state shared by the click handler, the
 * upload callback and the server callbacks, and onDestroy wipes it.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.JobSearchjobphotoBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.jobapplication.photoview.PhotoView;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each of the six slots is an ImageView paired with a tv_job delete control and a preference key.
 * Slot n (1 to 6) uses imgmark n, so img_takephoto pairs with tv_job1 and photoUrl, img_takephoto1
 * with tv_job2 and photoUrl1, and so on up to img_takephoto5 with tv_job6 and photoUrl5. Whether a
 * slot counts as empty is read from the image view itself: it is empty while it shows ic_scantron.
 */
public class NoFormActivity extends TwoBaseAty {


    /**
     * Besides closing the screen, this view is the anchor that showAtLocation needs for the
     * chooser and preview popups.
     */
    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * Slot 3 (imgmark 3, key photoUrl2, delete control tv_job3); loading a photo into it, by fetch
     * or by upload, also reveals le_parent1.
     */
    @BindView(R.id.img_takephoto2)
    ImageView img_takephoto2;

    /**
     * Delete control for slot 3. It is made visible when the slot gets a photo and set INVISIBLE
     * when the slot is emptied, so it keeps its space in the layout.
     */
    @BindView(R.id.tv_job3)
    TextView tv_job3;

    /**
     * Review pass button, guarded in onClick by the record status and by linkuserId matching the
     * signed-in user.
     */
    @BindView(R.id.tv_shenhe)
    TextView tv_shenhe;

    /**
     * Slot 2: imgmark 2, key photoUrl1, delete control tv_job2.
     */
    @BindView(R.id.img_takephoto1)
    ImageView img_takephoto1;

    /**
     * Output file of the camera intent, created in gotoCamera and read back when request 100
     * returns; it is the only link between those two steps.
     */
    private File tempFile;

    /**
     * Delete control for slot 1; its handler acts only while its text reads 删除.
     */
    @BindView(R.id.tv_job1)
    TextView tv_job1;

    /**
     * Delete control for slot 2.
     */
    @BindView(R.id.tv_job2)
    TextView tv_job2;

    /**
     * Revealed by requestData when finishStatus is 3.
     */
    @BindView(R.id.re_parentshenhe)
    RelativeLayout re_parentshenhe;

    /**
     * Slot 1: imgmark 1, key photoUrl, delete control tv_job1. It is also the only slot the submit
     * button requires to be filled.
     */
    @BindView(R.id.img_takephoto)
    ImageView img_takephoto;

    /**
     * Revealed for finishStatus 4 and 6, with tv_shenhetype naming which of the two applies.
     */
    @BindView(R.id.re_cancelsurejob)
    RelativeLayout re_cancelsurejob;

    @BindView(R.id.tv_shenhetype)
    TextView tv_shenhetype;

    /**
     * Slot 4: imgmark 4, key photoUrl3, delete control tv_job4.
     */
    @BindView(R.id.img_takephoto3)
    ImageView img_takephoto3;

    /**
     * Slot 5: imgmark 5, key photoUrl4, delete control tv_job5.
     */
    @BindView(R.id.img_takephoto4)
    ImageView img_takephoto4;

    /**
     * Delete control for slot 4.
     */
    @BindView(R.id.tv_job4)
    TextView tv_job4;

    /**
     * Delete control for slot 5.
     */
    @BindView(R.id.tv_job5)
    TextView tv_job5;

    /**
     * Submit button. requestData shows it for finishStatus 1, 2 and 5, and hides it for userType
     * 32 and for statuses 3, 4 and 6.
     */
    @BindView(R.id.tv_newjob)
    TextView tv_newjob;

    @BindView(R.id.re_cancelnewjob)
    RelativeLayout re_cancelnewjob;

    /**
     * Review reject button; it opens the same popup as tv_shenhe, but with reqtype 2, which asks
     * for a remark.
     */
    @BindView(R.id.tv_noshenhe)
    TextView tv_noshenhe;

    /**
     * Delete control for slot 6.
     */
    @BindView(R.id.tv_job6)
    TextView tv_job6;

    /**
     * Slot 6: imgmark 6, key photoUrl5, delete control tv_job6.
     */
    @BindView(R.id.img_takephoto5)
    ImageView img_takephoto5;

    /**
     * Container tied to slots 3 to 6. The fetch reply shows or hides it by whether slot 3 has a
     * URL, and setPicBitmap shows it after an upload into any of slots 3 to 6.
     */
    @BindView(R.id.le_parent1)
    LinearLayout le_parent1;

    @BindView(R.id.tv_dai)
    TextView tv_dai;

    /**
     * Opens WrfCheckMarkActivity with the stored wrfSn.
     */
    @BindView(R.id.tv_shenherecord)
    TextView tv_shenherecord;



    /**
     * Full-screen preview popup. A new window is built for every preview, and tapping the image
     * dismisses it.
     */
    private PopupWindow mPopWindow;
    /**
     * Camera-or-gallery chooser, rebuilt on each tap of an empty slot.
     */
    private PopupWindow mOnelinePopWindow;
    /**
     * Review confirmation popup. It is kept as a field because the id 4 success callback has to
     * dismiss it after the request returns.
     */
    private PopupWindow mshenhePopWindow;

    //权限说明
    private PopupWindow pwPermissDesc;


    /**
     * Layout for this screen; it supplies every view bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.aty_noform;
    }
    /**
     * Only the status bar colour is set here; the per-record setup happens in requestData.
     */
    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));


    }


    /**
     * Reads the extras passed by the caller and sets the visible panels for the record status. It
     * then saves the extras so the click handler and the callbacks can read them without the
     * intent, and starts the photo fetch.
     */
    @Override
    public void requestData() {
        Bundle bundle = this.getIntent().getExtras();
        int wrfSn = bundle.getInt("wrfSn");    //作业流水号
        // Bundle.getInt returns 0 for a missing key, so an absent status reads as 0 and matches
        // none of the branches below.
        int finishStatus = bundle.getInt("finishStatus");  //作业状态
        int userType = bundle.getInt("userType");  //当前登录用户类型
        int progressSn = bundle.getInt("progressSn");   //进度流水号
        // The review buttons compare this id with the signed-in user. Storing a null with
        // putString removes the key, so an absent value reads back as empty and blocks review.
        String  linkuserId = bundle.getString("linkuserId");   //需审核人Id
        // Gates editing and review: editing and submitting need it to be 1, and review needs it to
        // be neither 1, 3 nor 4.
        int parentfinishStatus = bundle.getInt("parentfinishStatus");


        // userType 32 is tested first, so for that type the submit button is hidden whatever
        // finishStatus is, and the status panels below are not revealed either. Example: userType
        // 32 with finishStatus 4 leaves re_cancelsurejob at its layout visibility.
        if (userType == 32) {
            tv_newjob.setVisibility(View.GONE);

        } else if (finishStatus == 1 || finishStatus == 2 || finishStatus == 5) {   //新建申请  重新申请
            tv_newjob.setVisibility(View.VISIBLE);
        } else if (finishStatus == 3) {   //申请  审核记录
            tv_newjob.setVisibility(View.GONE);
            re_parentshenhe.setVisibility(View.VISIBLE);
        } else if (finishStatus == 4) {   //已审核通过
            tv_newjob.setVisibility(View.GONE);
            re_cancelsurejob.setVisibility(View.VISIBLE);
            tv_shenhetype.setText("已审核通过");

        } else if (finishStatus == 6) {   //已完成
            tv_newjob.setVisibility(View.GONE);
            re_cancelsurejob.setVisibility(View.VISIBLE);
            tv_shenhetype.setText("已完成");
        }

        // commit writes synchronously, so the values are in place before any click handler or
        // server reply opens the same file.
        SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("wrfSn",wrfSn);
        editor.putInt("userType",userType);
        editor.putInt("finishStatus",finishStatus);
        editor.putInt("progressSn",progressSn);
        editor.putString("linkuserId",linkuserId);
        editor.putInt("parentfinishStatus",parentfinishStatus);
        // The photo fetch started next uses request id 2; its reply fills the slot views and the
        // photoUrl keys.
        editor.commit();

        //查询任务照片显示
        new Login().getjobphoto(wrfSn,this,2);

    }

    /**
     * Every tappable view of the screen routes here. Values are read fresh from the preferences on
     * each click because uploads, deletions and the fetch reply change them between clicks.
     */
    @OnClick({R.id.tv_shenherecord,R.id.img_back,R.id.img_takephoto,R.id.img_takephoto1,R.id.img_takephoto2,R.id.tv_job1,R.id.tv_job2,R.id.tv_job3,R.id.tv_newjob,R.id.tv_shenhe,R.id.tv_noshenhe,
                R.id.img_takephoto3,R.id.img_takephoto4,R.id.img_takephoto5,R.id.tv_job4,R.id.tv_job5,R.id.tv_job6
    })
    @Override
    public void onClick(View view) {
        SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);

        String linkuserId = sharedPreferences.getString("linkuserId", "");//需审核人Id
        int parentfinishStatus = sharedPreferences.getInt("parentfinishStatus", 0);//作业状态
        // Reads as an empty string when a slot was never filled or was deleted, because deletion
        // removes the key; the submit check relies on that default.
        String photoUrl = sharedPreferences.getString("photoUrl", "");
        String photoUrl1 = sharedPreferences.getString("photoUrl1", "");
        String photoUrl2 = sharedPreferences.getString("photoUrl2", "");
        String photoUrl3 = sharedPreferences.getString("photoUrl3", "");
        String photoUrl4 = sharedPreferences.getString("photoUrl4", "");
        String photoUrl5 = sharedPreferences.getString("photoUrl5", "");
        // Compared with linkuserId to decide who may review.
        String userId = UserManger.getUserInfo().getData().getUserId();//当前用户id

        switch (view.getId()) {

            //查看审核记录
            case R.id.tv_shenherecord:
                   // wrfSn reads as 0 when the key is missing.
                   int wrfSn =  sharedPreferences.getInt("wrfSn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("wrfSn",wrfSn);
                    startActivity(WrfCheckMarkActivity.class,bundle);
                    break;



            case R.id.img_back:
                finish();
                break;





            // Slot 1 chooses between upload and preview by what the view currently shows.
            // Utils.isFastClicker drops repeated taps, so one tap opens one popup.
            case R.id.img_takephoto:  //无忧照片1
                if (Utils.isFastClicker()) {
                    return;
                }
                int imgfinishStatus = sharedPreferences.getInt("finishStatus", 0);
                Drawable mDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_scantron);
                Drawable drawable = img_takephoto.getDrawable();
                // Drawables loaded from the same resource share a ConstantState, so equal states
                // mean the view still shows ic_scantron. Picasso's placeholder is ic_erro_icon, a
                // different resource, so a slot whose photo is still loading already counts as
                // filled and opens the preview.
                Drawable.ConstantState state1 = drawable.getCurrent().getConstantState();
                Drawable.ConstantState state2 = mDrawable.getConstantState();
                // The edit guards run in a fixed order: the parent status first, then the record
                // status. Example: parentfinishStatus 1 with finishStatus 2 passes all three and
                // reaches the chooser; parentfinishStatus 1 with finishStatus 3 stops at the
                // second toast.
                if (state1.equals(state2)) {  //上传无忧照片
                    if (parentfinishStatus != 1) {
                        showToast("作业状态已提交，暂不能修改");
                        return;
                    }
                    if (imgfinishStatus == 3) {
                        showToast("资料已提交待审核中，暂不能修改资料");
                        return;
                    }
                    if (imgfinishStatus == 4 || imgfinishStatus == 6) {
                        showToast("资料已审核，暂不能修改资料");
                        return;
                    }

                    // The slot number has to live in the preferences rather than in a local
                    // variable, because the upload callback reads it after the camera or gallery
                    // activity has returned.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("imgmark",1);
                    editor.commit();
                    showUpOnelinePhoto();

                } else {
                    // A filled slot opens the full-screen preview of its stored URL.
                    showimgviewPopwindow(photoUrl);
                }

                break;

            // Same flow as slot 1, with imgmark 2 and key photoUrl1.
            case R.id.img_takephoto1:  //无忧照片2
                if (Utils.isFastClicker()) {
                    return;
                }
                int imgfinishStatus1 = sharedPreferences.getInt("finishStatus", 0);
                Drawable mDrawable1 = ContextCompat.getDrawable(this, R.mipmap.ic_scantron);
                Drawable drawable1 = img_takephoto1.getDrawable();
                Drawable.ConstantState state11 = drawable1.getCurrent().getConstantState();
                Drawable.ConstantState state22 = mDrawable1.getConstantState();
                if (state11.equals(state22)) {
                    if (parentfinishStatus != 1) {
                        showToast("作业状态已提交，暂不能修改");
                        return;
                    }
                    if (imgfinishStatus1 == 3) {
                        showToast("资料已提交待审核中，暂不能修改资料");
                        return;
                    }
                    if (imgfinishStatus1 == 4 || imgfinishStatus1 == 6) {
                        showToast("资料已审核，暂不能修改资料");
                        return;
                    }
                    SharedPreferences.Editor editor1 = sharedPreferences.edit();
                    editor1.putInt("imgmark",2);
                    editor1.commit();
                    showUpOnelinePhoto();

                } else {
                    showimgviewPopwindow(photoUrl1);
                }

                break;


            // Same flow, with imgmark 3 and key photoUrl2.
            case R.id.img_takephoto2:  //无忧照片3

                if (Utils.isFastClicker()) {
                    return;
                }
                int l2finishStatus = sharedPreferences.getInt("finishStatus", 0);
                Drawable mDrawable2 = ContextCompat.getDrawable(this, R.mipmap.ic_scantron);
                Drawable drawable2 = img_takephoto2.getDrawable();
                Drawable.ConstantState state2a = drawable2.getCurrent().getConstantState();
                Drawable.ConstantState state2b = mDrawable2.getConstantState();
                if (state2a.equals(state2b)) {

                    if (parentfinishStatus != 1) {
                        showToast("作业状态已提交，暂不能修改");
                        return;
                    }
                    if (l2finishStatus == 3) {
                        showToast("资料已提交待审核中，暂不能修改资料");
                        return;
                    }
                    if (l2finishStatus == 4 || l2finishStatus == 6) {
                        showToast("资料已审核，暂不能修改资料");
                        return;
                    }
                    SharedPreferences.Editor editor2 = sharedPreferences.edit();
                    editor2.putInt("imgmark",3);
                    editor2.commit();

                    showUpOnelinePhoto();

                } else {
                    showimgviewPopwindow(photoUrl2);

                }

                break;






            // Same flow, with imgmark 4 and key photoUrl3.
            case R.id.img_takephoto3:  //无忧照片4

                if (Utils.isFastClicker()) {
                    return;
                }
                int l3finishStatus = sharedPreferences.getInt("finishStatus", 0);
                Drawable mDrawable3 = ContextCompat.getDrawable(this, R.mipmap.ic_scantron);
                Drawable drawable3 = img_takephoto3.getDrawable();
                Drawable.ConstantState state3a = drawable3.getCurrent().getConstantState();
                Drawable.ConstantState state3b = mDrawable3.getConstantState();
                if (state3a.equals(state3b)) {

                    if (parentfinishStatus != 1) {
                        showToast("作业状态已提交，暂不能修改");
                        return;
                    }
                    if (l3finishStatus == 3) {
                        showToast("资料已提交待审核中，暂不能修改资料");
                        return;
                    }
                    if (l3finishStatus == 4 || l3finishStatus == 6) {
                        showToast("资料已审核，暂不能修改资料");
                        return;
                    }
                    SharedPreferences.Editor editor3 = sharedPreferences.edit();
                    editor3.putInt("imgmark",4);
                    editor3.commit();

                    showUpOnelinePhoto();

                } else {
                    showimgviewPopwindow(photoUrl3);

                }

                break;

            // Same flow, with imgmark 5 and key photoUrl4.
            case R.id.img_takephoto4:  //无忧照片5

                if (Utils.isFastClicker()) {
                    return;
                }
                int l4finishStatus = sharedPreferences.getInt("finishStatus", 0);
                Drawable mDrawable4 = ContextCompat.getDrawable(this, R.mipmap.ic_scantron);
                Drawable drawable4 = img_takephoto4.getDrawable();
                Drawable.ConstantState state4a = drawable4.getCurrent().getConstantState();
                Drawable.ConstantState state4b = mDrawable4.getConstantState();
                if (state4a.equals(state4b)) {

                    if (parentfinishStatus != 1) {
                        showToast("作业状态已提交，暂不能修改");
                        return;
                    }
                    if (l4finishStatus == 3) {
                        showToast("资料已提交待审核中，暂不能修改资料");
                        return;
                    }
                    if (l4finishStatus == 4 || l4finishStatus == 6) {
                        showToast("资料已审核，暂不能修改资料");
                        return;
                    }
                    SharedPreferences.Editor editor4 = sharedPreferences.edit();
                    editor4.putInt("imgmark",5);
                    editor4.commit();

                    showUpOnelinePhoto();

                } else {
                    showimgviewPopwindow(photoUrl4);

                }

                break;
            // Same flow, with imgmark 6 and key photoUrl5.
            case R.id.img_takephoto5:  //无忧照片6

                if (Utils.isFastClicker()) {
                    return;
                }
                int l5finishStatus = sharedPreferences.getInt("finishStatus", 0);
                Drawable mDrawable5 = ContextCompat.getDrawable(this, R.mipmap.ic_scantron);
                Drawable drawable5 = img_takephoto5.getDrawable();
                Drawable.ConstantState state5a = drawable5.getCurrent().getConstantState();
                Drawable.ConstantState state5b = mDrawable5.getConstantState();

                if (state5a.equals(state5b)) {

                    if (parentfinishStatus != 1) {
                        showToast("作业状态已提交，暂不能修改");
                        return;
                    }
                    if (l5finishStatus == 3) {
                        showToast("资料已提交待审核中，暂不能修改资料");
                        return;
                    }
                    if (l5finishStatus == 4 || l5finishStatus == 6) {
                        showToast("资料已审核，暂不能修改资料");
                        return;
                    }
                    SharedPreferences.Editor editor5 = sharedPreferences.edit();
                    editor5.putInt("imgmark",6);
                    editor5.commit();

                    showUpOnelinePhoto();

                } else {
                    showimgviewPopwindow(photoUrl5);

                }

                break;

            //删除照片
            case R.id.tv_job1:
                // Each delete case applies the same three edit guards as the slot taps before it
                // asks for confirmation.
                if (Utils.isFastClicker()) {
                    return;
                }
                int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                if (parentfinishStatus != 1) {
                    showToast("作业状态已提交，暂不能修改");
                    return;
                }
                if (finishStatus == 3) {
                    showToast("资料已提交待审核中，暂不能修改资料");
                    return;
                }

                if (finishStatus == 4||finishStatus == 6) {
                    showToast("资料已审核，暂不能修改资料");
                    return;
                }

                // When the label holds any other text, the click does nothing.
                if (tv_job1.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Deletion only touches the preference key and the view; no server
                            // request is sent from this dialog.
                            SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = sharedPreferences.edit();
                            // Removing the key makes later reads return the empty default, and
                            // restoring ic_scantron turns the next tap on the slot into an upload.
                            editor1.remove("photoUrl");
                            editor1.commit();
                            img_takephoto.setImageResource(R.mipmap.ic_scantron);
                            tv_job1.setVisibility(View.INVISIBLE);

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                }
                break;

            // Same as tv_job1 for slot 2: removes photoUrl1 and resets img_takephoto1.
            case R.id.tv_job2:
                if (Utils.isFastClicker()) {
                    return;
                }
                int finishStatus1 = sharedPreferences.getInt("finishStatus", 0);
                if (parentfinishStatus != 1) {
                    showToast("作业状态已提交，暂不能修改");
                    return;
                }
                if (finishStatus1 == 3) {
                    showToast("资料已提交待审核中，暂不能修改资料");
                    return;
                }
                if (finishStatus1 == 4||finishStatus1 == 6) {
                    showToast("资料已审核，暂不能修改资料");
                    return;
                }

                if (tv_job2.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = sharedPreferences.edit();
                            editor2.remove("photoUrl1");
                            editor2.commit();
                            img_takephoto1.setImageResource(R.mipmap.ic_scantron);
                            tv_job2.setVisibility(View.INVISIBLE);

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                }
                break;

            // Slot 3: removes photoUrl2 and resets img_takephoto2; le_parent1 is left as it is.
            case R.id.tv_job3:
                if (Utils.isFastClicker()) {
                    return;
                }
                int finishStatus2 = sharedPreferences.getInt("finishStatus", 0);
                if (parentfinishStatus != 1) {
                    showToast("作业状态已提交，暂不能修改");
                    return;
                }
                if (finishStatus2 == 3) {
                    showToast("资料已提交待审核中，暂不能修改资料");
                    return;
                }
                if (finishStatus2 == 4||finishStatus2 == 6) {
                    showToast("资料已审核，暂不能修改资料");
                    return;
                }

                if (tv_job3.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = sharedPreferences.edit();
                            editor3.remove("photoUrl2");
                            editor3.commit();
                            img_takephoto2.setImageResource(R.mipmap.ic_scantron);
                            tv_job3.setVisibility(View.INVISIBLE);

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                }
                break;

            // Slot 4: removes photoUrl3 and resets img_takephoto3.
            case R.id.tv_job4:
                if (Utils.isFastClicker()) {
                    return;
                }
                int finishStatus3 = sharedPreferences.getInt("finishStatus", 0);
                if (parentfinishStatus != 1) {
                    showToast("作业状态已提交，暂不能修改");
                    return;
                }
                if (finishStatus3 == 3) {
                    showToast("资料已提交待审核中，暂不能修改资料");
                    return;
                }
                if (finishStatus3 == 4||finishStatus3 == 6) {
                    showToast("资料已审核，暂不能修改资料");
                    return;
                }

                if (tv_job4.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = sharedPreferences.edit();
                            editor3.remove("photoUrl3");
                            editor3.commit();
                            img_takephoto3.setImageResource(R.mipmap.ic_scantron);
                            tv_job4.setVisibility(View.INVISIBLE);

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                }
                break;
            // Slot 5: removes photoUrl4 and resets img_takephoto4.
            case R.id.tv_job5:
                if (Utils.isFastClicker()) {
                    return;
                }
                int finishStatus4 = sharedPreferences.getInt("finishStatus", 0);
                if (parentfinishStatus != 1) {
                    showToast("作业状态已提交，暂不能修改");
                    return;
                }
                if (finishStatus4 == 3) {
                    showToast("资料已提交待审核中，暂不能修改资料");
                    return;
                }
                if (finishStatus4 == 4||finishStatus4 == 6) {
                    showToast("资料已审核，暂不能修改资料");
                    return;
                }

                if (tv_job5.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = sharedPreferences.edit();
                            editor3.remove("photoUrl4");
                            editor3.commit();
                            img_takephoto4.setImageResource(R.mipmap.ic_scantron);
                            tv_job5.setVisibility(View.INVISIBLE);

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                }
                break;
            // Slot 6: removes photoUrl5 and resets img_takephoto5.
            case R.id.tv_job6:
                if (Utils.isFastClicker()) {
                    return;
                }
                int finishStatus5 = sharedPreferences.getInt("finishStatus", 0);
                if (parentfinishStatus != 1) {
                    showToast("作业状态已提交，暂不能修改");
                    return;
                }
                if (finishStatus5 == 3) {
                    showToast("资料已提交待审核中，暂不能修改资料");
                    return;
                }
                if (finishStatus5 == 4||finishStatus5 == 6) {
                    showToast("资料已审核，暂不能修改资料");
                    return;
                }

                if (tv_job6.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = sharedPreferences.edit();
                            editor3.remove("photoUrl5");
                            editor3.commit();
                            img_takephoto5.setImageResource(R.mipmap.ic_scantron);
                            tv_job6.setVisibility(View.INVISIBLE);

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                }
                break;


            // Only slot 1 is required: an empty photoUrl blocks submission even when other slots
            // are filled. It is checked before the status guard, so when both fail the user sees
            // the missing-photo toast.
            case R.id.tv_newjob:  //提交无忧确认资料
                if (TextUtils.isEmpty(photoUrl)) {
                    showToast("请上传资料，才能提交");
                    return;
                }
                if (parentfinishStatus != 1) {
                    showToast("作业状态已提交，暂不能提交");
                    return;
                }
                // Submission waits for this dialog; its cancel button only closes it.
                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                builder1.setMessage("是否确认无误提交?");
                builder1.setTitle("提示:");
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        initsureapplyformWorkreg();  //提交资料

                    }
                });
                builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder1.create().show();
                break;


            // Four guards run in order: the submitter state 1, the reviewed states 3 and 4, a
            // missing linkuserId, and a linkuserId that differs from the signed-in user. Example:
            // parentfinishStatus 2 with linkuserId equal to userId opens the popup in pass mode.
            case R.id.tv_shenhe:   //审核通过
                if (parentfinishStatus == 1) {
                    showToast("提交表单的人，暂不能审核表单");
                    return;
                }
                if (parentfinishStatus == 3||parentfinishStatus ==4) {
                    showToast("作业已审核，暂不能审核表单");
                    return;
                }
                if (TextUtils.isEmpty(linkuserId)) {
                    showToast("需从首页作业进度图标进去审核");
                    return;
                }
                if (!linkuserId.equals(userId)) {
                    showToast("该用户没有权限审核通过");
                    return;
                }
                showshenhePopupWindow(1);  //审核通过

                break;

            // Same guards as the pass button, then the popup in reject mode.
            case R.id.tv_noshenhe: //审核不通过
                if (parentfinishStatus == 1) {
                    showToast("提交表单的人，暂不能审核表单");
                    return;
                }
                if (parentfinishStatus == 3||parentfinishStatus == 4) {
                    showToast("作业已审核，暂不能审核表单");
                    return;
                }
                if (TextUtils.isEmpty(linkuserId)) {
                    showToast("需从首页作业进度图标进去审核");
                    return;
                }
                if (!linkuserId.equals(userId)) {
                    showToast("该用户没有权限审核不通过");
                    return;
                }
                showshenhePopupWindow(2);

                break;

        }
    }




    /**
     *
     * 无忧的审核提示提交框  reqtype 1.审核通过   ，2.审核未通过
     * @param reqtype
     *
     */
    private void showshenhePopupWindow(int reqtype) {

        // Builds the review popup from aty_popwindow. The window is full screen and focusable,
        // which the remark field needs to receive keyboard input.
        View view = LayoutInflater.from(this).inflate(R.layout.aty_popwindow, null);
        mshenhePopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView premission_title = view.findViewById(R.id.premission_title);
        EditText ed_add = view.findViewById(R.id.ed_add);
        TextView premission_desc = view.findViewById(R.id.premission_desc);
        // reqtype 1 hides the description and the remark field, and reqtype 2 shows them. Any
        // other value leaves the layout's own visibility.
        if (reqtype == 1) {
            premission_title.setText("是否审核通过？");
            premission_desc.setVisibility(View.GONE);
            ed_add.setVisibility(View.GONE);
        } else if (reqtype == 2) {
            premission_desc.setVisibility(View.VISIBLE);
            ed_add.setVisibility(View.VISIBLE);
            premission_desc.setText("审核描述:");
            premission_title.setText("是否审核不通过？");
        }

        // The shared layout also has an hour field, which plays no part in review and is hidden in
        // both modes.
        EditText ed_tohour = view.findViewById(R.id.ed_tohour);
        TextView tohour_desc = view.findViewById(R.id.tohour_desc);
        ed_tohour.setVisibility(View.GONE);
        tohour_desc.setVisibility(View.GONE);

        TextView tv_shenhesure = view.findViewById(R.id.tv_conform);
        tv_shenhesure.setText("确认");        //确定

        TextView tv_shenhecancel = view.findViewById(R.id.tv_cancel);   //取消


        // Shown centred in the window; tv_shenhe only supplies the window token.
        mshenhePopWindow.showAtLocation(tv_shenhe, Gravity.CENTER, 0, 0);
        tv_shenhecancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mshenhePopWindow.dismiss();
            }
        });
        // Confirm reads the remark field even in pass mode, where the hidden field's trimmed text
        // is sent as the remark. The popup stays open until the id 4 reply: success dismisses it
        // and finishes the screen, while failure only shows a toast and leaves it open for another
        // try.
        tv_shenhesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String addr = ed_add.getText().toString().trim();

                initshenheapplyformWorkreg(addr, reqtype);
            }
        });
    }


    /**
     *
     * 确认申请   进行审核通过,未通过提交
     * @param remark   备注
     * @param checkMark    1.审核通过，2.审核未通过
     */
    private void initshenheapplyformWorkreg(String remark,int checkMark ) {


        // Sends the stored wrfSn and progressSn with the verdict (1 pass, 2 reject) and the
        // remark; a missing key sends 0. Request id 4 routes the reply to the review branches of
        // onSuccess and onError.
        SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
        int wrfsn = sharedPreferences.getInt("wrfSn", 0);
        int progressSn = sharedPreferences.getInt("progressSn", 0);
        showLoadingDialog("");
        new Login().getsubapplyformWorkreg(wrfsn,progressSn,checkMark,remark,this,4);

    }


    /**
     *
     * 无忧提交确认资料
     *
     */
    private void initsureapplyformWorkreg() {

        // Submits the record by wrfSn. The second argument, 3, is passed through unchanged. The
        // reply comes back as request id 3, which finishes the screen on success or shows the
        // server message on failure.
        SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
        int wrfsn = sharedPreferences.getInt("wrfSn", 0);
        showLoadingDialog("");
        new Login().getsurenoformWorkreg(wrfsn,3,this,3);
    }


    /**
     * Dispatches on the request id; super.onSuccess runs after every branch.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int id) {

        // Reply to initupdata, which runs after each upload.
        if (id ==1) {
            showToast("上传成功");
        } else if (id == 2) {
            // Photo fetch reply: the six attachment URLs map in order onto the six slots.
            JobSearchjobphotoBean jobSearchjobphotoBean = JSON.parseObject(result, JobSearchjobphotoBean.class);
            JobSearchjobphotoBean.DataBean data = jobSearchjobphotoBean.getData();
            String attUrl = data.getAttUrl1();
            String attUrl1 = data.getAttUrl2();
            String attUrl2 = data.getAttUrl3();
            String attUrl3 = data.getAttUrl4();
            String attUrl4 = data.getAttUrl5();
            String attUrl5 = data.getAttUrl6();

            // For each slot, a non-empty URL is stored and loaded, and its delete control is
            // shown. An empty one stores "" and restores ic_scantron with the control hidden, so
            // the preferences match the reply.
            if (!TextUtils.isEmpty(attUrl)) {
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("photoUrl", attUrl);
                editor.commit();
                tv_job1.setVisibility(View.VISIBLE);
                // URLs containing aliyuncs.com are loaded as they are; any other value is first
                // passed through AppInterfaceConfig.getRequestUrl. ic_erro_icon is shown while the
                // image loads.
                if (attUrl.contains("aliyuncs.com")) {

                    RequestCreator creator = Picasso.with(this).load(Uri.parse(attUrl));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto);
                } else {
                    RequestCreator creator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attUrl)));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto);

                }

            } else {
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("photoUrl", "");
                editor.commit();
                img_takephoto.setImageResource(R.mipmap.ic_scantron);
                tv_job1.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(attUrl1)) {
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("photoUrl1", attUrl1);
                editor1.commit();
                tv_job2.setVisibility(View.VISIBLE);
                if (attUrl1.contains("aliyuncs.com")) {

                    RequestCreator creator = Picasso.with(this).load(Uri.parse(attUrl1));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto1);

                } else {
                    RequestCreator creator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attUrl1)));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto1);
                }

            } else {
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("photoUrl1", "");
                editor1.commit();
                img_takephoto1.setImageResource(R.mipmap.ic_scantron);
                tv_job2.setVisibility(View.INVISIBLE);

            }

            if (!TextUtils.isEmpty(attUrl2)) {
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("photoUrl2", attUrl2);
                editor1.commit();
                tv_job3.setVisibility(View.VISIBLE);
                if (attUrl2.contains("aliyuncs.com")) {

                    RequestCreator creator = Picasso.with(this).load(Uri.parse(attUrl2));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto2);

                } else {
                    RequestCreator creator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attUrl2)));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto2);
                }
                // In this reply le_parent1 is shown or hidden by slot 3 alone; the results for
                // slots 4 to 6 do not change it.
                le_parent1.setVisibility(View.VISIBLE);
            } else {
                le_parent1.setVisibility(View.GONE);
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("photoUrl2", "");
                editor1.commit();
                img_takephoto2.setImageResource(R.mipmap.ic_scantron);
                tv_job3.setVisibility(View.INVISIBLE);

            }
            // Slots 4 to 6 follow the same pattern as slots 1 and 2.
            if(!TextUtils.isEmpty(attUrl3)){
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("photoUrl3", attUrl3);
                editor1.commit();
                tv_job4.setVisibility(View.VISIBLE);
                if (attUrl3.contains("aliyuncs.com")) {

                    RequestCreator creator = Picasso.with(this).load(Uri.parse(attUrl3));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto3);

                } else {
                    RequestCreator creator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attUrl3)));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto3);
                }

            }else {
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("photoUrl3", "");
                editor1.commit();
                img_takephoto3.setImageResource(R.mipmap.ic_scantron);
                tv_job4.setVisibility(View.INVISIBLE);

            }

            if(!TextUtils.isEmpty(attUrl4)){
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("photoUrl4", attUrl4);
                editor1.commit();
                tv_job5.setVisibility(View.VISIBLE);
                if (attUrl4.contains("aliyuncs.com")) {

                    RequestCreator creator = Picasso.with(this).load(Uri.parse(attUrl4));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto4);

                } else {
                    RequestCreator creator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attUrl4)));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto4);
                }

            }else {
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("photoUrl4", "");
                editor1.commit();
                img_takephoto4.setImageResource(R.mipmap.ic_scantron);
                tv_job5.setVisibility(View.INVISIBLE);

            }
            if(!TextUtils.isEmpty(attUrl5)){
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("photoUrl5", attUrl5);
                editor1.commit();
                tv_job6.setVisibility(View.VISIBLE);
                if (attUrl5.contains("aliyuncs.com")) {

                    RequestCreator creator = Picasso.with(this).load(Uri.parse(attUrl5));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto5);

                } else {
                    RequestCreator creator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(attUrl5)));
                    creator.placeholder(R.mipmap.ic_erro_icon);
                    creator.into(img_takephoto5);
                }

            }else {
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("photoUrl5", "");
                editor1.commit();
                img_takephoto5.setImageResource(R.mipmap.ic_scantron);
                tv_job6.setVisibility(View.INVISIBLE);

            }
        } else if (id == 3) {
            // Submission accepted: the loading dialog is closed and the screen finishes.
            dismissLoadingDialog();
            finish();
        } else if (id == 4) {
            // Review accepted: the popup, the loading dialog and the screen are closed in that
            // order.
            mshenhePopWindow.dismiss();
            dismissLoadingDialog();
            finish();
        }
        super.onSuccess(result, call, response, id);
    }

    /**
     * Failures of registering, submitting and reviewing show the server's msg. A failed photo
     * fetch (id 2) has no branch, so the slots keep the layout's initial images.
     */
    @Override
    public void onError(String result, Call call, Response response, int id) {
        if (id == 1) {
            // The error body is parsed as CheckBean only to read its msg, which a dialog then
            // shows.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();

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
        } else if (id == 3) {
            // The loading dialog opened by initsureapplyformWorkreg is closed before the message
            // dialog appears.
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();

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
        } else if (id == 4) {
            // A toast here leaves the review popup open, so the reviewer can confirm again.
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();

            showToast(msg);
        }
        super.onError(result, call, response, id);
    }


    //单张照片上传
    private void showUpOnelinePhoto() {
        // Builds the chooser from item_popup_camera, with a camera entry, a gallery entry and a
        // cancel entry.
        View view = LayoutInflater.from(this).inflate(R.layout.item_popup_camera, null);
        mOnelinePopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_pic = view.findViewById(R.id.tv_pic);
        TextView tv_xiangce = view.findViewById(R.id.tv_xiangce);
        //取消
        TextView tvLooklangimg = view.findViewById(R.id.tv_cancel);

        tv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkPermission is given index 0 for the camera, and the listener opens the
                // camera once HelpUtil reports the permission granted. The returned popup is kept
                // in pwPermissDesc so that onRequestPermissionsResult can dismiss it.
                pwPermissDesc = HelpUtil.checkPermission(NoFormActivity.this, 0,

                        new PermissionListener() {
                            @Override
                            public void isGrantPermission() {
                                gotoCamera();
                            }
                        });
                // The chooser closes right after the permission check, whatever its outcome.
                mOnelinePopWindow.dismiss();
            }
        });

        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the gallery, paired with gotoPhoto.
                pwPermissDesc = HelpUtil.checkPermission(NoFormActivity.this, 1,

                        new PermissionListener() {
                            @Override
                            public void isGrantPermission() {
                                gotoPhoto();
                            }
                        });
                mOnelinePopWindow.dismiss();
            }
        });
        tvLooklangimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnelinePopWindow.dismiss();
            }
        });
        // Anchored at the bottom of the window.
        mOnelinePopWindow.showAtLocation(img_back, Gravity.BOTTOM, 0, 0);
    }

    private void gotoCamera() {//调用相机获取图片
        Log.d("evan", "*****************打开相机********************");
        // Utils.checkDirPath is given image/ under the external cache directory. The file name is
        // the current time in milliseconds plus .jpg, so each capture gets a new file.
        tempFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(NoFormActivity.this, "com.garsalix.arsenal.system.fileProvider", tempFile);//通过FileProvider创建一个content类型的Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Request code 100 selects the camera branch of onActivityResult.
        startActivityForResult(intent, 100);
    }

    private void gotoPhoto() {//调用图库
        Log.d("evan", "*****************打开图库********************");
        // Picks from external image media through a chooser titled 请选择图片. Request code 101 selects
        // the gallery branch of onActivityResult.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "请选择图片"), 101);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // The permission description popup is closed whatever the outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        // Request codes 1000 and 1001 are paired with HelpUtil indexes 0 (camera) and 1 (gallery).
        // The action runs only if the permission is now granted; otherwise nothing happens.
        if (requestCode == 1000) {
            if (HelpUtil.isGrantPermission(this, 0)) {
                gotoCamera();
            }
        } else if (requestCode == 1001) {
            if (HelpUtil.isGrantPermission(this, 1)) {
                gotoPhoto();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK, such as a cancelled capture, is ignored and
        // tempFile goes unused.
        if (requestCode == 100) { //相机拍张回调
            if (resultCode == Activity.RESULT_OK) {
                // The path comes from tempFile's own URI rather than from the returned intent,
                // because with EXTRA_OUTPUT set the camera writes to that file and the returned
                // intent may carry no data.
                String filePath = Utils.getRealFilePathFromUri(this, Uri.fromFile(tempFile));
                File imgFile = new File(filePath);
                try {
                    // The decoded photo goes through ImageUtil.compressScale and is written back
                    // as JPEG over the same file. The gallery branch writes its copy to a new
                    // cache file instead.
                    Bitmap bitmap;
                    try (FileInputStream fis = new FileInputStream(imgFile)) {
                        // The try-with-resources closes the input stream before the same file is
                        // reopened for writing.
                        bitmap = ImageUtil.compressScale(BitmapFactory.decodeStream(fis));
                    }
                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgFile))) {
                        // Quality 100 is the top JPEG quality setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The upload runs when the file could not be opened, sending it as it is on disk;
                // a failed write skips the upload.
                // Type 16 is passed through to HelpUtil.uploadFile unchanged.
                uploadFile(this, imgFile,16);//上传附件
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {//图库
                // data.getData() is the content URI of the picked image, which
                // Utils.getRealFilePathFromUri turns into a file path.
                Uri fileUri = data.getData();
                String filePath = Utils.getRealFilePathFromUri(this, fileUri);
                File imgFile = new File(filePath);
                // upFile starts as the original file. It becomes the compressed copy only after
                // both the read and the write succeed, so any exception uploads the unmodified
                // pick.
                File upFile = imgFile;
                try {
                    Bitmap bitmap;
                    try (FileInputStream fis = new FileInputStream(imgFile)) {
                        bitmap = ImageUtil.compressScale(BitmapFactory.decodeStream(fis));
                    }
                    // The copy goes to the same cache folder as camera shots, so this branch never
                    // rewrites the picked image itself.
                    File outFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile))) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    }
                    upFile = outFile;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }
                //上传附件
                uploadFile(this, upFile,16);

            }
        }
    }



    /**
     * The listener routes the URL by the imgmark stored when the slot was tapped, because the
     * callback itself carries no slot number.
     */
    public void uploadFile(Context context, File file, int type) {

        HelpUtil.uploadFile(context, file,type, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean message) {
                // The access URL returned for the uploaded object becomes the slot's stored URL.
                String objectAcsUrl = message.getObjectAcsUrl();
                SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // imgmark 0 (key missing) matches no branch, and the URL is dropped. Example:
                // imgmark 4 writes photoUrl3, draws into img_takephoto3, and shows tv_job4 and
                // le_parent1.
                int imgmark1 = sharedPreferences.getInt("imgmark", 0);
                if (imgmark1 == 1) {

                    editor.putString("photoUrl", objectAcsUrl);
                    editor.commit();

                    // setPicBitmap downloads the uploaded image on its own thread, and initupdata
                    // registers the URL with the server under request id 1.
                    setPicBitmap(imgmark1, objectAcsUrl, NoFormActivity.this, img_takephoto, tv_job1,le_parent1);
                    // The record is added on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initupdata(imgmark1, objectAcsUrl);
                        }
                    });
                } else if (imgmark1 == 2) {
                    // Slot 2: photoUrl1, img_takephoto1, tv_job2.
                    editor.putString("photoUrl1", objectAcsUrl);
                    editor.commit();

                    setPicBitmap(imgmark1, objectAcsUrl, NoFormActivity.this, img_takephoto1, tv_job2,le_parent1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initupdata(imgmark1, objectAcsUrl);
                        }
                    });
                } else if (imgmark1 == 3) {
                    // Slot 3: photoUrl2, img_takephoto2, tv_job3.
                    editor.putString("photoUrl2", objectAcsUrl);
                    editor.commit();

                    setPicBitmap(imgmark1, objectAcsUrl, NoFormActivity.this, img_takephoto2, tv_job3,le_parent1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initupdata(imgmark1, objectAcsUrl);
                        }
                    });

                } else if (imgmark1 == 4) {
                    // Slot 4: photoUrl3, img_takephoto3, tv_job4.
                    editor.putString("photoUrl3", objectAcsUrl);
                    editor.commit();

                    setPicBitmap(imgmark1, objectAcsUrl, NoFormActivity.this, img_takephoto3, tv_job4,le_parent1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initupdata(imgmark1, objectAcsUrl);
                        }
                    });
                } else if (imgmark1 == 5) {
                    // Slot 5: photoUrl4, img_takephoto4, tv_job5.
                    editor.putString("photoUrl4", objectAcsUrl);
                    editor.commit();

                    setPicBitmap(imgmark1, objectAcsUrl, NoFormActivity.this, img_takephoto4, tv_job5,le_parent1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initupdata(imgmark1, objectAcsUrl);
                        }
                    });
                } else if (imgmark1 == 6) {
                    // Slot 6: photoUrl5, img_takephoto5, tv_job6.
                    editor.putString("photoUrl5", objectAcsUrl);
                    editor.commit();

                    setPicBitmap(imgmark1, objectAcsUrl, NoFormActivity.this, img_takephoto5, tv_job6,le_parent1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initupdata(imgmark1, objectAcsUrl);
                        }
                    });
                }
            }

            // A failed upload changes nothing: the slot keeps ic_scantron, and imgmark stays
            // stored until the next tap overwrites it.
            @Override
            public void onFail(String message) {

            }
        });

    }

    /**
     *  上传照片
     * @param imgmark
     * @param uri   图片地址
     */
    private void initupdata(int imgmark,String uri) {
        // Registers the uploaded URL under the stored wrfSn and slot number. The reply comes back
        // as request id 1, which shows a toast on success and the server message in a dialog on
        // failure.
        SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
        int wrfSn = sharedPreferences.getInt("wrfSn", 0);
        new Login().getaddjobphoto(wrfSn,imgmark,uri,this,1);

    }



    /**
     * 加载无忧头图片
     * @param imgmark
     * @param url
     */
    public static void setPicBitmap(final int imgmark,final String url, final Activity activity, final ImageView imageView
            , final TextView textView,final LinearLayout le_parent1) {
        // The download runs on a new thread because Android forbids network I/O on the main
        // thread; each call starts a thread of its own.
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection httpConn = null;
                InputStream is = null;
                try {
                    // The URL is used as given, without AppInterfaceConfig.getRequestUrl, so it
                    // has to be absolute.
                    URL aURL=new URL(url);
                    httpConn=(HttpURLConnection) aURL.openConnection();
                    httpConn.connect();
                    is=httpConn.getInputStream();
                    // The bitmap is decoded on the worker thread and then handed to the UI thread,
                    // which is the only thread allowed to touch views.
                    final Bitmap bm= BitmapFactory.decodeStream(is);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Slots 3 to 6 also reveal le_parent1; slots 1 and 2 only set the
                            // image and show the delete control.
                            if (imgmark==3||imgmark==4||imgmark==5||imgmark==6){
                                imageView.setImageBitmap(bm);
                                textView.setVisibility(View.VISIBLE);
                                le_parent1.setVisibility(View.VISIBLE);
                            }else {
                                imageView.setImageBitmap(bm);
                                textView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // An IOException skips the UI update; the stream and connection are closed
                    // below in either case.
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed and the connection dropped in finally, so they are
                    // released whether the download succeeds or throws.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (httpConn != null) {
                        httpConn.disconnect();
                    }
                }
            }
        }.start();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped here; the popup is dismissed in
        // onRequestPermissionsResult.
        if (pwPermissDesc != null) {
            pwPermissDesc = null;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("NoFormActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clearing the file removes every key, so the next opening of the screen starts from its
        // own extras and fetch reply rather than from this record's values.
        editor.clear();
        editor.commit();

    }

    /**
     *
     * @param imgeurl   图片地址
     */
    private void showimgviewPopwindow(String imgeurl) {
        // Builds a full-screen, focusable preview from aty_lookonlineimg. The slot taps call it
        // only when the slot's view no longer shows ic_scantron.
        View view = LayoutInflater.from(this).inflate(R.layout.aty_lookonlineimg, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);

        PhotoView img_look = view.findViewById(R.id.img_look);
        // Same host rule as the fetch reply: aliyuncs.com URLs load directly, and any other URL
        // goes through AppInterfaceConfig.getRequestUrl first.
        if (imgeurl.contains("aliyuncs.com")) {
            RequestCreator creator = Picasso.with(this).load(Uri.parse(imgeurl));
            creator.placeholder(R.mipmap.ic_erro_icon);

            creator.into(img_look);
        } else {
            RequestCreator creator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgeurl)));
            creator.placeholder(R.mipmap.ic_erro_icon);
            creator.into(img_look);
        }




        mPopWindow.showAtLocation(img_back, Gravity.CENTER, 0, 0);
        img_look.enable();
        // Tapping the image closes the preview.
        img_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

}
