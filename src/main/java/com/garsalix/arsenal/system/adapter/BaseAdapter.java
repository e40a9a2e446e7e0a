package com.garsalix.arsenal.system.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ListView adapter over a list of models with a view holder: subclasses create the holder for a
 * new row and bind a model into it. Rows are reused through the holder kept as the view's tag.
 */
public abstract class BaseAdapter<T, H extends BaseAdapter.Holder> extends android.widget.BaseAdapter {

    private final List<T> data;

    public BaseAdapter(List<T> data) {
        this.data = data;
    }

    public abstract H onCreateViewHolder(ViewGroup parent, int position);

    public abstract void onBindViewHolder(H holder, T model, int position);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, position);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        onBindViewHolder(holder, getItem(position), position);
        return convertView;
    }

    /**
     * Holds a row view and caches the child views looked up in it.
     */
    public static class Holder {
        public final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public Holder(View itemView) {
            this.itemView = itemView;
        }

        public View get(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
