package com.sylalix.mobile.appbase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.AppTestRunner;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.languages.InitialsScreensActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The start-up marks itself done, and the services it starts register the device, which gets a member id. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void startUpFinishesAndTheDeviceGetsAMember() {
        BackendServer.shared();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(InitialsScreensActivity.class, launch).setup();

        assertTrue(AppProcess.await(() -> AppContext.getInstance().markInitializationDone.get()));
        assertTrue(AppProcess.await(() -> {
            AppProcess.runStartedServices();
            return !TextUtils.isEmpty(AppContext.getMemberId());
        }));
        assertFalse(TextUtils.isEmpty(UserSharedPref.getInstance().getDeviceId()));
    }
}
