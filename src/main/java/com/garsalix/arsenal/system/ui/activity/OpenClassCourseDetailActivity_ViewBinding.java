/*
 * Binds the views of the OpenClassCourseDetailActivity layout to the activity's fields, and later
 * releases them. The constructor looks up each view by id under source, checks its type and stores
 * it on the target. Two views, the back image and the play/pause image, also get a debouncing
 * click listener that forwards to target.onClick. Those two views are kept in their own fields so
 * unbind can remove the listeners. unbind clears every field it set, and a second call throws
 * because target is already null.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.github.barteksc.pdfviewer.PDFView;
import com.karumi.dexter.R;

public class OpenClassCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind call is
   * detected.
   */
  private OpenClassCourseDetailActivity target;

  /**
   * Held only so unbind can remove the click listener from the back image view, then cleared with
   * it.
   */
  private View view2131296667;

  /**
   * Held only so unbind can remove the click listener from the play/pause view, then cleared with
   * it.
   */
  private View view2131296735;

  /**
   * Runs after the activity's layout is in place under source. Each required lookup throws with
   * the quoted field name when the id is missing, or when the view has another class. A layout
   * change that drops or retypes any of these views therefore fails here, not later in the
   * activity.
   */
  public OpenClassCourseDetailActivity_ViewBinding(final OpenClassCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.le_parement = Utils.findRequiredViewAsType(source, R.id.le_parement, "field 'le_parement'", LinearLayout.class);
    // Looked up untyped first, so the same View object can be cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.img_Courseback, "field 'img_Courseback' and method 'onClick'");
    target.img_Courseback = Utils.castView(view, R.id.img_Courseback, "field 'img_Courseback'", ImageView.class);
    view2131296667 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, then calls doClick. The clicked view is passed through so the activity's
    // onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lv_coursedetail = Utils.findRequiredViewAsType(source, R.id.lv_coursedetail, "field 'lv_coursedetail'", RecyclerView.class);
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'jcVideoPlayerStandard'", MyJZVideoPlayerStandard.class);
    target.tv_courseName = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'tv_courseName'", TextView.class);
    target.tv_courseLength = Utils.findRequiredViewAsType(source, R.id.tv_courselength, "field 'tv_courseLength'", TextView.class);
    target.tv_cumulativeLength = Utils.findRequiredViewAsType(source, R.id.tv_cumulativelength, "field 'tv_cumulativeLength'", TextView.class);
    target.show_camera_iv = Utils.findRequiredViewAsType(source, R.id.show_camera_iv, "field 'show_camera_iv'", ImageView.class);
    target.show_camera_iv1 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv1, "field 'show_camera_iv1'", ImageView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_save'", TextView.class);
    target.re_course = Utils.findRequiredViewAsType(source, R.id.re_course, "field 're_course'", RelativeLayout.class);
    target.re_course1 = Utils.findRequiredViewAsType(source, R.id.re_course1, "field 're_course1'", LinearLayout.class);
    target.img_course = Utils.findRequiredViewAsType(source, R.id.img_course, "field 'img_course'", TextView.class);
    target.tv_course11 = Utils.findRequiredViewAsType(source, R.id.tv_course1, "field 'tv_course11'", TextView.class);
    target.re_course2 = Utils.findRequiredViewAsType(source, R.id.re_course2, "field 're_course2'", RelativeLayout.class);
    // Same pattern as the back image: one lookup serves the field, the stored reference and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.playOrPauseFab, "field 'playOrPauseFab' and method 'onClick'");
    target.playOrPauseFab = Utils.castView(view, R.id.playOrPauseFab, "field 'playOrPauseFab'", ImageView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'musicSeekBar'", SeekBar.class);
    target.tv_playorpause = Utils.findRequiredViewAsType(source, R.id.tv_playorpause, "field 'tv_playorpause'", TextView.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scroll_view'", ScrollView.class);
    target.le_course2 = Utils.findRequiredViewAsType(source, R.id.le_course2, "field 'le_course2'", LinearLayout.class);
    target.tv_course13 = Utils.findRequiredViewAsType(source, R.id.tv_course13, "field 'tv_course13'", TextView.class);
    target.tv_course14 = Utils.findRequiredViewAsType(source, R.id.tv_course14, "field 'tv_course14'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything. A second call then
    // sees null and throws instead of clearing twice.
    OpenClassCourseDetailActivity target = this.target;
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

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references to the activity.
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
