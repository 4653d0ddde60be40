/*
 * Builds one notification for a push message and posts it, then reports the outcome through an
 * AsyncServiceWorkMerger created for a single task. prepareAndPublish makes the merger and calls
 * tryPrepareAndPublish. That method sets up the tap PendingIntent, the channel and the
 * NotificationCompat builder, then hands off to publishWithImage. publishWithImage loads the
 * message image with Glide. Whether loading succeeds or fails, it builds the notification and
 * posts the notify call and the optional sound to the app worker. Each outcome advances the
 * merger, with increment on success or incrementOnError on failure.
 */
package com.sylalix.mobile.schedule;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.common.AndroidUtils;

import java.util.Date;

public class NotificationForAndroid7Builder extends NotificationBuilder
{
    /**
     * Task count passed to each new merger; one publish attempt is counted as one task.
     */
    private static final int NB_TASKS = 1;
    /**
     * Replaced on every prepareAndPublish call and read later from the Glide and worker callbacks,
     * so it has to be assigned before tryPrepareAndPublish runs.
     */
    private AsyncServiceWorkMerger merger;

    public NotificationForAndroid7Builder(Context context) {
        super(context);
    }

    /**
     * Glide loads the image asynchronously, so this method returns before the notification is
     * posted, and the merger is advanced later from one of the callbacks.
     */
    private void publishWithImage(final String alarm,
                                  final NotificationObj pushNotification,
                                  final int firstNotificationCounter,
                                  final NotificationManager manager,
                                  final String group,
                                  final NotificationCompat.Builder mBuilder) {
        CrashlyticsLogger.log("NotificationForAndroid7Builder.publishWithImage");
        Glide.with(getApplicationContext()).asBitmap().load(pushNotification.getImage()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    CrashlyticsLogger.log("NotificationForAndroid7Builder.publishWithImage.onResourceReady");
                    // The loaded bitmap becomes the large icon; only this callback sets one.
                    mBuilder.setLargeIcon(resource);
                    Notification mNotification = mBuilder.build();
                    // Also adds auto-cancel to the built notification's flags, so a tap removes
                    // the notification.
                    mNotification.flags |= Notification.FLAG_AUTO_CANCEL;

                    // notify and the sound run on the app worker rather than in the Glide
                    // callback, and the worker only posts the Notification already built here.
                    AppContext.getInstance().worker.post(() ->{
                        try {
                            // The notification id is the uid parsed as an int. A non-numeric uid
                            // throws, the exception is caught below, and the task is counted
                            // with incrementOnError.
                            manager.notify(Integer.parseInt(pushNotification.getUid()), mNotification);
                            // Sound plays only for the first of a run: with
                            // firstNotificationCounter 0 playSound is called, and with 1 or more
                            // it is skipped.
                            if (firstNotificationCounter == 0) {
                                NotificationUtils.playSound(getApplicationContext(),
                                        alarm,
                                        pushNotification.getCustomSoundUri(),
                                        manager,
                                        group,
                                        false);
                            }
                            merger.increment();
                        } catch (Exception e) {
                            ThrowableX.printStackTraceIfDebug(e);
                            // The merger advances as failed when notify or the sound fails.
                            merger.incrementOnError();
                        }
                        CrashlyticsLogger.log("NotificationForAndroid7Builder.publishWithImage.onResourceReady.notified");
                    });
                } catch (Exception e) {
                    CrashlyticsLogger.log("NotificationForAndroid7Builder.publishWithImage.onResourceReady.exception " + e);
                    ThrowableX.printStackTraceIfDebug(e);
                    merger.incrementOnError();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                try {
                    CrashlyticsLogger.log("NotificationForAndroid7Builder.publishWithImage.onLoadFailed");
                    Notification mNotification = mBuilder.build();
                    mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                    AppContext.getInstance().worker.post(() ->{
                        try {
                            manager.notify(Integer.parseInt(pushNotification.getUid()), mNotification);
                            if (firstNotificationCounter == 0) {
                                NotificationUtils.playSound(getApplicationContext(),
                                        alarm,
                                        pushNotification.getCustomSoundUri(),
                                        manager,
                                        group,
                                        false);
                            }
                            merger.increment();
                        } catch (Exception e) {
                            ThrowableX.printStackTraceIfDebug(e);
                            merger.incrementOnError();
                        }
                        CrashlyticsLogger.log("NotificationForAndroid7Builder.publishWithImage.onLoadFailed.notified");
                    });
                } catch (Exception e) {
                    CrashlyticsLogger.log("NotificationForAndroid7Builder.publishWithImage.onLoadFailed.exception " + e);
                    ThrowableX.printStackTraceIfDebug(e);
                    merger.incrementOnError();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void tryPrepareAndPublish(final String alarm_to_vibrate,
                                      final String tag,
                                      final int notificationNumber,
                                      Intent finalI,
                                      final NotificationObj pushNotification,
                                      final int firstNotificationCounter) {
        CrashlyticsLogger.log("NotificationForAndroid7Builder.tryPrepareAndPublish");
        // ONE_SHOT lets the intent fire once, and CANCEL_CURRENT replaces an existing pending
        // intent with the same request code and matching Intent. notificationNumber is the request
        // code, so different numbers give separate intents.
        int flag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT;
        int flagFinal = AndroidUtils.addMutablePropertyToPendingIntent(flag, false);
        PendingIntent contentIntent = PendingIntent.getActivity(
                getApplicationContext(), notificationNumber, finalI, flagFinal
        );
        // The push channel id serves as the group argument when the channel is set up.
        NotificationManager manager = createNotificationManager(pushNotification.getNotificationChannelId(), alarm_to_vibrate, pushNotification.getNotificationChannel());
        // The builder's channel id comes from the push channel id, so id 5 gives "channel_5", and
        // the same string is passed to playSound as group.
        String group = "channel_" + pushNotification.getNotificationChannelId();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), group);
        // From Android M the small icon is given as an IconCompat; below M it is the plain
        // resource id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBuilder.setSmallIcon(getNotificationIconCompat());
        } else {
            mBuilder.setSmallIcon(getNotificationIcon());
        }
        mBuilder.setTicker(getApplicationContext().getString(R.string.public_vibe))
                .setNumber(1)
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentText(AndroidUtils.getRichTextFromHtml(tag))
                .setGroup(String.valueOf(new Date().getTime()))
                .setColor(ContextCompat.getColor(getApplicationContext(),R.color.colorAccent))
                .setContentIntent(contentIntent)
                .setPriority(Notification.PRIORITY_MAX);
        try {
            // When the context cannot be used by Glide, no notification is posted, yet the task is
            // counted with increment rather than incrementOnError.
            if (Utils.isValidContextForGlide(getApplicationContext())) {
                publishWithImage(alarm_to_vibrate, pushNotification, firstNotificationCounter, manager, group, mBuilder);
            } else {
                CrashlyticsLogger.log("NotificationForAndroid7Builder.tryPrepareAndPublish.skippedOnNoImage");
                merger.increment();
            }
        } catch (Exception e) {
            CrashlyticsLogger.log("NotificationForAndroid7Builder.tryPrepareAndPublish.exception " + e);
            ThrowableX.printStackTraceIfDebug(e);
            merger.incrementOnError();
        }
    }

    @Override
    public void prepareAndPublish(final String alarm_to_vibrate,
                                  final String tag,
                                  final String title,
                                  final int notificationNumber,
                                  Intent finalI,
                                  final NotificationObj pushNotification,
                                  final int firstNotificationCounter,
                                  final AsyncServiceWorkCallback asyncServiceWorkCallback) {
        // A new merger with the caller's callback is created first, because the steps below and
        // the catch advance it.
        merger = new AsyncServiceWorkMerger(NB_TASKS, asyncServiceWorkCallback);
        CrashlyticsLogger.log("NotificationForAndroid7Builder.prepareAndPublish");
        try {
            tryPrepareAndPublish(alarm_to_vibrate,
                    tag,
                    notificationNumber,
                    finalI,
                    pushNotification,
                    firstNotificationCounter);
        } catch (Exception e) {
            // Errors thrown during setup before Glide is reached, such as while creating the
            // PendingIntent, end the task as failed.
            CrashlyticsLogger.log("NotificationForAndroid7Builder.prepareAndPublish.exception " + e);
            ThrowableX.printStackTraceIfDebug(e);
            merger.incrementOnError();
        }
    }
}
