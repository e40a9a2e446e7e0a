/*
 * Runs as a screen that takes one photo and hands back where it was uploaded. On a fresh start it
 * launches the camera straight away, which writes the photo to a new file in the external cache.
 * When the photo comes back, the file is decoded, shrunk by compressScale, stamped with today's
 * date, and written back over the same file. It is then uploaded through HelpUtil. The screen
 * finishes with result 1 and the remote and local URLs on success, or with result 2 if the upload
 * fails or an IOException occurs. tempFile is saved across re-creation so a restored instance can
 * still find the photo.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ChangeView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TakePhotoVehTeeActivity extends AppCompatActivity {
    /**
     * The file the camera writes into. gotoCamera sets it, onCreate restores it after re-creation,
     * and onActivityResult reads it back once the photo is taken.
     */
    private File tempFile;
    private int screenWidth;
    private int screenHeight;

    /**
     * 压缩图片处理
     */
    public static Bitmap compressScale(Bitmap bitmap) {
        // The first encode runs at quality 100. If the size divided by 1024 (integer division) is
        // over 400, the bitmap is encoded again at quality 80. For example, 500000 bytes gives
        // 488, which is over 400, so it is recompressed; 409600 bytes gives exactly 400, so it is
        // kept.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 400) { // 判断如果图片大于400kb，更改压缩图片质量
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 只读边,不读内容
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 600f;// 设置高度为600f
        float ww = 450f;// 设置宽度为450f
        int be = 1;
        // The sample factor is driven by the longer side only. For a 4000x3000 image, w > h and w
        // > 450, so be = (int)(4000/450) = 8, and the decoder reads it at about 500x375. A square
        // image matches neither branch, so be stays 1 and it is decoded at full size.
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }

    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(Utils.checkDirPath(this.getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");

        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(TakePhotoVehTeeActivity.this,
                    "com.garsalix.arsenal.system.fileProvider", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Request code 100 is what onActivityResult checks to pick up this photo.
        startActivityForResult(intent, 100);
    }

    private void returnResult(File file) {
        Uri imageUri = Uri.fromFile(file);                  //文件转化成URL
        String url = imageUri.toString().substring(imageUri.toString().indexOf("///") +2);
        uploadFile(this,file,6,url);                        //阿里云上传
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String filePath = "";
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Uri imageUri = Uri.fromFile(tempFile);    //文件转化成URL
                if (imageUri == null) return;
                // The path is rebuilt from tempFile itself, so this works whatever data the camera
                // returns in its Intent.
                filePath = Utils.getRealFilePathFromUri(this, imageUri);
                File file = new File(filePath);             //根据路径直接获取文件
                try {
                    FileInputStream fis = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    // The stamp is today's date, formatted like 2020/01/31. It is drawn after
                    // scaling, so the font size from ChangeView.adjustFontSize applies to the
                    // reduced bitmap.
                    SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy/MM/dd");
                    String str3 = formatter3.format(new Date(System.currentTimeMillis()));
                    bitmap = compressScale(bitmap);
                    bitmap = ImageUtil.drawTextToRightBottom(TakePhotoVehTeeActivity.this,
                            bitmap, str3, ChangeView.adjustFontSize(screenWidth, screenHeight),getResources().getColor(R.color.red),5,5);
                    BufferedOutputStream bos = new BufferedOutputStream(
                            new FileOutputStream(file));
                    // The processed bitmap overwrites the original camera file at quality 100, so
                    // the uploaded file is the scaled, stamped version.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    returnResult(file);
                }catch (FileNotFoundException e) {
                    e.printStackTrace();
                }catch (IOException e) {
                    e.printStackTrace();
                    // Result code 2 tells the caller that no URL is coming back; it is the same
                    // code the upload failure path uses.
                    setResult(2, null);
                    finish();
                }
            } else if (resultCode == RESULT_CANCELED) {
                // When the user cancels, no result is set, so the caller receives the default
                // RESULT_CANCELED.
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_veh_tee);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        Log.e("测试", "getLayoutId: "+screenWidth+" "+screenHeight );
        ChangeView.changeViewSize((ViewGroup)this.findViewById(android.R.id.content),screenWidth,screenHeight);
        // If a saved path is present, the activity was re-created while the camera was open. It
        // keeps that file and waits for onActivityResult instead of launching the camera a second
        // time.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        } else {
            gotoCamera(); //先打开摄像头，而不是显示空白界面
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 104:
                // Request code 104 opens the camera only when the first permission in the result
                // was granted. A denial leaves the screen open with nothing launched.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoCamera();
                }
                break;

        }
    }
    //阿里云上传图片
    public void uploadFile(Context context, File file, int num1,final String localUrl) {
        HelpUtil.uploadFile(context, file, num1, new OSSUpFileListener() {
            @Override
            public void onFail(String s) {
                TakePhotoVehTeeActivity.this.setResult(2, null);
                finish();
            }

            @Override
            public void onSuccess(WriterBean.DataBean objectAcsUrl) {
                // On success the result carries two extras: "url" with the remote address from
                // objectAcsUrl, and "localurl" with the path built in returnResult. Result code 1
                // marks success.
                String remoteUrl = objectAcsUrl.getObjectAcsUrl();
                Intent intent = new Intent();
                intent.putExtra("url", remoteUrl);
                intent.putExtra("localurl",localUrl);
                TakePhotoVehTeeActivity.this.setResult(1, intent);
                finish();
            }
        });
    }
}
