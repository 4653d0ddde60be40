/*
 * Builds and posts a push notification with custom collapsed and expanded layouts. The title is
 * drawn into a bitmap, and an image loaded by Glide fills the layouts. prepareAndPublish creates a
 * fresh merger for one task and hands off to tryPrepareAndPublish. That method builds the
 * RemoteViews, tap PendingIntent, channel id and Notification, then either starts the Glide load
 * in publishWithImage or falls back to a direct post. The Glide callbacks edit the same
 * RemoteViews objects, then post notify and the optional sound to AppContext's worker. Outcomes
 * reach the caller's callback through the merger as increment on success or incrementOnError on
 * failure.
 */
package com.sylalix.mobile.schedule;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RemoteViews;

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
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.common.AndroidUtils;
import com.sylalix.mobile.utils.common.CommonUtils;

import java.util.Date;

public class NotificationWithCustomFontBuilder extends NotificationBuilder {

    /**
     * Task count given to each new merger; one publish attempt is reported per prepareAndPublish
     * call.
     */
    private static final int NB_TASKS = 1;
    /**
     * This field is replaced on every prepareAndPublish call. Image load callbacks keep the merger
     * that was current when their load started, so each call receives its own report.
     */
    private AsyncServiceWorkMerger merger;

    public NotificationWithCustomFontBuilder(Context context) {
        super(context);
    }


    /**
     * Makes the left image and title slots visible, then starts an asynchronous Glide load of
     * pushNotification's image. Nothing is posted here directly: whichever callback fires posts
     * the already built Notification after editing its RemoteViews. The notification must
     * therefore be built before this is called.
     */
    @SuppressLint("MissingPermission")
    private void publishWithImage(final String alarm, final NotificationObj pushNotification,
                                  int firstNotificationCounter, final RemoteViews remoteViews, final RemoteViews expandView,
                                  final NotificationManager manager, final String channelId, final Notification notification) {
        CrashlyticsLogger.log("NotificationWithCustomFontBuilder.publishWithImage");
        final AsyncServiceWorkMerger callMerger = merger;

        remoteViews.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.text, View.VISIBLE);
        Glide.with(getApplicationContext()).asBitmap()
                .load(pushNotification.getImage())
                .into(new CustomTarget<Bitmap>() {
                    // Left empty because this target keeps no reference to the bitmap that would
                    // need releasing.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            CrashlyticsLogger.log("NotificationWithCustomFontBuilder.publishWithImage.onResourceReady");

                            // The image is sized to image_size on both axes with image_radius
                            // corners. The rounded result goes to the small left slot in both
                            // layouts, while big_picture further down gets the unrounded resource.
                            Bitmap roundedBitmap = AndroidUtils.getRoundedBitmap(resource,
                                    CommonUtils.getDimension(R.dimen.image_size),
                                    CommonUtils.getDimension(R.dimen.image_size),
                                    CommonUtils.getDimension(R.dimen.image_radius));
                            remoteViews.setImageViewBitmap(R.id.imagenotileft, roundedBitmap);
                            expandView.setImageViewBitmap(R.id.imagenotileft, roundedBitmap);
                            remoteViews.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                            expandView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);

                            // When getRoundedBitmap returns null, the logo is hidden in both
                            // layouts; the left slot was still set and made visible just above.
                            if(roundedBitmap == null) {
                                remoteViews.setViewVisibility(R.id.notification_logo, View.GONE);
                                expandView.setViewVisibility(R.id.notification_logo, View.GONE);
                            }

                            expandView.setViewVisibility(R.id.big_picture, View.VISIBLE);
                            expandView.setImageViewBitmap(R.id.big_picture, resource);
                            // Notify and sound run on AppContext's worker rather than inside the
                            // Glide callback. All RemoteViews edits above are made before this
                            // task is posted.
                            AppContext.getInstance().worker.post(() -> {
                                try {
                                    // The notify id comes from the uid, not the PendingIntent
                                    // request code. If the uid doesn't parse, the exception is
                                    // caught below and the task counts as failed with nothing
                                    // posted.
                                    manager.notify(Integer.parseInt(pushNotification.getUid()), notification);
                                    // The sound plays only when firstNotificationCounter is 0; for
                                    // example, a counter of 3 posts the notification silently.
                                    if (firstNotificationCounter == 0) {
                                        NotificationUtils.playSound(getApplicationContext(), alarm,
                                                pushNotification.getCustomSoundUri(), manager, channelId, false);
                                    }
                                    callMerger.increment();
                                } catch (Exception e) {
                                    ThrowableX.printStackTraceIfDebug(e);
                                    callMerger.incrementOnError();
                                }

                                CrashlyticsLogger.log("NotificationWithCustomFontBuilder.publishWithImage.onResourceReady.notified");
                            });

                        } catch (Exception e) {
                            // A failure while preparing the views or posting the task counts as an
                            // error, and this callback posts no notification.
                            CrashlyticsLogger.log("NotificationWithCustomFontBuilder.publishWithImage.onResourceReady.exception " + e);
                            ThrowableX.printStackTraceIfDebug(e);
                            callMerger.incrementOnError();
                        }
                    }

                    // When the load fails, the logo and big picture are hidden and the
                    // notification is posted with the title only. A successful notify on this path
                    // still counts as increment, not as an error.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        try {
                            CrashlyticsLogger.log("NotificationWithCustomFontBuilder.publishWithImage.onLoadFailed");
                            expandView.setViewVisibility(R.id.notification_logo, View.GONE);
                            remoteViews.setViewVisibility(R.id.notification_logo, View.GONE);
                            expandView.setViewVisibility(R.id.big_picture, View.GONE);
                            AppContext.getInstance().worker.post(() -> {
                                try {
                                    manager.notify(Integer.parseInt(pushNotification.getUid()), notification);
                                    if (firstNotificationCounter == 0) {
                                        NotificationUtils.playSound(getApplicationContext(), alarm,
                                                pushNotification.getCustomSoundUri(), manager, channelId, false);
                                    }
                                    callMerger.increment();
                                } catch (Exception e) {
                                    ThrowableX.printStackTraceIfDebug(e);
                                    callMerger.incrementOnError();
                                }

                                CrashlyticsLogger.log("NotificationWithCustomFontBuilder.publishWithImage.onLoadFailed.notified");
                            });

                        } catch (Exception e) {
                            CrashlyticsLogger.log("NotificationWithCustomFontBuilder.publishWithImage.onLoadFailed.exception " + e);
                            ThrowableX.printStackTraceIfDebug(e);
                            callMerger.incrementOnError();
                        }
                    }
                });
    }

    /**
     * Builds both custom layouts, the tap PendingIntent and the Notification, then delegates
     * posting to publishWithImage. An exception thrown before the inner try escapes to
     * prepareAndPublish, which reports an error with nothing posted. Color.parseColor rejecting a
     * malformed background color string is one such case.
     */
    @SuppressLint("MissingPermission")
    private void tryPrepareAndPublish(final String alarm, final String newsTitle, final int myNotificationID,
                                      Intent finalI, final NotificationObj pushNotification,
                                      int firstNotificationCounter) {
        CrashlyticsLogger.log("NotificationWithCustomFontBuilder.tryPrepareAndPublish");
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.customnotification_collapsed_with_image);
        RemoteViews expandView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.customnotification_expand_with_image);

        remoteViews.setInt(R.id.container, "setBackgroundColor", Color.parseColor(Util.getNotificationBackgroundColor()));
        expandView.setInt(R.id.container, "setBackgroundColor", Color.parseColor(Util.getNotificationBackgroundColor()));

        // FLAG_ONE_SHOT lets the intent fire once. FLAG_CANCEL_CURRENT cancels an existing
        // matching PendingIntent with the same request code before this one is created. The
        // combined value passes through addMutablePropertyToPendingIntent with false before use.
        int flagIfCancelExists = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT;
        final int flags = AndroidUtils.addMutablePropertyToPendingIntent(flagIfCancelExists, false);
        // myNotificationID serves only as the PendingIntent request code; the id passed to notify
        // comes from the uid.
        PendingIntent myIntent = PendingIntent.getActivity(getApplicationContext(), myNotificationID,
                finalI, flags);

        final NotificationManager manager = createNotificationManager(pushNotification.getNotificationChannelId(), alarm, pushNotification.getNotificationChannel());

        // The channel id is the prefix plus the push channel id; for example, id 7 gives
        // "channel_7".
        final String channelId = "channel_" + pushNotification.getNotificationChannelId();
        // The group key is the current time in milliseconds, so notifications built in different
        // milliseconds land in separate groups instead of one bundle.
        final Notification notification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(getNotificationIcon())
                .setTicker(getApplicationContext().getString(R.string.public_vibe))
                .setNumber(1)
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentText(AndroidUtils.getRichTextFromHtml(newsTitle))
                .setContentTitle(getApplicationContext().getString(R.string.public_vibe))
                .setGroup(String.valueOf(new Date().getTime()))
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                .setContentIntent(myIntent)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(expandView)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Click intents and the title bitmap are set after build(). The Glide callbacks then
        // change these same RemoteViews objects before notify is called.
        remoteViews.setOnClickPendingIntent(R.id.imagenotileft, myIntent);
        remoteViews.setOnClickPendingIntent(R.id.text, myIntent);
        // The title is rendered to a bitmap and shown through an image setter on R.id.text in both
        // layouts, not as view text.
        remoteViews.setImageViewBitmap(R.id.text, Util.getBitmapOfTitleTextViewWithUnicodeSupport(newsTitle, false, getApplicationContext(), false));
        expandView.setImageViewBitmap(R.id.text, Util.getBitmapOfTitleTextViewWithUnicodeSupport(newsTitle, false, getApplicationContext(), false));

        try {
            // When the context fails the Glide check, nothing is posted here, and the call is
            // still reported through increment, the success path.
            if (Utils.isValidContextForGlide(getApplicationContext())) {
                publishWithImage(alarm, pushNotification, firstNotificationCounter, remoteViews, expandView, manager, channelId, notification);
            } else {
                CrashlyticsLogger.log("NotificationWithCustomFontBuilder.tryPrepareAndPublish.skippedOnNoImage");
                merger.increment();
            }
        } catch (Exception e) {
            // This fallback runs when starting the image load throws. It hides the picture and
            // logo and calls notify directly on the current thread instead of the worker. A notify
            // or sound failure here is only printed.
            CrashlyticsLogger.log("NotificationWithCustomFontBuilder.tryPrepareAndPublish.exception " + e);
            remoteViews.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.text, View.VISIBLE);
            expandView.setViewVisibility(R.id.big_picture, View.GONE);
            remoteViews.setViewVisibility(R.id.notification_logo, View.GONE);
            expandView.setViewVisibility(R.id.notification_logo, View.GONE);
            try {
                manager.notify(Integer.parseInt(pushNotification.getUid()), notification);
                if (firstNotificationCounter == 0) {
                    NotificationUtils.playSound(getApplicationContext(),
                            alarm, pushNotification.getCustomSoundUri(), manager, channelId, false);
                }
            } catch (Exception ex) {
                ThrowableX.printStackTraceIfDebug(ex);
            }
            // Counts the call as failed. The text-only notification is still posted on this path.
            merger.incrementOnError();
        }
    }

    /**
     * Replaces merger with a new one for NB_TASKS tasks and the given callback before anything
     * else, since the publish paths report to it. contentText becomes the title, and
     * notificationNumber becomes the PendingIntent request code.
     */
    @Override
    public void prepareAndPublish(String alarm, String contentText, String type, int notificationNumber,
                                  Intent finalI, NotificationObj pushNotification,
                                  int firstNotificationCounter, AsyncServiceWorkCallback callback) {
        merger = new AsyncServiceWorkMerger(NB_TASKS, callback);
        CrashlyticsLogger.log("NotificationWithCustomFontBuilder.prepareAndPublish");
        try {
            tryPrepareAndPublish(alarm, contentText, notificationNumber, finalI, pushNotification, firstNotificationCounter);
        } catch (Exception e) {
            // Catches failures thrown outside tryPrepareAndPublish's own try, such as an
            // unparseable background color, and reports them as an error.
            CrashlyticsLogger.log("NotificationWithCustomFontBuilder.prepareAndPublish.exception " + e);
            ThrowableX.printStackTraceIfDebug(e);
            merger.incrementOnError();
        }
    }
}
