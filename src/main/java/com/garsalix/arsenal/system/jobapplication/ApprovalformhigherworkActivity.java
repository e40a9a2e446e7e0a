/*
 * Displays one work form as a scrolling list and lets the user fill it in, save it, submit it,
 * review it and withdraw either step. requestData stores wrfSn, userType and finishStatus in a
 * private SharedPreferences file, loads the form items into cardlist and builds
 * WorkCardDetailListAdp over that same list. Row listeners write edits straight into cardlist and
 * save each changed item through Login; the action buttons save or submit every non-display item.
 * Each Login call carries a numeric id, and onSuccess and onError branch on that id to chain,
 * refresh or report the result. onDestroy clears the preference file.
 */
package com.garsalix.arsenal.system.jobapplication;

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
import android.webkit.WebSettings;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 类的简介：工作卡详情
 */
public class ApprovalformhigherworkActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    @BindView(R.id.tv_savejob)
    TextView tv_savejob;

    /**
     * Container for the withdraw-submission button. requestData shows it for userType 12 once
     * finishStatus is 3, 4 or 5, and at 4 or 5 it greys the button and makes it unclickable.
     */
    @BindView(R.id.re_cancelnewjob)
    RelativeLayout re_cancelnewjob;
    @BindView(R.id.tv_cancelnewjob)
    TextView tv_cancelnewjob;

    @BindView(R.id.tv_newjob)
    TextView tv_newjob;

    @BindView(R.id.tv_surejob)
    TextView tv_surejob;

    /**
     * Container for the withdraw-review button. It is shown for userType 21 at finishStatus 4 or
     * 5, shown after the review call succeeds (id 8), and hidden again after the withdraw-review
     * call succeeds (id 9).
     */
    @BindView(R.id.re_cancelsurejob)
    RelativeLayout re_cancelsurejob;
    @BindView(R.id.tv_cancelsurejob)
    TextView tv_cancelsurejob;

    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Rebuilt on every successful load in requestData and nofyAdapterdata instead of being
     * notified, so each reload binds fresh row holders.
     */
    private WorkCardDetailListAdp workCardDetailListAdp;

    //定义listView的加载
    private boolean flag;

    /**
     * Form items of the current form, in server order. The adapter holds this same list object, so
     * values typed or picked in a row are written into these beans. The save, submit and
     * validation code in onClick reads them from here.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();
    /**
     * Scratch list rebuilt on every save or submit click. It holds each item whose type is not 1,
     * because type-1 rows only display HTML.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();
    /**
     * Adapter of the latest single-choice popup, assigned when its options arrive. The option
     * click listener reads it at click time to resolve the tapped option.
     */
    private PopWindowDidApt popWindowDidApt;

    /**
     * Only the most recently opened picker popup is kept; both the single-choice and the
     * multi-choice pickers assign it.
     */
    private PopupWindow mDidPopWindow;
    /**
     * Dictionary options shared by both pickers. Each load clears and refills it with freshly
     * parsed beans, so checkbox selections from an earlier popup do not carry over.
     */
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();
    /**
     * Latest sub-form adapter created by a type-1 row; the delete handler in LetterofApt notifies
     * this instance after it removes an entry.
     */
    private LetterofApt letterofApt;

    /**
     * Withdraws a review: sends the stored wrfSn with code 3 under callback id 9. When it
     * succeeds, onSuccess hides the loading dialog, shows the review button again and hides the
     * withdraw-review group. A wrfSn of 0 is used only if requestData never stored one.
     */
    private void initcanclesureapplyformWorkreg() {
        SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
        int wrfSn = sharedPreferences.getInt("wrfSn", 0);
        showLoadingDialog("");
        new Login().getapplyformWorkreg(wrfSn, 3, ApprovalformhigherworkActivity.this, 9);

    }

    /**
     * Withdraws a submission: same request with code 2 under id 7, whose success closes the
     * screen. It runs only from the confirm button of the tv_cancelnewjob dialog.
     */
    private void initcancleapplyformWorkreg() {
        SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
        int wrfSn = sharedPreferences.getInt("wrfSn", 0);
        showLoadingDialog("");
        new Login().getapplyformWorkreg(wrfSn, 2, ApprovalformhigherworkActivity.this, 7);

    }

    /**
     * Performs the review: same request with code 4 under id 8. On success the review button is
     * hidden and the withdraw-review group is shown, without reloading the list.
     */
    private void initsureapplyformWorkreg() {
        SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
        int wrfSn = sharedPreferences.getInt("wrfSn", 0);
        showLoadingDialog("");
        new Login().getapplyformWorkreg(wrfSn, 4, ApprovalformhigherworkActivity.this, 8);

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_approvalformhigherwork;
    }

    /**
     * Sets the status bar colour, prepares the signature file path and attaches the scroll
     * listener that decides whether the submit button (tv_newjob) may appear.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // Path under the external cache "image" folder, named by the current millisecond count
        // plus ".jpg". save() calls mkdirs on it and writes each signature PNG inside it, so on
        // disk it becomes a directory.
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Visibility is recomputed only when scrolling stops, not on every scroll frame.
                if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
                    //判断是否滚动到底部
                    ApprovalformhigherworkActivity.this.flag = isListViewReachBottomEdge(view);
                    // At the bottom edge, userType 21 and 32 keep the submit button hidden.
                    // userType 12 shows it for finishStatus 1 or 2 and hides it for 3, 4 or 5, and
                    // any other combination leaves it as it was. Away from the bottom it is always
                    // hidden, so submitting requires scrolling to the end of the form first.
                    if (flag) {
                        SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                        int userType = sharedPreferences.getInt("userType", 0);
                        int finishStatus = sharedPreferences.getInt("finishStatus", 0);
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
     * Returns true only when the last adapter position is on screen and its view ends within the
     * list's height. getChildAt indexes visible children, so the adapter position is turned into a
     * child index by subtracting the first visible position. Example: count 10, first visible 6,
     * last visible 9 gives child 3; with a list height of 800, a child bottom of 780 returns true
     * and 820 returns false because that row is still clipped.
     */
    public boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView =
                    listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    /**
     * Reads the form id, user type, title and status from the launching Intent, persists the three
     * numbers, sets the buttons for that role and status, then fetches the form items.
     */
    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
        int wrfSn = extras.getInt("wrfSn");
        int userType = extras.getInt("userType");
        String formName = extras.getString("formName");
        int finishStatus = extras.getInt("finishStatus");
        SharedPreferences preferences = getSharedPreferences("ApprovalformhigherworkActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("wrfSn", wrfSn);
        editor.putInt("userType", userType);
        editor.putInt("finishStatus", finishStatus);
        // commit writes synchronously, so the values are stored before any listener or Login
        // helper below reads them back from the file.
        editor.commit();
        // userType 21 at finishStatus 4 or 5 sees only the withdraw-review group, and at 3 sees
        // the active review button. In any other status it sees save plus a greyed, unclickable
        // review button with a waiting label.
        if (userType == 21) {
            if (finishStatus == 4 || finishStatus == 5) {
                tv_savejob.setVisibility(View.GONE);
                tv_surejob.setVisibility(View.GONE);
                re_cancelsurejob.setVisibility(View.VISIBLE);
                tv_newjob.setVisibility(View.GONE);
            } else if (finishStatus == 3) {
                tv_savejob.setVisibility(View.GONE);
                tv_surejob.setVisibility(View.VISIBLE);
                re_cancelsurejob.setVisibility(View.GONE);
                tv_newjob.setVisibility(View.GONE);
            } else {
                tv_savejob.setVisibility(View.VISIBLE);
                tv_newjob.setVisibility(View.GONE);
                tv_surejob.setVisibility(View.VISIBLE);
                tv_surejob.setClickable(false);
                tv_surejob.setBackgroundColor(getResources().getColor(R.color.gray));
                tv_surejob.setText("待甲方提交");
            }
        } else if (userType == 12) {
            if (finishStatus == 4 || finishStatus == 5) {
                tv_savejob.setVisibility(View.GONE);
                tv_surejob.setVisibility(View.GONE);
                re_cancelnewjob.setVisibility(View.VISIBLE);
                tv_cancelnewjob.setClickable(false);
                tv_cancelnewjob.setBackgroundColor(getResources().getColor(R.color.gray));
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
        // Items are fetched from findByWrfSn with the form id appended as a path segment.
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                // An empty row list clears cardlist and detaches the adapter, leaving
                // subwformtemList unchanged from any earlier load.
                List<WorkCardDetailBean.RowsBean> rows = JSON.parseObject(result, WorkCardDetailBean.class).getRows();
                cardlist.clear();
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                    return;
                }
                cardlist.addAll(rows);
                // Sub-form entries of every row with subMark 1 are flattened into one list, which
                // each type-1 row then shows. Example: two such rows with 2 and 3 entries give 5
                // entries in subwformtemList.
                subwformtemList.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getSubMark() == 1) {
                        if (cardlist.get(i).getSubWFormItemList() != null) {
                            subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                        }
                    }
                }
                workCardDetailListAdp = new WorkCardDetailListAdp(ApprovalformhigherworkActivity.this, cardlist, subwformtemList);
                lv_detail.setAdapter(workCardDetailListAdp);
            }

            // On failure only the loading dialog is hidden and a network error toast is shown; the
            // list keeps whatever it showed before.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_savejob, R.id.tv_newjob, R.id.tv_cancelnewjob, R.id.tv_surejob, R.id.tv_cancelsurejob})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Save sends one request per non-display item. All but the last use id 2, which
            // onSuccess ignores, and the last uses id 1, which shows the saved toast. Example:
            // item types 1, 2, 3, 1, 7 give three requests with ids 2, 2, 1. With exactly one
            // savable item, that single request carries id 1.
            case R.id.tv_savejob:
                cardsavelist.clear();
                //收集需要保存的项
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                //遍历循环
                for (int i = 0; i < cardsavelist.size(); i++) {
                    if (i < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), ApprovalformhigherworkActivity.this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), ApprovalformhigherworkActivity.this, 1);
                    }
                }
                break;
            // Before submitting, every mandatory (mfMark 1) text, signature or time item must hold
            // a value. The label is taken from the row just above the field, and the loop returns
            // at the first empty one. For text items a label longer than 20 characters is cut to
            // its first 20 plus "...". Single- and multi-choice items are not checked here.
            case R.id.tv_newjob:
                //检查必填项
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() == 2 && cardlist.get(i).getMfMark() == 1) {
                        if (TextUtils.isEmpty(cardlist.get(i).getItemValue())) {
                            if (cardlist.get(i - 1).getItemValue().length() > 20) {
                                showToast((cardlist.get(i - 1).getItemValue().substring(0, 20)) + "...,是必填项请填写");
                            } else {
                                showToast(cardlist.get(i - 1).getItemValue() + ",是必填项请填写");
                            }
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
                // Submission saves the same set of items, but the last request uses id 3. Its
                // success makes onSuccess send the final submit call with id 4, so the submit
                // follows the last save's response rather than racing it.
                cardsavelist.clear();
                //收集需要保存的项
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(cardlist.get(i));
                    }
                }
                //遍历循环
                for (int i = 0; i < cardsavelist.size(); i++) {
                    if (i < cardsavelist.size() - 1) {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), ApprovalformhigherworkActivity.this, 2);
                    } else {
                        new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), ApprovalformhigherworkActivity.this, 3);
                    }
                }
                break;
            // Each of the three confirmation dialogs below only calls its network method from the
            // positive button; the negative button just closes the dialog.
            case R.id.tv_cancelnewjob:
                final TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                builder2.setMessage("是否撤销提交?");
                builder2.setTitle("提示:");
                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        initcancleapplyformWorkreg();
                    }
                });
                builder2.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder2.create().show();
                break;
            // The review confirmation leads to initsureapplyformWorkreg (id 8).
            case R.id.tv_surejob:
                final TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                builder1.setMessage("是否审核?");
                builder1.setTitle("提示:");
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        initsureapplyformWorkreg();
                    }
                });
                builder1.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder1.create().show();
                break;
            // The withdraw-review confirmation leads to initcanclesureapplyformWorkreg (id 9).
            case R.id.tv_cancelsurejob:
                final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否撤销审核?");
                builder.setTitle("提示:");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        initcanclesureapplyformWorkreg();
                    }
                });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 is the sub-form screen started from LetterofApt; only a result code of 1 from
        // it reloads the list, and any other result leaves the list as shown.
        if (requestCode == 0 && resultCode == 1) {
            nofyAdapterdata();

        }
    }

    //刷新列表数据
    public void nofyAdapterdata() {
        SharedPreferences preferences = getSharedPreferences("ApprovalformhigherworkActivity", MODE_PRIVATE);
        int wrfSn = preferences.getInt("wrfSn", 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<WorkCardDetailBean.RowsBean> rows = JSON.parseObject(result, WorkCardDetailBean.class).getRows();
                cardlist.clear();
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                    return;
                }
                cardlist.addAll(rows);
                subwformtemList.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getSubMark() == 1) {
                        if (cardlist.get(i).getSubWFormItemList() != null) {
                            subwformtemList.addAll(cardlist.get(i).getSubWFormItemList());
                        }
                    }
                }
                workCardDetailListAdp = new WorkCardDetailListAdp(ApprovalformhigherworkActivity.this, cardlist, subwformtemList);
                lv_detail.setAdapter(workCardDetailListAdp);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Opens a full-screen, focusable popup with a checkbox list of dictionary options and shows it
     * before the options arrive. The title has its HTML tags removed and a "select" suffix added.
     */
    private void showmostleelectionPopwindow(String title, TextView tv_doublework, int dtId, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
        //把HTML 中<>这样的符号去除
        title = Utils.removeHtmlTag(title);
        View layout = LayoutInflater.from(ApprovalformhigherworkActivity.this)
                .inflate(R.layout.pop_didtext_more, null);
        mDidPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ChildListView lv_did = layout.findViewById(R.id.lv_did);
        final TextView tv_did = layout.findViewById(R.id.tv_did);
        tv_did.setText(title + "选择");

        //取消或确定
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        TextView tv_sure = layout.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDidPopWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the names of the checked options are joined in list order with no
                // separator. Example: options A and C checked gives "AC", and nothing checked
                // gives "". The result is written into the form item, saved with id 2 and shown in
                // the row.
                List<String> listname = new ArrayList<>();
                listname.clear();
                for (int i = 0; i < didlist.size(); i++) {
                    if (didlist.get(i).isSelect()) {
                        listname.add(didlist.get(i).getdName());
                    }
                }
                //获取全部的值
                StringBuilder stringBuilder = new StringBuilder();
                String totaid = "";
                for (int j = 0; j < listname.size(); j++) {
                    stringBuilder.append(listname.get(j));
                    // totaid is refreshed on each pass, so after the loop it equals the whole
                    // builder. With no checked options the loop never runs and totaid stays "".
                    totaid = stringBuilder.toString();
                }
                mTypeList.get(position).setItemValue(totaid);
                initsavaWork(mTypeList, position, totaid);
                tv_doublework.setText(totaid);
                mDidPopWindow.dismiss();
            }
        });
        mDidPopWindow.showAtLocation(tv_doublework, Gravity.CENTER, 0, 0);

        // Options come from findByDtId with the row's dictionary id appended. An empty result
        // detaches the popup list adapter and leaves the popup open with no options.
        RequestParams reqParam = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId);
        x.http().get(reqParam, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(String result) {
                List<DataDictbean.RowsBean> rows = JSON.parseObject(result, DataDictbean.class).getRows();
                didlist.clear();
                if (rows.size() == 0) {
                    lv_did.setAdapter(null);
                    return;
                }
                didlist.addAll(rows);
                subPopWindowDidApt = new SubPopWindowDidApt(ApprovalformhigherworkActivity.this, didlist, R.layout.item_menu_multple_choice_didtext);
                lv_did.setAdapter(subPopWindowDidApt);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Single-choice version of the picker. Tapping an option closes the popup right away and
     * stores that option's name as the item value.
     */
    private void showSingleelectionPopwindow(String title, TextView tv_work, int dtId, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
        //把HTML 中<>这样的符号去除
        title = Utils.removeHtmlTag(title);
        View layout = LayoutInflater.from(ApprovalformhigherworkActivity.this)
                .inflate(R.layout.pop_didtext, null);
        mDidPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ListView lv_did = layout.findViewById(R.id.lv_did);
        TextView tv_did = layout.findViewById(R.id.tv_did);
        tv_did.setText(title + "选择");
        lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                //获取每条数据的编号和名称，把他update到该行的TextView上
                mDidPopWindow.dismiss();
                // Resolves the option through popWindowDidApt as it stands at click time, which is
                // the adapter built by the most recent options load.
                DataDictbean.RowsBean rowsBean = (DataDictbean.RowsBean) popWindowDidApt.getItem(position1);
                String didtypeName = rowsBean.getdName();
                mTypeList.get(position).setItemValue(didtypeName);
                initsavaWork(mTypeList, position, didtypeName);
                tv_work.setText(didtypeName);
            }
        });
        mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);

        RequestParams reqParam = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dtId);
        x.http().get(reqParam, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(String result) {
                List<DataDictbean.RowsBean> rows = JSON.parseObject(result, DataDictbean.class).getRows();
                didlist.clear();
                if (rows.size() == 0) {
                    lv_did.setAdapter(null);
                    return;
                }
                didlist.addAll(rows);
                popWindowDidApt = new PopWindowDidApt(ApprovalformhigherworkActivity.this, didlist, R.layout.item_menu_didtext);
                lv_did.setAdapter(popWindowDidApt);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //在这里接受权限审请的结果
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Empties the preference file when the screen is destroyed, so its form id, user type and
     * status do not remain stored after this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences preferences = getSharedPreferences("ApprovalformhigherworkActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Ids 1 to 9 all get the same treatment: the response body is parsed as CheckBean and its
     * message is shown in a dialog with one dismiss button. Every id, including ones outside 1 to
     * 9, is then passed on to the base class.
     */
    @Override
    public void onError(String result, Call call, Response response, int id) {
        if (id == 1) {
            String msg = JSON.parseObject(result, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 2) {
            String msg = JSON.parseObject(result, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 3) {
            String msg = JSON.parseObject(result, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 4) {
            String msg = JSON.parseObject(result, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 5) {
            String msg = JSON.parseObject(result, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 6) {
            String msg = JSON.parseObject(result, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 7) {
            String msg = JSON.parseObject(result, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 8) {
            String msg = JSON.parseObject(result, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 9) {
            String msg = JSON.parseObject(result, CheckBean.class).getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, id);
    }

    /**
     * 添加子表
     *
     * @param wrfSn
     * @param itemId
     */
    private void initAddSonForm(int wrfSn, Integer itemId) {
        Login login = new Login();
        login.getaddSonForm(wrfSn, itemId, ApprovalformhigherworkActivity.this, 6);
    }

    /**
     * 删除子表
     * clusterNo 子表的clusterNo
     */
    private void initdelSonForm(int wrfSn, Integer itemId, int clusterNo) {
        Login login = new Login();
        login.getdelSonForm(wrfSn, itemId, clusterNo, ApprovalformhigherworkActivity.this, 5);
    }

    /**
     * Dispatches successes by id. 1 confirms save, 3 chains the final submit, 4 confirms submit
     * and closes the screen, 5 and 6 reload after sub-form changes, 7 closes after withdrawal, and
     * 8 and 9 swap the review buttons. id 2, used for single-item saves, has no branch, so those
     * saves are silent.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        if (id == 1) {
            showToast("保存成功");
        } else if (id == 3) {
            // The submit call reads wrfSn and userType from the preference file rather than the
            // Intent, so the values requestData stored are the ones sent.
            SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
            int wrfSn = sharedPreferences.getInt("wrfSn", 0);
            int userType = sharedPreferences.getInt("userType", 0);
            Login login = new Login();
            login.getsureWorkreg(wrfSn, userType, ApprovalformhigherworkActivity.this, 4);
        } else if (id == 4) {
            showToast("提交成功");
            finish();
        } else if (id == 5) {
            showToast("删除成功");
            nofyAdapterdata();
        } else if (id == 6) {
            showToast("添加成功");
            nofyAdapterdata();
        } else if (id == 7) {
            dismissLoadingDialog();
            finish();
        } else if (id == 8) {
            dismissLoadingDialog();
            tv_surejob.setVisibility(View.GONE);
            re_cancelsurejob.setVisibility(View.VISIBLE);
            tv_newjob.setVisibility(View.GONE);
        } else if (id == 9) {
            dismissLoadingDialog();
            tv_surejob.setVisibility(View.VISIBLE);
            re_cancelsurejob.setVisibility(View.GONE);
            tv_newjob.setVisibility(View.GONE);
        }
        super.onSuccess(result, call, response, id);
    }

    /**
     * Renders each form item with its own row layout chosen by itemType. It holds the activity's
     * cardlist itself, so every value a row writes back lands in the data that save and submit
     * read.
     */
    public class WorkCardDetailListAdp extends BaseAdapter {
        private LayoutInflater inflater;
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        /**
         * Flattened sub-form entries, shared by every type-1 row with subMark 1.
         */
        private final List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist;

        public WorkCardDetailListAdp(Context context, List<WorkCardDetailBean.RowsBean> typeList, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> msubformlist) {
            mTypeList = typeList;
            this.msubformlist = msubformlist;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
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
        public int getViewTypeCount() {
            // Row types run from 1 to 9, so 10 covers every type getView handles.
            return 10;
        }

        @Override
        public int getItemViewType(int position) {
            // Row types double as ListView view types, and ListView only accepts a type from 0 up
            // to getViewTypeCount() minus one.
            return mTypeList.get(position).getItemType();
        }

        /**
         * Phase one creates or recycles the row holder for the item's type; phase two binds the
         * item's value and listeners. ListView only passes a convertView of the same view type, so
         * each tag cast matches the holder its creation branch stored. Holder class numbers differ
         * from item types: type 3 uses ViewHolder7, 4 uses ViewHolder8, 6 uses ViewHolder3, 7 uses
         * ViewHolder4 and 8 uses ViewHolder6.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int itemViewType = getItemViewType(position);
            ViewHolder1 viewHolder1 = null;
            ViewHolder2 viewHolder2 = null;
            ViewHolder3 viewHolder3 = null;
            ViewHolder4 viewHolder4 = null;
            ViewHolder5 viewHolder5 = null;
            ViewHolder6 viewHolder6 = null;
            ViewHolder7 viewHolder7 = null;
            ViewHolder8 viewHolder8 = null;
            ViewHolder9 viewHolder9 = null;
            if (convertView == null) {
                switch (itemViewType) {
                    case 1://webview
                        viewHolder1 = new ViewHolder1();
                        convertView = inflater.inflate(R.layout.activty_bootwebview, null);
                        viewHolder1.wb_work = (WebView) convertView.findViewById(R.id.wb_work);
                        viewHolder1.lv_form = (ChildListView) convertView.findViewById(R.id.lv_form);
                        viewHolder1.re_sure = (RelativeLayout) convertView.findViewById(R.id.re_sure);
                        viewHolder1.addnum = (ImageView) convertView.findViewById(R.id.addnum);
                        // Settings are applied only when the row is first created; recycled type-1
                        // rows keep the WebView already configured here.
                        WebSettings webSettings = viewHolder1.wb_work.getSettings();

                        //禁止远程或本地的文件访问
                        webSettings.setAllowFileAccess(false);
                        //禁止保存密码
                        webSettings.setSavePassword(false);
                        // 禁止保存表单数据
                        webSettings.setSaveFormData(false);
                        // 禁止mSearchBox漏洞
                        viewHolder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        viewHolder1.wb_work.removeJavascriptInterface("accessibility");
                        viewHolder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        //禁止文件流访问
                        webSettings.setAllowFileAccessFromFileURLs(false);
                        //允许H5加载Js
                        webSettings.setJavaScriptEnabled(true);
                        //隐藏滚动条
                        viewHolder1.wb_work.setHorizontalScrollBarEnabled(false);//水平不显示
                        viewHolder1.wb_work.setVerticalScrollBarEnabled(false); //垂直不显示

                        // Returning true for every URL keeps any link or redirect inside the HTML
                        // from navigating the row's WebView.
                        viewHolder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return true; // 返回true，跳转将被拦截
                            }
                        });
                        convertView.setTag(viewHolder1);
                        break;
                    case 2://编辑器
                        viewHolder2 = new ViewHolder2();
                        convertView = inflater.inflate(R.layout.activity_pathviewedit, null);
                        viewHolder2.tv_bgm = (ImageView) convertView.findViewById(R.id.tv_bgm);
                        viewHolder2.ed_work = (EditText) convertView.findViewById(R.id.ed_work);
                        convertView.setTag(viewHolder2);
                        break;
                    case 3://单选
                        viewHolder7 = new ViewHolder7();
                        convertView = inflater.inflate(R.layout.activty_singleaction, null);
                        viewHolder7.tv_danxuanwork = (TextView) convertView.findViewById(R.id.tv_danxuanwork);
                        viewHolder7.tv_danxuanwork1 = (TextView) convertView.findViewById(R.id.tv_danxuanwork1);
                        convertView.setTag(viewHolder7);
                        break;
                    case 4://多选
                        viewHolder8 = new ViewHolder8();
                        convertView = inflater.inflate(R.layout.activty_mostaction, null);
                        viewHolder8.tv_doublework = (TextView) convertView.findViewById(R.id.tv_doublework);
                        viewHolder8.tv_doublework1 = (TextView) convertView.findViewById(R.id.tv_doublework1);
                        convertView.setTag(viewHolder8);
                        break;
                    case 5://图片
                        viewHolder5 = new ViewHolder5();
                        convertView = inflater.inflate(R.layout.activity_imageviewcard, null);
                        viewHolder5.img_url = (ImageView) convertView.findViewById(R.id.img_url);
                        convertView.setTag(viewHolder5);
                        break;
                    case 6://签字
                        viewHolder3 = new ViewHolder3();
                        convertView = inflater.inflate(R.layout.activity_signaturepad, null);
                        viewHolder3.img_sign = (ImageView) convertView.findViewById(R.id.img_sign);
                        viewHolder3.img_sign3 = (ImageView) convertView.findViewById(R.id.img_sign3);
                        viewHolder3.signatureview = (LinePathView) convertView.findViewById(R.id.signatureview);
                        viewHolder3.img_sign2 = (ImageView) convertView.findViewById(R.id.img_sign2);
                        viewHolder3.tv_sign = (TextView) convertView.findViewById(R.id.tv_sign);
                        convertView.setTag(viewHolder3);
                        break;
                    case 7://时间
                        viewHolder4 = new ViewHolder4();
                        convertView = inflater.inflate(R.layout.activty_actiontime, null);
                        viewHolder4.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                        viewHolder4.img_time1 = (ImageView) convertView.findViewById(R.id.img_time1);
                        convertView.setTag(viewHolder4);
                        break;
                    case 8://现在日期
                        viewHolder6 = new ViewHolder6();
                        convertView = inflater.inflate(R.layout.nowtime, null);
                        viewHolder6.tv_nowtime = (TextView) convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(viewHolder6);
                        break;
                    // Types 8 and 9 inflate the same nowtime layout but keep separate holder
                    // classes, so each type's recycled views are cast to their own class.
                    case 9://现在日期和时间
                        viewHolder9 = new ViewHolder9();
                        convertView = inflater.inflate(R.layout.nowtime, null);
                        viewHolder9.tv_nowtime = (TextView) convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(viewHolder9);
                        break;
                }
            } else {
                switch (itemViewType) {
                    case 1://webview
                        viewHolder1 = (ViewHolder1) convertView.getTag();
                        break;
                    case 2://编辑器
                        viewHolder2 = (ViewHolder2) convertView.getTag();
                        break;
                    case 3://单选
                        viewHolder7 = (ViewHolder7) convertView.getTag();
                        break;
                    case 4://多选
                        viewHolder8 = (ViewHolder8) convertView.getTag();
                        break;
                    case 5://图片
                        viewHolder5 = (ViewHolder5) convertView.getTag();
                        break;
                    case 6://签字
                        viewHolder3 = (ViewHolder3) convertView.getTag();
                        break;
                    case 7://时间
                        viewHolder4 = (ViewHolder4) convertView.getTag();
                        break;
                    case 8://现在时间
                        viewHolder6 = (ViewHolder6) convertView.getTag();
                        break;
                    case 9://现在时间
                        viewHolder9 = (ViewHolder9) convertView.getTag();
                        break;

                }
            }
            switch (itemViewType) {
                case 1://webview
                    //进行判断里面是否有父表的图片和文字，判断是否显示子表录入
                    final String itemvalue = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemvalue)) {
                        String html = "<html><body>" + itemvalue + "</body></html>";
                        viewHolder1.wb_work.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
                    }
                    //添加子表录入
                    if (mTypeList.get(position).getSubMark() == 1) {
                        final int itemId = mTypeList.get(position).getItemId();
                        final String itemValuename = mTypeList.get(position).getItemValue();
                        if (msubformlist.size() == 0) {
                            viewHolder1.re_sure.setVisibility(View.VISIBLE);
                            viewHolder1.lv_form.setVisibility(View.GONE);
                            viewHolder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                                    int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                                    // Adding is blocked once finishStatus is 3, 4 or 5; otherwise
                                    // a confirmation dialog leads to initAddSonForm with this
                                    // row's itemId.
                                    if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                                        showToast("资料已提交，暂不能添加");
                                    } else {
                                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformhigherworkActivity.this);
                                        builder.setMessage("是否确定添加序号");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                                                int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                                                initAddSonForm(wrfSn, itemId);
                                            }
                                        });
                                        builder.setNegativeButton("放弃",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder.create().show();
                                    }
                                }
                            });
                        } else {
                            viewHolder1.lv_form.setVisibility(View.VISIBLE);
                            viewHolder1.re_sure.setVisibility(View.GONE);
                            // A new sub-form adapter is created on every bind and stored in the
                            // activity field, so the delete handler always notifies the adapter
                            // bound most recently.
                            letterofApt = new LetterofApt(ApprovalformhigherworkActivity.this, msubformlist, R.layout.item_menu_document_letterof, itemId, itemValuename);
                            viewHolder1.lv_form.setAdapter(letterofApt);
                        }
                    } else {
                        viewHolder1.lv_form.setVisibility(View.GONE);
                        viewHolder1.re_sure.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    //设置EditText的高度
                    int rowHeight = mTypeList.get(position).getRowHeight();
                    if (rowHeight == 0 || rowHeight == 1) {
                        Utils.setEdittexthigh(1, viewHolder2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(rowHeight, viewHolder2.ed_work, false);
                    }
                    // fuType lists which user types may edit the field and is tested with contains
                    // on the user type's decimal string. Example: fuType "12,21" and userType 21
                    // contains "21", so the field is editable.
                    final String fuType = mTypeList.get(position).getFuType();
                    // tv_bgm is an overlay that covers the text box when editing is not allowed.
                    // Tapping it only explains why: no permission, or already submitted.
                    viewHolder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                            String type = userType + "";
                            if (!fuType.contains(type)) {
                                showToast("没有权限输入");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                                showToast("资料已提交，暂不能修改资料");
                            } else {
                                return;
                            }
                        }
                    });
                    //根据权限和状态决定是否显示遮挡
                    SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                    int userType = sharedPreferences.getInt("userType", 0);
                    int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                    String type = userType + "";
                    // The overlay hides the input unless the user is permitted and the form is
                    // still before status 3. When shown, its height is matched to the text box
                    // through the same rowHeight rule.
                    if (fuType.contains(type)) {
                        if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                            viewHolder2.tv_bgm.setVisibility(View.VISIBLE);
                            //设置ImageView的高度
                            if (rowHeight == 0 || rowHeight == 1) {
                                Utils.setimgviewhigh(1, viewHolder2.tv_bgm);
                            } else {
                                Utils.setimgviewhigh(rowHeight, viewHolder2.tv_bgm);
                            }
                        } else {
                            viewHolder2.tv_bgm.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder2.tv_bgm.setVisibility(View.VISIBLE);
                        //设置ImageView的高度
                        if (rowHeight == 0 || rowHeight == 1) {
                            Utils.setimgviewhigh(1, viewHolder2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(rowHeight, viewHolder2.tv_bgm);
                        }
                    }
                    // The tag holds the position this view is bound to now, so the watcher of a
                    // recycled view writes to the current row rather than the row it was created
                    // for.
                    viewHolder2.ed_work.setTag(position);
                    viewHolder2.ed_work.clearFocus();
                    final ViewHolder2 finalHolder2 = viewHolder2;
                    // The watcher of the last bind is taken off, so a reused input has one watcher
                    // and sends one save per change.
                    viewHolder2.ed_work.removeTextChangedListener(viewHolder2.watcher);
                    viewHolder2.ed_work.addTextChangedListener(viewHolder2.watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            int tag = (int) finalHolder2.ed_work.getTag();
                            mTypeList.get(tag).setItemValue(s.toString());
                            initsavaWork(mTypeList, tag, s.toString());
                        }
                    });

                    // The watcher is attached before this setText, so binding a row also runs
                    // afterTextChanged, which writes the value back into the item and sends a save
                    // for it.
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        viewHolder2.ed_work.setText(mTypeList.get(position).getItemValue());
                        mTypeList.get(position).setItemValue(mTypeList.get(position).getItemValue());
                    } else {
                        viewHolder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                case 3://单选
                    String fuType3 = mTypeList.get(position).getFuType();
                    String itemValue = mTypeList.get(position).getItemValue();
                    // The popup title comes from the previous row, which holds this field's label.
                    String didtitleName = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue)) {
                        viewHolder7.tv_danxuanwork.setText(itemValue);
                        mTypeList.get(position).setItemValue(itemValue);
                    } else {
                        viewHolder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId = mTypeList.get(position).getDtId();
                    final ViewHolder7 finalHolder7 = viewHolder7;
                    // The picker opens only for a user type listed in fuType and only while
                    // finishStatus is not 3, 4 or 5; otherwise a toast explains the refusal.
                    viewHolder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                            String type = userType + "";
                            if (!fuType3.contains(type)) {
                                showToast("没有权限选择");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                                showToast("资料已提交，暂不能修改资料");
                            } else {
                                showSingleelectionPopwindow(didtitleName, finalHolder7.tv_danxuanwork, dtId, mTypeList, position);
                            }
                        }
                    });

                    break;
                case 4://多选
                    String fuType4 = mTypeList.get(position).getFuType();
                    String itemValue4 = mTypeList.get(position).getItemValue();
                    // As with single choice, the popup title comes from the label row above this
                    // one.
                    String didtitleName4 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue4)) {
                        viewHolder8.tv_doublework.setText(itemValue4);
                        mTypeList.get(position).setItemValue(itemValue4);
                    } else {
                        viewHolder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId4 = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalHolder8 = viewHolder8;
                    viewHolder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                            String type = userType + "";
                            if (!fuType4.contains(type)) {
                                showToast("没有权限选择");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                                showToast("资料已提交，暂不能修改资料");
                            } else {
                                // Passes the row's own TextView so the popup can show the joined
                                // selection once it is confirmed.
                                showmostleelectionPopwindow(didtitleName4, finalHolder8.tv_doublework, dtId4, mTypeList, position);
                            }
                        }
                    });
                    break;
                case 5://图片
                    String itemValue5 = mTypeList.get(position).getItemValue();
                    // A non-empty value is parsed as a URI and loaded with Picasso behind a
                    // placeholder drawable; an empty value hides the image view.
                    if (!TextUtils.isEmpty(itemValue5)) {
                        viewHolder5.img_url.setVisibility(View.VISIBLE);
                        //图片处理
                        Uri uri = Uri.parse(itemValue5);
                        RequestCreator requestCreator = Picasso.with(ApprovalformhigherworkActivity.this).load(uri);
                        requestCreator.placeholder(R.drawable.default_img);
                        requestCreator.into(viewHolder5.img_url);
                    } else {
                        if (TextUtils.isEmpty(itemValue5)) {
                            viewHolder5.img_url.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 6://签字
                    String fuType6 = mTypeList.get(position).getFuType();
                    // img_sign3 covers the signature pad when signing is not allowed. Its click
                    // only toasts the reason and never opens the pad.
                    viewHolder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                            String type = userType + "";
                            if (!fuType6.contains(type)) {
                                showToast("没有权限签字");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                                showToast("资料已提交，暂不能修改资料");
                            } else {
                                return;
                            }

                        }
                    });
                    String itemValue6 = mTypeList.get(position).getItemValue();
                    // A value containing the tested substring is treated as an uploaded signature
                    // URL: it is shown in img_sign2 and the overlay is hidden. Any other value,
                    // including a non-empty one without it, is replaced with "" in the item, so
                    // the next save or submit sends it empty.
                    if (!TextUtils.isEmpty(itemValue6) && itemValue6.contains("aliyuncs")) {
                        viewHolder3.img_sign2.setVisibility(View.VISIBLE);
                        viewHolder3.img_sign3.setVisibility(View.GONE);
                        //图片处理
                        Uri uri = Uri.parse(itemValue6);
                        RequestCreator requestCreator = Picasso.with(ApprovalformhigherworkActivity.this).load(uri);
                        requestCreator.placeholder(R.drawable.default_img);
                        requestCreator.into(viewHolder3.img_sign2);
                        mTypeList.get(position).setItemValue(itemValue6);
                    } else {
                        viewHolder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        //判断是否有签字权限
                        SharedPreferences sharedPreferences6 = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                        int userType6 = sharedPreferences6.getInt("userType", 0);
                        int finishStatus6 = sharedPreferences6.getInt("finishStatus", 0);
                        String type6 = userType6 + "";
                        // Without a stored signature, the overlay shows for users not listed in
                        // fuType and for permitted users once finishStatus is 3, 4 or 5; it is
                        // hidden only for a permitted user before submission.
                        if (fuType6.contains(type6)) {
                            if (finishStatus6 == 3 || finishStatus6 == 4 || finishStatus6 == 5) {
                                viewHolder3.img_sign3.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder3.img_sign3.setVisibility(View.GONE);

                            }
                        } else {
                            viewHolder3.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }
                    final ViewHolder3 finalHolder3 = viewHolder3;
                    // Re-sign hides the stored signature image and clears the pad, after the same
                    // permission and status checks; the item value is untouched until a new
                    // signature is saved.
                    viewHolder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                            String type = userType + "";
                            if (!fuType6.contains(type)) {
                                showToast("没有权限重签");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                                showToast("资料已提交，暂不能修改资料");
                            } else {
                                finalHolder3.img_sign2.setVisibility(View.GONE);
                                finalHolder3.signatureview.clear();
                            }
                        }
                    });
                    // Saving writes the pad to a PNG under fileDir and uploads it, and only the
                    // upload success stores the new URL in the item.
                    viewHolder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                            String type = userType + "";
                            if (!fuType6.contains(type)) {
                                showToast("没有权限签字保存");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                                showToast("资料已提交，暂不能修改资料");
                            } else {
                                save(finalHolder3.signatureview, fileDir, mTypeList, position);
                            }
                        }
                    });
                    break;
                case 7://时间
                    String itemValue7 = mTypeList.get(position).getItemValue();
                    String fuType7 = mTypeList.get(position).getFuType();
                    // An empty value only blanks the text; the item is left as it is.
                    if (TextUtils.isEmpty(itemValue7)) {
                        viewHolder4.tv_time.setText("");
                    } else {
                        viewHolder4.tv_time.setText(itemValue7);
                        mTypeList.get(position).setItemValue(itemValue7);
                    }
                    final ViewHolder4 finalHolder4 = viewHolder4;
                    viewHolder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                            int userType = sharedPreferences.getInt("userType", 0);
                            int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                            String type = userType + "";
                            if (!fuType7.contains(type)) {
                                showToast("没有权限选择");
                                return;
                            }
                            if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                                showToast("资料已提交，暂不能修改资料");
                            } else {
                                // The picker writes the chosen time into the row's TextView and
                                // into this position of the list, then saves it.
                                showDateYearpopwindow(finalHolder4.tv_time, mTypeList, position);
                            }
                        }
                    });
                    break;
                case 8:
                    String itemValue8 = mTypeList.get(position).getItemValue();
                    // An empty date item is filled with today's date, for example a year, month
                    // and day pattern with Chinese unit characters. The value is written only into
                    // the item, not saved on its own, and it reaches the server with the next save
                    // or submit because type 8 is not excluded there.
                    if (TextUtils.isEmpty(itemValue8)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        String time = simpleDateFormat.format(date);
                        viewHolder6.tv_nowtime.setText(time);
                        mTypeList.get(position).setItemValue(time);
                    } else {
                        viewHolder6.tv_nowtime.setText(itemValue8);
                        mTypeList.get(position).setItemValue(itemValue8);
                    }
                    break;
                case 9:
                    String itemValue9 = mTypeList.get(position).getItemValue();
                    // Same as type 8 but adds hours and minutes, so the filled value records the
                    // minute the row was first bound.
                    if (TextUtils.isEmpty(itemValue9)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String time = simpleDateFormat.format(date);
                        viewHolder9.tv_nowtime.setText(time);
                        mTypeList.get(position).setItemValue(time);
                    } else {
                        viewHolder9.tv_nowtime.setText(itemValue9);
                        mTypeList.get(position).setItemValue(itemValue9);
                    }
                    break;
            }
            return convertView;
        }
    }

    //主表的签字相关
    private void save(LinePathView linepathview, File fileDir, List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
        LinePathView view = linepathview;
        File file = fileDir;
        final List<WorkCardDetailBean.RowsBean> mTypeList1 = mTypeList;
        final int position1 = position;
        // fileDir is created as a directory when missing, so the PNG can be placed inside it.
        if (!file.exists()) {
            file.mkdirs();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String name = simpleDateFormat.format(new Date()) + ".png";
        final File fynalFile = new File(file, name);
        //文件夹路径连接文件的名字
        String filePath = fynalFile.getAbsolutePath();
        if (view.getTouched()) {
            try {
                //保存到文件里面
                view.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }


            int cardType = 15;
            uploadFile(ApprovalformhigherworkActivity.this, fynalFile, cardType, mTypeList1, position1);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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

    /**
     * Signature folder path; initData sets it once per screen instance.
     */
    File fileDir;

    /**
     * 时分
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Uploads one file through HelpUtil. The returned object URL is written into the item inside
     * the listener before the main-thread step, and that step toasts and saves the URL with id 2.
     */
    public void uploadFile(Context context, File file, int type, final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
        //调用单张图片上传的
        HelpUtil.uploadFile(context, file, type, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean data) {
                String objectAcsUrl = data.getObjectAcsUrl();
                mTypeList.get(position).setItemValue(objectAcsUrl);
                // The toast and the save are posted to the main thread.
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
                // As in onSuccess, the toast is posted to the main thread.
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
     * Saves a single item's value under its sn with id 2; onSuccess has no branch for 2, so
     * success is silent, and a failure shows the server message dialog.
     */
    private void initsavaWork(List<WorkCardDetailBean.RowsBean> mTypeList, int position, String itemValue) {
        Login login = new Login();
        login.getsaveWorkreg(mTypeList.get(position).getSn(), itemValue, ApprovalformhigherworkActivity.this, 2);
    }

    /**
     * 单选弹窗适配器
     */
    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> mList, int item) {
            super(context, mList, item);
            this.mList = mList;
        }

        /**
         * Reads the name from mList by position; mList is the same didlist passed to the base
         * adapter.
         */
        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean item, final int position) {
            TextView tv_did = holder.getView(R.id.tv_did);
            tv_did.setText(mList.get(position).getdName());
        }
    }

    /**
     * 多选弹窗适配器
     */
    public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;

        public SubPopWindowDidApt(Context context, List<DataDictbean.RowsBean> mList, int item) {
            super(context, mList, item);
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, final DataDictbean.RowsBean item, final int position) {
            TextView tv_did = holder.getView(R.id.tv_didname);
            final CheckBox checkBox = holder.getView(R.id.cb_work);
            final String dtName = mList.get(position).getdName();
            final DataDictbean.RowsBean rowsBean = mList.get(position);
            tv_did.setText(dtName);
            // Checking sets the bean's select flag and restores its name from the value captured
            // at bind time. Unchecking clears the flag and sets the name to "", so an unchecked
            // option can never add text to the joined result.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        //被选中
                        checkBox.setChecked(true);
                        rowsBean.setSelect(true);
                        rowsBean.setdName(dtName);
                    } else {
                        //取消选中
                        checkBox.setChecked(false);
                        rowsBean.setSelect(false);
                        rowsBean.setdName("");
                    }
                }
            });
        }
    }

    /**
     * Adapter of the latest multi-choice popup, replaced on each options load.
     */
    private SubPopWindowDidApt subPopWindowDidApt;
    /**
     * Sub-form entries of every subMark-1 row, flattened in row order and rebuilt on each load;
     * type-1 rows and LetterofApt read this same list.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();

    //选择日期时间
    private void showDateYearpopwindow(TextView listView, final List<WorkCardDetailBean.RowsBean> mTypeList, final int positionnew) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(ApprovalformhigherworkActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String datetexttime = getTime(date);
                listView.setText(datetexttime);
                mTypeList.get(positionnew).setItemValue(datetexttime);
                initsavaWork(mTypeList, positionnew, datetexttime);
            }
        });

        // Wheel flags are year, month, day, hour, minute and second, so seconds are not offered.
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setTitleSize(20);
        timePickerBuilder.setTitleText("请选择日期");
        timePickerBuilder.setOutSideCancelable(true);
        // Cyclic wheels wrap around, so scrolling past the last value of a wheel returns to its
        // first.
        timePickerBuilder.isCyclic(true);
        timePickerBuilder.setTextColorCenter(Color.parseColor("#767676"));
        timePickerBuilder.setTitleColor(Color.parseColor("#767676"));
        timePickerBuilder.setSubmitColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.setCancelColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.isCenterLabel(false);
        TimePickerView timePickerView = timePickerBuilder.build();//--时间选择器
        timePickerView.setDate(Calendar.getInstance());//--系统当前时间
        timePickerView.show();
    }

    /**
     * 让HTML中的图片宽度自适应
     */
    private String getNewContent(String html) {
        Element document = Jsoup.parse(html);
        for (Element img : document.getElementsByTag("img")) {
            img.attr("width", "100%");
            img.attr("height", "auto");
        }
        return document.toString();
    }

    /**
     * 单选
     */
    public class ViewHolder7 {
        TextView tv_danxuanwork;
        TextView tv_danxuanwork1;
    }

    /**
     * 多选
     */
    public class ViewHolder8 {
        TextView tv_doublework;
        TextView tv_doublework1;
    }

    /**
     * 图片
     */
    public class ViewHolder5 {
        ImageView img_url;
    }

    /**
     * 多行文本
     */
    public class ViewHolder2 {
        /**
         * watcher keeps the TextWatcher last attached to ed_work, so the next bind can remove it
         * before adding its own.
         */
        ImageView tv_bgm;
        EditText ed_work;
        TextWatcher watcher;
    }

    /**
     * webview
     */
    public class ViewHolder1 {
        WebView wb_work;
        ImageView addnum;
        ChildListView lv_form;
        RelativeLayout re_sure;
    }

    /**
     * 签字
     */
    public class ViewHolder3 {
        ImageView img_sign;
        LinePathView signatureview;
        TextView tv_sign;
        ImageView img_sign2;
        ImageView img_sign3;
    }

    /**
     * 时间
     */
    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    /**
     * 时间
     */
    public class ViewHolder6 {
        TextView tv_nowtime;
    }

    /**
     * 时间时分
     */
    public class ViewHolder9 {
        TextView tv_nowtime;
    }


    //子表列表
    public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;
        private final int itemId;
        private final String itemValuename;

        public LetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList, int item, int itemId, String itemValuename) {
            super(context, mList, item);
            this.mList = mList;
            this.itemId = itemId;
            this.itemValuename = itemValuename;
        }

        @Override
        public void convert(ViewHolder holder, final WorkCardDetailBean.RowsBean.SubWFormItemListBean item, final int positon) {
            TextView tv_previous = holder.getView(R.id.tv_Previous);
            RelativeLayout re_title = holder.getView(R.id.re_sure);
            final ImageView img_add = holder.getView(R.id.addnum);
            ImageView img_cancel = holder.getView(R.id.img_cancel);
            final TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_commit = holder.getView(R.id.tv_commit);

            //加号，只有最后一项才显示加号
            if (positon < mList.size() - 1) {
                img_add.setVisibility(View.GONE);
            } else {
                img_add.setVisibility(View.VISIBLE);
            }
            //赋值
            tv_previous.setText((positon + 1) + "");
            // The title is the parent item's value, a colon, then the value of the second element
            // of the entry's itemList; an empty second value leaves only the label and colon.
            String itemValue = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(itemValue)) {
                tv_title.setText(itemValuename + ":");
            } else {
                tv_title.setText(itemValuename + ":" + itemValue);
            }

            //提交跳转
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated fast taps are ignored, so one tap opens a single sub-form screen.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                    int userType = sharedPreferences.getInt("userType", 0);
                    int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                    int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                    Bundle bundle = new Bundle();
                    // Passes the entry's index in the flattened list plus the stored form id,
                    // parent item id, user type and status to the sub-form screen.
                    bundle.putInt("Position", positon);
                    bundle.putInt("wrfSn", wrfSn);
                    //子表项id
                    bundle.putInt("itemId", itemId);
                    bundle.putInt("userType", userType);
                    bundle.putInt("finishStatus", finishStatus);
                    startActivityForResult(SubLetter0fCommitmentActivity.class, bundle, 0);
                }
            });
            img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                    int userType = sharedPreferences.getInt("userType", 0);
                    int finishStatus = sharedPreferences.getInt("finishStatus", 0);
                    // Adding follows the same rule as the add button of an empty list: blocked at
                    // finishStatus 3, 4 or 5, otherwise confirmed and sent with this adapter's
                    // itemId.
                    if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                        showToast("资料已提交，暂不能添加");
                    } else {
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformhigherworkActivity.this);
                        builder.setMessage("是否确定添加序号");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPreferences sharedPreferences = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE);
                                int wrfSn = sharedPreferences.getInt("wrfSn", 0);
                                initAddSonForm(wrfSn, itemId);
                            }
                        });
                        builder.setNegativeButton("放弃",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                }
            });
            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int finishStatus = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE).getInt("finishStatus", 0);
                    if (finishStatus == 3 || finishStatus == 4 || finishStatus == 5) {
                        showToast("资料已提交，暂不能删除");
                    } else {
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(ApprovalformhigherworkActivity.this);
                        builder.setMessage("是否确定删除");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //获取子表的clusterNo
                                int clusterNo = mList.get(positon).getClusterNo();
                                // The entry is removed locally and the list redrawn before the
                                // server call. mList is the activity's flattened list, so the
                                // removal stays visible until the reload triggered by the id-5
                                // success.
                                mList.remove(positon);
                                letterofApt.notifyDataSetChanged();
                                int wrfSn = getSharedPreferences("ApprovalformhigherworkActivity", Context.MODE_PRIVATE).getInt("wrfSn", 0);
                                initdelSonForm(wrfSn, itemId, clusterNo);
                            }
                        });
                        builder.setNegativeButton("放弃",
                                new DialogInterface.OnClickListener() {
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

}
