/*
 * Gson-mapped value object for a genre label: id, label, alternative label and image URL, each
 * read from the JSON key of the same name. All four fields carry @Expose, so they stay included
 * even when Gson is built to skip unexposed fields.
 */
package com.sylalix.mobile.detailed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenreLabel {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("altLabel")
    private String altLabel;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAltLabel() {
        return altLabel;
    }

    public void setAltLabel(String altLabel) {
        this.altLabel = altLabel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * No-argument constructor for Gson; every field stays null until set or filled from JSON.
     */
    public GenreLabel() {
    }

    /**
     * Sets all four fields at once, with no checks on the values.
     */
    public GenreLabel(String id, String label, String altLabel, String imageUrl) {
        this.id = id;
        this.label = label;
        this.altLabel = altLabel;
        this.imageUrl = imageUrl;
    }
}
