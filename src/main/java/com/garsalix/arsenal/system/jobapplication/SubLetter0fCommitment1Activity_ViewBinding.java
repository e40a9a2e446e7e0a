/*
 * Binds img_back, lv_subdetail and tv_savejob of a SubLetter0fCommitment1Activity layout to its
 * fields. Debounced clicks on img_back and tv_savejob go to target.onClick. Both clickable views
 * are also kept here so unbind can detach their listeners after nulling the target's fields;
 * unbind may run only once.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class SubLetter0fCommitment1Activity_ViewBinding implements Unbinder {
  private SubLetter0fCommitment1Activity target;

  private View view2131296672;

  private View view2131297574;

  public SubLetter0fCommitment1Activity_ViewBinding(final SubLetter0fCommitment1Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_subdetail = Utils.findRequiredViewAsType(source, R.id.lv_subdetail, "field 'lv_subdetail'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_savejob, "field 'tv_savejob' and method 'onClick'");
    // tv_savejob is cast to ImageView, so the view under that id must be an ImageView or binding
    // fails.
    target.tv_savejob = Utils.castView(view, R.id.tv_savejob, "field 'tv_savejob'", ImageView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubLetter0fCommitment1Activity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.lv_subdetail = null;
    target.tv_savejob = null;

    // Clearing the listeners through the saved references drops the anonymous listeners' hold on
    // the activity.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
  }
}
