package com.garsalix.arsenal.system.jobapplication;
import android.content.Context;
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
import java.util.HashMap;
import java.util.List;

/**
 * Shows a work-card form as a list of typed rows. finishStatus 6 makes it read-only, and a
 * non-empty auditUserId limits edits to that user.
 */
public class ListOfRiskControlwrongActivity extends TwoBaseAty {
    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<>();
    private String wfiSn, userId;
    private int wrfSn, tag,finishStatus;
    private LetterofApt letterofApt;
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    File fileDir;
    /**
     * photoposition, courseStr and itemImageView are set by a photo row tap just before
     * showUpOnelinePhoto.
     */
    private int photoposition;
    private String courseStr;
    private ImageView itemImageView;
    private String auditUserId;

    /**
     * One holder per row layout. Types map as 1→ViewHolder1, 2→ViewHolder2, 3→ViewHolder7,
     * 4→ViewHolder8, 5→ViewHolder5, 6→ViewHolder3, 7→ViewHolder4, 8→ViewHolder6, 9→ViewHolder9,
     * 10→ViewHolder10.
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
        TextView tv_delet;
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

    public class ViewHolder10 {
        TextView tv_confirm;

    }

    public class WorkCardDetailListAdp extends BaseAdapter {

        private LayoutInflater inflater;// 加载器
        private List<WorkCardDetailBean.RowsBean> mTypeList;// 定义集合

        public WorkCardDetailListAdp(Context ctx, List<WorkCardDetailBean.RowsBean> mTypeList) {
            new HashMap<>();
            // The caller's list is stored as is, not copied, so setItemValue calls in getView
            // change that list directly.
            this.mTypeList = mTypeList;

            inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The bean's itemType is returned unchanged, so it must stay inside the adapter's view
            // type count or ListView recycling breaks.
            int itemType = mTypeList.get(position).getItemType();
            return itemType;
        }
    }

    public class WorkCardDetailListAdp1 extends BaseAdapter {

        private LayoutInflater inflater;// 加载器
        private List<WorkCardDetailBean.RowsBean> mTypeList;// 定义集合

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            // ListView requires every getItemViewType result to lie in 0..count-1. The row types
            // handled in getView run from 1 to 10, so 11 is the smallest count that fits them.
            return 11;// 返回Type的总数
        }


        /**
         * 第一：getView()方法中，列表item布局有多少种，就创建多少个ViewHolder；
         * 分别在创建时初始化这几个ViewHolder；再在getView()方法中，
         * 针对mTypeList里type的情况，初始化不同布局中的控件。
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final int itemType;

            ViewHolder1 ViewHolder1 = null;
            ViewHolder2 ViewHolder2 = null;
            ViewHolder3 ViewHolder3 = null;
            ViewHolder4 ViewHolder4 = null;
            ViewHolder5 ViewHolder5 = null;
            ViewHolder6 ViewHolder6 = null;
            ViewHolder7 ViewHolder7 = null;
            ViewHolder8 ViewHolder8 = null;
            ViewHolder9 ViewHolder9 = null;
            ViewHolder10 ViewHolder10 = null;

            // Only types 1 to 10 create a view. For any other type convertView stays null and the
            // setVisibility call below throws.
            if (convertView == null) {
                itemType = getItemViewType(position);
                switch (itemType) {
                    case 1:
                        ViewHolder1 = new ViewHolder1();
                        // Inflating with a null parent ignores the root element's layout_*
                        // attributes.
                        convertView = inflater.inflate(2131493220, null);
                        ViewHolder1.wb_work = (WebView) convertView.findViewById(2131297755);

                        ViewHolder1.lv_form = (ChildListView) convertView.findViewById(2131296977);
                        ViewHolder1.re_sure = (RelativeLayout) convertView.findViewById(2131297175);
                        ViewHolder1.addnum = (ImageView) convertView.findViewById(2131296388);
                        // File access is turned off, password and form-data saving are disabled,
                        // and the three named JavaScript bridge objects are removed, all before
                        // JavaScript is enabled.
                        ViewHolder1.wb_work.getSettings().setAllowFileAccess(false);
                        ViewHolder1.wb_work.getSettings().setSavePassword(false);
                        ViewHolder1.wb_work.getSettings().setSaveFormData(false);
                        ViewHolder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        ViewHolder1.wb_work.removeJavascriptInterface("accessibility");
                        ViewHolder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        ViewHolder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        ViewHolder1.wb_work.getSettings().setJavaScriptEnabled(true);//开启JavaScript支持
                        ViewHolder1.wb_work.setHorizontalScrollBarEnabled(false);// 把水平滚动条去掉
                        ViewHolder1.wb_work.setVerticalScrollBarEnabled(false);// 把垂直滚动条去掉
                        // Returning true stops the WebView from following any link in the loaded
                        // HTML, so tapping a link does nothing.
                        ViewHolder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                return true;
                            }
                        });

                        convertView.setTag(ViewHolder1);
                        break;
                    case 2:
                        ViewHolder2 = new ViewHolder2();

                        convertView = inflater.inflate(2131493218, null);
                        ViewHolder2.tv_bgm = (ImageView) convertView.findViewById(2131297359);
                        ViewHolder2.ed_work = (EditText) convertView.findViewById(2131296533);
                        convertView.setTag(ViewHolder2);
                        break;
                    case 3:
                        ViewHolder7 = new ViewHolder7();
                        convertView = inflater.inflate(2131493216, null);

                        ViewHolder7.tv_danxuanwork = (TextView) convertView.findViewById(2131297404);//单选选择当前值
                        ViewHolder7.tv_danxuanwork1 = (TextView) convertView.findViewById(2131297405);//单选选择下拉
                        convertView.setTag(ViewHolder7);

                        break;
                    case 4:
                        ViewHolder8 = new ViewHolder8();
                        convertView = inflater.inflate(2131493222, null);

                        ViewHolder8.tv_doublework = (TextView) convertView.findViewById(2131297413);//多选选择当前值
                        ViewHolder8.tv_doublework1 = (TextView) convertView.findViewById(2131297414);//多选选择下拉
                        convertView.setTag(ViewHolder8);
                        break;
                    case 5:

                        ViewHolder5 = new ViewHolder5();
                        /***相片**/
                        convertView = inflater.inflate(2131493212, null);
                        ViewHolder5.img_url = (ImageView) convertView.findViewById(2131296776);//相片
                        ViewHolder5.tv_delet = (TextView) convertView.findViewById(2131297407);
                        convertView.setTag(ViewHolder5);
                        break;
                    case 6:

                        ViewHolder3 = new ViewHolder3();

                        convertView = inflater.inflate(2131493223, null);
                        ViewHolder3.img_sign = (ImageView) convertView.findViewById(2131296742);
                        ViewHolder3.img_sign3 = (ImageView) convertView.findViewById(2131296745);
                        ViewHolder3.signatureview = (LinePathView) convertView.findViewById(2131297238);
                        ViewHolder3.img_sign2 = (ImageView) convertView.findViewById(2131296744);//签名
                        ViewHolder3.tv_sign = (TextView) convertView.findViewById(2131297592);//保存
                        convertView.setTag(ViewHolder3);
                        break;
                    case 7:
                        ViewHolder4 = new ViewHolder4();

                        convertView = inflater.inflate(2131493215, null);
                        ViewHolder4.tv_time = (TextView) convertView.findViewById(2131297639);//显示时间
                        ViewHolder4.img_time1 = (ImageView) convertView.findViewById(2131296775);

                        convertView.setTag(ViewHolder4);
                        break;
                    case 8:
//初始时间控件展示
                        ViewHolder6 = new ViewHolder6();

                        convertView = inflater.inflate(2131493213, null);
                        ViewHolder6.tv_nowtime = (TextView) convertView.findViewById(2131297514);
                        convertView.setTag(ViewHolder6);
                        break;
                    case 9:
//初始时间控件展示
                        ViewHolder9 = new ViewHolder9();

                        // Types 8 and 9 share one layout but use separate holder classes, so a
                        // recycled view's tag always casts to the holder its own type expects.
                        convertView = inflater.inflate(2131493213, null);
                        ViewHolder9.tv_nowtime = (TextView) convertView.findViewById(2131297514);
                        convertView.setTag(ViewHolder9);
                        break;
                    case 10:
                        ViewHolder10 = new ViewHolder10();
                        convertView = inflater.inflate(2131493211, null);
                        ViewHolder10.tv_confirm = (TextView) convertView.findViewById(2131297383);
                        convertView.setTag(ViewHolder10);
                        break;
                }
            } else {
                // The tag is cast to the holder class for this row's type. This only holds because
                // ListView hands back a recycled view of the same view type, so this mapping must
                // match the one used when the view was created.
                itemType = getItemViewType(position);
                switch (itemType) {
                    case 1:
                        ViewHolder1 = (ViewHolder1) convertView.getTag();
                        break;
                    case 2:
                        ViewHolder2 = (ViewHolder2) convertView.getTag();
                        break;
                    case 3:
                        ViewHolder7 = (ViewHolder7) convertView.getTag();
                        break;
                    case 4:
                        ViewHolder8 = (ViewHolder8) convertView.getTag();
                        break;
                    case 5:
                        ViewHolder5 = (ViewHolder5) convertView.getTag();
                        break;
                    case 6:
                        ViewHolder3 = (ViewHolder3) convertView.getTag();
                        break;
                    case 7:
                        ViewHolder4 = (ViewHolder4) convertView.getTag();
                        break;
                    case 8:
                        ViewHolder6 = (ViewHolder6) convertView.getTag();
                        break;
                    case 9:
                        ViewHolder9 = (ViewHolder9) convertView.getTag();
                        break;
                    case 10:
                        ViewHolder10 = (ViewHolder10) convertView.getTag();
                        break;
                }

            }

            // Visibility is set on every bind because recycled views keep the last row's state. A
            // hidden row is GONE but still counted by getCount.
            if (mTypeList.get(position).isShow()) {
                convertView.setVisibility(View.VISIBLE);
            } else {
                convertView.setVisibility(View.GONE);
            }
            int rowHeight;
            mTypeList.get(position).getItemValue();

            switch (itemType) {
                case 1:/***html**/
                    String itemValue = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue)) {
                        //将html文本显示加载到webview
                        String webData = "<html><body>" + itemValue + "</body></html>";
                        // The item value is wrapped in a minimal html/body page and passed through
                        // getNewContent. With a null base URL the page loads as about:blank, and
                        // relative links resolve against it.
                        ViewHolder1.wb_work.loadDataWithBaseURL(null, getNewContent(webData), "text/html", "utf-8", null);

                    }
                    if (mTypeList.get(position).getSubMark() == 1) {

                        final int itemid = mTypeList.get(position).getItemId();
                        final String itemName = mTypeList.get(position).getItemValue();
                        final ViewHolder1 finalViewHolder = ViewHolder1;
                        // With no child rows yet, the add bar is shown. Once rows exist, the bar
                        // is hidden and only the child list is shown. The letterofApt field is
                        // replaced on every bind, so it refers to the most recently bound HTML
                        // row.
                        if (subwformtemList.size() == 0) {
                            // finishStatus 6 is the submitted state. The add button is hidden, and
                            // every click handler in this adapter shows the "already submitted"
                            // toast and stops.
                            if (finishStatus==6) {
                                finalViewHolder.addnum.setVisibility(View.GONE);
                            } else {
                                finalViewHolder.addnum.setVisibility(View.VISIBLE);
                            }
                            finalViewHolder.re_sure.setVisibility(View.VISIBLE);
                            finalViewHolder.lv_form.setVisibility(View.VISIBLE);
                            letterofApt = new LetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList, 2131493209, itemid, itemName);
                            finalViewHolder.lv_form.setAdapter(letterofApt);
                            finalViewHolder.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (finishStatus == 6) {
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    }
                                    // An empty auditUserId lets anyone edit. Otherwise only a
                                    // matching userId may edit, and userId must be non-null for
                                    // this comparison.
                                    if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                                    } else {
                                        showToast("没有权限操作");
                                        return;
                                    }
                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);

                                    builder.setMessage("是否确定添加");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // tag is set to 1 before the add is started with this
                                            // form's wrfSn and the row's item id.
                                            tag = 1;

                                            initAddSonForm(wrfSn, itemid);
                                            finalViewHolder.re_sure.setVisibility(View.GONE);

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
                        } else {
                            finalViewHolder.lv_form.setVisibility(View.VISIBLE);
                            finalViewHolder.re_sure.setVisibility(View.GONE);
                            letterofApt = new LetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList, 2131493209, itemid, itemName);
                            finalViewHolder.lv_form.setAdapter(letterofApt);

                        }
                    } else {
                        ViewHolder1.lv_form.setVisibility(View.GONE);
                        ViewHolder1.re_sure.setVisibility(View.GONE);
                    }
                    break;
                case 2:/***文本框**/
                    rowHeight = mTypeList.get(position).getRowHeight();
                    // rowHeight 0 and 1 both mean a single row and pass true. Any larger value is
                    // passed on as the height with false.
                    if (rowHeight == 0 || rowHeight == 1) {
                        int dp1 = 1;
                        Utils.setEdittexthigh(dp1, ViewHolder2.ed_work, true);
                    } else {
                        boolean firstisdetext = false;
                        Utils.setEdittexthigh(rowHeight, ViewHolder2.ed_work, firstisdetext);
                    }

                    mTypeList.get(position).getFuType();
                    // The overlay click only shows why editing is blocked; it changes nothing.
                    ViewHolder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                        }
                    });
                    // The overlay image is shown whenever editing is not allowed (form submitted,
                    // or the user is not the auditor). It is sized like the text field, so it
                    // covers it. When editing is allowed the overlay is hidden.
                    if (finishStatus != 6 && (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId))) {
                        ViewHolder2.tv_bgm.setVisibility(View.GONE);
                    } else {
                        ViewHolder2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight == 0 || rowHeight == 1) {
                            int dp = 1;
                            Utils.setimgviewhigh(dp, ViewHolder2.tv_bgm);
                        } else {

                            Utils.setimgviewhigh(rowHeight, ViewHolder2.tv_bgm);
                        }
                    }
                    ViewHolder2.ed_work.setTag(position);

                    ViewHolder2.ed_work.clearFocus();
                    final ViewHolder2 finalSubViewHolder = ViewHolder2;

                    // The watcher is attached before setText below, so loading the stored text
                    // fires afterTextChanged and calls initsavaWork for this row. The row index is
                    // read from the EditText's tag rather than captured, so a recycled EditText
                    // writes to the row it now shows.
                    ViewHolder2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            int pid = (Integer) finalSubViewHolder.ed_work.getTag();
                            mTypeList.get(pid).setItemValue(s.toString());
                            initsavaWork(mTypeList, pid, s.toString());
                        }
                    });
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        // "<br />" becomes a newline and "&nbsp;" is dropped without a space. For
                        // example, "a<br />b&nbsp;c" becomes "a\nbc". The cleaned text is then
                        // written back to the row.
                        String finalStr = mTypeList.get(position).getItemValue().replaceAll("<br \\/>", "\n");
                        String finalStr1 = finalStr.replaceAll("&nbsp;", "");
                        ViewHolder2.ed_work.setText(finalStr1);
                        mTypeList.get(position).setItemValue(finalStr1);
                    } else {
                        ViewHolder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                case 3:/***单选框**/

                    mTypeList.get(position).getFuType();
                    // Reads the row before this one, so a single-choice row must never be at
                    // position 0, or this throws. The previous row's value is handed to the picker
                    // as its current string.
                    final String currentStr = mTypeList.get(position-1).getItemValue();
                    final String itemValue1 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue1)) {
                        ViewHolder7.tv_danxuanwork.setText(itemValue1);
                        mTypeList.get(position).setItemValue(itemValue1);
                    } else {
                        ViewHolder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");

                    }

                    // The options are looked up by dtId. The list and position are passed so the
                    // picker can write the choice back into this row.
                    final int itemid2 = mTypeList.get(position).getDtId();

                    final String finalCurrentStr = currentStr;
                    final ViewHolder7 finalViewHolder7 = ViewHolder7;
                    ViewHolder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                            showSingleelectionPopwindow(finalCurrentStr, finalViewHolder7.tv_danxuanwork, itemid2, mTypeList, position);
                        }
                    });

                    break;
                case 4:/***多选框**/

                    mTypeList.get(position).getFuType();
                    // Same as the single-choice row: position 0 here would throw, and the
                    // preceding row's value becomes the picker's current string.
                    final String currentStr1 = mTypeList.get(position-1).getItemValue();
                    final String itemValue2 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue2)) {
                        ViewHolder8.tv_doublework.setText(itemValue2);
                        mTypeList.get(position).setItemValue(itemValue2);
                    } else {
                        ViewHolder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");

                    }

                    final int itemid3 = mTypeList.get(position).getDtId();

                    final String finalCurrentStr1 = currentStr1;
                    final ViewHolder8 finalViewHolder8 = ViewHolder8;
                    ViewHolder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                            showmostleelectionPopwindow(finalCurrentStr1, finalViewHolder8.tv_doublework, itemid3, mTypeList, position);
                        }
                    });

                    break;
                case 5:/***相片**/
                    final String type5 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();
                    if (!TextUtils.isEmpty(type5)) {
                        RequestCreator requestCreator = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(type5));
                        requestCreator.placeholder(2131624042);
                        requestCreator.into(ViewHolder5.img_url);
                        mTypeList.get(position).setItemValue(type5);
                    } else if (TextUtils.isEmpty(type5)) {
                        ViewHolder5.img_url.setImageResource(2131624042);
                        mTypeList.get(position).setItemValue("");
                    }
                    final ViewHolder5 finalViewHolder1 = ViewHolder5;
                    ViewHolder5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // 当前显示的仍是占位图时去上传，否则查看大图
                            if (finalViewHolder1.img_url.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(ListOfRiskControlwrongActivity.this, 2131624042).getConstantState())) {
                                // The position, a JSON snapshot of the whole list and this image
                                // view are kept in fields for the upload flow started next.
                                photoposition = position;

                                Gson gson = new Gson();
                                courseStr = gson.toJson(mTypeList);
                                itemImageView = finalViewHolder1.img_url;
                                showUpOnelinePhoto();
                            } else {
                                showimgviewPopwindow(type5);
                            }

                        }
                    });
                    final ViewHolder5 finalViewHolder5 = ViewHolder5;
                    ViewHolder5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);

                            builder.setMessage("确认要删除照片?");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Deleting empties the value, saves the row with an empty
                                    // string and restores the placeholder. Only the submitted
                                    // state blocks it here.
                                    mTypeList.get(position).setItemValue("");
                                    initsavaWork(mTypeList, position, "");
                                    finalViewHolder5.img_url.setImageResource(2131624042);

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
                case 6:/***签名**/
                    mTypeList.get(position).getFuType();
                    ViewHolder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                        }
                    });
                    String type6 = mTypeList.get(position).getItemValue();
                    //有值表签名(只读时)
                    if (!TextUtils.isEmpty(type6) && type6.contains("aliyuncs")) {
                        ViewHolder3.img_sign2.setVisibility(View.VISIBLE);
                        ViewHolder3.img_sign3.setVisibility(View.GONE);
                        RequestCreator requestCreator = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(type6));
                        requestCreator.placeholder(2131624025);
                        requestCreator.into(ViewHolder3.img_sign2);
                        mTypeList.get(position).setItemValue(type6);
                    } else {
                        ViewHolder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        // With no signature, img_sign3 is shown only on a submitted form.
                        if(finishStatus == 6) {
                            ViewHolder3.img_sign3.setVisibility(View.VISIBLE);
                        }else {
                            ViewHolder3.img_sign3.setVisibility(View.GONE);
                        }
                    }
                    final ViewHolder3 finalViewHolder2 = ViewHolder3;
                    ViewHolder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                            // Resetting hides the shown signature image and clears the drawing pad
                            // so a new one can be drawn.
                            finalViewHolder2.img_sign2.setVisibility(View.GONE);
                            finalViewHolder2.signatureview.clear();

                        }
                    });
                    ViewHolder3.tv_sign.setOnClickListener(new View.OnClickListener() {//签名中完成按钮
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                            // The drawn pad is saved under fileDir for this row.
                            save(finalViewHolder2.signatureview, fileDir, mTypeList, position);

                        }
                    });
                    break;
                case 7:/***日期**/
                    // Every bind overwrites the stored value with getTime of the current moment
                    // before it is displayed.
                    mTypeList.get(position).setItemValue(getTime(new Date()));
                    String type7 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();
                    if (TextUtils.isEmpty(type7)) {
                        ViewHolder4.tv_time.setText("");
                    } else {
                        ViewHolder4.tv_time.setText(type7);
                        mTypeList.get(position).setItemValue(type7);
                    }

                    final ViewHolder4 finalViewHolder3 = ViewHolder4;

                    ViewHolder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                            showDateYearpopwindow(finalViewHolder3.tv_time, mTypeList, position);
                        }
                    });
                    break;

                case 8:/***当前日期**/
                    String type8 = mTypeList.get(position).getItemValue();

                    // The current date is filled in only when the row is empty, so the first bind
                    // fixes it and later binds keep it. Month and day are zero-padded, Chinese
                    // unit characters separate the parts, and the default time zone is used.
                    if (TextUtils.isEmpty(type8)) {
                        Date mDate = new Date(System.currentTimeMillis());//获取当前时间
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                        String str = formatter.format(mDate);
                        ViewHolder6.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        ViewHolder6.tv_nowtime.setText(type8);
                        mTypeList.get(position).setItemValue(type8);
                    }

                    break;

                case 9:/***当前日期带时间**/
                    String type9 = mTypeList.get(position).getItemValue();

                    // Same as type 8, but the 24-hour HH:mm time is added after a space.
                    if (TextUtils.isEmpty(type9)) {
                        Date mDate = new Date(System.currentTimeMillis());//获取当前时间
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String str = formatter.format(mDate);
                        ViewHolder9.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        ViewHolder9.tv_nowtime.setText(type9);
                        mTypeList.get(position).setItemValue(type9);
                    }
                    break;

                case 10:/**************确认键****************/
                    ViewHolder10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // Completeness is checked on confirmCardlist, not on this adapter's
                            // list. wfiSn then becomes this row's sn as a string before the
                            // auditor chooser opens.
                            if (!checkFormIsFinish(confirmCardlist)) {
                                return;
                            }
                            wfiSn = mTypeList.get(position).getSn() + "";
                            showChooseAuditer();
                        }
                    });
                    break;

            }

            return convertView;
        }
    }
}
