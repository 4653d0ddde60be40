/*
 * A broadcast receiver that ends the app process once the FCM service has been idle for over a
 * minute. onReceive moves the work to the AppContext worker, where the last active time from
 * MyFcmProcessSharedPref is compared with now. If the gap is not yet over a minute, one more check
 * runs a minute later, and that check either kills the process or does nothing.
 */
package com.sylalix.mobile.appbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.facebook.MyFcmProcessSharedPref;

public class FcmProcessKiller extends BroadcastReceiver
{
    /**
     * One minute in milliseconds (60000); the idle gap must be strictly greater than this.
     */
    private static final long MIN_IDLE_TIME = 1 * 60 * 1000;

    private static boolean killProcessIfApplicable(String logSubTag)
    {
        CrashlyticsLogger.log("FcmProcessKiller : killProcessIfApplicable from " + logSubTag);
        final long lastFcmServiceActiveTime = MyFcmProcessSharedPref.getLastFcmServiceActiveTime();
        // Example: last active 30 s ago gives 30000, not over 60000, so it returns false; the
        // recheck a minute later sees 90000 and kills, unless the time was updated in between.
        if ((System.currentTimeMillis() - lastFcmServiceActiveTime) > MIN_IDLE_TIME)
        {
            // kill process
            CrashlyticsLogger.log("FcmProcessKiller : killProcessIfApplicable kill process");
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return true;
        }
        CrashlyticsLogger.log("FcmProcessKiller : killProcessIfApplicable return false");
        return false;
    }

    @Deprecated
    private void killProcessIfApplicableDelayed()
    {
        AppContext.getInstance().worker.postDelayed(() -> killProcessIfApplicable("killProcessIfApplicableDelayed"),
                                                    MIN_IDLE_TIME);
    }

    private void onReceiveAsync()
    {
        CrashlyticsLogger.log("FcmProcessKiller : onReceiveAsync");
        if (!killProcessIfApplicable("onReceive"))
        {
            CrashlyticsLogger.log("FcmProcessKiller : onReceive > killProcessIfApplicableDelayed");
            killProcessIfApplicableDelayed();
        }
    }

    @Override
    public void onReceive(Context context,
                          Intent intent)
    {
        CrashlyticsLogger.log("FcmProcessKiller : onReceive");
        // Posted to the worker, so onReceive returns at once and the preference read and kill run
        // off the receiver call.
        AppContext.getInstance().worker.post(this::onReceiveAsync);
    }
}
