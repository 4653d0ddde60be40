/*
 * Each test starts the backend and providers, builds HomeActivity and finds the tab on screen with
 * shown(). shown() reads the child fragments of the nav host and returns the visible one, or null,
 * and AppProcess.await polls it until a tab appears. Besides tab switching, the tests cover
 * several other paths. A place picked through the header's search screen is handed back as an
 * activity result. Pull-to-refresh is driven by calling the fragment directly. A failing place
 * lookup is forced through a replaced HTTP client. The phone's coordinates are preset for a first
 * start.
 */
package com.sylalix.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.community.CommunityFragment;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.personal.LocationSearchActivity;
import com.sylalix.mobile.video.stories.WoWStoriesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/** The bottom navigation switches the home shell's tabs and keeps the state of the tab left behind. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void bottomTabsSwitchAndKeepTheFeed() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment returned here is kept so the last step can compare identity after switching
        // away and back.
        Fragment feed = AppProcess.await(() -> shown(home));
        assertTrue(feed instanceof CommunityFragment);

        AppProcess.tap(home.bottomNavigationView, "Shorts");
        // The selected item must change right after the tap, without waiting.
        assertEquals(R.id.action_shorts, home.bottomNavigationView.getSelectedItemId());
        assertTrue(AppProcess.await(() -> shown(home)) instanceof WoWStoriesFragment);

        AppProcess.tap(home.bottomNavigationView, "Local");
        assertEquals(R.id.action_local, home.bottomNavigationView.getSelectedItemId());
        // assertSame demands the very same fragment instance, so returning to Local must not
        // recreate the feed.
        assertSame(feed, AppProcess.await(() -> shown(home)));
    }

    @Test
    public void placePickedFromTheHeaderReloadsHome() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppProcess.await(() -> shown(home));
        View screen = home.getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(screen, "Business space: companies and products")));
        TextView header = home.findViewById(R.id.header_textview);
        header.performClick();
        // The header starts the search for a result. Its intent is reused in receiveResult below
        // so the result is matched to that request.
        Intent search = shadowOf(home).getNextStartedActivityForResult().intent;
        LocationSearchActivity picker = Robolectric.buildActivity(LocationSearchActivity.class, search).setup().get();
        ((EditText) picker.findViewById(R.id.search_location)).setText("Kuk");
        // The typed prefix makes the picker list matching places; tapping one picks it.
        AppProcess.tap(picker.getWindow().getDecorView(), "Kukatpally");
        // The picker finishes after a pick; its result code and intent are read from its shadow
        // only after that.
        AppProcess.await(picker::isFinishing);

        shadowOf(home).receiveResult(search, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(String.valueOf(header.getText()), UiWait.waitUntil(() -> "Kukatpally".contentEquals(header.getText())));
        // the feed of the new place starts at its first page, though Home hands on the cursor of the old one
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(screen, "Kukatpally school wins district kabaddi final")));
    }

    @Test
    public void pullToRefreshKeepsAFullPage() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CommunityFragment feed = (CommunityFragment) AppProcess.await(() -> shown(home));
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        // More than ten items means the first page has loaded before the refresh starts.
        AppProcess.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 10);
        SwipeRefreshLayout pull = feed.getView().findViewById(R.id.swipe_refresh_layout);
        // With no real gesture, the spinner is set on by hand and onRefresh is called directly, as
        // a pull would do.
        pull.setRefreshing(true);
        feed.onRefresh();
        // Refresh is complete when the spinner is off and the list again holds more than ten
        // items.
        AppProcess.await(() -> !pull.isRefreshing() && list.getAdapter().getItemCount() > 10);
        // the list is replaced by the newest posts, a page of them
        assertTrue(String.valueOf(list.getAdapter().getItemCount()), list.getAdapter().getItemCount() > 10);
    }

    @Test
    public void failedPlaceLookupStillLoadsTheFeed() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // the start sets up its client once, on its own thread; then the server fails the place lookup of a first start
        AppProcess.await(() -> {
            try {
                // api() throws until the startup thread has set up the client, so the catch
                // returns false and polling goes on.
                return PvRetrofitClient.INSTANCE.api() != null;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        // A fresh Retrofit from the app's builder gives the same settings, whose OkHttp client is
        // then copied with one extra interceptor.
        Retrofit retrofit = new PvRetrofitClient.PvRetrofitBuilder().build();
        // Requests whose path ends in /community/location get a 503 with an empty body without
        // reaching the server; every other request proceeds.
        OkHttpClient failing = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain ->
                !chain.request().url().encodedPath().endsWith("/community/location") ? chain.proceed(chain.request())
                        : new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(503).message("Service Unavailable").body(ResponseBody.create(null, "")).build()).build();
        // The client is replaced before HomeActivity is built, so the activity's first place
        // lookup is the one that fails.
        PvRetrofitClient.INSTANCE.initWith(retrofit.newBuilder().client(failing).build());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CommunityFragment feed = (CommunityFragment) AppProcess.await(() -> shown(home));
        TextView header = home.findViewById(R.id.header_textview);
        // With the lookup failed, the header falls back to "Select location", yet the feed below
        // must still fill.
        assertTrue(String.valueOf(header.getText()), UiWait.waitUntil(() -> "Select location".contentEquals(header.getText())));
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        assertTrue(UiWait.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 10));
    }

    @Test
    public void aFirstStartWithNoPlaceTakesThePhonesPlace() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // the phone is in Kukatpally, and no place was picked yet
        LocationResults.getInstance().setLatitude("17.4948");
        LocationResults.getInstance().setLongitude("78.3996");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppProcess.await(() -> shown(home));
        TextView header = home.findViewById(R.id.header_textview);
        assertTrue(String.valueOf(header.getText()), UiWait.waitUntil(() -> "Kukatpally".contentEquals(header.getText())));
    }

    /** The tab fragment on screen. */
    private static Fragment shown(HomeActivity home) {
        // Only the nav host's child fragment manager holds the tab fragments; the first visible
        // one is returned, and null means no tab is shown yet.
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }
}
