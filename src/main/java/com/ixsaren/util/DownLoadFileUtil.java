/*
 * Lazily creates one shared instance that reports whether external storage is mounted.
 */
package com.ixsaren.util;

import android.os.Environment;

/**
 * 下载文件工具类
 */
public class DownLoadFileUtil {
    private static DownLoadFileUtil instance = null;

    private DownLoadFileUtil() {
    }

    public synchronized static DownLoadFileUtil getInstance() {
        if (instance == null) {
            instance = new DownLoadFileUtil();
        }
        return instance;
    }

    /**
     * SD 卡是否已挂载
     */
    public boolean isExternalStorageExists() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
