/*
 * Routes app analytics events to several backend loggers held by one lazily built singleton.
 * General events go to AnalyticsHelperAsync: logEvent passes true and logEventSync passes false.
 * AppsFlyer events are filled with member and default parameters and get names normalized by
 * Util.eventReplaceAll. Name whitelists then decide whether they reach the AppsFlyer and PV
 * loggers. Screen views are merged similarly and handed to the Google screen-view logger, while
 * publisher screen views build one Google Analytics tracker per project id.
 */
package com.sylalix.mobile.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dailyhunt.huntlytics.sdk.NHAnalyticsAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.Map;

import org.joda.time.Days;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {

  private static final String TAG = "AnalyticsHelper";

  /**
   * Created on the first getInstance call. The constructor fetches each backend logger singleton
   * once, which also creates AdEventsLogger's tracker.
   */
  private static AnalyticsHelper mInstance;

  private AdEventsLogger adEventsLogger;
  private GoogleEventsLogger googleEventsLogger;
  private GoogleScreenViewLogger googleScreenViewLogger;
  private FaceBookEventsLogger faceBookEventsLogger;
  private FireBaseEventsLogger fireBaseEventsLogger;
  private PVEventsLogger pvEventsLogger;
  private AppsFlyerEventsLogger appsFlyerEventsLogger;
  private MoEngageEventsLogger moEngageEventsLogger;


  private AnalyticsHelper() {
    adEventsLogger = AdEventsLogger.getInstance();
    googleEventsLogger = GoogleEventsLogger.getInstance();
    googleScreenViewLogger = GoogleScreenViewLogger.getInstance();
    faceBookEventsLogger = FaceBookEventsLogger.getInstance();
    fireBaseEventsLogger = FireBaseEventsLogger.getInstance();
    pvEventsLogger = PVEventsLogger.getInstance();
    appsFlyerEventsLogger = AppsFlyerEventsLogger.getInstance();
    moEngageEventsLogger = MoEngageEventsLogger.getInstance();
  }

  public static AnalyticsHelper getInstance() {
    if (mInstance == null) {
      mInstance = new AnalyticsHelper();
    }
    return mInstance;
  }

  /**
   * Builds a new tracker per call for the property named by the bundle's "tracking_id" and sends
   * only the first four ad dimensions. It returns quietly on a null bundle, whether null on entry
   * or after empty parameters are removed, and swallows any exception.
   */
  private void logExternalAdEvent(String name, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    try {
      bundle = Util.removeEmptyParams(bundle);
      if (bundle == null) {
        return;
      }

      Tracker mTracker = GoogleAnalytics.getInstance(AppContext.getInstance()).newTracker(bundle.getString("tracking_id"));
      HitBuilders.EventBuilder event_builder = new HitBuilders.EventBuilder();
      String action = "unknown";

      if (bundle.containsKey("action")) {
        action = bundle.getString("action");
      }

      event_builder.setLabel(name).setCategory("ad").setAction(action)
          .setCustomDimension(1, bundle.getString("ad_id"))
          .setCustomDimension(2, bundle.getString("ad_mediation"))
          .setCustomDimension(3, bundle.getString("ad_placement"))
          .setCustomDimension(4, bundle.getString("action"));

      mTracker.send(event_builder.build());
    } catch (Exception e) {
    }

  }

  /**
   * Wraps each bundle value with JSONObject.wrap and logs the object at error level under the tag
   * "Event <name>". A key that fails to convert is printed and skipped.
   */
  private void printBundle(String name, Bundle bundle) {
    JSONObject jsonObject = new JSONObject();
    for (String key : bundle.keySet()) {
      try {
        jsonObject.put(key, JSONObject.wrap(bundle.get(key)));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    Log.e("Event " + name, jsonObject.toString());
  }

  /**
   * "trk_app_launch" passes before the age check. For any other name, false is returned once the
   * days since first app open exceed Util.getAppsFlyerEventTrackingDays; otherwise the whitelist
   * below decides. Example: with a limit of 7 and a first open 10 days ago, "trk_post" gives false
   * while "trk_app_launch" still gives true.
   */
  private boolean shouldPushToAppsFlyer(String name) {
    if (TextUtils.isEmpty(name)) {
      return false;
    }

    if (name.equalsIgnoreCase("trk_app_launch")) {
      return true;
    }

    try {
      AppMetrics appMetrics = AppMetrics.getInstance();
      Days days = Days
          .daysBetween(Util.toDateTime(appMetrics.getFirstAppOpenTs(), "yyyyMMddHHmmss"), Util.getCurrentUTCDateTime());
      int daysCount = days.getDays();

      if (daysCount > Util.getAppsFlyerEventTrackingDays()) {
        return false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Every test here ignores case except the startsWith prefix test, which is case-sensitive.
    if (name.equalsIgnoreCase("trk_first_app_launch") ||
        name.equalsIgnoreCase("trk_app_launch") ||
        name.equalsIgnoreCase("trk_intro_language_init") ||
        name.startsWith("trk_intro_language") ||
        name.equalsIgnoreCase("trk_intro_location_init") ||
        name.equalsIgnoreCase("trk_intro_state") ||
        name.equalsIgnoreCase("trk_intro_district") ||
        name.equalsIgnoreCase("trk_intro_mandal") ||
        name.equalsIgnoreCase("trk_intro_location") ||
        name.equalsIgnoreCase("trk_home_launch") ||
        name.equalsIgnoreCase("trk_day1_app_launch") ||
        name.equalsIgnoreCase("trk_post") ||
        name.equalsIgnoreCase("trk_community_location")) {
      return true;
    }
    return false;
  }

  private boolean shouldPushToMoEngage(String name) {
    if (TextUtils.isEmpty(name)) {
      return false;
    }

    if (name.equalsIgnoreCase("trk_first_app_launch") ||
        name.equalsIgnoreCase("trk_app_launch") ||
        name.equalsIgnoreCase("trk_intro_location") ||
        name.equalsIgnoreCase("trk_video_exit")) {
      return true;

    }

    return false;
  }

  private boolean shouldPushToPv(String name) {
    if (TextUtils.isEmpty(name)) {
      return false;
    }

    // matches needs the whole name to fit, so "trk_intro_language_12" passes but
    // "trk_intro_language_12x" and "trk_intro_language_" do not.
    if (name.matches("trk_intro_language_[\\d]+")) {
      return true;
    }

    if (NhEventSDKConfigs.ANALYTICS_SDK_WHITELISTED_EVENTS.contains(name)) {
      return true;
    }

    return false;
  }

  public void logAppBackClick(String postPosition, String origin, String screenName) {
    Bundle bundle = new Bundle();
    bundle.putString("origin", origin);
    bundle.putString("screen_name", screenName);
    bundle.putString("post_position", postPosition);
    logEvent("trk_app_back_click", bundle);
  }

  /**
   * Member and default values are added only for keys the caller has not set, so caller values
   * win. A null or fully emptied bundle becomes an empty one. The name is normalized before both
   * filters, so the whitelists compare against the replaced form.
   */
  public void logAppsFlyerEvent(String eventName, Bundle bundle) {
    bundle = Util.removeEmptyParams(bundle);
    if (bundle == null) {
      bundle = new Bundle();
    }

    Bundle memberBundle = AnalyticsUtil.getMemberBundle();

    if (memberBundle != null && memberBundle.size() > 0) {
      for (String key : memberBundle.keySet()) {
        if (!bundle.containsKey(key)) {
          bundle.putString(key, memberBundle.getString(key));
        }
      }
    }

    Bundle defaultBundle = AnalyticsUtil.getDefaultBundle();

    if (defaultBundle != null && defaultBundle.size() > 0) {
      for (String key : defaultBundle.keySet()) {
        if (!bundle.containsKey(key)) {
          bundle.putString(key, defaultBundle.getString(key));
        }
      }
    }

    eventName = Util.eventReplaceAll(eventName);

    if (shouldPushToAppsFlyer(eventName)) {
      appsFlyerEventsLogger.logEvent(eventName, bundle);
    }

    if (shouldPushToPv(eventName)) {
      try {
        // The PV push happens only when an analytics client id exists. Any exception is printed
        // without stopping the method.
        if (pvEventsLogger != null && NHAnalyticsAgent.getClientId() != null) {
          pvEventsLogger.pushToDhEvents(eventName, bundle);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void logEvent(String name, Bundle bundle) {
    AnalyticsHelperAsync.INSTANCE.logEvent(name, bundle, true);
  }

  public void logEventSync(String name, Bundle bundle) {
    AnalyticsHelperAsync.INSTANCE.logEvent(name, bundle, false);
  }

  /**
   * Replays events cached in SessionCache through logAppsFlyerEvent, which reapplies enrichment
   * and filtering. The cached map is cleared only after every entry has been passed on.
   */
  public void logMissingAppsFlyerEvents() {
    Map<String, Bundle> appsFlyerEvents = SessionCache.getInstance().getMissingAppsFlyerEvents();

    if (appsFlyerEvents == null || appsFlyerEvents.size() == 0) {
      return;
    }

    for (Map.Entry<String, Bundle> entry : appsFlyerEvents.entrySet()) {
      this.logAppsFlyerEvent(entry.getKey(), entry.getValue());
    }

    SessionCache.getInstance().getMissingAppsFlyerEvents().clear();
  }

  /**
   * Sends one screen view per project id, using the bundle's "post_link" as the screen name and as
   * the URL that campaign parameters are read from. The link stays null when the key is absent,
   * and the bundle must not be null.
   */
  public void logPublisherScreenView(String name, Bundle bundle, Activity activity, List<String> googleAnalyticsProjectIds) {
    //Google Analytics
    if (CollectionUtils.isEmpty(googleAnalyticsProjectIds)) {
      return;
    }

    String link = null;
    if (bundle.containsKey("post_link")) {
      link = bundle.getString("post_link");
    }

    for (String projectId : googleAnalyticsProjectIds) {
      Tracker analyticsProject = GoogleAnalytics.getInstance(activity).newTracker(projectId);
      analyticsProject.setScreenName(link);
      analyticsProject.send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(link).build());
    }
  }

  /**
   * Unlike logAppsFlyerEvent, putAll overwrites, so member values and then default values replace
   * caller keys of the same name. The trimmed default bundle is built from the bundle after the
   * member merge.
   */
  public void logScreenView(String name, Bundle bundle) {
    bundle = Util.removeEmptyParams(bundle);
    if (bundle == null) {
      bundle = new Bundle();
    }

    Bundle memberBundle = AnalyticsUtil.getMemberBundle();
    if (memberBundle != null) {
      bundle.putAll(memberBundle);
    }

    Bundle defaultBundle = AnalyticsUtil.getTrimmedDefaultBundle(bundle);
    if (defaultBundle != null) {
      bundle.putAll(defaultBundle);
    }

    name = Util.eventReplaceAll(name);
    googleScreenViewLogger.logScreenView(name, bundle);
  }

  /**
   * source_actual is added only when a bundle exists; a null bundle is still logged as
   * "trk_post_view".
   */
  public void logTrkPostView(Bundle bundle) {
    if (bundle != null) {
      String sourceActual = EventsSharedPreference.getInstance().getActualSource();
      bundle.putString("source_actual", sourceActual);
    }

    logEvent("trk_post_view", bundle);
  }
}
