/*
 * Tests of the test series screen, opened the way the feed's card opens it. open() hosts a plain
 * Activity as the feed and has a Navigator with type "testseries" and id 704 start the next
 * screen. It checks that the started intent names TestSeriesActivity and builds that activity from
 * the intent, so the intent's extras reach it. The pending count then follows the answers: 3 with
 * none answered, 2 after one answer, and 3 again once retest is confirmed. Both tests begin from
 * open(), which also starts the backend and providers.
 */
package com.sylalix.mobile.home.navigation.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.other.WhiteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TestSeriesActivityTest {

    @Test
    public void theTestSeriesCardOpensOnItsTitleAndFeed() throws Exception {
        Activity page = open();
        View root = page.getWindow().getDecorView();
        assertTrue(UiWait.texts(root).contains("Take a general knowledge test"));
        // the series' questions (the seed's polls tagged 704) are listed, none answered yet
        View list = page.findViewById(R.id.recyclerView);
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(list, "Which state was formed on 2 June 2014?")));
        TextView pending = page.findViewById(R.id.pending_count);
        // The count is a CharSequence, so it is compared with contentEquals, and it is polled
        // until the loaded questions have filled it in.
        assertTrue(UiWait.waitUntil(() -> "3".contentEquals(pending.getText())));
        // the count's label, as a finger taps it, opens the pending questions
        AppProcess.tap(root, "Pending");
        Intent opened = AppProcess.await(() -> shadowOf(page).getNextStartedActivity());
        assertEquals(WhiteListActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void retestClearsTheAnswers() throws Exception {
        Activity page = open();
        View list = page.findViewById(R.id.recyclerView);
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(list, "Which state was formed on 2 June 2014?")));
        // the first question's first option answered
        AppProcess.await(() -> list.<View>findViewById(R.id.multipollPb)).performClick();
        TextView pending = page.findViewById(R.id.pending_count);
        // One of three answered leaves 2 pending.
        assertTrue(UiWait.waitUntil(() -> "2".contentEquals(pending.getText())));
        // the correct count lists the question answered correctly (Telangana)
        page.findViewById(R.id.correct_layout).performClick();
        // The intent that correct_layout started is built into WhiteListActivity and made visible,
        // so its list lays out rows.
        View correct = Robolectric.buildActivity(WhiteListActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get()
                .findViewById(R.id.recyclerView);
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(correct, "Which state was formed on 2 June 2014?")));
        // Retest asks for confirmation in an AlertDialog; pressing its positive button confirms
        // and clears the answers.
        page.findViewById(R.id.retest_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the answers cleared, every question is pending again
        assertTrue(UiWait.waitUntil(() -> "3".contentEquals(pending.getText())));
    }

    /** The series as the feed's test series card starts it. */
    private static Activity open() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(feed, "testseries", "Take a general knowledge test", "id=704&description=General knowledge test series",
                "home", "card", "home").navigate();
        // Navigator starts the screen from the feed rather than building it;
        // getNextStartedActivity takes that intent from the shadow's record of started activities.
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(TestSeriesActivity.class.getName(), next.getComponent().getClassName());
        // visible() attaches the window, so rows lay out and clicks reach them.
        return Robolectric.buildActivity(TestSeriesActivity.class, next).setup().visible().get();
    }
}
