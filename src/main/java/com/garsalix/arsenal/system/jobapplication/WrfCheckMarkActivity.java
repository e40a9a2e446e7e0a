/*
 * Shows the review records for one wrfSn, taken from the int extra of the starting intent.
 * requestData sends a GET through xUtils to a path built from AppInterfaceConfig.BASE_URL and
 * wrfSn, then parses the reply with fastjson. It either shows empty_view or fills recordList and
 * sets a new WorkRecordRegApt on lv_record. Each row shows time, result, description and user
 * name, with blanks for missing values.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.bean.WorkCheckmarkBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WrfCheckMarkActivity extends TwoBaseAty{
	
	@BindView(R.id.img_back)ImageView img_back ;
	@BindView(R.id.lv_record)ListView lv_record ;
	@BindView(R.id.empty_view)
	View empty_view;
	/**
	 * Backing list shared with the adapter; it is cleared and refilled on each successful reply.
	 */
	ArrayList<WorkCheckmarkBean.RowsBean> recordList = new ArrayList<>();
	private WorkRecordRegApt workrecordRegApt;

	@Override
	public int getLayoutId() {
		return 2131493006;
	}

	@Override
	@OnClick(R.id.img_back)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
		
	}

	@Override
	public void initData() {
		// initData only colours the status bar; loading happens in requestData.
		StatusBarCompat.setStatusBarColor(WrfCheckMarkActivity.this, Color.parseColor("#10659B"));
	}

	@Override
	public void requestData() {
		Bundle bundle = getIntent().getExtras();
		// getInt returns 0 when the key is absent, so a missing extra requests records for wrfSn
		// 0. With no extras at all, bundle is null and this line throws.
		int wrfSn = bundle.getInt("wrfSn");
		RequestParams paramsCheck = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workRegFormCheck/findByWrfSn/"+wrfSn);
		x.http().get(paramsCheck, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				WorkCheckmarkBean workCheckmarkBean = JSON.parseObject(result, WorkCheckmarkBean.class);
				List<WorkCheckmarkBean.RowsBean> workListCheck = workCheckmarkBean.getRows();
				// Clearing first means a repeated request replaces rows instead of duplicating
				// them.
				recordList.clear();
				// With no rows, no adapter is set and lv_record relies on empty_view. Otherwise
				// each reply creates a fresh adapter over recordList.
				if (workListCheck.size()==0){
					lv_record.setEmptyView(empty_view);
				}else {
					recordList.addAll(workListCheck);
					workrecordRegApt = new WorkRecordRegApt(WrfCheckMarkActivity.this,recordList,2131493268);
					lv_record.setAdapter(workrecordRegApt);
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				// Failures only show a toast; the list keeps whatever it showed before.
				showToast("网络连接错误");
			}

			@Override
			public void onCancelled(Callback.CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}
	
	public class WorkRecordRegApt extends CommonAdapter<WorkCheckmarkBean.RowsBean> {
		private List<WorkCheckmarkBean.RowsBean> mList;
		private String rDuetime;

		public WorkRecordRegApt(Context context, List<WorkCheckmarkBean.RowsBean> list, int layoutId) {
			super(context, list, layoutId);
			this.mList=list;
		}
		@Override
		public void convert(ViewHolder holder, WorkCheckmarkBean.RowsBean item,  int position) {
			TextView tv_mark = holder.getView(2131297695);
			TextView tv_checkname = holder.getView(2131297697);
			TextView tv_detail = holder.getView(2131297693);
			TextView tv_time = holder.getView(2131297698);
			// Rows are read from mList by position; mList is the same list given to the
			// constructor.
			long checkDate = mList.get(position).getCheckDate();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// Only positive checkDate values are formatted as epoch milliseconds, as yyyy-MM-dd
			// HH:mm in the default time zone; 0 or negative shows blank.
			if (checkDate >0) {
				Date curDate = new Date(checkDate);
				try {
					rDuetime = formatter.format(curDate);
				} catch (Exception e) {
					e.printStackTrace();
				}
				tv_time.setText(rDuetime);
			}else {
				tv_time.setText("");
			}
			// Only marks 1 and 2 set text; any other value clears tv_mark.
			int checkMark = mList.get(position).getCheckMark();
			if (checkMark==1){
				tv_mark.setText("审核通过");
			}else if (checkMark==2){
				tv_mark.setText("审核不通过");
			}else {
				tv_mark.setText("");
			}
			// A null or empty description or user name is shown as blank text.
			String checkDesc = mList.get(position).getCheckDesc();
			if (TextUtils.isEmpty(checkDesc)){
				tv_detail.setText("");
			}else {
				tv_detail.setText(checkDesc);
			}
			String userName = mList.get(position).getUserName();
			if (TextUtils.isEmpty(userName)){
				tv_checkname.setText("");
			}else {
				tv_checkname.setText(userName);
			}
		}
	}


}
