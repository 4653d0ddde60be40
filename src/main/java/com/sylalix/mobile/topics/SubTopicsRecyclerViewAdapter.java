/*
 * Shows a list of topic sections, each row holding a semi-bold title, a horizontal strip of that
 * topic's items and a show-all button. For each row, onBindViewHolder reads a Topic from the list,
 * builds a fresh TopicsItemRecyclerViewAdapter for the strip and passes pageName down to it. The
 * show-all button appears only when a topic has at least four items. Tapping it logs an analytics
 * click event and opens TopicsDetailedActivity with that topic's items, image URL, title and
 * pageName.
 */
package com.sylalix.mobile.topics;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

public class SubTopicsRecyclerViewAdapter extends RecyclerView.Adapter<SubTopicsRecyclerViewAdapter.SubTopicsViewHolder> {

    /**
     * This activity is used to load fonts, build layout managers, create inner adapters and start
     * the detail activity.
     */
    private android.app.Activity context;
    private List<Object> list;
    /**
     * Forwarded to the inner adapters, and sent as the origin in analytics and the detail intent.
     */
    private String pageName;

    public SubTopicsRecyclerViewAdapter(android.app.Activity context,
                                        List<Object> list, String pageName) {
        this.context = context;
        this.list = list;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (!com.google.android.gms.common.util.CollectionUtils.isEmpty(list)) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(SubTopicsViewHolder holder, int position) {
        Object object = list.get(position);
        Topic topic = null;
        if (object instanceof Topic) {
            topic = (Topic) object;
        }

        // An empty or null name leaves the label's current text as it is.
        if (!TextUtils.isEmpty(topic.getName())) {
            holder.sectionLabel.setText(topic.getName());
        }
        TypefaceUtils.setFontSemiBold(holder.sectionLabel, context);
        holder.itemRecyclerView.setHasFixedSize(true);

        //disabling nested scroll
        holder.itemRecyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 	RecyclerView.HORIZONTAL , false);
        holder.itemRecyclerView.setLayoutManager(layoutManager);

        // A new inner adapter is created on each bind, so a recycled holder shows the items of the
        // topic now bound.
        TopicsItemRecyclerViewAdapter itemListDataAdapter = new TopicsItemRecyclerViewAdapter(context, topic.getList(), pageName);

        holder.itemRecyclerView.setAdapter(itemListDataAdapter);

        // For example, a topic with 3 items hides the button and one with 4 shows it.
        if (topic != null && topic.getList()!= null && topic.getList().size() >= 4) {
            holder.showAllButton.setVisibility(View.VISIBLE);

            // The anonymous listener needs a final reference to capture.
            final Topic finalTopic = topic;
            holder.showAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle params = new Bundle();
                    params.putString("origin", pageName);
                    params.putString("type", "click");

                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("all_topics_detail"), params);

                    Intent intent = new Intent(context, TopicsDetailedActivity.class);
                    // The raw cast only succeeds if the topic's list is an ArrayList at runtime.
                    intent.putParcelableArrayListExtra("topics", (ArrayList) finalTopic.getList());
                    intent.putExtra("image.url", finalTopic.getImageUrl());
                    intent.putExtra("key.title", finalTopic.getName());
                    intent.putExtra("origin_previous", pageName);
                    context.startActivity(intent);
                }
            });
        } else {
            // INVISIBLE rather than GONE, so the button's space stays reserved in the row layout.
            holder.showAllButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public SubTopicsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Passing false for attach leaves attaching the row to the RecyclerView itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_topics_row_layout, viewGroup, false);

        SubTopicsViewHolder mh = new SubTopicsViewHolder(v);

        return mh;
    }

    class SubTopicsViewHolder extends RecyclerView.ViewHolder {

        private TextView sectionLabel;
        private TextView showAllButton;
        private RecyclerView itemRecyclerView;

        public SubTopicsViewHolder(View view) {
            super(view);
            sectionLabel = (TextView) view.findViewById(R.id.section_label);
            showAllButton = (TextView)view.findViewById(R.id.section_show_all_button);
            itemRecyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_view);
        }
    }
}
