/*
 * Wires SpecialCourseDetailActivity's view fields to an inflated layout and forwards taps on five
 * of those views to the activity's onClick(View). The constructor looks up each id in source,
 * checks the view's type and stores it on the target. Each clickable view also gets a listener and
 * is kept in a field of this class. unbind nulls every target field and then detaches the five
 * listeners, so the activity holds none of these views afterwards.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.github.barteksc.pdfviewer.PDFView;

public class SpecialCourseDetailActivity_ViewBinding implements Unbinder {
  private SpecialCourseDetailActivity target;

  /**
   * These five view fields exist only so that unbind can remove the listeners set in the
   * constructor.
   */
  private View view2131296667;

  private View view2131297388;

  private View view2131297386;

  private View view2131296681;

  private View view2131296735;

  /**
   * Must run on the main thread. Every id here is required, and a missing id throws with the
   * quoted field description. So does a view that is not of the stated class, such as WebView,
   * MyJZVideoPlayerStandard, SeekBar or PDFView. The layout must therefore contain all 29 views.
   */
  @UiThread
  public SpecialCourseDetailActivity_ViewBinding(final SpecialCourseDetailActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup. It is copied into the matching view field right
    // after the cast, before the next lookup overwrites it.
    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.le_parement = Utils.findRequiredViewAsType(source, R.id.le_parement, "field 'le_parement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_Courseback, "field 'img_Courseback' and method 'onClick'");
    target.img_Courseback = Utils.castView(view, R.id.img_Courseback, "field 'img_Courseback'", ImageView.class);
    view2131296667 = view;
    // All five listeners call the same onClick(View) and pass the tapped view, so the activity
    // must tell the taps apart by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_course2 = Utils.findRequiredViewAsType(source, R.id.img_course2, "field 'img_course2'", ImageView.class);
    target.lv_coursedetail = Utils.findRequiredViewAsType(source, R.id.lv_coursedetail, "field 'lv_coursedetail'", RecyclerView.class);
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.custom_videoplayer_standard, "field 'jcVideoPlayerStandard'", MyJZVideoPlayerStandard.class);
    target.tv_courseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tv_courseName'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.tv_courseLength = Utils.findRequiredViewAsType(source, R.id.tv_courseLength, "field 'tv_courseLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_course12, "field 'tv_course12' and method 'onClick'");
    target.tv_course12 = Utils.castView(view, R.id.tv_course12, "field 'tv_course12'", TextView.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.totalle_course = Utils.findRequiredViewAsType(source, R.id.totalle_course, "field 'totalle_course'", LinearLayout.class);
    target.le_course1 = Utils.findRequiredViewAsType(source, R.id.le_course1, "field 'le_course1'", LinearLayout.class);
    target.tv_cumulativeLength = Utils.findRequiredViewAsType(source, R.id.tv_cumulativeLength, "field 'tv_cumulativeLength'", TextView.class);
    target.show_camera_iv = Utils.findRequiredViewAsType(source, R.id.show_camera_iv, "field 'show_camera_iv'", ImageView.class);
    target.show_camera_iv1 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv1, "field 'show_camera_iv1'", ImageView.class);
    target.show_camera_iv2 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv2, "field 'show_camera_iv2'", ImageView.class);
    target.show_camera_iv3 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv3, "field 'show_camera_iv3'", ImageView.class);
    target.show_camera_iv4 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv4, "field 'show_camera_iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.re_course = Utils.findRequiredViewAsType(source, R.id.re_course, "field 're_course'", RelativeLayout.class);
    target.re_course2 = Utils.findRequiredViewAsType(source, R.id.re_course2, "field 're_course2'", RelativeLayout.class);
    // img_course is cast as a TextView here, so the activity field must have that type for this
    // assignment to compile.
    view = Utils.findRequiredView(source, R.id.img_course, "field 'img_course' and method 'onClick'");
    target.img_course = Utils.castView(view, R.id.img_course, "field 'img_course'", TextView.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_course11 = Utils.findRequiredViewAsType(source, R.id.tv_course11, "field 'tv_course11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playOrPauseFab, "field 'playOrPauseFab' and method 'onClick'");
    target.playOrPauseFab = Utils.castView(view, R.id.playOrPauseFab, "field 'playOrPauseFab'", ImageView.class);
    view2131296735 = view;
    // Like the other four, this debouncing listener drops a tap that arrives while an earlier tap
    // is still pending. A quick double tap on playOrPauseFab is therefore not handled twice.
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
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  /**
   * Subclasses that override unbind must call it. Clearing target first makes any later call
   * throw. The target fields are nulled before the listeners are detached, and the listener views
   * stay reachable through this class's own fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecialCourseDetailActivity target = this.target;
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

    // Removing each listener matters because the anonymous listeners hold the activity as target.
    // Without this step, a view that outlives the activity would keep the activity reachable.
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
