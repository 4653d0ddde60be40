/*
 * Gson target that describes the next page of results: markers, a time value and a page number
 * from JSON, plus a limit.
 */
package com.sylalix.mobile.recoservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextBatch {

    /**
     * Declared as Object, so readers of getMarkers must check its runtime type before casting it.
     */
    @SerializedName("markers")
    @Expose
    private Object markers;
    @SerializedName("time")
    @Expose
    private Long time;
    @SerializedName("pgNo")
    @Expose
    private Integer pgNo;
    private int limit;

    public int getLimit() {
        return limit;
    }

    public Object getMarkers() {
        return markers;
    }

    public Integer getPgNo() {
        return pgNo;
    }

    public Long getTime() {
        return time;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMarkers(Markers markers) {
        this.markers = markers;
    }

    public void setPgNo(Integer pgNo) {
        this.pgNo = pgNo;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
