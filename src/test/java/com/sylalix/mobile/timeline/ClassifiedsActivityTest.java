/*
 * Checks that the Navigator's classifieds entry starts the classifieds screen and that the screen
 * lists an ad from the shared backend. The started intent is popped from the host's shadow, its
 * target class is asserted, and the screen is built from it before the list is polled.
 */
package com.sylalix.mobile.timeline;

import static org.junit.Assert.assertEquals;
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
public class ClassifiedsActivityTest {

    @Test
    public void theNavigatorsClassifiedsEntryListsTheAds() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The id is given as the text id=classifieds, in the same form the other routes use for
        // numeric ids.
        new Navigator(host, "classifieds", "id=classifieds", "home", "card", "home").navigate();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ClassifiedsActivity.class.getName(), started.getComponent().getClassName());

        View root = Robolectric.buildActivity(ClassifiedsActivity.class, started).setup().visible().get().getWindow().getDecorView();
        // The test passes once the list shows the full ad title.
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(root, "Two-bedroom flat for rent near Secunderabad station")));
    }
}
