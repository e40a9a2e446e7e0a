/*
 * Connects ExaminationthematiclearningFragment's fields to views found by id in a source view, and
 * sends clicks on tv_exam_learning to the fragment's onClick. The constructor has to run before
 * the fragment uses any of these fields. Each lookup is required and typed, so a missing view or a
 * view of the wrong class fails here. unbind undoes the work once: it nulls the fields and
 * detaches the listener.
 */
package com.garsalix.arsenal.system.thematiclearn.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ExaminationthematiclearningFragment_ViewBinding implements Unbinder {
  private ExaminationthematiclearningFragment target;

  /**
   * Keeps the clickable view so that unbind can still remove its listener after the fragment's
   * field has been nulled.
   */
  private View view2131297427;

  public ExaminationthematiclearningFragment_ViewBinding(
      final ExaminationthematiclearningFragment target, View source) {
    this.target = target;

    View view;
      target.ptr_main = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptr_main'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_learning, "field 'tv_exam_learning' and method 'onClick'");
    target.tv_exam_learning = Utils.castView(view, R.id.tv_exam_learning, "field 'tv_exam_learning'", TextView.class);
    view2131297427 = view;
    // The debouncing base class filters out rapid repeat clicks before it forwards a click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_exam3 = Utils.findRequiredViewAsType(source, R.id.tv_exam3, "field 'tv_exam3'", TextView.class);
      target.re_test = Utils.findRequiredViewAsType(source, R.id.re_test, "field 're_test'", RelativeLayout.class);
    target.tv_exam4 = Utils.findRequiredViewAsType(source, R.id.tv_exam4, "field 'tv_exam4'", TextView.class);
    target.tv_test3 = Utils.findRequiredViewAsType(source, R.id.tv_test3, "field 'tv_test3'", TextView.class);
    target.lv_exam = Utils.findRequiredViewAsType(source, R.id.lv_exam, "field 'lv_exam'", LinearListView.class);
  }

  @Override
  public void unbind() {
    // unbind works on a local copy and nulls this.target first, so a second call hits the null
    // check and throws instead of clearing again.
    ExaminationthematiclearningFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ptr_main = null;
    target.tv_exam_learning = null;
    target.tv_exam3 = null;
    target.re_test = null;
    target.tv_exam4 = null;
    target.tv_test3 = null;
    target.lv_exam = null;

    view2131297427.setOnClickListener(null);
    view2131297427 = null;
  }
}
