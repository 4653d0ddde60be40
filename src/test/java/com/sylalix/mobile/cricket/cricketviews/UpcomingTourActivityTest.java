package com.sylalix.mobile.cricket.cricketviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpcomingTourActivityTest {

    @Test
    public void theNavigatorsCricketEntryOpensOnTheLiveMatch() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host, "cricket", "home", "menu", "home").navigate();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(UpcomingTourActivity.class.getName(), started.getComponent().getClassName());

        UpcomingTourActivity activity = Robolectric.buildActivity(UpcomingTourActivity.class, started).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.shows(root, "ODI Series - India vs Australia")));
        assertTrue(UiWait.shows(root, "237/4"));
        assertTrue("the previous tab beside it lists the finished match",
                UiWait.waitUntil(() -> UiWait.shows(root, "Australia won by 12 runs")));
        assertFalse("its start date is shown", UiWait.shows(root, "null, Chennai"));
        assertTrue(UiWait.shows(root, " 2026 "));
    }
}
