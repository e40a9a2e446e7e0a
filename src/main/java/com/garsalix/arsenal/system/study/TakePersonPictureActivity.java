package com.garsalix.arsenal.system.study;

import android.content.Intent;

import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.online.exam.TakePhotoScrollsActivity1;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;

import java.io.File;

/**
 * 我的头像: takes a new face photo and uploads it. Answers resultCode 1 with the uploaded photo's
 * address in "url" (the starter saves it as the user's face), or resultCode 2 when the upload
 * failed.
 */
public class TakePersonPictureActivity extends TakePhotoScrollsActivity1 {

    @Override
    protected String title() {
        return "我的头像";
    }

    @Override
    protected void sendPhoto(String path) {
        showLoadingDialog("上传中...");
        HelpUtil.uploadFile(this, new File(path), 1, new OSSUpFileListener() {
            @Override
            public void onSuccess(final WriterBean.DataBean dataBean) {
                runOnUiThread(() -> answer(1, dataBean.getObjectAcsUrl()));
            }

            @Override
            public void onFail(String result) {
                runOnUiThread(() -> answer(2, null));
            }
        });
    }

    private void answer(int resultCode, String url) {
        dismissLoadingDialog();
        Intent intent = new Intent();
        intent.putExtra("url", url);
        setResult(resultCode, intent);
        finish();
    }
}
