/*
 * Connects SuperiorLeaderActivity's annotated fields to the views in its layout and routes clicks
 * on the back icon, department name and confirm button to the activity's onClick. The three click
 * views are kept in fields so unbind can remove their listeners as well as null the activity's
 * fields.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class SuperiorLeaderActivity_ViewBinding implements Unbinder {
  private SuperiorLeaderActivity target;

  /**
   * These three fields exist only so unbind can reach the views that carry click listeners.
   */
  private View view2131297253;

  private View view2131296672;

  private View view2131297629;

  public SuperiorLeaderActivity_ViewBinding(final SuperiorLeaderActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then both cast into the field and given a listener, so the
    // field and the click target are always the same view.
    view = Utils.findRequiredView(source, R.id.sp_name, "field 'sp_name' and method 'onClick'");
    target.sp_name = Utils.castView(view, R.id.sp_name, "field 'sp_name'", TextView.class);
    view2131297253 = view;
    // DebouncingOnClickListener lets one click through and drops further clicks on any bound view
    // until the next main-thread frame, so a double tap on confirm does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no clicks, so no reference to them is kept here.
    target.le_user = Utils.findRequiredViewAsType(source, R.id.le_user, "field 'le_user'", ListView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.tv_surevision, "field 'tv_surevision' and method 'onClick'");
    target.tv_surevision = Utils.castView(view, R.id.tv_surevision, "field 'tv_surevision'", TextView.class);
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperiorLeaderActivity target = this.target;
    // A second unbind throws instead of acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sp_name = null;
    target.img_back = null;
    target.le_user = null;
    target.empty_view = null;
    target.tv_surevision = null;

    // Removing the listeners drops their references to the activity, which the fields above alone
    // would not release.
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
  }
}
