/*
 * Loads a single community post by id over Retrofit and reports the outcome through one of four
 * Callback methods. The public fetch rejects a null or empty id with onIgnore, then hands off to
 * fetchPostMetadata. That method checks connectivity, posts device and user details to the gateway
 * endpoint, and turns the response into a post with its embedded stats applied. In a second path,
 * sendPostIdRequest fetches the post by id and then calls appendPostStats, which posts the member
 * id and post id to the stats endpoint and copies the returned counts into that same post object
 * through copyStats before reporting success.
 */
package com.sylalix.mobile.home;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CommunityPostStats;
import com.sylalix.mobile.community.model.CommunityPostStatsResponse;
import com.sylalix.mobile.community.model.Option;
import com.sylalix.mobile.community.model.PostStats;
import com.sylalix.mobile.community.util.PostStatsAppender;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.recoservice.model.CommunityPostResponse;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityPostService {


    /**
     * onIgnore marks a request that produced no usable post and no error, onNoNetwork is sent
     * before any request when the device is offline, and onError carries a network or JSON
     * failure.
     */
    public interface Callback {
        void onSuccess(CommunityPost communityPost);
        void onIgnore();
        void onError(Throwable throwable);
        void onNoNetwork();


    }




    /**
     * The request body has the form {"memberId": ..., "items": [postId]}, so only the first entry
     * of the response's posts list is read back.
     */
    private void appendPostStats(final CommunityPost post, final Callback listener) {
        final String postId = post.getPostId();
        final String userId = AppContext.getMemberId();
        String serviceURL = "https://api.contentfeed.example/pvrest-2/restapi/vposts/stats?";
        serviceURL += Util.getDefaultParamsOld();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("memberId", userId);
            JSONArray array = new JSONArray();
            array.put(0, postId);
            jsonObject.put("items", array);
            String url = Util.appendApiKey(serviceURL);
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.appendPostStats(
                        url,
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())),
                        new PvRetrofitCallback<CommunityPostStatsResponse>() {
                            @Override
                            public void onSuccess(CommunityPostStatsResponse data, int duration) {


                                // A missing or empty stats response still reports success, with
                                // the post left as it was received.
                                if (data != null && (data.getPosts() != null && data.getPosts().size() > 0)) {
                                    CommunityPostStats communityPostStats = data.getPosts().get(0);
                                    if (communityPostStats != null) {
                                        copyStats(post, communityPostStats.getPostStats());
                                    }
                                }
                                listener.onSuccess(post);
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                listener.onError(throwable);
                            }
                        });
            }
        } catch (JSONException e) {
            // Only the JSON building can throw here; the request itself reports failures through
            // onFailure.
            listener.onError(e);

        }
    }

    /**
     * Views, answers, shares, overall rating and resolved are always overwritten. You, reactions
     * and tags are only replaced when the stats carry them, so an absent field keeps the post's
     * earlier value.
     */
    private void copyStats(CommunityPost target, PostStats stats) {
        boolean isDataCopied = stats == null;
        if (isDataCopied) return;
        target.setViews(stats.getViews());
        target.setAnswers(stats.getAnswers());
        target.setShares(stats.getShares());

        if (stats.getYou() != null) {
            target.setYou(stats.getYou());
        }
        if (stats.getReactions() != null) {
            target.setReactions(stats.getReactions());
        }

        // Options are matched by id, and only options present in both lists change. For example,
        // stats option "a" with count 5 sets target option "a" to count 5 and leaves unmatched
        // target options untouched; the inner break stops at the first target with that id.
        if (target.getOptions() != null && target.getOptions().size() > 0 && stats.getOptions() != null && stats.getOptions().size() > 0) {
            for (Option option : stats.getOptions()) {
                for (Option toOption : target.getOptions()) {
                    if (option.getId().equals(toOption.getId())) {
                        toOption.setCount(option.getCount());
                        toOption.setResult(option.getResult());
                        toOption.setTotalCount(option.getTotalCount());
                        break;
                    }
                }
            }
        }
        if (stats.getTags() != null && !CollectionUtils.isEmpty(stats.getTags().getTags())) {
            target.setTags(stats.getTags().getTags());
        }
        target.setOverallRating(stats.getOverallRating());
        target.setResolved(stats.isResolved());

    }

    /**
     * Connectivity is checked before anything is built, so an offline device gets onNoNetwork and
     * no request is made.
     */
    private void fetchPostMetadata(String postId, final Callback listener) {
        if (!Util.isConnectedToNetwork(AppContext.getInstance())) {
            listener.onNoNetwork();
            return;
        }

        String serviceURL = "https://api.contentfeed.example/gateway/v1/posts/get/";
        // The id goes into the path, and the '?' opens the query string that getDefaultParamsOld
        // and appendApiKey then extend.
        serviceURL += postId + "?";
        serviceURL += Util.getDefaultParamsOld();
        serviceURL = Util.appendApiKey(serviceURL);
        JSONObject payload = postMetadataPayload();

        PvRetrofitApi api =  PvRetrofitClient.INSTANCE.api();
        if(api != null) {
            // The retry count and back-off for this call come from the home-feed settings in Util.
            PvRetrofitClient.fire(api.fetchPostMetaData(
                    serviceURL,
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload.toString())),
                    new PvRetrofitCallback<CommunityPostResponse>(Util.getHomeFeedRequestMaxRetryCount(), Util.getHomeFeedRequestBackPressure()) {

                        @Override
                        public void onSuccess(CommunityPostResponse data, int duration) {
                            if (data != null) {
                                CommunityPost post = null;
                                // A response without a post is ignored, not treated as an error. A
                                // post is merged with its own stats object before delivery, and a
                                // null merge result is also ignored.
                                if (data.getPost() != null) {
                                    CommunityPost newPost = data.getPost();
                                    if (newPost != null) {
                                        post = PostStatsAppender.appendPostStatsToPostObj(newPost, newPost.getStats());
                                    }
                                } else {
                                    listener.onIgnore();
                                    return;
                                }

                                if (post != null) {
                                    listener.onSuccess(post);
                                }else {
                                    listener.onIgnore();
                                }
                            } else {
                                listener.onIgnore();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            listener.onError(throwable);
                        }
                    });
        }

    }

    /**
     * Turns both null and the empty string into null, so callers can test with a single null
     * check.
     */
    public static String parsePostId(String id) {
        return TextUtils.isEmpty(id) ? null : id;
    }

    /**
     * A JSONException is only logged, so the payload may be sent with just the fields put before
     * the failure; pbGlobal is left out when the preference holds none.
     */
    private JSONObject postMetadataPayload() {

        JSONObject payload = new JSONObject();
        try {
            JSONObject user = Util.getUserDetailsJson();
            JSONObject device = Util.deviceDetailsJson();
            JSONObject pbGlobal = CountrySharedPreference.getInstance().getPbGlobal();
            payload.put("device", device);
            payload.put("user", user);
            if (pbGlobal != null) {
                payload.put("pbGlobal", pbGlobal);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    /**
     * An offline device gets onNoNetwork. Otherwise the post is read from the v3 endpoint, and a
     * post with an empty id ends with onIgnore.
     */
    private void sendPostIdRequest(String postID, final Callback listener) {
        if (!Util.isConnectedToNetwork(AppContext.getInstance())) {
            listener.onNoNetwork();
            return;
        } else {
            new ArrayList<>().add(Util.getNameValuePair("userid", AppContext.getMemberId()));
            String url = "https://api.contentfeed.example/pvrest-2/restapi/v3/vposts/";
            url = url + postID;
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if(api != null) {
                PvRetrofitClient.fire(api.getPostIdRequest(url),
                        new PvRetrofitCallback<CommunityPost>() {
                            @Override
                            public void onSuccess(CommunityPost data, int duration) {

                                if (data != null) {
                                    if (!TextUtils.isEmpty(data.getPostId())) {
                                        // The stats call reuses this listener, so success or
                                        // failure is reported from appendPostStats rather than
                                        // here.
                                        appendPostStats(data, listener);
                                    } else {
                                        listener.onIgnore();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                listener.onError(throwable);
                            }
                        });
            }
        }
    }

    /**
     * This empty check means fetchPostMetadata never builds a URL from a blank id.
     */
    public void fetch(String postId, final Callback listener) {
        if (postId == null || postId.length() == 0) {
            listener.onIgnore();
            return;
        }

       fetchPostMetadata(postId, listener);
    }
}
