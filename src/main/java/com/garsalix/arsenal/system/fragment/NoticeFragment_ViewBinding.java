/*
 * Sets NoticeFragment's three view fields from the inflated layout by id and nulls them on unbind.
 * A missing view, or one of the wrong type, makes the constructor throw an error that names the
 * field.
 */
package com.garsalix.arsenal.system.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class NoticeFragment_ViewBinding implements Unbinder
{
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source)
  {
    this.target = target;

    target.re_parent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 're_parent'", LinearLayout.class);
    target.listviewMessage = Utils.findRequiredViewAsType(source, R.id.listview_message, "field 'listviewMessage'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind()
  {
    NoticeFragment target = this.target;
    // Unbind may run once; target is nulled, so a second call throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_parent = null;
    target.listviewMessage = null;
    target.empty_view = null;
  }
}
