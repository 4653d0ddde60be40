/*
 * Pairs a string id with an image Uri, both fixed at construction, plus an untyped Object that
 * only setObject changes; nothing here maps to JSON or a parcel.
 */
package com.sylalix.mobile.community.model;

import android.net.Uri;

public class LocalImage {
    private String localImageId;
    private Uri localImageUri;
    private Object object;

    public String getLocalImageId() {
        return localImageId;
    }

    public Uri getLocalImageUri() {
        return localImageUri;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public LocalImage(String localImageId, Uri localImageUri) {
        this.localImageId = localImageId;
        this.localImageUri = localImageUri;
    }
}
