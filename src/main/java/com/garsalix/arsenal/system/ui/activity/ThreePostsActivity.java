/*
 * Shows a grid of special-training entries for the category number passed in the "type" extra,
 * along with a matching header image. requestData asks the server for the entries, answered in
 * onSuccess with request code 1, and for a logged-in user it also fetches their face photo URL
 * into photoUrl. Tapping an entry routes by that shared state: to login when there is no user, to
 * a photo dialog when photoUrl is empty, otherwise to a course screen. The photo path runs dialog,
 * permission check, camera or gallery, onActivityResult, scaling, OSS upload and then modFaceUrl,
 * and it sets photoUrl so the next tap goes straight through.
 */
package com.garsalix.arsenal.system.ui.activity;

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
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.LoginActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.TakePhotoDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.FindSpecialTrainBean;
import com.garsalix.arsenal.system.bean.MyUserBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.thematiclearn.ThematiclearningActivity;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ShowGridView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ThreePostsActivity extends TwoBaseAty {

    @BindView(R.id.ac_sub_special_iv_topbg)
    ImageView acSubSpecialIvTopbg;

    @BindView(R.id.ac_sub_special_sgv)
    ShowGridView acSubSpecialSgv;

    @BindView(R.id.ac_sub_special_iv_back)
    ImageView acSubSpecialIvBack;

    @BindView(R.id.no_data)
    TextView noData;

    /**
     * Permission explanation popup returned by HelpUtil.checkPermission; kept so it can be
     * dismissed once the system permission result arrives or when the activity is destroyed.
     */
    private PopupWindow pwPermissDesc;

    private String userId = "";
    private String orgId = "";
    /**
     * Category number from the launching intent; sent to the server as a string and used to offset
     * the header image resource.
     */
    private int type;

    /**
     * File the camera writes into; read back in onActivityResult for request code 100 and saved
     * across recreation in onSaveInstanceState.
     */
    private File tempFile;

    /**
     * User's face photo URL, filled by getUserInfo or by a successful upload; when it is null or
     * empty, an item tap opens the photo dialog instead of a course screen.
     */
    private String photoUrl;

    @Override
    public int getLayoutId() {
        return 2131492994;
    }

    @Override
    public void initData() {
        // On API 21 and above the content is laid out under the status bar and the bar is made
        // transparent, so the header image shows behind it.
        final int version = Build.VERSION.SDK_INT;
        if (version >= 21) {
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Missing preference keys fall back to empty strings, which are then sent as they are in
        // both requests.
        SharedPreferences userSp = this.getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        userId = userSp.getString("userId", "");
        orgId = userSp.getString("orgId", "");
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the extra is absent.
        type = extras.getInt("type");
        // header images are consecutive resources, offset by type
        acSubSpecialIvTopbg.setImageResource(type + 2131231175);
    }

    @Override
    public void requestData() {
        // The training list is always requested, but the face photo only when UserManger holds a
        // logged-in user, so photoUrl stays null for guests, who are sent to login before it
        // matters.
        findSpeciallyTraining();

        if (UserManger.getUserInfo().getData() != null){
            getUserInfo();
        }
    }

    private void findSpeciallyTraining() {
        Login login = new Login();
        // Request code 1 routes the reply to the requestCode == 1 branch of onSuccess; type is
        // turned into a string by concatenation, so 3 becomes "3".
        login.findSpeciallyTraining(userId, orgId, "" + type, null, this, 1);
    }

    private void getUserInfo() {
        final JSONObject jsons = new JSONObject();
        try {
            jsons.put("userId", userId);
            jsons.put("orgId", orgId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts {"userId": ..., "orgId": ...} as a JSON body; the loading dialog shown here is
        // dismissed on the success, error, cancel and finish paths.
        showLoadingDialog("");
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userOrg/findByUserIdOrgId");
        params.setAsJsonContent(true);
        params.setBodyContent(jsons.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String res) {
                dismissLoadingDialog();
                MyUserBean myUserBean = JSON.parseObject(res, MyUserBean.class);
                MyUserBean.DataBean data = myUserBean.getData();
                // Only the face URL is kept from the reply, since it decides whether an item tap
                // asks for a photo.
                photoUrl = data.getFaceUrl();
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

    @Override
    @OnClick({R.id.ac_sub_special_iv_back})
    public void onClick(View v) {
        int i = v.getId();
        // Only the back button is routed here, and it just closes the screen.
        if (i == R.id.ac_sub_special_iv_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        // Other request codes, such as 2 from modFaceUrl, get only the base class handling.
        if (requestCode == 1) {
            FindSpecialTrainBean findSpecialTrainBean = JSON.parseObject(result, FindSpecialTrainBean.class);
            List<FindSpecialTrainBean.RowsBean> rows = findSpecialTrainBean.getRows();
            // An empty list hides the grid and shows the no-data text; a new adapter is set in
            // both cases.
            if (rows.size() > 0) {
                acSubSpecialSgv.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            } else {
                acSubSpecialSgv.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
            SubSpecialAdapter subSpecialAdapter = new SubSpecialAdapter(ThreePostsActivity.this, rows, 2131493120);
            acSubSpecialSgv.setAdapter(subSpecialAdapter);
        }
    }

    /**
     * Binds each training row to an item view: the icon is loaded by Picasso and a click handler
     * decides where the tap leads.
     */
    class SubSpecialAdapter extends CommonAdapter<FindSpecialTrainBean.RowsBean> {
        private Context context;

        public SubSpecialAdapter(Context context, List<FindSpecialTrainBean.RowsBean> data, int layoutId) {
            super(context, data, layoutId);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder holder, final FindSpecialTrainBean.RowsBean item, int position) {
            ImageView ivIcon = holder.getView(R.id.item_sub_special_iv_icon);
            // When the icon URL is empty no load is started; otherwise Picasso shows the
            // placeholder until the image arrives.
            if (!TextUtils.isEmpty(item.getIconUrl())) {
                RequestCreator requestCreator = Picasso.with(context).load(Uri.parse(item.getIconUrl()));
                requestCreator.placeholder(2131624025);
                requestCreator.into(ivIcon);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routing is checked in order: no logged-in user opens LoginActivity, no face
                    // photo opens the upload dialog, otherwise the row's fields are bundled and a
                    // course screen opens.
                    if (UserManger.getUserInfo().getData() == null) {
                        startActivity(LoginActivity.class, null);

                    }else {
                        if (TextUtils.isEmpty(photoUrl)){
                            showTakePhotoPopupWindow();

                        }else {
                            int utSn = item.getUtSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("stId", item.getStId());
                            bundle.putString("stName", item.getStName());
                            bundle.putString("iconUrl", item.getIconUrl2());
                            bundle.putInt("tmenuMark", item.getTmenuMark());
                            bundle.putInt("qmenuMark", item.getQmenuMark());
                            bundle.putInt("peMenuMark", item.getPeMenuMark());
                            bundle.putInt("emenuMark", item.getEmenuMark());
                            bundle.putInt("seqTMark", item.getSeqTMark());
                            bundle.putInt("reapplyMark", item.getReapplyMark());
                            bundle.putString("photoUrl", photoUrl);
                            // utSn of 0 opens NewSpecialPayActivity and any other value opens
                            // ThematiclearningActivity; both receive the same bundle, including
                            // photoUrl.
                            if (utSn == 0) {
                                startActivity(NewSpecialPayActivity.class, bundle);
                            } else {
                                startActivity(ThematiclearningActivity.class, bundle);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the uploaded photo URL to the server under request code 2; the user id comes from
     * UserManger here, not from the preferences value in the userId field, and the parameter
     * shadows the photoUrl field.
     */
    private void modFaceUrl(String photoUrl) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        Login login = new Login();
        login.getmodFaceUrlByUserId(photoUrl, userId, this, 2);
    }

    /**
     * 显示上传头像的对话框
     */
    private void showTakePhotoPopupWindow() {
        TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(this);
        builder.setTitle("为方便后台管理员审核您的信息");
        builder.setMessage("请上传您的个人照片");
        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Permission index 0 is checked for the camera; the listener opens the camera once
                // HelpUtil reports the permission granted, and the returned explanation popup is
                // stored for later dismissal.
                pwPermissDesc = HelpUtil.checkPermission(ThreePostsActivity.this, 0,
                        new PermissionListener() {
                            @Override
                            public void isGrantPermission() {
                                gotoCamera();
                            }
                        });
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same flow with permission index 1, for picking from the gallery.
                pwPermissDesc = HelpUtil.checkPermission(ThreePostsActivity.this,
                        1, new PermissionListener() {
                            @Override
                            public void isGrantPermission() {
                                gotoPhoto();
                            }
                        });
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    //启动相机
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(FileUtil.checkDirPath(this.getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The FileProvider authority string must match the provider declared for this app, or
        // getUriForFile throws.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //通过FileProvider创建一个content类型的Uri（android 7.0需要这样的方法跨应用访问）
            Uri contentUri = FileProvider.getUriForFile(this, "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Request code 100 is matched in onActivityResult, which reads the picture back from
        // tempFile; the time-based file name gives each shot its own file.
        startActivityForResult(intent, 100);
    }

    //打开相册
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 101 routes the chosen image's URI to onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"),
                101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup is closed for any request code before the result is checked.
        if (pwPermissDesc != null)
            pwPermissDesc.dismiss();

        // Code 1000 rechecks camera permission (index 0) and 1001 rechecks gallery permission
        // (index 1); a denial does nothing further.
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
        String imagePath = null;
        switch (requestCode) {
            //从相册中返回
            case 101:
                // The chosen image is decoded, scaled by ImageUtil.compressScale, written to a new
                // time-named JPEG in the cache image folder and uploaded as type 4; any exception
                // along the way is printed and the upload is skipped.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    imagePath = FileUtil.getRealFilePathFromUri(this, uri);

                    File file = new File(imagePath);
                    File upFile = new File(FileUtil.checkDirPath(this.getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                    UserManger.getUserInfo().getData().getUserId();
                    try (FileInputStream fis = new FileInputStream(file)) {
                        //获取相册图片的bitmap文件
                        Bitmap btp = BitmapFactory.decodeStream(fis);

                        // The scaled bitmap is written to a new file in the app's cache at JPEG
                        // quality 100 before upload; the selected file stays as it is.
                        Bitmap newBitmap = ImageUtil.compressScale(btp); // 压缩bitmap，返回bitmap
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(upFile))) {
                            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                        uploadFile(this, upFile, 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            //拍照返回，照片保存在tempFile中
            case 100:
                // The photo is scaled and written back over the same file, and that file is then
                // uploaded as type 4.
                if (resultCode == RESULT_OK) {
                    imagePath = FileUtil.getRealFilePathFromUri(this, Uri.fromFile(tempFile));
                    File file = new File(imagePath);
                    UserManger.getUserInfo().getData().getUserId();
                    try (FileInputStream fis = new FileInputStream(file)) {
                        Bitmap btp = BitmapFactory.decodeStream(fis);

                        Bitmap newBitmap = ImageUtil.compressScale(btp); // 压缩bitmap，返回bitmap
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                        uploadFile(this, file, 4);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                    }
                }
                break;
        }
    }

    /**
     * 上传学员头像OSS
     */
    public void uploadFile(Context context, File file, int type) {
        // On success the returned access URL becomes photoUrl at once, so an item tap no longer
        // opens the photo dialog, and it is then saved to the user's record through modFaceUrl; a
        // failure leaves photoUrl as it was.
        HelpUtil.uploadFile(context, file, type, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean data) {
                photoUrl = data.getObjectAcsUrl();
                // The face url update is posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        modFaceUrl(photoUrl);
                    }
                });
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be recreated while the camera app is in front; saving the path lets
        // case 100 in onActivityResult still find the photo.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("tempFile");
        // Only restored when a path was saved, so tempFile stays null if no photo was started.
        if (path != null) {
            tempFile = new File(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the permission popup so its window does not outlive the activity.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }
}
