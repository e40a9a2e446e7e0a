/*
 * Shows one work form as a list of typed rows and lets the permitted user fill it in, confirm it
 * and move it through review. The row types are rich text, text input, single and multi choice,
 * photo, signature, picked date, current date, current date and time, and confirm. requestData
 * reads the launch extras and the current user, then asks for the work schedule to learn
 * schedMark; only after that answer are the form rows loaded. getWorkFormInfo filters those rows
 * into confirmCardlist and puts one of three list adapters on the list, chosen by how many
 * sub-form parent rows exist. Each edit (typing, picking, dating, photo or signature upload) is
 * written to its row and saved at once through initsavaWork. Calls made through Login carry a
 * request code, and onSuccess branches on that code to chain the next step, such as save rows,
 * mark the schedule, set the finish status, then close.
 */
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.view.LinePathView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.io.IOException;
import java.util.Calendar;
import android.content.SharedPreferences;
import android.widget.AbsListView;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.bean.WorkListBean;
import com.garsalix.arsenal.system.jobapplication.photoview.PhotoView;
import com.garsalix.arsenal.system.view.ChildListView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import android.os.Bundle;
import butterknife.OnClick;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.jobapplication.progress.interested.parties.SubListOfRiskProgressActivity;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import okhttp3.Call;
import okhttp3.Response;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import java.util.HashMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.webkit.WebViewClient;
import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;

/**
 * 风险辨识
 */
public class ListOfRiskControlwrong1Activity extends TwoBaseAty {
    /**
     * Besides going back, this view is the anchor for the photo-source sheet and the full-size
     * image popup, which both need some view of this screen to attach to.
     */
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * Every row of form wrfSn in server order. The visibility passes in getWorkFormInfo and
     * nofyAdapterdata write isShow onto these same objects before the shown rows are copied out.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();
    /**
     * The rows that are actually displayed: the rows of cardlist whose isShow is true, plus an
     * optional trailing pending marker. All three list adapters are built on this list, so adapter
     * positions, photoposition and the index in checkFormIsFinish all refer to it.
     */
    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<>();
    /**
     * Rebuilt on each save click from confirmCardlist, leaving out type 1 rows. Its last entry is
     * sent with request code 1 and the others with code 2.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();
    /**
     * Rows with subMark 1, each owning a nested list of child clusters. Its size of zero, one or
     * two decides which list adapter is used.
     */
    ArrayList<WorkCardDetailBean.RowsBean> bigparentlist = new ArrayList<>();
    /**
     * Dictionary entries for the picker popup that is open. The single and multi choice popups
     * both clear and refill this one list, and the multi choice confirm reads the isSelect flags
     * from it.
     */
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();
    /**
     * Child clusters of the first sub-form parent, shown through letterofApt. It is cleared and
     * refilled in place on every reload, so an adapter already built on it can simply be notified.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    /**
     * Child clusters of the second sub-form parent, shown through subletterofApt and refilled in
     * place like subwformtemList.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<>();
    /**
     * Filled from the userId of confirm rows that have already been answered, or by a pick in the
     * auditor list. Edit permission is tested with auditUserId.contains(userId), and an empty
     * value lets anyone edit.
     */
    private String auditUserId = "";//审核人账号
    private int wrfSn;//项目id
    /**
     * The work id from the launch extras, used for the schedule lookup, the checker calls and the
     * progress screen.
     */
    private int workSn;
    /**
     * Set to 1 or 2 by actions on the first parent's children and to 3 or 4 by actions on the
     * second parent's children, just before the request that ends in a reload.
     * nofyAdapterdata(tag) then knows which child adapter to notify or whether to rebuild.
     */
    private int tag;//标识符，判断stasus类型
    /**
     * Copied with typeItemId from the confirm row that was tapped and sent with the checker calls.
     * Both are reset to 0 after request code 16 succeeds.
     */
    private int typeSeqNo;//1.1 1.2 1.3
    private int typeItemId;//工作票id
    /**
     * Only one of these three adapters is on lv_detail at a time, for forms with zero, one or two
     * sub-form parents.
     */
    private WorkCardDetailListAdp workCardDetailListAdp;
    private WorkCardDetailListAdp1 workCardDetailListAdp1;
    private WorkCardDetailListAdp2 workCardDetailListAdp2;
    private RecyclerView auditUserRv;//审核人集合
    /**
     * Department adapters for the three levels of the auditor dialog. Request codes 9, 13 and 14
     * create them, and showDepartListPw shows them.
     */
    private DepartListAdapter departListAdapter;
    private DepartListAdapter departListAdapter1;
    private DepartListAdapter departListAdapter2;
    /**
     * Level labels inside the auditor dialog. They are reassigned each time showChooseAuditer
     * inflates a dialog, because the request callbacks write into them after the dialog is built.
     */
    private TextView tvDepart;
    private TextView tvDepart1;
    private TextView tvDepart2;
    private String orgId = "";//用户所属机构
    private String auditDeptName = "";//选定的审核部门名称，提交时需要
    private int auditDeptSn;//传递给后台的当前要辨识的部门id
    private int progressSn;//风险评估附的状态
    /**
     * Kept as a field so that the request code 8 branch of onSuccess can close the review popup
     * after the decision has been sent.
     */
    private PopupWindow mshenhePopWindow;
    private PopupWindow mOnelinePopWindow;
    /**
     * The permission explanation window returned by HelpUtil.checkPermission.
     * onRequestPermissionsResult dismisses it before acting on the result.
     */
    private PopupWindow pwPermissDesc;
    @BindView(2131297121)
    RelativeLayout re_cancelnewjob;
    @BindView(2131297122)
    RelativeLayout re_cancelsurejob;
    @BindView(2131297160)
    RelativeLayout re_parentshenhe;
    private String formName = "";//表单名字
    /**
     * The auditor dialog. A row tap in AuditUserListAdapter dismisses it through this field.
     */
    private AlertDialog dialog;
    /**
     * Written each time scrolling stops; it is true when the last row is fully on screen.
     */
    private boolean flag;
    /**
     * From the launch extras. The approve and reject buttons need it to be non-empty and equal to
     * the current userId.
     */
    private String linkuserId = "";
    private String userId = "";
    /**
     * From the launch extras. A value of 32 ends the scroll handler early.
     */
    private int userType;
    /**
     * A JSON copy of the adapter's rows, taken when an empty photo slot is tapped. The
     * three-argument uploadFile parses it back, and onSaveInstanceState keeps it in case the
     * activity is recreated while the camera is open.
     */
    private String courseStr = "";//过程
    private String auditUserName = "";
    /**
     * The sn of the confirm row in use, as a string. It is sent with the checker and schedule
     * calls.
     */
    private String wfiSn = "";//业务id
    /**
     * A path built once in initData. save treats it as a directory and writes each signature PNG
     * inside it.
     */
    File fileDir;
    /**
     * From the launch extras. A value of 6 blocks every edit. Values 1, 3 and 4 control the review
     * buttons, the new-job button and the save button.
     */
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
    /**
     * 0 makes the auditor dialog use orgId and orgName, and 1 makes it use bOrgId and bOrgName.
     * The two org tabs set it, and the user search and auditor submission read it.
     */
    private int orgType = 0;
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    /**
     * The file the camera writes into. gotoCamera creates it, and it survives recreation through
     * the saved state so the camera result can still find it.
     */
    private File tempFile;
    private PopupWindow mPhotoPopWindow;
    /**
     * The image view of the photo row that started the pick. The upload result is drawn into it
     * when it is still set.
     */
    private ImageView itemImageView;
    /**
     * The position, in confirmCardlist and in the courseStr snapshot, of the photo row being
     * filled.
     */
    private int photoposition;
    /**
     * Taken from the last schedule row, and 0 until workScheduleFindByWorkSn answers. A value of 3
     * turns on the hiding of rows after the last answered confirm.
     */
    private int schedMark;//表单状态
    /**
     * The index of the last confirm row reached by the visibility walk. A value of 0 switches off
     * the hiding pass.
     */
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
    /**
     * The adapters of the open picker popups and of the two child lists. nofyAdapterdata notifies
     * letterofApt and subletterofApt for tags 1 to 4.
     */
    private PopWindowDidApt popWindowDidApt;
    private SubPopWindowDidApt subPopWindowDidApt;
    private LetterofApt letterofApt;
    private SubLetterofApt subletterofApt;
    /**
     * Shared by the single and multi choice pickers, which are never open together. Each item
     * click dismisses it.
     */
    private PopupWindow mDidPopWindow;


    private void getDepartUserByName(String accName) {
        // orgType picks which org to search in: the user's own org for 0, or its parent org for 1.
        // The answer comes back as request code 15, which fills auditUserRv with the users of
        // auditDeptSn matching accName. An empty name is sent when a department is picked.
        String orgIdNew = orgType == 0 ? orgId : bOrgId;
        Login login = new Login();
        login.sysUserAccountFindNew(orgIdNew, "12,21,22",
                "", accName, "", auditDeptSn + "", 0,
                10000, this, 15);
    }

    /**
     * 调用拍照Intent
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // The camera writes to a new JPEG in the image folder of the app's external cache, named
        // by the current milliseconds, so each capture gets its own file.
        tempFile = new File(Utils.checkDirPath(this.getExternalCacheDir() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        //Android 7.0相机启动需要设置对应的intent.addflags()
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // Request code 100 sends the result to the camera branch of onActivityResult, which reads
        // the picture back from tempFile.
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
        // Request code 101 sends the picked image's URI to the gallery branch of onActivityResult.
        // The chooser lets the user pick the gallery app.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }


    /**
     * 将Html内的图片宽高比例调整为100%
     * 将img标签的宽高设为最大，高度设为auto,这样加载图片的时候会把图片缩放到和屏幕一样的宽度，并保持高宽比例
     */
    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in a full document. Every img tag then gets width 100% and
        // height auto, and the whole document is returned as text. For example, an img with width
        // 640 comes back with width="100%" and height="auto", so the WebView scales it to its own
        // width.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    private void getWorkFormInfo() {
        // Loads every row of form wrfSn, decides which rows are visible, builds confirmCardlist
        // and puts an adapter on the list. workScheduleFindByWorkSn calls it from onFinished, so
        // schedMark is already known here.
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
                // cardlist is cleared before the size test, so an empty answer leaves no rows
                // behind. The list then loses its adapter and no visibility or button work is
                // done.
                cardlist.clear();
                if (rowsBeanList.size() == 0) {
                    lv_detail.setAdapter(null);
                    return;
                }
                cardlist.addAll(rowsBeanList);
                bigparentlist.clear();
                subwformtemList.clear();
                subwformtemList1.clear();
                // The sub-form parents are collected first so that the adapter choice at the end
                // can count them.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getSubMark() == 1) {
                        bigparentlist.add(cardlist.get(i));
                    }
                }
                // Walks the rows in order. Non-confirm rows are shown. A confirm row (type 10 with
                // citemMark 1) that already has a userId counts as answered: its user becomes
                // auditUserId, it is hidden, showIndex moves to it and wfiSn takes its sn. The
                // first unanswered confirm row ends the walk. It is shown only to the applicant
                // while finishStatus is not 3, and rows after it keep the show flag they were
                // parsed with. Example: rows [text, confirm by u9, text, confirm with no user],
                // read by applicant u1 in status 1, give auditUserId u9, showIndex 3 and shown
                // rows 0, 2 and 3.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() == 10) {

                        if (cardlist.get(i).getCitemMark() == 1) {
                            if (TextUtils.isEmpty(cardlist.get(i).getUserId())) {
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

                // Second pass. Non-confirm rows after showIndex are hidden only when showIndex is
                // above 0, schedMark is 3, the form is not in status 6 and the current user is not
                // in auditUserId. A checker who is not the reader therefore sees the form only up
                // to the step being checked.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() != 10) {
                        if (showIndex != 0) {
                            if (i > showIndex) {//只显示两个控件中间的控件，其他都要隐藏
                                if (finishStatus != 6 && !auditUserId.contains(userId) && schedMark == 3) {
                                    cardlist.get(i).setShow(false);
                                }
                            }

                        }
                    }
                }
                // The shown rows are copied in order into the list the adapters are built on.
                confirmCardlist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).isShow()) {
                        //按条件过滤cardlist,项目展示列表
                        confirmCardlist.add(cardlist.get(i));
                    }
                }
                //当申请人提交风险辨识后，显示已提交待审核，显示到最后 itemType为1
                WorkCardDetailBean.RowsBean ydate = new WorkCardDetailBean.RowsBean();
                // The marker uses type 1, so it is drawn as rich text in a WebView like any text
                // row. Its value is the green centred notice set below.
                ydate.setItemType(1);
                ydate.setShow(true);
                // The marker is added only for the applicant in status 3, and only when at least
                // one row was hidden. For example, 12 rows of which 9 are shown qualify, while 12
                // of 12 shown do not.
                if (finishStatus != 6 && applyUserId.equals(userId)
                        && confirmCardlist.size() != cardlist.size() && finishStatus == 3) {
                    String dd = "<center><text style='color:#2EEA82;'>已提交待审核</text><center>";
                    ydate.setItemValue(dd);
                    confirmCardlist.add(ydate);
                }
                // The new-job button appears only when the last row of the whole form is visible
                // and the applicant opened the form in status 1 or 4.
                if (cardlist.get(cardlist.size() - 1).isShow()) {
                    if (applyUserId.equals(userId) && (finishStatus == 1 || finishStatus == 4)) {
                        tv_newjob.setVisibility(View.VISIBLE);
                    }
                }
                // Save appears for a user found in auditUserId while the status is 3 or 4. It also
                // appears in status 4 when auditUserId contains the applicant's id.
                if ((auditUserId.contains(userId) && (finishStatus == 3
                        || finishStatus == 4)) || (auditUserId.contains(applyUserId)
                        && finishStatus == 4)
                ) {
                    tv_savejob.setVisibility(View.VISIBLE);
                }
                // With no parents the plain adapter is used. With one parent, subwformtemList is
                // filled first, because the parent row's child list is built from it while
                // binding. With two parents, both child lists are filled and bigparentlist is
                // passed so that each type 1 row can be matched to its parent by itemId.
                if (bigparentlist.size() == 0) {
                    workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrong1Activity.this,
                            confirmCardlist);
                    lv_detail.setAdapter(workCardDetailListAdp);
                } else if (bigparentlist.size() == 1) {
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
                // A failed load only hides the loading dialog and shows a toast; the list keeps
                // what it showed before.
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


    private void initsavaWork(List<WorkCardDetailBean.RowsBean> rowsBeanList, int i, String title) {
        //此处应该获取附表的位置
        Login login = new Login();
        // Saves one row's new value under that row's sn with request code 2, which onSuccess has
        // no branch for. Every edit path ends here: typing, pickers, date choice, photo upload,
        // photo delete and signature upload.
        login.getsaveWorkreg(rowsBeanList.get(i).getSn(), title, this, 2);
    }


    private void initdelSonForm(int wfiSn, Integer sonSn, int workSn) {
        // Request code 5: on success onSuccess shows a toast and calls nofyAdapterdata with the
        // tag set by the delete action.
        new Login().getdelSonForm(wfiSn, sonSn, workSn, this, 5);
    }

    private void initAddSonForm(int wrfSn, Integer wfiSn) {
        // Adds a child cluster under the parent item id passed as wfiSn. On success, request code
        // 6 shows a toast and reloads with the current tag.
        new Login().getaddSonForm(wrfSn, wfiSn, this, 6);
    }


    private void initshenheapplyformWorkreg(String content, int tag) {
        // checme becomes the tag argument: 1 approves and 2 rejects, with the typed description as
        // content. Request code 8 then closes the popup, hides the loading dialog and finishes the
        // screen.
        showLoadingDialog("");
        new Login().getsubapplyformWorkreg(wrfSn, progressSn, tag, content, this, 8);

    }

    /**
     * Lists department names for one level of the auditor dialog. showDepartListPw reads the
     * picked row back through getItem.
     */
    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {

        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter(Context context, List<CheckUserBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.mList = datas;
        }


        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, CheckUserBean.RowsBean m, int postion) {
            TextView tvDepart = holder.getView(2131297381);
            // The name is read from mList by position. mList is the same list the adapter was
            // built with, so it matches the item passed in.
            tvDepart.setText(mList.get(postion).getDeptName());


        }
    }

    /**
     * @description：修改单个下拉子表单
     */
    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

        /**
         * The dictionary list the popup was built with; showSingleelectionPopwindow passes
         * didlist.
         */
        private List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            mList = list;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder vh, DataDictbean.RowsBean item, int i) {
            TextView tv_danxuanwork = vh.getView(2131297381);
            // Each row shows the entry's dName, which is the text saved into the form row when it
            // is picked.
            tv_danxuanwork.setText(mList.get(i).getdName());
        }
    }

    /**
     * 结束任务状态接口
     */
    private void modFinishStatus(int reffstatus){
        Login mLogin =new Login();
         // The status is set by the caller: 6 from the new-job button, 3 after a checker is added
         // (codes 16 and 17), and 4 after the schedule mark (code 18). Request code 11 then
         // finishes the screen.
         mLogin.getapplyformWorkreg(wrfSn,reffstatus,this,11);
    }

    /**保存签名至本地
     *
     * @param mSignatureView 自定义签字view
     * @param datasBean 集合对象字段
     * @param itemPosition 当前数据的位置
     */
    private void save(LinePathView mSignatureView,File fileName,final List<WorkCardDetailBean.RowsBean> datasBean, final int itemPosition) {

        // fileName is used as a folder and is created when it is missing; the signature file goes
        // inside it.
        if (!fileName.exists()){
            fileName.mkdirs();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The PNG is named from the current time down to the second, using the pattern year,
        // month, day, hour, minute, second.
        String format = dateFormat.format(new Date());

        String imgName = format + ".png";
        File image_Path = new File(fileName, imgName);
        String sign_path = image_Path.getAbsolutePath();
        // Only a pad that has been drawn on is written and uploaded, with writer type 15. An
        // untouched pad gets a prompt dialog instead and nothing is saved.
        if (mSignatureView.getTouched()) {
            try {
                mSignatureView.save(sign_path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadFile(this,image_Path,15,datasBean,itemPosition);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("请先签名或修改签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

    }
    /**风控确认--选择审核人
     *
     */
    private void showChooseAuditer() {
        // Builds the auditor dialog: two org tabs, three department levels, a name search and the
        // user list. Setting the content view after show() replaces the default dialog layout. The
        // transparent background lets the custom layout's own shape show, and clearing
        // FLAG_ALT_FOCUSABLE_IM lets the search field in the dialog bring up the keyboard.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mInflateView = View.inflate(this, R.layout.dailog_fengkongapply_choose, null);
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(mInflateView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The dialog is not cancellable, so only the close icon or a tap on a user closes it.
        dialog.setCancelable(false);

        TextView tvTitle = mInflateView.findViewById(R.id.tv_title);
        TextView tvCurrentOrg = mInflateView.findViewById(R.id.tv_current_org);
        TextView tvParentOrg = mInflateView.findViewById(R.id.tv_parent_org);
        View mViewLine1 = mInflateView.findViewById(R.id.view_line1);
        View mViewLine2 = mInflateView.findViewById(R.id.view_line2);
        LinearLayout mLlOrg = mInflateView.findViewById(R.id.ll_org);
        TextView mTv = mInflateView.findViewById(R.id.tv);
        RelativeLayout rlDepart = mInflateView.findViewById(R.id.rl_depart);//一级部门
        RelativeLayout rlDepart1 = mInflateView.findViewById(R.id.rl_depart1);//二级部门
        RelativeLayout rlDepart2 = mInflateView.findViewById(R.id.rl_depart2);//三级部门
        // These labels are fields because showDepartListPw and the callbacks for request codes 9,
        // 13 and 14 write into them after the dialog is built.
        tvDepart = mInflateView.findViewById(R.id.tv_depart);
        tvDepart1 = mInflateView.findViewById(R.id.tv_depart1);
        tvDepart2 = mInflateView.findViewById(R.id.tv_depart2);
        TextView tv_search = mInflateView.findViewById(R.id.tv_search);
        EditText et_user = mInflateView.findViewById(R.id.et_user);
        auditUserRv = mInflateView.findViewById(R.id.rv_auditer);
        ImageView img_close = mInflateView.findViewById(R.id.img_close);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        auditUserRv.setLayoutManager(linearLayoutManager);



        // When the user's org is its own top org there is nothing to switch between, so the tabs
        // are hidden and only the org name line shows.
        if (orgId.equals(bOrgId)){
            mLlOrg.setVisibility(View.GONE);
            mTv.setVisibility(View.VISIBLE);
        } else {
            mLlOrg.setVisibility(View.VISIBLE);
            mTv.setVisibility(View.GONE);
        }

        tvCurrentOrg.setText(orgName);
        tvParentOrg.setText(bOrgName);
        mTv.setText("企业名称："+orgName);
        // Request code 9 loads the departments of the current org. Its handler selects the first
        // department and loads that department's sub-departments and users.
        getOrgDepart(orgId);

        tvCurrentOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab records orgType, moves the highlight and underline, and hides the user
                // list until users of the new org arrive. It then reloads the top-level
                // departments for that org.
                orgType = 0;
                tvCurrentOrg.setTextColor(getResources().getColor(R.color.base_color));
                mViewLine1.setVisibility(View.VISIBLE);
                tvParentOrg.setTextColor(getResources().getColor(R.color.qpkbcolor38));
                mViewLine2.setVisibility(View.GONE);
                auditUserRv.setVisibility(View.GONE);
                getOrgDepart(orgId);
            }
        });
        tvParentOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orgType = 1;
                tvParentOrg.setTextColor(getResources().getColor(R.color.base_color));
                mViewLine2.setVisibility(View.VISIBLE);
                tvCurrentOrg.setTextColor(getResources().getColor(R.color.qpkbcolor38));
                mViewLine1.setVisibility(View.GONE);
                auditUserRv.setVisibility(View.GONE);
                getOrgDepart(bOrgId);
            }
        });
        rlDepart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each level button opens a dropdown with that level's adapter. An adapter exists
                // only after request code 9, 13 or 14 has answered for that level.
                showDepartListPw(tvDepart,departListAdapter,0);
            }
        });
        rlDepart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartListPw(tvDepart1,departListAdapter1,1);
            }
        });
        rlDepart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartListPw(tvDepart2,departListAdapter2,2);
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is searched within the department currently held in
                // auditDeptSn.
                String name = et_user.getText().toString().trim();
                getDepartUserByName(name);
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 通过年月日选择时间
     * @param tv_time
     */
    private void showDateYearpopwindow(final TextView tv_time, final List<WorkCardDetailBean.RowsBean> datasBean,final int itemPosition) {
        // Builds a year-month-day picker that opens on today and whose wheels wrap around. On a
        // pick, the date is formatted by getTime, shown in tv_time, stored in the row and saved to
        // the server at once.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String time = getTime(date);
                tv_time.setText(time);
                datasBean.get(itemPosition).setItemValue(time);
                initsavaWork(datasBean,itemPosition,time);

            }
        });
        //年月日时分秒 的显示与否
        pvTime.setType(new boolean[]{true, true, true, false, false, false});

        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setTitleSize(20);
        pvTime.setTitleText("请选择日期");
        pvTime.setOutSideCancelable(true);
        // 是否循环滚动
        pvTime.isCyclic(true);
        // 文字的颜色
        pvTime.setTextColorCenter(Color.parseColor("#767676"));
        //标题文字颜色
        pvTime.setTitleColor(Color.parseColor("#767676"));
        // 确定按钮的颜色
        pvTime.setSubmitColor(Color.parseColor("#1F80C4"));
        // 取消的颜色
        pvTime.setCancelColor(Color.parseColor("#1F80C4"));
        // 是否只显示中间选中项的label
        pvTime.isCenterLabel(false);
        // The picker is built only after all options are set. It starts on the current calendar
        // date.
        TimePickerView pvTime1 = pvTime.build();
        Calendar calendar = Calendar.getInstance();
        pvTime1.setDate(calendar);
        pvTime1.show();
    }

    /**风控确认--选择部门
     *
     */
    private void showDepartListPw(TextView textView, DepartListAdapter departListAdapter, int type) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dailog_apply_choose_department, null);
        // A focusable popup under the level's label, so a touch outside it closes it.
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = inflate.findViewById(R.id.lv_auditer);
        listView.setAdapter(departListAdapter);
        popupWindow.showAsDropDown(textView);
        Log.e("测试", "showDepartListPw: " );
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // The picked department becomes auditDeptSn and auditDeptName. These are the
                // values later sent with the chosen auditor.
                auditDeptSn = ((CheckUserBean.RowsBean) departListAdapter.getItem(position)).getSn();
                auditDeptName  = ((CheckUserBean.RowsBean) departListAdapter.getItem(position)).getDeptName();
                textView.setText(auditDeptName);
                Log.e("测试", "onItemClick: " + auditDeptSn + " " + auditDeptName);
                // A level 1 pick clears levels 2 and 3 and loads level 2 with code 13. A level 2
                // pick clears level 3 and loads it with code 14. A level 3 pick loads nothing
                // further. Every pick reloads the users of the picked department.
                if (type == 0){
                    tvDepart1.setText("");
                    tvDepart2.setText("");
                    getSubDepart(13);
                } else if (type == 1){
                    tvDepart2.setText("");
                    getSubDepart(14);
                }
                getDepartUserByName("");
            }
        });

    }


    /**数据字典方法
     *  单选(弹窗)
     * */
    private void showSingleelectionPopwindow(String title, final TextView tv_work, final int dictId, final List<WorkCardDetailBean.RowsBean> datasBean, final int itemPosition) {
        // The popup title is the label row's HTML with its tags removed. The popup opens at once,
        // and its list fills when the dictionary request for dictId answers.
        String strTitle = Utils.removeHtmlTag(title);
        View contentView = LayoutInflater.from(this).inflate(R.layout.big_popwindow, null);
        mDidPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        final ListView lv_did = contentView.findViewById(R.id.lv_did);
        TextView tv_title = contentView.findViewById(R.id.tv_msg);
        //设置标题
        tv_title.setText(strTitle);
        //设置Item的点击监听并且弹窗消失，并改变控件的值
        lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked entry's dName is written to the row, saved to the server and shown in
                // the row's text view.
                mDidPopWindow.dismiss();
                String  did= ((DataDictbean.RowsBean) popWindowDidApt.getItem(position)).getdName();
                datasBean.get(itemPosition).setItemValue(did);
                initsavaWork(datasBean,itemPosition,did);
                tv_work.setText(did);
            }
        });
        mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER,0,0);
        //创建访问服务器对象
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL+ "sys/dataDict/findByDtId/"+dictId);
        x.http().get(params,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                DataDictbean dictbean = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> rows = dictbean.getRows();
                didlist.clear();
                // An empty dictionary leaves the list without an adapter. Otherwise didlist is
                // refilled and a new PopWindowDidApt is put on the list; the click listener reads
                // from that adapter.
                if (rows.size()==0){
                    lv_did.setAdapter(null);
                }else {
                    didlist.addAll(rows);
                    popWindowDidApt = new PopWindowDidApt(ListOfRiskControlwrong1Activity.this,didlist,R.layout.popwindow_didapt);
                    lv_did.setAdapter(popWindowDidApt);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a failed request the popup stays open and empty, and a toast is shown.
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
     * 显示上传单行照片
     */
    private void showUpOnelinePhoto() {
        // A bottom sheet anchored to img_back that offers camera, album or cancel.
        View contentView = LayoutInflater.from(this).inflate(R.layout.photo_choose, null);
        mOnelinePopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView photo = contentView.findViewById(R.id.tv_onephoto);
        TextView photo_local = contentView.findViewById(R.id.tv_onephoto_local);
        TextView cancel= contentView.findViewById(R.id.cancel);

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kind 0 checks the camera permission, and the listener opens the camera once it
                // is granted. The sheet closes right after the check whatever the outcome.
                pwPermissDesc = HelpUtil.checkPermission(ListOfRiskControlwrong1Activity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();//进入照相界面
                    }
                });
                mOnelinePopWindow.dismiss();
            }
        });
        photo_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kind 1 checks the album permission, and the listener opens the gallery once it
                // is granted.
                pwPermissDesc = HelpUtil.checkPermission(ListOfRiskControlwrong1Activity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();//进入相册
                    }
                });
                mOnelinePopWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnelinePopWindow.dismiss();
            }
        });
        mOnelinePopWindow.showAtLocation(img_back, Gravity.BOTTOM, 0, 0);
    }



    /**
     * 显示查看大图
     * @param path
     */
    private void showimgviewPopwindow(String path) {


        View contentView = LayoutInflater.from(this).inflate(2131493187,null);

        // A full-screen, focusable popup holding a zoomable image. A tap on the image closes it.
        mPhotoPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);

        PhotoView iv_image = contentView.findViewById(2131297051);

        // Paths containing aliyuncs.com are complete URLs and are loaded as they are. Other paths
        // are turned into a request URL by AppInterfaceConfig.getRequestUrl first.
        if (path.contains("aliyuncs.com")){
            RequestCreator load = Picasso.with(this).load(Uri.parse(path));
            load.placeholder(2131624029);
            load.into(iv_image);
        }else{
            RequestCreator load = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(path)));
            load.placeholder(2131624029);
            load.into(iv_image);
        }

        mPhotoPopWindow.showAtLocation(img_back, Gravity.CENTER, 0, 0);

        // enable() is called on the PhotoView after the popup is shown; the click listener then
        // closes the popup.
        iv_image.enable();
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopWindow.dismiss();
            }
        });

    }


    /**
     * 显示文字选择器
     * @param checkName
     */
    private void showmostleelectionPopwindow(String checkName, final TextView tv_doublework, final int itemDatadict, final List<WorkCardDetailBean.RowsBean> rowsbean, final int position) {


        // A multi choice popup. Entries are ticked in the list, and confirm joins the ticked
        // names, saves them to the row and shows them.
        View doubleView = LayoutInflater.from(this).inflate(2131493195,null);

        mDidPopWindow = new PopupWindow(doubleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);

        final RelativeLayout re_parent = doubleView.findViewById(2131297150);
        final ChildListView lv_did = doubleView.findViewById(2131296973);
        TextView popu_title = doubleView.findViewById(2131297381);
        String check_remarkTv = Utils.removeHtmlTag(checkName);
        popu_title.setText(check_remarkTv);

        TextView tv_makesure  = doubleView.findViewById(2131297278);
        TextView tv_didclose  = doubleView.findViewById(2131297087);

        tv_didclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDidPopWindow.dismiss();
            }
        });
        tv_makesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Collects the dName of every entry whose isSelect flag was set by a
                // SubPopWindowDidApt checkbox.
                ArrayList<String> strings = new ArrayList<>();
                strings.clear();
                for (int i = 0; i < didlist.size(); i++) {
                    if (didlist.get(i).isSelect()){

                        strings.add(didlist.get(i).getdName());
                    }
                }
                // Names are joined with no separator, so ticking A and C gives AC. With nothing
                // ticked, warningName stays empty and the empty value is still saved.
                StringBuilder stringBuilder = new StringBuilder();
                  String warningName = "";
                for (int i=0;i<strings.size();i++){
                    stringBuilder.append(strings.get(i));

                    warningName = stringBuilder.toString();


                }
                rowsbean.get(position).setItemValue(warningName);

                initsavaWork(rowsbean,position,warningName);
                tv_doublework.setText(warningName);
                mDidPopWindow.dismiss();
            }
        });

        mDidPopWindow.showAtLocation(tv_doublework,Gravity.CENTER, 0, 0);



        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/dataDict/findByDtId/"+itemDatadict);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(String s) {


                DataDictbean dataDictbean = JSON.parseObject(s, DataDictbean.class);
                List<DataDictbean.RowsBean> rowsbean1 = dataDictbean.getRows();

                didlist.clear();


                if (rowsbean1.size() == 0){
                    lv_did.setAdapter(null);
                    return;
                }
                didlist.addAll(rowsbean1);
                // More than 12 entries fix the popup body at 1000 pixels so the list scrolls
                // inside it instead of growing past the screen.
                if (didlist.size() > 12){
                    ViewGroup.LayoutParams layoutParams = re_parent.getLayoutParams();
                    layoutParams.height=1000;
                    re_parent.setLayoutParams(layoutParams);
                }

                subPopWindowDidApt =
                        new SubPopWindowDidApt(ListOfRiskControlwrong1Activity.this,didlist,2131493239);

                lv_did.setAdapter(subPopWindowDidApt);


            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });


    }


    /**
     * One popup layout serves both decisions. checme 1 asks to approve and hides the description
     * field; 2 asks to reject and shows it. The weight and time fields of the layout are always
     * hidden here.
     */
    private void showshenhePopupWindow(final int checme) {




        View subView = LayoutInflater.from(this).inflate(2131493193,null);

        mshenhePopWindow = new PopupWindow(subView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);

        TextView textsthenhe = subView.findViewById(2131297381);
        final EditText ed_add = subView.findViewById(2131296524);
        TextView apnome = subView.findViewById(2131297353);

        if (checme == 1){
            textsthenhe.setText("是否审核通过？");
            apnome.setVisibility(View.GONE);
            ed_add.setVisibility(View.GONE);
        }else if (checme == 2){
            apnome.setVisibility(View.VISIBLE);
            ed_add.setVisibility(View.VISIBLE);
            apnome.setText("审核描述:");
            textsthenhe.setText("是否审核不通过？");
        }

        EditText apweight = subView.findViewById(2131296525);
        TextView timeshenhe = subView.findViewById(2131297354);
        apweight.setVisibility(View.GONE);
        timeshenhe.setVisibility(View.GONE);

        TextView apsubmit = subView.findViewById(2131297352);
        apsubmit.setText("确认");


        TextView apcance = subView.findViewById(2131297560);
        // The popup is shown before its listeners are set; both are in place before any tap can
        // reach them.
        mshenhePopWindow.showAtLocation(tv_shenhe, Gravity.CENTER, 0, 0);

        apcance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mshenhePopWindow.dismiss();
            }
        });
        apsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The description is empty for an approval, because its field was hidden. The
                // popup stays open until request code 8 succeeds and closes it.
                String descr = ed_add.getText().toString().trim();


                initshenheapplyformWorkreg(descr,checme);


            }
        });



    }



    public boolean checkFormIsFinish(ArrayList<WorkCardDetailBean.RowsBean> rowsBeans){
        // Checks required rows (mfMark 1) in order and stops at the first empty one with a toast.
        // A text row names its label, taken from the row before it with strong tags removed, so
        // "<strong>Place</strong>" gives "Place" followed by the notice. A signature row asks for
        // a signature, and a date row says a required choice is missing. Other row types are not
        // checked. Returns true only when no checked row is empty.
        boolean flag = true;
        for (int i = 0; i < rowsBeans.size(); i++) {
            int itemType = rowsBeans.get(i).getItemType();
            int mfMark = rowsBeans.get(i).getMfMark();
            if (itemType == 2 && mfMark == 1){
                if (TextUtils.isEmpty(rowsBeans.get(i).getItemValue())) {
                    showToast(rowsBeans.get(i-1).getItemValue().replaceAll("<strong>","").replaceAll("</strong>","")+",是必填项请填写");
                    return false;
                }
            }else if (itemType == 6 && mfMark == 1){
                if (TextUtils.isEmpty(rowsBeans.get(i).getItemValue())) {
                    showToast("请签名");
                    return false;
                }

            }else if (itemType == 7 && mfMark == 1){
                if (TextUtils.isEmpty(rowsBeans.get(i).getItemValue())) {
                    showToast("有必填项未选择");
                    return false;
                }

            }
        }
        return flag;
    }

    private void workScheduleAddPreCheckUser(String checkUserId, String checkType){

        // Used when the confirm row has checkUserMark 1, meaning a checker is preset. It registers
        // that checker for workSn, wrfSn and wfiSn with request code 16. On success typeItemId and
        // typeSeqNo are reset and the finish status becomes 3.
        new Login().workScheduleAddPreCheckUser(""+workSn,""+wrfSn,wfiSn,checkUserId,checkType,this,16);



    }

    /**
     * 自检自检的功能
     */
    private void workScheduleAddNewCheckUser(String checkUserId, String checkType, String checkResult, String checkTime,
                                             String checkRemark, String checkPhone, String checkStep, String flowStatus){


        // Request code 17 sends the checker chosen in the auditor dialog. On success the finish
        // status becomes 3, and the screen then closes.
        new Login().workScheduleAddNewCheckUser(""+workSn,checkType,checkUserId,checkResult,checkTime,checkRemark,checkPhone,""+wrfSn,wfiSn,checkStep,flowStatus,this,17);

    }


    private void workScheduleModSchedMark(){


        // Marks this user's schedule entry with mark 4 using request code 18. On success the
        // finish status is set to 4, and the screen then closes.
        new Login().workScheduleModSchedMark(""+workSn,""+wrfSn,wfiSn,userId,"4",this,18);

    }

    private void workScheduleFindByWorkSn(){


        // Reads the schedule of workSn. Only the schedMark of its last row is kept.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/workSchedule/findByWorkSn/"+workSn);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(String s) {

                WorkListBean workListBean = JSON.parseObject(s, WorkListBean.class);
                List<WorkListBean.RowsBean> rows = workListBean.getRows();
                // An empty schedule leaves schedMark unchanged; the form still loads from
                // onFinished.
                if (rows.size()==0){
                    return;
                }
                schedMark = rows.get(rows.size() - 1).getSchedMark();


            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            // The form is asked for once the schedule has answered, so its rules see schedMark.
            @Override
            public void onFinished() {
                getWorkFormInfo();
            }
        });


    }



    public String getTime(Date date) {
        // Formats the date as a four-digit year, two-digit month and two-digit day joined by
        // hyphens; date pickers and empty date rows use this.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public void getSubDepart(int cmd){
        // Loads the sub-departments of auditDeptSn. cmd 13 fills level 2 and cmd 14 fills level 3
        // when onSuccess handles them.
        new Login().sysFindByParDeptSn(auditDeptSn+"",1,this,cmd);

    }


    //查询本级机构
    public void getOrgDepart(String orgId){
        // Request code 9: onSuccess builds the level 1 adapter, selects its first department and
        // loads what depends on it.
        new Login().getdepartmentlist(orgId, 1, this,9);

    }


    @Override
    public void initData() {
        // Colours the status bar and prepares the path used for signatures.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis()+".jpg");


        // The user's org and its parent org are read from the StaticData preferences, with empty
        // strings when they are absent. When orgId equals bOrgId, the auditor dialog hides its org
        // tabs.
        SharedPreferences sp = getSharedPreferences("StaticData", MODE_PRIVATE);
        orgId = sp.getString("orgId","");
        orgName = sp.getString("orgName","");
        bOrgId = sp.getString("bOrgId","");
        bOrgName = sp.getString("bOrgName","");

        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Runs only when scrolling stops. flag records whether the bottom was reached,
                    // and the status checks after it end the handler in each case they list.
                    flag = isListViewReachBottomEdge(view);
                    if (flag){


                        if (userType == 32)return;
                        if (finishStatus == 1 || finishStatus == 2)return;

                        if (finishStatus == 5){
                            return;
                        }
                        if (finishStatus == 3 || finishStatus == 4){
                            return;
                        }


                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });




    }

    public boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        // True only when the last row is the last visible one and its bottom is inside the list.
        // Example: with the first visible row at 5, the last at 9 and a count of 10, child 4 is
        // measured; a bottom of 790 in an 800-pixel list gives true.
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    //刷新界面
    public void nofyAdapterdata(int tag) {
        // Reloads the form after a change and repeats the visibility rules of getWorkFormInfo, but
        // tests schedMark where that method tests finishStatus. The tag argument, which shadows
        // the field, decides whether the child adapters are only notified or the list adapter is
        // rebuilt.
        String dataUrl = AppInterfaceConfig.BASE_URL+"sys/workFormItem/findByWrfSn/"+wrfSn;
        RequestParams params = new RequestParams(dataUrl);
        x.http().get(params,new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                WorkCardDetailBean cardBean = JSON.parseObject(result,WorkCardDetailBean.class);//将json转换成bean类
                List<WorkCardDetailBean.RowsBean> cardlist1 = cardBean.getRows();
                cardlist.clear();//解析之前先清空
                // An empty reload clears cardlist and removes the list's adapter before anything
                // else runs.
                if (cardlist1.size() == 0) {//无数据
                    lv_detail.setAdapter(null);
                    return;
                }
                cardlist.addAll(cardlist1);
                bigparentlist.clear();//先清空
                subwformtemList.clear();subwformtemList1.clear();
                //添加子工作卡
                for (int s = 0; s< cardlist.size();s++){
                    // Sub-form parents are gathered again, because bigparentlist was cleared just
                    // above.
                    if (cardlist.get(s).getSubMark() == 1){//是子工作卡
                        bigparentlist.add(cardlist.get(s));
                    }
                }
                for(int i = 0; i<cardlist.size(); i++){
                    if (cardlist.get(i).getItemType() == 10){//确认项
                        if (cardlist.get(i).getCitemMark() == 1){
                            // An unanswered confirm row is shown to the applicant unless schedMark
                            // is 3. Unlike getWorkFormInfo, showIndex is not moved to it here.
                            if (TextUtils.isEmpty(cardlist.get(i).getUserId())){
                                if (applyUserId.equals(userId)&&schedMark != 3){
                                    cardlist.get(i).setShow(true);
                                }
                                break; //跳出循环
                            }else {
                                auditUserId = cardlist.get(i).getUserId();
                                cardlist.get(i).setShow(false);
                                showIndex = i;//用来判断下面的工作卡显不显示
                            }
                        }
                    }else {//其他项都显示
                        cardlist.get(i).setShow(true);
                    }
                }
                //判断下面的工作卡要不要显示
                for (int f = 0; f < cardlist.size(); f++){
                    // Rows after the last answered confirm are hidden from anyone not in
                    // auditUserId while schedMark is 3 and the form is not finished.
                    if (cardlist.get(f).getItemType() != 10 && showIndex != 0){//操作项并且有值了
                        if (f > showIndex && finishStatus != 6 && !auditUserId.contains(userId) &&schedMark == 3){
                            cardlist.get(f).setShow(false);
                        }
                    }
                }

                //显示在页面上的集合
                confirmCardlist.clear();
                for (int e = 0; e<cardlist.size(); e++){
                    if (cardlist.get(e).isShow()){
                        confirmCardlist.add(cardlist.get(e));
                    }
                }
                //显示已提交待审核
                WorkCardDetailBean.RowsBean rowsBean = new WorkCardDetailBean.RowsBean();
                rowsBean.setItemType(1);
                rowsBean.setShow(true);
                if (finishStatus != 6 && applyUserId.equals(userId) && confirmCardlist.size() != cardlist.size() && schedMark == 3){//申请人、工作未完成且有未显示的项时才显示
                    rowsBean.setItemValue("<center><text style='color:#2EEA82;'>已提交待审核</text><center>");
                    confirmCardlist.add(rowsBean);
                }

                //表示最后一条工作卡是看得见的
                if (cardlist.get(cardlist.size()-1).isShow()){
                    if (applyUserId.equals(userId) && finishStatus == 4 && schedMark != 3){//可以新建工作卡
                        tv_newjob.setVisibility(View.VISIBLE);
                    }else if (TextUtils.isEmpty(auditUserId) && finishStatus == 1){//可以新建工作卡
                        tv_newjob.setVisibility(View.VISIBLE);
                    }
                }
                // Here save shows only for a user in auditUserId while schedMark is 3.
                if (auditUserId.contains(userId) && schedMark == 3){
                    tv_savejob.setVisibility(View.VISIBLE);
                }
                if (bigparentlist.size() == 0){
                    // Tag 5 rebuilds the adapter and scrolls to the position stored under
                    // photoposition in the ListOfRiskControlwrongActivity preferences, or to 0
                    // when there is none.
                    if (tag == 5){
                        workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrong1Activity.this,confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp);
                        SharedPreferences w = getSharedPreferences("ListOfRiskControlwrongActivity", MODE_PRIVATE);
                        int photoPosition = w.getInt("photoposition", 0);
                        lv_detail.setSelection(photoPosition);
                    }else {
                        workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrong1Activity.this,confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp);
                    }
                }else if (bigparentlist.size() == 1){//只有一个子工作卡
                    if (bigparentlist.get(0).getSubWFormItemList() != null)
                        subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                    // Tag 1 (a child was added) only notifies letterofApt, whose rows come from
                    // subwformtemList, refilled above. Tag 2 rebuilds when the child list came
                    // back empty, so that the parent row shows its add area again, and otherwise
                    // notifies. Other tags leave the list as it is.
                    if (tag == 1){
                        letterofApt.notifyDataSetChanged();
                    }else if (tag == 2){
                        if (subwformtemList.size() == 0){
                            workCardDetailListAdp1 = new WorkCardDetailListAdp1(ListOfRiskControlwrong1Activity.this,confirmCardlist);
                            lv_detail.setAdapter(workCardDetailListAdp1);
                        }else {
                            letterofApt.notifyDataSetChanged();
                        }
                        //拍照
                    }else if (tag == 5){
                        workCardDetailListAdp1 = new WorkCardDetailListAdp1(ListOfRiskControlwrong1Activity.this,confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp1);
                        SharedPreferences w = getSharedPreferences("ListOfRiskControlwrongActivity", MODE_PRIVATE);
                        int photoPosition = w.getInt("photoposition", 0);
                        lv_detail.setSelection(photoPosition);
                    }
                //两个子工作卡
                }else if (bigparentlist.size() == 2){
                    if (bigparentlist.get(0).getSubWFormItemList() != null)
                        subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                    if (bigparentlist.get(1).getSubWFormItemList() != null)
                        subwformtemList1.addAll(bigparentlist.get(1).getSubWFormItemList());
                    // With two parents, tags 1 and 2 act on the first parent's children through
                    // letterofApt, and tags 3 and 4 act on the second parent's children through
                    // subletterofApt. Tag 5 rebuilds the adapter and restores the scroll position.
                    if (tag == 1){
                        letterofApt.notifyDataSetChanged();
                    }else if (tag == 2){
                        if (subwformtemList.size() == 0){
                            workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrong1Activity.this,confirmCardlist,bigparentlist);
                            lv_detail.setAdapter(workCardDetailListAdp2);
                        }else {
                            letterofApt.notifyDataSetChanged();
                        }
                    }
                    if (tag == 3){
                        subletterofApt.notifyDataSetChanged();
                    }else if (tag == 4){
                        if (subwformtemList1.size() == 0){
                            workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrong1Activity.this,confirmCardlist,bigparentlist);
                            lv_detail.setAdapter(workCardDetailListAdp2);
                        }else {
                            subletterofApt.notifyDataSetChanged();
                        }
                    }else if (tag == 5){
                        workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrong1Activity.this,confirmCardlist,bigparentlist);
                        lv_detail.setAdapter(workCardDetailListAdp2);
                        SharedPreferences w = getSharedPreferences("ListOfRiskControlwrongActivity", MODE_PRIVATE);
                        int photoPosition = w.getInt("photoposition", 0);
                        lv_detail.setSelection(photoPosition);
                    }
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

    // The camera's file and the photo row it is for are kept across a recreation while the
    // camera or album is open; the new list then draws the row's picture.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
        outState.putInt("photoposition", photoposition);
        outState.putString("courseStr", courseStr);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getString returns null when no capture was pending, so tempFile is then left as it was.
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
        photoposition = savedInstanceState.getInt("photoposition");
        courseStr = savedInstanceState.getString("courseStr");
    }

    //照片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 0 is the sub-form editor, and its result code 1 reloads with the current
        // tag. Codes 100 and 101 are the camera and the gallery.
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    nofyAdapterdata(tag);
                }
                break;
            case 100:
                // The camera wrote the photo to tempFile.
                if (resultCode == RESULT_OK) {
                    // The file URI is resolved to a path. The image is decoded, scaled by
                    // ImageUtil.compressScale and written back over the same file as a JPEG at
                    // quality 100 before it is uploaded with writer type 16.
                    String realFilePathFromUri = Utils.getRealFilePathFromUri(this,Uri.fromFile(tempFile));//获取文件路径
                    File file = new File(realFilePathFromUri);//压缩文件，上传压缩图片
                    try {
                        Bitmap orcbmp;
                        try (FileInputStream in = new FileInputStream(file)) {
                            orcbmp = BitmapFactory.decodeStream(in);
                        }
                        Bitmap bmp = ImageUtil.compressScale(orcbmp);
                        try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.flush();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // A read or write failure stops here, and nothing is uploaded.
                        break;
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    //保存在服务器
                    uploadFile(this,file,16);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // A gallery pick. The compressed image goes to a new cache file, so the picked
                    // picture stays as it was.
                    Uri uri = data.getData();//获取图片uri
                    // The picked URI is resolved to a file path so the image can be read as a
                    // file.
                    String realFilePathFromUri = Utils.getRealFilePathFromUri(this, uri);
                    File picked = new File(realFilePathFromUri);
                    // A new millisecond-named file in the cache image folder receives the scaled
                    // copy.
                    File file = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");//压缩文件，上传压缩图片
                    try {
                        Bitmap orcbmp;
                        try (FileInputStream in = new FileInputStream(picked)) {
                            orcbmp = BitmapFactory.decodeStream(in);
                        }
                        Bitmap bmp = ImageUtil.compressScale(orcbmp);
                        try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.flush();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    //保存在服务器
                     uploadFile(this,file,16);
                }
                break;
        }
    }


    @Override
    @OnClick({2131296672, 2131297574, 2131297502, 2131297585, 2131297508, 2131297587, 2131297689})
    public void onClick(View view) {

        // Each click id belongs to one control: approve, new job, review record, progress, save,
        // reject or back.
        switch (view.getId()) {
            // Approve is refused in status 1, 3 or 4, when no linkuserId came with the screen, or
            // when linkuserId belongs to another user. Otherwise the approve popup opens.
            case 2131297585:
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
                showshenhePopupWindow(1);
                break;

            // New job sets the finish status to 6; request code 11 then closes the screen.
            case 2131297502:
                modFinishStatus(6);
                break;
            // Opens the review record screen for this wrfSn.
            case 2131297587:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("wrfSn", wrfSn);
                startActivity(WrfCheckMarkActivity.class, bundle1);
                break;
            // Opens the progress screen for this workSn.
            case 2131297689:
                Bundle bundle = new Bundle();
                bundle.putInt("workSn", workSn);
                startActivity(SubListOfRiskProgressActivity.class, bundle);
                break;
            // Save first runs the required-field check, then sends every shown row except type 1
            // (rich text and the pending marker) with its current value.
            case 2131297574:
                if (!checkFormIsFinish(confirmCardlist)) return;
                cardsavelist.clear();
                for (int i = 0; i < confirmCardlist.size(); i++) {
                    if (confirmCardlist.get(i).getItemType() != 1) {
                        cardsavelist.add(confirmCardlist.get(i));
                    }
                }
                showLoadingDialog("\u4fdd\u5b58\u4e2d...");
                for (int i = 0; i < cardsavelist.size(); i++) {

                    // Every row except the last is sent with request code 2, and the last with
                    // code 1, whose success shows the saved toast and marks the schedule. For
                    // example, with 5 rows, rows 0 to 3 use code 2 and row 4 uses code 1.
                    if (i < cardsavelist.size() - 1) {
                        Login login = new Login();
                        login.getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 2);

                    } else {
                        Login login = new Login();
                        login.getsaveWorkreg(cardsavelist.get(i).getSn(), cardsavelist.get(i).getItemValue(), this, 1);
                    }
                }
                break;
            // Reject follows the same refusal rules as approve, then opens the popup with the
            // description field.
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
        // Drops the reference to the permission window.
        if (pwPermissDesc != null) pwPermissDesc = null;

    }

    @Override
    public void onError(String s, Call call, Response response, int requestCode) {
        super.onError(s, call, response, requestCode);
        // The error body is parsed as CheckBean, and its msg is shown in a dialog.
        HelpUtil.showTiShiDialog(ListOfRiskControlwrong1Activity.this, JSON.parseObject(s, CheckBean.class).getMsg());

    }


    @Override
    public void onSuccess(String result_json, Call call, Response response, int requestCode) {
        // Routes each Login result by its request code, and some codes start the next call. For
        // example, code 1 marks the schedule (18), code 18 sets status 4 (11), and code 11 closes
        // the screen.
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
            // Code 8 is the sent review decision: the popup and the loading dialog close and the
            // screen finishes.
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
            // Code 9 brings the top-level departments of the chosen org.
            List<CheckUserBean.RowsBean> departList = JSON.parseObject(result_json, CheckUserBean.class).getRows();

            // A new org clears the lower level labels. The first department is selected and its
            // sub-departments (13) are loaded. Users are loaded even when the org has no
            // departments, using whatever auditDeptSn was before.
            tvDepart1.setText("");
            tvDepart2.setText("");
            departListAdapter = new DepartListAdapter(ListOfRiskControlwrong1Activity.this, departList, 2131493093);
            if (departList.size() > 0) {
                auditDeptSn = departList.get(0).getSn();
                auditDeptName = departList.get(0).getDeptName();
                tvDepart.setText(auditDeptName);
                getSubDepart(13);
            }
            getDepartUserByName("");

        } else if (requestCode == 13) {//下级部门1
            List<CheckUserBean.RowsBean> departList1 = JSON.parseObject(result_json, CheckUserBean.class).getRows();

            departListAdapter1 = new DepartListAdapter(ListOfRiskControlwrong1Activity.this, departList1, 2131493093);
            // A non-empty level shows a prompt in its label; an empty level keeps the label
            // cleared.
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
            // Code 15 shows the user list, which the org tabs hid, and fills it with the returned
            // users.
            auditUserRv.setVisibility(View.VISIBLE);
            List<CheckUserBean.RowsBean> userList = JSON.parseObject(result_json, CheckUserBean.class).getRows();

            AuditUserListAdapter user = new AuditUserListAdapter(ListOfRiskControlwrong1Activity.this, userList);
            auditUserRv.setAdapter(user);

        } else if (requestCode == 16) {
            showToast("\u63d0\u4ea4\u6210\u529f");
            // Code 16 follows a preset checker. The kept confirm row numbers are reset and the
            // status becomes 3.
            typeItemId = 0;
            typeSeqNo = 0;

            modFinishStatus(3);
        } else if (requestCode == 17) {
            showToast("\u63d0\u4ea4\u6210\u529f");
            modFinishStatus(3);
        } else if (requestCode == 18) {
            // Code 18 follows the schedule mark made after a save.
            modFinishStatus(4);
        }


    }


    /**
     * 处理权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation window is closed first. Codes 1000 and 1001 go with the camera and album
        // kinds 0 and 1, and each action runs only when HelpUtil reports that permission as
        // granted.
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
        // getExtras must not be null; every field below comes from it.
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
        // The current user is read before the schedule request because every visibility and
        // permission rule compares against userId.
        LoginUserBean.DataBean userBean = UserManger.getUserInfo().getData();
        userId = userBean.getUserId();
        userName = userBean.getUserName();
        // The schedule request starts the load; the form rows are asked for only when it ends.
        workScheduleFindByWorkSn();
        tv_name.setText(formName);

    }


    public void uploadFile(Context context, File file, int WriterType, List<WorkCardDetailBean.RowsBean> mTypeList, int postion) {
        // Uploads a signature image with writer type 15. On success the returned URL becomes the
        // row's value and is saved to the server.
        HelpUtil.uploadFile(context, file, WriterType, new OSSUpFileListener() {
            @Override
            public void onFail(String result_json) {
                // The upload callback runs off the main thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("\u7b7e\u540d\u4fdd\u5b58\u5931\u8d25");
                    }
                });

            }

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                String url = dataBean.getObjectAcsUrl();

                // The value is written to the row in the callback thread, and the toast and the
                // save run on the UI thread.
                mTypeList.get(postion).setItemValue(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("\u7b7e\u540d\u4fdd\u5b58\u6210\u529f");
                        initsavaWork(mTypeList, postion, url);
                    }
                });

            }
        });
    }

    public void uploadFile(Context context, File file, int WriterType) {
        // The snapshot was taken from the same adapter list when the photo slot was tapped, so
        // photoposition indexes the same row in the parsed copy.
        Gson gson = new Gson();
        // The list is rebuilt from the courseStr JSON, so the uploaded URL is written into these
        // newly parsed objects. The shown row in confirmCardlist gets the URL as well.
        List<WorkCardDetailBean.RowsBean> mTypeList = gson.fromJson(courseStr, new TypeToken<List<WorkCardDetailBean.RowsBean>>() {
        }.getType());
        // Uploads the compressed photo, with writer type 16 from both camera and gallery.
        HelpUtil.uploadFile(context, file, WriterType, new OSSUpFileListener() {
            @Override
            public void onFail(String result_json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                final String url = dataBean.getObjectAcsUrl();
                // The URL goes into the parsed copy, which initsavaWork then reads the sn from.
                mTypeList.get(photoposition).setItemValue(url);

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        RequestCreator creator = Picasso.with(ListOfRiskControlwrong1Activity.this)
                                .load(Uri.parse(url));
                        creator.placeholder(2131624025);
                        // itemImageView is null when the activity was recreated while the camera
                        // was open. The notify below still redraws the row from its new URL.
                        if (itemImageView != null) {
                            creator.into(itemImageView);
                        }
                        // The shown row gets the URL as well, so a rebind draws the photo instead
                        // of the add icon.
                        confirmCardlist.get(photoposition).setItemValue(url);
                        ((BaseAdapter) lv_detail.getAdapter()).notifyDataSetChanged();
                        showToast("\u56fe\u7247\u4e0a\u4f20\u6210\u529f");
                        initsavaWork(mTypeList, photoposition, url);
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131492931;
    }

    /**
     * Lists users with their department and name; a tap picks the auditor and submits the pick.
     */
    class AuditUserListAdapter extends RecyclerView.Adapter<AuditUserListAdapter.ViewHolder> {

        private Context mContext;
        private List<CheckUserBean.RowsBean> mList;

        public AuditUserListAdapter(Context mContext, List<CheckUserBean.RowsBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated into the RecyclerView's parent without being attached, as
            // onCreateViewHolder requires.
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
                    // Closes the dialog, stores the picked department and user on the activity,
                    // and picks org id and name by orgType. It then passes these values, in this
                    // order, with typeItemId and typeSeqNo to workScheduleAddNewCheckUser (code
                    // 17).
                    dialog.dismiss();
                    getOuterActivity().auditDeptSn = mList.get(position).getDeptSn();
                    getOuterActivity().auditDeptName = mList.get(position).getDeptName();
                    getOuterActivity().auditUserId = mList.get(position).getUserId();
                    getOuterActivity().auditUserName = mList.get(position).getUserName();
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

        /**
         * Gives the enclosing activity, so that its fields can be written explicitly from this
         * nested adapter.
         */
        final ListOfRiskControlwrong1Activity getOuterActivity() {
            return ListOfRiskControlwrong1Activity.this;
        }

        /**
         * Holds the department and user name views of one row.
         */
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

    /**
     * @description：修改单个双栏子表单
     */
    public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        /**
         * The dictionary list the popup was built with; entries are marked selected in place.
         */
        private List<DataDictbean.RowsBean> mList;

        public SubPopWindowDidApt(Context context, List<DataDictbean.RowsBean> list, int layoutId) {
            super(context, list, layoutId);
            mList = list;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder vh, DataDictbean.RowsBean item, int i) {
            // The checkbox writes the choice straight into the dictionary entry, and the multi
            // choice confirm reads isSelect from didlist. Unticking also blanks the entry's dName.
            TextView tv_nowtime = vh.getView(2131297687);
            CheckBox cb_work = vh.getView(2131296443);
            final String dtName = mList.get(i).getdName();
            final DataDictbean.RowsBean rowsBean = mList.get(i);
            tv_nowtime.setText(dtName);
            cb_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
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

    /**
     * @description：危险作业子适配器
     */
    public class SubLetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {
        /**
         * itemId is the item id of the second sub-form parent, and itemValuename is that parent's
         * label text, shown before each child's value.
         */
        private final int itemId;
        private final String itemValuename;
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;

        public SubLetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> list, int layoutId, int itemId, String itemValuename) {
            super(context, list, layoutId);
            mList = list;
            this.itemId = itemId;
            this.itemValuename = itemValuename;

        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder vh, final WorkCardDetailBean.RowsBean.SubWFormItemListBean item, final int positon) {
            TextView tv_nowtime = vh.getView(2131297482);
            RelativeLayout re_sure = vh.getView(2131297175);

            ImageView addnum1 = vh.getView(2131296388);
            ImageView addnum2 = vh.getView(2131296496);
            TextView tv_confirm = vh.getView(2131297529);
            TextView tv_delet = vh.getView(2131297527);
            ImageView img_url = vh.getView(2131296726);
            // only the last row shows the add button
            if (positon < mList.size() - 1) {
                addnum1.setVisibility(View.GONE);
            } else {
                addnum1.setVisibility(View.VISIBLE);
            }
            // Children are numbered from 1.
            tv_nowtime.setText((positon + 1) + "");
            // A child's display value is the second entry of its item list, so each child needs at
            // least two items.
            String itemValue = mList.get(positon).getItemList().get(1).getItemValue();
            // An empty value shows the label only. A value containing aliyuncs.com shows the label
            // and loads the picture. Any other text is appended after two spaces, so label Gas and
            // value 0.5 give "Gas  0.5".
            if (TextUtils.isEmpty(itemValue)) {
                img_url.setVisibility(View.GONE);
                tv_delet.setText(itemValuename + "  ");
            } else {
                if (itemValue.contains("aliyuncs.com")) {
                    tv_delet.setText(itemValuename + "  ");
                    img_url.setVisibility(View.VISIBLE);
                    RequestCreator loa = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(itemValue));
                    loa.placeholder(2131624023);
                    loa.into(img_url);
                } else {
                    img_url.setVisibility(View.GONE);
                    tv_delet.setText(itemValuename + "  " + itemValue);
                }
            }
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast repeat taps are ignored. Tag 4 marks the second parent, so the reload
                    // after the editor returns (request 0, result 1) rebuilds or notifies for its
                    // children.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    tag = 4;
                    Bundle bnd = new Bundle();
                    bnd.putInt("Position", positon);
                    bnd.putInt("wrfSn", wrfSn);
                    bnd.putInt("itemId", itemId);
                    bnd.putInt("finishStatus", finishStatus);
                    bnd.putInt("userType", userType);
                    startActivityForResult(SubLetter0fCommitment1Activity.class, bnd, 0);
                }
            });
            addnum2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The cluster number is read before the row is removed
                                    // locally. The server delete then reloads with tag 4.
                                    int clusterNo = mList.get(positon).getClusterNo();
                                    mList.remove(positon);
                                    SubLetterofApt.this.notifyDataSetChanged();
                                    tag = 4;
                                    initdelSonForm(wrfSn, itemId, clusterNo);
                                }
                            });

                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            });
                    builder.create().show();
                }


            });
            addnum1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                    builder.setMessage("是否确定添加");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Tag 3 makes the reload after the add notify subletterofApt.
                                    tag = 3;
                                    initAddSonForm(wrfSn, itemId);
                                }
                            });

                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {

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
     * @description：危险作业适配器
     */
    public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean> {
        /**
         * itemId is the item id of the first sub-form parent, and itemValuename is its label text
         * shown before each child's value.
         */
        private final int itemId;
        private final String itemValuename;
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;

        public LetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> list, int layoutId, int itemId, String itemValuename) {
            super(context, list, layoutId);
            mList = list;
            this.itemId = itemId;
            this.itemValuename = itemValuename;

        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder vh, final WorkCardDetailBean.RowsBean.SubWFormItemListBean item, final int positon) {
            TextView tv_nowtime = vh.getView(2131297482);
            RelativeLayout re_sure = vh.getView(2131297175);
            ImageView addnum1 = vh.getView(2131296388);
            ImageView addnum2 = vh.getView(2131296496);
            TextView tv_confirm = vh.getView(2131297529);
            TextView tv_delet = vh.getView(2131297527);
            ImageView img_url = vh.getView(2131296726);
            // only the last row shows the add button
            if (positon < mList.size() - 1) {
                addnum1.setVisibility(View.GONE);
            } else {
                addnum1.setVisibility(View.VISIBLE);
            }
            tv_nowtime.setText((positon + 1) + "");
            String itemValue = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(itemValue)) {
                img_url.setVisibility(View.GONE);
                tv_delet.setText(itemValuename + "  ");
            } else {
                if (itemValue.contains("aliyuncs.com")) {
                    tv_delet.setText(itemValuename + "  ");
                    img_url.setVisibility(View.VISIBLE);
                    RequestCreator loa = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(itemValue));
                    loa.placeholder(2131624023);
                    loa.into(img_url);
                } else {
                    img_url.setVisibility(View.GONE);
                    tv_delet.setText(itemValuename + "  " + itemValue);
                }
            }

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // Tag 2 ties the reload after the editor returns to the first parent's
                    // children.
                    tag = 2;
                    Bundle bnd = new Bundle();
                    bnd.putInt("Position", positon);
                    bnd.putInt("wrfSn", wrfSn);
                    bnd.putInt("itemId", itemId);
                    bnd.putInt("userType", userType);
                    bnd.putInt("finishStatus", finishStatus);
                    startActivityForResult(SubLetter0fCommitment1Activity.class, bnd, 0);
                }
            });
            addnum2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The removed child's cluster number is sent in the delete.
                                    // Tag 2 then lets the reload rebuild the adapter when no
                                    // children remain.
                                    int clusterNo = mList.get(positon).getClusterNo();
                                    mList.remove(positon);
                                    letterofApt.notifyDataSetChanged();
                                    tag = 2;
                                    initdelSonForm(wrfSn, itemId, clusterNo);
                                }
                            });

                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            });
                    builder.create().show();
                }


            });
            addnum1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                    builder.setMessage("是否确定添加");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Tag 1 makes the reload after the add notify letterofApt.
                                    tag = 1;
                                    initAddSonForm(wrfSn, itemId);

                                }
                            });

                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {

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
     * Views of a type 1 row: the rich text, and, for sub-form parents, the child list, the area
     * shown while it is empty, and its add button.
     */
    public class ViewHolder1 {
        ImageView addnum;
        WebView wb_work;
        ChildListView lv_form;
        RelativeLayout re_sure;
    }

    /**
     * Views of a type 2 text row: the input, and an image that is shown when editing is not
     * allowed.
     */
    public class ViewHolder2 {
        EditText ed_work;
        ImageView tv_bgm;
    }

    /**
     * 签字
     */

    public class ViewHolder3 {
        /**
         * Views of a type 6 signature row: save and clear controls, the uploaded signature, an
         * image shown for a finished form with no signature, and the drawing pad.
         */
        TextView tv_sign;
        ImageView img_sign, img_sign2, img_sign3;
        LinePathView signatureview;
    }

    /**
     * Views of a type 7 row: the date text and the button that opens the picker.
     */
    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    /**
     * Views of a type 5 row: the photo or add icon, and the delete control.
     */
    public class ViewHolder5 {
        TextView tv_delet;
        ImageView img_url;

    }

    /**
     * 获取当前日期的view
     */
    public class ViewHolder6 {
        /**
         * The text of a type 8 row, which shows today's date.
         */
        TextView tv_nowtime;
    }

    /**
     * 单选
     */
    public class ViewHolder7 {
        /**
         * Views of a type 3 row: the chosen value and the button that opens the picker.
         */
        TextView tv_danxuanwork1;
        TextView tv_danxuanwork;

    }

    /**
     * 雙选
     */
    public class ViewHolder8 {
        /**
         * Views of a type 4 row: the joined values and the button that opens the picker.
         */
        TextView tv_doublework;
        TextView tv_doublework1;

    }

    /**
     * 获取当前日期和时间的view
     */
    public class ViewHolder9 {
        /**
         * The text of a type 9 row, which shows the date and time.
         */
        TextView tv_nowtime;
    }

    /**
     * 点击确认的水印
     */
    public class ViewHolder10 {
        /**
         * The button of a type 10 confirm row.
         */
        TextView tv_confirm;
    }

    /**
     * The list adapter for forms with two sub-form parents. Each type 1 row is matched against
     * bigparentlist to find which child list it owns.
     */
    public class WorkCardDetailListAdp2 extends BaseAdapter {
        private final List<WorkCardDetailBean.RowsBean> bigparentlist;
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;

        /**
         * list is confirmCardlist, and bigparentlist must hold two entries, because type 1 rows
         * compare against both.
         */
        public WorkCardDetailListAdp2(Context context, List<WorkCardDetailBean.RowsBean> list, List<WorkCardDetailBean.RowsBean> bigparentlist) {
            new HashMap<>();
            new HashMap<>();
            mTypeList = list;
            this.bigparentlist = bigparentlist;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }


        @Override
        public int getItemViewType(int position) {
            // The row's item type is used directly as its view type.
            return mTypeList.get(position).getItemType();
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
            // Types run from 1 to 10, and ListView needs every view type below this count, so 11
            // is returned.
            return 11;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            int type = getItemViewType(position);
            ViewHolder1 holder1 = null;
            ViewHolder2 holder2 = null;
            ViewHolder3 holder3 = null;
            ViewHolder4 holder4 = null;
            ViewHolder5 holder5 = null;
            ViewHolder6 holder6 = null;
            ViewHolder7 holder7 = null;
            ViewHolder8 holder8 = null;
            ViewHolder9 holder9 = null;
            ViewHolder10 holder10 = null;

            // A new view is inflated with a holder stored as its tag, while a recycled view of the
            // same type gives back its holder. Only the holder for this type is non-null
            // afterwards.
            if (view == null) {
                switch (type) {
                    case 1:
                        holder1 = new ViewHolder1();
                        view = inflater.inflate(R.layout.form_adapter_layout1, null);
                        holder1.wb_work = (WebView) view.findViewById(R.id.wb_work);
                        holder1.lv_form = (ChildListView) view.findViewById(R.id.lv_form);
                        holder1.re_sure = view.findViewById(R.id.re_sure);
                        holder1.addnum = (ImageView) view.findViewById(R.id.addnum);
                        // File access is turned off and link taps are swallowed, so the WebView
                        // only shows the given HTML. JavaScript stays on for that content.
                        holder1.wb_work.getSettings().setAllowFileAccess(false);
                        holder1.wb_work.getSettings().setSavePassword(false);
                        holder1.wb_work.getSettings().setSaveFormData(false);
                        holder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");//移除js接口
                        holder1.wb_work.removeJavascriptInterface("accessibility");
                        holder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        holder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        holder1.wb_work.getSettings().setJavaScriptEnabled(true);//设置webview支持javascript脚本
                        holder1.wb_work.setHorizontalScrollBarEnabled(false);
                        holder1.wb_work.setVerticalScrollBarEnabled(false);
                        holder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                //拦截页面内的链接跳转，不打开
                                return true;
                            }
                        });
                        view.setTag(holder1);
                        break;
                    case 2:
                        holder2 = new ViewHolder2();
                        view = inflater.inflate(R.layout.form_adapter_layout2, null);
                        holder2.ed_work = (EditText) view.findViewById(R.id.ed_work);
                        holder2.tv_bgm = (ImageView) view.findViewById(R.id.tv_bgm);
                        view.setTag(holder2);
                        break;
                    case 3:
                        holder7 = new ViewHolder7();
                        view = inflater.inflate(R.layout.form_adapter_layout7, null);
                        holder7.tv_danxuanwork = (TextView) view.findViewById(R.id.tv_danxuanwork);
                        holder7.tv_danxuanwork1 = (TextView) view.findViewById(R.id.tv_danxuanwork1);
                        view.setTag(holder7);
                        break;
                    case 4:
                        holder8 = new ViewHolder8();
                        view = inflater.inflate(R.layout.form_adapter_layout8, null);
                        holder8.tv_doublework = (TextView) view.findViewById(R.id.tv_doublework);
                        holder8.tv_doublework1 = (TextView) view.findViewById(R.id.tv_doublework1);
                        view.setTag(holder8);
                        break;
                    case 5:
                        holder5 = new ViewHolder5();
                        view = inflater.inflate(R.layout.form_adapter_layout5, null);
                        holder5.img_url = (ImageView) view.findViewById(R.id.img_url);
                        holder5.tv_delet = (TextView) view.findViewById(R.id.tv_delet);
                        view.setTag(holder5);
                        break;
                    case 6:
                        holder3 = new ViewHolder3();
                        view = inflater.inflate(R.layout.form_adapter_layout3, null);
                        holder3.img_sign = (ImageView) view.findViewById(R.id.img_sign);
                        holder3.img_sign3 = (ImageView) view.findViewById(R.id.img_sign3);
                        holder3.signatureview = (LinePathView) view.findViewById(R.id.signatureview);
                        holder3.img_sign2 = (ImageView) view.findViewById(R.id.img_sign2);
                        holder3.tv_sign = (TextView) view.findViewById(R.id.tv_sign);
                        view.setTag(holder3);
                        break;

                    case 7:
                        holder4 = new ViewHolder4();
                        view = inflater.inflate(R.layout.form_adapter_layout4, null);
                        holder4.tv_time = (TextView) view.findViewById(R.id.tv_time);
                        holder4.img_time1 = (ImageView) view.findViewById(R.id.img_time1);
                        view.setTag(holder4);
                        break;
                    case 8:
                        holder6 = new ViewHolder6();
                        view = inflater.inflate(R.layout.form_adapter_layout6, null);
                        holder6.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(holder6);
                        break;
                    case 9:
                        holder9 = new ViewHolder9();
                        view = inflater.inflate(R.layout.form_adapter_layout6, null);
                        holder9.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(holder9);
                        break;
                    case 10:
                        holder10 = new ViewHolder10();
                        view = inflater.inflate(R.layout.form_adapter_layout9, null);
                        holder10.tv_confirm = view.findViewById(R.id.tv_confirm);
                        view.setTag(holder10);
                        break;
                }

            } else {
                // ListView hands back only views of the same view type, so the cast matches the
                // tag stored when the view was made.
                switch (type) {
                    case 1:
                        holder1 = (ViewHolder1) view.getTag();
                        break;
                    case 2:
                        holder2 = (ViewHolder2) view.getTag();
                        break;
                    case 3:
                        holder7 = (ViewHolder7) view.getTag();
                        break;
                    case 4:
                        holder8 = (ViewHolder8) view.getTag();
                        break;
                    case 5:
                        holder5 = (ViewHolder5) view.getTag();
                        break;
                    case 6:
                        holder3 = (ViewHolder3) view.getTag();
                        break;
                    case 7:
                        holder4 = (ViewHolder4) view.getTag();
                        break;
                    case 8:
                        holder6 = (ViewHolder6) view.getTag();
                        break;
                    case 9:
                        holder9 = (ViewHolder9) view.getTag();
                        break;
                    case 10:
                        holder10 = (ViewHolder10) view.getTag();
                        break;

                }
            }
            //控制item显示还是隐藏
            if (mTypeList.get(position).isShow()) {
                // Rows with isShow false stay in the adapter but are collapsed with GONE.
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            String valueStr = mTypeList.get(position).getItemValue();

            switch (type) {
                case 1:
                    String webValueStr = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(webValueStr)) {
                        // The value is wrapped in html and body tags, its images are scaled to
                        // full width by getNewContent, and it is loaded with no base URL.
                        String html = "<html><body>" + webValueStr + "</body></html>";
                        String at = getNewContent(html);
                        holder1.wb_work.loadDataWithBaseURL(null, at, "text/html", "utf-8", null);
                    }
                    // A type 1 row whose itemId matches the first or second parent shows that
                    // parent's child list. Any other type 1 row hides the child list and the add
                    // area.
                    if (mTypeList.get(position).getItemId() == bigparentlist.get(0).getItemId()) {
                        //第一个大父级
                        String webValueStr1 = mTypeList.get(position).getItemValue();

                        //小父级
                        if (subwformtemList.size() == 0) {
                            // With no children the add area shows, and its add button is hidden
                            // once the form is finished (status 6).
                            if (finishStatus == 6) {
                                holder1.addnum.setVisibility(View.GONE);
                            } else {
                                holder1.addnum.setVisibility(View.VISIBLE);
                            }

                            holder1.re_sure.setVisibility(View.VISIBLE);
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            // A new LetterofApt is built on subwformtemList at each bind and
                            // stored in the field that nofyAdapterdata notifies.
                            letterofApt = new LetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList, R.layout.form_adapter12, bigparentlist.get(0).getItemId(), webValueStr1);
                            holder1.lv_form.setAdapter(letterofApt);
                            final ViewHolder1 finalHolder1 = holder1;
                            holder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Adding needs an unfinished form and, when auditUserId is
                                    // set, a user found in it. Tag 1 then lets the reload notify
                                    // letterofApt, and the add area hides at once.
                                    if (finishStatus == 6) {
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                        showToast("没有权限操作");
                                        return;
                                    }
                                    final TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                                    builder2.setMessage("是否确定添加");
                                    builder2.setTitle("提示:");
                                    builder2.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            tag = 1;
                                            initAddSonForm(wrfSn, bigparentlist.get(0).getItemId());
                                            finalHolder1.re_sure.setVisibility(View.GONE);
                                        }
                                    });
                                    builder2.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            //取消操作
                                            dialog.dismiss();
                                        }
                                    });
                                    builder2.create().show();
                                }
                            });

                        } else {
                            // With children present the list shows and the empty-state area hides.
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            holder1.re_sure.setVisibility(View.GONE);
                            letterofApt = new LetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList, R.layout.form_adapter12, bigparentlist.get(0).getItemId(), webValueStr1);
                            holder1.lv_form.setAdapter(letterofApt);

                        }

                    } else if (mTypeList.get(position).getItemId() == bigparentlist.get(1).getItemId()) {
                        //第二个大父级
                        String webValueStr1 = mTypeList.get(position).getItemValue();
                        //小父级
                        if (subwformtemList1.size() == 0) {
                            if (finishStatus == 6) {
                                holder1.addnum.setVisibility(View.GONE);
                            } else {
                                holder1.addnum.setVisibility(View.VISIBLE);
                            }

                            holder1.re_sure.setVisibility(View.VISIBLE);
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            // The second parent's children get a SubLetterofApt, stored in
                            // subletterofApt for the reload to notify.
                            subletterofApt = new SubLetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList1, R.layout.form_adapter12, bigparentlist.get(1).getItemId(), webValueStr1);
                            holder1.lv_form.setAdapter(subletterofApt);

                            final ViewHolder1 finalHolder1 = holder1;
                            holder1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (finishStatus == 6) {
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                        showToast("没有权限操作");
                                        return;
                                    }
                                    final TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                                    builder2.setMessage("是否确定添加");
                                    builder2.setTitle("提示:");
                                    builder2.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Tag 3 ties the reload to the second parent's
                                            // children.
                                            tag = 3;
                                            initAddSonForm(wrfSn, bigparentlist.get(1).getItemId());
                                            finalHolder1.re_sure.setVisibility(View.GONE);
                                        }
                                    });
                                    builder2.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            //取消操作
                                            dialog.dismiss();
                                        }
                                    });
                                    builder2.create().show();
                                }
                            });

                        } else {
                            holder1.lv_form.setVisibility(View.VISIBLE);
                            holder1.re_sure.setVisibility(View.GONE);
                            subletterofApt = new SubLetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList1, R.layout.form_adapter12, bigparentlist.get(1).getItemId(), webValueStr1);
                            holder1.lv_form.setAdapter(subletterofApt);
                        }


                    } else {
                        // A type 1 row that is not a parent shows only its text.
                        holder1.lv_form.setVisibility(View.GONE);
                        holder1.re_sure.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // Row heights 0 and 1 both mean one line and pass the flag true. Larger values
                    // are passed as they are, so 4 asks Utils.setEdittexthigh for a four-row
                    // field.
                    int valuehigh = mTypeList.get(position).getRowHeight();

                    if (valuehigh == 0 || valuehigh == 1) {
                        Utils.setEdittexthigh(1, holder2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(valuehigh, holder2.ed_work, false);
                    }
                    String fileType2 = mTypeList.get(position).getFuType();
                    final ViewHolder2 finalHolder2 = holder2;
                    // A tap on the image shows why editing is refused; it does nothing else.
                    holder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                            }
                        }
                    });
                    // The image shows, sized to the same height, when another user holds the step
                    // or the form is finished; otherwise it is hidden.
                    if ((!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) || finishStatus == 6) {
                        holder2.tv_bgm.setVisibility(View.VISIBLE);
                        if (valuehigh == 0 || valuehigh == 1) {
                            Utils.setimgviewhigh(1, holder2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(valuehigh, holder2.tv_bgm);
                        }
                    } else {
                        holder2.tv_bgm.setVisibility(View.GONE);
                    }


                    // The position is kept in the field's tag so the watcher writes to whichever
                    // row the recycled field now shows.
                    holder2.ed_work.setTag(position);
                    holder2.ed_work.clearFocus();

                    holder2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Each change is stored in the row and saved to the server right away.
                            int pos = (Integer) finalHolder2.ed_work.getTag();
                            mTypeList.get(pos).setItemValue(s.toString());
                            initsavaWork(mTypeList, pos, s.toString());

                        }
                    });

                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        // Stored HTML line breaks become real newlines and non-breaking-space
                        // entities are dropped. For example "a<br />b&nbsp;c" is shown as "a",
                        // newline, "bc", and the cleaned text replaces the stored value.
                        String str = mTypeList.get(position).getItemValue().replaceAll("<br \\/>", "\n").replaceAll("&nbsp;", "");
                        holder2.ed_work.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        holder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                case 3:
                    //选中的控件的值
                    final String fileType7 = mTypeList.get(position).getFuType();
                    String singleelectionValue = mTypeList.get(position).getItemValue();
                    // The row before a choice row holds its label, which becomes the popup title,
                    // so a choice row is never the first row.
                    final String singleelectionValue1 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(singleelectionValue)) {
                        holder7.tv_danxuanwork.setText(singleelectionValue);
                        mTypeList.get(position).setItemValue(singleelectionValue);
                    } else {
                        holder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    //对应单选字段id
                    final int dtIds = mTypeList.get(position).getDtId();

                    final ViewHolder7 finalHolder7 = holder7;
                    holder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Opening the picker needs an unfinished form and, when auditUserId is
                            // set, a user found in it.
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showSingleelectionPopwindow(singleelectionValue1, finalHolder7.tv_danxuanwork, dtIds, mTypeList, position);


                        }
                    });
                    break;
                case 4:
                    //多选控件的值
                    final String fileType8 = mTypeList.get(position).getFuType();
                    String multielectionValue = mTypeList.get(position).getItemValue();
                    // The label row before the multi choice row gives the popup title.
                    final String multielectionValue1 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(multielectionValue)) {
                        holder8.tv_doublework.setText(multielectionValue);
                        mTypeList.get(position).setItemValue(multielectionValue);
                    } else {
                        holder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    //对应单选或多选字段id
                    final int dtIds1 = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalHolder = holder8;

                    holder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showmostleelectionPopwindow(multielectionValue1, finalHolder.tv_doublework, dtIds1, mTypeList, position);
                        }
                    });
                    break;
                case 5:
                    String img_url = mTypeList.get(position).getItemValue();
                    String fileType5 = mTypeList.get(position).getFuType();
                    // A stored URL loads with a placeholder. An empty value shows the add icon,
                    // which the click handler compares against.
                    if (!TextUtils.isEmpty(img_url)) {
                        RequestCreator create = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(img_url));
                        create.placeholder(R.drawable.pz_bj100);
                        create.into(holder5.img_url);
                        mTypeList.get(position).setItemValue(img_url);
                    } else if (TextUtils.isEmpty(img_url)) {
                        holder5.img_url.setImageResource(R.drawable.img_add);
                        mTypeList.get(position).setItemValue("");
                    }

                    final ViewHolder5 finalHolder51 = holder5;
                    holder5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }

                            // The click handler tests whether the add icon is showing. If it is,
                            // no photo exists yet: the position, a JSON copy of the rows and this
                            // image view are kept for the upload, and the source sheet opens.
                            // Otherwise the full-size view opens.
                            if (finalHolder51.img_url.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(ListOfRiskControlwrong1Activity.this, R.drawable.img_add).getConstantState())) {
                                photoposition = position;
                                Gson gson = new Gson();
                                courseStr = gson.toJson(mTypeList);
                                itemImageView = finalHolder51.img_url;
                                showUpOnelinePhoto();

                            } else {
                                showimgviewPopwindow(img_url);
                            }


                        }
                    });
                    holder5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // Deleting a photo only checks that the form is not finished; it does
                            // not check auditUserId.
                            final TiShiDialog.Builder builder2 = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                            builder2.setMessage("确认要删除照片?");
                            builder2.setTitle("提示:");
                            builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Delete clears the value, saves the empty value and puts the
                                    // add icon back.
                                    mTypeList.get(position).setItemValue("");
                                    initsavaWork(mTypeList, position, "");
                                    finalHolder51.img_url.setImageResource(R.drawable.img_add);
                                }
                            });
                            builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //取消操作
                                    dialog.dismiss();
                                }
                            });
                            builder2.create().show();
                        }
                    });
                    break;
                case 6:
                    final String fileType3 = mTypeList.get(position).getFuType();

                    // A tap on this image, once the form is finished, shows a toast; it does
                    // nothing else.
                    holder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                            }


                        }
                    });
                    // Only a value containing aliyuncs counts as an uploaded signature and is
                    // drawn. Any other value is cleared in memory.
                    String img_sign2 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(img_sign2) && (img_sign2.contains("aliyuncs"))) {
                        holder3.img_sign2.setVisibility(View.VISIBLE);
                        holder3.img_sign3.setVisibility(View.GONE);
                        RequestCreator create = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(img_sign2));
                        create.placeholder(R.drawable.pz_bj100);
                        create.into(holder3.img_sign2);
                        mTypeList.get(position).setItemValue(img_sign2);

                    } else {
                        holder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        // Without a signature, the placeholder image shows only for a finished
                        // form.
                        if (finishStatus == 6) {
                            holder3.img_sign3.setVisibility(View.VISIBLE);
                        } else {
                            holder3.img_sign3.setVisibility(View.GONE);
                        }

                    }


                    final ViewHolder3 finalHolder31 = holder3;
                    holder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            // Clearing hides the stored signature and empties the pad; nothing is
                            // saved until the save control is pressed.
                            finalHolder31.img_sign2.setVisibility(View.GONE);
                            finalHolder31.signatureview.clear();

                        }
                    });

                    holder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            // save uploads the drawing and writes the returned URL into this row.
                            getOuterActivity().save(finalHolder31.signatureview, getOuterActivity().fileDir, mTypeList, position);
                        }
                    });
                    break;
                case 7:
                    //时间默认设置为系统当前
                    if (TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        // An empty date row gets today's date in memory; this bind does not send
                        // it to the server.
                        mTypeList.get(position).setItemValue(getTime(new Date()));
                    }
                    String time4value = mTypeList.get(position).getItemValue();
                    String fileType4 = mTypeList.get(position).getFuType();
                    // The value was filled just above, so the empty branch shows a blank only when
                    // getTime returns an empty string.
                    if (TextUtils.isEmpty(time4value)) {
                        holder4.tv_time.setText("");
                    } else {
                        holder4.tv_time.setText(time4value);
                        mTypeList.get(position).setItemValue(time4value);
                    }

                    final ViewHolder4 finalHolder41 = holder4;
                    // The picker writes the chosen date into this row and saves it.
                    holder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            getOuterActivity().showDateYearpopwindow(finalHolder41.tv_time, mTypeList, position);

                        }
                    });
                    break;
                case 8:
                    String nowtime = mTypeList.get(position).getItemValue();
                    // An empty type 8 row is given today's date in year-month-day form with
                    // Chinese unit characters.
                    if (TextUtils.isEmpty(nowtime)) {
                        Date date5 = new Date(System.currentTimeMillis());
                        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyyy年MM月dd日");
                        String nowtime5 = simpleDateFormat5.format(date5);
                        holder6.tv_nowtime.setText(nowtime5);
                        mTypeList.get(position).setItemValue(nowtime5);
                        // In this adapter a type 8 row is saved to the server on every bind,
                        // whether it was empty or already filled.
                        initsavaWork(mTypeList, position, nowtime5);

                    } else {
                        holder6.tv_nowtime.setText(nowtime);
                        mTypeList.get(position).setItemValue(nowtime);
                        initsavaWork(mTypeList, position, nowtime);
                    }
                    break;
                case 9:
                    String nowtime1 = mTypeList.get(position).getItemValue();
                    // Type 9 adds hours and minutes, and is filled in memory only.
                    if (TextUtils.isEmpty(nowtime1)) {
                        Date date5 = new Date(System.currentTimeMillis());
                        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String nowtime5 = simpleDateFormat5.format(date5);
                        holder9.tv_nowtime.setText(nowtime5);
                        mTypeList.get(position).setItemValue(nowtime5);

                    } else {
                        holder9.tv_nowtime.setText(nowtime1);
                        mTypeList.get(position).setItemValue(nowtime1);
                    }
                    break;
                case 10:
                    holder10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Confirming is refused for a finished form. The required check then
                            // runs over all shown rows, not only this card's rows.
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }

                            //检查表单是否完成
                            if (!checkFormIsFinish(confirmCardlist)) {
                                return;
                            }
                            // This row's sn, itemId and seqNo are kept for the checker calls that
                            // follow.
                            wfiSn = "" + mTypeList.get(position).getSn();
                            int checkUserMark = mTypeList.get(position).getCheckUserMark();
                            getOuterActivity().typeItemId = mTypeList.get(position).getItemId();
                            getOuterActivity().typeSeqNo = mTypeList.get(position).getSeqNo();
                            // checkUserMark 1 means the checker is preset and is added directly;
                            // any other value opens the auditor dialog.
                            if (checkUserMark == 1) {
                                workScheduleAddPreCheckUser("" + typeItemId, "" + typeSeqNo);
                            } else {
                                //选择审核人
                                showChooseAuditer();
                            }
                        }
                    });
                    break;
            }
            return view;

        }

        /**
         * Gives the enclosing activity, so calls and field writes go to it explicitly.
         */
        final ListOfRiskControlwrong1Activity getOuterActivity() {
            return ListOfRiskControlwrong1Activity.this;
        }
    }

    /**
     * The list adapter for forms with one sub-form parent. A type 1 row with subMark 1 owns
     * subwformtemList.
     */
    public class WorkCardDetailListAdp1 extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;

        /**
         * mTypeList is confirmCardlist, which the upload and check code also index.
         */
        public WorkCardDetailListAdp1(Context context, List<WorkCardDetailBean.RowsBean> mTypeList) {
            new HashMap<>();
            this.mTypeList = mTypeList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mTypeList.get(position).getItemType();
        }

        @Override
        public int getViewTypeCount() {
            return 11;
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
        public View getView(final int position, View convertView, ViewGroup arg2) {
            ViewHolder1 vh1 = null;
            ViewHolder2 vh2 = null;
            ViewHolder3 vh3 = null;
            ViewHolder4 vh4 = null;
            ViewHolder5 vh5 = null;
            ViewHolder6 vh6 = null;
            ViewHolder7 vh7 = null;
            ViewHolder8 vh8 = null;
            ViewHolder9 vh9 = null;
            ViewHolder10 vh10 = null;
            View view = convertView;
            // The item type doubles as the view type, so a recycled view always carries the
            // matching holder.
            int itemType = getItemViewType(position);
            if (null == view) {
                switch (itemType) {
                    case 1:
                        vh1 = new ViewHolder1();
                        view = inflater.inflate(2131493220, null);
                        vh1.wb_work = (WebView) view.findViewById(2131297755);
                        vh1.lv_form = (ChildListView) view.findViewById(2131296977);
                        vh1.re_sure = (RelativeLayout) view.findViewById(2131297175);
                        vh1.addnum = (ImageView) view.findViewById(2131296388);

                        vh1.wb_work.getSettings().setAllowFileAccess(false);//不允许WebView访问文件系统
                        vh1.wb_work.getSettings().setSavePassword(false);//设置密码不保存在WebView的数据库中。
                        vh1.wb_work.getSettings().setSaveFormData(false);//设置WebView的页面不要保存表格数据
                        vh1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");//移除系统注入的JS接口
                        vh1.wb_work.removeJavascriptInterface("accessibility");
                        vh1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        vh1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);//不允许file URL中的JS访问其他文件
                        vh1.wb_work.getSettings().setJavaScriptEnabled(true);//对JS支持
                        vh1.wb_work.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
                        vh1.wb_work.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
                        vh1.wb_work.setWebViewClient(new WebViewClient() {

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Returning true keeps link taps from loading anything in the
                                // WebView.
                                return true;
                            }
                        });

                        view.setTag(vh1);

                        break;
                    case 2:
                        vh2 = new ViewHolder2();
                        view = inflater.inflate(2131493218, null);
                        vh2.tv_bgm = (ImageView) view.findViewById(2131297359);
                        vh2.ed_work = (EditText) view.findViewById(2131296533);
                        view.setTag(vh2);

                        break;
                    case 3:
                        vh7 = new ViewHolder7();
                        view = inflater.inflate(2131493216, null);
                        vh7.tv_danxuanwork = (TextView) view.findViewById(2131297404);
                        vh7.tv_danxuanwork1 = (TextView) view.findViewById(2131297405);
                        view.setTag(vh7);
                        break;
                    case 4:
                        vh8 = new ViewHolder8();
                        view = inflater.inflate(2131493222, null);
                        vh8.tv_doublework = (TextView) view.findViewById(2131297413);
                        vh8.tv_doublework1 = (TextView) view.findViewById(2131297414);
                        view.setTag(vh8);

                        break;
                    case 5:
                        vh5 = new ViewHolder5();
                        view = inflater.inflate(2131493212, null);
                        vh5.img_url = (ImageView) view.findViewById(2131296776);
                        vh5.tv_delet = (TextView) view.findViewById(2131297407);
                        view.setTag(vh5);

                        break;
                    case 6:
                        vh3 = new ViewHolder3();
                        view = inflater.inflate(2131493223, null);
                        vh3.img_sign = (ImageView) view.findViewById(2131296742);
                        vh3.img_sign3 = (ImageView) view.findViewById(2131296745);
                        vh3.signatureview = (LinePathView) view.findViewById(2131297238);
                        vh3.img_sign2 = (ImageView) view.findViewById(2131296744);
                        vh3.tv_sign = (TextView) view.findViewById(2131297592);
                        view.setTag(vh3);

                        break;
                    case 7:
                        vh4 = new ViewHolder4();
                        view = inflater.inflate(2131493215, null);
                        vh4.tv_time = (TextView) view.findViewById(2131297639);

                        vh4.img_time1 = (ImageView) view.findViewById(2131296775);
                        view.setTag(vh4);

                        break;
                    case 8:
                        vh6 = new ViewHolder6();
                        view = inflater.inflate(2131493213, null);
                        vh6.tv_nowtime = (TextView) view.findViewById(2131297514);
                        view.setTag(vh6);

                        break;
                    case 9:
                        vh9 = new ViewHolder9();
                        view = inflater.inflate(2131493213, null);
                        vh9.tv_nowtime = (TextView) view.findViewById(2131297514);
                        view.setTag(vh9);

                        break;
                    case 10:
                        vh10 = new ViewHolder10();
                        view = inflater.inflate(2131493211, null);
                        vh10.tv_confirm = (TextView) view.findViewById(2131297383);
                        view.setTag(vh10);

                        break;
                }

            } else {
                switch (itemType) {
                    case 1:
                        vh1 = (ViewHolder1) view.getTag();
                        break;
                    case 2:
                        vh2 = (ViewHolder2) view.getTag();
                        break;
                    case 3:
                        vh7 = (ViewHolder7) view.getTag();
                        break;
                    case 4:
                        vh8 = (ViewHolder8) view.getTag();
                        break;
                    case 5:
                        vh5 = (ViewHolder5) view.getTag();
                        break;
                    case 6:
                        vh3 = (ViewHolder3) view.getTag();
                        break;
                    case 7:
                        vh4 = (ViewHolder4) view.getTag();
                        break;
                    case 8:
                        vh6 = (ViewHolder6) view.getTag();
                        break;
                    case 9:
                        vh9 = (ViewHolder9) view.getTag();
                        break;
                    case 10:
                        vh10 = (ViewHolder10) view.getTag();
                        break;

                }

            }
            // Hidden rows remain in the list with their view set to GONE.
            if (mTypeList.get(position).isShow()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            String doubeValue = mTypeList.get(position).getItemValue();
            switch (itemType) {
                case 1:
                    String webviewText = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(webviewText)) {
                        final String newtext = "<html>" + "<body>" + webviewText + "</body>" + "</html>";
                        // The HTML is wrapped and its images widened before loading.
                        vh1.wb_work.loadDataWithBaseURL(null, getNewContent(newtext), "text/html", "utf-8", null);
                    }
                    // Here the parent is recognised by subMark 1 instead of by itemId.
                    if (mTypeList.get(position).getSubMark() == 1) {
                        final int datatItemid = mTypeList.get(position).getItemId();
                        String data = mTypeList.get(position).getItemValue();

                        // With no children the add area and the child list both show, and the add
                        // button hides for a finished form.
                        if (subwformtemList.size() == 0) {
                            if (finishStatus == 6) {//完成在线审批状态
                                vh1.addnum.setVisibility(View.GONE);
                            } else {
                                vh1.addnum.setVisibility(View.VISIBLE);
                            }
                            vh1.re_sure.setVisibility(View.VISIBLE);
                            vh1.lv_form.setVisibility(View.VISIBLE);
                            letterofApt = new LetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList, 2131493209, datatItemid, data);
                            vh1.lv_form.setAdapter(letterofApt);
                            final ViewHolder1 finalVh4 = vh1;
                            vh1.addnum.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    // A finished form is refused first; otherwise a set
                                    // auditUserId must contain the current user.
                                    if (finishStatus == 6) {//完成在线审批状态
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    } else {
                                        if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                            showToast("没有权限操作");
                                            return;
                                        }
                                    }
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                                    builder.setMessage("是否确定添加");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            tag = 1;
                                            // Tag 1 makes the reload after the add notify
                                            // letterofApt, and the add area hides straight away.
                                            initAddSonForm(wrfSn, datatItemid);
                                            finalVh4.re_sure.setVisibility(View.GONE);

                                        }
                                    });
                                    builder.setNegativeButton("放弃",
                                            new android.content.DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });


                                    builder.create().show();

                                }
                            });

                        } else {
                            // With children present only the list shows.
                            vh1.lv_form.setVisibility(View.VISIBLE);
                            vh1.re_sure.setVisibility(View.GONE);
                            letterofApt = new LetterofApt(ListOfRiskControlwrong1Activity.this, subwformtemList, 2131493209, datatItemid, data);
                            vh1.lv_form.setAdapter(letterofApt);
                        }


                    } else {
                        vh1.re_sure.setVisibility(View.GONE);
                        vh1.lv_form.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    //文本
                    final int rowHeight = mTypeList.get(position).getRowHeight();
                    // Row heights 0 and 1 both mean one line; larger values pass through.
                    if (rowHeight == 0 || rowHeight == 1) {
                        Utils.setEdittexthigh(1, vh2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(rowHeight, vh2.ed_work, false);
                    }
                    mTypeList.get(position).getFuType();

                    vh2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                        }



                    });

                    // This is the same rule as in the other adapters, written the other way round.
                    // The image hides while the form is open and the user may edit, and shows
                    // otherwise.
                    if (finishStatus != 6 && (TextUtils.isEmpty(auditUserId) || auditUserId.contains(userId))) {
                        vh2.tv_bgm.setVisibility(View.GONE);
                    } else {
                        vh2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight == 0 || rowHeight == 1) {
                            Utils.setimgviewhigh(1, vh2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(rowHeight, vh2.tv_bgm);
                        }
                    }
                    // The position is stored so that the watcher writes to the row this recycled
                    // field shows now.
                    vh2.ed_work.setTag(Integer.valueOf(position));
                    vh2.ed_work.clearFocus();

                    final ViewHolder2 finalVh3 = vh2;
                    vh2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // The local Integer named tag is the row position, not the activity's
                            // tag field.
                            Integer tag = (Integer) finalVh3.ed_work.getTag();
                            mTypeList.get(tag).setItemValue(editable.toString());
                            initsavaWork(mTypeList, tag, editable.toString());
                        }
                    });

                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        String edText = mTypeList.get(position).getItemValue();
                        // Stored HTML breaks become newlines and non-breaking spaces are dropped,
                        // not turned into spaces: "a<br />b&nbsp;c" becomes "a\nbc". The cleaned
                        // text is then written back into the row.
                        edText = edText.replaceAll("<br \\/>","\n").replaceAll("&nbsp;","");
                        vh2.ed_work.setText(edText);
                        mTypeList.get(position).setItemValue(edText);
                    } else {
                        vh2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }

                    break;
                case 3:
                    String danxuanType = mTypeList.get(position).getFuType() + "";
                    String danxuanData = mTypeList.get(position).getItemValue();
                    // The label row before the choice row gives the popup title.
                    String singelData = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(danxuanData)) {
                        vh7.tv_danxuanwork.setText(danxuanData);
                        mTypeList.get(position).setItemValue(danxuanData);

                    } else {
                        vh7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");

                    }
                    final int singleId = mTypeList.get(position).getDtId();
                    final ViewHolder7 finalVh7 = vh7;
                    vh7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                            // The picker writes the choice into this row and saves it.
                            showSingleelectionPopwindow(singelData, finalVh7.tv_danxuanwork, singleId, mTypeList, position);
                        }
                    });
                    break;
                case 4:
                    String doubletType = mTypeList.get(position).getFuType() + "";
                    String dataStr = mTypeList.get(position).getItemValue();
                    // The multi choice popup takes its title from the label row before it.
                    String doubletData = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(dataStr)) {
                        vh8.tv_doublework.setText(dataStr);
                        mTypeList.get(position).setItemValue(dataStr);

                    } else {
                        vh8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");

                    }
                    final int doubletId = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalVh8 = vh8;
                    vh8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                            showmostleelectionPopwindow(doubletData, finalVh8.tv_doublework, doubletId, mTypeList, position);
                        }
                    });
                    break;
                case 5:
                    String imgPath = mTypeList.get(position).getItemValue();

                    mTypeList.get(position).getFuType();

                    // A URL loads with a placeholder, and an empty value shows the add icon that
                    // the click test compares against.
                    if (!TextUtils.isEmpty(imgPath)) {
                        RequestCreator creator = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(imgPath));
                        creator.placeholder(2131624025);
                        creator.into(vh5.img_url);
                        mTypeList.get(position).setItemValue(imgPath);
                    } else if (TextUtils.isEmpty(imgPath)) {
                        vh5.img_url.setImageResource(2131624042);
                        mTypeList.get(position).setItemValue("");
                    }

                    final ViewHolder5 finalVh5 = vh5;
                    vh5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // In this adapter the finished check comes first, so after finishing
                            // even a stored photo cannot be opened.
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // If the add icon shows, the position, the JSON copy of the rows and
                            // the view are kept and the source sheet opens; otherwise the full
                            // view opens.
                            if (finalVh5.img_url.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(ListOfRiskControlwrong1Activity.this, 2131624042).getConstantState())) {
                                photoposition = position;
                                Gson gson = new Gson();
                                courseStr = gson.toJson(mTypeList);
                                itemImageView = finalVh5.img_url;
                                showUpOnelinePhoto();
                            } else {
                                showimgviewPopwindow(imgPath);
                            }


                        }
                    });
                    vh5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                            builder.setMessage("确认要删除照片?");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定",
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The photo is removed by saving an empty value for
                                            // this row.
                                            mTypeList.get(position).setItemValue("");
                                            initsavaWork(mTypeList, position, "");
                                            finalVh5.img_url.setImageResource(2131624042);

                                        }
                                    });

                            builder.setNegativeButton("取消",
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                            builder.create().show();
                        }
                    });
                    break;
                case 6:
                    //签名
                    mTypeList.get(position).getFuType();

                    // Clearing hides the uploaded image and empties the pad.
                    final ViewHolder3 finalVh = vh3;
                    vh3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                            finalVh.img_sign2.setVisibility(View.GONE);
                            finalVh.signatureview.clear();
                        }
                    });
                    vh3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                        }
                    });
                    // Saving uploads the pad's drawing and writes the returned URL into this row.
                    vh3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                            save(finalVh.signatureview, fileDir, mTypeList, position);
                        }
                    });

                    String imgPath2 = mTypeList.get(position).getItemValue();
                    // Only a value containing aliyuncs is drawn as the stored signature.
                    if (!TextUtils.isEmpty(imgPath2) && imgPath2.contains("aliyuncs")) {
                        vh3.img_sign2.setVisibility(View.VISIBLE);
                        vh3.img_sign3.setVisibility(View.GONE);
                        RequestCreator creator2 = Picasso.with(ListOfRiskControlwrong1Activity.this).load(Uri.parse(imgPath2));
                        creator2.placeholder(2131624025);
                        creator2.into(vh3.img_sign2);
                        mTypeList.get(position).setItemValue(imgPath2);
                    } else {
                        vh3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        // Without a signature, the placeholder shows only for a finished form.
                        if (finishStatus == 6) {
                            vh3.img_sign3.setVisibility(View.VISIBLE);
                        } else {
                            vh3.img_sign3.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 7:
                    //时间
                    if (TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        // An empty date row is given today's date in memory only.
                        mTypeList.get(position).setItemValue(getTime(new Date()));
                    }
                    String dateTime = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();
                    if (TextUtils.isEmpty(dateTime)) {
                        vh4.tv_time.setText("");
                    } else {
                        vh4.tv_time.setText("" + dateTime);
                        mTypeList.get(position).setItemValue(dateTime);
                    }
                    final ViewHolder4 finalVh2 = vh4;
                    vh4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!TextUtils.isEmpty(auditUserId) && !auditUserId.contains(userId)) {
                                    showToast("没有权限操作");
                                    return;
                                }
                            }
                            showDateYearpopwindow(finalVh2.tv_time, mTypeList, position);
                        }

                    });

                    break;


                case 8:
                    //获取当前的年月日
                    String nowTime = mTypeList.get(position).getItemValue();
                    // An empty type 8 row gets today's date, which is stored in the row but not
                    // sent from here.
                    if (TextUtils.isEmpty(nowTime)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        String time = format.format(date);
                        vh6.tv_nowtime.setText("" + time);
                        mTypeList.get(position).setItemValue(time);

                    } else {
                        vh6.tv_nowtime.setText("" + nowTime);
                        mTypeList.get(position).setItemValue(nowTime);

                    }
                    break;
                case 9:
                    //获取当前的年月日 时 分
                    String nowTime1 = mTypeList.get(position).getItemValue();
                    // An empty type 9 row gets the current date and minute, stored in the row
                    // only.
                    if (TextUtils.isEmpty(nowTime1)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String time1 = format.format(date);
                        vh9.tv_nowtime.setText("" + time1);
                        mTypeList.get(position).setItemValue(time1);

                    } else {
                        vh9.tv_nowtime.setText("" + nowTime1);
                        mTypeList.get(position).setItemValue(nowTime1);
                    }
                    break;
                case 10:
                    vh10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //确认完成
                            if(finishStatus==6){//完成在线审批状态
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // The required check covers every shown row before the confirm goes
                            // further.
                            boolean formIsFinish = checkFormIsFinish(confirmCardlist);
                            if (!formIsFinish) {
                                return;
                            }
                            wfiSn = mTypeList.get(position).getSn() + "";
                            int checkUserMark = mTypeList.get(position).getCheckUserMark();
                            typeItemId = mTypeList.get(position).getItemId();
                            typeSeqNo = mTypeList.get(position).getSeqNo();
                            // A preset checker is registered directly; otherwise the auditor
                            // dialog opens.
                            if (checkUserMark == 1) {
                                workScheduleAddPreCheckUser(typeItemId + "", typeSeqNo + "");
                            } else {
                                showChooseAuditer();
                            }
                        }
                    });
                    break;
            }
            return view;
        }
    }
    /**
     * The list adapter used when no row has subMark 1; its type 1 rows show only rich text.
     */
    public class WorkCardDetailListAdp extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;

        /**
         * mTypeList is confirmCardlist, shared with the check, upload and save code.
         */
        public WorkCardDetailListAdp(Context context, List<WorkCardDetailBean.RowsBean> mTypeList) {
            new HashMap<String, String>();
            this.mTypeList = mTypeList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemViewType(int position) {
            // Types 1 to 10 map to the holders below; the view type count of 11 keeps every type
            // below the count.
            return mTypeList.get(position).getItemType();
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }
        @Override
        public int getViewTypeCount() {
            return 11;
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
        @SuppressLint("ClickableViewAccessibility")
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder1 vh1 = null;
            ViewHolder2 vh2 = null;
            ViewHolder3 vh3 = null;
            ViewHolder4 vh4 = null;
            ViewHolder5 vh5 = null;
            ViewHolder6 vh6 = null;
            ViewHolder7 vh7 = null;
            ViewHolder8 vh8 = null;
            ViewHolder9 vh9 = null;
            ViewHolder10 vh10 = null;
            int itemViewType = getItemViewType(position);
            // A new view gets a holder as its tag; a recycled view of the same type returns its
            // own holder.
            if (convertView == null) {
                switch (itemViewType) {
                    case 1:// 富文本
                        vh1 = new ViewHolder1();
                        convertView = inflater.inflate(2131493219, null);
                        vh1.wb_work = (WebView) convertView.findViewById(2131297755);
                        vh1.wb_work = (WebView) convertView.findViewById(2131297755);
                        convertView.setTag(vh1);

                        vh1.wb_work.getSettings().setAllowFileAccess(false);
                        vh1.wb_work.getSettings().setSavePassword(false);
                        vh1.wb_work.getSettings().setSaveFormData(false);
                        // 禁止webview调用系统工具
                        vh1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        vh1.wb_work.removeJavascriptInterface("accessibility");
                        vh1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        vh1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        vh1.wb_work.getSettings().setJavaScriptEnabled(true);
                        vh1.wb_work.setHorizontalScrollBarEnabled(false);//水平不显示小方块
                        vh1.wb_work.setVerticalScrollBarEnabled(false); //垂直不显示小方块
                        // Returning true stops the WebView from following any link.
                        vh1.wb_work.setWebViewClient(new WebViewClient() {
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return true;
                            }
                        });
                        break;
                    case 2:// 输入框
                        vh2 = new ViewHolder2();
                        convertView = inflater.inflate(2131493218, null);
                        vh2.tv_bgm = (ImageView) convertView.findViewById(2131297359);
                        vh2.ed_work = (EditText) convertView.findViewById(2131296533);
                        convertView.setTag(vh2);
                        break;
                    case 3:// 单选
                        vh7 = new ViewHolder7();
                        convertView = inflater.inflate(2131493216, null);
                        vh7.tv_danxuanwork = (TextView) convertView.findViewById(2131297404);
                        vh7.tv_danxuanwork1 = (TextView) convertView.findViewById(2131297405);
                        convertView.setTag(vh7);
                        break;
                    case 4:// 多选
                        vh8 = new ViewHolder8();
                        convertView = inflater.inflate(2131493222, null);
                        vh8.tv_doublework = (TextView) convertView.findViewById(2131297413);
                        vh8.tv_doublework1 = (TextView) convertView.findViewById(2131297414);
                        convertView.setTag(vh8);
                        break;
                    case 5:// 照片
                        vh5 = new ViewHolder5();
                        convertView = inflater.inflate(2131493212, null);
                        vh5.img_url = (ImageView) convertView.findViewById(2131296776);
                        vh5.tv_delet = (TextView) convertView.findViewById(2131297407);
                        convertView.setTag(vh5);
                        break;
                    case 6:// 签名
                        vh3 = new ViewHolder3();
                        convertView = inflater.inflate(2131493223, null);
                        vh3.img_sign = (ImageView) convertView.findViewById(2131296742);
                        vh3.img_sign3 = (ImageView) convertView.findViewById(2131296745);
                        vh3.signatureview = (LinePathView) convertView.findViewById(2131297238);
                        vh3.img_sign2 = (ImageView) convertView.findViewById(2131296744);
                        vh3.tv_sign = (TextView) convertView.findViewById(2131297592);
                        convertView.setTag(vh3);
                        break;
                    case 7:// 选择时间
                        vh4 = new ViewHolder4();
                        convertView = inflater.inflate(2131493215, null);
                        vh4.tv_time = (TextView) convertView.findViewById(2131297639);
                        vh4.img_time1 = (ImageView) convertView.findViewById(2131296775);
                        convertView.setTag(vh4);
                        break;
                    case 8:// 当前日期
                        vh6 = new ViewHolder6();
                        convertView = inflater.inflate(2131493213, null);
                        vh6.tv_nowtime = (TextView) convertView.findViewById(2131297514);
                        convertView.setTag(vh6);
                        break;
                    case 9:// 当前日期时间
                        vh9 = new ViewHolder9();
                        convertView = inflater.inflate(2131493213, null);
                        vh9.tv_nowtime = (TextView) convertView.findViewById(2131297514);
                        convertView.setTag(vh9);
                        break;
                    case 10:// 确认
                        vh10 = new ViewHolder10();
                        convertView = inflater.inflate(2131493211, null);
                        vh10.tv_confirm = (TextView) convertView.findViewById(2131297383);
                        convertView.setTag(vh10);
                        break;
                    // Item types outside 1 to 10 get no view from this switch.
                    default:
                        break;
                }
            } else {
                switch (itemViewType) {
                    case 1:
                        vh1 = (ViewHolder1) convertView.getTag();
                        break;
                    case 2:
                        vh2 = (ViewHolder2) convertView.getTag();
                        break;
                    case 3:
                        vh7 = (ViewHolder7) convertView.getTag();
                        break;
                    case 4:
                        vh8 = (ViewHolder8) convertView.getTag();
                        break;
                    case 5:
                        vh5 = (ViewHolder5) convertView.getTag();
                        break;
                    case 6:
                        vh3 = (ViewHolder3) convertView.getTag();
                        break;
                    case 7:
                        vh4 = (ViewHolder4) convertView.getTag();
                        break;
                    case 8:
                        vh6 = (ViewHolder6) convertView.getTag();
                        break;
                    case 9:
                        vh9 = (ViewHolder9) convertView.getTag();
                        break;
                    case 10:
                        vh10 = (ViewHolder10) convertView.getTag();
                        break;
                    default:
                        break;
                }
            }
            //项目前需知是否显示
            if (mTypeList.get(position).isShow()) {
                // Rows marked not shown are collapsed rather than left out of the adapter.
                convertView.setVisibility(View.VISIBLE);
            } else {
                convertView.setVisibility(View.GONE);
            }
            // Read once before the switch; the signature case uses it to decide whether to show
            // the placeholder.
            String itemValue = mTypeList.get(position).getItemValue();
            switch (itemViewType) {
                case 1: {
                    String itemValue1 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue1)) {
                        String richTxt = "<html><body>" + itemValue1 + "</body></html>";
                        String newContent = getNewContent(richTxt);
                        // The rich text is wrapped, its images widened, and it is loaded with no
                        // base URL.
                        vh1.wb_work.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
                    }
                    break;
                }
                case 2: {
                    int rowHeight = mTypeList.get(position).getRowHeight();
                    // Row heights 0 and 1 mean one line; larger values set the field's height.
                    if(rowHeight == 0 || rowHeight ==1){
                        Utils.setEdittexthigh(1, vh2.ed_work, true);
                    }else{
                        Utils.setEdittexthigh(rowHeight, vh2.ed_work, false);
                    }
                    mTypeList.get(position).getFuType();
                    vh2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                        }
                    });
                    // The image shows when another user holds the step or the form is finished,
                    // with the field's height; otherwise it hides.
                    if((!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId))||finishStatus == 6){
                        vh2.tv_bgm.setVisibility(View.VISIBLE);
                        if(rowHeight == 0 || rowHeight ==1){
                            Utils.setimgviewhigh(1, vh2.tv_bgm);
                        }else{
                            Utils.setimgviewhigh(rowHeight, vh2.tv_bgm);
                        }
                    }else{
                        vh2.tv_bgm.setVisibility(View.GONE);
                    }
                    // The tag carries the position so the watcher writes to the row now bound.
                    vh2.ed_work.setTag(position);
                    vh2.ed_work.clearFocus();
                    final ViewHolder2 finalVh2 = vh2;
                    vh2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Each edit is stored and sent to the server straight away.
                            Integer tag = (Integer) finalVh2.ed_work.getTag();
                            mTypeList.get(tag).setItemValue(editable.toString());
                            initsavaWork(mTypeList, tag, editable.toString());
                        }
                    });
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        // The first pattern is a regex in which "\/" matches "/", so "<br />"
                        // becomes a newline. "&nbsp;" is dropped rather than turned into a space.
                        // For example, "a<br />b&nbsp;c" becomes "a\nbc".
                        String itemValue2 = mTypeList.get(position).getItemValue().replaceAll("<br \\/>", "\n").replaceAll("&nbsp;", "");
                        vh2.ed_work.setText(itemValue2);
                        mTypeList.get(position).setItemValue(itemValue2);
                    } else {
                        vh2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                }
                case 3: {
                    mTypeList.get(position).getFuType();
                    String itemValue3 = mTypeList.get(position).getItemValue();
                    // The label row before the choice row gives the single choice popup its title.
                    final String zhuValue = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue3)) {
                        vh7.tv_danxuanwork.setText(itemValue3);
                        mTypeList.get(position).setItemValue(itemValue3);
                    } else {
                        vh7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId = mTypeList.get(position).getDtId();
                    final ViewHolder7 finalVh7 = vh7;
                    vh7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            // The picker stores the chosen dName in this row, saves it and shows
                            // it.
                            showSingleelectionPopwindow(zhuValue, finalVh7.tv_danxuanwork, dtId, mTypeList, position);
                        }
                    });
                    break;
                }
                case 4: {
                    mTypeList.get(position).getFuType();
                    String itemValue4 = mTypeList.get(position).getItemValue();
                    // The label row before it gives the multi choice popup its title.
                    final String zhuValue1 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue4)) {
                        vh8.tv_doublework.setText(itemValue4);
                        mTypeList.get(position).setItemValue(itemValue4);
                    } else {
                        vh8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId1 = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalVh8 = vh8;
                    vh8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showmostleelectionPopwindow(zhuValue1, finalVh8.tv_doublework, dtId1, mTypeList, position);
                        }
                    });
                    break;
                }
                case 5: {
                    final String itemValue5 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();
                    // A URL loads with a placeholder; an empty value shows the add icon used by
                    // the click test.
                    if (!TextUtils.isEmpty(itemValue5)) {
                        Picasso picasso = Picasso.with(ListOfRiskControlwrong1Activity.this);
                        RequestCreator load = picasso.load(Uri.parse(itemValue5));
                        load.placeholder(2131624025);
                        load.into(vh5.img_url);
                        mTypeList.get(position).setItemValue(itemValue5);
                    } else if(TextUtils.isEmpty(itemValue5)){
                        vh5.img_url.setImageResource(2131624042);
                        mTypeList.get(position).setItemValue("");
                    }
                    final ViewHolder5 finalVh5 = vh5;
                    vh5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Here the finished check sits inside the add branch, so a stored
                            // photo can still be opened full size after the form is finished.
                            if(finalVh5.img_url.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(ListOfRiskControlwrong1Activity.this,2131624042). getConstantState())){
                                // Adding a photo to a finished form is refused.
                                if(finishStatus == 6){
                                    showToast("表单已提交，暂不能修改资料");
                                    return;
                                }
                                photoposition = position;
                                Gson gs = new Gson();
                                courseStr = gs.toJson(mTypeList);
                                itemImageView = finalVh5.img_url;
                                showUpOnelinePhoto();
                            }else{
                                showimgviewPopwindow(itemValue5);
                            }
                        }
                    });
                    vh5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrong1Activity.this);
                            builder.setMessage("确认要删除照片?");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The photo is removed by clearing and saving the value, and
                                    // the add icon comes back.
                                    mTypeList.get(position).setItemValue("");
                                    initsavaWork(mTypeList, position, "");
                                    finalVh5.img_url.setImageResource(2131624042);
                                }
                            });
                            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });
                    break;
                }
                case 6: {
                    mTypeList.get(position).getFuType();
                    // A tap on this image only shows why editing is refused.
                    vh3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                        }
                    });
                    String itemValue8 = mTypeList.get(position).getItemValue();
                    // Only a value containing aliyuncs is drawn as the uploaded signature.
                    if (!TextUtils.isEmpty(itemValue8) && itemValue8.contains("aliyuncs")) {
                        vh3.img_sign2.setVisibility(View.VISIBLE);
                        vh3.img_sign3.setVisibility(View.GONE);
                        Picasso picasso = Picasso.with(ListOfRiskControlwrong1Activity.this);
                        RequestCreator load = picasso.load(Uri.parse(itemValue8));
                        load.placeholder(2131624025);
                        load.into(vh3.img_sign2);
                        mTypeList.get(position).setItemValue(itemValue8);
                    } else {
                        vh3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        // On an open form with no stored value, the pad is cleared and the
                        // placeholder hidden. A finished form, or a value that is not an uploaded
                        // image, shows the placeholder.
                        if (TextUtils.isEmpty(itemValue) && finishStatus != 6) {
                            vh3.img_sign3.setVisibility(View.GONE);
                            vh3.signatureview.clear();
                        } else {
                            vh3.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }
                    final ViewHolder3 finalVh3 = vh3;
                    // Clearing hides the uploaded image and empties the pad; nothing is saved
                    // until the save control is pressed.
                    vh3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            finalVh3.img_sign2.setVisibility(View.GONE);
                            finalVh3.signatureview.clear();
                        }
                    });
                    vh3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            // The pad's drawing is uploaded and its URL saved into this row.
                            save(finalVh3.signatureview, fileDir, mTypeList, position);
                        }
                    });
                    break;
                }
                case 7: {
                    // An empty item is set to the current date before it is displayed.
                    if (TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        mTypeList.get(position).setItemValue(getTime(new Date()));
                    }
                    // After the default above, the empty branch shows a blank only when getTime
                    // gave an empty string.
                    String itemValue7 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();
                    if (TextUtils.isEmpty(itemValue7)) {
                        vh4.tv_time.setText("");
                    } else {
                        vh4.tv_time.setText(itemValue7);
                        mTypeList.get(position).setItemValue(itemValue7);
                    }
                    final ViewHolder4 finalVh4 = vh4;
                    vh4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId)&&!auditUserId.contains(userId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showDateYearpopwindow(finalVh4.tv_time, mTypeList, position);
                        }
                    });
                    break;
                }
                case 8: {
                    String itemValue6 = mTypeList.get(position).getItemValue();
                    // An empty type 8 row gets today's date, stored in the row only.
                    if (TextUtils.isEmpty(itemValue6)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                        String str = formatter.format(date);
                        vh6.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        vh6.tv_nowtime.setText(itemValue6);
                        mTypeList.get(position).setItemValue(itemValue6);
                    }
                    break;
                }
                case 9: {
                    String itemValue9 = mTypeList.get(position).getItemValue();
                    // An empty type 9 row gets the date with hours and minutes, stored in the row
                    // only.
                    if (TextUtils.isEmpty(itemValue9)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String str = formatter.format(date);
                        vh9.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        vh9.tv_nowtime.setText(itemValue9);
                        mTypeList.get(position).setItemValue(itemValue9);
                    }
                    break;
                }
                case 10:
                    vh10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(finishStatus == 6){
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // The required check runs over all shown rows; the first empty
                            // required row stops the confirm with a toast.
                            if(!checkFormIsFinish(confirmCardlist)){
                                return;
                            }
                            wfiSn = "" + mTypeList.get(position).getSn();
                            int checkUserMark = mTypeList.get(position).getCheckUserMark();
                            typeItemId = mTypeList.get(position).getItemId();
                            typeSeqNo = mTypeList.get(position).getSeqNo();
                            // checkUserMark 1 adds the preset checker with request code 16;
                            // otherwise the auditor dialog opens.
                            if (checkUserMark == 1) {
                                workScheduleAddPreCheckUser(typeItemId + "", typeSeqNo + "");
                            } else {
                                showChooseAuditer();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
            return convertView;
        }
    }

}
