/*
 * Posts one grouped push notification per call and reports when the work ends through a merger
 * that waits for a single completion. prepareAndPublish picks a path by platform level. API 24 and
 * 25 get a plain text notification; every other level gets collapsed and expanded custom layouts
 * that can show the pushed image. Each path builds a one-shot content intent, maps the push group
 * id to a group key, and gets the channel's notification manager. It then starts an image load
 * whose callbacks post the notify on the app worker and increment the merger, normally or on
 * error.
 */
package com.sylalix.mobile.pushnotifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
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
import com.sylalix.mobile.schedule.NotificationBuilder;
import com.sylalix.mobile.tasks.ImageCall;
import com.sylalix.mobile.tasks.ImageLoaderListener;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.common.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 *
 * Creates push notifications with grouping enabled; Android N (7.0/7.1) uses a plain layout, other versions a custom one.
 *
 */

public class PushNotificationByGroupingBuilder extends NotificationBuilder {
    /**
     * Number of completions the merger waits for before calling back; each publish path reports
     * one completion, so a single increment finishes the work.
     */
    private final static int NB_TASKS = 1;
    /**
     * Set anew by each prepareAndPublish call and read by the image callbacks only when they run,
     * so they report to whichever merger the latest call stored; calls must not overlap if each
     * callback is to reach its own caller.
     */
    private AsyncServiceWorkMerger merger;

    public PushNotificationByGroupingBuilder(Context context) {
        super(context);
    }

    /**
     * Package name the RemoteViews need in order to inflate this app's layouts.
     */
    private String getPackageName() {
        return getApplicationContext().getPackageName();
    }

    /**
     * Custom-layout path: the notification object is built once, its two RemoteViews are filled in
     * afterwards, and it is posted from the image callbacks, with the image and big picture on
     * success or text and time only on failure.
     */
    private void publishNotificationForOtherAndroidVersion(final String alarm, final String channelName, final String newsType, final int notifyRandomNumber, Intent finalI, NotificationObj pushNotification) {
        CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationForAndroidVersion7Above");
        NotificationCompat.Builder builder;

        Calendar calNow = Calendar.getInstance();

        // Wall-clock time at build, e.g. 14:05 formats as "02:05 PM"; Locale.US keeps the AM/PM
        // marker in English whatever the device locale.
        String time = new SimpleDateFormat("hh:mm aa", Locale.US).format(calNow.getTime());

        // Collapsed layout; remoteViews below is the expanded layout shown when the notification
        // is pulled open.
        final RemoteViews oldRemoteViews = new RemoteViews(getPackageName(), R.layout.customnotification);
        final RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.customnotification_expand);

        // FLAG_ONE_SHOT lets the intent fire once; FLAG_UPDATE_CURRENT makes an existing pending
        // intent with the same request code and intent take the new extras.
        final int flags = AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT, false);

        // notifyRandomNumber is the request code, so pushes with different numbers keep separate
        // pending intents instead of sharing one.
        final PendingIntent resultPendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                notifyRandomNumber,
                finalI,
                flags);

        // A groupId other than "1", "2" or "3", null included, leaves the group key empty.
        String groupId = pushNotification.getGroupId();
        // The group key is the localized category label, e.g. groupId "2" groups the notification
        // under the vibe string.
        String category = "";
        if ("1".equalsIgnoreCase(groupId)) {
            category = getResources().getString(R.string.news);
        } else if ("2".equalsIgnoreCase(groupId)) {
            category = getResources().getString(R.string.vibe);
        } else if ("3".equalsIgnoreCase(groupId)) {
            category = getResources().getString(R.string.nearby);
        }


        // createNotificationManager gets the channel id, alarm setting and channel; the builder
        // names the channel as "channel_" plus that id, e.g. id 5 gives "channel_5".
        final NotificationManager mNotifyMgr = createNotificationManager(pushNotification.getNotificationChannelId(), alarm, pushNotification.getNotificationChannel());
        String NOTIFICATION_CHANNEL_ID = "channel_" + pushNotification.getNotificationChannelId();
        builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setTicker(getResources().getString(R.string.public_vibe))
                .setNumber(1)
                .setAutoCancel(true)
                .setOngoing(false)
                .setGroup(category)
                .setContentIntent(resultPendingIntent)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                .setCustomContentView(oldRemoteViews)
                .setCustomBigContentView(remoteViews);

        Notification n = builder.build();
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        // Set after the first build, but it still reaches the notification built below; priority
        // matters on platforms before channels, while from API 26 the channel's importance
        // decides.
        builder.setPriority(Notification.PRIORITY_MAX);

        // Only the value "on", in any letter case, gives the default notification sound; anything
        // else, null included, clears it.
        if ("on".equalsIgnoreCase(alarm)) {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder.setSound(alarmSound);
        } else {
            builder.setSound(null);
        }

        // This is the notification that is posted; the remote views are filled in after this point
        // and before notify runs.
        final Notification notification = builder.build();

        // Clicks on the image, the text and the time views send the same content intent as a tap
        // on the notification body.
        oldRemoteViews.setOnClickPendingIntent(R.id.imagenotileft,
                resultPendingIntent);

        oldRemoteViews.setOnClickPendingIntent(R.id.text,
                resultPendingIntent);

        remoteViews.setOnClickPendingIntent(R.id.texttime,
                resultPendingIntent);
        // The caller's content text fills both layouts; only the expanded layout also shows the
        // time.
        oldRemoteViews.setTextViewText(R.id.text, channelName);
        remoteViews.setTextViewText(R.id.text, channelName);
        remoteViews.setTextViewText(R.id.texttime, time);


        // The play icon shows only when the Util setting allows it and the news type id is "98";
        // both layouts are set so the collapsed and expanded views agree.
        if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(pushNotification.getNewsTypeId())) {
            oldRemoteViews.setViewVisibility(R.id.video_icon, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.video_icon, View.VISIBLE);
        } else {
            oldRemoteViews.setViewVisibility(R.id.video_icon, View.GONE);
            remoteViews.setViewVisibility(R.id.video_icon, View.GONE);
        }

        try {
            // The notify happens only inside these callbacks, on the app worker, so the
            // notification appears only after the load ends, whether it succeeds or fails.
            ImageCall.loadBitmap(getApplicationContext(), pushNotification.getImage(), new ImageLoaderListener() {
                @Override
                public void onLoadingFailed(@Nullable String url, @Nullable Throwable e) {
                    CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationForAndroidVersion7Above.onLoadingFailed");
                    try {
                        AppContext.getInstance().worker.post(() -> {
                            try {
                                // The id comes from groupId, so a later push whose group id maps
                                // to the same int replaces this notification rather than adding
                                // another.
                                mNotifyMgr.notify(Util.getInt(groupId), notification);
                                // The sound follows the notify in the same try, so a failed notify
                                // also skips the sound.
                                NotificationUtils.playSound(getApplicationContext(), alarm, pushNotification.getCustomSoundUri(),mNotifyMgr,NOTIFICATION_CHANNEL_ID,true);
                            } catch (Exception ex) {
                                ThrowableX.printStackTraceIfDebug(ex);
                            }
                            // Counted as a success even when notify threw, so the caller learns
                            // that the work ended.
                            merger.increment();
                            CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationForAndroidVersion7Above.onLoadingFailed.notify");
                        });
                    } catch (Exception ex) {
                        CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationForAndroidVersion7Above.onLoadingFailed.exception " + ex);
                        ThrowableX.printStackTraceIfDebug(ex);
                        // Reached when posting to the worker throws; no notification is shown and
                        // the merger ends with an error.
                        merger.incrementOnError();
                    }
                }

                @Override
                public void onLoadingComplete(@Nullable String imageUri, @Nullable Bitmap bitmap) {
                    try {
                        CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationForAndroidVersion7Above.onLoadingComplete");
                        // The small image goes into both layouts here, before the worker post; the
                        // changes to the expanded layout alone are made on the worker just before
                        // notify.
                        oldRemoteViews.setImageViewBitmap(R.id.imagenotileft, bitmap);
                        remoteViews.setImageViewBitmap(R.id.imagenotileft, bitmap);
                        oldRemoteViews.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.imagenotileft, View.VISIBLE);

                        AppContext.getInstance().worker.post(() -> {
                            try {
                                // With the big picture shown, the time line in the expanded layout
                                // is hidden so the image takes its place.
                                remoteViews.setViewVisibility(R.id.big_picture, View.VISIBLE);
                                remoteViews.setImageViewBitmap(R.id.big_picture, bitmap);
                                remoteViews.setViewVisibility(R.id.texttime, View.GONE);
                                mNotifyMgr.notify(Util.getInt(groupId), notification);
                                NotificationUtils.playSound(getApplicationContext(), alarm, pushNotification.getCustomSoundUri(),mNotifyMgr,NOTIFICATION_CHANNEL_ID,true);
                            } catch (Exception ex) {
                                ThrowableX.printStackTraceIfDebug(ex);
                            }
                            merger.increment();
                            CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationForAndroidVersion7Above.onLoadingComplete.notify");
                        });
                    } catch (Exception ex) {
                        CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationForAndroidVersion7Above.onLoadingComplete.exception " + ex);
                        ThrowableX.printStackTraceIfDebug(ex);
                        merger.incrementOnError();
                    }
                }
            });
            // Runs once loadBitmap returns, which may be before either callback has run.
            oldRemoteViews.setViewVisibility(R.id.text, View.VISIBLE);

        } catch (Exception ex) {
            // Fallback when starting the load throws: both layouts are reset to the text-only
            // look, the play-icon rule is applied again, and the notification is posted at once on
            // this thread.
            oldRemoteViews.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
            oldRemoteViews.setViewVisibility(R.id.text, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.texttime, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.big_picture, View.GONE);
            if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(pushNotification.getNewsTypeId())) {
                oldRemoteViews.setViewVisibility(R.id.video_icon, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.video_icon, View.VISIBLE);
            } else {
                oldRemoteViews.setViewVisibility(R.id.video_icon, View.GONE);
                remoteViews.setViewVisibility(R.id.video_icon, View.GONE);
            }
            try {
                mNotifyMgr.notify(Util.getInt(groupId), notification);
                NotificationUtils.playSound(getApplicationContext(), alarm, pushNotification.getCustomSoundUri(),mNotifyMgr,NOTIFICATION_CHANNEL_ID,true);
            } catch (Exception notifyEx) {
                ThrowableX.printStackTraceIfDebug(notifyEx);
            }
            // An error is reported even when the fallback notify succeeded.
            merger.incrementOnError();
        }
    }

    /**
     * Plain path for API 24 and 25: the caller's text goes in as standard content text with no
     * custom layouts, and the Notification is built only inside the callbacks.
     */
    private void publishNotificationOnAndroid7(final String alarm, final String channelName, final String newsType, int notifyRandomNumber, Intent finalI, NotificationObj pushNotification) {
        CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationOnAndroid7");
        final NotificationCompat.Builder builder;


        final int flags = AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT, false);

        final PendingIntent resultPendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                notifyRandomNumber,
                finalI,
                flags);

        String groupId = pushNotification.getGroupId();
        String category = "";
        if ("1".equalsIgnoreCase(groupId)) {
            category = getResources().getString(R.string.news);
        } else if ("2".equalsIgnoreCase(groupId)) {
            category = getResources().getString(R.string.vibe);
        } else if ("3".equalsIgnoreCase(groupId)) {
            category = getResources().getString(R.string.nearby);
        }


        final NotificationManager mNotifyMgr = createNotificationManager(pushNotification.getNotificationChannelId(), alarm, pushNotification.getNotificationChannel());
        String NOTIFICATION_CHANNEL_ID = "channel_" + pushNotification.getNotificationChannelId();

        builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setSmallIcon(getNotificationIconCompat());
        } else {
            builder.setSmallIcon(getNotificationIcon());
        }

        // Same ticker, count, grouping, intent and color as the custom path; the caller's text
        // replaces the custom views.
        final NotificationCompat.Builder mBuilder = builder.setTicker(getResources().getString(R.string.public_vibe))
                .setNumber(1)
                .setAutoCancel(true)
                .setOngoing(false)
                .setGroup(category)
                .setContentText(channelName)
                .setContentIntent(resultPendingIntent)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

        // Priority and sound are set on the builder before the load starts, so both callbacks
        // build with them.
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        if ("on".equalsIgnoreCase(alarm)) {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(alarmSound);
        } else {
            mBuilder.setSound(null);
        }

        try {
            // Both callbacks post the same text-only notification; the load only decides when it
            // is posted.
            ImageCall.loadBitmap(getApplicationContext(), pushNotification.getImage(), new ImageLoaderListener() {

                @Override
                public void onLoadingComplete(@Nullable String imageUri, @Nullable Bitmap loadedImage) {
                    try {
                        CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationOnAndroid7.onLoadingComplete");
                        AppContext.getInstance().worker.post(() -> {
                            try {
                                // Built on the worker at post time, so each posting gets a fresh
                                // Notification with auto-cancel also set in its flags.
                                final Notification n = mBuilder.build();
                                n.flags |= Notification.FLAG_AUTO_CANCEL;
                                mNotifyMgr.notify(Util.getInt(groupId), n);
                                NotificationUtils.playSound(getApplicationContext(), alarm, pushNotification.getCustomSoundUri(),mNotifyMgr,NOTIFICATION_CHANNEL_ID,true);
                            } catch (Exception ex) {
                                ThrowableX.printStackTraceIfDebug(ex);
                            }
                            // Incremented even when notify threw, so the merger always hears from
                            // a callback that reached the worker.
                            merger.increment();
                            CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationOnAndroid7.onLoadingComplete.notified");
                        });
                    } catch (Exception ex) {
                        CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationOnAndroid7.onLoadingComplete.exception " + ex);
                        ThrowableX.printStackTraceIfDebug(ex);
                        merger.incrementOnError();
                    }
                }


                @Override
                public void onLoadingFailed(@Nullable String url, @Nullable Throwable e) {
                    CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationOnAndroid7.onLoadingFailed");
                    try {
                        AppContext.getInstance().worker.post(() -> {
                            try {
                                final Notification n = mBuilder.build();
                                n.flags |= Notification.FLAG_AUTO_CANCEL;
                                mNotifyMgr.notify(Util.getInt(groupId), n);
                                NotificationUtils.playSound(getApplicationContext(), alarm, pushNotification.getCustomSoundUri(),mNotifyMgr,NOTIFICATION_CHANNEL_ID,true);
                            } catch (Exception ex) {
                                ThrowableX.printStackTraceIfDebug(ex);
                            }
                            merger.increment();
                            CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationOnAndroid7.onLoadingFailed.notified");
                        });
                    } catch (Exception ex) {
                        CrashlyticsLogger.log("PushNotificationByGroupingBuilder.publishNotificationOnAndroid7.onLoadingFailed.exception " + ex);
                        ThrowableX.printStackTraceIfDebug(ex);
                        // Posting to the worker failed, so nothing is shown and the merger ends
                        // with an error.
                        merger.incrementOnError();
                    }
                }
            });
        } catch (Exception ex) {
            // Starting the load threw: nothing is posted on this path and the merger ends with an
            // error.
            ThrowableX.printStackTraceIfDebug(ex);
            merger.incrementOnError();
        }
    }

    @Override
    public void prepareAndPublish(String alarm, String contentText, String type, int notificationNumber, Intent finalI, NotificationObj pushNotification, int firstNotificationCounter, AsyncServiceWorkCallback callback) {
        // A fresh merger for each call; it completes after NB_TASKS increments and then reports to
        // callback.
        merger = new AsyncServiceWorkMerger(NB_TASKS, callback);
        CrashlyticsLogger.log("PushNotificationByGroupingBuilder.prepareAndPublish");
        try {
            // N and N_MR1 are API 24 and 25; every other level, older or newer, takes the
            // custom-layout path, and notificationNumber becomes the pending-intent request code
            // on both paths.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                publishNotificationOnAndroid7(alarm, contentText, type, notificationNumber, finalI, pushNotification);
            } else {
                publishNotificationForOtherAndroidVersion(alarm, contentText, type, notificationNumber, finalI, pushNotification);
            }
        } catch (Exception ex) {
            CrashlyticsLogger.log("PushNotificationByGroupingBuilder.prepareAndPublish.exception " + ex);
            ThrowableX.printStackTraceIfDebug(ex);
            CrashlyticsLogger.recordException(ex);
            // Only exceptions thrown while a path runs on this thread land here; the merger is
            // force-finished rather than incremented, so the caller is not left waiting on a
            // callback that may never run.
            merger.forceFinish();
        }
    }
}
