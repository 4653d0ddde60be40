/*
 * Immutable record of a redirection entry for display: a type key, a title, a subtitle and an
 * image address, fixed by the constructor and exposed only through getters.
 */
package com.sylalix.mobile.community.model;

public class StaticRedirectionType {
    private String type;
    private String title;
    private String subTitle;
    private String imageUrl;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public StaticRedirectionType(String type, String title, String subTitle, String imageUrl) {
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
        this.imageUrl = imageUrl;
    }
}
