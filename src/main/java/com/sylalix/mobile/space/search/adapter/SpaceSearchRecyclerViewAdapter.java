/*
 * Lists search results as rows inflated from space_search_item. Each row shows an item's name and
 * an optional collection name, plus either its image loaded with Glide or, when the image URL is
 * empty, a hashtag label instead. Tapping a row builds a Navigator from that item and the page
 * name and navigates. A null or empty list yields zero rows.
 */
package com.sylalix.mobile.space.search.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.space.model.SearchItem;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class SpaceSearchRecyclerViewAdapter extends RecyclerView.Adapter<SpaceSearchRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, and is read at bind time and in
     * getItemCount.
     */
    private List<SearchItem> searchItemList;
    private Activity activity;
    private String pageName;

    public SpaceSearchRecyclerViewAdapter(Activity activity, List<SearchItem> searchItemList, String pageName) {
        this.activity = activity;
        this.searchItemList = searchItemList;
        this.pageName = pageName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.space_search_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Each branch sets both the shown and the hidden state because row views are recycled;
        // without the else branches a row would keep the text or visibility of the item it showed
        // before.
        if (!CollectionUtils.isEmpty(searchItemList)) {
            final SearchItem searchItem = searchItemList.get(position);
            if (searchItem != null) {
                if (!TextUtils.isEmpty(searchItem.getName())) {
                    viewHolder.name.setText(searchItem.getName());
                } else viewHolder.name.setText("");
                if (!TextUtils.isEmpty(searchItem.getCollectionName())) {
                    viewHolder.subName.setVisibility(View.VISIBLE);
                    viewHolder.subName.setText(searchItem.getCollectionName());
                } else viewHolder.subName.setVisibility(View.GONE);
                // A null or empty image URL shows the hashtag label and hides the image; for
                // example, an item with imageUrl "" and collection name "X" shows its name, the
                // sub-name X and the label.
                if(TextUtils.isEmpty(searchItem.getImageUrl())) {
                    viewHolder.hashTag.setVisibility(View.VISIBLE);
                    viewHolder.imageView.setVisibility(View.GONE);
                } else {
                    viewHolder.hashTag.setVisibility(View.GONE);
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    // Glide is called only when Utils.isValidContextForGlide accepts the activity;
                    // otherwise the image view is made visible but no load starts.
                    if (Utils.isValidContextForGlide(activity)) {
                        // The default profile image serves both as the placeholder while loading
                        // and as the fallback when the load fails.
                        Glide.with(activity).load(searchItem.getImageUrl())
                                .placeholder(R.drawable.default_profile_image)
                                .error(R.drawable.default_profile_image)
                                .into(viewHolder.imageView);
                    }
                }
                // The listener captures this row's item, so a recycled view gets a fresh listener
                // for its new item on each bind.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator navigator = new Navigator(activity, searchItem, pageName, null
                                    , pageName);
                        navigator.navigate();
                    }

                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        if (!CollectionUtils.isEmpty(searchItemList)) {
            return searchItemList.size();
        }
        return 0;
    }

    /**
     * The four row views are looked up once per created view, so binding does not search the
     * hierarchy again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        NewCircularImageView imageView;
        TextView name, subName, hashTag;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.company_image_view);
            name = itemView.findViewById(R.id.search_name);
            subName = itemView.findViewById(R.id.search_sub_name);
            hashTag = itemView.findViewById(R.id.topic_label_txt);
        }
    }
}
