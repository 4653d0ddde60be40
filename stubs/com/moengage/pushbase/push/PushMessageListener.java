// Stand-in for the MoEngage SDK (not served by any registry): the hooks an app overrides to show MoEngage pushes; no push service calls them here.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.moengage.pushbase.model.NotificationPayload;

public class PushMessageListener {

    private static final String DEFAULT_CHANNEL_ID = "moe_default_channel";

    public boolean isNotificationRequired(Context context, Bundle extras) {
        return true;
    }

    public NotificationCompat.Builder onCreateNotification(Context context, NotificationPayload payload) {
        return new NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID);
    }

    public void onNotificationReceived(Context context, Bundle extras) {
    }

    public void onNotificationCleared(Context context, Bundle extras) {
    }

    public void onHandleRedirection(Activity activity, Bundle extras) {
    }
}
