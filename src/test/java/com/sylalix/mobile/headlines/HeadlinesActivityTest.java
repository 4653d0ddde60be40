/*
 * A single Robolectric test of the headlines list. It waits for a known headline, taps it and
 * checks the recorded start intent: the detail screen must be targeted with post id "9301". It
 * then builds the detail screen from that same intent and checks that its page carries the
 * headline. Finally it walks every adapter position and counts the rows showing the sports post,
 * which must come to one. The pageShows helper searches the view tree for a WebView whose loaded
 * data contains the text.
 */
package com.sylalix.mobile.headlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.other.NewsDetailActivity;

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
        HeadlinesActivity activity = Robolectric.buildActivity(HeadlinesActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();

        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "Heavy rain alert for Telangana on Tuesday"));
        // On failure the message lists every text on screen, which shows what the list held
        // instead.
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
        // a tap on a headline's title opens its post
        AppProcess.tap(screen, "Heavy rain alert for Telangana on Tuesday");
        // Robolectric records the started intent rather than launching it, so the detail screen is
        // built by hand below.
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("9301", post.getStringExtra("post.id"));
        // the post's page carries the headline's text
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, post).setup().get();
        assertTrue(UiWait.waitUntil(() -> pageShows(detail.getWindow().getDecorView(), "Heavy rain alert for Telangana on Tuesday")));
        // each headline once: the sports post is on one row
        RecyclerView list = activity.mRecyclerView;
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to a position and laying the list out binds that row;
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            list.scrollToPosition(i);
            UiWait.layOut(list);
            if (UiWait.shows(list.findViewHolderForAdapterPosition(i).itemView, "India beat Australia by six wickets")) rows++;
        }
        assertEquals(1, rows);
    }

    private static boolean pageShows(View view, String text) {
        // Only HTML given to loadDataWithBaseURL can match; text in plain TextViews is never
        // checked here.
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            return shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.contains(text);
        }
        // The loop condition also tests for ViewGroup, so a leaf view ends the loop at once and
        // returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (pageShows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
