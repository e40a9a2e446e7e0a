/*
 * Shows the signed-in user's profile screen: the name and avatar come from the server, a set of
 * menu rows sit below, and the user can replace the avatar. initData reads orgId from the
 * "StaticData" preferences and userId from UserManger, and getUserInfo posts both as JSON; its
 * callback fills in the name, sets faceUrl and loads the avatar with Picasso. A new avatar is
 * taken with the camera or picked from the gallery, scaled, rewritten as JPEG and uploaded through
 * HelpUtil.uploadFile. The returned URL is then sent by modFaceUrl with flag 1, and onSuccess
 * reloads the avatar when that call succeeds. faceUrl is shared by the profile load, the upload,
 * the photo event and the avatar click, and the EventBus registration made in initData is undone
 * in onDestroy.
 */
package com.garsalix.arsenal.system.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.NewPhotoActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.MessageEventPhoto;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.MyUserBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.subactivity.AbountMeActivity;
import com.garsalix.arsenal.system.subactivity.PersonalInformationActivity;
import com.garsalix.arsenal.system.subactivity.SettingActivity;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.githang.statusbar.StatusBarCompat;
import com.makeramen.roundedimageview.RoundedImageView;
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
 * @describle 我的界面
 */
public class MineFragment extends TwoBaseFgt {

    /**
     * Passed to startActivityForResult in gotoCamera and matched in onActivityResult. It must
     * differ from REQUEST_PHOTO so the two results can be told apart.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PHOTO = 101;

    @BindView(R.id.fg_mine_livCenter)
    RoundedImageView fgMineRivCenter;
    @BindView(R.id.fg_mine_tvUserName)
    TextView fgMineTvUserName;
    @BindView(R.id.fg_mine_tvScore)
    TextView fgMineTvScore;
    @BindView(R.id.fg_mine_llSign)
    LinearLayout fgMineLlSign;
    @BindView(R.id.fg_mine_rlAccount)
    RelativeLayout fgMineRlAccount;
    @BindView(R.id.fg_mine_rlScore)
    RelativeLayout fgMineRlScore;
    @BindView(R.id.fg_mine_rlMember)
    RelativeLayout fgMineRlMember;
    @BindView(R.id.fg_mine_rlUserInfo)
    RelativeLayout fgMineRlUserInfo;
    @BindView(R.id.fg_mine_rlAbout)
    RelativeLayout fgMineRlAbout;
    @BindView(R.id.fg_mine_rlSetting)
    RelativeLayout fgMineRlSetting;

    /**
     * Sent unchanged in the getUserInfo body, and empty when no "orgId" is stored. It is re-read
     * each time the fragment is shown again.
     */
    private String orgId = "";
    /**
     * Set once in initData from the logged-in user. Unlike orgId, it is not refreshed in
     * onHiddenChanged.
     */
    private String userId = "";

    /**
     * Dismissed when a permission result arrives and dropped in onDestroy. Both places check it
     * for null first.
     */
    private PopupWindow pwPermissDesc;
    /**
     * File the camera writes into. gotoCamera sets it before launching the camera, and
     * onActivityResult reads it back, so it has to keep its value until the result arrives.
     */
    private File tempFile;
    /**
     * Current avatar URL, written by the getUserInfo callback, the upload callback and the photo
     * event. It is read by the avatar click and by onSuccess for flag 1, and is null until one of
     * the writers runs.
     */
    private String faceUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void onUserVisible() {

    }

    /**
     * Registers for MessageEventPhoto, makes the status bar transparent and loads the two ids that
     * getUserInfo sends. The registration is paired with the unregister call in onDestroy.
     */
    @Override
    public void initData() {
        //注册事件通道
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00000000"));

        SharedPreferences preferences = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        orgId = preferences.getString("orgId", "");
        // Requires UserManger to already hold a user with data, because both getters are
        // dereferenced directly.
        userId = UserManger.getUserInfo().getData().getUserId();
    }

    @Override
    public void requestData() {
        //从网络中请求数据并更新UI
        getUserInfo();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so it passes on to other handlers.
        return false;
    }

    /**
     * 拍照和图库回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result: the photo was written straight to tempFile through EXTRA_OUTPUT, so data
        // is not read. The file is decoded, scaled by ImageUtil.compressScale and written back
        // over the same file as a quality-100 JPEG before upload.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = Uri.fromFile(tempFile);
                String realFilePathFromUri = FileUtil.getRealFilePathFromUri(getContext(), uri);

                final File file = new File(realFilePathFromUri);

                try {

                    //缩放
                    FileInputStream fis = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    // The input stream is closed before FileOutputStream opens the same file.
                    // Opening it truncates the file, so the decode must already be done at that
                    // point.
                    fis.close();
                    Bitmap bitmap2 = ImageUtil.compressScale(bitmap);

                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                    bos.flush();
                    bos.close();

                    // Flag 4 is handed to HelpUtil.uploadFile unchanged. On success the new URL
                    // ends up in modFaceUrl.
                    uploadFile(getContext(), file, 4);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }

            }
        }
        //图片
        if (requestCode == REQUEST_PHOTO) {
            // Gallery result: the picked item's URI arrives in data, and FileUtil turns it into a
            // file path that is read directly.
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                String realFilePathFromUri = FileUtil.getRealFilePathFromUri(getContext(), uri);
                // The scaled copy goes to a new cache file, leaving the picked image untouched.
                final File file = new File(FileUtil.checkDirPath(getContext().getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                try {

                    //缩放
                    FileInputStream fis = new FileInputStream(realFilePathFromUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    Bitmap bitmap2 = ImageUtil.compressScale(bitmap);

                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                    bos.flush();
                    bos.close();

                    uploadFile(getContext(), file, 4);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick({R.id.fg_mine_llSign, R.id.fg_mine_rlAccount, R.id.fg_mine_rlScore,
            R.id.fg_mine_rlMember, R.id.fg_mine_rlUserInfo, R.id.fg_mine_rlAbout,
            R.id.fg_mine_rlSetting, R.id.fg_mine_livCenter})
    public void onClick(View view) {
        // Only the avatar and the info, about and settings rows open screens; the sign, account,
        // score and member rows show a not-yet-open toast. The avatar passes faceUrl, which is
        // null if no load or upload has set it.
        switch (view.getId()) {
            case R.id.fg_mine_livCenter:
                Bundle bundle = new Bundle();
                bundle.putString("photoUrl", faceUrl);
                startActivity(NewPhotoActivity.class, bundle);
                break;
            case R.id.fg_mine_llSign:
                showToast(getContext(), "暂未开放，敬请期待");
                break;
            case R.id.fg_mine_rlAccount:
                showToast(getContext(), "暂未开放，敬请期待");
                break;
            case R.id.fg_mine_rlScore:
                showToast(getContext(), "暂未开放，敬请期待");
                break;
            case R.id.fg_mine_rlMember:
                showToast(getContext(), "暂未开放，敬请期待");
                break;
            case R.id.fg_mine_rlUserInfo:
                startActivity(PersonalInformationActivity.class, null);
                break;
            case R.id.fg_mine_rlAbout:
                startActivity(AbountMeActivity.class, null);
                break;
            case R.id.fg_mine_rlSetting:
                startActivity(SettingActivity.class, null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The EventBus unregister must stay here to balance the register call in initData;
        // otherwise photo events would keep reaching a destroyed fragment.
        super.onDestroy();

        if (pwPermissDesc != null) {
            pwPermissDesc = null;
        }

        //注销事件通道
        EventBus.getDefault().unregister(this);
    }

    //此方法是订阅方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventPhoto messageEvent) {

        // ThreadMode.MAIN delivers the event on the main thread, so Picasso can bind to the view
        // right away. The event's URL also replaces faceUrl, so the avatar click then opens the
        // new image.
        String photourl = messageEvent.getPhotourl();

        Log.e("测试", "onEventMainThread: " + photourl);

        faceUrl = photourl;

        Uri imgUri = Uri.parse(photourl);
        RequestCreator requestCreator21 = Picasso.with(getActivity()).load(imgUri);

        // The header drawable shows while the image loads.
        requestCreator21.placeholder(R.drawable.header);
        requestCreator21.into(fgMineRivCenter);

    }

    /**
     * 重新显示时刷新用户信息
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it makes the status bar transparent, re-reads
        // orgId from preferences (userId keeps its initData value) and fetches the profile again.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00000000"));
            SharedPreferences preferences = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
            orgId = preferences.getString("orgId", "");

            getUserInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any popup still showing is closed first, whether the permission was granted or denied.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }

        //相机权限
        if (requestCode == 1000) {
            if (HelpUtil.isGrantPermission(getContext(), 0)) {
                gotoCamera();
            }
        }
        //读写内存权限
        else if (requestCode == 1001) {
            if (HelpUtil.isGrantPermission(getContext(), 1)) {
                gotoPhoto();
            }
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCodeFlag) {
        super.onSuccess(result, call, response, requestCodeFlag);

        // Only flag 1 is handled, which is the avatar change sent by modFaceUrl. The upload
        // callback has already put the new URL in faceUrl, so the avatar reloads from that field.
        switch (requestCodeFlag) {
            case 1:
                Uri imgUri = Uri.parse(faceUrl);
                RequestCreator requestCreator21 = Picasso.with(getActivity()).load(imgUri);

                requestCreator21.placeholder(R.drawable.header);
                requestCreator21.into(fgMineRivCenter);

                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // With userId "42" and no stored orgId, the body carries userId "42" and orgId "".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("orgId", orgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every callback below dismisses the loading dialog, onFinished included, so it is
        // dismissed even when a request fails or is cancelled.
        showLoadingDialog("");

        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userOrg/findByUserIdOrgId");
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                Log.e("测试", "onSuccess: " + result);

                // The response is parsed into MyUserBean. An empty user name leaves the current
                // text in place, while an empty faceUrl resets the avatar to the header drawable
                // instead of loading it.
                MyUserBean objectMyUser = JSON.parseObject(result, MyUserBean.class);
                MyUserBean.DataBean data = objectMyUser.getData();

                String userName = data.getUserName();
                if (!TextUtils.isEmpty(userName)) {
                    fgMineTvUserName.setText(userName);
                }

                // faceUrl takes the server value even when that value is empty, so the next avatar
                // click uses it as is.
                faceUrl = data.getFaceUrl();
                if (TextUtils.isEmpty(faceUrl)) {
                    fgMineRivCenter.setImageResource(R.drawable.header);
                } else {
                    Uri imgUri = Uri.parse(faceUrl);
                    RequestCreator requestCreator = Picasso.with(getActivity()).load(imgUri);

                    requestCreator.placeholder(R.drawable.header);
                    requestCreator.into(fgMineRivCenter);
                }
            }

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

    /**
     * 拍照
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // 跳转到相机Activity
        //创建拍照存储的图片文件
        tempFile = new File(FileUtil.checkDirPath(getContext().getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(getContext(), "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 图库
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        // 跳转到图库Activity
        Intent openAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser wraps the pick intent, and the result comes back under REQUEST_PHOTO with
        // the item's URI in data.
        startActivityForResult(Intent.createChooser(openAlbum, "请选择图片"), REQUEST_PHOTO);
    }

    /**
     * 上传文件到OSS
     */
    public void uploadFile(Context context, File file, final int requestCodeFlag) {

        // The returned object URL is stored in faceUrl before modFaceUrl runs, because onSuccess
        // for flag 1 later reloads the avatar from that field.
        HelpUtil.uploadFile(context, file, requestCodeFlag, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                //将返回的url 保存到成员变量中
                faceUrl = dataBean.getObjectAcsUrl();
                // The face url update is posted to the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        modFaceUrl(faceUrl);
                    }
                });
            }

            @Override
            public void onFail(String meg) {
            }
        });
    }

    /**
     * 修改头像
     */
    private void modFaceUrl(String faceUrl) {
        //获取登录返回的信息
        LoginUserBean info = UserManger.getUserInfo();
        // Sends the new URL with the logged-in user's id. This fragment is the callback, and flag
        // 1 routes the reply to the matching case in onSuccess.
        String id = info.getData().getUserId();
        Login login = new Login();
        login.getmodFaceUrlByUserId(faceUrl, id, this, 1);
    }

}
