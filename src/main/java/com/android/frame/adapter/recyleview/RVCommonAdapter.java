/*
 * RecyclerView adapter that inflates the single mLayoutId layout into the shared ViewHolder in
 * onCreateViewHolder. onBindViewHolder hands the item at the bound position to the abstract
 * convert() to fill. The item count is the list size, or zero when the list is null.
 */
package com.android.frame.adapter.recyleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.frame.adapter.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter: each row inflates layoutId and is filled by convert().
 */
public abstract class RVCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private int mLayoutId;
    private List<T> mDatas;

    public RVCommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than parent's; attachToRoot is false
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T t, int position);
}
