/*
 * Handles the result of the update check run on resume and on foreground: if a flexible update has
 * finished downloading, the activity shows its restart snackbar, and any other install state is
 * ignored.
 */
package com.sylalix.mobile.home;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;

class InstallCompleteSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    final HomeActivity activity;


    InstallCompleteSuccessListener(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {

        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.popupSnackbarForCompleteUpdate();
        }

    }
}
