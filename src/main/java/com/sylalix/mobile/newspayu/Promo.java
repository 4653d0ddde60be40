/*
 * Gson-mapped model of one earning promotion in the payu list reply. It holds the promotion's
 * identity, texts and type, a target and a help URL, two image URLs and an app share flag, each
 * with a plain getter and setter.
 */
package com.sylalix.mobile.newspayu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promo {
    /**
     * Expose keeps each field visible to a Gson that serialises only exposed fields.
     * SerializedName binds the field to the JSON key of the same spelling, so renaming the Java
     * field does not change the key.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * url and helpUrl are kept as raw strings; nothing here checks their form.
     */
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("helpUrl")
    private String helpUrl;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("shareImageUrl")
    private String shareImageUrl;
    /**
     * Being a primitive, this flag stays false rather than null when the reply has no appShare
     * key.
     */
    @Expose
    @SerializedName("appShare")
    private boolean appShare;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public boolean isAppShare() {
        return appShare;
    }

    public void setAppShare(boolean appShare) {
        this.appShare = appShare;
    }
}
