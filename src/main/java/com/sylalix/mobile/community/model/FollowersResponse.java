/*
 * Wraps one page of follower entries together with a batch token, which Gson maps from
 * "nextBatchId" and "followers".
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowersResponse {
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    /**
     * No default list is assigned, so this is null, not empty, when the JSON has no "followers"
     * key.
     */
    @Expose
    @SerializedName("followers")
    private List<Follower> followers;

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public List<Follower> getFollowers() {
        return followers;
    }

    public void setFollowers(List<Follower> followers) {
        this.followers = followers;
    }
}
