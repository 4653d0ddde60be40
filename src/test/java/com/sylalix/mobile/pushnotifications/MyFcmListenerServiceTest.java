/*
 * Checks that push data messages end up in the notification tray. Messages arrive through the FCM
 * listener service or through the push worker, and the tray id of each notification is the
 * message's uid or its group id. Tests either put channel and limit overrides into the shared
 * remote config singleton, which is cleared after each test, or let the app fetch its config from
 * the shared backend. Each test reads the tray through Robolectric's notification manager shadow
 * and polls it, because posting can finish after the call that starts it returns.
 */
package com.sylalix.mobile.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.RemoteMessage;
import com.sylalix.mobile.alarms.AppOpenServiceApis;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.remoteconfig.RemoteConfigParams;
import com.sylalix.mobile.schedule.PullNotificationWorkManagerService;
import com.sylalix.mobile.utils.Util;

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

import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executors;

import com.google.common.util.concurrent.ListenableFuture;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerServiceTest {

    /**
     * Providers are started first and the stored configs are awaited after them, so every test
     * begins with both in place.
     */
    @Before
    public void startProcess() throws Exception {
        AppProcess.startProviders();
        AppProcess.awaitStoredConfigs();
    }

    @After
    public void dropTestConfig() {
        // The config map lives in a singleton shared by all tests, so the overrides one test sets
        // would otherwise carry into the next.
        RemoteConfigHelper.getInstance().setConfigMap(null);
    }

    /**
     * Builds a data-only message whose JSON payload carries the given uid and group "0". The tests
     * look the post up by uid, so message("4711") is expected as tray notification 4711.
     */
    private static RemoteMessage message(String uid) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("message",
                "{\"type\":\"direct\",\"uid\":\"" + uid + "\",\"groupId\":\"0\",\"contentTitle\":\"Title\","
                        + "\"contentText\":\"Roads reopened\",\"createdTs\":\"2026-12-15 00:00:00\","
                        + "\"indirectMessage\":{\"postId\":\"p1\"}}").build();
    }

    @Test
    public void dataMessageIsPostedToTheTrayOncePerUid() throws Exception {
        HashMap<String, String> config = new HashMap<>();
        // The "0~~" key prefix is used by every override here. The value lists channels 10 and 11,
        // and the check further down expects channel 10 to exist as "channel_10".
        config.put("0~~" + RemoteConfigParams.NOTIFICATION_CHANNELS, "10,11");
        RemoteConfigHelper.getInstance().setConfigMap(config);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager tray = shadowOf(nm);

        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        service.onMessageReceived(message("4711"));
        // The tray is polled before it is counted, since the post may land after onMessageReceived
        // returns.
        UiWait.waitUntil(() -> tray.size() > 0);
        assertEquals(1, tray.size());
        assertTrue(tray.getNotification(4711) != null);
        assertTrue(nm.getNotificationChannel("channel_10") != null);

        // the same uid again is a duplicate and is not shown a second time; a new uid after it is
        nm.cancelAll();
        service.onMessageReceived(message("4711"));
        service.onMessageReceived(message("4713"));
        // The repeat of 4711 is sent before 4713, so once 4713 is shown, a tray size of 1 means
        // the repeat added nothing.
        assertTrue(UiWait.waitUntil(() -> tray.getNotification(4713) != null));
        assertEquals(1, tray.size());
    }

    @Test
    public void dataMessageIsPostedUnderTheConfigTheAppFetches() throws Exception {
        BackendServer.shared();
        // The app's own fetch fills the config from the shared backend instead of a test map. The
        // merger is sized to NB_TASKS with an empty completion callback, so the line below polls
        // the channel list rather than waiting on that callback.
        new AppOpenServiceApis().fetchAll(new AsyncServiceWorkMerger(AppOpenServiceApis.NB_TASKS, () -> { }));
        UiWait.waitUntil(() -> !Util.getNotificationChannels().isEmpty());
        // Confirms that the fetched config also turned live score on before the push is sent.
        assertTrue(Util.isLiveScoreEnabled());
        ShadowNotificationManager tray = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));

        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(message("4712"));
        UiWait.waitUntil(() -> tray.size() > 0);
        assertTrue(tray.getNotification(4712) != null);
    }

    @Test
    public void pushesAfterTheFirstRunPullAreEachPosted() throws Exception {
        BackendServer.shared();
        new AppOpenServiceApis().fetchAll(new AsyncServiceWorkMerger(AppOpenServiceApis.NB_TASKS, () -> { }));
        UiWait.waitUntil(() -> !Util.getNotificationChannels().isEmpty());
        ShadowNotificationManager tray = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        // the first run's pull stores a page of the server's notifications and posts them
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("source", "wake-up-service").build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        // doWork is called directly on the test thread rather than being scheduled through
        // WorkManager.
        new PullNotificationWorkManagerService(RuntimeEnvironment.getApplication(), params).doWork();
        UiWait.waitUntil(() -> tray.size() > 0);

        // within the hour's limit, each later push is posted
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        // Sends uids 4721 to 4723 one at a time, and each must show under its own id before the
        // next is sent. The failure message is the uid that went missing.
        for (int uid = 4721; uid <= 4723; uid++) {
            service.onMessageReceived(message(String.valueOf(uid)));
            // Copied into an effectively final local so the lambda can capture it.
            int id = uid;
            assertTrue(String.valueOf(uid), UiWait.waitUntil(() -> tray.getNotification(id) != null));
        }
    }

    /**
     * Runs the push worker for one message with the given uid and group id. The JSON goes under
     * "message" with a "time" of 1, and startWork returns a future that the caller polls.
     */
    private static ListenableFuture<ListenableWorker.Result> pushWork(String uid, String groupId) {
        String message = "{\"type\":\"direct\",\"uid\":\"" + uid + "\",\"groupId\":\"" + groupId + "\","
                + "\"contentTitle\":\"Title\",\"contentText\":\"Roads reopened\",\"createdTs\":\"2026-12-15 00:00:00\","
                + "\"indirectMessage\":{\"postId\":\"p1\"}}";
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("message", message).putLong("time", 1L).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        return new PushNotificationServiceWorker(RuntimeEnvironment.getApplication(), params).startWork();
    }

    @Test
    public void groupedPushesArePostedAndTheirWorkFinishes() throws Exception {
        HashMap<String, String> config = new HashMap<>();
        config.put("0~~" + RemoteConfigParams.NOTIFICATION_CHANNELS, "10,11");
        // The hourly and daily limits are raised to 100 so that neither of the two posts is held
        // back by them.
        config.put("0~~" + RemoteConfigParams.HOURLY_NOTIFICATION_LIMIT, "100");
        config.put("0~~" + RemoteConfigParams.DAILY_NOTIFICATION_LIMIT, "100");
        RemoteConfigHelper.getInstance().setConfigMap(config);
        ShadowNotificationManager tray = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));

        // the first of group 1 is posted alone, the second with it as one summary, both under the group's id
        for (String uid : new String[] {"4741", "4742"}) {
            ListenableFuture<ListenableWorker.Result> work = pushWork(uid, "1");
            // The future is polled until it is done, so get() below returns at once. Each run must
            // end in success.
            assertTrue(uid, UiWait.waitUntil(work::isDone));
            assertEquals(ListenableWorker.Result.success(), work.get());
            // Checked after each post, so both the lone first post and the later summary must be
            // present at id 1, not at their uids.
            assertTrue(uid, tray.getNotification(1) != null);
        }
    }
}
