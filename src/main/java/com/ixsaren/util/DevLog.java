/*
 * Both e overloads end in the two-argument one, so every message passes the
 * Config.isDevLogDisplayOn check.
 */
package com.ixsaren.util;

import android.util.Log;

import com.ixsaren.config.Config;

/**
 * 开发日志，仅在 Config.isDevLogDisplayOn 时输出
 */
public class DevLog {
    private static final String TAG = "DevLog";

    private DevLog() {
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (Config.isDevLogDisplayOn) {
            // Appending "" turns a null msg into the text "null".
            Log.e(tag, msg + "");
        }
    }
}
