/*
 * A mutable holder that pairs a Google native ad with a boolean flag and an optional linked post
 * id.
 */
package com.sylalix.mobile.ads.legacy;

import com.google.android.gms.ads.formats.NativeAd;

public class CustomNativeAdBean
{
    public NativeAd nativeAd;
    /**
     * Callers decide what this flag means. This class only stores it and returns it.
     */
    public boolean booleanStatus;
    /**
     * The constructor does not set this field, so it stays null until setLinkedPostId is called.
     */
    public String linkedPostId;

    public CustomNativeAdBean(NativeAd nativeAd, boolean booleanStatus) {
        this.nativeAd = nativeAd;
        this.booleanStatus = booleanStatus;
    }

    public String getLinkedPostId() {
        return linkedPostId;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public boolean isBooleanStatus() {
        return booleanStatus;
    }

    public void setBooleanStatus(boolean booleanStatus) {
        this.booleanStatus = booleanStatus;
    }

    public void setLinkedPostId(String linkedPostId) {
        this.linkedPostId = linkedPostId;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
