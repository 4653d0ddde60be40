/*
 * Downloads a video from a URL in the intent into a local folder and file name also taken from the
 * intent. Each intent goes through onHandleIntent on the IntentService worker thread. On Android O
 * and later it runs in the foreground behind a progress notification that publishProgress updates
 * per chunk read. On success it records the file in the static fileDownloadStatus map and sends a
 * DOWNLOAD_ACTION broadcast with the file path, name, share link and post id. On failure it
 * removes the progress notification, posts a retry notification with the same parameters, and
 * deletes the partial file.
 */
package com.sylalix.mobile.video;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.videoupload.events.NotificationActions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public class DownloadFileIntentService extends IntentService {

    public static final String DOWNLOAD_ACTION = "DownloadFileService";
    public static final String DOWNLOAD_SERVICE = "com.sylalix.mobile.video.DownloadFileIntentService";
    /**
     * Static map shared across the process and keyed by file name. An entry is set to true only
     * after a download finishes writing.
     */
    public static HashMap<String, Boolean> fileDownloadStatus = new HashMap<>();
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Assigned afresh for each handled intent, so the progress notification of every download has
     * its own id.
     */
    private int NOTIFICATION_ID;
    private String fileName;

    public DownloadFileIntentService() {
        super("DownloadFileIntentService");
    }

    private void publishProgress(int progress) {
        // notificationBuilder is only created by getNotification, which onHandleIntent calls on
        // Android O and later. On older versions no progress is shown.
        if (notificationBuilder != null) {
            notificationBuilder.setProgress(100, progress, false);
            notificationBuilder.setSound(null);
            notificationBuilder.setNotificationSilent();
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
            if (!TextUtils.isEmpty(fileName)) {
                notificationBuilder.setContentTitle(fileName);
            }
            notificationBuilder.setContentText(progress + "%");
            // The notification is re-posted on every chunk. The earlier setOnlyAlertOnce keeps
            // these updates from alerting again. At 100 the notification is cancelled instead of
            // left showing.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            if (progress == 100) {
                notificationManager.cancel(NOTIFICATION_ID);
            }
        }
    }

    private void retryDownloadFileNotification(String videoLink, String folderDirectory, String endPath, String VideoName, String sharePath, String postId) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Before Android O the channel id stays empty, and the builder ignores channels on
            // those versions.
            String CHANNEL_ID = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CHANNEL_ID = NotificationUtils.createFileDownloadChannel(notificationManager);
            }
            NotificationCompat.Builder notificationBuilderRetry = new NotificationCompat.Builder(this, CHANNEL_ID);
            // The retry notification always uses id 11431, so a newer failed download replaces any
            // earlier retry notification. Any exception while building it is swallowed.
            notificationBuilderRetry.setPriority(Notification.PRIORITY_MAX);
            notificationBuilderRetry.setSmallIcon(R.drawable.pnotification);
            notificationBuilderRetry.setTicker(getString(R.string.public_vibe));
            notificationBuilderRetry.setContentTitle(getString(R.string.video_download_error));
            notificationBuilderRetry.setContentText(VideoName);
            // The Try again action carries every original download parameter, so a retry can
            // restart the same download.
            notificationBuilderRetry.addAction(R.drawable.share_post_dark_bg, getString(R.string.try_again),
                    NotificationActions.getRetryDownloadAction(this, 121, folderDirectory, endPath, VideoName, videoLink, sharePath, postId, 11431));
            notificationManager.notify(11431, notificationBuilderRetry.build());
        } catch (Exception e) {
        }
    }

    public boolean deleteFileHere(String path) {
        try {
            File file = new File(path);
            file.delete();
            // When File.delete leaves the file in place, deletion is tried again through the
            // content resolver. The method returns true whatever the outcome.
            if (file.exists()) {
                Utils.deleteFileContentResolver(this, file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public Notification getNotification(Context mContext, String title, String message) {
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CHANNEL_ID = NotificationUtils.createFileDownloadChannel(notificationManager);
        }
        // Creates the builder and manager that publishProgress later reuses. The notification
        // starts with an indeterminate progress bar until the first percentage arrives.
        notificationBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        notificationBuilder.setProgress(0, 0, true);
        notificationBuilder.setOnlyAlertOnce(true);
        Notification notification = notificationBuilder.setOngoing(true)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.pnotification)
                .setContentText(message).build();
        // The flags keep the notification ongoing and stop the user from clearing it while the
        // service runs in the foreground.
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        return notification;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            NOTIFICATION_ID = AppMetrics.getInstance().getNotificationNumber();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(NOTIFICATION_ID, getNotification(this, getString(R.string.public_vibe), getString(R.string.video_downloading)));
            }

            String videoUrl = intent.getStringExtra("video.link");
            String localFolderPath = intent.getStringExtra("video.file.directory");
            String localPath = intent.getStringExtra("video.end.path");
            fileName = intent.getStringExtra("video.file.name");
            String sharePath = intent.getStringExtra("share.pvlink");
            String postId = intent.getStringExtra("post.id");

            try {
                File futureStudioIconFile;
                File dir = new File(localFolderPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The target file is localPath resolved inside localFolderPath. For example,
                // folder /x/videos with localPath a.mp4 gives /x/videos/a.mp4.
                futureStudioIconFile = new File(new File(localFolderPath), localPath);

                URL url = new URL(videoUrl);
                URLConnection conection = FirebasePerfUrlConnection.instrument(url.openConnection());
                // Asks for an uncompressed response, so the reported content length matches the
                // bytes actually read and the percentage can reach 100.
                conection.setRequestProperty("Accept-Encoding", "identity");
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                // With an unknown length (-1), e.g. a chunked answer, the bytes are still read but no
                // percentage is shown.
                try (OutputStream output = new FileOutputStream(futureStudioIconFile.getPath());
                     // The bytes are read from the same connection that supplied the length.
                     InputStream input = new BufferedInputStream(conection.getInputStream())) {
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (lenghtOfFile != -1) {
                            // The multiplication is done in long, so large files do not overflow.
                            // For example, 512000 bytes read of 1024000 gives 51200000 / 1024000 =
                            // 50.
                            int progress = (int) (total * 100 / lenghtOfFile);
                            publishProgress(progress);
                        }
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
                String filePath = futureStudioIconFile.getPath();
                Log.e("File download fileName", filePath);
                Intent broadcast = new Intent(DOWNLOAD_ACTION);
                broadcast.putExtra("video.file.directory", filePath);
                broadcast.putExtra("video.file.name", fileName);
                broadcast.putExtra("share.pvlink", sharePath);
                broadcast.putExtra("post.id", postId);
                // The file is marked as downloaded before the broadcast, so a receiver acting on
                // the broadcast already sees the true status.
                fileDownloadStatus.put(fileName, true);
                sendBroadcast(broadcast);
            } catch (Exception e) {
                // Any failure in connecting, reading or writing lands here. The
                // notificationManager is null before Android O, hence the check.
                if (notificationManager != null) {
                    notificationManager.cancel(NOTIFICATION_ID);
                }
                retryDownloadFileNotification(videoUrl, localFolderPath, localPath, fileName, sharePath, postId);
                // The same folder-plus-name path as the download target, so a partly written file
                // is removed.
                deleteFileHere(localFolderPath + File.separator + localPath);
                stopForeground(true);
                e.printStackTrace();
            }
            // Removes the foreground notification after success, and again after the failure path
            // above. The outer catch does the same if reading the extras or starting the
            // foreground fails.
            stopForeground(true);
        } catch (Exception e) {
            stopForeground(true);
        }
    }
}
