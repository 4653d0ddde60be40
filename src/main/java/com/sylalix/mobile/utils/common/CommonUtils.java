package com.sylalix.mobile.utils.common;

import android.text.TextUtils;

import androidx.annotation.DimenRes;

import com.sylalix.mobile.appbase.AppContext;

/**
 * Small helpers of the notification code: dimensions in pixels and empty-text checks.
 */
public class CommonUtils {

    /** A dimension resource in whole pixels. */
    public static int getDimension(@DimenRes int resId) {
        return AppContext.getInstance().getResources().getDimensionPixelSize(resId);
    }

    /** Null, empty or only white space. */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || text.trim().isEmpty();
    }
}
