/*
 * Handles each new Mi Push token: listeners are told of it on the main thread, and it is saved and
 * registered with the server only when it differs from the stored token. processPushToken holds a
 * lock for the whole compare, save and register sequence, so two tokens arriving together cannot
 * both pass the comparison before either is saved.
 */
package com.moengage.mi.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.core.internal.MoEDispatcher
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.mi.MoEMiPushHelper

internal object TokenHandler {

    private val tag = "MiPush_4.0.1_TokenHandler"

    private val lock = Any()

    private fun notifyListeners(token: String) {
        // Posts to the main looper, so onTokenAvailable may run after processPushToken has already
        // returned and released the lock.
        Handler(Looper.getMainLooper()).post {
            try {

                MoEMiPushHelper.getInstance().eventListener.forEach {
                    try {
                        it.onTokenAvailable(token)
                    } catch (e: Exception) {
                        Logger.e("$tag notifyListeners() : ", e)
                    }
                }

            } catch (e: Exception) {
                Logger.e("$tag notifyListeners: Exception: ", e)
            }
        }
    }

    /**
     * registeredBy is only logged and has no effect on how the token is handled.
     */
    internal fun processPushToken(context: Context, token: String, registeredBy: String) {
        synchronized(lock) {
            Logger.v("$tag processPushToken() : Token: $token, Registered By: $registeredBy")

            // An empty token returns before listeners hear of it or storage is touched.
            if (MoEUtils.isEmptyString(token)) {
                Logger.w("$tag processPushToken() : Passed push token is empty no processing required.")
                return
            }

            // Notify listeners.
            notifyListeners(token)

            val miPushRepository = Injection.getRepository(context)
            // Listeners are notified even when the token is unchanged; e.g. saved token abc and
            // new token abc skips registration but still calls onTokenAvailable.
            if (MiPushEvaluator().shouldSendTokenToServer(miPushRepository.getSavedToken(), token)) {
                Logger.v("$tag processPushToken() : Will try to send token to server. Token: $token")

                val dispatcher = MoEDispatcher.getInstance(context)
                // The token is saved and the push service set to MI_PUSH before registering with
                // the server, which sends the saved token; the next identical token is skipped.
                miPushRepository.savePushToken(token)
                miPushRepository.setPushService("MI_PUSH")
                dispatcher.getDeviceAddManager().registerOemPushToken(context);
            } else {
                Logger.v("$tag processPushToken() : Token already sent to server. Need not resend again.")
            }
        }
    }
}
