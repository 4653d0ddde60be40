/*
 * Builds and posts a push notification with custom collapsed and expanded layouts. The title is
 * set as rich text from HTML, a video icon is optional, and an image loaded by Glide fills the
 * layouts. prepareAndPublish creates a merger for one task, and tryPrepareAndPublish builds the
 * views, tap PendingIntent and Notification before starting the load in publishWithImage. The
 * Glide callbacks edit the same RemoteViews objects, then post notify and the optional sound on
 * AppContext's worker, reporting increment or incrementOnError to the merger field. If starting
 * the load throws, the notification is posted directly with the picture and logo hidden.
 */
package com.sylalix.mobile.schedule;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import java.util.Date;

public class NotificationWithoutCustomFontBuilder extends NotificationBuilder {

    private static final int NB_TASKS = 1;
    /**
     * Created anew by each prepareAndPublish with NB_TASKS as its task count. The Glide callbacks
     * and worker tasks below read this field when they run rather than keeping their own
     * reference.
     */
    private AsyncServiceWorkMerger merger;

    public NotificationWithoutCustomFontBuilder(Context context) {
        super(context);
    }


    /**
     * Unlike NotificationWithCustomFontBuilder, this uses the loaded bitmap unchanged for both the
     * left slot and big_picture, with no rounding and no logo change on success. Posting happens
     * only from the callbacks, so the Notification must already be built.
     */
    @SuppressLint("MissingPermission")
    private void publishWithImage(final String alarm, final NotificationObj pushNotification,
                                  int firstNotificationCounter, final RemoteViews remoteViews, final RemoteViews expandView,
                                  final NotificationManager manager, final String channelId, final Notification notification) {
        CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.publishWithImage");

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
                            CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.publishWithImage.onResourceReady");
                            remoteViews.setImageViewBitmap(R.id.imagenotileft, resource);
                            expandView.setImageViewBitmap(R.id.imagenotileft, resource);
                            remoteViews.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                            expandView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                            expandView.setViewVisibility(R.id.big_picture, View.VISIBLE);
                            expandView.setImageViewBitmap(R.id.big_picture, resource);
                            // Notify and sound run on AppContext's worker rather than inside the
                            // Glide callback, after all view edits above are done.
                            AppContext.getInstance().worker.post(() -> {
                                try {
                                    // If the uid doesn't parse, the exception is caught below
                                    // and the task counts as failed with nothing posted.
                                    manager.notify(Integer.parseInt(pushNotification.getUid()), notification);
                                    // The sound plays only when firstNotificationCounter is 0; for
                                    // example, a counter of 2 posts silently.
                                    if (firstNotificationCounter == 0) {
                                        NotificationUtils.playSound(getApplicationContext(),
                                                alarm, pushNotification.getCustomSoundUri(), manager, channelId, false);
                                    }
                                    merger.increment();
                                } catch (Exception e) {
                                    ThrowableX.printStackTraceIfDebug(e);
                                    merger.incrementOnError();
                                }

                                CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.publishWithImage.onResourceReady.notified");
                            });

                        } catch (Exception e) {
                            // A failure while setting the views or posting the task counts as an
                            // error, and this callback posts no notification.
                            CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.publishWithImage.onResourceReady.exception " + e);
                            ThrowableX.printStackTraceIfDebug(e);
                            merger.incrementOnError();
                        }
                    }

                    // When the load fails, the logo and big picture are hidden and the title-only
                    // notification is posted. A successful notify here still counts as increment.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        try {
                            CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.publishWithImage.onLoadFailed");
                            expandView.setViewVisibility(R.id.notification_logo, View.GONE);
                            remoteViews.setViewVisibility(R.id.notification_logo, View.GONE);
                            expandView.setViewVisibility(R.id.big_picture, View.GONE);
                            AppContext.getInstance().worker.post(() -> {
                                try {
                                    manager.notify(Integer.parseInt(pushNotification.getUid()), notification);
                                    if (firstNotificationCounter == 0) {
                                        NotificationUtils.playSound(getApplicationContext(),
                                                alarm, pushNotification.getCustomSoundUri(), manager, channelId, false);
                                    }
                                    merger.increment();
                                } catch (Exception e) {
                                    ThrowableX.printStackTraceIfDebug(e);
                                    merger.incrementOnError();
                                }

                                CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.publishWithImage.onLoadFailed.notified");
                            });

                        } catch (Exception e) {
                            CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.publishWithImage.onLoadFailed.exception " + e);
                            ThrowableX.printStackTraceIfDebug(e);
                            merger.incrementOnError();
                        }
                    }
                });
    }

    /**
     * Builds both layouts, the tap PendingIntent and the Notification, sets title text and video
     * icon visibility, then delegates posting to publishWithImage. Exceptions thrown before the
     * inner try escape to prepareAndPublish, which reports an error with nothing posted.
     */
    @SuppressLint("MissingPermission")
    private void tryPrepareAndPublish(final String alarm, final String newsTitle, final int myNotificationID,
                                      Intent finalI, final NotificationObj pushNotification,
                                      int firstNotificationCounter) {
        CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.tryPrepareAndPublish");
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.customnotification);
        RemoteViews expandView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.customnotification_expand);

        // FLAG_ONE_SHOT lets the intent fire once. FLAG_CANCEL_CURRENT cancels an existing
        // matching PendingIntent with the same request code first. The value passes through
        // addMutablePropertyToPendingIntent with false before use.
        int flagIfCancelExists = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT;
        final int flags = AndroidUtils.addMutablePropertyToPendingIntent(flagIfCancelExists, false);
        // myNotificationID serves only as the request code; notify uses the uid.
        PendingIntent myIntent = PendingIntent.getActivity(getApplicationContext(), myNotificationID,
                finalI, flags);

        final NotificationManager manager = createNotificationManager(pushNotification.getNotificationChannelId(), alarm, pushNotification.getNotificationChannel());

        // The channel id is the prefix plus the push channel id; for example, id 7 gives
        // "channel_7".
        final String channelId = "channel_" + pushNotification.getNotificationChannelId();
        // The group key is the current time in milliseconds, so notifications built in different
        // milliseconds are not bundled together.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId)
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
                .setCustomBigContentView(expandView);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        final Notification notification = builder.build();
        notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;

        // Click intents and the title are applied after build(). The Glide callbacks later change
        // these same RemoteViews objects before notify is called.
        remoteViews.setOnClickPendingIntent(R.id.imagenotileft, myIntent);
        remoteViews.setOnClickPendingIntent(R.id.text, myIntent);
        // The title HTML becomes rich text and is set as view text in both layouts, the same value
        // used for the content text.
        remoteViews.setTextViewText(R.id.text, AndroidUtils.getRichTextFromHtml(newsTitle));
        expandView.setTextViewText(R.id.text, AndroidUtils.getRichTextFromHtml(newsTitle));

        //Play Icon
        if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(pushNotification.getNewsTypeId())) {
            // The icon shows only when the play-icon setting is on and the news type id equals
            // "98" ignoring case. With the setting off, even type "98" hides it.
            remoteViews.setViewVisibility(R.id.video_icon, View.VISIBLE);
            expandView.setViewVisibility(R.id.video_icon, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.video_icon, View.GONE);
            expandView.setViewVisibility(R.id.video_icon, View.GONE);
        }

        try {
            // When the context fails the Glide check, nothing is posted here, and the call is
            // still reported through increment, the success path.
            if (Utils.isValidContextForGlide(getApplicationContext())) {
                publishWithImage(alarm, pushNotification, firstNotificationCounter, remoteViews, expandView, manager, channelId, notification);
            } else {
                CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.tryPrepareAndPublish.skippedOnNoImage");
                merger.increment();
            }
        } catch (Exception e) {
            // This fallback runs when starting the image load throws. It hides the picture and
            // logo and calls notify directly on the current thread instead of the worker. A notify
            // or sound failure here is only printed.
            CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.tryPrepareAndPublish.exception " + e);
            remoteViews.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.text, View.VISIBLE);
            expandView.setViewVisibility(R.id.big_picture, View.GONE);
            remoteViews.setViewVisibility(R.id.notification_logo, View.GONE);
            expandView.setViewVisibility(R.id.notification_logo, View.GONE);

            //Video Icon
            if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(pushNotification.getNewsTypeId())) {
                // Only the collapsed view's icon is set again here; the expanded view keeps the
                // visibility set before the load started.
                remoteViews.setViewVisibility(R.id.video_icon, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.video_icon, View.GONE);
            }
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
        CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.prepareAndPublish");
        try {
            tryPrepareAndPublish(alarm, contentText, notificationNumber, finalI, pushNotification, firstNotificationCounter);
        } catch (Exception e) {
            // Catches failures thrown outside tryPrepareAndPublish's own try, such as building the
            // layouts or the Notification, and reports them as an error.
            CrashlyticsLogger.log("NotificationWithoutCustomFontBuilder.prepareAndPublish.exception " + e);
            ThrowableX.printStackTraceIfDebug(e);
            merger.incrementOnError();
        }
    }
}
