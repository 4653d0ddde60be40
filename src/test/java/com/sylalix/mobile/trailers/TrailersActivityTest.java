/*
 * Drives the Navigator's trailers and photos entries through a shared open helper. The helper
 * starts the entry from a bare activity, checks the target activity and builds it. The tab tests
 * wait for each expected tab label and then for a listed item. The play test taps a row's play
 * button through playFrom, which checks that exactly one video detail page is started for the
 * right post id and builds it. The test then repeats the tap on that page's own list.
 */
package com.sylalix.mobile.trailers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.photos.PhotosActivity;
import com.sylalix.mobile.video.VideoDetailPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The navigator's trailers and photos entries open screens with a tab for all and one per film industry. */
@RunWith(RobolectricTestRunner.class)
public class TrailersActivityTest {

    @Test
    public void trailersShowTheirTabs() throws Exception {
        View screen = open("trailers", TrailersActivity.class);
        for (String tab : new String[]{"Trailers", "Tollywood", "Bollywood", "Hollywood"}) {
            // The tab name is the assertion message, so a failure names the missing tab.
            assertTrue(tab, UiWait.waitUntil(() -> UiWait.shows(screen, tab)));
        }
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(screen, "Match highlights")));
    }

    @Test
    public void photosShowTheirTabs() throws Exception {
        View screen = open("photos", PhotosActivity.class);
        for (String tab : new String[]{"Photos", "Tollywood", "Bollywood", "Hollywood"}) {
            assertTrue(tab, UiWait.waitUntil(() -> UiWait.shows(screen, tab)));
        }
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(screen, "Thousand Pillar Temple lit up for the festival")));
    }

    @Test
    public void aPlayTapOpensOneVideoPage() throws Exception {
        View screen = open("trailers", TrailersActivity.class);
        // The first tap starts from the trailers list; the video page it returns supplies the list
        // for the second tap.
        Activity page = playFrom(screen.findViewById(R.id.recyclerView), "Street food walk in Secunderabad", "9101");
        // the video page lists more videos below its own; a play tap there opens that video's page alone
        playFrom(page.findViewById(R.id.recyclerView), "Clock tower restored in Secunderabad", "9103");
    }

    /** Taps the play button of the list's row with the title: the one screen it starts is that post's video page. */
    private static Activity playFrom(RecyclerView list, String title, String postId) {
        // The title is waited for first, so the row is among the list's laid-out children before
        // the scan.
        assertTrue(title, UiWait.waitUntil(() -> UiWait.listShows(list, title)));
        // Every child row showing the title gets a click. If two rows showed it, two pages would
        // start and the null check below would fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (UiWait.shows(row, title)) row.findViewById(R.id.playButton).performClick();
        }
        // The cast requires the list's context to be the activity hosting it, whose started
        // intents the shadow records.
        Activity from = (Activity) list.getContext();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoDetailPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(postId, started.getStringExtra("post.id"));
        // A second pop must find nothing, so the tap started exactly one screen.
        assertNull("one screen", shadowOf(from).getNextStartedActivity());
        return Robolectric.buildActivity(VideoDetailPageActivity.class, started).setup().visible().get();
    }

    /**
     * Starts the backend and providers itself, which is why each test begins by calling it.
     */
    private static View open(String entry, Class<? extends Activity> screen) throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host, entry, "home", "menu", "home").navigate();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The returned decor view lets the callers search every text on the screen.
        return Robolectric.buildActivity(screen, started).setup().visible().get().getWindow().getDecorView();
    }
}
