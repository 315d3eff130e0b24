/*
 * Shows short toasts, or centred toasts whose duration is picked from a seconds count, through one
 * lazily created shared instance.
 */
package com.ixsaren.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 工具类
 */
public class ToastUtil {
    private static ToastUtil instance = null;

    private ToastUtil() {
    }

    public synchronized static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 居中提示，seconds 为显示的秒数，3 秒及以上显示长时间
     */
    public void showTips(Context context, int seconds, String msg) {
        // Android offers only two durations, so seconds just picks one: 2 gives LENGTH_SHORT,
        // while 3 or 10 give LENGTH_LONG; zero or negative counts also fall to short.
        Toast toast = Toast.makeText(context, msg, seconds >= 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
