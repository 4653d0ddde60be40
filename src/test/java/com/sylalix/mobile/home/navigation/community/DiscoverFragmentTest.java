/*
 * Hosts DiscoverFragment against the shared test backend and polls until both the trending
 * categories carousel, showing "Politics", and the people carousel, showing "Ravi Kumar", are on
 * screen; the screen's texts serve as the failure message.
 */
package com.sylalix.mobile.home.navigation.community;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Test
    public void listsTheCarousels() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        View screen = UiWait.host(new DiscoverFragment()).requireView();

        // the trending categories carousel and the people carousel
        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "Politics") && UiWait.listShows(screen, "Ravi Kumar"));
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
    }
}
