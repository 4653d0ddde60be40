/*
 * Receiver that ignores the broadcast's intent and starts MyFcmListenerService through
 * ServiceLauncher with the "svc-launcher" tag.
 */
package com.sylalix.mobile.pushnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sylalix.mobile.utils.ServiceLauncher

class ServiceAppLauncher : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        println("Inside ServiceAppLauncher")
        // context!! throws if the system passes a null context.
        val myIntent : Intent= Intent(context!!,MyFcmListenerService::class.java)

        ServiceLauncher.startService(context,myIntent,"svc-launcher",0)
    }
}
