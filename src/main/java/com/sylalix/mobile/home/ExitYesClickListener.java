/*
 * Positive button of the exit dialog, which releases shared state before closing the home screen.
 * First the YouTube player reference is dropped, or the player is taken out of full screen. Then
 * the exit event is logged, the launcher badge is set to the unseen count, and AppContext is
 * cleared before the activity finishes.
 */
package com.sylalix.mobile.home;

import android.content.DialogInterface;

import com.google.android.youtube.player.YouTubePlayer;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.AutoPlayVideoBinder;

class ExitYesClickListener implements  DialogInterface.OnClickListener
{
    final HomeActivity activity;


    ExitYesClickListener(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Outside full screen only the static fragment reference is cleared. In full screen the
        // player is asked to leave full screen instead, and the fragment reference is kept.
        if (!AutoPlayVideoBinder.isFullScreen) {
            if(AutoPlayVideoBinder.youTubePlayerFragment!=null){
                AutoPlayVideoBinder.youTubePlayerFragment=null;
            }
        }else {
            YouTubePlayer youTubePlayer = AutoPlayVideoBinder.youTubePlayer;
            if(youTubePlayer!=null){
                youTubePlayer.setFullscreen(false);
            }
        }
        AnalyticsHelper.getInstance().logEventSync("trk_app_exit_popup_yes", activity.getExitAppEventsBundle());

        Utils.updateNotificationCount(activity.preferencesDB.getIsSeenCount());
        AppContext.getInstance().clear();
        activity.finish();
    }

}
