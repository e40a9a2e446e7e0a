/*
 * Shows the result of one finished exam. requestData reads the record number, paper number, end
 * date, score, pass flag and signature URL from the launching Intent, fills the header views, and
 * then starts two independent GET requests: one for the paper details and one for the answered
 * questions. The paper response stores three per-type question scores in the "HaveTestActivity"
 * SharedPreferences file and redraws the list. SubHaveTestAdapter reads those scores back for each
 * row, so rows drawn before that response show whatever the file already holds, or 0 if it holds
 * nothing. onClick handles the back button, the exam-photo popup (one more GET keyed by sn) and
 * the signature dialog.
 */
package com.garsalix.arsenal.system.online.exam;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.arsenal.system.bean.ExaminationPhotosBean;
import com.garsalix.arsenal.system.bean.TestDetialBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 已考activity
 */
public class HaveTestActivity extends TwoBaseAty {

    /**
     * Record number of this user's exam, taken from the "sn" extra. It builds both the
     * question-list URL and the photo URL, so it is only meaningful after requestData has run.
     */
    private int sn;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.listview_havetesttest)
    ListView listview_havetesttest;

    @BindView(R.id.tv_creatdate)
    TextView tv_creatdate;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_jigescore)
    TextView tv_jigescore;
    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.tv_havetest8)
    TextView tv_havetest8;
    @BindView(R.id.tv_havetest9)
    TextView tv_havetest9;

    @BindView(R.id.img_jige)
    ImageView img_jige;

    /**
     * Latest photo popup. It is kept in a field so the close button's listener can dismiss it, and
     * it is replaced each time photos are shown.
     */
    private PopupWindow mPopWindow;
    /**
     * Signature image URL from the Intent. When it is null or empty, the signature button only
     * shows a toast.
     */
    private String signPicUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_have_test;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
    }

    /**
     * Dispatches by view id. HaveTestActivity_ViewBinding routes taps on the three bound views
     * here.
     */
    @Override
    @OnClick({R.id.img_back, R.id.tv_havetest8, R.id.tv_havetest9})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_havetest8:
                // A tap is ignored while Utils.isFastClicker() returns true, so a quick repeat
                // does not start a second photo request.
                if (Utils.isFastClicker()) {
                    return;
                }
                // The record number is appended to the path; for example, sn 57 requests BASE_URL
                // + "course/userQpPhoto/findByUqpSn/57".
                RequestParams params8 = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userQpPhoto/findByUqpSn/" + sn);
                x.http().get(params8, new Callback.CommonCallback<String>() {
                    @Override
                    public void onCancelled(CancelledException arg0) {
                    }

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        showToast("网络连接错误");
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String resultXutils) {
                        ExaminationPhotosBean examinationPhotosBean = JSON.parseObject(resultXutils, ExaminationPhotosBean.class);
                        List<ExaminationPhotosBean.RowsBean> photoBeanList = examinationPhotosBean.getRows();
                        // An empty row list only shows a "no exam photos" toast. A non-empty list
                        // opens the popup, which fills image views only for one to three entries.
                        if (photoBeanList.size() == 0) {
                            showToast("暂无考试照片");
                        } else {
                            showpohotowindow(photoBeanList);
                        }
                    }
                });
                break;
            case R.id.tv_havetest9:
                if (Utils.isFastClicker()) {
                    return;
                }
                // TextUtils.isEmpty treats both null and "" as missing.
                if (TextUtils.isEmpty(signPicUrl)) {
                    showToast("签名图片没有，查看不了");
                } else {
                    showsignwindow(signPicUrl);
                }
                break;
        }
    }

    @Override
    public void requestData() {
        // The launching Intent must carry extras, since getExtras() returns null otherwise. Keys
        // that are absent fall back to Bundle defaults: 0 for numbers and null for the URL.
        Bundle bundle = this.getIntent().getExtras();
        sn = bundle.getInt("sn");
        long endDate = bundle.getLong("endDate");
        signPicUrl = bundle.getString("signPicUrl");
        double display_score = bundle.getDouble("score");
        int passMark = bundle.getInt("passMark");
        int qpSn = bundle.getInt("qpSn");

        // endDate is read as epoch milliseconds, which is what Date(long) takes. Zero or a
        // negative value leaves the label with no date after it.
        if (endDate > 0) {
            Date date = new Date(endDate);
            // Formats the date as year, month and day with two-digit month and day, using the
            // device's default time zone and locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
            String dateString = "";
            try {
                // 把一个Date按这种格式转成字符串
                dateString = formatter.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_creatdate.setText("结束日期： " + dateString);
        } else {
            tv_creatdate.setText("结束日期： ");
        }

        // Concatenating a double prints it with a decimal point, so a score of 85 shows as "85.0".
        tv_score.setText(display_score + "");
        // A passMark of 1 shows the pass icon and 0 shows the fail icon. Any other value leaves
        // the image's background unchanged.
        if (passMark == 1) {
            img_jige.setBackgroundResource(R.mipmap.icon_havetest_jige);
        } else if (passMark == 0) {
            img_jige.setBackgroundResource(R.mipmap.icon_havetest_bujige);
        }

        // qpSn identifies the question paper, not the user's record. This request only fills
        // header text and the per-type scores.
        RequestParams paramsCourse = new RequestParams(AppInterfaceConfig.BASE_URL + "course/questionPaper/findBySn/" + qpSn);
        x.http().get(paramsCourse, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                showToast("网络连接错误");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String resultXutils) {
                TestDetialBean testDetialBean = JSON.parseObject(resultXutils, TestDetialBean.class);
                TestDetialBean.DataBean dataBean = testDetialBean.getData();
                String qptName = dataBean.getQptName();
                String qpName = dataBean.getQpName();
                // Each label is always set. When the value is empty, only the prefix is shown.
                if (!TextUtils.isEmpty(qptName)) {
                    tv_type.setText("试卷种类： " + qptName);
                } else {
                    tv_type.setText("试卷种类： ");
                }
                if (!TextUtils.isEmpty(qpName)) {
                    tv_name.setText("试卷名称： " + qpName);
                } else {
                    tv_name.setText("试卷名称： ");
                }
                double totalScore = dataBean.getTotalScore();
                // Doubles print with a decimal point; a total of 100 shows as "100.0分".
                tv_total.setText("总分数： " + totalScore + "分");
                double passScore = dataBean.getPassScore();
                tv_jigescore.setText("及格分数： " + passScore + "分");

                // These are the scores for question types 1, 2 and 3. They are handed to the
                // adapter through SharedPreferences rather than passed to it directly.
                float qType1ASore = dataBean.getQType1Ascore();
                float qType2ASore = dataBean.getQType2Ascore();
                float qType3ASore = dataBean.getQType3Ascore();
                SharedPreferences sharedPreferences = getSharedPreferences("HaveTestActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putFloat("qType1Ascore", qType1ASore);
                editor.putFloat("qType2Ascore", qType2ASore);
                editor.putFloat("qType3Ascore", qType3ASore);
                // commit() writes before returning, so the rows redrawn on the next line already
                // read the new values.
                editor.commit();
                // The question list may already be on screen when this response arrives, because
                // the two requests finish in either order. Redrawing the visible rows makes
                // convert run again and pick up the stored scores.
                listview_havetesttest.invalidateViews();

            }
        });

        // Fetches the user's answered questions for record sn. Each success builds a new adapter
        // over the returned rows.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userQpQuestion/findByUqpSn/" + sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                showToast("网络连接错误");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String resultXutils) {
                DaikaoAndHavetestCourseBean courseBean = JSON.parseObject(resultXutils, DaikaoAndHavetestCourseBean.class);
                List<DaikaoAndHavetestCourseBean.RowsBean> rows = courseBean.getRows();
                // The adapter is created with the activity as its context and one
                // item_have_test_test layout per question.
                SubHaveTestAdapter havetestCourseAdapter = new SubHaveTestAdapter(HaveTestActivity.this, rows, R.layout.item_have_test_test);
                listview_havetesttest.setAdapter(havetestCourseAdapter);
            }
        });
    }

    /**
     * Binds one answered question per row: its type label, its number and text, options A to F,
     * the correct and chosen options, the per-type score and a right or wrong mark. It is an inner
     * class so it can call the activity's getSharedPreferences.
     */
    public class SubHaveTestAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {

        /**
         * Keeps the same list that was given to the superclass. convert reads every value from
         * this list by position instead of from its bean argument.
         */
        private List<DaikaoAndHavetestCourseBean.RowsBean> mList;

        public SubHaveTestAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> data, int layoutId) {
            super(context, data, layoutId);
            this.mList = data;
        }

        @Override
        public void convert(ViewHolder holder, DaikaoAndHavetestCourseBean.RowsBean bean, int position) {
            TextView subject = holder.getView(R.id.tv_subject);
            TextView typeguanka = holder.getView(R.id.tv_typeguanka);
            TextView A = holder.getView(R.id.tv_A);
            TextView B = holder.getView(R.id.tv_B);
            TextView C = holder.getView(R.id.tv_C);
            TextView D = holder.getView(R.id.tv_D);
            TextView E = holder.getView(R.id.tv_E);
            TextView F = holder.getView(R.id.tv_F);

            ImageView picture = holder.getView(R.id.iv_picture);

            // Inside the item layout, the ids tv_jigescore, tv_havetest8 and tv_havetest9 hold the
            // correct option, the user's choice and the score, not the header views with the same
            // names.
            TextView rightanswer = holder.getView(R.id.tv_jigescore);
            TextView myanswer = holder.getView(R.id.tv_havetest8);
            TextView score = holder.getView(R.id.tv_havetest9);

            ImageView img_right = holder.getView(R.id.img_right);

            typeguanka.setVisibility(View.VISIBLE);
            // The type label comes from DaikaoAndHavetestCourseBean.getQuestionTypeStr, applied to
            // the row's qtype.
            typeguanka.setText(DaikaoAndHavetestCourseBean.getQuestionTypeStr(mList.get(position).getQtype()));

            // Numbering starts at 1, so position 0 shows "1. " followed by the question text.
            subject.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());

            // Each option from A to F is hidden when empty and shown with its letter prefix
            // otherwise. Setting visibility in both branches stops a reused row view from keeping
            // the previous question's state.
            if (TextUtils.isEmpty(mList.get(position).getOptionA())) {
                A.setVisibility(View.GONE);
            } else {
                A.setVisibility(View.VISIBLE);
                A.setText("A. " + mList.get(position).getOptionA());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionB())) {
                B.setVisibility(View.GONE);
            } else {
                B.setVisibility(View.VISIBLE);
                B.setText("B. " + mList.get(position).getOptionB());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionC())) {
                C.setVisibility(View.GONE);
            } else {
                C.setVisibility(View.VISIBLE);
                C.setText("C. " + mList.get(position).getOptionC());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionD())) {
                D.setVisibility(View.GONE);
            } else {
                D.setVisibility(View.VISIBLE);
                D.setText("D. " + mList.get(position).getOptionD());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionE())) {
                E.setVisibility(View.GONE);
            } else {
                E.setVisibility(View.VISIBLE);
                E.setText("E. " + mList.get(position).getOptionE());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionF())) {
                F.setVisibility(View.GONE);
            } else {
                F.setVisibility(View.VISIBLE);
                F.setText("F. " + mList.get(position).getOptionF());
            }

            // The label is always set, with only the prefix when the value is empty, so a reused
            // row never keeps old answer text.
            if (!TextUtils.isEmpty(mList.get(position).getRightOption())) {
                rightanswer.setText("正确选项：" + mList.get(position).getRightOption());
            } else {
                rightanswer.setText("正确选项：");
            }
            if (!TextUtils.isEmpty(mList.get(position).getUserOption())) {
                myanswer.setText("您的选择：" + mList.get(position).getUserOption());
            } else {
                myanswer.setText("您的选择：");
            }

            SharedPreferences sharedPreferences = getSharedPreferences("HaveTestActivity", MODE_PRIVATE);

            // A qtype of 1, 2 or 3 selects the matching stored score. For example, type 2 with 2.5
            // stored shows "分数：2.5分", and a key that was never written gives 0.0. Any other type
            // leaves the score text unchanged.
            int qType = mList.get(position).getQtype();
            if (qType == 1) {
                score.setText("分数：" + sharedPreferences.getFloat("qType1Ascore", 0) + "分");
            } else if (qType == 2) {
                score.setText("分数：" + sharedPreferences.getFloat("qType2Ascore", 0) + "分");
            } else if (qType == 3) {
                score.setText("分数：" + sharedPreferences.getFloat("qType3Ascore", 0) + "分");
            }

            // A rightMark of 1 shows the right icon and 2 shows the wrong icon. Any other value
            // leaves the image unchanged.
            int rightmark = mList.get(position).getRightMark();
            if (rightmark == 1) {
                img_right.setImageResource(R.mipmap.icon_right_havetest);
            } else if (rightmark == 2) {
                img_right.setImageResource(R.mipmap.icon_wrong_havetest);
            }
        }
    }

    //显示签名AlertDialog
    private void showsignwindow(String sgnPicUrl) {
        // Reuses the prompt_down_app_dialog layout as a one-button dialog: the cancel button is
        // hidden, the confirm button is relabelled, and the signature image view is made visible.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(HaveTestActivity.this);
        View mView = View.inflate(HaveTestActivity.this, R.layout.prompt_down_app_dialog, null);
        TextView tvMsg = mView.findViewById(R.id.message);
        ImageView img_sign = mView.findViewById(R.id.img_sign);
        tvMsg.setText("考试签名：");
        TextView cancle = mView.findViewById(R.id.cancle);
        TextView confirm = mView.findViewById(R.id.confirm);
        confirm.setText("我知道");
        cancle.setVisibility(View.GONE);
        img_sign.setVisibility(View.VISIBLE);

        // Picasso loads the image asynchronously and shows ic_account until it arrives.
        Picasso.with(HaveTestActivity.this)
                .load(Uri.parse(sgnPicUrl))
                .placeholder(R.mipmap.ic_account)
                .into(img_sign);

        final AlertDialog dialog = mBuilder.create();
        dialog.show();
        // The custom view replaces the window content after show(). ColorDrawable(0) is fully
        // transparent, so only the custom layout is visible.
        dialog.getWindow().setContentView(mView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Being cancelable, the dialog also closes on the back key, in addition to the confirm
        // button.
        dialog.setCancelable(true);// 设置dialog弹窗是否取消
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
    }

    //显示考试照片PopupWindow
    private void showpohotowindow(List<ExaminationPhotosBean.RowsBean> photoBeanList) {
        // Opens a full-screen, focusable popup centred in the window of tv_havetest8, then fills
        // up to three image views from the photo list.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuwindow_photolayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.showAtLocation(tv_havetest8, Gravity.CENTER, 0, 0);

        // The close control is a TextView in this layout; it dismisses the popup through the
        // mPopWindow field.
        TextView img_close = contentView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        ImageView img_one = contentView.findViewById(R.id.iv_one);
        ImageView img_two = contentView.findViewById(R.id.iv_two);
        ImageView img_three = contentView.findViewById(R.id.iv_three);

        // Only lists of exactly one, two or three entries fill image views, and each fills the
        // first N views in list order. For every URL, an empty value shows the loading drawable. A
        // URL containing "aliyuncs.com" is loaded as given. Any other URL is first passed through
        // AppInterfaceConfig.getRequestUrl.
        if (photoBeanList.size() == 1) {

            String strurlOne = photoBeanList.get(0).getPhotoUrl();

            if (TextUtils.isEmpty(strurlOne)) {
                img_one.setImageResource(R.drawable.loading);
            } else {
                if (strurlOne.contains("aliyuncs.com")) {//如果包含"aliyuncs.com"说明是阿里云的直接请求地址
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(strurlOne));
                    requestCreator.placeholder(R.mipmap.loading).into(img_one);
                } else {
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(strurlOne)));
                    requestCreator.placeholder(R.mipmap.loading).into(img_one);
                }
            }
        }

        // Two entries: the first two image views are filled by the same URL rules.
        if (photoBeanList.size() == 2) {
            String strurlOne = photoBeanList.get(0).getPhotoUrl();
            String strurlTwo = photoBeanList.get(1).getPhotoUrl();

            if (TextUtils.isEmpty(strurlOne)) {
                img_one.setImageResource(R.drawable.loading);
            } else {
                if (strurlOne.contains("aliyuncs.com")) {//如果包含"aliyuncs.com"说明是阿里云的直接请求地址
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(strurlOne));
                    requestCreator.placeholder(R.mipmap.loading).into(img_one);
                } else {
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(strurlOne)));
                    requestCreator.placeholder(R.mipmap.loading).into(img_one);
                }
            }

            if (TextUtils.isEmpty(strurlTwo)) {
                img_two.setImageResource(R.drawable.loading);
            } else {
                if (strurlTwo.contains("aliyuncs.com")) {//如果包含"aliyuncs.com"说明是阿里云的直接请求地址
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(strurlTwo));
                    requestCreator.placeholder(R.mipmap.loading).into(img_two);
                } else {
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(strurlTwo)));
                    requestCreator.placeholder(R.mipmap.loading).into(img_two);
                }
            }
        }
        // Three entries: all three image views are filled by the same URL rules.
        if (photoBeanList.size() == 3) {
            String strurlOne = photoBeanList.get(0).getPhotoUrl();
            String strurlTwo = photoBeanList.get(1).getPhotoUrl();
            String strurlThree = photoBeanList.get(2).getPhotoUrl();
            if (TextUtils.isEmpty(strurlOne)) {
                img_one.setImageResource(R.drawable.loading);
            } else {
                if (strurlOne.contains("aliyuncs.com")) {//如果包含"aliyuncs.com"说明是阿里云的直接请求地址
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(strurlOne));
                    requestCreator.placeholder(R.mipmap.loading).into(img_one);
                } else {
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(strurlOne)));
                    requestCreator.placeholder(R.mipmap.loading).into(img_one);
                }
            }

            if (TextUtils.isEmpty(strurlTwo)) {
                img_two.setImageResource(R.drawable.loading);
            } else {
                if (strurlTwo.contains("aliyuncs.com")) {//如果包含"aliyuncs.com"说明是阿里云的直接请求地址
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(strurlTwo));
                    requestCreator.placeholder(R.mipmap.loading).into(img_two);
                } else {
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(strurlTwo)));
                    requestCreator.placeholder(R.mipmap.loading).into(img_two);
                }
            }

            if (TextUtils.isEmpty(strurlThree)) {
                img_three.setImageResource(R.drawable.loading);
            } else {
                if (strurlThree.contains("aliyuncs.com")) {//如果包含"aliyuncs.com"说明是阿里云的直接请求地址
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(strurlThree));
                    requestCreator.placeholder(R.mipmap.loading).into(img_three);
                } else {
                    RequestCreator requestCreator = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(strurlThree)));
                    requestCreator.placeholder(R.mipmap.loading).into(img_three);
                }
            }
        }
    }
}
