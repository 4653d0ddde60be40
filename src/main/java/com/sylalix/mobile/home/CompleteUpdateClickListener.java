/*
 * Action of the "update downloaded" snackbar: it asks the activity's AppUpdateManager to install
 * the downloaded flexible update, which restarts the app.
 */
package com.sylalix.mobile.home;

import android.view.View;

class CompleteUpdateClickListener implements View.OnClickListener
{
    final HomeActivity activity;


    CompleteUpdateClickListener(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }

}
