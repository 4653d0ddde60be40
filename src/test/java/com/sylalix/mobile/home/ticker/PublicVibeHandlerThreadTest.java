/*
 * Checks that PublicVibeHandlerThread runs a job posted before start() and a job posted just after
 * it, in posting order. The override holds onLooperPrepared on a latch that opens only after the
 * second post. That makes the second post land before the looper is ready, which is the window the
 * test exercises.
 */
package com.sylalix.mobile.home.ticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PublicVibeHandlerThreadTest {

    /** The start's storage step is posted just after start(), maybe before the new thread reports its looper ready. */
    @Test
    public void jobsPostedBeforeAndJustAfterStartAllRunInOrder() throws Exception {
        CountDownLatch postedAfterStart = new CountDownLatch(1);
        CountDownLatch bothRan = new CountDownLatch(2);
        // Copy-on-write, since jobs append on the handler thread while the test thread reads the
        // list.
        List<String> order = new CopyOnWriteArrayList<>();
        PublicVibeHandlerThread thread = new PublicVibeHandlerThread("daoio") {
            @Override
            protected void onLooperPrepared() {
                try {
                    postedAfterStart.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and lets preparation go on.
                    Thread.currentThread().interrupt();
                }
                // super runs after the latch, so the base class still completes its preparation.
                super.onLooperPrepared();
            }
        };
        thread.post(() -> { order.add("before start"); bothRan.countDown(); });
        thread.start();
        thread.post(() -> { order.add("after start"); bothRan.countDown(); });
        postedAfterStart.countDown();
        // Both jobs must count down within 60 seconds, so the test fails rather than hangs.
        assertTrue(bothRan.await(60, TimeUnit.SECONDS));
        assertEquals(List.of("before start", "after start"), order);
        // quit ends the looper so the thread does not outlive the test.
        thread.quit();
    }
}
