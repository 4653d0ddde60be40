/*
 * Tests the all topics screen's sections and two trending topic fragments. The first test finds
 * the Topics section among the recycler's current rows and checks that its show all button is
 * visible. It clicks the button, builds the started detail screen from its intent and waits for a
 * topic to be listed. The second test hosts each fragment, puts it through UiWait's
 * hidden-then-back sequence, and checks that it is visible afterwards.
 */
package com.sylalix.mobile.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.common.fragments.TrendingAllTopicsFragment;
import com.sylalix.mobile.home.common.fragments.TrendingTopicsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AllTopicsActivityTest {

    /** A section of four or more items offers "show all", the only way to the section's own page. */
    @Test
    public void aSectionsShowAllOpensItsTopicsPage() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity page = Robolectric.buildActivity(AllTopicsActivity.class).setup().visible().get();
        RecyclerView sections = page.findViewById(R.id.recyclerView);
        // section returns null until a row labelled Topics is among the children; the row returned
        // here is used directly.
        View row = AppProcess.await(() -> section(sections, "Topics"));
        View showAll = row.findViewById(R.id.section_show_all_button);
        assertEquals(View.VISIBLE, showAll.getVisibility());
        showAll.performClick();

        // Only the next started intent is taken, and it must target the detailed topics screen.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TopicsDetailedActivity.class.getName(), next.getComponent().getClassName());
        Activity topics = Robolectric.buildActivity(TopicsDetailedActivity.class, next).setup().visible().get();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(topics.findViewById(R.id.recyclerView), "General Knowledge")));
    }

    /** A topics tab hidden when another screen opens over it gets its view back, still hidden, on back; it then shows again. */
    @Test
    public void aTopicsTabHiddenUnderAnotherScreenShowsAgainAfterBack() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // Both tab fragments get the same check, each as a fresh instance.
        for (Fragment tab : new Fragment[]{TrendingAllTopicsFragment.newInstance(), TrendingTopicsFragment.newInstance()}) {
            UiWait.showAfterBackWhileHidden(UiWait.host(tab));
            // isVisible is true only when the fragment is added and not hidden, and its view is
            // attached and visible.
            assertTrue(tab.isVisible());
        }
    }

    /**
     * Searches only the rows the RecyclerView currently holds as children. A section that is not
     * yet laid out is not found, and the method then gives null.
     */
    private static View section(RecyclerView sections, String name) {
        for (int i = 0; i < sections.getChildCount(); i++) {
            TextView label = sections.getChildAt(i).findViewById(R.id.section_label);
            // contentEquals compares the label's CharSequence, so styled text with the same
            // characters still matches.
            if (label != null && name.contentEquals(label.getText())) return sections.getChildAt(i);
        }
        return null;
    }
}
