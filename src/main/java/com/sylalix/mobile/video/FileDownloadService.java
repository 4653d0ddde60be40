/*
 * Downloads a file from a URL passed in the intent to a given directory and name, shows progress
 * in a notification, publishes the file to shared media and broadcasts success. onHandleIntent
 * drives the whole path on the IntentService thread. It takes a notification id and, on Android O
 * and later, goes foreground with the notification from getNotification. It then streams the body
 * while publishProgress updates that same notification, registers the file with MediaStore or the
 * media scanner depending on SDK level, records success and broadcasts. On failure it swaps the
 * progress notification for a retry notification and deletes the partial file.
 */
package com.sylalix.mobile.video;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.ThrowableX;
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

public class FileDownloadService extends IntentService {
    public static final String DOWNLOAD_ACTION = "FileDownloadService";
    public static final String DOWNLOAD_SERVICE = "com.sylalix.mobile.video.DownloadFileIntentService";

    /**
     * Shared across the process; entries are only ever set to true, after a download completes and
     * just before the success broadcast.
     */
    public static HashMap<String, Boolean> fileDownloadStatus = new HashMap<>();

    /**
     * In this class it is set only by getNotification, which onHandleIntent calls only on Android
     * O and later, so below O publishProgress returns at once.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * Taken per intent from AppMetrics and shared by the foreground notification and the progress
     * updates, so each update replaces it.
     */
    private int NOTIFICATION_ID;
    private String fileName;

    public FileDownloadService() {
        super(DOWNLOAD_ACTION);
    }

    /**
     * Shows the download progress in the notification
     */
    private void publishProgress(int progress) {
        if (notificationBuilder == null) {
            return;
        }

        // Each call moves the builder from its indeterminate, max-priority start to a silent,
        // low-priority bar, so per-chunk updates make no sound.
        notificationBuilder.setProgress(100, progress, false);
        notificationBuilder.setSound(null);
        notificationBuilder.setNotificationSilent();
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);

        if (!TextUtils.isEmpty(fileName))
            notificationBuilder.setContentTitle(fileName);
        notificationBuilder.setContentText(String.valueOf(progress + "%"));
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        if (progress == 100) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * This method generates the notification for retry an download failed task
     */
    private void retryDownloadFileNotification(String fileUrl, String endPathDirectory, String endPath, String fileName,
                                               String pvLink, String postId) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O, so earlier versions build with an empty channel
            // id.
            String channelId = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                channelId = NotificationUtils.createFileDownloadChannel(notificationManager);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setSmallIcon(R.drawable.pnotification);
            notificationBuilder.setTicker(getString(R.string.public_vibe));
            notificationBuilder.setContentTitle(getString(R.string.video_download_error));
            notificationBuilder.setContentText(fileName);
            notificationBuilder.addAction(R.drawable.share_post_dark_bg,
                    getString(R.string.try_again),
                    NotificationActions.getRetryDownloadAction(this, 121,
                            endPathDirectory, endPath, fileName, fileUrl, pvLink, postId, 11431));
            notificationManager.notify(11431, notificationBuilder.build());

        } catch (Exception exx) {
        }
    }

    /**
     * Copies the finished file into MediaStore's external files collection under Downloads. It
     * reads the file back through the app's FileProvider authority (package name plus
     * ".fileprovider") and writes it into a newly inserted entry. A failure only goes to
     * printStackTraceIfDebug, and the private copy stays in place.
     */
    private void scanVideoFile(String fileName) {
        try {
            ContentResolver contentResolver = getContentResolver();
            // The display name is the part after the last slash: "/x/y/clip.mp4" gives "clip.mp4".
            // With no slash, lastIndexOf returns -1 and the whole name is used.
            String fileTitle = fileName.substring(fileName.lastIndexOf("/") + 1);
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileTitle);
            contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/PublicVibe");

            try (InputStream in = contentResolver.openInputStream(FileProvider.getUriForFile(getApplicationContext(),
                    getApplicationContext().getPackageName() + ".fileprovider", new File(fileName)))) {

                // The MIME type is fixed to video/mp4 whatever the file's extension.
                contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                Uri url = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                try (OutputStream out = contentResolver.openOutputStream(url)) {
                    if (in != null) {
                        // The file is copied in chunks directly to the MediaStore entry.
                        byte[] buffer = new byte[16384];
                        int len = 0;
                        while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ThrowableX.printStackTraceIfDebug(ex);
        }
    }

    /**
     * Asks the media scanner to index the file where it lies; the completion callback does
     * nothing, so the result is not awaited.
     */
    private void scanVideoFileBelowAndroid11(String fileName) {
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{fileName}, null,
                (path, uri) -> {
                });
    }

    /**
     * Deletes the given file, falling back to the content resolver if it still exists
     */
    public boolean deleteFileHere(String fileName) {
        try {
            File fileGet = new File(fileName);
            fileGet.delete();
            if (fileGet.exists()) {
                Utils.deleteFileContentResolver(this, fileGet);
            }
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
        }
        // Always true, even when both deletion attempts fail, so callers cannot learn the outcome.
        return true;
    }

    /**
     * Builds the initial indeterminate, ongoing notification and also stores the manager and
     * builder in the fields that publishProgress reuses.
     */
    public Notification getNotification(Context context, String title, String content) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            channelId = NotificationUtils.createFileDownloadChannel(notificationManager);
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setProgress(0, 0, true);
        // Keeps the frequent progress updates from alerting again.
        notificationBuilder.setOnlyAlertOnce(true);
        Notification notification = notificationBuilder.setOngoing(true)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.pnotification)
                .setContentText(content).build();
        // These flags keep the notification from being swiped away while the download runs.
        notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_FOREGROUND_SERVICE;
        return notification;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            CrashlyticsLogger.logServiceLaunched(getClass().getSimpleName() + " with context " + intent
                    .getStringExtra("caller_context"));
            NOTIFICATION_ID = AppMetrics.getInstance().getNotificationNumber();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Foreground only starts on Android O and later; below that nothing is shown
                // unless a failure posts the retry notification.
                startForeground(NOTIFICATION_ID, getNotification(this, getString(R.string.public_vibe), getString(R.string.video_downloading)));
            }
            Context context = this;
            int count;
            String url = intent.getStringExtra("video.link");
            String outputDirectory = intent.getStringExtra("video.file.directory");
            String outputFilePath = intent.getStringExtra("video.end.path");
            fileName = intent.getStringExtra("video.file.name");
            String pvLink = intent.getStringExtra("share.pvlink");
            String postId = intent.getStringExtra("post.id");
            try {
                // The mkdirs result is ignored; if the directory cannot be made, opening the
                // output stream throws and the failure path runs.
                File directories = new File(outputDirectory);
                if (!directories.exists()) {
                    directories.mkdirs();
                }
                File outputFile = new File(new File(outputDirectory), outputFilePath);
                URL urlDownload = new URL(url);
                URLConnection connection = FirebasePerfUrlConnection.instrument(urlDownload.openConnection());
                // Identity encoding keeps the body uncompressed, so the content length matches the
                // bytes read.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.connect();
                int lenghtOfFile = connection.getContentLength();
                // With an unknown length (-1), the body is still fetched but no percentage is
                // shown.
                String fileToDownload = outputFile.getPath();
                try (OutputStream output = new FileOutputStream(fileToDownload);
                     // The body is read from the same connection that supplied the length.
                     InputStream input = new BufferedInputStream(connection.getInputStream())) {
                    byte data[] = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (lenghtOfFile != -1)
                            publishProgress((int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                }

                String fileDowloaded = outputFile.getPath();
                Log.e("File download fileName", fileDowloaded);

                // Android 11 and later copy the file into MediaStore; older versions scan it in
                // place.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    scanVideoFile(fileDowloaded);
                } else {
                    scanVideoFileBelowAndroid11(fileDowloaded);
                }
                // The broadcast carries the full downloaded path under "video.file.directory", not
                // the directory that was passed in.
                Intent resultIntent = new Intent(DOWNLOAD_ACTION);
                resultIntent.putExtra("video.file.directory", fileDowloaded);
                resultIntent.putExtra("video.file.name", fileName);
                resultIntent.putExtra("share.pvlink", pvLink);
                resultIntent.putExtra("post.id", postId);

                fileDownloadStatus.put(fileName, true);
                context.sendBroadcast(resultIntent);

            } catch (Exception downloadExp) {
                // notificationManager is null below Android O, so it is checked before the
                // progress notification is cancelled.
                if (notificationManager != null)
                    notificationManager.cancel(NOTIFICATION_ID);
                retryDownloadFileNotification(url, outputDirectory, outputFilePath, fileName, pvLink, postId);
                // The partial file's path is rebuilt from the directory and the name.
                deleteFileHere(outputDirectory + File.separator + outputFilePath);
                stopForeground(true);
                ThrowableX.printStackTraceIfDebug(downloadExp);
            }
            // Reached after both success and a handled download failure, so foreground mode ends
            // in either case.
            stopForeground(true);
        } catch (Exception e) {
            // Exceptions outside the download block, such as a null intent, only end foreground
            // mode; no retry notification is shown.
            stopForeground(true);
        }
    }
}
