/*
 * Records the app's session and usage milestones as analytics events through one shared instance.
 * initUserSession is the main path. It counts the open, creates a session id, resets the session
 * cache with the new start time while keeping the previous one, and logs the session start along
 * with each cached offline video. It then syncs notification settings, may clear player progress
 * and starts AppOpenService. trackDayCount separately keeps the install date and logs how many
 * calendar days have passed since it.
 */
package com.sylalix.mobile.appbase;

import android.content.Intent;
import android.os.Bundle;

import com.sylalix.mobile.alarms.AppOpenService;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.offline.OfflineVideoPreference;
import com.sylalix.mobile.offline.VideoCacheManager;
import com.sylalix.mobile.offline.model.OfflineVideosPrefetchConfig;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.PublicVibeNotificationSettingListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.player.PlayerProgressCache;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class Journey {
    private static Journey instance = new Journey();

    public static Journey get() {
        return instance;
    }

    /**
     * The splash and app-creation hooks and reset have empty bodies, so calls to them currently do
     * nothing.
     */
    public void onSplashRareSecondInstanceLaunch() {
    }

    public void onSplashRareSecondInstanceFinish() {
    }

    public void onAppCreateStart() {
    }

    public void reset() {
    }

    public void onAppCreateEnd() {
    }
    public void trackSplashFinish() {
        AnalyticsHelper.getInstance()
                .logEvent("trk_splash_finish", null);
    }

    public void trackDayCount() {
        Bundle parameters = new Bundle();
        Calendar todayCalendar = Calendar.getInstance();
        Calendar installedDateCalendar = Calendar.getInstance();

        // An open count of 1 or less is treated as the first open. In that case the calendar keeps
        // the current time, which is then saved as the install date. Later opens reuse the stored
        // date.
        if (AppMetrics.getInstance().getAppOpenCount() > 1) {
            // Read installed date from persistence
            long installedDateMillis = CountrySharedPreference.getInstance().getAppInstalledDate();
            installedDateCalendar.setTimeInMillis(installedDateMillis);
        }

        long installedDateMillis = installedDateCalendar.getTimeInMillis();
        // After the first open this writes back the same value it just read, so repeated calls
        // leave the install date unchanged.
        CountrySharedPreference.getInstance().setAppInstalledDate(installedDateMillis);
        parameters.putLong("app_installed_date", installedDateMillis);
        // Zero the time component of calendars
        setTimeTo12am(todayCalendar);
        setTimeTo12am(installedDateCalendar);

        // Calculate the difference in milliseconds between today and installed date
        long diffInMillis = todayCalendar.getTimeInMillis() - installedDateCalendar.getTimeInMillis();

        // Convert milliseconds to days
        long dayCount = Math.round(diffInMillis / (double) TimeUnit.DAYS.toMillis(1));
        // dayCount is taken between two midnights, so it counts calendar days rather than elapsed
        // hours. An install at 22:00 on the 3rd and an open at 08:00 on the 5th give 2. Rounding
        // absorbs a 23- or 25-hour day around a daylight-saving change.
        CountrySharedPreference.getInstance().setAppOpenedDay(dayCount);
        parameters.putLong("app_opened_day", dayCount);

        AnalyticsHelper.getInstance()
                .logEvent("trk_app_open_date", parameters);
    }

    private void setTimeTo12am(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public void initUserSession(String sessionType) {
        System.out.println("RelaunchDebug : Journey#initUserSession " + this);

        // Each call starts a new session. The open count rises and a fresh random UUID replaces
        // the previous session id in AppContext.
        AppMetrics.getInstance().incrementAppOpenCount();
        //Generating session id
        UUID uniqueKey = UUID.randomUUID();
        String sessionID = uniqueKey.toString();
        AppContext.getInstance().setSessionUuid(sessionID);
        clearOnboardingAppOpenSignals();

        // The cache is released first. Only then is it given the new session's type, start time
        // and previous-session epoch.
        SessionCache.getInstance().release();
        SessionCache.getInstance().setSessionType(sessionType);

        SessionCache.getInstance().setSessionStartTs(Util.toFormat(Util.getCurrentUTCDateTime(), "yyyyMMddHHmmss"));
        // The persisted epoch still holds the previous session's start at this point. It must be
        // read before the following put overwrites it with the current millis, or the previous
        // epoch would equal this session's.
        long prevSessionEpoch = CountrySharedPreference.getInstance().getSessionStartTs();
        SessionCache.getInstance().setPrevSessionEpoch(prevSessionEpoch);
        CountrySharedPreference.getInstance().putSessionStartTs(Util.getCurrentUTCDateTime().getMillis());

        trackUserSessionStart();
        PublicVibeNotificationSettingListener.syncSettings();

        // user session based cache clearing
        if (Util.shouldClearPlayerProgressCache()) {
            PlayerProgressCache.INSTANCE.clearCache();
        }
        // AppOpenService is started last, once the session id, cache and start events are in
        // place.
        Intent intent = new Intent(AppContext.getInstance(), AppOpenService.class);
        Util.startService(AppContext.getInstance(), intent);
    }

    /**
     * Clear onboarding and app open signals.
     */
    private void clearOnboardingAppOpenSignals() {
        UserSharedPref.getInstance().clearOnboardingSignal();
        UserSharedPref.getInstance().clearAppOpenSignal();
    }

    private void trackUserSessionStart() {
        AnalyticsHelper
                .getInstance()
                .logEvent("trk_session_start", null);

        // track available offline videos once on every session start
        try {
            // A failure in offline-video tracking is caught and printed. This keeps it from
            // aborting the rest of session setup after the start event has been logged.
            trackAvailableOfflineVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Track events for all available/already downloaded offline videos (from the prefetch list).
     */
    private void trackAvailableOfflineVideos() {
        OfflineVideoPreference offlineVideoPreference = new OfflineVideoPreference();
        OfflineVideosPrefetchConfig config = offlineVideoPreference.getOfflineVideosConfig();

        // With no stored prefetch config there is nothing to report, so no offline video events
        // are sent.
        if (config == null) {
            return;
        }
        VideoCacheManager videoCacheManager = new VideoCacheManager();
        List<CommunityPost> offlineListOnPositionBase = videoCacheManager.getOfflineListOnPositionBase(config);

        for (CommunityPost post : offlineListOnPositionBase) {
            // Null entries in the position-ordered list are skipped, and each remaining post
            // yields exactly one event.
            if (post != null) {
                fireAvailableOfflineVideoEvent(post);
            }
        }
    }

    /**
     * Logs trk_available_offline_video for a cached post.
     */
    private void fireAvailableOfflineVideoEvent(CommunityPost post) {
        Bundle extras = new Bundle();
        extras.putString("config_id", post.getConfigId());
        extras.putString("post_id", post.getPostId());
        extras.putInt("ttl_minutes", post.getTtlMinutes());
        extras.putLong("created_ts", post.getCacheCreatedTime());

        AnalyticsHelper.getInstance().logEvent("trk_available_offline_video", extras);
    }
}
