/*
 * Lazily builds one shared MiPushRepository on first request, using double-checked locking on a
 * private lock and the current SdkConfig; later calls return that same instance whatever context
 * they pass.
 */
package com.moengage.mi.internal

import android.content.Context
import com.moengage.core.SdkConfig

internal object Injection {

    private var repository: MiPushRepository? = null
    private val lock = Any()

    fun getRepository(context: Context): MiPushRepository {
        if (repository == null) {
            synchronized(lock) {
                if (repository == null) {
                    val sdkConfig = SdkConfig.getConfig()
                    repository = MiPushRepository(context, sdkConfig)
                }
            }
        }
        return repository!!
    }
}
