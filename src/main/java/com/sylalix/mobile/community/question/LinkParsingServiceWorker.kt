/*
 * Worker that only selects its delegate: each newServiceDelegate call returns a fresh
 * LinkParsingServiceDelegate, and PVServiceWorker drives the work.
 */
package com.sylalix.mobile.community.question

import android.content.Context
import androidx.work.WorkerParameters
import com.sylalix.mobile.appbase.PVServiceWorker
import com.sylalix.mobile.appbase.ServiceDelegate

class LinkParsingServiceWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : PVServiceWorker(appContext, workerParams) {

    override fun newServiceDelegate(): ServiceDelegate = LinkParsingServiceDelegate()
}
