/*
 * Robolectric tests that start each filter screen with the extras its caller sends, then check it
 * through two shared helpers: one checks the toolbar title and waits for a page in the filter
 * frame, the other opens the date page and taps its first row. The date helper reads the pick back
 * from the map passed to it, which is always the activity's own filters field, so it sees the
 * activity's state directly. The backend and providers are started before every test, ahead of any
 * activity being built.
 */
package com.sylalix.mobile.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.homefilters.FilterHomeActivity;
import com.sylalix.mobile.search.SearchFilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FilterScreensTest {

    @Before
    public void startProcess() throws Exception {
        // Runs before every test, so each screen built below finds the backend and the app's
        // providers already up.
        BackendServer.shared();
        AppProcess.startProviders();
    }

    private static void assertOpensWithItsToolbarAndPage(Activity filters) {
        // The title is looked up inside the header toolbar's subtree only, so a view with the same
        // id elsewhere in the layout can't match.
        TextView title = ((ViewGroup) filters.findViewById(R.id.headerToolbar)).findViewById(R.id.tvFilterText);
        assertEquals(filters.getString(R.string.filters), title.getText().toString());
        ViewGroup frame = filters.findViewById(R.id.filter_frame);
        // The page arrives after setup, so this polls until the frame holds a child; a false
        // return from UiWait.waitUntil fails the test.
        assertTrue(UiWait.waitUntil(() -> frame.getChildCount() > 0));
    }

    /** The date page's list has room for its rows, and a tap on the first row picks it. */
    private static void assertPicksTheFirstDate(Activity filters, Map<String, Integer> picked) {
        filters.findViewById(R.id.rlDate).performClick();
        // The list exists only once the date page is attached, so its id is polled before the view
        // is read.
        assertTrue(UiWait.waitUntil(() -> filters.findViewById(R.id.lvFiltersFragment) != null));
        RecyclerView dates = filters.findViewById(R.id.lvFiltersFragment);
        // A height above zero and at least one child mean the list has been laid out; clicking
        // before that would find no row at index 0.
        assertTrue(UiWait.waitUntil(() -> dates.getHeight() > 0 && dates.getChildCount() > 0));
        dates.getChildAt(0).performClick();
        // The tap writes into the activity's filters map, so the test waits for key "date" to hold
        // 1.
        assertTrue(UiWait.waitUntil(() -> Integer.valueOf(1).equals(picked.get("date"))));
    }

    @Test
    public void theScoreboardsFilterOpens() {
        // as SummaryScoreBoardActivity's filter button starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class);
        // Type 6 plus this origin are the extras the scoreboard's filter button sends.
        intent.putExtra("type", 6);
        intent.putExtra("origin_previous", "cricket_scoreboard");
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, intent).setup().visible().get();
        assertOpensWithItsToolbarAndPage(filters);
        assertPicksTheFirstDate(filters, filters.filters);
    }

    @Test
    public void aPickedDateStaysPickedWhenTheListRefreshes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class);
        intent.putExtra("type", 6);
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, intent).setup().visible().get();
        assertPicksTheFirstDate(filters, filters.filters);
        RecyclerView dates = filters.findViewById(R.id.lvFiltersFragment);
        // The adapter is told its data changed, then the list is measured and laid out again at
        // its current size, so the rows are rebound now rather than on a later frame.
        dates.getAdapter().notifyDataSetChanged();
        dates.measure(View.MeasureSpec.makeMeasureSpec(dates.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dates.getHeight(), View.MeasureSpec.EXACTLY));
        dates.layout(dates.getLeft(), dates.getTop(), dates.getRight(), dates.getBottom());
        // Rebinding must leave the earlier pick in place, so "date" must still map to 1.
        assertEquals(Integer.valueOf(1), filters.filters.get("date"));
    }

    @Test
    public void theUsersListsSearchFilterOpens() {
        // as UsersListActivity's filter button starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchFilterActivity.class);
        intent.putExtra("origin_previous", "users_list");
        // Only the toolbar and page are checked here; the date helper is not run on this screen.
        assertOpensWithItsToolbarAndPage(Robolectric.buildActivity(SearchFilterActivity.class, intent).setup().visible().get());
    }

    /** The home filter's genre row has no page of its own: a tap on it leaves the screen as it was. */
    @Test
    public void aTapOnTheHomeFiltersGenreRowKeepsItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterHomeActivity.class);
        intent.putExtra("type", 1);
        FilterHomeActivity filters = Robolectric.buildActivity(FilterHomeActivity.class, intent).setup().visible().get();
        assertOpensWithItsToolbarAndPage(filters);
        // The genre tap comes first; the date row must still open its page afterwards, which shows
        // the genre tap left the screen as it was.
        filters.findViewById(R.id.rlgenre).performClick();
        assertPicksTheFirstDate(filters, filters.filters);
    }

    @Test
    public void theHomeFilterOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterHomeActivity.class);
        intent.putExtra("type", 1);
        FilterHomeActivity filters = Robolectric.buildActivity(FilterHomeActivity.class, intent).setup().visible().get();
        assertOpensWithItsToolbarAndPage(filters);
        assertPicksTheFirstDate(filters, filters.filters);
    }
}
