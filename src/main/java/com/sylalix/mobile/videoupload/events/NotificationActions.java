/*
 * Builds the broadcast PendingIntents that upload and download notifications use as their actions.
 * Each factory aims an explicit intent at NotificationActionsReceiver with the shared
 * INTENT_ACTION. It stores an action code under PARAM_ACTION and adds the extras that the receiver
 * reads back for that action. The key and code constants are protected, so the receiver in the
 * same package can match on them while the class itself cannot be instantiated.
 */
package com.sylalix.mobile.videoupload.events;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sylalix.mobile.utils.common.AndroidUtils;

public class NotificationActions {

    /**
     * NotificationActionsReceiver ignores any intent whose action is not equal to this string.
     */
    public static String INTENT_ACTION              = "com.sylalix.mobile.notification.action";
    /**
     * Action codes stored under PARAM_ACTION. The receiver compares them with equals, so each one
     * must stay distinct.
     */
    protected static final String ACTION_SHARE_VIDEO = "shareVideoAction";
    protected static final String ACTION_CANCEL_UPLOAD = "cancelUpload";
    /**
     * Extra key for the local file path. The cancel action sets it too, but the receiver reads it
     * only when retrying an upload.
     */
    protected static final String UPLOAD_FILE_PATH     = "filePath";
    protected static final String ACTION_RETRY_DOWNLOAD = "retryDownload";

    protected static final String ACTION_RETRY_UPLOAD = "retryUpload";

    protected static final String PARAM_ACTION    = "action";
    protected static final String PARAM_UPLOAD_ID = "uploadId";


    // Prevent this class from getting instantiated
    private NotificationActions() {
    }

    /**
     * This method is used to get a Pending Intent for cancelling the current upload
     *
     * @param context Application context
     * @param requestCode Pending intent request code
     * @param uploadId Current upload id
     * @return PendingIntent
     */
    public static PendingIntent getCancelUploadAction(final Context context, final int requestCode,
                                                      final String uploadId,String filePath) {
        // The upload id stored here reaches UploadService.stopUpload in the receiver.
        final Intent intent = new Intent(context, NotificationActionsReceiver.class);
        intent.setAction(INTENT_ACTION);
        intent.putExtra(PARAM_ACTION, ACTION_CANCEL_UPLOAD);
        intent.putExtra(PARAM_UPLOAD_ID, uploadId);
        intent.putExtra(UPLOAD_FILE_PATH, filePath);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // request code and an equal intent. Extras are not part of that comparison, and all four
        // factories share the same action and component. Callers therefore need a distinct request
        // code for each action that must stay live at the same time.
        return PendingIntent.getBroadcast(context, requestCode, intent, AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT, false));
    }


    /**
     * Builds the share action. The receiver skips sharing when the directory extra is empty, and
     * it reads notification.id back with a default of 0.
     */
    public static PendingIntent getShareAction(final Context context, final int requestCode,
                                               final String videoFileName, final String videopath,
                                               int notificationId,String sharePvLink,String postId) {
        final Intent intent = new Intent(context, NotificationActionsReceiver.class);
        intent.setAction(INTENT_ACTION);
        intent.putExtra(PARAM_ACTION, ACTION_SHARE_VIDEO);
        intent.putExtra("video.file.name", videoFileName);
        intent.putExtra("video.file.directory", videopath);
        intent.putExtra("notification.id", notificationId);
        intent.putExtra("share.pvlink", sharePvLink);
        intent.putExtra("post.id", postId);
        return PendingIntent.getBroadcast(context, requestCode, intent, AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT, false));
    }

    /**
     * Builds the retry-download action. The receiver copies these extras into a
     * DownloadFileIntentService intent, except notification.id, which it uses to dismiss the
     * failed notification.
     */
    public static PendingIntent getRetryDownloadAction(final Context context, final int requestCode,
                                                       final String videoFileDirectory, final String videoEndpath, String videoName,
                                                       String videoFileLink, String sharePVLink,String postId,int notificationId) {
        final Intent intent = new Intent(context, NotificationActionsReceiver.class);
        intent.setAction(INTENT_ACTION);
        intent.putExtra(PARAM_ACTION, ACTION_RETRY_DOWNLOAD);
        intent.putExtra("video.file.directory", videoFileDirectory);
        intent.putExtra("video.file.name", videoName);
        intent.putExtra("video.end.path", videoEndpath);
        intent.putExtra("video.link", videoFileLink);
        intent.putExtra("share.pvlink", sharePVLink);
        intent.putExtra("post.id", postId);
        intent.putExtra("notification.id", notificationId);
        return PendingIntent.getBroadcast(context, requestCode, intent, AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT, false));
    }


    /**
     * Carries the same extras as the cancel action. On this path the receiver reads only filePath
     * and restarts the upload under a newly generated id.
     */
    public static PendingIntent getRetryUploadAction(final Context context, final int requestCode,
                                                       final String uploadId,String filePath) {
        final Intent intent = new Intent(context, NotificationActionsReceiver.class);
        intent.setAction(INTENT_ACTION);
        intent.putExtra(PARAM_ACTION, ACTION_RETRY_UPLOAD);
        intent.putExtra(PARAM_UPLOAD_ID, uploadId);
        intent.putExtra(UPLOAD_FILE_PATH, filePath);
        return PendingIntent.getBroadcast(context, requestCode, intent, AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT, false));
    }
}
