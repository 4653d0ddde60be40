/*
 * Tests OOHCardViewHolder, the card for a nearby out-of-home property, and the screen that lists
 * such cards. The first case binds one card to a property at the user's stored location and clicks
 * its photo button until the button is disabled. It then rebinds the same holder to another
 * property and expects the button enabled again with its label restored, as happens when a list
 * reuses a holder. The second case follows Navigator's "locad" entry to NearbyOOHActivity and
 * waits for three property titles. Each case calls BackendServer.shared() and
 * AppProcess.startProviders() first.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.community.model.OOHProperty;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.timeline.NearbyOOHActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.BackendServer;

/** The nearby properties' card (click and earn); its screen, NearbyOOHActivity, lists these cards. */
@RunWith(RobolectricTestRunner.class)
public class OOHCardViewHolderTest {

    /**
     * Sets only the fields these cases bind; the title is "Hoarding " plus the id, so id 601 gives
     * "Hoarding 601", and the button label is the text the rebinding case expects to see restored.
     */
    private static OOHProperty property(String id, String latitude, String longitude) {
        OOHProperty property = new OOHProperty();
        property.setId(id);
        property.setTitle("Hoarding " + id);
        property.setButtonName("Take Photo & Earn");
        property.setPublishedDate("2026-12-01 10:00:00");
        property.setLatitude(latitude);
        property.setLongitude(longitude);
        return property;
    }

    @Test
    public void aCardRecycledFromAnUnavailablePropertyTakesTheNextOnesPhoto() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Grants the camera and storage permissions before the click, so the click runs with both
        // permissions already held.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The holder is built on a plain Activity from an inflated ooh_item layout with no list
        // around it, so the second bind below plays the part of recycling.
        OOHCardViewHolder card = new OOHCardViewHolder(LayoutInflater.from(screen).inflate(R.layout.ooh_item, null),
                screen, "nearby_ooh", null, "list", new ArrayList<>(), null);
        // the user stands at the bus shelter, whose photo was already taken today
        LocationResults.getInstance().setLatitude("17.4344");
        LocationResults.getInstance().setLongitude("78.5013");
        // Property 601 sits at exactly the stored coordinates, so the card is bound while the user
        // is at the property.
        card.bind(screen, property("601", "17.4344", "78.5013"), 1, 1, 0);
        Button take = card.itemView.findViewById(R.id.take_photo_button);
        take.performClick();
        // The button turning disabled shows that the card acted on the click for property 601.
        assertTrue(UiWait.waitUntil(() -> !take.isEnabled()));

        // the list binds the card to the next property, as it does with a card scrolled away
        card.bind(screen, property("602", "17.4933", "78.3996"), 2, 2, 0);
        assertTrue(take.isEnabled());
        // The label must go back to the one property() sets, so any label change left over from
        // 601 fails here.
        assertEquals("Take Photo & Earn", take.getText().toString());
    }

    @Test
    public void theNearbyPropertiesScreenListsTheProperties() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // the Navigator's locad entry, as a member signed in with the phone number takes it
        UserSharedPref.getInstance().putUserLogInType(4);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The Navigator gets only a host activity and strings; what it starts is read from the
        // host's shadow instead of being launched.
        new Navigator(host, "locad", "post_compose_start", null, "post_compose_start").navigate();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(NearbyOOHActivity.class.getName(), started.getComponent().getClassName());

        // The intent Navigator produced is reused to build NearbyOOHActivity, so the screen gets
        // exactly the extras the navigation set; visible() makes its window visible before the
        // wait.
        View root = Robolectric.buildActivity(NearbyOOHActivity.class, started).setup().visible().get().getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(root, "Bus shelter hoarding, Secunderabad station road")));
        assertTrue(UiWait.listShows(root, "Pillar wrap near Kukatpally metro"));
        assertTrue(UiWait.listShows(root, "Gantry board on the Whitefield main road"));
    }
}
