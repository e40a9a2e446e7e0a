/*
 * Shows a certificate page from a URL in a WebView and can save a picture of the whole page to
 * shared storage. requestData reads the "certUrl" extra, locks down the WebView settings, loads
 * the URL, then attaches clients that drive the progress bar. Tapping tv_save renders the WebView
 * into a bitmap through captureScreenforRecord and writes it as a JPEG through saveImageToGallery,
 * which also asks the media scanner to index the file. tv_back just finishes the activity.
 */
package com.garsalix.arsenal.system.thematiclearn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

//管理员证书
public class AdministratorcertificateActivity extends TwoBaseAty {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.wb_post)
    WebView wb_post;
    @BindView(R.id.pb_certificate)
    ProgressBar pb_certificate;

    /**
     * Set once in requestData from the launching intent's "certUrl" extra.
     */
    private String certUrl;

    @Override
    public void initData() {
        // Paints the status bar white for this screen.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
    }

    @OnClick({R.id.tv_back,R.id.tv_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // saveImageToGallery catches its own write errors and returns null on failure, so
                // the toast shows only after a successful save.
                Bitmap bm = captureScreenforRecord();
                if (bm != null) {
                    if (saveImageToGallery(this, bm) != null) {
                        showToast("保存相册成功");
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalcenter;
    }

    @Override
    public void requestData() {
        // getExtras returns null when the activity is started without extras, and the next line
        // would then throw NullPointerException.
        Bundle bundle = getIntent().getExtras();
        certUrl = bundle.getString("certUrl");

        // File access, password saving and form-data saving are turned off before the page loads,
        // while JavaScript is still enabled below for the page's own scripts.
        wb_post.getSettings().setAllowFileAccess(false);
        wb_post.getSettings().setSavePassword(false);
        wb_post.getSettings().setSaveFormData(false);
        //移除系统默认注入的 Javascript 接口
        wb_post.removeJavascriptInterface("searchBoxJavaBridge_");
        wb_post.removeJavascriptInterface("accessibility");
        wb_post.removeJavascriptInterface("accessibilityTraversal");
        wb_post.getSettings().setAllowFileAccessFromFileURLs(false);
        wb_post.getSettings().setJavaScriptEnabled(true);
        wb_post.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        wb_post.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        wb_post.getSettings().setSupportZoom(true);

        //允许加载混合内容
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check; ALWAYS_ALLOW
            // lets an HTTPS page load HTTP resources.
            wb_post.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wb_post.loadUrl(certUrl);

        wb_post.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // INVISIBLE keeps the bar's layout space, so the page does not shift when loading
                // ends.
                pb_certificate.setVisibility(View.INVISIBLE);//完成设置不显示圆圈加载条
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pb_certificate.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
        });

        wb_post.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebChromeClient reports newProgress on a 0 to 100 scale.
                pb_certificate.setProgress(newProgress);//设置progressBar进度
                super.onProgressChanged(view, newProgress);
            }

        });

    }

    /**
     * Measuring with UNSPECIFIED specs lets the WebView report its full content size instead of
     * its on-screen size, and layout at that size makes draw cover the whole page. RGB_565 uses 2
     * bytes per pixel with no alpha: a page measured at 1080 by 5000 pixels needs 1080 × 5000 × 2
     * = 10,800,000 bytes.
     */
    private Bitmap captureScreenforRecord() {
        wb_post.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wb_post.layout(0, 0, wb_post.getMeasuredWidth(), wb_post.getMeasuredHeight());
        wb_post.setDrawingCacheEnabled(true);
        wb_post.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(wb_post.getMeasuredWidth(), wb_post.getMeasuredHeight(), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), paint);
        // Draws the laid-out page onto the bitmap's canvas; this is the content of the returned
        // bitmap.
        wb_post.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the absolute path of the written JPEG, or null when the file cannot be opened or
     * written.
     */
    public String saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Pictures/Signname/");
        if (!appDir.exists()) {
            // mkdir creates only the last directory and its result is not checked; if it fails,
            // opening the stream below throws FileNotFoundException and the method returns null.
            appDir.mkdir();
        }
        // Names the file by the current time in milliseconds, so two saves in the same millisecond
        // would write the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // 其次通知系统图库扫描该文件
        String fielName = Environment.getExternalStorageDirectory() + "/Pictures/Signname/" + fileName;

        // The scan broadcast with a file URI lets the gallery list the new image; the returned
        // path is rebuilt from the same directory and fileName.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fielName)));
        return Environment.getExternalStorageDirectory() + "/Pictures/Signname/" + fileName;
    }

}
