// Stand-in for Android-PickerView's (com.bigkoo.pickerview) TimePickerView, a library that can't be had here.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/** A dialog with one NumberPicker per column chosen by setType; its positive button hands the picked date to the listener. */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder builder;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        if (builder.date != null) {
            date.setTime(builder.date.getTime());
        }
    }

    public void setDate(Calendar calendar) {
        date.setTime(calendar.getTime());
    }

    /**
     * This stub shows a centred AlertDialog holding one NumberPicker per column, unlike the
     * library, which by default shows its wheels in a panel at the bottom of the activity.
     */
    public void show() {
        Context context = builder.context;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            pickers[i] = null;
            if (i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            picker.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setWrapSelectorWheel(builder.cyclic);
            if (builder.textColorCenter != 0) {
                // NumberPicker's setTextColor colours every number on the wheel, so the rows above
                // and below take this colour too, unlike the library, which uses it only for the
                // selected row.
                picker.setTextColor(builder.textColorCenter);
            }
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    limitDays();
                }
            });
            pickers[i] = picker;
            row.addView(picker);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            row.addView(label);
        }
        limitDays();

        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        if (builder.titleSize > 0) {
            title.setTextSize(builder.titleSize);
        }
        if (builder.titleColor != 0) {
            title.setTextColor(builder.titleColor);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(row)
                .setPositiveButton(builder.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (builder.listener != null) {
                            builder.listener.onTimeSelect(picked().getTime(), null);
                        }
                    }
                })
                .setNegativeButton(builder.cancelText, null)
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
        if (builder.submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.submitColor);
        }
        if (builder.cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
        }
    }

    /** Columns not shown keep the values of the date given to setDate. */
    private Calendar picked() {
        Calendar c = (Calendar) date.clone();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) {
                continue;
            }
            if (i == 2) {
                day = pickers[i].getValue();
            } else {
                c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void limitDays() {
        if (pickers[2] != null) {
            pickers[2].setMaxValue(picked().getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }
}
