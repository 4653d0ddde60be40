/*
 * Same large Google native-ad row as its parent, but it draws buffered ads from placement 7.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

public class AdmobVideoListLargeAdRecyclerViewHolder extends AdmobLargeAdRecyclerViewHolder {

    public AdmobVideoListLargeAdRecyclerViewHolder(View itemView, String pageTag, Activity activity) {
        super(itemView, pageTag, activity);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Replaces the parent's placement key with 7.
     */
    @Override
    public int getAdPlacement() {
        return 7;
    }
}
