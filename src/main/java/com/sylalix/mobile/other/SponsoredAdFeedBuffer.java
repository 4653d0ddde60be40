/*
 * Keeps one shared, in-memory list of sponsored feed items that are fetched page by page from a
 * batch endpoint, and hands out the front of that list to callers. getInstance gives the single
 * object, and setupBuffer stores a Context and rewinds to batch "0", which starts the first fetch.
 * Each getPosts call copies items and then asks refillFeeds whether another page is due;
 * loadNextBatch sends the request with this object as listener. onResponse appends the page, moves
 * nextBatchId forward and, for a forced load, pushes five items to the update listener. A failure
 * clears the pending flag and bumps a shared counter that caps later refills.
 */
package com.sylalix.mobile.other;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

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

public class SponsoredAdFeedBuffer implements ResponseHandler.ResponseHandlerListener {
    /**
     * A refill is allowed while the buffer holds this many items or fewer, so a size of 10 still
     * triggers a fetch and 11 does not.
     */
    public static final int MIN_BUFFER_SIZE = 10;
    /**
     * The check is failedCount <= 5, so five failures still allow refills and the sixth stops
     * them.
     */
    public static final int MAX_FAILED_ATTEMPTS = 5;
    private static SponsoredAdFeedBuffer instance;
    private final String TAG = SponsoredAdFeedBuffer.class.getCanonicalName();

    public String eTag;
    public static int PREVIOUS_COPY_ITEM_POSITION = 0;
    /**
     * Static, so it is shared; each failed request adds one.
     */
    public static int failedCount = 0;
    public List<Object> buffer = new ArrayList<>();
    /**
     * Next page id, appended to FEED_URL; an empty or null value from a response or the setter
     * stops both refills and loadNextBatch.
     */
    public String nextBatchId = "0";
    public long createdTs = Util.getCurrentUTCDateTime().getMillis();
    public static String FEED_URL = "https://api.feedservice.example/pvrest-2/restapi/vposts/latest/batch/";

    private SponsoredAdFeedBufferUpdateListener updateListener = null;
    public Context mContext;
    /**
     * True from sending a request until either callback runs, so shouldRefillBuffer won't start a
     * second request meanwhile.
     */
    private boolean requestPending = false;

    public SponsoredAdFeedBuffer() {
    }

    public static synchronized SponsoredAdFeedBuffer getInstance() {
        if (instance == null) {
            instance = new SponsoredAdFeedBuffer();
        }

        return instance;
    }

    /**
     * All four must hold. Example: 8 items, id "7", nothing pending, 2 failures gives true; the
     * same with 12 items gives false.
     */
    private boolean shouldRefillBuffer() {
        return !requestPending && !TextUtils.isEmpty(nextBatchId)
                && (CollectionUtils.isEmpty(buffer) || buffer.size() <= MIN_BUFFER_SIZE)
                && failedCount <= MAX_FAILED_ATTEMPTS;
    }

    public void clearBuffer() {
        if (buffer != null) {
            buffer.clear();
        }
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
     * On an empty buffer it returns null at once; with loadMore true the page that arrives is
     * pushed to the update listener instead.
     */
    public synchronized List<Object> getPosts(int count, boolean loadMore) {
        if (CollectionUtils.isEmpty(buffer)) {
            refillFeeds(loadMore);
            return null;
        } else {
            return getPosts(count);
        }
    }

    public boolean isEmpty() {
        if (CollectionUtils.isEmpty(buffer)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Falls back to the application context, and returns without sending when offline or
     * nextBatchId is empty. The force flag becomes request type 1, which onResponse reads back.
     */
    public void loadNextBatch(boolean force) {
        if(mContext == null) {
            mContext = AppContext.getInstance();
        }
        boolean connected = Util.isConnectedToNetwork(mContext);
        if (!connected || TextUtils.isEmpty(nextBatchId)) {
            return;
        }
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(Util.getNameValuePair("genre", Util.getSponsoredAdsGenre()));
        nameValuePairs.add(Util.getNameValuePair("pagename", "buffer"));

        String url = Util.buildUrl(FEED_URL, nextBatchId, nameValuePairs);

        ResponseHandler responseHandler = new ResponseHandler(mContext);
        responseHandler.setClazz(Util.getResponseType(url));
        responseHandler.setListener(this);
        responseHandler.setType(force ? 1 : 0);
        responseHandler.setFindStats(true);
        // Set before the request goes out so refill checks made while it runs return false.
        requestPending = true;
        responseHandler.makeRequest(url);
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        requestPending = false;
        ++failedCount;
    }

    @Override
    public void onResponse(Object object, int type) {
        // Cleared first, even for a null or unknown response, so a later refill is not blocked.
        requestPending = false;
        if (object == null) {
            return;
        }
        // Both response kinds update eTag and nextBatchId and append their items, after Utils
        // processes them, at the end of the list.
        if (object instanceof BucketResponse) {
            BucketResponse bucketResponse = (BucketResponse) object;
            eTag = bucketResponse.getEtag();
            nextBatchId = bucketResponse.getNextBatchId();
            if (!CollectionUtils.isEmpty(bucketResponse.getBuckets())) {
                buffer.addAll(Utils.updateChannelNameInBucket(bucketResponse.getBuckets()));
            }
        } else if (object instanceof PostResponse) {
            PostResponse postResponse = (PostResponse) object;
            eTag = postResponse.getEtag();
            nextBatchId = postResponse.getNextBatchId();
            if (!CollectionUtils.isEmpty(postResponse.getPosts())) {
                buffer.addAll(Utils.updateChannelName(postResponse.getPosts()));
            }
        }
        if (type == 1) {
            // forced load: hand the fresh posts to the listener
            if (updateListener != null && !CollectionUtils.isEmpty(buffer)) {
                // Sends the first five buffered items; getPosts(5) may itself start another
                // non-forced refill.
                updateListener.onUpdateFeedBuffer(SponsoredAdFeedBuffer.this.getPosts(5));
            }
        }
    }

    public void refillFeeds(boolean force) {
        if (shouldRefillBuffer()) {
            loadNextBatch(force);
        }
    }

    /**
     * Matches by post id, skipping items that aren't CommunityPost or have a null id. Returning
     * right after remove keeps the for-each loop from going on over a changed list, which would
     * throw ConcurrentModificationException.
     */
    public boolean remove(CommunityPost post) {
        if (CollectionUtils.isEmpty(buffer)) {
            return false;
        }

        try {
            for (Object object : buffer) {
                if (object instanceof CommunityPost) {
                    CommunityPost tempPost = (CommunityPost) object;
                    if (tempPost.getPostId() != null && tempPost.getPostId().equals(post.getPostId())) {
                        buffer.remove(object);
                        return true;
                    }
                }

            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to remove post " + e);
        }
        return false;
    }

    /**
     * The refill still won't start while a request is pending or failedCount is past the cap.
     */
    public void resetBuffer() {
        clearBuffer();
        setNextBatchId("0");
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

    public SponsoredAdFeedBuffer setUpdateListener(SponsoredAdFeedBufferUpdateListener listener) {
        this.updateListener = listener;
        return this;
    }

    public void setupBuffer(Context context) {
        this.mContext = context;
        resetBuffer();
    }

    /**
     * Copies up to count items from the front without removing them, so repeated calls return the
     * same items. Example: count 5 with 3 buffered returns 3; count 0 returns an empty list.
     */
    public List<Object> getPosts(int count) {
        if (CollectionUtils.isEmpty(buffer)) {
            refillFeeds(false);
            return null;
        }
        List<Object> tempBuffer = new ArrayList<>();
        try {
            for(int i=0; i < count; i++) {
                if(i < buffer.size()) {
                    tempBuffer.add(buffer.get(i));
                }
            }
            refillFeeds(false);
        }
        catch (Exception e) {

        }

        return tempBuffer;
    }
}
