package com.sylalix.mobile.appbase;

/**
 * The two app states, foreground and background.
 */
public enum AppState {
    FOREGROUND,
    BACKGROUND
}
