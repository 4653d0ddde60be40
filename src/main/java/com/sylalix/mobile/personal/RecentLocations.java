/*
 * Holds one group for the recent-locations expandable list: a heading name and the recent
 * community entries shown under it. Both fields stay null until their setters are called.
 */
package com.sylalix.mobile.personal;

import com.sylalix.mobile.community.model.RecentCommunityModel;

import java.util.List;

public class RecentLocations {
    private String recentLocationName;
    private List<RecentCommunityModel.RecentCommunityList> recentLocationsModelDetailed;
    public String getRecentLocationName() {
        return recentLocationName;
    }
    public List<RecentCommunityModel.RecentCommunityList> getRecentLocationsModelDetailed() {
        return recentLocationsModelDetailed;
    }
    public void setRecentLocationName(String recentLocationName) {
        this.recentLocationName = recentLocationName;
    }
    public void setRecentLocationsModelDetailed(List<RecentCommunityModel.RecentCommunityList> recentLocationsModelDetailed) {
        this.recentLocationsModelDetailed = recentLocationsModelDetailed;
    }
}
