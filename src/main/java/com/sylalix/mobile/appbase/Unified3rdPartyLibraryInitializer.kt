/*
 * Initializes third-party SDKs; initialize runs only the Facebook SDK setup. That setup enables
 * auto-init before calling sdkInitialize, and any exception, including one from a null context, is
 * recorded rather than thrown.
 */
package com.sylalix.mobile.appbase

import android.content.Context

import com.facebook.FacebookSdk
import com.sylalix.mobile.analytics.CrashlyticsLogger

class Unified3rdPartyLibraryInitializer {

	private fun initFacebookSdk(context: Context?) {
		try {
			requireNotNull(context)
			FacebookSdk.setAutoInitEnabled(true)
			FacebookSdk.sdkInitialize(context)
		} catch (e: Exception) {
			ThrowableX.printStackTraceIfDebug(e)
			CrashlyticsLogger.recordException(e)
		}
	}

	fun initialize(context: Context) {
		initFacebookSdk(context)
	}
}
