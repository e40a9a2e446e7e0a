package com.garsalix.arsenal.system.supervision.inspection;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.CheckvisionDetailBean;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HiddenRectificationDetailActivity extends TwoBaseAty {

    @BindView(R.id.acHrdTvDelayList)
    TextView acHrdTvDelayList;
    @BindView(R.id.ac_hidden_rectification_detail_tv_apply_delay)
    TextView acHiddenRectificationDetailTvApplyDelay;
    @BindView(R.id.ac_hidden_rectification_detail_ll)
    LinearLayout acHiddenRectificationDetailLl;
    @BindView(R.id.tv_vision8)
    TextView tv_vision8;
    @BindView(R.id.tv_vision9)
    TextView tv_vision9;
    @BindView(R.id.tv_vision10)
    TextView tv_vision10;
    //审核人
    @BindView(R.id.tv_vision11)
    TextView tv_vision11;
    @BindView(R.id.tv_vision12)
    TextView tv_vision12;
    //整改时间
    @BindView(R.id.tv_zhenggai)
    TextView tv_zhenggai;
    @BindView(R.id.tv_zhenggai1)
    TextView tv_zhenggai1;
    @BindView(R.id.tv_usersign)
    TextView tv_usersign;

    @BindView(R.id.tv_hidden)
    TextView tv_hidden;
    @BindView(R.id.ed_hidden)
    EditText ed_hidden;
    @BindView(R.id.tv_hidden1)
    TextView tv_hidden1;
    @BindView(R.id.tv_savevision)
    TextView tv_savevision;
    @BindView(R.id.re_parent)
    RelativeLayout re_parent;
    /**
     * Set from the lookup response, and null until that response arrives.
     */
    private String rUserId;
    private String rUsername;
    /**
     * Holds the formatted deadline; it is written only when the server sends a positive due date.
     */
    private String rDuetime;
    @BindView(R.id.tv_vision7)
    TextView tv_vision7;

    //检查照片
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_check2)
    TextView tv_check2;
    @BindView(R.id.tv_check3)
    TextView tv_check3;
    @BindView(R.id.tv_check4)
    TextView tv_check4;
    @BindView(R.id.tv_check5)
    TextView tv_check5;
    @BindView(R.id.img_takephoto)
    ImageView img_takephoto;
    @BindView(R.id.img_takephoto1)
    ImageView img_takephoto1;
    @BindView(R.id.img_takephoto2)
    ImageView img_takephoto2;
    @BindView(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @BindView(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @BindView(R.id.le_takephoto)
    LinearLayout le_takephoto;
    /**
     * Read from the launching intent in requestData.
     */
    private int sn;
    private  String orgId;
    private  int orgType;
    private ProgressDialog mProgressDialog;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wipes every value requestData wrote to this preferences file (photo URLs, reviewer, due
        // date, gap count), so the next detail screen starts without this item's values.
        SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
        // Stops event delivery to this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onError(String result, Call call, Response response, int i) {
        // i is the request code of the failed call. The server's error body is parsed as a
        // CheckBean and its message is shown in a dialog the user must dismiss.
        if (1==i){
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }else if (2==i){
            CheckBean bean = JSON.parseObject(result,CheckBean.class);
            String msg = bean.getMsg();
            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }else if (3==i){
            // Codes 3, 4 and 6 expect mProgressDialog to have been created and shown before the
            // request went out. Codes 2 and 5 close no progress indicator.
            mProgressDialog.dismiss();
            CheckBean bean = JSON.parseObject(result,CheckBean.class);
            String msg = bean.getMsg();
            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }else if (4==i){
            mProgressDialog.dismiss();
            CheckBean bean = JSON.parseObject(result,CheckBean.class);
            String msg = bean.getMsg();
            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }else if (5==i){
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenRectificationDetailActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }else if (6==i){
            mProgressDialog.dismiss();
            CheckBean bean = JSON.parseObject(result,CheckBean.class);
            String msg = bean.getMsg();
            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }
        // The base class handling runs after the dialog for every code, including codes not listed
        // here.
        super.onError(result, call, response, i);
    }
    /**
     * Delivered on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Closes this screen when an event carrying this screen's name is posted.
        if (event.getMessage() == "HiddenRectificationDetailActivity"){
            finish();
        }
    }
    @Override
    public void onSuccess(String result, Call call, Response response, int i) {
        // Every listed success code closes this screen after the toast. Codes 1, 3, 4 and 6 first
        // close their progress indicator.
        if (1==i){
            dismissLoadingDialog();
            showToast("提交成功");
            finish();
        }else if (2==i){
            showToast("保存成功");
            finish();
        }else if (3==i){
            mProgressDialog.dismiss();
            showToast("提交成功");
            finish();
        }
        else if (4==i){
            mProgressDialog.dismiss();
            showToast("审核成功");
            finish();
        }else if (5==i){
            showToast("保存成功");
            finish();
        }else if (6==i){
            mProgressDialog.dismiss();
            showToast("提交成功");
            finish();
        }
        super.onSuccess(result, call, response, i);
    }

    @Override
    public void requestData() {
        // The launching intent must carry extras; getInt returns 0 for any missing int key.
        Bundle extras = getIntent().getExtras();
       orgId=extras.getString("orgId");
        String itemContent = extras.getString("itemContent");
        orgType = extras.getInt("orgType");
        int passMark = extras.getInt("passMark");
        int lastRdMark = extras.getInt("lastRdMark");
        // sn identifies the inspection item and is put into the lookup URL below.
        sn = extras.getInt("sn");

        LoginUserBean userInfo = UserManger.getUserInfo();
        final LoginUserBean.DataBean data = userInfo.getData();
        final String userId = data.getUserId();
        final String userName = data.getUserName();
        tv_hidden.setText(itemContent);

        // Delay marks 1 and 2 replace the apply-for-delay action with the delay list. Any other
        // value, including 0 when the extra is absent, offers the apply action.
        if (lastRdMark==1 ||lastRdMark==2 ){
            acHiddenRectificationDetailTvApplyDelay.setVisibility(View.GONE);
            acHrdTvDelayList.setVisibility(View.VISIBLE);
        }else {
            acHiddenRectificationDetailTvApplyDelay.setVisibility(View.VISIBLE);
            acHrdTvDelayList.setVisibility(View.GONE);
        }
        // Only pass marks 2, 3 and 4 change the status badge; any other value leaves it as the
        // layout defines it.
        if (passMark==2){
            tv_hidden1.setBackgroundResource(R.mipmap.dzg);
            tv_hidden1.setText("待整改");
        }else if (passMark==3){
            tv_hidden1.setBackgroundResource(R.mipmap.dsh);
            tv_hidden1.setText("待审核");
        }else if (passMark==4){
            tv_hidden1.setBackgroundResource(R.mipmap.shtg);
            tv_hidden1.setText("审核通过");
        }

        //按sn查询本检查项的隐患描述，有直接显示
        RequestParams fincHdCoParams = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/inspectionItem/findHdBySn/"+sn);
        // The hazard description, photos, rectifier, reviewer and deadline all come from this
        // single lookup by sn.
        x.http().get(fincHdCoParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckvisionDetailBean checkvisionParentBean = JSON.parseObject(result, CheckvisionDetailBean.class);
                CheckvisionDetailBean.DataBean selectArray = checkvisionParentBean.getData();
                final String hdDesc = selectArray.getHdDesc();
                rUserId = selectArray.getrUserId();
                rUsername = selectArray.getrUserName();

                // An empty description leaves the item editable. The save button is shown only to
                // users other than the assigned rectifier rUserId.
                if (TextUtils.isEmpty(hdDesc)){
                    ed_hidden.setText("");
                    // userId comes from the logged-in user and must not be null, because equals is
                    // called on it. A null rUserId simply counts as a different user.
                    if (userId.equals(rUserId)){
                        tv_savevision.setVisibility(View.GONE);
                    }else {
                        tv_savevision.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Once a description exists, the text and the deadline and reviewer pickers
                    // become read-only for everyone. Only the rectifier keeps the detail section;
                    // other users see the delay list instead.
                    ed_hidden.setText(hdDesc);
                    tv_vision7.setVisibility(View.GONE);
                    tv_vision9.setVisibility(View.GONE);
                    if (userId.equals(rUserId)){
                        tv_savevision.setVisibility(View.GONE);
                        acHiddenRectificationDetailLl.setVisibility(View.VISIBLE);
                        ed_hidden.setFocusable(false);
                        tv_vision8.setClickable(false);
                        tv_vision10.setClickable(false);
                        tv_vision12.setClickable(false);
                    }else {
                        ed_hidden.setFocusable(false);
                        tv_vision8.setClickable(false);
                        tv_vision12.setClickable(false);
                        tv_vision10.setClickable(false);
                        tv_savevision.setVisibility(View.GONE);
                        acHiddenRectificationDetailLl.setVisibility(View.GONE);
                        acHrdTvDelayList.setVisibility(View.VISIBLE);
                    }
                }
                String photoUrl1 = selectArray.getPhotoUrl1();
                String photoUrl2 = selectArray.getPhotoUrl2();
                String photoUrl3 = selectArray.getPhotoUrl3();
                String photoUrl4 = selectArray.getPhotoUrl4();
                String photoUrl5 = selectArray.getPhotoUrl5();

                // The rectification time label always shows today's date on this device, not a
                // date from the server.
                Date date=new Date(System.currentTimeMillis());

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                String format = simpleDateFormat.format(date);
                tv_zhenggai.setText("整改时间："+format);
                // The executor and signature labels keep their layout text when the server sends
                // no rectifier name.
                if (!(rUsername==null || rUsername.equals(""))){
                    tv_zhenggai1.setText("整改执行人："+rUsername);
                    tv_usersign.setText("整改人签字："+rUsername);
                }
                // Each photo slot writes its key even when the URL is empty, storing "", so a
                // value left from an earlier load is always overwritten.
                if (TextUtils.isEmpty(photoUrl1)){
                    img_takephoto.setImageResource(R.mipmap.zpzw);
                    tv_check.setText("检查照片");
                    // le_takephoto is set again in the photo blocks below, and the last block that
                    // runs wins. With photos 1 to 3 only, it ends hidden; with photo 4 or photo 5
                    // present, it ends visible. Reordering these blocks changes that result.
                    le_takephoto.setVisibility(View.GONE);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl", "");
                    edit.commit();
                }else {
                    tv_check.setText("");
                    if (TextUtils.isEmpty(photoUrl2)){
                        // The second slot stays hidden until a second photo URL arrives; the next
                        // block makes it visible again.
                        img_takephoto1.setVisibility(View.INVISIBLE);
                    }
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    // Photo URLs are stored one key lower than their getter number: photoUrl1 goes
                    // under "photoUrl", photoUrl2 under "photoUrl1", and so on up to photoUrl5
                    // under "photoUrl4". Readers of these preferences must use the same offset.
                    edit.putString("photoUrl", photoUrl1);
                    edit.commit();
                    // The placeholder is shown until Picasso finishes loading the image into the
                    // slot.
                    RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(photoUrl1));
                    load.placeholder(R.mipmap.zpyjz);
                    load.into(img_takephoto);
                }
                if (TextUtils.isEmpty(photoUrl2)){
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl1", "");
                    edit.commit();
                }else {
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl1", photoUrl2);
                    edit.commit();
                    tv_check2.setText("");
                    if (TextUtils.isEmpty(photoUrl3)){
                        img_takephoto2.setVisibility(View.INVISIBLE);
                    }
                    img_takephoto1.setVisibility(View.VISIBLE);
                    RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(photoUrl2));
                    load.placeholder(R.mipmap.zpyjz);
                    load.into(img_takephoto1);
                }
                if (TextUtils.isEmpty(photoUrl3)){
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl2", "");
                    edit.commit();
                }else {
                    tv_check3.setText("");
                    if (TextUtils.isEmpty(photoUrl4)){
                        le_takephoto.setVisibility(View.GONE);
                    }
                    img_takephoto2.setVisibility(View.VISIBLE);
                    RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(photoUrl3));
                    load.placeholder(R.mipmap.zpyjz);
                    load.into(img_takephoto2);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl2", photoUrl3);
                    edit.commit();
                }
                if (TextUtils.isEmpty(photoUrl4)){
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl3","");
                    edit.commit();
                }else {
                    tv_check4.setText("");
                    if (TextUtils.isEmpty(photoUrl5)){
                        le_takephoto.setVisibility(View.VISIBLE);
                    }
                    img_takephoto3.setVisibility(View.VISIBLE);
                    RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(photoUrl4));
                    load.placeholder(R.mipmap.zpyjz);
                    load.into(img_takephoto3);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl3", photoUrl4);
                    edit.commit();
                }
                if (TextUtils.isEmpty(photoUrl5)){
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl4","");
                    edit.commit();
                }else {
                    tv_check5.setText("");
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto4.setVisibility(View.VISIBLE);
                    RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(photoUrl5));
                    load.placeholder(R.mipmap.zpyjz);
                    load.into(img_takephoto4);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl4", photoUrl5);
                    edit.commit();
                }


                String scUserName = selectArray.getScUserName();
                String scUserId = selectArray.getScUserId();
                // With no reviewer, the reviewer picker is shown and the reviewer row hidden.
                // Empty strings are stored so no reviewer from a previous item remains.
                if (TextUtils.isEmpty(scUserName)){
                    tv_vision10.setVisibility(View.VISIBLE);
                    re_parent.setVisibility(View.GONE);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("scUserId", "");
                    edit.putString("scUserName", "");
                    edit.commit();
                }else {
                    tv_vision10.setVisibility(View.GONE);
                    re_parent.setVisibility(View.VISIBLE);
                    tv_vision11.setText("审核人："+scUserName);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("scUserId", scUserId);
                    edit.putString("scUserName", scUserName);
                    edit.commit();
                }
                long rDueDate = selectArray.getrDueDate();
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日");
                // rDueDate is epoch milliseconds. Zero or a negative value means no deadline is
                // set, and the else branch falls back to today.
                if (rDueDate>0){
                    Date date1=new Date(rDueDate);
                    try {
                        rDuetime = simpleDateFormat1.format(date1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_vision8.setText(rDuetime);
                    Date date2=new Date(System.currentTimeMillis());
                    // A gap of 0 is shown as "立即"; any other value is shown as a day count, so a
                    // gap of 3 shows "3天". Both the gap and the due time are stored for later use.
                    int gapCount= Utils.getGapCount(date2,date1);
                    if (gapCount==0){
                        tv_vision9.setText("立即");
                        SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                        edit.putInt("gapCount", 0);
                        edit.putLong("rDueDate",date1.getTime());
                        edit.commit();
                    }else {
                        tv_vision9.setText(gapCount+"天");
                        SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                        edit.putInt("gapCount", gapCount);
                        edit.putLong("rDueDate",date1.getTime());
                        edit.commit();
                    }
                }else {
                    // With no deadline, the stored due time is the current moment and the gap is
                    // 0, matching the "立即" label.
                    Date date1=new Date(System.currentTimeMillis());
                    String format1 = simpleDateFormat1.format(date1);
                    tv_vision8.setText(format1);
                    tv_vision9.setText("立即");
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putInt("gapCount", 0);
                    edit.putLong("rDueDate",date1.getTime());
                    edit.commit();
                }
                // Runs only after the fields and preferences above have been filled, and never
                // when the lookup fails.
                initRectfication();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure only a toast is shown. The fields filled from the extras stay, and
                // nothing is written to preferences.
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


}
