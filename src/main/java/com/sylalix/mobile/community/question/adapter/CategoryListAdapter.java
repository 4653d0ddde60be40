/*
 * Shows a list of GenreObject entries as rows with a title and either a remote image or a coloured
 * initial-letter badge, and turns a tap on a row into the activity's result. onCreateViewHolder
 * inflates each row and ViewHolder looks up its three views once. onBindViewHolder passes each row
 * to setData, which fills it from the shared list and attaches a click listener that returns the
 * item's id and name. The activity given to the constructor is used for inflating, drawables,
 * Glide and the result, so it must be the screen meant to hand back the chosen category.
 */
package com.sylalix.mobile.community.question.adapter;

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

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    private List<GenreObject> genreListResponseItems;
    private String pageName;
    /**
     * One instance is shared by every row; whatever its getColor returns is used as a drawable
     * resource id for the letter badge.
     */
    private ColorCycleOne colorCycle = new ColorCycleOne();

    public CategoryListAdapter(Activity activity, List<GenreObject> genreListResponseItems, String pageName) {
        this.activity = activity;
        this.genreListResponseItems = genreListResponseItems;
        this.pageName = pageName;
    }

    private void setData(final ViewHolder holder, final List<GenreObject> items, final int position) {
        // A null or empty list, or a position past its end, leaves the row untouched.
        if (CollectionUtils.isEmpty(items) || position >= items.size())
            return;
        final GenreObject genreObject = items.get(position);
        if (genreObject != null) {
            if (!TextUtils.isEmpty(genreObject.getName())) {
                // An empty name still sets the text to "" so a recycled row does not keep the
                // title of the item it showed before.
                holder.titleView.setText(Util.initCap(genreObject.getName().trim()));
            } else {
                holder.titleView.setText("");
            }
            // Without an image URL the row shows a badge with the uppercased first character of
            // the name, e.g. "rock" gives "R", and hides the image view.
            if (TextUtils.isEmpty(genreObject.getImageUrl())) {
                holder.labelTextView.setBackground(activity.getDrawable(colorCycle.getColor()));
                holder.imageView.setVisibility(View.GONE);
                holder.labelTextView.setVisibility(View.VISIBLE);
                holder.labelTextView.setText(!TextUtils.isEmpty(genreObject.getName()) ? String.valueOf(genreObject.getName().charAt(0)).toUpperCase():"");
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.labelTextView.setVisibility(View.GONE);
                // The image is only requested when Utils.isValidContextForGlide accepts the
                // activity; the same square placeholder serves both while loading and on error.
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity).setDefaultRequestOptions(Utils.getGenricMiniPlaceHolder()).load(genreObject.getImageUrl()).placeholder(R.drawable.ic_generic_mini_placeholder_sqaure_light).error(R.drawable.ic_generic_mini_placeholder_sqaure_light).into(holder.imageView);
                }
            }
        }
        // A tap returns the category to whichever screen started this activity for a result, under
        // the two "post.question.category" keys, and closes this screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("post.question.category.id", genreObject.getId());
                intent.putExtra("post.question.category.name", genreObject.getName());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return (genreListResponseItems != null && genreListResponseItems.size() > 0) ? genreListResponseItems.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only this adapter's own ViewHolder type is bound; any other holder is left as is.
        if (holder instanceof ViewHolder) {
            setData((ViewHolder) holder, genreListResponseItems, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row layout gets its layout params, with attachToRoot false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.genre_item, parent, false);
        return new CategoryListAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView imageView;
        private TextView titleView;
        private TextView labelTextView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            titleView = view.findViewById(R.id.title);
            labelTextView = view.findViewById(R.id.label_txt);
        }
    }
}
