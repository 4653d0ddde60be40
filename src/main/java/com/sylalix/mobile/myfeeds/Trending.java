/*
 * Holder for a trending post's id, title, name, type, image reference and keywords; the class
 * offers setters but no getters.
 */
package com.sylalix.mobile.myfeeds;

public class Trending {
    private String postId;
    private String title;
    private String name;
    private String type;
    private String imageUri;
    private String keywords;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
