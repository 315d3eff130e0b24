/*
 * Converts between dp, sp and pixels, rounding half up by adding 0.5 before truncating to int.
 */
package com.ixsaren.util;

import android.content.Context;

public class Dimension {

    private Dimension() {
    }

    /**
     * Example: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px. The sp methods
     * use scaledDensity instead, which also follows the user's font size setting.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = Screen.getDensity(context);
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale = Screen.getDensity(context);
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }
}
