/*
 * Reacts to upload-service broadcasts for a video post. On completion it takes the first
 * ';'-separated entry of the server body as the uploaded path. It posts that path with the post's
 * metadata to the upsertvideo endpoint, records it in NavDBProvider and deletes the local file. On
 * error it reports the post as failed to the server and records the local path on the post. Most
 * callbacks reload the post field from the JSON held in CountrySharedPreference, which replaces
 * the post given to setUploadId. Network calls go through VolleyJsonObjectRequest, and their
 * listeners only log, toast or update the local database.
 */
package com.sylalix.mobile.videoupload.events;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.videoupload.ServerResponse;
import com.sylalix.mobile.videoupload.UploadInfo;
import com.sylalix.mobile.videoupload.UploadServiceBroadcastReceiver;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadReceiver extends UploadServiceBroadcastReceiver {

    /**
     * Replaced by the preference copy in getPayload, onCompleted and onError, and also in
     * onCancelled and the submit error handler when it is already set.
     */
    CommunityPost post;
    String uploadId;

    /**
     * Reports the post as failed with a fixed, already URL-encoded reason. The response and any
     * error are only logged.
     */
    private void fireVideoUploadFailApi(String postId) {
        // postId is concatenated into the path as it is, so it must already be URL-safe.
        String videoApiUrl = "https://api.videoshare.example/pvrest-2/restapi/vposts/" + postId + "/failed?reason=failed%20to%20upload%20video";
        VolleyJsonObjectRequest volleyGetRequest = new VolleyJsonObjectRequest(Request.Method.GET, videoApiUrl,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    Log.e("Response", response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        volleyGetRequest.fire();
    }

    /**
     * Builds the upsertvideo body from the stored post: postId, newsTypeId, userId, the uploaded
     * link and, when small images exist, an images array. It also refreshes the post field. If no
     * post is stored, an empty JSONObject is returned.
     */
    private JSONObject getPayload(String filePath) throws JSONException {
        JSONObject payload = new JSONObject();
        String jsonString = CountrySharedPreference.getInstance().getUploadVideoPostObject();
        Gson gson = new Gson();
        post = gson.fromJson(jsonString, CommunityPost.class);
        if (post != null) {
            payload.put("postId", post.getPostId());
            payload.put("newsTypeId", post.getNewsTypeId());
            payload.put("userId", post.getWho().getId());
            payload.put("link", filePath);
            if (!CollectionUtils.isEmpty(post.getImageUrlSmall())) {
                JSONArray images = new JSONArray();
                // Only the first small image is sent. For example, a post with three small images
                // yields an images array of length 1.
                images.put(post.getImageUrlSmall().get(0));
                payload.put("images", images);
            }
        }
        return payload;
    }

    /**
     * On success it shows a toast and removes the returned post's uploaded-video record from the
     * local database. On a network error it reports the stored post as failed.
     */
    private void submitPost(final Context context, String url, JSONObject payLoad) {
        final String fireUrl = Util.appendApiKey(url);
        VolleyJsonObjectRequest saveUrlRequest = new VolleyJsonObjectRequest(Request.Method.POST, fireUrl, payLoad, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // A null response is dropped without a toast or any database change.
                if(response == null){
                    return;
                }
                try {
                    Toast.makeText(context, context.getString(R.string.video_upload_success), Toast.LENGTH_SHORT).show();
                    Gson gson = new Gson();
                    CommunityPost communityPost = gson.fromJson(response.toString(), CommunityPost.class);
                    // A local record is deleted only when the response parses to a post with a
                    // non-empty id.
                    if(communityPost != null && !TextUtils.isEmpty(communityPost.getPostId())){
                        new NavDBProvider().deleteUploadedVideoPost(communityPost.getPostId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A failure report is sent only if a post was already loaded, and it then uses the
                // fresh preference copy with a non-empty id.
                if (post != null) {
                    String jsonString = CountrySharedPreference.getInstance().getUploadVideoPostObject();
                    Gson gson = new Gson();
                    post = gson.fromJson(jsonString, CommunityPost.class);
                    if (post != null && !TextUtils.isEmpty(post.getPostId())) {
                        fireVideoUploadFailApi(post.getPostId());
                    }
                }
            }
        });
        saveUrlRequest.fire();
    }

    /**
     * If building the payload throws a JSONException, nothing is submitted. The stored post is
     * reported as failed instead.
     */
    private void submitVideoLink(String filePath, Context context) {
        String uploadApiUrl = "https://api.videoshare.example/pvrest-2/restapi/vposts/upsertvideo?" + Util.getDefaultParamsOld();
        try {
            JSONObject payload = getPayload(filePath);
            submitPost(context, uploadApiUrl, payload);
        } catch (JSONException exc) {
            String jsonString = CountrySharedPreference.getInstance().getUploadVideoPostObject();
            Gson gson = new Gson();
            post = gson.fromJson(jsonString, CommunityPost.class);
            if (post != null && !TextUtils.isEmpty(post.getPostId())) {
                fireVideoUploadFailApi(post.getPostId());
            }
        }
    }

    /**
     * Returns true whether or not the file was deleted. Exceptions, such as one caused by a null
     * path, are only printed.
     */
    public boolean deleteFile(String fileDirectoryPath){
        try {
            File videoFile = new File(fileDirectoryPath);
            videoFile.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * do your tasks here when the upload is cancelled by the user
     *
     * @param context the application context
     * @param uploadInfo the information about the upload
     */
    @Override
    public void onCancelled(Context context, UploadInfo uploadInfo) {
        super.onCancelled(context, uploadInfo);
        // The post is reloaded only if one was already set. The cancellation toast shows in either
        // case.
        if(post != null){
          String jsonString = CountrySharedPreference.getInstance().getUploadVideoPostObject();
            Gson gson = new Gson();
            post = gson.fromJson(jsonString, CommunityPost.class);
        }
        Toast.makeText(context, context.getString(R.string.video_upload_cancelled), Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes a post from the local store only when its id starts with "offline". Null or empty
     * ids, and any other ids, are left untouched.
     */
    private void clearFromDrafts(String postId) {
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        if (postId.startsWith("offline")) {
            new NavDBProvider().removeCommunityPost(postId);
        }
    }

    /**
     * do your tasks here when the upload is completed
     *
     * @param context the application context
     * @param uploadInfo the information about the upload
     * @param serverResponse the response from the server
     */
    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo,
                            ServerResponse serverResponse) {
        super.onCompleted(context, uploadInfo,serverResponse);
        // The post is loaded here for the database update below. getPayload reloads it again
        // inside submitVideoLink.
        String jsonString = CountrySharedPreference.getInstance().getUploadVideoPostObject();
        Gson gson = new Gson();
        post = gson.fromJson(jsonString, CommunityPost.class);
        // The server body is read as ';'-separated paths, and only the first is used:
        // "a.mp4;b.jpg" gives "a.mp4". split always returns at least one element, so an empty body
        // gives one empty string. That empty string is still submitted but is not stored locally.
        String filePath = serverResponse.getBodyAsString();
        String[] filePathArray = filePath.split(";");
        if (filePathArray != null && filePathArray.length > 0) {
            submitVideoLink(filePathArray[0], context);
            if(post != null && !TextUtils.isEmpty(filePathArray[0])) {
                new NavDBProvider().updateVideoPostDetails(post.getPostId(), NavDBProvider.VIDEO_FILE_PATH, filePathArray[0]);
            }
        }
        // The local file named in the preference is deleted on every completion, whatever the
        // outcome of the link submission.
        deleteFile(CountrySharedPreference.getInstance().getUploadFilePath());
    }

    /**
     * do your tasks here when an error occurs during the upload
     *
     * @param context the application context
     * @param uploadInfo the information about the upload
     * @param serverResponse the response from the server
     * @param exception the exception that caused the error
     */
    @Override
    public void onError(Context context, UploadInfo uploadInfo,
                        ServerResponse serverResponse, Exception exception) {
        super.onError(context, uploadInfo,serverResponse, exception);
        Toast.makeText(context, context.getString(R.string.video_upload_error), Toast.LENGTH_SHORT).show();
        String jsonString = CountrySharedPreference.getInstance().getUploadVideoPostObject();
        Gson gson = new Gson();
        post = gson.fromJson(jsonString, CommunityPost.class);
        if (post != null) {
            // The stored post is reported to the server as failed whenever one could be parsed.
            fireVideoUploadFailApi(post.getPostId());
        }
        String videoFilePath =CountrySharedPreference.getInstance().getUploadFilePath();
        // Stores the local file path in the post's VIDEO_FILE_PATH column, but only when both the
        // post id and the path are non-empty.
        if(post != null && !TextUtils.isEmpty(post.getPostId()) && !TextUtils.isEmpty(videoFilePath)) {
            new NavDBProvider().updateVideoPostDetails(post.getPostId(), NavDBProvider.VIDEO_FILE_PATH, videoFilePath);
        }
    }

    /**
     * do your tasks here when the upload make some progress
     *
     * @param context the application context
     * @param uploadInfo the information about the upload
     */
    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {
        super.onProgress(context, uploadInfo);
    }

    /**
     * NotificationActionsReceiver calls this before the upload starts. Callbacks that reload from
     * preferences replace the post given here.
     */
    public void setUploadId(String uploadId, CommunityPost post) {
        this.post = post;
        this.uploadId = uploadId;
    }
}
