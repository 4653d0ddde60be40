/*
 * Decides whether Mi Push may be registered on this device and, if so, registers with the Xiaomi
 * client from a background task. initMiPushIfRequired queues a job that runs canRegisterForPush
 * (opt-out, manufacturer, config flag, MIUI version and remote config) and then initialiseMiPush,
 * which registers only when running in the app's main process. scheduleTokenRegistrationRetry
 * re-enters that same entry point from a single-thread scheduler after the configured interval,
 * and onAppBackground shuts that scheduler down, so retries only fire while the app is in the
 * foreground. notifyNonMoEngageMessage forwards a message and its NotifyType to the helper's
 * listeners on the main thread.
 */
package com.moengage.mi.internal

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.moengage.core.MoECallbacks
import com.moengage.core.MoEngage
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.executor.Work
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.mi.MoEMiPushHelper
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushMessage
import java.lang.reflect.Method
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Being an object, the init block runs once on first access, registering the controller as an app
 * background listener so the retry scheduler is stopped when the app leaves the foreground.
 */
internal object MiPushController : AppBackgroundListener {

    private val tag = "MiPush_4.0.1_MiPushController"
    /**
     * Null until the first retry is scheduled; scheduleTokenRegistrationRetry creates it and
     * recreates it after onAppBackground has shut it down.
     */
    private var scheduler: ScheduledExecutorService? = null

    init {
        MoECallbacks.getInstance().addAppBackgroundListener(this)
    }

    /**
     * Returns false at the first failing check, with the local storage, manufacturer and config
     * checks first; the remaining conditions are delegated to MiPushEvaluator.
     */
    private fun canRegisterForPush(context: Context): Boolean {
        if (Injection.getRepository(context).isPushNotificationOptedOut()) {
            // Device preference push opted out. Not requesting for push token.
            return false
        }
        // Exact, case-sensitive comparison with the reported manufacturer; any other value skips
        // registration.
        if ("Xiaomi" != MoEUtils.deviceManufacturer()) {
            // Not a Mi device.
            return false
        }
        if (!SdkConfig.getConfig().push.miPush.isRegistrationEnabled) {
            // SDK configuration is disabled.
            return false
        }
        val miUiVersion = getMiUiVersion()
        Logger.v("$tag canRegisterForPush() : Mi-Ui version: $miUiVersion")
        // Needs a non-empty MIUI version, the remote config flag, and both app id and app key;
        // e.g. a null version from getMiUiVersion makes this false even when everything else is
        // set.
        return MiPushEvaluator().canEnableModule(
            miUiVersion,
            SdkConfig.getConfig(),
            RConfigManager.getConfig().isMiPushEnabled
        )
    }

    private fun initialiseMiPush(context: Context) {
        try {
            Logger.v("$tag initialiseMiPush() : Will initialise Mi Push if required.")
            if (!shouldInit(context)) {
                Logger.v("$tag initialiseMiPush() : Mi Push service already running need to re-initialise")
                return
            }

            Logger.v("$tag initialiseMiPush() : Will register for Mi Push")

            MiPushClient.registerPush(
                context.applicationContext,
                SdkConfig.getConfig().push.miPush.appId, SdkConfig.getConfig().push.miPush.appKey
            )
        } catch (e: Exception) {
            // Any failure, including from the process lookup in shouldInit, is logged and
            // swallowed, so callers get no signal that registration did not happen.
            Logger.e("$tag initialiseMiPush() : Exception: ", e)
        }
    }

    /**
     * Returns true only when a running process entry matches both this process id and the package
     * name, meaning the code runs in the app's main process; e.g. a process named with a suffix
     * after the package name does not match.
     */
    private fun shouldInit(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = context.packageName
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    @SuppressLint("PrivateApi")
    internal fun getMiUiVersion(): String? {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; a
            // missing class loader yields null.
            val classLoader = this.javaClass.classLoader ?: return null
            val propertyClass: Class<*> = classLoader.loadClass("android.os.SystemProperties")
            val miuiVersionMethod: Method =
                    propertyClass.getDeclaredMethod("get", String::class.java)
            // The static get method is invoked with the class object as receiver, which is ignored
            // for static methods; the result may be empty when the property is not set.
            return miuiVersionMethod.invoke(propertyClass, "ro.miui.ui.version.code") as String
        } catch (e: Exception) {
            // Any reflection failure falls through to return null, which canEnableModule treats
            // the same as a non-MIUI device.
            Logger.e("$tag getMiUiVersion() : MiUI version not found.")
        }
        return null
    }

    fun initMiPushIfRequired(context: Context) {
        Logger.v("$tag initMiPushIfRequired() : Will try to initialise Mi Push.")
        // The checks read storage and config, so they run on the TaskManager worker rather than on
        // the caller's thread.
        TaskManager.getInstance().execute(object : Work {
            override fun doWork() {
                if (canRegisterForPush(context)) {
                    initialiseMiPush(context)
                } else {
                    Logger.v("$tag Pre-conditions not met, cannot initialise Mi Push.")
                }
            }
        })
    }

    internal fun notifyNonMoEngageMessage(
        context: Context, message: MiPushMessage,
        notifyType: NotifyType
    ) {
        // Listeners are always invoked on the main thread, whatever thread delivered the message.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                try {
                    when (notifyType) {
                        NotifyType.NOTIFICATION_CLICK -> {
                            MoEMiPushHelper.getInstance().eventListener
                                .forEach {
                                    // Each listener is wrapped separately so one throwing listener
                                    // does not stop the rest from being notified.
                                    try {
                                        it.onNonMoEngageNotificationClicked(context, message)
                                    } catch (e: Exception) {
                                        Logger.e("$tag notifyNonMoEngageMessage() : ", e)
                                    }
                                }
                        }
                        NotifyType.PASS_THROUGH_MESSAGE -> {
                            MoEMiPushHelper.getInstance().eventListener
                                .forEach {
                                    try {
                                        it.onNonMoEngagePassThroughMessage(context, message)
                                    } catch (e: Exception) {
                                        Logger.e("$tag notifyNonMoEngageMessage() : ", e)
                                    }
                                }
                        }
                    }
                } catch (e: Exception) {
                    Logger.e("$tag notifyNonMoEngageMessage() : ", e)
                }
            }
        })
    }

    override fun onAppBackground(context: Context) {
        try {
            Logger.v("$tag goingToBackground() : Will shutdown scheduler.")
            if (scheduler != null) {
                // Only a scheduler that is still active is shut down; shutdownNow also discards
                // retries that have not run yet.
                if ((scheduler?.isShutdown != null && scheduler?.isShutdown == false)) {
                    scheduler?.shutdownNow()
                }
            }
        } catch (e: Exception) {
            Logger.e("$tag goingToBackground() : ", e)
        }
    }

    fun scheduleTokenRegistrationRetry(context: Context) {
        try {
            // No retry is scheduled while the app is in the background, matching the shutdown done
            // in onAppBackground.
            if (!MoEngage.isAppForeground()) return
            Logger.v("$tag scheduleTokenRegistrationRetry() : Will schedule token registration retry.")

            // A null or already shut-down scheduler is replaced with a fresh single-thread pool,
            // since a shut-down executor rejects new tasks.
            if (scheduler != null) {
                if (scheduler?.isShutdown != null) {
                    if (scheduler?.isShutdown == true) {
                        scheduler = Executors.newScheduledThreadPool(1)
                    }
                }
            } else {
                scheduler = Executors.newScheduledThreadPool(1)
            }
            val retryRunnable = object : Runnable {
                override fun run() {
                    // The retry re-enters the full flow, so every precondition is checked again
                    // when it fires.
                    initMiPushIfRequired(context)
                }
            }
            // The interval is read from config at scheduling time and interpreted as seconds.
            scheduler?.schedule(
                retryRunnable,
                SdkConfig.getConfig().push.tokenRetryInterval, TimeUnit.SECONDS
            )
        } catch (e: Exception) {
            Logger.e("$tag scheduleTokenRegistrationRetry() : ", e)
        }
    }
}
