/*
 * Covers the autoplay video list, its push notification path, its tab fragment, two description
 * sheets and the player fragment's error callback. Most tests run against the shared backend.
 * Activities are built from intents naming post 9101 and a source page, and the checks wait
 * through UiWait for the player, its tracks or a listed title. Tests that change the remote config
 * map or the session mute flag put them back in finally blocks, because those singletons persist
 * between tests. The sheet tests save an activity's state, destroy it and build a new activity
 * from the bundle to check that the restored sheets keep their text.
 */
package com.sylalix.mobile.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.pushnotifications.MyFcmListenerService;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.remoteconfig.RemoteConfigParams;
import com.sylalix.mobile.video.exoplayer.CustomExoPlayerViewFragment;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
            // The view and its player are checked in turn, since either may be missing at first.
            RdExoPlayerView player = screen.findViewById(R.id.exoPlayer);
            return player != null && player.getPlayer() != null;
        }));
        // the served video prepares: its track is found, with no source error
        RdExoPlayerView player = screen.findViewById(R.id.exoPlayer);
        // A non-empty track group array means the player has read the media and found its tracks.
        assertTrue(UiWait.waitUntil(() -> player.getPlayer().getCurrentTrackGroups().length > 0));
        // This is checked after the tracks are found, so an error raised while preparing would
        // already be recorded.
        assertNull(player.getPlayer().getPlayerError());
        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "Match highlights"));
        // The message is every text on screen, so a failure shows what the list held instead.
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
    }

    @Test
    public void itsPushOpensTheListAndIsMarkedSeen() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        AppProcess.awaitStoredConfigs();
        HashMap<String, String> config = new HashMap<>();
        // The key is "0~~" joined to the channel parameter name, and its value lists the two
        // channels 10 and 11.
        config.put("0~~" + RemoteConfigParams.NOTIFICATION_CHANNELS, "10,11");
        RemoteConfigHelper.getInstance().setConfigMap(config);
        try {
            ShadowNotificationManager tray = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
            // setupService creates the listener service, and onMessageReceived is called directly
            // with a message whose "message" data is JSON.
            Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(
                    new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("message",
                            "{\"type\":\"autoplay_video\",\"uid\":\"4931\",\"groupId\":\"0\",\"contentTitle\":\"Videos\","
                                    + "\"contentText\":\"Watch today's videos\",\"createdTs\":\"2026-12-15 00:00:00\",\"questionId\":\"9101\"}").build());
            // The notification is looked up by 4931, the uid in the message data.
            assertTrue(UiWait.waitUntil(() -> tray.getNotification(4931) != null));
            // This is read once the notification exists and is the baseline for the drop by one
            // after the tap.
            int unseen = PreferencesDB.getInstance().getIsSeenCount();

            // the user taps the notification: the list opens and plays, and the notification is seen
            Intent tap = shadowOf(tray.getNotification(4931).contentIntent).getSavedIntent();
            // The activity is built from the intent saved in the notification's content
            // PendingIntent, as a tap would start it.
            View screen = Robolectric.buildActivity(AutoPlayVideosActivity.class, tap).setup().get().getWindow().getDecorView();
            assertTrue(UiWait.waitUntil(() -> UiWait.listShows(screen, "Match highlights")));
            // Opening the list from the push marks exactly one notification as seen.
            assertEquals(unseen - 1, PreferencesDB.getInstance().getIsSeenCount());
        } finally {
            // Setting the map to null stops the two-channel config from reaching later tests.
            RemoteConfigHelper.getInstance().setConfigMap(null);
        }
    }

    @Test
    public void itsTabsAreNotDoubledWhenTheListIsShownAgain() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoPlayVideosActivity.class)
                .putExtra("post.id", "9101").putExtra("source.page", "home");
        AutoPlayVideosActivity activity = Robolectric.buildActivity(AutoPlayVideosActivity.class, intent).setup().get();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(activity.getWindow().getDecorView(), "Match highlights")));
        // The list fragment sits in layout_content, and its tab count is taken as the baseline.
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        int tabs = ((TabLayout) list.getView().findViewById(R.id.tabs)).getTabCount();

        // the list's view is made again, as when it comes back from the back stack
        activity.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        assertEquals(tabs, ((TabLayout) list.getView().findViewById(R.id.tabs)).getTabCount());
    }

    /** On the home tab the interleaved list and slider ask for videos, as the main feed does. */
    @Test
    public void homeTabsInterleavedFeedsAskForVideos() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        AutoPlayVideoFragment list = UiWait.host(AutoPlayVideoFragment.newInstance(null, "9101", "home"));
        // Both URL builders get "0" and are checked only for the newstype=video part, not for the
        // rest of the URL.
        assertTrue(list.getAlternateFeedListUrl("0").contains("newstype=video"));
        assertTrue(list.getAlternateFeedSliderUrl("0").contains("newstype=video"));
    }

    @Test
    public void aDescriptionSheetMadeAgainKeepsItsText() throws Exception {
        AppProcess.startProviders();
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        String tag = "description";
        new VideoDetailPageDescriptionBottomSheet("Rain stops play at the stadium", "1", "1")
                .show(screen.get().getSupportFragmentManager(), tag);
        // DialogFragment.show commits asynchronously, so the sheet is found by tag only after the
        // commit runs.
        AppProcess.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag(tag));

        // the phone turns: the screen and its sheet are made again, the sheet through its no-argument constructor
        Bundle state = new Bundle();
        // saveInstanceState fills the bundle before the screen is paused, stopped and destroyed.
        // setup(state) on the new activity then restores its fragments from that bundle.
        screen.saveInstanceState(state).pause().stop().destroy();
        AppCompatActivity made = Robolectric.buildActivity(AppCompatActivity.class).setup(state).get();
        // The restored sheet is a new instance, found by the same tag.
        DialogFragment sheet = AppProcess.await(() -> (DialogFragment) made.getSupportFragmentManager().findFragmentByTag(tag));
        // requireDialog throws if the dialog does not exist yet. The text shows only if the
        // restored sheet kept its description.
        assertTrue(UiWait.waitUntil(() -> UiWait.shows(sheet.requireDialog().getWindow().getDecorView(), "Rain stops play at the stadium")));
    }

    @Test
    public void aVideoSheetMadeAgainKeepsItsText() throws Exception {
        AppProcess.startProviders();
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        String tag = "video description";
        new DescriptionBottomSheetDialog("Rain stops play", "Play resumes after tea", "1", "1", 0, "video_detail")
                .showDialog(screen.get().getSupportFragmentManager(), tag, null);
        AppProcess.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag(tag));

        // the app's process ends while the sheet is shown, and the screen and its sheet are made again
        Bundle state = new Bundle();
        // This is the same save, destroy and restore sequence as in the previous test.
        screen.saveInstanceState(state).pause().stop().destroy();
        AppCompatActivity made = Robolectric.buildActivity(AppCompatActivity.class).setup(state).get();
        DialogFragment sheet = AppProcess.await(() -> (DialogFragment) made.getSupportFragmentManager().findFragmentByTag(tag));
        // Of the two strings given to the sheet, the second is the one checked after restoring.
        assertTrue(UiWait.waitUntil(() -> UiWait.shows(sheet.requireDialog().getWindow().getDecorView(), "Play resumes after tea")));
    }

    @Test
    public void aVideoStartedAfterMutingPlaysMuted() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // The mute flag is set before the screen is built, and the finally block clears it again
        // on the singleton.
        SessionCache.getInstance().setMuteVideo(true);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoPlayVideosActivity.class)
                    .putExtra("post.id", "9101").putExtra("source.page", "home");
            View screen = Robolectric.buildActivity(AutoPlayVideosActivity.class, intent).setup().get().getWindow().getDecorView();
            assertTrue(UiWait.waitUntil(() -> {
                RdExoPlayerView player = screen.findViewById(R.id.exoPlayer);
                // All three conditions share one wait, so the volume is read only once the player
                // has tracks.
                return player != null && player.getPlayer() != null && player.getPlayer().getCurrentTrackGroups().length > 0;
            }));
            RdExoPlayerView player = screen.findViewById(R.id.exoPlayer);
            // A volume of exactly 0, with zero tolerance, marks a muted player.
            assertEquals(0f, player.getPlayer().getVolume(), 0f);
        } finally {
            SessionCache.getInstance().setMuteVideo(false);
        }
    }

    @Test
    public void aVideoThatFailsToLoadTellsItsCaller() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        CommunityPost post = new CommunityPost();
        post.setPostId("9199");
        Bundle args = new Bundle();
        // the post's video link gives a picture, not a video
        args.putString(CustomExoPlayerViewFragment.VIDEO_URL, "https://media.example/community/images/9199.png");
        // The height 480 comes back in the error callback next to the URL.
        args.putInt(CustomExoPlayerViewFragment.VIDEO_HEIGHT, 480);
        args.putParcelable("post.object", post);
        CustomExoPlayerViewFragment player = new CustomExoPlayerViewFragment();
        player.setArguments(args);
        List<String> failed = new ArrayList<>();
        // The callback records the url and height joined by one space, the format the final
        // assertion expects.
        player.setErrorCallback((url, height) -> failed.add(url + " " + height));
        // The fragment is hosted so that its player view exists and starts loading.
        UiWait.host(player);

        // A non-null player error is awaited before the recorded calls are compared.
        AppProcess.await(() -> player.videoSurfaceView.getPlayer().getPlayerError());
        // Exactly one call is expected; a second report of the failure would make the list longer.
        assertEquals(List.of("https://media.example/community/images/9199.png 480"), failed);
    }
}
