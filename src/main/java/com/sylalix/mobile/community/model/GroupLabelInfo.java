/*
 * Pairs one group-level CommunityLabelInfo with a list of child CommunityLabelInfo entries, which
 * Gson maps from "groupCommunityLabelInfo" and "childCommunityLabelInfoList". The object can be
 * filled field by field after the no-argument constructor, which Gson uses, or built in one step
 * with the two-argument constructor.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupLabelInfo {
    @Expose
    @SerializedName("groupCommunityLabelInfo")
    private CommunityLabelInfo groupCommunityLabelInfo;
    @Expose
    @SerializedName("childCommunityLabelInfoList")
    private List<CommunityLabelInfo> childCommunityLabelInfoList;

    public CommunityLabelInfo getGroupCommunityLabelInfo() {
        return groupCommunityLabelInfo;
    }

    public void setGroupCommunityLabelInfo(CommunityLabelInfo groupCommunityLabelInfo) {
        this.groupCommunityLabelInfo = groupCommunityLabelInfo;
    }

    public List<CommunityLabelInfo> getChildCommunityLabelInfoList() {
        return childCommunityLabelInfoList;
    }

    public void setChildCommunityLabelInfoList(List<CommunityLabelInfo> childCommunityLabelInfoList) {
        this.childCommunityLabelInfoList = childCommunityLabelInfoList;
    }

    public GroupLabelInfo() {
    }

    /**
     * Stores the given list reference as it is, so later changes to that list are visible through
     * this object.
     */
    public GroupLabelInfo(CommunityLabelInfo groupCommunityLabelInfo, List<CommunityLabelInfo> childCommunityLabelInfoList) {
        this.groupCommunityLabelInfo = groupCommunityLabelInfo;
        this.childCommunityLabelInfoList = childCommunityLabelInfoList;
    }
}
