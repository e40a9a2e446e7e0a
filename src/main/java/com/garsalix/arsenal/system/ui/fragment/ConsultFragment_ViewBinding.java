/*
 * Assigns ConsultFragment's RecyclerView and Banner fields from the source view through Butter
 * Knife, failing if a required view is missing or of the wrong type, and nulls both fields on
 * unbind.
 */
package com.garsalix.arsenal.system.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.youth.banner.Banner;

public class ConsultFragment_ViewBinding implements Unbinder {
  private ConsultFragment target;

  public ConsultFragment_ViewBinding(ConsultFragment target, View source) {
    this.target = target;

    target.fgConsultRv = Utils.findRequiredViewAsType(source, R.id.fg_consult_rv, "field 'fgConsultRv'", RecyclerView.class);
    target.fgConsultMb = Utils.findRequiredViewAsType(source, R.id.fg_consult_mb, "field 'fgConsultMb'", Banner.class);
  }

  @Override
  public void unbind() {
    ConsultFragment target = this.target;
    // target is cleared right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgConsultRv = null;
    target.fgConsultMb = null;
  }
}
