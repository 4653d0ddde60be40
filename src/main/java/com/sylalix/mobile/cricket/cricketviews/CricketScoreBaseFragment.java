/*
 * Counts outstanding requests so that the shared progress display appears on each showProgress
 * call and is hidden only when every call has been matched by hideProgress.
 */
package com.sylalix.mobile.cricket.cricketviews;

import com.sylalix.mobile.myfeeds.BaseTabFragment;
import com.sylalix.mobile.other.ProgressDialogDisplay;

public abstract class CricketScoreBaseFragment extends BaseTabFragment {

    private int reqestCount;


    public void showProgress() {
        reqestCount++;
        if (progressDialogDisplay != null) {
            progressDialogDisplay.show(getPostion());
        }
    }

    public void hideProgress() {
        reqestCount--;
        if (reqestCount==0) {
            {
                if (progressDialogDisplay != null)
                    progressDialogDisplay.hide(this.getPostion());
            }
        }

        // Surplus hideProgress calls are clamped so the next showProgress starts the count from 1
        // again.
        if(reqestCount<0){
            reqestCount=0;
        }
    }
}
