/*
 * Large Facebook ad holder for the video list; it inherits all rendering from its parent and
 * differs only in the placement value it reports.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

public class FBVideoListLargeAdRecyclerViewHolder extends FBLargeAdRecyclerViewHolder {


    public FBVideoListLargeAdRecyclerViewHolder(View itemView, String adPlacement, Activity activity) {
        super(itemView, adPlacement, activity);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getAdPlacement() {
        return 7;
    }
}
