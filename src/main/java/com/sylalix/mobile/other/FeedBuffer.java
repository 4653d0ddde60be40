/*
 * Keeps one shared in-memory queue of feed items, fetched in batches from a remote endpoint, and
 * hands them out to callers. Callers read through getPost, getPosts or copyPosts, and each of
 * these ends in refillFeeds. refillFeeds requests the next batch only when four conditions hold:
 * the queue holds MIN_BUFFER_SIZE items or fewer, no request is in flight, a batch id remains, and
 * failures are within MAX_FAILED_ATTEMPTS. loadNextBatch sends the request through ResponseHandler
 * with this object as listener, and onResponse appends the returned buckets or posts and stores
 * the next batch id and eTag. A refresh-flagged request passes up to five items to the
 * FeedBufferUpdateListener when its reply arrives.
 */
package com.sylalix.mobile.other;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class FeedBuffer implements ResponseHandler.ResponseHandlerListener{

    private final String TAG = FeedBuffer.class.getCanonicalName();

    /**
     * Base address that loadNextBatch combines with nextBatchId and the pagename and limit
     * parameters.
     */
    public static String FEED_URL = "https://api.newsfeed.example/pvrest-2/restapi/vposts/mostviewed/batch/";
    public static final String POSTS_PER_REQUEST = "20";
    /**
     * A refill is wanted at this size or below, so a buffer of 10 triggers a request but one of 11
     * does not.
     */
    public static final int MIN_BUFFER_SIZE = 10;
    public Context mContext;
    private static FeedBuffer instance;
    /**
     * Starts at "0" and is replaced from each successful reply; an empty value stops all further
     * loading.
     */
    public String nextBatchId;
    public static final int MAX_FAILED_ATTEMPTS = 5;
    /**
     * Static, so shared by every instance; refills stop after the sixth failure, once the count
     * exceeds MAX_FAILED_ATTEMPTS.
     */
    public static int failedCount = 0;
    public List<Object> buffer;
    public long createdTs;
    public String eTag;
    /**
     * Static resume index for copyPosts, shared by every instance.
     */
    public static int PREVIOUS_COPY_ITEM_POSITION = 0;

    private FeedBufferUpdateListener updateListener;
    /**
     * Set just before a request goes out and cleared by either callback, so refillFeeds does not
     * start a second request while one is outstanding.
     */
    private boolean requestPending = false;

    public static synchronized FeedBuffer getInstance() {
        if (instance == null) {
            instance = new FeedBuffer();
        }
        return instance;
    }

    public FeedBuffer() {
        buffer = new ArrayList<>();
        nextBatchId = "0";
        createdTs = Util.getCurrentUTCDateTime().getMillis();
    }

    /**
     * The empty check runs first, so a null buffer, which setBuffer allows, short-circuits before
     * size() is called.
     */
    private boolean shouldRefillBuffer() {
        return !requestPending && !TextUtils.isEmpty(nextBatchId) &&
                (CollectionUtils.isEmpty(buffer) || buffer.size() <= MIN_BUFFER_SIZE)
                && failedCount <= MAX_FAILED_ATTEMPTS;
    }

    public void clearBuffer() {
        if(buffer != null) {
            buffer.clear();
        }
    }

    /**
     * Returns up to postsCount items without removing them, skipping anything that is not a
     * CommunityPost with a non-empty title; an empty buffer gives an empty list and a refill.
     */
    public synchronized  List<Object> copyPosts(int postsCount) {
        List<Object> copyPostList = new ArrayList<>();
        if (CollectionUtils.isEmpty(buffer)) {
            refillFeeds(false);
            return copyPostList;
        }
        int count = 0;
        // The saved position is the index after the last item copied. With five titled items and
        // postsCount 3, the next call starts at index 3. If it lies past the end, nothing is
        // copied and it resets to 0.
        int currentPos = PREVIOUS_COPY_ITEM_POSITION;
        for(; currentPos < buffer.size(); currentPos++) {
            Object object = buffer.get(currentPos);
            if (object instanceof CommunityPost && !TextUtils.isEmpty(((CommunityPost)object).getTitle())) {
                copyPostList.add(object);
                count++;
                if (count >= postsCount) {
                    break;
                }
            }
        }
        // With a buffer of 8, breaking at index 5 saves 6, while breaking at 7 or running off the
        // end resets to 0.
        if (currentPos + 1 >= buffer.size()) {
            PREVIOUS_COPY_ITEM_POSITION = 0;
        } else {
            PREVIOUS_COPY_ITEM_POSITION = currentPos + 1;
        }
        // Nothing was removed, so this only requests more if the buffer was already at or below
        // the threshold.
        refillFeeds(false);

        return copyPostList;
    }

    public List<Object> getBuffer() {
        return buffer;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    /**
     * An empty buffer yields null and starts a refresh-flagged refill, so a registered listener
     * receives items once they arrive.
     */
    public synchronized Object getPost() {
        if (CollectionUtils.isEmpty(buffer)) {
            refillFeeds(true);
            return null;
        }
        Object post = null;
        try {
            post = buffer.remove(0);
            refillFeeds(false);
        } catch (Exception e) {

        }
        return post;
    }

    /**
     * Takes up to the given number of posts from the buffer; returns null and refills when it is empty
     * @param n size
     * @return list of posts
     */
    public synchronized  List<Object> getPosts(int n, boolean forRefresh) {
        if (CollectionUtils.isEmpty(buffer)) {
            refillFeeds(forRefresh);
            return null;
        } else {
            return getPosts(n);
        }
    }

    /**
     * When fewer than n items remain, remove(0) on the empty list throws, and the catch ends the
     * loop with what was taken; n = 5 with 3 buffered returns 3.
     */
    private List<Object> getPosts(int n) {
        if (CollectionUtils.isEmpty(buffer)) {
            refillFeeds(false);
            return null;
        }
        List<Object> posts = new ArrayList<>();
        try {
            for (int i = 0; i < n; i++) {
                posts.add(buffer.remove(0));
            }
        } catch (Exception e) {

        }
        refillFeeds(false);
        return posts;
    }

    public boolean isEmpty() {
        return CollectionUtils.isEmpty(buffer);
    }

    public void loadNextBatch(boolean forRefresh) {
        // Returning here leaves requestPending false, so a later take can try again.
        if (!Util.isConnectedToNetwork(mContext) || TextUtils.isEmpty(nextBatchId)) {
            return;
        }
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(Util.getNameValuePair("pagename", "buffer"));
        nameValuePairs.add(Util.getNameValuePair("limit", POSTS_PER_REQUEST));
        String url = Util.buildUrl(FEED_URL, nextBatchId, nameValuePairs);
        ResponseHandler responseHandler = new ResponseHandler(mContext);
        responseHandler.setClazz(Util.getResponseType(url));
        responseHandler.setListener(this);
        // Marks refresh requests as 1 and ordinary ones as 0.
        responseHandler.setType(forRefresh ? 1 : 0);
        responseHandler.setFindStats(true);
        requestPending = true;
        responseHandler.makeRequest(url);
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        // Clearing the flag lets the next take retry until failedCount passes MAX_FAILED_ATTEMPTS.
        requestPending = false;
        failedCount++;
    }

    @Override
    public void onResponse(Object response, int type) {
        requestPending = false;
        // A null reply still clears the pending flag but leaves nextBatchId and the buffer
        // unchanged.
        if (response == null) {
            return;
        }
        if (response instanceof BucketResponse) {
            BucketResponse bucketResponse = (BucketResponse) response;
            eTag = bucketResponse.getEtag();
            nextBatchId = bucketResponse.getNextBatchId();
            if (!CollectionUtils.isEmpty(bucketResponse.getBuckets())) {
                buffer.addAll(Utils.updateChannelNameInBucket(bucketResponse.getBuckets()));
            }
        } else if (response instanceof PostResponse) {
            PostResponse postResponse = (PostResponse) response;
            eTag = postResponse.getEtag();
            nextBatchId = postResponse.getNextBatchId();
            if (!CollectionUtils.isEmpty(postResponse.getPosts())) {
                buffer.addAll(Utils.updateChannelName(postResponse.getPosts()));
            }
        }

        // type 1 marks a refresh request; hand the new posts straight to the listener
        if (type == 1 && updateListener != null && !CollectionUtils.isEmpty(buffer)) {
           // Removes up to five items, and that call itself triggers another refill check.
           updateListener.onUpdateFeedBuffer(getPosts(5));
        }
    }

    public void refillFeeds(boolean forRefresh) {
        // Falls back to the application context when setupBuffer has not supplied one, so the
        // connectivity check and the request have a Context.
        if (mContext == null) {
            mContext = AppContext.getInstance();
        }
        if (shouldRefillBuffer()) {
            loadNextBatch(forRefresh);
        }
    }

    public void resetBuffer() {
        clearBuffer();

        setNextBatchId("0");
        // Clearing the flag lets this refill go out even while an earlier request is outstanding;
        // with the id back at "0", loading restarts from the first batch.
        requestPending = false;
        refillFeeds(false);
    }

    public void setBuffer(List<Object> buffer) {
        this.buffer = buffer;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    /**
     * Returns this so the call can be chained after getInstance().
     */
    public FeedBuffer setUpdateListener(FeedBufferUpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    /**
     * Call before taking items so requests use this Context rather than the fallback; it also
     * empties the buffer and fetches from batch "0".
     */
    public void setupBuffer(Context context) {
        mContext = context;
        resetBuffer();
    }
}
