/*
 * Tests place search on two screens: the onboarding InitialLocationSelectionActivity, and
 * LocationSearchActivity as the home header's location chip opens it. Both cases go through
 * searchAndPick, which types "Sec" and taps the Secunderabad row. Both then check the pick with
 * assertPicked against the stored community location, and the chip case also checks the result
 * intent the finishing screen sets. A third case counts the receivers registered for the address
 * action after setup and expects exactly one.
 */
package com.sylalix.mobile.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.initial.InitialLocationSelectionActivity;
import com.sylalix.mobile.personal.LocationSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import backend.BackendServer;

/** Typing a place's first letters lists it, and picking it makes it the user's place (onboarding and later). */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchTest {

    @Test
    public void onboardingSearchPicksSecunderabad() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // Clearing the chosen places makes onboarding behave as on a first run, whatever an
        // earlier test in the same process stored.
        UserSharedPref.getInstance().clearSelectedCommunities();
        Activity places = Robolectric.buildActivity(InitialLocationSelectionActivity.class).setup().get();

        searchAndPick(places);

        // After the pick, onboarding starts HomeActivity through the application, so the started
        // intent is read from the application's shadow.
        Intent next = AppProcess.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertPicked(UserSharedPref.getInstance().getCommunityLocation());
    }

    @Test
    public void locationChipSearchPicksSecunderabad() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // As the home header's location chip starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationSearchActivity.class)
                .putExtra("class.name", "community.edit.location").putExtra("page.name", "vibe");
        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class, intent).setup().get();
        // Before anything is typed the not-found view must be GONE, so an empty query does not
        // show the empty state.
        assertEquals("no \"not found\" before a search", View.GONE, search.findViewById(R.id.no_data_found).getVisibility());

        searchAndPick(search);

        // The chip screen finishes after a pick, and its result intent is read only once it is
        // finishing.
        AppProcess.await(search::isFinishing);
        // The result carries a list under "location", and the picked place is its first entry.
        ArrayList<CommunityLocation> result = shadowOf(search).getResultIntent().getParcelableArrayListExtra("location");
        assertPicked(result.get(0));
        assertPicked(UserSharedPref.getInstance().getCommunityLocation());
    }

    /** The screen listens once for the address of a detected fix, so one reply is acted on once. */
    @Test
    public void theAddressReplyIsListenedForOnce() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationSearchActivity.class)
                .putExtra("class.name", "community.edit.location").putExtra("page.name", "vibe");
        Robolectric.buildActivity(LocationSearchActivity.class, intent).setup();

        // Each registered receiver whose filter has the address action counts once; a second
        // registration during setup makes the count 2 and the one reply would be handled twice.
        long listeners = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.intentFilter.hasAction("intentfilteraddressservice")).count();
        assertEquals(1, listeners);
    }

    /**
     * Works on either screen because both layouts carry a search_location field and list the place
     * under the same name.
     */
    private static void searchAndPick(Activity screen) {
        ((EditText) screen.findViewById(R.id.search_location)).setText("Sec");
        // The row shows the place's English name; the search runs a second after the last keystroke.
        AppProcess.tap(screen.getWindow().getDecorView(), "Secunderabad");
    }

    /** Secunderabad of the seed data: a mandal (community type 11). */
    private static void assertPicked(CommunityLocation location) {
        // Id 401 with type 11 identifies the seed's Secunderabad, so a place of the same name with
        // another id or type fails.
        assertEquals("401", location.getId());
        assertEquals("11", location.getCommunityTypeId());
    }
}
