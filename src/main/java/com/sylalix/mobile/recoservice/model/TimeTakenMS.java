/*
 * Gson target for two integer timings under the keys "posts" and "reco". They are boxed, so each
 * one is null when its key is missing.
 */
package com.sylalix.mobile.recoservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeTakenMS {

    @SerializedName("posts")
    @Expose
    private Integer posts;
    @SerializedName("reco")
    @Expose
    private Integer reco;

    public Integer getPosts() {
        return posts;
    }

    public Integer getReco() {
        return reco;
    }

    public void setPosts(Integer posts) {
        this.posts = posts;
    }

    public void setReco(Integer reco) {
        this.reco = reco;
    }

}
