/*
 * Keeps one fixed thread pool and a map from upload id to a running flag: enqueue marks an upload
 * running and hands run to the pool, and stopUpload flips the flag, which the write listener and
 * run both check. run opens a new connection for each attempt, sends the request, and turns the
 * outcome into cancelled, completed or error; only a thrown exception leads to a retry. Every
 * status goes through notifyStatus, which broadcasts it and, when the request has a notification
 * config, refreshes that upload's notification.
 */
package com.sylalix.mobile.videoupload;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.sylalix.mobile.videoupload.http.BodyWriter;
import com.sylalix.mobile.videoupload.http.HttpConnection;
import com.sylalix.mobile.videoupload.http.HttpStack;
import com.sylalix.mobile.videoupload.http.HurlStack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs uploads on its worker threads: each request is sent with up to its retry count (waiting
 * longer before each retry, by BACKOFF_MULTIPLIER), shows its status in a notification, and its
 * progress and result are broadcast (getActionBroadcast, in the app's package) to the
 * UploadServiceBroadcastReceivers.
 */
public final class UploadService {

    /** The app's namespace; prefixes the status broadcast's action. */
    public static String NAMESPACE = "com.sylalix.mobile";
    /**
     * Waits grow by this factor after each failed attempt; with the defaults they run 1000, 2000,
     * 4000 up to 64000 ms, then stay at the 100000 ms cap.
     */
    public static int BACKOFF_MULTIPLIER = 2;
    public static int INITIAL_RETRY_WAIT_TIME_MS = 1000;
    public static int MAX_RETRY_WAIT_TIME_MS = 100 * 1000;
    /**
     * Read once, when enqueue first builds the pool; a value below 1 gives one thread.
     */
    public static int UPLOAD_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    /**
     * Read at every attempt, so replacing it affects later connections.
     */
    public static HttpStack HTTP_STACK = new HurlStack();

    static final String PARAM_STATUS = "status";
    static final String PARAM_UPLOAD_INFO = "uploadInfo";
    static final String PARAM_SERVER_RESPONSE = "serverResponse";
    static final String PARAM_EXCEPTION = "exception";
    /**
     * These values travel as the status extra and select the callback in
     * UploadServiceBroadcastReceiver.
     */
    static final int STATUS_IN_PROGRESS = 1;
    static final int STATUS_ERROR = 2;
    static final int STATUS_COMPLETED = 3;
    static final int STATUS_CANCELLED = 4;

    /**
     * Separate channels because, on Android O and later, a channel's importance is fixed when it
     * is created: result sounds use default importance, progress uses low importance.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "UploadService";
    private static final String RINGTONE_CHANNEL_ID = "UploadServiceRingtone";
    /**
     * TRUE while an upload may continue, FALSE once it is stopped; run removes the entry when it
     * ends.
     */
    private static final Map<String, Boolean> RUNNING = new ConcurrentHashMap<>();
    private static ExecutorService executor;

    private UploadService() {
    }

    /**
     * Built on each call, so a changed NAMESPACE applies to both sender and receiver.
     */
    public static String getActionBroadcast() {
        return NAMESPACE + ".uploadservice.broadcast.status";
    }

    /** Stops the upload with the given id; it ends as cancelled. */
    public static void stopUpload(String uploadId) {
        if (uploadId != null) {
            // replace only flips an entry that is currently TRUE, so an unknown or finished id
            // adds nothing to the map.
            RUNNING.replace(uploadId, Boolean.TRUE, Boolean.FALSE);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one pool.
     */
    static synchronized void enqueue(MultipartUploadRequest request) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(Math.max(1, UPLOAD_POOL_SIZE));
        }
        // Put before execute so the upload counts as running as soon as run starts.
        RUNNING.put(request.uploadId, Boolean.TRUE);
        executor.execute(() -> run(request));
    }

    private static boolean isRunning(String uploadId) {
        return Boolean.TRUE.equals(RUNNING.get(uploadId));
    }

    private static void run(MultipartUploadRequest request) {
        long startTime = System.currentTimeMillis();
        long total = 0;
        int attempt = 0;
        long waitMs = INITIAL_RETRY_WAIT_TIME_MS;
        // One-element array so the anonymous listener can add to it.
        final long[] uploaded = {0};
        try {
            total = request.getTotalBytes();
            while (true) {
                // Reset for each attempt, because a retry sends the whole body again.
                uploaded[0] = 0;
                // Final copies, since the anonymous listener can capture only effectively final
                // locals.
                final long totalBytes = total;
                final int retries = attempt;
                // Each attempt opens with a zero-byte progress broadcast that carries the current
                // retry count.
                notifyStatus(request, STATUS_IN_PROGRESS, new UploadInfo(request.uploadId, startTime, 0, total, attempt), null, null);
                HttpConnection connection = null;
                try {
                    connection = HTTP_STACK.createNewConnection(request.serverUrl, request.method);
                    ServerResponse response = request.send(connection, new BodyWriter.OnStreamWriteListener() {
                        // Kept per attempt: progress is broadcast only when the whole percent
                        // changes, e.g. a 1048576-byte file written in 4096-byte chunks gives
                        // about 100 broadcasts instead of 256.
                        private int lastPercent = -1;

                        @Override
                        public boolean shouldContinueWriting() {
                            // Returns false once stopUpload has flipped the flag, which ends the
                            // writing.
                            return isRunning(request.uploadId);
                        }

                        @Override
                        public void onBytesWritten(int bytesWritten) {
                            uploaded[0] += bytesWritten;
                            UploadInfo info = new UploadInfo(request.uploadId, startTime, uploaded[0], totalBytes, retries);
                            if (info.getProgressPercent() != lastPercent) {
                                lastPercent = info.getProgressPercent();
                                notifyStatus(request, STATUS_IN_PROGRESS, info, null, null);
                            }
                        }
                    });
                    UploadInfo info = new UploadInfo(request.uploadId, startTime, uploaded[0], total, attempt);
                    // Checked before the response code, so a stop during sending reports cancelled
                    // even if the server answered.
                    if (!isRunning(request.uploadId)) {
                        notifyStatus(request, STATUS_CANCELLED, info, null, null);
                    } else if (response.isSuccessful()) {
                        Logger.info("upload " + request.uploadId + " completed: " + response.getHttpCode());
                        notifyStatus(request, STATUS_COMPLETED, info, response, null);
                    } else {
                        // A completed exchange with an error code is final and is not retried.
                        notifyStatus(request, STATUS_ERROR, info, response, null);
                    }
                    return;
                } catch (Exception e) {
                    Logger.error("upload " + request.uploadId + " failed (attempt " + attempt + ")", e);
                    // A stop takes precedence over any retry.
                    if (!isRunning(request.uploadId)) {
                        notifyStatus(request, STATUS_CANCELLED, new UploadInfo(request.uploadId, startTime, uploaded[0], total, attempt), null, null);
                        return;
                    }
                    // With maxRetries 2, attempts 0, 1 and 2 run, three sends in all, before the
                    // error is reported.
                    if (attempt >= request.maxRetries) {
                        notifyStatus(request, STATUS_ERROR, new UploadInfo(request.uploadId, startTime, uploaded[0], total, attempt), null, e);
                        return;
                    }
                } finally {
                    // Closed before the wait, so no connection is held while sleeping.
                    if (connection != null) {
                        connection.close();
                    }
                }
                attempt++;
                // Blocks this pool thread; an interrupt goes to the outer catch and is reported as
                // an error.
                Thread.sleep(waitMs);
                waitMs = Math.min(waitMs * BACKOFF_MULTIPLIER, MAX_RETRY_WAIT_TIME_MS);
            }
        } catch (Exception e) {
            // Reached by failures outside the attempt, such as getTotalBytes or an interrupted
            // sleep.
            notifyStatus(request, STATUS_ERROR, new UploadInfo(request.uploadId, startTime, uploaded[0], total, attempt), null, e);
        } finally {
            // Once the id is removed, later stopUpload calls for it do nothing.
            RUNNING.remove(request.uploadId);
        }
    }

    private static void notifyStatus(MultipartUploadRequest request, int status, UploadInfo info,
                                     ServerResponse response, Exception exception) {
        Context context = request.context;
        Intent intent = new Intent(getActionBroadcast());
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra(PARAM_STATUS, status);
        intent.putExtra(PARAM_UPLOAD_INFO, info);
        // The response and exception extras are null for the statuses that do not carry them.
        intent.putExtra(PARAM_SERVER_RESPONSE, response);
        intent.putExtra(PARAM_EXCEPTION, exception);
        context.sendBroadcast(intent);
        if (request.notificationConfig != null) {
            showNotification(context, request, status, info);
        }
    }

    private static void showNotification(Context context, MultipartUploadRequest request, int status, UploadInfo info) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Sound only for final statuses, and only when the config enables it.
        boolean ringTone = status != STATUS_IN_PROGRESS && request.notificationConfig.isRingToneEnabled();
        String channelId = ringTone ? RINGTONE_CHANNEL_ID : NOTIFICATION_CHANNEL_ID;
        // Channels exist only from Android O on; each is created the first time it is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, ringTone ? "Upload results" : "Uploads",
                    ringTone ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW));
        }
        UploadNotificationConfig config = request.notificationConfig;
        UploadNotificationConfig.StatusConfig statusConfig = status == STATUS_IN_PROGRESS ? config.getProgress()
                : status == STATUS_COMPLETED ? config.getCompleted()
                : status == STATUS_ERROR ? config.getError() : config.getCancelled();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(statusConfig.title)
                .setContentText(statusConfig.message)
                .setSmallIcon(statusConfig.iconResourceID)
                .setColor(statusConfig.iconColorResourceID)
                .setContentIntent(statusConfig.clickIntent)
                .setOnlyAlertOnce(!ringTone)
                .setOngoing(status == STATUS_IN_PROGRESS)
                .setAutoCancel(statusConfig.clearOnAction);
        if (status == STATUS_IN_PROGRESS) {
            // Shows an indeterminate bar when the total is 0, since the percent would stay at 0.
            builder.setProgress(100, info.getProgressPercent(), info.getTotalBytes() == 0);
        } else if (config.isRingToneEnabled()) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        for (UploadNotificationAction action : statusConfig.actions) {
            builder.addAction(action.icon, action.title, action.actionIntent);
        }
        // The id's hashCode is the notification id, so each status replaces the previous
        // notification of the same upload.
        manager.notify(request.uploadId.hashCode(), builder.build());
    }
}
