/*
 * Screen where the user draws a signature. The drawing is saved as a PNG, uploaded, and its
 * resulting URL is reported to the server together with the sn from the launching intent. onCreate
 * loads the layout, calls initData to read the extras and show any existing signature image, then
 * registers the clickable controls with onClick. Saving runs save, then uploadFile, then
 * finishChSign: the drawing goes to a local file, HelpUtil uploads it, and on success the returned
 * URL is posted as JSON. The activity closes only when that post succeeds.
 */
package com.garsalix.arsenal.system.thematiclearn;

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

import com.garsalix.arsenal.system.Utils.CustomProgressDialog;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.thematiclearn.listener.SpecialFileListener;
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

public class SignSpeciedlearningActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Found in onCreate; hidden either by tapping it or by the clear button.
     */
    private TextView img_sign;
    private ImageView img_sign2;
    private CustomProgressDialog dialog;
    /**
     * Filled from the intent's int extra in initData and sent as a string in finishChSign.
     */
    private Integer sn;
    /**
     * Built once per launch from the cache image folder plus the current time in milliseconds;
     * save treats it as the parent directory for each PNG.
     */
    File fileDir;
    private LinePathView signatureview;

    /**
     * 保存数据
     */
    private void save(final File v) {
        // mkdirs creates v and any missing parents as directories before the PNG is placed inside.
        if (!v.exists()) {
            v.mkdirs();
        }
        // The pattern gives 14 digits from year to second, so two saves within the same second
        // produce the same file name.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        File file = new File(v, fileName);
        String str = file.getAbsolutePath();
        //检查是否签了名字
        if (signatureview.getTouched()) {
            try {
                signatureview.save(str);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(SignSpeciedlearningActivity.this, "签名保存失败", Toast.LENGTH_SHORT).show();
                // Returning here keeps a failed write from being uploaded.
                return;
            }
            Log.e("测试", "SignSpeciedlearningActivitysave: " + file.length());
            // The type 5 is passed unchanged to HelpUtil.uploadFile.
            uploadFile(SignSpeciedlearningActivity.this, file, 5);
        } else {
            Toast.makeText(SignSpeciedlearningActivity.this, "签名不能为空", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * 专题学习-上传签名
     */
    public void finishChSign(String picPath) {
        JSONObject jsonObject = new JSONObject();
        try {
            // sn is unboxed and sent as text, so 42 is sent as "42".
            jsonObject.put("sn", sn.toString());
            jsonObject.put("signPicUrl", picPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL is BASE_URL followed by the endpoint path, and the JSON text is sent as the
        // request body with JSON content.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userStcHour/finishChSign");
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("测试", "onSuccess: " + result);
                // Only a successful response closes the screen; onError and onCancelled just log,
                // so the user stays here and can save again.
                finish();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("测试", "onError: ");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("测试", "onCancelled: ");
            }

            @Override
            public void onFinished() {
                Log.e("测试", "onFinished: ");
            }
        });
    }

    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // checkDirPath gives the image folder, and the millisecond timestamp plus .jpg is appended
        // to form the path later passed to save.
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent; the result is boxed into sn.
        sn = bundle.getInt("sn");
        String signPicUrl = bundle.getString("signPicUrl");
        img_sign2 = (ImageView) findViewById(2131296744);
        // A null or empty URL hides the preview; otherwise Picasso shows the placeholder until the
        // remote image loads into img_sign2.
        if (!TextUtils.isEmpty(signPicUrl)) {
            img_sign2.setVisibility(View.VISIBLE);
            //加载网络图片
            RequestCreator load = Picasso.with(this).load(Uri.parse(signPicUrl));
            //提前占位图片
            load.placeholder(2131624024);
            //显示图片
            load.into(img_sign2);
        } else {
            img_sign2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each case id matches a view registered in onCreate: clear button, back image, save
        // button and img_sign.
        switch (view.getId()) {
            case 2131297378:
                // Clearing hides both signature previews and erases the drawing, so the next save
                // needs fresh strokes.
                img_sign2.setVisibility(View.GONE);
                img_sign.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case 2131296673:
                finish();
                break;
            case 2131297626:
                // 获取手写时的bitmap，写入到文件
                save(fileDir);
                break;
            // Tapping img_sign hides only that view.
            case 2131296743:
                img_sign.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before initData, because initData looks up img_sign2 by id.
        setContentView(2131492960);
        initData();
        ImageView img_back = findViewById(2131296673);
        img_sign = (TextView) findViewById(2131296743);
        TextView btn_clear = findViewById(2131297378);
        TextView savesign = findViewById(2131297626);
        // signatureview gets no click listener; it is used only by save and the clear case.
        signatureview = (LinePathView) findViewById(2131297238);
        img_back.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        savesign.setOnClickListener(this);
        img_sign.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the superclass; no upload or request is cancelled here.
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only delegates to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 图片上传
     */
    public void uploadFile(Context context, File file, int type) {
        // HelpUtil reports through SpecialFileListener; on both outcomes the progress dialog is
        // dismissed if one is set.
        HelpUtil.uploadFile(context, file, type, new SpecialFileListener() {
            @Override
            public void onSuccess(WriterBean writerBean) {
                // The uploaded file's URL comes from the response data's getObjectAcsUrl.
                String picPath = writerBean.getData().getObjectAcsUrl();
                //请求签名上传接口
                finishChSign(picPath);
                // Because finishChSign only starts an asynchronous post, the dialog is dismissed
                // before that post finishes.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(String msg, WriterBean writerBean) {
                // A failed upload only dismisses the dialog; the screen stays open so save can be
                // tapped again.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

}
