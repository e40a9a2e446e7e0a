/*
 * Shows one work form as a list of items fetched by form id, and lets the user fill text fields,
 * draw and upload signatures, then save, submit, or approve or reject the form. requestData copies
 * the launch extras into the "NotificationCardActivity" SharedPreferences file, and the click
 * handlers and adapter listeners read role and status back from that file on every click rather
 * than from fields. The adapter edits the same row objects that cardlist holds, so typed text and
 * uploaded signature URLs are what the save and submit clicks send. Server replies arrive in
 * onSuccess and onError, which branch on the token given to each Login request. For userType 32, a
 * countdown must run out before any editing or saving is accepted.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.app.Activity;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

/**
 * getLayoutId, initData and requestData are overrides of the TwoBaseAty base class. Each Login
 * request is given this activity and an integer token, and onSuccess and onError below branch on
 * that token: 1 and 2 for plain saves, 3 for the item saves of a submit, 4 for the confirm, and 5
 * for a review.
 */
public class NotificationCardActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;//退出
    @BindView(R.id.tv_name)
    TextView tv_name;//标题
    @BindView(R.id.tv_newjob)
    TextView tv_newjob;//提交
    @BindView(R.id.lv_detail)
    ListView lv_detail;//布局
    @BindView(R.id.re_parentshenhe)
    RelativeLayout re_parentshenhe;//审核布局
    @BindView(R.id.tv_shenhe)
    TextView tv_shenhe;//审核
    @BindView(R.id.tv_noshenhe)
    TextView tv_noshenhe;//驳回
    @BindView(R.id.tv_shenherecord)
    TextView tv_shenherecord;//审核记录
    @BindView(R.id.re_cancelnewjob)
    RelativeLayout re_cancelnewjob;//新任务取消
    @BindView(R.id.tv_time1)
    Chronometer tv_time1;//时间
    @BindView(R.id.tv_dai)
    TextView tv_dai;//待完成
    @BindView(R.id.tv_savejob)
    TextView tv_savejob;//保存
    @BindView(R.id.re_cancelsurejob)
    RelativeLayout re_cancelsurejob;//审核结果
    @BindView(R.id.tv_shenhetype)
    TextView tv_shenhetype;//已审核,已完成,
    /**
     * Set only when a fetch returns at least one row. The countdown tick calls
     * notifyDataSetChanged on it, and that tick listener is only attached in the same non-empty
     * branch.
     */
    private WorkCardDetailListAdp workCardDetailListAdp;
    /**
     * Cleared and refilled on each successful fetch but never replaced, so the adapter built from
     * it keeps pointing at the current rows.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();
    /**
     * Rebuilt on each save or submit click from cardlist without its itemType 1 rows. It holds the
     * same row objects, not copies made here.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();//保存内容
    /**
     * Item saves of the last submit click still to succeed; the confirm is sent when it reaches 0.
     */
    private int unsaved;
    /**
     * Seconds of the countdown, lowered once per chronometer tick. getView reads this field, while
     * the click handlers read the copy stored under "time". Starting at 60, the stored value is 59
     * after the first tick and 0 after the sixtieth. The sixty-first tick drives this field to -1
     * and stops the clock.
     */
    private int time = 60;//时间
    /**
     * Holds the last bottom-edge result computed when scrolling stopped; it is read only right
     * after being set.
     */
    private boolean flag;//判断是否在底部
    /**
     * Kept so that a token 5 success can dismiss the review popup that showshenhePopupWindow
     * opened.
     */
    private PopupWindow mshenhePopWindow;//审核
    /**
     * Fixed once in initData as a millisecond-stamped ".jpg" path under the external cache "image"
     * folder. save() uses it as a directory: it creates it when missing and writes each signature
     * PNG inside it.
     */
    File fileDir;//保存签名路径

    @Override
    public int getLayoutId() {
        return R.layout.activity_notificationcard;
    }

    @Override
    public void initData() {
        //顶部状态栏的颜色
        StatusBarCompat.setStatusBarColor(NotificationCardActivity.this, Color.parseColor("#10659B"));
        fileDir = new File(FileUtil.checkDirPath(this.getExternalCacheDir() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        // Acts only when scrolling comes to rest, so the submit button can appear only while the
        // last row is fully on screen.
        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == SCROLL_STATE_IDLE) {
                    flag = isListViewReachBottomEdge(absListView);
                    if (flag == true) {
                        // These values were written by requestData. A missing key gives 0, which
                        // matches none of the statuses listed below, so the button keeps its
                        // current visibility.
                        SharedPreferences share = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE);
                        int userType = share.getInt("userType", 0);
                        int finishStatus = share.getInt("finishStatus", 0);
                        // userType 32 never gets the submit button from this listener, even at the
                        // bottom.
                        if (userType == 32) {//填报人
                            tv_newjob.setVisibility(View.GONE);
                        } else {
                            // Any finishStatus outside 1 to 6 matches neither branch and leaves
                            // the button as it was.
                            if (finishStatus == 1 || finishStatus == 2 || finishStatus == 5) {
                                tv_newjob.setVisibility(View.VISIBLE);
                            } else if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6) {
                                tv_newjob.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        tv_newjob.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Missing int extras read as 0 and missing strings as null. All of them are stored before the
     * fetch starts, so later clicks and adapter listeners can read role and status from
     * preferences.
     */
    @Override
    public void requestData() {
        //从哪个界面进来跳转过来的值
        Bundle bundle = getIntent().getExtras();
        int wrfSn = bundle.getInt("wrfSn");//传过来工作单Id
        String formName = bundle.getString("formName");//传过来标题
        String orgId = bundle.getString("orgId");//orgId
        String deptName = bundle.getString("deptName");//deptName
        int userType = bundle.getInt("userType");//角色
        int finishStatus = bundle.getInt("finishStatus");//是否可编辑
        int progressSn = bundle.getInt("progressSn");//作业进度id
        String linkUserId = bundle.getString("linkuserId");//当前节点用户id
        int parentfinishStatus = bundle.getInt("parentfinishStatus");//是否可编辑
        SharedPreferences.Editor edit = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE)
                .edit();
        edit.putString("orgId", orgId);
        edit.putString("deptName", deptName);
        edit.putInt("wrfSn", wrfSn);
        edit.putInt("userType", userType);
        edit.putInt("finishStatus", finishStatus);//获取到是否提交
        edit.putInt("progressSn", progressSn);//获取的作业进度id
        edit.putString("linkuserId", linkUserId);//获取的节点的审核人
        edit.putInt("parentfinishStatus", parentfinishStatus);//是否可编辑
        // commit writes synchronously, so the values are readable as soon as the first click or
        // scroll event arrives.
        edit.commit();
        // Sets which bottom controls show, by role and status. For example, finishStatus 3 hides
        // the save button and shows the review bar, while 4 and 6 show the result bar with a text
        // for each. userType 32 always gets the save button.
        if (userType == 32) {
            tv_savejob.setVisibility(View.VISIBLE);
        } else {
            if (finishStatus == 1 || finishStatus == 2 || finishStatus == 5) {
                tv_savejob.setVisibility(View.VISIBLE);
            } else if (finishStatus == 3) {
                tv_savejob.setVisibility(View.GONE);
                re_parentshenhe.setVisibility(View.VISIBLE);
            } else if (finishStatus == 4) {
                tv_savejob.setVisibility(View.GONE);
                re_cancelsurejob.setVisibility(View.VISIBLE);
                tv_shenhetype.setText("已审核通过");
            } else if (finishStatus == 6) {
                tv_savejob.setVisibility(View.GONE);
                re_cancelsurejob.setVisibility(View.VISIBLE);
                tv_shenhetype.setText("已完成");
            }
        }
        tv_name.setText(formName);
        showLoadingDialog("");
        // Fetches every item of form wrfSn with a GET whose path ends in the id, for example
        // ".../findByWrfSn/12".
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("测试", "onSuccess: " + result);
                dismissLoadingDialog();
                // fastjson maps the JSON reply onto WorkCardDetailBean. The rows list is then used
                // directly.
                WorkCardDetailBean WorkCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = WorkCardDetailBean.getRows();//获取所有表单数据
                cardlist.clear();
                // With no rows the list is emptied by a null adapter, and no countdown is started.
                if (rows.size() == 0) {//没有数据设为空布局
                    lv_detail.setAdapter(null);
                } else {
                    cardlist.addAll(rows);
                    workCardDetailListAdp = new WorkCardDetailListAdp(NotificationCardActivity.this, cardlist);
                    lv_detail.setAdapter(workCardDetailListAdp);
                    // The countdown only runs for userType 32, and only once rows are shown,
                    // because each tick refreshes the adapter.
                    if (userType == 32) {//填报人
                        tv_time1.start();
                        tv_time1.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                            @Override
                            public void onChronometerTick(Chronometer chronometer) {
                                time = time - 1;
                                // Reached on the sixty-first tick. The clock stops and 0 is
                                // stored, so stored values never go below 0 even though this field
                                // reaches -1.
                                if (time < 0) {
                                    chronometer.stop();
                                    SharedPreferences.Editor edit = getSharedPreferences
                                            ("NotificationCardActivity", Activity.MODE_PRIVATE).edit();
                                    edit.putInt("time", 0);
                                    edit.commit();
                                } else {
                                    SharedPreferences.Editor edit = getSharedPreferences
                                            ("NotificationCardActivity", Activity.MODE_PRIVATE).edit();
                                    edit.putInt("time", time);
                                    edit.commit();
                                    // Redraws the rows so the 11200101 row shows the new remaining
                                    // seconds.
                                    workCardDetailListAdp.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
                // On failure the list keeps whatever it showed before.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * True only when the adapter's last row is visible and its bottom edge lies within the list's
     * height. For example, with 10 rows, first visible 6 and last visible 9, child 3 is row 9. If
     * its bottom is at 1200 in a list 1180 high, the result is false.
     */
    public boolean isListViewReachBottomEdge(AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            // ListView children are numbered from the first visible row, so the last row's child
            // index is its position minus the first visible position.
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }

        return result;
    }


    @Override
    @OnClick({R.id.img_back, R.id.tv_savejob, R.id.tv_newjob, R.id.tv_shenhe, R.id.tv_noshenhe, R.id.tv_shenherecord})
    public void onClick(View v) {
        // Role, status and the stored countdown are read again on every click, so they reflect the
        // latest tick and the values requestData stored. A missing linkuserId reads as "".
        SharedPreferences share = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE);
        int userType = share.getInt("userType", 0);
        int time = share.getInt("time", 0);
        int wrfSn = share.getInt("wrfSn", 0);
        String linkuserId = share.getString("linkuserId", "");
        int parentfinishStatus = share.getInt("parentfinishStatus", 0);
        String userId = UserManger.getUserInfo().getData().getUserId();
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_savejob:
                // For userType 32, any stored time above 0 blocks the action and shows the seconds
                // left.
                if (userType == 32 && time > 0) {
                    showToast("你还需查看" + time + "秒才可以操作");
                } else {
                    // Only parentfinishStatus 1 allows saving; every other value shows the
                    // "already submitted" toast.
                    if (parentfinishStatus == 1) {
                        cardsavelist.clear();
                        //只保存可编辑项
                        for (int i = 0; i < cardlist.size(); i++) {
                            if (cardlist.get(i).getItemType() != 1) {
                                cardsavelist.add(cardlist.get(i));
                            }
                        }
                        // Each item goes in its own request. All of them carry token 2 except the
                        // last, which carries token 1. Only a token 1 success shows the "saved"
                        // toast, while an error on either token opens a dialog. With three items
                        // the tokens are 2, 2, 1.
                        for (int i = 0; i < cardsavelist.size(); i++) {
                            if (i < cardsavelist.size() - 1) {
                                new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i)
                                        .getItemValue(), this, 2);
                            } else {
                                new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i)
                                        .getItemValue(), this, 1);
                            }
                        }
                    } else {
                        showToast("作业状态已提交，暂不能保存");
                    }
                }
                break;
            case R.id.tv_newjob:
                if (userType == 32 && time > 0) {
                    showToast("你还需查看" + time + "秒才可以操作");
                } else {
                    if (parentfinishStatus == 1) {
                        cardsavelist.clear();
                        for (int i = 0; i < cardlist.size(); i++) {
                            if (cardlist.get(i).getItemType() != 1) {
                                cardsavelist.add(cardlist.get(i));
                            }
                        }
                        // Only rows with mfMark 1 are checked. The first empty required row shows
                        // a toast and returns, so nothing is sent.
                        for (int i = 0; i < cardsavelist.size(); i++) {
                            if (cardsavelist.get(i).getItemId() == 11200103 && cardsavelist.get(i).getMfMark() == 1) {
                                if (TextUtils.isEmpty(cardsavelist.get(i).getItemValue())) {
                                    showToast("传递单位是必填项请填写");
                                    return;
                                } else {
                                    // The text field's watcher appends deptName to what the user
                                    // types. deptName is removed here to see whether anything was
                                    // actually typed. With deptName "D", an untouched field holds
                                    // "D", which leaves "" and is rejected.
                                    String itemvalue = cardsavelist.get(i).getItemValue().replace
                                            (getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE).getString
                                                    ("deptName", ""), "");
                                    if (itemvalue.equals("") && cardsavelist.get(i).getMfMark() == 1) {
                                        showToast("传递单位是必填项请填写");
                                        return;
                                    }
                                }
                            } else if (cardsavelist.get(i).getItemId() == 11200105 && cardsavelist.get(i).getMfMark() == 1) {
                                if (TextUtils.isEmpty(cardsavelist.get(i).getItemValue())) {
                                    showToast("传递单位的责任人是必填项请签名");
                                    return;
                                }
                            } else if (cardsavelist.get(i).getItemId() == 11200107 && cardsavelist.get(i).getMfMark() == 1) {
                                if (TextUtils.isEmpty(cardsavelist.get(i).getItemValue())) {
                                    showToast("接受单位是必填项请填写");
                                    return;
                                }
                            } else if (cardsavelist.get(i).getItemId() == 11200109 && cardsavelist.get(i).getMfMark() == 1) {
                                if (TextUtils.isEmpty(cardsavelist.get(i).getItemValue())) {
                                    showToast("接受单位的责任人是必填项请签名");
                                    return;
                                }
                            }
                        }
                        // Every item carries token 3. Once all of them have succeeded, onSuccess
                        // sends the confirm request (token 4), which completes the submission.
                        unsaved = cardsavelist.size();
                        for (int i = 0; i < cardsavelist.size(); i++) {
                            new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i)
                                    .getItemValue(), this, 3);
                        }
                    } else {
                        showToast("作业状态已提交，暂不能提交");
                    }
                }
                break;
            case R.id.tv_shenhe://审核通过
                // Reviewing is refused at parentfinishStatus 1, 3 or 4. Any other value goes on to
                // the node-user check.
                if (parentfinishStatus == 1) {
                    showToast("提交表单的人，暂不能审核表单");
                } else {
                    if (parentfinishStatus == 3 || parentfinishStatus == 4) {
                        showToast("作业已审核，暂不能审核表单");
                    } else {
                        if (TextUtils.isEmpty(linkuserId)) {
                            showToast("需从首页作业进度图标进去审核");
                        } else {
                            // Only the user whose id matches the stored node user may open the
                            // popup; checkMark 1 approves and 2 rejects.
                            if (linkuserId.equals(userId)) {
                                showshenhePopupWindow(1);
                            } else {
                                showToast("该用户没有权限审核通过");
                            }
                        }
                    }
                }
                break;
            case R.id.tv_noshenhe://不通过
                if (parentfinishStatus == 1) {
                    showToast("提交表单的人，暂不能审核表单");
                } else {
                    if (parentfinishStatus == 3 || parentfinishStatus == 4) {
                        showToast("作业已审核，暂不能审核表单");
                    } else {
                        if (TextUtils.isEmpty(linkuserId)) {
                            showToast("需从首页作业进度图标进去审核");
                        } else {
                            if (linkuserId.equals(userId)) {
                                showshenhePopupWindow(2);
                            } else {
                                showToast("该用户没有权限审核通过");
                            }
                        }
                    }
                }
                break;
            case R.id.tv_shenherecord:
                // Opens the review history for this form, passing only wrfSn.
                Bundle bundle = new Bundle();
                bundle.putInt("wrfSn", wrfSn);
                startActivity(WrfCheckMarkActivity.class, bundle);
                break;
        }
    }

    /**
     * Sets width "100%" and height "auto" on every img element, so that wide pictures scale to the
     * WebView width. Returns the whole re-serialized Jsoup document.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    public void onSuccess(String Json, Call call, Response response, int tokenID) {
        // A token 2 success does nothing here; only the last item's token 1 success produces the
        // toast.
        if (tokenID == 1) {
            showToast("保存成功");
        } else if (tokenID == 3 && --unsaved == 0) {
            SharedPreferences share = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE);
            int wrfSn = share.getInt("wrfSn", 0);
            int userType = share.getInt("userType", 0);
            // The second step of submit. It is sent only after every item save has succeeded, so
            // one that fails keeps the form unsubmitted, and its own success (token 4) closes the
            // screen.
            new Login().getsureWorkreg(wrfSn, userType, this, 4);
        } else if (tokenID == 4) {//提交
            showToast("提交成功");
            finish();
        } else if (tokenID == 5) {//审核
            // The popup was opened before the token 5 request could be sent, so it is set by the
            // time this runs.
            mshenhePopWindow.dismiss();
            dismissLoadingDialog();
            finish();
        }
        // The base class handler runs for every token after the local branch.
        super.onSuccess(Json, call, response, tokenID);
    }


    @Override
    public void onError(String msg, Call call, Response response, int tokenID) {
        // The error text is parsed as JSON into CheckBean, and its msg is shown. Tokens 1 to 4
        // each show it in the same one-button dialog.
        if (tokenID == 1) {
            CheckBean Check = JSON.parseObject(msg, CheckBean.class);
            String m = Check.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(m);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (tokenID == 2) {
            CheckBean Check = JSON.parseObject(msg, CheckBean.class);
            String m = Check.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(m);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (tokenID == 3) {
            CheckBean Check = JSON.parseObject(msg, CheckBean.class);
            String m = Check.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(m);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (tokenID == 4) {
            CheckBean Check = JSON.parseObject(msg, CheckBean.class);
            String m = Check.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(m);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (tokenID == 5) {
            CheckBean Check = JSON.parseObject(msg, CheckBean.class);
            String m = Check.getMsg();
            showToast(m);
        }
        super.onError(msg, call, response, tokenID);
    }

    /**
     * Builds each row from the shared row list, choosing the layout by itemType: HTML text for 1,
     * a text input for 2, and a signature pad for 6.
     */
    public class WorkCardDetailListAdp extends BaseAdapter {
        private LayoutInflater inflater;
        private List<WorkCardDetailBean.RowsBean> mTypeList;

        public WorkCardDetailListAdp(Context context, List<WorkCardDetailBean.RowsBean> list) {
            mTypeList = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }

        @Override
        public int getViewTypeCount() {
            // ListView requires every value from getItemViewType to lie in 0 to 6. An itemType of
            // 7 or more is outside that range.
            return 7;
        }

        @Override
        public Object getItem(int arg0) {
            // getView reads mTypeList directly, so neither getItem nor getItemId is used to look
            // up rows.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The itemType is passed straight through as the view type. For example, itemType 6 is
            // recycled only with other signature rows.
            return mTypeList.get(position).getItemType();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // Only the holder that matches this row's type is filled; the other two stay null.
            ViewHolder1 holder1 = null;
            ViewHolder2 holder2 = null;
            ViewHolder3 holder3 = null;
            View view = convertView;
            int type = getItemViewType(position);
            // A new view is inflated only for types 1, 2 and 6, and its holder is saved as the tag
            // for reuse.
            if (view == null) {
                switch (type) {
                    case 1:
                        holder1 = new ViewHolder1();
                        view = inflater.inflate(R.layout.item1, null);
                        holder1.wb_work = (WebView) view.findViewById(R.id.wb_work);//文字
                        holder1.tv_time = (TextView) view.findViewById(R.id.tv_time);//文字
                        // File access is turned off, form and password saving are disabled, and
                        // three bridge names are removed. JavaScript is on and scrollbars are
                        // hidden, so the content is read inside the list row.
                        holder1.wb_work.getSettings().setAllowFileAccess(false);
                        holder1.wb_work.getSettings().setSavePassword(false);
                        holder1.wb_work.getSettings().setSaveFormData(false);
                        holder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        holder1.wb_work.removeJavascriptInterface("accessibility");
                        holder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        holder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        holder1.wb_work.getSettings().setJavaScriptEnabled(true);
                        holder1.wb_work.setHorizontalScrollBarEnabled(false);
                        holder1.wb_work.setVerticalScrollBarEnabled(false);
                        //拦截页面内的链接跳转
                        holder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return true;
                            }
                        });
                        view.setTag(holder1);
                        break;
                    case 2:
                        holder2 = new ViewHolder2();
                        view = inflater.inflate(R.layout.item2, null);
                        holder2.ed_work = (EditText) view.findViewById(R.id.ed_work);//传递单位责任人输入框
                        holder2.tv_bgm = (ImageView) view.findViewById(R.id.tv_bgm);//点击输入框
                        holder2.tv_work = (TextView) view.findViewById(R.id.tv_work);//传递单位的责任人
                        holder2.re_work = (RelativeLayout) view.findViewById(R.id.re_work);//传递单位一行
                        view.setTag(holder2);
                        break;
                    case 6:
                        holder3 = new ViewHolder3();
                        view = inflater.inflate(R.layout.item3, null);
                        holder3.img_sign = (ImageView) view.findViewById(R.id.img_sign);//签名
                        holder3.signatureview = (LinePathView) view.findViewById(R.id.signatureview);//画板
                        holder3.img_sign2 = (ImageView) view.findViewById(R.id.img_sign2);//显示签名的图片
                        holder3.img_sign3 = (ImageView) view.findViewById(R.id.img_sign3);//显示修改
                        holder3.tv_sign = (TextView) view.findViewById(R.id.tv_sign);//保存签名
                        view.setTag(holder3);
                        break;
                }
            } else {
                // ListView only passes a recycled view of the same type, so the tag is always the
                // holder type cast here.
                switch (type) {
                    case 1:
                        holder1 = (ViewHolder1) view.getTag();
                        break;
                    case 2:
                        holder2 = (ViewHolder2) view.getTag();
                        break;
                    case 6:
                        holder3 = (ViewHolder3) view.getTag();
                        break;
                }
            }

            switch (type) {
                case 1:
                    int itemId = mTypeList.get(position).getItemId();
                    // Item 11200101 shows its HTML. For userType 32 it also shows the countdown
                    // text from the time field, for example "您还需查看45s" at 45. After the end, time
                    // is -1, so "<= 0" shows the finished text.
                    if (itemId == 11200101) {
                        String itemValue = mTypeList.get(position).getItemValue();
                        if (!TextUtils.isEmpty(itemValue)) {
                            String html = "<html><body>" + itemValue + "</body></html>";
                            // The HTML is passed with no base URL after getNewContent has resized
                            // its images.
                            holder1.wb_work.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
                            SharedPreferences share = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE);
                            int userType = share.getInt("userType", 0);
                            if (userType == 32) {
                                holder1.tv_time.setVisibility(View.VISIBLE);
                                if (time <= 0) {
                                    holder1.tv_time.setText("时间已完,您可以查看");
                                } else {
                                    holder1.tv_time.setText("您还需查看" + time + "s");
                                }
                            } else {
                                holder1.tv_time.setVisibility(View.GONE);
                            }
                        }
                    } else if (itemId == 11200102 || itemId == 11200104 || itemId == 11200106 || itemId == 11200108) {
                        String itemValue = mTypeList.get(position).getItemValue();
                        if (!TextUtils.isEmpty(itemValue)) {
                            String html = "<html><body>" + itemValue + "</body></html>";
                            holder1.wb_work.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
                            holder1.tv_time.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    // fuType lists the roles allowed to edit this row. It is captured per bind for
                    // the click listener below.
                    final String fuType = mTypeList.get(position).getFuType();
                    final ViewHolder2 finalHolder2 = holder2;
                    // tv_bgm is an overlay on the input. A click on it checks permissions, and
                    // hiding it exposes the EditText for typing.
                    holder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences share = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE);
                            int time = share.getInt("time", 0);
                            int userType = share.getInt("userType", 0);
                            int finishStatus = share.getInt("finishStatus", 0);
                            int parentfinishStatus = share.getInt("parentfinishStatus", 0);
                            if (userType == 32) {
                                // Requires the stored countdown to be exactly 0. Stored values are
                                // never negative, so this matches the "time > 0" blocks used
                                // elsewhere.
                                if (time == 0) {
                                    // The role check is a substring test on the decimal userType.
                                    // For example, a fuType of "32,40" passes for userType 32.
                                    if (fuType.contains(userType + "")) {
                                        // Finished statuses 3, 4 and 6, or any parentfinishStatus
                                        // except 1, keep the overlay and block editing.
                                        if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                            finalHolder2.tv_bgm.setVisibility(View.VISIBLE);
                                            showToast("作业或表单已提交后，都不能修改资料");
                                        } else {
                                            finalHolder2.tv_bgm.setVisibility(View.GONE);
                                        }
                                    } else {
                                        finalHolder2.tv_bgm.setVisibility(View.VISIBLE);
                                        showToast("没有权限输入");
                                    }
                                } else {
                                    showToast("你还需查看" + time + "秒才可以操作");
                                    finalHolder2.tv_bgm.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (fuType.contains(userType + "")) {
                                    if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                        finalHolder2.tv_bgm.setVisibility(View.VISIBLE);
                                        showToast("作业或表单已提交后，都不能修改资料");
                                    } else {
                                        finalHolder2.tv_bgm.setVisibility(View.GONE);
                                    }
                                } else {
                                    finalHolder2.tv_bgm.setVisibility(View.VISIBLE);
                                    showToast("没有权限输入");
                                }
                            }

                        }
                    });
                    // The watcher of this input's last bind is taken off first, so a reused input
                    // keeps only the one for the row it shows now and setText fires none.
                    holder2.ed_work.removeTextChangedListener(holder2.watcher);
                    int itemId1 = mTypeList.get(position).getItemId();
                    // Item 11200103 shows the deptName label row beside the input. The stored
                    // value is the typed text with deptName appended.
                    if (itemId1 == 11200103) {
                        holder2.re_work.setVisibility(View.VISIBLE);
                        int rowHeight = mTypeList.get(position).getRowHeight();
                        holder2.ed_work.setHint("填写传递单位");
                        Utils.setEdittexthigh(rowHeight, holder2.ed_work, true);
                        final String itemValue = mTypeList.get(position).getItemValue();
                        SharedPreferences share = getSharedPreferences
                                ("NotificationCardActivity", MODE_PRIVATE);
                        final String deptName = share.getString("deptName", "");
                        holder2.tv_work.setText(deptName);
                        if (TextUtils.isEmpty(itemValue)) {
                            holder2.ed_work.setText("");
                        } else {
                            // Removes deptName for display. With deptName "D" and a stored "XD",
                            // the field shows "X".
                            if (itemValue.contains(deptName)) {
                                String replace = itemValue.replace(deptName, "");
                                holder2.ed_work.setText(replace);
                            } else {
                                holder2.ed_work.setText(itemValue);
                            }
                        }
                        // Every keystroke stores the text plus deptName, so typing "XY" stores
                        // "XYD". The watcher is saved in the holder so the next bind can remove
                        // it.
                        holder2.ed_work.addTextChangedListener(holder2.watcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                String contentt = s.toString() + deptName;
                                mTypeList.get(position).setItemValue(contentt);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                    } else if (itemId1 == 11200107) {
                        int rowHeight = mTypeList.get(position).getRowHeight();
                        holder2.ed_work.setHint("填写接收单位");
                        Utils.setEdittexthigh(rowHeight, holder2.ed_work, true);
                        final String itemValue = mTypeList.get(position).getItemValue();
                        mTypeList.get(position).setItemValue(itemValue);
                        holder2.re_work.setVisibility(View.GONE);
                        holder2.ed_work.setText(itemValue);
                        holder2.ed_work.addTextChangedListener(holder2.watcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                String contentt = s.toString();
                                mTypeList.get(position).setItemValue(contentt);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                    }
                    break;
                case 6:
                    int itemId6 = mTypeList.get(position).getItemId();
                    final String fuType6 = mTypeList.get(position).getFuType();
                    final ViewHolder3 finalHolder3 = holder3;
                    // img_sign3 is an overlay on the pad. If the countdown, role and status checks
                    // pass, hiding it exposes the pad for drawing.
                    holder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences share = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE);
                            int userType = share.getInt("userType", 0);
                            int time = share.getInt("time", 0);
                            int finishStatus = share.getInt("finishStatus", 0);
                            int parentfinishStatus = share.getInt("parentfinishStatus", 0);
                            // Unlike the text overlay, which needs the stored time to be exactly
                            // 0, this uses "time > 0" to block, and it blocks for userType 32
                            // only.
                            if (userType == 32 && time > 0) {
                                showToast("你还需查看" + time + "秒才可以操作");
                            } else {
                                Log.e("测试", "onClick: " + fuType6 + userType);
                                if (fuType6.contains(userType + "")) {
                                    if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                        finalHolder3.img_sign3.setVisibility(View.VISIBLE);
                                        showToast("作业或表单已提交后，都不能修改资料");
                                    } else {
                                        finalHolder3.img_sign3.setVisibility(View.GONE);
                                    }
                                } else {
                                    finalHolder3.img_sign3.setVisibility(View.VISIBLE);
                                    showToast("没有权限签字");
                                }
                            }
                        }
                    });
                    if (itemId6 == 11200105) {
                        String itemValue6 = mTypeList.get(position).getItemValue();
                        // Only a value containing "aliyuncs" is treated as an uploaded image URL
                        // and loaded with a placeholder. Any other value is cleared to "" at bind
                        // time, so the required-signature check on submit fails until an upload
                        // succeeds.
                        if (!TextUtils.isEmpty(itemValue6) && itemValue6.contains("aliyuncs")) {
                            holder3.img_sign2.setVisibility(View.VISIBLE);
                            holder3.img_sign3.setVisibility(View.GONE);
                            RequestCreator creator = Picasso.with(NotificationCardActivity.this)
                                    .load(Uri.parse(itemValue6));
                            creator.placeholder(R.drawable.no_pic);
                            creator.into(holder3.img_sign2);
                            mTypeList.get(position).setItemValue(itemValue6);
                        } else {
                            holder3.img_sign2.setVisibility(View.GONE);
                            mTypeList.get(position).setItemValue("");
                        }
                        // Re-signing hides the shown image, clears the pad and hides the overlay,
                        // after the same countdown, role and status checks.
                        holder3.img_sign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences share = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE);
                                int userType = share.getInt("userType", 0);
                                int time = share.getInt("time", 0);
                                int finishStatus = share.getInt("finishStatus", 0);
                                int parentfinishStatus = share.getInt("parentfinishStatus", 0);
                                if (userType == 32 && time > 0) {
                                    showToast("你还需查看" + time + "秒才可以操作");
                                } else {
                                    if (fuType6.contains(userType + "")) {
                                        if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                            showToast("作业或表单已提交后，都不能修改资料");
                                        } else {
                                            Log.e("4", position + "");
                                            finalHolder3.img_sign2.setVisibility(View.GONE);
                                            finalHolder3.signatureview.clear();
                                            finalHolder3.img_sign3.setVisibility(View.GONE);

                                        }
                                    } else {
                                        showToast("没有权限重签");
                                    }
                                }

                            }
                        });
                        // Uploads the drawing through save(). A successful upload writes the URL
                        // into this row's value.
                        holder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences share = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE);
                                int time = share.getInt("time", 0);
                                int userType = share.getInt("userType", 0);
                                int finishStatus = share.getInt("finishStatus", 0);
                                int parentfinishStatus = share.getInt("parentfinishStatus", 0);
                                if (userType == 32 && time > 0) {
                                    showToast("你还需查看" + time + "秒才可以操作");
                                } else {
                                    if (fuType6.contains(userType + "")) {
                                        if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                            showToast("作业或表单已提交后，都不能修改资料");
                                        } else {
                                            save(finalHolder3.signatureview, fileDir, mTypeList, position);
                                        }
                                    } else {
                                        showToast("没有权限签字保存");
                                    }
                                }
                            }
                        });
                    } else if (itemId6 == 11200109) {
                        String itemValue6 = mTypeList.get(position).getItemValue();
                        if (!TextUtils.isEmpty(itemValue6) && itemValue6.contains("aliyuncs")) {
                            holder3.img_sign2.setVisibility(View.VISIBLE);
                            holder3.img_sign3.setVisibility(View.GONE);
                            RequestCreator creator = Picasso.with(NotificationCardActivity.this)
                                    .load(Uri.parse(itemValue6));
                            creator.placeholder(R.drawable.no_pic);
                            creator.into(holder3.img_sign2);
                            mTypeList.get(position).setItemValue(itemValue6);
                        } else {
                            holder3.img_sign2.setVisibility(View.GONE);
                            mTypeList.get(position).setItemValue("");
                        }
                        holder3.img_sign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences share = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE);
                                int time = share.getInt("time", 0);
                                int userType = share.getInt("userType", 0);
                                int finishStatus = share.getInt("finishStatus", 0);
                                int parentfinishStatus = share.getInt("parentfinishStatus", 0);
                                if (userType == 32 && time > 0) {
                                    showToast("你还需查看" + time + "秒才可以操作");
                                } else {
                                    if (fuType6.contains(userType + "")) {
                                        if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                            showToast("作业或表单已提交后，都不能修改资料");
                                        } else {
                                            finalHolder3.img_sign2.setVisibility(View.GONE);
                                            finalHolder3.signatureview.clear();
                                            finalHolder3.img_sign3.setVisibility(View.GONE);
                                        }
                                    } else {
                                        showToast("没有权限重签");
                                    }
                                }
                            }
                        });
                        holder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences share = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE);
                                int time = share.getInt("time", 0);
                                int userType = share.getInt("userType", 0);
                                int finishStatus = share.getInt("finishStatus", 0);
                                int parentfinishStatus = share.getInt("parentfinishStatus", 0);
                                if (userType == 32 && time > 0) {
                                    showToast("你还需查看" + time + "秒才可以操作");
                                } else {
                                    if (fuType6.contains(userType + "")) {
                                        if (finishStatus == 3 || finishStatus == 4 || finishStatus == 6 || parentfinishStatus != 1) {
                                            showToast("作业或表单已提交后，都不能修改资料");
                                        } else {
                                            save(finalHolder3.signatureview, fileDir, mTypeList, position);
                                        }
                                    } else {
                                        showToast("没有权限签字保存");
                                    }
                                }
                            }
                        });
                    }
                    break;
            }

            return view;
        }
    }

    /**
     * Holds the views of an itemType 1 row: the HTML view and the countdown label.
     */
    public class ViewHolder1 {
        WebView wb_work;
        TextView tv_time;
    }

    /**
     * Holds the views of an itemType 2 row, plus the TextWatcher attached at the last bind.
     */
    public class ViewHolder2 {
        EditText ed_work;
        TextView tv_work;
        ImageView tv_bgm;
        RelativeLayout re_work;
        /**
         * Remembered so the next bind can remove it before setText, which keeps edits from landing
         * on a row the view no longer shows.
         */
        TextWatcher watcher;
    }

    /**
     * Holds the views of an itemType 6 row: the re-sign button, the uploaded image, the overlay,
     * the drawing pad and the save button.
     */
    public class ViewHolder3 {
        ImageView img_sign;
        ImageView img_sign2;
        ImageView img_sign3;
        LinePathView signatureview;
        TextView tv_sign;
    }

    /**
     * Writes the drawing to a PNG inside fileDir and uploads it. If the pad was never touched, it
     * shows a "sign first" dialog instead and nothing is written or uploaded.
     */
    private void save(LinePathView view, File fileDir, List<WorkCardDetailBean.RowsBean> mTypeList,
                      int position) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // Names are stamped to the second, such as "20240101120000.png", so two saves within one
        // second use the same file name.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";//图片名字

        File file = new File(fileDir, fileName);
        String filePath = file.getAbsolutePath();
        //判断画布是否有签字
        if (view.getTouched()) {
            try {
                view.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The file is handed to HelpUtil.uploadFile with platform 15. The row and position are
            // passed along so the result can be stored.
            uploadFile(this, file, 15, mTypeList,
                    position);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(NotificationCardActivity.this);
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
     * Uploads the file and, on success, stores the returned access URL as the row's value. The
     * next bind shows it through Picasso, and a save or submit sends it.
     */
    public void uploadFile(final Context context, File file, final int platform,
                           final List<WorkCardDetailBean.RowsBean> mTypeList, final int position) {
        HelpUtil.uploadFile(context, file, platform, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean img) {
                String objectAcsUrl = img.getObjectAcsUrl();
                // The row is updated in place, but the view only shows the image after the list
                // redraws that row.
                mTypeList.get(position).setItemValue(objectAcsUrl);
                // The toasts are posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存成功");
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

    /**
     * Sends the review decision for the stored form and progress ids with token 5. The loading
     * dialog stays up until onSuccess dismisses it.
     */
    private void initshenheapplyformWorkreg(String shenhecontent, int checkMark) {
        SharedPreferences share = getSharedPreferences("NotificationCardActivity", Activity.MODE_PRIVATE);
        int wrfSn = share.getInt("wrfSn", 0);
        int progressSn = share.getInt("progressSn", 0);
        showLoadingDialog("");
        new Login().getsubapplyformWorkreg(wrfSn, progressSn, checkMark, shenhecontent, this, 5);
    }

    /**
     * Opens a full-screen, focusable confirm popup. checkMark 1 asks to approve with no text
     * field, and 2 asks to reject and shows a description field.
     */
    private void showshenhePopupWindow(final int checkMark) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(NotificationCardActivity.this);
        View view = inflater.inflate(R.layout.workadapter_show1, null);
        // The new popup replaces the field's old reference, so onSuccess dismisses the one opened
        // most recently.
        mshenhePopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_type = view.findViewById(R.id.tv_type);//状态
        final EditText ed_add = view.findViewById(R.id.ed_add);
        TextView tv_desc = view.findViewById(R.id.tv_desc);//审核描述
        if (checkMark == 1) {
            tv_type.setText("是否审核通过？");
            tv_desc.setVisibility(View.GONE);
            ed_add.setVisibility(View.GONE);
        } else if (checkMark == 2) {
            tv_desc.setVisibility(View.VISIBLE);
            ed_add.setVisibility(View.VISIBLE);
            tv_desc.setText("审核描述:");
            tv_type.setText("是否审核不通过？");
        }
        EditText ed_doc = view.findViewById(R.id.ed_doc);
        TextView tv_doc = view.findViewById(R.id.tv_doc);
        // The second input and its label are never used in this dialog.
        ed_doc.setVisibility(View.GONE);
        tv_doc.setVisibility(View.GONE);
        TextView tv_shenhesure = view.findViewById(R.id.tv_shenhesure);//确认
        tv_shenhesure.setText("确认");
        TextView tv_shenhequxiao = view.findViewById(R.id.tv_shenhequxiao);//取消
        //屏幕中间弹出
        mshenhePopWindow.showAtLocation(tv_shenhe, Gravity.CENTER, 0, 0);
        //取消
        tv_shenhequxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mshenhePopWindow.dismiss();
            }
        });
        //确认
        tv_shenhesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed description is sent as is. For checkMark 1 the field is hidden, so
                // it is normally empty.
                String shenhecontent = ed_add.getText().toString().trim();
                initshenheapplyformWorkreg(shenhecontent, checkMark);
            }
        });
    }
}
