/*
 * Binds one home-feed section as a titled horizontal carousel shown in a DiscreteScrollView. The
 * constructor binds the layout's views and stores the page and location labels, the click listener
 * and the fragment manager. bind later passes these, with the feed's items and type, into a new
 * InterleaveFeedRecyclerViewAdapter wrapped by InfiniteScrollAdapter. Each non-empty bind replaces
 * the previous section's title, see-all handler and adapter, so one holder can be reused for
 * different feeds. onViewRecycled detaches the adapter and scroll listeners when the outer list
 * recycles this row.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.AlternateFeed;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.views.interleave.adapters.InterleaveFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.scrollview.adapters.InfiniteScrollAdapter;
import com.sylalix.mobile.home.views.scrollview.transform.ScaleTransformer;
import com.sylalix.mobile.home.views.scrollview.viewholders.DSVOrientation;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.video.IFragmentManager;

public class InfiniteScrollFullViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_topic)
    public TextView titleView;

    @BindView(R.id.recyclerview)
    public DiscreteScrollView recyclerView;

    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;
    private InterleaveFeedRecyclerViewAdapter adapter;

    private IFragmentManager fragmentManager;
    private Activity activity;
    private  String pageName;
    private String sourcePage;
    private  String screenLocation;
    private final OnNewsItemClickListener newsItemClickListener;

    public InfiniteScrollFullViewHolder(Activity activity, View itemView, OnNewsItemClickListener newsItemClickListener,
                                        String pageName, String screenLocation, String sourcePage, IFragmentManager fragmentManager) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
        this.fragmentManager = fragmentManager;
    }

    /**
     * A null feed changes nothing. An empty list still sets the title, but hides see-all and
     * detaches the previous adapter; both are set only when the list has items.
     */
    public void bind(Activity activity, AlternateFeed feed, InfiniteScrollFullViewHolder holder,
                     int masterListPos, int size) {
        if (feed != null) {
            // The feed title is matched case-insensitively against four known labels. "Let's
            // Share" and "Shorts" both show the shorts string, and any other title, including
            // null, falls back to the most-viewed string. For example, a title of "POPULAR" shows
            // R.string.popular.
            String title;
            if ("Most Viewed".equalsIgnoreCase(feed.getTitle())) {
                title = activity.getResources().getString(R.string.most_viewed);
            } else if ("Let's Share".equalsIgnoreCase(feed.getTitle())) {
                title = activity.getResources().getString(R.string.shorts);
            } else if ("Popular".equalsIgnoreCase(feed.getTitle())) {
                title = activity.getResources().getString(R.string.popular);
            } else if("Shorts".equalsIgnoreCase(feed.getTitle())) {
                title = activity.getResources().getString(R.string.shorts);
            } else {
                title = activity.getResources().getString(R.string.most_viewed);
            }
            titleView.setText(title);

            // Clears child views left from the previous feed before a new adapter is attached,
            // since this holder is reused across sections.
            recyclerView.removeAllViews();
            if (!CollectionUtils.isEmpty(feed.getList())) {
                seeAllTextView.setVisibility(View.VISIBLE);
                seeAllTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity given to bind must be a HomeActivity, because it is cast
                        // without a check. The click does nothing until both the bottom navigation
                        // and the nav controller exist. After navigating, it also clicks the
                        // shorts tab item so that item's own click handling runs.
                        if (((HomeActivity)activity).bottomNavigationView != null && ((HomeActivity)activity).navController != null) {
                            ((HomeActivity)activity).navController.navigate(R.id.action_shorts);
                            ((HomeActivity) activity).bottomNavigationView.findViewById(R.id.action_shorts).performClick();
                            AnalyticsHelper.getInstance().logEvent("trk_shorts_carousel", null);
                        }
                    }
                });

                recyclerView.setOrientation(DSVOrientation.HORIZONTAL);
                // A new inner adapter is built on every bind from the feed's items and type. This
                // holder passes true where InfiniteScrollViewHolder passes false, and only the
                // wrapper is handed to the scroll view.
                InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(new InterleaveFeedRecyclerViewAdapter(activity, feed.getList(), pageName, sourcePage,
                        newsItemClickListener, masterListPos, screenLocation, feed.getType(), true, fragmentManager));

                recyclerView.setAdapter(infiniteAdapter);
                recyclerView.setOverScrollEnabled(true);
                // Nested scrolling is turned off so the carousel does not take part in nested
                // scrolling with the enclosing list.
                recyclerView.setNestedScrollingEnabled(false);

                // Item changes animate over 100 ms, and the transformer is built with a minimum
                // scale of 0.9.
                recyclerView.setItemTransitionTimeMillis(100);
                recyclerView.setItemTransformer(new ScaleTransformer.Builder()
                        .setMinScale(.9f)
                        .build());

            } else {
                seeAllTextView.setVisibility(View.GONE);
                recyclerView.setAdapter(null);
            }
        }
    }

    /**
     * Runs when the row is recycled. Removing the scroll listeners and the adapter drops the
     * previous feed's data from the reused view, and the next bind attaches a new adapter.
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

}
