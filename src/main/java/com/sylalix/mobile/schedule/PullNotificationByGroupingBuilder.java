/*
 * Builds and posts one pull notification for a NotificationObj. On API 24 and 25 it uses a
 * standard layout with the image as the large icon. On every other API level it uses custom
 * collapsed and expanded RemoteViews. prepareAndPublish creates the merger that reports back to
 * the caller, and tryPrepareAndPublish then picks the path. Each path resolves the group name, the
 * channel id and the tap PendingIntent, then starts an image load and posts from the loader's
 * callback on the app worker. The notification id comes from the group id, and the sound plays
 * only when firstNotificationCounter is zero.
 */
package com.sylalix.mobile.schedule;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.tasks.ImageCall;
import com.sylalix.mobile.tasks.ImageLoaderListener;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.common.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Pull notification builder.
 */
public class PullNotificationByGroupingBuilder extends NotificationBuilder {
    /**
     * Replaced on every prepareAndPublish call. The callbacks read this field when they fire, so
     * they report to whichever merger the most recent call created. Successful posts call
     * increment and caught failures call incrementOnError.
     */
    private AsyncServiceWorkMerger merger;

    /**
     * The count the merger is built with: one published notification per prepareAndPublish call.
     */
    private static final int NB_TASKS = 1;

    public PullNotificationByGroupingBuilder(Context context) {
        super(context);
    }

    /**
     * Path for API 24 and 25. It builds a standard notification with type as the content text,
     * then hands the builder to publishWithImageForAndroid7, which adds the loaded image as the
     * large icon before building.
     */
    private void prepareAndPublishForAndroid7(final String alarm, final String type,
                                             final String oid, final int number,
                                             final Intent in, final NotificationObj notif,
                                             final int firstNotificationCounter) {
        try {
            CrashlyticsLogger.log("PullNotificationByGroupingBuilder.prepareAndPublishForAndroid7");
            int pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
            // Using number as the request code keeps PendingIntents for different notifications
            // apart. With FLAG_UPDATE_CURRENT, a repeated number replaces the extras of the
            // earlier intent, and FLAG_ONE_SHOT lets it fire only once.
            final PendingIntent pintent = PendingIntent.getActivity(getApplicationContext(), number, in, AndroidUtils.addMutablePropertyToPendingIntent(pendingIntentFlags, false));

            String groupKey = notif.getGroupId();
            String groupName = "";

            // Group ids "1", "2" and "3" map to localized group names. Any other id, null included,
            // leaves the group name empty.
            if ("1".equalsIgnoreCase(groupKey)) {
                groupName = getApplicationContext().getResources().getString(R.string.news);
            } else if ("2".equalsIgnoreCase(groupKey)) {
                groupName = getApplicationContext().getResources().getString(R.string.vibe);
            } else if ("3".equalsIgnoreCase(groupKey)) {
                groupName = getApplicationContext().getResources().getString(R.string.nearby);
            }

            final String channelName = notif.getNotificationChannel();
            String ncId = notif.getNotificationChannelId();

            // When alarm is anything but "on" and the silent channel is enabled, the payload's
            // channel is overridden. For example, alarm "off" with channel id "5" ends up on
            // "channel_10".
            if (!"on".equals(alarm)) {
                if (Util.isSilentChannelEnabled()){
                    ncId = "10";
                }
            }

            // A null or empty channel id falls back to "0", giving "channel_0".
            if (TextUtils.isEmpty(ncId)) {
                ncId = "0";
            }

            // The manager is prepared with the raw id, while the builder below posts to the
            // "channel_"-prefixed form of the same resolved id.
            final NotificationManager notificationManager = createNotificationManager(ncId, alarm, channelName);
            final String notificationChannelId = "channel_" + ncId;

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), notificationChannelId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBuilder.setSmallIcon(getNotificationIconCompat());
            } else {
                mBuilder.setSmallIcon(getNotificationIcon());
            }

            mBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

            // The group is the localized name, not the raw id, so unknown ids all share the
            // empty-string group.
            mBuilder.setTicker(getApplicationContext().getString(R.string.public_vibe))
                    .setNumber(1).setAutoCancel(true).setOngoing(false)
                    .setGroup(groupName)
                    .setContentIntent(pintent)
            .setContentText(type);

            // Priority affects heads-up display before API 26. From API 26 the channel's
            // importance decides instead.
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

            // A failure to start the image load is counted as an error here, and the outer catch
            // is not reached for it.
            try {
                publishWithImageForAndroid7(alarm, notif,
                        firstNotificationCounter, groupKey, notificationManager, notificationChannelId,
                        mBuilder);
            } catch (Exception e) {
                ThrowableX.printStackTraceIfDebug(e);
                merger.incrementOnError();
            }
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            merger.incrementOnError();
        }
    }

    /**
     * Path for every API level except 24 and 25. It fills custom collapsed and expanded layouts
     * and builds the notification before the image arrives. publishWithImageOtherAndroidVersion
     * then only updates the views and posts.
     */
    private void prepareAndPublishForOtherAndroidVersions(final String alarm, final String type,
                                                 final String oid, final int number,
                                                 final Intent in, final NotificationObj notif,
                                                 final int firstNotificationCounter) {
        try {
            CrashlyticsLogger.log("PullNotificationByGroupingBuilder.prepareAndPublishAndroid7Plus");

            //Set the time
            Calendar cal = Calendar.getInstance();
            // Locale.US fixes the AM/PM marker whatever the device language. For example, 15:07
            // formats as "03:07 PM". The time is taken when the notification is prepared, not when
            // the image finishes loading.
            SimpleDateFormat localTimeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
            String displayTime = localTimeFormat.format(cal.getTime());

            //Prepare the views to load the image
            final RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                    R.layout.customnotification);

            //Prepare the expanded views
            final RemoteViews expandView = new RemoteViews(getApplicationContext().getPackageName(),
                    R.layout.customnotification_expand);

            int pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
            final PendingIntent pintent = PendingIntent.getActivity(getApplicationContext(), number, in, AndroidUtils.addMutablePropertyToPendingIntent(pendingIntentFlags, false));

            String groupKey = notif.getGroupId();
            String groupName = "";

            if ("1".equalsIgnoreCase(groupKey)) {
                groupName = getApplicationContext().getResources().getString(R.string.news);
            } else if ("2".equalsIgnoreCase(groupKey)) {
                groupName = getApplicationContext().getResources().getString(R.string.vibe);
            } else if ("3".equalsIgnoreCase(groupKey)) {
                groupName = getApplicationContext().getResources().getString(R.string.nearby);
            }

            final String channelName = notif.getNotificationChannel();
            String ncId = notif.getNotificationChannelId();

            if (!"on".equals(alarm)) {
                if (Util.isSilentChannelEnabled()){
                    ncId = "10";
                }
            }

            if (TextUtils.isEmpty(ncId)) {
                ncId = "0";
            }

            final NotificationManager notificationManager = createNotificationManager(ncId, alarm, channelName);

            final String NOTIFICATION_CHANNEL_ID = "channel_" + ncId;

            // Here the small icon is always getNotificationIcon, with no API-level split.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(getNotificationIcon())
                    .setTicker(getApplicationContext().getString(R.string.public_vibe))
                    .setNumber(1).setAutoCancel(true).setOngoing(false)
                    .setGroup(groupName)
                    .setContentIntent(pintent)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                    .setCustomContentView(remoteViews)
                    .setCustomBigContentView(expandView);

            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

            // The notification is built before the views are filled in. Later setText and
            // visibility calls on these same RemoteViews objects are what the code relies on the
            // posted notification to show.
            final Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            //Open the activity on tap of any of the below views
            remoteViews.setOnClickPendingIntent(R.id.imagenotileft, pintent);
            remoteViews.setOnClickPendingIntent(R.id.text, pintent);
            expandView.setOnClickPendingIntent(R.id.texttime, pintent);

            remoteViews.setTextViewText(R.id.text, type);
            expandView.setTextViewText(R.id.text, type);
            expandView.setTextViewText(R.id.texttime, displayTime);

            // The play icon shows only when the feature flag is on and the news type id is "98".
            // Every other case hides it in both layouts.
            if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(notif.getNewsTypeId())) {
                remoteViews.setViewVisibility(R.id.video_icon, View.VISIBLE);
                expandView.setViewVisibility(R.id.video_icon, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.video_icon, View.GONE);
                expandView.setViewVisibility(R.id.video_icon, View.GONE);
            }

            // If starting the load throws, both views are reset to the text-and-time state without
            // the big picture, and the text-only notification is posted.
            try {
                publishWithImageOtherAndroidVersion(alarm, notif,
                        firstNotificationCounter, remoteViews, expandView, groupKey, notificationManager,
                        NOTIFICATION_CHANNEL_ID, notification);
            } catch (Exception e) {
                // Restores the collapsed icon and text and the expanded time line. It hides the
                // big picture, in case the callback had already switched the expanded view to it.
                remoteViews.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.text, View.VISIBLE);
                expandView.setViewVisibility(R.id.texttime, View.VISIBLE);
                expandView.setViewVisibility(R.id.big_picture, View.GONE);

                if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(notif.getNewsTypeId())) {
                    remoteViews.setViewVisibility(R.id.video_icon, View.VISIBLE);
                    expandView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                } else {
                    remoteViews.setViewVisibility(R.id.video_icon, View.GONE);
                    expandView.setViewVisibility(R.id.video_icon, View.GONE);
                }

                try {
                    // In this fallback the post runs on the current thread, not through the worker
                    // as in the loader callbacks.
                    notificationManager.notify(Util.getInt(groupKey), notification);
                    if (firstNotificationCounter == 0) {
                        NotificationUtils.playSound(getApplicationContext(), alarm, notif.getCustomSoundUri(),
                                notificationManager, NOTIFICATION_CHANNEL_ID, false);
                    }
                } catch (Exception ex) {
                    ThrowableX.printStackTraceIfDebug(ex);
                }

                // Counted as an error even when the text-only notification was posted
                // successfully.
                merger.incrementOnError();
            }
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            merger.incrementOnError();
        }
    }

    /**
     * Starts the image load and publishes from whichever listener method fires. Success adds the
     * bitmap as the large icon and failure posts without it. Each posts under the group-derived id
     * and reports to the merger.
     */
    private void publishWithImageForAndroid7(final String alarm, final NotificationObj notif,
                                 final int firstNotificationCounter, final String groupKey,
                                 final NotificationManager notificationManager,
                                 final String NOTIFICATION_CHANNEL_ID, final NotificationCompat.Builder mBuilder) {
        CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageForAndroid7");
        ImageCall.loadBitmap(getApplicationContext(), notif.getImage(), new ImageLoaderListener() {
            @Override
            public void onLoadingComplete(@Nullable final String imageUri, @Nullable final Bitmap loadedImage) {
                try {
                    CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageForAndroid7.onLoadingComplete");
                    // loadedImage is annotated nullable, so a completed load can still yield a
                    // notification with no large icon.
                    mBuilder.setLargeIcon(loadedImage);
                    final Notification notification = mBuilder.build();
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    // Posting and the sound run on the app worker rather than on the thread that
                    // delivers the loader callback.
                    AppContext.getInstance().worker.post(() -> {
                        try {
                            // Util.getInt(groupKey) is the notification id, so a newer
                            // notification with the same group id replaces the one already shown.
                            notificationManager.notify(Util.getInt(groupKey), notification);
                            if (firstNotificationCounter == 0) {
                                NotificationUtils.playSound(getApplicationContext(), alarm, notif.getCustomSoundUri(),
                                        notificationManager, NOTIFICATION_CHANNEL_ID, false);
                            }
                        } catch (Exception e) {
                            ThrowableX.printStackTraceIfDebug(e);
                        }

                        // Reached even when notify or playSound throws, because the catch above
                        // swallows the error. A failed post therefore still counts as a success.
                        merger.increment();

                        CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageForAndroid7.onLoadingComplete.notified");
                    });
                } catch (Exception e) {
                    CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageForAndroid7.onLoadingComplete.exception " + e);

                    ThrowableX.printStackTraceIfDebug(e);

                    // Only a failure while building or posting the runnable lands here. Errors
                    // inside the runnable never do.
                    merger.incrementOnError();
                }
            }

            @Override
            public void onLoadingFailed(@Nullable String imageUri, @Nullable Throwable exception) {
                try {
                    CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageForAndroid7.onLoadingFailed");

                    // The failed load reuses the builder as prepared, so the notification keeps
                    // the text and icon but has no large icon.
                    final Notification notification = mBuilder.build();
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    AppContext.getInstance().worker.post(() -> {
                        try {
                            notificationManager.notify(Util.getInt(groupKey), notification);
                            if (firstNotificationCounter == 0) {
                                NotificationUtils.playSound(getApplicationContext(), alarm, notif.getCustomSoundUri(),
                                        notificationManager, NOTIFICATION_CHANNEL_ID, false);
                            }
                        } catch (Exception e) {
                            ThrowableX.printStackTraceIfDebug(e);
                        }

                        merger.increment();

                        CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageForAndroid7.onLoadingFailed.notified");
                    });
                } catch (Exception e) {
                    CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageForAndroid7.onLoadingFailed.exception " + e);

                    ThrowableX.printStackTraceIfDebug(e);

                    merger.incrementOnError();
                }
            }
        });
    }

    /**
     * Fills the pre-built notification's RemoteViews with the loaded image and posts it. On a
     * failed load it posts the views as left in prepare, with text and time and no picture.
     */
    private void publishWithImageOtherAndroidVersion(final String alarm, final NotificationObj notif,
                                 final int firstNotificationCounter, final RemoteViews remoteViews,
                                 final RemoteViews expandView, final String groupKey,
                                 final NotificationManager notificationManager,
                                 final String NOTIFICATION_CHANNEL_ID, final Notification notification) {
        CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageAndroid7Plus");

        ImageCall.loadBitmap(getApplicationContext(), notif.getImage(), new ImageLoaderListener() {
            @Override
            public void onLoadingFailed(@Nullable String imageUri, @Nullable Throwable exception) {
                CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageAndroid7Plus.onLoadingFailed");

                try {
                    // The views are untouched on failure. The notification shows the collapsed
                    // text and the expanded time line set earlier, and the video icon state
                    // already chosen.
                    AppContext.getInstance().worker.post(() -> {
                        try {
                            notificationManager.notify(Util.getInt(groupKey), notification);
                            if (firstNotificationCounter == 0) {
                                NotificationUtils.playSound(getApplicationContext(), alarm, notif.getCustomSoundUri(),
                                        notificationManager, NOTIFICATION_CHANNEL_ID, false);
                            }
                        } catch (Exception e) {
                            ThrowableX.printStackTraceIfDebug(e);
                        }

                        merger.increment();

                        CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageAndroid7Plus.onLoadingFailed.notified");
                    });
                } catch (Exception e) {
                    CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageAndroid7Plus.onLoadingFailed.exception " + e);

                    ThrowableX.printStackTraceIfDebug(e);

                    merger.incrementOnError();
                }
            }

            @Override
            public void onLoadingComplete(@Nullable String imageUri, @Nullable final Bitmap loadedImage) {
                CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageAndroid7Plus.onLoadingComplete");

                // The same bitmap goes to the small left image in both layouts. The expanded
                // layout also gets it as the big picture below.
                remoteViews.setImageViewBitmap(R.id.imagenotileft, loadedImage);
                expandView.setImageViewBitmap(R.id.imagenotileft, loadedImage);
                remoteViews.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                expandView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);

                // The expanded layout swaps the time line for the big picture. The fallback in the
                // prepare method reverses exactly these three changes.
                expandView.setViewVisibility(R.id.big_picture, View.VISIBLE);
                expandView.setImageViewBitmap(R.id.big_picture, loadedImage);
                expandView.setViewVisibility(R.id.texttime, View.GONE);

                try {
                    AppContext.getInstance().worker.post(() -> {
                        try {
                            notificationManager.notify(Util.getInt(groupKey), notification);
                            if (firstNotificationCounter == 0) {
                                NotificationUtils.playSound(getApplicationContext(), alarm,
                                        notif.getCustomSoundUri(), notificationManager,
                                        NOTIFICATION_CHANNEL_ID, false);
                            }
                        } catch (Exception e) {
                            ThrowableX.printStackTraceIfDebug(e);
                        }

                        merger.increment();

                        CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageAndroid7Plus.onLoadingComplete.notified");
                    });
                } catch (Exception e) {
                    CrashlyticsLogger.log("PullNotificationByGroupingBuilder.publishWithImageAndroid7Plus.onLoadingComplete.exception " + e);

                    ThrowableX.printStackTraceIfDebug(e);

                    merger.incrementOnError();
                }
            }
        });
        // Runs once loadBitmap has returned, whether or not a listener method has fired yet.
        remoteViews.setViewVisibility(R.id.text, View.VISIBLE);
    }

    /**
     * Dispatches on exact API level. Only 24 (N) and 25 (N_MR1) take the standard-layout path;
     * lower levels and 26 or higher get the custom RemoteViews.
     */
    private void tryPrepareAndPublish(final String alarm, final String type, final String oid,
                                      final int number, final Intent in, final NotificationObj notif,
                                      final int firstNotificationCounter) {
        CrashlyticsLogger.log("PullNotificationByGroupingBuilder.tryPrepareAndPublish");

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            prepareAndPublishForAndroid7(alarm, type, oid, number, in, notif,
                    firstNotificationCounter);
        } else {
            prepareAndPublishForOtherAndroidVersions(alarm, type, oid, number, in, notif,
                    firstNotificationCounter);
        }
    }

    /**
     * Entry point. It creates a fresh merger for this call, so the callback is reported through
     * that merger. Any exception escaping both paths is recorded and ends the work at once.
     */
    @Override
    public void prepareAndPublish(final String alarm, final String type, final String oid,
                                  final int number, final Intent in, final NotificationObj notif,
                                  final int firstNotificationCounter, final AsyncServiceWorkCallback callback) {
        // Created before any work starts, so the error handlers in both paths and the loader
        // callbacks can report to it.
        merger = new AsyncServiceWorkMerger(NB_TASKS, callback);

        CrashlyticsLogger.log("PullNotificationByGroupingBuilder.prepareAndPublish");
        try {
            tryPrepareAndPublish(alarm, type, oid, number, in, notif, firstNotificationCounter);
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.recordException(e);
            // forceFinish is used here rather than incrementOnError, ending the merger for an
            // exception that escaped the path's own handlers.
            merger.forceFinish();
        }
    }
}
