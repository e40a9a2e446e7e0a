/*
 * Lists the exercises of one study section, filtered by question type and by a search keyword.
 * initData reads stId from the arguments; an stId of 0 only shows the empty view. Any other stId
 * is saved to a private SharedPreferences file, which the fragment uses as shared state: stId and
 * the current type name are written there and read back before each request. initTypeData turns
 * the type name into a qType code and calls Login.getExerciseData with request tag 1. onSuccess
 * parses the JSON rows for that tag into rowslist and builds a new ExerciseCourseAdatper. The
 * adapter draws each question with up to six options and keeps each row's chosen answer in the row
 * object, so the choice survives when rows are redrawn.
 */
package com.garsalix.arsenal.system.thematiclearn.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.thematiclearn.bean.ExeciseCourseBean;
import com.garsalix.arsenal.system.thematiclearn.bean.ExerciseTypeBean;
import com.garsalix.arsenal.system.view.LiumRadioGroup;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专题学习的习题进行列表展示
 */
public class ExercisesthematiclearingFragment extends TwoBaseFgt {


    /**
     * The list switches to this view when initData gets stId 0 or when a response holds no rows.
     */
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.lv_exercise)
    ListView lv_exercise;
    @BindView(R.id.ed_exercise)
    EditText ed_exercise;//搜索框
    @BindView(R.id.img_delet)
    ImageView img_delet;//删除关键字按钮
    @BindView(R.id.re_exercise)
    RelativeLayout re_exercise;//弹窗
    @BindView(R.id.tv_exercise2)
    TextView tv_exercise2;//选择类型
    @BindView(R.id.img_exercise)
    ImageView       img_exercise;//搜索
    /**
     * Replaced with a new instance on each response that has rows; it is still null if no such
     * response has arrived yet.
     */
    private ExerciseCourseAdatper exerciseCourseAdatper;
    private PopWindowTypeApt      popWindowTypeApt;
    /**
     * Backs the exercise adapter; onSuccess clears and refills it for each response.
     */
    private   ArrayList<ExeciseCourseBean.RowsBean> rowslist    = new ArrayList<>();
    /**
     * Holds four fixed entries; initType reads index 0 as the default, so the first entry must
     * stay the "all types" one.
     */
    ArrayList<ExerciseTypeBean>             typeList=new ArrayList<>();
    private   String orgId;
    @Override
    public int getLayoutId() {
        return R.layout.fgt_exercisethematiclearing;
    }

    /**
     * Opens the loading dialog; onSuccess closes it when a tag-1 response comes back. The last
     * argument is that tag.
     */
    private void getExercisesList(int stId, String etKeyWord, String qType) {
        showLoadingDialog("");
        Login login=new Login();
        login.getExerciseData(stId,etKeyWord,qType,this,1);
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void requestData() {

    }

    /**
     * Returns false so touches are never consumed at this level.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void initData() {
         // Uses getInt with no default, so a missing "stId" key reads as 0 and takes the
         // empty-view branch.
         int stId = getArguments().getInt("stId");
         orgId = getArguments().getString("orgId");
        // With stId 0, no listeners are set up, initType does not run and no request is sent.
        if (stId==0){
            lv_exercise.setEmptyView(empty_view);
        }else {
            //将学习小节id保存
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit=sharedPreferences.edit();
            edit.putInt("stId",stId);
             // commit writes synchronously, so initTypeData inside initType, called on the next
             // line, already reads the new stId.
             edit.commit();
            initType();
            ed_exercise.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                /**
                 * 监听搜索框
                 */
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The delete icon is shown only while the search box holds text, for example
                    // hidden at length 0 and shown at length 1.
                    if (s.length()==0){
                        img_delet.setVisibility(View.GONE);
                    }else {
                        img_delet.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Shows the cursor on the first touch down. Returning false lets the EditText still
            // handle the touch itself, such as focus and the keyboard.
            ed_exercise.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction()==MotionEvent.ACTION_DOWN){
                        ed_exercise.setCursorVisible(true);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 初始化习题类型
     */
    private void initType() {
        //初始化数据
        typeList.clear();
        typeList.add(new ExerciseTypeBean("全部"));
        typeList.add(new ExerciseTypeBean("单选题"));
        typeList.add(new ExerciseTypeBean("复选题"));
        typeList.add(new ExerciseTypeBean("判断题"));
        // Entry 0 is the default type. It is shown in tv_exercise2, saved as "typename", and then
        // used for the first load with an empty qType.
        String typename = typeList.get(0).getTypename();
        tv_exercise2.setText(typename);
        //保存当前的类型名称
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit=sharedPreferences.edit();
        edit.putString("typename",typename);
        edit.commit();
        initTypeData(typename);
        // Built after typeList is filled and shares that list, so the popup shows the same four
        // entries in the same order.
        popWindowTypeApt = new PopWindowTypeApt(getContext(),typeList, R.layout.item_type_pop);
    }

    /**
     * Sends one request per call. The keyword is the trimmed search text; for example "  abc "
     * becomes "abc". Mapping: "全部" gives "", "单选题" gives "1", "复选题" gives "2", "判断题" gives "3".
     * Any other name, such as "" when nothing was saved, matches no branch, so no request is sent
     * and no loading dialog appears.
     */
    private void initTypeData(String typename) {
        SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
        // Reads the stId that initData saved; it falls back to 0 if nothing has been stored.
        int stId = sharedPreferences2.getInt("stId",0);
        String etKeyWord = ed_exercise.getText().toString().trim();
        String qType="";
        if (typename.equals("全部")){
            qType="";
            getExercisesList( stId,etKeyWord,qType);
        }
        else if (typename.equals("单选题")){
            qType="1";
            getExercisesList( stId,etKeyWord,qType);
        }else if (typename.equals("复选题")){
            qType="2";
            getExercisesList( stId,etKeyWord,qType);
        }else if (typename.equals("判断题")){
            qType="3";
            getExercisesList( stId,etKeyWord,qType);
        }

    }

    /**
     * 类型的弹窗
     */

    private PopupWindow mPopWindowType;
    /**
     * All three clickable views share this handler and are told apart by view id.
     */
    @OnClick({R.id.img_exercise,R.id.img_delet,R.id.re_exercise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_exercise://搜索
                // Search reads the saved type name, so a new keyword keeps the type filter chosen
                // last in the popup.
                SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
                String typename = sharedPreferences1.getString("typename", "");
               initTypeData(typename);
                break;
            case R.id.img_delet://删除
                // Clearing the text only hides the delete icon. It does not reload the list; that
                // happens on the next search or type change.
                ed_exercise.setText("");
                img_delet.setVisibility(View.GONE);
                break;
            case R.id.re_exercise://类型
                showTypePopupWindow();
                break;
        }
    }

    /**
     * Builds a new full-screen, focusable popup on each call. It is centred in the window that
     * holds tv_exercise2, and its list uses the shared popWindowTypeApt.
     */
    private void showTypePopupWindow() {
        ListView   typeListView;
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_type_exam, null);
        mPopWindowType = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        typeListView =  inflate.findViewById(R.id.lv_type);
         typeListView.setAdapter(popWindowTypeApt);
         mPopWindowType.showAtLocation(tv_exercise2,
                Gravity.CENTER, 0, 0);
        LinearLayout   ll_popView = inflate.findViewById(R.id.ll_gone);
        RelativeLayout re_types    = inflate.findViewById(R.id.re_exercise);
        // Tapping ll_popView dismisses the popup.
        ll_popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowType.dismiss(); // 关闭窗口
            }
        });
        // A null listener still marks re_types as clickable, so it consumes taps on itself and
        // they do not fall through to the views around or behind it.
        re_types.setOnClickListener(null);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap first closes the popup. It then shows the chosen type, saves it for later
                // searches, and reloads the list with the current keyword.
                if (popWindowTypeApt != null) {
                    //关闭弹出框
                    mPopWindowType.dismiss();
                    //数据更新
                    ExerciseTypeBean typeBean = (ExerciseTypeBean) popWindowTypeApt.getItem(position);
                    String  typename = typeBean.getTypename();
                    tv_exercise2.setText(typename);//类型显示
                    //保存选中的类型名称
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit=sharedPreferences.edit();
                    edit.putString("typename",typename);
                    edit.commit();
                    initTypeData(typename);
                }

            }
        });

    }

    @Override
    public void onSuccess(String response, Call call, Response res, int id) {
        // Only tag 1, the exercise-list request, is handled here; any other tag goes straight to
        // the base class.
        if (id==1){
            dismissLoadingDialog();
            ExeciseCourseBean execiseCourseBean = JSON.parseObject(response, ExeciseCourseBean.class);
            List<ExeciseCourseBean.RowsBean> rows = execiseCourseBean.getRows();
            // Cleared before the size check, so an empty result also removes the rows from the
            // previous load.
            rowslist.clear();
            // With no rows, the old adapter, which was built over this same rowslist, is refreshed
            // to show the now empty list. The early return skips super.onSuccess for this case.
            if (rows.size()==0){
                lv_exercise.setEmptyView(empty_view);
                if (exerciseCourseAdatper != null) {
                    exerciseCourseAdatper.notifyDataSetChanged();
                }
                return;
            }else {
                // Copies each row in order. For example, 3 rows fill rowslist with 3 items, shown
                // as questions 1 to 3.
                for (int i = 0; i < rows.size(); i++) {
                    ExeciseCourseBean.RowsBean rowsBean = rows.get(i);
                    rowslist.add(rowsBean);
                }
                //加载适配器
                exerciseCourseAdatper = new ExerciseCourseAdatper(getContext(),rowslist,R.layout.item_examination_bg);
                lv_exercise.setAdapter(exerciseCourseAdatper);
            }

        }
        super.onSuccess(response, call, res, id);
    }
    /***
     * 习题列表的适配器
     */
    public  class ExerciseCourseAdatper extends CommonAdapter<ExeciseCourseBean.RowsBean>{
        /**
         * The same list that was given to the superclass; in this fragment that list is rowslist.
         */
        private List<ExeciseCourseBean.RowsBean> mList;
        private Context                       context;

        public ExerciseCourseAdatper(Context context,List<ExeciseCourseBean.RowsBean> mList, int layoutId) {
            super(context,mList, layoutId);
            this.context = context;
            this.mList=mList;
        }

        @Override
        public void convert(final ViewHolder holder, final ExeciseCourseBean.RowsBean item, final int position) {
            // The row is read by position from mList. The listener below writes the user's choice
            // into this object.
            ExeciseCourseBean.RowsBean bean=mList.get(position);
            final ExeciseCourseBean.RowsBean rowsBean = bean;
            String rightOption1 = bean.getOptionA();
            String rightOption2 = bean.getOptionB();
            String rightOptionX = bean.getOptionC();
            String rightOptionY = bean.getOptionD();
            String rightOptiona = bean.getOptionE();
            String rightOptionb = bean.getOptionF();
            String topicContent = bean.getQuestionDesc();
            int qType = bean.getqType();
            final String imgUrl = bean.getUrl();
            final String rightOption = bean.getRightOption();
            ImageView img_exercise1 = holder.getView(R.id.img_exercise1);
            TextView tv_content = holder.getView(R.id.tv_content);
            TextView tvIndex = holder.getView(R.id.tv_index);//题目的序号
            TextView tv_type = holder.getView(R.id.tv_type);//类型
            final TextView tv_right = holder.getView(R.id.re_right);//正确答案
            LiumRadioGroup radioGroup = holder.getView(R.id.examination_radioGroup);
            RadioButton radiob1 = holder.getView(R.id.examination_b1);
            RadioButton radiob2 = holder.getView(R.id.examination_b2);
            RadioButton radiobX = holder.getView(R.id.examination_bX);
            RadioButton radiobY = holder.getView(R.id.examination_bY);
            RadioButton radioba = holder.getView(R.id.examination_ba);
            RadioButton radiobb = holder.getView(R.id.examination_bb);
            RelativeLayout re_contents = holder.getView(R.id.re_contents);
            // An empty URL hides the image. A URL that contains the host fragment checked below is
            // loaded as given. Any other URL is first passed through
            // AppInterfaceConfig.getRequestUrl. In both cases a default icon shows while the image
            // loads.
            if (TextUtils.isEmpty(imgUrl)){
                img_exercise1.setVisibility(View.GONE);
            }else {
                img_exercise1.setVisibility(View.VISIBLE);
                RequestCreator requestCreator;
                if (imgUrl.contains("aliyuncs.com")){
                    requestCreator = Picasso.with(context).load(Uri.parse(imgUrl));
                    requestCreator.placeholder(R.drawable.icon_default);
                    requestCreator.into(img_exercise1);
                }else {
                    requestCreator = Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgUrl)));
                    requestCreator.placeholder(R.drawable.icon_default);
                    requestCreator.into(img_exercise1);
                }




            }
            if (TextUtils.isEmpty(topicContent)){
                tv_content.setText("");
            }else {
                // Strips literal string and entry wrapper tags from the question text; for example
                // "<string>abc</string>" becomes "abc".
                String replaceAll = topicContent.replaceAll("<string>", "");
                String string = replaceAll.replaceAll("</string>", "");
                String replaceAll1 = string.replaceAll("<entry>", "");
                String entry = replaceAll1.replaceAll("</entry>", "");
                tv_content.setText(entry);
            }
            // The answer text is set here, but the checked-state switch below decides whether it
            // is visible.
            tv_right.setText(rightOption);// 正确答案
            // Numbering starts at 1, so position 0 shows "1".
            tvIndex.setText(position + 1 + "");//题目的序号
            // qType 1, 2 and 3 each set their own label, show the option group and hide
            // re_contents. Each option button is hidden when its text is empty, so a true/false
            // question with only A and B filled shows two buttons. For any other qType, none of
            // these views is set here.
            if (qType==1){
                tv_type.setText("单选题");
                radioGroup.setVisibility(View.VISIBLE);
                re_contents.setVisibility(View.GONE);
                if (TextUtils.isEmpty(rightOption1)){
                    radiob1.setVisibility(View.GONE);
                }else {
                    radiob1.setVisibility(View.VISIBLE);
                    radiob1.setText("A."+rightOption1);
                }
                if (TextUtils.isEmpty(rightOption2)){
                    radiob2.setVisibility(View.GONE);
                }else {
                    radiob2.setVisibility(View.VISIBLE);
                    radiob2.setText("B."+rightOption2);
                }
                if (TextUtils.isEmpty(rightOptionX)){
                    radiobX.setVisibility(View.GONE);
                }else {
                    radiobX.setVisibility(View.VISIBLE);
                    radiobX.setText("C."+rightOptionX);
                }
                if (TextUtils.isEmpty(rightOptionY)){
                    radiobY.setVisibility(View.GONE);
                }else {
                    radiobY.setVisibility(View.VISIBLE);
                    radiobY.setText("D."+rightOptionY);
                }
                if (TextUtils.isEmpty(rightOptiona)){
                    radioba.setVisibility(View.GONE);
                }else {
                    radioba.setVisibility(View.VISIBLE);
                    radioba.setText("E."+rightOptiona);
                }
                if (TextUtils.isEmpty(rightOptionb)){
                    radiobb.setVisibility(View.GONE);
                }else {
                    radiobb.setVisibility(View.VISIBLE);
                    radiobb.setText("F."+rightOptionb);
                }

            }
            else if (qType==2){
                tv_type.setText("多选题");
                radioGroup.setVisibility(View.VISIBLE);
                re_contents.setVisibility(View.GONE);
                //题目的选项
                if (TextUtils.isEmpty(rightOption1)){
                    radiob1.setVisibility(View.GONE);
                }else {
                    radiob1.setVisibility(View.VISIBLE);
                    radiob1.setText("A."+rightOption1);
                }
                if (TextUtils.isEmpty(rightOption2)){
                    radiob2.setVisibility(View.GONE);
                }else {
                    radiob2.setVisibility(View.VISIBLE);
                    radiob2.setText("B."+rightOption2);
                }
                if (TextUtils.isEmpty(rightOptionX)){
                    radiobX.setVisibility(View.GONE);
                }else {
                    radiobX.setVisibility(View.VISIBLE);
                    radiobX.setText("C."+rightOptionX);
                }
                if (TextUtils.isEmpty(rightOptionY)){
                    radiobY.setVisibility(View.GONE);
                }else {
                    radiobY.setVisibility(View.VISIBLE);
                    radiobY.setText("D."+rightOptionY);
                }
                if (TextUtils.isEmpty(rightOptiona)){
                    radioba.setVisibility(View.GONE);
                }else {
                    radioba.setVisibility(View.VISIBLE);
                    radioba.setText("E."+rightOptiona);
                }
                if (TextUtils.isEmpty(rightOptionb)){
                    radiobb.setVisibility(View.GONE);
                }else {
                    radiobb.setVisibility(View.VISIBLE);
                    radiobb.setText("F."+rightOptionb);
                }
            }else if (qType==3){
                tv_type.setText("判断题");
                radioGroup.setVisibility(View.VISIBLE);
                re_contents.setVisibility(View.GONE);
                //题目的选项
                if (TextUtils.isEmpty(rightOption1)){
                    radiob1.setVisibility(View.GONE);
                }else {
                    radiob1.setVisibility(View.VISIBLE);
                    radiob1.setText("A."+rightOption1);
                }
                if (TextUtils.isEmpty(rightOption2)){
                    radiob2.setVisibility(View.GONE);
                }else {
                    radiob2.setVisibility(View.VISIBLE);
                    radiob2.setText("B."+rightOption2);
                }
                if (TextUtils.isEmpty(rightOptionX)){
                    radiobX.setVisibility(View.GONE);
                }else {
                    radiobX.setVisibility(View.VISIBLE);
                    radiobX.setText("C."+rightOptionX);
                }
                if (TextUtils.isEmpty(rightOptionY)){
                    radiobY.setVisibility(View.GONE);
                }else {
                    radiobY.setVisibility(View.VISIBLE);
                    radiobY.setText("D."+rightOptionY);
                }
                if (TextUtils.isEmpty(rightOptiona)){
                    radioba.setVisibility(View.GONE);
                }else {
                    radioba.setVisibility(View.VISIBLE);
                    radioba.setText("E."+rightOptiona);
                }
                if (TextUtils.isEmpty(rightOptionb)){
                    radiobb.setVisibility(View.GONE);
                }else {
                    radiobb.setVisibility(View.VISIBLE);
                    radiobb.setText("F."+rightOptionb);
                }
            }

            radioGroup.setOnCheckedChangeListener(null);//先移除监听，避免下面的check触发回调
            // checked values 1 to 6 select options A to F and show the answer; for example 3
            // checks examination_bX, which is option C. Any other value, such as an unanswered
            // row, clears the selection and hides the answer.
            switch (item.getChecked()) {
                case 1:
                    radioGroup.check(R.id.examination_b1);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText(rightOption);
                    break;
                case 2:
                    radioGroup.check(R.id.examination_b2);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText(rightOption);
                    break;
                case 3:
                    radioGroup.check(R.id.examination_bX);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText(rightOption);
                    break;
                case 4:
                    radioGroup.check(R.id.examination_bY);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText(rightOption);
                    break;
                case 5:
                    radioGroup.check(R.id.examination_ba );
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText(rightOption);
                    break;
                case 6:
                    radioGroup.check(R.id.examination_bb);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText(rightOption);
                    break;

                default:
                    radioGroup.clearCheck();
                    tv_right.setVisibility(View.GONE);
                    break;
            }
            radioGroup.setId(position);//将position保存在该RadioGroup的id中

            // Attached only after the stored state has been restored. A user choice marks the row
            // as selected and stores 1 to 6 for A to F in the row, which is the value the switch
            // above reads back when the row is drawn again. The choice also shows the correct
            // answer.
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    item.setSelect(true);
                    switch (checkedId) {
                        case R.id.examination_b1:
                            rowsBean.setChecked(1);
                            tv_right.setVisibility(View.VISIBLE);
                            tv_right.setText(rightOption);
                            break;
                        case R.id.examination_b2:
                            rowsBean.setChecked(2);
                            tv_right.setVisibility(View.VISIBLE);
                            tv_right.setText(rightOption);
                            break;
                        case R.id.examination_bX:
                            rowsBean.setChecked(3);
                            tv_right.setVisibility(View.VISIBLE);
                            tv_right.setText(rightOption);
                            break;
                        case R.id.examination_bY:
                            rowsBean.setChecked(4);
                            tv_right.setVisibility(View.VISIBLE);
                            tv_right.setText(rightOption);
                            break;
                        case R.id.examination_ba:
                            rowsBean.setChecked(5);
                            tv_right.setVisibility(View.VISIBLE);
                            tv_right.setText(rightOption);
                            break;
                        case R.id.examination_bb:
                            rowsBean.setChecked(6);
                            tv_right.setVisibility(View.VISIBLE);
                            tv_right.setText(rightOption);
                            break;

                    }
                }
        });

        }



    }
    /***
     * 类型数据的适配器
     */
    public  class PopWindowTypeApt extends CommonAdapter<ExerciseTypeBean>{
        private List<ExerciseTypeBean> mList;

        public PopWindowTypeApt(Context context,List<ExerciseTypeBean> mList, int layoutId) {
            super(context,mList, layoutId);
            this.mList=mList;
        }

        @Override
        public void convert(final ViewHolder holder, ExerciseTypeBean item, final int position) {
            TextView tv_type = holder.getView(R.id.tv_type);
            // Reads the name by position from mList instead of using item.
            tv_type.setText(mList.get(position).getTypename());
        }

    }
}
