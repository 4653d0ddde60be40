/*
 * Broadcast receiver that, for any intent it receives, starts the DatabaseFunction service through
 * Util.stopStartService, without reading the intent's contents.
 */
package com.sylalix.mobile.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylalix.mobile.utils.Util;

public class AlarmNotification extends BroadcastReceiver {
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        Intent service = new Intent(context, DatabaseFunction.class);
        Util.stopStartService(context, service);
    }
}
