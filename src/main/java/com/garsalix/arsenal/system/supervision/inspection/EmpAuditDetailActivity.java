/*
 * Shows one employee hazard-inspection record, looked up by the sn passed in the intent extras,
 * and lets the current user fill it in, rectify it or hand it on, depending on the record's rmark.
 * The detail reply from getEmpInspectDetail fills empImgs and rectImgs and decides which sections
 * are visible and editable. Photo taps go through showUpOnelinePhoto, then the camera or gallery,
 * then onActivityResult and uploadFile, which appends the returned URL and draws it with
 * initLayout. The shared field takePicType tells the upload callback and initLayout which of the
 * two lists, and so which three image slots, a photo belongs to. Saves, rectification submits and
 * the handler or superior chooser send Login requests whose replies reach onSuccess keyed by a
 * request id, and replies 1, 2 and 8 close the screen.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.LocationUtils;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.bean.EmpInsDetailBean;
import com.garsalix.arsenal.system.bean.UserDeptBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ChangeView;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen for a single inspection record; it overrides TwoBaseAty's getLayoutId, initData,
 * requestData and onSuccess, and passes itself to each Login request so the reply comes back
 * through onSuccess with the request id given.
 */
public class EmpAuditDetailActivity extends TwoBaseAty {
    /**
     * Display size in pixels, read once in onCreate; used to rescale the views and to pick the
     * watermark font size for camera photos.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Department sn of the logged-in user, filled by the reply with id 7; getParentDepart sends
     * it, so it is still 0 until that reply has arrived.
     */
    private int currentDeptSn;
    /**
     * Record key read from the intent extras; every request about this inspection sends it.
     */
    private int sn;
    /**
     * Logged-in user's id, name and organisation from the StaticData preferences; each falls back
     * to an empty string when the key is absent.
     */
    private String userId;
    private String userName;
    private String orgId;
    /**
     * Assigned handler's id and name, first taken from the record and overwritten when a user is
     * picked in the chooser dialog.
     */
    private String dealUser;
    private String dealName;
    /**
     * URLs of the hazard photos shown in slots 0 to 2; showUpOnelinePhoto stops adding at three,
     * and getImage sends the first three as separate fields.
     */
    private List<String> empImgs = new ArrayList<>();
    /**
     * URLs of the rectification photos shown in slots 3 to 5, kept under the same three-photo
     * limit.
     */
    private List<String> rectImgs = new ArrayList<>();


    @BindView(R.id.img_safeback)
    ImageView imgSafeback;
    @BindView(R.id.ac_empinsp_tv_title)
    TextView acEmpinspTvTitle;
    @BindView(R.id.ac_empinsp_rl_depart)
    RelativeLayout acEmpinspRlDepart;

    /**
     * Rows revealed as hazard photos fill: while editing, hidden1 appears with the first photo and
     * hidden2 with the second, but in the read-only view only at two and three photos.
     */
    @BindView(R.id.ac_empinspdetail_ll_hidden1)
    LinearLayout acEmpInspDetailLlHidden1;
    @BindView(R.id.ac_empinspdetail_ll_hidden2)
    LinearLayout acEmpInspDetailLlHidden2;
    @BindView(R.id.ac_empinspdetail_et_hiddendesc)
    EditText acEmpInspDetailEtHiddenDesc;
    @BindView(R.id.ac_empinspdetail_et_rectdesc)
    EditText acEmpInspDetailEtRectDesc;
    /**
     * Same pattern for the rectification rows, with hidden4 and hidden5 in the roles of hidden1
     * and hidden2.
     */
    @BindView(R.id.ac_empinspdetail_ll_hidden4)
    LinearLayout acEmpInspDetailLlHidden4;
    @BindView(R.id.ac_empinspdetail_ll_hidden5)
    LinearLayout acEmpInspDetailLlHidden5;
    @BindView(R.id.ac_empinsp_detail_et_address)
    EditText acEmpInspDetailEtAddress;
    @BindView(R.id.ac_empinspdetail_tv_uploaduser)
    TextView acEmpInspDetailTvUploadUser;
    @BindView(R.id.ac_empinspdetail_tv_rectuser)
    TextView acEmpInspDetailTvRectUser;
    @BindView(R.id.ac_empinspdetail_tv_rectdate)
    TextView acEmpInspDetailTvRectDate;
    @BindView(R.id.ac_empinspdetail_tv_rectdept)
    TextView acEmpInspDetailTvRectDept;
    @BindView(R.id.ac_empinspdetail_ll_relocat)
    LinearLayout acEmpInspDetailLlReLocat;
    @BindView(R.id.ac_empinspdetail_ll_inspbtn)
    LinearLayout acEmpInspDetailLlInspBtn;
    @BindView(R.id.ac_empinspdetail_tv_save)
    TextView acEmpInspDetailTvSave;
    @BindView(R.id.ac_empinspdetail_tv_confirm)
    TextView acEmpInspDetailTvConfirm;
    @BindView(R.id.ac_empinspdetail_ll_rectificat)
    LinearLayout acEmpInspDetailLlRectificat;
    @BindView(R.id.ac_empinspdetail_tv_rect_nrcommit)
    TextView acEmpInspDetailTvRectNRCommit;
    @BindView(R.id.ac_empinspdetail_tv_rect_commit)
    TextView acEmpInspDetailTvRectCommit;
    @BindView(R.id.ac_empinspdetail_ll_rectbtn)
    LinearLayout acEmpInspDetailLlRectBtn;
    @BindView(R.id.ac_empinspdetail_tv_option)
    TextView acEmpInspDetailTvOption;
    @BindView(R.id.ac_empinspdetail_ll_choose)
    LinearLayout acEmpInspDetailLlChoose;
    @BindView(R.id.ac_empinspdetail_tv_chooseParent)
    TextView acEmpInspDetailTvChooseParent;
    @BindView(R.id.ac_empinspdetail_tv_chooseDeal)
    TextView acEmpInspDetailTvChooseDeal;
    /**
     * Delete labels and image views for the six slots, looked up by hand in initData and gathered
     * into textViews and imageViews by slot index.
     */
    private TextView acEmpinspTvDel;
    private TextView acEmpinspTvDel1;
    private TextView acEmpinspTvDel2;
    private TextView acEmpinspTvDel3;
    private TextView acEmpinspTvDel4;
    private TextView acEmpinspTvDel5;
    private ImageView acEmpinspIvImg;
    private ImageView acEmpinspIvImg1;
    private ImageView acEmpinspIvImg2;
    private ImageView acEmpinspIvImg3;
    private ImageView acEmpinspIvImg4;
    private ImageView acEmpinspIvImg5;

    /**
     * Which list the next photo goes to: 0 for hazard photos, 1 for rectification photos. It is
     * set by showUpOnelinePhoto and delImgs and read later by the upload callback and by
     * initLayout.
     */
    private int takePicType = 0;

    /**
     * Slot-indexed views: positions 0 to 2 hold hazard photos and 3 to 5 rectification photos, so
     * type * 3 + i addresses slot i of a list.
     */
    private ImageView[] imageViews;
    private TextView[] textViews;
    /**
     * Popup returned by HelpUtil.checkPermission, kept so it can be dismissed when the permission
     * result arrives or the activity is destroyed.
     */
    private PopupWindow pwPermissDesc;
    /**
     * Preference flag from StaticData: 0 sends photo taps straight to the camera, any other value
     * offers the camera-or-gallery popup.
     */
    private int inspLocalPicMark;
    /**
     * Camera output file; onActivityResult reads this same file when request 100 returns, so it
     * must not be replaced between gotoCamera and that result.
     */
    private File tempFile;

    @Override
    public int getLayoutId() {
        return R.layout.ac_emp_inspectiondetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Measures the display and passes the content root and the measured size to
        // ChangeView.changeViewSize; the size is kept for the watermark font later.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        ChangeView.changeViewSize((ViewGroup) findViewById(android.R.id.content), screenWidth, screenHeight);
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(EmpAuditDetailActivity.this, Color.parseColor("#10659B"));
        // inspLocalPicMark is read only here, so a change to the preference takes effect the next
        // time the screen opens.
        SharedPreferences sp = getSharedPreferences("StaticData", MODE_PRIVATE);
        inspLocalPicMark = sp.getInt("inspLocalPicMark", 0);
        acEmpinspIvImg = (ImageView) findViewById(R.id.ac_empinsp_iv_img);
        acEmpinspIvImg1 = (ImageView) findViewById(R.id.ac_empinsp_iv_img1);
        acEmpinspIvImg2 = (ImageView) findViewById(R.id.ac_empinsp_iv_img2);
        acEmpinspIvImg3 = (ImageView) findViewById(R.id.ac_empinsp_iv_img3);
        acEmpinspIvImg4 = (ImageView) findViewById(R.id.ac_empinsp_iv_img4);
        acEmpinspIvImg5 = (ImageView) findViewById(R.id.ac_empinsp_iv_img5);
        acEmpinspTvDel = (TextView) findViewById(R.id.ac_empinsp_tv_del);
        acEmpinspTvDel1 = (TextView) findViewById(R.id.ac_empinsp_tv_del1);
        acEmpinspTvDel2 = (TextView) findViewById(R.id.ac_empinsp_tv_del2);
        acEmpinspTvDel3 = (TextView) findViewById(R.id.ac_empinsp_tv_del3);
        acEmpinspTvDel4 = (TextView) findViewById(R.id.ac_empinsp_tv_del4);
        acEmpinspTvDel5 = (TextView) findViewById(R.id.ac_empinsp_tv_del5);
        // Array order must match the slot numbers used by onViewClicked, delImgs and redrawImgs:
        // position 3 is acEmpinspIvImg3, and so on.
        imageViews = new ImageView[]{acEmpinspIvImg, acEmpinspIvImg1, acEmpinspIvImg2, acEmpinspIvImg3, acEmpinspIvImg4, acEmpinspIvImg5};
        textViews = new TextView[]{acEmpinspTvDel, acEmpinspTvDel1, acEmpinspTvDel2, acEmpinspTvDel3, acEmpinspTvDel4, acEmpinspTvDel5};
        acEmpinspTvTitle.setText("隐患审核");
    }

    @Override
    public void requestData() {
        // getExtras returns null when the intent carries no extras, so the screen expects to be
        // started with an sn.
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getInt("sn");
        SharedPreferences sp = getSharedPreferences("StaticData", MODE_PRIVATE);
        userId = sp.getString("userId", "");
        userName = sp.getString("userName", "");
        int userType = sp.getInt("userType", 0);
        orgId = sp.getString("orgId", "");
        // Both requests run independently; the detail reply drives photos and visibility, while
        // the department reply only sets currentDeptSn for the superior chooser.
        getEmpInspectDetail();
        initUserDept();
    }

    private void getEmpInspectDetail() {
        // Fetches the record by sn with xUtils; the JSON reply is mapped onto EmpInsDetailBean by
        // fastjson.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/empinspect/findBySn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                EmpInsDetailBean empInsDetailBean = JSON.parseObject(result, EmpInsDetailBean.class);
                EmpInsDetailBean.DataBean data = empInsDetailBean.getData();
                // This local userName is the uploader stored in the record and shadows the field,
                // which is why the logged-in user's name is read through
                // EmpAuditDetailActivity.this.userName below.
                String userName = data.getUserName();
                String inspAddress = data.getInspAddress();
                String photoUrl1 = data.getPhotoUrl1();
                String photoUrl2 = data.getPhotoUrl2();
                String photoUrl3 = data.getPhotoUrl3();
                String hdDesc = data.getHdDesc();
                dealUser = data.getRuserId();
                dealName = data.getRuserName();
                String rdeptName = data.getRdeptName();
                long rdate = data.getRdate();
                String rphotoUrl1 = data.getRphotoUrl1();
                String rphotoUrl2 = data.getRphotoUrl2();
                String rphotoUrl3 = data.getRphotoUrl3();
                String rdesc = data.getRdesc();
                // rmark must be stored before putInspectImage runs, because that method uses it to
                // choose the editable or the read-only photo layout.
                rmark = data.getRmark();
                String auserId = data.getAuserId();
                putInspectImage(0, photoUrl1, photoUrl2, photoUrl3);
                putInspectImage(1, rphotoUrl1, rphotoUrl2, rphotoUrl3);
                acEmpInspDetailEtHiddenDesc.setText(hdDesc);
                acEmpInspDetailEtRectDesc.setText(rdesc);
                // rmark 0 is the editable state: the current user is shown as uploader, and the
                // address comes from the record or, when that is empty, from a fresh location
                // lookup.
                if (rmark == 0) {
                    acEmpInspDetailTvUploadUser.setText(EmpAuditDetailActivity.this.userName);
                    acEmpInspDetailLlInspBtn.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(inspAddress)) {
                        initAllLocation(EmpAuditDetailActivity.this);
                    } else {
                        acEmpInspDetailEtAddress.setText(inspAddress);
                    }
                } else {
                    // Any other rmark locks the address and hazard description and shows the
                    // record's own uploader, address and rectification department.
                    acEmpInspDetailLlInspBtn.setVisibility(View.GONE);
                    acEmpInspDetailEtAddress.setEnabled(false);
                    acEmpInspDetailEtAddress.setFocusable(false);
                    acEmpInspDetailEtHiddenDesc.setEnabled(false);
                    acEmpInspDetailEtHiddenDesc.setFocusable(false);
                    acEmpInspDetailTvUploadUser.setText(userName);
                    acEmpInspDetailEtAddress.setText(inspAddress);
                    acEmpInspDetailTvRectDept.setText(rdeptName);
                    // rmark 1 means rectification is pending: today's date and the current user
                    // are shown as rectifier. Only the assigned handler (userId equal to dealUser)
                    // gets the editable rectification section and its buttons. Others get the
                    // chooser row, unless auserId is set to a different user, in which case they
                    // get only the option button, which closes the screen.
                    if (rmark == 1) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                        String rdate1 = sdf.format(new Date());
                        acEmpInspDetailTvRectDate.setText(rdate1);
                        acEmpInspDetailTvRectUser.setText(EmpAuditDetailActivity.this.userName);
                        acEmpInspDetailLlRectBtn.setVisibility(View.GONE);
                        acEmpInspDetailTvOption.setVisibility(View.GONE);
                        if (userId.equals(dealUser)) {
                            acEmpInspDetailLlRectificat.setVisibility(View.VISIBLE);
                            acEmpInspDetailLlRectBtn.setVisibility(View.VISIBLE);
                        } else {
                            acEmpInspDetailLlChoose.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(auserId) && !auserId.equals(userId)) {
                                acEmpInspDetailLlChoose.setVisibility(View.GONE);
                                acEmpInspDetailTvOption.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Higher rmark values show the finished rectification read-only, with the
                        // stored rdate formatted as yyyy.MM.dd and the handler name from the
                        // record.
                        acEmpInspDetailLlChoose.setVisibility(View.GONE);
                        acEmpInspDetailLlRectificat.setVisibility(View.VISIBLE);
                        acEmpInspDetailLlRectBtn.setVisibility(View.GONE);
                        acEmpInspDetailTvOption.setVisibility(View.VISIBLE);
                        acEmpInspDetailEtRectDesc.setEnabled(false);
                        acEmpInspDetailEtRectDesc.setFocusable(false);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                        String rdate1 = sdf.format(new Date(rdate));
                        acEmpInspDetailTvRectDate.setText(rdate1);
                        acEmpInspDetailTvRectUser.setText(dealName);
                    }
                }
            }

            // Failure, cancellation and completion are not acted on, so after a failed request the
            // views keep their layout defaults.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * Appends each non-empty URL to the list for type, so the three photo fields give at most
     * three entries and blank fields leave no gaps. Example: ("a", "", "c") gives [a, c], drawn in
     * slots 0 and 1.
     */
    private void putInspectImage(int type, String... s) {
        if (type == 0) {
            for (String s1 : s) {
                if (!TextUtils.isEmpty(s1)) {
                    empImgs.add(s1);
                }
            }
        } else if (type == 1) {
            for (String s1 : s) {
                if (!TextUtils.isEmpty(s1)) {
                    rectImgs.add(s1);
                }
            }
        }
        // While rmark is 0, redrawImgs draws every photo of the given type through initLayout.
        // Otherwise initLayout1 draws every photo of the given type.
        if (rmark == 0) {
            redrawImgs(type);
        } else {
            initLayout1(type);
        }
    }

    private int rmark;//处理状态
    private int dealDeptSn;//处理部门id
    private int optionType = 0;//选择人类型 0:处理人,1:上级

    /**
     * ractDetailType 2 comes from rect_commit and requires at least one rectification photo; 3
     * comes from rect_nrcommit and may be sent with none. The reply arrives as id 2 and closes the
     * screen.
     */
    private void rectSaveEmpInspDetail(int ractDetailType) {
        if (ractDetailType == 2) {
            if (rectImgs.size() == 0) {
                HelpUtil.showTiShiDialog(EmpAuditDetailActivity.this, "请上传处理照片");
                return;
            }
        }
        // Missing photo positions are sent as null through getImage; for example, one photo gives
        // (url, null, null).
        String trim = acEmpInspDetailEtRectDesc.getText().toString().trim();
        new Login().empinspectRect(sn, orgId, userId, getImage(rectImgs, 0),
                getImage(rectImgs, 1), getImage(rectImgs, 2), trim, ractDetailType, this, 2);
    }


    /**
     * i is 0 from the save button and 1 from confirm; both need a non-empty address and at least
     * one hazard photo before the request with reply id 1 is sent.
     */
    private void saveEmpInspDetail(int i) {
        String address = acEmpInspDetailEtAddress.getText().toString().trim();
        String hiddenDesc = acEmpInspDetailEtHiddenDesc.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            HelpUtil.showTiShiDialog(EmpAuditDetailActivity.this, "请完善检查地址");
            return;
        }
        if (empImgs.size() == 0) {
            HelpUtil.showTiShiDialog(EmpAuditDetailActivity.this, "请上传隐患照片");
            return;
        }
        new Login().empinspectSave(sn, orgId, userId, address, getImage(empImgs, 0),
                getImage(empImgs, 1), getImage(empImgs, 2), hiddenDesc, i, this, 1);

    }

    /**
     * Returns the URL at index, or null when the list is shorter, so callers can always send three
     * photo fields. Example: a list of 2 gives null for index 2.
     */
    private String getImage(List<String> imgs, int index) {
        if (index < imgs.size()) {
            return imgs.get(index);
        }
        return null;
    }


    @OnClick({R.id.img_safeback, R.id.ac_empinspdetail_ll_relocat, R.id.ac_empinspdetail_tv_save,
            R.id.ac_empinspdetail_tv_confirm, R.id.ac_empinspdetail_tv_option, R.id.ac_empinspdetail_tv_rect_nrcommit,
            R.id.ac_empinspdetail_tv_rect_commit, R.id.ac_empinsp_iv_img, R.id.ac_empinsp_tv_del, R.id.ac_empinsp_iv_img1,
            R.id.ac_empinsp_tv_del1, R.id.ac_empinsp_iv_img2, R.id.ac_empinsp_tv_del2, R.id.ac_empinsp_iv_img3,
            R.id.ac_empinsp_tv_del3, R.id.ac_empinsp_iv_img4, R.id.ac_empinsp_tv_del4, R.id.ac_empinsp_iv_img5,
            R.id.ac_empinsp_tv_del5, R.id.ac_empinspdetail_tv_chooseDeal, R.id.ac_empinspdetail_tv_chooseParent})
    public void onViewClicked(View v) {
        // Image taps pass only the list type, so a new photo is appended after the existing ones
        // whichever slot was tapped; delete taps pass the global slot number 0 to 5.
        switch (v.getId()) {
            case R.id.img_safeback:
                finish();
                break;
            case R.id.ac_empinspdetail_ll_relocat:
                if (rmark == 0) {
                    initAllLocation(EmpAuditDetailActivity.this);
                }
                break;
            case R.id.ac_empinspdetail_tv_save:
                saveEmpInspDetail(0);
                break;
            case R.id.ac_empinspdetail_tv_confirm:
                saveEmpInspDetail(1);
                break;
            // The option button only closes the screen.
            case R.id.ac_empinspdetail_tv_option:
                finish();
                break;
            case R.id.ac_empinspdetail_tv_rect_nrcommit:
                rectSaveEmpInspDetail(3);
                break;
            case R.id.ac_empinspdetail_tv_rect_commit:
                rectSaveEmpInspDetail(2);
                break;
            case R.id.ac_empinsp_iv_img:
                showUpOnelinePhoto(0);
                break;
            case R.id.ac_empinsp_iv_img1:
                showUpOnelinePhoto(0);
                break;
            case R.id.ac_empinsp_iv_img2:
                showUpOnelinePhoto(0);
                break;
            case R.id.ac_empinsp_iv_img3:
                showUpOnelinePhoto(1);
                break;
            case R.id.ac_empinsp_iv_img4:
                showUpOnelinePhoto(1);
                break;
            case R.id.ac_empinsp_iv_img5:
                showUpOnelinePhoto(1);
                break;
            case R.id.ac_empinsp_tv_del:
                delImgs(0, 0);
                break;
            case R.id.ac_empinsp_tv_del1:
                delImgs(0, 1);
                break;
            case R.id.ac_empinsp_tv_del2:
                delImgs(0, 2);
                break;
            case R.id.ac_empinsp_tv_del3:
                delImgs(1, 3);
                break;
            case R.id.ac_empinsp_tv_del4:
                delImgs(1, 4);
                break;
            case R.id.ac_empinsp_tv_del5:
                delImgs(1, 5);
                break;
            // optionType is set before showChooseDealer because the dialog title, the department
            // source, the user query and the action taken on a user click all read it.
            case R.id.ac_empinspdetail_tv_chooseDeal:
                optionType = 0;
                showChooseDealer();
                break;
            case R.id.ac_empinspdetail_tv_chooseParent:
                optionType = 1;
                showChooseDealer();
                break;
        }
    }

    private void gotoCamera() {
        // The camera writes to a new timestamped JPEG in the external cache's image folder,
        // remembered in tempFile for onActivityResult.
        tempFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //第二参数是在manifest.xml定义 provider的authorities属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, 100);
    }

    /**
     * 去相册中选择照片
     */
    private void gotoPhoto() {
        // Opens the gallery picker through a chooser; the picked image returns to onActivityResult
        // with request code 101.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the camera capture; any result other than RESULT_OK leaves tempFile
        // unused and uploads nothing.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                //获取水印的文字
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                String time = sdf.format(new Date(System.currentTimeMillis()));
                String path = Utils.getRealFilePathFromUri(EmpAuditDetailActivity.this, Uri.fromFile(tempFile));
                File file = new File(path);
                try {
                    FileInputStream fis = new FileInputStream(file);
                    Bitmap tempBitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    // Stamps the date text with a font size derived from the screen and the
                    // watermark colour, then scales the image; the result overwrites the captured
                    // file, so the upload sends the stamped copy.
                    Bitmap compressBitmap = ImageUtil.compressScale(ImageUtil.drawTextToRightBottom(EmpAuditDetailActivity.this,
                            tempBitmap, time, ChangeView.adjustFontSize(screenWidth, screenHeight),
                            getResources().getColor(R.color.watermark_text), 20, 20));
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }
                // Camera uploads pass type 8 to HelpUtil.uploadFile and gallery uploads pass 16.
                uploadFile(EmpAuditDetailActivity.this, file, 8);
            }
        } else if (requestCode == 101) {
            // Request 101 is a gallery pick: the loading dialog is shown, and the image's file
            // path is resolved from the content URI returned in data.
            if (resultCode == RESULT_OK) {
                showLoadingDialog("照片上传中...");
                Uri header = data.getData();
                String path = Utils.getRealFilePathFromUri(EmpAuditDetailActivity.this, header);
                File file = new File(path);
                try {
                    FileInputStream fis = new FileInputStream(file);
                    Bitmap tempBitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    // Gallery photos are only scaled, with no date stamp.
                    Bitmap compressBitmap = ImageUtil.compressScale(tempBitmap);
                    // The scaled bitmap is written to a new file in the cache folder, which is
                    // uploaded in place of the picked file.
                    file = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"),
                            System.currentTimeMillis() + ".jpg");
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                }
                uploadFile(EmpAuditDetailActivity.this, file, 16);
            }
        }
    }


    /**
     * 上传照片
     */
    public void uploadFile(Context mContext, File file, int type) {
        // The upload reports the stored object's URL; drawing is posted with runOnUiThread because
        // it touches views.
        HelpUtil.uploadFile(mContext, file, type, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean dataBean) {
                String objectAcsUrl = dataBean.getObjectAcsUrl();
                // takePicType is read when the upload finishes, so it picks the list as it stands
                // at that moment; showUpOnelinePhoto set it when the photo was requested.
                if (takePicType == 0) {
                    empImgs.add(objectAcsUrl);
                } else {
                    rectImgs.add(objectAcsUrl);
                }
                EmpAuditDetailActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        initLayout();
                    }
                });
            }

            // A failed upload adds nothing and leaves the slots unchanged.
            @Override
            public void onFail(String message) {
            }
        });
    }

    private void initAllLocation(Context context) {
        // Looks up the current address; an empty result keeps the existing address text, and the
        // update is posted to the main thread.
        LocationUtils.getInstance().getLocations(context, new LocationUtils.LocationResultListener() {
            @Override
            public void onSure(String address) {
                EmpAuditDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(address)) {
                            acEmpInspDetailEtAddress.setText(address);
                        }
                    }
                });
            }
        });
    }

    /**
     * Draws only the newest photo of the list chosen by takePicType: the list size tells which
     * slot it belongs in, so it must run once after each single append. Example: a second hazard
     * URL makes the size 2, so empImgs.get(1) loads into slot 1 and the hidden2 row and
     * acEmpinspTvDel1 are shown. A size of 0 or above 3 draws nothing.
     */
    private void initLayout() {
        if (takePicType == 0) {
            if (empImgs.size() == 1) {
                Glide.with(this).load(Uri.parse(empImgs.get(0))).into(acEmpinspIvImg);
                acEmpInspDetailLlHidden1.setVisibility(View.VISIBLE);
                acEmpinspTvDel.setVisibility(View.VISIBLE);
            } else if (empImgs.size() == 2) {
                Glide.with(this).load(Uri.parse(empImgs.get(1))).into(acEmpinspIvImg1);
                acEmpInspDetailLlHidden2.setVisibility(View.VISIBLE);
                acEmpinspTvDel1.setVisibility(View.VISIBLE);
            } else if (empImgs.size() == 3) {
                Glide.with(this).load(Uri.parse(empImgs.get(2))).into(acEmpinspIvImg2);
                acEmpinspTvDel2.setVisibility(View.VISIBLE);
            }
        } else if (takePicType == 1) {
            if (rectImgs.size() == 1) {
                Glide.with(this).load(Uri.parse(rectImgs.get(0))).into(acEmpinspIvImg3);
                acEmpInspDetailLlHidden4.setVisibility(View.VISIBLE);
                acEmpinspTvDel3.setVisibility(View.VISIBLE);
            } else if (rectImgs.size() == 2) {
                Glide.with(this).load(Uri.parse(rectImgs.get(1))).into(acEmpinspIvImg4);
                acEmpInspDetailLlHidden5.setVisibility(View.VISIBLE);
                acEmpinspTvDel4.setVisibility(View.VISIBLE);
            } else if (rectImgs.size() == 3) {
                Glide.with(this).load(Uri.parse(rectImgs.get(2))).into(acEmpinspIvImg5);
                acEmpinspTvDel5.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Read-only drawing, used when rmark is not 0: it loads every photo of the list for type at
     * once and shows no delete labels. Rows appear only when a later slot needs them; for example,
     * two photos show hidden1 (or hidden4) but keep hidden2 (or hidden5) invisible.
     */
    private void initLayout1(int type) {
        if (type == 0) {//隐患照片
            if (empImgs.size() == 0) {
                acEmpInspDetailLlHidden1.setVisibility(View.INVISIBLE);
                acEmpInspDetailLlHidden2.setVisibility(View.INVISIBLE);
            } else if (empImgs.size() == 1) {
                Glide.with(this).load(Uri.parse(empImgs.get(0))).into(acEmpinspIvImg);
                acEmpInspDetailLlHidden1.setVisibility(View.INVISIBLE);
                acEmpInspDetailLlHidden2.setVisibility(View.INVISIBLE);
            } else if (empImgs.size() == 2) {
                Glide.with(this).load(Uri.parse(empImgs.get(0))).into(acEmpinspIvImg);
                Glide.with(this).load(Uri.parse(empImgs.get(1))).into(acEmpinspIvImg1);
                acEmpInspDetailLlHidden1.setVisibility(View.VISIBLE);
                acEmpInspDetailLlHidden2.setVisibility(View.INVISIBLE);
            } else if (empImgs.size() == 3) {
                Glide.with(this).load(Uri.parse(empImgs.get(0))).into(acEmpinspIvImg);
                Glide.with(this).load(Uri.parse(empImgs.get(1))).into(acEmpinspIvImg1);
                Glide.with(this).load(Uri.parse(empImgs.get(2))).into(acEmpinspIvImg2);
                acEmpInspDetailLlHidden1.setVisibility(View.VISIBLE);
                acEmpInspDetailLlHidden2.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {//整改照片
            if (rectImgs.size() == 0) {
                acEmpInspDetailLlHidden4.setVisibility(View.INVISIBLE);
                acEmpInspDetailLlHidden5.setVisibility(View.INVISIBLE);
            } else if (rectImgs.size() == 1) {
                Glide.with(this).load(Uri.parse(rectImgs.get(0))).into(acEmpinspIvImg3);
                acEmpInspDetailLlHidden4.setVisibility(View.INVISIBLE);
                acEmpInspDetailLlHidden5.setVisibility(View.INVISIBLE);
            } else if (rectImgs.size() == 2) {
                Glide.with(this).load(Uri.parse(rectImgs.get(0))).into(acEmpinspIvImg3);
                Glide.with(this).load(Uri.parse(rectImgs.get(1))).into(acEmpinspIvImg4);
                acEmpInspDetailLlHidden4.setVisibility(View.VISIBLE);
                acEmpInspDetailLlHidden5.setVisibility(View.INVISIBLE);
            } else if (rectImgs.size() == 3) {
                Glide.with(this).load(Uri.parse(rectImgs.get(0))).into(acEmpinspIvImg3);
                Glide.with(this).load(Uri.parse(rectImgs.get(1))).into(acEmpinspIvImg4);
                Glide.with(this).load(Uri.parse(rectImgs.get(2))).into(acEmpinspIvImg5);
                acEmpInspDetailLlHidden4.setVisibility(View.VISIBLE);
                acEmpInspDetailLlHidden5.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * takePicType is set before the checks, so even a refused tap changes which list the next
     * upload callback and initLayout use.
     */
    private void showUpOnelinePhoto(int type) {
        takePicType = type;
        // Hazard photos may be added only while rmark is at most 0, and rectification photos while
        // it is at most 1; either list stops at three photos.
        if (takePicType == 0) {
            if (rmark > 0) {
                return;
            }
        } else if (takePicType == 1) {
            if (rmark > 1) {
                return;
            }
        }
        if ((takePicType == 0 ? empImgs : rectImgs).size() >= 3) {
            return;
        }
        // With inspLocalPicMark 0 the camera opens straight after the camera permission is
        // granted; otherwise the user picks camera or gallery in a popup.
        if (inspLocalPicMark == 0) {
            pwPermissDesc = HelpUtil.checkPermission(EmpAuditDetailActivity.this, 0, new PermissionListener() {
                @Override
                public void isGrantPermission() {
                    gotoCamera();
                }
            });
        } else {
            showPhotoTypeDialog();
        }
    }

    /**
     * index is the global slot 0 to 5: hazard deletes use it directly, while rectification deletes
     * take index % 3, so slot 4 removes rectImgs.get(1). Later URLs shift down, and redrawImgs
     * moves them into the freed slots.
     */
    private void delImgs(int type, int index) {
        if (type == 0) {
            empImgs.remove(index);
            imageViews[index].setImageResource(R.mipmap.photo);
            textViews[index].setVisibility(View.INVISIBLE);
        } else {
            rectImgs.remove(index % 3);
            imageViews[index].setImageResource(R.mipmap.photo);
            textViews[index].setVisibility(View.INVISIBLE);
        }
        // takePicType is switched to the list that was just changed, and redrawImgs redraws it.
        takePicType = type;
        redrawImgs(type);
    }

    /**
     * Redraws a list from scratch by replaying initLayout: the three slots of type are reset, the
     * list is emptied and refilled one URL at a time, and after each add initLayout draws that URL
     * into the slot matching the new size. Example: after b is deleted from [a, b, c], [a, c] is
     * replayed, putting a in slot 0 and c in slot 1 and leaving slot 2 as a placeholder.
     */
    private void redrawImgs(int type) {
        List<String> imgs = type == 0 ? empImgs : rectImgs;
        List<String> kept = new ArrayList<>(imgs);
        // initLayout reads takePicType, so it is switched to type for the replay and restored
        // afterwards.
        int oldType = takePicType;
        takePicType = type;
        for (int i = 0; i < 3; i++) {
            imageViews[type * 3 + i].setImageResource(R.mipmap.photo);
            textViews[type * 3 + i].setVisibility(View.INVISIBLE);
        }
        // Clearing is needed because initLayout picks the slot from the list size; the copy in
        // kept supplies the URLs.
        imgs.clear();
        for (String img : kept) {
            imgs.add(img);
            initLayout();
        }
        takePicType = oldType;
    }

    /**
     * Full-screen focusable popup anchored at the bottom offering camera, gallery or cancel; each
     * choice dismisses it, the first two after starting the matching permission check (kind 0 for
     * camera, 1 for gallery).
     */
    private void showPhotoTypeDialog() {
        View root = LayoutInflater.from(EmpAuditDetailActivity.this).inflate(R.layout.pw_photo_type, null);
        final PopupWindow mPopWindow = new PopupWindow(root, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        TextView btnTakePhoto = root.findViewById(R.id.btn_pw_photo_take_photo);
        TextView btnPickPhoto = root.findViewById(R.id.btn_pw_photo_pick_photo);
        TextView btnCancel = root.findViewById(R.id.btn_photo_cancel);
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwPermissDesc = HelpUtil.checkPermission(EmpAuditDetailActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();
                    }
                });
                mPopWindow.dismiss();
            }
        });
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwPermissDesc = HelpUtil.checkPermission(EmpAuditDetailActivity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();
                    }
                });
                mPopWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 通过对话框请求权限后的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission popup is dismissed whatever the outcome; code 1000 goes on to the camera
        // and 1001 to the gallery only if permission kind 0 or 1 respectively is now granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        if (requestCode == 1000) {
            if (HelpUtil.isGrantPermission(EmpAuditDetailActivity.this, 0)) {
                gotoCamera();
            }
        } else if (requestCode == 1001) {
            if (HelpUtil.isGrantPermission(EmpAuditDetailActivity.this, 1)) {
                gotoPhoto();
            }
        }
    }

    /**
     * Asks for the logged-in user's department; the reply with id 7 stores its deptSn in
     * currentDeptSn for getParentDepart.
     */
    private void initUserDept() {
        new Login().getDeptfindByUserId(userId, orgId, this, 7);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a permission popup still on screen so it is not left attached to the window of
        // a destroyed activity.
        super.onDestroy();
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        super.onSuccess(result, call, response, id);
        if (id == 1) {
            finish();
        } else if (id == 2) {
            finish();
        } else if (id == 3) {
            // Id 3 lists top-level departments in either chooser mode. The lower tabs are cleared
            // and the first department becomes the current choice; in handler mode its
            // sub-departments are requested as id 4, and in both modes its users are listed. With
            // no rows, dealDeptSn keeps its previous value for the user query.
            CheckUserBean departBean = JSON.parseObject(result, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = departBean.getRows();
            tvDepart1.setText("");
            tvDepart2.setText("");
            departListAdapter = new DepartListAdapter(EmpAuditDetailActivity.this, rows, R.layout.item_audit_depart_tv);
            if (rows.size() > 0) {
                dealDeptSn = rows.get(0).getSn();
                dealDeptName = rows.get(0).getDeptName();
                tvDepart.setText(dealDeptName);
                if (optionType == 0) {
                    getSubDepart(4);
                }
            }
            getDepartUserByName("");
        } else if (id == 4) {
            // Ids 4 and 5 hold the first and second sub-department levels; a tab's text is set
            // only when its level has entries, so an empty level leaves the tab blank.
            CheckUserBean departBean = JSON.parseObject(result, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = departBean.getRows();
            departListAdapter1 = new DepartListAdapter(EmpAuditDetailActivity.this, rows, R.layout.item_audit_depart_tv);
            if (rows.size() > 0) {
                tvDepart1.setText("请选择");
            }
        } else if (id == 5) {
            CheckUserBean departBean = JSON.parseObject(result, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = departBean.getRows();
            departListAdapter2 = new DepartListAdapter(EmpAuditDetailActivity.this, rows, R.layout.item_audit_depart_tv);
            if (rows.size() > 0) {
                tvDepart2.setText("请选择");
            }
        } else if (id == 6) {
            // Id 6 replaces the user list's adapter with the latest query result.
            auditUserRv.setVisibility(View.VISIBLE);
            CheckUserBean departBean = JSON.parseObject(result, CheckUserBean.class);
            List<CheckUserBean.RowsBean> rows = departBean.getRows();
            AuditUserListAdapter auditUserListAdapter = new AuditUserListAdapter(EmpAuditDetailActivity.this, rows);
            auditUserRv.setAdapter(auditUserListAdapter);
        } else if (id == 7) {
            UserDeptBean userDeptBean = JSON.parseObject(result, UserDeptBean.class);
            List<UserDeptBean.RowsBean> rows = userDeptBean.getRows();
            // Only the user's first department is used; with no rows, currentDeptSn keeps its
            // earlier value.
            if (rows.size() >= 1) {
                currentDeptSn = rows.get(0).getDeptSn();
            }
        } else if (id == 8) {
            // Id 8 is the reply to assigning a handler or reporting to a superior.
            finish();
        }
    }

    /**
     * Requests the top-level department list of the given organisation, replying with id 3.
     */
    public void getOrgDepart(String xOrgId) {
        Login login = new Login();
        login.getdepartmentlist(xOrgId, 1, this, 3);
    }

    /**
     * Lists the child departments of dealDeptSn, sent as a string; what is the reply id, 4 for the
     * first level and 5 for the second.
     */
    public void getSubDepart(int what) {
        Login login = new Login();
        login.sysFindByParDeptSn(dealDeptSn + "", 1, this, what);
    }


    /**
     * Views and adapters of the chooser dialog, replaced each time showChooseDealer runs; the
     * three adapters hold the department levels shown by tvDepart, tvDepart1 and tvDepart2.
     */
    private TextView tvDepart;
    private TextView tvDepart1;
    private TextView tvDepart2;
    private DepartListAdapter departListAdapter;
    private DepartListAdapter departListAdapter1;
    private DepartListAdapter departListAdapter2;
    private RecyclerView auditUserRv;
    private String dealDeptName;

    /**
     * The open chooser dialog; it is dismissed by its close icon or when a user is picked.
     */
    private AlertDialog dialog;

    /**
     * Builds the non-cancelable chooser for a handler (optionType 0) or a superior (1). The
     * content view is set on the window after show(), and FLAG_ALT_FOCUSABLE_IM is cleared so the
     * name field can bring up the soft keyboard. Handler mode starts from the organisation's
     * departments and can drill into two sub-levels; superior mode starts from the departments
     * fetched with currentDeptSn.
     */
    private void showChooseDealer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.pw_choose_audit_user, null);
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCancelable(false);

        TextView tvTitle = view.findViewById(R.id.tv_choose_title);
        TextView tvOption1 = view.findViewById(R.id.tv_option1);
        TextView tvOption2 = view.findViewById(R.id.tv_option2);
        TextView tvUserName = view.findViewById(R.id.tv_audit_username);
        TextView tvUserNameText = view.findViewById(R.id.tv_username_text);
        RelativeLayout realtionLayout1 = view.findViewById(R.id.relation_layout1);
        RelativeLayout realtionLayout2 = view.findViewById(R.id.relation_layout2);

        if (optionType == 0) {
            tvTitle.setText("选择处理人");
            realtionLayout1.setVisibility(View.VISIBLE);
            realtionLayout2.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("选择上级");
            realtionLayout1.setVisibility(View.GONE);
            realtionLayout2.setVisibility(View.GONE);
        }


        LinearLayout llDepartTabs = view.findViewById(R.id.ll_depart_tabs);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        tvDepart = view.findViewById(R.id.tv_depart);
        tvDepart1 = view.findViewById(R.id.tv_depart1);
        tvDepart2 = view.findViewById(R.id.tv_depart2);
        TextView tvSearch = view.findViewById(R.id.tv_search);
        EditText etUsername = view.findViewById(R.id.et_username);
        auditUserRv = view.findViewById(R.id.audit_user_rv);
        ImageView tvChooseCancel = view.findViewById(R.id.iv_choose_cancel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(EmpAuditDetailActivity.this);
        auditUserRv.setLayoutManager(layoutManager);
        llDepartTabs.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);

        if (optionType == 0) {
            getOrgDepart(orgId);
        } else {
            getParentDepart();
        }

        tvDepart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartListPw(tvDepart, departListAdapter, 0);

            }
        });
        tvDepart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartListPw(tvDepart1, departListAdapter1, 1);
            }
        });
        tvDepart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartListPw(tvDepart2, departListAdapter2, 2);
            }
        });

        // Searches users by the typed name within the department currently held in dealDeptSn.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = etUsername.getText().toString().trim();
                getDepartUserByName(userName);
            }
        });

        tvChooseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Replies with id 3, the same handler as the organisation list, so both modes fill the first
     * tab the same way.
     */
    private void getParentDepart() {
        new Login().sysDepartmentFindAllByParsn(currentDeptSn,
                EmpAuditDetailActivity.this, 3);
    }


    /**
     * Shows a department dropdown under textView using the adapter for that level; type is the
     * level, 0 to 2. In handler mode, choosing level 0 clears both lower tabs and loads level 1,
     * choosing level 1 clears level 2 and loads it, and level 2 loads nothing more. Every pick
     * becomes dealDeptSn and refreshes the user list.
     */
    private void showDepartListPw(TextView textView, DepartListAdapter departListAdapter, int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.pw_department_list, null);
        PopupWindow pwDepart = new PopupWindow(view,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ListView departList = view.findViewById(R.id.department_list_view);
        departList.setAdapter(departListAdapter);
        pwDepart.showAsDropDown(textView);
        Log.e("测试", "showDepartListPw: ");
        departList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pwDepart.dismiss();
                // The adapter parameter, not the field of the same name, is read here, so the row
                // comes from the list that was actually shown.
                dealDeptSn = ((CheckUserBean.RowsBean) departListAdapter.getItem(position)).getSn();
                dealDeptName = ((CheckUserBean.RowsBean) departListAdapter.getItem(position)).getDeptName();
                textView.setText(dealDeptName);
                Log.e("测试", "onItemClick: " + dealDeptSn + " " + dealDeptName);
                if (optionType == 0) {
                    if (type == 0) {
                        tvDepart1.setText("");
                        tvDepart2.setText("");
                        getSubDepart(4);
                    } else if (type == 1) {
                        tvDepart2.setText("");
                        getSubDepart(5);
                    }
                }

                getDepartUserByName("");

            }
        });
    }

    /**
     * Queries the users of dealDeptSn with reply id 6; superior mode sends the fixed role id list
     * "12,21,22", while handler mode sends an empty role id.
     */
    private void getDepartUserByName(String userName) {
        String roleId = "";
        if (optionType == 1) {
            roleId = "12,21,22";
        }
        new Login().sysUserAccountFindNew(orgId, roleId, "", userName, "",
                dealDeptSn + "", 0, 10000, this, 6);
    }

    /**
     * Lists the users returned for id 6. Tapping one closes the dialog, copies the user's
     * department and identity into the deal fields, then assigns a handler or reports to a
     * superior according to optionType; both requests reply with id 8, which closes the screen.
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
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_audit_user_rv, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The click listener captures position; each reply builds a new adapter and mList is
            // never modified here, so the captured position still points at the bound row.
            holder.tvDepart.setText(mList.get(position).getDeptName());
            holder.tvUserName.setText(mList.get(position).getUserName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dealDeptSn = mList.get(position).getDeptSn();
                    dealDeptName = mList.get(position).getDeptName();
                    dealUser = mList.get(position).getUserId();
                    dealName = mList.get(position).getUserName();
                    if (optionType == 0) {
                        sysEmpinspectDealUser();
                    } else if (optionType == 1) {
                        sysEmpinspectReportSuper();
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvDepart;
            private TextView tvUserName;

            public ViewHolder(View itemView) {
                super(itemView);
                tvDepart = itemView.findViewById(R.id.item_audit_user_tv_depart);
                tvUserName = itemView.findViewById(R.id.item_audit_user_tv_username);
            }
        }
    }

    /**
     * Sends only the record sn and the chosen user's id; reply id 8.
     */
    private void sysEmpinspectReportSuper() {
        new Login().sysEmpinspectReportSuper(sn, dealUser, this, 8);
    }

    /**
     * Sends the chosen handler's id and name with the department, dealDeptSn as a string; reply id
     * 8.
     */
    private void sysEmpinspectDealUser() {
        new Login().sysEmpinspectDealUser(sn, dealUser, dealName,
                dealDeptSn + "", dealDeptName, this, 8);
    }


    /**
     * Department dropdown rows showing each department's name; convert reads names from the same
     * list the adapter was built with, indexed by row position.
     */
    class DepartListAdapter extends CommonAdapter<CheckUserBean.RowsBean> {
        private final List<CheckUserBean.RowsBean> mList;

        public DepartListAdapter(Context context, List<CheckUserBean.RowsBean> list,
                                 int layoutResId) {
            super(context, list, layoutResId);
            this.mList = list;
        }

        @Override
        public void convert(com.android.frame.adapter.ViewHolder holder, CheckUserBean.RowsBean dataBean, int position) {
            TextView tvDepartName = holder.getView(R.id.tv_depart_name);
            tvDepartName.setText(mList.get(position).getDeptName());
        }
    }

}
