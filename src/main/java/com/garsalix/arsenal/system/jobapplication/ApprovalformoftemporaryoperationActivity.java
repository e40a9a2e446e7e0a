/*
 * Loads one work form from the server by the wrfSn in the launching Intent and lets the user fill
 * in, pick, date and sign its fields, then save it or submit it. The rows arrive as one flat list,
 * cardlist, and WorkCardDetailListAdp draws each row in one of nine layouts chosen by its
 * itemType. Edits are written into those same row beans, and most are also sent at once as
 * single-field saves. wrfSn and userType are kept in a private SharedPreferences file for the
 * activity's lifetime so that any click handler can read them, and every editing control first
 * checks that the row's fuType string contains the userType. onSuccess and onError branch on the
 * numeric tags given to the Login requests: one tag chains the final save into the submit, and two
 * others trigger a reload after a sub-form is added or deleted.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.app.Activity;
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
import android.widget.LinearLayout;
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

/**
 *@see:作业票审核
 */
public class ApprovalformoftemporaryoperationActivity extends TwoBaseAty {


    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Submit button. The scroll listener set up in initData shows it only while the list rests at
     * its bottom edge and hides it otherwise, so the user reaches it after scrolling past every
     * field.
     */
    @BindView(R.id.tv_newjob)
    TextView tv_newjob;

    /**
     * Save button. It sends every non-HTML field without checking required ones and leaves the
     * screen open.
     */
    @BindView(R.id.tv_savejob)
    TextView tv_savejob;

    /**
     * Hosts WorkCardDetailListAdp. Its scroll state also decides when the submit button is
     * visible.
     */
    @BindView(R.id.lv_detail)
    ListView lv_detail;

    // 保存数据
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();

    //提交list
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();

    /**
     * Dictionary options for whichever single- or multi-select popup is open. Both popups clear
     * and refill this one list on each successful fetch, and the multi-select confirm button reads
     * the isSelect flags stored in it.
     */
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();

    /**
     * Sub-form rows gathered from every row whose itemId equals JobInterConfig.JOB_ITEMID6,
     * rebuilt on each load. LetterofApt shows them and removes entries from this same list when
     * deleting.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    /**
     * The same as subwformtemList, but for JOB_ITEMID7 rows, which SubLetterofApt shows.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<>();


    //单选框弹窗popwindow
    private WorkCardDetailListAdp.PopWindowDidApt popWindowDidApt;

    /**
     * Replaced each time a JOB_ITEMID6 row with sub-forms is bound. Its delete handler calls
     * notifyDataSetChanged on whichever instance is current at that moment.
     */
    private LetterofApt letterofApt;

    /**
     * Replaced each time a JOB_ITEMID7 row with sub-forms is bound. It is refreshed by its own
     * delete handler in the same way as letterofApt.
     */
    private SubLetterofApt subletterofApt;

    //多选框弹窗popwindow
    private WorkCardDetailListAdp.SubPopWindowDidApt subPopWindowDidApt;

    /**
     * Rebuilt on every load rather than notified, so it always wraps the current cardlist and the
     * freshly gathered sub-form lists.
     */
    private WorkCardDetailListAdp workCardDetailListAdp;

    /**
     * Built once in initData as a timestamped .jpg path under the external cache image folder.
     * save() uses it as the parent directory for signature PNGs and creates it with mkdirs when it
     * does not exist.
     */
    File fileDir;

    private boolean flag; //设置是否滚动到底部的变量

    /**
     * One popup reference shared by both select popups. Each open replaces it, and the item-click,
     * confirm and dismiss handlers act on whatever it points to at that moment.
     */
    private PopupWindow mDidPopWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_approvalformoftemporaryoperation;
    }

    /**
     * Takes the form id, the viewer's userType and the form title from the Intent extras and
     * stores the first two for later handlers. It then loads all rows behind a loading dialog. A
     * failed request only shows a toast, and the list keeps whatever it showed before.
     */
    @Override
    public void requestData() {

        Bundle extras = getIntent().getExtras();

        int wrfSn = extras.getInt("wrfSn");
        int userType = extras.getInt("userType");
        String formName = extras.getString("formName");

        // wrfSn and userType are persisted rather than only kept locally because handlers in the
        // adapters, the popups and onSuccess read them back from here. commit() writes
        // synchronously, so the values are readable before the request below returns. onDestroy
        // clears the file, and any read after that returns the default 0.
        SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt("wrfSn", wrfSn);
        editor.putInt("userType", userType);
        editor.commit();

        tv_name.setText(formName);

        //加载所有数据
        showLoadingDialog("");
        // The form id is appended to the path. The reply is parsed as a WorkCardDetailBean, and
        // its rows become cardlist.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed before parsing, so it closes even when the reply cannot
                // be turned into a WorkCardDetailBean.
                dismissLoadingDialog();
                WorkCardDetailBean workCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = workCardDetailBean.getRows();
                // cardlist is cleared before the empty check. An empty reply therefore leaves no
                // rows and no adapter, and the save and submit loops then have nothing to send.
                cardlist.clear();
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(rows);
                    // The two sub-form lists are rebuilt from scratch. Rows with a null sub-list
                    // are skipped, and a row that matches ITEMID6 is not also checked against
                    // ITEMID7.
                    subwformtemList.clear();
                    subwformtemList1.clear();
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID6 && cardlist.get(i).getSubWFormItemList() != null) {
                            subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                        } else if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID7 && cardlist.get(i).getSubWFormItemList() != null) {
                            subwformtemList1.addAll(cardlist.get(i).getSubWFormItemList());
                        }
                    }
                    // The adapter receives the very list objects filled above, so later edits
                    // through it change cardlist directly.
                    workCardDetailListAdp = new WorkCardDetailListAdp(ApprovalformoftemporaryoperationActivity.this, cardlist, subwformtemList, subwformtemList1);
                    lv_detail.setAdapter(workCardDetailListAdp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast. Any earlier rows and adapter stay in place.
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
     * Sets the status bar colour, prepares the path used for signature images, and wires the
     * scroll listener that toggles the submit button.
     */
    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

        //保存图片
        String strDirPath = getExternalCacheDir() + "/image/";
        // The file name is the current time in milliseconds plus .jpg, inside the image folder
        // that FileUtil.checkDirPath is given.
        File file = new File(FileUtil.checkDirPath(strDirPath), System.currentTimeMillis() + ".jpg");
        fileDir = file;

        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The check runs only when scrolling comes to rest, so the button does not flicker
                // during a fling. If the list is never scrolled, the button keeps whatever
                // visibility the layout gives it.
                if (scrollState == SCROLL_STATE_IDLE) {
                    flag = isListViewReachBottomEdge(view);//判断是否滚动到底部
                    if (flag) {
                        tv_newjob.setVisibility(View.VISIBLE);
                    } else {
                        tv_newjob.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

    }
/**
 * @see:判断是否滚动到底部
 */

    public boolean isListViewReachBottomEdge(final AbsListView listView) {
        // True only when the last adapter row is on screen and its bottom edge lies within the
        // list's height. For example, with 10 rows, first visible 5 and last visible 9: 9 equals
        // 10 minus 1, so child index 9 minus 5, which is 4, is the last row. With a list height of
        // 800, a bottom at 800 gives true and a bottom at 830 gives false.
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            // getChildAt takes an index among the children currently on screen, not an adapter
            // position, which is why the first visible position is subtracted.
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());

            result = (listView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    @OnClick({R.id.img_back, R.id.tv_savejob, R.id.tv_newjob})
    @Override
    public void onClick(View v) {
        // Dispatches the three buttons bound by @OnClick. tv_newjob validates and submits,
        // tv_savejob only saves, and img_back closes the screen.
        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;

            //校验必填项后提交
            case R.id.tv_newjob:
                //1.判断所有需要填写的项目是否填写
                for (int i = 0; i < cardlist.size(); i++) {
                    //多行文本框
                    if (cardlist.get(i).getItemType() == 2 && cardlist.get(i).getMfMark() == 1) {
                        // Rows with mfMark 1 of types 2, 6 and 7 must hold a non-empty value, and
                        // the first empty one stops the whole submit. The message names the field
                        // by the value of the row just before it, cardlist entry i minus 1.
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            // Names longer than 20 characters are cut. A 25-character name shows
                            // its first 20 characters followed by "...", and a name of exactly 20
                            // characters is shown whole.
                            if (cardlist.get(i - 1).getItemValue().length() > 20) {
                                String substring = (cardlist.get(i - 1).getItemValue().substring(0, 20));
                                showToast(substring + "...,是必填项请填写");
                            } else {
                                showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请填写");
                            }
                            return;
                        }
                        //签名
                    } else if (cardlist.get(i).getItemType() == 6 && cardlist.get(i).getMfMark() == 1) {
                        // A required signature counts as missing while its value is empty. getView
                        // resets to "" any signature value that lacks the aliyuncs marker, so once
                        // such a row has been bound only an uploaded URL passes here.
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请签名");
                            return;
                        }
                        //时间选择
                    } else if (cardlist.get(i).getItemType() == 7 && cardlist.get(i).getMfMark() == 1) {
                        // A required date-time row passes once a picker choice has stored a value,
                        // or when the server already sent one.
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请选择");
                            return;
                        }
                    }
                }
                // Rows of type 1, which only render HTML, are left out. Every other type is sent,
                // including fields that are not required and fields that were never touched.
                cardsavelist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                //2.保存数据，最后一条保存成功后提交
                for (int i = 0; i < cardsavelist.size(); i++) {
                    // Each field is sent as its own request with tag 2, and only the last one gets
                    // tag 3. Success of tag 3 in onSuccess triggers the submit. With 5 fields,
                    // indexes 0 to 3 use tag 2 and index 4 uses tag 3. If no field qualifies,
                    // nothing is sent and nothing is submitted.
                    if (i < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), ApprovalformoftemporaryoperationActivity.this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), ApprovalformoftemporaryoperationActivity.this, 3);
                    }
                }
                break;

            //保存
            case R.id.tv_savejob:
                // Uses the same filter as submit: every row except type 1, with no required-field
                // check.
                cardsavelist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                // Follows the same split as the submit loop, but the last request gets tag 1, so
                // its success only shows a toast and nothing is submitted.
                for (int i = 0; i < cardsavelist.size(); i++) {
                    if (i < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), ApprovalformoftemporaryoperationActivity.this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), ApprovalformoftemporaryoperationActivity.this, 1);
                    }
                }
                break;

        }

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int clickCount) {
        // Tags: 1 means the final save is done; 3 means the last field of a submit was saved, so
        // the submit itself is sent with tag 4; 4 means it was submitted and the screen closes; 5
        // means a sub-form was deleted and 6 that one was added, and both lead to a reload. Tag 2,
        // used for every single-field save, has no branch, so those successes are silent.
        if (clickCount == 1) {
            showToast("保存成功");
        } else if (clickCount == 3) {
            //全部保存完成后确认提交
            SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
            int wrfSn = share.getInt("wrfSn", 0);
            int userType = share.getInt("userType", 0);
            new Login().getsureWorkreg(wrfSn, userType, ApprovalformoftemporaryoperationActivity.this, 4);
        } else if (clickCount == 4) {
            showToast("提交成功");
            this.finish();
        } else if (clickCount == 5) {
            showToast("删除成功");
            // Reloads from the server so that the sub-form lists and their numbering match the
            // server after the change.
            nofyAdapterdata();
        } else if (clickCount == 6) {
            showToast("添加成功");
            nofyAdapterdata();
        }
        // super is reached for every tag, including tags with no branch, and it runs after the
        // branch.
        super.onSuccess(result, call, response, clickCount);
    }

    @Override
    public void onError(String result, Call call, Response response, int clickCount) {
        // Every tag from 1 to 6 handles a failure the same way: the body is parsed as CheckBean
        // and its msg is shown in a one-button dialog. Other tags only reach super. The failure
        // body has to be JSON in the CheckBean shape for the dialog to show a message.
        if (clickCount == 1) {
            CheckBean detailsbean_save = JSON.parseObject(result, CheckBean.class);
            String msg = detailsbean_save.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (clickCount == 2) {
            CheckBean detailsbean_save = JSON.parseObject(result, CheckBean.class);
            String msg = detailsbean_save.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (clickCount == 3) {
            CheckBean detailsbean_save = JSON.parseObject(result, CheckBean.class);
            String msg = detailsbean_save.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (clickCount == 4) {
            CheckBean detailsbean_save = JSON.parseObject(result, CheckBean.class);
            String msg = detailsbean_save.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (clickCount == 5) {
            CheckBean detailsbean_save = JSON.parseObject(result, CheckBean.class);
            String msg = detailsbean_save.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (clickCount == 6) {
            CheckBean detailsbean_save = JSON.parseObject(result, CheckBean.class);
            String msg = detailsbean_save.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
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
        super.onError(result, call, response, clickCount);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only hands the result on to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Clears the whole preferences file, removing wrfSn and userType, so the next launch
        // relies on what its own Intent stores. Any handler that still runs after this reads 0 for
        // both.
        super.onDestroy();

        // 清楚数据
        SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.clear();
        editor.commit();
    }

    //刷新当前页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one both sub-form edit buttons launch with. Only that request,
        // returning with result code 1, reloads the form. Every other combination is ignored.
        if (requestCode == 0 && resultCode == 1) {
            nofyAdapterdata();
        }
    }

    /**
     * @see:刷新数据
     */
    public void nofyAdapterdata() {
        // Performs the same fetch and rebuild as requestData, but silently: there is no loading
        // dialog, and wrfSn comes from the preferences instead of the Intent. Called after an add,
        // after a delete and after a sub-form edit returns.
        SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
        int wrfSn = share.getInt("wrfSn", 0);
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The reply is handled exactly as in requestData, so both load paths leave
                // cardlist, the sub-form lists and the adapter in the same state.
                WorkCardDetailBean workCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = workCardDetailBean.getRows();
                cardlist.clear();
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(rows);
                    subwformtemList.clear();
                    subwformtemList1.clear();
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID6 && cardlist.get(i).getSubWFormItemList() != null) {
                            subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                        } else if (cardlist.get(i).getItemId() == JobInterConfig.JOB_ITEMID7 && cardlist.get(i).getSubWFormItemList() != null) {
                            subwformtemList1.addAll(cardlist.get(i).getSubWFormItemList());
                        }
                    }
                    workCardDetailListAdp = new WorkCardDetailListAdp(ApprovalformoftemporaryoperationActivity.this, cardlist, subwformtemList, subwformtemList1);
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
     * Draws each row according to its itemType, from 1 to 9, in a different layout, and writes
     * user edits straight into the row beans. mTypeList is the activity's cardlist itself, so the
     * values set here are the ones that onClick checks and sends.
     */
    public class WorkCardDetailListAdp extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;
        private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist;
        private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist1;

        Map<String, String> saveVauleshashMap = new HashMap<>();
        Map<String, Integer> saveFlagshashMap = new HashMap<>();


        /**
         * Keeps references to the lists it is given rather than copies, so changes to cardlist and
         * to the sub-form lists show through this adapter.
         */
        public WorkCardDetailListAdp(Context mContext, List<WorkCardDetailBean.RowsBean> list, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subformlist, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subformlist1) {
            mTypeList = list;
            msubformlist = subformlist;
            msubformlist1 = subformlist1;
            // 获得LayoutInflater
            inflater = LayoutInflater.from(mContext);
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

        @Override
        public int getViewTypeCount() {
            // ListView expects getItemViewType to return a value from 0 to this count minus 1.
            // With 10, the itemType values 1 to 9 fit, and a server itemType of 10 or more would
            // be outside that range.
            return 10;
        }

        @Override
        public int getItemViewType(int position) {
            // The server's itemType is used directly as the view type. A recycled convertView
            // therefore always comes from a row of the same type, and its tag holds the matching
            // holder.
            return mTypeList.get(position).getItemType();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The holder names do not follow the types: type 3 uses ViewHolder7, type 4 uses
            // ViewHolder8, type 6 uses ViewHolder3, type 7 uses ViewHolder4 and type 8 uses
            // ViewHolder6, while types 1, 2, 5 and 9 use the holder with their own number.
            int currentType = getItemViewType(position);
            ViewHolder1 holder1 = null;
            ViewHolder2 holder2 = null;
            ViewHolder3 holder3 = null;
            ViewHolder4 holder4 = null;
            ViewHolder5 holder5 = null;
            ViewHolder6 holder6 = null;
            ViewHolder9 holder9 = null;
            ViewHolder7 holder7 = null;
            ViewHolder8 holder8 = null;
            // Holder fields are looked up once, when the row is inflated, and stored in the view's
            // tag. The else branch casts the tag back according to the same type.
            if (convertView == null) {
                switch (currentType) {
                    case 1:
                        holder1 = new ViewHolder1();
                        convertView = inflater.inflate(R.layout.item_work_detail_1, null);
                        holder1.wb_work = convertView.findViewById(R.id.wb_work);
                        holder1.lv_form = convertView.findViewById(R.id.lv_form);
                        holder1.re_sure = convertView.findViewById(R.id.re_sure);
                        holder1.addnum = convertView.findViewById(R.id.addnum);
                        // These WebView settings are applied once per inflated WebView. File
                        // access is turned off, passwords and form data are not saved, and the
                        // listed JavaScript interfaces are removed, while JavaScript itself stays
                        // enabled.
                        holder1.wb_work.getSettings().setAllowFileAccess(false);
                        holder1.wb_work.getSettings().setSavePassword(false);
                        holder1.wb_work.getSettings().setSaveFormData(false);
                        holder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");//屏蔽远程代码执行漏洞
                        holder1.wb_work.removeJavascriptInterface("accessibility");//屏蔽远程代码执行漏洞
                        holder1.wb_work.removeJavascriptInterface("accessibilityTraversal");//屏蔽远程代码执行漏洞
                        holder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        holder1.wb_work.getSettings().setJavaScriptEnabled(true);//webview可自动执行js
                        holder1.wb_work.setHorizontalScrollBarEnabled(false);//不允许横向滚动
                        holder1.wb_work.setVerticalScrollBarEnabled(false);//不允许竖向滚动
                        //解决点击图片跳到浏览器的问题
                        holder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Returning true cancels every navigation the page starts, so
                                // tapping links or images inside the HTML never replaces the
                                // loaded content.
                                return true;
                            }
                        });
                        convertView.setTag(holder1);
                        break;
                    case 2:
                        holder2 = new ViewHolder2();
                        convertView = inflater.inflate(R.layout.item_work_detail_2, null);
                        holder2.ed_work = convertView.findViewById(R.id.ed_work);
                        holder2.tv_bgm = convertView.findViewById(R.id.tv_bgm);
                        convertView.setTag(holder2);
                        break;
                    case 3:
                        holder7 = new ViewHolder7();
                        convertView = inflater.inflate(R.layout.item_work_detail_3, null);
                        holder7.tv_danxuanwork = convertView.findViewById(R.id.tv_danxuanwork);
                        holder7.tv_danxuanwork1 = convertView.findViewById(R.id.tv_danxuanwork1);
                        convertView.setTag(holder7);
                        break;
                    case 4:
                        holder8 = new ViewHolder8();
                        convertView = inflater.inflate(R.layout.item_work_detail_4, null);
                        holder8.tv_doublework = convertView.findViewById(R.id.tv_doublework);
                        holder8.tv_doublework1 = convertView.findViewById(R.id.tv_doublework1);
                        convertView.setTag(holder8);
                        break;
                    case 5:
                        holder5 = new ViewHolder5();
                        convertView = inflater.inflate(R.layout.item_work_detail_5, null);
                        holder5.img_url = convertView.findViewById(R.id.img_url);
                        convertView.setTag(holder5);
                        break;
                    case 6:
                        holder3 = new ViewHolder3();
                        convertView = inflater.inflate(R.layout.item_work_detail_6, null);
                        holder3.img_sign = (ImageView) convertView.findViewById(R.id.img_sign);
                        holder3.img_sign3 = (ImageView) convertView.findViewById(R.id.img_sign3);
                        holder3.signatureview = convertView.findViewById(R.id.signatureview);
                        holder3.img_sign2 = (ImageView) convertView.findViewById(R.id.img_sign2);
                        holder3.tv_sign = convertView.findViewById(R.id.tv_sign);
                        convertView.setTag(holder3);
                        break;
                    case 7:
                        holder4 = new ViewHolder4();
                        convertView = inflater.inflate(R.layout.item_work_detail_7, null);
                        holder4.tv_time = convertView.findViewById(R.id.tv_time);
                        holder4.img_time1 = convertView.findViewById(R.id.img_time1);
                        convertView.setTag(holder4);
                        break;
                    case 8:
                        holder6 = new ViewHolder6();
                        convertView = inflater.inflate(R.layout.item_work_detail_8, null);
                        holder6.tv_nowtime = convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(holder6);
                        break;
                    case 9:
                        holder9 = new ViewHolder9();
                        // Type 9 reuses type 8's layout. Only the date format written into it
                        // differs.
                        convertView = inflater.inflate(R.layout.item_work_detail_8, null);
                        holder9.tv_nowtime = convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(holder9);
                        break;
                }
            } else {
                switch (currentType) {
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
                }
            }
            switch (currentType) {
                case 1:
                    String itemValue1 = mTypeList.get(position).getItemValue();
                    // The value is wrapped in html and body tags and passed through getNewContent
                    // so that images fit the width. With an empty value no load is made.
                    if (!TextUtils.isEmpty(itemValue1)) {
                        String str = "<html><body>" + itemValue1 + "</body></html>";
                        holder1.wb_work.loadDataWithBaseURL(null, getNewContent(str), "text/html", "utf-8", null);
                    }
                    // Only rows whose itemId is ITEMID6 or ITEMID7 carry a sub-form. While a row
                    // has no sub-rows yet, the add area re_sure is shown instead of the nested
                    // list.
                    if (mTypeList.get(position).getItemId() == JobInterConfig.JOB_ITEMID6) {
                        final String fuType = mTypeList.get(position).getFuType();
                        if (msubformlist.size() == 0) {
                            holder1.re_sure.setVisibility(View.VISIBLE);
                            holder1.lv_form.setVisibility(View.GONE);
                            holder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                                    int userType = share.getInt("userType", 0);
                                    // Permission is a substring test of fuType against userType
                                    // written as text. For fuType "1,3", userType 3 passes and
                                    // userType 2 does not. When nothing is stored, userType is 0,
                                    // which passes only if fuType contains "0".
                                    if (!fuType.contains("" + userType)) {
                                        showToast("没有权限添加");
                                        return;
                                    } else {
                                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
                                        builder.setMessage("是否确定添加序号");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                                                int wrfSn = share.getInt("wrfSn", 0);
                                                int itemId = mTypeList.get(position - 1).getItemId();
                                                // Asks the server to add a first sub-form row, with
                                                // tag 6. The reload that onSuccess then starts fills
                                                // msubformlist, and on the next bind this area is
                                                // replaced by the nested list.
                                                initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID6);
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
                                }
                            });
                        } else {
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            holder1.re_sure.setVisibility(View.GONE);
                            // A new LetterofApt is created on every bind of this row and stored in
                            // the activity field so that its delete handler can refresh it.
                            letterofApt = new LetterofApt(ApprovalformoftemporaryoperationActivity.this, msubformlist, R.layout.item_workcard_detail_subform, fuType);
                            holder1.lv_form.setAdapter(letterofApt);
                        }
                    } else if (mTypeList.get(position).getItemId() == JobInterConfig.JOB_ITEMID7) {
                        final String fuType = mTypeList.get(position).getFuType();
                        if (msubformlist1.size() == 0) {
                            holder1.re_sure.setVisibility(View.VISIBLE);
                            holder1.lv_form.setVisibility(View.GONE);
                            holder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                                    int userType = share.getInt("userType", 0);
                                    if (!fuType.contains("" + userType)) {
                                        showToast("没有权限添加");
                                        return;
                                    } else {
                                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
                                        builder.setMessage("是否确定添加序号");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                                                int wrfSn = share.getInt("wrfSn", 0);
                                                // Same request as the ITEMID6 branch, for the
                                                // JOB_ITEMID7 sub-form.
                                                initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID7);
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
                                }
                            });
                        } else {
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            holder1.re_sure.setVisibility(View.GONE);
                            subletterofApt = new SubLetterofApt(ApprovalformoftemporaryoperationActivity.this, msubformlist1, R.layout.item_workcard_detail_subform, fuType);
                            holder1.lv_form.setAdapter(subletterofApt);
                        }
                    } else {
                        // Plain HTML rows hide both sub-form areas. This matters when the view was
                        // recycled from a row that showed a sub-form.
                        holder1.lv_form.setVisibility(View.GONE);
                        holder1.re_sure.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    //多行文本框
                    final int rowHeight = mTypeList.get(position).getRowHeight();
                    // rowHeight 0 and 1 are both treated as a single line and passed to
                    // Utils.setEdittexthigh with true. Any other value, for example 4, is passed
                    // as it is, with false.
                    if (rowHeight == 0 || rowHeight == 1) {
                        Utils.setEdittexthigh(1, holder2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(rowHeight, holder2.ed_work, false);
                    }
                    final ViewHolder2 finalHolder = holder2;
                    final String fuType = mTypeList.get(position).getFuType();
                    // tv_bgm covers the EditText when the user lacks permission, as set below, so
                    // a tap on it only explains why input is refused.
                    holder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                            int userType = share.getInt("userType", 0);
                            if (!fuType.contains("" + userType)) {
                                showToast("没有权限输入");
                            }

                        }
                    });

                    SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                    int userType = share.getInt("userType", 0);
                    // With permission the cover is hidden and the EditText takes input. Without it
                    // the cover is shown and sized by the same rowHeight rule as the field.
                    if(fuType.contains("" + userType)){
                        //有填写权限
                        holder2.tv_bgm.setVisibility(View.GONE);
                    }else {
                        //没有填写权限
                        holder2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight == 0 || rowHeight == 1) {
                            Utils.setimgviewhigh(1, holder2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(rowHeight, holder2.tv_bgm);
                        }

                    }
                    // The position is stored on the EditText and read back in afterTextChanged, so
                    // a recycled view writes into the row it currently shows, not the row it was
                    // first bound to. The tag is set before the setText below, so the change that
                    // setText causes is already attributed to this row.
                    holder2.ed_work.setTag(position);
                    holder2.ed_work.clearFocus();
                    // Each text change, whether typed or made by setText while binding, updates
                    // the row bean and sends a single-field save with tag 2.
                    holder2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(final Editable s) {
                            Integer integer = (Integer) finalHolder.ed_work.getTag();
                            mTypeList.get(integer).setItemValue(s.toString());
                            initsavaWork(mTypeList, integer, s.toString());
                        }
                    });
                    // Null and empty values are both stored as "", so the bean never holds null
                    // after binding.
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        holder2.ed_work.setText(mTypeList.get(position).getItemValue());
                        mTypeList.get(position).setItemValue(mTypeList.get(position).getItemValue());
                    } else {
                        holder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                case 3:
                    //单选框，弹窗popwindow
                    final String fuType2 = mTypeList.get(position).getFuType();
                    String itemValue = mTypeList.get(position).getItemValue();
                    // Captured as final so that the click handler can pass it on as the popup
                    // title. For a value X, the title reads X followed by "选择".
                    final String itemValue2 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue)) {
                        holder7.tv_danxuanwork.setText(itemValue);
                        mTypeList.get(position).setItemValue(itemValue);
                    } else {
                        holder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId = mTypeList.get(position).getDtId();
                    final ViewHolder7 finalHolder7 = holder7;
                    holder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                            int userType = share.getInt("userType", 0);
                            if (!fuType2.contains("" + userType)) {
                                showToast("没有权限选择");
                                return;
                            } else {
                                // The popup writes the choice into the row at this position and
                                // into tv_danxuanwork.
                                showSingleelectionPopwindow(itemValue2, finalHolder7.tv_danxuanwork, dtId, mTypeList, position);
                            }

                        }
                    });

                    break;
                case 4:
                    //多选框，弹窗popwindow
                    final String fuType1 = mTypeList.get(position).getFuType();
                    String itemValue4 = mTypeList.get(position).getItemValue();
                    final String itemValue5 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue4)) {
                        holder8.tv_doublework.setText(itemValue4);
                        mTypeList.get(position).setItemValue(itemValue4);
                    } else {
                        holder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId1 = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalHolder8 = holder8;
                    holder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                            int userType = share.getInt("userType", 0);
                            if (!fuType1.contains("" + userType)) {
                                showToast("没有权限选择");
                                return;
                            } else {
                                // The popup writes the joined names into the row at this position
                                // and into tv_doublework.
                                showmostleelectionPopwindow(itemValue5, finalHolder8.tv_doublework, dtId1, mTypeList, position);
                            }
                        }
                    });
                    break;
                case 5:
                    // A read-only image loaded from the value as a URI, with a placeholder while
                    // it loads. An empty value hides the image.
                    String itemValue3 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue3)) {
                        holder5.img_url.setVisibility(View.VISIBLE);
                        RequestCreator load = Picasso.with(ApprovalformoftemporaryoperationActivity.this).load(Uri.parse(itemValue3));
                        load.placeholder(R.mipmap.place_default_picture);
                        load.into(holder5.img_url);
                    } else if (TextUtils.isEmpty(itemValue3)) {
                        holder5.img_url.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    // A signature row has three states: an uploaded image shown in img_sign2, an
                    // empty pad that a permitted user draws on, or the img_sign3 cover shown to
                    // users without permission.
                    final String fuType3 = mTypeList.get(position).getFuType();
                    holder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                            int userType = share.getInt("userType", 0);
                            if (!fuType3.contains("" + userType)) {
                                showToast("没有权限签字");
                            }
                        }
                    });

                    final ViewHolder3 finalHolder3 = holder3;
                    String itemValue6 = mTypeList.get(position).getItemValue();
                    // Only a value containing "aliyuncs" counts as a stored signature. Any other
                    // value is replaced with "" in the bean, so the required check in onClick
                    // treats it as unsigned.
                    if (!TextUtils.isEmpty(itemValue6) && itemValue6.contains("aliyuncs")) {
                        holder3.img_sign2.setVisibility(View.VISIBLE);
                        holder3.img_sign3.setVisibility(View.GONE);
                        RequestCreator load = Picasso.with(ApprovalformoftemporaryoperationActivity.this).load(Uri.parse(itemValue6));
                        load.placeholder(R.mipmap.place_default_picture);
                        load.into(holder3.img_sign2);
                        mTypeList.get(position).setItemValue(itemValue6);
                    } else {
                        holder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        SharedPreferences share2 = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                        int userType2 = share2.getInt("userType", 0);
                        if (fuType3.contains("" + userType2)) {
                            //有签字权限
                            holder3.img_sign3.setVisibility(View.GONE);
                        } else {
                            //没有签字权限
                            holder3.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }
                    //重签
                    holder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                            int userType = share.getInt("userType", 0);
                            if (!fuType3.contains("" + userType)) {
                                showToast("没有权限重签");
                                return;
                            } else {
                                // Hides the stored image and clears the drawing pad. The bean
                                // keeps its previous URL until a new signature is uploaded.
                                finalHolder3.img_sign2.setVisibility(View.GONE);
                                finalHolder3.signatureview.clear();
                            }

                        }
                    });

                    //保存
                    holder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                            int userType = share.getInt("userType", 0);
                            if (!fuType3.contains("" + userType)) {
                                showToast("没有权限签字保存");
                                return;
                            } else {
                                // Passes the pad, the shared fileDir and this row's position, so
                                // the uploaded URL ends up in this row's bean.
                                save(finalHolder3.signatureview, fileDir, mTypeList, position);
                            }
                        }
                    });
                    break;
                case 7:
                    //年月日时间定位
                    String itemValue7 = mTypeList.get(position).getItemValue();
                    final String fuType4 = mTypeList.get(position).getFuType();
                    // An empty value clears the text, which matters when a recycled view still
                    // shows another row's time.
                    if (TextUtils.isEmpty(itemValue7)) {
                        holder4.tv_time.setText("");
                    } else {
                        holder4.tv_time.setText(itemValue7);
                        mTypeList.get(position).setItemValue(itemValue7);
                    }
                    final ViewHolder4 finalHolder4 = holder4;
                    holder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                            int userType = share.getInt("userType", 0);
                            if (!fuType4.contains("" + userType)) {
                                showToast("没有权限选择");
                                return;
                            } else {
                                // The picker writes its result into tv_time and into this row's
                                // bean.
                                showDateYearpopwindow(finalHolder4.tv_time, mTypeList, position);
                            }
                        }
                    });
                    break;
                case 8:
                    //当前时间
                    String itemValue8 = mTypeList.get(position).getItemValue();
                    // Type 8 fills an empty value with today's date in yyyy年MM月dd日 form. Both
                    // branches send the value with tag 2 each time the row is bound, so the save
                    // is sent again whenever the row scrolls back into view.
                    if (TextUtils.isEmpty(itemValue8)) {
                        Date date = new Date(System.currentTimeMillis());
                        String str = new SimpleDateFormat("yyyy年MM月dd日").format(date);
                        holder6.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                        initsavaWork(mTypeList, position, str);
                    } else {
                        holder6.tv_nowtime.setText(itemValue8);
                        mTypeList.get(position).setItemValue(itemValue8);
                        initsavaWork(mTypeList, position, itemValue8);
                    }
                    break;
                case 9:
                    //当前时间
                    String itemValue9 = mTypeList.get(position).getItemValue();
                    // Type 9 also includes hours and minutes, in yyyy年MM月dd日 HH:mm form. Unlike
                    // type 8, it only stores the value in the bean, and the value reaches the
                    // server with the other fields on save or submit.
                    if (TextUtils.isEmpty(itemValue9)) {
                        Date date = new Date(System.currentTimeMillis());
                        String str = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(date);
                        holder9.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        holder9.tv_nowtime.setText(itemValue9);
                        mTypeList.get(position).setItemValue(itemValue9);
                    }
                    break;
            }
            return convertView;
        }

        //时间选择弹窗
        private void showDateYearpopwindow(final TextView tv_time, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
            // Opens a wheel picker preset to the current time. On confirm, the date is formatted
            // by getTime as yyyy-MM-dd HH:mm, shown, stored in the bean and saved with tag 2.
            // Cancelling changes nothing.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(ApprovalformoftemporaryoperationActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    String time = getTime(date);
                    tv_time.setText(time);
                    mTypeList.get(position).setItemValue(time);
                    initsavaWork(mTypeList, position, time);
                }
            });
            // The flags stand for year, month, day, hours, minutes and seconds, in that order, so
            // seconds are not offered.
            timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
            timePickerBuilder.setCancelText("取消");
            timePickerBuilder.setSubmitText("确定");
            timePickerBuilder.setTitleSize(20);//标题文字大小
            timePickerBuilder.setTitleText("请选择日期");//标题文字
            timePickerBuilder.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
            timePickerBuilder.isCyclic(true);//是否循环滚动
            timePickerBuilder.setTextColorCenter(Color.parseColor("#767676"));
            timePickerBuilder.setTitleColor(Color.parseColor("#767676"));
            timePickerBuilder.setSubmitColor(Color.parseColor("#1F80C4"));
            timePickerBuilder.setCancelColor(Color.parseColor("#1F80C4"));
            timePickerBuilder.isCenterLabel(false);
            TimePickerView mTimePickerView = timePickerBuilder.build();
            Calendar cal = Calendar.getInstance(); //获得一个日历的实例
            mTimePickerView.setDate(cal);//时间默认设置为当前时间
            mTimePickerView.show();
        }

        /**
         * Shows a full-screen popup that takes focus, then fills its list from the data dictionary
         * for dtId when the request returns. Tapping an option dismisses the popup, writes the
         * option's dName into the row at po, saves it with tag 2 and updates the row's text.
         */
        private void showSingleelectionPopwindow(String itemvalue, final TextView tv_work, final int dtId, final List<WorkCardDetailBean.RowsBean> mTypeList, final int po) {
            View view = LayoutInflater.from(ApprovalformoftemporaryoperationActivity.this).inflate(R.layout.popwindow_single_election, null);
            //利用popwindow创建自定义弹窗
            mDidPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            ListView lv_did = view.findViewById(R.id.lv_did);
            TextView tv_tip = view.findViewById(R.id.tv_tip);
            tv_tip.setText(itemvalue + "选择");
            lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    mDidPopWindow.dismiss();
                    // The option is read through popWindowDidApt, which the fetch below assigns to
                    // this popup's list.
                    DataDictbean.RowsBean item = (DataDictbean.RowsBean) popWindowDidApt.getItem(position);
                    String dtName = item.getdName();
                    mTypeList.get(po).setItemValue(dtName);
                    initsavaWork(mTypeList, po, dtName);
                    tv_work.setText(dtName);
                }
            });

            // The popup is shown before the options are fetched, so it opens empty and fills in
            // when the reply arrives.
            mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);
            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId);
            x.http().get(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                    List<DataDictbean.RowsBean> rows = dataDictbean.getRows();
                    // didlist is cleared only on success. After a failed fetch it still holds the
                    // previous options, but this new list gets no adapter.
                    didlist.clear();
                    if (rows.size() == 0) {
                        lv_did.setAdapter(null);
                    } else {
                        didlist.addAll(rows);
                        popWindowDidApt = new PopWindowDidApt(ApprovalformoftemporaryoperationActivity.this, didlist, R.layout.popwindow_single_did);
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
         * The multi-select form of the popup. Options are checkboxes; tv_dismiss closes without
         * changing anything, and tv_sure2 joins every checked name into one value that is stored,
         * saved with tag 2 and shown.
         */
        private void showmostleelectionPopwindow(String itemvalue, final TextView tv_doublework, final int dtId, final List<WorkCardDetailBean.RowsBean> mTypeList, final int po) {
            View view = LayoutInflater.from(ApprovalformoftemporaryoperationActivity.this).inflate(R.layout.popwindow_most_election, null);
            //利用popwindow创建自定义弹窗
            mDidPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            ListView lv_did = view.findViewById(R.id.lv_did);
            TextView tv_tip = view.findViewById(R.id.tv_tip);
            TextView tv_sure2 = view.findViewById(R.id.tv_sure2);
            TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
            tv_tip.setText(itemvalue + "选择");
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDidPopWindow.dismiss();
                }
            });
            tv_sure2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked names are joined in list order with no separator. Checking A and C
                    // out of A, B and C gives "AC". Checking none gives "", which clears the
                    // field.
                    List<String> namelist = new ArrayList<>();
                    namelist.clear();
                    for (int i = 0; i < didlist.size(); i++) {
                        if (didlist.get(i).isSelect()) {
                            namelist.add(didlist.get(i).getdName());
                        }
                    }
                    String str = "";
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < namelist.size(); i++) {
                        sb.append(namelist.get(i));
                        str = sb.toString();
                    }
                    mTypeList.get(po).setItemValue(str);
                    initsavaWork(mTypeList, po, str);
                    tv_doublework.setText(str);
                    mDidPopWindow.dismiss();
                }
            });
            // As with single choice, the popup appears first and its options arrive with the
            // dictionary reply below.
            mDidPopWindow.showAtLocation(tv_doublework, Gravity.CENTER, 0, 0);
            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId);
            x.http().get(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                    List<DataDictbean.RowsBean> rows = dataDictbean.getRows();
                    didlist.clear();
                    if (rows.size() == 0) {
                        lv_did.setAdapter(null);
                    } else {
                        didlist.addAll(rows);
                        subPopWindowDidApt = new SubPopWindowDidApt(ApprovalformoftemporaryoperationActivity.this, didlist, R.layout.popwindow_most_did);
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
         * @see :单选框Adapter
         */

        public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

            private List<DataDictbean.RowsBean> mList;

            public PopWindowDidApt(Context mContext, List<DataDictbean.RowsBean> mList, int mLayoutId) {
                super(mContext, mList, mLayoutId);
                this.mList = mList;
            }

            @Override
            public void convert(ViewHolder helper, DataDictbean.RowsBean item, final int position) {
                // Each option shows its dName in the view with id tv_tip inside the option layout.
                TextView tv_did = helper.getView(R.id.tv_tip);
                String dtName = mList.get(position).getdName();
                tv_did.setText(dtName);
            }
        }

        /**
         * @see :多选框Adapter
         */
        public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

            private List<DataDictbean.RowsBean> mList;

            public SubPopWindowDidApt(Context mContext, List<DataDictbean.RowsBean> mList, int mLayoutId) {
                super(mContext, mList, mLayoutId);
                this.mList = mList;
            }

            @Override
            public void convert(ViewHolder helper, DataDictbean.RowsBean item, final int position) {
                // Links the checkbox to the bean in the shared didlist. Checking sets isSelect and
                // restores the name captured at bind time. Unchecking clears isSelect and blanks
                // dName. The tv_sure2 handler reads only the entries whose isSelect is set.
                TextView tv_did = helper.getView(R.id.tv_did);
                final CheckBox cb_work = helper.getView(R.id.cb_work);
                final String dtName = mList.get(position).getdName();
                final DataDictbean.RowsBean rowsBean = mList.get(position);
                tv_did.setText(dtName);
                cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Calling setChecked with the state just reported does not fire the
                            // listener again, because CompoundButton notifies only when the state
                            // actually changes.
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

    //年月日 时分 格式化
    public String getTime(Date date) {
        // Produces the yyyy-MM-dd HH:mm form that type 7 rows store. It differs from the
        // Chinese-style formats used by types 8 and 9.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Views of a type 1 row: the HTML WebView, the nested sub-form list, the add area re_sure
     * shown when that list is empty, and its add button.
     */
    public class ViewHolder1 {
        WebView wb_work;
        ChildListView lv_form;
        RelativeLayout re_sure;
        ImageView addnum;
    }

    /**
     * Type 2 row: the multi-line input, and the cover image shown over it when input is not
     * permitted.
     */
    public class ViewHolder2 {
        EditText ed_work;
        ImageView tv_bgm;
    }

    /**
     * Type 6 signature row: the drawing pad, the re-sign button img_sign, the stored-signature
     * image img_sign2, the no-permission cover img_sign3 and the save button tv_sign.
     */
    public class ViewHolder3 {
        LinePathView signatureview;
        ImageView img_sign, img_sign3, img_sign2;
        TextView tv_sign;
    }

    /**
     * Type 7 row: the text showing the chosen date and time, and the button that opens the picker.
     */
    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    /**
     * Type 5 row: a single image loaded from the row's value.
     */
    public class ViewHolder5 {
        ImageView img_url;
    }

    /**
     * Type 8 row: the date text.
     */
    public class ViewHolder6 {
        TextView tv_nowtime;
    }

    /**
     * Type 9 row: the date-and-time text, inflated from the same layout as type 8.
     */
    public class ViewHolder9 {
        TextView tv_nowtime;
    }

    /**
     * Type 3 row: tv_danxuanwork shows the current choice, and tv_danxuanwork1 opens the
     * single-choice popup.
     */
    public class ViewHolder7 {
        TextView tv_danxuanwork, tv_danxuanwork1;
    }

    /**
     * Type 4 row: tv_doublework shows the joined choices, and tv_doublework1 opens the
     * multi-select popup.
     */
    public class ViewHolder8 {
        TextView tv_doublework, tv_doublework1;
    }

    private void initdelSonForm(int wrfSn, Integer itemId, int clusterNo) {
        // Asks the server to delete sub-form cluster clusterNo of item itemId in form wrfSn, with
        // tag 5. Success leads to a reload in onSuccess, and failure shows the server message.
        new Login().getdelSonForm(wrfSn, itemId, clusterNo, ApprovalformoftemporaryoperationActivity.this, 5);
    }

    private void initAddSonForm(int wrfSn, Integer itemId) {
        // Asks the server to append a sub-form to item itemId in form wrfSn, with tag 6. Success
        // leads to a reload in onSuccess.
        new Login().getaddSonForm(wrfSn, itemId, ApprovalformoftemporaryoperationActivity.this, 6);
    }

    /**
     * Lists the sub-forms of the JOB_ITEMID6 item, one numbered entry each, with edit and delete
     * buttons, plus an add button on the last entry only. Every button is guarded by the parent
     * row's fuType.
     */
    public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {

        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;
        private final String fuType;

        public LetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> datas, int layoutId, String fuType) {
            super(context, datas, layoutId);
            mList = datas;
            this.fuType = fuType;
        }

        @Override
        public void convert(ViewHolder helper, WorkCardDetailBean.RowsBean.SubWFormItemListBean item, final int positon) {
            TextView tv_serialnumber = helper.getView(R.id.tv_serialnumber);//序号
            RelativeLayout re_num = helper.getView(R.id.re_sure);
            ImageView address = helper.getView(R.id.addnum);//加号
            ImageView address_del = helper.getView(R.id.img_del);//删除
            TextView tv_result = helper.getView(R.id.tv_result);//采样分析数据
            TextView tv_result_edit = helper.getView(R.id.tv_result_edit);//编辑

            // Only the last entry shows the add button. With 3 entries, positions 0 and 1 hide it
            // and position 2 shows it.
            if (positon < mList.size() - 1) {
                //非最后一条
                address.setVisibility(View.GONE);
            } else {
                address.setVisibility(View.VISIBLE);
            }

            // The numbers are 1-based positions in the list, not clusterNo, so the numbers after a
            // deleted entry shift down by one.
            tv_serialnumber.setText((positon + 1) + "");
            // The summary text comes from the second entry of the sub-form's item list, so each
            // sub-form is expected to carry at least two items.
            String itemValue = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(itemValue)) {
                tv_result.setText("采样分析数据:");
            } else {
                tv_result.setText("采样分析数据:" + itemValue);
            }

            tv_result_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when Utils.isFastClicker reports a repeated tap, so a quick
                    // double tap does not open the edit screen twice.
                    if (Utils.isFastClicker()) {
                        return;
                    }

                    SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                    int userType = share.getInt("userType", 0);
                    if (!fuType.contains("" + userType)) {
                        showToast("没有权限编辑");
                        return;
                    }

                    int wrfSn = share.getInt("wrfSn", 0);
                    // The edit screen receives the list position, the form id, JOB_ITEMID6 and
                    // userType. Request code 0 is what onActivityResult checks before reloading.
                    Bundle bundle = new Bundle();
                    bundle.putInt("Position", positon);
                    bundle.putInt("wrfSn", wrfSn);
                    bundle.putInt("itemId", JobInterConfig.JOB_ITEMID6);
                    bundle.putInt("userType", userType);
                    startActivityForResult(SubLetter0fCommitmentActivity.class, bundle, 0);
                }
            });
            //删除子表单
            address_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                    int userType = share.getInt("userType", 0);
                    if (!fuType.contains("" + userType)) {
                        showToast("没有权限删除");
                        return;
                    } else {
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
                        builder.setMessage("是否确定删除");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // clusterNo is read before the entry is removed, because after
                                // remove(positon) that index holds the next entry. The local list
                                // changes first, so the entry disappears at once. The server call
                                // with tag 5 follows, and its success reloads everything.
                                int clusterNo = mList.get(positon).getClusterNo();
                                mList.remove(positon);
                                letterofApt.notifyDataSetChanged();
                                SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                                int wrfSn = share.getInt("wrfSn", 0);
                                initdelSonForm(wrfSn, JobInterConfig.JOB_ITEMID6, clusterNo);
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
                }
            });
            //添加子表单
            address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                    int userType = share.getInt("userType", 0);
                    if (!fuType.contains("" + userType)) {
                        showToast("没有权限添加");
                        return;
                    } else {
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
                        builder.setMessage("是否确定添加序号");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                                int wrfSn = share.getInt("wrfSn", 0);
                                initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID6);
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
                }
            });
        }
    }

    /**
     * The same as LetterofApt, but for the JOB_ITEMID7 item. It opens the edit screen with
     * JOB_ITEMID7, labels the second item's value as the main safety measures, and its add prompt
     * asks about adding a person rather than a number.
     */
    public class SubLetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {

        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;
        private final String fuType;

        public SubLetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> datas, int layoutId, String fuType) {
            super(context, datas, layoutId);
            mList = datas;
            this.fuType = fuType;
        }

        @Override
        public void convert(ViewHolder helper, WorkCardDetailBean.RowsBean.SubWFormItemListBean item, final int positon) {
            TextView tv_serialnumber = helper.getView(R.id.tv_serialnumber);//序号
            RelativeLayout re_num = helper.getView(R.id.re_sure);
            ImageView address = helper.getView(R.id.addnum);//加号
            ImageView address_del = helper.getView(R.id.img_del);//删除
            TextView tv_result = helper.getView(R.id.tv_result);//主要安全措施
            TextView tv_result_edit = helper.getView(R.id.tv_result_edit);//编辑

            if (positon < mList.size() - 1) {
                //非最后一条
                address.setVisibility(View.GONE);
            } else {
                address.setVisibility(View.VISIBLE);
            }

            tv_serialnumber.setText((positon + 1) + "");
            // As in LetterofApt, the summary is the value of the second item in the sub-form.
            String itemValue = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(itemValue)) {
                tv_result.setText("主要安全措施:");
            } else {
                tv_result.setText("主要安全措施:" + itemValue);
            }
            tv_result_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }

                    SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                    int userType = share.getInt("userType", 0);
                    if (!fuType.contains("" + userType)) {
                        showToast("没有权限编辑");
                        return;
                    }

                    int wrfSn = share.getInt("wrfSn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("Position", positon);
                    bundle.putInt("wrfSn", wrfSn);
                    bundle.putInt("itemId", JobInterConfig.JOB_ITEMID7);
                    bundle.putInt("userType", userType);
                    startActivityForResult(SubLetter0fCommitmentActivity.class, bundle, 0);
                }
            });
            //删除子表单
            address_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                    int userType = share.getInt("userType", 0);
                    if (!fuType.contains("" + userType)) {
                        showToast("没有权限删除");
                        return;
                    } else {
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
                        builder.setMessage("是否确定删除");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // As in LetterofApt, clusterNo is read before the removal and then
                                // sent with tag 5 for JOB_ITEMID7.
                                int clusterNo = mList.get(positon).getClusterNo();
                                mList.remove(positon);
                                subletterofApt.notifyDataSetChanged();
                                SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                                int wrfSn = share.getInt("wrfSn", 0);
                                initdelSonForm(wrfSn, JobInterConfig.JOB_ITEMID7, clusterNo);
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
                }
            });
            //添加子表单
            address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                    int userType = share.getInt("userType", 0);
                    if (!fuType.contains("" + userType)) {
                        showToast("没有权限添加");
                        return;
                    } else {
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
                        builder.setMessage("是否确定添加人员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPreferences share = getSharedPreferences("ApprovalformoftemporaryoperationActivity", Activity.MODE_PRIVATE);
                                int wrfSn = share.getInt("wrfSn", 0);
                                initAddSonForm(wrfSn, JobInterConfig.JOB_ITEMID7);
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
                }
            });
        }
    }


    /**
     * Parses the HTML with Jsoup and sets width 100% and height auto on every img element, so
     * images scale to the WebView width. For example, an img with only src="a.png" gains
     * width="100%" and height="auto". Existing width and height attributes are overwritten, and
     * the whole document is returned as a string again.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    private void initsavaWork(List<WorkCardDetailBean.RowsBean> mTypeList, int po, String str) {
        // Sends one field's value, keyed by the row's sn, with tag 2. onSuccess has no branch for
        // tag 2, so success is silent, while a failure shows the server message in a dialog.
        new Login().getsaveWorkreg(mTypeList.get(po).getSn(), str, ApprovalformoftemporaryoperationActivity.this, 2);
    }

    private void save(LinePathView signatureView, File fileDir, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
        // Creates fileDir as a directory if it is missing, because the PNG below is placed inside
        // it.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The file name is the current time down to the second, as yyyyMMddHHmmss.png, so two
        // saves within the same second use the same name.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = simpleDate.format(new Date()) + ".png";
        File file = new File(fileDir, filename);

        String filePath = file.getAbsolutePath();
        if (signatureView.getTouched()) {
            try {
                // If writing the file throws, the stack trace is printed and the upload below is
                // still attempted with the same file.
                signatureView.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The 15 is passed through to HelpUtil.uploadFile unchanged, together with this row's
            // position.
            uploadFile(ApprovalformoftemporaryoperationActivity.this, file, 15, mTypeList, position);
        } else {
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformoftemporaryoperationActivity.this);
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

    public void uploadFile(Context context, File mUploadFile, final int mRequestCode, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
        // On success, the returned object URL is stored in the row bean, and then the UI thread
        // shows a toast and saves the URL with tag 2. On failure, only a toast is shown.
        HelpUtil.uploadFile(context, mUploadFile, mRequestCode, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                //修改ItemValue值，然后即可生效
                String objectAcsUrl = dataBean.getObjectAcsUrl();
                // Setting the bean here lets the required-signature check and the save and submit
                // loops see the new URL even before the single-field save below is sent.
                mTypeList.get(position).setItemValue(objectAcsUrl);
                // The toast and the save request are posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存成功");
                        initsavaWork(mTypeList, position, objectAcsUrl);
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存失败");
                    }
                });
            }
        });
    }

}
