/*
 * Gson target for a batch of recommended community posts. It also carries timing figures, the
 * cursor for the next batch, two untyped payloads and a string-to-string map under "ab".
 */
package com.sylalix.mobile.recoservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.community.model.CommunityPost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Response {

    /**
     * Starts as an empty list, so an object built with new, or parsed from JSON that has no
     * "posts" key, returns an empty list from getPosts rather than null.
     */
    @SerializedName("posts")
    @Expose
    private List<CommunityPost> posts = new ArrayList<>();
    /**
     * Typed as Object, so its shape is whatever the JSON holds, and callers must inspect it before
     * use.
     */
    @SerializedName("pbReq")
    @Expose
    private Object pbReq;
    @SerializedName("pbGlobal")
    @Expose
    private Object pbGlobal;
    @SerializedName("timeTakenMS")
    @Expose
    private TimeTakenMS timeTakenMS;
    @SerializedName("nextBatch")
    @Expose
    private NextBatch nextBatch;
    /**
     * Keys and values are both read as strings; the map is null when "ab" is absent.
     */
    @SerializedName("ab")
    @Expose
    private Map<String, String> ab;

    public Map<String, String> getAb() {
        return ab;
    }

    public NextBatch getNextBatch() {
        return nextBatch;
    }

    public Object getPbGlobal() {
        return pbGlobal;
    }

    public Object getPbReq() {
        return pbReq;
    }

    public List<CommunityPost> getPosts() {
        return posts;
    }

    public TimeTakenMS getTimeTakenMS() {
        return timeTakenMS;
    }

    public void setAb(Map<String, String> ab) {
        this.ab = ab;
    }

    public void setNextBatch(NextBatch nextBatch) {
        this.nextBatch = nextBatch;
    }

    public void setPbGlobal(PbGlobal pbGlobal) {
        this.pbGlobal = pbGlobal;
    }

    public void setPbReq(Object pbReq) {
        this.pbReq = pbReq;
    }

    public void setPosts(List<CommunityPost> posts) {
        this.posts = posts;
    }

    public void setTimeTakenMS(TimeTakenMS timeTakenMS) {
        this.timeTakenMS = timeTakenMS;
    }
}
