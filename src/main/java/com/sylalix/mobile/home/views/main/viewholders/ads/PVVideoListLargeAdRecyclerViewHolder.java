/*
 * Large ad holder for video lists that passes all of its arguments to PVLargeAdRecyclerViewHolder.
 * It then binds its own ButterKnife fields and reports placement 7 for every ad.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

import com.sylalix.mobile.video.IFragmentManager;

public class PVVideoListLargeAdRecyclerViewHolder extends PVLargeAdRecyclerViewHolder {

    private Activity activity;
    private IFragmentManager fragmentManager;

    public PVVideoListLargeAdRecyclerViewHolder(View itemView, String pageName, Activity activity, IFragmentManager fragmentManager) {
        super(itemView, pageName, activity, fragmentManager);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getAdPlacement() {
        return 7;
    }

}
