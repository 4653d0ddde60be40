package com.sylalix.mobile.home.navigation.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.pushnotifications.NotificationObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void listsTheNotificationsTheServerSends() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();

        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "Feeder buses now run every ten minutes."));
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
    }

    @Test
    public void openingTheListMarksTheStoredNotificationsSeen() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // the app opens its database on the daoio thread at start-up; a task queued behind it runs once it is open
        AtomicBoolean databaseOpen = new AtomicBoolean();
        AppContext.getInstance().daoio.post(() -> databaseOpen.set(true));
        assertTrue(UiWait.waitUntil(databaseOpen::get));
        NotificationObj pushed = new NotificationObj();
        pushed.setUid("77");
        pushed.setType("indirect_postid");
        pushed.setTitle("Heavy rain alert");
        pushed.setCreatedTs("2026-01-01 10:00:00");
        PreferencesDB.getInstance().storeNotifiInfo(pushed);
        assertTrue(PreferencesDB.getInstance().getIsSeenCount() > 0);

        Robolectric.buildActivity(NotificationActivity.class).setup();
        assertEquals(0, PreferencesDB.getInstance().getIsSeenCount());
    }
}
