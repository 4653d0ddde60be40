/*
 * A ServiceDelegate base that holds back work until the app's global dependencies are ready. If
 * AppContext reports initialization done, doWork calls the subclass's doWorkContinue at once.
 * Otherwise it queues a WorkCommand and registers the GlobalDependencyCompletionObserver on the
 * worker handler. onGlobalDependenciesReady then posts a replay of every queued command to the
 * worker and releases the observer. In both paths, completion is moved onto the worker thread,
 * where AppContext is told processing finished before the caller's callback runs.
 */
package com.sylalix.mobile.appbase

import android.content.Context
import android.content.Intent

import com.sylalix.mobile.GlobalDependencyCompletionObserver
import com.sylalix.mobile.GlobalDependencyReadinessListener

abstract class PVServiceDelegate: ServiceDelegate, GlobalDependencyReadinessListener {

    /**
     * Captures one deferred doWork call with everything needed to replay it later.
     */
    private data class WorkCommand(val context: Context, val intent: Intent?, val extraData: Map<String, Any>, val callback: AsyncServiceWorkCallback)

    /**
     * Filled only while initialization is pending and emptied after the replay.
     */
    private var commands: ArrayList<WorkCommand> = ArrayList<WorkCommand>()

    /**
     * Set to null by releaseGdcObserverIfPresent, after which the calls made through it are
     * skipped.
     */
    private var gdcObserver: GlobalDependencyCompletionObserver? = GlobalDependencyCompletionObserver(this)

    protected abstract fun doWorkContinue(context: Context, intent: Intent?, extraData: Map<String, @JvmSuppressWildcards Any>, callback: AsyncServiceWorkCallback)

    private fun doWorkContinueOnGlobalDependenciesReady() {
        for (command in commands) {
            this.doWorkContinue(command.context, command.intent, command.extraData) {
                val tname = Thread.currentThread().name
                // A thread counts as the worker when its name contains "worker"; any other thread
                // hands the completion off with post.
                if (!tname.contains("worker")) {
                    AppContext.getInstance().worker.post {
                        AppContext.getInstance().onBackgroundProcessingComplete(this)
                        command.callback.doneWork()
                    }
                } else {
                    AppContext.getInstance().onBackgroundProcessingComplete(this)
                    command.callback.doneWork()
                }
            }
        }
        /**
         * Clearing after the loop does not affect callbacks still pending, because each callback
         * captured its own command.
         */
        commands.clear()
    }

    override fun doWork(context: Context, intent: Intent?, extraData: Map<String, Any>, callback: AsyncServiceWorkCallback) {
        if (AppContext.getInstance().initializationDone()) {
            doWorkContinue(context, intent, extraData) {
                val tname = Thread.currentThread().name
                if (!tname.contains("worker")) {
                    // the callback may arrive on a thread other than the worker
                    // (e.g. the main thread), so the completion is handed over to the worker
                    AppContext.getInstance().worker.post {
                        AppContext.getInstance().onBackgroundProcessingComplete(this)
                        callback.doneWork()
                    }
                } else {
                    AppContext.getInstance().onBackgroundProcessingComplete(this)
                    callback.doneWork()
                }
            }
        } else {
            commands.add(WorkCommand(context, intent, extraData, callback))
            // Called once per queued command.
            addGlobalDependencyReadinessListener()
        }
    }

    /**
     * Open so subclasses can change the registration; by default the observer listens on the
     * worker handler.
     */
    protected open fun addGlobalDependencyReadinessListener() {
        gdcObserver?.addListener(AppContext.getInstance().worker.handler)
    }

    override fun onGlobalDependenciesReady() {
        // The replay is posted rather than run inline, so it executes on the worker thread, after
        // the observer has already been released below.
        gdcObserver?.ready()
        AppContext.getInstance().worker.post {
            doWorkContinueOnGlobalDependenciesReady()
        }
        releaseGdcObserverIfPresent()
    }

    /**
     * Does nothing for this delegate.
     */
    override fun onGlobalDependenciesReadyReplayLifeCycle() {
    }

    private fun releaseGdcObserverIfPresent() {
        gdcObserver?.run {
            gdcObserver?.release()
            gdcObserver = null
        }
    }
}
