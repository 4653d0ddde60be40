/*
 * Contract for service work: doWork reports completion through the callback instead of returning
 * it.
 */
package com.sylalix.mobile.appbase

import android.content.Context
import android.content.Intent

interface ServiceDelegate {
    fun doWork(context: Context, intent: Intent?, extraData: Map<String, Any>, callback: AsyncServiceWorkCallback)
}
