/*
 * Shows the signed-in user's avatar on the profile screen, and the user's name on requestData, and
 * lets the user replace the avatar by camera or gallery. Both requestData and usefacephoto, which
 * runs on every resume, post userId and the stored orgId to the user lookup endpoint, show the
 * returned face URL and cache it in the MineFgt preferences under photoUrl. Tapping the avatar
 * opens the photo dialog while the default image is shown, and otherwise opens NewPhotoActivity
 * with the cached URL. A captured or picked image is downscaled, re-encoded, uploaded through
 * HelpUtil, then saved as the new face URL through Login with callback id 1, and that id's success
 * triggers a fresh lookup. A MessageEventPhoto from EventBus also replaces the cached URL and the
 * shown avatar.
 */
package com.garsalix.arsenal.system.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.NewPhotoActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.MessageEventPhoto;
import com.garsalix.arsenal.system.Utils.TakePhotoDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.MyUserBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.subactivity.PersonalInformationActivity;
import com.garsalix.arsenal.system.subactivity.SettingActivity;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Extends TwoBaseFgt, whose onSuccess hook it overrides to receive the result of the face-URL
 * update request.
 */
public class MineFgt extends TwoBaseFgt {


    @BindView(R.id.fgt_circleview)
    ImageView fgt_circleview;//头像
    @BindView(R.id.re_parent)
    LinearLayout re_parent;//最外层的布局
    @BindView(R.id.re_setting)
    RelativeLayout re_setting;//设置
    @BindView(R.id.tv_mine3)
    TextView tv_mine3;
    @BindView(R.id.re_infor)
    RelativeLayout re_infor;
    /**
     * Popup returned by HelpUtil.checkPermission; onRequestPermissionsResult dismisses it once the
     * system answers.
     */
    private PopupWindow pwPermissDesc;

    /**
     * Target file for the camera capture: set in gotoCamera, read back for request 100 in
     * onActivityResult, and carried across recreation by onSaveInstanceState and onCreate.
     */
    private File tempFile;
    /**
     * Last face URL from usefacephoto; requestData uses its own local variable and leaves this
     * field unchanged.
     */
    private String faceUrl;

    /**
     * Left empty; the avatar refresh runs from onResume instead.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    public void requestData() {

        // orgId comes from the StaticData preferences; if none was stored, an empty string is
        // sent.
        SharedPreferences sp = getActivity().getSharedPreferences(
                "StaticData", getActivity().MODE_PRIVATE);
        // Requires a logged-in user, since getUserInfo().getData() is used without a null check.
        String userId = UserManger.getUserInfo().getData().getUserId();
        String orgid = sp.getString("orgId", "");
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", userId);
            jb.put("orgId", orgid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

            // Every callback path dismisses this dialog, including onFinished, so it closes on
            // success, error and cancel alike.
            showLoadingDialog("");
            // Same endpoint and body as usefacephoto; this variant also shows a loading dialog and
            // the user's name.
            RequestParams params = new RequestParams(AppInterfaceConfig.getRequestUrl("sys/userOrg/findByUserIdOrgId"));
            /* 添加的是body. */
            params.setAsJsonContent(true);
            params.setBodyContent(jb.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                // data is used without a null check, so the response must carry a data object.
                MyUserBean myUserBean = JSON.parseObject(result, MyUserBean.class);
                MyUserBean.DataBean data = myUserBean.getData();
                String userName = data.getUserName();
                // An empty name keeps whatever text the layout already shows.
                if (!TextUtils.isEmpty(userName)) {
                    tv_mine3.setText(userName);
                }

                // Local variable that shadows the faceUrl field.
                String faceUrl = data.getFaceUrl();

                // With no face URL the default mipmap is set, which makes a tap on the avatar open
                // the photo dialog (see onClick).
                if (TextUtils.isEmpty(faceUrl)) {
                    fgt_circleview.setImageResource(R.mipmap.ic_default_square_avatar);
                } else {

                    //加载图片
                    RequestCreator load = Picasso.with(getActivity()).load(Uri.parse(faceUrl));
                    // The default avatar is shown until Picasso finishes loading the remote image.
                    load.placeholder(R.mipmap.ic_default_square_avatar);

                    //显示
                    load.into(fgt_circleview);
                }
                //SharedPreferences既可以存储数据，也可以获取数据
                SharedPreferences sharedPreferences = getActivity()
                        .getSharedPreferences("MineFgt", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();//获取编辑器
                // Cached so the avatar tap can open NewPhotoActivity without another request.
                edit.putString("photoUrl", faceUrl);
                edit.commit();//提交修改

            }

            // Errors are not reported to the user; only the dialog is closed.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fgt_mine;
    }

    @Override
    public void initData() {

        // Paired with the unregister in onDestroy; onEventMainThread receives MessageEventPhoto
        // only while registered.
        EventBus.getDefault().register(this);//注册eventbus
        // Passing null still marks the root layout clickable, so taps on empty areas are consumed
        // here rather than reaching views underneath.
        re_parent.setOnClickListener(null);

    }


    @OnClick({R.id.re_setting, R.id.fgt_circleview, R.id.re_infor})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.re_setting://设置

                // When Utils.isFastClicker() returns true the tap is dropped without opening the
                // screen.
                if (Utils.isFastClicker()) {
                    return;
                }
                startActivity(SettingActivity.class, null);

                break;
            case R.id.fgt_circleview://头像

                // Constant states are shared by drawables loaded from the same resource, so
                // comparing them tells whether the view still shows the default avatar; getCurrent
                // picks the drawable actually being drawn.
                Drawable.ConstantState constantState = fgt_circleview.getDrawable().getCurrent().getConstantState();
                Drawable constantState1 = ContextCompat.getDrawable(getActivity(), R.mipmap.ic_default_square_avatar);
                if (constantState.equals(constantState1.getConstantState())) {//说明图片资源就是默认的时候，就要去拍照
                    showTakePhotoPopupWindow();
                } else {//说明资源就不是默认的时候,就要跳转到查看照片的页面
                    String photoUrl;
                    SharedPreferences sharedPreferences = getActivity()
                            .getSharedPreferences("MineFgt", Context.MODE_PRIVATE);
                    // Falls back to an empty string when no URL has been cached yet.
                    photoUrl = sharedPreferences.getString("photoUrl", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("photoUrl", photoUrl);
                    startActivity(NewPhotoActivity.class, bundle);

                }

                break;

            case R.id.re_infor:

                // Same repeated-tap guard as the settings entry.
                if (Utils.isFastClicker()) {
                    return;
                }
                startActivity(PersonalInformationActivity.class, null);

                break;

        }
    }


    /**
     * 启动相机拍照,调用系统相机
     */
    private void gotoCamera() {
        Log.d("devlog", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(Utils.checkDirPath(getContext().getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match the FileProvider declared for the app, otherwise
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(getActivity(), "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Older releases accept a plain file URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        // Request code 100 routes the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 100);
    }

    /**
     * 启动相册获取照片
     */
    private void gotoPhoto() {
        Log.d("devlog", "*****************打开图库********************");

        // ACTION_PICK on the external images collection returns the chosen image's content URI in
        // the result data.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent wrapperIntent = Intent.createChooser(intent, "请选择图片");
        // Request code 101 routes the pick to the gallery branch of onActivityResult.
        startActivityForResult(wrapperIntent, 101);
    }


    /**
     * Both branches decode the image, downscale it with compressScale, write it as JPEG at quality
     * 100 (the camera's file, or a new cache file for a gallery pick), then upload it. Gallery uploads use type 0 and camera uploads use type
     * 4.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        /**
         * 选择照片的结果
         */
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {

            // A pick result without a data URI is ignored.
            final Uri uri = data.getData();
            if (uri == null) {
                return;
            }

            // Resolves the content URI to a file path so FileInputStream can open it.
            String photoPaht = Utils.getRealFilePathFromUri(getActivity(), uri);
            // Timestamped name in the external cache image folder, so repeated picks get separate
            // files.
            File file = new File(Utils.checkDirPath(getActivity().getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
            try {
                FileInputStream fis = new FileInputStream(photoPaht);
                // decodeStream loads the full-size image into memory before compressScale shrinks
                // it.
                Bitmap originalBitmap = BitmapFactory.decodeStream(fis);
                fis.close();
                Bitmap compressBitmap = ImageUtil.compressScale(originalBitmap);
                // The scaled copy goes to a new cache file, leaving the picked image untouched.
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                // Quality 100 keeps JPEG loss minimal; the size reduction comes from
                // compressScale.
                compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                //上传头像照片
                uploadFile(getContext(), file, 0);
            } catch (FileNotFoundException e) {
                // On any failure here the upload is skipped and the avatar stays as it was.
                e.printStackTrace();
            } catch (IOException e) {
            }

        }
        /*
         * 拍照的结果
         * */
        else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            // tempFile is null if gotoCamera never ran and no saved path was restored; the result
            // is then dropped.
            final Uri uri = tempFile == null ? null : Uri.fromFile(tempFile);
            if (uri == null) {

                return;

            } else {

                // Round-trips the camera file through a URI to get its path.
                String photoPaht = Utils.getRealFilePathFromUri(getActivity(), uri);
                File file = new File(photoPaht);
                try {
                    // Decoding finishes and the input stream is closed before the same file is
                    // reopened for writing.
                    FileInputStream fis = new FileInputStream(file);
                    Bitmap originalBitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    Bitmap compressBitmap = ImageUtil.compressScale(originalBitmap);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    Log.e("测试", "onActivityResult:111 " + file.getAbsolutePath());
                    //上传头像照片
                    uploadFile(getContext(), file, 4);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }
            }

        }
    }

    private void showTakePhotoPopupWindow() {
        TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(getActivity());
        // Three choices: camera, gallery, or skip; the first two pass through a permission check
        // before launching.
        builder.setTitle("为方便后台管理员审核您的学习");
        builder.setMessage("请上传您的个人照片");
        builder.setPositiveButton1("拍摄照片",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Type 0 goes with request code 1000 and HelpUtil.isGrantPermission(…, 0)
                        // in onRequestPermissionsResult; the listener's isGrantPermission callback
                        // opens the camera.
                        pwPermissDesc = HelpUtil.checkPermission(getCurrentFgt(), 0, new PermissionListener() {
                            @Override
                            public void isGrantPermission() {
                                gotoCamera();
                            }
                        });
                        // The dialog closes right away; the popup kept in pwPermissDesc stays
                        // until the system answers.
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("从手机中选择照片",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Type 1 goes with request code 1001 and the gallery.
                        pwPermissDesc = HelpUtil.checkPermission(getCurrentFgt(), 1, new PermissionListener() {
                            @Override
                            public void isGrantPermission() {
                                gotoPhoto();
                            }
                        });
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("跳过",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path so a capture result still finds its file if the fragment
        // was recreated while the camera app ran.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            // Only the path is saved; a null tempFile leaves the key absent, which onCreate checks
            // for.
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (pwPermissDesc != null) {
            // Only drops the reference; the popup is not dismissed here.
            pwPermissDesc = null;
        }
        EventBus.getDefault().unregister(this);//解绑eventbus
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismissed for any request code, before the code-specific handling.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        if (requestCode == 1000) {//相机权限申请回调处理
            // Re-checks the permission through HelpUtil rather than reading grantResults.
            if (HelpUtil.isGrantPermission(getContext(), 0)) {
                gotoCamera();
            }

        } else if (requestCode == 1001) {//访问相册权限回调处理
            if (HelpUtil.isGrantPermission(getContext(), 1)) {
                gotoPhoto();
            }
        }

    }

    /**
     * Uploads the file through HelpUtil and, on success, feeds the returned object URL to
     * modFaceUrl.
     */
    public void uploadFile(final Context context, File file, int type) {
        HelpUtil.uploadFile(context, file,  type, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean data) {
                // The uploaded object's URL becomes the user's new face URL on the server; the
                // update is posted to the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        modFaceUrl(data.getObjectAcsUrl());
                    }
                });
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    /**
     * Sends the new face URL for the current user through Login, with this fragment as callback
     * and id 1 so the success lands in onSuccess below.
     */
    private void modFaceUrl(String faceUrl) {

        String userId = UserManger.getUserInfo().getData().getUserId();
        Login login = new Login();
        login.getmodFaceUrlByUserId(faceUrl, userId, MineFgt.this, 1);

    }


    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        // Other ids get only the base class handling.
        super.onSuccess(result, call, response, id);

        if (id == 1) {//如果是1的话，就再次访问接口，刷新头像
            usefacephoto();
        }
    }

    /**
     * Same lookup as requestData without the loading dialog or user name; stores the URL in the
     * faceUrl field and runs from onResume and after a successful face-URL update.
     */
    private void usefacephoto() {
        SharedPreferences sp = getActivity().getSharedPreferences(
                "StaticData", getActivity().MODE_PRIVATE);
        String userId = UserManger.getUserInfo().getData().getUserId();
        String orgid = sp.getString("orgId", "");
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", userId);
            jb.put("orgId", orgid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams(AppInterfaceConfig.getRequestUrl("sys/userOrg/findByUserIdOrgId"));
        /* 添加的是body. */
        params.setAsJsonContent(true);
        params.setBodyContent(jb.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyUserBean myUserBean = JSON.parseObject(result, MyUserBean.class);
                MyUserBean.DataBean data = myUserBean.getData();
                faceUrl = data.getFaceUrl();

                // An empty URL again means the default image, so the next avatar tap opens the
                // photo dialog.
                if (TextUtils.isEmpty(faceUrl)) {
                    fgt_circleview.setImageResource(R.mipmap.ic_default_square_avatar);
                } else {
                    //加载图片
                    RequestCreator load = Picasso.with(getActivity()).load(Uri.parse(faceUrl));
                    load.placeholder(R.mipmap.ic_default_square_avatar);

                    //显示
                    load.into(fgt_circleview);
                }

                //SharedPreferences既可以存储数据，也可以获取数据
                SharedPreferences sharedPreferences = getActivity()
                        .getSharedPreferences("MineFgt", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();//获取编辑器
                // Keeps the URL read by the avatar tap in step with the server.
                edit.putString("photoUrl", faceUrl);
                edit.commit();//提交修改

            }

            // Nothing to clean up here, as this request shows no loading dialog.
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
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from settings, personal info or the photo screens
        // refreshes the avatar.
        usefacephoto();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the view update needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventPhoto event) {
        String photourl = event.getPhotourl();

        //SharedPreferences既可以存储数据，也可以获取数据
        SharedPreferences sharedPreferences = getActivity()
                .getSharedPreferences("MineFgt", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();//获取编辑器
        // Cached first so a later avatar tap opens this URL in NewPhotoActivity.
        edit.putString("photoUrl", photourl);
        edit.commit();//提交修改

        RequestCreator load = Picasso.with(getActivity()).load(Uri.parse(photourl));
        // Shows the default avatar while Picasso loads the new URL.
        load.placeholder(R.mipmap.ic_default_square_avatar);
        //显示
        load.into(fgt_circleview);


    }
}
