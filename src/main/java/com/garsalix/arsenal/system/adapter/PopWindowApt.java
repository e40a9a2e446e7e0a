/*
 * Binds the organization list of the org-picker popup: for each organization item, convert writes
 * its name into the row's single text view. Row creation and reuse come from the library's
 * CommonAdapter.
 */
package com.garsalix.arsenal.system.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.bean.LoginUserBean;

import java.util.List;

/**
 * 机构选择弹窗的列表：每行显示机构名称
 */
public class PopWindowApt extends CommonAdapter<LoginUserBean.DataBean.CurUserOrgBean> {

    public PopWindowApt(Context context, List<LoginUserBean.DataBean.CurUserOrgBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, LoginUserBean.DataBean.CurUserOrgBean item, int position) {
        TextView orgName = holder.getView(R.id.pop_org_list_tv_name);
        // The name goes straight to setText, so a null organization name shows an empty row.
        orgName.setText(item.getOrgName());
    }
}
