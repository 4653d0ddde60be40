/*
 * Finishes processing a pending community post passed in the "post.object" extra. For an audio
 * post, the recording is uploaded and the returned file name is then submitted as the post link.
 * For a video post, the file is optionally trimmed and handed to a background multipart upload
 * that shows a progress notification. Progress is counted on an AsyncServiceWorkMerger of NB_TASKS
 * steps, which doWorkContinue creates per call and which reports to the service callback. The
 * post, trim settings and merger live in fields that doWork fills and that the Volley callbacks,
 * the compressor task and the upload methods read later, so each of these uses whatever doWork
 * stored last.
 */
package com.sylalix.mobile.community.question;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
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
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.silicompressorr.SiliCompressor;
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

@Deprecated
public class PendingPostProcessServiceDelegate extends PVServiceDelegate implements ResponseHandler.ResponseHandlerListener {
    /**
     * These are the steps the merger waits for on the audio path: the doWork step, the file upload
     * response and the link submission response.
     */
    private static final int NB_TASKS = 3;
    private AsyncServiceWorkMerger merger;
    private CommunityPost post;
    private static final String TAG = "PendingPostProcessServiceDelegate";
    private String videoFilePath;
    private String compressedVideoPath;
    private String trimFilePath;
    private int trimStartPosition;
    private int trimEndPosition;
    final String INTENT_ACTION = "com.sylalix.mobile.notification.action";
    NotificationActionsReceiver receiver;
    public PendingPostProcessServiceDelegate() {
    }

    /**
     * Only ids starting with "offline" name local drafts, and those are removed from the local
     * database. Empty or null ids and other ids are left alone.
     */
    private void clearFromDrafts(String pendingPostId) {
        if (TextUtils.isEmpty(pendingPostId)) return;
        if (pendingPostId.startsWith("offline")) {
            //delete from local db
            NavDBProvider dbProvider = new NavDBProvider();
            dbProvider.removeCommunityPost(pendingPostId);
        }
    }

    /**
     * Extras missing from the bundle leave the trim positions at 0 and the trim path null. A null
     * intent or bundle leaves the fields from any earlier call untouched.
     */
    private void doWork(@Nullable Intent intent, AsyncServiceWorkMerger merger) {
        this.merger = merger;
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            post = bundle.getParcelable("post.object");
            trimFilePath = bundle.getString("file.path");
            trimStartPosition = bundle.getInt("start.position");
            trimEndPosition = bundle.getInt("end.position");
        }
        // newsTypeId "89" goes to the audio upload and "98" to the video upload, both only with a
        // non-empty link. Anything else, or no post, calls forceFinish instead of counting steps.
        // The video upload goes on in the upload service once started, so its remaining steps are
        // counted done here.
        if (post != null) {
            if ("89".equals(post.getNewsTypeId()) && !TextUtils.isEmpty(post.getLink())) {
                merger.increment();
                uploadAudio(post);
            } else if ("98".equals(post.getNewsTypeId()) && !TextUtils.isEmpty(post.getLink())) {
                merger.increment();
                uploadVideo(post);
                merger.forceFinish();
            } else {
                merger.forceFinish();
            }
        } else {
            merger.forceFinish();
        }
    }

    /**
     * Builds the upsert body from the post field rather than a parameter, plus the given link.
     * "images" holds only the first small image URL and is omitted when there is none.
     */
    private JSONObject getPayload(String link) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("postId", post.getPostId());
        payload.put("newsTypeId", post.getNewsTypeId());
        payload.put("userId", post.getWho().getId());
        payload.put("link", link);
        if (!CollectionUtils.isEmpty(post.getImageUrlSmall())) {
            JSONArray arr = new JSONArray();
            arr.put(post.getImageUrlSmall().get(0));
            payload.put("images", arr);
        }
        return payload;
    }

    /**
     * A JSON error while building the payload reports an error to the merger and sends nothing.
     */
    private void submitAudioLink(String link) {
        try {
            String url = "https://api.service.example/pvrest-2/restapi/vposts/upsertaudio?" + Util.getDefaultParamsOld();
            JSONObject payload = getPayload(link);
            submitPost(url, payload);
        } catch (JSONException e) {
            merger.incrementOnError();
        }
    }

    /**
     * Posts the recording at post.getLink() as a multipart "files" part. The server reply names
     * the stored files, and its first entry becomes the submitted link.
     */
    private void uploadAudio(final CommunityPost post) {
        String url = Util.appendApiKey("https://api.service.example/pvrest-2/restapi/upload/files/list?filetype=audio&relativepath=question");
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                if (response != null) {
                    String result = new String(response.data);
                    // Example: a reply of "a.mp3;b.mp3" submits only "a.mp3".
                    String[] filenamesArray = result.split(";");
                    if (filenamesArray != null && filenamesArray.length > 0) {
                        submitAudioLink(filenamesArray[0]);
                    } else {
                        merger.increment();
                    }
                }
                // The upload step is counted whether or not a response object arrived. Without
                // one, no submission follows and only this step is counted. With one, a successful
                // link submission adds the third step.
                merger.increment();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The logged message is the fixed prefix plus either the server's body or a reason
                // chosen by the exact error class. The step is then counted and an error is
                // reported, so a failed upload still advances the merger.
                NetworkResponse networkResponse = error.networkResponse;
                String errorMessage = "failed to upload audio";
                if (networkResponse == null) {
                    if (error.getClass().equals(TimeoutError.class)) {
                        errorMessage += "Request timeout";
                    } else if (error.getClass().equals(NoConnectionError.class)) {
                        errorMessage += "Failed to connect server";
                    } else {
                        errorMessage += "Unknown error";
                    }
                } else {
                    String result = new String(networkResponse.data);
                    errorMessage += result;
                }
                Timber.d(errorMessage);
                merger.increment();
                merger.incrementOnError();

            }
        }) {
            @Override
            protected Map<String, List<VolleyMultipartRequest.DataPart>> getByteData() {
                Map<String, List<VolleyMultipartRequest.DataPart>> params = new HashMap<>();
                List<VolleyMultipartRequest.DataPart> list = new ArrayList<>();
                try {
                    // The random 5-character prefix keeps upload names distinct. If reading the
                    // file throws, the request fails and nothing is sent.
                    String filename = Utils.getRandomString(5) +"PublicVibeAudioRecording.mp3";
                    list.add(new VolleyMultipartRequest.DataPart(filename, Util.convert(post.getLink()), "audio/mp3"));
                } catch (IOException exception) {
                    ThrowableX.printStackTraceIfDebug(exception);
                    throw new RuntimeException(exception);
                }
                params.put("files", list);
                return params;
            }
        };

        multipartRequest.setRetryPolicy(new
                DefaultRetryPolicy(Util.getMultipartRequestTimeOut(), Util.getMultipartRequestMaxRetryCount(), Util.getMultipartRequestBackoffMultiplier()));
        AppContext.getInstance().getRequestQueue().add(multipartRequest);
    }

    /**
     * Creates the "compressed" folder under inPath, with any missing parents, when it does not
     * already exist.
     */
    public static void createCompressDir(String inPath, String outPath) {
        File folder = new File(inPath + File.separator + "compressed");
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }


    /**
     * Sets compressedVideoPath to the compressed folder on external storage. A VideoCompressor is
     * started only for a non-empty path; an empty path just prepares the folder.
     */
    public void compressVideo(String path) {

        String videoPath = Environment.getExternalStorageDirectory() + File.separator
                + "PublicVibe";
        compressedVideoPath = Environment.getExternalStorageDirectory() + File.separator
                + "PublicVibe" + File.separator + "compressed";
        createCompressDir(videoPath, compressedVideoPath);
        if (!TextUtils.isEmpty(path)) {
            new VideoCompressor(AppContext.getInstance(), path, compressedVideoPath).execute();
        }
    }


    /**
     * Deletes a file, or empties a directory. Entries are removed depth-first, each subdirectory
     * being emptied by recursion before its own delete, but a directory passed as path is itself
     * kept. The result is true whenever the method returns, whether or not the deletes succeeded.
     */
    public boolean deleteFile(String path) {
        List<File> fileArray = new ArrayList<>();
        File toDelete = new File(path);
        if(toDelete.isDirectory()){
            fileArray.addAll(Arrays.asList(toDelete.listFiles()));
        }else{
            fileArray.add(toDelete);
        }
        for(File innerFile : fileArray) {
            if(innerFile.isDirectory()){
                deleteFile(innerFile.toString());
            }
            innerFile.delete();
        }
        return true;
    }


    /**
     * Compresses a video off the main thread and passes the output path to uploadVideo(String) in
     * onPostExecute. After a URISyntaxException, the path passed on is null.
     */
    class VideoCompressor extends AsyncTask<String, Void, String> {
        Context mContext;
        String fileManagerString;
        String outPath;

        public VideoCompressor(Context mContext, String fileManagerString, String outPath) {
            this.mContext = mContext;
            this.fileManagerString = fileManagerString;
            this.outPath = outPath;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("Compress started", " on preExec");
        }

        @Override
        protected String doInBackground(String... strings) {
            String filePath = null;
            try {
                // The output is named from the post field's id, so post must be set before the
                // task executes.
                filePath = SiliCompressor.with(mContext)
                        .compressVideo(post.getPostId(), fileManagerString, outPath);

            } catch (URISyntaxException e) {
                ThrowableX.printStackTraceIfDebug(e);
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

    /**
     * Fires a JSON POST with the API key appended. A success counts a step even if the reply
     * cannot be parsed into a CommunityPost, and a parsed reply clears the matching offline draft.
     * A failure reports an error to the merger.
     */
    private void submitPost(String api, JSONObject jsonBody) {
        String url = Util.appendApiKey(api);
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(
                Request.Method.POST, url, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    Gson gson = new Gson();
                    CommunityPost mPost = gson.fromJson(jsonObject.toString(), CommunityPost.class);
                    clearFromDrafts(mPost.getPostId());
                } catch (Exception e) {
                    ThrowableX.printStackTraceIfDebug(e);
                }
                merger.increment();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                merger.incrementOnError();
            }
        });
        request.fire();
    }

    /**
     * A fresh merger per call ties this work to its own callback, and doWork stores it in the
     * merger field before anything else.
     */
    @Override
    protected void doWorkContinue(@NonNull Context context, @Nullable Intent intent, @NonNull Map<String, Object> map, @NonNull AsyncServiceWorkCallback asyncServiceWorkCallback) {
        doWork(intent, new AsyncServiceWorkMerger(NB_TASKS, asyncServiceWorkCallback));
    }

    /**
     * These listener callbacks count an error or a step on the current merger, so they rely on
     * doWork having set it.
     */
    @Override
    public void onErrorResponse(VolleyError error, int tag) {
        merger.incrementOnError();
    }

    @Override
    public void onResponse(Object responseString, int tag) {
        merger.increment();
    }

    /**
     * Trims when both the link and the trim output path are set, or when either trim position is
     * non-zero. Any exception from trimming is swallowed, and if no trimmed path results, the
     * original link is uploaded. Example: with no trim extras, the positions are 0 and 0 and the
     * path is null, so post.getLink() is uploaded untrimmed.
     */
    public void uploadVideo(com.sylalix.mobile.community.model.CommunityPost post) {
        videoFilePath = null;
        try {
            if ((!TextUtils.isEmpty(post.getLink()) && !TextUtils.isEmpty(trimFilePath)) || (trimStartPosition != 0 || trimEndPosition != 0)) {
                TrimVideoUtils utils = new TrimVideoUtils(post.getLink(), trimFilePath, trimStartPosition, trimEndPosition);
                Uri itemUri = utils.trim();
                if (itemUri != null) {
                    videoFilePath = itemUri.getPath();
                }
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(videoFilePath)) videoFilePath = post.getLink();
        uploadVideo(videoFilePath);

    }

    public static final boolean FIXED_LENGTH_STREAMING_MODE = true;
    /**
     * Starts a background multipart upload of one file under the "files" field. The post is first
     * saved as JSON in CountrySharedPreference, and one random UUID ties together the notification
     * config, the UploadReceiver and the request. The request is a UTF-8 POST with at most 2
     * retries and fixed-length streaming. A started upload adds no merger step here; only a
     * malformed URL or a missing file reports an error.
     */
    private void uploadVideo(final String filePath) {
        String url = Util.appendApiKey("https://api.service.example/pvrest-2/restapi/upload/files/list?filetype=video&relativepath=question");
        try {
            Gson gson = new Gson();
            String postObject = gson.toJson(post);
            CountrySharedPreference.getInstance().setUploadVideoPostObject(postObject);
            String uploadUniqueId = UUID.randomUUID().toString();
            UploadNotificationConfig mNotificationConfig = Utils.getNotificationConfig(AppContext.getInstance(),
                    uploadUniqueId, R.string.video_upload, filePath);
            UploadReceiver mUploadReceiver = new UploadReceiver();
            mUploadReceiver.setUploadId(uploadUniqueId, post);

            MultipartUploadRequest multipartRequest = new MultipartUploadRequest(AppContext.getInstance(), uploadUniqueId, url)
                    .setMethod("POST")
                    .setUtf8Charset()
                    .setNotificationConfig(mNotificationConfig)
                    .setMaxRetries(2)
                    .setUsesFixedLengthStreamingMode(FIXED_LENGTH_STREAMING_MODE);
            multipartRequest.addFileToUpload(filePath, "files");

            multipartRequest.startUpload();

        } catch (MalformedURLException exc) {
            ThrowableX.printStackTraceIfDebug(exc);
            merger.incrementOnError();
        } catch (FileNotFoundException exc) {
            ThrowableX.printStackTraceIfDebug(exc);
            merger.incrementOnError();
        }

    }
}
