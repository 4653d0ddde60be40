/*
 * Holds a whitelist of seven tracking event names, added once when the class loads; the set is
 * concurrent, so other threads can read it or add names later without extra locking.
 */
package com.sylalix.mobile.analytics;

import com.google.common.collect.Sets;

import java.util.Set;

public class PVEventConfigs
{
    /// if your event not in, add here
    public static final Set<String> ANALYTICS_PV_WHITELISTED_EVENTS = Sets.newConcurrentHashSet();
    /**
     * Runs once on first use of the class, before any caller can read the set.
     */
    static
    {
        ANALYTICS_PV_WHITELISTED_EVENTS.add("trk_post_view_completed");
        ANALYTICS_PV_WHITELISTED_EVENTS.add("trk_video_exit");
        ANALYTICS_PV_WHITELISTED_EVENTS.add("trk_app_launch");
        ANALYTICS_PV_WHITELISTED_EVENTS.add("trk_home_launch");
        ANALYTICS_PV_WHITELISTED_EVENTS.add("trk_share");
        ANALYTICS_PV_WHITELISTED_EVENTS.add("trk_like");
        ANALYTICS_PV_WHITELISTED_EVENTS.add("trk_comment_success");
    }
}
