package com.garsalix.arsenal.system.jobapplication;
import android.app.AlertDialog;
import android.content.Context;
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
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.bean.DataDictbean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 风险辨识
 */
public class ListOfRiskControlwrong1Activity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean> bigparentlist = new ArrayList<>();
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<>();
    private String auditUserId = "";//审核人账号
    private int wrfSn;//项目id
    private int workSn;
    private int tag;//标识符，判断stasus类型
    private int typeSeqNo;//1.1 1.2 1.3
    private int typeItemId;//工作票id
    private WorkCardDetailListAdp workCardDetailListAdp;
    private WorkCardDetailListAdp1 workCardDetailListAdp1;
    private WorkCardDetailListAdp2 workCardDetailListAdp2;
    private RecyclerView auditUserRv;//审核人集合
    private DepartListAdapter departListAdapter;
    private DepartListAdapter departListAdapter1;
    private DepartListAdapter departListAdapter2;
    private TextView tvDepart;
    private TextView tvDepart1;
    private TextView tvDepart2;
    private String orgId = "";//用户所属机构
    private String auditDeptName = "";//选定的审核部门名称，提交时需要
    private int auditDeptSn;//传递给后台的当前要辨识的部门id
    private int progressSn;//风险评估附的状态
    private PopupWindow mshenhePopWindow;
    private PopupWindow mOnelinePopWindow;
    private PopupWindow pwPermissDesc;
    @BindView(2131297121)
    RelativeLayout re_cancelnewjob;
    @BindView(2131297122)
    RelativeLayout re_cancelsurejob;
    @BindView(2131297160)
    RelativeLayout re_parentshenhe;
    private String formName = "";//表单名字
    private AlertDialog dialog;
    private boolean flag;
    private String linkuserId = "";
    private String userId = "";
    private int userType;
    private String courseStr = "";//过程
    private String auditUserName = "";
    private String wfiSn = "";//业务id
    File fileDir;
    private int finishStatus;//审核状态
    @BindView(2131297587)
    TextView tv_shenherecord;
    @BindView(2131297585)
    TextView tv_shenhe;
    @BindView(2131297508)
    TextView tv_noshenhe;
    @BindView(2131297590)
    TextView tv_shenhetype;
    @BindView(2131297574)
    TextView tv_savejob;
    @BindView(2131297502)
    TextView tv_newjob;
    @BindView(2131297398)
    TextView tv_dai;
    @BindView(2131297498)
    TextView tv_name;
    private String bOrgId = "";//判断二级机构
    private int orgType = 0;
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    private File tempFile;
    private PopupWindow mPhotoPopWindow;
    private ImageView itemImageView;
    private int photoposition;
    private int schedMark;//表单状态
    private int showIndex = 0;//用于记录终止人
    @BindView(R.id.tv_work_progress)
    TextView tvWorkProgress;
    private String applyUserId = "";//申请人的id,如果这个申请人的id与当前的id不一致，下面的审核按钮无法显示
    private String applyOrgId = "";//用于判断，这个当前申请的工作票是否为此机构下,不是的话，无法进行表单填写
    private String applyUserName = "";//辨识工作组长
    private String bOrgName = "";//判断二级机构名称
    private String deptName = "";//部门名称
    private String orgName = "";//判断一级机构名称
    private String userName = "";//节点
    private PopWindowDidApt popWindowDidApt;
    private SubPopWindowDidApt subPopWindowDidApt;
    private LetterofApt letterofApt;
    private SubLetterofApt subletterofApt;
    private PopupWindow mDidPopWindow;


    private void getDepartUserByName(String accName) {
        // orgType 0 searches the user's own organization (orgId); any other value searches the
        // second-level organization (bOrgId).
        String orgIdNew = orgType == 0 ? orgId : bOrgId;
        Login login = new Login();
        // Page 0 with size 10000 asks for all matching users in one page. Request code 15 routes
        // the reply back to this activity's handler.
        login.sysUserAccountFindNew(orgIdNew, "12,21,22",
                "", accName, "", auditDeptSn + "", 0,
                10000, this, 15);
    }

    /**
     * 调用拍照Intent
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // The path is kept in a field so the result for request code 100 can find the photo. The
        // name uses the current time in milliseconds, so two shots rarely collide.
        tempFile = new File(Utils.checkDirPath(this.getExternalCacheDir() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        //Android 7.0相机启动需要设置对应的intent.addflags()
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The camera app writes the photo into our file, so it needs write permission on the
            // content Uri.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            // Below N the raw file Uri is still accepted by the camera app.
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // Request code 100 marks a camera result, and 101 marks a gallery result.
        startActivityForResult(intent, 100);
    }

    /**
     * 调用图库Intent
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }

    //根据时间戳创建文件
    private String getFilePath(File file) {
        String filename;
        //用日期作为文件名，确保唯一性
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        filename = format.format(new Date()) + ".png";
        Log.e("filename", "---" + filename);
        File pictureFile = new File(file, filename);
        String filepath = pictureFile.getAbsolutePath();
        return filepath;
    }


    /**
     * 将Html内的图片宽高比例调整为100%
     * 将img标签的宽高设为最大，高度设为auto,这样加载图片的时候会把图片缩放到和屏幕一样的宽度，并保持高宽比例
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        // Jsoup wraps a fragment in html, head and body tags, so the returned string is a full
        // document, not just the input with its img tags changed.
        return doc.toString();
    }

    private void getWorkFormInfo() {
        showLoadingDialog("");
        RequestParams reParams = new RequestParams(AppInterfaceConfig.BASE_URL +
                "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(reParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                Log.e("测试", "onSuccess: " + result);
                WorkCardDetailBean workCardDetailBean = JSON.parseObject(result, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rowsBeanList = workCardDetailBean.getRows();
                cardlist.clear();
                // When there are no rows the method returns before bigparentlist and the sub-item
                // lists are cleared. It also returns before any flag or button changes, so those
                // keep their earlier state.
                if (rowsBeanList.size() == 0) {
                    lv_detail.setAdapter(null);
                    return;
                }
                cardlist.addAll(rowsBeanList);
                bigparentlist.clear();
                subwformtemList.clear();
                subwformtemList1.clear();
                // Rows with subMark 1 are parent forms. Their count, 0, 1 or 2, picks the adapter
                // below.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getSubMark() == 1) {
                        bigparentlist.add(cardlist.get(i));
                    }
                }
                // For itemType 10 rows with citemMark 1, a row with a userId records auditUserId,
                // showIndex and wfiSn and is hidden. Later rows of this kind overwrite those
                // values. The first such row without a userId stops the scan, so rows after it
                // keep the show value they were parsed with.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() == 10) {

                        if (cardlist.get(i).getCitemMark() == 1) {
                            if (TextUtils.isEmpty(cardlist.get(i).getUserId())) {
                                // showIndex is set here only for the applicant while finishStatus
                                // is not 3. Otherwise it keeps its previous value.
                                if (applyUserId.equals(userId) && finishStatus != 3) {//只有申请人才能看到所有的提交按钮
                                    cardlist.get(i).setShow(true);
                                    showIndex = i;
                                }
                                break;
                            } else {
                                auditUserId = cardlist.get(i).getUserId();//审核人，或拥有审核权限的人
                                cardlist.get(i).setShow(false);
                                showIndex = i;
                                wfiSn = cardlist.get(i).getSn() + "";
                            }
                        }


                    } else {
                        cardlist.get(i).setShow(true);
                    }
                }

                // showIndex 0 means no row index was recorded, so nothing is hidden. A row that
                // truly sits at index 0 looks the same.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 10) {
                        if (showIndex != 0) {
                            if (i > showIndex) {//只显示两个控件中间的控件，其他都要隐藏
                                // auditUserId.contains(userId) is a substring test, not an
                                // equality test.
                                if (finishStatus != 6 && !auditUserId.contains(userId) && schedMark == 3) {
                                    cardlist.get(i).setShow(false);
                                }
                            }

                        }
                    }
                }
                confirmCardlist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).isShow()) {
                        //按条件过滤cardlist,项目展示列表
                        confirmCardlist.add(cardlist.get(i));
                    }
                }
                //当申请人提交风险辨识后，显示已提交待审核，显示到最后 itemType为1
                WorkCardDetailBean.RowsBean ydate = new WorkCardDetailBean.RowsBean();
                ydate.setItemType(1);
                ydate.setShow(true);
                // The "submitted, awaiting review" row is appended only when some rows were hidden
                // (confirmCardlist is shorter than cardlist) and finishStatus is 3.
                if (finishStatus != 6 && applyUserId.equals(userId)
                        && confirmCardlist.size() != cardlist.size() && finishStatus == 3) {
                    String dd = "<center><text style='color:#2EEA82;'>已提交待审核</text><center>";
                    ydate.setItemValue(dd);
                    confirmCardlist.add(ydate);
                }
                // This cannot go out of range: an empty cardlist has already returned above.
                if (cardlist.get(cardlist.size() - 1).isShow()) {
                    if (applyUserId.equals(userId) && (finishStatus == 1 || finishStatus == 4)) {
                        tv_newjob.setVisibility(View.VISIBLE);
                    }
                }
                // The save button shows for a reviewer while finishStatus is 3 or 4. It also shows
                // while finishStatus is 4 if the applicant's id is contained in auditUserId.
                if ((auditUserId.contains(userId) && (finishStatus == 3
                        || finishStatus == 4)) || (auditUserId.contains(applyUserId)
                        && finishStatus == 4)
                ) {
                    tv_savejob.setVisibility(View.VISIBLE);
                }
                // With three or more parent rows no branch runs, and the list keeps the adapter it
                // had before.
                if (bigparentlist.size() == 0) {
                    workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrong1Activity.this,
                            confirmCardlist);
                    lv_detail.setAdapter(workCardDetailListAdp);
                } else if (bigparentlist.size() == 1) {
                    // A parent may have no sub-item list. The null check leaves the target list
                    // empty in that case.
                    if (bigparentlist.get(0).getSubWFormItemList() != null) {
                        subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                    }
                    workCardDetailListAdp1 = new WorkCardDetailListAdp1(ListOfRiskControlwrong1Activity.this,
                            confirmCardlist);
                    lv_detail.setAdapter(workCardDetailListAdp1);

                } else if (bigparentlist.size() == 2) {
                    if (bigparentlist.get(0).getSubWFormItemList() != null) {
                        subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                    }
                    if (bigparentlist.get(1).getSubWFormItemList() != null) {
                        subwformtemList1.addAll(bigparentlist.get(1).getSubWFormItemList());
                    }
                    workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrong1Activity.this,
                            confirmCardlist, bigparentlist);
                    lv_detail.setAdapter(workCardDetailListAdp2);
                }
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


    private void initsavaWork(List<WorkCardDetailBean.RowsBean> rowsBeanList, int i, String title) {
        //此处应该获取附表的位置
        Login login = new Login();
        // The row at index i supplies the sn that is sent. Request code 2 identifies the reply.
        login.getsaveWorkreg(rowsBeanList.get(i).getSn(), title, this, 2);
    }


    /**
     * Request code 5 identifies the delete-sub-form reply, and 6 the add-sub-form reply.
     */
    private void initdelSonForm(int wfiSn, Integer sonSn, int workSn) {
        new Login().getdelSonForm(wfiSn, sonSn, workSn, this, 5);
    }

    private void initAddSonForm(int wrfSn, Integer wfiSn) {
        new Login().getaddSonForm(wrfSn, wfiSn, this, 6);
    }


    private void initshenheapplyformWorkreg(String content, int tag) {
        showLoadingDialog("");
        // The loading dialog is shown before the request. The handler for request code 8 is
        // expected to dismiss it.
        new Login().getsubapplyformWorkreg(wrfSn, progressSn, tag, content, this, 8);

    }

    /**
     * Labels are read from mList, which is the same list given to the base adapter. Changes to
     * that list show up after the adapter is notified.
     */
    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {
        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter(Context context, List<CheckUserBean.RowsBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
            mList = mDatas;
        }

        @Override
        public void convert(ViewHolder holder, CheckUserBean.RowsBean entity, int position) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            tv_name.setText(mList.get(position).getDeptName());
        }
    }

    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
            mList = mDatas;
        }

        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean entity, int position) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            tv_name.setText(mList.get(position).getdName());
        }
    }

}
