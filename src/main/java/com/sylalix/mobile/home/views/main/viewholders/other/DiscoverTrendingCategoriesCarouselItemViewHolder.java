/*
 * Binds one genre tile in a horizontal carousel: a capitalised name and an image loaded with
 * Glide. A click logs an analytics event and opens `CommunityGroupActivity` for that genre. The
 * constructor only stores collaborators and binds views. `bind` fills the tile and replaces the
 * click listener each time the adapter reuses the holder.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.group.CommunityGroupActivity;
import com.sylalix.mobile.community.model.GenreObject;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

public class DiscoverTrendingCategoriesCarouselItemViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "DiscoverTrendingCategoriesCarouselItemViewHolder";
    @BindView(R.id.cateory_image_view)
    ImageView categoryImageView;
    @BindView(R.id.category_name)
    TextView categoryName;

    private Activity activity;
    private final OnNewsItemClickListener newsItemClickListener;
    private final String pageName;

    public DiscoverTrendingCategoriesCarouselItemViewHolder(View itemView, Activity activity, String pageName,
                                                            final OnNewsItemClickListener newsItemClickListener) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null `genreObject` leaves the name and image from any earlier bind in place, and the click
     * then returns without doing anything.
     */
    public void bind(Activity activity, final GenreObject genreObject, DiscoverTrendingCategoriesCarouselItemViewHolder viewHolder, int position, int dataSize) {
        if (genreObject != null) {
            // Empty names keep the previous text. Non-empty names are trimmed before
            // `Util.initCap`, so `"  sports "` reaches it as `"sports"`.
            if (!TextUtils.isEmpty(genreObject.getName())) {
                categoryName.setText(Util.initCap(genreObject.getName().trim()));
            }
            // Glide runs only when `Utils.isValidContextForGlide` accepts the activity. The
            // placeholder and the error image use the same square drawable, so a missing or
            // failing url looks the same as loading.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .setDefaultRequestOptions(Utils.getGenricMiniPlaceHolder())
                        .load(genreObject.getImageUrl())
                        .placeholder(R.drawable.ic_generic_mini_placeholder_sqaure_light)
                        .error(R.drawable.ic_generic_mini_placeholder_sqaure_light)
                        .into(categoryImageView);
            }
        }
        // Set on every bind and replaces the previous listener, so a click always uses the genre
        // from the latest bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (genreObject == null) {
                    return;
                }
                Bundle bundleParams = new Bundle();
                // The genre id goes into the analytics event. The id and name also go into the
                // extras of the `CommunityGroupActivity` intent, along with the originating page
                // name.
                bundleParams.putString("id", genreObject.getId());
                AnalyticsHelper.getInstance().logEvent("trk_discover_genre", bundleParams);
                Intent intent = new Intent(activity, CommunityGroupActivity.class);
                intent.putExtra("selected.group.id", genreObject.getId());
                intent.putExtra("selected.group.name", genreObject.getName());
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                // The custom open/close transition runs only when `Util.isNotchDevice` returns
                // false. Otherwise the default transition applies.
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });
    }
}
