/*
 * Pulls stored unseen notifications from PreferencesDB and posts them one at a time, either as
 * tray notifications through a NotificationBuilder or as a popup through PopupNotificationService.
 * publish(callback) loads the list through the app worker handler, starts the tray re-post step,
 * then drains a queue. In that queue each item waits for an async eligibility check and then for
 * its publish callback before the next item is taken. An AsyncServiceWorkMerger set for two tasks
 * joins the re-post step and the queue drain, so the caller's callback fires when both have
 * reported or on a forced finish. The fields are replaced on each publish call, so one instance
 * serves one run at a time.
 */
package com.sylalix.mobile.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.constants.NotificationConstatnts;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.PushNotificationPersister;
import com.sylalix.mobile.pushnotifications.RePostNotificationsHelper;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.PopupNotificationService;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PullNotificationPublisher {
    /**
     * Join point for the two tasks of a run: handleReposting reports one and the queue drain
     * reports the other. A fresh one is created in publish(callback).
     */
    private AsyncServiceWorkMerger merger;
    /**
     * Work queue taken from its head. It is a copy of the loaded list, so clearing it when the
     * batch limit is hit leaves the caller's list untouched.
     */
    private CopyOnWriteArrayList<NotificationObj> tobePublished;
    private Context context;
    /**
     * Trigger label. It selects the batch limit in getNotificationThreshold and is sent as the
     * "trigger" analytics value.
     */
    private String triggeredFrom;

    PullNotificationPublisher(Context context, String triggeredFrom) {
        this.context = context;
        this.triggeredFrom = triggeredFrom;
    }

    private Context getApplicationContext() {
        return context;
    }

    /**
     * Maximum number of notifications published in one run. Any label other than the two known
     * ones, null included, falls back to the in-service count.
     */
    private int getNotificationThreshold() {
        if ("screen-unlock".equals(triggeredFrom)) {
            return Util.getNotificationCountOnScreenUnlock();
        }
        else if ("wake-up-service".equals(triggeredFrom)) {
            return Util.getNotificationCountOnWakeup();
        }
        return Util.getNotificationCountInService();
    }

    /**
     * Reports to the merger on each path: from the helper's completion callback, from the error
     * handler, or at once when re-posting is off or "pnservice" is not a listed source.
     */
    private void handleReposting() {

        if(Util.isRepostNotificationsEnabled() && Util.getSourcesToRepostNotifications().contains("pnservice")) {

            try {

                RePostNotificationsHelper helper = new RePostNotificationsHelper(getApplicationContext(), "pnservice");

                helper.rePostExistingNotificationsOnTray(() -> {

                    merger.increment();
                });
            }
            catch(Exception ex) {
                ThrowableX.printStackTraceIfDebug(ex);
                // A failed re-post still counts its task, through the error variant, so the merger
                // can still finish.
                merger.incrementOnError();
            }
        }
        else {
            merger.increment();
        }
    }

    /**
     * The callback advances the queue, so every branch either calls it or hands it to
     * publishAsNotification. A Gson parse exception propagates to publishIfEligibleInnerInternal,
     * which moves on to the next item.
     */
    private void loadSingleNotification(final NotificationObj notification, int count, AsyncServiceWorkCallback callback) {

        CrashlyticsLogger.log("PullNotificationPublisher.loadSingleNotification " + notification.getId() + " and count " + count);

        PushNotification pushNotification = new Gson().fromJson(notification.getObj(), PushNotification.class);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs before each notification on API 26 and up, not once per batch.
            NotificationUtils.deleteNotificationChannels(getApplicationContext());
        }

        if (pushNotification != null) {

            // Null, empty or the literal text "null" becomes NotificationConstatnts.SYLALIX. The
            // branch below usually overrides it: a rich-notification title wins, otherwise the
            // content text replaces it for every type except "vibe_info". The fallback therefore
            // survives only for "vibe_info" without a rich title.
            String contentTitle = pushNotification.getContentTitle() == null || pushNotification.getContentTitle().equals("null") || pushNotification.getContentTitle().isEmpty() ? NotificationConstatnts.SYLALIX : pushNotification.getContentTitle();
            String type = pushNotification.getType();

            if (pushNotification.getRichnotification() != null && !TextUtils.isEmpty(pushNotification.getRichnotification().getTitle()))
                contentTitle = pushNotification.getRichnotification().getTitle();
            else if (!"vibe_info".equals(type))
                contentTitle = pushNotification.getContentText();

            String ringToneUri = pushNotification.getIsAlarmSound();
            // An empty activity name becomes null, and the post id and message id are null when
            // there is no indirect message.
            String activityName = (pushNotification.getActivity() == null || TextUtils.isEmpty(pushNotification.getActivity().getActivityName())) ? null : pushNotification.getActivity().getActivityName();
            String url = pushNotification.getIndirectMessage() == null ? null : pushNotification.getIndirectMessage().getPostId();
            String messageId = pushNotification.getIndirectMessage() == null ? null : pushNotification.getIndirectMessage().getId();

            // Group "4" becomes a popup only while popups are enabled; otherwise it is published
            // as a regular notification. The popup path signals done right away, even when the
            // popup failed to start, because publishAsPopup only logs its errors.
            if (!TextUtils.isEmpty(pushNotification.getGroupId()) && pushNotification.getGroupId().equals("4") && Util.isPopupNotificationEnabled()) {
                publishAsPopup(notification, pushNotification, activityName, url);
                callback.doneWork();
            }
            else {
                publishAsNotification(notification, count, callback, pushNotification, type,
                        contentTitle, ringToneUri, activityName, url, messageId);
            }

        } else {
            CrashlyticsLogger.log("PullNotificationPublisher.loadSingleNotification.skipped " + notification.getId());
            callback.doneWork();
        }
    }

    private void logNotificationPublishedEvent(NotificationObj notif) {

        if(notif == null)
            return;

        try {
            PushNotification pn = new Gson().fromJson(notif.getObj(), PushNotification.class);
            Bundle bundle = AnalyticsUtil.getNotificationBundle(pn, getApplicationContext());

            if(bundle != null) {
                bundle.putString("notification_source", "pull_notification");
                bundle.putString("trigger", triggeredFrom);
            }

            AnalyticsHelper.getInstance().logEvent("trk_notification_published", bundle);
        }
        catch(Exception ex) {
            ThrowableX.printStackTraceIfDebug(ex);
        }
    }

    private void publishAsNotification(NotificationObj notification, int count, AsyncServiceWorkCallback callback,
            PushNotification pushNotification, String type, String contentText, String ringToneUri, String activityName,
            String url, String messageId) {

        CrashlyticsLogger.log("PullNotificationPublisher.publishAsNotification " + notification.getId());

        // The number is taken once, so the intent and the builder receive the same value.
        int notif_number = AppMetrics.getInstance().getNotificationNumber();

        Intent i = new NotificationIntentFactory(getApplicationContext()).newActivityIntent(
                notification, pushNotification, type, activityName, url, messageId, notif_number);

        // Without an intent the item is skipped before its repush count is touched.
        if (i == null) {
            CrashlyticsLogger.log("PullNotificationPublisher.publishAsNotification.skipped(i == null) " + notification.getId());
            callback.doneWork();
            return;
        }

        // The repush count is bumped and the event is logged before any builder runs.
        int repushCount = notification.getRepushCount();

        // Updating DB
        PreferencesDB.getInstance().updateNotificationRepushCount(notification.getId(), repushCount + 1);

        // Logging Event
        logNotificationPublishedEvent(notification);

        NotificationBuilder builder = null;

        // Builder choice keys on the stored NotificationObj group id, not on the parsed payload's.
        // Anything other than "0", null included, gets the grouping builder. "0" picks the Android
        // 7.0/7.1 builder on API 24/25, and otherwise the default-view or custom-font builder
        // according to Util.isDefaultNotificationView().
        if (!"0".equals(notification.getGroupId())) {
            builder = new PullNotificationByGroupingBuilder(getApplicationContext());
        }
        else if ("0".equals(notification.getGroupId())) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                builder = new NotificationForAndroid7Builder(getApplicationContext());
            }
            else {
                if (Util.isDefaultNotificationView())
                    builder = new NotificationWithoutCustomFontBuilder(getApplicationContext());
                else
                    builder = new NotificationWithCustomFontBuilder(getApplicationContext());
            }
        }

        if(builder != null) {
            // The builder receives the callback and from here on is responsible for advancing the
            // queue.
            builder.prepareAndPublish(ringToneUri, contentText, type, notif_number, i, notification, count, callback);
        }
        else {
            CrashlyticsLogger.log("PullNotificationPublisher.publishAsNotification.skippedDueToNoBuilder" + notification.getId());
            callback.doneWork();
        }
    }

    /**
     * Replaces any popup already on screen with a fresh PopupNotificationService start. Any
     * exception, such as a uid that Long.parseLong rejects, is only logged and the service is not
     * started.
     */
    private void publishAsPopup(NotificationObj notification, PushNotification pushNotification,
                                String activityName, String postUid) {

        try {

            CrashlyticsLogger.log("PullNotificationPublisher.publishAsPopup " + notification.getId());

            WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

            // Only a view that is still attached is removed, since WindowManager.removeView throws
            // for a view it does not hold.
            if (PopupNotificationService.windowView != null && PopupNotificationService.windowView.isAttachedToWindow() && windowManager != null) {
                windowManager.removeView(PopupNotificationService.windowView);
            }

            Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, getApplicationContext());
            AnalyticsHelper.getInstance().logEvent("trk_popup_notification_received", bundle);

            Intent serviceIntent = new Intent(getApplicationContext(), PopupNotificationService.class);
            serviceIntent.putExtra("source.page", "notification");
            serviceIntent.putExtra("card.type", CardType.NOTIFICATION.toString());
            serviceIntent.putExtra("post.position.in.list", 0);

            CommunityPost communityPost = new CommunityPost();
            communityPost.setPostId(postUid);
            communityPost.setImageUrl(pushNotification.getImageUri());

            Bundle mBUndle = new Bundle();
            mBUndle.putParcelable("post.object", communityPost);

            serviceIntent.putExtra("post.bundle", mBUndle);
            serviceIntent.putExtra("hide.header.footer", true);

            // When the uid is empty, the "notification.id" extra is left out.
            if (!TextUtils.isEmpty(pushNotification.getUid())) {
                serviceIntent.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
            }

            serviceIntent.putExtra("content.title", pushNotification.getContentTitle());
            serviceIntent.putExtra("content.text", pushNotification.getContentText());
            serviceIntent.putExtra("activity.name", activityName);
            serviceIntent.putExtra("source_actual", "notification");

            getApplicationContext().startService(serviceIntent);
        }
        catch(Exception ex) {
            ThrowableX.printStackTraceIfDebug(ex);
        }
    }

    /**
     * Takes the next queued item. An empty or missing queue ends the drain and reports the second
     * merger task, and null entries are skipped. count is a one-element array so that the lambdas
     * further down the chain can update the shared published total.
     */
    private void publishIfEligible(final int maxNotificationsPerBatch, final int[] count) {

        if(tobePublished == null || tobePublished.isEmpty()) {
            merger.increment();
            return;
        }

        NotificationObj notification = tobePublished.remove(0);

        if(notification == null) {
            publishIfEligible(maxNotificationsPerBatch, count);
            return;
        }

        publishIfEligibleInner(maxNotificationsPerBatch, notification, count);
    }

    private void publishIfEligibleInner(final int maxNotificationsPerBatch, final NotificationObj n, final int[] count) {

        try {

            // Eligibility is decided asynchronously per channel id, and the continuation resumes
            // the chain. If the check throws, this item is dropped and the next one is taken.
            PushNotificationPersister.canProcessNotifications(n.getNotificationChannelId(), b -> {
                publishIfEligibleInnerInternal(maxNotificationsPerBatch, n, count, b);
            });
        }
        catch(Exception ex) {
            publishIfEligible(maxNotificationsPerBatch, count);
        }
    }

    private void publishIfEligibleInnerInternal(final int maxNotificationsPerBatch, final NotificationObj n,
                                                final int[] count, Boolean canProcess) {

        // Items refused here do not add to count, so only attempted publishes use up the batch
        // limit.
        if(canProcess) {
            try {
                loadSingleNotification(n, count[0], () -> {
                    // Example with a limit of 3 and five eligible items: after the third item
                    // count is 3, the queue is cleared, and the next publishIfEligible finds it
                    // empty and reports the task. With a limit of 0 the first item is still
                    // published before this check clears the queue.
                    count[0] += 1;

                    if (count[0] >= maxNotificationsPerBatch) {
                        tobePublished.clear();
                    }

                    publishIfEligible(maxNotificationsPerBatch, count);
                });
            }
            catch(Exception ex) {
                ThrowableX.printStackTraceIfDebug(ex);
                publishIfEligible(maxNotificationsPerBatch, count);
            }
        }
        else {
            publishIfEligible(maxNotificationsPerBatch, count);
        }
    }

    /**
     * NB_TASKS is 2 because handleReposting and the queue drain each report once. A failure to
     * start loading forces the merger to finish instead.
     */
    public void publish(AsyncServiceWorkCallback callback) {
        final int NB_TASKS = 2;

        merger = new AsyncServiceWorkMerger(NB_TASKS, callback);

        CrashlyticsLogger.log("PullNotificationPublisher.publish");

        try {

            // The list callback is delivered through the app worker handler.
            PreferencesDB.getInstance().getNotificationsByGroup(-1, AppContext.getInstance().worker.getHandler(), list -> {
                publish(list);
            });
        }
        catch(Exception ex) {
            merger.forceFinish();
        }
    }

    private void publish(List<NotificationObj> unseenNotifications) {

        try {
            int maxNotificationsPerBatch = getNotificationThreshold();
            // An empty or null list ends the run at once and skips re-posting too.
            boolean isListValid = !CollectionUtils.isEmpty(unseenNotifications);

            if (!isListValid) {
                merger.forceFinish();
                return;
            }

            // Re-posting is started before the drain, and the merger finishes only after both have
            // reported.
            handleReposting();
            publish(unseenNotifications, maxNotificationsPerBatch);
        }
        catch(Exception ex) {
            ThrowableX.printStackTraceIfDebug(ex);
            merger.forceFinish();
        }
    }

    private void publish(List<NotificationObj> unseenNotifications, int maxNotificationsPerBatch) {

        tobePublished = new CopyOnWriteArrayList<>(unseenNotifications);

        if(tobePublished.isEmpty()) {
            merger.increment();
            return;
        }

        // Starts at zero and is shared by every step of this run's drain.
        int[] count = new int[] { 0 };
        publishIfEligible(maxNotificationsPerBatch, count);
    }
}
