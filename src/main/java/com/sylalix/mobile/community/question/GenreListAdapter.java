/*
 * Shows GenreObject rows in a RecyclerView and lets the user pick one. Each row gets a capitalised
 * title and either a Glide-loaded image or, when there is no image URL, a coloured tile with the
 * name's first letter. Tapping a row sets RESULT_OK with the genre's id and name as extras and
 * finishes the hosting activity, so that activity must be started for a result. The list is kept
 * as the reference passed in.
 */
package com.sylalix.mobile.community.question;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.GenreObject;
import com.sylalix.mobile.customviews.RoundedImageView;
import com.sylalix.mobile.home.views.main.viewholders.other.ColorCycleOne;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class GenreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity activity;
    private List<GenreObject> genreListResponseItemsList;
    private String pageName;
    /**
     * Supplies the background drawable for letter tiles; each tile asks it for one when bound.
     */
    private ColorCycleOne colorCycle = new ColorCycleOne();
    public GenreListAdapter(Activity activity, List<GenreObject> genreListResponseItems, String pageName) {
        this.activity = activity;
        this.genreListResponseItemsList = genreListResponseItems;
        this.pageName = pageName;
    }


    /**
     * Guards against an empty list or a position past its end, then fills the holder from the item
     * at that position. Both branches reset the visibility of the image and the tile, so a
     * recycled holder does not keep the previous row's layout.
     */
    private void setData(ViewHolder viewHolder, final List<GenreObject> genreListResponseItemsList, int position) {
        if (!CollectionUtils.isEmpty(genreListResponseItemsList) && position < genreListResponseItemsList.size()) {
            final GenreObject genreObject = genreListResponseItemsList.get(position);
            if (genreObject != null) {
                // An empty name clears the title.
                if (!TextUtils.isEmpty(genreObject.getName())) {
                    // Leading and trailing spaces are trimmed before Util.initCap formats the
                    // name.
                    viewHolder.titleView.setText(Util.initCap(genreObject.getName().trim()));
                } else {
                    viewHolder.titleView.setText("");
                }
                // With no image URL a letter tile is shown instead; for the name "sports" the tile
                // shows S on a background from colorCycle.
                if (TextUtils.isEmpty(genreObject.getImageUrl())) {
                    viewHolder.labelTextView.setBackground(activity.getDrawable(colorCycle.getColor()));
                    viewHolder.imageView.setVisibility(View.GONE);
                    viewHolder.labelTextView.setVisibility(View.VISIBLE);
                    // The letter comes from the untrimmed name, so the tile and title can differ
                    // when the name starts with a space.
                    String title = !TextUtils.isEmpty(genreObject.getName()) ? String.valueOf(genreObject.getName().charAt(0)).toUpperCase() : "";
                    viewHolder.labelTextView.setText(title);
                } else {
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    viewHolder.labelTextView.setVisibility(View.GONE);
                    // Loading is skipped when Utils.isValidContextForGlide rejects the activity;
                    // the placeholder and the error drawable are the same square image.
                    if (Utils.isValidContextForGlide(activity)) {
                        Glide.with(activity).setDefaultRequestOptions(Utils.getGenricMiniPlaceHolder()).load(genreObject.getImageUrl()).placeholder(R.drawable.ic_generic_mini_placeholder_sqaure_light).error(R.drawable.ic_generic_mini_placeholder_sqaure_light).into(viewHolder.imageView);
                    }
                }

            }
            // The listener is reattached on every bind, so it captures the current row's object.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the id and name travel back to the caller; other GenreObject fields are
                    // not returned.
                    Intent intent = new Intent();
                    intent.putExtra("post.question.genre.id", genreObject.getId());
                    intent.putExtra("question.post.genre.name", genreObject.getName());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.genre_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        if (genreListResponseItemsList != null && genreListResponseItemsList.size() > 0) {
            return genreListResponseItemsList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            setData((ViewHolder) holder, genreListResponseItemsList, position);
        }
    }


    /**
     * Caches the three views of genre_item so binding avoids repeated findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView imageView;
        private TextView titleView;
        private TextView labelTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.title);
            labelTextView = itemView.findViewById(R.id.label_txt);
        }
    }

}
