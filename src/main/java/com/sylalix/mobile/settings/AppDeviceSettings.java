/*
 * Takes a snapshot of the app's notification state on the device. loadNotificationSettings asks
 * the system whether the app's notifications are enabled at all. On Android O and later it also
 * collects the channels whose importance is NONE, and on P and later the channel groups that are
 * blocked. It returns the three results in a NotificationSettings holder with final fields.
 */
package com.sylalix.mobile.settings;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;

public class AppDeviceSettings {

    public NotificationSettings loadNotificationSettings(Context context) {
        List<NotificationChannel> disabledChannels = new ArrayList<>();
        List<NotificationChannelGroup> disabledGroups = new ArrayList<>();
        // Stays false if the lookup throws before assigning it.
        boolean enabledAll = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                enabledAll = notifyManager.areNotificationsEnabled();
                final List<NotificationChannel> channels = notifyManager.getNotificationChannels();
                for (NotificationChannel channel : channels) {
                    if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                        disabledChannels.add(channel);
                    }
                }
                final List<NotificationChannelGroup> groups = notifyManager.getNotificationChannelGroups();
                for (NotificationChannelGroup group : groups) {
                    // Group blocking is read only on P and later, so on O the group list stays
                    // empty even when groups exist.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && group.isBlocked()) {
                        disabledGroups.add(group);
                    }
                }
            } else {
                // Below O there are no channels, so only the app-wide flag is filled and both
                // lists stay empty.
                enabledAll = NotificationManagerCompat.from(context).areNotificationsEnabled();
            }
        } catch (Exception e) {
            // The exception is swallowed, and the result holds whatever was collected before the
            // failure, which can be partial lists.
            e.printStackTrace();
        }

        return new NotificationSettings(enabledAll, disabledChannels, disabledGroups);

    }

    /**
     * Inner, non-static class, so each instance keeps a reference to the AppDeviceSettings that
     * created it; the lists are stored as passed, not copied.
     */
    public class NotificationSettings {
        public final boolean enabledAll;
        public final List<NotificationChannel> disabledChannels;
        public final List<NotificationChannelGroup> disabledGroups;

        NotificationSettings(boolean enabledAll,
                             List<NotificationChannel> disabledChannels,
                             List<NotificationChannelGroup> disabledGroups) {
            this.enabledAll = enabledAll;
            this.disabledChannels = disabledChannels;
            this.disabledGroups = disabledGroups;
        }
    }



}
