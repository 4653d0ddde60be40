/*
 * Gson model of a sticker list reply: an etag string and the item strings, each with a plain
 * getter and setter; items stays null when its key is absent.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StickersResponseModel {
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("items")
    private List<String> items;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
