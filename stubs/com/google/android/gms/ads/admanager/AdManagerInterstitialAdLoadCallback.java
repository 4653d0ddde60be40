// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry at the version the code needs): the load callback of an Ad Manager interstitial ad.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
