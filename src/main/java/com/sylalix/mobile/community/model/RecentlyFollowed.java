/*
 * Wraps a list of FollowResponse entries, which Gson reads from the key "list"; the class is not
 * Parcelable.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecentlyFollowed {

    @Expose
    @SerializedName("list")
    private List<FollowResponse> list = new ArrayList<>();

    public List<FollowResponse> getList() {
        return list;
    }

    public void setList(List<FollowResponse> list) {
        this.list = list;
    }

    /**
     * Stores the given list without copying it; passing null replaces the default empty list.
     */
    public RecentlyFollowed(List<FollowResponse> list) {
        this.list = list;
    }

    public RecentlyFollowed() {
    }
}
