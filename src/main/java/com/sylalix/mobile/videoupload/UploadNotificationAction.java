/*
 * Holds one notification button; UploadService passes its icon, title and actionIntent to
 * addAction for each action of the shown status.
 */
package com.sylalix.mobile.videoupload;

import android.app.PendingIntent;

/**
 * A button on an upload notification.
 */
public class UploadNotificationAction {

    public final int icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;

    public UploadNotificationAction(int icon, CharSequence title, PendingIntent actionIntent) {
        this.icon = icon;
        this.title = title;
        this.actionIntent = actionIntent;
    }
}
