/*
 * Binds quiz question rows for a CommonAdapter list: a numbered title, an optional Picasso image,
 * and six choice slots shown as checkboxes or as a radio group depending on qType. Picks are kept
 * per question in mAnswers, and each convert restores checked state from that saved list before
 * wiring fresh listeners. Checkbox clicks and radio changes update the saved list and write select
 * and LOOP into the row bean, and a wrong letter raises a TiShiDialog. The widget fields are
 * reassigned on every convert, so the listeners rely on the local arrays built from them.
 */
package com.garsalix.arsenal.system.thematiclearn.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialCourseDetailSubjectBean;
import com.garsalix.arsenal.system.view.LiumRadioGroup;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 专题学习课程详情-题目适配器
 */
public class CourseDetailSubjectApt extends CommonAdapter<SpecialCourseDetailSubjectBean.RowsBean> {
    private final List<SpecialCourseDetailSubjectBean.RowsBean> mList;
    private Context context;
    /**
     * Saved picks are keyed by the row bean, so lookup follows the bean's equals and hashCode.
     * Entries are only ever added, so they last as long as the adapter.
     */
    private final Map<SpecialCourseDetailSubjectBean.RowsBean, List<String>> mAnswers = new HashMap<>();

    /**
     * These fields are overwritten on every convert and point at whichever row was bound last. The
     * listeners keep the arrays built from them, not the fields themselves.
     */
    private LinearLayout checkbox_ll; //多选布局
    private CheckBox checkBoxA; // A
    private CheckBox checkBoxB; // B
    private CheckBox checkBoxC; // C
    private CheckBox checkBoxD; // D
    private CheckBox checkBoxE; // E
    private CheckBox checkBoxF; // F

    private LiumRadioGroup radioGroup;//单选rg
    private RadioButton radioButtonA;//单选rb
    private RadioButton radioButtonB;//单选rb
    private RadioButton radioButtonC;//单选rb
    private RadioButton radioButtonD;//单选rb
    private RadioButton radioButtonE;//单选rb
    private RadioButton radioButtonF;//单选rb

    /**
     * layoutId goes to CommonAdapter. mList keeps the same list reference so that convert can
     * index it by position.
     */
    public CourseDetailSubjectApt(Context context, List<SpecialCourseDetailSubjectBean.RowsBean> dataValue, int layoutId) {
        super(context, dataValue, layoutId);
        this.context = context;
        this.mList = dataValue;
    }

    @SuppressLint("ResourceType")
    @Override
    public void convert(ViewHolder holder, SpecialCourseDetailSubjectBean.RowsBean bean, int position) {
        TextView tv_course_title = holder.getView(R.id.tv_course_title);
        ImageView img_course_img = holder.getView(R.id.img_course_img);

        // One-based numbering: position 0 shows as "1. " plus the question text.
        tv_course_title.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());

        // An empty or null URL hides the image. The else branch sets it visible again because the
        // row view may be reused from a question that had no image.
        if (TextUtils.isEmpty(mList.get(position).getUrl())) {
            img_course_img.setVisibility(View.GONE);
        } else {
            img_course_img.setVisibility(View.VISIBLE);
            // A URL containing this host substring loads as given; any other is first passed
            // through AppInterfaceConfig.getRequestUrl. Both paths use bg_error as the
            // placeholder.
            if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.drawable.bg_error).into(img_course_img);
            } else {
                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.drawable.bg_error).into(img_course_img);
            }
        }

        // The choice widgets are looked up inside their own containers on every bind.
        checkbox_ll = holder.getView(R.id.checkbox_ll);
        checkBoxA = checkbox_ll.findViewById(R.id.checkBoxA);
        checkBoxB = checkbox_ll.findViewById(R.id.checkBoxB);
        checkBoxC = checkbox_ll.findViewById(R.id.checkBoxC);
        checkBoxD = checkbox_ll.findViewById(R.id.checkBoxD);
        checkBoxE = checkbox_ll.findViewById(R.id.checkBoxE);
        checkBoxF = checkbox_ll.findViewById(R.id.checkBoxF);

        radioGroup = holder.getView(R.id.radioGroup);
        radioButtonA = radioGroup.findViewById(R.id.radioButtonA);
        radioButtonB = radioGroup.findViewById(R.id.radioButtonB);
        radioButtonC = radioGroup.findViewById(R.id.radioButtonC);
        radioButtonD = radioGroup.findViewById(R.id.radioButtonD);
        radioButtonE = radioGroup.findViewById(R.id.radioButtonE);
        radioButtonF = radioGroup.findViewById(R.id.radioButtonF);


        // The widget arrays, option texts and labels share index order: index 0 is A, index 5 is
        // F.
        final CheckBox[] boxs = new CheckBox[]{checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF};
        final RadioButton[] buttons = new RadioButton[]{radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF};
        final String[] ss = new String[]{mList.get(position).getOptionA(), mList.get(position).getOptionB(), mList.get(position).getOptionC(), mList.get(position).getOptionD(), mList.get(position).getOptionE(), mList.get(position).getOptionF()};
        final String[] numLables = new String[]{"A", "B", "C", "D", "E", "F"};
        // qType 2 shows checkboxes for several picks, and any other value shows the radio group
        // for one pick. buttonShow relabels only the visible group.
        if (mList.get(position).getqType() == 2) {
            checkbox_ll.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.GONE);
            buttonShow(boxs, ss, numLables);
        } else {
            checkbox_ll.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            buttonShow(buttons, ss, numLables);
        }


        // Kept per question, so picks follow the question and not the recycled row view.
        List<String> saved = mAnswers.get(bean);
        // The first bind of a question stores an empty list. Later binds reuse that list, and the
        // listeners change it directly.
        if (saved == null) {
            saved = new ArrayList<>();
            mAnswers.put(bean, saved);
        }
        final List<String> answers = saved;
        // The last question's listener is dropped first, so restoring this one's pick reports
        // nothing.
        radioGroup.setOnCheckedChangeListener(null);
        for (int i = 0; i < 6; i++) {
            final int finalI = i;
            // Both groups are restored from the same saved list, though qType leaves only one
            // visible. setChecked doesn't run click listeners, so restoring a checkbox doesn't
            // re-run the answer check.
            boxs[i].setChecked(answers.contains(numLables[i]));
            buttons[i].setChecked(answers.contains(numLables[i]));
            // Click listeners are replaced on every bind, so each one captures this question's
            // bean, position and saved list.
            boxs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read after the click has toggled it, so unchecked means this
                    // letter was just cleared.
                    if (!boxs[finalI].isChecked()) {
                        answers.remove(numLables[finalI]);
                        if (answers.size() <= 0) {
                            bean.setSelect(false);
                        }
                    } else {
                        bean.setSelect(true);
                        answers.add(numLables[finalI]);
                        // Only letters found in getRightOption are kept. With right option BD,
                        // clicking A shows the dialog, unticks A and removes it, so the saved
                        // checkbox picks hold only right letters.
                        if (!mList.get(position).getRightOption().contains(numLables[finalI])) {
                            showToastDialog(numLables[finalI]);
                            boxs[finalI].setChecked(false);
                            answers.remove(numLables[finalI]);
                        }
                    }
                    Log.e("测试", "CourseDetailSubjectApt: " + listToStr(answers));
                    // LOOP needs the sorted picks to equal the right option exactly. listToStr
                    // sorts the saved list in place, so picking D then B gives "BD", which matches
                    // "BD".
                    if (mList.get(position).getRightOption().equals(listToStr(answers))) {
                        bean.setLOOP(true);
                    } else {
                        bean.setLOOP(false);
                    }
                }
            });
        }

        radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                // Any change sets select, correct or not, and is kept as this question's pick.
                bean.setSelect(true);
                // The saved list is replaced by the one checked letter, and a checkedId matching
                // none of the six buttons leaves it empty. A wrong letter is saved as well, so a
                // rebind shows it checked again.
                answers.clear();
                for (int i = 0; i < 6; i++) {
                    if (buttons[i].getId() == checkedId) {
                        answers.add(numLables[i]);
                    }
                }
                // LOOP is true only when the chosen letter is the whole right option. Ids outside
                // the six cases change only select and the saved list.
                switch (checkedId) {
                    case R.id.radioButtonA:
                        if (("A").equals(mList.get(position).getRightOption())) {
                            bean.setLOOP(true);
                        } else {
                            bean.setLOOP(false);
                            showToastDialog("A");
                        }
                        break;
                    case R.id.radioButtonB:
                        if (("B").equals(mList.get(position).getRightOption())) {
                            bean.setLOOP(true);
                        } else {
                            bean.setLOOP(false);
                            showToastDialog("B");
                        }
                        break;
                    case R.id.radioButtonC:
                        if (("C").equals(mList.get(position).getRightOption())) {
                            bean.setLOOP(true);
                        } else {
                            bean.setLOOP(false);
                            showToastDialog("C");
                        }
                        break;
                    case R.id.radioButtonD:
                        if (("D").equals(mList.get(position).getRightOption())) {
                            bean.setLOOP(true);
                        } else {
                            bean.setLOOP(false);
                            showToastDialog("D");
                        }
                        break;
                    case R.id.radioButtonE:
                        if (("E").equals(mList.get(position).getRightOption())) {
                            bean.setLOOP(true);
                        } else {
                            bean.setLOOP(false);
                            showToastDialog("E");
                        }
                        break;
                    case R.id.radioButtonF:
                        if (("F").equals(mList.get(position).getRightOption())) {
                            bean.setLOOP(true);
                        } else {
                            bean.setLOOP(false);
                            showToastDialog("F");
                        }
                        break;
                }
            }
        });

    }

    /**
     * Pairs each widget with the option text and label at the same index. An empty or null text
     * hides the widget; otherwise it reads, for example, "C. " plus the text. message and number
     * must be at least as long as views.
     */
    private void buttonShow(Button[] views, String[] message, String[] number) {
        for (int ident = 0; ident < views.length; ident++) {
            if (TextUtils.isEmpty(message[ident])) {
                views[ident].setVisibility(View.GONE);
            } else {
                views[ident].setVisibility(View.VISIBLE);
                views[ident].setText(number[ident] + ". " + message[ident]);
            }
        }
    }

    /*
     *list转为String
     */
    private String listToStr(List<String> strings) {
        // Sorts the caller's list in place and joins the entries, so A, D, B becomes "ABD" and the
        // list is left sorted. Each entry is one letter, so string order is alphabetical.
        String str = "";
        Collections.sort(strings);
        for (int i = 0; i < strings.size(); i++) {
            str += strings.get(i);
        }
        return str;
    }

    /**
     * Builds a TiShiDialog that shows the letter followed by fixed text, with a single button that
     * only dismisses it, and shows it at once using the adapter's context.
     */
    private void showToastDialog(String mnumber) {
        TiShiDialog.Builder ibuilder = new TiShiDialog.Builder(context);
        ibuilder.setMessage(mnumber + "不是正确答案");
        ibuilder.setTitle("提示:");
        ibuilder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        ibuilder.create().show();
    }
}
