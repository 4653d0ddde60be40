/*
 * Collects three install identifiers and picks one of them as the resolved id. They are an
 * app-generated id kept in user preferences, the platform ANDROID_ID and the Google advertising
 * id. Loading runs on an IO coroutine started from onApplicationCreate or invalidate. The result
 * is published by replacing the identifier property, which callers can check with
 * isIdentifierInitialized before reading it.
 */
package com.sylalix.mobile.appbase

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.provider.Settings

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylalix.mobile.facebook.UserSharedPref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstallIdentifierService {

    /**
     * Stays uninitialized until the first load finishes, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var identifier: InstallIdentifier
        private set

    /**
     * identifier is loaded during app startup and cached here.
     */
    fun onApplicationCreate(application: Application) {
        loadIdentifiers(application)
    }

    /**
     * This call blocks, and the advertising id lookup may not run on the main thread. That is why
     * loadIdentifiers runs it on Dispatchers.IO.
     */
    fun loadIdentifiersSynchronously(application: Application) {
        identifier = InstallIdentifier(
            appGeneratedInstallId = loadApplicationGeneratedInstallId(),
            platformGeneratedInstallId = loadPlatformGeneratedInstallId(application),
            googleAdvertisementId = loadGoogleAdvertisementId(application)
        )

        // Assigned a second time so that resolvedInstallId can read the freshly loaded ids. Until
        // then the property holds a copy whose resolvedId is null.
        identifier = identifier.copy(
            resolvedId = resolvedInstallId(identifier)
        )
    }

    private fun loadIdentifiers(context: Application) {
        try {
            // A new scope is created on each call and not kept, so each call launches its own
            // load. The inner catch handles failures while loading, and the outer catch handles
            // failures while launching.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    loadIdentifiersSynchronously(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The order of priority is ANDROID_ID, then the advertising id, then the app-generated id. For
     * example, a null ANDROID_ID with advertising id A gives A.
     */
    fun resolvedInstallId(identifier: InstallIdentifier): String {
        return identifier.platformGeneratedInstallId
                ?: identifier.googleAdvertisementId
                ?: identifier.appGeneratedInstallId!!
    }

    private fun loadApplicationGeneratedInstallId(): String {
        val installId = UserSharedPref.getInstance().applicationGeneratedInstallId
        // Reuses the stored id when there is one, and otherwise asks the preferences object to
        // generate one.
        return if (installId != null) {
            installId
        } else {
            val generatedID = UserSharedPref.getInstance().generateAndSetApplicationGeneratedInstallId()
            generatedID
        }
    }

    @SuppressLint("HardwareIds")
    private fun loadPlatformGeneratedInstallId(context: Context): String? {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    private fun loadGoogleAdvertisementId(context: Context): String? {
        val adInfo: AdvertisingIdClient.Info?

        return try {
            // Any exception from the lookup yields null, so resolution falls back to the
            // app-generated id.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Starts a background reload and returns the identifier held at that moment. The reloaded
     * identifier replaces it when the coroutine finishes.
     */
    fun invalidate(application: Application): InstallIdentifier {
        loadIdentifiers(application)
        return identifier
    }

    /**
     * Lets callers check the lateinit property before reading it, so they avoid the exception it
     * throws when read too early.
     */
    val isIdentifierInitialized: Boolean get() = this::identifier.isInitialized
}
