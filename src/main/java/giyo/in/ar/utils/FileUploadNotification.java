/*
 * Posts transfer progress and failure notifications on one low-importance channel. The constructor
 * stores the NotificationManager in a static field that updateNotification, failUploadNotification
 * and deleteNotification all read, so an instance has to be constructed before any of those static
 * calls. A transfer is identified by the id passed to each call. Notifying again with the same id
 * replaces that transfer's notification, and deleteNotification with that id removes it.
 */
package giyo.in.ar.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import giyo.in.ar.R;

/**
 * Progress notifications of the app's transfers: the model and texture downloads of the create
 * screen and the video upload. Each transfer has its own id; the constructor readies the manager
 * and the channel before the first one is shown.
 */
public class FileUploadNotification {
    /**
     * The channel is created under this id on Android 8.0 and later, and every builder below posts
     * to it.
     */
    private static final String CHANNEL_ID = "file_transfer";
    private static NotificationManager notificationManager;

    public FileUploadNotification(Context context, boolean isUpload) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older systems skip creation and ignore
        // the channel id on the builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.file_transfers), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * The percentage is drawn against a maximum of 100 and is also formatted into the uploading or
     * downloading text. setOnlyAlertOnce keeps repeated updates with the same id from alerting
     * again, and setOngoing keeps the notification from being swiped away while the transfer runs.
     */
    public static void updateNotification(int id, Context context, int percentage, String fileName, boolean isUpload) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(isUpload ? android.R.drawable.stat_sys_upload : android.R.drawable.stat_sys_download)
                .setContentTitle(fileName)
                .setContentText(context.getString(isUpload ? R.string.uploading : R.string.downloading, percentage))
                .setProgress(100, percentage, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        notificationManager.notify(id, builder.build());
    }

    public static void failUploadNotification(int id, Context context, boolean isUpload) {
        // Posted under the transfer's id, this replaces its progress notification. It is not set
        // ongoing, so the user can dismiss it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.upload_failed));
        notificationManager.notify(id, builder.build());
    }

    public static void deleteNotification(int id) {
        notificationManager.cancel(id);
    }
}
