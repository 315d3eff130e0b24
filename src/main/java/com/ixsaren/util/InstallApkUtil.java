/*
 * Hands a file to the system for installation by starting an ACTION_VIEW intent typed as an APK,
 * through a lazily created singleton.
 */
package com.ixsaren.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 安装APK 工具类
 */
public class InstallApkUtil {
    private static InstallApkUtil instance = null;

    private InstallApkUtil() {
    }

    public synchronized static InstallApkUtil getInstance() {
        if (instance == null) {
            instance = new InstallApkUtil();
        }
        return instance;
    }

    public void install(Context context, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The MIME type comes from the fixed extension "apk", not from the file's own name, so any
        // file passed in is offered as a package.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        intent.setDataAndType(Uri.fromFile(file), type);
        context.startActivity(intent);
    }

}
