/*
 * Shows a list of past exam questions fetched from the server. Each question's options are
 * rendered as radio buttons, and the correct answer is revealed once an option is picked. Data
 * goes from requestData through courseQuestionFind to the Login request, then back into onSuccess
 * under request tag 1, where the parsed rows feed a new ExerciseCourseAdatper on lv_exercise. The
 * type popup and the enter button share the "typename" value in the
 * "ExercisesthematiclearingFragment" preferences: the popup writes it and the button reads it
 * back. Fields marked BindView are filled by TrueTopicActivity_ViewBinding, which also routes
 * clicks to onClick.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.bean.CourseQuestionBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.thematiclearn.bean.ExerciseTypeBean;
import com.garsalix.arsenal.system.view.LiumRadioGroup;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//历年真题
public class TrueTopicActivity extends TwoBaseAty {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Given to the list as its empty view when the server returns no rows.
     */
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.lv_exercise)
    ListView lv_exercise;

    @BindView(R.id.ed_exercise)
    EditText ed_exercise;

    @BindView(R.id.img_exercise)
    ImageView img_exercise;

    @BindView(R.id.img_delet)
    ImageView img_delet;

    @BindView(R.id.tv_exercise2)
    TextView tv_exercise2;

    @BindView(R.id.re_exercise)
    RelativeLayout re_exercise;


    /**
     * Backs the popup's ListView; the popup's item click handler acts only while this is non-null.
     */
    private PopWindowTypeApt popWindowTypeApt;//popuwindoe
    /**
     * Recreated on every showTypePopupWindow call; the backdrop and item listeners dismiss
     * whichever instance is current.
     */
    private PopupWindow mPopWindowType;

    /**
     * Rebuilt with that response's rows on each successful load that has rows.
     */
    private ExerciseCourseAdatper exerciseCourseAdatper;

    private List<CourseQuestionBean.RowsBean> allList = new ArrayList<>();
    /**
     * Start offset sent with the question request; it stays 0 here.
     */
    private int firstIndex = 0;
    /**
     * Together with firstIndex 0, this asks for up to 10000 rows, so the whole list comes back in
     * a single page.
     */
    private int pageSize = 10000;

    @Override
    public int getLayoutId() {
        return R.layout.enua_exercise_theme;
    }

    @Override
    public void initData() {
        // From API 21 on, the layout is drawn behind a transparent status bar; older versions keep
        // the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Screen title, meaning past exam questions.
        tvTitle.setText("历年真题");

        ed_exercise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The delete icon is visible only while the box holds text: typing one letter
                // shows it, and erasing the last letter hides it again.
                if (s.length() == 0) {
                    img_delet.setVisibility(View.GONE);
                } else {
                    img_delet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_exercise.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // A touch down shows the cursor. Returning false leaves the event to the EditText,
                // so it still takes focus as usual.
                int actionDown = event.getAction();
                if (actionDown == MotionEvent.ACTION_DOWN) {
                    ed_exercise.setCursorVisible(true);
                }
                return false;
            }
        });

    }

    /**
     * Called with the tag given when the request was made; only tag 1, the value
     * courseQuestionFind passes, is handled here, after the base class has seen the result.
     */
    @Override
    public void onSuccess(final String result, Call call, Response response, int i) {
        super.onSuccess(result, call, response, i);
        if( i == 1){
            Log.e("测试", "onSuccess: " + result);
            // Dismissed before parsing, so the dialog opened in courseQuestionFind closes whether
            // or not rows come back.
            dismissLoadingDialog();
            CourseQuestionBean courseQuestionBean = JSON.parseObject(result, CourseQuestionBean.class);
            final List<CourseQuestionBean.RowsBean> rows = courseQuestionBean.getRows();
            // With no rows, only the empty view is set and the adapter is not replaced. Otherwise
            // a fresh adapter over the returned list replaces the previous one instead of updating
            // it.
            if(rows.size() == 0){
                lv_exercise.setEmptyView(empty_view);
            }else {
                exerciseCourseAdatper = new ExerciseCourseAdatper(this, rows, R.layout.item_exercise_course_lv);
                lv_exercise.setAdapter(exerciseCourseAdatper);
            }


        }


    }


    /**
     * Shared click handler for the bound views. The ids of img_back and ed_exercise also reach it
     * but match no case, so they do nothing here; leaving the screen comes from the no-argument
     * onClick.
     */
    @Override
    @OnClick({R.id.img_back, R.id.ed_exercise, R.id.img_delet, R.id.img_exercise, R.id.re_exercise})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delet://删除编辑框内容
                // Empties the search box; the icon is hidden here directly as well as by the
                // watcher seeing length 0.
                ed_exercise.setText("");
                img_delet.setVisibility(View.GONE);
                break;
            case R.id.re_exercise://选择考试类别

                showTypePopupWindow();
                break;
            case R.id.img_exercise://进入考场
                // Reads the type name the popup saved earlier, or the empty default if none was
                // ever picked.
                SharedPreferences sharedPreferencestypename = getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
                String typename = sharedPreferencestypename.getString("typename", "");
                // Follows the same path as a popup pick, using the stored name without showing the
                // popup.
                initTypeData(typename);
              break;
        }

    }

    /**
     * Data hook of the base activity; it starts the single question request.
     */
    @Override
    public void requestData() {
        courseQuestionFind();
    }

    //调取接口
    private void courseQuestionFind() {
        // The dialog stays up until onSuccess for tag 1 dismisses it.
        showLoadingDialog("");
        // This activity receives the callback, and the last argument is the tag that onSuccess
        // checks.
        new Login().courseQuestionFind(980000, firstIndex, pageSize, this, 1);

    }

    /**
     * Called from the enter button and after a popup pick, each time with the type name that is
     * stored in preferences at that moment.
     */
    private void initTypeData(final String typeSelect) {
        SharedPreferences sharedPreferencestimu = getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
        int stId = sharedPreferencestimu.getInt("stId", 0);
        String content = ed_exercise.getText().toString().trim();


    }
    //popwindow
    private void showTypePopupWindow() {

        //先找到弹出窗口视图, 这应该是使用LayoutInflater找到它的(或view.inflate)
        View popwindow_view = LayoutInflater.from(this).inflate(R.layout.popwindow_exercise_list_layout, null);
        // MATCH_PARENT in both directions covers the screen. Focusable true lets the popup take
        // input focus, so the back key dismisses it.
        mPopWindowType = new PopupWindow(popwindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_exercise_popwindow = popwindow_view.findViewById(R.id.lv_exercise_popwindow);
        // If popWindowTypeApt is null, the list shows no rows.
        lv_exercise_popwindow.setAdapter(popWindowTypeApt);

        //在屏幕中央显示
        mPopWindowType.showAtLocation(tv_exercise2, Gravity.CENTER, 0, 0);

        // The full-screen outer layout works as a backdrop: a tap on it dismisses the popup.
        LinearLayout timu_popwindow_onclick = popwindow_view.findViewById(R.id.timu_popwindow_onclick);
        RelativeLayout timu_popwindow_re = popwindow_view.findViewById(R.id.re_exercise);

        timu_popwindow_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowType.dismiss();
            }
        });

        // Setting a listener, even a null one, makes the panel clickable, so taps inside it are
        // consumed there instead of passing up to an enclosing view such as the backdrop.
        timu_popwindow_re.setOnClickListener(null);

        //根据位置回去popwindow上的某一条的值
        lv_exercise_popwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick closes the popup, shows the name in tv_exercise2, stores it under
                // "typename" and then applies it. commit writes synchronously, so a later read by
                // the enter button sees the new value.
                if (popWindowTypeApt != null) {
                    mPopWindowType.dismiss();

                    final ExerciseTypeBean exerciseTypeBean = (ExerciseTypeBean) popWindowTypeApt.getItem(position);
                    String typename = exerciseTypeBean.getTypename();
                    tv_exercise2.setText(typename);
                    SharedPreferences sharedPreferencesetdel = getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferencesetdel.edit();
                    editor.putString("typename", typename);
                    editor.commit();

                    initTypeData(typename);
                }

            }
        });

    }

    /**
     * Bound only to img_back and closes the activity; the binding calls it right after
     * onClick(View).
     */
    @OnClick({R.id.img_back})
    public void onClick() {
        finish();
    }

    //popuwindow类别设置
    public class PopWindowTypeApt extends CommonAdapter<ExerciseTypeBean> {

        protected PopWindowTypeApt() {
            super(null, null, 0);
        }

    }

    /**
     * Row adapter: each row shows one question with up to six options A to F, a type label and the
     * correct answer, which stays hidden until an option is chosen. The chosen option is stored on
     * the row bean as 1 to 6, so it survives view recycling.
     */
    public class ExerciseCourseAdatper extends CommonAdapter<CourseQuestionBean.RowsBean> {

        /**
         * The same list handed to the base adapter; convert reads each row's fields from it by
         * position.
         */
        private List<CourseQuestionBean.RowsBean> mList;
        private Context context;

        public ExerciseCourseAdatper(final Context context, final List<CourseQuestionBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;

        }

        /**
         * Binds one reused row view. Every visible part is set on each call, so nothing from the
         * row the view showed before remains, and the checked state is restored before a new
         * listener is attached.
         */
        @Override
        public void convert(final ViewHolder holder, final CourseQuestionBean.RowsBean item, final int position) {

            // Fields come from mList at position, while the checked state below is read from item.
            // Both must refer to the same row for a saved answer to reappear on its own question.
            final CourseQuestionBean.RowsBean rowsBean = mList.get(position);

            final String optionA =  rowsBean.getOptionA();//选项A
            final String optionB = rowsBean.getOptionB();//选项B
            final String optionC = rowsBean.getOptionC();//选项C
            final String optionD = rowsBean.getOptionD();//选项D
            final String optionE = rowsBean.getOptionE();//选项E
            final String optionF = rowsBean.getOptionF();//选项F
            final String questionDesc = rowsBean.getQuestionDesc();//题目
            final int qType = rowsBean.getQType();//类别
            final String picUrl = rowsBean.getPicUrl();//图片资源
            final String rightOption = rowsBean.getRightOption();//正确答案

            Log.e("测试", "convert: " + questionDesc + " " + position);

            ImageView iv_theme_pic = holder.getView(R.id.iv_theme_pic);//题目图片
            TextView tv_theme_describe = holder.getView(R.id.tv_theme_describe);//题目描述
            TextView if_correct_number = holder.getView(R.id.if_correct_number);//题目数字排序
            TextView tv_theme_type = holder.getView(R.id.tv_theme_type);//测试类型
            final TextView tv_theme_right_answer = holder.getView(R.id.tv_theme_right_answer);//正确答案

            final LiumRadioGroup rg_test = holder.getView(R.id.rg_test);//测试分组

            RadioButton rb_test_a = holder.getView(R.id.rb_test_a);
            RadioButton rb_test_b = holder.getView(R.id.rb_test_b);
            RadioButton rb_test_c = holder.getView(R.id.rb_test_c);
            RadioButton rb_test_d = holder.getView(R.id.rb_test_d);
            RadioButton rb_test_e = holder.getView(R.id.rb_test_e);
            RadioButton rb_test_f = holder.getView(R.id.rb_test_f);

            RelativeLayout fragment_list_theme_vp = holder.getView(R.id.fragment_list_theme_vp);

            //加载图片
            if (!TextUtils.isEmpty(picUrl)) {
                // URLs containing aliyuncs.com are loaded as given, and any other value goes
                // through AppInterfaceConfig.getRequestUrl first. The placeholder shows while
                // Picasso loads.
                iv_theme_pic.setVisibility(View.VISIBLE);
                //判断图片地址是否为OSS地址
                if (picUrl.contains("aliyuncs.com")) {
                    //加载oss图片
                    RequestCreator b = Picasso.with(context).load(Uri.parse(picUrl));
                    b.placeholder(R.drawable.glide_default_rect);
                    b.into(iv_theme_pic);
                } else {
                    //加载服务器相对路径图片
                    RequestCreator b = Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(picUrl)));
                    b.placeholder(R.drawable.glide_default_rect);
                    b.into(iv_theme_pic);
                }
            } else {
                // Hidden when there is no picture, so a reused row drops the previous question's
                // image.
                iv_theme_pic.setVisibility(View.GONE);
            }
            //判断内容是否为空
            if (TextUtils.isEmpty(questionDesc)) {
                // A null or empty description clears the text, so the reused view does not keep
                // the previous question.
                tv_theme_describe.setText("");
            } else {//防止标签代码出现
                // Removes the literal tags <string>, </string>, <entry> and </entry>; for example
                // "<string>Brake distance</string>" becomes "Brake distance". Any other markup is
                // left as it is.
                tv_theme_describe.setText(questionDesc.replaceAll("<string>", "").replaceAll("</string>", "")
                        .replaceAll("<entry>","").replaceAll("</entry>",""));

            }

            // Only the text is set here; whether the answer is visible is decided by the
            // checked-state switch below.
            tv_theme_right_answer.setText(rightOption);

            //提供数字序列
            int num = position;
            // Numbers are 1-based: position 0 shows "1" and position 9 shows "10".
            num += 1;
            if_correct_number.setText(num + "");

            //区分不同测试类型
            if (qType == 1) {//单选题
                // Types 1, 2 and 3 get the labels single choice, multiple choice and true/false.
                // All three show the radio group, hide fragment_list_theme_vp and hide each option
                // button whose text is empty. Any other qType changes none of these views, so they
                // keep what the last bound row set.
                tv_theme_type.setText("单选题");
                rg_test.setVisibility(View.VISIBLE);
                fragment_list_theme_vp.setVisibility(View.GONE);
                //查看是否有 选项  如果没有 隐藏 单选按钮
                if (TextUtils.isEmpty(optionA)) {
                    rb_test_a.setVisibility(View.GONE);
                } else {
                    rb_test_a.setVisibility(View.VISIBLE);
                    rb_test_a.setText("A." + optionA);

                }
                if (TextUtils.isEmpty(optionB)) {
                    rb_test_b.setVisibility(View.GONE);
                } else {
                    rb_test_b.setVisibility(View.VISIBLE);
                    rb_test_b.setText("B." + optionB);
                }
                if (TextUtils.isEmpty(optionC)) {
                    rb_test_c.setVisibility(View.GONE);
                } else {
                    rb_test_c.setVisibility(View.VISIBLE);
                    rb_test_c.setText("C." + optionC);
                }
                if (TextUtils.isEmpty(optionD)) {
                    rb_test_d.setVisibility(View.GONE);
                } else {
                    rb_test_d.setVisibility(View.VISIBLE);
                    rb_test_d.setText("D." + optionD);
                }
                if (TextUtils.isEmpty(optionE)) {
                    rb_test_e.setVisibility(View.GONE);
                } else {
                    rb_test_e.setVisibility(View.VISIBLE);
                    rb_test_e.setText("E." + optionE);
                }
                if (TextUtils.isEmpty(optionF)) {
                    rb_test_f.setVisibility(View.GONE);
                } else {
                    rb_test_f.setVisibility(View.VISIBLE);
                    rb_test_f.setText("F." + optionF);
                }
            } else if (qType == 2) {//多选题

                // Multiple choice uses the same group and listener, so it too stores a single
                // value from 1 to 6.
                tv_theme_type.setText("多选题");
                rg_test.setVisibility(View.VISIBLE);
                fragment_list_theme_vp.setVisibility(View.GONE);
                //查看是否有 选项  如果没有 隐藏 单选按钮
                if (TextUtils.isEmpty(optionA)) {
                    rb_test_a.setVisibility(View.GONE);
                } else {
                    rb_test_a.setVisibility(View.VISIBLE);
                    rb_test_a.setText("A." + optionA);

                }
                if (TextUtils.isEmpty(optionB)) {
                    rb_test_b.setVisibility(View.GONE);
                } else {
                    rb_test_b.setVisibility(View.VISIBLE);
                    rb_test_b.setText("B." + optionB);
                }
                if (TextUtils.isEmpty(optionC)) {
                    rb_test_c.setVisibility(View.GONE);
                } else {
                    rb_test_c.setVisibility(View.VISIBLE);
                    rb_test_c.setText("C." + optionC);
                }
                if (TextUtils.isEmpty(optionD)) {
                    rb_test_d.setVisibility(View.GONE);
                } else {
                    rb_test_d.setVisibility(View.VISIBLE);
                    rb_test_d.setText("D." + optionD);
                }
                if (TextUtils.isEmpty(optionE)) {
                    rb_test_e.setVisibility(View.GONE);
                } else {
                    rb_test_e.setVisibility(View.VISIBLE);
                    rb_test_e.setText("E." + optionE);
                }
                if (TextUtils.isEmpty(optionF)) {
                    rb_test_f.setVisibility(View.GONE);
                } else {
                    rb_test_f.setVisibility(View.VISIBLE);
                    rb_test_f.setText("F." + optionF);
                }
            } else if (qType == 3) {//判断题

                tv_theme_type.setText("判断题");
                rg_test.setVisibility(View.VISIBLE);
                fragment_list_theme_vp.setVisibility(View.GONE);
                //查看是否有 选项  如果没有 隐藏 单选按钮
                if (TextUtils.isEmpty(optionA)) {
                    // For example, a true/false question with only A and B filled shows two
                    // buttons and hides C to F.
                    rb_test_a.setVisibility(View.GONE);
                } else {
                    rb_test_a.setVisibility(View.VISIBLE);
                    rb_test_a.setText("A." + optionA);

                }
                if (TextUtils.isEmpty(optionB)) {
                    rb_test_b.setVisibility(View.GONE);
                } else {
                    rb_test_b.setVisibility(View.VISIBLE);
                    rb_test_b.setText("B." + optionB);
                }
                if (TextUtils.isEmpty(optionC)) {
                    rb_test_c.setVisibility(View.GONE);
                } else {
                    rb_test_c.setVisibility(View.VISIBLE);
                    rb_test_c.setText("C." + optionC);
                }
                if (TextUtils.isEmpty(optionD)) {
                    rb_test_d.setVisibility(View.GONE);
                } else {
                    rb_test_d.setVisibility(View.VISIBLE);
                    rb_test_d.setText("D." + optionD);
                }
                if (TextUtils.isEmpty(optionE)) {
                    rb_test_e.setVisibility(View.GONE);
                } else {
                    rb_test_e.setVisibility(View.VISIBLE);
                    rb_test_e.setText("E." + optionE);
                }
                if (TextUtils.isEmpty(optionF)) {
                    rb_test_f.setVisibility(View.GONE);
                } else {
                    rb_test_f.setVisibility(View.VISIBLE);
                    rb_test_f.setText("F." + optionF);
                }
            }

            //恢复选中状态，点击选项后显示正确答案
            rg_test.setOnCheckedChangeListener(null);
            // The old listener was removed first, so restoring the state cannot reach the listener
            // still tied to the row this view showed before. Values 1 to 6 re-check A to F and
            // reveal the answer; for example, 3 checks rb_test_c. Any other value clears the group
            // and hides the answer.
            switch (item.getChecked()) {
                case 1:
                    rg_test.check(R.id.rb_test_a);
                    tv_theme_right_answer.setVisibility(View.VISIBLE);
                    tv_theme_right_answer.setText(rightOption);
                    break;
                case 2:
                    rg_test.check(R.id.rb_test_b);
                    tv_theme_right_answer.setVisibility(View.VISIBLE);
                    tv_theme_right_answer.setText(rightOption);
                    break;
                case 3:
                    rg_test.check(R.id.rb_test_c);
                    tv_theme_right_answer.setVisibility(View.VISIBLE);
                    tv_theme_right_answer.setText(rightOption);
                    break;
                case 4:
                    rg_test.check(R.id.rb_test_d);
                    tv_theme_right_answer.setVisibility(View.VISIBLE);
                    tv_theme_right_answer.setText(rightOption);
                    break;
                case 5:
                    rg_test.check(R.id.rb_test_e);
                    tv_theme_right_answer.setVisibility(View.VISIBLE);
                    tv_theme_right_answer.setText(rightOption);
                    break;
                case 6:
                    rg_test.check(R.id.rb_test_f);
                    tv_theme_right_answer.setVisibility(View.VISIBLE);
                    tv_theme_right_answer.setText(rightOption);
                    break;

                default:
                    rg_test.clearCheck();
                    tv_theme_right_answer.setVisibility(View.GONE);
                    //已达刷新效果
                    break;
            }


            // Gives the group the row position as its view id, replacing the layout id, on every
            // bind.
            rg_test.setId(position);
            final String finalRightOption = rightOption;
            // Records the pick on this row: item is flagged as selected, the option id maps to 1
            // to 6 on rowsBean, and the answer is shown. That stored value is what the switch
            // above restores on the next bind; ids outside A to F only set the flag.
            rg_test.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final LiumRadioGroup group, final int checkedId) {

                    item.setSelect(true);

                    switch (checkedId) {
                        case R.id.rb_test_a:
                            rowsBean.setChecked(1);
                            tv_theme_right_answer.setVisibility(View.VISIBLE);
                            tv_theme_right_answer.setText(finalRightOption);
                            break;
                        case R.id.rb_test_b:
                            rowsBean.setChecked(2);
                            tv_theme_right_answer.setVisibility(View.VISIBLE);
                            tv_theme_right_answer.setText(finalRightOption);
                            break;
                        case R.id.rb_test_c:
                            rowsBean.setChecked(3);
                            tv_theme_right_answer.setVisibility(View.VISIBLE);
                            tv_theme_right_answer.setText(finalRightOption);
                            break;
                        case R.id.rb_test_d:
                            rowsBean.setChecked(4);
                            tv_theme_right_answer.setVisibility(View.VISIBLE);
                            tv_theme_right_answer.setText(finalRightOption);
                            break;
                        case R.id.rb_test_e:
                            rowsBean.setChecked(5);
                            tv_theme_right_answer.setVisibility(View.VISIBLE);
                            tv_theme_right_answer.setText(finalRightOption);
                            break;
                        case R.id.rb_test_f:
                            rowsBean.setChecked(6);
                            tv_theme_right_answer.setVisibility(View.VISIBLE);
                            tv_theme_right_answer.setText(finalRightOption);
                            break;
                         default:
                            break;
                    }


                }
            });
        }
    }


}
