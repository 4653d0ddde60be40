// Stand-in for the MoEngage SDK (not served by any registry): push helper; there is no MoEngage push platform, so no message comes from it and tracking is dropped.
package com.moengage.pushbase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.pushbase.push.PushMessageListener;

import java.util.Map;

public class MoEPushHelper {

    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    private PushMessageListener messageListener = new PushMessageListener();

    private MoEPushHelper() {
    }

    public static MoEPushHelper getInstance() {
        return INSTANCE;
    }

    public void setMessageListener(PushMessageListener listener) {
        if (listener != null) {
            messageListener = listener;
        }
    }

    public boolean isFromMoEngagePlatform(Map<String, ?> payload) {
        return false;
    }

    public boolean isFromMoEngagePlatform(Bundle payload) {
        return false;
    }

    public void logNotificationClick(Context context, Intent intent) {
    }

    public void logNotificationReceived(Context context, Map<String, ?> payload) {
    }
}
