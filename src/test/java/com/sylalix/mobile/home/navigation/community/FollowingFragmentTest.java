/*
 * Hosts FollowingFragment against the test backend and waits for the suggested person to show. It
 * then taps the continue view and checks two things: the feed opens with the people and topics
 * row, and the continue view is gone.
 */
package com.sylalix.mobile.home.navigation.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FollowingFragmentTest {

    @Test
    public void continueShowsTheFollowingFeed() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        FollowingFragment fragment = UiWait.host(new FollowingFragment());
        View screen = fragment.requireView();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(screen, "Ravi Kumar")));

        fragment.continueTextView.performClick();

        // the feed's first row is the people and topics carousel
        View feed = screen.findViewById(R.id.recyclerView);
        // Becomes non-null once a row holding follow_layout has been bound inside the recycler.
        assertTrue(UiWait.waitUntil(() -> feed.findViewById(R.id.follow_layout) != null));
        assertEquals(View.GONE, fragment.continueTextView.getVisibility());
    }
}
