/*
 * Looks up the views of a NoFormActivity layout, stores them in the activity's fields and routes
 * clicks on seventeen of them to the activity's single onClick; unbind reverses both steps. Six
 * more views are only stored, with no listener: the layouts le_parent1, re_cancelnewjob,
 * re_parentshenhe and re_cancelsurejob, and the text views tv_dai and tv_shenhetype. Each
 * clickable view is also kept in a view field here, so unbind can still reach it to detach its
 * listener after the activity's fields are nulled.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalix.arsenal.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoFormActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which nulls it; a null value is how a repeated
   * unbind is caught.
   */
  private NoFormActivity target;

  /**
   * Each of these seventeen fields keeps one clickable view. It is assigned in the constructor
   * together with the matching activity field, and nulled only after its listener is detached in
   * unbind.
   */
  private View view2131296672;

  private View view2131296755;

  private View view2131297468;

  private View view2131296756;

  private View view2131297469;

  private View view2131296759;

  private View view2131297470;

  private View view2131296760;

  private View view2131297471;

  private View view2131296761;

  private View view2131297472;

  private View view2131296762;

  private View view2131297473;

  private View view2131297502;

  private View view2131297585;

  private View view2131297508;

  private View view2131297587;

  /**
   * target is final so the anonymous listeners below can capture it. They call the activity
   * through that captured reference, not through this.target, so clearing this.target alone would
   * not stop them. Every field is assigned directly, so the activity's fields must be visible
   * within this package.
   */
  public NoFormActivity_ViewBinding(final NoFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description if source has no such view,
    // and castView fails the same way when the view is not an ImageView. The layout passed as
    // source must therefore hold every view named below.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // The debouncing listener drops a click that arrives too soon after an earlier click on any
    // debounced view. The other clicks go to onClick with the clicked view as argument, and that
    // argument is the only way the shared handler knows which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the clickable image and text views alternate: img_takephoto, tv_job1,
    // img_takephoto1, tv_job2, and so on up to img_takephoto5 and tv_job6. Each is bound the same
    // way as img_back.
    view = Utils.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'onClick'");
    target.img_takephoto = Utils.castView(view, R.id.img_takephoto, "field 'img_takephoto'", ImageView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job1, "field 'tv_job1' and method 'onClick'");
    target.tv_job1 = Utils.castView(view, R.id.tv_job1, "field 'tv_job1'", TextView.class);
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto1, "field 'img_takephoto1' and method 'onClick'");
    target.img_takephoto1 = Utils.castView(view, R.id.img_takephoto1, "field 'img_takephoto1'", ImageView.class);
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job2, "field 'tv_job2' and method 'onClick'");
    target.tv_job2 = Utils.castView(view, R.id.tv_job2, "field 'tv_job2'", TextView.class);
    view2131297469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto2, "field 'img_takephoto2' and method 'onClick'");
    target.img_takephoto2 = Utils.castView(view, R.id.img_takephoto2, "field 'img_takephoto2'", ImageView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job3, "field 'tv_job3' and method 'onClick'");
    target.tv_job3 = Utils.castView(view, R.id.tv_job3, "field 'tv_job3'", TextView.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // le_parent1 sits between tv_job3 and img_takephoto3 and gets no listener.
    // findRequiredViewAsType looks it up and casts it to LinearLayout in one call.
    target.le_parent1 = Utils.findRequiredViewAsType(source, R.id.le_parent1, "field 'le_parent1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_takephoto3, "field 'img_takephoto3' and method 'onClick'");
    target.img_takephoto3 = Utils.castView(view, R.id.img_takephoto3, "field 'img_takephoto3'", ImageView.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job4, "field 'tv_job4' and method 'onClick'");
    target.tv_job4 = Utils.castView(view, R.id.tv_job4, "field 'tv_job4'", TextView.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto4, "field 'img_takephoto4' and method 'onClick'");
    target.img_takephoto4 = Utils.castView(view, R.id.img_takephoto4, "field 'img_takephoto4'", ImageView.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job5, "field 'tv_job5' and method 'onClick'");
    target.tv_job5 = Utils.castView(view, R.id.tv_job5, "field 'tv_job5'", TextView.class);
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takephoto5, "field 'img_takephoto5' and method 'onClick'");
    target.img_takephoto5 = Utils.castView(view, R.id.img_takephoto5, "field 'img_takephoto5'", ImageView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job6, "field 'tv_job6' and method 'onClick'");
    target.tv_job6 = Utils.castView(view, R.id.tv_job6, "field 'tv_job6'", TextView.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_newjob is bound like the views above. The three views that follow, re_cancelnewjob,
    // tv_dai and re_parentshenhe, are only stored.
    view = Utils.findRequiredView(source, R.id.tv_newjob, "field 'tv_newjob' and method 'onClick'");
    target.tv_newjob = Utils.castView(view, R.id.tv_newjob, "field 'tv_newjob'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.re_cancelnewjob = Utils.findRequiredViewAsType(source, R.id.re_cancelnewjob, "field 're_cancelnewjob'", RelativeLayout.class);
    target.tv_dai = Utils.findRequiredViewAsType(source, R.id.tv_dai, "field 'tv_dai'", TextView.class);
    target.re_parentshenhe = Utils.findRequiredViewAsType(source, R.id.re_parentshenhe, "field 're_parentshenhe'", RelativeLayout.class);
    // tv_shenhe, tv_noshenhe and tv_shenherecord are the last clickable views. re_cancelsurejob
    // and tv_shenhetype, placed between them, are stored without a listener.
    view = Utils.findRequiredView(source, R.id.tv_shenhe, "field 'tv_shenhe' and method 'onClick'");
    target.tv_shenhe = Utils.castView(view, R.id.tv_shenhe, "field 'tv_shenhe'", TextView.class);
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noshenhe, "field 'tv_noshenhe' and method 'onClick'");
    target.tv_noshenhe = Utils.castView(view, R.id.tv_noshenhe, "field 'tv_noshenhe'", TextView.class);
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.re_cancelsurejob = Utils.findRequiredViewAsType(source, R.id.re_cancelsurejob, "field 're_cancelsurejob'", RelativeLayout.class);
    target.tv_shenhetype = Utils.findRequiredViewAsType(source, R.id.tv_shenhetype, "field 'tv_shenhetype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shenherecord, "field 'tv_shenherecord' and method 'onClick'");
    target.tv_shenherecord = Utils.castView(view, R.id.tv_shenherecord, "field 'tv_shenherecord'", TextView.class);
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears in a fixed order: first the binding's own target, then every view field of the
   * activity, then each kept view's listener and the kept view itself.
   */
  @Override
  public void unbind() {
    NoFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so that any later call is rejected, while the rest of this
    // method works through the local copy.
    this.target = null;

    // Nulling the activity's fields stops it from holding the views after unbind; code in the
    // activity that reads these fields afterwards gets null.
    target.img_back = null;
    target.img_takephoto = null;
    target.tv_job1 = null;
    target.img_takephoto1 = null;
    target.tv_job2 = null;
    target.img_takephoto2 = null;
    target.tv_job3 = null;
    target.le_parent1 = null;
    target.img_takephoto3 = null;
    target.tv_job4 = null;
    target.img_takephoto4 = null;
    target.tv_job5 = null;
    target.img_takephoto5 = null;
    target.tv_job6 = null;
    target.tv_newjob = null;
    target.re_cancelnewjob = null;
    target.tv_dai = null;
    target.re_parentshenhe = null;
    target.tv_shenhe = null;
    target.tv_noshenhe = null;
    target.re_cancelsurejob = null;
    target.tv_shenhetype = null;
    target.tv_shenherecord = null;

    // Setting the listener to null drops the anonymous listener and the activity it captured. A
    // view that outlives the activity then no longer keeps it reachable or calls its onClick.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
  }
}
