/*
 * Launches the app against BackendServer and checks two start-up outcomes. The first test sees
 * initialization mark itself done, then sees the started services register the device so that a
 * member id and a device id appear. The second test sets the session's feed-success count past the
 * first load and runs the post-home-launch worker by hand, expecting success. Both tests poll with
 * AppProcess.await rather than sleeping for fixed times.
 */
package com.sylalix.mobile.appbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.AppTestRunner;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.services.PostHomeLaunchServiceWorker;
import com.sylalix.mobile.languages.InitialsScreensActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import backend.BackendServer;

/** The start-up marks itself done, and the services it starts register the device, which gets a member id. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void startUpFinishesAndTheDeviceGetsAMember() {
        BackendServer.shared();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity is built from the package's own launch intent, so it starts the way the
        // launcher would start it.
        Robolectric.buildActivity(InitialsScreensActivity.class, launch).setup();

        assertTrue(AppProcess.await(() -> AppContext.getInstance().markInitializationDone.get()));
        // Each poll runs the services started so far, so services started by earlier ones also run
        // before the member id is checked again.
        assertTrue(AppProcess.await(() -> {
            AppProcess.runStartedServices();
            return !TextUtils.isEmpty(AppContext.getMemberId());
        }));
        assertFalse(TextUtils.isEmpty(UserSharedPref.getInstance().getDeviceId()));
    }

    /** After a later feed load of the session the post-home-launch work skips the one-time fetches and still finishes. */
    @Test
    public void postHomeLaunchWorkFinishesOnALaterFeedLoad() throws Exception {
        BackendServer.shared();
        Robolectric.buildActivity(InitialsScreensActivity.class).setup();
        assertTrue(AppProcess.await(() -> AppContext.getInstance().initializationDone()));
        // A count of 2 makes this a later feed load of the session, not the first.
        SessionCache.getInstance().setFeedSuccessCount(2);
        // Hand-built parameters: empty input, no tags, first attempt, a single-thread background
        // executor, and the remaining collaborators left null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null, null, null, null);

        ListenableFuture<ListenableWorker.Result> work = new PostHomeLaunchServiceWorker(RuntimeEnvironment.getApplication(), params).startWork();
        // The future is awaited until done, so the get below returns at once instead of blocking.
        assertTrue(AppProcess.await(work::isDone));
        assertEquals(ListenableWorker.Result.success(), work.get());
    }
}
