/*
 * Holds the screen size and density in a lazily made singleton, beside static dp-to-pixel and
 * sp-to-pixel conversions. The first getInstance call creates the instance and loads the stored
 * metrics from DisplayUtilsSharedPreferences. If nothing is stored yet, it computes them from the
 * system display metrics. The setters overwrite single values in memory only; writing them to
 * preferences is left to whoever calls them. The card and banner heights are derived from the held
 * width.
 */
package com.sylalix.mobile.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.sylalix.mobile.facebook.DisplayUtilsSharedPreferences;

/**
 * The screen metrics, measured once at start (InitialsScreensActivity) and kept in
 * DisplayUtilsSharedPreferences so a later process can refill them; plus dp/sp conversions.
 */
public class DisplayUtils {

    /**
     * Created by the first getInstance call. Because getInstance is synchronized, two threads
     * cannot both create and fill an instance.
     */
    private static DisplayUtils instance;

    private int heightPx;
    private int widthPx;
    private float density;
    private float scaleDensity;
    /**
     * Height and width in dp, that is pixels divided by density.
     */
    private float screenHeightInDp;
    private float screenWidthInDp;
    private float visibleScreenHeight;
    private float visibleScreenHeightMinusBottomNav;
    /**
     * Width over height in dp; zero when the height is zero.
     */
    private float aspectRatio;

    private DisplayUtils() {
    }

    public static synchronized DisplayUtils getInstance() {
        if (instance == null) {
            instance = new DisplayUtils();
            // Filled before it is returned, so callers get it with metrics loaded.
            instance.RefillFromSharedPreferences();
        }
        return instance;
    }

    /** Reloads the metrics stored at the last start, for a process that has not measured them. */
    public void RefillFromSharedPreferences() {
        DisplayUtilsSharedPreferences preferences = DisplayUtilsSharedPreferences.getInstance();
        heightPx = preferences.getHeightPx();
        widthPx = preferences.getWidthPx();
        density = preferences.getDensity();
        scaleDensity = preferences.getScaleDensity();
        screenHeightInDp = preferences.getScreenHeight();
        screenWidthInDp = preferences.getScreenWidth();
        visibleScreenHeight = preferences.getVisibleScreenHeight();
        visibleScreenHeightMinusBottomNav = preferences.getVisibleScreenHeightMinusBottomNav();
        aspectRatio = preferences.getAspectRatio();
        // A stored height of zero is taken to mean nothing was saved. Every field is then
        // recomputed, replacing any other stored values.
        if (heightPx == 0) {
            // Nothing stored yet: the system metrics stand in until the start screen measures.
            android.util.DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            heightPx = metrics.heightPixels;
            widthPx = metrics.widthPixels;
            density = metrics.density;
            scaleDensity = metrics.scaledDensity;
            // Example: 1080 x 2340 px at density 2.75 gives about 392.7 x 850.9 dp.
            screenHeightInDp = heightPx / density;
            screenWidthInDp = widthPx / density;
            // The code takes 20 dp off the dp height for the visible height, then 55 dp more:
            // 850.9 gives 830.9, then 775.9.
            visibleScreenHeight = screenHeightInDp - 20.0f;
            visibleScreenHeightMinusBottomNav = visibleScreenHeight - 55.0f;
            // Avoids dividing by zero if the system reports no height. In the example, 392.7 /
            // 850.9 is about 0.46.
            aspectRatio = screenHeightInDp == 0 ? 0 : screenWidthInDp / screenHeightInDp;
        }
    }

    public static int convertDpToPx(int dp) {
        // Uses the system density, not an activity's resources, and rounds to the nearest pixel: 3
        // dp at density 2.75 is 8.25, so 8 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float convertDpToPx(float dp, Context context) {
        // Gives an unrounded float from the given context's display metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float convertSpToPx(float sp, Context context) {
        // Sp also follows the user's font scale, so the result can differ from the dp conversion
        // of the same number.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getDeviceDisplayWidthInPx(Resources resources) {
        // Reads live metrics from the given resources, not the values held here.
        return resources.getDisplayMetrics().widthPixels;
    }

    public static int getDeviceDisplayHeightInPx(Resources resources) {
        return resources.getDisplayMetrics().heightPixels;
    }

    /** A 16:9 video card across the screen width. */
    public float getDefVideoCardImageHeight() {
        // Example: a 1080 px width gives 607.5 px.
        return widthPx * 9f / 16f;
    }

    /** A 320x50 banner ad scaled to the screen width. */
    public float getDefBannerAdImageHeight() {
        // Example: a 1080 px width gives 168.75 px.
        return widthPx * 50f / 320f;
    }

    public int getHeightPx() {
        return heightPx;
    }

    public void setHeightPx(int heightPx) {
        this.heightPx = heightPx;
    }

    public int getWidthPx() {
        return widthPx;
    }

    public void setWidthPx(int widthPx) {
        this.widthPx = widthPx;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public float getScaleDensity() {
        return scaleDensity;
    }

    public void setScaleDensity(float scaleDensity) {
        this.scaleDensity = scaleDensity;
    }

    public float getScreenHeightInDp() {
        return screenHeightInDp;
    }

    /**
     * Takes a value in dp; its name differs from the getter getScreenHeightInDp.
     */
    public void setScreenHeight(float screenHeightInDp) {
        this.screenHeightInDp = screenHeightInDp;
    }

    public float getScreenWidthInDp() {
        return screenWidthInDp;
    }

    /**
     * Takes a value in dp, the pair of getScreenWidthInDp.
     */
    public void setScreenWidth(float screenWidthInDp) {
        this.screenWidthInDp = screenWidthInDp;
    }

    public float getVisibleScreenHeight() {
        return visibleScreenHeight;
    }

    public void setVisibleScreenHeight(float visibleScreenHeight) {
        this.visibleScreenHeight = visibleScreenHeight;
    }

    public float getVisibleScreenHeightMinusBottomNav() {
        return visibleScreenHeightMinusBottomNav;
    }

    public void setVisibleScreenHeightMinusBottomNav(float visibleScreenHeightMinusBottomNav) {
        this.visibleScreenHeightMinusBottomNav = visibleScreenHeightMinusBottomNav;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
