// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry at the version the code needs): listener for a loaded Ad Manager banner.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface OnAdManagerAdViewLoadedListener {
    void onAdManagerAdViewLoaded(AdManagerAdView adView);
}
