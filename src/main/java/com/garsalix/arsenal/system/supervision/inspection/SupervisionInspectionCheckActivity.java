/*
 * Drives one supervision inspection record, named by the checksn extra, from loading to
 * submission. requestData fetches the record's address, up to five photo URLs, inspected person,
 * signature and grouped check items, and it also fetches the checking users. Item buttons post
 * each result at once, while photos and signatures go through HelpUtil.uploadFile and only the
 * returned URLs are kept. Every Login request passes this activity and a backType that onSuccess
 * and onError switch on: 1 submit, 2 save, 3 item mark, 4 checker signature, 5 added item, 6 item
 * content. A passMark of 1, 3 or 4 from the extras blocks most edits.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.LocationUtils;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.CheckUserBean;
import com.garsalix.arsenal.system.bean.CheckvisionDetailBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ChangeView;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.garsalix.arsenal.system.view.NestedExpandaleListView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SupervisionInspectionCheckActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_user1)
    TextView tv_user1;
    @BindView(R.id.ed_vision)
    EditText ed_vision;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_check2)
    TextView tv_check2;
    @BindView(R.id.tv_check3)
    TextView tv_check3;
    @BindView(R.id.tv_check4)
    TextView tv_check4;
    @BindView(R.id.tv_check5)
    TextView tv_check5;
    @BindView(R.id.tv_check6)
    TextView tv_check6;
    @BindView(R.id.img_takephoto)
    ImageView img_takephoto;
    @BindView(R.id.img_takephoto1)
    ImageView img_takephoto1;
    @BindView(R.id.img_takephoto2)
    ImageView img_takephoto2;
    @BindView(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @BindView(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @BindView(R.id.img_takephoto5)
    ImageView img_takephoto5;
    @BindView(R.id.le_takephoto)
    LinearLayout le_takephoto;
    @BindView(R.id.lv_section)
    NestedExpandaleListView lv_section;
    @BindView(R.id.le_sign)
    LinearLayout le_sign;
    @BindView(R.id.signatureview1)
    LinePathView signatureview1;
    @BindView(R.id.img_sign)
    ImageView img_sign;
    @BindView(R.id.img_sign2)
    ImageView img_sign2;
    @BindView(R.id.lv_checkUser)
    ChildListView lv_checkUser;
    @BindView(R.id.lv_checkUser1)
    ChildListView lv_checkUser1;
    @BindView(R.id.tv_surevision)
    TextView tv_surevision;
    @BindView(R.id.tv_vision1)
    TextView tv_vision1;
    @BindView(R.id.tv_savevision)
    TextView tv_savevision;
    @BindView(R.id.tv_vision4)
    TextView tv_vision4;
    @BindView(R.id.tv_addcheck)
    TextView tv_addcheck;
    @BindView(R.id.tv_vision6)
    TextView tv_vision6;
    @BindView(R.id.ac_sup_ins_check_rl)
    RelativeLayout acSupInsCheckRl;
    /**
     * Filled in getLayoutId from the display metrics in pixels and used only to size the date
     * stamp drawn on album pictures in onActivityResult.
     */
    private int screenWidth, screenHeight;
    /**
     * Holds the explanation popup returned by HelpUtil.checkPermission so
     * onRequestPermissionsResult and onDestroy can dismiss it; each new permission check
     * overwrites it.
     */
    private PopupWindow pwPermissDesc;
    /**
     * The checking users of this record. AddUserApt and CheckUserApt are both built on this same
     * list object, so a signature URL set through one row is seen by the other adapter and by the
     * submit check in onClick. findBySnData clears and refills it in place rather than replacing
     * it.
     */
    private List<CheckUserBean.RowsBean> ExamUsersList = new ArrayList<>();
    private MyExpandableListViewAdapter adapter;
    /**
     * Group rows of the check form in server order. The expandable adapter indexes this list by
     * group position and then looks the row up in dataset to reach its items, so the two must be
     * refilled together, as requestData and notafyaddcheckdata do.
     */
    private List<CheckvisionDetailBean.RowsBean> ParentList = new ArrayList<>();
    /**
     * Maps each group row to its item list. The values are taken from
     * ParentList.get(i).getItemList(), so they are the same lists the rows hold, and a passMark or
     * content set on an item is visible through either path.
     */
    Map<CheckvisionDetailBean.RowsBean, List<CheckvisionDetailBean.RowsBean.ItemListBean>> dataset = new HashMap<>();
    private CheckUserApt checkUserApt;
    private AddUserApt addUserApt;
    private PopupWindow mAddcheckPopWindow;
    /**
     * Read by initAddcheckdata when the add-item popup is saved. The spinner sets it to its
     * position plus one, so the third entry gives 3, which makes the option fields required.
     */
    private int formType = 1; //表单类型   1默认   2输入   3单选
    private String orgId;
    private int orgType;
    /**
     * Record serial taken from the extras. It is appended to every fetch URL and passed to the
     * save, submit and add-item requests.
     */
    private int checksn;
    /**
     * textViews and imageViews are parallel six-slot arrays. Index i pairs a photo view with its
     * label, and the label reads "删除" when the slot holds a photo, acting as that photo's delete
     * button.
     */
    private TextView[] textViews;
    private ImageView[] imageViews;
    /**
     * Built in initData as a path under the cache image folder. savcar and save treat it as a
     * folder: they create it with mkdirs when it is missing and write signature PNGs inside it.
     */
    File fileDir;
    private String bOrgId = "";
    private int bDeptSn;
    private String bDeptName = "";
    private String addressstr;
    /**
     * Read from the StaticData preferences. A value of 0 makes an empty photo slot open the camera
     * at once; any other value first offers camera or album through showPhotoTypeDialog.
     */
    private int inspLocalPicMark;
    /**
     * Uploaded photo URLs in slot order. Entry i is drawn in imageViews[i], and deleting an entry
     * shifts the later ones down. getImage reads entries 0 to 4 for the save and submit requests.
     */
    private List<String> takedPhotoList = new ArrayList<>();
    /**
     * Uploaded signature URL of the inspected person. Empty means none is stored yet or it was
     * cleared; in that case save and submit go through savcar, which uploads the pad drawing
     * first.
     */
    private String bSignPicUrl = "";
    private String bUserName = "";
    private String bUserId = "";
    /**
     * Record status from the extras. Values 1, 3 and 4 lock the page: save, submit, signature
     * clearing, user selection and checker signing all return early with a message. addImages also
     * makes the photos read-only for any non-zero value once photos exist.
     */
    private int passMark;
    /**
     * Created just before any request sent with backType 1 and made non-cancelable; onSuccess and
     * onError dismiss it for that backType.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Organisation id compared with orgId. On a match, requestData hides the bottom area and the
     * signing area, and submit no longer requires an inspected person's signature.
     */
    private String asbaopoOrgId = "739F3BF6-88DD-11EE-8729-FA163E898F27";

    /**
     * Parses the error body as a CheckBean to read its message and shows it according to the
     * request. Submit and save get a dialog, a failed added item gets a toast, and content edits
     * go through HelpUtil.showTiShiDialog; other codes go only to the base class.
     */
    @Override
    public void onError(String result, Call call, Response response, int backType) {
        // The submit spinner is non-cancelable, so it must be dismissed here before the error
        // dialog, or the page would stay blocked.
        if (backType == 1) {
            mProgressDialog.dismiss();
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            builder.create().show();

        } else if (backType == 2) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            builder.create().show();
        } else if (backType == 5) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);//返回报错信息
            String msg = checkBean.getMsg();
            showToast(msg);

        } else if (backType == 6) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);//返回报错信息
            String msg = checkBean.getMsg();
            HelpUtil.showTiShiDialog(this, msg);

        }
        super.onError(result, call, response, backType);
    }


    /**
     * Besides returning the layout, records the screen size in pixels for
     * ChangeView.adjustFontSize when a picked picture is date-stamped.
     */
    @Override
    public int getLayoutId() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //这里的长宽是px
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        return R.layout.activity_new_visioncheck;
    }

    /**
     * Wires the six photo slots. Each slot's image and label share index i through finalI, which
     * the listeners capture because the loop variable itself cannot be used inside them.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // The timestamped name is fixed at this moment, so every signature saved while the page is
        // open lands in this same folder.
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        //记录是否需要添加本地录入照片功能，默认0，不添加这个功能
        inspLocalPicMark = getSharedPreferences("StaticData", Context.MODE_PRIVATE).getInt("inspLocalPicMark", 0);
        lv_section.setGroupIndicator(null);
        imageViews = new ImageView[]{img_takephoto, img_takephoto1, img_takephoto2, img_takephoto3, img_takephoto4, img_takephoto5};
        textViews = new TextView[]{tv_check, tv_check2, tv_check3, tv_check4, tv_check5, tv_check6};
        for (int i = 0; i < imageViews.length; i++) {
            int finalI = i;
            imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sixth slot, index 5, only shows a limit message. This keeps photos at
                    // five, matching the five photo fields that getImage sends.
                    if (finalI >= 5) {
                        Toast.makeText(SupervisionInspectionCheckActivity.this, "上传照片最多五张", Toast.LENGTH_LONG).show();
                    } else {
                        // A slot starts a capture only while it shows the defaultphoto
                        // placeholder, compared by drawable constant state. A slot already showing
                        // an uploaded photo ignores taps; deletion goes through its label instead.
                        if (imageViews[finalI].getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SupervisionInspectionCheckActivity.this, R.mipmap.defaultphoto).getConstantState())) {
                            //没有本地录入照片的需求时直接拍照
                            if (inspLocalPicMark == 0) {
                                // Permission type 0 guards the camera. On grant,
                                // TakePhotoVehTeeActivity opens with request code 2, and
                                // onActivityResult appends its "url" result.
                                pwPermissDesc = HelpUtil.checkPermission(SupervisionInspectionCheckActivity.this, 0, new PermissionListener() {
                                    @Override
                                    public void isGrantPermission() {
                                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 2);
                                    }
                                });
                            } else {
                                showPhotoTypeDialog();
                            }
                        }
                    }

                }
            });
            textViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a label that resetImages set to "删除" deletes; a label showing the
                    // empty-slot text does nothing. Removing index finalI shifts later URLs down:
                    // [a, b, c] with slot 1 deleted becomes [a, c], and slot 2 turns into the
                    // empty slot after the redraw.
                    if (textViews[finalI].getText().toString().trim().equals("删除")) {
                        takedPhotoList.remove(finalI);
                        resetImages(false);
                    }
                }
            });
        }
    }

    /**
     * Routes results by request code: 0 from CheckUserActivity, 2 from the camera screen, 3 from
     * the album picker and 7 from the inspected-person picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from CheckUserActivity means the checker list may have changed, so it
        // is fetched again and both user adapters are rebuilt.
        if (requestCode == 0) {
            if (resultCode == 1) {
                findBySnData();

            }

        } else if (requestCode == 2) {
            // Result code 1 carries the uploaded photo URL in the url extra, and an empty value is
            // ignored. Result code 2 with no data is reported as a failed upload, and the slot
            // stays empty.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String url = data.getStringExtra("url");
                if (!TextUtils.isEmpty(url)) {
                    takedPhotoList.add(url);
                    resetImages(false);
                }
            } else if (resultCode == 2) {
                if (data == null) {
                    Toast.makeText(this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    return;
                }

            }
        } else if (requestCode == 3) {
            // Unlike the app's own screens, the system picker reports success with RESULT_OK. A
            // cancelled pick arrives with another code and is ignored.
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // The content URI is resolved to a file path with Utils.getRealFilePathFromUri
                // because the picture is decoded from a file stream.
                String imagePath = Utils.getRealFilePathFromUri(this, uri);
                File thisSignfile = new File(imagePath);
                try {
                    // The picked image is scaled down, stamped with today's date at the bottom
                    // right, and written as JPEG to a new file in the cache folder before
                    // uploading.
                    FileInputStream fis = new FileInputStream(thisSignfile);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                    Bitmap compressScale = ImageUtil.compressScale(bitmap);
                    thisSignfile = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(thisSignfile));
                    String currtime = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis()));
                    // The stamp text is the current date in yyyy/MM/dd form. It is drawn in white,
                    // offset by 5 from the right and bottom edges, at a size
                    // ChangeView.adjustFontSize picks for this screen.
                    Bitmap resultBmp = ImageUtil.drawTextToRightBottom(this, compressScale, currtime, ChangeView.adjustFontSize(screenWidth, screenHeight), getResources().getColor(R.color.white), 5, 5);
                    resultBmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    // Upload way 6 is used for inspection photos. uploadPicFile appends the
                    // returned URL on the UI thread, so the new photo appears only after the
                    // upload succeeds.
                    uploadPicFile(SupervisionInspectionCheckActivity.this, thisSignfile, 6);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {

                }


            }
        } else if (requestCode == 7) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                // Choosing a new inspected person drops any stored signature URL and clears the
                // pad. The next save or submit must then upload a fresh signature drawn by that
                // person.
                bUserId = data.getStringExtra("userId");
                bUserName = data.getStringExtra("userName");
                bSignPicUrl = "";
                tv_user1.setText("被检查人签字：" + bUserName);
                le_sign.setVisibility(View.VISIBLE);
                img_sign2.setVisibility(View.GONE);
                signatureview1.clear();
            }
        }
    }

    /**
     * Redraws the six slots from takedPhotoList. In read-only mode (isSave), each photo slot is
     * made unclickable and its label hidden. In edit mode, each photo gets a delete label and the
     * slot after it is reset to the empty placeholder.
     */
    private void resetImages(boolean isSave) {
        for (int i = 0; i < takedPhotoList.size(); i++) {
            if (isSave) {
                RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(takedPhotoList.get(i)));
                requestCreator.placeholder(R.mipmap.person);
                requestCreator.into(imageViews[i]);
                imageViews[i].setVisibility(View.VISIBLE);
                textViews[i].setVisibility(View.GONE);
                imageViews[i].setClickable(false);
            } else {
                RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(takedPhotoList.get(i)));
                requestCreator.placeholder(R.mipmap.person);
                requestCreator.into(imageViews[i]);
                imageViews[i].setVisibility(View.VISIBLE);
                textViews[i].setText("删除");
                // Each pass fills slot i+1 with the placeholder, and the next photo then
                // overwrites it, so only the slot right after the last photo ends up empty. The
                // bound check stops at the sixth view.
                if (i + 1 < imageViews.length) {
                    textViews[i + 1].setText("检查照片");
                    textViews[i + 1].setVisibility(View.VISIBLE);
                    imageViews[i + 1].setImageResource(R.mipmap.defaultphoto);
                    imageViews[i + 1].setVisibility(View.VISIBLE);
                }
            }
        }
        for (int j = 0; j < imageViews.length; j++) {
            // Only indices above the list size are hidden, so slot size stays. With two photos,
            // slots 0 and 1 show photos, slot 2 is the empty slot, and slots 3 to 5 are hidden.
            if (j > takedPhotoList.size()) {
                textViews[j].setVisibility(View.INVISIBLE);
                imageViews[j].setVisibility(View.INVISIBLE);
            }
        }
        // With no photos the loop above draws nothing, so slot 0 is reset here as the only empty
        // slot.
        if (takedPhotoList.size() == 0) {
            textViews[0].setText("检查照片");
            textViews[0].setVisibility(View.VISIBLE);
            imageViews[0].setImageResource(R.mipmap.defaultphoto);
            imageViews[0].setVisibility(View.VISIBLE);
        }
        // curcount is the index of the last visible slot: in edit mode the empty slot at size, in
        // read-only mode the last photo at size minus one. Dividing by 3 shows le_takephoto once
        // that index reaches 3. Three photos in edit mode give 3/3 = 1 and show it; three
        // read-only photos give 2/3 = 0 and hide it.
        int curcount;
        if (isSave) {
            curcount = takedPhotoList.size() - 1;
        } else {
            curcount = takedPhotoList.size();
        }
        int i = curcount / 3;
        if (i == 0) {
            le_takephoto.setVisibility(View.GONE);
        } else if (i == 1) {
            le_takephoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the record's stored photo URLs, skipping empty ones, so gaps collapse: a record with
     * only the first and third URLs fills slots 0 and 1. The photos become read-only when at least
     * one exists and passMark is non-zero; otherwise they stay editable.
     */
    private void addImages(String... urls) {
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                takedPhotoList.add(urls[i]);
            }
        }
        if (takedPhotoList.size() > 0 && passMark != 0) {
            resetImages(true);
        } else {
            resetImages(false);
        }
    }

    /**
     * Single ButterKnife click handler for the page buttons. Each case that changes the record
     * first returns with a toast when passMark is 1, 3 or 4.
     */
    @Override
    @OnClick({R.id.tv_addcheck, R.id.tv_savevision, R.id.img_sign, R.id.img_back, R.id.tv_vision4, R.id.tv_surevision, R.id.tv_vision6})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addcheck:
                showaddcheckPopupWindow();
                break;
            case R.id.tv_savevision:
                if (passMark == 1 || passMark == 3 || passMark == 4) {
                    showToast("资料已提交，不能保存");
                    return;
                }
                // The saved address is the located or stored text followed by the user's addition.
                // Each part is trimmed and they are joined without a separator, so "North Gate"
                // and "Yard 2" become "North GateYard 2".
                String girdaddress = tv_vision1.getText().toString().trim();
                String yardsaddress = ed_vision.getText().toString().trim();
                addressstr = girdaddress + yardsaddress;
                // An already uploaded signature is reused as it is. Otherwise savcar uploads the
                // pad drawing if there is one, or saves with no signature URL at all.
                if (!TextUtils.isEmpty(bSignPicUrl)) {
                    confirmSuperInspection(bSignPicUrl, 0);
                } else {
                    savcar(fileDir, 0);
                }
                break;
            case R.id.img_sign:
                if (passMark == 1 || passMark == 3 || passMark == 4) {
                    showToast("资料已提交，不能操作");
                    return;
                }
                // Clears the inspected person's signature locally only. The pad is wiped and the
                // URL emptied, so the next save or submit must upload a new drawing.
                img_sign2.setVisibility(View.GONE);
                signatureview1.clear();
                bSignPicUrl = "";
                break;
            case R.id.img_back:
                this.finish();
                break;
            case R.id.tv_vision4:
                // Utils.isFastClicker drops repeated taps so the picker screen is not opened
                // twice.
                if (Utils.isFastClicker()) {
                    return;
                }
                if (passMark == 1 || passMark == 3 || passMark == 4) {
                    showToast("资料已提交，不能操作");
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("orgId", orgId);
                bundle3.putInt("checksn", checksn);
                // Request code 0: when this screen returns result code 1, findBySnData runs.
                startActivityForResult(CheckUserActivity.class, bundle3, 0);
                break;
            case R.id.tv_vision6:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (passMark == 1 || passMark == 3 || passMark == 4) {
                    showToast("资料已提交，不能操作");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("orgId", orgId);
                bundle2.putInt("orgType", orgType);
                bundle2.putString("bOrgId", bOrgId);
                bundle2.putInt("bDeptSn", bDeptSn);
                bundle2.putString("bDeptName", bDeptName);
                // Passes the inspected organisation and department so the picker can list people;
                // request code 7 brings userId and userName back.
                startActivityForResult(SuperInspectBeiCheckUserActivity.class, bundle2, 7);
                break;
            case R.id.tv_surevision:
                // The submit checks run in order and stop at the first failure: address present,
                // every check item marked, every checker signed, then the inspected person's
                // signature.
                if (passMark == 1 || passMark == 3 || passMark == 4) {
                    showToast("资料已提交，不能再提交");
                    return;
                }
                addressstr = tv_vision1.getText().toString().trim() + ed_vision.getText().toString().trim();
                if (TextUtils.isEmpty(addressstr)) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请输入地址后再提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                    return;
                } else {
                    // An item whose passMark is 0 has not been marked either way; the first such
                    // item is named in the dialog and the submit stops there. The passMark read
                    // here is the item's own, a local that hides the page-level field inside this
                    // loop.
                    for (int i = 0; i < ParentList.size(); i++) {
                        List<CheckvisionDetailBean.RowsBean.ItemListBean> itemListBeans = ParentList.get(i).getItemList();
                        for (int k = 0; k < itemListBeans.size(); k++) {
                            int passMark = itemListBeans.get(k).getPassMark();
                            String itemContent = itemListBeans.get(k).getItemContent();
                            if (passMark == 0) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                builder.setMessage("请检查: " + itemContent);
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                                builder.create().show();
                                return;
                            }
                        }
                    }
                    // A checker counts as signed only if the row was loaded with a URL, or if
                    // uploadFile stored one into this shared list after the pad drawing was
                    // uploaded.
                    for (int i = 0; i < ExamUsersList.size(); i++) {
                        String signPicUrl = ExamUsersList.get(i).getSignPicUrl();
                        String userName = ExamUsersList.get(i).getUserName();
                        if (TextUtils.isEmpty(signPicUrl)) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                            builder.setMessage("检查人员" + userName + ",请签字后保存");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            builder.create().show();
                            return;
                        }
                    }
                    // For the organisation in asbaopoOrgId the signing area is hidden, so submit
                    // goes out with whatever bSignPicUrl holds, possibly empty. Otherwise an
                    // unsigned record goes through savcar with type 1, which refuses to submit if
                    // the pad was never touched.
                    if (TextUtils.isEmpty(bSignPicUrl) && !orgId.equals(asbaopoOrgId)) {
                        savcar(fileDir, 1);
                    } else {
                        // The spinner is created before the request, so onSuccess and onError,
                        // which dismiss it for backType 1, always find one.
                        mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        confirmSuperInspection(bSignPicUrl, 1);
                    }

                }
                break;
        }
    }

    /**
     * Saves the inspected person's pad as a PNG named by the current second and uploads it with
     * way 8. bType travels through uploadSignFile to initcarsigndata, where 1 submits and 0 saves.
     * An untouched pad blocks a submit with a toast but still lets a save go out without a
     * signature.
     */
    private void savcar(File fileDir, int bType) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();// 创建文件夹
        }
        String curtime = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date()) + ".png";// 画板签名文件名
        // 设置签名照片文件的文件类型为png
        File thisSignfile = new File(fileDir, curtime);
        final String curtime2 = thisSignfile.getAbsolutePath();
        if (signatureview1.getTouched()) {
            try {
                signatureview1.save(curtime2);
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadSignFile(this, thisSignfile, 8, bType);
        } else {
            if (bType == 1) {
                showToast("请选择被检查人员,并签字再提交");
            } else {
                confirmSuperInspection(null, 0);
            }


        }

    }

    /**
     * Same steps as savcar, for one checker's pad. The PNG is uploaded with way 8, and position
     * and sn travel with it so uploadFile can update that row and tell the server which inspection
     * user signed. An untouched pad only shows a toast.
     */
    private void save(File fileDir2, LinePathView lineaddress, int position, int sn) {
        if (!fileDir2.exists()) {
            fileDir2.mkdirs();// 创建文件夹
        }
        String curtime = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date()) + ".png";// 画板签名文件名
        // 设置签名照片文件的文件类型为png
        File thisSignfile = new File(fileDir2, curtime);
        final String curtime2 = thisSignfile.getAbsolutePath();
        if (lineaddress.getTouched()) {
            try {
                lineaddress.save(curtime2);
            } catch (IOException e) {
                e.printStackTrace();
            }
            uploadFile(this, thisSignfile, 8, position, sn);
        } else {
            Toast.makeText(this, "您的签名不为空或重签再保存！", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Lists the checkers with a delete action. A delete goes straight to the server by the row's
     * sn and then reloads the whole list, which rebuilds both adapters.
     */
    public class AddUserApt extends CommonAdapter<CheckUserBean.RowsBean> {

        /**
         * Same list object as ExamUsersList, passed in by findBySnData and requestData.
         */
        private final List<CheckUserBean.RowsBean> mList;
        private Context context;

        public AddUserApt(Context context, List<CheckUserBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, final CheckUserBean.RowsBean item, final int position) {
            TextView tv_users = holder.getView(R.id.tv_users);
            TextView tv_zhiwei = holder.getView(R.id.tv_zhiwei);
            TextView tv_delete = holder.getView(R.id.tv_delete);
            String deptName = mList.get(position).getDeptName();
            String userName = mList.get(position).getUserName();
            if (TextUtils.isEmpty(userName)) {
                tv_users.setText("");
            } else {
                tv_users.setText(userName);
            }

            if (TextUtils.isEmpty(deptName)) {
                tv_zhiwei.setText("");
            } else {
                tv_zhiwei.setText(deptName);
            }
            int sn = item.getSn();
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row 0 can never be deleted, and this check runs even on a locked record. For
                    // other rows, the passMark lock returns without any message.
                    if (position == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SupervisionInspectionCheckActivity.this);
                        builder.setMessage("不能删除当前用户");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        builder.create().show();
                        return;

                    }
                    if (passMark == 1 || passMark == 3 || passMark == 4) {
                        return;
                    }
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SupervisionInspectionCheckActivity.this);
                    builder.setMessage("是否删除？");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // GET on delBySn with the row's sn. The local removal on success is
                            // followed by findBySnData, which replaces the list contents with the
                            // server's view.
                            RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/inspectionUser/delBySn/" + sn);
                            x.http().get(params, new Callback.CommonCallback<String>() {

                                @Override
                                public void onSuccess(String result) {
                                    mList.remove(position);
                                    Toast.makeText(context, "删除成功", Toast.LENGTH_LONG).show();
                                    findBySnData();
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


        }
    }

    /**
     * Shows one signature row per checker: a pad, a save action, a clear action, and the stored
     * signature image when the row has a URL.
     */
    public class CheckUserApt extends CommonAdapter<CheckUserBean.RowsBean> {

        private final List<CheckUserBean.RowsBean> mList;

        public CheckUserApt(Context context, List<CheckUserBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, final CheckUserBean.RowsBean item, final int position) {
            TextView tv_checkusername = holder.getView(R.id.tv_checkusername);
            final ImageView img_sign = holder.getView(R.id.img_sign);
            TextView tv_save = holder.getView(R.id.tv_save);
            final LinePathView lineaddress = holder.getView(R.id.lineaddress);
            final ImageView img_sign2 = holder.getView(R.id.img_sign2);
            ImageView img_signdelete = holder.getView(R.id.img_signdelete);
            img_signdelete.setVisibility(View.GONE);
            tv_checkusername.setVisibility(View.VISIBLE);
            String userName = mList.get(position).getUserName();
            String signPicUrl = mList.get(position).getSignPicUrl();


            img_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    if (passMark == 1 || passMark == 3 || passMark == 4) {
                        showToast("已提交检查记录，不能重新修改");
                        return;
                    }
                    // Clearing sets the shared entry's URL to empty, so submit stops at this
                    // checker until a new drawing is saved.
                    img_sign2.setVisibility(View.GONE);
                    lineaddress.clear();
                    ExamUsersList.get(position).setSignPicUrl("");

                }
            });
            final int sn = mList.get(position).getSn();
            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    if (passMark == 1 || passMark == 3 || passMark == 4) {
                        showToast("已提交检查记录，不能重新保存");
                        return;
                    }
                    // fileDir is the page-level signature folder; position and sn identify the row
                    // and the inspection user that receive the uploaded URL.
                    save(fileDir, lineaddress, position, sn);
                }
            });
            tv_checkusername.setText("检查人员签字：" + userName);
            // A row with no stored URL hides the image so only the pad is seen. Otherwise Picasso
            // loads the stored signature, with person2 as placeholder.
            if (TextUtils.isEmpty(signPicUrl)) {
                img_sign2.setVisibility(View.GONE);
            } else {
                img_sign2.setVisibility(View.VISIBLE);
                RequestCreator requestCreator2 = Picasso.with(SupervisionInspectionCheckActivity.this).load(Uri.parse(signPicUrl));
                requestCreator2.placeholder(R.mipmap.person2);
                requestCreator2.into(img_sign2);
            }


        }
    }

    /**
     * Uploads one checker's signature file. The URL is written into ExamUsersList at the row
     * position before the server is told, and initchecksigndata is posted to the UI thread. Its
     * backType 4 success reloads the checkers, so the row redraws from server data. On failure
     * nothing changes.
     */
    public void uploadFile(Context mContext, File file, int uploadWay,
                           final int position, int sn) {
        HelpUtil.uploadFile(mContext, file, uploadWay, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean data) {
                String objectAcsUrl = data.getObjectAcsUrl();
                ExamUsersList.get(position).setSignPicUrl(objectAcsUrl);
                // As for the inspected person's signature upload, the request is posted to the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initchecksigndata(objectAcsUrl, sn);
                    }
                });

            }

            @Override
            public void onFail(String msg) {


            }
        });
    }

    /**
     * Sends the checker's sn and signature URL with backType 4; onSuccess answers it with
     * findBySnData.
     */
    private void initchecksigndata(String objectAcsUrl, int sn) {
        Login login = new Login();
        login.getUserModlySignName(sn, objectAcsUrl, this, 4);
    }


    /**
     * Two-level view of the check form. Group views show each row's item type. Child views show
     * one item with its status buttons and, depending on the input type, a text field or
     * single-choice options. Both levels reach their data through the ParentList index and then a
     * dataset lookup.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<CheckvisionDetailBean.RowsBean> ParentList;
        private Map<CheckvisionDetailBean.RowsBean, List<CheckvisionDetailBean.RowsBean.ItemListBean>> dataset;


        public MyExpandableListViewAdapter(Context context, List<CheckvisionDetailBean.RowsBean> parentList, Map<CheckvisionDetailBean.RowsBean, List<CheckvisionDetailBean.RowsBean.ItemListBean>> dataset) {
            this.context = context;
            this.ParentList = parentList;
            this.dataset = dataset;
        }

        /**
         * Counts map entries rather than ParentList entries; as built by requestData and
         * notafyaddcheckdata, both hold one entry per row.
         */
        @Override
        public int getGroupCount() {
            return dataset.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the row's item list, not the row itself.
            return (Object) dataset.get(ParentList.get(groupPosition));
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }


        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            if (convertView == null) {

                LayoutInflater inflater =
                        (LayoutInflater) SupervisionInspectionCheckActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.activity_new_venticheck2, null);
            }

            // Views are tagged with their group and child positions, keyed by the two layout ids.
            // Group headers carry a child position of -1, which tells them apart from item views.
            convertView.setTag(R.layout.activity_new_venticheck2, groupPosition);
            convertView.setTag(R.layout.activity_new_venticheck, -1);

            ImageView groupIndicator = convertView.findViewById(R.id.img_arrow);
            TextView tv_title = convertView.findViewById(R.id.tv_veheel_head);
            if (ParentList != null && groupPosition < ParentList.size()) {
                tv_title.setText(ParentList.get(groupPosition).getItemType());
            }


            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition)).size();


        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Binds one check item. Views are recycled, so every part of the child that can differ
         * between items is set again on each bind.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater =
                        (LayoutInflater) SupervisionInspectionCheckActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.activity_new_venticheck, null);
            }

            convertView.setTag(R.layout.activity_new_venticheck2, groupPosition);
            convertView.setTag(R.layout.activity_new_venticheck, childPosition);

            TextView tv_content = convertView.findViewById(R.id.tv_content);
            TextView tv_veheel_child1 = convertView.findViewById(R.id.tv_veheel_child1);
            TextView tv_veheel_child2 = convertView.findViewById(R.id.tv_veheel_child2);
            EditText et_input = convertView.findViewById(R.id.et_input);
            RadioGroup rg_show_selete = convertView.findViewById(R.id.rg_show_selete);

            // The item bean is the same object held in ParentList, so marking it here also feeds
            // the submit check that looks for items still at 0.
            final CheckvisionDetailBean.RowsBean.ItemListBean itemListBean = dataset.get(ParentList.get(groupPosition)).get(childPosition);
            final int inputType = itemListBean.getInputType();  //1默认 2输入 3单选
            //内容
            String inputContent = itemListBean.getInputContent();

            String itemCondition1 = itemListBean.getItemCondition1();
            String itemCondition2 = itemListBean.getItemCondition2();
            String itemCondition3 = itemListBean.getItemCondition3();
            String itemCondition4 = itemListBean.getItemCondition4();

            tv_content.setText(itemListBean.getItemContent());
            // The status pair is drawn from passMark. 0 leaves both buttons plain; 1 highlights
            // the first; 2 marks the second as 待整改; 3 marks it as 待审核; 4 highlights it as 整改通过.
            if (itemListBean.getPassMark() == 0) {
                tv_veheel_child1.setBackgroundResource(R.drawable.visionpassed1);
                tv_veheel_child1.setText("正常");
                tv_veheel_child2.setBackgroundResource(R.drawable.visionpassed1);
                tv_veheel_child2.setText("未符合");
            } else if (itemListBean.getPassMark() == 1) {
                tv_veheel_child1.setBackgroundResource(R.drawable.visionpassed2);
                tv_veheel_child1.setText("正常");
                tv_veheel_child2.setBackgroundResource(R.drawable.visionpassed1);
                tv_veheel_child2.setText("未符合");
            } else if (itemListBean.getPassMark() == 2) {
                tv_veheel_child1.setBackgroundResource(R.drawable.visionpassed1);
                tv_veheel_child1.setText("正常");
                tv_veheel_child2.setBackgroundResource(R.drawable.visionpassed3);
                tv_veheel_child2.setText("待整改");
            } else if (itemListBean.getPassMark() == 3) {
                tv_veheel_child1.setBackgroundResource(R.drawable.visionpassed1);
                tv_veheel_child1.setText("正常");
                tv_veheel_child2.setBackgroundResource(R.drawable.visionpassed3);
                tv_veheel_child2.setText("待审核");
            } else if (itemListBean.getPassMark() == 4) {
                tv_veheel_child1.setBackgroundResource(R.drawable.visionpassed1);
                tv_veheel_child1.setText("正常");
                tv_veheel_child2.setBackgroundResource(R.drawable.visionpassed2);
                tv_veheel_child2.setText("整改通过");
            }

            // Options come from the four conditions with empty ones dropped, so radio index i
            // refers to the i-th non-empty condition.
            List<String> opitionnewList = addItemStr(itemCondition1, itemCondition2, itemCondition3, itemCondition4);//把选项内容转为集合

            //判断inputType输入选择展示选择项
            et_input.setVisibility(View.GONE);
            // Both input widgets are hidden first because a recycled view may still show the ones
            // from another item; the type then reveals at most one of them.
            rg_show_selete.setVisibility(View.GONE);
            if (inputType == 1) {
                et_input.setVisibility(View.GONE);
            } else if (inputType == 2) {
                et_input.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(inputContent)) {
                    et_input.setText(inputContent);
                }
            } else if (inputType == 3) {
                rg_show_selete.setVisibility(View.VISIBLE);
                updateRadioView(opitionnewList, rg_show_selete, itemListBean);
            }

            // Marks the item as normal (mark 1). For input and choice items the content must be
            // present first: type 2 copies it from the field, type 3 takes it from the radio
            // choice. It is sent with inspectModContent before the mark.
            tv_veheel_child1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int mark = 1;  //0不合格  1合格
                    int itemSn = itemListBean.getSn();
                    if (inputType == 1) {

                    } else {
                        String inputTextString = "请输入相关内容";
                        if (inputType == 2) {

                            String trim = et_input.getText().toString().trim();
                            itemListBean.setInputContent(trim);
                        } else {
                            inputTextString = "请选择选项";
                        }
                        if (TextUtils.isEmpty(itemListBean.getInputContent())) {
                            showToast(inputTextString);
                            return;
                        }
                        //输入内容或者选择选项，修改此建议内容
                        inspectModContent(itemSn, itemListBean.getInputContent());
                    }
                    Log.e("测试", "onClick: "+itemListBean.getInputContent() );
                    Login login = new Login();
                    // context is the activity passed in at construction, cast to HttpListener so
                    // the reply arrives in this activity's callbacks with backType 3. The bean and
                    // buttons are updated right away, without waiting for that reply.
                    login.getUserLExamItem(itemSn, mark, (HttpListener) context, 3);
                    itemListBean.setPassMark(1);
                    tv_veheel_child1.setBackgroundResource(R.drawable.visionpassed2);
                    tv_veheel_child1.setText("正常");
                    tv_veheel_child2.setBackgroundResource(R.drawable.visionpassed1);
                    tv_veheel_child2.setText("未符合");
                }
            });
            // While the button reads 未符合, a tap marks the item as awaiting rectification (mark 2)
            // under the same content rule. Once the button shows a later state, a tap opens
            // HiddenDangerRectificationActivity instead, passing the item, its current mark and
            // the inspected person.
            tv_veheel_child2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_veheel_child2.getText().toString().equals("未符合")) {
                        int itemSn = itemListBean.getSn();
                        int mark = 2;  //0不合格  1合格   2待整改
                        if (inputType == 1) {

                        } else {
                            String inputTextString = "请输入相关内容";
                            if (inputType == 2) {

                                String trim = et_input.getText().toString().trim();
                                itemListBean.setInputContent(trim);
                            } else {
                                inputTextString = "请选择选项";
                            }
                            if (TextUtils.isEmpty(itemListBean.getInputContent())) {
                                showToast(inputTextString);
                                return;
                            }
                            //输入内容或者选择选项，修改此建议内容
                            inspectModContent(itemSn, itemListBean.getInputContent());
                        }
                        Login login = new Login();
                        login.getUserLExamItem(itemSn, mark, (HttpListener) context, 3);
                        itemListBean.setPassMark(2);
                        tv_veheel_child1.setBackgroundResource(R.drawable.visionpassed1);
                        tv_veheel_child1.setText("正常");
                        tv_veheel_child2.setBackgroundResource(R.drawable.visionpassed3);
                        tv_veheel_child2.setText("待整改");
                    } else {
                        // Only the opening of the rectification screen is guarded against repeated
                        // taps.
                        if (Utils.isFastClicker()) {
                            return;
                        }
                        int itemSn = itemListBean.getSn();
                        int passMark = itemListBean.getPassMark();
                        String itemContent = itemListBean.getItemContent();
                        Bundle bundle = new Bundle();
                        bundle.putString("itemContent", itemContent);
                        bundle.putString("orgId", orgId);
                        bundle.putInt("passMark", passMark);
                        bundle.putInt("sn", itemSn);
                        bundle.putInt("orgType", orgType);
                        bundle.putString("buserId", bUserId);
                        bundle.putString("buserName", bUserName);
                        startActivity(HiddenDangerRectificationActivity.class, bundle);
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Rebuilds one item's radio buttons each time. Button i gets tag and id i, and any button
     * whose text equals the stored content is checked: options [A, B, C] with stored content B
     * check button 1.
     */
    private void updateRadioView(List<String> opitionnewList, RadioGroup rg_show_selete, final CheckvisionDetailBean.RowsBean.ItemListBean itemListBean) {
        rg_show_selete.removeAllViews();
        for (int i = 0; i < opitionnewList.size(); i++) {
            String item = opitionnewList.get(i);
            RadioButton inflate = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_checkoption_rb, null, true);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            inflate.setLayoutParams(layoutParams);
            inflate.setText(item);
            inflate.setTag(i);
            inflate.setId(i);
            if (!TextUtils.isEmpty(itemListBean.getInputContent())) {
                if (itemListBean.getInputContent().equals(item)) {
                    // setChecked runs before the listener is attached, so restoring a choice
                    // neither writes the bean nor rebuilds the group.
                    inflate.setChecked(true);
                }
            }
            inflate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A new choice is stored on the bean only; it reaches the server when the item
                    // is marked through one of its status buttons. Rebuilding the group afterwards
                    // redraws the buttons from the stored content.
                    if (isChecked) {
                        Object tag = buttonView.getTag();
                        int position = (int) tag;
                        String resultContent = opitionnewList.get(position);
                        itemListBean.setInputContent(resultContent);
                        updateRadioView(opitionnewList, rg_show_selete, itemListBean);
                    }

                }
            });
            rg_show_selete.addView(inflate);
        }
    }

    /**
     * Bottom sheet for an empty photo slot. Camera opens TakePhotoVehTeeActivity with request 2
     * under permission type 0; album opens the system picker in a chooser with request 3 under
     * permission type 1.
     */
    private void showPhotoTypeDialog() {
        //引入窗口配置文件
        View view = LayoutInflater.from(this).inflate(R.layout.pop_photoselecttype, null, false);
        //创建PopupWindow 显示的页面为view 宽和高是屏幕的宽和高
        PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final TextView tv_takephoto = view.findViewById(R.id.tv_takephoto);
        final TextView tv_album = view.findViewById(R.id.tv_album);
        final TextView tv_cancel = view.findViewById(R.id.tv_cancel);


        tv_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwPermissDesc = HelpUtil.checkPermission(SupervisionInspectionCheckActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 2);
                    }
                });
                // The sheet closes right after the permission check starts, whether or not the
                // permission is granted.
                mPopWindow.dismiss();
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwPermissDesc = HelpUtil.checkPermission(SupervisionInspectionCheckActivity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        Intent intent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 3);
                    }
                });
                mPopWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        //展示窗口
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Uploads an album picture with the given way. On success the URL is appended and the slots
     * redrawn on the UI thread, so the list and views change only there; on failure nothing is
     * added.
     */
    public void uploadPicFile(Context mContext, File file, int uploadWay) {
        HelpUtil.uploadFile(mContext, file, uploadWay, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean data) {
                final String url = data.getObjectAcsUrl();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        takedPhotoList.add(url);
                        resetImages(false);
                    }
                });

            }

            @Override
            public void onFail(String msg) {


            }
        });
    }

    /**
     * Uploads the inspected person's signature and stores the URL in bSignPicUrl before the
     * follow-up request, so a later save reuses it instead of uploading again. submitDiaoDu passes
     * straight to initcarsigndata.
     */
    public void uploadSignFile(Context mContext, File file, int uploadWay, final int submitDiaoDu) {
        HelpUtil.uploadFile(mContext, file, uploadWay, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean data) {
                bSignPicUrl = data.getObjectAcsUrl();
                // The request is posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initcarsigndata(bSignPicUrl, submitDiaoDu);
                    }
                });

            }

            @Override
            public void onFail(String msg) {


            }
        });
    }

    /**
     * A value of 1 submits behind a non-cancelable spinner; any other value saves without one.
     */
    private void initcarsigndata(String objectAcsUrl, int submitDiaoDu) {
        if (submitDiaoDu == 1) {
            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
            mProgressDialog.setMessage("提交中...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            confirmSuperInspection(objectAcsUrl, 1);
        } else {
            confirmSuperInspection(objectAcsUrl, 0);
        }

    }

    /**
     * Maps 1 to backType 1 (submit) and anything else to backType 2 (save). It sends checksn, the
     * inspected person, the signature URL, addressstr and the five photo slots. addressstr must
     * already be set, which both click paths in onClick do before reaching here.
     */
    private void confirmSuperInspection(String objectAcsUrl, int submitDiaoDu) {
        int diaodu;
        if (submitDiaoDu == 1) {
            diaodu = 1;
        } else {
            diaodu = 2;
        }
        Login login = new Login();
        login.getUserSectionSure(checksn, bUserId, bUserName, objectAcsUrl, addressstr, getImage(0), getImage(1), getImage(2), getImage(3), getImage(4), submitDiaoDu, this, diaodu);

    }

    /**
     * Returns "" for a missing or empty entry; with two photos, positions 2 to 4 are sent as empty
     * strings.
     */
    private String getImage(int position) {
        String url = "";
        if (position < takedPhotoList.size()) {
            if (!TextUtils.isEmpty(takedPhotoList.get(position))) {
                url = takedPhotoList.get(position);
            }
        }
        return url;

    }

    /**
     * Reloads the checkers of this record and rebuilds both user adapters on the refilled shared
     * list. It runs after the user picker returns, after a delete and after a checker signature is
     * stored.
     */
    public void findBySnData() {
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/inspectionUser/findByInspSn/" + checksn);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                //ExamUsersList用户列表
                CheckUserBean checkUserBean = JSON.parseObject(result, CheckUserBean.class);
                List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
                ExamUsersList.clear();
                ExamUsersList.addAll(rows);
                addUserApt = new AddUserApt(SupervisionInspectionCheckActivity.this, ExamUsersList, R.layout.item_newcheckusers);
                lv_checkUser.setAdapter(addUserApt);
                checkUserApt = new CheckUserApt(SupervisionInspectionCheckActivity.this, ExamUsersList, R.layout.item_newcheckusers2);
                lv_checkUser1.setAdapter(checkUserApt);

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

    /**
     * Sends an item's typed or chosen content with backType 6. Only failures are handled, through
     * onError's dialog.
     */
    private void inspectModContent(int sn, String inputContent) {
        Login login = new Login();
        login.inspectModContent(sn, inputContent, this, 6);
    }

    /**
     * Full-screen popup for adding a check item: a type, a title, a form type from the spinner and
     * up to four options. It is kept in mAddcheckPopWindow so onSuccess can close it after a
     * backType 5 reply.
     */
    private void showaddcheckPopupWindow() {
        View addcheck = LayoutInflater.from(this).inflate(R.layout.pop_addinspectitem_sup, null);
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        mAddcheckPopWindow = new PopupWindow(addcheck, width, height, true);

        final EditText
                et_type = (EditText) addcheck.findViewById(R.id.et_type),
                et_title = (EditText) addcheck.findViewById(R.id.et_title);
        TextView tv_save = addcheck.findViewById(R.id.tv_add);
        TextView tv_cancel = addcheck.findViewById(R.id.tv_cancel);

        Spinner typeselect = addcheck.findViewById(R.id.typeselect);
        LinearLayout linearoption = addcheck.findViewById(R.id.linearoption);
        LinearLayout llShowRadio = addcheck.findViewById(R.id.ll_show_radio);
        final EditText et_checkoption1 = addcheck.findViewById(R.id.et_checkoption1);
        final EditText et_checkoption2 = addcheck.findViewById(R.id.et_checkoption2);
        final EditText et_checkoption3 = addcheck.findViewById(R.id.et_checkoption3);
        final EditText et_checkoption4 = addcheck.findViewById(R.id.et_checkoption4);
        //对应下拉列表的
        linearoption.setVisibility(View.VISIBLE);
        String[] list = {"默认", "输入", "单选"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeselect.setAdapter(adapter);
        typeselect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // Spinner positions 0, 1 and 2 become form types 1, 2 and 3; only 3 shows the
                // option fields.
                formType = pos + 1;
                switch (formType) {
                    case 1:
                    case 2:
                        llShowRadio.setVisibility(View.GONE);
                        break;

                    case 3:
                        llShowRadio.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        mAddcheckPopWindow.showAtLocation(tv_addcheck, Gravity.CENTER, 0, 0);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddcheckPopWindow.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = et_type.getText().toString().trim();
                String TITLE = et_title.getText().toString().trim();
                String option1 = et_checkoption1.getText().toString().trim();
                String option2 = et_checkoption2.getText().toString().trim();
                String option3 = et_checkoption3.getText().toString().trim();
                String option4 = et_checkoption4.getText().toString().trim();

                // The type is required, and a title equal to the hint text "请输入项内容" returns
                // without a message. A single-choice item needs at least one non-empty option;
                // other types ignore whether the options are filled but still send them.
                if (TextUtils.isEmpty(trim)) {
                    showToast("请输入项种类");
                    return;
                } else if (TITLE.equals("请输入项内容")) {
                    return;
                }
                if (formType == 3) {
                    if (TextUtils.isEmpty(option1) && TextUtils.isEmpty(option2) && TextUtils.isEmpty(option3) && TextUtils.isEmpty(option4)) {
                        showToast("请填写选项的描述");
                        return;
                    }
                }

                initAddcheckdata(trim, TITLE, option1, option2, option3, option4);

            }
        });
    }

    /**
     * Sends the new item for this record with backType 5. Success closes the popup and reloads the
     * groups; failure shows a toast and leaves the popup open for correction.
     */
    private void initAddcheckdata(String trim, String TITLE, String option1, String option2, String option3, String option4) {
        Login login = new Login();
        login.getUserSectionadd(checksn, trim, TITLE, formType, option1, option2, option3, option4, this, 5);

    }

    /**
     * Reloads only the check groups after an item is added, leaving the address, photos and
     * signatures on the page as they are. The adapter is replaced, so every group is expanded
     * again.
     */
    private void notafyaddcheckdata() {
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/inspection/findBySn/" + checksn);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                CheckvisionDetailBean checkvisionDetailBean = JSON.parseObject(result, CheckvisionDetailBean.class);
                List<CheckvisionDetailBean.RowsBean> rows = checkvisionDetailBean.getRows();
                ParentList.clear();
                dataset.clear();
                ParentList.addAll(rows);
                for (int i = 0; i < ParentList.size(); i++) {
                    List<CheckvisionDetailBean.RowsBean.ItemListBean> itemListBeans = ParentList.get(i).getItemList();
                    dataset.put(ParentList.get(i), itemListBeans);
                }
                adapter = new MyExpandableListViewAdapter(SupervisionInspectionCheckActivity.this, ParentList, dataset);
                if (lv_section != null) {
                    lv_section.setAdapter(adapter);
                    for (int i = 0; i < adapter.getGroupCount(); i++)
                        lv_section.expandGroup(i);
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

    /**
     * Collects the non-empty values in order: ("Yes", "", "No", null) gives [Yes, No]. An
     * all-empty call returns an empty list, which draws no radio buttons.
     */
    public List<String> addItemStr(String... values) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < values.length; i++) {
            if (!TextUtils.isEmpty(values[i])) {
                list.add(values[i]);
            }
        }
        return list;
    }

    /**
     * The base class handles the reply first. Then backType 1 closes the spinner and the page
     * after a submit, 2 confirms a save, 4 reloads the checkers after a signature, and 5 closes
     * the add popup and reloads the groups. Item marks (3) and content edits (6) need nothing
     * further.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int backType) {
        super.onSuccess(result, call, response, backType);
        if (backType == 1) {
            mProgressDialog.dismiss();
            finish();

        } else if (backType == 2) {
            showToast("保存成功");
        } else if (backType == 4) {
            findBySnData();

        } else if (backType == 5) {
            mAddcheckPopWindow.dismiss();
            showToast("添加成功");
            notafyaddcheckdata();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the permission explanation so its window is not left attached after the
        // activity is gone.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup is closed whatever the outcome. Request code 1000 is handed to
        // HelpUtil.isGrantPermission with type 0 and 1001 with type 1, the two types used with
        // checkPermission here.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        if (requestCode == 1000) {
            HelpUtil.isGrantPermission(this, 0);
        } else if (requestCode == 1001) {
            HelpUtil.isGrantPermission(this, 1);
        }
    }

    /**
     * Reads the launch extras, which must be present and must include orgId. It then sends two
     * independent GETs, one for the record detail and one for the checker list. Their replies may
     * arrive in either order, and each touches separate state.
     */
    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
        orgId = extras.getString("orgId");
        bOrgId = extras.getString("bOrgId");
        bDeptSn = extras.getInt("bDeptSn");
        bDeptName = extras.getString("bDeptName");
        checksn = extras.getInt("checksn");
        orgType = extras.getInt("orgType");
        passMark = extras.getInt("passMark");
        // For the organisation in asbaopoOrgId, the bottom area and the signing area are hidden.
        // The detail reply below may show le_sign again when the record already names an inspected
        // person.
        if (orgId.equals(asbaopoOrgId)) {
            acSupInsCheckRl.setVisibility(View.GONE);
            le_sign.setVisibility(View.GONE);
        } else {
            acSupInsCheckRl.setVisibility(View.VISIBLE);

        }
        RequestParams params2 = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/inspection/findBySn/" + checksn);
        x.http().get(params2, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckvisionDetailBean checkvisionDetailBean = JSON.parseObject(result, CheckvisionDetailBean.class);
                CheckvisionDetailBean.DataBean data = checkvisionDetailBean.getData();
                //title区域
                String inspAddress = data.getInspAddress();
                // With no stored address, both address views are shown and the current location is
                // requested to fill the first. With one, it is shown, and the extra field stays
                // editable unless the record is locked.
                if (TextUtils.isEmpty(inspAddress)) {
                    ed_vision.setVisibility(View.VISIBLE);
                    tv_vision1.setVisibility(View.VISIBLE);
                    initAllLocation(SupervisionInspectionCheckActivity.this);

                } else {
                    if (passMark != 1 && passMark != 3 && passMark != 4) {
                        tv_vision1.setVisibility(View.VISIBLE);
                        ed_vision.setVisibility(View.VISIBLE);
                        tv_vision1.setText(inspAddress);
                    } else {
                        tv_vision1.setVisibility(View.VISIBLE);
                        ed_vision.setVisibility(View.GONE);
                        tv_vision1.setText(inspAddress);
                    }
                }
                //照片
                String photoUrl1 = data.getPhotoUrl1();
                String photoUrl2 = data.getPhotoUrl2();
                String photoUrl3 = data.getPhotoUrl3();
                String photoUrl4 = data.getPhotoUrl4();
                String photoUrl5 = data.getPhotoUrl5();

                // Photos arrive as five fixed fields; addImages drops the empty ones and chooses
                // between read-only and editable slots.
                addImages(photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5);
                //签字（被检查人）

                bSignPicUrl = data.getBSignPicUrl();
                // The inspected person and signature are restored so a later save can reuse the
                // signature URL instead of uploading again.
                bUserName = data.getBUserName();
                bUserId = data.getBUserId();

                // Without a named inspected person there is nothing to sign, so the signing area
                // stays hidden until one is chosen through tv_vision6.
                if (TextUtils.isEmpty(bUserName)) {
                    tv_user1.setText("被检查人签字：");
                    le_sign.setVisibility(View.GONE);
                    img_sign2.setVisibility(View.GONE);
                } else {
                    tv_user1.setText("被检查人签字：" + bUserName);
                    le_sign.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(bSignPicUrl)) {
                        img_sign2.setVisibility(View.GONE);
                    } else {
                        img_sign2.setVisibility(View.VISIBLE);
                        RequestCreator requestCreator3 = Picasso.with(SupervisionInspectionCheckActivity.this).load(Uri.parse(bSignPicUrl));
                        requestCreator3.placeholder(R.mipmap.person2);
                        requestCreator3.into(img_sign2);
                    }
                }


                //表单数据
                List<CheckvisionDetailBean.RowsBean> rows = checkvisionDetailBean.getRows();
                // The groups are rebuilt the same way as in notafyaddcheckdata, and all of them
                // are expanded.
                ParentList.clear();
                dataset.clear();
                ParentList.addAll(rows);
                for (int i = 0; i < ParentList.size(); i++) {
                    List<CheckvisionDetailBean.RowsBean.ItemListBean> itemListBeans = ParentList.get(i).getItemList();
                    dataset.put(ParentList.get(i), itemListBeans);
                }
                adapter = new MyExpandableListViewAdapter(SupervisionInspectionCheckActivity.this, ParentList, dataset);
                if (lv_section != null) {
                    lv_section.setAdapter(adapter);
                    for (int i = 0; i < adapter.getGroupCount(); i++)
                        lv_section.expandGroup(i);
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


        // Same fetch as findBySnData, sent in parallel with the detail request.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/inspectionUser/findByInspSn/" + checksn);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                //ExamUsersList用户列表
                CheckUserBean checkUserBean = JSON.parseObject(result, CheckUserBean.class);
                List<CheckUserBean.RowsBean> rows = checkUserBean.getRows();
                ExamUsersList.clear();
                ExamUsersList.addAll(rows);
                addUserApt = new AddUserApt(SupervisionInspectionCheckActivity.this, ExamUsersList, R.layout.item_newcheckusers);
                lv_checkUser.setAdapter(addUserApt);
                checkUserApt = new CheckUserApt(SupervisionInspectionCheckActivity.this, ExamUsersList, R.layout.item_newcheckusers2);
                lv_checkUser1.setAdapter(checkUserApt);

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

    /**
     * Asks LocationUtils for the current address and writes a non-empty result into tv_vision1 on
     * the UI thread; an empty result leaves the field as it is.
     */
    private void initAllLocation(final Context mContext) {
        LocationUtils.getInstance().getLocations(mContext, new LocationUtils.LocationResultListener() {
            @Override
            public void onSure(final String address) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(address)) {
                            tv_vision1.setText(address);
                        }
                    }
                });
            }
        });
    }


}
