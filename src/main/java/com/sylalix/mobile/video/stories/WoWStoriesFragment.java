/*
 * Builds the tab strip for a stories screen. It starts with a home tab, adds a trending tab when
 * Util enables it, then requests extra tabs from a remote explore endpoint and appends only the
 * items whose position id is "3". The shared tabs list mixes TabEnum and ExploreItem objects, and
 * addTabsToTheTabLayout labels each kind by its own rule. The class also supplies the page and
 * screen names, the interleave settings read from Util and a fixed ad placement.
 */
package com.sylalix.mobile.video.stories;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import org.json.JSONObject;

public class WoWStoriesFragment extends StoriesFragment {

    /**
     * Fixed when the class loads, unlike PAGE_NAME, which is a public field that callers can
     * reassign.
     */
    private static final String SCREEN_NAME = WoWStoriesFragment.class.getSimpleName();
    public String PAGE_NAME = "popular";

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Left empty, so this screen does nothing when asked to show scroll-to-top.
     */
    @Override
    public void displayScrollToTop(RecyclerView recyclerView) {
    }

    @Override
    public void loadTabs() {
        // Clearing first keeps repeated calls from piling duplicate tabs into the shared list.
        tabs.clear();
        tabs.add(TabEnum.HOME);
        // Local tabs are added before the request, so they always come before any remote tabs.
        if (Util.isWoWTrendingTabEnabled()) {
            tabs.add(TabEnum.TRENDING);
        }

        String url = Util.appendApiKey("https://api.feed.example/pvrest-2/restapi/explore/tabs?" + Util.getDefaultParamsOld());

        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response returns before addTabsToTheTabLayout, so in that case the strip
                // is not redrawn at all.
                if (response == null) {
                    return;
                }
                try {
                    // A parse failure or a null parse result lands in the outer catch and still
                    // falls through to drawing the local tabs.
                    ExploreList exploreList = new Gson().fromJson(response.toString(), ExploreList.class);
                    if (!CollectionUtils.isEmpty(exploreList.getList())) {
                        try {
                            ExploreList filteredList = filterExploreListByTab(exploreList);
                            if (filteredList != null && !CollectionUtils.isEmpty(filteredList.getList())) {
                                tabs.addAll(filteredList.getList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after any parse outcome, so the home tab still shows when the remote data
                // is bad.
                addTabsToTheTabLayout();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error, only the locally added tabs are drawn.
                addTabsToTheTabLayout();
            }
        });
        // The tabs are drawn in the listeners above, once the request completes.
        volleyJsonObjectRequest.fire();

    }

    /**
     * Keeps only the explore items that belong to the WoW tab position.
     */
    private ExploreList filterExploreListByTab(ExploreList exploreList) {
        // Returns null rather than an empty list for missing input, so the caller checks for both.
        if (exploreList == null || exploreList.getList() == null) {
            return null;
        }
        ExploreList filteredExploreList = new ExploreList();
        for (ExploreItem exploreItem : exploreList.getList()) {
            // With the literal on the left, an item with a null position id is skipped and does
            // not throw.
            if ("3".equals(exploreItem.getPositionId())) {
                filteredExploreList.addItem(exploreItem);
            }
        }
        return filteredExploreList;
    }

    @Override
    public void addTabsToTheTabLayout() {

        // A single tab, such as home alone with trending disabled and no remote matches, takes the
        // GONE branch and hides the strip.
        if (!CollectionUtils.isEmpty(tabs) && tabs.size() > 1) {
            if (tabRelLayout != null) {
                tabRelLayout.setVisibility(View.VISIBLE);
            }

            // Drops the old tabs so that a rerun rebuilds the strip instead of appending to it.
            tabLayout.removeAllTabs();

            for (Object obj : tabs) {
                if (obj instanceof TabEnum) {
                    TabEnum tabEnum = (TabEnum) obj;
                    String alaisName = tabEnum.getAlias();
                    // Falls back to the string resource; if the fragment has no activity, the
                    // label stays empty.
                    if (TextUtils.isEmpty(alaisName) && getActivity() != null) {
                        alaisName = getActivity().getString(tabEnum.getNameResId());
                    }
                    tabLayout.addTab(tabLayout.newTab().setText(alaisName).setTag(obj));
                } else if (obj instanceof ExploreItem) {
                    ExploreItem exploreItem = (ExploreItem) obj;
                    String altName = exploreItem.getAltName();
                    if (TextUtils.isEmpty(altName)) {
                        altName = exploreItem.getName();
                    }
                    tabLayout.addTab(tabLayout.newTab().setText(altName).setTag(obj));
                }
            }
            // Any exception stops styling the remaining tabs, but the tabs already added stay in
            // place.
            try {
                //setting tab font and margins
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        TypefaceUtils.setFontRegular(tab.view, AppContext.getInstance().getApplicationContext());
                        ViewGroup.MarginLayoutParams p =
                                (ViewGroup.MarginLayoutParams) tab.view.getLayoutParams();
                        // Ten pixels on the left and right of each tab view.
                        p.setMargins(10, 0, 10, 0);
                        tab.view.requestLayout();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tabRelLayout != null) {
            tabRelLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getInterleaveFeedList1Interval() {
        return Util.getWoWInterleaveFeedInterval();
    }

    @Override
    public int getInterleaveFeedList1StartPosition() {
        return Util.getInterleaveWoWFeedList1StartPosition();
    }

    @Override
    public int getAdPlacement() {
        return 9;
    }
}
