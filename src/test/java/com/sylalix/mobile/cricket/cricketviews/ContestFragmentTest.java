/*
 * Checks ContestFragment hosted in a bare AppCompatActivity whose intent carries matchid 4101. The
 * tests cover listing the contests, putting the current user into the request URL, and stopping
 * countdown texts once their cards or the fragment's view are gone. Each test starts the backend
 * and providers, adds the fragment to android.R.id.content with commitNow, and then polls with
 * UiWait because the data arrives asynchronously. The stopping checks capture one countdown
 * TextView and trigger the change. They then advance the main looper by three seconds and require
 * the old view's text to be unchanged.
 */
package com.sylalix.mobile.cricket.cricketviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.appbase.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ContestFragmentTest {

    @Test
    public void theMatchsContestsAreListed() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // the fragment reads the match from its screen's intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class).putExtra("matchid", "4101");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().visible().get();
        // commitNow runs the transaction synchronously, so the fragment has its view before the
        // polling starts; a plain commit would leave it queued on the looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContestFragment()).commitNow();
        View root = activity.getWindow().getDecorView();
        // The heading appears only once the contests have loaded, so it is polled for. The second
        // text is checked once, after the first is on screen.
        assertTrue(UiWait.waitUntil(() -> UiWait.shows(root, "ODI Series contests")));
        assertTrue(UiWait.shows(root, "Predict and win"));
    }

    /** The contests are asked for the user of this phone, not for one fixed user. */
    @Test
    public void theContestsAreAskedForThisUser() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class).putExtra("matchid", "4101");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().visible().get();
        ContestFragment contests = new ContestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, contests).commitNow();
        // The URL doubles as the failure message, so a mismatch shows what was actually requested.
        // The trailing question mark makes the user id the last path segment, so a longer id that
        // merely starts with the current one does not pass.
        assertTrue(contests.url, contests.url.contains("/contests/4101/user/" + AppContext.getCurrentUserId() + "?"));
    }

    /** Resumed, the screen draws its cards afresh: the countdown of a card it took away stops with it. */
    @Test
    public void aResumedScreensOldCountdownStops() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class).putExtra("matchid", "4101");
        // The controller is kept, not just its activity, so the screen can be paused and resumed
        // later.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().visible();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContestFragment()).commitNow();
        View root = screen.get().getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> countdown(root) != null));
        // The view is captured before the resume so the later check can tell it apart from the
        // card drawn afresh.
        TextView old = countdown(root);

        screen.pause().resume();
        // The inequality compares references, proving a new TextView was made. The old one is off
        // screen but still held here, so its text can still be read.
        assertTrue("the cards are drawn again", UiWait.waitUntil(() -> countdown(root) != null && countdown(root) != old));
        String before = String.valueOf(old.getText());
        // idleFor advances the main looper's clock by three seconds and runs whatever falls due. A
        // countdown still ticking each second would therefore have rewritten the old text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(before, String.valueOf(old.getText()));
    }

    /** The screen's view goes while the screen is kept (as a pager drops a far tab): its countdowns stop. */
    @Test
    public void aLeftScreensCountdownStops() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class).putExtra("matchid", "4101");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().visible().get();
        ContestFragment contests = new ContestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, contests).commitNow();
        View root = activity.getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> countdown(root) != null));
        TextView old = countdown(root);

        // detach tears down the fragment's view but keeps the same fragment instance added, so
        // only cleanup tied to the view's lifecycle can stop the countdown.
        activity.getSupportFragmentManager().beginTransaction().detach(contests).commitNow();
        // The text is read after the detach, so a tick that ran during teardown does not make the
        // check fail.
        String before = String.valueOf(old.getText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(before, String.valueOf(old.getText()));
    }

    /** The shown text view counting down to an open contest's end, or null. */
    private static TextView countdown(View view) {
        // String.valueOf turns a null text into "null", which does not start with the prefix, so
        // views without text are skipped.
        return AppProcess.findText(view, text -> String.valueOf(text).startsWith("Ends in"));
    }
}
