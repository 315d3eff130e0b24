/*
 * Shows the update dialog, and on confirm runs the APK download on a new thread. A Handler created
 * with the dialog receives progress, success or failure on its own thread. The download call gets
 * that handler and the notification, update messages carry a DownInfo, and the thread posts the
 * final code itself. On success, the file named by DownLoadApkFileOption under its save path is
 * handed to InstallApkUtil.
 */
package com.ixsaren.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.ixsaren.bean.DownInfo;
import com.ixsaren.weight.DownloadNotification;

import java.io.File;

/**
 * 版本更新提示框：确认后下载新 APK（通知栏显示进度），下载完成后安装。
 * disable 为 true 时为强制更新，不能取消。
 */
public class DownLoadDialog {

    private Context context;
    private String url;
    private int length;
    private String message;
    private boolean disable;
    /**
     * Created in download() before the thread starts, and the handler dereferences it, so no
     * message should arrive before download() runs.
     */
    private DownloadNotification downloadNotification;

    public DownLoadDialog(Context context, String url, int length, String message, boolean disable) {
        this.context = context;
        this.url = url;
        this.length = length;
        this.message = message;
        this.disable = disable;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本");
        builder.setMessage(message);
        // With disable true, back presses and outside touches cannot dismiss the dialog and no
        // negative button is added, so only the update button closes it.
        builder.setCancelable(!disable);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                download();
            }
        });
        if (!disable) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download() {
        downloadNotification = new DownloadNotification(context);
        downloadNotification.initNotification();
        downloadNotification.initNotify(length, getFileName());
        new Thread() {
            @Override
            public void run() {
                boolean isFinish = DownApkUtils.getInstance().download(context, url, length, handler, downloadNotification);
                // isFinish picks the last message, with true posting NOTIFICATION_SUCCESS and
                // false posting NOTIFICATION_FAILER.
                handler.sendEmptyMessage(isFinish ? DownApkUtils.NOTIFICATION_SUCCESS : DownApkUtils.NOTIFICATION_FAILER);
            }
        }.start();
    }

    private String getFileName() {
        return DownLoadApkFileOption.getinstance().getFileName(context);
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs this dialog, so it must be
     * built on a Looper thread such as the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DownApkUtils.NOTIFICATION_UPDATE:
                    DownInfo info = (DownInfo) msg.obj;
                    downloadNotification.updateNotification(getFileName(), info.getDownloaded(), info.getLength(), info.getTempProgress(), info.getProgresss());
                    break;
                case DownApkUtils.NOTIFICATION_SUCCESS:
                    downloadNotification.downLoadSuccess(length);
                    File file = new File(DownLoadApkFileOption.getinstance().getSavePath(), getFileName());
                    InstallApkUtil.getInstance().install(context, file);
                    break;
                case DownApkUtils.NOTIFICATION_FAILER:
                    downloadNotification.downFailer();
                    break;
            }
        }
    };
}
