/*
 * Feeds a ListView-style widget from a list. getView reuses a recycled row when one is passed in;
 * otherwise it inflates mLayoutId and stores a new ViewHolder in the row's tag. It then passes
 * holder, item and position to convert(), which subclasses override to fill the row.
 */
package com.android.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter: each row inflates layoutId once and is filled by convert().
 */
public class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private List<T> mDatas;
    private int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget never asks for a view.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag, so the holder's cached child
        // lookups are reused and not repeated.
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row layout params that fit parent
            // without adding it; the widget adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    /**
     * Fills one row; a subclass that does not override it shows the layout as inflated.
     */
    public void convert(ViewHolder holder, T item, int position) {
    }
}
