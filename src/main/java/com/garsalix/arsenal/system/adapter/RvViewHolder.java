/*
 * RecyclerView holder that caches each child view the first time it is found by id. Later lookups
 * skip the search through the row.
 */
package com.garsalix.arsenal.system.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 行：缓存行内按 id 查到的控件
 */
public class RvViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RvViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * An id missing from the row caches null, and the null check repeats the search on every later
     * call.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
