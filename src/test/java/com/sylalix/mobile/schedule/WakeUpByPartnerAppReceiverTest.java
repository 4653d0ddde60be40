/*
 * Checks that a partner broadcast schedules the unique "Send Data" work only when the sending
 * package appears in the allowed list from remote config. The config also enables wake-up
 * notifications, and the shadow battery manager reports 80 percent capacity. A broadcast from a
 * package outside the list leaves no work behind. A broadcast from the allowed package leaves
 * exactly one entry, and it is enqueued.
 */
package com.sylalix.mobile.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.remoteconfig.RemoteConfigParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WakeUpByPartnerAppReceiverTest {

    @Before
    public void startProcess() throws Exception {
        AppProcess.startProviders();
    }

    @After
    public void dropTestConfig() {
        RemoteConfigHelper.getInstance().setConfigMap(null);
    }

    private static List<WorkInfo> sendData(Context app) throws Exception {
        // Blocks on the WorkManager future for the entries under the unique work name; an empty
        // list means nothing was scheduled.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("Send Data").get();
    }

    @Test
    public void onlyAnAllowedPartnerSchedulesThePeriodicPull() throws Exception {
        AppProcess.awaitStoredConfigs();
        HashMap<String, String> config = new HashMap<>();
        config.put("0~~" + RemoteConfigParams.IS_PNS_ENABLED_4_WAKE_UP_SERVICE, "true");
        config.put("0~~" + RemoteConfigParams.ALLOWED_PACKAGES_FOR_WM_SERVICE, "com.partner.news");
        RemoteConfigHelper.getInstance().setConfigMap(config);
        Context app = RuntimeEnvironment.getApplication();
        // Fixes the capacity the shadow battery manager reports at 80 for the rest of the test.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);

        WakeUpByPartnerAppReceiver receiver = new WakeUpByPartnerAppReceiver();
        // The "source.app" package is not in the allowed list, so no "Send Data" entry may appear.
        receiver.onReceive(app, new Intent().putExtra("source.app", "com.other.app"));
        assertEquals(0, sendData(app).size());

        // The allowed package is sent this time, together with a "section" extra.
        receiver.onReceive(app, new Intent().putExtra("source.app", "com.partner.news").putExtra("section", "home"));
        List<WorkInfo> work = sendData(app);
        assertEquals(1, work.size());
        // ENQUEUED means the work is scheduled but has not started running.
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
