/*
 * Binds the sex picker list: each SexBean item's sex text is written into the row's text view. Row
 * creation and reuse come from the library's CommonAdapter.
 */
package com.garsalix.arsenal.system.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.bean.SexBean;

import java.util.List;

/**
 * 性别选择列表: each row shows the sex's label (男/女).
 */
public class SexApt extends CommonAdapter<SexBean> {

    public SexApt(Context context, List<SexBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SexBean item, int position) {
        TextView tvSex = holder.getView(R.id.tv_sex_item);
        // The label comes from the item itself; the adapter maps no codes to text.
        tvSex.setText(item.getSex());
    }
}
