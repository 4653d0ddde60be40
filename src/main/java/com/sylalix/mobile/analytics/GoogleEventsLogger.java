/*
 * Turns a labelled event bundle into a Google Analytics event hit on a lazily created shared
 * Tracker. logEvent derives a category from the label, reads the action and language from the
 * bundle with fallbacks, and copies fixed bundle keys into custom dimensions 1 to 14. The bundle
 * must not be null, because containsKey is called on it directly.
 */
package com.sylalix.mobile.analytics;

import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sylalix.mobile.appbase.AppContext;

class GoogleEventsLogger {

    private static Tracker mTracker = null;
    private static GoogleEventsLogger instance = null;

    public static GoogleEventsLogger getInstance() {
        if (instance == null) {
            instance = new GoogleEventsLogger();
        }
        if (mTracker == null) {
            // Obtain the shared Tracker instance.
            AppContext application = AppContext.getInstance();
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
            mTracker = analytics.newTracker("UA-XXXXXXXX-6");
        }
        return instance;
    }

    public void logEvent(String label, Bundle bundle) {
        // Only "trk_post" and "trk_post_completed" map to "post" and only "trk_ad" maps to "ad";
        // every other label, including null, is sent as "ux".
        String category = "ux";
        if ("trk_post".equals(label)
                || "trk_post_completed".equals(label)) {
            category = "post";
        } else if ("trk_ad".equals(label)) {
            category = "ad";
        }

        // With no "action" key the action is "unknown"; a key present with a null value gives a
        // null action.
        String action = "unknown";
        if (bundle.containsKey("action")) {
            action = bundle.getString("action");
        }

        int language = 0;
        if (bundle.containsKey("language")) {
            try {
                // An Integer value is used directly. A String such as "3" makes the cast throw,
                // and the fallback parses it to 3. A value that parses in neither way leaves
                // language at 0, and the stack trace printed is the cast's exception.
                language = (Integer) bundle.get("language");
            } catch (Exception e) {
                try {
                    language = Integer.parseInt(bundle.getString("language"));
                } catch (Exception ignored) {
                    e.printStackTrace();
                }
            }
        }

        // Dimension 5 is always empty and dimension 6 is always the language number as text. A
        // missing key gives a null dimension value.
        mTracker.send(new HitBuilders.EventBuilder().setLabel(label)
                .setCategory(category)
                .setAction(action)
                .setCustomDimension(1, bundle.getString("post_channel_id"))
                .setCustomDimension(2, bundle.getString("platform"))
                .setCustomDimension(3, bundle.getString("post_genre_id"))
                .setCustomDimension(4, bundle.getString("post_id"))
                .setCustomDimension(5, "")
                .setCustomDimension(6, String.valueOf(language))
                .setCustomDimension(7, bundle.getString("post_link"))
                .setCustomDimension(8, bundle.getString("origin"))
                .setCustomDimension(9, bundle.getString("location_id"))
                .setCustomDimension(10, bundle.getString("location_type_id"))
                .setCustomDimension(11, bundle.getString("district_id"))
                .setCustomDimension(12, bundle.getString("state_id"))
                .setCustomDimension(13, bundle.getString("member_id"))
                .setCustomDimension(14, bundle.getString("type"))
                .build());
    }
}
