/*
 * Click handler of the topic dialog's start-reading button. It passes the dialog to
 * HomeActivity.followTopics, which follows the picked topics, dismisses the dialog and refreshes
 * the open tab.
 */
package com.sylalix.mobile.home;

import android.app.AlertDialog;
import android.view.View;

class FollowTopicsClickListener implements  View.OnClickListener
{
    final HomeActivity activity;
    final AlertDialog alertDialog;


    FollowTopicsClickListener(HomeActivity homeActivity, AlertDialog dialog) {
        activity = homeActivity;
        alertDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.followTopics( alertDialog);
    }

}
