/*
 * Shows the signed-in user's profile (name, phone, birthday, work number and head photo) and lets
 * the user open a page for each field or replace the photo. Profile data comes from a POST to
 * sys/userOrg/findByUserIdOrgId keyed by userId and by the orgId kept in the "StaticData"
 * preferences. Both requestData and onResume send it and copy the answers into the views and into
 * the "PersonalInformationActivity" preferences, which onClick reads to fill the bundles for the
 * child pages and which onDestroy wipes. A new photo goes from camera or gallery to
 * onActivityResult, is saved as a scaled JPEG, then passes through uploadFile, modFaceUrl,
 * onSuccess with id 2 and usefacephoto, which caches the photo URL again. An EventBus subscriber
 * can also push a new photo URL, so the register call in initData must stay paired with the
 * unregister call in onDestroy.
 */
package com.garsalix.arsenal.system.subactivity;

import android.content.Context;
import android.content.DialogInterface;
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.garsalix.arsenal.system.TwoBaseAty;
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
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 个人信息
 */
public class PersonalInformationActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView img_back;


    /**
     * Shows the head photo: a decoded local bitmap right after a pick, then any remote URL loaded
     * through Picasso with default_head as placeholder.
     */
    @BindView(R.id.circleview)
    ImageView circleview;


    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.tv_birth)
    TextView tv_birth;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Shows the work number from the response, or empty text when the server sends none.
     */
    @BindView(R.id.tv_person10)
    TextView tv_person10;

    /**
     * Tapping this row opens the photo viewer when a photo URL is cached, or the take-photo dialog
     * when it is not.
     */
    @BindView(R.id.re_person)
    RelativeLayout re_person;


    /**
     * Birthday row; its tap passes both the shown date text and the cached millisecond value on.
     */
    @BindView(R.id.re_person2)
    RelativeLayout re_person2;


    /**
     * Phone row; its tap passes the cached userMobile on.
     */
    @BindView(R.id.re_parent1)
    RelativeLayout re_parent1;

    /**
     * Work-number row; its tap passes the cached workNo on.
     */
    @BindView(R.id.re_parent3)
    RelativeLayout re_parent3;


    /**
     * Holds the PopupWindow returned by HelpUtil.checkPermission. It stays null until a picture
     * button in the dialog is pressed, and onRequestPermissionsResult dismisses it once the system
     * answers.
     */
    private PopupWindow pwPermissDesc;


    /**
     * Set by gotoCamera before the camera starts and read back when request code 100 returns, so
     * it must still point at the capture target then. The camera writes the photo into this file
     * rather than returning it in the result Intent.
     */
    private File tempFile;

    /**
     * Last formatted birthday; if formatting throws, the value from an earlier response (or null)
     * is shown instead.
     */
    private String dateStr;


    /**
     * Registers for EventBus; from then until onDestroy, any MessageEventPhoto that is posted
     * reaches onEventMainThread.
     */
    @Override
    public void initData() {

        //注册eventbus
        EventBus.getDefault().register(this);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

    }

    /**
     * Launches the system camera with EXTRA_OUTPUT pointing at a new JPEG under the external
     * cache's image folder, named from System.currentTimeMillis(), such as 123456789.jpg. The
     * result comes back in onActivityResult with request code 100.
     */
    private void gotoCamera() {
        Log.d("robin", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(Utils.checkDirPath(this.getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(PersonalInformationActivity.this, "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            // Older releases accept a plain file Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, 100);
    }

    /**
     * 跳转到图库
     */
    private void gotoPhoto() {
        // Opens a chooser over the apps that can pick from the shared image collection; the picked
        // item's Uri comes back in data with request code 101.
        Log.d("robin", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }

    /**
     * Handles both photo sources the same way. The full image is shown at once, decoded again,
     * scaled by ImageUtil.compressScale, written as a quality-100 JPEG, and that file is uploaded.
     * Any other request code, or any result other than RESULT_OK (such as a cancelled camera),
     * leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) { //RESULT_OK = -1
                    // An EXTRA_OUTPUT capture returns no image in data, so the Uri is rebuilt from
                    // tempFile.
                    Uri resultUri = Uri.fromFile(tempFile);    //由文件得到uri
                    if (resultUri == null) {
                        return;
                    }
                    // Resolves the Uri to a file-system path that BitmapFactory and
                    // FileInputStream can open.
                    String realFilePathFromUri = Utils.getRealFilePathFromUri(PersonalInformationActivity.this, resultUri);
                    Bitmap bm = BitmapFactory.decodeFile(realFilePathFromUri);
                    circleview.setImageBitmap(bm);

                    // For the camera, the scaled image overwrites the captured file itself, so the
                    // upload sends the smaller version and the full-size capture is not kept.
                    File file = new File(realFilePathFromUri);//将要保存图片的路径
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        fis.close();
                        bitmap = ImageUtil.compressScale(bitmap);//按比例进行压缩
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        // Quality 100 keeps JPEG loss to a minimum, so the size reduction comes
                        // only from the scaling step.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();

                        // fileFrom 0 is passed unchanged to HelpUtil.uploadFile; see uploadFile
                        // for what follows a successful upload.
                        uploadFile(this, file, 0);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                    }
                }
                break;
            // Gallery pick: data carries the chosen Uri, and a null Uri ends the handling with
            // nothing changed.
            case 101:
                if (resultCode == RESULT_OK) {
                    // 所选图片的uri
                    Uri resultUri = data.getData();

                    if (resultUri == null) {
                        return;
                    }
                    String realFilePathFromUri = Utils.getRealFilePathFromUri(PersonalInformationActivity.this, resultUri);
                    Bitmap bm = BitmapFactory.decodeFile(realFilePathFromUri);
                    circleview.setImageBitmap(bm);

                    // For a gallery pick the scaled copy is written to a new file in the app's
                    // cache, leaving the chosen image untouched, and that copy is uploaded.
                    File file = new File(Utils.checkDirPath(this.getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");//将要保存图片的路径
                    try {
                        // Reads from the picked image's path but writes into the new cache file.
                        // If the source cannot be opened, the catch is reached before anything is
                        // uploaded.
                        FileInputStream fis = new FileInputStream(realFilePathFromUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(fis);
                        fis.close();
                        bitmap = ImageUtil.compressScale(bitmap);//按比例进行压缩
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();

                        uploadFile(this, file, 0);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Delivered on the main thread, so the view can be updated directly. The pushed URL replaces
     * the cached photoUrl, which changes what the next tap on the photo row does: a non-empty URL
     * opens NewPhotoActivity instead of the take-photo dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventPhoto event) {
        String msg = event.getPhotourl();

        SharedPreferences mSharedPreferences = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putString("photoUrl", msg);
        mEditor.commit();


        // Picasso fetches the image asynchronously and shows default_head until it has loaded.
        RequestCreator load = Picasso.with(this).load(Uri.parse(msg));
        load.placeholder(R.drawable.default_head);
        load.into(circleview);

    }

    /**
     * Routes taps on the back arrow and the four rows. Each row reads its values from the
     * preferences cache rather than from the views, except the birthday row, which also sends the
     * text that is shown.
     */
    @Override
    @OnClick({R.id.img_back, R.id.re_person,
            R.id.re_parent1,
            R.id.re_person2,
            R.id.re_parent3
    })
    public void onClick(View view) {
        // This is the same cache that requestData, onResume and the photo callbacks fill. A key
        // not yet written yields the given default, such as an empty phone number or a birth date
        // of 0.
        SharedPreferences sharedPreferences = getSharedPreferences("PersonalInformationActivity",
                Context.MODE_PRIVATE);
        switch (view.getId()) {
            case R.id.img_back:
                // 返回
                finish();
                break;
            case R.id.re_person:
                // 头像
                String urlpath = sharedPreferences.getString("photoUrl", "");
                // An empty or missing photoUrl means no head photo is on record, so the user is
                // asked to add one; otherwise the current photo is shown.
                if (TextUtils.isEmpty(urlpath)) {
                    // 添加头像
                    showTakePhotoPopupWindow();
                } else {
                    // 当前存在头像
                    Bundle mBundle = new Bundle();
                    // 要传递的参数
                    mBundle.putString("photoUrl", urlpath);
                    // NewPhotoActivity receives the cached URL under the key photoUrl.
                    startActivity(NewPhotoActivity.class, mBundle);
                }

                break;
            // When Utils.isFastClicker() returns true, the tap is dropped; the birthday and
            // work-number rows use the same guard.
            case R.id.re_parent1:
                // 手机号
                if (Utils.isFastClicker()) {
                    return;
                }

                // userMobile is written only when the server sends a non-empty number, so an empty
                // string here means no number has arrived yet.
                String phoneNo = sharedPreferences.getString("userMobile", "");

                Bundle mBundle = new Bundle();
                // 要传递的参数
                mBundle.putString("userMobile", phoneNo);
                startActivity(PhoneActivity.class, mBundle);

                break;

            case R.id.re_person2:
                // 生日
                if (Utils.isFastClicker()) {
                    return;
                }
                // The birthday page gets both forms: the shown yyyy-MM-dd text and the raw
                // millisecond value, which is 0 when no birthday is known.
                String birthdatestr = tv_birth.getText().toString().trim();

                long birthDate = sharedPreferences.getLong("birthDate", 0L);

                Bundle mBundle2 = new Bundle();
                // 要传递的参数
                mBundle2.putString("birthdatestr", birthdatestr);
                mBundle2.putLong("birthDate", birthDate);

                startActivity(BirthDayActivity.class, mBundle2);

                break;
            case R.id.re_parent3:
                // 员工编号
                if (Utils.isFastClicker()) {
                    return;
                }
                // workNo is written even when empty, so after any response it holds the server's
                // latest value.
                String workNo = sharedPreferences.getString("workNo", "");


                Bundle mBundle3 = new Bundle();
                // 要传递的参数
                mBundle3.putString("workNo", workNo);
                startActivity(WorkNoActivity.class, mBundle3);

                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information;
    }


    /**
     * Wipes the whole preferences cache, so a later instance starts with empty values until its
     * own requests refill them. The separate StaticData preferences are left alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pwPermissDesc != null) {
            pwPermissDesc = null;
        }
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);

        SharedPreferences mSharedPreferences = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
        if (mSharedPreferences != null) {
            SharedPreferences.Editor mEditor = mSharedPreferences.edit();
            mEditor.clear();
            mEditor.commit();
        }
    }


    /**
     * 显示拍摄照片的底部对话框
     */
    private void showTakePhotoPopupWindow() {
        // Builds a dialog with three choices: camera, gallery or skip. Each picture choice calls
        // HelpUtil.checkPermission with type 0 for the camera or 1 for the gallery, and its
        // listener opens that source when the permission is reported granted. The system's own
        // permission answer is handled in onRequestPermissionsResult.
        TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(PersonalInformationActivity.this);
        builder.setTitle("为方便后台管理员审核您的安全学习");
        builder.setMessage("请上传您的个人照片");

        //设置按钮
        builder.setPositiveButton1("拍摄照片",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 拍摄照片

                        pwPermissDesc = HelpUtil.checkPermission(PersonalInformationActivity.this,
                                0,
                                new PermissionListener() {
                                    @Override
                                    public void isGrantPermission() {
                                        // 开启相机
                                        gotoCamera();
                                    }
                                });


                        // The dialog closes right after the permission check starts, whatever the
                        // check's outcome.
                        dialog.dismiss();
                    }
                });
        //设置按钮
        builder.setPositiveButton("从手机中选择照片",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 从手机中选择照片

                        pwPermissDesc = HelpUtil.checkPermission(PersonalInformationActivity.this,
                                1,
                                new PermissionListener() {
                                    @Override
                                    public void isGrantPermission() {
                                        // 开启图库
                                        gotoPhoto();
                                    }
                                });

                        dialog.dismiss();
                    }
                });

        //创建按钮
        builder.setNegativeButton("跳过",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Skip only closes the dialog; no photo is requested.
                        dialog.dismiss();
                    }
                });

        //创建显示控件
        builder.create().show();
    }

    /**
     * Handles the system's answer to a permission prompt. Request code 1000 pairs with camera type
     * 0 and 1001 with gallery type 1. The grant is checked again through HelpUtil rather than read
     * from grantResults, and on success the same source opens as from the dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The description popup is closed for every request code, whether the permission was
        // granted or not.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }

        if (requestCode == 1000) {
            boolean isGranted = HelpUtil.isGrantPermission(PersonalInformationActivity.this,
                    0);
            if (isGranted) {
                // 开启相机
                gotoCamera();
            }
        } else if (requestCode == 1001) {
            boolean isGranted = HelpUtil.isGrantPermission(PersonalInformationActivity.this,
                    1);
            if (isGranted) {
                // 开启图库
                gotoPhoto();
            }
        }
    }


    /**
     * Fetches the profile again each time the activity comes back to the foreground, so the fields
     * show the server's current values when the user returns from a child page. Unlike
     * requestData, it shows no loading dialog and leaves the head photo and photoUrl untouched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("StaticData", Context.MODE_PRIVATE);

        // Requires a logged-in user; the userId comes from the user info stored in UserManger.
        String userId = UserManger.getUserInfo().getData().getUserId();
        // orgId comes from the StaticData preferences; a missing value is sent as an empty string.
        String orgId = sharedPreferences.getString("orgId", "");
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("userId", userId);
            jsonObject.put("orgId", orgId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url2 = AppInterfaceConfig.BASE_URL + "sys/userOrg/findByUserIdOrgId";
        RequestParams params2 = new RequestParams(url2);
        // The body goes out as JSON, for example {userId: u1, orgId: o1}.
        params2.setAsJsonContent(true);
        params2.setBodyContent(jsonObject.toString());

        // xUtils runs the request in the background and delivers these callbacks on the main
        // thread, so the views are set directly.
        org.xutils.x.http().post(params2, new org.xutils
                .common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {


                // fastjson maps the body onto MyUserBean; the fields used below come from its data
                // object.
                MyUserBean myUserBean = JSON.parseObject(result, MyUserBean.class);

                MyUserBean.DataBean data = myUserBean.getData();

                String userName = data.getUserName();
                long birthDate = data.getBirthDate();
                String userMobile = data.getUserMobile();


                // An empty name leaves the view showing whatever it showed before.
                if (!TextUtils.isEmpty(userName)) {
                    tv_username.setText(userName);
                }


                // The phone is cached and shown only when non-empty, so an empty answer keeps the
                // older value in both places.
                if (!TextUtils.isEmpty(userMobile)) {
                    SharedPreferences mSharedPreferences = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                    mEditor.putString("userMobile", userMobile);
                    mEditor.commit();
                    tv_phone.setText(userMobile);
                }

                String workNo = data.getWorkNo();

                // Both branches write the work number back, so a cleared number also clears the
                // cached value and the view.
                if (TextUtils.isEmpty(workNo)) {
                    SharedPreferences mSharedPreferences = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                    mEditor.putString("workNo", "");
                    mEditor.commit();

                    tv_person10.setText("");

                } else {

                    SharedPreferences mSharedPreferences = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                    mEditor.putString("workNo", workNo);
                    mEditor.commit();

                    tv_person10.setText(workNo);
                }


                // Both tests hold only when birthDate is exactly 0, which stands for no birthday:
                // the text is cleared and 0 is cached. Any other value, negative ones included, is
                // treated as milliseconds since the epoch.
                if (birthDate <= 0 && birthDate >= 0) {

                    tv_birth.setText("");

                    SharedPreferences mSharedPreferences = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                    mEditor.putLong("birthDate", 0L);
                    mEditor.commit();

                    // 无生日
                } else {
                    // 日期
                    Date date = new Date(birthDate);

                    try {
                        // SimpleDateFormat uses the device's default time zone; for example,
                        // 86400000 becomes 1970-01-02 when that zone is UTC.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        dateStr = sdf.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 有生日
                    tv_birth.setText(dateStr);

                    // Cached as the raw long so the birthday page gets the exact value through
                    // onClick.
                    SharedPreferences mSharedPreferences = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                    mEditor.putLong("birthDate", birthDate);
                    mEditor.commit();
                }


            }

            // A failed or cancelled request leaves the views and the cache as they were.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            //这个方法是，无论结果如何都会被执行的方法
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Receives the results of requests sent with this activity as the callback. Id 2 marks the
     * reply to the face-URL change started in modFaceUrl, after which the cached photoUrl is
     * refreshed from the server.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        super.onSuccess(result, call, response, id);

        if (id == 2) {
            // 获取用户最新的头像
            usefacephoto();
        }
    }

    /**
     * Initial load of the profile, shown behind a loading dialog. It sends the same request as
     * onResume, but it also reads faceUrl and sets both the head photo and the cached photoUrl.
     */
    @Override
    public void requestData() {
        SharedPreferences sharedPreferences = getSharedPreferences("StaticData", Context.MODE_PRIVATE);

        String userId = UserManger.getUserInfo().getData().getUserId();
        String orgId = sharedPreferences.getString("orgId", "");
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("userId", userId);
            jsonObject.put("orgId", orgId);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Every callback below closes this dialog, and onFinished does too, so it closes whatever
        // the outcome.
        showLoadingDialog("");

        String url2 = AppInterfaceConfig.BASE_URL + "sys/userOrg/findByUserIdOrgId";
        RequestParams params2 = new RequestParams(url2);
        params2.setAsJsonContent(true);
        params2.setBodyContent(jsonObject.toString());

        org.xutils.x.http().post(params2, new org.xutils
                .common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                dismissLoadingDialog();

                MyUserBean myUserBean = JSON.parseObject(result, MyUserBean.class);

                MyUserBean.DataBean data = myUserBean.getData();

                String userName = data.getUserName();
                long birthDate = data.getBirthDate();
                String userMobile = data.getUserMobile();


                if (!TextUtils.isEmpty(userName)) {
                    tv_username.setText(userName);
                }


                if (!TextUtils.isEmpty(userMobile)) {
                    SharedPreferences mSharedPreferences = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                    mEditor.putString("userMobile", userMobile);
                    mEditor.commit();
                    tv_phone.setText(userMobile);
                }

                // 头像
                String faceUrl = data.getFaceUrl();


                // An empty faceUrl shows the bundled default_head image.
                if (TextUtils.isEmpty(faceUrl)) {
                    circleview.setImageResource(R.drawable.default_head);
                } else {
                    // 布局head

                    RequestCreator load = Picasso.with(PersonalInformationActivity.this).load(Uri
                            .parse(faceUrl));

                    //占位图
                    load.placeholder(R.drawable.default_head);
                    load.into(circleview);
                }
                // 缓存头像
                SharedPreferences mSharedPreferences = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                // faceUrl is cached even when empty; an empty value makes the photo row open the
                // take-photo dialog instead of the viewer.
                SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                mEditor.putString("photoUrl", faceUrl);
                mEditor.commit();


                String workNo = data.getWorkNo();

                if (TextUtils.isEmpty(workNo)) {
                    SharedPreferences mSharedPreferences2 = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor2 = mSharedPreferences2.edit();
                    mEditor2.putString("workNo", "");
                    mEditor2.commit();
                    tv_person10.setText("");

                } else {

                    SharedPreferences mSharedPreferences2 = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor2 = mSharedPreferences2.edit();
                    mEditor2.putString("workNo", workNo);
                    mEditor2.commit();
                    tv_person10.setText(workNo);
                }


                // The same zero test as in onResume: 0 clears the birthday, and any other value is
                // formatted.
                if (birthDate <= 0 && birthDate >= 0) {

                    tv_birth.setText("");

                    SharedPreferences mSharedPreferences3 = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor3 = mSharedPreferences3.edit();
                    mEditor3.putLong("birthDate", 0L);
                    mEditor3.commit();

                    // 无生日
                } else {
                    // 日期
                    Date date = new Date(birthDate);

                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        dateStr = sdf.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 有生日
                    tv_birth.setText(dateStr);

                    SharedPreferences mSharedPreferences4 = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor4 = mSharedPreferences4.edit();
                    mEditor4.putLong("birthDate", birthDate);
                    mEditor4.commit();
                }


            }

            // On error or cancel the loading dialog also closes, and the views keep their old
            // content.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                dismissLoadingDialog();

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                dismissLoadingDialog();

            }

            //这个方法是，无论结果如何都会被执行的方法
            @Override
            public void onFinished() {
                dismissLoadingDialog();

            }
        });
    }


    /**
     * 修改头像
     *
     * @param path 头像地址
     */
    private void modFaceUrl(String path) {

        // Sends the uploaded image's URL for the current user through Login, with this activity as
        // the callback and id 2, so the reply arrives in onSuccess above.
        String userId = UserManger.getUserInfo().getData().getUserId();
        Login mLogin = new Login();

        mLogin.getmodFaceUrlByUserId(path, userId, PersonalInformationActivity.this, 2);

    }


    /**
     * Hands the scaled file and fileFrom to HelpUtil.uploadFile. On success, the access URL from
     * dataBean is passed to modFaceUrl. A failed upload does nothing further, so the new photo
     * shows locally while the profile keeps its old face URL.
     */
    public void uploadFile(Context context, File file, int fileFrom) {


        HelpUtil.uploadFile(context, file, fileFrom, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {

                // 修改头像, posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getObjectAcsUrl supplies the address that becomes the user's new face
                        // URL.
                        modFaceUrl(dataBean.getObjectAcsUrl());
                    }
                });
            }

            @Override
            public void onFail(String msg) {

            }
        });

    }

    /**
     * 使用最新的头像
     */
    private void usefacephoto() {

        // Fetches the profile again only to read faceUrl and cache it as photoUrl. The image view
        // is not changed here, but the photo row's next tap uses the server's URL.
        SharedPreferences sharedPreferences = getSharedPreferences("StaticData", Context.MODE_PRIVATE);

        String userId = UserManger.getUserInfo().getData().getUserId();

        String orgId = sharedPreferences.getString("orgId", "");

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("userId", userId);
            jsonObject.put("orgId", orgId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url2 = AppInterfaceConfig.BASE_URL + "sys/userOrg/findByUserIdOrgId";
        RequestParams params2 = new RequestParams(url2);
        params2.setAsJsonContent(true);
        params2.setBodyContent(jsonObject.toString());

        org.xutils.x.http().post(params2, new org.xutils
                .common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {


                MyUserBean myUserBean = JSON.parseObject(result, MyUserBean.class);

                MyUserBean.DataBean data = myUserBean.getData();

                // 头像
                String faceUrl = data.getFaceUrl();

                // 缓存头像
                SharedPreferences mSharedPreferences = getSharedPreferences("PersonalInformationActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                mEditor.putString("photoUrl", faceUrl);
                mEditor.commit();

            }

            // A failure leaves the previous photoUrl in the cache.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {


            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {


            }

            //这个方法是，无论结果如何都会被执行的方法
            @Override
            public void onFinished() {

            }
        });


    }
}
