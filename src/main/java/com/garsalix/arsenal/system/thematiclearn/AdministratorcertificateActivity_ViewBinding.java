/*
 * Binds the back and save buttons, the WebView and the progress bar of
 * AdministratorcertificateActivity, and sends clicks on both buttons to the activity's single
 * onClick, which tells them apart by view id.
 */
package com.garsalix.arsenal.system.thematiclearn;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class AdministratorcertificateActivity_ViewBinding implements Unbinder {
    private AdministratorcertificateActivity target;

    /**
     * These two fields hold tv_back and tv_save after the activity's fields are nulled, so unbind
     * can still remove their listeners.
     */
    private View view7f09044e;
    private View view7f090525;

    @UiThread
    public AdministratorcertificateActivity_ViewBinding(final AdministratorcertificateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
        target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
        view7f09044e = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a rapid double tap on save triggers one capture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        view7f090525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The WebView and progress bar need no listeners here; requestData attaches the WebView
        // clients.
        target.wb_post = Utils.findRequiredViewAsType(source, R.id.wb_post, "field 'wb_post'", WebView.class);
        target.pb_certificate = Utils.findRequiredViewAsType(source, R.id.pb_certificate, "field 'pb_certificate'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdministratorcertificateActivity target = this.target;
        // target is cleared before the fields, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_back = null;
        target.tv_save = null;
        target.wb_post = null;
        target.pb_certificate = null;

        view7f09044e.setOnClickListener(null);
        view7f09044e = null;
        view7f090525.setOnClickListener(null);
        view7f090525 = null;
    }
}
