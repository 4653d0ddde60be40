package com.sylalix.mobile.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.concurrent.TimeUnit;

/**
 * Schedules periodic PullNotificationWorkManagerService work when an allowed partner app wakes
 * this one through an intent. It checks, in order, for a non-null context and intent, the feature
 * flag, a battery level above 15 percent, a source package in the allowed set, and a minimum gap
 * since the last wake-up. When every check passes, it logs an analytics event, enqueues unique
 * periodic work that needs a network, and records the wake-up time. Any exception is printed and
 * swallowed.
 */
public class StartPullNotificationWorker {

    public StartPullNotificationWorker() {
    }

    public void startWorker(Context context, Intent intent) {
        if (context != null && intent != null) {
            try {
                int batteryPercent = Utils.getBatteryPercentage();
                // Example: at 15 percent the wake-up is skipped, and at 16 percent it goes on.
                if (Util.isPullNotificationsServiceEnabledForWakeUpService() && (batteryPercent > 15)) {
                    String deviceOEM = Build.MANUFACTURER;
                    String srcApp = intent.getStringExtra("source.app");
                    String section = intent.getStringExtra("section");

                    // The "source.app" extra must name a package in Util's allowed set.
                    if (Util.getAllowedPackages().contains(srcApp)) {
                        long lastPVWokeUpTime = CountrySharedPreference.getInstance().getLastPVWokeUpTimeInMs();
                        // Example: with a 60000 ms gap and the last wake-up 30000 ms ago, nothing
                        // is scheduled.
                        if (System.currentTimeMillis() - lastPVWokeUpTime > Util.getMinTimeGapForPVWakeup()) {
                            Log.i("WakeUpPartnerApp", "src app package : " + srcApp);
                            Bundle bundle = new Bundle();

                            Data.Builder builder = new Data.Builder();
                            // Tags the work's input data with the wake-up source.
                            builder.putString("source", "wake-up-service");

                            // The analytics bundle records the calling package, the wake-up
                            // section and the device maker.
                            bundle.putString("source", srcApp);
                            bundle.putString("wakeup_section", section);
                            bundle.putString("manufacturer", Build.MANUFACTURER);
                            AnalyticsHelper.getInstance().logEvent("trk_partner_app_wakes_pv", bundle);

                            // The period, in minutes, comes from Util, and each run needs a
                            // connected network.
                            PeriodicWorkRequest mPeriodicWorkRequest = new 
                                    PeriodicWorkRequest.Builder(PullNotificationWorkManagerService.class, Util.getWorkManagerPeriodicTime(), TimeUnit.MINUTES)
                                    .setInputData(builder.build())
                                    .setConstraints(
                                            new Constraints.Builder()
                                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                                    .build())
                                    .build();

                            // REPLACE cancels any existing periodic work named "Send Data" and
                            // starts this one, so each accepted wake-up restarts the schedule.
                            WorkManager.getInstance(context).enqueueUniquePeriodicWork("Send Data", ExistingPeriodicWorkPolicy.REPLACE, mPeriodicWorkRequest);
                            // The time is stored only after enqueueing, so an exception earlier
                            // leaves the gap unchanged and the next wake-up can try again.
                            CountrySharedPreference.getInstance().setLastPVWokeUpTimeInMs(System.currentTimeMillis());
                        }


                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
