/*
 * Overrides sendPhoto to run a two-step upload. First OkHttp posts the file as a multipart form.
 * On a successful answer, userQpPhoto posts the returned address with daikaosn and snapTime as
 * JSON through xUtils. Only when both steps succeed does the screen post an EventBus event with
 * the local path, set its result and close. Any failure hides the loading dialog, shows a toast
 * and leaves the screen open for another try.
 */
package com.garsalix.arsenal.system.online.exam;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.Utils.MessageEventTest;
import com.garsalix.arsenal.system.bean.UpPhotoBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 考试拍照并上传: takes one photo, uploads it (app/uploadImg), records it against the exam
 * ("daikaosn") with its "snapTime" (course/userQpPhoto/add) and answers resultCode 1 with the
 * stored address in "url".
 */
public class TakePhotoScrollsActivity extends TakePhotoScrollsActivity1 {

    /**
     * One client serves this screen's uploads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private int daikaosn;
    private String snapTime;

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Read before super.initData so both fields are set before the parent's setup runs.
        daikaosn = bundle.getInt("daikaosn");
        snapTime = bundle.getString("snapTime");
        super.initData();
    }

    @Override
    protected void sendPhoto(String path) {
        showLoadingDialog("上传中...");
        File file = new File(path);
        // The part is always labelled image/jpeg and carries the file's own name, whatever the
        // file holds.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("img", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Request request = new Request.Builder().url(AppInterfaceConfig.BASE_URL + "app/uploadImg").post(body).build();
        // enqueue runs the call on OkHttp's own threads and returns at once. The loading dialog
        // stays up until a callback ends it.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> failed());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, because reading it may still use the
                // network. Only the parsing and the UI work move to the UI thread.
                String info = response.body().string();
                runOnUiThread(() -> {
                    UpPhotoBean upPhotoBean = JSON.parseObject(info, UpPhotoBean.class);
                    // A missing or false result counts as a failure, just like a network error. On
                    // success, getData is the stored address that the next step records.
                    if (upPhotoBean != null && upPhotoBean.isResult()) {
                        userQpPhoto(upPhotoBean.getData(), path);
                    } else {
                        failed();
                    }
                });
            }
        });
    }

    /**
     * Records the uploaded photo against the exam; once it is stored, the exam screens get the local
     * photo for their photo slot (MessageEventTest) and the stored address as the result.
     */
    private void userQpPhoto(final String url, final String path) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("photoUrl", url);
        // The exam's sn is sent under the name uqpSn.
        jsonObject.put("uqpSn", daikaosn);
        jsonObject.put("snapTime", snapTime);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userQpPhoto/add");
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject resultJson = JSON.parseObject(result);
                // An unparseable answer or a false result is handled the same way as a request
                // error.
                if (resultJson == null || !resultJson.getBooleanValue("result")) {
                    failed();
                    return;
                }
                dismissLoadingDialog();
                // The event carries the local path, so receivers can show the photo without
                // fetching the stored address.
                EventBus.getDefault().post(new MessageEventTest(2, path, true));
                Intent intent = new Intent();
                intent.putExtra("url", url);
                setResult(1, intent);
                // The screen closes only on this path; every failure leaves it open.
                finish();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                failed();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Shared failure path: hides the dialog and asks the user to upload again, keeping the screen
     * open.
     */
    private void failed() {
        dismissLoadingDialog();
        showToast("照片上传失败，请重新上传");
    }
}
