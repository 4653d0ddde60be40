/*
 * RecyclerView holder that keeps one ad's identifying fields next to its item view and reports
 * them as an analytics event. Callers fill the fields through the setters after construction.
 * logImpression then reads them back through the getters, packs them with fixed codes into a
 * bundle and logs it under a single event name. The holder keeps no other state and runs no other
 * work.
 */
package com.sylalix.mobile.ads.legacy;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;

/**
 * A base ViewHolder class to be used with inflating Ad View in RecyclerView.
 */

public class AdViewHolder extends RecyclerView.ViewHolder {

    public String pageName;


    public String adId, adTitle, trackingId, placementId;
    public int adNetworkType, adPosition;


    /**
     * Only pageName is set here. The ad fields stay null or zero until their setters run, and
     * logImpression sends whatever they hold at that moment.
     */
    public AdViewHolder(View view, String pageName) {
        super(view);
        this.pageName = pageName;
    }


    public String getAdId() {
        return adId;
    }

    public int getAdNetworkType() {
        return adNetworkType;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    /**
     * The values are read when this is called, so the setters have to run before it for the event
     * to describe the right ad.
     */
    public void logImpression() {
        try {
            Bundle b = AnalyticsUtil.getAdLogEventBundle(getAdId(), getAdTitle(), getAdNetworkType(), "301", "view",
                    getPageName(), getAdPosition(), getTrackingId());
            AnalyticsHelper.getInstance().logEvent("trk_ad", b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdNetworkType(int adNetworkType) {
        this.adNetworkType = adNetworkType;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }
}
