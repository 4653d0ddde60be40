/*
 * Builds one process-wide set of analytics event-name strings, filled once by the static
 * initializer when the class is first initialized. The class has no methods, so other code reads
 * or changes the public set directly. Most entries are literal strings. Three entries are computed
 * through AnalyticsUtil.getEventName, so their exact text depends on that method. Membership is
 * plain string equality in a hash-based set: order of insertion, grouping and repeated adds have
 * no effect on which names count as members.
 */
package com.sylalix.mobile.analytics;

import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Holds no instance state; the only member is the static set below, so the class is never
 * instantiated by its own code.
 */
public class NhEventSDKConfigs {
    /**
     * Guava's concurrent set allows add, remove and contains from any thread without extra
     * locking, and iteration does not fail if the set changes meanwhile. It rejects null elements
     * with a NullPointerException. The final modifier fixes only the reference, so any code can
     * still add or remove names at run time, and those changes last only until the process
     * restarts.
     */
    public static final Set<String> ANALYTICS_SDK_WHITELISTED_EVENTS = Sets.newConcurrentHashSet();
    static {
        // Matching is exact and case-sensitive. A lookup of "trk_app_launch" finds this entry, but
        // "TRK_APP_LAUNCH" or "trk_app_launch_x" does not, because a set does no prefix or case
        // folding.
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_first_app_launch");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_launch");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_intro_language");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_intro_location");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_video_play");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_video_start");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_video_pause");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_video_exit");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_video_completed");
        // "trk_post_view" and "trk_post" below are separate entries. Listing one does not cover
        // the other or any longer name that starts with it.
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_post_view");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_post_view_completed");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_post");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_post_completed");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_follow");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_notification_received");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_notification_click");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_community_location");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_deep_link");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_terms_and_conditions");
        // These two names, and the AD_ names further down, are the only literal entries without
        // the trk_ prefix. They are stored exactly as written.
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("page_view_start");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("page_view_stop");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_background");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_foreground");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_open_date");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_appsflyer_init_failed");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_appsflyer_init_success");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_auto_play");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_choose_location");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_day1_app_launch");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_detect_current_location");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_discover_genre");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_discover_trending_post");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_discover_trending_profile");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_discover_trending_topic");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_district");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_home_launch");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_intro_district");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_intro_mandal");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_intro_state");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_like");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_location");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_mandal");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_member_profile");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_moe_registration");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_mute_unmute");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_nearby_tab_get_location");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_new_token_received");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_new_token_updated");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_play_next");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_play_next_cancel");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_pn_settings");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_pull_notification_service_triggered");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_recommendation_location");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_registration_complete");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_registration_init");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_session_start");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_share");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_splash_finish");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_state");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_video_fullscreen");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_video_link_share");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_language_selection");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_discover");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_discover_tab");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_group");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_intro_location_close");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_intro_location_init");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_intro_location_init_done");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_menu");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_nearby");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_nearby_location");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_nearby_tab");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_web_detail");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_vibe");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_vibe_tab");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_tag_activity");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_registration_init_with_code");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_profile_app_language_selection");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_post_compose_start");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_popular");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_popular_tab");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_following");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_following_tab");
        // These three values come from AnalyticsUtil.getEventName at class-initialization time.
        // Whatever strings it returns become the whitelisted names, so changing that method
        // changes the set. If it returned null, this add would throw NullPointerException inside
        // the static initializer. Class initialization would then fail with
        // ExceptionInInitializerError, and later uses of the class would fail too. If a result
        // equals a literal already added, the add is a no-op.
        ANALYTICS_SDK_WHITELISTED_EVENTS.add(AnalyticsUtil.getEventName("notifications_local"));
        ANALYTICS_SDK_WHITELISTED_EVENTS.add(AnalyticsUtil.getEventName("notifications_news"));
        ANALYTICS_SDK_WHITELISTED_EVENTS.add(AnalyticsUtil.getEventName("notifications_updates"));
        // Adding a name that is already present leaves the set unchanged. Moving or repeating
        // lines in this block therefore never changes membership, and hash ordering means
        // insertion order is not kept either.
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_profile_edit");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_phone_number_view_shown");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_phone_number_view_click");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_phone_number_view_failure");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_phone_number_view_success");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_phone_number_view_close");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_phone_number_view_back");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_fetch_feed_success");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_fetch_feed_failure");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_fetch_feed_request");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_fetch_feed_no_network");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_fetch_feed_trigger");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_rating_feedback_popup");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_rating_successful");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_rating_playstore_popup");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_rating_no");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_rating_yes");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_rating_popup_dismiss");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_rating_popup");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_rating_feedback_successful");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_show_update_click");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_notification_fetch_failure");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_daily_dose_view");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_home_launch_no_network");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_registration_failed");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_location_change_bottomsheet_no");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_location_change_bottomsheet_yes");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_location_change_bottomsheet_shown");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_location_change_tooltip_shown");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_prefill_time_taken");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_whatsapp_sub");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_whatsapp_float_shown");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_whatsapp_float_click");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_discover_card");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_discover_card_item_click");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_trending_videos_list");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_snackbar_shown");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_snackbar_shown_swipe");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_snackbar_disabled");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_snackbar_item_click");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_community_location_fetch_triggered");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_community_location_fetch_success");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_post_block");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_comment_block");

        // The blank lines only group the layout; every add goes into the same set with the same
        // effect.
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_exit_popup_shown");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_exit_popup_yes");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_exit_popup_no");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_back_click");

        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_data_safety_bottomsheet_shown");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_data_safety_bottomsheet_yes");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_app_data_safety_bottomsheet_no");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_select_app_to_share");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_selected_app_to_share");

        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_swipeup_impression");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_swipeup_disappear");
        // Spelling must match the logged name character for character. This entry is "swipe_up",
        // while its neighbours use "swipeup", so a lookup of "trk_swipeup_error" would not find
        // it.
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_swipe_up_error");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_user_swipeup");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_notif_card_reco_feed_success");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_notif_card_reco_feed_trigger");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_reco_feed_click");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_notif_card_reco_feed_failure");

        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_reco_card_feed_shown");

        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_network_toast_shown");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_network_toast_click");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_network_toast_dismiss");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_video_download_start");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_video_download_complete");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_video_download_fail");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_no_offline_videos");

        // The AD_ names are upper case. Because matching is case-sensitive, a lookup of "ad_click"
        // misses "AD_CLICK". This differs from the equalsIgnoreCase checks in PVEventsLogger.
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_CONFIG");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_COMMAND_GET_ADS");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_COMMAND_GET_NEXT_AD");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_FIRE_REQUEST");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_COMMAND_GET_ADS_RESULT");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_COMMAND_GET_NEXT_AD_RESULT");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_DIRTY");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_ERROR");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_INVALID");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_RECEIVED_ACK");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_MEDIA_DOWNLOADED");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_READY");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_FALLBACK_REQUESTED");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_CREATED");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_IMPRESSION");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_CLICK");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_ARBITRARY_LINK_CLICK");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_VANISH");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_EXPIRED");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_REMOVED");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("AD_CTA_PAGE_TIME_SPENT");
        // Names added after the AD_ block are ordinary members; position in the initializer has no
        // bearing on lookups.
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_repost_notification");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_scroll_stuck");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_videos_handshake_request");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_videos_handshake_success");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_videos_handshake_failure");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_videos_api_request");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_videos_api_success");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_videos_api_failure");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_video_removed_ttl_expired");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_video_removed_viewed");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_offline_videos_shown");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_regular_videos_shown");
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_available_offline_video");
        // Edits to this list take effect only when the class is loaded again, since the set is
        // built once per class initialization.
        ANALYTICS_SDK_WHITELISTED_EVENTS.add("trk_help");
    }
}
