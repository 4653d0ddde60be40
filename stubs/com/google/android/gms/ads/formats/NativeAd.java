// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry at the version the code needs): the older native ad base type.
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
}
