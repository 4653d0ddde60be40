package com.sylalix.mobile.utils;

import android.util.Log;

/**
 * Logging helpers for the utils: debug messages and exceptions that were caught and handled.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void caughtException(Throwable throwable) {
        Log.e(TAG, "caught exception", throwable);
    }
}
