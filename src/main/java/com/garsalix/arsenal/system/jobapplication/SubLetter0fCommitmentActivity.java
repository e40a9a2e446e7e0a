/*
 * Shows one sub-form of a work form as a list of rows of mixed kinds and saves each value to the
 * server through Login.getsaveWorkreg. requestData loads the form by wrfSn, picks the sub-form at
 * the Position extra among rows matching itemId, and hands its item list to
 * SubWorkCardDetailListAdp. That adapter binds each item by type and wires its controls to the
 * popups, pickers, camera, gallery and upload methods below. A private preferences file carries
 * userType and finishStatus to every row check, and carries the photo row across the camera or
 * gallery round trip.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.DataDictbean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.jobapplication.photoview.PhotoView;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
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
 * Overrides the TwoBaseAty hooks getLayoutId, initData, requestData and onClick, and the
 * onSuccess/onError pair that receive a request id. That id is the last argument given to
 * Login.getsaveWorkreg: 1 marks the final item of a full save, 2 a single-item save and 3 a save
 * made after a photo upload.
 */
public class SubLetter0fCommitmentActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lv_subdetail)
    ListView lv_subdetail;
    @BindView(R.id.tv_savejob)
    ImageView tv_savejob;
    /**
     * Index of the sub-form to show, the work form serial used in both load URLs, and the parent
     * item id whose rows supply the sub-forms. All three are read from the launching Intent's
     * extras in requestData.
     */
    private int position;
    private int wrfSn;
    private int itemId;

    /**
     * A .jpg File under the external cache image directory, named by the millisecond time at
     * initData. save1 receives it as the parent directory it creates and writes signature PNGs
     * into.
     */
    File fileDir;

    /**
     * Sub-forms of every row whose itemId matches; cleared and refilled on each load, then indexed
     * by position.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subWFormItemList = new ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean>();
    /**
     * Items of the chosen sub-form. This same list instance is handed to the adapter, so each
     * setItemValue made while binding, typing or choosing changes the objects that the save button
     * later sends.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> subitemlist = new ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean>();
    /**
     * Items queued by the save button: every item of subitemlist except those of type 1, the HTML
     * rows.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> cardsubitemlist = new ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean>();

    @Override
    public int getLayoutId() {
        return R.layout.sublet0fcommitment;
    }

    /**
     * Sets the status bar colour, then builds fileDir; FileUtil.checkDirPath is given the cache
     * image directory path before the file name is joined to it.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");

    }


    /**
     * Stores the user and status extras, then loads the whole form for wrfSn and builds the
     * adapter from the reply. On a failed request only a network error toast is shown and the list
     * stays without an adapter.
     */
    @Override
    public void requestData() {
        // Bundle.getInt returns 0 for an absent key, so a missing Position selects the first
        // sub-form and a missing itemId matches rows whose itemId is 0.
        Bundle bundle = getIntent().getExtras();
        position = bundle.getInt("Position");
        wrfSn = bundle.getInt("wrfSn");
        itemId = bundle.getInt("itemId");
        int userType = bundle.getInt("userType");
        int finishStatus = bundle.getInt("finishStatus");
        // userType and finishStatus go to a private preferences file rather than fields, and every
        // permission and lock check in the adapter reads them back from there. commit writes
        // synchronously, so the values are stored before the list is first bound.
        SharedPreferences.Editor edit = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE).edit();
        edit.putInt("userType", userType);
        edit.putInt("finishStatus", finishStatus);
        edit.commit();
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                WorkCardDetailBean workCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = workCardDetailBean.getRows();
                subWFormItemList.clear();
                // A row is kept only when it has a sub-form list and its itemId equals the extra.
                // If several rows match, their sub-forms are joined in row order and position
                // indexes the joined list. Example: matching rows with 2 and 3 sub-forms give 5
                // entries, and position 3 picks the second sub-form of the later row.
                for (int i = 0; i < rows.size() ; i++) {
                    if (rows.get(i).getSubWFormItemList()!=null){
                        if (rows.get(i).getItemId()==itemId){
                            subWFormItemList.addAll(rows.get(i).getSubWFormItemList());
                        }
                    }
                }
                subitemlist.clear();
                // position must be below the number of collected sub-forms, or get throws before
                // any adapter is set.
                subitemlist.addAll(subWFormItemList.get(position).getItemList());
                // A fresh adapter is created on every load, backed by subitemlist itself rather
                // than a copy.
                lv_subdetail.setAdapter(new SubWorkCardDetailListAdp(SubLetter0fCommitmentActivity.this,subitemlist));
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

    @Override
    @OnClick({R.id.img_back, R.id.tv_savejob})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back returns result code 2 with an empty Intent; a completed save returns result
                // code 1 from onSuccess instead.
                Intent intent = new Intent();
                setResult(2, intent);
                finish();
                break;
            case R.id.tv_savejob:
                //点击保存
                for (int i = 0; i < subitemlist.size(); i++) {
                    // Type 1 rows only display HTML and have no input, so they are left out of the
                    // save.
                    if (subitemlist.get(i).getItemType()!=1){
                        cardsubitemlist.add(subitemlist.get(i));
                    }
                }
                // Each queued item is sent as its own request carrying its sn and current value.
                // Every request but the last is tagged id 2, which onSuccess takes no action on;
                // the last is tagged id 1, whose success closes the screen. Example: three queued
                // items send ids 2, 2, 1. With nothing queued no request is sent and the screen
                // stays open.
                for (int i = 0; i < cardsubitemlist.size(); i++) {
                    if (i<cardsubitemlist.size()-1){
                        new Login().getsaveWorkreg(cardsubitemlist.get(i).getSn(), cardsubitemlist.get(i).getItemValue(), this,2);
                    }else {
                        new Login().getsaveWorkreg(cardsubitemlist.get(i).getSn(), cardsubitemlist.get(i).getItemValue(),this,1);
                    }
                }
                break;
        }
    }

    /**
     * Branches on the id given to getsaveWorkreg. Id 1 shows a success toast and finishes with
     * result code 1; id 3, the save that follows a photo upload, reloads the form so the new photo
     * appears. Id 2 gets no branch of its own.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        switch (id) {
            case 1:
                showToast("保存成功");
                Intent intent = new Intent();
                setResult(1, intent);
                SubLetter0fCommitmentActivity.this.finish();
                break;
            case 3:
                nofyAdapterdata();
                break;
        }
        // The base class handler runs after the branch, for every id.
        super.onSuccess(result, call, response, id);
    }

    /**
     * Reloads the form exactly as requestData does, then scrolls to the row index stored under
     * photoposition. Because the adapter is rebuilt from the server reply, this reload is how a
     * freshly uploaded photo URL reaches the screen, and the scroll returns the user to the photo
     * row they changed.
     */
    private void nofyAdapterdata() {
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                WorkCardDetailBean workCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = workCardDetailBean.getRows();
                subWFormItemList.clear();
                for (int i = 0; i < rows.size() ; i++) {
                    if (rows.get(i).getSubWFormItemList()!=null){
                        if (rows.get(i).getItemId()==itemId){
                            subWFormItemList.addAll(rows.get(i).getSubWFormItemList());
                        }
                    }
                }

                subitemlist.clear();
                subitemlist.addAll(subWFormItemList.get(position).getItemList());
                SubWorkCardDetailListAdp subWorkCardDetailListAdp = new SubWorkCardDetailListAdp(SubLetter0fCommitmentActivity.this, subitemlist);
                lv_subdetail.setAdapter(subWorkCardDetailListAdp);
                SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                // Defaults to 0, the top of the list, when no photo row has been stored.
                int photoposition = pho.getInt("photoposition", 0);
                lv_subdetail.setSelection(photoposition);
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
     * Only id 1, the final request of a full save, gets a handler: its error body is parsed as a
     * CheckBean and its msg shown in a dialog with one dismiss button, and the screen stays open.
     * Errors of other ids go straight to the base class handler.
     */
    @Override
    public void onError(String body, Call call, Response response, int id) {
        switch (id) {
            case 1:
                CheckBean checkBean = JSON.parseObject(body, CheckBean.class);
                String msg = checkBean.getMsg();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage(msg);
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
        super.onError(body, call, response, id);
    }

    /**
     * Saves one item's value, found by index in itemList, tagged id 2 so no reload follows. Used
     * for typing, single and multi choices, times, signatures and photo deletion; photoposition
     * must be a valid index into itemList.
     */
    private void initsavaWork(List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> itemList,int photoposition ,String itemValue){
        new Login().getsaveWorkreg(itemList.get(photoposition).getSn(), itemValue, this,2);
    }

    /**
     * Same save tagged id 3, so its success runs nofyAdapterdata and the list is rebuilt. Used
     * only after a photo upload, where itemList is the copy restored from preferences.
     */
    private void initsavaWorkimgurl(List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> itemList,int photoposition ,String itemValue){
        new Login().getsaveWorkreg(itemList.get(photoposition).getSn(), itemValue, this,3);
    }

    /**
     * Popups for the camera or album choice and for dictionary choices; each show method replaces
     * the reference with a newly built window.
     */
    private PopupWindow mOnelinePopWindow;
    private PopupWindow mDidPopWindow;

    /**
     * Binds each item of the sub-form to one of nine row layouts chosen by its itemType, and wires
     * the row's controls to the activity's save, upload, picker and popup methods. Permission and
     * lock checks read userType and finishStatus from the activity's preferences file, both at
     * bind time and again at click time.
     */
    public class SubWorkCardDetailListAdp extends BaseAdapter {
        private LayoutInflater inflater;
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> submTypeList;
        private HashMap<String, String> stringStringHashMap = new HashMap<>();

        public SubWorkCardDetailListAdp(Context mContext, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> submTypeList) {
            this.submTypeList = submTypeList;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * ListView requires every value returned by getItemViewType to be below this count; the
         * handled item types are 1 to 9, so 10 covers them all.
         */
        @Override
        public int getViewTypeCount() {
            return 10;
        }

        /**
         * The adapter keeps the caller's list rather than a copy, so item changes made here are
         * seen by the activity's save loop.
         */
        @Override
        public int getCount() {
            return submTypeList.size();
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
         * The server's itemType is used directly as the view type, and ListView recycles views per
         * type, so a recycled convertView comes from a row of the same type and its tag holds the
         * matching holder class.
         */
        @Override
        public int getItemViewType(int position) {
            return submTypeList.get(position).getItemType();
        }


        /**
         * Holder classes don't follow the type numbers: type 1 uses ViewHolder1, 2 ViewHolder2, 3
         * ViewHolder7, 4 ViewHolder8, 5 ViewHolder5, 6 ViewHolder3, 7 ViewHolder4, 8 ViewHolder6
         * and 9 ViewHolder9. After the two switches only the holder for the current type is
         * non-null.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder1 viewHolder1 = null;
            ViewHolder2 viewHolder = null;
            ViewHolder3 viewHolder3 = null;
            ViewHolder4 viewHolder4 = null;
            ViewHolder5 viewHolder5 = null;
            ViewHolder6 viewHolder6 = null;
            ViewHolder9 viewHolder9 = null;
            ViewHolder7 viewHolder7 = null;
            ViewHolder8 viewHolder8 = null;
            int itemViewType = getItemViewType(position);
            // A new row inflates its layout, looks up its views once and stores the holder as the
            // view's tag; a recycled row only takes the holder back from the tag, so listeners and
            // content are all set in the bind switch further down.
            if (convertView == null) {
                switch (itemViewType) {
                    case 1:
                        viewHolder1 = new ViewHolder1();
                        convertView = inflater.inflate(R.layout.activity_detailwork_wb, null);
                        viewHolder1.wb_work = convertView.findViewById(R.id.wb_work);
                        // The HTML row's WebView has file access, saved passwords and saved form
                        // data turned off and the three named script bridges removed, while
                        // JavaScript stays enabled for the loaded content. Scroll bars are hidden
                        // in both directions.
                        viewHolder1.wb_work.getSettings().setAllowFileAccess(false);
                        viewHolder1.wb_work.getSettings().setSavePassword(false);
                        viewHolder1.wb_work.getSettings().setSaveFormData(false);
                        viewHolder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        viewHolder1.wb_work.removeJavascriptInterface("accessibility");
                        viewHolder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        viewHolder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        viewHolder1.wb_work.getSettings().setJavaScriptEnabled(true);
                        viewHolder1.wb_work.setHorizontalScrollBarEnabled(false);
                        viewHolder1.wb_work.setVerticalScrollBarEnabled(false);
                        // Returning true from shouldOverrideUrlLoading means a tapped link is not
                        // followed, so the row keeps showing its own HTML.
                        viewHolder1.wb_work.setWebViewClient(new WebViewClient(){
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return true;
                            }
                        });
                        convertView.setTag(viewHolder1);
                        break;
                    case 3:
                        viewHolder7 = new ViewHolder7();
                        convertView = inflater.inflate(R.layout.sublet0fweigh_item3, null);
                        viewHolder7.tv_danxuanwork = convertView.findViewById(R.id.tv_danxuanwork);
                        viewHolder7.tv_danxuanwork1 = convertView.findViewById(R.id.tv_danxuanwork1);
                        convertView.setTag(viewHolder7);
                        break;
                    case 4:
                        viewHolder8 = new ViewHolder8();
                        convertView = inflater.inflate(R.layout.sublet0fweigh_item4, null);
                        viewHolder8.tv_doublework = convertView.findViewById(R.id.tv_doublework);
                        viewHolder8.tv_doublework1 = convertView.findViewById(R.id.tv_doublework1);
                        convertView.setTag(viewHolder8);
                        break;
                    case 2:
                        viewHolder = new ViewHolder2();
                        convertView = inflater.inflate(R.layout.main_workmenu_item2, null);
                        viewHolder.ed_work = convertView.findViewById(R.id.ed_work);

                        viewHolder.tv_bgm = convertView.findViewById(R.id.tv_bgm1);
                        // The touch listener turns the cursor on when the field is pressed and
                        // returns false, so the EditText still handles the touch and takes focus
                        // as usual.
                        final ViewHolder2 touchHolder = viewHolder;
                        viewHolder.ed_work.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            @SuppressLint("ClickableViewAccessibility")
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    touchHolder.ed_work.setCursorVisible(true);
                                }
                                return false;
                            }
                        });
                        convertView.setTag(viewHolder);
                        break;
                    case 5:
                        viewHolder5 = new ViewHolder5();
                        convertView = inflater.inflate(R.layout.sublet0fweight_item5, null);
                        viewHolder5.img_url = convertView.findViewById(R.id.img_url);
                        viewHolder5.tv_delet = convertView.findViewById(R.id.tv_delet);
                        convertView.setTag(viewHolder5);
                        break;
                    case 6:
                        viewHolder3 = new ViewHolder3();
                        convertView = inflater.inflate(R.layout.sublet0fweight_item6, null);
                        viewHolder3.img_sign = convertView.findViewById(R.id.img_sign);
                        viewHolder3.img_sign3 = convertView.findViewById(R.id.img_sign3);
                        viewHolder3.signatureview = convertView.findViewById(R.id.signatureview);
                        viewHolder3.img_sign2 = convertView.findViewById(R.id.img_sign2);
                        viewHolder3.tv_sign = convertView.findViewById(R.id.tv_sign);
                        convertView.setTag(viewHolder3);
                        break;
                    case 7:
                        viewHolder4 = new ViewHolder4();
                        convertView = inflater.inflate(R.layout.sublet0fweigh_item2, null);
                        viewHolder4.tv_time = convertView.findViewById(R.id.tv_time);
                        viewHolder4.img_time1 = convertView.findViewById(R.id.img_time1);
                        convertView.setTag(viewHolder4);
                        break;
                    case 8:
                        viewHolder6 = new ViewHolder6();
                        convertView = inflater.inflate(R.layout.sublet0fweight_item1, null);
                        viewHolder6.tv_nowtime = convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(viewHolder6);
                        break;
                    // Types 8 and 9 share one layout and differ only in the date format written
                    // during binding.
                    case 9:
                        viewHolder9 = new ViewHolder9();
                        convertView = inflater.inflate(R.layout.sublet0fweight_item1, null);
                        viewHolder9.tv_nowtime = convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(viewHolder9);
                        break;
                }
            } else {
                // The casts rely on the recycled row having the same view type as the current
                // item.
                switch (itemViewType) {
                    case 1:
                        viewHolder1 = (ViewHolder1) convertView.getTag();
                        break;
                    case 3:
                        viewHolder7 = (ViewHolder7) convertView.getTag();
                        break;
                    case 4:
                        viewHolder8 = (ViewHolder8) convertView.getTag();
                        break;
                    case 2:
                        viewHolder = (ViewHolder2) convertView.getTag();
                        break;
                    case 5:
                        viewHolder5 = (ViewHolder5) convertView.getTag();
                        break;
                    case 6:
                        viewHolder3 = (ViewHolder3) convertView.getTag();
                        break;
                    case 7:
                        viewHolder4 = (ViewHolder4) convertView.getTag();
                        break;
                    case 8:
                        viewHolder6 = (ViewHolder6) convertView.getTag();
                        break;
                    case 9:
                        viewHolder9 = (ViewHolder9) convertView.getTag();
                        break;
                    default:
                        break;
                }
            }
            // Fills the row from its item and rewires its listeners on every bind; each listener
            // captures this bind's position and holder, so a recycled row's old listeners are
            // replaced rather than added to.
            switch (itemViewType) {
                case 1:
                    String itemValue1 = submTypeList.get(position).getItemValue();
                    // A non-empty value is wrapped in html and body tags and passed through
                    // getNewContent before loading, with no base URL.
                    if (!TextUtils.isEmpty(itemValue1)){
                        String data = "<html><body>" + itemValue1 + "</body></html>";
                        viewHolder1.wb_work.loadDataWithBaseURL(null, getNewContent(data), "text/html", "utf-8", null);
                    }
                    break;
                case 2:
                    // The last bind's watcher comes off first, as resizing and setText below would
                    // fire it.
                    viewHolder.ed_work.removeTextChangedListener(viewHolder.watcher);
                    // This one item id is limited to 18 characters. Other rows take the limit off,
                    // as a recycled EditText may carry it. Both come before the resize below, which
                    // may add the platform's own single-line limit.
                    if (submTypeList.get(position).getItemId()==11200324){
                        viewHolder.ed_work.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    }else {
                        viewHolder.ed_work.setFilters(new InputFilter[0]);
                    }
                    // rowHeight 0 and 1 both count as one line and are passed with true; any
                    // larger value is passed as it is with false. Example: rowHeight 3 calls
                    // setEdittexthigh(3, field, false), rowHeight 0 calls setEdittexthigh(1,
                    // field, true).
                    int rowHeight = submTypeList.get(position).getRowHeight();
                    if (rowHeight==0||rowHeight==1){
                        Utils.setEdittexthigh(1,viewHolder.ed_work,true);
                    }else {
                        Utils.setEdittexthigh(rowHeight,viewHolder.ed_work,false);
                    }
                    // fuType lists the user types allowed to edit this row; a user may edit when
                    // fuType contains userType as text, e.g. fuType "1,3" with userType 3.
                    // finishStatus 3, 4 or 6 then locks even an allowed user. The same check
                    // recurs in every editable row type below.
                    final String fuType = submTypeList.get(position).getFuType();
                    // tv_bgm's click only explains with a toast why input is refused; for an
                    // allowed user on an open form it does nothing, and the image is hidden in
                    // that case anyway.
                    viewHolder.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = pho.getInt("userType", 0);
                            int finishStatus = pho.getInt("finishStatus", 0);
                            if (fuType.contains("" + userType)){
                                //已提交
                                if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                                    showToast("表单已提交，暂不能修改资料");
                                }
                            }else {
                                showToast("没有权限输入");
                            }
                        }
                    });
                    SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                    int userType = pho.getInt("userType", 0);
                    int finishStatus = pho.getInt("finishStatus", 0);
                    // tv_bgm is shown and sized to the row height, using the same 0-or-1-means-1
                    // rule as the field, for a locked form or a user type missing from fuType; it
                    // is hidden only when the user may edit an open form.
                    if (fuType.contains("" + userType)){
                        //已提交
                        if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                            viewHolder.tv_bgm.setVisibility(View.VISIBLE);
                            if (rowHeight==0||rowHeight==1){
                                Utils.setimgviewhigh(1,viewHolder.tv_bgm);
                            }else {
                                Utils.setimgviewhigh(rowHeight,viewHolder.tv_bgm);
                            }
                        } else {
                            viewHolder.tv_bgm.setVisibility(View.GONE);
                        }
                    }else {
                        viewHolder.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight==0||rowHeight==1){
                            Utils.setimgviewhigh(1,viewHolder.tv_bgm);
                        }else {
                            Utils.setimgviewhigh(rowHeight,viewHolder.tv_bgm);
                        }
                    }
                    // The watcher reads the row's index back from this tag when text changes.
                    viewHolder.ed_work.setTag(position);
                    viewHolder.ed_work.clearFocus();
                    final ViewHolder2 textHolder = viewHolder;
                    viewHolder.watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                            Integer position = (Integer) textHolder.ed_work.getTag();
                            submTypeList.get(position).setItemValue(s.toString());
                            initsavaWork(submTypeList,position,s.toString());
                        }
                    };
                    // The new watcher is added after setText, so binding a row sends no save and
                    // only typing does.
                    if (!TextUtils.isEmpty(submTypeList.get(position).getItemValue())){
                        viewHolder.ed_work.setText(submTypeList.get(position).getItemValue());
                        submTypeList.get(position).setItemValue(submTypeList.get(position).getItemValue());
                    }else {
                        viewHolder.ed_work.setText("");
                        submTypeList.get(position).setItemValue("");
                    }
                    viewHolder.ed_work.addTextChangedListener(viewHolder.watcher);
                    break;
                case 3:
                    // Single-choice row. The value of the row above becomes the popup's title, so
                    // position must be at least 1 for this row type. The item's own value is
                    // shown, or an empty text and empty value when it has none.
                    final String fuType3 = submTypeList.get(position).getFuType();
                    String itemValue = submTypeList.get(position).getItemValue();
                    final String itemValue3l = submTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue)) {
                        viewHolder7.tv_danxuanwork.setText(itemValue);
                        submTypeList.get(position).setItemValue(itemValue);
                    } else {
                        viewHolder7.tv_danxuanwork.setText("");
                        submTypeList.get(position).setItemValue("");
                    }
                    // dtId chooses which dictionary the popup loads from the server.
                    final int dtId = submTypeList.get(position).getDtId();
                    final ViewHolder7 danxuanHolder = viewHolder7;
                    // Only tv_danxuanwork1 opens the picker; the popup receives the displayed
                    // TextView and this row's index so it can write the chosen name back into
                    // both.
                    viewHolder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = pho.getInt("userType", 0);
                            int finishStatus = pho.getInt("finishStatus", 0);
                            if (fuType3.contains("" + userType)){
                                //已提交
                                if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                                    showToast("表单已提交，暂不能修改资料");
                                } else {
                                    showSingleelectionPopwindow(itemValue3l, danxuanHolder.tv_danxuanwork, dtId, submTypeList, position);
                                }
                            }else {
                                showToast("没有权限选择");
                            }
                        }
                    });
                    break;
                case 4:
                    // Multi-choice row; the same title, dictionary and permission rules as type 3,
                    // but the popup lets several entries be checked and joins their names.
                    final String fuType4 = submTypeList.get(position).getFuType();
                    String itemValue5 = submTypeList.get(position).getItemValue();
                    final String itemValue4l = submTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue5)) {
                        viewHolder8.tv_doublework.setText(itemValue5);
                        submTypeList.get(position).setItemValue(itemValue5);
                    } else {
                        viewHolder8.tv_doublework.setText("");
                        submTypeList.get(position).setItemValue("");
                    }
                    final int dtId1 = submTypeList.get(position).getDtId();
                    final ViewHolder8 doubleHolder = viewHolder8;
                    viewHolder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = pho.getInt("userType", 0);
                            int finishStatus = pho.getInt("finishStatus", 0);
                            if (fuType4.contains("" + userType)){
                                //已提交
                                if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                                    showToast("表单已提交，暂不能修改资料");
                                } else {
                                    showmostleelectionPopwindow(itemValue4l, doubleHolder.tv_doublework, dtId1, submTypeList, position);
                                }
                            }else {
                                showToast("没有权限选择");
                            }
                        }
                    });
                    break;
                case 5:
                    // Photo row. A non-empty value is loaded through Picasso as an image URI with
                    // default_error as placeholder; an empty value shows the photo_noimg image and
                    // is stored as "".
                    final String itemValue2 = submTypeList.get(position).getItemValue();
                    final String fuType5 = submTypeList.get(position).getFuType();
                    if (!TextUtils.isEmpty(itemValue2)) {
                        RequestCreator load = Picasso.with(SubLetter0fCommitmentActivity.this).load(Uri.parse(itemValue2));
                        load.placeholder(R.mipmap.default_error);
                        load.into(viewHolder5.img_url);
                        submTypeList.get(position).setItemValue(itemValue2);
                    } else if (TextUtils.isEmpty(itemValue2)) {
                        viewHolder5.img_url.setImageResource(R.mipmap.photo_noimg);
                        submTypeList.get(position).setItemValue("");
                    }
                    final ViewHolder5 photoHolder = viewHolder5;
                    viewHolder5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Whether the row is empty is judged from what the ImageView shows:
                            // when the drawable's constant state equals that of photo_noimg, a tap
                            // starts an upload after the permission and lock checks; otherwise the
                            // tap opens the full-screen preview of the stored value.
                            Drawable drawable = photoHolder.img_url.getDrawable();
                            Drawable.ConstantState img_noimg = drawable.getCurrent().getConstantState();
                            Drawable.ConstantState constantState = ContextCompat.getDrawable(SubLetter0fCommitmentActivity.this, R.mipmap.photo_noimg).getConstantState();
                            if (img_noimg.equals(constantState)) {
                                SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                                int userType = pho.getInt("userType", 0);
                                int finishStatus = pho.getInt("finishStatus", 0);
                                if (fuType5.contains("" + userType)){
                                    //已提交
                                    if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                                        showToast("表单已提交，暂不能修改资料");
                                    } else {
                                        // The row index and a Gson copy of the whole item list are
                                        // stored before the camera or album choice opens, because
                                        // the upload runs later from onActivityResult and
                                        // uploadFile reads both back from these keys.
                                        SharedPreferences pho1 = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor edit = pho1.edit();
                                        edit.putInt("photoposition",position);
                                        edit.putString("mTypeList",new Gson().toJson(submTypeList));
                                        edit.commit();
                                        showUpOnelinePhoto();
                                    }
                                }else {
                                    showToast("没有权限上传附件");
                                }
                            } else {
                                showimgviewPopwindow(itemValue2);
                            }
                        }
                    });
                    // Deleting asks for confirmation first; on confirm it clears the value, saves
                    // "" with id 2 and shows the empty image, with no reload.
                    viewHolder5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = pho.getInt("userType", 0);
                            int finishStatus = pho.getInt("finishStatus", 0);
                            if (fuType5.contains("" + userType)){
                                //已提交
                                if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                                    showToast("表单已提交，暂不能修改资料");
                                } else {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubLetter0fCommitmentActivity.this);
                                    builder.setMessage("确认要删除照片?");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            submTypeList.get(position).setItemValue("");
                                            initsavaWork(submTypeList,position,"");
                                            photoHolder.img_url.setImageResource(R.mipmap.photo_noimg);
                                        }
                                    });
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }
                            }else {
                                showToast("没有权限删除图片");
                            }

                        }
                    });
                    break;
                case 6:
                    // Signature row. img_sign3 is shown when signing is refused, and its click
                    // only gives the reason as a toast.
                    final String fuType6 = submTypeList.get(position).getFuType();
                    viewHolder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = pho.getInt("userType", 0);
                            int finishStatus = pho.getInt("finishStatus", 0);
                            if (fuType6.contains("" + userType)){
                                //已提交
                                if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                                    showToast("表单已提交，暂不能修改资料");
                                }
                            }else {
                                showToast("没有权限签字");
                            }
                        }
                    });
                    String sign = submTypeList.get(position).getItemValue();
                    // A value containing "aliyuncs" counts as a saved signature image: it is shown
                    // in img_sign2 and img_sign3 is hidden. Any other value, including an empty
                    // one, is reset to "" in the item, and img_sign3 is shown when the user lacks
                    // permission or the form is locked.
                    if (!TextUtils.isEmpty(sign)&&sign.contains("aliyuncs")) {
                        viewHolder3.img_sign2.setVisibility(View.VISIBLE);
                        viewHolder3.img_sign3.setVisibility(View.GONE);
                        RequestCreator load = Picasso.with(SubLetter0fCommitmentActivity.this).load(Uri.parse(sign));
                        load.placeholder(R.mipmap.default_error);
                        load.into(viewHolder3.img_sign2);
                        submTypeList.get(position).setItemValue(sign);
                    } else{
                        viewHolder3.img_sign2.setVisibility(View.GONE);
                        submTypeList.get(position).setItemValue("");
                        SharedPreferences signPho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                        int signUserType = signPho.getInt("userType", 0);
                        int signFinishStatus = signPho.getInt("finishStatus", 0);
                        if (fuType6.contains("" + signUserType)){
                            //已提交
                            if (signFinishStatus == 3 || signFinishStatus == 4 || signFinishStatus == 6) {
                                viewHolder3.img_sign3.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder3.img_sign3.setVisibility(View.GONE);
                            }
                        }else {
                            viewHolder3.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }
                    final ViewHolder3 signHolder = viewHolder3;
                    // Re-signing hides the saved image and clears the drawing pad; the stored
                    // value stays as it is until a new signature is saved.
                    viewHolder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = pho.getInt("userType", 0);
                            int finishStatus = pho.getInt("finishStatus", 0);
                            if (fuType6.contains("" + userType)){
                                //已提交
                                if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                                    showToast("表单已提交，暂不能修改资料");
                                } else {
                                    signHolder.img_sign2.setVisibility(View.GONE);
                                    signHolder.signatureview.clear();
                                }
                            }else {
                                showToast("没有权限重签");
                            }

                        }
                    });
                    // Saving hands the pad to save1 along with the activity's fileDir field, which
                    // is used as the output directory.
                    viewHolder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = pho.getInt("userType", 0);
                            int finishStatus = pho.getInt("finishStatus", 0);
                            if (fuType6.contains("" + userType)){
                                //已提交
                                if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                                    showToast("表单已提交，暂不能修改资料");
                                } else {
                                    save1(signHolder.signatureview, fileDir, submTypeList, position);
                                }
                            }else {
                                showToast("没有权限签字保存");
                            }

                        }
                    });
                    break;
                case 7:
                    // Date-time row: an empty value clears the text, a stored one is shown; the
                    // picker writes and saves any new choice.
                    String itemValue3 = submTypeList.get(position).getItemValue();
                    final String fuType7 = submTypeList.get(position).getFuType();
                    if (TextUtils.isEmpty(itemValue3)) {
                        viewHolder4.tv_time.setText("");
                    } else {
                        viewHolder4.tv_time.setText(itemValue3);
                        submTypeList.get(position).setItemValue(itemValue3);
                    }
                    final ViewHolder4 timeHolder = viewHolder4;
                    viewHolder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = pho.getInt("userType", 0);
                            int finishStatus = pho.getInt("finishStatus", 0);
                            if (fuType7.contains("" + userType)){
                                //已提交
                                if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                                    showToast("表单已提交，暂不能修改资料");
                                } else {
                                    showDateYearpopwindow1(timeHolder.tv_time, submTypeList, position);
                                }
                            }else {
                                showToast("没有权限选择");
                            }
                        }
                    });
                    break;
                case 8:
                    // A row with no value is given today's date in yyyy年MM月dd日 form. It is written
                    // into the item only, with no save request, so it reaches the server when the
                    // save button sends all rows.
                    String itemValue6 = submTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(itemValue6)) {
                        Date date = new Date(System.currentTimeMillis());
                        String format = new SimpleDateFormat("yyyy年MM月dd日").format(date);
                        viewHolder6.tv_nowtime.setText(format);
                        submTypeList.get(position).setItemValue(format);
                    } else {
                        viewHolder6.tv_nowtime.setText(itemValue6);
                        submTypeList.get(position).setItemValue(itemValue6);
                    }
                    break;
                case 9:
                    // Same as type 8, with hours and minutes added to the format.
                    String itemValue7 = submTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(itemValue7)) {
                        Date date = new Date(System.currentTimeMillis());
                        String format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(date);
                        viewHolder9.tv_nowtime.setText(format);
                        submTypeList.get(position).setItemValue(format);
                    } else {
                        viewHolder9.tv_nowtime.setText(itemValue7);
                        submTypeList.get(position).setItemValue(itemValue7);
                    }
                    break;
            }
            return convertView;
        }

    }

    /**
     * Sets width 100% and height auto on every img tag so pictures fit the WebView's width. Jsoup
     * parses the input into a full document, and toString returns that whole document's HTML.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    private PopupWindow mPhotoPopWindow;
    private PopupWindow pwPermissDesc;

    /**
     * Full-screen photo preview. A URL containing "aliyuncs.com" is loaded as it is; any other
     * value is first passed through AppInterfaceConfig.getRequestUrl. A tap on the image dismisses
     * the window.
     */
    private void showimgviewPopwindow(String imgurl) {
        View poview = LayoutInflater.from(this).inflate(R.layout.activity_photoview, null);
        mPhotoPopWindow = new PopupWindow(poview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        PhotoView img_view = poview.findViewById(R.id.img_view);
        if (imgurl.contains("aliyuncs.com")) {
            RequestCreator load = Picasso.with(this).load(Uri.parse(imgurl));
            load.placeholder(R.mipmap.default_image);
            load.into(img_view);
        } else {
            RequestCreator load = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgurl)));
            load.placeholder(R.mipmap.default_image);
            load.into(img_view);
        }
        mPhotoPopWindow.showAtLocation(img_back, Gravity.CENTER, 0, 0);
        img_view.enable();
        img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopWindow.dismiss();
            }
        });
    }

    /**
     * Bottom popup offering camera, album or cancel. Each choice goes through
     * HelpUtil.checkPermission with 0 for the camera or 1 for the album, and its listener opens
     * that source. The returned window is kept in pwPermissDesc so onRequestPermissionsResult can
     * dismiss it; the choice popup itself is dismissed straight after the call.
     */
    private void showUpOnelinePhoto() {
        View mOneline = LayoutInflater.from(this).inflate(R.layout.release_pop2, null);
        mOnelinePopWindow = new PopupWindow(mOneline, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView pop_carme = mOneline.findViewById(R.id.pop_carme);
        TextView pop_album = mOneline.findViewById(R.id.pop_album);
        TextView pop_cancel = mOneline.findViewById(R.id.pop_cancel);
        pop_carme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwPermissDesc = HelpUtil.checkPermission(SubLetter0fCommitmentActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();
                    }
                });
                mOnelinePopWindow.dismiss();

            }
        });
        pop_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwPermissDesc = HelpUtil.checkPermission(SubLetter0fCommitmentActivity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();
                    }
                });
                mOnelinePopWindow.dismiss();
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnelinePopWindow.dismiss();
            }
        });
        mOnelinePopWindow.showAtLocation(img_back, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Opens a gallery pick inside a chooser; the picked image comes back in onActivityResult under
     * request code 101.
     */
    private void gotoPhoto() {
        Log.d("photo_debug", "*****************打开图库********************");
        //打开本地相册
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }

    private File tempFile;

    /**
     * The capture target is a new file in the cache image directory named by the current
     * millisecond time. tempFile keeps it for onActivityResult, which reads the photo from this
     * file rather than from the returned Intent.
     */
    private void gotoCamera() {
        Log.d("photo_debug", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");

        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(SubLetter0fCommitmentActivity.this, "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, 100);
    }

    /**
     * Both branches decode the image, scale it with ImageUtil.compressScale, re-encode it as a
     * JPEG and upload it with type 16, which goes on to save the returned URL with id 3.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    Uri uri1 = Uri.fromFile(tempFile);
                    String realFilePathFromUri = Utils.getRealFilePathFromUri(SubLetter0fCommitmentActivity.this, uri1);
                    File file = new File(realFilePathFromUri);
                    try {
                        // Decodes the image, scales it with ImageUtil.compressScale and writes it
                        // back to the same path as a JPEG at quality 100; a failed write skips the
                        // upload. For a gallery pick, the copy goes to a new cache file.
                        Bitmap bitmap;
                        try (FileInputStream fis = new FileInputStream(file)) {
                            bitmap = BitmapFactory.decodeStream(fis);
                        }
                        bitmap = ImageUtil.compressScale(bitmap);
                        FileOutputStream fos = new FileOutputStream(file);
                        try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    uploadFile(SubLetter0fCommitmentActivity.this, file,16);
                }
                break;
            case 101:
                // The picked image's Uri is turned into a file path and the original file is not
                // written to; upFile falls back to that original if the scaled copy cannot be
                // made.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    String realFilePathFromUri = Utils.getRealFilePathFromUri(SubLetter0fCommitmentActivity.this, uri);
                    File file = new File(realFilePathFromUri);
                    File upFile = file;
                    try {
                        Bitmap bitmap;
                        try (FileInputStream fis = new FileInputStream(file)) {
                            bitmap = BitmapFactory.decodeStream(fis);
                        }
                        bitmap = ImageUtil.compressScale(bitmap);
                        File outFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                        FileOutputStream fos = new FileOutputStream(outFile);
                        try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                        upFile = outFile;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {

                    }
                    uploadFile(SubLetter0fCommitmentActivity.this, upFile,16);
                }
                break;
            default:
                break;
        }

    }


    //上传图片
    public void uploadFile(final Context context, File file,final int type ) {
        // Uploads a photo for the row stored in preferences. The item list here is the Gson copy
        // saved at the tap, not the adapter's list, so the new URL reaches the screen only through
        // the id 3 save, whose success reloads the form. A failed upload still saves "" with id 3,
        // which reloads too.
        SharedPreferences pho = getSharedPreferences("SubLetter0fCommitmentActivity", MODE_PRIVATE);
        final int photoposition = pho.getInt("photoposition", 0);
        String mTypeListJson = pho.getString("mTypeList", "");
        final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList = new Gson().fromJson(mTypeListJson,
                new TypeToken<List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean>>() {}.getType());
        HelpUtil.uploadFile(context, file, type, new OSSUpFileListener() {
            @Override
            public void onFail(String e) {
                // The toast and the save are posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传附件失败");
                        initsavaWorkimgurl(mTypeList,photoposition,"");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                String objectAcsUrl = dataBean.getObjectAcsUrl();
                // Posted to the main thread as in onFail.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传附件成功");
                        initsavaWorkimgurl(mTypeList,photoposition,objectAcsUrl);
                    }
                });
                // Logs the returned URL; the toast and save run later on the main thread.
                Log.e("上传图片",objectAcsUrl);
            }
        });
    }

    //签字上传
    public void uploadFile(final Context context, File file, final int type,final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> submTypeList,final int position) {
        // Signature upload. On success the URL is written straight into the caller's item and
        // saved with id 2, so no reload follows and the row shows the new image when it is next
        // bound. On failure only a toast is shown and nothing is saved.
        HelpUtil.uploadFile(context, file, type, new OSSUpFileListener() {
            @Override
            public void onFail(String e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存失败");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                String objectAcsUrl = dataBean.getObjectAcsUrl();
                submTypeList.get(position).setItemValue(objectAcsUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存成功");
                        initsavaWork(submTypeList,position,objectAcsUrl);
                    }
                });
            }
        });
    }



    // 保存图片
    private void save1(LinePathView signatureView, File fileDir, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> submTypeList, int position) {
        // fileDir is created as a directory when it does not exist yet, before the PNG is written
        // inside it.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The PNG name comes from the current second.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        File file = new File(fileDir, fileName);
        String filePath = file.getAbsolutePath();
        // getTouched tells whether anything was drawn on the pad; an untouched pad shows a dialog
        // asking for a signature instead of uploading. Signatures upload with type 15, photos with
        // 16.
        if (signatureView.getTouched()) {
            try {
                signatureView.save(filePath);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            uploadFile(this, file,15,submTypeList,position);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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

    /**
     * didlist backs both dictionary popups and is cleared on each load, so it holds only the
     * latest popup's entries; the multi-choice confirm reads each entry's selection flag from it.
     */
    private PopWindowDidApt popWindowDidApt;
    private SubPopWindowDidApt subPopWindowDidApt;
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<DataDictbean.RowsBean>();

    /**
     * Shows the single-choice popup at once and fills its list when the dictionary request for
     * dtId returns. mTitle, the value of the row above, is stripped of HTML tags for the heading.
     * position1 is the row index, kept apart from the list click's own position argument.
     */
    private void showSingleelectionPopwindow(final String mTitle,final TextView tv_danxuanwork,int dtId,final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> submTypeList,final int position1) {
        String detailTExt = Utils.removeHtmlTag(mTitle);
        View v = LayoutInflater.from(this).inflate(R.layout.subdid_popwindow, null);
        mDidPopWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ListView lv_did = v.findViewById(R.id.lv_did);
        TextView item_tv = v.findViewById(R.id.item_tv);
        item_tv.setText(detailTExt);
        // A tap closes the popup, then writes the tapped entry's name into the item, saves it with
        // id 2 and shows it in the row's TextView.
        lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDidPopWindow.dismiss();
                // The name is read from popWindowDidApt, the adapter set by the latest
                // single-choice load.
                String item = ((DataDictbean.RowsBean) popWindowDidApt.getItem(position)).getdName();
                submTypeList.get(position1).setItemValue(item);
                initsavaWork(submTypeList,position1,item);
                tv_danxuanwork.setText(item);
            }
        });
        mDidPopWindow.showAtLocation(tv_danxuanwork, Gravity.CENTER, 0, 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> rows = dataDictbean.getRows();
                didlist.clear();
                // An empty dictionary sets no adapter, leaving the popup's list blank with only
                // the title shown.
                if (rows.size() == 0) {
                    lv_did.setAdapter(null);
                    return;
                } else {
                    didlist.addAll(rows);
                    popWindowDidApt = new PopWindowDidApt(SubLetter0fCommitmentActivity.this, didlist, R.layout.subpop_webdid_item);
                    lv_did.setAdapter(popWindowDidApt);
                }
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
     * Multi-choice popup: entries are checkboxes and the choice is applied only on confirm; cancel
     * dismisses without touching the item or sending a save.
     */
    private void showmostleelectionPopwindow(final String mTitle,final TextView tv_doublework,int dtId,final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> submTypeList,final int position1) {
        String detailTExt = Utils.removeHtmlTag(mTitle);
        View v = LayoutInflater.from(this).inflate(R.layout.subdid_popwindow2, null);
        mDidPopWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final RelativeLayout re_parent = v.findViewById(R.id.re_parent);
        final ChildListView lv_did = v.findViewById(R.id.lv_did);
        TextView item_tv = v.findViewById(R.id.item_tv);
        item_tv.setText(detailTExt);
        TextView tv_sure = v.findViewById(R.id.tv_sure);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDidPopWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names of checked entries are joined in list order with no separator. Example:
                // checking "A" and "C" among "A", "B", "C" gives "AC". With nothing checked the
                // result is "", which is still written into the item and saved.
                ArrayList<String> namelist = new ArrayList<>();
                namelist.clear();
                for (int i = 0; i < didlist.size(); i++) {
                    if (didlist.get(i).isSelect()) {
                        String dtName = didlist.get(i).getdName();
                        namelist.add(dtName);
                    }
                }
                String name = "";
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < namelist.size(); i++) {
                    String s = namelist.get(i);
                    stringBuilder.append(s);
                    name = stringBuilder.toString();
                }
                submTypeList.get(position1).setItemValue(name);
                initsavaWork(submTypeList,position1,name);
                tv_doublework.setText(name);
                mDidPopWindow.dismiss();
            }
        });

        // The popup is shown before the dictionary arrives; its entries fill in when the response
        // is handled.
        mDidPopWindow.showAtLocation(tv_doublework, Gravity.CENTER, 0, 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> rows = dataDictbean.getRows();
                didlist.clear();
                if (rows.size() == 0) {
                    lv_did.setAdapter(null);
                    return;
                } else {
                    if (didlist.size() > 12) {
                        ViewGroup.LayoutParams layoutParams = re_parent.getLayoutParams();
                        layoutParams.height = 1000;
                        re_parent.setLayoutParams(layoutParams);
                    }
                    didlist.addAll(rows);
                    subPopWindowDidApt = new SubPopWindowDidApt(SubLetter0fCommitmentActivity.this, didlist, R.layout.subdid_popitem);
                    lv_did.setAdapter(subPopWindowDidApt);
                }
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
     * Holder for type 1 rows, which only display HTML.
     */
    public class ViewHolder1 {
        public WebView wb_work;
    }

    /**
     * Holder for type 2 text rows; tv_bgm is shown, sized to the row height, when input is
     * refused.
     */
    public class ViewHolder2 {
        public ImageView tv_bgm;
        public EditText ed_work;
        public TextWatcher watcher; // the watcher of the last bind, taken off before the next

    }

    /**
     * Holder for type 6 signature rows: img_sign3 is shown when signing is refused, img_sign2 the
     * saved image, img_sign the re-sign control, tv_sign the save control and signatureview the
     * drawing pad.
     */
    public class ViewHolder3 {
        public ImageView img_sign3, img_sign2, img_sign;
        public TextView tv_sign;
        public LinePathView signatureview;
    }

    /**
     * Holder for type 7 rows: tv_time shows the value and img_time1 opens the picker.
     */
    public class ViewHolder4 {
        public TextView tv_time;
        public ImageView img_time1;
    }

    /**
     * Holder for type 5 photo rows: img_url shows the photo or empty image, tv_delet asks to
     * delete it.
     */
    public class ViewHolder5 {
        public ImageView img_url;
        public TextView tv_delet;
    }

    /**
     * Holder for type 8 rows, showing a date.
     */
    public class ViewHolder6 {
        public TextView tv_nowtime;
    }

    /**
     * Holder for type 9 rows, showing a date with time.
     */
    public class ViewHolder9 {
        public TextView tv_nowtime;
    }

    /**
     * Holder for type 3 rows: tv_danxuanwork shows the choice and tv_danxuanwork1 opens the popup.
     */
    public class ViewHolder7 {
        public TextView tv_danxuanwork, tv_danxuanwork1;

    }

    /**
     * Holder for type 4 rows: tv_doublework shows the joined names and tv_doublework1 opens the
     * popup.
     */
    public class ViewHolder8 {
        public TextView tv_doublework, tv_doublework1;

    }

    /**
     * Adapter for the single-choice popup; each row shows the entry's dName, read from the same
     * list passed to CommonAdapter.
     */
    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean item, final int position) {
            TextView tv_hint = holder.getView(R.id.item_tv);
            tv_hint.setText(mList.get(position).getdName());
        }
    }

    /**
     * Adapter for the multi-choice popup, one checkbox per entry; checking records the choice on
     * the entry itself through setSelect, which the confirm button in showmostleelectionPopwindow
     * reads.
     */
    public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;

        public SubPopWindowDidApt(Context context, List<DataDictbean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean item, int position) {
            TextView textView = holder.getView(R.id.tv_did);
            final CheckBox cb_work = holder.getView(R.id.cb_work);
            final String dtName = mList.get(position).getdName();
            final DataDictbean.RowsBean rowsBean = mList.get(position);
            textView.setText(dtName);
            cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking sets select and restores dName from the name captured at bind;
                    // unchecking clears select and blanks dName. setChecked with the state just
                    // reported does not fire the listener again, as CompoundButton notifies only
                    // on a change.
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

    //选择一个TIME
    private void showDateYearpopwindow1(final TextView tv_time, final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> submTypeList, final int position) {
        // Date-and-time picker for type 7 rows. A confirmed choice is formatted by getTime, shown
        // in the row, written into the item and saved with id 2; dismissing the picker changes
        // nothing.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                tv_time.setText(time);
                submTypeList.get(position).setItemValue(time);
                initsavaWork(submTypeList,position,time);
            }
        });
        // Columns are year, month, day, hour and minute, with no seconds; the wheels are cyclic, a
        // tap outside cancels, and the picker opens at the current time.
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setTitleSize(20);
        timePickerBuilder.setTitleText("请选择日期");
        timePickerBuilder.setOutSideCancelable(true);
        timePickerBuilder.isCyclic(true);
        timePickerBuilder.setTextColorCenter(Color.parseColor("#767676"));
        timePickerBuilder.setTitleColor(Color.parseColor("#767676"));
        timePickerBuilder.setSubmitColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.setCancelColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.isCenterLabel(false);
        TimePickerView build = timePickerBuilder.build();
        Calendar calendar = Calendar.getInstance();
        build.setDate(calendar);
        build.show();
    }

    /**
     * Formats as yyyy-MM-dd HH:mm, which differs from the yyyy年MM月dd日 text that types 8 and 9
     * write.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Drops the reference to the permission description popup after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pwPermissDesc != null) {
            pwPermissDesc = null;
        }
    }

    /**
     * The description popup is dismissed first. Request codes 1000 and 1001 are then matched to
     * permission indices 0 and 1, and when HelpUtil.isGrantPermission reports the grant, the
     * camera or the gallery opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        if (requestCode == 1000) {
            if (HelpUtil.isGrantPermission(this, 0)) {
                //打开摄像头
                gotoCamera();
            }
        } else if (requestCode == 1001) {
            if (HelpUtil.isGrantPermission(this, 1)) {
                //打开图库
                gotoPhoto();
            }
        }
    }
}
