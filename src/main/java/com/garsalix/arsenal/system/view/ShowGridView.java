package com.garsalix.arsenal.system.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that shows all its cells, for use inside a ScrollView.
 */
public class ShowGridView extends GridView {

    public ShowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures at full content height instead of scrolling inside its own bounds.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
