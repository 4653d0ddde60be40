/*
 * Exposes per-language remote config values that turn ads on and set where they go. Each getter
 * runs on every access: it asks RemoteConfigHelper for a key scoped by the current languageId from
 * CountrySharedPreference, passing a string default, then interprets the result. Boolean flags
 * compare against "1" ignoring case, and integer values fall back to the default when parsing
 * fails. Nothing is cached, so values follow whatever the remote config and language preference
 * hold at read time.
 */
package com.sylalix.mobile.ads.pv

import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper

object PVAdEngineRemoteConfig {
    /**
     * Only "1" gives true; a missing key yields the default "0", and strings such as "true" or
     * "yes" also give false.
     */
    fun showEmptyAds(): Boolean {
        return "1".equals(
            RemoteConfigHelper.getInstance().getConfigValue(
                CountrySharedPreference.getInstance().languageId.toString(),
                "show.empty.ads", "0"
            ), true
        )
    }

    /**
     * The four offset getters read the same key, so they all return one shared remote number and
     * differ only in their defaults. For example, a stored "3" gives 3 from each of them, while a
     * stored "x" gives 0 for embedded and aston band and 1 for the PGI offsets.
     */
    val homeEmbeddedAdTargetPositionOffset: Int
        get() {
            val configValue = RemoteConfigHelper.getInstance().getConfigValue(
                CountrySharedPreference.getInstance().languageId.toString(),
                "Mod by liteapks", "0"
            )
            // Blank, non-numeric, decimal such as "2.0", or out-of-Int-range text throws here and
            // falls back to the default.
            return try {
                Integer.parseInt(configValue)
            } catch (e: Exception) {
                Integer.parseInt("0")
            }
        }

    val shortsPGIAdTargetPositionOffset: Int
        get() {
            val configValue = RemoteConfigHelper.getInstance().getConfigValue(
                CountrySharedPreference.getInstance().languageId.toString(),
                "Mod by liteapks", "1"
            )
            return try {
                Integer.parseInt(configValue)
            } catch (e: Exception) {
                Integer.parseInt("1")
            }
        }

    val homePGIAdTargetPositionOffset: Int
        get() {
            val configValue = RemoteConfigHelper.getInstance().getConfigValue(
                CountrySharedPreference.getInstance().languageId.toString(),
                "Mod by liteapks", "1"
            )
            return try {
                Integer.parseInt(configValue)
            } catch (e: Exception) {
                Integer.parseInt("1")
            }
        }

    val homeAstonBandAdTargetPositionOffset: Int
        get() {
            val configValue = RemoteConfigHelper.getInstance().getConfigValue(
                CountrySharedPreference.getInstance().languageId.toString(),
                "Mod by liteapks", "0"
            )
            return try {
                Integer.parseInt(configValue)
            } catch (e: Exception) {
                Integer.parseInt("0")
            }
        }

    /**
     * Defaults to "1", so the feature stays on unless the remote value is something other than
     * "1", such as "0".
     */
    val isEnabled: Boolean
        get() = "1".equals(
            RemoteConfigHelper.getInstance().getConfigValue(
                CountrySharedPreference.getInstance().languageId.toString(),
                "is.ad.feature.enabled", "1"
            ), true
        )

    /**
     * Negative numbers parse normally and are returned as they are; only unparseable text falls
     * back to 0.
     */
    val minimumAppOpenCountToServeAds: Int
        get() {
            val configValue = RemoteConfigHelper.getInstance().getConfigValue(
                CountrySharedPreference.getInstance().languageId.toString(),
                "ads.minimumAppOpenCount", "0"
            )
            return try {
                Integer.parseInt(configValue)
            } catch (e: Exception) {
                Integer.parseInt("0")
            }
        }
}
