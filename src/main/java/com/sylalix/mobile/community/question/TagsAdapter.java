/*
 * Shows tags in a RecyclerView and tracks which ones are selected. Each tag's numeric community
 * type id is its view type, and that type picks a holder class (genre 3, channel 4, language 5,
 * otherwise a plain holder). The holder class decides the colours a row gets when selected or
 * unselected. Selection lives in selectedPositions as key-to-position entries built by getKey, and
 * taps toggle those entries. getSelectedLabels turns the stored positions back into Tag objects.
 */
package com.sylalix.mobile.community.question;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Tag> lists;
    /**
     * Maps a selection key to the position selected under it. Since most types share one key,
     * choosing a second tag of such a type replaces the first.
     */
    private Map<String, Integer> selectedPositions = new HashMap<>();
    public TagsAdapter(Context context, List<Tag> tags) {
        this.context = context;
        this.lists = tags;
    }

    @Override
    public int getItemCount() {
        if (lists != null && lists.size() > 0) {
            return lists.size();
        }
        return 0;
    }

    private static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView issueText;
        public LinearLayout cardView;
        /**
         * Captured before any colour is set, so an unselected plain tag can get its original
         * colours back after the row is recycled.
         */
        private ColorStateList defaultTextColors;
        public TagViewHolder(View itemView) {
            super(itemView);
            issueText = itemView.findViewById(R.id.issueText);
            defaultTextColors = issueText.getTextColors();
            cardView = itemView.findViewById(R.id.issue_card);
        }
    }

    private static class GenreTagViewHolder extends TagViewHolder {

        public GenreTagViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class LanguageTagViewHolder extends TagViewHolder {

        public LanguageTagViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class ChannelTagViewHolder extends TagViewHolder {

        public ChannelTagViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The id must be numeric text, because it is parsed with Integer.valueOf. An empty id or an
     * empty list gives type 0, which uses the plain holder.
     */
    @Override
    public int getItemViewType(int position) {
        if(CollectionUtils.isEmpty(lists)) {
            return 0;
        }
        String communityTypeId = lists.get(position).getCommunityTypeId();
        if(TextUtils.isEmpty(communityTypeId)) {
            return 0;
        }
        return Integer.valueOf(communityTypeId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type inflates the same layout. Only the holder class differs, and setData uses it
        // to choose the styling.
        switch (viewType) {
            case 3 :
                return new GenreTagViewHolder(LayoutInflater.from(context).inflate(R.layout.issue_sub_layout, parent, false));
            case 5 :
                return new LanguageTagViewHolder(LayoutInflater.from(context).inflate(R.layout.issue_sub_layout, parent, false));
            case 4 :
                return new ChannelTagViewHolder(LayoutInflater.from(context).inflate(R.layout.issue_sub_layout, parent, false));
        }
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.issue_sub_layout, parent, false));
    }

    private void setData(final TagViewHolder holder, Tag categoryInfo, final int position) {
        if (categoryInfo == null)
            return;
        // Prefers the alternate label and falls back to the plain label name when the alternate
        // one is empty.
        String name = categoryInfo.getAltLabelName();
        if(TextUtils.isEmpty(name))
            name = categoryInfo.getLabelName();
        holder.issueText.setText(name);
        final String key = getKey(categoryInfo.getCommunityTypeId(), position);;
        // The value -1 never matches a real position, so a key with no entry leaves the row
        // unselected.
        int selectedPosition = -1;
        boolean enable = false;
        if(selectedPositions.containsKey(key)) {
            selectedPosition = selectedPositions.get(key);
        }
        // A row counts as selected only if its own position is the one stored under its key. Other
        // rows of the same type remain unselected.
        if(selectedPosition == position) {
            enable = true;
        }
        if(enable) {
            if(holder instanceof ChannelTagViewHolder) {
                holder.cardView.setBackgroundResource(R.drawable.tag_channel_selected);
            } else if(holder instanceof LanguageTagViewHolder) {
                holder.cardView.setBackgroundResource(R.drawable.tag_language_selected);
            } else {
                holder.cardView.setBackgroundResource(R.drawable.tag_issue_selected);
            }
            holder.issueText.setTextColor(Color.WHITE);
        } else{
            if(holder instanceof ChannelTagViewHolder) {
                holder.cardView.setBackgroundResource(R.drawable.tag_channel);
                holder.issueText.setTextColor(context.getResources().getColor(R.color.blue_color));
            } else if(holder instanceof LanguageTagViewHolder){
                holder.cardView.setBackgroundResource(R.drawable.tag_language);
                holder.issueText.setTextColor(context.getResources().getColor(R.color.green_color));
            } else {
                holder.cardView.setBackgroundResource(R.drawable.tag_issue);
                holder.issueText.setTextColor(holder.defaultTextColors);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the stored position clears the key, and tapping any other position
                // stores it. For example, with type "5", tapping 2 gives {"5":2}, tapping 4 gives
                // {"5":4}, and tapping 4 again removes the key.
                if(selectedPositions.containsKey(key) &&
                        selectedPositions.get(key) == position) {
                    selectedPositions.remove(key);
                } else {
                    selectedPositions.put(key, position);
                }
                // Every row is rebound, because a tap can also deselect another row that shares
                // the same key.
                notifyDataSetChanged();
            }
        });
    }

    // Tags of type "39" are keyed per position; all other types share one key per type.
    private String getKey(String communityTypeId, final int position) {
        String key = communityTypeId;
        // For example, type "39" at position 7 gives "39-7", while type "5" gives "5" at any
        // position.
        if("39".equals(communityTypeId)) {
            key += "-" + position;
        }
        return key;
    }

    /**
     * Preselects the tag at this position under key "3", the key that genre-type tags use.
     */
    public void setPosition(int position) {
        selectedPositions.put("3", position);
    }



    /**
     * The result follows the HashMap's iteration order, not the list order. The stored positions
     * must still be valid indexes into lists.
     */
    public List<Tag> getSelectedLabels() {
        List<Tag> tags = new ArrayList<>();
        if(!CollectionUtils.isEmpty(lists) && selectedPositions != null && !CollectionUtils.isEmpty(Collections.singleton(selectedPositions))) {
            for(int position : selectedPositions.values()) {
                tags.add(lists.get(position));
            }
        }
        return tags;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only TagViewHolder or its subclasses.
        setData((TagViewHolder)holder, lists.get(position), position);
    }

}
