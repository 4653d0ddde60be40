/*
 * Holds per-session app state in one shared instance that is created when first asked for. The
 * state covers counters, flags, the session type and start stamp, cached lists, AppsFlyer event
 * bundles stored by name, and foreground notifications waiting for their services. Callers read
 * and change it through getters, setters and increment methods. release puts these fields back to
 * their starting values, except the WhatsApp answer and the pending notifications, which stay for
 * the process.
 */
package com.sylalix.mobile.cache;

import android.app.Notification;
import android.os.Bundle;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AppLaunchHelper;
import com.sylalix.mobile.community.model.CommunityList;
import com.sylalix.mobile.community.model.Topic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionCache {

    private final static String TAG = "SessionCache";
    /**
     * Created on the first getInstance call and then kept; release resets its fields but never
     * replaces the object.
     */
    private static SessionCache mInstance;

    private boolean ratingRequestInSession;
    private int postClickCount;
    private int completedVideoCount;
    private boolean muteVideo;
    private boolean toggleOptions;
    private boolean profileHint;
    private int redirectOrgId;
    private CommunityList recommendedLocations;
    private String sessionType;
    private String sessionStartTs;
    private long prevSessionEpoch;
    private boolean autoPlayWhenPause;
    private int feedSuccessCount;
    private int feedFailureCount;
    private List<Topic> topics;
    private boolean isLiveScoreOptedOutByUser;
    private boolean loadSingleItem;
    private boolean isSharedPreferencesOptimizationEnabled;
    private Map<String, Bundle> missingAppsFlyerEvents;
    private int basicCardPosition;
    private int previousBasicCardPositionWithBanner;
    /**
     * Boxed so that null can mean "not looked up yet"; see isWhatsappInstalled.
     */
    private Boolean whatsappInstalled;
    /**
     * Touched only by the two synchronized methods below; release leaves its entries in place.
     */
    private final Map<String, Notification> pendingNotifications = new HashMap<>();

    /**
     * Sets the starting values, and release restores the same ones, so a changed default here
     * belongs there too. Fields not set here start at zero, false or null.
     */
    private SessionCache() {
        muteVideo = false;
        toggleOptions = true;
        sessionType = "default";
        sessionStartTs = null;
        autoPlayWhenPause = true;
        feedSuccessCount = 0;
        feedFailureCount = 0;
        isLiveScoreOptedOutByUser = false;
        loadSingleItem = true;
        isSharedPreferencesOptimizationEnabled = false;
        missingAppsFlyerEvents = new HashMap<>();
    }
    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static SessionCache getInstance() {
        if (mInstance == null) {
            mInstance = new SessionCache();
        }
        return mInstance;
    }
    /**
     * A second add under the same event name replaces the earlier bundle, so at most one bundle is
     * kept per name.
     */
    public void addMissingAppsFlyerEvents(String eventName, Bundle eventValue) {
        missingAppsFlyerEvents.put(eventName, eventValue);
    }
    /**
     * Keeps the foreground notification made for a service start, under the service class name,
     * until the started service takes it.
     */
    public synchronized void putPendingNotification(String serviceClassName, Notification notification) {
        pendingNotifications.put(serviceClassName, notification);
    }

    /**
     * Hands back the notification stored under that class name and forgets it, so a second call
     * for the same name returns null until another put.
     */
    public synchronized Notification removePendingNotification(String serviceClassName) {
        return pendingNotifications.remove(serviceClassName);
    }

    /**
     * Looked up once per process; the answer is kept for later calls.
     */
    public boolean isWhatsappInstalled() {
        // The first call asks AppLaunchHelper using the app context and stores the answer. Later
        // calls, including those after release, reuse it without a new lookup.
        if (whatsappInstalled == null) {
            whatsappInstalled = AppLaunchHelper.INSTANCE.isWhatsappInstalled(AppContext.getInstance());
        }
        return whatsappInstalled;
    }

    /**
     * The session's context, named in the service launch logs: its type.
     */
    public String getContext() {
        // Same value as getSessionType: "default" until setSessionType is called, and again after
        // release.
        return sessionType;
    }

    /**
     * Whether ServiceManager treats a process whose state is not yet known as a background one.
     */
    public boolean treatMaybeBgAsBg() {
        // A constant; no field backs it, so neither setters nor release change it.
        return false;
    }

    /**
     * Whether ServiceManager runs background work as WorkManager workers rather than services.
     */
    public boolean spanBackgroundWorkAsWorker() {
        // A constant true that does not depend on any session field.
        return true;
    }

    public int getBasicCardPosition() {
        return basicCardPosition;
    }
    public int getCompletedVideoCount() {
        return completedVideoCount;
    }
    public int getFeedFailureCount() {
        return feedFailureCount;
    }
    public int getFeedSuccessCount() {
        return feedSuccessCount;
    }
    public Map<String, Bundle> getMissingAppsFlyerEvents() {
        return missingAppsFlyerEvents;
    }
    public int getPostClickCount() {
        return postClickCount;
    }
    public long getPrevSessionEpoch() {
        return prevSessionEpoch;
    }
    public int getPreviousBasicCardPositionWithBanner() {
        return previousBasicCardPositionWithBanner;
    }
    public CommunityList getRecommendedLocations() {
        return recommendedLocations;
    }
    public int getRedirectOrgId() {
        return redirectOrgId;
    }
    public String getSessionStartTs() {
        return sessionStartTs;
    }
    public String getSessionType() {
        return sessionType;
    }
    public List<Topic> getTopics() {
        return topics;
    }
    public boolean hadRatingRequestInSession() {
        return ratingRequestInSession;
    }
    public boolean hasProfileHint() {
        return profileHint;
    }
    /**
     * Adds one per call. From 0, three calls give 3; release sets it back to 0, and
     * setBasicCardPosition can set any value.
     */
    public void incrementBasicCardPosition() {
        basicCardPosition++;
    }
    public void incrementCompletedVideoCount() {
        completedVideoCount++;
    }
    public void incrementFeedFailureCount() {
        feedFailureCount++;
    }
    public void incrementFeedSuccessCount() {
        feedSuccessCount++;
    }
    public void incrementPostClickCount() {
        postClickCount++;
    }
    public boolean isAutoPlayWhenPause() {
        return autoPlayWhenPause;
    }
    public boolean isLiveScoreOptedOutByUser() {
        return isLiveScoreOptedOutByUser;
    }
    public boolean isLoadSingleItem() {
        return loadSingleItem;
    }
    public boolean isMuteVideo() {
        return muteVideo;
    }
    public boolean isSharedPreferencesOptimizationEnabled() {
        return isSharedPreferencesOptimizationEnabled;
    }
    public boolean isToggleOptions() {
        return toggleOptions;
    }
    public void release() {
        // Prints the instance itself to standard output before resetting, so the log shows which
        // object was released.
        System.out.println("RelaunchDebug : SessionCache#release " + this);
        // Empties the list in place, so any other holder of that same list object also sees it
        // empty. The field keeps the now empty list.
        if(topics != null){
            topics.clear();
        }
        // From here each field is set back to the value the constructor gives it or to the Java
        // default.
        ratingRequestInSession = false;
        postClickCount = 0;
        completedVideoCount = 0;
        muteVideo = false;
        toggleOptions = true;
        profileHint = false;
        redirectOrgId = 0;
        // Dropped to null rather than emptied, unlike topics and the event map.
        recommendedLocations = null;
        sessionType = "default";
        sessionStartTs = null;
        prevSessionEpoch = 0;
        autoPlayWhenPause = true;
        feedSuccessCount = 0;
        feedFailureCount = 0;
        isLiveScoreOptedOutByUser = false;
        loadSingleItem = true;
        isSharedPreferencesOptimizationEnabled = false;
        // The null check is needed because setMissingAppsFlyerEvents stores whatever map it is
        // given. The map is emptied in place, not replaced.
        if(missingAppsFlyerEvents != null){
            missingAppsFlyerEvents.clear();
        }
        basicCardPosition = 0;
        previousBasicCardPositionWithBanner = 0;
    }
    public void setAutoPlayWhenPause(boolean autoPlayWhenPause) {
        this.autoPlayWhenPause = autoPlayWhenPause;
    }
    public void setBasicCardPosition(int basicCardPosition) {
        this.basicCardPosition = basicCardPosition;
    }
    public void setCompletedVideoCount(int completedVideoCount) {
        this.completedVideoCount = completedVideoCount;
    }
    public void setFeedFailureCount(int feedFailureCount) {
        this.feedFailureCount = feedFailureCount;
    }
    public void setFeedSuccessCount(int feedSuccessCount) {
        this.feedSuccessCount = feedSuccessCount;
    }
    public void setLiveScoreOptedOutByUser(boolean liveScoreOptedOutByUser) {
        isLiveScoreOptedOutByUser = liveScoreOptedOutByUser;
    }
    public void setLoadSingleItem(boolean loadSingleItem) {
        this.loadSingleItem = loadSingleItem;
    }
    /**
     * Stores the given map object itself, so later adds and release act on the caller's map.
     */
    public void setMissingAppsFlyerEvents(Map<String, Bundle> missingAppsFlyerEvents) {
        this.missingAppsFlyerEvents = missingAppsFlyerEvents;
    }
    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }
    public void setPostClickCount(int postClickCount) {
        this.postClickCount = postClickCount;
    }
    public void setPrevSessionEpoch(long prevSessionEpoch) {
        this.prevSessionEpoch = prevSessionEpoch;
    }
    public void setPreviousBasicCardPositionWithBanner(int previousBasicCardPositionWithBanner) {
        this.previousBasicCardPositionWithBanner = previousBasicCardPositionWithBanner;
    }
    public void setProfileHint(boolean profileHint) {
        this.profileHint = profileHint;
    }
    public void setRatingRequestInSession(boolean ratingRequestInSession) {
        this.ratingRequestInSession = ratingRequestInSession;
    }
    public void setRecommendedLocations(CommunityList recommendedLocations) {
        this.recommendedLocations = recommendedLocations;
    }
    public void setRedirectOrgId(int redirectOrgId) {
        this.redirectOrgId = redirectOrgId;
    }
    public void setSessionStartTs(String sessionStartTs) {
        this.sessionStartTs = sessionStartTs;
    }
    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }
    public void setSharedPreferencesOptimizationEnabled(boolean sharedPreferencesOptimizationEnabled) {
        isSharedPreferencesOptimizationEnabled = sharedPreferencesOptimizationEnabled;
    }
    public void setToggleOptions(boolean toggleOptions) {
        this.toggleOptions = toggleOptions;
    }
    /**
     * Keeps the caller's list object, so release later clears that caller's list as well.
     */
    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }
}
