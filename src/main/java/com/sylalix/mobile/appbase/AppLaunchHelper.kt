/*
 * Process-level helpers that identify the current process, decide whether it is the main app
 * process, initialise Firebase, check whether given packages are installed, and kill or restart
 * the app.
 */
package com.sylalix.mobile.appbase

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Process
import com.google.android.gms.common.util.ProcessUtils
import com.google.firebase.FirebaseApp
import com.sylalix.mobile.utils.Util

object AppLaunchHelper {
    /**
     * Matches this process's pid against the ActivityManager's running-process list and returns
     * null when no entry matches.
     */
    private fun getCurrentProcessName(context: Context): String? {
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses.firstOrNull { it?.pid == pid }?.processName
    }

    @JvmStatic
    fun currentProcess(context: Context): String {
        // Takes the name from Play services' ProcessUtils rather than ActivityManager; the !!
        // throws if that returns null, and the context argument is not used.
        val packageName = ProcessUtils.getMyProcessName()!!
        println("ProcessDebug : running the process $packageName" )
        return packageName
    }

    @JvmStatic
    fun currentProcessId(): Int {
        return Process.myPid()
    }

    @JvmStatic
    fun initFirebaseApp(context: AppContext) {
        try {
            // Any exception from initialisation or the instance lookup is caught and handed to
            // ThrowableX.printStackTraceIfDebug, so the caller carries on.
            FirebaseApp.initializeApp(context)
            FirebaseApp.getInstance().setAutomaticResourceManagementEnabled(true)
        } catch (ex: Exception) {
            ThrowableX.printStackTraceIfDebug(ex)
        }
    }

    fun isMainProcess(context: Context): Boolean {
        // An unknown process name counts as the main process, so main-process work still runs when
        // the lookup finds nothing.
        val processName = getCurrentProcessName(context) ?: return true
        return isMainProcess(processName)
    }

    fun isMainProcess(name: String): Boolean {
        // Exact comparison with the package name, so a secondary process named
        // "com.sylalix.mobile:worker" returns false.
        return name.toString() == "com.sylalix.mobile"
    }

    fun isWebviewInstalled(context: Context): Boolean {
        val packageName = "com.google.android.webview"
        return Util.appInstalledOrNot(packageName, context)
    }

    fun isWhatsappInstalled(context: Context): Boolean {
        val packageName = "com.whatsapp"
        return Util.appInstalledOrNot(packageName, context)
    }

    fun killApp() {
        Process.killProcess(Process.myPid())
        System.exit(0)
    }

    /**
     * Starts the launch activity in a fresh, cleared task and then kills this process; if the
     * package has no launch intent, nothing happens and the process keeps running.
     */
    fun relaunchOnException(context: Context) {
        val mPackageName = context.packageName
        val intent = context.packageManager.getLaunchIntentForPackage(mPackageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
            Process.killProcess(Process.myPid())
            System.exit(0)
        }
    }
}
