package com.sylalix.mobile.community.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityPollsActivityTest {

    @Test
    public void thePollsPageListsTheCommunityPolls() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(feed, "polls", "", "community", "card", "community").navigate();
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(CommunityPollsActivity.class.getName(), next.getComponent().getClassName());

        Activity polls = Robolectric.buildActivity(CommunityPollsActivity.class, next).setup().get();
        assertTrue(UiWait.waitUntil(() -> UiWait.texts(polls.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("Should the market road be closed to cars on Sundays?"))));
    }
}
