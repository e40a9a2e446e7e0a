package com.garsalix.arsenal.system.jobapplication;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.jobapplication.progress.interested.parties.SubListOfRiskProgressActivity;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 任务书指派详情（风险分类管控单）
 */
public class ListOfRiskControlwrong1Activity extends TwoBaseAty {

    @BindView(2131297498)
    TextView tv_name;

    private WorkCardDetailListAdp workCardDetailListAdp;
    private int workSn;
    private int wrfSn;
    private int userType;
    private String formName = "";
    private int finishStatus;
    private int progressSn;
    private int typeItemId;
    private int typeSeqNo;
    private int auditDeptSn;
    private RecyclerView auditUserRv;
    private DepartListAdapter departListAdapter;
    private DepartListAdapter departListAdapter1;
    private DepartListAdapter departListAdapter2;
    private AlertDialog dialog;
    private ImageView itemImageView;
    private PopupWindow mshenhePopWindow;
    private int photoposition;
    private PopupWindow pwPermissDesc;
    private int tag;
    private TextView tvDepart;
    private TextView tvDepart1;
    private TextView tvDepart2;
    private String auditUserId = "";
    private String orgId = "";
    private String auditDeptName = "";
    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<WorkCardDetailBean.RowsBean>();
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<WorkCardDetailBean.RowsBean>();
    private String linkuserId = "";//指派确认人id
    private String userId = "";//登录用户id
    private String courseStr = "";//上传图片时用于还原列表的JSON
    private String auditUserName = "";
    private String bOrgId = "";
    private String deptName = "";
    private String userName = "";
    private String applyUserId = "";
    private String applyOrgId = "";
    private String applyUserName = "";
    private String bOrgName = "";
    private String orgName = "";
    private int orgType = 0;


    @Override
    @OnClick({2131296672, 2131297574, 2131297502, 2131297585, 2131297508, 2131297587, 2131297689})
    public void onClick(View view) {

        switch (view.getId()) {
            case 2131297585:
                // Both audit buttons share the same gates in the same order: status 1, status 3 or
                // 4, no linked user, then a user who is not the linked user. Only after all four
                // pass does the popup open, with mode 1 for this button and mode 2 for the other.
                if (finishStatus == 1) {
                    showToast("\u63d0\u4ea4\u8868\u5355\u7684\u4eba\uff0c\u6682\u4e0d\u80fd\u5ba1\u6838\u8868\u5355");
                    return;
                }
                if (finishStatus == 3 || finishStatus == 4) {
                    showToast("\u4f5c\u4e1a\u5df2\u5ba1\u6838\uff0c\u6682\u4e0d\u80fd\u5ba1\u6838\u8868\u5355");
                    return;
                }
                // TextUtils.isEmpty treats null as empty, so this check also protects the equals
                // call below, since linkuserId may be null when the extra is missing.
                if (TextUtils.isEmpty(linkuserId)) {
                    showToast("\u9700\u4ece\u9996\u9875\u4f5c\u4e1a\u8fdb\u5ea6\u56fe\u6807\u8fdb\u53bb\u5ba1\u6838");
                    return;
                }
                if (!linkuserId.equals(userId)) {
                    showToast("\u8be5\u7528\u6237\u6ca1\u6709\u6743\u9650\u5ba1\u6838\u901a\u8fc7");
                    return;
                }
                showshenhePopupWindow(1);
                break;

            case 2131297502:
                modFinishStatus(6);
                break;
            case 2131297587:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("wrfSn", wrfSn);
                startActivity(WrfCheckMarkActivity.class, bundle1);
                break;
            case 2131297689:
                Bundle bundle = new Bundle();
                bundle.putInt("workSn", workSn);
                startActivity(SubListOfRiskProgressActivity.class, bundle);
                break;
            case 2131297574:
                if (!checkFormIsFinish(confirmCardlist)) return;
                // cardsavelist is rebuilt on every save from confirmCardlist, leaving out items
                // whose itemType is 1. Those items are never sent to getsaveWorkreg.
                cardsavelist.clear();
                for (int i = 0; i < confirmCardlist.size(); i++) {
                    if (confirmCardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(confirmCardlist.get(i));
                    }
                }
                showLoadingDialog("\u4fdd\u5b58\u4e2d...");
                // Only the last card is saved with request code 2 replaced by 1, so onSuccess
                // closes the loading dialog and calls workScheduleModSchedMark once, after the
                // last save request has been sent. The earlier cards use code 2, which onSuccess
                // does not handle.
                for (int i = 0; i < cardsavelist.size(); i++) {

                    if (i < cardsavelist.size() - 1) {
                        Login login = new Login();
                        login.getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 2);

                    } else {
                        Login login = new Login();
                        login.getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 1);
                    }
                }
                break;
            case 2131297508:


                if (finishStatus == 1) {
                    showToast("\u63d0\u4ea4\u8868\u5355\u7684\u4eba\uff0c\u6682\u4e0d\u80fd\u5ba1\u6838\u8868\u5355");
                    return;
                }
                if (finishStatus == 3 || finishStatus == 4) {
                    showToast("\u4f5c\u4e1a\u5df2\u5ba1\u6838\uff0c\u6682\u4e0d\u80fd\u5ba1\u6838\u8868\u5355");
                    return;
                }
                if (TextUtils.isEmpty(linkuserId)) {
                    showToast("\u9700\u4ece\u9996\u9875\u4f5c\u4e1a\u8fdb\u5ea6\u56fe\u6807\u8fdb\u53bb\u5ba1\u6838");
                    return;
                }
                if (!linkuserId.equals(userId)) {
                    showToast("\u8be5\u7528\u6237\u6ca1\u6709\u6743\u9650\u5ba1\u6838\u901a\u8fc7");
                    return;
                }
                showshenhePopupWindow(2);
                break;
            case 2131296672:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pwPermissDesc != null) pwPermissDesc = null;

    }

    @Override
    public void onError(String s, Call call, Response response, int requestCode) {
        super.onError(s, call, response, requestCode);
        // The error body is parsed as a CheckBean, and its msg is shown in a dialog.
        HelpUtil.showTiShiDialog(ListOfRiskControlwrong1Activity.this, JSON.parseObject(s, CheckBean.class).getMsg());

    }


    @Override
    public void onSuccess(String result_json, Call call, Response response, int requestCode) {
        super.onSuccess(result_json, call, response, requestCode);

        //最后一张卡片保存完成
        if (requestCode == 1) {
            dismissLoadingDialog();
            showToast("\u4fdd\u5b58\u6210\u529f");
            workScheduleModSchedMark();
        } else if (requestCode == 3) {
            modFinishStatus(6);
        } else if (requestCode == 4) {//提交
            showToast("\u63d0\u4ea4\u6210\u529f");
            finish();
        } else if (requestCode == 5) {//删除
            showToast("\u5220\u9664\u6210\u529f");
            nofyAdapterdata(tag);
        } else if (requestCode == 6) {//添加
            showToast("\u6dfb\u52a0\u6210\u529f");
            nofyAdapterdata(tag);
        } else if (requestCode == 7) {
            nofyAdapterdata(5);
        } else if (requestCode == 8) {
            // Request 8 assumes the audit popup was created by showshenhePopupWindow before this
            // response arrives.
            mshenhePopWindow.dismiss();
            dismissLoadingDialog();
            finish();
        } else if (requestCode == 10) {
            showToast("\u63d0\u4ea4\u6210\u529f");
        } else if (requestCode == 11) {
            finish();
        } else if (requestCode == 12) {
            finish();
        } else if (requestCode == 9) {//部门列表
            List<CheckUserBean.RowsBean> departList = JSON.parseObject(result_json, CheckUserBean.class).getRows();

            // A new top-level department list clears both sub-department labels so they do not
            // show choices from the previous list.
            tvDepart1.setText("");
            tvDepart2.setText("");
            departListAdapter = new DepartListAdapter(ListOfRiskControlwrong1Activity.this, departList, 2131493093);
            // The first department becomes the default audit department, and its sub-departments
            // are requested with code 13. With an empty list, auditDeptSn and auditDeptName keep
            // their old values.
            if (departList.size() > 0) {
                auditDeptSn = departList.get(0).getSn();
                auditDeptName = departList.get(0).getDeptName();
                tvDepart.setText(auditDeptName);
                getSubDepart(13);
            }
            // The user list is requested even when no department came back.
            getDepartUserByName("");

        } else if (requestCode == 13) {//下级部门1
            List<CheckUserBean.RowsBean> departList1 = JSON.parseObject(result_json, CheckUserBean.class).getRows();

            departListAdapter1 = new DepartListAdapter(ListOfRiskControlwrong1Activity.this, departList1, 2131493093);
            if (departList1.size() > 0) {
                tvDepart1.setText("\u8bf7\u9009\u62e9");
            }

        } else if (requestCode == 14) {//下级部门2
            List<CheckUserBean.RowsBean> departList2 = JSON.parseObject(result_json, CheckUserBean.class).getRows();
            departListAdapter2 = new DepartListAdapter(ListOfRiskControlwrong1Activity.this, departList2, 2131493093);
            if (departList2.size() > 0) {
                tvDepart2.setText("\u8bf7\u9009\u62e9");
            }


        } else if (requestCode == 15) {//人员列表
            auditUserRv.setVisibility(View.VISIBLE);
            List<CheckUserBean.RowsBean> userList = JSON.parseObject(result_json, CheckUserBean.class).getRows();

            AuditUserListAdapter user = new AuditUserListAdapter(ListOfRiskControlwrong1Activity.this, userList);
            auditUserRv.setAdapter(user);

        } else if (requestCode == 16) {
            showToast("\u63d0\u4ea4\u6210\u529f");
            // typeItemId and typeSeqNo are reset to 0 before the status change, so a later
            // workScheduleAddNewCheckUser call sends "0" for both unless they are set again.
            typeItemId = 0;
            typeSeqNo = 0;

            modFinishStatus(3);
        } else if (requestCode == 17) {
            showToast("\u63d0\u4ea4\u6210\u529f");
            modFinishStatus(3);
        } else if (requestCode == 18) {
            modFinishStatus(4);
        }


    }


    /**
     * 处理权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission-explanation popup is closed on every result, whether permission was
        // granted or not. Code 1000 opens the camera and 1001 opens the photo picker, and each
        // happens only if HelpUtil reports the permission as granted.
        if (pwPermissDesc != null) pwPermissDesc.dismiss();
        if (requestCode == 1000) {
            if (HelpUtil.isGrantPermission(ListOfRiskControlwrong1Activity.this, 0)) {
                gotoCamera();
            }
        } else if (requestCode == 1001) {
            if (HelpUtil.isGrantPermission(ListOfRiskControlwrong1Activity.this, 1)) {
                gotoPhoto();
            }
        }
    }


    @Override
    public void requestData() {
        // The extras are read without a null check, so this screen must be started with a Bundle.
        Bundle bundle = getIntent().getExtras();
        workSn = bundle.getInt("workSn");
        wrfSn = bundle.getInt("wrfSn");
        userType = bundle.getInt("userType");
        formName = bundle.getString("formName");
        finishStatus = bundle.getInt("finishStatus");
        progressSn = bundle.getInt("progressSn");
        linkuserId = bundle.getString("linkuserId");
        bundle.getInt("deptSn");
        deptName = bundle.getString("deptName");
        applyUserId = bundle.getString("applyUserId");
        applyOrgId = bundle.getString("applyOrgId");
        applyUserName = bundle.getString("applyUserName");
        // userId must be set before any audit click, because the audit gates compare it with
        // linkuserId.
        LoginUserBean.DataBean userBean = UserManger.getUserInfo().getData();
        userId = userBean.getUserId();
        userName = userBean.getUserName();
        workScheduleFindByWorkSn();
        tv_name.setText(formName);
        getWorkFormInfo();

    }


    /**
     * postion indexes mTypeList, and the uploaded signature URL is written into that item before
     * it is saved.
     */
    public void uploadFile(Context context, File file, int WriterType, List<WorkCardDetailBean.RowsBean> mTypeList, int postion) {
        HelpUtil.uploadFile(context, file, WriterType, new OSSUpFileListener() {
            @Override
            public void onFail(String result_json) {
                // The upload callback calls showToast off the main thread, so Looper.prepare gives
                // this thread a message queue first. Looper.loop blocks until the looper quits, so
                // any work that must run has to come before it.
                Looper.prepare();
                showToast("\u7b7e\u540d\u4fdd\u5b58\u5931\u8d25");
                Looper.loop();

            }

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                String url = dataBean.getObjectAcsUrl();

                mTypeList.get(postion).setItemValue(url);
                Looper.prepare();
                showToast("\u7b7e\u540d\u4fdd\u5b58\u6210\u529f");
                // initsavaWork runs before Looper.loop because nothing placed after loop runs
                // while the loop is still running.
                initsavaWork(mTypeList, postion, url);
                Looper.loop();

            }
        });
    }

    public void uploadFile(Context context, File file, int WriterType) {
        Gson gson = new Gson();
        // The list is rebuilt from the courseStr JSON, so the uploaded URL is written into these
        // newly parsed objects. It is not written into the objects already held elsewhere in this
        // activity.
        List<WorkCardDetailBean.RowsBean> mTypeList = gson.fromJson(courseStr, new TypeToken<List<WorkCardDetailBean.RowsBean>>() {
        }.getType());
        HelpUtil.uploadFile(context, file, WriterType, new OSSUpFileListener() {
            @Override
            public void onFail(String result_json) {
                Looper.prepare();
                showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
                Looper.loop();
            }

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                final String url = dataBean.getObjectAcsUrl();
                // photoposition must still point at the tapped row when the upload completes,
                // because the URL is written into the item at that index.
                mTypeList.get(photoposition).setItemValue(url);

                // Picasso loads into itemImageView and the adapter is refreshed on the UI thread,
                // because views may only be changed from the main thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        RequestCreator creator = Picasso.with(ListOfRiskControlwrong1Activity.this)
                                .load(Uri.parse(url));
                        creator.placeholder(2131624025);
                        creator.into(itemImageView);
                        workCardDetailListAdp.notifyDataSetChanged();
                    }
                });
                Looper.prepare();
                showToast("\u56fe\u7247\u4e0a\u4f20\u6210\u529f");
                initsavaWork(mTypeList, photoposition, url);
                Looper.loop();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131492931;
    }

    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {

        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter(Context context, List<CheckUserBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.mList = datas;
        }


        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, CheckUserBean.RowsBean m, int postion) {
            TextView tvDepart = (TextView) holder.getView(2131297381);
            // The row text is read from mList by position, which is the same list passed to the
            // base adapter.
            tvDepart.setText(mList.get(postion).getDeptName());


        }
    }

    class AuditUserListAdapter extends RecyclerView.Adapter<AuditUserListAdapter.ViewHolder> {

        private Context mContext;
        private List<CheckUserBean.RowsBean> mList;

        public AuditUserListAdapter(Context mContext, List<CheckUserBean.RowsBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(mContext).inflate(2131493097, parent, false);
            return new ViewHolder(rootView);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            holder.tvDepart.setText(mList.get(position).getDeptName());
            holder.tvUserName.setText(mList.get(position).getUserName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the selection is applied, so a tap picks exactly
                    // one user.
                    dialog.dismiss();
                    // The outer fields are set first because the call below reads auditDeptSn,
                    // auditDeptName, auditUserId and auditUserName from them. Numbers are passed
                    // as text, for example auditDeptSn 12 becomes "12".
                    getOuterActivity().auditDeptSn = mList.get(position).getDeptSn();
                    getOuterActivity().auditDeptName = mList.get(position).getDeptName();
                    getOuterActivity().auditUserId = mList.get(position).getUserId();
                    getOuterActivity().auditUserName = mList.get(position).getUserName();
                    // orgType 0 selects orgId and orgName. Any other value selects bOrgId and
                    // bOrgName.
                    String mOrgId = orgType == 0 ? orgId : bOrgId;
                    String mOrgName = orgType == 0 ? orgName : bOrgName;
                    workScheduleAddNewCheckUser(mOrgName, mOrgId, auditDeptSn + "",
                            auditDeptName, auditUserId, auditUserName, typeItemId + "", typeSeqNo + "");
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        final ListOfRiskControlwrong1Activity getOuterActivity() {
            return ListOfRiskControlwrong1Activity.this;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvDepart;
            private TextView tvUserName;

            public ViewHolder(View itemView) {
                super(itemView);
                tvDepart = (TextView) itemView.findViewById(2131296788);
                tvUserName = (TextView) itemView.findViewById(2131296789);
            }
        }
    }

}
