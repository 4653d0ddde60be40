package com.sylalix.mobile.pagination;

/**
 * A screen that pages through a feed: the URL of its next page, and the batch ids that the last
 * response gave.
 */
public interface UrlTaker {
    String getUrl();

    String setNextBatch(String nextBatchId, String latestBatchId);
}
