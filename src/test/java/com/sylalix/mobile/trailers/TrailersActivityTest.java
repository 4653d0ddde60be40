package com.sylalix.mobile.trailers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.photos.PhotosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The navigator's trailers and photos entries open screens with a tab for all and one per film industry. */
@RunWith(RobolectricTestRunner.class)
public class TrailersActivityTest {

    @Test
    public void trailersShowTheirTabs() throws Exception {
        View screen = open("trailers", TrailersActivity.class);
        for (String tab : new String[]{"Trailers", "Tollywood", "Bollywood", "Hollywood"}) {
            assertTrue(tab, UiWait.waitUntil(() -> UiWait.shows(screen, tab)));
        }
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(screen, "Match highlights")));
    }

    @Test
    public void photosShowTheirTabs() throws Exception {
        View screen = open("photos", PhotosActivity.class);
        for (String tab : new String[]{"Photos", "Tollywood", "Bollywood", "Hollywood"}) {
            assertTrue(tab, UiWait.waitUntil(() -> UiWait.shows(screen, tab)));
        }
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(screen, "Thousand Pillar Temple lit up for the festival")));
    }

    private static View open(String entry, Class<? extends Activity> screen) throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host, entry, "home", "menu", "home").navigate();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().visible().get().getWindow().getDecorView();
    }
}
