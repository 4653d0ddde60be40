// Stand-in for Xiaomi's GetApps install-referrer library (not served by any registry): the listener type AppsFlyer names; the client itself is absent, so AppsFlyer never connects.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
