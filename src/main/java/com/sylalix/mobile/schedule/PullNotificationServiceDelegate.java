/*
 * Runs one background pass that may pull news and nearby notifications, persist them and then
 * publish or repost them, and may also fetch the member's community location. Completion is
 * tracked by an AsyncServiceWorkMerger sized for three units. The notification branch counts two
 * units on each of its paths: one for news, and one for nearby, publish or repost. The location
 * branch counts one unit, whether it runs, is skipped or fails. Network results arrive through the
 * ResponseHandlerListener callbacks, move to a parallel IO thread and are routed by request type.
 * The fields triggeredFrom, latestTS and hasNotifications carry state between these asynchronous
 * steps, so an instance serves a single pass.
 */
package com.sylalix.mobile.schedule;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.appdb.SqlCallback;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.network.retrofit.NetworkResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.NotificationResponse;
import com.sylalix.mobile.pushnotifications.RePostNotificationsHelper;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class PullNotificationServiceDelegate extends PVServiceDelegate implements NetworkResponseHandler.ResponseHandlerListener {

    /**
     * Request type codes given to NetworkResponseHandler.setType and matched again in onResponse
     * and handleErrorResponse; the location request uses the literal 649 instead of a constant.
     */
    public static final int NEWS_PULL_NOTIFICATION_REQUEST = 1;
    public static final int NEARBY_PULL_NOTIFICATION_REQUEST = 3;

    private static final String TAG = "PullNotificationServiceDelegate";
    private static int count = 1;

    private PendingIntent contentIntent1;
    /**
     * Two units for the notification chain plus one for the community-location branch; every path
     * below must add up to exactly this many increments.
     */
    private static final int NB_TASKS = 3;
    private String latestTS = null;
    private String triggeredFrom;

    /**
     * Set to true only when the news pull persisted a non-empty list, so later nearby steps still
     * publish even if the nearby list comes back empty.
     */
    boolean hasNotifications = false;

    /**
     * Recreated on each doWorkContinue and shared by every asynchronous callback of that pass.
     */
    private AsyncServiceWorkMerger merger = null;

    @Override
    protected void doWorkContinue(@NonNull Context context, @Nullable Intent intent, @NonNull Map<String, Object> data,
                                  @NonNull AsyncServiceWorkCallback callback) {
        // The merger must exist before doWork, because each branch, including skip branches that
        // run synchronously, increments it.
        merger = new AsyncServiceWorkMerger(NB_TASKS, callback);
        CrashlyticsLogger.log("PullNotificationServiceDelegate.doWorkContinue");
        try {
            doWork(data);
        } catch(Exception e) {
            CrashlyticsLogger.log("PullNotificationServiceDelegate.doWork.exception " + e);
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.recordException(e);
            // A synchronous failure may leave an unknown number of units counted, so the merger is
            // ended with forceFinish rather than by counting the rest.
            merger.forceFinish();
        }
    }

    private void doWork(@NonNull Map<String, Object> data) {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.doWork");
        // The source is reused for analytics, by the persister and publisher, and for the repost
        // allow-list check; it is null when the map has no "source" entry.
        triggeredFrom = (String) data.get("source");
        if (shouldTrigger()) {
            triggerPullNotifications();
        } else {
            skipTriggerPullNotifications();
        }

        // The notification branch has already been started or skipped at this point; this second,
        // independent branch accounts for the third unit.
        if (Util.isFetchCommunityLocation()) {
            CommunityLocation cachedCommunityLocation = UserSharedPref.getInstance().getCommunityLocationCached();
            // The fetch is skipped when a cached location already has an id, when there is no
            // member id, or when the member id equals "2". Each skip counts one successful unit.
            if ((cachedCommunityLocation != null && !TextUtils.isEmpty(cachedCommunityLocation.getId()))
                    || TextUtils.isEmpty(AppContext.getMemberId()) || "2".equals(AppContext.getMemberId())) {
                skipFetchLocation();
            } else {
                fetchCommunityLocation(triggeredFrom);
            }
        } else {
            onTurnOffFetchLocation();
        }
    }

    private void skipFetchLocation() {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.skipFetchLocation");
        merger.increment();
    }

    private void onTurnOffFetchLocation() {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.onTurnOffFetchLocation");
        merger.increment();
    }

    /**
     * A pull needs all three checks to pass: notifications are on, the previous pull is not
     * recent, and the install is not recent.
     */
    private boolean shouldTrigger() {
        if(!CountrySharedPreference.getInstance().getIsNotificationON()) {
            return false;
        }

        if(hasRecentPull()) {
            return false;
        }

        if(isRecentInstall()) {
            return false;
        }

        return true;
    }

    private boolean hasRecentPull() {
        // The gap is measured from the stored timestamp of the previous pull. With a 30-minute
        // minimum, the threshold is 30 * 60000 = 1,800,000 ms, so a pull 20 minutes earlier
        // (1,200,000 ms) counts as recent.
        long timeSinceLastPullMillis =
                System.currentTimeMillis() - AppMetrics.getInstance().getPrevNotificationPullTs();

        return
                timeSinceLastPullMillis < Util.getMinMinutesSincePreviousPullNotification() * 60000;
    }

    private boolean isRecentInstall() {
        long timeSinceAppInstallMillis =
                System.currentTimeMillis() - AppMetrics.getInstance().getAppInstallTs();

        // This works like hasRecentPull, but measures from the install timestamp against its own
        // configured minimum in minutes.
        return
                timeSinceAppInstallMillis < Util.getMinMinutesSinceInstallForPullNotification() * 60000;
    }

    private void triggerPullNotifications() {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.triggerPullNotifications");
        pullNotifications();
        // The timestamp is stored as soon as the request chain is started, not when it succeeds,
        // so a pull that fails still blocks the next trigger for the configured minimum.
        AppMetrics.getInstance().setPrevNotificationPullTs(System.currentTimeMillis());
        firePullNotificationsTriggered(triggeredFrom);
    }

    private void pullNotifications() {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.pullNotifications");
        try {
            // The watermark is read asynchronously through the worker handler, so the URL can only
            // be built inside this callback.
            getLatestTS(latestTSTmp -> {
                try {
                    List params = new ArrayList<>();
                    this.latestTS = latestTSTmp;
                    // When no timestamp is stored, the watermark parameter is left out and only
                    // pagename is sent.
                    if (!TextUtils.isEmpty(latestTS)) {
                        params.add(Util.getNameValuePair("watermark", latestTS));
                    }
                    params.add(Util.getNameValuePair("pagename", "bg_service"));
                    // A member id of "0" is used when no member id is set.
                    String url = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/notifications/news/member/" +
                            (!TextUtils.isEmpty(AppContext.getMemberId()) ? AppContext.getMemberId() : "0"), params);

                    NetworkResponseHandler lh = new NetworkResponseHandler();
                    lh.setClazz(NotificationResponse.class);
                    lh.setListener(this);
                    // The type lets onResponse and handleErrorResponse route this result to the
                    // news handling.
                    lh.setType(NEWS_PULL_NOTIFICATION_REQUEST);
                    lh.makeRequest(url);
                } catch (Exception e) {
                    CrashlyticsLogger.log("PullNotificationServiceDelegate.pullNotifications.exception " + e);
                    ThrowableX.printStackTraceIfDebug(e);
                    // Two error units are counted here, because the nearby step that would have
                    // counted the second unit is never reached.
                    merger.incrementOnError();
                    merger.incrementOnError();
                }
            });
        } catch(Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            merger.incrementOnError();
            merger.incrementOnError();
        }
    }

    private void getLatestTS(SqlCallback<String> callback) {
        PreferencesDB.getInstance().getLatestTS(AppContext.getInstance().worker.getHandler(), callback);
    }

    private void pullNearbyNotifications() {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.pullNearbyNotifications");
        try {
            // This mirrors pullNotifications but uses the nearby endpoint, and it is reached only
            // as the second step of the notification chain.
            getLatestTS(latestTSTmp-> {
                try {
                    CrashlyticsLogger.log("PullNotificationServiceDelegate.pullNearbyNotifications.getLatestTS");
                    List params = new ArrayList<>();
                    this.latestTS = latestTSTmp;
                    if (!TextUtils.isEmpty(latestTS)) {
                        params.add(Util.getNameValuePair("watermark", latestTS));
                    }
                    params.add(Util.getNameValuePair("pagename", "bg_service"));
                    String url = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/notifications/nearby/member/"
                            + (!TextUtils.isEmpty(AppContext.getMemberId()) ? AppContext.getMemberId() : "0"), params);

                    NetworkResponseHandler lh = new NetworkResponseHandler();
                    lh.setClazz(NotificationResponse.class);
                    lh.setListener(this);
                    lh.setType(NEARBY_PULL_NOTIFICATION_REQUEST);
                    lh.makeRequest(url);
                } catch(Exception e) {
                    CrashlyticsLogger.log("PullNotificationServiceDelegate.pullNearbyNotifications.getLatestTS.exception " + e);
                    // Only one error unit is counted here, because the news unit has already been
                    // counted by the news persist callback.
                    merger.incrementOnError();
                }
            });
        } catch(Exception e) {
            CrashlyticsLogger.log("PullNotificationServiceDelegate.pullNearbyNotifications.exception " + e);
            merger.incrementOnError();
        }
    }

    private void skipTriggerPullNotifications() {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.skipTriggerPullNotifications");
        firePullNotificationsSkipped(triggeredFrom);
        // Both units of the notification branch are counted here as success, since neither the
        // news step nor the nearby step runs.
        merger.increment();
        merger.increment();
    }

    private void firePullNotificationsTriggered(String source) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("triggered", true);
        bundle.putString("source", source);

        AnalyticsHelper.getInstance().logEvent("trk_pull_notification_service_triggered", bundle);
    }

    private void firePullNotificationsSkipped(String source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);

        AnalyticsHelper.getInstance().logEvent("trk_pull_notification_service_skipped", bundle);
    }

    private void fireFetchCommunityLocationTriggeredEvent(String source) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("triggered", true);
        bundle.putString("source", source);

        AnalyticsHelper.getInstance().logEvent("trk_community_location_fetch_triggered", bundle);
    }

    private void fireFetchCommunityLocationFailureEvent(String message, int statusCode) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putInt("status_code", statusCode);

        AnalyticsHelper.getInstance().logEvent("trk_community_location_fetch_failure", bundle);
    }

    @Override
    public void onErrorResponse(Throwable result, int type) {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.onErrorResponse type " + type + " result " + result);
        handleErrorResponse("Error Response - " + result.getMessage(), type);
    }

    private void handleErrorResponse(String reason, int type) {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.handleErrorResponse type " + type + " result " + reason);
        switch(type) {
            // This handles the community-location request (type 649). The status code is logged as
            // -1 because no HTTP status is available on this path.
            case 649: {
                CrashlyticsLogger.log("PullNotificationServiceDelegate.handleErrorResponse case COMMUNTIY_LOCATION");
                fireFetchCommunityLocationFailureEvent(reason, -1);
                merger.incrementOnError();
            }
            break;

            case NEWS_PULL_NOTIFICATION_REQUEST: {
                CrashlyticsLogger.log("PullNotificationServiceDelegate.handleErrorResponse case NEWS_PULL_NOTIFICATION_REQUEST");
                // A failed news request counts both notification units, because the nearby chain
                // is not started.
                merger.incrementOnError();
                merger.incrementOnError();
            }
            break;

            case NEARBY_PULL_NOTIFICATION_REQUEST: {
                CrashlyticsLogger.log("PullNotificationServiceDelegate.handleErrorResponse case NEARBY_PULL_NOTIFICATION_REQUEST");
                // A failed nearby request still resolves its unit by publishing what the news pull
                // stored, or by reposting when the news pull brought nothing.
                if (hasNotifications) {
                    tryPublishing();
                } else {
                    tryReposting();
                }
            }
            break;
        }
    }

    @Override
    public void onResponse(Object result, int type) {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.onResponse type " + type + " result " + result);
        // The work moves off the callback thread so that persisting, preference writes and
        // analytics run on the IO pool.
        AppContext.postParallelIO(() -> onResponseProcessOnIOThread(result, type));
    }

    private void onResponseProcessOnIOThread(Object result, int type) {
        // A null body is handled exactly like a network error of the same request type.
        if (result == null) {
            handleErrorResponse("Null response", type);
        } else {
            if(type == NEWS_PULL_NOTIFICATION_REQUEST) {
                try {
                    persistNewsPullAndTryNearbyPullAsync((NotificationResponse) result);
                } catch(Exception e) {
                    ThrowableX.printStackTraceIfDebug(e);
                    // If persisting fails, the nearby chain still runs so its unit is counted, and
                    // the news unit is counted as an error.
                    tryPullNearbyNotifications();
                    merger.incrementOnError();
                }
            } else if(type == NEARBY_PULL_NOTIFICATION_REQUEST) {
                try {
                    tryPersistAndPublishForNearbyPull((NotificationResponse) result);
                } catch(Exception e) {
                    Timber.e(e, "Exception fetching labels specific to language");
                    try {
                        // The fallback repost counts the nearby unit. Only if the repost itself
                        // throws is that unit counted as an error.
                        tryReposting();
                    } catch(Exception e1) {
                        merger.incrementOnError();
                    }
                }
            } else if (type == 649) {
                CommunityLocation communityLocation = (CommunityLocation) result;
                // A response without an id is logged as a failure and counts the location unit as
                // an error.
                if (!TextUtils.isEmpty(communityLocation.getId())) {
                    if (TextUtils.isEmpty(communityLocation.getSourceTypeId())) {
                        // A missing source type id is filled with "2" before the location is
                        // stored.
                        communityLocation.setSourceTypeId("2");
                    }
                    // The app language is updated before the location is saved as the selected
                    // community.
                    updateLanguage(communityLocation);
                    List<CommunityLocation> communityLocationList = new ArrayList<>();
                    communityLocationList.add(communityLocation);
                    // The fetched location replaces the selected communities as a one-element
                    // list.
                    UserSharedPref.getInstance().putSelectedCommunities(communityLocationList);

                    if (communityLocation.isSkipTalukaSelection()) {
                        UserSharedPref.getInstance().setAutoOnboardingCompleted(true);
                        UserSharedPref.getInstance().setChangeLocationPromptShown(false);
                        UserSharedPref.getInstance().setChangeLocationTooltipShown(false);
                    }

                    logEvent(communityLocation);
                    // This is the only success increment for the location branch when a fetch
                    // actually happens.
                    merger.increment();
                } else {
                    fireFetchCommunityLocationFailureEvent("Empty Response", Util.getErrorStatusCode(null));
                    merger.incrementOnError();
                }
            }
        }
    }

    private void persistNewsPullAndTryNearbyPullAsync(@NonNull NotificationResponse result) {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.persistNewsPullAndTryNearbyPullAsync");
        // A new persister is built for each response. The completion runnable runs only after
        // persistence finishes.
        new PullNotificationPersister(getApplicationContext(), triggeredFrom) .persist(result, () -> {
            if(!CollectionUtils.isEmpty(result.getNotifications())) {
                hasNotifications = true;
            }

            tryPullNearbyNotifications();
            CrashlyticsLogger.log("PullNotificationServiceDelegate.persistNewsPullAndTryNearbyPullAsync.complete");
            // The news unit is counted after the nearby step has been started, so the merger
            // cannot finish between the two units.
            merger.increment();
        });
    }

    /**
     * The nearby pull needs a cached location with an id. Without one, the second unit is resolved
     * at once by publishing or reposting.
     */
    private void tryPullNearbyNotifications() {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.tryPullNearbyNotifications");
        CommunityLocation cachedCommunityLocation = UserSharedPref.getInstance().getCommunityLocationCached();
        if(cachedCommunityLocation != null && !TextUtils.isEmpty(cachedCommunityLocation.getId())) {
            pullNearbyNotifications();
        } else if(hasNotifications) {
            tryPublishing();
        } else {
            tryReposting();
        }
    }

    private void tryPersistAndPublishForNearbyPull(NotificationResponse result) {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.tryPersistAndPublishForNearbyPull");
        new PullNotificationPersister(getApplicationContext(), triggeredFrom)
                .persist(result, () -> {
                    try {
                        // Publishing happens when either pull produced notifications. For example,
                        // a news list of 2 and an empty nearby list still lead to publishing.
                        if(hasNotifications ||
                                !CollectionUtils.isEmpty(result.getNotifications())) {
                            tryPublishing();
                        } else {
                            tryReposting();
                        }
                    } catch(Exception e) {
                        CrashlyticsLogger.log("PullNotificationServiceDelegate.persist.exception " + e);
                        merger.incrementOnError();
                    }
                });
    }

    private void tryPublishing() {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.tryPublishing");
        // The publisher's completion callback counts one unit, which is the nearby or second unit
        // of the notification chain.
        new PullNotificationPublisher(getApplicationContext(), triggeredFrom)
                .publish(() -> {
                    CrashlyticsLogger.log("PullNotificationServiceDelegate.tryPublishing.complete");
                    merger.increment();
                });
    }

    private Context getApplicationContext() {
        return AppContext.getInstance();
    }

    /**
     * Each of the three branches below counts exactly one unit: after the repost completes, or at
     * once when reposting is disabled or the source is not in the allowed list.
     */
    private void tryReposting() {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.tryReposting");
        if(Util.isRepostNotificationsEnabled()) {
            // A null triggeredFrom is matched against the configured source list as it is.
            if(Util.getSourcesToRepostNotifications().contains(triggeredFrom)) {
                new RePostNotificationsHelper(AppContext.getInstance(), triggeredFrom)
                        .rePostExistingNotificationsOnTray(() -> {
                            CrashlyticsLogger.log("PullNotificationServiceDelegate.tryReposting.complete");
                            merger.increment();
                        });
            } else {
                CrashlyticsLogger.log("PullNotificationServiceDelegate.tryReposting.skipped");
                merger.increment();
            }
        } else {
            CrashlyticsLogger.log("PullNotificationServiceDelegate.tryReposting.skipped");
            merger.increment();
        }
    }

    /**
     * The same bundle is logged under two event names: a general location event and a
     * fetch-success event.
     */
    private void logEvent(CommunityLocation communityLocation) {
        if (communityLocation == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "external");
        bundle.putString("selected_location_id", communityLocation.getId());
        bundle.putString("selected_location_type_id", communityLocation.getCommunityTypeId());
        bundle.putString("selected_location_name", communityLocation.getName());

        AnalyticsHelper.getInstance().logEvent("trk_community_location", bundle);
        AnalyticsHelper.getInstance().logEvent("trk_community_location_fetch_success", bundle);
    }

    private void fetchCommunityLocation(String source) {
        CrashlyticsLogger.log("PullNotificationServiceDelegate.fetchCommunityLocation");
        try {
            // The member id is appended without the "0" fallback, since doWork calls this method
            // only when the member id is non-empty.
            String url = "https://api.newsfeed.example/pvrest-2/restapi/v3/user/location/"
                    + AppContext.getMemberId() + "?" + Util.getDefaultParamsOld();

            NetworkResponseHandler lh = new NetworkResponseHandler();
            lh.setClazz(CommunityLocation.class);
            lh.setListener(this);
            lh.setType(649);
            lh.makeRequest(url);

            // The triggered event is logged only after makeRequest returns without throwing. If it
            // throws, the catch counts the location unit as an error.
            fireFetchCommunityLocationTriggeredEvent(source);
        } catch (Exception e) {
            CrashlyticsLogger.log("PullNotificationServiceDelegate.fetchCommunityLocation.exception " + e);
            ThrowableX.printStackTraceIfDebug(e);
            merger.incrementOnError();
        }
    }

    private void updateLanguage(CommunityLocation communityLocation) {
        String languageId = communityLocation.getLanguageId();
        if(TextUtils.isEmpty(languageId)) {
            // When the location has no language id, one is derived from its state id.
            languageId = Utils.getLanguageByState(communityLocation.getStateId());
        }

        setAppLanguage(languageId);
        // Analytics user properties are set only when a device id is stored, but the app language
        // is set either way.
        if (!TextUtils.isEmpty(UserSharedPref.getInstance().getDeviceId())) {
            updateLanguageUserProperty(UserSharedPref.getInstance().getDeviceId(), languageId, communityLocation);
        }
    }

    private void setAppLanguage(String languageId) {
        // languageId must be a decimal integer string. Otherwise parseInt throws before any
        // preference is written.
        CountrySharedPreference.getInstance().putLanguageId(Integer.parseInt(languageId));
        CountrySharedPreference.getInstance().putAppLanguageId(Integer.parseInt(languageId));
        CountrySharedPreference.getInstance().putMultiAppLanguageId(languageId);
    }

    private void updateLanguageUserProperty(String deviceId, String languageId, CommunityLocation communityLocation) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
            mFirebaseAnalytics.setUserProperty("device_language_id", languageId);
            if(communityLocation != null) {
                mFirebaseAnalytics.setUserProperty("member_community_id", communityLocation.getId());
                mFirebaseAnalytics.setUserProperty("member_community_type_id", communityLocation.getCommunityTypeId());
                mFirebaseAnalytics.setUserProperty("member_latitude", communityLocation.getLatitude());
                mFirebaseAnalytics.setUserProperty("member_longitude", communityLocation.getLongitude());
                mFirebaseAnalytics.setUserProperty("member_district", communityLocation.getDistrictId());
                mFirebaseAnalytics.setUserProperty("member_state", communityLocation.getStateId());
                // The mandal property is set only for community type id "11", and it reuses the
                // community id.
                if("11".equals(communityLocation.getCommunityTypeId())) {
                    mFirebaseAnalytics.setUserProperty("member_mandal", communityLocation.getId());
                }

                if (!TextUtils.isEmpty(communityLocation.getConstituencyId())) {
                    mFirebaseAnalytics.setUserProperty("member_constituency", communityLocation.getConstituencyId());
                }
            }
        } catch(Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
        }
    }
}
