/*
 * Collects a handwritten signature for the record named by the sn extra, and can show a signature
 * saved earlier. On confirm, save writes the drawn strokes to a time-stamped PNG and uploadFile
 * sends it through HelpUtil. The upload callback hands the returned URL to onSavesign, which posts
 * it with sn to the server and closes the screen on success. initData must run before any click
 * can fire, because it sets sn, fileDir and img_sign2, which onClick and the save path read.
 */
package com.garsalix.arsenal.system.study;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SignActivity extends AppCompatActivity implements View.OnClickListener{
    private TextView img_sign;
    private ImageView img_sign2;
    /**
     * Drawing surface; its getTouched result decides whether save writes and uploads anything.
     */
    private LinePathView signatureview;
    /**
     * Read from the sn extra in initData, so a missing key gives 0; it is sent with the image URL
     * in onSavesign.
     */
    private Integer sn;
    /**
     * Set once in initData to a millisecond-stamped .jpg path, then handed to save as the parent
     * directory of the signature PNG.
     */
    File fileDir;

    //获取图片文件名称
    private String getFilePath(File dir) {
        // The name is a 14-digit stamp at one-second resolution plus .png, so two saves within the
        // same second resolve to the same path in dir.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sdf.format(new Date()) + ".png";
        Log.e("filename","---"+date);
        return new File(dir,date).getAbsolutePath();
    }

    /**
     * Posts the uploaded image URL for this sn. Only a successful response says it is saved and
     * closes the screen; an error says the signature was not saved. Errors and cancels leave it open.
     */
    private void onSavesign(String signPicUrl) {
        // The body is {"signPicUrl": url, "sn": sn}, with sn added as its Integer value.
        JSONObject object = new JSONObject();
        try {
            object.put("signPicUrl",signPicUrl);
            object.put("sn",sn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTraining/modSignPicUrlBySn");
        // Sends the object as a JSON request body rather than as form fields.
        params.setAsJsonContent(true);
        params.setBodyContent(object.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Toast.makeText(SignActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                finish();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(SignActivity.this, "签名保存失败", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Writes and uploads only when the view reports it was touched; an untouched view shows the
     * empty-signature toast, and nothing is written or sent.
     */
    private void save(File dir) {
        // Creates dir and any missing parents so the PNG can be written inside it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = getFilePath(dir);
        File file = new File(path);
        if (signatureview.getTouched()) {
            try {
                signatureview.save(path );
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Uploads with type 5; the outcome arrives later through the listener set up in
            // uploadFile.
            uploadFile(this,file, 5);
        } else {
            Toast.makeText(this, "签名不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from onCreate before the other views are found. It builds fileDir under the external
     * cache's image folder and reads sn and signPicUrl from the launching intent's extras.
     */
    public void initData() {
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        File tempFile = new File(FileUtil.checkDirPath(this.getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        fileDir = tempFile;

        Bundle bundle = getIntent().getExtras();
                sn = bundle.getInt("sn");
        String signPicUrl = bundle.getString("signPicUrl");

        img_sign2 = (ImageView) findViewById(R.id.img_sign2);
        // A null or empty URL hides the earlier-signature preview; otherwise Picasso loads it and
        // shows the maker placeholder until the image arrives.
        if(TextUtils.isEmpty(signPicUrl)){
            img_sign2.setVisibility(View.GONE);
        }else {
            img_sign2.setVisibility(View.VISIBLE);
            RequestCreator creator = Picasso.with(SignActivity.this)
                    .load(Uri.parse(signPicUrl));

            creator.placeholder(R.mipmap.maker);
            creator.into(img_sign2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);

        // initData runs first so that sn, fileDir and img_sign2 are set before any listener below
        // can fire.
        initData();
        ImageView img_back = findViewById(R.id.img_back);
        img_sign = (TextView) findViewById(R.id.img_sign);
        TextView tv_clear = findViewById(R.id.tv_clear);
        TextView tv_ok = findViewById(R.id.tv_ok);
        signatureview = (LinePathView) findViewById(R.id.signatureview);

        img_back.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        img_sign.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_clear:
                // Clear hides both the earlier signature preview and img_sign, then wipes the
                // drawn strokes.
                img_sign2.setVisibility(View.GONE);
                img_sign.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.tv_ok:
                // Confirm starts the chain of save, then upload, then onSavesign.
                save(fileDir);
                break;
            case R.id.img_sign:
                // Tapping img_sign only hides it.
                img_sign.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 上传图片
    public void uploadFile(Context context, File file, int serType) {
        // Each callback posts its work, a failure toast or onSavesign, to the main thread.
        HelpUtil.uploadFile(context, file, serType, new OSSUpFileListener() {
            @Override
            public void onFail(String message) {
                // The failure text from the upload listener is shown unchanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SignActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The uploaded object's access URL is the value stored against sn.
                        onSavesign(dataBean.getObjectAcsUrl());
                    }
                });
            }
        });
    }
    
}
