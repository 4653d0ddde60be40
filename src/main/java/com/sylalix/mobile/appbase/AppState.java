package com.sylalix.mobile.appbase;

/**
 * The app states: foreground, background, and may-be-background while a new process has no
 * started activity yet.
 */
public enum AppState {
    FOREGROUND,
    BACKGROUND,
    MAY_BE_BACKGROUND
}
