/*
 * Starts activities with a slide-from-left transition, optionally passing id and type string
 * extras. The class holds no state, so its lazily built singleton is only a shared entry point.
 */
package com.ixsaren.util;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转工具类
 */
public class ActivityUtil {
    private static ActivityUtil instance = null;

    private ActivityUtil() {
    }

    public synchronized static ActivityUtil getInstance() {
        if (instance == null) {
            instance = new ActivityUtil();
        }
        return instance;
    }

    public void leftToRightActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        // overridePendingTransition applies to the startActivity call just made, so it has to
        // follow that call.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * 带参数跳转，目标页面用 getStringExtra("id") / getStringExtra("type") 取值
     */
    public void leftToRightActivity(Activity activity, Class<?> cls, String id, String type) {
        Intent intent = new Intent(activity, cls);
        // These keys match what NewsDetailActivity and VideoH5Activity read from their intents.
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
