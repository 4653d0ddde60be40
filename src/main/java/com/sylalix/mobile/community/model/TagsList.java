/*
 * Gson model of a tag list under the key "list"; the list starts empty so addItem works before any
 * setList, and addItem appends to whatever list setList last stored.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TagsList {
    @Expose
    @SerializedName("list")
    private List<Tag> list = new ArrayList<>();

    public List<Tag> getList() {
        return list;
    }

    public void setList(List<Tag> list) {
        this.list = list;
    }

    public void addItem(Tag tag) {
        list.add(tag);
    }
}
