/*
 * Shows the explore strip on a feed page. bind pulls the full explore list from LabelsDatabase,
 * keeps the items that belong to the current page's tab and can be opened, and hands them to an
 * ExploreItemRecyclerViewAdapter in a horizontal RecyclerView. getExploreTabId maps pageName to a
 * position id. filterExploreListByTab then drops any item whose activity is not in
 * supportedActivities, unless the item carries a web URL. On the vibe page, users for whom Util
 * reports reporter status also get a Dashboard webview entry added.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.ExploreFeed;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.Arrays;
import java.util.List;

public class ExploreViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled by ButterKnife.bind in the constructor, which must run before bind uses these views.
     */
    @BindView(R.id.explore_scrolling_layout)
    RecyclerView exploreScrollViewLayout;

    @BindView(R.id.explore_layout)
    RelativeLayout exploreLayout;
    private String pageName;
    private ExploreFeed headerFeed;
    private final OnNewsItemClickListener newsItemClickListener;

    /**
     * Filled once in the constructor from a comma-separated string. Arrays.asList returns a
     * fixed-size list, so adding to it or removing from it throws.
     */
    public List<String> supportedActivities;
    private Activity activity;

    public ExploreViewHolder(Activity activity,
                             View itemView,
                             String pageName,
                             final OnNewsItemClickListener newsItemClickListener,
                             final String genres) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        this.activity = activity;

        final String strSupportedActivities = "wow,news,vibe,menu,channel,channels,cricket,currentaffairs,donors,epapers," +
                "feedback,genre,group,groups,l2genre,list-large,list-small,livechannels,lol," +
                "map1,memes,photos,polls,popular,timeline,topics,trailers," +
                "webview,youtube,people,feedback,member,tag,alltopics,testseries," +
                "topicsearch,jobs,issues,customtabview,dynamictabs,classifieds,nearby,news_foryou,news_foryou_2,industry,company,product,leaders,localtv";
        // Only the key list is lower-cased; item activities are compared as stored, so an item's
        // activity must already be lower case to match.
        supportedActivities = Arrays.asList(strSupportedActivities.toLowerCase().split(","));
    }

    /**
     * Every call creates a new layout manager and adapter, replacing the previous ones.
     * setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
     */
    private void bindExplore(final List<ExploreItem> list) {
        exploreScrollViewLayout.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        exploreScrollViewLayout.setLayoutManager(layoutManager);
        ExploreItemRecyclerViewAdapter adapter = new ExploreItemRecyclerViewAdapter(activity, list, pageName);
        exploreScrollViewLayout.setAdapter(adapter);
    }

    /**
     * Returns null when there is no source list, which bind treats like an empty result. For
     * example, on page "videos" the tab id is "4". An item with positionId "4" and activity
     * "youtube" is kept, one with positionId "4" and an unknown activity is kept only if it has a
     * web URL, and any item with positionId "2" is skipped.
     */
    private ExploreList filterExploreListByTab(final ExploreList exporeListAll) {
        if (exporeListAll == null || exporeListAll.getList() == null) {
            return null;
        }
        final String tabId = getExploreTabId(pageName);
        ExploreList filteredExploreList = new ExploreList();
        for (ExploreItem item: exporeListAll.getList()) {
            // tabId is never null, so calling equals on it works for items with a null position
            // id; such items are dropped.
            if (!tabId.equals(item.getPositionId())) {
                //do not include
                continue;
            }
            if (!supportedActivities.contains(item.getActivity()) && TextUtils.isEmpty(item.getWebUrl())) {
                // unsupported activity and no webUrl to fall back on
                continue;
            }
            filteredExploreList.addItem(item);
        }

        // The dashboard item is added after the loop, so it is not subject to the tab and activity
        // checks.
        if ("vibe".equals(pageName) && (Util.amIPVReporter() || Util.amIPremiumPVReporterOnly())) {
            final ExploreItem dashboardExploreItem = getDashboardExploreItem();
            filteredExploreList.addItem(dashboardExploreItem);
        }
        return filteredExploreList;
    }

    /**
     * Builds a webview entry whose web URL comes from Util.getReporterDashboardUrl(). It has no
     * position id, so it reaches the list only through the vibe branch above.
     */
    private ExploreItem getDashboardExploreItem() {
        final ExploreItem dashboardExploreItem = new ExploreItem();
        dashboardExploreItem.setName("Dashboard");
        dashboardExploreItem.setImageUrl("https://www.media.example/genres/new/dashboaard.jpg");
        dashboardExploreItem.setActivity("webview");
        dashboardExploreItem.setWebUrl(Util.getReporterDashboardUrl());
        dashboardExploreItem.setRank("1"); // first item
        return dashboardExploreItem;
    }

    /**
     * An empty or unlisted page name gives "0"; for example, "news_latest" yields "2" and
     * "ca_latest" yields "39". The empty check comes first because switching on a null String
     * throws a NullPointerException.
     */
    private String getExploreTabId(final String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return "0";
        }
        String tabId = "0";
        switch (pageName) {
            case "news_foryou_2":
            case "news_latest":
                tabId = "2";
                break;

            case "videos":
            case "videos_latest":
                tabId = "4";
                break;

            case "popular":
                tabId = "3";
                break;

            case "vibe":
                tabId = "8";
                break;

            case "nearby":
                tabId = "9";
                break;

            case "ca_latest":
                tabId = "39";
                break;
        }
        return tabId;
    }

    /**
     * The ExploreFeed is only stored in headerFeed; the items shown come from LabelsDatabase, not
     * from the feed.
     */
    public void bind(final ExploreFeed exploreFeed, final int position, final int totalCount) {
        if (exploreFeed == null) {
            return;
        }
        // Child views are cleared before the list is filtered again and a new adapter is attached.
        exploreScrollViewLayout.removeAllViews();
        this.headerFeed = exploreFeed;
        final ExploreList exploreListAll = LabelsDatabase.getInstance().getExploreList();
        final ExploreList exploreList = filterExploreListByTab(exploreListAll);
        // The strip is made visible and given an adapter only when the filtered list has at least
        // one item.
        if (exploreList != null && !CollectionUtils.isEmpty(exploreList.getList())) {
            exploreLayout.setVisibility(View.VISIBLE);
            bindExplore(exploreList.getList());
        }
    }
}
