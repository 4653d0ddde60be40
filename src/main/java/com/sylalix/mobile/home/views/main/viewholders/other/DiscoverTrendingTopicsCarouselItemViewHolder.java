/*
 * Binds one row of a trending-topics list: its 1-based rank, the name prefixed with `#`, and a
 * formatted post count. The name or count view is hidden when its text would be empty. A click
 * notifies the listener, logs an analytics event with the topic id and opens the topic through
 * `Navigator`.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

public class DiscoverTrendingTopicsCarouselItemViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "DiscoverTrendingTopicsCarouselItemViewHolder";
    @BindView(R.id.topic_name)
    TextView topicNameTextView;
    @BindView(R.id.post_count)
    TextView topicPostCountTextView;
    @BindView(R.id.trending_count)
    TextView trendingCountTextView;

    private Activity activity;
    private final OnNewsItemClickListener newsItemClickListener;
    private final String pageName;

    public DiscoverTrendingTopicsCarouselItemViewHolder(View itemView, Activity activity, String pageName,
                                                        final OnNewsItemClickListener newsItemClickListener) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null topic leaves all views, and the click listener, as they were after any earlier bind.
     */
    public void bind(Activity activity, final Topic topic, int position, int dataChangedPosition, int viewType) {
        if (topic != null) {
            // Rank is `position + 1`, so position 0 shows `"1"`.
            trendingCountTextView.setText(Integer.toString(position + 1));
            if (!TextUtils.isEmpty(topic.getName())) {
                topicNameTextView.setVisibility(View.VISIBLE);
                topicNameTextView.setText("#" + topic.getName());
            } else {
                topicNameTextView.setVisibility(View.GONE);
            }
            // The post count is turned into a string and formatted by `Util.getTotalPostsCount`.
            // An empty result hides the count view rather than showing a blank.
            String total = Util.getTotalPostsCount(Integer.toString(topic.getPosts()), activity);
            if (!TextUtils.isEmpty(total)) {
                topicPostCountTextView.setVisibility(View.VISIBLE);
                topicPostCountTextView.setText(total);
            } else {
                topicPostCountTextView.setVisibility(View.GONE);
            }
            // Replaced on each non-null bind, so the click uses the current topic and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (newsItemClickListener != null) {
                        // Passes a null item, so the listener receives only the position and page
                        // name.
                        newsItemClickListener.onItemClicked(position, null, pageName);
                    }
                    Bundle bundleParams = new Bundle();
                    bundleParams.putString("id", topic.getId());
                    AnalyticsHelper.getInstance().logEvent("trk_discover_trending_topic", bundleParams);
                    // `pageName` is passed twice to `Navigator`. The topic's community type id is
                    // set before `navigate` is called.
                    Navigator navigator = new Navigator(activity, topic, pageName, null, pageName);
                    navigator.setCommunityTypeId(topic.getCommunityTypeId());
                    navigator.navigate();
                }
            });
        }
    }
}
