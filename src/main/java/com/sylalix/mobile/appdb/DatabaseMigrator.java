/*
 * Rebuilds the local database on a schema version upgrade and then resets cached state tied to the
 * old data. onUpgrade chains three asynchronous steps through callbacks: one batch of DROP
 * statements, table recreation through the supplied DatabaseCreator, and continueOnTablesCreated,
 * after which the caller's optional callback runs. The follow-up step resets stored etags and tab
 * preferences, restores the previously cached community location and its language, pushing that
 * language to the server and to analytics when a device id exists, starts a labels refresh and
 * passes both versions to the ad engine.
 */
package com.sylalix.mobile.appdb;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylalix.mobile.ads.engine.AdEngine;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.InstallIdentifier;
import com.sylalix.mobile.appbase.ServiceManager;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.labels.LabelsRefreshService;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DatabaseMigrator {


    private void continueOnTablesCreated(int oldVersion, int newVersion) {
        try {
            Timber.d("Clearing the image cache on app upgrade");

        } catch (Exception e) {
            Timber.e(e, "Error force clearing the cache");
        }
        // Etags are already reset to "0" by the time the labels refresh below is started.
        updatePreferences(oldVersion);
        // A failure to start the labels refresh is only printed in debug, so the ad engine is
        // still told of the upgrade.
        try {
            ServiceManager.span(LabelsRefreshService.class, "NesDistillDB#onUpgrade", 0L);
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
        }
        AdEngine.INSTANCE.onUpgrade(oldVersion, newVersion);
    }

    /**
     * Builds every DROP statement up front and hands them to batchExecSql in one call, passing the
     * callback through so the caller learns when the batch is done. IF EXISTS lets the same list
     * run against any older schema, including one where a table never existed or a name appears
     * more than once.
     */
    private static void dropTables(GuardedSQLiteDatabase guardedDb, int oldVersion, AsyncServiceWorkCallback callback) {

        List<String> batch = new ArrayList<>();
        batch.add("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_CHANNEL);
        batch.add("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_COUNTRY);
        batch.add("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_COUNTRY_DEFAULT);
        batch.add("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_LABLE);
        batch.add("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_LANGUAGE);
        batch.add("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_STATE);
        batch.add("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_GENRE);
        batch.add("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_TRENDING);
        batch.add("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_CHANNEL_FREQUENT);
        batch.add("DROP TABLE IF EXISTS " + "home_news");
        batch.add("DROP TABLE IF EXISTS " + "home_breaking_news");
        batch.add("DROP TABLE IF EXISTS " + "more_newst");
        batch.add("DROP TABLE IF EXISTS " + "more_follows");
        batch.add("DROP TABLE IF EXISTS " + "follows");

        batch.add("DROP TABLE IF EXISTS " + "more_trending");
        batch.add("DROP TABLE IF EXISTS " + "home_breaking_news");
        batch.add("DROP TABLE IF EXISTS " + "light_weight_table");
        batch.add("DROP TABLE IF EXISTS " + "weatherTable");
        batch.add("DROP TABLE IF EXISTS " + "preferences");
        batch.add("DROP TABLE IF EXISTS " + "light_weight_table");
        batch.add("DROP TABLE IF EXISTS " + "trending_news_search");
        batch.add("DROP TABLE IF EXISTS " + "trending_news");
        batch.add("DROP TABLE IF EXISTS " + "notifications");
        batch.add("DROP TABLE IF EXISTS " + "bucket");
        batch.add("DROP TABLE IF EXISTS " + "cricket_table");
        batch.add("DROP TABLE IF EXISTS " + "newsreader");
        batch.add("DROP TABLE IF EXISTS " + "newsreadertrending");
        batch.add("DROP TABLE IF EXISTS " + "locations");
        batch.add("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_REMOTE_CONFIGS);
        batch.add("DROP TABLE IF EXISTS ad_tracking");
        batch.add("DROP TABLE IF EXISTS hyperlocal_ad_tracking");
        batch.add("DROP TABLE IF EXISTS " + "personalpreferences");
        batch.add("DROP TABLE IF EXISTS " + "preferencesorder");
        batch.add("DROP TABLE IF EXISTS " + "locationorder");


        // Version-gated drops: an oldVersion of 79 or below adds all five tables from these two
        // blocks, 80 to 82 adds only the second block's four, and 83 or above adds neither.
        if (oldVersion <= 79) {
            batch.add("DROP TABLE IF EXISTS " + "recent_search");
        }
        if (oldVersion <= 82) {
            batch.add("DROP TABLE IF EXISTS " + "recent_article_data");
            batch.add("DROP TABLE IF EXISTS " + "pockets_data");
            batch.add("DROP TABLE IF EXISTS " + "playlist_data");
            batch.add("DROP TABLE IF EXISTS " + "personalpreferencesReorder");
        }

        batch.add("DROP TABLE IF EXISTS " + "pockets_postid");
        batch.add("DROP TABLE IF EXISTS " + "communityTypes");
        batch.add("DROP TABLE IF EXISTS " + "communityLabels");
        batch.add("DROP TABLE IF EXISTS " + "communityFilterLabels");
        batch.add("DROP TABLE IF EXISTS " + "communityGroups");
        batch.add("DROP TABLE IF EXISTS " + "following");
        batch.add("DROP TABLE IF EXISTS " + "communityCategoryLabel");
        batch.add("DROP TABLE IF EXISTS " + "explore");
        batch.add("DROP TABLE IF EXISTS " + "tags");
        batch.add("DROP TABLE IF EXISTS " + "table_events_track");
        batch.add("DROP TABLE IF EXISTS " + "table_video_post");
        batch.add("DROP TABLE IF EXISTS " + "allGenres");
        batch.add("DROP TABLE IF EXISTS " + "allCategories");
        batch.add("DROP TABLE IF EXISTS " + "allLocations");
        // Table recreation waits for this callback, since onUpgrade starts
        // DatabaseCreator.onCreate from it.
        guardedDb.batchExecSql(callback, batch);

    }
    /**
     * Sends the device id, language id and install identifiers as JSON, and when the server
     * reports a count of one or more, clears the stored initial language.
     */
    private void pushLanguageToServer(final String deviceId, final String languageId) {
        // A null or empty language id sends nothing.
        if (TextUtils.isEmpty(languageId)) {
            return;
        }
        JSONObject rootJsonObject = new JSONObject();
        // A failure while filling the JSON is only printed in debug; the request is still sent
        // with whatever fields were put before it.
        try {
            rootJsonObject.put("id", deviceId);
            rootJsonObject.put("languageId", languageId);
            InstallIdentifier identifier = AppContext.getInstance().getInstallIdentifierService().getIdentifier();
            rootJsonObject.put("uid", identifier.getGoogleAdvertisementId());
            rootJsonObject.put("resolvedUid", identifier.getResolvedId());
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
        }

        // The endpoint gets the default query parameters and then the API key appended.
        String url = "https://api.newsapp.example/pvrest-2/restapi/device/updatelanguage" + "?" + Util.getDefaultParamsOld();
        url = Util.appendApiKey(url);

        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(url, rootJsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    if (response != null) {
                        // A response with no count field raises JSONException, caught below, and
                        // leaves the initial language in place; count 0 also leaves it, while
                        // count 2 clears it.
                        String strCount = response.getString("count");
                        int count = Integer.parseInt(strCount);
                        if (count >= 1) {
                            UserSharedPref.getInstance().clearInitialLanguage();
                        }

                    }

                } catch (JSONException e) {
                    ThrowableX.printStackTraceIfDebug(e);
                }


            }
        }, new Response.ErrorListener() {
            // Network and server errors are ignored here.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        volleyJsonObjectRequest.fire();


    }
    /**
     * Applies the location's language, falling back to the language mapped from its state id when
     * the location has none.
     */
    private void updateLanguage(CommunityLocation sharedPreferencesCommunityLocation) {
        String languageId = sharedPreferencesCommunityLocation.getLanguageId();
        if(TextUtils.isEmpty(languageId)){
            languageId = Utils.getLanguageByState(sharedPreferencesCommunityLocation.getStateId());
        }
        // The id must be numeric; otherwise parseInt throws NumberFormatException here, which
        // updatePreferences catches, and none of the three preferences is set.
        CountrySharedPreference.getInstance().putLanguageId(Integer.parseInt(languageId));
        CountrySharedPreference.getInstance().putAppLanguageId(Integer.parseInt(languageId));
        CountrySharedPreference.getInstance().putMultiAppLanguageId(languageId);
        // Without a stored device id the language is saved locally only.
        if (!TextUtils.isEmpty(UserSharedPref.getInstance().getDeviceId())) {
            pushLanguageToServer(UserSharedPref.getInstance().getDeviceId(), languageId);
            updateLanguageUserProperty(UserSharedPref.getInstance().getDeviceId(), languageId, sharedPreferencesCommunityLocation);
        }
    }
    /**
     * Sets only the device_language_id analytics user property; a failure is printed in debug and
     * the upgrade continues.
     */
    private void updateLanguageUserProperty(final String deviceId, final String languageId, CommunityLocation sharedPreferencesCommunityLocation) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
            mFirebaseAnalytics.setUserProperty("device_language_id", languageId);
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
        }
    }
    /**
     * Resets state tied to the dropped tables: each listed etag becomes "0", the default tabs
     * string is cleared and the next tabs request is marked as the first.
     */
    private void updatePreferences(int oldVersion) {
        LabelSharedPreference.getInstance().setInterestLabelEtag("0");
        LabelSharedPreference.getInstance().setSearchItemEtag("0");
        LabelSharedPreference.getInstance().setLatestNewsEtag("0");
        LabelSharedPreference.getInstance().setCustomTopicEtag("0");
        LabelSharedPreference.getInstance().setCommunityLevel3Etag("0");
        LabelSharedPreference.getInstance().setCommunityTypeInfoEtag("0");
        LabelSharedPreference.getInstance().setCommunityAllLabels("0");
        LabelSharedPreference.getInstance().setCommunityFilterLabels("0");
        LabelSharedPreference.getInstance().setCommunityIssueListetag("0");
        LabelSharedPreference.getInstance().setLatestNewsNetxBatchEtag("0");
        LabelSharedPreference.getInstance().setLiveChannelEtag("0");
        LabelSharedPreference.getInstance().setLiveChannelNewEtag("0");
        LabelSharedPreference.getInstance().setStickersetag("0");
        LabelSharedPreference.getInstance().setTrendingSliderEtag("0");
        LabelSharedPreference.getInstance().setNotificationNewsEtag("0");
        LabelSharedPreference.getInstance().setNotificationVibeEtag("0");
        LabelSharedPreference.getInstance().setExploreEtag("0");
        LabelSharedPreference.getInstance().setTagsEtag("0");
        LabelSharedPreference.getInstance().setCardExploreListEtag("0");
        LabelSharedPreference.getInstance().setSnackBarListEtag("0");
        LabelSharedPreference.getInstance().setCommunityAppLocationsEtag("0");
        LabelSharedPreference.getInstance().setCommunityListEtag("0");
        LabelSharedPreference.getInstance().setFollowListEtag("0");
        LabelSharedPreference.getInstance().setRemoteConfigsEtag("0");

        CountrySharedPreference.getInstance().setDefaultSelectedTabsString("");
        CountrySharedPreference.getInstance().setIsFirstTimeTabsRequest(true);

        // If a previous community location was cached it becomes the only selected community and
        // its language is applied; a failure while applying the language leaves that selection in
        // place.
        CommunityLocation communityLocation = UserSharedPref.getInstance().getPreviousCommunityLocationCached();
        if (communityLocation != null) {
            List<CommunityLocation> communityLocations = new ArrayList<>();
            communityLocations.add(communityLocation);
            UserSharedPref.getInstance().putSelectedCommunities(communityLocations);
            try {
                updateLanguage(communityLocation);
            } catch (Exception e) {
                ThrowableX.printStackTraceIfDebug(e);

            }
        }
        // Upgrading from 327 or below marks the user as not new; from 300 the flag becomes false,
        // while from 328 it is left unchanged.
        if (oldVersion <= 327) {
            UserSharedPref.getInstance().setIsNewUser(false);
        }
    }
    /**
     * creator is used inside the drop callback, so it must be non-null; callback may be null and
     * otherwise runs only after the drop, recreate and follow-up steps.
     */
    public void onUpgrade(DatabaseCreator creator, GuardedSQLiteDatabase guardedDb, int oldVersion, int newVersion, @Nullable AsyncServiceWorkCallback callback) {

        Thread currentThread = Thread.currentThread();
        String threadName = currentThread.getName();
        System.out.println("DatabaseDebug : calling NesDistillDB#onUpgrade on " + threadName);

        Timber.d("onUpgrade old " + oldVersion + " " + "new : " + newVersion);

        // Nesting the callbacks enforces the order: tables are recreated only after the drop batch
        // reports done, and preferences are reset only after recreation reports done.
        dropTables(guardedDb, oldVersion, new AsyncServiceWorkCallback() {
            @Override
            public void doneWork() {
                creator.onCreate(guardedDb, new AsyncServiceWorkCallback() {
                    @Override
                    public void doneWork() {
                        // The follow-up runs before the caller's callback, so by the time the
                        // caller is notified the preferences are already reset.
                        continueOnTablesCreated(oldVersion, newVersion);
                        if (callback != null) {
                            callback.doneWork();
                        }
                    }
                });
            }
        });

    }
}
