/*
 * A WorkManager ListenableWorker base that runs a ServiceDelegate. startWork builds a future with
 * CallbackToFutureAdapter, keeps the completer in a field and posts doWork to the worker thread.
 * doWork rebuilds the Intent from the "intent" byte array in inputData and passes the whole input
 * map as extra data. It completes the future with success when the delegate calls back, or with
 * failure if setup throws. The completer field is cleared after completion or when WorkManager
 * stops the worker; any later completion then does nothing.
 */
package com.sylalix.mobile.appbase

import android.content.Context
import android.content.Intent

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture
import com.sylalix.mobile.analytics.CrashlyticsLogger

/**
 * Common wrapper for all service workers within this codebase.
 */
abstract class PVServiceWorker(appContext: Context, private val workerParams: WorkerParameters):
    ListenableWorker(appContext, workerParams) {

    companion object {
        /**
         * Key of the byte-array input that doWork turns back into an Intent.
         */
        const val EXTRA_INPUT_INTENT = "intent"
        const val EXTRA_INPUT_WORKER = "worker"
        const val EXTRA_INPUT_SPANNED_AT = "spannedAt"
    }

    /**
     * Wraps the caught exception so the recorded report carries this worker-specific type, with
     * the original as its cause.
     */
    class ServiceWorkerFailureException(message: String?, cause: Throwable): Exception(message, cause)

    abstract fun newServiceDelegate(): ServiceDelegate

    /**
     * Keeps a strong reference to the completer until the future is resolved or the worker is
     * stopped.
     */
    private var completerStrongRefToFixGcedRef: CallbackToFutureAdapter.Completer<Result>? = null

    private fun release() {
        completerStrongRefToFixGcedRef = null
    }

    /**
     * Always returns Unit; the result reaches WorkManager through the completer, not through this
     * return value.
     */
    protected open fun doWork(): Any {
        try {
            val jsonIntentWithWorkerContext = inputData.getByteArray(EXTRA_INPUT_INTENT)
            // Missing bytes give a null intent, which is still passed to the delegate.
            val intent: Intent? = jsonIntentWithWorkerContext?.let {
                it.toIntent(javaClass.simpleName)
            }
            val delegate: ServiceDelegate = newServiceDelegate()
            // The map also contains the raw intent bytes under EXTRA_INPUT_INTENT.
            val extraDataMap = inputData.keyValueMap
            delegate.doWork(applicationContext, intent, extraDataMap) {
                completerStrongRefToFixGcedRef?.set(Result.success())
                release()
            }
        } catch (ex: Exception) {
            // Only exceptions thrown before delegate.doWork returns reach this block; a delegate
            // that fails later must still call back.
            CrashlyticsLogger.recordException(ServiceWorkerFailureException(ex.message, ex))
            completerStrongRefToFixGcedRef?.set(Result.failure())
            release()
        }
        return Unit
    }

    override fun onStopped() {
        super.onStopped()
        // After a stop, a late delegate callback finds a null completer and sets nothing.
        release()
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            completerStrongRefToFixGcedRef = completer
            AppContext.getInstance().worker.post {
                doWork()
            }
            // CallbackToFutureAdapter uses the resolver's return value as the future's debug tag.
            workerParams.id
        }
    }

}
