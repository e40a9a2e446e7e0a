package com.garsalix.arsenal.system.jobapplication;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.bean.DataDictbean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.view.LinePathView;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ListOfRiskControlwrongActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    @BindView(R.id.tv_newjob)
    TextView tv_newjob;
    @BindView(R.id.tv_savejob)
    TextView tv_savejob;
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();

    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean> bigparentlist = new ArrayList<>();
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<>();
    private String userId, wfiSn, auditUserId;
    private int showIndex = 0, finishStatus, schedMark, userType, wrfSn, workSn, progressSn, auditDeptSn;
    private String applyOrgId, auditUserName, auditDeptName, applyUserId, applyUserName, orgId, bOrgId, userName, orgName,
            bOrgName, linkuserId;
    private String deptName;
    private boolean flag;
    private int orgType = 0;
    private AlertDialog dialog;
    private TextView tvDepart, tvDepart1, tvDepart2;
    private DepartListAdapter departListAdapter, departListAdapter1, departListAdapter2;
    private RecyclerView auditUserRv;
    @BindView(R.id.tv_noshenhe)
    TextView tv_noshenhe;
    @BindView(R.id.tv_shenhe)
    TextView tv_shenhe;
    @BindView(R.id.re_parentshenhe)
    RelativeLayout re_parentshenhe;
    @BindView(R.id.re_cancelnewjob)
    RelativeLayout re_cancelnewjob;
    @BindView(R.id.re_cancelsurejob)
    RelativeLayout re_cancelsurejob;
    private PopupWindow mDidPopWindow, mshenhePopWindow;
    private WorkCardDetailListAdp workCardDetailListAdp;
    private WorkCardDetailListAdp1 workCardDetailListAdp1;
    private WorkCardDetailListAdp2 workCardDetailListAdp2;
    private LetterofApt letterofApt;
    private SubLetterofApt subletterofApt;
    private String formName;
    private PopupWindow mPhotoPopWindow;
    private static final int TAKE_PHOTO = 100;
    private static final int PHOTO_PICK_CODE = 101;
    private File tempFile;
    private int tag;
    File fileDir;
    private String courseStr;
    @BindView(R.id.tv_shenherecord)
    TextView tv_shenherecord;
    private SubPopWindowDidApt subPopWindowDidApt;
    private PopWindowDidApt popWindowDidApt;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_dai)
    TextView tv_dai;
    @BindView(R.id.tv_shenhetype)
    TextView tv_shenhetype;
    private int photoposition;
    private ImageView itemImageView;
    private PopupWindow mOnelinePopWindow;
    private PopupWindow pwPermissDesc;

    // Looks up users of the audit department by name
    private void getDepartUserByName(String name) {
        // orgType 0 searches the user's own org and anything else searches bOrgId. Page size 10000
        // fetches all matches in one page.
        String searchOrgId = orgType == 0 ? orgId : bOrgId;
        new Login().sysUserAccountFindNew(searchOrgId, "12,21,22", "", name, "", "" + auditDeptSn, 0, 10000, this, 15);
    }

    private String getFilePath(File dir) {
        // The name is a timestamp to the second, so two calls in the same second produce the same
        // path.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        Log.e("filename", "---" + fileName);
        return new File(dir, fileName).getAbsolutePath();
    }

    // Stretches every image in the html to the full width
    private String getNewContent(String html) {
        // Jsoup.parse wraps a fragment in html, head and body. The returned string is therefore a
        // full document, not the original fragment.
        Element doc = Jsoup.parse(html);
        for (Element img : doc.getElementsByTag("img")) {
            img.attr("width", "100%");
            img.attr("height", "auto");
        }
        return doc.toString();
    }

    private void getWorkFormInfo() {
        showLoadingDialog("");
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                dismissLoadingDialog();
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(String arg0) {
                dismissLoadingDialog();

                WorkCardDetailBean bean = JSON.parseObject(arg0, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = bean.getRows();

                cardlist.clear();
                // An empty response clears the list view. The sub-form lists keep their previous
                // contents in this case.
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {

                    cardlist.addAll(rows);
                    bigparentlist.clear();
                    subwformtemList.clear();
                    subwformtemList1.clear();
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (cardlist.get(i).getSubMark() == 1) {
                            bigparentlist.add(cardlist.get(i));
                        }
                    }
                    // Walks the rows in order to decide visibility. Rows with itemType 10 and
                    // citemMark 1 are handled by state: a filled one records its user as
                    // auditUserId and its index as showIndex, and is hidden. The first empty one
                    // ends the loop, so rows after it keep whatever isShow they arrived with. Rows
                    // of other types are shown, and type 10 rows with another citemMark are left
                    // untouched.
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (cardlist.get(i).getItemType() == 10) {
                            if (cardlist.get(i).getCitemMark() == 1) {
                                if (TextUtils.isEmpty(cardlist.get(i).getUserId())) {
                                    // The empty item is shown only to the applicant, and only when
                                    // schedMark is not 3. userId must be non-null here.
                                    if (userId.equals(applyUserId) && schedMark != 3) {
                                        cardlist.get(i).setShow(true);//我的申请显示该签字控件
                                    }
                                    break;
                                } else {
                                    auditUserId = cardlist.get(i).getUserId();
                                    cardlist.get(i).setShow(false);
                                    showIndex = i;
                                }
                            } else {
                                continue;
                            }
                        } else {
                            cardlist.get(i).setShow(true);
                        }
                    }
                    // Second pass. Hides non-type-10 rows that come after the last filled item at
                    // showIndex. It applies only while finishStatus is not 6, schedMark is 3 and
                    // the viewer is not auditUserId. With showIndex 0 nothing is hidden.
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (cardlist.get(i).getItemType() == 10) {
                            continue;
                        } else {
                            if (showIndex == 0) {
                                continue;
                            } else {
                                if (i > showIndex) {//showIndex之后的隐藏
                                    if (finishStatus != 6) {
                                        if (!userId.equals(auditUserId) && schedMark == 3) {
                                            cardlist.get(i).setShow(false);
                                        }
                                    }
                                }
                            }

                        }
                    }

                    // Keeps the shown rows in their original order.
                    confirmCardlist.clear();
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (cardlist.get(i).isShow() == true) {
                            confirmCardlist.add(cardlist.get(i));
                        }
                    }
                    WorkCardDetailBean.RowsBean bean1 = new WorkCardDetailBean.RowsBean();
                    bean1.setItemType(1);
                    bean1.setShow(true);
                    // A smaller confirmCardlist means some rows were hidden. In that case the
                    // applicant gets an extra row carrying an html status line, appended after the
                    // real rows.
                    if (finishStatus != 6 && userId.equals(applyUserId) && confirmCardlist.size() != cardlist.size() && schedMark == 3) {
                        bean1.setItemValue("<center><text style='color:#2EEA82;'>已提交待审核</text><center>");
                        confirmCardlist.add(bean1);
                    }

                    // Needs at least one row, which holds since the empty case is handled above.
                    // The "new" button appears only when the last row is visible and either the
                    // applicant is at finishStatus 4 outside schedMark 3, or no item has been
                    // filled yet and finishStatus is 1.
                    if (cardlist.get(cardlist.size() - 1).isShow() && ((userId.equals(applyUserId) && finishStatus == 4 && schedMark != 3) || (TextUtils.isEmpty(auditUserId) && finishStatus == 1))) {
                        tv_newjob.setVisibility(View.VISIBLE);
                    }
                    // Only the user who filled the last item gets the save button, and only while
                    // schedMark is 3.
                    if (userId.equals(auditUserId) && schedMark == 3) {
                        tv_savejob.setVisibility(View.VISIBLE);
                    }
                    // The adapter is picked by how many sub-form parents (subMark 1) the form has:
                    // none, one or two. Their child items are collected into subwformtemList and
                    // subwformtemList1 respectively.
                    if (bigparentlist.size() == 0) {
                        workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrongActivity.this, confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp);
                    } else if (bigparentlist.size() == 1) {
                        if (bigparentlist.get(0).getSubWFormItemList() != null) {
                            subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                        }
                        workCardDetailListAdp1 = new WorkCardDetailListAdp1(ListOfRiskControlwrongActivity.this, confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp1);
                    } else if (bigparentlist.size() == 2) {
                        if (bigparentlist.get(0).getSubWFormItemList() != null) {
                            subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                        }
                        if (bigparentlist.get(1).getSubWFormItemList() != null) {
                            subwformtemList1.addAll(bigparentlist.get(1).getSubWFormItemList());
                        }
                        workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrongActivity.this, confirmCardlist, bigparentlist);
                        lv_detail.setAdapter(workCardDetailListAdp2);
                    }

                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), PHOTO_PICK_CODE);

    }

    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // tempFile is kept in a field so the result handler can find the photo the camera wrote.
        tempFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.garsalix.arsenal.system.fileProvider", tempFile));
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));

        }
        startActivityForResult(intent, TAKE_PHOTO);
    }

    private void initAddSonForm(int sn, Integer subSn) {
        new Login().getaddSonForm(sn, subSn, this, 6);
    }

    private void initdelSonForm(int sn, Integer subSn, int position) {
        new Login().getdelSonForm(sn, subSn, position, this, 5);
    }

    private void initsavaWork(List<WorkCardDetailBean.RowsBean> list, int position, String itemValue) {
        // position indexes into list, and only that row's sn is sent along with the new value.
        new Login().getsaveWorkreg(list.get(position).getSn(), itemValue, this, 2);
    }

    private void initshenheapplyformWorkreg(String opinion, int status) {
        showLoadingDialog("");
        new Login().getsubapplyformWorkreg(wrfSn, progressSn, status, opinion, this, 8);
    }

    private void modFinishStatus(int status) {
        new Login().getapplyformWorkreg(wrfSn, status, this, 11);
    }

    // Saves the signature as png and uploads it, or asks to sign first
    private void save(LinePathView view, File dir, List<WorkCardDetailBean.RowsBean> list, int position) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        File file = new File(dir, fileName);
        // filePath and fileName each take the time separately at second resolution. They name the
        // same file only when both are computed within the same second.
        String filePath = getFilePath(dir);
        // Upload happens only after the user has drawn on the pad. Otherwise a prompt asks for a
        // signature.
        if (view.getTouched()) {
            try {
                // An IOException is only logged, and the upload below still runs.
                view.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadFile(this, file, 15, list, position);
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
     * Lists dictionary entries by dName. The row is read from mList by position instead of from
     * the passed item.
     */
    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

        private List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> mList, int mItemLayoutId) {
            super(context, mList, mItemLayoutId);
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean getrowsBean, int position) {
            TextView tv_name = (TextView) holder.getView(2131297381);
            tv_name.setText(mList.get(position).getdName());
        }
    }


    /**
     * Lists rows by department name. The row is read from mList by position.
     */
    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {
        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter(Context context, List<CheckUserBean.RowsBean> mList, int mItemLayoutId) {
            super(context, mList, mItemLayoutId);
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, CheckUserBean.RowsBean checkUserBean, int position) {
            TextView tv_name = (TextView) holder.getView(2131297381);
            tv_name.setText(mList.get(position).getDeptName());
        }
    }


}
