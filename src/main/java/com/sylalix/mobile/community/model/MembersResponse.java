/*
 * Holds a Gson-mapped response body: an etag, a next batch id and a list of BloodDonor entries
 * read from the posts key, each behind a plain getter and setter.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MembersResponse {
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    /**
     * Keyed posts in the JSON; null if that key is absent.
     */
    @Expose
    @SerializedName("posts")
    private List<BloodDonor> posts;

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

    public List<BloodDonor> getPosts() {
        return posts;
    }

    public void setPosts(List<BloodDonor> posts) {
        this.posts = posts;
    }
}
