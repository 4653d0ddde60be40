/*
 * Launches IssuesActivity and waits for a seeded post in its local issues list. It then hosts each
 * of two issues tabs alone and checks that each shows again after being hidden under another
 * screen and brought back.
 */
package com.sylalix.mobile.home.navigation.issues;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class IssuesActivityTest {

    @Test
    public void showsTheLocalIssues() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        View screen = Robolectric.buildActivity(IssuesActivity.class).setup().get().getWindow().getDecorView();

        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "New metro feeder buses start in Secunderabad"));
        // A failure prints the screen's texts.
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
    }

    /** An issues tab hidden when another screen opens over it gets its view back, still hidden, on back; it then shows again. */
    @Test
    public void anIssuesTabHiddenUnderAnotherScreenShowsAgainAfterBack() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // Both tabs are built with null for both factory arguments.
        for (Fragment tab : new Fragment[]{LocalIssuesFeedFragment.newInstance(null, null), ImpactFragment.newInstance(null, null)}) {
            UiWait.showAfterBackWhileHidden(UiWait.host(tab));
            assertTrue(tab.isVisible());
        }
    }
}
