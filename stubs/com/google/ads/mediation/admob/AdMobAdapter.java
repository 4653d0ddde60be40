// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry): the AdMob adapter, used only as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
