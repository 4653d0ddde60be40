package com.sylalix.mobile.pushnotifications;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.utils.ServiceLauncher;

import java.util.Map;

/**
 * Runs a device registration for ServiceManager by starting DeviceRegistrationService, which does
 * the registration in its own onHandleIntent. The work counts as done once the start is commanded.
 */
public class DeviceRegistrationServiceDelegate extends PVServiceDelegate {

    @Override
    protected void doWorkContinue(@NonNull Context context, @Nullable Intent intent, @NonNull Map<String, Object> extraData, @NonNull AsyncServiceWorkCallback callback) {
        Intent serviceIntent = new Intent(context, DeviceRegistrationService.class);
        if (intent != null && intent.getExtras() != null) {
            serviceIntent.putExtras(intent.getExtras());
        }
        ServiceLauncher.INSTANCE.startService(context, serviceIntent, "DeviceRegistrationServiceDelegate", 0L);
        callback.doneWork();
    }
}
