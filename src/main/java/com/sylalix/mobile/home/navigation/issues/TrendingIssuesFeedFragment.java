/*
 * Shows the trending issues across all states. It keeps LocalIssuesFeedFragment's loading,
 * date-range query and bus handling, and overrides only the base address and the page name.
 */
package com.sylalix.mobile.home.navigation.issues;

/**
 * Feed of the trending issues, optionally within a date range.
 */
public class TrendingIssuesFeedFragment extends LocalIssuesFeedFragment {

    public static final String PAGE_NAME = "trending_issues";

    public static TrendingIssuesFeedFragment newInstance(String startTs, String endTs) {
        return withRange(new TrendingIssuesFeedFragment(), startTs, endTs);
    }

    @Override
    protected String getIssuesFeedUrl() {
        return "https://api.feedservice.example/rest-2/restapi/issues/trending/batch/";
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
