/*
 * Opens ReadAndEarnActivity with no extras and expects the seed's read-and-earn post to appear in
 * its list; on failure the message lists every text on the screen.
 */
package com.sylalix.mobile.newspayu;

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
public class ReadAndEarnActivityTest {

    @Test
    public void listsTheReadAndEarnPosts() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        View screen = Robolectric.buildActivity(ReadAndEarnActivity.class).setup().get().getWindow().getDecorView();

        // Holding the wait's result first means the failure message is built after the wait, so it
        // shows the screen as it was at timeout.
        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "New metro feeder buses start in Secunderabad"));
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
    }
}
