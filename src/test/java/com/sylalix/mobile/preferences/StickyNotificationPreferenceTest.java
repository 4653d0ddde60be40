package com.sylalix.mobile.preferences;

import static org.junit.Assert.assertTrue;

import com.sylalix.mobile.AppProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sticky notification's stored posts. */
@RunWith(RobolectricTestRunner.class)
public class StickyNotificationPreferenceTest {

    /** Before any response is stored there are no posts (the sticky notification then shows its settings view). */
    @Test
    public void noPostsBeforeAResponseIsStored() throws Exception {
        AppProcess.startProviders();
        assertTrue(new StickyNotificationPreference().getNotificationList().isEmpty());
    }
}
