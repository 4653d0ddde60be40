/*
 * Gson model of a viewers reply: a nextBatchId string and a list of Follower entries under
 * "viewers", each with a getter and setter; both stay null when their key is absent.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewersResponse {
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    @Expose
    @SerializedName("viewers")
    private List<Follower> viewers;

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public List<Follower> getViewers() {
        return viewers;
    }

    public void setViewers(List<Follower> viewers) {
        this.viewers = viewers;
    }
}
