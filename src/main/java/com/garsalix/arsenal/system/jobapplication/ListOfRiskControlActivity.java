/*
 * Shows a server-defined work form as a ListView of mixed row kinds (HTML text, text inputs,
 * single- and multi-choice pickers, images, signatures, date pickers and time stamps), saves edits
 * back field by field and submits the form. requestData loads the rows for the wrfSn passed in the
 * Intent and keeps that wrfSn and the user type in a private SharedPreferences file, which the
 * click handlers read later. WorkCardDetailListAdp edits the shared cardlist rows in place and
 * posts each change through Login with a numeric tag. onSuccess and onError branch on that tag:
 * after the last field of a submit they send the confirm request, and after a sub-form add or
 * delete they reload the rows. The preferences are cleared in onDestroy.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.app.Activity;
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
import android.webkit.WebSettings;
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
import java.util.List;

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
 * Each Login call below passes this activity and a tag from 1 to 6. The onSuccess and onError
 * overrides at the end switch on that tag, so a new request kind needs a tag those overrides know
 * about.
 */
public class ListOfRiskControlActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    @BindView(R.id.tv_savejob)
    TextView tv_savejob;
    /**
     * Receives the formName extra in requestData; it is the only place the form's title is shown.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Hidden until a scroll ends at the bottom of the list. When tapped, it validates the required
     * rows and submits the form.
     */
    @BindView(R.id.tv_newjob)
    TextView tv_newjob;

    /**
     * Rebuilt on every successful load rather than notified, so the sub-form lists it holds are
     * gathered fresh before its first getView.
     */
    private WorkCardDetailListAdp workCardDetailListAdp;
    /**
     * Shared by reference with WorkCardDetailListAdp, whose constructor keeps this list as its
     * data source. User input is written into these same row objects, so the save and submit
     * buttons read current values straight from here. Reloads clear and refill it in place.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();
    /**
     * Scratch list rebuilt on each save or submit click. It holds every row except type 1, the
     * HTML display row, which has nothing to send.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();
    /**
     * Options for whichever single- or multi-choice popup was opened last. Both popups clear and
     * refill this one list, and the multi-choice confirm reads the isSelect flags from it.
     */
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();//popwindow单选的数据
    /**
     * Set once in initData. save treats this path as a folder and writes each signature PNG inside
     * it.
     */
    File fileDir;
    /**
     * Sub-form entries taken from rows whose itemId is JOB_ITEMID1; the next list does the same
     * for JOB_ITEMID2. In the adapter, an empty list makes the parent row show its add-first
     * button instead of the child list.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<>();
    /**
     * Result of the last bottom-edge check made when scrolling stopped.
     */
    private boolean flag;
    /**
     * Set only inside the dictionary fetch callbacks. The single-choice item click reads
     * popWindowDidApt to turn a tapped index into a name, and the list has no items to tap until
     * the fetch has set it.
     */
    private WorkCardDetailListAdp.PopWindowDidApt popWindowDidApt;
    private WorkCardDetailListAdp.SubPopWindowDidApt subPopWindowDidApt;

    @Override
    public int getLayoutId() {
        return R.layout.listofriskcontrolactivity;
    }

    /**
     * Formats a picked date as year-month-day hour:minute on a 24-hour clock. Type 7 rows
     * therefore store this dashed form, unlike the labelled forms that type 8 and 9 rows generate.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Holds the choice popup opened most recently. The item-click, confirm and back handlers all
     * dismiss through this field, so opening another popup replaces the reference they use.
     */
    private PopupWindow mDidPopWindow;//单选和多选的Did
    /**
     * The delete handlers call notifyDataSetChanged on these fields after removing an entry. They
     * must therefore be the adapters attached in the latest getView, which assigns them on each
     * bind.
     */
    private LetterofApt letterofApt;
    private SubLetterofApt subletterofApt;

    /**
     * Sets the status bar colour and prepares the signature path. It then listens for scroll stops
     * so the submit button tracks whether the list end is in view.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // The path is the external cache image folder plus the current millisecond count with a
        // .jpg suffix. FileUtil.checkDirPath receives the folder part, and the name is fixed for
        // the life of this screen.
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        /**
         * 判断listview是否已经滑到底部，弹出提示
         */
        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                //当列表不滑动的时候
                if (i == SCROLL_STATE_IDLE) {
                    flag = isListViewReachBottomEdge(absListView);
                    if (flag) {
                        tv_newjob.setVisibility(View.VISIBLE);
                    } else {
                        tv_newjob.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    /**
     * 判断listview是否滑到底部
     */
    public boolean isListViewReachBottomEdge(AbsListView listView) {
        // True only when the last adapter item is on screen and the child holding it ends within
        // the list's height. getChildAt takes an index among the visible children, so the adapter
        // position is shifted by the first visible one. With first=3 and last=7 in a list of 8,
        // child 4 is measured, and the check passes when its bottom is at or above getHeight().
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }

        return result;
    }

    /**
     * 在listveiw最下面点击添加,重新请求数据刷新
     */
    public void nofyAdapterdata() {
        // Reloads the rows for the wrfSn kept in preferences (0 if none was stored), without the
        // loading dialog requestData shows. It is called when a sub-form screen returns with
        // result 1 and after a sub-form add or delete succeeds.
        SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity", Activity.MODE_PRIVATE);
        int wrfSn = sharedPreferences.getInt("wrfSn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" +
                wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                WorkCardDetailBean workCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = workCardDetailBean.getRows();
                // An empty row list clears cardlist and detaches the adapter, so the screen shows
                // nothing. The sub-form lists keep their old contents until the next non-empty
                // load clears them.
                cardlist.clear();
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                    return;
                }
                cardlist.addAll(rows);
                subwformtemList.clear();
                subwformtemList1.clear();
                // A row with JOB_ITEMID1 and a non-null sub-form list fills the first list, and
                // one with JOB_ITEMID2 fills the second. Rows are taken in order, so two rows
                // sharing an id would have their entries joined into one list.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID1
                            && cardlist.get(i).getSubWFormItemList() != null) {
                        subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                    } else if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID2
                            && cardlist.get(i).getSubWFormItemList() != null) {
                        subwformtemList1.addAll(cardlist.get(i).getSubWFormItemList());
                    }
                }
                workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlActivity.this, cardlist,
                        subwformtemList, subwformtemList1);
                lv_detail.setAdapter(workCardDetailListAdp);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast is shown; cardlist and the current adapter stay as they were.
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Request code 0 is the code the sub-form edit buttons use. The child screen must return
     * result code 1 to trigger a reload; any other result leaves the list untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //子表单填写返回刷新
        if (requestCode == 0 && resultCode == 1) {
            nofyAdapterdata();
        }
    }

    /**
     * Back closes the screen. Save and submit both send every non-type-1 row as its own request
     * with tag 2 and differ only in the last request's tag. Save uses 1, which onSuccess answers
     * with a toast. Submit uses 3, whose success sends the confirm request (tag 4) that closes the
     * screen.
     */
    @Override
    @OnClick({R.id.img_back, R.id.tv_savejob, R.id.tv_newjob})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_newjob://点击了添加功能
                // Submit first checks the required rows (mfMark 1) of the text (2), signature (6)
                // and date (7) kinds. The first empty one stops with a toast naming the row above
                // it, which holds that field's label. Only text labels are shortened: a
                // 25-character label shows its first 20 characters followed by an ellipsis.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() == 2) {
                        if (cardlist.get(i).getMfMark() == 1) {
                            if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                                if (cardlist.get(i - 1).getItemValue().length() > 20) {
                                    showToast(cardlist.get(i - 1).getItemValue().substring(0, 20) + "...,是必填项请填写");
                                } else {
                                    showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请填写");
                                }
                                return;
                            }
                        }
                    } else if (cardlist.get(i).getItemType() == 6) {
                        if (cardlist.get(i).getMfMark() == 1) {
                            if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                                showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请签名");
                                return;
                            }
                        }
                    } else if (cardlist.get(i).getItemType() == 7) {
                        if (cardlist.get(i).getMfMark() == 1) {
                            if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                                showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请选择");
                                return;
                            }
                        }
                    }
                }
                // If every row is type 1, no request is sent. No tag-3 reply then arrives, and the
                // screen stays open.
                cardsavelist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                // Requests start in list order, each through a new Login instance. Only the final
                // one carries tag 3.
                for (int i = 0; i < cardsavelist.size(); i++) {
                    if (i < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 3);
                    }
                }
                break;
            case R.id.tv_savejob:
                // Save runs no required-field check, so it can store a partly filled form.
                cardsavelist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                for (int i = 0; i < cardsavelist.size(); i++) {
                    if (i < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 1);
                    }
                }
                break;
        }
    }

    @Override
    public void requestData() {
        // Reads wrfSn, userType and formName from the Intent extras. The two numbers are written
        // with commit(), so handlers created later read them at once from the preferences file.
        // The rows are then fetched while a loading dialog is shown, and both success and error
        // dismiss it.
        Bundle bundle = getIntent().getExtras();
        int wrfSn = bundle.getInt("wrfSn");
        int userType = bundle.getInt("userType");
        String formName = bundle.getString("formName");
        SharedPreferences.Editor editor = getSharedPreferences("ListOfRiskControlActivity", MODE_PRIVATE).edit();
        editor.putInt("wrfSn", wrfSn);
        editor.putInt("userType", userType);
        editor.commit();
        tv_name.setText(formName);
        showLoadingDialog("");
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" +
                wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                WorkCardDetailBean workCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                final List<WorkCardDetailBean.RowsBean> rows = workCardDetailBean.getRows();
                cardlist.clear();
                // Same parsing as nofyAdapterdata; the final list declaration makes no difference
                // here.
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                    return;
                }
                cardlist.addAll(rows);
                subwformtemList.clear();
                subwformtemList1.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID1
                            && cardlist.get(i).getSubWFormItemList() != null) {
                        subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                    } else if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID2
                            && cardlist.get(i).getSubWFormItemList() != null) {
                        subwformtemList1.addAll(cardlist.get(i).getSubWFormItemList());
                    }
                }
                workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlActivity.this, cardlist,
                        subwformtemList, subwformtemList1);
                lv_detail.setAdapter(workCardDetailListAdp);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Each holder caches the views of one row layout. The numbers do not follow the item types:
     * type 3 uses ViewHolder7, 4 uses ViewHolder8, 6 uses ViewHolder3, 7 uses ViewHolder4 and 8
     * uses ViewHolder6, as the switches in getView show.
     */
    public class ViewHolder1 {
        WebView wb_work;
        ChildListView lv_form;
        RelativeLayout re_sure;
        ImageView addnum;
    }

    public class ViewHolder2 {
        EditText ed_work;
        ImageView tv_bgm;
    }

    public class ViewHolder3 {
        LinePathView signatureview;
        ImageView img_sign, img_sign2, img_sign3;
        TextView tv_sign;
    }

    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    public class ViewHolder5 {
        ImageView img_url;
    }

    public class ViewHolder6 {
        TextView tv_nowtime;
    }

    public class ViewHolder7 {
        TextView tv_danxuanwork, tv_danxuanwork1;
    }

    public class ViewHolder8 {
        TextView tv_doublework, tv_doublework1;
    }

    public class ViewHolder9 {
        TextView tv_nowtime;
    }

    public class WorkCardDetailListAdp extends BaseAdapter {
        private LayoutInflater inflater;
        private List<WorkCardDetailBean.RowsBean> mTypeList;//数据源

        private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist;//数据源子表单
        private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist1;//数据源子表单1

        /**
         * Keeps the activity's lists themselves, not copies, so values entered in any row land on
         * the cardlist objects the save buttons send.
         */
        public WorkCardDetailListAdp(Context context, List<WorkCardDetailBean.RowsBean> mTypeList, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist1) {
            this.mTypeList = mTypeList;
            this.msubformlist = msubformlist;
            this.msubformlist1 = msubformlist1;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * ListView sets up its recycling by this count and needs every value from getItemViewType
         * to be below it. Server item types must therefore stay within 0 to 10, although getView
         * builds layouts only for 1 to 9.
         */
        @Override
        public int getViewTypeCount() {
            return 11;
        }

        /**
         * The server's itemType is used directly as the view type. A recycled view is only handed
         * back for a row of the same type, which keeps the holder casts in getView in line with
         * each view's tag.
         */
        @Override
        public int getItemViewType(int position) {
            int itemType = mTypeList.get(position).getItemType();
            return itemType;
        }

        /**
         * Works in two passes. The first switch either inflates a layout and tags it with a new
         * holder, or takes the holder back from a recycled view. The second switch binds the row's
         * itemValue and sets up click handlers, each of which checks the row's fuType against the
         * stored user type.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder1 viewHolder1 = null;
            ViewHolder2 viewHolder2 = null;
            ViewHolder3 viewHolder3 = null;
            ViewHolder4 viewHolder4 = null;
            ViewHolder5 viewHolder5 = null;
            ViewHolder6 viewHolder6 = null;
            ViewHolder7 viewHolder7 = null;
            ViewHolder8 viewHolder8 = null;
            ViewHolder9 viewHolder9 = null;
            View mView = convertView;
            int type = getItemViewType(position);
            if (mView == null) {
                switch (type) {
                    case 1://webview
                        viewHolder1 = new ViewHolder1();
                        mView = inflater.inflate(R.layout.aty_jobwebview, null);
                        viewHolder1.wb_work = (WebView) mView.findViewById(R.id.wb_work);
                        viewHolder1.lv_form = (ChildListView) mView.findViewById(R.id.lv_form);
                        viewHolder1.re_sure = (RelativeLayout) mView.findViewById(R.id.re_sure);
                        viewHolder1.addnum = (ImageView) mView.findViewById(R.id.add);
                        // File access and password and form saving are switched off, and three
                        // named injected interfaces are removed before JavaScript is turned on.
                        // The client returns true for every URL, so links tapped inside the HTML
                        // do not load in the view.
                        viewHolder1.wb_work.getSettings().setAllowFileAccess(false);
                        viewHolder1.wb_work.getSettings().setSavePassword(false);
                        viewHolder1.wb_work.getSettings().setSaveFormData(false);
                        viewHolder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        viewHolder1.wb_work.removeJavascriptInterface("accessibility");
                        viewHolder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        viewHolder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        WebSettings settings = viewHolder1.wb_work.getSettings();
                        settings.setJavaScriptEnabled(true);
                        viewHolder1.wb_work.setHorizontalScrollBarEnabled(false);
                        viewHolder1.wb_work.setVerticalScrollBarEnabled(false);
                        viewHolder1.wb_work.setWebViewClient(new WebViewClient(){
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return true;
                            }
                        });
                        mView.setTag(viewHolder1);
                        break;
                    case 2://输入框
                        viewHolder2 = new ViewHolder2();
                        mView = inflater.inflate(R.layout.aty_jobdetaillist, null);
                        viewHolder2.tv_bgm = (ImageView) mView.findViewById(R.id.tv_bgm);
                        viewHolder2.ed_work = (EditText) mView.findViewById(R.id.ed_work);
                        mView.setTag(viewHolder2);
                        break;
                    case 3://单选下拉框
                        viewHolder7 = new ViewHolder7();
                        mView = inflater.inflate(R.layout.aty_singleworkelection, null);
                        viewHolder7.tv_danxuanwork = (TextView) mView.findViewById(R.id.tv_danxuanwork);
                        viewHolder7.tv_danxuanwork1 = (TextView) mView.findViewById(R.id.tv_danxuanwork1);
                        mView.setTag(viewHolder7);
                        break;
                    case 4://多选下拉框
                        viewHolder8 = new ViewHolder8();
                        mView = inflater.inflate(R.layout.aty_mostworkelection, null);
                        viewHolder8.tv_doublework = (TextView) mView.findViewById(R.id.tv_doublework);
                        viewHolder8.tv_doublework1 = (TextView) mView.findViewById(R.id.tv_doublework1);
                        mView.setTag(viewHolder8);
                        break;
                    case 5://图片
                        viewHolder5 = new ViewHolder5();
                        mView = inflater.inflate(R.layout.aty_integritymeasures1, null);
                        viewHolder5.img_url = (ImageView) mView.findViewById(R.id.img_url);
                        mView.setTag(viewHolder5);
                        break;
                    case 6://签字
                        viewHolder3 = new ViewHolder3();
                        mView = inflater.inflate(R.layout.aty_signaturework, null);
                        viewHolder3.img_sign = (ImageView) mView.findViewById(R.id.img_sign);
                        viewHolder3.img_sign3 = (ImageView) mView.findViewById(R.id.img_sign3);
                        viewHolder3.signatureview = (LinePathView) mView.findViewById(R.id.signatureview);
                        viewHolder3.img_sign2 = (ImageView) mView.findViewById(R.id.img_sign2);
                        viewHolder3.tv_sign = (TextView) mView.findViewById(R.id.tv_sign);
                        mView.setTag(viewHolder3);
                        break;
                    case 7://选择时间
                        viewHolder4 = new ViewHolder4();
                        mView = inflater.inflate(R.layout.aty_addworktime, null);
                        viewHolder4.tv_time = (TextView) mView.findViewById(R.id.tv_time);
                        viewHolder4.img_time1 = (ImageView) mView.findViewById(R.id.img_time1);
                        mView.setTag(viewHolder4);
                        break;
                    case 8://当前时间yMd
                        viewHolder6 = new ViewHolder6();
                        mView = inflater.inflate(R.layout.aty_appworktime, null);
                        viewHolder6.tv_nowtime = (TextView) mView.findViewById(R.id.tv_nowtime);
                        mView.setTag(viewHolder6);
                        break;
                    case 9://当前时间yMdhm
                        viewHolder9 = new ViewHolder9();
                        mView = inflater.inflate(R.layout.aty_appworktime, null);
                        viewHolder9.tv_nowtime = (TextView) mView.findViewById(R.id.tv_nowtime);
                        mView.setTag(viewHolder9);
                        break;
                }
            } else {//convertView不为空
                switch (type) {
                    case 1:
                        viewHolder1 = (ViewHolder1) mView.getTag();
                        break;
                    case 2:
                        viewHolder2 = (ViewHolder2) mView.getTag();
                        break;
                    case 3:
                        viewHolder7 = (ViewHolder7) mView.getTag();
                        break;
                    case 4:
                        viewHolder8 = (ViewHolder8) mView.getTag();
                        break;
                    case 5:
                        viewHolder5 = (ViewHolder5) mView.getTag();
                        break;
                    case 6:
                        viewHolder3 = (ViewHolder3) mView.getTag();
                        break;
                    case 7:
                        viewHolder4 = (ViewHolder4) mView.getTag();
                        break;
                    case 8:
                        viewHolder6 = (ViewHolder6) mView.getTag();
                        break;
                    case 9:
                        viewHolder9 = (ViewHolder9) mView.getTag();
                        break;
                }
            }
            switch (type) {
                case 1:
                    String webString = mTypeList.get(position).getItemValue();
                    //webview未添加图片字符串显示
                    if (!TextUtils.isEmpty(webString)) {
                        webString = "<html><body>" + webString + "</body></html>";
                        viewHolder1.wb_work.loadDataWithBaseURL(null, getNewContent(webString), "text/html", "utf-8", null);
                    }
                    // Rows carrying the two sub-form ids show one of two things: the add-first
                    // button when their list is empty, or a child list driven by LetterofApt or
                    // SubLetterofApt. A new child adapter is built on every bind and kept in the
                    // activity field the delete handlers use. Any other type-1 row hides both.
                    if (mTypeList.get(position).getItemId() == JobInterConfig.JOB_ITEMID1) {
                        final String fuType = mTypeList.get(position).getFuType();
                        if (msubformlist.size() == 0) {
                            viewHolder1.re_sure.setVisibility(View.VISIBLE);
                            viewHolder1.lv_form.setVisibility(View.GONE);
                            viewHolder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                                            Activity.MODE_PRIVATE);
                                    int userType = sharedPreferences.getInt("userType", 0);
                                    // fuType is matched as text: the user type is turned into a
                                    // string and searched for inside it. For example, fuType "1,3"
                                    // admits user types 1 and 3 and refuses 2. If no user type was
                                    // stored it reads as 0.
                                    if (!fuType.contains(userType + "")) {
                                        showToast("没有权限添加");
                                        return;
                                    }
                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
                                    builder.setMessage("是否确定添加序号");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                                            int itemId = mTypeList.get(position - 1).getItemId();
                                            initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID1);
                                        }
                                    });
                                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                        } else {
                            viewHolder1.lv_form.setVisibility(View.VISIBLE);
                            viewHolder1.re_sure.setVisibility(View.GONE);
                            letterofApt = new LetterofApt(ListOfRiskControlActivity.this,
                                    msubformlist, R.layout.aty_letterofcommitment, fuType);
                            viewHolder1.lv_form.setAdapter(letterofApt);
                        }
                    } else if (mTypeList.get(position).getItemId() == JobInterConfig.JOB_ITEMID2) {
                        final String fuType = mTypeList.get(position).getFuType();
                        if (msubformlist1.size() == 0) {
                            viewHolder1.re_sure.setVisibility(View.VISIBLE);
                            viewHolder1.lv_form.setVisibility(View.GONE);
                            viewHolder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                                            Activity.MODE_PRIVATE);
                                    int userType = sharedPreferences.getInt("userType", 0);
                                    if (!fuType.contains(userType + "")) {
                                        showToast("没有权限添加");
                                        return;
                                    }
                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
                                    builder.setMessage("是否确定添加序号");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                                            initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID2);
                                        }
                                    });
                                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                        } else {
                            viewHolder1.lv_form.setVisibility(View.VISIBLE);
                            viewHolder1.re_sure.setVisibility(View.GONE);
                            subletterofApt = new SubLetterofApt(ListOfRiskControlActivity.this,
                                    msubformlist1, R.layout.aty_letterofcommitment, fuType);
                            viewHolder1.lv_form.setAdapter(subletterofApt);
                        }
                    } else {
                        viewHolder1.lv_form.setVisibility(View.GONE);
                        viewHolder1.re_sure.setVisibility(View.GONE);
                    }
                    break;
                case 2://填写input
                    // A row height of 0 or 1 is passed to Utils.setEdittexthigh as 1 with the true
                    // flag. Larger values are passed as they are with false, and the tv_bgm image
                    // below is sized from the same value.
                    int rowHeight = mTypeList.get(position).getRowHeight();
                    if (rowHeight == 0 || rowHeight == 1) {
                        Utils.setEdittexthigh(1, viewHolder2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(rowHeight, viewHolder2.ed_work, false);
                    }
                    final String fuType2 = mTypeList.get(position).getFuType();
                    viewHolder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                                    Activity.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            if (!fuType2.contains(userType + "")) {
                                showToast("没有权限输入");
                                return;
                            }

                        }
                    });
                    final SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                            Activity.MODE_PRIVATE);
                    int userType2 = sharedPreferences.getInt("userType", 0);
                    // tv_bgm is hidden for users whose type appears in fuType and shown, sized to
                    // the row, for everyone else. Its click handler does nothing beyond the
                    // no-permission toast.
                    if (fuType2.contains(userType2 + "")) {
                        viewHolder2.tv_bgm.setVisibility(View.GONE);
                    } else {
                        viewHolder2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight == 0 || rowHeight == 1) {
                            Utils.setimgviewhigh(1, viewHolder2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(rowHeight, viewHolder2.tv_bgm);
                        }
                    }
                    // The EditText carries its current position as a tag. The watcher reads that
                    // tag when the text changes, so it writes to the row the view shows at that
                    // moment, not to the position in use when the watcher was added. Each change
                    // updates the row and saves it with tag 2.
                    viewHolder2.ed_work.setTag(position);
                    viewHolder2.ed_work.clearFocus();
                    final ViewHolder2 finalViewHolder2 = viewHolder2;
                    viewHolder2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            int tag = (int) finalViewHolder2.ed_work.getTag();
                            mTypeList.get(tag).setItemValue(s.toString());
                            initsavaWork(mTypeList, tag, s.toString());
                        }
                    });
                    // This setText runs after the watcher is attached, so it fires
                    // afterTextChanged. Each bind therefore sends a save for the row's current
                    // value, an empty value included.
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        viewHolder2.ed_work.setText(mTypeList.get(position).getItemValue());
                        String mydata = mTypeList.get(position).getItemValue();
                        mTypeList.get(position).setItemValue(mydata);
                    } else {
                        viewHolder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                case 3:
                    final String mData = mTypeList.get(position).getItemValue();
                    final String fuType3 = mTypeList.get(position).getFuType();
                    // The row before a choice row holds its label, which becomes the popup title.
                    // The shown value is written back unchanged, with null turned into an empty
                    // string.
                    final String singleLabel = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(mData)) {
                        viewHolder7.tv_danxuanwork.setText(mData);
                        mTypeList.get(position).setItemValue(mData);
                    } else {
                        viewHolder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId = mTypeList.get(position).getDtId();
                    final ViewHolder7 finalViewHolder7 = viewHolder7;
                    viewHolder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                                    Activity.MODE_PRIVATE);
                            int userType3 = sharedPreferences.getInt("userType", 0);
                            if (!fuType3.contains(userType3 + "")) {
                                showToast("没有权限选择");
                                return;
                            }
                            // Receives the adapter's list and this row's position so the popup can
                            // store and save the chosen name itself.
                            showSingleelectionPopwindow(singleLabel, finalViewHolder7.tv_danxuanwork,
                                    dtId, mTypeList, position);
                        }
                    });
                    break;
                case 4:
                    final String mDate = mTypeList.get(position).getItemValue();
                    final String fuType4 = mTypeList.get(position).getFuType();
                    final String doubleLabel = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(mDate)) {
                        viewHolder8.tv_doublework.setText(mDate);
                        mTypeList.get(position).setItemValue(mDate);
                    } else {
                        viewHolder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int mDtId = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalViewHolder8 = viewHolder8;
                    viewHolder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                                    Activity.MODE_PRIVATE);
                            int userType4 = sharedPreferences.getInt("userType", 0);
                            if (!fuType4.contains(userType4 + "")) {
                                showToast("没有权限选择");
                                return;
                            }
                            showmostleelectionPopwindow(doubleLabel, finalViewHolder8.tv_doublework,
                                    mDtId, mTypeList, position);
                        }
                    });
                    break;
                case 5:
                    // A non-empty itemValue is treated as an image URL and loaded by Picasso, with
                    // a placeholder shown until it arrives. An empty value hides the image view.
                    final String url = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(url)) {
                        viewHolder5.img_url.setVisibility(View.VISIBLE);
                        RequestCreator requestCreator = Picasso.with(ListOfRiskControlActivity.this).load(Uri.parse(url));
                        requestCreator.placeholder(R.mipmap.quesheng);
                        requestCreator.into(viewHolder5.img_url);
                    } else if (TextUtils.isEmpty(url)) {
                        viewHolder5.img_url.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    final String fuType6 = mTypeList.get(position).getFuType();
                    viewHolder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                                    Activity.MODE_PRIVATE);
                            int userType3 = sharedPreferences.getInt("userType", 0);
                            if (!fuType6.contains(userType3 + "")) {
                                showToast("没有权限签字");
                                return;
                            }
                        }
                    });
                    // Only a value containing this substring counts as an uploaded signature and
                    // is shown as an image. Any other value is reset to empty, which makes a
                    // required signature row fail the submit check. In that case img_sign3 is
                    // shown only to users without permission.
                    final String mSign = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(mSign) && mSign.contains("aliyuncs")) {
                        viewHolder3.img_sign2.setVisibility(View.VISIBLE);
                        viewHolder3.img_sign3.setVisibility(View.GONE);
                        RequestCreator requestCreator = Picasso.with(ListOfRiskControlActivity.this).load(Uri.parse(mSign));
                        requestCreator.placeholder(R.mipmap.quesheng);
                        requestCreator.into(viewHolder3.img_sign2);
                        mTypeList.get(position).setItemValue(mSign);
                    } else {
                        viewHolder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        SharedPreferences sharedPreferences2 = getSharedPreferences("ListOfRiskControlActivity",
                                Activity.MODE_PRIVATE);
                        int userType3 = sharedPreferences2.getInt("userType", 0);
                        if (fuType6.contains(userType3 + "")) {
                            viewHolder3.img_sign3.setVisibility(View.GONE);
                        } else {
                            viewHolder3.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }
                    final ViewHolder3 finalViewHolder3 = viewHolder3;
                    viewHolder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                                    Activity.MODE_PRIVATE);
                            int userType3 = sharedPreferences.getInt("userType", 0);
                            if (!fuType6.contains(userType3 + "")) {
                                showToast("没有权限重签");
                                return;
                            }
                            // Re-signing hides the uploaded image and clears the drawing pad. The
                            // old URL stays in itemValue until a new upload replaces it.
                            finalViewHolder3.img_sign2.setVisibility(View.GONE);
                            finalViewHolder3.signatureview.clear();
                        }
                    });
                    viewHolder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                                    Activity.MODE_PRIVATE);
                            int userType3 = sharedPreferences.getInt("userType", 0);
                            if (!fuType6.contains(userType3 + "")) {
                                showToast("没有权限签字保存");
                                return;
                            }
                            // Saving writes the pad to a PNG and uploads it. The returned URL then
                            // replaces itemValue and is saved with tag 2.
                            save(finalViewHolder3.signatureview, fileDir, mTypeList, position);
                        }
                    });
                    break;
                case 7:
                    String mTime = mTypeList.get(position).getItemValue();
                    final String fuType7 = mTypeList.get(position).getFuType();
                    // An empty value clears the text but leaves itemValue as it is. A picked time
                    // is stored and saved at once by the picker callback.
                    if (TextUtils.isEmpty(mTime)) {
                        viewHolder4.tv_time.setText("");
                    } else {
                        viewHolder4.tv_time.setText(mTime);
                        mTypeList.get(position).setItemValue(mTime);
                    }
                    final ViewHolder4 finalViewHolder4 = viewHolder4;
                    viewHolder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                                    Activity.MODE_PRIVATE);
                            int userType4 = sharedPreferences.getInt("userType", 0);
                            if (!fuType7.contains(userType4 + "")) {
                                showToast("没有权限选择");
                                return;
                            }
                            showDateYearpopwindow(finalViewHolder4.tv_time, mTypeList, position);
                        }
                    });
                    break;
                case 8:
                    String mydata = mTypeList.get(position).getItemValue();
                    // An empty value is filled with today's date in the labelled year-month-day
                    // form and saved. A value already present is sent again, so every bind of this
                    // row issues a tag-2 save.
                    if (TextUtils.isEmpty(mydata)) {
                        Date creatDate = new Date(System.currentTimeMillis());//获取当前时间
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
                        String nowTime = sdf1.format(creatDate);//字符串类型的当前时间
                        viewHolder6.tv_nowtime.setText(nowTime);
                        mTypeList.get(position).setItemValue(nowTime);
                        initsavaWork(mTypeList, position, nowTime);
                    } else {
                        viewHolder6.tv_nowtime.setText(mydata);
                        mTypeList.get(position).setItemValue(mydata);
                        initsavaWork(mTypeList, position, mydata);
                    }
                    break;
                case 9:
                    String mydata2 = mTypeList.get(position).getItemValue();
                    // Works like type 8 with hours and minutes added, but the stamp is only kept
                    // in memory. Because these rows are not type 1, it reaches the server with the
                    // next save or submit click.
                    if (TextUtils.isEmpty(mydata2)) {
                        Date creatDate = new Date(System.currentTimeMillis());//获取当前时间
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String nowTime = sdf1.format(creatDate);//字符串类型的当前时间
                        viewHolder9.tv_nowtime.setText(nowTime);
                        mTypeList.get(position).setItemValue(nowTime);
                    } else {
                        viewHolder9.tv_nowtime.setText(mydata2);
                        mTypeList.get(position).setItemValue(mydata2);
                    }
                    break;
            }
            return mView;
        }

        //选择时间弹窗
        private void showDateYearpopwindow(final TextView tv_time, final List<WorkCardDetailBean.RowsBean> mTypeList,
                                           final int position) {
            // The picked time is formatted by getTime, then shown, stored in the row and saved
            // with tag 2 in one step.
            TimePickerBuilder builder = new TimePickerBuilder(ListOfRiskControlActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String time = getTime(date);
                    tv_time.setText(time);
                    mTypeList.get(position).setItemValue(time);
                    initsavaWork(mTypeList, position, time);
                }
            });
            // Of the six flags, the first five show year, month, day, hour and minute, and the
            // last hides seconds. The wheels wrap around, and tapping outside the picker cancels
            // it.
            builder.setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消").setSubmitText("确定").setTitleSize(20).setTitleText("请选择日期").setOutSideCancelable(true).isCyclic(true).setTextColorCenter(Color.parseColor("#767676")).setTitleColor(Color.parseColor("#767676")).setSubmitColor(Color.parseColor("#1F80C4")).setCancelColor(Color.parseColor("#1F80C4")).isCenterLabel(false);
            TimePickerView pickerView = builder.build();
            pickerView.setDate(Calendar.getInstance());//弹出选择器的时候定位到当前时间
            pickerView.show();//弹出时间选择器
        }

        //单选弹出popwindow
        private void showSingleelectionPopwindow(String Label, final TextView tv_work, int dtId, final List<WorkCardDetailBean.RowsBean> mTypeList,
                                                 final int position) {
            // The popup is shown before its options load. The fetch for dtId then fills didlist
            // and attaches popWindowDidApt; an empty result leaves the list blank, and a failed
            // fetch only shows a toast.
            View view = LayoutInflater.from(ListOfRiskControlActivity.this).inflate(R.layout.popbackgroundwindowdetail, null);
            mDidPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT, true);
            final ListView lv_did = view.findViewById(R.id.lv_did);
            TextView tv_nametitle = view.findViewById(R.id.tv_nametitle);
            tv_nametitle.setText(Label + "选择");
            lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                    mDidPopWindow.dismiss();
                    // which is the index of the tapped option in popWindowDidApt, which wraps the
                    // same didlist filled by the fetch.
                    final String name = popWindowDidApt.getItem(which).getdName();
                    mTypeList.get(position).setItemValue(name);
                    initsavaWork(mTypeList, position, name);
                    tv_work.setText(name);
                }
            });
            mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);
            //请求数据
            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" +
                    dtId);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    DataDictbean didrowsBean = JSON.parseObject(result, DataDictbean.class);
                    List<DataDictbean.RowsBean> rows = didrowsBean.getRows();
                    didlist.clear();
                    if (rows.size() == 0) {
                        lv_did.setAdapter(null);
                        return;
                    }
                    didlist.addAll(rows);
                    popWindowDidApt = new PopWindowDidApt(ListOfRiskControlActivity.this, didlist, R.layout.popbackgroundwindowdetailitem);
                    lv_did.setAdapter(popWindowDidApt);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    showToast("网络连接错误");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

        //多选弹出popwindow
        private void showmostleelectionPopwindow(String Label, final TextView tv_doublework,
                                                 int dtId, final List<WorkCardDetailBean.RowsBean> TypeList, final int position1) {
            // Uses the same didlist as the single-choice popup. The confirm button reads the
            // selection flags from that list, so only the options from this popup's latest fetch
            // are counted.
            View view = LayoutInflater.from(ListOfRiskControlActivity.this).inflate(R.layout.popbackgroundwindowdetail2, null);
            mDidPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT, true);
            final ChildListView lv_did = view.findViewById(R.id.lv_did);
            TextView tv_nametitle = view.findViewById(R.id.tv_nametitle);
            tv_nametitle.setText(Label + "选择");
            TextView tv_poporsure = view.findViewById(R.id.tv_sure);
            TextView tv_goback = view.findViewById(R.id.source);
            tv_goback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDidPopWindow.dismiss();
                }
            });
            tv_poporsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selected names are joined in list order with nothing between them, so
                    // choosing A and C gives "AC". If nothing is chosen, the value becomes empty,
                    // and that empty value is stored and saved too.
                    ArrayList<String> mlist = new ArrayList<>();
                    mlist.clear();
                    for (int i = 0; i < didlist.size(); i++) {
                        if (didlist.get(i).isSelect()) {
                            String name = didlist.get(i).getdName();
                            mlist.add(name);
                        }
                    }
                    StringBuilder nameString = new StringBuilder();
                    for (int i = 0; i < mlist.size(); i++) {
                        nameString.append(mlist.get(i));
                    }
                    String name = nameString.toString();
                    TypeList.get(position1).setItemValue(name);
                    initsavaWork(TypeList, position1, name);
                    tv_doublework.setText(name);
                    mDidPopWindow.dismiss();
                }
            });
            // Shown at once, centred over the row's text view. Back dismisses it without touching
            // the row.
            mDidPopWindow.showAtLocation(tv_doublework, Gravity.CENTER, 0, 0);
            //请求数据
            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" +
                    dtId);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    DataDictbean didrowsBean = JSON.parseObject(result, DataDictbean.class);
                    List<DataDictbean.RowsBean> rows = didrowsBean.getRows();
                    didlist.clear();
                    if (rows.size() == 0) {
                        lv_did.setAdapter(null);
                        return;
                    }
                    didlist.addAll(rows);
                    subPopWindowDidApt = new SubPopWindowDidApt(ListOfRiskControlActivity.this,
                            didlist, R.layout.popbackgroundwindowdetail2item);
                    lv_did.setAdapter(subPopWindowDidApt);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    showToast("网络连接错误");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

        /**
         * Shows each option's name only. Choosing an option is handled by the ListView item click
         * in the single-choice popup.
         */
        public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
            private List<DataDictbean.RowsBean> mList;

            public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> datas, int layoutId) {
                super(context, datas, layoutId);
                this.mList = datas;
            }

            @Override
            public void convert(ViewHolder holder, DataDictbean.RowsBean item, int position) {
                ((TextView) holder.getView(R.id.tv_nametitle)).setText(mList.get(position).getdName());
            }
        }

        public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
            private List<DataDictbean.RowsBean> mList;

            public SubPopWindowDidApt(Context context, List<DataDictbean.RowsBean> datas, int layoutId) {
                super(context, datas, layoutId);
                this.mList = datas;
            }

            /**
             * Each checkbox writes its state into its option bean, and unchecking also blanks
             * dName. Calling setChecked with the state the box already has does not fire the
             * listener again, so these calls do not loop.
             */
            @Override
            public void convert(ViewHolder holder, final DataDictbean.RowsBean item, int position) {
                TextView name = holder.getView(R.id.tv_didname);
                final CheckBox cb_work = holder.getView(R.id.cb_work);
                final String dtName = mList.get(position).getdName();
                final DataDictbean.RowsBean rowsBean = mList.get(position);
                name.setText(dtName);
                cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            cb_work.setChecked(true);
                            rowsBean.setSelect(true);
                            rowsBean.setdName(dtName);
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

    //子表单
    public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {

        /**
         * fuType is the parent row's permission string. Every button of every entry checks the
         * stored user type against it.
         */
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;
        private final String fuType;

        public LetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> datas, int layoutId, String fuType) {
            super(context, datas, layoutId);
            this.mList = datas;
            this.fuType = fuType;
        }

        /**
         * Shows the entry's 1-based number and a hazard summary taken from its second item (index
         * 1), so each entry needs at least two items. The add button shows only on the last entry;
         * with three entries, the first two hide it.
         */
        @Override
        public void convert(ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean item, final int positon) {
            TextView text1 = holder.getView(R.id.textcount);
            RelativeLayout relativeLayout = holder.getView(R.id.re_sure);
            ImageView img_form = holder.getView(R.id.add);
            ImageView img_delform = holder.getView(R.id.img_delform);
            TextView tv_hazard = holder.getView(R.id.tv_hazard);
            TextView tv_detail = holder.getView(R.id.tv_detail);

            if (positon < mList.size() - 1) {
                img_form.setVisibility(View.GONE);
            } else {
                img_form.setVisibility(View.VISIBLE);
            }
            final String count = (positon + 1) + "";
            text1.setText(count);
            String hazard = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(hazard)) {
                tv_hazard.setText("危险源:");
            } else {
                tv_hazard.setText("危险源:" + hazard);
            }
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quick repeated taps are dropped before the permission check. The edit screen
                    // receives the entry index, wrfSn, item id and user type, and is started with
                    // request code 0, the code onActivityResult watches for.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                            Activity.MODE_PRIVATE);
                    int userType4 = sharedPreferences.getInt("userType", 0);
                    if (!fuType.contains(userType4 + "")) {
                        showToast("没有权限编辑");
                        return;
                    }
                    int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("Position", positon);
                    bundle.putInt("wrfSn", wrfSn);
                    bundle.putInt("itemId", JobInterConfig.JOB_ITEMID1);
                    bundle.putInt("userType", userType4);
                    startActivityForResult(SubLetter0fCommitmentActivity.class, bundle, 0);
                }
            });
            img_delform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                            Activity.MODE_PRIVATE);
                    int userType4 = sharedPreferences.getInt("userType", 0);
                    if (!fuType.contains(userType4 + "")) {
                        showToast("没有权限删除");
                        return;
                    }
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The cluster number is read before the entry is removed, because
                            // remove shifts later entries into this index. The local list updates
                            // at once; the server delete (tag 5) follows, and its success reloads
                            // every row.
                            final int headerId = mList.get(positon).getClusterNo();
                            mList.remove(positon);
                            letterofApt.notifyDataSetChanged();
                            int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                            initdelSonForm(wrfSn, JobInterConfig.JOB_ITEMID1, headerId);
                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            img_form.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                            Activity.MODE_PRIVATE);
                    int userType4 = sharedPreferences.getInt("userType", 0);
                    if (!fuType.contains(userType4 + "")) {
                        showToast("没有权限添加");
                        return;
                    }
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
                    builder.setMessage("是否确定添加序号");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                            // Adds after the last entry use the same request as the parent row's
                            // add-first button.
                            initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID1);
                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    //子表单SubLetterofApt
    public class SubLetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {

        /**
         * Behaves like LetterofApt but for the JOB_ITEMID2 row. It differs only in the summary
         * label and in passing JOB_ITEMID2 to the edit screen and to the delete and add requests.
         */
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;
        private final String fuType;

        public SubLetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> datas, int layoutId, String fuType) {
            super(context, datas, layoutId);
            this.mList = datas;
            this.fuType = fuType;
        }

        @Override
        public void convert(ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean item, final int positon) {
            TextView text1 = holder.getView(R.id.textcount);
            RelativeLayout relativeLayout = holder.getView(R.id.re_sure);
            ImageView img_form = holder.getView(R.id.add);
            ImageView img_delform = holder.getView(R.id.img_delform);
            TextView tv_hazard = holder.getView(R.id.tv_hazard);
            TextView tv_detail = holder.getView(R.id.tv_detail);
            if (positon < mList.size() - 1) {
                img_form.setVisibility(View.GONE);
            } else {
                img_form.setVisibility(View.VISIBLE);
            }
            final String count = (positon + 1) + "";
            text1.setText(count);
            // The summary comes from the entry's second item, as in LetterofApt.
            String hazard = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(hazard)) {
                tv_hazard.setText("环境因素:");
            } else {
                tv_hazard.setText("环境因素:" + hazard);
            }
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                            Activity.MODE_PRIVATE);
                    int userType4 = sharedPreferences.getInt("userType", 0);
                    if (!fuType.contains(userType4 + "")) {
                        showToast("没有权限编辑");
                        return;
                    }
                    int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("Position", positon);
                    bundle.putInt("wrfSn", wrfSn);
                    bundle.putInt("itemId", JobInterConfig.JOB_ITEMID2);
                    bundle.putInt("userType", userType4);
                    startActivityForResult(SubLetter0fCommitmentActivity.class, bundle, 0);
                }
            });
            img_delform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                            Activity.MODE_PRIVATE);
                    int userType4 = sharedPreferences.getInt("userType", 0);
                    if (!fuType.contains(userType4 + "")) {
                        showToast("没有权限删除");
                        return;
                    }
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            final int headerId = mList.get(positon).getClusterNo();
                            mList.remove(positon);
                            subletterofApt.notifyDataSetChanged();
                            int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                            initdelSonForm(wrfSn, JobInterConfig.JOB_ITEMID2, headerId);
                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            img_form.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity",
                            Activity.MODE_PRIVATE);
                    int userType4 = sharedPreferences.getInt("userType", 0);
                    if (!fuType.contains(userType4 + "")) {
                        showToast("没有权限添加");
                        return;
                    }
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
                    builder.setMessage("是否确定添加序号");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                            initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID2);
                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    //子表删除序号空表删除动态同步
    private void initdelSonForm(int wrfSn, Integer itemId, int headerId) {
        // Tag 5 sends the result to the delete branches of onSuccess and onError; success reloads
        // the rows.
        Login mhttpMethods = new Login();
        mhttpMethods.getdelSonForm(wrfSn, itemId, headerId, this, 5);
    }

    //子表添加序号空表添加序号
    private void initAddSonForm(int wrfSn, Integer itemId) {
        // Tag 6 sends the result to the add branches, whose success shows a toast and reloads the
        // rows.
        Login mhttpMethods = new Login();
        mhttpMethods.getaddSonForm(wrfSn, itemId, this, 6);
    }

    //填写内容动态保存数据
    private void initsavaWork(List<WorkCardDetailBean.RowsBean> mTypeList, int position, String itemValue) {
        // Saves one field, identified by the row's sn, with tag 2. onSuccess has no branch of its
        // own for that tag, so a successful field save is silent. A failure shows the message the
        // server returns.
        Login mhttpMethods = new Login();
        int sn = mTypeList.get(position).getSn();
        mhttpMethods.getsaveWorkreg(sn, itemValue, this, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private String getNewContent(String htmltext) {
        // Jsoup parses the HTML and every img gets width 100% and height auto, so pictures scale
        // to the WebView width. The whole document is then written back out as a string.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%");
            element.attr("height", "auto");
        }
        return doc.toString();
    }

    private void save(LinePathView signatureView, File fileDir, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
        // Creates the fileDir path as a folder if it is missing and names the PNG by a
        // second-precision timestamp. Upload runs only if the pad was touched. A failed write is
        // only printed, and the upload is still attempted; an untouched pad shows a prompt
        // instead.
        if (!fileDir.exists())
            fileDir.mkdirs();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = simpleDateFormat.format(new Date()) + ".png";
        File fileNew = new File(fileDir, filename);
        String file = fileNew.getAbsolutePath();
        if (signatureView.getTouched()) {
            try {
                signatureView.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadFile(this, fileNew, 15, mTypeList, position);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
            builder.setMessage("请先签名或修改签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    //上传签名图片
    public void uploadFile(Context context, File file, int examId, final List<WorkCardDetailBean.RowsBean> mTypeList,
                           final int position) {
        // On success, the returned access URL is written into the row before the thread switch.
        // The toast and the tag-2 save then run through runOnUiThread, which puts them on the main
        // thread whichever thread the listener reports on. A failure only shows a toast.
        HelpUtil.uploadFile(context, file, examId, new OSSUpFileListener() {
            //上传失败
            @Override
            public void onFail(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存失败");
                    }
                });
            }

            //上传成功
            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                String yunURl = dataBean.getObjectAcsUrl();
                mTypeList.get(position).setItemValue(yunURl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存成功");
                        initsavaWork(mTypeList, position, yunURl);
                    }
                });
            }
        });
    }

    @Override
    public void onError(String error, Call call, Response response, int type) {
        // For each tag from 1 to 6, the error text is parsed as a CheckBean and its msg is shown
        // in a dialog, so error bodies must be that JSON shape. Other tags get no dialog, and the
        // base handler runs afterwards in every case.
        if (type == 1) {
            CheckBean checkBean = JSON.parseObject(error, CheckBean.class);
            final String msg = checkBean.getMsg();
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 2) {
            CheckBean checkBean = JSON.parseObject(error, CheckBean.class);
            final String msg = checkBean.getMsg();
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 3) {
            CheckBean checkBean = JSON.parseObject(error, CheckBean.class);
            final String msg = checkBean.getMsg();
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 4) {
            CheckBean checkBean = JSON.parseObject(error, CheckBean.class);
            final String msg = checkBean.getMsg();
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 5) {
            CheckBean checkBean = JSON.parseObject(error, CheckBean.class);
            final String msg = checkBean.getMsg();
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 6) {
            CheckBean checkBean = JSON.parseObject(error, CheckBean.class);
            final String msg = checkBean.getMsg();
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(error, call, response, type);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int type) {
        // Tag 1 ends a save click with a toast. Tag 3, the last field of a submit, sends the
        // confirm request with tag 4 for the stored wrfSn and userType, and tag 4 then shows a
        // toast and closes the screen. Tags 5 and 6 show a toast and reload, and tag 2 reaches
        // only the base handler.
        if (type == 1) {
            showToast("保存成功");
        } else if (type == 3) {
            SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity", Activity.MODE_PRIVATE);
            int wrfSn = sharedPreferences.getInt("wrfSn", 0);
            int userType = sharedPreferences.getInt("userType", 0);
            Login mhttpMethods = new Login();
            mhttpMethods.getsureWorkreg(wrfSn, userType, this, 4);
        } else if (type == 4) {
            showToast("提交成功");
            finish();
        } else if (type == 5) {
            showToast("删除成功");
            nofyAdapterdata();
        } else if (type == 6) {
            showToast("添加成功");
            nofyAdapterdata();
        }
        super.onSuccess(result, call, response, type);
    }

    @Override
    protected void onDestroy() {
        // Clears the stored wrfSn and userType with commit(), so the next launch starts again from
        // its own Intent extras.
        super.onDestroy();
        SharedPreferences sharedPreferences = getSharedPreferences("ListOfRiskControlActivity", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
    }
}
