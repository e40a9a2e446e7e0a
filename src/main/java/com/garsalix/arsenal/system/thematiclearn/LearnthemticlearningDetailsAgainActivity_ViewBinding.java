/*
 * Binds LearnthemticlearningDetailsAgainActivity's views to its fields by looking each one up by
 * id in the source view, and routes clicks on img_Courseback and playOrPauseFab to the activity's
 * onClick. The constructor does every lookup at once and fails at the first id that is absent or
 * of the wrong type. unbind reverses the work: it nulls every bound field and detaches both click
 * listeners, so the activity stops holding the views. It may run once per binding object.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.Video.MyJZVideoPlayerStandard;
import com.github.barteksc.pdfviewer.PDFView;
import com.karumi.dexter.R;

public class LearnthemticlearningDetailsAgainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value here is what makes a second
   * unbind call throw.
   */
  private LearnthemticlearningDetailsAgainActivity target;

  /**
   * Holds the img_Courseback view so unbind can remove its click listener.
   */
  private View view7f09019b;

  /**
   * Holds the playOrPauseFab view so unbind can remove its click listener.
   */
  private View view7f0901df;

  /**
   * Each findRequiredViewAsType throws IllegalStateException, naming the field, if source has no
   * view with that id. A view of another class fails the cast in the same way, so a layout change
   * can break construction.
   */
  public LearnthemticlearningDetailsAgainActivity_ViewBinding(
      final LearnthemticlearningDetailsAgainActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, 2131297753, "field 'web'", WebView.class);
    target.le_parement = Utils.findRequiredViewAsType(source, 2131296902, "field 'le_parement'", LinearLayout.class);
    View view;
    // The lookup and the cast are done as two steps because the raw view is kept for the listener
    // and for unbind.
    view = Utils.findRequiredView(source, 2131296667, "field 'img_Courseback' and method 'onClick'");
    target.img_Courseback = Utils.castView(view, 2131296667, "field 'img_Courseback'", ImageView.class);
    view7f09019b = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not the field, so it still reaches the
        // activity after unbind; it stops only because unbind removes the listener.
        target.onClick(p0);
      }
    });
    target.lv_coursedetail = Utils.findRequiredViewAsType(source, 2131296972, "field 'lv_coursedetail'", LinearListView.class);
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, 2131297744, "field 'jcVideoPlayerStandard'", MyJZVideoPlayerStandard.class);
    target.tv_courseName = Utils.findRequiredViewAsType(source, 2131297385, "field 'tv_courseName'", TextView.class);
    target.tv_courseLength = Utils.findRequiredViewAsType(source, 2131297391, "field 'tv_courseLength'", TextView.class);
    target.tv_cumulativeLength = Utils.findRequiredViewAsType(source, 2131297392, "field 'tv_cumulativeLength'", TextView.class);
    target.show_camera_iv = Utils.findRequiredViewAsType(source, 2131296649, "field 'show_camera_iv'", ImageView.class);
    target.show_camera_iv1 = Utils.findRequiredViewAsType(source, 2131296650, "field 'show_camera_iv1'", ImageView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, 2131297386, "field 'tv_sure'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, 2131297388, "field 'tv_save'", TextView.class);
    target.re_course = Utils.findRequiredViewAsType(source, 2131297127, "field 're_course'", RelativeLayout.class);
    target.re_course1 = Utils.findRequiredViewAsType(source, 2131296899, "field 're_course1'", LinearLayout.class);
    // Bound as a TextView, so the view at this id must be a TextView or the cast fails.
    target.img_course = Utils.findRequiredViewAsType(source, 2131296681, "field 'img_course'", TextView.class);
    target.tv_course11 = Utils.findRequiredViewAsType(source, 2131297387, "field 'tv_course11'", TextView.class);
    target.re_course2 = Utils.findRequiredViewAsType(source, 2131297129, "field 're_course2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, 2131296735, "field 'playOrPauseFab' and method 'onClick'");
    target.playOrPauseFab = Utils.castView(view, 2131296735, "field 'playOrPauseFab'", ImageView.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.musicSeekBar = Utils.findRequiredViewAsType(source, 2131297016, "field 'musicSeekBar'", SeekBar.class);
    target.tv_playorpause = Utils.findRequiredViewAsType(source, 2131297555, "field 'tv_playorpause'", TextView.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, 2131297061, "field 'progress_tv'", TextView.class);
    target.total_tv = Utils.findRequiredViewAsType(source, 2131297325, "field 'total_tv'", TextView.class);
    // The id comes from R.id.scrollView in the imported com.karumi.dexter.R rather than a literal
    // number; the lookup and its failure rules are the same.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scroll_view'", ScrollView.class);
    target.le_course2 = Utils.findRequiredViewAsType(source, 2131296901, "field 'le_course2'", LinearLayout.class);
    target.tv_course13 = Utils.findRequiredViewAsType(source, 2131297389, "field 'tv_course13'", TextView.class);
    target.tv_course14 = Utils.findRequiredViewAsType(source, 2131297390, "field 'tv_course14'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, 2131297046, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    LearnthemticlearningDetailsAgainActivity target = this.target;
    // The field is copied to a local and then nulled, so a repeated unbind sees null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object may live on.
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

    // The listeners are removed through the saved view references, which stay valid even though
    // target's fields are already null.
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
  }
}
