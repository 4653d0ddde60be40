/*
 * Shows a received push notification in the system tray, as a grouped inbox summary, through a
 * per-group builder, or through a single-notification builder. The public publish creates a merger
 * that waits for two completions: one from handleReposting, which may re-post notifications
 * already on the tray, and one from whichever publishing path runs. Before choosing a path,
 * publish reads the unseen notifications of the same group from the preferences database and keeps
 * up to five of them. More than one unseen item yields a summary built here; otherwise the
 * notification's group id decides. The grouped and ungrouped builders publish from a copy of the
 * notification looked up again by id, and a missing copy ends the path without posting.
 */
package com.sylalix.mobile.pushnotifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.appdb.SqlCallback;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.schedule.NotificationBuilder;
import com.sylalix.mobile.schedule.NotificationForAndroid7Builder;
import com.sylalix.mobile.schedule.NotificationWithCustomFontBuilder;
import com.sylalix.mobile.schedule.NotificationWithoutCustomFontBuilder;
import com.sylalix.mobile.tasks.ImageCall;
import com.sylalix.mobile.tasks.ImageLoaderListener;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.common.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PushNotificationPublisher {

    /**
     * Two completions per publish: every branch of the private publish runs handleReposting once
     * and hands the same increment callback to exactly one publishing path.
     */
    private static final int NB_TASKS = 2;

    private Context context;

    /**
     * Replaced by each publish call and read by callbacks that fire later, so publish calls on one
     * instance should not overlap.
     */
    private AsyncServiceWorkMerger merger;

    public PushNotificationPublisher(Context applicationContext) {
        this.context = applicationContext;
    }

    private Context getApplicationContext() {
        return context;
    }


    /**
     * On Android 8 and later the channel for the given id and name is registered before returning;
     * a failure there is only logged, so the manager is still returned and posting goes ahead.
     */
    private NotificationManager createNotificationManager(String notificationChannelId, String channelName) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().
                getSystemService(Context.NOTIFICATION_SERVICE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel mChannel = NotificationUtils.getNotificationChannel(notificationChannelId, channelName);

                // Register the channel with the system.
                notificationManager.createNotificationChannel(mChannel);
            } catch (Exception ex) {
                ThrowableX.printStackTraceIfDebug(ex);
            }
        }

        return notificationManager;
    }

    private int getNotificationIcon() {
        return R.drawable.pnotification;
    }


    private Resources getResources() {
        return context.getResources();
    }

    /**
     * The lookup runs on the worker handler; the grouped and ungrouped builders publish from this
     * stored copy, not from the incoming object.
     */
    private void getStoredNotificationById(final NotificationObj i, final SqlCallback<NotificationObj> callback) {
        PreferencesDB.getInstance().getNotificationById(AppContext.getInstance().worker.getHandler(), i, callback);
    }

    /**
     * Supplies one of the merger's two completions. When reposting is enabled and its sources
     * include "fcm", the completion comes from the helper's callback after it re-posts tray
     * notifications; otherwise it is counted at once. An exception in either place counts as an
     * error completion.
     */
    private void handleReposting(){
        try {
            if (Util.isRepostNotificationsEnabled() && Util.getSourcesToRepostNotifications().contains("fcm")) {
                try {
                    Timber.tag("NotificationDebug").d("FCM - RepushNotifications called");
                    RePostNotificationsHelper rePostNotificationsHelper = new RePostNotificationsHelper(getApplicationContext(), "fcm");
                    rePostNotificationsHelper.rePostExistingNotificationsOnTray(() -> merger.increment());
                } catch (Exception e) {
                    ThrowableX.printStackTraceIfDebug(e);
                    merger.incrementOnError();
                }
            } else {
                merger.increment();
            }
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            merger.incrementOnError();
        }
    }

    /**
     * Copies the unseen list into nots only when it holds two or more items, stopping once nots
     * has five: with seven unseen, the first five are taken. With one item or none, nots stays
     * empty and the private publish picks a group-id path instead.
     */
    private void addUnseenOrPublish(List nots, Intent i, NotificationObj notif, String checkForSoundPlay, String iconUri, String notificationDescription, int exclusiveNotifType, PushNotification pn, String type, String notificationFrom, List unseenNotifications) {
        if (unseenNotifications != null && unseenNotifications.size() > 1) {
            for (NotificationObj n : (List<NotificationObj>) unseenNotifications) {
                if (nots.size() > 4)
                    break;
                else
                    nots.add(n);
            }
            publish(i, notif, checkForSoundPlay, iconUri, notificationDescription, exclusiveNotifType, pn, type, notificationFrom, nots);
        }
        else
            publish(i, notif, checkForSoundPlay, iconUri, notificationDescription, exclusiveNotifType, pn, type, notificationFrom, nots);
    }

    // Grouping was specified
    private void publishWithSpecifiedGroupId(final Intent i, final NotificationObj notif, final String checkForSoundPlay,
                                             final String iconUri, final String notificationDescription, final int exclusiveNotifType,
                                             final AsyncServiceWorkCallback publishCallback) {
        CrashlyticsLogger.log("PushNotificationPublisher.publishWithSpecifiedGroupId");
        // The grouping builder needs the stored copy; when none is found the path still reports
        // done, so the merger's count is met.
        getStoredNotificationById(notif, foundNotif -> {
            if (foundNotif != null) {
                PushNotificationByGroupingBuilder notificationBuilder = new PushNotificationByGroupingBuilder(getApplicationContext());
                notificationBuilder.prepareAndPublish(checkForSoundPlay, iconUri, notificationDescription, exclusiveNotifType, i, foundNotif,
                        0, publishCallback);
            }
            else
                publishCallback.doneWork();
        });
    }


    private void publishWithoutSpecifyingGroupId(final Intent i, final String checkForSoundPlay, final String iconUri,
                                                 final String notificationDescription, final int exclusiveNotifType,
                                                 final PushNotification pn, final String type, List<NotificationObj> pa,
                                                 final AsyncServiceWorkCallback publishCallback) {
        CrashlyticsLogger.log("PushNotificationPublisher.publishWithoutSpecifyingGroupId");
        // Only forwards to the inbox summary, where pn supplies the optional large image and pa
        // the listed items.
        loadNotificationWithGrouping(checkForSoundPlay, iconUri, notificationDescription, exclusiveNotifType, i, pn, type, pa, publishCallback);

    }



    private void publishWithoutGrouping(final Intent i, final NotificationObj notif, final String checkForSoundPlay,
                                        final String iconUri, final String notificationDescription, final int exclusiveNotifType,
                                        final String notificationFrom, final AsyncServiceWorkCallback publishCallback) {
        CrashlyticsLogger.log("PushNotificationPublisher.publishWithoutGrouping");

        // Reposting is started before the stored copy is looked up, and its completion is counted
        // apart from publishCallback.
        handleReposting();

        getStoredNotificationById(notif, foundNotif -> {
            // A stored row with an empty uid is treated like a missing one and nothing is posted.
            if (foundNotif != null && !TextUtils.isEmpty(foundNotif.getUid())) {
                logNotificationPublishedEvent(foundNotif, notificationFrom);
                NotificationBuilder notificationBuilder;
                int sdkInt = Build.VERSION.SDK_INT;
                // Android 7.0 and 7.1 get their own builder; on other versions the default-view
                // setting picks the builder without the custom font, and otherwise the one with
                // it.
                if (sdkInt == Build.VERSION_CODES.N || sdkInt == Build.VERSION_CODES.N_MR1)
                    notificationBuilder = new NotificationForAndroid7Builder(getApplicationContext());
                else if (Util.isDefaultNotificationView())
                    notificationBuilder = new NotificationWithoutCustomFontBuilder(getApplicationContext());
                else
                    notificationBuilder = new NotificationWithCustomFontBuilder(getApplicationContext());

                notificationBuilder.prepareAndPublish(checkForSoundPlay, iconUri, notificationDescription, exclusiveNotifType, i, foundNotif,
                        0, publishCallback);
            }
            else {
                CrashlyticsLogger.log("PushNotificationPublisher.publishWithoutGrouping.skippedDueToNoLocalNotification");
                publishCallback.doneWork();
            }
        });
    }

    private void logNotificationPublishedEvent(NotificationObj storedNotification, String notificationFrom) {
        if (storedNotification == null) return;
        try {
            // The stored JSON is parsed back into a PushNotification for the analytics bundle; a
            // null or empty source is recorded as "fcm", and any failure is only logged, so
            // publishing continues.
            PushNotification notification = new Gson().fromJson(storedNotification.getObj(), PushNotification.class);
            Bundle bundle = AnalyticsUtil.getNotificationBundle(notification, getApplicationContext());

            if (!TextUtils.isEmpty(notificationFrom)) {
                bundle.putString("notification_source", notificationFrom);
            } else {
                bundle.putString("notification_source", "fcm");
            }
            AnalyticsHelper.getInstance().logEvent("trk_notification_published", bundle);
        }
        catch (Exception ex) {
            ThrowableX.printStackTraceIfDebug(ex);
        }
    }

    private String getString(int stringId) {
        return getResources().getString(stringId);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void loadNotificationWithGrouping(
            final String checkForSoundPlay, final String iconUri,
            final String notificationDescription, final int exclusiveNotifType, final Intent i,
            final PushNotification pn, final String type, List<NotificationObj> pa, AsyncServiceWorkCallback callback) {
        CrashlyticsLogger.log("PushNotificationPublisher.loadNotificationWithGrouping");
        // Tapping the summary opens the home screen with an extra marking a group click and, when
        // a first item exists, its group id.
        Intent groupIntent = new Intent(getApplicationContext(), HomeActivity.class);
        groupIntent.putExtra("notification.group.onclick", true);
        String groupTitle = "";
        String groupContent = "";
        if (pa != null && pa.size() > 0) {
            // The first listed notification sets the group. Its title becomes the summary text
            // when the description is "vibe_info" and its text otherwise. Group ids "1", "2" and
            // "3" map to titled sections, and any other id leaves the title empty.
            String groupId = pa.get(0).getGroupId();
            groupContent = "vibe_info".equals(notificationDescription) ? pa.get(0).getTitle() : pa.get(0).getText();
            groupIntent.putExtra("notification.group.type", groupId);
            if (groupId.equalsIgnoreCase("1")) {
                groupTitle = getResources().getString(R.string.must_read);
            } else if (groupId.equalsIgnoreCase("2")) {
                groupTitle = getResources().getString(R.string.vibe);
            } else if (groupId.equalsIgnoreCase("3")) {
                groupTitle = getResources().getString(R.string.nearby_news);
            }
        }

        final String gTitle = groupTitle;

        // The request code is exclusiveNotifType and FLAG_CANCEL_CURRENT is set, so a later
        // summary of the same type cancels the earlier PendingIntent and replaces it;
        // FLAG_ONE_SHOT lets it fire only once.
        int pendingIntentFlags = AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT, false);
        final PendingIntent pending = PendingIntent.getActivity(getApplicationContext(), exclusiveNotifType, groupIntent, pendingIntentFlags);

        if (TextUtils.isEmpty(groupContent))
            groupContent = getResources().getString(R.string.latest_update);

        final String content = groupContent;

        // With an image URI the summary waits for the bitmap, and a failed load still posts,
        // without the large icon. An exception while starting the load ends the path with doneWork
        // and no notification.
        if (pn != null && pn.getImageUri() != null) {
            try {
                ImageCall.loadBitmap(getApplicationContext(), pn.getImageUri(), new ImageLoaderListener() {
                    @Override public void onLoadingComplete(@Nullable String imageUri, @Nullable Bitmap loadedImage) {
                        CrashlyticsLogger.log("PushNotificationPublisher.loadNotificationWithGrouping.onLoadingComplete");
                        loadNotificationToStatusBar(checkForSoundPlay, loadedImage, pa, gTitle, content, pending, callback);
                    }

                    @Override public void onLoadingFailed(@Nullable String imageUri, @Nullable Throwable error) {
                        CrashlyticsLogger.log("PushNotificationPublisher.loadNotificationWithGrouping.onLoadingFailed");
                        loadNotificationToStatusBar(checkForSoundPlay, null, pa, gTitle, content, pending, callback);
                    }
                });
            }
            catch (Exception ex) {
                ThrowableX.printStackTraceIfDebug(ex);
                callback.doneWork();
            }
        }
        else {
            CrashlyticsLogger.log("PushNotificationPublisher.loadNotificationWithGrouping.onNoPushNotification");
            loadNotificationToStatusBar(checkForSoundPlay, null, pa, gTitle, content, pending, callback);
        }
    }

    // Loading notification to pulldown, to display to the user
    public void loadNotificationToStatusBar(
            final String checkForSoundPlay, Bitmap loadedImage,
            final List<NotificationObj> pa, String gTitle, String content,
            PendingIntent pending, AsyncServiceWorkCallback callback) {

        NotificationCompat.InboxStyle inboxStyle;
        inboxStyle = new NotificationCompat.InboxStyle();
        String groupId = "";

        // Each item adds a numbered line, so three items give lines "1." to "3." and a summary of
        // "3 " followed by the latest-update text; the title and summary are set again to the same
        // values on every pass.
        if (pa != null && pa.size() > 0) {
            groupId = pa.get(0).getGroupId();
            int pos = 0;
            for (NotificationObj obj : pa) {
                pos++;
                inboxStyle.setSummaryText(pa.size() + " " + getString(R.string.latest_update));
                inboxStyle.setBigContentTitle(gTitle);
                inboxStyle.addLine(pos + ". " + obj.getText());
            }
        }

        // Every pa.get(0) below runs even when pa is null or empty, so callers must pass at least
        // one item; the only caller in this class passes two or more. With sound "on" the first
        // item's own channel id is used, otherwise channel "10".
        String channelId = "";
        if ("on".equals(checkForSoundPlay)) {
            channelId = pa.get(0).getNotificationChannelId();
        }
        else {
            channelId = "10";
        }

        final String notificationChannelId = channelId;

        NotificationManager notificationManager = createNotificationManager(notificationChannelId, pa.get(0).getNotificationChannel());
        final String soundUri = pa.get(0).getCustomSoundUri();
        // The builder and playSound both use "channel_" followed by the chosen id as the channel.
        final String channelName = "channel_" + notificationChannelId;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelName)
                .setSmallIcon(getNotificationIcon())
                .setLargeIcon(loadedImage)
                .setTicker(getApplicationContext().getString(R.string.public_vibe))
                .setNumber(1)
                .setContentInfo(String.valueOf(pa.size()))
                .setAutoCancel(true)
                .setOngoing(false)
                .setGroup(gTitle)
                .setContentText(content)
                .setContentTitle(gTitle)
                .setContentIntent(pending)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

        mBuilder.setStyle(inboxStyle);

        // Priority only matters before Android 8; from then on the channel's importance governs.
        mBuilder.setPriority(Notification.PRIORITY_MAX);

        Notification note = mBuilder.build();
        note.flags |= Notification.FLAG_AUTO_CANCEL;

        try {
            if (!TextUtils.isEmpty(groupId)) {
                CrashlyticsLogger.log("PushNotificationPublisher.loadNotificationToStatusBar.onValidGroupId");
                final String groupIdAsInt = groupId;
                // Posting runs on the worker with the group id converted by Util.getInt as the
                // notification id, so a newer summary for the same group replaces the previous one
                // on the tray. doneWork is called even when notify or playSound throws.
                AppContext.getInstance().worker.post(() -> {
                    try {
                        notificationManager.notify(Util.getInt(groupIdAsInt), note);
                        NotificationUtils.playSound(getApplicationContext(), checkForSoundPlay, soundUri, notificationManager, channelName, true);
                    }
                    catch (Exception ex) {
                        ThrowableX.printStackTraceIfDebug(ex);
                    }
                    callback.doneWork();
                    CrashlyticsLogger.log("PushNotificationPublisher.loadNotificationToStatusBar.onValidGroupId.notified");
                });
            }
            else {
                CrashlyticsLogger.log("PushNotificationPublisher.loadNotificationToStatusBar.skipped due to empty group id");
                callback.doneWork();
            }
        }
        catch (Exception ex) {
            CrashlyticsLogger.log("PushNotificationPublisher.loadNotificationToStatusBar.exception " + ex);
            ThrowableX.printStackTraceIfDebug(ex);
            callback.doneWork();
        }
    }

    public void publish(final Intent i, final NotificationObj notif, final String checkForSoundPlay,
                        final String iconUri, final String notificationDescription, final int exclusiveNotifType,
                        final PushNotification pn, final String type, String notificationFrom,
                        AsyncServiceWorkCallback callback) {
        // A fresh merger for each call, finishing after two completions before calling back the
        // caller.
        merger = new AsyncServiceWorkMerger(NB_TASKS, callback);
        CrashlyticsLogger.log("PushNotificationPublisher.publish");
        final List<NotificationObj> pa = new ArrayList<>();
        // Group "0" skips the unseen lookup and goes to the private publish with an empty list,
        // which then publishes without grouping.
        if (notif != null && !"0".equals(notif.getGroupId())) {

            PreferencesDB.getInstance().getNotificationByGroupAndUnSeen(notif.getGroupId(),
                    AppContext.getInstance().worker.getHandler(),
                    unseenNotifications ->
                            addUnseenOrPublish(pa, i, notif, checkForSoundPlay, iconUri, notificationDescription, exclusiveNotifType, pn, type, notificationFrom, unseenNotifications));

        } else {
            publish(i, notif, checkForSoundPlay, iconUri, notificationDescription, exclusiveNotifType, pn, type, notificationFrom, pa);
        }
    }

    // Publishes several unseen notifications as one group, otherwise by the notification's group id,
    // or without grouping when the group id is "0"
    private void publish(final Intent i, final NotificationObj notif, final String checkForSoundPlay,
                         final String iconUri, final String notificationDescription, final int exclusiveNotifType,
                         final PushNotification pn, final String type, String notificationFrom,
                         List<NotificationObj> pa) {
        // Every path reports through this one callback, giving the merger its second completion
        // next to handleReposting.
        final AsyncServiceWorkCallback callback = () -> {
            merger.increment();
        };
        // Checked in order: a list of two or more wins, then any group id other than "0".
        // publishWithoutGrouping runs handleReposting itself, so each branch triggers it exactly
        // once.
        if (pa.size() > 1) {
            handleReposting();
            publishWithoutSpecifyingGroupId(i, checkForSoundPlay, iconUri,
                    notificationDescription, exclusiveNotifType, pn, type, pa, callback);
        } else if (!"0".equals(notif.getGroupId())) {
            handleReposting();
            publishWithSpecifiedGroupId(i, notif, checkForSoundPlay, iconUri,
                    notificationDescription, exclusiveNotifType, callback);
        } else {
            publishWithoutGrouping(i, notif, checkForSoundPlay, iconUri,
                    notificationDescription, exclusiveNotifType, notificationFrom, callback);
        }
    }

}
