/*
 * Hooks MoEngage push callbacks to filter incoming pushes, record them in the local notification
 * store, draw them with custom RemoteViews layouts and open the matching screen on tap. Filtering
 * rejects a push whose channel fails Utils.isValidChannel, whose channel already has more stored
 * pushes than the daily or hourly limit, or whose uid is already stored. Building waits in
 * waitForResources for the Glide image that onNotificationReceived starts, so that callback has to
 * run before onCreateNotification for the wait to end early. The build path (sendNotification) and
 * the tap path (redirectRegularNotification) each map the payload type string to an activity
 * intent through parallel if-else chains, so a new type has to be added to both.
 */
package com.sylalix.mobile.pushnotifications.moengage;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.moengage.pushbase.MoEPushHelper;
import com.moengage.pushbase.model.NotificationPayload;
import com.moengage.pushbase.push.PushMessageListener;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.constants.NotificationConstatnts;
import com.sylalix.mobile.cricket.cricketviews.SummaryScoreBoardActivity;
import com.sylalix.mobile.detailed.GenreDetailActivity;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.detailed.WebViewActivity;
import com.sylalix.mobile.headlines.HeadlinesActivity;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.navigation.ca.CurrentAffairsActivity;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.map.NewsMapActivity;
import com.sylalix.mobile.other.NewsDetailActivity;
import com.sylalix.mobile.other.WhiteListActivity;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.pushnotifications.MagazinesActivity;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.RePostNotificationsHelper;
import com.sylalix.mobile.pushnotifications.VibeInfoActivity;
import com.sylalix.mobile.recoservice.util.InAppDeeplinkHandler;
import com.sylalix.mobile.search.KeywordActivity;
import com.sylalix.mobile.search.PostTermsAndConditionsActivity;
import com.sylalix.mobile.settings.UpdateActivity;
import com.sylalix.mobile.space.company.activities.CompanyPageActivity;
import com.sylalix.mobile.space.industry.activities.SpaceActivity;
import com.sylalix.mobile.space.product.activities.ProductPageActivity;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.common.AndroidUtils;
import com.sylalix.mobile.utils.common.CommonUtils;
import com.sylalix.mobile.video.AutoPlayVideosActivity;
import com.sylalix.mobile.video.VideoDetailPageActivity;

import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for MoEngage pushes that filters them, stores them, renders them with custom views and
 * routes taps. State is shared between callbacks through fields. onNotificationReceived starts the
 * image load into bitmap. isNotificationRequired stashes the extras it approved.
 * onCreateNotification consumes both. Every callback overwrites context with the one it was given,
 * or with its application context for a tap.
 */
public class CustomPushMessageListener extends PushMessageListener {
    /**
     * Badge number passed to setNumber by both notification builders. Being static, one value is
     * shared by every listener instance.
     */
    private static int count = 1;
    /**
     * Image for the next notification. It is cleared by onNotificationReceived and set by the
     * Glide success callback. The builders also write the bundled fallback drawable into it when
     * it is still null, so that fallback stays here until the next push resets it.
     */
    private Bitmap bitmap;
    /**
     * Set by either Glide callback once the current load ends, whether or not an image arrived.
     * waitForResources polls it, possibly from another thread, and volatile lets the poller see
     * those writes.
     */
    private volatile boolean imageLoadFinished;
    /**
     * Generation number for image loads. Each onNotificationReceived increments it and captures
     * the new value, and the callbacks only write state while their captured value is still
     * current. Example: push A takes 1 and push B takes 2. A's image then arrives, 1 does not
     * equal 2, and it is dropped instead of overwriting B's state.
     */
    private volatile int imageRequest;
    /**
     * Last Context handed to any callback. The builders, the intents and the broadcast in
     * storeNotifDB all read it, so each entry point sets it before doing any work.
     */
    private Context context;
    /**
     * Extras approved by isNotificationRequired. onCreateNotification uses them only when its own
     * payload carries no bundle, and clears them on every call.
     */
    private Bundle lastReceivedDisplablePayload;
    /**
     * Source tag written into the notification_from extra on tap. onNotificationReceived sets it
     * to "moe-pa" whenever it parses a payload. onHandleRedirection uses "moe-paplus" only while
     * it is still empty, and nothing resets it afterwards.
     */
    private String notificationFrom;

    /**
     * Decides whether the SDK may show this push. It parses the JSON payload into a
     * NotificationObj, checks the channel and rate limits, and rejects uids already in the store.
     * A new uid is stored here, before display. It returns false on null input, on any parse or
     * lookup exception, on an invalid or over-limit channel, and on a duplicate. Otherwise it
     * stashes the extras and lets the superclass make the final call.
     */
    @Override
    public boolean isNotificationRequired(Context context, Bundle extras) {

        if (context == null || extras == null) {
            return false;
        }
        // Stored first because storeNotifDB, called further down, sends its broadcast through this
        // context.
        this.context = context;

        boolean isActive = false;
        boolean isNotifOrSeen = false;
        try {
            // The payload sits under the key from Util.getMoEngagePayloadKey. A value that is not
            // a String throws ClassCastException, and the catch below turns that into a rejection.
            String json = (String) extras.get(Util.getMoEngagePayloadKey());
            if (!TextUtils.isEmpty(json)) {
                // Malformed JSON makes Gson throw, which also ends in rejection. A payload that
                // parses to null leaves isActive false, so the push is dropped.
                PushNotification pushNotification = new Gson().fromJson(json, PushNotification.class);
                // The raw JSON is kept alongside the extracted fields. This object is what the
                // duplicate check reads and what storeNotifDB persists.
                NotificationObj notificationObj = new NotificationObj();
                notificationObj.setObj(json);
                if (pushNotification != null) {
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        // The uid has to be numeric. "12345" becomes id 12345. "abc" throws
                        // NumberFormatException, which is caught, and the push is rejected.
                        notificationObj.setId(Long.parseLong(pushNotification.getUid()));
                    }
                    if (!TextUtils.isEmpty(pushNotification.getContentTitle())) {
                        notificationObj.setTitle(pushNotification.getContentTitle());
                    }
                    if (!TextUtils.isEmpty(pushNotification.getType())) {
                        notificationObj.setType(pushNotification.getType());
                    }
                    if (!TextUtils.isEmpty(pushNotification.getContentText())) {
                        notificationObj.setText(pushNotification.getContentText());
                    }
                    if (!TextUtils.isEmpty(pushNotification.getImageUri())) {
                        notificationObj.setImage(pushNotification.getImageUri());
                    }
                    if (!TextUtils.isEmpty(pushNotification.getGroupId())) {
                        notificationObj.setGroupId(pushNotification.getGroupId());
                    }
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        notificationObj.setUid(pushNotification.getUid());
                    }
                    if (!TextUtils.isEmpty(pushNotification.getCreatedTs())) {
                        notificationObj.setCreatedTs(pushNotification.getCreatedTs());
                    }

                    if (!TextUtils.isEmpty(pushNotification.getNewsTypeId())) {
                        notificationObj.setNewsTypeId(pushNotification.getNewsTypeId());
                    }
                    if (pushNotification.getRichnotification() != null) {
                        if (!TextUtils.isEmpty(pushNotification.getRichnotification().getDescription())) {
                            notificationObj.setRichNotificationDescription(pushNotification.getRichnotification().getDescription());
                        }
                        if (!TextUtils.isEmpty(pushNotification.getRichnotification().getTitle())) {
                            notificationObj.setRichNotificationTitle(pushNotification.getRichnotification().getTitle());
                        }
                    }

                    // Channel id "10" is used whenever the payload gives none, so an empty value
                    // never reaches the checks below.
                    String notificationChannelId = "10";
                    if (!TextUtils.isEmpty(pushNotification.getNotificationChannelId())) {
                        notificationChannelId = pushNotification.getNotificationChannelId();
                    }

                    if (TextUtils.isEmpty(notificationChannelId)) {
                        // Fall back to the default channel
                        notificationChannelId = "0";
                    }

                    String notificationChannel = null;
                    // The channel name is optional and is copied into the object only when the
                    // payload has a non-empty one.
                    if (!TextUtils.isEmpty(pushNotification.getNotificationChannel())) {
                        notificationChannel = pushNotification.getNotificationChannel();
                    }
                    if (!TextUtils.isEmpty(notificationChannel)) {
                        notificationObj.setNotificationChannel(notificationChannel);
                    }

                    if (!TextUtils.isEmpty(notificationChannelId)) {
                        notificationObj.setNotificationChannelId(notificationChannelId);
                    }

                    // Channel validity is the starting verdict. The rate checks that follow can
                    // only turn it off, never on.
                    isActive = Utils.isValidChannel(notificationChannelId);
                    // Counts pushes already stored for this channel, using window arguments 24 and
                    // 1. The comparisons are strict, so reaching a limit is still allowed.
                    // Example: with a daily limit of 10, a stored count of 10 passes and 11
                    // rejects. Because only accepted pushes are stored, every shown push raises
                    // these counts for the next one.
                    long notificationCountHour = PreferencesDB.getInstance().lastReceivedNotificationsCount(notificationChannelId, 24);
                    if (notificationCountHour > Util.getDailyNotificationLimit()
                            || PreferencesDB.getInstance().lastReceivedNotificationsCount(notificationChannelId, 1) > Util.notificationLimitForOneHour()) {
                        isActive = false;
                    }
                }

                // The duplicate check and the store run only for pushes that passed the channel
                // and rate checks, so a rejected push is never counted toward later limits.
                if (isActive) {
                    isNotifOrSeen = isPresentInDb(notificationObj);
                    if (!isNotifOrSeen) {
                        // Storing here, before display, is what lets a second delivery of the same
                        // uid be recognised and refused.
                        storeNotifDB(notificationObj);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during parsing, lookup or storing rejects the push instead of letting
            // the exception reach the SDK.
            e.printStackTrace();
            isActive = false;
        }
        if (!isActive) {
            return false;
        }
        if (isNotifOrSeen) { // already received, don't show it again
            return false;
        }

        // Saved only on acceptance, so onCreateNotification can fall back to these extras when its
        // payload object lacks a bundle.
        lastReceivedDisplablePayload = extras;
        return super.isNotificationRequired(context, extras);
    }

    /**
     * Builds the custom notification from the stashed extras when onCreateNotification has no
     * payload bundle to use. The caller checks the stash for null first. Returning null for a
     * missing payload or uid makes the caller keep the SDK's default builder.
     */
    private NotificationCompat.Builder createCustomNotificationBuilder() {
        String json = (String) lastReceivedDisplablePayload.get(Util.getMoEngagePayloadKey());
        if (json == null || json.isEmpty()) {
            return null;
        }
        PushNotification pushNotification = new Gson().fromJson(json, PushNotification.class);
        if (pushNotification == null || TextUtils.isEmpty(pushNotification.getUid())) {
            return null;
        }

        // Blocks until the image load ends or times out, so the builders see the downloaded bitmap
        // if there is one.
        waitForResources();
        return pushNotification(json);
    }

    @NotNull
    @Override
    public NotificationCompat.Builder onCreateNotification(@NotNull Context context, @NotNull NotificationPayload payload) {
        this.context = context;
        // Created first so there is always a non-null result to return when the custom path gives
        // up.
        NotificationCompat.Builder builder = super.onCreateNotification(context, payload);
        NotificationCompat.Builder builderFinal = null;
        if (payload != null && payload.payload != null) {
            String json = (String) payload.payload.get(Util.getMoEngagePayloadKey());
            // With an empty payload or no uid, builderFinal stays null and the default builder
            // from super is returned.
            if (!(json != null && !json.isEmpty())) {
                builderFinal = null;
            } else {
                PushNotification pushNotification = new Gson().fromJson(json, PushNotification.class);
                if (pushNotification == null || TextUtils.isEmpty(pushNotification.getUid())) {
                    builderFinal = null;
                } else {
                    waitForResources();
                    builderFinal = pushNotification(json);
                }
            }
        } else if (lastReceivedDisplablePayload != null) {
            builderFinal = createCustomNotificationBuilder();
        }
        // Cleared on every call, whichever branch ran, so a later build can never reuse the extras
        // of an earlier push.
        lastReceivedDisplablePayload = null;
        return builderFinal != null ? builderFinal : builder;
    }

    /**
     * Runs the shared steps before building: on API 26 and above it calls
     * NotificationUtils.deleteNotificationChannels, it requires a type that Utils.isTypeExists
     * accepts and a non-empty uid, and it may repost notifications already on the tray. It returns
     * null for unknown types or a missing uid, and callers then fall back to the SDK builder.
     */
    private NotificationCompat.Builder pushNotification(String json) {

        NotificationCompat.Builder builder = null;
        if (json != null && !json.isEmpty()) {
            PushNotification pushNotification = new Gson().fromJson(json, PushNotification.class);
            if (pushNotification == null)
                return null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs before every custom build on API 26 and above, ahead of any channel the new
                // notification uses.
                NotificationUtils.deleteNotificationChannels(context);
            }

            String type = pushNotification.getType();
            boolean isValidTypeExists = type != null && Utils.isTypeExists(type);
            if (isValidTypeExists && !TextUtils.isEmpty(pushNotification.getUid())) {
                try {
                    // Reposting needs both the feature switch and "moengage" in the configured
                    // source list. Failures are only logged, so they never stop the new
                    // notification from being built.
                    if (Util.isRepostNotificationsEnabled() &&
                            Util.getSourcesToRepostNotifications().contains("moengage")) {
                        new RePostNotificationsHelper(context, "moengage").rePostExistingNotificationsOnTray();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The uid becomes the numeric id that sendNotification stores in the
                // NotificationObj.
                builder = sendNotification(json, Long.parseLong(pushNotification.getUid()));
            }
        }
        return builder;
    }

    // Gives the image download up to a minute to finish before the notification is built
    private void waitForResources() {
        // The check runs before each sleep, so it ends at the first 5-second boundary after the
        // load completes. Example: a load that fails after 7 s is seen at the third check, about
        // 10 s in. If no load has changed the flags since they were last reset, all 12 sleeps run.
        for (int i = 0; i < 12; i++) {
            if (bitmap == null && !imageLoadFinished) {
                try {
                    // An interrupt ends only the current sleep. The loop then checks and sleeps
                    // again.
                    Thread.sleep(5000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                break;
            }
        }
    }


    /**
     * Handles arrival of a push. It resets the image state and takes a new request number, logs
     * the received event to the app's analytics and to MoEngage, then starts the Glide image load.
     * The superclass is called last, even when the payload is missing or fails to parse.
     */
    @Override
    public void onNotificationReceived(Context context, Bundle extras) {
        if (context == null || extras == null) {
            return;
        }
        this.context = context;
        // The reset has to come before the load starts. Otherwise waitForResources could accept
        // the previous push's bitmap or finished flag.
        bitmap = null;
        imageLoadFinished = false;
        // The pre-incremented value is captured in a final local so the anonymous target below
        // compares against the number for this push only.
        final int request = ++imageRequest;
        try {
            String json = (String) extras.get(Util.getMoEngagePayloadKey());
            if (json != null && !json.isEmpty()) {
                PushNotification pushNotification = new Gson().fromJson(json, PushNotification.class);
                if (pushNotification != null) {
                    // Marks the push as having arrived through this callback. The same tag is also
                    // added to the analytics bundle below.
                    notificationFrom = "moe-pa";
                    Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, context);
                    // The analytics helper may return no bundle. The source is added only when one
                    // exists, and the event is logged either way.
                    if (bundle != null && !TextUtils.isEmpty(notificationFrom)) {
                        bundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_received", bundle);

                    try {
                        // MoEngage tracking has its own try so a failure there does not skip the
                        // image load that follows.
                        Properties properties = AnalyticsUtil.getNotificationProperties(pushNotification, context);
                        MoEHelper.getInstance(context).trackEvent("trk_notification_received", properties);
                        MoEPushHelper.getInstance().logNotificationReceived(context, Util.bundleToMapConversion(extras));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Loads the payload image as a Bitmap into a CustomTarget. Glide reports a
                    // null model as a failed load, so a push without an image still sets the
                    // finished flag and releases waitForResources.
                    Glide.with(context).asBitmap().load(pushNotification.getImageUri()).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                // Writes only while this load is the newest request. A stale
                                // success is ignored, so the bitmap always belongs to the latest
                                // push.
                                if (request == imageRequest) {
                                    bitmap = resource;
                                    imageLoadFinished = true;
                                }
                            } catch (Exception er) {
                                er.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // Failure also counts as finished. The waiter then proceeds and the
                            // builders use the bundled fallback images.
                            if (request == imageRequest) {
                                imageLoadFinished = true;
                            }
                        }

                        // Nothing happens when Glide clears the target. The bitmap field keeps
                        // whatever it last received.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onNotificationReceived(context, extras);
    }

    @Override
    public void onNotificationCleared(Context context, Bundle extras) {
        // Only refreshes the shared context. All clearing behaviour comes from the superclass.
        this.context = context;
        super.onNotificationCleared(context, extras);

    }

    /**
     * Handles a tap. It reads the URL from "gcm_webUrl" and the id from "pv_uid", falling back to
     * the payload's url and uid. It uses the in-app deep-link handler when a recognised URL, an id
     * and a parsed payload are all present, and otherwise opens a screen chosen by payload type.
     * It does nothing for a null activity or null extras.
     */
    @Override
    public void onHandleRedirection(Activity activity, Bundle extras) {
        if (activity == null || extras == null) {
            return;
        }
        // The application context outlives the tapped activity. redirectRegularNotification starts
        // its activity from this context, which is why that intent carries FLAG_ACTIVITY_NEW_TASK.
        this.context = activity.getApplicationContext();
        String json = null;
        PushNotification notification = null;
        // A payload that fails to parse leaves notification null, which later rules out the
        // deep-link path and makes the regular redirect return without opening anything.
        try {
            json = (String) extras.get(Util.getMoEngagePayloadKey());
            if (json != null && !json.isEmpty()) {
                notification = new Gson().fromJson(json, PushNotification.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = (String) extras.get("gcm_webUrl");
        String notificationId = (String) extras.get("pv_uid");

        // The source is recorded before routing, so whichever screen opens sees "notification" as
        // the actual source.
        EventsSharedPreference.getInstance().setActualSource("notification");

        // Values in the SDK extras win. The payload's url and uid are used only when those extras
        // are empty.
        if (TextUtils.isEmpty(url)) {
            if (notification != null && !TextUtils.isEmpty(notification.getUrl())) {
                url = notification.getUrl();
            }
        }
        if (TextUtils.isEmpty(notificationId)) {
            if (notification != null && !TextUtils.isEmpty(notification.getUid())) {
                notificationId = notification.getUid();
            }
        }
        // A tap that reaches this listener without onNotificationReceived having set a tag is
        // marked "moe-paplus".
        if (TextUtils.isEmpty(notificationFrom)) {
            notificationFrom = "moe-paplus";
        }
        // Example: an https web URL fails isValidDeepLinkUrl, so the tap goes to the regular
        // redirect even when the id and payload are present. A URL starting with either checked
        // scheme, in any letter case, takes the deep-link handler.
        boolean nativeRedirectionEnabled = !TextUtils.isEmpty(url) && isValidDeepLinkUrl(url) && activity != null && !TextUtils.isEmpty(notificationId) && notification != null;
        if (nativeRedirectionEnabled) {
            // The resolved id is passed as a long along with the raw extras and the source tag.
            // The two trailing arguments are passed as null.
            InAppDeeplinkHandler.getInstance(activity).handleDeeplink(url, "notification", Long.parseLong(notificationId), notification, extras, notificationFrom, null, null);
        } else {
            redirectRegularNotification(notification, json, extras, notificationFrom);
        }
    }

    private boolean isValidDeepLinkUrl(String url) {
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device language, so
        // locale rules such as the Turkish dotless i cannot break the prefix match.
        return url.toLowerCase(Locale.ROOT).startsWith("publicvibe:") || url.toLowerCase(Locale.ROOT).startsWith("sylalix:");
    }

    /**
     * Maps the payload type to an activity intent, adds the source tag, merges the original extras
     * and starts the activity. It returns without action when the payload or uid is missing. A
     * type matching no branch, or a webview push on a device without WebView, leaves the intent
     * null and opens nothing.
     */
    private void redirectRegularNotification(PushNotification pushNotification, String json, Bundle bundle, String notificationFrom) {
        if (pushNotification == null || TextUtils.isEmpty(pushNotification.getUid()))
            return;
        long notificationId = Long.parseLong(pushNotification.getUid());
        // Read once per tap. Only the magazine, update and cricket intents carry it.
        int NotifyId = AppMetrics.getInstance().getNotificationNumber();
        String type = pushNotification.getType();
        String activityName = null;
        // The activity name comes from the payload and is forwarded unchanged, or as null when
        // absent.
        if (pushNotification.getActivity() != null && !TextUtils.isEmpty(pushNotification.getActivity().getActivityName())) {
            activityName = pushNotification.getActivity().getActivityName();
        }

        Intent i = null;
        String postId = null;
        // postId and indirectId stay null when the payload has no indirect message. The targets
        // then receive null extras.
        if (pushNotification.getIndirectMessage() != null) {
            postId = pushNotification.getIndirectMessage().getPostId();
        }
        String indirectId = null;
        if (pushNotification.getIndirectMessage() != null) {
            indirectId = pushNotification.getIndirectMessage().getId();
        }

        // These three types share the article route. Util.isVideo then picks between the video
        // screen and the news detail screen.
        boolean isValidType = !TextUtils.isEmpty(type) && (type.equals("direct") || type.equals("indirect_postid") || type.equals("indirect_title"));
        if (isValidType) {
            if (Util.isVideo(pushNotification)) {
                // Video posts open HomeActivity instead of the video page when
                // Util.isShowNotificationInHome says so. The extras are the same for both targets.
                if (Util.isShowNotificationInHome(pushNotification)) {
                    i = new Intent(context, HomeActivity.class);
                } else {
                    i = new Intent(context, VideoDetailPageActivity.class);
                }
                i.putExtra("source.page", "notification");
                i.putExtra("post.id", postId);
                i.putExtra("notification.id", notificationId);
                i.putExtra("notification.obj", pushNotification);
                // The same payload is sent both as the object and as a JSON string under a
                // separate key.
                String notificationJson = new Gson().toJson(pushNotification);
                if (!TextUtils.isEmpty(notificationJson))
                    i.putExtra("notification.json.string", notificationJson);
                i.putExtra("post.position.in.list", 0);
                i.putExtra("content.title", pushNotification.getContentTitle());
                i.putExtra("content.text", pushNotification.getContentText());
                i.putExtra("activity.name", activityName);
                i.putExtra("cdn.link", pushNotification.getCdnLink());
                i.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
            } else {
                // The news screen receives the post id and image through a CommunityPost parcelled
                // inside a nested Bundle under "post.object", passed as "post.bundle".
                CommunityPost communityPost = new CommunityPost();
                communityPost.setPostId(postId);
                communityPost.setImageUrl(pushNotification.getImageUri());
                Bundle args = new Bundle();
                args.putParcelable("post.object", communityPost);

                communityPost.setPostId(postId);
                communityPost.setImageUrl(pushNotification.getImageUri());

                i = new Intent(context, NewsDetailActivity.class);

                i.putExtra("source.page", "notification");
                i.putExtra("card.type", CardType.NOTIFICATION.toString());
                i.putExtra("post.position.in.list", 0);
                i.putExtra("post.bundle", args);
                i.putExtra("hide.header.footer", true);
                i.putExtra("notification.id", notificationId);

                i.putExtra("content.title", pushNotification.getContentTitle());
                i.putExtra("content.text", pushNotification.getContentText());
                i.putExtra("activity.name", activityName);
                i.putExtra("cdn.link", pushNotification.getCdnLink());
                i.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
                i.putExtra("notification.obj", pushNotification);
            }
        } else if ("indirect_keyword".equals(type)) {
            // Keyword pushes read the keyword and the allow and deny lists from the indirect
            // message.
            String keyWord = pushNotification.getIndirectMessage().getKeyWord();
            String[] listValue = pushNotification.getIndirectMessage().getWhiteListPost();
            String[] blackList = pushNotification.getIndirectMessage().getBlackListPost();

            // The list screen is chosen only when the allow list has more than one entry. Example:
            // 2 post ids open WhiteListActivity, while 1 entry or no list opens KeywordActivity,
            // which gets the keyword only when it is non-empty.
            if (listValue != null && listValue.length > 1) {
                i = new Intent(context, WhiteListActivity.class);
                i.putExtra("type", 1);
                i.putExtra("key.title", pushNotification.getContentTitle());
                i.putExtra("source.page", "notification");
                i.putExtra("notification.id", notificationId);
                i.putExtra("black.list", blackList);
                i.putExtra("white.list", listValue);
                i.putExtra("header.title", true);
                i.putExtra("content.title", pushNotification.getContentTitle());
                i.putExtra("content.text", pushNotification.getContentText());
                i.putExtra("activity.name", activityName);
                i.putExtra("notification.obj", pushNotification);
            } else {
                i = new Intent(context, KeywordActivity.class);
                if (!TextUtils.isEmpty(keyWord)) {
                    i.putExtra("keyword", keyWord);
                }
                i.putExtra("notification.id", notificationId);
                i.putExtra("type", 1);
                i.putExtra("key.title", pushNotification.getContentTitle());
                i.putExtra("source.page", "notification");
                i.putExtra("page.name", "whitelist");
                i.putExtra("header.title", true);
                i.putExtra("content.title", pushNotification.getContentTitle());
                i.putExtra("content.text", pushNotification.getContentText());
                i.putExtra("activity.name", activityName);
                i.putExtra("notification.obj", pushNotification);
            }
        } else if ("indirect_magazine".equals(type)) {
            // Magazine and update screens receive the raw payload JSON under "extras" in addition
            // to the parsed object.
            i = new Intent(context, MagazinesActivity.class);
            i.putExtra("NotifyId", NotifyId);
            i.putExtra("extras", json);
            i.putExtra("notification.id", notificationId);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("indirect_update".equals(type)) {
            i = new Intent(context, UpdateActivity.class);
            i.putExtra("extras", json);
            i.putExtra("NotifyId", NotifyId);
            i.putExtra("notification.id", notificationId);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("indirect_cricketmatch".equals(type)) {
            // The indirect post id doubles as the match id, and the match status is always passed
            // as "started".
            i = new Intent(context, SummaryScoreBoardActivity.class);
            i.putExtra("page.name", "cricket");
            i.putExtra("matchid", postId);
            i.putExtra("m_status", "started");
            i.putExtra("NotifyId", NotifyId);
            i.putExtra("post.id", postId);
            i.putExtra("language.id", pushNotification.getLanguage());
            // The payload language is put first. When it is empty, the stored language id replaces
            // it, so the screen always gets a value.
            if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                i.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
            }
            i.putExtra("content.title", pushNotification.getContentText());
            i.putExtra("cricket_type", "cricket");
            i.putExtra("type", pushNotification.getType());
            i.putExtra("notification.id", notificationId);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("indirect_cricketcontest".equals(type)) {
            // Contests reuse the scoreboard screen with cricket_type "contest" and without the
            // language and post-id extras.
            i = new Intent(context, SummaryScoreBoardActivity.class);
            i.putExtra("page.name", "cricket");
            i.putExtra("matchid", postId);
            i.putExtra("m_status", "started");
            i.putExtra("NotifyId", NotifyId);
            i.putExtra("cricket_type", "contest");
            i.putExtra("notification.id", notificationId);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("indirect_genreLevel1".equals(type) && !TextUtils.isEmpty(indirectId)) {
            i = new Intent(context, GenreDetailActivity.class);
            i.putExtra("genreid", indirectId);
            i.putExtra("page.name", "genre");
            i.putExtra("notification.id", notificationId);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("post.id", postId);
            i.putExtra("language.id", pushNotification.getLanguage());
            if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                i.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
            }
            i.putExtra("type", pushNotification.getType());
            i.putExtra("content.title", pushNotification.getContentText());
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
        } else if ("indirect_photo".equals(type)) {
            // The photo screen always starts at list position 0 and image position 0 and receives
            // the type twice, under "type" and "push.notify.type".
            i = new Intent(context, PhotosFullscreenActivity.class);
            i.putExtra("page.name", "notification");
            i.putExtra("position.in.list", 0);
            i.putExtra("image.position", 0);
            i.putExtra("post.id", postId);
            i.putExtra("language.id", pushNotification.getLanguage());
            i.putExtra("text", pushNotification.getContentText());
            i.putExtra("type", type);
            i.putExtra("notification.id", notificationId);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("post.id", postId);
            i.putExtra("language.id", pushNotification.getLanguage());
            if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                i.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
            }
            i.putExtra("push.notify.type", pushNotification.getType());
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
        } else if ("vibe_post".equals(type)) {
            // For vibe posts, the video path uses the indirect post id, while the article path
            // builds its CommunityPost from the payload's question id.
            if (Util.isVideo(pushNotification)) {
                if (Util.isShowNotificationInHome(pushNotification)) {
                    i = new Intent(context, HomeActivity.class);
                } else {
                    i = new Intent(context, VideoDetailPageActivity.class);
                }
                i.putExtra("post.id", postId);
                i.putExtra("notification.id", notificationId);
                i.putExtra("post.position.in.list", 0);
                i.putExtra("cdn.link", pushNotification.getCdnLink());
                i.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
                i.putExtra("notification.obj", pushNotification);
                String notificationJson = new Gson().toJson(pushNotification);
                if (!TextUtils.isEmpty(notificationJson))
                    i.putExtra("notification.json.string", notificationJson);
            } else {
                CommunityPost communityPost = new CommunityPost();
                communityPost.setPostId(pushNotification.getQuestionId());
                i = new Intent(context, NewsDetailActivity.class);
                i.putExtra("card.type", CardType.NOTIFICATION);
                i.putExtra("post.position.in.list", 0);
                Bundle args = new Bundle();
                args.putParcelable("post.object", communityPost);
                i.putExtra("post.bundle", args);
                i.putExtra("hide.header.footer", true);
                i.putExtra("notification.id", notificationId);
                i.putExtra("source.page", "notification");
                i.putExtra("activity.name", activityName);
                i.putExtra("cdn.link", pushNotification.getCdnLink());
                i.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
                i.putExtra("notification.obj", pushNotification);

            }
        } else if ("vibe_member".equals(type)) {
            // The profile intent comes from UserProfileActivity's own builder, given the payload's
            // user id and uid. The shared extras are added afterwards.
            i = UserProfileActivity.IntentBuilder.getBuilder()
                    .setNotificationId(pushNotification.getUserId(), pushNotification.getUid())
                    .build(context);
            i.putExtra("notification.id", notificationId);
            i.putExtra("notification.group.type", pushNotification.getGroupId());
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("vibe_map".equals(type)) {
            // The location is optional. When present, latitude and longitude are converted to
            // strings for the CommunityLocation that the map screen receives.
            i = new Intent(context, NewsMapActivity.class);
            if (pushNotification.getLoc() != null) {
                CommunityLocation loc = new CommunityLocation();
                loc.setLatitude(String.valueOf(pushNotification.getLoc().getLatitude()));
                loc.setLongitude(String.valueOf(pushNotification.getLoc().getLongitude()));
                loc.setName(pushNotification.getLoc().getName());
                i.putExtra("community.location.object", loc);
            }
            i.putExtra("notification.id", notificationId);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("vibe_info".equals(type)) {
            i = new Intent(context, VibeInfoActivity.class);
            i.putExtra("question.info.id", pushNotification.getQuestionId());
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("notification.id", notificationId);
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("vibe_home".equals(type)) {
            // Home opens with the optional location and the "notification.home.onclick" flag.
            // wow_tab below instead preselects the trends tab.
            i = new Intent(context, HomeActivity.class);
            if (pushNotification.getLoc() != null) {
                CommunityLocation loc = new CommunityLocation();
                loc.setLatitude(String.valueOf(pushNotification.getLoc().getLatitude()));
                loc.setLongitude(String.valueOf(pushNotification.getLoc().getLongitude()));
                loc.setName(pushNotification.getLoc().getName());
                i.putExtra("community.location.object", loc);
            }
            i.putExtra("notification.id", notificationId);
            i.putExtra("notification.home.onclick", true);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("wow_tab".equals(type)) {
            i = new Intent(context, HomeActivity.class);
            i.putExtra("notification.id", notificationId);
            i.putExtra("tab.selection", "trends.tab");
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("notification.obj", pushNotification);
        } else if ("tag".equals(type)) {
            i = new Intent(context, TagActivity.class);
            i.putExtra("notification.id", notificationId);
            i.putExtra("tag.id", pushNotification.getQuestionId());
            i.putExtra("key.title", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("headlines".equals(type)) {
            i = new Intent(context, HeadlinesActivity.class);
            i.putExtra("notification.id", notificationId);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("webview".equals(type) && !TextUtils.isEmpty(pushNotification.getUrl())) {

            // A webview push needs a URL and an installed WebView. Without WebView the intent
            // stays null and the tap opens nothing.
            boolean isWebavailable = Util.isWebViewInstalled(context);
            if (!isWebavailable) {
                i = null;
            } else {
                i = new Intent(context, WebViewActivity.class);
                i.putExtra("notification.id", notificationId);
                i.putExtra("content.title", pushNotification.getContentTitle());
                i.putExtra("content.text", pushNotification.getContentText());
                i.putExtra("source.page", "notification");
                i.putExtra("link", pushNotification.getUrl());
                i.putExtra("key.title", pushNotification.getContentText());
                i.putExtra("activity.name", activityName);
                i.putExtra("notification.obj", pushNotification);
            }
        } else if ("currentaffairs".equals(type)) {
            i = new Intent(context, CurrentAffairsActivity.class);
            i.putExtra("notification.id", notificationId);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("autoplay_video".equals(type)) {
            i = new Intent(context, AutoPlayVideosActivity.class);
            i.putExtra("notification.id", notificationId);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("post.id", pushNotification.getQuestionId());
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("tandc".equals(type)) {
            i = new Intent(context, PostTermsAndConditionsActivity.class);
            i.putExtra("notification.id", notificationId);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("key.title", pushNotification.getContentText());
            i.putExtra("activity.name", activityName);
            i.putExtra("notification.obj", pushNotification);
        } else if ("space".equals(type)) {
            // The space, company and product pages all take the payload's question id under the
            // plain key "id".
            i = new Intent(context, SpaceActivity.class);
            i.putExtra("notification.id", notificationId);
            i.putExtra("id", pushNotification.getQuestionId());
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("key.title", pushNotification.getContentText());
            i.putExtra("activity.name", activityName);
        } else if ("company".equals(type)) {
            i = new Intent(context, CompanyPageActivity.class);
            i.putExtra("notification.id", notificationId);
            i.putExtra("id", pushNotification.getQuestionId());
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("key.title", pushNotification.getContentText());
            i.putExtra("activity.name", activityName);
        } else if ("product".equals(type)) {
            i = new Intent(context, ProductPageActivity.class);
            i.putExtra("notification.id", notificationId);
            i.putExtra("id", pushNotification.getQuestionId());
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("key.title", pushNotification.getContentText());
            i.putExtra("activity.name", activityName);
        }
        // The source tag is written first and the original push extras are merged after it.
        // Intent.putExtras overwrites on key clashes, so a same-named key in the push extras
        // replaces any value set above. A failed merge is only logged and the activity still
        // starts.
        if (i != null) {
            try {
                if (!TextUtils.isEmpty(notificationFrom)) {
                    i.putExtra("notification_from", notificationFrom);
                }
                i.putExtras(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // NEW_TASK is required because the start comes from an application context. Combined
            // with CLEAR_TASK, the existing task is cleared before the target activity starts.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }
    }

    /**
     * Builds the displayed notification. It rebuilds the NotificationObj from JSON, rejects
     * invalid channels, picks the body text, and creates the tap intent with the same type routing
     * as redirectRegularNotification. Each matched branch stores the object again. The stored copy
     * is then read back to choose a layout. It returns null when the JSON is empty, the channel is
     * invalid, or no stored record exists, and the SDK default is then used.
     */
    private NotificationCompat.Builder sendNotification(String json, long notificationId) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        PushNotification pushNotification = new Gson().fromJson(json, PushNotification.class);
        if (pushNotification == null) {
            return null;
        }
        NotificationObj notificationObj = new NotificationObj();
        notificationObj.setObj(json);
        // The id comes from the caller's parsed uid instead of being parsed again here.
        notificationObj.setId(notificationId);
        if (!TextUtils.isEmpty(pushNotification.getContentTitle())) {
            notificationObj.setTitle(pushNotification.getContentTitle());
        }
        if (!TextUtils.isEmpty(pushNotification.getType())) {
            notificationObj.setType(pushNotification.getType());
        }
        if (!TextUtils.isEmpty(pushNotification.getContentText())) {
            notificationObj.setText(pushNotification.getContentText());
        }
        if (!TextUtils.isEmpty(pushNotification.getImageUri())) {
            notificationObj.setImage(pushNotification.getImageUri());
        }
        if (!TextUtils.isEmpty(pushNotification.getGroupId())) {
            notificationObj.setGroupId(pushNotification.getGroupId());
        }
        if (!TextUtils.isEmpty(pushNotification.getUid())) {
            notificationObj.setUid(pushNotification.getUid());
        }
        if (!TextUtils.isEmpty(pushNotification.getCreatedTs())) {
            notificationObj.setCreatedTs(pushNotification.getCreatedTs());
        }

        if (!TextUtils.isEmpty(pushNotification.getNewsTypeId())) {
            notificationObj.setNewsTypeId(pushNotification.getNewsTypeId());
        }
        if (pushNotification.getRichnotification() != null) {
            if (!TextUtils.isEmpty(pushNotification.getRichnotification().getDescription())) {
                notificationObj.setRichNotificationDescription(pushNotification.getRichnotification().getDescription());
            }
            if (!TextUtils.isEmpty(pushNotification.getRichnotification().getTitle())) {
                notificationObj.setRichNotificationTitle(pushNotification.getRichnotification().getTitle());
            }
        }

        // Same channel defaulting as in isNotificationRequired, so both paths agree on which
        // channel a push is checked against.
        String notificationChannelId = "10";
        if (!TextUtils.isEmpty(pushNotification.getNotificationChannelId())) {
            notificationChannelId = pushNotification.getNotificationChannelId();
        }

        if (TextUtils.isEmpty(notificationChannelId)) {
            // Fall back to the default channel
            notificationChannelId = "0";
        }

        String notificationChannel = null;
        if (!TextUtils.isEmpty(pushNotification.getNotificationChannel())) {
            notificationChannel = pushNotification.getNotificationChannel();
        }
        if (!TextUtils.isEmpty(notificationChannel)) {
            notificationObj.setNotificationChannel(notificationChannel);
        }

        if (!TextUtils.isEmpty(notificationChannelId)) {
            notificationObj.setNotificationChannelId(notificationChannelId);
        }

        /*
         * Reject the notification if channelId is not matching required values
         * */
        if (!Utils.isValidChannel(notificationChannelId)) {
            return null;
        }

        // Used as the PendingIntent request code in the builders and as the "NotifyId" extra for
        // some targets.
        int NotifyId = AppMetrics.getInstance().getNotificationNumber();

        if (json == null || json.isEmpty()) {
            return null;
        }

        String contentTitle = pushNotification.getContentTitle();
        // The literal string "null" counts as missing too, so a payload carrying that text falls
        // back to the NotificationConstatnts.SYLALIX title.
        if (contentTitle == null || contentTitle.equals("null") || contentTitle.isEmpty()) {
            contentTitle = NotificationConstatnts.SYLALIX;
        }
        String newsTypeID = pushNotification.getType();
        String soundType = null;
        // Only the value "on" keeps the payload's channel in the builders. Any other value,
        // including none, sends the notification to channel "10".
        if (!TextUtils.isEmpty(pushNotification.getIsAlarmSound())) {
            soundType = pushNotification.getIsAlarmSound();
        }
        String text = null;
        // The rich-notification title wins. Otherwise vibe_info pushes show the content title and
        // every other type shows the content text. Example: a vibe_info push without a rich title
        // but with title "Poll closed" shows "Poll closed".
        if (pushNotification.getRichnotification() != null && !TextUtils.isEmpty(pushNotification.getRichnotification().getTitle())) {
            text = pushNotification.getRichnotification().getTitle();
        } else {
            if (!"vibe_info".equals(newsTypeID)) {
                text = pushNotification.getContentText();
            } else {
                text = contentTitle;
            }
        }

        long notificationID = notificationId;
        String activityName = null;
        if (pushNotification.getActivity() != null && !TextUtils.isEmpty(pushNotification.getActivity().getActivityName())) {
            activityName = pushNotification.getActivity().getActivityName();
        }

        Intent i = null;
        String postId = null;
        // Unlike the tap path, an empty post id is kept as null here instead of being passed on as
        // an empty string.
        if (pushNotification.getIndirectMessage() != null && !TextUtils.isEmpty(pushNotification.getIndirectMessage().getPostId())) {
            postId = pushNotification.getIndirectMessage().getPostId();
        }
        String indirectId = null;
        if (pushNotification.getIndirectMessage() != null) {
            indirectId = pushNotification.getIndirectMessage().getId();
        }

        boolean isValidType = "direct".equals(newsTypeID) || "indirect_postid".equals(newsTypeID) || "indirect_title".equals(newsTypeID);
        if (isValidType) {
            // Each matched branch stores the object, which also broadcasts and refreshes the
            // unread count, before the stored copy is read back below.
            storeNotifDB(notificationObj);
            if (Util.isVideo(pushNotification)) {
                if (Util.isShowNotificationInHome(pushNotification)) {
                    i = new Intent(context, HomeActivity.class);
                } else {
                    i = new Intent(context, VideoDetailPageActivity.class);
                }
                i.putExtra("source.page", "notification");
                i.putExtra("notification.obj", pushNotification);
                String notificationJson = new Gson().toJson(pushNotification);
                if (!TextUtils.isEmpty(notificationJson))
                    i.putExtra("notification.json.string", notificationJson);
                i.putExtra("post.id", postId);
                i.putExtra("notification.id", notificationID);
                i.putExtra("post.position.in.list", 0);
                i.putExtra("content.title", pushNotification.getContentTitle());
                i.putExtra("content.text", pushNotification.getContentText());
                i.putExtra("activity.name", activityName);
                i.putExtra("cdn.link", pushNotification.getCdnLink());
                i.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
            } else {
                CommunityPost communityPost = new CommunityPost();
                communityPost.setPostId(postId);
                communityPost.setImageUrl(pushNotification.getImageUri());
                i = new Intent(context, NewsDetailActivity.class);
                i.putExtra("notification.obj", pushNotification);
                i.putExtra("source.page", "notification");
                i.putExtra("card.type", CardType.NOTIFICATION.toString());
                i.putExtra("post.position.in.list", 0);
                Bundle args = new Bundle();
                args.putParcelable("post.object", communityPost);
                i.putExtra("post.bundle", args);
                i.putExtra("hide.header.footer", true);
                i.putExtra("notification.id", notificationID);

                i.putExtra("content.title", pushNotification.getContentTitle());
                i.putExtra("content.text", pushNotification.getContentText());
                i.putExtra("activity.name", activityName);
                i.putExtra("cdn.link", pushNotification.getCdnLink());
                i.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
            }
        } else if ("indirect_keyword".equals(newsTypeID)) {
            // The keyword branch reads the indirect message the same way as the tap path, so both
            // choose the same screen for the same payload.
            String keyWord = pushNotification.getIndirectMessage().getKeyWord();
            String[] listValue = pushNotification.getIndirectMessage().getWhiteListPost();
            String[] blackList = pushNotification.getIndirectMessage().getBlackListPost();

            // Same rule as on tap: more than one allow-list entry selects the list screen.
            if (listValue != null && listValue.length > 1) {
                i = new Intent(context, WhiteListActivity.class);
                i.putExtra("notification.obj", pushNotification);
                i.putExtra("type", 1);
                i.putExtra("key.title", pushNotification.getContentTitle());
                i.putExtra("source.page", "notification");
                i.putExtra("notification.id", notificationID);

                i.putExtra("black.list", blackList);
                i.putExtra("white.list", listValue);
                i.putExtra("header.title", true);
                i.putExtra("content.title", pushNotification.getContentTitle());
                i.putExtra("content.text", pushNotification.getContentText());
                i.putExtra("activity.name", activityName);
            } else {
                i = new Intent(context, KeywordActivity.class);
                if (!TextUtils.isEmpty(keyWord)) {
                    i.putExtra("keyword", keyWord);
                }
                i.putExtra("notification.obj", pushNotification);
                i.putExtra("notification.id", notificationID);
                i.putExtra("type", 1);
                i.putExtra("key.title", pushNotification.getContentTitle());
                i.putExtra("source.page", "notification");
                i.putExtra("page.name", "whitelist");
                i.putExtra("header.title", true);
                i.putExtra("content.title", pushNotification.getContentTitle());
                i.putExtra("content.text", pushNotification.getContentText());
                i.putExtra("activity.name", activityName);
            }
            storeNotifDB(notificationObj);
        } else if ("indirect_magazine".equals(newsTypeID)) {
            i = new Intent(context, MagazinesActivity.class);
            i.putExtra("NotifyId", NotifyId);
            i.putExtra("extras", json);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("notification.id", notificationID);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("indirect_update".equals(newsTypeID)) {
            i = new Intent(context, UpdateActivity.class);
            i.putExtra("extras", json);
            i.putExtra("NotifyId", NotifyId);
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("indirect_cricketmatch".equals(newsTypeID)) {
            i = new Intent(context, SummaryScoreBoardActivity.class);
            i.putExtra("page.name", "cricket");
            i.putExtra("matchid", postId);
            i.putExtra("m_status", "started");
            i.putExtra("NotifyId", NotifyId);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("post.id", postId);
            i.putExtra("language.id", pushNotification.getLanguage());
            if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                i.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
            }
            i.putExtra("content.title", pushNotification.getContentText());
            i.putExtra("cricket_type", "cricket");
            i.putExtra("type", pushNotification.getType());
            i.putExtra("notification.id", notificationID);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("indirect_cricketcontest".equals(newsTypeID)) {
            i = new Intent(context, SummaryScoreBoardActivity.class);
            i.putExtra("page.name", "cricket");
            i.putExtra("matchid", postId);
            i.putExtra("m_status", "started");
            i.putExtra("NotifyId", NotifyId);
            i.putExtra("cricket_type", "contest");
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("indirect_genreLevel1".equals(newsTypeID)) {
            // The object is stored even when no genre id exists and no intent is built.
            if (!TextUtils.isEmpty(indirectId)) {
                i = new Intent(context, GenreDetailActivity.class);
                i.putExtra("genreid", indirectId);
                i.putExtra("page.name", "genre");
                i.putExtra("notification.id", notificationID);
                i.putExtra("notification.obj", pushNotification);
                i.putExtra("post.id", postId);
                i.putExtra("language.id", pushNotification.getLanguage());
                if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                    i.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
                }
                i.putExtra("type", pushNotification.getType());
                i.putExtra("content.title", pushNotification.getContentText());
                i.putExtra("content.title", pushNotification.getContentTitle());
                i.putExtra("content.text", pushNotification.getContentText());
                i.putExtra("source.page", "notification");
                i.putExtra("activity.name", activityName);
            }
            storeNotifDB(notificationObj);
        } else if ("indirect_photo".equals(newsTypeID)) {
            i = new Intent(context, PhotosFullscreenActivity.class);
            i.putExtra("page.name", "notification");
            i.putExtra("position.in.list", 0);
            i.putExtra("image.position", 0);
            i.putExtra("post.id", postId);
            i.putExtra("language.id", pushNotification.getLanguage());
            i.putExtra("text", pushNotification.getContentText());
            i.putExtra("type", newsTypeID);
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("post.id", postId);
            i.putExtra("language.id", pushNotification.getLanguage());
            if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                i.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
            }
            i.putExtra("push.notify.type", pushNotification.getType());
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("vibe_post".equals(newsTypeID)) {
            // The video and article choice matches the tap path. The article path uses the
            // question id as the post id.
            if (Util.isVideo(pushNotification)) {
                if (Util.isShowNotificationInHome(pushNotification)) {
                    i = new Intent(context, HomeActivity.class);
                } else {
                    i = new Intent(context, VideoDetailPageActivity.class);
                }
                i.putExtra("post.id", postId);
                i.putExtra("notification.id", notificationID);
                i.putExtra("notification.obj", pushNotification);
                String notificationJson = new Gson().toJson(pushNotification);
                if (!TextUtils.isEmpty(notificationJson))
                    i.putExtra("notification.json.string", notificationJson);
                i.putExtra("post.position.in.list", 0);
                i.putExtra("cdn.link", pushNotification.getCdnLink());
                i.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
            } else {
                CommunityPost communityPost = new CommunityPost();
                communityPost.setPostId(pushNotification.getQuestionId());
                i = new Intent(context, NewsDetailActivity.class);
                i.putExtra("card.type", CardType.NOTIFICATION);
                i.putExtra("post.position.in.list", 0);
                Bundle args = new Bundle();
                args.putParcelable("post.object", communityPost);
                i.putExtra("post.bundle", args);
                i.putExtra("hide.header.footer", true);
                i.putExtra("notification.id", notificationID);
                i.putExtra("notification.obj", pushNotification);
                i.putExtra("source.page", "notification");
                i.putExtra("activity.name", activityName);
                i.putExtra("cdn.link", pushNotification.getCdnLink());
                i.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
            }
            storeNotifDB(notificationObj);
        } else if ("vibe_member".equals(newsTypeID)) {
            // Built through the profile screen's IntentBuilder, as on tap, so both paths open the
            // same profile.
            i = UserProfileActivity.IntentBuilder.getBuilder()
                    .setNotificationId(pushNotification.getUserId(), pushNotification.getUid())
                    .build(context);
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("notification.group.type", pushNotification.getGroupId());
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("vibe_map".equals(newsTypeID)) {
            i = new Intent(context, NewsMapActivity.class);
            if (pushNotification.getLoc() != null) {
                CommunityLocation loc = new CommunityLocation();
                loc.setLatitude(String.valueOf(pushNotification.getLoc().getLatitude()));
                loc.setLongitude(String.valueOf(pushNotification.getLoc().getLongitude()));
                loc.setName(pushNotification.getLoc().getName());
                i.putExtra("community.location.object", loc);
            }
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("vibe_info".equals(newsTypeID)) {
            i = new Intent(context, VibeInfoActivity.class);
            i.putExtra("question.info.id", pushNotification.getQuestionId());
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("vibe_home".equals(newsTypeID)) {
            i = new Intent(context, HomeActivity.class);
            if (pushNotification.getLoc() != null) {
                CommunityLocation loc = new CommunityLocation();
                loc.setLatitude(String.valueOf(pushNotification.getLoc().getLatitude()));
                loc.setLongitude(String.valueOf(pushNotification.getLoc().getLongitude()));
                loc.setName(pushNotification.getLoc().getName());
                i.putExtra("community.location.object", loc);
            }
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("notification.home.onclick", true);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("wow_tab".equals(newsTypeID)) {
            i = new Intent(context, HomeActivity.class);
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("tab.selection", "trends.tab");
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            storeNotifDB(notificationObj);
        } else if ("tag".equals(newsTypeID)) {
            i = new Intent(context, TagActivity.class);
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("tag.id", pushNotification.getQuestionId());
            i.putExtra("key.title", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("headlines".equals(newsTypeID)) {
            i = new Intent(context, HeadlinesActivity.class);
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("webview".equals(newsTypeID)
                && !TextUtils.isEmpty(pushNotification.getUrl())) {

            // As on tap, a missing WebView leaves no intent, but the object is still stored below.
            boolean isWebavailable = Util.isWebViewInstalled(context);
            if (!isWebavailable) {
                i = null;
            } else {

                i = new Intent(context, WebViewActivity.class);
                i.putExtra("notification.id", notificationID);
                i.putExtra("notification.obj", pushNotification);
                i.putExtra("content.title", pushNotification.getContentTitle());
                i.putExtra("content.text", pushNotification.getContentText());
                i.putExtra("source.page", "notification");
                i.putExtra("link", pushNotification.getUrl());
                i.putExtra("key.title", pushNotification.getContentText());
                i.putExtra("activity.name", activityName);
            }
            storeNotifDB(notificationObj);
        } else if ("currentaffairs".equals(newsTypeID)) {
            i = new Intent(context, CurrentAffairsActivity.class);
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("autoplay_video".equals(newsTypeID)) {
            i = new Intent(context, AutoPlayVideosActivity.class);
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("post.id", pushNotification.getQuestionId());
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("tandc".equals(newsTypeID)) {
            i = new Intent(context, PostTermsAndConditionsActivity.class);
            i.putExtra("notification.id", notificationID);
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("key.title", pushNotification.getContentText());
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("space".equals(newsTypeID)) {
            i = new Intent(context, SpaceActivity.class);
            i.putExtra("notification.id", notificationID);
            i.putExtra("id", pushNotification.getQuestionId());
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("key.title", pushNotification.getContentText());
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("company".equals(newsTypeID)) {
            i = new Intent(context, CompanyPageActivity.class);
            i.putExtra("notification.id", notificationID);
            i.putExtra("id", pushNotification.getQuestionId());
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("key.title", pushNotification.getContentText());
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        } else if ("product".equals(newsTypeID)) {
            i = new Intent(context, ProductPageActivity.class);
            i.putExtra("notification.id", notificationID);
            i.putExtra("id", pushNotification.getQuestionId());
            i.putExtra("notification.obj", pushNotification);
            i.putExtra("content.title", pushNotification.getContentTitle());
            i.putExtra("content.text", pushNotification.getContentText());
            i.putExtra("source.page", "notification");
            i.putExtra("key.title", pushNotification.getContentText());
            i.putExtra("activity.name", activityName);
            storeNotifDB(notificationObj);
        }
        // Flags are applied only when a branch built an intent. Unlike the tap path, NEW_TASK is
        // not set here.
        if (i != null) {
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        // Lookup uses the same call as the duplicate check. With no stored record the method
        // returns null and the SDK default notification is shown instead.
        NotificationObj storedObj = PreferencesDB.getInstance().getNotificationById(notificationObj);
        if (storedObj == null) {
            return null;
        }
        // Util.isDefaultNotificationView selects between plain text layouts and image layouts that
        // render the title as a bitmap. Both take the same arguments.
        if (Util.isDefaultNotificationView()) {
            return loadNotificationWithOutCustomFont(soundType, text, newsTypeID, NotifyId, i, storedObj);
        } else {
            return loadNotificationWithCustomFont(soundType, text, newsTypeID, NotifyId, i, storedObj);
        }
    }

    /**
     * Treats a push as already seen when the store returns a record with the same uid, ignoring
     * case. Example: stored "AB12" matches incoming "ab12". A null object, a failed lookup or a
     * missing uid counts as not seen.
     */
    private boolean isPresentInDb(NotificationObj notificationObj) {
        if (notificationObj == null) {
            return false;
        }
        NotificationObj dbNotifObj = null;
        try {
            dbNotifObj = PreferencesDB.getInstance().getNotificationById(notificationObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isSame = dbNotifObj != null && dbNotifObj.getUid() != null
                && notificationObj.getUid() != null
                && dbNotifObj.getUid().equalsIgnoreCase(notificationObj.getUid());
        return isSame;
    }

    /**
     * Persists the object, sends the "com.sylalix.A_CUSTOM_INTENT" broadcast and pushes the
     * store's unseen count to Utils.updateNotificationCount. The context field must already be
     * set. Both isNotificationRequired and the onCreateNotification path set it before reaching
     * here.
     */
    private void storeNotifDB(NotificationObj notificationObj) {
        if (notificationObj == null) {
            return;
        }
        PreferencesDB.getInstance().storeNotifiInfo(notificationObj);
        // Inform the UI
        Intent broadcast = new Intent("com.sylalix.A_CUSTOM_INTENT");
        context.sendBroadcast(broadcast);

        int newCount = PreferencesDB.getInstance().getIsSeenCount();
        Utils.updateNotificationCount(newCount);
    }

    /**
     * Every API level gets the same drawable. The version check has no effect on the result.
     */
    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        return R.drawable.pnotification;
    }

    /**
     * Fills the plain text layouts. It builds two RemoteViews, one collapsed and one expanded,
     * plus the tap PendingIntent and the channel id, creates the builder, then sets the text, the
     * play-icon visibility and the images. The builder keeps references to both RemoteViews, so
     * changes made after build() still appear whenever the returned builder is built again. An
     * exception returns whatever builder exists so far, or null.
     */
    private NotificationCompat.Builder loadNotificationWithOutCustomFont(String alarmSound,
                                                                         String text, String newsTypeID, int NotifyId, Intent i,
                                                                         NotificationObj notificationObj) {

        NotificationCompat.Builder mBuilder = null;
        try {
            RemoteViews contentView = new RemoteViews(context.getPackageName(),
                    R.layout.customnotification);
            RemoteViews contentViewBig = new RemoteViews(context.getPackageName(),
                    R.layout.customnotification_expand);
            // CANCEL_CURRENT replaces any earlier PendingIntent with the same request code, and
            // ONE_SHOT makes it usable for one launch. The flags then pass through
            // AndroidUtils.addMutablePropertyToPendingIntent with false.
            int flags = AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT, false);

            // NotifyId is the request code, so notifications with different numbers keep separate
            // tap intents.
            PendingIntent contentIntent = PendingIntent.getActivity(context,
                    NotifyId, i, flags);
            String beepSound = "on";
            String channelId = notificationObj.getNotificationChannelId();
            // Example: alarm sound "on" with stored channel "5" gives "MoE_channel_5". Any other
            // sound value gives "MoE_channel_10". An empty stored channel with sound "on" gives
            // "MoE_channel_0".
            if (!beepSound.equals(alarmSound)) {
                channelId = "10";
            }

            if (TextUtils.isEmpty(channelId)) {
                channelId = "0";
            }
            String NOTIFICATION_CHANNEL_ID = "MoE_channel_" + channelId;

            mBuilder = new NotificationCompat.Builder(context,
                    NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(getNotificationIcon())
                .setTicker(context.getString(R.string.public_vibe))
                .setNumber(count)
                .setAutoCancel(true).setOngoing(false)
                    .setContentText(AndroidUtils.getRichTextFromHtml(text))
                    .setContentTitle(context.getString(R.string.public_vibe))
                    .setGroup(String.valueOf(new Date().getTime()))
                    .setContentIntent(contentIntent)
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .setCustomContentView(contentView)
                    .setCustomBigContentView(contentViewBig);


            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // The text is interpreted as HTML for both the builder's content text and the custom
            // layouts.
            contentView.setTextViewText(R.id.text, AndroidUtils.getRichTextFromHtml(text));
            contentViewBig.setTextViewText(R.id.text, AndroidUtils.getRichTextFromHtml(text));

            // Play icon only for video posts
            if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(notificationObj.getNewsTypeId())) {
                contentView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                contentViewBig.setViewVisibility(R.id.video_icon, View.VISIBLE);
            } else {
                contentView.setViewVisibility(R.id.video_icon, View.GONE);
                contentViewBig.setViewVisibility(R.id.video_icon, View.GONE);
            }

            // Without a downloaded image, bundled drawables are used. Group id "1" picks one small
            // and big pair and every other group picks the other. The small fallback is also kept
            // in the bitmap field.
            if (bitmap == null) {
                Bitmap bigimg;
                if (notificationObj.getGroupId().equals("1")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.img_small_notification_latest_news);
                    bigimg = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.img_big_notification_latest_news);
                } else {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.img_small_notification_breaking_news);
                    bigimg = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.img_big_notification_breaking_news);
                }
                contentView.setImageViewBitmap(R.id.imagenotileft, bitmap);
                contentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                contentView.setViewVisibility(R.id.text, View.VISIBLE);
                contentViewBig.setViewVisibility(R.id.big_picture, View.VISIBLE);
                contentViewBig.setImageViewBitmap(R.id.imagenotileft, bitmap);
                contentViewBig.setImageViewBitmap(R.id.big_picture, bigimg);

            } else {
                // A downloaded image fills both the thumbnail and the big picture. The time view
                // is hidden only in this branch.
                contentView.setImageViewBitmap(R.id.imagenotileft, bitmap);
                contentViewBig.setImageViewBitmap(R.id.imagenotileft, bitmap);
                contentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                contentViewBig.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                contentViewBig.setViewVisibility(R.id.big_picture, View.VISIBLE);
                contentViewBig.setImageViewBitmap(R.id.big_picture, bitmap);
                contentViewBig.setViewVisibility(R.id.texttime, View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mBuilder;
    }

    /**
     * Fills the image layouts. The container background comes from a color string in Util, the
     * title is drawn as a bitmap, and thumbnails are rounded using the image_size and image_radius
     * dimensions. If the color string fails Color.parseColor, the exception is caught before any
     * builder exists, null is returned and the SDK default is shown.
     */
    private NotificationCompat.Builder loadNotificationWithCustomFont(String alarmSound, String text,
                                                                      String newsTypeID, int NotifyId, Intent i,
                                                                      NotificationObj notificationObj) {
        NotificationCompat.Builder mBuilder = null;
        try {
            RemoteViews contentView = new RemoteViews(context.getPackageName(),
                    R.layout.customnotification_collapsed_with_image);
            RemoteViews contentViewBig = new RemoteViews(context.getPackageName(),
                    R.layout.customnotification_expand_with_image);

            // Both layouts get the same background. The color string is parsed once for each view.
            contentView.setInt(R.id.container,"setBackgroundColor", Color.parseColor(Util.getNotificationBackgroundColor()));
            contentViewBig.setInt(R.id.container, "setBackgroundColor", Color.parseColor(Util.getNotificationBackgroundColor()));

            int flags = AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT, false);

            PendingIntent contentIntent = PendingIntent.getActivity(context,
                    NotifyId, i, flags);
            String beepSound = "on";
            // Channel choice is the same as in the plain builder: sound "on" keeps the stored
            // channel, anything else uses "10", and an empty id becomes "0".
            String channelId = notificationObj.getNotificationChannelId();
            if (!beepSound.equals(alarmSound)) {
                channelId = "10";
            }

            if (TextUtils.isEmpty(channelId)) {
                channelId = "0";
            }
            String NOTIFICATION_CHANNEL_ID = "MoE_channel_" + channelId;

            mBuilder = new NotificationCompat.Builder(context,
                    NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(getNotificationIcon())
                .setTicker(context.getString(R.string.public_vibe))
                .setNumber(count)
                .setAutoCancel(true).setOngoing(false)
                    .setContentText(AndroidUtils.getRichTextFromHtml(text))
                    .setContentTitle(context.getString(R.string.public_vibe))
                    .setGroup(String.valueOf(new Date().getTime()))
                    .setContentIntent(contentIntent)
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .setCustomContentView(contentView)
                    .setCustomBigContentView(contentViewBig);


            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Title is drawn into a bitmap so the custom font renders in the notification
            contentView.setImageViewBitmap(R.id.text, Util.getBitmapOfTitleTextViewWithUnicodeSupport(text, false, context, false));
            contentViewBig.setImageViewBitmap(R.id.text, Util.getBitmapOfTitleTextViewWithUnicodeSupport(text, false, context, false));

            if (bitmap == null) {
                Bitmap imgnoti, bigimg;
                // Fallback choice matches the plain builder, with group id "1" selecting one
                // drawable pair.
                if (notificationObj.getGroupId().equals("1")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.img_small_notification_latest_news);
                    bigimg = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.img_big_notification_latest_news);
                } else {
                    bitmap = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.img_small_notification_breaking_news);
                    bigimg = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.img_big_notification_breaking_news);
                }
                // The thumbnail is a rounded copy at image_size by image_size with image_radius
                // corners. The big picture keeps the unrounded drawable.
                imgnoti = AndroidUtils.getRoundedBitmap(bitmap, CommonUtils.getDimension(R.dimen.image_size),
                        CommonUtils.getDimension(R.dimen.image_size), CommonUtils.getDimension(R.dimen.image_radius));
                contentView.setImageViewBitmap(R.id.imagenotileft, imgnoti);
                contentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                contentView.setViewVisibility(R.id.text, View.VISIBLE);
                contentViewBig.setViewVisibility(R.id.big_picture, View.VISIBLE);
                contentViewBig.setImageViewBitmap(R.id.imagenotileft, imgnoti);
                contentViewBig.setImageViewBitmap(R.id.big_picture, bigimg);
                // The logo view is hidden in both layouts when rounding returns no bitmap.
                if (imgnoti == null) {
                    contentView.setViewVisibility(R.id.notification_logo, View.GONE);
                    contentViewBig.setViewVisibility(R.id.notification_logo, View.GONE);
                }

            } else {
                Bitmap imgbig;
                // The downloaded image is rounded for the thumbnail the same way as the fallback.
                imgbig = AndroidUtils.getRoundedBitmap(bitmap, CommonUtils.getDimension(R.dimen.image_size),
                        CommonUtils.getDimension(R.dimen.image_size), CommonUtils.getDimension(R.dimen.image_radius));
                contentView.setImageViewBitmap(R.id.imagenotileft, imgbig);
                contentViewBig.setImageViewBitmap(R.id.imagenotileft, imgbig);
                contentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                contentViewBig.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                if (imgbig == null) {
                    contentView.setViewVisibility(R.id.notification_logo, View.GONE);
                    contentViewBig.setViewVisibility(R.id.notification_logo, View.GONE);
                }
                contentViewBig.setViewVisibility(R.id.big_picture, View.VISIBLE);
                // The expanded view shows the downloaded image unrounded at full size.
                contentViewBig.setImageViewBitmap(R.id.big_picture, bitmap);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mBuilder;
    }

}
