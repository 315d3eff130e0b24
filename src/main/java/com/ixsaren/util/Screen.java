/*
 * Reads the display density scale factor from a context's resources.
 */
package com.ixsaren.util;

import android.content.Context;

public class Screen {

    private Screen() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
