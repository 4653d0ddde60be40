/*
 * Registers and names Android notification channels, plays an optional notification sound, and
 * builds the minimal ongoing notification that foreground services show. getNotificationChannel
 * adds the "channel_" prefix to channel ids, but the silent-channel and fixed-id helpers do not.
 * deleteNotificationChannels removes every channel except the ids in moEChannels, and only while a
 * UserSharedPref flag allows it. The foreground-service helpers either build a new notification
 * through getNotification or take a pending one from SessionCache, pass it to a callback, and
 * record which one they used through CrashlyticsLogger.
 */
package com.sylalix.mobile.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.util.Consumer;

import com.google.common.collect.ImmutableSet;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.facebook.UserSharedPref;

import java.util.List;
import java.util.Set;

public class NotificationUtils {
    private static final String TAG = "NotificationUtils";
    public static final String MOE_NOTIFICATION_CHANNEL_PREFIX = "MoE_channel_";
    public static final String NOTIFICATION_CHANNEL_PREFIX = "channel_";
    /**
     * Ids are matched exactly and case-sensitively; only these two are spared by
     * deleteNotificationChannels.
     */
    private static final Set<String> moEChannels =
            ImmutableSet.of("moe_rich_content",
                    "moe_default_channel");

    public static boolean isMoEChannel(String channelId) {
        return moEChannels.contains(channelId);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void deleteNotificationChannels(Context context) {
        try {
            // The flag is cleared only after the loop finishes. If an exception is thrown first,
            // the flag stays set and the next call tries again.
            if (UserSharedPref.getInstance().canDeleteNotificationChannels()) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                List<NotificationChannel> channels = notificationManager.getNotificationChannels();
                for (NotificationChannel channel : channels) {
                    // Null channels and channels with no id are skipped rather than passed to the
                    // delete call.
                    if (channel != null && channel.getId() != null) {
                        if (!NotificationUtils.isMoEChannel(channel.getId())) {
                            notificationManager.deleteNotificationChannel(channel.getId());
                        }
                    }
                }
                UserSharedPref.getInstance().setNotificationChannelsDeletion(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shares id "11" and its name with createServiceForegroundNotificationChannel, which registers
     * it at IMPORTANCE_MIN, so both describe the same system channel. This one is silent, high
     * importance and private on the lock screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String createNotificationChannel(NotificationManager notificationManager) {
        String channelId = "11";
        String channelName = "PV Must";
        NotificationChannel channel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(null, null);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String createServiceForegroundNotificationChannel(NotificationManager notificationManager) {
        String channelId = "11";
        String channelName = "PV Must";
        NotificationChannel channel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_MIN);
        channel.setSound(null, null);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }
    /**
     * Registers a silent, high-importance channel with id "12" and returns that id for download
     * notifications.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String createFileDownloadChannel(NotificationManager notificationManager) {
        String channelId = "12";
        String channelName = "PV Download";
        NotificationChannel channel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(null, null);
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    /**
     * Returns null below Android O. An empty id becomes "0". Known ids replace the caller's name:
     * for example id "2" gives name "News2", importance MAX and system id "channel_2". An unknown
     * id such as "7" keeps the caller's name, or "Latest News" if that is empty.
     */
    public static NotificationChannel getNotificationChannel(String id, String channelName) {
        NotificationChannel mChannel = null;
        String channelId = id;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (TextUtils.isEmpty(id)) {
                channelId = "0";
            }
            CharSequence name = getChannelName(channelId);
            if (!TextUtils.isEmpty(name)) {
                channelName = (String) name;
            }
            if (TextUtils.isEmpty(channelName)) {
                channelName = "Latest News";
            }
            String description = channelName.toString();
            int importance = getChannelImportance(channelId);
            channelId = NOTIFICATION_CHANNEL_PREFIX + channelId;
            mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.setSound(null, null);
            mChannel.setDescription(description);
        }
        return mChannel;
    }

    /**
     * Unlike getNotificationChannel, the id is used without the "channel_" prefix. The importance
     * is always looked up with "1" whatever the id is. For example, id "10" is named "News on
     * Mute".
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel getSilentNotificationChannel(String id, String channelName) {
        if (TextUtils.isEmpty(id)) {
            id = "0";
        }
        CharSequence name = getChannelName(id);
        if (!TextUtils.isEmpty(name)) {
            channelName = (String) name;
        }
        if (TextUtils.isEmpty(channelName)) {
            channelName = "News on Mute";
        }
        int importance = getChannelImportance("1");
        NotificationChannel mChannel = new NotificationChannel(id, channelName, importance);
        mChannel.setSound(null, null);
        return mChannel;
    }

    /**
     * Every path, including an empty or unknown id, returns IMPORTANCE_MAX.
     */
    public static int getChannelImportance(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return NotificationManager.IMPORTANCE_MAX;
        }
        if (channelId.equalsIgnoreCase("1")) {
            return NotificationManager.IMPORTANCE_MAX;
        } else if (channelId.equalsIgnoreCase("2")) {
            return NotificationManager.IMPORTANCE_MAX;
        } else if (channelId.equalsIgnoreCase("3")) {
            return NotificationManager.IMPORTANCE_MAX;
        }
        return NotificationManager.IMPORTANCE_MAX;
    }

    /**
     * Returns null for an empty or unknown id, which callers treat as keeping their own name.
     */
    private static String getChannelName(String channelId) {
        String channelName = null;
        if (TextUtils.isEmpty(channelId)) {
            return channelName;
        }
        if (channelId.equals("0")) {
            channelName = "Latest News";
        } else if (channelId.equals("1")) {
            channelName = "News1";
        } else if (channelId.equals("2")) {
            channelName = "News2";
        } else if (channelId.equals("3")) {
            channelName = "News3";
        } else if (channelId.equals("10")) {
            channelName = "News on Mute";
        } else if (channelId.equals("11")) {
            channelName = "PV Must";
        } else if (channelId.equals("12")) {
            channelName = "PV Download";
        } else if (channelId.equals("13")) {
            channelName = "PV Default";
        }
        return channelName;
    }

    /**
     * Only "on", in any case, plays a sound; empty, "off" or any other value does nothing. A
     * non-empty customSound switches to the bundled R.raw.notification through an android.resource
     * URI built from the package name and resource id. It never chooses a sound by its value. Any
     * exception, such as from a ringtone that cannot be loaded, is printed and swallowed.
     */
    public static void playSound(Context context, String mPlaySound, String customSound) {
        try {
            if (TextUtils.isEmpty(mPlaySound) || context == null || "off".equalsIgnoreCase(mPlaySound)) {
                return;
            }
            if ("on".equalsIgnoreCase(mPlaySound)) {
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                if (!TextUtils.isEmpty(customSound)) {
                    notificationSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.notification);
                }
                Ringtone r = RingtoneManager.getRingtone(context, notificationSound);
                r.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As playSound(context, mPlaySound, customSound). With checkChannel on Android O and later,
     * nothing is played when the channel already sounds by itself.
     */
    public static void playSound(Context context, String mPlaySound, String customSound, NotificationManager notificationManager, String channelId, boolean checkChannel) {
        if (checkChannel && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null && channelId != null) {
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            // A channel with its own sound at IMPORTANCE_DEFAULT or higher already sounds when a
            // notification is posted, so skipping here avoids a second sound. Silent or
            // lower-importance channels fall through to the manual play.
            if (channel != null && channel.getSound() != null && channel.getImportance() >= NotificationManager.IMPORTANCE_DEFAULT) {
                return;
            }
        }
        playSound(context, mPlaySound, customSound);
    }

    /** Hands a new foreground-service notification to the callback. */
    public static void getNewNotification(Context context, Intent intent, Consumer<Notification> callback) {
        logGetNotificationFlow("new", intent);
        callback.accept(getNotification(context));
    }

    /**
     * Hands the callback the notification that ServiceLauncher left for this service, or a new
     * one when there is none.
     */
    public static void getNewOrCachedNotification(Context context, Intent intent, Consumer<Notification> callback) {
        Notification notification = null;
        // The cached notification is looked up by the class name of the intent's target component.
        // With no intent or component, a new notification is built.
        if (intent != null && intent.getComponent() != null) {
            notification = SessionCache.getInstance().removePendingNotification(intent.getComponent().getClassName());
        }
        logGetNotificationFlow(notification == null ? "new" : "cached", intent);
        callback.accept(notification == null ? getNotification(context) : notification);
    }

    /**
     * Builds a line such as "getNotification - new for ? from null" when the intent has no
     * component and no "caller_context" extra.
     */
    public static void logGetNotificationFlow(String step, Intent intent) {
        String service = intent == null || intent.getComponent() == null ? "?" : intent.getComponent().getClassName();
        String caller = intent == null ? null : intent.getStringExtra("caller_context");
        CrashlyticsLogger.log("getNotification - " + step + " for " + service + " from " + caller);
    }

    public static android.app.Notification getNotification(Context context) {
        return getNotification(context,"PV", "Refresh");
    }
    public static Notification getNotification(Context context,String title, String text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        // Below Android O the channel id stays empty. On O and later the notification uses the
        // IMPORTANCE_MIN variant of channel "11".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = NotificationUtils.createServiceForegroundNotificationChannel(notificationManager);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);

        // Minimum priority is the setting that pre-O devices use in place of channel importance.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        Notification notification = notificationBuilder.setOngoing(true)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.pnotification)
                .setContentText(text).build();

        // The flags are ORed into the built notification so that it cannot be cleared by the user
        // and is marked as a foreground-service notification.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        return notification;
    }
}
