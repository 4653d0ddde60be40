/*
 * Checks that starting LocationFetchIntentService the way the splash does stores the device's
 * visible cell towers in LabelCache as JSON text. The test grants coarse location, gives the
 * telephony shadow one LTE cell and clears the cached model. It then starts the service through
 * Util.stopStartService, runs the captured intent on a Robolectric-built service, and reads the
 * JSON the service left in the cache.
 */
package com.sylalix.mobile.location;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.utils.Util;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LocationFetchServiceTest {

    @Before
    public void startProcess() throws Exception {
        AppProcess.startProviders();
    }

    @Test
    public void splashStartCachesTheVisibleCellTowers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        // The operator string joins country code 404 and network code 45; the JSON is expected to
        // carry them as two separate fields.
        phone.setNetworkOperator("404045");
        CellInfo lte = CellInfoLteBuilder.newBuilder().setCellIdentity(CellIdentityLteBuilder.newBuilder()
                .setMcc("404").setMnc("45").setCi(1234).setTac(77).build()).build();
        phone.setAllCellInfo(Collections.singletonList(lte));
        // Clearing the cached model first means a non-null value afterwards can only come from
        // this run of the service.
        LabelCache.getInstance().setCellLocationModel(null);

        // as InitialsScreensActivity starts it
        Util.stopStartService(app, new Intent(app, LocationFetchIntentService.class));
        // The shadow records the service start instead of running it, so the captured intent is
        // replayed on a built service with flags 0 and start id 1.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(LocationFetchIntentService.class, started).create().startCommand(0, 1);
        // The wait's result is ignored; the assertNotNull below is what reports a model that never
        // arrived.
        UiWait.waitUntil(() -> LabelCache.getInstance().getCellLocationModel() != null);
        String model = LabelCache.getInstance().getCellLocationModel();
        assertNotNull(model);
        // Substring checks on the JSON text make field order and extra fields irrelevant; values
        // are expected as strings, so setCi(1234) must appear as "cellId":"1234".
        assertTrue(model, model.contains("\"homeMobileCountryCode\":\"404\"") && model.contains("\"homeMobileNetworkCode\":\"45\""));
        assertTrue(model, model.contains("\"cellId\":\"1234\"") && model.contains("\"locationAreaCode\":\"77\""));
    }
}
