/*
 * Lists the app's tabs, each built from a string resource for its label, a name string and an id
 * string. Many constants share one name or id, such as every trailer and photo sub-tab using
 * "trailers-tab", so those strings alone don't identify a constant. An alias field starts null and
 * is set only through setAlias, and every field has a public setter. Enum constants are single
 * shared objects, so a value changed through a setter is seen by all code that uses that constant.
 */
package com.sylalix.mobile.other;

import com.sylalix.mobile.R;

public enum TabEnum {
    /**
     * Arguments are label resource, then name, then id; for these first news tabs name and id are
     * the same string.
     */
    LATEST(R.string.latest, "latest-tab", "latest-tab"),
    TRENDING(R.string.tab_trending, "trending-tab", "trending-tab"),
    RECOMMENDED(R.string.tab_for_you, "recommended-tab", "recommended-tab"),
    FOLLOWS(R.string.tab_for_follows, "follows-tab", "follows-tab"),
    POLITICS(R.string.tab_politics, "politics-tab", "politics-tab"),
    ENTERTAINMENT(R.string.tab_entertainment, "entertainment-tab", "entertainment-tab"),
    SPORTS(R.string.tab_sports, "sports-tab", "sports-tab"),
    BUSINESS(R.string.tab_business, "business-tab", "business-tab"),
    /**
     * From here some constants use an underscored page-style name and a separate hyphenated id, so
     * getName and getId return different strings.
     */
    POPULAR(R.string.popular, "vibe_popular_page", "community-following-tab"),
    VIDEOS(R.string.tab_videos, "home-videos", "videos-tab"),
    NOTIFICATION_LOCAL(R.string.local, "local_notifications_page", "notification-local-tab"),
    /**
     * NOTIFICATION_NEWS uses the same label resource as POPULAR while having its own name and id.
     */
    NOTIFICATION_NEWS(R.string.popular, "news_notifications_page", "notification-news-tab"),
    NOTIFICATION_UPDATES(R.string.updates, "updates_notifications_page", "notification-updates-tab"),
    NOTIFICATION_MESSAGES(R.string.messages, "message_notifications_page", "notification-messages-tab"),
    /**
     * NOTIFICATION_OFFLINE has the same name and id as NOTIFICATION_UPDATES and differs only in
     * its label resource.
     */
    NOTIFICATION_OFFLINE(R.string.saved, "updates_notifications_page", "notification-updates-tab"),

    /**
     * The nine trailer sub-tabs all share "trailers-tab" for name and id; only the label resource
     * differs, movietype_1 to movietype_6 and then lang_7 to lang_9.
     */
    HOLLYWOOD_TRAILERS(R.string.subtab_movietype_1, "trailers-tab", "trailers-tab"),
    TOLLYWOOD_TRAILERS(R.string.subtab_movietype_2, "trailers-tab", "trailers-tab"),
    BOLLYWOOD_TRAILERS(R.string.subtab_movietype_3, "trailers-tab", "trailers-tab"),
    KOLLYWOOD_TRAILERS(R.string.subtab_movietype_4, "trailers-tab", "trailers-tab"),
    SANDALWOOD_TRAILERS(R.string.subtab_movietype_5, "trailers-tab", "trailers-tab"),
    MOLLYWOOD_TRAILERS(R.string.subtab_movietype_6, "trailers-tab", "trailers-tab"),
    BENGALI_TRAILERS(R.string.subtab_lang_7, "trailers-tab", "trailers-tab"),
    MARATHI_TRAILERS(R.string.subtab_lang_8, "trailers-tab", "trailers-tab"),
    GUJARATI_TRAILERS(R.string.subtab_lang_9, "trailers-tab", "trailers-tab"),

    /**
     * Each photo sub-tab carries the same three values as the trailer sub-tab with the same
     * prefix, so HOLLYWOOD_PHOTOS and HOLLYWOOD_TRAILERS differ only as constants.
     */
    HOLLYWOOD_PHOTOS(R.string.subtab_movietype_1, "trailers-tab", "trailers-tab"),
    TOLLYWOOD_PHOTOS(R.string.subtab_movietype_2, "trailers-tab", "trailers-tab"),
    BOLLYWOOD_PHOTOS(R.string.subtab_movietype_3, "trailers-tab", "trailers-tab"),
    KOLLYWOOD_PHOTOS(R.string.subtab_movietype_4, "trailers-tab", "trailers-tab"),
    SANDALWOOD_PHOTOS(R.string.subtab_movietype_5, "trailers-tab", "trailers-tab"),
    MOLLYWOOD_PHOTOS(R.string.subtab_movietype_6, "trailers-tab", "trailers-tab"),
    BENGALI_PHOTOS(R.string.subtab_lang_7, "trailers-tab", "trailers-tab"),
    MARATHI_PHOTOS(R.string.subtab_lang_8, "trailers-tab", "trailers-tab"),
    GUJARATI_PHOTOS(R.string.subtab_lang_9, "trailers-tab", "trailers-tab"),

    /**
     * These three share both name and id, so a match on either string can't tell them apart.
     */
    LIVE_CHANNELS(R.string.tab_live_channels, "live_channels_page", "live-tab"),
    LIVE_EVENTS(R.string.tab_live_events, "live_channels_page", "live-tab"),
    LIVE(R.string.live, "live_channels_page", "live-tab"),
    CHANNELS(R.string.tab_channels, "channels-tab", "channels-tab"),
    PHOTOS(R.string.tab_photos, "photos-tab", "photos-tab"),
    TRAILERS(R.string.tab_trailers, "trailers-tab", "trailers-tab"),

    HOME(R.string.tab_home, "home-tab", "home-tab"),
    /**
     * Current-affairs tabs have differing name and id, for example "ca-quiz-tab" against
     * "current-affairs-quiz-tab".
     */
    CURRENT_AFFAIRS_LATEST(R.string.latest, "ca-home-tab", "current-affairs-latest-tab"),
    CURRENT_AFFAIRS_QUIZ(R.string.quiz, "ca-quiz-tab", "current-affairs-quiz-tab"),
    CURRENT_AFFAIRS_TEST_SERIES(R.string.test_series, "ca-test-series-tab", "current-affairs-test-series-tab"),

    /**
     * All seven job tabs use "all-jobs-tab" for both name and id; only their labels differ.
     */
    ALL_JOBS(R.string.all_jobs, "all-jobs-tab", "all-jobs-tab"),
    LOCAL_JOBS(R.string.local_jobs, "all-jobs-tab", "all-jobs-tab"),
    GOVT_JOBS(R.string.govt_jobs, "all-jobs-tab", "all-jobs-tab"),
    BANK_JOBS(R.string.bank_jobs, "all-jobs-tab", "all-jobs-tab"),
    RAILWAY_JOBS(R.string.railway_jobs, "all-jobs-tab", "all-jobs-tab"),
    PRIVATE_JOBS(R.string.private_jobs, "all-jobs-tab", "all-jobs-tab"),
    JOB_NOTIFICATIONS(R.string.job_notifications, "all-jobs-tab", "all-jobs-tab"),

    /**
     * The feed tabs use a "-feed-tab" name and a shorter id, while LOCAL_ISSUES and ALL_ISSUES
     * below share "all-issues-tab".
     */
    ISSUES_DASHBOARD(R.string.dashboard, "issues-dashboard-tab", "issues-dashboard-tab"),
    LOCAL_ISSUES_FEED(R.string.tab_local, "local-issues-feed-tab", "local-issues-tab"),
    TRENDING_ISSUES_FEED(R.string.tab_trending, "trending-issues-feed-tab", "trending-issues-tab"),
    LATEST_ISSUES_FEED(R.string.latest, "latest-issues-feed-tab", "latest-issues-tab"),
    IMPACT_FEED(R.string.impact, "impact-feed-tab", "impact-tab"),

    LOCAL_ISSUES(R.string.local_issues, "all-issues-tab", "all-issues-tab"),
    ALL_ISSUES(R.string.all_districts, "all-issues-tab", "all-issues-tab"),

    /**
     * Video tabs keep "videos" in the name and "video" in the id, for example "lol-videos-tab"
     * against "lol-video-tab".
     */
    LOL_VIDEOS(R.string.tab_fun, "lol-videos-tab", "lol-video-tab"),
    TECHNOLOGY_VIDEOS(R.string.tab_technology, "technology-videos-tab", "technology-video-tab"),
    LATEST_VIDEOS(R.string.latest, "latest-videos-tab", "latest-video-tab"),
    TRENDING_VIDEOS(R.string.tab_trending, "trending-videos-tab", "trending-video-tab"),
    POLITICS_VIDEOS(R.string.tab_politics, "politics-videos-tab", "politics-video-tab"),
    ENTERTAINMENT_VIDEOS(R.string.tab_entertainment, "entertainment-videos-tab", "entertainment-video-tab"),
    SPORTS_VIDEOS(R.string.tab_sports, "sports-videos-tab", "sports-video-tab"),

    GENRE_HOME(R.string.tab_home, "genre-home-tab", "genre-home-tab"),
    GENRE_VIDEOS(R.string.tab_videos, "genre-videos-tab", "genre-videos-tab"),
    GENRE_LOCAL(R.string.tab_local, "genre-local-tab", "genre-local-tab"),
    GENRE_EXPERTS(R.string.experts, "genre-experts-tab", "genre-experts-tab"),

    TRENDING_TOPICS(R.string.tab_trending_topics, "trending-topics-tab", "trending-topics-tab"),
    TRENDING_ALL_TOPICS(R.string.tab_trending, "trending-all-topics-tab", "trending-all-topics-tab"),
    TOP_PROFILES(R.string.tab_top_profiles, "top-profiles-tab", "top-profiles-tab"),
    FOLLOWING(R.string.tab_following, "following-tab", "following-tab"),

    /**
     * These industry values are reused by the company and product groups below; COMPANY_LATEST and
     * PRODUCT_LATEST carry the same label, name and id as INDUSTRY_LATEST.
     */
    INDUSTRY_LATEST(R.string.tab_industry_latest, "industry-latest-tab", "industry-latest-tab"),
    INDUSTRY_COMPANIES(R.string.tab_industry_company, "industry-companies-tab", "industry-companies-tab"),
    INDUSTRY_PRODUCTS(R.string.tab_industry_products, "industry-products-tab", "industry-products-tab"),
    INDUSTRY_MEDIA_SOURCES(R.string.tab_industry_media_sources, "industry-media-sources-tab", "industry-media-sources-tab"),
    INDUSTRY_TOPICS(R.string.tab_industry_topics, "industry-topics-tab", "industry-topics-tab"),
    INDUSTRY_NEWSPAPERS(R.string.tab_industry_newspapers, "industry-newspapers-tab", "industry-newspapers-tab"),

    COMPANY_LATEST(R.string.tab_industry_latest, "industry-latest-tab", "industry-latest-tab"),
    COMPANY_PRODUCTS(R.string.tab_industry_products, "industry-products-tab", "industry-products-tab"),
    COMPANY_MEDIA_SOURCES(R.string.tab_industry_media_sources, "industry-media-sources-tab", "industry-media-sources-tab"),
    COMPANY_TOPICS(R.string.tab_industry_topics, "industry-topics-tab", "industry-topics-tab"),
    COMPANY_NEWSPAPERS(R.string.tab_industry_newspapers, "industry-newspapers-tab", "industry-newspapers-tab"),

    PRODUCT_LATEST(R.string.tab_industry_latest, "industry-latest-tab", "industry-latest-tab"),
    PRODUCT_MEDIA_SOURCES(R.string.tab_industry_media_sources, "industry-media-sources-tab", "industry-media-sources-tab"),
    PRODUCT_TOPICS(R.string.tab_industry_topics, "industry-topics-tab", "industry-topics-tab"),
    /**
     * PRODUCT_FOLLOWING is the one product tab with its own strings rather than an industry tab's.
     */
    PRODUCT_FOLLOWING(R.string.tab_for_follows, "product-following-tab", "product-following-tab"),
    PRODUCT_NEWSPAPERS(R.string.tab_industry_newspapers, "industry-newspapers-tab", "industry-newspapers-tab"),
    NEWS(R.string.news, "news-videos-tab", "news-tab"),

    /**
     * NEARBY_COMMUNITIES reuses the news label, and NEARBY_EXPERTS carries the same three values
     * as GENRE_EXPERTS.
     */
    NEARBY_COMMUNITIES(R.string.news, "near-by-communities-tab", "near-by-communities-tab"),
    NEARBY_EXPERTS(R.string.experts, "genre-experts-tab", "genre-experts-tab"),
    TRENDING_OVERALL(R.string.overall, "trending-overall-tab", "trending-overall-tab"),
    NEARBY_PEOPLE(R.string.community_tab_people, "near-by-people-tab", "near-by-people-tab"),

    LEADERS(R.string.leaders, "leaders-tab", "leaders-tab"),
    TAGS(R.string.tags, "tags-tab", "tags-tab"),
    COMMUNITIES(R.string.communities, "communities-tab", "communities-tab"),
    CREATORS(R.string.creators, "creators-tab", "creators-tab"),
    SPACE_HOME(R.string.tab_home, "space-home-tab", "space-home-tab"),
    SPACE_TOPICS(R.string.topics_tab, "space-topics-tab", "space-topics-tab"),
    SPACE_POLLS(R.string.polls, "space-polls-tab", "space-polls-tab"),
    /**
     * These take the parties_tab and leaders_tab labels, and the search tabs below reuse the same
     * two labels.
     */
    SPACE_COMPANIES(R.string.parties_tab, "space-company-tab", "space-company-tab"),
    SPACE_PRODUCTS(R.string.leaders_tab, "space-product-tab", "space-product-tab"),

    SPACE_SEARCH_PRODUCTS(R.string.leaders_tab, "space-search-products-tab", "space-search-products-tab"),
    SPACE_SEARCH_COMPANIES(R.string.parties_tab, "space-search-companies-tab", "space-search-companies-tab"),
    SPACE_SEARCH_TOPICS(R.string.topics_tab, "space-search-topics-tab", "space-search-topics-tab"),
    SPACE_SEARCH_POSTS(R.string.posts, "space-search-posts-tab", "space-search-posts-tab");

    /**
     * Taken from the constructor's second argument; setName replaces it for every user of the
     * constant.
     */
    private String name;
    /**
     * The constructor never sets it, so getAlias returns null until setAlias runs.
     */
    private String alias;
    /**
     * Taken from the constructor's third argument.
     */
    private String id;
    private int nameResId;

    /**
     * Parameter order is label, name, id, unlike the field order, so a new constant must pass name
     * before id.
     */
    TabEnum(int nameRes, String name, String id) {
        this.nameResId = nameRes;
        this.name = name;
        this.id = id;
    }
    public String getAlias() {
        return alias;
    }

    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public int getNameResId() {
        return nameResId;
    }


    /**
     * Like every setter here, this changes the shared constant for the whole process, and the
     * value stays until set again.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNameResId(int nameRes) {
        this.nameResId = nameRes;
    }
}
