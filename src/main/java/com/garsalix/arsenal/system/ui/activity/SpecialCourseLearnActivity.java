/*
 * Shows the user's courses for one special training as an expandable list grouped by section, with
 * a completion percentage and study photos for each courseware. Each onResume and requestData
 * starts a two-step request chain. Tag 1 fetches the user's training record, and its sn and finish
 * mark drive the tag 2 course-list request. The tag 2 reply in onSuccess rebuilds the shared lists
 * and map that the inner adapter reads, works out the percentage and photo interval, and attaches
 * a fresh adapter. Tapping a child row sends its data and the photo plan to the study screen, or
 * offers an untimed review screen for finished items.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.SpecifiedPhotoBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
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

public class SpecialCourseLearnActivity extends TwoBaseAty {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ac_special_learn_tv_ch_no)
    TextView acSpecialLearnTvChNo;
    @BindView(R.id.ac_sp_course_learn_elv)
    NestedExpandaleListView acSpCourseLearnElv;
    @BindView(R.id.ac_special_learn_tv_percent)
    TextView acSpecialLearnTvPercent;
    @BindView(R.id.ac_special_learn_ll_sign)
    LinearLayout acSpecialLearnLlSign;
    @BindView(R.id.gv_parent)
    ShowGridView gvParent;
    @BindView(R.id.ac_special_learn_iv_all_pic)
    ImageView acSpecialLearnIvAllPic;
    @BindView(R.id.ac_special_learn_tv_hide_pic)
    TextView acSpecialLearnTvHidePic;
    @BindView(R.id.ac_special_learn_rl_pic)
    LinearLayout acSpecialLearnRlPic;

    /**
     * stId comes from the launching intent and trainFinishMark from the tag 1 reply; needPhoto is
     * recomputed on every child tap and sent as photoMark.
     */
    private int stId,trainFinishMark,needPhoto,photoNo,photoWay;
    private MyExpandableListViewAdapter adapter;
    private String orgId, userId;
    /**
     * Group rows in server order; the adapter holds this same list instance, so clearing and
     * refilling it in onSuccess changes what any attached adapter reads.
     */
    private List<SpecCourseListBean.RowsBean> ParentList = new ArrayList<>();
    /**
     * Its size counts the photos already taken, both when planning photoMark and when sent as
     * photoNum.
     */
    private List<SpecifiedPhotoBean.RowsBean> allPhotoList = new ArrayList<>();
    /**
     * Maps each group row object to its courseware items; onSuccess fills it with the getUserTcs
     * list of each ParentList row.
     */
    Map<SpecCourseListBean.RowsBean, List<UserTcsBean>> dataset = new HashMap<>();
    ArrayList<UserTcsBean> unLearnCourseList = new ArrayList<>();//未学习课件list
    ArrayList<UserTcsBean> learnedCourseList = new ArrayList<>();//已学习课件list
    /**
     * Rebuilt on every child tap from unLearnCourseList, minus the tapped courseware, and passed
     * to the study screen.
     */
    ArrayList<UserTcsBean> needLearnCourseList = new ArrayList<>();//除当前课件外的未学习课件list
    private String photoUrl;
    /**
     * Courseware minutes per required photo, i.e. total length divided by photoNo; it keeps its
     * previous value (initially 0) when photoNo is 0.
     */
    private int takePhotoInterval = 0;
    /**
     * Sum of readLength over every courseware, reset to 0 before each tag 2 reply is summed.
     */
    private int actualChLength = 0;
    /**
     * Total courseware length, finished plus unfinished, used as the dividend for
     * takePhotoInterval.
     */
    private int allLearnedLength = 0;

    /**
     * Request tag 1; the reply arrives in onSuccess, which then chains the tag 2 course request.
     */
    private void getUserTrainInfo() {
        new Login().getUserTrainInfo(userId, orgId, stId, SpecialCourseLearnActivity.this, 1);
    }

    /**
     * The launching intent must carry extras, because getExtras is dereferenced directly; missing
     * preference values fall back to empty strings.
     */
    @Override
    public void initData() {
        // On API 21 and above the layout draws behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        SharedPreferences preferences = getSharedPreferences("StaticData", MODE_PRIVATE);
        orgId = preferences.getString("orgId", "");
        userId = preferences.getString("userId", "");
        Bundle bundle = getIntent().getExtras();
        stId = bundle.getInt("stId");
        photoUrl = bundle.getString("photoUrl");
        bundle.getString("iconUrl2");
    }


    /**
     * Butter Knife's generated binding routes clicks on these three ids here, each through a
     * debouncing listener.
     */
    @Override
    @OnClick({R.id.img_back, R.id.ac_special_learn_iv_all_pic, R.id.ac_special_learn_tv_hide_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_special_learn_iv_all_pic://查看学习签到照片墙
                // Reveals the sign-in photo wall; the hide text below collapses it again with
                // GONE, so it takes no layout space.
                acSpecialLearnRlPic.setVisibility(View.VISIBLE);
                break;
            case R.id.ac_special_learn_tv_hide_pic:
                acSpecialLearnRlPic.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloading on every resume refreshes progress and finish marks after returning from a study
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserTrainInfo();
    }


    /**
     * Reads the activity's ParentList and dataset by reference, so a rebuild in onSuccess only
     * shows once a new adapter is set or the list redraws.
     */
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
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, so every text, background, visibility and
            // listener below must be set on each call.
            if (convertView == null) {
                // 父类转子类,调用子类特有方法必须转子类
                LayoutInflater inflater = (LayoutInflater) SpecialCourseLearnActivity.this.getSystemService(SpecialCourseLearnActivity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_list_details_item, null);
            }
            // 让子节点条目记录父节点的位置
            convertView.setTag(R.layout.item_list_details, groupPosition);
            // 让子节点条目记录自己的位置
            convertView.setTag(R.layout.item_list_details_item, childPosition);
            TextView mNameDetail = convertView.findViewById(R.id.item_tv_list_item_name);
            TextView mTime = convertView.findViewById(R.id.item_tv_list_item_time);
            TextView mDate = convertView.findViewById(R.id.item_tv_list_item_date);
            TextView mState = convertView.findViewById(R.id.item_tv_list_item_state);
            TextView mHandle = convertView.findViewById(R.id.item_tv_list_item_handle);
            TextView mPhoto = convertView.findViewById(R.id.item_tv_list_item_photo);


            // 获取对应索引的孩子数据
            final UserTcsBean itemListBean = dataset.get(ParentList.get(groupPosition)).get(childPosition);
            mNameDetail.setText(itemListBean.getCoursewareName());
            mTime.setText(itemListBean.getCoursewareLength() + "分钟");
            // finishMark 0 means not finished: a positive readLength gives the red "unfinished"
            // badge, and zero gives the grey "not studied" one.
            if (itemListBean.getFinishMark() == 0) {//未学习
                mHandle.setText("开始学习");
                if (itemListBean.getReadLength() > 0) {
                    mState.setText("未完成");
                    mState.setBackgroundResource(R.drawable.bg_shape_bg_fa5353);
                } else {
                    mState.setText("未学习");
                    mState.setBackgroundResource(R.drawable.bg_shape_969696_bg);
                }
                mPhoto.setVisibility(View.GONE);
            } else {//学习完成
                mHandle.setText("重新学习");
                mState.setText("已完成");
                mState.setBackgroundResource(R.drawable.bg_shape_0dd0b8_bg);
                mPhoto.setVisibility(View.VISIBLE);
            }
            // updateDate is epoch milliseconds; 0 means no record and leaves the date blank.
            if (itemListBean.getUpdateDate() == 0) {
                mDate.setText("");
            } else {
                mDate.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(itemListBean.getUpdateDate())));
            }
            mPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps so that only one photo request starts.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // Fetches the photos recorded for this courseware by its sn.
                    RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findByUtcSn/" + itemListBean.getSn());
                    x.http().get(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            SpecifiedPhotoBean mBean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                            List<SpecifiedPhotoBean.RowsBean> rows = mBean.getRows();
                            // An empty result shows a notice instead of the popup.
                            if (rows.size() <= 0) {
                                HelpUtil.showTiShiDialog(SpecialCourseLearnActivity.this, "您在本课程没有学习照片。");
                                return;
                            }
                            View popView = LayoutInflater.from(SpecialCourseLearnActivity.this).inflate(R.layout.dialog_show_big_photo, null);
                            // A full-screen focusable window that stays up until pop_learn_close
                            // dismisses it.
                            final PopupWindow mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                            mPopWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
                            popView.findViewById(R.id.pop_learn_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPopWindow.dismiss();
                                }
                            });
                            ImageView[] iv = new ImageView[5];
                            iv[0] = (ImageView) popView.findViewById(R.id.pop_iv6);
                            iv[1] = (ImageView) popView.findViewById(R.id.pop_iv7);
                            iv[2] = (ImageView) popView.findViewById(R.id.pop_iv8);
                            iv[3] = (ImageView) popView.findViewById(R.id.pop_iv9);
                            iv[4] = (ImageView) popView.findViewById(R.id.pop_iv10);

                            // Fills exactly five slots: with 3 rows, slots 0 to 2 load by URL and
                            // slots 3 and 4 get empty_photo; any rows past the fifth are not
                            // shown.
                            for (int i = 0; i < 5; i++) {
                                if (i < rows.size()) {
                                    RequestCreator load = Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(rows.get(i).getPhotoUrl())));
                                    load.placeholder(R.mipmap.loading);
                                    load.into(iv[i]);
                                } else {
                                    iv[i].setImageResource(R.drawable.empty_photo);
                                }
                            }


                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {
                            // Network failure only toasts, and no popup opens.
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
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares by csn, so every unfinished entry that shares the tapped
                    // courseware's csn is excluded.
                    needLearnCourseList.clear();
                    for (int i = 0; i < unLearnCourseList.size(); i++) {
                        if (itemListBean.getCsn() != unLearnCourseList.get(i).getCsn()) {
                            needLearnCourseList.add(unLearnCourseList.get(i));
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", itemListBean.getSn());
                    bundle.putInt("utSn", itemListBean.getUtSn());
                    bundle.putInt("csn", itemListBean.getCsn());
                    bundle.putString("coursewareName", itemListBean.getCoursewareName());
                    bundle.putInt("coursewareLength", itemListBean.getCoursewareLength());
                    bundle.putSerializable("CourseDetailList", needLearnCourseList);
                    bundle.putInt("readLength",itemListBean.getReadLength());
                    bundle.putInt("photoWay", photoWay);
                    bundle.putString("photoUrl", photoUrl);
                    Log.e("测试", "MyExpandableListViewAdapter: "+allPhotoList.size() );
                    // For photoWay 2, photos are due once per takePhotoInterval minutes: with
                    // actualChLength 40, length 20, interval 30 and 1 photo taken, photoMark is
                    // 60/30 - 1 + 1 = 2.
                    if (photoWay == 2) {//按照时间拍照的方式
                        if (photoNo > allPhotoList.size()) {//拍照数量大于实际拍照数量需要拍照
                            needPhoto = (actualChLength + itemListBean.getCoursewareLength()) / takePhotoInterval - allPhotoList.size() + 1;
                        } else {//不需拍照
                            needPhoto = 0;
                        }
                    } else {
                        // For any other photoWay, the full photoNo is requested.
                        needPhoto = photoNo;
                    }
                    bundle.putInt("photoNo", photoNo);
                    bundle.putInt("photoMark", needPhoto);
                    bundle.putInt("actualChLength", actualChLength);
                    bundle.putInt("takePhotoInterval", takePhotoInterval);
                    bundle.putInt("photoNum", allPhotoList.size());
                    // Unfinished items open the timed study screen with the full bundle.
                    if (itemListBean.getFinishMark() == 0) {//判断未学习
                        startActivity(SpecialCourseDetailActivity.class, bundle);
                    } else {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecialCourseLearnActivity.this);
                        builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                int csn = itemListBean.getCsn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("csn", csn);
                                // Finished items, once confirmed, open the review screen with only
                                // csn, so no study time or photo data is passed.
                                startActivity(OpenClassCourseDetailActivity.class, bundle);
                            }
                        });

                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            });


            return convertView;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Looks up the group's row object in dataset, then indexes its courseware list.
            return dataset.get(ParentList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Throws if a group row has no entry in dataset.
            return dataset.get(ParentList.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return dataset.get(ParentList.get(groupPosition));
        }

        @Override
        public int getGroupCount() {
            // Counted from the map, which onSuccess fills with one entry per ParentList row.
            return dataset.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // 父类转子类,调用子类特有方法必须转子类
                LayoutInflater inflater = (LayoutInflater) SpecialCourseLearnActivity.this.getSystemService(SpecialCourseLearnActivity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_list_details, null);
            }
            // Records the group position under one key and -1 under the child key, which marks
            // this view as a group row rather than a child.
            convertView.setTag(R.layout.item_list_details, groupPosition);
            convertView.setTag(R.layout.item_list_details_item, -1);
            TextView mContent = convertView.findViewById(R.id.item_tv_list_content);
            ImageView mFlag = convertView.findViewById(R.id.item_tv_list_flag);
            // Guards against a group position beyond ParentList, in which case the recycled text
            // is left as it was.
            if (ParentList != null && groupPosition < ParentList.size()) {
                mContent.setText(ParentList.get(groupPosition).getStsName());
            }

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, which change when the data is rebuilt.
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }


    /**
     * Handles both chained replies by requestTag; tag 1 always leads to tag 2 via
     * getSpecialCourseList.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestTag) {
        super.onSuccess(result, call, response, requestTag);
        if (requestTag == 1) {//用户培训信息
            UserTrainBean mBean = JSON.parseObject(result, UserTrainBean.class);
            UserTrainBean.DataBean data = mBean.getData();
            data.getSn();
            // Stored so the tag 2 handler can choose between computing the percentage and showing
            // 100%.
            trainFinishMark = data.getFinishMark();
            new Login().getSpecialCourseList(data.getSn(), this, 2);
        } else if (requestTag == 2) {//课程信息
            SpecCourseListBean mBean = JSON.parseObject(result, SpecCourseListBean.class);
            List<SpecCourseListBean.RowsBean> rows = mBean.getRows();
            // Clears every derived collection and total first, so repeated resumes do not add up
            // duplicates.
            ParentList.clear();
            dataset.clear();
            unLearnCourseList.clear();
            learnedCourseList.clear();
            actualChLength = 0;
            ParentList.addAll(rows);
            for (int i = 0; i < ParentList.size(); i++) {
                //获取key
                List<UserTcsBean> userTcs = ParentList.get(i).getUserTcs();
                dataset.put(ParentList.get(i), userTcs);
                for (int j = 0; j < userTcs.size(); j++) {
                    if (userTcs.get(j).getFinishMark() == 0) {
                        unLearnCourseList.add(userTcs.get(j));//未学习课件
                    } else {
                        learnedCourseList.add(userTcs.get(j));//已学习
                    }
                    // Read time counts for finished and unfinished items alike.
                    actualChLength += userTcs.get(j).getReadLength();
                }
            }
            if (trainFinishMark == 0) {
                int learnedLength = 0;//已经学习的时常
                for (int i = 0; i < learnedCourseList.size(); i++) {
                    learnedLength += learnedCourseList.get(i).getCoursewareLength();
                }
                int unLearnedLength = 0;//未学习的时常
                for (int i = 0; i < unLearnCourseList.size(); i++) {
                    unLearnedLength += unLearnCourseList.get(i).getCoursewareLength();
                }
                float percent;
                // Guards the division when the training has no courseware minutes at all.
                if (learnedLength == 0 && unLearnedLength == 0) {//如果都为0s，百分比为0
                    percent = 0;
                } else {
                    // Weighted by courseware length, not by count: 30 finished minutes of 120
                    // gives 25, and the cast to int truncates, so 33.3 shows as 33%.
                    percent = (float) learnedLength / (float) (learnedLength + unLearnedLength) * 100;
                }
                acSpecialLearnTvPercent.setText((int)percent + "%");
                allLearnedLength = learnedLength + unLearnedLength;
                // Division is skipped when photoNo is 0.
                if (photoNo != 0) {
                    takePhotoInterval = allLearnedLength / photoNo;
                }
            } else {
                // A finished training skips the length sums, so allLearnedLength and
                // takePhotoInterval are not recomputed.
                acSpecialLearnTvPercent.setText("100%");
            }
            adapter = new MyExpandableListViewAdapter(this, ParentList, dataset);
            // The bound view may be null, for example after the binding has been cleared; then the
            // adapter is built but never shown.
            if (acSpCourseLearnElv != null) {
                acSpCourseLearnElv.setGroupIndicator(null);
                acSpCourseLearnElv.setAdapter(adapter);
                // 控制默认全部展开
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    // Expands every group so all courseware is visible without tapping a section.
                    acSpCourseLearnElv.expandGroup(i);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_sp_course_learn;
    }

    /**
     * Called by the base class; it issues the same tag 1 request as onResume.
     */
    @Override
    public void requestData() {
        getUserTrainInfo();
    }
}
