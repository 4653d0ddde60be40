/*
 * Fills one RecyclerView row with a company's image, label, rank and post count, and wires taps on
 * the rank and on the row to open other screens. The constructor binds the layout's views through
 * ButterKnife. bind() is then called for each item shown, and it sets the view contents and
 * replaces both click listeners. As a result, a reused holder always acts on its current item,
 * position and space id. Taps report to an optional item listener and then start
 * CompanyPageActivity or CompaniesListActivity with pageName passed as both source and origin.
 */
package com.sylalix.mobile.space.industry.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.pagination.OnFollowChangeListener;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.space.company.activities.CompanyPageActivity;
import com.sylalix.mobile.space.industry.activities.CompaniesListActivity;
import com.sylalix.mobile.space.model.CompanyItem;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

/**
 * The annotated view fields are filled by ButterKnife.bind in the constructor, so they are null
 * before construction finishes.
 */
public class SpaceCompanyItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Passed as "source.page" and "origin_previous" in every intent started from this row, and as
     * the page name given to the item listener.
     */
    private final String pageName;
    /**
     * May be null. The row click checks it before calling it.
     */
    private final OnNewsItemClickListener newsItemClickListener;
    private OnFollowChangeListener followChangeListener;
    private Activity activity;
    private static final String TAG = "SpaceCompanyItemViewHolder";
    private int masterListPos;

    @BindView(R.id.people_image_view)
    NewCircularImageView peopleImageView;
    @BindView(R.id.people_verified_image_view)
    ImageView peopleVerifiedImageView;
    @BindView(R.id.people_name)
    TextView peopleName;
    @BindView(R.id.followers_count)
    TextView followersCount;
    @BindView(R.id.followers_or_posts)
    TextView followersOrPosts;

    @BindView(R.id.rank_text)
    TextView rankText;

    @BindView(R.id.icon_follower_post)
    ImageView iconFollowOrPost;

    public SpaceCompanyItemViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, int masterListPos) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.masterListPos = masterListPos;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this,itemView);
    }

    /**
     * Uses the activity parameter, not the field, to load images, read strings and start
     * activities. The listeners set here capture companyItem, position and spaceId from this call.
     */
    public void bind(final Activity activity, final CompanyItem companyItem, final int position, int masterListpos, final String spaceId) {

        // The image is loaded only when Utils allows Glide on this activity, and a failed load
        // shows the square light profile placeholder.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .setDefaultRequestOptions(Utils.getProfilePlaceHolder())
                    .load(companyItem.getImageUrl())
                    .error(R.drawable.ic_profile_placeholder_sqaure_light)
                    .into(peopleImageView);
        }

        // When the company has a label, it is shown with or without a leading "#" as
        // Util.isShowHashTagForCompany decides. For a label "Acme" with hashtags on, the text
        // reads "#Acme".
        if ( !TextUtils.isEmpty(companyItem.getLabelName())) {
            if (Util.isShowHashTagForCompany()){
                peopleName.setText("#"+companyItem.getLabelName());
            }else {
                peopleName.setText(companyItem.getLabelName());
            }
        }

        // The rank is shown only when Util.hasCOC() is false and the rank is positive. For rank 3
        // the text is the rank_text string followed by " #3". In every other case the view is
        // hidden.
        if (!Util.hasCOC() && companyItem.getRank() > 0) {
            rankText.setVisibility(View.VISIBLE);
            if (companyItem.getRank() != 0) {
                rankText.setText(activity.getString(R.string.rank_text) + " #" + companyItem.getRank());
            } else {
                rankText.setVisibility(View.GONE);
            }
        } else {
            rankText.setVisibility(View.GONE);
        }

        // Tapping the rank opens CompaniesListActivity with type "space". The custom open and
        // close animation is applied only when Util.isNotchDevice returns false.
        rankText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CompaniesListActivity.class);
                intent.putExtra("source.page", pageName);
                intent.putExtra("type", "space");
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });

        // With no stats, both count views are hidden. With zero posts, the singular label is
        // written into both views and both are made visible.
        if (companyItem.getStats() != null) {
            // A nonzero post count shows the posts icon and text made of Util.shortCount of the
            // count, a space, and the posts string.
            if (companyItem.getStats().getPosts() != 0) {
                followersCount.setVisibility(View.VISIBLE);
                iconFollowOrPost.setImageResource(R.drawable.leader_posts_icon);
                followersCount.setText(Util.shortCount(companyItem.getStats().getPosts()) + " " + activity.getString(R.string.posts));
            } else {
                followersCount.setVisibility(View.VISIBLE);
                followersOrPosts.setVisibility(View.VISIBLE);
                followersCount.setText("0" + " " + activity.getString(R.string.singlepost));
                followersOrPosts.setText(activity.getString(R.string.singlepost));
            }
        } else {
            followersCount.setVisibility(View.GONE);
            followersOrPosts.setVisibility(View.GONE);
        }

        // The listener is notified first, with a null second argument. After that, the company
        // page opens only when the company id is non-empty, so a row with no id just reports the
        // tap.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(newsItemClickListener!=null)
                    newsItemClickListener.onItemClicked(position, null, pageName);
                if (!TextUtils.isEmpty(companyItem.getId())) {
                    Intent intent = new Intent(activity, CompanyPageActivity.class);
                    intent.putExtra("id", companyItem.getId());
                    intent.putExtra("name", companyItem.getLabelName());
                    intent.putExtra("image.url", companyItem.getImageUrl());
                    intent.putExtra("space.id", spaceId);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            }
        });

    }
}
