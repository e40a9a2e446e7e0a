/*
 * Connects a TestthematiclearningFragment to four views of its layout and sends taps on
 * tv_text_learning to the fragment's onClick. The constructor throws if any required view is
 * missing or has the wrong type. unbind clears the fields and the listener, and may run once only.
 */
package com.garsalix.arsenal.system.thematiclearn.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.frame.view.linearlistview.LinearListView;
import com.github.jdsjlzx.R;

public class TestthematiclearningFragment_ViewBinding implements Unbinder {
  private TestthematiclearningFragment target;

  /**
   * Keeps the tapped label so unbind can remove its listener after the field is cleared.
   */
  private View view2131297634;

  public TestthematiclearningFragment_ViewBinding(final TestthematiclearningFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_text_learning, "field 'tv_text_learning' and method 'onClick'");
    target.tv_text_learning = Utils.castView(view, R.id.tv_text_learning, "field 'tv_text_learning'", TextView.class);
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_test = Utils.findRequiredViewAsType(source, R.id.lv_test, "field 'lv_test'", LinearListView.class);
    target.re_test = Utils.findRequiredViewAsType(source, R.id.re_test, "field 're_test'", RelativeLayout.class);
    target.tv_test3 = Utils.findRequiredViewAsType(source, R.id.tv_test3, "field 'tv_test3'", TextView.class);
  }

  @Override
  public void unbind() {
    TestthematiclearningFragment target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text_learning = null;
    target.lv_test = null;
    target.re_test = null;
    target.tv_test3 = null;

    view2131297634.setOnClickListener(null);
    view2131297634 = null;
  }
}
