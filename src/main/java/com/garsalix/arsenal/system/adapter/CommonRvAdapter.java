/*
 * Holds a context, a list and one row layout id, and leaves only bindData to subclasses.
 * onCreateViewHolder inflates the layout into a new RvViewHolder, and onBindViewHolder passes the
 * item at that position to bindData. The list is the caller's own object, so later changes show
 * only after the caller calls a notify method.
 */
package com.garsalix.arsenal.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 通用适配器：每行加载 layoutId，由 bindData 填充
 */
public abstract class CommonRvAdapter<T> extends RecyclerView.Adapter<RvViewHolder> {

    private final Context context;
    private final List<T> data;
    private final int layoutId;

    public CommonRvAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's size params apply.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RvViewHolder holder, int position) {
        bindData(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindData is never reached with a null list.
        return data == null ? 0 : data.size();
    }

    protected abstract void bindData(RvViewHolder holder, T data, int position);
}
