/*
 * Reuses the download progress notification under id 1002 instead of 1001, so the two can be shown
 * side by side.
 */
package com.ixsaren.weight;

import android.content.Context;

/**
 * 通知栏显示文件（音频/视频）下载进度，用自己的通知 id
 */
public class DownloadFileNotification extends DownloadNotification {

    public DownloadFileNotification(Context context) {
        super(context, 1002);
    }
}
