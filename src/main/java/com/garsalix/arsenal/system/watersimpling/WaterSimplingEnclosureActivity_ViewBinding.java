/*
 * Connects a WaterSimplingEnclosureActivity to its layout. The constructor looks up each required
 * view in source, casts it to the field's type and stores it on the target. For the clickable
 * views it also installs a debounced listener that passes the tapped view to target.onClick, and
 * keeps that view in a private field. unbind, which may run only once, nulls every bound field on
 * the activity and detaches those listeners, so activity code must not use the fields after it.
 */
package com.garsalix.arsenal.system.watersimpling;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

/**
 * ButterKnife's generated binding of WaterSimplingEnclosureActivity's @BindView fields and @OnClick method.
 */
public class WaterSimplingEnclosureActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private WaterSimplingEnclosureActivity target;

  /**
   * Each view field of this kind holds one view that got a click listener in the constructor, kept
   * only so unbind can remove that listener again.
   */
  private View view2131296813;

  private View view2131296672;

  private View view2131296831;

  private View view2131297488;

  private View view2131296832;

  private View view2131297489;

  private View view2131296833;

  private View view2131297490;

  private View view2131296834;

  private View view2131297491;

  private View view2131296835;

  private View view2131297492;

  private View view2131296836;

  private View view2131297493;

  private View view2131297740;

  /**
   * The lookups run in a fixed order and stop at the first problem: findRequiredView throws an
   * IllegalStateException carrying the given description when an id is absent from source, and
   * castView fails when the view is not of the field's class. A layout change that drops or
   * retypes one of these views therefore fails at binding time, not on first use.
   */
  public WaterSimplingEnclosureActivity_ViewBinding(final WaterSimplingEnclosureActivity target, View source) {
    this.target = target;

    // One scratch variable, reused for every view that needs both a typed field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    view2131296813 = view;
    // ButterKnife's DebouncingOnClickListener lets one tap through and then ignores taps on every
    // such listener until the main thread runs its posted re-enable, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same onClick, which receives the tapped view and
        // has to tell the views apart by their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTakephoto, "field 'imgTakephoto' and method 'onClick'");
    target.imgTakephoto = Utils.castView(view, R.id.imgTakephoto, "field 'imgTakephoto'", ImageView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTakephoto1, "field 'imgTakephoto1' and method 'onClick'");
    target.imgTakephoto1 = Utils.castView(view, R.id.imgTakephoto1, "field 'imgTakephoto1'", ImageView.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTakephoto2, "field 'imgTakephoto2' and method 'onClick'");
    target.imgTakephoto2 = Utils.castView(view, R.id.imgTakephoto2, "field 'imgTakephoto2'", ImageView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTakephoto3, "field 'imgTakephoto3' and method 'onClick'");
    target.imgTakephoto3 = Utils.castView(view, R.id.imgTakephoto3, "field 'imgTakephoto3'", ImageView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTakephoto4, "field 'imgTakephoto4' and method 'onClick'");
    target.imgTakephoto4 = Utils.castView(view, R.id.imgTakephoto4, "field 'imgTakephoto4'", ImageView.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTakephoto5, "field 'imgTakephoto5' and method 'onClick'");
    target.imgTakephoto5 = Utils.castView(view, R.id.imgTakephoto5, "field 'imgTakephoto5'", ImageView.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id ysh fills the tvNewjob field; the description names the field, so a lookup
    // error reports tvNewjob rather than the id.
    view = Utils.findRequiredView(source, R.id.ysh, "field 'tvNewjob' and method 'onClick'");
    target.tvNewjob = Utils.castView(view, R.id.ysh, "field 'tvNewjob'", TextView.class);
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views, and tvZiliao at the end, get no listener, so findRequiredViewAsType does
    // lookup and cast in one call and nothing is kept for unbind.
    target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
    target.tvShenherecord = Utils.findRequiredViewAsType(source, R.id.tv_shenherecord, "field 'tvShenherecord'", TextView.class);
    target.leParent = Utils.findRequiredViewAsType(source, R.id.le_parent, "field 'leParent'", LinearLayout.class);
    target.leParent1 = Utils.findRequiredViewAsType(source, R.id.le_parent1, "field 'leParent1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job1, "field 'tvJob1' and method 'onClick'");
    target.tvJob1 = Utils.castView(view, R.id.tv_job1, "field 'tvJob1'", TextView.class);
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job2, "field 'tvJob2' and method 'onClick'");
    target.tvJob2 = Utils.castView(view, R.id.tv_job2, "field 'tvJob2'", TextView.class);
    view2131297489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job3, "field 'tvJob3' and method 'onClick'");
    target.tvJob3 = Utils.castView(view, R.id.tv_job3, "field 'tvJob3'", TextView.class);
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job4, "field 'tvJob4' and method 'onClick'");
    target.tvJob4 = Utils.castView(view, R.id.tv_job4, "field 'tvJob4'", TextView.class);
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job5, "field 'tvJob5' and method 'onClick'");
    target.tvJob5 = Utils.castView(view, R.id.tv_job5, "field 'tvJob5'", TextView.class);
    view2131297492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job6, "field 'tvJob6' and method 'onClick'");
    target.tvJob6 = Utils.castView(view, R.id.tv_job6, "field 'tvJob6'", TextView.class);
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZiliao = Utils.findRequiredViewAsType(source, R.id.tv_ziliao, "field 'tvZiliao'", TextView.class);
  }

  /**
   * Tears down what the constructor built; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    WaterSimplingEnclosureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // With the fields nulled, the activity no longer holds its views; any code reading them after
    // this gets null.
    target.tvName = null;
    target.imgTakephoto = null;
    target.imgTakephoto1 = null;
    target.imgTakephoto2 = null;
    target.imgTakephoto3 = null;
    target.imgTakephoto4 = null;
    target.imgTakephoto5 = null;
    target.tvNewjob = null;
    target.reParent = null;
    target.tvShenherecord = null;
    target.leParent = null;
    target.leParent1 = null;
    target.imgBack = null;
    target.tvJob1 = null;
    target.tvJob2 = null;
    target.tvJob3 = null;
    target.tvJob4 = null;
    target.tvJob5 = null;
    target.tvJob6 = null;
    target.tvZiliao = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the activity; the order of these pairs does not matter.
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131297489.setOnClickListener(null);
    view2131297489 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
  }
}
