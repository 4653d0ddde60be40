/*
 * Queues integer command codes and runs them on demand: add appends to a thread-safe list, and
 * execute snapshots it, runs each command, removes the executed entries and repeats while new ones
 * remain. Code 1 starts DatabaseInvalidationService through ServiceManager, code 2 schedules the
 * periodic notification-pull worker, and any other code is ignored but still removed.
 */
package com.sylalix.mobile.appbase

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.sylalix.mobile.alarms.DatabaseInvalidationService
import com.sylalix.mobile.schedule.PullNotificationServiceWorker
import com.sylalix.mobile.utils.Util
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

object LazyBroadcastCommandExecutor {
    const val INVALIDATE_DATABASE = 1
    const val PULL_NOTIFICATIONS = 2

    /**
     * Duplicates are kept, so a command added twice runs twice in the next pass.
     */
    private val commands = CopyOnWriteArrayList<Int>()

    private fun executeCommand(command: Int?, context: Context) {
        when (command) {
            INVALIDATE_DATABASE -> {
                invalidateDatabase()
            }
            PULL_NOTIFICATIONS -> {
                startWorkManager(context)
            }
            else -> {

            }
        }
    }

    private fun invalidateDatabase() {
        ServiceManager.span(DatabaseInvalidationService::class.java, "AlarmNotification#onReceive", 0L)
    }

    @JvmStatic
    fun startWorkManager(context: Context) {
        val updateData = Data.Builder().putString("source", "screen-unlock").build()
        // The interval from Util.getWorkManagerPeriodicTime is read as minutes, and each run waits
        // for a connected network.
        val periodicWorkRequest =
            PeriodicWorkRequest.Builder(
                PullNotificationServiceWorker::class.java,
                Util.getWorkManagerPeriodicTime(),
                TimeUnit.MINUTES
            )
                .setInputData(updateData)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()

        // REPLACE under the fixed unique name means every call swaps out any existing periodic
        // request instead of adding a second one.
        WorkManager.getInstance(context.applicationContext).enqueueUniquePeriodicWork(
            "Send Data",
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicWorkRequest
        )
    }

    fun add(command: Int) {
        commands.add(command)
    }

    fun execute(context: Context) {
        // Snapshot so commands added while this pass runs are left for the next round rather than
        // changing this loop.
        val localCommands = ArrayList(commands)
        for (command in localCommands) {
            executeCommand(command, context)
        }
        // Remove one occurrence per executed value so copies added while they ran stay queued.
        for (command in localCommands) {
            commands.remove(command)
        }
        // Each round that finds commands added during the previous one recurses again, so execute
        // returns only once a pass ends with the list empty.
        val hasNewItems = commands.isNotEmpty()
        if (hasNewItems) {
            execute(context)
        }
    }
}
