/*
 * Wraps a JSON reply made of an etag string and a list of CommunityLabelInfo records. Gson fills
 * both fields, and either stays null when its key is absent.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityLabelInfoResponse {
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("list")
    private List<CommunityLabelInfo> list;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public List<CommunityLabelInfo> getList() {
        return list;
    }

    public void setList(List<CommunityLabelInfo> list) {
        this.list = list;
    }
}
