/*
 * Drives TrendingTagActivity under Robolectric with the extras a trending section passes, then
 * checks what it shows and what it starts. The first case waits for the state's tags to appear,
 * checks the header built from the tag_item_title extra, and taps one tag to confirm that a
 * TagActivity intent carries that tag's id. The second case checks that a title containing a
 * percent sign reaches the header unchanged. Both cases call BackendServer.shared() and
 * AppProcess.startProviders() before building the activity.
 */
package com.sylalix.mobile.home.trendingTags.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.detailed.TagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TrendingTagActivityTest {

    @Test
    public void listsTheStatesTrendingTagsAndOpensOne() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // as a trending section's "show all" opens it (TrendingTagsHeaderViewHolder)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendingTagActivity.class);
        intent.putExtra("origin_previous", "trending_tags_activity");
        // State id 201 selects whose tags are served; the "#Metro Rail" and "#Monsoon" rows and
        // tag id 701 below are what the test expects for that state.
        intent.putExtra("tag_state_id", "201");
        intent.putExtra("tag_item_title", "Telangana");
        TrendingTagActivity activity = Robolectric.buildActivity(TrendingTagActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();

        // Java evaluates the message argument before the wait runs, so on failure it lists the
        // texts present before waiting, not those present at timeout.
        assertTrue(String.valueOf(UiWait.texts(screen)), UiWait.waitUntil(() -> UiWait.listShows(screen, "#Metro Rail")));
        assertTrue(UiWait.listShows(screen, "#Monsoon"));
        assertTrue(UiWait.shows(screen, "Trending in Telangana"));

        AppProcess.tap(screen, "#Metro Rail");
        Intent tag = shadowOf(activity).getNextStartedActivity();
        assertEquals(TagActivity.class.getName(), tag.getComponent().getClassName());
        // The tap must pass 701, the id expected for "#Metro Rail", under the tag.id extra.
        assertEquals("701", tag.getStringExtra("tag.id"));
    }

    @Test
    public void showsATitleWithAPercentSign() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendingTagActivity.class);
        intent.putExtra("origin_previous", "trending_tags_activity");
        intent.putExtra("tag_state_id", "201");
        // With "100% Telangana" the header must read exactly "Trending in 100% Telangana", so the
        // % has to be kept as a plain character.
        intent.putExtra("tag_item_title", "100% Telangana");
        TrendingTagActivity activity = Robolectric.buildActivity(TrendingTagActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();

        assertTrue(String.valueOf(UiWait.texts(screen)), UiWait.shows(screen, "Trending in 100% Telangana"));
    }
}
