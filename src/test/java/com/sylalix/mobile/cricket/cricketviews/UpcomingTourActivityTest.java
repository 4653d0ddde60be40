/*
 * Walks the cricket screens, starting from the Navigator's cricket entry. It covers the tour list
 * with its live and finished matches, a live match's summary and scorecard, and an upcoming series
 * down to its squads. It also checks the squad page's start time, font sizes in Telugu across
 * repeated returns, and a match's news kept for offline reading. Screens are chained by reading
 * each started intent from the previous activity's Robolectric shadow and building the next
 * activity from it; openTour bundles that first hop. Tests that change process-wide state, the
 * default time zone or the app language, restore it in a finally block so later tests are
 * unaffected.
 */
package com.sylalix.mobile.cricket.cricketviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.TimeZone;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpcomingTourActivityTest {

    @Test
    public void theNavigatorsCricketEntryOpensOnTheLiveMatch() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigating from a plain host only records the started intent; the tour screen is then
        // built from that intent by hand.
        new Navigator(host, "cricket", "home", "menu", "home").navigate();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(UpcomingTourActivity.class.getName(), started.getComponent().getClassName());

        UpcomingTourActivity activity = Robolectric.buildActivity(UpcomingTourActivity.class, started).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.shows(root, "ODI Series - India vs Australia")));
        assertTrue(UiWait.shows(root, "237/4"));
        assertTrue("the previous tab beside it lists the finished match",
                UiWait.waitUntil(() -> UiWait.shows(root, "Australia won by 12 runs")));
        // A missing start date would be concatenated as the text null before the venue. The year
        // check that follows, padded by spaces, confirms that a real date is rendered.
        assertFalse("its start date is shown", UiWait.shows(root, "null, Chennai"));
        assertTrue(UiWait.shows(root, " 2026 "));
    }

    @Test
    public void theLiveMatchOpensOnItsSummaryAndScorecard() throws Exception {
        UpcomingTourActivity tour = openTour();
        // tap acts on the view that shows the match title, so the intent taken next is the one the
        // tour started for that match.
        AppProcess.tap(tour.getWindow().getDecorView(), "ODI Series - India vs Australia");
        Intent match = shadowOf(tour).getNextStartedActivity();
        assertEquals(SummaryScoreBoardActivity.class.getName(), match.getComponent().getClassName());

        Activity summary = Robolectric.buildActivity(SummaryScoreBoardActivity.class, match).setup().visible().get();
        View root = summary.getWindow().getDecorView();
        assertTrue("the batsmen at the crease", UiWait.waitUntil(() -> UiWait.shows(root, "Virat Kohli")));
        assertTrue("the last over in progress", UiWait.shows(root, "1 4 0 1"));
        // The scorecard is checked with listShows, not shows, and is polled separately because it
        // can fill after the summary does.
        assertTrue("the scorecard lists every batsman", UiWait.waitUntil(() -> UiWait.listShows(root, "Marnus Labuschagne")));
    }

    @Test
    public void anUpcomingSeriesListsItsMatchesAndAMatchItsSquads() throws Exception {
        UpcomingTourActivity tour = openTour();
        clickRow(tour.getWindow().getDecorView(), "Australia tour of India 2026");
        Activity series = Robolectric.buildActivity(UpcomingMatchInfoActivity.class,
                shadowOf(tour).getNextStartedActivity()).setup().visible().get();
        clickRow(series.getWindow().getDecorView(), "India vs Australia");
        Activity squads = Robolectric.buildActivity(PlayerListActivity.class,
                shadowOf(series).getNextStartedActivity()).setup().visible().get();
        assertTrue(UiWait.waitUntil(() -> UiWait.shows(squads.getWindow().getDecorView(), "Virat Kohli")));
    }

    /** A match that starts at noon shows its start as 12:30 PM, not as half past midnight. */
    @Test
    public void aMatchStartingAtNoonShowsAnAfternoonStart() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Pinning the default zone to UTC makes the shown time match the 12:30:00 in the date
        // extra on any machine; the original zone is put back in the finally block.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            BackendServer.shared();
            AppProcess.startProviders();
            // what the series page hands the squads page for a tapped match
            Intent match = new Intent(RuntimeEnvironment.getApplication(), PlayerListActivity.class)
                    .putExtra("matchid", "4102").putExtra("matchname", "India vs Australia").putExtra("date", "2026-12-17 12:30:00");
            Activity squads = Robolectric.buildActivity(PlayerListActivity.class, match).setup().visible().get();
            View root = squads.getWindow().getDecorView();
            assertTrue(UiWait.waitUntil(() -> UiWait.shows(root, "Virat Kohli")));
            // Worked example: 2026-12-17 falls on a Thursday, and 12:30 on a 12-hour clock reads
            // 12:30 PM, which gives the expected string.
            assertTrue(UiWait.shows(root, "Thu, Dec 17 2026 12:30 PM"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** In Telugu a row's fonts are sized once: coming back to the tour again and again leaves the finished match's row as it was. */
    @Test
    public void inTeluguThePreviousMatchesKeepTheirSizeOnEachReturn() throws Exception {
        // The language is set before the backend and providers start, so every screen here is
        // built under it; the finally block sets it back to 1.
        CountrySharedPreference.getInstance().putAppLanguageId(2);
        try {
            BackendServer.shared();
            AppProcess.startProviders();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            new Navigator(host, "cricket", "home", "menu", "home").navigate();
            ActivityController<UpcomingTourActivity> tour = Robolectric.buildActivity(UpcomingTourActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().visible();
            // The row is the parent of the text showing the finished match's result. The same row
            // is reused after the loop, so its own tvName is measured again rather than a freshly
            // drawn one.
            View row = (View) AppProcess.await(() -> AppProcess.findText(tour.get().getWindow().getDecorView(), "Australia won by 12 runs")).getParent();
            float size = ((TextView) row.findViewById(R.id.tvName)).getTextSize();
            for (int i = 0; i < 10; i++) {
                // Each pass runs the full leave-and-return lifecycle, then idles the main looper
                // so work posted by the resume runs first. Any resize applied on each return would
                // therefore pile up over ten passes.
                tour.pause().stop().restart().start().resume();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A delta of zero demands an exact float match with the size taken before the loop.
            assertEquals(size, ((TextView) row.findViewById(R.id.tvName)).getTextSize(), 0f);
        } finally {
            CountrySharedPreference.getInstance().putAppLanguageId(1);
        }
    }

    /** A match's news, read online, are there when the page is opened again offline. */
    @Test
    public void aMatchsNewsReadOnlineShowOffline() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent match = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class).putExtra("matchid", "4101").putExtra("key.title", "cricket");
        NewsFragment online = newsOf(match);
        // The load is started directly and the page is then handed to onResponse. The later
        // offline fragment can show the post only if this online fragment kept it.
        online.callTabFragement();
        // the first page, as the server sends it (the stand-in answers this search in another form)
        online.onResponse(new Gson().fromJson("{\"buckets\":[{\"bucketNum\":\"1\",\"posts\":[{\"postId\":\"9901\",\"bucketNum\":\"1\","
                + "\"title\":\"Kohli in form before the final\",\"languageId\":\"1\",\"genreId\":\"1\",\"publishedDate\":\"2026-12-16 10:00:00\"}]}]}", BucketResponse.class), 15);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the second fragment cannot load anything, so it must show what
        // the first one saved.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NewsFragment offline = newsOf(match);
        offline.callTabFragement();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(offline.getView(), "Kohli in form before the final")));
    }

    /**
     * Each call builds a fresh activity from the given intent, so the fragment reads matchid and
     * key.title from it; commitNow gives the fragment its view before it is returned.
     */
    private static NewsFragment newsOf(Intent match) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, match).setup().visible().get();
        NewsFragment news = new NewsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        return news;
    }

    private static UpcomingTourActivity openTour() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host, "cricket", "home", "menu", "home").navigate();
        return Robolectric.buildActivity(UpcomingTourActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
    }

    /** Taps the row of a list that shows the text, as a finger does. */
    private static void clickRow(View root, String text) {
        View row = AppProcess.await(() -> AppProcess.findText(root, text));
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }
}
