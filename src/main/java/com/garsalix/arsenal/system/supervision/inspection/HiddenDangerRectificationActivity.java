/*
 * Shows one inspection hidden-danger record, picked by the sn extra, and lets the user fill in or
 * view its description, up to five photos, a reviewer and a due date before submitting it.
 * requestData fetches the record by sn and fills the form, locking it when a description is
 * already saved. initData wires six photo slots whose state lives in takedPhotoList and is redrawn
 * by resetImages. Photos come either from the camera screen as an already uploaded URL, or from
 * the gallery, where they are scaled, stamped with today's date, cached and uploaded through
 * HelpUtil before their URL is appended. Submitting checks the description and due date, then
 * calls Login.getUserhiddenSure with request id 1, whose outcome returns through onSuccess or
 * onError.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.CheckvisionDetailBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ChangeView;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Builds on the base-class hooks getLayoutId, initData and requestData, and on its
 * onSuccess/onError callbacks, which are matched to requests by the integer id passed with each
 * call.
 */
public class HiddenDangerRectificationActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_savevision)
    TextView tv_savevision;
    @BindView(R.id.tv_Rectificationvision)
    TextView tv_Rectificationvision;
    @BindView(R.id.ed_hidden)
    EditText ed_hidden;
    @BindView(R.id.ed_zhenggai)
    EditText ed_zhenggai;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.tv_savezhengai)
    TextView tv_savezhengai;
    @BindView(R.id.img_sign)
    ImageView img_sign;
    @BindView(R.id.signatureview)
    LinePathView signatureview1;
    @BindView(R.id.tv_hidden)
    TextView tv_hidden;
    @BindView(R.id.tv_hidden1)
    TextView tv_hidden1;
    @BindView(R.id.tv_zhenggai2)
    TextView tv_zhenggai2;
    @BindView(R.id.tv_zhenggai)
    TextView tv_zhenggai;
    @BindView(R.id.tv_zhenggai1)
    TextView tv_zhenggai1;
    @BindView(R.id.le_takephoto)
    LinearLayout le_takephoto;
    @BindView(R.id.le_takephoto1)
    LinearLayout le_takephoto1;
    @BindView(R.id.img_sign2)
    ImageView img_sign2;
    @BindView(R.id.tv_zheng2)
    TextView tv_zheng2;
    @BindView(R.id.tv_zheng3)
    TextView tv_zheng3;
    @BindView(R.id.tv_zheng4)
    TextView tv_zheng4;
    @BindView(R.id.tv_zheng5)
    TextView tv_zheng5;
    @BindView(R.id.tv_zheng6)
    TextView tv_zheng6;
    @BindView(R.id.tv_zhengaisure)
    TextView tv_zhengaisure;
    @BindView(R.id.lv_zhenggai)
    ChildListView lv_zhenggai;
    @BindView(R.id.tv_vision7)
    TextView tv_vision7;
    @BindView(R.id.tv_vision8)
    TextView tv_vision8;
    @BindView(R.id.tv_vision9)
    TextView tv_vision9;
    @BindView(R.id.tv_vision10)
    TextView tv_vision10;
    @BindView(R.id.tv_vision11)
    TextView tv_vision11;
    @BindView(R.id.tv_vision12)
    TextView tv_vision12;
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
    @BindView(R.id.img_takephoto6)
    ImageView img_takephoto6;
    @BindView(R.id.img_takephoto7)
    ImageView img_takephoto7;
    @BindView(R.id.img_takephoto8)
    ImageView img_takephoto8;
    @BindView(R.id.img_takephoto9)
    ImageView img_takephoto9;
    @BindView(R.id.img_takephoto10)
    ImageView img_takephoto10;
    @BindView(R.id.img_takephoto11)
    ImageView img_takephoto11;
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
    @BindView(R.id.re_zhenggai)
    RelativeLayout re_zhenggai;
    @BindView(R.id.re_parent)
    RelativeLayout re_parent;
    /**
     * Six photo slots filled in initData; entry i pairs with textViews[i] and with takedPhotoList
     * entry i, so a photo's list index is also its slot index.
     */
    private ImageView[] imageViews;
    /**
     * Labels under the slots; their text decides behaviour, since a tap on a label reading "删除"
     * deletes the photo in that slot.
     */
    private TextView[] textViews;
    /**
     * Ordered photo URLs, loaded from the record or returned by an upload; submit sends its first
     * five entries, with "" for any missing one.
     */
    private List<String> takedPhotoList = new ArrayList<>();
    /**
     * Copied from the launching extras and passed, together with orgType, to the reviewer picker.
     */
    private String orgId;
    private int orgType;
    /**
     * Reviewer name and id, set from the saved record in requestData or from the picker result,
     * and sent with the submit; both are empty strings until one of those runs.
     */
    private String scUserName = "";
    private String scUserId = "";
    /**
     * Read from the "StaticData" preferences with default 0; 0 sends a tap on an empty slot
     * straight to the camera screen, any other value offers a choice of camera or gallery.
     */
    private int inspLocalPicMark;
    //到期时间
    private String rDuetime;
    /**
     * Due date as epoch milliseconds, set by the picker, by the saved record, or to now when the
     * record has none; submit sends it as its decimal string.
     */
    private long rDueDate;
    /**
     * Display size captured in getLayoutId and used to size the date watermark on gallery photos.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Day gap from today to the due date as returned by Utils.getGapCount; 0 shows "立即", a
     * positive n shows "n天", and a negative value blocks submit.
     */
    private int gapCount;
    /**
     * User id from the launching extras; when it equals the logged-in user, the submit buttons
     * stay hidden in requestData.
     */
    private String buserId;
    /**
     * Permission-explanation popup returned by HelpUtil.checkPermission, kept so it can be
     * dismissed when the permission result arrives or the activity is destroyed.
     */
    private PopupWindow pwPermissDesc;
    /**
     * Record serial number from the extras; it keys both the fetch URL and the submit call.
     */
    private int sn;
    private String buserName;

    /**
     * 添加照片到List并刷新显示
     *
     * @param newImages
     */
    private void addImages(String... newImages) {
        // Empty entries are skipped, so the kept URLs close up: given "a", "", "c" the list
        // becomes [a, c] and c lands in slot 1.
        for (int i = 0; i < newImages.length; ++i) {
            if (!TextUtils.isEmpty(newImages[i])) {
                takedPhotoList.add(newImages[i]);
            }
        }
        // Redraws in saved mode, which hides the labels of filled slots and makes them
        // unclickable; when nothing was added the starting slot layout is left untouched.
        if (takedPhotoList.size() > 0) {
            resetImages(true);

        }
    }

    /**
     * Returns the URL at index i, or "" when i is past the end or the entry is empty, so submit
     * can pass five photo arguments with fewer photos.
     */
    private String getImage(int i) {
        if (i < takedPhotoList.size()) {
            String image = takedPhotoList.get(i);
            return TextUtils.isEmpty(image) ? "" : image;
        }
        return "";
    }

    /**
     * Redraws the slots from takedPhotoList; true is used for photos loaded from the record, false
     * for the editable state after an upload or delete. imageViews and textViews must already be
     * filled by initData.
     */
    private void resetImages(final boolean b) {//true表示原来就保存的照片
        for (int i = 0; i < takedPhotoList.size(); i++) {
            // Saved photos are read-only: label hidden and image unclickable, so they can be
            // neither deleted nor replaced here.
            if (b) {
                RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(takedPhotoList.get(i)));
                requestCreator.placeholder(R.mipmap.imging);
                requestCreator.into(imageViews[i]);
                imageViews[i].setVisibility(View.VISIBLE);
                textViews[i].setVisibility(View.GONE);
                imageViews[i].setClickable(false);
            } else {
                RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(takedPhotoList.get(i)));
                requestCreator.placeholder(R.mipmap.imging);
                requestCreator.into(imageViews[i]);
                imageViews[i].setVisibility(View.VISIBLE);
                // In edit mode each filled slot's label becomes its delete button.
                textViews[i].setText("删除");
                // The slot after the current photo is turned into the add button with the camera
                // image; later iterations overwrite this, so it ends up just after the last photo.
                // With five photos that is slot 5, whose tap only shows the limit message.
                if (i + 1 < imageViews.length) {
                    textViews[i + 1].setText("检查照片");
                    textViews[i + 1].setVisibility(View.VISIBLE);
                    imageViews[i + 1].setImageResource(R.mipmap.camarm);
                    imageViews[i + 1].setVisibility(View.VISIBLE);
                }

            }
        }
        // Hides slots whose index is strictly greater than the photo count; the slot at index
        // count keeps what the loop above gave it, e.g. with 2 photos in edit mode slots 3 to 5
        // are hidden and slot 2 keeps the camera.
        for (int i = 0; i < imageViews.length; i++) {
            if (i > takedPhotoList.size()) {
                textViews[i].setVisibility(View.INVISIBLE);
                imageViews[i].setVisibility(View.INVISIBLE);
            }
        }
        // With no photos, slot 0 turns back into the add button, e.g. after the last photo is
        // deleted.
        if (takedPhotoList.size() == 0) {
            textViews[0].setText("检查照片");
            textViews[0].setVisibility(View.VISIBLE);
            imageViews[0].setImageResource(R.mipmap.camarm);
            imageViews[0].setVisibility(View.VISIBLE);

        }
        // length/3 of 0 hides le_takephoto and 1 shows it; any other result leaves it as is. In
        // edit mode 2 photos give 2/3 = 0 (hidden) and 3 photos give 3/3 = 1 (shown, add button in
        // slot 3); in saved mode 3 photos give 2/3 = 0 and 4 give 3/3 = 1.
        int length = b ? takedPhotoList.size() - 1 : takedPhotoList.size();
        int i = length / 3;
        if (i == 0) {
            le_takephoto.setVisibility(View.GONE);
        } else if (i == 1) {
            le_takephoto.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Uploads the file through HelpUtil.uploadFile with the given type; on success the returned
     * object URL is appended and the slots redrawn in edit mode, on failure a toast asks the user
     * to choose again. Both outcomes go through runOnUiThread because they touch views and
     * takedPhotoList.
     */
    public void uploadPicFile(Context context, File file, int type) {
        HelpUtil.uploadFile(context, file, type, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean writerBeanData) {
                final String url = writerBeanData.getObjectAcsUrl();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        takedPhotoList.add(url);
                        resetImages(false);
                    }
                });

            }

            @Override
            public void onFail(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HiddenDangerRectificationActivity.this, "上传失败,请您重新选择图片上传", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }

    /**
     * Opens a date picker; a chosen date is formatted into tv_vision8, its day gap from now
     * recomputed into gapCount and its milliseconds stored in rDueDate. When getGapCount gives 2
     * the label reads "2天"; a negative gap is refused later by the submit check.
     */
    private void showDateYearpopwindow() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(HiddenDangerRectificationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                String time = getTime(date);
                tv_vision8.setText(time);
                gapCount = Utils.getGapCount(new Date(System.currentTimeMillis()), date);
                rDueDate = date.getTime();
                if (gapCount == 0) {
                    tv_vision9.setText("立即");
                } else {
                    tv_vision9.setText(gapCount + "天");
                }

            }
        });
        // Only the year, month and day columns are shown; hour, minute and second are switched
        // off.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setTitleSize(20);
        timePickerBuilder.setOutSideCancelable(true);//点击屏幕，点在控件外部范围时，是否取消显示
        timePickerBuilder.isCyclic(false);//是否循环滚动
        timePickerBuilder.setTextColorCenter(Color.parseColor("#767676"));
        timePickerBuilder.setTitleColor(Color.parseColor("#767676"));//标题文字颜色
        timePickerBuilder.setSubmitColor(Color.parseColor("#1F80C4"));//确定按钮文字颜色
        timePickerBuilder.setCancelColor(Color.parseColor("#1F80C4"));//取消按钮文字颜色
        timePickerBuilder.isCenterLabel(false);//是否只显示中间选中项的label文字，false则每项item全部都带有label。


        TimePickerView pvTime = timePickerBuilder.build();
        pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        pvTime.show();
    }

    /**
     * 照片上传方式
     */

    private void showPhotoTypeDialog() {
        // Full-screen popup shown at the bottom, offering camera, gallery or cancel; every choice
        // dismisses it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_type, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_oneman = contentView.findViewById(R.id.tv_oneman);
        TextView tv_changelist = contentView.findViewById(R.id.tv_changelist);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_oneman.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Camera choice: permission type 0 is checked, and the camera screen opens with
                // request code 2 from the grant callback.
                pwPermissDesc = HelpUtil.checkPermission(HiddenDangerRectificationActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        startActivityForResult(TakePhotoVehTeeActivity.class, null, 2);
                    }
                });
                mPopWindow.dismiss();
            }
        });
        tv_changelist.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Gallery choice: permission type 1 is checked, then a system image chooser opens
                // with request code 3, whose result is processed and uploaded in onActivityResult.
                pwPermissDesc = HelpUtil.checkPermission(HiddenDangerRectificationActivity.this, 1, new PermissionListener() {

                    @Override
                    public void isGrantPermission() {
                        Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(Intent.createChooser(in, "请选择图片"), 3);
                    }
                });
                mPopWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public int getLayoutId() {
        // Records the display size before handing back the layout, for the watermark font sizing
        // in onActivityResult.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        Log.e("测试", "getLayoutId: " + screenWidth + " " + screenHeight);


        return R.layout.activity_hidden_danger_rectification;
    }

    /**
     * Uses the same year-month-day pattern with Chinese unit characters that requestData uses for
     * a saved due date.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        SharedPreferences sharedPreferences = getSharedPreferences("StaticData", MODE_PRIVATE);
        inspLocalPicMark = sharedPreferences.getInt("inspLocalPicMark", 0);
        // Six slots are wired, one more than the five photos submit carries; the sixth serves only
        // to report the limit.
        imageViews = new ImageView[]{img_takephoto, img_takephoto1, img_takephoto2, img_takephoto3, img_takephoto4, img_takephoto5};
        textViews = new TextView[]{tv_check, tv_check2, tv_check3, tv_check4, tv_check5, tv_check6};
        for (int i = 0; i < imageViews.length; i++) {
            final int finalI = i;
            imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index 5 is the sixth slot, so a tap there shows the five-photo limit instead
                    // of adding a photo.
                    if (finalI >= 5) {
                        Toast.makeText(HiddenDangerRectificationActivity.this, "上传照片最多五张", Toast.LENGTH_LONG).show();
                    } else {
                        // A slot opens a photo source only while it shows the camera placeholder,
                        // detected by comparing drawable constant states; tapping a displayed
                        // photo does nothing.
                        final Drawable.ConstantState constantState = imageViews[finalI].getDrawable().getCurrent().getConstantState();
                        if (constantState.equals(ContextCompat.getDrawable(HiddenDangerRectificationActivity.this, R.mipmap.camarm).getConstantState())) {
                            // With mark 0 the camera screen opens directly; otherwise the user
                            // picks camera or gallery in showPhotoTypeDialog.
                            if (inspLocalPicMark == 0) {
                                startActivityForResult(TakePhotoVehTeeActivity.class, null, 2);
                            } else {
                                showPhotoTypeDialog();
                            }
                        }
                    }
                }
            });
            textViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String btnText = textViews[finalI].getText().toString().trim();
                    // Only a label reading "删除" deletes; removing index finalI shifts later photos
                    // down one slot before the redraw, so deleting slot 1 of [a, b, c] leaves [a,
                    // c].
                    if (btnText.equals("删除")) {
                        takedPhotoList.remove(finalI);
                        resetImages(false);
                    }
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Codes 0 and 1 both come from BeiCheckUserActivity (opened by tv_vision10 and
        // tv_vision12) and are handled alike: result code 1 carries the chosen reviewer's id and
        // name, which replace the pick link with the re_parent block.
        if (requestCode == 0) {
            if (resultCode == 1) {
                //管理人员
                if (intent != null) {
                    scUserId = intent.getStringExtra("userId");
                    scUserName = intent.getStringExtra("userName");
                    tv_vision10.setVisibility(View.GONE);
                    re_parent.setVisibility(View.VISIBLE);
                    tv_vision11.setText("审核人：" + scUserName);
                } else {
                    return;
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == 1) {
                //管理人员
                if (intent != null) {
                    scUserId = intent.getStringExtra("userId");
                    scUserName = intent.getStringExtra("userName");
                    tv_vision10.setVisibility(View.GONE);
                    re_parent.setVisibility(View.VISIBLE);
                    tv_vision11.setText("审核人：" + scUserName);
                } else {
                    return;
                }
            }
        } else if (requestCode == 2) {
            // Code 2 is the camera screen: result 1 with a non-empty "url" extra appends that
            // already uploaded photo; result 2 without data means the upload failed, and a retake
            // message is shown.
            if (resultCode == 1) {
                if (intent != null) {
                    String localurl = intent.getStringExtra("localurl");
                    String url = intent.getStringExtra("url");
                    if (!TextUtils.isEmpty(url)) {
                        takedPhotoList.add(url);
                        resetImages(false);
                    }
                } else {
                    return;
                }

            } else {
                if (resultCode == 2) {
                    if (intent == null) {
                        Toast.makeText(HiddenDangerRectificationActivity.this, "上传失败,请您重新拍照重新上传", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else if (requestCode == 3) {
            // Code 3 is the gallery chooser; the picked URI is resolved to a file path, decoded,
            // scaled by ImageUtil.compressScale and watermarked before upload.
            if (resultCode == RESULT_OK) {
                Uri uri = intent.getData();
                if (uri == null) {
                    return;
                }
                //判断照片是否过大，对照片进行压缩
                String realFilePathFromUri = Utils.getRealFilePathFromUri(this, uri);
                File file = new File(realFilePathFromUri);
                try {
                    FileInputStream inputStream = new FileInputStream(file);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        // The input stream is closed even when decoding throws.
                        inputStream.close();
                    }
                    Bitmap bitmap1 = ImageUtil.compressScale(bitmap);
                    //加上日期水印后写入缓存目录的新文件
                    file = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                    // The stamped copy goes to a new cache file named by the current milliseconds,
                    // so the picked original is not modified.
                    BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                    try {
                        // Draws today's date as yyyy/MM/dd in white at the lower right with
                        // offsets 5 and 5, at a font size derived from the screen size captured in
                        // getLayoutId.
                        Bitmap drawTextToRightBottom = ImageUtil.drawTextToRightBottom(HiddenDangerRectificationActivity.this, bitmap1, new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis())), ChangeView.adjustFontSize(screenWidth, screenHeight), getResources().getColor(R.color.white), 5, 5);
                        // JPEG quality 100, so any size reduction comes from compressScale rather
                        // than from recompression.
                        drawTextToRightBottom.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                    // Upload type 6; the URL reaches takedPhotoList only through the uploadPicFile
                    // success callback.
                    uploadPicFile(HiddenDangerRectificationActivity.this, file, 6);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(HiddenDangerRectificationActivity.this, "上传失败,请您重新选择图片上传", Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(HiddenDangerRectificationActivity.this, "上传失败,请您重新选择图片上传", Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    @OnClick({R.id.tv_savezhengai, R.id.tv_zhengaisure, R.id.tv_Rectificationvision, R.id.tv_savevision, R.id.tv_vision8, R.id.tv_vision10, R.id.tv_vision12, R.id.img_back, R.id.img_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_savevision:
                //提交隐患
                String desc = ed_hidden.getText().toString().trim();
                // Two checks run before any request: a non-blank description, then gapCount not
                // below zero; each failure shows a dialog and returns without calling the server.
                if (TextUtils.isEmpty(desc)) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请输入隐患描述");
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
                if (gapCount < 0) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("到期日期不能少于当前日期");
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
                // The loading dialog is closed in onSuccess or onError for id 1.
                showLoadingDialog("");
                // Sends sn, the description, five photo URLs via getImage ("" for unused slots),
                // the due date in milliseconds as text and the reviewer; the final 1 is the id
                // that onSuccess and onError match.
                new Login().getUserhiddenSure(sn, desc, getImage(0), getImage(1), getImage(2), getImage(3), getImage(4), rDueDate + "", scUserId, scUserName, this, 1);
                break;
            case R.id.tv_vision8:
                showDateYearpopwindow();
                break;
            // Both reviewer entries open the same picker for this organisation, with request codes
            // 0 and 1; Utils.isFastClicker drops rapid repeat taps so the picker is not started
            // twice.
            case R.id.tv_vision10:
                //审核人
                if (Utils.isFastClicker()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("orgType", orgType);
                startActivityForResult(BeiCheckUserActivity.class, bundle, 0);
                break;
            case R.id.tv_vision12:
                //审核人
                if (Utils.isFastClicker()) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("orgId", orgId);
                bundle1.putInt("orgType", orgType);
                startActivityForResult(BeiCheckUserActivity.class, bundle1, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a permission popup that is still showing so it does not outlive this activity.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    @Override
    public void onError(String response, Call call, Response response1, int id) {
        super.onError(response, call, response1, id);
        // Id 1 is the submit; after the loading dialog is closed, the error body is parsed as
        // CheckBean and its msg shown in a dialog.
        if (id == 1) {
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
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
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup is closed as soon as any permission result arrives.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }
        // Codes 1000 and 1001 are passed on as types 0 and 1, the same numbers checkPermission is
        // given for camera and gallery.
        if (requestCode == 1000) {
            HelpUtil.isGrantPermission(this, 0);

        } else if (requestCode == 1001) {
            HelpUtil.isGrantPermission(this, 1);
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response response1, int id) {
        super.onSuccess(response, call, response1, id);
        // A successful submit closes the loading dialog, confirms with a toast and finishes this
        // screen.
        if (id == 1) {
            dismissLoadingDialog();
            showToast("提交成功");
            finish();
        }
    }

    @Override
    public void requestData() {
        // getExtras() must be non-null here, and sn, orgId, orgType and buserId should be set, as
        // the fetch, the reviewer picker and the submit read them.
        Bundle extras = getIntent().getExtras();
        orgId = extras.getString("orgId");
        String itemContent = extras.getString("itemContent");
        orgType = extras.getInt("orgType");
        int passMark = extras.getInt("passMark");
        sn = extras.getInt("sn");
        buserId = extras.getString("buserId");
        buserName = extras.getString("buserName");
        String userId = UserManger.getUserInfo().getData().getUserId();
        tv_hidden.setText(itemContent);
        // passMark 2, 3 and 4 set the status label's text and background; any other value leaves
        // the layout's default.
        if (passMark == 2) {
            //待整改状态
            tv_hidden1.setBackgroundResource(R.drawable.btn_moren_bg);
            tv_hidden1.setText("待整改");
        } else if (passMark == 3) {
            //待审核
            tv_hidden1.setBackgroundResource(R.drawable.btn_moren_bg);
            tv_hidden1.setText("待审核");
        } else if (passMark == 4) {
            tv_hidden1.setBackgroundResource(R.drawable.btn_blue_bg);
            tv_hidden1.setText("整改通过");
        }
        // Fetches the saved record by sn; the callback fills the description, photos, reviewer and
        // due date.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/inspectionItem/findHdBySn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckvisionDetailBean checkBean = JSON.parseObject(result, CheckvisionDetailBean.class);
                CheckvisionDetailBean.DataBean checkBeanData = checkBean.getData();
                String hdDesc = checkBeanData.getHdDesc();
                // No saved description means the record is still open: the form stays editable and
                // submit is shown, except for the buserId user, who sees neither submit button.
                if (TextUtils.isEmpty(hdDesc)) {
                    ed_hidden.setText("");
                    if (userId.equals(buserId)) {
                        tv_savevision.setVisibility(View.GONE);
                        tv_Rectificationvision.setVisibility(View.GONE);
                    } else {
                        tv_savevision.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A saved description locks the form for every user: text not focusable, date
                    // and reviewer entries unclickable, submit, tv_vision7 and tv_vision9 hidden;
                    // for the buserId user tv_Rectificationvision is hidden too.
                    ed_hidden.setText(hdDesc);
                    tv_vision7.setVisibility(View.GONE);
                    tv_vision9.setVisibility(View.GONE);
                    if (userId.equals(buserId)) {
                        tv_savevision.setVisibility(View.GONE);
                        tv_Rectificationvision.setVisibility(View.GONE);
                        ed_hidden.setFocusable(false);
                        tv_vision8.setClickable(false);
                        tv_vision10.setClickable(false);
                        tv_vision12.setClickable(false);
                    } else {
                        tv_savevision.setVisibility(View.GONE);
                        ed_hidden.setFocusable(false);
                        tv_vision8.setClickable(false);
                        tv_vision10.setClickable(false);
                        tv_vision12.setClickable(false);
                    }

                }
                String photoUrl1 = checkBeanData.getPhotoUrl1();
                String photoUrl2 = checkBeanData.getPhotoUrl2();
                String photoUrl3 = checkBeanData.getPhotoUrl3();
                String photoUrl4 = checkBeanData.getPhotoUrl4();
                String photoUrl5 = checkBeanData.getPhotoUrl5();

                // Saved photos are shown read-only through addImages, which drops empty URLs.
                addImages(photoUrl1, photoUrl2, photoUrl3, photoUrl4, photoUrl5);
                // The record's reviewer replaces any earlier value; an empty name brings back
                // tv_vision10 so one can be picked.
                scUserName = checkBeanData.getScUserName();
                scUserId = checkBeanData.getScUserId();
                if (TextUtils.isEmpty(scUserName)) {
                    tv_vision10.setVisibility(View.VISIBLE);
                    re_parent.setVisibility(View.GONE);
                } else {
                    tv_vision10.setVisibility(View.GONE);
                    re_parent.setVisibility(View.VISIBLE);
                    tv_vision11.setText("审核人：" + scUserName);
                }

                // A positive saved due date is formatted and its day gap recomputed against today;
                // zero or less sets the due date to now with gap 0, so an untouched form passes
                // the date check.
                rDueDate = checkBeanData.getrDueDate();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

                if (rDueDate > 0) {
                    Date date = new Date(rDueDate);
                    try {

                        rDuetime = simpleDateFormat.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    tv_vision8.setText(rDuetime);
                    Date date1 = new Date(System.currentTimeMillis());
                    gapCount = Utils.getGapCount(date1, date);
                    rDueDate = date.getTime();
                    if (gapCount == 0) {
                        tv_vision9.setText("立即");
                    } else {
                        tv_vision9.setText(gapCount + "天");
                    }
                } else {
                    Date date = new Date(System.currentTimeMillis());
                    String format = simpleDateFormat.format(date);
                    tv_vision8.setText(format);
                    tv_vision9.setText("立即");
                    gapCount = 0;
                    rDueDate = date.getTime();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed fetch only shows a toast; the form keeps its starting state.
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
}
