/*
 * RecyclerView adapter that binds each ConversationsModel to a MessagesItemBinding row. A row
 * shows the other member's name and picture through ImageLoader, the message text and a 12-hour
 * time taken from the updated timestamp. onCreateViewHolder builds rows and onBindViewHolder fills
 * them. onBindViewHolder also sets a click handler that hands the row's model to the listener from
 * setOnItemClickListener.
 */
package com.sylalix.mobile.notifications;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylalix.mobile.databinding.MessagesItemBinding;
import com.sylalix.mobile.messages.ConversationsModel;
import com.sylalix.mobile.messages.MessagesDetailAdapter;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;
import java.util.Locale;

/**
 * The member's conversations: the other person's picture and name, the last message and its
 * time. A tap hands the conversation to the listener.
 */
public class ConversationInfoAdapter extends RecyclerView.Adapter<ConversationInfoAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ConversationsModel item);
    }

    private final Activity activity;
    private final List<ConversationsModel> items;
    /**
     * Stays null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public ConversationInfoAdapter(Activity activity, List<ConversationsModel> items, String pageName) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MessagesItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ConversationsModel item = items.get(position);
        MessagesItemBinding binding = holder.binding;
        // Each branch sets both the name and the picture, even to null, because holders are
        // recycled and would otherwise keep an earlier conversation's data.
        if (item.getWho() != null) {
            binding.authorName.setText(item.getWho().getName());
            if (!TextUtils.isEmpty(item.getWho().getImageUrl())) {
                ImageLoader.getInstance().displayImage(item.getWho().getImageUrl(), binding.authorImageview,
                        Utils.getDisplayImageOptionsCommunityProfile());
            } else {
                ImageLoader.getInstance().displayImage(null, binding.authorImageview,
                        Utils.getDisplayImageOptionsCommunityProfile());
            }
        } else {
            binding.authorName.setText(null);
            ImageLoader.getInstance().displayImage(null, binding.authorImageview,
                    Utils.getDisplayImageOptionsCommunityProfile());
        }
        binding.txtConversationDetail.setText(item.getMessage());
        if (!TextUtils.isEmpty(item.getUpdatedTs())) {
            // The timestamp is parsed with the pattern yyyy-MM-dd HH:mm:ss into epoch
            // milliseconds, then shown in 12-hour form. Visibility is set in both branches so a
            // recycled row without a time hides it.
            long time = MessagesDetailAdapter.toDate(item.getUpdatedTs(), "yyyy-MM-dd HH:mm:ss").toDate().getTime();
            binding.txtTime.setText(String.format(Locale.US, "%s", Util.gettimein12hf(time)));
            binding.txtTime.setVisibility(View.VISIBLE);
        } else {
            binding.txtTime.setVisibility(View.GONE);
        }
        // The lambda captures this position's model. The listener is read at click time, so a
        // listener set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MessagesItemBinding binding;

        ViewHolder(MessagesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
