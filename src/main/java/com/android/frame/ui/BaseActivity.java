/*
 * Base activity with a loading dialog created on first use, toast helpers and launch helpers.
 * onCreate needs getLayoutId, then binds views, then runs initData before requestData, so
 * requestData can use fields that initData sets. onError and onFailure only close the loading
 * dialog; onSuccess and onClick do nothing until overridden. The hasAnimiation flag decides
 * whether startActivity, startActivityForResult and finish replace the default transition with a
 * slide.
 */
package com.android.frame.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.frame.http.HttpListener;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Base screen: sets the layout from getLayoutId(), binds the ButterKnife fields, then runs
 * initData() and requestData(). Request answers come back through HttpListener.
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpListener, View.OnClickListener {

    private ProgressDialog loadingDialog;
    private boolean hasAnimiation = true;     //打开和关闭页面时是否有切换动画

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because ButterKnife looks up views in the content
        // that was just set.
        ButterKnife.bind(this);
        initData();
        requestData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
    }

    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        dismissLoadingDialog();
    }

    /**
     * A request that got no answer at all; screens that override it call super first.
     */
    public void onFailure(Call call, int requestCode) {
        dismissLoadingDialog();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(android.content.Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog(String msg) {
        // The dialog is built once and reused, so a second call only changes its message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        // Nothing is shown once the activity is finishing, and a dialog that is already up is not
        // shown a second time.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setHasAnimiation(boolean hasAnimiation) {
        this.hasAnimiation = hasAnimiation;
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // overridePendingTransition applies to the launch just started, so it has to come right
        // after startActivity.
        if (hasAnimiation) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        if (hasAnimiation) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public void finish() {
        // Called after super.finish() so the slide applies to the closing transition.
        super.finish();
        if (hasAnimiation) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog belongs to this activity's window, so it is closed before the activity is
        // destroyed.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
