/*
 * Tests the pull-notification path in the worker and in the publisher. The first test runs the
 * periodic worker against the shared backend, then opens the video page from a posted
 * notification's intent and checks the page loads. The other two tests store one notification in
 * the preferences database and run the publisher directly, expecting it on the tray under an id
 * that follows its group. Each test puts channel and limit overrides into the shared remote config
 * singleton, which is cleared after each test, and waits for app initialization before anything is
 * published.
 */
package com.sylalix.mobile.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.remoteconfig.RemoteConfigParams;
import com.sylalix.mobile.video.VideoDetailPageActivity;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PullNotificationWorkManagerServiceTest {

    @Before
    public void startProcess() throws Exception {
        AppProcess.startProviders();
    }

    @After
    public void dropTestConfig() {
        RemoteConfigHelper.getInstance().setConfigMap(null);
    }

    /** The pulled notifications reach the tray; the video's opens its page, the post playing above more videos. */
    @Test
    public void periodicPullPostsTheServersNotificationsOnTheTray() throws Exception {
        BackendServer.shared();
        // Stored configs are awaited before the overrides are set, so the overrides are applied on
        // top of them.
        AppProcess.awaitStoredConfigs();
        HashMap<String, String> config = new HashMap<>();
        config.put("0~~" + RemoteConfigParams.NOTIFICATION_CHANNELS, "10");
        // Only the channel and an hourly limit of 20 are overridden here; the daily limit is left
        // as the stored config has it.
        config.put("0~~" + RemoteConfigParams.HOURLY_NOTIFICATION_LIMIT, "20");
        RemoteConfigHelper.getInstance().setConfigMap(config);
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager tray = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        // periodic work runs in a started process
        UiWait.waitUntil(() -> AppContext.getInstance().initializationDone());
        // the input StartPullNotificationWorker gives the periodic "Send Data" work
        Data input = new Data.Builder().putString("source", "wake-up-service").build();
        // Apart from the id, the input and a single-thread executor, every worker parameter is
        // zero, empty or null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        PullNotificationWorkManagerService worker = new PullNotificationWorkManagerService(app, params);

        // doWork returns success, but the posts may land afterwards, so the tray is polled before
        // it is counted.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        UiWait.waitUntil(() -> tray.size() > 0);
        assertTrue(tray.size() >= 1);

        Intent open = null;
        // Each notification's content intent is read back through its shadow, and the last one
        // aimed at the video page is kept.
        for (Notification notification : tray.getAllNotifications()) {
            Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
            if (VideoDetailPageActivity.class.getName().equals(intent.getComponent().getClassName())) open = intent;
        }
        // visible() attaches the window so the player and the list can lay out.
        VideoDetailPageActivity page = Robolectric.buildActivity(VideoDetailPageActivity.class, open).setup().visible().get();
        RdExoPlayerView player = page.findViewById(R.id.rdExoPlayerView);
        // The player's current post and the title are both polled, because the page fills them in
        // after setup.
        assertTrue(UiWait.waitUntil(() -> player.currentPostId != null && UiWait.shows(page.findViewById(R.id.title), "Clock tower")));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Four items means the playing post plus three others, and a child count above zero means
        // at least one row was laid out.
        assertTrue("its post above the three other videos", UiWait.waitUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0));
    }

    /** A stored notification of a group is published to the tray under the group's id, and the run completes. */
    @Test
    public void groupedNotificationIsPublishedUnderItsGroupId() throws Exception {
        assertTrue(publishStored("1", 1));
    }

    /** A stored notification that names no group takes the grouping builder and is still published. */
    @Test
    public void notificationWithoutGroupIdIsPublished() throws Exception {
        assertTrue(publishStored(null, 0));
    }

    /**
     * Stores one notification and runs the publisher, reporting whether it completed and the tray
     * shows trayId. The uid and id are fixed at 4801, so trayId follows only from the group the
     * callers pass.
     */
    private static boolean publishStored(String groupId, int trayId) throws Exception {
        AppProcess.awaitStoredConfigs();
        HashMap<String, String> config = new HashMap<>();
        config.put("0~~" + RemoteConfigParams.NOTIFICATION_CHANNELS, "10");
        config.put("0~~" + RemoteConfigParams.HOURLY_NOTIFICATION_LIMIT, "100");
        config.put("0~~" + RemoteConfigParams.DAILY_NOTIFICATION_LIMIT, "100");
        RemoteConfigHelper.getInstance().setConfigMap(config);
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager tray = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        UiWait.waitUntil(() -> AppContext.getInstance().initializationDone());

        NotificationObj stored = new NotificationObj();
        // The JSON and the setters carry the same fields; when groupId is null the JSON leaves out
        // the groupId field entirely.
        stored.setObj("{\"type\":\"indirect_postid\",\"uid\":\"4801\","
                + (groupId == null ? "" : "\"groupId\":\"" + groupId + "\",")
                + "\"contentText\":\"Roads reopened\",\"notificationChannelId\":\"10\",\"indirectMessage\":{\"postId\":\"p1\"}}");
        stored.setId(4801L);
        stored.setUid("4801");
        stored.setGroupId(groupId);
        stored.setType("indirect_postid");
        stored.setText("Roads reopened");
        stored.setNotificationChannelId("10");
        // the newest unseen notification, so it is the one a run publishes first
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        stored.setCreatedTs(utc.format(new Date()));
        PreferencesDB.getInstance().storeNotifiInfo(stored);

        AtomicBoolean done = new AtomicBoolean();
        // The publisher gets the same source string the wake-up input uses and signals completion
        // through the callback, which sets the flag.
        new PullNotificationPublisher(app, "wake-up-service").publish(() -> done.set(true));
        // Returns false instead of failing when the callback or the tray post does not happen in
        // time; the callers assert on the result.
        return UiWait.waitUntil(() -> done.get() && tray.getNotification(trayId) != null);
    }
}
