/*
 * Holds a JSON response body mapped by Gson: an etag, two batch identifier strings and a list of
 * HeadlineItem entries, each behind a plain getter and setter. The @SerializedName strings fix the
 * JSON keys, so a field can be renamed without changing the wire format.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeadlinesResponse {
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("latestBatchId")
    private String latestBatchId;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    @Expose
    @SerializedName("posts")
    private List<HeadlineItem> posts;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getLatestBatchId() {
        return latestBatchId;
    }

    public void setLatestBatchId(String latestBatchId) {
        this.latestBatchId = latestBatchId;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    /**
     * Returns the held list itself, or null if the key was absent.
     */
    public List<HeadlineItem> getPosts() {
        return posts;
    }

    public void setPosts(List<HeadlineItem> posts) {
        this.posts = posts;
    }
}
