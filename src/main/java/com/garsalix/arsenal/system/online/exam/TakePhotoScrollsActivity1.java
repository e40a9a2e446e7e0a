/*
 * Opens the camera as soon as the screen starts, saves the returned image as a JPEG under the
 * app's external cache, previews it, and on confirmation passes the saved path back to the caller.
 * initData wires the back, retake and confirm clicks and then launches the capture.
 * onActivityResult saves the image and sets photoPath, and onClick lets confirmation through only
 * once photoPath is non-empty. Subclasses change the heading through title() and what confirmation
 * does through sendPhoto, which receives that same saved path.
 */
package com.garsalix.arsenal.system.online.exam;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 考试拍照: takes one photo with the camera and hands its local path back to its starter
 * (resultCode 1, extra "url"); backing out answers resultCode 0. The other photo screens
 * (TakePhotoScrollsActivity, study.Takeface*, study.TakePersonPictureActivity) build on it.
 */
public class TakePhotoScrollsActivity1 extends TwoBaseAty {

    /**
     * Request code that onActivityResult matches, so results from any other activity started from
     * here are ignored.
     */
    protected static final int REQUEST_CAMERA = 100;

    protected ImageView iv_photo;
    protected TextView tv_sure;
    /** The saved photo's path; null until the camera has answered. */
    protected String photoPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_photo_scrolls;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        ((TextView) findViewById(R.id.tv_name)).setText(title());
        iv_photo = findViewById(R.id.iv_photo);
        tv_sure = findViewById(R.id.tv_sure);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_retake).setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // The camera is launched last, after every listener is set, so the screen is ready when
        // the user comes back from it.
        openCamera();
    }

    @Override
    public void requestData() {
    }

    protected String title() {
        return "考试拍照";
    }

    private void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_retake:
                openCamera();
                break;
            case R.id.tv_sure:
                // Confirming before a capture has been saved only shows a toast, and nothing is
                // returned to the caller.
                if (TextUtils.isEmpty(photoPath)) {
                    showToast("请先拍照");
                    return;
                }
                sendPhoto(photoPath);
                break;
        }
    }

    /** Answers the exam with the photo's local path. */
    protected void sendPhoto(String path) {
        Intent intent = new Intent();
        intent.putExtra("url", path);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so backing out always answers resultCode 0 with an empty Intent,
        // which the caller can tell apart from a confirmed photo (1).
        setResult(0, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture leaves photoPath and the preview unchanged, so an
        // abandoned retake keeps the earlier photo.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE hands back only a small thumbnail Bitmap
        // under the "data" extra.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        if (bitmap == null) {
            return;
        }
        // The file is named by the current time in milliseconds, so each capture, retakes
        // included, writes a new file instead of overwriting the last one.
        File file = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            showToast("照片保存失败");
            return;
        }
        // photoPath is set only after the JPEG has been written, so sendPhoto never gets the path
        // of a save that failed.
        photoPath = file.getAbsolutePath();
        iv_photo.setImageBitmap(bitmap);
    }
}
