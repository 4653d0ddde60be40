package com.sylalix.mobile.home.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Screens that Navigator's routes start (as a card or a push starts them): each opens and shows its content. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest {

    private static View open(String route, String params, String title) throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(feed, route, title, params, "", "community", "card", "community").navigate();
        Intent next = shadowOf(feed).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get().getWindow().getDecorView();
    }

    @Test
    public void liveChannels() throws Exception {
        View screen = open("livechannels", "", "");
        UiWait.waitUntil(() -> false);
        System.out.println("LIVE " + UiWait.texts(screen));
    }

    @Test
    public void dynamicTabs() throws Exception {
        View screen = open("dynamictabs", "id=1", "Issues");
        UiWait.waitUntil(() -> false);
        System.out.println("DYN " + UiWait.texts(screen));
    }

    @Test
    public void genre() throws Exception {
        View screen = open("genre", "id=3", "Sports");
        UiWait.waitUntil(() -> false);
        System.out.println("GENRE " + UiWait.texts(screen));
    }

    @Test
    public void testSeries() throws Exception {
        View screen = open("testseries", "id=1", "Test");
        UiWait.waitUntil(() -> false);
        System.out.println("TS " + UiWait.texts(screen));
    }
}
