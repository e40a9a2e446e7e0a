/*
 * Binds the views of a NewJobApplicationActivity layout into the activity's fields and sends
 * clicks on img_back, img_choice and tv_newjob to its onClick; unbind reverses both steps. Those
 * three views are also kept in view fields here, because unbind nulls the activity's fields before
 * it detaches their listeners.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.arsenal.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewJobApplicationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws.
   */
  private NewJobApplicationActivity target;

  private View view2131296672;

  private View view2131296679;

  private View view2131297502;

  /**
   * target is final so the anonymous listeners can capture it. The activity's fields are assigned
   * directly, so they must be visible within this package.
   */
  public NewJobApplicationActivity_ViewBinding(final NewJobApplicationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error quoting this description if source lacks the view, or if castView finds
    // it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // The debouncing listener drops a click that arrives too soon after an earlier click on any
    // debounced view. The other clicks reach onClick with the clicked view, which is how the one
    // handler tells the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_choice, "field 'img_choice' and method 'onClick'");
    target.img_choice = Utils.castView(view, R.id.img_choice, "field 'img_choice'", ImageView.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newjob, "field 'tv_newjob' and method 'onClick'");
    target.tv_newjob = Utils.castView(view, R.id.tv_newjob, "field 'tv_newjob'", TextView.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    target.ed_apply = Utils.findRequiredViewAsType(source, R.id.ed_apply, "field 'ed_apply'", EditText.class);
    target.recyclerView_job = Utils.findRequiredViewAsType(source, R.id.recyclerView_job, "field 'recyclerView_job'", RecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind() {
    NewJobApplicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_choice = null;
    target.tv_newjob = null;
    target.tv_apply = null;
    target.ed_apply = null;
    target.recyclerView_job = null;
    target.empty_view = null;

    // Each listener holds the captured activity, so removing it keeps a view that outlives the
    // activity from reaching it or calling onClick.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
  }
}
