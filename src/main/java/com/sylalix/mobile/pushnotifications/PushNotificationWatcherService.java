/*
 * Relays the system's notification listener callbacks to the one
 * PublicVibeNotificationSettingListener it owns. The connect event attaches this service to that
 * listener, and the posted, removed and silent-icon events are forwarded unchanged. filter is a
 * separate helper that narrows an array of status bar notifications to a single package.
 */
package com.sylalix.mobile.pushnotifications;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the status bar's notifications (once the user grants notification access) and passes
 * what it sees to PublicVibeNotificationSettingListener.
 */
public class PushNotificationWatcherService extends NotificationListenerService {

    private final PublicVibeNotificationSettingListener listener = new PublicVibeNotificationSettingListener();

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // The attach happens after the base class has connected, so the listener receives a
        // service that is already connected.
        listener.onAttach(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        listener.onNotificationPosted(sbn, rankingMap);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap, int reason) {
        listener.onNotificationRemoved(sbn, rankingMap, reason);
    }

    @Override
    public void onSilentStatusBarIconsVisibilityChanged(boolean hideSilentStatusIcons) {
        listener.onSilentStatusBarIconsVisibilityChanged(hideSilentStatusIcons);
    }

    /** The notifications posted by the given package. */
    public List<StatusBarNotification> filter(StatusBarNotification[] notifications, String packageName) {
        // A null array gives an empty list and null entries are skipped. A match needs the package
        // name to equal getPackageName() exactly.
        List<StatusBarNotification> result = new ArrayList<>();
        if (notifications != null) {
            for (StatusBarNotification notification : notifications) {
                if (notification != null && packageName.equals(notification.getPackageName())) {
                    result.add(notification);
                }
            }
        }
        return result;
    }
}
