/*
 * Supplies network-tuning values: a percentile, weights, capture windows, bitrate expressions and
 * a provider-quality list. Each value comes from the NetworkConfig inside the current static
 * config when one exists, and otherwise from the static fields of this class. Every getter goes
 * through getNetworkConfigValues, which asks StaticConfigDataProvider's shared instance. A value
 * therefore reflects whatever static config that provider has loaded at call time.
 */
package com.sylalix.mobile.pvutil.helper;

import com.sylalix.mobile.pvutil.model.entity.upgrade.BitrateExpression;
import com.sylalix.mobile.pvutil.model.entity.upgrade.NetworkConfig;
import com.sylalix.mobile.pvutil.model.entity.upgrade.NetworkProviderQuality;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NetworkConfigHelper {

    /**
     * Fallbacks used while no NetworkConfig is available. The non-final fields can be reassigned
     * from elsewhere, which changes the fallback for every caller.
     */
    public static float percentile = 0.5f;
    public static final long cardTransitionThresholdSec = 0;
    public static long lifetimeBitrateCaptureWindowSec = 0;
    public static int exoSlidingPercentileMaxWeight = 3900;
    public static double exoWeightage = 0;
    public static double networkWeightage = 0;
    @Nullable
    public static BitrateExpression bitrateExpressionV2 = null;
    @NotNull
    public static BitrateExpression bitrateExpression;
    @NotNull
    public static BitrateExpression bitrateExpressionException;
    @Nullable
    public static final List<NetworkProviderQuality> networkProviderQuality = null;

    public static float getExoPercentile() {
        // The config lookup runs again for the return value instead of being held in a local.
        if (getNetworkConfigValues() != null)
            return getNetworkConfigValues().getSpPercentile();
        return percentile;
    }

    public static long getCardTransitionThresholdSec() {
        if (getNetworkConfigValues() != null)
            return getNetworkConfigValues().getCardTransitionThresholdSec();
        return cardTransitionThresholdSec;
    }

    public static long getLifetimeBitrateCaptureWindowSec() {
        if (getNetworkConfigValues() != null)
            return getNetworkConfigValues().getLifetimeBitrateCaptureWindowSec();
        return lifetimeBitrateCaptureWindowSec;
    }

    public static int getExoSlidingPercentileMaxWeight() {
        if (getNetworkConfigValues() != null)
            return getNetworkConfigValues().getExoSlidingPercentileMaxWeight();
        return exoSlidingPercentileMaxWeight;
    }

    public static double getExoWeightage() {
        if (getNetworkConfigValues() != null)
            return getNetworkConfigValues().getExoWeightage();
        return exoWeightage;
    }

    @Nullable
    public static List<NetworkProviderQuality> getNetworkProviderQuality() {
        if (getNetworkConfigValues() != null)
            return getNetworkConfigValues().getNetworkProviderQuality();
        return networkProviderQuality;
    }

    public static double getNetworkWeightage() {
        if (getNetworkConfigValues() != null)
            return getNetworkConfigValues().getNetworkWeightage();
        return networkWeightage;
    }

    @Nullable
    public static BitrateExpression getBitrateExpressionV2() {
        if (getNetworkConfigValues() != null)
            return getNetworkConfigValues().getBitrateExpressionV2();
        return bitrateExpressionV2;
    }

    @NotNull
    public static BitrateExpression getBitrateExpression() {
        if (getNetworkConfigValues() != null)
            return getNetworkConfigValues().getBitrateExpression();
        return bitrateExpression;
    }

    @NotNull
    public static BitrateExpression getBitrateExpressionException() {
        if (getNetworkConfigValues() != null)
            return getNetworkConfigValues().getBitrateExpressionException();
        return bitrateExpressionException;
    }

    /**
     * Returns null when the provider has no parsed static config, for example when no JSON is
     * stored, or when the parsed config carries no network section. In either case every getter
     * above uses its field fallback.
     */
    public static NetworkConfig getNetworkConfigValues() {
        if (StaticConfigDataProvider.getInstance() != null && StaticConfigDataProvider.getInstance().getStaticConfig() != null) {
            return StaticConfigDataProvider.getInstance().getStaticConfig().getNetworkConfig();
        }
        return null;
    }
}
