/*
 * Holds a poll reply parsed by Gson: a success value kept as a string, the list of options and an
 * overall rating, each read and set through plain accessors.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollResponse {
    /**
     * A String, so whatever the server sends under "success" is kept as text; null when the key is
     * missing.
     */
    @Expose
    @SerializedName("success")
    private String success;
    @Expose
    @SerializedName("options")
    private List<Option> options;
    @Expose
    @SerializedName("rating")
    private OverallRating rating;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public OverallRating getRating() {
        return rating;
    }

    public void setRating(OverallRating rating) {
        this.rating = rating;
    }
}
