/*
 * Wraps the JSON object whose "labels" array Gson turns into a list of CommunityIssuesLabelInfo.
 * The list is null when the key is missing.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityIssuesList {
    @Expose
    @SerializedName("labels")
    private List<CommunityIssuesLabelInfo> labels;

    public List<CommunityIssuesLabelInfo> getLabels() {
        return labels;
    }

    public void setLabels(List<CommunityIssuesLabelInfo> labels) {
        this.labels = labels;
    }
}
