/*
 * Passes each bottom bar selection to HomeActivity.selectTab and returns true, so the bar marks
 * the tapped item as selected.
 */
package com.sylalix.mobile.home;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

class NavigationSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final HomeActivity activity;


    NavigationSelectedListener(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        activity.selectTab(item);
        return true;

    }
}
