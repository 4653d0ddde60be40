/*
 * Runs as a queued background job that takes a post and its media from an Intent and sends each
 * kind of media to the server: a recorded audio file, one video and a list of images. onHandleWork
 * copies the extras into fields and starts separate branches. Video goes from uploadVideo
 * (optional trim) to compressVideo to uploadCompressedVideo, which hands the file to a multipart
 * upload with its own notification. Audio and local images go up as Volley multipart requests
 * whose semicolon-separated responses give stored URLs, and those URLs are then upserted against
 * the post. The fields post, context and responseImageUrls are shared by the asynchronous
 * callbacks, so they hold whatever the latest onHandleWork set.
 */
package com.sylalix.mobile.videoupload;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.silicompressorr.SiliCompressor;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.videotrimmer.utils.TrimVideoUtils;
import com.sylalix.mobile.videoupload.events.UploadReceiver;
import com.sylalix.mobile.volleyrequest.VolleyMultipartRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements the ResponseHandler listener, but both of its callbacks are empty. Every network
 * result is handled by the anonymous listeners built inside each request method.
 */
public class PendingPostProcessJobService extends JobIntentService implements ResponseHandler.ResponseHandlerListener {
    private static final String TAG = PendingPostProcessJobService.class.getSimpleName();
    /**
     * Path of a recorded audio file taken from the Intent. submitPost deletes this file once an
     * upsert response arrives.
     */
    private String googleAudioFilePath;
    /**
     * Post parsed from the "post.object" extra and read by the payload builders. submitVideoLink's
     * JSON error path and submitVideoPost's error listener overwrite it with the copy saved in
     * shared preferences.
     */
    private CommunityPost post;
    /**
     * Video location from the "file.path" extra. On a retry, its "http" prefix or the substrings
     * it contains choose which stage of the video pipeline resumes.
     */
    private String localVideoFilePath;
    /**
     * Set by uploadVideo to the trimmed output when trimming returns a URI, otherwise to the path
     * it was given.
     */
    private String videoFilePath;
    /**
     * Output directory for compressed videos. compressVideo assigns it before compressing.
     */
    private String compressedVideoPath;
    /**
     * Trim bounds from the Intent, defaulting to 0. When both are 0, uploadVideo skips trimming.
     */
    private int trimStartPosition;
    private int trimEndPosition;
    private boolean retryVideoUpload;
    /**
     * Image entries from the Intent. Each is either an already stored server URL, a remote http
     * URL, or a local path or URI.
     */
    private ArrayList<String> localImages;
    /**
     * Set to this service at the start of onHandleWork. Toasts use it, and uploadImages checks it
     * before reading any file, so it stays null until the first job runs.
     */
    private Context context;
    private final int FOREGROUND_NOTIFICATION_ID = 32;
    /**
     * Collects stored image URLs from several callbacks, so every access synchronizes on the list
     * itself. It is cleared when a new image batch starts and again after a successful image
     * upsert.
     */
    private ArrayList<String> responseImageUrls = new ArrayList<>();
    /**
     * Passed to the multipart upload request in uploadCompressedVideo to set its fixed-length
     * streaming mode.
     */
    public static final boolean FIXED_LENGTH_STREAMING_MODE = true;


    public PendingPostProcessJobService() {
    }

    /**
     * Removes the post from the local draft store only when its ID starts with "offline". Null,
     * empty or other IDs are left alone.
     */
    private void clearFromDrafts(String postId) {
        if (TextUtils.isEmpty(postId)) return;
        if (postId.startsWith("offline")) {
            NavDBProvider navDBProvider = new NavDBProvider();
            navDBProvider.removeCommunityPost(postId);
        }
    }

    /**
     * Creates the "compressed" folder under path, along with any missing parents. The result of
     * mkdirs is ignored, so an existing folder causes no error.
     */
    public static void createCompressDir(String path, String file) {
        new File(path + File.separator + "compressed").mkdirs();
    }

    /**
     * Queues work under job ID 123. JobIntentService expects one fixed ID for all work sent to
     * this class.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, PendingPostProcessJobService.class, 123, intent);
    }

    /**
     * Reports a failed video upload for the post with a GET request carrying a fixed reason.
     * Nothing is sent for an empty ID, the response body is ignored, and errors are only printed.
     */
    private void fireVideoUploadFailApi(String postId) {
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        String url = "https://api.feedhub.example/pvrest-2/restapi/vposts/" + postId + "/failed?reason=failed%20to%20upload%20video";
        new VolleyJsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }).fire();
    }

    /**
     * Builds the ongoing foreground notification with an indeterminate progress bar. On Android O
     * and later it uses the channel that NotificationUtils creates; below O the empty channel ID
     * is passed to the builder.
     */
    public static Notification getNotification(Context context, String title, String message) {
        NotificationCompat.Builder builder;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = NotificationUtils.createNotificationChannel(manager);
        }
        builder = new NotificationCompat.Builder(context, channelId);
        builder.setPriority(Notification.PRIORITY_HIGH);
        // A max of 0 with indeterminate set to true shows a spinning bar instead of a percentage.
        builder.setProgress(0, 0, true);
        Notification notification = builder.setOngoing(true)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.pnotification)
                .setContentText(message)
                .build();
        // These flags are OR-ed onto the built notification so it is marked as a foreground,
        // non-clearable, ongoing event.
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        return notification;
    }

    /**
     * Builds the image upsert body with the post's ID, news type, user ID and the given URL list
     * under "images". With no post it returns an empty object. A JSONException is printed, and the
     * object filled so far is still returned.
     */
    private JSONObject getPayLoad(List<String> responseImages) {
        JSONObject mainObject = new JSONObject();
        if (post != null) {
            try {
                mainObject.put("postId", post.getPostId());
                mainObject.put("newsTypeId", post.getNewsTypeId());
                // Reads the ID through post.getWho(), so the post must carry that object, or a
                // NullPointerException escapes the JSONException catch.
                mainObject.put("userId", post.getWho().getId());
                if (!CollectionUtils.isEmpty(responseImages)) {
                    JSONArray array = new JSONArray();
                    // Locks the list because image upload callbacks may add to the same shared
                    // list while it is being copied.
                    synchronized (responseImages) {
                        for (String res : responseImages) {
                            array.put(res);
                        }
                    }
                    mainObject.put("images", array);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mainObject;
    }

    /**
     * Unlike getPayLoad, this takes its images from the post's own small image URLs. It wraps the
     * one link passed in as a one-element array under "audios", and a null or empty link leaves
     * that key out. Both the audio and the video submit paths call it.
     */
    private JSONObject getPayload(String audioLink) throws JSONException {
        JSONObject mainObject = new JSONObject();
        if (post != null) {
            mainObject.put("postId", post.getPostId());
            mainObject.put("newsTypeId", post.getNewsTypeId());
            mainObject.put("userId", post.getWho().getId());
            if (!CollectionUtils.isEmpty(post.getImageUrlSmall())) {
                JSONArray array = new JSONArray();
                for (String res : post.getImageUrlSmall()) {
                    array.put(res);
                }
                mainObject.put("images", array);
            }
            if (!TextUtils.isEmpty(audioLink)) {
                JSONArray array = new JSONArray();
                array.put(audioLink);
                mainObject.put("audios", array);
            }
        }
        return mainObject;
    }

    /**
     * Posts the audio link to the audio upsert endpoint with the default query parameters. If the
     * payload cannot be built, the JSONException is swallowed and no request is sent.
     */
    private void submitAudioLink(String audioLink) {
        try {
            JSONObject jsonObject = getPayload(audioLink);
            String audioPostUpsertUrl = "https://api.feedhub.example/pvrest-2/restapi/vposts/upsertaudio?" + Util.getDefaultParamsOld();
            submitPost(audioPostUpsertUrl, jsonObject);
        } catch (JSONException jsonException) {
            // continue
        }
    }

    /**
     * Sends the payload as a POST after adding the API key. A non-null response first deletes the
     * local audio recording, then parses the reply as a CommunityPost and drops the matching
     * offline draft. Failures while parsing are only printed.
     */
    private void submitPost(String url, JSONObject payLoad) {
        String postImagesUrl = Util.appendApiKey(url);
        new VolleyJsonObjectRequest(
                Request.Method.POST,
                postImagesUrl,
                payLoad,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) return;
                        try {
                            // The audio file is deleted even though the reply has not been checked
                            // yet, so a reply that fails to parse still leaves the file removed.
                            if (!TextUtils.isEmpty(googleAudioFilePath)) {
                                deleteFile(googleAudioFilePath);
                            }
                            Gson gson = new Gson();
                            CommunityPost updatedPost = gson.fromJson(response.toString(), CommunityPost.class);
                            clearFromDrafts(updatedPost.getPostId());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }).fire();
    }

    /**
     * Submits an already uploaded video URL to the video upsert endpoint. If the payload cannot be
     * built, it reloads the post saved in shared preferences and reports the upload as failed for
     * that post's ID.
     */
    private void submitVideoLink(String videoLink, Context context) {
        try {
            JSONObject payload = getPayload(videoLink);
            String videoUpsertUrl = "https://api.feedhub.example/pvrest-2/restapi/vposts/upsertvideo?" + Util.getDefaultParamsOld();
            submitVideoPost(context, videoUpsertUrl, payload);
        } catch (JSONException e) {
            String uploadVideoPostObject = CountrySharedPreference.getInstance().getUploadVideoPostObject();
            Gson gson = new Gson();
            post = gson.fromJson(uploadVideoPostObject, CommunityPost.class);
            if (post != null && !TextUtils.isEmpty(post.getPostId())) {
                fireVideoUploadFailApi(post.getPostId());
            }
        }
    }

    /**
     * On success it shows a toast and deletes the local record of the uploaded video, keyed by the
     * post ID the server returns. On error, and only while a post is loaded, it replaces post with
     * the copy saved in preferences and reports the failure for that copy's ID.
     */
    private void submitVideoPost(Context context, String url, JSONObject payLoad) {
        String postImagesUrl = Util.appendApiKey(url);
        new VolleyJsonObjectRequest(
                Request.Method.POST,
                postImagesUrl,
                payLoad,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) return;
                        try {
                            Toast.makeText(context, context.getString(R.string.video_upload_success), Toast.LENGTH_SHORT).show();
                            Gson gson = new Gson();
                            CommunityPost updatedPost = gson.fromJson(response.toString(), CommunityPost.class);
                            if (updatedPost != null && !TextUtils.isEmpty(updatedPost.getPostId())) {
                                NavDBProvider navDBProvider = new NavDBProvider();
                                navDBProvider.deleteUploadedVideoPost(updatedPost.getPostId());
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        if (post != null) {
                            String uploadVideoPostObject = CountrySharedPreference.getInstance().getUploadVideoPostObject();
                            Gson gson = new Gson();
                            post = gson.fromJson(uploadVideoPostObject, CommunityPost.class);
                            if (post != null && !TextUtils.isEmpty(post.getPostId())) {
                                fireVideoUploadFailApi(post.getPostId());
                            }
                        }
                    }
                }).fire();
    }

    /**
     * Uploads the audio file as one AMR multipart part, with the API key added to the URL. The
     * reply is a semicolon-separated list of stored links, and only the first is submitted. For
     * example, "a;b" submits "a". An empty body splits to [""], so submitAudioLink is still
     * called, but getPayload then leaves out "audios".
     */
    private void uploadAudio(String audioFilePath) {
        String uploadImagesUrl = Util.appendApiKey("https://api.feedhub.example/pvrest-2/restapi/upload/files/list?filetype=audio&relativepath=question");
        Request<NetworkResponse> multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                uploadImagesUrl,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        if (response != null) {
                            String resultResponse = new String(response.data);
                            String audioLinks[] = resultResponse.split(";");
                            if (audioLinks != null && audioLinks.length > 0) {
                                submitAudioLink(audioLinks[0]);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Without a network response, a timeout or a missing connection gets its
                        // own message and anything else stays "Unknown error". With a response,
                        // the message is the raw body text.
                        String errorMessage = "Unknown error";
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse == null) {
                            if (error.getClass().equals(TimeoutError.class)) {
                                errorMessage = "Request timeout";
                            } else if (error.getClass().equals(NoConnectionError.class)) {
                                errorMessage = "Failed to connect server";
                            }
                        } else {
                            String result = new String(networkResponse.data);
                            errorMessage = result;
                        }
                        Timber.d("failed to upload audio" + errorMessage);

                    }
                }) {
            @Override
            protected Map<String, List<VolleyMultipartRequest.DataPart>> getByteData() {
                Map<String, List<VolleyMultipartRequest.DataPart>> params = new HashMap<>();
                List<VolleyMultipartRequest.DataPart> dataParts = new ArrayList<>();
                try {
                    int randomString = 5;
                    String fileName = Utils.getRandomString(randomString) + "FeedHubAudioRecording.amr";
                    dataParts.add(new VolleyMultipartRequest.DataPart(
                            fileName,
                            Util.convert(audioFilePath),
                            "audio/amr"));
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                // If reading the file fails, the request fails and nothing is sent.
                params.put("files", dataParts);
                return params;
            }
        };
        // The timeout, retry count and backoff multiplier all come from Util, so audio and image
        // uploads share one retry policy.
        multipartRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        Util.getMultipartRequestTimeOut(), // initial_timeout
                        Util.getMultipartRequestMaxRetryCount(), // retry_count
                        Util.getMultipartRequestBackoffMultiplier() // back_off_multiplier
                )
        );
        // The request is queued on the app-wide Volley queue and runs asynchronously, so this
        // method returns before any upload finishes.
        AppContext.getInstance().getRequestQueue().add(multipartRequest);

    }

    /**
     * Saves the post JSON and the file path in preferences before uploading, and submitVideoLink
     * and submitVideoPost read that post back on failure. A fresh UUID ties the notification
     * config and the UploadReceiver to this upload. The request retries at most twice and sends
     * the file under the field "files".
     */
    private void uploadCompressedVideo(String videoFilePath) {
        String uploadImagesUrl = Util.appendApiKey("https://api.feedhub.example/pvrest-2/restapi/upload/files/list?filetype=video&relativepath=question");
        try {
            Gson gson = new Gson();
            String postJson = gson.toJson(post);
            CountrySharedPreference.getInstance().setUploadVideoPostObject(postJson);
            CountrySharedPreference.getInstance().setUploadFilePath(videoFilePath);
            String uploadId = UUID.randomUUID().toString();
            UploadNotificationConfig config = Utils.getNotificationConfig(this, uploadId, R.string.video_upload, videoFilePath);
            UploadReceiver uploadReceiver = new UploadReceiver();
            uploadReceiver.setUploadId(uploadId, post);
            MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, uploadImagesUrl)
                    .setMethod("POST")
                    .setUtf8Charset()
                    .setNotificationConfig(config)
                    .setMaxRetries(2)
                    .setUsesFixedLengthStreamingMode(FIXED_LENGTH_STREAMING_MODE);
            request.addFileToUpload(videoFilePath, "files");
            request.startUpload();
        } catch (MalformedURLException | FileNotFoundException e) {
            e.printStackTrace();
            // A malformed URL or a missing file reports the failure at once. This dereferences
            // post, so a post must be loaded.
            fireVideoUploadFailApi(post.getPostId());
        }
    }

    /**
     * Asks the server to fetch a remote image by URL and adds the returned "url" value to the
     * shared list. optString gives "" when the key is missing, so an empty entry can be added.
     * This callback starts no upsert itself, so the URL is sent only if a later upsert reads the
     * list after it arrives.
     */
    private void uploadImageViaPVUrl(String url) {
        String uploadUrl = "https://api.feedhub.example/pvrest-2/restapi/upload/url?url=" + url;
        new VolleyJsonObjectRequest(
                Request.Method.GET,
                uploadUrl,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String responseUrl = response.optString("url");
                            synchronized (responseImageUrls) {
                                responseImageUrls.add(responseUrl);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }).fire();
    }

    /**
     * Posts the collected image URLs against the post. On success it leaves the foreground state
     * and clears the shared list for the next batch. On error it also leaves the foreground state
     * and shows a failure toast through context.
     */
    private void upsertImagesUploadPost(List<String> responseImages) {
        String apiUrl = "https://api.feedhub.example/pvrest-2/restapi/vposts/upsertimages?" + Util.getDefaultParamsOld();
        JSONObject jsonObject = getPayLoad(responseImages);
        String postImagesUrl = Util.appendApiKey(apiUrl);
        new VolleyJsonObjectRequest(
                Request.Method.POST,
                postImagesUrl,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            stopForeground(true);
                            synchronized (responseImageUrls) {
                                responseImageUrls.clear();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopForeground(true);
                        error.printStackTrace();
                        Toast.makeText(context, "Failed to upload post", Toast.LENGTH_SHORT).show();
                    }
                }).fire();
    }

    /**
     * Picks the output folder by API level: an app directory on Android R and later, otherwise a
     * folder on external storage that is created first. Each dimension is cut by a quarter using
     * integer division, so 1920x1080 becomes 1920-480=1440 by 1080-270=810. The pixel count is
     * multiplied as int before widening, so 1920*1080 passes 2073600.
     */
    public void compressVideo(final String videoFilepath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            compressedVideoPath = Utils.getAppRootDirectory(this.getApplicationContext(), "compressed");
        } else {
            // The assignment inside the argument sets compressedVideoPath to the same folder that
            // this call creates.
            createCompressDir(Environment.getExternalStorageDirectory() + File.separator + "FeedHub",
                    compressedVideoPath = Environment.getExternalStorageDirectory() + File.separator + "FeedHub" + File.separator + "compressed");
        }
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoFilepath);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // The retriever is released before parsing. A missing metadata value makes parseInt
            // throw NumberFormatException, which the URISyntaxException catch does not handle.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            int height = Integer.parseInt(heightStr);
            int width = Integer.parseInt(widthStr);
            int rotationInt = Integer.parseInt(rotation);
            int newWidth = width - width / 4;
            int newHeight = height - height / 4;

            final long oldFileSizeLong = height * width;

            // Names the output after the post ID so that retries of the same post reuse one name.
            // Without an ID it falls back to the current time in milliseconds.
            String fileName = "";
            if (post != null && !TextUtils.isEmpty(post.getPostId())) {
                fileName = post.getPostId();
            } else {
                String timeStamp = String.valueOf(System.currentTimeMillis());
                fileName = timeStamp; // in case post id is not available
            }
            String compressedFilePath = SiliCompressor.with(this).compressVideo(fileName, videoFilepath, compressedVideoPath,
                    newWidth, newHeight, oldFileSizeLong);
            // Only a non-empty result removes the source file, records the new path in the local
            // database and starts the upload. An empty result stops the chain without any failure
            // report.
            if (!TextUtils.isEmpty(compressedFilePath)) {
                deleteFile(videoFilepath);
                if (post != null && !TextUtils.isEmpty(post.getPostId())) {
                    NavDBProvider navDBProvider = new NavDBProvider();
                    navDBProvider.updateVideoPostDetails(post.getPostId(), NavDBProvider.VIDEO_FILE_PATH, compressedFilePath);
                }
                uploadCompressedVideo(compressedFilePath);
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
            fireVideoUploadFailApi(post.getPostId());
        }
    }

    /**
     * Overrides Context.deleteFile, which would treat the argument as a private file name, and
     * deletes by absolute path instead. It returns true whether or not the file was removed, and
     * prints any exception.
     */
    @Override
    public boolean deleteFile(String path) {

        try {
            File file = new File(path);
            file.delete();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on JobIntentService's worker thread and starts foreground first so the job shows a
     * notification while it works. The audio, video and image branches run one after another in
     * this order. Each branch only queues asynchronous requests, so the stopForeground at the end
     * can run before those requests finish.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        startForeground(FOREGROUND_NOTIFICATION_ID, getNotification(this, getString(R.string.public_vibe), getString(R.string.video_uploading)));
        context = this;
        String postObject = intent.getStringExtra("post.object");
        Gson gson = new Gson();
        // Each job overwrites the shared fields, so callbacks still pending from an earlier job
        // read the newest post and paths.
        post = gson.fromJson(postObject, CommunityPost.class);
        googleAudioFilePath = intent.getStringExtra("google.audio.file.path");
        localVideoFilePath = intent.getStringExtra("file.path");
        trimStartPosition = intent.getIntExtra("start.position", 0);
        trimEndPosition = intent.getIntExtra("end.position", 0);
        retryVideoUpload = intent.getBooleanExtra("retry.video.upload", false);
        localImages = intent.getStringArrayListExtra("local.images");

        if (!TextUtils.isEmpty(googleAudioFilePath)) {
            uploadAudio(googleAudioFilePath);
        }
        if (!TextUtils.isEmpty(localVideoFilePath)) {
            // On a retry, an http URL means the video is already stored and only its link is
            // submitted. A path containing "trimmed" resumes at compression, and one containing
            // "compressed" resumes at upload. Any other path restarts the full pipeline, but only
            // if the file still exists.
            if (retryVideoUpload) {
                if (localVideoFilePath.startsWith("http")) {
                    submitVideoLink(localVideoFilePath, context);
                } else {
                    if (localVideoFilePath.contains("trimmed")) {
                        compressVideo(localVideoFilePath);
                    } else if (localVideoFilePath.contains("compressed")) {
                        uploadCompressedVideo(localVideoFilePath);
                    } else if (new File(localVideoFilePath).exists()) {
                        uploadVideo(localVideoFilePath);
                    }
                }
            } else {
                uploadVideo(localVideoFilePath);
            }
        }

        // Sorts each non-empty entry into one of three cases. An entry containing "pvibe" counts
        // as already stored and goes straight to the shared list. An http entry is fetched by the
        // server, and anything else is read from local storage.
        if (!CollectionUtils.isEmpty(localImages)) {
            synchronized (responseImageUrls) {
                responseImageUrls.clear();
            }
            ArrayList<String> filePaths = new ArrayList<>();
            for (String str : localImages) {
                if (!TextUtils.isEmpty(str)) {
                    if (str.contains("pvibe")) {
                        synchronized (responseImageUrls) {
                            responseImageUrls.add(str);
                        }
                    } else if (str.startsWith("http")) {
                        uploadImageViaPVUrl(str);
                    } else {
                        filePaths.add(str);
                    }
                }
            }

            // With local files, uploadImages starts the upsert after its reply arrives. Otherwise
            // the entries collected so far are upserted at once.
            if (!CollectionUtils.isEmpty(filePaths)) {
                uploadImages(filePaths);
            } else if (!CollectionUtils.isEmpty(responseImageUrls)) {
                upsertImagesUploadPost(responseImageUrls);
            }
        }
        stopForeground(true);
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Sends every local image in one multipart request. The semicolon-separated reply is appended
     * to the shared list, which may already hold stored URLs, and the combined list is then
     * upserted. Errors are logged, with a message chosen the same way as for audio, and no upsert
     * is made.
     */
    void uploadImages(ArrayList<String> localImages) {

        String uploadImagesUrl = Util.appendApiKey("https://api.feedhub.example/pvrest-2/restapi/upload/files/list?filetype=image&relativepath=topic");

        Request<NetworkResponse> multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                uploadImagesUrl,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        stopForeground(true);
                        List<String> imageUrlSmall = new ArrayList<>();
                        if (response != null) {
                            String resultResponse = new String(response.data);
                            String arr[] = resultResponse.split(";");
                            List<String> imageUrlOriginal = Arrays.asList(arr);
                            synchronized (responseImageUrls) {
                                responseImageUrls.addAll(imageUrlOriginal);
                            }
                            if (!CollectionUtils.isEmpty(responseImageUrls)) {
                                upsertImagesUploadPost(responseImageUrls);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopForeground(true);
                        String errorMessage = "Unknown error";
                        NetworkResponse networkResponse = error.networkResponse;
                        Timber.d(" upLoadImages " + error.getMessage());
                        if (networkResponse == null) {
                            if (error.getClass().equals(TimeoutError.class)) {
                                errorMessage = "Request timeout";
                            } else if (error.getClass().equals(NoConnectionError.class)) {
                                errorMessage = "Failed to connect server";
                            }
                        } else {
                            String result = new String(networkResponse.data);
                            errorMessage = result;
                        }
                        Log.i(TAG, errorMessage);
                        error.printStackTrace();

                    }
                }) {
            @Override
            protected Map<String, List<VolleyMultipartRequest.DataPart>> getByteData() {
                Map<String, List<VolleyMultipartRequest.DataPart>> params = new HashMap<>();
                List<VolleyMultipartRequest.DataPart> dataParts = new ArrayList<>();
                int count = 1;
                // Paths containing the app's package name are parsed as URIs, and others are
                // wrapped as file URIs. Each is read through the ContentResolver, and a null
                // stream gives an empty part. An IOException skips that image, but count still
                // advances, so the second image is always named file_cover2_<millis>.jpg.
                for (String filePath : localImages) {
                    try {
                        if (context != null && !TextUtils.isEmpty(filePath)) {
                            final Uri imageUri;
                            if (filePath.contains(getPackageName())) {
                                imageUri = Uri.parse(filePath);
                            } else {
                                imageUri = Uri.fromFile(new File(filePath));
                            }
                            ContentResolver cr = getContentResolver();
                            byte[] imageBytes = new byte[0];
                            InputStream in;
                            in = cr.openInputStream(imageUri);
                            if (in != null) {
                                imageBytes = Utils.getBytesFromStream(in);
                            }
                            dataParts.add(new VolleyMultipartRequest.DataPart(
                                    "file_cover" + count + "_" + Util.getCurrentTimeInMillis() + ".jpg",
                                    imageBytes, "image/jpeg"));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    count++;
                }
                params.put("files", dataParts);
                return params;
            }
        };
        multipartRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        Util.getMultipartRequestTimeOut(), // initial_timeout
                        Util.getMultipartRequestMaxRetryCount(), // retry_count
                        Util.getMultipartRequestBackoffMultiplier() // back_off_multiplier
                )
        );
        AppContext.getInstance().getRequestQueue().add(multipartRequest);
    }

    @Override
    public void onResponse(Object response, int code) {
    }

    @Override
    public void onErrorResponse(VolleyError error, int code) {
    }

    /**
     * Trims only when a bound is non-zero, and uses the trimmed file's path when the trim returns
     * a URI. The chosen path is stored in the local database before compression so that a retry
     * can resume from it. Any exception, including one from compressVideo, is printed and reported
     * as a failed upload for the post.
     */
    public void uploadVideo(String filePath) {
        try {
            // Cleared first so that a path left over from an earlier job is never reused when
            // trimming is skipped or fails.
            videoFilePath = null;
            if (!TextUtils.isEmpty(filePath) && (trimStartPosition != 0 || trimEndPosition != 0)) {
                TrimVideoUtils trimVideoUtils = new TrimVideoUtils(filePath, Utils.getTrimmedVideosDirectory(getApplicationContext()),
                        trimStartPosition, trimEndPosition);
                Uri trimmedUri = trimVideoUtils.trim();
                if (trimmedUri != null) {
                    videoFilePath = trimmedUri.getPath();
                }
            }
            if (TextUtils.isEmpty(videoFilePath)) {
                videoFilePath = filePath;
            }
            // update video file path in local db
            NavDBProvider navDBProvider = new NavDBProvider();
            navDBProvider.updateVideoPostDetails(post.getPostId(), NavDBProvider.VIDEO_FILE_PATH, videoFilePath);
            compressVideo(videoFilePath);
        } catch (Exception e) {
            e.printStackTrace();
            fireVideoUploadFailApi(post.getPostId());
        }
    }
}
