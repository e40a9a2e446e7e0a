/*
 * Shows one work form, identified by the wrfSn in the launching intent, as a ListView with one row
 * per form item, and sends each edited value back through Login calls. requestData stores wrfSn
 * and userType in the private preferences file named after the activity, downloads the items into
 * cardlist and builds a WorkCardDetailListAdp over it; nofyAdapterdata repeats that download after
 * a sub-form group is added, deleted or edited. The adapter chooses one of nine row layouts by
 * item type, and before any input it checks that the stored userType occurs in the row's fuType.
 * The save and submit buttons send every non-type-1 row, onSuccess and onError branch on the
 * request code, and onDestroy empties the preferences.
 */
package com.garsalix.arsenal.system.jobapplication.subjobapplicition;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.DataDictbean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.jobapplication.JobInterConfig;
import com.garsalix.arsenal.system.jobapplication.SubLetter0fCommitmentActivity;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Every Login call passes this activity as its callback along with a request code, and onSuccess
 * and onError switch on that code. Code 1 is the last save sent by the save button. Code 2 is any
 * single-item save. Code 3 is the last save sent by the submit button, and its success starts the
 * submit. Code 4 is the submit itself, code 5 a sub-form group delete and code 6 a sub-form group
 * add.
 */
public class SubFiresyndromeActivity extends TwoBaseAty {

	@BindView(R.id.img_back)
	ImageView img_back;

	@BindView(R.id.tv_savejob)
	TextView tv_savejob;
	
	@BindView(R.id.tv_name)
	TextView tv_name;
	
	@BindView(R.id.lv_detail)
	ListView lv_detail;
	/**
	 * The adapter is created and replaced on every download by requestData or nofyAdapterdata, not
	 * updated in place.
	 */
	private WorkCardDetailListAdp workCardDetailListAdp;
	/**
	 * Rows of the current form in server order. The adapter is given this same list object, so a
	 * value set through either reference is seen by the other. Several checks read the row just
	 * before a field as that field's label.
	 */
	ArrayList<WorkCardDetailBean.RowsBean> cardlist=new ArrayList<>();
	/**
	 * Scratch list that each save or submit click rebuilds, holding every row whose item type is
	 * not 1.
	 */
	ArrayList<WorkCardDetailBean.RowsBean> cardsavelist=new ArrayList<>();
	/**
	 * Dictionary entries for whichever choice popup was opened last. Both popup adapters and the
	 * multi-choice confirm button read this one list, and their selection flags live on its
	 * entries.
	 */
	ArrayList<DataDictbean.RowsBean> didlist=new ArrayList<>();
	/**
	 * Kept in a field so the delete handler inside the nested adapter can notify the adapter
	 * currently attached to the list.
	 */
	private LetterofApt letterofApt;
	/**
	 * Sub-form groups copied from the row whose item id equals JobInterConfig.JOB_ITEMID9; cleared
	 * and refilled on every non-empty download.
	 */
	ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList=new ArrayList<>();
	private SubLetterofApt subletterofApt;
	/**
	 * Sub-form groups copied from the row whose item id equals JobInterConfig.JOB_ITEMID10;
	 * rebuilt the same way as subwformtemList.
	 */
	ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1=new ArrayList<>();
	@BindView(R.id.tv_newjob)
	TextView tv_newjob;
	/**
	 * Shared by both choice popups. Each opening replaces it, and the click handlers dismiss
	 * whichever popup is stored here at that moment.
	 */
	private PopupWindow mDidPopWindow;
	private WorkCardDetailListAdp.PopWindowDidApt popWindowDidApt;
	private WorkCardDetailListAdp.SubPopWindowDidApt subPopWindowDidApt;
	/**
	 * Last result of the bottom-edge test run when scrolling stops.
	 */
	private boolean flag;
	/**
	 * Set once in initData, then passed to save as the folder that signature images are written
	 * into.
	 */
	File fileDir;
	public SubFiresyndromeActivity() {
	}

	/**
	 * 保存画板
	 */
	private void save(LinePathView signatureview, File mFile, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
		// mFile is the path built in initData, whose name ends in .jpg, and it is created here as
		// a directory. Each signature goes inside it as a PNG named by the current time down to
		// the second, using the yyyyMMddHHmmss pattern, so two saves within the same second share
		// one name.
		if (!mFile.exists()) {
			mFile.mkdirs();// 创建文件夹
		}
		String imageType = ".png";
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		String fileImageName = format.format(new Date()) + imageType;
		File fileImage = new File(mFile, fileImageName);
		String path = fileImage.getAbsolutePath();
		// getTouched reports whether anything was drawn on the pad. When nothing was drawn, no
		// file is written, nothing is uploaded, and a dialog asks for a signature instead.
		if (signatureview.getTouched()) {
			// 保存
			try {
				signatureview.save(path);
			} catch (IOException e) {
				// If writing the PNG throws, the error is only printed and the upload below still
				// runs with the same file.
				e.printStackTrace();
			}
			// The number 15 is passed through unchanged to HelpUtil.uploadFile. On success the
			// returned URL becomes the row's value and is sent to the server with request code 2.
			uploadFile(this, fileImage, 15, mTypeList, position);

		} else {
			TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromeActivity.this);
			builder.setMessage("请先签名或修改签名");
			builder.setTitle("提示:");
			builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
	}

	/**
	 * Formats a picker result as year-month-day hour:minute, which matches the five wheels enabled
	 * in showDateYearpopwindow.
	 */
	public String getTime(Date date) {//可根据需要自行截取数据显示
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(date);
	}

	/**
	 * 上传图片
	 */
	public void uploadFile(Context context, File mFile, int number, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
		// HelpUtil.uploadFile reports back through OSSUpFileListener. The object access URL of the
		// uploaded file is the only field of the returned bean that is used here.
		HelpUtil.uploadFile(context, mFile, number, new OSSUpFileListener() {
			@Override
			public void onSuccess(WriterBean.DataBean mDaBean) {
				String imgpath = mDaBean.getObjectAcsUrl();
				// The row value is set inside the callback, before anything is posted. A later
				// rebind of the signature row therefore loads this URL as an image, and the save
				// and submit buttons send it. On failure the row keeps its old value.
				mTypeList.get(position).setItemValue(imgpath);
				// The toast and the save are posted to the main thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showToast("签名保存成功");
						initsavaWork(mTypeList, position, imgpath);
					}
				});
			}

			@Override
			public void onFail(String error) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showToast("签名保存失败");
					}
				});
			}

		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is what the sub-form edit buttons use to open
		// SubLetter0fCommitmentActivity. A result code of 1 from that screen reloads the whole
		// form so the edited group summaries show; any other result changes nothing.
		if (requestCode==0&&resultCode==1){
			nofyAdapterdata();
		}
	}

	/**
	 * 添加子表项
	 * @param wrfSn
	 * @param itemId
	 */
	private void initAddSonForm(int wrfSn, Integer itemId) {
		// Sent with request code 6. On success onSuccess reloads the form, which rebuilds the
		// sub-form lists and shows the new group.
		new Login().getaddSonForm(wrfSn, itemId, this, 6);
	}
	/**
	 * 删除子表项
	 * @param wrfSn
	 * @param itemId
	 */
	private void initdelSonForm(int wrfSn, Integer itemId,int clusterSn) {
		// Sent with request code 5; clusterSn selects which group of the sub-form is removed on
		// the server.
		new Login().getdelSonForm(wrfSn, itemId, clusterSn,this, 5);
	}
	private String getNewContent(String htmltext) {
		// Every img tag in the HTML is given a width of 100% and an automatic height, so pictures
		// in the item text fit the row's WebView. The rebuilt document is returned as a string.
		Document doc = Jsoup.parse(htmltext);
		Elements elements = doc.getElementsByTag("img");
		for (Element element : elements) {
			element.attr("width", "100%").attr("height", "auto");
		}
		return doc.toString();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This file holds only wrfSn and userType for this screen. It is emptied here, so values
		// from a finished form do not carry over, and the next instance writes its own in
		// requestData.
		SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
		// 得到Editor对象,对其进行写入操作
		SharedPreferences.Editor edit = sharedPreferences.edit();
		// 写入操作
		edit.clear();
		// 提交(一定要提交)
		edit.commit();
	}

	@Override
	public int getLayoutId() {
		return R.layout.workbook;
	}

	@Override
	public void initData() {
		// Sets the status bar colour and prepares the signature folder path and the scroll
		// listener. Both the path and the listener are used only later, by saving and by
		// scrolling.
		StatusBarCompat.setStatusBarColor(SubFiresyndromeActivity.this, Color.parseColor("#10659B"));
		// The name is the current time in milliseconds plus .jpg, under the image folder of the
		// external cache directory, and it is fixed once per activity instance.
		fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
		// The submit button becomes visible only when scrolling stops with the bottom of the last
		// row in view. While the list is still moving, the button keeps whatever visibility it
		// had.
		lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
				if (i == SCROLL_STATE_IDLE) {
					flag = isListViewReachBottomEdge(absListView);
					if (flag) {
						tv_newjob.setVisibility(View.VISIBLE);
					} else {
						tv_newjob.setVisibility(View.GONE);
					}
				}
			}
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {

			}
		});
	}

	/**
	 * Returns true only when the last adapter row is visible and its view ends inside the list
	 * height. Example: with 10 rows and rows 6 to 9 on screen, the child index is 9 − 6 = 3. If
	 * that child's bottom is 1200 in a list 1280 high, the result is true.
	 */
	public boolean isListViewReachBottomEdge(final AbsListView listView) {
		boolean result = false;
		if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
			final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
			result = (listView.getHeight() >= bottomChildView.getBottom());
		}
		return result;
	}

	private void initsavaWork(List<WorkCardDetailBean.RowsBean> mTypeList, int position, String inputorder) {
		// Saves one row. The row's sn identifies the item and inputorder carries the new value.
		// Request code 2 means success passes silently and failure shows the server message.
		new Login().getsaveWorkreg(mTypeList.get(position).getSn(), inputorder,this, 2);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onSuccess(String result, Call call, Response response, int requestCode) {
		// Code 2 has no branch here, so single-item saves succeed silently. Every code, handled or
		// not, is also passed on to the base class.
		if (requestCode==1){
			showToast("保存成功");
		}else if (requestCode==3){
			// Code 3 means the last save of a submit has come back. The form is then confirmed
			// with the wrfSn and userType that requestData stored, under request code 4.
			SharedPreferences preferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
			int wrfSn = preferences.getInt("wrfSn", 0);
			int userType = preferences.getInt("userType", 0);
			new Login().getsureWorkreg(wrfSn, userType, this, 4);
		}else if (requestCode==4){
			showToast("提交成功");
			// A successful submit closes the screen.
			finish();
		}else if (requestCode==5){
			showToast("删除成功");
			// After a delete or an add, the whole form is fetched again so the nested lists and
			// their numbering match the server.
			nofyAdapterdata();
		}else if (requestCode==6){
			showToast("添加成功");
			nofyAdapterdata();
		}
		super.onSuccess(result, call, response, requestCode);
	}
	@Override
	public void onError(String result, Call call, Response response, int requestCode) {
		// Each failing code shows the msg field of the response, parsed as CheckBean, in a
		// one-button dialog. The six branches differ only in the code they match, and codes
		// outside 1 to 6 show nothing here.
		if (requestCode==1){
			String message = JSON.parseObject(result, CheckBean.class).getMsg();
			TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
			builder.setMessage(message);
			builder.setTitle("提示:");
			builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}else if (requestCode==2){
			String message = JSON.parseObject(result, CheckBean.class).getMsg();
			TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
			builder.setMessage(message);
			builder.setTitle("提示:");
			builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}else if (requestCode==3){
			String message = JSON.parseObject(result, CheckBean.class).getMsg();
			TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
			builder.setMessage(message);
			builder.setTitle("提示:");
			builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}else if (requestCode==4){
			String message = JSON.parseObject(result, CheckBean.class).getMsg();
			TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
			builder.setMessage(message);
			builder.setTitle("提示:");
			builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}else if (requestCode==5){
			String message = JSON.parseObject(result, CheckBean.class).getMsg();
			TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
			builder.setMessage(message);
			builder.setTitle("提示:");
			builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}else if (requestCode==6){
			String message = JSON.parseObject(result, CheckBean.class).getMsg();
			TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
			builder.setMessage(message);
			builder.setTitle("提示:");
			builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
		super.onError(result, call, response, requestCode);
	}



	@Override
	public void requestData() {
		// Expects an extras bundle with wrfSn, userType and formName. A missing int key reads as
		// 0.
		Bundle bundle = getIntent().getExtras();
		int wrfSn = bundle.getInt("wrfSn");
		int userType = bundle.getInt("userType");
		String formName = bundle.getString("formName");

		// Both values are written before any row is bound. Every click handler and nofyAdapterdata
		// read them back from this file rather than from the intent.
		SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
		// 得到Editor对象,对其进行写入操作
		SharedPreferences.Editor edit = sharedPreferences.edit();
		// 写入操作
		edit.putInt("wrfSn", wrfSn);
		edit.putInt("userType",userType);
		// 提交(一定要提交)
		edit.commit();
		tv_name.setText(formName);
		// The loading dialog is dismissed in the success and error callbacks.
		showLoadingDialog("");
		RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				dismissLoadingDialog();
				// An empty row list clears the adapter and leaves the sub-form lists as they were.
				// Otherwise both sub-form lists are emptied and rebuilt from the new rows.
				List<WorkCardDetailBean.RowsBean> rows = JSON.parseObject(result, WorkCardDetailBean.class).getRows();
				cardlist.clear();
				if (rows.size() == 0) {
					lv_detail.setAdapter(null);
				} else {
					cardlist.addAll(rows);
					subwformtemList.clear();
					subwformtemList1.clear();
					// Only rows whose item id matches one of the two sub-form ids and that carry a
					// non-null sub list contribute. If several rows match the same id, their
					// groups are appended in row order.
					for (int i = 0; i < cardlist.size(); i++) {
						if (cardlist.get(i).getItemId()==JobInterConfig.JOB_ITEMID9&&cardlist.get(i).getSubWFormItemList()!=null) {
							subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
						}else if (cardlist.get(i).getItemId()==JobInterConfig.JOB_ITEMID10&&cardlist.get(i).getSubWFormItemList()!=null) {
							subwformtemList1.addAll(cardlist.get(i).getSubWFormItemList());
						}
					}
					workCardDetailListAdp =new WorkCardDetailListAdp(SubFiresyndromeActivity.this,cardlist,subwformtemList,subwformtemList1);
					lv_detail.setAdapter(workCardDetailListAdp);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				dismissLoadingDialog();
				showToast("网络连接错误");
			}
			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	/**
	 * Holder for type 1 rows. It holds the HTML view and, for the two sub-form items, either a
	 * nested list of groups or an empty-state box with an add button.
	 */
	public class ViewHolder1 {
		WebView wb_work;
		ChildListView lv_form;

		RelativeLayout re_sure;
		ImageView addnum;

	}

	/**
	 * Holder for type 2 text rows. The watcher field remembers the listener attached at the last
	 * bind so that it can be removed before a new one is added.
	 */
	public class ViewHolder2 {

		ImageView tv_bgm;
		EditText ed_work;
		TextWatcher watcher;

	}

	/**
	 * Holder for type 6 signature rows: the drawing pad, the save and re-sign controls, the image
	 * of a stored signature, and the overlay shown to users without permission.
	 */
	public class ViewHolder3 {
		TextView tv_sign;
		LinePathView signatureview;
		ImageView img_sign;
		ImageView img_sign3;
		ImageView img_sign2;


	}

	/**
	 * Holder for type 7 rows, whose value is picked with the date-time wheel picker.
	 */
	public class ViewHolder4 {
		TextView tv_time;
		ImageView img_time1;

	}

	/**
	 * Holder for type 5 rows, which show the image at the row's URL.
	 */
	public class ViewHolder5 {
		ImageView img_url;


	}

	/**
	 * Holder for type 8 rows, which show a date filled in automatically when empty.
	 */
	public class ViewHolder6 {
		TextView tv_nowtime;
	}

	/**
	 * Holder for type 3 rows: the chosen value and the control that opens the single-choice popup.
	 */
	public class ViewHolder7 {
		TextView tv_danxuanwork;
		TextView tv_danxuanwork1;
	}

	/**
	 * Holder for type 4 rows: the joined chosen values and the control that opens the multi-choice
	 * popup.
	 */
	public class ViewHolder8 {
		TextView tv_doublework;
		TextView tv_doublework1;
	}
	/**
	 * Holder for type 9 rows, which show a date and time filled in automatically when empty.
	 */
	public class ViewHolder9 {
		TextView tv_nowtime;
	}
	/**
	 * Adapter over cardlist. It maps each row's item type, 1 to 9, to its own layout and holder,
	 * and keeps the two sub-form lists that type 1 rows display.
	 */
	public  class WorkCardDetailListAdp extends BaseAdapter {
		private LayoutInflater inflater;
		private List<WorkCardDetailBean.RowsBean> mTypeList;
		private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist;
		private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist1;

		public WorkCardDetailListAdp(Context context, List<WorkCardDetailBean.RowsBean> typeList, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subformlist, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subformlist1) {
			Map<String , String> dtMap=new HashMap<>();
			Map<String , String> suredtMap=new HashMap<>();
			this.mTypeList = typeList;// ListView要添加的数据
			this.msubformlist =subformlist;
			this.msubformlist1 =subformlist1;

			inflater = LayoutInflater.from(context);
		}

		// 返回样式数量
		@Override
		public int getViewTypeCount() {

			// ListView requires getItemViewType to be below this count, and types run from 1 to 9.
			return 10;
		}

		@Override
		public int getItemViewType(int position) {

			// The item type from the server also serves as the ListView view type. A recycled view
			// passed back to getView therefore always comes from a row of the same type, so the
			// tag cast in getView matches.
			return mTypeList.get(position).getItemType();
		}

		@Override
		public int getCount() {

			return mTypeList.size();
		}

		/**
		 * getItem gives null and getItemId gives 0 for every row; rows are reached through
		 * mTypeList by position instead.
		 */
		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View V2;
			View WB;
			View IMG;
			View TIME;
			View SIGN;
			View NOWTIME;
			View DOUBLE;
			View DANXUAN;
			View NOWTIME9;
			// Runs in two steps: create or reuse the holder for the row's type, then bind the row.
			// A type outside 1 to 9 leaves every holder null and returns whatever convertView was
			// passed in.
			int type = getItemViewType(position);
			ViewHolder2 Holder2 = null;
			ViewHolder1 Holder1 = null;
			ViewHolder3 Holder3 = null;
			ViewHolder4 Holder4 = null;
			ViewHolder5 Holder5 = null;
			ViewHolder6 Holder6 = null;
			ViewHolder7 Holder7 = null;
			ViewHolder8 Holder8 = null;
			ViewHolder9 Holder9 = null;
			// With no recycled view, the layout for the type is inflated and its holder stored as
			// the view's tag. Otherwise the tag stored earlier is read back.
			if (convertView == null) {
				switch (type) {
					case 1:
						Holder1 = new ViewHolder1();
						WB = inflater.inflate(R.layout.item_juban, null);
						Holder1.wb_work = (WebView) WB.findViewById(R.id.wb_work);
						Holder1.lv_form = (ChildListView) WB.findViewById(R.id.lv_form);
						Holder1.re_sure= (RelativeLayout) WB.findViewById(R.id.re_sure);
						Holder1.addnum= (ImageView) WB.findViewById(R.id.addnum);
						// File access, saved passwords and saved form data are turned off while
						// JavaScript stays on for the item HTML.
						Holder1.wb_work.getSettings().setAllowFileAccess(false);
						Holder1.wb_work.getSettings().setSavePassword(false);
						Holder1.wb_work.getSettings().setSaveFormData(false);
						Holder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");//防止代码注入
						Holder1.wb_work.removeJavascriptInterface("accessibility");//防止代码注入
						Holder1.wb_work.removeJavascriptInterface("accessibilityTraversal");//防止代码注入
						Holder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
						Holder1.wb_work.getSettings().setJavaScriptEnabled(true);
						Holder1.wb_work.setHorizontalScrollBarEnabled(false);//取消水平滚动条，让显示范围更大
						Holder1.wb_work.setVerticalScrollBarEnabled(false);
						Holder1.wb_work.setWebViewClient(new WebViewClient(){
							@Override
							public boolean shouldOverrideUrlLoading(WebView webView, String s) {
								// 拦截页面内的跳转
								return true;
							}
						});
						WB.setTag(Holder1);
						convertView = WB;
						break;

					case 3:
						Holder7 = new ViewHolder7();
						DANXUAN = inflater.inflate(R.layout.item_danxuan, null);
						Holder7.tv_danxuanwork = (TextView) DANXUAN.findViewById(R.id.tv_danxuanwork);
						Holder7.tv_danxuanwork1 = (TextView) DANXUAN.findViewById(R.id.tv_danxuanwork1);
						DANXUAN.setTag(Holder7);
						convertView = DANXUAN;
						break;
					case 4:
						Holder8 = new ViewHolder8();
						DOUBLE = inflater.inflate(R.layout.item_checkbox, null);
						Holder8.tv_doublework = (TextView) DOUBLE.findViewById(R.id.tv_doublework);
						Holder8.tv_doublework1 = (TextView) DOUBLE.findViewById(R.id.tv_doublework1);
						DOUBLE.setTag(Holder8);
						convertView = DOUBLE;
						break;
					case 8:
						Holder6 = new ViewHolder6();
						NOWTIME = inflater.inflate(R.layout.item_ti, null);
						Holder6.tv_nowtime = (TextView) NOWTIME.findViewById(R.id.tv_nowtime);
						NOWTIME.setTag(Holder6);
						convertView = NOWTIME;
						break;
					case 9:
						Holder9 = new ViewHolder9();
						NOWTIME9 = inflater.inflate(R.layout.item_ti, null);
						Holder9.tv_nowtime = (TextView) NOWTIME9.findViewById(R.id.tv_nowtime);
						NOWTIME9.setTag(Holder9);
						convertView = NOWTIME9;
						break;
					case 5:
						Holder5 = new ViewHolder5();
						IMG = inflater.inflate(R.layout.item_image, null);
						Holder5.img_url = (ImageView) IMG.findViewById(R.id.img_url);
						IMG.setTag(Holder5);
						convertView = IMG;
						break;
					case 7:
						Holder4 = new ViewHolder4();
						TIME = inflater.inflate(R.layout.item_time, null);
						Holder4.tv_time = (TextView) TIME.findViewById(R.id.tv_time);
						Holder4.img_time1 = (ImageView) TIME.findViewById(R.id.img_time1);
						TIME.setTag(Holder4);
						convertView = TIME;
						break;

					case 6:
						Holder3 = new ViewHolder3();
						//根据获取到的type 引入对应的布局渲染出来
						SIGN = inflater.inflate(R.layout.signatureview, null);
						Holder3.img_sign = (ImageView) SIGN.findViewById(R.id.img_sign);
						Holder3.img_sign3 = (ImageView) SIGN.findViewById(R.id.img_sign3);
						Holder3.signatureview = (LinePathView) SIGN.findViewById(R.id.signatureview);
						Holder3.img_sign2 = (ImageView) SIGN.findViewById(R.id.img_sign2);
						Holder3.tv_sign = (TextView) SIGN.findViewById(R.id.tv_sign);
						SIGN.setTag(Holder3);
						convertView = SIGN;

						break;
					case 2:
						Holder2 = new ViewHolder2();
						V2 = inflater.inflate(R.layout.item_edittext, null);
						//根据获取到的type 引入对应的布局渲染出来
						Holder2.ed_work = (EditText) V2.findViewById(R.id.ed_work);

						Holder2.tv_bgm = (ImageView) V2.findViewById(R.id.tv_bgm);
						V2.setTag(Holder2);
						convertView = V2;
						break;

				}
			} else {
				switch (type) {
					case 1:
						Holder1 = (ViewHolder1) convertView.getTag();
						break;
					case 2:
						Holder2 = (ViewHolder2) convertView.getTag();
						break;
					case 4:
						Holder8 = (ViewHolder8) convertView.getTag();
						break;
					case 8:
						Holder6 = (ViewHolder6) convertView.getTag();
						break;
					case 9:
						Holder9= (ViewHolder9) convertView.getTag();
						break;
					case 5:
						Holder5 = (ViewHolder5) convertView.getTag();
						break;

					case 6:
						Holder3 = (ViewHolder3) convertView.getTag();
						break;
					case 7:
						Holder4 = (ViewHolder4) convertView.getTag();
						break;
					case 3:
						Holder7 = (ViewHolder7) convertView.getTag();
						break;

				}
			}
			switch (type) {
				case 1:
					// The stored value is an HTML fragment. It is wrapped in html and body tags
					// and passed through getNewContent before loading. An empty value loads
					// nothing.
					String itemValue3123 = mTypeList.get(position).getItemValue();
					if (!TextUtils.isEmpty(itemValue3123)) {
						String text="<html><body>"+itemValue3123+"</body></html>";
						Holder1.wb_work.loadDataWithBaseURL(null,getNewContent(text), "text/html", "utf-8",null);
					}
					// Only the rows whose item id is one of the two sub-form ids get the nested
					// area. Any other type 1 row hides both the list and the empty box.
					if (mTypeList.get(position).getItemId()==JobInterConfig.JOB_ITEMID9){
						// With no groups yet, the empty box's add button asks for confirmation. It
						// then asks the server to add a JOB_ITEMID9 group under request code 6,
						// and a successful add reloads the form.
						if (msubformlist.size()==0) {
							Holder1.re_sure.setVisibility(View.VISIBLE);
							Holder1.lv_form.setVisibility(View.GONE);
							Holder1.addnum.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromeActivity.this);
									builder.setMessage("是否确定添加序号");
									builder.setTitle("提示:");
									builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
											int wrfSn = sharedPreferences.getInt("wrfSn", 0);
											Integer itemId = mTypeList.get(position - 1).getItemId();
											initAddSonForm(wrfSn,JobInterConfig.JOB_ITEMID9);
										}
									});
									builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});
									builder.create().show();
								}
							});
						}else{
							Holder1.lv_form.setVisibility(View.VISIBLE);
							Holder1.re_sure.setVisibility(View.GONE);
							// A new LetterofApt over the whole msubformlist is set on each bind.
							// It is stored in the activity field so that its delete handler can
							// notify it.
							letterofApt=new LetterofApt(SubFiresyndromeActivity.this, msubformlist, R.layout.item_letterof);
							Holder1.lv_form.setAdapter(letterofApt);
						}
					}else if (mTypeList.get(position).getItemId()==JobInterConfig.JOB_ITEMID10){
						// Mirrors the JOB_ITEMID9 branch for the JOB_ITEMID10 groups, using
						// SubLetterofApt and msubformlist1.
						if (msubformlist1.size()==0) {
							Holder1.re_sure.setVisibility(View.VISIBLE);
							Holder1.lv_form.setVisibility(View.GONE);
							Holder1.addnum.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromeActivity.this);
									builder.setMessage("是否确定添加序号");
									builder.setTitle("提示:");
									builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
											int wrfSn = sharedPreferences.getInt("wrfSn", 0);
											initAddSonForm(wrfSn,JobInterConfig.JOB_ITEMID10);
										}
									});
									builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});
									builder.create().show();
								}
							});
						}else{
							Holder1.lv_form.setVisibility(View.VISIBLE);
							Holder1.re_sure.setVisibility(View.GONE);
							subletterofApt=new SubLetterofApt(SubFiresyndromeActivity.this, msubformlist1, R.layout.item_letterof);
							Holder1.lv_form.setAdapter(subletterofApt);
						}
					}else{
						Holder1.lv_form.setVisibility(View.GONE);
						Holder1.re_sure.setVisibility(View.GONE);
					}
					break;
				case 2:
					final String fuType18 = mTypeList.get(position).getFuType();
					// rowHeight gives the input's line count. Both 0 and 1 mean a single line, and
					// only in that case is the third argument of Utils.setEdittexthigh true.
					int maxLines = mTypeList.get(position).getRowHeight();
					if (maxLines == 0 || maxLines == 1) {
						Utils.setEdittexthigh(1,Holder2.ed_work,true);
					} else {
						Utils.setEdittexthigh(maxLines,Holder2.ed_work,false);
					}

					// A tap on the overlay only shows a no-permission toast. The permission test
					// runs on each tap, against userType as stored at that moment.
					Holder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SharedPreferences preferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
							int userType = preferences.getInt("userType", 0);
							if (!fuType18.contains(userType+"")){
								showToast("没有权限输入");
							}
						}
					});
					SharedPreferences preferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
					int userType = preferences.getInt("userType", 0);
					// The permission test is a substring check of userType's decimal text in
					// fuType. With a fuType of "1,3", a userType of 3 passes and 2 does not, and a
					// fuType of "12" also contains 1. Without permission, the overlay covers the
					// input at the same line count.
					if (fuType18.contains(userType+"")){
						Holder2.tv_bgm.setVisibility(View.GONE);
					}else {
						Holder2.tv_bgm.setVisibility(View.VISIBLE);
						if (maxLines == 0 || maxLines == 1) {
							Utils.setimgviewhigh(1,Holder2.tv_bgm);
						} else {
							Utils.setimgviewhigh(maxLines,Holder2.tv_bgm);
						}
					}
					// The position goes on the EditText because the holder is reused by other
					// rows. The watcher reads the tag when the text changes, so it writes to the
					// row the view currently shows.
					Holder2.ed_work.setTag(position);
					Holder2.ed_work.clearFocus();
					final ViewHolder2 finalVh3 = Holder2;
					// The watcher of the last bind is taken off, so a reused input has one watcher
					// and sends one save per change.
					Holder2.ed_work.removeTextChangedListener(Holder2.watcher);
					Holder2.ed_work.addTextChangedListener(Holder2.watcher = new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
						}
						@Override
						public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
						}
						@Override
						public void afterTextChanged(Editable editable) {
							// Every change, including each keystroke, sets the row value and sends
							// a save with request code 2.
							Integer tags= (((Integer) finalVh3.ed_work.getTag()));
							mTypeList.get(tags).setItemValue(editable.toString());
							initsavaWork(mTypeList,tags,editable.toString());
						}
					});
					// setText runs after the new watcher is attached, so binding a row also
					// triggers afterTextChanged and sends the current text once.
					if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
						Holder2.ed_work.setText(mTypeList.get(position).getItemValue());
						mTypeList.get(position).setItemValue(mTypeList.get(position).getItemValue());
					} else {
						Holder2.ed_work.setText("");
						mTypeList.get(position).setItemValue("");
					}

					break;
				case 3:
					final String fuType3 = mTypeList.get(position).getFuType();
					String itemValue3 = mTypeList.get(position).getItemValue();
					// The row just before a choice field holds its label, which becomes the popup
					// title. The lookup reads position − 1.
					final String itemValue9 = mTypeList.get(position - 1).getItemValue();
					if (!TextUtils.isEmpty(itemValue3)) {
						Holder7.tv_danxuanwork.setText(itemValue3);
						mTypeList.get(position).setItemValue(itemValue3);
					} else {
						Holder7.tv_danxuanwork.setText("");
						mTypeList.get(position).setItemValue("");
					}
					// dtId selects the data dictionary list that the popup fetches.
					final int dtId = mTypeList.get(position).getDtId();
					final ViewHolder7 finalVh7 = Holder7;
					Holder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SharedPreferences preferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
							int userType = preferences.getInt("userType", 0);
							if (!fuType3.contains(userType + "")) {
								showToast("没有权限选择");
							} else {
								// The popup is opened only after the permission check passes. The
								// chosen name is written to this row and saved with code 2.
								showSingleelectionPopwindow(itemValue9, finalVh7.tv_danxuanwork, dtId, mTypeList, position);
							}
						}
					});
					break;
				case 4:
					final String fuType4 = mTypeList.get(position).getFuType();
					String itemValue4 = mTypeList.get(position).getItemValue();
					// Mirrors the single-choice row: the label comes from the previous row, and
					// dtId1 selects the dictionary for the multi-choice popup.
					final String itemValue10 = mTypeList.get(position - 1).getItemValue();
					if (!TextUtils.isEmpty(itemValue4)) {
						Holder8.tv_doublework.setText(itemValue4);
						mTypeList.get(position).setItemValue(itemValue4);
					} else {
						Holder8.tv_doublework.setText("");
						mTypeList.get(position).setItemValue("");
					}
					final int dtId1 = mTypeList.get(position).getDtId();
					final ViewHolder8 finalVh8 = Holder8;
					Holder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SharedPreferences preferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
							int userType = preferences.getInt("userType", 0);
							if (!fuType4.contains(userType + "")) {
								showToast("没有权限选择");
							} else {
								showmostleelectionPopwindow(itemValue10, finalVh8.tv_doublework, dtId1, mTypeList, position);
							}

						}
					});
					break;
				case 5:
					String itemValue5 = mTypeList.get(position).getItemValue();
					// A non-empty value is treated as an image URI and loaded with Picasso. An
					// empty value hides the image view.
					if (!TextUtils.isEmpty(itemValue5)) {
						Holder5.img_url.setVisibility(View.VISIBLE);
						RequestCreator requestCreator = Picasso.with(SubFiresyndromeActivity.this).load(Uri.parse(itemValue5));
						requestCreator.placeholder(2131624025);
						requestCreator.into(Holder5.img_url);
					} else {
						if (TextUtils.isEmpty(itemValue5)) {
							Holder5.img_url.setVisibility(View.GONE);
						}
					}
					break;

				case 6:
					// The same fuType string gates the overlay tap, re-signing and saving, each
					// compared with userType when the tap happens.
					final String fuType = mTypeList.get(position).getFuType();
					Holder3.img_sign3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							SharedPreferences preferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
							int userType = preferences.getInt("userType", 0);
							if (!fuType.contains(userType+"")){
								showToast("没有权限签字");
							}
						}
					});

					String itemValue2 = mTypeList.get(position).getItemValue();
					// A value counts as a stored signature only if it is non-empty and contains
					// the substring tested here. In that case the uploaded image is shown and the
					// overlay hidden. Any other value is cleared in the row, and the overlay is
					// shown only when userType is not found in fuType.
					if (!TextUtils.isEmpty(itemValue2)&&itemValue2.contains("aliyuncs")) {
						Holder3.img_sign2.setVisibility(View.VISIBLE);
						Holder3.img_sign3.setVisibility(View.GONE);
						RequestCreator requestCreator = Picasso.with(SubFiresyndromeActivity.this).load(Uri.parse(itemValue2));
						requestCreator.placeholder(2131624025);
						requestCreator.into(Holder3.img_sign2);
						mTypeList.get(position).setItemValue(itemValue2);
					} else {
						Holder3.img_sign2.setVisibility(View.GONE);
						mTypeList.get(position).setItemValue("");
						SharedPreferences preferences9 = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
						int userType9 = preferences9.getInt("userType", 0);
						if (fuType.contains(userType9 + "")) {
							Holder3.img_sign3.setVisibility(View.GONE);
						} else {
							Holder3.img_sign3.setVisibility(View.VISIBLE);
						}
					}
					final ViewHolder3 finalVh = Holder3;

					// Re-signing hides the stored image and clears the drawing pad. The row value
					// stays as it is until a new signature is saved.
					Holder3.img_sign.setOnClickListener(new View.OnClickListener() {//重签
						@Override
						public void onClick(View view) {
							SharedPreferences preferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
							int userType = preferences.getInt("userType", 0);
							if (!fuType.contains(userType+"")){
								showToast("没有权限重签");
							}else {
								finalVh.img_sign2.setVisibility(View.GONE);
								finalVh.signatureview.clear();
							}
						}
					});
					// Saving writes the pad to a PNG under fileDir and uploads it. On success the
					// returned URL is stored in this row and sent with request code 2.
					Holder3.tv_sign.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SharedPreferences preferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
							int userType = preferences.getInt("userType", 0);
							if (!fuType.contains(userType+"")){
								showToast("没有权限签字保存");
							}else {
								save(finalVh.signatureview, fileDir, mTypeList, position);
							}

						}
					});
					break;
				case 7:
					String itemValue6 = mTypeList.get(position).getItemValue();
					final String fuType2 = mTypeList.get(position).getFuType();
					// An empty value shows empty text without touching the row value. A picked
					// time is formatted by getTime and saved at once.
					if (!TextUtils.isEmpty(itemValue6)) {
						Holder4.tv_time.setText(itemValue6);
						mTypeList.get(position).setItemValue(itemValue6);
					} else {
						Holder4.tv_time.setText("");
					}
					final ViewHolder4 finalVh2 = Holder4;
					Holder4.img_time1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SharedPreferences preferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
							int userType = preferences.getInt("userType", 0);
							if (!fuType2.contains(userType+"")){
								showToast("没有权限选择");

							}else {
								showDateYearpopwindow(finalVh2.tv_time, mTypeList, position);
							}

						}
					});
					break;
				case 8:
					String itemValue7 = mTypeList.get(position).getItemValue();
					// An empty value is filled with today's date in the yyyy年MM月dd日 pattern. Both
					// branches send a save with request code 2, so each bind of this row sends a
					// request.
					if (TextUtils.isEmpty(itemValue7)) {
						//设置当前时间到TextView上
						Date mydate = new Date(System.currentTimeMillis());
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
						String mydate1 = formatter.format(mydate);
						Holder6.tv_nowtime.setText(mydate1);
						mTypeList.get(position).setItemValue(mydate1);
						initsavaWork(mTypeList,position,mydate1);
					} else {
						Holder6.tv_nowtime.setText(itemValue7);
						mTypeList.get(position).setItemValue(itemValue7);
						initsavaWork(mTypeList,position,itemValue7);
					}
					break;
				case 9:
					String itemValue8 = mTypeList.get(position).getItemValue();
					// Works like type 8 but adds hours and minutes, and the value is only kept in
					// the row. It reaches the server when the save or submit button sends all
					// rows.
					if (TextUtils.isEmpty(itemValue8)) {
						//设置当前时间到TextView上
						Date mydate = new Date(System.currentTimeMillis());
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
						String mydate1 = formatter.format(mydate);
						Holder9.tv_nowtime.setText(mydate1);
						mTypeList.get(position).setItemValue(mydate1);
					} else {
						Holder9.tv_nowtime.setText(itemValue8);
						mTypeList.get(position).setItemValue(itemValue8);
					}
					break;
			}
			return convertView;
		}
		private void showDateYearpopwindow(final TextView tv_time, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
			TimePickerBuilder pvTime = new TimePickerBuilder(SubFiresyndromeActivity.this, new OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date, View v) {//选中事件回调
					String time = getTime(date);
					tv_time.setText(time);
					mTypeList.get(position).setItemValue(time);
					initsavaWork(mTypeList,position,time);

				}
			});
			// The year, month, day, hour and minute wheels are shown and seconds are hidden,
			// matching getTime's pattern.
			pvTime.setType(new boolean[]{true, true, true, true, true, false});
			pvTime.setCancelText("取消");//取消按钮文字
			pvTime.setSubmitText("确定");//确认按钮文字
			pvTime.setTitleSize(20);//标题文字大小
			pvTime.setTitleText("请选择日期");//标题文字
			pvTime.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
			pvTime.isCyclic(true);//是否循环滚动
			pvTime.setTextColorCenter(Color.parseColor("#767676"));//设置选中项的颜色
			pvTime.setTitleColor(Color.parseColor("#767676"));//标题文字颜色
			pvTime.setSubmitColor(Color.parseColor("#1F80C4"));//确定按钮文字颜色
			pvTime.setCancelColor(Color.parseColor("#1F80C4"));//取消按钮文字颜色
			pvTime.isCenterLabel(false);
			TimePickerView pvTime1 = pvTime.build();
			Calendar calendar = Calendar.getInstance();
			// The picker opens at the current time, not at the row's stored value.
			pvTime1.setDate(calendar);
			pvTime1.show();

		}

		private void showSingleelectionPopwindow(String itemValue10, final TextView tv_work, int dictId, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
			View inflate = LayoutInflater.from(SubFiresyndromeActivity.this).inflate(R.layout.popwindow_did, null);
			// popWindow绑定布局
			mDidPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			// lv_did is final so that the request callback below can set its adapter after the
			// popup is already showing.
			final ListView lv_did = inflate.findViewById(R.id.lv_did);
			TextView tv_did = inflate.findViewById(R.id.tv_did);
			tv_did.setText(itemValue10 + "选择");
			// The click handler reads the popWindowDidApt field, which is replaced each time a
			// single-choice list loads. The chosen entry's dName becomes the row value, is saved
			// with code 2 and is shown in the row.
			lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
					mDidPopWindow.dismiss();
					DataDictbean.RowsBean item = (DataDictbean.RowsBean) popWindowDidApt.getItem(position1);
					String dName = item.getdName();
					mTypeList.get(position).setItemValue(dName);
					initsavaWork(mTypeList,position,dName);
					tv_work.setText(dName);
				}
			});
			// The popup is shown before the dictionary request returns, so its list stays empty
			// until onSuccess sets the adapter. An empty result or a network error leaves it
			// empty.
			mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);
			RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dictId);
			x.http().get(params, new Callback.CommonCallback<String>() {

				@Override
				public void onSuccess(String result) {
					List<DataDictbean.RowsBean> rows = JSON.parseObject(result, DataDictbean.class).getRows();
					// didlist is cleared before it is filled, so it holds only the entries of the
					// dictionary fetched last.
					didlist.clear();
					if (rows.size() == 0) {
						lv_did.setAdapter(null);
					} else {
						didlist.addAll(rows);
						popWindowDidApt=new PopWindowDidApt(SubFiresyndromeActivity.this,didlist, R.layout.item_did);
						lv_did.setAdapter(popWindowDidApt);
					}
				}
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					showToast("网络连接错误");
				}
				@Override
				public void onCancelled(CancelledException cex) {

				}

				@Override
				public void onFinished() {

				}
			});
		}

		/**
		 * 多选
		 */
		private void showmostleelectionPopwindow(String itemValue10, final TextView tv_doublework, int dictId, final List<WorkCardDetailBean.RowsBean> TypeList, final int position) {
			View inflate = LayoutInflater.from(SubFiresyndromeActivity.this).inflate(R.layout.popwindow_mostdid, null);
			// popWindow绑定布局
			mDidPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			final ChildListView lv_did = inflate.findViewById(R.id.lv_did);
			TextView tv_did = inflate.findViewById(R.id.tv_did);
			tv_did.setText(itemValue10 + "选择");
			TextView tv_calck = inflate.findViewById(R.id.tv_calck);
			TextView tv_sure = inflate.findViewById(R.id.tv_sure);
			// Cancel only closes the popup. The row value is untouched, though checkbox flags
			// already set stay on the didlist entries until the next fetch clears the list.
			tv_calck.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDidPopWindow.dismiss();
				}
			});
			tv_sure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Names of the entries marked selected are appended in list order with no
					// separator, so choosing A and B stores "AB". With none selected, the stored
					// value is an empty string.
					final ArrayList<String> lup = new ArrayList<>();
					lup.clear();
					String data="";
					for (int i = 0; i < didlist.size(); i++) {
						if (didlist.get(i).isSelect()) {
							lup.add(didlist.get(i).getdName());
						}
					}
					StringBuilder s = new StringBuilder();
					for (int i = 0; i < lup.size(); i++) {
						s.append(lup.get(i));
						data= s.toString();
					}
					TypeList.get(position).setItemValue(data);
					initsavaWork(TypeList,position,data);
					tv_doublework.setText(data);
					mDidPopWindow.dismiss();
				}
			});
			mDidPopWindow.showAtLocation(tv_doublework, Gravity.CENTER, 0, 0);
			RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dictId);
			x.http().get(params, new Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String result) {
					List<DataDictbean.RowsBean> rows = JSON.parseObject(result, DataDictbean.class).getRows();
					didlist.clear();
					if (rows.size() == 0) {
						lv_did.setAdapter(null);
					} else {
						didlist.addAll(rows);
						subPopWindowDidApt =new SubPopWindowDidApt(SubFiresyndromeActivity.this,didlist, R.layout.item_subdid);
						lv_did.setAdapter(subPopWindowDidApt);
					}
				}
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					showToast("网络连接错误");
				}
				@Override
				public void onCancelled(CancelledException cex) {

				}
				@Override
				public void onFinished() {

				}
			});
		}
		/**
		 * Single-choice rows show only each entry's dName. Taps are handled by the list listener
		 * set in showSingleelectionPopwindow.
		 */
		public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

			private List<DataDictbean.RowsBean> mList;

			public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> mList, int layoutId) {
				super(context, mList, layoutId);
				this.mList = mList;
			}


			@Override
			public void convert(ViewHolder holder, DataDictbean.RowsBean bean, int positon) {
				TextView tv_did = holder.getView(R.id.tv_did);
				String itemvalue = mList.get(positon).getdName();
				tv_did.setText(itemvalue);

			}
		}
		/**
		 * Multi-choice rows pair each entry's name with a checkbox whose state is copied into the
		 * entry's select flag, which the confirm button reads.
		 */
		public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

			private List<DataDictbean.RowsBean> mList;

			public SubPopWindowDidApt(Context context, List<DataDictbean.RowsBean> mList, int layoutId) {
				super(context, mList, layoutId);
				this.mList = mList;
			}


			@Override
			public void convert(ViewHolder holder, DataDictbean.RowsBean bean, int positon) {
				TextView tv_did = holder.getView(2131297687);
				final CheckBox cb_work = holder.getView(R.id.cb_work);
				final String itemvalue = mList.get(positon).getdName();
				final DataDictbean.RowsBean rowsBean = mList.get(positon);
				tv_did.setText(itemvalue);
				// Unchecking clears the entry's dName as well as its select flag, and checking
				// restores the name captured when the row was bound. setChecked with the state the
				// box already has does not fire this listener again.
				cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
						if (b) {
							cb_work.setChecked(true);
							rowsBean.setSelect(true);
							rowsBean.setdName(itemvalue);
						} else {
							cb_work.setChecked(false);
							rowsBean.setSelect(false);
							rowsBean.setdName("");
						}
					}
				});
			}
		}
	}
	/**
	 * Nested adapter for the JOB_ITEMID9 groups. Each row shows a 1-based number and, after a
	 * fixed label, the value of the second item of its group. Each row has edit and delete
	 * buttons, and the add button shows only on the last row.
	 */
	public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {

		private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;

		public LetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList, int layoutId) {
			super(context, mList, layoutId);
			this.mList = mList;
		}


		@Override
		public void convert(ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean bean, final int positon) {
			final TextView tv_indicatorcode = holder.getView(R.id.tv_indicatorcode);
			RelativeLayout relativeLayout = holder.getView(R.id.re_sure);
			ImageView addnum = holder.getView(R.id.addnum);
			ImageView img_delect = holder.getView(R.id.img_delect);
			TextView tv_danww=holder.getView(R.id.tv_danww);
			TextView tv_eidt=holder.getView(R.id.tv_eidt);
			// Only the last row shows the add button. With 3 groups, positions 0 and 1 hide it and
			// position 2 shows it.
			if (positon < mList.size() - 1) {
				addnum.setVisibility(View.GONE);
			} else {
				addnum.setVisibility(View.VISIBLE);
			}
			int i = positon + 1;
			tv_indicatorcode.setText(i + "");
			List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> subitemList = mList.get(positon).getItemList();
			// The summary always reads index 1 of the group's item list, so every group needs at
			// least two items.
			String itemValue1 = subitemList.get(1).getItemValue();
			if (TextUtils.isEmpty(itemValue1)){
				tv_danww.setText("危险源:");
			}else{
				tv_danww.setText("危险源:"+itemValue1);
			}
			tv_eidt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When Utils.isFastClicker returns true, the tap is ignored and no editor is
					// opened.
					if (Utils.isFastClicker()){
						return;
					}
					SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
					// 根据键值对获取数据
					int wrfSn= sharedPreferences.getInt("wrfSn", 0);
					int userType= sharedPreferences.getInt("userType", 0);
					Bundle bundle = new Bundle();
					bundle.putInt("Position",positon);
					bundle.putInt("wrfSn",wrfSn);
					bundle.putInt("itemId",JobInterConfig.JOB_ITEMID9);
					bundle.putInt("userType",userType);
					// The editor receives the group position, form sn, sub-form item id and user
					// type, and is opened with request code 0. onActivityResult reloads the form
					// when the editor answers with result code 1.
					startActivityForResult(SubLetter0fCommitmentActivity.class,bundle,0);
				}
			});
			img_delect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromeActivity.this);
					builder.setMessage("是否确定删除");
					builder.setTitle("提示:");
					builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The clusterNo is read before the group is removed from the shared
							// list and the nested list redrawn, all before the server call. A
							// successful request 5 then reloads the whole form and renumbers the
							// groups.
							int ClusterSn = mList.get(positon).getClusterNo();
							mList.remove(positon);
							letterofApt.notifyDataSetChanged();
							SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
							int wrfSn = sharedPreferences.getInt("wrfSn", 0);
							initdelSonForm(wrfSn,JobInterConfig.JOB_ITEMID9,ClusterSn);
						}
					});
					builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			});
			addnum.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromeActivity.this);
					builder.setMessage("是否确定添加序号");
					builder.setTitle("提示:");
					builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
							int wrfSn = sharedPreferences.getInt("wrfSn", 0);
							// Adding from the last row sends the same request as the empty-state
							// add button in getView, under code 6.
							initAddSonForm(wrfSn,JobInterConfig.JOB_ITEMID9);
						}
					});
					builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();

				}
			});
		}
	}
	/**
	 * Works like LetterofApt but for the JOB_ITEMID10 groups: it uses its own summary label and
	 * passes that item id to the editor, delete and add calls.
	 */
	public class SubLetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {

		private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;

		public SubLetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList, int layoutId) {
			super(context, mList, layoutId);
			this.mList = mList;
		}


		@Override
		public void convert(ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean bean, final int positon) {
			final TextView tv_indicatorcode = holder.getView(R.id.tv_indicatorcode);
			RelativeLayout relativeLayout = holder.getView(R.id.re_sure);
			ImageView addnum = holder.getView(R.id.addnum);
			ImageView img_delect = holder.getView(R.id.img_delect);
			TextView tv_danww=holder.getView(R.id.tv_danww);
			TextView tv_eidt=holder.getView(R.id.tv_eidt);
			if (positon < mList.size() - 1) {
				addnum.setVisibility(View.GONE);
			} else {
				addnum.setVisibility(View.VISIBLE);
			}
			int i = positon + 1;
			tv_indicatorcode.setText(i + "");
			List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> subitemList = mList.get(positon).getItemList();
			// As in LetterofApt, index 1 of each group's item list gives the text after the label.
			String itemValue1 = subitemList.get(1).getItemValue();
			if (TextUtils.isEmpty(itemValue1)){
				tv_danww.setText("环境因素:");
			}else{
				tv_danww.setText("环境因素:"+itemValue1);
			}
			tv_eidt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Utils.isFastClicker()){
						return;
					}
					SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
					// 根据键值对获取数据
					int wrfSn= sharedPreferences.getInt("wrfSn", 0);
					int userType= sharedPreferences.getInt("userType", 0);
					Bundle bundle = new Bundle();
					bundle.putInt("Position",positon);
					bundle.putInt("wrfSn",wrfSn);
					bundle.putInt("itemId",JobInterConfig.JOB_ITEMID10);
					bundle.putInt("userType",userType);
					startActivityForResult(SubLetter0fCommitmentActivity.class,bundle,0);
				}
			});
			img_delect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromeActivity.this);
					builder.setMessage("是否确定删除");
					builder.setTitle("提示:");
					builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							int ClusterSn = mList.get(positon).getClusterNo();
							mList.remove(positon);
							// Notifies the subletterofApt field, which getView replaces with the
							// adapter bound most recently.
							subletterofApt.notifyDataSetChanged();
							SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
							int wrfSn = sharedPreferences.getInt("wrfSn", 0);
							initdelSonForm(wrfSn,JobInterConfig.JOB_ITEMID10,ClusterSn);
						}
					});
					builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			});
			addnum.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromeActivity.this);
					builder.setMessage("是否确定添加序号");
					builder.setTitle("提示:");
					builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
							int wrfSn = sharedPreferences.getInt("wrfSn", 0);
							initAddSonForm(wrfSn,JobInterConfig.JOB_ITEMID10);
						}
					});
					builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			});
		}
	}
	@Override
	@OnClick({R.id.tv_savejob,R.id.img_back,R.id.tv_newjob})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_newjob:
				// Required rows are those with mfMark 1 among types 2, 6 and 7. The first empty
				// one stops the click with a toast naming the label row above it. For type 2 that
				// label is cut to 20 characters plus "..." when it is longer than 20.
				for (int i = 0; i < cardlist.size(); i++) {
					if (cardlist.get(i).getItemType()==2&&cardlist.get(i).getMfMark()==1) {
						if (TextUtils.isEmpty(cardlist.get(i).getItemValue())){
							if (cardlist.get(i-1).getItemValue().length()>20){
								showToast(cardlist.get(i - 1).getItemValue().substring(0, 20) + "...,是必填项请填写");
							}else{
								showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请填写");
							}
							return;
						}
					}else if (cardlist.get(i).getItemType()==6&&cardlist.get(i).getMfMark()==1) {
						if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
							showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请签名");
							return;
						}
					}else if (cardlist.get(i).getItemType()==7&&cardlist.get(i).getMfMark()==1) {
						if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
							showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请选择");
							return;
						}
					}
				}
				// Type 1 rows hold display HTML and sub-form areas, so they are left out of the
				// save.
				cardsavelist.clear();
				for (int i = 0; i < cardlist.size(); i++) {
					if (cardlist.get(i).getItemType()!=1){
						cardsavelist.add(cardlist.get(i));
					}
				}
				// Each row is sent as its own save, and only the last uses code 3, whose success
				// starts the submit. If no row other than type 1 exists, nothing is sent and no
				// submit happens.
				for (int i = 0; i <cardsavelist.size() ; i++) {
					if (i<cardsavelist.size()-1) {
						new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(),this, 2);
					}else{
						new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(),this, 3);
					}
				}
				break;
			case R.id.tv_savejob:
				cardsavelist.clear();
				for (int i = 0; i < cardlist.size(); i++) {
					if (cardlist.get(i).getItemType()!=1){
						cardsavelist.add(cardlist.get(i));
					}
				}
				// Same loop as submit, but the last save uses code 1, so its success only shows
				// the saved toast.
				for (int i = 0; i <cardsavelist.size() ; i++) {
					if (i<cardsavelist.size()-1) {
						new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(),this, 2);
					}else{
						new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(),this, 1);
					}
				}

				break;
			case R.id.img_back:
				finish();
				break;
		}
	}
	/**
	 * Reloads the form using the wrfSn stored in the preferences, without a loading dialog. It
	 * rebuilds cardlist, both sub-form lists and a new adapter the same way requestData does.
	 */
	public void nofyAdapterdata(){
		SharedPreferences preferences = getSharedPreferences("SubFiresyndromeActivity", Context.MODE_PRIVATE);
		int wrfSn = preferences.getInt("wrfSn", 0);
		RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				List<WorkCardDetailBean.RowsBean> rows = JSON.parseObject(result, WorkCardDetailBean.class).getRows();
				cardlist.clear();
				// An empty result clears cardlist and the adapter but keeps the old sub-form
				// lists, as in requestData.
				if (rows.size() == 0) {
					lv_detail.setAdapter(null);
				} else {
					cardlist.addAll(rows);
					subwformtemList.clear();
					subwformtemList1.clear();
					for (int i = 0; i < cardlist.size(); i++) {
						if (cardlist.get(i).getItemId()== JobInterConfig.JOB_ITEMID9&&cardlist.get(i).getSubWFormItemList()!=null) {
							subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
						}else if (cardlist.get(i).getItemId()==JobInterConfig.JOB_ITEMID10&&cardlist.get(i).getSubWFormItemList()!=null) {
							subwformtemList1.addAll(cardlist.get(i).getSubWFormItemList());
						}
					}
					workCardDetailListAdp =new WorkCardDetailListAdp(SubFiresyndromeActivity.this,cardlist,subwformtemList,subwformtemList1);
					lv_detail.setAdapter(workCardDetailListAdp);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				showToast("网络连接错误");
			}
			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}
}
