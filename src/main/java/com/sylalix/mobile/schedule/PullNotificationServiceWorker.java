/*
 * Work-manager entry point that runs the pull-notification pass by handing each run to a new
 * PullNotificationServiceDelegate through the base worker.
 */
package com.sylalix.mobile.schedule;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.sylalix.mobile.appbase.PVServiceWorker;
import com.sylalix.mobile.appbase.ServiceDelegate;

public class PullNotificationServiceWorker extends PVServiceWorker {

    public PullNotificationServiceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ServiceDelegate newServiceDelegate() {
        return new PullNotificationServiceDelegate();
    }

}
