/*
 * Gson wrapper for the stored partner config: the JSON key partnerApps maps to the list the helper
 * walks through, and a missing key leaves it null, which the helper treats as an empty list.
 */
package com.sylalix.mobile.wakeuppartnerapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WakeupPartnerAppsResponse {

    @SerializedName("partnerApps")
    @Expose
    List<WakeupPartnerAppConfig> wakeupPartnerAppsList;

    public List<WakeupPartnerAppConfig> getWakeupPartnerAppsList() {
        return wakeupPartnerAppsList;
    }

    public void setWakeupPartnerAppsList(List<WakeupPartnerAppConfig> wakeupPartnerAppsList) {
        this.wakeupPartnerAppsList = wakeupPartnerAppsList;
    }
}
