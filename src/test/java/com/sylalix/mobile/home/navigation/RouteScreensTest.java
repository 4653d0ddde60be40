/*
 * open() plays the caller's part: it builds a bare Activity and runs a Navigator route from a
 * card. It then reads the intent that was recorded, resolves the target class by name and builds
 * that screen, returning its decor view. channels() searches the view tree depth-first for the
 * RecyclerView backed by LiveChannelsRecyclerViewAdapter and returns null if there is none. The
 * map and place-search tests build their activities directly with the extras their callers send.
 * Every test starts the backend and providers first.
 */
package com.sylalix.mobile.home.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.initial.InitialLocationSelectionActivity;
import com.sylalix.mobile.live.LiveChannelsRecyclerViewAdapter;
import com.sylalix.mobile.map.GoogleMapActivity;
import com.sylalix.mobile.video.FullscreenVideoActivity;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Screens that other screens open (Navigator routes, Nearby's map, the place search): each opens as its caller starts it and shows its content. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest {

    /** Starts a Navigator route from a card, as the feed does, and opens the screen it starts. */
    private static View open(String route, String params, String title) throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // A plain Activity is enough as the caller; only its recorded start intent is used.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // Arguments are route, title, params, then fixed origin values for a community card.
        new Navigator(feed, route, title, params, "", "community", "card", "community").navigate();
        Intent next = shadowOf(feed).getNextStartedActivity();
        // asSubclass throws if the started class is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get().getWindow().getDecorView();
    }

    /** The channels tab's grid under the view, or null. */
    private static View channels(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof LiveChannelsRecyclerViewAdapter) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = channels(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void liveChannelsOpensWithItsTabsAndTheLiveEventsAndAChannelPlays() throws Exception {
        View screen = open("livechannels", "", "");
        assertTrue(UiWait.texts(screen).contains("Live channels"));
        // channels(screen) is called again on each poll, so the grid may appear after the screen
        // opens.
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(channels(screen), "Hyderabad News Live")));
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(screen, "New metro feeder buses start in Secunderabad")));
        // the channel's stream, an HLS playlist, plays in the full-screen player: the screen hides its spinner when the
        // player is ready, with no source error
        AppProcess.tap(channels(screen), "Hyderabad News Live");
        // The player's start intent is read from the application's shadow, not the screen's.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity video = Robolectric.buildActivity(FullscreenVideoActivity.class, play).setup().get();
        // The spinner is hidden when the player is ready; only then is the player's error checked.
        AppProcess.await(() -> video.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        RdExoPlayerView player = video.findViewById(R.id.rdExoPlayerView);
        assertNull(player.getPlayer().getPlayerError());
    }

    @Test
    public void dynamicTabsOpensWithItsTitleAndTabs() throws Exception {
        View screen = open("dynamictabs", "id=1", "Issues");
        assertTrue(UiWait.texts(screen).contains("Issues"));
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(screen, "New metro feeder buses start in Secunderabad")));
    }

    @Test
    public void aGenreOpensWithItsPosts() throws Exception {
        View screen = open("genre", "id=1", "Local News");
        assertTrue(UiWait.texts(screen).contains("Local News"));
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(screen, "New metro feeder buses start in Secunderabad")));
    }

    @Test
    public void theMapOpensAsNearbyStartsIt() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoogleMapActivity.class);
        intent.putExtra("class.name", "community.change.location");
        intent.putExtra("origin_previous", "nearby");
        Activity map = Robolectric.buildActivity(GoogleMapActivity.class, intent).setup().get();
        // The map fragment is looked up through the platform fragment manager, not the support
        // one.
        assertNotNull(map.getFragmentManager().findFragmentById(R.id.map));
        // The radius selector must be visible when the map is opened with these extras.
        assertEquals(View.VISIBLE, map.findViewById(R.id.radius_selection).getVisibility());
    }

    @Test
    public void aPlaceSearchWithNoMatchSaysSo() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // Started with no intent extras; the search text is typed next and the test waits for the
        // no-match message.
        Activity places = Robolectric.buildActivity(InitialLocationSelectionActivity.class).setup().get();
        ((EditText) places.findViewById(R.id.search_location)).setText("zzqx");
        // the search runs a second after the last keystroke
        AppProcess.await(() -> AppProcess.findText(places.getWindow().getDecorView(), "No locations found"));
    }
}
