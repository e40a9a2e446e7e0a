/*
 * Declares a radio button that adds nothing to AppCompatRadioButton and offers only the
 * constructor used when inflating it from a layout.
 */
package com.garsalix.arsenal.system.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 底部导航的单选按钮
 */
public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
