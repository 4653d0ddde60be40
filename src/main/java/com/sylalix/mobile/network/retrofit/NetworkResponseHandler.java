/*
 * Fetches a feed or answers payload over Retrofit, parses it with Gson into the class given by
 * setClazz, and enriches the parsed model with follow-up calls before passing it to the listener.
 * Data flows from makeRequest to handleResponse, which collects post or answer ids. Post ids go to
 * appendPostStats, whose callbacks continue into copyBucketStats for duplicate items; answer ids
 * go to appendCommentStats. Each of these paths passes the response through prefillEmptyParams, so
 * default You and reaction lists are filled whether or not enrichment succeeded. Set clazz,
 * listener, requestType and, for POST, payload before makeRequest; type is echoed back in every
 * callback.
 */
package com.sylalix.mobile.network.retrofit;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.recoservice.model.PostResponseV2;
import com.sylalix.mobile.utils.Util;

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

import timber.log.Timber;

public class NetworkResponseHandler {
    private static final String TAG = "NetworkResponseHandler";

    /**
     * JSON body sent only when requestType is "post"; in that case it must be non-null, because
     * makeRequest calls toString on it.
     */
    private JSONObject payload;
    /**
     * Target type for Gson parsing of the raw body; makeRequest throws a RuntimeException if it is
     * unset.
     */
    private Class clazz;
    /**
     * Compared case-insensitively with "post"; any other value, including null, sends a GET.
     */
    private String requestType;
    /**
     * Caller-chosen tag passed back unchanged in every listener callback. It is read when the
     * callback runs, not when the request starts, so changing it while a request is pending
     * changes what that request reports.
     */
    private int type;
    private String url;
    /**
     * When false, handleResponse skips both stats calls and the duplicate lookup and calls the
     * listener directly, with defaults filled in.
     */
    private boolean findStats = true;

    /**
     * Read without a null check in every callback path, so it must be set before makeRequest.
     */
    private NetworkResponseHandler.ResponseHandlerListener listener;

    /**
     * Receives the result of makeRequest. onResponse gets the parsed and enriched model, or null
     * when the HTTP body was null. Failures of the follow-up stats calls also end in onResponse;
     * only a failure of the main request or a parse error reaches onErrorResponse.
     */
    public interface ResponseHandlerListener {
        void onResponse(Object response, int type);

        void onErrorResponse(Throwable error, int type);
    }

    /**
     * Posts the member id and answer ids to the answers stats endpoint and merges the returned
     * per-answer stats into response. The success callback, the failure callback and the
     * JSONException path each call onResponse with defaults prefilled, so a stats problem is
     * reported as a normal response, not as an error.
     */
    private void appendCommentStats(String url, List<String> commentIds, final Object response) {
        String memberId = AppContext.getMemberId();
        // The API key is added separately below; this key-less form is the URL the JSONException
        // path logs.
        final String mApiUrl = url + "?" + Util.getDefaultParamsOld();
        try {
            JSONObject postObj = new JSONObject();
            postObj.put("memberId", memberId);
            JSONArray items = new JSONArray();
            // Ids are copied in order; JSONArray.put at consecutive indexes starting from 0 builds
            // the same array as appending.
            for (int i = 0; i < commentIds.size(); i++) {
                items.put(i, commentIds.get(i));
            }
            postObj.put("items", items);
            final String mCommentStatsUrl = Util.appendApiKey(mApiUrl);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    postObj.toString());

            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();

            if (api != null) {
                PvRetrofitClient.fire(api.appendCommentStats(mCommentStatsUrl,
                        body), new PvRetrofitCallback<CommentStatsResponse>() {

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        // A failed stats call still delivers the response as a success, without
                        // stats but with defaults filled.
                        listener.onResponse(prefillEmptyParams(response), type);
                    }

                    @Override
                    public void onSuccess(CommentStatsResponse commentStatsResponse, int statusCode) {
                        try {
                            // Copy errors, such as a stats entry with a null answer id, are caught
                            // and logged with code -2, and the response is still delivered below.
                            if (commentStatsResponse != null && !CollectionUtils.isEmpty(commentStatsResponse.getAnswers())) {
                                copyStatsToAnswers(commentStatsResponse.getAnswers(), response);
                            }
                        } catch (Exception e) {
                            NetworkExceptionLogger.INSTANCE.logException(mCommentStatsUrl, -2, e);
                            Timber.e(e, "Exception parsing and assigning the stats");
                        }
                        listener.onResponse(prefillEmptyParams(response), type);
                    }
                });
            }
        } catch (JSONException e) {
            // Code -3 marks a failure while building the request body; -2 is used for failures
            // while applying a response.
            NetworkExceptionLogger.INSTANCE.logException(mApiUrl, -3, e);
            Timber.e(e, "JSONException fetching the stats");
            listener.onResponse(prefillEmptyParams(response), type);
        }
    }

    /**
     * Builds the same request shape as appendCommentStats, but for post ids. On success it does
     * not call the listener itself; it hands off to copyBucketStats, which makes the final call.
     * bucketNums is carried through unchanged for that second request.
     */
    private void appendPostStats(String url, List<String> postIds, final Object response, final List<String> bucketNums) {
        String memberId = AppContext.getMemberId();
        final String mApiUrl = url + "?" + Util.getDefaultParamsOld();
        try {
            JSONObject postObj = new JSONObject();
            postObj.put("memberId", memberId);
            JSONArray items = new JSONArray();
            for (int i = 0; i < postIds.size(); i++) {
                items.put(i, postIds.get(i));
            }
            postObj.put("items", items);
            final String mMemberPostStatsUrl = Util.appendApiKey(mApiUrl);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    postObj.toString());



            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.appendPostStats(mMemberPostStatsUrl,
                        body), new PvRetrofitCallback<CommunityPostStatsResponse>() {

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        // On failure the duplicate lookup is skipped and the listener is called
                        // directly.
                        listener.onResponse(prefillEmptyParams(response), type);
                    }

                    @Override
                    public void onSuccess(CommunityPostStatsResponse communityPostStatsResponse, int statusCode) {
                        try {
                            if (communityPostStatsResponse != null && !CollectionUtils.isEmpty(communityPostStatsResponse.getPosts())) {
                                copyStatsToPost(communityPostStatsResponse.getPosts(), response);
                            }
                        } catch (Exception e) {
                            NetworkExceptionLogger.INSTANCE.logException(mMemberPostStatsUrl, -2, e);
                            Timber.e(e, "Exception parsing and assigning the stats");
                        }
                        // The listener is notified once the duplicate buckets are resolved
                        copyBucketStats(bucketNums, response);
                    }
                });
            }
        } catch (JSONException e) {
            NetworkExceptionLogger.INSTANCE.logException(mApiUrl, -3, e);
            Timber.e(e, "JSONException fetching the stats");
            listener.onResponse(prefillEmptyParams(response), type);
        }
    }

    /**
     * Copies views, answer count, You and reactions from one stats detail onto a comment. Views
     * and answer count are always overwritten, while reactions are replaced only when the stats
     * carry a list.
     */
    private void copyAnswerStats(Comment comment, CommentStatsDetail answerStats) {
        if (answerStats == null) {
            return;
        }

        comment.setViews(answerStats.getViews());
        comment.setAnswerCount(answerStats.getAnswers());
        // A missing You in the stats is replaced by a fresh empty one, so the comment's existing
        // You is then overwritten with that empty object rather than kept.
        if (answerStats.getYou() == null) {
            answerStats.setYou(new You());
        }
        if (answerStats.getYou() != null) {
            comment.setYou(answerStats.getYou());
        }
        if (answerStats.getReactions() != null) {
            comment.setReactions(answerStats.getReactions());
        }
    }

    /**
     * Collects the ids needed for enrichment from whichever model type Gson produced, then picks
     * the stats endpoint. Post ids take precedence over answer ids. A response with neither, an
     * unhandled type, or findStats set to false goes straight to the listener. A single Comment
     * falls into the final else branch, so it gets no stats request here.
     */
    private void handleResponse(final Object response) {
        List<String> postIds = new ArrayList<>();
        List<String> commentIds = new ArrayList<>();
        // Only posts with a non-empty bucketNum add to this list, and entries repeat when several
        // posts share a bucket; the list feeds the duplicate lookup that runs after the post stats
        // call.
        List<String> bucketNums = new ArrayList<>();
        String statsUrl;
        if (response instanceof CommunityPost) {
            CommunityPost post = (CommunityPost) response;
            if (post != null) {
                postIds.add(post.getPostId());
                if (!TextUtils.isEmpty(post.getBucketNum())) {
                    bucketNums.add(post.getBucketNum());
                }
            }
            statsUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/stats";
        } else if (response instanceof PostResponse) {
            PostResponse postResponse = (PostResponse) response;
            if (postResponse != null && postResponse.getPosts() != null && postResponse.getPosts().size() > 0) {
                for (CommunityPost post : postResponse.getPosts()) {
                    postIds.add(post.getPostId());
                    if (!TextUtils.isEmpty(post.getBucketNum())) {
                        bucketNums.add(post.getBucketNum());
                    }
                }
            }
            statsUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/stats";

        }else if (response instanceof PostResponseV2) {
            PostResponseV2 postResponse = (PostResponseV2) response;
            if (postResponse != null && postResponse.getResponse() != null
                    && !CollectionUtils.isEmpty(postResponse.getResponse().getPosts())) {
                for (CommunityPost post : postResponse.getResponse().getPosts()) {
                    postIds.add(post.getPostId());
                    if (!TextUtils.isEmpty(post.getBucketNum())) {
                        bucketNums.add(post.getBucketNum());
                    }
                }
            }
            statsUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/stats";

        } else if (response instanceof BucketResponse) {
            BucketResponse postResponse = (BucketResponse) response;
            if (postResponse != null && postResponse.getBuckets() != null && postResponse.getBuckets().size() > 0) {
                for (BucketModel bucket : postResponse.getBuckets()) {
                    // Posts sit one level down, inside each bucket; a bucket with a null or empty
                    // list adds nothing.
                    List<CommunityPost> posts = bucket.getPostBuckets();
                    if (posts != null && posts.size() > 0) {
                        for (CommunityPost post : posts) {
                            postIds.add(post.getPostId());
                            if (!TextUtils.isEmpty(post.getBucketNum())) {
                                bucketNums.add(post.getBucketNum());
                            }
                        }
                    }
                }
            }
            statsUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/stats";
        } else if (response instanceof CommentResponse) {
            CommentResponse commentResponse = (CommentResponse) response;
            if (commentResponse != null && commentResponse.getPosts() != null && commentResponse.getPosts().size() > 0) {
                for (Comment comment : commentResponse.getPosts()) {
                    commentIds.add(comment.getAnswerId());
                }
            }
            // Comments use the answers stats endpoint; every other branch, including the fallback,
            // uses the posts one.
            statsUrl = "https://api.newsfeed.example/pvrest-2/restapi/answers/stats";
        } else {
            statsUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/stats";
        }
        // Example: a PostResponse with posts A and B, where only B has bucketNum "7", yields
        // postIds [A, B] and bucketNums ["7"] and goes to appendPostStats.
        if (!CollectionUtils.isEmpty(postIds) && findStats) {
            appendPostStats(statsUrl, postIds, response, bucketNums);
        } else if (!CollectionUtils.isEmpty(commentIds) && findStats){
            appendCommentStats(statsUrl, commentIds, response);
        } else {
            listener.onResponse(prefillEmptyParams(response), type);
        }
    }

    /**
     * Ensures a comment has a non-null You and a reactions list holding types 1 and 2, appending
     * any missing type with count 0. A list that already has exactly two entries is not inspected.
     */
    private void prefillAnswerParams(Comment comment) {
        if (comment == null) {
            return;
        }
        if (comment.getYou() == null) {
            comment.setYou(new You());
        }
        if (comment.getReactions() == null) {
            comment.setReactions(new ArrayList<Reaction>(1));
        }
        // Make sure reaction types 1 and 2 are present, with a zero count if missing
        if (comment.getReactions().size() != 2) {
            for (int i = 1; i < 3; i++) {
                // Presence is tested with contains on a Reaction built from the type alone, so the
                // check depends on how Reaction defines equality. Example: a null list becomes an
                // empty list and then [type 1 count 0, type 2 count 0].
                if (!comment.getReactions().contains(new Reaction(i))) {
                    comment.getReactions().add(new Reaction(i, 0));
                }
            }
        }
    }

    /**
     * Post counterpart of prefillAnswerParams, covering reaction types 1 through 4.
     */
    private void prefillParams(CommunityPost post) {
        if (post == null) {
            return;
        }
        if (post.getYou() == null) {
            post.setYou(new You());
        }
        if (post.getReactions() == null) {
            post.setReactions(new ArrayList<Reaction>(1));
        }
        // Make sure reaction types 1 to 4 are present, with a zero count if missing
        if (post.getReactions().size() != 4) {
            // Example: a post with no reactions ends with four zero-count entries for types 1, 2,
            // 3 and 4, in that order. Missing types are appended after existing ones, not sorted,
            // and a list of exactly four entries is left untouched.
            for (int i = 1; i < 5; i++) {
                if (!post.getReactions().contains(new Reaction(i))) {
                    post.getReactions().add(new Reaction(i, 0));
                }
            }
        }
    }

    /**
     * Sets each post's duplicates to the list keyed by its bucketNum. A post whose bucket has no
     * entry gets null, replacing any earlier list. Only CommunityPost, PostResponse,
     * PostResponseV2 and BucketResponse are handled; other types are left as they are.
     */
    public void copyDuplicatesToPost(Map<String, List<DuplicatePost>> duplicateMap, Object response) {
        if (duplicateMap == null || CollectionUtils.isEmpty(Collections.singleton(duplicateMap))) {
            return;
        }

        if (response instanceof CommunityPost) {
            CommunityPost post = (CommunityPost) response;
            // With the HashMap built in copyBucketStats, a post with a null bucketNum looks up the
            // null key. That key matches a reply bucket whose own bucketNum was null.
            post.setDuplicates(duplicateMap.get(post.getBucketNum()));
        } else if (response instanceof PostResponse) {
            PostResponse postResponse = (PostResponse) response;
            if (postResponse != null && postResponse.getPosts() != null) {
                for (CommunityPost post : postResponse.getPosts()) {
                    post.setDuplicates(duplicateMap.get(post.getBucketNum()));
                }
            }
        } else if (response instanceof PostResponseV2) {
            PostResponseV2 postResponse = (PostResponseV2) response;
            if (postResponse != null && postResponse.getResponse() != null
                    && !CollectionUtils.isEmpty(postResponse.getResponse().getPosts())) {
                for (CommunityPost post : postResponse.getResponse().getPosts()) {
                    post.setDuplicates(duplicateMap.get(post.getBucketNum()));
                }
            }
        } else if (response instanceof BucketResponse) {
            BucketResponse postResponse = (BucketResponse) response;
            if (postResponse != null && postResponse.getBuckets() != null && postResponse.getBuckets().size() > 0) {
                for (BucketModel bucket : postResponse.getBuckets()) {
                    List<CommunityPost> posts = bucket.getPostBuckets();
                    if (posts == null) {
                        continue;
                    }
                    for (CommunityPost post : posts) {
                        post.setDuplicates(duplicateMap.get(post.getBucketNum()));
                    }
                }
            }
        }
    }

    /**
     * Matches stats entries to comments by answer id and copies each match's detail. For a
     * CommentResponse the outer loop runs over the stats, so each stats entry updates only the
     * first comment with that id. Comments with no entry keep their values, and response types
     * other than the two checked here are ignored.
     */
    public void copyStatsToAnswers(List<CommentStats> answerStatsList, Object response) {
        if (CollectionUtils.isEmpty(answerStatsList)) {
            return;
        }
        if (response instanceof Comment) {
            Comment comment = (Comment) response;
            for (CommentStats answerStats : answerStatsList) {
                // equals is called on the stats id, so a stats entry with a null answer id throws;
                // the caller in appendCommentStats catches and logs it.
                if (answerStats.getAnswerId().equals(comment.getAnswerId())) {
                    copyAnswerStats(comment, answerStats.getAnswerStats());
                    break;
                }
            }
        } else if (response instanceof CommentResponse) {
            CommentResponse commentResponse = (CommentResponse) response;
            if (commentResponse != null && commentResponse.getPosts() != null && commentResponse.getPosts().size() > 0) {
                for (CommentStats answerStats : answerStatsList) {
                    for (Comment comment : commentResponse.getPosts()) {
                        if (answerStats.getAnswerId().equals(comment.getAnswerId())) {
                            copyAnswerStats(comment, answerStats.getAnswerStats());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Post counterpart of copyStatsToAnswers, covering the four post-bearing model types. Each
     * stats entry goes to the first post with the same id. In a BucketResponse the break only
     * leaves the current bucket's loop, so the first match in every bucket is updated. Example:
     * stats for X with buckets [[X], [Y, X]] updates X in both buckets.
     */
    public void copyStatsToPost(List<CommunityPostStats> postStatsList, Object response) {
        if (CollectionUtils.isEmpty(postStatsList)) {
            return;
        }
        if (response instanceof CommunityPost) {
            CommunityPost post = (CommunityPost) response;
            for (CommunityPostStats postStats : postStatsList) {
                if (postStats.getPostId().equals(post.getPostId())) {
                    copyStats(post, postStats.getPostStats());
                    break;
                }
            }
        } else if (response instanceof PostResponse) {
            PostResponse postResponse = (PostResponse) response;
            if (postResponse != null && postResponse.getPosts() != null && postResponse.getPosts().size() > 0) {
                for (CommunityPostStats postStats : postStatsList) {
                    for (CommunityPost post : postResponse.getPosts()) {
                        if (postStats.getPostId().equals(post.getPostId())) {
                            copyStats(post, postStats.getPostStats());
                            break;
                        }
                    }
                }
            }
        } else if (response instanceof PostResponseV2) {
            PostResponseV2 postResponse = (PostResponseV2) response;
            if (postResponse != null && postResponse.getResponse() != null && !CollectionUtils.isEmpty(postResponse.getResponse().getPosts())) {
                for (CommunityPostStats postStats : postStatsList) {
                    for (CommunityPost post : postResponse.getResponse().getPosts()) {
                        if (postStats.getPostId().equals(post.getPostId())) {
                            copyStats(post, postStats.getPostStats());
                            break;
                        }
                    }
                }
            }
        } else if (response instanceof BucketResponse) {
            BucketResponse postResponse = (BucketResponse) response;
            if (postResponse != null && postResponse.getBuckets() != null && postResponse.getBuckets().size() > 0) {
                for (CommunityPostStats postStats : postStatsList) {
                    for (BucketModel bucket : postResponse.getBuckets()) {
                        List<CommunityPost> posts = bucket.getPostBuckets();
                        if (posts == null) {
                            continue;
                        }
                        for (CommunityPost post : posts) {
                            if (postStats.getPostId().equals(post.getPostId())) {
                                copyStats(post, postStats.getPostStats());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Second enrichment step after the post stats call. It requests duplicate items by bucket
     * number and attaches them to posts through copyDuplicatesToPost. If there are no bucket
     * numbers or Util.isDuplicatePostsEnabled returns false, the request is skipped and the
     * listener is called at once. Unlike the stats calls, the body carries only bucketNumbers,
     * with no memberId.
     */
    private void copyBucketStats(List<String> bucketNums, final Object response) {
        if (CollectionUtils.isEmpty(bucketNums) || !Util.isDuplicatePostsEnabled()) {
            listener.onResponse(prefillEmptyParams(response), type);
            return;
        }

        final String DUPLICATES_URL = "https://api.newsfeed.example/pvrest-2/restapi/vposts/dupitems";
        final String mApiUrl = DUPLICATES_URL + "?" + Util.getDefaultParamsOld();
        try {
            JSONObject postObj = new JSONObject();
            JSONArray items = new JSONArray();
            for (int i = 0; i < bucketNums.size(); i++) {
                items.put(i, bucketNums.get(i));
            }
            postObj.put("bucketNumbers", items);
            final String mDuplicateStatsUrl = Util.appendApiKey(mApiUrl);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    postObj.toString());
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.copyBucketStats(mDuplicateStatsUrl,
                        body), new PvRetrofitCallback<DuplicateBucketList>() {
                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        listener.onResponse(prefillEmptyParams(response), type);
                    }

                    @Override
                    public void onSuccess(DuplicateBucketList duplicateBucketList, int statusCode) {
                        try {
                            // A null or empty reply leaves the posts' existing duplicates
                            // untouched. A non-empty reply replaces them on every post, setting
                            // null for buckets the reply omits.
                            if (duplicateBucketList != null && !CollectionUtils.isEmpty(duplicateBucketList.getBucketsResponse())) {
                                Map<String, List<DuplicatePost>> duplicateMap = new HashMap<>();
                                for (DuplicateBucket bucket : duplicateBucketList.getBucketsResponse()) {
                                    // If two reply buckets share a bucketNum, the later one's
                                    // items replace the earlier ones in the map.
                                    duplicateMap.put(bucket.getBucketNum(), bucket.getBucketItems());
                                }
                                copyDuplicatesToPost(duplicateMap, response);
                            }
                        } catch (Exception e) {
                            NetworkExceptionLogger.INSTANCE.logException(mDuplicateStatsUrl, -2, e);
                            Timber.e(e, "Exception parsing and assigning the duplicate items");
                        }
                        // Final listener call of the post path; it is reached both after a
                        // successful copy and after a caught copy error.
                        listener.onResponse(prefillEmptyParams(response), type);
                    }
                });
            }
        } catch (JSONException e) {
            NetworkExceptionLogger.INSTANCE.logException(mApiUrl, -3, e);
            Timber.e(e, "JSONException fetching the stats");
            listener.onResponse(prefillEmptyParams(response), type);
        }
    }

    /**
     * Overwrites a post's counters and status from its stats. Views, answers, shares,
     * overallRating and resolved are always overwritten. You, reactions and tags are replaced only
     * when the stats supply them, and You falls back to a new empty object when neither side has
     * one.
     */
    private void copyStats(CommunityPost post, PostStats postStats) {
        if (postStats == null) {
            return;
        }

        post.setViews(postStats.getViews());
        post.setAnswers(postStats.getAnswers());
        post.setShares(postStats.getShares());
        if (postStats.getYou() != null) {
            post.setYou(postStats.getYou());
        }
        if (post.getYou() == null) {
            post.setYou(new You());
        }
        if (postStats.getReactions() != null) {
            post.setReactions(postStats.getReactions());
        }
        // Poll options are merged by id rather than replaced, so the post keeps its own option
        // list. Only count, result and totalCount change, and stats options with no matching id
        // are dropped.
        if (post.getOptions() != null && post.getOptions().size() > 0) {
            if (postStats.getOptions() != null && postStats.getOptions().size() > 0) {
                for (Option o : postStats.getOptions()) {
                    for (Option yours : post.getOptions()) {
                        if (o.getId().equals(yours.getId())) {
                            yours.setCount(o.getCount());
                            yours.setResult(o.getResult());
                            yours.setTotalCount(o.getTotalCount());
                            break;
                        }
                    }
                }
            }
        }
        if (postStats.getTags() != null && !CollectionUtils.isEmpty(postStats.getTags().getTags())) {
            post.setTags(postStats.getTags().getTags());
        }
        post.setOverallRating(postStats.getOverallRating());
        post.setResolved(postStats.isResolved());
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
     * Starts the main request; the rest of the class runs from its callbacks. The API key is
     * appended to url before sending, and the same keyed URL is used when logging errors. If
     * PvRetrofitClient.INSTANCE.api() returns null, no request is fired and the listener is not
     * called.
     */
    public void makeRequest(String url) {
        if (clazz == null) {
            throw new RuntimeException("supply class name");
        }
        final String mUrl = Util.appendApiKey(url);
        PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
        PvRetrofitCallback<ResponseBody> callback = new PvRetrofitCallback<ResponseBody>() {
            @Override
            protected void onFailure(@NonNull Throwable throwable) {
                listener.onErrorResponse(throwable, type);
            }

            @Override
            protected void onSuccess(ResponseBody response, int statusCode) {
                // A null body reaches onResponse as null and skips parsing, enrichment and
                // prefilling, so listeners must accept a null response.
                if(response == null){
                    listener.onResponse(response, type);
                    return;
                }
                try {
                    // Parse or handleResponse failures are logged and recorded, then reported
                    // through onErrorResponse.
                    Gson gson = new Gson();
                    // string() reads the whole body into memory, and OkHttp allows a body to be
                    // consumed only once.
                    String bodyStr = response.string();
                    // An instance of a class outside the types handled in handleResponse reaches
                    // the listener unchanged.
                    Object object = gson.fromJson(bodyStr, clazz);
                    handleResponse(object);
                } catch (Exception e) {
                    // Logged with code -2 like other response-handling errors, and also recorded
                    // to Crashlytics, which the stats paths do not do. Only exceptions thrown
                    // synchronously inside handleResponse reach this catch; errors in the later
                    // asynchronous stats callbacks are handled in those callbacks.
                    NetworkExceptionLogger.INSTANCE.logException(mUrl, -2, e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    String msg = "Error: " + e;
                    listener.onErrorResponse(e, type);
                }
            }
        };

        if (api != null) {
            // Calling equalsIgnoreCase on the literal tolerates a null requestType, which then
            // sends a GET.
            if ("post".equalsIgnoreCase(requestType)) {
                // getPayload() must be non-null here, or toString throws before anything is sent.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        getPayload().toString());
                PvRetrofitClient.fire(api.postFeedRequest(mUrl, body), callback);
            } else {
                PvRetrofitClient.fire(api.getFeedRequest(mUrl), callback);
            }
        }
    }

    /**
     * Fills defaults on every post or comment in the response, in place, and returns the same
     * object so callers can pass it straight to the listener. Null and unhandled types pass
     * through unchanged.
     */
    public Object prefillEmptyParams(Object response) {
        if (response instanceof CommunityPost) {
            CommunityPost post = (CommunityPost) response;
            prefillParams(post);
        } else if (response instanceof PostResponse) {
            PostResponse postResponse = (PostResponse) response;
            if (postResponse != null && postResponse.getPosts() != null && postResponse.getPosts().size() > 0) {
                for (CommunityPost post : postResponse.getPosts()) {
                    prefillParams(post);
                }
            }
        }else if (response instanceof PostResponseV2) {
            PostResponseV2 postResponse = (PostResponseV2) response;
            if (postResponse != null && postResponse.getResponse() != null
                    && !CollectionUtils.isEmpty(postResponse.getResponse().getPosts())) {
                for (CommunityPost post : postResponse.getResponse().getPosts()) {
                    prefillParams(post);
                }
            }
        } else if (response instanceof BucketResponse) {
            BucketResponse postResponse = (BucketResponse) response;
            if (postResponse != null && postResponse.getBuckets() != null && postResponse.getBuckets().size() > 0) {
                for (BucketModel bucket : postResponse.getBuckets()) {
                    List<CommunityPost> posts = bucket.getPostBuckets();
                    if (posts != null && posts.size() > 0) {
                        for (CommunityPost post : posts) {
                            prefillParams(post);
                        }
                    }
                }
            }
        } else if (response instanceof Comment) {
            Comment comment = (Comment) response;
            prefillAnswerParams(comment);
        }  else if (response instanceof CommentResponse) {
            CommentResponse commentResponse = (CommentResponse) response;
            if (commentResponse != null && commentResponse.getPosts() != null && commentResponse.getPosts().size() > 0) {
                for (Comment comment : commentResponse.getPosts()) {
                    prefillAnswerParams(comment);
                }
            }
        }

        return response;
    }

    /**
     * Gson parses the body into this raw Class; only the model types checked in handleResponse are
     * enriched.
     */
    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    /**
     * Read when the main response is handled, not when makeRequest is called.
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
}
