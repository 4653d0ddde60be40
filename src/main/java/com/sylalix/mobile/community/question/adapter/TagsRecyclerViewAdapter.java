/*
 * Shows a list of Tag entries as cards reading "#name" and styles each by whether it has a
 * community type id: without one it is drawn green and flat with the "create tag" label, with one
 * blue and at its normal elevation with the "tag" label. Tapping a card puts the tag's id, name,
 * community type id and community id into a result Intent, sets RESULT_OK and finishes the screen.
 * The Context passed in must be an Activity, since the click listener casts it to one.
 */
package com.sylalix.mobile.community.question.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.Tag;

import java.util.List;

public class TagsRecyclerViewAdapter extends RecyclerView.Adapter<TagsRecyclerViewAdapter.TagViewHolder> {

    private Context context;
    private List<Tag> addTagsLabelList;

    public TagsRecyclerViewAdapter(Context context, List<Tag> addTagsLabelList) {

        this.context = context;
        this.addTagsLabelList = addTagsLabelList;
    }

    @Override
    public int getItemCount() {

        // The list must not be null, because its size is read directly.
        return addTagsLabelList.size();
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {

        // With an empty list nothing is bound.
        if (!CollectionUtils.isEmpty(addTagsLabelList)) {
            final Tag label = addTagsLabelList.get(position);
            if (!TextUtils.isEmpty(label.getLabelName())) {
                // The name gets a leading hash, e.g. "travel" shows "#travel".
                holder.textTagName.setText("#"+label.getLabelName());
            }
            // An empty community type id marks a tag that does not exist yet; both branches set
            // background, elevation, hash colour and label, so a recycled card never keeps the
            // other kind's style.
            if(TextUtils.isEmpty(label.getCommunityTypeId())) {
                holder.tagCardView.setCardBackgroundColor(Color.parseColor("#2600bc61"));
                holder.tagCardView.setCardElevation(0);
                holder.hashTag.setTextColor(context.getResources().getColor(R.color.green_color));
                holder.textTagType.setText(context.getString(R.string.create_tag));
            } else {
                holder.tagCardView.setCardBackgroundColor(Color.parseColor("#264285f4"));
                // Restores the elevation captured in the holder, because a card earlier bound as a
                // new tag was set to 0.
                holder.tagCardView.setCardElevation(holder.defaultCardElevation);
                holder.hashTag.setTextColor(context.getResources().getColor(R.color.blue_color));
                holder.textTagType.setText(context.getString(R.string.tag));
            }
            // The listener captures this position's Tag and sends all four of its fields back
            // under the "tag." keys.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("tag.id", label.getId());
                    intent.putExtra("tag.name", label.getLabelName());
                    intent.putExtra("tag.community.type.id", label.getCommunityTypeId());
                    intent.putExtra("tag.community.id", label.getCommunityId());
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }
            });
        }
    }

    @NonNull
    @Override
    public TagViewHolder  onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adding_tags_item, viewGroup, false);
        return new TagViewHolder(view);
    }

    class TagViewHolder extends RecyclerView.ViewHolder  {

        TextView textTagName;
        TextView hashTag;
        CardView tagCardView;
        TextView textTagType;
        /**
         * Elevation from the inflated layout, kept so the flat style can be undone on rebinding.
         */
        float defaultCardElevation;

        TagViewHolder(View itemView) {
            super(itemView);
            textTagName = itemView.findViewById(R.id.textViewName);
            hashTag = itemView.findViewById(R.id.hash_tag);
            tagCardView = itemView.findViewById(R.id.tag_card_view);
            // Read right after lookup, before any bind can have set it to 0.
            defaultCardElevation = tagCardView.getCardElevation();
            textTagType = itemView.findViewById(R.id.text_tag_type);
        }
    }
}
