/*
 * Reports ad views and clicks to analytics. Impressions and clicks each log a trk_ad event whose
 * action parameter is "view" or "click". Load and close events log nothing.
 */
package com.sylalix.mobile.other;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.CommunityPost;

public class PvAdListener extends AdListener {

    /**
     * Set only by the two-argument constructor; the no-argument constructor leaves both null.
     */
    private CommunityPost postObj;
    private String pageName;

    public PvAdListener(CommunityPost postObj, String pageName) {
        this.postObj = postObj;
        this.pageName = pageName;
    }

    public PvAdListener() {
    }

    @Override
    public void onAdLoaded() {

    }


    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Bundle params = new Bundle();
        params.putString("action", "view");
        AnalyticsHelper.getInstance().logEvent("trk_ad", params);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }


    @Override
    public void onAdClicked() {

        Bundle params = new Bundle();
        params.putString("action", "click");

        AnalyticsHelper.getInstance().logEvent("trk_ad", params);

    }

}
