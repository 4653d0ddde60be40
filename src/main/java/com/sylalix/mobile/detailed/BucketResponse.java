/*
 * Maps a bucket response from JSON onto Java fields through Gson: an etag, two batch IDs and the
 * list of BucketModel entries. The class only holds values through getters and setters and has no
 * logic.
 */
package com.sylalix.mobile.detailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BucketResponse {
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    @Expose
    @SerializedName("latestBatchId")
    private String latestBatchId;
    /**
     * This field has no initializer, so buckets stays null when the JSON has no buckets key.
     */
    @Expose
    @SerializedName("buckets")
    private List<BucketModel> buckets;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public String getLatestBatchId() {
        return latestBatchId;
    }

    public void setLatestBatchId(String latestBatchId) {
        this.latestBatchId = latestBatchId;
    }

    public List<BucketModel> getBuckets() {
        return buckets;
    }

    public void setBuckets(List<BucketModel> buckets) {
        this.buckets = buckets;
    }
}
