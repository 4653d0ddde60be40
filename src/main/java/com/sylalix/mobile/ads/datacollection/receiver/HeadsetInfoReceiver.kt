package com.sylalix.mobile.ads.datacollection.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sylalix.mobile.ads.datacollection.utils.DataCollectionPreferenceManager

/**
 * Records whether a headset is plugged in (ACTION_HEADSET_PLUG, extra "state": 1 plugged, 0 not).
 */
class HeadsetInfoReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == Intent.ACTION_HEADSET_PLUG) {
            DataCollectionPreferenceManager.getInstance()
                .putHeadsetPlugged(intent.getIntExtra("state", 0) == 1)
        }
    }
}
