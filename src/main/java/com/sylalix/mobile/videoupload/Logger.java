package com.sylalix.mobile.videoupload;

import android.util.Log;

/**
 * Log output of the upload service, filtered by the level set at start-up.
 */
public class Logger {

    public enum LogLevel {
        DEBUG, INFO, ERROR, OFF
    }

    private static final String TAG = "UploadService";
    private static LogLevel logLevel = LogLevel.OFF;

    private Logger() {
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    static void debug(String message) {
        if (logLevel.compareTo(LogLevel.DEBUG) <= 0) {
            Log.d(TAG, message);
        }
    }

    static void info(String message) {
        if (logLevel.compareTo(LogLevel.INFO) <= 0) {
            Log.i(TAG, message);
        }
    }

    static void error(String message, Throwable exception) {
        if (logLevel.compareTo(LogLevel.ERROR) <= 0) {
            Log.e(TAG, message, exception);
        }
    }
}
