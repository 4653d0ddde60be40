/*
 * Keeps one shared set of feed paging data: bucket and post lists, the request URL with its query
 * parameters and URLHelper, the latest and next batch ids, a feed type id and a class name string.
 * Callers store and read these values through plain setters and getters. clear drops the paging
 * data but keeps the class name and the feed type id.
 */
package com.sylalix.mobile.cache;

import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.pagination.URLHelper;

import java.util.List;

import org.apache.http.NameValuePair;

public class ViewPagerDataSet {

    private final static String TAG = "ViewPagerDataSet";
    private static ViewPagerDataSet mInstance;
    
    private List<BucketModel> buckets;
    private String classInstance;
    private List<Object> posts;
    private List<NameValuePair> qParams;
    private URLHelper urlHelper;
    private String url;
    private String latestBatchId;
    private String nextBatchId;
    private int feedTypeId;

    private ViewPagerDataSet() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ViewPagerDataSet getInstance() {
        if (mInstance == null) {
            mInstance = new ViewPagerDataSet();
        }
        return mInstance;
    }

    public void clear() {
        latestBatchId = null;
        nextBatchId = null;
        urlHelper = null;
        qParams = null;
        url = null;
        // The list is emptied in place before the reference is dropped, so any other holder of the
        // same list object also sees it empty.
        if (buckets != null) {
            buckets.clear();
            buckets = null;
        }
        if (posts != null) {
            posts.clear();
            posts = null;
        }
    }

    public List<BucketModel> getBuckets() {
        return buckets;
    }

    public String getClassInstance() {
        return classInstance;
    }

    public int getFeedTypeId() {
        return feedTypeId;
    }

    public String getLatestBatchId() {
        return latestBatchId;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public List<Object> getPosts() {
        return posts;
    }

    public String getUrl() {
        return url;
    }

    public URLHelper getUrlHelper() {
        return urlHelper;
    }

    public List<NameValuePair> getqParams() {
        return qParams;
    }

    public void setBuckets(List<BucketModel> buckets) {
        this.buckets = buckets;
    }

    public void setClassInstance(String classInstance) {
        this.classInstance = classInstance;
    }

    public void setFeedTypeId(int feedTypeId) {
        this.feedTypeId = feedTypeId;
    }

    public void setLatestBatchId(String latestBatchId) {
        this.latestBatchId = latestBatchId;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    /**
     * Stores the caller's list object itself, which clear later empties.
     */
    public void setPosts(List<Object> posts) {
        this.posts = posts;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlHelper(URLHelper urlHelper) {
        this.urlHelper = urlHelper;
    }

    public void setqParams(List<NameValuePair> qParams) {
        this.qParams = qParams;
    }
}
