/*
 * Tests two actions of ProfileActivity against the test backend. Tapping the Facebook login view
 * starts the Facebook SDK's FacebookActivity. Turning push on and then pressing back finishes the
 * screen with a result whose "finished" extra is -100. The push test stores the push setting as 0
 * before building the screen, so the toggle's tap turns push on.
 */
package com.sylalix.mobile.home.navigation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.FacebookActivity;
import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Facebook sign-in from the profile menu opens the Facebook SDK's sign-in screen, whose answer the app handles. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void facebookSignInOpensTheSdksScreen() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        profile.findViewById(R.id.loginFacebook).performClick();

        // The start is awaited, since the SDK's screen may be started after performClick returns.
        Intent started = AppProcess.await(() -> shadowOf(profile).getNextStartedActivity());
        assertEquals(FacebookActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void turningPushOnAndGoingBackResetsTheFeeds() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        CountrySharedPreference.getInstance().putPushNoti(0);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        profile.findViewById(R.id.tbPushNotification).performClick();
        // Back is pressed on the same instance, so its result intent is read from that activity's
        // shadow.
        profile.onBackPressed();

        // The back press must have called finish.
        assertTrue(profile.isFinishing());
        // -100 tells the caller that push changed and the feeds were reset
        assertEquals(-100, shadowOf(profile).getResultIntent().getIntExtra("finished", 0));
    }
}
