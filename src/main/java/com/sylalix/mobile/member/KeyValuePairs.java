/*
 * Gson wrapper whose "list" key holds an array of KeyValuePair; the list is null, not empty, when
 * that key is absent.
 */
package com.sylalix.mobile.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyValuePairs {
    @Expose
    @SerializedName("list")
    private List<KeyValuePair> list;

    public List<KeyValuePair> getList() {
        return list;
    }

    public void setList(List<KeyValuePair> list) {
        this.list = list;
    }
}
