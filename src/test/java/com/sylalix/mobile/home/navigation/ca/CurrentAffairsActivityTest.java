/*
 * Robolectric tests for the current affairs screen, run against the shared test backend with the
 * app's providers started first. One test feeds a current affairs push into the FCM listener
 * service. It finds the notification the tray holds under the push's uid 4712 and launches the
 * activity from the intent saved in that notification's content intent. Another test launches the
 * activity directly and checks its list and language spinner. The third hosts each tab fragment
 * alone and checks that it shows again after back. Any test that sets the real-spinner-selection
 * property clears it in finally, because a system property is JVM-wide and would otherwise reach
 * later tests.
 */
package com.sylalix.mobile.home.navigation.ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.pushnotifications.MyFcmListenerService;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.remoteconfig.RemoteConfigParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsActivityTest {

    @Test
    public void opensFromItsPush() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        AppProcess.awaitStoredConfigs();
        HashMap<String, String> config = new HashMap<>();
        // The notification channels parameter is put under its name with a "0~~" prefix, and this
        // map replaces the helper's config until the finally block sets it to null.
        config.put("0~~" + RemoteConfigParams.NOTIFICATION_CHANNELS, "10,11");
        RemoteConfigHelper.getInstance().setConfigMap(config);
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            ShadowNotificationManager tray = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE));
            // setupService builds the service through its create step, and onMessageReceived is
            // then called by hand with the push's data as a JSON string under the "message" key;
            // the uid in it is the id the tray is checked for below.
            Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(
                    new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("message",
                            "{\"type\":\"currentaffairs\",\"uid\":\"4712\",\"groupId\":\"0\",\"contentTitle\":\"Current affairs\","
                                    + "\"contentText\":\"Today's top stories\",\"createdTs\":\"2026-12-15 00:00:00\"}").build());
            // Polled rather than read once, since the notification may be posted after
            // onMessageReceived returns.
            assertTrue(UiWait.waitUntil(() -> tray.getNotification(4712) != null));

            // the user taps the notification
            Intent tap = shadowOf(tray.getNotification(4712).contentIntent).getSavedIntent();
            assertEquals(CurrentAffairsActivity.class.getName(), tap.getComponent().getClassName());
            // Built with the tapped intent, so the activity receives whatever extras the push put
            // in it.
            View screen = Robolectric.buildActivity(CurrentAffairsActivity.class, tap).setup().get().getWindow().getDecorView();
            // The screen's texts are the failure message, so a failed wait prints what was on
            // screen instead.
            assertTrue(String.valueOf(UiWait.texts(screen)),
                    UiWait.waitUntil(() -> UiWait.listShows(screen, "New metro feeder buses start in Secunderabad")));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
            // Resets the singleton's config map so later tests do not see the channels set above.
            RemoteConfigHelper.getInstance().setConfigMap(null);
        }
    }

    @Test
    public void showsTheTopCurrentAffairs() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // Android tells the language spinner's listener of its first selection after the first layout, not inside setSelection
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            View screen = Robolectric.buildActivity(CurrentAffairsActivity.class).setup().get().getWindow().getDecorView();

            boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "New metro feeder buses start in Secunderabad"));
            assertTrue(String.valueOf(UiWait.texts(screen)), shown);
            // the language spinner shows the chosen language's name
            Spinner languages = screen.findViewById(R.id.spinner);
            // The spinner's selected model and the text inside its selected view must name the
            // same language.
            assertEquals(((InitialLanguageModel) languages.getSelectedItem()).getName(), ((TextView) languages.getSelectedView()).getText().toString());
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /** A tab hidden when another screen opens over it gets its view back, still hidden, on back; it then shows again. */
    @Test
    public void aTabHiddenUnderAnotherScreenShowsAgainAfterBack() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // Each tab is a new instance from its factory and is hosted on its own; isVisible
        // afterwards shows that the hide-and-back sequence left it visible.
        for (Fragment tab : new Fragment[]{CurrentAffairsLatestNewsFragment.newInstance(), CurrentAffairsQuizFragment.newInstance(),
                CurrentAffairsTestSeriesFragment.newInstance()}) {
            UiWait.showAfterBackWhileHidden(UiWait.host(tab));
            assertTrue(tab.isVisible());
        }
    }
}
