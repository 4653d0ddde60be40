/*
 * A tabbed photos screen with one tab per language name that Util.getSupportedLangsForTrailers
 * returns. The tabs follow the order of that list. It supplies the page name, title and screen
 * name that SimpleTabActivity asks for, and logs a screen view each time it resumes.
 */
package com.sylalix.mobile.photos;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.other.SimpleTabActivity;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotosActivity extends SimpleTabActivity {
    public static final String PAGE_NAME = "photos";


    private static final String TAG = PhotosActivity.class.getSimpleName();

    @Override
    public List<Object> getDefaultTabs() {
        // Kept as a raw List so TabEnum values can be returned as List<Object>.
        List tabsList = new ArrayList<>();
        List<String> supportedLanguages = new ArrayList<>();
        String[] supportedLangs = Util.getSupportedLangsForTrailers();
        // A null or empty array falls back to "all", which gives a single PHOTOS tab.
        if(supportedLangs != null && supportedLangs.length != 0){
            supportedLanguages.addAll(Arrays.asList(supportedLangs));
        }else {
            supportedLanguages.add("all");
        }
        // Names are matched exactly and case-sensitively. Unknown names add no tab, and repeated
        // names add the tab again. For example, {"bollywood", "xyz", "hollywood"} gives
        // BOLLYWOOD_PHOTOS followed by HOLLYWOOD_PHOTOS.
        for (String language : supportedLanguages) {
            switch (language) {
                case "all":
                    tabsList.add(TabEnum.PHOTOS);
                    break;
                case "bollywood":
                    tabsList.add(TabEnum.BOLLYWOOD_PHOTOS);
                    break;
                case "kollywood":
                    tabsList.add(TabEnum.KOLLYWOOD_PHOTOS);
                    break;
                case "tollywood":
                    tabsList.add(TabEnum.TOLLYWOOD_PHOTOS);
                    break;
                case "sandalwood":
                    tabsList.add(TabEnum.SANDALWOOD_PHOTOS);
                    break;
                case "mollywood":
                    tabsList.add(TabEnum.MOLLYWOOD_PHOTOS);
                    break;
                case "hollywood":
                    tabsList.add(TabEnum.HOLLYWOOD_PHOTOS);
                    break;
                case "bengali":
                    tabsList.add(TabEnum.BENGALI_PHOTOS);
                    break;
                case "marathi":
                    tabsList.add(TabEnum.MARATHI_PHOTOS);
                    break;
                case "gujarati":
                    tabsList.add(TabEnum.GUJARATI_PHOTOS);
                    break;
                default:

            }
        }
        return tabsList;
    }

    @Override
    public String getScreenName() {
        // Returns the class's simple name, while analytics in onResume uses PAGE_NAME.
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public int getHeaderTitle() {
        return R.string.tab_photos;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
