/*
 * Wraps the core StorageProvider repository for this module's reads and writes, looking it up
 * again with the stored context and SdkConfig on every call rather than keeping a reference.
 */
package com.moengage.mi.internal

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.model.FeatureStatus

/**
 * Storage access for the Mi Push module.
 */
internal class MiPushRepository(private val context: Context, private val sdkConfig: SdkConfig) {

    fun getFeatureStatus(): FeatureStatus {
        return StorageProvider
            .getRepository(context, sdkConfig).featureStatus
    }

    internal fun getSavedToken(): String {
        return StorageProvider
            .getRepository(context, sdkConfig).pushTokens.oemToken
    }

    internal fun isPushNotificationOptedOut(): Boolean {
        return StorageProvider
            .getRepository(context, sdkConfig)
            .devicePreferences.isPushOptedOut
    }

    /**
     * getSavedToken reads pushTokens.oemToken, which TokenHandler compares with each new token to
     * decide whether to register again.
     */
    internal fun savePushToken(pushToken: String) {
        StorageProvider.getRepository(context, sdkConfig)
            .storePushToken("mi_push_token", pushToken)
    }

    internal fun setPushService(serviceName: String) {
        StorageProvider.getRepository(context, sdkConfig).storePushService(serviceName)
    }
}
