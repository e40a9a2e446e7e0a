/*
 * Fills one row of the list from the item at its position. Begin and end dates are formatted as
 * year, month and day, or left blank when zero or negative. Scores get the 分 suffix, and a mark
 * image is shown or hidden by the item's muMark.
 */
package com.garsalix.arsenal.system.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.bean.DaikaoandHavekaoBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 待考列表: one pending exam per row with its dates, name, scores and number of tries.
 */
public class DaiKaoAdapter extends CommonAdapter<DaikaoandHavekaoBean.RowsBean> {
    /**
     * The same list given to the superclass; convert reads from it by position rather than from
     * the rowsBean parameter.
     */
    private List<DaikaoandHavekaoBean.RowsBean> mList;

    public DaiKaoAdapter(Context context, List<DaikaoandHavekaoBean.RowsBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mList = datas;
    }

    @Override
    public void convert(ViewHolder holder, DaikaoandHavekaoBean.RowsBean rowsBean, int position) {
        TextView tv_qpName = holder.getView(R.id.tv_qp_name);
        TextView tv_StartTime = holder.getView(R.id.tv_startTime);
        TextView tv_endTime = holder.getView(R.id.tv_endtime);
        TextView tv_totalscore = holder.getView(R.id.tv_total_score);
        TextView tv_passScore = holder.getView(R.id.tv_pass_score);
        TextView tv_examNo = holder.getView(R.id.tv_exam_no);
        ImageView iv_mumark = holder.getView(R.id.iv_mumark);
        // A new formatter per row uses the device's default time zone, so one timestamp can show a
        // different day on another device.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        long beginDate = mList.get(position).getBeginDate();
        long endDate = mList.get(position).getEndDate();
        // A missing date, stored as 0, shows as blank text rather than 1970年01月01日.
        tv_StartTime.setText(beginDate > 0 ? format.format(new Date(beginDate)) : "");
        tv_endTime.setText(endDate > 0 ? format.format(new Date(endDate)) : "");
        tv_qpName.setText(mList.get(position).getQpName());
        int muMark = mList.get(position).getMuMark();
        // INVISIBLE keeps the image's space so rows stay aligned. A muMark other than 0 or 1
        // leaves whatever visibility the reused row view already had.
        if (muMark == 1) {
            iv_mumark.setVisibility(View.VISIBLE);
        } else if (muMark == 0) {
            iv_mumark.setVisibility(View.INVISIBLE);
        }
        // The (int) cast drops any fraction, so a score of 89.5 shows as 89分.
        tv_totalscore.setText((int) mList.get(position).getTotalScore() + "分");
        tv_passScore.setText((int) mList.get(position).getPassScore() + "分");
        // Prefixing "" makes the value a string; a bare int passed to setText would be read as a
        // string resource id.
        tv_examNo.setText("" + mList.get(position).getExamNo());
    }
}
