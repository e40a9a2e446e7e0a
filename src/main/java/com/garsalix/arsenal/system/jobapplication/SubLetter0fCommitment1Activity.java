/*
 * An Android screen that shows one sub-form of a work card as a list of mixed rows (HTML text,
 * text input, single and multiple choice, photo, signature, a date picker and auto-filled dates)
 * and saves edits to the server row by row. requestData fetches the work form, keeps the sub-form
 * at the passed index in subitemlist, and binds it through SubWorkCardDetailListAdp, whose getView
 * hands each row to the user_event_ method for its item type. Edits write into the row bean and
 * send a save through Login.getsaveWorkreg with a task id; onSuccess finishes the screen for task
 * 1 and reloads the list for task 3. A private SharedPreferences file carries userType,
 * finishStatus, the tapped photo row and a JSON copy of the rows from the photo click, across the
 * camera or gallery activity, to the upload. When finishStatus is 6, the choice, photo, signature
 * and date controls show a toast instead of editing, and text rows get an overlay that does the
 * same.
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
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
 * onSuccess and onError below branch on the same task ids (1, 2, 3) that this class passes to
 * getsaveWorkreg, so those ids tie each save request to what happens after it.
 */
public class SubLetter0fCommitment1Activity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_savejob)
    ImageView tv_savejob;
    @BindView(R.id.lv_subdetail)
    ListView lv_subdetail;
    /**
     * Every sub-form gathered from the fetched rows whose item id equals itemId; it is cleared and
     * refilled on each fetch, and the field position picks one entry from it.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subWFormItemList = new ArrayList<>();
    /**
     * Rows of the selected sub-form. The list adapter is built over this same list object, so
     * values set through the adapter's list land in these beans, which the save button later
     * reads.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> subitemlist = new ArrayList<>();
    /**
     * Rows the save button sends, collected from subitemlist with the type 1 (HTML display) rows
     * left out.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> cardsubitemlist = new ArrayList<>();
    /**
     * Dictionary entries for whichever choice popup is open. Both popups clear and refill this one
     * list when their fetch returns, and the multiple-choice confirm reads the select flags from
     * it.
     */
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();
    /**
     * Index into subWFormItemList taken from the "Position" extra; unlike the position parameters
     * of the binding methods, it does not index rows.
     */
    private int position;
    /**
     * Key of the work form, from the "wrfSn" extra; it is the last path segment of both form fetch
     * URLs.
     */
    private int wrfSn;
    private SubPopWindowDidApt subPopWindowDidApt;
    private PopWindowDidApt popWindowDidApt;
    private PopupWindow mDidPopWindow;
    private PopupWindow mPhotoPopWindow;
    private PopupWindow mOnelinePopWindow;
    private PopupWindow pwPermissDesc;
    /**
     * Only top-level rows with this item id contribute their sub-forms.
     */
    private int itemId;
    /**
     * Path built once in initData under the cache image folder; save1 treats it as the folder for
     * signature PNG files and creates it if absent.
     */
    File fileDir;



    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // The name comes from the time initData runs, so every signature saved during one visit to
        // this screen goes under the same path.
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_savejob})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                Intent intent = new Intent();
                // Back returns result code 2, while a completed save returns 1 from onSuccess, so
                // the calling screen can tell the two apart.
                setResult(2, intent);
                finish();
                break;
            case R.id.tv_savejob:
                // Type 1 rows only display HTML, so they carry nothing to save.
                for (int i = 0; i < subitemlist.size(); i++) {
                    if (subitemlist.get(i).getItemType() != 1) {
                        cardsubitemlist.add(subitemlist.get(i));
                    }
                }
                // Each row is saved in its own request. All but the last use task id 2, which
                // onSuccess passes straight to super; the last uses task id 1, whose success
                // toasts, sets result 1 and finishes. With rows A, B and C, A and B go out as 2
                // and C as 1. If no row qualifies, nothing is sent and the screen stays open.
                for (int j = 0; j < cardsubitemlist.size(); j++) {
                    if (j < cardsubitemlist.size() - 1) {
                        Login login = new Login();
                        login.getsaveWorkreg(cardsubitemlist.get(j).getSn(), cardsubitemlist.get(j).getItemValue(), this, 2);
                    } else {
                        Login login = new Login();
                        login.getsaveWorkreg(cardsubitemlist.get(j).getSn(), cardsubitemlist.get(j).getItemValue(), this, 1);
                    }
                }
                break;
        }
    }

    @Override
    public void requestData() {
        Intent receiveIntent = this.getIntent();
        Bundle bundle = receiveIntent.getExtras();
        // Bundle.getInt gives 0 for a missing key, so absent extras select sub-form 0 and status
        // 0.
        position = bundle.getInt("Position");
        wrfSn = bundle.getInt("wrfSn");
        itemId = bundle.getInt("itemId");
        int userType = bundle.getInt("userType");
        int finishStatus = bundle.getInt("finishStatus");
        // The status values go to a private preferences file so the click handlers built later in
        // the adapter can read them at click time without the intent; each handler reads the file
        // again rather than caching the value.
        SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("userType", userType);
        editor.putInt("finishStatus", finishStatus);
        // commit stores the values before the fetch below starts, so every row bound from its
        // result sees them.
        editor.commit();
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response is parsed with fastjson into WorkCardDetailBean, and only rows that
                // have a sub list and match itemId are kept. If rows hold items 7 and 9 with sub
                // lists and itemId is 9, only item 9's sub-forms are gathered; two rows with id 9
                // would be appended in order.
                List<WorkCardDetailBean.RowsBean> rows = JSON.parseObject(result, WorkCardDetailBean.class).getRows();
                subWFormItemList.clear();
                for (int j = 0; j < rows.size(); j++) {
                    if (rows.get(j).getSubWFormItemList() != null && rows.get(j).getItemId() == itemId) {
                        subWFormItemList.addAll(rows.get(j).getSubWFormItemList());
                    }
                }
                subitemlist.clear();
                // position picks one sub-form, and its rows replace subitemlist before a fresh
                // adapter is set on the list view.
                subitemlist.addAll(subWFormItemList.get(position).getItemList());
                SubWorkCardDetailListAdp oneWorkCardDetailListAdp = new SubWorkCardDetailListAdp(SubLetter0fCommitment1Activity.this, subitemlist);
                lv_subdetail.setAdapter(oneWorkCardDetailListAdp);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed fetch only shows a network error toast; the list keeps what it showed
                // before.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_letteroppo_lay;
    }

    /**
     * Holder for type 1 rows, which render the item value as HTML.
     */
    public class ViewHolder1 {
        WebView wb_work;
    }

    /**
     * Holder for type 2 text rows. tv_bgm is an overlay that is shown only when finishStatus is 6
     * and answers a click with the locked-form toast.
     */
    public class ViewHolder2 {
        ImageView tv_bgm;
        EditText ed_work;
        TextWatcher watcher; // the watcher of the last bind, taken off before the next
    }

    /**
     * Holder for type 6 signature rows: signatureview is the drawing pad, img_sign2 shows a stored
     * signature, img_sign clears, tv_sign saves, and img_sign3 appears on a locked form that has
     * no stored signature.
     */
    public class ViewHolder3 {
        TextView tv_sign;
        LinePathView signatureview;
        ImageView img_sign2;
        ImageView img_sign3;
        ImageView img_sign;
    }

    //单选
    public class ViewHolder7 {
        /**
         * tv_danxuanwork shows the chosen value; tv_danxuanwork1 opens the single-choice popup.
         */
        TextView tv_danxuanwork;
        TextView tv_danxuanwork1;
    }

    //多选
    public class ViewHolder8 {
        /**
         * tv_doublework shows the joined choices; tv_doublework1 opens the multiple-choice popup.
         */
        TextView tv_doublework;
        TextView tv_doublework1;
    }

    //上传联网
    public class ViewHolder5 {
        /**
         * img_url shows the photo or the upload placeholder, and its click either starts an upload
         * or opens the viewer; tv_delet clears the photo after a confirmation dialog.
         */
        ImageView img_url;
        TextView tv_delet;
    }

    //时间
    public class ViewHolder4 {
        /**
         * tv_time shows the picked date and time; img_time1 opens the picker.
         */
        TextView tv_time;
        ImageView img_time1;
    }

    //现在时间
    public class ViewHolder6 {
        /**
         * Type 8 row that shows a date without time.
         */
        TextView tv_nowtime;
    }

    //现在时间年月日时分
    public class ViewHolder9 {
        /**
         * Type 9 row that shows a date with hour and minute.
         */
        TextView tv_nowtime;
    }

    /**
     * List adapter whose view type is the row's item type. ListView recycles a view only into a
     * row of the same type, which is what makes each holder cast in getView match the tag on the
     * view.
     */
    public class SubWorkCardDetailListAdp extends BaseAdapter {
        private LayoutInflater inflater;
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> submTypeList;
        private Map<Integer, Boolean> isSelected;


        /**
         * The context is used only to obtain a LayoutInflater; the list is kept by reference, not
         * copied.
         */
        public SubWorkCardDetailListAdp(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList) {
            isSelected = new HashMap<Integer, Boolean>();
            this.submTypeList = mTypeList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getViewTypeCount() {
            // ListView requires every value from getItemViewType to lie from 0 to
            // getViewTypeCount() minus 1, so item types must stay within 0 to 10 here.
            return 11;
        }

        @Override
        public int getItemViewType(int position) {
            return submTypeList.get(position).getItemType();
        }

        @Override
        public int getCount() {
            return submTypeList.size();
        }

        @Override
        public Object getItem(int i) {
            // Nothing reads items or ids through the adapter: the binding methods index
            // submTypeList directly.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new view is inflated and tagged with a holder for its type; a recycled view gives
            // its holder back from the tag. Either way the row is then bound by the matching
            // user_event_ method. Types outside 1 to 9 are neither inflated nor bound.
            int type = getItemViewType(position);
            ViewHolder1 holder1 = null;
            ViewHolder2 holder2 = null;
            ViewHolder7 holder7 = null;
            ViewHolder8 holder8 = null;
            ViewHolder5 holder5 = null;
            ViewHolder4 holder4 = null;
            ViewHolder9 holder9 = null;
            ViewHolder6 holder6 = null;
            ViewHolder3 holder3 = null;
            if (view == null) {
                switch (type) {
                    case 1:
                        holder1 = new ViewHolder1();
                        view = inflater.inflate(R.layout.item_letteroppo1_lay, null);
                        holder1.wb_work = (WebView) view.findViewById(R.id.wb_work);
                        // File access, saved passwords and form data are turned off and three
                        // built-in JavaScript interfaces are removed, while JavaScript itself
                        // stays on for the item's HTML.
                        holder1.wb_work.getSettings().setAllowFileAccess(false);
                        holder1.wb_work.getSettings().setSavePassword(false);
                        holder1.wb_work.getSettings().setSaveFormData(false);
                        holder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        holder1.wb_work.removeJavascriptInterface("accessibility");
                        holder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        holder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        holder1.wb_work.getSettings().setJavaScriptEnabled(true);
                        holder1.wb_work.setHorizontalScrollBarEnabled(false);
                        holder1.wb_work.setVerticalScrollBarEnabled(false);
                        // Returning true from shouldOverrideUrlLoading cancels the navigation, so
                        // tapping a link inside the HTML leaves the row's content in place.
                        holder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return true;
                            }
                        });
                        view.setTag(holder1);
                        break;
                    case 2:
                        // holder22 is final so the touch listener can reach it; holder2 is then
                        // set to the same object for the bind step below.
                        final ViewHolder2 holder22 = new ViewHolder2();
                        view = inflater.inflate(R.layout.item_letteroppo2_lay, null);
                        holder22.ed_work = (EditText) view.findViewById(R.id.ed_work);
                        holder22.tv_bgm = view.findViewById(R.id.tv_bgm);
                        holder22.ed_work.setOnTouchListener(new View.OnTouchListener() {
                            @SuppressLint("ClickableViewAccessibility")
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // The cursor is made visible on the first touch, and returning
                                // false lets the EditText go on handling the touch as usual for
                                // focus and text placement.
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    holder22.ed_work.setCursorVisible(true);
                                }
                                return false;
                            }
                        });
                        view.setTag(holder22);
                        holder2 = holder22;
                        break;
                    case 3:
                        holder7 = new ViewHolder7();
                        view = inflater.inflate(R.layout.item_letteroppodanxuan_lay, null);
                        holder7.tv_danxuanwork = (TextView) view.findViewById(R.id.tv_danxuanwork);
                        holder7.tv_danxuanwork1 = (TextView) view.findViewById(R.id.tv_danxuanwork1);
                        view.setTag(holder7);
                        break;
                    case 4:
                        holder8 = new ViewHolder8();
                        view = inflater.inflate(R.layout.item_letteroppo3_lay, null);
                        holder8.tv_doublework = (TextView) view.findViewById(R.id.tv_doublework);
                        holder8.tv_doublework1 = (TextView) view.findViewById(R.id.tv_doublework1);
                        view.setTag(holder8);
                        break;
                    case 5:
                        holder5 = new ViewHolder5();
                        view = inflater.inflate(R.layout.item_writingcall_lay, null);
                        holder5.img_url = (ImageView) view.findViewById(R.id.img_url);
                        holder5.tv_delet = (TextView) view.findViewById(R.id.tv_delet);
                        view.setTag(holder5);
                        break;
                    case 6:
                        holder3 = new ViewHolder3();
                        view = inflater.inflate(R.layout.item_letteropposignature_lay, null);
                        holder3.img_sign = (ImageView) view.findViewById(R.id.img_sign);
                        holder3.img_sign3 = (ImageView) view.findViewById(R.id.img_sign3);
                        holder3.signatureview = (LinePathView) view.findViewById(R.id.signatureview);
                        holder3.img_sign2 = (ImageView) view.findViewById(R.id.img_sign2);
                        holder3.tv_sign = (TextView) view.findViewById(R.id.tv_sign);
                        view.setTag(holder3);
                        break;
                    case 7:
                        holder4 = new ViewHolder4();
                        view = inflater.inflate(R.layout.item_letteroppotiem_lay, null);
                        holder4.tv_time = (TextView) view.findViewById(R.id.tv_time);
                        holder4.img_time1 = (ImageView) view.findViewById(R.id.img_time1);
                        view.setTag(holder4);
                        break;
                    case 8:
                        holder6 = new ViewHolder6();
                        view = inflater.inflate(R.layout.item_lettertime_lay, null);
                        holder6.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(holder6);
                        break;
                    case 9:
                        holder9 = new ViewHolder9();
                        // Types 8 and 9 share one layout; they differ only in the date pattern
                        // used when the row is bound.
                        view = inflater.inflate(R.layout.item_lettertime_lay, null);
                        holder9.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(holder9);
                        break;
                    default:
                        break;
                }
            } else {
                // A recycled view already carries the holder for this type, set when it was
                // inflated.
                switch (type) {
                    case 1:
                        holder1 = (ViewHolder1) view.getTag();
                        break;
                    case 2:
                        holder2 = (ViewHolder2) view.getTag();
                        break;
                    case 3:
                        holder7 = (ViewHolder7) view.getTag();
                        break;
                    case 4:
                        holder8 = (ViewHolder8) view.getTag();
                        break;
                    case 5:
                        holder5 = (ViewHolder5) view.getTag();
                        break;
                    case 6:
                        holder3 = (ViewHolder3) view.getTag();
                        break;
                    case 7:
                        holder4 = (ViewHolder4) view.getTag();
                        break;
                    case 8:
                        holder6 = (ViewHolder6) view.getTag();
                        break;
                    case 9:
                        holder9 = (ViewHolder9) view.getTag();
                        break;
                    default:
                        break;
                }
            }
            // Binding runs for fresh and recycled views alike, so each user_event_ method has to
            // set again every text, visibility, filter and listener that an earlier row may have
            // left on the view.
            switch (type) {
                case 1:
                    user_event_1(holder1, submTypeList, position);
                    break;
                case 2:
                    user_event_2(holder2, submTypeList, position);
                    break;
                case 3:
                    user_event_3(holder7, submTypeList, position);
                    break;
                case 4:
                    user_event_4(holder8, submTypeList, position);
                    break;
                case 5:
                    user_event_5(holder5, submTypeList, position);
                    break;
                case 6:
                    user_event_6(holder3, submTypeList, position);
                    break;
                case 7:
                    user_event_7(holder4, submTypeList, position);
                    break;
                case 8:
                    user_event_8(holder6, submTypeList, position);
                    break;
                case 9:
                    user_event_9(holder9, submTypeList, position);
                    break;
                default:
                    break;
            }
            return view;
        }
    }

    //html内容##########################################################################
    private void user_event_1(ViewHolder1 holder1, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, int position) {
        String itemValue = mTypeList.get(position).getItemValue();
        if (!TextUtils.isEmpty(itemValue)) {
            // The stored fragment is wrapped in a body and loaded with no base URL, after
            // getNewContent rewrites its images.
            String html = "<html><body>" + itemValue + "</body></html>";
            holder1.wb_work.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
        }
    }

    private String getNewContent(String htmltext) {
        // Jsoup builds a whole document around the fragment, so the string returned also holds the
        // head element Jsoup adds.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Every image gets width 100% and height auto: an img tag with only a src comes out
            // with width="100%" height="auto", which fits it to the WebView's width.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }


    //html内容##########################################################################
    //文字输入##################################################################################
    private void user_event_2(final ViewHolder2 holder2, final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, final int position) {
        // The last bind's watcher comes off first, as resizing and setText below would fire it.
        holder2.ed_work.removeTextChangedListener(holder2.watcher);
        // A row height of 0 or 1 calls setEdittexthigh with 1 and true; any other value, such as
        // 4, is passed through with false. The same count later sizes the overlay.
        int itemFork = mTypeList.get(position).getRowHeight();
        if (itemFork == 0 || itemFork == 1) {
            Utils.setEdittexthigh(1, holder2.ed_work, true);
        } else {
            Utils.setEdittexthigh(itemFork, holder2.ed_work, false);
        }
        String fuTypes = mTypeList.get(position).getFuType();
        // The overlay is visible only on a locked form, so this click shows the toast and does
        // nothing else.
        holder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
                int userType = sharedPreferences.getInt("userType", 0);
                int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                if (finishStatus == 6) {
                    showToast("表单已提交，暂不能修改资料");
                }
            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
        int userType = sharedPreferences.getInt("userType", 0);
        int finishStatus = sharedPreferences.getInt("finishStatus", 0);
        // On a locked form the overlay is shown and sized with the same row count as the text
        // field.
        if (finishStatus == 6) {
            holder2.tv_bgm.setVisibility(View.VISIBLE);
            if (itemFork == 0 || itemFork == 1) {
                Utils.setimgviewhigh(1, holder2.tv_bgm);
            } else {
                Utils.setimgviewhigh(itemFork, holder2.tv_bgm);
            }
        } else {
            holder2.tv_bgm.setVisibility(View.GONE);
        }
        // The tag holds the row index this view now shows; the watcher reads it when text changes,
        // so a recycled EditText writes into its current row rather than the one it was built for.
        holder2.ed_work.setTag(position);
        holder2.ed_work.clearFocus();
        // One specific item is limited to 18 characters. Other rows take the limit off, as a
        // recycled EditText may carry it, before setText below fills the field.
        if (mTypeList.get(position).getItemId() == 11200324) {
            holder2.ed_work.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        } else {
            holder2.ed_work.setFilters(new InputFilter[0]);
        }
        holder2.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each change stores the whole text in the bean and sends a save with task id 2,
                // so typing "abc" sends three saves, of "a", "ab" and "abc".
                int pos = (Integer) holder2.ed_work.getTag();
                mTypeList.get(pos).setItemValue(s.toString());
                initsavaWork(mTypeList, pos, s.toString());
            }
        };
        // The new watcher is added after setText, so binding a row sends no save and only typing
        // does.
        if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
            holder2.ed_work.setText(mTypeList.get(position).getItemValue());
            mTypeList.get(position).setItemValue(mTypeList.get(position).getItemValue());
        } else {
            // A null or empty value is stored as "", so later saves of this row send an empty
            // string.
            holder2.ed_work.setText("");
            mTypeList.get(position).setItemValue("");
        }
        holder2.ed_work.addTextChangedListener(holder2.watcher);
    }
    //单选点击##########################################################################
    private void user_event_3(ViewHolder7 holder7, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, int position) {
        String itemFork = mTypeList.get(position).getFuType();
        final String text_danxuan = mTypeList.get(position).getItemValue();
        // The value of the row just above is passed on as the popup title, where removeHtmlTag
        // strips its markup.
        final String text_danxuan1 = mTypeList.get(position - 1).getItemValue();
        if (!TextUtils.isEmpty(text_danxuan)) {
            holder7.tv_danxuanwork.setText(text_danxuan);
            mTypeList.get(position).setItemValue(text_danxuan);
        } else {
            holder7.tv_danxuanwork.setText("");
            mTypeList.get(position).setItemValue("");
        }
        // dtId selects which dictionary list the popup fetches.
        final int dtId = mTypeList.get(position).getDtId();
        holder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
                int userType = sharedPreferences.getInt("userType", 0);
                int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                // The lock is checked when the click happens, so a status stored after binding
                // still takes effect.
                if (finishStatus == 6) {
                    showToast("表单已提交，暂不能修改资料");
                } else {
                    showSingleelectionPopwindow(text_danxuan1, holder7.tv_danxuanwork, dtId, mTypeList, position);
                }
            }
        });

    }
    //双选点击##########################################################################
    private void user_event_4(ViewHolder8 holder8, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, int position) {
        String itemFork = mTypeList.get(position).getFuType();
        final String text_doublework = mTypeList.get(position).getItemValue();
        // As for single choice, the row above supplies the popup title and dtId selects the
        // dictionary list.
        final String text_doublework1 = mTypeList.get(position - 1).getItemValue();
        if (!TextUtils.isEmpty(text_doublework)) {
            holder8.tv_doublework.setText(text_doublework);
            mTypeList.get(position).setItemValue(text_doublework);
        } else {
            holder8.tv_doublework.setText("");
            mTypeList.get(position).setItemValue("");
        }
        final int dtId = mTypeList.get(position).getDtId();
        holder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
                int userType = sharedPreferences.getInt("userType", 0);
                int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                if (finishStatus == 6) {
                    showToast("表单已提交，暂不能修改资料");
                } else {
                    // The popup writes the joined choices into tv_doublework and the bean, and
                    // saves them.
                    showmostleelectionPopwindow(text_doublework1, holder8.tv_doublework, dtId, mTypeList, position);
                }
            }
        });

    }

    //上传联网添加image##########################################################################
    private void user_event_5(final ViewHolder5 holder5, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, final int position) {
        final String itemValue = mTypeList.get(position).getItemValue();
        String itemFork = mTypeList.get(position).getFuType();
        if (!TextUtils.isEmpty(itemValue)) {
            // Picasso loads the stored URL and shows the portrait placeholder until it arrives.
            RequestCreator requestCreator = Picasso.with(SubLetter0fCommitment1Activity.this).load(Uri.parse(itemValue));
            requestCreator.placeholder(R.mipmap.image_load_hint_portrait);
            requestCreator.into(holder5.img_url);
            mTypeList.get(position).setItemValue(itemValue);
        } else if (TextUtils.isEmpty(itemValue)) {
            holder5.img_url.setImageResource(R.mipmap.upload_connected_certificate_img);
            mTypeList.get(position).setItemValue("");
        }
        holder5.img_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is chosen by what the image shows: while it still holds the empty
                // upload resource (same constant state), the tap starts adding a photo; otherwise
                // it opens itemValue, captured at bind time, in the viewer.
                if (holder5.img_url.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SubLetter0fCommitment1Activity.this, R.mipmap.upload_connected_certificate_img).getConstantState())) {
                    SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
                    int userType = sharedPreferences.getInt("userType", 0);
                    int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                    if (finishStatus == 6) {
                        showToast("表单已提交，暂不能修改资料");
                    } else {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The row index and a JSON copy of all rows are stored because the upload
                        // happens only after the camera or gallery activity returns, in the
                        // three-argument uploadFile, which reads both back from this file.
                        editor.putInt("photoposition", position);
                        Gson gson = new Gson();
                        String jsonArray = gson.toJson(mTypeList);
                        editor.putString("mTypeList", jsonArray);
                        editor.commit();
                        showUpOnelinePhoto();
                    }
                } else {
                    showimgviewPopwindow(itemValue);
                }
            }
        });
        holder5.tv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
                int userType = sharedPreferences.getInt("userType", 0);
                int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                if (finishStatus == 6) {
                    showToast("表单已提交，暂不能修改资料");
                } else {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubLetter0fCommitment1Activity.this);
                    builder.setMessage("确认要删除照片?");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Deletion clears the bean, saves an empty value with task id 2 and
                            // puts the upload placeholder back; no reload follows.
                            mTypeList.get(position).setItemValue("");
                            initsavaWork(mTypeList, position, "");
                            holder5.img_url.setImageResource(R.mipmap.upload_connected_certificate_img);
                        }
                    });
                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        });
    }

    //上传联网添加image##########################################################################


    //签名##########################################################################
    private void user_event_6(ViewHolder3 holder3, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, int position) {
        final String fuType = mTypeList.get(position).getFuType();
        SharedPreferences sharedPreferences;
        int finishStatus;
        int userType;
        holder3.img_sign3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
                int userType = sharedPreferences.getInt("userType", 0);
                int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                if (finishStatus == 6) {
                    showToast("表单已提交，暂不能修改资料");
                } else {

                }
            }
        });
        final String itemValue = mTypeList.get(position).getItemValue();
        // Only a value containing "aliyuncs" counts as a stored signature and is shown in
        // img_sign2; any other value, empty or not, is cleared in the bean.
        if (!TextUtils.isEmpty(itemValue) && itemValue.contains("aliyuncs")) {
            holder3.img_sign2.setVisibility(View.VISIBLE);
            holder3.img_sign3.setVisibility(View.GONE);
            RequestCreator requestCreator = Picasso.with(SubLetter0fCommitment1Activity.this).load(Uri.parse(itemValue));
            requestCreator.placeholder(R.mipmap.image_load_hint_portrait);
            requestCreator.into(holder3.img_sign2);
            mTypeList.get(position).setItemValue(itemValue);
        } else {
            holder3.img_sign2.setVisibility(View.GONE);
            mTypeList.get(position).setItemValue("");
            sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
            userType = sharedPreferences.getInt("userType", 0);
            finishStatus = sharedPreferences.getInt("finishStatus", 0);
            // Without a stored signature, img_sign3 appears only when the form is locked; its
            // click then shows the toast.
            if (finishStatus == 6) {
                holder3.img_sign3.setVisibility(View.VISIBLE);
            } else {
                holder3.img_sign3.setVisibility(View.GONE);
            }
        }
        holder3.img_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
                int userType = sharedPreferences.getInt("userType", 0);
                int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                if (finishStatus == 6) {
                    showToast("表单已提交，暂不能修改资料");
                } else {
                    // Clearing hides the stored image and wipes the pad; the bean and the server
                    // keep the old value until a new signature is saved.
                    holder3.img_sign2.setVisibility(View.GONE);
                    holder3.signatureview.clear();
                }
            }
        });
        holder3.tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
                int userType = sharedPreferences.getInt("userType", 0);
                int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                if (finishStatus == 6) {
                    showToast("表单已提交，暂不能修改资料");
                } else {
                    // save1 writes the drawing into fileDir and uploads it; on success the row
                    // value becomes the uploaded URL and is saved with task id 2.
                    save1(holder3.signatureview, fileDir, mTypeList, position);
                }
            }
        });
    }

    //签名##########################################################################

    //时间输入与获取##########################################################################
    private void user_event_7(final ViewHolder4 holder4, final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, final int position) {
        String text_time = mTypeList.get(position).getItemValue();
        String fuTypes = mTypeList.get(position).getFuType();
        // An empty value shows an empty label and leaves the bean as it is.
        if (TextUtils.isEmpty(text_time)) {
            holder4.tv_time.setText("");
        } else {
            holder4.tv_time.setText(text_time);
            mTypeList.get(position).setItemValue(text_time);
        }
        holder4.img_time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
                int userType = sharedPreferences.getInt("userType", 0);
                int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                if (finishStatus == 6) {
                    showToast("表单已提交，暂不能修改资料");
                } else {
                    showDateYearpopwindow1(holder4.tv_time, mTypeList, position);
                }
            }
        });
    }

    //时间输入与获取##########################################################################

    //现在时间自取##################################################################################
    private void user_event_8(ViewHolder6 holder6, final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, final int position) {
        String text_nowtime = mTypeList.get(position).getItemValue();
        // The first bind of an empty row fills in today's date and stores it in the bean but sends
        // no save; it reaches the server only through the save button, which includes type 8 rows.
        if (TextUtils.isEmpty(text_nowtime)) {
            Date date = new Date(System.currentTimeMillis());
            // The pattern gives year, month and day with the Chinese year, month and day
            // characters after each field and no time part.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            String text_nowtime2 = simpleDateFormat.format(date);
            holder6.tv_nowtime.setText(text_nowtime2);
            mTypeList.get(position).setItemValue(text_nowtime2);
        } else {
            holder6.tv_nowtime.setText(text_nowtime);
            mTypeList.get(position).setItemValue(text_nowtime);
        }
    }

    //现在时间自取##################################################################################

    //现在时间自取年月日时分##################################################################################
    private void user_event_9(ViewHolder9 holder9, final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, final int position) {
        String text_nowtime = mTypeList.get(position).getItemValue();
        if (TextUtils.isEmpty(text_nowtime)) {
            Date date = new Date(System.currentTimeMillis());
            // Same as type 8 but with a 24-hour time to the minute after a space; again the value
            // is only stored, not saved, until the save button.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            String text_nowtime2 = simpleDateFormat.format(date);
            holder9.tv_nowtime.setText(text_nowtime2);
            mTypeList.get(position).setItemValue(text_nowtime2);
        } else {
            holder9.tv_nowtime.setText(text_nowtime);
            mTypeList.get(position).setItemValue(text_nowtime);
        }
    }
    //现在时间自取年月日时分##################################################################################

    private void showDateYearpopwindow1(final TextView tv_work, final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, final int position) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                String yearNDay = getTime(date);
                // A confirmed pick is shown, stored in the bean and saved with task id 2, all in
                // the picker's callback.
                tv_work.setText(yearNDay);
                mTypeList.get(position).setItemValue(yearNDay);
                initsavaWork(mTypeList, position, yearNDay);
            }
        });
        // Only the last of the six column flags is off; getTime formats to the minute in any case.
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        timePickerBuilder.setCancelText("取消");//取消按钮文字
        timePickerBuilder.setSubmitText("确定");//确认按钮文字
        timePickerBuilder.setTitleSize(20);//标题文字大小
        timePickerBuilder.setTitleText("请选择日期");//标题文字
        timePickerBuilder.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
        timePickerBuilder.isCyclic(true);//是否循环滚动
        timePickerBuilder.setTextColorCenter(Color.parseColor("#767676"));//设置选中项的颜色
        timePickerBuilder.setTitleColor(Color.parseColor("#767676"));//标题文字颜色
        timePickerBuilder.setSubmitColor(Color.parseColor("#1F80C4"));//确定按钮文字颜色
        timePickerBuilder.setCancelColor(Color.parseColor("#1F80C4"));//取消按钮文字颜色
        timePickerBuilder.isCenterLabel(false); //是否只显示中间选中项的label文字，false则每项item全部都带有label。
        TimePickerView pvTime = timePickerBuilder.build();

        Calendar calendar = Calendar.getInstance();
        // The picker opens at the current date and time, not at the row's stored value.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // 24-hour format to the minute, so a time five minutes past two in the afternoon ends in
        // "14:05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    /**
     * Adapter for the single-choice popup; each row shows an entry's dName in tv_title.
     */
    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;


        public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> data, int layoutId) {
            super(context, data, layoutId);
            mList = data;
        }

        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean bean, int pos) {
            TextView tv = holder.getView(R.id.tv_title);
            // The name is read from mList, the list given to the constructor, which here is
            // didlist.
            String dtName = mList.get(pos).getdName();
            tv.setText(dtName);
        }
    }

    private void showSingleelectionPopwindow(String popTitle, final TextView tv_work, int getdtId, final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> submTypeList, final int position) {
        String dididtitle = Utils.removeHtmlTag(popTitle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_editappsbtroy_lay, null);//为我的popwindow布局
        // The popup fills the screen and is focusable, so it takes touches and the back key until
        // dismissed.
        mDidPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ListView lv_did = contentView.findViewById(R.id.lv_did);
        TextView title = contentView.findViewById(R.id.tv_title);
        title.setText(dididtitle);
        lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int slectPos, long id) {
                mDidPopWindow.dismiss();
                // The chosen entry's name becomes the row value, is saved with task id 2 and is
                // shown in the row.
                DataDictbean.RowsBean bean = (DataDictbean.RowsBean) popWindowDidApt.getItem(slectPos);
                String dtName = bean.getdName();
                submTypeList.get(position).setItemValue(dtName);
                initsavaWork(submTypeList, position, dtName);
                tv_work.setText(dtName);
            }
        });
        // The popup is shown before the fetch, so it opens with only its title and fills in when
        // the response arrives.
        mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);
        RequestParams req = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + getdtId);
        x.http().get(req, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<DataDictbean.RowsBean> rows = JSON.parseObject(result, DataDictbean.class).getRows();
                didlist.clear();
                // An empty dictionary removes the adapter and returns, leaving didlist empty.
                if (rows.size() == 0) {
                    lv_did.setAdapter(null);
                    return;
                } else {
                    didlist.addAll(rows);
                    // A new adapter is built over didlist on each fetch and kept in
                    // popWindowDidApt, which the item click reads from.
                    popWindowDidApt = new PopWindowDidApt(SubLetter0fCommitment1Activity.this, didlist, R.layout.item_popwindowappsbtroty_lay);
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
    //多选##################################################################################

    public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;


        /**
         * Adapter for the multiple-choice popup; data is didlist, so check changes write into the
         * beans the confirm handler reads.
         */
        public SubPopWindowDidApt(Context context, List<DataDictbean.RowsBean> data, int layoutId) {
            super(context, data, layoutId);
            mList = data;
        }

        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean bean, int pos) {
            TextView tv = holder.getView(R.id.tv_did);
            CheckBox cb_work = holder.getView(R.id.cb_work);
            final String dtName = mList.get(pos).getdName();
            final DataDictbean.RowsBean rowsBean = mList.get(pos);
            tv.setText(dtName);
            // Checking an entry marks its bean selected and keeps its name; unchecking marks it
            // unselected and also blanks dName in that bean.
            cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked == true) {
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

    private void showmostleelectionPopwindow(String popTitle, final TextView tv_work, int getdtId, final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> submTypeList, final int position) {
        String dididtitle = Utils.removeHtmlTag(popTitle);
        // Same full-screen, focusable popup as single choice, with cancel and confirm buttons and
        // a different layout.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_editappsbtroy_lay2, null);//为我的popwindow布局
        mDidPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final RelativeLayout re_parent = contentView.findViewById(R.id.re_parent);
        final ChildListView lv_did = contentView.findViewById(R.id.lv_did);
        TextView title = contentView.findViewById(R.id.tv_title);
        title.setText(dididtitle);
        TextView cancel = contentView.findViewById(R.id.tv_canel);
        TextView confirm = contentView.findViewById(R.id.tv_confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDidPopWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm collects the names of all selected entries in didlist, in list order.
                ArrayList<String> strings = new ArrayList<>();
                strings.clear();
                for (int i = 0; i < didlist.size(); i++) {
                    //判断若为勾选状态则将此条记录加入到集合中
                    if (didlist.get(i).isSelect()) {
                        strings.add(didlist.get(i).getdName());
                    }
                }
                StringBuilder stringBuilder = new StringBuilder();
                String str = "";
                // Names are appended with no separator: with X, Y and Z listed and X and Z ticked,
                // the value is "XZ"; with none ticked it is "".
                for (int j = 0; j < strings.size(); j++) {
                    stringBuilder.append(strings.get(j));
                    str = stringBuilder.toString();
                }
                // The result is stored, saved with task id 2 and shown even when it is empty, then
                // the popup closes.
                submTypeList.get(position).setItemValue(str);
                initsavaWork(submTypeList, position, str);
                tv_work.setText(str);
                mDidPopWindow.dismiss();
            }
        });
        mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);
        RequestParams req = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + getdtId);
        x.http().get(req, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<DataDictbean.RowsBean> rows = JSON.parseObject(result, DataDictbean.class).getRows();
                didlist.clear();
                if (rows.size() == 0) {
                    lv_did.setAdapter(null);
                    return;
                } else {
                    // More than 12 entries pins the popup container to 1000 pixels high; 12 or
                    // fewer keep the layout's own height.
                    if (rows.size() > 12) {
                        ViewGroup.LayoutParams layoutParams = re_parent.getLayoutParams();
                        layoutParams.height = 1000;
                        re_parent.setLayoutParams(layoutParams);
                    }
                    didlist.addAll(rows);
                    subPopWindowDidApt = new SubPopWindowDidApt(SubLetter0fCommitment1Activity.this, didlist, R.layout.item_popwindowappsbtroty_lay2);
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

    private void initsavaWork(final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, final int pos, String inWork) {
        Login login = new Login();
        // The row's sn identifies it to the server; the value is sent as given, with task id 2.
        int sn = mTypeList.get(pos).getSn();
        login.getsaveWorkreg(sn, inWork, this, 2);
    }

    private void initsavaWorkimgurl(final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, final int pos, String inWork) {
        Login login = new Login();
        int sn = mTypeList.get(pos).getSn();
        // Task id 3 makes onSuccess reload the whole list, used after a photo upload.
        login.getsaveWorkreg(sn, inWork, this, 3);
    }

    @Override
    public void onSuccess(String string, Call call, Response response, int taskId) {
        // Only the last row of the save button uses task id 1, so this branch runs once per save.
        if (taskId == 1) {
            showToast("保存成功");
            Intent intent = new Intent();
            setResult(1, intent);
            finish();
        }
        // Task 3 follows a photo upload; the reload brings in the stored URL so the row shows the
        // new picture.
        if (taskId == 3) {
            nofyAdapterdata();
        }
        // super still runs after the handling above, including after finish() for task 1.
        super.onSuccess(string, call, response, taskId);
    }

    private void nofyAdapterdata() {
        // Repeats the fetch and filtering of requestData, then sets a new adapter over the
        // refreshed rows.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<WorkCardDetailBean.RowsBean> rows = JSON.parseObject(result, WorkCardDetailBean.class).getRows();
                subWFormItemList.clear();
                for (int j = 0; j < rows.size(); j++) {
                    if (rows.get(j).getSubWFormItemList() != null && rows.get(j).getItemId() == itemId) {
                        subWFormItemList.addAll(rows.get(j).getSubWFormItemList());
                    }
                }
                subitemlist.clear();
                subitemlist.addAll(subWFormItemList.get(position).getItemList());
                SubWorkCardDetailListAdp oneWorkCardDetailListAdp = new SubWorkCardDetailListAdp(SubLetter0fCommitment1Activity.this, subitemlist);
                lv_subdetail.setAdapter(oneWorkCardDetailListAdp);
                SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
                // This local position is the photo row index stored by the photo click, not the
                // sub-form index field; setSelection scrolls the list back to that row.
                int position = sharedPreferences.getInt("photoposition", 0);
                lv_subdetail.setSelection(position);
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

    @Override
    public void onError(String string, Call call, Response response, int taskId) {
        if (taskId == 1) {
            // Only the final save (task 1) reports failure here: the error body is parsed as
            // CheckBean and its message is shown in a dialog.
            CheckBean checkBean = JSON.parseObject(string, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(string, call, response, taskId);
    }


    //上传修图##########################################################################
    private File tempFile;

    /**
     * Shows a full-screen choice of camera, gallery or cancel, anchored to img_back at the bottom.
     * Camera uses permission kind 0 and gallery kind 1 with HelpUtil.checkPermission.
     */
    private void showUpOnelinePhoto() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_oneline_oneword_choice, null);//为我的popwindow布局
        mOnelinePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView takePhotoView = contentView.findViewById(R.id.tv_camera);
        TextView pickPhotoView = contentView.findViewById(R.id.tv_photoalbum);
        TextView cancelView = contentView.findViewById(R.id.tv_cancel);
        takePhotoView.setOnClickListener(new android.view.View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // 相机
                pwPermissDesc = HelpUtil.checkPermission(SubLetter0fCommitment1Activity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();
                    }
                });
                // The choice popup closes right after the check whether or not permission was
                // already granted; when it has to be asked, the camera or gallery opens later from
                // onRequestPermissionsResult.
                mOnelinePopWindow.dismiss();
            }
        });
        pickPhotoView.setOnClickListener(new android.view.View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                pwPermissDesc = HelpUtil.checkPermission(SubLetter0fCommitment1Activity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();
                    }
                });
                mOnelinePopWindow.dismiss();
            }
        });
        cancelView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                mOnelinePopWindow.dismiss();
            }
        });
        // img_back serves only as the anchor view that places the popup in this window.
        mOnelinePopWindow.showAtLocation(img_back, Gravity.BOTTOM, 0, 0);
    }

    private void gotoCamera() {
        Log.d("devtag", "*****************打开相机********************");
        // 创建File对象，用于存储拍照后的图片
        tempFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        // Each call makes a new tempFile named by the current time under the cache image folder;
        // the camera writes the full-size picture there, and onActivityResult reads it under
        // request code 100.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //7.0及以上
            Uri contentUri = FileProvider.getUriForFile(this, "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            //7.0以下
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        // No result data is needed for 100, because the picture's location is already known from
        // tempFile.
        startActivityForResult(intent, 100);
    }

    private void gotoPhoto() {
        Log.d("devtag", "*****************打开图库********************");
        // 打开手机中的相册
        Intent innerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // A chooser wraps the pick intent; the picked image's URI returns in the result data under
        // request code 101.
        Intent wrapperIntent = Intent.createChooser(innerIntent, "请选择图片");
        startActivityForResult(wrapperIntent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            // Both cases compress the image and pass it to the three-argument uploadFile with
            // request code 16; a result other than RESULT_OK does nothing.
            case 100:
                if (resultCode == RESULT_OK) {
                    // tempFile is set by gotoCamera or, after the activity is recreated, by
                    // onRestoreInstanceState.
                    Uri uri = Uri.fromFile(tempFile);
                    File file = new File(Utils.getRealFilePathFromUri(this, uri));
                    try {
                        // The picture is scaled and written back over the same file as JPEG at
                        // quality 100 before upload. If the file cannot be opened, it is uploaded
                        // as it stands; a failed write skips the upload.
                        Bitmap compressScale;
                        try (FileInputStream fis = new FileInputStream(file)) {
                            compressScale = ImageUtil.compressScale(BitmapFactory.decodeStream(fis));
                        }
                        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                            compressScale.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                            bufferedOutputStream.flush();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    // The same file, now overwritten with the compressed JPEG, is uploaded.
                    uploadFile(this, file, 16);
                }
                break;

            case 101:
                if (resultCode == RESULT_OK) {
                    // The compressed copy of the picked gallery file goes to a new cache file.
                    String realFilePathFromUri = Utils.getRealFilePathFromUri(this, data.getData());
                    File file = new File(realFilePathFromUri);
                    // upFile starts as the picked file and changes only after the compressed copy
                    // is written, so a file that cannot be opened is uploaded as picked.
                    File upFile = file;
                    try {
                        Bitmap compressScale;
                        try (FileInputStream fis = new FileInputStream(file)) {
                            compressScale = ImageUtil.compressScale(BitmapFactory.decodeStream(fis));
                        }
                        File outFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outFile))) {
                            compressScale.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                            bufferedOutputStream.flush();
                        }
                        upFile = outFile;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException ignored) {
                    }
                    // Either the compressed copy or the picked file goes up under request code 16.
                    uploadFile(this, upFile, 16);
                }
                break;
            default:
                break;
        }
    }


    public void uploadFile(Context context, final File filePath, int requestCode, final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, final int position) {
        // Upload for signatures: the signature path of save1 uses request code 15.
        HelpUtil.uploadFile(context, filePath, requestCode, new OSSUpFileListener() {
            @Override
            public void onFail(String msg) {
                // As in the photo upload, the toast is posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存失败");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                String uploadResult = dataBean.getObjectAcsUrl();
                // On success the returned URL goes into the row bean, then the toast and a save
                // with task id 2 run on the main thread.
                mTypeList.get(position).setItemValue(uploadResult);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存成功");
                        initsavaWork(mTypeList, position, uploadResult);
                    }
                });

            }
        });
    }


    public void uploadFile(Context context, final File filePath, int requestCode) {
        SharedPreferences sharedPreferences = getSharedPreferences("SubLetter0fCommitmentActivity", Context.MODE_PRIVATE);
        // Row index and rows come from what the photo click stored, not from the adapter's list; a
        // missing index reads as 0.
        final int position = sharedPreferences.getInt("photoposition", 0);
        String mTypeListJson = sharedPreferences.getString("mTypeList", "");
        Gson gson = new Gson();
        // Gson builds fresh beans from the stored JSON; only the sn of the stored row is used,
        // through initsavaWorkimgurl.
        final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList = gson.fromJson(mTypeListJson, new TypeToken<List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean>>() {
        }.getType());
        HelpUtil.uploadFile(context, filePath, requestCode, new OSSUpFileListener() {
            @Override
            public void onFail(String msg) {
                // The toast and the save are posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传附件失败");
                        // A failed upload also saves an empty value with task id 3, which blanks
                        // the row and reloads the list.
                        initsavaWorkimgurl(mTypeList, position, "");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                String uploadResult = dataBean.getObjectAcsUrl();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传附件成功");
                        // The uploaded URL is saved with task id 3, so its success reloads the
                        // list and scrolls to the photo row.
                        initsavaWorkimgurl(mTypeList, position, uploadResult);
                    }
                });
                Log.e("上传图片", uploadResult);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup returned by checkPermission is closed before acting on the answer.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        // Code 1000 goes with permission kind 0 and opens the camera; 1001 goes with kind 1 and
        // opens the gallery, each only once HelpUtil reports the permission granted.
        if (requestCode == 1000) {
            if (HelpUtil.isGrantPermission(SubLetter0fCommitment1Activity.this, 0))
                gotoCamera();
        } else if (requestCode == 1001) {
            if (HelpUtil.isGrantPermission(SubLetter0fCommitment1Activity.this, 1))
                gotoPhoto();
        }
    }

    private void showimgviewPopwindow(String imgUrl) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_studentpersonal_img, null);//为我的popwindow布局
        mPhotoPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        PhotoView photoView = contentView.findViewById(R.id.photo_view);
        // URLs containing "aliyuncs.com" load as they stand; any other value is first turned into
        // a full URL by AppInterfaceConfig.getRequestUrl.
        if (imgUrl.contains("aliyuncs.com")) {
            RequestCreator requestCreator22 = Picasso.with(SubLetter0fCommitment1Activity.this).load(Uri.parse(imgUrl));
            requestCreator22.placeholder(R.mipmap.img_placeholder);
            requestCreator22.into(photoView);
        } else {
            // The viewer fills the screen, and a tap on the photo closes it.
            RequestCreator load = Picasso.with(SubLetter0fCommitment1Activity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgUrl)));
            load.placeholder(R.mipmap.img_placeholder);
            load.into(photoView);
        }
        mPhotoPopWindow.showAtLocation(img_back, Gravity.CENTER, 0, 0);
        photoView.enable();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭popwindow
                mPhotoPopWindow.dismiss();
            }
        });
    }

    private void save1(LinePathView mSignaturePad, File imgPath, final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean.ItemListBean> mTypeList, final int position) {
        // imgPath is treated as a folder and created with its parents if absent.
        if (!imgPath.exists()) {
            imgPath.mkdirs();//创建文件夹
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
        // The file name is the current time to the second followed by .png, inside that folder.
        String pathss = sdf1.format(new Date()) + ".png";
        File file = new File(imgPath, pathss);
        String filePath = file.getAbsolutePath();
        // Without a stroke on the pad, a dialog asks for a signature and nothing is written or
        // uploaded. A failed write is only logged, and the upload still runs.
        if (mSignaturePad.getTouched() == true) {
            try {
                mSignaturePad.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Request code 15 marks signature uploads; success stores and saves the URL for this
            // row.
            uploadFile(this, file, 15, mTypeList, position);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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


    // The camera's file is kept across a recreation while the camera app is open.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The restored path lets onActivityResult find the camera's file under request code 100.
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pwPermissDesc != null) {
            // Only the reference is dropped here; the popup is not dismissed.
            pwPermissDesc = null;
        }
    }
}
