package com.sylalix.mobile.video;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AutoPlayVideosActivityTest {

    @Test
    public void queuesTheServersOtherVideosAfterTheChosenOne() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoPlayVideosActivity.class)
                .putExtra("post.id", "9101").putExtra("source.page", "home");
        View screen = Robolectric.buildActivity(AutoPlayVideosActivity.class, intent).setup().get().getWindow().getDecorView();

        // the list's videos are swipe pages, and the page on screen plays
        assertTrue(UiWait.waitUntil(() -> {
            RdExoPlayerView player = screen.findViewById(R.id.exoPlayer);
            return player != null && player.getPlayer() != null;
        }));
        // the served video prepares: its track is found, with no source error
        RdExoPlayerView player = screen.findViewById(R.id.exoPlayer);
        assertTrue(UiWait.waitUntil(() -> player.getPlayer().getCurrentTrackGroups().length > 0));
        assertNull(player.getPlayer().getPlayerError());
        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "Match highlights"));
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
    }
}
