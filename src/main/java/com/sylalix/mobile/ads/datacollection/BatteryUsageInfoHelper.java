package com.sylalix.mobile.ads.datacollection;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sylalix.mobile.ads.datacollection.entity.BatteryUsageInfo;
import com.sylalix.mobile.ads.datacollection.utils.CommonUtils;
import com.sylalix.mobile.ads.datacollection.utils.DataCollectionPreferenceManager;
import com.sylalix.mobile.ads.datacollection.utils.JsonUtils;
import com.sylalix.mobile.appbase.AppContext;

public class BatteryUsageInfoHelper {

    public static BatteryUsageInfo getCurrentBatteryInfo(Context context) {
        BatteryUsageInfo batteryUsageInfo = getPersistentBatteryUsageInfo(context);
        Intent batteryStatusIntent =
                context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatusIntent != null) {
            batteryUsageInfo.setBatteryHealth(
                    batteryStatusIntent.getIntExtra(
                            BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
            batteryUsageInfo.setBatteryLevel(batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
            batteryUsageInfo.setBatteryTemperature(
                    batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0));
            batteryUsageInfo.setBatteryTechnology(
                    batteryStatusIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager =
                    (BatteryManager) AppContext.getInstance().getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                batteryUsageInfo.setBatteryCapacity(
                        batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER));
            }
        }
        return batteryUsageInfo;
    }

    @NonNull
    private static BatteryUsageInfo getPersistentBatteryUsageInfo(Context context) {
        BatteryUsageInfo batteryUsageInfo = null;
        String existingInfo = DataCollectionPreferenceManager.getInstance().getBatteryUsageInfo();
        if (!TextUtils.isEmpty(existingInfo)) {
            batteryUsageInfo = JsonUtils.fromJson(existingInfo, BatteryUsageInfo.class);
        }
        if (batteryUsageInfo == null) {
            batteryUsageInfo = new BatteryUsageInfo();
        }
        return batteryUsageInfo;
    }

    public static void reportBatteryLevelOkay(Context context) {
        BatteryUsageInfo batteryUsageInfo = getPersistentBatteryUsageInfo(context);
        CommonUtils.addItemToListWithLimit(
                batteryUsageInfo.getBackToOkayTimeStamps(),
                System.currentTimeMillis(),
                DeviceDataUtil.getDeviceDataSampleCount());
        saveBatteryUsageInfo(context, batteryUsageInfo);
    }

    public static void reportBatteryLow(Context context) {
        BatteryUsageInfo batteryUsageInfo = getPersistentBatteryUsageInfo(context);
        CommonUtils.addItemToListWithLimit(
                batteryUsageInfo.getLowPowerTimestamps(),
                System.currentTimeMillis(),
                DeviceDataUtil.getDeviceDataSampleCount());
        saveBatteryUsageInfo(context, batteryUsageInfo);
    }

    public static void reportChargerConnected(
            Context context, int batteryLevelBefore, int batteryLevelAfter) {
        BatteryUsageInfo.ChargingEvent chargingEvent =
                new BatteryUsageInfo.ChargingEvent(
                        batteryLevelBefore, batteryLevelAfter, System.currentTimeMillis());
        BatteryUsageInfo batteryUsageInfo = getPersistentBatteryUsageInfo(context);
        CommonUtils.addItemToListWithLimit(
                batteryUsageInfo.getChargerConnectedEvents(),
                chargingEvent,
                DeviceDataUtil.getDeviceDataSampleCount());
        saveBatteryUsageInfo(context, batteryUsageInfo);
    }

    public static void reportChargerDisconnected(Context context, int batteryLevelAfter) {
        BatteryUsageInfo.ChargingEvent chargingEvent =
                new BatteryUsageInfo.ChargingEvent(
                        0, batteryLevelAfter, System.currentTimeMillis());
        BatteryUsageInfo batteryUsageInfo = getPersistentBatteryUsageInfo(context);
        CommonUtils.addItemToListWithLimit(
                batteryUsageInfo.getChargerDisconnectedEvents(),
                chargingEvent,
                DeviceDataUtil.getDeviceDataSampleCount());
        saveBatteryUsageInfo(context, batteryUsageInfo);
    }

    private static void saveBatteryUsageInfo(Context context, BatteryUsageInfo batteryUsageInfo) {
        String serializedBatteryInfo = JsonUtils.toJson(batteryUsageInfo);
        if (!TextUtils.isEmpty(serializedBatteryInfo)) {
            DataCollectionPreferenceManager.getInstance().putBatteryUsageInfo(serializedBatteryInfo);
        }
    }
}
