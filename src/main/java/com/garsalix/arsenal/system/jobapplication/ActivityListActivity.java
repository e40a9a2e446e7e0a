/*
 * Shows one work registration as nested lists and runs its signature-based review. Job keys come
 * from the launching Intent. The form tree is loaded through Login with tag 1 on resume and on
 * pull-to-refresh, and each reply rebuilds the adapter chain: WorkRegApt, then SubWorkRegApt or
 * ThirdWorkRegApt, then FourWorkRegApt and FiveWorkRegApt. The review buttons open a signature
 * popup, and the saved signature is uploaded. Its returned URL goes into a review request, and
 * onSuccess and onError sort each reply by its tag to finish, open a follow-up screen or show the
 * server message. EventBus lets other screens close this one.
 */
package com.garsalix.arsenal.system.jobapplication;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.WorkRegBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.header.WindmillHeader;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.jobapplication.progress.interested.parties.QueryDepartmentActivity;
import com.garsalix.arsenal.system.jobapplication.progress.interested.parties.SuperiorLeaderActivityListActivity;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each Login call receives this activity and an integer tag. The replies handled in onSuccess and
 * onError are sorted by those same tags, so a new request needs a tag that no existing branch
 * uses.
 */
public class ActivityListActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView img_back;//退出按钮
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptr_main;
    @BindView(R.id.activity_lv)
    ChildListView activity_lv;//父列表
    /**
     * This is the backing list of the top-level adapter. It is cleared and refilled on every tag 1
     * reply, and judgeIsFinish reads it to decide whether the flow may be submitted.
     */
    private List<WorkRegBean.RowsBean> ParentList = new ArrayList<>();
    @BindView(R.id.tv_imput)
    TextView tv_imput;//录入
    @BindView(R.id.tv_dai)
    TextView tv_dai;//待办


    /**
     * A new adapter is built for every non-empty list reply. The field is kept so that an empty
     * reply can tell the current adapter that ParentList was emptied.
     */
    private WorkRegApt workRegApt;//列表适配器
    /**
     * These three fields hold only the most recently built nested adapter, because each convert
     * call of the enclosing adapter replaces them.
     */
    private SubWorkRegApt subWorkRegApt;
    private FourWorkRegApt fourWorkRegApt;
    private ThirdWorkRegApt thirdWorkRegApt;

    /**
     * Read from the Intent. It keys the list load, the submit request and every review request,
     * and it is forwarded to the follow-up screens.
     */
    private int workSn;//作业sn
    private String orgId;
    private String deptName;
    private int userType;
    /**
     * Read from the Intent key "finishStatus". It gates editing (only 1 opens the edit screen) and
     * the input button (hidden at 4), and it is forwarded to child screens as parentfinishStatus.
     */
    private int finishMark;
    /**
     * A value of 0 hides the input button regardless of the user. Any other value is forwarded to
     * the edit screen.
     */
    private int flowId;
    /**
     * A new popup is created on each showshenhePopupWindow call. Its listeners dismiss it through
     * this field, so the field always refers to the popup currently shown.
     */
    private PopupWindow mshenhePopWindow;//审核
    @BindView(R.id.re_parentshenhe)
    RelativeLayout re_parentshenhe;
    /**
     * Taken from the stored login. It is compared with applyUserId for the input button and with
     * linkuserId for review rights, and it is sent as the reviewer identity.
     */
    private String userId;
    @BindView(R.id.tv_shenhe)
    TextView tv_shenhe;
    @BindView(R.id.tv_noshenhe)
    TextView tv_noshenhe;
    @BindView(R.id.re_parent1)
    RelativeLayout re_parent1;//下部分父布局
    @BindView(R.id.re_parent2)
    RelativeLayout re_parent2;//下部分父布局
    @BindView(R.id.tv_checkshenhe)
    TextView tv_checkshenhe;//签字提交审核自己
    @BindView(R.id.tv_supply)
    TextView tv_supply;
    private String userName;
    private String applyUserId;
    /**
     * The user allowed to review. When it is empty, both review buttons only show a toast;
     * otherwise it must equal userId.
     */
    private String linkuserId;
    /**
     * Sent with deptName in every review request and forwarded to the department query after a tag
     * 6 reply.
     */
    private int deptSn;
    private int progressSn;
    private String applyOrgId;
    private String applyUserName;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Set once in initData. save treats it as the folder for signature images.
     */
    File fileDir;//内置sd卡图片路径


    @Override
    public int getLayoutId() {
        return R.layout.aty_activitylist;
    }

    /**
     * Writes the drawn signature as a PNG into fileDir, creating the folder first, and then starts
     * the upload. type is the popup kind (0, 1 or 2) and index is the button pressed (1 confirm, 2
     * cancel side). Both pass unchanged through uploadFile into initshenheapplyformWorkreg.
     */
    private void save(LinePathView signPathView, File fileDir, int type, int index) {
        //判断文件夹是否存在,如果不存在则创建文件夹
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The name is a 14-digit second-resolution stamp plus ".png". Two saves in the same second
        // therefore get the same name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = simpleDateFormat.format(new Date()) + ".png";
        File file = new File(fileDir, filename);
        //将要保存图片的路径
        String signPath = file.getAbsolutePath();
        // getTouched false means nothing was drawn. In that case only a reminder dialog shows, and
        // no file, upload or request is produced.
        if (signPathView.getTouched()) {
            try {
                signPathView.save(signPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If writing throws, the stack trace is printed and the upload is still started. The
            // value 15 is passed as maxwidth.
            uploadFile(ActivityListActivity.this, file, 15, type, index);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("请先签名!");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    //上传文件
    public void uploadFile(Context context, File filepath, int maxwidth, final int tijiao, final int type) {
        // HelpUtil does the upload and reports through the listener. Example: popup kind 1 with
        // the confirm button arrives here as tijiao 1, type 1.
        HelpUtil.uploadFile(context, filepath, maxwidth, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                // This String shadows the File parameter of the same name. The uploaded object
                // URL, not the local path, is what goes into the review request.
                final String filepath = dataBean.getObjectAcsUrl();
                // The request and the toast are posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initshenheapplyformWorkreg(filepath, tijiao, type);
                    }
                });
            }

            @Override
            public void onFail(String errorcode) {
                // On failure no review request is sent. The popup has already been dismissed, so
                // the user must open it again and sign again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存失败");
                    }
                });
            }
        });
    }

    //tijiao为弹窗类型，type为点击的按钮（1是，2否）
    private void initshenheapplyformWorkreg(String filepath, int tijiao, int type) {
        // Maps the popup kind (tijiao) and the button (type) to one request. Kind 1 with confirm
        // and kind 2 with confirm use type 1. Kind 1 with cancel and kind 0 with confirm use type
        // 2. Any other pair sends nothing. Each branch differs in the number passed and in the
        // reply tag, which onSuccess uses to pick the next step.
        if (type == 1) {
            if (tijiao == 2) {//审核不通过
                // Rejection sends 5 with tag 3. A successful reply finishes the screen, and a
                // failed one shows the server message.
                new Login().getworksnshenheWorkreg(workSn, deptSn,
                        deptName, userId, userName, filepath, 5,
                        userType, ActivityListActivity.this, 3);
            } else if (tijiao == 1) {//审核通过，已完成审核
                // Approval that ends the review sends 4 with tag 4. A successful reply finishes
                // the screen.
                new Login().getworksnshenheWorkreg(workSn, deptSn,
                        deptName, userId, userName, filepath, 4,
                        userType, ActivityListActivity.this, 4);
            }
        } else {
            if (tijiao == 1) {//审核通过，选择审核人
                // Approval that passes the job on also sends 4, but with tag 5. The reply's data
                // then becomes linkSn for SuperiorLeaderActivityListActivity.
                new Login().getworksnshenheWorkreg(workSn, deptSn,
                        deptName, userId, userName, filepath, 4,
                        userType, ActivityListActivity.this, 5);
            } else if (tijiao == 0) {//选择提交审核人
                // Submitting for review sends 2 with tag 6. The reply's data becomes linkSn for
                // QueryDepartmentActivity, together with deptSn and deptName.
                new Login().getworksnshenheWorkreg(workSn, deptSn,
                        deptName, userId, userName, filepath, 2,
                        userType, ActivityListActivity.this, 6);
            }
        }
    }

    //显示签名审核对话框(审核通过1.或者不通过2.)
    private void showshenhePopupWindow(final int type) {
        // A fresh layout and signature view are inflated on every call, so no earlier signature
        // carries over into a new popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_shenhe, null);
        // Using MATCH_PARENT in both directions with focusable true makes the popup cover the
        // screen and take input until it is dismissed.
        mshenhePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final TextView tv_title = contentView.findViewById(R.id.tv_title);
        final TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        final ImageView img_qingchu = contentView.findViewById(R.id.img_qingchu);
        LinearLayout line_content = contentView.findViewById(R.id.line_content);
        final LinePathView signatureView = contentView.findViewById(R.id.signatureView);
        // line_content acts as the backdrop. A tap on it dismisses the popup without saving or
        // sending anything.
        line_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mshenhePopWindow.dismiss();
            }
        });
        //点击内容区域什么都不做
        contentView.findViewById(R.id.line_rootmainwhite).setOnClickListener(null);
        //清除点击事件
        img_qingchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clear();
            }
        });
        // Only the labels change per kind; the actions are chosen in the two listeners below. Kind
        // 0 hides the title, while kinds 1 and 2 show a question above the signature area.
        if (type == 0) {//1.提示框(提交审核人,提交上级)
            tv_title.setVisibility(View.GONE);
            tv_confirm.setText("选择提交审核人");//是
            tv_cancel.setText("取消");//否
        } else if (type == 1) {//审核通过
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("是否提交上级审核");
            tv_confirm.setText("否,已完成审核");//是
            tv_cancel.setText("选择审核人");//否
        } else if (type == 2) {//审核未通过
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("确认审核不通过？");
            tv_confirm.setText("确认");//是
            tv_cancel.setText("取消");//否
        }
        // tv_shenhe only supplies the window to attach to. Gravity.CENTER with zero offsets
        // centers the popup on the screen.
        mshenhePopWindow.showAtLocation(tv_shenhe, Gravity.CENTER, 0, 0);
        // On the cancel side, only kind 1 uploads the signature, using button index 2, which leads
        // to choosing the next reviewer. Kinds 0 and 2 just close the popup.
        tv_cancel.setOnClickListener(new View.OnClickListener() {//否
            @Override
            public void onClick(View v) {
                if (type == 1) {//审核通过才有这一步
                    mshenhePopWindow.dismiss();
                    save(signatureView, fileDir, type, 2);
                } else if (type == 2) {//审核不通过
                    mshenhePopWindow.dismiss();
                } else if (type == 0) {//返回流程第一步
                    mshenhePopWindow.dismiss();
                }
            }
        });
        // The popup is dismissed first, so the missing-signature dialog from save appears over the
        // screen rather than over the popup. The drawn path is still read from signatureView
        // afterwards.
        tv_confirm.setOnClickListener(new View.OnClickListener() {//是
            @Override
            public void onClick(View v) {
                mshenhePopWindow.dismiss();
                // Kinds 1 and 2 save with index 1, which ends the review or rejects it. Kind 0
                // saves with index 2, which leads to the reviewer selection.
                if (type == 1 || type == 2) {//审核通过或审核不通过才有这一步
                    save(signatureView, fileDir, type, 1);
                } else if (type == 0) {//返回流程第一步
                    //1.第二步操作保存（判断是选择审核人，还是选择提交上级）
                    save(signatureView, fileDir, type, 2);
                }
            }
        });
    }

    //所有二级表单都已完成才返回true
    public boolean judgeIsFinish() {
        // Starts at true and is cleared by any second-level entry whose finishStatus is not 6.
        // Example: statuses 6, 6 and 4 give false. An empty ParentList, or groups with empty entry
        // lists, give true.
        boolean isfinish = true;
        for (int i = 0; i < ParentList.size(); i++) {
            List<WorkRegBean.RowsBean.ListWRFBean> listWRF = ParentList.get(i).getListWRF();
            for (int i1 = 0; i1 < listWRF.size(); i1++) {
                if (listWRF.get(i1).getFinishStatus() != 6) {
                    isfinish = false;
                }
            }
        }
        return isfinish;
    }

    @Override
    public void initData() {
        // Sets the status bar color before anything else so the top bar matches the page header.
        StatusBarCompat.setStatusBarColor(ActivityListActivity.this, Color.parseColor("#10659B"));
        //设置文件路径
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        // Registered here and unregistered in onDestroy. Without this registration,
        // onEventMainThread would never receive close requests.
        EventBus.getDefault().register(this);
        // Every key is read without a default check, so the launching screen must supply the
        // extras. Missing int keys read as 0.
        Bundle bundle = getIntent().getExtras();
        workSn = bundle.getInt("workSn");
        orgId = bundle.getString("orgId");
        deptName = bundle.getString("deptName");//部门名称
        userType = bundle.getInt("userType");
        finishMark = bundle.getInt("finishStatus");
        flowId = bundle.getInt("flowId");
        progressSn = bundle.getInt("progressSn");
        linkuserId = bundle.getString("linkuserId");
        deptSn = bundle.getInt("deptSn");
        applyUserId = bundle.getString("applyUserId");//填写申请人id
        applyOrgId = bundle.getString("applyOrgId");//填写申请人组织
        applyUserName = bundle.getString("applyUserName");//填写申请人姓名
        // The current user's id and name come from the stored login. They decide button visibility
        // and review rights below.
        LoginUserBean userBean = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userBean.getData();
        userId = data.getUserId();
        userName = data.getUserName();
        // The input button needs a nonzero flowId, the applicant to be the current user, and
        // finishMark not equal to 4. Example: flowId 3, applicant equal to the user and finishMark
        // 1 shows it; the same case with finishMark 4 hides it.
        if (flowId == 0) {//作业流程未确定时不显示录入按钮，录入中只有申请人可以录入
            tv_imput.setVisibility(View.GONE);
        } else {
            if (applyUserId.equals(userId) && finishMark != 4) {
                tv_imput.setVisibility(View.VISIBLE);
            } else {
                tv_imput.setVisibility(View.GONE);
            }
        }
        // The submit button starts hidden, so the submit path in onClick only runs if the view is
        // made visible elsewhere.
        tv_supply.setVisibility(View.GONE);
        WindmillHeader header = new WindmillHeader(this);
        //初始化下拉刷新
        ptr_main.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_main.autoRefresh(true);
            }
        }, 100);
        // The header is both drawn by the layout and registered as a UI handler, so it animates
        // with the pull state.
        ptr_main.setHeaderView(header);
        ptr_main.addPtrUIHandler(header);
        ptr_main.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Waits 1000 ms, sends the request and ends the header animation immediately,
                // without waiting for the reply. The list updates later in onSuccess tag 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestData();
                        if (ptr_main != null) {
                            ptr_main.refreshComplete();
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen comes to the front, so statuses changed on screens opened
        // from here appear on return. On first start this runs in addition to the auto refresh.
        requestData();
        super.onResume();
    }

    /**
     * Submits the flow with flag 4 and tag 10. A successful reply finishes the screen, while an
     * error goes only to the base handler.
     */
    public void getapplyWorkreg() {
        int flag = 4;
        new Login().getapplyWorkreg(workSn, flag, ActivityListActivity.this, 10);
    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_supply, R.id.tv_shenhe, R.id.tv_noshenhe, R.id.tv_imput})
    public void onClick(View view) {
        // The ids are bound by the OnClick annotation above. Views not listed there never reach
        // this switch.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_imput://修改表单
                // Utils.isFastClicker drops repeated taps so the edit screen is not opened twice.
                if (Utils.isFastClicker()) {
                    return;
                }
                // Editing is allowed only when finishMark is 1. Any other value shows a toast and
                // opens nothing.
                if (finishMark == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("workSn", workSn);
                    bundle.putInt("flowId", flowId);
                    startActivity(EditJobActivity.class, bundle);
                } else {
                    showToast("该状态不能修改作业");
                }
                break;
            case R.id.tv_supply://提交流程
                // Submission runs only when judgeIsFinish sees every second-level form at status
                // 6. Otherwise a dialog says a form is unfinished.
                if (judgeIsFinish()) {
                    getapplyWorkreg();
                } else {
                    HelpUtil.showTiShiDialog(this, "有表单未完成提交");
                }
                break;
            case R.id.tv_shenhe://审核通过
                // An empty linkuserId means the screen was opened without a reviewer, and the
                // toast asks the user to enter from the home page job progress icon. Otherwise
                // only the matching user gets popup kind 1, which is approval.
                if (TextUtils.isEmpty(linkuserId)) {
                    showToast("需从首页作业进度图标进去审核");
                } else {
                    if (linkuserId.equals(userId)) {
                        showshenhePopupWindow(1);
                    } else {
                        showToast("该用户没有权限审核通过");
                    }
                }
                break;
            case R.id.tv_noshenhe://审核不通过
                // This is the same gate as the approval button, but it opens popup kind 2, which
                // is rejection.
                if (TextUtils.isEmpty(linkuserId)) {
                    showToast("需从首页作业进度图标进去审核");
                } else {
                    if (linkuserId.equals(userId)) {
                        showshenhePopupWindow(2);
                    } else {
                        showToast("该用户没有权限审核不通过");
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Any screen can post a MessageEvent carrying exactly this string to close this activity.
        // Other messages are ignored.
        if ("ActivityListActivity".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super keeps EventBus from holding on to the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSuccess(String jsonString, Call call, Response response, int tag) {
        // Tag 1 is the form-tree reply from requestData. A new adapter is made for every non-empty
        // reply, and the list scroll position is reset with it.
        if (tag == 1) {
            final WorkRegBean workRegBean = JSON.parseObject(jsonString, WorkRegBean.class);
            final List<WorkRegBean.RowsBean> rows = workRegBean.getRows();
            // The same ParentList instance is reused, and a new WorkRegApt is built on every
            // response. With no rows, the old adapter is told of the emptied list and the empty
            // view is attached.
            ParentList.clear();
            if (rows.size() == 0) {
                activity_lv.setEmptyView(empty_view);
                if (workRegApt != null) workRegApt.notifyDataSetChanged();
            } else {
                ParentList.addAll(rows);
                // The adapter receives ParentList itself, so judgeIsFinish reads exactly the rows
                // the list shows.
                workRegApt = new WorkRegApt(ActivityListActivity.this, ParentList, R.layout.item_work_reg1);
                activity_lv.setAdapter(workRegApt);
            }
        } else if (tag == 2) {
            // Tag 2 closes the loading dialog and the screen on success. On error, the same dialog
            // is closed and the server message is shown.
            dismissLoadingDialog();
            finish();
        } else if (tag == 3) {//审核不通过
            finish();
        } else if (tag == 4) {//审核通过，已完成审核
            finish();
        } else if (tag == 5) {//选择上级审核人
            // The reply's integer data is forwarded as linkSn, together with workSn and orgId, to
            // the superior reviewer list.
            CheckBean checkBean = JSON.parseObject(jsonString, CheckBean.class);
            Integer data = checkBean.getData();
            Bundle bundle = new Bundle();
            bundle.putInt("workSn", workSn);//workSn
            bundle.putInt("linkSn", data);//linkSn  的值
            bundle.putString("orgId", orgId);
            startActivity(SuperiorLeaderActivityListActivity.class, bundle);//跳转上级人员页面查询列表
        } else if (tag == 6) {//选择提交部门
            // Same parsing as tag 5, but it forwards deptSn and deptName to the department query
            // instead of orgId.
            CheckBean checkBean = JSON.parseObject(jsonString, CheckBean.class);
            Integer data = checkBean.getData();
            Bundle bundle = new Bundle();
            bundle.putInt("workSn", workSn);//workSn
            bundle.putInt("linkSn", data);//linkSn  的值
            bundle.putInt("deptSn", deptSn);
            bundle.putString("deptName", deptName);
            startActivity(QueryDepartmentActivity.class, bundle);
        } else if (tag == 10) {//提交流程
            finish();
        }
        // The base handling runs after the tag-specific work, for every tag including ones not
        // matched above.
        super.onSuccess(jsonString, call, response, tag);
    }

    @Override
    public void onError(String json, Call call, Response response, int tag) {
        // Tags 2 to 6 parse the error body as CheckBean and show its msg in a single-button
        // dialog. Errors for tag 1 and tag 10 reach only the base handler.
        if (tag == 2) {
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(json, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (tag == 3) {//审核不通过
            CheckBean checkBean = JSON.parseObject(json, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (tag == 4) {//审核通过，已完成审核
            CheckBean checkBean = JSON.parseObject(json, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (tag == 5) {//选择上级审核人
            CheckBean checkBean = JSON.parseObject(json, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (tag == 6) {//选择提交部门
            CheckBean checkBean = JSON.parseObject(json, CheckBean.class);
            String msg = checkBean.getMsg();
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
        super.onError(json, call, response, tag);
    }

    @Override
    public void requestData() {
        // Flag 1 plus userId asks for the form tree. The tag 1 reply rebuilds the list. This is
        // called from onResume and from the refresh handler.
        int flag = 1;
        new Login().getfindWorkreg(workSn, flag, userId, ActivityListActivity.this, 1);
    }

    /**
     * Fourth-level adapter, built once per third-level group. Each row opens its own form screen
     * and may nest a fifth-level list below it.
     */
    public class FourWorkRegApt extends CommonAdapter<WorkRegBean.RowsBean.SubListFRBean.ListWRFBean> {
        private List<WorkRegBean.RowsBean.SubListFRBean.ListWRFBean> mList;
        private Context context;

        public FourWorkRegApt(Context context, List<WorkRegBean.RowsBean.SubListFRBean.ListWRFBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            // mList is the same list handed to the base adapter, and convert reads each row from
            // it by position.
            this.mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, final WorkRegBean.RowsBean.SubListFRBean.ListWRFBean item, final int position) {
            final TextView tv_name;//作业名字
            final TextView tv_status;//作业状态
            ChildListView four_lv;
            tv_name = holder.getView(R.id.item_one_title);
            tv_status = holder.getView(R.id.item_status);
            four_lv = holder.getView(R.id.four_lv);//五级列表的父布局
            final RelativeLayout re_parent = holder.getView(R.id.re_parent);
            // A row click routes by formMark. A value of 1 opens the shared form screen, 0 opens
            // the no-form detail screen, and any other value does nothing.
            re_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sn = mList.get(position).getSn();
                    int finishStatus = mList.get(position).getFinishStatus();
                    String formName = mList.get(position).getFormName();
                    int formMark = mList.get(position).getFormMark();
                    if (formMark == 1) {//1有表单，0无
                        Bundle bundle = new Bundle();
                        bundle.putInt("wrfSn", sn);
                        bundle.putString("formName", formName);
                        bundle.putInt("userType", userType);
                        bundle.putInt("finishStatus", finishStatus);
                        bundle.putInt("progressSn", progressSn);
                        bundle.putString("linkuserId", linkuserId);
                        startActivity(ListOfRiskControlwrong1Activity.class, bundle);
                    } else if (formMark == 0) {//查询无表单详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("wrfSn", sn);
                        bundle.putInt("parentfinishStatus", finishMark);
                        bundle.putInt("userType", userType);
                        bundle.putInt("finishStatus", finishStatus);
                        bundle.putInt("progressSn", progressSn);
                        bundle.putString("linkuserId", linkuserId);
                        startActivity(NoFormActivity.class, bundle);
                    }
                }
            });
            // An empty or null form name is shown as an empty string rather than being left unset.
            String itemFRG_SNName = mList.get(position).getFormName();
            if (TextUtils.isEmpty(itemFRG_SNName)) {
                tv_name.setText("");
            } else {
                tv_name.setText(itemFRG_SNName);
            }
            final int finishStatus = mList.get(position).getFinishStatus();
            int formMark = mList.get(position).getFormMark();
            // A status is drawn only for formMark 0 or 1; other marks hide the status view.
            if (formMark == 1 || formMark == 0) {
                // Each status sets the text, color and a right-side icon. setBounds is required
                // because setCompoundDrawables uses the drawable's bounds as given.
                if (finishStatus == 1) {
                    tv_status.setText("未完成");
                    tv_status.setTextColor(getResources().getColor(R.color.cursorColor));
                    Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_print);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_status.setCompoundDrawables(null, null, drawable, null);
                } else if (finishStatus == 2) {
                    tv_status.setText("待甲方提交");
                    tv_status.setTextColor(getResources().getColor(R.color.colorTitle));
                    Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_circle);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_status.setCompoundDrawables(null, null, drawable, null);
                } else if (finishStatus == 3) {
                    tv_status.setText("已提交待审核");
                    tv_status.setTextColor(getResources().getColor(R.color.colorTitle));
                    Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_circle);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_status.setCompoundDrawables(null, null, drawable, null);
                } else if (finishStatus == 4) {
                    tv_status.setText("已审核通过");
                    tv_status.setTextColor(getResources().getColor(R.color.colorGreen));
                    Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_greencircle);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_status.setCompoundDrawables(null, null, drawable, null);
                } else if (finishStatus == 5) {
                    tv_status.setTextColor(getResources().getColor(R.color.colorGreen));
                    Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_greencircle);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_status.setCompoundDrawables(null, null, drawable, null);
                }
            } else {
                // 其他表单标记不显示状态
                tv_status.setVisibility(View.GONE);
            }
            //第五级
            final List<WorkRegBean.RowsBean.SubListFRBean.ListWRFBean.SubListWRFBean> SubListWRF =
                    mList.get(position).getSubListWRF();
            // A null fifth-level list hides the nested list. An empty list still shows it, with no
            // rows.
            if (SubListWRF != null) {
                four_lv.setVisibility(View.VISIBLE);
                FiveWorkRegApt fiveWorkRegApt = new FiveWorkRegApt(context, SubListWRF, R.layout.item_work_reg4);
                four_lv.setAdapter(fiveWorkRegApt);
            } else {
                four_lv.setVisibility(View.GONE);
            }
            // The click listener is attached even when no fifth-level adapter is set; it can only
            // fire for rows that exist.
            four_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position4, long id) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    int sn5 = SubListWRF.get(position4).getSn();
                    int frfId = SubListWRF.get(position4).getFrfId();
                    int formMark = SubListWRF.get(position4).getFormMark();
                    int finishStatus = SubListWRF.get(position4).getFinishStatus();
                    // Any formMark other than 1 goes to NoFormActivity here, whereas the row click
                    // above ignores values other than 0 and 1.
                    if (formMark == 1) {//1有表单，0无
                        String formName = SubListWRF.get(position4).getFormName();
                        Bundle bundle = new Bundle();
                        bundle.putInt("wrfSn", sn5);//第五级sn
                        bundle.putString("formName", formName);
                        bundle.putInt("userType", userType);
                        bundle.putInt("finishStatus", finishStatus);
                        bundle.putInt("progressSn", progressSn);
                        bundle.putString("linkuserId", linkuserId);
                        startActivity(ListOfRiskControlwrong1Activity.class, bundle);
                    } else {//0无
                        Bundle bundle = new Bundle();//跳转详情页
                        bundle.putInt("wrfSn", sn5);//第五级sn
                        bundle.putInt("parentfinishStatus", finishMark);
                        bundle.putInt("userType", userType);
                        bundle.putInt("finishStatus", finishStatus);
                        bundle.putInt("progressSn", progressSn);
                        bundle.putString("linkuserId", linkuserId);
                        startActivity(NoFormActivity.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * Fifth-level adapter. It only renders name and status, and its clicks are handled by the
     * listener FourWorkRegApt sets on the enclosing list.
     */
    public class FiveWorkRegApt extends CommonAdapter<WorkRegBean.RowsBean.SubListFRBean.ListWRFBean.SubListWRFBean> {
        private List<WorkRegBean.RowsBean.SubListFRBean.ListWRFBean.SubListWRFBean> mList;

        public FiveWorkRegApt(Context context, List<WorkRegBean.RowsBean.SubListFRBean.ListWRFBean.SubListWRFBean> datas, int layoutId) {
            super(context, datas, layoutId);
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, WorkRegBean.RowsBean.SubListFRBean.ListWRFBean.SubListWRFBean item, int position) {
            final TextView tv_name;//作业名字
            final TextView tv_status;//作业状态
            tv_name = holder.getView(R.id.item_one_title);
            tv_status = holder.getView(R.id.item_status);
            String itemFRG_SNName = mList.get(position).getFormName();
            if (TextUtils.isEmpty(itemFRG_SNName)) {
                tv_name.setText("");
            } else {
                tv_name.setText(itemFRG_SNName);
            }
            // Uses the same status mapping as the fourth level. Status 5 sets color and icon only,
            // and values outside 1 to 5 leave the view as it was.
            int finishStatus = mList.get(position).getFinishStatus();
            if (finishStatus == 1) {
                tv_status.setText("未完成");
                tv_status.setTextColor(getResources().getColor(R.color.cursorColor));
                Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_print);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, drawable, null);
            } else if (finishStatus == 2) {
                tv_status.setText("待甲方提交");
                tv_status.setTextColor(getResources().getColor(R.color.colorTitle));
                Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, drawable, null);
            } else if (finishStatus == 3) {
                tv_status.setText("已提交待审核");
                tv_status.setTextColor(getResources().getColor(R.color.colorTitle));
                Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, drawable, null);
            } else if (finishStatus == 4) {
                tv_status.setText("已审核通过");
                tv_status.setTextColor(getResources().getColor(R.color.colorGreen));
                Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_greencircle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, drawable, null);
            } else if (finishStatus == 5) {
                tv_status.setTextColor(getResources().getColor(R.color.colorGreen));
                Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_greencircle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * Second-level adapter shown when a group has direct form entries. It covers status 6, the
     * value judgeIsFinish requires for submission.
     */
    public class SubWorkRegApt extends CommonAdapter<WorkRegBean.RowsBean.ListWRFBean> {
        private List<WorkRegBean.RowsBean.ListWRFBean> mList;

        public SubWorkRegApt(Context context, List<WorkRegBean.RowsBean.ListWRFBean> datas, int layoutId) {
            super(context, datas, layoutId);
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, WorkRegBean.RowsBean.ListWRFBean item, int position) {
            final TextView tv_name;//作业名字
            final TextView tv_status;//作业状态
            tv_name = holder.getView(R.id.item_one_title);
            tv_status = holder.getView(R.id.item_status);
            String itemSubSnName = mList.get(position).getFormName();
            if (TextUtils.isEmpty(itemSubSnName)) {
                tv_name.setText("");
            } else {
                tv_name.setText(itemSubSnName);
            }
            int finishStatus = mList.get(position).getFinishStatus();
            if (finishStatus == 1) {
                tv_status.setText("未完成");
                tv_status.setTextColor(getResources().getColor(R.color.cursorColor));
                Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_print);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, drawable, null);
            } else if (finishStatus == 2) {
                tv_status.setText("待甲方提交");
                tv_status.setTextColor(getResources().getColor(R.color.colorTitle));
                Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, drawable, null);
            } else if (finishStatus == 3) {
                tv_status.setText("已提交待审核");
                tv_status.setTextColor(getResources().getColor(R.color.colorTitle));
                Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_circle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, drawable, null);
            } else if (finishStatus == 4) {
                tv_status.setText("已审核通过");
                tv_status.setTextColor(getResources().getColor(R.color.colorGreen));
                Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_greencircle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, drawable, null);
            } else if (finishStatus == 5) {
                // Rejection uses the warning color and icon, the same ones as unfinished.
                tv_status.setText("审核不通过");
                tv_status.setTextColor(getResources().getColor(R.color.cursorColor));
                Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_print);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, drawable, null);
            } else if (finishStatus == 6) {
                tv_status.setText("已完成");
                tv_status.setTextColor(getResources().getColor(R.color.colorGreen));
                Drawable drawable = ContextCompat.getDrawable(ActivityListActivity.this, R.drawable.shape_greencircle);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_status.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * Top-level adapter over ParentList. Each group shows either its direct form entries or, when
     * there are none, its subgroups.
     */
    public class WorkRegApt extends CommonAdapter<WorkRegBean.RowsBean> {
        private List<WorkRegBean.RowsBean> mList;

        public WorkRegApt(Context context, List<WorkRegBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, WorkRegBean.RowsBean item, final int position) {
            final TextView tv_parent;//分组名字
            ChildListView child_lv;//第二级
            ChildListView three_lv;//第三级
            tv_parent = holder.getView(R.id.item_parent_title);//父标题
            child_lv = holder.getView(R.id.child_lv);
            three_lv = holder.getView(R.id.three_lv);//第三级
            String itemFRSNName = mList.get(position).getFrName();
            if (TextUtils.isEmpty(itemFRSNName)) {
                tv_parent.setText("");
            } else {
                tv_parent.setText(itemFRSNName);
            }
            //有二级表单时显示二级列表，否则显示第三级列表
            final List<WorkRegBean.RowsBean.ListWRFBean> mSubChidren = mList.get(position).getListWRF();
            final List<WorkRegBean.RowsBean.SubListFRBean> SubChidren = mList.get(position).getSubListWR();
            // A null or empty listWRF selects the subgroup list; otherwise the direct entries are
            // shown. Only one of the two lists is visible per row.
            if (mSubChidren == null || mSubChidren.size() == 0) {
                child_lv.setVisibility(View.GONE);
                three_lv.setVisibility(View.VISIBLE);
                thirdWorkRegApt = new ThirdWorkRegApt(ActivityListActivity.this, SubChidren, R.layout.item_work_reg1);
                three_lv.setAdapter(thirdWorkRegApt);
            } else {
                child_lv.setVisibility(View.VISIBLE);
                three_lv.setVisibility(View.GONE);
                subWorkRegApt = new SubWorkRegApt(ActivityListActivity.this, mSubChidren, R.layout.item_work_reg4);
                child_lv.setAdapter(subWorkRegApt);
            }
            // Second-level clicks pass the full job context, including workSn, the applicant,
            // department, reviewer and parent status, to whichever screen handles the form.
            child_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position3, long id) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    int sn3 = mSubChidren.get(position3).getSn();
                    int frfId = mSubChidren.get(position3).getFrfId();
                    int formMark = mSubChidren.get(position3).getFormMark();
                    int finishStatus = mSubChidren.get(position3).getFinishStatus();
                    Bundle bundle = new Bundle();
                    bundle.putInt("wrfSn", sn3);//sn
                    bundle.putString("orgId", orgId);
                    bundle.putInt("deptSn", deptSn);
                    bundle.putString("deptName", deptName);//部门名称
                    bundle.putInt("userType", userType);
                    bundle.putInt("finishStatus", finishStatus);
                    bundle.putInt("progressSn", progressSn);
                    bundle.putString("linkuserId", linkuserId);
                    bundle.putInt("workSn", workSn);//workSn
                    bundle.putString("applyUserId", applyUserId);//填写申请表人id
                    bundle.putString("applyOrgId", applyOrgId);//填写申请表人组织id
                    bundle.putString("applyUserName", applyUserName);//填写申请表人姓名
                    bundle.putInt("parentfinishStatus", finishMark);
                    if (formMark == 1) {//1有表单，0无
                        String formName = mSubChidren.get(position3).getFormName();
                        bundle.putString("formName", formName);
                        // frfId picks the form screen. 112001 opens NotificationCardActivity,
                        // 112003 opens Letter0fCommitmentActivity, and the seven other listed ids
                        // open ListOfRiskControlwrongActivity. Any unlisted id falls through to
                        // ListOfRiskControlwrong1Activity.
                        if (frfId == 112001) {
                            startActivity(NotificationCardActivity.class, bundle);
                        } else if (frfId == 112002) {
                            startActivity(ListOfRiskControlwrongActivity.class, bundle);
                        } else if (frfId == 112003) {
                            startActivity(Letter0fCommitmentActivity.class, bundle);
                        } else if (frfId == 112004) {
                            startActivity(ListOfRiskControlwrongActivity.class, bundle);
                        } else if (frfId == 112005) {
                            startActivity(ListOfRiskControlwrongActivity.class, bundle);
                        } else if (frfId == 111201) {
                            startActivity(ListOfRiskControlwrongActivity.class, bundle);
                        } else if (frfId == 111301) {
                            startActivity(ListOfRiskControlwrongActivity.class, bundle);
                        } else if (frfId == 111302) {
                            startActivity(ListOfRiskControlwrongActivity.class, bundle);
                        } else if (frfId == 111303) {
                            startActivity(ListOfRiskControlwrongActivity.class, bundle);
                        } else {//剩下的是调取的公共的
                            startActivity(ListOfRiskControlwrong1Activity.class, bundle);
                        }
                    } else {//0无
                        // Without a form (formMark other than 1), the detail screen opens with the
                        // same bundle, minus formName.
                        startActivity(NoFormActivity.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * Third-level adapter for subgroups. Each row shows the subgroup name and a fourth-level list
     * of its form entries.
     */
    public class ThirdWorkRegApt extends CommonAdapter<WorkRegBean.RowsBean.SubListFRBean> {
        private List<WorkRegBean.RowsBean.SubListFRBean> mList;

        public ThirdWorkRegApt(Context context, List<WorkRegBean.RowsBean.SubListFRBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, WorkRegBean.RowsBean.SubListFRBean item, int position) {
            TextView tv_name;//分组名字
            ChildListView fource_lv;//第四级
            tv_name = holder.getView(R.id.item_parent_title);//父标题
            // In the item_work_reg1 layout, the list with id child_lv is used as the fourth-level
            // container.
            fource_lv = holder.getView(R.id.child_lv);
            String itemThreeFRGSnName = mList.get(position).getFrName();
            if (TextUtils.isEmpty(itemThreeFRGSnName)) {
                tv_name.setText("");
            } else {
                tv_name.setText(itemThreeFRGSnName);
            }
            final List<WorkRegBean.RowsBean.SubListFRBean.ListWRFBean> ListWRF = mList.get(position).getListWRF();
            // A new fourth-level adapter is built on every convert, so a recycled row always shows
            // its own subgroup's entries.
            fourWorkRegApt = new FourWorkRegApt(ActivityListActivity.this, ListWRF, R.layout.item_work_reg);
            fource_lv.setAdapter(fourWorkRegApt);
        }
    }
}
