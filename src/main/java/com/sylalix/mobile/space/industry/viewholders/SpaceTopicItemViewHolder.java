/*
 * Shows one trending topic as a RecyclerView row (its rank, hashtag name and post count) and opens
 * that topic when the row is tapped. The constructor binds the three text views through
 * ButterKnife and keeps the activity, click listener and page name. bind then fills those views
 * for a given Topic and list position. On a tap, the position is first reported to the listener if
 * one was given, and then a Navigator built for the topic is told to navigate.
 */
package com.sylalix.mobile.space.industry.viewholders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.space.model.Topic;
import com.sylalix.mobile.utils.Util;

public class SpaceTopicItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "SpaceTopicItemViewHolder";

    @BindView(R.id.trending_count)
    TextView trendingCountTextView;

    @BindView(R.id.topic_name)
    TextView topicNameTextView;

    @BindView(R.id.post_count)
    TextView topicPostCountTextView;
    /**
     * Page name passed to the listener and twice to the Navigator on every click.
     */
    private String pageName;

    private Activity activity;

    private final OnNewsItemClickListener newsItemClickListener;

    public SpaceTopicItemViewHolder(Activity activity, View itemView, OnNewsItemClickListener newsItemClickListener,
                                    String pageName) {
        super(itemView);
        // Must run before bind, because bind writes to the three annotated fields that this call
        // fills.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
    }

    public void bind(final Topic topic, final int position, int space_id, String s, String name,
                     String topic_name) {
        // A null topic leaves every view and the row's click listener exactly as they were.
        if (topic != null) {
            // Position is zero-based, so the first row shows 1 and the fifth row shows 5.
            trendingCountTextView.setText(Integer.toString(position + 1));
            if (!TextUtils.isEmpty(topic.getLabelName())) {
                topicNameTextView.setVisibility(View.VISIBLE);
                // The label gets a leading '#', so a label of cricket is shown as #cricket; an
                // empty or null label hides the view instead.
                topicNameTextView.setText("#" + topic.getLabelName());
            } else {
                topicNameTextView.setVisibility(View.GONE);
            }

            if (topic.getStats() != null) {
                // The integer post count is turned into a string and formatted by
                // Util.getTotalPostsCount with the activity. The view is hidden when the result is
                // empty or null, and also when the topic has no stats.
                String totalPostsCount = Util.getTotalPostsCount(Integer.toString(topic.getStats().getPosts()), activity);

                if (!TextUtils.isEmpty(totalPostsCount)) {
                    topicPostCountTextView.setVisibility(View.VISIBLE);
                    topicPostCountTextView.setText(totalPostsCount);
                } else {
                    topicPostCountTextView.setVisibility(View.GONE);
                }
            } else {
                topicPostCountTextView.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, replacing the one from the row's previous
            // topic. It captures this call's topic and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsItemClickListener != null) {
                        newsItemClickListener.onItemClicked(position, null, pageName);
                    }
                    Navigator navigator = new Navigator(activity, topic, pageName, null, pageName);
                    navigator.setCommunityTypeId(topic.getCommunityTypeId());
                    navigator.navigate();
                }
            });
        }
    }
}
