/*
 * Loads fonts from app assets and keeps them in a static map keyed by asset path. The map is
 * created on the first lookup and shared by every caller until clearCache empties it.
 */
package com.sylalix.mobile.utils.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.sylalix.mobile.appbase.AppContext;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

    private static final String TAG = TypefaceCache.class.getSimpleName();
    private static Map<String, Typeface> typefaces;

    public static void clearCache() {
        if (typefaces != null)
            typefaces.clear();
    }

    /**
     * Loads through the AppContext instance, so callers need no Context of their own.
     */
    public static Typeface getTypeface(String assetPath) {
        return getTypeface(AppContext.getInstance(), assetPath);
    }

    public static Typeface getTypeface(Context context, String assetPath) {

        if (TextUtils.isEmpty(assetPath))
            return null;

        if (typefaces == null) {
            typefaces = new HashMap<String, Typeface>();
        }

        if (!typefaces.containsKey(assetPath)) {
            Typeface typeFace = null;
            try {
                typeFace = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (Exception exception) {
                Log.e(TAG, String.format("Could not load font %s - %s", assetPath, exception.getMessage()));
            }
            // A failed load is stored as null too, so later calls find the key and return null
            // without trying to load the asset again.
            typefaces.put(assetPath, typeFace);
            return typeFace;
        }

        return typefaces.get(assetPath);
    }

}
