/*
 * Shows up to six attachment photos for the record named by the "sn" extra and lets the user add,
 * delete and submit them. requestData asks the server for the saved attachment URLs, and onSuccess
 * downloads each non-empty one into its slot. Tapping an empty slot opens a camera-or-gallery
 * popup. After the permission check, onActivityResult compresses the image and uploads it, and the
 * upload callback stores the returned URL in the slot chosen earlier. The field index carries that
 * slot from the tap to the callback, so it must not change in between. Submitting sends all six
 * slot values, with "" for empty ones, and closes the screen.
 */
package com.garsalix.arsenal.system.watersimpling;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.TaskFindAttUrlBean;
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
 * Slot i (0 to 5) is the view imgTakephoto, imgTakephoto1 to imgTakephoto5, paired with the delete
 * label tvJob(i+1) and the string imgLists[i]; every switch below keeps this pairing.
 */
public class WaterSimplingEnclosureActivity extends TwoBaseAty {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.imgTakephoto)
    ImageView imgTakephoto;
    @BindView(R.id.imgTakephoto1)
    ImageView imgTakephoto1;
    @BindView(R.id.imgTakephoto2)
    ImageView imgTakephoto2;
    @BindView(R.id.imgTakephoto3)
    ImageView imgTakephoto3;
    @BindView(R.id.imgTakephoto4)
    ImageView imgTakephoto4;
    @BindView(R.id.imgTakephoto5)
    ImageView imgTakephoto5;
    @BindView(R.id.ysh)
    TextView tvNewjob;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    @BindView(R.id.tv_shenherecord)
    TextView tvShenherecord;
    @BindView(R.id.le_parent)
    LinearLayout leParent;
    /**
     * Holds the later slots; setPicBitmap makes it visible whenever slot 3, 4, 5 or 6 (one-based)
     * receives an image.
     */
    @BindView(R.id.le_parent1)
    LinearLayout leParent1;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_job1)
    TextView tvJob1;
    @BindView(R.id.tv_job2)
    TextView tvJob2;
    @BindView(R.id.tv_job3)
    TextView tvJob3;
    @BindView(R.id.tv_job4)
    TextView tvJob4;
    @BindView(R.id.tv_job5)
    TextView tvJob5;
    @BindView(R.id.tv_job6)
    TextView tvJob6;
    @BindView(R.id.tv_ziliao)
    TextView tvZiliao;

    /**
     * Record key, sent with both the attachment query and the submit request.
     */
    private String sn;
    /**
     * Read from the intent; the value 2 puts the screen in read-only detail mode.
     */
    private int type;
    /**
     * Zero-based slot most recently tapped; the upload callback writes the new URL into
     * imgLists[index].
     */
    private int index = 0;
    /**
     * One URL per slot. The empty string marks an empty slot, so null from the server is mapped to
     * "" before it is stored.
     */
    private String[] imgLists = {"", "", "", "", "", ""};
    /**
     * pwPermissDesc keeps the permission-description window returned by HelpUtil.checkPermission
     * so it can be dismissed after the permission result and on destroy.
     */
    private PopupWindow mOnelinePopWindow, mPopWindow, pwPermissDesc;

    @Override
    public int getLayoutId() {
        return R.layout.aty_inspectiondailyfive;
    }


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

        // The launching intent must carry extras; sn, type and title are read with no null check
        // on the bundle.
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getString("sn");
        type = bundle.getInt("type");
        String title = bundle.getString("title");
        tvName.setText(title);
        // Detail mode hides the submit label and makes the six photos and six delete labels not
        // clickable, so the slots only display the loaded images.
        if(type==2){//看详情
            tvNewjob.setVisibility(View.GONE);
            imgTakephoto.setClickable(false);
            imgTakephoto1.setClickable(false);
            imgTakephoto2.setClickable(false);
            imgTakephoto3.setClickable(false);
            imgTakephoto4.setClickable(false);
            imgTakephoto5.setClickable(false);

            tvJob1.setClickable(false);
            tvJob2.setClickable(false);
            tvJob3.setClickable(false);
            tvJob4.setClickable(false);
            tvJob5.setClickable(false);
            tvJob6.setClickable(false);

        }
    }

    @Override
    public void requestData() {
        Login login = new Login();
        login.taskFindAttUrl(sn, this, 1);//查询附件
    }

    @Override
    @OnClick({R.id.tvName, R.id.img_back, R.id.imgTakephoto, R.id.tv_job1,
            R.id.imgTakephoto1, R.id.tv_job2, R.id.imgTakephoto2, R.id.tv_job3,
            R.id.imgTakephoto3, R.id.tv_job4, R.id.imgTakephoto4, R.id.tv_job5,
            R.id.imgTakephoto5, R.id.tv_job6,
            R.id.ysh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.imgTakephoto:
                imgOption(imgTakephoto, 0);
                break;
            case R.id.imgTakephoto1:
                imgOption(imgTakephoto1, 1);
                break;
            case R.id.imgTakephoto2:
                imgOption(imgTakephoto2, 2);
                break;
            case R.id.imgTakephoto3:
                imgOption(imgTakephoto3, 3);
                break;
            case R.id.imgTakephoto4:
                imgOption(imgTakephoto4, 4);
                break;
            case R.id.imgTakephoto5:
                imgOption(imgTakephoto5, 5);
                break;
            case R.id.tv_job1://删除
                delImg(tvJob1, imgTakephoto, 0);
                break;
            case R.id.tv_job2:
                delImg(tvJob2, imgTakephoto1, 1);
                break;
            case R.id.tv_job3:
                delImg(tvJob3, imgTakephoto2, 2);
                break;
            case R.id.tv_job4:
                delImg(tvJob4, imgTakephoto3, 3);
                break;
            case R.id.tv_job5:
                delImg(tvJob5, imgTakephoto4, 4);
                break;
            case R.id.tv_job6:
                delImg(tvJob6, imgTakephoto5, 5);
                break;
            case R.id.ysh://无误提交
                // Only the first slot is required; submitting with slots 1 to 5 empty is allowed.
                if(imgLists[0].equals("")){
                    showToast("请上传附件");
                    return;
                }
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否确认无误提交?");
                builder.setTitle("提示:");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { //设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Login login = new Login();
                        // All six values are sent, including empty ones, so a slot cleared by
                        // delImg is removed on the server only through this request. The reply
                        // comes back with SIGN 2.
                        login.taskModAttUrl(sn, imgLists[0], imgLists[1], imgLists[2], imgLists[3],
                                imgLists[4], imgLists[5], WaterSimplingEnclosureActivity.this, 2);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { //设置取消按钮，关闭对话框
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                //参数都设置完成了，创建并显示出来
                builder.create().show();
                break;
        }
    }

    /**
     * Clears one slot locally: the URL becomes "", the view shows the add placeholder again and
     * the label is hidden. Nothing is sent until the next submit. postion is the zero-based slot.
     */
    public void delImg(TextView tvDelImg, ImageView imgViewItem, int postion) {
        if (Utils.isFastClicker()) {
            return;
        }
        // The dialog is offered only while the label reads the delete text; any other text makes
        // the tap do nothing.
        if (((TextView) tvDelImg).getText().toString().equals("删除")) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("确认要删除照片?");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { //设置确定按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    imgLists[postion] = "";
                    imgViewItem.setImageResource(R.mipmap.add_default);
                    tvDelImg.setVisibility(View.INVISIBLE);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() { //设置取消按钮，关闭对话框
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            //参数都设置完成了，创建并显示出来
            builder.create().show();
        }
    }

    /**
     * Chooses between adding and previewing, based on whether the slot still shows the add
     * placeholder.
     */
    public void imgOption(ImageView mImageView, int index) {
        // index is stored before the fast-click check, so even a rejected tap moves the target
        // slot that the next upload result will fill.
        this.index = index;
        if (Utils.isFastClicker()) return;
        // Two drawables loaded from the same resource share a ConstantState, so equality here
        // means the slot still shows the add_default placeholder. Any image set by setPicBitmap
        // gives a different state and opens the preview.
        if (mImageView.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, R.mipmap.add_default).getConstantState())) {
            showUpOnelinePhoto();
        } else {
            showimgviewPopwindow(imgLists[index]);
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing the permission-description window keeps it from outliving the activity's
        // window.
        super.onDestroy();
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    /**
     * Sends file through HelpUtil.uploadFile, and on success stores the returned URL in the
     * current slot and downloads it back into that slot. upfile is passed through unchanged.
     */
    public void uploadFile(Context mContext, File file, int upfile) {
        HelpUtil.uploadFile(mContext, file, upfile, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean processResult) {
                String url = processResult.getObjectAcsUrl();
                // Slot is taken from the field at callback time, not at upload start. For example,
                // tapping slot 2 gives index 2, the URL goes to imgLists[2], and setPicBitmap
                // receives mark 3 with imgTakephoto2 and tvJob3.
                imgLists[index] = url;
                switch (index) {
                    case 0:
                        setPicBitmap(index + 1, imgLists[index], WaterSimplingEnclosureActivity.this, imgTakephoto, tvJob1, leParent1);
                        break;
                    case 1:
                        setPicBitmap(index + 1, imgLists[index], WaterSimplingEnclosureActivity.this, imgTakephoto1, tvJob2, leParent1);
                        break;
                    case 2:
                        setPicBitmap(index + 1, imgLists[index], WaterSimplingEnclosureActivity.this, imgTakephoto2, tvJob3, leParent1);
                        break;
                    case 3:
                        setPicBitmap(index + 1, imgLists[index], WaterSimplingEnclosureActivity.this, imgTakephoto3, tvJob4, leParent1);
                        break;
                    case 4:
                        setPicBitmap(index + 1, imgLists[index], WaterSimplingEnclosureActivity.this, imgTakephoto4, tvJob5, leParent1);
                        break;
                    case 5:
                        setPicBitmap(index + 1, imgLists[index], WaterSimplingEnclosureActivity.this, imgTakephoto5, tvJob6, leParent1);
                        break;
                }
            }

            @Override
            public void onFail(String failInfo) {
                // UI work here is posted to the main thread because the callback may run
                // elsewhere. The success path does its UI work inside setPicBitmap's runOnUiThread
                // for the same reason.
                WaterSimplingEnclosureActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        dismissLoadingDialog();
                        showToast("照片上传失败");
                    }
                });
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The description window is closed first, whether or not the permission was granted.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        switch (requestCode) {
            case 1000:
                if (HelpUtil.isGrantPermission(this, 0)) {
                    //开启
                    gotoCamera();
                }
                break;
            case 1001:
                if (HelpUtil.isGrantPermission(this, 1)) {
                    gotoPhoto();
                }
                break;

        }
    }


    private void showUpOnelinePhoto() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.bmapview_sendmessage_activity, null);
        // Full-screen and focusable, so a tap outside the three choices does not reach the
        // activity behind it.
        mOnelinePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView takePhotoView = contentView.findViewById(R.id.iv_camera);
        TextView pickPhotoView = contentView.findViewById(R.id.iv_photo);
        TextView cancelView = contentView.findViewById(R.id.iv_cancel);
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener opens the camera once HelpUtil reports the permission as granted.
                // The popup is dismissed straight after the request, whatever the outcome.
                pwPermissDesc = HelpUtil.checkPermission(WaterSimplingEnclosureActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();
                    }
                });

                mOnelinePopWindow.dismiss();
            }
        });
        pickPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwPermissDesc = HelpUtil.checkPermission(WaterSimplingEnclosureActivity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();
                    }
                });
                mOnelinePopWindow.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnelinePopWindow.dismiss();
            }
        });
        // imgBack only supplies a window token; the popup is placed at the bottom of the screen.
        mOnelinePopWindow.showAtLocation(imgBack, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Output file of the last camera launch, kept as a field because the photo is read back in
     * onActivityResult with request code 100.
     */
    private File tempFile;

    /*调用拍照*/
    private void gotoCamera() {
        // Photos go to an image folder in the app's external cache, named by the current time in
        // milliseconds, so each capture gets its own file.
        String outFilePath = getExternalCacheDir() + "/image/";
        File dirFile = new File(Utils.checkDirPath(outFilePath));
        tempFile = new File(dirFile, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Request code 100 routes the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 100);
    }

    /*调用相册*/
    private void gotoPhoto() {
        // Request code 101 routes the picked image to the gallery branch, where data.getData()
        // gives its URI.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches decode the image, scale it with ImageUtil.compressScale and write it as
        // JPEG at quality 100 before uploading. The camera photo is overwritten in place; a gallery
        // pick is written to a new file in the app's cache. A write error stops the upload.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadingDialog("");
                // The camera path is resolved from tempFile, so the activity must still hold the
                // file from gotoCamera.
                String url = Utils.getRealFilePathFromUri(this, Uri.fromFile(tempFile));
                File file2 = new File(url);
                // The output stream is opened on the same file after the input has been fully
                // decoded, which is why the compressed JPEG overwrites the original capture.
                try (FileInputStream fileInputStream = new FileInputStream(file2)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    Bitmap scaleBitmap = ImageUtil.compressScale(bitmap);
                    try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2))) {
                        scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                        bufferedOutputStream.flush();
                    }

                } catch (FileNotFoundException e) {
                    // The FileNotFoundException catch must come before IOException because it is a
                    // subclass. It only logs, so execution continues to the upload with the file
                    // as it stands.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    showToast("照片处理失败");
                    return;
                }
                uploadFile(this, file2, 16);

            }
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                showLoadingDialog("照片上传中...");
                Uri uri = data.getData();
                String realFilePath = Utils.getRealFilePathFromUri(this, uri);
                File file = new File(realFilePath);
                // The picked original is left untouched; the compressed copy goes to a new
                // time-named file in the same cache folder.
                File upFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                try (FileInputStream fileInputStream = new FileInputStream(file)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    Bitmap scaleBitmap = ImageUtil.compressScale(bitmap);
                    try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(upFile))) {
                        scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                        bufferedOutputStream.flush();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    showToast("照片处理失败");
                    return;
                }
                uploadFile(this, upFile, 16);
            }
        }
    }

    /**
     * Downloads mAttUrls on a new thread and shows it in ivShow, then makes the slot's delete
     * label tv visible. imgmark is the one-based slot number, so marks 3 to 6 also reveal
     * le_parent1. Each call also dismisses the loading dialog.
     */
    public void setPicBitmap(int imgmark, String mAttUrls, Activity activity, ImageView ivShow, TextView tv, LinearLayout le_parent1) {
        //获取网络图片
        final String path = mAttUrls;
        // Network access cannot run on the main thread, so the download happens here and only the
        // view updates are posted back with runOnUiThread.
        new Thread() {
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(path);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    is = conn.getInputStream();
                    final Bitmap bit = BitmapFactory.decodeStream(is);
                    // On IOException only the loading dialog is dismissed, so the slot keeps its
                    // previous image.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            dismissLoadingDialog();
                            // Example: mark 4 (slot 3) sets the image, shows tvJob4 and makes
                            // le_parent1 visible, while marks 1 and 2 leave le_parent1 as it is.
                            if (imgmark == 3 || imgmark == 4 || imgmark == 5 || imgmark == 6) {
                                ivShow.setImageBitmap(bit);
                                tv.setVisibility(View.VISIBLE);
                                le_parent1.setVisibility(View.VISIBLE);
                            } else {
                                ivShow.setImageBitmap(bit);
                                tv.setVisibility(View.VISIBLE);
                            }

                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            dismissLoadingDialog();
                        }
                    });
                } finally {
                    // Stream and connection are released on every path, including after a failed
                    // decode or connect.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int SIGN) {
        super.onSuccess(result, call, response, SIGN);
        if (SIGN == 1) {
            TaskFindAttUrlBean taskFindAttUrlBean = JSON.parseObject(result, TaskFindAttUrlBean.class);
            TaskFindAttUrlBean.DataBean data = taskFindAttUrlBean.getData();
            // judgeNull turns a missing URL into "", which keeps the equals checks in this class
            // free of null.
            imgLists[0] = judgeNull(data.getAttUrl1());
            imgLists[1] = judgeNull(data.getAttUrl2());
            imgLists[2] = judgeNull(data.getAttUrl3());
            imgLists[3] = judgeNull(data.getAttUrl4());
            imgLists[4] = judgeNull(data.getAttUrl5());
            imgLists[5] = judgeNull(data.getAttUrl6());

            // Each non-empty slot starts its own download thread, so the six images may appear in
            // any order.
            if (!(imgLists[0].equals(""))) {
                setPicBitmap(1, imgLists[0], this, imgTakephoto, tvJob1, leParent1);
            }
            if (!(imgLists[1].equals(""))) {
                setPicBitmap(2, imgLists[1], this, imgTakephoto1, tvJob2, leParent1);
            }
            if (!(imgLists[2].equals(""))) {
                setPicBitmap(3, imgLists[2], this, imgTakephoto2, tvJob3, leParent1);
            }
            if (!(imgLists[3].equals(""))) {
                setPicBitmap(4, imgLists[3], this, imgTakephoto3, tvJob4, leParent1);
            }
            if (!(imgLists[4].equals(""))) {
                setPicBitmap(5, imgLists[4], this, imgTakephoto4, tvJob5, leParent1);
            }
            if (!(imgLists[5].equals(""))) {
                setPicBitmap(6, imgLists[5], this, imgTakephoto5, tvJob6, leParent1);
            }

        }else if(SIGN == 2){//提交完成
            finish();
        }else if(SIGN == 3){
            finish();
        }

    }

    /**
     * Opens a full-screen preview of the slot's stored URL. A tap on the image closes it.
     */
    private void showimgviewPopwindow(String path) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwiwdow_imgview, null);
        //宽高充满
        //1.构造一个PopupWindow，参数依次是加载的View，宽，高
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        PhotoView ivShow = contentView.findViewById(R.id.img_show);
        // Values containing this host string are treated as complete URLs and loaded as they are.
        // Any other value first goes through AppInterfaceConfig.getRequestUrl to form the address
        // Picasso loads.
        if (path.contains("aliyuncs.com")) {
            RequestCreator mRequestCreator = Picasso.with(this).load(Uri.parse(path));
            mRequestCreator.placeholder(R.mipmap.error).into(ivShow);
        } else {
            String str = AppInterfaceConfig.getRequestUrl(path);
            RequestCreator mRequestCreator = Picasso.with(this).load(Uri.parse(str));
            mRequestCreator.placeholder(R.mipmap.error).into(ivShow);
        }
        mPopWindow.showAtLocation(imgBack, Gravity.CENTER, 0, 0);
        ivShow.enable();
        // The preview is dismissed only by tapping the image, since the popup covers the whole
        // screen.
        ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

    }

    /**
     * Returns "" for null and the same string otherwise, so every slot value meets the
     * empty-string convention of imgLists.
     */
    public String judgeNull(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }


}
