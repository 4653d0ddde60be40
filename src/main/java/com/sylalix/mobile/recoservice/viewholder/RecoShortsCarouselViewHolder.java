/*
 * Binds a collection post into a horizontal "shorts" carousel backed by
 * InterleaveFeedRecyclerViewAdapter, with a title and an optional "see all" deep link. Unlike the
 * post carousel, it keeps its own private pageName and sourcePage, and it hides the row only for a
 * null collection. It also keeps a reference to the adapter it creates. bind builds that adapter
 * from a copy of the children, and onViewRecycled detaches it, so each bind after recycling starts
 * from an empty RecyclerView.
 */
package com.sylalix.mobile.recoservice.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.views.interleave.adapters.InterleaveFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.PostCarouselViewHolder;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.recoservice.util.InAppDeeplinkHandler;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.ArrayList;
import java.util.Map;

public class RecoShortsCarouselViewHolder extends PostCarouselViewHolder {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;
    @BindView(R.id.tv_topic)
    public TextView titleView;
    @BindView(R.id.home_news_slider_layout)
    LinearLayout mainLayout;

    private Activity activity;
    private String pageName;
    private String sourcePage;
    private final OnNewsItemClickListener newsItemClickListener;
    private String screenLocation;
    private int position;
    private InterleaveFeedRecyclerViewAdapter adapter;

    public RecoShortsCarouselViewHolder(Activity activity, View itemView, OnNewsItemClickListener newsItemClickListener, String pageName, String screenLocation, String sourcePage, IFragmentManager fragmentManager) {
        super(itemView, fragmentManager);
        // Fills the @BindView fields from itemView; they are used in bind and onViewRecycled.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
    }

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
    public void bind(final Activity activity, final CommunityPost collection, final int position, Map<String, String> abTestData) {
        super.bind(activity, collection, position, abTestData);
        // Only a null collection hides the row; a collection with no children stays visible with
        // its title and gets no adapter in this pass.
        if (collection == null) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        mainLayout.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(collection.getTitle())) {
            titleView.setText(collection.getTitle());
        } else {
            titleView.setText("");
        }

        if (!TextUtils.isEmpty(collection.getDeepLink())) {
            seeAllTextView.setVisibility(View.VISIBLE);
            seeAllTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Uses the activity passed to bind, not the field from the constructor,
                    // together with the captured collection's link.
                    InAppDeeplinkHandler.getInstance(activity).handleDeeplink(collection.getDeepLink(), pageName, null, pageName);
                }
            });
        } else {
            seeAllTextView.setVisibility(View.GONE);
        }

        // Drops child views left from an earlier binding before a new adapter is attached.
        recyclerView.removeAllViews();
        if (!CollectionUtils.isEmpty(collection.getChildren())) {
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // With no item animator, the carousel items are drawn without change animations.
            recyclerView.setItemAnimator(null);
            recyclerView.setNestedScrollingEnabled(false);
            // One copy of the children is shared by setItems and the adapter.
            ArrayList<Object> postCarouselList = new ArrayList<>(collection.getChildren());
            setItems(postCarouselList);
            // The adapter receives this bind's position and abTestData directly, not values stored
            // on the holder.
            this.adapter = new InterleaveFeedRecyclerViewAdapter(activity, postCarouselList, pageName, sourcePage, newsItemClickListener, position, screenLocation, 1, abTestData, false, this);
            recyclerView.setAdapter(adapter);
        }
    }
}
