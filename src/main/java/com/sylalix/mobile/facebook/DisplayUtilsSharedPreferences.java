/*
 * Keeps display measurements in a preference file named "displayutils" through one shared wrapper:
 * scale density, density, aspect ratio, pixel and screen sizes, and visible heights. Each setter
 * writes one key, and the matching getter reads it back. Every getter returns 0 when its key has
 * never been written, so a value means nothing until its setter has run.
 */
package com.sylalix.mobile.facebook;

import com.sylalix.mobile.preferences.SharedPreferencesWrapper;

/**
 * Shared preferences for storing information from display utils class
 *
 */
public class DisplayUtilsSharedPreferences {

    /**
     * Name of the backing preference file; renaming it leaves values written under the old name
     * unreachable through this class.
     */
    private static final String FILE_NAME = "displayutils";

    private static final String SCALE_DENSITY = "scale_density";

    private static final String DENSITY = "density";

    private static final String ASPECT_RATIO = "aspect_ratio";

    private static final String WIDTH_PX = "width_px";

    private static final String HEIGHT_PX = "height_px";

    private static final String SCREEN_WIDTH = "screen_width";

    private static final String SCREEN_HEIGHT = "screen_height";

    private static final String VISIBLE_SCREEN_HEIGHT = "visible_screen_height";

    private static final String VISIBLE_CONTENT_HEIGHT = "visible_content_height";

    private static final String VISIBLE_SCREEN_HEIGHT_MINUS_BOTTOM_NAV = "visible_screen_height_minus_bottom_nav";

    /**
     * Eager singleton: the wrapper is created when the class loads, and every caller shares it.
     */
    private static final DisplayUtilsSharedPreferences instance = new DisplayUtilsSharedPreferences();

    private SharedPreferencesWrapper wrapper = null;

    private DisplayUtilsSharedPreferences() {
        wrapper = new SharedPreferencesWrapper(FILE_NAME);
    }

    public static DisplayUtilsSharedPreferences getInstance() {
        return instance;
    }

    /**
     * Like every getter here, this falls back to 0 when the key is absent, so an unset value and a
     * stored 0 look the same.
     */
    public float getAspectRatio() {
        return wrapper.getFloat(ASPECT_RATIO, 0);
    }

    public float getDensity() {
        return wrapper.getFloat(DENSITY, 0);
    }

    public int getHeightPx() {
        return wrapper.getInt(HEIGHT_PX, 0);
    }

    public float getScaleDensity() {
        return wrapper.getFloat(SCALE_DENSITY, 0);
    }

    public float getScreenHeight() {
        return wrapper.getFloat(SCREEN_HEIGHT, 0);
    }

    public float getScreenWidth() {
        return wrapper.getFloat(SCREEN_WIDTH, 0);
    }

    /**
     * Read with getInt because setVisibleContentHeight stores this key with putInt; the int is
     * widened to the float return type.
     */
    public float getVisibleContentHeight() {
        return wrapper.getInt(VISIBLE_CONTENT_HEIGHT, 0);
    }

    public float getVisibleScreenHeight() {
        return wrapper.getFloat(VISIBLE_SCREEN_HEIGHT, 0);
    }

    public float getVisibleScreenHeightMinusBottomNav() {
        return wrapper.getFloat(VISIBLE_SCREEN_HEIGHT_MINUS_BOTTOM_NAV, 0);
    }

    public int getWidthPx() {
        return wrapper.getInt(WIDTH_PX, 0);
    }

    /**
     * Whatever the parameter is called, the value is stored under the aspect-ratio key that
     * getAspectRatio reads.
     */
    public void setAspectRatio(float height) {
        wrapper.putFloat(ASPECT_RATIO, height);
    }

    public void setDensity(float density) {
        wrapper.putFloat(DENSITY, density);
    }

    public void setHeightPx(int heightPx) {
        wrapper.putInt(HEIGHT_PX, heightPx);
    }

    public void setScaleDensity(float scaleDensity) {
        wrapper.putFloat(SCALE_DENSITY, scaleDensity);
    }

    public void setScreenHeight(float height) {
        wrapper.putFloat(SCREEN_HEIGHT, height);
    }

    public void setScreenWidth(float width) {
        wrapper.putFloat(SCREEN_WIDTH, width);
    }

    /**
     * Stored as an int, unlike the other height keys, and read back with getInt.
     */
    public void setVisibleContentHeight(int topOfContent) {
        wrapper.putInt(VISIBLE_CONTENT_HEIGHT, topOfContent);
    }

    public void setVisibleScreenHeight(float visibleScreenHeight) {
        wrapper.putFloat(VISIBLE_SCREEN_HEIGHT, visibleScreenHeight);
    }

    public void setVisibleScreenHeightMinusBottomNav(float visibleScreenHeightMinusBottomNav) {
        wrapper.putFloat(VISIBLE_SCREEN_HEIGHT_MINUS_BOTTOM_NAV, visibleScreenHeightMinusBottomNav);
    }

    public void setWidthPx(int widthPx) {
        wrapper.putInt(WIDTH_PX, widthPx);
    }
}
