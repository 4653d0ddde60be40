/*
 * Sends Google Analytics screen-view hits through a lazily created shared Tracker set up in
 * getInstance. logScreenView sets the tracker's screen name, then sends one hit with bundle values
 * in custom dimensions 1 to 17. Unlike the event logger, it fills dimensions 15 to 17 from dim1 to
 * dim3 and defaults origin. The bundle must not be null.
 */
package com.sylalix.mobile.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sylalix.mobile.appbase.AppContext;

class GoogleScreenViewLogger {

    private static Tracker mTracker;
    private static GoogleScreenViewLogger instance = null;

    public static GoogleScreenViewLogger getInstance() {
        if (instance == null) {
            instance = new GoogleScreenViewLogger();
        }
        if (mTracker == null) {
            // Obtain the shared Tracker instance.
            AppContext application = AppContext.getInstance();
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
            mTracker = analytics.newTracker("UA-XXXXXXXX-5");
        }
        return instance;
    }

    public void logScreenView(String screenName, Bundle bundle) {
        int language = 0;
        if (bundle.containsKey("language")) {
            // Bundle.getInt returns 0 when the value is not an Integer, so a String language such
            // as "2" is sent as "0".
            language = bundle.getInt("language");
        }
        // The screen name is set on the shared tracker, so it stays in effect for later hits sent
        // through this same tracker.
        mTracker.setScreenName(screenName);
        String origin = bundle.getString("origin");
        // Both a missing origin and an empty one are sent as "unknown", while the event logger
        // sends them unchanged.
        if (TextUtils.isEmpty(origin)) {
            origin = "unknown";
        }
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, bundle.getString("post_channel_id"))
                .setCustomDimension(2, bundle.getString("platform"))
                .setCustomDimension(3, bundle.getString("post_genre_id"))
                .setCustomDimension(4, bundle.getString("post_id"))
                .setCustomDimension(5, "")
                .setCustomDimension(6, String.valueOf(language))
                .setCustomDimension(7, bundle.getString("post_link"))
                .setCustomDimension(8, origin)
                .setCustomDimension(9, bundle.getString("location_id"))
                .setCustomDimension(10, bundle.getString("location_type_id"))
                .setCustomDimension(11, bundle.getString("district_id"))
                .setCustomDimension(12, bundle.getString("state_id"))
                .setCustomDimension(13, bundle.getString("member_id"))
                .setCustomDimension(14, bundle.getString("type"))
                .setCustomDimension(15, bundle.getString("dim1"))
                .setCustomDimension(16, bundle.getString("dim2"))
                .setCustomDimension(17, bundle.getString("dim3"))
                .build());

    }
}
