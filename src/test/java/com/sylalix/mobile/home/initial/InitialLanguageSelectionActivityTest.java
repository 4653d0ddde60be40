/*
 * Opens the language picker as a launch would, then waits until its list shows both English and
 * Telugu.
 */
package com.sylalix.mobile.home.initial;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InitialLanguageSelectionActivityTest {

    @Test
    public void listsTheLanguages() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitialLanguageSelectionActivity.class);
        // The origin extra is the one an app launch passes.
        intent.putExtra("origin_previous", "app_launch");
        View screen = Robolectric.buildActivity(InitialLanguageSelectionActivity.class, intent).setup().get()
                .getWindow().getDecorView();

        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "English") && UiWait.listShows(screen, "తెలుగు"));
        // On failure the message lists all screen texts.
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
    }
}
