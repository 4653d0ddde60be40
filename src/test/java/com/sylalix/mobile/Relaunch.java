package com.sylalix.mobile;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Driver helper: Activity.recreate as a phone takes it. The screen is only marked here and the driver relaunches it
 * (AppDriver.relaunch: its state saved, the screen destroyed and made again from the same intent with that state).
 * A phone's ActivityThread drops the relaunch of a screen that is gone (as when an earlier ProfileActivity, its
 * night-mode preference listener still registered, hears the next switch) and takes a screen's second recreate before
 * the first is done as the same relaunch (the night switch asks twice: its own call and its preference listener's).
 * Robolectric's own recreate throws for the first and fails for the new screen's window when frames are paused.
 * Use with {@code @Config(shadows = Relaunch.class)}.
 */
@Implements(Activity.class)
public class Relaunch extends ShadowActivity {

    static final Set<Activity> asked = new LinkedHashSet<>();

    @Implementation
    @Override
    protected void recreate() {
        if (!realActivity.isDestroyed()) asked.add(realActivity);
    }
}
