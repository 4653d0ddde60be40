package com.sylalix.mobile.pagination;

/**
 * Gives the URL and the parameters of a list's next page.
 */
public interface URLHelper {
    String getUrl();

    String getParams();
}
