/*
 * Shows one work form as a scrolling list of typed rows (static HTML with an optional list of
 * people, text, single choice, multiple choice, photo, signature and date fields), lets the user
 * fill them in, and saves each change to the server as it is made. requestData copies the intent
 * extras into a private preferences file named after the activity, and the click handlers read
 * that file back to decide whether editing is allowed: the row's fuType must contain the user
 * type, finishStatus must not be 3, 4 or 6, and parentfinishStatus must be 1. Row values live in
 * cardlist, which the list adapter edits in place, so the save and submit buttons send whatever
 * the rows hold at that moment. Each Login call carries a number tag, and onSuccess and onError
 * branch on that tag to chain follow-up work such as a refresh or the final submit. Photos and
 * signatures are uploaded through HelpUtil, and the returned URL is written into the row;
 * onDestroy clears the preferences file.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.content.Context;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.garsalix.arsenal.system.Utils.UserManger;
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

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//作业进度，承诺书
public class Letter0fCommitmentActivity extends TwoBaseAty {


    /**
     * Back button; it is also the anchor view for the photo source popup and the full-screen photo
     * viewer.
     */
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Main list of form rows, fed by WorkCardDetailListAdp; its scroll listener from initData
     * decides when the submit button appears.
     */
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    @BindView(R.id.re_cancelnewjob)
    RelativeLayout re_cancelnewjob;
    /**
     * Submit button; initData's scroll listener shows it only when the list rests at its bottom
     * and the status allows submitting.
     */
    @BindView(R.id.tv_newjob)
    TextView tv_newjob;
    /**
     * Shown by requestData for finishStatus 4 and 6, together with the matching text in
     * tv_shenhetype.
     */
    @BindView(R.id.re_cancelsurejob)
    RelativeLayout re_cancelsurejob;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_dai)
    TextView tv_dai;//待审核

    /**
     * Shown for userType 32 regardless of status; otherwise visible for finishStatus 1, 2 and 5
     * and hidden for 3, 4 and 6.
     */
    @BindView(R.id.tv_savejob)
    TextView tv_savejob; //保存
    /**
     * Sub-form adapter, replaced each time a sub-form row is bound in getView; nofyAdapterdata
     * calls notifyDataSetChanged on it, so it must have been created by a bind before an add or
     * delete refresh arrives.
     */
    private LetterofApt letterofApt;

    /**
     * Adapter of the main list; rebuilt from cardlist by requestData and by nofyAdapterdata types
     * 2 and 3.
     */
    private WorkCardDetailListAdp workCardDetailListAdp;

    /**
     * Every row of the form as last fetched; the main adapter holds this same list object as
     * mTypeList, so setItemValue calls in getView change the entries that the save and submit
     * buttons later read.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();
    /**
     * Scratch list rebuilt on each save or submit click from the cardlist rows whose itemType is
     * not 1, so static text rows are never sent.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();
    /**
     * Dictionary options of whichever choice popup was opened last; both popups clear and refill
     * it on each response, and the multiple choice popup keeps its check state in these entries.
     */
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();
    /**
     * Sub-form entries of every cardlist row with subMark 1, concatenated; LetterofApt is built on
     * this list object, so refills by clear and addAll reach it through notifyDataSetChanged.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    private PopWindowDidApt popWindowDidApt;
    private SubPopWindowDidApt subPopWindowDidApt;
    /**
     * Shared by the single and multiple choice popups; whichever opened last is the one held here.
     */
    private PopupWindow mDidPopWindow;
    private PopupWindow mPhotoPopWindow;

    /**
     * Made visible by requestData when finishStatus is 3.
     */
    @BindView(R.id.re_parentshenhe)
    RelativeLayout re_parentshenhe;//上级
    @BindView(R.id.tv_shenhe)
    TextView tv_shenhe;//是否审核
    /**
     * Review popup from showshenhePopupWindow; dismissed by its cancel button or by onSuccess for
     * tag 8.
     */
    private PopupWindow mshenhePopWindow;
    /**
     * Permission explanation popup returned by HelpUtil.checkPermission; dismissed when the
     * permission result arrives and dropped in onDestroy.
     */
    private PopupWindow pwPermissDesc;

    @BindView(R.id.tv_noshenhe)
    TextView tv_noshenhe;//审核不通过
    @BindView(R.id.tv_shenherecord)
    TextView tv_shenherecord;//审核记录
    @BindView(R.id.tv_shenhetype)
    TextView tv_shenhetype;//审核状态

    /**
     * Bottom popup offering camera or gallery before a photo upload.
     */
    private PopupWindow mOnelinePopWindow;
    /**
     * File handed to the camera as its output in gotoCamera and read back in onActivityResult for
     * request code 100.
     */
    private File tempFile;
    /**
     * Built once in initData with a millisecond timestamp and a .jpg name; save() treats it as a
     * folder, creating it with mkdirs if missing and writing each signature PNG inside it.
     */
    File fileDir; //图片存放路径
    /**
     * Result of the most recent bottom-edge check made when scrolling stops.
     */
    private boolean flag;

    /**
     * Holder for itemType 1 rows: the WebView with the static HTML, the nested list of people, and
     * the empty-state block with its add button.
     */
    public class ViewHolder1 {
        WebView wb_work;
        ChildListView lv_form;//子表单
        ImageView addnum;//添加
        RelativeLayout re_sure;
    }

    /**
     * Holder for itemType 2 text rows; tv_bgm is the overlay that replaces typing with a refusal
     * toast.
     */
    public class ViewHolder2 {
        EditText ed_work;
        ImageView tv_bgm; //背景
        TextWatcher watcher; // the watcher of the last bind, taken off before the next
    }

    /**
     * 多选
     */
    public class ViewHolder8 {
        /**
         * Holder for itemType 4 rows: tv_doublework shows the joined answer and tv_doublework1
         * opens the multiple choice popup.
         */
        TextView tv_doublework;
        TextView tv_doublework1;
    }

    /**
     * Holder for itemType 9 rows; it uses the same layout as type 8 and differs only in the time
     * format.
     */
    public class ViewHolder9 {
        TextView tv_nowtime;
    }

    /**
     * 单选
     */
    public class ViewHolder7 {
        /**
         * Holder for itemType 3 rows: tv_danxuanwork shows the answer and tv_danxuanwork1 opens
         * the single choice popup.
         */
        TextView tv_danxuanwork;
        TextView tv_danxuanwork1;
    }

    /**
     * Holder for itemType 8 rows showing the date only.
     */
    public class ViewHolder6 {
        TextView tv_nowtime;
    }

    /**
     * Holder for itemType 5 rows: img_url shows the photo or the upload placeholder and tv_delet
     * clears it.
     */
    public class ViewHolder5 {
        ImageView img_url;
        TextView tv_delet;
    }

    /**
     * Holder for itemType 7 rows: tv_time shows the picked value and img_time1 opens the time
     * picker.
     */
    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    /**
     * Holder for itemType 6 rows: img_sign clears the pad, img_sign2 shows a saved signature,
     * img_sign3 is the refusal overlay and tv_sign uploads the drawing.
     */
    public class ViewHolder3 {
        ImageView img_sign;
        ImageView img_sign2;
        ImageView img_sign3;
        TextView tv_sign;
        LinePathView signatureview;
    }

    //子表格
    public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {
        /**
         * Same list object as subwformtemList, so a local remove here also changes the activity's
         * list.
         */
        List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;
        /**
         * Item id of the parent form row; sent with add, delete and open-detail requests so the
         * server knows which sub-form is meant.
         */
        private final int itemId;

        public LetterofApt(Context mContext, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> list, int layoutId, int id) {
            super(mContext, list, layoutId);
            this.mList = list;
            this.itemId = id;
        }

        @Override
        public void convert(ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean plastlist, int position) {
            TextView tv_number = holder.getView(R.id.tv_number);
            RelativeLayout re_sure = holder.getView(R.id.re_sure);
            ImageView addnum = holder.getView(R.id.addnum);
            ImageView lessnum = holder.getView(R.id.lessnum);
            TextView tv_name1 = holder.getView(R.id.tv_name1);
            TextView tv_name2 = holder.getView(R.id.tv_name2);
            TextView tv_detail = holder.getView(R.id.tv_detail);

            // The add button appears on the last person only; with three entries, positions 0 and
            // 1 hide it and position 2 shows it.
            if (position < mList.size() - 1) {
                addnum.setVisibility(View.GONE);
            } else {
                addnum.setVisibility(View.VISIBLE);
            }
            // Numbering is 1-based for display, so position 0 shows "1".
            int num = position + 1;
            tv_number.setText(num + "");
            //姓名
            String nameForm = mList.get(position).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(nameForm)) {
                tv_name1.setText("姓名:");
            } else {
                tv_name1.setText("姓名:" + nameForm);
            }
            //身份证
            String numForm = mList.get(position).getItemList().get(12).getItemValue();
            if (TextUtils.isEmpty(numForm)) {
                tv_name2.setText("身份证:");
            } else {
                tv_name2.setText("身份证:" + numForm);
            }
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps within the fast-click window are dropped so the detail screen
                    // is not opened twice.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                    int userType = sf.getInt("userType", 0);
                    int wrfSn = sf.getInt("wrfSn", 0);
                    int finishStatus = sf.getInt("finishStatus", 0);
                    int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                    // Opening the detail needs only parentfinishStatus 1; unlike add and delete,
                    // finishStatus is not checked here and is passed on to the detail screen
                    // instead.
                    if(parentfinishStatus !=1){
                        showToast("作业已提交，不能编辑");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("Position", position);
                    bundle.putInt("wrfSn", wrfSn);
                    bundle.putInt("itemId", itemId);
                    bundle.putInt("userType", userType);
                    bundle.putInt("finishStatus", finishStatus);
                    // Request code 0 is handled in onActivityResult, where result code 1 triggers
                    // nofyAdapterdata(2) to refetch the edited values.
                    startActivityForResult(SubLetter0fCommitmentActivity.class, bundle, 0);
                }
            });
            lessnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                    int finishStatus = sf.getInt("finishStatus", 0);
                    int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                    // Deleting is refused once finishStatus is 3, 4 or 6 or parentfinishStatus is
                    // anything but 1.
                    if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                        showToast("作业或表单资料已提交，都不能删除");
                        return;
                    }
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(Letter0fCommitmentActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // clusterNo is read before the remove, because afterwards this
                            // position points at the next entry.
                            int clusterNo = mList.get(position).getClusterNo();
                            // The entry leaves the local list before the server answers; onSuccess
                            // for tag 5 refetches everything, while onError for tag 5 only shows
                            // the message, so the row stays gone on screen until the next refresh.
                            mList.remove(position);
                            letterofApt.notifyDataSetChanged();
                            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                            int parentwrfSn = sf.getInt("wrfSn", 0);
                            initdelSonForm(parentwrfSn, itemId, clusterNo);
                        }
                    });
                    builder.setNegativeButton("放弃", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            addnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                    int finishStatus = sf.getInt("finishStatus", 0);
                    int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                    if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                        showToast("作业或表单资料已提交，都不能添加");
                        return;
                    }

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(Letter0fCommitmentActivity.this);
                    builder.setMessage("是否确定添加人员");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                            int parentwrfSn = sf.getInt("wrfSn", 0);
                            // The new entry is created on the server only; onSuccess for tag 6
                            // calls nofyAdapterdata(1), which refills the list and notifies this
                            // adapter.
                            initAddSonForm(parentwrfSn, itemId);
                        }
                    });
                    builder.setNegativeButton("放弃", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    /**
     * One view per form row, with the view type taken straight from the row's itemType; the bind
     * code writes values back into mTypeList and starts the network saves.
     */
    public class WorkCardDetailListAdp extends BaseAdapter {

        List<WorkCardDetailBean.RowsBean> mTypeList;

        private LayoutInflater inflater;

        /**
         * Keeps a reference to the caller's list rather than a copy, so edits reach cardlist.
         */
        public WorkCardDetailListAdp(Context adapterContext, List<WorkCardDetailBean.RowsBean> strlist) {
            new HashMap<Integer, Boolean>();
            this.mTypeList = strlist;
            inflater = LayoutInflater.from(adapterContext);
        }

        /**
         * Opens a year-to-minute picker set to the current time; a confirmed choice is formatted
         * by getTime, shown in tv_time, stored in the row and saved with tag 2.
         */
        private void showDateYearpopwindow(TextView tv_time, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
            TimePickerBuilder pvTime = new TimePickerBuilder(Letter0fCommitmentActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String time = getTime(date);
                    tv_time.setText(time);
                    mTypeList.get(position).setItemValue(time);
                    initsavaWork(mTypeList, position, time);
                }
            });

            // The six flags are year, month, day, hour, minute and second, so seconds are not
            // offered.
            pvTime.setType(new boolean[]{true, true, true, true, true, false});// 年月日时分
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
            pvTime.isCenterLabel(false); //是否只显示中间选中项的label文字，false则每项item全部都带有label。

            TimePickerView pvTime1 = pvTime.build();

            Calendar calendar = Calendar.getInstance();

            pvTime1.setDate(calendar);
            pvTime1.show();
        }

        public Object getItem(int position) {
            return null;
        }

        /*
         *  类型（1-静态文本，2-文本-长度（普通短，字背景），3-单问单答 4-多问多答，5-照片，6-签字,
         *   7-日期时间年月，8-日期时间当前日期，9-日期时间当前日期时间）
         * */
        @Override
        public int getViewTypeCount() {
            // Types 1 to 9 are used directly as view types, and ListView needs each type to be
            // below this count, so 10 rather than 9.
            return 10;
        }

        @Override
        public int getItemViewType(int position) {
            // Only itemType values 1 to 9 have a layout in getView; other values would leave
            // convertView unset.
            return mTypeList.get(position).getItemType();
        }

        public int getCount() {
            return mTypeList.size();
        }

        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder5 photoHolder = null;//照片
            ViewHolder1 mWebHolder = null;//静态文本
            ViewHolder2 EditHolder = null;//文本-长度
            ViewHolder7 singleChoiceHolder = null;//单选
            ViewHolder8 multiHolder = null;//多选
            ViewHolder4 timeHolder = null;//年月日
            ViewHolder3 signHolder = null;//签字
            ViewHolder6 nowTimeHolder = null;//日期时间
            ViewHolder9 dateTimeHolder = null;//日期时间
            int type = getItemViewType(position);
            // A fresh view is inflated and its holder stored as the tag; later binds of the same
            // type take the else branch.
            if (convertView == null) {
                switch (type) {
                    case 1://静态文本
                        mWebHolder = new ViewHolder1();
                        convertView = inflater.inflate(R.layout.item_statictext, null);
                        mWebHolder.wb_work = (WebView) convertView.findViewById(R.id.wb_work);
                        mWebHolder.lv_form = (ChildListView) convertView.findViewById(R.id.lv_form);
                        mWebHolder.re_sure = (RelativeLayout) convertView.findViewById(R.id.re_sure);
                        mWebHolder.addnum = (ImageView) convertView.findViewById(R.id.addnum);
                        //解决webview端漏洞
                        mWebHolder.wb_work.getSettings().setAllowFileAccess(false);
                        mWebHolder.wb_work.getSettings().setSavePassword(false);
                        mWebHolder.wb_work.getSettings().setSaveFormData(false);
                        mWebHolder.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        mWebHolder.wb_work.removeJavascriptInterface("accessibility");
                        mWebHolder.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        mWebHolder.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);//禁止webview端的一些方法

                        // JavaScript is enabled after file access, saved passwords and form data
                        // are switched off and the three named JavaScript interfaces are removed.
                        mWebHolder.wb_work.getSettings().setJavaScriptEnabled(true);
                        mWebHolder.wb_work.setHorizontalScrollBarEnabled(false);
                        mWebHolder.wb_work.setVerticalScrollBarEnabled(false);
                        mWebHolder.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Returning true drops every navigation, so tapping a link inside
                                // the static text leaves the view where it is.
                                return true;
                            }
                        });
                        convertView.setTag(mWebHolder);
                        break;
                    case 2://文本-长度（普通短，字背景）
                        EditHolder = new ViewHolder2();
                        convertView = inflater.inflate(R.layout.item_form, null);
                        EditHolder.ed_work = (EditText) convertView.findViewById(R.id.ed_work);
                        EditHolder.tv_bgm = (ImageView) convertView.findViewById(R.id.tv_bgm);
                        convertView.setTag(EditHolder);
                        break;
                    case 3://单问单答
                        singleChoiceHolder = new ViewHolder7();
                        convertView = inflater.inflate(R.layout.item_threewindow, null);
                        singleChoiceHolder.tv_danxuanwork = (TextView) convertView.findViewById(R.id.tv_danxuanwork);
                        singleChoiceHolder.tv_danxuanwork1 = (TextView) convertView.findViewById(R.id.tv_danxuanwork1);
                        convertView.setTag(singleChoiceHolder);
                        break;
                    case 4://多问多答
                        multiHolder = new ViewHolder8();
                        convertView = inflater.inflate(R.layout.item_sixwindow, null);
                        multiHolder.tv_doublework = (TextView) convertView.findViewById(R.id.tv_doublework);
                        multiHolder.tv_doublework1 = (TextView) convertView.findViewById(R.id.tv_doublework1);
                        convertView.setTag(multiHolder);
                        break;
                    case 5://照片
                        photoHolder = new ViewHolder5();
                        convertView = inflater.inflate(R.layout.item_fivewindow, null);
                        photoHolder.img_url = (ImageView) convertView.findViewById(R.id.img_url);
                        photoHolder.tv_delet = (TextView) convertView.findViewById(R.id.tv_delet);
                        convertView.setTag(photoHolder);
                        break;
                    case 6://签字
                        signHolder = new ViewHolder3();
                        convertView = inflater.inflate(R.layout.item_sign, null);
                        signHolder.img_sign = (ImageView) convertView.findViewById(R.id.img_sign);
                        signHolder.img_sign3 = (ImageView) convertView.findViewById(R.id.img_sign3);
                        signHolder.signatureview = (LinePathView) convertView.findViewById(R.id.signatureview);
                        signHolder.img_sign2 = (ImageView) convertView.findViewById(R.id.img_sign2);
                        signHolder.tv_sign = (TextView) convertView.findViewById(R.id.tv_sign);
                        convertView.setTag(signHolder);
                        break;
                    case 7://年月日期时间
                        timeHolder = new ViewHolder4();
                        convertView = inflater.inflate(R.layout.item_year, null);
                        timeHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                        timeHolder.img_time1 = (ImageView) convertView.findViewById(R.id.img_time1);
                        convertView.setTag(timeHolder);
                        break;
                    case 8://当前日期
                        nowTimeHolder = new ViewHolder6();
                        convertView = inflater.inflate(R.layout.item_ddatetime, null);
                        nowTimeHolder.tv_nowtime = (TextView) convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(nowTimeHolder);
                        break;
                    case 9://当前日期时间
                        dateTimeHolder = new ViewHolder9();
                        convertView = inflater.inflate(R.layout.item_ddatetime, null);
                        dateTimeHolder.tv_nowtime = (TextView) convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(dateTimeHolder);
                        break;
                }
            } else {
                switch (type) {
                    case 1://静态文本
                        mWebHolder = (ViewHolder1) convertView.getTag();
                        break;
                    case 2://文本-长度（普通短，字背景）
                        EditHolder = (ViewHolder2) convertView.getTag();
                        break;
                    case 3://单问单答
                        singleChoiceHolder = (ViewHolder7) convertView.getTag();
                        break;
                    case 4://多问多答
                        multiHolder = (ViewHolder8) convertView.getTag();
                        break;
                    case 5://照片
                        photoHolder = (ViewHolder5) convertView.getTag();
                        break;
                    case 6://签字
                        signHolder = (ViewHolder3) convertView.getTag();
                        break;
                    case 7://年月日期时间
                        timeHolder = (ViewHolder4) convertView.getTag();
                        break;
                    case 8://当前日期
                        nowTimeHolder = (ViewHolder6) convertView.getTag();
                        break;
                    case 9:
                        dateTimeHolder = (ViewHolder9) convertView.getTag();
                        break;
                }
            }

            // Binding pass: every branch resets what it shows from the row, because the holder may
            // carry the previous row's content.
            switch (type) {
                case 1://静态文本
                    String itemValue1 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue1)) {
                        // The row value is HTML body content; wrapping it gives Jsoup a whole
                        // document whose images getNewContent can resize to the view width.
                        String data = "<html><body>" + itemValue1 + "</body></html>";
                        mWebHolder.wb_work.loadDataWithBaseURL(null, getNewContent(data), "text/html", "utf-8", null);
                    }
                    // subMark 1 marks a row that owns a list of people; other static rows hide
                    // both the list and the empty-state block.
                    if (mTypeList.get(position).getSubMark() == 1) { //是子表单
                        int itemid = mTypeList.get(position).getItemId();
                        // With no people yet, the empty-state block with its own add button is
                        // shown and the list stays empty.
                        if (subwformtemList.size() == 0) {
                            mWebHolder.re_sure.setVisibility(View.VISIBLE);
                            mWebHolder.lv_form.setVisibility(View.VISIBLE);
                            // A new LetterofApt is made on each bind and stored in the field, so
                            // nofyAdapterdata notifies the one attached to the visible list.
                            letterofApt = new LetterofApt(Letter0fCommitmentActivity.this, subwformtemList, R.layout.item_letterofcommitment, itemid);
                            mWebHolder.lv_form.setAdapter(letterofApt);
                            final ViewHolder1 finalWebHolder = mWebHolder;
                            mWebHolder.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                                    int finishStatus = sf.getInt("finishStatus", 0);
                                    int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                                    // Same lock as the nested list's add and delete buttons.
                                    if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                        showToast("作业或表单已提交后，暂不能添加");
                                        return;
                                    }
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(Letter0fCommitmentActivity.this);
                                    builder.setMessage("是否确定添加人员");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                                            int wrfSn = sf.getInt("wrfSn", 0);
                                            initAddSonForm(wrfSn, itemid);
                                            // The empty-state block is hidden as soon as the add
                                            // is requested, without waiting for the server.
                                            finalWebHolder.re_sure.setVisibility(View.GONE);
                                        }
                                    });
                                    builder.setNegativeButton("放弃", new android.content.DialogInterface.OnClickListener() {
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                        } else {
                            mWebHolder.lv_form.setVisibility(View.VISIBLE);
                            mWebHolder.re_sure.setVisibility(View.GONE);
                            letterofApt = new LetterofApt(Letter0fCommitmentActivity.this, subwformtemList, R.layout.item_letterofcommitment, itemid);
                            mWebHolder.lv_form.setAdapter(letterofApt);
                        }
                    } else {
                        mWebHolder.lv_form.setVisibility(View.GONE);
                        mWebHolder.re_sure.setVisibility(View.GONE);
                    }
                    break;
                case 2://文本-长度（普通短，字背景）
                    // The last bind's watcher comes off first, as resizing and setText below would
                    // fire it.
                    EditHolder.ed_work.removeTextChangedListener(EditHolder.watcher);
                    // rowHeight 0 and 1 both give a single-line field; larger values set that many
                    // lines and turn single-line mode off.
                    int rowHeight = mTypeList.get(position).getRowHeight();
                    if (rowHeight == 0 || rowHeight == 1) {
                        Utils.setEdittexthigh(1, EditHolder.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(rowHeight, EditHolder.ed_work, false);
                    }
                    final String fuType = mTypeList.get(position).getFuType();

                    // When the overlay is visible this click does nothing beyond showing why
                    // editing is refused; a permitted user in an open form does not see the
                    // overlay at all.
                    EditHolder.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);

                            int userType = sf.getInt("userType", 0);
                            int finishStatus = sf.getInt("finishStatus", 0);
                            int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                            if (!fuType.contains("" + userType)) {
                                showToast("没有权限输入");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                showToast("作业或表单已提交后，暂不能修改资料");
                                return;
                            }
                        }
                    });

                    SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                    int userType = sf.getInt("userType", 0);
                    int finishStatus = sf.getInt("finishStatus", 0);
                    int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                    // The overlay is shown, at the field's height, when the user type is not in
                    // fuType or the form is locked, and hidden only for a permitted user with an
                    // open form.
                    if (fuType.contains("" + userType)) {
                        if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                            EditHolder.tv_bgm.setVisibility(View.VISIBLE);
                            if (rowHeight == 0 || rowHeight == 1) {
                                Utils.setimgviewhigh(1, EditHolder.tv_bgm);
                            } else {
                                Utils.setimgviewhigh(rowHeight, EditHolder.tv_bgm);
                            }
                        } else {
                            EditHolder.tv_bgm.setVisibility(View.GONE);
                        }
                    } else {
                        EditHolder.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight == 0 || rowHeight == 1) {
                            Utils.setimgviewhigh(1, EditHolder.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(rowHeight, EditHolder.tv_bgm);
                        }
                    }

                    // The position is kept in the view's tag so the watcher writes to the row
                    // currently bound to this recycled EditText, not to the row it was first made
                    // for. The new watcher is added after setText, so binding sends no save and
                    // only typing does.
                    EditHolder.ed_work.setTag(position);
                    // Focus is dropped so a recycled field does not keep the cursor of the row it
                    // was bound to before.
                    EditHolder.ed_work.clearFocus();
                    final ViewHolder2 finalEditHolder = EditHolder;
                    EditHolder.watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(
                                Editable s) {
                            // The row index is read from the tag at typing time, not captured
                            // here, because this EditText may be bound to another row by then.
                            int inta = (int) finalEditHolder.ed_work.getTag();
                            mTypeList.get(inta).setItemValue(s.toString());
                            initsavaWork(mTypeList, inta, s.toString());
                        }

                    };
                    // The row value is shown as is, and a null or empty value becomes "" in both
                    // the field and the row.
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        EditHolder.ed_work.setText(mTypeList.get(position).getItemValue());
                        mTypeList.get(position).setItemValue(mTypeList.get(position).getItemValue());
                    } else {
                        EditHolder.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    EditHolder.ed_work.addTextChangedListener(EditHolder.watcher);
                    break;
                case 3://单问单答
                    final String fuType1 = mTypeList.get(position).getFuType();
                    String itemValue = mTypeList.get(position).getItemValue();
                    // The row just before a choice row holds the question text, which becomes the
                    // popup title after its HTML tags are stripped; a choice row therefore needs a
                    // row before it.
                    String removeHtmlTag = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue)) {
                        singleChoiceHolder.tv_danxuanwork.setText(itemValue);
                        mTypeList.get(position).setItemValue(itemValue);
                    } else {
                        singleChoiceHolder.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    // Dictionary id whose options the popup fetches from the server.
                    final int dtId = mTypeList.get(position).getDtId();
                    final ViewHolder7 finalSingleChoiceHolder = singleChoiceHolder;
                    singleChoiceHolder.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = sf.getInt("userType", 0);
                            int finishStatus = sf.getInt("finishStatus", 0);
                            int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                            // Permission is a plain substring test: for userType 32 the check
                            // passes whenever fuType contains the characters "32" anywhere.
                            if (!fuType1.contains("" + userType)) {
                                showToast("没有权限选择");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                showToast("作业或表单已提交后，暂不能修改资料");
                                return;
                            }
                            // The popup writes the choice into the row, saves it with tag 2 and
                            // updates tv_danxuanwork.
                            showSingleelectionPopwindow(removeHtmlTag, finalSingleChoiceHolder.tv_danxuanwork, dtId, mTypeList, position);
                        }
                    });

                    break;
                case 4://多问多答
                    final String fuType2 = mTypeList.get(position).getFuType();
                    String itemValue2 = mTypeList.get(position).getItemValue();
                    String removeHtmlTag2 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue2)) {
                        multiHolder.tv_doublework.setText(itemValue2);
                        mTypeList.get(position).setItemValue(itemValue2);
                    } else {
                        multiHolder.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId1 = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalMultiHolder = multiHolder;
                    multiHolder.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = sf.getInt("userType", 0);
                            int finishStatus = sf.getInt("finishStatus", 0);
                            int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                            if (!fuType2.contains("" + userType)) {
                                showToast("没有权限选择");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                showToast("作业或表单已提交后，暂不能修改资料");
                                return;
                            }
                            // The multiple choice popup joins the checked names and saves them the
                            // same way as the single choice popup.
                            showmostleelectionPopwindow(removeHtmlTag2, finalMultiHolder.tv_doublework, dtId1, mTypeList, position);
                        }
                    });
                    break;
                case 5://照片
                    String itemValue3 = mTypeList.get(position).getItemValue();
                    String fuType3 = mTypeList.get(position).getFuType();

                    if (!TextUtils.isEmpty(itemValue3)) {
                        // A stored value is loaded as a URL with a placeholder image while it
                        // downloads.
                        RequestCreator create = Picasso.with(Letter0fCommitmentActivity.this).load(Uri.parse(itemValue3));
                        create.placeholder(2131624025);
                        create.into(photoHolder.img_url);
                        mTypeList.get(position).setItemValue(itemValue3);
                    } else if (TextUtils.isEmpty(itemValue3)) {
                        // An empty value shows the upload placeholder, which the click handler
                        // below uses to decide between uploading and viewing.
                        photoHolder.img_url.setImageResource(R.mipmap.uploadphotos);
                        mTypeList.get(position).setItemValue("");
                    }
                    final ViewHolder5 finalPhotoHolder = photoHolder;
                    photoHolder.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The shown image is compared with the upload placeholder by constant
                            // state: a match means no photo yet and starts the upload flow,
                            // anything else opens the viewer.
                            Drawable.ConstantState state = finalPhotoHolder.img_url.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState stateDrawable = ContextCompat.getDrawable(Letter0fCommitmentActivity.this,
                                    R.mipmap.uploadphotos).getConstantState();
                            if (state.equals(stateDrawable)) {
                                SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                                int userType = sf.getInt("userType", 0);
                                int finishStatus = sf.getInt("finishStatus", 0);
                                int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                                if (!fuType3.contains("" + userType)) {
                                    showToast("没有权限上传附件");
                                    return;
                                }
                                if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                    showToast("作业或表单已提交后，暂不能修改资料");
                                    return;
                                }
                                // The row position and a JSON snapshot of the rows are stored
                                // before leaving for the camera or gallery, because uploadFile
                                // reads them back from preferences when the image returns.
                                SharedPreferences.Editor edit = sf.edit();
                                edit.putInt("photoposition", position);
                                Gson gson = new Gson();
                                String jsonarrya = gson.toJson(mTypeList);
                                edit.putString("mTypeList", jsonarrya);
                                edit.commit();
                                showUpOnelinePhoto();
                            } else {
                                // Opens the viewer with the value captured at bind time.
                                showimgviewPopwindow(itemValue3);
                            }
                        }
                    });

                    photoHolder.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = sf.getInt("userType", 0);
                            int finishStatus = sf.getInt("finishStatus", 0);
                            int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                            if (!fuType3.contains("" + userType)) {
                                showToast("没有权限删除图片");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                showToast("作业或表单已提交后，暂不能修改资料");
                                return;
                            }
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(Letter0fCommitmentActivity.this);
                            builder.setMessage("确认要删除照片?");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The row is cleared and saved as "" with tag 2, then the
                                    // placeholder is shown again so the next tap uploads.
                                    mTypeList.get(position).setItemValue("");
                                    initsavaWork(mTypeList, position, "");
                                    finalPhotoHolder.img_url.setImageResource(R.mipmap.uploadphotos);
                                }
                            });
                            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });

                    break;
                case 6://签字
                    final String fuType4 = mTypeList.get(position).getFuType();
                    // This overlay click, like the text overlay's, only explains why signing is
                    // refused.
                    signHolder.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = sf.getInt("userType", 0);
                            int finishStatus = sf.getInt("finishStatus", 0);
                            int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                            if (!fuType4.contains("" + userType)) {
                                showToast("没有权限签字");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                showToast("作业或表单已提交后，暂不能修改资料");
                                return;
                            }
                        }
                    });

                    String itemValue4 = mTypeList.get(position).getItemValue();

                    // Only a value containing "aliyuncs" counts as a saved signature; any other
                    // value, including a non-empty one, is reset to "" and the signature pad is
                    // offered instead.
                    if (!TextUtils.isEmpty(itemValue4) && itemValue4.contains("aliyuncs")) {
                        signHolder.img_sign2.setVisibility(View.VISIBLE);
                        signHolder.img_sign3.setVisibility(View.GONE);

                        RequestCreator create = Picasso.with(Letter0fCommitmentActivity.this)
                                .load(Uri.parse(itemValue4));
                        create.placeholder(2131624025);
                        create.into(signHolder.img_sign2);
                        mTypeList.get(position).setItemValue(itemValue4);
                    } else {
                        signHolder.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        SharedPreferences sf1 = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                        int userType1 = sf1.getInt("userType", 0);
                        int finishStatus1 = sf1.getInt("finishStatus", 0);
                        int parentfinishStatus1 = sf1.getInt("parentfinishStatus", 0);
                        // The refusal overlay covers the pad when the user type is not in fuType
                        // or the form is locked; a permitted user in an open form gets the pad
                        // uncovered.
                        if (fuType4.contains("" + userType1)) {
                            if (finishStatus1 == 3 || finishStatus1 == 4 || finishStatus1 == 6 || parentfinishStatus1 != 1) {
                                signHolder.img_sign3.setVisibility(View.VISIBLE);
                            } else {
                                signHolder.img_sign3.setVisibility(View.GONE);
                            }
                        } else {
                            signHolder.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }
                    final ViewHolder3 finalSignHolder = signHolder;
                    signHolder.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = sf.getInt("userType", 0);
                            int finishStatus = sf.getInt("finishStatus", 0);
                            int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                            if (!fuType4.contains("" + userType)) {
                                showToast("没有权限重签");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                showToast("作业或表单已提交后，暂不能修改资料");
                                return;
                            }
                            // Re-signing hides the saved image and wipes the pad; the row keeps
                            // its old URL until a new signature is uploaded.
                            finalSignHolder.img_sign2.setVisibility(View.GONE);
                            finalSignHolder.signatureview.clear();
                        }
                    });
                    signHolder.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = sf.getInt("userType", 0);
                            int finishStatus = sf.getInt("finishStatus", 0);
                            int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                            if (!fuType4.contains("" + userType)) {
                                showToast("没有权限签字保存");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                showToast("作业或表单已提交后，暂不能修改资料");
                                return;
                            }
                            // The drawing goes to a PNG inside fileDir and is uploaded as file
                            // type 15, and the returned URL is saved into this row.
                            save(finalSignHolder.signatureview, fileDir, mTypeList, position);
                        }
                    });
                    break;
                case 7://年月日期时间
                    final String fuType5 = mTypeList.get(position).getFuType();
                    final String timevalue = mTypeList.get(position).getItemValue();

                    // An empty value leaves the label blank without touching the row.
                    if (TextUtils.isEmpty(timevalue)) {
                        timeHolder.tv_time.setText("");
                    } else {
                        timeHolder.tv_time.setText(timevalue);
                        mTypeList.get(position).setItemValue(timevalue);
                    }
                    final ViewHolder4 finalTimeHolder = timeHolder;
                    timeHolder.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                            int userType = sf.getInt("userType", 0);
                            int finishStatus = sf.getInt("finishStatus", 0);
                            int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
                            if (!fuType5.contains("" + userType)) {
                                showToast("没有权限选择");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                showToast("作业或表单已提交后，暂不能修改资料");
                                return;
                            }
                            showDateYearpopwindow(finalTimeHolder.tv_time, mTypeList, position);
                        }
                    });
                    break;
                case 8://当前日期
                    String itemValue6 = mTypeList.get(position).getItemValue();

                    if (TextUtils.isEmpty(itemValue6)) {
                        // With no stored value the row takes today's date in year-month-day form
                        // and keeps it in the row; it is sent only by a later save or submit.
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        String time = simpleDateFormat.format(date);
                        nowTimeHolder.tv_nowtime.setText(time);
                        mTypeList.get(position).setItemValue(time);
                    } else {
                        nowTimeHolder.tv_nowtime.setText(itemValue6);
                        mTypeList.get(position).setItemValue(itemValue6);
                    }
                    break;

                case 9://日期时间当前日期时间
                    String itemValue9 = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(itemValue9)) {
                        Date date = new Date(System.currentTimeMillis());
                        // Same as type 8 but with hours and minutes added.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String time = simpleDateFormat.format(date);
                        dateTimeHolder.tv_nowtime.setText(time);
                        mTypeList.get(position).setItemValue(time);
                    } else {
                        dateTimeHolder.tv_nowtime.setText(itemValue9);
                        mTypeList.get(position).setItemValue(itemValue9);
                    }
                    break;
            }
            return convertView;
        }


    }


    /**
     * state 1 asks to pass the review with no description field; state 2 asks to reject it and
     * shows the description box. Confirm sends the trimmed description and the state through
     * initshenheapplyformWorkreg; the popup closes on success but stays open on error.
     */
    private void showshenhePopupWindow(final int state) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pw_shenhecontent, null);
        mshenhePopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        final EditText ed_add = contentView.findViewById(R.id.ed_add);
        TextView tv_describe = contentView.findViewById(R.id.tv_describe);
        if (state == 1) {
            tv_title.setText("是否审核通过？");
            tv_describe.setVisibility(View.GONE);
            ed_add.setVisibility(View.GONE);
        } else if (state == 2) {
            tv_describe.setVisibility(View.VISIBLE);
            ed_add.setVisibility(View.VISIBLE);
            tv_describe.setText("审核描述:");
            tv_title.setText("是否审核不通过？");
        }
        EditText ed_add1 = contentView.findViewById(R.id.ed_add1);
        TextView tv_describe1 = contentView.findViewById(R.id.tv_describe1);
        // The second description pair in the layout is hidden for both states.
        ed_add1.setVisibility(View.GONE);
        tv_describe1.setVisibility(View.GONE);
        TextView tv_sure_join = contentView.findViewById(R.id.tv_sure_join);

        tv_sure_join.setText("确认");
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        mshenhePopWindow.showAtLocation(tv_shenhe, Gravity.CENTER, 0, 0);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mshenhePopWindow.dismiss();
            }
        });

        tv_sure_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For state 1 the hidden box is still read, so an empty string is sent.
                String ed_content = ed_add.getText().toString().trim();
                initshenheapplyformWorkreg(ed_content, state);
            }
        });
    }

    /**
     * 多选
     */
    public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        /**
         * Same list object as didlist, so check state written to these entries is read by the
         * popup's done button.
         */
        List<DataDictbean.RowsBean> mList;

        public SubPopWindowDidApt(Context mContext, List<DataDictbean.RowsBean> list, int layoutId) {
            super(mContext, list, layoutId);
            this.mList = list;
        }

        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean plastlist, int position) {
            TextView tv_content = holder.getView(R.id.tv_content);
            final CheckBox cb_work = holder.getView(R.id.cb_work);

            final String dtName = mList.get(position).getdName();
            final DataDictbean.RowsBean rowsBean = mList.get(position);

            tv_content.setText(dtName);

            // The row entry's select flag follows the box; unchecking also clears its name to "",
            // and checking again restores the name captured at bind.
            cb_work.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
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

    /**
     * Opens the multiple choice popup, then fills its list from the dictionary request; the done
     * button joins the checked names, stores them in the row, saves with tag 2 and shows them.
     */
    private void showmostleelectionPopwindow(String content, final TextView tv_doublework, int dtId,
                                             final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
        // The question may contain HTML, so tags are removed before it becomes the title.
        final String removeHtmlTag3 = Utils.removeHtmlTag(content);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pw_did, null);
        mDidPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RelativeLayout re_parent = contentView.findViewById(R.id.re_parent);
        final ChildListView lv_did = contentView.findViewById(R.id.lv_did);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(removeHtmlTag3);
        TextView tv_done = contentView.findViewById(R.id.tv_done);
        TextView tv_cancel = contentView.findViewById(2131297087);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDidPopWindow.dismiss();
            }
        });

        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> dNameList = new ArrayList<>();
                dNameList.clear();
                // Only entries whose select flag was set by the check boxes are kept, in list
                // order.
                for (int i = 0; i < didlist.size(); i++) {
                    if (didlist.get(i).isSelect()) {
                        dNameList.add(didlist.get(i).getdName());
                    }
                }

                StringBuilder sb = new StringBuilder();
                String valuse = "";
                // Names are appended with no separator, so checking "A" and "B" gives "AB"; with
                // nothing checked the value stays "" and an empty answer is saved.
                for (int i = 0; i < dNameList.size(); i++) {
                    sb.append(dNameList.get(i));
                    valuse = sb.toString();
                }

                mTypeList.get(position).setItemValue(valuse);
                initsavaWork(mTypeList, position, valuse);
                tv_doublework.setText(valuse);

                mDidPopWindow.dismiss();
            }
        });

        // The popup opens empty and is filled when the dictionary response arrives.
        mDidPopWindow.showAtLocation(tv_doublework, Gravity.CENTER, 0, 0);
        String type = "/" + dtId;
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId" + type);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(String result) {
                DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> rows = dataDictbean.getRows();
                // The shared options list is cleared before refilling so options of an earlier
                // popup do not remain.
                didlist.clear();

                if (rows.size() == 0) {
                    lv_did.setAdapter(null);
                } else {
                    // More than 12 options fixes the popup container at 1000 pixels high; 12 or
                    // fewer keep the layout's own height.
                    if (rows.size() > 12) {
                        ViewGroup.LayoutParams layoutParams = re_parent.getLayoutParams();
                        layoutParams.height = 1000;
                        re_parent.setLayoutParams(layoutParams);
                    }
                    didlist.addAll(rows);
                    subPopWindowDidApt = new SubPopWindowDidApt(Letter0fCommitmentActivity.this, didlist, R.layout.item_pwdid);
                    lv_did.setAdapter(subPopWindowDidApt);
                }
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
     * 弹出的ListView的Adapter
     */
    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        /**
         * Same list object as didlist, from which the single choice click reads the picked entry.
         */
        List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt(Context mContext, List<DataDictbean.RowsBean> list, int layoutId) {
            super(mContext, list, layoutId);
            this.mList = list;
        }

        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean plastlist, int position) {
            TextView tv_title = holder.getView(R.id.tv_title);
            tv_title.setText(mList.get(position).getdName());
        }
    }

    /**
     * Opens the single choice popup and fills its list from the dictionary request; tapping an
     * option closes the popup, stores the option name in the row, saves it with tag 2 and shows
     * it.
     */
    private void showSingleelectionPopwindow(String content, final TextView tv_work, final int dtId,
                                             final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
        final String removeHtmlTag3 = Utils.removeHtmlTag(content);

        View contentView = LayoutInflater.from(this).inflate(R.layout.pw_didlist, null);
        mDidPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        final ListView lv_did = contentView.findViewById(R.id.lv_did);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(removeHtmlTag3);

        lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                mDidPopWindow.dismiss();
                // popWindowDidApt is set only after a non-empty response, so options can be tapped
                // only once the list is filled.
                String title = ((DataDictbean.RowsBean) popWindowDidApt.getItem(itemPosition)).getdName();

                mTypeList.get(position).setItemValue(title);
                initsavaWork(mTypeList, position, title);
                tv_work.setText(title);
            }
        });

        mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);
        String type = "/" + dtId;
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId" + type);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(String result) {
                DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> rows = dataDictbean.getRows();
                didlist.clear();
                if (rows.size() == 0) {
                    lv_did.setAdapter(null);
                } else {
                    didlist.addAll(rows);
                    popWindowDidApt = new PopWindowDidApt(Letter0fCommitmentActivity.this, didlist, R.layout.item_listdid);
                    lv_did.setAdapter(popWindowDidApt);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //格式化时间
    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats to minute precision with dashes and a 24-hour clock; seconds are dropped.
        SimpleDateFormat format = null;
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_letterofcommitment;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // fileDir is fixed for the activity's life, so all signatures of one visit land under the
        // same path.
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");

        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // 判断滚动到底部
                    flag = isListViewReachBottomEdge(view);
                    if (flag) {
                        SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                        int userType = sf.getInt("userType", 0);
                        int finishStatus = sf.getInt("finishStatus", 0);
                        // userType 32 never gets the submit button; finishStatus values outside 1
                        // to 6 leave it as it was.
                        if (userType == 32) {
                            tv_newjob.setVisibility(View.GONE);
                        } else if (finishStatus == 1 || finishStatus == 2 || finishStatus == 5) {
                            tv_newjob.setVisibility(View.VISIBLE);
                        } else if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                            tv_newjob.setVisibility(View.GONE);
                        }
                    } else {
                        tv_newjob.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * True when the last item is visible and its bottom edge is within the list's height; for a
     * list 1200 pixels high whose last child ends at 1180, the result is true.
     */
    public boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            // getChildAt counts from the first visible row, so the adapter position is turned into
            // a child index by subtracting the first visible position.
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            // 判断lastChildView的bottom是否等于parent的bottom
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    @Override
    public void requestData() {
        // The caller must pass these extras; absent ints read as 0 and the absent strings as null.
        Bundle bundle = getIntent().getExtras();
        final int wrfSn = bundle.getInt("wrfSn");
        final int userType = bundle.getInt("userType");
        final String formName = bundle.getString("formName");
        final int finishStatus = bundle.getInt("finishStatus");
        int progressSn = bundle.getInt("progressSn");
        String linkuserId = bundle.getString("linkuserId");
        int parentfinishStatus = bundle.getInt("parentfinishStatus");

        // The values go into preferences because the adapters, popups and callbacks read them from
        // there rather than from fields; commit writes them before any handler can run.
        SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sf.edit();
        edit.putInt("wrfSn", wrfSn);
        edit.putInt("userType", userType);
        edit.putInt("finishStatus", finishStatus);
        edit.putInt("progressSn", progressSn);
        edit.putString("linkuserId", linkuserId);
        edit.putInt("parentfinishStatus", parentfinishStatus);
        edit.commit();
        // finishStatus 3 shows the review area, 4 and 6 show the closed-state text; values outside
        // 1 to 6 leave the layout as inflated.
        if (userType == 32) {
            tv_savejob.setVisibility(View.VISIBLE);
        } else {
            if (finishStatus == 1 || finishStatus == 2 || finishStatus == 5) {
                tv_savejob.setVisibility(View.VISIBLE);
            } else if (finishStatus == 3) {
                tv_savejob.setVisibility(View.GONE);
                re_parentshenhe.setVisibility(View.VISIBLE);
            } else if (finishStatus == 4) {
                tv_savejob.setVisibility(View.GONE);
                re_cancelsurejob.setVisibility(View.VISIBLE);
                tv_shenhetype.setText("已审核通过");
            } else if (finishStatus == 6) {
                tv_savejob.setVisibility(View.GONE);
                re_cancelsurejob.setVisibility(View.VISIBLE);
                tv_shenhetype.setText("已完成");
            }
        }

        tv_name.setText(formName);
        showLoadingDialog("");

        // Fetches every row of this form; the loading dialog is closed on both success and error.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                WorkCardDetailBean workcardbean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = workcardbean.getRows();
                cardlist.clear();
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(rows);
                    subwformtemList.clear();
                    // Sub-form entries are collected before the adapter is set, because binding a
                    // sub-form row reads subwformtemList.
                    for (int y = 0; y < cardlist.size(); y++) {
                        if (cardlist.get(y).getSubMark() == 1 && cardlist.get(y).getSubWFormItemList() != null) {
                            subwformtemList.addAll(cardlist.get(y).getSubWFormItemList());
                        }
                    }
                    workCardDetailListAdp = new WorkCardDetailListAdp(Letter0fCommitmentActivity.this, cardlist);
                    lv_detail.setAdapter(workCardDetailListAdp);
                }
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
    @OnClick({R.id.img_back, R.id.tv_savejob, R.id.tv_newjob, R.id.tv_shenhe, R.id.tv_noshenhe,
            R.id.tv_shenherecord})
    public void onClick(View v) {
        // Every button reads the current form state from preferences first, even those that do not
        // use it.
        SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
        int wrfSn = sf.getInt("wrfSn", 0);
        //申请人id，和当前作业进度状态
        String linkUserId = sf.getString("linkuserId", "");
        int parentfinishStatus = sf.getInt("parentfinishStatus", 0);
        //现在的用户id
        String userId = UserManger.getUserInfo().getData().getUserId();
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.tv_savejob://保存
                // Saving needs parentfinishStatus 1; finishStatus is not checked here.
                if (parentfinishStatus != 1) {
                    showToast("作业状态已提交，暂不能保存");
                    return;
                }
                cardsavelist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                // Each row is saved by its own request; all but the last carry tag 2, which is
                // silent on success, and the last carries tag 1, which shows the success toast.
                // With four rows the tags are 2, 2, 2, 1; with no rows nothing is sent.
                for (int j = 0; j < cardsavelist.size(); j++) {
                    if (j < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(j).getSn(), cardsavelist.get(j).getItemValue(), Letter0fCommitmentActivity.this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(j).getSn(), cardsavelist.get(j).getItemValue(), Letter0fCommitmentActivity.this, 1);
                    }
                }
                break;

            case R.id.tv_newjob://保存并提交
                if (parentfinishStatus != 1) {
                    showToast("作业状态已提交，暂不能提交");
                    return;
                }
                // Required text, signature and date rows (mfMark 1) must have a value; the first
                // empty one stops the submit, and its label is taken from the row before it.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() == 2 && cardlist.get(i).getMfMark() == 1) {
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            // Labels longer than 20 characters are cut to their first 20 plus
                            // "..." so the toast stays short.
                            if (cardlist.get(i - 1).getItemValue().length() > 20) {
                                showToast(cardlist.get(i - 1).getItemValue().substring(0, 20) + "...,是必填项请填写");
                            } else {
                                showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请填写");
                            }
                            return;
                        }
                    } else if (cardlist.get(i).getItemType() == 6 && cardlist.get(i).getMfMark() == 1) {
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请签名");
                            return;
                        }
                    } else if (cardlist.get(i).getItemType() == 7 && cardlist.get(i).getMfMark() == 1) {
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请选择");
                            return;
                        }
                    }
                }
                cardsavelist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                // As with save, except the last row carries tag 3; onSuccess for tag 3 sends the
                // final submit with tag 4, which toasts and closes the screen.
                for (int j = 0; j < cardsavelist.size(); j++) {
                    if (j < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(j).getSn(), cardsavelist.get(j).getItemValue(), Letter0fCommitmentActivity.this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(j).getSn(), cardsavelist.get(j).getItemValue(), Letter0fCommitmentActivity.this, 3);
                    }
                }
                break;
            case R.id.tv_shenhe://审核
                // Reviewing is refused to the submitter (parentfinishStatus 1), for
                // parentfinishStatus 3 or 4, when no applicant id was passed in, and when the
                // applicant id differs from the current user.
                if (parentfinishStatus == 1) {
                    showToast("提交表单的人，暂不能审核表单");
                    return;
                }
                if (parentfinishStatus == 3 || parentfinishStatus == 4) {
                    showToast("作业已审核，暂不能审核表单");
                    return;
                }
                if (TextUtils.isEmpty(linkUserId)) {
                    showToast("需从首页作业进度图标进去审核");
                    return;
                }

                if (!linkUserId.equals(userId)) {
                    showToast("该用户没有权限审核通过");
                    return;
                }
                showshenhePopupWindow(1);
                break;
            case R.id.tv_noshenhe://审核不通过
                if (parentfinishStatus == 1) {
                    showToast("提交表单的人，暂不能审核表单");
                    return;
                }
                if (parentfinishStatus == 3 || parentfinishStatus == 4) {
                    showToast("作业已审核，暂不能审核表单");
                    return;
                }
                if (TextUtils.isEmpty(linkUserId)) {
                    showToast("需从首页作业进度图标进去审核");
                    return;
                }

                if (!linkUserId.equals(userId)) {
                    showToast("该用户没有权限审核通过");
                    return;
                }

                showshenhePopupWindow(2);
                break;
            case R.id.tv_shenherecord://审核记录
                Bundle bundle = new Bundle();
                bundle.putInt("wrfSn", wrfSn);
                // The review record screen needs only the form's wrfSn.
                startActivity(WrfCheckMarkActivity.class, bundle);
                break;
        }
    }

    /**
     * Saves one row's value with tag 2, which has no branch in onSuccess, so a successful save is
     * silent; a failure shows the server message in a dialog.
     */
    private void initsavaWork(List<WorkCardDetailBean.RowsBean> mTypeList, int position, String itemValue) {
        Login login = new Login();
        login.getsaveWorkreg(mTypeList.get(position).getSn(), itemValue, Letter0fCommitmentActivity.this, 2);
    }

    /**
     * 修改成功后，需要重新刷新数据
     * 每次修改元素以后，应该是请求数据然后赋值给全局集合
     */
    public void nofyAdapterdata(final int type) {
        SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
        int wrfsn = sf.getInt("wrfSn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfsn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
            }

            @Override
            public void onSuccess(String result) {
                WorkCardDetailBean bean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = bean.getRows();
                // Cleared and refilled rather than replaced, so adapters holding these list
                // objects see the new rows.
                cardlist.clear();
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(rows);
                    subwformtemList.clear();
                    for (int y = 0; y < cardlist.size(); y++) {
                        if (cardlist.get(y).getSubMark() == 1 && cardlist.get(y).getSubWFormItemList() != null) {
                            subwformtemList.addAll(cardlist.get(y).getSubWFormItemList());
                        }
                    }
                    //根据类型更新页面
                    if (type == 1) {
                        letterofApt.notifyDataSetChanged();
                    } else if (type == 2) {
                        // With the last person deleted, the main adapter is rebuilt so the
                        // sub-form row binds again and shows its empty-state block.
                        if (subwformtemList.size() == 0) {
                            workCardDetailListAdp = new WorkCardDetailListAdp(Letter0fCommitmentActivity.this, cardlist);
                            lv_detail.setAdapter(workCardDetailListAdp);
                        } else {
                            letterofApt.notifyDataSetChanged();
                        }
                    } else if (type == 3) {
                        workCardDetailListAdp = new WorkCardDetailListAdp(Letter0fCommitmentActivity.this, cardlist);
                        lv_detail.setAdapter(workCardDetailListAdp);
                        SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
                        // The position stored before the photo upload is used to scroll back to
                        // the photo row after the rebuild.
                        int photoposition = sf.getInt("photoposition", 0);
                        lv_detail.setSelection(photoposition);
                    }
                }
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
     * Deletes one entry of a sub-form, identified by parent form, item id and cluster number; tag
     * 5.
     */
    private void initdelSonForm(int sn, Integer itemId, int clusterNo) {
        Login login = new Login();
        login.getdelSonForm(sn, itemId, clusterNo, Letter0fCommitmentActivity.this, 5);
    }

    /**
     * Creates one empty entry in a sub-form; tag 6.
     */
    private void initAddSonForm(int sn, Integer itemId) {
        Login login = new Login();
        login.getaddSonForm(sn, itemId, Letter0fCommitmentActivity.this, 6);
    }

    /**
     * Saves a photo URL into a row with tag 7, whose success refreshes the list and returns to the
     * photo row.
     */
    private void initsavaWorkimgurl(List<WorkCardDetailBean.RowsBean> mTypeList, int position, String objectAcsUrl) {
        Login login = new Login();
        login.getsaveWorkreg(mTypeList.get(position).getSn(), objectAcsUrl, Letter0fCommitmentActivity.this, 7);
    }

    /**
     * Sends the review result with the stored form and progress numbers; tag 8 closes the loading
     * dialog on both outcomes.
     */
    private void initshenheapplyformWorkreg(String ed_content, int state) {
        SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
        int wrfSn = sf.getInt("wrfSn", 0);
        int progressSn = sf.getInt("progressSn", 0);
        showLoadingDialog("");

        Login login = new Login();
        login.getsubapplyformWorkreg(wrfSn, progressSn, state, ed_content, Letter0fCommitmentActivity.this, 8);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, final int type) {
        // Tags: 1 last row saved, 3 last row saved before submit, 4 submit accepted, 5 person
        // deleted, 6 person added, 7 photo URL saved, 8 review sent; tag 2 falls through with no
        // action.
        if (type == 1) {
            showToast("保存成功");
        } else if (type == 3) {
            SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
            int wrfSn = sf.getInt("wrfSn", 0);
            int userType = sf.getInt("userType", 0);
            Login login = new Login();
            // The final submit starts only after the last row's save succeeded, and it carries tag
            // 4.
            login.getsureWorkreg(wrfSn, userType, Letter0fCommitmentActivity.this, 4);
        } else if (type == 4) {
            showToast("提交成功");
            finish();
        } else if (type == 5) {
            showToast("删除成功");
            nofyAdapterdata(2);
        } else if (type == 6) {
            showToast("添加成功");
            nofyAdapterdata(1);
        } else if (type == 7) {
            nofyAdapterdata(3);
        } else if (type == 8) {
            mshenhePopWindow.dismiss();
            dismissLoadingDialog();
            finish();
        }
        // The base class handler runs after the tag branches, whichever tag came in.
        super.onSuccess(result, call, response, type);
    }

    @Override
    public void onError(String msg, Call call, Response response, int type) {
        // Tags 1 to 7 show the server's message from the error body in a dialog; tag 8 closes the
        // loading dialog and shows it as a toast, leaving the review popup open.
        if (type == 1) {
            final CheckBean checkBean = JSON.parseObject(msg, CheckBean.class);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(checkBean.getMsg());
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 2) {
            final CheckBean checkBean = JSON.parseObject(msg, CheckBean.class);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(checkBean.getMsg());
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 3) {
            final CheckBean checkBean = JSON.parseObject(msg, CheckBean.class);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(checkBean.getMsg());
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 4) {
            final CheckBean checkBean = JSON.parseObject(msg, CheckBean.class);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(checkBean.getMsg());
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 5) {
            final CheckBean checkBean = JSON.parseObject(msg, CheckBean.class);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(checkBean.getMsg());
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        } else if (type == 6) {
            final CheckBean checkBean = JSON.parseObject(msg, CheckBean.class);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(checkBean.getMsg());
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 7) {
            final CheckBean checkBean = JSON.parseObject(msg, CheckBean.class);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(checkBean.getMsg());
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 8) {
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(msg, CheckBean.class);
            showToast(checkBean.getMsg());
        }
        super.onError(msg, call, response, type);
    }

    @Override
    protected void onDestroy() {
        // Clearing the preferences file means the next visit starts only from the values
        // requestData writes.
        super.onDestroy();
        if (pwPermissDesc != null) {
            pwPermissDesc = null;
        }
        SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sf.edit();
        edit.clear();
        edit.commit();

    }

    /**
     * Bottom popup with camera, gallery and cancel; each choice first asks HelpUtil for the
     * matching permission and closes the popup at once.
     */
    private void showUpOnelinePhoto() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pw_getphotobottom, null);
        mOnelinePopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_takephoto = contentView.findViewById(R.id.tv_takephoto);
        TextView tv_photo = contentView.findViewById(R.id.tv_photo);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        tv_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 6.0 权限动态申请
                 */
                pwPermissDesc = HelpUtil.checkPermission(Letter0fCommitmentActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();
                    }
                });

                mOnelinePopWindow.dismiss();
            }
        });

        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 6.0 权限动态申请
                 */
                pwPermissDesc = HelpUtil.checkPermission(Letter0fCommitmentActivity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();
                    }
                });

                mOnelinePopWindow.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnelinePopWindow.dismiss();
            }
        });

        mOnelinePopWindow.showAtLocation(img_back, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup is closed whatever the permission result is.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }

        // Request code 1000 retries the camera and 1001 the gallery, each only if HelpUtil now
        // reports the permission granted.
        if (requestCode == 1000) {
            if (HelpUtil.isGrantPermission(Letter0fCommitmentActivity.this, 0)) {
                gotoCamera();
            }
        } else if (requestCode == 1001) {
            if (HelpUtil.isGrantPermission(Letter0fCommitmentActivity.this, 1)) {
                gotoPhoto();
            }
        }
    }

    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // The camera writes into this file, so tempFile must still be set when the result for
        // request code 100 arrives.
        tempFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N a file URI may not be handed to another app, so a FileProvider URI with
        // write permission is used; older versions take a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(Letter0fCommitmentActivity.this, "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, 100);
    }

    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back with request code 101.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Result of the person detail screen; result code 1 refetches the rows.
            case 0:
                if (resultCode == 1) {
                    nofyAdapterdata(2);
                }
                break;
            case 100://调用照相
                if (resultCode == RESULT_OK) {
                    // Reads back the file given to the camera. The scaled image is then written
                    // over that same file before upload; a failed write skips the upload.
                    Uri photoUri = Uri.fromFile(tempFile);
                    String realFilePathFromUri = Utils.getRealFilePathFromUri(this, photoUri);
                    File file = new File(realFilePathFromUri);
                    try {
                        Bitmap bitmap;
                        try (FileInputStream fis = new FileInputStream(file)) {
                            bitmap = BitmapFactory.decodeStream(fis);
                        }
                        Bitmap bitmap1 = ImageUtil.compressScale(bitmap);
                        //bitmap转file对象
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    // Photos are uploaded as file type 16; the row and position come from
                    // preferences inside uploadFile.
                    uploadFile(this, file, 16);
                }
                break;
            case 101://调用图库
                if (resultCode == RESULT_OK) {
                    Uri photoUri = data.getData();
                    String realFilePathFromUri = Utils.getRealFilePathFromUri(this, photoUri);
                    // The scaled JPEG of the picked image is written to a new cache file and uploaded.
                    final File file = new File(realFilePathFromUri);
                    // If decoding or writing fails, upFile still points at the picked file, so the
                    // unscaled original is uploaded instead.
                    File upFile = file;
                    try {
                        Bitmap bitmap;
                        try (FileInputStream fis = new FileInputStream(file)) {
                            bitmap = BitmapFactory.decodeStream(fis);
                        }
                        Bitmap bitmap1 = ImageUtil.compressScale(bitmap);
                        //bitmap转file对象
                        File outFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile))) {
                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                        upFile = outFile;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                    }
                    uploadFile(this, upFile, 16);
                }
                break;
        }
    }

    /**
     * The row position and row list are read back from the preferences written when the photo row
     * was tapped, not from fields. Success saves the returned URL into that row with tag 7, and
     * failure saves "" with tag 7, so both outcomes end in a refresh.
     */
    public void uploadFile(Context context, final File file, final int FileType) {
        SharedPreferences sf = getSharedPreferences("Letter0fCommitmentActivity", MODE_PRIVATE);
        final int position = sf.getInt("photoposition", 0);
        String string = sf.getString("mTypeList", "");
        Gson gson = new Gson();
        // The JSON snapshot is turned back into row objects so the row's sn can be sent with the
        // URL.
        final List<WorkCardDetailBean.RowsBean> mTypeList = gson.fromJson(string, new TypeToken<List<WorkCardDetailBean.RowsBean>>() {
        }.getType());

        HelpUtil.uploadFile(context, file, FileType, new OSSUpFileListener() {
            @Override
            public void onFail(String msg) {
                // The toasts and saves are posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传附件失败");
                        initsavaWorkimgurl(mTypeList, position, "");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean data) {
                String objectAcsUrl = data.getObjectAcsUrl();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传附件成功");
                        initsavaWorkimgurl(mTypeList, position, objectAcsUrl);
                    }
                });
                Log.e("上传图片", objectAcsUrl);
            }
        });
    }

    /**
     * Signature upload, keeping the row list and position in the callback; success stores the URL
     * in the row and saves it with tag 2, while failure only shows a toast and leaves the row
     * unchanged.
     */
    public void uploadFile(Context context, final File file, final int fileType, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
        HelpUtil.uploadFile(context, file, fileType, new OSSUpFileListener() {

            @Override
            public void onFail(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存失败");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean data) {
                String objectAcsUrl = data.getObjectAcsUrl();
                // Set on the upload thread before posting, so the row holds the URL by the time
                // the save runs.
                mTypeList.get(position).setItemValue(objectAcsUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存成功");
                        initsavaWork(mTypeList, position, objectAcsUrl);
                    }
                });
            }
        });
    }

    /**
     * Only a drawn pad is saved and uploaded; an untouched pad shows a dialog asking for a
     * signature first.
     */
    private void save(LinePathView signatureview, File file, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }
        // Second-precision timestamp names, so two saves within the same second use the same file
        // name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = format.format(new Date()) + ".png";
        File imageFile = new File(file, fileName);
        String filePath = imageFile.getAbsolutePath();
        boolean touched = signatureview.getTouched();
        if (touched) {
            try {
                signatureview.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadFile(Letter0fCommitmentActivity.this, imageFile, 15, mTypeList, position);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("请先签名或修改签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Sets every img tag to the full width with automatic height so pictures in the static text
     * scale to the WebView.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Full-screen zoomable viewer; a tap on the image closes it.
     */
    private void showimgviewPopwindow(String posurl) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pw_photoview, null);
        mPhotoPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        PhotoView bf_logo = contentView.findViewById(R.id.bf_logo);

        // A URL containing "aliyuncs.com" is loaded as is; any other value is turned into a full
        // URL by AppInterfaceConfig.getRequestUrl first.
        if (posurl.contains("aliyuncs.com")) {
            RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(posurl));
            requestCreator.placeholder(R.mipmap.newworkcardholder);
            requestCreator.into(bf_logo);
        } else {
            RequestCreator requestCreator1 = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(posurl)));
            requestCreator1.placeholder(R.mipmap.newworkcardholder);
            requestCreator1.into(bf_logo);
        }
        mPhotoPopWindow.showAtLocation(img_back, Gravity.CENTER, 0, 0);
        // Zooming is turned on after the popup is shown.
        bf_logo.enable();
        bf_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopWindow.dismiss();
            }
        });
    }

}
