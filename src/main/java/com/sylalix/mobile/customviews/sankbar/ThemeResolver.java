/*
 * Reads one color or pixel dimension from the context's current theme attribute, falling back to a
 * caller-given default when the attribute cannot supply it.
 */
package com.sylalix.mobile.customviews.sankbar;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;

public class ThemeResolver {

    /**
     * Uses 0 as the fallback color when the attribute is unset.
     */
    public static int getColor(Context context, @AttrRes int attr) {
        return getColor(context, attr, 0);
    }

    public static int getColor(Context context, @AttrRes int attr, int defRes) {
        // The styled-attributes array holds only the requested attribute, so its value sits at
        // index 0; the finally block recycles the array even if reading throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return typedArray.getColor(0, defRes);
        } finally {
            typedArray.recycle();
        }
    }

    public static int getDimen(Context context, @AttrRes int attr, int defRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // Returns the dimension in whole pixels, or defRes when the attribute has no value.
            return typedArray.getDimensionPixelSize(0, defRes);
        } finally {
            typedArray.recycle();
        }
    }
}
