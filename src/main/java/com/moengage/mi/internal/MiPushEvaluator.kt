/*
 * Stateless checks used by the controller and the token handler: whether Mi Push may be enabled,
 * and whether a new token differs from the stored one.
 */
package com.moengage.mi.internal

import com.moengage.core.SdkConfig
import com.moengage.core.internal.utils.MoEUtils

internal class MiPushEvaluator {

    fun canEnableModule(
        miUiVersion: String?, sdkConfig: SdkConfig,
        isMiPushEnabled: Boolean
    ): Boolean {
        return !MoEUtils.isEmptyString(miUiVersion) && isMiPushEnabled &&
                !MoEUtils.isEmptyString(sdkConfig.push.miPush.appId) &&
                !MoEUtils.isEmptyString(sdkConfig.push.miPush.appKey)
    }

    /**
     * A missing or empty saved token always means send; otherwise send only on change, e.g. saved
     * abc and current abc gives false.
     */
    fun shouldSendTokenToServer(savedToken: String, currentToken: String): Boolean {
        return if (!MoEUtils.isEmptyString(savedToken)) {
            savedToken != currentToken
        } else true
    }
}
