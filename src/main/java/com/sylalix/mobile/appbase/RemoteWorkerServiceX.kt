/*
 * Extends WorkManager's multiprocess RemoteWorkerService only to print debug traces to stdout.
 * Construction prints the process, pid, tid, uid and user handle, and onCreate prints a line
 * before delegating to super.
 */
package com.sylalix.mobile.appbase

import android.os.Process

import androidx.work.multiprocess.RemoteWorkerService

class RemoteWorkerServiceX: RemoteWorkerService() {
    override fun onCreate() {
        println("AppLaunchDebug : ServiceFlowDebug : inside RemoteWorkerServiceX#onCreate")
        super.onCreate()
    }

    init {
        val appContext: AppContext = AppContext.getInstance()
        println("AppLaunchDebug : ServiceFlowDebug : inside RemoteWorkerServiceX#init " + AppLaunchHelper.currentProcess(appContext) + " and pid " + Process.myPid() + " tid " + Process.myTid() + " uid " + Process.myUid() + " uH " + Process.myUserHandle());
    }
}
