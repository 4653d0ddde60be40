/*
 * Runs periodic daily dose fetches on the app worker. startAndSchedule posts a fetch that records
 * its time. If refresh is enabled, it then queues a runnable that calls startAndSchedule again
 * after the interval read from the request handler. stop removes that pending runnable.
 */
package com.sylalix.mobile.home.dailydose.presentation.view

import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.home.dailydose.data.DailyDoseRequestHandler

class DailyDoseProcessor {

    private var firedAt: Long = 0
    private val dailyDoseRunnable by lazy {
        Runnable { startAndSchedule(false) }
    }

    /**
     * Returns true when the call should be skipped: not forced and less than one interval since
     * the last fetch. For example, with interval 60000 and fired at 10000, a call at 40000 is
     * skipped unless forced.
     */
    private fun canFetch(force: Boolean): Boolean {
        return !force && System.currentTimeMillis() - firedAt < interval
    }

    private fun isRefreshEnabled(): Boolean {
        return DailyDoseRequestHandler.isDailyDoseRefreshEnabled()
    }

    private fun schedule() {
        val baseApp = AppContext.getInstance()
        if (isRefreshEnabled()) {
            baseApp.worker.postDelayed(dailyDoseRunnable, interval)
        }
    }

    private val interval: Long
        get() = DailyDoseRequestHandler.getDailyDoseRefreshInterval()

    private fun start() {
        val baseApp = AppContext.getInstance()
        firedAt = System.currentTimeMillis()
        DailyDoseRequestHandler.fetchDailyDoses(baseApp)
    }

    fun startAndSchedule(force: Boolean) {
        if (canFetch(force)) return
        val baseApp = AppContext.getInstance()
        baseApp.worker.post {
            start()
            schedule()
        }
    }

    fun stop() {
        AppContext.getInstance().worker.remove(dailyDoseRunnable)
    }
}
