/*
 * Binds each question row of a course-detail quiz list into a RecyclerView item. Each row shows a
 * numbered title, an optional picture loaded with Picasso, and up to six labelled choices as
 * either checkboxes or a radio group. onCreateViewHolder inflates item_course_subject, and the
 * ViewHolder looks up every widget once; onBindViewHolder then fills the widgets from the bean at
 * that position and wires listeners. The listeners write back into that same bean: select records
 * that something was picked, and LOOP records whether the current pick matches getRightOption. A
 * wrong pick raises a TiShiDialog naming the letter, and multiple-choice picks are compared as
 * sorted letter strings built by listToStr.
 */
package com.garsalix.arsenal.system.thematiclearn.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialCourseDetailSubjectBean;
import com.garsalix.arsenal.system.view.LiumRadioGroup;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 专题学习课程详情-题目Rv适配器
 */
public class CourseDetailRvSubjectApt extends RecyclerView.Adapter<CourseDetailRvSubjectApt.ViewHolder> {
    /**
     * The list is held by reference, not copied. The item count and every bind read from it, and
     * the listeners write select and LOOP into its beans.
     */
    private final List<SpecialCourseDetailSubjectBean.RowsBean> mList;
    private Context context;

    /**
     * Holds one row's widgets. All six checkboxes and all six radio buttons are looked up once per
     * inflated view, so a bind only has to show, hide and relabel them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_course_title;
        ImageView img_course_img;
        CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF;
        LinearLayout checkbox_ll;
        LiumRadioGroup radioGroup;
        RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF;
        public ViewHolder(View view) {
            super(view);
            tv_course_title = (TextView) view.findViewById(R.id.tv_course_title);
            img_course_img = (ImageView) view.findViewById(R.id.img_course_img);

            checkbox_ll = view.findViewById(R.id.checkbox_ll);
            checkBoxA = view.findViewById(R.id.checkBoxA);
            checkBoxB = view.findViewById(R.id.checkBoxB);
            checkBoxC = view.findViewById(R.id.checkBoxC);
            checkBoxD = view.findViewById(R.id.checkBoxD);
            checkBoxE = view.findViewById(R.id.checkBoxE);
            checkBoxF = view.findViewById(R.id.checkBoxF);

            radioGroup = view.findViewById(R.id.radioGroup);
            radioButtonA = view.findViewById(R.id.radioButtonA);
            radioButtonB = view.findViewById(R.id.radioButtonB);
            radioButtonC = view.findViewById(R.id.radioButtonC);
            radioButtonD = view.findViewById(R.id.radioButtonD);
            radioButtonE = view.findViewById(R.id.radioButtonE);
            radioButtonF = view.findViewById(R.id.radioButtonF);
        }
    }

    public CourseDetailRvSubjectApt(Context context1, List<SpecialCourseDetailSubjectBean.RowsBean> dataValue) {
        this.context = context1;
        this.mList = dataValue;
    }

    @Override
    public CourseDetailRvSubjectApt.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself. The parent is still
        // passed so the layout params from the item XML take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_subject, parent, false);
        CourseDetailRvSubjectApt.ViewHolder viewHolder = new CourseDetailRvSubjectApt.ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(CourseDetailRvSubjectApt.ViewHolder holder, int position) {
        // The listeners below capture bean, so their writes go to the question at this bind's
        // position.
        SpecialCourseDetailSubjectBean.RowsBean bean = mList.get(position);

        // Numbering is one-based: position 0 shows as "1. " followed by the question text.
        holder.tv_course_title.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());

        // An empty or null URL hides the image. The else branch sets it visible again because a
        // reused row may have been hidden for an earlier question.
        if (TextUtils.isEmpty(mList.get(position).getUrl())){
            holder.img_course_img.setVisibility(View.GONE);
        }else {
            holder.img_course_img.setVisibility(View.VISIBLE);
            // A URL containing this host substring is loaded as given, and any other URL is first
            // passed through AppInterfaceConfig.getRequestUrl. Both paths show bg_error as the
            // placeholder.
            if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.drawable.bg_error).into(holder.img_course_img);
            } else {
                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.drawable.bg_error).into(holder.img_course_img);
            }
        }

        Log.e("测试", position + "onBindViewHolder: " + bean.isSelect());
        Log.e("测试", position + "onBindViewHolder: " + bean.isLOOP());

        // The widget arrays, option texts and labels share index order, so index 0 is A and index
        // 5 is F everywhere below.
        final CheckBox[] boxs = new CheckBox[]{holder.checkBoxA, holder.checkBoxB, holder.checkBoxC,holder.checkBoxD, holder.checkBoxE, holder.checkBoxF};
        final RadioButton[] buttons = new RadioButton[]{holder.radioButtonA, holder.radioButtonB, holder.radioButtonC,holder.radioButtonD, holder.radioButtonE, holder.radioButtonF};

        final String[] ss = new String[]{mList.get(position).getOptionA(), mList.get(position).getOptionB(), mList.get(position).getOptionC(),mList.get(position).getOptionD(), mList.get(position).getOptionE(), mList.get(position).getOptionF()};
        final String[] numLables = new String[]{"A", "B", "C", "D", "E", "F"};
        // qType 2 shows the checkbox layout for several picks, and any other value shows the radio
        // group for a single pick. Only the visible group is relabelled by buttonShow.
        if (mList.get(position).getqType() == 2) {
            holder.checkbox_ll.setVisibility(View.VISIBLE);
            holder.radioGroup.setVisibility(View.GONE);
            buttonShow(boxs, ss, numLables);
        } else {
            holder.checkbox_ll.setVisibility(View.GONE);
            holder.radioGroup.setVisibility(View.VISIBLE);
            buttonShow(buttons, ss, numLables);
        }


        // This bind's picks live here, and only this bind's checkbox listeners capture them. The
        // list starts empty each time the row is bound.
        final List<String> answers = new ArrayList<>();
        // Listeners go on all six boxes, including any that buttonShow hid; a hidden box can't be
        // clicked.
        for (int i = 0; i < 6; i++) {
            final int finalI = i;
            boxs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box state is read after the click has toggled it, so unchecked here
                    // means the user has just cleared this letter.
                    if (!boxs[finalI].isChecked()) {
                        answers.remove(numLables[finalI]);
                        if (answers.size()<=0) {
                            bean.setSelect(false);
                        }
                    } else {
                        bean.setSelect(true);
                        answers.add(numLables[finalI]);
                        // A letter is kept only if it appears in getRightOption. With right option
                        // ACD, clicking B shows the dialog, unticks B and drops it again, so
                        // answers never keeps a wrong letter. select stays true after such a
                        // rejected pick.
                        if (!mList.get(position).getRightOption().contains(numLables[finalI])) {
                            showToastDialog(numLables[finalI]);
                            boxs[finalI].setChecked(false);
                            answers.remove(numLables[finalI]);
                        }
                    }
                    Log.e("测试", "CourseDetailRvSubjectApt: " + listToStr(answers));
                    // LOOP is true only when the sorted picks join to exactly the right option.
                    // Picking D, then A, then C gives "ACD", which matches "ACD". Stopping at A
                    // and C gives "AC", which leaves LOOP false. A match therefore needs
                    // getRightOption written in letter order.
                    if (mList.get(position).getRightOption().equals(listToStr(answers))) {
                        bean.setLOOP(true);
                    }else{
                        bean.setLOOP(false);
                    }
                }
            });
        }

        // Any change marks the question selected. LOOP is true only when the chosen letter equals
        // the whole right option, so a multi-letter right option never matches here. After a wrong
        // pick the dialog shows, but the button stays checked.
        holder.radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                bean.setSelect(true);
                // An id that is not one of the six buttons falls through the switch and changes
                // only select.
                switch (checkedId) {
                    case R.id.radioButtonA:
                        if (("A").equals(mList.get(position).getRightOption())) {
                            bean.setLOOP(true);
                        }else{
                            bean.setLOOP(false);
                            showToastDialog("A");
                        }
                        break;
                    case R.id.radioButtonB:
                        if (("B").equals(mList.get(position).getRightOption())) {
                            bean.setLOOP(true);
                        }else{
                            bean.setLOOP(false);
                            showToastDialog("B");
                        }
                        break;
                    case R.id.radioButtonC:
                        if (("C").equals(mList.get(position).getRightOption())) {
                            bean.setLOOP(true);
                        }else{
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
                        }else{
                            bean.setLOOP(false);
                            showToastDialog("E");
                        }
                        break;
                    case R.id.radioButtonF:
                        if (("F").equals(mList.get(position).getRightOption())) {
                            bean.setLOOP(true);
                        }else{
                            bean.setLOOP(false);
                            showToastDialog("F");
                        }
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per bean. The list is read live, so the adapter must be notified after the list
        // changes.
        return mList.size();
    }


    /**
     * Pairs each widget with the option text and label at the same index. An empty or null text
     * hides the widget; otherwise the widget shows, for example, "B. " plus the text. Checkboxes
     * and radio buttons are both Buttons, so either array fits, and message and number must be at
     * least as long as views.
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
        // Sorts the caller's list in place, so answers is left in letter order too: C then A gives
        // "AC". Each entry is one letter, so plain string order is alphabetical.
        String str = "";
        Collections.sort(strings);
        for (int i = 0; i < strings.size(); i++) {
            str += strings.get(i);
        }
        return str;
    }

    /**
     * Builds a TiShiDialog whose message is the letter followed by fixed text and whose only
     * button dismisses it, then shows it at once using the adapter's context.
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
