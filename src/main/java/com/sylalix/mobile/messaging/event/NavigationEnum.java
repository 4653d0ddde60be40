/*
 * Names the screens and sections a navigation event can point to. Ordinals follow declaration
 * order, so reordering changes any stored ordinal.
 */
package com.sylalix.mobile.messaging.event;

public enum NavigationEnum {
    NEWS,
    VIBE,
    TRENDS,
    FOLLOWING,
    DISCOVER,
    PERSONAL_RECOMMENDED,
    PERSONAL_FOLLOWING,
    NOTIFICATIONS,
    VIDEOS,
    PROFILE,
    PROFILE_NEWS,
    PROFILE_QUESTIONS,
    PROFILE_MESSAGES,
    PROFILE_ANSWERS,
    PROFILE_PENDING,
    PROFILE_POCKET,
}
