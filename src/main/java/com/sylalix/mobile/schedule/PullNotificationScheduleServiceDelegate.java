/*
 * Handles a wake-up request from a partner app. If the request passes the gating checks, it logs
 * an analytics event, schedules a periodic WorkManager job that runs
 * PullNotificationServiceWorker, and stores the wake-up time. doWorkContinue does this
 * synchronously and reports done straight after, without waiting for the scheduled work.
 */
package com.sylalix.mobile.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PullNotificationScheduleServiceDelegate extends PVServiceDelegate {

    private boolean canPull(Intent i) {

        int batteryPercentage = Utils.getBatteryPercentage();
        String sourceApp = i.getStringExtra("source.app");

        long lastPVWokeUpTimeInMs = CountrySharedPreference.getInstance().getLastPVWokeUpTimeInMs();
        long timeSinceLastPVWakeUp = System.currentTimeMillis() - lastPVWokeUpTimeInMs;

        // All four conditions must hold. Battery must be above 15 percent, so exactly 15 fails.
        // For the time gap, with a 60000 ms minimum and a last wake-up 30000 ms ago, the request
        // is refused.
        return Util.isPullNotificationsServiceEnabledForWakeUpService() &&
                batteryPercentage > 15 &&
                Util.getAllowedPackages().contains(sourceApp) &&
                timeSinceLastPVWakeUp > Util.getMinTimeGapForPVWakeup();
    }

    private void firePartnerAppWokeUpPvApp(Intent i) {

        Bundle bundle = new Bundle();
        // Sends the partner's source and section extras along with the device manufacturer.
        bundle.putString("source", i.getStringExtra("source.app"));
        bundle.putString("wakeup_section", i.getStringExtra("section"));
        bundle.putString("manufacturer", Build.MANUFACTURER);
        AnalyticsHelper.getInstance().logEvent("trk_partner_app_wakes_pv", bundle);
    }

    @NonNull
    private Data newInputData() {

        Data.Builder builder = new Data.Builder();
        // Tags each run with the "wake-up-service" source, the same label
        // PullNotificationPublisher maps to the wake-up batch limit.
        builder.putString("source", "wake-up-service");
        return builder.build();
    }

    @NonNull
    private PeriodicWorkRequest newPullNotificationsWorkRequest() {

        // The period comes from Util in minutes, and the job runs only while a network is
        // connected.
        return new PeriodicWorkRequest.Builder(PullNotificationServiceWorker.class,
                Util.getWorkManagerPeriodicTime(), TimeUnit.MINUTES)
                .setInputData(newInputData())
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .build();
    }

    private void spanWorker(Context context) {

        // REPLACE under a fixed name keeps a single schedule, so each accepted wake-up cancels the
        // existing job and starts the period over.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(PullNotificationScheduleService.class.getSimpleName(),
                ExistingPeriodicWorkPolicy.REPLACE, newPullNotificationsWorkRequest());
    }

    @Override
    protected void doWorkContinue(@NonNull Context context, @Nullable Intent i, @NonNull Map<String, Object> extraData,
                                  @NonNull AsyncServiceWorkCallback callback) {

        startWorker(context, i);
        // Done is reported right away, because scheduling is the only work here.
        callback.doneWork();
    }

    public void startWorker(Context context, Intent i) {

        try {

            // The worker is scheduled only when pulling is enabled for the wake-up service,
            // the battery level is sufficient, the calling app is allowed and enough time has passed
            if (context != null && i != null && canPull(i)) {
                firePartnerAppWokeUpPvApp(i);
                spanWorker(context);
                // The timestamp is saved only after scheduling succeeds. If scheduling throws, the
                // next request is not held back by the gap check.
                CountrySharedPreference.getInstance().setLastPVWokeUpTimeInMs(System.currentTimeMillis());
            }
        }
        catch(Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
        }
    }
}
