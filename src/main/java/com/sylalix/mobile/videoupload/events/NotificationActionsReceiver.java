/*
 * Handles taps on the notification actions built by NotificationActions. onReceive accepts only
 * intents that carry INTENT_ACTION, then dispatches on the PARAM_ACTION extra. Cancel stops an
 * upload through UploadService, retry-upload starts a fresh multipart upload, share hands the
 * video to Utils.shareVideo, and retry-download restarts DownloadFileIntentService. Both retry
 * paths check connectivity first and show a toast when offline. The context field is set at the
 * start of onReceive and read by uploadVideo, so uploadVideo depends on running inside onReceive.
 */
package com.sylalix.mobile.videoupload.events;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.DownloadFileIntentService;
import com.sylalix.mobile.videoupload.MultipartUploadRequest;
import com.sylalix.mobile.videoupload.UploadNotificationConfig;
import com.sylalix.mobile.videoupload.UploadService;

import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.util.UUID;

/**
 * A BroadcastReceiver that receives the action intents built by NotificationActions
 * and cancels or retries uploads, shares videos or retries downloads accordingly
 */
public class NotificationActionsReceiver extends BroadcastReceiver {

    /**
     * Assigned on each onReceive and read by uploadVideo when it builds the notification config
     * and the request.
     */
    Context context;

    /**
     * Passed to setUsesFixedLengthStreamingMode for every upload started by a retry.
     */
    public static final boolean FIXED_LENGTH_STREAMING_MODE = true;
    /**
     * This method is used to restart the upload of the given file.
     * Returns whether the file was handed to the upload service.
     */
    private boolean onUserRequestedRetryUpload(String filePath) {
        return uploadVideo(filePath);
    }

    /**
     * This method is used to stop the current upload
     *
     * @param uploadId Video Upload Id
     */
    private void onUserRequestedUploadCancellation(String uploadId) {
        UploadService.stopUpload(uploadId);
    }

    /**
     * Starts a new multipart POST of the file under a freshly generated upload id. The post
     * metadata comes from the shared preference, not from the intent. Returns whether the file
     * was handed to the upload service.
     */
    private boolean uploadVideo(String filePath) {
        final String url = "https://api.videoshare.example/pvrest-2/restapi/upload/files/list?filetype=video&relativepath=question";
        final String fileUrl = com.sylalix.mobile.utils.Util.appendApiKey(url);
        try {
            // Round-trips the stored post JSON through CommunityPost and writes it back, so the
            // preference ends up in Gson's serialized form. If nothing is stored, fromJson yields
            // null and the literal "null" is written back.
            String jsonString = CountrySharedPreference.getInstance().getUploadVideoPostObject();
            Gson gson = new Gson();
            CommunityPost communityPost = gson.fromJson(jsonString, CommunityPost.class);
            jsonString = gson.toJson(communityPost);
            CountrySharedPreference.getInstance().setUploadVideoPostObject(jsonString);
            // A new random id is created for each retry. The same id names the notification
            // config, the UploadReceiver and the request.
            String uploadId = UUID.randomUUID().toString();
            UploadNotificationConfig uploadNotificationConfig = Utils.getNotificationConfig(context, uploadId, R.string.video_upload, filePath);
            UploadReceiver uploadReceiver = new UploadReceiver();
            uploadReceiver.setUploadId(uploadId, communityPost);
            // setMaxRetries(2) lets the upload service retry a failed transfer up to two times.
            MultipartUploadRequest request = new MultipartUploadRequest(context, uploadId, fileUrl)
                    .setMethod("POST")
                    .setUtf8Charset()
                    .setNotificationConfig(uploadNotificationConfig)
                    .setMaxRetries(2)
                    .setUsesFixedLengthStreamingMode(FIXED_LENGTH_STREAMING_MODE);

            // The file goes into the multipart field named "files". A FileNotFoundException raised
            // here lands in the catch below and makes the method return false.
            request.addFileToUpload(filePath, "files");
            request.startUpload();
            return true;

        } catch (MalformedURLException | FileNotFoundException exc) {
            // Only these two checked exceptions are caught. In both cases the stack trace is
            // printed and the method falls through to return false.
            exc.printStackTrace();
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Null intents and intents with any other action are ignored.
        if (intent != null && NotificationActions.INTENT_ACTION.equals(intent.getAction())) {

            // This check is a separate if, outside the else-if chain below. Because an intent
            // carries only one action value, at most one branch runs.
            if (NotificationActions.ACTION_CANCEL_UPLOAD.equals(intent.getStringExtra(NotificationActions.PARAM_ACTION))) {
                onUserRequestedUploadCancellation(intent.getStringExtra(NotificationActions.PARAM_UPLOAD_ID));
            }

            if (NotificationActions.ACTION_RETRY_UPLOAD.equals(intent.getStringExtra(NotificationActions.PARAM_ACTION))) {
                if (Util.isConnectedToNetwork(context)) {
                    boolean uploadStarted = onUserRequestedRetryUpload(intent.getStringExtra(NotificationActions.UPLOAD_FILE_PATH));
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The error notification's id comes from preferences, and 0 counts as none.
                    // That notification is dismissed only when the upload was actually handed to
                    // the upload service.
                    int id = CountrySharedPreference.getInstance().getNotificationIDofUploadError();
                    if (uploadStarted && id != 0 && notificationManager != null) {
                        notificationManager.cancel(id);
                    }
                } else {
                    // Offline taps only show a toast. Nothing is retried and the error
                    // notification stays.
                    Toast.makeText(context, R.string.please_connect_to_network, Toast.LENGTH_SHORT).show();
                }

            } else if (NotificationActions.ACTION_SHARE_VIDEO.equals(intent.getStringExtra(NotificationActions.PARAM_ACTION))) {
                String videoFileName = intent.getStringExtra("video.file.name");
                String filePath = intent.getStringExtra("video.file.directory");
                int id = intent.getIntExtra("notification.id", 0);
                String pvlink = intent.getStringExtra("share.pvlink");
                String postId = intent.getStringExtra("post.id");
                // Sharing is skipped when the directory extra is null or empty. The file name,
                // link and post id are passed as they are.
                if (!TextUtils.isEmpty(filePath)) {
                    Utils.shareVideo(context, videoFileName, filePath, id, pvlink, postId);
                }

            } else if (NotificationActions.ACTION_RETRY_DOWNLOAD.equals(intent.getStringExtra(NotificationActions.PARAM_ACTION))) {
                if (com.sylalix.mobile.utils.Util.isConnectedToNetwork(context)) {
                    String videoLink = intent.getStringExtra("video.link");
                    String videoFileDirectory = intent.getStringExtra("video.file.directory");
                    String videoFileName = intent.getStringExtra("video.file.name");
                    String endPath = intent.getStringExtra("video.end.path");
                    String shareLink = intent.getStringExtra("share.pvlink");
                    String postId = intent.getStringExtra("post.id");
                    // The notification id is not forwarded to the service. It is used below to
                    // dismiss the notification this action came from, and defaults to 0 if absent.
                    int notificationId = intent.getIntExtra("notification.id",0);
                    Intent startServiceIntent = new Intent(context, DownloadFileIntentService.class);
                    startServiceIntent.putExtra("video.file.directory", videoFileDirectory);
                    startServiceIntent.putExtra("video.file.name", videoFileName);
                    startServiceIntent.putExtra("video.end.path", endPath);
                    startServiceIntent.putExtra("video.link", videoLink);
                    startServiceIntent.putExtra("share.pvlink",shareLink);
                    startServiceIntent.putExtra("post.id", postId);
                    com.sylalix.mobile.utils.Util.startService(context, startServiceIntent);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The notification is dismissed right after the service start is requested.
                    notificationManager.cancel(notificationId);
                } else {
                    Toast.makeText(context, R.string.please_connect_to_network, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
