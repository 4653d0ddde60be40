/*
 * A tap on the bottom bar item that is already selected goes to HomeActivity.reSelectTab, which
 * either returns from news or notifications to that tab or refreshes the open feed.
 */
package com.sylalix.mobile.home;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class NavigationReselectedListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    final HomeActivity activity;


    NavigationReselectedListener(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
        activity.reSelectTab(item.getItemId());

    }
}
