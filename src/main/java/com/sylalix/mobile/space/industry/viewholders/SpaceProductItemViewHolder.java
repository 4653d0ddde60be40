/*
 * Fills one RecyclerView row with a product's image, label, owning company logo and name, function
 * label, location, rank and post count, and wires taps on the rank and on the row. The constructor
 * binds the views through ButterKnife. bind() runs for each item shown and replaces both click
 * listeners, so a reused holder acts on its current product, position, space id and company id.
 * Row taps notify an optional item listener and then open ProductPageActivity. Rank taps open
 * ProductsListActivity. Both pass pageName as source and origin.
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
import com.sylalix.mobile.space.industry.activities.ProductsListActivity;
import com.sylalix.mobile.space.model.ProductItem;
import com.sylalix.mobile.space.model.ProductLocation;
import com.sylalix.mobile.space.product.activities.ProductPageActivity;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

/**
 * The annotated view fields are filled by ButterKnife.bind in the constructor and stay null until
 * it runs.
 */
public class SpaceProductItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Sent as "source.page" and "origin_previous" with both intents, and given to the item
     * listener on a row tap.
     */
    private final String pageName;
    /**
     * Optional. The row click checks it for null before calling it.
     */
    private final OnNewsItemClickListener newsItemClickListener;
    private OnFollowChangeListener followChangeListener;
    private Activity activity;
    private static final String TAG = "SpaceProductItemViewHolder";
    private int masterListPos;

    @BindView(R.id.people_image_view)
    NewCircularImageView peopleImageView;
    @BindView(R.id.people_verified_image_view)
    ImageView peopleVerifiedImageView;
    @BindView(R.id.people_name)
    TextView peopleName;
    /**
     * Shows the product function's label name.
     */
    @BindView(R.id.people_sub_role)
    TextView leaderRole;
    /**
     * Shows the constituency name from the product's location.
     */
    @BindView(R.id.people_sub_text_loc)
    TextView leaderLocation;
    @BindView(R.id.product_company_logo)
    NewCircularImageView productCompanyLogoImageView;
    /**
     * Shows the company name, taken from the company's label name or its English label name.
     */
    @BindView(R.id.people_sub_text_party)
    TextView partyName;
    @BindView(R.id.followers_count)
    TextView followersCount;
    @BindView(R.id.followers_or_posts)
    TextView followersOrPosts;

    @BindView(R.id.rank_text)
    TextView rankText;

    @BindView(R.id.icon_follower_post)
    ImageView iconFollowOrPost;

    public SpaceProductItemViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, int masterListPos) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.masterListPos = masterListPos;
        this.newsItemClickListener=newsItemClickListener;
        ButterKnife.bind(this,itemView);
    }

    /**
     * Uses the activity parameter for Glide, strings and navigation. The listeners capture
     * productItem, position, spaceId and companyId from this call.
     */
    public void bind(final Activity activity, final ProductItem productItem, final int position, int masterListpos, final String spaceId, final String companyId) {

        // The product image loads only when Utils says the activity is valid for Glide, and falls
        // back to the square light placeholder on error.
        if (Utils.isValidContextForGlide(activity)) {

            Glide.with(activity)
                    .setDefaultRequestOptions(Utils.getProfilePlaceHolder())
                    .load(productItem.getImageUrl())
                    .error(R.drawable.ic_profile_placeholder_sqaure_light)
                    .into(peopleImageView);
        }

        // A non-empty label is shown with a leading "#" when Util.isShowHashTagForProduct is true.
        // For example, "Widget" becomes "#Widget".
        if (!TextUtils.isEmpty(productItem.getLabelName())) {
            if (Util.isShowHashTagForProduct()){
                peopleName.setText("#"+productItem.getLabelName());
            }else {
                peopleName.setText(productItem.getLabelName());
            }

        }

        // All company details depend on the product having a company. Its logo uses the default
        // profile image both while loading and on error.
        if (productItem.getCompany() != null) {
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(productItem.getCompany().getIconUrl())
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(productCompanyLogoImageView);
            }
            // The label name is preferred, and the English label name is used only when the label
            // name is empty.
            if (!TextUtils.isEmpty(productItem.getCompany().getLabelName())) {
                partyName.setText(productItem.getCompany().getLabelName());
            }else if (!TextUtils.isEmpty(productItem.getCompany().getEnglishLabelName())) {
                partyName.setText(productItem.getCompany().getEnglishLabelName());
            }
        }

        // The rank is shown only when Util.hasCOC() is false and the rank is above zero. For
        // example, rank 7 gives the rank_text string followed by " #7". Otherwise the view is
        // hidden.
        if (!Util.hasCOC() && productItem.getRank() > 0) {
            rankText.setVisibility(View.VISIBLE);
            if (productItem.getRank() != 0) {
                rankText.setText(activity.getString(R.string.rank_text) + " #" + productItem.getRank());
            } else {
                rankText.setVisibility(View.GONE);
            }
        } else {
            rankText.setVisibility(View.GONE);
        }

        // Opens ProductsListActivity with type "space". The transition animation is skipped on
        // devices where Util.isNotchDevice is true.
        rankText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ProductsListActivity.class);
                intent.putExtra("source.page", pageName);
                intent.putExtra("type", "space");
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });

        // A null function or an empty function label leaves the role text as it is.
        if (productItem.getFunction()!=null && !TextUtils.isEmpty(productItem.getFunction().getLabelName())) {
            leaderRole.setText(productItem.getFunction().getLabelName());
        }

        // Only the constituency name is read from the location, and only when it is non-empty.
        if (productItem.getLocation()!=null) {
            ProductLocation officeLocation = productItem.getLocation();
            if (!TextUtils.isEmpty(officeLocation.getConstituencyName())) {
                leaderLocation.setText(officeLocation.getConstituencyName());
            }
            if (!TextUtils.isEmpty(officeLocation.getConstituencyName())) {
                leaderLocation.setText(officeLocation.getConstituencyName());
            }
        }

        // With no stats, both count views are hidden. With zero posts, "0" and the singular label
        // go into the count view only, and the count view is made visible.
        if (productItem.getStats() != null) {
            // A nonzero post count sets the posts icon and text made of Util.shortCount of the
            // count, a space, and the posts string.
            if (productItem.getStats().getPosts() != 0) {
                followersCount.setVisibility(View.VISIBLE);
                iconFollowOrPost.setImageResource(R.drawable.leader_posts_icon);
                followersCount.setText(Util.shortCount(productItem.getStats().getPosts()) + " " + activity.getString(R.string.posts));
            } else {
                followersCount.setVisibility(View.VISIBLE);
                followersCount.setText("0" + " " + activity.getString(R.string.singlepost));
            }
        } else {
            followersCount.setVisibility(View.GONE);
            followersOrPosts.setVisibility(View.GONE);
        }

        // The item listener is told about the tap first, with a null second argument. The product
        // page opens only when the product id is non-empty, and it receives the id, name, image
        // URL, space id, company id and page names.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(newsItemClickListener!=null)
                    newsItemClickListener.onItemClicked(position,null,pageName);
                if (!TextUtils.isEmpty(productItem.getId())) {
                    Intent intent = new Intent(activity, ProductPageActivity.class);
                    intent.putExtra("id", productItem.getId());
                    intent.putExtra("name", productItem.getLabelName());
                    intent.putExtra("image.url", productItem.getImageUrl());
                    intent.putExtra("space.id", spaceId);
                    intent.putExtra("company.id", companyId);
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
