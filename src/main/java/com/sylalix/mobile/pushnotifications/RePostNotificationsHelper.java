/*
 * Rebuilds and re-posts notifications that are still showing in the tray, using copies saved in
 * PreferencesDB. rePostExistingNotificationsOnTray loads the saved items, keeps those whose
 * numeric uid equals the id of an active tray entry (up to a configured cap), sorts them by
 * creation time and hands each one to loadSingleNotification. That method parses the saved JSON
 * into a PushNotification, logs analytics, and either starts PopupNotificationService or builds a
 * tap Intent chosen by the notification type. It then passes that Intent to one of three builders,
 * picked by group id and a config flag. Each builder loads the image asynchronously and posts from
 * the load callback, so nothing appears until the image request finishes or fails.
 */
package com.sylalix.mobile.pushnotifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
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
import com.sylalix.mobile.profile.user.UserProfileActivity;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One instance serves one repost run, with the Context and trigger label fixed at construction.
 * Every method reads those two fields. No method touches state outside the instance, apart from
 * the system notification and window services, the image loaders and the analytics helpers.
 */
public class RePostNotificationsHelper {

    private static final String TAG = "RePostNotification";

    /**
     * Passed to setNumber on every builder below. Nothing in this class ever changes it, so every
     * reposted notification carries the number 1. The methods also take a parameter or local named
     * count, which hides this field. That value comes from AppMetrics and serves as the
     * PendingIntent request code, not as the badge number.
     */
    private int count = 1;

    /**
     * Used for system services, string and color resources, Glide and PendingIntent creation. If
     * it is null, rePostExistingNotificationsOnTray returns before doing anything, which keeps all
     * other methods from running with a null context.
     */
    private Context context;

    /**
     * Copied into the analytics bundle under the key "trigger" for each reposted item, so events
     * can be told apart by what started the repost.
     */
    private String triggeredFrom;

    public RePostNotificationsHelper(Context context, String triggeredFrom) {
        this.context = context;
        this.triggeredFrom = triggeredFrom;
    }

    /**
     * Returns the system NotificationManager and, on API 26 and later, first registers a channel
     * built by NotificationUtils from the given id and name. The callers then address the builder
     * as "channel_" plus the same id they pass here. An exception while creating the channel is
     * printed and swallowed, and the manager is still returned, so posting goes ahead even if
     * channel creation failed.
     */
    private NotificationManager createNotificationManager(String nGroupId, String alarmSound, String channelName) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26 (Oreo). On older devices no channel is
        // created and the builder's channel id is ignored by the platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                notificationManager.createNotificationChannel(NotificationUtils.getNotificationChannel(nGroupId, channelName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return notificationManager;
    }

    /**
     * Matches saved items against the live tray. For each active StatusBarNotification it scans
     * the saved items and accepts the first whose uid, parsed as an int, equals the tray entry's
     * id. For example, a saved uid "1234" matches a tray entry with id 1234. Each match is flagged
     * as a repost and moved out of groupedItems into the result. The caller's list is therefore
     * mutated, and the result follows tray order, not saved order.
     */
    private List<NotificationObj> getUnseenActiveNotifications(List<NotificationObj> groupedItems, StatusBarNotification[] activeNotifications) {
        List<NotificationObj> list = new ArrayList<>();
        for (StatusBarNotification statusBarNotification : activeNotifications) {
            if (statusBarNotification == null) {
                continue;
            }
            // The cap is checked before each tray entry is examined. With a cap of 3, the loop
            // stops at the first tray entry after the third match, so the result never exceeds the
            // cap. A cap of 0 yields an empty list.
            if (list.size() >= Util.getMaxNotificationsToRepost()) {
                break;
            }
            for (NotificationObj notificationObj : groupedItems) {
                if (notificationObj == null) {
                    continue;
                }
                try {
                    // Items without a uid can never match a tray id, so they are skipped before
                    // parsing.
                    if (TextUtils.isEmpty(notificationObj.getUid())) {
                        continue;
                    }
                    // A uid that is not a decimal int, such as "abc" or one beyond int range,
                    // throws NumberFormatException. The catch below prints it and moves on to the
                    // next saved item, so that item is simply never matched.
                    int notificationId = Integer.parseInt(notificationObj.getUid());
                    if (statusBarNotification.getId() == notificationId) {
                        notificationObj.setRepostNotification(true);
                        list.add(notificationObj);
                        // Removing the match means a later tray entry cannot claim the same saved
                        // item twice. The break right after the removal matters: the for-each
                        // iterator is never advanced past a structural change, which would
                        // otherwise throw ConcurrentModificationException. It also limits each
                        // tray entry to one saved item.
                        groupedItems.remove(notificationObj);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Builds the ungrouped notification whose title is drawn as a bitmap rather than set as text.
     * Util.getBitmapOfTitleTextViewWithUnicodeSupport renders it into the "text" image view of the
     * with-image layouts, and both containers take a background color from Util. The notification
     * is posted under the saved uid parsed as an int, the same id that was matched against the
     * tray. Posting happens only inside the Glide callbacks.
     */
    private void loadNotificationWithCustomFont(String alarmSound, String title, String type,
                                                int count, Intent resultIntentNotification,
                                                NotificationObj notificationObj) {
        try {
            RemoteViews collapsedView = new RemoteViews(context.getPackageName(),
                    R.layout.customnotification_collapsed_with_image);
            RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                    R.layout.customnotification_expand_with_image);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // outer catch then prints the error and the method ends without posting anything.
            collapsedView.setInt(R.id.container, "setBackgroundColor", Color.parseColor(Util.getNotificationBackgroundColor()));
            expandedView.setInt(R.id.container, "setBackgroundColor",Color.parseColor(Util.getNotificationBackgroundColor()));
            // ONE_SHOT lets the PendingIntent fire once. CANCEL_CURRENT discards any existing
            // PendingIntent with the same request code and matching Intent before creating the new
            // one. The request code is the count from AppMetrics, so different counts yield
            // independent PendingIntents.
            int mutableFlag = AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT, false);
            PendingIntent resultPendingIntentNotification = PendingIntent.getActivity(context, count, resultIntentNotification, mutableFlag);
            NotificationManager mNotificationManager = createNotificationManager(notificationObj.getNotificationChannelId(), alarmSound, notificationObj.getNotificationChannel());
            // The group key is the current time in milliseconds. Notifications posted in different
            // milliseconds therefore never share a group, and each stands alone in the tray. The
            // content title is always the app string, and the content text is the HTML-rendered
            // title, shown wherever the custom views are not used.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel_" + notificationObj.getNotificationChannelId())
                    .setSmallIcon(R.drawable.pnotification)
                    .setTicker(context.getString(R.string.public_vibe))
                    .setNumber(this.count)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setContentText(AndroidUtils.getRichTextFromHtml(title))
                    .setContentTitle(context.getString(R.string.public_vibe))
                    .setGroup(String.valueOf(new Date().getTime()))
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .setContentIntent(resultPendingIntentNotification)
                    .setCustomContentView(collapsedView)
                    .setCustomBigContentView(expandedView);

            // Only finalNotification is ever posted. It is built after setPriority, so it carries
            // PRIORITY_MAX, and its auto-cancel comes from setAutoCancel(true) on the builder.
            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            mBuilder.setPriority(Notification.PRIORITY_MAX);
            Notification finalNotification = mBuilder.build();
            // The click targets and the title bitmap are set on the same RemoteViews objects that
            // were handed to the builder. This runs before either image callback below can post
            // the notification.
            collapsedView.setOnClickPendingIntent(R.id.imagenotileft, resultPendingIntentNotification);
            collapsedView.setOnClickPendingIntent(R.id.text, resultPendingIntentNotification);
            collapsedView.setImageViewBitmap(R.id.text, Util.getBitmapOfTitleTextViewWithUnicodeSupport(title, false, context, false));
            expandedView.setImageViewBitmap(R.id.text, Util.getBitmapOfTitleTextViewWithUnicodeSupport(title, false, context, false));
            try {
                // If the context is not valid for Glide, no request is made and no callback runs.
                // Nothing in this method then calls notify, so that item is not reposted.
                if (Utils.isValidContextForGlide(context)) {
                    Glide.with(context)
                            .asBitmap()
                            .load(notificationObj.getImage())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    try {
                                        // The thumbnail is rounded with the image_size dimension
                                        // for both sides and the image_radius for the corners. The
                                        // unrounded resource is kept for big_picture in the
                                        // expanded view.
                                        Bitmap bitmap = AndroidUtils.getRoundedBitmap(resource, CommonUtils.getDimension(R.dimen.image_size), CommonUtils.getDimension(R.dimen.image_size), CommonUtils.getDimension(R.dimen.image_radius));
                                        collapsedView.setImageViewBitmap(R.id.imagenotileft, bitmap);
                                        expandedView.setImageViewBitmap(R.id.imagenotileft, bitmap);
                                        collapsedView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                                        expandedView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                                        // If rounding produced no bitmap, the logo views are
                                        // hidden too. The thumbnail slot is still made visible,
                                        // now holding no image.
                                        if (bitmap == null) {
                                            collapsedView.setViewVisibility(R.id.notification_logo, View.GONE);
                                            expandedView.setViewVisibility(R.id.notification_logo, View.GONE);
                                        }
                                        expandedView.setViewVisibility(R.id.big_picture, View.VISIBLE);
                                        expandedView.setImageViewBitmap(R.id.big_picture, resource);
                                        // Posts under the saved uid parsed as an int, the same id
                                        // getUnseenActiveNotifications matched against the tray. A
                                        // uid that does not parse throws here and is caught just
                                        // below, so nothing is posted.
                                        mNotificationManager.notify(Integer.parseInt(notificationObj.getUid()), finalNotification);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Nothing is done here: this target keeps no reference of its own
                                // to the bitmap, and posting happens only in the other two
                                // callbacks.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                // On a failed image load the notification is still posted, with
                                // the logo and big picture hidden, so the item reappears with text
                                // only rather than being dropped.
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    try {
                                        expandedView.setViewVisibility(R.id.notification_logo, View.GONE);
                                        collapsedView.setViewVisibility(R.id.notification_logo, View.GONE);
                                        expandedView.setViewVisibility(R.id.big_picture, View.GONE);
                                        mNotificationManager.notify(Integer.parseInt(notificationObj.getUid()), finalNotification);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
                // This runs right after the request is issued, usually before the image arrives,
                // so the thumbnail and title slots are visible in whichever state the callback
                // later posts.
                collapsedView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                collapsedView.setViewVisibility(R.id.text, View.VISIBLE);
            } catch (Exception e) {
                collapsedView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                collapsedView.setViewVisibility(R.id.text, View.VISIBLE);
                expandedView.setViewVisibility(R.id.big_picture, View.GONE);
                collapsedView.setViewVisibility(R.id.notification_logo, View.GONE);
                expandedView.setViewVisibility(R.id.notification_logo, View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the ungrouped notification with the plain custom layouts, showing the HTML-rendered
     * title as real text instead of a bitmap. It sets no background color and uses the image
     * unrounded for both the thumbnail and the big picture. Like the custom-font variant, it posts
     * under the saved uid parsed as an int, only from the Glide callbacks.
     */
    private void loadNotificationWithOutCustomFont(String alarmSound, String title, String type,
                                                   int count, Intent resultIntentNotification,
                                                   NotificationObj notificationObj) {
        try {
            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.customnotification);
            RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.customnotification_expand);
            // Same flags and request code as the custom-font variant, so a new tap target replaces
            // any earlier one with the same request code.
            int mutableFlag = AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT, false);
            PendingIntent resultPendingIntentNotification = PendingIntent.getActivity(context, count, resultIntentNotification, mutableFlag);
            NotificationManager mNotificationManager = createNotificationManager(notificationObj.getNotificationChannelId(), alarmSound, notificationObj.getNotificationChannel());
            // Apart from the layouts, the builder setup matches the custom-font variant, including
            // the millisecond group key that keeps each notification in its own group.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel_" + notificationObj.getNotificationChannelId())
                    .setSmallIcon(R.drawable.pnotification)
                    .setTicker(context.getString(R.string.public_vibe))
                    .setNumber(this.count)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setContentText(AndroidUtils.getRichTextFromHtml(title))
                    .setContentTitle(context.getString(R.string.public_vibe))
                    .setGroup(String.valueOf(new Date().getTime()))
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .setContentIntent(resultPendingIntentNotification)
                    .setCustomContentView(collapsedView)
                    .setCustomBigContentView(expandedView);

            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            mBuilder.setPriority(Notification.PRIORITY_MAX);

            Notification finalNotification = mBuilder.build();

            collapsedView.setOnClickPendingIntent(R.id.imagenotileft, resultPendingIntentNotification);
            collapsedView.setOnClickPendingIntent(R.id.text, resultPendingIntentNotification);
            // The title goes through getRichTextFromHtml here, so HTML markup in it is shown as
            // styled text in both views.
            collapsedView.setTextViewText(R.id.text, AndroidUtils.getRichTextFromHtml(title));
            expandedView.setTextViewText(R.id.text, AndroidUtils.getRichTextFromHtml(title));
            // The play icon shows only when the config flag is on and the news type id equals
            // "98", ignoring case. Any other type id, or a null one, hides it in both views.
            if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(notificationObj.getNewsTypeId())) {
                collapsedView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                expandedView.setViewVisibility(R.id.video_icon, View.VISIBLE);
            } else {
                collapsedView.setViewVisibility(R.id.video_icon, View.GONE);
                expandedView.setViewVisibility(R.id.video_icon, View.GONE);
            }
            try {
                if (Utils.isValidContextForGlide(context)) {
                    Glide.with(context)
                            .asBitmap()
                            .load(notificationObj.getImage())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    try {
                                        // The same unscaled, unrounded bitmap fills both the
                                        // thumbnail and the big picture. The big picture is shown
                                        // only once an image has actually arrived.
                                        collapsedView.setImageViewBitmap(R.id.imagenotileft, resource);
                                        expandedView.setImageViewBitmap(R.id.imagenotileft, resource);
                                        collapsedView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                                        expandedView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                                        expandedView.setViewVisibility(R.id.big_picture, View.VISIBLE);
                                        expandedView.setImageViewBitmap(R.id.big_picture, resource);
                                        // Posted under the saved uid as an int. A non-numeric uid
                                        // throws here and is caught below, leaving the item
                                        // unposted.
                                        mNotificationManager.notify(Integer.parseInt(notificationObj.getUid()), finalNotification);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Nothing to release: posting happens only in the success and
                                // failure callbacks.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                // A failed load still posts the notification, with the logo and
                                // big picture hidden, so the item keeps its text.
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    try {
                                        expandedView.setViewVisibility(R.id.notification_logo, View.GONE);
                                        collapsedView.setViewVisibility(R.id.notification_logo, View.GONE);
                                        expandedView.setViewVisibility(R.id.big_picture, View.GONE);
                                        mNotificationManager.notify(Integer.parseInt(notificationObj.getUid()), finalNotification);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
                // Runs right after the request is issued, before the callback in the usual case,
                // so the collapsed view shows its thumbnail and text slots.
                collapsedView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                collapsedView.setViewVisibility(R.id.text, View.VISIBLE);
            } catch (Exception e) {
                collapsedView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                collapsedView.setViewVisibility(R.id.text, View.VISIBLE);
                expandedView.setViewVisibility(R.id.big_picture, View.GONE);
                collapsedView.setViewVisibility(R.id.notification_logo, View.GONE);
                expandedView.setViewVisibility(R.id.notification_logo, View.GONE);
                if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(notificationObj.getNewsTypeId())) {
                    collapsedView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                } else {
                    collapsedView.setViewVisibility(R.id.video_icon, View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the notification for any group id other than "0". Group "1", "2" and "3" take the
     * news, vibe and nearby string resources as the group key, and any other value leaves the key
     * empty. Unlike the other two builders, it posts under Util.getInt(groupKey) instead of the
     * uid. Items with the same group id therefore share one notification id, and whichever post
     * happens last is the one left in the tray.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void loadSingleNotificationwithGrouping(String alarmSound, String title, String type,
                                                    int count, Intent resultIntentNotification,
                                                    NotificationObj notificationObj) {
        try {
            // The current time is formatted as a 12-hour clock with an AM/PM marker in US locale,
            // for example "03:07 PM", and shown in the expanded view's texttime field.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("hh:mm aa", Locale.US);
            String formattedDate = df.format(c.getTime());
            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.customnotification);
            RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.customnotification_expand);

            // UPDATE_CURRENT keeps an existing PendingIntent with the same request code and
            // matching Intent, and replaces its extras. The ungrouped builders use CANCEL_CURRENT
            // instead.
            int mutableFlag = AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT, false);
            PendingIntent resultPendingIntentNotification = PendingIntent.getActivity(context, count, resultIntentNotification, mutableFlag);
            String groupKey = notificationObj.getGroupId();
            String groupName = "";
            if ("1".equalsIgnoreCase(groupKey)) {
                groupName = context.getResources().getString(R.string.news);
            } else if ("2".equalsIgnoreCase(groupKey)) {
                groupName = context.getResources().getString(R.string.vibe);
            } else if ("3".equalsIgnoreCase(groupKey)) {
                groupName = context.getResources().getString(R.string.nearby);
            }
            String nGroupId = notificationObj.getNotificationChannelId();
            String nGroupName = notificationObj.getNotificationChannel();
            // Only the exact string "on" counts as sound on; a null or any other value does not.
            // In that case the silent-channel flag decides whether the channel id is replaced.
            if (!"on".equals(alarmSound) && Util.isSilentChannelEnabled()) {
                // Silent notification
                nGroupId = "10";
            }
            // This runs after the silent override, so a replaced id of "10" is kept, and only an
            // empty channel id falls back to "0", giving the builder channel "channel_0".
            if (TextUtils.isEmpty(nGroupId)) {
                nGroupId = "0";
            }
            NotificationManager mNotificationManager = createNotificationManager(nGroupId, alarmSound, nGroupName);
            // No content title or text is set on this builder: the custom views carry the title,
            // and the group key is the resource string chosen above.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel_" + nGroupId)
                    .setSmallIcon(R.drawable.pnotification)
                    .setTicker(context.getString(R.string.public_vibe))
                    .setNumber(this.count)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setGroup(groupName)
                    .setContentIntent(resultPendingIntentNotification)
                    .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    .setCustomContentView(collapsedView)
                    .setCustomBigContentView(expandedView);

            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            mBuilder.setPriority(Notification.PRIORITY_MAX);

            Notification finalNotification = mBuilder.build();

            collapsedView.setOnClickPendingIntent(R.id.imagenotileft, resultPendingIntentNotification);
            collapsedView.setOnClickPendingIntent(R.id.text, resultPendingIntentNotification);
            expandedView.setOnClickPendingIntent(R.id.texttime, resultPendingIntentNotification);
            // The title goes in as plain text here, without the HTML rendering the ungrouped
            // builders apply.
            collapsedView.setTextViewText(R.id.text, title);
            expandedView.setTextViewText(R.id.text, title);
            expandedView.setTextViewText(R.id.texttime, formattedDate);
            if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(notificationObj.getNewsTypeId())) {
                collapsedView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                expandedView.setViewVisibility(R.id.video_icon, View.VISIBLE);
            } else {
                collapsedView.setViewVisibility(R.id.video_icon, View.GONE);
                expandedView.setViewVisibility(R.id.video_icon, View.GONE);
            }
            try {
                // Universal Image Loader is used here instead of Glide. Every completion and
                // failure path of the outer load either posts or starts a second load that posts.
                ImageLoader.getInstance().loadImage(notificationObj.getImage(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        collapsedView.setImageViewBitmap(R.id.imagenotileft, loadedImage);
                        expandedView.setImageViewBitmap(R.id.imagenotileft, loadedImage);
                        collapsedView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                        expandedView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                        // On API 24 or later, or for the magazine, vibe post and vibe member
                        // types, the big picture is filled at once and the time hidden before
                        // posting. For example, on API 23 a "direct" item takes the else branch
                        // and posts only when its second load finishes.
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) || "indirect_magazine".equalsIgnoreCase(type) || "vibe_post".equalsIgnoreCase(type) || "vibe_member".equalsIgnoreCase(type)) {
                            expandedView.setViewVisibility(R.id.big_picture, View.VISIBLE);
                            expandedView.setImageViewBitmap(R.id.big_picture, loadedImage);
                            expandedView.setViewVisibility(R.id.texttime, View.GONE);
                            mNotificationManager.notify(Util.getInt(groupKey), finalNotification);
                        } else {
                            // The same image is requested again, and this inner callback does the
                            // posting. The branch therefore posts on both success and failure of
                            // the second load, never from the outer callback.
                            ImageLoader.getInstance().loadImage(notificationObj.getImage(), new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    expandedView.setImageViewBitmap(R.id.big_picture, loadedImage);
                                    expandedView.setViewVisibility(R.id.big_picture, View.VISIBLE);
                                    mNotificationManager.notify(Util.getInt(groupKey), finalNotification);
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    super.onLoadingFailed(imageUri, view, failReason);
                                    mNotificationManager.notify(Util.getInt(groupKey), finalNotification);
                                }
                            });
                            // This runs as soon as the second request is issued, before its
                            // callback, so the time line is visible in the notification that
                            // callback posts.
                            expandedView.setViewVisibility(R.id.texttime, View.VISIBLE);
                        }
                    }

                    // A failed first load still posts the notification, without any image, under
                    // the group-derived id.
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        mNotificationManager.notify(Util.getInt(groupKey), finalNotification);
                    }
                });
                // Set right after the request is issued so the collapsed title is visible when
                // either callback posts.
                collapsedView.setViewVisibility(R.id.text, View.VISIBLE);
            } catch (Exception e) {
                collapsedView.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
                collapsedView.setViewVisibility(R.id.text, View.VISIBLE);
                expandedView.setViewVisibility(R.id.texttime, View.VISIBLE);
                expandedView.setViewVisibility(R.id.big_picture, View.GONE);
                if (Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(notificationObj.getNewsTypeId())) {
                    collapsedView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                    expandedView.setViewVisibility(R.id.video_icon, View.VISIBLE);
                } else {
                    collapsedView.setViewVisibility(R.id.video_icon, View.GONE);
                    expandedView.setViewVisibility(R.id.video_icon, View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds one saved item from its JSON. Gson returns null for a null string, and then nothing
     * happens. Malformed JSON throws JsonSyntaxException, which reaches rePostNotifications and
     * skips just this item. Analytics run before the target screen is chosen, so every parsed item
     * is logged even if no Intent is built for it.
     */
    private void loadSingleNotification(NotificationObj notificationObj) {

        Gson gson = new Gson();
        PushNotification pushNotification = gson.fromJson(notificationObj.getObj(), PushNotification.class);

        // On API 26 and later, NotificationUtils.deleteNotificationChannels is called before any
        // builder runs, and the chosen builder then creates its channel again through
        // createNotificationManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.deleteNotificationChannels(context);
        }

        if (pushNotification != null) {
            // The title is resolved in stages. It starts as the app constant, then takes the
            // content title unless that is null, the literal "null" or empty. A rich-notification
            // title wins over both. Otherwise the content text replaces it for every type except
            // vibe_info. For example, with title "A", text "B" and no rich title, the result is
            // "B", or "A" for vibe_info. A null content text makes the title null.
            String title = NotificationConstatnts.SYLALIX;
            if (pushNotification.getContentTitle() != null && !pushNotification.getContentTitle().equals("null") && !pushNotification.getContentTitle().isEmpty()) {
                title = pushNotification.getContentTitle();
            }
            String type = pushNotification.getType();
            if (pushNotification.getRichnotification() != null && !TextUtils.isEmpty(pushNotification.getRichnotification().getTitle())) {
                title = pushNotification.getRichnotification().getTitle();
            } else {
                if (!"vibe_info".equals(type)) {
                    title = pushNotification.getContentText();
                }
            }
            // Kept raw. It is read only by the grouped builder, where anything other than "on" can
            // move the item onto the silent channel.
            String alarmSound = pushNotification.getIsAlarmSound();
            String parentActivityName = null;
            if (pushNotification.getActivity() != null && !TextUtils.isEmpty(pushNotification.getActivity().getActivityName())) {
                parentActivityName = pushNotification.getActivity().getActivityName();
            }
            String postId = null;
            // postId and id both come from the indirect message and stay null when it is absent.
            // Branches that need them pass the null on, except the genre branch, which requires
            // id.
            if (pushNotification.getIndirectMessage() != null) {
                postId = pushNotification.getIndirectMessage().getPostId();
            }
            String id = null;
            if (pushNotification.getIndirectMessage() != null) {
                id = pushNotification.getIndirectMessage().getId();
            }
            Intent resultIntentNotification = null;

            // The bundle is tagged so that repost events can be separated from first-time
            // deliveries. The same event name goes to both analytics back ends, and the bundle is
            // passed to logEvent even when it is null.
            Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, context);
            if (bundle != null) {
                bundle.putString("notification_source", "repost_notification");
                bundle.putString("trigger", triggeredFrom);
            }
            AnalyticsHelper.getInstance().logEvent("trk_repost_notification", bundle);
            Properties properties = AnalyticsUtil.getNotificationProperties(pushNotification, context);
            MoEHelper.getInstance(context).trackEvent("trk_repost_notification", properties);

            // Shadows the count field. It becomes the PendingIntent request code, and several
            // branches also store it under "NotifyId".
            int count;
            // Group "4" with the popup feature enabled ends here: the popup service is started
            // instead of posting to the tray, and the method returns whether or not the start
            // succeeded. When the flag is off, group "4" follows the normal type routing below.
            if (!TextUtils.isEmpty(pushNotification.getGroupId()) && (pushNotification.getGroupId().equals("4") && Util.isPopupNotificationEnabled())) {
                try {
                    WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    // WindowManager.removeView throws for a view that is not attached. Checking
                    // isAttachedToWindow first lets a still-showing popup be removed before the
                    // new one is requested.
                    if (PopupNotificationService.windowView != null && PopupNotificationService.windowView.isAttachedToWindow() && wManager != null) {
                        wManager.removeView(PopupNotificationService.windowView);
                    }

                    Bundle notifyBundle = AnalyticsUtil.getNotificationBundle(pushNotification, context);
                    AnalyticsHelper.getInstance().logEvent("trk_popup_notification_received", notifyBundle);
                    Intent intent = new Intent(context, PopupNotificationService.class);
                    intent.putExtra("source.page", "notification");
                    intent.putExtra("card.type", CardType.NOTIFICATION.toString());
                    intent.putExtra("post.position.in.list", 0);

                    CommunityPost communityPost = new CommunityPost();
                    communityPost.setPostId(postId);
                    communityPost.setImageUrl(pushNotification.getImageUri());

                    Bundle basicsBundle = new Bundle();
                    basicsBundle.putParcelable("post.object", communityPost);
                    intent.putExtra("post.bundle", basicsBundle);
                    intent.putExtra("hide.header.footer", true);
                    // A uid that is not a decimal long throws NumberFormatException here. The
                    // catch below prints it and the service is not started, yet the return that
                    // follows still skips tray posting.
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        intent.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    intent.putExtra("content.title", pushNotification.getContentTitle());
                    intent.putExtra("content.text", pushNotification.getContentText());
                    intent.putExtra("activity.name", parentActivityName);
                    intent.putExtra("source_actual", "notification");
                    context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                // Only the tray path takes a number from AppMetrics. The popup path above returns
                // before this point.
                count = AppMetrics.getInstance().getNotificationNumber();
                // These three types share one route: video content opens either the home screen or
                // the video page, and anything else opens the article page with a stub post
                // holding only the id.
                if ("direct".equals(type) || "indirect_postid".equals(type) || "indirect_title".equals(type)) {
                    // for indirect ,direct news,photo,prime
                    if (Util.isVideo(pushNotification)) {
                        // Util.isShowNotificationInHome picks the home screen over the video
                        // detail page for a video item. Both screens receive the same extras.
                        if (Util.isShowNotificationInHome(pushNotification)) {
                            resultIntentNotification = new Intent(context, HomeActivity.class);
                        } else {
                            resultIntentNotification = new Intent(context, VideoDetailPageActivity.class);
                        }
                        resultIntentNotification.putExtra("source.page", "notification");
                        resultIntentNotification.putExtra("post.id", postId);
                        if (!TextUtils.isEmpty(pushNotification.getUid())) {
                            resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                        }
                        resultIntentNotification.putExtra("post.position.in.list", 0);
                        resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                        resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                        resultIntentNotification.putExtra("activity.name", parentActivityName);
                        resultIntentNotification.putExtra("cdn.link", pushNotification.getCdnLink());
                        resultIntentNotification.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
                        resultIntentNotification.putExtra("notification.obj", pushNotification);
                        // Besides the notification object extra, the full notification is also
                        // passed as a JSON string, and only when serialization yields a non-empty
                        // string.
                        String json = new Gson().toJson(pushNotification);
                        if (!TextUtils.isEmpty(json)) {
                            resultIntentNotification.putExtra("notification.json.string", json);
                        }
                    } else {
                        // The article page receives a CommunityPost holding only postId, wrapped
                        // in a Bundle under "post.bundle". Any other post fields are left for that
                        // screen to obtain.
                        CommunityPost communityPost = new CommunityPost();
                        communityPost.setPostId(postId);
                        resultIntentNotification = new Intent(context, NewsDetailActivity.class);
                        resultIntentNotification.putExtra("card.type", CardType.NOTIFICATION);
                        resultIntentNotification.putExtra("post.position.in.list", 0);
                        Bundle basicsBundle = new Bundle();
                        basicsBundle.putParcelable("post.object", communityPost);
                        resultIntentNotification.putExtra("post.bundle", basicsBundle);
                        resultIntentNotification.putExtra("hide.header.footer", true);
                        resultIntentNotification.putExtra("activity.name", parentActivityName);
                        if (!TextUtils.isEmpty(pushNotification.getUid())) {
                            resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                        }
                        resultIntentNotification.putExtra("source.page", "notification");
                        resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                        resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                        resultIntentNotification.putExtra("cdn.link", pushNotification.getCdnLink());
                        resultIntentNotification.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
                        resultIntentNotification.putExtra("notification.obj", pushNotification);
                    }
                } else if ("indirect_keyword".equals(type)) {
// for keyword indirect activity
                    String keyword = pushNotification.getIndirectMessage().getKeyWord();
                    // The keyword and both lists are read from the indirect message with no null
                    // check. When that message is missing, the NullPointerException leaves this
                    // method and rePostNotifications catches it, so the item is skipped.
                    String[] whiteListPost = pushNotification.getIndirectMessage().getWhiteListPost();
                    String[] blackListPost = pushNotification.getIndirectMessage().getBlackListPost();

                    // A whitelist of two or more posts opens the whitelist screen. A list with one
                    // entry, an empty list or null opens the keyword screen. For example, ["a"]
                    // has length 1 and goes to KeywordActivity.
                    if (whiteListPost != null && whiteListPost.length > 1) {
                        resultIntentNotification = new Intent(context, WhiteListActivity.class);
                        resultIntentNotification.putExtra("type", 1);
                        resultIntentNotification.putExtra("key.title", pushNotification.getContentTitle());
                        resultIntentNotification.putExtra("black.list", blackListPost);
                        // "notification.id" is first stored as the raw uid string. When the uid is
                        // non-empty, the putExtra below overwrites the same key with a long, so
                        // the string value survives only for an empty uid.
                        resultIntentNotification.putExtra("notification.id", pushNotification.getUid());
                        resultIntentNotification.putExtra("white.list", whiteListPost);
                        resultIntentNotification.putExtra("header.title", true);
                        if (!TextUtils.isEmpty(pushNotification.getUid())) {
                            resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                        }
                        resultIntentNotification.putExtra("source.page", "notification");
                        resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                        resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                        resultIntentNotification.putExtra("notification.obj", pushNotification);
                        resultIntentNotification.putExtra("activity.name", parentActivityName);
                    } else {
                        resultIntentNotification = new Intent(context, KeywordActivity.class);
                        if (!TextUtils.isEmpty(keyword)) {
                            resultIntentNotification.putExtra("keyword", keyword);
                        }
                        resultIntentNotification.putExtra("type", 1);
                        resultIntentNotification.putExtra("key.title", pushNotification.getContentTitle());
                        resultIntentNotification.putExtra("black.list", blackListPost);
                        // The keyword branch has the same order: the string uid is replaced by its
                        // long form whenever the uid is non-empty.
                        resultIntentNotification.putExtra("notification.id", pushNotification.getUid());
                        resultIntentNotification.putExtra("white.list", whiteListPost);
                        resultIntentNotification.putExtra("header.title", true);
                        if (!TextUtils.isEmpty(pushNotification.getUid())) {
                            resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                        }
                        resultIntentNotification.putExtra("source.page", "notification");
                        resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                        resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                        resultIntentNotification.putExtra("notification.obj", pushNotification);
                        resultIntentNotification.putExtra("activity.name", parentActivityName);
                    }
                } else if ("indirect_magazine".equals(type)) {

// for magazine indirect activity
                    resultIntentNotification = new Intent(context, MagazinesActivity.class);
                    // The magazine screen receives the request code as "NotifyId" and the raw
                    // saved JSON as "extras", along with the parsed object.
                    resultIntentNotification.putExtra("NotifyId", count);
                    resultIntentNotification.putExtra("extras", notificationObj.getObj());
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("indirect_update".equals(type)) {
                    // for update indirect activity
                    resultIntentNotification = new Intent(context, UpdateActivity.class);
                    // The update screen gets the same raw JSON and request code as the magazine
                    // branch, in the opposite order of puts, which does not affect the extras.
                    resultIntentNotification.putExtra("extras", notificationObj.getObj());
                    resultIntentNotification.putExtra("NotifyId", count);
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("indirect_cricketmatch".equals(type)) {
                    // for cricket match indirect activity
                    resultIntentNotification = new Intent(context, SummaryScoreBoardActivity.class);
                    // The match screen receives postId both as "matchid" and as "post.id", with
                    // the status fixed to "started" and the cricket type "cricket".
                    resultIntentNotification.putExtra("matchid", postId);
                    resultIntentNotification.putExtra("m_status", "started");
                    resultIntentNotification.putExtra("NotifyId", count);
                    resultIntentNotification.putExtra("post.id", postId);
                    resultIntentNotification.putExtra("language.id", pushNotification.getLanguage());
                    // An empty language falls back to the language id in CountrySharedPreference,
                    // converted to a string to match the type of the value it replaces.
                    if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                        resultIntentNotification.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
                    }
                    // "content.title" is first set to the content text and later overwritten by
                    // the content title, so the screen ends up with the title.
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentText());
                    resultIntentNotification.putExtra("cricket_type", "cricket");
                    resultIntentNotification.putExtra("type", pushNotification.getType());
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("indirect_cricketcontest".equals(type)) {
                    // for cricket contest indirect activity
                    resultIntentNotification = new Intent(context, SummaryScoreBoardActivity.class);
                    // The contest screen gets the same match id and status as the match branch but
                    // with cricket type "contest", and no language or post id extras.
                    resultIntentNotification.putExtra("matchid", postId);
                    resultIntentNotification.putExtra("m_status", "started");
                    resultIntentNotification.putExtra("NotifyId", count);
                    resultIntentNotification.putExtra("cricket_type", "contest");
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("indirect_genreLevel1".equals(type)) {
                    // for genre indirect activity
                    if (!TextUtils.isEmpty(id)) {
                        // This branch builds an Intent only when the indirect message supplied an
                        // id. Without one, the Intent stays null and the method returns before
                        // posting.
                        resultIntentNotification = new Intent(context, GenreDetailActivity.class);
                        resultIntentNotification.putExtra("genreid", id);
                        resultIntentNotification.putExtra("page.name", "genre");
                        // This parses the saved item's uid, not the pushed one, with no emptiness
                        // check. An empty or non-numeric value throws out of the method and the
                        // item is skipped. When the pushed uid is non-empty, the later put
                        // overwrites this value.
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(notificationObj.getUid()));
                        resultIntentNotification.putExtra("post.id", postId);
                        resultIntentNotification.putExtra("language.id", pushNotification.getLanguage());
                        if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                            resultIntentNotification.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
                        }
                        resultIntentNotification.putExtra("type", pushNotification.getType());
                        if (!TextUtils.isEmpty(pushNotification.getUid())) {
                            resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                        }
                        resultIntentNotification.putExtra("source.page", "notification");
                        resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                        resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                        resultIntentNotification.putExtra("notification.obj", pushNotification);
                        resultIntentNotification.putExtra("activity.name", parentActivityName);
                    }
                } else if ("indirect_photo".equals(type)) {
                    // for indirect photos activity
                    resultIntentNotification = new Intent(context, PhotosFullscreenActivity.class);
                    // The photo viewer opens at list and image position 0. "post.id" is put twice
                    // with the same value, and the language falls back to the country preference
                    // when empty.
                    resultIntentNotification.putExtra("page.name", "notification");
                    resultIntentNotification.putExtra("position.in.list", 0);
                    resultIntentNotification.putExtra("image.position", 0);
                    resultIntentNotification.putExtra("post.id", postId);
                    resultIntentNotification.putExtra("language.id", pushNotification.getLanguage());
                    resultIntentNotification.putExtra("text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("type", type);
                    resultIntentNotification.putExtra("post.id", postId);
                    if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                        resultIntentNotification.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
                    }
                    // The type is passed under both "type" and "push.notify.type", so the viewer
                    // can read it from either key.
                    resultIntentNotification.putExtra("push.notify.type", pushNotification.getType());
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("vibe_post".equals(type)) {
                    // for vibe post
                    if (Util.isVideo(pushNotification)) {
                        // A video vibe post routes like a video news item but without
                        // "source.page", content title or content text extras. "source_actual" is
                        // still added for every Intent further down.
                        if (Util.isShowNotificationInHome(pushNotification)) {
                            resultIntentNotification = new Intent(context, HomeActivity.class);
                        } else {
                            resultIntentNotification = new Intent(context, VideoDetailPageActivity.class);
                        }
                        resultIntentNotification.putExtra("post.id", postId);
                        if (!TextUtils.isEmpty(pushNotification.getUid())) {
                            resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                        }
                        resultIntentNotification.putExtra("post.position.in.list", 0);
                        resultIntentNotification.putExtra("cdn.link", pushNotification.getCdnLink());
                        resultIntentNotification.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
                        resultIntentNotification.putExtra("notification.obj", pushNotification);
                        String json = new Gson().toJson(pushNotification);
                        if (!TextUtils.isEmpty(json)) {
                            resultIntentNotification.putExtra("notification.json.string", json);
                        }
                        resultIntentNotification.putExtra("activity.name", parentActivityName);
                    } else {
                        // A non-video vibe post builds its stub post from the question id rather
                        // than postId. "source.page" is put twice with the same value.
                        CommunityPost communityPost = new CommunityPost();
                        communityPost.setPostId(pushNotification.getQuestionId());
                        resultIntentNotification = new Intent(context, NewsDetailActivity.class);
                        resultIntentNotification.putExtra("source.page", "notification");
                        resultIntentNotification.putExtra("card.type", CardType.NOTIFICATION);
                        resultIntentNotification.putExtra("post.position.in.list", 0);
                        Bundle basicsBundle = new Bundle();
                        basicsBundle.putParcelable("post.object", communityPost);
                        resultIntentNotification.putExtra("post.bundle", basicsBundle);
                        resultIntentNotification.putExtra("hide.header.footer", true);
                        if (!TextUtils.isEmpty(pushNotification.getUid())) {
                            resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                        }
                        resultIntentNotification.putExtra("source.page", "notification");
                        resultIntentNotification.putExtra("cdn.link", pushNotification.getCdnLink());
                        resultIntentNotification.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
                        resultIntentNotification.putExtra("notification.obj", pushNotification);
                        resultIntentNotification.putExtra("activity.name", parentActivityName);
                    }
                } else if ("vibe_member".equals(type)) {
// for vibe member activity
                    resultIntentNotification = UserProfileActivity.IntentBuilder.getBuilder().setNotificationId(pushNotification.getUserId(), pushNotification.getUid()).build(context);
                    // The profile Intent comes from the screen's own builder, given the user id
                    // and uid. Later extras are added on top, and the long "notification.id"
                    // replaces whatever the builder stored under that key.
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("vibe_map".equals(type)) {
    // for vibe map activity
                    resultIntentNotification = new Intent(context, NewsMapActivity.class);
                    // The map Intent is created even without a location, so it is still posted. In
                    // that case it carries only the "source_actual" extra and the flags added
                    // below.
                    if (pushNotification.getLoc() != null) {
                        CommunityLocation communityLocation = new CommunityLocation();
                        communityLocation.setLatitude(String.valueOf(pushNotification.getLoc().getLatitude()));
                        communityLocation.setLongitude(String.valueOf(pushNotification.getLoc().getLongitude()));
                        communityLocation.setName(pushNotification.getLoc().getName());
                        resultIntentNotification.putExtra("community.location.object", communityLocation);
                        if (!TextUtils.isEmpty(pushNotification.getUid())) {
                            resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                        }
                        resultIntentNotification.putExtra("source.page", "notification");
                        resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                        resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                        resultIntentNotification.putExtra("notification.obj", pushNotification);
                        resultIntentNotification.putExtra("activity.name", parentActivityName);
                    }
                } else if ("vibe_info".equals(type)) {
                    // for vibe info activity
                    resultIntentNotification = new Intent(context, VibeInfoActivity.class);
                    // The info screen is keyed by the question id. This is the one type whose
                    // title keeps the content title over the content text when no rich title
                    // exists.
                    resultIntentNotification.putExtra("question.info.id", pushNotification.getQuestionId());
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("vibe_home".equals(type)) {
                    // As with the map branch, a missing location still yields a bare Intent to the
                    // home screen, lacking the location and the home-click marker.
                    resultIntentNotification = new Intent(context, HomeActivity.class);
                    if (pushNotification.getLoc() != null) {
                        CommunityLocation communityLocation = new CommunityLocation();
                        communityLocation.setLatitude(String.valueOf(pushNotification.getLoc().getLatitude()));
                        communityLocation.setLongitude(String.valueOf(pushNotification.getLoc().getLongitude()));
                        communityLocation.setName(pushNotification.getLoc().getName());
                        resultIntentNotification.putExtra("community.location.object", communityLocation);
                        resultIntentNotification.putExtra("notification.home.onclick", true);
                        if (!TextUtils.isEmpty(pushNotification.getUid())) {
                            resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                        }
                        resultIntentNotification.putExtra("source.page", "notification");
                        resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                        resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                        resultIntentNotification.putExtra("notification.obj", pushNotification);
                        resultIntentNotification.putExtra("activity.name", parentActivityName);
                    }
                } else if ("wow_tab".equals(type)) {
            // for trends tab
                    resultIntentNotification = new Intent(context, HomeActivity.class);
                    // Opens the home screen with "tab.selection" set to "trends.tab", and without
                    // "activity.name".
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("tab.selection", "trends.tab");
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                } else if ("tag".equals(type)) {
                    // for tags
                    resultIntentNotification = new Intent(context, TagActivity.class);
                    // The tag screen takes the question id as the tag id and the content text as
                    // its title.
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("tag.id", pushNotification.getQuestionId());
                    resultIntentNotification.putExtra("key.title", pushNotification.getContentText());
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("headlines".equals(type)) {
                    // for headlines
                    resultIntentNotification = new Intent(context, HeadlinesActivity.class);
                    // Opens the headlines screen with only the common extras: uid, source, title,
                    // text, object and activity name.
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("webview".equals(type) && !TextUtils.isEmpty(pushNotification.getUrl())) {
                    // for webview
                    if (Util.isWebViewInstalled(context)) {
                        // This branch builds an Intent only when Util.isWebViewInstalled is true;
                        // otherwise it stays null and nothing is posted. A "webview" type with an
                        // empty URL matches no branch at all and ends the same way.
                        resultIntentNotification = new Intent(context, WebViewActivity.class);
                        resultIntentNotification.putExtra("link", pushNotification.getUrl());
                        resultIntentNotification.putExtra("key.title", pushNotification.getContentText());
                        if (!TextUtils.isEmpty(pushNotification.getUid())) {
                            resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                        }
                        resultIntentNotification.putExtra("source.page", "notification");
                        resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                        resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                        resultIntentNotification.putExtra("notification.obj", pushNotification);
                        resultIntentNotification.putExtra("activity.name", parentActivityName);
                    }
                } else if ("currentaffairs".equals(type)) {
                    // for currentaffairs
                    resultIntentNotification = new Intent(context, CurrentAffairsActivity.class);
                    // Opens the current affairs screen with the common extras only.
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("autoplay_video".equals(type)) {
                    // for autoplay video
                    resultIntentNotification = new Intent(context, AutoPlayVideosActivity.class);
                    // The autoplay screen takes the question id as "post.id", not postId from the
                    // indirect message.
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("post.id", pushNotification.getQuestionId());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("tandc".equals(type)) {
                    // for terms and condition
                    resultIntentNotification = new Intent(context, PostTermsAndConditionsActivity.class);
                    // The terms screen receives the content text as "key.title" besides the common
                    // extras.
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("key.title", pushNotification.getContentText());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("space".equals(type)) {
                    // for space
                    resultIntentNotification = new Intent(context, SpaceActivity.class);
                    // The space, company and product branches pass the same set of extras, with
                    // the question id under "id". They differ only in the screen they open.
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("id", pushNotification.getQuestionId());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("key.title", pushNotification.getContentText());
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("company".equals(type)) {
                    // for company
                    resultIntentNotification = new Intent(context, CompanyPageActivity.class);
                    // Same extras as the space branch, opening the company page instead.
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("id", pushNotification.getQuestionId());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("key.title", pushNotification.getContentText());
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                } else if ("product".equals(type)) {
                    // for product
                    resultIntentNotification = new Intent(context, ProductPageActivity.class);
                    // Same extras as the space branch, opening the product page instead.
                    if (!TextUtils.isEmpty(pushNotification.getUid())) {
                        resultIntentNotification.putExtra("notification.id", Long.parseLong(pushNotification.getUid()));
                    }
                    resultIntentNotification.putExtra("id", pushNotification.getQuestionId());
                    resultIntentNotification.putExtra("notification.obj", pushNotification);
                    resultIntentNotification.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntentNotification.putExtra("content.text", pushNotification.getContentText());
                    resultIntentNotification.putExtra("source.page", "notification");
                    resultIntentNotification.putExtra("key.title", pushNotification.getContentText());
                    resultIntentNotification.putExtra("activity.name", parentActivityName);
                }
            }
            // A null Intent means the type matched no branch, or a branch lacked the data it
            // needed. The item is dropped silently, although its analytics events have already
            // been sent.
            if (resultIntentNotification == null) {
                return;
            }
            // Added to every Intent that reaches posting, whatever its type.
            resultIntentNotification.putExtra("source_actual", "notification");

            // setFlags replaces all flags set earlier, including any the profile IntentBuilder may
            // have set, with exactly these two.
            resultIntentNotification.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT, false);


            // Group id "0" takes the ungrouped custom view, and every other value takes the
            // grouped one, a null group id included.
            if (notificationObj != null && !"0".equals(notificationObj.getGroupId())) {
                loadSingleNotificationwithGrouping(alarmSound, title, type, count, resultIntentNotification, notificationObj);
            } else if (notificationObj != null && "0".equals(notificationObj.getGroupId())) {
                // Util.isDefaultNotificationView chooses between real text in the plain layouts
                // and the title drawn as a bitmap in the with-image layouts. Both post under the
                // saved uid.
                if (Util.isDefaultNotificationView()) {
                    loadNotificationWithOutCustomFont(alarmSound, title, type, count, resultIntentNotification, notificationObj);
                } else {
                    loadNotificationWithCustomFont(alarmSound, title, type, count, resultIntentNotification, notificationObj);
                }
            }
        }
    }

    /**
     * Each item is handled inside its own try, so a parse failure, a null dereference or a bad uid
     * in one item skips only that item. A null or empty list returns at once.
     */
    private void rePostNotifications(List<NotificationObj> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (NotificationObj notificationObj : list) {
            try {
                loadSingleNotification(notificationObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Orders items by creation timestamp, oldest first, so rePostNotifications works through them
     * from the earliest. When either timestamp is empty or fails to parse, the pair compares as 0
     * and their relative order is left to the sort.
     */
    private void sort(List<NotificationObj> list) {
        Collections.sort(list, (notificationObj, otherNotificationObj) -> {
            if (TextUtils.isEmpty(notificationObj.getCreatedTs()) || TextUtils.isEmpty(otherNotificationObj.getCreatedTs())) {
                return 0;
            }
            // A new formatter is made for each comparison, so no SimpleDateFormat instance, which
            // is not thread-safe, is shared across calls. The pattern uses 24-hour hours, and
            // Locale.ENGLISH keeps digit parsing independent of the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date1 = null, date2 = null;
            try {
                date1 = sdf.parse(notificationObj.getCreatedTs());
                date2 = sdf.parse(otherNotificationObj.getCreatedTs());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date1 == null || date2 == null) {
                return 0;
            }
            // A positive result sorts the first item after the second. An earlier timestamp
            // therefore gives -1 and moves ahead in the list.
            return date1.getTime() > date2.getTime() ? 1 : -1;
        });
    }

    /** Reposts as rePostExistingNotificationsOnTray(), then tells the caller that the repost is done. */
    public void rePostExistingNotificationsOnTray(Runnable onComplete) {
        // The repost call catches its own exceptions, so onComplete runs even when nothing could
        // be reposted. It runs once the call returns, while image loads and their notify calls may
        // still be pending. A null onComplete throws here.
        rePostExistingNotificationsOnTray();
        onComplete.run();
    }

    /**
     * The entry point for a repost run. It needs a Context and saved items, and it relies on
     * NotificationManager.getActiveNotifications, which exists only from API 23. On older devices,
     * or with an empty tray, nothing is reposted. Any exception from loading or matching is
     * printed and ends the run.
     */
    public void rePostExistingNotificationsOnTray() {
        if (context == null) {
            return;
        }
        try {
            // The saved items are fetched with group argument -1, and the returned list is handed
            // on to matching, which removes the items it accepts.
            List<NotificationObj> groupedItems = PreferencesDB.getInstance().getNotificationsByGroup(-1);
            if (CollectionUtils.isEmpty(groupedItems)) {
                return;
            }
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mNotificationManager != null) {
                StatusBarNotification[] activeNotifications = mNotificationManager.getActiveNotifications();
                if (activeNotifications != null && activeNotifications.length > 0) {
                    // Matching, sorting and reposting run in this order: the cap is applied during
                    // matching, in tray order, before sorting puts the kept items oldest first.
                    List<NotificationObj> list = getUnseenActiveNotifications(groupedItems, activeNotifications);
                    sort(list);
                    rePostNotifications(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
