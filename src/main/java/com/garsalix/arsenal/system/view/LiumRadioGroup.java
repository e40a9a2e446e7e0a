/*
 * Keeps one RadioButton checked at any depth of nesting. addView walks each added subtree, gives
 * id-less buttons a generated id and attaches childListener. childListener and check both uncheck
 * the previous button through setCheckedStateForView and report the new id through setCheckedId.
 * While the group itself changes a button's state, protectFromCheckedChange is set so
 * childListener ignores the change it causes.
 */
package com.garsalix.arsenal.system.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup whose RadioButtons may sit anywhere inside it, also inside nested layouts: at most
 * one of them is checked, and the listener hears every change of the checked id (View.NO_ID when
 * cleared). Vertical unless the layout says otherwise.
 */
public class LiumRadioGroup extends LinearLayout {

    private int checkedId = View.NO_ID;
    /**
     * Without this guard, unchecking the old button from inside the group would reach
     * childListener and reset checkedId to View.NO_ID.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange) {
                return;
            }
            if (isChecked) {
                protectFromCheckedChange = true;
                if (checkedId != View.NO_ID && checkedId != buttonView.getId()) {
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                // Runs after the guard is lowered and the old button is unchecked, so the listener
                // sees the final state.
                setCheckedId(buttonView.getId());
            } else if (checkedId == buttonView.getId()) {
                // Only unchecking the currently checked button clears the id; unchecks of other
                // buttons are ignored.
                setCheckedId(View.NO_ID);
            }
        }
    };

    public interface OnCheckedChangeListener {
        void onCheckedChanged(LiumRadioGroup group, int checkedId);
    }

    public LiumRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout defaults to horizontal, so vertical is set only when the orientation
        // attribute is absent.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Checks the button with this id and unchecks the one checked before; View.NO_ID clears.
     */
    public void check(int id) {
        // Checking the already checked id does nothing and does not notify. check(View.NO_ID) with
        // nothing checked still notifies with View.NO_ID.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        protectFromCheckedChange = true;
        if (checkedId != View.NO_ID) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != View.NO_ID) {
            // If no button has this id, nothing gets checked, yet checkedId is still set to id and
            // reported.
            setCheckedStateForView(id, true);
        }
        protectFromCheckedChange = false;
        setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Buttons are hooked when their subtree is added; a button added to a nested layout
        // afterwards gets no listener.
        attachRadioButtons(child);
        super.addView(child, index, params);
    }

    private void attachRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // A unique id is needed because the group tracks and finds buttons only by id.
                button.setId(View.generateViewId());
            }
            // A button already checked in the layout takes over from the previous one, so the last
            // checked button added wins; checkedId is set without notifying the listener.
            if (button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != View.NO_ID) {
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                checkedId = button.getId();
            }
            // Replaces any listener the button had before.
            button.setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachRadioButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // Searches this group and its whole subtree.
        View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }
}
