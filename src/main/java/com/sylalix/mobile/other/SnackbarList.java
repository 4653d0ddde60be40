/*
 * A Gson model for a batch of snackbar entries, plus settings read from the same JSON object. The
 * int fields default to 0 when their keys are absent. The list stays null unless Gson or setList
 * supplies one, and both addItem and updateList rely on it being non-null.
 */
package com.sylalix.mobile.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SnackbarList {

    @SerializedName("clearStrategy")
    @Expose
    private String clearStrategy;
    @SerializedName("etag")
    @Expose
    private String etag;
    @SerializedName("startPosition")
    @Expose
    private int startPosition;
    @SerializedName("timeGapBetweenSnacks")
    @Expose
    private int timeGapBetweenSnacks;

    @SerializedName("list")
    @Expose
    private List<SnackbarItem> list = null;


    /**
     * Throws NullPointerException while list is still null, and UnsupportedOperationException if
     * the supplied list cannot grow.
     */
    private void addSnackbarItem(SnackbarItem snackbarItem) {
        list.add(snackbarItem);
    }

    public void addItem(SnackbarItem snackbarItem){
        addSnackbarItem(snackbarItem);
    }
    public String getClearStrategy() {
        return clearStrategy;
    }

    public String getEtag() {
        return etag;
    }

    public List<SnackbarItem> getList() {
        return list;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getTimeGapBetweenSnacks() {
        return timeGapBetweenSnacks;
    }

    public void setClearStrategy(String clearStrategy) {
        this.clearStrategy = clearStrategy;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<SnackbarItem> list) {
        this.list = list;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setTimeGapBetweenSnacks(int timeGapBetweenSnacks) {
        this.timeGapBetweenSnacks = timeGapBetweenSnacks;
    }

    /**
     * Empties the current list in place before switching to newList, so any reference obtained
     * earlier from getList is left empty. If newList is that same object, it ends up empty too.
     */
    public void updateList(List<SnackbarItem> newList) {
        this.list.clear();
        this.list = newList;
    }

}
