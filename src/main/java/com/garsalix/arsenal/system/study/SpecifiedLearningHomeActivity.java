/*
 * Shows the signed-in user's assigned training modules for one organization as a paged,
 * pull-to-refresh list, filtered by a study-type Spinner, and requires a face photo before a
 * module can be opened from the row. initData reads orgId and orgName from the launching Intent,
 * takes userId from UserManger and wires the list. requestData fetches the face photo URL into
 * photoUrl and loads the type dictionary into the Spinner. Pages are requested through Login with
 * flag 1 and come back to onSuccess, which replaces or appends rows depending on firstIndex. With
 * no photo, tapping a row opens a camera/gallery dialog; the image is compressed and uploaded,
 * modFaceUrl saves its URL (flag 2), and that success re-fetches photoUrl.
 */
package com.garsalix.arsenal.system.study;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.TakePhotoDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.MyUserBean;
import com.garsalix.arsenal.system.bean.SpecifiedLearningBean;
import com.garsalix.arsenal.system.bean.ViewdocListBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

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
 * 指定学习
 */
public class SpecifiedLearningHomeActivity extends TwoBaseAty {

    /**
     * Bound by ButterKnife; its click is routed to onClick, which closes the screen.
     */
    @BindView(R.id.img_safeback)
    ImageView img_safeback;

    @BindView(R.id.sp_learn)
    Spinner sp_learn;

    @BindView(R.id.sp_lv)
    LRecyclerView sp_lv;

    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Row offset of the page to request next. Pull-to-refresh resets it to 0 and load-more adds
     * pageSize, so after two load-mores it is 30 and the request asks for rows 30 to 44. onSuccess
     * treats 0 as "replace the list" and anything else as "append".
     */
    private int firstIndex = 0;//分页使用
    /**
     * Page length sent with each query. A returned page shorter than this is taken as the last
     * page.
     */
    private int pageSize = 15;

    /**
     * Backing list for the type Spinner. requestData rebuilds it with a synthetic "全部" entry with
     * dId 0 at position 0, followed by the server's rows.
     */
    ArrayList<ViewdocListBean.RowsBean> studytypelist = new ArrayList<>();

    private String orgId = "";

    private String orgName = "";

    private String userId = "";
    /**
     * Type filter sent with the list query and forwarded to the next screens. It is an empty
     * string for "全部"; otherwise it holds the selected entry's dId as text.
     */
    private String typesn = "";

    private SpecifiedLearningApt specifiedLearningApt;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Face photo URL filled by usefacephoto. While it is empty, a row tap shows the photo dialog
     * instead of opening the module, and so does the action button for unfinished rows.
     */
    private String photoUrl = "";  //个人照片

    /**
     * Permission explanation popup returned by HelpUtil.checkPermission. It is kept so
     * onRequestPermissionsResult can dismiss it.
     */
    private PopupWindow pwPermissDesc;    //权限提示框
    /**
     * Target file for the camera picture. It is saved and restored across activity recreation so
     * the camera branch of onActivityResult can still find it.
     */
    private File tempFile;  //拍照获取的文件
    private LearntypemarkApt learntypemarkApt;

    /*
     * 拍照
     * */
    private void gotoCamera() {
        // Creates a timestamp-named .jpg under the external cache "image" directory, then asks the
        // system camera to write its picture there.
        Log.d("evan", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(Utils.checkDirPath(SpecifiedLearningHomeActivity.this.getExternalCacheDir() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, "com.garsalix.arsenal.system.fileProvider", tempFile));
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Request code 100 sends the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 100);
    }

    /*
     * 打开图库
     * */
    private void gotoPhoto() {
        // Opens a chooser over the gallery pick intent; request code 101 sends the chosen Uri to
        // the gallery branch of onActivityResult.
        Log.d("evan", "*****************打开图库********************");
        //激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //开启一个带有返回值的Activity，请求码为101
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }

    /**
     * Sets up a vertical list inside LRecyclerView. The paging adapter is wrapped so the library
     * can add its refresh header and load-more footer.
     */
    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sp_lv.setLayoutManager(linearLayoutManager);
        specifiedLearningApt = new SpecifiedLearningApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(specifiedLearningApt);
        sp_lv.setAdapter(lRecyclerViewAdapter);

        sp_lv.setFooterViewColor(2131099710, 2131099718, android.R.color.white);
        sp_lv.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Pull-to-refresh starts again from offset 0, so onSuccess replaces the current rows.
        sp_lv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex = 0;
                initnotifydata();
            }
        });

        // Load-more moves the offset forward one page before querying, so the new rows are
        // appended.
        sp_lv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                firstIndex += pageSize;
                initnotifydata();
            }
        });

        // Tapping the empty placeholder retries by starting a refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp_lv.refresh();
            }
        });

        // Starts the first refresh of the list once the listeners are in place.
        sp_lv.refresh();
    }

    //查询
    private void initnotifydata() {
        // Queries one page with the current org, user, type filter and offset. The trailing 1
        // makes the response arrive in onSuccess with resultCode 1.
        Login login = new Login();
        login.getUserTrainingList(orgId, userId, typesn, firstIndex, pageSize, this, 1);
    }

    //保存人脸照片
    private void modFaceUrl(String photourl) {
        // Saves the uploaded photo URL for this user. Flag 2 makes onSuccess re-fetch photoUrl
        // afterwards, so the next row tap opens the module.
        Login login = new Login();
        login.getmodFaceUrlByUserId(photourl, userId, this, 2);
    }

    /**
     * Builds the dialog asking for a personal photo, with camera, gallery and skip buttons.
     */
    private void showTakePhotoPopupWindow() {
        TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(this);
        builder.setTitle("为方便后台管理员审核您的学习");
        builder.setMessage("请上传您的个人照片");

        builder.setPositiveButton1("拍摄照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 asks for the camera permission set, matching isGrantPermission(…, 0) in
                // onRequestPermissionsResult. The listener opens the camera when HelpUtil reports
                // the permission granted. The returned popup is stored so it can be dismissed
                // later.
                pwPermissDesc = HelpUtil.checkPermission(SpecifiedLearningHomeActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoCamera();
                    }
                });
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("从手机中选择照片", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same flow as the camera button, but with index 1 and the gallery; a system
                // permission answer comes back as request code 1001.
                pwPermissDesc = HelpUtil.checkPermission(SpecifiedLearningHomeActivity.this, 1, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        gotoPhoto();
                    }
                });
                dialog.dismiss();
            }
        });
        // Skipping only closes the dialog. photoUrl stays empty, so the next row tap shows this
        // dialog again.
        builder.setNegativeButton("跳过", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void initData() {

        // Tints the status bar to the screen's header color.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

        Intent it = getIntent();
        Bundle bundle = it.getExtras();
        // The launching Intent must carry extras. Both values are passed on to the next screens,
        // and orgId is also sent with every list and face-photo request.
        orgId = bundle.getString("orgId");
        orgName = bundle.getString("orgName");

        sp_learn.setSelection(0, true);

        // userId comes from the logged-in user's cached info and is sent with every query and
        // upload.
        userId = UserManger.getUserInfo().getData().getUserId();

        initUi();

        sp_learn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes studytypelist through the adapter built in requestData.
                // Position 0 is the synthetic "全部" entry with dId 0, which clears the filter; an
                // entry with dId 7 sets typesn to "7".
                ViewdocListBean.RowsBean dataBean = (ViewdocListBean.RowsBean) learntypemarkApt.getItem(i);
                Integer dId = dataBean.getdId();
                if (dId == 0) {
                    typesn = "";
                } else {
                    typesn = dId.toString();
                }
                // Reloads the list for the newly chosen type.
                sp_lv.refresh();
                initnotifydata();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request codes used by gotoCamera (100) and gotoPhoto (101); any other
        // code is ignored.
        switch (requestCode) {
            case 100://返回的调用相机拍照
                if (resultCode == RESULT_OK) {
                    // The camera gives no Uri back here. The picture is read from tempFile, which
                    // onRestoreInstanceState brings back if the activity was recreated while the
                    // camera was open.
                    Uri uri = Uri.fromFile(tempFile);
                    if (uri == null) {
                        return;
                    }
                    String path = Utils.getRealFilePathFromUri(this, uri);
                    File splitFile = new File(path);
                    try {
                        // The photo is scaled by ImageUtil.compressScale and written back over the
                        // same file as JPEG at quality 100 before upload. Gallery picks go to a new
                        // cache file instead.
                        Bitmap bitmap = ImageUtil.compressScale(BitmapFactory.decodeStream(new FileInputStream(splitFile)));
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(splitFile));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        Log.e("测试", "onActivityResult:111 " + splitFile.getAbsolutePath());
                        // Uploads the compressed photo; a successful upload calls modFaceUrl with
                        // the stored object's URL.
                        uploadFile(SpecifiedLearningHomeActivity.this, splitFile, 4);
                    } catch (FileNotFoundException e) {
                        // If the file is missing, nothing is uploaded and photoUrl stays empty.
                        e.printStackTrace();
                    } catch (IOException e) {
                        return;
                    }
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // The gallery returns the picked image as a content Uri in the result data.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    // A gallery Uri is resolved to a file path so the image can be read; the
                    // compressed copy goes to a new cache file, leaving the picked image untouched.
                    String path = Utils.getRealFilePathFromUri(this, uri);
                    File splitFile = new File(Utils.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
                    try {
                        Bitmap bitmap = ImageUtil.compressScale(BitmapFactory.decodeStream(new FileInputStream(path)));
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(splitFile));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                        Log.e("测试", "onActivityResult:111 " + splitFile.getAbsolutePath());
                        uploadFile(SpecifiedLearningHomeActivity.this, splitFile, 4);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        return;
                    }
                }
                break;
        }
    }

    //获取人脸照片
    private void usefacephoto() {
        // Builds a JSON body with userId and orgId and posts it to the user-org lookup. On success
        // photoUrl is set to the returned faceUrl.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("orgId", orgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/userOrg/findByUserIdOrgId");
        entity.setAsJsonContent(true);
        entity.setBodyContent(jsonObject.toString());

        x.http().post(entity, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                MyUserBean userinfo = JSON.parseObject(s, MyUserBean.class);
                MyUserBean.DataBean info = userinfo.getData();

                // This field decides whether row taps open the module or show the photo dialog.
                photoUrl = info.getFaceUrl();

            }

            // Errors and cancellations are ignored. photoUrl keeps its previous value, so an
            // unreachable server leaves the photo dialog in front of the module.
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

    @Override
    @OnClick({R.id.img_safeback})
    public void onClick(View v) {
        // Only the back image is bound here; it closes the activity.
        switch (v.getId()) {
            case R.id.img_safeback:
                finish();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The camera app can cause this activity to be destroyed. Saving tempFile's path lets the
        // camera branch of onActivityResult read the picture after recreation; without it tempFile
        // would be null there.
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target saved in onSaveInstanceState; it stays null if no photo was
        // being taken.
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only drops the reference to the permission popup; it does not dismiss it.
        if (pwPermissDesc != null) {
            pwPermissDesc = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The explanation popup is closed whether or not the permission was granted.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
        }

        // 1000 and 1001 are the camera and gallery permission requests. The 0 and 1 indexes match
        // those passed to HelpUtil.checkPermission in showTakePhotoPopupWindow.
        if (requestCode == 1000) {
            if (HelpUtil.isGrantPermission(SpecifiedLearningHomeActivity.this, 0)) {
                gotoCamera();
            }
        } else if (requestCode == 1001) {
            if (HelpUtil.isGrantPermission(SpecifiedLearningHomeActivity.this, 1)) {
                gotoPhoto();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen returns to the foreground, so progress changed on
        // the module screens shows up here.
        sp_lv.refresh();
        initnotifydata();
    }

    @Override
    public void onSuccess(String response, Call call, Response response2, int resultCode) {
        // 1 is a list page from initnotifydata. 2 is the face URL saved by modFaceUrl.
        if (resultCode == 1) {
            SpecifiedLearningBean bean = JSON.parseObject(response, SpecifiedLearningBean.class);
            if (bean != null) {
                try {
                    if (bean.getRows() != null && bean.getRows().size() > 0) {
                        sp_lv.setVisibility(View.VISIBLE);
                        // Offset 0 replaces the list; any later offset appends the page to the
                        // rows already shown.
                        if (firstIndex == 0) {  //第一次进来
                            specifiedLearningApt.clear();
                            specifiedLearningApt.setDataList(bean.getRows());
                        } else {
                            specifiedLearningApt.addAll(bean.getRows());
                        }

                        // Example: 15 rows requested and 9 returned means no further page exists,
                        // so load-more is turned off.
                        if (bean.getRows().size() < pageSize) {
                            sp_lv.setNoMore(true);
                        }

                    } else {
                        // An empty first page clears the rows and shows the placeholder. An empty
                        // later page only ends paging.
                        if (firstIndex == 0) {
                            sp_lv.setEmptyView(empty_view);
                            specifiedLearningApt.clear();
                        } else {
                            sp_lv.setNoMore(true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Stops the refresh or load-more indicator with the number of rows received, 0
                // when the server sent no rows list.
                sp_lv.refreshComplete(bean.getRows() != null ? bean.getRows().size() : 0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == 2) {
            // The server now holds the new face URL; fetching it again fills photoUrl so rows can
            // be opened.
            usefacephoto();
        }
        // The base class handling runs for every result code, after the local handling.
        super.onSuccess(response, call, response2, resultCode);
    }

    @Override
    public void requestData() {

        // Loads the face photo URL and the study types for the filter Spinner; the two requests
        // run independently.
        usefacephoto();

        // Fetches the data dictionary entries with id 201, which fill the type Spinner.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/dataDict/findByDtId/" + "201");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ViewdocListBean viewdocListBean = JSON.parseObject(s, ViewdocListBean.class);
                List<ViewdocListBean.RowsBean> rows = viewdocListBean.getRows();
                studytypelist.clear();
                // A "全部" entry with dId 0 is put first, so Spinner position 0 means "no type
                // filter" in onItemSelected.
                ViewdocListBean.RowsBean dataBean = new ViewdocListBean.RowsBean();
                dataBean.setdId(0);
                dataBean.setdName("全部");
                studytypelist.add(dataBean);
                studytypelist.addAll(rows);

                // A new adapter is built on each response over the same studytypelist instance.
                learntypemarkApt = new LearntypemarkApt(SpecifiedLearningHomeActivity.this, studytypelist, R.layout.item_almark);
                sp_learn.setAdapter(learntypemarkApt);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void uploadFile(final Context context, File file, int headImage) {
        // headImage is passed through unchanged to HelpUtil.uploadFile. On success the stored
        // object's access URL is saved as the user's face photo.
        HelpUtil.uploadFile(context, file, headImage, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean ossinfo) {
                // The modFaceUrl request is posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        modFaceUrl(ossinfo.getObjectAcsUrl());
                    }
                });
            }

            // Upload failures are ignored; photoUrl stays empty and the photo dialog appears again
            // on the next row tap.
            @Override
            public void onFail(String s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learning_home;
    }

    //填充数据
    public class SpecifiedLearningApt extends ListBaseAdapter<SpecifiedLearningBean.RowsBean> {

        /**
         * Row adapter for the training list. onSuccess fills it with setDataList on the first page
         * and addAll on later pages.
         */
        public SpecifiedLearningApt(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_specified_learning;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {

            // Each row reads its bean from the adapter's current data list. The values captured
            // here are used by both click handlers below.
            final SpecifiedLearningBean.RowsBean dataBean = getDataList().get(position);
            TextView tv_study_hours = holder.getView(R.id.tv_study_hours);
            TextView tv_interactive = holder.getView(R.id.tv_interactive);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_date = holder.getView(R.id.tv_date);
            ImageView iv_sign = holder.getView(R.id.iv_sign);
            ImageView iv_mark = holder.getView(R.id.iv_mark);
            ImageView iv_main_mark = holder.getView(R.id.iv_main_mark);
            TextView tv_check_type = holder.getView(R.id.tv_check_type);
            TextView tv_interactive_speed = holder.getView(R.id.tv_interactive_speed);
            TextView tv_specified_state = holder.getView(R.id.tv_specified_state);
            TextView tv_specified_learning = holder.getView(R.id.tv_specified_learning);
            RelativeLayout rl_item = holder.getView(R.id.rl_item);

            String dName = dataBean.getdName();
            final String tname = dataBean.getTname();
            final int finishMark = dataBean.getFinishMark();    //0 未学完  1 待签名 2 可查看
            final int photoNo = dataBean.getPhotoNo();
            final Integer qpSn = dataBean.getQpSn();    //问卷主键
            final int muMark = dataBean.getMuMark();    //1 必修
            final int sn = dataBean.getSn();    //主键
            final int chNo = dataBean.getChNo();    //学时
            final int actualChLength = dataBean.getActualChLength();    //真实学习时长
            final int setChLength = dataBean.getSetChLength();    //规定学习时长
            final int otpSn = dataBean.getOtpSn(); //模块主键
            final String signPicUrl = dataBean.getSignPicUrl(); //签名图片路径

            // chNo is shown as a count of study hours.
            tv_study_hours.setText(chNo + "学时");
            tv_name.setText(TextUtils.isEmpty(dName) ? "" : dName);
            tv_interactive.setText(TextUtils.isEmpty(tname) ? "" : tname);

            if (muMark == 1) {   //必修
                iv_mark.setVisibility(View.VISIBLE);
            } else {
                iv_mark.setVisibility(View.GONE);
            }

            // Begin and end are epoch milliseconds. They are formatted in the device's default
            // time zone as yyyy年MM月dd日 and joined with a dash.
            long beginDate = dataBean.getBeginDate();
            long endDate = dataBean.getEndDate();
            Date date = new Date(beginDate);
            Date date1 = new Date(endDate);

            //指定模块展示时间
            String start = "";
            String end = "";
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                start = sdf.format(date);
                end = sdf.format(date1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tv_date.setText(start + "  —  " + end);

            int checkMark = dataBean.getCheckMark(); //0 待审核 1 审核通过 2 审核不通过

            // Unfinished rows compute progress from actual versus required study time. Finished
            // rows always show 100% in the completed style.
            if (finishMark == 0) {  //未学完
                // A zero on either side shows 0% and also avoids dividing by a zero required
                // length.
                if (actualChLength == 0 || setChLength == 0) {
                    tv_interactive_speed.setText("0%");
                    tv_interactive_speed.setTextColor(getResources().getColor(R.color.a2e));
                    tv_specified_learning.setText("学习");
                    tv_specified_state.setBackgroundResource(R.color.a2e);
                    iv_main_mark.setBackgroundResource(R.mipmap.icon_uncompleted);
                    iv_sign.setVisibility(View.GONE);
                    tv_check_type.setVisibility(View.GONE);
                } else {
                    // Progress is the truncated percentage of required time studied: 45 of 60
                    // gives 0.75, shown as "75%", and 59.9 of 60 still shows "99%".
                    float v = actualChLength / (float) setChLength;
                    if (v < 1) {
                        int i = (int) (v * 100);
                        tv_interactive_speed.setText(i + "%");
                        tv_interactive_speed.setTextColor(getResources().getColor(R.color.a2e));
                        tv_specified_learning.setText("学习");
                        tv_specified_state.setBackgroundResource(R.color.a2e);
                        iv_main_mark.setBackgroundResource(R.mipmap.icon_uncompleted);
                        iv_sign.setVisibility(View.GONE);
                        tv_check_type.setVisibility(View.GONE);
                    } else {
                        // Once required time is reached without a questionnaire, the row stays a
                        // "学习" item at 99%. With a questionnaire (qpSn non-zero) it shows 100% and
                        // offers "考试".
                        if (qpSn == null || qpSn == 0) {
                            tv_specified_learning.setText("学习");
                            tv_specified_state.setBackgroundResource(R.color.a2e);
                            iv_main_mark.setBackgroundResource(R.mipmap.icon_uncompleted);
                            iv_sign.setVisibility(View.GONE);
                            tv_check_type.setVisibility(View.GONE);
                            tv_interactive_speed.setText("99%");
                            tv_interactive_speed.setTextColor(getResources().getColor(R.color.a2e));
                        } else {
                            tv_specified_learning.setText("考试");
                            tv_specified_state.setBackgroundResource(R.color.a2f);
                            iv_main_mark.setBackgroundResource(R.mipmap.icon_completed);
                            iv_sign.setVisibility(View.GONE);
                            tv_check_type.setVisibility(View.GONE);
                            tv_interactive_speed.setText("100%");
                            tv_interactive_speed.setTextColor(getResources().getColor(R.color.a2f));
                        }
                    }
                }
            } else {//已学完
                // Finished rows without an exam show a sign icon. For checkMark 1 or 2 the label
                // depends on whether signPicUrl is set; for 0 it depends on finishMark 1 or 2.
                if (qpSn == null || qpSn == 0) {
                    iv_sign.setVisibility(View.VISIBLE);
                    if (checkMark == 1) {//审核通过
                        tv_check_type.setVisibility(View.VISIBLE);
                        tv_check_type.setText("审核通过");
                        tv_check_type.setBackgroundColor(getResources().getColor(R.color.a3b));
                        if (TextUtils.isEmpty(signPicUrl)) {
                            iv_sign.setBackgroundResource(R.mipmap.icon_sign);
                            tv_specified_learning.setText("签名");
                        } else {
                            iv_sign.setBackgroundResource(R.mipmap.icon_see_sign);
                            tv_specified_learning.setText("查看签名");
                        }

                    } else if (checkMark == 2) {//审核不通过
                        tv_check_type.setVisibility(View.VISIBLE);
                        tv_check_type.setText("审核不通过");
                        tv_check_type.setBackgroundColor(getResources().getColor(R.color.a3a));
                        if (TextUtils.isEmpty(signPicUrl)) {
                            iv_sign.setBackgroundResource(R.mipmap.icon_sign);
                            tv_specified_learning.setText("签名");
                        } else {
                            iv_sign.setBackgroundResource(R.mipmap.icon_see_sign);
                            tv_specified_learning.setText("查看签名");
                        }
                    } else if (checkMark == 0) {//待审核
                        tv_check_type.setVisibility(View.VISIBLE);
                        tv_check_type.setText("待审核");
                        tv_check_type.setBackgroundColor(getResources().getColor(R.color.a32));
                        if (finishMark == 1) {
                            iv_sign.setBackgroundResource(R.mipmap.icon_sign);
                            tv_specified_learning.setText("签名");
                        } else if (finishMark == 2) {
                            iv_sign.setBackgroundResource(R.mipmap.icon_see_sign);
                            tv_specified_learning.setText("查看签名");
                        }
                    }
                } else {    //考试图
                    // Exam rows offer "查看考试" once finishMark is 2 and "考试" otherwise. The sign
                    // icon still reflects whether a signature image exists.
                    if (finishMark == 2) {
                        tv_specified_learning.setText("查看考试");
                    } else {
                        tv_specified_learning.setText("考试");
                    }
                    iv_sign.setVisibility(View.VISIBLE);
                    if (checkMark == 1) {//审核通过
                        tv_check_type.setVisibility(View.VISIBLE);
                        tv_check_type.setText("审核通过");
                        tv_check_type.setBackgroundColor(getResources().getColor(R.color.a3b));
                        if (TextUtils.isEmpty(signPicUrl)) {
                            iv_sign.setBackgroundResource(R.mipmap.icon_sign);
                        } else {
                            iv_sign.setBackgroundResource(R.mipmap.icon_see_sign);
                        }

                    } else if (checkMark == 2) {//审核不通过
                        tv_check_type.setVisibility(View.VISIBLE);
                        tv_check_type.setText("审核不通过");
                        tv_check_type.setBackgroundColor(getResources().getColor(R.color.a3a));
                        if (TextUtils.isEmpty(signPicUrl)) {
                            iv_sign.setBackgroundResource(R.mipmap.icon_sign);
                        } else {
                            iv_sign.setBackgroundResource(R.mipmap.icon_see_sign);
                        }
                    } else if (checkMark == 0) {//待审核
                        tv_check_type.setVisibility(View.VISIBLE);
                        tv_check_type.setText("待审核");
                        tv_check_type.setBackgroundColor(getResources().getColor(R.color.a32));
                        if (TextUtils.isEmpty(signPicUrl)) {
                            iv_sign.setBackgroundResource(R.mipmap.icon_sign);
                        } else {
                            iv_sign.setBackgroundResource(R.mipmap.icon_see_sign);
                        }
                    }
                }

                // Styling shared by every finished row, exam or not.
                iv_main_mark.setBackgroundResource(R.mipmap.icon_completed);
                tv_specified_state.setBackgroundResource(R.color.a2f);
                tv_interactive_speed.setText("100%");
                tv_interactive_speed.setTextColor(getResources().getColor(R.color.a2f));
            }

            // Row tap: a fast repeat tap is dropped. Without a face photo the photo dialog opens;
            // otherwise the module screen opens with the row's values, and a null qpSn is sent as
            // 0.
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    if (TextUtils.isEmpty(photoUrl)) {
                        showTakePhotoPopupWindow();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("photoNo", photoNo);
                        bundle.putInt("plansn", sn);
                        bundle.putString("typesn", typesn);
                        bundle.putString("orgId", orgId);
                        bundle.putString("tname", tname);
                        bundle.putInt("finishMark", finishMark);
                        bundle.putInt("chNo", chNo);
                        bundle.putString("photoUrl", photoUrl);   //人脸照片
                        bundle.putString("orgName", orgName);
                        bundle.putInt("setChLength", setChLength);
                        bundle.putInt("actualChLength", actualChLength);
                        bundle.putInt("otpSn", otpSn);
                        bundle.putInt("qpSn", qpSn == null ? 0 : qpSn);
                        startActivity(SubSpecifiedLearningHomeActivity.class, bundle);
                    }
                }
            });

            // Action button: for unfinished rows it acts like the row tap. For finished rows it
            // skips the photo check and routes by the label set above.
            tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("photoNo", photoNo);
                    bundle.putInt("plansn", sn);
                    bundle.putString("typesn", typesn);
                    bundle.putString("orgId", orgId);
                    bundle.putString("photoUrl", photoUrl);     //人脸照片
                    bundle.putInt("finishMark", finishMark);
                    bundle.putString("tname", tname);
                    bundle.putString("orgName", orgName);
                    bundle.putInt("setChLength", setChLength);
                    bundle.putInt("actualChLength", actualChLength);
                    bundle.putInt("qpSn", qpSn == null ? 0 : qpSn);
                    bundle.putInt("otpSn", otpSn);
                    bundle.putInt("chNo", chNo);

                    if (finishMark == 0) {  //未学完

                        if (TextUtils.isEmpty(photoUrl)) {
                            showTakePhotoPopupWindow();
                        } else {
                            startActivity(SubSpecifiedLearningHomeActivity.class, bundle);
                        }
                    } else {
                        // Routing goes by the shown text. Any label containing "签名" ("签名" or
                        // "查看签名") opens SignActivity, and "考试" or "查看考试" opens the exam screen.
                        // Changing these label strings changes where the button leads.
                        String split = tv_specified_learning.getText().toString().trim();
                        if (split.contains("签名")) {
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", signPicUrl);
                            startActivity(SignActivity.class, bundle);
                        } else if (split.equals("考试") || split.equals("查看考试")) {
                            bundle.putInt("learnsn", sn);
                            startActivity(SpecifiedExamItemActivity.class, bundle);
                        }
                    }
                }
            });
        }
    }

    //学习类型
    public class LearntypemarkApt extends CommonAdapter<ViewdocListBean.RowsBean> {
        /**
         * Same list instance as the one handed to the base adapter, which is studytypelist in this
         * activity.
         */
        private final List<ViewdocListBean.RowsBean> mList;

        public LearntypemarkApt(Context context, List<ViewdocListBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            mList = datas;
        }

        @Override
        public void convert(ViewHolder helper, ViewdocListBean.RowsBean item, int position) {
            TextView atl_name = helper.getView(R.id.atl_name);
            // Shows each study type's dName in the Spinner row and dropdown.
            atl_name.setText(mList.get(position).getdName());
        }
    }
}
