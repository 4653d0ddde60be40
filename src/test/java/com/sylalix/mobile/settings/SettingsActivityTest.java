/*
 * Covers the settings screen's night mode and push switches against the shared preferences and the
 * local database. Night mode is read by resolving the theme's window background attribute.
 * Flipping the switch stores 1, and a newly built settings screen then resolves the night
 * background and shows the switch on. Back either just finishes or, after a theme change, starts
 * the home screen in a cleared task. With push turned on, both the done button and the back button
 * return -100 under "finished". The @After step puts night mode back to 0 because the preference
 * singleton persists between tests.
 */
package com.sylalix.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.util.TypedValue;

import androidx.appcompat.widget.SwitchCompat;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appdb.NesDistillDB;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * resolveAttribute is called with resolveRefs false, so value.data holds the resource id the
     * theme names, such as R.color.white, rather than the color itself.
     */
    private static int windowBackground(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, false);
        return value.data;
    }

    @After
    public void backToTheDayTheme() {
        // the preference singletons outlive a test
        CountrySharedPreference.getInstance().putNightMode(0);
    }

    @Test
    public void nightModeChosenInSettingsIsStoredAndThemesTheNextScreen() throws Exception {
        AppProcess.startProviders();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat nightSwitch = settings.findViewById(R.id.tbNightMode);
        assertFalse(nightSwitch.isChecked());
        // The default day theme gives R.color.white before any click.
        assertEquals(R.color.white, windowBackground(settings));

        nightSwitch.performClick();
        // Work the click posts to the main looper runs during idle, before the stored value is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, CountrySharedPreference.getInstance().getNightMode());

        // A second screen is built after the change, so its theme is chosen at creation from the
        // stored value 1.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.color.app_bg_night, windowBackground(reopened));
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.tbNightMode)).isChecked());
    }

    @Test
    public void backRestartsHomeOnTheLocalTabOnlyAfterTheThemeChanged() throws Exception {
        AppProcess.startProviders();
        ActivityController<SettingsActivity> unchanged = Robolectric.buildActivity(SettingsActivity.class).setup();
        unchanged.get().onBackPressed();
        // Without a theme change, back starts nothing: the started-activity queue is empty and the
        // screen only finishes.
        assertNull(shadowOf(unchanged.get()).getNextStartedActivity());
        assertTrue(unchanged.get().isFinishing());

        ActivityController<SettingsActivity> changed = Robolectric.buildActivity(SettingsActivity.class).setup();
        // This is the same switch click as in the night mode test; it counts as the theme change
        // that back reacts to.
        changed.get().findViewById(R.id.tbNightMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        changed.get().onBackPressed();
        Intent home = shadowOf(changed.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("vibe.tab", home.getStringExtra("tab.selection"));
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the home screen replaces the existing task
        // instead of stacking on top of it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void turningPushOnAndPressingDoneResetsTheFeeds() throws Exception {
        AppProcess.startProviders();
        // Push is forced off first, so the click below always turns it from off to on, whatever
        // earlier tests stored.
        CountrySharedPreference.getInstance().putPushNoti(0);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tbPushNotification).performClick();
        settings.findViewById(R.id.tvPrefNext).performClick();

        assertTrue(settings.isFinishing());
        // -100 tells the caller that push changed and the feeds were reset
        assertEquals(-100, shadowOf(settings).getResultIntent().getIntExtra("finished", 0));
    }

    @Test
    public void turningPushOnAndGoingBackKeepsTheCommunityTopicsWhileTheLanguagesStayTheSame() throws Exception {
        AppProcess.startProviders();
        CountrySharedPreference.getInstance().putPushNoti(0);
        ContentValues topic = new ContentValues();
        topic.put(LabelsDatabase.COMMUNITY_TOPICS_ID, "301");
        // One community topic row with id 301 is stored before the screen is built.
        NesDistillDB.getDB().insert(LabelsDatabase.COMMUNITY_TOPICS, null, topic);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tbPushNotification).performClick();
        settings.findViewById(R.id.btnBackSearch).performClick();

        assertEquals(-100, shadowOf(settings).getResultIntent().getIntExtra("finished", 0));
        // Exactly one topic row is still there, so going back with push turned on left the stored
        // topics in place.
        assertEquals(1, DatabaseUtils.queryNumEntries(NesDistillDB.getDB(), LabelsDatabase.COMMUNITY_TOPICS));
    }
}
