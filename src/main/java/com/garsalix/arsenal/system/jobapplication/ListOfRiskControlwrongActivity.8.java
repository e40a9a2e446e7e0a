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
import com.garsalix.arsenal.system.R;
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
 * Shows a work card form as a list of typed rows; finishStatus and auditUserId decide whether
 * those rows can be changed.
 */
public class ListOfRiskControlwrongActivity extends TwoBaseAty {

    File fileDir;
    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<>();
    private String userId;
    private int tag;
    /**
     * When set, only the user whose userId equals it may edit; empty lets every user edit.
     */
    private String auditUserId;
    /**
     * 6 marks the form as submitted; every editing action then stops with a toast.
     */
    private int finishStatus;
    private String wfiSn;
    private ImageView itemImageView;
    private String courseStr;
    /**
     * Position of the photo row last tapped for upload.
     */
    private int photoposition;

    // 作业卡表单列表的适配器，按条目类型生成并绑定视图
    public class WorkCardDetailListAdp extends BaseAdapter {

        private LayoutInflater inflater;
        private List<WorkCardDetailBean.RowsBean> mTypeList;

        /**
         * Types 1 to 10 are used, and Android requires getItemViewType to return values below this
         * count, so it is 11 with 0 unused. Every row must carry a type from 1 to 10; any other
         * type inflates no view and convertView stays null.
         */
        @Override
        public int getViewTypeCount() {
            // 条目类型数
            return 11;
        }

        /**
         * Rows are read straight from mTypeList; this adapter gives out no item objects and no
         * stable ids.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Holder numbers do not match type numbers: type 3 uses ViewHolder7, 4 uses
            // ViewHolder8, 6 uses ViewHolder3, 7 uses ViewHolder4 and 8 uses ViewHolder6.
            final int type = getItemViewType(position);
            ViewHolder1 holder1 = null;
            ViewHolder2 holder2 = null;
            ViewHolder3 holder3 = null;
            ViewHolder4 holder4 = null;
            ViewHolder5 holder5 = null;
            ViewHolder6 holder6 = null;
            ViewHolder7 holder7 = null;
            ViewHolder8 holder8 = null;
            ViewHolder9 holder9 = null;
            ViewHolder10 holder10 = null;
            if (convertView == null) {
                switch (type) {
                    case 1:
                        holder1 = new ViewHolder1();
                        convertView = inflater.inflate(2131493219, null);
                        holder1.wb_work = convertView.findViewById(R.id.wb_work);
                        holder1.wb_work = convertView.findViewById(R.id.wb_work);
                        convertView.setTag(holder1);
                        // Content arrives as an HTML string with no base URL, so file access and
                        // saved passwords and form data are turned off while JavaScript stays on.
                        holder1.wb_work.getSettings().setAllowFileAccess(false);
                        holder1.wb_work.getSettings().setSavePassword(false);
                        holder1.wb_work.getSettings().setSaveFormData(false);
                        // Removes JavaScript interfaces that some older platform WebViews register
                        // by default, since JavaScript is turned on below.
                        holder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        holder1.wb_work.removeJavascriptInterface("accessibility");
                        holder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        holder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        holder1.wb_work.getSettings().setJavaScriptEnabled(true);
                        //delete scroll Bar
                        holder1.wb_work.setHorizontalScrollBarEnabled(false);
                        holder1.wb_work.setVerticalScrollBarEnabled(false);
                        holder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                //拦截网页里面的链接，点击后不做跳转
                                return true;
                            }
                        });
                        break;
                    case 2:
                        holder2 = new ViewHolder2();
                        convertView = inflater.inflate(2131493218, null);
                        holder2.tv_bgm = convertView.findViewById(R.id.tv_bgm);
                        holder2.ed_work = convertView.findViewById(R.id.ed_work);
                        convertView.setTag(holder2);
                        break;
                    case 3:
                        holder7 = new ViewHolder7();
                        convertView = inflater.inflate(2131493216, null);
                        holder7.tv_danxuanwork = convertView.findViewById(R.id.tv_danxuanwork);
                        holder7.tv_danxuanwork1 = convertView.findViewById(R.id.tv_danxuanwork1);
                        convertView.setTag(holder7);
                        break;
                    case 4:
                        holder8 = new ViewHolder8();
                        convertView = inflater.inflate(2131493222, null);
                        holder8.tv_doublework = convertView.findViewById(R.id.tv_doublework);
                        holder8.tv_doublework1 = convertView.findViewById(R.id.tv_doublework1);
                        convertView.setTag(holder8);
                        break;
                    case 5:
                        holder5 = new ViewHolder5();
                        convertView = inflater.inflate(2131493212, null);
                        holder5.img_url = convertView.findViewById(R.id.img_url);
                        holder5.tv_delet = convertView.findViewById(R.id.tv_delet);
                        convertView.setTag(holder5);
                        break;
                    case 6:
                        holder3 = new ViewHolder3();
                        convertView = inflater.inflate(2131493223, null);
                        holder3.img_sign = convertView.findViewById(R.id.img_sign);
                        holder3.img_sign3 = convertView.findViewById(R.id.img_sign3);
                        holder3.signatureview = convertView.findViewById(R.id.signatureview);
                        holder3.img_sign2 = convertView.findViewById(R.id.img_sign2);
                        holder3.tv_sign = convertView.findViewById(R.id.tv_sign);
                        convertView.setTag(holder3);
                        break;
                    case 7:
                        holder4 = new ViewHolder4();
                        convertView = inflater.inflate(2131493215, null);
                        holder4.tv_time = convertView.findViewById(R.id.tv_time);
                        holder4.img_time1 = convertView.findViewById(R.id.img_time1);
                        convertView.setTag(holder4);
                        break;
                    case 8:
                        holder6 = new ViewHolder6();
                        convertView = inflater.inflate(2131493213, null);
                        holder6.tv_nowtime = convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(holder6);
                        break;
                    case 9:
                        holder9 = new ViewHolder9();
                        // Types 8 and 9 share this layout; they differ only in the date pattern
                        // used when binding.
                        convertView = inflater.inflate(2131493213, null);
                        holder9.tv_nowtime = convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(holder9);
                        break;
                    case 10:
                        holder10 = new ViewHolder10();
                        convertView = inflater.inflate(2131493211, null);
                        holder10.tv_confirm = convertView.findViewById(R.id.tv_confirm);
                        convertView.setTag(holder10);
                        break;
                }

            } else {
                // The list hands back a recycled view only for the same view type, so its tag is
                // the holder created for that type above.
                switch (type) {
                    case 1:
                        holder1 = (ViewHolder1) convertView.getTag();
                        break;
                    case 2:
                        holder2 = (ViewHolder2) convertView.getTag();
                        break;
                    case 3:
                        holder7 = (ViewHolder7) convertView.getTag();
                        break;
                    case 4:
                        holder8 = (ViewHolder8) convertView.getTag();
                        break;
                    case 5:
                        holder5 = (ViewHolder5) convertView.getTag();
                        break;
                    case 6:
                        holder3 = (ViewHolder3) convertView.getTag();
                        break;
                    case 7:
                        holder4 = (ViewHolder4) convertView.getTag();
                        break;
                    case 8:
                        holder6 = (ViewHolder6) convertView.getTag();
                        break;
                    case 9:
                        holder9 = (ViewHolder9) convertView.getTag();
                        break;
                    case 10:
                        holder10 = (ViewHolder10) convertView.getTag();
                        break;
                }
            }
            //控制条目的显示隐藏
            if (mTypeList.get(position).isShow()) {
                convertView.setVisibility(View.VISIBLE);
            } else {
                convertView.setVisibility(View.GONE);
            }

            // Read before the switch, so in the signature branch it still holds the original value
            // after the row's value has been reset to empty.
            final String itemValue = mTypeList.get(position).getItemValue();
            switch (type) {
                case 1:
                    String itemValue1 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue1)) {
                        String content = "<html><body>" + itemValue1 + "</body></html>";
                        // The row value is an HTML fragment, wrapped into a full page before
                        // getNewContent runs on it.
                        holder1.wb_work.loadDataWithBaseURL(null, getNewContent(content), "text/html", "utf-8", null);
                    }

                    break;
                case 2:
                    int rowHeight = mTypeList.get(position).getRowHeight();
                    // A row height of 0 or 1 both mean a single line; only larger values set a
                    // multi-line height.
                    if (rowHeight == 0 || rowHeight == 1) {
                        Utils.setEdittexthigh(1, holder2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(rowHeight, holder2.ed_work, false);
                    }
                    mTypeList.get(position).getFuType();
                    // The overlay listener only reports why editing is blocked; when editing is
                    // allowed the overlay is hidden and this never runs.
                    holder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // userId must be non-null whenever auditUserId is set, since equals is
                            // called on it.
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }


                        }
                    });
                    // Editing is blocked for anyone other than the named auditor, or for everyone
                    // once finishStatus is 6; with an empty auditUserId every user may edit. The
                    // overlay is sized with the same row count as the edit field.
                    if ((!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) || finishStatus == 6) {//不是审批人或表单已提交时不能编辑
                        holder2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight == 0 || rowHeight == 1) {
                            Utils.setimgviewhigh(1, holder2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(rowHeight, holder2.tv_bgm);
                        }
                    } else {
                        holder2.tv_bgm.setVisibility(View.GONE);
                    }
                    // 设置tag实现位置和内容绑定
                    holder2.ed_work.setTag(position);
                    // 防止数据错乱必备，初始化获取不到焦点
                    holder2.ed_work.clearFocus();
                    final ViewHolder2 finalHolder = holder2;
                    // setText further down fires this watcher as well, so every bind writes the
                    // shown text back into the row and calls initsavaWork, not only typing by the
                    // user.
                    holder2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Reads the position from the tag rather than the captured position,
                            // since a recycled EditText may now belong to another row. The tag is
                            // set before setText so the write made during binding lands on the
                            // current row.
                            int pos = (int) finalHolder.ed_work.getTag();
                            mTypeList.get(pos).setItemValue(s.toString());
                            initsavaWork(mTypeList, pos, s.toString());

                        }
                    });

                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        String itemValue2 = mTypeList.get(position).getItemValue();
                        // Turns stored HTML line breaks back into plain text: "a<br />b&nbsp;c"
                        // becomes "a", a newline, then "bc". The row keeps the plain text, so
                        // later saves send that rather than the HTML.
                        String itemValue3 = itemValue2.replaceAll("<br \\/>", "\n");
                        String itemValue4 = itemValue3.replaceAll("&nbsp;", "");
                        holder2.ed_work.setText(itemValue4);
                        mTypeList.get(position).setItemValue(itemValue4);
                    } else {
                        holder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;

                case 3:
                    mTypeList.get(position).getFuType();
                    String itemValue8 = mTypeList.get(position).getItemValue();
                    // The option list for this row comes from the value of the row just above it,
                    // so a single-choice row can never be first in the list; at position 0 this
                    // read throws.
                    final String itemValue81 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue8)) {
                        holder7.tv_danxuanwork.setText(itemValue8);
                        mTypeList.get(position).setItemValue(itemValue8);
                    } else {
                        holder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId = mTypeList.get(position).getDtId();
                    final ViewHolder7 finalHolder1 = holder7;
                    holder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            showSingleelectionPopwindow(itemValue81, finalHolder1.tv_danxuanwork, dtId, mTypeList, position);
                        }
                    });
                    break;
                case 4:
                    mTypeList.get(position).getFuType();
                    String itemValue9 = mTypeList.get(position).getItemValue();
                    // As with single choice, the options come from the preceding row, which must
                    // exist.
                    final String itemValue91 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue9)) {
                        holder8.tv_doublework.setText(itemValue9);
                        mTypeList.get(position).setItemValue(itemValue9);
                    } else {
                        holder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId1 = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalHolder2 = holder8;
                    holder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            showmostleelectionPopwindow(itemValue91, finalHolder2.tv_doublework, dtId1, mTypeList, position);
                        }
                    });
                    break;
                case 5:
                    String itemValue12 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();

                    if (!TextUtils.isEmpty(itemValue12)) {
                        Picasso picasso = Picasso.with(ListOfRiskControlwrongActivity.this);
                        RequestCreator load = picasso.load(Uri.parse(itemValue12));
                        load.placeholder(2131624025);
                        load.into(holder5.img_url);
                        mTypeList.get(position).setItemValue(itemValue12);
                    } else if (TextUtils.isEmpty(itemValue12)) {
                        // This resource doubles as the "no photo" marker the click handler below
                        // compares against; showing any other image here would make an empty row
                        // open the preview instead of the upload.
                        holder5.img_url.setImageResource(2131624042);
                        mTypeList.get(position).setItemValue("");
                    }
                    final ViewHolder5 finalHolder3 = holder5;
                    holder5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An image equal to the empty-photo resource means nothing is stored
                            // yet, so the tap starts an upload. Any other drawable, including the
                            // loading placeholder, opens the preview of itemValue12 as it was read
                            // at bind time.
                            if (finalHolder3.img_url.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(ListOfRiskControlwrongActivity.this, 2131624042).getConstantState())) {
                                if (finishStatus == 6) {
                                    showToast("表单已提交，暂不能修改资料");
                                    return;
                                }
                                //获取被点击的是第几个item
                                photoposition = position;
                                //先把数据json转换
                                Gson gson = new Gson();
                                courseStr = gson.toJson(mTypeList);
                                itemImageView = finalHolder3.img_url;
                                //弹窗图片
                                showUpOnelinePhoto();
                            } else {
                                //其他的状态
                                showimgviewPopwindow(itemValue12);
                            }
                        }
                    });
                    holder5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                            builder.setMessage("确认要删除照片?");
                            builder.setTitle("提示:");

                            // Confirming clears the row's value and saves it through initsavaWork
                            // before the image is reset.
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mTypeList.get(position).setItemValue("");
                                            initsavaWork(mTypeList, position, "");
                                            // Restoring the empty-photo image is what lets the
                                            // next tap start a new upload instead of a preview.
                                            finalHolder3.img_url.setImageResource(2131624042);
                                        }
                                    });

                            builder.setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    });
                            builder.create().show();
                        }
                    });
                    break;
                case 6:
                    mTypeList.get(position).getFuType();
                    // Only reports why signing is blocked; no other action runs on this view.
                    holder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                        }
                    });
                    String itemValue13 = mTypeList.get(position).getItemValue();
                    // Only a value containing "aliyuncs" counts as a stored signature image; any
                    // other value is cleared from the row.
                    if (!TextUtils.isEmpty(itemValue13) && itemValue13.contains("aliyuncs")) {
                        holder3.img_sign2.setVisibility(View.VISIBLE);
                        holder3.img_sign3.setVisibility(View.GONE);
                        Picasso picasso = Picasso.with(ListOfRiskControlwrongActivity.this);
                        RequestCreator load = picasso.load(Uri.parse(itemValue13));
                        load.placeholder(2131624025);
                        load.into(holder3.img_sign2);
                        mTypeList.get(position).setItemValue(itemValue13);
                    } else {
                        holder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        // itemValue is the value from before the reset above, so a non-empty value
                        // that failed the "aliyuncs" check still shows img_sign3, as does a
                        // submitted form.
                        if (TextUtils.isEmpty(itemValue) && finishStatus != 6) {
                            holder3.img_sign3.setVisibility(View.GONE);
                            holder3.signatureview.clear();
                        } else {
                            holder3.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }


                    final ViewHolder3 finalHolder4 = holder3;
                    holder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            // Clears the drawing pad and hides the stored image; the row's value
                            // is left as it is.
                            finalHolder4.img_sign2.setVisibility(View.GONE);
                            finalHolder4.signatureview.clear();
                        }
                    });
                    holder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            save(finalHolder4.signatureview, fileDir, mTypeList, position);

                        }
                    });
                    break;
                case 7:
                    // Each bind replaces the row's value with getTime of the current moment before
                    // it is read, so the stored time follows the latest bind.
                    mTypeList.get(position).setItemValue(getTime(new Date()));
                    String itemValue6 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();

                    if (TextUtils.isEmpty(itemValue6)) {
                        holder4.tv_time.setText("");
                    } else {
                        holder4.tv_time.setText(itemValue6);
                        mTypeList.get(position).setItemValue(itemValue6);
                    }
                    final ViewHolder4 finalHolder5 = holder4;
                    holder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            showDateYearpopwindow(finalHolder5.tv_time, mTypeList, position);
                        }
                    });
                    break;
                case 8:
                    String itemValue13_1 = mTypeList.get(position).getItemValue();
                    // Filled only when empty, so the first bind fixes the current date and later
                    // binds keep it. Month and day are zero-padded: month 3, day 7 render as
                    // "03月07日" after the four-digit year.
                    if (TextUtils.isEmpty(itemValue13_1)) {
                        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                        String str = formatter.format(curDate);
                        holder6.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        holder6.tv_nowtime.setText(itemValue13_1);
                        mTypeList.get(position).setItemValue(itemValue13_1);
                    }

                    break;
                case 9:
                    String itemValue13_2 = mTypeList.get(position).getItemValue();
                    // Same as the date-only row but with hours and minutes in 24-hour form, e.g.
                    // "14:05".
                    if (TextUtils.isEmpty(itemValue13_2)) {
                        Date curDate1 = new Date(System.currentTimeMillis());//获取当前时间
                        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String str1 = formatter1.format(curDate1);
                        holder9.tv_nowtime.setText(str1);
                        mTypeList.get(position).setItemValue(str1);
                    } else {
                        holder9.tv_nowtime.setText(itemValue13_2);
                        mTypeList.get(position).setItemValue(itemValue13_2);
                    }

                    break;
                case 10:
                    holder10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // Completeness is checked on confirmCardlist, not on this adapter's
                            // list.
                            if (!checkFormIsFinish(confirmCardlist)) {
                                return;
                            }

                            // The row's sn is kept as a string in wfiSn before showChooseAuditer
                            // runs.
                            wfiSn = mTypeList.get(position).getSn() + "";
                            showChooseAuditer();

                        }
                    });
                    break;
            }
            return convertView;
        }
    }

    /**
     * The adapter only fills wb_work.
     */
    public class ViewHolder1 {
        WebView wb_work;
        ImageView addnum;
        ChildListView lv_form;
        RelativeLayout re_sure;
    }

    public class ViewHolder2 {
        ImageView tv_bgm;
        EditText ed_work;

    }

    public class ViewHolder3 {
        TextView tv_sign;
        LinePathView signatureview;
        ImageView img_sign;
        ImageView img_sign2;
        ImageView img_sign3;
    }

    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    public class ViewHolder5 {
        TextView tv_delet;
        ImageView img_url;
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
