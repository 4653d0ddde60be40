/*
 * Renders a recommendation collection as a section with a title, an optional subtitle, a see-all
 * button and a horizontal carousel of the collection's children. bind hides the whole section when
 * the collection is null. Otherwise it fills the text views and shows see-all only when a deep
 * link exists. The children are then passed both to setItems and to an
 * InterleaveFeedRecyclerViewAdapter, which InfiniteScrollAdapter wraps for the DiscreteScrollView.
 * onViewRecycled detaches the adapter and scroll listeners before the holder is reused.
 */
package com.sylalix.mobile.recoservice.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.views.interleave.adapters.InterleaveFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.PostCarouselViewHolder;
import com.sylalix.mobile.home.views.scrollview.adapters.InfiniteScrollAdapter;
import com.sylalix.mobile.home.views.scrollview.transform.ScaleTransformer;
import com.sylalix.mobile.home.views.scrollview.viewholders.DSVOrientation;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.recoservice.util.InAppDeeplinkHandler;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecoFullScreenShortsCarouselViewHolder extends PostCarouselViewHolder {
    @BindView(R.id.recyclerview)
    public DiscreteScrollView recyclerView;
    @BindView(R.id.tv_topic)
    public TextView titleView;
    @BindView(R.id.tv_subtitle)
    public TextView subtitleTextView;
    @BindView(R.id.home_news_slider_layout)
    LinearLayout mainLayout;
    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;
    private Activity activity;
    private final OnNewsItemClickListener newsItemClickListener;
    private String screenLocation;
    private InterleaveFeedRecyclerViewAdapter adapter;

    /**
     * The fragment manager reference goes to PostCarouselViewHolder and is not kept in a field of
     * this class.
     */
    public RecoFullScreenShortsCarouselViewHolder(Activity activity, View itemView, final OnNewsItemClickListener newsItemClickListener, String pageName, String sourcePage, String screenLocation, IFragmentManager parentFragmentReference) {
        super(itemView, parentFragmentReference);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
    }

    /**
     * Removing scroll listeners and the adapter keeps the previous collection's carousel from
     * acting on the next bind.
     */
    @Override
    public void onViewRecycled() {
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
            recyclerView.setAdapter(null);
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void bind(final Activity activity, CommunityPost collection, final int position,
                     Map<String, String> elementDataMap) {
        super.bind(activity, collection, position, elementDataMap);
        // super.bind has already run with the null collection, so only the visibility change is
        // left to do here.
        if (collection == null) {
            mainLayout.setVisibility(View.GONE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            // An empty title clears the title view, and an empty description hides the
            // subtitle view.
            if (!TextUtils.isEmpty(collection.getTitle())) {
                titleView.setText(collection.getTitle());
            } else {
                titleView.setText("");
            }

            if (!TextUtils.isEmpty(collection.getSimpleDescription())) {
                subtitleTextView.setText(collection.getSimpleDescription());
                subtitleTextView.setVisibility(View.VISIBLE);
            } else {
                subtitleTextView.setText("");
                subtitleTextView.setVisibility(View.GONE);
            }
            // When the collection has no deep link, the see-all button is removed from the layout
            // with GONE rather than left clickable.
            if (!TextUtils.isEmpty(collection.getDeepLink())) {
                seeAllTextView.setVisibility(View.VISIBLE);
                seeAllTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The deep link is read from the collection when the button is tapped, and
                        // pageName is passed in both page arguments with null between them.
                        InAppDeeplinkHandler.getInstance(activity).handleDeeplink(collection.getDeepLink(), pageName, null, pageName);
                    }
                });
            } else {
                seeAllTextView.setVisibility(View.GONE);
            }
            // Removes child views from a previous bind. This runs even when the new collection has
            // no children.
            recyclerView.removeAllViews();
            if (!CollectionUtils.isEmpty(collection.getChildren())) {
                recyclerView.setOrientation(DSVOrientation.HORIZONTAL);
                // The children are copied into a fresh List<Object>, and that same list is given
                // to setItems and to the adapter, so both see the same items.
                List<Object> itemLists = new ArrayList<>();
                itemLists.addAll(collection.getChildren());
                setItems(itemLists);

                // Unlike the image carousels, this call passes elementDataMap and the holder
                // itself in place of a fragment manager.
                InterleaveFeedRecyclerViewAdapter feedRecyclerViewAdapter = new InterleaveFeedRecyclerViewAdapter(activity, itemLists, pageName, sourcePage, newsItemClickListener, position, screenLocation, 1, elementDataMap, true, this);
                InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(feedRecyclerViewAdapter);
                recyclerView.setAdapter(infiniteAdapter);
                recyclerView.setOverScrollEnabled(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setItemTransitionTimeMillis(100);
                // Items change over 100 ms, and the transformer uses a minimum scale of 0.9f.
                recyclerView.setItemTransformer(new ScaleTransformer.Builder()
                        .setMinScale(0.9f).build());
            }
        }
    }
}
