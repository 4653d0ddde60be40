/*
 * Wraps a JSON object whose "list" key holds CommunityLocation records. The list stays null when
 * that key is absent.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityList {
    @Expose
    @SerializedName("list")
    private List<CommunityLocation> list;

    public List<CommunityLocation> getList() {
        return list;
    }

    public void setList(List<CommunityLocation> list) {
        this.list = list;
    }
}
