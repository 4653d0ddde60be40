/*
 * Resolves video-tuning lookups by string key. It looks first in a static config parsed from JSON
 * held in CountrySharedPreference, and then in default tables from BitrateExpressionKt. One
 * eagerly created instance is shared through getInstance. getStaticConfig parses once and caches
 * the result, so preference changes made after the first successful parse are not seen. Each
 * lookup tries the config map, then a default map, then a fixed fallback.
 */
package com.sylalix.mobile.pvutil.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pvutil.model.entity.upgrade.BitrateExpressionKt;

import java.util.LinkedHashMap;

public class StaticConfigDataProvider {

    private static StaticConfigDataProvider staticDataProvider = new StaticConfigDataProvider();

    /**
     * Cache for the parsed config; it stays null until a non-empty JSON string has been parsed.
     */
    StaticConfig staticConfig = null;

    public static StaticConfigDataProvider getInstance() {
        return staticDataProvider;
    }

    public long getVideoProperties(String key) {
        if (TextUtils.isEmpty(key) || getStaticConfig() == null) {
            // With no key or no config, only the defaults are consulted, and an empty key always
            // returns 0 even though the lookup still runs.
            Long val = BitrateExpressionKt.getVIDEO_PROPERTIES().get(key);
            return TextUtils.isEmpty(key) || val == null ? 0 : val;
        }
        LinkedHashMap<String, Long> videoPropLinkedMap = getStaticConfig().getVideoProperties();
        // A missing or empty config map is replaced by the whole default map. A key absent from a
        // non-empty config map still falls through to the defaults below and then to 0.
        if (videoPropLinkedMap == null || videoPropLinkedMap.isEmpty()) {
            videoPropLinkedMap = BitrateExpressionKt.getVIDEO_PROPERTIES();
        }

        Long videoProp = videoPropLinkedMap.get(key);
        if (videoProp != null) {
            return videoProp;
        }

        videoProp = BitrateExpressionKt.getVIDEO_PROPERTIES().get(key);
        if (videoProp != null) {
            return videoProp;
        }
        return 0;
    }

    public String[] getVideoResolutions(String key) {
        if (TextUtils.isEmpty(key) || getStaticConfig() == null) {
            // Without a key or a config, the answer is always the "slow" row of the defaults.
            return BitrateExpressionKt.getPRELOAD_BANDWIDTH_TO_FALLBACK_RESOLUTION().get("slow");
        }
        LinkedHashMap<String, String[]> fallbackResolutions = getStaticConfig().getMapNetworkBandwidthToFallbackResolutions();
        if (fallbackResolutions == null || fallbackResolutions.isEmpty()) {
            fallbackResolutions = BitrateExpressionKt.getPRELOAD_BANDWIDTH_TO_FALLBACK_RESOLUTION();
        }

        String[] resolutions = fallbackResolutions.get(key);
        // An empty array in the config counts as missing. A key unknown to both maps ends with the
        // "slow" defaults, which can themselves be null.
        if (resolutions == null || resolutions.length == 0) {
            resolutions = BitrateExpressionKt.getPRELOAD_BANDWIDTH_TO_FALLBACK_RESOLUTION().get(key);
        }

        if (resolutions == null) {
            resolutions = BitrateExpressionKt.getPRELOAD_BANDWIDTH_TO_FALLBACK_RESOLUTION().get("slow");
        }

        return resolutions;
    }

    public int getNoOfVideosToBuffer(String key) {
        // Unlike getVideoProperties, no default table is consulted when the key or config is
        // missing; the result is simply 0.
        if (TextUtils.isEmpty(key) || getStaticConfig() == null) {
            return 0;
        }
        LinkedHashMap<String, Integer> preloadingLinkedMap = getStaticConfig().getPreBufferingLimit();
        if (preloadingLinkedMap == null || preloadingLinkedMap.isEmpty()) {
            preloadingLinkedMap = BitrateExpressionKt.getPRELOAD_BUFFERING_LIMIT();
        }

        // A key missing from a non-empty config map gives 0, because the default map is used only
        // when the config map is absent or empty.
        Integer videoPreloadingLimit = preloadingLinkedMap.get(key);
        if (videoPreloadingLimit != null) {
            return videoPreloadingLimit;
        }

        return 0;
    }

    public int getNoOfVideosToBufferDuringWarmup(String key) {
        if (TextUtils.isEmpty(key) || getStaticConfig() == null) {
            return 0;
        }
        LinkedHashMap<String, Integer> linkedMap = getStaticConfig().getPreBufferingWarmupLimit();
        if (linkedMap == null || linkedMap.isEmpty()) {
            linkedMap = BitrateExpressionKt.getPRELOAD_WARMUP_BUFFERING_LIMIT();
        }

        // Same rule as above: a key absent from a non-empty config map yields 0, without
        // consulting the warm-up defaults.
        Integer val = linkedMap.get(key);
        if (val != null) {
            return val;
        }

        return 0;
    }

    public StaticConfig getStaticConfig() {
        String staticConfigString = CountrySharedPreference.getInstance().getStaticConfigData();
        // The preference is read on every call but parsed only while the cache is null. Malformed
        // JSON makes Gson throw, so any lookup that triggers the first parse can raise that
        // exception to its caller.
        if (staticConfig == null && !TextUtils.isEmpty(staticConfigString)) {
            Gson gson = new Gson();
            staticConfig = gson.fromJson(staticConfigString, StaticConfig.class);
        }
        return staticConfig;
    }
}
