/*
 * Onboards a user directly from a deep link that names a location, or falls back to the manual
 * location selection screen. onboard reads a location id from the deep link's onboarding params;
 * with no id it falls back at once, otherwise it fetches that location from the server. A fetched
 * location sets the app language, is stored locally and sent to the server as the member's
 * community list, and is reported to analytics and user properties; then the deep link target
 * opens and the source activity finishes. A failed request or a null or unparseable response takes
 * the fallback. The source activity is held weakly, so screen changes are skipped once it is gone.
 */
package com.sylalix.mobile.home.initial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerProperties;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.network.retrofit.ResponseObject;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.RedirectionActivity;
import com.sylalix.mobile.utils.Referrer;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnboardingViaDeepLinkHelper {

    /**
     * Sent as the "type" value in the analytics bundles, marking the selection as coming from a
     * deep link.
     */
    public static final String DEEPLINK = "deeplink";
    /**
     * Weak so that a pending network callback does not keep a finished activity in memory.
     */
    private WeakReference<Activity> sourceActivityRef;
    private RedirectionActivity deepLinkActivity;

    public OnboardingViaDeepLinkHelper(Activity activity, RedirectionActivity deepLinkActivity) {
        this.sourceActivityRef = new WeakReference<>(activity);
        this.deepLinkActivity = deepLinkActivity;
    }

    public void onboard() {
        String onboardingparams = deepLinkActivity.getOnboardingParams();
        Map<String, String> params = Utils.stringToParams(onboardingparams);
        String locationId = null;
        // Null params leave the id null, which sends the user to manual selection.
        if (params != null) {
            locationId = params.get("locationid");
        }

        if (locationId == null) {
            redirectToInitialLocationScreenActivity();
        } else {
            fetchLocation(locationId);
        }
        // Stored on both paths, immediately after the redirect or the request is dispatched,
        // whatever the outcome of the fetch.
        UserSharedPref.getInstance().setOnboardingSignal(deepLinkActivity.getOnboardingParams());
    }

    private void setAppLanguage(String languageId) {
        // languageId must be a decimal integer string; parseInt throws NumberFormatException
        // otherwise, before any preference is written.
        CountrySharedPreference.getInstance().putLanguageId(Integer.parseInt(languageId));
        CountrySharedPreference.getInstance().putAppLanguageId(Integer.parseInt(languageId));
        CountrySharedPreference.getInstance().putMultiAppLanguageId(languageId);
        UserSharedPref.getInstance().putInitialLanguage(languageId);
    }

    private void logAppsFlyerEvent(Bundle bundle, String languageId) {
        AnalyticsHelper.getInstance().logEvent("trk_intro_language_" + languageId, bundle);
        // When the AppsFlyer user id property is empty, the event is also queued in the session
        // cache under the same name and bundle.
        if (TextUtils.isEmpty(AppsFlyerProperties.getInstance().getString("AppUserId"))) {
            SessionCache.getInstance().addMissingAppsFlyerEvents("trk_intro_language_" + languageId, bundle);
        }
    }

    private void logEvent(CommunityLocation communityLocation, String type) {
        if (communityLocation == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // A null location is ignored above, so these getters run only on a real location; the same
        // bundle feeds both event names.
        bundle.putString("selected_location_id", communityLocation.getId());
        bundle.putString("selected_location_type_id", communityLocation.getCommunityTypeId());
        bundle.putString("selected_location_name", communityLocation.getName());
        AnalyticsHelper.getInstance().logEvent("trk_intro_location", bundle);
        AnalyticsHelper.getInstance().logEvent("trk_deeplink_onboarding", bundle);
        if (TextUtils.isEmpty(AppsFlyerProperties.getInstance().getString("AppUserId"))) {
            SessionCache.getInstance().addMissingAppsFlyerEvents("trk_intro_location", bundle);
            SessionCache.getInstance().addMissingAppsFlyerEvents("trk_deeplink_onboarding", bundle);
        }
    }

    private void updateLanguageUserProperty(String deviceId, String languageId, CommunityLocation location) {
        // The MoEngage and Firebase updates sit in separate try blocks, so an exception in the
        // first still lets the second set its properties.
        try {
            MoEHelper moEngage = MoEHelper.getInstance(AppContext.getInstance());
            moEngage.setUniqueId(deviceId);
            moEngage.setUserAttribute("device_language_id", languageId);
            if (location != null) {
                moEngage.setUserAttribute("member_community_id", location.getId());
                moEngage.setUserAttribute("member_community_type_id", location.getCommunityTypeId());
                moEngage.setUserAttribute("member_latitude", location.getLatitude());
                moEngage.setUserAttribute("member_longitude", location.getLongitude());
                moEngage.setUserAttribute("member_district", location.getDistrictId());
                moEngage.setUserAttribute("member_state", location.getStateId());
                // Only for community type id "11" is the location id also recorded as the mandal;
                // an empty constituency id is left unset.
                if ("11".equals(location.getCommunityTypeId())) {
                    moEngage.setUserAttribute("member_mandal", location.getId());
                }
                if (!TextUtils.isEmpty(location.getConstituencyId())) {
                    moEngage.setUserAttribute("member_constituency", location.getConstituencyId());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
            firebaseAnalytics.setUserProperty("device_language_id", languageId);
            if (location != null) {
                firebaseAnalytics.setUserProperty("member_community_id", location.getId());
                firebaseAnalytics.setUserProperty("member_community_type_id", location.getCommunityTypeId());
                firebaseAnalytics.setUserProperty("member_latitude", location.getLatitude());
                firebaseAnalytics.setUserProperty("member_longitude", location.getLongitude());
                firebaseAnalytics.setUserProperty("member_district", location.getDistrictId());
                firebaseAnalytics.setUserProperty("member_state", location.getStateId());
                if ("11".equals(location.getCommunityTypeId())) {
                    firebaseAnalytics.setUserProperty("member_mandal", location.getId());
                }
                if (!TextUtils.isEmpty(location.getConstituencyId())) {
                    firebaseAnalytics.setUserProperty("member_constituency", location.getConstituencyId());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void updateLanguage(CommunityLocation location, String type) {
        // A location without its own language id falls back to one derived from its state id, and
        // that id must still parse as an integer.
        String languageId = location.getLanguageId();
        if (TextUtils.isEmpty(languageId)) {
            languageId = Utils.getLanguageByState(location.getStateId());
        }
        setAppLanguage(languageId);

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("languages", languageId);
        // The same id goes in twice: once as the string "languages" and once as the int
        // "language".
        bundle.putInt("language", Integer.parseInt(languageId));
        // User properties are updated only when a device id is stored, since it becomes the
        // MoEngage unique id.
        if (!TextUtils.isEmpty(UserSharedPref.getInstance().getDeviceId())) {
            updateLanguageUserProperty(UserSharedPref.getInstance().getDeviceId(), languageId, location);
        }
        AnalyticsHelper.getInstance().logEvent("trk_intro_language", bundle);
        logAppsFlyerEvent(bundle, languageId);
    }

    private void pushSelectedLocationsToServer(List<CommunityLocation> communityLocations) {
        // An empty or null list sends nothing to the server.
        if (CollectionUtils.isEmpty(communityLocations)) {
            return;
        }
        JSONObject jsonObject = getPayload(communityLocations);
        executeLocationsAPI(jsonObject);
    }

    private JSONObject getPayload(List<CommunityLocation> communityLocations) {
        JSONObject json = new JSONObject();
        // If a put throws partway, the exception is only printed and the object is returned
        // without a "list" entry.
        try {
            JSONArray communityArray = new JSONArray();
            // For one location the body is
            // {"list":[{"id":…,"latitude":…,"longitude":…,"name":…}]}, holding the id, coordinates
            // and name of each entry.
            for (CommunityLocation communityLocation : communityLocations) {
                JSONObject communityJson = new JSONObject();
                communityJson.put("id", communityLocation.getId());
                communityJson.put("latitude", communityLocation.getLatitude());
                communityJson.put("longitude", communityLocation.getLongitude());
                communityJson.put("name", communityLocation.getName());
                communityArray.put(communityJson);
            }
            json.put("list", communityArray);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return json;
    }

    private void executeLocationsAPI(JSONObject jsonObject) {
        String url = "https://api.service.example/pvrest-2/restapi/community/upsertmemberlocations" + "?" + Util.getDefaultParamsOld();
        url = Util.appendApiKey(url);

        PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
        if (api != null) {
            // The body is sent as UTF-8 JSON; neither callback does anything, so onboarding
            // continues whatever the server answers.
            PvRetrofitClient.fire(api.updateMemberLocation(url,
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())),
                    new PvRetrofitCallback<ResponseObject>() {
                        @Override
                        public void onSuccess(ResponseObject response, int responseCode) {
                        }

                        @Override
                        public void onFailure(Throwable t) {
                        }
                    });
        }
    }

    private void fetchLocation(String locationId) {
        String url = "https://api.service.example/pvrest-2/restapi/community/location/" + locationId + "?" + Util.getDefaultParamsOld();
        url = Util.appendApiKey(url);
        PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
        if (api != null) {
            // When the client has no api instance, no request is made and neither callback runs.
            PvRetrofitClient.fire(api.fetchCommunityLocation(url), new PvRetrofitCallback<CommunityLocation>() {
                @Override
                public void onSuccess(CommunityLocation response, int responseCode) {
                    if (response == null) {
                        redirectToInitialLocationScreenActivity();
                    } else {
                        // Re-parse the response through its string form into a fresh location object
                        Gson gson = new Gson();
                        CommunityLocation communityLocation = gson.fromJson(response.toString(), CommunityLocation.class);
                        if (communityLocation != null) {
                            // A usable location completes onboarding; a null response or a null
                            // parse shows the selection screen instead.
                            onboardUsingLocation(communityLocation);
                        } else {
                            redirectToInitialLocationScreenActivity();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A network or parse failure sends the user to manual selection, the same as a
                    // missing location id.
                    redirectToInitialLocationScreenActivity();
                }
            });
        }
    }

    private void onboardUsingLocation(CommunityLocation communityLocation) {
        // Language is set first, so the preferences are updated before the stored communities and
        // the navigation.
        updateLanguage(communityLocation, DEEPLINK);

        List<CommunityLocation> communityLocations = new ArrayList<>();
        communityLocations.add(communityLocation);
        // The single deep link location becomes the whole selected community list, both locally
        // and on the server.
        UserSharedPref.getInstance().putSelectedCommunities(communityLocations);
        pushSelectedLocationsToServer(communityLocations);

        logEvent(communityLocation, DEEPLINK);

        // Marks auto onboarding done and resets both change-location flags to false, so the
        // change-location prompt and tooltip can appear again.
        UserSharedPref.getInstance().setAutoOnboardingCompleted(true);
        UserSharedPref.getInstance().setChangeLocationPromptShown(false);
        UserSharedPref.getInstance().setChangeLocationTooltipShown(false);

        // Runs last because it finishes the source activity.
        navigateToDeepLink(deepLinkActivity);
    }

    private void redirectToInitialLocationScreenActivity() {
        // The failure event is logged even if the activity is gone and no screen can be started.
        AnalyticsHelper.getInstance().logEvent("trk_deeplink_onboarding_failed", null);

        Activity sourceActivity = sourceActivityRef.get();
        if (sourceActivity == null) {
            return;
        }
        Intent intent = new Intent(sourceActivity, InitialLocationSelectionActivity.class);
        // The pending deep link goes with the intent under "deep.link.activity", so the selection
        // screen receives it.
        intent.putExtra("deep.link.activity", deepLinkActivity);
        // CLEAR_TOP removes any activities above an existing selection screen in the task, and the
        // source activity is finished after the start call.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        sourceActivity.startActivity(intent);
        sourceActivity.finish();
    }

    private void navigateToDeepLink(RedirectionActivity activity) {
        // The stored redirection activity is deleted before navigation starts.
        gracefullyDeletedDeferredDeeplinkRedirectionActivity();
        // Referrer data is handled even if the activity is gone, because only the navigation below
        // needs the activity.
        pushReferrerData(activity);

        Activity sourceActivity = sourceActivityRef.get();
        if (sourceActivity != null) {
            new Navigator(
                    sourceActivity,
                    activity.getActivityName(),
                    activity.getActivityTitle(),
                    activity.getActivityParams(),
                    "unknown",
                    null,
                    "unknown").navigate();
            sourceActivity.finish();
        }
    }

    private void gracefullyDeletedDeferredDeeplinkRedirectionActivity() {
        UserSharedPref.getInstance().deleteRedirectionActivity();
    }

    private void pushReferrerData(RedirectionActivity redirectionActivity) {
        if (redirectionActivity == null) {
            return;
        }
        try {
            String queryParams = redirectionActivity.getActivityParams();
            Referrer referrer = new Referrer();
            if (!TextUtils.isEmpty(queryParams)) {
                // Example: "invitedby=42&utm_source=sms&x" sets referrer id 42 and source sms; "x"
                // splits into one part and is skipped, and any pair whose value contains "=" also
                // splits into more than two parts and is dropped.
                for (String param : Arrays.asList(queryParams.split("&"))) {
                    String[] keyValue = param.split("=");
                    if (keyValue.length == 2) {
                        String key = keyValue[0];
                        String value = keyValue[1];
                        // Keys match case-insensitively; unknown keys are ignored, and a repeated
                        // key keeps its last value.
                        if ("invitedby".equalsIgnoreCase(key)) {
                            referrer.setReferrerId(value);
                        } else if ("utm_campaign".equalsIgnoreCase(key)) {
                            referrer.setUtmCampaign(value);
                        } else if ("utm_medium".equalsIgnoreCase(key)) {
                            referrer.setUtmMedium(value);
                        } else if ("utm_source".equalsIgnoreCase(key)) {
                            referrer.setUtmSource(value);
                        } else if ("promoid".equalsIgnoreCase(key)) {
                            referrer.setPromoId(value);
                        }
                    }
                }
            }

            Member member = UserSharedPref.getInstance().getMemberProfile();
            // With a member id the referrer is pushed at once, even if empty. Without one it is
            // stored only when it has a referrer id or a campaign.
            if (member != null && !TextUtils.isEmpty(member.getId())) {
                Utils.pushReferrerData(referrer, member.getId(), member.getDeviceId());
            } else if (!TextUtils.isEmpty(referrer.getReferrerId()) || !TextUtils.isEmpty(referrer.getUtmCampaign())) {
                UserSharedPref.getInstance().putReferrer(referrer);
            }
        } catch (Exception exception) {
            // no ops
        }
    }
}
