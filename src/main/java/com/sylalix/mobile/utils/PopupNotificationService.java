/*
 * Shows a full-screen overlay over other apps that displays a community post's image and a title,
 * using data passed in the start intent. On Android O and later the service first enters the
 * foreground with an ongoing notification from getNotification, and drops foreground once the
 * overlay is in place. The overlay view is kept in a static field that persists across starts, so
 * a new start, either click handler or onDestroy can remove the view an earlier start added.
 * Tapping the card logs an analytics event, opens NewsDetailActivity with the post and copied
 * intent extras, and stops the service. The close button only removes the view and stops the
 * service.
 */
package com.sylalix.mobile.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.other.NewsDetailActivity;

public class PopupNotificationService extends Service {

    private WindowManager windowManager;
    /**
     * ID under which the foreground notification is posted, so every start reuses the same
     * notification slot.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 32423;
    /**
     * Static, so it outlives one service instance and always refers to the most recently inflated
     * overlay; the click handlers and onDestroy read and clear the same reference.
     */
    public static View windowView;

    /**
     * Builds the foreground notification: it is ongoing and high priority, with the given title
     * and body and the app's small icon. A channel is created only on O and later, where channels
     * exist.
     */
    public static Notification getNotification(Context context, String title, String body) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService
                (NOTIFICATION_SERVICE);
        // Stays empty below O, where NotificationCompat does not use the channel ID.
        String NOTIFICATION_CHANNEL_ID = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NOTIFICATION_CHANNEL_ID = NotificationUtils.createNotificationChannel(mNotificationManager);
        }

        NotificationCompat.Builder mNotificationBuilder =
                new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        mNotificationBuilder.setPriority(Notification.PRIORITY_HIGH);

        Notification notification = mNotificationBuilder.setOngoing(true)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.pnotification)
                .setContentText(body)
                .build();
        // Flags are ORed onto those the builder already set, marking the notification as belonging
        // to a foreground service and not clearable by the user.
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        return notification;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so it returns no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is removed and both fields are cleared only while the view is still attached;
        // otherwise nothing is changed.
        if(windowManager != null) {
            if (windowView != null && windowView.isAttachedToWindow()) {
                windowManager.removeView(windowView);
                windowView = null;
                windowManager = null;
            }
        }
    }

    /**
     * Layout of the overlay window, rebuilt on every start before addView.
     */
    WindowManager.LayoutParams params;

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        try {
            // On O and later the service becomes foreground with a titled notification that has an
            // empty body, before it does any other work.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String body = "";
                startForeground(FOREGROUND_NOTIFICATION_ID, getNotification(this, getString(R.string.public_vibe), body));
            }
            // With a null intent, as on a sticky restart, or without overlay permission, no window
            // is added, but foreground is still dropped below.
            if (intent != null && Settings.canDrawOverlays(this)) {
                // The post is optional. Without the bundle, post stays null, no image is loaded,
                // and the detail intent carries a null post.
                Bundle bundle = intent.getBundleExtra("post.bundle");
                CommunityPost post = null;
                if (bundle != null) {
                    post = bundle.getParcelable("post.object");
                }
                // The "content.text" extra is what the popup shows as its title.
                String contentTitle = intent.getStringExtra("content.text");

                windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                if (inflater != null) {
                    // Any overlay that is still attached is removed first, so two starts never
                    // stack two windows. The old reference is then overwritten.
                    if (windowView != null && windowView.isAttachedToWindow()) {
                        windowManager.removeView(windowView);
                    }
                    // Inflated with no parent because the window manager, not a view group, hosts
                    // this view.
                    windowView = inflater.inflate(R.layout.notification_popup, null);

                    final ImageView image = windowView.findViewById(R.id.notification_image);
                    TextView title = windowView.findViewById(R.id.notification_title);
                    ImageView close = windowView.findViewById(R.id.close_notification);
                    TextView open = windowView.findViewById(R.id.open_notification);
                    CardView card = windowView.findViewById(R.id.card_notification);

                    // Copied into a final local so the anonymous click listener can capture it.
                    final CommunityPost finalPost = post;
                    card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("notif_uid", intent.getStringExtra("notification.id"));
                            AnalyticsHelper.getInstance().logEvent("trk_popup_notification_click", bundle);
                            // The overlay is taken down before the detail screen starts, so it no
                            // longer sits above it.
                            windowManager.removeView(windowView);
                            windowView = null;
                            Intent detailIntent = new Intent(PopupNotificationService.this, NewsDetailActivity.class);
                            // NEW_TASK is needed because the activity is started from a service
                            // context, not from an activity.
                            detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            detailIntent.putExtra("source.page", "notification");
                            detailIntent.putExtra("card.type", CardType.NOTIFICATION.toString());
                            detailIntent.putExtra("post.position.in.list", 0);
                            Bundle postBundle = new Bundle();
                            postBundle.putParcelable("post.object", finalPost);
                            detailIntent.putExtra("post.bundle", postBundle);
                            detailIntent.putExtra("hide.header.footer", true);
                            // Read with getLongExtra, which gives 0 when the extra is absent.
                            detailIntent.putExtra("notification.id", intent.getLongExtra("notification.id", 0L));
                            detailIntent.putExtra("content.title", intent.getStringExtra("content.title"));
                            detailIntent.putExtra("content.text", intent.getStringExtra("content.text"));
                            detailIntent.putExtra("activity.name", intent.getStringExtra("activity.name"));
                            detailIntent.putExtra("cdn.link", intent.getStringExtra("cdn.link"));
                            detailIntent.putExtra("source_actual", intent.getStringExtra("source_actual"));
                            startActivity(detailIntent);
                            // stopSelf leads to onDestroy, which finds windowView already null and
                            // removes nothing more.
                            stopSelf();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The view is removed only when it exists, is attached and the window
                            // manager is set. stopSelf runs in every case.
                            if (windowView != null && (windowView.getRootView() != null || windowView.getParent() != null) && windowManager != null) {
                                if (windowView.isAttachedToWindow()) {
                                    windowManager.removeView(windowView);
                                    windowView = null;
                                }
                            }
                            stopSelf();
                        }
                    });
                    if (post != null) {
                        // Glide loads the post image into the view and shows the header logo if
                        // the load fails.
                        Glide.with(this).load(post.getImageUrl()).error(R.drawable.logo_header).into(image);
                    }
                    title.setText(contentTitle);

                    // TYPE_APPLICATION_OVERLAY is the overlay window type from O on. Older
                    // versions use TYPE_SYSTEM_ALERT and also give the card a white background and
                    // a corner radius of 4.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        params = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                PixelFormat.TRANSPARENT);
                    } else {
                        card.setBackgroundColor(Color.WHITE);
                        card.setRadius(4);
                        params = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                                PixelFormat.TRANSLUCENT);
                    }

                    params.gravity = Gravity.CENTER;
                    // horizontalMargin is a fraction of the container width, here one fifth,
                    // applied around the centred window.
                    params.horizontalMargin = 0.2f;
                    windowManager.addView(windowView, params);
                }
            }
            // Foreground status and its notification are dropped once the overlay is set up. The
            // service keeps running until stopSelf.
            stopForeground(true);
        }catch (Exception e)
        {
        }
        // Any exception thrown above is ignored, and START_STICKY is returned regardless. It lets
        // the system recreate the service after a kill, redelivering a null intent that the check
        // above turns into a no-op.
        return START_STICKY;
    }
}
