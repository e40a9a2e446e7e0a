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

public class ListOfRiskControlwrong1Activity extends TwoBaseAty {
    File fileDir;
    /**
     * confirmCardlist is what the confirm row checks for completion; subwformtemList backs the
     * nested sub-form lists of type-1 rows.
     */
    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<WorkCardDetailBean.RowsBean>();
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean>();
    private int photoposition;//图片当前位置
    /**
     * An empty auditUserId means no auditor restriction; otherwise it holds the users allowed to
     * edit.
     */
    private String auditUserId = "";
    private String userId = "";
    private ImageView itemImageView;
    private String courseStr = "";//当前表格
    private String wfiSn = "";
    private int wrfSn;
    private int tag;
    /**
     * Status 6 blocks every edit in the list.
     */
    private int finishStatus;//表单完成状态（6为已提交）
    private LetterofApt letterofApt;
    private int typeItemId;
    private int typeSeqNo;

    /**
     * 点击确认的水印
     */
    public class ViewHolder10 {
        /**
         * Holder for item type 10.
         */
        TextView tv_confirm;
    }

    /**
     * 获取当前日期和时间的view
     */
    public class ViewHolder9 {
        /**
         * Holder for item type 9.
         */
        TextView tv_nowtime;
    }

    /**
     * 雙选
     */
    public class ViewHolder8 {
        /**
         * Holder for item type 4.
         */
        TextView tv_doublework;
        TextView tv_doublework1;

    }

    /**
     * 单选
     */
    public class ViewHolder7 {
        /**
         * Holder for item type 3.
         */
        TextView tv_danxuanwork1;
        TextView tv_danxuanwork;

    }

    /**
     * 获取当前日期的view
     */
    public class ViewHolder6 {
        /**
         * Holder for item type 8; it uses the same layout and view id as type 9.
         */
        TextView tv_nowtime;
    }

    /**
     * 照片
     */
    public class ViewHolder5 {
        /**
         * Holder for item type 5.
         */
        ImageView img_url;
        TextView tv_delet;
    }

    /**
     * 日期
     */
    public class ViewHolder4 {
        /**
         * Holder for item type 7.
         */
        TextView tv_time;
        ImageView img_time1;
    }

    /**
     * 签字
     */

    public class ViewHolder3 {
        /**
         * Holder for item type 6.
         */
        TextView tv_sign;
        ImageView img_sign;
        ImageView img_sign3;
        ImageView img_sign2;
        LinePathView signatureview;

    }

    /**
     * 文本
     */

    public class ViewHolder2 {
        /**
         * Holder for item type 2; tv_bgm is laid over ed_work when editing is blocked.
         */
        EditText ed_work;
        ImageView tv_bgm;

    }

    /**
     * Holder for item type 1: HTML text in a WebView, optionally with a nested sub-form list and
     * an add button.
     */
    public class ViewHolder1 {
        ImageView addnum;
        WebView wb_work;
        ChildListView lv_form;
        RelativeLayout re_sure;
    }

    /**
     * The view type of each row comes from its own getItemType value.
     */
    public class WorkCardDetailListAdp extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;

        public WorkCardDetailListAdp(Context context, List<WorkCardDetailBean.RowsBean> mTypeList) {
            new HashMap<String, String>();
            this.mTypeList = mTypeList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemViewType(int position) {
            return mTypeList.get(position).getItemType();
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }
    }

    public class WorkCardDetailListAdp1 extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;

        @Override
        public int getViewTypeCount() {
            // getView handles item types 1 to 10, and a recycled row is only handed back for the
            // same type, so every type used must stay below this count; 11 leaves room for type
            // 10.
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

        /**
         * Binds one form row by its item type. Each row's handlers write back into mTypeList at
         * this position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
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
            View view = convertView;
            int itemType = getItemViewType(position);
            // A new row is inflated and its holder is stored as the tag; a recycled row has its
            // holder read back. Only the holder for itemType is ever set, so each case below may
            // use just that one.
            if (null == view) {
                switch (itemType) {
                    case 1:
                        vh1 = new ViewHolder1();
                        view = inflater.inflate(2131493220, null);
                        vh1.wb_work = (WebView) view.findViewById(2131297755);
                        vh1.lv_form = (ChildListView) view.findViewById(2131296977);
                        vh1.re_sure = (RelativeLayout) view.findViewById(2131297175);
                        vh1.addnum = (ImageView) view.findViewById(2131296388);

                        vh1.wb_work.getSettings().setAllowFileAccess(false);//不允许WebView访问文件系统
                        vh1.wb_work.getSettings().setSavePassword(false);//设置密码不保存在WebView的数据库中。
                        vh1.wb_work.getSettings().setSaveFormData(false);//设置WebView的页面不要保存表格数据
                        vh1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");//移除系统注入的JS接口
                        vh1.wb_work.removeJavascriptInterface("accessibility");
                        vh1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        vh1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);//不允许file URL中的JS访问其他文件
                        vh1.wb_work.getSettings().setJavaScriptEnabled(true);//对JS支持
                        vh1.wb_work.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
                        vh1.wb_work.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
                        vh1.wb_work.setWebViewClient(new WebViewClient() {

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Returning true keeps link taps inside the row from navigating
                                // the WebView away.
                                return true;
                            }
                        });

                        view.setTag(vh1);

                        break;
                    case 2:
                        vh2 = new ViewHolder2();
                        view = inflater.inflate(2131493218, null);
                        vh2.tv_bgm = (ImageView) view.findViewById(2131297359);
                        vh2.ed_work = (EditText) view.findViewById(2131296533);
                        view.setTag(vh2);

                        break;
                    case 3:
                        vh7 = new ViewHolder7();
                        view = inflater.inflate(2131493216, null);
                        vh7.tv_danxuanwork = (TextView) view.findViewById(2131297404);
                        vh7.tv_danxuanwork1 = (TextView) view.findViewById(2131297405);
                        view.setTag(vh7);
                        break;
                    case 4:
                        vh8 = new ViewHolder8();
                        view = inflater.inflate(2131493222, null);
                        vh8.tv_doublework = (TextView) view.findViewById(2131297413);
                        vh8.tv_doublework1 = (TextView) view.findViewById(2131297414);
                        view.setTag(vh8);

                        break;
                    case 5:
                        vh5 = new ViewHolder5();
                        view = inflater.inflate(2131493212, null);
                        vh5.img_url = (ImageView) view.findViewById(2131296776);
                        vh5.tv_delet = (TextView) view.findViewById(2131297407);
                        view.setTag(vh5);

                        break;
                    case 6:
                        vh3 = new ViewHolder3();
                        view = inflater.inflate(2131493223, null);
                        vh3.img_sign = (ImageView) view.findViewById(2131296742);
                        vh3.img_sign3 = (ImageView) view.findViewById(2131296745);
                        vh3.signatureview = (LinePathView) view.findViewById(2131297238);
                        vh3.img_sign2 = (ImageView) view.findViewById(2131296744);
                        vh3.tv_sign = (TextView) view.findViewById(2131297592);
                        view.setTag(vh3);

                        break;
                    case 7:
                        vh4 = new ViewHolder4();
                        view = inflater.inflate(2131493215, null);
                        vh4.tv_time = (TextView) view.findViewById(2131297639);

                        vh4.img_time1 = (ImageView) view.findViewById(2131296775);
                        view.setTag(vh4);

                        break;
                    case 8:
                        vh6 = new ViewHolder6();
                        view = inflater.inflate(2131493213, null);
                        vh6.tv_nowtime = (TextView) view.findViewById(2131297514);
                        view.setTag(vh6);

                        break;
                    case 9:
                        vh9 = new ViewHolder9();
                        view = inflater.inflate(2131493213, null);
                        vh9.tv_nowtime = (TextView) view.findViewById(2131297514);
                        view.setTag(vh9);

                        break;
                    case 10:
                        vh10 = new ViewHolder10();
                        view = inflater.inflate(2131493211, null);
                        vh10.tv_confirm = (TextView) view.findViewById(2131297383);
                        view.setTag(vh10);

                        break;
                }

            } else {
                switch (itemType) {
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

                }

            }
            // Hidden rows stay in the list with GONE visibility, so positions still line up with
            // mTypeList indexes.
            if (mTypeList.get(position).isShow()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            String doubeValue = mTypeList.get(position).getItemValue();
            switch (itemType) {
                case 1:
                    String webviewText = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(webviewText)) {
                        // The item text is wrapped in html and body tags and passed through
                        // getNewContent; with a null base URL it loads as plain data.
                        final String newtext = "<html>" + "<body>" + webviewText + "</body>" + "</html>";
                        vh1.wb_work.loadDataWithBaseURL(null, getNewContent(newtext), "text/html", "utf-8", null);
                    }
                    // subMark 1 marks a row that carries a nested sub-form list under its HTML
                    // text; other rows hide the list and the add area.
                    if (mTypeList.get(position).getSubMark() == 1) {
                        final int datatItemid = mTypeList.get(position).getItemId();
                        String data = mTypeList.get(position).getItemValue();

                        // With no sub-form rows yet, the add area and list are shown, with the add
                        // button hidden once submitted. Once rows exist, only the list shows.
                        if (subwformtemList.size() == 0) {
                            if (finishStatus == 6) {//完成在线审批状态
                                vh1.addnum.setVisibility(View.GONE);
                            } else {
                                vh1.addnum.setVisibility(View.VISIBLE);
                            }
                            vh1.re_sure.setVisibility(View.VISIBLE);
                            vh1.lv_form.setVisibility(View.VISIBLE);
                            // letterofApt is replaced on every bind, so it holds the adapter of
                            // the sub-form row bound last.
                            letterofApt = new LetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList, 2131493209, datatItemid, data);
                            vh1.lv_form.setAdapter(letterofApt);
                            final ViewHolder1 finalVh4 = vh1;
                            vh1.addnum.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (finishStatus == 6) {//完成在线审批状态
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    } else {
                                        // This permission rule is shared by the editing rows. An
                                        // empty auditUserId lets anyone edit; otherwise userId
                                        // must appear in it. contains is a substring test, so
                                        // userId "12" also matches inside "112".
                                        if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                            showToast("没有权限操作");
                                            return;
                                        }
                                    }
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                                    builder.setMessage("是否确定添加");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // tag is set to 1 before initAddSonForm is called, and
                                            // the add area is hidden only after that call.
                                            tag = 1;
                                            initAddSonForm(wrfSn, datatItemid);
                                            finalVh4.re_sure.setVisibility(View.GONE);

                                        }
                                    });
                                    builder.setNegativeButton("放弃",
                                            new android.content.DialogInterface.OnClickListener() {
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
                            letterofApt = new LetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList, 2131493209, datatItemid, data);
                            vh1.lv_form.setAdapter(letterofApt);
                        }


                    } else {
                        vh1.re_sure.setVisibility(View.GONE);
                        vh1.lv_form.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    //文本
                    final int rowHeight = mTypeList.get(position).getRowHeight();
                    // Row heights 0 and 1 both give a single-line box; larger values go to
                    // setEdittexthigh as they are, with false.
                    if (rowHeight == 0 || rowHeight == 1) {
                        Utils.setEdittexthigh(1, vh2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(rowHeight, vh2.ed_work, false);
                    }
                    mTypeList.get(position).getFuType();

                    vh2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                        }



                    });

                    // The cover image is hidden only when the form is not submitted (status 6) and
                    // either no auditor list is set or the list contains userId. Otherwise it lies
                    // over the text box, sized to rowHeight, and its click only explains why
                    // editing is blocked.
                    if (finishStatus != 6 && (TextUtils.isEmpty(auditUserId) || auditUserId.contains(userId))) {
                        vh2.tv_bgm.setVisibility(View.GONE);
                    } else {
                        vh2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight == 0 || rowHeight == 1) {
                            Utils.setimgviewhigh(1, vh2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(rowHeight, vh2.tv_bgm);
                        }
                    }
                    // The position is read back from the tag when the text changes, so a recycled
                    // EditText writes into the row it shows now, not the one it was made for.
                    vh2.ed_work.setTag(Integer.valueOf(position));
                    vh2.ed_work.clearFocus();

                    final ViewHolder2 finalVh3 = vh2;
                    vh2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            Integer tag = (Integer) finalVh3.ed_work.getTag();
                            mTypeList.get(tag).setItemValue(editable.toString());
                            initsavaWork(mTypeList, tag, editable.toString());
                        }
                    });

                    // setText below runs after the watcher is attached, so binding itself fires
                    // afterTextChanged and passes the shown text to initsavaWork.
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        String edText = mTypeList.get(position).getItemValue();
                        // Stored HTML breaks become newlines and non-breaking spaces are dropped,
                        // not turned into spaces: "a<br />b&nbsp;c" becomes "a\nbc". The cleaned
                        // text is then written back into the row.
                        edText = edText.replaceAll("<br \\/>","\n").replaceAll("&nbsp;","");
                        vh2.ed_work.setText(edText);
                        mTypeList.get(position).setItemValue(edText);
                    } else {
                        vh2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }

                    break;
                case 3:
                    String danxuanType = mTypeList.get(position).getFuType() + "";
                    String danxuanData = mTypeList.get(position).getItemValue();
                    // The option data comes from the row directly above, so a single-choice row
                    // needs a row at position - 1; position 0 has none.
                    String singelData = mTypeList.get(position - 1).getItemValue();
                    if (TextUtils.isEmpty(danxuanData)) {
                        vh7.tv_danxuanwork.setText(danxuanData);
                        mTypeList.get(position).setItemValue(danxuanData);

                    } else {
                        vh7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");

                    }
                    final int singleId = mTypeList.get(position).getDtId();
                    final ViewHolder7 finalVh7 = vh7;
                    vh7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                            showSingleelectionPopwindow(singelData, finalVh7.tv_danxuanwork, singleId, mTypeList, position);
                        }
                    });
                    break;
                case 4:
                    String doubletType = mTypeList.get(position).getFuType() + "";
                    String dataStr = mTypeList.get(position).getItemValue();
                    // As with single choice, the options come from the row at position - 1, so
                    // this row cannot be first in the list.
                    String doubletData = mTypeList.get(position - 1).getItemValue();
                    if (TextUtils.isEmpty(dataStr)) {
                        vh8.tv_doublework.setText(dataStr);
                        mTypeList.get(position).setItemValue(dataStr);

                    } else {
                        vh8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");

                    }
                    final int doubletId = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalVh8 = vh8;
                    vh8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                            showmostleelectionPopwindow(doubletData, finalVh8.tv_doublework, doubletId, mTypeList, position);
                        }
                    });
                    break;
                case 5:
                    String imgPath = mTypeList.get(position).getItemValue();

                    mTypeList.get(position).getFuType();

                    if (!TextUtils.isEmpty(imgPath)) {
                        RequestCreator creator = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(imgPath));
                        creator.placeholder(2131624025);
                        creator.into(vh5.img_url);
                        mTypeList.get(position).setItemValue(imgPath);
                    } else if (TextUtils.isEmpty(imgPath)) {
                        vh5.img_url.setImageResource(2131624042);
                        mTypeList.get(position).setItemValue("");
                    }

                    final ViewHolder5 finalVh5 = vh5;
                    vh5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Only the submitted state blocks photo actions; unlike the other
                            // editing rows, there is no auditor check here.
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // The shown drawable is compared with the empty-photo image. A match
                            // means no photo yet, so the tap starts an upload; anything else
                            // previews imgPath as it was read at bind time.
                            if (finalVh5.img_url.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(ListOfRiskControlwrong1Activity.this, 2131624042).getConstantState())) {
                                // photoposition, courseStr (the whole list as JSON) and
                                // itemImageView are kept in fields so the upload result can be
                                // written into this row and this view.
                                photoposition = position;
                                Gson gson = new Gson();
                                courseStr = gson.toJson(mTypeList);
                                itemImageView = finalVh5.img_url;
                                showUpOnelinePhoto();
                            } else {
                                showimgviewPopwindow(imgPath);
                            }


                        }
                    });
                    vh5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                            builder.setMessage("确认要删除照片?");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The row is cleared and saved before the empty-photo
                                            // image is restored, so the list and the shown image
                                            // agree.
                                            mTypeList.get(position).setItemValue("");
                                            initsavaWork(mTypeList, position, "");
                                            finalVh5.img_url.setImageResource(2131624042);

                                        }
                                    });

                            builder.setNegativeButton("取消",
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                            builder.create().show();
                        }
                    });
                    break;
                case 6:
                    //签名
                    mTypeList.get(position).getFuType();

                    final ViewHolder3 finalVh = vh3;
                    vh3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                            // Clearing hides the stored signature image and wipes the drawing pad
                            // so a new signature can be drawn.
                            finalVh.img_sign2.setVisibility(View.GONE);
                            finalVh.signatureview.clear();
                        }
                    });
                    vh3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                        }
                    });
                    vh3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                            // Hands the pad, fileDir and this row's position to save so the result
                            // lands in this row.
                            save(finalVh.signatureview, fileDir, mTypeList, position);
                        }
                    });

                    String imgPath2 = mTypeList.get(position).getItemValue();
                    // Only a value containing "aliyuncs" counts as a stored signature and is
                    // shown. Any other value, a local path included, is reset to empty on this
                    // bind.
                    if (!TextUtils.isEmpty(imgPath2) && imgPath2.contains("aliyuncs")) {
                        vh3.img_sign2.setVisibility(View.VISIBLE);
                        vh3.img_sign3.setVisibility(View.GONE);
                        RequestCreator creator2 = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(imgPath2));
                        creator2.placeholder(2131624025);
                        creator2.into(vh3.img_sign2);
                        mTypeList.get(position).setItemValue(imgPath2);
                    } else {
                        vh3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        // img_sign3 appears only on a submitted form that has no stored signature.
                        if (finishStatus == 6) {
                            vh3.img_sign3.setVisibility(View.VISIBLE);
                        } else {
                            vh3.img_sign3.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 7:
                    //时间
                    mTypeList.get(position).setItemValue(getTime(new Date()));
                    String dateTime = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();
                    if (TextUtils.isEmpty(dateTime)) {
                        vh4.tv_time.setText("");
                    } else {
                        vh4.tv_time.setText("" + dateTime);
                        mTypeList.get(position).setItemValue(dateTime);
                    }
                    final ViewHolder4 finalVh2 = vh4;
                    vh4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                            showDateYearpopwindow(finalVh2.tv_time, mTypeList, position);
                        }

                    });

                    break;


                case 8:
                    //获取当前的年月日
                    String nowTime = mTypeList.get(position).getItemValue();
                    // Today's date is stamped only when the value is empty; once set, later binds
                    // keep it. SimpleDateFormat uses the default time zone and locale.
                    if (TextUtils.isEmpty(nowTime)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        String time = format.format(date);
                        vh6.tv_nowtime.setText("" + time);
                        mTypeList.get(position).setItemValue(time);

                    } else {
                        vh6.tv_nowtime.setText("" + nowTime);
                        mTypeList.get(position).setItemValue(nowTime);

                    }
                    break;
                case 9:
                    //获取当前的年月日 时 分
                    String nowTime1 = mTypeList.get(position).getItemValue();
                    // Same as the date row, with the hour and minute in 24-hour form.
                    if (TextUtils.isEmpty(nowTime1)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String time1 = format.format(date);
                        vh9.tv_nowtime.setText("" + time1);
                        mTypeList.get(position).setItemValue(time1);

                    } else {
                        vh9.tv_nowtime.setText("" + nowTime1);
                        mTypeList.get(position).setItemValue(nowTime1);
                    }
                    break;
                case 10:
                    vh10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //确认完成
                            if(finishStatus==6){//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // Completion is checked on confirmCardlist, not on this adapter's
                            // list, and the tap stops without a message when checkFormIsFinish
                            // returns false.
                            boolean formIsFinish = checkFormIsFinish(confirmCardlist);
                            if (!formIsFinish) {
                                return;
                            }
                            // wfiSn, typeItemId and typeSeqNo are kept in fields for the audit
                            // steps started below.
                            wfiSn = mTypeList.get(position).getSn() + "";
                            int checkUserMark = mTypeList.get(position).getCheckUserMark();
                            typeItemId = mTypeList.get(position).getItemId();
                            typeSeqNo = mTypeList.get(position).getSeqNo();
                            // checkUserMark 1 sends the item id and sequence number as strings to
                            // workScheduleAddPreCheckUser; any other value opens the auditor
                            // chooser instead.
                            if (checkUserMark == 1) {
                                workScheduleAddPreCheckUser(typeItemId + "", typeSeqNo + "");
                            } else {
                                showChooseAuditer();
                            }
                        }
                    });
                    break;
            }
            return view;
        }
    }

}
