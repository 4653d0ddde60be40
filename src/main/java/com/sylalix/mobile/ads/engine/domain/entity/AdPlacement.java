package com.sylalix.mobile.ads.engine.domain.entity;

/**
 * A Java interface, so that an enum can implement getName (Kotlin's Enum.name is final) while
 * Kotlin callers still read placement.name and placement.isDefaultConfig.
 */
public interface AdPlacement {
    /**
     * Implementations that don't override get an empty name and a default-config flag of true.
     */
    default String getName() {
        return "";
    }

    default boolean isDefaultConfig() {
        return true;
    }

    AdPlacementConfig config();

    AdPlacementType type();
}
