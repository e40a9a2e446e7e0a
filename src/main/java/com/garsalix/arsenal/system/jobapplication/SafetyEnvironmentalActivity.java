/*
 * Shows one work registration form, fetched by its wrfSn, as a list of typed rows and lets the
 * user fill in, sign, save, submit, review or revoke it. The rows live in cardlist, which the
 * adapter edits in place, so the save and submit handlers read whatever the user typed, signed or
 * picked. wrfSn, userType and finishStatus are written to the private preferences named after this
 * activity in requestData, read back by every click and bind handler, and cleared in onDestroy.
 * Server calls go through Login with an integer type code, and onSuccess and onError branch on
 * that code to pick the follow-up step.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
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

public class SafetyEnvironmentalActivity extends TwoBaseAty {

    /**
     * Views bound by ButterKnife from activity_safetyenvironmental. requestData sets the
     * visibility of the action buttons from userType and finishStatus, and the review callbacks in
     * onSuccess change it again.
     */
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    @BindView(R.id.tv_newjob)
    TextView tv_newjob;
    @BindView(R.id.tv_savejob)
    TextView tv_savejob;
    @BindView(R.id.tv_surejob)
    TextView tv_surejob;

    @BindView(R.id.tv_cancelnewjob)
    TextView tv_cancelnewjob;
    @BindView(R.id.tv_cancelsurejob)
    TextView tv_cancelsurejob;

    /**
     * Containers for the two revoke buttons. The code toggles the container rather than the button
     * inside it.
     */
    @BindView(R.id.re_cancelnewjob)
    RelativeLayout re_cancelnewjob;
    @BindView(R.id.re_cancelsurejob)
    RelativeLayout re_cancelsurejob;


    /**
     * Form rows as last loaded. The adapter is built on this same list object, so edits made in
     * the rows are visible here when saving or submitting.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<WorkCardDetailBean.RowsBean>();
    /**
     * Scratch list rebuilt on every save or submit. It holds every row whose itemType is not 1, so
     * HTML text rows are never sent.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<WorkCardDetailBean.RowsBean>();
    /**
     * Built once per activity instance in initData. save() creates directories at this path and
     * writes each signature PNG inside it.
     */
    File fileDir;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safetyenvironmental;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // The name uses the current millisecond time and is fixed for the life of the activity, so
        // every signature saved from this screen lands under the same path.
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        // Reacts only when scrolling stops. tv_newjob is shown only at the bottom of the list for
        // userType 12 with finishStatus 1 or 2. For example, userType 12 with finishStatus 3 at
        // the bottom hides it, and any user away from the bottom hides it. For a userType other
        // than 12, 21 or 32, or userType 12 with a status outside 1 to 5, the visibility is left
        // as it was.
        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    flag = isListViewReachBottomEdge(view);
                    if (flag) {
                        // Values come from preferences rather than the intent so that this
                        // listener sees what requestData stored. Each value defaults to 0 when
                        // nothing is stored.
                        SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
                        int userType = sp.getInt("userType", 0);
                        int finishStatus = sp.getInt("finishStatus", 0);
                        if (userType == 21 || userType == 32) {
                            tv_newjob.setVisibility(View.GONE);
                        } else if (userType == 12) {
                            if (finishStatus == 1 || finishStatus == 2) {
                                tv_newjob.setVisibility(View.VISIBLE);
                            } else if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                                tv_newjob.setVisibility(View.GONE);
                            }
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
     * Last result of the bottom-edge check. Only the scroll listener writes it.
     */
    private boolean flag;

    //判断ListView是否已经滑动到最低
    public boolean isListViewReachBottomEdge(final AbsListView listView) {

        boolean result = false;
        //判断最后可见项是否为最后一项
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            // getChildAt indexes only the attached children, so the adapter position is offset by
            // the first visible position.
            final View bottom = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            //判断lisitview的高度是否不小于最后一项视图的底部位置
            if (listView.getHeight() >= bottom.getBottom()) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Dispatches the bound clicks. The back button finishes, save and submit send field values,
     * and the three revoke/review buttons ask for confirmation before calling the server.
     */
    @Override
    @OnClick({R.id.img_back, R.id.tv_savejob, R.id.tv_newjob, R.id.tv_cancelnewjob, R.id.tv_surejob, R.id.tv_cancelsurejob})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Sends each non-text row with its own request. Every call except the last is tagged
            // 2, which is silent on success. The last is tagged 1, so only its success shows the
            // saved toast. Example: 4 savable rows give three calls tagged 2 and one tagged 1.
            // With no savable rows nothing is sent.
            case R.id.tv_savejob:
                //点击保存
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
            case R.id.tv_newjob:
                // Required rows (mfMark 1) of types 2, 6 and 7 must have a non-empty value. The
                // message uses the previous row's value as the field label. The loop stops at the
                // first missing field, and nothing is sent.
                for (int tx = 0; tx < cardlist.size(); tx++) {
                    if (cardlist.get(tx).getItemType() == 2 && cardlist.get(tx).getMfMark() == 1) {
                        //校验文本框是否写入内容
                        if (TextUtils.isEmpty(cardlist.get(tx).getItemValue())) {
                            // Labels longer than 20 characters are cut. Example: a 25-character
                            // label shows its first 20 characters, then "...", then the prompt.
                            if (cardlist.get(tx - 1).getItemValue().length() > 20) {
                                showToast(cardlist.get(tx - 1).getItemValue().substring(0, 20) + "...,是必填项请填写");
                            } else {
                                showToast(cardlist.get(tx - 1).getItemValue() + ",是必填项请填写");
                            }
                            return;
                        }
                    } else if (cardlist.get(tx).getItemType() == 6 && cardlist.get(tx).getMfMark() == 1) {
                        //校验签名是否写入
                        if (TextUtils.isEmpty(cardlist.get(tx).getItemValue())) {
                            showToast(cardlist.get(tx - 1).getItemValue() + ",是必填项请签名");
                            return;
                        }
                    } else if (cardlist.get(tx).getItemType() == 7 && cardlist.get(tx).getMfMark() == 1) {
                        //校验是否已选择
                        if (TextUtils.isEmpty(cardlist.get(tx).getItemValue())) {
                            showToast(cardlist.get(tx - 1).getItemValue() + ",是必填项请选择");
                            return;
                        }
                    }
                }
                // Same sending as save, except the last call is tagged 3. Its success in onSuccess
                // starts the confirm request tagged 4, which shows a toast and closes the screen.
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
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 3);
                    }
                }
                break;
            // Each of the three confirmation dialogs below runs its server call only on the
            // positive button. The negative button just dismisses the dialog.
            case R.id.tv_cancelnewjob:
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否撤销提交?");
                builder.setTitle("提示:");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        initcancleapplyformWorkreg();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.tv_surejob:
                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                builder1.setMessage("是否审核?");
                builder1.setTitle("提示:");
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        initsureapplyformWorkreg();
                    }
                });

                builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder1.create().show();
                break;
            case R.id.tv_cancelsurejob:
                TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                builder2.setMessage("是否撤销审核?");
                builder2.setTitle("提示:");
                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        initcanclesureapplyformWorkreg();
                    }
                });

                builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder2.create().show();
                break;
        }
    }

    /**
     * Sends the review request for the stored wrfSn with status argument 4 and callback type 6.
     * The loading dialog shown here is dismissed in the onSuccess branch for type 6.
     */
    private void initsureapplyformWorkreg() {
        // wrfSn is 0 when the preferences were never written or were cleared.
        SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
        int wrfSn = sp.getInt("wrfSn", 0);
        showLoadingDialog("");
        new Login().getapplyformWorkreg(wrfSn, 4, this, 6);
    }

    /**
     * Cancels the submission with status argument 2 and callback type 5. Success dismisses the
     * loading dialog and closes the screen.
     */
    private void initcancleapplyformWorkreg() {
        SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
        int wrfSn = sp.getInt("wrfSn", 0);
        showLoadingDialog("");
        new Login().getapplyformWorkreg(wrfSn, 2, this, 5);
    }

    /**
     * Revokes the review with status argument 3 and callback type 7. Success swaps the review
     * button back in.
     */
    private void initcanclesureapplyformWorkreg() {
        SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
        int wrfSn = sp.getInt("wrfSn", 0);
        showLoadingDialog("");
        new Login().getapplyformWorkreg(wrfSn, 3, this, 7);
    }

    /**
     * Reads the form identity from the intent extras and stores it in preferences for the
     * handlers. It then sets which action buttons show, and loads the form rows.
     */
    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        int wrfSn = bundle.getInt("wrfSn");
        int userType = bundle.getInt("userType");
        String formName = bundle.getString("formName");
        int finishStatus = bundle.getInt("finishStatus");
        SharedPreferences.Editor sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE).edit();
        sp.putInt("wrfSn", wrfSn);
        sp.putInt("userType", userType);
        sp.putInt("finishStatus", finishStatus);
        // commit writes synchronously, so handlers that read the preferences right after this see
        // the new values.
        sp.commit();
        // Example for userType 21: status 4 or 5 shows the revoke-review container. Status 3 shows
        // an active review button. Any other status shows the review button greyed out and
        // non-clickable, with the text asking the other party to submit first.
        if (userType == 21) {
            tv_savejob.setVisibility(View.GONE);
            if (finishStatus == 4 || finishStatus == 5) {
                tv_surejob.setVisibility(View.GONE);
                re_cancelsurejob.setVisibility(View.VISIBLE);
                tv_newjob.setVisibility(View.GONE);
            } else if (finishStatus == 3) {
                tv_surejob.setVisibility(View.VISIBLE);
                re_cancelsurejob.setVisibility(View.GONE);
                tv_newjob.setVisibility(View.GONE);
            } else {
                tv_newjob.setVisibility(View.GONE);
                tv_surejob.setVisibility(View.VISIBLE);
                tv_surejob.setClickable(false);
                tv_surejob.setBackgroundColor(getResources().getColor(R.color.white60));
                tv_surejob.setText("待甲方提交");
            }
        } else if (userType == 12) {
            if (finishStatus == 4 || finishStatus == 5) {
                tv_savejob.setVisibility(View.GONE);
                tv_surejob.setVisibility(View.GONE);
                re_cancelnewjob.setVisibility(View.VISIBLE);
                tv_cancelnewjob.setClickable(false);
                tv_cancelnewjob.setBackgroundColor(getResources().getColor(R.color.white60));
            } else if (finishStatus == 3) {
                tv_savejob.setVisibility(View.GONE);
                tv_surejob.setVisibility(View.GONE);
                re_cancelnewjob.setVisibility(View.VISIBLE);
            } else {
                tv_savejob.setVisibility(View.VISIBLE);
                re_cancelnewjob.setVisibility(View.GONE);
                tv_surejob.setVisibility(View.GONE);
            }
        } else if (userType == 32) {
            tv_savejob.setVisibility(View.VISIBLE);
        }
        tv_name.setText(formName);
        showLoadingDialog("");
        // Loads the form's items by wrfSn. The loading dialog is dismissed in onSuccess and onError.
        RequestParams params_Work = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params_Work, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String arg0) {
                dismissLoadingDialog();
                // cardlist is cleared and refilled rather than replaced, so the object the save
                // handlers iterate stays the one the new adapter edits.
                WorkCardDetailBean webt = JSON.parseObject(arg0, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = webt.getRows();
                cardlist.clear();
                // With no rows the list is emptied by removing the adapter, and save or submit
                // then sends nothing.
                if (rows.size() == 0) {

                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(rows);
                    workCardDetailListAdp = new WorkCardDetailListAdp(SafetyEnvironmentalActivity.this, cardlist);
                    lv_detail.setAdapter(workCardDetailListAdp);
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                dismissLoadingDialog();
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Parses the HTML with Jsoup and sets every img tag to width 100% and height auto, so images
     * scale to the WebView width. Example: an img with width 800 becomes width "100%" and height
     * "auto". The whole re-serialised document is returned.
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
     * Adapter for the current rows. It is replaced on every successful load.
     */
    private WorkCardDetailListAdp workCardDetailListAdp;

    /**
     * Renders each row according to its itemType. Type 1 is HTML in a WebView, 2 is a text field,
     * 5 is an image URL, 6 is a signature pad, 7 is a date-time pick and 8 is the current date.
     * Edits are written back into mTypeList, which is cardlist, and several are sent to the server
     * at once through initsavaWork.
     */
    public class WorkCardDetailListAdp extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;
        private HashMap<Integer, String> editTextinfo = new HashMap<Integer, String>();

        public WorkCardDetailListAdp(Context context, List<WorkCardDetailBean.RowsBean> mTypeList) {
            this.mTypeList = mTypeList;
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
         * ListView expects every getItemViewType result to lie in 0..getViewTypeCount()-1. The
         * largest itemType is 8, so the count is 9 whatever the number of rows.
         */
        @Override
        public int getViewTypeCount() {
            // 设置所有的Item的layout数量，每递增一个type，就要递增一个对应的layout
            return 9;
        }

        /**
         * The row's itemType is used directly as the view type. The recycled convertView therefore
         * always comes from the same type, and the holder casts in getView match the tag set when
         * that view was inflated.
         */
        @Override
        public int getItemViewType(int position) {
            return mTypeList.get(position).getItemType();
        }

        /**
         * Views of a signature row. img_sign clears the pad and tv_sign uploads it. img_sign2
         * shows an uploaded signature, and img_sign3 is shown when signing is not allowed and
         * answers taps with a toast.
         */
        public class ViewHolder3 {
            ImageView img_sign;
            LinePathView signatureview;
            TextView tv_sign;
            ImageView img_sign3;
            ImageView img_sign2;
        }

        /**
         * Views of a date-time row: the shown value and the button that opens the picker.
         */
        public class ViewHolder4 {
            ImageView img_time1;
            TextView tv_time;
        }

        public class ViewHolder5 {
            ImageView img_url;
        }

        public class ViewHolder6 {
            TextView tv_nowtime;
        }

        /**
         * Works in two phases. It first inflates the layout for the type and tags it with a new
         * holder, or reuses the holder from the recycled view. It then binds the row value and
         * listeners for that type.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder1 vh1 = null;
            ViewHolder2 vh2 = null;
            ViewHolder5 vh5 = null;
            ViewHolder6 vh6 = null;
            ViewHolder3 vh3 = null;
            ViewHolder4 vh4 = null;
            int type = getItemViewType(position);
            if (convertView == null) {
                switch (type) {
                    case 1:
                        view = inflater.inflate(R.layout.item_work_text, null);
                        vh1 = new ViewHolder1();
                        // The WebView has file access off and password and form-data saving off.
                        // Three built-in JavaScript interfaces are removed, JavaScript is enabled
                        // and scrollbars are hidden. The client returns true for every URL, so
                        // taps on links do not navigate inside the row.
                        vh1.wb_work = (WebView) view.findViewById(R.id.wb_work);
                        vh1.wb_work = (WebView) view.findViewById(R.id.wb_work);
                        view.setTag(vh1);
                        vh1.wb_work.getSettings().setAllowFileAccess(false);
                        vh1.wb_work.getSettings().setSavePassword(false);
                        vh1.wb_work.getSettings().setSaveFormData(false);
                        vh1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        vh1.wb_work.removeJavascriptInterface("accessibility");
                        vh1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        vh1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        vh1.wb_work.getSettings().setJavaScriptEnabled(true);//启用支持javascript 
                        vh1.wb_work.setHorizontalScrollBarEnabled(false);
                        vh1.wb_work.setVerticalScrollBarEnabled(false);
                        vh1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return true;
                            }
                        });
                        break;
                    case 2:
                        view = inflater.inflate(R.layout.item_work_edit, null);
                        vh2 = new ViewHolder2(view);
                        view.setTag(vh2);
                        break;
                    case 5:
                        vh5 = new ViewHolder5();
                        view = inflater.inflate(R.layout.item_work_image, null);
                        vh5.img_url = (ImageView) view.findViewById(R.id.img_url);
                        view.setTag(vh5);
                        break;
                    case 6:
                        vh3 = new ViewHolder3();
                        view = inflater.inflate(R.layout.item_work_sure, null);
                        vh3.img_sign = (ImageView) view.findViewById(R.id.img_sign);
                        vh3.img_sign3 = (ImageView) view.findViewById(R.id.img_sign3);
                        vh3.signatureview = (LinePathView) view.findViewById(R.id.signatureview);
                        vh3.img_sign2 = (ImageView) view.findViewById(R.id.img_sign2);
                        vh3.tv_sign = (TextView) view.findViewById(R.id.tv_sign);
                        view.setTag(vh3);
                        break;
                    case 7:
                        vh4 = new ViewHolder4();
                        view = inflater.inflate(R.layout.item_work_time, null);
                        vh4.tv_time = (TextView) view.findViewById(R.id.tv_time);
                        vh4.img_time1 = (ImageView) view.findViewById(R.id.img_time1);
                        view.setTag(vh4);
                        break;
                    case 8:
                        vh6 = new ViewHolder6();
                        view = inflater.inflate(R.layout.item_work_nowtime, null);
                        vh6.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(vh6);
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
                }
            }
            switch (type) {
                case 1:
                    // The value is wrapped in html and body tags before image scaling. When the
                    // value is empty the WebView is not reloaded.
                    String itemvalue1 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemvalue1)) {
                        String html = "<html><body>" + itemvalue1 + "</body></html>";
                        vh1.wb_work.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
                    }
                    break;
                case 2: {
                    // A rowHeight of 0 or 1 is treated as a single line with the flag set to true.
                    // Any other height is passed as is with false. Example: rowHeight 4 calls
                    // setEdittexthigh(4, field, false).
                    int rowHeight = mTypeList.get(position).getRowHeight();
                    if (rowHeight != 0 && rowHeight != 1) {
                        Utils.setEdittexthigh(rowHeight, vh2.ed_work, false);
                    } else {
                        Utils.setEdittexthigh(1, vh2.ed_work, true);
                    }
                    final String fuType = mTypeList.get(position).getFuType();
                    // This listener only shows a toast: an already-submitted message, or a
                    // no-permission message. The editing itself happens in ed_work.
                    vh2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            int finishStatus = sp.getInt("finishStatus", 0);
                            // Permission is a substring test of userType in fuType. Example:
                            // fuType "12,21" with userType 12 contains "12", so the user is
                            // allowed.
                            if (fuType.contains(userType + "")) {
                                if (finishStatus == 4 || finishStatus == 5) {
                                    showToast("资料已提交，暂不能修改资料");
                                } else if (finishStatus == 3) {
                                    showToast("资料已提交，暂不能修改资料");
                                } else {
                                    //无操作
                                }
                            } else {
                                showToast("没有权限输入");
                            }

                        }
                    });
                    SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
                    int userType = sp.getInt("userType", 0);
                    int finishStatus = sp.getInt("finishStatus", 0);
                    // The overlay is hidden only when the user is allowed and the status is not 3,
                    // 4 or 5. Otherwise it is shown and sized with the same height rule as the
                    // text field.
                    if (fuType.contains(userType + "")) {
                        if (finishStatus == 4 || finishStatus == 5) {
                            vh2.tv_bgm.setVisibility(View.VISIBLE);
                            if (rowHeight != 0 && rowHeight != 1) {
                                Utils.setimgviewhigh(rowHeight, vh2.tv_bgm);
                            } else {
                                Utils.setimgviewhigh(1, vh2.tv_bgm);
                            }
                        } else if (finishStatus == 3) {
                            vh2.tv_bgm.setVisibility(View.VISIBLE);
                            if (rowHeight != 0 && rowHeight != 1) {
                                Utils.setimgviewhigh(rowHeight, vh2.tv_bgm);
                            } else {
                                Utils.setimgviewhigh(1, vh2.tv_bgm);
                            }
                        } else {
                            vh2.tv_bgm.setVisibility(View.GONE);
                        }
                    } else {
                        vh2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight != 0 && rowHeight != 1) {
                            Utils.setimgviewhigh(rowHeight, vh2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(1, vh2.tv_bgm);
                        }
                    }
                    // The position is kept in the field's tag so the watcher reads the row the
                    // recycled view is bound to now, not the one it was created for.
                    vh2.ed_work.setTag(position);
                    vh2.ed_work.clearFocus();
                    final ViewHolder2 finalVh2 = vh2;
                    // The watcher is attached before setText below, so that setText itself runs
                    // afterTextChanged. This writes the value back and sends a type-2 save for
                    // this row.
                    vh2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The position is read from the tag and not captured, because the same
                            // EditText is reused for other positions.
                            int position = (int) finalVh2.ed_work.getTag();
                            mTypeList.get(position).setItemValue(s.toString());
                            initsavaWork(mTypeList, position, s.toString());
                        }
                    });
                    // A null or empty value is normalised to "" in both the field and the row.
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        vh2.ed_work.setText(mTypeList.get(position).getItemValue());
                        mTypeList.get(position).setItemValue(mTypeList.get(position).getItemValue());
                    } else {
                        vh2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                }
                case 5: {
                    // An empty value skips loading, so a recycled ImageView keeps whatever it
                    // showed before.
                    String itemvalue = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemvalue)) {
                        RequestCreator load = Picasso.with(SafetyEnvironmentalActivity.this).load(Uri.parse(itemvalue));
                        load.placeholder(R.drawable.icon_new);
                        load.into(vh5.img_url);
                    }
                    break;
                }
                case 6:
                    final String fuType1 = mTypeList.get(position).getFuType();
                    // Like the text overlay, this view only reports through a toast why signing is
                    // blocked.
                    vh3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            int finishStatus = sp.getInt("finishStatus", 0);
                            if (fuType1.contains(userType + "")) {
                                if (finishStatus == 4 || finishStatus == 5) {
                                    showToast("资料已提交，暂不能修改资料");
                                    return;
                                } else if (finishStatus == 3) {
                                    showToast("资料已提交，暂不能修改资料");
                                    return;
                                }
                            } else {
                                showToast("没有权限签字");
                            }
                        }
                    });
                    String itemValue2 = mTypeList.get(position).getItemValue();
                    // Only a value containing this host fragment counts as an uploaded signature.
                    // It is shown in img_sign2 and the overlay is hidden. Any other value is reset
                    // to "", so the required-signature check on submit treats it as unsigned.
                    if (!TextUtils.isEmpty(itemValue2) && itemValue2.contains("aliyuncs")) {
                        vh3.img_sign2.setVisibility(View.VISIBLE);
                        vh3.img_sign3.setVisibility(View.GONE);
                        Picasso with = Picasso.with(SafetyEnvironmentalActivity.this);
                        RequestCreator load = with.load(Uri.parse(itemValue2));
                        load.placeholder(R.drawable.icon_new);
                        load.into(vh3.img_sign2);
                        mTypeList.get(position).setItemValue(itemValue2);
                    } else {
                        vh3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
                        int userType = sp.getInt("userType", 0);
                        int finishStatus = sp.getInt("finishStatus", 0);
                        // Without an uploaded signature, the overlay stays hidden only when the
                        // user is allowed and the status is not 3, 4 or 5.
                        if (fuType1.contains(userType + "")) {
                            if (finishStatus == 4 || finishStatus == 5) {
                                vh3.img_sign3.setVisibility(View.VISIBLE);
                            } else if (finishStatus == 3) {
                                vh3.img_sign3.setVisibility(View.VISIBLE);
                            } else {
                                vh3.img_sign3.setVisibility(View.GONE);
                            }
                        } else {
                            vh3.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }
                    final ViewHolder3 finalVh = vh3;
                    // Re-sign: when editing is allowed, this hides the uploaded image and clears
                    // the pad so a new signature can be drawn.
                    vh3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            int finishStatus = sp.getInt("finishStatus", 0);
                            if (fuType1.contains(userType + "")) {
                                if (finishStatus == 4 || finishStatus == 5) {
                                    showToast("资料已提交，暂不能修改资料");
                                } else if (finishStatus == 3) {
                                    showToast("资料已提交，暂不能修改资料");
                                } else {
                                    finalVh.img_sign2.setVisibility(View.GONE);
                                    finalVh.signatureview.clear();
                                }
                            } else {
                                showToast("没有权限重签");
                            }
                        }
                    });
                    // When editing is allowed, this passes the pad to save(), which writes a PNG
                    // and uploads it. The row value becomes the returned URL.
                    vh3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            int finishStatus = sp.getInt("finishStatus", 0);
                            if (fuType1.contains(userType + "")) {
                                if (finishStatus == 4 || finishStatus == 5) {
                                    showToast("资料已提交，暂不能修改资料");
                                } else if (finishStatus == 3) {
                                    showToast("资料已提交，暂不能修改资料");
                                } else {
                                    save(finalVh.signatureview, fileDir, mTypeList, position);
                                }
                            } else {
                                showToast("没有权限签字保存");
                            }

                        }
                    });
                    break;
                case 7:
                    // A non-empty value is shown and written back unchanged. The picker opens only
                    // for allowed users while the status is not 3, 4 or 5.
                    String itemValue = mTypeList.get(position).getItemValue();
                    final String fuType2 = mTypeList.get(position).getFuType();
                    if (TextUtils.isEmpty(itemValue)) {
                        vh4.tv_time.setText("");
                    } else {
                        vh4.tv_time.setText(itemValue);
                        mTypeList.get(position).setItemValue(itemValue);
                    }
                    final ViewHolder4 finalVh4 = vh4;
                    vh4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
                            int userType = sp.getInt("userType", 0);
                            int finishStatus = sp.getInt("finishStatus", 0);
                            if (fuType2.contains(userType + "")) {
                                if (finishStatus == 4 || finishStatus == 5) {
                                    showToast("资料已提交，暂不能修改资料");
                                    return;
                                } else if (finishStatus == 3) {
                                    showToast("资料已提交，暂不能修改资料");
                                    return;
                                } else {
                                    showDateYearpopwindow(finalVh4.tv_time, mTypeList, position);
                                }
                            } else {
                                showToast("没有权限选择");
                            }
                        }
                    });
                    break;
                case 8:
                    String nowtime = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(nowtime)) {
                        // An empty value is filled with today's date in the yyyy年MM月dd日 pattern
                        // and stored in the row. It is not sent here, but it goes out with the
                        // next save or submit because the type is not 1.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                        Date date = new Date(System.currentTimeMillis());
                        String string = formatter.format(date);
                        vh6.tv_nowtime.setText(string);
                        mTypeList.get(position).setItemValue(string);
                    } else {
                        vh6.tv_nowtime.setText(nowtime);
                        mTypeList.get(position).setItemValue(nowtime);
                    }

                    break;
            }
            return view;
        }


        public class ViewHolder1 {
            WebView wb_work;
        }

        /**
         * Looks up both views once, when the holder is created for a freshly inflated row.
         */
        public class ViewHolder2 {
            EditText ed_work;
            ImageView tv_bgm;

            public ViewHolder2(View view) {
                ed_work = (EditText) view.findViewById(R.id.ed_work);
                tv_bgm = (ImageView) view.findViewById(R.id.tv_bgm);
            }
        }

        /**
         * Opens a wheel picker that starts at the current time. On selection it formats the date
         * with getTime, shows it, stores it in the row and sends a type-2 save for that row.
         */
        private void showDateYearpopwindow(final TextView tv_time, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(SafetyEnvironmentalActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String time = getTime(date);
                    tv_time.setText(time);
                    mTypeList.get(position).setItemValue(time);
                    initsavaWork(mTypeList, position, time);
                }
            });
            // The flags select year, month, day, hour and minute wheels and leave seconds off,
            // which matches the minute precision of getTime.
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
            TimePickerView pickerView = timePickerBuilder.build();
            pickerView.setDate(Calendar.getInstance());//弹出时设为当前时间
            pickerView.show();
        }
    }

    /**
     * Formats to minute precision. Example: a pick at five past two in the afternoon ends in
     * "14:05".
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Saves one row's value tagged 2. Success is silent, and a failure shows the server's message
     * dialog from onError.
     */
    private void initsavaWork(List<WorkCardDetailBean.RowsBean> mTypeList, int position, String s) {
        new Login().getsaveWorkreg(mTypeList.get(position).getSn(), s, this, 2);
    }

    /**
     * Uploads the file through HelpUtil with the given request code. On success the row value is
     * set to the returned access URL right away. The toast and the type-2 save then run on the UI
     * thread.
     */
    public void uploadFile(Context context, File file, final int requestCode, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
        HelpUtil.uploadFile(context, file, requestCode, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean data) {
                String url = data.getObjectAcsUrl();
                mTypeList.get(position).setItemValue(url);
                // The toast and the save are posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存成功");
                        initsavaWork(mTypeList, position, url);
                    }
                });
            }

            @Override
            public void onFail(String message) {
                // The toast is posted to the main thread as in the success branch. The row value
                // is left unchanged on failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存失败");
                    }
                });
            }
        });
    }

    /**
     * Builds a PNG name from the current time to the second inside the given directory. Two saves
     * within the same second get the same name.
     */
    private String getFilePath(File file) {

        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String name = df.format(new Date()) + ".png";
        Log.e("filename", "---" + name);
        return new File(file, name).getAbsolutePath();
    }

    /**
     * Creates the directory when missing. Only a pad the user has drawn on is written and
     * uploaded; an untouched pad shows a dialog asking for a signature. If writing throws
     * IOException, the stack trace is printed and the upload is still started with that path.
     */
    private void save(LinePathView touchView, File fileDir, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String filePath = getFilePath(fileDir);
        File f = new File(filePath);

        boolean touched = touchView.getTouched();

        if (touched) {
            try {
                touchView.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadFile(SafetyEnvironmentalActivity.this, f, 15, mTypeList, position);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SafetyEnvironmentalActivity.this);
            builder.setMessage("请先签名或修改签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();

        }
    }

    /**
     * Handles success by callback type. 1 is the last save, 3 is the last submit row and starts
     * the confirm call tagged 4, and 4 closes after a toast. 5 closes after cancelling the
     * submission, and 6 and 7 swap the review and revoke-review buttons. Type 2 has no local
     * action.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int type) {
        if (type == 1) {
            showToast("保存成功");
        } else if (type == 3) {
            SharedPreferences sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE);
            int wrfSn = sp.getInt("wrfSn", 0);
            int userType = sp.getInt("userType", 0);
            // The confirm call uses wrfSn and userType from preferences, because this callback has
            // no access to the intent values.
            new Login().getsureWorkreg(wrfSn, userType, this, 4);
        } else if (type == 4) {
            showToast("提交成功");
            finish();
        } else if (type == 5) {
            dismissLoadingDialog();
            finish();
        } else if (type == 6) {
            dismissLoadingDialog();
            tv_surejob.setVisibility(View.GONE);
            re_cancelsurejob.setVisibility(View.VISIBLE);
            tv_newjob.setVisibility(View.GONE);
        } else if (type == 7) {
            dismissLoadingDialog();
            tv_surejob.setVisibility(View.VISIBLE);
            re_cancelsurejob.setVisibility(View.GONE);
            tv_newjob.setVisibility(View.GONE);
        }
        super.onSuccess(result, call, response, type);
    }

    /**
     * For each type from 1 to 7 the response body is parsed as a CheckBean, and its message is
     * shown in a dialog with one dismiss button. Other types only reach the superclass.
     */
    @Override
    public void onError(String result, Call call, Response response, int type) {
        if (type == 1) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SafetyEnvironmentalActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        } else if (type == 2) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SafetyEnvironmentalActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        } else if (type == 3) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SafetyEnvironmentalActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        } else if (type == 4) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SafetyEnvironmentalActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        } else if (type == 5) {
            //撤销申请失败
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SafetyEnvironmentalActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        } else if (type == 6) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SafetyEnvironmentalActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        } else if (type == 7) {
            //撤销审核失败
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SafetyEnvironmentalActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }

        super.onError(result, call, response, type);
    }

    /**
     * Clears the stored wrfSn, userType and finishStatus once the screen is destroyed, so the
     * handlers of a later instance only see what its own requestData writes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences.Editor sp = getSharedPreferences("SafetyEnvironmentalActivity", MODE_PRIVATE).edit();
        sp.clear();
        sp.commit();
    }

    /**
     * Only passes the permission result to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
