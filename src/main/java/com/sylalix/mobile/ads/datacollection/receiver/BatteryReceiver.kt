package com.sylalix.mobile.ads.datacollection.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.sylalix.mobile.ads.datacollection.BatteryUsageInfoHelper

/**
 * Records the battery's charger and low/okay events into the battery usage history. Registered
 * once for the app's lifetime.
 */
object BatteryReceiver : BroadcastReceiver() {

    var isRegistered = false

    val intentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_POWER_CONNECTED)
        addAction(Intent.ACTION_POWER_DISCONNECTED)
        addAction(Intent.ACTION_BATTERY_LOW)
        addAction(Intent.ACTION_BATTERY_OKAY)
    }

    // The level when the charger was last disconnected, reported as the level before charging.
    private var levelBeforeCharging = 0

    private fun batteryLevel(context: Context): Int =
        (context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_POWER_CONNECTED ->
                BatteryUsageInfoHelper.reportChargerConnected(context, levelBeforeCharging, batteryLevel(context))
            Intent.ACTION_POWER_DISCONNECTED -> {
                levelBeforeCharging = batteryLevel(context)
                BatteryUsageInfoHelper.reportChargerDisconnected(context, levelBeforeCharging)
            }
            Intent.ACTION_BATTERY_LOW -> BatteryUsageInfoHelper.reportBatteryLow(context)
            Intent.ACTION_BATTERY_OKAY -> BatteryUsageInfoHelper.reportBatteryLevelOkay(context)
        }
    }
}
