/*
 * Pulls pending notifications from a server as a WorkManager job, stores new ones locally, and
 * posts them to the tray with custom layouts. doWork checks the gating rules, starts the news
 * request (type 1) and, when configured, a community-location request (type 649). Results come
 * back through onResponse, which may chain a nearby request (type 3) before handing off to
 * fireNotificationAsync. fireNotification reads the stored notifications, applies per-channel rate
 * limits and a source-based threshold, and passes each one to loadSingleNotification, which builds
 * the click intent and picks one of three layout builders. triggeredFrom and hasNotifications
 * carry state between these callbacks on the same worker instance, which every request registers
 * as its listener.
 */
package com.sylalix.mobile.schedule;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.moe.pushlibrary.MoEHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.constants.NotificationConstatnts;
import com.sylalix.mobile.cricket.cricketviews.SummaryScoreBoardActivity;
import com.sylalix.mobile.detailed.GenreDetailActivity;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.detailed.WebViewActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.headlines.HeadlinesActivity;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.navigation.ca.CurrentAffairsActivity;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.map.NewsMapActivity;
import com.sylalix.mobile.network.retrofit.NetworkResponseHandler;
import com.sylalix.mobile.other.NewsDetailActivity;
import com.sylalix.mobile.other.WhiteListActivity;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.pushnotifications.MagazinesActivity;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.pushnotifications.NotificationResponse;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.RePostNotificationsHelper;
import com.sylalix.mobile.pushnotifications.VibeInfoActivity;
import com.sylalix.mobile.search.KeywordActivity;
import com.sylalix.mobile.search.PostTermsAndConditionsActivity;
import com.sylalix.mobile.settings.UpdateActivity;
import com.sylalix.mobile.space.company.activities.CompanyPageActivity;
import com.sylalix.mobile.space.industry.activities.SpaceActivity;
import com.sylalix.mobile.space.product.activities.ProductPageActivity;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.PopupNotificationService;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.common.AndroidUtils;
import com.sylalix.mobile.utils.common.CommonUtils;
import com.sylalix.mobile.video.AutoPlayVideosActivity;
import com.sylalix.mobile.video.VideoDetailPageActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The worker is its own network listener. Every request made here calls setListener(this), and
 * onResponse and onErrorResponse tell the requests apart by the integer type tag set on each
 * handler: 1 for news, 3 for nearby and 649 for location. doWork returns success on every path,
 * whatever the responses later turn out to be.
 */
public class PullNotificationWorkManagerService extends Worker implements NetworkResponseHandler.ResponseHandlerListener {

    private static final String TAG = PullNotificationWorkManagerService.class.getSimpleName();

    /**
     * Passed to setNumber on every notification builder; the code in this class only reads it. The
     * local count in fireNotification is a separate variable that shadows this field.
     */
    private static int count = 1;
    /**
     * Holds the watermark that either pull method loads from PreferencesDB; this class only reads
     * it from storage and sends it as a request parameter.
     */
    private String latestTS = null;
    /**
     * Assigned in loadSingleNotification to the PendingIntent built for each routed notification,
     * using the same request code that the layout builders use.
     */
    private PendingIntent contentIntent1;
    /**
     * The "source" input value for this run, read in doWork. It selects the notification
     * threshold, is added to analytics bundles, and decides whether reposting is allowed when
     * nothing new arrived. It can be null when no source was supplied, which falls into the
     * default threshold.
     */
    private String triggeredFrom;
    /**
     * Shared by the type 1 and type 3 responses and only ever set to true. A non-empty news
     * response therefore still leads to firing even when the later nearby response is empty.
     */
    boolean hasNotifications = false;

    /**
     * WorkManager creates the instance and supplies the parameters whose input data doWork reads.
     */
    public PullNotificationWorkManagerService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Returns the system NotificationManager after registering the channel on Android O and later.
     * A channel registration error is printed and swallowed, so the caller still gets the manager
     * and goes on to post even if the channel could not be created.
     */
    private NotificationManager createNotificationManager(String channelId, String sound, String channelName) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                notificationManager.createNotificationChannel(NotificationUtils.getNotificationChannel(channelId, channelName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return notificationManager;
    }

    /**
     * Requests the member's community location. The reply is parsed as CommunityLocation and
     * routed to onResponse with type 649. The triggered event is logged only after makeRequest
     * returns without throwing, so a failure while building or sending the request logs nothing.
     */
    private void fetchCommunityLocation(String triggeredFrom) {
        try {
            String url = "https://api.newsfeed.example/rest-2/restapi/v3/user/location/" + AppContext.getMemberId() + "?" + Util.getDefaultParamsOld();
            NetworkResponseHandler handler = new NetworkResponseHandler();
            handler.setClazz(CommunityLocation.class);
            handler.setListener(this);
            handler.setType(649);
            handler.makeRequest(url);
            fireFetchCommunityLocationTriggeredEvent(triggeredFrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a location fetch failure with a message and status code. onErrorResponse passes -1 as
     * the code, while the null and empty response cases pass Util.getErrorStatusCode(null).
     */
    private void fireFetchCommunityLocationFailureEvent(String message, int statusCode) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putInt("status_code", statusCode);
        AnalyticsHelper.getInstance().logEvent("trk_community_location_fetch_failure", bundle);
    }

    /**
     * Logs that a location fetch was started and which trigger source started it.
     */
    private void fireFetchCommunityLocationTriggeredEvent(String triggeredFrom) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("triggered", true);
        bundle.putString("source", triggeredFrom);
        AnalyticsHelper.getInstance().logEvent("trk_community_location_fetch_triggered", bundle);
    }

    /**
     * Logged by doWork when shouldTrigger returns false, tagged with the trigger source, so
     * skipped runs can be counted per source.
     */
    private void firePullNotificationsSkipped(String triggeredFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("source", triggeredFrom);
        AnalyticsHelper.getInstance().logEvent("trk_pull_notification_service_skipped", bundle);
    }

    /**
     * Logged by doWork after the news request has been issued and the pull timestamp stored.
     */
    private void firePullNotificationsTriggered(String triggeredFrom) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("triggered", true);
        bundle.putString("source", triggeredFrom);
        AnalyticsHelper.getInstance().logEvent("trk_pull_notification_service_triggered", bundle);
    }

    /**
     * Returns the same small icon drawable whatever the API level.
     */
    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        return R.drawable.pnotification;
    }

    /**
     * Maps the trigger source to how many notifications one run may post. "screen-unlock" and
     * "wake-up-service" have their own limits, and any other value, including null, uses the
     * in-service limit. equals is called on the literals, so a null source does not throw.
     */
    private int getNotificationThreshold() {
        if ("screen-unlock".equals(triggeredFrom)) {
            return Util.getNotificationCountOnScreenUnlock();
        } else if ("wake-up-service".equals(triggeredFrom)) {
            return Util.getNotificationCountOnWakeup();
        } else {
            return Util.getNotificationCountInService();
        }
    }

    /**
     * True while fewer than the configured minutes have passed since the stored pull timestamp.
     * For example, with a 30 minute minimum the window is 30 * 60 * 1000 = 1,800,000 ms, so a pull
     * stored 20 minutes ago blocks this run. doWork stores that timestamp right after issuing the
     * news request.
     */
    private boolean hasRecentPull() {
        long prevNotificationPullTs = AppMetrics.getInstance().getPrevNotificationPullTs();
        return System.currentTimeMillis() - prevNotificationPullTs < Util.getMinMinutesSincePreviousPullNotification() * 60 * 1000;
    }

    /**
     * Counts a notification as already stored only when the lookup returns a row whose uid matches
     * this one, ignoring case. No row, a null uid on either side, or a different uid all count as
     * absent, which lets storeInDB store the item.
     */
    private boolean isPresentInDb(NotificationObj notificationObj) {
        NotificationObj existingNotificationObj = PreferencesDB.getInstance().getNotificationById(notificationObj);
        return existingNotificationObj != null && existingNotificationObj.getUid() != null && notificationObj.getUid() != null && existingNotificationObj.getUid().equalsIgnoreCase(notificationObj.getUid());
    }

    /**
     * The same window test as hasRecentPull, measured from the install timestamp, so pulls are
     * held back for the configured number of minutes after install.
     */
    private boolean isRecentInstall() {
        long appInstallTs = AppMetrics.getInstance().getAppInstallTs();
        return System.currentTimeMillis() - appInstallTs < Util.getMinMinutesSinceInstallForPullNotification() * 60 * 1000;
    }

    /**
     * Posts one ungrouped notification whose title is drawn as a bitmap, with a rounded thumbnail
     * and a big picture. Glide loads the image asynchronously, and the tray entry is posted from
     * the Glide callback on success or failure, not at the end of this method. If starting the
     * image request throws, the catch block posts the text-only version at once.
     */
    private void loadNotificationWithCustomFont(final String sound, String tickerText,
                                                final String pushNotify, int notificationNumber, Intent intent,
                                                final NotificationObj data, final int isFirst) {
        try {

            final RemoteViews collapsedContentView = new RemoteViews(getApplicationContext().getPackageName(),
                    R.layout.customnotification_collapsed_with_image);
            final RemoteViews expandedContentView = new RemoteViews(getApplicationContext().getPackageName(),
                    R.layout.customnotification_expand_with_image);

            //set common background color
            collapsedContentView.setInt(R.id.container, "setBackgroundColor", Color.parseColor(Util.getNotificationBackgroundColor()));
            // Color.parseColor throws IllegalArgumentException on a malformed color string. The
            // outer catch then prints it and nothing is posted for this item.
            expandedContentView.setInt(R.id.container, "setBackgroundColor", Color.parseColor(Util.getNotificationBackgroundColor()));

            int notifyID = notificationNumber;
            // ONE_SHOT lets the PendingIntent be used once. CANCEL_CURRENT replaces any live
            // PendingIntent with the same request code and an equal intent, so the click carries
            // the extras set on this intent.
            int intentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT;

            // Android 12 and later reject a PendingIntent that states no mutability, so the flags
            // pass through AndroidUtils with false before use.
            int intentFlagsmale = AndroidUtils.addMutablePropertyToPendingIntent(intentFlags, false);
            // notifyID is the request code. loadSingleNotification takes it from the AppMetrics
            // notification number, so intents with different numbers get separate PendingIntents.
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notifyID, intent, intentFlagsmale);

            // get notification manager
            NotificationManager notificationManager = createNotificationManager(data.getNotificationChannelId(), sound, data.getNotificationChannel());

            // The builder's channel id is the stored channel id with a "channel_" prefix; for
            // example, id "3" gives "channel_3". On Android O and later a notification is shown
            // only on an existing channel, so this string has to match the id that
            // NotificationUtils gives the channel.
            String channelCode = "channel_" + data.getNotificationChannelId();

            // The group key is the current time in milliseconds, so each notification from this
            // path sits in its own group and is not bundled with others. The title and text on the
            // builder are the plain fallback; the custom views carry what is displayed.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelCode)
                    .setSmallIcon(getNotificationIcon()).setTicker(getApplicationContext().getString(R.string.public_vibe)).setNumber(count)
                    .setAutoCancel(true).setOngoing(false)
                    .setContentText(AndroidUtils.getRichTextFromHtml(tickerText))
                    .setContentTitle(getApplicationContext().getString(R.string.public_vibe))
                    .setGroup(String.valueOf(new Date().getTime()))
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                    .setContentIntent(contentIntent)
                    .setCustomContentView(collapsedContentView).setCustomBigContentView(expandedContentView);

            mBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;
            // PRIORITY_MAX affects only devices before Android O; from O onward the channel's
            // importance decides how the notification is shown.
            mBuilder.setPriority(Notification.PRIORITY_MAX);
            Notification notification = mBuilder.build();

            // Only the collapsed layout's image and text get explicit click targets; taps
            // elsewhere use the builder's content intent.
            collapsedContentView.setOnClickPendingIntent(R.id.imagenotileft, contentIntent);
            collapsedContentView.setOnClickPendingIntent(R.id.text, contentIntent);

            //collapsed view
            Bitmap textViewBitmap = Util.getBitmapOfTitleTextViewWithUnicodeSupport(tickerText, false, getApplicationContext(), false);
            collapsedContentView.setImageViewBitmap(R.id.text, textViewBitmap);
            //expanded view
            Bitmap textViewBitmap1 = Util.getBitmapOfTitleTextViewWithUnicodeSupport(tickerText, false, getApplicationContext(), false);
            expandedContentView.setImageViewBitmap(R.id.text, textViewBitmap1);
            // A null URL makes Glide call onLoadFailed, which posts the version without an image.
            String imageUrl = data.getImage();
            try {

                if (Utils.isValidContextForGlide(getApplicationContext())) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imageUrl)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    try {
                                        // The thumbnail is scaled and rounded to the image_size
                                        // and image_radius dimensions. The unrounded resource is
                                        // kept for the big picture below.
                                        Bitmap roundedBitmap = AndroidUtils.getRoundedBitmap(
                                                resource,
                                                CommonUtils.getDimension(R.dimen.image_size),
                                                CommonUtils.getDimension(R.dimen.image_size),
                                                CommonUtils.getDimension(R.dimen.image_radius));
                                        collapsedContentView.setImageViewBitmap(R.id.imagenotileft, roundedBitmap);
                                        expandedContentView.setImageViewBitmap(R.id.imagenotileft, roundedBitmap);
                                        collapsedContentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                                        expandedContentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                                        // If rounding returns null, the logo is hidden as well.
                                        // The image slot stays visible with a null bitmap.
                                        if (roundedBitmap == null) {
                                            collapsedContentView.setViewVisibility(R.id.notification_logo, View.GONE);
                                            expandedContentView.setViewVisibility(R.id.notification_logo, View.GONE);
                                        }
                                        // Big picture
                                        expandedContentView.setViewVisibility(R.id.big_picture, View.VISIBLE);
                                        expandedContentView.setImageViewBitmap(R.id.big_picture, resource);

                                        // The tray id is the uid parsed as a long and cast to an
                                        // int. A non-numeric uid throws, is caught below, and
                                        // nothing is posted. The same uid replaces an earlier tray
                                        // entry.
                                        notificationManager.notify((int) Long.parseLong(data.getUid()), notification);
                                        // isFirst is the index of this item among those
                                        // fireNotification has attempted in this run, so only the
                                        // first attempted notification plays a sound. Later ones
                                        // are posted silently by this code.
                                        if (isFirst == 0) {
                                            NotificationUtils.playSound(getApplicationContext(), sound, data.getCustomSoundUri());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // On load failure the logo and big picture are hidden, and the
                                    // notification is still posted with its title but no
                                    // thumbnail.
                                    try {
                                        expandedContentView.setViewVisibility(R.id.notification_logo, View.GONE);
                                        collapsedContentView.setViewVisibility(R.id.notification_logo, View.GONE);
                                        expandedContentView.setViewVisibility(R.id.big_picture, View.GONE);
                                        notificationManager.notify((int) Long.parseLong(data.getUid()), notification);
                                        if (isFirst == 0) {
                                            NotificationUtils.playSound(getApplicationContext(), sound, data.getCustomSoundUri());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }

                // The collapsed layout's thumbnail and title slots are made visible whether or not
                // the Glide request was started.
                collapsedContentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                collapsedContentView.setViewVisibility(R.id.text, View.VISIBLE);

            } catch (Exception e) {
                // Reached if the image request itself throws. The text-only notification is
                // posted in that case.
                collapsedContentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                // Same view setup as the success path, minus any image, before posting directly
                // from here.
                collapsedContentView.setViewVisibility(R.id.text, View.VISIBLE);
                expandedContentView.setViewVisibility(R.id.big_picture, View.GONE);
                collapsedContentView.setViewVisibility(R.id.notification_logo, View.GONE);
                expandedContentView.setViewVisibility(R.id.notification_logo, View.GONE);
                try {
                    notificationManager.notify((int) Long.parseLong(data.getUid()), notification);
                    if (isFirst == 0) {
                        NotificationUtils.playSound(getApplicationContext(), sound, data.getCustomSoundUri());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows the custom-font builder but uses the plain layouts. The title is set as
     * HTML-rendered text, a play icon is shown for news type "98" when the setting is on, and the
     * unrounded image serves as both thumbnail and big picture. The entry is again posted from the
     * Glide callbacks.
     */
    private void loadNotificationWithOutCustomFont(final String sound, String tickerText,
                                                   final String pushNotify, int notificationNumber, Intent intent,
                                                   final NotificationObj data, final int isFirst) {
        try {

            final RemoteViews collapsedContentView = new RemoteViews(getApplicationContext().getPackageName(),
                    R.layout.customnotification);
            final RemoteViews expandedContentView = new RemoteViews(getApplicationContext().getPackageName(),
                    R.layout.customnotification_expand);

            int notifyID = notificationNumber;
            // The same one-shot, cancel-current flags as the custom-font path, with request code
            // notificationNumber.
            int intentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT;
            int intentFlagsmale = AndroidUtils.addMutablePropertyToPendingIntent(intentFlags, false);
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notifyID, intent, intentFlagsmale);

            // get notification manager
            NotificationManager notificationManager = createNotificationManager(data.getNotificationChannelId(), sound, data.getNotificationChannel());

            String channelCode = "channel_"+data.getNotificationChannelId();

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelCode)
                    .setSmallIcon(getNotificationIcon())
                    .setTicker(getApplicationContext().getString(R.string.public_vibe))
                    .setNumber(count)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setContentText(AndroidUtils.getRichTextFromHtml(tickerText))
                    .setContentTitle(getApplicationContext().getString(R.string.public_vibe))
                    .setGroup(String.valueOf(new Date().getTime()))
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                    .setContentIntent(contentIntent)
                    .setCustomContentView(collapsedContentView)
                    .setCustomBigContentView(expandedContentView);

            mBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;
            mBuilder.setPriority(Notification.PRIORITY_MAX);

            Notification notification = mBuilder.build();

            collapsedContentView.setOnClickPendingIntent(R.id.imagenotileft, contentIntent);
            collapsedContentView.setOnClickPendingIntent(R.id.text, contentIntent);

            // The ticker text passes through the HTML converter, so tags in the title render as
            // formatting instead of raw markup.
            collapsedContentView.setTextViewText(R.id.text, AndroidUtils.getRichTextFromHtml(tickerText)); //collapsed view
            expandedContentView.setTextViewText(R.id.text, AndroidUtils.getRichTextFromHtml(tickerText));//expanded view

            //show play icon if video
            if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(data.getNewsTypeId())) {
                collapsedContentView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                expandedContentView.setViewVisibility(R.id.video_icon, View.VISIBLE);
            } else {
                collapsedContentView.setViewVisibility(R.id.video_icon, View.GONE);
                expandedContentView.setViewVisibility(R.id.video_icon, View.GONE);
            }

            String imageUrl = data.getImage();
            try {
                CustomTarget<Bitmap> target;
                if (Utils.isValidContextForGlide(getApplicationContext())) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imageUrl)
                            .into(target = new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    try {
                                        // The loaded bitmap is used as it is, without rounding, in
                                        // both thumbnail slots and the big picture.
                                        collapsedContentView.setImageViewBitmap(R.id.imagenotileft, resource);
                                        expandedContentView.setImageViewBitmap(R.id.imagenotileft, resource);
                                        collapsedContentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                                        expandedContentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                                        expandedContentView.setViewVisibility(R.id.big_picture, View.VISIBLE);
                                        expandedContentView.setImageViewBitmap(R.id.big_picture, resource);
                                        // Same id rule as the custom-font path: the uid is parsed
                                        // as a long and cast to an int, and a failure means nothing is posted.
                                        notificationManager.notify((int) Long.parseLong(data.getUid()), notification);
                                        if (isFirst == 0) {
                                            NotificationUtils.playSound(getApplicationContext(), sound, data.getCustomSoundUri());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    try {
                                        // On load failure the logo and big picture are hidden and
                                        // the text-only version is posted.
                                        expandedContentView.setViewVisibility(R.id.notification_logo, View.GONE);
                                        collapsedContentView.setViewVisibility(R.id.notification_logo, View.GONE);
                                        expandedContentView.setViewVisibility(R.id.big_picture, View.GONE);
                                        notificationManager.notify((int) Long.parseLong(data.getUid()), notification);
                                        if (isFirst == 0) {
                                            NotificationUtils.playSound(getApplicationContext(), sound, data.getCustomSoundUri());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }

                collapsedContentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                collapsedContentView.setViewVisibility(R.id.text, View.VISIBLE);

            } catch (Exception e) {
                // The image request threw, so the text-only notification is posted with these
                // view changes.
                collapsedContentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                collapsedContentView.setViewVisibility(R.id.text, View.VISIBLE);
                expandedContentView.setViewVisibility(R.id.big_picture, View.GONE);
                collapsedContentView.setViewVisibility(R.id.notification_logo, View.GONE);
                expandedContentView.setViewVisibility(R.id.notification_logo, View.GONE);

                //show play icon if video
                if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(data.getNewsTypeId())) {
                    collapsedContentView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                } else {
                    collapsedContentView.setViewVisibility(R.id.video_icon, View.GONE);
                }
                try {
                    notificationManager.notify((int) Long.parseLong(data.getUid()), notification);
                    if (isFirst == 0) {
                        NotificationUtils.playSound(getApplicationContext(), sound, data.getCustomSoundUri());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns one stored notification into a tray entry or a popup. It parses the stored JSON back
     * into a PushNotification, chooses the display message, logs "received" analytics to both
     * trackers, then either starts the popup service or builds a type-specific activity Intent and
     * hands off to a layout builder. It returns without posting when the JSON parses to null, the
     * type is not listed, or a type-specific requirement is missing.
     */
    private void loadSingleNotification(NotificationObj data, int isFirst) {
        String url = data.getObj();
        Gson gson = new Gson();

        // The JSON was written by storeInDB with Gson, so the fields read below are the server
        // notification's. Gson returns null for null or empty input, which the check below
        // handles; malformed JSON throws and is caught in fireNotification.
        PushNotification response = gson.fromJson(url, PushNotification.class);

        // NotificationUtils.deleteNotificationChannels runs before every notification on Android O
        // and later. Each builder then registers its channel again through
        // createNotificationManager before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.deleteNotificationChannels(getApplicationContext());
        }
        if (response != null) {

            String message;
            // Final message: the rich title if set. Otherwise the content text for every type
            // except vibe_info, even when that text is null. vibe_info keeps its content title, or
            // SYLALIX when the title is empty or the string "null".
            if (response.getContentTitle() != null && !response.getContentTitle().equals("null") && !response.getContentTitle().isEmpty()){
               message = response.getContentTitle();
            } else{
               message = NotificationConstatnts.SYLALIX;
            }
            // The type string decides the message rule above and which click route is built below.
            final String pushNotify = response.getType();
            if (response.getRichnotification() != null && !TextUtils.isEmpty(response.getRichnotification().getTitle())){
                message = response.getRichnotification().getTitle();
            } else if (!"vibe_info".equals(pushNotify)){
                message = response.getContentText();
            }
            // Passed on to choose the silent channel in the grouped path and to playSound.
            final String sound = response.getIsAlarmSound();

            // activityName is forwarded to the target screen only when the payload names a
            // non-empty activity; otherwise the extra is null.
            String activityName = null;
            if (response.getActivity() != null && !TextUtils.isEmpty(response.getActivity().getActivityName())){
                activityName = response.getActivity().getActivityName();
            }
            // postId and id both come from the indirect message and stay null without one. The
            // genre route below requires id, and several routes send postId as the post or match
            // id.
            String postId = null;
            if (response.getIndirectMessage() != null) postId = response.getIndirectMessage().getPostId();

            String id = null;
            if (response.getIndirectMessage() != null) id = response.getIndirectMessage().getId();

            // The received event carries a pull marker and the trigger source. When the bundle is
            // null, those two keys are simply not added.
            Bundle bundle = AnalyticsUtil.getNotificationBundle(response, getApplicationContext());
            if (bundle != null) {
                bundle.putString("notification_source", "pull_notification");
                bundle.putString("trigger", triggeredFrom);
            }
            AnalyticsHelper.getInstance().logEvent("trk_notification_received", bundle);
            com.moengage.core.Properties moEngageProperties = AnalyticsUtil.getNotificationProperties(response, getApplicationContext());
            MoEHelper.getInstance(getApplicationContext()).trackEvent("trk_notification_received", moEngageProperties);
            //show popup notification if enabled for this group
            if (!TextUtils.isEmpty(response.getGroupId()) && (response.getGroupId().equals("4") && Util.isPopupNotificationEnabled())) {
                //remove popup if already present
                try {
                    WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                    // Only one popup view is kept: a view from an earlier popup that is still
                    // attached is removed from the window before the new one starts.
                    if (PopupNotificationService.windowView != null && PopupNotificationService.windowView.isAttachedToWindow()) {
                        if (windowManager != null) windowManager.removeView(PopupNotificationService.windowView);
                    }

                    // The popup event bundle is rebuilt, so it lacks the notification_source and
                    // trigger keys added above.
                    bundle = AnalyticsUtil.getNotificationBundle(response, getApplicationContext());
                    AnalyticsHelper.getInstance().logEvent("trk_popup_notification_received", bundle);

                    Intent intent = new Intent(getApplicationContext(), PopupNotificationService.class);
                    intent.putExtra("source.page", "notification");
                    intent.putExtra("card.type", CardType.NOTIFICATION.toString());
                    intent.putExtra("post.position.in.list", 0);
                    CommunityPost newsItem = new CommunityPost();
                    newsItem.setPostId(postId);
                    newsItem.setImageUrl(response.getImageUri());
                    Bundle postBundle = new Bundle();
                    postBundle.putParcelable("post.object", newsItem);
                    intent.putExtra("post.bundle", postBundle);
                    intent.putExtra("hide.header.footer", true);
                    if (!TextUtils.isEmpty(response.getUid())) {
                        // A non-numeric uid throws NumberFormatException here. The surrounding
                        // catch absorbs it, so the popup is not started, and the method still
                        // returns.
                        intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                    }
                    intent.putExtra("content.title", response.getContentTitle());
                    intent.putExtra("content.text", response.getContentText());
                    intent.putExtra("activity.name", activityName);
                    intent.putExtra("source_actual", "notification");
                    getApplicationContext().startService(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
                return;
            }

            Intent intent = null;
            // One number from AppMetrics serves as the request code of every PendingIntent for
            // this notification and as the NotifyId extra on some routes. This class does not
            // change it.
            int number = AppMetrics.getInstance().getNotificationNumber();
            // Three types share the article route. Videos open either the home screen or the video
            // page, depending on Util. Other posts open the article detail screen with a
            // CommunityPost that carries only the post id.
            if ("direct".equals(pushNotify)
                    || "indirect_postid".equals(pushNotify)
                    || "indirect_title".equals(pushNotify)) {
                //on click intent
                if (Util.isVideo(response)) {
                    if (Util.isShowNotificationInHome(response)) {
                        intent = new Intent(getApplicationContext(), HomeActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), VideoDetailPageActivity.class);
                    }
                    intent.putExtra("source.page", "notification");
                    intent.putExtra("post.id", postId);
                    // Long.parseLong here and in the routes below runs outside any local try. A
                    // non-numeric uid throws to fireNotification, which prints it, and that item
                    // still counts toward the run's threshold.
                    if (!TextUtils.isEmpty(response.getUid())) {
                        intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                    }
                    intent.putExtra("post.position.in.list", 0);
                    intent.putExtra("content.title", response.getContentTitle());
                    intent.putExtra("content.text", response.getContentText());
                    intent.putExtra("activity.name", activityName);
                    intent.putExtra("cdn.link", response.getCdnLink());
                    intent.putExtra("recommended.cdn.link", response.getRecommendationCdnLink());
                    intent.putExtra("notification.obj", response);
                    // The full payload also travels as a JSON string when Gson produces one,
                    // beside the object form in notification.obj.
                    String notificationObjString = new Gson().toJson(response);
                    if (!TextUtils.isEmpty(notificationObjString)) {
                        intent.putExtra("notification.json.string", notificationObjString);
                    }
                } else {
                    CommunityPost newsItem = new CommunityPost();
                    newsItem.setPostId(postId);
                    intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                    intent.putExtra("card.type", CardType.NOTIFICATION);
                    intent.putExtra("post.position.in.list", 0);
                    Bundle postBundle = new Bundle();
                    postBundle.putParcelable("post.object", newsItem);
                    intent.putExtra("post.bundle", postBundle);
                    intent.putExtra("hide.header.footer", true);
                    intent.putExtra("activity.name", activityName);
                    if (!TextUtils.isEmpty(response.getUid())) {
                        intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                    }
                    intent.putExtra("source.page", "notification");
                    intent.putExtra("content.title", response.getContentTitle());
                    intent.putExtra("content.text", response.getContentText());
                    intent.putExtra("cdn.link", response.getCdnLink());
                    intent.putExtra("recommended.cdn.link", response.getRecommendationCdnLink());
                    intent.putExtra("notification.obj", response);
                }
            } else if ("indirect_keyword".equals(pushNotify)) {
                // More than one whitelisted post opens the whitelist screen; zero, one or a null
                // list falls to the keyword screen. For example, two post ids go to
                // WhiteListActivity and one goes to KeywordActivity.
                String key = response.getIndirectMessage().getKeyWord();
                String[] whiteList = response.getIndirectMessage().getWhiteListPost();
                String[] blackList = response.getIndirectMessage().getBlackListPost();
                if (whiteList != null && whiteList.length > 1) {

                    intent = new Intent(getApplicationContext(), WhiteListActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("key.title", response.getContentTitle());
                    intent.putExtra("black.list", blackList);
                    intent.putExtra("white.list", whiteList);
                    // "notification.id" is first put as the raw uid string and then overwritten by
                    // the parsed long when the uid is non-empty, because a later putExtra with the
                    // same key replaces the value.
                    intent.putExtra("notification.id", response.getUid());
                    intent.putExtra("header.title", true);
                    if (!TextUtils.isEmpty(response.getUid())) {
                        intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                    }
                    intent.putExtra("source.page", "notification");
                    intent.putExtra("content.title", response.getContentTitle());
                    intent.putExtra("content.text", response.getContentText());
                    intent.putExtra("notification.obj", response);
                    intent.putExtra("activity.name", activityName);
                } else {

                    intent = new Intent(getApplicationContext(), KeywordActivity.class);
                    if (!TextUtils.isEmpty(key)) intent.putExtra("keyword", key);
                    intent.putExtra("type", 1);
                    intent.putExtra("key.title", response.getContentTitle());
                    intent.putExtra("black.list", blackList);
                    intent.putExtra("notification.id", response.getUid());
                    intent.putExtra("white.list", whiteList);
                    intent.putExtra("header.title", true);
                    if (!TextUtils.isEmpty(response.getUid())) {
                        intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                    }
                    intent.putExtra("source.page", "notification");
                    intent.putExtra("content.title", response.getContentTitle());
                    intent.putExtra("content.text", response.getContentText());
                    intent.putExtra("notification.obj", response);
                    intent.putExtra("activity.name", activityName);
                }
            } else if ("indirect_magazine".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), MagazinesActivity.class);
                // The magazine and update routes also receive the whole stored JSON as "extras",
                // so those screens can read fields this method does not copy.
                intent.putExtra("NotifyId", number);
                intent.putExtra("extras", data.getObj());
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("source.page", "notification");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("indirect_update".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), UpdateActivity.class);
                intent.putExtra("extras", data.getObj());
                intent.putExtra("NotifyId", number);
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("source.page", "notification");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("indirect_cricketmatch".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), SummaryScoreBoardActivity.class);
                // The post id from the indirect message is sent as the match id and as the post
                // id.
                intent.putExtra("matchid", postId);
                intent.putExtra("m_status", "started");
                intent.putExtra("NotifyId", number);
                intent.putExtra("post.id", postId);
                intent.putExtra("language.id", response.getLanguage());
                // When the payload has no language, the stored language id replaces the empty
                // value put just above.
                if (TextUtils.isEmpty(response.getLanguage())) {
                    intent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
                }
                // This content.title holds the content text, but it is overwritten a few lines
                // below by the real content title under the same key.
                intent.putExtra("content.title", response.getContentText());
                intent.putExtra("cricket_type", "cricket");
                intent.putExtra("type", response.getType());
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("source.page", "notification");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("indirect_cricketcontest".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), SummaryScoreBoardActivity.class);
                intent.putExtra("matchid", postId);
                intent.putExtra("m_status", "started");
                intent.putExtra("NotifyId", number);
                intent.putExtra("cricket_type", "contest");
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("source.page", "notification");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("indirect_genreLevel1".equals(pushNotify)) {
                // A genre notification without an id returns here, so nothing is posted and no
                // sound plays, although the received event has already been logged.
                if (TextUtils.isEmpty(id)) return;
                intent = new Intent(getApplicationContext(), GenreDetailActivity.class);
                intent.putExtra("genreid", id);
                intent.putExtra("page.name", "genre");
                // The uid from the stored object is put first, and the payload uid overwrites it
                // when present. Both are parsed with Long.parseLong.
                if (!TextUtils.isEmpty(data.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(data.getUid()));
                }
                intent.putExtra("post.id", postId);
                intent.putExtra("language.id", response.getLanguage());
                if (TextUtils.isEmpty(response.getLanguage())) {
                    intent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
                }
                intent.putExtra("type", response.getType());
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("source.page", "notification");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("indirect_photo".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), PhotosFullscreenActivity.class);
                intent.putExtra("page.name", "notification");
                intent.putExtra("position.in.list", 0);
                intent.putExtra("image.position", 0);
                intent.putExtra("post.id", postId);
                intent.putExtra("language.id", response.getLanguage());
                intent.putExtra("text", response.getContentText());
                // The type is sent under both "type" and "push.notify.type", and post.id is put
                // twice with the same value.
                intent.putExtra("type", pushNotify);
                intent.putExtra("post.id", postId);
                if (TextUtils.isEmpty(response.getLanguage())) {
                    intent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
                }
                intent.putExtra("push.notify.type", response.getType());
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("source.page", "notification");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("vibe_post".equals(pushNotify)) {
                // vibe_post uses the same video test as the article route. Non-video posts use the
                // question id as the post id instead of the indirect message id.
                if (Util.isVideo(response)) {
                    if (Util.isShowNotificationInHome(response)) {
                        intent = new Intent(getApplicationContext(), HomeActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), VideoDetailPageActivity.class);
                    }
                    intent.putExtra("post.id", postId);
                    if (!TextUtils.isEmpty(response.getUid())) {
                        intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                    }
                    intent.putExtra("post.position.in.list", 0);
                    intent.putExtra("cdn.link", response.getCdnLink());
                    intent.putExtra("recommended.cdn.link", response.getRecommendationCdnLink());
                    intent.putExtra("notification.obj", response);
                    String notificationObjString = new Gson().toJson(response);
                    if (!TextUtils.isEmpty(notificationObjString)) {
                        intent.putExtra("notification.json.string", notificationObjString);
                    }
                    intent.putExtra("activity.name", activityName);
                } else {
                    CommunityPost newsItem = new CommunityPost();
                    newsItem.setPostId(response.getQuestionId());
                    intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                    intent.putExtra("source.page", "notification");
                    intent.putExtra("card.type", CardType.NOTIFICATION);
                    intent.putExtra("post.position.in.list", 0);
                    Bundle postBundle = new Bundle();
                    postBundle.putParcelable("post.object", newsItem);
                    intent.putExtra("post.bundle", postBundle);
                    intent.putExtra("hide.header.footer", true);
                    if (!TextUtils.isEmpty(response.getUid())) {
                        intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                    }
                    intent.putExtra("source.page", "notification");
                    intent.putExtra("cdn.link", response.getCdnLink());
                    intent.putExtra("recommended.cdn.link", response.getRecommendationCdnLink());
                    intent.putExtra("notification.obj", response);
                    intent.putExtra("activity.name", activityName);
                }
            } else if ("vibe_member".equals(pushNotify)) {
                // The profile intent comes from UserProfileActivity's builder, keyed by user id
                // and uid; notification.id is then put again as a long when the uid is numeric.
                intent = UserProfileActivity.IntentBuilder.getBuilder()
                        .setNotificationId(response.getUserId(), response.getUid())
                        .build(getApplicationContext());
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("source.page", "notification");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("vibe_map".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), NewsMapActivity.class);
                // Without a location, the map intent gets no extras here beyond source_actual
                // added later, and it is still posted.
                if (response.getLoc() != null) {
                    CommunityLocation communityLocation = new CommunityLocation();
                    communityLocation.setLatitude(String.valueOf(response.getLoc().getLatitude()));
                    communityLocation.setLongitude(String.valueOf(response.getLoc().getLongitude()));
                    communityLocation.setName(response.getLoc().getName());
                    intent.putExtra("community.location.object", communityLocation);
                    if (!TextUtils.isEmpty(response.getUid())) {
                        intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                    }
                    intent.putExtra("source.page", "notification");
                    intent.putExtra("content.title", response.getContentTitle());
                    intent.putExtra("content.text", response.getContentText());
                    intent.putExtra("notification.obj", response);
                    intent.putExtra("activity.name", activityName);
                }
            } else if ("vibe_info".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), VibeInfoActivity.class);
                intent.putExtra("question.info.id", response.getQuestionId());
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("source.page", "notification");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("vibe_home".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), HomeActivity.class);
                // Home with a location gets the location and an on-click marker; without one it
                // opens home with only source_actual added later.
                if (response.getLoc() != null) {
                    CommunityLocation communityLocation = new CommunityLocation();
                    communityLocation.setLatitude(String.valueOf(response.getLoc().getLatitude()));
                    communityLocation.setLongitude(String.valueOf(response.getLoc().getLongitude()));
                    communityLocation.setName(response.getLoc().getName());
                    intent.putExtra("community.location.object", communityLocation);
                    intent.putExtra("notification.home.onclick", true);
                    if (!TextUtils.isEmpty(response.getUid())) {
                        intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                    }
                    intent.putExtra("source.page", "notification");
                    intent.putExtra("content.title", response.getContentTitle());
                    intent.putExtra("content.text", response.getContentText());
                    intent.putExtra("notification.obj", response);
                    intent.putExtra("activity.name", activityName);
                }
            } else if ("wow_tab".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), HomeActivity.class);
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                // Opens home on the trends tab; this route sends no activity name.
                intent.putExtra("tab.selection", "trends.tab");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("source.page", "notification");
                intent.putExtra("notification.obj", response);
            } else if ("tag".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), TagActivity.class);
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("tag.id", response.getQuestionId());
                intent.putExtra("key.title", response.getContentText());
                intent.putExtra("source.page", "notification");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("headlines".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), HeadlinesActivity.class);
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("source.page", "notification");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("webview".equals(pushNotify)) {
                // The WebView route needs a non-empty URL and an installed WebView. If either is
                // missing, the method returns with nothing posted.
                if (TextUtils.isEmpty(response.getUrl())) return;
                if (!Util.isWebViewInstalled(getApplicationContext())) return;
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("link", response.getUrl());
                intent.putExtra("key.title", response.getContentText());
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("source.page", "notification");
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("currentaffairs".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), CurrentAffairsActivity.class);
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("source.page", "notification");
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("autoplay_video".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), AutoPlayVideosActivity.class);
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("source.page", "notification");
                intent.putExtra("post.id", response.getQuestionId());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("tandc".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), PostTermsAndConditionsActivity.class);
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("source.page", "notification");
                intent.putExtra("key.title", response.getContentText());
                intent.putExtra("notification.obj", response);
                intent.putExtra("activity.name", activityName);
            } else if ("space".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), SpaceActivity.class);
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                // space, company and product share one shape: the question id is sent as "id" and
                // the content text doubles as the key title.
                intent.putExtra("id", response.getQuestionId());
                intent.putExtra("notification.obj", response);
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("source.page", "notification");
                intent.putExtra("key.title", response.getContentText());
                intent.putExtra("activity.name", activityName);
            } else if ("company".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), CompanyPageActivity.class);
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("id", response.getQuestionId());
                intent.putExtra("notification.obj", response);
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("source.page", "notification");
                intent.putExtra("key.title", response.getContentText());
                intent.putExtra("activity.name", activityName);
            } else if ("product".equals(pushNotify)) {
                intent = new Intent(getApplicationContext(), ProductPageActivity.class);
                if (!TextUtils.isEmpty(response.getUid())) {
                    intent.putExtra("notification.id", Long.parseLong(response.getUid()));
                }
                intent.putExtra("id", response.getQuestionId());
                intent.putExtra("notification.obj", response);
                intent.putExtra("content.title", response.getContentTitle());
                intent.putExtra("content.text", response.getContentText());
                intent.putExtra("source.page", "notification");
                intent.putExtra("key.title", response.getContentText());
                intent.putExtra("activity.name", activityName);
            }

            // Any type not listed above leaves intent null, and the method returns without
            // posting.
            if (intent == null) return;
            intent.putExtra("source_actual", "notification");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // UPDATE_CURRENT keeps an existing PendingIntent with this request code and an equal
            // intent but swaps in this intent's extras.
            int intentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
            int intentFlagsmale = AndroidUtils.addMutablePropertyToPendingIntent(intentFlags, false);
            contentIntent1 = PendingIntent.getActivity(getApplicationContext(),
                    number, intent, intentFlagsmale);

            // Any group id other than "0", including null, goes to the grouped builder. Only "0"
            // uses the per-notification builders, and Util decides between plain text and the
            // bitmap title.
            if (data != null && !"0".equals(data.getGroupId())) {
                loadSingleNotificationwithGrouping(sound, message, pushNotify, number, intent, data, isFirst);
            } else if (data != null && "0".equals(data.getGroupId())) {
                if (Util.isDefaultNotificationView()) {
                    loadNotificationWithOutCustomFont(sound, message, pushNotify, number, intent, data, isFirst);
                } else {
                    loadNotificationWithCustomFont(sound, message, pushNotify, number, intent, data, isFirst);
                }
            }
        }
    }

    /**
     * Posts a grouped notification whose tray id is derived from the group id, so a newer
     * notification of the same group replaces the older entry in the tray. The expanded view shows
     * the posting time. On versions below N, except for three types, the big picture comes from a
     * second request before posting. Images come through Universal Image Loader instead of Glide.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void loadSingleNotificationwithGrouping(final String sound, String tickerText,
                                                    final String pushNotify, int notificationNumber, Intent intent,
                                                    final NotificationObj data, final int isFirst) {
        try {

            Calendar c = Calendar.getInstance();

            // Formatted in US locale, 12-hour form, for example "03:07 PM", and shown in the
            // expanded view's time slot.
            final String strTime = new SimpleDateFormat("hh:mm aa", Locale.US).format(c.getTime());

            final RemoteViews collapsedContentView = new RemoteViews(getApplicationContext().getPackageName(),
                    R.layout.customnotification);
            final RemoteViews expandedContentView = new RemoteViews(getApplicationContext().getPackageName(),
                    R.layout.customnotification_expand);

            int intentFlags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
            int intentFlagsmale = AndroidUtils.addMutablePropertyToPendingIntent(intentFlags, false);
            // UPDATE_CURRENT with the same request code as contentIntent1 keeps one PendingIntent
            // and refreshes its extras.
            PendingIntent action = PendingIntent.getActivity(getApplicationContext(),
                    notificationNumber, intent, intentFlagsmale);
            // Group ids "1", "2" and "3" map to localized group names; any other id leaves an
            // empty group key.
            String grouId = data.getGroupId();
            String groupName = "";
            if ("1".equalsIgnoreCase(grouId)) {
                groupName = getApplicationContext().getResources().getString(R.string.news);
            } else if ("2".equalsIgnoreCase(grouId)) {
                groupName = getApplicationContext().getResources().getString(R.string.vibe);
            } else if ("3".equalsIgnoreCase(grouId)) {
                groupName = getApplicationContext().getResources().getString(R.string.nearby);
            }

            // get notification manager
            String channelId = data.getNotificationChannelId();
            String channel = data.getNotificationChannel();
            // A sound value other than "on", including null, moves the notification to channel
            // "10" when the silent channel setting is on; an empty id then defaults to "0". For
            // example, sound "off", stored id "5" and silent enabled give "channel_10", while
            // sound "on" with an empty id gives "channel_0".
            if (!"on".equals(sound) && Util.isSilentChannelEnabled())
                channelId = "10";

            if (TextUtils.isEmpty(channelId)){
                channelId = "0";
            }

            NotificationManager notificationManager = createNotificationManager(channelId, sound, channel);
            String channelCode = "channel_"+channelId;
            // The group key is the group name, so notifications that share a group id are bundled.
            // No content title or text is set on this builder; only the custom views carry text.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelCode)
                    .setSmallIcon(getNotificationIcon())
                    .setTicker(getApplicationContext().getString(R.string.public_vibe))
                    .setNumber(count)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setGroup(groupName)
                    .setContentIntent(action)
                    .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                    .setCustomContentView(collapsedContentView)
                    .setCustomBigContentView(expandedContentView);

            mBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;
            mBuilder.setPriority(Notification.PRIORITY_MAX);

            Notification notification = mBuilder.build();

            collapsedContentView.setOnClickPendingIntent(R.id.imagenotileft, action);
            collapsedContentView.setOnClickPendingIntent(R.id.text, action);
            // In this layout the expanded view's time text is also clickable.
            expandedContentView.setOnClickPendingIntent(R.id.texttime, action);

            // Plain text here; the other two builders pass the ticker through the HTML converter.
            collapsedContentView.setTextViewText(R.id.text, tickerText); //collapsed view
            expandedContentView.setTextViewText(R.id.text, tickerText);
            expandedContentView.setTextViewText(R.id.texttime, strTime);

            //show play icon if video
            if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(data.getNewsTypeId())) {
                collapsedContentView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                expandedContentView.setViewVisibility(R.id.video_icon, View.VISIBLE);
            } else {
                collapsedContentView.setViewVisibility(R.id.video_icon, View.GONE);
                expandedContentView.setViewVisibility(R.id.video_icon, View.GONE);
            }

            String imageUrl = data.getImage();
            try {
                // loadImage reports through the listener's callbacks, and posting happens only
                // there or in the catch below.
                ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                        collapsedContentView.setImageViewBitmap(R.id.imagenotileft, loadedImage);
                        expandedContentView.setImageViewBitmap(R.id.imagenotileft, loadedImage);
                        collapsedContentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                        expandedContentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                        // On Android N and later, or for the magazine, post and member types, the
                        // bitmap just loaded becomes the big picture and the time is hidden. Other
                        // cases fetch the same URL again and keep the time visible.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || "indirect_magazine".equalsIgnoreCase(pushNotify)
                                || "vibe_post".equalsIgnoreCase(pushNotify)
                                || "vibe_member".equalsIgnoreCase(pushNotify)) {
                            expandedContentView.setViewVisibility(R.id.big_picture, View.VISIBLE);
                            expandedContentView.setImageViewBitmap(R.id.big_picture, loadedImage);

                            //hide time
                            expandedContentView.setViewVisibility(R.id.texttime, View.GONE);

                            // The tray id comes from Util.getInt on the group id, so every
                            // notification of one group gets the same id and the newest replaces
                            // the previous entry.
                            notificationManager.notify(Util.getInt(grouId), notification);
                            if (isFirst == 0) {
                                NotificationUtils.playSound(getApplicationContext(), sound, data.getCustomSoundUri());
                            }
                        } else {
                            // On this path a second request for the same image does the posting,
                            // so the outer callback returns without notifying.
                            ImageLoader.getInstance().loadImage(data.getImage(), new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    expandedContentView.setImageViewBitmap(R.id.big_picture, loadedImage);
                                    expandedContentView.setViewVisibility(R.id.big_picture, View.VISIBLE);

                                    notificationManager.notify(Util.getInt(grouId), notification);
                                    if (isFirst == 0) {
                                        NotificationUtils.playSound(getApplicationContext(), sound, data.getCustomSoundUri());
                                    }
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    super.onLoadingFailed(imageUri, view, failReason);
                                    // The second request failed, so the notification is posted
                                    // with the thumbnail from the first load but no big picture.
                                    notificationManager.notify(Util.getInt(grouId), notification);
                                    if (isFirst == 0) {
                                        NotificationUtils.playSound(getApplicationContext(), sound, data.getCustomSoundUri());
                                    }
                                }
                            });

                            //show time
                            expandedContentView.setViewVisibility(R.id.texttime, View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        // The first load failed, so the notification is posted with title and time
                        // but no image.
                        notificationManager.notify(Util.getInt(grouId), notification);
                        if (isFirst == 0) {
                            NotificationUtils.playSound(getApplicationContext(), sound, data.getCustomSoundUri());
                        }
                    }
                });
                // The collapsed text slot is made visible whether or not the image request was
                // started.
                collapsedContentView.setViewVisibility(R.id.text, View.VISIBLE);

            } catch (Exception e) {
                // Reached only if loadImage itself throws. The text-only notification is posted
                // then.
                collapsedContentView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                collapsedContentView.setViewVisibility(R.id.text, View.VISIBLE);
                expandedContentView.setViewVisibility(R.id.texttime, View.VISIBLE);
                expandedContentView.setViewVisibility(R.id.big_picture, View.GONE);

                if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(data.getNewsTypeId())) {
                    collapsedContentView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                    expandedContentView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                } else {
                    collapsedContentView.setViewVisibility(R.id.video_icon, View.GONE);
                    expandedContentView.setViewVisibility(R.id.video_icon, View.GONE);
                }
                try {
                    notificationManager.notify(Util.getInt(grouId), notification);
                    if (isFirst == 0) {
                        NotificationUtils.playSound(getApplicationContext(), sound, data.getCustomSoundUri());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs two events with the same bundle, marking the location as "external"; a null location
     * logs nothing.
     */
    private void logEvent(CommunityLocation location) {
        if (location == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("type", "external");
        bundle.putString("selected_location_id", location.getId());
        bundle.putString("selected_location_type_id", location.getCommunityTypeId());
        bundle.putString("selected_location_name", location.getName());
        AnalyticsHelper.getInstance().logEvent("trk_community_location", bundle);
        AnalyticsHelper.getInstance().logEvent("trk_community_location_fetch_success", bundle);
    }

    /**
     * Nearby counterpart of pullNotifications: the same watermark and page parameters, a different
     * endpoint, and type 3, so onResponse fires only after both the news and nearby results are
     * stored.
     */
    private void pullLocalNotifications() {
        List urlParameters = new ArrayList<>();
        latestTS = PreferencesDB.getInstance().getLatestTS();
        // The watermark parameter is sent only when a timestamp is stored; a run with none asks
        // without it.
        if (!TextUtils.isEmpty(latestTS)) {
            urlParameters.add(Util.getNameValuePair("watermark", latestTS));
        }
        urlParameters.add(Util.getNameValuePair("pagename", "bg_service"));

        // An empty member id is sent as "0" in the path.
        String finalURL = Util.buildUrl("https://api.newsfeed.example/rest-2/restapi/notifications/nearby/member/"
                + (!TextUtils.isEmpty(AppContext.getMemberId()) ? AppContext.getMemberId() : "0"), urlParameters);

        NetworkResponseHandler handler = new NetworkResponseHandler();
        handler.setClazz(NotificationResponse.class);
        handler.setListener(this);
        handler.setType(3);
        handler.makeRequest(finalURL);
    }

    /**
     * Starts the news request, whose reply arrives in onResponse with type 1. An exception while
     * building the request is printed here, and doWork continues and still records the pull
     * timestamp.
     */
    private void pullNotifications() {
        try {
            List urlParameters = new ArrayList<>();
            latestTS = PreferencesDB.getInstance().getLatestTS();
            if (!TextUtils.isEmpty(latestTS)) {
                urlParameters.add(Util.getNameValuePair("watermark", latestTS));
            }
            urlParameters.add(Util.getNameValuePair("pagename", "bg_service"));

            String finalURL = Util.buildUrl("https://api.newsfeed.example/rest-2/restapi/notifications/news/member/"
                    + (!TextUtils.isEmpty(AppContext.getMemberId()) ? AppContext.getMemberId() : "0"), urlParameters);

            NetworkResponseHandler handler = new NetworkResponseHandler();
            handler.setClazz(NotificationResponse.class);
            handler.setListener(this);
            handler.setType(1);
            handler.makeRequest(finalURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * languageId must be a decimal integer string. Integer.parseInt throws on null or any other
     * text before the first write; otherwise the value is stored as the language id, the app
     * language id and the multi-language string.
     */
    private void setAppLanguage(String languageId) {
        CountrySharedPreference.getInstance().putLanguageId(Integer.parseInt(languageId));

        CountrySharedPreference.getInstance().putAppLanguageId(Integer.parseInt(languageId));

        //For Multi Language
        CountrySharedPreference.getInstance().putMultiAppLanguageId(languageId);
    }

    /**
     * Three gates checked in order: notifications switched on, no pull within the minimum
     * interval, and the install older than the minimum age. A failing gate skips the pull but not
     * the location fetch in doWork.
     */
    private boolean shouldTrigger() {
        if (!CountrySharedPreference.getInstance().getIsNotificationON()){
            return false;
        } else if (hasRecentPull()) {
            return false;
        } else if (isRecentInstall()) {
            return false;
        }
        return true;
    }

    /**
     * Uses the location's language or, when that is empty, one derived from the state id. The
     * analytics user properties are updated only when a device id is stored; the app language is
     * set either way.
     */
    private void updateLanguage(CommunityLocation location) {
        String languageId = location.getLanguageId();
        if (TextUtils.isEmpty(languageId)) languageId = Utils.getLanguageByState(location.getStateId());
        setAppLanguage(languageId);
        if (TextUtils.isEmpty(UserSharedPref.getInstance().getDeviceId())) return;
        updateLanguageUserProperty(UserSharedPref.getInstance().getDeviceId(), languageId, location);
    }

    /**
     * MoEngage and Firebase are updated in separate try blocks, so a failure in the first does not
     * stop the second. The mandal attribute is set only for community type "11", and the
     * constituency only when present.
     */
    private void updateLanguageUserProperty(String deviceId, String deviceLanguageId, CommunityLocation location) {
        try {
            MoEHelper mo = MoEHelper.getInstance(AppContext.getInstance());
            mo.setUniqueId(deviceId);
            mo.setUserAttribute("device_language_id", deviceLanguageId);
            if (location != null) {
                mo.setUserAttribute("member_community_id", location.getId());
                mo.setUserAttribute("member_community_type_id", location.getCommunityTypeId());
                mo.setUserAttribute("member_latitude", location.getLatitude());
                mo.setUserAttribute("member_longitude", location.getLongitude());
                mo.setUserAttribute("member_district", location.getDistrictId());
                mo.setUserAttribute("member_state", location.getStateId());
                if ("11".equals(location.getCommunityTypeId())) {
                    mo.setUserAttribute("member_mandal", location.getId());
                }
                if (!TextUtils.isEmpty(location.getConstituencyId())) {
                    mo.setUserAttribute("member_constituency", location.getConstituencyId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
            firebaseAnalytics.setUserProperty("device_language_id", deviceLanguageId);
            if (location != null) {
                firebaseAnalytics.setUserProperty("member_community_id", location.getId());
                firebaseAnalytics.setUserProperty("member_community_type_id", location.getCommunityTypeId());
                firebaseAnalytics.setUserProperty("member_latitude", location.getLatitude());
                firebaseAnalytics.setUserProperty("member_longitude", location.getLongitude());
                firebaseAnalytics.setUserProperty("member_district", location.getDistrictId());
                firebaseAnalytics.setUserProperty("member_state", location.getStateId());
                if ("11".equals(location.getCommunityTypeId())) {
                    firebaseAnalytics.setUserProperty("member_mandal", location.getId());
                }
                if (!TextUtils.isEmpty(location.getConstituencyId())) {
                    firebaseAnalytics.setUserProperty("member_constituency", location.getConstituencyId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        // triggeredFrom must be set before shouldTrigger and before any response arrives, because
        // the threshold, analytics and repost checks read it.
        triggeredFrom = getInputData().getString("source");
        if (shouldTrigger()) {
            pullNotifications();
            // Stored right after the request is issued, not on success, so even a failed request
            // blocks the next pull for the minimum interval.
            AppMetrics.getInstance().setPrevNotificationPullTs(System.currentTimeMillis());
            firePullNotificationsTriggered(triggeredFrom);
        } else {
            firePullNotificationsSkipped(triggeredFrom);
        }
        // The location fetch does not depend on the notification gate. It runs when the setting is
        // on, no location with an id is stored, and the member id is non-empty and not "2".
        if (Util.isFetchCommunityLocation()) {
            CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
            if (communityLocation == null || TextUtils.isEmpty(communityLocation.getId())) {
                if (!TextUtils.isEmpty(AppContext.getMemberId()) && !"2".equals(AppContext.getMemberId())) {
                    fetchCommunityLocation(triggeredFrom);
                }
            }
        }
        // Success is returned without waiting for any response; the callbacks do not change the
        // work result.
        return Result.success();
    }

    /**
     * Called through fireNotificationAsync. It reads the stored notifications that PreferencesDB
     * returns for group -1, optionally reposts existing tray entries, then attempts items in list
     * order until the source threshold is reached.
     */
    public void fireNotification() {
        List<NotificationObj> notificationList = PreferencesDB.getInstance().getNotificationsByGroup(-1);
        int notificationThreshold = getNotificationThreshold();
        if (!CollectionUtils.isEmpty(notificationList)) {
            int count = 0;
            try {
                // Existing tray entries are reposted before new ones, only when reposting is on
                // and "pnservice" is a listed source. An error here is printed and the loop still
                // runs.
                if (Util.isRepostNotificationsEnabled()
                        && Util.getSourcesToRepostNotifications().contains("pnservice")) {
                    RePostNotificationsHelper rePostNotificationsHelper = new RePostNotificationsHelper(getApplicationContext(), "pnservice");
                    rePostNotificationsHelper.rePostExistingNotificationsOnTray();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (NotificationObj data : notificationList) {
                // Per-channel limits: an item is skipped when its channel already has more than
                // the daily limit in the 24 window or more than the hourly limit in the 1 window.
                // The checks use >, so a channel with exactly 5 in the window is still allowed
                // under a limit of 5, while 6 is skipped.
                long dayCount = PreferencesDB.getInstance().lastReceivedNotificationsCount(data.getNotificationChannelId(), 24);
                if (dayCount > Util.getDailyNotificationLimit()) {
                    continue;
                }
                long hourCount = PreferencesDB.getInstance().lastReceivedNotificationsCount(data.getNotificationChannelId(), 1);
                if (hourCount > Util.notificationLimitForOneHour()) {
                    continue;
                }
                try {
                    // count is passed as isFirst, so only the item attempted first plays a sound.
                    // A throw from any route is printed here and the loop moves on.
                    loadSingleNotification(data, count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Skipped items do not count, but every attempt does, whether or not it posted.
                // With a threshold of 2, the first two items that pass the limits are attempted,
                // then the loop stops. With a threshold of 0 or less, one item is still attempted,
                // because the check follows the first increment.
                if (++count >= notificationThreshold) {
                    break;
                }
            }
        }
    }

    /**
     * Only location errors are logged. A failed news or nearby request ends that chain with no
     * posting and no repost.
     */
    @Override
    public void onErrorResponse(Throwable error, int type) {
        if (type == 649) {
            try {
                fireFetchCommunityLocationFailureEvent("Error Response - " + error.getMessage(), -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(Object response, int type) {
        // A null response ends the chain; only the location request logs it as a failure.
        if (response == null) {
            if (type == 649) {
                try {
                    fireFetchCommunityLocationFailureEvent("Null response", Util.getErrorStatusCode(null));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            return;
        }
        // A news reply stores its notifications, then chains the nearby request when a community
        // location with an id is stored. Without one, it fires at once if the reply's list was
        // non-empty. Firing reads all stored notifications, not only those from this reply.
        if (type == 3 || type == 1) {
            if (type == 1) {
                try {
                    // A response that is not a NotificationResponse throws ClassCastException,
                    // which Timber logs; the chaining below still runs.
                    NotificationResponse notificationResponse = (NotificationResponse) response;
                    if (notificationResponse != null) {
                        storeInDB(notificationResponse);
                        if (!CollectionUtils.isEmpty(notificationResponse.getNotifications())) {
                            hasNotifications = true;
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "Exception fetching labels specific to language");
                }
                CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
                if (communityLocation != null && !TextUtils.isEmpty(communityLocation.getId())) {
                    pullLocalNotifications();
                } else if (hasNotifications) {
                    new fireNotificationAsync().execute();
                }
            } else {
                try {
                    NotificationResponse notificationResponse = (NotificationResponse) response;
                    if (notificationResponse != null) {
                        storeInDB(notificationResponse);
                        if (!CollectionUtils.isEmpty(notificationResponse.getNotifications())) {
                            hasNotifications = true;
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "Exception fetching labels specific to language");
                }
                // The nearby reply fires when either reply had notifications. Otherwise it reposts
                // existing tray entries, if reposting is on and the current source is listed.
                if (hasNotifications) {
                    new fireNotificationAsync().execute();
                } else if (Util.isRepostNotificationsEnabled()
                        && Util.getSourcesToRepostNotifications().contains(triggeredFrom)) {
                    RePostNotificationsHelper rePostNotificationsHelper = new RePostNotificationsHelper(getApplicationContext(), triggeredFrom);
                    rePostNotificationsHelper.rePostExistingNotificationsOnTray();
                }
            }
        } else if (type == 649) {
            // A location without an id is logged as a failure and nothing is stored. Otherwise the
            // source type defaults to "2", the language is updated, and the location is saved and
            // logged.
            CommunityLocation communityLocation = (CommunityLocation) response;
            if (communityLocation == null || TextUtils.isEmpty(communityLocation.getId())) {
                fireFetchCommunityLocationFailureEvent("Empty Response", Util.getErrorStatusCode(null));
                return;
            }
            if (TextUtils.isEmpty(communityLocation.getSourceTypeId()))
                communityLocation.setSourceTypeId("2");
            // updateLanguage parses the language id with Integer.parseInt, with no try around it
            // here.
            updateLanguage(communityLocation);
            List<CommunityLocation> selectedCommunities = new ArrayList<>();
            selectedCommunities.add(communityLocation);
            // Replaces the selected-community list with a one-element list holding this location.
            UserSharedPref.getInstance().putSelectedCommunities(selectedCommunities);
            // When taluka selection is skippable, onboarding is marked complete and both
            // change-location hints are reset to not shown.
            if (communityLocation.isSkipTalukaSelection()) {
                UserSharedPref.getInstance().setAutoOnboardingCompleted(true);
                UserSharedPref.getInstance().setChangeLocationPromptShown(false);
                UserSharedPref.getInstance().setChangeLocationTooltipShown(false);
            }
            logEvent(communityLocation);
        }
    }

    /**
     * For each notification, stores the full payload as Gson JSON, which loadSingleNotification
     * reads back, plus the columns PreferencesDB queries. Items already present or on an invalid
     * channel are skipped. Each stored item sends the custom broadcast and refreshes the count.
     * onResponse calls this inside a try, so an exception here is logged there.
     */
    public void storeInDB(NotificationResponse notificationResponse) {
        List<PushNotification> pushNotificationList = notificationResponse.getNotifications();
        for (int i = 0; i < pushNotificationList.size(); i++) {
            // convert to json and then to string to store in db
            Gson gson = new Gson();
            // The TypeToken gives Gson the exact PushNotification type for serialization.
            Type type = new TypeToken<PushNotification>() {}.getType();
            String jsonString = gson.toJson(pushNotificationList.get(i), type);
            NotificationObj existingNotificationObj = new NotificationObj();
            existingNotificationObj.setObj(jsonString);
            // A uid that is not a number leaves the id unset, but the uid column below is still
            // filled.
            if (!TextUtils.isEmpty(pushNotificationList.get(i).getUid())) {
                try {
                    existingNotificationObj.setId(Long.parseLong(pushNotificationList.get(i).getUid()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            existingNotificationObj.setTitle(pushNotificationList.get(i).getContentTitle());
            existingNotificationObj.setType(pushNotificationList.get(i).getType());
            existingNotificationObj.setText(pushNotificationList.get(i).getContentText());
            existingNotificationObj.setImage(pushNotificationList.get(i).getImageUri());
            existingNotificationObj.setGroupId(pushNotificationList.get(i).getGroupId());
            existingNotificationObj.setUid(pushNotificationList.get(i).getUid());
            existingNotificationObj.setCreatedTs(pushNotificationList.get(i).getCreatedTs());
            existingNotificationObj.setNewsTypeId(pushNotificationList.get(i).getNewsTypeId());
            existingNotificationObj.setNotificationChannelId(pushNotificationList.get(i).getNotificationChannelId());
            existingNotificationObj.setNotificationChannel(pushNotificationList.get(i).getNotificationChannel());
            existingNotificationObj.setCustomSoundUri(pushNotificationList.get(i).getCustomSoundUri());
            // The rich title and description are copied only when non-empty, so blank values do
            // not overwrite the defaults.
            if (pushNotificationList.get(i).getRichnotification() != null) {
                if (!TextUtils.isEmpty(pushNotificationList.get(i).getRichnotification().getDescription())) {
                    existingNotificationObj.setRichNotificationDescription(pushNotificationList.get(i).getRichnotification().getDescription());
                }
                if (!TextUtils.isEmpty(pushNotificationList.get(i).getRichnotification().getTitle())) {
                    existingNotificationObj.setRichNotificationTitle(pushNotificationList.get(i).getRichnotification().getTitle());
                }
            }

            if (!isPresentInDb(existingNotificationObj)
                    && Utils.isValidChannel(existingNotificationObj.getNotificationChannelId())) {
                PreferencesDB.getInstance().storeNotifiInfo(existingNotificationObj);
                Intent intent = new Intent("com.sylalix.A_CUSTOM_INTENT");
                getApplicationContext().sendBroadcast(intent);
                // The count comes from PreferencesDB.getIsSeenCount() and is read again after each
                // insert.
                Utils.updateNotificationCount(PreferencesDB.getInstance().getIsSeenCount());
            }
        }
    }

    /**
     * Runs fireNotification on AsyncTask's background executor, off the thread that delivers the
     * network callback. Its other hooks are empty.
     */
    private class fireNotificationAsync extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            fireNotification();
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {


        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

    }

}
