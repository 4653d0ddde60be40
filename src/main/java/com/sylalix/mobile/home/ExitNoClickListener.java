/*
 * Negative button of the exit dialog. It logs trk_app_exit_popup_no with the same origin, screen
 * and source bundle as the yes button, then cancels the dialog so the home screen stays open.
 */
package com.sylalix.mobile.home;

import android.content.DialogInterface;

import com.sylalix.mobile.analytics.AnalyticsHelper;

class ExitNoClickListener implements DialogInterface.OnClickListener
{
    final HomeActivity activity;


    ExitNoClickListener(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        AnalyticsHelper.getInstance().logEventSync("trk_app_exit_popup_no", activity.getExitAppEventsBundle());
        dialog.cancel();
    }

}
