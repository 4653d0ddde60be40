/*
 * Wraps the "items" JSON array as a list of GenreObject; the list stays null if the key is absent.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenreListResponse {
    @Expose
    @SerializedName("items")
    private List<GenreObject> items;

    public List<GenreObject> getItems() {
        return items;
    }

    public void setItems(List<GenreObject> items) {
        this.items = items;
    }
}
