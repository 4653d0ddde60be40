/*
 * Listens for the platform's notification-setting broadcasts and forwards block-state changes to
 * the settings listener, which logs them to analytics. onReceive first maps the intent action to
 * one of eight recognised NotificationManager actions or to Unknown, then acts on only three of
 * them: app, channel and channel-group block state, each only from API 28. A new listener instance
 * is created for each broadcast, which is fine because that listener keeps no state.
 */
package com.sylalix.mobile.pushnotifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class PushNotificationSettingChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = null;
        PublicVibeNotificationSettingListener notificationSettingChangeNotifier = new PublicVibeNotificationSettingListener();
        // This switch keeps any of the eight recognised actions unchanged and turns every other
        // action string into Unknown, so the second switch only ever sees a known value or
        // Unknown.
        switch (intent.getAction()) {
            case NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED:
                action = NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED;
                break;
            case NotificationManager.ACTION_AUTOMATIC_ZEN_RULE:
                action = NotificationManager.ACTION_AUTOMATIC_ZEN_RULE;
                break;
            case NotificationManager.ACTION_AUTOMATIC_ZEN_RULE_STATUS_CHANGED:
                action = NotificationManager.ACTION_AUTOMATIC_ZEN_RULE_STATUS_CHANGED;
                break;
            case NotificationManager.ACTION_NOTIFICATION_POLICY_CHANGED:
                action = NotificationManager.ACTION_NOTIFICATION_POLICY_CHANGED;
                break;
            case NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED:
                action = NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED;
                break;
            case NotificationManager.ACTION_NOTIFICATION_POLICY_ACCESS_GRANTED_CHANGED:
                action = NotificationManager.ACTION_NOTIFICATION_POLICY_ACCESS_GRANTED_CHANGED;
                break;
            case NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED:
                action = NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED;

                break;
            case NotificationManager.ACTION_NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED:
                action = NotificationManager.ACTION_NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED;
                break;
            default:
                action = "Unknown";
        }
        // Only the three block-state actions lead to a listener call; the zen-rule, policy,
        // interruption-filter and access actions, and Unknown, match no case and nothing is
        // logged.
        switch (action) {
            case NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED:
            {
                // The block-state broadcasts and their extras exist from API 28, so on earlier
                // devices this case falls through to the break and nothing is reported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Enabled is the opposite of the blocked state. If the extra is absent, true is
                    // passed on.
                    boolean enabled = !intent.getBooleanExtra(
                            NotificationManager.EXTRA_BLOCKED_STATE, false);
                    notificationSettingChangeNotifier.onEnableAllNotificationSettingChanged(enabled);
                }
                break;
            }
            case NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // getStringExtra returns null when the channel id extra is absent, and that
                    // null is passed on unchanged into the logged event.
                    String channelId = intent.getStringExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID);
                    boolean enabled = !intent.getBooleanExtra(NotificationManager.EXTRA_BLOCKED_STATE,
                            false);
                    notificationSettingChangeNotifier.onNotificationChannelModified(channelId, enabled);
                }
                break;
            }
            case NotificationManager.ACTION_NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String channelGroupId = intent.getStringExtra(
                            NotificationManager.EXTRA_NOTIFICATION_CHANNEL_GROUP_ID);
                    // Same inversion as for channels: a blocked flag of true is logged as enabled
                    // false, and a missing flag defaults to false and is logged as enabled true.
                    boolean enabled = !intent.getBooleanExtra(NotificationManager.EXTRA_BLOCKED_STATE,
                            false);
                    notificationSettingChangeNotifier.onNotificationChannelGroupModified(channelGroupId, enabled);
                }
                break;
            }

        }

    }
}
