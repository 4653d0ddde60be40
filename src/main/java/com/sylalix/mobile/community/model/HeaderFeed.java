/*
 * Collects header items of any type in an ordered list that starts empty and is changed through
 * add and clear.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HeaderFeed {
    @Expose
    @SerializedName("list")
    private List<Object> list = new ArrayList<>();

    public List<Object> getList() {
        return list;
    }

    /**
     * Replacing the list with null makes later add and clear calls throw NullPointerException.
     */
    public void setList(List<Object> list) {
        this.list = list;
    }

    public void add(Object item) {
        list.add(item);
    }

    public void clear() {
        list.clear();
    }
}
