/*
 * Holds one ad's data: the loaded ad object from a network, the network type code, a priority, an
 * impression count, a placement id, and served and copy flags. Ads are ordered by priority alone
 * through compareTo. equals treats two Ad objects as equal only when they are the same instance,
 * so two distinct ads with the same priority compare as 0 yet are not equal. Several fields are
 * public and also have getters and setters, so callers can change state either way.
 */
package com.sylalix.mobile.ads.legacy.dto;

import com.sylalix.mobile.ads.legacy.AdListener;

public class Ad implements Comparable<Ad> {

    private int networkType;

    /**
     * Starts at 1, but the four- and five-argument constructors overwrite it, so only Ad(int)
     * keeps this default.
     */
    public int impressions = 1;

    private int priority;

    public int placementId;

    private AdListener adListener;

    /**
     * Held as a plain Object so any network's ad type fits; callers must cast it back to the type
     * that matches networkType.
     */
    public Object nativeAd;

    public boolean served;

    public boolean copy;

    public AdListener getAdListener() {
        return adListener;
    }

    public int getImpressions() {
        return impressions;
    }

    public Object getNativeAd() {
        return nativeAd;
    }

    public int getNetworkType() {
        return networkType;
    }

    public int getPlacementId() {
        return placementId;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isCopy() {
        return copy;
    }

    public boolean isServed() {
        return served;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }

    public void setImpressions(int impressions) {
        this.impressions = impressions;
    }

    public void setNativeAd(Object nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setPlacementId(int placementId) {
        this.placementId = placementId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setServed(boolean served) {
        this.served = served;
    }


    @Override
    public String toString() {
        // Leaves out nativeAd, copy and the listener, so the output never calls into the ad object
        // itself.
        return "Ad{" +
                "networkType=" + networkType +
                ", impressions=" + impressions +
                ", priority=" + priority +
                ", placementId=" + placementId +
                ", served=" + served +
                '}';
    }

    public Ad(Object nativeAd, int networkType, int priority, int impressions) {
        this.nativeAd = nativeAd;
        this.networkType = networkType;
        this.impressions = impressions;
        this.priority = priority;
    }

    public Ad(Object nativeAd, int networkType, int priority, int impressions, int placementId) {
        this.nativeAd = nativeAd;
        this.networkType = networkType;
        this.impressions = impressions;
        this.priority = priority;
        this.placementId = placementId;
    }

    /**
     * Leaves nativeAd null, network type and priority at 0, and impressions at its default of 1.
     */
    public Ad(int placementId) {
        this.placementId = placementId;
    }

    @Override
    public int compareTo(Ad ad) {
        // Sorts by ascending priority: an ad with priority 2 against one with priority 5 gives -1,
        // so it comes first in natural order. Equal priorities give 0.
        int ret = 0;
        if (this.getPriority() > ad.getPriority()) {
            ret = 1;
        } else if (this.getPriority() < ad.getPriority()) {
            ret = -1;
        } else {
            ret = 0;
        }
        return ret;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity only, so a collection finds or removes an Ad only when given that same
        // instance.
        return this == obj;
    }
}
