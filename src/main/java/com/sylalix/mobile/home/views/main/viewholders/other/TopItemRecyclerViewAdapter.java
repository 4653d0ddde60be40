/*
 * Binds a list of MetricObject items into rows inflated from follow_profile_layout. Each row shows
 * the name, a rank badge, and either a Glide-loaded image or a coloured initial. onBindViewHolder
 * reads the item at the given position and fills the holder's views. It then sets a click listener
 * that first notifies the optional OnNewsItemClickListener and then hands the item, page name and
 * ViewHolderData to a new Navigator. All rows of one adapter share a single ColorCycle instance.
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
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.model.MetricObject;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class TopItemRecyclerViewAdapter extends RecyclerView.Adapter<TopItemRecyclerViewAdapter.TopTrendingItemViewHolder> {
    private Activity activity;
    private List<MetricObject> metricObjectList;
    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * One instance per adapter. Its getColor result is used as a drawable resource id for the
     * initial's background, and it is asked once per bind of an item that has no image URL.
     */
    private ColorCycle colorCycle = new ColorCycle();
    private String pageName;
    private ViewHolderData data;

    public TopItemRecyclerViewAdapter(Activity activity, List<MetricObject> metricObjectList, String pagename,
                                      OnNewsItemClickListener newsItemClickListener, ViewHolderData data) {
        this.activity = activity;
        this.metricObjectList = metricObjectList;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pagename;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so size() is never called on null.
        if (!CollectionUtils.isEmpty(metricObjectList)) {
            return metricObjectList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final TopTrendingItemViewHolder holder, final int position) {
        final MetricObject model = metricObjectList.get(position);
        // Holders are recycled, so the empty case still sets the text to clear the previous item's
        // name.
        if(!TextUtils.isEmpty(model.getName())){
            holder.itemLabel.setText(model.getName());
        } else {
            holder.itemLabel.setText("");
        }

        holder.topTagCountView.setVisibility(View.VISIBLE);
        // A positive server rank wins; zero or negative falls back to the 1-based list position,
        // e.g. rank 0 at position 2 shows "#3" and "3". Both views are written in each branch so a
        // recycled holder keeps no stale rank.
        if(model.getRank() > 0) {
            holder.topTagCountView.setText("#" + model.getRank());
            holder.rankText.setText(String.valueOf(model.getRank()));
        }
        else {
            holder.topTagCountView.setText("#" + (position + 1));
            holder.rankText.setText(String.valueOf(position + 1));

        }

        // Without an image URL the image view is hidden and the letter badge shown. Both
        // visibilities are set in each branch because a recycled holder may carry the opposite
        // state.
        if(TextUtils.isEmpty(model.getImageUrl())){
            holder.labelTextView.setBackground(activity.getDrawable(colorCycle.getColor()));
            holder.imageView.setVisibility(View.GONE);
            holder.labelTextView.setVisibility(View.VISIBLE);
            // The badge is the first character upper-cased, e.g. "music" gives "M"; an empty name
            // leaves it blank.
            holder.labelTextView.setText(!TextUtils.isEmpty(model.getName()) ? String.valueOf(model.getName().charAt(0)).toUpperCase() : "");
        }
        else{
            holder.imageView.setVisibility(View.VISIBLE);
            holder.labelTextView.setVisibility(View.GONE);
            // If Utils.isValidContextForGlide rejects the activity, the image view stays visible
            // but nothing new is loaded into it.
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
                    // The listener receives the bound position and a null second argument.
                    // Navigation runs whether or not a listener was given.
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                new Navigator(activity, model, pageName, data,null, pageName).navigate();
            }
        });
    }

    @Override
    public TopTrendingItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.follow_profile_layout, viewGroup, false);
        return new TopTrendingItemViewHolder(view);
    }

    class TopTrendingItemViewHolder extends RecyclerView.ViewHolder {
        private TextView itemLabel;
        private TextView topTagCountView;
        private TextView labelTextView;
        private LinearLayout fullLayout;
        private NewCircularImageView imageView;
        private TextView rankText;

        /**
         * Looks up each child view once per holder, so binds reuse the references instead of
         * searching the tree again.
         */
        public TopTrendingItemViewHolder(View view) {
            super(view);
            itemLabel = (TextView) view.findViewById(R.id.title);
            imageView = (NewCircularImageView) view.findViewById(R.id.image_view);
            labelTextView = (TextView) view.findViewById(R.id.label_txt);
            topTagCountView = (TextView) view.findViewById(R.id.tags_text);
            rankText = (TextView) view.findViewById(R.id.rank_text);

        }
    }
}
