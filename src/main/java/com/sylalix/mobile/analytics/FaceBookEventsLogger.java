/*
 * Wraps a Facebook AppEventsLogger in a lazily created singleton. getInstance creates both the
 * wrapper and the logger from the application context, so it must run before logEvent, which
 * forwards the label and bundle unchanged.
 */
package com.sylalix.mobile.analytics;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.sylalix.mobile.appbase.AppContext;

class FaceBookEventsLogger {

    private static AppEventsLogger appEventsLogger = null;
    private static FaceBookEventsLogger faceBookEventsLoggerInstance = null;

    public static FaceBookEventsLogger getInstance() {
        if (faceBookEventsLoggerInstance == null) {
            faceBookEventsLoggerInstance = new FaceBookEventsLogger();
        }
        // The logger is checked separately from the wrapper, so it is created on the first
        // getInstance call even if the wrapper already exists.
        if (appEventsLogger == null) {
            appEventsLogger = AppEventsLogger.newLogger(AppContext.getInstance());
        }
        return faceBookEventsLoggerInstance;
    }

    public void logEvent(String eventLabel, Bundle bundle) {
        appEventsLogger.logEvent(eventLabel, bundle);
    }
}
