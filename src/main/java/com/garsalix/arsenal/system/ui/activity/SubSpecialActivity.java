/*
 * Shows one special-training category: the category id ctId picks a header background from a fixed
 * table, and it is sent with the stored userId and orgId to fetch the category's training rows,
 * which fill a grid through SubSpecialAdapter. Tapping a row sends a guest to login and asks a
 * user without a face photo to take or pick one. Otherwise it opens payment or learning, depending
 * on the row's utSn. The photo path runs showTakePhotoPopupWindow, a permission check, gotoCamera
 * or gotoPhoto, then onActivityResult (scale and re-encode as JPEG), uploadFile and modFaceUrl.
 * photoUrl is the shared state: getUserInfo or a finished upload fills it, and row clicks read it.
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
import com.makeramen.roundedimageview.RoundedImageView;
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

/**
 * Overrides the TwoBaseAty hooks getLayoutId, initData and requestData, and receives replies to
 * Login calls in onSuccess, keyed by request code.
 */
public class SubSpecialActivity extends TwoBaseAty {


    @BindView(R.id.acSubSpecialIvBack)
    ImageView acSubSpecialIvBack;
    @BindView(R.id.acSubSpecialIvTopbg)
    ImageView acSubSpecialIvTopbg;
    @BindView(R.id.acSubSpecialRivCenter)
    RoundedImageView acSubSpecialRivCenter;
    @BindView(R.id.acSubSpecialSgv)
    ShowGridView acSubSpecialSgv;
    @BindView(R.id.noData)
    TextView noData;

    /**
     * Read from the StaticData preferences in initData; stays empty when nothing is stored and is
     * still sent with the list and profile requests.
     */
    private String userId = "";
    private String orgId = "";
    /**
     * Category id from the launching extras, 0 if absent; selects the header image in initUI and
     * filters findSpeciallyTraining.
     */
    private int ctId;
    /**
     * Passed unchanged to OpenClassActivity when the centre image is tapped.
     */
    private int  sn;
    /**
     * Parallel to imgs: a match at index i of ctIds uses imgs at the same index, so both arrays
     * must keep the same length and order.
     */
    private int[] ctIds={100001,200001,400001,500001,600001,700001,800001,
            900001,110001,130001,140001,150001,160001,170001,180001,190001,
            280001,210001,220001,230001,240001,250001,260001,270001};

    private int[] imgs = {
            2131231146, 2131231155, 2131231164,
            2131231165, 2131231166, 2131231167,
            2131231168, 2131231169, 2131231147,
            2131231148, 2131231149, 2131231150,
            2131231151, 2131231152, 2131231153,
            2131231154, 2131231163, 2131231156,
            2131231157, 2131231158, 2131231159,
            2131231160, 2131231161, 2131231162
    };
    /**
     * Explanation popup returned by HelpUtil.checkPermission, kept so onRequestPermissionsResult
     * and onDestroy can dismiss it.
     */
    private PopupWindow pwPermissDesc;

    @Override
    public int getLayoutId() {
        return 2131492979;
    }

    @Override
    public void initData() {
        // 如果版本大于等于 Android  5.0  修改状态栏颜色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //内容延伸到状态栏下方,状态栏透明
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        SharedPreferences sharedPreferences = getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        orgId = sharedPreferences.getString("orgId", "");

        // getExtras returns null when the intent carries no extras, so callers must always pass a
        // bundle; getInt yields 0 for any missing key.
        Bundle bundle = getIntent().getExtras();
        bundle.getInt("position");
        ctId =bundle.getInt("ctId");
        sn = bundle.getInt("sn");
        String path = bundle.getString("iconUrl2");
        // Without iconUrl2 the centre image keeps its layout drawable; otherwise Picasso shows the
        // placeholder until the download arrives.
        if (!TextUtils.isEmpty(path)) {
            RequestCreator creator = Picasso.with(this).load(Uri.parse(path));
            creator.placeholder(2131624025);
            creator.into(acSubSpecialRivCenter);
        }
        initUI();
    }

    private void initUI() {
        // Linear search with no break; ctIds holds distinct values, so at most one index matches.
        // Example: ctId 900001 sits at index 7, so imgs[7] becomes the header. An unknown ctId
        // leaves the layout's background in place.
        for (int i = 0; i < ctIds.length; i++) {
            if(ctIds[i]==ctId){
                acSubSpecialIvTopbg.setImageResource(imgs[i]);
            }
        }
    }

    /**
     * File the camera writes into; gotoCamera creates it and request 100 reads it back.
     */
    private File tempFile;
    /**
     * The user's face photo URL; while it is null or empty, row clicks open the photo prompt
     * instead of a course.
     */
    private String photoUrl;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 100 is the camera started by gotoCamera, and 101 is the gallery chooser from
        // gotoPhoto; other codes are ignored.
        if (requestCode == 100) {
            if (resultCode  == RESULT_OK)
          {

                // The camera wrote into tempFile, so that file is decoded, scaled by
                // ImageUtil.compressScale and overwritten in place as JPEG before upload.
                String pathUrl = FileUtil.getRealFilePathFromUri(this, Uri.fromFile(tempFile));
                File file = new File(pathUrl);
                UserManger.getUserInfo().getData().getUserId();
                try (FileInputStream fis = new FileInputStream(file)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    bitmap = ImageUtil.compressScale(bitmap);
                    // The inner try closes the output stream before uploadFile runs, so the upload
                    // reads a complete file.
                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    }
                    uploadFile(SubSpecialActivity.this,file, 4);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }

            }
        } else if (requestCode == 101) {
            if (resultCode  == RESULT_OK) {
                // The gallery returns a content URI, which is resolved to a path; the scaled copy
                // goes to a new timestamped file in the app cache so the user's own image is not
                // overwritten.
                Uri data = intent.getData();
                String pathUrl = FileUtil.getRealFilePathFromUri(this, data);
                File file = new File(pathUrl);
                File upFile = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                UserManger.getUserInfo().getData().getUserId();
                try (FileInputStream fis = new FileInputStream(file)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    bitmap = ImageUtil.compressScale(bitmap);
                    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(upFile))) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    }
                    uploadFile(SubSpecialActivity.this,upFile, 4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 启动相机拍照
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // The millisecond timestamp gives each capture its own file name inside the cache image
        // folder.
        File tmpDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"));
         tempFile = new File(tmpDir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, 100);
    }

    /**
     * 启动手机相册选择照片
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }
    @Override
    @OnClick({ R.id.acSubSpecialIvBack,  R.id.acSubSpecialRivCenter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acSubSpecialIvBack:
                finish();
                break;

            case R.id.acSubSpecialRivCenter:

                Bundle bundle = new Bundle();
                bundle.putInt("sn",sn);
                startActivity(OpenClassActivity.class,bundle);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the popup here avoids a leaked-window error when the activity ends while the
        // permission explanation is still showing.
        super.onDestroy();
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup closes whatever the user answered.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        // 1000 pairs with permission kind 0 and the camera, and 1001 with kind 1 and the gallery,
        // matching the kinds passed to HelpUtil.checkPermission in showTakePhotoPopupWindow; a
        // denial opens nothing.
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
    /**
     * Fetches the user's record for the current organisation and keeps its face URL in photoUrl;
     * requestData calls it only when a user is logged in.
     */
    private void getUserInfo() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("orgId",orgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every callback dismisses the loading dialog, so it closes on success, error or cancel;
        // onFinished repeats the call after the others.
        showLoadingDialog("");
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userOrg/findByUserIdOrgId");
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(final String result) {
                dismissLoadingDialog();
                // photoUrl takes the server value, and an empty face URL makes the next row click
                // show the photo prompt.
                MyUserBean myUserBean = JSON.parseObject(result, MyUserBean.class);
                MyUserBean.DataBean data = myUserBean.getData();
                 photoUrl = data.getFaceUrl();
            }

        });
    }
    /**
     * 展示拍照提醒框
     */
    private void showTakePhotoPopupWindow() {
        // Each button first runs the permission check and stores the returned popup in
        // pwPermissDesc so it can be dismissed later. The camera or gallery opens either from the
        // listener or from onRequestPermissionsResult.
        final TakePhotoDialog.Builder dialog = new TakePhotoDialog.Builder(this);
        dialog.setTitle("为方便后台管理员审核您的信息");
        dialog.setMessage("请上传您的个人照片");

        dialog.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pwPermissDesc = HelpUtil.checkPermission(SubSpecialActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();
                    }
                });
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pwPermissDesc = HelpUtil.checkPermission(SubSpecialActivity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();
                    }
                });
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }
    @Override
    public void requestData() {
        // Every visitor gets the list; only a logged-in user gets the profile call, because its
        // result sets photoUrl.
        findSpeciallyTraining();
        if(UserManger.getUserInfo().getData()!=null){
            getUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the list reloads whenever the user returns to this screen.
        findSpeciallyTraining();
    }
    private void findSpeciallyTraining() {
        // ctId is sent as a string, and request code 1 routes the reply to onSuccess.
        new Login().findSpeciallyTraining(userId,orgId,null,ctId+"",this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        // Only request 1, the training list, is handled here; the face URL update sent with code 2
        // gets only the base handling.
        if (requestCode == 1) {
            FindSpecialTrainBean specialTrainBean = JSON.parseObject(result, FindSpecialTrainBean.class);

            List<FindSpecialTrainBean.RowsBean> list = specialTrainBean.getRows();
            if (list.size()>0) {
                acSubSpecialSgv.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            } else {
                acSubSpecialSgv.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
            // A new adapter is built for every reply and replaces the previous rows.
            SubSpecialAdapter mRcvAdapter = new SubSpecialAdapter(this, list, 2131493120);

            acSubSpecialSgv.setAdapter(mRcvAdapter);
        }
    }

    /**
     * Binds each training row to its icon and routes its click by login state, photoUrl and utSn.
     */
    class SubSpecialAdapter extends CommonAdapter<FindSpecialTrainBean.RowsBean> {
        private Context context;

        public SubSpecialAdapter(Context context, List<FindSpecialTrainBean.RowsBean> beans, int layoutId) {
            super(context, beans, layoutId);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder holder, final FindSpecialTrainBean.RowsBean item, final int position) {
            ImageView itemSubSepcialRivCenter = holder.getView(R.id.itemSubSepcialRivCenter);
            // Rows without iconUrl keep whatever image the item view already shows.
            if (!TextUtils.isEmpty(item.getIconUrl())) {
                RequestCreator creator = Picasso.with(context).load(Uri.parse(item.getIconUrl()));
                creator.placeholder(2131624025);
                creator.into(itemSubSepcialRivCenter);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // photoUrl is read at tap time, not at bind time, so a photo uploaded after
                    // binding takes effect without refreshing the grid.
                    if(UserManger.getUserInfo().getData()==null) {
                        startActivity(LoginActivity.class, null);
                    }else {
                        if(TextUtils.isEmpty(photoUrl)) {
                            showTakePhotoPopupWindow();
                        }else{
                            int utSn=item.getUtSn();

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

                            // utSn 0 opens NewSpecialPayActivity and any other value opens
                            // ThematiclearningActivity; both receive the same bundle of mark
                            // flags, names and photoUrl.
                            if(utSn==0){
                                startActivity(NewSpecialPayActivity.class, bundle);
                            }else {
                                startActivity(ThematiclearningActivity.class, bundle);
                            }
                        }
                    }
                }
         });
        }
    }

    /************************
     * 上传用户图片接口
     *************************/
    public void uploadFile(Context context, File file, int menuMark) {
        // On success photoUrl is set before modFaceUrl runs, so row clicks stop prompting for a
        // photo even before the server update replies; onFail leaves photoUrl as it was.
        HelpUtil.uploadFile(context, file, menuMark, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                photoUrl=dataBean.getObjectAcsUrl();
                // The face url update is posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        modFaceUrl(photoUrl);
                    }
                });
            }

            @Override
            public void onFail(String errorMsg) {
            }
        });
    }
    private void modFaceUrl(String faceUrl) {

        // The id comes from the logged-in user in UserManger, not from the preference-based userId
        // field, which this local variable hides.
        String userId = UserManger.getUserInfo().getData().getUserId();

        Login login = new Login();
        // Request code 2 sends the reply to onSuccess, which passes it only to the base class.
        login.getmodFaceUrlByUserId(faceUrl,userId,this, 2);
    }


}
