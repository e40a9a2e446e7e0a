/*
 * Shows one exam question from the RowsBean passed in the fragment arguments, and records the
 * user's answer as it changes. initView builds the question text with a drawn type label and shows
 * a per-type score. It then builds checkboxes for type 2, radio buttons for types 1 and 3, or a
 * text field for type 4. Each answer change is written to the "ExaminationActivity" preferences
 * under a key ending in the question's sn, stored under "sn", and posted on the default EventBus
 * as a MessageEventTest. Listeners also write selections back into rowsBean, so a rebuilt view
 * re-checks the same options.
 */
package com.garsalix.arsenal.system.online.exam;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garsalix.arsenal.R;
import com.garsalix.arsenal.system.Utils.MessageEventTest;
import com.garsalix.arsenal.system.bean.DaikaoAndHavetestCourseBean;
import com.example.mylibrary.paper.utils.DensityUtils;
import com.example.mylibrary.paper.utils.QuestionAnswerUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class QuestionFragment extends Fragment {

    /**
     * Set once in onViewCreated and never cleared here. Together with isViewVisible it lets
     * lazyLoad build the page only when both a view exists and the page is shown.
     */
    private boolean isViewCreate;
    /**
     * Mirrors the last value passed to setUserVisibleHint, so it can be true before the view
     * exists.
     */
    private boolean isViewVisible;

    /**
     * Unpacked from the arguments in onCreateView. The checkbox and radio listeners mutate its
     * selection fields, and initView reads them back when it rebuilds the page.
     */
    private DaikaoAndHavetestCourseBean.RowsBean rowsBean;

    /**
     * Root of the inflated layout, assigned in onCreateView. Every findViewById in the builders
     * searches it, so initView must not run before onCreateView.
     */
    private View view;

    /**
     * Holds the six option texts A–F in fixed order. It is refilled on each initView, and the
     * empty entries are filtered into a local list.
     */
    ArrayList<String> opitionList = new ArrayList<>();
    /**
     * Holds the six per-option checkbox markers in option order. The checkbox listener sets a
     * marker to its option's index when checked and to -1 when unchecked.
     */
    ArrayList<Integer> checkboxList = new ArrayList<>();

    /**
     * Can run several times on one instance, once per visible hint after the view exists, so it
     * clears and rebuilds every list and container it fills.
     */
    private void initView() {
        int question_sn = rowsBean.getSn();
        // All question pages share this preferences file and tell their answers apart by sn
        // suffix. For example, sn 12 uses the keys "checkboxopition12", "radioopition12" and
        // "editTextopition12".
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationActivity", Activity.MODE_PRIVATE);
        // Without a server answer, any answer saved locally under this question's sn is restored
        // and announced. With one, the server answer is announced for types 1 and 3; for types 2
        // and 4 it is copied into preferences unless a local answer is already saved there, and
        // the saved value is announced so later edits build on it.
        if (TextUtils.isEmpty(rowsBean.getUserOption())) {
            // Keys that are missing default to "", so a question never answered posts three empty
            // answers.
            String checkboxopition = sharedPreferences.getString("checkboxopition" + question_sn, "");
            String radioopition = sharedPreferences.getString("radioopition" + question_sn, "");
            String editTextopition = sharedPreferences.getString("editTextopition" + question_sn, "");
            // Across this class the event arguments are (1, checkbox letters, sn, radio letter,
            // text answer). Only the slot for the question's kind carries a value in the posts
            // made after a change.
            EventBus.getDefault().post(new MessageEventTest(1, checkboxopition, question_sn, radioopition, editTextopition));
        } else {
            if (rowsBean.getQtype() == 3 || rowsBean.getQtype() == 1) {
                EventBus.getDefault().post(new MessageEventTest(1, "", question_sn, rowsBean.getUserOption(), ""));
            } else if (rowsBean.getQtype() == 2) {
                // This is a presence check, not an emptiness check. A saved empty string (every
                // box unchecked) still blocks the server answer from being copied back in. For
                // text answers, an empty saved value is overwritten instead.
                if (!sharedPreferences.contains("checkboxopition" + question_sn)) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("checkboxopition" + question_sn, rowsBean.getUserOption());
                    editor.commit();
                }
                EventBus.getDefault().post(new MessageEventTest(1, sharedPreferences.getString("checkboxopition" + question_sn, ""), question_sn, "", ""));
            }
            else if (rowsBean.getQtype() == 4) {
                if (TextUtils.isEmpty(sharedPreferences.getString("editTextopition" + question_sn, ""))) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("editTextopition" + question_sn, rowsBean.getUserOption());
                    editor.commit();
                }
                EventBus.getDefault().post(new MessageEventTest(1, "", question_sn, "", sharedPreferences.getString("editTextopition" + question_sn, "")));
            }
        }
        TextView tv_question = view.findViewById(R.id.tv_question);

        TextView tv_score = view.findViewById(R.id.tv_score);


        // Each type reads its own float preference, and a missing key shows as "0.0" because the
        // float is concatenated into the text. A type outside 1–4 leaves tv_score unchanged.
        float temp = 0;
        if (rowsBean.getQtype() == 1) {
            temp = sharedPreferences.getFloat("qType1Ascore", 0);
            tv_score.setText("分数：" + temp + "分");
        } else if (rowsBean.getQtype() == 3) {
            temp = sharedPreferences.getFloat("qType3Ascore", 0);
            tv_score.setText("分数：" + temp + "分");
        } else if (rowsBean.getQtype() == 2) {
            temp = sharedPreferences.getFloat("qType2Ascore", 0);
            tv_score.setText("分数：" + temp + "分");
        }
        else if (rowsBean.getQtype() == 4) {
            temp = sharedPreferences.getFloat("qType4Ascore", 0);
            tv_score.setText("分数：" + temp + "分");
        }

        ImageView imageView = view.findViewById(R.id.iv_img_url);

        String optionA = rowsBean.getOptionA();
        String optionB = rowsBean.getOptionB();
        String optionC = rowsBean.getOptionC();
        String optionD = rowsBean.getOptionD();
        String optionE = rowsBean.getOptionE();
        String optionF = rowsBean.getOptionF();
        String userOption = rowsBean.getUserOption();
        // Without this clear, every repeated initView would append six more entries, and the
        // index-based reads below would see stale options.
        opitionList.clear();
        opitionList.add(optionA);
        opitionList.add(optionB);
        opitionList.add(optionC);
        opitionList.add(optionD);
        opitionList.add(optionE);
        opitionList.add(optionF);
        ArrayList<String> list = new ArrayList<>();
        list.clear();
        // Keeps only non-empty options in their original order. For example, A–C filled with D–F
        // empty gives a list of size 3, which later decides how many buttons are built.
        for (int i = 0; i < opitionList.size(); i++) {
            if (!TextUtils.isEmpty(opitionList.get(i))) {
                list.add(opitionList.get(i));
            }
        }
        int question_select1 = rowsBean.getQuestion_select1();
        int question_select2 = rowsBean.getQuestion_select2();
        int question_select3 = rowsBean.getQuestion_select3();
        int question_select4 = rowsBean.getQuestion_select4();
        int question_select5 = rowsBean.getQuestion_select5();
        int question_select6 = rowsBean.getQuestion_select6();
        checkboxList.clear();
        checkboxList.add(question_select1);
        checkboxList.add(question_select2);
        checkboxList.add(question_select3);
        checkboxList.add(question_select4);
        checkboxList.add(question_select5);
        checkboxList.add(question_select6);
        ArrayList<Integer> list1 = new ArrayList<>();
        list1.clear();
        // Takes the first list.size() markers by position, so each marker lines up with the button
        // built at the same index.
        for (int i = 0; i < list.size(); i++) {
            list1.add(checkboxList.get(i));
        }

        String typeStr = DaikaoAndHavetestCourseBean.getQuestionTypeStr(rowsBean.getQtype());
        // For seqNo 3 and description "X", the text becomes typeStr + "  3. X". Only the typeStr
        // part gets the image span.
        String question = rowsBean.getSeqNo() + ". " + rowsBean.getQuestionDesc();
        String seqno = typeStr + "  " + question;
        SpannableStringBuilder builder = new SpannableStringBuilder(seqno);
        // Draws the question type label on top of a bordered background image
        ImageSpan imgSpan = new ImageSpan(getActivity(), R.mipmap.border_bg) {

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                             int top, int y, int bottom, Paint paint) {
                // Draws the covered characters in blue at 11sp, 5dp right of the span start and
                // 3dp above the baseline. After that, super.draw paints the drawable with its
                // bottom raised by 1dp.
                paint.setColor(Color.parseColor("#1F80C4"));
                paint.setTextSize(DensityUtils.sp2px(getContext(), 11));
                canvas.drawText(text.subSequence(start, end).toString(), x + DensityUtils.dp2px(getContext(), 5), y -DensityUtils.dp2px(getContext(), 3), paint);
                super.draw(canvas, text, start, end, x, top, y, bottom-DensityUtils.dp2px(getContext(), 1), paint);
            }
        };
        // The span covers only [0, typeStr.length()), so the two spaces and the question text
        // render as ordinary text.
        builder.setSpan(imgSpan, 0, typeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_question.setText(builder);

        // Types 1 and 3 share the radio layout, and types other than 1–4 build no answer controls
        // at all.
        if (rowsBean.getQtype() == 2) {
            updateCheckBoxView(list, question_sn, list1);
        } else if (rowsBean.getQtype() == 3) {
            updateRadioView(list, question_sn);
        } else if (rowsBean.getQtype() == 1) {
            updateRadioView(list, question_sn);
        }
        else if (rowsBean.getQtype() == 4){
            updateCompletion(question_sn,userOption);
        }
    }

    /**
     * Called from both onViewCreated and setUserVisibleHint(true). Whichever arrives second finds
     * both flags set and builds the page.
     */
    private void lazyLoad() {
        if (!isViewCreate || !isViewVisible) {
            return;
        }
        initView();
    }



    /**
     * Key for the RowsBean in the arguments Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Key for the mstart value.
     */
    private static final String ARG_PARAM2 = "param2";


    public QuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static QuestionFragment newInstance(DaikaoAndHavetestCourseBean.RowsBean rowsBean, int mstart) {
        // mstart is boxed into a Serializable Integer under param2, and onCreateView reads it back
        // with getInt.
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, rowsBean);
        args.putSerializable(ARG_PARAM2, mstart);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Builds one CheckBox per non-empty option into R.id.linearLayout. Checked state comes from
     * list1, and each toggle updates the letter string saved for this sn.
     */
    private void updateCheckBoxView(ArrayList<String> list, final int question_sn, ArrayList<Integer> list1) {
        LinearLayout checkBoxView = view.findViewById(R.id.linearLayout);
        // Clears the previous boxes so a repeated initView does not duplicate them.
        checkBoxView.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final String opition = list.get(i);
            CheckBox tv = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.cb_exercise_item, null);
            tv.setText(QuestionAnswerUtils.getAnswerStr(i) + opition);
            // The tag is the option's position, and the listener maps it to a letter: 0→A through
            // 5→F.
            tv.setTag(i);
            // A box is checked only when its marker equals its own index. For example,
            // question_select3 == 2 checks the third box, while -1 never matches.
            int answerTag = list1.get(i);
            if (answerTag == i){
                tv.setChecked(true);
            }
            else {
                tv.setChecked(false);
            }
            // The listener is attached after setChecked, so restoring the initial state does not
            // write to preferences or post events.
            tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationActivity", Activity.MODE_PRIVATE);
                        String checkboxopition = sharedPreferences.getString("checkboxopition" + question_sn, "");
                        int answerTag = (int) buttonView.getTag();
                        // Builds on the saved string rather than on the on-screen boxes. For
                        // example, with "AC" saved, checking B gives "ACB", so the letters follow
                        // click order.
                        StringBuffer stringBuffer = new StringBuffer(checkboxopition);
                        if (answerTag == 0) {
                            stringBuffer.append("A");
                            rowsBean.setQuestion_select1(0);
                        } else if (answerTag == 1) {
                            stringBuffer.append("B");
                            rowsBean.setQuestion_select2(1);
                        } else if (answerTag == 2) {
                            stringBuffer.append("C");
                            rowsBean.setQuestion_select3(2);
                        } else if (answerTag == 3) {
                            stringBuffer.append("D");
                            rowsBean.setQuestion_select4(3);
                        } else if (answerTag == 4) {
                            stringBuffer.append("E");
                            rowsBean.setQuestion_select5(4);
                        } else if (answerTag == 5) {
                            stringBuffer.append("F");
                            rowsBean.setQuestion_select6(5);
                        }
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("checkboxopition" + question_sn, stringBuffer.toString());
                        // Records the sn of the question answered most recently, shared across all
                        // pages.
                        editor.putInt("sn", question_sn);
                        // commit writes synchronously, so the next toggle's getString reads this
                        // value.
                        editor.commit();
                        EventBus.getDefault().post(new MessageEventTest(1, stringBuffer.toString(), question_sn, "", ""));
                    } else {
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationActivity", Activity.MODE_PRIVATE);
                        String checkboxopition = sharedPreferences.getString("checkboxopition" + question_sn, "");
                        int answerTag = (int) buttonView.getTag();
                        String zhenghouStr = "";
                        if (answerTag == 0) {
                            // String.replace removes every occurrence of the letter. For example,
                            // unchecking C from "ACB" leaves "AB".
                            zhenghouStr = checkboxopition.replace("A", "");
                            rowsBean.setQuestion_select1(-1);
                        } else if (answerTag == 1) {
                            zhenghouStr = checkboxopition.replace("B", "");
                            rowsBean.setQuestion_select2(-1);
                        } else if (answerTag == 2) {
                            zhenghouStr = checkboxopition.replace("C", "");
                            rowsBean.setQuestion_select3(-1);
                        } else if (answerTag == 3) {
                            zhenghouStr = checkboxopition.replace("D", "");
                            rowsBean.setQuestion_select4(-1);
                        } else if (answerTag == 4) {
                            zhenghouStr = checkboxopition.replace("E", "");
                            rowsBean.setQuestion_select5(-1);
                        } else if (answerTag == 5) {
                            zhenghouStr = checkboxopition.replace("F", "");
                            rowsBean.setQuestion_select6(-1);
                        }
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("checkboxopition" + question_sn, zhenghouStr);
                        editor.putInt("sn", question_sn);
                        editor.commit();
                        EventBus.getDefault().post(new MessageEventTest(1, zhenghouStr, question_sn, "", ""));
                    }
                }
            });
            checkBoxView.addView(tv);
        }
    }



    /**
     * With no server answer, the field shows the locally saved text or "". With a server answer, a
     * non-empty saved text that differs from it wins; otherwise the server answer is shown.
     */
    private void updateCompletion(final int questionSn,String userOption) {
        LinearLayout editTextView = this.view.findViewById(R.id.ll_edittext);
        editTextView.setVisibility(View.VISIBLE);
        // Clears the previous field so a repeated initView leaves exactly one EditText.
        editTextView.removeAllViews();

        EditText editView = (EditText) LayoutInflater.from(getActivity()).inflate(R.layout.edittext_item, null);
        editView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(userOption)){
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationActivity", Activity.MODE_PRIVATE);
            String editText = sharedPreferences.getString("editTextopition" + questionSn, "");
            if (TextUtils.isEmpty(editText)){
                editView.setText("");
            }
            else {
                editView.setText(editText);

            }
        }
        else {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationActivity", Activity.MODE_PRIVATE);
            String editText = sharedPreferences.getString("editTextopition" + questionSn, "");
            if (!editText.equals("") && !editText.equals(userOption)){
                editView.setText(editText);
            }
            else {
                editView.setText(userOption);
            }
        }

        // The watcher is added after setText, so restoring the text does not trigger a save. From
        // then on, each edit saves the whole current text and posts it in the text slot.
        editView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editStr = s.toString();
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("ExaminationActivity", Activity.MODE_PRIVATE).edit();
                editor.putString("editTextopition" + questionSn, editStr);
                editor.putInt("sn", questionSn);
                editor.commit();
                EventBus.getDefault().post(new MessageEventTest(1, "", questionSn, "", editStr));
            }

            public void afterTextChanged(Editable s) {
            }
        });

        editTextView.addView(editView);
    }

    /**
     * Builds one RadioButton per non-empty option into R.id.rg_question. It re-checks the option
     * whose index matches rowsBean's question_select.
     */
    private void updateRadioView(ArrayList<String> list, final int question_sn) {
        RadioGroup radioView = view.findViewById(R.id.rg_question);
        radioView.removeAllViews();
        int checkedTag = -1;
        for (int i = 0; i < list.size(); i++) {
            String opition = list.get(i);
            // The button is cast from the inflate result. With a null root, that result is the
            // layout's own root view.
            RadioButton tv = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.rb_exercise_item, null, true);
            tv.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            tv.setText(QuestionAnswerUtils.getAnswerStr(i) + opition);
            tv.setTag(i);
            // Ids 0..5 equal the option index, so radioView.check(checkedTag) below can find the
            // button by position.
            tv.setId(i);
            // Only remembered here; the check is applied after every button is in the group.
            if (rowsBean.getQuestion_select() == i){
                checkedTag = i;
            }
            // Only the newly checked button acts, and the one the group unchecks is ignored. The
            // single saved letter replaces any previous answer.
            tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The tag gives the option's position. For example, tag 2 stores
                        // question_select 2 and saves "C".
                        int answerTag = (int) buttonView.getTag();
                        String temp = "";
                        if (answerTag == 0) {
                            rowsBean.setQuestion_select(0);
                            temp = "A";
                        } else if (answerTag == 1) {
                            rowsBean.setQuestion_select(1);
                            temp = "B";
                        } else if (answerTag == 2) {
                            rowsBean.setQuestion_select(2);
                            temp = "C";
                        } else if (answerTag == 3) {
                            rowsBean.setQuestion_select(3);
                            temp = "D";
                        } else if (answerTag == 4) {
                            rowsBean.setQuestion_select(4);
                            temp = "E";
                        } else if (answerTag == 5) {
                            rowsBean.setQuestion_select(5);
                            temp = "F";
                        }

                        ((RadioButton)buttonView).setChecked(true);

                        // Saves the letter under radioopition + sn, so initView can restore it
                        // when rowsBean has no server answer.
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("ExaminationActivity", Activity.MODE_PRIVATE).edit();
                        editor.putString("radioopition" + question_sn, temp);
                        editor.putInt("sn", question_sn);
                        editor.commit();
                        EventBus.getDefault().post(new MessageEventTest(1, "", question_sn, temp, ""));
                    }
                }
            });
            radioView.addView(tv);

        }

        // The check is applied after all buttons are added so that id checkedTag exists in the
        // group. Checking fires that button's listener, so the restored answer is saved and posted
        // again.
        if (checkedTag != -1){
            radioView.clearCheck();
            radioView.check(checkedTag);
        }

    }

    /**
     * Inflates question_item and unpacks the arguments, but builds nothing. Building waits for
     * onViewCreated and visibility through lazyLoad.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.question_item, container, false);
        // Stored for initView and the builders, which run after this method returns.
        this.view = view;
        // With no arguments, rowsBean stays null.
        if (getArguments() != null) {
            rowsBean = (DaikaoAndHavetestCourseBean.RowsBean) getArguments().getSerializable(ARG_PARAM1);
            getArguments().getInt(ARG_PARAM2);
        }
        return view;
    }

    /**
     * Marks the view as ready. If the page is already visible, the build happens here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreate = true;
        lazyLoad();
    }



    /**
     * Called by whatever hosts the page, possibly before the view exists, in which case lazyLoad
     * returns early. A true value with the view alive rebuilds the page from rowsBean and
     * preferences.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isViewVisible = true;
            lazyLoad();
        } else {
            // Hiding does not tear down the view; it only stops the next lazyLoad until the page
            // is shown again.
            isViewVisible = false;
        }
    }



}
