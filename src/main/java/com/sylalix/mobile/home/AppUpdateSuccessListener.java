/*
 * Chooses which in-app update flow to start once the Play Core update query succeeds. When an
 * update is available and flexible updates are allowed, a version that is stale for at most
 * Util.getMaxDaysForFlexibleUpdate() days gets the flexible flow, and an older one gets the
 * immediate flow. When only immediate updates are allowed, the immediate flow starts. Whenever an
 * update is available, the request time is stored in AppMetrics as a yyyyMMddHHmmss UTC string.
 */
package com.sylalix.mobile.home;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.utils.Util;

class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    final HomeActivity activity;


    AppUpdateSuccessListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Request the update.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // A null staleness counts as 0 days. For example, with a limit of 7, a version
                // stale for 3 days takes the flexible flow and one stale for 8 days takes the
                // immediate flow.
                long days = 0;
                if (appUpdateInfo.clientVersionStalenessDays() != null) {
                    days = appUpdateInfo.clientVersionStalenessDays();
                }

                if (days <= Util.getMaxDaysForFlexibleUpdate()) {
                    activity.startAppUpdateFlexible(appUpdateInfo);
                } else {
                    activity.startAppUpdateImmediate(appUpdateInfo);
                }

            } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                activity.startAppUpdateImmediate(appUpdateInfo);
            }
            String updateTS = Util.toFormat(Util.getCurrentUTCDateTime(), "yyyyMMddHHmmss");
            AppMetrics.getInstance().setPreviousInappUpdateRequestTs(updateTS);
        } else {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {

            }
        }
    }
}
