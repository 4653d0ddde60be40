package com.sylalix.mobile.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.initial.InitialLocationSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The first launch goes from the splash through the choice of a place to the home feed that the backend serves. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchChoosesAPlaceAndOpensItsHomeFeed() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // As on a fresh install: no place chosen yet (the app's singletons outlive an earlier test's application).
        UserSharedPref.getInstance().clearSelectedCommunities();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(InitialsScreensActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(InitialsScreensActivity.class, launch).setup();

        Activity places = Robolectric.buildActivity(InitialLocationSelectionActivity.class, nextStarted(InitialLocationSelectionActivity.class)).setup().get();
        for (String place : new String[]{"Telangana", "Hyderabad", "Secunderabad"}) {
            AppProcess.tap(places.getWindow().getDecorView(), place);
        }

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStarted(HomeActivity.class)).setup().get();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        // The newest of the seed's posts for Secunderabad, which the backend's home feed serves first for that place.
        String newest = "Clock tower restored in Secunderabad";
        assertTrue(AppProcess.await(() -> firstTitle(feed) != null && newest.contentEquals(firstTitle(feed).getText())));
    }

    @Test
    public void aLaunchAfterBackingOutOfTheSplashMovesOn() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        UserSharedPref.getInstance().clearSelectedCommunities();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The user backs out while the splash still waits, then opens the app again in the same process.
        Robolectric.buildActivity(InitialsScreensActivity.class, launch).setup().get().onBackPressed();
        Robolectric.buildActivity(InitialsScreensActivity.class, launch).setup();

        nextStarted(InitialLocationSelectionActivity.class);
    }

    private static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = AppProcess.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static TextView firstTitle(RecyclerView feed) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView title = feed.getChildAt(i).findViewById(R.id.title);
            if (title != null && title.getVisibility() == View.VISIBLE && title.length() > 0) return title;
        }
        return null;
    }
}
