/*
 * Binds a list of Topic items into rows inflated from top_trending_topics_item. Each row shows the
 * topic name, a "#n" badge taken from its list position, and either a Glide-loaded image or a
 * coloured initial. TopTrendingTopicsViewHolder creates a new instance over at most eleven topics
 * each time it displays a response. Clicking a row notifies the optional listener, then opens the
 * topic through Navigator.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class TopTrendingTopicsItemRecyclerViewAdapter extends RecyclerView.Adapter<TopTrendingTopicsItemRecyclerViewAdapter.TopTrendingTopicItemViewHolder> {
    private Activity activity;
    private List<Topic> topicList;
    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * Shared by all rows of this adapter. Its getColor result is used as a drawable resource id,
     * once per bind of a topic without an image URL.
     */
    private ColorCycle colorCycle = new ColorCycle();
    private String pageName;
    ViewHolderData data;

    public TopTrendingTopicsItemRecyclerViewAdapter(Activity activity, List<Topic> topicList, String pagename,
                                                    OnNewsItemClickListener newsItemClickListener, ViewHolderData data) {
        this.activity = activity;
        this.topicList = topicList;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pagename;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null or empty topic list yields zero rows.
        if (!CollectionUtils.isEmpty(topicList)) {
            return topicList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final TopTrendingTopicItemViewHolder holder, final int position) {
        final Topic model = topicList.get(position);
        // Recycled holders need the empty case to clear the previous topic's name.
        if(!TextUtils.isEmpty(model.getName())){
            holder.itemLabel.setText(model.getName());
        } else {
            holder.itemLabel.setText("");
        }

        holder.topTagCountView.setVisibility(View.VISIBLE);
        // No server rank is consulted here: the badge is always the 1-based position, so position
        // 0 shows "#1" and position 4 shows "#5".
        holder.topTagCountView.setText("#" + (position +1 ));

        // With no image URL the letter badge replaces the image. Both visibilities are set in each
        // branch so a recycled holder never shows both or neither.
        if(TextUtils.isEmpty(model.getImageUrl())){
            holder.labelTextView.setBackground(activity.getDrawable(colorCycle.getColor()));
            holder.imageView.setVisibility(View.GONE);
            holder.labelTextView.setVisibility(View.VISIBLE);
            // Takes the first character of the name upper-cased, e.g. "travel" gives "T"; an empty
            // name gives an empty badge.
            holder.labelTextView.setText(!TextUtils.isEmpty(model.getName()) ? String.valueOf(model.getName().charAt(0)).toUpperCase() : "");
        }
        else{
            holder.imageView.setVisibility(View.VISIBLE);
            holder.labelTextView.setVisibility(View.GONE);
            // When Utils.isValidContextForGlide returns false, the image view is left visible
            // without starting a new load.
            if(Utils.isValidContextForGlide(activity)){
                Glide.with(activity)
                        .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                        .load(model.getImageUrl())
                        .error(R.drawable.placeholder_community_cards)
                        .into(holder.imageView);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsItemClickListener != null) {
                    // The position is the one captured at bind time, passed with a null second
                    // argument.
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                // Navigation happens even when no listener was supplied.
                new Navigator(activity, model, pageName, null, pageName).navigate();
            }
        });
    }

    @Override
    public TopTrendingTopicItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.top_trending_topics_item, viewGroup, false);
        return new TopTrendingTopicItemViewHolder(view);
    }

    class TopTrendingTopicItemViewHolder extends RecyclerView.ViewHolder {
        private TextView itemLabel;
        private TextView topTagCountView;
        private TextView labelTextView;
        private LinearLayout fullLayout;
        private NewCircularImageView imageView;

        /**
         * Child views are resolved once here and reused on every bind of this holder.
         */
        public TopTrendingTopicItemViewHolder(View view) {
            super(view);
            itemLabel = (TextView) view.findViewById(R.id.title);
            imageView = (NewCircularImageView) view.findViewById(R.id.image_view);
            labelTextView = (TextView) view.findViewById(R.id.label_txt);
            topTagCountView = (TextView) view.findViewById(R.id.tags_text);
            fullLayout = (LinearLayout) view.findViewById(R.id.full_layout);
        }
    }
}
