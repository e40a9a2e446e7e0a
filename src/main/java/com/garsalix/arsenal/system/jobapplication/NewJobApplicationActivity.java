/*
 * Builds a screen where a user names a new work activity, picks an activity unit and ticks forms
 * from a tree of up to four levels, then submits the chosen form ids. requestData stores the
 * intent's flow values in a private SharedPreferences file and asks Login for the first level with
 * request id 4; onSuccess then hands those rows to WorkParentApt. Ticking a row, or a row being
 * forced on, posts its frId to findByFrIdForT and shows the returned rows in a nested adapter; the
 * adapters set each bean's select flag, and the activity's list fields hold the fetched rows.
 * Pressing tv_newjob walks those fields, checks each third-level group, and sends the joined ids
 * with request id 1, while onDestroy wipes the preferences file.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.FlowRegFormBean;
import com.garsalix.arsenal.system.bean.SubFlowRegFormBean;
import com.garsalix.arsenal.system.bean.WorkCheckBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.helper.StringUtil;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the callback for both Login requests: id 4 delivers the first level and id 1 answers the
 * submit. The adapters are inner classes so their click handlers can write straight into the
 * activity's list fields, which the submit path reads.
 */
public class NewJobApplicationActivity extends TwoBaseAty {
	@BindView(R.id.img_back)
	ImageView img_back;
	@BindView(R.id.tv_newjob)
	TextView tv_newjob;
	@BindView(R.id.ed_apply)
	EditText ed_apply;
	@BindView(R.id.img_choice)
	ImageView img_choice;
	@BindView(R.id.tv_apply)
	TextView tv_apply;
	@BindView(R.id.recyclerView_job)
	RecyclerView recyclerView_job;
	@BindView(R.id.empty_view)
	View empty_view;
	/**
	 * Built again on each id-4 reply over ParentList, so the contents of that list are what it
	 * shows.
	 */
	private WorkParentApt workParentRegApt;

	/**
	 * First-level rows, cleared and refilled on each id-4 reply; WorkParentApt reads and sets the
	 * select flags on these same beans.
	 */
	private ArrayList<WorkCheckBean.RowsBean> ParentList = new ArrayList<>();
	/**
	 * Collects the frfIds chosen at submit. It is joined with commas, so [3, 12] is
	 * sent as "3,12". Each submit attempt clears it before collecting.
	 */
	private ArrayList<Integer> selectList = new ArrayList<>();
	// 将第一级菜单全部选中的内容封装到集合当中
	private ArrayList<FlowRegFormBean.RowsBean> allParentFormList = new ArrayList<>();
	// 存放list的集合
	private ArrayList<ArrayList<FlowRegFormBean.RowsBean>> allParentFormListTmp = new ArrayList<>();
	/**
	 * Third-level rows for second-level positions 0, 1 and 2. Later positions are kept in
	 * moreChildformlists.
	 */
	private ArrayList<SubFlowRegFormBean.RowsBean> childformlist = new ArrayList<>();
	/**
	 * Third-level rows for second-level positions 3 and up, keyed by position. As a TreeMap, its
	 * values() at submit come in ascending key order, so with groups stored at 5 and 3 the group
	 * at 3 is collected and checked first. Unticking a second-level row removes its key.
	 */
	private Map<Integer, ArrayList<SubFlowRegFormBean.RowsBean>> moreChildformlists = new TreeMap<>();
	/**
	 * Third-level rows for second-level position 1; each fetch clears and refills it, and
	 * unticking that row clears it.
	 */
	private ArrayList<SubFlowRegFormBean.RowsBean> childformlist1 = new ArrayList<>();
	/**
	 * Third-level rows for second-level position 2; each fetch clears and refills it, and
	 * unticking that row clears it.
	 */
	private ArrayList<SubFlowRegFormBean.RowsBean> childformlist2 = new ArrayList<>();
	/**
	 * Gets the fourth-level options appended each time ThirdWrsnApt binds a row with formMark 2,
	 * so a rebind appends them again; only unticking second-level position 0 clears it. The submit
	 * path reads fourth-level choices through each third-level bean's getSubListFRF.
	 */
	private ArrayList<SubFlowRegFormBean.RowsBean.SubListFRFBean> fourformlist = new ArrayList<>();
	@Override
	public int getLayoutId() {
		return R.layout.activity_new_job_application;
	}

	@Override
	public void initData() {
		StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
		// Shows the cursor on the first press; returning false leaves the event unconsumed, so the
		// EditText still does its own focus and keyboard handling.
		ed_apply.setOnTouchListener(new View.OnTouchListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_DOWN){
					ed_apply.setCursorVisible(true);
				}
				return false;
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0, the one the unit chooser is started with, is handled. Result code 0
		// changes nothing, result code 1 carries the picked unit, and any other result code is
		// ignored.
		if (requestCode == 0){
			switch (resultCode){
				case 0:
					break;
				case 1:
					// data is read with no null check, so the chooser must return an Intent
					// whenever it sets result code 1.
					String orgName = data.getStringExtra("orgName");
					String orgId = data.getStringExtra("orgId");
					// Replacing the prompt text is what lets the submit check see that a unit was
					// picked.
					tv_apply.setText(orgName);
					tv_apply.setTextColor(getResources().getColor(R.color.blue1));
					//存入参数信息到Preferences文件中
					SharedPreferences preferences = getSharedPreferences("NewJobApplicationActivity", MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					// Kept under borgId, apart from the orgId that requestData saved, so both the
					// intent's org and the picked unit reach getAddWorkFind.
					editor.putString("borgId", orgId);
					// commit writes before returning, so a submit made right after reads the new
					// value.
					editor.commit();
					break;
			}
		}
	}
	@Override
	@OnClick({R.id.img_back, R.id.img_choice,R.id.tv_newjob})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_back://返回
				finish();
				break;
			case R.id.img_choice://选择活动单位
				// A true result from Utils.isFastClicker drops the tap before anything else runs.
				if (Utils.isFastClicker()) {
					return;
				}
				SharedPreferences preferences = getSharedPreferences("NewJobApplicationActivity", MODE_PRIVATE);
				// The chooser is handed the intent's orgId saved by requestData, not the borgId of
				// an earlier pick; it is "" if nothing is stored under that key.
				String borgId = preferences.getString("orgId", "");
				Bundle bundle = new Bundle();
				bundle.putString("orgId", borgId);
				// Request code 0 ties the chooser's answer to onActivityResult.
				startActivityForResult(AllUnitlistActivity.class,bundle,0);
				break;
			case R.id.tv_newjob://确定发起新工作
				if (Utils.isFastClicker()) {
					return;
				}
				// The name is trimmed, so a blank or whitespace-only name stops here with a toast.
				String trim = ed_apply.getText().toString().trim();
				if (TextUtils.isEmpty(trim)){
					showToast("请填写作业活动名称!");
					return;
				}
				String aname =tv_apply.getText().toString().trim();
				// The unit check compares against the prompt text itself: until onActivityResult
				// writes an org name, tv_apply still shows the prompt and submission stops.
				if (aname.equals("选择活动单位")){
					showToast("请选择活动单位!");
					return;
				}
				// Collection for groups 0 to 2 runs before their checks, so the selected and
				// unselected lists are full when the three checks read them. If a check fails,
				// nothing is sent, but the ids already added stay in selectList.
				selectList.clear();
				// Lists for groups 0, 1 and 2: each ...loop list receives the ticked fourth-level
				// ids and each un...loop list the unticked ones, and showChooseDialog later reads
				// both.
				ArrayList<Integer> childformlistloop = new ArrayList<>();
				ArrayList<Integer> childformlist1loop = new ArrayList<>();
				ArrayList<Integer> childformlist2loop = new ArrayList<>();
				ArrayList<Integer> unchildformlistloop = new ArrayList<>();
				ArrayList<Integer> unchildformlist1loop = new ArrayList<>();
				ArrayList<Integer> unchildformlist2loop = new ArrayList<>();
				// parentIsChoosed runs first, so ids of ticked forms under first-level rows come
				// before third- and fourth-level ids in the joined string.
				parentIsChoosed();
				childIsChoosed(childformlist, childformlistloop, unchildformlistloop);
				childIsChoosed(childformlist1,childformlist1loop,unchildformlist1loop);
				childIsChoosed(childformlist2,childformlist2loop,unchildformlist2loop);
				// The checks stop at the first failing group. If group 0 fails, the user sees one
				// dialog naming its first third-level form, and groups 1 and 2 are not reported.
				if (!showChooseDialog(childformlistloop, unchildformlistloop, childformlist)) return;
				if (!showChooseDialog(childformlist1loop, unchildformlist1loop, childformlist1)) return;
				if (!showChooseDialog(childformlist2loop, unchildformlist2loop, childformlist2)) return;
				// Groups from position 3 up are collected and checked one at a time, so a failure
				// here leaves the later groups uncollected.
				for (ArrayList<SubFlowRegFormBean.RowsBean> morelist : moreChildformlists.values()) {
					ArrayList<Integer> moreloop = new ArrayList<>();
					ArrayList<Integer> unmoreloop = new ArrayList<>();
					childIsChoosed(morelist, moreloop, unmoreloop);
					if (!showChooseDialog(moreloop, unmoreloop, morelist)) return;
				}
				// Each entry of allParentFormListTmp is the same allParentFormList, so
				// parentIsChoosed can add one id several times; selectList is passed through
				// removeDuplicateWithOrder before the join.
				Utils.removeDuplicateWithOrder(selectList);
				// For [3, 12] this gives "3,12"; when nothing was ticked it gives "", and an empty
				// selection is not rejected here.
				String join = StringUtil.join(selectList, ",");
				Log.e("测试",""+selectList);
				SharedPreferences preferences1 = getSharedPreferences("NewJobApplicationActivity", MODE_PRIVATE);
				// Reads the values saved by requestData and onActivityResult; a missing int reads
				// as 0 and a missing string as "".
				int flowId = preferences1.getInt("flowId", 0);
				int deptSn = preferences1.getInt("deptSn", 0);
				String orgId = preferences1.getString("orgId", "");
				String borgId1 = preferences1.getString("borgId", "");
				// getUserInfo() and getData() are dereferenced directly, so a stored user record
				// must exist before submit.
				String userId = UserManger.getUserInfo().getData().getUserId();
				// The loading dialog is dismissed in case 1 of onSuccess or onError.
				showLoadingDialog("");
				Log.e("测试", "onClick: "+join);
				// Request id 1 routes the reply to case 1 of onSuccess, which closes the screen,
				// or of onError, which shows the server's message.
				new Login().getAddWorkFind(trim, flowId+"", userId, orgId,deptSn+"",borgId1, join, this, 1);
				break;
		}
	}
	/**
	 * 将添加的子数据添加到selectlist集合当中
	 * @param list 数据
	 * @param childformlist0 有选中
	 * @param childformlist1 未选中
	 */
	private void childIsChoosed(ArrayList<SubFlowRegFormBean.RowsBean> list,ArrayList<Integer> childformlist0,ArrayList<Integer> childformlist1) {
		// For each third-level row, a ticked row adds its own frfId to selectList. A row with
		// formMark 2 also sorts each fourth-level option into the ticked or unticked list: with
		// options 7 and 8 and only 8 ticked, 8 goes to selectList and childformlist0, and 7 goes
		// to childformlist1. Rows with any other formMark leave the two group lists untouched.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isSelect()){
				selectList.add(list.get(i).getFrfId());
			}
			if (list.get(i).getFormMark() == 2){
				// getSubListFRF is iterated with no null check, so a row with formMark 2 has to
				// carry a list.
				List<SubFlowRegFormBean.RowsBean.SubListFRFBean> subListFRF = list.get(i).getSubListFRF();
				for (int j = 0; j < subListFRF.size(); j++) {
					if (subListFRF.get(j).isSelect()){
							selectList.add(subListFRF.get(j).getFrfId());
							childformlist0.add(subListFRF.get(j).getFrfId());
					}else{
						childformlist1.add(subListFRF.get(j).getFrfId());
					}
				}

			}
		}
	}

	/**
	 * 将添加的选中的父级添加到selectlist集合当中
	 */
	private void parentIsChoosed() {
		// Adds the frfId of each ticked form held in allParentFormListTmp; the checkbox listeners
		// in InnerAdapter keep those flags in step with the screen.
		for (int i = 0; i < allParentFormListTmp.size(); i++) {
			ArrayList<FlowRegFormBean.RowsBean> rowsBeans = allParentFormListTmp.get(i);
			for (int i1 = 0; i1 < rowsBeans.size(); i1++) {
				if (rowsBeans.get(i1).isSelect()){
					selectList.add(rowsBeans.get(i1).getFrfId());
				}
			}
		}
	}

	/**
	 * 判断是否选中四级
	 * @param childformlist0 已选中的四级id
	 * @param childformlist1 未选中的四级id
	 * @param childformlist 三级数据
	 * @return 未选中任何四级时弹出提示并返回false
	 */
	private boolean showChooseDialog(ArrayList<Integer> childformlist0, ArrayList<Integer> childformlist1, ArrayList<SubFlowRegFormBean.RowsBean> childformlist) {
		// All three conditions must hold: no fourth-level option ticked, at least one option
		// present, and a non-empty group. A group with no formMark 2 rows has an empty unticked
		// list and passes. The counts cover the whole group, so for two formMark 2 rows with three
		// options each, one tick anywhere passes, while no ticks gives sizes 0 and 6 and fails.
		if (childformlist0.size() == 0&&childformlist1.size()>0&&childformlist.size()>0){
			TiShiDialog.Builder builder = new TiShiDialog.Builder(NewJobApplicationActivity.this);
			// The message names only the group's first third-level form, even when the
			// fourth-level options belong to a later row.
			builder.setMessage("“"+childformlist.get(0).getFormName()+"”"+"底下表单必须选一个");
			builder.setTitle("提示:");
			builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// Clearing the file means a borgId picked here is gone when the screen opens again, so the
		// next submit needs a new pick; requestData writes the intent values again each time.
		super.onDestroy();
		SharedPreferences preferences1= getSharedPreferences("NewJobApplicationActivity", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences1.edit();
		editor.clear();
		editor.commit();
	}

	@Override
	public void onError(String result, Call call, Response response, int id) {
		// Only request id 1 gets a dialog; for every id, the base class handler then runs.
		switch (id) {
			case 1:
				dismissLoadingDialog();
				// The dialog text is the msg field of the error body parsed as a CheckBean.
				CheckBean checkBean = com.alibaba.fastjson.JSON.parseObject(result, CheckBean.class);
				String substring1 = checkBean.getMsg();
				TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
				builder.setMessage(substring1);
				builder.setTitle("提示:");
				builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
				break;
		}
		super.onError(result, call, response, id);
	}

	@Override
	public void onSuccess(String result, Call call, Response response, int id) {
		switch (id) {
			case 1:
				// A successful submit closes the screen, and finish leads to onDestroy, which
				// clears the preferences file.
				dismissLoadingDialog();
				finish();
				break;
			case 4:
				//一级菜单
				WorkCheckBean workCheckBean = com.alibaba.fastjson.JSON.parseObject(result, WorkCheckBean.class);
				List<WorkCheckBean.RowsBean> rows = workCheckBean.getRows();
				// Cleared first so that a repeated id-4 reply replaces the rows instead of
				// appending to them.
				ParentList.clear();
				ParentList.addAll(rows);
				LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
				recyclerView_job.setLayoutManager(linearLayoutManager1);
				// A new layout manager and adapter are set on each reply, so any expanded rows and
				// their nested lists are rebuilt from scratch.
				workParentRegApt = new WorkParentApt(this, ParentList, R.layout.item_workapplication_parent);
				recyclerView_job.setAdapter(workParentRegApt);

				break;
		}
		super.onSuccess(result, call, response, id);
	}

	@Override
	public void requestData() {
		// getExtras() returns null when the starting intent has no extras, so this screen must be
		// started with a bundle; missing ints read as 0 and missing strings as null.
		Bundle extras = getIntent().getExtras();
		int flowId = extras.getInt("flowId");
		int deptSn = extras.getInt("deptSn");
		String orgId = extras.getString("orgId");
		String deptName = extras.getString("deptName");
		int userType = extras.getInt("userType");
		//存入参数信息到Preferences文件中
		SharedPreferences preferences = getSharedPreferences("NewJobApplicationActivity", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("orgId",orgId);
		editor.putInt("deptSn",deptSn);
		editor.putInt("flowId",flowId);
		editor.putString("deptName",deptName);
		editor.putInt("userType",userType);
		// commit writes before returning, so the chooser and the submit path can read these keys
		// right away.
		editor.commit();
		// Asks for this flow's first level, passing 0 as the second argument; the reply arrives in
		// onSuccess with id 4.
		new Login().getfindByFlowIdList(flowId, 0, this, 4);
	}
	private String flag = "";
	/**
	 *
	 * 一级适配器
	 */
	public class WorkParentApt extends RecyclerView.Adapter<WorkParentApt.ViewHolder> {
		/**
		 * lists is the activity's ParentList itself, so flags set here stay on the beans the
		 * activity holds.
		 */
		private Context context;
		private List<WorkCheckBean.RowsBean> lists;
		private int layoutId;

		public WorkParentApt(Context context, List<WorkCheckBean.RowsBean> lists, int layoutId) {
			this.context = context;
			this.lists = lists;
			this.layoutId = layoutId;
		}
		@Override
		public int getItemCount() {
			return lists.size();
		}

		@Override
		public void onBindViewHolder(WorkParentApt.ViewHolder viewHolder, int position) {
			// Binds one first-level row. subMark 1 hides the checkbox and makes the row expand to
			// second-level rows when tapped; other rows can be ticked and then show forms fetched
			// from the server.
			viewHolder.tv.setText(lists.get(position).getFrName());
			final List<WorkCheckBean.RowsBean.SubListFRBean> subListFR = lists.get(position).getSubListFR();
			int subMark = lists.get(position).getSubMark();
			//判断是否是选框
			if (subMark == 1) {
				viewHolder.cb_work_parent.setVisibility(View.GONE);
			} else {
				viewHolder.cb_work_parent.setVisibility(View.VISIBLE);
			}
			//判断是否强制选中
			int mfMark = lists.get(position).getMfMark();
			// mfMark 1 forces the row on: the box is disabled and ticked, the bean's flag is set,
			// and its forms are fetched right away.
			if (mfMark == 1){
				viewHolder.cb_work_parent.setEnabled(false);
				viewHolder.cb_work_parent.setChecked(true);
				lists.get(position).setSelect(true);
				viewHolder.recyclerView.setVisibility(View.VISIBLE);
				viewHolder.tv.setTextColor(getResources().getColor(R.color.color_black));
				// The body is {"frId": <row frId>, "wrSn": 0}, sent as JSON; a put error is only
				// printed, so the request still goes out.
				JSONObject jsonObject1 = new JSONObject();
				try {
					jsonObject1.put("frId", lists.get(position).getFrId());
					jsonObject1.put("wrSn", 0);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				RequestParams params2= new RequestParams(AppInterfaceConfig.BASE_URL + "sys/flowRegForm/findByFrIdForT");
				// 加入请求头
				params2.setAsJsonContent(true);
				params2.setBodyContent(jsonObject1.toString());
				// Each bind of a forced row posts again, and each success appends its rows to
				// allParentFormList again, so rebinding a row adds repeats that the submit path
				// passes through removeDuplicateWithOrder.
				x.http().post(params2, new Callback.CommonCallback<String>() {
					@Override
					public void onSuccess(String result) {
						FlowRegFormBean flowRegFormBean1 = com.alibaba.fastjson.JSON.parseObject(result, FlowRegFormBean.class);
						List<FlowRegFormBean.RowsBean> rows = flowRegFormBean1.getRows();
						allParentFormList.addAll(rows);
						// Each success adds the same allParentFormList object to
						// allParentFormListTmp, never a copy, so the list gains one more reference
						// per reply.
						allParentFormListTmp.add(allParentFormList);
						LinearLayoutManager layoutManager = new LinearLayoutManager(context);
						viewHolder.recyclerView.setLayoutManager(layoutManager);
						// The InnerAdapter keeps this reply's rows list, which the untick branch
						// later uses to tell which forms to take out of allParentFormList.
						InnerAdapter innerAdapter = new InnerAdapter(context, rows, R.layout.item_form_parent);
						viewHolder.recyclerView.setAdapter(innerAdapter);
					}
					@Override
					public void onError(Throwable throwable, boolean b) {
						// Only a toast is shown; the row stays ticked with no forms listed.
						showToast("网络连接错误");
					}

					@Override
					public void onCancelled(Callback.CancelledException e) {

					}
					@Override
					public void onFinished() {

					}
				});

			} else{
				// A row that is not forced starts collapsed on every bind; its box and text color
				// follow the bean's flag.
				viewHolder.recyclerView.setVisibility(View.GONE);
				viewHolder.cb_work_parent.setEnabled(true);
				if (lists.get(position).isSelect()) {
					viewHolder.cb_work_parent.setChecked(true);
					lists.get(position).setSelect(true);
					viewHolder.tv.setTextColor(getResources().getColor(R.color.color_black));
				} else {
					viewHolder.cb_work_parent.setChecked(false);
					lists.get(position).setSelect(false);
					viewHolder.tv.setTextColor(getResources().getColor(R.color.color_gray));
				}
			}
			// Set again after the branches so that a recycled view always shows the bean's current
			// flag.
			viewHolder.cb_work_parent.setChecked(lists.get(position).isSelect());
			// position is captured at bind time. A CheckBox toggles itself before its click
			// listener runs, so isChecked() inside the listener is the new state.
			viewHolder.cb_work_parent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Ticking repeats the forced-row fetch: the forms are posted for, appended to
					// allParentFormList and shown in a new InnerAdapter.
					if (viewHolder.cb_work_parent.isChecked()) {
						lists.get(position).setSelect(true);
						viewHolder.recyclerView.setVisibility(View.VISIBLE);
						viewHolder.tv.setTextColor(getResources().getColor(R.color.color_black));
						JSONObject jsonObject1 = new JSONObject();
						try {
							jsonObject1.put("frId", lists.get(position).getFrId());
							jsonObject1.put("wrSn", 0);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						RequestParams params2= new RequestParams(AppInterfaceConfig.BASE_URL + "sys/flowRegForm/findByFrIdForT");
						// 加入请求头
						params2.setAsJsonContent(true);
						params2.setBodyContent(jsonObject1.toString());
						x.http().post(params2, new Callback.CommonCallback<String>() {
							@Override
							public void onSuccess(String result) {
								FlowRegFormBean flowRegFormBean = com.alibaba.fastjson.JSON.parseObject(result, FlowRegFormBean.class);
								List<FlowRegFormBean.RowsBean> rows = flowRegFormBean.getRows();
								allParentFormList.addAll(rows);
								allParentFormListTmp.add(allParentFormList);
								LinearLayoutManager layoutManager = new LinearLayoutManager(context);
								viewHolder.recyclerView.setLayoutManager(layoutManager);
								InnerAdapter innerAdapter = new InnerAdapter(context, rows, R.layout.item_form_parent);
								viewHolder.recyclerView.setAdapter(innerAdapter);
							}

							@Override
							public void onError(Throwable throwable, boolean b) {
								showToast("网络连接错误");
							}

							@Override
							public void onCancelled(Callback.CancelledException e) {

							}

							@Override
							public void onFinished() {

							}
						});
					} else {
						// Unticking hides the forms and clears the row's flag; the forms' own
						// flags stay, but once removed from allParentFormList they are no longer
						// collected.
						viewHolder.recyclerView.setVisibility(View.GONE);
						lists.get(position).setSelect(false);
						viewHolder.tv.setTextColor(getResources().getColor(R.color.color_gray));
						// Every entry is the same allParentFormList, so only this row's forms are
						// removed from it.
						RecyclerView.Adapter<?> adapter = viewHolder.recyclerView.getAdapter();
						if (adapter instanceof InnerAdapter) {
							allParentFormList.removeAll(((InnerAdapter) adapter).lists);
						}
					}

				}
			});

			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Only a subMark 1 row reacts to a tap on the row itself: one tap builds a
					// WrsnInnerAdapter over subListFR and shows it, and the next tap hides it.
					// Each expansion builds a new adapter, so fetches for forced second-level rows
					// run again.
					if (lists.get(position).getSubMark() == 1) {
						if (viewHolder.recyclerView.getVisibility() == View.VISIBLE) {
							viewHolder.recyclerView.setVisibility(View.GONE);
						} else {
							viewHolder.recyclerView.setVisibility(View.VISIBLE);
							LinearLayoutManager layoutManager = new LinearLayoutManager(context);
							viewHolder.recyclerView.setLayoutManager(layoutManager);
							// Second-level rows reuse the first-level row layout, so its ids
							// tv_work_parent, child_lv and cb_work_parent serve here too.
							WrsnInnerAdapter innerApt = new WrsnInnerAdapter(context, subListFR, R.layout.item_workapplication_parent);
							viewHolder.recyclerView.setAdapter(innerApt);
						}
					}
				}
			});
		}

		@Override
		public WorkParentApt.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
			return new ViewHolder(itemView);
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public TextView tv;
			public RecyclerView recyclerView;
			public CheckBox cb_work_parent;

			public ViewHolder(View itemView) {
				super(itemView);
				tv = itemView.findViewById(R.id.tv_work_parent);
				recyclerView = itemView.findViewById(R.id.child_lv);
				cb_work_parent = itemView.findViewById(R.id.cb_work_parent);
			}
		}
	}

	/**
	 * 二级菜单
	 */
	public class WrsnInnerAdapter extends RecyclerView.Adapter<WrsnInnerAdapter.ViewHolder> {
		/**
		 * lists is the first-level bean's subListFR, so flags set here survive collapsing and
		 * expanding the parent row.
		 */
		private Context context;
		private List<WorkCheckBean.RowsBean.SubListFRBean> lists;
		private int layoutId;

		public WrsnInnerAdapter(Context context, List<WorkCheckBean.RowsBean.SubListFRBean> lists, int layoutId) {
			this.context = context;
			this.lists = lists;
			this.layoutId = layoutId;
		}

		@Override
		public int getItemCount() {
			return lists.size();
		}

		@Override
		public void onBindViewHolder(WrsnInnerAdapter.ViewHolder viewHolder, int position) {
			// Binds one second-level row. A forced or newly ticked row fetches its third-level
			// rows and stores them in the activity field chosen by this row's position.
			String frName = lists.get(position).getFrName();
			viewHolder.tv_work_parent.setText(frName);

			//判断是否强制选中
			int mfMark = lists.get(position).getMfMark();
			// mfMark 1 forces the row: the box is disabled and ticked, and the fetch starts at
			// bind time.
			if (mfMark == 1){
				viewHolder.cb_work_parent.setEnabled(false);
				viewHolder.cb_work_parent.setChecked(true);
				viewHolder.tv_work_parent.setTextColor(getResources().getColor(R.color.color_black));
				lists.get(position).setSelect(true);
				JSONObject jsonObject1 = new JSONObject();
				try {
					jsonObject1.put("frId", lists.get(position).getFrId());
					jsonObject1.put("wrSn", 0);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				RequestParams params2= new RequestParams(AppInterfaceConfig.BASE_URL + "sys/flowRegForm/findByFrIdForT");
				// 加入请求头
				params2.setAsJsonContent(true);
				params2.setBodyContent(jsonObject1.toString());
				x.http().post(params2, new Callback.CommonCallback<String>() {
					@Override
					public void onSuccess(String result) {
						SubFlowRegFormBean subFlowRegFormBean = com.alibaba.fastjson.JSON.parseObject(result, SubFlowRegFormBean.class);
						List<SubFlowRegFormBean.RowsBean> rows = subFlowRegFormBean.getRows();
						// Routing uses position alone: 0, 1 and 2 go to fixed lists that are
						// cleared and refilled, and 3 and up get a fresh list in
						// moreChildformlists. Rows at the same position under different
						// first-level rows share one slot, so the later reply replaces the earlier
						// one.
						if (position==0){
							//添加数据
							childformlist.clear();
							childformlist.addAll(rows);

							//渲染适配器
							LinearLayoutManager layoutManager = new LinearLayoutManager(context);
							viewHolder.child_lv.setLayoutManager(layoutManager);
							// The adapter gets the field list itself, so ticks made in
							// ThirdWrsnApt land on the beans that childIsChoosed reads.
							ThirdWrsnApt thirdWrsnApt = new ThirdWrsnApt(context, childformlist, R.layout.item_ysisitem_child);
							viewHolder.child_lv.setAdapter(thirdWrsnApt);
						}else if(position ==1){
							//添加数据
							childformlist1.clear();
							childformlist1.addAll(rows);

							//渲染适配器
							LinearLayoutManager layoutManager = new LinearLayoutManager(context);
							viewHolder.child_lv.setLayoutManager(layoutManager);
							ThirdWrsnApt thirdWrsnApt = new ThirdWrsnApt(context, childformlist1, R.layout.item_ysisitem_child);
							viewHolder.child_lv.setAdapter(thirdWrsnApt);
						}else if (position ==2){
							//添加数据
							childformlist2.clear();
							childformlist2.addAll(rows);
							LinearLayoutManager layoutManager = new LinearLayoutManager(context);
							viewHolder.child_lv.setLayoutManager(layoutManager);
							ThirdWrsnApt thirdWrsnApt = new ThirdWrsnApt(context, childformlist2, R.layout.item_ysisitem_child);
							viewHolder.child_lv.setAdapter(thirdWrsnApt);
						}else{
							// A copy is stored so each later position keeps its own list; put
							// replaces any earlier list under that key.
							ArrayList<SubFlowRegFormBean.RowsBean> morelist = new ArrayList<>(rows);
							moreChildformlists.put(position, morelist);
							LinearLayoutManager layoutManager = new LinearLayoutManager(context);
							viewHolder.child_lv.setLayoutManager(layoutManager);
							ThirdWrsnApt thirdWrsnApt = new ThirdWrsnApt(context, morelist, R.layout.item_ysisitem_child);
							viewHolder.child_lv.setAdapter(thirdWrsnApt);
						}
					}

					@Override
					public void onError(Throwable throwable, boolean b) {
						showToast("网络连接错误");
					}

					@Override
					public void onCancelled(Callback.CancelledException e) {

					}

					@Override
					public void onFinished() {

					}
				});

			}else if(mfMark ==0){
				viewHolder.cb_work_parent.setEnabled(true);
				if (lists.get(position).isSelect()){
					viewHolder.cb_work_parent.setChecked(true);
					lists.get(position).setSelect(true);
					viewHolder.tv_work_parent.setTextColor(getResources().getColor(R.color.color_black));
				}else{
					viewHolder.cb_work_parent.setChecked(false);
					lists.get(position).setSelect(false);
					viewHolder.tv_work_parent.setTextColor(getResources().getColor(R.color.color_gray));
				}
			}
			viewHolder.cb_work_parent.setChecked(lists.get(position).isSelect());
			viewHolder.cb_work_parent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Ticking expands the row and fetches again even if rows are already held; the
					// reply replaces them.
					if (viewHolder.cb_work_parent.isChecked()) {
						lists.get(position).setSelect(true);
						viewHolder.tv_work_parent.setTextColor(getResources().getColor(R.color.color_black));
						viewHolder.child_lv.setVisibility(View.VISIBLE);

						JSONObject jsonObject1 = new JSONObject();
						try {
							jsonObject1.put("frId", lists.get(position).getFrId());
							jsonObject1.put("wrSn", 0);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						RequestParams params2= new RequestParams(AppInterfaceConfig.BASE_URL + "sys/flowRegForm/findByFrIdForT");
						// 加入请求头
						params2.setAsJsonContent(true);
						params2.setBodyContent(jsonObject1.toString());
						x.http().post(params2, new Callback.CommonCallback<String>() {
							@Override
							public void onSuccess(String result) {
								SubFlowRegFormBean subFlowRegFormBean = com.alibaba.fastjson.JSON.parseObject(result, SubFlowRegFormBean.class);
								List<SubFlowRegFormBean.RowsBean> rows = subFlowRegFormBean.getRows();
								if (position==0){
									//添加数据
									childformlist.clear();
									childformlist.addAll(rows);

									//渲染适配器
									LinearLayoutManager layoutManager = new LinearLayoutManager(context);
									viewHolder.child_lv.setLayoutManager(layoutManager);
									ThirdWrsnApt thirdWrsnApt = new ThirdWrsnApt(context, childformlist, R.layout.item_ysisitem_child);
									viewHolder.child_lv.setAdapter(thirdWrsnApt);
								}else if(position ==1){
									//添加数据
									childformlist1.clear();
									childformlist1.addAll(rows);

									//渲染适配器
									LinearLayoutManager layoutManager = new LinearLayoutManager(context);
									viewHolder.child_lv.setLayoutManager(layoutManager);
									ThirdWrsnApt thirdWrsnApt = new ThirdWrsnApt(context, childformlist1, R.layout.item_ysisitem_child);
									viewHolder.child_lv.setAdapter(thirdWrsnApt);
								}else if (position ==2){
									//添加数据
									childformlist2.clear();
									childformlist2.addAll(rows);
									LinearLayoutManager layoutManager = new LinearLayoutManager(context);
									viewHolder.child_lv.setLayoutManager(layoutManager);
									ThirdWrsnApt thirdWrsnApt = new ThirdWrsnApt(context, childformlist2, R.layout.item_ysisitem_child);
									viewHolder.child_lv.setAdapter(thirdWrsnApt);
								}else{
									ArrayList<SubFlowRegFormBean.RowsBean> morelist = new ArrayList<>(rows);
									moreChildformlists.put(position, morelist);
									LinearLayoutManager layoutManager = new LinearLayoutManager(context);
									viewHolder.child_lv.setLayoutManager(layoutManager);
									ThirdWrsnApt thirdWrsnApt = new ThirdWrsnApt(context, morelist, R.layout.item_ysisitem_child);
									viewHolder.child_lv.setAdapter(thirdWrsnApt);
								}
							}

							@Override
							public void onError(Throwable throwable, boolean b) {
								showToast("网络连接错误");
							}

							@Override
							public void onCancelled(Callback.CancelledException e) {

							}

							@Override
							public void onFinished() {

							}
						});
					} else {
						// Unticking drops this position's third-level rows, so submit neither
						// collects nor checks them; any ticks made on those rows are discarded
						// along with them.
						lists.get(position).setSelect(false);
						viewHolder.tv_work_parent.setTextColor(getResources().getColor(R.color.color_gray));
						viewHolder.child_lv.setVisibility(View.GONE);
						if (position==0){
							childformlist.clear();
							fourformlist.clear();
						}else if (position==1){
							childformlist1.clear();
						}
						else if (position==2){
							childformlist2.clear();
						}else{
							// Map.remove takes an Object, so position is boxed to the same Integer
							// key that put used.
							moreChildformlists.remove(position);
						}
					}
				}
			});
		}

		@Override
		public WrsnInnerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
			return new ViewHolder(itemView);
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			private TextView tv_work_parent;
			public RecyclerView child_lv;
			private CheckBox cb_work_parent;

			public ViewHolder(View itemView) {
				super(itemView);
				tv_work_parent = itemView.findViewById(R.id.tv_work_parent);
				child_lv = itemView.findViewById(R.id.child_lv);
				cb_work_parent = itemView.findViewById(R.id.cb_work_parent);
			}
		}
	}

	/**
	 * 三级菜单
	 */
	public class ThirdWrsnApt extends RecyclerView.Adapter<ThirdWrsnApt.ViewHolder> {
		private Context context;
		/**
		 * lists is a list held by the activity (childformlist, childformlist1, childformlist2 or a
		 * moreChildformlists value), so flags set here are what submit reads.
		 */
		private List<SubFlowRegFormBean.RowsBean> lists;
		private int layoutId;

		public ThirdWrsnApt(Context context, List<SubFlowRegFormBean.RowsBean> lists, int layoutId) {
			this.context = context;
			this.lists = lists;
			this.layoutId = layoutId;
		}

		@Override
		public int getItemCount() {
			return lists.size();
		}

		@Override
		public void onBindViewHolder(ThirdWrsnApt.ViewHolder viewHolder, int position) {
			// Binds one third-level row by formName; a row with formMark 2 also gets a nested list
			// of its fourth-level options.
			String frName = lists.get(position).getFormName();
			viewHolder.tv.setText(frName);

			//判断是否强制选中
			int mfMark = lists.get(position).getMfMark();
			// mfMark 1 forces the row: the box is disabled and ticked and the flag set, so
			// childIsChoosed always collects it.
			if (mfMark == 1){
				viewHolder.cb_work_child.setEnabled(false);
				viewHolder.cb_work_child.setChecked(true);
				viewHolder.tv.setTextColor(getResources().getColor(R.color.color_black));
				lists.get(position).setSelect(true);

			}else if(mfMark ==0){
				viewHolder.cb_work_child.setEnabled(true);
				if (lists.get(position).isSelect()){
					viewHolder.cb_work_child.setChecked(true);
					lists.get(position).setSelect(true);
					viewHolder.tv.setTextColor(getResources().getColor(R.color.color_black));
				}else{
					viewHolder.cb_work_child.setChecked(false);
					lists.get(position).setSelect(false);
					viewHolder.tv.setTextColor(getResources().getColor(R.color.color_gray));
				}
			}
			viewHolder.cb_work_child.setChecked(lists.get(position).isSelect());
			viewHolder.cb_work_child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Only the row's own flag changes; ticking or unticking here does not change
					// the fourth-level options.
					if (viewHolder.cb_work_child.isChecked()) {
						lists.get(position).setSelect(true);
						viewHolder.tv.setTextColor(getResources().getColor(R.color.color_black));
					} else {
						lists.get(position).setSelect(false);
						viewHolder.tv.setTextColor(getResources().getColor(R.color.color_gray));
					}
				}
			});

			// formMark 2 marks a row whose fourth-level options showChooseDialog counts;
			// FourWrsnApt wraps that same subListFRF, so its ticks reach childIsChoosed.
			if (lists.get(position).getFormMark()==2){
				List<SubFlowRegFormBean.RowsBean.SubListFRFBean> subListFRF = lists.get(position).getSubListFRF();
				//	遍历封装数据
				fourformlist.addAll(subListFRF);
//				添加渲染适配
				LinearLayoutManager layoutManager = new LinearLayoutManager(context);
				viewHolder.fourchild_lv.setLayoutManager(layoutManager);
				FourWrsnApt fourWrsnApt = new FourWrsnApt(context, subListFRF, R.layout.item_fourysisitem_child);
				viewHolder.fourchild_lv.setAdapter(fourWrsnApt);
			}
		}

		@Override
		public ThirdWrsnApt.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
			return new ViewHolder(itemView);
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			private TextView tv;
			public RecyclerView fourchild_lv;
			public CheckBox cb_work_child;

			public ViewHolder(View itemView) {
				super(itemView);
				tv = itemView.findViewById(R.id.tv_work_child);
				cb_work_child = itemView.findViewById(R.id.cb_work_child);
				fourchild_lv = itemView.findViewById(R.id.fourchild_lv);
			}
		}
	}

	/**
	 * 四级子菜单
	 */
	public class FourWrsnApt extends RecyclerView.Adapter<FourWrsnApt.ViewHolder> {
		private Context context;
		/**
		 * lists is a third-level bean's subListFRF, the same list childIsChoosed walks at submit.
		 */
		private List<SubFlowRegFormBean.RowsBean.SubListFRFBean> lists;
		private int layoutId;

		public FourWrsnApt(Context context, List<SubFlowRegFormBean.RowsBean.SubListFRFBean> lists, int layoutId) {
			this.context = context;
			this.lists = lists;
			this.layoutId = layoutId;
		}

		@Override
		public int getItemCount() {
			return lists.size();
		}

		@Override
		public void onBindViewHolder(FourWrsnApt.ViewHolder viewHolder, int position) {
			// Binds one fourth-level option with the same forced and optional rules as the other
			// levels; nothing nests below it.
			String  frName = lists.get(position).getFormName();
			viewHolder.tv.setText(frName);
			//	底下子类判断是否强制选中
			int mfMark = lists.get(position).getMfMark();
			// A forced option is ticked and locked, so it always counts as ticked and lets its
			// group pass showChooseDialog.
			if(mfMark ==1){
				viewHolder.cb_work_child.setEnabled(false);
				viewHolder.cb_work_child.setChecked(true);
				viewHolder.tv.setTextColor(getResources().getColor(R.color.color_black));
				lists.get(position).setSelect(true);
			}else if(mfMark ==0){
				viewHolder.cb_work_child.setEnabled(true);
				if (lists.get(position).isSelect()){
					viewHolder.cb_work_child.setChecked(true);
					lists.get(position).setSelect(true);
					viewHolder.tv.setTextColor(getResources().getColor(R.color.color_black));
				}else{
					viewHolder.cb_work_child.setChecked(false);
					lists.get(position).setSelect(false);
					viewHolder.tv.setTextColor(getResources().getColor(R.color.color_gray));
				}
			}
			viewHolder.cb_work_child.setChecked(lists.get(position).isSelect());
			viewHolder.cb_work_child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (viewHolder.cb_work_child.isChecked()) {
						lists.get(position).setSelect(true);
						viewHolder.tv.setTextColor(getResources().getColor(R.color.color_black));
					} else {
						lists.get(position).setSelect(false);
						viewHolder.tv.setTextColor(getResources().getColor(R.color.color_gray));
					}
				}
			});
		}

		@Override
		public FourWrsnApt.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
			return new ViewHolder(itemView);
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			private TextView tv;
			public CheckBox cb_work_child;

			public ViewHolder(View itemView) {
				super(itemView);
				tv = itemView.findViewById(R.id.tv_work_child);
				cb_work_child = itemView.findViewById(R.id.cb_work_child);
			}
		}
	}

	/**
	 * 二级菜单
	 */
	public class InnerAdapter extends RecyclerView.Adapter<InnerAdapter.ViewHolder> {
		private Context context;
		/**
		 * lists is the rows list from one findByFrIdForT reply; the same beans sit in
		 * allParentFormList, where parentIsChoosed reads their flags.
		 */
		private List<FlowRegFormBean.RowsBean> lists;
		private int layoutId;

		public InnerAdapter(Context context, List<FlowRegFormBean.RowsBean> lists, int layoutId) {
			this.context = context;
			this.lists = lists;
			this.layoutId = layoutId;
		}

		@Override
		public int getItemCount() {
			return lists.size();
		}

		@Override
		public void onBindViewHolder(InnerAdapter.ViewHolder viewHolder, int position) {
			// Binds one form under a first-level row, with mfMark 1 locking it ticked.
			String formName = lists.get(position).getFormName();
			viewHolder.tv_form.setText(formName);
			int mfMark = lists.get(position).getMfMark();
			if (mfMark ==1){
				viewHolder.cb_work_child.setEnabled(false);
				viewHolder.cb_work_child.setChecked(true);
				viewHolder.tv_form.setTextColor(getResources().getColor(R.color.color_black));
				lists.get(position).setSelect(true);
			}else if(mfMark ==0){
				viewHolder.cb_work_child.setEnabled(true);
				if (lists.get(position).isSelect()){
					viewHolder.cb_work_child.setChecked(true);
					lists.get(position).setSelect(true);
					viewHolder.tv_form.setTextColor(getResources().getColor(R.color.color_black));
				}else{
					viewHolder.cb_work_child.setChecked(false);
					lists.get(position).setSelect(false);
					viewHolder.tv_form.setTextColor(getResources().getColor(R.color.color_gray));
				}
			}
			viewHolder.cb_work_child.setChecked(lists.get(position).isSelect());
			viewHolder.cb_work_child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The flag set here is what parentIsChoosed reads at submit.
					if (viewHolder.cb_work_child.isChecked()) {
						lists.get(position).setSelect(true);
						viewHolder.tv_form.setTextColor(getResources().getColor(R.color.color_black));
					} else {
						lists.get(position).setSelect(false);
						viewHolder.tv_form.setTextColor(getResources().getColor(R.color.color_gray));
					}
				}
			});
		}

		@Override
		public InnerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
			return new ViewHolder(itemView);
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			private TextView tv_form;
			public CheckBox cb_work_child;

			public ViewHolder(View itemView) {
				super(itemView);
				// Uses the child layout ids tv_work_child and cb_work_child, which
				// item_form_parent must contain.
				tv_form = itemView.findViewById(R.id.tv_work_child);
				cb_work_child = itemView.findViewById(R.id.cb_work_child);
			}
		}
	}
}
