/*
 * Shows topic entries as cards, each with a title and an image inflated from explore_item.
 * onCreateViewHolder inflates a card and looks up its two views. onBindViewHolder fills those
 * views from the entry at that position and sets a click handler that hands the entry's fields to
 * Navigator. The list, host activity and page name come from the constructor and are shared by
 * every bind. Network state is checked when a card is tapped, not when it is bound.
 */
package com.sylalix.mobile.topics;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class TopicsItemRecyclerViewAdapter extends RecyclerView.Adapter<TopicsItemRecyclerViewAdapter.TopicItemViewHolder> {
    private    List<Activity> list;
    private    android.app.Activity activity;
    private String pageName;

    public TopicsItemRecyclerViewAdapter(android.app.Activity context, List<Activity> list, String pageName) {
        this.activity = context;
        this.list = list;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero items, so onBindViewHolder is never called on it.
        if (!CollectionUtils.isEmpty(list)) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(TopicItemViewHolder holder, int position) {
        final Activity activityObj = list.get(position);
        // Setting an empty string for a missing title clears text a recycled view kept from its
        // previous entry.
        if (!TextUtils.isEmpty(activityObj.getActivityTitle()))
            holder.itemLabel.setText(activityObj.getActivityTitle());
        else
            holder.itemLabel.setText("");
        // When the activity fails the context check, no load is started and a recycled view keeps
        // the image of its earlier entry.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .load(activityObj.getImageUrl())
                    .placeholder(R.drawable.placeholder_community_cards)
                    .error(R.drawable.placeholder_community_cards)
                    .into(holder.imageView);
        }

        // Each bind replaces the listener from the view's previous entry with one that captures
        // this position's entry. Taps on entries without an activity name do nothing, and offline
        // taps show a no-network toast instead of navigating. pageName fills both origin arguments
        // of Navigator.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activityObj != null && !TextUtils.isEmpty(activityObj.getActivityName())) {
                    if (Util.isConnectedToNetwork(activity)) {
                        new Navigator(activity, activityObj.getActivityName(), activityObj.getActivityTitle(),
                                activityObj.getActivityParams(), activityObj.getWebUrl(),
                                activityObj.getActivityAPIUrl(), activityObj.getActivityAPIParams(), pageName, null,
                                activityObj.getImageUrl(), "topic", null, pageName)
                                .navigate();
                    } else {
                        Util.displayNoNetworkToast(activity);
                    }
                }
            }
        });

    }

    @Override
    public TopicItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.explore_item, parent, false);
        return new TopicItemViewHolder(v);
    }

    class TopicItemViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView itemLabel;
        public TopicItemViewHolder(View itemView) {
            super(itemView);
            itemLabel = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }







}
