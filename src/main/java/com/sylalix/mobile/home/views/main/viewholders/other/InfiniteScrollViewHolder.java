/*
 * Binds one home-feed section as a titled horizontal list, using a plain RecyclerView with a
 * LinearLayoutManager. bind stores the abData map and maps the feed title to a display string. For
 * a non-empty feed, it builds an InterleaveFeedRecyclerViewAdapter that also receives that map,
 * and keeps that adapter in a field until the feed is empty or the row is recycled. Title rules
 * and the see-all behaviour match InfiniteScrollFullViewHolder; this class differs in its scroll
 * view, its layout manager and the extra map.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.AlternateFeed;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.views.interleave.adapters.InterleaveFeedRecyclerViewAdapter;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.Map;

public class InfiniteScrollViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_topic)
    public TextView titleView;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;

    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;
    private InterleaveFeedRecyclerViewAdapter adapter;

    private IFragmentManager fragmentManager;
    private Activity activity;
    private  String pageName;
    private String sourcePage;
    private  String screenLocation;
    private final OnNewsItemClickListener newsItemClickListener;
    private Map<String, String> abData;

    public InfiniteScrollViewHolder(Activity activity, View itemView, OnNewsItemClickListener newsItemClickListener,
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
     * A null feed only records abData and leaves the views as they were. An empty or null item
     * list still sets the title, but hides see-all, detaches the adapter and forgets it.
     */
    public void bind(Activity activity, AlternateFeed feed,
                     int masterListPos, Map<String, String> abData) {
        this.abData = abData;
        if (feed != null) {
            String title;
            // Case-insensitive matching: "Let's Share" and "Shorts" both map to the shorts string,
            // and unknown or null titles show the most-viewed string.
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

            // Clears child views from the previous feed, since the holder is reused across
            // sections.
            recyclerView.removeAllViews();
            if (!CollectionUtils.isEmpty(feed.getList())) {
                seeAllTextView.setVisibility(View.VISIBLE);
                seeAllTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requires the bind activity to be a HomeActivity, because of the
                        // unchecked cast. The click acts only once both the bottom navigation and
                        // the nav controller are present, then also clicks the shorts tab item.
                        if (((HomeActivity)activity).bottomNavigationView != null && ((HomeActivity)activity).navController != null) {
                            ((HomeActivity)activity).navController.navigate(R.id.action_shorts);
                            ((HomeActivity) activity).bottomNavigationView.findViewById(R.id.action_shorts).performClick();
                            AnalyticsHelper.getInstance().logEvent("trk_shorts_carousel", null);
                        }
                    }
                });

                // Fixed size lets RecyclerView skip re-measuring itself when the adapter's
                // contents change. A new horizontal, non-reversed layout manager is set on every
                // bind.
                recyclerView.setHasFixedSize(true);
                final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);

                recyclerView.setNestedScrollingEnabled(false);
                // to avoid blinking of image
                recyclerView.setItemAnimator(null);
                // The adapter is kept in a field and also receives abData, with false passed where
                // the full variant passes true.
                adapter = new InterleaveFeedRecyclerViewAdapter(activity, feed.getList(), pageName, sourcePage,
                        newsItemClickListener, masterListPos, screenLocation, feed.getType(), abData, false, fragmentManager);
                recyclerView.setAdapter(adapter);
            } else {
                seeAllTextView.setVisibility(View.GONE);
                recyclerView.setAdapter(null);
                adapter = null;
            }
        }
    }

    /**
     * Runs when the row is recycled: it removes scroll listeners, detaches the adapter and drops
     * the field so the next bind starts from a fresh adapter.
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
