/*
 * Tests the notifications screen in three ways. First, it lists what the backend sends. Second,
 * opening it brings getIsSeenCount for the stored notifications from above zero down to zero.
 * Third, a NotificationViewHolder bound to an "indirect_title" notification starts the next
 * activity with the indirect message's post id as its "post.id" extra. The third test starts
 * providers only, with no backend, and drives the holder in a plain activity with no list around
 * it.
 */
package com.sylalix.mobile.home.navigation.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.home.views.main.viewholders.other.NotificationViewHolder;
import com.sylalix.mobile.pushnotifications.IndirectMessage;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.pushnotifications.PushNotification;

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
        // Polling the flag makes sure the store below runs after the database has opened.
        assertTrue(UiWait.waitUntil(databaseOpen::get));
        NotificationObj pushed = new NotificationObj();
        pushed.setUid("77");
        pushed.setType("indirect_postid");
        pushed.setTitle("Heavy rain alert");
        pushed.setCreatedTs("2026-01-01 10:00:00");
        PreferencesDB.getInstance().storeNotifiInfo(pushed);
        // Precondition: the stored notification counts before the screen opens, so the zero below
        // is a real change.
        assertTrue(PreferencesDB.getInstance().getIsSeenCount() > 0);

        Robolectric.buildActivity(NotificationActivity.class).setup();
        // Read right after setup with no wait, so the marking must be done by the time setup
        // returns.
        assertEquals(0, PreferencesDB.getInstance().getIsSeenCount());
    }

    @Test
    public void tappingATitleNotificationOpensItsPost() throws Exception {
        AppProcess.startProviders();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent, since the holder takes a bare row.
        View row = LayoutInflater.from(list).inflate(R.layout.notifications_news_card_layout, null, false);
        // The holder gets the plain activity, and the start it makes is read below from that
        // activity's shadow.
        NotificationViewHolder holder = new NotificationViewHolder(row, list, null, "notification");
        PushNotification notification = new PushNotification();
        notification.setUid("78");
        notification.setType("indirect_title");
        notification.setContentText("Heavy rain alert");
        IndirectMessage message = new IndirectMessage();
        message.setPostId("9001");
        // The post id travels in the indirect message, not in the notification's own fields.
        notification.setIndirectMessage(message);

        holder.bind(list, notification, holder, 0, 0);
        // A click on the whole row opens the post.
        row.performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("9001", next.getStringExtra("post.id"));
    }
}
