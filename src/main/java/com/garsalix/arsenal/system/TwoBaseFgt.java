/*
 * Base fragment with the same callback and dialog helpers as BaseActivity. onCreateView inflates
 * and binds; onViewCreated then runs initData before requestData, so both see bound fields.
 * onUserVisible fires when the fragment becomes visible again through setUserVisibleHint or
 * onHiddenChanged, and only once its view exists. The loading dialog uses the host activity and is
 * dropped together with the view.
 */
package com.garsalix.arsenal.system;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.frame.http.HttpListener;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the ButterKnife fields, then runs
 * initData() and requestData() once the view exists. onUserVisible() runs each time the fragment
 * is shown again (pager page selected, or un-hidden).
 */
public abstract class TwoBaseFgt extends Fragment implements HttpListener, View.OnClickListener, View.OnTouchListener {

    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    public abstract void onUserVisible();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The root takes the touches, so they do not fall through to a fragment underneath.
        view.setOnTouchListener(this);
        // Binds to the inflated view, because the fragment's getView() is still null at this
        // point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        requestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists is ignored.
        if (isVisibleToUser && getView() != null) {
            onUserVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            onUserVisible();
        }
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

    public TwoBaseFgt getCurrentFgt() {
        return this;
    }

    public void showToast(String msg) {
        // getContext() is null while the fragment is detached, and the overload then shows
        // nothing.
        showToast(getContext(), msg);
    }

    public void showToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog(String msg) {
        // Without a host activity there is no window for the dialog, so nothing is shown.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        // Dropping the dialog makes a view created later build a new dialog instead of reusing the
        // old one.
        loadingDialog = null;
        super.onDestroyView();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Unlike BaseActivity's version, no slide transition is applied here.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
