/*
 * Keeps app usage counters, timestamps and running ids in one preferences file named app_metrics,
 * through the single shared instance that getInstance returns. Each public method works on one key
 * constant. Getters read with a default of 0, 1 or null, setters write straight through, and
 * increment methods read the value, add one and write it back. Eight counters pass a limit check
 * in isTutorialReset that sends them back to 0 once they go past a fixed count. Three getters hand
 * out a new id on every call by storing the next value.
 */
package com.sylalix.mobile.analytics;

import com.sylalix.mobile.preferences.SharedPreferencesWrapper;

public class AppMetrics {

    /**
     * The string values are the keys in the preferences file. Changing one leaves any value saved
     * under the old key unread, and its getter then falls back to its default.
     */
    private static final String appInstallTs = "app.install.ts";
    private static final String appOpenCount = "app.open.count";
    private static final String appOpenTs = "app.open.ts";
    private static final String appTutorialCount = "app.tutorial.count";
    private static final String articleFlipTutorialScreenCount = "article.flip.tutorial.screen.count";
    private static final String articleSwipeTutorialScreenCount = "article.swipe.tutorial.screen.count";
    /**
     * Holds the last id that getAutoPlayId handed out, not a count.
     */
    private static final String autoPlayId = "autoPlayId";
    private static final String caShareCardDisplayCount = "ca.share.card.display.count";
    private static final String caTutorialCount = "ca.tutorial.count";
    private static final String completedVideoCount = "completed.video.count";
    private static final String day1Event = "day1.event";
    private static final String firstAppOpenTs = "first.app.open.ts";
    private static final String languageSuggestionCount = "language.suggestion.count";
    private static final String lastFollowedTs = "last.followed.ts";
    private static final String locationSuggestionTs = "location.suggestion.ts";
    private static final String memberProfileHintCount = "member.profile.hint.count";
    /**
     * Holds the next notification id to hand out, unlike autoPlayId and offline_video_request_id,
     * which hold the last one given.
     */
    private static final String notificationNumber = "notification.number";
    private static final String notificationPopupCount = "notification.popup.count";
    private static final String offline_video_request_id = "offline.video.request.id";
    private static final String overlayAppsNotificationCount = "overlay.apps.notification.count";
    private static final String personalizedTopicSelectionTs = "personalized.topic.selection.ts";
    private static final String photoSwipeTutorialScreenCount = "photo.question.tutorial.screen.count";
    private static final String photosSlideFlipTutorialScreenCount = "photos.slide.flip.tutorial.screen.count";
    private static final String postCardDisplayCount = "post.card.display.count";
    private static final String postClickCount = "post.click.count";
    private static final String postQuestionTutorialScreenCount = "post.question.tutorial.screen.count";
    private static final String prevNotificationPullTs = "prev.notification.pull.ts";
    private static final String previousInappReviewRequestTs = "previous,inapp.review.request.ts";
    private static final String previousInappUpdateRequestTs = "previous,inapp.update.request.ts";
    private static final String previousTab = "previous.tab";
    private static final String ratingPopupCount = "rating.popup.count";
    private static final String scrollCount = "scroll.count";
    private static final String tabsTutorialCount = "tabs.tutorial.count";
    private static final String termsConditionCount = "terms.conditions.count";
    /**
     * Created once when the class loads, so every caller shares this instance and through it the
     * same wrapper and file.
     */
    private static final AppMetrics appMetrics = new AppMetrics();
    /**
     * Field initializers run in source order, so FILE_NAME must stay above wrapper. Moved below
     * it, the wrapper would be built while FILE_NAME is still null.
     */
    private String FILE_NAME = "app_metrics";
    private SharedPreferencesWrapper wrapper = new SharedPreferencesWrapper(FILE_NAME);

    /**
     * Private so that appMetrics stays the only instance.
     */
    private AppMetrics() {
    }

    public static AppMetrics getInstance() {
        return appMetrics;
    }

    // Whether the counter stored under the given key has passed its limit and should start over.
    private boolean isTutorialReset(String key) {
        // Each limit applies only to its own key, and any other key, such as appTutorialCount,
        // gets false, so its counter never resets here. The value is read again through its
        // getter. With a limit of 30 the article swipe counter runs 0 to 31: a stored 30 fails the
        // test and becomes 31, and a stored 31 passes it, so the caller writes 0.
        if (articleSwipeTutorialScreenCount.equals(key) && getArticleSwipeTutorialScreenCount() > 30) {
            return true;
        } else if (photoSwipeTutorialScreenCount.equals(key) && getPhotoSwipeTutorialScreenCount() > 20) {
            return true;
        } else if (photosSlideFlipTutorialScreenCount.equals(key) && getPhotosSideFlipTutorialScreenCount() > 20) {
            return true;
        } else if (postCardDisplayCount.equals(key) && getPostCardDisplayCount() > 15) {
            return true;
        } else if (languageSuggestionCount.equals(key) && getLanguageSuggestionCount() > 5) {
            return true;
        } else if (ratingPopupCount.equals(key) && getRatingPopupCount() > 5) {
            return true;
        } else if (caShareCardDisplayCount.equals(key) && getCaShareCardDisplayCount() > 5) {
            return true;
        } else if (overlayAppsNotificationCount.equals(key) && getOverlayAppsNotificationCount() > 20) {
            return true;
        } else return false;
    }


    public Long getAppInstallTs() {
        // Reads 0 when no install time has been stored.
        return wrapper.getLong(appInstallTs, 0L);
    }

    public int getAppOpenCount() {
        return wrapper.getInt(appOpenCount, 0);
    }

    public long getAppOpenTs() {
        return wrapper.getLong(appOpenTs, 0);

    }

    public int getAppTutorialCount() {
        return wrapper.getInt(appTutorialCount, 0);
    }

    public int getArticleFlipTutorialScreenCount() {
        return wrapper.getInt(articleFlipTutorialScreenCount, 0);
    }

    public int getArticleSwipeTutorialScreenCount() {
        return wrapper.getInt(articleSwipeTutorialScreenCount, 0);
    }

    /**
     * Not a plain read: each call adds one to the stored id, saves it and returns it. On a fresh
     * file the first call returns 1 and the next returns 2, so code that only wants to look at the
     * id must not call this.
     */
    public int getAutoPlayId() {
        int value = wrapper.getInt(autoPlayId, 0);
        value = value <= Integer.MAX_VALUE ? value : 0;
        value++;
        wrapper.putInt(autoPlayId, value);
        return value;
    }

    public int getCaShareCardDisplayCount() {
        return wrapper.getInt(caShareCardDisplayCount, 0);
    }

    public int getCaTutorialCount() {
        return wrapper.getInt(caTutorialCount, 0);
    }

    public int getCompletedVideoCount() {
        return wrapper.getInt(completedVideoCount, 0);
    }

    public String getFirstAppOpenTs() {
        // Timestamps under this and the other String keys are kept as text, and the default makes
        // an unset key read as null.
        return wrapper.getString(firstAppOpenTs, null);
    }

    public int getLanguageSuggestionCount() {
        return wrapper.getInt(languageSuggestionCount, 0);
    }

    public String getLastFollowedTs() {
        return wrapper.getString(lastFollowedTs, null);
    }

    public long getLocationSuggestionTs() {
        return wrapper.getLong(locationSuggestionTs, 0);
    }

    public int getMemberProfileHintCount() {
        return wrapper.getInt(memberProfileHintCount, 0);
    }

    /**
     * Returns the stored value and saves the one after it, starting from 1. A fresh file gives 1
     * and stores 2, and the next call gives 2 and stores 3.
     */
    public int getNotificationNumber() {
        int notificationId = wrapper.getInt(notificationNumber, 1);
        notificationId = notificationId <= Integer.MAX_VALUE ? notificationId : 1;
        wrapper.putInt(notificationNumber, notificationId + 1);
        return notificationId;
    }

    public int getNotificationPopupCount() {
        return wrapper.getInt(notificationPopupCount, 0);
    }

    /**
     * Uses the same scheme as getAutoPlayId on its own key: the first call returns 1 and each
     * later call returns one more.
     */
    public int getOfflineVideosRequestId() {
        int requestId = wrapper.getInt(offline_video_request_id, 0);
        requestId = requestId <= Integer.MAX_VALUE ? requestId : 0;
        requestId++;
        wrapper.putInt(offline_video_request_id, requestId);
        return requestId;
    }

    public int getOverlayAppsNotificationCount() {
        return wrapper.getInt(overlayAppsNotificationCount, 0);
    }

    public String getPersonalizedTopicSelectionTs() {
        return wrapper.getString(personalizedTopicSelectionTs, null);
    }

    public int getPhotoSwipeTutorialScreenCount() {
        return wrapper.getInt(photoSwipeTutorialScreenCount, 0);
    }

    public int getPhotosSideFlipTutorialScreenCount() {
        return wrapper.getInt(photosSlideFlipTutorialScreenCount, 0);
    }

    public int getPostCardDisplayCount() {
        return wrapper.getInt(postCardDisplayCount, 0);
    }

    public int getPostClickCount() {
        return wrapper.getInt(postClickCount, 0);
    }

    public int getPostQuestionTutorialScreenCount() {
        return wrapper.getInt(postQuestionTutorialScreenCount, 0);
    }

    public Long getPrevNotificationPullTs() {
        return wrapper.getLong(prevNotificationPullTs, 0L);
    }

    public String getPreviousInappReviewRequestTs() {
        return wrapper.getString(previousInappReviewRequestTs, null);
    }

    public String getPreviousInappUpdateRequestTs() {
        return wrapper.getString(previousInappUpdateRequestTs, null);
    }

    /**
     * Gives 0 when setPreviousTab has never saved a tab.
     */
    public int getPreviousTab() {
        return wrapper.getInt(previousTab, 0);
    }

    public int getRatingPopupCount() {
        return wrapper.getInt(ratingPopupCount, 0);
    }

    public int getScrollCount() {
        return wrapper.getInt(scrollCount, 0);
    }

    public int getTabsTutorialCount() {
        return wrapper.getInt(tabsTutorialCount, 0);
    }

    public int getTermsConditionCount() {
        return wrapper.getInt(termsConditionCount, 0);
    }

    /**
     * True once setDay1Event has saved 1 or more. A key never set, or set to 0 or below, reads
     * false.
     */
    public boolean hasDay1Event(){
        return wrapper.getInt(day1Event,0) >= 1;
    }

    /**
     * This counter has no reset check and grows by one on every call.
     */
    public void incrementAppOpenCount() {
        int appOpenCount = getAppOpenCount();
        appOpenCount = appOpenCount <= Integer.MAX_VALUE ? (appOpenCount + 1) : 0;
        wrapper.putInt(AppMetrics.appOpenCount, appOpenCount);
    }

    /**
     * isTutorialReset has no limit for this key, so the counter only grows. The same holds for the
     * other increments whose key that method does not test: article flip, ca tutorial, completed
     * video, member profile hint, notification popup, post click, post question, scroll and tabs
     * tutorial.
     */
    public void incrementAppTutorialCount() {
        int appTutorialCount = getAppTutorialCount();
        appTutorialCount = appTutorialCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.appTutorialCount) ? (appTutorialCount + 1) : 0;
        wrapper.putInt(AppMetrics.appTutorialCount, appTutorialCount);
    }

    public void incrementArticleFlipTutorialScreenCount() {
        int articleFlipTutorialScreenCount = getArticleFlipTutorialScreenCount();
        articleFlipTutorialScreenCount = articleFlipTutorialScreenCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.articleFlipTutorialScreenCount) ? (articleFlipTutorialScreenCount + 1) : 0;
        wrapper.putInt(AppMetrics.articleFlipTutorialScreenCount, articleFlipTutorialScreenCount);
    }

    /**
     * Limit 30: stored values run 0 to 31, and the call after 31 writes 0.
     */
    public void incrementArticleSwipeTutorialScreenCount() {
        int articleSwipeTutorialScreenCount = getArticleSwipeTutorialScreenCount();
        articleSwipeTutorialScreenCount = articleSwipeTutorialScreenCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.articleSwipeTutorialScreenCount) ? (articleSwipeTutorialScreenCount + 1) : 0;
        wrapper.putInt(AppMetrics.articleSwipeTutorialScreenCount, articleSwipeTutorialScreenCount);
    }

    /**
     * Limit 5: stored values run 0 to 6, and the call after 6 writes 0.
     */
    public void incrementCaShareCardDisplayCount() {
        int caShareCardDisplayCount = getCaShareCardDisplayCount();
        caShareCardDisplayCount = caShareCardDisplayCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.caShareCardDisplayCount) ? (caShareCardDisplayCount + 1) : 0;
        wrapper.putInt(AppMetrics.caShareCardDisplayCount, caShareCardDisplayCount);
    }

    public void incrementCaTutorialCount() {
        int caTutorialCount = getCaTutorialCount();
        caTutorialCount = caTutorialCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.caTutorialCount) ? (caTutorialCount + 1) : 0;
        wrapper.putInt(AppMetrics.caTutorialCount, caTutorialCount);
    }

    public void incrementCompletedVideoCount() {
        int completedVideoCount = getCompletedVideoCount();
        completedVideoCount = completedVideoCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.completedVideoCount) ? (completedVideoCount + 1) : 0;
        wrapper.putInt(AppMetrics.completedVideoCount, completedVideoCount);
    }

    /**
     * Limit 5, so it cycles 0 to 6 like the ca share card counter.
     */
    public void incrementLanguageSuggestionCount() {
        int languageSuggestionCount = getLanguageSuggestionCount();
        languageSuggestionCount = languageSuggestionCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.languageSuggestionCount) ? (languageSuggestionCount + 1) : 0;
        wrapper.putInt(AppMetrics.languageSuggestionCount, languageSuggestionCount);
    }

    public void incrementMemberProfileHintCount() {
        int memberProfileHintCount = getMemberProfileHintCount();
        memberProfileHintCount = memberProfileHintCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.memberProfileHintCount) ? (memberProfileHintCount + 1) : 0;
        wrapper.putInt(AppMetrics.memberProfileHintCount, memberProfileHintCount);
    }

    public void incrementNotificationPopupCount() {
        int notificationPopupCount = getNotificationPopupCount();
        notificationPopupCount = notificationPopupCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.notificationPopupCount) ? (notificationPopupCount + 1) : 0;
        wrapper.putInt(AppMetrics.notificationPopupCount, notificationPopupCount);
    }

    /**
     * Limit 20: stored values run 0 to 21 before the next call writes 0.
     */
    public void incrementOverlayAppsNotificationCount() {
        int overlayAppsNotificationCount = getOverlayAppsNotificationCount();
        overlayAppsNotificationCount = overlayAppsNotificationCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.overlayAppsNotificationCount) ? (overlayAppsNotificationCount + 1) : 0;
        wrapper.putInt(AppMetrics.overlayAppsNotificationCount, overlayAppsNotificationCount);
    }

    /**
     * Limit 20, so it cycles 0 to 21.
     */
    public void incrementPhotoSwipeTutorialScreenCount() {
        int photoSwipeTutorialScreenCount = getPhotoSwipeTutorialScreenCount();
        photoSwipeTutorialScreenCount = photoSwipeTutorialScreenCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.photoSwipeTutorialScreenCount) ? (photoSwipeTutorialScreenCount + 1) : 0;
        wrapper.putInt(AppMetrics.photoSwipeTutorialScreenCount, photoSwipeTutorialScreenCount);
    }

    /**
     * Limit 20, so it cycles 0 to 21.
     */
    public void incrementPhotosSlideFlipTutorialScreenCount() {
        int photosSlideFlipTutorialScreenCount = getPhotosSideFlipTutorialScreenCount();
        photosSlideFlipTutorialScreenCount = photosSlideFlipTutorialScreenCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.photosSlideFlipTutorialScreenCount) ? (photosSlideFlipTutorialScreenCount + 1) : 0;
        wrapper.putInt(AppMetrics.photosSlideFlipTutorialScreenCount, photosSlideFlipTutorialScreenCount);
    }

    /**
     * Limit 15: stored values run 0 to 16 before the next call writes 0. resetPostCardDisplayCount
     * can also zero the counter at any time.
     */
    public void incrementPostCardDisplayCount() {
        int postCardDisplayCount = getPostCardDisplayCount();
        postCardDisplayCount = postCardDisplayCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.postCardDisplayCount) ? (postCardDisplayCount + 1) : 0;
        wrapper.putInt(AppMetrics.postCardDisplayCount, postCardDisplayCount);
    }

    public void incrementPostClickCount() {
        int postClickCount = getPostClickCount();
        postClickCount = postClickCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.postClickCount) ? (postClickCount + 1) : 0;
        wrapper.putInt(AppMetrics.postClickCount, postClickCount);
    }

    public void incrementPostQuestionTutorialScreenCount() {
        int postQuestionTutorialScreenCount = getPostQuestionTutorialScreenCount();
        postQuestionTutorialScreenCount = postQuestionTutorialScreenCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.postQuestionTutorialScreenCount) ? (postQuestionTutorialScreenCount + 1) : 0;
        wrapper.putInt(AppMetrics.postQuestionTutorialScreenCount, postQuestionTutorialScreenCount);
    }

    /**
     * Limit 5, so it cycles 0 to 6.
     */
    public void incrementRatingPopupCount() {
        int ratingPopupCount = getRatingPopupCount();
        ratingPopupCount = ratingPopupCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.ratingPopupCount) ? (ratingPopupCount + 1) : 0;
        wrapper.putInt(AppMetrics.ratingPopupCount, ratingPopupCount);
    }

    public void incrementScrollCount() {
        int scrollCount = getScrollCount();
        scrollCount = scrollCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.scrollCount) ? (scrollCount + 1) : 0;
        wrapper.putInt(AppMetrics.scrollCount, scrollCount);
    }

    public void incrementTabsTutorialCount() {
        int tabsTutorialCount = getTabsTutorialCount();
        tabsTutorialCount = tabsTutorialCount <= Integer.MAX_VALUE && !isTutorialReset(AppMetrics.tabsTutorialCount) ? (tabsTutorialCount + 1) : 0;
        wrapper.putInt(AppMetrics.tabsTutorialCount, tabsTutorialCount);
    }

    /**
     * Adds one with no limit or reset check.
     */
    public void incrementTermsConditionsCount() {
        int termsConditionCount = getTermsConditionCount();
        termsConditionCount = termsConditionCount + 1;
        wrapper.putInt(AppMetrics.termsConditionCount, termsConditionCount);
    }

    /**
     * Sets the post card counter to 0 at once, without waiting for it to pass its limit of 15.
     */
    public void resetPostCardDisplayCount() {
        wrapper.putInt(postCardDisplayCount, 0);
    }

    /**
     * Writes straight through and replaces any earlier install time.
     */
    public void setAppInstallTs(long appInstallTs_) {
        wrapper.putLong(appInstallTs, appInstallTs_);
    }

    /**
     * Replaces the count that incrementAppOpenCount keeps, so the next increment starts from this
     * value.
     */
    public void setAppOpenCount(int appOpenCount_) {
        wrapper.putInt(appOpenCount, appOpenCount_);
    }

    public void setAppOpenTs(long appOpenTs_) {
        wrapper.putLong(appOpenTs, appOpenTs_);
    }

    /**
     * hasDay1Event treats any value of 1 or more as set.
     */
    public void setDay1Event(int event) {
        wrapper.putInt(day1Event, event);
    }

    public void setFirstAppOpenTs(String firstAppOpenTs_) {
        wrapper.putString(firstAppOpenTs, firstAppOpenTs_);
    }

    public void setLastFollowedTs(String _lastFollowedTs_) {
        wrapper.putString(lastFollowedTs, _lastFollowedTs_);
    }

    public void setLocationSuggestionTs(long locationSuggestionTs_) {
        wrapper.putLong(locationSuggestionTs, locationSuggestionTs_);
    }

    public void setPersonalizedTopicSelectionTs(String personalizedTopicSelectionTs_) {
        wrapper.putString(personalizedTopicSelectionTs, personalizedTopicSelectionTs_);
    }

    public void setPrevNotificationPullTs(long prevNotificationPullTs_) {
        wrapper.putLong(prevNotificationPullTs, prevNotificationPullTs_);
    }

    public void setPreviousInappReviewRequestTs(String ts) {
        wrapper.putString(previousInappReviewRequestTs, ts);
    }

    public void setPreviousInappUpdateRequestTs(String ts) {
        wrapper.putString(previousInappUpdateRequestTs, ts);
    }

    /**
     * Stored as a plain int, which getPreviousTab reads back.
     */
    public void setPreviousTab(int tabType) {
        wrapper.putInt(previousTab, tabType);
    }


}
