// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry at the version the code needs): the state handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
