package com.sylalix.mobile.ads.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.ads.view.feedback.AdFeedbackDialog;
import com.sylalix.mobile.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import kotlin.Unit;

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

    @Test
    public void aReportOptionTellsTheAdOnceThatItsSheetClosed() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(UiWait.waitUntil(() -> AdEngine.INSTANCE.getConfig() != null && AdEngine.INSTANCE.getConfig().getReportAdsMenu() != null));
        AtomicInteger closed = new AtomicInteger();
        AdFeedbackDialog sheet = AdFeedbackDialog.Companion.newInstance(AdEngine.INSTANCE.getConfig().getReportAdsMenu().getReportPageUrl());
        sheet.show(home.getSupportFragmentManager(), "feedback", itemId -> { }, home, 1000, unit -> {
            closed.incrementAndGet();
            return Unit.INSTANCE;
        });

        // the user reports the ad as not relevant: the report is sent and the sheet closes
        View row = AppProcess.await(() -> sheet.getDialog() == null ? null
                : AppProcess.findText(sheet.requireDialog().getWindow().getDecorView(), "Not relevant to me"));
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView options = (ListView) row.getParent();
        options.performItemClick(row, options.getPositionForView(row), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed.get());
    }

    private static int impressions(BackendServer server) {
        int n = 0;
        for (JsonObject e : server.events("adBeacon")) {
            if ("impression".equals(e.getAsJsonObject("data").get("beacon").getAsString())) n++;
        }
        return n;
    }
}
