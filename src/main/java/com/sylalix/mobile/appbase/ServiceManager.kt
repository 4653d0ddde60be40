/*
 * Routes background tasks, named by an Android Service class or an explicit Intent, to one of
 * three execution modes: an in-process delegate posted to the app's worker, a WorkManager one-time
 * request, or a real service start through ServiceLauncher. Two registries, both keyed by a
 * service class's simple name, hold a delegate factory and a ListenableWorker class. The object's
 * init fills both registries, and the public register calls can add or replace entries afterwards.
 * Each span call reads the app state and SessionCache flags to pick the mode, and the Intent
 * overload also honours two force extras. Worker requests carry the serialized intent and
 * bookkeeping fields as input data and are queued uniquely per service name.
 */
package com.sylalix.mobile.appbase

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.sylalix.mobile.alarms.AppInstallService
import com.sylalix.mobile.alarms.AppInstallServiceWorker
import com.sylalix.mobile.alarms.AppInstallServiceDelegate
import com.sylalix.mobile.alarms.AppOpenService
import com.sylalix.mobile.alarms.AppOpenServiceWorker
import com.sylalix.mobile.alarms.AppOpenServiceDelegate
import com.sylalix.mobile.alarms.DatabaseInvalidationService
import com.sylalix.mobile.alarms.DatabaseInvalidationServiceWorker
import com.sylalix.mobile.alarms.DatabaseInvalidationServiceDelegate
import com.sylalix.mobile.analytics.CrashlyticsLogger
import com.sylalix.mobile.cache.SessionCache
import com.sylalix.mobile.community.question.LinkParsingService
import com.sylalix.mobile.community.question.LinkParsingServiceWorker
import com.sylalix.mobile.community.question.LinkParsingServiceDelegate
import com.sylalix.mobile.community.question.PendingPostProcessService
import com.sylalix.mobile.community.question.PendingPostProcessServiceWorker
import com.sylalix.mobile.community.question.PendingPostProcessServiceDelegate
import com.sylalix.mobile.home.services.PostHomeLaunchService
import com.sylalix.mobile.home.services.PostHomeLaunchServiceWorker
import com.sylalix.mobile.home.services.PostHomeLaunchServiceDelegate
import com.sylalix.mobile.labels.LabelsDBservice
import com.sylalix.mobile.labels.LabelsDBServiceWorker
import com.sylalix.mobile.labels.LabelsDBServiceDelegate
import com.sylalix.mobile.labels.LabelsRefreshService
import com.sylalix.mobile.labels.LabelsRefreshServiceWorker
import com.sylalix.mobile.labels.LabelsRefreshServiceDelegate
import com.sylalix.mobile.location.LocationFetchService
import com.sylalix.mobile.location.LocationFetchServiceWorker
import com.sylalix.mobile.location.LocationFetchServiceDelegate
import com.sylalix.mobile.map.AddressFetchService
import com.sylalix.mobile.map.AddressFetchServiceWorker
import com.sylalix.mobile.map.AddressFetchServiceDelegate
import com.sylalix.mobile.photos.ImageDownloadService
import com.sylalix.mobile.photos.ImageDownloadServiceWorker
import com.sylalix.mobile.photos.ImageDownloadServiceDelegate
import com.sylalix.mobile.pushnotifications.DeviceRegistrationService
import com.sylalix.mobile.pushnotifications.DeviceRegistrationServiceWorker
import com.sylalix.mobile.pushnotifications.DeviceRegistrationServiceDelegate
import com.sylalix.mobile.pushnotifications.MyFcmListenerService
import com.sylalix.mobile.pushnotifications.PushNotificationServiceWorker
import com.sylalix.mobile.schedule.PullNotificationScheduleService
import com.sylalix.mobile.schedule.PullNotificationScheduleServiceWorker
import com.sylalix.mobile.schedule.PullNotificationScheduleServiceDelegate
import com.sylalix.mobile.schedule.PullNotificationService
import com.sylalix.mobile.schedule.PullNotificationServiceWorker
import com.sylalix.mobile.schedule.PullNotificationServiceDelegate
import com.sylalix.mobile.services.PingService
import com.sylalix.mobile.services.PingServiceWorker
import com.sylalix.mobile.services.PingServiceDelegate
import com.sylalix.mobile.utils.ServiceLauncher

import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

object ServiceManager {

    /**
     * These Boolean extras are read only by span(Intent). When both are true the worker flag wins
     * because it is checked first. span(Class) builds its own Intent, so these flags never apply
     * there.
     */
    const val EXTRA_FORCE_SPAN_AS_SERVICE = "forceSpanAsService"
    const val EXTRA_FORCE_SPAN_AS_WORKER = "forceSpanAsWorker"
    private const val PACKAGE_NAME = "com.sylalix.mobile";

    /**
     * Maps a service's simple class name to a factory. getDelegate invokes the factory on each
     * lookup, so every span on the runnable path gets a new delegate instance.
     */
    private val delegateRegistry = hashMapOf<String, () ->ServiceDelegate>()
    /**
     * Maps the same simple-name keys to the ListenableWorker class used when work goes to
     * WorkManager. It has one more entry than the delegate map: MyFcmListenerService has a worker
     * but no delegate.
     */
    private val workerRegistry = hashMapOf<String, Class<out ListenableWorker>>()

    /**
     * Runs once, when the object is first accessed, so both registries are filled before any span
     * call reads them.
     */
    init {
        registerServices()
        registerWorkers()
    }

    /**
     * Throws NullPointerException through !! when no factory is registered under the class's
     * simple name. Unlike span(Intent), this path does not try the legacy-name mapping.
     */
    private fun getDelegate(service: Class<out Service>): ServiceDelegate {
        return getDelegate(service.simpleName)!!
    }

    // Maps legacy service class names to their current names
    private fun getServiceNameCompat(serviceName: String): String {
        // Consulted only by span(Intent), after a direct lookup returns null. Example: an intent
        // for a DownloadIntentService component yields the key DownloadIntentService, finds
        // nothing, and is retried as ImageDownloadService. Names not listed come back unchanged,
        // so the retry repeats the failed lookup and the result stays null.
        return when(serviceName) {
            "DatabaseFunction" -> "DatabaseInvalidationService"
            "PVNotificationService" -> "PullNotificationScheduleService"
            "DownloadIntentService" -> "ImageDownloadService"
            "LabelsDBservice" -> "LabelsDBService"
            "NetworkDataIntentService" -> "PingService"
            "AddressFetchIntentService" -> "AddressFetchService"
            "LocationFetchIntentService" -> "LocationFetchService"
            else -> serviceName
        }
    }

    /**
     * Uses the same simple-name key as the delegate map and throws through the String overload if
     * the service has no worker.
     */
    private fun getWorker(service: Class<out Service>): Class<out ListenableWorker> {
        return getWorker(service.simpleName)
    }

    @JvmStatic
    private fun newWorkerRequest(worker: Class<out ListenableWorker>, intent: Intent, delay: Long, extraData: HashMap<String, Any> = hashMapOf()): OneTimeWorkRequest {
        // One UUID serves as the WorkManager request id and as the requestId input value, so the
        // string that span returns matches what the worker reads.
        val requestId = UUID.randomUUID()
        // extraData is merged after intent, worker and spannedAt but before requestId. An extra
        // with one of the first three keys therefore replaces that value, while requestId cannot
        // be overridden. Data accepts only primitives, strings and their arrays, so putAll throws
        // IllegalArgumentException for other value types. build throws IllegalStateException if
        // the serialized data exceeds Data's size limit. delay is in milliseconds, and 0 means no
        // initial delay.
        return OneTimeWorkRequest.Builder(worker)
                .setInputData(Data.Builder()
                        .putByteArray("intent", intent.toByteArray(worker.simpleName))
                        .putString("worker", worker.simpleName)
                        .putLong("spannedAt", System.currentTimeMillis())
                        .putAll(extraData)
                        .putString("requestId", requestId.toString())
                        .build())
                .setId(requestId)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()
    }

    /**
     * Registers 15 delegate factories. Each lambda only constructs an object, so registration
     * itself starts no work.
     */
    private fun registerServices() {
        register(AppOpenService::class.java) { AppOpenServiceDelegate() }
        register(AppInstallService::class.java) { AppInstallServiceDelegate() }
        register(DeviceRegistrationService::class.java) { DeviceRegistrationServiceDelegate() }
        register(PostHomeLaunchService::class.java) { PostHomeLaunchServiceDelegate() }
        register(LabelsRefreshService::class.java) { com.sylalix.mobile.labels.LabelsRefreshServiceDelegate() }
        register(LabelsDBservice::class.java) { com.sylalix.mobile.labels.LabelsDBServiceDelegate() }
        register(DatabaseInvalidationService::class.java) { DatabaseInvalidationServiceDelegate() }
        register(LinkParsingService::class.java) { LinkParsingServiceDelegate() }
        register(LocationFetchService::class.java) { LocationFetchServiceDelegate() }
        register(AddressFetchService::class.java) { AddressFetchServiceDelegate() }
        register(ImageDownloadService::class.java) { ImageDownloadServiceDelegate() }
        register(PendingPostProcessService::class.java) { PendingPostProcessServiceDelegate() }
        register(PingService::class.java) { PingServiceDelegate() }
        register(PullNotificationScheduleService::class.java) { PullNotificationScheduleServiceDelegate() }
        register(PullNotificationService::class.java) { PullNotificationServiceDelegate() }
    }

    /**
     * Registers 16 worker classes. MyFcmListenerService appears only here, so in the foreground
     * span(Intent) finds no delegate for it and runs nothing, while span(Class) would throw.
     */
    private fun registerWorkers() {
        register(AppOpenService::class.java, AppOpenServiceWorker::class.java)
        register(AppInstallService::class.java, AppInstallServiceWorker::class.java)
        register(DeviceRegistrationService::class.java, DeviceRegistrationServiceWorker::class.java)
        register(PostHomeLaunchService::class.java, PostHomeLaunchServiceWorker::class.java)
        register(LabelsRefreshService::class.java, com.sylalix.mobile.labels.LabelsRefreshServiceWorker::class.java)
        register(LabelsDBservice::class.java, com.sylalix.mobile.labels.LabelsDBServiceWorker::class.java)
        register(DatabaseInvalidationService::class.java, DatabaseInvalidationServiceWorker::class.java)
        register(LinkParsingService::class.java, LinkParsingServiceWorker::class.java)
        register(LocationFetchService::class.java, LocationFetchServiceWorker::class.java)
        register(AddressFetchService::class.java, AddressFetchServiceWorker::class.java)
        register(ImageDownloadService::class.java, ImageDownloadServiceWorker::class.java)
        register(MyFcmListenerService::class.java, PushNotificationServiceWorker::class.java)
        register(PendingPostProcessService::class.java, PendingPostProcessServiceWorker::class.java)
        register(PingService::class.java, PingServiceWorker::class.java)
        register(PullNotificationScheduleService::class.java, PullNotificationScheduleServiceWorker::class.java)
        register(PullNotificationService::class.java, PullNotificationServiceWorker::class.java)
    }

    /**
     * Throws NullPointerException for an unregistered name, and no legacy-name mapping is applied.
     * A legacy intent routed to a worker fails here even when its delegate lookup would have
     * succeeded through the compat mapping.
     */
    private fun getWorker(service: String): Class<out ListenableWorker> {
        return workerRegistry[service]!!
    }

    /**
     * Drops the package prefix so an Intent's component matches the registry keys. For example,
     * com.sylalix.mobile.map.AddressFetchService becomes AddressFetchService, and a name with no
     * dot is returned whole.
     */
    private fun simpleName(componentName: ComponentName): String {
        return if (componentName.className.lastIndexOf(".") > -1) {
            componentName.className.substring(componentName.className.lastIndexOf(".") + 1)
        } else {
            componentName.className
        }
    }

    /**
     * Dispatches an explicit Intent and returns the WorkManager request id when the work is queued
     * as a worker, or null for the service and runnable routes. The component must be set,
     * otherwise the !! below throws. The runnable route ignores delay and extraData and posts
     * immediately, and the service route passes only delay.
     */
    @JvmStatic
    fun span(intent: Intent, caller: String, delay: Long = 0, extraData: HashMap<String, Any> = hashMapOf()): String? {
        val serviceName = simpleName(intent.component!!)
        CrashlyticsLogger.log("span(intent) " + serviceName + " @context - " + SessionCache.getInstance().context + " and caller " + caller)
        val context = AppContext.getInstance();
        // appState is read once, so a state change during this call does not alter the chosen
        // route.
        val appState = AppContext.getInstance().appState
        val treatMaybeBgAsBg = SessionCache.getInstance().treatMaybeBgAsBg()
        if (intent.getBooleanExtra(EXTRA_FORCE_SPAN_AS_WORKER, false)) {
            val request = newWorkerRequest(getWorker(serviceName), intent, delay, extraData)
            CrashlyticsLogger.log("spanning(intent) forcibly " + serviceName + " @context - " + SessionCache.getInstance().context + " as worker")
            return spanWorker(serviceName, context, request)
        } else if (intent.getBooleanExtra(EXTRA_FORCE_SPAN_AS_SERVICE, false)) {
            CrashlyticsLogger.log("spanning(intent) forcibly " + serviceName + " @context - " + SessionCache.getInstance().context + " as service")
            ServiceLauncher.startService(context, intent, caller, delay)
        } else if (appState != AppState.BACKGROUND && (!treatMaybeBgAsBg || appState != AppState.MAY_BE_BACKGROUND)) {
            CrashlyticsLogger.log("spanning(intent) " + serviceName + " @context - " + SessionCache.getInstance().context + " as runnable")
            var delegate = getDelegate(serviceName)
            if (delegate == null){
                delegate = getDelegate(getServiceNameCompat(serviceName))
            }

            // If neither lookup finds a factory, the block is skipped and nothing runs, yet the
            // method still returns null as it does after a successful runnable start.
            delegate?.apply {
                CrashlyticsLogger.logServiceWork(javaClass.simpleName)
                AppContext.getInstance().worker.post {
                    // Each run gets an empty LinkedHashMap as its third argument, and the
                    // completion callback only logs that the delegate finished.
                    doWork(context, intent, LinkedHashMap<String, Any>()) {
                        CrashlyticsLogger.logServiceWorkDone(javaClass.simpleName)
                    }
                }
            }
        } else if (SessionCache.getInstance().spanBackgroundWorkAsWorker()) {
            CrashlyticsLogger.log("spanning(intent) " + serviceName + " @context - " + SessionCache.getInstance().context + " as worker")
            val request = newWorkerRequest(getWorker(serviceName), intent, delay, extraData)
            return spanWorker(serviceName, context, request)
        } else {
            CrashlyticsLogger.log("spanning(intent) " + serviceName + " @context - " + SessionCache.getInstance().context + " as service")
            ServiceLauncher.startService(context, intent, caller, delay)
        }
        return null;
    }

    /**
     * Uses the same routing as span(Intent) but without the force extras, the legacy-name retry or
     * extraData. The worker request id is discarded, so callers cannot track the work.
     */
    @JvmStatic
    fun span(service: Class<out Service>, caller: String, delay: Long = 0) {
        CrashlyticsLogger.log("span " + service.simpleName + " @context - " + SessionCache.getInstance().context + " and caller " + caller)
        val context = AppContext.getInstance();
        val appState = AppContext.getInstance().appState
        // A fresh explicit Intent with no extras, so the delegate or worker receives only the
        // component.
        val intent = Intent(context, service)
        val treatMaybeBgAsBg = SessionCache.getInstance().treatMaybeBgAsBg()
        if (appState != AppState.BACKGROUND && (!treatMaybeBgAsBg || appState != AppState.MAY_BE_BACKGROUND)) {
            CrashlyticsLogger.log("spanning " + service.simpleName + " @context - " + SessionCache.getInstance().context + " as runnable")
            // getDelegate throws here for a service without a factory, such as
            // MyFcmListenerService.
            getDelegate(service).apply {
                CrashlyticsLogger.logServiceWork(javaClass.simpleName)
                AppContext.getInstance().worker.post {
                    doWork(context, intent, LinkedHashMap<String, Any>()) {
                        CrashlyticsLogger.logServiceWorkDone(javaClass.simpleName)
                    }
                }
            }
        } else if (SessionCache.getInstance().spanBackgroundWorkAsWorker()) {
            CrashlyticsLogger.log("spanning " + service.simpleName + " @context - " + SessionCache.getInstance().context + " as worker")
            val request = newWorkerRequest(getWorker(service), intent, delay)
            spanWorker(service.simpleName, context, request)
        } else {
            CrashlyticsLogger.log("spanning " + service.simpleName + " @context - " + SessionCache.getInstance().context + " as service")
            ServiceLauncher.startService(context, intent, caller, delay)
        }
    }

    @JvmStatic
    private fun spanWorker(poolId: String, context: Context, request: OneTimeWorkRequest): String {
        // The service's simple name is a single queue. While unfinished work with that name
        // exists, this request runs after it; a failed or cancelled chain is replaced.
        WorkManager.getInstance(context).enqueueUniqueWork(poolId, ExistingWorkPolicy.APPEND_OR_REPLACE, request)

        // The returned id names this request only, even when enqueueUniqueWork appends it behind
        // earlier work under the same name.
        return request.id.toString()
    }

    /**
     * Keys on the simple name only, so a later registration with the same simple name replaces the
     * earlier factory, even one from another package.
     */
    fun register(service: Class<out Service>, delegateBuilder: () -> ServiceDelegate) {
        delegateRegistry[service.simpleName] = delegateBuilder
    }

    /**
     * Returns null when the name is unregistered. Otherwise it builds a new delegate on every
     * call.
     */
    private fun getDelegate(service: String): ServiceDelegate? {
        return delegateRegistry[service]?.invoke()
    }

    /**
     * As with factory registration, a repeated simple name overwrites the earlier worker class.
     */
    fun register(service: Class<out Service>, worker: Class<out ListenableWorker>) {
        workerRegistry[service.simpleName] = worker
    }

}
