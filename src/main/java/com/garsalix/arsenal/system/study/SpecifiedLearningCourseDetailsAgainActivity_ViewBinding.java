/*
 * Binds a SpecifiedLearningCourseDetailsAgainActivity's fields to views found in source by
 * resource id, checking each view's class. Clicks on two of those views are forwarded to the
 * activity's onClick. unbind nulls the fields and detaches both listeners. The constructor must
 * complete before unbind, and unbind runs once, because it clears its target and throws if that is
 * already null.
 */
package com.garsalix.arsenal.system.study;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.R;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.github.barteksc.pdfviewer.PDFView;

public class SpecifiedLearningCourseDetailsAgainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as released.
     */
    private SpecifiedLearningCourseDetailsAgainActivity target;

    /**
     * Plain View references to the two clickable views, kept so unbind can detach their listeners
     * after the activity's typed fields are cleared.
     */
    private View courseBackListenedView;

    private View playPauseListenedView;

    /**
     * Each lookup throws IllegalStateException, naming the field in its message, when source has
     * no view with the id or the view is of another class, so a layout mismatch fails during
     * binding.
     */
    public SpecifiedLearningCourseDetailsAgainActivity_ViewBinding(final SpecifiedLearningCourseDetailsAgainActivity target,
                                                                   View source) {
        this.target = target;

        View view;
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.le_parement = Utils.findRequiredViewAsType(source, R.id.le_parement, "field 'le_parement'", LinearLayout.class);
        // This click source is read from R.id.show_camera_iv and stored as img_Courseback; the
        // same id is looked up again for show_camera_iv below, so both fields refer to one view,
        // and clicks on it reach onClick.
        view = Utils.findRequiredView(source, R.id.show_camera_iv, "field 'img_Courseback' and method 'onClick'");
        target.img_Courseback = Utils.castView(view, R.id.show_camera_iv, "field 'img_Courseback'", ImageView.class);
        courseBackListenedView = view;
        // Forwards the clicked view to target.onClick; DebouncingOnClickListener ignores clicks
        // arriving before its posted re-enable has run, so a fast double tap is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lv_coursedetail = Utils.findRequiredViewAsType(source, R.id.lv_coursedetail, "field 'lv_coursedetail'", LinearListView.class);
        target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jcVideoPlayerStandard, "field 'jcVideoPlayerStandard'", MyJZVideoPlayerStandard.class);
        target.tv_courseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tv_courseName'", TextView.class);
        target.tv_courseLength = Utils.findRequiredViewAsType(source, R.id.tv_courseLength, "field 'tv_courseLength'", TextView.class);
        target.tv_cumulativeLength = Utils.findRequiredViewAsType(source, R.id.tv_cumulativeLength, "field 'tv_cumulativeLength'", TextView.class);
        target.show_camera_iv = Utils.findRequiredViewAsType(source, R.id.show_camera_iv, "field 'show_camera_iv'", ImageView.class);
        target.show_camera_iv1 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv1, "field 'show_camera_iv1'", ImageView.class);
        // tv_sure, tv_save and img_course are plain lookups with no listener attached here;
        // img_course is checked as a TextView.
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
        target.re_course = Utils.findRequiredViewAsType(source, R.id.re_course, "field 're_course'", RelativeLayout.class);
        // re_course1 is checked as a LinearLayout, so the layout must declare one, or a subclass,
        // under this id.
        target.re_course1 = Utils.findRequiredViewAsType(source, R.id.re_course1, "field 're_course1'", LinearLayout.class);
        target.img_course = Utils.findRequiredViewAsType(source, R.id.img_course, "field 'img_course'", TextView.class);
        target.tv_course11 = Utils.findRequiredViewAsType(source, R.id.tv_course11, "field 'tv_course11'", TextView.class);
        target.re_course2 = Utils.findRequiredViewAsType(source, R.id.re_course2, "field 're_course2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.playOrPauseFab, "field 'playOrPauseFab' and method 'onClick'");
        target.playOrPauseFab = Utils.castView(view, R.id.playOrPauseFab, "field 'playOrPauseFab'", ImageView.class);
        playPauseListenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.musicSeekBar, "field 'musicSeekBar'", SeekBar.class);
        target.tv_playorpause = Utils.findRequiredViewAsType(source, R.id.tv_playorpause, "field 'tv_playorpause'", TextView.class);
        target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
        target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
        // scroll_view is filled from R.id.scrollView; the field name and the id are spelled
        // differently.
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scroll_view'", ScrollView.class);
        target.le_course2 = Utils.findRequiredViewAsType(source, R.id.le_course2, "field 'le_course2'", LinearLayout.class);
        target.tv_course13 = Utils.findRequiredViewAsType(source, R.id.tv_course13, "field 'tv_course13'", TextView.class);
        target.tv_course14 = Utils.findRequiredViewAsType(source, R.id.tv_course14, "field 'tv_course14'", TextView.class);
        // Lookups run in order; if one throws, fields after it stay unset while listeners already
        // attached stay on their views.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    /**
     * Removes the activity's view references and both click listeners, each of which captured the
     * activity.
     */
    @Override
    public void unbind() {
        SpecifiedLearningCourseDetailsAgainActivity target = this.target;
        // A repeat call throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web = null;
        target.le_parement = null;
        target.img_Courseback = null;
        target.lv_coursedetail = null;
        target.jcVideoPlayerStandard = null;
        target.tv_courseName = null;
        target.tv_courseLength = null;
        target.tv_cumulativeLength = null;
        target.show_camera_iv = null;
        target.show_camera_iv1 = null;
        target.tv_sure = null;
        target.tv_save = null;
        target.re_course = null;
        target.re_course1 = null;
        target.img_course = null;
        target.tv_course11 = null;
        target.re_course2 = null;
        target.playOrPauseFab = null;
        target.musicSeekBar = null;
        target.tv_playorpause = null;
        target.progress_tv = null;
        target.total_tv = null;
        target.scroll_view = null;
        target.le_course2 = null;
        target.tv_course13 = null;
        target.tv_course14 = null;
        target.pdfView = null;

        // Listeners are detached through the saved references because the activity's typed fields
        // are already null; the saved references are cleared afterwards.
        courseBackListenedView.setOnClickListener(null);
        courseBackListenedView = null;
        playPauseListenedView.setOnClickListener(null);
        playPauseListenedView = null;
    }
}
