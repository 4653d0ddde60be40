/*
 * Opens the polls page through the navigator's "polls" route and checks that it lists the server's
 * poll, records a vote, and shows the vote again when reopened. openPolls asserts the started
 * activity, builds it, and waits for the poll question before returning. find searches the view
 * tree for an exact text.
 */
package com.sylalix.mobile.community.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
public class CommunityPollsActivityTest {

    private static Activity openPolls() {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // This route takes one more argument than the donors route, here an empty string.
        new Navigator(feed, "polls", "", "community", "card", "community").navigate();
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(CommunityPollsActivity.class.getName(), next.getComponent().getClassName());
        Activity polls = Robolectric.buildActivity(CommunityPollsActivity.class, next).setup().get();
        assertTrue(UiWait.waitUntil(() -> UiWait.texts(polls.getWindow().getDecorView())
                .contains("Should the market road be closed to cars on Sundays?")));
        return polls;
    }

    /**
     * A depth-first search that returns the first TextView, in child order, whose text equals the
     * given text exactly, or null when none matches.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void thePollsPageListsTheCommunityPollsAndKeepsAVote() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity polls = openPolls();

        View option = find(polls.getWindow().getDecorView(), "Only in the evening");
        while (option.findViewById(R.id.multipollPb) == null) option = (View) option.getParent();
        option.findViewById(R.id.multipollPb).performClick();
        // The page shows 100% once the vote is counted.
        assertTrue(UiWait.waitUntil(() -> UiWait.texts(polls.getWindow().getDecorView()).contains("100%")));

        // A fresh page reads the poll from the server, so the 100% there comes from the stored
        // vote.
        Activity again = openPolls();
        assertTrue("the vote comes back from the server", UiWait.waitUntil(() -> UiWait.texts(again.getWindow().getDecorView()).contains("100%")));
    }
}
