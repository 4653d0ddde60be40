/*
 * Checks the e-paper screens. The Navigator's epapers entry opens EpaperActivity, whose grid lists
 * the channels, and tapping the first card opens the editions page for channel 801 with two
 * groups. A second visit must show the saved channels as soon as the screen is built. The screens
 * here are never made visible, so the grid is measured and laid out by hand. That lets the
 * RecyclerView create and bind card views the text search and the click can reach.
 */
package com.sylalix.mobile.epaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EpaperActivityTest {

    @Test
    public void theNavigatorsEpapersEntryListsTheChannelsAndAChannelsEditions() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host, "epapers", "home", "menu", "home").navigate();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(EpaperActivity.class.getName(), started.getComponent().getClassName());

        EpaperActivity activity = Robolectric.buildActivity(EpaperActivity.class, started).setup().get();
        RecyclerView grid = activity.findViewById(R.id.card_recycler_view);
        // The channels load asynchronously, so the grid is laid out only once its adapter holds at
        // least one item.
        assertTrue(UiWait.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0));
        grid.measure(0, 0);
        // With measure(0, 0) and an explicit 1080 by 4000 box, the RecyclerView binds as many
        // cards as fit, so the first card exists for the click below.
        grid.layout(0, 0, 1080, 4000);
        assertTrue(UiWait.shows(grid, "Telangana Daily"));

        // The first child is the card at adapter position 0, and the intent it starts is expected
        // to carry channel id 801.
        grid.getChildAt(0).performClick();
        Intent editions = shadowOf(activity).getNextStartedActivity();
        assertEquals("801", editions.getStringExtra("channel.id"));
        EpaperDetailedActivity detail = Robolectric.buildActivity(EpaperDetailedActivity.class, editions).setup().get();
        ExpandableListView list = detail.findViewById(R.id.mExpandabelListView);
        assertTrue(UiWait.waitUntil(() -> list.getExpandableListAdapter() != null));
        assertEquals("main and district editions", 2, list.getExpandableListAdapter().getGroupCount());
        // The first group holds exactly one edition.
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void aSecondVisitListsTheSavedChannelsAtOnce() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        EpaperActivity first = Robolectric.buildActivity(EpaperActivity.class).setup().get();
        RecyclerView firstGrid = first.findViewById(R.id.card_recycler_view);
        assertTrue(UiWait.waitUntil(() -> firstGrid.getAdapter() != null && firstGrid.getAdapter().getItemCount() > 0));

        EpaperActivity again = Robolectric.buildActivity(EpaperActivity.class).setup().get();
        RecyclerView grid = again.findViewById(R.id.card_recycler_view);
        // Nothing is awaited here: right after setup the second screen must already report the
        // first visit's count, which holds only if the saved channels are in place when the screen
        // is built.
        assertEquals(firstGrid.getAdapter().getItemCount(), grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        assertTrue(UiWait.shows(grid, "Telangana Daily"));
    }
}
