/*
 * Queries ConnectivityManager for the active network. Both helpers are static and return early on
 * a null context, so callers can use them without the singleton accessor.
 */
package com.ixsaren.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetworkUtils {
    private static NetworkUtils instance = null;

    public synchronized static NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    /**
     * Returns null for a null context, for a missing manager, or when the system reports no active
     * network.
     */
    public static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) return null;
        ConnectivityManager mConnMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return mConnMgr == null ? null : mConnMgr.getActiveNetworkInfo();
    }

    /**
     * True only when an active network exists and reports itself available; a null context or a
     * null manager gives false.
     */
    public static boolean isNetConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}
