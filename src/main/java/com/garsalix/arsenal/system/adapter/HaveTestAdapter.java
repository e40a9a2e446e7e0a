/*
 * Shows one exam row from the item at its position: begin and end dates, exam name, and total,
 * achieved and pass scores. A passMark of 1 shows the score in black with the passed image. Any
 * other value shows it in red with the nopass image. The muMark image is shown or hidden as in the
 * pending-exam list.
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
 * 已考列表: one taken exam per row with its dates, name, scores and a pass or fail mark.
 */
public class HaveTestAdapter extends CommonAdapter<DaikaoandHavekaoBean.RowsBean> {
    /**
     * Needed only to look up the black and red colour resources when binding.
     */
    private Context context;
    /**
     * The list also handed to the superclass; every field below is read from it by position.
     */
    private List<DaikaoandHavekaoBean.RowsBean> mList;

    public HaveTestAdapter(Context context, List<DaikaoandHavekaoBean.RowsBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
        this.mList = datas;
    }

    @Override
    public void convert(ViewHolder holder, DaikaoandHavekaoBean.RowsBean rowsBean, int position) {
        TextView tv_qpName = holder.getView(R.id.tv_qp_name);
        TextView tv_StartTime = holder.getView(R.id.tv_startTime);
        TextView tv_endTime = holder.getView(R.id.tv_endtime);
        TextView tv_totalscore = holder.getView(R.id.tv_total_score);
        TextView tv_passscore = holder.getView(R.id.tv_pass_score);
        TextView tv_score = holder.getView(R.id.tv_score);
        ImageView iv_passmark = holder.getView(R.id.iv_passmark);
        ImageView iv_mumark = holder.getView(R.id.iv_mumark);
        // Built per row in the default time zone; dates of 0 or less are shown as blank text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        long beginDate = mList.get(position).getBeginDate();
        long endDate = mList.get(position).getEndDate();
        tv_StartTime.setText(beginDate > 0 ? format.format(new Date(beginDate)) : "");
        tv_endTime.setText(endDate > 0 ? format.format(new Date(endDate)) : "");
        tv_qpName.setText(mList.get(position).getQpName());
        // Each (int) cast drops the fraction, so 59.5 shows as 59分; the pass test below uses
        // passMark, not these numbers.
        tv_totalscore.setText((int) mList.get(position).getTotalScore() + "分");
        tv_score.setText((int) mList.get(position).getScore() + "分");
        tv_passscore.setText((int) mList.get(position).getPassScore() + "分");
        // Both branches set both the colour and the image, so a reused row never keeps the
        // previous exam's pass state.
        if (mList.get(position).getPassMark() == 1) {
            // getColor takes a colour resource id here, so R.color values are passed rather than
            // raw colours.
            tv_score.setTextColor(context.getResources().getColor(R.color.black));
            iv_passmark.setImageResource(R.mipmap.passed);
        } else {
            tv_score.setTextColor(context.getResources().getColor(R.color.red));
            iv_passmark.setImageResource(R.mipmap.nopass);
        }
        // Only 1 and 0 change the visibility; any other value leaves the reused row's setting.
        // INVISIBLE keeps the image's space.
        int muMark = mList.get(position).getMuMark();
        if (muMark == 1) {
            iv_mumark.setVisibility(View.VISIBLE);
        } else if (muMark == 0) {
            iv_mumark.setVisibility(View.INVISIBLE);
        }
    }
}
