/*
 * Shows one work form as a list of typed rows fetched from the server, lets the user fill in each
 * row on the spot, and sends the values back one row at a time. requestData stores wrfSn and
 * userType in a private preferences file, loads the rows and builds WorkCardDetailListAdp. The
 * adapter inflates a layout per itemType and, on each edit, writes the value into the shared row
 * bean and sends it through initsavaWork. The two rich-text rows whose itemId matches JOB_ITEMID11
 * or JOB_ITEMID12 also show a nested list of sub-form entries through LetterofApt or
 * SubLetterofApt; adding or deleting an entry ends in a full refetch by nofyAdapterdata. Each
 * Login request carries a number that onSuccess and onError branch on, which is how the last save
 * of a submit leads to the confirm call and then to finish; the preferences file is cleared in
 * onDestroy.
 */
package com.garsalix.arsenal.system.jobapplication.subjobapplicition;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.DataDictbean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.jobapplication.JobInterConfig;
import com.garsalix.arsenal.system.jobapplication.SubLetter0fCommitmentActivity;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ChildListView;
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
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*动火安全作业证分页*/
public class SubFiresyndromemediumActivity extends TwoBaseAty {

    /**
     * Replaced by a new instance on every successful fetch rather than refreshed, so any state
     * kept inside an adapter is lost after add, delete or returning from the sub-form screen.
     */
    private WorkCardDetailListAdp workCardDetailListAdp;//主要区域的list适配器
    /**
     * Single field shared by the single-choice and multi-choice popups; each open replaces it, and
     * the item click, confirm and cancel handlers dismiss whichever popup was assigned last.
     */
    private PopupWindow mDidPopWindow;

    /**
     * Assigned only when a multi-choice dictionary fetch returns rows; its list is the shared
     * didlist.
     */
    private WorkCardDetailListAdp.SubPopWindowDidApt subPopWindowDidApt;
    /**
     * Assigned only when a single-choice dictionary fetch returns rows; the single-choice item
     * click reads the chosen entry through this adapter.
     */
    private WorkCardDetailListAdp.PopWindowDidApt popWindowDidApt;

    /**
     * The adapter keeps a reference to this same list, so every setItemValue made by a row handler
     * changes what the save and submit buttons later send.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();//工作卡里面所有的list
    /**
     * Rebuilt on each save or submit press from cardlist, leaving out itemType 1 rows, which are
     * rich text only and hold no user input.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();//存储所有保存提交的list
    /**
     * Shared by both popups and cleared on each dictionary fetch; the multi-choice confirm reads
     * the isSelect flags from it, so opening another popup replaces the options it would read.
     */
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();//点击单个item的list
    /**
     * Sub-form entries taken from rows whose itemId equals JOB_ITEMID11, gathered on every fetch
     * and shown by LetterofApt; subwformtemList1 does the same for JOB_ITEMID12 and
     * SubLetterofApt.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean>();
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean>();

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

    /**
     * Result of the last bottom-edge check made when scrolling stopped; it only decides whether
     * tv_newjob is shown.
     */
    private boolean flag;
    /**
     * Set in initData and passed to save(), which treats it as the folder the signature PNG is
     * written into and creates it when missing.
     */
    File fileDir;
    /**
     * Reassigned every time the JOB_ITEMID11 row is bound with entries; the delete handler in
     * LetterofApt notifies through this field, and subletterofApt plays the same part for
     * JOB_ITEMID12.
     */
    private LetterofApt letterofApt;
    private SubLetterofApt subletterofApt;

    /* 设置img的outerhtml文本中的宽高为默认自适应宽度 */
    private String getNewContent(String htmltext) {
        // Parses the wrapped HTML with Jsoup and sets width 100% and height auto on every img, so
        // images scale to the WebView width instead of keeping their own sizes; the result is the
        // whole re-serialised document, html and body tags included.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%");
            element.attr("height", "auto");
        }

        return doc.toString();
    }


    //添加一条更正记录
    private void initAddSonForm(int wrfSn, Integer itemId) {
        // Asks the server to add a sub-form entry for itemId under wrfSn and tags the request 6;
        // onSuccess type 6 shows a toast and refetches, because the local sub lists are never
        // extended directly.
        new Login().getaddSonForm(wrfSn, itemId, SubFiresyndromemediumActivity.this, 6);
    }

    //删除一条更正记录
    private void initdelSonForm(int wrfSn, Integer itemId, int clusterNo) {
        // Tagged 5; the caller has already removed the entry from its local list, and the refetch
        // on type 5 success rebuilds the lists from the server's state.
        new Login().getdelSonForm(wrfSn, itemId, clusterNo, SubFiresyndromemediumActivity.this, 5);
    }

    //保存上传用户输入的信息
    private void initsavaWork(List<WorkCardDetailBean.RowsBean> mTypeList, final int position, final String itemvalue) {
        // Sends the value for the row's sn, tagged 2; onSuccess has no branch for 2, so a good
        // save is silent, while a failed one shows the server message in onError. Callers set the
        // bean's itemValue themselves; this only sends the passed string.
        new Login().getsaveWorkreg(mTypeList.get(position).getSn(), itemvalue, SubFiresyndromemediumActivity.this, 2);
    }

    /**
     * Writes the signature pad to a PNG and uploads it, but only when the pad reports being
     * touched; otherwise a dialog asks the user to sign first and nothing is written or sent.
     */
    private void save(LinePathView signatureview, File fileDir, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
        Boolean touched = signatureview.getTouched();//是否书写
        File dir = fileDir;//保存的文件夹
        if (!dir.exists()) {
            dir.mkdirs();
        }

        /* 生成文件 */
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // The file name is the current time to the second plus ".png", in yyyyMMddHHmmss form, so
        // two saves within the same second produce the same path inside fileDir.
        String date = format.format(new Date());
        String savePath = date + ".png";
        File file = new File(fileDir, savePath);
        String filename = file.getAbsolutePath();
        //保存图片

        if (touched) {
            // The upload call after this try block runs whether or not the write threw, with type
            // 15 and the row position so the upload callback can store the returned URL in the
            // right bean.
            try {
                signatureview.save(filename);
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadFile(SubFiresyndromemediumActivity.this, file, 15, mTypeList, position);
        } else {
            // Untouched pad: only a dismissable prompt is shown and the row value stays as it was.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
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

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Minute precision matches the time picker, which is built with seconds turned off; the
        // result becomes both the shown text and the saved itemValue of a type 7 row.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    public void initData() {
        // Runs before the list is loaded: colours the status bar, fixes the signature folder path
        // and installs the scroll listener.
        StatusBarCompat.setStatusBarColor(SubFiresyndromemediumActivity.this, Color.parseColor("#10659B"));
        // The path is the app's external cache image folder plus a name made of the current millis
        // and ".jpg", fixed once per screen, so every signature saved on this screen lands under
        // it.
        fileDir = new File(FileUtil.checkDirPath(this.getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when a scroll comes to rest, so tv_newjob, the submit button,
                // becomes visible only when the list stops at its bottom edge and is hidden again
                // when it stops anywhere else.
                if (scrollState == SCROLL_STATE_IDLE) {
                    flag = isListViewReachBottomEdge(view);
                    if (flag) {
                        tv_newjob.setVisibility(View.VISIBLE);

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

    //判断listview是否滑到底
    public boolean isListViewReachBottomEdge(final AbsListView view) {
        boolean result = false;
        // True only when the last adapter position is visible and its view's bottom fits inside
        // the list height. Example: 12 rows, first visible 7, last visible 11 gives child index 11
        // - 7 = 4; if that child's bottom is 980 in a list 1000 high, the end is reached.
        if (view.getLastVisiblePosition() == view.getCount() - 1) {
            final View bottomChildView = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
            result = (view.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    //刷新listview数据
    public void nofyAdapterdata() {
        // Same fetch as requestData but with no loading dialog, reading wrfSn back from the
        // preferences written there; used after adding or deleting a sub-form entry and after the
        // sub-form screen returns.
        SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
        int wrfSn = sharedPreferencesuser.getInt("wrfSn", 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                WorkCardDetailBean objBean = (WorkCardDetailBean) JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = objBean.getRows();
                cardlist.clear();
                // An empty result clears cardlist and detaches the adapter, so the list shows
                // nothing.
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(rows);
                    subwformtemList.clear();
                    subwformtemList1.clear();
                    for (int i = 0; i < cardlist.size(); i++) {
                        // Only a row whose itemId matches and whose sub list is non-null adds
                        // entries; both lists are cleared first so a refetch does not pile up
                        // entries from earlier loads.
                        if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID11 && (cardlist.get(i).getSubWFormItemList() != null)) {
                            subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                        } else if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID12 && (cardlist.get(i).getSubWFormItemList() != null)) {
                            subwformtemList1.addAll(cardlist.get(i).getSubWFormItemList());
                        }
                    }

                    // The new adapter gets references to cardlist and both sub lists, not copies.
                    workCardDetailListAdp = new WorkCardDetailListAdp(SubFiresyndromemediumActivity.this, cardlist, subwformtemList, subwformtemList1);
                    lv_detail.setAdapter(workCardDetailListAdp);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one used when LetterofApt and SubLetterofApt open the sub-form
        // screen; only result code 1 from that screen triggers a refetch, any other result leaves
        // the list as it is.
        if (requestCode == 0 && resultCode == 1) {
            nofyAdapterdata();
        }
    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_savejob, R.id.tv_newjob})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_savejob:
                // Save: sends every row that is not itemType 1, without checking required fields.
                cardsavelist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                // Only the last request is tagged 1, so a single "保存成功" toast appears for the
                // whole batch. Example: 5 savable rows send tags 2, 2, 2, 2, 1; with no savable
                // rows nothing is sent and nothing is shown.
                for (int q = 0; q < cardsavelist.size(); q++) {
                    if (q < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(q).getSn(), cardsavelist.get(q).getItemValue(), SubFiresyndromemediumActivity.this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(q).getSn(), cardsavelist.get(q).getItemValue(), SubFiresyndromemediumActivity.this, 1);
                    }
                }
                break;
            case R.id.tv_newjob:
                // Submit first checks required rows (mfMark 1) of type 2 text, 6 signature and 7
                // time; the first empty one stops the submit with a toast that names it by the
                // previous row's value, used as the row label.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() == 2 && cardlist.get(i).getMfMark() == 1) {
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            // Long labels are cut to their first 20 characters. Example: a
                            // 25-character label shows those 20 characters followed by
                            // "...,是必填项请填写".
                            if (cardlist.get(i - 1).getItemValue().length() > 20) {
                                showToast(cardlist.get(i - 1).getItemValue().substring(0, 20) + "...,是必填项请填写");
                            } else {
                                showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请填写");
                            }

                            return;
                        }
                    } else if (cardlist.get(i).getItemType() == 6 && cardlist.get(i).getMfMark() == 1) {//是否有签名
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
                // Reached only when every required row has a value; the rows are filtered the same
                // way as for the save button.
                cardsavelist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                // The last request is tagged 3 instead of 1, so its success starts the confirm
                // call in onSuccess, tagged 4, and that success toasts and closes the screen.
                for (int q = 0; q < cardsavelist.size(); q++) {
                    if (q < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(q).getSn(), cardsavelist.get(q).getItemValue(), SubFiresyndromemediumActivity.this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(q).getSn(), cardsavelist.get(q).getItemValue(), SubFiresyndromemediumActivity.this, 3);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes wrfSn and userType once the screen is gone; every handler that reads them runs
        // while this activity is alive.
        SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesuser.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activityworkcarddetail1;
    }

    @Override
    public void onError(String result, Call call, Response response, int type) {
        // For each of tags 1 to 6 the error body is parsed as a CheckBean and its message is shown
        // in a dismissable dialog; any other tag only reaches the base class. The parse expects a
        // JSON body.
        if (type == 1) {
            CheckBean objBean = (CheckBean) JSON.parseObject(result, CheckBean.class);
            final String msg = objBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 2) {
            CheckBean objBean = (CheckBean) JSON.parseObject(result, CheckBean.class);
            final String msg = objBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 3) {
            CheckBean objBean = (CheckBean) JSON.parseObject(result, CheckBean.class);
            final String msg = objBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 4) {
            CheckBean objBean = (CheckBean) JSON.parseObject(result, CheckBean.class);
            final String msg = objBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 5) {
            CheckBean objBean = (CheckBean) JSON.parseObject(result, CheckBean.class);
            final String msg = objBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (type == 6) {
            CheckBean objBean = (CheckBean) JSON.parseObject(result, CheckBean.class);
            final String msg = objBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, type);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onSuccess(String result, final Call call, Response response, int type) {
        // Drives the request chain: 1 ends a plain save, 3 ends the last submit save and starts
        // the confirm, 4 ends the confirm, 5 and 6 end a sub-form delete or add and refetch; 2 has
        // no branch.
        if (type == 1) {
            showToast("保存成功");
        } else if (type == 3) {
            // The confirm request reads wrfSn and userType from preferences and is tagged 4.
            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
            int wrfSn = sharedPreferencesuser.getInt("wrfSn", 0);
            int userType = sharedPreferencesuser.getInt("userType", 0);
            new Login().getsureWorkreg(wrfSn, userType, SubFiresyndromemediumActivity.this, 4);
        } else if (type == 4) {
            showToast("提交成功");
            finish();
        } else if (type == 5) {
            showToast("删除成功");
            nofyAdapterdata();
        } else if (type == 6) {
            showToast("添加成功");
            nofyAdapterdata();
        }
        super.onSuccess(result, call, response, type);
    }

    @Override
    public void requestData() {
        // Needs the launching intent to carry extras with wrfSn, userType and formName. They are
        // written to preferences before the fetch because the adapter's permission checks and the
        // add, delete and confirm requests all read them from there.
        Bundle mBundle = getIntent().getExtras();
        int wrfSn = mBundle.getInt("wrfSn");
        int userType = mBundle.getInt("userType");
        String formName = mBundle.getString("formName");
        SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editoruser = sharedPreferencesuser.edit();
        editoruser.putInt("wrfSn", wrfSn);
        editoruser.putInt("userType", userType);
        editoruser.commit();
        tv_name.setText(formName);
        showLoadingDialog("");
        // Same endpoint and list handling as nofyAdapterdata; the loading dialog is dismissed on
        // both success and error.
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                WorkCardDetailBean objBean = (WorkCardDetailBean) JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = objBean.getRows();
                cardlist.clear();
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(rows);
                    subwformtemList.clear();
                    subwformtemList1.clear();
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID11 && (cardlist.get(i).getSubWFormItemList() != null)) {
                            subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                        } else if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID12 && (cardlist.get(i).getSubWFormItemList() != null)) {
                            subwformtemList1.addAll(cardlist.get(i).getSubWFormItemList());
                        }
                    }

                    workCardDetailListAdp = new WorkCardDetailListAdp(SubFiresyndromemediumActivity.this, cardlist, subwformtemList, subwformtemList1);
                    lv_detail.setAdapter(workCardDetailListAdp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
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


    /**
     * 上传文件  type    签名 = 15
     *
     * @param activity
     * @param file
     */
    public void uploadFile(Context activity, File file, int type, final List<WorkCardDetailBean.RowsBean> mTypeList, final int positionpotopwindow) {

        // HelpUtil.uploadFile does the upload and reports through OSSUpFileListener; the returned
        // access URL becomes the row's itemValue, which the type 6 binding later recognises and
        // shows as an image.
        HelpUtil.uploadFile(activity, file, type, new OSSUpFileListener() {
            @Override
            public void onSuccess(final WriterBean.DataBean beanfile) {
                final String objectAcsUrl = beanfile.getObjectAcsUrl();
                // The bean is updated inside the callback itself, before the posted runnable sends
                // the same URL to the server.
                mTypeList.get(positionpotopwindow).setItemValue(objectAcsUrl);
                // The toast and the save request are posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存成功");
                        // 保存用户输入的信息
                        initsavaWork(mTypeList, positionpotopwindow, objectAcsUrl);
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                // As in onSuccess, the failure toast is posted to the main thread.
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
     * 条目布局
     */
    public class ViewHolder1 {
        /**
         * Views of a type 1 rich-text row: the WebView for the HTML, the nested sub-form list, and
         * the add button with the container shown when no sub-form entries exist.
         */
        WebView wb_work;
        ChildListView lv_form;
        ImageView addnum;
        RelativeLayout re_sure;
    }

    /**
     * Views of a type 2 text row; tv_bgm is laid over the EditText to block input for users
     * without permission.
     */
    public class ViewHolder2 {
        EditText ed_work;
        ImageView tv_bgm;
    }

    /**
     * Views of a type 6 signature row: reset button, saved-signature image, permission overlay,
     * drawing pad and save button.
     */
    public class ViewHolder3 {
        ImageView img_sign;
        ImageView img_sign2;
        ImageView img_sign3;
        LinePathView signatureview;
        TextView tv_sign;
    }

    /**
     * Views of a type 7 row: the chosen time and the button that opens the picker.
     */
    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    /**
     * Views of a type 5 image row.
     */
    public class ViewHolder5 {
        ImageView img_url;
    }

    /**
     * Views of a type 8 row, which shows the current date.
     */
    public class ViewHolder6 {
        TextView tv_nowtime;
    }

    /**
     * Views of a type 3 single-choice row: the chosen option and the button that opens the popup.
     */
    public class ViewHolder7 {
        TextView tv_danxuanwork;
        TextView tv_danxuanwork1;
    }

    /**
     * Views of a type 4 multi-choice row, laid out like the single-choice holder.
     */
    public class ViewHolder8 {
        TextView tv_doublework;
        TextView tv_doublework1;
    }

    /**
     * Views of a type 9 row; it inflates the same layout as type 8.
     */
    public class ViewHolder9 {
        TextView tv_nowtime;
    }

    /**
     * Binds each row by its itemType, 1 to 9, to its own layout and holder, and writes user
     * changes back to the shared row beans; the nested popup adapters fill the choice popups.
     */
    public class WorkCardDetailListAdp extends BaseAdapter {//主要区域的adapter
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist;
        private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist1;
        private LayoutInflater inflater;
        HashMap<Integer, View> lmap = new HashMap<>();
        HashMap<Integer, View> lmap1 = new HashMap<>();

        /**
         * Keeps references to the activity's lists, so changes made through the adapter are seen
         * by the save and submit buttons.
         */
        public WorkCardDetailListAdp(Context context, List<WorkCardDetailBean.RowsBean> mTypeList, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist, final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist1) {
            this.mTypeList = mTypeList;
            this.msubformlist = msubformlist;
            this.msubformlist1 = msubformlist1;
            inflater = LayoutInflater.from(context);

        }


        @Override
        public int getCount() {
            int i = mTypeList.size();
            return i;
        }

        /**
         * No bean is exposed through getItem or getItemId; all lookups go straight to mTypeList by
         * position.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // itemType is used directly as the view type so a recycled view always has the right
            // holder; the framework needs it to lie from 0 to getViewTypeCount() - 1.
            return mTypeList.get(position).getItemType();
        }

        @Override
        public int getViewTypeCount() {

            // 10 covers itemType values 0 to 9; a larger itemType from the server would fall
            // outside this range.
            return 10;
        }

        //展示时间
        private void showDateYearpopwindow(final TextView tv_time, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
            // On confirm the picked date is formatted by getTime, shown, stored in the bean and
            // sent at once; cancelling changes nothing.
            TimePickerBuilder pvTime = new TimePickerBuilder(SubFiresyndromemediumActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String gettime = getTime(date);
                    tv_time.setText(gettime);
                    mTypeList.get(position).setItemValue(gettime);
                    //保存用户输入的信息
                    initsavaWork(mTypeList, position, gettime);
                }
            });
            /*controler:主要用于设置选择时间类型:true 代表有，false 代表没有 */
            pvTime.setType(new boolean[]{true, true, true, true, true, false});
            pvTime.setCancelText("取消");//取消按钮文字
            pvTime.setSubmitText("确定");//确认按钮文字
            pvTime.setTitleSize(20);//标题文字大小
            pvTime.setTitleText("请选择日期");//标题文字
            pvTime.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
            pvTime.isCyclic(true);//是否循环滚动
            pvTime.setTextColorCenter(Color.parseColor("#767676"));//设置选中项文字颜色
            pvTime.setTitleColor(Color.parseColor("#767676"));//标题文字颜色
            pvTime.setSubmitColor(Color.parseColor("#1F80C4"));//确定按钮文字颜色
            pvTime.setCancelColor(Color.parseColor("#1F80C4"));//取消按钮文字颜色
            pvTime.isCenterLabel(false); //是否只显示中间的label文字，false则（“年、月、日、时、分、秒”）全部显示
            TimePickerView pvTime1 = pvTime.build();
            // The picker always opens on the current time, not on the row's saved value.
            pvTime1.setDate(Calendar.getInstance());
            pvTime1.show();

        }

        //单选的弹窗
        private void showSingleelectionPopwindow(String name, TextView tv_work, int dtId, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
            // Full-screen focusable popup opened with an empty list; its options arrive from the
            // dictionary request made below it.
            View popupView = LayoutInflater.from(SubFiresyndromemediumActivity.this).inflate(R.layout.popdwindow_choose1, null);
            mDidPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            final ListView lv_did = popupView.findViewById(R.id.lv_did);
            TextView tv_title = popupView.findViewById(R.id.tv_title);//显示选择提示
            tv_title.setText(name + "选择");

            // Picking an option closes the popup, stores the option's dName in the row bean, sends
            // it and shows it in the row, so only the name is saved, not an id.
            lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    mDidPopWindow.dismiss();
                    String dName = ((DataDictbean.RowsBean) popWindowDidApt.getItem(position1)).getdName();
                    //用itemvalue保存是那个选项
                    mTypeList.get(position).setItemValue(dName);
                    // 保存用户输入的信息
                    initsavaWork(mTypeList, position, dName);
                    //显示那个选项
                    tv_work.setText(dName);
                }
            });
            // Shown before the dictionary request starts; if the request fails only a toast
            // appears and the popup stays empty until dismissed.
            mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);
            //根据dtId获取数据字典的集合
            RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId);
            x.http().get(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    DataDictbean objBean = (DataDictbean) JSON.parseObject(result, DataDictbean.class);
                    List<DataDictbean.RowsBean> rows = objBean.getRows();
                    didlist.clear();
                    if (rows.size() == 0) {
                        lv_did.setAdapter(null);
                    } else {
                        didlist.addAll(rows);
                        popWindowDidApt = new PopWindowDidApt(SubFiresyndromemediumActivity.this, didlist, R.layout.adapter_itemdid);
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

        //多选的弹窗
        private void showmostleelectionPopwindow(String titlename, TextView tv_doublework, int dtId, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
            // Same flow as the single-choice popup but with checkboxes, so the value is written
            // only when the confirm button is pressed.
            View popupView = LayoutInflater.from(SubFiresyndromemediumActivity.this).inflate(R.layout.popdwindow_choose2, null);
            mDidPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            final ChildListView lv_did = popupView.findViewById(R.id.lv_did);
            TextView tv_title = popupView.findViewById(R.id.tv_title);//显示选择提示
            tv_title.setText(titlename + "选择");

            TextView tv_sure = popupView.findViewById(R.id.tv_sure);
            TextView tv_cancel = popupView.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDidPopWindow.dismiss();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins the names of all checked options in list order with no separator.
                    // Example: "A" and "B" checked gives "AB"; with none checked the empty string
                    // is stored and sent.
                    String itemValueall = "";
                    ArrayList<String> namelist = new ArrayList<>();
                    namelist.clear();
                    for (int i = 0; i < didlist.size(); i++) {
                        if (didlist.get(i).isSelect()) {
                            namelist.add(didlist.get(i).getdName());
                        }
                    }
                    StringBuilder builder = new StringBuilder();
                    for (int z = 0; z < namelist.size(); z++) {
                        builder.append(namelist.get(z));
                        itemValueall = builder.toString();
                    }
                    //保存用户输入的信息
                    mTypeList.get(position).setItemValue(itemValueall);
                    initsavaWork(mTypeList, position, itemValueall);
                    tv_doublework.setText(itemValueall);
                    mDidPopWindow.dismiss();
                }
            });


            // Shown before the dictionary request, like the single-choice popup; options load into
            // the shared didlist.
            mDidPopWindow.showAtLocation(tv_doublework, Gravity.CENTER, 0, 0);
            //根据dtId获取数据字典的集合
            RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId);
            x.http().get(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    DataDictbean objBean = (DataDictbean) JSON.parseObject(result, DataDictbean.class);
                    List<DataDictbean.RowsBean> rows = objBean.getRows();
                    didlist.clear();
                    if (rows.size() == 0) {
                        lv_did.setAdapter(null);
                    } else {
                        didlist.addAll(rows);
                        // Each fetch makes fresh option beans, so checkboxes start unchecked even
                        // when the row already has a value.
                        subPopWindowDidApt = new SubPopWindowDidApt(SubFiresyndromemediumActivity.this, didlist, R.layout.adapter_item_did_sub);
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // One holder variable per layout; only the one for the current type is used, taken
            // from the recycled view's tag or created with a new inflate.
            ViewHolder1 holder1 = null;
            ViewHolder2 holder2 = null;
            ViewHolder3 holder3 = null;
            ViewHolder4 holder4 = null;
            ViewHolder5 holder5 = null;
            ViewHolder6 holder6 = null;
            ViewHolder7 holder7 = null;
            ViewHolder8 holder8 = null;
            ViewHolder9 holder9 = null;
            int type = this.getItemViewType(position);//获得条目type
            switch (type) {
                case 1: //1	富文本
                    holder1 = null;
                    if (convertView == null) {
                        holder1 = new ViewHolder1();
                        convertView = inflater.inflate(R.layout.item_type1newlayout, null);
                        holder1.wb_work = (WebView) convertView.findViewById(R.id.wb_work);
                        holder1.lv_form = (ChildListView) convertView.findViewById(R.id.lv_form);
                        holder1.re_sure = (RelativeLayout) convertView.findViewById(R.id.re_sure);
                        holder1.addnum = (ImageView) convertView.findViewById(R.id.addnum);
                        // These WebView settings are applied only when the view is first inflated;
                        // recycled views keep them.
                        holder1.wb_work.getSettings().setAllowFileAccess(false);
                        holder1.wb_work.getSettings().setSavePassword(false);
                        holder1.wb_work.getSettings().setSaveFormData(false);

                        //解决WebView远程代码执行漏洞
                        holder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        holder1.wb_work.removeJavascriptInterface("accessibility");
                        holder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        //解决WebView任意文件读取漏洞
                        holder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        holder1.wb_work.getSettings().setJavaScriptEnabled(true);

                        holder1.wb_work.setHorizontalScrollBarEnabled(false);
                        holder1.wb_work.setVerticalScrollBarEnabled(false);
                        // Returning true keeps taps on links inside the rich text from loading any
                        // page in the row.
                        holder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return true;
                            }
                        });
                        convertView.setTag(holder1);
                    } else {
                        holder1 = (ViewHolder1) convertView.getTag();
                    }
                    //itmevalue需要存富文本的内容
                    String itemValue = mTypeList.get(position).getItemValue();
                    // The stored HTML fragment is wrapped in html and body tags before image
                    // sizing; an empty value loads nothing.
                    if (!TextUtils.isEmpty(itemValue)) {
                        String format = "<html><body>%s</body></html>";
                        String source = String.format(format, itemValue);
                        holder1.wb_work.loadDataWithBaseURL(null, getNewContent(source), "text/html", "utf-8", null);

                    }
                    // Only the rows whose itemId matches one of the two constants get a nested
                    // list; with entries the list is shown, with none the add button invites
                    // creating the first entry.
                    if (mTypeList.get(position).getItemId() == JobInterConfig.JOB_ITEMID11) {
                        if (msubformlist.size() != 0) {
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            holder1.re_sure.setVisibility(View.GONE);
                            letterofApt = new LetterofApt(SubFiresyndromemediumActivity.this, msubformlist, R.layout.adapter_type1listview);
                            holder1.lv_form.setAdapter(letterofApt);
                        } else {
                            // The first entry is added on the server through initAddSonForm and
                            // appears after the refetch that follows type 6 success.
                            holder1.re_sure.setVisibility(View.VISIBLE);
                            holder1.lv_form.setVisibility(View.GONE);
                            holder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
                                    builder.setMessage("是否确定添加序号");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                                            int wrfSn = sharedPreferencesuser.getInt("wrfSn", 0);
                                            Integer itemId = mTypeList.get(position - 1).getItemId();
                                            initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID11);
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

                        }

                    } else if (mTypeList.get(position).getItemId() == JobInterConfig.JOB_ITEMID12) {
                        // Same handling as the JOB_ITEMID11 row, using the second sub list and
                        // SubLetterofApt.
                        if (msubformlist1.size() != 0) {
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            holder1.re_sure.setVisibility(View.GONE);
                            subletterofApt = new SubLetterofApt(SubFiresyndromemediumActivity.this, msubformlist1, R.layout.adapter_type1listview);
                            holder1.lv_form.setAdapter(subletterofApt);
                        } else {
                            holder1.re_sure.setVisibility(View.VISIBLE);
                            holder1.lv_form.setVisibility(View.GONE);
                            holder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
                                    builder.setMessage("是否确定添加序号");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                                            int wrfSn = sharedPreferencesuser.getInt("wrfSn", 0);
                                            initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID12);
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

                        }

                    } else {
                        // Every other rich-text row hides both the nested list and the add
                        // container, since a recycled view may have shown them.
                        holder1.lv_form.setVisibility(View.GONE);
                        holder1.re_sure.setVisibility(View.GONE);
                    }
                    break;
                case 2://2	文本
                    holder2 = null;
                    if (convertView == null) {
                        holder2 = new ViewHolder2();
                        convertView = inflater.inflate(R.layout.item_type2layout, null);
                        holder2.tv_bgm = (ImageView) convertView.findViewById(R.id.tv_bgm);
                        holder2.ed_work = (EditText) convertView.findViewById(R.id.ed_work);
                        convertView.setTag(holder2);
                    } else {
                        holder2 = (ViewHolder2) convertView.getTag();
                    }
                    //显示高度
                    int highigth2 = mTypeList.get(position).getRowHeight();
                    // A row height of 0 or 1 is treated as a single line; larger values are passed
                    // to Utils as the height setting.
                    if (highigth2 == 0 || highigth2 == 1) {
                        Utils.setEdittexthigh(1, holder2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(highigth2, holder2.ed_work, false);
                    }
                    //获取是否有权限输入
                    final String fuType = mTypeList.get(position).getFuType();
                    // The overlay takes taps only for users without permission and tells them so;
                    // tapping it does not allow input.
                    holder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferencesuser.getInt("userType", 0);
                            if (!fuType.contains(userType + "")) {
                                showToast("没有权限输入");
                            }
                        }
                    });
                    SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                    int userType = sharedPreferencesuser.getInt("userType", 0);
                    // Permission is a substring test of userType in fuType. Example: fuType "2,3"
                    // with userType 3 hides the overlay; userType 1 shows it, sized to the same
                    // height as the field.
                    if (fuType.contains(userType + "")) {
                        holder2.tv_bgm.setVisibility(View.GONE);
                    } else {
                        holder2.tv_bgm.setVisibility(View.VISIBLE);
                        if (highigth2 == 0 || highigth2 == 1) {
                            Utils.setimgviewhigh(1, holder2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(highigth2, holder2.tv_bgm);
                        }
                    }
                    // The row position is kept on the EditText so the watcher writes to the row
                    // the view currently shows, not to the one it was first inflated for.
                    holder2.ed_work.setTag(position);
                    holder2.ed_work.clearFocus();
                    final ViewHolder2 finalHolder = holder2;
                    // Each change stores the full text in the bean and sends it, so typing a word
                    // sends one save request per keystroke.
                    holder2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            Integer tag = (Integer) finalHolder.ed_work.getTag();
                            mTypeList.get(tag).setItemValue(s.toString());
                            // 保存用户输入的信息
                            initsavaWork(mTypeList, tag, s.toString());
                        }
                    });

                    //如果有itemvalue就得给我填数据，没有就空着
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        // setText runs after the watcher is attached, so binding a row also fires
                        // afterTextChanged and sends its current value.
                        holder2.ed_work.setText(mTypeList.get(position).getItemValue());
                        mTypeList.get(position).setItemValue(mTypeList.get(position).getItemValue());
                    } else {
                        holder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                case 3: //3	单选
                    holder7 = null;
                    if (convertView == null) {
                        holder7 = new ViewHolder7();
                        convertView = inflater.inflate(R.layout.item_type3layout, null);
                        holder7.tv_danxuanwork = (TextView) convertView.findViewById(R.id.tv_danxuanwork);
                        holder7.tv_danxuanwork1 = (TextView) convertView.findViewById(R.id.tv_danxuanwork1);
                        convertView.setTag(holder7);
                    } else {
                        holder7 = (ViewHolder7) convertView.getTag();
                    }
                    //获取是否有权限输入
                    final String fuType3 = mTypeList.get(position).getFuType();
                    //itemvalue显示选择的选项
                    String itemvalueonly = mTypeList.get(position).getItemValue();
                    //上一条的内容作为弹窗标题
                    String name = mTypeList.get(position - 1).getItemValue();
                    // The previous row's value is used as the popup title, so a single-choice row
                    // is expected to follow its label row.
                    if (!TextUtils.isEmpty(itemvalueonly)) {
                        holder7.tv_danxuanwork.setText(itemvalueonly);
                        mTypeList.get(position).setItemValue(itemvalueonly);
                    } else {
                        holder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int positiondid = position;
                    // 根据dtid去找dtname
                    final int dtId = mTypeList.get(position).getDtId();
                    final ViewHolder7 finalHolder7 = holder7;
                    final String finalName = name;
                    // Users whose userType is not in fuType get a toast; others open the
                    // single-choice popup for this row's dtId dictionary.
                    holder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferencesuser.getInt("userType", 0);
                            if (!fuType3.contains(userType + "")) {
                                showToast("没有权限选择");
                            } else {
                                showSingleelectionPopwindow(finalName, finalHolder7.tv_danxuanwork, dtId, mTypeList, positiondid);
                            }
                        }
                    });
                    break;

                case 4://4 多选
                    holder8 = null;
                    if (convertView == null) {
                        holder8 = new ViewHolder8();
                        convertView = inflater.inflate(R.layout.item_type4layout, null);
                        holder8.tv_doublework = (TextView) convertView.findViewById(R.id.tv_doublework);
                        holder8.tv_doublework1 = (TextView) convertView.findViewById(R.id.tv_doublework1);
                        convertView.setTag(holder8);
                    } else {
                        holder8 = (ViewHolder8) convertView.getTag();
                    }
                    //获取是否有权限输入
                    final String fuType4 = mTypeList.get(position).getFuType();
                    //itemvalue显示选择的选项
                    String itemvalueonly1 = mTypeList.get(position).getItemValue();
                    //上一条的内容作为弹窗标题
                    String titlename2 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemvalueonly1)) {
                        holder8.tv_doublework.setText(itemvalueonly1);
                        mTypeList.get(position).setItemValue(itemvalueonly1);
                    } else {
                        holder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int positiondid2 = position;
                    // 根据dtid去找dtname
                    final int dtId2 = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalHolder8 = holder8;
                    final String finalTitlename = titlename2;
                    // Same permission test as the single-choice row, leading to the multi-choice
                    // popup.
                    holder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity",
                                    Context.MODE_PRIVATE);
                            int userType = sharedPreferencesuser.getInt("userType", 0);
                            if (!fuType4.contains(userType + "")) {
                                showToast("没有权限选择");
                            } else {
                                showmostleelectionPopwindow(finalTitlename, finalHolder8.tv_doublework, dtId2, mTypeList, positiondid2);
                            }
                        }
                    });


                    break;

                case 5:    //5	图片
                    holder5 = null;
                    if (convertView == null) {
                        holder5 = new ViewHolder5();
                        convertView = inflater.inflate(R.layout.item_type5layout, null);
                        holder5.img_url = (ImageView) convertView.findViewById(R.id.img_url);
                        convertView.setTag(holder5);
                    } else {
                        holder5 = (ViewHolder5) convertView.getTag();
                    }

                    //如果有itemvalue就得给我把图片显示出来，没有就空着
                    String itemValue1 = mTypeList.get(position).getItemValue();
                    // An image row with a value loads it as a URI through Picasso with a
                    // placeholder; an empty value hides the image view.
                    if (!TextUtils.isEmpty(itemValue1)) {
                        holder5.img_url.setVisibility(View.VISIBLE);
                        Uri uri = Uri.parse(itemValue1);
                        RequestCreator requestCreator = Picasso.with(SubFiresyndromemediumActivity.this).load(uri);
                        requestCreator.placeholder(R.drawable.img_nodetail);
                        requestCreator.into(holder5.img_url);
                    } else if (TextUtils.isEmpty(itemValue1)) {
                        holder5.img_url.setVisibility(View.GONE);
                    }
                    break;


                case 6: //签名

                    holder3 = null;
                    if (convertView == null) {
                        holder3 = new ViewHolder3();
                        convertView = inflater.inflate(R.layout.item_type6layout, null);
                        holder3.img_sign = (ImageView) convertView.findViewById(R.id.img_sign);
                        holder3.img_sign3 = (ImageView) convertView.findViewById(R.id.img_sign3);
                        holder3.signatureview = (LinePathView) convertView.findViewById(R.id.signatureview);
                        holder3.img_sign2 = (ImageView) convertView.findViewById(R.id.img_sign2);
                        holder3.tv_sign = (TextView) convertView.findViewById(R.id.tv_sign);
                        convertView.setTag(holder3);
                    } else {
                        holder3 = (ViewHolder3) convertView.getTag();
                    }
                    //签名权限
                    final String fuType1 = mTypeList.get(position).getFuType();
                    // The overlay only answers taps from users without signing rights with a
                    // toast.
                    holder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferencesuser.getInt("userType", 0);
                            if (!fuType1.contains(userType + "")) {
                                showToast("没有权限签字");
                            }
                        }
                    });


                    //如果有itemvalue就得给我把签字显示出来，没有就给你填写
                    final String itemValue4 = mTypeList.get(position).getItemValue();
                    //保存后的图片显示
                    if (!TextUtils.isEmpty(itemValue4) && (itemValue4.contains("aliyuncs"))) {
                        // A value passing the substring test is treated as an uploaded signature
                        // and shown as an image, and the permission overlay is hidden.
                        holder3.img_sign2.setVisibility(View.VISIBLE);
                        holder3.img_sign3.setVisibility(View.GONE);
                        Uri uri = Uri.parse(itemValue4);
                        RequestCreator requestCreator = Picasso.with(SubFiresyndromemediumActivity.this).load(uri);
                        requestCreator.placeholder(R.drawable.img_nodetail);
                        requestCreator.into(holder3.img_sign2);
                        mTypeList.get(position).setItemValue(itemValue4);
                    } else {
                        // Any other value, empty or not, is replaced by the empty string in the
                        // bean, so required-field checks treat such a row as unsigned; the overlay
                        // shows only for users without permission.
                        holder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        //没有权限的隐藏
                        SharedPreferences sharedPreferencesuser1 = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                        int userType1 = sharedPreferencesuser1.getInt("userType", 0);
                        if (fuType1.contains(userType1 + "")) {
                            holder3.img_sign3.setVisibility(View.GONE);
                        } else {
                            holder3.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }

                    final ViewHolder3 finalholder = holder3;
                    // Re-sign clears the pad and hides the saved image but leaves the bean's value
                    // unchanged until a new signature is saved.
                    holder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferencesuser1 = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                            int userType1 = sharedPreferencesuser1.getInt("userType", 0);
                            if (fuType1.contains(userType1 + "")) {
                                finalholder.img_sign2.setVisibility(View.GONE);
                                finalholder.signatureview.clear();
                            } else {
                                showToast("没有权限重签");
                            }
                        }
                    });
                    // Saving runs save() for this row; the row value changes only once the upload
                    // returns its URL.
                    holder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferencesuser.getInt("userType", 0);
                            if (!fuType1.contains(userType + "")) {
                                showToast("没有权限签字保存");
                            } else {
                                save(finalholder.signatureview, fileDir, mTypeList, position);
                            }
                        }
                    });
                    break;

                case 7: //有权限选择的时间
                    holder4 = null;
                    if (convertView == null) {
                        holder4 = new ViewHolder4();
                        convertView = inflater.inflate(R.layout.item_type7layout, null);
                        holder4.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                        holder4.img_time1 = (ImageView) convertView.findViewById(R.id.img_time1);
                        convertView.setTag(holder4);
                    } else {
                        holder4 = (ViewHolder4) convertView.getTag();
                    }
                    //先获取itemvalue的内容，有就显示，没有就不显示
                    String itemValue5 = mTypeList.get(position).getItemValue();
                    //获取是否有权限输入
                    final String fuType2 = mTypeList.get(position).getFuType();
                    // The row shows the stored time or stays blank; picking a new time goes
                    // through showDateYearpopwindow.
                    if (TextUtils.isEmpty(itemValue5)) {
                        holder4.tv_time.setText("");
                    } else {
                        holder4.tv_time.setText(itemValue5);
                        mTypeList.get(position).setItemValue(itemValue5);
                    }
                    final ViewHolder4 finalHolder1 = holder4;
                    // Users allowed by fuType open the picker; others get a toast.
                    holder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //弹出选择时间的窗口
                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context
                                    .MODE_PRIVATE);
                            int userType = sharedPreferencesuser.getInt("userType", 0);
                            if (!fuType2.contains(userType + "")) {
                                showToast("没有权限选择");
                            } else {
                                showDateYearpopwindow(finalHolder1.tv_time, mTypeList, position);
                            }

                        }
                    });


                    break;


                case 8: //现在的时间
                    holder6 = null;
                    if (convertView == null) {
                        holder6 = new ViewHolder6();
                        convertView = inflater.inflate(R.layout.item_type8layout, null);
                        holder6.tv_nowtime = (TextView) convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(holder6);
                    } else {
                        holder6 = (ViewHolder6) convertView.getTag();
                    }
                    //先获取itemvalue的内容，有就显示，没有就不显示
                    String itemValue7 = mTypeList.get(position).getItemValue();
                    // An empty type 8 row is filled with today's date in yyyy年MM月dd日 form. Either
                    // way the value is sent on every bind, so scrolling the row back into view
                    // sends it again.
                    if (TextUtils.isEmpty(itemValue7)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        String format1 = simpleDateFormat.format(date);
                        holder6.tv_nowtime.setText(format1);
                        mTypeList.get(position).setItemValue(format1);
                        initsavaWork(mTypeList, position, format1);
                    } else {
                        holder6.tv_nowtime.setText(itemValue7);
                        mTypeList.get(position).setItemValue(itemValue7);
                        initsavaWork(mTypeList, position, itemValue7);
                    }
                    break;

                case 9://9	年月日(现在的时间选择器)
                    holder9 = null;
                    if (convertView == null) {
                        holder9 = new ViewHolder9();
                        convertView = inflater.inflate(R.layout.item_type8layout, null);
                        holder9.tv_nowtime = (TextView) convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(holder9);
                    } else {
                        holder9 = (ViewHolder9) convertView.getTag();
                    }
                    //先获取itemvalue的内容，有就显示，没有就不显示
                    String itemValue9 = mTypeList.get(position).getItemValue();
                    // An empty type 9 row is filled with the current date and minute, but only in
                    // the bean; it reaches the server with the next save or submit.
                    if (TextUtils.isEmpty(itemValue9)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String format1 = simpleDateFormat.format(date);
                        holder9.tv_nowtime.setText(format1);
                        mTypeList.get(position).setItemValue(format1);
                    } else {
                        holder9.tv_nowtime.setText(itemValue9);
                        mTypeList.get(position).setItemValue(itemValue9);
                    }
                    break;

            }
            return convertView;
        }

        /**
         * Shows one dictionary option name per line of the single-choice popup, reading the name
         * from its own list by position.
         */
        public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

            private List<DataDictbean.RowsBean> mList = new ArrayList<DataDictbean.RowsBean>();

            public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> mList, int layout) {
                super(context, mList, layout);
                this.mList = mList;
            }

            @Override
            public void convert(ViewHolder holder, DataDictbean.RowsBean bean, int position) {
                TextView tv_did = holder.getView(R.id.tv_title);
                String dName = mList.get(position).getdName();
                tv_did.setText(dName);
            }
        }

        /**
         * Checkbox rows of the multi-choice popup; checking and unchecking change the option bean
         * that the confirm button reads.
         */
        public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

            private List<DataDictbean.RowsBean> mList = new ArrayList<DataDictbean.RowsBean>();

            public SubPopWindowDidApt(Context context, List<DataDictbean.RowsBean> mList, int layout) {
                super(context, mList, layout);
                this.mList = mList;
            }

            @Override
            public void convert(ViewHolder holder, DataDictbean.RowsBean bean, int position) {
                TextView tv_did2 = holder.getView(R.id.tv_did2);
                final CheckBox cb_work = holder.getView(R.id.cb_work);
                final String dName = mList.get(position).getdName();
                final DataDictbean.RowsBean rowsBean = mList.get(position);
                tv_did2.setText(dName);
                // Checking sets isSelect and puts back dName; unchecking clears isSelect and sets
                // dName to "", so an option that was unchecked shows no name on later binds of the
                // same list.
                cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            cb_work.setChecked(true);
                            rowsBean.setSelect(true);
                            rowsBean.setdName(dName);
                        } else {
                            cb_work.setChecked(false);
                            rowsBean.setSelect(false);
                            rowsBean.setdName("");
                        }
                    }
                });


            }
        }
    }

    /**
     * Lists the JOB_ITEMID11 sub-form entries inside the rich-text row, each with a number, a
     * hazard line, an edit link to the sub-form screen and add and delete buttons.
     */
    public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList = new ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean>();

        public LetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList, int layout) {
            super(context, mList, layout);
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean bean, final int position) {
            TextView tv_index = holder.getView(R.id.tv_index);
            RelativeLayout re_sure = holder.getView(R.id.re_sure);
            ImageView addnum = holder.getView(R.id.addnum);
            ImageView delnum = holder.getView(R.id.delnum);
            TextView tv_sourcedanger = holder.getView(R.id.tv_sourcedanger);
            TextView tv_select = holder.getView(R.id.tv_select);

            // Only the last entry shows the add button. Example: with 3 entries, positions 0 and 1
            // hide it and position 2 shows it.
            if (position < mList.size() - 1) {
                addnum.setVisibility(View.GONE);
            } else {
                addnum.setVisibility(View.VISIBLE);
            }

            tv_index.setText("" + (position + 1));
            // The hazard text is read from the second element of the entry's item list, so each
            // entry needs at least two items.
            String sourcedanger = mList.get(position).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(sourcedanger)) {
                tv_sourcedanger.setText("危险源:");
            } else {
                tv_sourcedanger.setText("危险源:" + sourcedanger);
            }

            tv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated fast taps are dropped. The sub-form screen is opened with request
                    // code 0 and gets the position, wrfSn, itemId and userType it needs to load
                    // that entry.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                    int wrfSn = sharedPreferencesuser.getInt("wrfSn", 0);
                    int userType = sharedPreferencesuser.getInt("userType", 0);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("Position", position);
                    mBundle.putInt("wrfSn", wrfSn);
                    mBundle.putInt("itemId", JobInterConfig.JOB_ITEMID11);
                    mBundle.putInt("userType", userType);
                    startActivityForResult(SubLetter0fCommitmentActivity.class, mBundle, 0);
                }
            });
            delnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // clusterNo is read before the entry is removed locally; it identifies
                            // the entry in the delete request, and the refetch on success
                            // renumbers the rest.
                            int clusterNo = mList.get(position).getClusterNo();
                            mList.remove(position);
                            letterofApt.notifyDataSetChanged();
                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                            int wrfSn = sharedPreferencesuser.getInt("wrfSn", 0);
                            initdelSonForm(wrfSn, JobInterConfig.JOB_ITEMID11, clusterNo);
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


            // Adds a new entry after the last one through initAddSonForm; the list grows only
            // after the refetch that follows type 6 success.
            addnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
                    builder.setMessage("是否确定添加序号");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                            int wrfSn = sharedPreferencesuser.getInt("wrfSn", 0);
                            initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID11);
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

        }
    }

    /**
     * Same as LetterofApt for the JOB_ITEMID12 entries, labelled with the environmental factor
     * instead of the hazard.
     */
    public class SubLetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList = new ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean>();

        public SubLetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList, int layout) {
            super(context, mList, layout);
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean bean, final int position) {
            TextView tv_index = holder.getView(R.id.tv_index);
            RelativeLayout re_sure = holder.getView(R.id.re_sure);
            ImageView addnum = holder.getView(R.id.addnum);
            ImageView delnum = holder.getView(R.id.delnum);
            TextView tv_sourcedanger = holder.getView(R.id.tv_sourcedanger);
            TextView tv_select = holder.getView(R.id.tv_select);

            if (position < mList.size() - 1) {
                addnum.setVisibility(View.GONE);
            } else {
                addnum.setVisibility(View.VISIBLE);
            }

            tv_index.setText("" + (position + 1));
            // Read from the second element of the entry's item list, as in LetterofApt.
            String environmentalfact = mList.get(position).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(environmentalfact)) {
                tv_sourcedanger.setText("环境因素:");
            } else {
                tv_sourcedanger.setText("环境因素:" + environmentalfact);
            }

            tv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                    int wrfSn = sharedPreferencesuser.getInt("wrfSn", 0);
                    int userType = sharedPreferencesuser.getInt("userType", 0);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("Position", position);
                    mBundle.putInt("wrfSn", wrfSn);
                    mBundle.putInt("itemId", JobInterConfig.JOB_ITEMID12);
                    mBundle.putInt("userType", userType);
                    // Uses request code 0 as well, so returning with result code 1 refetches the
                    // whole form through onActivityResult.
                    startActivityForResult(SubLetter0fCommitmentActivity.class, mBundle, 0);
                }
            });
            delnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Delete path is the same as in LetterofApt but sends JOB_ITEMID12 and
                            // notifies subletterofApt.
                            int clusterNo = mList.get(position).getClusterNo();
                            mList.remove(position);
                            subletterofApt.notifyDataSetChanged();
                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                            int wrfSn = sharedPreferencesuser.getInt("wrfSn", 0);
                            initdelSonForm(wrfSn, JobInterConfig.JOB_ITEMID12, clusterNo);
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


            addnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromemediumActivity.this);
                    builder.setMessage("是否确定添加序号");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferencesuser = getSharedPreferences("SubFiresyndromemediumActivity", Context.MODE_PRIVATE);
                            int wrfSn = sharedPreferencesuser.getInt("wrfSn", 0);
                            initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID12);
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

        }
    }

}
