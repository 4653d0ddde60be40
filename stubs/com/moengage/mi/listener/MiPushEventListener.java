// Stand-in for the MoEngage SDK (not served by any registry): listener for Mi push events.
package com.moengage.mi.listener;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushMessage;

public abstract class MiPushEventListener {

    public void onTokenAvailable(String token) {
    }

    public void onNonMoEngageNotificationClicked(Context context, MiPushMessage message) {
    }

    public void onNonMoEngagePassThroughMessage(Context context, MiPushMessage message) {
    }
}
