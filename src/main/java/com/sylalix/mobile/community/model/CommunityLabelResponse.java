/*
 * Same shape as the label info reply, an etag plus a list, but here the list holds CommunityLabel
 * records. Gson leaves either field null when its key is missing.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityLabelResponse {
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("list")
    private List<CommunityLabel> list;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public List<CommunityLabel> getList() {
        return list;
    }

    public void setList(List<CommunityLabel> list) {
        this.list = list;
    }
}
