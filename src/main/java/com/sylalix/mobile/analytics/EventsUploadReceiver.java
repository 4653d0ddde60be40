/*
 * Handles the upload alarm's broadcast by enqueuing work for EventsBatchUploadService; any
 * exception from enqueuing is printed and dropped.
 */
package com.sylalix.mobile.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EventsUploadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent iService = new Intent(context, EventsBatchUploadService.class);
            EventsBatchUploadService.enqueueWork(context, iService);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
