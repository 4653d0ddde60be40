/*
 * Robolectric test: with the shared backend and the app's providers started, it hosts a
 * WoWStoriesFragment, waits for its recycler view to fill and for "Cricket" among the screen's
 * texts, then waits for rows to be laid out.
 */
package com.sylalix.mobile.video.stories;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WoWStoriesFragmentTest {

    @Test
    public void addsTheServersTopicTabsAndFillsTheStoriesWithItsVideos() throws Exception {
        // The first call in this JVM starts the server, and later calls return the same one.
        BackendServer.shared();
        AppProcess.startProviders();
        View screen = UiWait.host(new WoWStoriesFragment()).requireView();
        RecyclerView stories = screen.findViewById(R.id.recyclerView);

        // The null check keeps getItemCount off an adapter that is not yet set.
        assertTrue(UiWait.waitUntil(() -> stories.getAdapter() != null && stories.getAdapter().getItemCount() > 0
                && UiWait.texts(screen).contains("Cricket")));
        // the list has room: its rows are laid out on screen
        AppProcess.await(() -> stories.getHeight() > 0 && stories.getChildCount() > 0);
    }
}
