/*
 * Runs the device registration service once in a Robolectric app process and checks the device
 * profile it stores in the user preferences. The profile must have a non-empty id, and that id
 * must also be the stored device id. The providers start before each test, and the shared backend
 * is set up before the service is created. The service is then driven by calling its intent
 * handler directly, and the test polls until the profile is written.
 */
package com.sylalix.mobile.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.TextUtils;

import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.DeviceProfile;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationServiceTest {

    @Before
    public void startProcess() throws Exception {
        AppProcess.startProviders();
    }

    @Test
    public void registersTheDeviceAndKeepsTheServersProfile() throws Exception {
        // Called only to set up the shared backend before the service reaches it; the returned
        // value is not used.
        BackendServer.shared();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceRegistrationService.class);
        // create() runs the service's own onCreate, so the handler below runs on a service that
        // has gone through normal creation.
        DeviceRegistrationService service = Robolectric.buildService(DeviceRegistrationService.class, intent).create().get();
        service.onHandleIntent(intent);
        // The profile may be written after onHandleIntent returns, so it is polled. The result of
        // waitUntil is ignored, so a timeout shows up as the assertNotNull failure below.
        UiWait.waitUntil(() -> UserSharedPref.getInstance().getDeviceProfile() != null);
        DeviceProfile profile = UserSharedPref.getInstance().getDeviceProfile();
        assertNotNull(profile);
        assertFalse(TextUtils.isEmpty(profile.getId()));
        assertEquals(profile.getId(), UserSharedPref.getInstance().getDeviceId());
    }
}
