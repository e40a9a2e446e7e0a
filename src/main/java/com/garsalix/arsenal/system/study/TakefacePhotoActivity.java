/*
 * Reuses the capture and preview of TakePhotoScrollsActivity1 and replaces confirmation with an
 * upload through HelpUtil.uploadFile, followed by a face comparison request when faceRecgMark is
 * 1. Both paths end in done(), which dismisses the loading dialog, posts the event and finishes
 * with a result. A failed upload or a comparison network error only dismisses the dialog and shows
 * a toast, so the user stays on the screen to retake or confirm again.
 */
package com.garsalix.arsenal.system.study;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.bean.CompareFaceBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.online.exam.TakePhotoScrollsActivity1;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 学习拍照: takes the study photo, uploads it and, when "faceRecgMark" is 1, compares it with the
 * user's face "photoUrl" (app/compareFace). The outcome goes to the course screen as a
 * MessageEvent(uploaded url, local path, accepted, code, msg, faceRecgMark); an accepted photo
 * also answers resultCode 1 with the local path in "url", a refused one resultCode 0.
 */
public class TakefacePhotoActivity extends TakePhotoScrollsActivity1 {

    /**
     * Read from the starting Intent; only the value 1 turns on the face comparison and its
     * heading.
     */
    private int faceRecgMark;
    private String photoUrl;

    @Override
    public void initData() {
        // The starter must supply extras; a missing "faceRecgMark" reads as 0 and a missing
        // "photoUrl" as null.
        Bundle bundle = getIntent().getExtras();
        faceRecgMark = bundle.getInt("faceRecgMark");
        photoUrl = bundle.getString("photoUrl");
        // super.initData() calls title() to set the heading, so both fields have to be read first;
        // otherwise the title would always see faceRecgMark 0.
        super.initData();
    }

    @Override
    protected String title() {
        return faceRecgMark == 1 ? "人脸识别" : "学习拍照";
    }

    @Override
    protected void sendPhoto(final String path) {
        showLoadingDialog("上传中...");
        HelpUtil.uploadFile(this, new File(path), 4, new OSSUpFileListener() {
            @Override
            public void onSuccess(final WriterBean.DataBean dataBean) {
                // The follow-up runs through runOnUiThread before it touches the dialog, starts
                // the next request or finishes.
                runOnUiThread(() -> {
                    if (faceRecgMark == 1) {
                        compareFace(dataBean.getObjectAcsUrl(), path);
                    } else {
                        // Without face recognition the upload alone counts as accepted: done(url,
                        // path, true, 0, "") answers resultCode 1.
                        done(dataBean.getObjectAcsUrl(), path, true, 0, "");
                    }
                });
            }

            @Override
            public void onFail(String result) {
                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    showToast("照片上传失败，请重新拍照");
                });
            }
        });
    }

    private void compareFace(final String imgPath, final String path) {
        JSONObject jsonObject = new JSONObject();
        // The freshly uploaded address is sent as imgPath beside the stored face address from
        // photoUrl.
        jsonObject.put("imgPath", imgPath);
        jsonObject.put("headImg", photoUrl);
        jsonObject.put("faceRecgMark", faceRecgMark);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "app/compareFace");
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(jsonObject.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CompareFaceBean compareFaceBean = JSON.parseObject(result, CompareFaceBean.class);
                // The server's result flag alone decides acceptance, and its code and msg are
                // passed on unchanged in the event.
                done(imgPath, path, compareFaceBean.isResult(), compareFaceBean.getCode(), compareFaceBean.getMsg());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void done(String url, String path, boolean isphoto, int code, String msg) {
        dismissLoadingDialog();
        // The event is posted before finish, so subscribers get it whether or not the caller reads
        // the Intent result.
        EventBus.getDefault().post(new MessageEvent(url, path, isphoto, code, msg, faceRecgMark));
        Intent intent = new Intent();
        // A refused photo answers resultCode 0 with no "url", the same code that backing out
        // gives.
        if (isphoto) {
            intent.putExtra("url", path);
        }
        setResult(isphoto ? 1 : 0, intent);
        finish();
    }
}
