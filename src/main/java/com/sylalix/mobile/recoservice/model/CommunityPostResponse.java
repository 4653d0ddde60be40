/*
 * Gson target for a reply envelope with a success flag, a message and one community post read from
 * the JSON key "response". success is a boxed Boolean, so getSuccess returns null when the key is
 * absent, and callers that unbox it must check for null first.
 */
package com.sylalix.mobile.recoservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.community.model.CommunityPost;

public class CommunityPostResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private CommunityPost post;

    public String getMessage() {
        return message;
    }

    public CommunityPost getPost() {
        return post;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPost(CommunityPost post) {
        this.post = post;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
