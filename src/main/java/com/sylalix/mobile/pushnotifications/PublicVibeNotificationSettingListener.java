/*
 * Reports the device's push-notification settings to analytics, either as one snapshot or as
 * single change events. A launch-time snapshot flows from syncSettings to onAppLaunch to
 * logEvents, which fills one Bundle through the three load helpers and logs it as trk_pn_settings.
 * Single changes arrive through the String-and-boolean overloads, each of which logs its own event
 * with an enabled flag and the affected id. onAttach hands the app's active notifications, and
 * from API 26 its snoozed ones, to the watcher service's filter. The class has no instance fields,
 * so every caller can safely use a fresh instance.
 */
package com.sylalix.mobile.pushnotifications;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.Build;
import android.os.Bundle;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.settings.AppDeviceSettings;

import java.util.ArrayList;
import java.util.List;

public class PublicVibeNotificationSettingListener {
    /**
     * Puts the ids of disabled channels under channel_ids. Ids are read only on API 26 and up,
     * where NotificationChannel.getId exists; below that the list stays empty, the size check
     * fails and the key is left out. A null or empty settings list likewise gives a Bundle with no
     * channel_ids key at all.
     */
    private void loadDisabledChannels(AppDeviceSettings.NotificationSettings settings, Bundle event) {
        List<NotificationChannel> disabledChannels = settings.disabledChannels;
        if(disabledChannels != null &&  disabledChannels.size() != 0) {
            ArrayList<String> disabledChannelIds = new ArrayList<>();

            for(NotificationChannel notificationChannel: disabledChannels) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    disabledChannelIds.add(notificationChannel.getId());
                }
            }
            if(disabledChannelIds.size() > 0) {
                event.putStringArrayList("channel_ids", disabledChannelIds);
            }
        }
    }



    /**
     * Same scheme as the channel helper, for disabled channel groups under channel_group_ids: two
     * disabled groups on API 26+ give a two-item list, while none, or any number below API 26,
     * give no key.
     */
    private void loadDisabledGroups(AppDeviceSettings.NotificationSettings settings, Bundle event) {
        List<NotificationChannelGroup> disabledGroups = settings.disabledGroups;
        if(disabledGroups != null &&  disabledGroups.size() != 0) {
            ArrayList<String> disabledChannelGroupIds = new ArrayList<>();
            for(NotificationChannelGroup notificationChannelGroup: disabledGroups) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    disabledChannelGroupIds.add(notificationChannelGroup.getId());
                }
            }

            if(disabledChannelGroupIds.size() > 0) {
                event.putStringArrayList("channel_group_ids", disabledChannelGroupIds);
            }
        }
    }

    private void loadEnabledAll(AppDeviceSettings.NotificationSettings settings, Bundle event) {
        event.putBoolean("enabled", settings.enabledAll);
    }

    /**
     * The enabled key is always present, but the two id lists appear only when at least one id was
     * collected, so a missing list key means no ids rather than an error.
     */
    private void logEvents(AppDeviceSettings.NotificationSettings settings) {
        Bundle event = new Bundle();
        loadEnabledAll(settings, event);
        loadDisabledChannels(settings, event);
        loadDisabledGroups(settings, event);
        AnalyticsHelper.getInstance().logEvent("trk_pn_settings", event);
    }

    /**
     * Static entry point that needs no instance; it passes AppContext.getInstance() as the
     * Application from which the settings are loaded.
     */
    public static void syncSettings() {
        PublicVibeNotificationSettingListener notificationSettingChangeNotifier = new PublicVibeNotificationSettingListener();
        notificationSettingChangeNotifier.onAppLaunch(AppContext.getInstance());
    }

    /**
     * The settings are read fresh on each call through a new AppDeviceSettings, so the logged
     * snapshot reflects the device state at that moment.
     */
    public void onAppLaunch(Application application) {
        AppDeviceSettings.NotificationSettings notificationSettings = new AppDeviceSettings().loadNotificationSettings(application);
        logEvents(notificationSettings);
    }

    /**
     * Any exception thrown by the service calls below is printed and swallowed, so attaching does
     * not propagate it to the caller.
     */
    public void onAttach(PushNotificationWatcherService notificationListenerService) {

        try {

            notificationListenerService.filter(notificationListenerService.getActiveNotifications(), "com.sylalix.mobile");

            // getSnoozedNotifications is only available from API 26, hence the guard around the
            // second filter call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                notificationListenerService.filter(notificationListenerService.getSnoozedNotifications(), "com.sylalix.mobile");
            }

            notificationListenerService.getCurrentInterruptionFilter();
            notificationListenerService.getCurrentRanking();
            notificationListenerService.getCurrentListenerHints();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSilentStatusBarIconsVisibilityChanged(boolean hide) {
    }

    public void onNotificationRemoved(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap, int reason) {
    }

    public void onNotificationPosted(StatusBarNotification statusBarNotification, NotificationListenerService.RankingMap rankingMap) {
    }

    /**
     * Called by the settings-change receiver when the whole app's block state changes; enabled is
     * already the inverse of the blocked flag when it arrives.
     */
    public void onEnableAllNotificationSettingChanged(boolean enabled) {
        Bundle event = new Bundle();
        event.putBoolean("enabled", enabled);
        AnalyticsHelper.getInstance().logEvent("trk_pn_enable_all", event);
    }

    public void onNotificationChannelGroupModified(UserHandle user, NotificationChannelGroup channelGroup, int modificationType) {
    }

    public void onNotificationChannelModified(UserHandle user, NotificationChannel channel, int modificationType) {
    }

    /**
     * This String overload is the one the settings-change receiver calls for a channel's
     * block-state broadcast; a null id from a missing extra is stored as-is under channel_id.
     */
    public void onNotificationChannelModified(String notificationChannelId, boolean enabled) {

        Bundle event = new Bundle();
        event.putBoolean("enabled", enabled);
        event.putString("channel_id", notificationChannelId);
        AnalyticsHelper.getInstance().logEvent("trk_pn_enable_channel", event);
    }

    public void onNotificationChannelGroupModified(String notificationChannelGroupId, boolean enabled) {

        Bundle event = new Bundle();
        event.putBoolean("enabled", enabled);
        event.putString("channel_group_id", notificationChannelGroupId);
        AnalyticsHelper.getInstance().logEvent("trk_pn_enable_channel_group", event);

    }
}
