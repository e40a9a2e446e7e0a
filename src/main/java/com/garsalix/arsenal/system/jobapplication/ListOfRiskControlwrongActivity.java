/*
 * Shows one work-registration form as a list of typed rows and lets the user fill, sign,
 * photograph, save, submit or audit it. requestData reads the intent extras and the logged-in
 * user, then workScheduleFindByWorkSn stores schedMark and loads the rows. getWorkFormInfo and
 * nofyAdapterdata filter those rows into confirmCardlist and pick one of three BaseAdapters by how
 * many rows have subMark 1. Adapter edits are saved one field at a time through initsavaWork.
 * Photo and signature files are uploaded through HelpUtil first, and their URLs are then saved the
 * same way. Calls through Login pass an integer that the onSuccess branches switch on to chain the
 * next step.
 */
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.jobapplication.photoview.PhotoView;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.view.ChildListView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.Calendar;
import android.content.SharedPreferences;
import android.widget.AbsListView;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.bean.WorkListBean;
import com.githang.statusbar.StatusBarCompat;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import butterknife.OnClick;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import okhttp3.Call;
import okhttp3.Response;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import java.util.HashMap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.webkit.WebViewClient;
import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;

/**
 * Holds the form state in fields shared by the activity and its inner adapters. The adapters read
 * finishStatus, userId and auditUserId directly to decide whether a row may be edited, and write
 * back into the same row objects the activity later validates and saves. The activity's lifecycle
 * hooks are overridden from TwoBaseAty: initData, requestData, getLayoutId, onClick and the
 * onSuccess/onError network callbacks.
 */
public class ListOfRiskControlwrongActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    /**
     * tv_newjob is only ever made visible by the two form loaders and is never hidden again in
     * this class, so once a load shows it, it stays shown for the life of the screen.
     */
    @BindView(R.id.tv_newjob)
    TextView tv_newjob;
    /**
     * tv_savejob is shown to the current auditor (userId equals auditUserId) while schedMark is 3;
     * like tv_newjob, nothing here hides it afterwards.
     */
    @BindView(R.id.tv_savejob)
    TextView tv_savejob;
    /**
     * Every row returned for the form, in server order. Each load clears and refills it, then the
     * visibility passes set the show flag on its rows; only rows left with show true are copied
     * into confirmCardlist.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();

    /**
     * The rows the adapters actually display: every cardlist row with show true, plus possibly one
     * synthetic type-1 notice row at the end. Adapter positions index this list, so photoposition,
     * validation in checkFormIsFinish and the save loop all work on it.
     */
    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<>();
    /**
     * Filled only when the save button is pressed: confirmCardlist without its type-1 rows, so
     * HTML label rows and the synthetic notice row are not sent as field values.
     */
    ArrayList<WorkCardDetailBean.RowsBean> cardsavelist = new ArrayList<>();
    /**
     * The rows whose subMark is 1, in cardlist order. Its size picks the adapter: 0 gives
     * WorkCardDetailListAdp, 1 gives WorkCardDetailListAdp1, 2 gives WorkCardDetailListAdp2. For a
     * size above two no branch matches, so the list view keeps whatever adapter it had.
     */
    ArrayList<WorkCardDetailBean.RowsBean> bigparentlist = new ArrayList<>();
    /**
     * Dictionary options for whichever choice popup was opened last. The single-choice and
     * multi-choice popups share it, and each response clears and refills it, so the multi-choice
     * confirm button reads the select flags of the most recently loaded options.
     */
    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();
    /**
     * Child groups of the first parent row. LetterofApt is built directly on this list, so the
     * loaders clear and refill it in place and a notifyDataSetChanged on that adapter is enough to
     * show fresh data.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();
    /**
     * Child groups of the second parent row, used the same way by SubLetterofApt.
     */
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<>();
    /**
     * userId is the logged-in user from UserManger. auditUserId is taken from the last audited
     * type-10 row during a load, or from the user picked in the auditor dialog; when it is
     * non-empty and differs from userId, the adapters block editing. wfiSn is the sn of the
     * confirm row whose button opened the auditor dialog.
     */
    private String userId, wfiSn, auditUserId;
    /**
     * showIndex is the cardlist index of the last audited type-10 row and stays 0 when none is
     * found. finishStatus, userType, wrfSn, workSn and progressSn come from the intent. schedMark
     * is the last schedule row's mark, and auditDeptSn is the department last picked in the
     * auditor dialog. The rows treat finishStatus 6 as read-only. showIndex is never reset between
     * loads, so a reload keeps the previous index unless a new audited row is found.
     */
    private int showIndex = 0, finishStatus, schedMark, userType, wrfSn, workSn, progressSn, auditDeptSn;
    /**
     * applyUserId comes from the intent and is compared with userId to apply the applicant rules.
     * orgId, orgName, bOrgId and bOrgName are read from the "StaticData" preferences in initData
     * and feed the two organisation tabs of the auditor dialog. linkuserId must match userId
     * before approve or reject is allowed.
     */
    private String applyOrgId, auditUserName, auditDeptName, applyUserId, applyUserName, orgId, bOrgId, userName, orgName,
            bOrgName, linkuserId;
    private String deptName;
    private boolean flag;
    /**
     * Which tab of the auditor dialog is active: 0 searches users under orgId, 1 under bOrgId. It
     * is set only by the tab clicks and read by getDepartUserByName.
     */
    private int orgType = 0;
    /**
     * The auditor chooser. It is not cancelable, so it closes only through the cancel icon or by
     * picking a user in AuditUserListAdapter.
     */
    private AlertDialog dialog;
    /**
     * The three cascading department levels of the auditor dialog. Choosing a level clears the
     * text of the levels below it before their lists are requested again.
     */
    private TextView tvDepart, tvDepart1, tvDepart2;
    /**
     * One adapter per department level, replaced when the responses with request codes 9, 13 and
     * 14 arrive. Until its response arrives, a level's field is null and its popup list shows
     * nothing.
     */
    private DepartListAdapter departListAdapter, departListAdapter1, departListAdapter2;
    /**
     * Result list of the user search. The tab clicks hide it, and the request-code-15 branch of
     * onSuccess shows it with a new adapter.
     */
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
    /**
     * mDidPopWindow is reused by both the single-choice and the multi-choice popups, so only the
     * last one opened can be dismissed through it. mshenhePopWindow is the approve/reject popup;
     * the request-code-8 branch of onSuccess dismisses it once the decision is stored.
     */
    private PopupWindow mDidPopWindow, mshenhePopWindow;
    private WorkCardDetailListAdp workCardDetailListAdp;
    private WorkCardDetailListAdp1 workCardDetailListAdp1;
    private WorkCardDetailListAdp2 workCardDetailListAdp2;
    /**
     * Set every time a parent row is bound in WorkCardDetailListAdp1 or WorkCardDetailListAdp2.
     * nofyAdapterdata calls notifyDataSetChanged on it for tags 1 and 2, which requires that the
     * parent row has been bound at least once.
     */
    private LetterofApt letterofApt;
    /**
     * Same as letterofApt, for the second parent row; nofyAdapterdata notifies it for tags 3 and
     * 4.
     */
    private SubLetterofApt subletterofApt;
    private String formName;
    private PopupWindow mPhotoPopWindow;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult; child form screens
     * use request code 0 instead.
     */
    private static final int TAKE_PHOTO = 100;
    private static final int PHOTO_PICK_CODE = 101;
    /**
     * The file the camera is told to write to. It is created per capture in gotoCamera and kept
     * across recreation through onSaveInstanceState.
     */
    private File tempFile;
    /**
     * Which child list a pending action belongs to: 1 and 2 for the first parent, 3 and 4 for the
     * second. It is set before an add, delete or child screen starts, and later handed to
     * nofyAdapterdata to pick what to refresh.
     */
    private int tag;
    /**
     * Built in initData as a cache path ending in ".jpg", but save() treats it as a directory: it
     * creates it with mkdirs and writes each signature png inside it.
     */
    File fileDir;
    /**
     * JSON of the adapter's row list taken when an empty photo row is tapped. The three-argument
     * uploadFile rebuilds a list from it to find the row's sn, and it survives recreation through
     * the saved state.
     */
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
    /**
     * Adapter position of the photo row waiting for an image, set together with courseStr and
     * itemImageView.
     */
    private int photoposition;
    /**
     * The tapped row's ImageView. When it is not null, the uploaded picture is loaded straight
     * into it.
     */
    private ImageView itemImageView;
    private PopupWindow mOnelinePopWindow;
    /**
     * Permission explanation popup returned by HelpUtil.checkPermission;
     * onRequestPermissionsResult dismisses it when the system answers.
     */
    private PopupWindow pwPermissDesc;

    // Looks up users of the audit department by name
    private void getDepartUserByName(String name) {
        // Tab 0 searches under orgId, tab 1 under bOrgId, scoped to the department in auditDeptSn.
        // An empty name is used after a department change so that all of that department's users
        // are listed. The literal arguments are passed as they stand, and the trailing 15 matches
        // the onSuccess branch that fills auditUserRv.
        String searchOrgId = orgType == 0 ? orgId : bOrgId;
        new Login().sysUserAccountFindNew(searchOrgId, "12,21,22", "", name, "", "" + auditDeptSn, 0, 10000, this, 15);
    }

    // Stretches every image in the html to the full width
    private String getNewContent(String html) {
        // Jsoup builds a whole document, so the returned text always has html, head and body
        // elements even if the input lacked them. Giving each img width 100% and height auto makes
        // pictures scale to the WebView's width while keeping their aspect ratio.
        Element doc = Jsoup.parse(html);
        for (Element img : doc.getElementsByTag("img")) {
            img.attr("width", "100%");
            img.attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Loads every row of form wrfSn, decides which rows the current user may see, and installs the
     * adapter that matches the number of parent rows. It runs once from
     * workScheduleFindByWorkSn.onFinished, after schedMark is set; nofyAdapterdata repeats the
     * same rules for later refreshes.
     */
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

                // getRows() is used without a null check, so the response must carry a rows array
                // for size() below to work.
                WorkCardDetailBean bean = JSON.parseObject(arg0, WorkCardDetailBean.class);
                List<WorkCardDetailBean.RowsBean> rows = bean.getRows();

                cardlist.clear();
                // With no rows the list is emptied and neither button is touched, so any earlier
                // button visibility stays as it was.
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                } else {

                    cardlist.addAll(rows);
                    bigparentlist.clear();
                    subwformtemList.clear();
                    subwformtemList1.clear();
                    // Parent rows are collected first because their count decides which adapter is
                    // built at the end of the load.
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (cardlist.get(i).getSubMark() == 1) {
                            bigparentlist.add(cardlist.get(i));
                        }
                    }
                    // First pass. Non-type-10 rows are marked shown. Each type-10 row with
                    // citemMark 1 and a user is hidden and recorded as auditUserId and showIndex,
                    // so the last one before the stop wins. The first type-10/citemMark-1 row
                    // without a user is shown only to the applicant outside schedMark 3, and the
                    // loop then stops, leaving later rows with their parsed show flag. For
                    // example, rows [text, type10 user A, text, type10 empty, text] give showIndex
                    // 1, auditUserId A, and row 4 untouched.
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (cardlist.get(i).getItemType() == 10) {
                            if (cardlist.get(i).getCitemMark() == 1) {
                                if (TextUtils.isEmpty(cardlist.get(i).getUserId())) {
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
                                // Type-10 rows with any other citemMark keep the show flag they
                                // had after parsing.
                                continue;
                            }
                        } else {
                            cardlist.get(i).setShow(true);
                        }
                    }
                    // Second pass: when an audited row exists (showIndex is not 0), the form is
                    // not finished (finishStatus not 6), schedMark is 3 and the viewer is not
                    // auditUserId, every non-type-10 row after showIndex is hidden. In the example
                    // above, with viewer B, rows 2 and 4 are hidden. An audited row at index 0
                    // also leaves showIndex at 0, so this pass then hides nothing.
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

                    confirmCardlist.clear();
                    // Only rows still marked shown are handed to the adapters, which is why
                    // adapter positions are positions in this list and not in cardlist.
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (cardlist.get(i).isShow() == true) {
                            confirmCardlist.add(cardlist.get(i));
                        }
                    }
                    // A synthetic type-1 row that the adapters render as centered HTML. It is
                    // appended only for the applicant while schedMark is 3 and the form is not
                    // finished, and only when some rows were hidden, as the differing list sizes
                    // show.
                    WorkCardDetailBean.RowsBean bean1 = new WorkCardDetailBean.RowsBean();
                    bean1.setItemType(1);
                    bean1.setShow(true);
                    if (finishStatus != 6 && userId.equals(applyUserId) && confirmCardlist.size() != cardlist.size() && schedMark == 3) {
                        bean1.setItemValue("<center><text style='color:#2EEA82;'>已提交待审核</text><center>");
                        confirmCardlist.add(bean1);
                    }

                    // The new-job button needs the last cardlist row to be shown and one of two
                    // cases: the applicant with finishStatus 4 outside schedMark 3, or no auditor
                    // recorded with finishStatus 1.
                    if (cardlist.get(cardlist.size() - 1).isShow() && ((userId.equals(applyUserId) && finishStatus == 4 && schedMark != 3) || (TextUtils.isEmpty(auditUserId) && finishStatus == 1))) {
                        tv_newjob.setVisibility(View.VISIBLE);
                    }
                    // Only the recorded auditor sees the save button, and only while schedMark is
                    // 3.
                    if (userId.equals(auditUserId) && schedMark == 3) {
                        tv_savejob.setVisibility(View.VISIBLE);
                    }
                    // The adapter type follows the parent count. WorkCardDetailListAdp2 also
                    // receives bigparentlist because it matches parent rows by itemId rather than
                    // by subMark.
                    if (bigparentlist.size() == 0) {
                        workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrongActivity.this, confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp);
                    } else if (bigparentlist.size() == 1) {
                        // A parent row without children leaves subwformtemList empty, and the
                        // adapters then show the parent's add control instead of a child list.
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
        // Opens the system picker over external MediaStore images. The choice comes back to
        // onActivityResult under PHOTO_PICK_CODE, where it is scaled and uploaded.
        Log.d("evan", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), PHOTO_PICK_CODE);

    }

    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        // Each capture gets a new file named by the current time in milliseconds under the
        // external cache image directory. The path is kept in tempFile because the camera app
        // writes the photo there and onActivityResult reads it back.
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
        // The result returns under TAKE_PHOTO; the data intent carries no image, because the photo
        // is written to tempFile.
        startActivityForResult(intent, TAKE_PHOTO);
    }

    private void initAddSonForm(int sn, Integer subSn) {
        // Asks for a new child group under parent item subSn of form sn. The trailing 6 matches
        // the onSuccess branch that shows a toast and calls nofyAdapterdata(tag), so tag must be
        // set before this call.
        new Login().getaddSonForm(sn, subSn, this, 6);
    }

    private void initdelSonForm(int sn, Integer subSn, int position) {
        // The position argument receives the group's clusterNo from the callers, not a list index.
        // The trailing 5 matches the onSuccess branch that refreshes with nofyAdapterdata(tag).
        new Login().getdelSonForm(sn, subSn, position, this, 5);
    }

    private void initsavaWork(List<WorkCardDetailBean.RowsBean> list, int position, String itemValue) {
        // Saves one field, keyed by the row's sn, with the given text. onSuccess has no branch for
        // request code 2, so routine per-field saves give no feedback unless they fail and reach
        // onError; position must be a valid index into list.
        new Login().getsaveWorkreg(list.get(position).getSn(), itemValue, this, 2);
    }

    private void initshenheapplyformWorkreg(String opinion, int status) {
        // The loading dialog stays up until the request-code-8 branch of onSuccess dismisses it
        // together with the decision popup and closes the screen; status is 1 for approve and 2
        // for reject.
        showLoadingDialog("");
        new Login().getsubapplyformWorkreg(wrfSn, progressSn, status, opinion, this, 8);
    }

    private void modFinishStatus(int status) {
        // Request code 11 closes the screen on success. The status numbers are passed as they
        // stand: 6 from the button handled in onClick, 3 after an auditor is assigned.
        new Login().getapplyformWorkreg(wrfSn, status, this, 11);
    }

    // Saves the signature as png and uploads it, or asks to sign first
    private void save(LinePathView view, File dir, List<WorkCardDetailBean.RowsBean> list, int position) {
        // The directory is created on demand, so the first signature saved works without it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name has second resolution, so two signatures saved within the same second get the
        // same name in the same directory.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        File file = new File(dir, fileName);
        String filePath = file.getAbsolutePath();
        // LinePathView reports whether anything was drawn. An untouched pad only produces the
        // reminder dialog and uploads nothing.
        if (view.getTouched()) {
            try {
                view.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // File type 15 goes through the five-argument uploadFile, which writes the returned
            // URL into list at position and saves that field.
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
     * Lists dictionary options for the single-choice popup by dName; the click handler in
     * showSingleelectionPopwindow reads the chosen option back through getItem.
     */
    public class PopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {

        private List<DataDictbean.RowsBean> mList;

        public PopWindowDidApt(Context context, List<DataDictbean.RowsBean> mList, int mItemLayoutId) {
            super(context, mList, mItemLayoutId);
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, DataDictbean.RowsBean getrowsBean, int position) {
            TextView tv_name = holder.getView(2131297381);
            tv_name.setText(mList.get(position).getdName());
        }
    }

    /**
     * Lists department names for one cascading level of the auditor dialog; showDepartListPw reads
     * sn and name from the clicked item.
     */
    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {

        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter( Context context, List<CheckUserBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.mList = mList;
        }

        @Override
        public void convert( com.android.frame.adapter.ViewHolder holder, CheckUserBean.RowsBean rowsBean, int position) {
            TextView tvName = holder.getView(2131297381);
            tvName.setText(mList.get(position).getDeptName());
        }
    }


    /**
     * 选择审核人弹框
     */
    private void showChooseAuditer() {
        // 选择审核人
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is shown before its window content is replaced, because an AlertDialog's
        // window only exists once it has been created and shown; setContentView then swaps in the
        // custom layout.
        View view = View.inflate(this, 2131493046, null);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the search EditText inside this custom AlertDialog
        // bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Not cancelable, so back and outside taps do nothing and the user must press the cancel
        // icon or pick a user.
        dialog.setCancelable(false);

        TextView tvSubTitle = view.findViewById(2131297077);
        TextView tvOrgnaziton = view.findViewById(2131296505);
        TextView tvUniversal = view.findViewById(2131296510);
        View viewOrg = view.findViewById(2131296512);  // 当前企业
        View viewUniversal = view.findViewById(2131296513); //所有单位
        LinearLayout llDepartLayout = view.findViewById(2131296504);
        TextView tvCompanyName = view.findViewById(2131296509);
        tvDepart = view.findViewById(2131296506);
        tvDepart1 = view.findViewById(2131296507);
        tvDepart2 = view.findViewById(2131296508);
        TextView tvSearch = view.findViewById(2131296511);
        EditText etSearchUserName = view.findViewById(2131296502);
        auditUserRv = view.findViewById(2131297076);
        ImageView ivSelDialogCancle = view.findViewById(2131296503);
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(this);
        auditUserRv.setLayoutManager(LinearLayoutManager);

        // When the company is its own group (orgId equals bOrgId), the two org tabs are hidden
        // and only the company name is shown. orgId must be non-null here.
        if (orgId.equals(bOrgId)) {
            llDepartLayout.setVisibility(View.GONE);
            tvCompanyName.setVisibility(View.VISIBLE);
        } else {
            llDepartLayout.setVisibility(View.VISIBLE);
            tvCompanyName.setVisibility(View.GONE);
        }

        // 给标签赋值
        tvOrgnaziton.setText(orgName);
        tvUniversal.setText(bOrgName);
        tvCompanyName.setText("企业名称：" + orgName);

        // The own-organisation department list is requested on every open; its response (request
        // code 9) selects the first department and searches its users.
        getOrgDepart(orgId);

        // 当前企业按钮点击事件
        tvOrgnaziton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // Switching to the own-organisation tab sets orgType 0 so later user searches use
                // orgId, swaps the highlight and underline, and hides stale search results until
                // the new department list arrives.
                orgType = 0;
                tvOrgnaziton.setTextColor( getResources().getColor(2131099702));
                viewOrg.setVisibility(View.VISIBLE);
                tvUniversal.setTextColor( getResources().getColor(2131099704));
                viewUniversal.setVisibility(View.GONE);
                auditUserRv.setVisibility(View.GONE);
                getOrgDepart(orgId);
            }
        });

        // 所有单位
        tvUniversal.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // Same as the other tab but with orgType 1 and bOrgId.
                orgType = 1;
                tvUniversal.setTextColor( getResources().getColor(2131099702));
                viewUniversal.setVisibility(View.VISIBLE);
                tvOrgnaziton.setTextColor( getResources().getColor(2131099704));
                viewOrg.setVisibility(View.GONE);
                auditUserRv.setVisibility(View.GONE);
                getOrgDepart(bOrgId);
            }
        });


        // Each level opens its own adapter's list. The last argument tells the popup which lower
        // levels to clear and which child request to send.
        tvDepart.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                showDepartListPw(tvDepart, departListAdapter, 0);
            }
        });

        tvDepart1.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                showDepartListPw(tvDepart1, departListAdapter1,1);
            }
        });

        tvDepart2.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                showDepartListPw(tvDepart2,departListAdapter2,2);
            }
        });

        // 查询按钮
        tvSearch.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // Searches within the selected department; an empty field lists all of its users.
                String userName = etSearchUserName.getText().toString().trim();
                //根据人名查询用户
                getDepartUserByName(userName);
            }
        });

        // 取消按钮
        ivSelDialogCancle.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示选择部门
     */
    private void showDepartListPw(TextView tvUserName, DepartListAdapter departListAdapter,int typev) {
        // The popup is focusable, so a tap outside closes it without changing the selection.
        View popWindowView = LayoutInflater.from( this).inflate( 2131493236, null);
        PopupWindow departPw = new PopupWindow(popWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = popWindowView.findViewById(2131296991);

        // The adapter may still be null if its department response has not arrived, and the popup
        // then opens empty.
        listView.setAdapter(departListAdapter);
        departPw.showAsDropDown(tvUserName);
        Log.e("测试","showDepartListPw: ");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> adapterView, View view, int position, long id) {
                departPw.dismiss();
                // The picked department becomes the scope of the user search and the parent for
                // the next child-department request.
                auditDeptSn = ((CheckUserBean.RowsBean) departListAdapter.getItem(position)).getSn();
                auditDeptName = ((CheckUserBean.RowsBean) departListAdapter.getItem(position)).getDeptName();
                tvUserName.setText(auditDeptName);
                Log.e("测试","onItemClick: "+auditDeptSn+" "+auditDeptName);
                // Level 0 clears levels 1 and 2 and asks for children with code 13, which rebuilds
                // the level-1 adapter. Level 1 clears level 2 and asks with code 14. Level 2
                // requests nothing further.
                if (typev==0){
                    tvDepart1.setText("");
                    tvDepart2.setText("");
                    getSubDepart(13);
                }else if(typev==1){
                    tvDepart2.setText("");
                    getSubDepart(14 );
                }
                // 选择部门后要重新获取 审核人
                getDepartUserByName("");
            }
        });
    }

    /**
     * 选择时间
     */
    private void showDateYearpopwindow( TextView tv_time, List<WorkCardDetailBean.RowsBean> mTypeList, int position1) {
        TimePickerBuilder builder = new TimePickerBuilder(ListOfRiskControlwrongActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect( Date date, View v) { // 选中事件回调
                // Formats with getTime, so the stored value has the yyyy-MM-dd form; the row is
                // updated in memory and sent to the server at once.
                String items = getTime(date);
                tv_time.setText(items);
                mTypeList.get(position1).setItemValue(items);
                initsavaWork(mTypeList, position1, items);
            }
        });
        // The six flags are year, month, day, hour, minute and second; only the date columns are
        // shown.
        builder.setType(new boolean[]{true, true, true, false, false, false});// 只显示年月日
        builder.setCancelText("取消");// 取消按钮文字
        builder.setSubmitText("确定");// 确认按钮文字
        builder.setTitleSize(20);// 标题文字大小
        builder.setTitleText("请选择日期");// 标题文字
        builder.setOutSideCancelable(true);// 点击屏幕，点在控件外部范围时，是否取消显示
        builder.isCyclic(true);// 是否循环滚动
        builder.setTextColorCenter(Color.parseColor("#767676"));// 设置选中项文字颜色
        builder.setTitleColor(Color.parseColor("#767676"));// 标题文字颜色
        builder.setSubmitColor(Color.parseColor("#1F80C4"));// 确定按钮文字颜色
        builder.setCancelColor(Color.parseColor("#1F80C4"));// 取消按钮文字颜色
        builder.isCenterLabel(false); // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
        TimePickerView pvTime = builder.build();
        // The picker always starts at today, not at the row's current value.
        Calendar nowDate = Calendar.getInstance();
        pvTime.setDate(nowDate);
        pvTime.show();
    }

    /**
     * 第四部分单选弹出框
     */
    private void showSingleelectionPopwindow( String dName, TextView tv_work, int dType, List<WorkCardDetailBean.RowsBean> mTypeList, int position1) {
        // dName is the previous row's value, which holds the field label as HTML; the tags are
        // stripped before it is used as the popup title.
        String tv_type = Utils.removeHtmlTag(dName);
        View popWindowView = LayoutInflater.from(ListOfRiskControlwrongActivity.this).inflate(2131493194, null);
        // The popup is shown before the options are fetched, so it appears empty until the
        // dictionary response for dType arrives.
        mDidPopWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_did = popWindowView.findViewById(2131296973);

        TextView tv_name = popWindowView.findViewById(2131297381);
        tv_name.setText(tv_type);
        lv_did.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> adapterView, View view, int position, long id) {
                mDidPopWindow.dismiss();
                // The option is read through popWindowDidApt, the adapter built by the most recent
                // response, which is the one on screen.
                String mname = ((DataDictbean.RowsBean) popWindowDidApt.getItem(position)).getdName();
                mTypeList.get(position1).setItemValue(mname);
                initsavaWork(mTypeList, position1, mname);
                tv_work.setText(mname);
            }
        });
        mDidPopWindow.showAtLocation(tv_work, Gravity.CENTER, 0, 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dType);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess( String result) {
                DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> dataList = dataDictbean.getRows();
                didlist.clear();
                // An empty dictionary leaves the list without an adapter; the popup then shows
                // only its title.
                if (dataList.size() == 0) {
                    lv_did.setAdapter(null);
                } else {
                    didlist.addAll(dataList);
                    popWindowDidApt = new PopWindowDidApt(ListOfRiskControlwrongActivity.this, didlist, 2131493196);
                    lv_did.setAdapter(popWindowDidApt);
                }
            }

            @Override
            public void onError( Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled( Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 多选
     */
    private void showmostleelectionPopwindow( String dName, TextView tv_doublework, int dType, List<WorkCardDetailBean.RowsBean> TypeList, int position1) {
        // Same flow as the single-choice popup, but the options are CheckBox rows and the value is
        // built when the confirm button is pressed.
        String tv_type = Utils.removeHtmlTag(dName);
        View popWindowView = LayoutInflater.from(ListOfRiskControlwrongActivity.this).inflate(2131493195, null);
        mDidPopWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RelativeLayout re_parent = popWindowView.findViewById(2131297150);
        ChildListView lv_did = popWindowView.findViewById(2131296973);
        TextView tv_name = popWindowView.findViewById(2131297381);
        tv_name.setText(tv_type);

        //取消按钮
        TextView tv_cancel = popWindowView.findViewById(2131297087);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                mDidPopWindow.dismiss();
            }
        });
        //确定按钮
        TextView tv_sure = popWindowView.findViewById(2131297278);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {

                final List<String> itemValue = new ArrayList<>();
                itemValue.clear();
                // Only options whose CheckBox set select to true are collected; unchecking also
                // blanks the option's dName in SubPopWindowDidApt.
                for (int i = 0; i < didlist.size(); i++) {
                    if (didlist.get(i).isSelect()) {
                        itemValue.add(didlist.get(i).getdName());
                    }
                }
                // The names are joined with no separator, so picking A and B stores "AB"; with
                // nothing picked, item stays "" and an empty value is saved.
                StringBuilder sb = new StringBuilder();
                String item = "";
                for (int i = 0; i < itemValue.size(); i++) {
                    sb.append(itemValue.get(i));
                    item = sb.toString();
                }
                TypeList.get(position1).setItemValue(item);
                initsavaWork(TypeList, position1, item);
                tv_doublework.setText(item);
                mDidPopWindow.dismiss();
            }
        });
        mDidPopWindow.showAtLocation(tv_doublework, Gravity.CENTER, 0, 0);
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + dType);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess( String result) {
                DataDictbean dataDictbean = JSON.parseObject(result, DataDictbean.class);
                List<DataDictbean.RowsBean> dataList = dataDictbean.getRows();
                didlist.clear();
                if (dataList.size() == 0) {
                    lv_did.setAdapter(null);
                } else {
                    didlist.addAll(dataList);
                    // 选项较多时限制弹框高度
                    if (didlist.size() > 12) {
                        ViewGroup.LayoutParams layoutParams = re_parent.getLayoutParams();
                        layoutParams.height = 1000;
                        re_parent.setLayoutParams(layoutParams);
                    }
                    subPopWindowDidApt = new SubPopWindowDidApt(ListOfRiskControlwrongActivity.this, didlist, 2131493239);
                    lv_did.setAdapter(subPopWindowDidApt);
                }
            }

            @Override
            public void onError( Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled( Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 审核弹框
     *
     * @param checmark 1为通过，2为不通过
     */
    private void showshenhePopupWindow( int checmark) {
        // checmark 1 is an approval with no description field; 2 is a rejection showing the
        // description EditText.
        View popWindowView = LayoutInflater.from( this).inflate( 2131493193, null);
        mshenhePopWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_type = popWindowView.findViewById(2131297381);
        EditText ed_add = popWindowView.findViewById(2131296524);
        TextView tv_ms = popWindowView.findViewById(2131297353);
        if (checmark == 1) {
            tv_type.setText("是否审核通过？");
            tv_ms.setVisibility(View.GONE);
            ed_add.setVisibility(View.GONE);
        } else if (checmark == 2) {
            tv_ms.setVisibility(View.VISIBLE);
            ed_add.setVisibility(View.VISIBLE);
            tv_ms.setText("审核描述:");
            tv_type.setText("是否审核不通过？");
        }
        EditText ed_other = popWindowView.findViewById(2131296525);
        TextView tv_ms2 = popWindowView.findViewById(2131297354);
        // The second input and its label are hidden in both cases, so only ed_add can carry text.
        ed_other.setVisibility(View.GONE);
        tv_ms2.setVisibility(View.GONE);
        //确定按钮
        TextView tv_sure = popWindowView.findViewById(2131297352);
        tv_sure.setText("确认");
        //取消按钮
        TextView tv_cancel = popWindowView.findViewById(2131297560);
        // The popup is shown before its listeners are attached. It is full-screen and focusable,
        // so no click can reach the buttons in between.
        mshenhePopWindow.showAtLocation(tv_shenhe, Gravity.CENTER, 0, 0);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                mshenhePopWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // The description is read even for approval; the hidden field is empty then, so an
                // approval sends an empty opinion.
                String MS = ed_add.getText().toString().trim();
                initshenheapplyformWorkreg(MS, checmark);
            }
        });
    }

    /**
     * 显示拍照的popwindow
     */
    private void showUpOnelinePhoto() {
        View popWindowOnelineView = LayoutInflater.from(this).inflate(2131493202, null);
        mOnelinePopWindow = new PopupWindow(popWindowOnelineView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_carma = popWindowOnelineView.findViewById(2131297630);
        TextView tv_photo = popWindowOnelineView.findViewById(2131297377);
        TextView tv_cancel = popWindowOnelineView.findViewById(2131297560);
        tv_carma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {

                 // Index 0 asks for the camera permission. When it is already granted, the
                 // callback opens the camera at once; otherwise onRequestPermissionsResult opens
                 // it under request code 1000.
                 pwPermissDesc = HelpUtil.checkPermission(ListOfRiskControlwrongActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();
                    }
                });
                // The chooser is dismissed right away in both paths, so it never stays over the
                // permission prompt.
                mOnelinePopWindow.dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                 // Index 1 is for reading the gallery; a later grant is handled under request code
                 // 1001.
                 pwPermissDesc = HelpUtil.checkPermission(ListOfRiskControlwrongActivity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();
                    }
                });
                mOnelinePopWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                mOnelinePopWindow.dismiss();
            }
        });
        mOnelinePopWindow.showAtLocation(img_back, Gravity.BOTTOM, 0, 0);
    }

    private void showimgviewPopwindow( String url) {
        View imgviewView = LayoutInflater.from(ListOfRiskControlwrongActivity.this).inflate(2131493187, null);
        mPhotoPopWindow = new PopupWindow(imgviewView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        PhotoView img_photo = imgviewView.findViewById(2131297051);
        // Values that already contain the storage host name are full URLs and load directly;
        // anything else is a server-relative path that AppInterfaceConfig.getRequestUrl turns into
        // a full URL.
        if (url.contains("aliyuncs.com")) {
            RequestCreator img = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(url));
            img.placeholder(2131624029).into(img_photo);
        } else {
            RequestCreator img = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url)));
            img.placeholder(2131624029).into(img_photo);
        }
        mPhotoPopWindow.showAtLocation(img_back, Gravity.CENTER, 0, 0);
        img_photo.enable();
        // Tapping the picture closes the full-screen viewer.
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                mPhotoPopWindow.dismiss();
            }
        });
    }


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));//控制statubar颜色
        //用来保存图片
        fileDir = new File(FileUtil.checkDirPath(this.getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        //以下主要是为了获取各个数据
        SharedPreferences sharedPreferences = getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        orgId = sharedPreferences.getString("orgId", "");
        orgName = sharedPreferences.getString("orgName", "");
        bOrgId = sharedPreferences.getString("bOrgId", "");
        bOrgName = sharedPreferences.getString("bOrgName", "");
        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Runs only when scrolling stops, so the bottom-edge check happens once per
                    // fling rather than on every frame.
                    flag = isListViewReachBottomEdge(view);
                    if (flag) {
                        if (userType != 32  && finishStatus !=1&& finishStatus !=2 && finishStatus !=5  && finishStatus!=3 && finishStatus != 4) {

                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }



    //查询工作卡片
    public void nofyAdapterdata(int flag) {
        // Repeats getWorkFormInfo's load and visibility rules without a loading dialog. The flag
        // argument, usually the tag of the last child action, picks how the list is refreshed.
        // Adapters whose lists are refilled in place only need notifyDataSetChanged; flag 5 and
        // empty child lists rebuild the adapter so the parent row redraws its add control.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<WorkCardDetailBean.RowsBean> rows = JSON.parseObject(result, WorkCardDetailBean.class).getRows();
                cardlist.clear();
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                    // An empty response clears the list and returns before the buttons or child
                    // lists are touched.
                    return;
                }
                cardlist.addAll(rows);
                bigparentlist.clear();
                subwformtemList.clear();
                subwformtemList1.clear();
                //先筛选出数据为父的类型
                for (int i = 0; i<cardlist.size();i++){
                    if (cardlist.get(i).getSubMark()==1) {
                        bigparentlist.add(cardlist.get(i));
                    }
                }
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() == 10) {//10为申请类型
                        if (cardlist.get(i).getCitemMark() == 1) {//当前状态为需要我的最新审核
                            //我的出现时机  1.当前类型为未开始 我为申请人
                            if (TextUtils.isEmpty(cardlist.get(i).getUserId())) {
                                if (userId.equals(applyUserId) && schedMark!=3) {//判断我是不是申请人
                                        cardlist.get(i).setShow(true);//我的就出现了
                                }
                                break;
                            } else {
                                auditUserId = cardlist.get(i).getUserId();//这个是当前查阅的申请人id，也就是下一步审核主体，根据审核主体是否为自己来进行判断
                                cardlist.get(i).setShow(false);//我的消失了
                                //并且后面所有的都消失
                                showIndex = i;
                            }
                        }
                    } else {//所有类型出现
                        cardlist.get(i).setShow(true);
                    }
                }
                for (int i = 0; i < cardlist.size(); i++) {
                    //不允许显示的条件  1.不是申请类型 2.证明有审核者审核过（即showIndex！=0） 3.当前位置比审核者靠后 4.流程现办结  5.不是审核者审核时不显示
                    if (cardlist.get(i).getItemType() != 10 && showIndex != 0 && i > showIndex  && finishStatus != 6 && !userId.equals(auditUserId) && schedMark==3) {
                        cardlist.get(i).setShow(false);//这个都不让显示
                    }
                }
                //筛选出出现在页面的item
                confirmCardlist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).isShow()) {
                        confirmCardlist.add(cardlist.get(i));
                    }
                }
                WorkCardDetailBean.RowsBean rowsBean = new WorkCardDetailBean.RowsBean();
                rowsBean.setItemType(1);
                rowsBean.setShow(true);

                if ( finishStatus != 6 && userId.equals(applyUserId) && confirmCardlist.size() != cardlist.size() && schedMark==3) {//确保状态不是流程办结，身份是申请人
                    rowsBean.setItemValue("<center><text style='color:#2EEA82;'>已提交待审核</text><center>");
                    confirmCardlist.add(rowsBean);
                }
                //当前审核者可见
                if (cardlist.get(cardlist.size() - 1).isShow()&&((userId.equals(applyUserId)&& finishStatus ==4&& schedMark!=3)|| (TextUtils.isEmpty(auditUserId) && finishStatus == 1))) {
                    tv_newjob.setVisibility(View.VISIBLE);
                }
                if (userId.equals(auditUserId) && schedMark ==3){
                    tv_savejob.setVisibility(View.VISIBLE);
                }
                //设置适配器数据
                if (bigparentlist.size() == 0) {            //没有父级item
                    // Flag 5 rebuilds the plain adapter and scrolls back to the position stored
                    // under "photoposition" in this screen's preferences, defaulting to 0, the top
                    // of the list.
                    if (flag == 5) {//刷新
                        workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrongActivity.this, confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp);
                        int photoposition = getSharedPreferences("ListOfRiskControlwrongActivity", Context.MODE_PRIVATE).getInt("photoposition", 0);
                        lv_detail.setSelection(photoposition);//调回原来刷新地点
                    } else {
                        workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrongActivity.this, confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp);
                    }
                    // The return only stops this branch; the parent-list branches below are
                    // reached only when bigparentlist is not empty.
                    return;
                }else if (bigparentlist.size() == 1){//只有一个父级有子级item
                    if (bigparentlist.get(0).getSubWFormItemList()!=null) {
                        subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                    }
                    // Tag 1 follows an add in the first child list. The list was refilled in
                    // place, so notifying letterofApt shows the new group.
                    if (flag== 1){
                        letterofApt.notifyDataSetChanged();
                    }else if (flag==2){
                        // After a child screen of the first list returns, an empty list rebuilds
                        // the whole adapter so the parent row shows its add control again;
                        // otherwise a notify is enough.
                        if (subwformtemList.size()==0){
                            workCardDetailListAdp1 = new WorkCardDetailListAdp1(ListOfRiskControlwrongActivity.this, confirmCardlist);
                            lv_detail.setAdapter(workCardDetailListAdp1);
                        }else {
                            letterofApt.notifyDataSetChanged();
                        }
                    }else if (flag==5){
                        workCardDetailListAdp1 = new WorkCardDetailListAdp1(ListOfRiskControlwrongActivity.this, confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp1);
                        int photoposition = getSharedPreferences("ListOfRiskControlwrongActivity", Context.MODE_PRIVATE).getInt("photoposition", 0);
                        lv_detail.setSelection(photoposition);//调回原来刷新地点
                    }
                }else if (bigparentlist.size() ==2){//有两个父级item有子级item
                    if (bigparentlist.get(0).getSubWFormItemList()!=null) {
                        subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                    }
                    if (bigparentlist.get(1).getSubWFormItemList()!=null) {
                        subwformtemList1.addAll(bigparentlist.get(1).getSubWFormItemList());
                    }
                    if (flag== 1){
                        letterofApt.notifyDataSetChanged();
                    }else if (flag==2){//不显示子集的情况 也包含首次进页面
                        if (subwformtemList.size()==0){
                            workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrongActivity.this, confirmCardlist,bigparentlist);
                            lv_detail.setAdapter(workCardDetailListAdp2);
                        }else {
                            letterofApt.notifyDataSetChanged();
                        }
                    }
                    // This is a separate if, not an else-if, so for tags 3 to 5 the first-list
                    // checks above match nothing and only this part acts on the second list.
                    if (flag==3){
                        subletterofApt.notifyDataSetChanged();
                    }else if (flag==4){
                        if (subwformtemList1.size()==0){
                            workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrongActivity.this, confirmCardlist,bigparentlist);
                            lv_detail.setAdapter(workCardDetailListAdp2);
                        }else {
                            subletterofApt.notifyDataSetChanged();
                        }
                    }else if (flag==5){
                        workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrongActivity.this, confirmCardlist,bigparentlist);
                        lv_detail.setAdapter(workCardDetailListAdp2);
                        int photoposition = getSharedPreferences("ListOfRiskControlwrongActivity", Context.MODE_PRIVATE).getInt("photoposition", 0);
                        lv_detail.setSelection(photoposition);//调回原来刷新地点
                    }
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



    //判断ListView有没有滑动到底部，返回true表示已滑动到底部
    public boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        // A ListView's last index equals count - 1 only when the final item is at least partly on
        // screen; the final child's bottom must then fit inside the list's height. For example,
        // with 20 items, first visible 12 and last visible 19, child 7 is checked.
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = listView.getHeight() >= bottomChildView.getBottom();
        }
        return result;
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Four-digit year, two-digit month and two-digit day joined by hyphens, the format the
        // date picker rows store.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //根据机构名获机构id 机构名
    public void getOrgDepart(String orgName) {
        // Callers pass an organisation id, orgId or bOrgId. The trailing 9 matches the onSuccess
        // branch that rebuilds the first department level and auto-selects its first entry.
        new Login().getdepartmentlist(orgName, 1, ListOfRiskControlwrongActivity.this, 9);
    }

    public void getSubDepart(int flag) {
        // Lists the children of auditDeptSn. The flag is both the request code and the level: 13
        // fills level 1 and 14 fills level 2 in onSuccess.
        new Login().sysFindByParDeptSn(auditDeptSn + "", 1, ListOfRiskControlwrongActivity.this, flag);
    }


    //创建子表单权限代办
    private void sysWorkScheduleAddCheckUser(int selectType,String checkUserId,String applyExplain,String applyTime ) {
        // Request code 10 shows a toast on success and then calls modFinishStatus(3), whose own
        // success closes the screen.
        new Login().sysWorkScheduleAddCheckUser(workSn + "", selectType + "", checkUserId, applyExplain, applyTime, wrfSn + "", wfiSn, ListOfRiskControlwrongActivity.this, 10);
    }


    private void workScheduleFindByWorkSn() {
        // The schedule is fetched before the form because the visibility rules in getWorkFormInfo
        // compare schedMark.
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workSchedule/findByWorkSn/" + workSn);
        x.http().get(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<WorkListBean.RowsBean> rows = JSON.parseObject(result, WorkListBean.class).getRows();
                // Only the last row's schedMark is kept. That is the value the visibility rules in
                // getWorkFormInfo and nofyAdapterdata read.
                schedMark = rows.get(rows.size()-1).getSchedMark();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // The form is asked for once the schedule has answered, so its rules see schedMark.
            @Override
            public void onFinished() {
                // In xUtils, onFinished also runs after onError, so the form still loads when the
                // schedule request fails, with schedMark left at its previous value.
                getWorkFormInfo();
            }
        });
    }


    private void sysWorkRegFormFinish() {
        // Called after the last field save succeeds; request code 12 closes the screen.
        new Login().sysWorkRegFormFinish(wrfSn + "", workSn + "", "4", ListOfRiskControlwrongActivity.this, 12);
    }

    //校验必填数据
    public boolean checkFormIsFinish(ArrayList<WorkCardDetailBean.RowsBean> sublist) {
        // Stops at the first missing required field and shows one toast for it. Only required rows
        // (mfMark 1) of type 2 text, 6 signature and 7 date are checked; choice and photo rows are
        // not. Date rows are filled with today when an adapter binds them, so only date rows never
        // bound can fail here.
        for (int i = 0; i < sublist.size(); i++) {
            if (sublist.get(i).getItemType() == 2 && sublist.get(i).getMfMark() == 1) {
                String itemValue = sublist.get(i).getItemValue();
                if (TextUtils.isEmpty(itemValue)) {
                    // A required text row takes its label from the row before it, so such a row
                    // must not be first. A label "<strong>Name</strong>" gives the toast
                    // "Name,是必填项请填写".
                    String title = sublist.get(i - 1).getItemValue();
                    title = title.replaceAll("<strong>", "");
                    title = title.replaceAll("</strong>", "");
                    showToast(title + ",是必填项请填写");
                    return false;
                }
            } else if (sublist.get(i).getItemType() == 6 && sublist.get(i).getMfMark() == 1) {
                String itemValue = sublist.get(i).getItemValue();
                if (TextUtils.isEmpty(itemValue)) {
                    showToast("请签名");
                    return false;
                }
            } else if (sublist.get(i).getItemType() == 7 && sublist.get(i).getMfMark() == 1) {
                String itemValue = sublist.get(i).getItemValue();
                if (TextUtils.isEmpty(itemValue)) {
                    showToast("有必填项未选择");
                    return false;
                }
            }
        }
        return true;
    }


    // The camera's file and the photo row it is for are kept across a recreation while the
    // camera or album is open; the new list then draws the row's picture.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
        // courseStr may still be null when no photo row was tapped; Bundle stores and returns the
        // null as it is.
        outState.putInt("photoposition", photoposition);
        outState.putString("courseStr", courseStr);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // tempFile is rebuilt only when a path was saved, so a recreation before any capture
        // leaves it null.
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
        photoposition = savedInstanceState.getInt("photoposition");
        courseStr = savedInstanceState.getString("courseStr");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TAKE_PHOTO is a camera photo written to tempFile, PHOTO_PICK_CODE a gallery pick, and 0 a
        // child screen that returns resultCode 1 when its data changed.
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // Utils converts the file URI of tempFile back into a filesystem path before
                    // the image is read.
                    String realPathFromURI = Utils.getRealFilePathFromUri(this, Uri.fromFile(tempFile));
                    File file = new File(realPathFromURI);

                    try (FileInputStream is = new FileInputStream(file)) {
                        // The image is decoded, scaled down and re-encoded as JPEG over the same
                        // file, so the smaller image is uploaded. If an IOException occurs, nothing
                        // is uploaded.
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        // ImageUtil.compressScale shrinks the bitmap. Quality 100 then keeps JPEG
                        // loss to a minimum, so the size saving comes from the lower resolution.
                        bitmap = ImageUtil.compressScale(bitmap);

                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        break;
                    }
                    // File type 16 goes to the three-argument uploadFile, which needs
                    // photoposition and courseStr from the photo row that was tapped.
                    uploadFile(this, file, 16);
                }
                break;
            case PHOTO_PICK_CODE:
                if (resultCode == RESULT_OK) {
                    //从相册选择图片返回后解析图片
                    Uri uri = data.getData();
                    // The picker returns a content URI, which Utils resolves to a readable file
                    // path.
                    String realPathFromURI = Utils.getRealFilePathFromUri(this, uri);
                    File file = new File(realPathFromURI);

                    // The scaled JPEG goes to a new cache file, so the picked picture stays as it was.
                    File upFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                    try (FileInputStream is = new FileInputStream(file)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        bitmap = ImageUtil.compressScale(bitmap);

                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(upFile))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                            bos.flush();
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;
                    } catch (IOException e) {
                        break;
                    }
                    // The scaled copy, not the picked file, is uploaded.
                    uploadFile(this, upFile, 16);
                }
                break;
            case 0: {
                if (resultCode == 1) {
                    // tag was set by the child-list row that opened the screen, so the refresh
                    // targets that list.
                    nofyAdapterdata(tag);
                }
                break;
            }
        }
    }

    /**
     * ButterKnife routes clicks on these views here, and the switch below matches the same ids:
     * finish, save, reject, approve, check records and the status change.
     */
    @OnClick({2131296672, 2131297574, 2131297502, 2131297585, 2131297508, 2131297587})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296672:
                finish();
                break;
            case 2131297574:
                // Saving stops at the first missing required field; checkFormIsFinish has already
                // shown the reason.
                if (!checkFormIsFinish(confirmCardlist)) {
                    return;
                } else {
                    // Type-1 rows are HTML labels or the synthetic notice row, so they are left
                    // out of the values sent.
                    cardsavelist.clear();
                    for (int i = 0; i < confirmCardlist.size(); i++) {
                        if (confirmCardlist.get(i).getItemType() != 1) {
                            cardsavelist.add(confirmCardlist.get(i));
                        }
                    }
                    showLoadingDialog("保存中...");
                    // Each field is sent with request code 2, and only the last one with 1; the
                    // success branch for 1 dismisses the loading dialog, shows a toast and
                    // finishes the registration form.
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
                // Reject and approve share these gates: finishStatus 1 and finishStatus 3 or 4
                // refuse, an empty linkuserId refuses, and only the user named by linkuserId may
                // go on to the decision popup.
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
                // Opens the check records for this form, passing only wrfSn.
                startActivity(WrfCheckMarkActivity.class, bundle);
                break;
            case 2131297502:
                // The new status is sent with request code 11, which closes the screen on success.
                modFinishStatus(6);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped; the popup itself is dismissed in
        // onRequestPermissionsResult.
        if (pwPermissDesc != null) {
            pwPermissDesc = null;
        }
    }

    @Override
    public void onError(String data, Call call, Response response, int requestCode) {
        super.onError(data, call, response, requestCode);
        // Every failed Login request in this screen ends here. The body is parsed as CheckBean and
        // its message is shown in a dialog, so the body must be JSON.
        CheckBean w = JSON.parseObject(data, CheckBean.class);
        HelpUtil.showTiShiDialog(this, w.getMsg());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup from checkPermission is closed whatever the answer.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        // 1000 is the camera request and 1001 the gallery request; indexes 0 and 1 match those
        // passed to HelpUtil.checkPermission in showUpOnelinePhoto.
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
        // Chains the follow-up step for each request code. 1: last save done, finish the form. 3:
        // set status 6. 4: close. 5 and 6: child delete or add done, refresh by tag. 7: refresh
        // and restore position. 8: decision stored, close. 10: auditor assigned, set status 3. 11
        // and 12: close. 9, 13, 14: department levels. 15: user search results.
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
            // A new first-level list clears the two lower levels. When it has entries, the first
            // department is selected and its children requested with 13. The user search then runs
            // for auditDeptSn, which is the previous department if this list was empty.
            CheckUserBean w = JSON.parseObject(data, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = w.getRows();
            tvDepart1.setText("");
            tvDepart2.setText("");
            departListAdapter = new DepartListAdapter(this, rows, 2131493093);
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
            // Level 1 shows a prompt only when children exist; otherwise its text stays cleared
            // and its adapter is an empty list.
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
            // A new adapter replaces any previous results, so a second search does not append to
            // the first.
            auditUserRv.setVisibility(View.VISIBLE);
            CheckUserBean w = JSON.parseObject(data, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = w.getRows();
            AuditUserListAdapter adapter = new AuditUserListAdapter(this, rows);
            auditUserRv.setAdapter(adapter);
        }
    }


    @Override
    public void requestData() {
        // Extras must be present; getExtras() returns null for an intent without any, and the
        // getInt calls below need a Bundle.
        Bundle bundle = getIntent().getExtras();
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
        // UserManger must already hold the logged-in user, because userId is compared with several
        // ids in the visibility rules.
        LoginUserBean loginEntity = UserManger.getUserInfo();
        LoginUserBean.DataBean dataBean = loginEntity.getData();

        /*
         * 解析用户信息
         */
        userId = dataBean.getUserId();
        userName = dataBean.getUserName();
        // Starts the load chain: schedule first, then, from its onFinished, the form rows.
        workScheduleFindByWorkSn();
        tv_name.setText(formName);
    }

    /**
     * Used for signatures. On success, the returned URL is written into the given row at once,
     * then a toast is shown and the field is saved on the UI thread.
     */
    public void uploadFile(Context context, File file, int fileType, List<WorkCardDetailBean.RowsBean> mTypeList, int position) {
        HelpUtil.uploadFile(context, file, fileType, new OSSUpFileListener() {
            @Override
            public void onFail(String data) {
                // The upload callback runs off the main thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存失败");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean data) {
                // getObjectAcsUrl gives the stored file's URL, which becomes the row's value and
                // is what the adapters later recognise by its host name.
                String signPath = data.getObjectAcsUrl();
                mTypeList.get(position).setItemValue(signPath);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存成功");
                        initsavaWork(mTypeList, position, signPath);
                    }
                });
            }
        });
    }
    public void uploadFile(Context context, File file, int fileType) {
        // The list is rebuilt from courseStr on every call, so photoposition must index that list.
        // The URL is written into this rebuilt copy and into the shown row in confirmCardlist.
        List<WorkCardDetailBean.RowsBean> mTypeList = new Gson().fromJson(courseStr, new TypeToken<List<WorkCardDetailBean.RowsBean>>() {
        }.getType());
        HelpUtil.uploadFile(context, file, fileType, new OSSUpFileListener() {
            @Override
            public void onFail(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("图片上传失败");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean data) {
                List<WorkCardDetailBean.RowsBean> finalMTypeList = mTypeList;
                final String url = data.getObjectAcsUrl();

                // Only the rebuilt copy is used to find the row's sn for the save; writing the URL
                // here does not change the rows on screen.
                finalMTypeList.get(photoposition).setItemValue(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The picture goes straight into the tapped row's ImageView when one is
                        // recorded, so it appears before the list redraws.
                        RequestCreator load = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(url));
                        load.placeholder(2131624025);
                        if (itemImageView != null) {
                            load.into(itemImageView);
                        }
                        // Updating confirmCardlist and notifying the current adapter makes the row
                        // show the picture when it is rebound; photoposition must index
                        // confirmCardlist.
                        confirmCardlist.get(photoposition).setItemValue(url);
                        ((BaseAdapter) lv_detail.getAdapter()).notifyDataSetChanged();
                        showToast("图片上传成功");
                        initsavaWork(finalMTypeList, photoposition, url);
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Resource id of the activity layout, inflated by the base class.
        return 2131492931;
    }

    /**
     * Shows each user found by the search with department and name. Tapping a user closes the
     * dialog and assigns that user as auditor of the form.
     */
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
                    dialog.dismiss();
                    // The user's own department number replaces the one picked in the dialog
                    // before the assignment request is sent.
                    auditDeptSn = mList.get(position).getDeptSn();
                    auditDeptName = mList.get(position).getDeptName();
                    auditUserId = mList.get(position).getUserId();
                    auditUserName = mList.get(position).getUserName();
                    // The four arguments passed are the user's department number, department name,
                    // user id and user name, in that order.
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


    //子表listview适配器（第二组）
    public class SubLetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean>{
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;
        private final int itemId;
        private final String itemValuename;

        public SubLetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList, int layoutId,int itemId,String itemValuename) {
            super(context, mList, layoutId);
            this.mList=mList;
            this.itemId=itemId;
            this.itemValuename=itemValuename;
        }
        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean data, final int positon) {
            TextView tv_num=holder.getView(R.id.tv_num);
            RelativeLayout re_lv=holder.getView(R.id.re_lvmr);
            ImageView addnum=holder.getView(R.id.addnum);
            ImageView img_sub=holder.getView(R.id.img_sub);
            TextView xgmr=holder.getView(R.id.tv_tab2);
            TextView tv_text=holder.getView(R.id.tv_text);
            ImageView img_xgmr=holder.getView(R.id.img_xgmr);

            // Only the last group shows the add icon, so new groups are always added from the end
            // of the list.
            if (positon<mList.size()-1) addnum.setVisibility(View.GONE);
            else addnum.setVisibility(View.VISIBLE);

            // Groups are numbered from 1 for display.
            tv_num.setText((positon+1)+ "");
            // The summary comes from the second item of the group's itemList, so every group needs
            // at least two items. Empty shows only the label, a value with the storage host name
            // shows an image, and any other text follows the label.
            String str2 = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(str2)) {
                img_xgmr.setVisibility(View.GONE);
                xgmr.setText(itemValuename + "  ");
            }else if (str2.contains("aliyuncs.com")) {
                xgmr.setText(itemValuename + "  ");
                img_xgmr.setVisibility(View.VISIBLE);
                RequestCreator picasso = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(str2));
                picasso.placeholder(2131624023);
                picasso.into(img_xgmr);
            } else {// 其他情况
                img_xgmr.setVisibility(View.GONE);
                xgmr.setText(itemValuename + "  " + str2);
            }
            tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClicker()) {
                        return;
                    } else {
                        // Tag 4 makes the refresh after the child screen returns rebuild the whole
                        // adapter when the second list is empty, and only notify subletterofApt
                        // otherwise.
                        tag=4;
                        Bundle bundle=new Bundle();
                        bundle.putInt("Position",positon);
                        bundle.putInt("wrfSn",wrfSn);
                        bundle.putInt("itemId",itemId);
                        bundle.putInt("finishStatus", finishStatus);
                        bundle.putInt("userType",userType);
                        startActivityForResult(SubLetter0fCommitment1Activity.class, bundle,0);
                    }

                }
            });
            img_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否删除此条数据；
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//弹窗消失的
                            // clusterNo is read before the group is removed locally; the server
                            // delete uses it, and the refresh then reloads the real list.
                            int clusterNo = mList.get(positon).getClusterNo();
                            mList.remove(positon);
                            letterofApt.notifyDataSetChanged();
                            tag=4;

                            initdelSonForm(wrfSn, itemId, clusterNo);
                        }

                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            addnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否添加；
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                    builder.setMessage("是否确定添加");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//弹窗消失的
                            // Tag 3 makes the refresh after the add notify subletterofApt, whose
                            // list is refilled in place.
                            tag=3;
                            initAddSonForm(wrfSn, itemId);
                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    //子表listview适配器
    public class LetterofApt extends CommonAdapter<WorkCardDetailBean.RowsBean.SubWFormItemListBean>{
        private List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList;
        private final int itemId;
        private final String itemValuename;

        public LetterofApt(Context context, List<WorkCardDetailBean.RowsBean.SubWFormItemListBean> mList, int layoutId,int itemId,String itemValuename) {
            super(context, mList, layoutId);
            this.mList=mList;
            this.itemId=itemId;
            this.itemValuename=itemValuename;
        }
        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, WorkCardDetailBean.RowsBean.SubWFormItemListBean data, final int positon) {
            TextView tv_num=holder.getView(R.id.tv_num);
            RelativeLayout re_lv=holder.getView(R.id.re_lvmr);
            ImageView addnum=holder.getView(R.id.addnum);
            ImageView img_sub=holder.getView(R.id.img_sub);
            TextView xgmr=holder.getView(R.id.tv_tab2);
            TextView tv_text=holder.getView(R.id.tv_text);
            ImageView img_xgmr=holder.getView(R.id.img_xgmr);

            if (positon<mList.size()-1) addnum.setVisibility(View.GONE);
            else addnum.setVisibility(View.VISIBLE);

            tv_num.setText((positon+1)+ "");
            // As in the second list, each group must have at least two items, and the second one
            // supplies the summary.
            String str2 = mList.get(positon).getItemList().get(1).getItemValue();
            if (TextUtils.isEmpty(str2)) {
                img_xgmr.setVisibility(View.GONE);
                xgmr.setText(itemValuename + "  ");
            }else if (str2.contains("aliyuncs.com")) {
                xgmr.setText(itemValuename + "  ");
                img_xgmr.setVisibility(View.VISIBLE);
                RequestCreator picasso = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(str2));
                picasso.placeholder(2131624023);
                picasso.into(img_xgmr);
            } else {// 其他情况
                img_xgmr.setVisibility(View.GONE);
                xgmr.setText(itemValuename + "  " + str2);
            }
            tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClicker()) {
                        return;
                    } else {
                        // Tag 2 makes the refresh after the child screen rebuild the adapter when
                        // the first list is empty, and only notify letterofApt otherwise.
                        tag=2;
                        Bundle bundle=new Bundle();
                        bundle.putInt("Position",positon);
                        bundle.putInt("wrfSn",wrfSn);
                        bundle.putInt("itemId",itemId);
                        bundle.putInt("userType",userType);
                        bundle.putInt("finishStatus", finishStatus);
                        startActivityForResult(SubLetter0fCommitment1Activity.class, bundle,0);
                    }

                }
            });
            img_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否删除此条数据；
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//弹窗消失的
                            int clusterNo = mList.get(positon).getClusterNo();
                            // The row disappears at once; the server delete with request code 5
                            // then reloads the list with tag 2.
                            mList.remove(positon);
                            letterofApt.notifyDataSetChanged();
                            tag=2;

                            initdelSonForm(wrfSn, itemId, clusterNo);
                        }

                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener()                                                    {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            addnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //是否添加；
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                    builder.setMessage("是否确定添加");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//弹窗消失的
                            // Tag 1 makes the refresh after the add notify letterofApt.
                            tag=1;
                            initAddSonForm(wrfSn, itemId);
                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    /**
     * View holders for the row types of the three form adapters. ViewHolder1 serves type 1 (HTML
     * with an optional child list), ViewHolder2 type 2 (text), ViewHolder7 type 3 (single choice),
     * ViewHolder8 type 4 (multiple choice), ViewHolder5 type 5 (photo), ViewHolder3 type 6
     * (signature), ViewHolder4 type 7 (date picker), ViewHolder6 type 8 (date), ViewHolder9 type 9
     * (date and time) and ViewHolder10 type 10 (confirm).
     */
    public class ViewHolder1 {
        WebView wb_work;
        ChildListView lv_form;
        RelativeLayout re_sure;
        ImageView addnum;
    }
    public class ViewHolder2 {
        ImageView tv_bgm;//图标
        EditText ed_work;
    }
    public class ViewHolder3 {
        ImageView img_sign;//图标
        TextView tv_sign;
        ImageView img_sign2;//签名图片
        ImageView img_sign3;//签名图片
        LinePathView signatureview;//手写面板.
    }

    public class ViewHolder4 {
        TextView tv_time;
        ImageView img_time1;
    }

    public class ViewHolder5 {
        ImageView img_url;
        TextView tv_delet;
    }

    public class ViewHolder6 {
        TextView tv_nowtime;
    }
public class ViewHolder7 {
    TextView tv_danxuanwork;
    TextView tv_danxuanwork1;

}

    public class ViewHolder8 {
        TextView tv_doublework;
        TextView tv_doublework1;
    }
    public class ViewHolder9 {
        TextView tv_nowtime;//时间
    }
    public class ViewHolder10 {
        TextView tv_confirm;
    }

    //字典多选列表适配器
    public class SubPopWindowDidApt extends CommonAdapter<DataDictbean.RowsBean> {
        private List<DataDictbean.RowsBean> mList;

        public SubPopWindowDidApt(Context context, List<DataDictbean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.mList = mList;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, DataDictbean.RowsBean data, int position) {
            TextView tv_name = holder.getView(2131297687);
            final CheckBox cb_work = holder.getView(2131296443);
            final String dtName = mList.get(position).getdName();
            final DataDictbean.RowsBean rowsBean = mList.get(position);
            tv_name.setText(dtName);
            // The listener writes the choice straight into the option bean; unchecking also blanks
            // dName, so an unchecked option adds nothing to the joined value.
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
     * Form adapter used when there are two parent rows. Parent rows are recognised by matching
     * itemId against bigparentlist, and each parent row hosts a nested list of its children
     * through letterofApt or subletterofApt.
     */
    public class WorkCardDetailListAdp2 extends BaseAdapter  {

        private final List<WorkCardDetailBean.RowsBean> bigparentlist;
        private List<WorkCardDetailBean.RowsBean> mTypeList;//父亲列表的数据
        private LayoutInflater inflater;

        public WorkCardDetailListAdp2(Context context,
                                      List<WorkCardDetailBean.RowsBean> mTypeList,List<WorkCardDetailBean.RowsBean> bigparentlist) {
            super();
            new HashMap<String, Object>();
            new HashMap<String, Integer>();
            this.mTypeList = mTypeList;
            this.bigparentlist=bigparentlist;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }
        @Override
        public int getItemViewType(int position) {
            // The row's itemType is used directly as the view type, and getViewTypeCount returns
            // 11, so item types must lie between 0 and 10 for ListView recycling to work.
            return mTypeList.get(position).getItemType();
        }

        @Override
        public int getViewTypeCount() {
            return 11;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder1 vh1 = null;
            ViewHolder2 vh2 = null;
            ViewHolder7 vh7 = null;
            ViewHolder5 vh5 = null;
            ViewHolder6 vh6 = null;
            ViewHolder3 vh3 = null;
            View view = null;
            ViewHolder9 vh9 = null;
            ViewHolder4 vh4 = null;
            ViewHolder10 vh10 = null;
            ViewHolder8 vh8 = null;
            int type = getItemViewType(position);

            // A view is inflated only when nothing can be recycled. ListView hands back only views
            // of the same type, so the getTag casts in the else branch match.
            if (convertView == null) {
                switch (type) {
                    case 1:
                        vh1 = new ViewHolder1();
                        view = inflater.inflate(R.layout.item_child_ziliaoxiugai2, null);
                        vh1.wb_work = (WebView) view.findViewById(R.id.wb_work);
                        vh1.lv_form = (ChildListView) view.findViewById(R.id.lv_form);
                        vh1.re_sure = (RelativeLayout) view.findViewById(R.id.re_sure);
                        vh1.addnum = (ImageView) view.findViewById(R.id.addnum);

                        // File access is turned off, saving of passwords and form data is off, the
                        // listed JavaScript interfaces are removed, JavaScript stays on, both
                        // scrollbars are hidden, and returning true from shouldOverrideUrlLoading
                        // keeps taps on links from navigating away.
                        vh1.wb_work.getSettings().setAllowFileAccess(false);
                        vh1.wb_work.getSettings().setSavePassword(false);
                        vh1.wb_work.getSettings().setSaveFormData(false);
                        vh1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        vh1.wb_work.removeJavascriptInterface("accessibility");
                        vh1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        vh1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        vh1.wb_work.getSettings().setJavaScriptEnabled(true);//启用js功能
                        vh1.wb_work.setHorizontalScrollBarEnabled(false); //消除横向滚动
                        vh1.wb_work.setVerticalScrollBarEnabled(false); //消除纵向滚动
                        vh1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {// 拦截所有跳转
                                return true;
                            }
                        });
                        view.setTag(vh1);
                        break;
                    case 2:
                        vh2 = new ViewHolder2();
                        view = inflater.inflate(R.layout.item_child_ziliaoxiugai, null);
                        vh2.ed_work = (EditText) view.findViewById(R.id.ed_work);
                        vh2.tv_bgm = (ImageView) view.findViewById(R.id.tv_bgm);
                        view.setTag(vh2);
                        break;
                    case 3:
                        vh7 = new ViewHolder7();
                        view = inflater.inflate(R.layout.item_child_danxuanwork, null);
                        vh7.tv_danxuanwork = (TextView) view.findViewById(R.id.tv_danxuanwork);
                        vh7.tv_danxuanwork1 = (TextView) view.findViewById(R.id.tv_danxuanwork1);
                        view.setTag(vh7);
                        break;
                    case 4:
                        vh8 = new ViewHolder8();
                        view = inflater.inflate(R.layout.item_child_doublework, null);
                        vh8.tv_doublework = (TextView) view.findViewById(R.id.tv_doublework);
                        vh8.tv_doublework1 = (TextView) view.findViewById(R.id.tv_doublework1);
                        view.setTag(vh8);
                        break;
                    case 5:
                        vh5 = new ViewHolder5();
                        view = inflater.inflate(R.layout.item_child_photo, null);
                        vh5.img_url = (ImageView) view.findViewById(R.id.img_url);
                        vh5.tv_delet = (TextView) view.findViewById(R.id.tv_delet);
                        view.setTag(vh5);
                        break;
                    case 6:
                        vh3 = new ViewHolder3();
                        view = inflater.inflate(R.layout.item_child_signature, null);
                        vh3.img_sign = (ImageView) view.findViewById(R.id.img_sign);
                        vh3.img_sign3 = (ImageView) view.findViewById(R.id.img_sign3);
                        vh3.signatureview = (LinePathView) view.findViewById(R.id.signatureview);
                        vh3.img_sign2 = (ImageView) view.findViewById(R.id.img_sign2);
                        vh3.tv_sign = (TextView) view.findViewById(R.id.tv_sign);
                        view.setTag(vh3);
                        break;
                    case 7:
                        vh4 = new ViewHolder4();
                        view = inflater.inflate(R.layout.item_child_dateshijian, null);
                        vh4.tv_time = (TextView) view.findViewById(R.id.tv_time);
                        vh4.img_time1 = (ImageView) view.findViewById(R.id.img_time1);
                        view.setTag(vh4);
                        break;
                    case 8:
                        vh6 = new ViewHolder6();
                        view = inflater.inflate(R.layout.item_child_nowdate, null);
                        vh6.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(vh6);
                        break;
                    case 9:
                        vh9 = new ViewHolder9();
                        view = inflater.inflate(R.layout.item_child_nowdate, null);
                        vh9.tv_nowtime = (TextView) view.findViewById(R.id.tv_nowtime);
                        view.setTag(vh9);
                        break;
                    case 10:
                        vh10 = new ViewHolder10();
                        view = inflater.inflate(R.layout.item_child_confirm, null);
                        vh10.tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
                        view.setTag(vh10);
                    default:
                        break;
                }
            } else {
                view = convertView;
                switch (type) {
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
                    default:
                        break;
                }
            }
            final ViewHolder1 finalVh1 = vh1;
            final ViewHolder2 finalVh2 = vh2;
            final ViewHolder7 finalVh7 = vh7;
            final ViewHolder3 finalVh3 = vh3;
            final ViewHolder4 finalVh4 = vh4;
            final ViewHolder5 finalVh5 = vh5;
            final ViewHolder8 finalVh8 = vh8;

            //这里化解字段显示与隐藏
            if (mTypeList.get(position).isShow() == true) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            final String itemValue = mTypeList.get(position).getItemValue();
            switch (type) {
                case 1:
                    String fuType = mTypeList.get(position).getItemValue();

                    if (!TextUtils.isEmpty(fuType)) {

                        String s = "<html><body>" + fuType + "</body></html>";
                        // The HTML is loaded with a null base URL after getNewContent has widened
                        // its images.
                        vh1.wb_work.loadDataWithBaseURL(null, getNewContent(s),"text/html", "utf-8", null);
                    }
                    // The first parent uses subwformtemList, letterofApt and tags 1 and 2; the
                    // second uses subwformtemList1, subletterofApt and tags 3 and 4.
                    if (mTypeList.get(position).getItemId() == bigparentlist.get(0).getItemId()) {
                        String bigparentType = mTypeList.get(position).getItemValue();
                        // Without children, the parent shows its add area, with the icon hidden
                        // when the form is finished, and a fresh adapter over the empty list.
                        if (subwformtemList.size() == 0) {

                            if (finishStatus == 6) {
                                vh1.addnum.setVisibility(View.GONE);
                            } else {
                                vh1.addnum.setVisibility(View.VISIBLE);
                            }
                            vh1.re_sure.setVisibility(View.VISIBLE);
                            vh1.lv_form.setVisibility(View.VISIBLE);

                            letterofApt = new LetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList, R.layout.testlistitemone, bigparentlist.get(0).getItemId(), bigparentType);
                            vh1.lv_form.setAdapter(letterofApt);
                            vh1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (finishStatus == 6) {
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    }
                                    // Editing is allowed when no auditor is recorded or the viewer
                                    // is the auditor; every editable control below repeats this
                                    // check.
                                    if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                        showToast("没有权限操作");
                                        return;
                                    }
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                                    builder.setMessage("是否确定添加");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            tag = 1;
                                            initAddSonForm(wrfSn, bigparentlist.get(0).getItemId());
                                            // The add area is hidden at once; the refresh after
                                            // request code 6 rebinds this row.
                                            finalVh1.re_sure.setVisibility(View.GONE);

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
                            });
                        } else {
                            vh1.lv_form.setVisibility(View.VISIBLE);
                            vh1.re_sure.setVisibility(View.GONE);
                            letterofApt = new LetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList, R.layout.testlistitemone, bigparentlist.get(0).getItemId(), bigparentType);
                            vh1.lv_form.setAdapter(letterofApt);
                        }

                    } else if (mTypeList.get(position).getItemId() == bigparentlist.get(1).getItemId()) {
                        String bigparentType = mTypeList.get(position).getItemValue();
                        if (subwformtemList1.size() == 0) {
                            if (finishStatus == 6) {
                                vh1.addnum.setVisibility(View.GONE);
                            } else {
                                vh1.addnum.setVisibility(View.VISIBLE);
                            }
                            vh1.re_sure.setVisibility(View.VISIBLE);
                            vh1.lv_form.setVisibility(View.VISIBLE);
                            subletterofApt = new SubLetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList1, R.layout.testlistitemone, bigparentlist.get(1).getItemId(), bigparentType);
                            vh1.lv_form.setAdapter(subletterofApt);
                            vh1.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (finishStatus == 6) {
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                        showToast("没有权限操作");
                                        return;
                                    }
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                                    builder.setMessage("是否确定添加");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            tag = 3;
                                            initAddSonForm(wrfSn, bigparentlist.get(1).getItemId());
                                            finalVh1.re_sure.setVisibility(View.GONE);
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
                            });
                        } else {
                            vh1.lv_form.setVisibility(View.VISIBLE);
                            vh1.re_sure.setVisibility(View.GONE);
                            subletterofApt = new SubLetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList1, R.layout.testlistitemone, bigparentlist.get(1).getItemId(), bigparentType);
                            vh1.lv_form.setAdapter(subletterofApt);

                        }

                    } else {
                        // Plain HTML rows have no child list, so both the list and the add area
                        // are hidden.
                        vh1.lv_form.setVisibility(View.GONE);
                        vh1.re_sure.setVisibility(View.GONE);

                    }

                    break;

                case 2:
                    int rowHeight1 = mTypeList.get(position).getRowHeight();
                    // Row height 0 or 1 is a single line; larger values are passed to Utils as
                    // given.
                    if (rowHeight1 == 0 || rowHeight1 == 1) {
                        Utils.setEdittexthigh(1, vh2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(rowHeight1, vh2.ed_work, false);
                    }
                    String i1 = mTypeList.get(position).getFuType();

                    vh2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                        }
                    });

                    // The tv_bgm image is laid over the EditText with the same height whenever
                    // editing is not allowed, and its click shows why.
                    if ((!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) || finishStatus == 6) {
                        vh2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight1 == 0 || rowHeight1 == 1) {
                            Utils.setimgviewhigh(1, vh2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(rowHeight1, vh2.tv_bgm);
                        }
                    } else {
                        vh2.tv_bgm.setVisibility(View.GONE);
                    }
                    // The watcher reads the position from the tag when the text changes, so a
                    // recycled EditText writes to the row it is currently bound to.
                    vh2.ed_work.setTag(position);
                    vh2.ed_work.clearFocus();
                    // The watcher is added before setText below, so binding the row fires
                    // afterTextChanged and sends the shown text through initsavaWork.
                    vh2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            Integer tag = (Integer) finalVh2.ed_work.getTag();
                            mTypeList.get(tag).setItemValue(s.toString()); //内层item
                            initsavaWork(mTypeList, tag, s.toString());
                        }
                    });


                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        String itemValue1 = mTypeList.get(position).getItemValue();
                        // The stored text is HTML-escaped: "a<br />b&nbsp;c" becomes "a\nbc". The
                        // cleaned text is also stored back, so the cleaned form is what gets saved
                        // next.
                        itemValue1 = itemValue1.replaceAll("<br \\/>", "\n").replaceAll("&nbsp;", ""); //去掉回显内容中的换行标签和空格实体
                        vh2.ed_work.setText(itemValue1);
                        mTypeList.get(position).setItemValue(itemValue1);
                    } else {
                        vh2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                case 6: //加文本显示签名图片
                    String FuType3 = mTypeList.get(position).getFuType();

                    vh3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }
                        }
                    });

                    String itemValue7 = mTypeList.get(position).getItemValue();
                    // A value containing the storage host name is a saved signature and is shown
                    // as an image. Any other value is cleared, and img_sign3 appears only on a
                    // finished form.
                    if (!TextUtils.isEmpty(itemValue7)&& itemValue7.contains("aliyuncs")) {
                        vh3.img_sign2.setVisibility(View.VISIBLE);
                        vh3.img_sign3.setVisibility(View.GONE);
                        Uri uri1 = Uri.parse(itemValue7);
                        RequestCreator requestCreator2 = Picasso.with(ListOfRiskControlwrongActivity.this).load(uri1);
                        requestCreator2.placeholder(2131624025);
                        requestCreator2.into(vh3.img_sign2);

                        mTypeList.get(position).setItemValue(itemValue7);
                    } else {
                        vh3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        if (finishStatus == 6) {
                            vh3.img_sign3.setVisibility(View.VISIBLE);
                        } else {
                            vh3.img_sign3.setVisibility(View.GONE);
                        }
                    }

                    vh3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            finalVh3.img_sign2.setVisibility(View.GONE);
                            // The clear icon hides the saved signature and empties the drawing pad
                            // so a new one can be drawn.
                            finalVh3.signatureview.clear();
                        }
                    });
                    vh3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            // save() uploads the drawing and writes its URL into mTypeList at this
                            // position.
                            save(finalVh3.signatureview, fileDir, mTypeList, position);
                        }
                    });

                    break;
                case 7:
                    String currentTime = getTime(new Date());
                    mTypeList.get(position).setItemValue(currentTime);
                    String itemValue2 = mTypeList.get(position).getItemValue();
                    String FuType2 = mTypeList.get(position).getFuType();

                    if (TextUtils.isEmpty(itemValue2)) {
                        vh4.tv_time.setText("");
                    } else {
                        vh4.tv_time.setText(itemValue2);
                        mTypeList.get(position).setItemValue(itemValue2);
                    }
                    vh4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            showDateYearpopwindow(finalVh4.tv_time, mTypeList, position);
                        }
                    });

                    break;
                // An empty row is filled with today's date, and each bind sends the value through
                // initsavaWork.
                case 8:
                    String itemValue3 = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(itemValue3)) {
                        Date date6 = new Date(System.currentTimeMillis());
                        SimpleDateFormat sdf6 = new SimpleDateFormat("yyyy年MM月dd日");//设置日期格式
                        String result3 = sdf6.format(date6);
                        vh6.tv_nowtime.setText(result3);
                        mTypeList.get(position).setItemValue(result3);
                        initsavaWork(mTypeList, position, result3);
                    } else {
                        vh6.tv_nowtime.setText(itemValue3);
                        mTypeList.get(position).setItemValue(itemValue3);
                        initsavaWork(mTypeList, position, itemValue3);
                    }

                    break;
                case 9:
                    String itemValue4 = mTypeList.get(position).getItemValue();
                    // An empty row gets the current date and time in memory only; it is sent with
                    // the final save.
                    if (TextUtils.isEmpty(itemValue4)) {
                        Date date = new Date(System.currentTimeMillis());
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");//设置日期格式
                        String result = sdf.format(date);
                        vh9.tv_nowtime.setText(result);
                        mTypeList.get(position).setItemValue(result);
                    } else {
                        vh9.tv_nowtime.setText(itemValue4);
                        mTypeList.get(position).setItemValue(itemValue4);
                    }
                    break;
                case 5:
                    String itemValue5 = mTypeList.get(position).getItemValue();
                    String FuType4 = mTypeList.get(position).getFuType();
                    // A non-empty value is loaded as an image URI; an empty one shows the
                    // placeholder, which the click handler uses to tell that no photo exists yet.
                    if (!TextUtils.isEmpty(itemValue5)){
                        Uri imageUri = Uri.parse(itemValue5);

                        RequestCreator requestCreator = Picasso.with(ListOfRiskControlwrongActivity.this).load(imageUri);
                        requestCreator.placeholder(R.drawable.img_photo);
                        requestCreator.into(finalVh5.img_url);
                        mTypeList.get(position).setItemValue(itemValue5);
                    } else if(TextUtils.isEmpty(itemValue5)) {
                        finalVh5.img_url.setImageResource(R.drawable.img_photo);
                        mTypeList.get(position).setItemValue("");
                    }

                    vh5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }

                            //比较两张图片是否相同
                            Drawable.ConstantState state1 = finalVh5.img_url.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState state2 = ContextCompat.getDrawable(ListOfRiskControlwrongActivity.this, R.drawable.img_photo).getConstantState();
                            if (state1.equals(state2)) {
                                // The row's position, a JSON copy of the list and its ImageView
                                // are kept for the upload that follows the camera or gallery pick.
                                photoposition = position;
                                Gson gson = new Gson();
                                courseStr = gson.toJson(mTypeList);
                                itemImageView = finalVh5.img_url;
                                showUpOnelinePhoto();
                            } else {
                                showimgviewPopwindow(itemValue5);
                            }
                        }

                    });
                    vh5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }


                            TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                            builder.setMessage("确认要删除照片?");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The row is cleared in memory and on the server before the
                                    // placeholder is shown.
                                    mTypeList.get(position).setItemValue("");
                                    initsavaWork(mTypeList, position, "");
                                    finalVh5.img_url.setImageResource(R.drawable.img_photo);
                                }
                            });

                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });

                    break;
                case 3:
                    String FuType = mTypeList.get(position).getFuType();
                    String itemValue6 = mTypeList.get(position).getItemValue();
                    // The previous row holds this field's label, so a choice row must not be
                    // first.
                    String thridfuType = mTypeList.get(position - 1).getItemValue();

                    if (!TextUtils.isEmpty(itemValue6)) {
                        vh7.tv_danxuanwork.setText(itemValue6);
                        mTypeList.get(position).setItemValue(itemValue6);
                    } else {
                        vh7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId = mTypeList.get(position).getDtId();
                    vh7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showSingleelectionPopwindow(thridfuType, finalVh7.tv_danxuanwork, dtId, mTypeList, position);
                        }
                    });

                    break;
                case 4:
                    String FuType1 = mTypeList.get(position).getFuType();
                    String itemValue1 = mTypeList.get(position).getItemValue();
                    String forfuType = mTypeList.get(position - 1).getItemValue();

                    if (!TextUtils.isEmpty(itemValue1)) {
                        vh8.tv_doublework.setText(itemValue1);
                        mTypeList.get(position).setItemValue(itemValue1);
                    } else {
                        vh8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId1 = mTypeList.get(position).getDtId();
                    vh8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            showmostleelectionPopwindow(forfuType, finalVh8.tv_doublework, dtId1, mTypeList, position);

                        }
                    });
                    break;
                // The confirm row validates the whole visible form, records its own sn as wfiSn,
                // and opens the auditor dialog.
                case 10:
                    vh10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            } else {
                                if (!checkFormIsFinish(confirmCardlist)) {
                                    return;
                                }
                                wfiSn = mTypeList.get(position).getSn() + "";
                                showChooseAuditer();
                            }
                        }
                    });
                    break;

                default:
                    break;
            }
            return view;
        }


    }

    /**
     * Form adapter used when there is exactly one parent row, recognised by subMark 1. Its nested
     * list always uses subwformtemList and letterofApt with tags 1 and 2.
     */
    public class WorkCardDetailListAdp1 extends BaseAdapter {
        private List<WorkCardDetailBean.RowsBean> mTypeList;
        private LayoutInflater inflater;

        public WorkCardDetailListAdp1(Context context, List<WorkCardDetailBean.RowsBean> mDataList) {
            HashMap<String, String> layoutMap = new HashMap<>();
            this.mTypeList = mDataList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }

        @Override
        public int getItemViewType(int position) {
            int type = mTypeList.get(position).getItemType();
            return type;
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
            return 11;// 返回Type的总数
        }


        /**
         * 第一：getView()方法中，列表item布局有多少种，就创建多少个ViewHolder；
         * 分别在创建时初始化这几个ViewHolder；再在getView()方法中，
         * 针对mTypeList里type的情况，初始化不同布局中的控件。
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final int itemType;

            ViewHolder1 ViewHolder1 = null;
            ViewHolder2 ViewHolder2 = null;
            ViewHolder3 ViewHolder3 = null;
            ViewHolder4 ViewHolder4 = null;
            ViewHolder5 ViewHolder5 = null;
            ViewHolder6 ViewHolder6 = null;
            ViewHolder7 ViewHolder7 = null;
            ViewHolder8 ViewHolder8 = null;
            ViewHolder9 ViewHolder9 = null;
            ViewHolder10 ViewHolder10 = null;

            if (convertView == null) {
                // The view type is read in both branches because the content switch below needs it
                // whether or not the view was recycled.
                itemType = getItemViewType(position);
                switch (itemType) {
                    case 1:
                        ViewHolder1 = new ViewHolder1();
                        convertView = inflater.inflate(2131493220, null);
                        ViewHolder1.wb_work = (WebView) convertView.findViewById(2131297755);

                        ViewHolder1.lv_form = (ChildListView) convertView.findViewById(2131296977);
                        ViewHolder1.re_sure = (RelativeLayout) convertView.findViewById(2131297175);
                        ViewHolder1.addnum = (ImageView) convertView.findViewById(2131296388);
                        ViewHolder1.wb_work.getSettings().setAllowFileAccess(false);
                        ViewHolder1.wb_work.getSettings().setSavePassword(false);
                        ViewHolder1.wb_work.getSettings().setSaveFormData(false);
                        ViewHolder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        ViewHolder1.wb_work.removeJavascriptInterface("accessibility");
                        ViewHolder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        ViewHolder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        ViewHolder1.wb_work.getSettings().setJavaScriptEnabled(true);//开启JavaScript支持
                        ViewHolder1.wb_work.setHorizontalScrollBarEnabled(false);// 把水平滚动条去掉
                        ViewHolder1.wb_work.setVerticalScrollBarEnabled(false);// 把垂直滚动条去掉
                        ViewHolder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                return true;
                            }
                        });

                        convertView.setTag(ViewHolder1);
                        break;
                    case 2:
                        ViewHolder2 = new ViewHolder2();

                        convertView = inflater.inflate(2131493218, null);
                        ViewHolder2.tv_bgm = (ImageView) convertView.findViewById(2131297359);
                        ViewHolder2.ed_work = (EditText) convertView.findViewById(2131296533);
                        convertView.setTag(ViewHolder2);
                        break;
                    case 3:
                        ViewHolder7 = new ViewHolder7();
                        convertView = inflater.inflate(2131493216, null);

                        ViewHolder7.tv_danxuanwork = (TextView) convertView.findViewById(2131297404);//单选选择当前值
                        ViewHolder7.tv_danxuanwork1 = (TextView) convertView.findViewById(2131297405);//单选选择下拉
                        convertView.setTag(ViewHolder7);

                        break;
                    case 4:
                        ViewHolder8 = new ViewHolder8();
                        convertView = inflater.inflate(2131493222, null);

                        ViewHolder8.tv_doublework = (TextView) convertView.findViewById(2131297413);//多选选择当前值
                        ViewHolder8.tv_doublework1 = (TextView) convertView.findViewById(2131297414);//多选选择下拉
                        convertView.setTag(ViewHolder8);
                        break;
                    case 5:

                        ViewHolder5 = new ViewHolder5();
                        /***相片**/
                        convertView = inflater.inflate(2131493212, null);
                        ViewHolder5.img_url = (ImageView) convertView.findViewById(2131296776);//相片
                        ViewHolder5.tv_delet = (TextView) convertView.findViewById(2131297407);
                        convertView.setTag(ViewHolder5);
                        break;
                    case 6:

                        ViewHolder3 = new ViewHolder3();

                        convertView = inflater.inflate(2131493223, null);
                        ViewHolder3.img_sign = (ImageView) convertView.findViewById(2131296742);
                        ViewHolder3.img_sign3 = (ImageView) convertView.findViewById(2131296745);
                        ViewHolder3.signatureview = (LinePathView) convertView.findViewById(2131297238);
                        ViewHolder3.img_sign2 = (ImageView) convertView.findViewById(2131296744);//签名
                        ViewHolder3.tv_sign = (TextView) convertView.findViewById(2131297592);//保存
                        convertView.setTag(ViewHolder3);
                        break;
                    case 7:
                        ViewHolder4 = new ViewHolder4();

                        convertView = inflater.inflate(2131493215, null);
                        ViewHolder4.tv_time = (TextView) convertView.findViewById(2131297639);//显示时间
                        ViewHolder4.img_time1 = (ImageView) convertView.findViewById(2131296775);

                        convertView.setTag(ViewHolder4);
                        break;
                    case 8:
//初始时间控件展示
                        ViewHolder6 = new ViewHolder6();

                        convertView = inflater.inflate(2131493213, null);
                        ViewHolder6.tv_nowtime = (TextView) convertView.findViewById(2131297514);
                        convertView.setTag(ViewHolder6);
                        break;
                    case 9:
//初始时间控件展示
                        ViewHolder9 = new ViewHolder9();

                        convertView = inflater.inflate(2131493213, null);
                        ViewHolder9.tv_nowtime = (TextView) convertView.findViewById(2131297514);
                        convertView.setTag(ViewHolder9);
                        break;
                    case 10:
                        ViewHolder10 = new ViewHolder10();
                        convertView = inflater.inflate(2131493211, null);
                        ViewHolder10.tv_confirm = (TextView) convertView.findViewById(2131297383);
                        convertView.setTag(ViewHolder10);
                        break;
                }
            } else {
                itemType = getItemViewType(position);
                switch (itemType) {
                    case 1:
                        ViewHolder1 = (ViewHolder1) convertView.getTag();
                        break;
                    case 2:
                        ViewHolder2 = (ViewHolder2) convertView.getTag();
                        break;
                    case 3:
                        ViewHolder7 = (ViewHolder7) convertView.getTag();
                        break;
                    case 4:
                        ViewHolder8 = (ViewHolder8) convertView.getTag();
                        break;
                    case 5:
                        ViewHolder5 = (ViewHolder5) convertView.getTag();
                        break;
                    case 6:
                        ViewHolder3 = (ViewHolder3) convertView.getTag();
                        break;
                    case 7:
                        ViewHolder4 = (ViewHolder4) convertView.getTag();
                        break;
                    case 8:
                        ViewHolder6 = (ViewHolder6) convertView.getTag();
                        break;
                    case 9:
                        ViewHolder9 = (ViewHolder9) convertView.getTag();
                        break;
                    case 10:
                        ViewHolder10 = (ViewHolder10) convertView.getTag();
                        break;
                }

            }

            if (mTypeList.get(position).isShow()) {
                convertView.setVisibility(View.VISIBLE);
            } else {
                convertView.setVisibility(View.GONE);
            }
            int rowHeight;
            mTypeList.get(position).getItemValue();

            switch (itemType) {
                case 1:/***html**/
                    String itemValue = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue)) {
                        //将html文本显示加载到webview
                        String webData = "<html><body>" + itemValue + "</body></html>";
                        ViewHolder1.wb_work.loadDataWithBaseURL(null, getNewContent(webData), "text/html", "utf-8", null);

                    }
                    // Any subMark-1 row counts as the parent here, which matches the single parent
                    // found during the load.
                    if (mTypeList.get(position).getSubMark() == 1) {

                        final int itemid = mTypeList.get(position).getItemId();
                        final String itemName = mTypeList.get(position).getItemValue();
                        final ViewHolder1 finalViewHolder = ViewHolder1;
                        if (subwformtemList.size() == 0) {
                            if (finishStatus==6) {
                                finalViewHolder.addnum.setVisibility(View.GONE);
                            } else {
                                finalViewHolder.addnum.setVisibility(View.VISIBLE);
                            }
                            finalViewHolder.re_sure.setVisibility(View.VISIBLE);
                            finalViewHolder.lv_form.setVisibility(View.VISIBLE);
                            letterofApt = new LetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList, 2131493209, itemid, itemName);
                            finalViewHolder.lv_form.setAdapter(letterofApt);
                            finalViewHolder.addnum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (finishStatus == 6) {
                                        showToast("表单已提交，暂不能修改资料");
                                        return;
                                    }
                                    // The empty branch is the allowed case: no auditor recorded,
                                    // or the viewer is the auditor.
                                    if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                                    } else {
                                        showToast("没有权限操作");
                                        return;
                                    }
                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);

                                    builder.setMessage("是否确定添加");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            tag = 1;

                                            initAddSonForm(wrfSn, itemid);
                                            finalViewHolder.re_sure.setVisibility(View.GONE);

                                        }
                                    });
                                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                        } else {
                            finalViewHolder.lv_form.setVisibility(View.VISIBLE);
                            finalViewHolder.re_sure.setVisibility(View.GONE);
                            letterofApt = new LetterofApt(ListOfRiskControlwrongActivity.this, subwformtemList, 2131493209, itemid, itemName);
                            finalViewHolder.lv_form.setAdapter(letterofApt);

                        }
                    } else {
                        ViewHolder1.lv_form.setVisibility(View.GONE);
                        ViewHolder1.re_sure.setVisibility(View.GONE);
                    }
                    break;
                case 2:/***文本框**/
                    rowHeight = mTypeList.get(position).getRowHeight();
                    if (rowHeight == 0 || rowHeight == 1) {
                        int dp1 = 1;
                        Utils.setEdittexthigh(dp1, ViewHolder2.ed_work, true);
                    } else {
                        boolean firstisdetext = false;
                        Utils.setEdittexthigh(rowHeight, ViewHolder2.ed_work, firstisdetext);
                    }

                    mTypeList.get(position).getFuType();
                    ViewHolder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                        }
                    });
                    // The overlay is hidden only when editing is allowed; a finished form or
                    // another auditor shows it at the row's height.
                    if (finishStatus != 6 && (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId))) {
                        ViewHolder2.tv_bgm.setVisibility(View.GONE);
                    } else {
                        ViewHolder2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight == 0 || rowHeight == 1) {
                            int dp = 1;
                            Utils.setimgviewhigh(dp, ViewHolder2.tv_bgm);
                        } else {

                            Utils.setimgviewhigh(rowHeight, ViewHolder2.tv_bgm);
                        }
                    }
                    // The row's position is kept on the EditText so the watcher below writes to
                    // the row the view is bound to at the time.
                    ViewHolder2.ed_work.setTag(position);

                    ViewHolder2.ed_work.clearFocus();
                    final ViewHolder2 finalSubViewHolder = ViewHolder2;

                    // Added before the text is set, so binding triggers a save of the shown text,
                    // as in the other adapters.
                    ViewHolder2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            int pid = (Integer) finalSubViewHolder.ed_work.getTag();
                            mTypeList.get(pid).setItemValue(s.toString());
                            initsavaWork(mTypeList, pid, s.toString());
                        }
                    });
                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        // "<br />" becomes a newline and "&nbsp;" is dropped without a space. For
                        // example, "a<br />b&nbsp;c" becomes "a\nbc". The cleaned text is then
                        // written back to the row.
                        String finalStr = mTypeList.get(position).getItemValue().replaceAll("<br \\/>", "\n");
                        String finalStr1 = finalStr.replaceAll("&nbsp;", "");
                        ViewHolder2.ed_work.setText(finalStr1);
                        mTypeList.get(position).setItemValue(finalStr1);
                    } else {
                        ViewHolder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;
                case 3:/***单选框**/

                    mTypeList.get(position).getFuType();
                    // The previous row's value becomes the popup title, so a single-choice row
                    // needs a label row in front of it.
                    final String currentStr = mTypeList.get(position-1).getItemValue();
                    final String itemValue1 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue1)) {
                        ViewHolder7.tv_danxuanwork.setText(itemValue1);
                        mTypeList.get(position).setItemValue(itemValue1);
                    } else {
                        ViewHolder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");

                    }

                    final int itemid2 = mTypeList.get(position).getDtId();

                    final String finalCurrentStr = currentStr;
                    final ViewHolder7 finalViewHolder7 = ViewHolder7;
                    ViewHolder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                            showSingleelectionPopwindow(finalCurrentStr, finalViewHolder7.tv_danxuanwork, itemid2, mTypeList, position);
                        }
                    });

                    break;
                case 4:/***多选框**/

                    mTypeList.get(position).getFuType();
                    final String currentStr1 = mTypeList.get(position-1).getItemValue();
                    final String itemValue2 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue2)) {
                        ViewHolder8.tv_doublework.setText(itemValue2);
                        mTypeList.get(position).setItemValue(itemValue2);
                    } else {
                        ViewHolder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");

                    }

                    final int itemid3 = mTypeList.get(position).getDtId();

                    final String finalCurrentStr1 = currentStr1;
                    final ViewHolder8 finalViewHolder8 = ViewHolder8;
                    ViewHolder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                            showmostleelectionPopwindow(finalCurrentStr1, finalViewHolder8.tv_doublework, itemid3, mTypeList, position);
                        }
                    });

                    break;
                case 5:/***相片**/
                    final String type5 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();
                    // The same placeholder resource is used for the empty state and while loading;
                    // the click handler compares against it.
                    if (!TextUtils.isEmpty(type5)) {
                        RequestCreator requestCreator = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(type5));
                        requestCreator.placeholder(2131624042);
                        requestCreator.into(ViewHolder5.img_url);
                        mTypeList.get(position).setItemValue(type5);
                    } else if (TextUtils.isEmpty(type5)) {
                        ViewHolder5.img_url.setImageResource(2131624042);
                        mTypeList.get(position).setItemValue("");
                    }
                    final ViewHolder5 finalViewHolder1 = ViewHolder5;
                    ViewHolder5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            // 当前显示的仍是占位图时去上传，否则查看大图
                            if (finalViewHolder1.img_url.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(ListOfRiskControlwrongActivity.this, 2131624042).getConstantState())) {
                                photoposition = position;

                                Gson gson = new Gson();
                                courseStr = gson.toJson(mTypeList);
                                itemImageView = finalViewHolder1.img_url;
                                showUpOnelinePhoto();
                            } else {
                                showimgviewPopwindow(type5);
                            }

                        }
                    });
                    final ViewHolder5 finalViewHolder5 = ViewHolder5;
                    ViewHolder5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);

                            builder.setMessage("确认要删除照片?");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mTypeList.get(position).setItemValue("");
                                    initsavaWork(mTypeList, position, "");
                                    finalViewHolder5.img_url.setImageResource(2131624042);

                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    });

                    break;
                case 6:/***签名**/
                    mTypeList.get(position).getFuType();
                    ViewHolder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                        }
                    });
                    String type6 = mTypeList.get(position).getItemValue();
                    //有值表签名(只读时)
                    if (!TextUtils.isEmpty(type6) && type6.contains("aliyuncs")) {
                        ViewHolder3.img_sign2.setVisibility(View.VISIBLE);
                        ViewHolder3.img_sign3.setVisibility(View.GONE);
                        RequestCreator requestCreator = Picasso.with(ListOfRiskControlwrongActivity.this).load(Uri.parse(type6));
                        requestCreator.placeholder(2131624025);
                        requestCreator.into(ViewHolder3.img_sign2);
                        mTypeList.get(position).setItemValue(type6);
                    } else {
                        ViewHolder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        if(finishStatus == 6) {
                            ViewHolder3.img_sign3.setVisibility(View.VISIBLE);
                        }else {
                            ViewHolder3.img_sign3.setVisibility(View.GONE);
                        }
                    }
                    final ViewHolder3 finalViewHolder2 = ViewHolder3;
                    ViewHolder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                            finalViewHolder2.img_sign2.setVisibility(View.GONE);
                            finalViewHolder2.signatureview.clear();

                        }
                    });
                    ViewHolder3.tv_sign.setOnClickListener(new View.OnClickListener() {//签名中完成按钮
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                            save(finalViewHolder2.signatureview, fileDir, mTypeList, position);

                        }
                    });
                    break;
                case 7:/***日期**/
                    // An empty item is set to the current date before it is displayed.
                    if (TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        mTypeList.get(position).setItemValue(getTime(new Date()));
                    }
                    String type7 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();
                    if (TextUtils.isEmpty(type7)) {
                        ViewHolder4.tv_time.setText("");
                    } else {
                        ViewHolder4.tv_time.setText(type7);
                        mTypeList.get(position).setItemValue(type7);
                    }

                    final ViewHolder4 finalViewHolder3 = ViewHolder4;

                    ViewHolder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (TextUtils.isEmpty(auditUserId) || userId.equals(auditUserId)) {

                            } else {
                                showToast("没有权限操作");
                                return;
                            }
                            showDateYearpopwindow(finalViewHolder3.tv_time, mTypeList, position);
                        }
                    });
                    break;

                case 8:/***当前日期**/
                    String type8 = mTypeList.get(position).getItemValue();

                    // An empty row is given today's date in memory only; it reaches the server
                    // with the final save.
                    if (TextUtils.isEmpty(type8)) {
                        Date mDate = new Date(System.currentTimeMillis());//获取当前时间
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                        String str = formatter.format(mDate);
                        ViewHolder6.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        ViewHolder6.tv_nowtime.setText(type8);
                        mTypeList.get(position).setItemValue(type8);
                    }

                    break;

                case 9:/***当前日期带时间**/
                    String type9 = mTypeList.get(position).getItemValue();

                    if (TextUtils.isEmpty(type9)) {
                        Date mDate = new Date(System.currentTimeMillis());//获取当前时间
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String str = formatter.format(mDate);
                        ViewHolder9.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        ViewHolder9.tv_nowtime.setText(type9);
                        mTypeList.get(position).setItemValue(type9);
                    }
                    break;

                case 10:/**************确认键****************/
                    // Same confirm flow as the other adapters: validate confirmCardlist, record
                    // this row's sn as wfiSn, open the auditor dialog.
                    ViewHolder10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!checkFormIsFinish(confirmCardlist)) {
                                return;
                            }
                            wfiSn = mTypeList.get(position).getSn() + "";
                            showChooseAuditer();
                        }
                    });
                    break;

            }

            return convertView;
        }
    }

    // 作业卡表单列表的适配器，按条目类型生成并绑定视图
    public class WorkCardDetailListAdp extends BaseAdapter {

        private LayoutInflater inflater;// 加载器
        private List<WorkCardDetailBean.RowsBean> mTypeList;// 定义集合

        /**
         * The list is kept by reference, so the activity's changes to confirmCardlist and to its
         * rows show after a notify.
         */
        public WorkCardDetailListAdp(Context ctx, List<WorkCardDetailBean.RowsBean> mTypeList) {
            new HashMap<>();
            this.mTypeList = mTypeList;

            inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount() {
            return mTypeList.size();
        }

        @Override
        public int getItemViewType(int position) {
            int itemType = mTypeList.get(position).getItemType();
            return itemType;
        }

        @Override
        public int getViewTypeCount() {
            // 条目类型数
            return 11;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final int type = getItemViewType(position);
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
            if (convertView == null) {
                switch (type) {
                    case 1:
                        holder1 = new ViewHolder1();
                        convertView = inflater.inflate(2131493219, null);
                        holder1.wb_work = convertView.findViewById(R.id.wb_work);
                        holder1.wb_work = convertView.findViewById(R.id.wb_work);
                        convertView.setTag(holder1);
                        holder1.wb_work.getSettings().setAllowFileAccess(false);
                        holder1.wb_work.getSettings().setSavePassword(false);
                        holder1.wb_work.getSettings().setSaveFormData(false);
                        holder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        holder1.wb_work.removeJavascriptInterface("accessibility");
                        holder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        holder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        holder1.wb_work.getSettings().setJavaScriptEnabled(true);
                        //delete scroll Bar
                        holder1.wb_work.setHorizontalScrollBarEnabled(false);
                        holder1.wb_work.setVerticalScrollBarEnabled(false);
                        // Link taps are consumed so the HTML block cannot navigate elsewhere.
                        holder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                //拦截网页里面的链接，点击后不做跳转
                                return true;
                            }
                        });
                        break;
                    case 2:
                        holder2 = new ViewHolder2();
                        convertView = inflater.inflate(2131493218, null);
                        holder2.tv_bgm = convertView.findViewById(R.id.tv_bgm);
                        holder2.ed_work = convertView.findViewById(R.id.ed_work);
                        convertView.setTag(holder2);
                        break;
                    case 3:
                        holder7 = new ViewHolder7();
                        convertView = inflater.inflate(2131493216, null);
                        holder7.tv_danxuanwork = convertView.findViewById(R.id.tv_danxuanwork);
                        holder7.tv_danxuanwork1 = convertView.findViewById(R.id.tv_danxuanwork1);
                        convertView.setTag(holder7);
                        break;
                    case 4:
                        holder8 = new ViewHolder8();
                        convertView = inflater.inflate(2131493222, null);
                        holder8.tv_doublework = convertView.findViewById(R.id.tv_doublework);
                        holder8.tv_doublework1 = convertView.findViewById(R.id.tv_doublework1);
                        convertView.setTag(holder8);
                        break;
                    case 5:
                        holder5 = new ViewHolder5();
                        convertView = inflater.inflate(2131493212, null);
                        holder5.img_url = convertView.findViewById(R.id.img_url);
                        holder5.tv_delet = convertView.findViewById(R.id.tv_delet);
                        convertView.setTag(holder5);
                        break;
                    case 6:
                        holder3 = new ViewHolder3();
                        convertView = inflater.inflate(2131493223, null);
                        holder3.img_sign = convertView.findViewById(R.id.img_sign);
                        holder3.img_sign3 = convertView.findViewById(R.id.img_sign3);
                        holder3.signatureview = convertView.findViewById(R.id.signatureview);
                        holder3.img_sign2 = convertView.findViewById(R.id.img_sign2);
                        holder3.tv_sign = convertView.findViewById(R.id.tv_sign);
                        convertView.setTag(holder3);
                        break;
                    case 7:
                        holder4 = new ViewHolder4();
                        convertView = inflater.inflate(2131493215, null);
                        holder4.tv_time = convertView.findViewById(R.id.tv_time);
                        holder4.img_time1 = convertView.findViewById(R.id.img_time1);
                        convertView.setTag(holder4);
                        break;
                    case 8:
                        holder6 = new ViewHolder6();
                        convertView = inflater.inflate(2131493213, null);
                        holder6.tv_nowtime = convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(holder6);
                        break;
                    case 9:
                        holder9 = new ViewHolder9();
                        convertView = inflater.inflate(2131493213, null);
                        holder9.tv_nowtime = convertView.findViewById(R.id.tv_nowtime);
                        convertView.setTag(holder9);
                        break;
                    case 10:
                        holder10 = new ViewHolder10();
                        convertView = inflater.inflate(2131493211, null);
                        holder10.tv_confirm = convertView.findViewById(R.id.tv_confirm);
                        convertView.setTag(holder10);
                        break;
                }

            } else {
                switch (type) {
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
                    case 10:
                        holder10 = (ViewHolder10) convertView.getTag();
                        break;
                }
            }
            //控制条目的显示隐藏
            if (mTypeList.get(position).isShow()) {
                convertView.setVisibility(View.VISIBLE);
            } else {
                convertView.setVisibility(View.GONE);
            }

            final String itemValue = mTypeList.get(position).getItemValue();
            switch (type) {
                // Rows without parents need only the HTML; this layout has no child list.
                case 1:
                    String itemValue1 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue1)) {
                        String content = "<html><body>" + itemValue1 + "</body></html>";
                        holder1.wb_work.loadDataWithBaseURL(null, getNewContent(content), "text/html", "utf-8", null);
                    }

                    break;
                case 2:
                    int rowHeight = mTypeList.get(position).getRowHeight();
                    if (rowHeight == 0 || rowHeight == 1) {
                        Utils.setEdittexthigh(1, holder2.ed_work, true);
                    } else {
                        Utils.setEdittexthigh(rowHeight, holder2.ed_work, false);
                    }
                    mTypeList.get(position).getFuType();
                    holder2.tv_bgm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }


                        }
                    });
                    // Blocked users and finished forms get the overlay over the text field, sized
                    // by the same row-height rule.
                    if ((!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) || finishStatus == 6) {//不是审批人或表单已提交时不能编辑
                        holder2.tv_bgm.setVisibility(View.VISIBLE);
                        if (rowHeight == 0 || rowHeight == 1) {
                            Utils.setimgviewhigh(1, holder2.tv_bgm);
                        } else {
                            Utils.setimgviewhigh(rowHeight, holder2.tv_bgm);
                        }
                    } else {
                        holder2.tv_bgm.setVisibility(View.GONE);
                    }
                    // 设置tag实现位置和内容绑定
                    holder2.ed_work.setTag(position);
                    // 防止数据错乱必备，初始化获取不到焦点
                    holder2.ed_work.clearFocus();
                    final ViewHolder2 finalHolder = holder2;
                    holder2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            int pos = (int) finalHolder.ed_work.getTag();
                            mTypeList.get(pos).setItemValue(s.toString());
                            initsavaWork(mTypeList, pos, s.toString());

                        }
                    });

                    if (!TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        String itemValue2 = mTypeList.get(position).getItemValue();
                        // Turns stored HTML line breaks back into plain text: "a<br />b&nbsp;c"
                        // becomes "a", a newline, then "bc". The row keeps the plain text, so
                        // later saves send that rather than the HTML.
                        String itemValue3 = itemValue2.replaceAll("<br \\/>", "\n");
                        String itemValue4 = itemValue3.replaceAll("&nbsp;", "");
                        holder2.ed_work.setText(itemValue4);
                        mTypeList.get(position).setItemValue(itemValue4);
                    } else {
                        holder2.ed_work.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    break;

                case 3:
                    mTypeList.get(position).getFuType();
                    String itemValue8 = mTypeList.get(position).getItemValue();
                    final String itemValue81 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue8)) {
                        holder7.tv_danxuanwork.setText(itemValue8);
                        mTypeList.get(position).setItemValue(itemValue8);
                    } else {
                        holder7.tv_danxuanwork.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId = mTypeList.get(position).getDtId();
                    final ViewHolder7 finalHolder1 = holder7;
                    holder7.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            showSingleelectionPopwindow(itemValue81, finalHolder1.tv_danxuanwork, dtId, mTypeList, position);
                        }
                    });
                    break;
                case 4:
                    mTypeList.get(position).getFuType();
                    String itemValue9 = mTypeList.get(position).getItemValue();
                    final String itemValue91 = mTypeList.get(position - 1).getItemValue();
                    if (!TextUtils.isEmpty(itemValue9)) {
                        holder8.tv_doublework.setText(itemValue9);
                        mTypeList.get(position).setItemValue(itemValue9);
                    } else {
                        holder8.tv_doublework.setText("");
                        mTypeList.get(position).setItemValue("");
                    }
                    final int dtId1 = mTypeList.get(position).getDtId();
                    final ViewHolder8 finalHolder2 = holder8;
                    holder8.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            showmostleelectionPopwindow(itemValue91, finalHolder2.tv_doublework, dtId1, mTypeList, position);
                        }
                    });
                    break;
                case 5:
                    String itemValue12 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();

                    if (!TextUtils.isEmpty(itemValue12)) {
                        Picasso picasso = Picasso.with(ListOfRiskControlwrongActivity.this);
                        RequestCreator load = picasso.load(Uri.parse(itemValue12));
                        load.placeholder(2131624025);
                        load.into(holder5.img_url);
                        mTypeList.get(position).setItemValue(itemValue12);
                    } else if (TextUtils.isEmpty(itemValue12)) {
                        holder5.img_url.setImageResource(2131624042);
                        mTypeList.get(position).setItemValue("");
                    }
                    final ViewHolder5 finalHolder3 = holder5;
                    holder5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Here the finished-form check sits inside the placeholder branch, so
                            // a finished form can still open existing photos in the viewer.
                            if (finalHolder3.img_url.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(ListOfRiskControlwrongActivity.this, 2131624042).getConstantState())) {
                                if (finishStatus == 6) {
                                    showToast("表单已提交，暂不能修改资料");
                                    return;
                                }
                                //获取被点击的是第几个item
                                photoposition = position;
                                //先把数据json转换
                                Gson gson = new Gson();
                                courseStr = gson.toJson(mTypeList);
                                itemImageView = finalHolder3.img_url;
                                //弹窗图片
                                showUpOnelinePhoto();
                            } else {
                                //其他的状态
                                showimgviewPopwindow(itemValue12);
                            }
                        }
                    });
                    holder5.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(ListOfRiskControlwrongActivity.this);
                            builder.setMessage("确认要删除照片?");
                            builder.setTitle("提示:");

                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mTypeList.get(position).setItemValue("");
                                            initsavaWork(mTypeList, position, "");
                                            finalHolder3.img_url.setImageResource(2131624042);
                                        }
                                    });

                            builder.setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    });
                            builder.create().show();
                        }
                    });
                    break;
                case 6:
                    mTypeList.get(position).getFuType();
                    holder3.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                        }
                    });
                    String itemValue13 = mTypeList.get(position).getItemValue();
                    if (!TextUtils.isEmpty(itemValue13) && itemValue13.contains("aliyuncs")) {
                        holder3.img_sign2.setVisibility(View.VISIBLE);
                        holder3.img_sign3.setVisibility(View.GONE);
                        Picasso picasso = Picasso.with(ListOfRiskControlwrongActivity.this);
                        RequestCreator load = picasso.load(Uri.parse(itemValue13));
                        load.placeholder(2131624025);
                        load.into(holder3.img_sign2);
                        mTypeList.get(position).setItemValue(itemValue13);
                    } else {
                        holder3.img_sign2.setVisibility(View.GONE);
                        mTypeList.get(position).setItemValue("");
                        // itemValue is the value before the reset above. An empty value on an open
                        // form hides img_sign3 and clears the pad; any other combination shows
                        // img_sign3.
                        if (TextUtils.isEmpty(itemValue) && finishStatus != 6) {
                            holder3.img_sign3.setVisibility(View.GONE);
                            holder3.signatureview.clear();
                        } else {
                            holder3.img_sign3.setVisibility(View.VISIBLE);
                        }
                    }


                    final ViewHolder3 finalHolder4 = holder3;
                    holder3.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            finalHolder4.img_sign2.setVisibility(View.GONE);
                            finalHolder4.signatureview.clear();
                        }
                    });
                    holder3.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            // The drawing is uploaded, and the upload's success writes the URL
                            // into this row and saves it.
                            save(finalHolder4.signatureview, fileDir, mTypeList, position);

                        }
                    });
                    break;
                case 7:
                    // An empty item is set to the current date before it is read.
                    if (TextUtils.isEmpty(mTypeList.get(position).getItemValue())) {
                        mTypeList.get(position).setItemValue(getTime(new Date()));
                    }
                    String itemValue6 = mTypeList.get(position).getItemValue();
                    mTypeList.get(position).getFuType();

                    if (TextUtils.isEmpty(itemValue6)) {
                        holder4.tv_time.setText("");
                    } else {
                        holder4.tv_time.setText(itemValue6);
                        mTypeList.get(position).setItemValue(itemValue6);
                    }
                    final ViewHolder4 finalHolder5 = holder4;
                    holder4.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!TextUtils.isEmpty(auditUserId) && !userId.equals(auditUserId)) {
                                showToast("没有权限操作");
                                return;
                            }

                            showDateYearpopwindow(finalHolder5.tv_time, mTypeList, position);
                        }
                    });
                    break;
                case 8:
                    String itemValue13_1 = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(itemValue13_1)) {
                        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                        String str = formatter.format(curDate);
                        holder6.tv_nowtime.setText(str);
                        mTypeList.get(position).setItemValue(str);
                    } else {
                        holder6.tv_nowtime.setText(itemValue13_1);
                        mTypeList.get(position).setItemValue(itemValue13_1);
                    }

                    break;
                case 9:
                    String itemValue13_2 = mTypeList.get(position).getItemValue();
                    if (TextUtils.isEmpty(itemValue13_2)) {
                        Date curDate1 = new Date(System.currentTimeMillis());//获取当前时间
                        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String str1 = formatter1.format(curDate1);
                        holder9.tv_nowtime.setText(str1);
                        mTypeList.get(position).setItemValue(str1);
                    } else {
                        holder9.tv_nowtime.setText(itemValue13_2);
                        mTypeList.get(position).setItemValue(itemValue13_2);
                    }

                    break;
                case 10:
                    holder10.tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finishStatus == 6) {
                                showToast("表单已提交，暂不能修改资料");
                                return;
                            }
                            if (!checkFormIsFinish(confirmCardlist)) {
                                return;
                            }

                            // wfiSn takes this confirm row's sn, which sysWorkScheduleAddCheckUser
                            // sends once a user is picked.
                            wfiSn = mTypeList.get(position).getSn() + "";
                            showChooseAuditer();

                        }
                    });
                    break;
            }
            return convertView;
        }
    }


}
