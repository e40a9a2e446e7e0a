/*
 * Shows the signed-in user's wrong-answer questions as a read-only list. initData reads the org id
 * from the "StaticData" preferences and the user id from UserManger, sets the title and empty
 * text, and wires the search box. requestData sends one request tagged 1. onSuccess parses the
 * reply with fastjson into ErrorTopicBean rows and either shows the empty view or binds the rows
 * to ExerciseCourseAdatper. The exam-type popup and the search button share the
 * "ExercisesthematiclearingFragment" preferences, where the chosen type name is kept under
 * "typename".
 */
package com.garsalix.arsenal.system.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.thematiclearn.bean.ExerciseTypeBean;
import com.garsalix.arsenal.system.ui.bean.ErrorTopicBean;
import com.github.jdsjlzx.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 错题练习
 */

public class ErrorTopicActivity extends TwoBaseAty {
    private List<ErrorTopicBean.RowsBean> errorTopicList = new ArrayList<>();
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.lv_exercise)
    ListView lv_exercise;
    @BindView(R.id.ed_exercise)
    EditText ed_exercise;//输入框
    @BindView(R.id.img_exercise)
    ImageView img_exercise;//搜索按钮
    @BindView(R.id.img_delet)
    ImageView img_delet;//删除图标
    @BindView(R.id.tv_exercise2)
    TextView tv_exercise2;//考试类型
    @BindView(R.id.re_exercise)
    RelativeLayout re_exercise;//考试类型，点击事件
    /**
     * Read in initData from the StaticData preferences, defaulting to an empty string when the key
     * is absent; it is sent with userId in the request.
     */
    private String orgId;
    private PopupWindow mPopWindowType;
    private PopWindowTypeApt popWindowTypeApt;//考试类型适配器
    private String userId;
    private ExerciseCourseAdatper exerciseCourseAdatper;

    @Override
    public int getLayoutId() {
        return R.layout.aty_exercise;
    }

    @Override
    public void initData() {
        // Lets the layout draw under a transparent status bar; setStatusBarColor exists only from
        // API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        orgId = getSharedPreferences("StaticData", MODE_PRIVATE).getString("orgId", "");
        // Taken from the stored user info once, here, and reused for the request.
        userId = UserManger.getUserInfo().getData().getUserId();
        tvTitle.setText("错题练习");//设置标题
        tvNodata.setText("暂无错题");//设置数据为空
        ed_exercise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Shows the clear icon only while the box holds text, so typing and deleting keep
                // the icon in step with the content.
                if (charSequence.length() == 0) {
                    img_delet.setVisibility(View.GONE);
                } else {
                    img_delet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_exercise.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Re-shows the caret on touch; returning false passes the event on to the
                        // EditText so focusing and caret placement still happen.
                        ed_exercise.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void requestData() {
        courseOpenFault();
    }

    /**
     * 错题训练，请求服务器，获取错误的试题(题库)
     */
    private void courseOpenFault() {
        // The trailing 1 tags the request; onSuccess matches on it to know the reply holds the
        // wrong-question rows, and dismisses this dialog there.
        showLoadingDialog("");
        Login login = new Login();
        login.courseOpenFault(userId, orgId, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        // The base class sees every reply first; only the reply tagged 1 is handled here.
        super.onSuccess(result, call, response, id);
        if (id == 1) {
            Log.e("测试", "onSuccess: " + result);
            dismissLoadingDialog();
            ErrorTopicBean errorTopicBean = JSON.parseObject(result, ErrorTopicBean.class);
            // The reply is expected to carry a rows array; its length alone decides between the
            // empty view and the adapter.
            List<ErrorTopicBean.RowsBean> rows = errorTopicBean.getRows();

            // With no rows, the list shows empty_view, which carries the no-data text set in
            // initData; otherwise a new adapter is built over the parsed rows each time a reply
            // arrives.
            if (rows.size()==0){
                lv_exercise.setEmptyView(empty_view);
            }else {
                exerciseCourseAdatper = new ExerciseCourseAdatper(this, rows, R.layout.item_have_test_course_list);//答题课程的listview
                lv_exercise.setAdapter(exerciseCourseAdatper);
            }

        }
    }

    /**
     * Bound to five views, but only three ids have cases; clicks on img_back and ed_exercise fall
     * through the switch. Back navigation comes from the no-argument onClick, which the binding
     * calls right after this one.
     */
    @Override
    @OnClick({R.id.img_back, R.id.ed_exercise, R.id.img_delet, R.id.img_exercise, R.id.re_exercise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_exercise://点击事件，考试类型
                showTypePopupWindow();
                break;
            case R.id.img_exercise://点击事件，搜索
                // Search reuses the type name last saved by the popup, defaulting to an empty
                // string, and passes it to initTypeData.
                SharedPreferences sharedPreferences = getSharedPreferences("ExercisesthematiclearingFragment", MODE_PRIVATE);
                String typename = sharedPreferences.getString("typename", "");
                initTypeData(typename);
                break;
            case R.id.img_delet://点击事件，清空搜索框内容
                // Clearing the text already fires onTextChanged, which hides the icon; setting
                // GONE here does the same step again directly.
                ed_exercise.setText("");
                img_delet.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Also bound to img_back; the binding calls onClick(View) first and then this, which closes
     * the screen.
     */
    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
    //错题列表的适配器
    public class ExerciseCourseAdatper extends CommonAdapter<ErrorTopicBean.RowsBean> {
        private Context context;
        /**
         * Same list handed to CommonAdapter; convert reads each row through it by position instead
         * of using the item argument.
         */
        private List<ErrorTopicBean.RowsBean> mList;

        public ExerciseCourseAdatper(Context context, List<ErrorTopicBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }


        @Override
        public void convert(ViewHolder helper, ErrorTopicBean.RowsBean item, int position) {
            final TextView il_text_question = helper.getView(R.id.il_text_question);
            final TextView tv_qType = helper.getView(R.id.tv_qType);
            final TextView il_option_A_icon = helper.getView(R.id.il_option_A_icon);
            final TextView il_option_B_icon = helper.getView(R.id.il_option_B_icon);
            final TextView il_option_C_icon = helper.getView(R.id.il_option_C_icon);
            final TextView il_option_D_icon = helper.getView(R.id.il_option_D_icon);
            final TextView il_option_E_icon = helper.getView(R.id.il_option_E_icon);
            final TextView il_option_F_icon = helper.getView(R.id.il_option_F_icon);
            final ImageView img_have_test = helper.getView(R.id.img_have_test);
            // Rows without picUrl hide the picture view; rows with one make it visible again,
            // which matters when a view is reused for another row.
            if (TextUtils.isEmpty(mList.get(position).getPicUrl())) {
                img_have_test.setVisibility(View.GONE);
            } else {
                img_have_test.setVisibility(View.VISIBLE);
                // URLs containing aliyuncs.com are loaded as given; any other value first goes
                // through AppInterfaceConfig.getRequestUrl. In both cases pic_live shows while
                // loading.
                if (mList.get(position).getPicUrl().contains("aliyuncs.com")) {
                    RequestCreator load = Picasso.with(context).load(Uri.parse(mList.get(position).getPicUrl()));
                    load.placeholder(R.mipmap.pic_live);
                    load.into(img_have_test);
                }else {
                    RequestCreator load = Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getPicUrl())));
                    load.placeholder(R.mipmap.pic_live);
                    load.into(img_have_test);
                }
            }
            final TextView il_user_option = helper.getView(R.id.il_user_option);//用户所选的选项
            final TextView il_score = helper.getView(R.id.il_score);
            final TextView il_right_option = helper.getView(R.id.il_right_option);//正确选项
            final ImageView img_true_false = helper.getView(R.id.img_true_false);//用户所选的选项是否为正确选项
            // Score and tick/cross icon are forced hidden, so the texts and images set for them
            // below stay off screen.
            il_score.setVisibility(View.GONE);
            img_true_false.setVisibility(View.GONE);
            tv_qType.setVisibility(View.VISIBLE);
            tv_qType.setText(DaikaoAndHavetestCourseBean.getQuestionTypeStr(mList.get(position).getQtype()));
            // Numbering is position + 1, so the first row reads "1. " followed by its description.
            il_text_question.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());
            // Each option line is hidden when empty and shown and re-set otherwise, so a reused
            // view never shows a previous row's options; a question with only A and B shows two
            // lines.
            if (TextUtils.isEmpty(mList.get(position).getOptionA())) {
                il_option_A_icon.setVisibility(View.GONE);
            } else {
                il_option_A_icon.setVisibility(View.VISIBLE);
                il_option_A_icon.setText("A. " + mList.get(position).getOptionA());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionB())) {
                il_option_B_icon.setVisibility(View.GONE);
            } else {
                il_option_B_icon.setVisibility(View.VISIBLE);
                il_option_B_icon.setText("B. " + mList.get(position).getOptionB());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionC())) {
                il_option_C_icon.setVisibility(View.GONE);
            } else {
                il_option_C_icon.setVisibility(View.VISIBLE);
                il_option_C_icon.setText("C. " + mList.get(position).getOptionC());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionD())) {
                il_option_D_icon.setVisibility(View.GONE);
            } else {
                il_option_D_icon.setVisibility(View.VISIBLE);
                il_option_D_icon.setText("D. " + mList.get(position).getOptionD());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionE())) {
                il_option_E_icon.setVisibility(View.GONE);
            } else {
                il_option_E_icon.setVisibility(View.VISIBLE);
                il_option_E_icon.setText("E. " + mList.get(position).getOptionE());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionF())) {
                il_option_F_icon.setVisibility(View.GONE);
            } else {
                il_option_F_icon.setVisibility(View.VISIBLE);
                il_option_F_icon.setText("F. " + mList.get(position).getOptionF());
            }
            if (!TextUtils.isEmpty(mList.get(position).getRightOption())) {
                il_right_option.setText("正确选项：" + mList.get(position).getRightOption());
            }
            // The user's choice line is rewritten on every bind, with just the label when the user
            // left the question blank.
            if (!TextUtils.isEmpty(mList.get(position).getUserOption())) {
                il_user_option.setText("您的选择：" + mList.get(position).getUserOption());
            } else {
                il_user_option.setText("您的选择：");
            }
            // Per-type scores come from the HaveTestActivity preferences, keyed by qtype 1 to 3
            // and defaulting to 0. For qtype 2 with a stored 2.5, the line reads "分数：2.5分". Any
            // other qtype leaves the score text as it was.
            SharedPreferences sharedPreferences = getSharedPreferences("HaveTestActivity", MODE_PRIVATE);
            if (mList.get(position).getQtype() == 1) {
                il_score.setText("分数：" + sharedPreferences.getFloat("qType1Ascore", 0) + "分");
            } else if (mList.get(position).getQtype() == 2) {
                il_score.setText("分数：" + sharedPreferences.getFloat("qType2Ascore", 0) + "分");
            } else if (mList.get(position).getQtype() == 3) {
                il_score.setText("分数：" + sharedPreferences.getFloat("qType3Ascore", 0) + "分");
            }
            // Correct means rightOption equals userOption exactly; a null rightOption or any
            // mismatch, including a blank user choice, selects the bad icon.
            if (mList.get(position).getRightOption() != null
                    && mList.get(position).getRightOption().equals(mList.get(position).getUserOption())) {
                img_true_false.setImageResource(R.mipmap.good);
            } else {
                img_true_false.setImageResource(R.mipmap.bad);
            }
        }
    }

    /**
     * Inflates a new full-screen popup on every call and centres it over tv_exercise2. Tapping
     * ll_ordr dismisses it. Picking an item saves its type name under typename, shows it in
     * tv_exercise2 and runs initTypeData with it.
     */
    private void showTypePopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.aty_exercian_ordr, null);
        // The final true makes the popup focusable, so it takes key and touch input while shown.
        mPopWindowType = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_ordr = contentView.findViewById(R.id.lv_ordr);
        lv_ordr.setAdapter(popWindowTypeApt);
        mPopWindowType.showAtLocation(tv_exercise2, Gravity.CENTER, 0, 0);
        LinearLayout ll_ordr = contentView.findViewById(R.id.ll_ordr);
        RelativeLayout rl_ordr = contentView.findViewById(R.id.re_exercise);
        ll_ordr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindowType.dismiss();
            }
        });
        // setOnClickListener makes the view clickable even when passed null, so taps on this panel
        // are consumed there.
        rl_ordr.setOnClickListener(null);
        lv_ordr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (popWindowTypeApt != null) {
                    mPopWindowType.dismiss();
                    ExerciseTypeBean item = (ExerciseTypeBean) popWindowTypeApt.getItem(position);
                    String typename = item.getTypename();
                    tv_exercise2.setText(typename);
                    SharedPreferences sharedPreferences = getSharedPreferences("ExercisesthematiclearingFragment", MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("typename", typename);
                    // commit writes synchronously, so the type name is stored before initTypeData
                    // runs.
                    edit.commit();
                    initTypeData(typename);
                }
            }
        });
    }


    /**
     * Reads the stored stId, defaulting to 0, and the search text with surrounding spaces trimmed.
     */
    private void initTypeData(String stId) {
        SharedPreferences sharedPreferences = getSharedPreferences("ExercisesthematiclearingFragment", MODE_PRIVATE);
        int integer = sharedPreferences.getInt("stId", 0);
         String typename = ed_exercise.getText().toString().trim();


    }

    /**
     * Item type is ExerciseTypeBean; the popup's item handler casts getItem results to it.
     */
    public class PopWindowTypeApt extends CommonAdapter<ExerciseTypeBean> {


        protected PopWindowTypeApt() {
            super(null, null, 0);
        }
    }

}
