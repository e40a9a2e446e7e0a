/*
 * Draws one numbered cell per question, with the count set by setDataNum and answer state from
 * setDatas. The caller moves the highlight by calling notifyCurPosition with the new index and
 * notifyPrePosition with the old one, so both cells are redrawn. The current question always wins
 * over the answered tint. A tap passes the holder and its present adapter position to the
 * registered listener.
 */
package com.garsalix.arsenal.system.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.bean.DaikaoAndHavetestCourseBean;

import java.util.List;

/**
 * Grid of question numbers of an exam. The current question is highlighted, answered questions
 * (isSelect) are tinted, and a tap reports the question's position.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    /**
     * Cell colours: dark blue with white text for the current question, light blue for answered
     * ones, grey for the rest.
     */
    private static final int COLOR_CURRENT = Color.parseColor("#10659B");
    private static final int COLOR_ANSWERED = Color.parseColor("#B3D4EA");
    private static final int COLOR_OPEN = Color.parseColor("#EEEEEE");

    private final LayoutInflater inflater;
    /**
     * Sets the cell count by itself, independent of datas; the list may be shorter, which the bind
     * checks for.
     */
    private int dataNum;
    private List<DaikaoAndHavetestCourseBean.RowsBean> datas;
    /**
     * Starts at 0, so the first question is highlighted before any notifyCurPosition call.
     */
    private int curPosition;
    private OnTopicClickListener onTopicClickListener;

    public TopicAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public interface OnTopicClickListener {
        void onClick(TopicViewHolder holder, int position);
    }

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        this.onTopicClickListener = onTopicClickListener;
    }

    /**
     * No notify call here; a changed count is drawn on the next notify, for example from setDatas.
     */
    public void setDataNum(int dataNum) {
        this.dataNum = dataNum;
    }

    public void setDatas(List<DaikaoAndHavetestCourseBean.RowsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Marks the question now shown.
     */
    public void notifyCurPosition(int curPosition) {
        // Redraws only the new cell. Moving from question 3 to 4 means notifyCurPosition(3) and
        // notifyPrePosition(2) with zero-based indexes.
        this.curPosition = curPosition;
        notifyItemChanged(curPosition);
    }

    /**
     * Redraws the question shown before, which loses its highlight.
     */
    public void notifyPrePosition(int prePosition) {
        notifyItemChanged(prePosition);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(inflater.inflate(R.layout.item_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder holder, int position) {
        // Positions are zero-based, so position 0 is labelled 1.
        holder.tvNum.setText(String.valueOf(position + 1));
        if (position == curPosition) {
            holder.tvNum.setBackgroundColor(COLOR_CURRENT);
            holder.tvNum.setTextColor(Color.WHITE);
        } else if (datas != null && position < datas.size() && datas.get(position).isSelect()) {
            holder.tvNum.setBackgroundColor(COLOR_ANSWERED);
            holder.tvNum.setTextColor(Color.BLACK);
        } else {
            holder.tvNum.setBackgroundColor(COLOR_OPEN);
            holder.tvNum.setTextColor(Color.BLACK);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTopicClickListener != null) {
                    // The position is read at tap time, since the bound one can be stale after
                    // changes; it is -1 if the cell is no longer in the adapter.
                    onTopicClickListener.onClick(holder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataNum;
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        final TextView tvNum;

        public TopicViewHolder(View itemView) {
            super(itemView);
            tvNum = (TextView) itemView.findViewById(R.id.topic_num);
        }
    }
}
