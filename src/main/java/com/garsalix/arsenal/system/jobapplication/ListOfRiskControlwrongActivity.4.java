package com.garsalix.arsenal.system.jobapplication;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ListOfRiskControlwrongActivity extends TwoBaseAty {

    @BindView(2131297498)
    TextView tv_name;//表单名称
    private PopupWindow pwPermissDesc;
    private PopupWindow mshenhePopWindow;
    private int tag;
    private ImageView itemImageView;
    private AlertDialog dialog;
    private String applyOrgId;
    private String applyUserId;
    private String applyUserName;
    private String auditDeptName;
    private int auditDeptSn;
    private String auditUserId;
    private String auditUserName;
    private RecyclerView auditUserRv;
    private DepartListAdapter departListAdapter;
    private DepartListAdapter departListAdapter1;
    private DepartListAdapter departListAdapter2;
    private String deptName;
    private int finishStatus;
    private String formName;
    private String linkuserId;
    private int progressSn;
    private File tempFile;
    private TextView tvDepart;
    private TextView tvDepart1;
    private TextView tvDepart2;
    private String userId;
    private String userName;
    private int userType;
    private WorkCardDetailListAdp workCardDetailListAdp;
    private int workSn;
    private int wrfSn;

    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<WorkCardDetailBean.RowsBean>();
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<WorkCardDetailBean.RowsBean>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is a camera photo written to tempFile, 101 a gallery pick, and 0 a child screen that
        // returns resultCode 1 when its data changed.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // The camera writes into tempFile, so the path comes from that file's Uri, not
                    // from the Intent.
                    String realPathFromURI = Utils.getRealFilePathFromUri(this, Uri.fromFile(tempFile));
                    File file = new File(realPathFromURI);

                    FileInputStream is = null;
                    try {
                        is = new FileInputStream(file);
                        // The image is decoded, scaled down and re-encoded as JPEG over the same
                        // file, so the smaller image is uploaded. If an IOException occurs, the
                        // upload still goes ahead with whatever the file holds.
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        bitmap = ImageUtil.compressScale(bitmap);

                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                    }
                    uploadFile(this, file, 16);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    //从相册选择图片返回后解析图片
                    Uri uri = data.getData();
                    String realPathFromURI = Utils.getRealFilePathFromUri(this, uri);
                    File file = new File(realPathFromURI);

                    FileInputStream is = null;
                    try {
                        is = new FileInputStream(file);
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        bitmap = ImageUtil.compressScale(bitmap);

                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                        bos.flush();
                        bos.close();

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                    }
                    uploadFile(this, file, 16);
                }
                break;
            case 0: {
                if (resultCode == 1) {
                    nofyAdapterdata(tag);
                }
                break;
            }
        }
    }

    @OnClick({2131296672, 2131297574, 2131297502, 2131297585, 2131297508, 2131297587})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296672:
                finish();
                break;
            case 2131297574:
                // Nothing is sent unless checkFormIsFinish accepts the whole list.
                if (!checkFormIsFinish(confirmCardlist)) {
                    return;
                } else {
                    // Items of type 1 are never sent to the server.
                    cardsavelist.clear();
                    for (int i = 0; i < confirmCardlist.size(); i++) {
                        if (confirmCardlist.get(i).getItemType() != 1) {
                            cardsavelist.add(confirmCardlist.get(i));
                        }
                    }
                    showLoadingDialog("保存中...");
                    // One request is sent per item. Only the last uses request code 1, so
                    // onSuccess finishes the form once. The earlier ones use 2, which onSuccess
                    // leaves to the base class.
                    for (int i = 0; i < cardsavelist.size(); i++) {
                        if (i < cardsavelist.size() - 1) {
                            new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 2);
                        } else {
                            new Login().getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 1);
                        }
                    }
                }
                break;
            case 2131297508:
                // Both audit buttons run the same checks in this order. Status 1 and statuses 3
                // and 4 are refused. Then linkuserId must be present and equal to the logged-in
                // userId from requestData. Only then does the popup open, in mode 2 here.
                if (finishStatus == 1) {
                    showToast("提交表单的人，暂不能审核表单");
                    return;
                }
                if (finishStatus == 3 || finishStatus == 4) {
                    showToast("作业已审核，暂不能审核表单");
                    return;
                }
                if (TextUtils.isEmpty(linkuserId)) {
                    showToast("需从首页作业进度图标进去审核");
                    return;
                }
                if (!linkuserId.equals(userId)) {
                    showToast("该用户没有权限审核通过");
                    return;
                }
                showshenhePopupWindow(2);
                break;
            case 2131297585:
                // Same checks as the other audit button; this one opens the popup in mode 1.
                if (finishStatus == 1) {
                    showToast("提交表单的人，暂不能审核表单");
                    return;
                }
                if (finishStatus == 3 || finishStatus == 4) {
                    showToast("作业已审核，暂不能审核表单");
                    return;
                }
                if (TextUtils.isEmpty(linkuserId)) {
                    showToast("需从首页作业进度图标进去审核");
                    return;
                }
                if (!linkuserId.equals(userId)) {
                    showToast("该用户没有权限审核通过");
                    return;
                }
                showshenhePopupWindow(1);
                break;

            case 2131297587://检查记录
                Bundle bundle = new Bundle();
                bundle.putInt("wrfSn", wrfSn);
                startActivity(WrfCheckMarkActivity.class, bundle);
                break;
            case 2131297502:
                // Sets status 6 directly; a request code 3 response leads here too.
                modFinishStatus(6);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pwPermissDesc != null) {
            pwPermissDesc = null;
        }
    }

    @Override
    public void onError(String data, Call call, Response response, int requestCode) {
        super.onError(data, call, response, requestCode);
        // Error bodies are parsed as CheckBean so the server message can be shown in a dialog.
        CheckBean w = JSON.parseObject(data, CheckBean.class);
        HelpUtil.showTiShiDialog(this, w.getMsg());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission explanation popup is closed whatever the outcome.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        // 1000 asks for the camera and 1001 for the gallery. Each proceeds only if HelpUtil
        // reports the permission granted; otherwise nothing happens.
        if (requestCode == 1000) {
            if (HelpUtil.isGrantPermission(this, 0)) {
                gotoCamera();
            }
        } else if (requestCode == 1001) {
            if (HelpUtil.isGrantPermission(this, 1)) {
                gotoPhoto();
            }
        }
    }

    @Override
    public void onSuccess(String data, Call call, Response response, int requestCode) {
        super.onSuccess(data, call, response, requestCode);
        // Request codes chain. Code 1, the last saved field, calls sysWorkRegFormFinish. Code 10
        // moves to status 3 and code 3 to status 6. Codes 4, 8, 11 and 12 close the screen.
        if (requestCode == 1) {
            dismissLoadingDialog();
            showToast("保存成功");
            sysWorkRegFormFinish();
        } else if (requestCode == 3) {
            modFinishStatus(6);
        } else if (requestCode == 4) {
            showToast("提交成功");
            finish();
        } else if (requestCode == 5) {
            showToast("删除成功");
            nofyAdapterdata(tag);
        } else if (requestCode == 6) {
            showToast("添加成功");
            nofyAdapterdata(tag);
        } else if (requestCode == 7) {
            nofyAdapterdata(5);
        } else if (requestCode == 8) {
            // Code 8 closes the audit popup and the loading dialog before leaving.
            mshenhePopWindow.dismiss();
            dismissLoadingDialog();
            finish();
        } else if (requestCode == 10) {
            showToast("提交成功");
            modFinishStatus(3);
        } else if (requestCode == 11) {
            finish();
        } else if (requestCode == 12) {
            finish();
        } else if (requestCode == 9) {
            // Code 9 is the top-level department list. The lower-level labels are cleared first so
            // earlier choices do not stay visible.
            CheckUserBean w = JSON.parseObject(data, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = w.getRows();
            tvDepart1.setText("");
            tvDepart2.setText("");
            departListAdapter = new DepartListAdapter(this, rows, 2131493093);
            // The first department is preselected and its sub-departments fetched with code 13.
            // The user list is fetched with an empty name whether or not any department came back.
            if (rows.size() > 0) {
                auditDeptSn = rows.get(0).getSn();
                auditDeptName = rows.get(0).getDeptName();
                tvDepart.setText(auditDeptName);
                getSubDepart(13);
            }
            getDepartUserByName("");
        } else if (requestCode == 13) {
            CheckUserBean w = JSON.parseObject(data, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = w.getRows();
            // Codes 13 and 14 fill the second and third department levels. The label prompts for a
            // choice only when the level has entries.
            departListAdapter1 = new DepartListAdapter(this, rows, 2131493093);
            if (rows.size() > 0) {
                tvDepart1.setText("请选择");
            }
        } else if (requestCode == 14) {
            CheckUserBean w = JSON.parseObject(data, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = w.getRows();
            departListAdapter2 = new DepartListAdapter(this, rows, 2131493093);
            if (rows.size() > 0) {
                tvDepart2.setText("请选择");
            }
        } else if (requestCode == 15) {
            // Code 15 shows the user list and replaces its adapter each time.
            auditUserRv.setVisibility(View.VISIBLE);
            CheckUserBean w = JSON.parseObject(data, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = w.getRows();
            AuditUserListAdapter adapter = new AuditUserListAdapter(this, rows);
            auditUserRv.setAdapter(adapter);
        }
    }


    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        // Every id comes from the launching Intent; a missing int extra reads as 0.
        workSn = bundle.getInt("workSn");//获取作业单号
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
        LoginUserBean loginEntity = UserManger.getUserInfo();
        LoginUserBean.DataBean dataBean = loginEntity.getData();

        /*
         * 解析用户信息
         */
        userId = dataBean.getUserId();
        userName = dataBean.getUserName();
        workScheduleFindByWorkSn();
        tv_name.setText(formName);
        getWorkFormInfo();
    }

    /**
     * Index, into the list parsed from courseStr, of the item whose photo is being uploaded.
     */
    private int photoposition;

    public void uploadFile(Context context, File file, int fileType, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
        HelpUtil.uploadFile(context, file, fileType, new OSSUpFileListener() {
            @Override
            public void onFail(String data) {
                // Looper.prepare gives the calling thread the Looper that showToast needs, and it
                // throws if that thread already has one. loop() blocks until quit, so any work
                // must come before it.
                Looper.prepare();
                showToast("签名保存失败");
                Looper.loop();
            }

            @Override
            public void onSuccess(WriterBean.DataBean data) {
                String signPath = data.getObjectAcsUrl();
                // The uploaded file's URL becomes the item's value before the item is saved.
                mTypeList.get(position).setItemValue(signPath);
                Looper.prepare();
                showToast("签名保存成功");
                initsavaWork(mTypeList, position, signPath);
                Looper.loop();
            }
        });
    }

    /**
     * JSON form of the item list that the photo upload reads back.
     */
    private String   courseStr;
    public void uploadFile(Context context, File file, int fileType) {
        // The list is rebuilt from courseStr on every call, so photoposition must index that list.
        // The URL is written into this rebuilt copy.
        List<WorkCardDetailBean.RowsBean> mTypeList = new Gson().fromJson(courseStr, new TypeToken<List<WorkCardDetailBean.RowsBean>>() {
        }.getType());
        HelpUtil.uploadFile(context, file, fileType, new OSSUpFileListener() {
            @Override
            public void onFail(String data) {
                Looper.prepare();
                showToast("图片上传失败");
                Looper.loop();
            }

            @Override
            public void onSuccess(WriterBean.DataBean data) {
                List<WorkCardDetailBean.RowsBean> finalMTypeList = mTypeList;
                final String url = data.getObjectAcsUrl();

                finalMTypeList.get(photoposition).setItemValue(url);
                // Image loading and the adapter refresh are posted to the main thread because they
                // touch views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RequestCreator load = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(url));
                        load.placeholder(2131624025);
                        load.into(itemImageView);
                        workCardDetailListAdp.notifyDataSetChanged();
                    }
                });
                Looper.prepare();
                showToast("图片上传成功");
                // initsavaWork runs before loop(), since nothing placed after loop() would run
                // while it blocks.
                initsavaWork(finalMTypeList, photoposition, url);
                Looper.loop();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131492931;
    }

    class AuditUserListAdapter extends RecyclerView.Adapter<AuditUserListAdapter.ViewHolder> {
        private Context mContext;
        private List<CheckUserBean.RowsBean> mList;

        public AuditUserListAdapter(Context mContext, List<CheckUserBean.RowsBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tvDepart.setText(mList.get(position).getDeptName());
            holder.tvUserName.setText(mList.get(position).getUserName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a user closes the dialog and records that user's department and
                    // identity as the auditor before adding them.
                    dialog.dismiss();
                    auditDeptSn = mList.get(position).getDeptSn();
                    auditDeptName = mList.get(position).getDeptName();
                    auditUserId = mList.get(position).getUserId();
                    auditUserName = mList.get(position).getUserName();
                    sysWorkScheduleAddCheckUser(auditDeptSn, auditDeptName, auditUserId, auditUserName);

                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(2131493097, parent, false);
            return new ViewHolder(view);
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

    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {

        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter(Context mContext, List<CheckUserBean.RowsBean> mList, int layoutId) {
            super(mContext, mList, layoutId);
            this.mList = mList;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, CheckUserBean.RowsBean item, int position) {
            // The name is read from mList by position rather than from item.
            TextView tvName = (TextView) holder.getView(2131297381);
            tvName.setText(mList.get(position).getDeptName());
        }
    }

}
