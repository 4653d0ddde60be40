package com.sylalix.mobile.ads.engine.core

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.IdentityHashMap
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

/*
 * The engine's threads. compute runs the engine's own logic on one thread, so its state changes
 * one after another; daoCrud runs storage work on one thread of its own; networkIO and diskIO run
 * blocking work on the IO pool; present delivers to the main thread. Each block is keyed by a
 * cancelable (by default the caller), so releasing that caller can cancel what it left pending.
 */

private fun singleThread(name: String) = Executors.newSingleThreadExecutor { runnable ->
    Thread(runnable, name).apply { isDaemon = true }
}.asCoroutineDispatcher()

private val computeDispatcher = singleThread("ad-engine-compute")

private val daoDispatcher = singleThread("ad-engine-dao")

private object MainThreadDispatcher : CoroutineDispatcher() {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}

// A failing block is reported and does not stop the engine's other work.
private val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
    throwable.printStackTrace()
})

private enum class Kind { COMPUTE, ASYNC }

private object PendingJobs {
    private val jobs = IdentityHashMap<Any, MutableMap<Job, Kind>>()

    @Synchronized
    fun add(key: Any, job: Job, kind: Kind) {
        jobs.getOrPut(key) { HashMap() }[job] = kind
    }

    @Synchronized
    fun remove(key: Any, job: Job) {
        jobs[key]?.let {
            it.remove(job)
            if (it.isEmpty()) jobs.remove(key)
        }
    }

    @Synchronized
    fun take(key: Any, kind: Kind?): List<Job> {
        val pending = jobs[key] ?: return emptyList()
        val taken = pending.filterValues { kind == null || it == kind }.keys.toList()
        taken.forEach { pending.remove(it) }
        if (pending.isEmpty()) jobs.remove(key)
        return taken
    }
}

private fun launchKeyed(cancelable: Any, dispatcher: CoroutineDispatcher, kind: Kind, delayInMs: Long, block: () -> Unit) {
    val job = scope.launch(dispatcher, start = CoroutineStart.LAZY) {
        if (delayInMs > 0) kotlinx.coroutines.delay(delayInMs)
        block()
    }
    PendingJobs.add(cancelable, job, kind)
    job.invokeOnCompletion { PendingJobs.remove(cancelable, job) }
    job.start()
}

/**
 * Runs the engine's logic on its compute thread, after delayInMs when given.
 */
fun Any.compute(cancelable: Any = this, delayInMs: Long = 0L, success: () -> Unit) =
    launchKeyed(cancelable, computeDispatcher, Kind.COMPUTE, delayInMs, success)

/**
 * Runs a read or write of stored data on the DAO thread.
 */
fun Any.daoCrud(cancelable: Any = this, block: () -> Unit) =
    launchKeyed(cancelable, daoDispatcher, Kind.ASYNC, 0L, block)

/**
 * Runs blocking file work, such as caching media, on the IO pool.
 */
fun Any.diskIO(cancelable: Any = this, block: () -> Unit) =
    launchKeyed(cancelable, Dispatchers.IO, Kind.ASYNC, 0L, block)

/**
 * Runs network work on the IO pool, after delay milliseconds when given.
 */
fun Any.networkIO(cancelable: Any = this, delay: Long = 0L, block: () -> Unit) =
    launchKeyed(cancelable, Dispatchers.IO, Kind.ASYNC, delay, block)

/**
 * Delivers a result on the main thread.
 */
fun Any.present(cancelable: Any = this, block: () -> Unit) =
    launchKeyed(cancelable, MainThreadDispatcher, Kind.ASYNC, 0L, block)

/**
 * Cancels all pending work keyed by cancelable: computations, storage, IO and deliveries.
 */
fun Any.cancelAsync(cancelable: Any = this) {
    PendingJobs.take(cancelable, null).forEach { it.cancel() }
}

/**
 * Cancels only the pending computations keyed by cancelable.
 */
fun Any.cancelComputations(cancelable: Any = this) {
    PendingJobs.take(cancelable, Kind.COMPUTE).forEach { it.cancel() }
}
