/*
 * Uploads a pending community post passed in the start intent. Audio posts are sent as a Volley
 * multipart file, and the returned link is then posted as JSON to an upsert endpoint. Video posts
 * are optionally trimmed and handed to a notification-backed MultipartUploadRequest. The intent's
 * post, trim path and trim positions are stored in fields that the upload methods read later, so
 * onHandleIntent must set them first. A non-null upsert reply removes the post from local drafts
 * when its id marks it as offline, and stopSelf runs after either that reply or an upsert error.
 * Compression through VideoCompressor also ends in the same video upload.
 */
package com.sylalix.mobile.community.question;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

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
import com.sylalix.mobile.videoupload.MultipartUploadRequest;
import com.sylalix.mobile.videoupload.UploadNotificationConfig;
import com.sylalix.mobile.videoupload.events.NotificationActionsReceiver;
import com.sylalix.mobile.videoupload.events.UploadReceiver;
import com.sylalix.mobile.volleyrequest.VolleyMultipartRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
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

public class PendingPostProcessService extends IntentService implements ResponseHandler.ResponseHandlerListener {
    private static final String TAG = PendingPostProcessService.class.getSimpleName();
    /**
     * Trim bounds from the intent; when both are 0 and no trim path is given, uploadVideo sends
     * the original file.
     */
    private int trimStartPosition;
    private int trimEndPosition;
    /**
     * Set to the trimmed file when trimming succeeds, and otherwise to the post's own link.
     */
    private String videoFilePath;
    /**
     * Assigned inside compressVideo's argument list and then used as the compressor's output
     * directory.
     */
    private String compressedVideoPath;
    private String trimFilePath;
    /**
     * The post from the most recent intent; getPayload and the upload callbacks read it.
     */
    private CommunityPost post;
    public static final boolean FIXED_LENGTH_STREAMING_MODE = true;

    public PendingPostProcessService() {
        super(TAG);
    }

    public PendingPostProcessService(String name) {
        super(name);
    }

    /**
     * Only ids beginning with "offline" are deleted from the local post store; null, empty or
     * other ids leave it unchanged.
     */
    private void clearFromDrafts(String postId) {
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        if (postId.startsWith("offline")) {
            NavDBProvider dbProvider = new NavDBProvider();
            dbProvider.removeCommunityPost(postId);
        }
    }

    /**
     * mkdirs also creates any missing parent directories and returns false without error if the
     * folder already exists, so repeated calls change nothing.
     */
    public static void createCompressDir(String baseDir, String dirPath) {
        File file = new File(baseDir + File.separator + "compressed");
        file.mkdirs();
    }

    /**
     * Builds the upsert body from the current post. Only the first small image is sent, so a list
     * [a, b] yields "images":["a"], and the key is left out when the list is empty.
     */
    private JSONObject getPayload(String audioLink) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("postId", post.getPostId());
        payload.put("newsTypeId", post.getNewsTypeId());
        payload.put("userId", post.getWho().getId());
        payload.put("link", audioLink);
        if (!CollectionUtils.isEmpty(post.getImageUrlSmall())) {
            JSONArray images = new JSONArray();
            images.put(post.getImageUrlSmall().get(0));
            payload.put("images", images);
        }
        return payload;
    }

    final String INTENT_ACTION = "com.sylalix.mobile.notification.action";
    NotificationActionsReceiver receiver;


    /**
     * If building the payload throws a JSONException, nothing is sent.
     */
    private void submitAudioLink(String audioLink) {
        try {
            String url = "https://api.feedapp.example/pvrest-2/restapi/vposts/upsertaudio?" + Util.getDefaultParamsOld();
            JSONObject payload = getPayload(audioLink);
            submitPost(url, payload);
        } catch (JSONException e) {
        }
    }

    /**
     * Drafts are cleared using the id in the server's reply, so removal happens only when that
     * returned id still starts with "offline".
     */
    private void submitPost(String url, JSONObject payload) {
        final String encodedUrl = Util.appendApiKey(url);
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, encodedUrl, payload,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) {
                            return;
                        }
                        try {
                            String responseStr = response.toString();
                            CommunityPost resp = new Gson().fromJson(responseStr, CommunityPost.class);
                            clearFromDrafts(resp.getPostId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        stopSelf();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // no need to show any message, if network error occurs
                        stopSelf();
                    }
                });
        request.fire();
    }

    private void submitVideoLink(String videoLink) {
        try {
            String url = "https://api.feedapp.example/pvrest-2/restapi/vposts/upsertvideo?" + Util.getDefaultParamsOld();
            JSONObject payload = getPayload(videoLink);
            submitPost(url, payload);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends the file at the post's link as the "files" part. The reply body is split on ';' and
     * its first piece becomes the link for the upsert, so "x.mp3;y.mp3" gives "x.mp3".
     */
    private void uploadAudio(final CommunityPost post) {
        String url = "https://api.feedapp.example/pvrest-2/restapi/upload/files/list?filetype=audio&relativepath=question";
        url = Util.appendApiKey(url);

        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                if (response == null) {
                    return;
                }
                // Decoded with the platform default charset.
                String rawData = new String(response.data);
                String[] arr = rawData.split(";");
                if (arr != null && arr.length > 0) {
                    final String audioLink = arr[0];
                    submitAudioLink(audioLink);
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse response = error.networkResponse;
                        String errorMessage = "Unknown error";
                        // Without an HTTP response the message depends on the error class; with
                        // one, the body text is logged instead.
                        if (response == null) {
                            if (error.getClass().equals(TimeoutError.class)) {
                                errorMessage = "Request timeout";
                            } else if (error.getClass().equals(NoConnectionError.class)) {
                                errorMessage = "Failed to connect server";
                            }
                        } else {
                            errorMessage = new String(response.data);
                        }
                        // An upload failure is only logged, and no upsert follows.
                        Timber.d("failed to upload audio" + errorMessage);
                    }
                }
        ) {
            @Override
            protected Map<String, List<DataPart>> getByteData() {
                Map<String, List<DataPart>> params = new HashMap<>();
                List<DataPart> fileList = new ArrayList<>();
                try {
                    // Five random characters make each upload's file name distinct. If reading the
                    // file fails, the request fails and nothing is sent.
                    String fileName = Utils.getRandomString(5) + "FeedAppAudioRecording.mp3";
                    fileList.add(new DataPart(fileName, Util.convert(post.getLink()), "audio/mp3"));
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                params.put("files", fileList);
                return params;
            }
        };
        // The timeout, retry count and backoff multiplier come from Util.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                Util.getMultipartRequestTimeOut(),
                Util.getMultipartRequestMaxRetryCount(),
                Util.getMultipartRequestBackoffMultiplier()));
        AppContext.getInstance().getRequestQueue().add(multipartRequest);
    }

    /**
     * The compressed folder path is stored in compressedVideoPath before the task starts; an empty
     * input path creates the folder but starts no compression.
     */
    public void compressVideo(String path) {
        createCompressDir(Environment.getExternalStorageDirectory() +
                        File.separator + "FeedApp",
                compressedVideoPath = Environment.getExternalStorageDirectory() +
                        File.separator + "FeedApp" +
                        File.separator + "compressed");



        if (!TextUtils.isEmpty(path)) {
            new VideoCompressor(this, path, compressedVideoPath).execute();
        }
    }

    /**
     * Recursively deletes a file, or a directory's contents and then the directory itself; the
     * results of the individual deletes are not checked, and true is returned in every case.
     */
    @Override
    public boolean deleteFile(String path) {
        java.util.List<File> files = new ArrayList<>();

        File f = new File(path);

        if (f.isDirectory())
            files.addAll(Arrays.asList(f.listFiles()));
        else
            files.add(f);

        for (File i : files) {
            if (i.isDirectory())
                deleteFile(i.toString());
            i.delete();
        }
        if (f.isDirectory())
            f.delete();
        return true;
    }

    /**
     * Runs compression off the main thread and passes the output path to uploadVideo(String) on
     * the main thread.
     */
    class VideoCompressor extends AsyncTask<String, Void, String> {

        String fileManagerString;
        String outPath;
        Context mContext;

        public VideoCompressor(Context context, String fileManagerStr, String outPath) {
            mContext = context;
            fileManagerString = fileManagerStr;
            this.outPath = outPath;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("Compress started", " on preExec");
        }

        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            try {
                // Returns null on URISyntaxException, and uploadVideo then receives that null.
                filePath = SiliCompressor.with(mContext).compressVideo(post.getPostId(),fileManagerString, outPath);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;
        }


        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            Log.e("Compress end", "Completed");

            uploadVideo(compressedFilePath);
        }

        @Override
        protected void onCancelled() {

        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("On Create ", "Gets called");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("PostPendingservice ", "On Destroy called");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // On Android O and later the service runs in the foreground with notification id 20 while
        // the intent is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = NotificationUtils.getNotification(this);
            startForeground(20, notification);
        }
            // With no extras, the fields keep whatever an earlier intent on this instance left in
            // them.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                post = extras.getParcelable("post.object");
                trimFilePath = extras.getString("file.path");
                trimStartPosition = extras.getInt("start.position");
                trimEndPosition = extras.getInt("end.position");
            }

        if(post!=null) {
            // Both branches need a non-empty link; posts with any other type id, or without a
            // link, are not uploaded.
            if ("89".equals(post.getNewsTypeId()) && !TextUtils.isEmpty(post.getLink())) {
                uploadAudio(post);
            } else if ("98".equals(post.getNewsTypeId()) && !TextUtils.isEmpty(post.getLink())) {
                uploadVideo(post);
            }
        }
        // Runs once the uploads are queued; their network work continues in the callbacks after
        // this returns.
        stopForeground(true);
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    /**
     * Because && binds tighter than ||, trimming is tried when the link and trim path are both
     * set, or whenever either trim position is nonzero. Any failure or null result falls back to
     * the post's original link; for example, positions 0 and 0 with no trim path upload the link
     * unchanged.
     */
    public void uploadVideo(CommunityPost post){

        videoFilePath = null;
        try {
            if (!TextUtils.isEmpty(post.getLink()) && !TextUtils.isEmpty(this.trimFilePath) || trimStartPosition != 0 || trimEndPosition != 0) {
                    /*trim video position check if any*/
                TrimVideoUtils trimVideoFile = new TrimVideoUtils(post.getLink(), this.trimFilePath, trimStartPosition, trimEndPosition);
                android.net.Uri uri = trimVideoFile.trim();
                if (uri != null) {
                    videoFilePath = uri.getPath();
                }
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(videoFilePath)) {
            videoFilePath = post.getLink();

        }
        uploadVideo(videoFilePath);
    }

    /**
     * One random upload id links the notification config, the UploadReceiver and the request, so
     * progress and results can be matched to this upload.
     */
    private void uploadVideo(String videoUri) {

        String url = "https://api.feedapp.example/pvrest-2/restapi/upload/files/list?filetype=video&relativepath=question";
        url = Util.appendApiKey(url);


        try {
            String postJson = new Gson().toJson(post);
            // The whole post is saved as JSON in preferences before the upload starts.
            CountrySharedPreference.getInstance().setUploadVideoPostObject(postJson);
            String uploadId = UUID.randomUUID().toString();

            UploadNotificationConfig config = Utils.getNotificationConfig(this, uploadId, R.string.video_upload, videoUri);
            //pass upload id to identify notification should have unique id for new upload
            UploadReceiver receiver = new UploadReceiver();
            receiver.setUploadId(uploadId, post);

            // Creating a multi part request
            MultipartUploadRequest request = new MultipartUploadRequest(this, uploadId, url)
                    .setMethod("POST")
                    .setUtf8Charset()
                    .setNotificationConfig(config)
                    .setMaxRetries(2)
                    .setUsesFixedLengthStreamingMode(FIXED_LENGTH_STREAMING_MODE);
            // Adding file to upload to request by specifying parameter name followed by file path
            request.addFileToUpload(videoUri,"files");
                    // Starting the upload
            request.startUpload();
        } catch (MalformedURLException | java.io.FileNotFoundException e) {
            // A malformed URL or a missing file is only printed, and the upload never starts.
            e.printStackTrace();
        }
    }



    /**
     * ResponseHandler callbacks are accepted but ignored; the uploads here report through their
     * own listeners.
     */
    @Override
    public void onResponse(Object response, int classT) {

    }

    @Override
    public void onErrorResponse(VolleyError error, int classType) {

    }
}
