/*
 * Drives the home screen. On first run it shows a privacy dialog, and agreeing to it initializes
 * Fresco, the exception handler and a device sign. After that it fills the greeting and tiles from
 * the user data held by UserManger. Requests made through Login return through onSuccess, keyed by
 * a request code: 2 fills the courseware grid and 4 fills the special-training banner.
 * Organisation lookups use xUtils callbacks directly. The chosen organisation lives in the
 * "StaticData" preferences, which getOrgList, the popup picker and findSpeciallyTraining all read
 * or write, so findSpeciallyTraining must run after the stored orgId changes.
 */
package com.garsalix.arsenal.system.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.application.BaseApplication;
import com.garsalix.arsenal.system.LoginActivity;
import com.garsalix.arsenal.system.NewsDetailActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.adapter.PopWindowApt;
import com.garsalix.arsenal.system.bean.CourseWareTypeBean;
import com.garsalix.arsenal.system.bean.FindSpecialTrainBean;
import com.garsalix.arsenal.system.bean.HomeNewsBanearsBean;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.MyUserBean;
import com.garsalix.arsenal.system.bean.UserBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.header.WindmillHeader;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.interfaces.DialogListener;
import com.garsalix.arsenal.system.service.TBSService;
import com.garsalix.arsenal.system.subactivity.SecretActivity;
import com.garsalix.arsenal.system.thematiclearn.ThematiclearningActivity;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.thirdparty.tbs.ExceptionHandler;
import com.garsalix.arsenal.system.ui.activity.ErrorTopicActivity;
import com.garsalix.arsenal.system.ui.activity.FreeCourseTypeActivity;
import com.garsalix.arsenal.system.ui.activity.NewSpecialPayActivity;
import com.garsalix.arsenal.system.ui.activity.OpenExamActivity;
import com.garsalix.arsenal.system.ui.activity.OpenIndustyClassActivity;
import com.garsalix.arsenal.system.ui.activity.SubSpecialActivity;
import com.garsalix.arsenal.system.ui.activity.TrueTopicActivity;
import com.garsalix.arsenal.system.view.GlideImageLoader;
import com.garsalix.arsenal.system.view.ShowGridView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Home tab fragment. Camera or gallery results are recompressed in place and uploaded, and the
 * returned url is then sent as the user's new face url.
 */
public class HomeFragment extends TwoBaseFgt {

    @BindView(R.id.fg_home_sgv_Special)
    ShowGridView fgHomeSgvSpecial;
    @BindView(R.id.fg_home_sgv_hspecial)
    ShowGridView fgHomeSgvHspecial;
    @BindView(R.id.fg_home_iv_noSpec)
    ImageView fgHomeIvNoSpec;
    @BindView(R.id.fg_home_mb)
    Banner fgHomeMb;
    @BindView(R.id.fg_home_tv_no_news)
    TextView fgHomeTvNoNews;
    @BindView(R.id.fg_home_ll_wrongQuestion)
    LinearLayout fgHomeLlWrongQuestion;
    @BindView(R.id.fg_home_ll_trueTopic)
    LinearLayout fgHomeLlTrueTopic;
    @BindView(R.id.fg_home_ll_mockExam)
    LinearLayout fgHomeLlMockExam;
    @BindView(R.id.fg_home_img_freeCourse)
    ImageView fgHomeImgFreeCourse;
    @BindView(R.id.fg_home_ll_freeCourse)
    LinearLayout fgHomeLlFreeCourse;
    @BindView(R.id.fg_home_ll_aiassist)
    LinearLayout fgHomeLlAiassist;
    @BindView(R.id.fg_home_img_industry)
    ImageView fgHomeImgIndustry;
    @BindView(R.id.fg_home_nsv)
    NestedScrollView fgHomeNsv;
    @BindView(R.id.fg_home_tv_userName)
    TextView fgHomeTvUserName;
    @BindView(R.id.fg_home_tv_choose_org)
    TextView fgHomeTvChooseOrg;
    @BindView(R.id.fg_home_tv_choose_role)
    LinearLayout fgHomeTvChooseRole;
    @BindView(R.id.fg_home_rl_showHspial)
    RelativeLayout fgHomeRlShowHspial;
    @BindView(R.id.fg_home_rl_show_orgInfo)
    RelativeLayout fgHomeRlShowOrgInfo;
    @BindView(R.id.fg_home_tv_orgName)
    TextView fgHomeTvOrgName;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.wv)
    WebView wv;

    /**
     * Holds only the rows with mark 1 from the latest getOrgList response. popWindowApt is built
     * over this same list instance, so clearing it also changes what the picker shows.
     */
    private List<LoginUserBean.DataBean.CurUserOrgBean> orgList = new ArrayList<>();
    private PopupWindow pwPermissDesc;
    /**
     * Null means no user is logged in. The exam entries and the special banner then show the login
     * dialog instead of opening anything.
     */
    private LoginUserBean.DataBean userData;
    /**
     * userId starts empty, so guests send "" to getUserInfo, findSpeciallyTraining and addUserLog.
     * photoUrl comes from getUserInfo or from a finished upload, and is handed on when a special
     * banner is clicked.
     */
    private String userId = "", photoUrl;
    private PopWindowApt popWindowApt;
    /**
     * orgId is reloaded from the "StaticData" preferences by findSpeciallyTraining and by
     * getOrgList, so this field mostly mirrors the stored value.
     */
    private String orgId = "", orgName;
    /**
     * ptrTimes counts pull refreshes that reloaded the organisations. freeCourseSn is the sn of
     * the courseware type with ctId 100001; it stays 0 until a code 2 response contains that type.
     */
    private int ptrTimes = 0, freeCourseSn = 0;
    private Runnable permRunnable;
    private Handler permHandler;
    /**
     * Target file for the camera shot. gotoCamera sets it and onActivityResult code 100 reads it
     * back, because the camera writes to EXTRA_OUTPUT rather than returning the image.
     */
    private File tempFile;
    /**
     * Stays empty until the privacy statement has been accepted, either earlier through
     * isHintProtect or in the agree handler.
     */
    private String phoneSign = "";

    /**
     * Returning false leaves touch events unconsumed, so they continue to the views underneath.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_home_new;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Shows the privacy dialog when "isHintProtect" is not true; otherwise it starts the SDK setup
     * and TBSService straight away. It then sets the greeting and tiles from UserManger data,
     * installs the scroll-driven status bar colour, pull-to-refresh and the WebView. Last, it logs
     * the visit with whatever orgId and phoneSign hold at that moment, so phoneSign is still empty
     * while the privacy dialog is pending.
     */
    @Override
    public void initData() {

        SharedPreferences sp = getContext().getSharedPreferences("HintData", Context.MODE_PRIVATE);
        // "isHintProtect" is written true only by the agree button and false by the refuse button.
        // A missing key counts as not yet agreed.
        boolean isHintProtect = sp.getBoolean("isHintProtect", false);
        if (!isHintProtect) {
            showStatementPopupWindow();
        } else {
            Fresco.initialize(BaseApplication.mContext);
            ExceptionHandler.getInstance().initConfig(BaseApplication.mContext);
            Intent intent = new Intent(getContext(), TBSService.class);
            getContext().startService(intent);
            //生成当前手机的唯一标识
            phoneSign = HelpUtil.getPhoneSign(getContext());
        }

        // A null getData() is treated as a guest: the greeting is generic, the organisation row
        // and AI assist tile are hidden, and the free course tile is shown.
        userData = UserManger.getUserInfo().getData();
        if (userData == null) {
            fgHomeTvUserName.setText("欢迎使用企安邦！");
            fgHomeRlShowOrgInfo.setVisibility(View.GONE);
            fgHomeLlAiassist.setVisibility(View.GONE);
            fgHomeLlFreeCourse.setVisibility(View.VISIBLE);
        } else {
            userId = userData.getUserId();
            String userName = userData.getUserName();
            fgHomeTvUserName.setText("您好，" + userName);
            fgHomeRlShowOrgInfo.setVisibility(View.VISIBLE);
            // Exactly these two user ids get the free-course tile and a different placeholder
            // image instead of the AI assist tile.
            if (userId.equals("5A00CFF2-A5DE-11EC-AD5F-00163E0A94E6")
                    || userId.equals("A6E684EE-A661-11EA-8548-00163E0A94E6")) {
                fgHomeIvNoSpec.setImageResource(R.drawable.jinru_kexie);
                fgHomeLlAiassist.setVisibility(View.GONE);
                fgHomeLlFreeCourse.setVisibility(View.VISIBLE);
            } else {
                fgHomeIvNoSpec.setImageResource(R.drawable.img_jinru_aiassist);
                fgHomeLlAiassist.setVisibility(View.VISIBLE);
                fgHomeLlFreeCourse.setVisibility(View.GONE);
            }
        }

        //监听滑动状态栏切换
        fgHomeNsv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The status bar is solid from scrollY 180 pixels down and transparent above that.
                // For example, scrollY 179 gives "#00000000" (alpha 0) and scrollY 180 gives the
                // solid colour. The inner check always holds in the else branch.
                if (scrollY >= 180) {// 获取当前的滑动的Y轴的偏移量，滑动到180及以上时修改状态栏颜色
                    StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#1F80C4"));
                } else {
                    if (scrollY < 180) {
                        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00000000"));
                    }
                }
            }
        });
        //下拉刷新
        initRefresh();
        //加载问答WebView
        loadWebView();

        //添加用户日志
        addUserLog();
    }

    /**
     * The organisation list is fetched only for a logged-in user. Courseware types are always
     * requested with mark 0, and their result arrives in onSuccess as code 2.
     */
    @Override
    public void requestData() {
        if (userData != null) {
            getOrgList();
        }
        Log.e("测试", "requestData: 进入了当前页面");
        getCoursewareType(0);
    }

    /**
     * Dispatches on the request code passed to Login. Codes 5 and 6, used by modFaceUrl and
     * addUserLog, have no case here beyond the superclass handling.
     */
    @Override
    public void onSuccess(String json, Call call, Response response, int what) {
        super.onSuccess(json, call, response, what);
        switch (what) {
            case 1:
                // For news rows, the banner shows if there is at least one row and the "no news"
                // text shows otherwise. topBanner still runs on an empty list.
                List<HomeNewsBanearsBean.RowsBean> rows = JSON.parseObject(json, HomeNewsBanearsBean.class).getRows();
                if (rows.size() > 0) {
                    fgHomeMb.setVisibility(View.VISIBLE);
                    fgHomeTvNoNews.setVisibility(View.GONE);
                } else {
                    fgHomeMb.setVisibility(View.GONE);
                    fgHomeTvNoNews.setVisibility(View.VISIBLE);
                }
                topBanner(fgHomeMb, rows);
                break;
            case 2:
                List<CourseWareTypeBean.RowsBean> rowsHj = JSON.parseObject(json, CourseWareTypeBean.class).getRows();
                // Scans every row, so if several rows have ctId 100001 the last one's sn wins. If
                // none does, freeCourseSn keeps its previous value.
                for (int i = 0; i < rowsHj.size(); i++) {
                    int ctId = rowsHj.get(i).getCtId();
                    if (ctId == 100001) {
                        freeCourseSn = rowsHj.get(i).getSn();
                    }
                }
                // A new adapter is created for every response, so a refresh fully replaces the
                // grid contents.
                SpecialAdapter specialAdapter = new SpecialAdapter(getContext(), rowsHj, R.layout.item_special);
                fgHomeSgvSpecial.setAdapter(specialAdapter);
                break;
            case 4:
                // Cases 1 and 4 drive the same banner view. Whichever response arrives last
                // decides its images and its click handling.
                List<FindSpecialTrainBean.RowsBean> rowsBans = JSON.parseObject(json, FindSpecialTrainBean.class).getRows();
                // With no training rows the banner is hidden and fgHomeIvNoSpec shows the
                // placeholder picked in initData.
                if (rowsBans.size() > 0) {
                    fgHomeMb.setVisibility(View.VISIBLE);
                    fgHomeIvNoSpec.setVisibility(View.GONE);
                } else {
                    fgHomeMb.setVisibility(View.GONE);
                    fgHomeIvNoSpec.setVisibility(View.VISIBLE);
                }
                topSpecBanner(fgHomeMb, rowsBans);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission description popup is dismissed on any result, before the request code is
        // checked.
        if (pwPermissDesc != null) pwPermissDesc.dismiss();
        if (requestCode == 1000) {//申请权限后返回码，这里是自己定的唯一值
            // Permission is checked again through HelpUtil with index 0 or 1 instead of reading
            // grantResults. Request 1000 leads to the camera and 1001 leads to the gallery.
            if (HelpUtil.isGrantPermission(getContext(), 0)) {
                gotoCamera();
            }
        } else if (requestCode == 1001) {
            if (HelpUtil.isGrantPermission(getContext(), 1)) {
                gotoPhoto();
            }
        }
    }

    /**
     * Handles both picture sources the same way: resolve a real file path, decode it, scale it
     * with ImageUtil.compressScale, and overwrite the same file as JPEG before uploading with type
     * 4. Cancelled results and other request codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String imgUrl;
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    // Relies on tempFile having been set by gotoCamera on this same fragment
                    // instance.
                    File newFile = tempFile;
                    Uri imageUri = Uri.fromFile(newFile);
                    imgUrl = FileUtil.getRealFilePathFromUri(this.getContext(), imageUri);
                    File file = new File(imgUrl);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    Bitmap bitmap = null;
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        Bitmap bitmapCamera;
                        try {
                            bitmapCamera = BitmapFactory.decodeStream(fis);
                        } finally {
                            fis.close();
                        }
                        bitmap = ImageUtil.compressScale(bitmapCamera);
                        // Writes back over the source path. For request 101 this rewrites the
                        // picked gallery file itself.
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        try {
                            // At quality 100 the JPEG step barely shrinks the image; the size
                            // reduction comes from compressScale.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        } finally {
                            bos.close();
                        }
                        uploadFile(getContext(), file, 4);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                    }
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    // The chooser result carries the picked image as a content uri, which FileUtil
                    // turns into a file path.
                    Uri imageUri = data.getData();
                    imgUrl = FileUtil.getRealFilePathFromUri(this.getContext(), imageUri);
                    File file = new File(imgUrl);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        Bitmap bitmapGallery;
                        try {
                            bitmapGallery = BitmapFactory.decodeStream(fis);
                        } finally {
                            fis.close();
                        }
                        Bitmap bitmap = ImageUtil.compressScale(bitmapGallery);
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        } finally {
                            bos.close();
                        }
                        uploadFile(getContext(), file, 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Every resume re-fetches the face url and the special training list. findSpeciallyTraining
     * first re-reads orgId from the preferences.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        findSpeciallyTraining();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending permission runnable and drops the references, so the runnable cannot
        // fire after the fragment is destroyed.
        if (permHandler != null || permRunnable != null) {
            permHandler.removeCallbacks(permRunnable); //防止内存泄漏
            permHandler = null;
            permRunnable = null;
        }
        if (pwPermissDesc != null) {
            pwPermissDesc = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("测试", "onHiddenChanged: 执行");
    }

    /**
     * The role entry does nothing, and the free course and industry entries open without a login.
     * The three exam entries show the login dialog for guests.
     */
    @OnClick({R.id.fg_home_tv_choose_org, R.id.fg_home_tv_choose_role, R.id.fg_home_img_freeCourse,
            R.id.fg_home_ll_trueTopic, R.id.fg_home_ll_mockExam, R.id.fg_home_ll_wrongQuestion, R.id.fg_home_img_industry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fg_home_tv_choose_org://选择组织
                showPopupWindow();
                break;
            case R.id.fg_home_tv_choose_role://选择权限
                break;
            case R.id.fg_home_img_freeCourse://免费专区
                startActivity(FreeCourseTypeActivity.class, null);
                break;
            case R.id.fg_home_img_industry://行业示范课
                Bundle bundleIndustry = new Bundle();
                // Sends 0 when the courseware types have not loaded yet or contain no ctId 100001.
                bundleIndustry.putInt("sn", freeCourseSn);
                startActivity(OpenIndustyClassActivity.class, bundleIndustry);
                break;
            case R.id.fg_home_ll_trueTopic://真题演练
                if (userData == null) {
                    showLoginDialog();
                    return;
                }
                startActivity(TrueTopicActivity.class, null);
                break;
            case R.id.fg_home_ll_mockExam://模拟考试
                if (userData == null) {
                    showLoginDialog();
                    return;
                }
                startActivity(OpenExamActivity.class, null);
                break;
            case R.id.fg_home_ll_wrongQuestion://历年错题
                if (userData == null) {
                    showLoginDialog();
                    return;
                }
                startActivity(ErrorTopicActivity.class, null);
                break;
        }
    }

    //特训授课
    class SpecialAdapter extends CommonAdapter<CourseWareTypeBean.RowsBean> {

        private Context context;

        /**
         * Grid adapter over the code 2 courseware rows. Each cell shows an icon and a name, and a
         * click opens SubSpecialActivity with that row's position, second icon url, ctId and sn.
         */
        public SpecialAdapter(Context context, List<CourseWareTypeBean.RowsBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder holder, final CourseWareTypeBean.RowsBean item, final int positon) {

            ImageView iconUrl = holder.getView(R.id.item_special_iv_icoUrl);
            TextView ctName = holder.getView(R.id.item_special_tv_ctName);

            // With an empty or null url no load starts, and the ImageView keeps whatever drawable
            // it already has. The placeholder shows only while Picasso loads.
            if (!TextUtils.isEmpty(item.getIconUrl())) {
                RequestCreator requestCreator = Picasso.with(context).load(Uri.parse(item.getIconUrl()));
                requestCreator.placeholder(R.drawable.shili);
                requestCreator.into(iconUrl);
            }
            ctName.setText(item.getCtName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The adapter position is passed on under the key "position".
                    bundle.putInt("position", positon);
                    bundle.putString("iconUrl2", item.getIconUrl2());
                    bundle.putInt("ctId", item.getCtId());
                    bundle.putInt("sn", item.getSn());
                    startActivity(SubSpecialActivity.class, bundle);
                }
            });
        }
    }

    //打开相机
    private void gotoCamera() {
        Log.d("dev", "*****************打开相机********************");
        // The file name is the current time in milliseconds followed by ".jpg", so each capture
        // gets a fresh file in the cache image folder.
        String strCamera = System.currentTimeMillis() + ".jpg";
        //创建缓存目录文件
        File file = new File(FileUtil.checkDirPath(getContext().getExternalCacheDir() + "/image/"));

        // Stored in the field so onActivityResult can find the photo after the camera returns.
        tempFile = new File(file, strCamera);
        //从文件中创建uri
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(getContext(), "com.garsalix.arsenal.system.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Code 100 routes the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 100);
    }

    //打开图库
    private void gotoPhoto() {
        Log.d("dev", "*****************打开图库********************");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wraps the pick intent in a chooser; code 101 selects the gallery branch in
        // onActivityResult.
        Intent wrapperIntent = Intent.createChooser(intent, "请选择图片");
        startActivityForResult(wrapperIntent, 101);
    }

    /**
     * 验证用户登录
     */
    private void showLoginDialog() {
        // Confirm dismisses the dialog and opens LoginActivity; cancel only dismisses it.
        TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
        builder.setMessage("是否前往登录");
        builder.setTitle("提示:");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(LoginActivity.class, null);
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

    /**
     * Posts {"userId","orgId"} as a JSON body and stores the returned face url in photoUrl. Each
     * callback dismisses the loading dialog, so it closes on success, error or cancel.
     */
    private void getUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("orgId", orgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoadingDialog("");
        // The url is BASE_URL followed by "sys/userOrg/findByUserIdOrgId".
        final RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userOrg/" + "findByUserIdOrgId");
        params.setAsJsonContent(true);
        params.setBodyContent(jsonObject.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                dismissLoadingDialog();
                MyUserBean myUserBean = JSON.parseObject(json, MyUserBean.class);
                MyUserBean.DataBean data = myUserBean.getData();
                photoUrl = data.getFaceUrl();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The windmill header is both the header view and a UI handler, so it animates as the pull
     * progresses. A refresh waits 2000 ms, then starts the requests and ends the refresh right
     * away, without waiting for the responses.
     */
    private void initRefresh() {
        final WindmillHeader header = new WindmillHeader(getActivity());
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);

        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // new Handler() binds to the looper of the thread that calls onRefreshBegin.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Guests skip the organisation reload and ptrTimes stays the same;
                        // courseware types reload either way.
                        if (userData != null) {//如果登录了，就选择一个机构
                            getOrgList();
                            ptrTimes++;
                        }
                        getCoursewareType(0);
                        ptrMain.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    //问答Web
    private void loadWebView() {
        // Turns off file access and saved passwords or form data, enables JavaScript, hides the
        // scroll bars and allows zoom.
        WebSettings settings = wv.getSettings();
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        // Removes these interface names, which some older WebView versions register by default, so
        // the loaded page cannot reach them.
        wv.removeJavascriptInterface("searchBoxJavaBridge_");
        wv.removeJavascriptInterface("accessibility");
        wv.removeJavascriptInterface("accessibilityTraversal");
        wv.getSettings().setAllowFileAccessFromFileURLs(false);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setHorizontalScrollBarEnabled(false);
        wv.setVerticalScrollBarEnabled(false);
        wv.getSettings().setSupportZoom(true);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to a browser. The overrides only call super.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // The page loaded is AppInterfaceConfig.AIChatPath.
        wv.loadUrl(AppInterfaceConfig.AIChatPath);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * The mark is passed through unchanged, and the result comes back to onSuccess as code 2.
     */
    private void getCoursewareType(int mark) {
        Login login = new Login();
        login.getCoursewareType(mark, this, 2);
    }

    private void findSpeciallyTraining() {
        // The orgId field is overwritten from the preferences first. It becomes "" when no
        // organisation has been stored yet.
        SharedPreferences preferences = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        orgId = preferences.getString("orgId", "");
        Login login = new Login();
        // Sends null and the fixed value "950000" with userId and orgId, and the result returns as
        // code 4.
        login.findSpeciallyTraining(userId, orgId, null, "950000", this, 4);
    }

    /**
     * Shows a full-screen focusable popup over popWindowApt. Until getOrgList has succeeded the
     * adapter is null and the list is empty. Picking an organisation stores its fields in
     * "StaticData", shows its name, and reloads the special training, the face url and the user
     * log.
     */
    private void showPopupWindow() {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.jd_popupwindow, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ListView listview = contentView.findViewById(R.id.listview);

        listview.setAdapter(popWindowApt);

        mPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popWindowApt != null) {
                    LoginUserBean.DataBean.CurUserOrgBean curUserOrgBean = (LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position);
                    orgId = curUserOrgBean.getOrgId();
                    orgName = curUserOrgBean.getOrgName();
                    int mark = curUserOrgBean.getMark();
                    int userType = curUserOrgBean.getUserType();
                    int orgMark = curUserOrgBean.getOrgMark();
                    int orgType = curUserOrgBean.getOrgType();

                    SharedPreferences.Editor edit = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit();
                    edit.putString("orgId", orgId);
                    edit.putString("orgName", orgName);
                    edit.putInt("mark", mark);//mark状态 1:机构  2角色
                    edit.putInt("userType", userType);
                    edit.putInt("orgMark", orgMark);
                    edit.putInt("orgType", orgType);
                    // Committed before findSpeciallyTraining, which reads orgId back from these
                    // same preferences.
                    edit.commit();

                    mPopWindow.dismiss();
                    fgHomeTvOrgName.setText(orgName);
                    findSpeciallyTraining();
                    getUserInfo();
                    addUserLog();
                }
            }
        });
    }

    /**
     * GETs the user's organisations with userId in the path and keeps only the mark 1 rows. For
     * example, rows with marks 1, 2, 1 give two organisations and a visible chooser. If nothing is
     * stored yet, the picker popup opens by itself. An empty response returns early and leaves
     * everything as it was.
     */
    private void getOrgList() {
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userOrg/findOrgByUserId/" + userId);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                UserBean userBean = JSON.parseObject(json, UserBean.class);
                List<LoginUserBean.DataBean.CurUserOrgBean> rows = userBean.getRows();
                if (rows.size() == 0) {
                    return;
                }
                orgList.clear();
                for (int i = 0; i < rows.size(); i++) {
                    int mark = rows.get(i).getMark();
                    if (mark == 1) {//获取value值为1的机构
                        orgList.add(rows.get(i));
                    }
                }
                // With zero or one organisation the chooser is hidden and an organisation is
                // stored at once. In this path getUserInfo and findSpeciallyTraining also run
                // again below, because orgName has just been stored.
                if (orgList.size() <= 1) {
                    fgHomeTvChooseOrg.setVisibility(View.GONE);
                    if (orgList.size() == 1) {
                        fgHomeTvOrgName.setText(orgList.get(0).getOrgName());
                    }
                    // With one organisation, that organisation is stored. With none, the stored
                    // org is taken from the first unfiltered row, whatever its mark.
                    LoginUserBean.DataBean.CurUserOrgBean curUserOrgBean = orgList.size() == 1 ? orgList.get(0) : rows.get(0);
                    orgId = curUserOrgBean.getOrgId();
                    orgName = curUserOrgBean.getOrgName();
                    int mark = curUserOrgBean.getMark();
                    int userType = curUserOrgBean.getUserType();
                    int orgMark = curUserOrgBean.getOrgMark();
                    int orgType = curUserOrgBean.getOrgType();
                    SharedPreferences.Editor edit = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit();
                    edit.putString("orgId", orgId);
                    edit.putString("orgName", orgName);
                    edit.putInt("mark", mark);//mark状态 1:机构  2角色
                    edit.putInt("userType", userType);
                    edit.putInt("orgMark", orgMark);
                    edit.putInt("orgType", orgType);
                    edit.commit();
                    getUserInfo();
                    findSpeciallyTraining();
                } else {
                    fgHomeTvChooseOrg.setVisibility(View.VISIBLE);
                }
                // The adapter is rebuilt over orgList on every success, so the picker always
                // matches the latest filtered list.
                popWindowApt = new PopWindowApt(getContext(), orgList, R.layout.pop_org_list);
                SharedPreferences preferences = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
                orgName = preferences.getString("orgName", "");
                orgId = preferences.getString("orgId", "");
                // The stored values read just above may be the ones written moments earlier in
                // this same callback.
                if (TextUtils.isEmpty(orgName)) {
                    // With one organisation it is stored directly, with several the picker opens,
                    // and with none nothing further happens.
                    if (popWindowApt.getCount() == 1) {
                        LoginUserBean.DataBean.CurUserOrgBean curUserOrgBean = orgList.get(0);
                        orgId = curUserOrgBean.getOrgId();
                        orgName = curUserOrgBean.getOrgName();
                        int mark = curUserOrgBean.getMark();
                        int userType = curUserOrgBean.getUserType();
                        int orgMark = curUserOrgBean.getOrgMark();
                        int orgType = curUserOrgBean.getOrgType();
                        SharedPreferences.Editor edit = getActivity().getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit();
                        edit.putString("orgId", orgId);
                        edit.putString("orgName", orgName);
                        edit.putInt("mark", mark);//mark状态 1:机构  2角色
                        edit.putInt("userType", userType);
                        edit.putInt("orgMark", orgMark);
                        edit.putInt("orgType", orgType);
                        edit.commit();
                        getUserInfo();
                        findSpeciallyTraining();
                    } else if (popWindowApt.getCount() > 1) {
                        showPopupWindow();
                    }
                } else {
                    fgHomeTvOrgName.setText(orgName);
                    getUserInfo();
                    findSpeciallyTraining();
                }
            }

            // Failures and cancels are ignored, so the displayed and stored organisation stay as
            // they were.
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
     * Shows at most the first five news rows. For example, eight rows give five slides, and a
     * click at slide position p opens list entry p, since both start at index 0.
     */
    @SuppressLint("NewApi")
    private void topBanner(Banner mb, final List<HomeNewsBanearsBean.RowsBean> list) {
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HomeNewsBanearsBean.RowsBean rowsBean = list.get(i);
            if (i < 5) {
                images.add(rowsBean.getTopPicUrl());
                titles.add(rowsBean.getNewsTitle());
            }
        }

        mb.setImageLoader(new GlideImageLoader());
        mb.setBannerStyle(1);

        mb.setIndicatorGravity(6);
        mb.setImages(images);
        mb.setBannerAnimation(Transformer.DepthPage);
        // Outline clipping exists from Lollipop. It rounds the banner corners with a 14 pixel
        // radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mb.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 14);
                }
            });
            mb.setClipToOutline(true);
        }
        // Slides advance automatically every 3000 ms.
        mb.isAutoPlay(true);
        mb.setDelayTime(3000);
        mb.setIndicatorGravity(1);
        mb.start();
        mb.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                int sn = list.get(position).getSn();
                long creationDate = list.get(position).getCreationDate();
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                // The creation date is passed under the key "Creationdate", with that
                // capitalisation.
                bundle.putLong("Creationdate", creationDate);
                startActivity(NewsDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Uses every training row with no cap, one slide per icon url.
     */
    private void topSpecBanner(Banner mb, final List<FindSpecialTrainBean.RowsBean> list) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FindSpecialTrainBean.RowsBean rowsBean = list.get(i);
            images.add(rowsBean.getIconUrl());
        }

        mb.setImageLoader(new GlideImageLoader());
        mb.setBannerStyle(1); //设置指示器样式（小点的位置）
        mb.setIndicatorGravity(6);
        mb.setImages(images);
        mb.setBannerAnimation(Transformer.DepthPage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mb.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 14);
                }
            });
            mb.setClipToOutline(true);
        }
        mb.isAutoPlay(true);
        mb.setDelayTime(3000);
        mb.setIndicatorGravity(1);
        mb.start();
        mb.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guests get the login dialog instead of opening a training.
                if (userData == null) {
                    showLoginDialog();
                    return;
                }
                FindSpecialTrainBean.RowsBean rowsBean = list.get(position);
                int utSn = rowsBean.getUtSn();
                Bundle bundle = new Bundle();
                bundle.putInt("stId", rowsBean.getStId());
                bundle.putString("stName", rowsBean.getStName());
                bundle.putString("iconUrl", rowsBean.getIconUrl2());
                bundle.putInt("tmenuMark", rowsBean.getTmenuMark());//知识点管理
                bundle.putInt("qmenuMark", rowsBean.getQmenuMark());//历年错题
                bundle.putInt("peMenuMark", rowsBean.getPeMenuMark());//试题管理
                bundle.putInt("emenuMark", rowsBean.getEmenuMark());//考试管理
                bundle.putInt("seqTMark", rowsBean.getSeqTMark());//顺序推送
                bundle.putInt("reapplyMark", rowsBean.getReapplyMark());//重复申领
                // photoUrl may still be null if getUserInfo has not returned yet.
                bundle.putString("photoUrl", photoUrl);
                bundle.putInt("currentItem", 0);
                // utSn 0 means not bought and opens the pay screen; any other value opens the
                // learning screen with the same bundle.
                if (utSn == 0) {//未购买0，否则1
                    startActivity(NewSpecialPayActivity.class, bundle);
                } else {
                    startActivity(ThematiclearningActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Sends the current orgId, userId and phoneSign. The result arrives as code 6, which has no
     * case in onSuccess.
     */
    private void addUserLog() {
        Login login = new Login();
        login.sysUserLogAdd(orgId, userId, phoneSign, this, 6);
    }

    //隐私协议弹窗
    private void showStatementPopupWindow() {
        // The dialog cannot be cancelled, so only the agree button or an exit after refusing
        // closes it.
        AlertDialog.Builder buidler = new AlertDialog.Builder(getContext());

        View view = View.inflate(getContext(), R.layout.dialog_protect_information, null);

        final AlertDialog dialog = buidler.create();

        dialog.show();
        // The custom view is set after show(), since AlertDialog builds its own window content
        // during show.
        dialog.getWindow().setContentView(view);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);

        TextView tvAgreeProtect = view.findViewById(R.id.tv_agreeProtect);
        TextView tvRefuseProtect = view.findViewById(R.id.tv_refuseProtect);

        LinearLayout linearLayout = view.findViewById(R.id.ll_check_details);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SecretActivity.class, null);
            }
        });

        tvRefuseProtect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getContext().getSharedPreferences("HintData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Refusing stores false, so the dialog returns on the next initData.
                editor.putBoolean("isHintProtect", false);
                editor.commit();
                // Only the onFail callback exits the process; onSure does nothing and leaves the
                // privacy dialog open.
                HelpUtil.showTiShiDialog(getContext(), "如果拒绝本隐私政策，将会退出本应用", "我在想想", "拒绝服务", new DialogListener() {
                    @Override
                    public void onSure() {
                    }

                    @Override
                    public void onFail() {
                        dialog.dismiss();
                        System.exit(0);
                    }
                });
            }
        });

        tvAgreeProtect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing stores true and runs the same setup as initData's already-agreed path,
                // except that TBSService is not started here.
                dialog.dismiss();
                SharedPreferences sp = getContext().getSharedPreferences("HintData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("isHintProtect", true);
                editor.commit();
                Fresco.initialize(BaseApplication.mContext);
                ExceptionHandler.getInstance().initConfig(BaseApplication.mContext);
                //生成当前手机的唯一标识
                phoneSign = HelpUtil.getPhoneSign(getContext());
            }
        });
    }

    /**
     * Uploads the file through HelpUtil. On success the returned access url replaces photoUrl, and
     * the face url update is posted to the main looper. A failed upload changes nothing.
     */
    public void uploadFile(Context context, File file, int mS) {
        HelpUtil.uploadFile(context, file, mS, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean msg) {

                String objectAcsUrl = msg.getObjectAcsUrl();
                photoUrl = objectAcsUrl;
                // The face url update is posted to the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads photoUrl when the posted runnable runs, not when it was posted.
                        modFaceUrl(photoUrl);
                    }
                });
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Takes userId fresh from UserManger instead of the field, and the result returns as code 5.
     */
    private void modFaceUrl(String photoUrl) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        Login login = new Login();
        login.getmodFaceUrlByUserId(photoUrl, userId, this, 5);
    }
}
