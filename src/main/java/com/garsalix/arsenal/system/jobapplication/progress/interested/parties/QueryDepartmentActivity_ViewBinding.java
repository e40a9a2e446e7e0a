/*
 * Wires QueryDepartmentActivity's two annotated views to their layout ids and routes taps on
 * tv_surevision to its onClick, then undoes that wiring on unbind.
 */
package com.garsalix.arsenal.system.jobapplication.progress.interested.parties;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class QueryDepartmentActivity_ViewBinding implements Unbinder {
  private QueryDepartmentActivity target;

  /**
   * Kept only so that unbind can detach the click listener set below.
   */
  private View view2131297629;

  public QueryDepartmentActivity_ViewBinding(final QueryDepartmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, naming the field in the message.
    target.le_user = Utils.findRequiredViewAsType(source, R.id.le_user, "field 'le_user'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_surevision, "field 'tv_surevision' and method 'onClick'");
    target.tv_surevision = Utils.castView(view, R.id.tv_surevision, "field 'tv_surevision'", TextView.class);
    view2131297629 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // in addition to the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryDepartmentActivity target = this.target;
    // A second unbind fails immediately instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.le_user = null;
    target.tv_surevision = null;

    view2131297629.setOnClickListener(null);
    view2131297629 = null;
  }
}
