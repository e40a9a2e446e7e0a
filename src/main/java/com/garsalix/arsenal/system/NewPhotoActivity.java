/*
 * Shows a user's photo and lets them replace it with a new camera shot or a gallery picture. The
 * upload button opens a popup; each choice goes through a permission check in `HelpUtil`, and then
 * launches the camera (request 100) or the picker (request 101). `onActivityResult` scales the
 * image, writes it as a JPEG and passes it to `uploadFile`. After a successful upload it
 * broadcasts the new URL over EventBus, shows it here and sends it to the server as the user's
 * face picture. `tempFile` links the camera launch to its result and is kept across activity
 * recreation.
 */
package com.garsalix.arsenal.system;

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
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.MessageEventPhoto;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.WriterBean;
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

import org.greenrobot.eventbus.EventBus;

public class NewPhotoActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_newphoto)
    ImageView img_newphoto;
    @BindView(R.id.tv_uponline)
    TextView tv_uponline;

    /**
     * Explanation popup returned by `HelpUtil.checkPermission`; it is dismissed when the
     * permission result arrives.
     */
    private PopupWindow pwPermissDesc;
    /**
     * Built fresh on every tap of the upload button.
     */
    private PopupWindow mPopWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newphoto;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // Assumes the starting intent carries extras; `getString` on a null bundle would throw.
        Bundle bundle = getIntent().getExtras();
        String photoUrl = bundle.getString("photoUrl");
        // With a missing or empty URL the image view keeps whatever the layout gives it.
        if(!TextUtils.isEmpty(photoUrl)) {
            RequestCreator creator = Picasso.with(this).load(Uri.parse(photoUrl));
            creator.placeholder(R.drawable.icon_default);
            creator.into(img_newphoto);
        }

    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_uponline})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_uponline:
                showUpOnelinePhoto();
                break;
        }
    }

    /*
     *上传照片
     */
    private void showUpOnelinePhoto() {
        // The popup is full-screen and focusable, with one button each for camera, gallery and
        // cancel.
        View view = LayoutInflater.from(this).inflate(R.layout.addpublisherphoto_popwindow, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_camera = (TextView) view
                .findViewById(R.id.tv_camera);
        TextView tv_photo = (TextView) view
                .findViewById(R.id.tv_photo);
        TextView tv_cancel = (TextView) view
                .findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 selects the camera permission check; if the system has to ask first, the
                // answer arrives in `onRequestPermissionsResult` under code 1000 instead of
                // through this listener.
                pwPermissDesc = HelpUtil.checkPermission(NewPhotoActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();
                    }
                });
                // The choice popup closes right away, whether or not permission is already
                // granted.
                mPopWindow.dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 selects the gallery permission check; a system prompt is answered under
                // code 1001.
                pwPermissDesc = HelpUtil.checkPermission(NewPhotoActivity.this, 1, new PermissionListener() {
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
        mPopWindow.showAtLocation(tv_uponline, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Where the camera writes its picture; set just before launch and read back when request 100
     * returns.
     */
    private File tempFile;

    private void gotoCamera() {
        Log.d("kira", "*****************打开相机********************");
        // 跳转到相机Activity
        tempFile = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N, handing a file URI to another app throws, so a content URI from
        // `FileProvider` is used with write permission granted to the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT
                    , FileProvider.getUriForFile(this, "com.garsalix.arsenal.system.fileProvider", tempFile));
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Request code 100 marks camera results in `onActivityResult`.
        startActivityForResult(cameraIntent, 100);
    }

    private void gotoPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 101 marks gallery results in `onActivityResult`.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"),
                101);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera path so that, if the activity is recreated while the camera is
        // open, the result can still find the file.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This only drops the reference; the popup itself is dismissed in
        // `onRequestPermissionsResult`.
        if (pwPermissDesc != null) {
            pwPermissDesc = null;
        }
    }

    // 我们需要重写 onRequestPermissionsResult，在该回调方法中处理权限获取
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        // The code is paired with the type used in `checkPermission`: 1000 with 0 (camera) and
        // 1001 with 1 (gallery); the grant is re-checked instead of being read from
        // `grantResults`.
        if (requestCode == 1000) {
            boolean isGrant = HelpUtil.isGrantPermission(this, 0);
            if (isGrant) {
                gotoCamera();
            }
        } else if (requestCode == 1001) {
            boolean isGrant = HelpUtil.isGrantPermission(this, 1);
            if (isGrant) {
                gotoPhoto();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the camera the returned intent is not used, because the picture is already in
        // `tempFile`.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // A null `tempFile` means no camera launch is recorded, so the result is ignored.
                Uri uri = tempFile == null ? null : Uri.fromFile(tempFile);
                if (uri == null) {
                    return;
                }
                // 相机压缩
                String filePath = FileUtil.getRealFilePathFromUri(this, uri);
                // The camera file is decoded, scaled and then overwritten in place with the
                // smaller JPEG.
                final File file = new File(filePath);
                try {
                    Bitmap bitmap;
                    try (FileInputStream inputStream = new FileInputStream(file)) {
                        bitmap = ImageUtil.compressScale(BitmapFactory.decodeStream(inputStream));
                    }
                    try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                        // Quality 100, so any size reduction comes only from the scaling in
                        // `compressScale`.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                    }
                    Log.e("测试", "onActivityResult:111 " + file.getAbsolutePath());
                    // Type 4 is passed unchanged to `HelpUtil.uploadFile`.
                    uploadFile(this, file, 4);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }
            }
            return;
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // A null URI, such as when nothing usable was selected, ends handling with no
                // upload.
                Uri uri = data.getData();
                if (uri == null) {
                    return;

                }
                String filePath = Utils.getRealFilePathFromUri(this, uri);
                final File file = new File(filePath);
                try {
                    // As on the camera path, the image is scaled to a JPEG, but it is written to a
                    // new file in the cache so the picked picture stays untouched.
                    final File outFile = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"),
                            System.currentTimeMillis() + ".jpg");
                    Bitmap bitmap;
                    try (FileInputStream inputStream = new FileInputStream(file)) {
                        bitmap = ImageUtil.compressScale(BitmapFactory.decodeStream(inputStream));
                    }
                    try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outFile))) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                    }
                    Log.e("测试", "onActivityResult:111 " + outFile.getAbsolutePath());
                    // The scaled copy, not the original pick, is what gets uploaded.
                    uploadFile(this, outFile, 4);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Uploads through `HelpUtil`; a failure is ignored, so the screen simply keeps the old image.
     */
    public void uploadFile(Context context, File file, int type) {
        HelpUtil.uploadFile(context, file, type, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                if (!TextUtils.isEmpty(dataBean.getObjectAcsUrl())) {
                    // Other screens learn the new URL through a `MessageEventPhoto`, posted only
                    // when the URL is non-empty.
                    EventBus.getDefault().post(new MessageEventPhoto(dataBean.getObjectAcsUrl()));
                }
                // View updates and modFaceUrl are moved to the UI thread, because this callback's
                // thread is not assumed to be the main one and modFaceUrl needs a Looper.
                NewPhotoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RequestCreator creator = Picasso.with(NewPhotoActivity.this).load(Uri.parse(dataBean.getObjectAcsUrl()));
                        creator.placeholder(R.drawable.icon_error_img);
                        creator.into(img_newphoto);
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
     * Needs a logged-in user, since the user id comes from `UserManger`'s stored login data; the
     * id and the new URL go to `Login.getmodFaceUrlByUserId`.
     */
    private void modFaceUrl(String getObjectAcsUrl) {
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean userBean = userInfo.getData();
        String userId = userBean.getUserId();
        Login login = new Login();
        login.getmodFaceUrlByUserId(getObjectAcsUrl, userId, this, 2);
    }

    @Override
    public void onBackPressed() {
        // A `photoUrl` stored in the `NewPhotoActivity` preferences is broadcast once and the file
        // is then cleared, so the next back press will not send it again.
        SharedPreferences accountdata = getSharedPreferences("NewPhotoActivity",
                Activity.MODE_PRIVATE);
        String photoUrl = accountdata.getString("photoUrl", "");
        if(!TextUtils.isEmpty(photoUrl)) {
            EventBus.getDefault().post(new MessageEventPhoto(photoUrl));
            SharedPreferences.Editor editor = accountdata.edit();
            editor.clear();
            editor.commit();
            finish();
        } else {
            finish();
        }
        super.onBackPressed();
    }
}
