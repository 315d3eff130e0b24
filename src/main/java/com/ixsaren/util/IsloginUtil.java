/*
 * Treats the user as logged in exactly when the application's stored auth token is neither null
 * nor empty.
 */
package com.ixsaren.util;

import com.ixsaren.GApplication;

public class IsloginUtil {
    private static IsloginUtil instance = null;

    private IsloginUtil() {
    }

    public static IsloginUtil getInstance() {
        if (instance == null) {
            instance = new IsloginUtil();
        }
        return instance;
    }

    public boolean isLogin() {
        String token = GApplication.getInstance().getAuthConfig().getToken();
        if (token != null && !"".equals(token)) {
            return true;
        }
        // Reached for a null or empty token; it logs which of the two it was before reporting the
        // user as logged out.
        DevLog.e("token:" + token);
        return false;
    }
}
