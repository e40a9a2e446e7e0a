/*
 * Binds SubFiresyndromeActivity's back, save and new views, its name text and its detail list to
 * fields with ButterKnife. Taps on the three clickable views go to the activity's onClick. The
 * constructor finds and casts each view and throws if the layout lacks one. unbind clears the
 * fields and the listeners and may be called only once.
 */
package com.garsalix.arsenal.system.jobapplication.subjobapplicition;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class SubFiresyndromeActivity_ViewBinding implements Unbinder {
  private SubFiresyndromeActivity target;

  /**
   * Held only so unbind can take the click listener off tv_savejob. The next two fields do the
   * same for img_back and tv_newjob.
   */
  private View view2131297574;

  private View view2131296672;

  private View view2131297502;

  public SubFiresyndromeActivity_ViewBinding(final SubFiresyndromeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // All three listeners forward to the same onClick, so it has to branch on the view id.
    // DebouncingOnClickListener filters out a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_savejob, "field 'tv_savejob' and method 'onClick'");
    target.tv_savejob = Utils.castView(view, R.id.tv_savejob, "field 'tv_savejob'", TextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_newjob, "field 'tv_newjob' and method 'onClick'");
    target.tv_newjob = Utils.castView(view, R.id.tv_newjob, "field 'tv_newjob'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubFiresyndromeActivity target = this.target;
    // this.target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_savejob = null;
    target.tv_name = null;
    target.lv_detail = null;
    target.tv_newjob = null;

    // Detaching the listeners releases the anonymous objects that capture the activity.
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
  }
}
