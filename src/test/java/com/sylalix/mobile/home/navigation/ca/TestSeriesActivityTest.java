package com.sylalix.mobile.home.navigation.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TestSeriesActivityTest {

    @Test
    public void theTestSeriesCardOpensOnItsTitleAndFeed() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // as the feed's test series card starts it
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(feed, "testseries", "Take a general knowledge test", "id=704&description=General knowledge test series",
                "home", "card", "home").navigate();
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(TestSeriesActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(TestSeriesActivity.class, next).setup().visible().get();
        View root = page.getWindow().getDecorView();
        assertTrue(UiWait.texts(root).contains("Take a general knowledge test"));
        // the series' questions (the seed's polls tagged 704) are listed, none answered yet
        View list = page.findViewById(R.id.recyclerView);
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(list, "Which state was formed on 2 June 2014?")));
        TextView pending = page.findViewById(R.id.pending_count);
        assertTrue(UiWait.waitUntil(() -> "3".contentEquals(pending.getText())));
    }
}
