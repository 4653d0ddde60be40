/*
 * Builds the key-value payloads that analytics events carry and fires one ad-click tracking
 * request over HTTP. Most methods are stateless builders: each makes a fresh Bundle from a model
 * object or plain arguments and returns it for the caller to log. getDefaultBundle and
 * getTrimmedDefaultBundle instead gather shared context from app-wide singletons (session cache,
 * user and country preferences, app context, app metrics). getAppState is the only private helper;
 * both notification builders use it to report whether the app's process is in the foreground. No
 * method keeps state between calls, so they can be called in any order.
 */
package com.sylalix.mobile.analytics;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.moengage.core.Properties;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Location;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.AdTracking;
import com.sylalix.mobile.photos.PhotoPost;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyStringRequest;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

public class AnalyticsUtil {

    public static final String TAG = "AnalyticsUtil";

    /**
     * A null or empty callID skips the request entirely. Start and end timestamps come from one
     * clock read, so both carry the same instant. The API key is appended only after the query is
     * fully built. The listeners do nothing, so the response and any network error are ignored.
     * Only exceptions thrown while building or firing the request reach the catch and are logged.
     */
    public static void adTrackingClick(String callID, String eventName) {

        if (TextUtils.isEmpty(callID)) return;

        try {

            long curTimeMs = System.currentTimeMillis();

            String urlString = "https://api.adtracker.example/ndadrest/restapi/tracking/ad" + callID
                    + "&userid=" + AppContext.getCurrentUserId()
                    + "&eventname=ad_click&pagename=" + eventName
                    + "&startts=" + Util.longToDateString(curTimeMs)
                    + "&endts=" + Util.longToDateString(curTimeMs)
                    + "&" + Util.getDefaultParamsOld();

            urlString = Util.appendApiKey(urlString);

            VolleyStringRequest adTracking = new VolleyStringRequest(urlString,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            adTracking.fire();

        } catch (Exception e) {
            Log.e(TAG, "invokeTrackingClick Exception +e");
        }
    }

    /**
     * Returns null, not an empty bundle, when adTracking is null, so callers must handle a null
     * result. The caller's origin goes under "action", and the network type goes under
     * "ad_mediation".
     */
    public static Bundle getAdLogEventBundle(AdTracking adTracking, String origin) {
        if (adTracking == null) return null;

        Bundle bundle = new Bundle();
        bundle.putString("ad_id", adTracking.getAdId());
        bundle.putString("action", origin);
        bundle.putString("ad_placement", adTracking.getAdPlacementId());
        bundle.putString("ad_mediation", adTracking.getNetworkType());
        return bundle;
    }

    /**
     * Returns "notRunning" on API level 20 (KITKAT_WATCH) or lower, and when the process list is
     * null or empty. Otherwise it scans every process whose package list contains this app's
     * package name. The loop never breaks, so the last matching process decides the result. For
     * example, a foreground match followed by a background match yields "background".
     */
    private static String getAppState(Context context) {
        String state = "notRunning";

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) return state;

        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();

        if (procInfos == null || procInfos.size() <= 0) return state;

        for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
            if (processInfo == null) continue;
            if (processInfo.pkgList == null) continue;

            for (String activeProcess : processInfo.pkgList) {
                if (activeProcess.equals(context.getPackageName())) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        state = "foreground";
                    } else {
                        state = "background";
                    }
                }
            }
        }

        return state;
    }

    /**
     * Collects the full set of shared event context: time, saved community location, session, app
     * and device details, advertising id, preference values, current parameter pairs and session
     * ids. Everything sits inside one try, so an exception partway through is logged and the keys
     * added so far are still returned.
     */
    public static Bundle getDefaultBundle() {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("timestamp", "" + Util.getCurrentUTCDateTime().getMillis());

            CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();

            if (communityLocation != null) {
                bundle.putString("location_id", communityLocation.getId());
                bundle.putString("location_type_id", communityLocation.getCommunityTypeId());
                bundle.putString("district_id", communityLocation.getDistrictId());
                bundle.putString("state_id", communityLocation.getStateId());
                // A community type id of "11" also copies the location id into "mandal_id"; other
                // types get no mandal key.
                if ("11".equals(communityLocation.getCommunityTypeId())) {
                    bundle.putString("mandal_id", communityLocation.getId());
                }
                if (!TextUtils.isEmpty(communityLocation.getConstituencyId())) {
                    bundle.putString("constituency_id", communityLocation.getConstituencyId());
                }

            }
            bundle.putString("session_type", SessionCache.getInstance().getSessionType());

            bundle.putString("app_version_name", "15.0.9");
            bundle.putString("app_version", Integer.toString(1509));
            bundle.putString("platform", "android");

            if (AppContext.getInstance() != null) {
                if (!TextUtils.isEmpty(AppContext.getInstance().getDeviceCategory())) {
                    bundle.putString("device_category", AppContext.getInstance().getDeviceCategory());
                }
                if (!TextUtils.isEmpty(AppContext.getInstance().getOsVersion())) {
                    bundle.putString("os_version", AppContext.getInstance().getOsVersion());
                }
                if (!TextUtils.isEmpty(AppContext.getInstance().getDeviceDefaultLanguage())) {
                    bundle.putString("device_language", AppContext.getInstance().getDeviceDefaultLanguage());
                }
            }

            bundle.putString("mobile_brand_name", Build.BRAND);
            bundle.putString("mobile_model_name", Build.MODEL);

            if (!TextUtils.isEmpty(CountrySharedPreference.getInstance().getAdvertisingId())) {
                bundle.putString("advertising_id", CountrySharedPreference.getInstance().getAdvertisingId());
            }
            bundle.putString("app_open_day", String.valueOf(CountrySharedPreference.getInstance().getAppOpenedDay()));
            bundle.putString("app_theme", Integer.toString(CountrySharedPreference.getInstance().getNightMode()));
            bundle.putString("app_open_count", Integer.toString(AppMetrics.getInstance().getAppOpenCount()));

            // Each pair is written under its own name, so a pair can overwrite a key put earlier.
            // Because language and applanguage are put after this loop, those two ints replace any
            // pair with the same name.
            List<NameValuePair> paramsList = Util.getCurCQParams();
            for (NameValuePair pair: paramsList) {
                bundle.putString(pair.getName(), pair.getValue());
            }
            bundle.putInt("language", CountrySharedPreference.getInstance().getLanguageId());
            bundle.putInt("applanguage", CountrySharedPreference.getInstance().getAppLanguageId());

            String sessionStart = SessionCache.getInstance().getSessionStartTs();
            if (!TextUtils.isEmpty(sessionStart)) {
                bundle.putString("session_start_ts", sessionStart);
            }

            bundle.putString("user_session_uuid", AppContext.getInstance().getSessionUuid());
            bundle.putString("process_session_uuid", AppContext.getInstance().getProcessUuid());
            bundle.putString("ab_profile_name", UserSharedPref.getInstance().getAbProfileName());
            // This has its own try so that a failure to read network time only prints a stack
            // trace. It does not go through the outer error log, and every key added earlier is
            // kept.
            try {
                bundle.putString("epoch_time", String.valueOf(Util.getNetworkTime()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            Log.e(TAG, "Failed to get default bundle" + e);
        }
        return bundle;
    }

    /**
     * Adds the "trk_" prefix, so "share" becomes "trk_share".
     */
    public static String getEventName(String eventName) {
        return "trk_" + eventName;
    }

    public static Bundle getLocationBundle(String latitude, String longitude) {
        Bundle bundle = new Bundle();
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        return bundle;
    }

    /**
     * Returns an empty bundle when no member profile is stored, and omits member_id or device_id
     * when either is empty.
     */
    public static Bundle getMemberBundle() {
        Bundle bundle = new Bundle();
        Member member = UserSharedPref.getInstance().getMemberProfile();
        if (member == null) return bundle;

        if (!TextUtils.isEmpty(member.getId())) {
            bundle.putString("member_id", member.getId());
        }
        if (!TextUtils.isEmpty(member.getDeviceId())) {
            bundle.putString("device_id", member.getDeviceId());
        }
        return bundle;
    }

    /**
     * A null notification gives an empty bundle, not null, unlike getNotificationProperties.
     */
    public static Bundle getNotificationBundle(PushNotification pushNotification, Context context) {

        if (pushNotification == null) return new Bundle();

        Bundle bundle = new Bundle();
        bundle.putString("notif_uid", pushNotification.getUid());
        bundle.putString("notif_language_id", pushNotification.getLanguage());
        bundle.putString("notif_type", pushNotification.getType());

        bundle.putString("notif_channel_id", pushNotification.getNotificationChannelId());

        // Records only whether a custom sound is set: "1" for a non-empty URI, "0" otherwise.
        bundle.putString("notif_custom_sound", TextUtils.isEmpty(pushNotification.getCustomSoundUri()) ? "0" : "1");

        // The indirect message's post id takes priority. The question id is used only when there
        // is no indirect message or its post id is empty. If neither is set, post_id is left out.
        if (pushNotification.getIndirectMessage() != null && !TextUtils.isEmpty(pushNotification.getIndirectMessage().getPostId())) {
            bundle.putString("post_id", pushNotification.getIndirectMessage().getPostId());
        } else if (!TextUtils.isEmpty(pushNotification.getQuestionId())) {
            bundle.putString("post_id", pushNotification.getQuestionId());
        }

        bundle.putString("app_state", String.valueOf(getAppState(context)));

        // Location keys are added one by one, and only for non-empty values, so a partially filled
        // location yields only the ids it has.
        Location location = pushNotification.getLoc();
        if (location != null) {
            if (!TextUtils.isEmpty(location.getLocationTypeId())) {
                bundle.putString("notif_location_type_id", location.getLocationTypeId());
            }
            if (!TextUtils.isEmpty(location.getLocationId())) {
                bundle.putString("notif_location_id", location.getLocationId());
            }
            if (!TextUtils.isEmpty(location.getStateId())) {
                bundle.putString("notif_state_id", location.getStateId());
            }
            if (!TextUtils.isEmpty(location.getDistrictId())) {
                bundle.putString("notif_district_id", location.getDistrictId());
            }
            if (!TextUtils.isEmpty(location.getMandalId())) {
                bundle.putString("notif_mandal_id", location.getMandalId());
            }
            if (!TextUtils.isEmpty(location.getConstituencyId())) {
                bundle.putString("notif_constituency_id", location.getConstituencyId());
            }
        }

        // Marked as rich only when the rich notification exists and has a non-empty title.
        if (pushNotification.getRichnotification() != null && !TextUtils.isEmpty(pushNotification.getRichnotification().getTitle())) {
            bundle.putString("notification_style", "rich_notification");
        }

        return bundle;
    }

    /**
     * Carries the same kind of notification data as a Properties object, but returns null for a
     * null notification. Location ids are added without emptiness checks, except constituency.
     */
    public static Properties getNotificationProperties(PushNotification pushNotification, Context context) {
        if (pushNotification == null) return null;

        Properties properties = new Properties();
        properties.addAttribute("language", pushNotification.getLanguage());
        properties.addAttribute("notif_uid", pushNotification.getUid());
        properties.addAttribute("notif_type", pushNotification.getType());
        properties.addAttribute("notif_text", pushNotification.getContentText());
        properties.addAttribute("notif_group_id", pushNotification.getGroupId());
        properties.addAttribute("notif_channel_id", pushNotification.getNotificationChannelId());

        properties.addAttribute("app_state", String.valueOf(getAppState(context)));

        Location location = pushNotification.getLoc();
        if (location != null) {
            properties.addAttribute("notif_location_id", location.getLocationId());
            properties.addAttribute("notif_location_type_id", location.getLocationTypeId());
            properties.addAttribute("notif_state_id", location.getStateId());
            properties.addAttribute("notif_district_id", location.getDistrictId());
            properties.addAttribute("notif_mandal_id", location.getMandalId());
            if (!TextUtils.isEmpty(location.getConstituencyId())) {
                properties.addAttribute("notif_constituency_id", location.getConstituencyId());
            }
        }

        return properties;
    }

    /**
     * Reads the post's getters directly with no null check, then adds the caller's origin and
     * action as given.
     */
    public static Bundle getPhotoBundle(PhotoPost photoPost, String origin, String action) {

        Bundle bundle = new Bundle();

        bundle.putString("post_id", photoPost.getPostId());
        bundle.putString("post_title", photoPost.getTitle());

        bundle.putString("origin", origin);
        bundle.putString("action", action);

        return bundle;

    }

    /**
     * Pass -1 as position to leave out post_position. With a null post, only origin, source_page
     * and a non-empty action are set. Genre id is stored as a string here but as an int in
     * getPublisherBundle, and language id as an int.
     */
    public static Bundle getPostBundle(int position, CommunityPost communityPost, String origin, String sourcePage, String action) {
        Bundle bundle = new Bundle();

        bundle.putString("origin", origin);
        bundle.putString("source_page", sourcePage);

        if (communityPost != null) {
            if (position != -1) {
                bundle.putString("post_position", String.valueOf(position));
            }
            bundle.putString("post_id", communityPost.getPostId());
            bundle.putString("post_genre_id", Integer.toString(communityPost.getGenreId()));
            bundle.putInt("post_language_id", communityPost.getLanguageId());
        }

        if (!TextUtils.isEmpty(action)) {
            bundle.putString("action", action);
        }

        return bundle;
    }

    /**
     * post_channel is added only when the post has a publisher object; its name is copied as
     * returned.
     */
    public static Bundle getPublisherBundle(CommunityPost communityPost) {
        Bundle bundle = new Bundle();

        bundle.putString("post_id", communityPost.getPostId());
        bundle.putString("post_title", communityPost.getTitle());
        bundle.putString("post_genre", communityPost.getGenreName());
        bundle.putInt("post_genre_id", communityPost.getGenreId());

        if (communityPost.getWho() != null) {
            bundle.putString("post_channel", communityPost.getWho().getName());
        }

        return bundle;
    }

    /**
     * Matching on postType ignores case; any value other than "community" or "communityanswer" is
     * reported as "news_answer".
     */
    public static Bundle getShareBundle(String postId, String postType, int shareType) {
        Bundle bundle = new Bundle();
        bundle.putString("post_id", postId);

        if (postType.equalsIgnoreCase("community")) {
            bundle.putString("share", "community_question");
        } else if (postType.equalsIgnoreCase("communityanswer")) {
            bundle.putString("share", "community_answer");
        } else {
            bundle.putString("share", "news_answer");
        }

        // 0 = whatsapp, 1 = facebook, 2 = community, 3 = other
        switch (shareType) {
            case 0:
                bundle.putString("sharing_type", "whatsapp");
                break;
            case 1:
                bundle.putString("sharing_type", "facebook");
                break;
            case 2:
                bundle.putString("sharing_type", "community");
                break;
            case 3:
                bundle.putString("sharing_type", "other");
                break;
            // A shareType outside 0 to 3 leaves "sharing_type" out of the bundle.
            default:
                break;
        }

        return bundle;
    }

    /**
     * Writes into the caller's bundle in place and returns that same object, or a new one when
     * null is passed. After the first unguarded keys, each further key is added only while the
     * bundle holds fewer than 25 entries, so entries already present take priority over the later
     * defaults. putString on an existing key replaces it without growing the size.
     */
    public static Bundle getTrimmedDefaultBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        try {
            bundle.putString("session_type", SessionCache.getInstance().getSessionType());
            bundle.putString("ab_profile_name", UserSharedPref.getInstance().getAbProfileName());

            // These location puts come before any size check. For example, a caller bundle with 20
            // new keys plus session_type, ab_profile_name and the three location ids reaches 25.
            // At that point every guarded key below is skipped.
            CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
            if (communityLocation != null) {
                bundle.putString("location_id", communityLocation.getId());
                bundle.putString("district_id", communityLocation.getDistrictId());
                bundle.putString("state_id", communityLocation.getStateId());
                if ("11".equals(communityLocation.getCommunityTypeId())) {
                    bundle.putString("mandal_id", communityLocation.getId());
                }
                if (bundle.size() < 25 && !TextUtils.isEmpty(communityLocation.getConstituencyId())) {
                    bundle.putString("constituency_id", communityLocation.getConstituencyId());
                }
                if (bundle.size() < 25) {
                    bundle.putString("location_type_id", communityLocation.getCommunityTypeId());
                }

            }
            if (bundle.size() < 25) {
                bundle.putString("version_name", "15.0.9");
            }
            if (bundle.size() < 25) {
                bundle.putString("app_open_day", String.valueOf(CountrySharedPreference.getInstance().getAppOpenedDay()));
            }
            if (bundle.size() < 25) {
                bundle.putString("app_theme", Integer.toString(CountrySharedPreference.getInstance().getNightMode()));
            }
            if (bundle.size() < 25) {
                bundle.putString("version", Integer.toString(1509));
            }
            if (bundle.size() < 25) {
                bundle.putString("app_open_count", Integer.toString(AppMetrics.getInstance().getAppOpenCount()));
            }
            // The size is checked once before the loop, so every pair is added even if that takes
            // the bundle past 25 entries.
            if (bundle.size() < 25) {
                List<NameValuePair> paramsList = Util.getCurCQParams();
                for (NameValuePair pair : paramsList) {
                    bundle.putString(pair.getName(), pair.getValue());
                }
            }
            if (bundle.size() < 25) {
                bundle.putInt("language", CountrySharedPreference.getInstance().getLanguageId());
            }
            if (bundle.size() < 25) {
                bundle.putInt("applanguage", CountrySharedPreference.getInstance().getAppLanguageId());
            }
            if (bundle.size() < 25) {
                bundle.putString("platform", "android");
            }
            if (bundle.size() < 25) {
                String sessionStart = SessionCache.getInstance().getSessionStartTs();
                if (!TextUtils.isEmpty(sessionStart)) {
                    bundle.putString("session_start_ts", sessionStart);
                }
            }
            if (bundle.size() < 25) {
                bundle.putString("user_session_uuid", AppContext.getInstance().getSessionUuid());
            }
            if (bundle.size() < 25) {
                bundle.putString("process_session_uuid", AppContext.getInstance().getProcessUuid());
            }
            if (bundle.size() < 25) {
                bundle.putString("timestamp", "" + Util.getCurrentUTCDateTime().getMillis());
            }
            // This key is put outside any size check, so it is present whenever no earlier step
            // threw. It can raise the count to one past the limit; in the 25-entry example above
            // the result has 26 keys.
            bundle.putString("default_utm_source", "xiaomi^15.0.9^Apk");
        } catch (Exception e) {
            Log.e(TAG, "Failed to get default bundle" + e);
        }
        return bundle;
    }

    /**
     * Convenience form with no extra attributes, no channel name and no prefill flag.
     */
    public static Bundle getVideoBundle(int position, String postId, String videoUrl, String origin, String sourcePage, String action) {
        return getVideoBundle(position, postId, videoUrl, origin, sourcePage, action, null, null, false);
    }

    public static Bundle getVideoBundle(int position, String postId, String videoUrl, String origin, String sourcePage, String action,
                                        Map<String, String> attributes, String channelName, boolean isFromInterstitialPrefill) {
        Bundle bundle = new Bundle();

        bundle.putString("post_id", postId);
        // position is written as given, including -1, unlike getPostBundle, which omits -1.
        bundle.putString("post_position", String.valueOf(position));
        bundle.putString("video_url", videoUrl);
        bundle.putString("origin", origin);
        bundle.putString("source_page", sourcePage);

        // The prefill flag is stored only when true, so a false value leaves the key absent rather
        // than storing false.
        if (isFromInterstitialPrefill) {
            bundle.putBoolean("is_from_prefill", true);
        }

        if (!TextUtils.isEmpty(action)) {
            bundle.putString("action", action);
        }
        // Attributes are written after the fixed keys and skip empty key names. An attribute named
        // "origin" or "post_id", for example, replaces the value set above.
        if (attributes != null) {
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }
        }
        if (!TextUtils.isEmpty(channelName)) {
            bundle.putString("post_feed_source_name", channelName);
        }
        return bundle;
    }

    /**
     * The integer source id and position are stored as decimal strings. The caller's origin goes
     * under "action", while source goes under "origin", and the call id is kept as "tracking_id".
     */
    public static Bundle getAdLogEventBundle(String adId, String adTitle, int adLogEventSource, String adPlacementId, String origin, String source, int adPosition, String adCallId) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_id", adId);
        bundle.putString("action", origin);
        bundle.putString("ad_placement", adPlacementId);
        bundle.putString("ad_mediation", Integer.toString(adLogEventSource));
        bundle.putString("ad_position", Integer.toString(adPosition));
        bundle.putString("origin", source);
        bundle.putString("tracking_id", adCallId);
        return bundle;
    }

    /**
     * All four values are put unconditionally, so a null or empty action is still stored under
     * "action". The int-position form skips an empty action.
     */
    public static Bundle getPostBundle(String postId, String origin, String sourcePage, String action) {
        Bundle bundle = new Bundle();

        bundle.putString("post_id", postId);
        bundle.putString("origin", origin);
        bundle.putString("source_page", sourcePage);

        bundle.putString("action", action);

        return bundle;
    }

}
