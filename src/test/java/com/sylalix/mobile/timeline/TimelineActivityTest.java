/*
 * Builds the timeline screen directly from an intent holding a keyword and a page title; both
 * tests use the same two extras. One test waits for a shown day header and checks that it has
 * text. The other test removes the active network before building the screen and checks that its
 * progress bar is not shown.
 */
package com.sylalix.mobile.timeline;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TimelineActivityTest {

    @Test
    public void aTopicsTimelineHeadsItsPostsWithTheirDay() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // as the Navigator's "timeline" entry opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelineActivity.class)
                .putExtra("keyword", "metro").putExtra("p.title", "Metro Rail");
        View root = Robolectric.buildActivity(TimelineActivity.class, intent).setup().visible().get().getWindow().getDecorView();
        // The lambda gives null while the day view is missing or hidden, and gives the TextView
        // once it is shown.
        TextView day = AppProcess.await(() -> {
            View v = root.findViewById(R.id.day);
            return v != null && v.isShown() ? (TextView) v : null;
        });
        // Any non-empty header text passes; the test does not fix a date format.
        assertFalse(day.getText().toString().isEmpty());
    }

    @Test
    public void aTimelineOpenedOfflineStopsLoading() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // no network: nothing is fetched, so the page must not keep spinning
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // The screen is built after the network is removed, so it has no connection when it is
        // created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelineActivity.class)
                .putExtra("keyword", "metro").putExtra("p.title", "Metro Rail");
        View root = Robolectric.buildActivity(TimelineActivity.class, intent).setup().visible().get().getWindow().getDecorView();
        // This is checked right after setup with no wait, so the progress bar must already be
        // hidden.
        assertFalse(root.findViewById(R.id.child_progressbar).isShown());
    }
}
