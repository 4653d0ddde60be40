/*
 * Tests the nearby screen against the fix held in the LocationResults singleton. With a fix, the
 * posts around it load, the GPS prompt and hint stay hidden, the header names the place and the
 * distance filter shows. With no fix, the GPS prompt shows and the list's adapter holds no items.
 * The last test opens a post's options sheet, recreates the activity from its saved state and
 * expects the sheet to be gone from the recreated activity. The @After method clears both
 * coordinates, since the same singleton is seen by each test.
 */
package com.sylalix.mobile.home.navigation.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.location.LocationResults;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

    @After
    public void forgetTheFix() {
        // the singleton outlives a test
        LocationResults.getInstance().setLatitude(null);
        LocationResults.getInstance().setLongitude(null);
    }

    @Test
    public void showsThePostsAroundTheCurrentFix() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // Both coordinates are strings, and they are set before the fragment is hosted.
        LocationResults.getInstance().setLatitude("17.4399");
        LocationResults.getInstance().setLongitude("78.4983");
        View screen = UiWait.host(new NearbyFragment()).requireView();

        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "New metro feeder buses start in Secunderabad"));
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
        assertEquals(View.GONE, screen.findViewById(R.id.enable_gps_layout).getVisibility());
        // isShown also checks every ancestor, so the hint counts as hidden if it or any parent is
        // not visible.
        assertFalse("no location prompt over the list", screen.findViewById(R.id.hint_title).isShown());
        // the header names the fix's place and the distance filter shows
        TextView header = screen.findViewById(R.id.header_textview);
        // Polled, as the header text may change after the screen first draws.
        assertTrue(String.valueOf(header.getText()), UiWait.waitUntil(() -> "Secunderabad".contentEquals(header.getText())));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtDistanceFilter).getVisibility());
    }

    @Test
    public void withoutAFixAsksForTheLocationAndLoadsNothing() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        View screen = UiWait.host(new NearbyFragment()).requireView();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.enable_gps_layout).getVisibility());
        // Checked right after hosting with no wait: without a fix the list must hold nothing at
        // all.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aPostsSheetMadeAgainWithoutItsPostCloses() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        LocationResults.getInstance().setLatitude("17.4399");
        LocationResults.getInstance().setLongitude("78.4983");
        // Built by hand rather than through UiWait.host, because the controller is needed later to
        // save state and destroy the activity.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment before the next line looks for its posts.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NearbyFragment()).commitNow();
        View root = screen.get().getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(root, "New metro feeder buses start in Secunderabad")));
        View row = AppProcess.findText(root, "New metro feeder buses start in Secunderabad");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.more_options).performClick();
        String tag = "Bottom Sheet Dialog Fragment";
        // Waits for the sheet to be added under its tag before the activity is torn down.
        AppProcess.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag(tag));

        // the phone turns: the screen and its sheet are made again, the sheet through its no-argument constructor
        Bundle state = new Bundle();
        // The state is saved first and the activity is then taken down as on a rotation, so the
        // bundle carries the sheet's fragment state.
        screen.saveInstanceState(state).pause().stop().destroy();
        AppCompatActivity made = Robolectric.buildActivity(AppCompatActivity.class).setup(state).get();
        // The restored sheet has no post, and the test expects it to leave the fragment manager.
        assertTrue(UiWait.waitUntil(() -> made.getSupportFragmentManager().findFragmentByTag(tag) == null));
    }
}
