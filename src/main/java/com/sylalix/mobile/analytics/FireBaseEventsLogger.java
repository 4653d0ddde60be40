/*
 * Wraps Firebase Analytics in a lazily created singleton. getInstance sets up both static fields
 * from the application context, so it must be called before logEvent, which passes the event name
 * and bundle straight to FirebaseAnalytics.
 */
package com.sylalix.mobile.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylalix.mobile.appbase.AppContext;

class FireBaseEventsLogger {

    private static FirebaseAnalytics fireAnalyticsService = null;
    private static FireBaseEventsLogger fireBaseEventsLogger = null;

    public static FireBaseEventsLogger getInstance() {
        if (fireBaseEventsLogger == null) {
            fireBaseEventsLogger = new FireBaseEventsLogger();
        }
        // The analytics instance is checked on its own, so a later getInstance call fills it in if
        // it is still null.
        if (fireAnalyticsService == null) {
            fireAnalyticsService = FirebaseAnalytics.getInstance(AppContext.getInstance());
        }
        return fireBaseEventsLogger;
    }

    public void logEvent(String eventLabel, Bundle bundle) {
        fireAnalyticsService.logEvent(eventLabel, bundle);
    }
}
