package com.sylalix.mobile.headlines;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HeadlinesActivityTest {

    @Test
    public void listsTheLatestHeadlines() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        View screen = Robolectric.buildActivity(HeadlinesActivity.class).setup().get().getWindow().getDecorView();

        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "Heavy rain alert for Telangana on Tuesday"));
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
    }
}
