package com.sylalix.mobile;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The app's clock for the start command (AppDriver), which keeps it at the pace of real time: as on a phone,
 * {@code SystemClock.sleep} blocks the calling thread for that long in real time. Robolectric's moves the app's clock
 * ahead at once instead, whichever thread sleeps (Facebook's Audience Network loader sleeps on its own thread at the
 * start), so the clock ran ahead of real time. A background thread's sleep leaves the clock to the driver; the main
 * thread's moves it on by the time slept, as the driver would. Use with {@code @Config(shadows = PhoneClock.class)}.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class PhoneClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        boolean interrupted = false;
        for (long left = millis; left > 0; left = (end - System.nanoTime()) / 1_000_000L) {
            try {
                Thread.sleep(left);
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) Thread.currentThread().interrupt();
        if (Looper.getMainLooper().isCurrentThread()) ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }
}
