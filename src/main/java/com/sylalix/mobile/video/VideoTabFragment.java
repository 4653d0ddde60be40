/*
 * Shows a tabbed video feed in a recycler list, with fixed tabs followed by explore items taken
 * from the labels database. onCreateView binds the views, sets up the adapter, builds the tabs and
 * starts the first load. Selecting a tab stores its tag in currentTab, tears down active players
 * and reloads. getMainFeedUrl maps currentTab to an endpoint and query list held in the inherited
 * mainFeedUrl and mainFeedQParams fields, which getPullToRequestUrl then reuses, so it needs a
 * prior getMainFeedUrl call. Lifecycle callbacks pause or destroy the static players in
 * AutoPlayVideoBinder, and event bus registration follows the fragment's visibility.
 */
package com.sylalix.mobile.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.network.retrofit.NetworkResponseHandler;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

public class VideoTabFragment extends DefaultRecyclerViewFragment implements IFragmentManager, NetworkResponseHandler.ResponseHandlerListener {

    /**
     * Also returned as the screen name.
     */
    private final static String TAG = VideoTabFragment.class.getSimpleName();

    @BindView(R.id.btnBack)
    public ImageButton btnBack;

    @BindView(R.id.action_bar_layout)
    RelativeLayout actionBarLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Sent as the "pagename" query parameter and handed to the adapter, so feed requests and cards
     * share one page identity.
     */
    public static final String PAGE_NAME = "videos_list";

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Filled from the "source.page" argument in onCreateView when arguments exist.
     */
    private String sourcePage;

    /**
     * Last value passed to onHiddenChanged. onPause and onDetach skip pausing the exo player while
     * hidden, because hiding already ran unbindViews(true), which pauses and removes it.
     */
    private boolean fragStateHidden;

    @BindView(R.id.tabLayout)
    RelativeLayout tabRelLayout;

    /**
     * Looked up by id in onCreateView rather than bound, and holds one tab per entry of tabs.
     */
    private TabLayout tabLayout;

    /**
     * Tag of the selected tab, either a TabEnum or an ExploreItem. While it is null or any other
     * type, getMainFeedUrl falls back to the latest-videos endpoint.
     */
    private Object currentTab = null;

    /**
     * Ordered tab tags; tab i in tabLayout carries tabs.get(i) as its tag.
     */
    public List<Object> tabs = new ArrayList<Object>();

    // Keeps only the explore items placed at position "6"
    private ExploreList filterExploreListByTab(ExploreList exploreList) {
        // Returns null when the input or its list is null, otherwise a list that may be empty;
        // loadTabs treats both results as no explore tabs.
        if (exploreList != null && exploreList.getList() != null) {
            ExploreList newExploreList = new ExploreList();
            for (ExploreItem item : exploreList.getList()) {
                if ("6".equals(item.getPositionId())) {
                    newExploreList.addItem(item);
                }
            }
            return newExploreList;
        }
        return null;
    }

    /**
     * With remove true, the YouTube and exo player fragments are removed with a fade and their
     * static references nulled, so later checks skip them. The YouTube player is paused whether or
     * not remove is set. Any exception is printed and swallowed so a tab switch or visibility
     * change still goes on.
     */
    private void unbindViews(boolean remove) {
        try {
            if (remove && AutoPlayVideoBinder.youTubePlayerFragment != null && getSupportFragmentManager() != null) {
                getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).remove(AutoPlayVideoBinder.youTubePlayerFragment).commit();
                AutoPlayVideoBinder.youTubePlayerFragment = null;
            }
            if (remove && AutoPlayVideoBinder.exoPlayerViewFragment != null) {
                // The exo player is paused before its fragment is removed, so playback stops even
                // if no fragment manager is available.
                AutoPlayVideoBinder.exoPlayerViewFragment.onPause();
                if (getSupportFragmentManager() != null) {
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).remove(AutoPlayVideoBinder.exoPlayerViewFragment).commit();
                    // Nulled only inside the manager check, so without a manager the reference
                    // stays set and paused.
                    AutoPlayVideoBinder.exoPlayerViewFragment = null;
                }
            }
            if (AutoPlayVideoBinder.youTubePlayer != null) {
                AutoPlayVideoBinder.youTubePlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // getFragmentManager can return null while detached, which is why unbindViews checks it
        // before each transaction.
        return getFragmentManager();
    }

    @Override
    public int getAdInterval() {
        return Util.getVideoTabAdInterval();
    }

    @Override
    public int getAdPlacement() {
        return 7;
    }

    @Override
    public CommunityPostVideoPlayer getVideoPlayer() {
        return CommunityPostVideoPlayer.get();
    }

    @Override
    public String getCardType() {
        return "video_list";
    }

    public MainFeedRecyclerViewAdapter getAdapter(IFragmentManager iFragmentManager) {
        // Clearing the pool stops view holders recycled under an earlier adapter from being reused
        // by the new one.
        mRecyclerView.getRecycledViewPool().clear();
        // The adapter shares masterList with the base class, and toString() passes this fragment
        // instance's identity.
        MainFeedRecyclerViewAdapter adapter = new MainFeedRecyclerViewAdapter(getActivity(), masterList, getPageName(),
                toString(), iFragmentManager, FragmentType.FRAGMENT_VIDEO_TAB);
        adapter.setNewsItemClickListener(this);
        adapter.setCardType(getCardType());
        return adapter;
    }

    @Override
    public boolean hasPrefill() {
        return true;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return true;
    }

    @Override
    public String getPullToRequestUrl(String etag, String batch) {
        // Only the etag is overwritten. The merged list is stored back into mainFeedQParams, so
        // later pulls keep the new etag and the tab's other parameters.
        List<NameValuePair> pullToRequestParams = new ArrayList<>();
        pullToRequestParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams = Util.overwriteParams(mainFeedQParams, pullToRequestParams);
        // Returns null until getMainFeedUrl has set mainFeedUrl.
        if (!TextUtils.isEmpty(mainFeedUrl)) {
            return Util.buildUrl(mainFeedUrl, batch, mainFeedQParams);
        }
        return null;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return true;
    }

    @Override
    public String getMainFeedUrl(String batchId) {
        // Rebuilt on each call, so parameters from the previous tab never leak. It starts with
        // etag, newstype and pagename, and a branch may add more; POLITICS, for example, uses the
        // posts/latest base with genre=2 and the batch id.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("newstype", "video"));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        // Only a "list-large" item whose URL lacks a {batchid} placeholder turns this off.
        boolean extractBatchId = true;
        if (currentTab instanceof TabEnum) {
            TabEnum tabEnum = (TabEnum) currentTab;
            switch (tabEnum) {
                case LATEST: {
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    break;
                }
                case TRENDING: {
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/trending/batch/";
                    break;
                }
                case RECOMMENDED: {
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/videos/batch/";
                    break;
                }
                case POLITICS: {
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
                    mainFeedQParams.add(Util.getNameValuePair("genre", "2"));
                    break;
                }
                case ENTERTAINMENT: {
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
                    mainFeedQParams.add(Util.getNameValuePair("genre", "3"));
                    break;
                }
                case LIVE: {
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/livechannels/batch/";
                    break;
                }
                default: {
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    break;
                }
            }
        } else if (currentTab instanceof ExploreItem) {
            ExploreItem exploreItem = (ExploreItem) currentTab;
            String activity = exploreItem.getActivity();
            // A null activity would make the string switch throw NullPointerException, so null and
            // empty values are mapped to "unknown", which lands in the default case.
            if (TextUtils.isEmpty(activity)) {
                activity = "unknown";
            }
            // The parsed map may be null, so each branch checks it before reading "id".
            Map<String, String> params = Utils.stringToParams(exploreItem.getActivityParams());
            switch (activity) {
                case "genre": {
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
                    if (params != null && params.size() > 0) {
                        mainFeedQParams.add(Util.getNameValuePair("genre", params.get("id")));
                    }
                    break;
                }
                case "tag": {
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/tagged/batch/";
                    if (params != null && params.size() > 0) {
                        mainFeedQParams.add(Util.getNameValuePair("id", params.get("id")));
                    }
                    break;
                }
                case "list-large": {
                    // Uses the endpoint and extra parameters that come with the explore item; with
                    // no URL it falls back to the latest-videos endpoint.
                    String activityAPIUrl = exploreItem.getActivityAPIUrl();
                    if (!TextUtils.isEmpty(activityAPIUrl)) {
                        Map<String, String> apiParams = Utils.stringToParams(exploreItem.getActivityAPIParams());
                        if (apiParams != null && apiParams.size() > 0) {
                            // Each API parameter is appended after the base three, so a key such
                            // as "etag" can appear twice.
                            for (Map.Entry<String, String> entry : apiParams.entrySet()) {
                                mainFeedQParams.add(Util.getNameValuePair(entry.getKey(), entry.getValue()));
                            }
                        }
                        // URLs without a {batchid} placeholder are used without a batch id
                        if (activityAPIUrl.contains("{batchid}")) {
                            // Cuts the URL at the placeholder, dropping it and everything after
                            // it. For example, ".../feed/{batchid}" becomes ".../feed/", and the
                            // batch id is then passed to buildUrl.
                            mainFeedUrl = activityAPIUrl.substring(0, activityAPIUrl.indexOf("{batchid}"));
                            extractBatchId = true;
                        } else {
                            mainFeedUrl = activityAPIUrl;
                            extractBatchId = false;
                        }
                    } else {
                        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    }
                    break;
                }
                default: {
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    break;
                }
            }
        } else {
            mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
        }
        // Chooses the buildUrl overload with or without the batch id.
        if (extractBatchId) {
            return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
        } else {
            return Util.buildUrl(mainFeedUrl, mainFeedQParams);
        }
    }

    @Override
    public String getAlternateFeedListUrl(String batchId) {
        //no alt list for tab
        if ("home".equals(currentTab)) {
            alternateFeedListUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/il1/batch/";
            alternateFeedListQParams = new ArrayList<>();
            alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
            alternateFeedListQParams.add(Util.getNameValuePair("newstype", "video"));
            return Util.buildUrl(alternateFeedListUrl, batchId, alternateFeedListQParams);
        }
        return null;
    }

    @Override
    public String getAlternateFeedSliderUrl(String batchId) {
        // no alt slider for tab
        if ("home".equals(currentTab)) {
            // Same pattern as the list URL: fresh parameters on each call, pagename and newstype
            // only.
            alternateFeedSliderUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/interleaveslider/batch/";
            alternateFeedSliderQParams = new ArrayList<>();
            alternateFeedSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));
            alternateFeedSliderQParams.add(Util.getNameValuePair("newstype", "video"));
            return Util.buildUrl(alternateFeedSliderUrl, batchId, alternateFeedSliderQParams);
        }
        return null;
    }

    /**
     * Fixed tabs come first, then the position "6" explore items, or POLITICS and ENTERTAINMENT
     * when there are none. This clears tabs before filling it.
     */
    public void loadTabs() {
        // Cleared first so repeated calls do not duplicate tabs.
        tabs.clear();
        tabs.add(TabEnum.LATEST);
        tabs.add(TabEnum.LIVE);
        tabs.add(TabEnum.TRENDING);
        ExploreList exploreList = filterExploreListByTab(LabelsDatabase.getInstance().getExploreList());
        // An empty or null filtered list brings in the two fixed genre tabs instead of explore
        // items.
        if (exploreList == null || CollectionUtils.isEmpty(exploreList.getList())) {
            tabs.add(TabEnum.POLITICS);
            tabs.add(TabEnum.ENTERTAINMENT);
        } else {
            tabs.addAll(exploreList.getList());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        ButterKnife.bind(this, view);
        // Resets base-class state on every view creation, together with the static isBoundAtFirst
        // flag below.
        resetAtomicBooleans();
        AutoPlayVideosActivity.isBoundAtFirst = false;
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) ((Toolbar) view.findViewById(R.id.toolbar)).getLayoutParams();
        // Snap makes the toolbar settle fully shown or hidden instead of stopping part way.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        tabRelLayout.setLayoutParams(tabParams);
        setRecyclerView();
        // setupAdapter reuses an existing adapter, so recreating the view keeps the same adapter
        // and masterList.
        setupAdapter(this);
        if (getArguments() != null) {
            sourcePage = getArguments().getString("source.page");
        }

        actionBarLayout.setVisibility(View.GONE);

        tabLayout = (TabLayout) view.findViewById(R.id.tabs);

        loadTabs();

        for (Object tab : tabs) {
            if (tab instanceof TabEnum) {
                TabEnum tabEnum = (TabEnum) tab;
                String tabName = tabEnum.getAlias();
                // The alias wins. Otherwise the string resource is used, which needs an attached
                // activity; without one the tab text stays empty.
                if (TextUtils.isEmpty(tabName) && getActivity() != null) {
                    tabName = getActivity().getString(tabEnum.getNameResId());
                }
                tabLayout.addTab(tabLayout.newTab().setText(tabName).setTag(tab));
            } else if (tab instanceof ExploreItem) {
                ExploreItem item = (ExploreItem) tab;
                // The alternate name wins, falling back to the item's name.
                String tabName = item.getAltName();
                if (TextUtils.isEmpty(tabName)) {
                    tabName = item.getName();
                }
                tabLayout.addTab(tabLayout.newTab().setText(tabName).setTag(tab));
            }
        }

        // LATEST is the first tab added, so this matches the tab TabLayout selects first.
        currentTab = TabEnum.LATEST;

        // Child 0 of TabLayout is the strip holding the tab views, so child j is the view for tab
        // j. tabView and tabSubView point to the same view.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        for (int j = 0; j < tabLayout.getTabCount(); j++) {
            View tabView = vg.getChildAt(j);
            View tabSubView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(j);
            TypefaceUtils.setFontRegular(tabSubView, AppContext.getInstance().getApplicationContext());
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            // Margins are raw pixel values, not density-scaled.
            p.setMargins(10, 0, 10, 0);
            tabView.requestLayout();
        }

        // The listener is added after the tabs, so the first tab's automatic selection does not
        // trigger a load; the initial load runs once below.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Players from the old tab are paused and removed before currentTab changes and
                // the feed reloads.
                unbindViews(true);
                Object tag = tab.getTag();
                currentTab = tag;
                // Reset so the base class starts the new tab's request instead of treating the
                // load as already running.
                isMainFeedAPIRunning = false;
                loadInitialMainFeed();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        loadInitialMainFeed();
        // Registered here and toggled in onHiddenChanged, so post updates arrive only while the
        // fragment is visible.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Subscribe
    public void onPostInfoChanged(final PostInfoChangedEvent postInfoChanged) {
        updatePost(postInfoChanged);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The state is stored first so onPause and onDetach see it. Showing calls
        // unbindViews(false), which only pauses the YouTube player.
        fragStateHidden = hidden;
        unbindViews(hidden);
        super.onHiddenChanged(hidden);
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        // The static player fragments get a destroy call here, because onPause only pauses them.
        if (AutoPlayVideoBinder.exoPlayerViewFragment != null) {
            AutoPlayVideoBinder.exoPlayerViewFragment.onDestroy();
        }
        if (AutoPlayVideoBinder.youTubePlayerFragment != null) {
            AutoPlayVideoBinder.youTubePlayerFragment.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (AutoPlayVideoBinder.exoPlayerViewFragment != null && !fragStateHidden) {
            AutoPlayVideoBinder.exoPlayerViewFragment.onPause();
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        if (AutoPlayVideoBinder.exoPlayerViewFragment != null && !fragStateHidden) {
            AutoPlayVideoBinder.exoPlayerViewFragment.onPause();
        }
        super.onPause();
    }

    /**
     * Safe to call more than once: it creates the adapter only if there is none and attaches it
     * only to a recycler without one.
     */
    public void setupAdapter(IFragmentManager ifragmentManager) {
        if (mAdapter == null) {
            mAdapter = getAdapter(ifragmentManager);
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }


}
