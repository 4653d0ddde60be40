package com.sylalix.mobile.cricket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The cricket ticker: with the persistent score notification on, the live match is posted as an ongoing notification. */
@RunWith(RobolectricTestRunner.class)
public class CricketTickerServiceTest {

    /**
     * The live match is posted though its teams have no logo URLs, and its notification names a channel that exists, so
     * Android 8 and later show it.
     */
    @Test
    public void liveMatchIsPostedOnAChannel() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        CountrySharedPreference.getInstance().saveToggleCricketPersistantValue(1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Robolectric.buildService(CricketTickerService.class).create();
        Notification ticker = AppProcess.await(() -> shadowOf(nm).getNotification(34566));
        String channel = ticker.getChannelId();
        assertTrue(channel != null && nm.getNotificationChannel(channel) != null);
    }
}
