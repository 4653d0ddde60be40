package com.sylalix.mobile.other;

import java.util.List;

/**
 * Interface is meant to notify whenever the feed buffer has new posts. This helps during pull to refresh
 * on feed list
 * Please call FeedBuffer.setUpdateListener() to set the update listener.
 */

public interface FeedBufferUpdateListener {
    /**
     * Receives up to five posts already removed from the buffer.
     */
    void onUpdateFeedBuffer(List<Object> feedList);
}
