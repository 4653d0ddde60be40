package com.sylalix.mobile.home.navigation.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.news.tabs.ForYouFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void latestTabShowsTheServersNews() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        View screen = UiWait.host(new NewsFragment()).requireView();

        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "New metro feeder buses start in Secunderabad"));
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
    }

    @Test
    public void forYouTopicsArePickedByTheirNamesAndStartReadingWaitsForTwo() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        UiWait.host(new ForYouFragment());
        Dialog topics = AppProcess.await(() -> ShadowDialog.getLatestDialog());
        View dialog = topics.getWindow().getDecorView();

        AppProcess.tap(dialog, "Metro Rail");
        AppProcess.tap(dialog, "Start reading");
        assertTrue("one pick: start reading waits", topics.isShowing());
        AppProcess.tap(dialog, "Cricket");
        AppProcess.tap(dialog, "Start reading");
        assertFalse("two picks: the feed starts", topics.isShowing());
    }
}
