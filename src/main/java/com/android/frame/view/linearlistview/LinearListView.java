/*
 * Adds every adapter row as a direct child with no recycling. setupChildren removes all children
 * and asks the adapter for a fresh view at each position, passing null as convertView. setAdapter
 * moves the data observer from the old adapter to the new one, so notify calls on the current
 * adapter rebuild the rows. Rows the adapter marks enabled get a click listener that reports view,
 * position and item id to the item-click listener.
 */
package com.android.frame.view.linearlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout that shows every row of a ListAdapter as a child view, for lists placed inside a
 * scrolling parent. Rows are rebuilt whenever the adapter's data changes.
 */
public class LinearListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }

    private ListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical is set only when the XML does not give android:orientation; LinearLayout's own
        // default is horizontal.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first keeps a replaced adapter from still rebuilding this view when its
        // data changes.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        setupChildren();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void setupChildren() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final View child = mAdapter.getView(i, null, this);
            final int position = i;
            if (mAdapter.isEnabled(i)) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after setAdapter still
                        // receives clicks.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(LinearListView.this, child, position, mAdapter.getItemId(position));
                        }
                    }
                });
            }
            addView(child);
        }
    }
}
