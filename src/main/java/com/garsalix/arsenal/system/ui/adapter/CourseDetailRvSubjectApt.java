/*
 * Binds quiz question rows into list items that show a numbered question, an optional picture and
 * six answer slots, drawn either as checkboxes (qType 2) or as a radio group. Each bind hides
 * slots whose option text is empty. It then attaches fresh listeners that write two flags back
 * onto the row: select, meaning something was picked, and LOOP, meaning the current pick matches
 * getRightOption. A wrong pick opens a dialog naming the letter. Checkbox picks are collected per
 * bind, then sorted and joined by listToStr for comparison, while a radio pick is compared as a
 * single letter.
 */
package com.garsalix.arsenal.system.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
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
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.view.LiumRadioGroup;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseDetailRvSubjectApt extends RecyclerView.Adapter< CourseDetailRvSubjectApt.ViewHolder> {

    /**
     * Kept as the caller's list, not copied, so the select and LOOP flags set by the listeners
     * land on the caller's row objects.
     */
    private final List<CourseDetailSubjectBean.RowsBean> mList;

    private CheckBox checkBoxA;
    private CheckBox checkBoxB;
    private CheckBox checkBoxC;
    private CheckBox checkBoxD;
    private CheckBox checkBoxE;
    private CheckBox checkBoxF;
    private LinearLayout checkbox_ll;
    private LiumRadioGroup radioGroup;
    private RadioButton radioButtonA;
    private RadioButton radioButtonB;
    private RadioButton radioButtonC;
    private RadioButton radioButtonD;
    private RadioButton radioButtonE;
    private RadioButton radioButtonF;



    /**
     * Shared by inflation, Picasso loading and the answer dialogs.
     */
    private Context context;

    public CourseDetailRvSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> list){
        this.context = context;
        this.mList = list;
    }
    @Override
    public int getItemCount() {
        return mList.size() ;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CourseDetailSubjectBean.RowsBean item = mList.get(position);

        // Numbering is 1-based: position 0 shows "1. " before its question text.
        holder.tv_course_title.setText((position+1)+". "+mList.get(position).getQuestionDesc());

        // Visibility is set on both branches because holders are reused, so a row without a
        // picture must hide a view that an earlier row made visible.
        if (TextUtils.isEmpty(mList.get(position).getPicUrl())){
            holder.img_course_img.setVisibility(View.GONE);
        }else {
            holder.img_course_img.setVisibility(View.VISIBLE);
            // URLs containing this host are loaded unchanged; any other value goes through
            // AppInterfaceConfig.getRequestUrl first.
            if (mList.get(position).getPicUrl().contains("aliyuncs.com")){
                RequestCreator creator = Picasso.with(context).load(Uri.parse(mList.get(position).getPicUrl()));
                creator.placeholder(2131624025);
                creator.into(holder.img_course_img);
            }else {
                RequestCreator creator = Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getPicUrl())));
                creator.placeholder(2131624025);
                creator.into(holder.img_course_img);
            }
        }
        // The three arrays are index-aligned, so index 0 is slot A with getOptionA and label "A";
        // both button sets are built whichever type the row is.
        final CheckBox[] boxs = new CheckBox[]{holder.checkBoxA, holder.checkBoxB, holder.checkBoxC, holder.checkBoxD, holder.checkBoxE, holder.checkBoxF};
        final RadioButton[] buttons = new RadioButton[]{holder.radioButtonA, holder.radioButtonB, holder.radioButtonC, holder.radioButtonD, holder.radioButtonE, holder.radioButtonF};
        final String[] options = new String[]{mList.get(position).getOptionA(), mList.get(position).getOptionB(), mList.get(position).getOptionC(), mList.get(position).getOptionD(), mList.get(position).getOptionE(), mList.get(position).getOptionF()};
        final String[] numLables = new String[]{"A", "B", "C", "D", "E", "F"};
        // Only qType 2 uses checkboxes; every other value falls to the radio group.
        if (mList.get(position).getQType() == 2) {
            holder.checkbox_ll.setVisibility(View.VISIBLE);
            holder.radioGroup.setVisibility(View.GONE);
            buttonShow(boxs, options,numLables);
        } else {
            holder.checkbox_ll.setVisibility(View.GONE);
            holder.radioGroup.setVisibility(View.VISIBLE);
            buttonShow(buttons, options,numLables);
        }

        // Starts empty on every bind and is shared by the six checkbox listeners below; after each
        // click it holds only letters that are checked and contained in getRightOption.
        final List<String> answers = new ArrayList<>();
        for (int j = 0; j < 6; j++) {
            final int index = j;
            boxs[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking removes the letter; select is cleared only once no letter is
                    // left.
                    if (!boxs[index].isChecked()) {
                        answers.remove(numLables[index]);
                        if (answers.size() <= 0) {
                            item.setSelect(false);
                        }
                    } else {
                        // A checked letter not found in getRightOption is rolled back: the dialog
                        // shows, the box is unchecked and the letter removed, though select was
                        // already set true. Example with right option "AC": checking B shows the
                        // dialog and leaves answers unchanged, while checking C then A leaves [C,
                        // A].
                        item.setSelect(true);
                        answers.add(numLables[index]);
                        if (!mList.get(position).getRightOption().contains(numLables[index])){
                            showToastDialog(numLables[index]);
                            boxs[index].setChecked(false);
                            answers.remove(numLables[index]);
                        }

                    }
                    // listToStr sorts answers in place and joins them, so [C, A] becomes "AC" and
                    // LOOP turns true; with only [A] the string "A" differs from "AC" and LOOP
                    // stays false.
                    if (mList.get(position).getRightOption().equals(listToStr(answers))) {
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                    }
                }
            });
        }
        // Any checked change marks the row selected; LOOP is true only when getRightOption is
        // exactly the chosen letter, and unlike the checkboxes a wrong choice stays checked after
        // the dialog.
        holder.radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                item.setSelect(true);
                // An id outside the six buttons leaves LOOP as it was.
                switch (checkedId) {
                    case R.id.ridioButton_a:
                        if ("A".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("A");
                        }
                        break;
                    case R.id.ridioButton_b:
                        if ("B".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("B");
                        }
                        break;
                    case R.id.ridioButton_c:
                        if ("C".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("C");
                        }
                        break;
                    case R.id.ridioButton_d:
                        if ("D".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("D");
                        }
                        break;
                    case R.id.ridioButton_e:
                        if ("E".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("E");
                        }
                        break;
                    case R.id.ridioButton_f:
                        if ("F".equals(mList.get(position).getRightOption())) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            showToastDialog("F");
                        }
                        break;
                }
            }
        });

    }

    @Override
    public CourseDetailRvSubjectApt.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item layout by its resource id without attaching it; passing parent lets
        // its layout params be resolved.
        View view = LayoutInflater.from(context).inflate(2131493025, parent,false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each child view once per inflated item so later binds reuse the references.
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
            tv_course_title = (TextView)view.findViewById(R.id.tv_course_title);
            img_course_img = (ImageView) view.findViewById(R.id.img_course_img);

            checkbox_ll = view.findViewById(R.id.checkbox_ll);
            checkBoxA = view.findViewById(R.id.checkbox_a);
            checkBoxB = view.findViewById(R.id.checkbox_b);
            checkBoxC = view.findViewById(R.id.checkbox_c);
            checkBoxD = view.findViewById(R.id.checkbox_d);
            checkBoxE = view.findViewById(R.id.checkbox_e);
            checkBoxF = view.findViewById(R.id.checkbox_f);

            radioGroup = view.findViewById(R.id.radioGroup);
            radioButtonA = view.findViewById(R.id.ridioButton_a);
            radioButtonB = view.findViewById(R.id.ridioButton_b);
            radioButtonC = view.findViewById(R.id.ridioButton_c);
            radioButtonD = view.findViewById(R.id.ridioButton_d);
            radioButtonE = view.findViewById(R.id.ridioButton_e);
            radioButtonF = view.findViewById(R.id.ridioButton_f);
        }
    }

    /**
     * Takes Button[] so both CheckBox and RadioButton arrays fit, as both extend Button. It loops
     * over buttons.length, so strs and nums must be at least as long; a null or empty text hides
     * the slot, otherwise it shows a label such as "B. text".
     */
    private void buttonShow(Button[] buttons, String[] strs,String[] nums) {
        for (int i = 0; i < buttons.length; ++i) {
            if (TextUtils.isEmpty(strs[i])) {
                buttons[i].setVisibility(View.GONE);
            } else {
                buttons[i].setVisibility(View.VISIBLE);
                buttons[i].setText(nums[i]+". "+strs[i]);
            }
        }
    }

    /**
     * Sorts the given list in place before joining, so the caller's list order changes too; an
     * empty list gives "".
     */
    private String listToStr(List<String> list) {
        String s = "";
        Collections.sort(list);
        for (int i = 0; i < list.size(); ++i) {
            s += list.get(i);
        }
        return s;
    }

    /**
     * Builds a new dialog on each call whose message appends the Chinese phrase for "is not the
     * correct answer" to the letter; its single button only dismisses it.
     */
    private void showToastDialog(String m) {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
        builder.setMessage(m+"不是正确答案");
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
