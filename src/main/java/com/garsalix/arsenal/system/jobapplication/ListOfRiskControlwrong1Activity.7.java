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
 * Screen for a form made of typed rows shown in nested lists. Editing is blocked once finishStatus
 * is 6, or when auditUserId is set and does not contain userId.
 */
public class ListOfRiskControlwrong1Activity extends TwoBaseAty {

    /**
     * The folder a drawn signature is saved into.
     */
    File fileDir;
    /**
     * The list the confirm row checks for completeness.
     */
    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean> bigparentlist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<>();
    private SubLetterofApt subletterofApt;
    private LetterofApt letterofApt;
    private String auditUserId = "";
    /**
     * tag records which big parent a child form was added under; wrfSn is passed to
     * initAddSonForm.
     */
    private int tag, wrfSn;
    /**
     * 表单状态，6为已提交
     */
    private int finishStatus;
    /**
     * 定义用户id
     */
    private String userId = "";
    /**
     * Set, together with photoposition, when an empty photo slot is tapped.
     */
    private ImageView itemImageView;
    private int photoposition;

    /**
     * 保存表单列表的json字符串
     */
    private String courseStr = "";

    /**
     * 返回签署主键ID
     */
    private String wfiSn = "";

    /**
     * Set from the confirm row just before workScheduleAddPreCheckUser reads them.
     */
    private int typeItemId;
    private int typeSeqNo;


    public class WorkCardDetailListAdp2 extends BaseAdapter {
        private final List<WorkCardDetailBean.RowsBean> bigparentlist;
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;

        @Override
        public Object getItem(int position) {
            // Rows are read straight from mTypeList by position, so binding never uses getItem or
            // getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            // Item types 1 to 10 are used directly as view types, and the list accepts only values
            // from 0 to count minus one. The count must therefore stay at 11 even though 0 is
            // unused.
            return 11;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            int type = getItemViewType(position);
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

            if (view == null) {
                // Every row type must be one of 1 to 10; for any other value no layout is inflated
                // and view stays null. The holder classes do not follow the type numbers: type 3
                // uses ViewHolder7, 4 uses ViewHolder8, 6 uses ViewHolder3, 7 uses ViewHolder4 and
                // 8 uses ViewHolder6.
                switch (type) {
                    case 1:
                        holder1 = new ViewHolder1();
                        view = inflater.inflate(R.layout.form_adapter_layout1, null);
                        holder1.wb_work = (WebView) view.findViewById(R.id.wb_work);
                        holder1.lv_form = (ChildListView) view.findViewById(R.id.lv_form);
                        holder1.re_sure = view.findViewById(R.id.re_sure);
                        holder1.addnum = (ImageView) view.findViewById(R.id.addnum);
                        // File access, saved passwords and saved form data are turned off, and
                        // three built-in JavaScript interfaces are removed, before JavaScript is
                        // enabled and any page loads.
                        holder1.wb_work.getSettings().setAllowFileAccess(false);
                        holder1.wb_work.getSettings().setSavePassword(false);
                        holder1.wb_work.getSettings().setSaveFormData(false);
                        holder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");//移除js接口
                        holder1.wb_work.removeJavascriptInterface("accessibility");
                        holder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        holder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        holder1.wb_work.getSettings().setJavaScriptEnabled(true);//设置webview支持javascript脚本
                        holder1.wb_work.setHorizontalScrollBarEnabled(false);
                        holder1.wb_work.setVerticalScrollBarEnabled(false);
                        // Returning true for every URL keeps links inside the form HTML from
                        // navigating the row's WebView.
                        holder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                //拦截页面内的链接跳转，不打开
                                return true;
                            }
                        });
                        view.setTag(holder1);
                        break;
                    case 2:
                        holder2 = new ViewHolder2();
                        view = inflater.inflate(R.layout.form_adapter_layout2, null);
                        holder2.ed_work = (EditText) view.findViewById(R.id.ed_work);
                        holder2.tv_bgm = (ImageView) view.findViewById(R.id.tv_bgm);
                        view.setTag(holder2);
                        break;
                    case 3:
                        holder7 = new ViewHolder7();
                        view = inflater.inflate(R.layout.form_adapter_layout7, null);
                        holder7.tv_danxuanwork = (TextView) view.findViewById(R.id.tv_danxuanwork);
                        holder7.tv_danxuanwork1 = (TextView) view.findViewById(R.id.tv_danxuanwork1);
                        view.setTag(holder7);
                        break;
                    case 4:
                        holder8 = new ViewHolder8();
                        view = inflater.inflate(R.layout.form_adapter_layout8, null);
                        holder8.tv_doublework = (TextView) view.findViewById(R.id.tv_doublework);
                        holder8.tv_doublework1 = (TextView) view.findViewById(R.id.tv_doublework1);
                        view.setTag(holder8);
                        break;
                    case 5:
                        holder5 = new ViewHolder5();
                        view = inflater.inflate(R.layout.form_adapter_layout5, null);
                        holder5.img_url = (ImageView) view.findViewById(R.id.img_url);
                        holder5.tv_delet = (TextView) view.findViewById(R.id.tv_delet);
                        view.setTag(holder5);
                        break;
                    case 6:
                        holder3 = new ViewHolder3();
                        view = inflater.inflate(R.layout.form_adapter_layout3, null);
                        holder3.img_sign = (ImageView) view.findViewById(R.id.img_sign);
                        holder3.img_sign3 = (ImageView) view.findViewById(R.id.img_sign3);
                        holder3.signatureview = (LinePathView) view.findViewById(R.id.signatureview);
                        holder3.img_sign2 = (ImageView) view.findViewById(R.id.img_sign2);
                        holder3.tv_sign = (TextView) view.findViewById(R.id.tv_sign);
                        view.setTag(holder3);
                        break;

                    case 7:
                        holder4 = new ViewHolder4();
                        view = inflater.inflate(R.layout.form_adapter_layout4, null);
                        holder4.tv_time = (TextView) view.findViewById(R.id.tv_time);
                        holder4.img_time1 = (ImageView) view.findViewById(R.id.img_time1);
                        view.setTag(holder4);
                        break;
                    case 8:
                        holder6 = new ViewHolder6();
                        view = inflater.inflate(R.layout.form_adapter_layout6, null);
                        holder6.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(holder6);
                        break;
                    case 9:
                        holder9 = new ViewHolder9();
                        view = inflater.inflate(R.layout.form_adapter_layout6, null);
                        holder9.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(holder9);
                        break;
                    case 10:
                        holder10 = new ViewHolder10();
                        view = inflater.inflate(R.layout.form_adapter_layout9, null);
                        holder10.tv_confirm = view.findViewById(R.id.tv_confirm);
                        view.setTag(holder10);
                        break;
                }

            } else {
                // The cast relies on the list handing back only a view built for the same type.
                // That holds while getViewTypeCount covers every type.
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
                    case 10:
                        holder10 = (ViewHolder10) view.getTag();
                        break;

                }
            }
            //控制item显示还是隐藏
            if (mTypeList.get(position).isShow()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            String valueStr = mTypeList.get(position).getItemValue();

            switch (type) {
                case 1:
                    String webValueStr = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(webValueStr)) {
                        // The stored value is a body fragment. It is wrapped into a full page and
                        // passed through getNewContent, then loaded with no base URL.
                        String html = "<html><body>" + webValueStr + "</body></html>";
                        String at = getNewContent(html);
                        holder1.wb_work.loadDataWithBaseURL(null, at, "text/html", "utf-8", null);
                    }
                    // bigparentlist here is the adapter's own field, which hides the activity
                    // field of the same name. Any type 1 row needs it non-empty, and a row that is
                    // not the first big parent needs at least two entries.
                    if (mTypeList.get(position).getItemId() == bigparentlist.get(0).getItemId()) {
                        //第一个大父级
                        String webValueStr1 = mTypeList.get(position).getItemValue();

                        //小父级
                        if (subwformtemList.size() == 0) {
                            if (finishStatus == 6) {
                                holder1.addnum.setVisibility(View.GONE);
                            } else {
                                holder1.addnum.setVisibility(View.VISIBLE);
                            }

                            holder1.re_sure.setVisibility(View.VISIBLE);
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            // A new adapter is built on every bind, so letterofApt always holds
                            // the one from the latest bind of the first big parent.
                            letterofApt = new LetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList, R.layout.form_adapter12, bigparentlist.get(0).getItemId(), webValueStr1);
                            holder1.lv_form.setAdapter(letterofApt);
                            final ViewHolder1 finalHolder1 = holder1;
                            holder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (finishStatus == 6) {
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    }
                                    // An empty auditUserId lets anyone edit. Otherwise the test is
                                    // a substring match: with auditUserId "12,34", userId "34"
                                    // passes and "5" does not. The submitted check runs first, so
                                    // a submitted form always shows the submitted message.
                                    if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                        showToast("没有权限操作");
                                        return;
                                    }
                                    final TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                                    builder2.setMessage("是否确定添加");
                                    builder2.setTitle("提示:");
                                    builder2.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // tag records which big parent the add was for: 1 for
                                            // the first, 3 for the second. It is set before
                                            // initAddSonForm is called.
                                            tag = 1;
                                            initAddSonForm(wrfSn, bigparentlist.get(0).getItemId());
                                            finalHolder1.re_sure.setVisibility(View.GONE);
                                        }
                                    });
                                    builder2.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            //取消操作
                                            dialog.dismiss();
                                        }
                                    });
                                    builder2.create().show();
                                }
                            });

                        } else {
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            holder1.re_sure.setVisibility(View.GONE);
                            letterofApt = new LetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList, R.layout.form_adapter12, bigparentlist.get(0).getItemId(), webValueStr1);
                            holder1.lv_form.setAdapter(letterofApt);

                        }

                    } else if (mTypeList.get(position).getItemId() == bigparentlist.get(1).getItemId()) {
                        //第二个大父级
                        String webValueStr1 = mTypeList.get(position).getItemValue();
                        //小父级
                        if (subwformtemList1.size() == 0) {
                            if (finishStatus == 6) {
                                holder1.addnum.setVisibility(View.GONE);
                            } else {
                                holder1.addnum.setVisibility(View.VISIBLE);
                            }

                            holder1.re_sure.setVisibility(View.VISIBLE);
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            // subletterofApt likewise holds the adapter from the latest bind of
                            // the second big parent.
                            subletterofApt = new SubLetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList1, R.layout.form_adapter12, bigparentlist.get(1).getItemId(), webValueStr1);
                            holder1.lv_form.setAdapter(subletterofApt);

                            final ViewHolder1 finalHolder1 = holder1;
                            holder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (finishStatus == 6) {
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                        showToast("没有权限操作");
                                        return;
                                    }
                                    final TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                                    builder2.setMessage("是否确定添加");
                                    builder2.setTitle("提示:");
                                    builder2.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // 3 marks the second big parent, as 1 marks the first.
                                            tag = 3;
                                            initAddSonForm(wrfSn, bigparentlist.get(1).getItemId());
                                            finalHolder1.re_sure.setVisibility(View.GONE);
                                        }
                                    });
                                    builder2.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            //取消操作
                                            dialog.dismiss();
                                        }
                                    });
                                    builder2.create().show();
                                }
                            });

                        } else {
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            holder1.re_sure.setVisibility(View.GONE);
                            subletterofApt = new SubLetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList1, R.layout.form_adapter12, bigparentlist.get(1).getItemId(), webValueStr1);
                            holder1.lv_form.setAdapter(subletterofApt);
                        }


                    } else {
                        // Type 1 rows other than the two big parents show only the HTML, without a
                        // child list or add area.
                        holder1.lv_form.setVisibility(View.GONE);
                        holder1.re_sure.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    int valuehigh = mTypeList.get(position).getRowHeight();

                    // Row heights 0 and 1 both become height 1 with the true flag. Any larger
                    // value, such as 3, is passed as is with false.
                    if (valuehigh == 0 || valuehigh == 1) {
                        Utils.setEdittexthigh(1, holder2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(valuehigh, holder2.ed_work, false);
                    }
                    int fileType2 = mTypeList.get(position).getFuType();
                    final ViewHolder2 finalHolder2 = holder2;
                    holder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                            }
                        }
                    });
                    // When the user may not edit (another auditor, or a submitted form), tv_bgm is
                    // shown over the text box using the same height rule as the box. Its click
                    // shows the reason.
                    if ((!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) || finishStatus == 6) {
                        holder2.tv_bgm.setVisibility(View.VISIBLE);
                        if (valuehigh == 0 || valuehigh == 1) {
                            Utils.setimgviewhigh(1, holder2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(valuehigh, holder2.tv_bgm);
                        }
                    } else {
                        holder2.tv_bgm.setVisibility(View.GONE);
                    }


                    // The tag must be set before the setText below, since the watcher that fires
                    // on it reads the row position from this tag.
                    holder2.ed_work.setTag(position);
                    holder2.ed_work.clearFocus();

                    holder2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The position is read from the EditText's tag rather than captured,
                            // because the view is recycled and each bind adds another watcher.
                            // Every watcher on this EditText therefore writes to whichever row the
                            // view shows now.
                            int pos = (Integer) finalHolder2.ed_work.getTag();
                            mTypeList.get(pos).setItemValue(s.toString());
                            initsavaWork(mTypeList, pos, s.toString());

                        }
                    });

                    // This setText runs after the watcher is attached, so binding a row fires
                    // afterTextChanged. That stores the cleaned value and calls initsavaWork for
                    // this row.
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        // Stored HTML line breaks become real newlines and non-breaking-space
                        // entities are dropped. For example "a<br />b&nbsp;c" is shown as "a",
                        // newline, "bc", and the cleaned text replaces the stored value.
                        String str = mTypeList.get(position).getItemValue().replaceAll("<br \\/>", "\n").replaceAll("&nbsp;", "");
                        holder2.ed_work.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        holder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                case 3:
                    //选中的控件的值
                    final int fileType7 = mTypeList.get(position).getFuType();
                    String singleelectionValue = mTypeList.get(position).getItemValue();
                    // Options for this single-choice row come from the row just before it. A type
                    // 3 row can never be at position 0, because get(-1) would throw.
                    final String singleelectionValue1 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(singleelectionValue)) {
                        holder7.tv_danxuanwork.setText(singleelectionValue);
                        mTypeList.get(position).setItemValue(singleelectionValue);
                    } else {
                        holder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    //对应单选字段id
                    final int dtIds = mTypeList.get(position).getDtId();

                    final ViewHolder7 finalHolder7 = holder7;
                    holder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showSingleelectionPopwindow(singleelectionValue1, finalHolder7.tv_danxuanwork, dtIds, mTypeList, position);


                        }
                    });
                    break;
                case 4:
                    //多选控件的值
                    final int fileType8 = mTypeList.get(position).getFuType();
                    String multielectionValue = mTypeList.get(position).getItemValue();
                    // The same rule as the single-choice row applies: the option list is the
                    // previous row's value, so a type 4 row needs a row above it.
                    final String multielectionValue1 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(multielectionValue)) {
                        holder8.tv_doublework.setText(multielectionValue);
                        mTypeList.get(position).setItemValue(multielectionValue);
                    } else {
                        holder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    //对应单选或多选字段id
                    final int dtIds1 = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalHolder = holder8;

                    holder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showmostleelectionPopwindow(multielectionValue1, finalHolder.tv_doublework, dtIds1, mTypeList, position);
                        }
                    });
                    break;
                case 5:
                    String img_url = mTypeList.get(position).getItemValue();
                    int fileType5 = mTypeList.get(position).getFuType();
                    if (!TextUtils.isEmpty(img_url)) {
                        RequestCreator create = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(img_url));
                        create.placeholder(R.drawable.pz_bj100);
                        create.into(holder5.img_url);
                        mTypeList.get(position).setItemValue(img_url);
                    } else if (TextUtils.isEmpty(img_url)) {
                        holder5.img_url.setImageResource(R.drawable.img_add);
                        mTypeList.get(position).setItemValue("");
                    }

                    final ViewHolder5 finalHolder51 = holder5;
                    holder5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }

                            // An empty slot is recognised by its drawable matching img_add. A
                            // placeholder or a loaded photo opens the viewer instead, using the
                            // URL read at bind time.
                            if (finalHolder51.img_url.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(ListOfRiskControlwrong1Activity.this, R.drawable.img_add).getConstantState())) {
                                // The position, the serialised list and the target ImageView are
                                // kept in activity fields before the picker opens, since the
                                // chosen photo arrives after this click has returned.
                                photoposition = position;
                                Gson gson = new Gson();
                                courseStr = gson.toJson(mTypeList);
                                itemImageView = finalHolder51.img_url;
                                showUpOnelinePhoto();

                            } else {
                                showimgviewPopwindow(img_url);
                            }


                        }
                    });
                    holder5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            final TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                            builder2.setMessage("确认要删除照片?");
                            builder2.setTitle("提示:");
                            builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Deleting clears the model and saves the empty value for this
                                    // row before the image goes back to img_add.
                                    mTypeList.get(position).setItemValue("");
                                    initsavaWork(mTypeList, position, "");
                                    finalHolder51.img_url.setImageResource(R.drawable.img_add);
                                }
                            });
                            builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //取消操作
                                    dialog.dismiss();
                                }
                            });
                            builder2.create().show();
                        }
                    });
                    break;
                case 6:
                    final int fileType3 = mTypeList.get(position).getFuType();

                    holder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                            }


                        }
                    });
                    String img_sign2 = mTypeList.get(position).getItemValue();
                    // A signature counts as present only when its value contains "aliyuncs". Any
                    // other value, including a local path, is cleared to "" in the model on bind.
                    if (!TextUtils.isEmpty(img_sign2) && (img_sign2.contains("aliyuncs"))) {
                        holder3.img_sign2.setVisibility(View.VISIBLE);
                        holder3.img_sign3.setVisibility(View.GONE);
                        RequestCreator create = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(img_sign2));
                        create.placeholder(R.drawable.pz_bj100);
                        create.into(holder3.img_sign2);
                        mTypeList.get(position).setItemValue(img_sign2);

                    } else {
                        holder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        // img_sign3 is shown only for a submitted form that has no stored
                        // signature.
                        if (finishStatus == 6) {
                            holder3.img_sign3.setVisibility(View.VISIBLE);
                        } else {
                            holder3.img_sign3.setVisibility(View.GONE);
                        }

                    }


                    final ViewHolder3 finalHolder31 = holder3;
                    holder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            // Re-signing hides the stored signature image and clears the drawing
                            // pad. The stored value is left unchanged here.
                            finalHolder31.img_sign2.setVisibility(View.GONE);
                            finalHolder31.signatureview.clear();

                        }
                    });

                    holder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            // The drawn strokes are saved under fileDir for this row's position.
                            getOuterActivity().save(finalHolder31.signatureview, getOuterActivity().fileDir, mTypeList, position);
                        }
                    });
                    break;
                case 7:
                    //时间默认设置为系统当前
                    String time = getTime(new Date());
                    mTypeList.get(position).setItemValue(time);
                    String time4value = mTypeList.get(position).getItemValue();
                    int fileType4 = mTypeList.get(position).getFuType();
                    if (TextUtils.isEmpty(time4value)) {
                        holder4.tv_time.setText("");
                    } else {
                        holder4.tv_time.setText(time4value);
                        mTypeList.get(position).setItemValue(time4value);
                    }

                    final ViewHolder4 finalHolder41 = holder4;
                    holder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            // The date popup writes into tv_time and into the row at this
                            // position.
                            getOuterActivity().showDateYearpopwindow(finalHolder41.tv_time, mTypeList, position);

                        }
                    });
                    break;
                case 8:
                    String nowtime = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(nowtime)) {
                        // An empty date row is filled with today's year, month and day, marked
                        // with Chinese units, and saved. A stored value is saved again on every
                        // bind.
                        Date date5 = new Date(System.currentTimeMillis());
                        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyyy年MM月dd日");
                        String nowtime5 = simpleDateFormat5.format(date5);
                        holder6.tv_nowtime.setText(nowtime5);
                        mTypeList.get(position).setItemValue(nowtime5);
                        initsavaWork(mTypeList, position, nowtime5);

                    } else {
                        holder6.tv_nowtime.setText(nowtime);
                        mTypeList.get(position).setItemValue(nowtime);
                        initsavaWork(mTypeList, position, nowtime);
                    }
                    break;
                case 9:
                    String nowtime1 = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(nowtime1)) {
                        // This works like the date-only row but adds hours and minutes. Unlike
                        // that row, it is not passed to initsavaWork here.
                        Date date5 = new Date(System.currentTimeMillis());
                        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String nowtime5 = simpleDateFormat5.format(date5);
                        holder9.tv_nowtime.setText(nowtime5);
                        mTypeList.get(position).setItemValue(nowtime5);

                    } else {
                        holder9.tv_nowtime.setText(nowtime1);
                        mTypeList.get(position).setItemValue(nowtime1);
                    }
                    break;
                case 10:
                    holder10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }

                            //检查表单是否完成
                            if (!checkFormIsFinish(confirmCardlist)) {
                                return;
                            }
                            // wfiSn and the outer typeItemId and typeSeqNo must be set before the
                            // call below, because workScheduleAddPreCheckUser is given the outer
                            // fields, not this row's values directly.
                            wfiSn = "" + mTypeList.get(position).getSn();
                            int checkUserMark = mTypeList.get(position).getCheckUserMark();
                            getOuterActivity().typeItemId = mTypeList.get(position).getItemId();
                            getOuterActivity().typeSeqNo = mTypeList.get(position).getSeqNo();
                            // checkUserMark 1 goes straight to workScheduleAddPreCheckUser with
                            // the item id and sequence number. Any other value opens the auditor
                            // chooser.
                            if (checkUserMark == 1) {
                                workScheduleAddPreCheckUser("" + typeItemId, "" + typeSeqNo);
                            } else {
                                //选择审核人
                                showChooseAuditer();
                            }
                        }
                    });
                    break;
            }
            return view;

        }

        /**
         * Gives the inner listeners an explicit reference to the activity, for its fields and
         * popups.
         */
        final ListOfRiskControlwrong1Activity getOuterActivity() {
            return ListOfRiskControlwrong1Activity.this;
        }

    }

    public class WorkCardDetailListAdp1 extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;

        public WorkCardDetailListAdp1(Context context, List<WorkCardDetailBean.RowsBean> mTypeList) {
            new HashMap<>();
            this.mTypeList = mTypeList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The row's itemType is used as the view type. WorkCardDetailListAdp2 binds the values
            // 1 to 10.
            return mTypeList.get(position).getItemType();
        }
    }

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
        ImageView img_time1;
        TextView tv_time;
    }


    public class ViewHolder5 {
        ImageView img_url;
        TextView tv_delet;
    }

    public class ViewHolder6 {
        TextView tv_nowtime;
    }

    public class ViewHolder9 {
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

    public class ViewHolder10 {
        TextView tv_confirm;
    }

}
