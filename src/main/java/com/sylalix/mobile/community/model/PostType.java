/*
 * Immutable description of a post type for display: a type key, a title, a subtitle and an int
 * image value, all set once by the constructor and only read afterwards.
 */
package com.sylalix.mobile.community.model;

public class PostType {
    private String type;
    private String title;
    private String subTitle;
    private int image;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getImage() {
        return image;
    }

    public PostType(String type, String title, String subTitle, int image) {
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
        this.image = image;
    }
}
