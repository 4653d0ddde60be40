/*
 * Shows the latest issues across all states. It keeps LocalIssuesFeedFragment's loading,
 * date-range query and bus handling, and swaps only the page name and the base address, which here
 * takes no state segment.
 */
package com.sylalix.mobile.home.navigation.issues;

/**
 * Feed of the latest issues everywhere, optionally within a date range.
 */
public class LatestIssuesFeedFragment extends LocalIssuesFeedFragment {

    public static final String PAGE_NAME = "latest_issues";

    public static LatestIssuesFeedFragment newInstance(String startTs, String endTs) {
        return withRange(new LatestIssuesFeedFragment(), startTs, endTs);
    }

    @Override
    protected String getIssuesFeedUrl() {
        return "https://api.feedservice.example/rest-2/restapi/issues/latest/batch/";
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
