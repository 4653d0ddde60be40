/*
 * Plain mutable bean with an id, a title, an image url and a skipMetadata flag. Unlike the model
 * classes beside it, it does not implement Parcelable.
 */
package com.sylalix.mobile.space.model;

public class ShareObj {
    private String id;
    private String title;
    private String imageUrl;
    /**
     * A primitive, so it is false until set.
     */
    private boolean skipMetadata;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSkipMetadata() {
        return skipMetadata;
    }

    public void setSkipMetadata(boolean skipMetadata) {
        this.skipMetadata = skipMetadata;
    }
}
