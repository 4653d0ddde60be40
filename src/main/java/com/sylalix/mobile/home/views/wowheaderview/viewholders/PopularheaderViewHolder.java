/*
 * Binds the horizontal explore strip shown in a feed header. The first bind reads the explore list
 * through LabelsDatabase.getInstance() and keeps only the items whose position id matches the tab
 * derived from pageName. It hands those items to an ExploreItemRecyclerViewAdapter, or hides the
 * strip when nothing is left. The second bind instead inflates one view per item directly into the
 * same strip and wires each view to a Navigator. pageName is fixed at construction; it picks the
 * tab and is passed on to the adapter and to navigation.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.HeaderFeed;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.ExploreItemRecyclerViewAdapter;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;
import com.sylalix.mobile.home.views.wowheaderview.adapters.PopularHeaderFeedRecyclerViewAdapter;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class PopularheaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Bound by ButterKnife in the constructor; onViewRecycled removes its adapter and scroll
     * listeners.
     */
    @BindView(R.id.recyclerview)
    public DiscreteScrollView recyclerView;
    private PopularHeaderFeedRecyclerViewAdapter adapter;
    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * Decides which explore tab's items are kept, and is forwarded as the page name to the adapter
     * and to every Navigator the item views create.
     */
    private String pageName;
    private String screenLocation;
    /**
     * Container of the explore strip; every bind that gets a non-null header feed sets its
     * visibility.
     */
    public RelativeLayout exploreLayout;
    public RecyclerView exploreScrollViewLayout;

    /**
     * The explore views are looked up by id before ButterKnife runs; only recyclerView is bound
     * through the annotation.
     */
    public PopularheaderViewHolder(View itemView, OnNewsItemClickListener listener, String pageName, String screenLocation) {
        super(itemView);
        exploreLayout = itemView.findViewById(R.id.explore_layout);
        exploreScrollViewLayout = itemView.findViewById(R.id.explore_scrolling_layout);
        ButterKnife.bind(this, itemView);
        this.pageName = pageName;
        this.newsItemClickListener = listener;
        this.screenLocation = screenLocation;
    }

    /**
     * A new horizontal adapter replaces the strip's adapter on every call, so nothing from a
     * previous bind carries over. setHasFixedSize tells RecyclerView that content changes never
     * alter the strip's own size.
     */
    private void bindExplore(List<ExploreItem> list, Activity mContext) {
        exploreScrollViewLayout.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        exploreScrollViewLayout.setLayoutManager(layoutManager);
        ExploreItemRecyclerViewAdapter adapter = new ExploreItemRecyclerViewAdapter(mContext, list, pageName);
        exploreScrollViewLayout.setAdapter(adapter);
    }

    /**
     * Returns null when there is no list to filter, otherwise a new ExploreList in source order.
     * For example, pageName "popular" gives tab id "3", so only items whose position id is "3" are
     * copied; an unknown page gives "0". Items with a null position id never match, because equals
     * is called on the tab id.
     */
    private ExploreList filterExploreListByTab(ExploreList list) {
        if (list == null || list.getList() == null) {
            return null;
        }
        String exploreTabId = getExploreTabId(pageName);
        ExploreList filteredList = new ExploreList();
        // On the "vibe" page, reporter users get the dashboard entry first, ahead of the matched
        // items.
        if ((Util.amIPVReporter() || Util.amIPremiumPVReporterOnly()) && "vibe".equals(pageName)) {
            ExploreItem dashboardItem = getDashboardExploreItem();
            filteredList.addItem(dashboardItem);
        }
        for (ExploreItem exploreItem : list.getList()) {
            if (exploreTabId.equals(exploreItem.getPositionId())) {
                filteredList.addItem(exploreItem);
            }
        }
        return filteredList;
    }

    /**
     * Built in memory rather than taken from the stored explore list, so it appears even when no
     * stored item matches the tab.
     */
    private ExploreItem getDashboardExploreItem() {
        ExploreItem exploreItem = new ExploreItem();
        exploreItem.setName("Dashboard");
        exploreItem.setImageUrl("https://cdn.newsapp.example/icons/ic_feature_channels.png");
        exploreItem.setActivity("webview");
        exploreItem.setWebUrl(Util.getReporterDashboardUrl());
        exploreItem.setRank("1");
        return exploreItem;
    }

    private String getExploreTabId(String pageName) {
        // The empty check also covers null, which the string switch below would reject with a
        // NullPointerException.
        if (TextUtils.isEmpty(pageName)) {
            return "0";
        }
        String exploreTabId = "0";
        // Any page name not listed keeps the default "0".
        switch (pageName) {
            case "vibe":
                exploreTabId = "1";
                break;
            case "news_latest":
                exploreTabId = "2";
                break;
            case "popular":
                exploreTabId = "3";
                break;
            case "videos":
                exploreTabId = "4";
                break;
        }
        return exploreTabId;
    }


    /**
     * A null header feed returns early and leaves the earlier binding in place. Otherwise both
     * scrollers are emptied first, so views from an earlier bind of this recycled holder don't
     * remain. The explore list is then re-read and re-filtered on every call.
     */
    public void bind(Activity mContext, HeaderFeed headerFeed, PopularheaderViewHolder holder, int position, int novelCodeIntegerMap) {
        if (headerFeed == null) {
            return;
        }
        holder.recyclerView.removeAllViews();
        holder.exploreScrollViewLayout.removeAllViews();
        ExploreList exploreList = LabelsDatabase.getInstance().getExploreList();
        exploreList = filterExploreListByTab(exploreList);
        // A null or empty result hides the layout; otherwise it is shown with the new items.
        if (exploreList != null && !(CollectionUtils.isEmpty(exploreList.getList()))) {
            holder.exploreLayout.setVisibility(View.VISIBLE);
            bindExplore(exploreList.getList(), mContext);
        } else {
            holder.exploreLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Detaching the adapter and scroll listeners when the holder is recycled lets the next bind
     * start from an empty scroller.
     */
    public void onViewRecycled() {
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
            recyclerView.setAdapter(null);
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    /**
     * Each item is inflated without a parent and appended to exploreScrollViewLayout, so calling
     * this twice without clearing the strip adds the items again. The list must be non-null, since
     * it is iterated without a check.
     */
    public void bind(Activity activity, ExploreList exploreItemList, PopularheaderViewHolder holder) {
        for (ExploreItem exploreItem : exploreItemList.getList()) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View itemView = inflater.inflate(R.layout.community_group_item, null);
            ImageView imageView = itemView.findViewById(R.id.image);
            TextView title = itemView.findViewById(R.id.title);
            // When the activity is not valid for Glide, image loading is skipped and the inflated
            // image view is left as it is.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(exploreItem.getImageUrl())
                        .placeholder(R.drawable.placeholder_community_cards)
                        .error(R.drawable.placeholder_community_cards)
                        .into(imageView);
            }
            // The alternate name wins over the name; when both are empty, the inflated title text
            // is kept.
            if (!TextUtils.isEmpty(exploreItem.getAltName())) {
                title.setText(exploreItem.getAltName());
            } else if (!TextUtils.isEmpty(exploreItem.getName())) {
                title.setText(exploreItem.getName());
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Items without an activity type ignore clicks; with no network connection, a
                    // toast is shown instead of navigating.
                    if (exploreItem != null && (!TextUtils.isEmpty(exploreItem.getActivity()))) {
                        if (Util.isConnectedToNetwork(activity)) {
                            String name = exploreItem.getAltName();
                            // Uses the same rule as the title: alternate name first, falling back
                            // to the name.
                            name = TextUtils.isEmpty(name) ? exploreItem.getName() : name;
                            Navigator navigator = new Navigator(activity,
                                    exploreItem.getActivity(),
                                    name,
                                    exploreItem.getActivityParams(),
                                    exploreItem.getWebUrl(),
                                    exploreItem.getActivityAPIUrl(),
                                    exploreItem.getActivityAPIParams(),
                                    pageName,
                                    exploreItem.getBackgroundImageUrl(),
                                    exploreItem.getImageUrl(),
                                    "explore", null, pageName);
                            navigator.navigate();
                        } else {
                            Util.displayNoNetworkToast(activity);
                        }
                    }
                }
            });
            holder.exploreScrollViewLayout.addView(itemView);
        }
    }


}
