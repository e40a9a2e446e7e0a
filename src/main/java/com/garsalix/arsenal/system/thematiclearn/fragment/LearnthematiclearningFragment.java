/*
 * Shows one user's progress through a themed training and lets them open its courses.
 * getUserTrainInfo runs on requestData and on every onResume. Its answer, with result code 1,
 * stores the training record sn and finish mark and then requests the course list with code 2. The
 * code-2 answer rebuilds the shared section, status and length fields, sets the completion percent
 * and attaches a new expandable-list adapter. The adapter's click handlers read those same fields
 * when a row is tapped, so each click uses the data from the latest code-2 answer. The certificate
 * panel is shown only when the training's finish mark is nonzero.
 */
package com.garsalix.arsenal.system.thematiclearn.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.SpecifiedPhotoBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.study.SignActivity;
import com.garsalix.arsenal.system.thematiclearn.AdministratorcertificateActivity;
import com.garsalix.arsenal.system.ui.activity.OpenClassCourseDetailActivity;
import com.garsalix.arsenal.system.ui.activity.SpecialCourseDetailActivity;
import com.garsalix.arsenal.system.ui.bean.SpecCourseListBean;
import com.garsalix.arsenal.system.ui.bean.UserTcsBean;
import com.garsalix.arsenal.system.ui.bean.UserTrainBean;
import com.garsalix.arsenal.system.view.NestedExpandaleListView;
import com.garsalix.arsenal.system.view.ShowGridView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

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

public class LearnthematiclearningFragment extends TwoBaseFgt {
    @BindView(R.id.acSpCourseLearnElv)
    NestedExpandaleListView acSpCourseLearnElv;
    @BindView(R.id.gvParent)
    ShowGridView gvParent;
    @BindView(R.id.ac_special_course_learn_ll)
    LinearLayout acSpecialCourseLearnLl;
    @BindView(R.id.ac_special_course_learn_tv_cert)
    TextView acSpecialCourseLearnTvCert;
    @BindView(R.id.ac_special_course_learn_tv_sign)
    TextView acSpecialCourseLearnTvSign;
    @BindView(R.id.ac_special_learn_iv_all_pic)
    ImageView acSpecialLearnIvAllPic;
    @BindView(R.id.ac_special_learn_iv_icon)
    ImageView acSpecialLearnIvIcon;
    @BindView(R.id.ac_special_learn_ll_sign)
    LinearLayout acSpecialLearnLlSign;
    @BindView(R.id.ac_special_learn_rl_pic)
    LinearLayout acSpecialLearnRlPic;
    @BindView(R.id.ac_special_learn_tv_ch_no)
    TextView acSpecialLearnTvChNo;
    @BindView(R.id.ac_special_learn_tv_hide_pic)
    TextView acSpecialLearnTvHidePic;
    @BindView(R.id.ac_special_learn_tv_percent)
    TextView acSpecialLearnTvPercent;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * userId and orgId come from the "StaticData" preferences and, together with stId from the
     * arguments, key the training-info request; photoUrl is passed unchanged to the course detail
     * screen.
     */
    private String userId, orgId,photoUrl;
    private String signPicUrl;
    private MyExpandableListViewAdapter adapter;
    /**
     * Section rows in server order; the adapter's group positions index into this list.
     */
    private List<SpecCourseListBean.RowsBean> ParentList = new ArrayList<>();
    private int stId;
    private PopupWindow pwPermissDesc;
    /**
     * sn is the training record number from the code-1 answer and is reused by the course-list
     * request, the certificate URL and the sign screen; a trainFinishMark of 0 is treated as
     * unfinished; the photo fields feed the course detail bundle.
     */
    private int photoWay,photoNo, needPhoto, sn,trainFinishMark;//拍照标志
private List<SpecifiedPhotoBean.RowsBean> allPhotoList=new ArrayList<>();
    /**
     * Maps each section row to its courses; the adapter takes its group count from this map and
     * its group order from ParentList.
     */
    Map<SpecCourseListBean.RowsBean, List<UserTcsBean>> dataset = new HashMap<>();
    /**
     * Holds courses whose finish mark is 0, across all sections. It is rebuilt on each code-2
     * answer and read by row clicks to build the remaining-course list.
     */
    ArrayList<UserTcsBean> unLearnCourseList = new ArrayList<>();
    ArrayList<UserTcsBean> learnedCourseList = new ArrayList<>();
    /**
     * Refilled on every row click and handed to the detail screen as CourseDetailList.
     */
    ArrayList<UserTcsBean> needLearnCourseList = new ArrayList<>();//一个需要学的课程集合
    /**
     * Set to allLearnedLength / photoNo with integer division, for example 100 minutes over 4
     * photos gives 25; it is only recomputed when the training is unfinished and photoNo is
     * nonzero.
     */
    private int takePhotoInterval=0;//固定拍照间隔
    /**
     * Sum of readLength over every course, learned or not, reset to 0 before each rebuild so
     * repeated answers don't accumulate.
     */
    private int actualChLength=0;//实际学习的时长
    /**
     * Despite the name, holds the summed courseware length of learned and unlearned courses
     * together.
     */
    private int allLearnedLength=0;//所有课程的总时长


    @Override
    public int getLayoutId() {
        return R.layout.fgt_special_course_learn;
    }

    @Override
    public void initData() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        orgId = sharedPreferences.getString("orgId", "");
        userId = sharedPreferences.getString("userId", "");
        stId = getArguments().getInt("stId");
        photoUrl=getArguments().getString("photoUrl");
        String img_url = getArguments().getString("iconUrl2");
        // The cover is loaded only when a URL was passed, and the placeholder shows until Picasso
        // finishes.
        if (!TextUtils.isEmpty(img_url)) {
            RequestCreator with = Picasso.with(getContext()).load(Uri.parse(img_url));
            with.placeholder(R.mipmap.course_cover);
            with.into(acSpecialLearnIvIcon);
        }
    }

    @Override
    public void requestData() {
        getUserTrainInfo();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onSuccess writes to the bound views, so binding has to happen on the view the base class
        // returns.
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        //注册
        ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pwPermissDesc!=null){
            pwPermissDesc=null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events to the views underneath.
        return false;
    }

    @Override
    public void onError(String s, Call call, Response response, int resultCode) {
        super.onError(s, call, response, resultCode);
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onResume() {
        // Re-fetches on every resume so that finish marks and the percent reflect study done in
        // other screens.
        super.onResume();
        getUserTrainInfo();
    }

    @Override
    public void onSuccess(String httpInfo, Call call, Response response, int resultCode) {
        super.onSuccess(httpInfo, call, response, resultCode);
        //获取用户培训信息
        if (resultCode == 1) {
            UserTrainBean userTrainBean = JSON.parseObject(httpInfo, UserTrainBean.class);
            // trainFinishMark later picks between the computed percent and a fixed 100%, and
            // decides whether the certificate panel is shown.
            sn=userTrainBean.getData().getSn();
            trainFinishMark=userTrainBean.getData().getFinishMark();
            new Login().getSpecialCourseList(sn, this, 2);
        //为一级列表和二级列表准备数据
        } else if (resultCode == 2) {
            SpecCourseListBean specCourseListBean = JSON.parseObject(httpInfo, SpecCourseListBean.class);
            List<SpecCourseListBean.RowsBean> rows = specCourseListBean.getRows();
            // All aggregate state is cleared first so that a resume-triggered reload replaces the
            // data instead of appending to it.
            ParentList.clear();
            dataset.clear();//这两个集合改变
            unLearnCourseList.clear();
            learnedCourseList.clear();
            actualChLength=0;
            ParentList.addAll(rows);
            for (int i = 0; i < ParentList.size(); i++) {
                // Each course goes into exactly one status list by its finish mark, while every
                // course's readLength is added to actualChLength whatever its status.
                List<UserTcsBean> userTcs = ParentList.get(i).getUserTcs();
                dataset.put(ParentList.get(i), userTcs);
                for (int j = 0; j < userTcs.size(); j++) {
                    if (userTcs.get(j).getFinishMark() == 0) {
                        unLearnCourseList.add(userTcs.get(j));
                    }else {
                        learnedCourseList.add(userTcs.get(j));
                    }
                        actualChLength+=userTcs.get(j).getReadLength();
                }
            }
            //求完成百分比
            if (trainFinishMark==0){
                        int timeLength = 0;
                for (int i = 0; i < learnedCourseList.size(); i++) {
                    timeLength += learnedCourseList.get(i).getCoursewareLength();
                }
                int unLearnedLength = 0;
                for (int i = 0; i < unLearnCourseList.size(); i++) {
                    unLearnedLength += unLearnCourseList.get(i).getCoursewareLength();
                }
                float percent=0;
                if (timeLength==0&&unLearnedLength==0){
                    percent=0;
                }else{
                    percent=(float)timeLength/(timeLength+unLearnedLength) * 100;
                }
                acSpecialLearnTvPercent.setText((int)percent + "%");
                allLearnedLength=timeLength+unLearnedLength;
                // The guard keeps a photoNo of 0 from throwing on the integer division.
                if (photoNo!=0){
                    takePhotoInterval = allLearnedLength / photoNo;
                }
            }else{
                acSpecialLearnTvPercent.setText("100%");
            }




            // A fresh adapter is built on each answer; it shares ParentList and dataset with the
            // fragment by reference.
            adapter = new MyExpandableListViewAdapter(getContext(), ParentList, dataset);
            // The adapter is attached only when the list view is bound. Every group is expanded so
            // all courses show without tapping.
            if (acSpCourseLearnElv != null) {
                acSpCourseLearnElv.setGroupIndicator(null);
                acSpCourseLearnElv.setAdapter(adapter);
                //展开所有的组
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    acSpCourseLearnElv.expandGroup(i);
                }
            }
            //判断培训完成显示证书
            if (trainFinishMark==0){
                acSpecialCourseLearnLl.setVisibility(View.GONE);
            }else {
                acSpecialCourseLearnLl.setVisibility(View.VISIBLE);
            }
                   }
    }

    //一级列表和二级列表的适配器
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        private Context context;
        private List<SpecCourseListBean.RowsBean> ParentList;
        private Map<SpecCourseListBean.RowsBean, List<UserTcsBean>> dataset;

        public MyExpandableListViewAdapter(Context context, List<SpecCourseListBean.RowsBean> ParentList, Map<SpecCourseListBean.RowsBean, List<UserTcsBean>> dataset) {
            this.context = context;
            this.ParentList = ParentList;
            this.dataset = dataset;
        }

        @Override
        public int getGroupCount() {
            // This equals ParentList.size() only as long as no two rows map to the same key in the
            // map.
            return dataset.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the section's course list rather than the row bean; getGroupView reads the
            // row from ParentList directly.
            return dataset.get(ParentList.get(groupPosition));
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, and hasStableIds accordingly reports false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A view is inflated only when the list offers none to recycle.
            if (convertView == null) {
                convertView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_exlistview_bk_group_spec, null);
            }
            // Both tags use layout ids as keys. Group rows store their position and -1 in the
            // child slot; child rows store their real child position there.
            convertView.setTag(R.layout.item_exlistview_bk_group_spec, groupPosition);
            convertView.setTag(R.layout.item_com_list_child_gourp_spec, -1);
            TextView group_text = convertView.findViewById(R.id.item_com_exlistview_text_group);
            ImageView item_com_exlistview_group_img = convertView.findViewById(R.id.item_com_exlistview_group_img);
            // The bounds check keeps a stale position from throwing if the list has shrunk.
            if (ParentList != null && groupPosition < ParentList.size()) {
                group_text.setText(ParentList.get(groupPosition).getStsName());
            }


            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_com_list_child_gourp_spec, null);
            }
            convertView.setTag(R.layout.item_exlistview_bk_group_spec, groupPosition);
            convertView.setTag(R.layout.item_com_list_child_gourp_spec, childPosition);
            TextView tvOne = convertView.findViewById(R.id.item_com_name_tv);
            TextView tvFour = convertView.findViewById(R.id.item_course_length_tv);
            TextView tvTwo = convertView.findViewById(R.id.item_begin_end_time_tv);
            TextView tvThree = convertView.findViewById(R.id.item_learning_mark_tv);
            TextView tvFive = convertView.findViewById(R.id.item_learning_btn);
            TextView tvSix = convertView.findViewById(R.id.item_learning_btn_pic);
            // This bean is captured by both click listeners below. Listeners are replaced on every
            // bind, so a recycled view always acts on the course it currently shows.
            UserTcsBean itemListBean = dataset.get(ParentList.get(groupPosition)).get(childPosition);

            //设置课程名字
            tvOne.setText(itemListBean.getCoursewareName());

            //设置课程时长
            tvFour.setText(itemListBean.getCoursewareLength() + "分钟");

            //设置课程是否学习
            if (itemListBean.getFinishMark() == 0) {
                tvFive.setText("开始学习");
                //如果课程学过部分 显示未完成
                if (itemListBean.getReadLength() > 0) {
                    tvThree.setText("未完成");
                    tvThree.setBackgroundResource(R.drawable.incomplete);
                } else {
                    tvThree.setText("未学习");
                    tvThree.setBackgroundResource(R.drawable.ydown_pic);
                }
                tvSix.setVisibility(View.GONE);
            } else {
                tvFive.setText("重新学习");
                tvThree.setText("已完成");
                tvThree.setBackgroundResource(R.drawable.ycown_pic);
                tvSix.setVisibility(View.VISIBLE);
            }

            //设置更新日期
            long start = itemListBean.getUpdateDate();
            if (start == 0) {
                tvTwo.setText("");
            } else {
                String start_time = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(start));
                tvTwo.setText(start_time);
            }

            //查看该课程所有照片显示
            tvSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps so that overlapping photo requests aren't fired.
                    if (Utils.isFastClicker()) {
                        return;
                    }

                    // Photos are looked up by the user's course record sn, not by the course csn.
                    RequestParams entity = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findByUtcSn/" + itemListBean.getSn());
                    x.http().get(entity, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                            List<SpecifiedPhotoBean.RowsBean> list = specifiedPhotoBean.getRows();
                            int size = list.size();
                            // An empty list shows a notice instead of an empty popup.
                            if (size <= 0) {
                                HelpUtil.showTiShiDialog(getContext(), "您在本课程没有学习照片。");
                                return;
                            } else {
                                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_all_pic, null);
                                // A full-screen, focusable popup anchored on the tapped button;
                                // its cancel label dismisses it.
                                PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                                mPopWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                                TextView tvCancel = contentView.findViewById(R.id.popuwindow_pic_tv_cancel);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPopWindow.dismiss();
                                    }
                                });
                                ImageView iv1 = contentView.findViewById(R.id.popuwindow_pic_iv_1);
                                ImageView iv2 = contentView.findViewById(R.id.popuwindow_pic_iv_2);
                                ImageView iv3 = contentView.findViewById(R.id.popuwindow_pic_iv_3);
                                ImageView iv4 = contentView.findViewById(R.id.popuwindow_pic_iv_4);
                                ImageView iv5 = contentView.findViewById(R.id.popuwindow_pic_iv_5);
                                ImageView[] imageViews = {iv1, iv2, iv3, iv4, iv5};

                                // There are exactly five slots. The first five photos are loaded
                                // and any beyond that are not shown; unused slots get user_bg. For
                                // example, three photos leave slots four and five as background.
                                for (int i = 0; i < 5; i++) {
                                    if (i < list.size()) {
                                        RequestCreator with = Picasso.with(context).load(Uri.parse(list.get(i).getPhotoUrl()));
                                        with.placeholder(R.mipmap.icon_photo_default);
                                        with.into(imageViews[i]);
                                    } else {
                                        imageViews[i].setImageResource(R.drawable.user_bg);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // Cancellation and completion need no handling here.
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

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps so that the permission check and screen launch run
                    // once.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                        //收集除当前课程外未学的课程
                        needLearnCourseList.clear();
                        for (int i = 0; i <
                                unLearnCourseList.size(); i++) {
                            // Courses are compared by csn, so every unlearned entry sharing the
                            // clicked course's csn is left out.
                            if (itemListBean.getCsn()!=unLearnCourseList.get(i).getCsn()){
                                needLearnCourseList.add(unLearnCourseList.get(i));
                            }

                        }

                    Bundle bundle = new Bundle();
                    // sn identifies the user's course record and csn the course itself; the detail
                    // screen receives both along with the course's length and time already read.
                    bundle.putInt("sn", itemListBean.getSn());
                    bundle.putInt("utSn", itemListBean.getUtSn());
                    bundle.putInt("csn", itemListBean.getCsn());
                    bundle.putString("coursewareName", itemListBean.getCoursewareName());
                    bundle.putInt("coursewareLength", itemListBean.getCoursewareLength());
                    bundle.putSerializable("CourseDetailList", needLearnCourseList);
                    bundle.putInt("readLength", itemListBean.getReadLength());
                    bundle.putInt("photoWay", photoWay);
                    bundle.putString("photoUrl", photoUrl);

                    Log.e("测试", "MyExpandableListViewAdapter: "+allPhotoList.size() );
                   // For photoWay 2 the count is (actualChLength + this course's length) /
                   // takePhotoInterval − photos taken + 1. For example, 30 minutes read plus a
                   // 20-minute course over an interval of 25, with no photos taken, gives 2 − 0 +
                   // 1 = 3. The count is 0 once photoNo is reached, and other photo ways pass
                   // photoNo as it is.
                   if (photoWay == 2){
                       if (photoNo>allPhotoList.size()){
                           needPhoto = (actualChLength+ itemListBean.getCoursewareLength()) / takePhotoInterval - allPhotoList.size()+1;
                       }else {
                           needPhoto=0;
                       }
                   }else {
                       needPhoto=photoNo;
                   }

                    bundle.putInt("photoNo", photoNo);
                    bundle.putInt("photoMark", needPhoto);
                    bundle.putInt("actualChLength",actualChLength);
                    bundle.putInt("takePhotoInterval",takePhotoInterval);
                    bundle.putInt("photoNum",allPhotoList.size());
                    // The returned popup is kept so that onRequestPermissionsResult can dismiss
                    // it; the listener opens the course.
                    pwPermissDesc = HelpUtil.checkPermission(getCurrentFgt(), 0, new PermissionListener() {
                        @Override
                        public void isGrantPermission() {
                            // Unfinished courses open SpecialCourseDetailActivity with the full
                            // bundle. Finished ones first show a dialog warning that time won't be
                            // recorded, and on confirm open OpenClassCourseDetailActivity with
                            // only csn.
                            if (itemListBean.getFinishMark() == 0) {
                                startActivity(SpecialCourseDetailActivity.class, bundle);
                            } else {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                                builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        int csn = itemListBean.getCsn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("csn", csn);
                                        startActivity(OpenClassCourseDetailActivity.class, bundle);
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

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission popup is dismissed whatever the outcome of the request.
        if (pwPermissDesc!=null){
            pwPermissDesc.dismiss();
        }

        // Only request code 1000 is forwarded to HelpUtil, with the same code 0 that
        // checkPermission used.
        if (requestCode == 1000) {
            HelpUtil.isGrantPermission(getContext(), 0);
        }
    }

    //获取用户培训信息
    private void getUserTrainInfo() {
        // Request code 1, answered in onSuccess, which then chains the code-2 course-list request.
        Login login = new Login();
        login.getUserTrainInfo(userId, orgId,stId , this, 1);
    }

    @OnClick({R.id.ac_special_learn_iv_all_pic, R.id.ac_special_learn_tv_hide_pic, R.id.ac_special_course_learn_tv_cert, R.id.ac_special_course_learn_tv_sign})
    public void onClick(View view) {
        // The picture panel is toggled on the show and hide controls; the certificate and sign
        // entries both use sn from the latest training info.
        switch (view.getId()) {
            case R.id.ac_special_learn_iv_all_pic:
                acSpecialLearnRlPic.setVisibility(View.VISIBLE);
                break;
            case R.id.ac_special_learn_tv_hide_pic:
                acSpecialLearnRlPic.setVisibility(View.GONE);
                break;

            case R.id.ac_special_course_learn_tv_cert:
                // sn stays 0 until the first code-1 answer has arrived.
                String value = AppInterfaceConfig.BASE_URL + "app/special/userTCCert" + "?utSn=" + sn;
                Bundle bundle2 = new Bundle();
                bundle2.putString("certUrl", value);
                startActivity(AdministratorcertificateActivity.class, bundle2);
                break;
            case R.id.ac_special_course_learn_tv_sign:
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                bundle.putString("signPicUrl", signPicUrl);
                startActivity(SignActivity.class, bundle);
                break;
        }
    }

}
