/*
 * Shows one work form, identified by the wrfSn extra, as a scrolling list of typed rows that the
 * user fills in, and sends edits to the server as they happen. requestData and nofyAdapterdata
 * fetch the rows into cardlist and pull out the nested entries of the rows whose itemId is
 * JOB_ITEMID13 or JOB_ITEMID14. They hand all three lists to WorkCardDetailListAdp, which binds
 * each row by its itemType and writes user input back into the same row objects. Single-value
 * saves go through Login with request id 2; the save and submit controls resend every non-static
 * row and give the last one id 1 or id 3, and onSuccess chains id 3 into the confirm call (id 4)
 * while ids 5 and 6 (nested-entry delete and add) trigger a reload. wrfSn and userType are
 * committed to a private SharedPreferences file in requestData, read back by click handlers and
 * callbacks, and cleared in onDestroy, so that write has to happen before any of them runs.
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

import static com.garsalix.arsenal.system.jobapplication.JobInterConfig.JOB_ITEMID13;
import static com.garsalix.arsenal.system.jobapplication.JobInterConfig.JOB_ITEMID14;

/**
 * 作业票填写页面，第13项和第14项带有子表单
 */


public class SubFiresyndromehypoxiaActivity extends TwoBaseAty {


    @BindView(2131296672)
    ImageView img_back;
    @BindView(2131297498)
    TextView tv_name;
    @BindView(2131296974)
    ListView lv_detail;
    /**
     * Submit control. The scroll listener in initData makes it visible only when the list has
     * settled at its bottom edge, so the user has to scroll past every row before submitting.
     * Until the first settled scroll, its visibility is whatever the layout declares.
     */
    @BindView(2131297502)
    TextView tv_newjob;

    /**
     * Save control: resends every non-static row the way submit does, but skips the required-field
     * check and never reaches the confirm step.
     */
    @BindView(2131297574)
    TextView tv_savejob;


    /**
     * Replaced on every load. It wraps cardlist and both nested-entry lists themselves, so
     * setItemValue calls made while rows are bound or edited are exactly what the save and submit
     * loops read later.
     */
    private WorkCardDetailListAdp workCardDetailListAdp;
    /**
     * Created anew each time the static row for JOB_ITEMID13 is bound with entries present.
     * LetterofApt's delete handler calls notifyDataSetChanged through this field, so it has to
     * point at the adapter currently attached to that nested list.
     */
    private LetterofApt letterofApt;
    /**
     * Same role as letterofApt for the JOB_ITEMID14 entries; SubLetterofApt's delete handler
     * notifies through it.
     */
    private SubLetterofApt subletterofApt;

    /**
     * All rows of the current form in server order, static label rows included. Several checks
     * read the row at position - 1 as the label of the row at position, so the order has to be
     * kept as received.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();
    /**
     * Scratch list rebuilt by each save or submit: every row of cardlist except those with
     * itemType 1.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();


    /**
     * Dictionary options for whichever select popup is open. Both popups clear and refill it from
     * their own request, and the multi-select confirm reads the isSelect flags straight from it,
     * so only one popup can use it at a time.
     */
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();
    /**
     * The most recently opened select popup; option taps and the cancel and confirm buttons
     * dismiss it through this field.
     */
    private PopupWindow mDidPopWindow;
    /**
     * Set when a popup's dictionary response arrives. The single-select item click reads the
     * chosen name through popWindowDidApt, so that click depends on the adapter the current
     * popup's request created.
     */
    private WorkCardDetailListAdp.PopWindowDidApt popWindowDidApt;
    private WorkCardDetailListAdp.SubPopWindowDidApt subPopWindowDidApt;

    /**
     * Nested entries of the JOB_ITEMID13 row, flattened; if several rows carried that id their
     * lists would be appended in row order. Cleared and rebuilt on each non-empty load.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    /**
     * Nested entries of the JOB_ITEMID14 row, built the same way.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<>();


    /**
     * Result of the last bottom-edge check, updated only when scrolling comes to rest.
     */
    private boolean flag;
    /**
     * Signature output path, built in initData from the directory that FileUtil.checkDirPath
     * returns for the external-cache image folder plus a millisecond timestamp and a .jpg suffix.
     * save() treats it as a directory: it calls mkdirs on it when absent and writes each PNG
     * inside it.
     */
    File fileDir;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // 存储保存的图片文件
        fileDir = new File(FileUtil.checkDirPath(this.getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");

        // Only SCROLL_STATE_IDLE is handled, so the submit control's visibility changes once per
        // settled scroll rather than on every frame. onScroll is left empty.
        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            //滚动状态改变时调用
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    //当屏幕停止滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        flag = isListViewReachBottomEdge(view);
                        if (flag) {
                            tv_newjob.setVisibility(View.VISIBLE);
                        } else {
                            tv_newjob.setVisibility(View.GONE);
                        }
                        break;

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Returns true only when two conditions hold: the last visible adapter position is the final
     * row, and that row's bottom edge lies within the list's height, which rules out a final row
     * that is only partly on screen. Example: 20 rows, first visible 14, last visible 19 gives
     * child index 5; with a list height of 1200 px, a bottom of 1180 returns true and a bottom of
     * 1250 returns false. Any other last visible position returns false without looking at
     * children.
     */
    public boolean isListViewReachBottomEdge(AbsListView absListView) {
        boolean result = false;

        if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
            // It's possible that the last item is only partially visible, so
            // Get the height of the item at the current position,
            // And determine if the list height is greater than or equal to the height of the item.
            final View bottomChildView = absListView.getChildAt(absListView.getLastVisiblePosition() - absListView.getFirstVisiblePosition());
            result = (absListView.getHeight() >= bottomChildView.getBottom());
        }

        return result;
    }

    /**
     * Reloads the form without the loading dialog, taking wrfSn from the preferences file rather
     * than the intent; a missing key reads as 0. It runs after a nested entry is added or deleted
     * and after the nested-entry editor returns result 1. It rebuilds the three lists and a new
     * adapter exactly as requestData does.
     */
    public void nofyAdapterdata() {
        SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
        int wrfSn = sharedPreferences.getInt("wrfSn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                WorkCardDetailBean workCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> data_rows = workCardDetailBean.getRows();
                // Cleared before the size check, so an empty response leaves no rows behind and
                // the adapter is detached; the two nested-entry lists are only cleared on the
                // non-empty path.
                cardlist.clear();//不清可以重复加载
                if (data_rows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(data_rows);
                    subwformtemList.clear();
                    subwformtemList1.clear();
                    for (int i = 0; i < cardlist.size(); i++) {
                        // Only rows with JOB_ITEMID13 or JOB_ITEMID14 contribute nested entries,
                        // and only when their list is non-null; a row matching the first id never
                        // reaches the second test.
                        if (cardlist.get(i).getItemId() == JOB_ITEMID13 && cardlist.get(i).getSubWFormItemList() != null) {
                            subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                        } else if (cardlist.get(i).getItemId() == JOB_ITEMID14 && cardlist.get(i).getSubWFormItemList() != null) {
                            subwformtemList1.addAll(cardlist.get(i).getSubWFormItemList());
                        }
                    }


                    // A fresh adapter is built instead of notifying the old one, so it starts with
                    // the newly filled lists and no leftover state.
                    workCardDetailListAdp = new WorkCardDetailListAdp(SubFiresyndromehypoxiaActivity.this, cardlist, subwformtemList, subwformtemList1);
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


    /**
     * Request code 0 is the one both nested-entry adapters use when opening
     * SubLetter0fCommitmentActivity. Result code 1 from that screen is the only combination that
     * reloads the form; any other result leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == 1) {
            nofyAdapterdata();
        }

    }


    /**
     * Handles three ids: back finishes the screen, tv_newjob's id submits and tv_savejob's id
     * saves. Submit and save both send one request per non-static row; they differ only in the
     * validation pass and in the request id given to the final row.
     */
    @Override
    @OnClick({2131296672, 2131297574, 2131297502})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296672:
                finish();
                break;
            case 2131297502:
                // Required-field pass over every row with mfMark 1. Text rows (type 2), signature
                // rows (type 6) and date rows (type 7) stop at the first empty value and show a
                // toast that uses the previous row's value as the field's label. Select rows
                // (types 3 and 4) are not checked. For text rows, a label longer than 20
                // characters is cut to its first 20 plus '...', so a 25-character label shows 20
                // characters and the ellipsis.
                for (int i = 0; i < cardlist.size(); i++) {
                    //checkbox不作比较
                    if (cardlist.get(i).getItemType() == 2 && cardlist.get(i).getMfMark() == 1) {
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            if (cardlist.get(i - 1).getItemValue().length() > 20) {
                                showToast(cardlist.get(i - 1).getItemValue().substring(0, 20) + "...,是必填项请填写");
                            } else {
                                showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请填写");
                            }
                            // Returning here sends nothing: one empty required field blocks every
                            // request of this submit, not just its own.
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
                // Static rows (type 1) hold display HTML rather than input, so they are left out
                // of the requests.
                cardsavelist.clear();//不清可以重复加载
                for (int i = 0; i < cardlist.size(); i++) {
                    if (!(cardlist.get(i).getItemType() == 1)) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                // Sends one save request per row. Every row but the last uses id 2, which
                // onSuccess ignores; the last uses id 3, and only its success starts the confirm
                // call. Example: rows of types 1, 2, 1, 6, 7 leave three rows here, sent with ids
                // 2, 2 and 3. With no non-static rows, nothing is sent and the form is never
                // confirmed.
                for (int i = 0; i < cardsavelist.size(); i++) {
                    if (i < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), SubFiresyndromehypoxiaActivity.this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), SubFiresyndromehypoxiaActivity.this, 3);
                    }
                }
                break;
            // Same request loop as submit but without validation. The last row uses id 1, so its
            // success only shows the saved toast and the screen stays open.
            case 2131297574:
                cardsavelist.clear();//不清可以重复加载
                for (int i = 0; i < cardlist.size(); i++) {
                    if (!(cardlist.get(i).getItemType() == 1)) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                for (int i = 0; i < cardsavelist.size(); i++) {
                    if (i < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), SubFiresyndromehypoxiaActivity.this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), SubFiresyndromehypoxiaActivity.this, 1);
                    }
                }
                break;
        }
    }
    

    /**
     * Wipes wrfSn and userType so a later instance cannot pick up this form's values; commit
     * writes synchronously before the method returns.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);//私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.clear();
        editor.commit();
    }

    @Override
    public int getLayoutId() {
        return 2131492972;
    }


    /**
     * For each known id, the error body is parsed as a CheckBean and its msg is shown in a
     * one-button dialog; the six branches are identical, and any other id only reaches the base
     * class. The ids are: 1 for save's last row, 2 for a single-value save, 3 for submit's last
     * row, 4 for confirm, 5 for a nested-entry delete and 6 for a nested-entry add.
     */
    @Override
    public void onError(String msg, Call call, Response response, int id) {
        if (id == 1) {//save
            CheckBean jsonBean = JSON.parseObject(msg, CheckBean.class);

            String msg1 = jsonBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
            builder.setMessage(msg1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );
            builder.create().show();
        } else if (id == 2) {//save
            CheckBean jsonBean = JSON.parseObject(msg, CheckBean.class);
            String msg1 = jsonBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
            builder.setMessage(msg1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }
            );
            builder.create().show();

        } else if (id == 3) {//save
            CheckBean jsonBean = JSON.parseObject(msg, CheckBean.class);
            String msg1 = jsonBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
            builder.setMessage(msg1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }
            );
            builder.create().show();
        } else if (id == 4) {//sure
            CheckBean jsonBean = JSON.parseObject(msg, CheckBean.class);
            String msg1 = jsonBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
            builder.setMessage(msg1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }
            );
            builder.create().show();


        } else if (id == 5) {//删除
            CheckBean jsonBean = JSON.parseObject(msg, CheckBean.class);
            String msg1 = jsonBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
            builder.setMessage(msg1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }
            );
            builder.create().show();

        } else if (id == 6) {//添加
            CheckBean jsonBean = JSON.parseObject(msg, CheckBean.class);
            String msg1 = jsonBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
            builder.setMessage(msg1);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }
            );
            builder.create().show();
        }
        // The base handler runs after the dialog, whatever the id.
        super.onError(msg, call, response, id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Id 2 has no branch, so single-value saves succeed silently. Id 3 turns the end of a submit
     * into the confirm request (id 4), whose success closes the screen. Ids 5 and 6 reload the
     * list so the nested entries match the server.
     */
    @Override
    public void onSuccess(String msg, Call call, Response response, int id) {

        if (id == 1) {
            showToast("保存成功");

        } else if (id == 3) {
            // The confirm call needs the form and the user type, and at this point only the
            // preferences file holds them.
            SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
            int wrfSn = sharedPreferences.getInt("wrfSn", 0);
            int userType = sharedPreferences.getInt("userType", 0);
            new Login().getsureWorkreg(wrfSn, userType, this, 4);
        } else if (id == 4) {
            showToast("提交成功");
            finish();
        } else if (id == 5) {
            showToast("删除成功");
            nofyAdapterdata();
        } else if (id == 6) {
            showToast("添加成功");
            nofyAdapterdata();
        }

        super.onSuccess(msg, call, response, id);
    }

    /**
     * Entry point for the first load. wrfSn, userType and formName come from the launching intent,
     * and missing int extras read as 0. The two ints are committed to the preferences file before
     * the request is sent, so every later handler and callback finds them there.
     */
    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        int wrfSn = bundle.getInt("wrfSn");
        int userType = bundle.getInt("userType");
        String formName = bundle.getString("formName");
        SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);//私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putInt("wrfSn", wrfSn);
        editor.putInt("userType", userType);
        editor.commit();
        tv_name.setText(formName);
        //加载时接口请求
        showLoadingDialog("");
        // Same request and parsing as nofyAdapterdata; here the loading dialog shown just before
        // is dismissed at the start of onSuccess.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                WorkCardDetailBean workCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> data_rows = workCardDetailBean.getRows();
                cardlist.clear();//不清可以重复加载
                if (data_rows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(data_rows);
                    subwformtemList.clear();
                    subwformtemList1.clear();
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (cardlist.get(i).getItemId() == JOB_ITEMID13 && cardlist.get(i).getSubWFormItemList() != null) {
                            subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                        } else if (cardlist.get(i).getItemId() == JOB_ITEMID14 && cardlist.get(i).getSubWFormItemList() != null) {
                            subwformtemList1.addAll(cardlist.get(i).getSubWFormItemList());
                        }
                    }

                    workCardDetailListAdp = new WorkCardDetailListAdp(SubFiresyndromehypoxiaActivity.this, cardlist, subwformtemList, subwformtemList1);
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



    /**
     * 点击保存画板
     */
    private void save(LinePathView linepathview, File fileDir, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
        // Writes the pad only when LinePathView reports it was touched; an untouched pad gets a
        // dialog asking for a signature and nothing is uploaded. The file name is the current time
        // to the second as 14 digits plus .png, placed inside fileDir, which is created here when
        // absent.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = dateFormat.format(new Date()) + ".png";

        File file = new File(fileDir, filename);
        String savepath = file.getAbsolutePath();//路径加名称
        if (linepathview.getTouched()) {
            try {
                linepathview.save(savepath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Group 15 is passed through to HelpUtil.uploadFile; the row's value only changes in
            // the upload's success callback.
            uploadFile(SubFiresyndromehypoxiaActivity.this, file, 15, mTypeList, position);

        } else {

            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
            builder.setMessage("请先签名或修改签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            );
            builder.create().show();
        }
    }

    /**
     * Formats a picked date for date rows (type 7) as year-month-day with a 24-hour, zero-padded
     * hour:minute; a pick at 14:05 ends in ' 14:05'. A new SimpleDateFormat is created on each
     * call.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * oss
     */

    public void uploadFile(Context context, File file, int group, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {


        // Uploads the file. On success it stores the returned access URL in the row's itemValue,
        // then on the UI thread shows a toast and sends that URL as a single-value save (id 2). On
        // failure only a toast appears and the row keeps its previous value.
        HelpUtil.uploadFile(context, file, group, new OSSUpFileListener() {

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                // 保存签名文件的服务器路径
                String uploadedSignatureUrl = dataBean.getObjectAcsUrl();
                mTypeList.get(position).setItemValue(uploadedSignatureUrl);
                // The upload callback runs off the main thread, so the toast and the save are
                // posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存成功");
                        initsavaWork(mTypeList, position, uploadedSignatureUrl);
                    }
                });
            }

            @Override
            public void onFail(String error) {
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
     * Saves one row's value with request id 2. Text watchers, both select popups, the date picker,
     * signature uploads and date-only rows all route through here, so each edit reaches the server
     * immediately rather than waiting for save or submit.
     */
    private void initsavaWork(List<WorkCardDetailBean.RowsBean> mTypeList, int position, String itemvalue) {
        new Login().getsaveWorkreg(mTypeList.get(position).getSn(), itemvalue, SubFiresyndromehypoxiaActivity.this, 2);
    }


    /**
     * Deletes one nested entry with request id 5. The entry is identified by the form, the parent
     * item id and its cluster number; success reloads the list.
     */
    private void initdelSonForm(int wrfSn, Integer removeitemid, int clusterNo) {
        new Login().getdelSonForm(wrfSn, removeitemid, clusterNo, SubFiresyndromehypoxiaActivity.this, 5);
    }

    /**
     * Asks the server to append a nested entry under the given parent item, with request id 6. The
     * new entry only appears after the reload that success triggers.
     */
    private void initAddSonForm(int wrfSn, Integer removeitemid) {
        new Login().getaddSonForm(wrfSn, removeitemid, SubFiresyndromehypoxiaActivity.this, 6);
    }

    /**
     * Row adapter for the form. It keeps the very lists it is given, so setItemValue on a row also
     * changes cardlist, and the nested-entry lists it passes to LetterofApt and SubLetterofApt are
     * the activity's own.
     */
    public class WorkCardDetailListAdp extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist;
        private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist1;

        private LayoutInflater inflater;

        Map<Integer, Integer> checkMap = new HashMap<Integer, Integer>();
        Map<Integer, String> pileMap = new HashMap<Integer, String>();


        public WorkCardDetailListAdp(Context context, List<WorkCardDetailBean.RowsBean> mTypeList, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubwormlist, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubwormlist1) {
            this.mTypeList = mTypeList;
            this.msubformlist = msubwormlist;
            this.msubformlist1 = msubwormlist1;


            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }

        /**
         * Row data is read from mTypeList directly throughout this file, so getItem and getItemId
         * return fixed placeholders.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        //得到type，根据type加载不同的layout
        @Override
        public int getViewTypeCount() {
            // Each row's type is its itemType (1 to 9). ListView requires every value returned by
            // getItemViewType to be below this count.
            return 10;
        }

        //返回指定type
        @Override
        public int getItemViewType(int position) {
            // A row's itemType is its view type, and ListView only hands back a convertView that
            // was inflated for the same type; that is what makes the tag casts in getView hold.
            // Each row needs an itemType from 1 to 9, because getView only builds views for those
            // values; the count of 10 leaves 0 unused.
            return mTypeList.get(position).getItemType();
        }


        /**
         * Works in two passes: the first switch creates or reuses the holder for the row's type,
         * and the second binds data and listeners. Holder class numbers do not follow type
         * numbers: type 3 uses ViewHolder7, 4 uses ViewHolder8, 6 uses ViewHolder3, 7 uses
         * ViewHolder4 and 8 uses ViewHolder6.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ViewHolder1 viewHolder1 = null;
            ViewHolder2 viewHolder2 = null;
            ViewHolder3 viewHolder3 = null;
            ViewHolder4 viewHolder4 = null;
            ViewHolder5 viewHolder5 = null;
            ViewHolder6 viewHolder6 = null;
            ViewHolder7 viewHolder7 = null;
            ViewHolder8 viewHolder8 = null;
            ViewHolder9 viewHolder9 = null;
            if (null == convertView) {
                switch (type) {
                    case 1://静态文本
                        viewHolder1 = new ViewHolder1();
                        convertView = inflater.inflate(2131493220, null);
                        viewHolder1.wb_work = convertView.findViewById(2131297755);

                        viewHolder1.lv_form = convertView.findViewById(2131296977);
                        viewHolder1.re_sure = convertView.findViewById(2131297175);
                        viewHolder1.addnum = convertView.findViewById(2131296388);
                        // WebView 安全设置
                        viewHolder1.wb_work.getSettings().setAllowFileAccess(false);
                        // File access, saved passwords and saved form data are turned off and
                        // three named JavaScript interfaces are removed before JavaScript is
                        // enabled for the row's HTML. The client below keeps the view on the HTML
                        // loaded for the row.
                        viewHolder1.wb_work.getSettings().setSavePassword(false);
                        viewHolder1.wb_work.getSettings().setSaveFormData(false);
                        viewHolder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        viewHolder1.wb_work.removeJavascriptInterface("accessibility");
                        viewHolder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        viewHolder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        viewHolder1.wb_work.getSettings().setJavaScriptEnabled(true);
                        viewHolder1.wb_work.setHorizontalScrollBarEnabled(false); // 水平滚动条是否显示
                        viewHolder1.wb_work.setVerticalScrollBarEnabled(false);
                        viewHolder1.wb_work.setWebViewClient(new WebViewClient() {

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return true; // 拦截所有链接跳转
                            }
                        });
                        //将设置好的属性保存到Tag中，每一个item能过Tag找到自己的统计数据
                        convertView.setTag(viewHolder1);
                        break;
                    case 2://文本输入
                        viewHolder2 = new ViewHolder2();
                        convertView = inflater.inflate(2131493218, null);
                        viewHolder2.ed_work = convertView.findViewById(2131296533);
                        // tv_bgm is an overlay that covers the edit box when the user's type may
                        // not edit this row.
                        viewHolder2.tv_bgm = convertView.findViewById(2131297359);
                        convertView.setTag(viewHolder2);
                        break;
                    case 3://单选
                        viewHolder7 = new ViewHolder7();
                        convertView = inflater.inflate(2131493216, null);
                        viewHolder7.tv_danxuanwork = convertView.findViewById(2131297404);
                        viewHolder7.tv_danxuanwork1 = convertView.findViewById(2131297405);
                        convertView.setTag(viewHolder7);
                        break;
                    case 4://多选
                        viewHolder8 = new ViewHolder8();
                        convertView = inflater.inflate(2131493222, null);
                        viewHolder8.tv_doublework = convertView.findViewById(2131297413);
                        viewHolder8.tv_doublework1 = convertView.findViewById(2131297414);
                        convertView.setTag(viewHolder8);
                        break;
                    case 5://链接
                        viewHolder5 = new ViewHolder5();
                        convertView = inflater.inflate(2131493212, null);
                        viewHolder5.img_url = convertView.findViewById(2131296776);
                        convertView.setTag(viewHolder5);
                        break;
                    case 6://签字
                        viewHolder3 = new ViewHolder3();
                        convertView = inflater.inflate(2131493223, null);
                        viewHolder3.img_sign = convertView.findViewById(2131296742);
                        viewHolder3.img_sign3 = convertView.findViewById(2131296745);
                        // signatureview is the drawing pad that save() writes out; the three image
                        // views cover re-signing, the uploaded image and the no-permission
                        // overlay.
                        viewHolder3.signatureview = convertView.findViewById(2131297238);
                        viewHolder3.img_sign2 = convertView.findViewById(2131296744);
                        viewHolder3.tv_sign = convertView.findViewById(2131297592);
                        convertView.setTag(viewHolder3);
                        break;
                    case 7://日期选择
                        viewHolder4 = new ViewHolder4();
                        convertView = inflater.inflate(2131493215, null);
                        viewHolder4.tv_time = convertView.findViewById(2131297639);
                        viewHolder4.img_time1 = convertView.findViewById(2131296775);
                        convertView.setTag(viewHolder4);
                        break;
                    // Types 8 and 9 inflate the same layout and use the same text view; only the
                    // holder class differs. Because they are separate view types, their views are
                    // recycled separately.
                    case 8:
                        viewHolder6 = new ViewHolder6();
                        convertView = inflater.inflate(2131493213, null);
                        viewHolder6.tv_nowtime = convertView.findViewById(2131297514);
                        convertView.setTag(viewHolder6);
                        break;
                    case 9:
                        viewHolder9 = new ViewHolder9();
                        convertView = inflater.inflate(2131493213, null);
                        viewHolder9.tv_nowtime = convertView.findViewById(2131297514);
                        convertView.setTag(viewHolder9);
                        break;
                }
            } else {
                switch (type) {
                    case 1:
                        viewHolder1 = (ViewHolder1) convertView.getTag();
                        break;
                    case 2:
                        viewHolder2 = (ViewHolder2) convertView.getTag();
                        break;
                    case 3:
                        viewHolder7 = (ViewHolder7) convertView.getTag();
                        break;
                    case 4:
                        viewHolder8 = (ViewHolder8) convertView.getTag();
                        break;
                    case 5:
                        viewHolder5 = (ViewHolder5) convertView.getTag();
                        break;
                    case 6:
                        viewHolder3 = (ViewHolder3) convertView.getTag();
                        break;
                    case 7:
                        viewHolder4 = (ViewHolder4) convertView.getTag();
                        break;
                    case 8:
                        viewHolder6 = (ViewHolder6) convertView.getTag();
                        break;
                    case 9:
                        viewHolder9 = (ViewHolder9) convertView.getTag();
                        break;
                }
            }
            switch (type) {
                case 1:
                    // Static text: the row's value is HTML, wrapped in html and body tags and
                    // passed through getNewContent before loading with no base URL, so relative
                    // addresses inside it have nothing to resolve against.
                    String itemValueweb = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValueweb)) {
                        String data = "<html><body>" + itemValueweb + "</body></html>";
                        viewHolder1.wb_work.loadDataWithBaseURL(null, getNewContent(data), "text/html", "utf-8", null);
                    }
                    //子表单
                    if (mTypeList.get(position).getItemId() == JOB_ITEMID13) {
                        if (msubformlist.size() == 0) {
                            viewHolder1.re_sure.setVisibility(View.VISIBLE);
                            viewHolder1.lv_form.setVisibility(View.GONE);
                            viewHolder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
                                    builder.setMessage("是否确定添加序号");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                    SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                                                    int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                                                    Integer itemId = mTypeList.get(position - 1).getItemId();
                                                    // The add request names the parent by the fixed
                                                    // JOB_ITEMID13, independent of row position.
                                                    initAddSonForm(wrfSn, JOB_ITEMID13);
                                                }
                                            }
                                    );
                                    builder.setNegativeButton("放弃",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                }
                                            }
                                    );
                                    builder.create().show();
                                }
                            });
                        } else {
                            viewHolder1.lv_form.setVisibility(View.VISIBLE);
                            viewHolder1.re_sure.setVisibility(View.GONE);
                            letterofApt = new LetterofApt(SubFiresyndromehypoxiaActivity.this, msubformlist, 2131493209);
                            viewHolder1.lv_form.setAdapter(letterofApt);
                        }


                    } else if (mTypeList.get(position).getItemId() == JOB_ITEMID14) {
                        if (msubformlist1.size() == 0) {
                            viewHolder1.re_sure.setVisibility(View.VISIBLE);
                            viewHolder1.lv_form.setVisibility(View.GONE);
                            viewHolder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
                                    builder.setMessage("是否确定添加序号");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                    SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                                                    int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                                                    initAddSonForm(wrfSn, JOB_ITEMID14);
                                                }
                                            }
                                    );
                                    builder.setNegativeButton("放弃",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();

                                                }
                                            }
                                    );
                                    builder.create().show();
                                }
                            });
                        } else {
                            viewHolder1.lv_form.setVisibility(View.VISIBLE);
                            viewHolder1.re_sure.setVisibility(View.GONE);
                            subletterofApt = new SubLetterofApt(SubFiresyndromehypoxiaActivity.this, msubformlist1, 2131493209);
                            viewHolder1.lv_form.setAdapter(subletterofApt);
                        }

                    } else {
                        // Any other static row has no nested entries; both areas are hidden so
                        // that a recycled view does not keep showing them.
                        viewHolder1.lv_form.setVisibility(View.GONE);
                        viewHolder1.re_sure.setVisibility(View.GONE);
                    }


                    break;
                case 2:
                    // A rowHeight of 0 or 1 gives a single-line box (the true flag); larger values
                    // are passed on as the height argument, and the overlay below is sized from
                    // the same value.
                    int rowheight = mTypeList.get(position).getRowHeight();
                    if (rowheight == 0 || rowheight == 1) {
                        Utils.setEdittexthigh(1, viewHolder2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(rowheight, viewHolder2.ed_work, false);
                    }
                    // fuType holds the user types allowed to act on this row, and the test is a
                    // substring search for userType as text. With fuType '1,3', userType 3 may
                    // edit and userType 2 may not; userType 1 would also match a fuType of '12'.
                    String fuType = mTypeList.get(position).getFuType();
                    //无权限时点击遮罩提示
                    viewHolder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            if (!fuType.contains(userType + "")) {
                                showToast("没有权限输入");

                            }
                        }
                    });

                    int userType = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE).getInt("userType", 0);
                    // When the user may edit, the overlay is removed and the box takes input.
                    // Otherwise the overlay covers the box, and its click shows the no-permission
                    // toast.
                    if (fuType.contains(userType + "")) {
                        viewHolder2.tv_bgm.setVisibility(View.GONE);
                    } else {
                        viewHolder2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowheight == 0 || rowheight == 1) {
                            Utils.setimgviewhigh(1, viewHolder2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(rowheight, viewHolder2.tv_bgm);
                        }
                    }

                    // The position goes in the EditText's tag because the view is recycled. The
                    // watcher reads the tag when the text changes, so it writes to the row the box
                    // is currently showing.
                    viewHolder2.ed_work.setTag(position);
                    viewHolder2.ed_work.clearFocus();
                    final ViewHolder2 finalHolder2 = viewHolder2;
                    // Each change writes the row and sends a single-value save, so every keystroke
                    // is one request. The setText calls below also fire the watchers on this box,
                    // so binding a row also sends its current value.
                    viewHolder2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }


                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        // 当文本框内容变化时，保存编辑框的值到list中
                        @Override
                        public void afterTextChanged(Editable s) {
                            Integer index = (Integer) finalHolder2.ed_work.getTag();
                            mTypeList.get(index).setItemValue(s.toString());
                            String itemvalue = s.toString();
                            initsavaWork(mTypeList, index, itemvalue);
                        }
                    });
                    // Both branches set the box text and the row value together, turning a null
                    // value into an empty string.
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        viewHolder2.ed_work.setText(mTypeList.get(position).getItemValue());
                        mTypeList.get(position).setItemValue(mTypeList.get(position).getItemValue());
                    } else {
                        viewHolder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                case 3:
                    // Single select. The row above supplies the popup title, and this row's dtId
                    // picks the dictionary list to fetch. The stored text is shown as is; tapping
                    // the second text view checks permission the same way text rows do and then
                    // opens the popup.
                    final String fuType1 = mTypeList.get(position).getFuType();
                    String values = mTypeList.get(position).getItemValue();//single

                    String parentName = mTypeList.get(position - 1).getItemValue();
                    if (!(TextUtils.isEmpty(values))) {
                        viewHolder7.tv_danxuanwork.setText(values);
                        mTypeList.get(position).setItemValue(values);
                    } else {
                        viewHolder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }

                    final int dtId = mTypeList.get(position).getDtId();

                    final ViewHolder7 finalHolder7 = viewHolder7;
                    viewHolder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            if (!fuType1.contains(userType + "")) {
                                showToast("没有权限选择");
                            } else {
                                showSingleelectionPopwindow(parentName, finalHolder7.tv_danxuanwork, dtId, mTypeList, position);
                            }
                        }
                    });
                    break;
                case 4:
                    // Multi-select is bound like single select but opens the checkbox popup, which
                    // stores the chosen names joined together.
                    final String fuType2 = mTypeList.get(position).getFuType();
                    String valuess = mTypeList.get(position).getItemValue();//most
                    String parentName1 = mTypeList.get(position - 1).getItemValue();
                    if (!(TextUtils.isEmpty(valuess))) {
                        viewHolder8.tv_doublework.setText(valuess);
                        mTypeList.get(position).setItemValue(valuess);

                    } else {
                        viewHolder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    int dtId1 = mTypeList.get(position).getDtId();

                    final ViewHolder8 finalHolder8 = viewHolder8;
                    viewHolder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            if (!fuType2.contains(userType + "")) {
                                showToast("没有权限选择");
                            } else {
                                showmostleelectionPopwindow(parentName1, finalHolder8.tv_doublework, dtId1, mTypeList, position);
                            }
                        }
                    });
                    break;
                case 5:
                    // Link rows hold an image address. Picasso loads it into the row and shows the
                    // placeholder while loading; an empty value hides the image.
                    String linkedUrl = mTypeList.get(position).getItemValue();//link
                    if (!TextUtils.isEmpty(linkedUrl)) {
                        viewHolder5.img_url.setVisibility(View.VISIBLE);
                        RequestCreator creator = Picasso.with(SubFiresyndromehypoxiaActivity.this).load(Uri.parse(linkedUrl));
                        creator.placeholder(2131624025);
                        creator.into(viewHolder5.img_url);
                    } else {
                        if (TextUtils.isEmpty(linkedUrl)) {
                            viewHolder5.img_url.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 6:
                    // Signature row. img_sign3 is an overlay whose click only shows the
                    // no-permission toast, img_sign clears the pad for a new signature, and
                    // tv_sign saves the pad, which uploads it and then saves the returned URL.
                    final String fuType3 = mTypeList.get(position).getFuType();//可操作的用户类型
                    viewHolder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            if (!fuType3.contains(userType + "")) {
                                showToast("没有权限签字");
                            }

                        }
                    });

                    String signUrl = mTypeList.get(position).getItemValue();//sign
                    // A value counts as a signature only if it contains the storage host fragment
                    // tested here, and in that case the uploaded image is shown. Any other value,
                    // including an empty one, is reset to empty in the row. Once such a row has
                    // been bound, a submit sends empty for it and the type 6 required check stops
                    // on it.
                    if (!TextUtils.isEmpty(signUrl) && signUrl.contains("aliyuncs")) {
                        viewHolder3.img_sign2.setVisibility(View.VISIBLE);
                        viewHolder3.img_sign3.setVisibility(View.GONE);
                        RequestCreator creator = Picasso.with(SubFiresyndromehypoxiaActivity.this).load(Uri.parse(signUrl));
                        creator.placeholder(2131624025);
                        creator.into(viewHolder3.img_sign2);
                        mTypeList.get(position).setItemValue(signUrl);
                    } else {
                        viewHolder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        // With no signature yet, the overlay covers the pad only for users whose
                        // type is missing from fuType.
                        if (fuType3.contains(getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE).getInt("userType", 0) + "")) {
                            viewHolder3.img_sign3.setVisibility(View.GONE);
                        } else {
                            viewHolder3.img_sign3.setVisibility(View.VISIBLE);
                        }

                    }

                    final ViewHolder3 finalHolder3 = viewHolder3;
                    viewHolder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            if (!fuType3.contains(userType + "")) {
                                showToast("没有权限重签");
                            } else {
                                // Re-signing hides the uploaded image and clears the pad; the row
                                // value keeps the old URL until a new upload succeeds.
                                finalHolder3.img_sign2.setVisibility(View.GONE);
                                finalHolder3.signatureview.clear();
                            }
                        }
                    });
                    viewHolder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            if (!fuType3.contains(userType + "")) {
                                showToast("没有权限签字保存");
                            } else {
                                save(finalHolder3.signatureview, fileDir, mTypeList, position);
                            }

                        }
                    });
                    break;
                case 7://日期
                    // Date row: the stored text is shown as is. The picker, opened after the
                    // permission check, stores and saves a string in the format getTime produces.
                    String itemvalue7 = mTypeList.get(position).getItemValue();//time
                    final String fuType7 = mTypeList.get(position).getFuType();

                    if (TextUtils.isEmpty(itemvalue7)) {
                        viewHolder4.tv_time.setText("");
                    } else {
                        viewHolder4.tv_time.setText(itemvalue7);
                        mTypeList.get(position).setItemValue(itemvalue7);
                    }

                    final ViewHolder4 finalHolder4 = viewHolder4;
                    viewHolder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            if (!fuType7.contains(userType + "")) {
                                showToast("没有权限选择");
                            } else {
                                showDateYearpopwindow(finalHolder4.tv_time, mTypeList, position);
                            }
                        }
                    });


                    break;
                case 8://年月日
                    // Date-only row with no input: an empty value becomes today's date in the
                    // 'yyyy年MM月dd日' format. Both branches send a single-value save, so every bind
                    // of this row sends one request.
                    String itemvalue8 = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(itemvalue8)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        String time = format.format(date);
                        viewHolder6.tv_nowtime.setText(time);
                        mTypeList.get(position).setItemValue(time);

                        initsavaWork(mTypeList, position, time);
                    } else {
                        viewHolder6.tv_nowtime.setText(itemvalue8);
                        mTypeList.get(position).setItemValue(itemvalue8);

                        initsavaWork(mTypeList, position, itemvalue8);
                    }
                    break;
                case 9://年月日时分

                    // Date-and-time row with no input: an empty value becomes the current time. It
                    // is only set on the row and not sent here, so it reaches the server with the
                    // next save or submit.
                    String itemvalue9 = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(itemvalue9)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String time = format.format(date);
                        viewHolder9.tv_nowtime.setText(time);
                        mTypeList.get(position).setItemValue(time);
                    } else {
                        viewHolder9.tv_nowtime.setText(itemvalue9);
                        mTypeList.get(position).setItemValue(itemvalue9);
                    }

                    break;

            }

            return convertView;

        }

        /**
         * 日期
         *
         * @param tv_time
         */
        private void showDateYearpopwindow(final TextView tv_time, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {

            // The selection callback formats the date through getTime, then updates the text view,
            // the row and the server, in that order.
            TimePickerBuilder pvTime = new TimePickerBuilder(SubFiresyndromehypoxiaActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    String isTrantime = getTime(date);
                    tv_time.setText(isTrantime);
                    mTypeList.get(position).setItemValue(isTrantime);
                    initsavaWork(mTypeList, position, isTrantime);
                }
            });
            pvTime.setType(new boolean[]{true, true, true, true, true, false});// 年月日时分，不显示秒
            pvTime.setCancelText("取消");
            pvTime.setSubmitText("确定");
            pvTime.setTitleSize(20);
            pvTime.setTitleText("请选择日期");
            pvTime.setOutSideCancelable(true);// 点击屏幕，点在控件外部范围时，是否取消显示
            pvTime.isCyclic(true);// 是否循环滚动

            pvTime.setTextColorCenter(Color.parseColor("#767676")); // 设置选中项的颜色
            pvTime.setTitleColor(Color.parseColor("#767676"));// 设置标题文字颜色
            pvTime.setSubmitColor(Color.parseColor("#1F80C4"));// 确定按钮文字颜色
            pvTime.setCancelColor(Color.parseColor("#1F80C4"));// 取消按钮文字颜色
            pvTime.isCenterLabel(false); // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
            TimePickerView pickerview = pvTime.build();
            // The picker opens on the current time, not on the row's stored value.
            Calendar calendar = Calendar.getInstance();
            pickerview.setDate(calendar);
            pickerview.show();

        }


        /**
         * 单选弹窗
         *
         * @param title
         * @param tv_work
         */
        private void showSingleelectionPopwindow(String title, final TextView tv_work, int dtId, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
            // Opens a full-screen, focusable popup at once and fills its list when the dictionary
            // request returns. Tapping an option dismisses the popup, stores the option's dName in
            // the row, saves it and shows it.
            View popupView = LayoutInflater.from(SubFiresyndromehypoxiaActivity.this).inflate(2131493194, null);
            mDidPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            final ListView lv_did = popupView.findViewById(2131296973);
            TextView title_work = popupView.findViewById(2131297381);
            title_work.setText(title + "选择");
            lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                    mDidPopWindow.dismiss();
                    String s = popWindowDidApt.getItem(which).getdName();
                    mTypeList.get(position).setItemValue(s);
                    initsavaWork(mTypeList, position, s);
                    tv_work.setText(s);
                }
            });
            mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);
            // dtId selects which dictionary list is fetched. An empty result leaves the popup open
            // with no options, and only the back action or an outside tap can close it.
            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                    List<DataDictbean.RowsBean> data_rows = dataDictbean.getRows();
                    didlist.clear();//不清空可以重复加载
                    if (data_rows.size() == 0) {
                        lv_did.setAdapter(null);
                    } else {
                        didlist.addAll(data_rows);
                        popWindowDidApt = new PopWindowDidApt(SubFiresyndromehypoxiaActivity.this, didlist, 2131493197);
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


        /**
         * Lists option names. mList is the shared didlist, so it shows whatever the latest
         * dictionary fetch put there.
         */
        public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
            private List<DataDictbean.RowsBean> mList;

            public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> list, int layoutId) {
                super(context, list, layoutId);
                this.mList = list;

            }

            @Override
            public void convert(ViewHolder holder, DataDictbean.RowsBean item, int positon) {
                TextView title_work = holder.getView(2131297381);
                title_work.setText(mList.get(positon).getdName());
            }
        }


        /**
         * Checkbox variant of the single-select popup. Cancel only dismisses; confirm collects
         * every option in didlist flagged isSelect, stores the result in the row, saves it and
         * shows it.
         */
        private void showmostleelectionPopwindow(String title, final TextView tv_work, int dtId, final List<WorkCardDetailBean.RowsBean> TypeList, final int position) {
            View popupView = LayoutInflater.from(SubFiresyndromehypoxiaActivity.this).inflate(2131493195, null);
            mDidPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            final ChildListView lv_did = popupView.findViewById(2131296973);
            TextView title_work = popupView.findViewById(2131297381);
            title_work.setText(title + "选择");

            TextView tv_decide = popupView.findViewById(2131297278);
            TextView tv_cancle = popupView.findViewById(2131297087);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDidPopWindow.dismiss();
                }
            });
            tv_decide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selected names are concatenated in list order with no separator: picking 'A'
                    // and 'C' stores 'AC', and picking none stores an empty string that is still
                    // saved.
                    List<String> s1 = new ArrayList<String>();
                    s1.clear();
                    for (int i = 0; i < didlist.size(); i++) {
                        if (didlist.get(i).isSelect()) {
                            s1.add(didlist.get(i).getdName());
                        }
                    }
                    String workname = "";

                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i < s1.size(); i++) {
                        b.append(s1.get(i));
                        workname = b.toString();
                    }
                    TypeList.get(position).setItemValue(workname);
                    initsavaWork(TypeList, position, workname);

                    tv_work.setText(workname);

                    mDidPopWindow.dismiss();
                }
            });
            mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);

            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                    List<DataDictbean.RowsBean> data_rows = dataDictbean.getRows();
                    didlist.clear();//不清空可以重复加载
                    if (data_rows.size() == 0) {
                        lv_did.setAdapter(null);
                    } else {
                        didlist.addAll(data_rows);
                        // The options arrive as freshly parsed objects each time the popup opens,
                        // so selections from an earlier opening do not carry over.
                        subPopWindowDidApt = new SubPopWindowDidApt(SubFiresyndromehypoxiaActivity.this, didlist, 2131493239);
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

        /**
         * Checkbox rows for the multi-select popup. Each checkbox writes straight into its
         * DataDictbean row, and that row is what the confirm button reads.
         */
        public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
            private List<DataDictbean.RowsBean> mList;

            public SubPopWindowDidApt(Context context, List<DataDictbean.RowsBean> list, int layoutId) {
                super(context, list, layoutId);
                this.mList = list;

            }

            @Override
            public void convert(ViewHolder holder, DataDictbean.RowsBean item, int positon) {
                TextView title_work = holder.getView(2131297687);
                final CheckBox cb_work = holder.getView(2131296443);
                final String dtName = mList.get(positon).getdName();
                final DataDictbean.RowsBean rowsBean = mList.get(positon);
                title_work.setText(dtName);

                cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Checking sets isSelect and restores the name from dtName, which was
                        // captured before any change; unchecking clears isSelect and blanks dName.
                        // Calling setChecked with the state the box already has does not fire the
                        // listener again.
                        if (b) {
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
    }


    /**
     * Each holder keeps the child views of one inflated row, so rebinding a recycled view skips
     * findViewById. This one serves static rows: the HTML view, the nested-entry list and the add
     * area shown when there are no entries.
     */
    public class ViewHolder1 {//静态
        WebView wb_work;
        ChildListView lv_form;
        RelativeLayout re_sure;
        ImageView addnum;

    }

    /**
     * Text rows: the edit box and the overlay that blocks it for users without permission.
     */
    public class ViewHolder2 {//ed
        EditText ed_work;
        ImageView tv_bgm;
    }

    /**
     * Signature rows: img_sign re-signs, img_sign2 shows the uploaded signature, img_sign3 is the
     * no-permission overlay, signatureview is the pad and tv_sign saves it.
     */
    public class ViewHolder3 {//sign
        ImageView img_sign;
        ImageView img_sign2;
        ImageView img_sign3;
        LinePathView signatureview;
        TextView tv_sign;
    }

    public class ViewHolder4 {//日期
        TextView tv_time;
        ImageView img_time1;
    }

    public class ViewHolder5 {//link
        ImageView img_url;
    }

    /**
     * Types 8 and 9 share one view layout but keep separate holder classes.
     */
    public class ViewHolder6 {//年月日 只读
        TextView tv_nowtime;
    }

    public class ViewHolder7 {//单选
        TextView tv_danxuanwork;
        TextView tv_danxuanwork1;
    }

    public class ViewHolder8 {//多选
        TextView tv_doublework;
        TextView tv_doublework1;
    }

    public class ViewHolder9 {//年月日时分 只读
        TextView tv_nowtime;
    }


    /**
     * Nested entries of JOB_ITEMID13, one per cluster. mList is the list the row adapter passes
     * in, which is the activity's subwformtemList, so removing an entry from it changes that list
     * as well.
     */
    public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;

        public LetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> list, int layoutId) {
            super(context, list, layoutId);
            this.mList = list;

        }

        @Override
        public void convert(final ViewHolder holder, final WorkCardDetailBean.RowsBean.SubWFormItemListBean item, final int positon) {
            TextView tv_index = holder.getView(2131297482);
            RelativeLayout re_child = holder.getView(2131297175);
            ImageView img_add = holder.getView(2131296388);
            ImageView img_delete = holder.getView(2131296496);
            TextView tv_child = holder.getView(2131297527);
            TextView tv_editchild = holder.getView(2131297529);
            // Only the final entry shows an add button, so in this list new entries are requested
            // from the end.
            if (positon < mList.size() - 1) {
                img_add.setVisibility(View.GONE);
            } else {
                img_add.setVisibility(View.VISIBLE);
            }

            // The number shown is the position plus one, so the first entry shows 1.
            tv_index.setText(positon + 1 + "");

            // The summary uses the second item of the entry's item list, so each entry needs at
            // least two items.
            String itemValue = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(itemValue)) {
                tv_child.setText("危险源:");

            } else {
                tv_child.setText("危险源" + ":" + itemValue);

            }

            tv_editchild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClicker()) {//快速重复点击无效
                        return;
                    }

                    // Opens the nested-entry editor with request code 0, passing the entry's
                    // position, the form, the parent item id and the user type; onActivityResult
                    // reloads the form when the editor returns result 1.
                    SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                    int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                    int userType = sharedPreferences.getInt("userType", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("Position", positon);
                    bundle.putInt("wrfSn", wrfSn);
                    bundle.putInt("itemId", JOB_ITEMID13);
                    bundle.putInt("userType", userType);
                    startActivityForResult(SubLetter0fCommitmentActivity.class, bundle, 0);

                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The cluster number is read before the entry is removed. The
                                    // entry disappears locally at once, and the delete request (id
                                    // 5) identifies it by that number rather than by position.
                                    // Success reloads everything from the server.
                                    int clusterno = mList.get(positon).getClusterNo();
                                    mList.remove(positon);
                                    // Notifies through the activity field letterofApt, the adapter
                                    // most recently attached for this parent.
                                    letterofApt.notifyDataSetChanged();

                                    SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                                    int wrfSn = sharedPreferences.getInt("wrfSn", 0);

                                    initdelSonForm(wrfSn, JOB_ITEMID13, clusterno);

                                }
                            }
                    );
                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }
                    );
                    builder.create().show();
                }
            });


            //每点一次添加一项 加载一个网络请求的回调 显示一条数据在页面上
            img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
                    builder.setMessage("是否确定添加序号");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                                    int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                                    // Adds under the fixed JOB_ITEMID13; the new entry appears
                                    // after the reload that success (id 6) triggers.
                                    initAddSonForm(wrfSn, JOB_ITEMID13);
                                }
                            }
                    );
                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }
                    );
                    builder.create().show();
                }
            });
        }

    }

    /**
     * Same behaviour as LetterofApt for the JOB_ITEMID14 entries, with a different summary label,
     * itemId extra and adapter field.
     */
    public class SubLetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;

        public SubLetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> list, int layoutId) {
            super(context, list, layoutId);
            this.mList = list;

        }

        @Override
        public void convert(final ViewHolder holder, final WorkCardDetailBean.RowsBean.SubWFormItemListBean item, final int positon) {
            TextView tv_index = holder.getView(2131297482);
            RelativeLayout re_child = holder.getView(2131297175);
            ImageView img_add = holder.getView(2131296388);
            ImageView img_delete = holder.getView(2131296496);
            TextView tv_child = holder.getView(2131297527);
            TextView tv_editchild = holder.getView(2131297529);
            if (positon < mList.size() - 1) {
                img_add.setVisibility(View.GONE);
            } else {
                img_add.setVisibility(View.VISIBLE);
            }
            tv_index.setText(positon + 1 + "");
            // Same requirement as in LetterofApt: each entry needs a second item for the summary.
            String itemValue = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(itemValue)) {
                tv_child.setText("环境因素:");

            } else {
                tv_child.setText("环境因素" + ":" + itemValue);

            }

            tv_editchild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClicker()) {//快速重复点击无效
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                    int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                    int userType = sharedPreferences.getInt("userType", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("Position", positon);
                    bundle.putInt("wrfSn", wrfSn);
                    bundle.putInt("itemId", JOB_ITEMID14);
                    bundle.putInt("userType", userType);
                    startActivityForResult(SubLetter0fCommitmentActivity.class, bundle, 0);

                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Removes the entry locally and notifies subletterofApt, then
                                    // deletes it on the server by cluster number.
                                    int clusterno = mList.get(positon).getClusterNo();
                                    mList.remove(positon);
                                    subletterofApt.notifyDataSetChanged();

                                    SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                                    int wrfSn = sharedPreferences.getInt("wrfSn", 0);

                                    initdelSonForm(wrfSn, JOB_ITEMID14, clusterno);

                                }
                            }
                    );
                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }
                    );
                    builder.create().show();
                }
            });


            //每点一次添加一项 加载一个网络请求的回调 显示一条数据在页面上
            img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubFiresyndromehypoxiaActivity.this);
                    builder.setMessage("是否确定添加序号");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    SharedPreferences sharedPreferences = getSharedPreferences("SubFiresyndromehypoxiaActivity", Context.MODE_PRIVATE);
                                    int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                                    initAddSonForm(wrfSn, JOB_ITEMID14);

                                }
                            }
                    );
                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }
                    );
                    builder.create().show();
                }
            });
        }

    }


    /**
     * 静态文本变换
     *
     * @param html 富文本
     * @return 将富文本里的图片放大为全屏
     */
    private String getNewContent(String html) {
        // Jsoup parses the fragment into a full document, gives every img a width of 100% and a
        // height of auto, and serializes the whole document back. For example, an img with width
        // 800 and height 600 comes out with width '100%' and height 'auto', so it scales to the
        // WebView's width.
        Document doc = Jsoup.parse(html);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }


}
