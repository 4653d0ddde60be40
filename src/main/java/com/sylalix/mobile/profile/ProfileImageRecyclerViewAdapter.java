/*
 * Backs the profile picture chooser list. The first three rows are fixed actions drawn from
 * ACTION_ICONS, and every row after them shows one sticker URL loaded with Glide. Action rows have
 * a null URL, so the single listener callback can tell actions from stickers by that null and by
 * the adapter position. The check mark appears only on a sticker row whose URL equals the
 * non-empty current picture URL given at construction.
 */
package com.sylalix.mobile.profile;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.databinding.ProfileStickersItemBinding;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

/**
 * The profile picture choices: take a photo (position 0), pick from the gallery (1), remove the
 * picture (2), then the stickers. The sticker that is the current picture is marked.
 */
public class ProfileImageRecyclerViewAdapter extends RecyclerView.Adapter<ProfileImageRecyclerViewAdapter.ViewHolder> {

    /**
     * Its length (3) is the number of action rows ahead of the stickers. Positions below it index
     * this array, and positions from it on index the sticker list shifted by 3.
     */
    private static final int[] ACTION_ICONS = {android.R.drawable.ic_menu_camera, android.R.drawable.ic_menu_gallery,
            android.R.drawable.ic_menu_delete};

    public interface OnItemSelectedListener {
        void onItemClick(int position, String imageUrl);
    }

    private final Activity activity;
    private final List<String> stickers;
    private final String currentImageUrl;
    private OnItemSelectedListener listener;

    public ProfileImageRecyclerViewAdapter(Activity activity, List<String> stickers, String currentImageUrl) {
        this.activity = activity;
        this.stickers = stickers;
        this.currentImageUrl = currentImageUrl;
    }

    public void setOnItemClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ProfileStickersItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Example: position 4 maps to stickers.get(1), while positions 0 to 2 get a null URL and
        // an action icon.
        String url = position < ACTION_ICONS.length ? null : stickers.get(position - ACTION_ICONS.length);
        if (url == null) {
            holder.binding.image.setImageResource(ACTION_ICONS[position]);
        } else if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(url).into(holder.binding.image);
        }
        holder.binding.selectedImageview.setVisibility(url != null && !TextUtils.isEmpty(currentImageUrl)
                && url.equals(currentImageUrl) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than captured at bind, while the URL
                // is the one bound to this row.
                listener.onItemClick(holder.getAdapterPosition(), url);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null sticker list yields just the three action rows.
        return ACTION_ICONS.length + (stickers == null ? 0 : stickers.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ProfileStickersItemBinding binding;

        ViewHolder(ProfileStickersItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
