/*
 * Reads this app's own version name from the PackageManager into a small AppInfo holder, reached
 * through a lazily created, synchronized singleton.
 */
package com.ixsaren.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息（版本名）
 */
public class AppInfoUtil {
    private static AppInfoUtil instance = null;

    private AppInfoUtil() {
    }

    public synchronized static AppInfoUtil getInstance() {
        if (instance == null) {
            instance = new AppInfoUtil();
        }
        return instance;
    }

    public AppInfo getInfo(Context context) {
        AppInfo info = new AppInfo();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static class AppInfo {
        /**
         * Only the outer class's getInfo sets this field; callers read it through the getter.
         */
        private String versionName;

        public String getVersionName() {
            return versionName;
        }
    }
}
