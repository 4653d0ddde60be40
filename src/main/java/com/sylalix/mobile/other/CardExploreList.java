/*
 * Gson-mapped reply for explore cards: an etag, the integers startPosition and interval, and a
 * list of CardExploreItem. Missing integer keys leave 0, and a missing list leaves null.
 */
package com.sylalix.mobile.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardExploreList {
    @Expose
    @SerializedName("etag")
    private String etag;
    /**
     * These are primitive ints, so callers cannot tell a missing key from an explicit 0.
     */
    @Expose
    @SerializedName("startPosition")
    private int startPosition;
    @Expose
    @SerializedName("interval")
    private int interval;
    @Expose
    @SerializedName("list")
    private List<CardExploreItem> list;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public List<CardExploreItem> getList() {
        return list;
    }

    public void setList(List<CardExploreItem> list) {
        this.list = list;
    }
}
