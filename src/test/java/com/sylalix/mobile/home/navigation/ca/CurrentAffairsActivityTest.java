package com.sylalix.mobile.home.navigation.ca;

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
public class CurrentAffairsActivityTest {

    @Test
    public void showsTheTopCurrentAffairs() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // Android tells the language spinner's listener of its first selection after the first layout, not inside setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            View screen = Robolectric.buildActivity(CurrentAffairsActivity.class).setup().get().getWindow().getDecorView();

            boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "New metro feeder buses start in Secunderabad"));
            assertTrue(String.valueOf(UiWait.texts(screen)), shown);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }
}
