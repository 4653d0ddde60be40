/*
 * Tag tab fragment for the current affairs screen that reuses TagFragment, reporting ad placement
 * 3 and page name "ca_tag".
 */
package com.sylalix.mobile.home.navigation.ca;

import com.sylalix.mobile.home.navigation.news.tabs.TagFragment;

public class CATagFragment extends TagFragment {
    private static final String TAG = CATagFragment.class.getSimpleName();
    public final static String PAGE_NAME="ca_tag";

    @Override
    public int getAdPlacement() {
        return 3;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
