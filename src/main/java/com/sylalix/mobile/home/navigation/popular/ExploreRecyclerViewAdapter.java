/*
 * Grid adapter for the explore sections. Each cell shows the item's alternate name, or its name
 * when that is empty, and its picture loaded with Glide. Tapping an item that names a target
 * screen builds a Navigator from the item's screen, parameters and addresses when the device is
 * online, and shows the no-network toast otherwise. In either case, the optional listener then
 * receives the tapped position.
 */
package com.sylalix.mobile.home.navigation.popular;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.databinding.ExploreItemBinding;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

/**
 * The explore grid (picture and name of each section); a tap opens the section through Navigator
 * and tells the listener which item was picked.
 */
public class ExploreRecyclerViewAdapter extends RecyclerView.Adapter<ExploreRecyclerViewAdapter.ExploreViewHolder> {

    public interface OnItemSelectedListener {
        void onItemClick(int position);
    }

    private final Activity activity;
    private final List<ExploreItem> items;
    private final String pageName;
    /**
     * The listener is optional; while it is null, a tap only navigates.
     */
    private OnItemSelectedListener onItemSelectedListener;

    public ExploreRecyclerViewAdapter(Activity activity, ExploreList exploreList, String pageName) {
        this.activity = activity;
        // A null ExploreList leaves items null. getItemCount reports that as zero, so
        // onBindViewHolder is not reached.
        this.items = exploreList != null ? exploreList.getList() : null;
        this.pageName = pageName;
    }

    public void setOnItemClickListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    static class ExploreViewHolder extends RecyclerView.ViewHolder {
        final ExploreItemBinding binding;

        ExploreViewHolder(ExploreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ExploreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExploreViewHolder(ExploreItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExploreViewHolder holder, int position) {
        final ExploreItem item = items.get(position);
        final String name = !TextUtils.isEmpty(item.getAltName()) ? item.getAltName() : item.getName();
        holder.binding.title.setText(name);
        // When isValidContextForGlide rejects the activity, no load starts and the image view is
        // left as it was.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(item.getImageUrl()).error(R.drawable.placeholder_community_cards)
                    .into(holder.binding.imageView);
        }
        // The click handler captures this bind's item and name, so a recycled holder gets a new
        // handler for its new item on the next bind.
        holder.itemView.setOnClickListener(v -> {
            // An item with no target screen doesn't navigate but still notifies the listener
            // below.
            if (!TextUtils.isEmpty(item.getActivity())) {
                if (Util.isConnectedToNetwork(activity)) {
                    new Navigator(activity, item.getActivity(), name, item.getActivityParams(), item.getWebUrl(),
                            item.getActivityAPIUrl(), item.getActivityAPIParams(), pageName,
                            item.getBackgroundImageUrl(), item.getImageUrl(), "explore", null, pageName).navigate();
                } else {
                    Util.displayNoNetworkToast(activity);
                }
            }
            if (onItemSelectedListener != null) {
                // getAdapterPosition gives the position at tap time, which can differ from the
                // position at bind time after items move. It is -1 (RecyclerView.NO_POSITION) when
                // the holder is no longer in the adapter.
                onItemSelectedListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
