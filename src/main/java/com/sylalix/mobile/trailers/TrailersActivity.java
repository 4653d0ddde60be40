/*
 * Builds the trailers screen's tab list from the trailer language ids that Util supplies, mapping
 * each known id to a TabEnum. When no ids are supplied it falls back to a single TRAILERS tab. The
 * SimpleTabActivity base calls the overridden hooks for tabs, title, screen name and page name.
 * onResume logs a screen view under PAGE_NAME each time the screen comes back.
 */
package com.sylalix.mobile.trailers;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.other.SimpleTabActivity;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrailersActivity extends SimpleTabActivity {
    private static final String TAG = TrailersActivity.class.getSimpleName();
    public static final String PAGE_NAME = "trailers";

    @Override
    public List<Object> getDefaultTabs() {
        // The list is typed List<Object> to match the base signature, but every element added here
        // is a TabEnum.
        List<Object> tabEnumList = new ArrayList<>();
        List<String> languages = new ArrayList<>();
        String[] languageIds = Util.getSupportedLangsForTrailers();

        // A null or empty array means no languages are configured, so "all" is used and the screen
        // still gets exactly one general TRAILERS tab.
        if(languageIds != null && languageIds.length != 0) {
            languages.addAll(Arrays.asList(languageIds));
        } else {
            languages.add("all");
        }

        // Tabs follow the order of the ids. The string switch is case-sensitive, so an id with no
        // matching case adds no tab. For example, {"bollywood", "xyz"} yields only
        // BOLLYWOOD_TRAILERS. If every id is unknown, the returned list is empty.
        for(String language: languages) {
            switch (language) {
                case "all":
                    tabEnumList.add(TabEnum.TRAILERS);
                    break;
                case "tollywood":
                    tabEnumList.add(TabEnum.TOLLYWOOD_TRAILERS);
                    break;
                case "bollywood":
                    tabEnumList.add(TabEnum.BOLLYWOOD_TRAILERS);
                    break;
                case "kollywood":
                    tabEnumList.add(TabEnum.KOLLYWOOD_TRAILERS);
                    break;
                case "hollywood":
                    tabEnumList.add(TabEnum.HOLLYWOOD_TRAILERS);
                    break;
                case "sandalwood":
                    tabEnumList.add(TabEnum.SANDALWOOD_TRAILERS);
                    break;
                case "mollywood":
                    tabEnumList.add(TabEnum.MOLLYWOOD_TRAILERS);
                    break;
                case "bengali":
                    tabEnumList.add(TabEnum.BENGALI_TRAILERS);
                    break;
                case "marathi":
                    tabEnumList.add(TabEnum.MARATHI_TRAILERS);
                    break;
                case "gujarati":
                    tabEnumList.add(TabEnum.GUJARATI_TRAILERS);
                    break;
                default:
                    break;
            }
        }
        return tabEnumList;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume rather than once at creation, so coming back from another
        // screen logs a new view.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME,  null);
    }

    @Override
    public int getHeaderTitle() {
        return R.string.tab_trailers;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
