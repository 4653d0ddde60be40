package com.sylalix.mobile.analytics;

/**
 * Each tracked event is exactly one of these two kinds.
 */
public enum EventType {
    /**
     * Tracks all events (custom events) which are not page views.
     */
    EVENT,

    /**
     * Only tracks events which are page views (screen views).
     */
    SCREEN_VIEW
}
