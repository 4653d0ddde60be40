/*
 * Failure side of the in-app update query from displayInAppUpdate; when the query fails, no update
 * flow is started.
 */
package com.sylalix.mobile.home;

import com.google.android.play.core.tasks.OnFailureListener;

class UpdateFailureListener implements OnFailureListener
{
    final HomeActivity activity;


    UpdateFailureListener(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public void onFailure(Exception e) {}


}
