/*
 * Wires a SpecifiedLearningCourseDetailsActivity to its layout. Each field is filled by looking up
 * a view in source by resource id and checking its class. Five of the views also get a listener
 * that sends clicks to the activity's onClick. unbind later nulls all of those fields and removes
 * the five listeners. Binding must come first, and unbind may run just once: it clears the target
 * reference and throws when it finds it already cleared.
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

public class SpecifiedLearningCourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value means this binding has already been released.
     */
    private SpecifiedLearningCourseDetailsActivity target;

    /**
     * Untyped copies of the clickable views, kept apart from the activity's fields so unbind can
     * still remove each listener once those fields are null.
     */
    private View courseBackListenedView;

    private View tv12ListenedView;

    private View sureListenedView;

    private View courseImgListenedView;

    private View playPauseListenedView;

    /**
     * Any lookup throws IllegalStateException naming the field when source lacks a view with that
     * id or the view has another class, so an edited layout fails here during binding.
     */
    public SpecifiedLearningCourseDetailsActivity_ViewBinding(final SpecifiedLearningCourseDetailsActivity target,
                                                              View source) {
        this.target = target;

        View view;
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.le_parement = Utils.findRequiredViewAsType(source, R.id.le_parement, "field 'le_parement'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_Courseback, "field 'img_Courseback' and method 'onClick'");
        target.img_Courseback = Utils.castView(view, R.id.img_Courseback, "field 'img_Courseback'", ImageView.class);
        courseBackListenedView = view;
        // Clicks are handed to target.onClick with the view itself, which is how the activity
        // distinguishes the five sources; the debouncing listener skips clicks that come before
        // its posted re-enable runs, so two quick taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.img_course2 = Utils.findRequiredViewAsType(source, R.id.img_course2, "field 'img_course2'", ImageView.class);
        // lv_coursedetail is checked as a LinearListView; any other view class under this id makes
        // binding throw.
        target.lv_coursedetail = Utils.findRequiredViewAsType(source, R.id.lv_coursedetail, "field 'lv_coursedetail'", LinearListView.class);
        target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jcVideoPlayerStandard, "field 'jcVideoPlayerStandard'", MyJZVideoPlayerStandard.class);
        target.tv_courseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tv_courseName'", TextView.class);
        // scroll_view is looked up under R.id.scrollView, whose spelling differs from the field
        // name.
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scroll_view'", ScrollView.class);
        target.tv_courseLength = Utils.findRequiredViewAsType(source, R.id.tv_courseLength, "field 'tv_courseLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_course12, "field 'tv_course12' and method 'onClick'");
        target.tv_course12 = Utils.castView(view, R.id.tv_course12, "field 'tv_course12'", TextView.class);
        tv12ListenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.totalle_course = Utils.findRequiredViewAsType(source, R.id.totalle_course, "field 'totalle_course'", LinearLayout.class);
        target.le_course1 = Utils.findRequiredViewAsType(source, R.id.le_course1, "field 'le_course1'", LinearLayout.class);
        target.tv_cumulativeLength = Utils.findRequiredViewAsType(source, R.id.tv_cumulativeLength, "field 'tv_cumulativeLength'", TextView.class);
        // The five show_camera_iv views are bound by separate ids and receive no listener in this
        // class.
        target.show_camera_iv = Utils.findRequiredViewAsType(source, R.id.show_camera_iv, "field 'show_camera_iv'", ImageView.class);
        target.show_camera_iv1 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv1, "field 'show_camera_iv1'", ImageView.class);
        target.show_camera_iv2 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv2, "field 'show_camera_iv2'", ImageView.class);
        target.show_camera_iv3 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv3, "field 'show_camera_iv3'", ImageView.class);
        target.show_camera_iv4 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv4, "field 'show_camera_iv4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        sureListenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.re_course = Utils.findRequiredViewAsType(source, R.id.re_course, "field 're_course'", RelativeLayout.class);
        target.re_course2 = Utils.findRequiredViewAsType(source, R.id.re_course2, "field 're_course2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_course, "field 'img_course' and method 'onClick'");
        // The view under R.id.img_course is cast to TextView, so the layout has to supply a
        // TextView or subclass there.
        target.img_course = Utils.castView(view, R.id.img_course, "field 'img_course'", TextView.class);
        courseImgListenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_course11 = Utils.findRequiredViewAsType(source, R.id.tv_course11, "field 'tv_course11'", TextView.class);
        view = Utils.findRequiredView(source, R.id.playOrPauseFab, "field 'playOrPauseFab' and method 'onClick'");
        target.playOrPauseFab = Utils.castView(view, R.id.playOrPauseFab, "field 'playOrPauseFab'", ImageView.class);
        playPauseListenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four views are found and stored only; no listener or initial value is set on them
        // here.
        target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.musicSeekBar, "field 'musicSeekBar'", SeekBar.class);
        target.tv_playorpause = Utils.findRequiredViewAsType(source, R.id.tv_playorpause, "field 'tv_playorpause'", TextView.class);
        target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
        target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
        // The lookups execute in order; a throw partway leaves the remaining fields unset and
        // keeps any listeners already attached.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    /**
     * Clears the activity's view fields and unhooks the five listeners, each of which holds the
     * activity.
     */
    @Override
    public void unbind() {
        SpecifiedLearningCourseDetailsActivity target = this.target;
        // The first unbind nulled target, so any further call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web = null;
        target.le_parement = null;
        target.img_Courseback = null;
        target.img_course2 = null;
        target.lv_coursedetail = null;
        target.jcVideoPlayerStandard = null;
        target.tv_courseName = null;
        target.scroll_view = null;
        target.tv_courseLength = null;
        target.tv_course12 = null;
        target.totalle_course = null;
        target.le_course1 = null;
        target.tv_cumulativeLength = null;
        target.show_camera_iv = null;
        target.show_camera_iv1 = null;
        target.show_camera_iv2 = null;
        target.show_camera_iv3 = null;
        target.show_camera_iv4 = null;
        target.tv_sure = null;
        target.re_course = null;
        target.re_course2 = null;
        target.img_course = null;
        target.tv_course11 = null;
        target.playOrPauseFab = null;
        target.musicSeekBar = null;
        target.tv_playorpause = null;
        target.progress_tv = null;
        target.total_tv = null;
        target.pdfView = null;

        // The saved untyped views are used because the activity's fields are already null at this
        // point; after unhooking, each saved reference is dropped as well.
        courseBackListenedView.setOnClickListener(null);
        courseBackListenedView = null;
        tv12ListenedView.setOnClickListener(null);
        tv12ListenedView = null;
        sureListenedView.setOnClickListener(null);
        sureListenedView = null;
        courseImgListenedView.setOnClickListener(null);
        courseImgListenedView = null;
        playPauseListenedView.setOnClickListener(null);
        playPauseListenedView = null;
    }
}
