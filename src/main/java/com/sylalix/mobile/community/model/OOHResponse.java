package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OOHResponse {
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    @Expose
    @SerializedName("list")
    private List<OOHProperty> list;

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

    public List<OOHProperty> getList() {
        return list;
    }

    public void setList(List<OOHProperty> list) {
        this.list = list;
    }
}
