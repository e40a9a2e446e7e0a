/*
 * Binds NewsItemActivity's three view fields from the inflated layout and sends clicks on the back
 * image to its onClick through a debouncing listener. Unbind clears those fields and the listener,
 * and may be called only once.
 */
package com.garsalix.arsenal.system.subactivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsalix.arsenal.system.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class NewsItemActivity_ViewBinding implements Unbinder {
    private NewsItemActivity target;

    /**
     * Kept so that unbind can remove the click listener from the back image.
     */
    private View view7f0901a0;

    public NewsItemActivity_ViewBinding(final NewsItemActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks the id; the description string names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view7f0901a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.listviewMessage = Utils.findRequiredViewAsType(source, R.id.listview_message, "field 'listviewMessage'", LRecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind() {
        NewsItemActivity target = this.target;
        // A second unbind throws, since target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.listviewMessage = null;
        target.empty_view = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
    }
}
