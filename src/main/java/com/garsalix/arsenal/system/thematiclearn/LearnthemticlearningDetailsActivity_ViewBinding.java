/*
 * Fills twenty-nine view fields of the course activity from the root view and attaches a
 * debouncing click listener to five views, each forwarding to the activity's single onClick. Four
 * click targets exist only as listeners, with no activity field, so their View objects are kept
 * here; unbind() needs them to remove the listeners after it has nulled the activity's fields.
 * Construction must finish before unbind(), because unbind() calls setOnClickListener on all five
 * kept views.
 */
package com.garsalix.arsenal.system.thematiclearn;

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

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds the course screen's views into its fields and wires its five click targets to
 * target.onClick. unbind() undoes both and may run only once.
 */
public class LearnthemticlearningDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind() before anything else, so a repeated call stops at the null check instead
   * of reaching the already nulled listener views.
   */
  private LearnthemticlearningDetailsActivity target;

  /**
   * Kept only to detach the listener in unbind(); the anonymous listener captures target, so
   * leaving it attached would keep the activity reachable from the view.
   */
  private View viewimageBack;

  private View viewtv_tijiao;

  private View viewrl_bofang;

  private View viewimg_course;

  private View viewre_tijiao;

  /**
   * source is the root searched for every id; target receives the fields and every click.
   */
  public LearnthemticlearningDetailsActivity_ViewBinding(
      final LearnthemticlearningDetailsActivity target, View source) {
    this.target = target;

    // Reused for each click target: it holds the looked-up view just long enough to store it and
    // attach the listener.
    View view;
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_courseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tv_courseName'", TextView.class);
    target.lv_coursedetail = Utils.findRequiredViewAsType(source, R.id.lv_coursedetail, "field 'lv_coursedetail'", RecyclerView.class);
    target.img_Courseback = Utils.findRequiredViewAsType(source, R.id.img_Courseback, "field 'img_Courseback'", ImageView.class);
    target.tv_courseLength = Utils.findRequiredViewAsType(source, R.id.tv_courseLength, "field 'tv_courseLength'", TextView.class);
    // img_course is both a field and a click target, so it is found untyped first and then cast,
    // letting the same View be kept for unbind().
    view = Utils.findRequiredView(source, R.id.img_course, "field 'img_course' and method 'onClick'");
    target.img_course = Utils.castView(view, R.id.img_course, "field 'img_course'", TextView.class);
    viewimg_course = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself on
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so the activity tells the
        // targets apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    target.re_course1 = Utils.findRequiredViewAsType(source, R.id.re_course1, "field 're_course1'", LinearLayout.class);
    target.le_course1 = Utils.findRequiredViewAsType(source, R.id.le_course1, "field 'le_course1'", LinearLayout.class);
    target.tv_course11 = Utils.findRequiredViewAsType(source, R.id.tv_course11, "field 'tv_course11'", TextView.class);
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jcVideoPlayerStandard, "field 'jcVideoPlayerStandard'", MyJZVideoPlayerStandard.class);
    target.re_course = Utils.findRequiredViewAsType(source, R.id.re_course, "field 're_course'", RelativeLayout.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.re_course2 = Utils.findRequiredViewAsType(source, R.id.re_course2, "field 're_course2'", RelativeLayout.class);
    target.tv_cumulativeLength = Utils.findRequiredViewAsType(source, R.id.tv_cumulativeLength, "field 'tv_cumulativeLength'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.show_camera_iv = Utils.findRequiredViewAsType(source, R.id.show_camera_iv, "field 'show_camera_iv'", ImageView.class);
    target.show_camera_iv1 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv1, "field 'show_camera_iv1'", ImageView.class);
    target.show_camera_iv2 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv2, "field 'show_camera_iv2'", ImageView.class);
    target.show_camera_iv3 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv3, "field 'show_camera_iv3'", ImageView.class);
    target.show_camera_iv4 = Utils.findRequiredViewAsType(source, R.id.show_camera_iv4, "field 'show_camera_iv4'", ImageView.class);
    target.img_course2 = Utils.findRequiredViewAsType(source, R.id.img_course2, "field 'img_course2'", ImageView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // The field name and the id differ here, so renaming one does not rename the other.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scroll_view'", ScrollView.class);
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.musicSeekBar, "field 'musicSeekBar'", SeekBar.class);
    target.playOrPauseFab = Utils.findRequiredViewAsType(source, R.id.playOrPauseFab, "field 'playOrPauseFab'", ImageView.class);
    target.tv_playorpause = Utils.findRequiredViewAsType(source, R.id.tv_playorpause, "field 'tv_playorpause'", TextView.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
    target.le_parement = Utils.findRequiredViewAsType(source, R.id.le_parement, "field 'le_parement'", LinearLayout.class);
    // imageBack has no field in the activity, only a click handler; the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onClick'");
    viewimageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'onClick'");
    viewtv_tijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bofang, "method 'onClick'");
    viewrl_bofang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_tijiao, "method 'onClick'");
    viewre_tijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LearnthemticlearningDetailsActivity target = this.target;
    // A second unbind() throws here rather than failing later on a null listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field nulling mirrors the constructor's bindings; a field added there must be cleared here
    // too or the activity keeps holding a view of its old layout.
    target.tv_sure = null;
    target.tv_courseName = null;
    target.lv_coursedetail = null;
    target.img_Courseback = null;
    target.tv_courseLength = null;
    target.img_course = null;
    target.re_course1 = null;
    target.le_course1 = null;
    target.tv_course11 = null;
    target.jcVideoPlayerStandard = null;
    target.re_course = null;
    target.pdfView = null;
    target.re_course2 = null;
    target.tv_cumulativeLength = null;
    target.tv_save = null;
    target.show_camera_iv = null;
    target.show_camera_iv1 = null;
    target.show_camera_iv2 = null;
    target.show_camera_iv3 = null;
    target.show_camera_iv4 = null;
    target.img_course2 = null;
    target.web = null;
    target.scroll_view = null;
    target.musicSeekBar = null;
    target.playOrPauseFab = null;
    target.tv_playorpause = null;
    target.progress_tv = null;
    target.total_tv = null;
    target.le_parement = null;
    // Listeners are removed through the kept views, not the activity fields, which are already
    // null by now; img_course's listener goes through viewimg_course for that reason.
    viewimageBack.setOnClickListener(null);
    viewimageBack = null;
    viewtv_tijiao.setOnClickListener(null);
    viewtv_tijiao = null;
    viewrl_bofang.setOnClickListener(null);
    viewrl_bofang = null;
    viewimg_course.setOnClickListener(null);
    viewimg_course = null;
    viewre_tijiao.setOnClickListener(null);
    viewre_tijiao = null;
  }
}
