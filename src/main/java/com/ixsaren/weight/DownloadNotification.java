/*
 * Posts one progress notification for a download and updates it, under a notification id fixed at
 * construction. initNotification must run before any other call, since it fetches the notification
 * manager, registers a low-importance channel on Android 8 and later, and creates the one builder
 * that every later call edits and reposts. initNotify shows 0%, updateNotification shows the
 * current percentage, and downLoadSuccess or downFailer close it with a result text. Every call
 * posts under the same id, so the system replaces the shown notification rather than adding
 * another.
 */
package com.ixsaren.weight;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.ixsaren.R;

/**
 * 通知栏显示 APK 下载进度
 */
public class DownloadNotification {
    private static final String CHANNEL_ID = "download";

    private Context context;
    private int notifyId;
    private NotificationManager manager;
    private Notification.Builder builder;

    public DownloadNotification(Context context) {
        this(context, 1001);
    }

    protected DownloadNotification(Context context, int notifyId) {
        this.context = context;
        this.notifyId = notifyId;
    }

    public void initNotification() {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification must name a registered channel; creating the same channel
        // again on a later call keeps it as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);
    }

    /**
     * 开始下载，显示 0%
     */
    public void initNotify(int length, String name) {
        builder.setContentTitle(name)
                .setContentText("0%")
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(notifyId, builder.getNotification());
    }

    public void updateNotification(String name, int downloaded, int length, int tempProgress, int progress) {
        builder.setContentTitle(name)
                .setContentText(progress + "%")
                .setProgress(100, progress, false);
        manager.notify(notifyId, builder.getNotification());
    }

    public void downLoadSuccess(int length) {
        builder.setContentText("下载完成")
                .setOngoing(false)
                .setAutoCancel(true)
                .setProgress(0, 0, false);
        manager.notify(notifyId, builder.getNotification());
    }

    public void downFailer() {
        builder.setContentText("下载失败")
                .setOngoing(false)
                .setAutoCancel(true)
                .setProgress(0, 0, false);
        manager.notify(notifyId, builder.getNotification());
    }
}
