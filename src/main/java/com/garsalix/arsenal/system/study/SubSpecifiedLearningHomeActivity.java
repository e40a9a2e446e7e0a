/*
 * Shows the courses of one training plan as a list with a progress percentage, and opens a study
 * screen for a tapped course. initData reads the plan from the intent extras and wires the item
 * click. Each onResume requests the user's training list; onSuccess handles the reply tagged 1,
 * refreshes finishMark for this plan and then calls requestData. requestData fetches the plan's
 * course rows into courseList, rebuilds the adapter and computes the percentage. Both study paths,
 * the list item and the row's continue button, run behind a permission check and hand the next
 * screen courseList1, which holds the other unfinished courses.
 */
package com.garsalix.arsenal.system.study;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.CourseItemBean;
import com.garsalix.arsenal.system.bean.SpecifiedLearningBean;
import com.garsalix.arsenal.system.bean.SpecifiedPhotoBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.view.ChildListView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SubSpecifiedLearningHomeActivity extends TwoBaseAty {

    @BindView(R.id.img_safeback)
    ImageView img_safeback;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_course)
    ChildListView lv_course;
    @BindView(R.id.tv_setChLength)
    TextView tv_setChLength;
    @BindView(R.id.tv_actualChLength)
    TextView tv_actualChLength;
    @BindView(R.id.empty_view)
    View empty_view;



    /**
     * Passed on unchanged as "photoMark" when a study screen is opened.
     */
    private int photoNo;
    /**
     * Id of the training plan: it ends the course request URL and is matched against each row's sn
     * in onSuccess.
     */
    private int plansn;
    private String userId;
    /**
     * Backs the adapter and is refilled on every load; both click paths read it to build
     * courseList1.
     */
    ArrayList<CourseItemBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Scratch list rebuilt on each study tap: every course except the tapped one that is not yet
     * finished.
     */
    ArrayList<CourseItemBean.RowsBean> courseList1 = new ArrayList<>();
    /**
     * Scratch list of finished course lengths, cleared before each sum in requestData.
     */
    ArrayList<Integer> LengthList = new ArrayList<>();
    private SpecifiedLearningAdapter specifiedLearningAdapter;
    /**
     * Denominator of the progress percentage; it is not what tv_setChLength shows.
     */
    private int setChLength;//需要学习的时常
    private int actualChLength;//已经学习的时常
    /**
     * Starts from the extras and is overwritten in onSuccess when a row with this plan's sn comes
     * back; any value other than 0 forces "100%".
     */
    private int finishMark;
    private String photoUrl = "";
    private String tname = "";
    private String typesn = "";
    private String orgId = "";
    private String orgName = "";
    /**
     * When progress reaches the target, 0 here shows "99%" and any other value shows "100%"; it is
     * also passed on to the study screen.
     */
    private int qpSn;
    /**
     * Shown as the required hours in tv_setChLength.
     */
    private int chNo;//学时数
    private int otpSn;

    /**
     * Registers the list item click. It is called from initData, after the views are bound. The
     * handler reads the adapter that requestData creates.
     */
    private void initUi() {
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops repeated taps that Utils.isFastClicker reports as too fast.
                if (Utils.isFastClicker())
                    return;
                // The study screen opens only from the listener's isGrantPermission callback. The
                // returned popup is kept so onRequestPermissionsResult and onDestroy can dismiss
                // it.
                pwPermissDesc = HelpUtil.checkPermission(SubSpecifiedLearningHomeActivity.this, 0, new PermissionListener() {
                    @Override
                    public void isGrantPermission() {
                        // A finishMark of 0 opens a full study session and 1 opens a dialog
                        // offering to review the course; any other value does nothing.
                        if (((CourseItemBean.RowsBean) specifiedLearningAdapter.getItem(position)).getFinishMark() == 0) {
                            showLoadingDialog("");
                            int sn = ((CourseItemBean.RowsBean) specifiedLearningAdapter.getItem(position)).getSn();
                            int csn = ((CourseItemBean.RowsBean) specifiedLearningAdapter.getItem(position)).getCsn();
                            int readLength = ((CourseItemBean.RowsBean) specifiedLearningAdapter.getItem(position)).getReadLength();
                            // Cleared first so entries from an earlier tap do not pile up.
                            // Example: rows csn 5 (unfinished), 6 (finished) and 7 (unfinished);
                            // tapping csn 5 leaves [7].
                            courseList1.clear();
                            for (int i = 0; i < courseList.size(); i++) {
                                if (courseList.get(i).getCsn() != csn && courseList.get(i).getFinishMark() != 1)//还未添加已学习的课程
                                    courseList1.add(courseList.get(i));
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("csn", csn);
                            bundle.putInt("sn", sn);//学习证明
                            bundle.putInt("readLength", readLength);//已读时长
                            bundle.putSerializable("CourseDetailList", courseList1);//课程目录
                            // minPer is always 100 and faceRecgMark is always 1 on this path.
                            bundle.putInt("minPer", 100);
                            bundle.putInt("photoMark", photoNo);//是否需要拍照
                            bundle.putInt("learnsn", plansn);
                            bundle.putInt("faceRecgMark", 1);
                            bundle.putInt("qpSn", qpSn);
                            bundle.putInt("otpSn", otpSn);
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putString("orgName", orgName);
                            bundle.putString("orgId", orgId);
                            startActivity(SpecifiedLearningCourseDetails1Activity.class, bundle);
                        } else  if (((CourseItemBean.RowsBean) specifiedLearningAdapter.getItem(position)).getFinishMark() == 1){
                            // The dialog text says further viewing records no time. Confirming
                            // opens the review screen with only the course csn.
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                            builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Reads the row again at click time, using the position
                                    // captured when the list item was tapped.
                                    int csn = ((CourseItemBean.RowsBean) specifiedLearningAdapter.getItem(position)).getCsn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("csn", csn);
                                    startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);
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

                    }
                });


            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subspecifiedlearninghome;

    }

    /**
     * Popup returned by the latest HelpUtil.checkPermission call. It is null until the first check
     * and set back to null in onDestroy.
     */
    private PopupWindow pwPermissDesc;

    /**
     * Needs intent extras: the bundle is dereferenced at once. Missing int keys read as 0 and
     * missing string keys as null.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        Bundle bundle = this.getIntent().getExtras();
        photoNo = bundle.getInt("photoNo");
        plansn = bundle.getInt("plansn");
        setChLength = bundle.getInt("setChLength");
        actualChLength = bundle.getInt("actualChLength");
        finishMark = bundle.getInt("finishMark");
        photoUrl = bundle.getString("photoUrl");
        tname = bundle.getString("tname");
        typesn = bundle.getString("typesn");
        orgId = bundle.getString("orgId");
        orgName = bundle.getString("orgName");
        qpSn = bundle.getInt("qpSn");
        chNo = bundle.getInt("chNo");
        otpSn = bundle.getInt("otpSn");
        // Logged-in user's id, sent with the training list request in onResume.
        userId = UserManger.getUserInfo().getData().getUserId();
        tv_title.setText(tname);
        // Shows chNo, not setChLength, so the displayed hours and the percentage come from
        // different values.
        tv_setChLength.setText(chNo + "");
        initUi();
    }


    /**
     * The back arrow closes the screen; other view ids are ignored.
     */
    @OnClick(R.id.img_safeback)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_safeback:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the permission popup and drops the reference to it.
        if (pwPermissDesc != null) {
            pwPermissDesc.dismiss();
            pwPermissDesc = null;
        }
    }

    /**
     * The permission popup is dismissed whatever the result. For request code 1000,
     * HelpUtil.isGrantPermission(this, 0) is called to handle the result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pwPermissDesc != null)
            pwPermissDesc.dismiss();
        switch (requestCode) {
            case 1000:
                HelpUtil.isGrantPermission(this, 0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a study screen reloads the plan and course
        // status. Page 0 with size 10000 fetches the whole list in one call. The final argument 1
        // is the tag that onSuccess checks.
        new Login().getUserTrainingList(orgId, userId, typesn, 0, 10000, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int b) {
        // Only tag 1 is handled here; every tag, 1 included, is passed on to super afterwards.
        if (b == 1) {
            SpecifiedLearningBean specifiedLearningBean = JSON.parseObject(result, SpecifiedLearningBean.class);
            List<SpecifiedLearningBean.RowsBean> rows = specifiedLearningBean.getRows();

            //取出finishMark
            for (int i = 0; i < rows.size(); i++) {
                // If no row's sn equals plansn, finishMark keeps its previous value. If several
                // match, the last one wins.
                if (plansn == rows.get(i).getSn()) {
                    finishMark = rows.get(i).getFinishMark();
                }
            }

            // The course list loads only after finishMark is refreshed, because the percentage in
            // requestData depends on it.
            requestData();

        }
        super.onSuccess(result, call, response, b);
    }

    @Override
    public void requestData() {
        showLoadingDialog("");
        // GET course/userTc/findByUtSn/{plansn}; the body is parsed as a CourseItemBean.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTc/findByUtSn/" + plansn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String e) {
                dismissLoadingDialog();
                CourseItemBean courseItemBean = JSON.parseObject(e, CourseItemBean.class);
                // When result is false, the server's msg is shown in a dialog and the list is left
                // as it was.
                if (courseItemBean.isResult()) {
                    List<CourseItemBean.RowsBean> rows = courseItemBean.getRows();
                    // With no rows the list is cleared, any existing adapter is told the data
                    // changed, the empty view is attached and progress shows "0%".
                    if (rows.size() == 0) {//没有课程目录
                        courseList.clear();
                        if (specifiedLearningAdapter != null)
                            specifiedLearningAdapter.notifyDataSetChanged();
                        lv_course.setEmptyView(empty_view);
                        tv_actualChLength.setText("0%");
                    } else {
                        courseList.clear();
                        courseList.addAll(rows);
                        // A new adapter is created on every non-empty load. The item click
                        // listener reads through this field, so it always sees the latest adapter.
                        specifiedLearningAdapter = new SpecifiedLearningAdapter(SubSpecifiedLearningHomeActivity.this, courseList, R.layout.item_specifiedcourse);
                        lv_course.setAdapter(specifiedLearningAdapter);

                        //（1）添加已学习的时长
                        LengthList.clear();
                        int actualChLengthInt = 0;
                        // Only finished rows count toward progress. Example: lengths 30
                        // (finished), 20 (unfinished) and 15 (finished) give a sum of 45.
                        for (int i = 0; i < courseList.size(); i++) {
                            if (courseList.get(i).getFinishMark() == 1) {
                                LengthList.add(courseList.get(i).getCoursewareLength());
                            }
                        }
                        for (Integer length : LengthList
                                ) {
                            actualChLengthInt = actualChLengthInt + length;
                        }
                        //（2）已学时长和所需时长比较
                        if (finishMark == 0) {
                            // Guards the division: a zero sum or a zero target shows "0%".
                            if (actualChLengthInt == 0||setChLength ==0) {
                                tv_actualChLength.setText("0%");
                            } else {
                                // Example: sum 45 and target 60 give 0.75, so "75%". The int cast
                                // truncates: 59/60 gives 98, not 99.
                                float percent = ((float) actualChLengthInt / (float) setChLength);
                                if (percent < 1) {
                                    int a = (int) (percent * 100);
                                    tv_actualChLength.setText(a + "%");
                                    tv_actualChLength.setTextColor(getResources().getColor(R.color.colorPrimary));
                                } else {
                                    // At or above the target, qpSn decides between "99%" in the
                                    // primary colour and "100%" in the dark colour.
                                    if (qpSn == 0) {
                                        tv_actualChLength.setText("99%");
                                        tv_actualChLength.setTextColor(getResources().getColor(R.color.colorPrimary));
                                    } else {
                                        tv_actualChLength.setText("100%");
                                        tv_actualChLength.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                    }
                                }
                            }
                        } else {
                            tv_actualChLength.setText("100%");
                            tv_actualChLength.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        }
                    }
                } else {//错误提示
                    final String msg = courseItemBean.getMsg();
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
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
            public void onError(Throwable throwable, boolean b) {
                // Error, cancel and finish all dismiss the loading dialog. onFinished follows
                // success, error or cancel, so the dialog is closed in every case.
                dismissLoadingDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }

        });

    }

    /**
     * Binds one course row per item and handles that row's photo and continue buttons. It reads
     * the enclosing activity's state: courseList, plansn, pwPermissDesc and the other plan fields.
     */
    public class SpecifiedLearningAdapter extends CommonAdapter<CourseItemBean.RowsBean> {

        /**
         * The same list object passed to super, which is courseList when created from requestData.
         */
        private List<CourseItemBean.RowsBean> mList;
        private Context context;
        /**
         * Holds the most recent photo popup so its cancel button can dismiss it.
         */
        private PopupWindow mPopWindow;

        public SpecifiedLearningAdapter(Context context, List<CourseItemBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }

        @Override
        public void convert(ViewHolder holder, final CourseItemBean.RowsBean item, int positon) {
            TextView tv_ctName = holder.getView(R.id.tv_ctName);//课程名称
            TextView tv_length = holder.getView(R.id.tv_length);//课程时长分钟
            TextView tv_studyTime = holder.getView(R.id.tv_studyTime);//学时时间
            TextView tv_coursewareName = holder.getView(R.id.tv_coursewareName);//教学内容
            TextView tv_status = holder.getView(R.id.tv_status);//学习状态
            ImageView img_muMark = holder.getView(R.id.img_muMark);//是否必修
            final TextView tv_photo = holder.getView(R.id.tv_photo);
            TextView tv_continue = holder.getView(R.id.tv_continue);//继续学习

            long updateDate = mList.get(positon).getUpdateDate();//更新时间
            int state = mList.get(positon).getFinishMark();//0 未学 1 学完
            int muMark = mList.get(positon).getMuMark();//是否必修  0 选修
            String ctName = mList.get(positon).getCtName();
            String coursewareName = mList.get(positon).getCoursewareName();
            int courseTime = mList.get(positon).getCoursewareLength();
            int actualTime = mList.get(positon).getReadLength();
            final int sn = mList.get(positon).getSn();

            //获取时间
            String date = "";
            // Null or empty names are written as empty text, clearing any text left in a recycled
            // row.
            if (TextUtils.isEmpty(ctName))
                tv_ctName.setText("");
            else
                tv_ctName.setText(ctName);

            if (TextUtils.isEmpty(coursewareName))
                tv_coursewareName.setText("");
            else
                tv_coursewareName.setText(coursewareName);

            tv_length.setText(courseTime + "分钟");

            // Finished rows show a green status and the photo button and hide the continue button.
            // INVISIBLE keeps its space, so the row layout does not shift.
            if (state == 1) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("已学习");
                tv_status.setBackgroundResource(R.drawable.radius_green_background);
                tv_continue.setVisibility(View.INVISIBLE);
                tv_photo.setVisibility(View.VISIBLE);
            } else if (state == 0) {
                // An unfinished row with read time shows "continue" and the photo button. One with
                // no read time shows "start" and hides the photo button. Any other state leaves
                // the views as a recycled row had them.
                if (actualTime > 0) {
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText("未学完");
                    tv_status.setBackgroundResource(R.drawable.radius_red_background);
                    tv_continue.setVisibility(View.VISIBLE);
                    tv_continue.setText("继续学习");
                    tv_photo.setVisibility(View.VISIBLE);
                } else {
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText("未学习");
                    tv_status.setBackgroundResource(R.drawable.radius_orange_background);
                    tv_continue.setVisibility(View.VISIBLE);
                    tv_continue.setText("开始学习");
                    tv_photo.setVisibility(View.GONE);
                }
            }

            // updateDate is taken as epoch milliseconds; DateFormat.format accepts a Number. Zero
            // or negative hides the time line.
            if (updateDate > 0) {
                try {
                    date = new SimpleDateFormat("yyyy.MM.dd").format(updateDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                tv_studyTime.setVisibility(View.VISIBLE);
                tv_studyTime.setText("学习时间: " + date);
            } else {
                tv_studyTime.setVisibility(View.GONE);
            }

            if (muMark == 1)
                img_muMark.setVisibility(View.VISIBLE);
            else
                img_muMark.setVisibility(View.GONE);

            // Fetches this row's study photos by its sn; a row with sn 0 does nothing.
            tv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker())
                        return;
                    if (sn == 0)
                        return;
                    RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findByUtcSn/" + sn);
                    x.http().get(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {//请求
                            // No photos shows a notice. Otherwise a full-screen popup, centred on
                            // the window through the title view, shows them.
                            List<SpecifiedPhotoBean.RowsBean> rows = JSON.parseObject(result, SpecifiedPhotoBean.class).getRows();
                            if (rows.size() == 0) {
                                HelpUtil.showTiShiDialog(SubSpecifiedLearningHomeActivity.this, "您在本课程没有学习照片。");
                            } else {
                                //照片展示
                                View view = LayoutInflater.from(SubSpecifiedLearningHomeActivity.this).inflate(R.layout.popup_image, null);
                                mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);//创建窗体
                                mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);

                                TextView textView1 = view.findViewById(R.id.cancel);
                                textView1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPopWindow.dismiss();
                                    }
                                });

                                // Five fixed image slots; photo i is loaded into slot i.
                                ImageView[] views = new ImageView[]{(ImageView) view.findViewById(R.id.image1), (ImageView) view.findViewById(R.id.image2),
                                        (ImageView) view.findViewById(R.id.image3),
                                        (ImageView) view.findViewById(R.id.image4), (ImageView) view.findViewById(R.id.image5)};
                                int len = rows.size();//图片数量
                                for (int i = 0; i < len; i++) {
                                    String url = rows.get(i).getPhotoUrl();//得到图片Url
                                    // URLs containing aliyuncs.com are loaded as they are. Others
                                    // are first passed through AppInterfaceConfig.getRequestUrl.
                                    // Each shows def_bg until it loads.
                                    if (url.contains("aliyuncs.com")) {
                                        RequestCreator creator = Picasso.with(context).load(Uri.parse(url));
                                        creator.placeholder(R.mipmap.def_bg);
                                        creator.into(views[i]);
                                    } else {
                                        String requestUrl = AppInterfaceConfig.getRequestUrl(url);
                                        RequestCreator creator = Picasso.with(context).load(Uri.parse(requestUrl));
                                        creator.placeholder(R.mipmap.def_bg);
                                        creator.into(views[i]);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // Only errors give feedback; cancel and finish do nothing here.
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
            });

            // Same launch as a list item tap with finishMark 0, but without checking finishMark.
            // It uses the positon captured when this row was bound.
            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Utils.isFastClicker())
                        return;
                    pwPermissDesc = HelpUtil.checkPermission(SubSpecifiedLearningHomeActivity.this, 0, new PermissionListener() {
                        @Override
                        public void isGrantPermission() {
                            int sn = mList.get(positon).getSn();
                            int csn = mList.get(positon).getCsn();
                            int readLength = mList.get(positon).getReadLength();
                            // Rebuilt here too, so the tapped course and finished courses are left
                            // out of the list passed on.
                            courseList1.clear();
                            for (int i = 0; i < courseList.size(); i++) {
                                if (courseList.get(i).getCsn() != csn && courseList.get(i).getFinishMark() != 1)//还未添加已学习的课程
                                    courseList1.add(courseList.get(i));
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("minPer", 100);
                            bundle.putInt("csn", csn);
                            bundle.putInt("sn", sn);//学习证明
                            bundle.putInt("learnsn", plansn);
                            bundle.putInt("photoMark", photoNo);//是否需要拍照
                            bundle.putInt("readLength", readLength);//已读时长
                            bundle.putInt("faceRecgMark", 1);
                            bundle.putInt("qpSn", qpSn);
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putString("orgName", orgName);
                            bundle.putString("orgId", orgId);
                            bundle.putInt("otpSn", otpSn);
                            bundle.putSerializable("CourseDetailList", courseList1);//课程目录
                            startActivity(SpecifiedLearningCourseDetails1Activity.class, bundle);
                        }
                    });
                }
            });

        }
    }
}
