package com.garsalix.arsenal.system.jobapplication;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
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
import java.util.HashMap;
import java.util.List;

/**
 * 风险危害辩识表
 */
public class ListOfRiskControlwrongActivity extends TwoBaseAty {

    /**
     * Directory handed to save() together with the signature pad when a type 6 row's signature is
     * stored.
     */
    File fileDir;
    private String userId;
    private String auditUserId;

    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<>();
    private String wfiSn;
    private String courseStr;//所有字段项转换成string类型
    /**
     * photoposition, courseStr and itemImageView are set together just before
     * showUpOnelinePhoto(), so the photo result can find the row index, a JSON snapshot of all
     * rows and the ImageView to fill.
     */
    private int photoposition;
    private ImageView itemImageView;
    /**
     * Passed to initAddSonForm() when a child form is added under one of the two parent rows.
     */
    private int wrfSn;
    /**
     * A finishStatus of 6 locks the form: every edit handler below returns early with the "form
     * already submitted" toast, and the add buttons are hidden.
     */
    private int finishStatus;

    /**
     * Adapter whose row type is read directly from each row's itemType.
     */
    public class WorkCardDetailListAdp1 extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;

        public WorkCardDetailListAdp1(Context context, List<WorkCardDetailBean.RowsBean> mDataList) {
            HashMap<String, String> layoutMap = new HashMap<>();
            this.mTypeList = mDataList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The value goes straight to ListView as a view type, so it must lie between 0 and
            // getViewTypeCount() - 1 of the adapter.
            int type = mTypeList.get(position).getItemType();
            return type;
        }
    }

    /**
     * Entries 0 and 1 are the two parent rows that own child lists: subwformtemList holds the
     * children of entry 0 and subwformtemList1 those of entry 1.
     */
    ArrayList<WorkCardDetailBean.RowsBean> bigparentlist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<>();
    private SubLetterofApt subletterofApt;
    private LetterofApt letterofApt;
    /**
     * Records which parent the pending add was for: 1 for the first parent, 3 for the second. It
     * is set just before initAddSonForm() is called.
     */
    private int tag;

    /**
     * Holder numbers do not match row types: type 1 uses ViewHolder1, 2 uses ViewHolder2, 3 uses
     * ViewHolder7, 4 uses ViewHolder8, 5 uses ViewHolder5, 6 uses ViewHolder3, 7 uses ViewHolder4,
     * 8 uses ViewHolder6, 9 uses ViewHolder9 and 10 uses ViewHolder10.
     */
    public class ViewHolder1 {
        WebView wb_work;
        ChildListView lv_form;
        RelativeLayout re_sure;
        ImageView addnum;
    }

    public class ViewHolder10 {
        TextView tv_confirm;
    }

    public class ViewHolder9 {
        TextView tv_nowtime;
    }

    public class ViewHolder8 {
        TextView tv_doublework;
        TextView tv_doublework1;
    }

    public class ViewHolder7 {
        TextView tv_danxuanwork;
        TextView tv_danxuanwork1;
    }

    public class ViewHolder6 {
        TextView tv_nowtime;
    }

    public class ViewHolder5 {
        ImageView img_url;
        TextView tv_delet;
    }

    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    public class ViewHolder3 {
        LinePathView signatureview;
        ImageView img_sign, img_sign2, img_sign3;
        TextView tv_sign;
    }

    public class ViewHolder2 {
        EditText ed_work;
        ImageView tv_bgm;
    }

    /**
     * Renders each form field by its item type and writes edits back into the row objects of
     * mTypeList.
     */
    public class WorkCardDetailListAdp2 extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;     //明细列表

        private LayoutInflater inflater;
        /**
         * This field hides the activity's bigparentlist, so the parent-row checks in getView
         * compare against the adapter's own list.
         */
        private final List<WorkCardDetailBean.RowsBean> bigparentlist;

        @Override
        public int getViewTypeCount() {
            // Row types 1 to 10 are used here. A count of 11 covers the range 0 to 10 that
            // ListView requires of getItemViewType().
            return 11;
        }

        @Override
        public Object getItem(int position) {
            // Rows are always read from mTypeList by position, never through getItem(), which
            // returns null.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder1 vh1 = null;
            ViewHolder2 vh2 = null;
            ViewHolder7 vh7 = null;
            ViewHolder5 vh5 = null;
            ViewHolder6 vh6 = null;
            ViewHolder3 vh3 = null;
            View view = null;
            ViewHolder9 vh9 = null;
            ViewHolder4 vh4 = null;
            ViewHolder10 vh10 = null;
            ViewHolder8 vh8 = null;
            int type = getItemViewType(position);

            // A view of a given type is created only once and then recycled. ListView hands back
            // only a convertView of the same type, so the cast on getTag() below matches the
            // holder stored here.
            if (convertView == null) {
                switch (type) {
                    case 1:
                        vh1 = new ViewHolder1();
                        // The layout is inflated without a parent, so the root layout parameters
                        // of the item XML are not applied.
                        view = inflater.inflate(R.layout.item_child_ziliaoxiugai2, null);
                        vh1.wb_work = (WebView) view.findViewById(R.id.wb_work);
                        vh1.lv_form = (ChildListView) view.findViewById(R.id.lv_form);
                        vh1.re_sure = (RelativeLayout) view.findViewById(R.id.re_sure);
                        vh1.addnum = (ImageView) view.findViewById(R.id.addnum);

                        // Local file access, saved passwords, saved form data and the listed
                        // built-in JavaScript bridges are turned off before the field text is
                        // rendered.
                        vh1.wb_work.getSettings().setAllowFileAccess(false);
                        vh1.wb_work.getSettings().setSavePassword(false);
                        vh1.wb_work.getSettings().setSaveFormData(false);
                        vh1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        vh1.wb_work.removeJavascriptInterface("accessibility");
                        vh1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        vh1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        // JavaScript is enabled for the field content; the view still keeps no
                        // file access and loads no other pages.
                        vh1.wb_work.getSettings().setJavaScriptEnabled(true);//启用js功能
                        vh1.wb_work.setHorizontalScrollBarEnabled(false); //消除横向滚动
                        vh1.wb_work.setVerticalScrollBarEnabled(false); //消除纵向滚动
                        vh1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {// 拦截所有跳转
                                return true;
                            }
                        });
                        view.setTag(vh1);
                        break;
                    case 2:
                        vh2 = new ViewHolder2();
                        view = inflater.inflate(R.layout.item_child_ziliaoxiugai, null);
                        vh2.ed_work = (EditText) view.findViewById(R.id.ed_work);
                        vh2.tv_bgm = (ImageView) view.findViewById(R.id.tv_bgm);
                        view.setTag(vh2);
                        break;
                    case 3:
                        vh7 = new ViewHolder7();
                        view = inflater.inflate(R.layout.item_child_danxuanwork, null);
                        vh7.tv_danxuanwork = (TextView) view.findViewById(R.id.tv_danxuanwork);
                        vh7.tv_danxuanwork1 = (TextView) view.findViewById(R.id.tv_danxuanwork1);
                        view.setTag(vh7);
                        break;
                    case 4:
                        vh8 = new ViewHolder8();
                        view = inflater.inflate(R.layout.item_child_doublework, null);
                        vh8.tv_doublework = (TextView) view.findViewById(R.id.tv_doublework);
                        vh8.tv_doublework1 = (TextView) view.findViewById(R.id.tv_doublework1);
                        view.setTag(vh8);
                        break;
                    case 5:
                        vh5 = new ViewHolder5();
                        view = inflater.inflate(R.layout.item_child_photo, null);
                        vh5.img_url = (ImageView) view.findViewById(R.id.img_url);
                        vh5.tv_delet = (TextView) view.findViewById(R.id.tv_delet);
                        view.setTag(vh5);
                        break;
                    case 6:
                        vh3 = new ViewHolder3();
                        view = inflater.inflate(R.layout.item_child_signature, null);
                        vh3.img_sign = (ImageView) view.findViewById(R.id.img_sign);
                        vh3.img_sign3 = (ImageView) view.findViewById(R.id.img_sign3);
                        vh3.signatureview = (LinePathView) view.findViewById(R.id.signatureview);
                        vh3.img_sign2 = (ImageView) view.findViewById(R.id.img_sign2);
                        vh3.tv_sign = (TextView) view.findViewById(R.id.tv_sign);
                        view.setTag(vh3);
                        break;
                    case 7:
                        vh4 = new ViewHolder4();
                        view = inflater.inflate(R.layout.item_child_dateshijian, null);
                        vh4.tv_time = (TextView) view.findViewById(R.id.tv_time);
                        vh4.img_time1 = (ImageView) view.findViewById(R.id.img_time1);
                        view.setTag(vh4);
                        break;
                    case 8:
                        vh6 = new ViewHolder6();
                        view = inflater.inflate(R.layout.item_child_nowdate, null);
                        vh6.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(vh6);
                        break;
                    // Type 9 inflates the same layout as type 8 but keeps its own holder type.
                    // Because the view types differ, a view built for one is never recycled for
                    // the other.
                    case 9:
                        vh9 = new ViewHolder9();
                        view = inflater.inflate(R.layout.item_child_nowdate, null);
                        vh9.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(vh9);
                        break;
                    case 10:
                        vh10 = new ViewHolder10();
                        view = inflater.inflate(R.layout.item_child_confirm, null);
                        vh10.tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
                        view.setTag(vh10);
                    default:
                        break;
                }
            } else {
                view = convertView;
                switch (type) {
                    case 1:
                        vh1 = (ViewHolder1) view.getTag();
                        break;
                    case 2:
                        vh2 = (ViewHolder2) view.getTag();
                        break;
                    case 3:
                        vh7 = (ViewHolder7) view.getTag();
                        break;
                    case 4:
                        vh8 = (ViewHolder8) view.getTag();
                        break;
                    case 5:
                        vh5 = (ViewHolder5) view.getTag();
                        break;
                    case 6:
                        vh3 = (ViewHolder3) view.getTag();
                        break;
                    case 7:
                        vh4 = (ViewHolder4) view.getTag();
                        break;
                    case 8:
                        vh6 = (ViewHolder6) view.getTag();
                        break;
                    case 9:
                        vh9 = (ViewHolder9) view.getTag();
                        break;
                    case 10:
                        vh10 = (ViewHolder10) view.getTag();
                        break;
                    default:
                        break;
                }
            }
            // The vh variables are assigned more than once, so the anonymous listeners need these
            // final copies. Only the copy that matches this row's type is non-null.
            final ViewHolder1 finalVh1 = vh1;
            final ViewHolder2 finalVh2 = vh2;
            final ViewHolder7 finalVh7 = vh7;
            final ViewHolder3 finalVh3 = vh3;
            final ViewHolder4 finalVh4 = vh4;
            final ViewHolder5 finalVh5 = vh5;
            final ViewHolder8 finalVh8 = vh8;

            //这里化解字段显示与隐藏
            if (mTypeList.get(position).isShow() == true) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            final String itemValue = mTypeList.get(position).getItemValue();
            switch (type) {
                case 1:
                    String fuType = mTypeList.get(position).getItemValue();

                    if (!TextUtils.isEmpty(fuType)) {

                        // The field text is wrapped in a minimal HTML page. With a null base URL,
                        // relative links and resources in it cannot resolve.
                        String s = "<html><body>" + fuType + "</body></html>";
                        vh1.wb_work.loadDataWithBaseURL(null, getNewContent(s),"text/html", "utf-8", null);
                    }
                    // Only the rows matching entries 0 and 1 of bigparentlist show a child list.
                    // bigparentlist must hold two entries whenever a type 1 row does not match
                    // entry 0, otherwise get(1) throws.
                    if (mTypeList.get(position).getItemId() == bigparentlist.get(0).getItemId()) {
                        String bigparentType = mTypeList.get(position).getItemValue();
                        // With no children yet, the add area (re_sure) is shown. The add button
                        // inside it is hidden once the form is locked.
                        if (subwformtemList.size() == 0) {

                            if (finishStatus == 6) {
                                vh1.addnum.setVisibility(View.GONE);
                            } else {
                                vh1.addnum.setVisibility(View.VISIBLE);
                            }
                            vh1.re_sure.setVisibility(View.VISIBLE);
                            vh1.lv_form.setVisibility(View.VISIBLE);

                            // The adapter field is replaced on every bind, so it always refers to
                            // the list shown by the most recent bind of this row.
                            letterofApt = new LetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList, R.layout.testlistitemone, bigparentlist.get(0).getItemId(), bigparentType);
                            vh1.lv_form.setAdapter(letterofApt);
                            vh1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (finishStatus == 6) {
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    }
                                    // Editing is limited to the assigned auditor when auditUserId
                                    // is set; an empty auditUserId lets any user edit. userId must
                                    // be non-null whenever auditUserId is non-empty.
                                    if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                        showToast("没有权限操作");
                                        return;
                                    }
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                                    builder.setMessage("是否确定添加");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Set before the request so that the section being
                                            // filled is known when the added child comes back.
                                            tag = 1;
                                            initAddSonForm(wrfSn, bigparentlist.get(0).getItemId());
                                            // Hides the add area right away, so the user cannot
                                            // add the same form twice from this row.
                                            finalVh1.re_sure.setVisibility(View.GONE);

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
                            vh1.lv_form.setVisibility(View.VISIBLE);
                            vh1.re_sure.setVisibility(View.GONE);
                            letterofApt = new LetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList, R.layout.testlistitemone, bigparentlist.get(0).getItemId(), bigparentType);
                            vh1.lv_form.setAdapter(letterofApt);
                        }

                    } else if (mTypeList.get(position).getItemId() == bigparentlist.get(1).getItemId()) {
                        String bigparentType = mTypeList.get(position).getItemValue();
                        if (subwformtemList1.size() == 0) {
                            if (finishStatus == 6) {
                                vh1.addnum.setVisibility(View.GONE);
                            } else {
                                vh1.addnum.setVisibility(View.VISIBLE);
                            }
                            vh1.re_sure.setVisibility(View.VISIBLE);
                            vh1.lv_form.setVisibility(View.VISIBLE);
                            subletterofApt = new SubLetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList1, R.layout.testlistitemone, bigparentlist.get(1).getItemId(), bigparentType);
                            vh1.lv_form.setAdapter(subletterofApt);
                            vh1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (finishStatus == 6) {
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                        showToast("没有权限操作");
                                        return;
                                    }
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                                    builder.setMessage("是否确定添加");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            tag = 3;
                                            initAddSonForm(wrfSn, bigparentlist.get(1).getItemId());
                                            finalVh1.re_sure.setVisibility(View.GONE);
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
                            vh1.lv_form.setVisibility(View.VISIBLE);
                            vh1.re_sure.setVisibility(View.GONE);
                            subletterofApt = new SubLetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList1, R.layout.testlistitemone, bigparentlist.get(1).getItemId(), bigparentType);
                            vh1.lv_form.setAdapter(subletterofApt);

                        }

                    } else {
                        // Type 1 rows other than the two parents show only their HTML text.
                        vh1.lv_form.setVisibility(View.GONE);
                        vh1.re_sure.setVisibility(View.GONE);

                    }

                    break;

                case 2:
                    int rowHeight1 = mTypeList.get(position).getRowHeight();
                    // A rowHeight of 0 or 1 gives a single-line box (the true flag). Larger values
                    // size the box to that number of rows.
                    if (rowHeight1 == 0 || rowHeight1 == 1) {
                        Utils.setEdittexthigh(1, vh2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(rowHeight1, vh2.ed_work, false);
                    }
                    int i1 = mTypeList.get(position).getFuType();

                    vh2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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

                    // When the user may not edit, tv_bgm is shown at the same height as the
                    // EditText and covers it, so taps reach the toast-only listener above.
                    if ((!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) || finishStatus == 6) {
                        vh2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight1 == 0 || rowHeight1 == 1) {
                            Utils.setimgviewhigh(1, vh2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(rowHeight1, vh2.tv_bgm);
                        }
                    } else {
                        vh2.tv_bgm.setVisibility(View.GONE);
                    }
                    // The row position is read from the view tag rather than from the captured
                    // position. A recycled EditText therefore writes to the row it currently
                    // shows.
                    vh2.ed_work.setTag(position);
                    vh2.ed_work.clearFocus();
                    // The watcher is added before setText() below, so the setText call fires
                    // afterTextChanged. That writes the loaded value back through initsavaWork()
                    // on every bind.
                    vh2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            Integer tag = (Integer) finalVh2.ed_work.getTag();
                            mTypeList.get(tag).setItemValue(s.toString()); //内层item
                            initsavaWork(mTypeList, tag, s.toString());
                        }
                    });


                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        String itemValue1 = mTypeList.get(position).getItemValue();
                        // The stored text is HTML-escaped: "a<br />b&nbsp;c" becomes "a\nbc". The
                        // cleaned text is also stored back, so the cleaned form is what gets saved
                        // next.
                        itemValue1 = itemValue1.replaceAll("<br \\/>", "\n").replaceAll("&nbsp;", ""); //去掉回显内容中的换行标签和空格实体
                        vh2.ed_work.setText(itemValue1);
                        mTypeList.get(position).setItemValue(itemValue1);
                    } else {
                        vh2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                case 6: //加文本显示签名图片
                    int FuType3 = mTypeList.get(position).getFuType();

                    vh3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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

                    String itemValue7 = mTypeList.get(position).getItemValue();
                    // Only a value containing "aliyuncs" counts as an uploaded signature image.
                    // Any other value is cleared to "" below.
                    if (!TextUtils.isEmpty(itemValue7)&& itemValue7.contains("aliyuncs")) {
                        vh3.img_sign2.setVisibility(View.VISIBLE);
                        vh3.img_sign3.setVisibility(View.GONE);
                        Uri uri1 = Uri.parse(itemValue7);
                        RequestCreator requestCreator2 = Picasso.with(ListOfRiskControlwrongActivity.this).load(uri1);
                        requestCreator2.placeholder(2131624025);
                        requestCreator2.into(vh3.img_sign2);

                        mTypeList.get(position).setItemValue(itemValue7);
                    } else {
                        vh3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        // Without a stored signature, img_sign3 is shown only once the form is
                        // locked; while editing is still open it stays hidden.
                        if (finishStatus == 6) {
                            vh3.img_sign3.setVisibility(View.VISIBLE);
                        } else {
                            vh3.img_sign3.setVisibility(View.GONE);
                        }
                    }

                    vh3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            // Clearing hides the earlier uploaded image and wipes the pad. The
                            // stored value stays as it is until the next bind or save.
                            finalVh3.img_sign2.setVisibility(View.GONE);
                            finalVh3.signatureview.clear();
                        }
                    });
                    vh3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            // save() receives the list and position so it can write the result
                            // into this row.
                            save(finalVh3.signatureview, fileDir, mTypeList, position);
                        }
                    });

                    break;
                case 7:
                    String currentTime = getTime(new Date());
                    // The stored value is set to getTime() of the current moment on every bind,
                    // before it is read back below.
                    mTypeList.get(position).setItemValue(currentTime);
                    String itemValue2 = mTypeList.get(position).getItemValue();
                    int FuType2 = mTypeList.get(position).getFuType();

                    if (TextUtils.isEmpty(itemValue2)) {
                        vh4.tv_time.setText("");
                    } else {
                        vh4.tv_time.setText(itemValue2);
                        mTypeList.get(position).setItemValue(itemValue2);
                    }
                    vh4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            // The picker gets the list and position so the chosen date can be
                            // written into this row and shown in tv_time.
                            showDateYearpopwindow(finalVh4.tv_time, mTypeList, position);
                        }
                    });

                    break;
                case 8:
                    String itemValue3 = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(itemValue3)) {
                        Date date6 = new Date(System.currentTimeMillis());
                        // Format is four-digit year, then two-digit month and day, with Chinese
                        // unit characters, in the device's default locale and time zone.
                        SimpleDateFormat sdf6 = new SimpleDateFormat("yyyy年MM月dd日");//设置日期格式
                        String result3 = sdf6.format(date6);
                        vh6.tv_nowtime.setText(result3);
                        mTypeList.get(position).setItemValue(result3);
                        // A type 8 value is saved through initsavaWork() on every bind, whether it
                        // was just generated or already present.
                        initsavaWork(mTypeList, position, result3);
                    } else {
                        vh6.tv_nowtime.setText(itemValue3);
                        mTypeList.get(position).setItemValue(itemValue3);
                        initsavaWork(mTypeList, position, itemValue3);
                    }

                    break;
                case 9:
                    String itemValue4 = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(itemValue4)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");//设置日期格式
                        String result = sdf.format(date);
                        vh9.tv_nowtime.setText(result);
                        // A type 9 value is only stored in the row object here; unlike type 8, it
                        // is not passed to initsavaWork().
                        mTypeList.get(position).setItemValue(result);
                    } else {
                        vh9.tv_nowtime.setText(itemValue4);
                        mTypeList.get(position).setItemValue(itemValue4);
                    }
                    break;
                case 5:
                    String itemValue5 = mTypeList.get(position).getItemValue();
                    int FuType4 = mTypeList.get(position).getFuType();
                    if (!TextUtils.isEmpty(itemValue5)){
                        Uri imageUri = Uri.parse(itemValue5);

                        RequestCreator requestCreator = Picasso.with(ListOfRiskControlwrongActivity.this).load(imageUri);
                        requestCreator.placeholder(R.drawable.img_photo);
                        requestCreator.into(finalVh5.img_url);
                        mTypeList.get(position).setItemValue(itemValue5);
                    } else if(TextUtils.isEmpty(itemValue5)) {
                        finalVh5.img_url.setImageResource(R.drawable.img_photo);
                        mTypeList.get(position).setItemValue("");
                    }

                    vh5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }

                            //比较两张图片是否相同
                            Drawable.ConstantState state1 = finalVh5.img_url.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState state2 = ContextCompat.getDrawable(ListOfRiskControlwrongActivity.this, R.drawable.img_photo).getConstantState();
                            // Drawables from the same resource share one ConstantState, so a match
                            // means the placeholder is showing and the slot is empty. While
                            // Picasso is still loading, the placeholder is showing, so the tap
                            // also counts as empty.
                            if (state1.equals(state2)) {
                                // Kept for the photo result handler, which needs the target row, a
                                // JSON snapshot of all rows and the ImageView to fill.
                                photoposition = position;
                                Gson gson = new Gson();
                                courseStr = gson.toJson(mTypeList);
                                itemImageView = finalVh5.img_url;
                                showUpOnelinePhoto();
                            } else {
                                // itemValue5 is the URL captured when the row was bound, not
                                // re-read at click time.
                                showimgviewPopwindow(itemValue5);
                            }
                        }

                    });
                    vh5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Deleting clears the value in memory, saves the empty string
                                    // and restores the placeholder. That makes the next tap on the
                                    // image start an upload.
                                    mTypeList.get(position).setItemValue("");
                                    initsavaWork(mTypeList, position, "");
                                    finalVh5.img_url.setImageResource(R.drawable.img_photo);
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
                    });

                    break;
                case 3:
                    int FuType = mTypeList.get(position).getFuType();
                    String itemValue6 = mTypeList.get(position).getItemValue();
                    // The option source is the value of the row just above. A type 3 or 4 row must
                    // therefore never be at position 0, or get(-1) throws.
                    String thridfuType = mTypeList.get(position - 1).getItemValue();

                    if (TextUtils.isEmpty(itemValue6)) {
                        vh7.tv_danxuanwork.setText(itemValue6);
                        mTypeList.get(position).setItemValue(itemValue6);
                    } else {
                        vh7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    // dtId is passed to the selection popup together with that option source.
                    final int dtId = mTypeList.get(position).getDtId();
                    vh7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showSingleelectionPopwindow(thridfuType, finalVh7.tv_danxuanwork, dtId, mTypeList, position);
                        }
                    });

                    break;
                case 4:
                    int FuType1 = mTypeList.get(position).getFuType();
                    String itemValue1 = mTypeList.get(position).getItemValue();
                    String forfuType = mTypeList.get(position - 1).getItemValue();

                    if (TextUtils.isEmpty(itemValue1)) {
                        vh8.tv_doublework.setText(itemValue1);
                        mTypeList.get(position).setItemValue(itemValue1);
                    } else {
                        vh8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId1 = mTypeList.get(position).getDtId();
                    vh8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showmostleelectionPopwindow(forfuType, finalVh8.tv_doublework, dtId1, mTypeList, position);

                        }
                    });
                    break;
                case 10:
                    vh10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                // Completeness is checked on the activity's confirmCardlist, not
                                // on mTypeList. If the check fails, the click ends without any
                                // message here.
                                if (!checkFormIsFinish(confirmCardlist)) {
                                    return;
                                }
                                // The row's sn is stored as a string in wfiSn before the auditor
                                // chooser opens, so the chooser's result applies to this form.
                                wfiSn = mTypeList.get(position).getSn() + "";
                                showChooseAuditer();
                            }
                        }
                    });
                    break;

                default:
                    break;
            }
            return view;
        }
    }
}
