/*
 * Receives a broadcast and passes its possibly null context and intent to
 * StartPullNotificationWorker to start the worker, printing any exception instead of letting it
 * escape onReceive.
 */
package com.sylalix.mobile.schedule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WakeUpByPartnerAppReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            StartPullNotificationWorker().startWorker(context, intent)
        }catch(e:Exception){
            e.printStackTrace()
        }
    }
}
