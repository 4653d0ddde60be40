/*
 * Shows a horizontally paging strip of header feed cards and inserts native ads into that feed as
 * the user scrolls. bind stores the HeaderFeed and, if it has items, bindPosts wires a horizontal
 * LinearLayoutManager, a PagerSnapHelper, a HeaderFeedRecyclerViewAdapter over the feed list, and
 * a scroll listener. Each time scrolling settles, the last visible position goes to loadAd. loadAd
 * uses isAdPosition and the fields maxScrollPosition and previousAdPosition to decide whether to
 * insert an ad into the same list the adapter shows. The class also holds helpers that filter
 * explore items by tab and lay out fixed navigation entries in a two-column grid.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.community.model.HeaderFeed;
import com.sylalix.mobile.community.model.StaticRedirectionType;
import com.sylalix.mobile.home.views.headerview.adapters.HeaderFeedRecyclerViewAdapter;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.navigation_layout)
    RelativeLayout navigationLayout;
    @BindView(R.id.navigation_recycler_view_layout)
    RecyclerView navigationRecyclerViewLayout;
    private NavigationTypeAdapter navigationTypeAdapter;
    private List<StaticRedirectionType> staticRedirectionTypes;

    private HeaderFeed headerFeed;
    private String pageName;
    private Activity activity;
    /**
     * Lowercased activity names that an explore item must match exactly to be kept; built once
     * from one comma-separated string.
     */
    public List<String> supportedActivities;
    private final OnNewsItemClickListener newsItemClickListener;

    private boolean isAdsEnabled;
    /**
     * Ads start at position 2 and then need a gap of at least 6 positions from the last inserted
     * ad.
     */
    private int adInterval, adStartPosition;
    /**
     * Furthest position already checked; positions at or before it never get an ad, so scrolling
     * back adds none.
     */
    private int maxScrollPosition;
    /**
     * Index of the last inserted ad, 0 until the first one is placed.
     */
    private int previousAdPosition;
    /**
     * Kept so bindPosts can remove the previous listener before adding a new one.
     */
    private RecyclerView.OnScrollListener feedScrollListener;


    public HeaderViewHolder(Activity activity, View view, String pageName, OnNewsItemClickListener newsItemClickListener, String location) {
        super(view);
        ButterKnife.bind(this, view);
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;

        // Read once per holder, so a change to the ad setting only affects holders created later.
        isAdsEnabled = Util.isAdsEnabled();
        adInterval = 6;
        adStartPosition = 2;
        supportedActivities = Arrays.asList("wow,news,vibe,menu,channel,channels,cricket,currentaffairs,donors,epapers,feedback,genre,group,groups,l2genre,list-large,list-small,livechannels,lol,map1,memes,photos,polls,popular,timeline,topics,trailers,webview,youtube,people,feedback,member,tag,alltopics,testseries,topicsearch,jobs,issues,customtabview,dynamictabs,classifieds,nearby,news_foryou,news_foryou_2,industry,company,product,leaders,localtv".toLowerCase().split(","));
        this.activity = activity;
        staticRedirectionTypes = new ArrayList<>();
    }

    /**
     * Keeps items whose position id matches this page's tab id and whose activity is supported or
     * that carry a web URL. Returns null for a null list or item list. For example, on page
     * news_latest the tab id is 2: an item with position id 2 and activity jobs is kept, and one
     * with position id 1 is dropped.
     */
    private ExploreList filterExploreListByTab(ExploreList exploreList) {
        if (exploreList == null || exploreList.getList() == null) {
            return null;
        }

        String positionId = getExploreTabId(pageName);

        ExploreList filteredList = new ExploreList();
        for (ExploreItem item : exploreList.getList()) {

            if (positionId.equals(item.getPositionId())) {
                if (supportedActivities.contains(item.getActivity()) || !TextUtils.isEmpty(item.getWebUrl())) {
                    filteredList.addItem(item);
                }
            }
        }

        // Reporters on the vibe page also get a Dashboard entry appended after the filtered items.
        if ((Util.amIPVReporter() || Util.amIPremiumPVReporterOnly()) && "vibe".equals(pageName)) {
            filteredList.addItem(getDashboardExploreItem());
        }
        return filteredList;
    }

    private ExploreItem getDashboardExploreItem() {
        ExploreItem exploreItem = new ExploreItem();
        exploreItem.setName("Dashboard");
        exploreItem.setImageUrl("https://www.pvibe.in/genres/new/dashboaard.jpg");
        exploreItem.setActivity("webview");
        exploreItem.setWebUrl(Util.getReporterDashboardUrl());
        exploreItem.setRank("1");
        return exploreItem;
    }

    /**
     * Maps a page name to an explore tab id; both video pages share 4, and an empty or unknown
     * name gives 0.
     */
    private String getExploreTabId(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return "0"; // default/unknown
        }

        CountrySharedPreference.getInstance().getMultiAppLanguageId();
        switch (pageName) {
            case "vibe":
                return "1";

            case "news_latest":
                return "2";

            case "popular":
                return "3";

            case "videos":
                return "4";
            case "videos_latest":
                return "4";

            case "ca_latest":
                return "39";

            default:
                return "0";   // fallback default
        }
    }

    /**
     * Trace with start 2 and interval 6, starting with no ad placed. Settling at 3 gives true.
     * Settling next at 5 gives false, since 5 minus 3 is 2. Settling at 9 gives true, since the
     * gap is 6. A position past the list size, or not beyond maxScrollPosition, is rejected.
     */
    private boolean isAdPosition(int currentAdCounter) {
        if (headerFeed.getList().size() < currentAdCounter) {
            return false;
        } else {
            if (currentAdCounter <= maxScrollPosition) {
                return false;
            }
            if (previousAdPosition == 0) {
                if (currentAdCounter >= adStartPosition) {
                    return true;
                }
            } else if (currentAdCounter - previousAdPosition >= adInterval) {
                return true;
            }
        }
        return false;
    }
    private void loadAd(int adPosition) {
        // findLastVisibleItemPosition gives -1 when nothing is visible; this check drops that case
        // along with position 0.
        if (!isAdsEnabled || adInterval <= 0 || adPosition <= 0) {
            return;
        }
        if (isAdPosition(adPosition)) {
            // An ad is inserted only when the buffer has one with a native ad. Otherwise
            // previousAdPosition stays put, and a later settle further along may try again.
            Ad exploreCardAd = AdBuffer.getInstance().getAd(4);
            if (exploreCardAd != null && exploreCardAd.getNativeAd() != null) {
                // Inserting shifts each later feed item right by one; notifyItemInserted keeps the
                // adapter in step with that list.
                headerFeed.getList().add(adPosition, exploreCardAd);
                this.recyclerView.getAdapter().notifyItemInserted(adPosition);
                previousAdPosition = adPosition;
            }
        }
        // Updated whether or not an ad was placed, so a position that has been checked is not
        // checked again.
        if (adPosition > maxScrollPosition)
            maxScrollPosition = adPosition;
    }


    /**
     * Must run after navigationTypeAdapter exists, since it ends with notifyDataSetChanged on it.
     * Entries are appended, so running it twice duplicates them.
     */
    private void prepareNavigationStaticData() {
        StaticRedirectionType nearbyType = new StaticRedirectionType("nearby", "NearBy", "location", null);
        staticRedirectionTypes.add(nearbyType);
        StaticRedirectionType localTvType = new StaticRedirectionType("localtv", "LocalTv", null, null);
        staticRedirectionTypes.add(localTvType);
        StaticRedirectionType localCommType = new StaticRedirectionType("localCommunity", "LocalCommunity", "Issues,Jobs,Events...", null);
        staticRedirectionTypes.add(localCommType);
        StaticRedirectionType trending = new StaticRedirectionType("trending", "Trending", null, null);
        staticRedirectionTypes.add(trending);
        navigationTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Lays out the navigation entries in two columns, fills them, then shows the navigation
     * layout.
     */
    private void setupNavigationRecyclerView() {
        navigationRecyclerViewLayout.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        navigationRecyclerViewLayout.setLayoutManager(layoutManager);
        navigationTypeAdapter = new NavigationTypeAdapter(activity, staticRedirectionTypes, pageName);
        navigationRecyclerViewLayout.setAdapter(navigationTypeAdapter);
        prepareNavigationStaticData();
        navigationLayout.setVisibility(View.VISIBLE);
    }


    /**
     * A null feed leaves the holder untouched. An empty one clears the strip's child views but
     * attaches no new adapter.
     */
    public void bind(HeaderFeed list, int adPosition, int totalItemCount) {
        if (list == null)
            return;

        recyclerView.removeAllViews();
        this.headerFeed = list;

        if (!CollectionUtils.isEmpty(list.getList())) {
            bindPosts(adPosition);
        }
    }

    public void bindPosts(int adPosition) {
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // PagerSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so
        // clearing it lets a rebound holder attach a fresh helper.
        recyclerView.setOnFlingListener(null);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new HeaderFeedRecyclerViewAdapter(activity, headerFeed.getList(), pageName, newsItemClickListener,adPosition));
        // Removing the old listener keeps rebinding from stacking listeners that would each call
        // loadAd.
        if (feedScrollListener != null) {
            recyclerView.removeOnScrollListener(feedScrollListener);
        }
        feedScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Ads are only considered once scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager != null)
                        loadAd(layoutManager.findLastVisibleItemPosition());
                    
                }
            }
        };
        recyclerView.addOnScrollListener(feedScrollListener);
    }





}
