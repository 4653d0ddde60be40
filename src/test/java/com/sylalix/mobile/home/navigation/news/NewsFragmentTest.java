package com.sylalix.mobile.home.navigation.news;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
