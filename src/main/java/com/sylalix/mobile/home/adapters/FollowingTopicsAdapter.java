/*
 * Binds a list of follow entries into rows of the following-item layout, hiding its subtitle,
 * location, verified badge and follow button so only the name and picture show. Tapping a row
 * starts the tag screen with the entry's id, name and image URL, and passes the adapter's page
 * name as both source and previous page. The list is held by reference, so changes to it appear
 * only after a notify call on this adapter.
 */
package com.sylalix.mobile.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.databinding.FollowingDetailItemBinding;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

/**
 * The topics the user follows, one row each (picture and name); a tap opens the topic's page.
 */
public class FollowingTopicsAdapter extends RecyclerView.Adapter<FollowingTopicsAdapter.TopicViewHolder> {

    private final Context context;
    private final List<FollowResponse> topics;
    /**
     * Passed unchanged into every tap's intent extras.
     */
    private final String pageName;

    public FollowingTopicsAdapter(Context context, List<FollowResponse> topics, String pageName) {
        this.context = context;
        this.topics = topics;
        this.pageName = pageName;
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        final FollowingDetailItemBinding binding;

        TopicViewHolder(FollowingDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; passing the parent
        // lets the row's layout params resolve.
        return new TopicViewHolder(FollowingDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        final FollowResponse topic = topics.get(position);
        holder.binding.title.setText(topic.getName());
        // These are hidden on every bind, so a recycled holder never shows them.
        holder.binding.titleSubText.setVisibility(View.GONE);
        holder.binding.location.setVisibility(View.GONE);
        holder.binding.verifiedImage.setVisibility(View.GONE);
        holder.binding.followBtn.setVisibility(View.GONE);
        // When the context fails Utils.isValidContextForGlide, no load is started and imageView is
        // left as it was.
        if (Utils.isValidContextForGlide(context)) {
            Glide.with(context).load(topic.getImageUrl()).placeholder(R.drawable.placeholder).into(holder.binding.imageView);
        }
        // The listener captures this position's entry, and each rebind replaces it with the new
        // row's entry.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TagActivity.class);
            intent.putExtra("tag.id", topic.getId());
            intent.putExtra("key.title", topic.getName());
            intent.putExtra("image.url", topic.getImageUrl());
            intent.putExtra("source.page", pageName);
            intent.putExtra("origin_previous", pageName);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return topics == null ? 0 : topics.size();
    }
}
