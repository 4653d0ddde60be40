/*
 * Value object for one ad event, holding seventeen string fields that are set once by the
 * constructor. There are no setters. Only six fields can be read back: event type, ad title, ad
 * id, network type, placement id and post id.
 */
package com.sylalix.mobile.pagination;

/**
 * One stored ad event, a row of the ad_tracking table.
 */
public class AdTracking {
    private String deviceType;
    private String eventType;
    private String channelId;
    private String genreId;
    private String adLocation;
    private String adTitle;
    private String adId;
    private String adPrice;
    private String adSize;
    private String adType;
    private String userId;
    private String userLocation;
    private String networkType;
    private String adRedirectLocation;
    private String adPlacementId;
    private String languageId;
    private String postId;

    /**
     * All seventeen parameters are strings and are stored in the given order without checks.
     * Swapping two of them, such as adId and adPlacementId, still compiles, so callers must keep
     * this exact order. Eleven of the fields are written here and never read back by this class.
     */
    public AdTracking(String deviceType, String eventType, String channelId, String genreId, String adLocation,
                      String adTitle, String adId, String adPrice, String adSize, String adType, String userId,
                      String userLocation, String networkType, String adRedirectLocation, String adPlacementId,
                      String languageId, String postId) {
        this.deviceType = deviceType;
        this.eventType = eventType;
        this.channelId = channelId;
        this.genreId = genreId;
        this.adLocation = adLocation;
        this.adTitle = adTitle;
        this.adId = adId;
        this.adPrice = adPrice;
        this.adSize = adSize;
        this.adType = adType;
        this.userId = userId;
        this.userLocation = userLocation;
        this.networkType = networkType;
        this.adRedirectLocation = adRedirectLocation;
        this.adPlacementId = adPlacementId;
        this.languageId = languageId;
        this.postId = postId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdId() {
        return adId;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getAdPlacementId() {
        return adPlacementId;
    }

    public String getPostId() {
        return postId;
    }
}
