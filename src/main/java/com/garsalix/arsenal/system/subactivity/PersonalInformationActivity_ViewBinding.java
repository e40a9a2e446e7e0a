/*
 * Wires PersonalInformationActivity's views to its fields and sends clicks on five of them to the
 * activity's onClick. The constructor looks up each view by id in the source view, then stores it
 * on the target. For each clickable view it also keeps a private reference, so that unbind can
 * detach the listener later. unbind clears every target field, removes the five listeners and
 * drops the held views. It works only once: a second call throws IllegalStateException.
 */
package com.garsalix.arsenal.system.subactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null, the binding counts as already cleared.
   */
  private PersonalInformationActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image. The other four view
   * fields do the same job for their rows.
   */
  private View view2131296672;

  private View view2131297164;

  private View view2131297151;

  private View view2131297165;

  private View view2131297153;

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout.
    // The description string is the text that appears in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296672 = view;
    // DebouncingOnClickListener passes a click to doClick but ignores repeat clicks that arrive in
    // quick succession, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // circleview, tv_username, tv_phone, tv_birth and tv_person10 are bound by type only, with no
    // click handling, so unbind needs no held reference for them.
    target.circleview = Utils.findRequiredViewAsType(source, R.id.circleview, "field 'circleview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_person, "field 're_person' and method 'onClick'");
    target.re_person = Utils.castView(view, R.id.re_person, "field 're_person'", RelativeLayout.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_parent1, "field 're_parent1' and method 'onClick'");
    target.re_parent1 = Utils.castView(view, R.id.re_parent1, "field 're_parent1'", RelativeLayout.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_person2, "field 're_person2' and method 'onClick'");
    target.re_person2 = Utils.castView(view, R.id.re_person2, "field 're_person2'", RelativeLayout.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_parent3, "field 're_parent3' and method 'onClick'");
    target.re_parent3 = Utils.castView(view, R.id.re_parent3, "field 're_parent3'", RelativeLayout.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_person10 = Utils.findRequiredViewAsType(source, R.id.tv_person10, "field 'tv_person10'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // Guards against a second unbind. Setting this.target to null first is what marks the binding
    // as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity release its view references once the layout is gone.
    target.img_back = null;
    target.circleview = null;
    target.re_person = null;
    target.re_parent1 = null;
    target.re_person2 = null;
    target.tv_username = null;
    target.tv_phone = null;
    target.tv_birth = null;
    target.re_parent3 = null;
    target.tv_person10 = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
  }
}
