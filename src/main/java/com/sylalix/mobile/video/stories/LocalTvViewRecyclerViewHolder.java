/*
 * Fills one grid cell from a CommunityPost through view binding: title, video badge, author row
 * and views come from the post, the thumbnail is loaded with Glide only when the activity passes
 * the context check, and a tap on the card passes the adjusted position to the click listener.
 */
package com.sylalix.mobile.video.stories;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.databinding.LocalTvRowItemBinding;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.Map;

/**
 * A cell of the local TV video grid: thumbnail, title, channel and views; a tap opens the post.
 */
public class LocalTvViewRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final Activity activity;
    private final String pageName;
    private final OnNewsItemClickListener newsItemClickListener;
    private final String screenLocation;
    private final LocalTvRowItemBinding binding;

    public LocalTvViewRecyclerViewHolder(@NonNull View itemView, Activity activity, String pageName,
                                         OnNewsItemClickListener newsItemClickListener, String screenLocation) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
        binding = LocalTvRowItemBinding.bind(itemView);
    }

    public void bind(Activity activity, CommunityPost postObj, LocalTvViewRecyclerViewHolder holder, int position,
                     int adjustedPosition, int direction, Map<String, String> abData) {
        // A null post returns before any view is touched, so a recycled cell keeps what it last
        // showed.
        if (postObj == null) {
            return;
        }
        binding.title.setText(postObj.getTitle());
        binding.ivItemType.setVisibility(Util.isVideo(postObj) ? View.VISIBLE : View.GONE);
        // The author row, with its name and verified badge, shows only when the post has an
        // author.
        if (postObj.getWho() != null) {
            binding.profileLayout.setVisibility(View.VISIBLE);
            binding.profileName.setText(postObj.getWho().getName());
            binding.verifiedImage.setVisibility(postObj.getWho().isVerified() ? View.VISIBLE : View.GONE);
        } else {
            binding.profileLayout.setVisibility(View.GONE);
        }
        // Visibility follows whether the views text is empty; the text itself is set in both
        // cases.
        binding.views.setVisibility(TextUtils.isEmpty(postObj.getViews()) ? View.GONE : View.VISIBLE);
        binding.views.setText(postObj.getViews());
        // Loads only when Utils.isValidContextForGlide accepts the activity; otherwise the
        // thumbnail keeps its previous image.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(postObj.getImageUrl()).placeholder(R.drawable.placeholder).into(binding.thumbnail);
        }
        // Set on each bind, so a recycled cell reports the adjustedPosition of its latest post;
        // the other two arguments are always null.
        binding.cardView.setOnClickListener(v -> {
            if (newsItemClickListener != null) {
                newsItemClickListener.onItemClicked(adjustedPosition, null, null);
            }
        });
    }
}
