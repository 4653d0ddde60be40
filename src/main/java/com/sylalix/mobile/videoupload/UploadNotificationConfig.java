/*
 * Holds four independent StatusConfig objects, one per upload status, plus a ringtone switch.
 * UploadService picks the StatusConfig that matches the status it reports and copies its fields
 * into the notification builder. The bulk setters change only title, click intent and
 * clear-on-action in all four; message, icon, color and buttons are set per status through the
 * getters.
 */
package com.sylalix.mobile.videoupload;

import android.app.PendingIntent;

import java.util.ArrayList;

/**
 * How the upload notification looks in each status: in progress, completed, error, cancelled.
 */
public class UploadNotificationConfig {

    /** The notification of one status. */
    public static class StatusConfig {
        /**
         * Defaults apply until a setter or caller changes them; the message starts empty.
         */
        public String title = "File Upload";
        public String message = "";
        public int iconResourceID = android.R.drawable.ic_menu_upload;
        /**
         * Passed unchanged to setColor, so it defaults to 0.
         */
        public int iconColorResourceID;
        public PendingIntent clickIntent;
        /**
         * Becomes setAutoCancel, so a true value removes the notification when it is tapped.
         */
        public boolean clearOnAction;
        /**
         * Final list but mutable: callers add buttons to it, and each is shown in list order.
         */
        public final ArrayList<UploadNotificationAction> actions = new ArrayList<>();
    }

    private final StatusConfig progress = new StatusConfig();
    private final StatusConfig completed = new StatusConfig();
    private final StatusConfig error = new StatusConfig();
    private final StatusConfig cancelled = new StatusConfig();
    /**
     * Enables the sound only for completed, error and cancelled notifications, never for progress.
     */
    private boolean ringToneEnabled;

    private StatusConfig[] all() {
        // Builds a fresh array on each call; the order is progress, completed, error, cancelled.
        return new StatusConfig[]{progress, completed, error, cancelled};
    }

    /**
     * Returns this so calls can be chained.
     */
    public UploadNotificationConfig setTitleForAllStatuses(String title) {
        for (StatusConfig config : all()) {
            config.title = title;
        }
        return this;
    }

    public UploadNotificationConfig setClickIntentForAllStatuses(PendingIntent clickIntent) {
        for (StatusConfig config : all()) {
            config.clickIntent = clickIntent;
        }
        return this;
    }

    public UploadNotificationConfig setClearOnActionForAllStatuses(boolean clearOnAction) {
        for (StatusConfig config : all()) {
            config.clearOnAction = clearOnAction;
        }
        return this;
    }

    public UploadNotificationConfig setRingToneEnabled(boolean enabled) {
        this.ringToneEnabled = enabled;
        return this;
    }

    public boolean isRingToneEnabled() {
        return ringToneEnabled;
    }

    /**
     * Returns the live object, so edits made through it change every notification shown
     * afterwards.
     */
    public StatusConfig getProgress() {
        return progress;
    }

    public StatusConfig getCompleted() {
        return completed;
    }

    public StatusConfig getError() {
        return error;
    }

    public StatusConfig getCancelled() {
        return cancelled;
    }
}
