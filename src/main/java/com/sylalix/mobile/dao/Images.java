/*
 * Gson model holding a list of strings under the JSON key "images"; @Expose keeps it when Gson
 * serialises only exposed fields.
 */
package com.sylalix.mobile.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Images {
    @Expose
    @SerializedName("images")
    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Images(List<String> images) {
        this.images = images;
    }
}
