/*
 * Holds a Gson-mapped response body: an etag, a next batch id, a title string and the list of
 * PeopleModel entries from the members key, each behind a plain getter and setter.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PeopleResponse {
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("members")
    private List<PeopleModel> members;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the held list itself, not a copy, or null when the members key is absent.
     */
    public List<PeopleModel> getMembers() {
        return members;
    }

    public void setMembers(List<PeopleModel> members) {
        this.members = members;
    }
}
