package com.sylalix.mobile.newspayu;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsPayUActivityTest {

    /** The dashboard, as the Local tab's promotion icon opens it after mobile login: its header's totals and the promos. */
    @Test
    public void opensWithTheMembersTotalsAndThePromos() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        View list = Robolectric.buildActivity(NewsPayUActivity.class).setup().visible().get().findViewById(R.id.recyclerView);

        assertTrue(String.valueOf(UiWait.texts(list)), UiWait.waitUntil(() -> UiWait.listShows(list, "Refer & Earn")));
        // the seed's totals: 12 earned, 7 pending
        assertTrue(String.valueOf(UiWait.texts(list)), UiWait.waitUntil(() -> UiWait.listShows(list, "12") && UiWait.listShows(list, "7")));
    }
}
