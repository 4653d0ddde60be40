/*
 * Checks that the Navigator's spacedistrict route with id 301 opens the district space page. It
 * also checks that the page shows the district name and a post count of 10. The count is read once
 * the name is on screen.
 */
package com.sylalix.mobile.space.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
public class SpaceDistrictPageActivityTest {

    @Test
    public void aDistrictSpaceShowsItsNameAndCountsThePostsOfItsPlaces() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(feed, "spacedistrict", "id=301", "discover", "card", "discover").navigate();
        // This pops the single intent the Navigator started from the bare feed activity.
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(SpaceDistrictPageActivity.class.getName(), next.getComponent().getClassName());

        // The page is built from the captured intent, so it gets whatever extras the Navigator
        // set.
        Activity space = Robolectric.buildActivity(SpaceDistrictPageActivity.class, next).setup().get();
        // the district's name and the count of its posts and those of its places (Secunderabad and Kukatpally belong to it)
        assertTrue(UiWait.waitUntil(() -> UiWait.texts(space.getWindow().getDecorView()).contains("Hyderabad")));
        // The count is read without a further wait once the name has appeared, so it must already
        // be filled by then.
        assertEquals("10", ((TextView) space.findViewById(R.id.district_posts)).getText().toString());
    }
}
