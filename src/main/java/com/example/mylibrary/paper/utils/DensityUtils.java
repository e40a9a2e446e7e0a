/*
 * Converts dp and sp to pixels by the display's density or scaled density, adding 0.5 to round:
 * 10dp at density 1.5 gives 15.5, truncated to 15.
 */
package com.example.mylibrary.paper.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spVal) {
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
