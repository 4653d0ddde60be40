// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry at the version the code needs): the older unified native ad (never filled here).
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
