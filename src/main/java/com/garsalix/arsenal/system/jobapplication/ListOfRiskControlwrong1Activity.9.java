package com.garsalix.arsenal.system.jobapplication;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 风险控制单
 */
public class ListOfRiskControlwrong1Activity extends TwoBaseAty {
    private int typeSeqNo;
    private int typeItemId;
    private String auditUserId = "";
    private String userId = "";
    /**
     * JSON snapshot of the adapter list, taken when a photo upload starts.
     */
    private String courseStr = "";
    private String wfiSn = "";
    private ImageView itemImageView;
    /**
     * Row index of the photo being uploaded. It is set together with itemImageView and courseStr
     * just before showUpOnelinePhoto.
     */
    private int photoposition;
    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<WorkCardDetailBean.RowsBean>();
    File fileDir;
    private int tag;
    /**
     * Status 6 marks a completed form. Every edit handler returns early with a message when it is
     * set.
     */
    private int finishStatus;//  6完结
    /**
     * Rows are driven only by mTypeList; getItem and getItemId are placeholders, so all per-row
     * data is read by position. Each row's type number picks its layout and holder.
     */
    public class WorkCardDetailListAdp extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;
        @Override
        public int getViewTypeCount() {
            // ListView needs every getItemViewType value to fall in 0 to getViewTypeCount() - 1.
            // Types 1 to 10 are used here, so the count must be at least 11.
            return 11;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder1 vh1 = null;
            ViewHolder2 vh2 = null;
            ViewHolder3 vh3 = null;
            ViewHolder4 vh4 = null;
            ViewHolder5 vh5 = null;
            ViewHolder6 vh6 = null;
            ViewHolder7 vh7 = null;
            ViewHolder8 vh8 = null;
            ViewHolder9 vh9 = null;
            ViewHolder10 vh10 = null;
            int itemViewType = getItemViewType(position);
            // A recycled convertView always comes from a row of the same view type, so the holder
            // cast in the else branch matches what was stored with setTag here.
            if (convertView == null) {
                switch (itemViewType) {
                    case 1:// 富文本
                        vh1 = new ViewHolder1();
                        convertView = inflater.inflate(2131493219, null);
                        vh1.wb_work = (WebView) convertView.findViewById(2131297755);
                        vh1.wb_work = (WebView) convertView.findViewById(2131297755);
                        convertView.setTag(vh1);

                        // WebView settings are applied only when the view is first inflated.
                        // Recycled rich-text rows keep them without reapplying.
                        vh1.wb_work.getSettings().setAllowFileAccess(false);
                        vh1.wb_work.getSettings().setSavePassword(false);
                        vh1.wb_work.getSettings().setSaveFormData(false);
                        // 禁止webview调用系统工具
                        vh1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        vh1.wb_work.removeJavascriptInterface("accessibility");
                        vh1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        vh1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        vh1.wb_work.getSettings().setJavaScriptEnabled(true);
                        vh1.wb_work.setHorizontalScrollBarEnabled(false);//水平不显示小方块
                        vh1.wb_work.setVerticalScrollBarEnabled(false); //垂直不显示小方块
                        // Returning true means any link tapped inside the rich text is never
                        // loaded in this WebView.
                        vh1.wb_work.setWebViewClient(new WebViewClient() {
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return true;
                            }
                        });
                        break;
                    case 2:// 输入框
                        vh2 = new ViewHolder2();
                        convertView = inflater.inflate(2131493218, null);
                        vh2.tv_bgm = (ImageView) convertView.findViewById(2131297359);
                        vh2.ed_work = (EditText) convertView.findViewById(2131296533);
                        convertView.setTag(vh2);
                        break;
                    case 3:// 单选
                        vh7 = new ViewHolder7();
                        convertView = inflater.inflate(2131493216, null);
                        vh7.tv_danxuanwork = (TextView) convertView.findViewById(2131297404);
                        vh7.tv_danxuanwork1 = (TextView) convertView.findViewById(2131297405);
                        convertView.setTag(vh7);
                        break;
                    case 4:// 多选
                        vh8 = new ViewHolder8();
                        convertView = inflater.inflate(2131493222, null);
                        vh8.tv_doublework = (TextView) convertView.findViewById(2131297413);
                        vh8.tv_doublework1 = (TextView) convertView.findViewById(2131297414);
                        convertView.setTag(vh8);
                        break;
                    case 5:// 照片
                        vh5 = new ViewHolder5();
                        convertView = inflater.inflate(2131493212, null);
                        vh5.img_url = (ImageView) convertView.findViewById(2131296776);
                        vh5.tv_delet = (TextView) convertView.findViewById(2131297407);
                        convertView.setTag(vh5);
                        break;
                    case 6:// 签名
                        vh3 = new ViewHolder3();
                        convertView = inflater.inflate(2131493223, null);
                        vh3.img_sign = (ImageView) convertView.findViewById(2131296742);
                        vh3.img_sign3 = (ImageView) convertView.findViewById(2131296745);
                        vh3.signatureview = (LinePathView) convertView.findViewById(2131297238);
                        vh3.img_sign2 = (ImageView) convertView.findViewById(2131296744);
                        vh3.tv_sign = (TextView) convertView.findViewById(2131297592);
                        convertView.setTag(vh3);
                        break;
                    case 7:// 选择时间
                        vh4 = new ViewHolder4();
                        convertView = inflater.inflate(2131493215, null);
                        vh4.tv_time = (TextView) convertView.findViewById(2131297639);
                        vh4.img_time1 = (ImageView) convertView.findViewById(2131296775);
                        convertView.setTag(vh4);
                        break;
                    case 8:// 当前日期
                        vh6 = new ViewHolder6();
                        convertView = inflater.inflate(2131493213, null);
                        vh6.tv_nowtime = (TextView) convertView.findViewById(2131297514);
                        convertView.setTag(vh6);
                        break;
                    case 9:// 当前日期时间
                        vh9 = new ViewHolder9();
                        convertView = inflater.inflate(2131493213, null);
                        vh9.tv_nowtime = (TextView) convertView.findViewById(2131297514);
                        convertView.setTag(vh9);
                        break;
                    case 10:// 确认
                        vh10 = new ViewHolder10();
                        convertView = inflater.inflate(2131493211, null);
                        vh10.tv_confirm = (TextView) convertView.findViewById(2131297383);
                        convertView.setTag(vh10);
                        break;
                    default:
                        break;
                }
            } else {
                switch (itemViewType) {
                    case 1:
                        vh1 = (ViewHolder1) convertView.getTag();
                        break;
                    case 2:
                        vh2 = (ViewHolder2) convertView.getTag();
                        break;
                    case 3:
                        vh7 = (ViewHolder7) convertView.getTag();
                        break;
                    case 4:
                        vh8 = (ViewHolder8) convertView.getTag();
                        break;
                    case 5:
                        vh5 = (ViewHolder5) convertView.getTag();
                        break;
                    case 6:
                        vh3 = (ViewHolder3) convertView.getTag();
                        break;
                    case 7:
                        vh4 = (ViewHolder4) convertView.getTag();
                        break;
                    case 8:
                        vh6 = (ViewHolder6) convertView.getTag();
                        break;
                    case 9:
                        vh9 = (ViewHolder9) convertView.getTag();
                        break;
                    case 10:
                        vh10 = (ViewHolder10) convertView.getTag();
                        break;
                    default:
                        break;
                }
            }
            //项目前需知是否显示
            if (mTypeList.get(position).isShow()) {
                convertView.setVisibility(View.VISIBLE);
            } else {
                convertView.setVisibility(View.GONE);
            }
            String itemValue = mTypeList.get(position).getItemValue();
            switch (itemViewType) {
                case 1: {
                    String itemValue1 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue1)) {
                        // The stored value is a body fragment, so it is wrapped into a full
                        // document before getNewContent. Empty values leave the WebView showing
                        // whatever it showed before.
                        String richTxt = "<html><body>" + itemValue1 + "</body></html>";
                        String newContent = getNewContent(richTxt);
                        vh1.wb_work.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
                    }
                    break;
                }
                case 2: {
                    int rowHeight = mTypeList.get(position).getRowHeight();
                    // A rowHeight of 0 or 1 both mean a single line. Only larger values set a
                    // multi-line height.
                    if(rowHeight == 0 || rowHeight ==1){
                        Utils.setEdittexthigh(1, vh2.ed_work, true);
                    }else{
                        Utils.setEdittexthigh(rowHeight, vh2.ed_work, false);
                    }
                    mTypeList.get(position).getFuType();
                    vh2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // An empty auditUserId means no auditor is set, so anyone may edit.
                            // Otherwise the current userId must appear within auditUserId.
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                        }
                    });
                    // The overlay is shown when another user is the auditor or the form is
                    // finished (status 6). It is sized to the same row count as the edit field so
                    // it covers it, and its click handler only shows the reason.
                    if((!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId))||finishStatus == 6){
                        vh2.tv_bgm.setVisibility(View.VISIBLE);
                        if(rowHeight == 0 || rowHeight ==1){
                            Utils.setimgviewhigh(1, vh2.tv_bgm);
                        }else{
                            Utils.setimgviewhigh(rowHeight, vh2.tv_bgm);
                        }
                    }else{
                        vh2.tv_bgm.setVisibility(View.GONE);
                    }
                    // The row position is stored on the EditText so the watcher writes to the row
                    // the view currently shows, not the row it was first created for.
                    vh2.ed_work.setTag(position);
                    vh2.ed_work.clearFocus();
                    final ViewHolder2 finalVh2 = vh2;
                    vh2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // afterTextChanged also fires for the setText calls below, so binding
                            // a row writes its normalised text back and calls initsavaWork. The
                            // tag must be set before setText for that write to hit the right row.
                            Integer tag = (Integer) finalVh2.ed_work.getTag();
                            mTypeList.get(tag).setItemValue(editable.toString());
                            initsavaWork(mTypeList, tag, editable.toString());
                        }
                    });
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        // The first pattern is a regex in which "\/" matches "/", so "<br />"
                        // becomes a newline. "&nbsp;" is dropped rather than turned into a space.
                        // For example, "a<br />b&nbsp;c" becomes "a\nbc".
                        String itemValue2 = mTypeList.get(position).getItemValue().replaceAll("<br \\/>", "\n").replaceAll("&nbsp;", "");
                        vh2.ed_work.setText(itemValue2);
                        // The plain-text form replaces the stored value, so later saves send it
                        // instead of the HTML form.
                        mTypeList.get(position).setItemValue(itemValue2);
                    } else {
                        vh2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                }
                case 3: {
                    mTypeList.get(position).getFuType();
                    String itemValue3 = mTypeList.get(position).getItemValue();
                    // A single-choice row takes the value of the row directly above it and passes
                    // it to the picker. Such a row therefore can never be at position 0, or
                    // get(position - 1) throws.
                    final String zhuValue = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue3)) {
                        vh7.tv_danxuanwork.setText(itemValue3);
                        mTypeList.get(position).setItemValue(itemValue3);
                    } else {
                        vh7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    // dtId and position are captured as finals so the picker writes back to this
                    // row even if the holder is later reused.
                    final int dtId = mTypeList.get(position).getDtId();
                    final ViewHolder7 finalVh7 = vh7;
                    vh7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showSingleelectionPopwindow(zhuValue, finalVh7.tv_danxuanwork, dtId, mTypeList, position);
                        }
                    });
                    break;
                }
                case 4: {
                    mTypeList.get(position).getFuType();
                    String itemValue4 = mTypeList.get(position).getItemValue();
                    // As with single choice, a multi-choice row reads the row above it and must
                    // not be first in the list.
                    final String zhuValue1 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue4)) {
                        vh8.tv_doublework.setText(itemValue4);
                        mTypeList.get(position).setItemValue(itemValue4);
                    } else {
                        vh8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId1 = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalVh8 = vh8;
                    vh8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showmostleelectionPopwindow(zhuValue1, finalVh8.tv_doublework, dtId1, mTypeList, position);
                        }
                    });
                    break;
                }
                case 5: {
                    final String itemValue5 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();
                    if (!TextUtils.isEmpty(itemValue5)) {
                        // Non-empty values are treated as image URIs. Empty values show the
                        // empty-photo drawable, and the click handler below relies on that
                        // drawable.
                        Picasso picasso = Picasso.with(ListOfRiskControlwrong1Activity.this);
                        RequestCreator load = picasso.load(Uri.parse(itemValue5));
                        load.placeholder(2131624025);
                        load.into(vh5.img_url);
                        mTypeList.get(position).setItemValue(itemValue5);
                    } else if(TextUtils.isEmpty(itemValue5)){
                        vh5.img_url.setImageResource(2131624042);
                        mTypeList.get(position).setItemValue("");
                    }
                    final ViewHolder5 finalVh5 = vh5;
                    vh5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finalVh5.img_url.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(ListOfRiskControlwrong1Activity.this,2131624042). getConstantState())){
                                if(finishStatus == 6){
                                    showToast("表单已提交，暂不能修改资料");
                                    return;
                                }
                                // The upload result is applied later. The target row, a JSON
                                // snapshot of the whole list and the ImageView are stored in
                                // fields first so that step knows where to put the photo.
                                photoposition = position;
                                Gson gs = new Gson();
                                courseStr = gs.toJson(mTypeList);
                                itemImageView = finalVh5.img_url;
                                showUpOnelinePhoto();
                            }else{
                                showimgviewPopwindow(itemValue5);
                            }
                        }
                    });
                    vh5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // Deleting asks for confirmation first. Only the positive button
                            // clears and saves the value, and it resets the image to the empty
                            // drawable so a later tap starts an upload again.
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                            builder.setMessage("确认要删除照片?");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mTypeList.get(position).setItemValue("");
                                    initsavaWork(mTypeList, position, "");
                                    finalVh5.img_url.setImageResource(2131624042);
                                }
                            });
                            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });
                    break;
                }
                case 6: {
                    mTypeList.get(position).getFuType();
                    vh3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                        }
                    });
                    String itemValue8 = mTypeList.get(position).getItemValue();
                    // Only a value containing "aliyuncs" is shown as a saved signature image. Any
                    // other value is cleared to "" in the item.
                    if (!TextUtils.isEmpty(itemValue8) && itemValue8.contains("aliyuncs")) {
                        vh3.img_sign2.setVisibility(View.VISIBLE);
                        vh3.img_sign3.setVisibility(View.GONE);
                        Picasso picasso = Picasso.with(ListOfRiskControlwrong1Activity.this);
                        RequestCreator load = picasso.load(Uri.parse(itemValue8));
                        load.placeholder(2131624025);
                        load.into(vh3.img_sign2);
                        mTypeList.get(position).setItemValue(itemValue8);
                    } else {
                        vh3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        if (TextUtils.isEmpty(itemValue) && finishStatus != 6) {
                            vh3.img_sign3.setVisibility(View.GONE);
                            // Clearing the pad matters on a recycled view, which may still hold
                            // strokes drawn for another row.
                            vh3.signatureview.clear();
                        } else {
                            vh3.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }
                    final ViewHolder3 finalVh3 = vh3;
                    vh3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            // Clearing hides the stored signature image and the strokes but leaves
                            // the item's value unchanged. Only the save action writes a new value.
                            finalVh3.img_sign2.setVisibility(View.GONE);
                            finalVh3.signatureview.clear();
                        }
                    });
                    vh3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            // fileDir is where save writes the signature file. The row position
                            // tells save which item to update.
                            save(finalVh3.signatureview, fileDir, mTypeList, position);
                        }
                    });
                    break;
                }
                case 7: {
                    // The item is set to the current time on every bind before it is displayed.
                    mTypeList.get(position).setItemValue(getTime(new Date()));
                    String itemValue7 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();
                    if (TextUtils.isEmpty(itemValue7)) {
                        vh4.tv_time.setText("");
                    } else {
                        vh4.tv_time.setText(itemValue7);
                        mTypeList.get(position).setItemValue(itemValue7);
                    }
                    final ViewHolder4 finalVh4 = vh4;
                    vh4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showDateYearpopwindow(finalVh4.tv_time, mTypeList, position);
                        }
                    });
                    break;
                }
                case 8: {
                    String itemValue6 = mTypeList.get(position).getItemValue();
                    // The current date is filled in only when the row is empty. It is stored on
                    // the item, so later binds and saves keep the first value rather than
                    // advancing it.
                    if (TextUtils.isEmpty(itemValue6)) {
                        Date date = new Date(System.currentTimeMillis());
                        // The pattern gives a four-digit year, two-digit month and two-digit day,
                        // each followed by 年, 月 and 日, using the device's default locale and time
                        // zone.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                        String str = formatter.format(date);
                        vh6.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        vh6.tv_nowtime.setText(itemValue6);
                        mTypeList.get(position).setItemValue(itemValue6);
                    }
                    break;
                }
                case 9: {
                    String itemValue9 = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(itemValue9)) {
                        Date date = new Date(System.currentTimeMillis());
                        // Same as the date-only row but with a 24-hour HH:mm time after a space. A
                        // value filled in once is kept on later binds.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String str = formatter.format(date);
                        vh9.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        vh9.tv_nowtime.setText(itemValue9);
                        mTypeList.get(position).setItemValue(itemValue9);
                    }
                    break;
                }
                case 10:
                    vh10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // checkFormIsFinish reads confirmCardlist, not this adapter's list, so
                            // the activity must keep that list filled before confirming.
                            if(!checkFormIsFinish(confirmCardlist)){
                                return;
                            }
                            // sn, itemId and seqNo are kept in activity fields because the audit
                            // step that follows reads them after this click returns.
                            wfiSn = "" + mTypeList.get(position).getSn();
                            int checkUserMark = mTypeList.get(position).getCheckUserMark();
                            typeItemId = mTypeList.get(position).getItemId();
                            typeSeqNo = mTypeList.get(position).getSeqNo();
                            // checkUserMark 1 takes the preset-checker path with this row's itemId
                            // and seqNo. Any other value lets the user choose an auditor.
                            if (checkUserMark == 1) {
                                workScheduleAddPreCheckUser(typeItemId + "", typeSeqNo + "");
                            } else {
                                showChooseAuditer();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
            return convertView;
        }
    }
    public class ViewHolder1 {
        WebView wb_work;
        ChildListView lv_form;
        ImageView addnum;
        RelativeLayout re_sure;
    }
    public class ViewHolder2 {
        ImageView tv_bgm;
        EditText ed_work;
    }
    public class ViewHolder3 {
        ImageView img_sign;
        ImageView img_sign3;
        LinePathView signatureview;
        ImageView img_sign2;
        TextView tv_sign;
    }
    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }
    public class ViewHolder5 {
        ImageView img_url;
        TextView tv_delet;
    }
    public class ViewHolder6 {
        TextView tv_nowtime;
    }
    public class ViewHolder7 {
        TextView tv_danxuanwork;
        TextView tv_danxuanwork1;
    }
    public class ViewHolder8 {
        TextView tv_doublework;
        TextView tv_doublework1;
    }
    public class ViewHolder9 {
        TextView tv_nowtime;
    }
    public class ViewHolder10 {
        TextView tv_confirm;
    }

}
