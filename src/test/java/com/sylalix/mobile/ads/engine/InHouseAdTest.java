package com.sylalix.mobile.ads.engine;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The home shell starts the ad engine; the Local feed's slots fill from the stand-in's ad server and the
 * shown ad's impression reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class InHouseAdTest {

    @Test
    public void theLocalFeedShowsAnInHouseAdAndItsImpressionIsTracked() throws Exception {
        BackendServer server = BackendServer.shared();
        AppProcess.startProviders();
        int before = impressions(server);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();

        // the first card carries the campaign's embedded image, seen at once, so its impression is sent
        assertTrue(UiWait.waitUntil(() -> screen.findViewById(R.id.embedded_image_ad_layout) != null));
        assertTrue(UiWait.waitUntil(() -> impressions(server) > before));
        // the full-page slot after it, a swipe on (each Local card fills the screen): the ad network fills
        // nothing, so the campaign's image stands in
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(UiWait.waitUntil(() -> {
            list.scrollToPosition(1);
            UiWait.layOut(list);
            return screen.findViewById(R.id.full_page_image_ad_layout) != null;
        }));
        assertTrue(UiWait.texts(screen).toString(), UiWait.shows(screen, "Join now"));
    }

    private static int impressions(BackendServer server) {
        int n = 0;
        for (JsonObject e : server.events("adBeacon")) {
            if ("impression".equals(e.getAsJsonObject("data").get("beacon").getAsString())) n++;
        }
        return n;
    }
}
