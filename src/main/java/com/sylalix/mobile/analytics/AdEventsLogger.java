/*
 * Sends ad events to Google Analytics through one tracker built from the ads tracking id.
 * getInstance must run before logEvent, because getInstance creates the shared tracker that
 * logEvent sends through. Each event uses category "ad" and the caller's name as its label. It
 * also copies bundle values into twelve custom dimensions.
 */
package com.sylalix.mobile.analytics;

import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

class AdEventsLogger {

  private static AdEventsLogger instance;
  /**
   * Static and created lazily, so every caller sends through the same tracker.
   */
  private static Tracker mTracker;

  public static AdEventsLogger getInstance() {
    if (instance == null) {
      instance = new AdEventsLogger();
    }
    // The tracker is checked separately from the instance, so a later call still builds it if it
    // is null after the instance exists.
    if(mTracker==null) {
      mTracker =  GoogleAnalytics.getInstance(AppContext.getInstance()).newTracker(Util.getAdsTrackingId());
    }
    return instance;
  }

  public void logEvent(String name, Bundle bundle) {
    HitBuilders.EventBuilder event_builder = new HitBuilders.EventBuilder();
    String action = "unknown";
    // With no "language" key in the bundle, dimension 5 is sent as "0"; with no "action" key, the
    // event action is "unknown".
    int language = 0;

    // The bundle must not be null, because its keys are read directly. Dimension 4 reads "action"
    // raw, without the "unknown" default applied to the event action.
    if(bundle.containsKey("action"))
      action = bundle.getString("action");

    if(bundle.containsKey("language"))
      language = bundle.getInt("language");

    /**
     * Custom dimensions
     * 1: ad_id
     * 2: ad_mediation
     * 3: ad_placement
     * 4: action
     * 5: language
     * 6: origin
     * 7: location_id
     * 8: location_type_id
     * 9: district_id
     * 10: state_id
     * 11: member_id
     * 12: type
     */
    event_builder.setLabel(name).setCategory("ad").setAction(action)
        .setCustomDimension(1, bundle.getString("ad_id"))
        .setCustomDimension(2, bundle.getString("ad_mediation"))
        .setCustomDimension(3, bundle.getString("ad_placement"))
        .setCustomDimension(4, bundle.getString("action"))
        .setCustomDimension(5, String.valueOf(language))
        .setCustomDimension(6, bundle.getString("origin"))
        .setCustomDimension(7, bundle.getString("location_id"))
        .setCustomDimension(8, bundle.getString("location_type_id"))
        .setCustomDimension(9, bundle.getString("district_id"))
        .setCustomDimension(10, bundle.getString("state_id"))
        .setCustomDimension(11, bundle.getString("member_id"))
        .setCustomDimension(12, bundle.getString("type"));

    mTracker.send(event_builder.build());
  }
}
