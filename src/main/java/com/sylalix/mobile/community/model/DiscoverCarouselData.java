/*
 * Holds a titled list of carousel entries that Gson fills from the JSON keys displayName and list.
 * getTitle returns displayName, and getList returns the list object itself.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DiscoverCarouselData {

    public static final String DEFAULT_CARD_TYPE = "DISCOVER_CAROUSEL";

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("list")
    @Expose
    private List<DiscoverCarouselModel> list = new ArrayList<>();

    /**
     * Stores both arguments as given, which replaces the empty ArrayList initializer, so a null
     * list argument makes getList return null.
     */
    public DiscoverCarouselData(String displayName, List<DiscoverCarouselModel> list) {
        this.displayName = displayName;
        this.list = list;
    }

    public List<DiscoverCarouselModel> getList() {
        return list;
    }

    public String getTitle() {
        return displayName;
    }

}
