/*
 * Sends a feed or comment request through the shared Retrofit client, parses the body with Gson
 * into the class given to setClazz, then enriches the parsed object with follow-up requests before
 * passing it to a listener. Callers set the class, listener, type, request type and, for POST, the
 * payload, and only then call makeRequest. handleResponse collects post ids, answer ids and bucket
 * numbers by the parsed object's runtime type and starts one chain: post stats then duplicate
 * items, or answer stats alone, or duplicate items alone. The success, failure and JSON-error
 * paths of that chain end by passing the object through prefillEmptyParams to listener.onResponse,
 * along with the type and status code saved from the first request.
 */
package com.sylalix.mobile.recoservice.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.Comment;
import com.sylalix.mobile.community.model.CommentResponse;
import com.sylalix.mobile.community.model.CommentStats;
import com.sylalix.mobile.community.model.CommentStatsDetail;
import com.sylalix.mobile.community.model.CommentStatsResponse;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CommunityPostStats;
import com.sylalix.mobile.community.model.CommunityPostStatsResponse;
import com.sylalix.mobile.community.model.DuplicateBucket;
import com.sylalix.mobile.community.model.DuplicateBucketList;
import com.sylalix.mobile.community.model.DuplicatePost;
import com.sylalix.mobile.community.model.Option;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.model.PostStats;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.community.util.PostStatsAppender;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.recoservice.model.PostResponseV2;
import com.sylalix.mobile.utils.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import timber.log.Timber;

/**
 * The fields hold state for one request at a time: statusCode is written when the main response
 * arrives and is read later by the stats and duplicate callbacks.
 */
public class PostResponseHandler {
    private static final String TAG = "PostResponseHandler";
    /**
     * Must be set before makeRequest; every callback calls it without a null check.
     */
    private ResponseHandlerListener listener;
    /**
     * Read only for POST requests, where getPayload().toString() is called, so it must be non-null
     * whenever requestType is "post".
     */
    private JSONObject payload;
    /**
     * Compared to "post" ignoring case; any other value, including null, selects a GET request.
     */
    private String requestType;
    /**
     * Gson target type for the response body; makeRequest throws a RuntimeException if it was
     * never set.
     */
    private Class clazz;
    /**
     * Caller-chosen value passed back unchanged in every listener call so the caller can tell
     * requests apart.
     */
    private int type;
    /**
     * Stays 0 until the main response arrives.
     */
    private int statusCode;
    /**
     * When false, handleResponse skips every follow-up request, including the duplicate lookup,
     * and delivers at once.
     */
    private boolean findStats = true; // call stats for entire response


    public PostResponseHandler() {
    }

    /**
     * Posts {"memberId", "items": [answer ids]} to the answers stats endpoint and copies the
     * returned counts onto obj. Whether the call succeeds, fails or the payload cannot be built,
     * the listener is called exactly once from here.
     */
    private void appendCommentStats(String statsUrl, List<String> postIds, Object obj) {
        String memberId =AppContext.getMemberId();
        String url = statsUrl + "?" + Util.getDefaultParamsOld();

        try {
            JSONObject payload = new JSONObject();
            payload.put("memberId", memberId);
            JSONArray array = new JSONArray();
            // JSONArray.put with an index keeps the ids in list order and can throw JSONException,
            // which the outer catch handles.
            for (int i = 0; i < postIds.size(); i++) {
                array.put(i, postIds.get(i));
            }

            payload.put("items", array);
            // The API key is added after the default query string, so the URL already contains "?"
            // at this point.
            url = Util.appendApiKey(url);
            // Calling PvRETROFITCALLBACK
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload.toString());
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            // When no client is available, no request is made and the listener is not called on
            // this path.
            if (api != null) {
                // url is reassigned above, so an unchanging copy is needed for the anonymous
                // callback to capture it.
                String finalUrl = url;
                Call<CommentStatsResponse> call = api.appendCommentStats(url, requestBody);
                PvRetrofitClient.fire(call, new PvRetrofitCallback<CommentStatsResponse>() {
                    @Override
                    protected void onSuccess(CommentStatsResponse response, int code) {
                        try {
                            if (response != null && !CollectionUtils.isEmpty(response.getAnswers())) {
                                copyStatsToAnswers(response.getAnswers(), obj);
                            }
                        } catch (Exception e) {
                            NetworkExceptionLogger.INSTANCE.logException(finalUrl, -2, e);
                            Timber.e(e, "Exception parsing and assigning the stats");
                        }
                        // The code passed on is the main request's status code, not the code of
                        // this stats call.
                        listener.onResponse(prefillEmptyParams(obj), type, statusCode);
                    }

                    @Override
                    protected void onFailure(Throwable error) {
                        // On failure the object is delivered without stats, but still with its
                        // default You and reactions.
                        listener.onResponse(prefillEmptyParams(obj), type, statusCode);

                    }
                });
            }

        } catch (JSONException e) {
            // Payload-building errors are logged with code -3 to set them apart from the -2 copy
            // errors.
            NetworkExceptionLogger.INSTANCE.logException(url, -3, e);
            Timber.e(e, "JSONException fetching the stats");
            listener.onResponse(prefillEmptyParams(obj), type, statusCode);
        }
    }

    /**
     * Same request shape as appendCommentStats, but on success it hands off to copyBucketStats,
     * which then makes the listener call; only the failure and JSON-error paths deliver from here.
     */
    private void appendPostStats(String statsUrl, List<String> postIds, Object obj, List<String> bucketNums) {
        String memberId =AppContext.getMemberId();
        String url = statsUrl + "?" + Util.getDefaultParamsOld();
        try {
            JSONObject payload = new JSONObject();
            payload.put("memberId", memberId);
            JSONArray array = new JSONArray();
            for (int i = 0; i < postIds.size(); i++) {
                array.put(i, postIds.get(i));
            }

            payload.put("items", array);
            url = Util.appendApiKey(url);

            // Calling PvRETROFITCALLBACK
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload.toString());
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                String finalUrl = url;
                Call<CommunityPostStatsResponse> call = api.appendPostStats(url, requestBody);
                PvRetrofitClient.fire(call, new PvRetrofitCallback<CommunityPostStatsResponse>() {
                    @Override
                    protected void onSuccess(CommunityPostStatsResponse response, int code) {
                        try {
                            if (response != null && !CollectionUtils.isEmpty(response.getPosts()))
                                copyStatsToPost(response.getPosts(), obj);
                        } catch (Exception e) {
                            NetworkExceptionLogger.INSTANCE.logException(finalUrl, -2, e);
                            Timber.e(e, "Exception parsing and assigning the stats");
                        }

                        // Runs even when copying stats threw, so the duplicate lookup and the
                        // final delivery still happen.
                        copyBucketStats(bucketNums, obj);
                    }

                    @Override
                    protected void onFailure(Throwable error) {
                        // A failed stats call skips the duplicate lookup entirely.
                        listener.onResponse(prefillEmptyParams(obj), type, statusCode);

                    }
                });
            }
        } catch (JSONException e) {
            NetworkExceptionLogger.INSTANCE.logException(url, -3, e);
            Timber.e(e, "JSONException fetching the stats");
            listener.onResponse(prefillEmptyParams(obj), type, statusCode);
        }
    }


    /**
     * Copies views and answer count, then You and reactions, onto one comment; a null stats leaves
     * the comment untouched.
     */
    private void copyAnswerStats(Comment post, CommentStatsDetail stats) {
        if (stats == null) return;
        post.setViews(stats.getViews());
        post.setAnswerCount(stats.getAnswers());
        // A missing You is filled in on the stats object first, so whenever stats is non-null the
        // comment's You is replaced from it.
        if (stats.getYou() == null) {
            stats.setYou(new You());
        }

        if (stats.getYou() != null) {
            post.setYou(stats.getYou());
        }
        // Reactions already on the comment are kept when the stats carry none.
        if (stats.getReactions() != null) {
            post.setReactions(stats.getReactions());
        }

    }

    /**
     * Last step of the post chain: fetches duplicate items for the collected bucket numbers,
     * attaches them, and always ends with the listener call when a request is sent or skipped.
     */
    private void copyBucketStats(List<String> bucketNums, Object obj){

        // No bucket numbers, or the feature turned off, means there is nothing to look up, so the
        // object is delivered at once.
        if (CollectionUtils.isEmpty(bucketNums)||!Util.isDuplicatePostsEnabled()) {
            listener.onResponse(prefillEmptyParams(obj), type, statusCode);
            return;
        }

        // The URL is rebuilt on each call because the default params come from Util at call time;
        // the API key is appended after it.
        String DUP_ITEM_STATS_URL = "https://api.feedservice.example/pvrest-2/restapi/vposts/dupitems?" + Util.getDefaultParamsOld();
        try {
            JSONObject payload = new JSONObject();
            JSONArray array = new JSONArray();
            for (int i = 0; i < bucketNums.size(); i++) {
                array.put(i, bucketNums.get(i));
            }
            // Unlike the stats payloads, this one carries only bucketNumbers and no memberId.
            payload.put("bucketNumbers", array);
            DUP_ITEM_STATS_URL = Util.appendApiKey(DUP_ITEM_STATS_URL);

            // Calling PvRETROFITCALLBACK
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload.toString());
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                String finalDUP_ITEM_STATS_URL = DUP_ITEM_STATS_URL;
                Call<DuplicateBucketList> call = api.copyBucketStats(DUP_ITEM_STATS_URL, requestBody);
                PvRetrofitClient.fire(call, new PvRetrofitCallback<DuplicateBucketList>() {
                    @Override
                    protected void onSuccess(DuplicateBucketList response, int code) {
                        try {
                            if (response != null && !CollectionUtils.isEmpty(response.getBucketsResponse())) {
                                // Keyed by bucket number; if the response repeats a bucket number,
                                // HashMap.put keeps the later bucket's items.
                                Map<String, List<DuplicatePost>> duplicateBucketMap = new HashMap<>();
                                for (DuplicateBucket responses: response.getBucketsResponse()){
                                    duplicateBucketMap.put(responses.getBucketNum(), responses.getBucketItems());
                                }
                                // Posts whose bucket number is not in the map get null duplicates,
                                // since HashMap.get returns null for missing keys.
                                copyDuplicatesToPost(duplicateBucketMap, obj);
                            }
                        } catch (Exception e) {
                            NetworkExceptionLogger.INSTANCE.logException(finalDUP_ITEM_STATS_URL, -2, e);
                            Timber.e(e, "Exception parsing and assigning the duplicate items");
                        }
                        listener.onResponse(prefillEmptyParams(obj), type, statusCode);
                    }

                    @Override
                    protected void onFailure(Throwable error) {
                        listener.onResponse(prefillEmptyParams(obj), type, statusCode);
                    }
                });
            }
        } catch (JSONException e) {
            NetworkExceptionLogger.INSTANCE.logException(DUP_ITEM_STATS_URL, -3, e);
            Timber.e(e, "JSONException fetching the stats");
            listener.onResponse(prefillEmptyParams(obj), type, statusCode);
        }
    }

    /**
     * Copies views, answers, shares, overall rating and resolved flag unconditionally; You,
     * reactions, poll options and tags only when the stats carry them. A null stats leaves the
     * post untouched.
     */
    private void copyStats(CommunityPost post, PostStats stats) {
        if (stats == null) return;
        post.setViews(stats.getViews());
        post.setAnswers(stats.getAnswers());
        post.setShares(stats.getShares());
        if (stats.getYou() != null) {
            post.setYou(stats.getYou());
        }
        // Makes sure the post ends up with a non-null You even when neither the post nor the stats
        // had one.
        if (post.getYou() == null) {
            post.setYou(new You());
        }
        if (stats.getReactions() != null) {
            post.setReactions(stats.getReactions());
        }

        // The outer loop walks the stats' options (named postOpt) and the inner loop the post's
        // (named statOpt); each match by id copies count, result and total count, then breaks. For
        // example, post options a and b with stats for b only leaves a's values as they were.
        if (post.getOptions() != null && post.getOptions().size() > 0 && stats.getOptions() != null && stats.getOptions().size() > 0) {
            for (Option postOpt : stats.getOptions()) {
                for (Option statOpt : post.getOptions()) {
                    if (postOpt.getId().equals(statOpt.getId())) {
                        statOpt.setCount(postOpt.getCount());
                        statOpt.setResult(postOpt.getResult());
                        statOpt.setTotalCount(postOpt.getTotalCount());
                        break;
                    }
                }
            }
        }

        // Tags are replaced only when the stats hold a non-empty list, so an empty server list
        // keeps the post's existing tags.
        if (stats.getTags() != null && !CollectionUtils.isEmpty(stats.getTags().getTags()))
            post.setTags(stats.getTags().getTags());

        // Overall rating and resolved are always overwritten, even with default values from the
        // stats.
        post.setOverallRating(stats.getOverallRating());
        post.setResolved(stats.isResolved());
    }


    /**
     * Picks ids and a stats endpoint by the parsed object's runtime type, then starts at most one
     * follow-up chain. For example, a PostResponse of 3 posts, two with bucket numbers, gives 3
     * post ids and 2 bucket numbers, so appendPostStats runs and then copyBucketStats with those 2
     * numbers.
     */
    private void handleResponse(Object obj) {
        String statsUrl = "";
        List<String> postIds = new ArrayList<>();
        List<String> answerIds = new ArrayList<>();
        List<String> bucketNums = new ArrayList<>();
        if (obj instanceof CommunityPost) {
            CommunityPost post = (CommunityPost) obj;
            if (post != null) {
                postIds.add(post.getPostId());
                // TextUtils.isEmpty treats null and "" alike, so posts without a bucket number add
                // nothing to the duplicate lookup.
                if (!TextUtils.isEmpty(post.getBucketNum()))
                bucketNums.add(post.getBucketNum());
            }

            statsUrl = "https://api.feedservice.example/pvrest-2/restapi/vposts/stats";
        } else if (obj instanceof PostResponse) {
            PostResponse response = (PostResponse) obj;
            if (response != null && response.getPosts() != null && response.getPosts().size() > 0) {
                for (CommunityPost post : response.getPosts()) {
                    // Post ids are added even when null or empty, unlike bucket numbers.
                    postIds.add(post.getPostId());
                    if(!TextUtils.isEmpty(post.getBucketNum()))
                    bucketNums.add(post.getBucketNum());
                }
            }
            statsUrl = "https://api.feedservice.example/pvrest-2/restapi/vposts/stats";
        } else if (obj instanceof PostResponseV2) {
            PostResponseV2 response = (PostResponseV2) obj;
            if (response != null && response.getResponse() != null && !CollectionUtils.isEmpty(response.getResponse().getPosts())) {
                // V2 posts carry their own stats, which are applied locally. postIds stays empty,
                // so no stats request is made and only the duplicate lookup may run.
                for (CommunityPost community : response.getResponse().getPosts()) {

                    // For a post with children, only the children get their embedded stats and
                    // none of their bucket numbers are collected; a post without children gets its
                    // own stats and adds its bucket number.
                    if (!CollectionUtils.isEmpty(community.getChildren())) {
                        for (CommunityPost post : community.getChildren()) {
                            if (!TextUtils.isEmpty(post.getPostId())) {
                                PostStatsAppender.appendPostStatsToPostObj(post, post.getStats());
                            }
                        }
                    } else {
                        if(!TextUtils.isEmpty(community.getPostId())){
                            PostStatsAppender.appendPostStatsToPostObj(community,community.getStats());

                            if (!TextUtils.isEmpty(community.getBucketNum())) {
                                bucketNums.add(community.getBucketNum());
                            }
                        }

                    }
                }
            }
            statsUrl = "https://api.feedservice.example/pvrest-2/restapi/vposts/stats";

        }else if (obj instanceof BucketResponse) {
            BucketResponse response = (BucketResponse) obj;
            if (response != null && response.getBuckets() != null && response.getBuckets().size() > 0) {
                for (BucketModel bucket : response.getBuckets()) {
                    // Posts are gathered across all buckets into one flat id list, so a single
                    // stats request covers the whole response.
                    List<CommunityPost> posts = bucket.getPostBuckets();

                    if (posts != null && posts.size() > 0) {
                        for (CommunityPost post : posts) {
                            postIds.add(post.getPostId());
                            if(!TextUtils.isEmpty(post.getBucketNum()))
                                bucketNums.add(post.getBucketNum());
                        }
                    }
                }
            }
            statsUrl = "https://api.feedservice.example/pvrest-2/restapi/vposts/stats";
        } else if (obj instanceof CommentResponse) {
            CommentResponse response = (CommentResponse) obj;
            if (response != null && response.getPosts() != null && response.getPosts().size() > 0) {
                for (Comment comment : response.getPosts()) {
                    // The comment branch collects answer ids only, so the duplicate lookup never
                    // runs for comments.
                    answerIds.add(comment.getAnswerId());
                }
            }
            statsUrl = "https://api.feedservice.example/pvrest-2/restapi/answers/stats";
        } else {
            // Any other type, including a single Comment, collects nothing and goes straight to
            // the listener.
            statsUrl = "";
        }

        // Order of priority: post stats (which then lead to the duplicate lookup), then answer
        // stats, then the duplicate lookup alone, then direct delivery.
        if (!CollectionUtils.isEmpty(postIds) && findStats) {
            //Appending stats of the posts
            appendPostStats(statsUrl, postIds, obj,bucketNums);
        } else if (!CollectionUtils.isEmpty(answerIds) && findStats) {
            appendCommentStats(statsUrl, answerIds, obj);
        } else if (!CollectionUtils.isEmpty(bucketNums) && findStats) {
            copyBucketStats(bucketNums, obj);
        } else {
            listener.onResponse(prefillEmptyParams(obj), type, statusCode);
        }
    }


    /**
     * Gives a comment a non-null You and reactions for ids 1 and 2. For example, null reactions
     * become an empty list, then Reaction(1, 0) and Reaction(2, 0) are added.
     */
    private void prefillAnswerParams(Comment post) {
        if (post == null) return;
        if (post.getYou() == null) {
            post.setYou(new You());
        }

        if (post.getReactions() == null) {
            // The capacity of 1 is only an initial size; the list grows as reactions are added.
            post.setReactions(new ArrayList<Reaction>(1));
        }

        // A list of exactly two entries is left as it is without checking its ids; otherwise each
        // of ids 1 and 2 not found by contains is added with a count of 0.
        if (post.getReactions().size() != 2) {
            for (int i = 1; i < 3; i++) {
                if (!post.getReactions().contains(new Reaction(i)))
                    post.getReactions().add(new Reaction(i, 0));
            }
        }
    }

    /**
     * Gives a post a non-null You and reactions for ids 1 to 4, so a post with no reactions ends
     * with four zero-count entries.
     */
    private void prefillParams(CommunityPost post) {
        if (post == null) return;
        if (post.getYou() == null) {
            post.setYou(new You());
        }
        if (post.getReactions() == null) {
            post.setReactions(new ArrayList<Reaction>(1));
        }

        // A list of exactly four entries is left as it is; any other size has ids 1 to 4 checked
        // with contains and the missing ones added with a count of 0.
        if (post.getReactions().size() != 4) {
            for (int i = 1; i < 5; i++) {
                if (!post.getReactions().contains(new Reaction(i)))
                    post.getReactions().add(new Reaction(i, 0));
            }
        }
    }

    /**
     * Sets each post's duplicates to the list stored under its bucket number, replacing what was
     * there; posts with no entry, or no bucket number, get null.
     */
    public void copyDuplicatesToPost(Map<String, List<DuplicatePost>> duplicateBucketMap, Object obj) {
        if (duplicateBucketMap == null || CollectionUtils.isEmpty(Collections.singleton(duplicateBucketMap)))
            return;

        if (obj instanceof CommunityPost) {
            CommunityPost posts = (CommunityPost) obj;
            posts.setDuplicates(duplicateBucketMap.get(posts.getBucketNum()));
        } else if (obj instanceof PostResponse) {
            PostResponse response = (PostResponse) obj;
            if (response != null && response.getPosts() != null && response.getPosts().size() > 0) {
                for (CommunityPost posts : response.getPosts()) {
                    posts.setDuplicates(duplicateBucketMap.get(posts.getBucketNum()));
                }
            }
        } else if (obj instanceof PostResponse) {
            PostResponse response = (PostResponse) obj;
            if (response != null && response.getPosts() != null && response.getPosts().size() > 0) {
                for (CommunityPost posts : response.getPosts()) {
                    posts.setDuplicates(duplicateBucketMap.get(posts.getBucketNum()));
                }
            }
        }
        else if (obj instanceof PostResponseV2) {
            PostResponseV2 responseV2 = (PostResponseV2) obj;
            if (responseV2 != null && responseV2.getResponse() != null && responseV2.getResponse().getPosts() != null) {
                for (CommunityPost posts : responseV2.getResponse().getPosts()) {
                    if (!CollectionUtils.isEmpty(posts.getChildren())) {
                        for (CommunityPost communityPost : posts.getChildren()) {
                            communityPost.setDuplicates(duplicateBucketMap.get(communityPost.getBucketNum()));
                        }
                    } else {
                        posts.setDuplicates(duplicateBucketMap.get(posts.getBucketNum()));
                    }
                }
            }
        } else if (obj instanceof BucketResponse) {
            BucketResponse response = (BucketResponse) obj;
            if (response != null && response.getBuckets() != null && response.getBuckets().size() > 0) {
                for (BucketModel bucket : response.getBuckets()) {
                    List<CommunityPost> posts = bucket.getPostBuckets();
                    // Buckets without a post list are skipped rather than ending the loop.
                    if (posts == null) {
                        continue;
                    }
                    for (CommunityPost posts1 : posts) {
                        posts1.setDuplicates(duplicateBucketMap.get(posts1.getBucketNum()));
                    }
                }
            }
        }
    }

    /**
     * Copies answer stats onto the comment or comments whose answer id matches. For each stats
     * entry, only the first comment with that id is updated, so a second comment sharing the id
     * keeps its old values.
     */
    public void copyStatsToAnswers(List<CommentStats> stats, Object obj) {
        if (CollectionUtils.isEmpty(stats)) return;
        if (obj instanceof Comment) {
            Comment post = (Comment) obj;
            for (CommentStats postStats : stats) {
                // A stats entry with a null answer id throws here; the caller's catch logs it and
                // still delivers the object.
                if (postStats.getAnswerId().equals(post.getAnswerId())) {
                    copyAnswerStats(post, postStats.getAnswerStats());
                    break;
                }
            }

        } else if (obj instanceof CommentResponse) {
            CommentResponse response = (CommentResponse) obj;
            if (response != null && response.getPosts() != null && response.getPosts().size() > 0) {
                for (CommentStats postStats : stats) {
                    for (Comment post : response.getPosts()) {
                        if (postStats.getAnswerId().equals(post.getAnswerId())) {
                            copyAnswerStats(post, postStats.getAnswerStats());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches stats entries to posts by post id for each supported response shape and copies them
     * with copyStats. Null entries in the stats list are skipped.
     */
    public void copyStatsToPost(List<CommunityPostStats> stats, Object obj) {
        if (CollectionUtils.isEmpty(stats)) return;

        if (obj instanceof CommunityPost) {
            CommunityPost post = (CommunityPost) obj;
            for (CommunityPostStats postStats : stats) {
                // The first stats entry for this post's id wins; later entries with the same id
                // are ignored.
                if (postStats != null && postStats.getPostId().equals(post.getPostId())) {
                    copyStats(post, postStats.getPostStats());
                    break;
                }
            }
        } else if (obj instanceof PostResponse) {
            PostResponse response = (PostResponse) obj;
            if (response != null && response.getPosts() != null && response.getPosts().size() > 0) {
                for (CommunityPostStats postStats : stats) {
                    for (CommunityPost post : response.getPosts()) {
                        if (postStats != null && postStats.getPostId().equals(post.getPostId())) {
                            copyStats(post, postStats.getPostStats());
                            // The break ends only the search for this stats entry, so each entry
                            // updates at most the first post with its id.
                            break;
                        }
                    }
                }
            }
        } else if (obj instanceof PostResponseV2) {
            PostResponseV2 response = (PostResponseV2) obj;
            if (response != null && response.getResponse() != null && !CollectionUtils.isEmpty(response.getResponse().getPosts())) {
                for (CommunityPostStats postStats : stats) {
                    for (CommunityPost community : response.getResponse().getPosts()) {
                        // For V2 responses every matching child is updated, with no break, before
                        // the post itself is checked.
                        if (postStats != null && !CollectionUtils.isEmpty(community.getChildren())) {
                            for (CommunityPost post: community.getChildren()){
                                if (postStats.getPostId() != null && postStats.getPostId().equals(post.getPostId())) {
                                    copyStats(post, postStats.getPostStats());
                                }
                            }
                        }
                        if (postStats != null && postStats.getPostId()!=null && postStats.getPostId().equals(community.getPostId())) {
                            copyStats(community, postStats.getPostStats());
                            // Leaves the post loop once a post matches; children of later posts
                            // are then not checked for this stats entry.
                            break;
                        }
                    }
                }
            }

        } else if (obj instanceof BucketResponse) {
            BucketResponse response = (BucketResponse) obj;
            if (response != null && response.getBuckets() != null && response.getBuckets().size() > 0) {
                for (CommunityPostStats postStats : stats) {
                    for (BucketModel bucket : response.getBuckets()) {
                        List<CommunityPost> posts = bucket.getPostBuckets();
                        if (posts == null) {
                            continue;
                        }
                        for (CommunityPost post : posts) {
                            // A null post id in a stats entry throws here; unlike the V2 branch,
                            // this one has no null check.
                            if (postStats != null && postStats.getPostId().equals(post.getPostId())) {
                                copyStats(post, postStats.getPostStats());
                                // The break leaves only the current bucket's post loop, so a post
                                // id present in several buckets is updated once per bucket.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    public JSONObject getPayload() {
        return payload;
    }

    public String getRequestType() {
        return requestType;
    }

    public int getType() {
        return type;
    }

    /**
     * Appends the API key, then sends a POST with the JSON payload or a GET, and routes the parsed
     * body into handleResponse. setClazz and setListener must have been called first, and for
     * POST, setPayload too.
     */
    public void makeRequest(String SERVICE_URL) {
        if (clazz == null) {
            throw new RuntimeException("supply class name");
        }
        String finalUrl = Util.appendApiKey(SERVICE_URL);
        PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
        PvRetrofitCallback<ResponseBody> bodyCallback = new PvRetrofitCallback<ResponseBody>() {
            @Override
            protected void onFailure(@NonNull Throwable error) {
                listener.onErrorResponse(error, type);
            }

            @Override
            protected void onSuccess(ResponseBody responseBody, int code) {
                // A null body is reported through onResponse with a null object and code 400, not
                // through onErrorResponse, and no follow-up requests run.
                if (responseBody == null) listener.onResponse(responseBody, type, 400);
                else {
                    try {
                        Gson gson = new Gson();
                        // Stored before parsing because the follow-up callbacks read this field
                        // when they make the final listener call.
                        statusCode = code;
                        // responseBody.string() reads the whole body at once; only the IOException
                        // from this read is caught below.
                        Object result = gson.fromJson(responseBody.string(), clazz);
                        handleResponse(result);
                    } catch (IOException io) {
                        NetworkExceptionLogger.INSTANCE.logException(finalUrl, -2, io);
                        String error = "Error: " + io;
                        // Read errors go to onErrorResponse with code -2 logged, so the listener
                        // never gets a partial object here.
                        listener.onErrorResponse(io, type);
                    }
                }
            }
        };


        // When no client is available, nothing is sent and neither listener method is called.
        if (api != null) {
            if ("post".equalsIgnoreCase(requestType)) {
                // getPayload() is dereferenced here, so a POST without setPayload throws before
                // any request is made.
                Call<ResponseBody> call = api.postFeedRequest(finalUrl, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getPayload().toString()));
                PvRetrofitClient.fire(call, bodyCallback);
            } else {
                Call<ResponseBody> call = api.getFeedRequest(finalUrl);
                PvRetrofitClient.fire(call, bodyCallback);
            }
        }
    }

    /**
     * Fills in defaults in place and returns the same object so callers can pass it straight to
     * onResponse. Posts get reactions for ids 1 to 4 and comments for ids 1 and 2; other types
     * come back unchanged.
     */
    public Object prefillEmptyParams(Object obj) {
        if (obj instanceof CommunityPost) {
            CommunityPost post = (CommunityPost) obj;
            prefillParams(post);
        } else if (obj instanceof PostResponse) {
            PostResponse response = (PostResponse) obj;
            if (response != null && response.getPosts() != null && response.getPosts().size() > 0) {
                for (CommunityPost post : response.getPosts()) {
                    prefillParams(post);
                }
            }
        }else if (obj instanceof PostResponseV2) {
            PostResponseV2 responseV2 = (PostResponseV2) obj;
            if (responseV2 != null && responseV2.getResponse() != null && !CollectionUtils.isEmpty((responseV2.getResponse().getPosts()))) {
                // Only top-level V2 posts are filled in; their children are not visited.
                for (CommunityPost post : responseV2.getResponse().getPosts()) {
                    prefillParams(post);
                }
            }
        } else if (obj instanceof BucketResponse) {
            BucketResponse response = (BucketResponse) obj;
            if (response != null && response.getBuckets() != null && response.getBuckets().size() > 0) {
                for (BucketModel bucket : response.getBuckets()) {
                    List<CommunityPost> posts = bucket.getPostBuckets();

                    if (posts != null && posts.size() > 0) {
                        for (CommunityPost post : posts) {
                            prefillParams(post);
                        }
                    }
                }
            }
        } else if (obj instanceof Comment) {
            prefillAnswerParams((Comment) obj);
        } else if (obj instanceof CommentResponse) {
            CommentResponse response = (CommentResponse) obj;
            if (response != null && response.getPosts() != null && response.getPosts().size() > 0) {
                for (Comment post : response.getPosts()) {
                    prefillAnswerParams(post);
                }
            }
        }
        return obj;
    }

    /**
     * Required: makeRequest throws if no class was given.
     */
    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    /**
     * Pass false to deliver the parsed object with defaults only, skipping every follow-up
     * request.
     */
    public void setFindStats(boolean findStats) {
        this.findStats = findStats;
    }

    public void setListener(ResponseHandlerListener listener) {
        this.listener = listener;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * onResponse receives the enriched object, or null with code 400 for an empty body;
     * onErrorResponse receives transport failures and body-read errors of the main request. In
     * both, type is the value given to setType.
     */
    public interface ResponseHandlerListener {
        void onResponse(Object obj, int type, int code);

        void onErrorResponse(Throwable error, int type);
    }

}
