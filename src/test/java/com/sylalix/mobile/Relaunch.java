package com.sylalix.mobile;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Driver helper: Activity.recreate as a phone takes it. Robolectric recreates through the screen's ActivityController
 * and throws for a screen already destroyed; a phone's ActivityThread drops the relaunch of a screen that is gone (as
 * when an earlier ProfileActivity, its night-mode preference listener still registered, hears the next switch).
 * Use with {@code @Config(shadows = Relaunch.class)}.
 */
@Implements(Activity.class)
public class Relaunch extends ShadowActivity {

    @Implementation
    @Override
    protected void recreate() {
        if (realActivity.isDestroyed()) return;
        super.recreate();
    }
}
