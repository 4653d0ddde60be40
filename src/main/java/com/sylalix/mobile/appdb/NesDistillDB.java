/*
 * Owns the app's single SQLite file through SQLiteOpenHelper. A synchronized, lazily built
 * singleton hands out the writable database that connection classes such as
 * FollowsDatabaseConnection keep. onCreate asks each table owner to create its tables. onUpgrade
 * drops the known tables, rebuilds them through onCreate, and resets client state: image caches,
 * stored etags and tab selection. It also reapplies the previous community's language, which may
 * be sent to the server and to analytics user properties. Last, it restarts the labels refresh
 * service and tells the ad engine about the version change.
 */
package com.sylalix.mobile.appdb;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.sylalix.mobile.ads.engine.AdEngine;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.InstallIdentifier;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.labels.LabelsRefreshService;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NesDistillDB extends SQLiteOpenHelper {

    /**
     * Built lazily on the first getDBInstance() call, with the application context, under the class lock.
     */
    private static NesDistillDB instance;

    private NesDistillDB(Context context) {
        // SQLiteOpenHelper compares this version with the one stored in the file and calls
        // onUpgrade when the stored one is lower, so raising it wipes and rebuilds every table
        // dropped in onUpgrade.
        super(context, "newsdistilla1.db", null, 1509);
    }

    public static SQLiteDatabase getDB() {
        // The first call opens the file and can run onCreate or onUpgrade on the calling thread,
        // including the network request that onUpgrade may start.
        return getDBInstance().getWritableDatabase();
    }

    /**
     * Closes the shared helper's database and opens it again, for holders to take the new handle.
     */
    public static SQLiteDatabase closeAndOpenDb() {
        // Handles obtained before this call belong to the closed connection, so holders such as
        // FollowsDatabaseConnection must be given the returned handle through setDatabase.
        getDBInstance().close();
        return getDB();
    }

    /**
     * synchronized keeps two threads from building two helpers over the same file.
     * AppContext.getInstance() must already be available when this first runs.
     */
    public static synchronized NesDistillDB getDBInstance() {
        if (instance == null) {
            instance = new NesDistillDB(AppContext.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this inside its own transaction, so an exception in any table
        // owner leaves the file without a stored version.
        NavDBProvider.createTables(db);
        DetailedDBProvider.createDetailedTable(db);
        BaseNewsDataBaseConnection.createDetailedTable(db);
        FollowsDatabaseConnection.createDetailedTable(db);
        PreferencesDB.createDetailedTable(db);
        WeatherDaatabaseConnection.createDetailedTable(db);
        LabelsDatabase.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade is destructive whatever the versions are: every listed table is dropped and
        // its rows are lost. IF EXISTS keeps a table that is missing from the old schema from
        // failing the upgrade.
        Timber.d("onUpgrade old " + oldVersion + " new : " + newVersion);
        db.execSQL("DROP TABLE IF EXISTS home_news");
        db.execSQL("DROP TABLE IF EXISTS home_breaking_news");
        db.execSQL("DROP TABLE IF EXISTS more_newst");
        db.execSQL("DROP TABLE IF EXISTS more_follows");
        db.execSQL("DROP TABLE IF EXISTS follows");
        db.execSQL("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_CHANNEL);
        db.execSQL("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_COUNTRY);
        db.execSQL("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_COUNTRY_DEFAULT);
        db.execSQL("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_LABLE);
        db.execSQL("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_LANGUAGE);
        db.execSQL("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_STATE);
        db.execSQL("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_GENRE);
        db.execSQL("DROP TABLE IF EXISTS more_trending");

        db.execSQL("DROP TABLE IF EXISTS home_breaking_news");
        db.execSQL("DROP TABLE IF EXISTS light_weight_table");
        db.execSQL("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_TRENDING);
        db.execSQL("DROP TABLE IF EXISTS weatherTable");
        db.execSQL("DROP TABLE IF EXISTS preferences");

        db.execSQL("DROP TABLE IF EXISTS light_weight_table");
        db.execSQL("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_CHANNEL_FREQUENT);
        db.execSQL("DROP TABLE IF EXISTS trending_news_search");
        db.execSQL("DROP TABLE IF EXISTS trending_news");
        db.execSQL("DROP TABLE IF EXISTS notifications");
        db.execSQL("DROP TABLE IF EXISTS bucket");
        db.execSQL("DROP TABLE IF EXISTS cricket_table");
        db.execSQL("DROP TABLE IF EXISTS newsreader");
        db.execSQL("DROP TABLE IF EXISTS newsreadertrending");
        db.execSQL("DROP TABLE IF EXISTS locations");
        db.execSQL("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_REMOTE_CONFIGS);
        db.execSQL("DROP TABLE IF EXISTS ad_tracking");
        db.execSQL("DROP TABLE IF EXISTS hyperlocal_ad_tracking");
        db.execSQL("DROP TABLE IF EXISTS personalpreferences");
        db.execSQL("DROP TABLE IF EXISTS preferencesorder");
        db.execSQL("DROP TABLE IF EXISTS locationorder");
        // Version-gated drop: upgrading from 80 skips this drop, but the block for 82 and below
        // still runs.
        if (oldVersion <= 79) {
            db.execSQL("DROP TABLE IF EXISTS recent_search");
        }
        if (oldVersion <= 82) {
            db.execSQL("DROP TABLE IF EXISTS recent_article_data");
            db.execSQL("DROP TABLE IF EXISTS pockets_data");
            db.execSQL("DROP TABLE IF EXISTS playlist_data");
            db.execSQL("DROP TABLE IF EXISTS personalpreferencesReorder");
        }
        db.execSQL("DROP TABLE IF EXISTS pockets_postid");
        db.execSQL("DROP TABLE IF EXISTS communityTypes");
        db.execSQL("DROP TABLE IF EXISTS communityLabels");
        db.execSQL("DROP TABLE IF EXISTS communityFilterLabels");
        db.execSQL("DROP TABLE IF EXISTS communityGroups");
        db.execSQL("DROP TABLE IF EXISTS following");
        db.execSQL("DROP TABLE IF EXISTS communityCategoryLabel");
        db.execSQL("DROP TABLE IF EXISTS explore");
        db.execSQL("DROP TABLE IF EXISTS tags");
        db.execSQL("DROP TABLE IF EXISTS table_events_track");
        db.execSQL("DROP TABLE IF EXISTS " + NavDBProvider.TABLE_VIDEO_POST);
        db.execSQL("DROP TABLE IF EXISTS allGenres");
        db.execSQL("DROP TABLE IF EXISTS allCategories");
        db.execSQL("DROP TABLE IF EXISTS allLocations");

        // Recreates the tables that onCreate knows about from the current schema; a table dropped
        // above that onCreate does not create stays gone.
        onCreate(db);

        // Wrapped so that a cache failure is only logged; an exception escaping onUpgrade would
        // abort the upgrade transaction.
        try {
            Timber.d("Clearing the image cache on app upgrade");
            ImageLoader.getInstance().getMemoryCache().clear();
            ImageLoader.getInstance().getDiskCache().clear();
        } catch (Exception e) {
            Timber.e(e, "Error force clearing the cache");
        }

        // Each stored etag goes back to "0" in the same pass that drops and recreates the tables.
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
        // Clears the saved tab selection and marks the next tabs request as the first one.
        CountrySharedPreference.getInstance().setDefaultSelectedTabsString("");
        CountrySharedPreference.getInstance().setIsFirstTimeTabsRequest(true);

        // When a previous community location is stored, it becomes the only selected community.
        // Its language is then reapplied, and failures there, such as NumberFormatException from
        // parsing the language id, are caught so the upgrade continues.
        CommunityLocation communityLocation = UserSharedPref.getInstance().getPreviousCommunityLocation();
        if (communityLocation != null) {
            List<CommunityLocation> selectedListOfLocations = new ArrayList<>();
            selectedListOfLocations.add(communityLocation);
            UserSharedPref.getInstance().putSelectedCommunities(selectedListOfLocations);

            try {
                updateLanguage(communityLocation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The default theme is written only when hasModeChanges() returns 0.
        if (CountrySharedPreference.getInstance().hasModeChanges() == 0) {
            CountrySharedPreference.getInstance().putNightMode(Util.getDefaultAppTheme());
        }

        try {
            // A failure to restart the labels service is printed and does not stop the upgrade.
            Intent labelsIntent = new Intent(AppContext.getInstance(), LabelsRefreshService.class);
            Util.stopStartService(AppContext.getInstance(), labelsIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the steps above it has no catch, so an exception here leaves onUpgrade and the
        // helper does not commit the upgrade transaction.
        AdEngine.INSTANCE.onUpgrade(oldVersion, newVersion);
    }

    /**
     * Returns without a request when languageId is empty. A JSON failure while filling the body is
     * printed and the request is still sent with the fields set up to that point.
     */
    private void pushLanguageToServer(String id, String languageId) {

        if (TextUtils.isEmpty(languageId)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("languageId", languageId);

            InstallIdentifier identifier = AppContext.getInstance().getInstallIdentifierService().getIdentifier();
            jsonObject.put("uid", identifier.getGoogleAdvertisementId());
            jsonObject.put("resolvedUid", identifier.getResolvedId());

        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = Util.getDefaultParamsOld();
        url = Util.appendApiKey("https://api.newsportal.example/pvrest-2/restapi/device/updatelanguage?" + url);

        new VolleyJsonObjectRequest(url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        // A count of 1 or more clears the initial language; a count of 0 keeps it.
                        int count = Integer.parseInt(response.getString("count"));
                        if (count >= 1) {
                            UserSharedPref.getInstance().clearInitialLanguage();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }).fire();
    }

    /**
     * When the location carries no language id, the one mapped from its state is used instead.
     * Integer.parseInt throws on an empty or non-numeric id, and that exception reaches the catch
     * in onUpgrade.
     */
    private void updateLanguage(CommunityLocation selectedCommunityLocation) {
        String languageId = selectedCommunityLocation.getLanguageId();
        if (TextUtils.isEmpty(languageId)) {
            languageId = Utils.getLanguageByState(selectedCommunityLocation.getStateId());
        }

        CountrySharedPreference.getInstance().putLanguageId(Integer.parseInt(languageId));
        CountrySharedPreference.getInstance().putAppLanguageId(Integer.parseInt(languageId));
        CountrySharedPreference.getInstance().putMultiAppLanguageId(languageId);

        // The server push and the user properties need a device id; without one only the local
        // preferences change.
        if (!TextUtils.isEmpty(UserSharedPref.getInstance().getDeviceId())) {
            pushLanguageToServer(UserSharedPref.getInstance().getDeviceId(), languageId);
            updateLanguageUserProperty(UserSharedPref.getInstance().getDeviceId(), languageId, selectedCommunityLocation);
        }
    }

    /**
     * Two separate try blocks let the Firebase property still be set when the MoEHelper calls
     * fail, and the other way round.
     */
    private void updateLanguageUserProperty(String id, String userLanguageCode, CommunityLocation selectedCommunityLocation) {
        try {
            MoEHelper instance = MoEHelper.getInstance(AppContext.getInstance());
            instance.setUniqueId(id);
            instance.setUserAttribute("device_language_id", userLanguageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
            firebaseAnalytics.setUserProperty("device_language_id", userLanguageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
