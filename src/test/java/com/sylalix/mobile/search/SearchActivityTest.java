/*
 * Exercises two search screens: the keyword search list and the search box on a preferences page.
 * The first test types a keyword, clicks search and waits for a matching title, then checks that a
 * non-matching one is absent. The second test seeds the label cache with one channel and one genre
 * and types into the preferences search box. It then moves the main looper clock past the search
 * delay and counts list rows by exact name. A finally block clears the cache's label map whatever
 * the outcome.
 */
package com.sylalix.mobile.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.community.model.CommunityLabel;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.personal.PreferencesSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aKeywordSearchListsTheMatchingPostsOnly() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("kabaddi");
        search.findViewById(R.id.btnSearch).performClick();

        assertTrue(UiWait.waitUntil(() -> UiWait.texts(search.findViewById(R.id.lvSearch)).stream()
                .anyMatch(t -> t.contains("Kukatpally school wins district kabaddi final"))));
        // This is checked after the wait, so the list already holds results, and a post without
        // the keyword must not be among them.
        assertFalse(UiWait.texts(search.findViewById(R.id.lvSearch)).stream().anyMatch(t -> t.contains("metro feeder")));
    }

    @Test
    public void thePreferencesSearchFindsGenresAndEachChannelOnce() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // a channel and a genre in the label cache, as a load of the labels leaves them (nothing
        // in this version fills the cache's lists by type)
        LabelCache.getInstance().setCommunityLabelInfoList(Arrays.asList(
                new CommunityLabelInfo("801", "4", "Deccan Daily", null, "1"), new CommunityLabelInfo("3", "3", "Sports", null, "1")));
        // Each CommunityLabel pairs an id with a community type id that matches the info above:
        // 801 under type 4 and 3 under type 3.
        LabelCache.getInstance().setCommunityLabelList(Arrays.asList(label("801", "4"), label("3", "3")));
        try {
            Activity screen = Robolectric.buildActivity(PreferencesSelectionActivity.class).setup().visible().get();
            ((ViewPager) screen.findViewById(R.id.viewpager_layout)).setCurrentItem(3);
            // The search box is looked up through AppProcess.await after the pager moves to page
            // 3, and the returned box is used directly.
            EditText box = AppProcess.await(() -> (EditText) screen.findViewById(R.id.searchtxt));
            ListView list = screen.findViewById(R.id.locations_list);

            // typed key by key, as from the keyboard; the search runs a second after the last key
            box.getText().append("Sp");
            // idleFor moves the paused main looper clock on by one second and runs every task that
            // falls due, so the delayed search has run before the count.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Exactly one row is expected; a count of 2 would mean the same label was listed
            // twice.
            assertEquals(1, rowsNamed(list, "Sports"));

            // Clearing first leaves the box holding "De" rather than "SpDe".
            box.getText().clear();
            box.getText().append("De");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, rowsNamed(list, "Deccan Daily"));
        } finally {
            // This runs even when an assertion fails, so the seeded labels do not stay in the
            // singleton cache for later tests.
            LabelCache.getInstance().getCommunityLabelMap().clear();
        }
    }

    private static CommunityLabel label(String id, String communityTypeId) {
        CommunityLabel label = new CommunityLabel();
        label.setId(id);
        label.setCommunityTypeId(communityTypeId);
        return label;
    }

    /**
     * Counts rows whose CommunityLabelInfo name equals the given name exactly. A list with no
     * adapter yet gives 0, and a row item of any other type makes the cast throw.
     */
    private static int rowsNamed(ListView list, String name) {
        ListAdapter rows = list.getAdapter();
        int n = 0;
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            if (name.equals(((CommunityLabelInfo) rows.getItem(i)).getName())) n++;
        }
        return n;
    }
}
