package com.sylalix.mobile.utils;

/**
 * Maps the font-size seek bar (0 to 100) onto a text scale between MIN_RATIO and MAX_RATIO, and
 * back. The midpoint 50 is the default scale 1.15.
 */
public class FontResizeUtils {

    private static final float MIN_RATIO = 0.8f;
    private static final float MAX_RATIO = 1.5f;
    private static final int MAX_PROGRESS = 100;

    public static float getAdjustedValueWithinLimits(int progress) {
        int clamped = Math.max(0, Math.min(MAX_PROGRESS, progress));
        return MIN_RATIO + (MAX_RATIO - MIN_RATIO) * clamped / MAX_PROGRESS;
    }

    public static int getIncrementForAdjustedValue(float ratio) {
        float clamped = Math.max(MIN_RATIO, Math.min(MAX_RATIO, ratio));
        return Math.round((clamped - MIN_RATIO) * MAX_PROGRESS / (MAX_RATIO - MIN_RATIO));
    }
}
