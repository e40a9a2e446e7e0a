/*
 * Binds a ListOfRiskControlwrong1Activity to its layout. The constructor finds fourteen views in
 * source and stores them in the activity's fields. Seven of them forward clicks to the activity's
 * single onClick: the back image and the tv_shenherecord, tv_shenhe, tv_noshenhe, tv_savejob,
 * tv_newjob and tv_work_progress views. Each of the seven is also kept in a view… field so unbind
 * can remove its listener. unbind can be called once; it clears target, then the activity fields,
 * then the listeners.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class ListOfRiskControlwrong1Activity_ViewBinding implements Unbinder {
  private ListOfRiskControlwrong1Activity target;

  /**
   * Holds the back image for unbind. The other six view… fields do the same for the clickable
   * texts and are null again after unbind.
   */
  private View view2131296672;

  private View view2131297574;

  private View view2131297502;

  private View view2131297585;

  private View view2131297508;

  private View view2131297587;

  /**
   * Holds the tv_work_progress view, which the activity stores as tvWorkProgress.
   */
  private View view2131297689;

  public ListOfRiskControlwrong1Activity_ViewBinding(final ListOfRiskControlwrong1Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is cast into the activity field, remembered in its holder
    // and then given a listener.
    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is not
    // in source, and castView throws when the type does not match.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has re-enabled
    // clicks. The gate is shared by all debounced views, so one fast double tap across these seven
    // buttons reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three RelativeLayouts are only looked up and cast; they get no listener and no holder
    // field.
    target.re_cancelnewjob = Utils.findRequiredViewAsType(source, R.id.re_cancelnewjob, "field 're_cancelnewjob'", RelativeLayout.class);
    target.re_cancelsurejob = Utils.findRequiredViewAsType(source, R.id.re_cancelsurejob, "field 're_cancelsurejob'", RelativeLayout.class);
    target.re_parentshenhe = Utils.findRequiredViewAsType(source, R.id.re_parentshenhe, "field 're_parentshenhe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shenherecord, "field 'tv_shenherecord' and method 'onClick'");
    target.tv_shenherecord = Utils.castView(view, R.id.tv_shenherecord, "field 'tv_shenherecord'", TextView.class);
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenhe, "field 'tv_shenhe' and method 'onClick'");
    target.tv_shenhe = Utils.castView(view, R.id.tv_shenhe, "field 'tv_shenhe'", TextView.class);
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noshenhe, "field 'tv_noshenhe' and method 'onClick'");
    target.tv_noshenhe = Utils.castView(view, R.id.tv_noshenhe, "field 'tv_noshenhe'", TextView.class);
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_shenhetype, tv_dai, tv_name and lv_detail have no click handler and are bound with a
    // single lookup each.
    target.tv_shenhetype = Utils.findRequiredViewAsType(source, R.id.tv_shenhetype, "field 'tv_shenhetype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_savejob, "field 'tv_savejob' and method 'onClick'");
    target.tv_savejob = Utils.castView(view, R.id.tv_savejob, "field 'tv_savejob'", TextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newjob, "field 'tv_newjob' and method 'onClick'");
    target.tv_newjob = Utils.castView(view, R.id.tv_newjob, "field 'tv_newjob'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dai = Utils.findRequiredViewAsType(source, R.id.tv_dai, "field 'tv_dai'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ListView.class);
    // The field name tvWorkProgress differs from the id tv_work_progress. The message strings use
    // the field name, so a missing id is reported as 'tvWorkProgress'.
    view = Utils.findRequiredView(source, R.id.tv_work_progress, "field 'tvWorkProgress' and method 'onClick'");
    target.tvWorkProgress = Utils.castView(view, R.id.tv_work_progress, "field 'tvWorkProgress'", TextView.class);
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListOfRiskControlwrong1Activity target = this.target;
    // Once the first unbind has nulled target, a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding releases the activity first.
    this.target = null;

    target.img_back = null;
    target.re_cancelnewjob = null;
    target.re_cancelsurejob = null;
    target.re_parentshenhe = null;
    target.tv_shenherecord = null;
    target.tv_shenhe = null;
    target.tv_noshenhe = null;
    target.tv_shenhetype = null;
    target.tv_savejob = null;
    target.tv_newjob = null;
    target.tv_dai = null;
    target.tv_name = null;
    target.lv_detail = null;
    target.tvWorkProgress = null;

    // Listeners are removed through the kept views, because the activity's fields were nulled
    // above.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
  }
}
