/*
 * Binds a community post that carries child posts into a horizontal carousel row with a title, a
 * subtitle and an optional "see all" link. The public bind first passes the activity, post,
 * position and A/B data to the parent PostCarouselViewHolder. Then bindData either hides the whole
 * row or fills the text views, wires the deep link, and hands one copy of the children to both
 * setItems and a new CarouselRecyclerViewAdapter. pageName, sourcePage, dataPosition and abData
 * are inherited fields, and they reach the adapter and the deep-link handler from here.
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
import com.sylalix.mobile.home.views.main.viewholders.other.CarouselRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.PostCarouselViewHolder;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.recoservice.util.InAppDeeplinkHandler;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.ArrayList;
import java.util.Map;

public class RecoPostCarouselViewHolder extends PostCarouselViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;
    @BindView(R.id.tv_topic)
    TextView topicTitleView;
    @BindView(R.id.tv_subtitle)
    TextView subtitleTextView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    private Activity activity;
    private final OnNewsItemClickListener newsItemClickListener;

    public RecoPostCarouselViewHolder(Activity activity, View itemView, String pageName, OnNewsItemClickListener newsItemClickListener, String sourcePage, IFragmentManager fragmentManager) {
        super(itemView, fragmentManager);
        // Fills the @BindView fields from itemView, so it must run before bind touches any of
        // them.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
    }

    private void bindData(final CommunityPost carouselPost) {
        // A null or empty children list hides the row and returns before any text, link or adapter
        // is touched.
        if (CollectionUtils.isEmpty(carouselPost.getChildren())) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        // Needed because a recycled holder may still be hidden from an earlier post that had no
        // children.
        mainLayout.setVisibility(View.VISIBLE);
        // Title and subtitle are written when non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(carouselPost.getTitle()))
            topicTitleView.setText(carouselPost.getTitle());
        else
            topicTitleView.setText("");

        if (!TextUtils.isEmpty(carouselPost.getSimpleDescription()))
            subtitleTextView.setText(carouselPost.getSimpleDescription());
        else
            subtitleTextView.setText("");

        // The "see all" button is shown only when the post has a deep link.
        if (!TextUtils.isEmpty(carouselPost.getDeepLink())) {
            seeAllTextView.setVisibility(View.VISIBLE);
            seeAllTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener captures this carouselPost, so a click opens the link of the
                    // post bound at that time and passes pageName as both page arguments.
                    InAppDeeplinkHandler.getInstance(activity).handleDeeplink(carouselPost.getDeepLink(), pageName, null, pageName);
                }
            });
        } else {
            seeAllTextView.setVisibility(View.GONE);
        }

        recyclerView.removeAllViews();

        if (!CollectionUtils.isEmpty(carouselPost.getChildren())) {
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            // The copy lets setItems and the adapter share one list that does not depend on the
            // post's own children list.
            ArrayList<Object> postCarouselList = new ArrayList<>(carouselPost.getChildren());
            setItems(postCarouselList);
            // A new adapter is built on every bind, so pooled child views from the previous
            // adapter are dropped first.
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setAdapter(new CarouselRecyclerViewAdapter(activity, postCarouselList, pageName, newsItemClickListener, dataPosition, this.abData, sourcePage, this));
        }
    }

    /**
     * A null post still reaches super.bind, then returns and leaves the views as they were.
     */
    public void bind(CommunityPost postMeta, int pos, Map<String, String> abTestData) {
        super.bind(activity, postMeta, pos, abTestData);
        if (postMeta == null)
            return;
        this.bindData(postMeta);
    }
}
