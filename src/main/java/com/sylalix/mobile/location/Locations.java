package com.sylalix.mobile.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.community.model.CommunityLocation;

/**
 * Gson model of a location search or location feed answer: the matching locations and their
 * language.
 */
public class Locations {

    @Expose
    @SerializedName("locations")
    private CommunityLocation[] locations;
    @Expose
    @SerializedName("languageId")
    private String languageId;

    public CommunityLocation[] getLocations() {
        return locations;
    }

    public void setLocations(CommunityLocation[] locations) {
        this.locations = locations;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
