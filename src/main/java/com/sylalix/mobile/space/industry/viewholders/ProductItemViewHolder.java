/*
 * Fills one list row from a product entry. It shows the image, post count, name, owning company,
 * function type, and a location line of constituency, district and state. It also shows a rank
 * badge and sets up the row tap. Each location part and the badge open a separate screen, passing
 * the page name as source and origin. bind must follow the constructor, which runs ButterKnife and
 * stores the activity, listener and page name that the click handlers read later.
 */
package com.sylalix.mobile.space.industry.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.space.industry.activities.ProductsListActivity;
import com.sylalix.mobile.space.model.ProductItem;
import com.sylalix.mobile.space.other.SpaceConstituencyPageActivity;
import com.sylalix.mobile.space.other.SpaceDistrictPageActivity;
import com.sylalix.mobile.space.other.SpaceStatePageActivity;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

public class ProductItemViewHolder extends RecyclerView.ViewHolder {
    private final static String TAG = "ProductItemViewHolder";

    /**
     * May be null; the row click checks for null before calling it.
     */
    private final OnNewsItemClickListener newsItemClickListener;
    private Activity activity;

    private String pageName;

    @BindView(R.id.product_image_view)
    NewCircularImageView productImageView;

    @BindView(R.id.product_follows_count)
    TextView productFollowsNameTextView;

    @BindView(R.id.product_post_count)
    TextView productPostCountTextView;

    @BindView(R.id.product_name)
    TextView productNameTextView;

    @BindView(R.id.product_company_logo)
    NewCircularImageView productCompanyLogoImageView;

    @BindView(R.id.product_company_name)
    TextView productCompanyNameTextView;

    @BindView(R.id.product_type)
    TextView productTypeTextView;

    @BindView(R.id.constituencyName)
    TextView productConstituencyNameTextView;

    @BindView(R.id.districtName)
    TextView productDistrictNameTextView;

    @BindView(R.id.stateName)
    TextView productStateNameTextView;

    @BindView(R.id.locations_layout)
    LinearLayout locationsLayoutView;

    @BindView(R.id.trending_at_layout)
    RelativeLayout trendingAtlayoutView;

    @BindView(R.id.trending_at)
    TextView trendingAtTextView;

    @BindView(R.id.trending_at_rank)
    TextView rankTextView;

    public ProductItemViewHolder(Activity activity, @NonNull View itemView, OnNewsItemClickListener newsItemClickListener, String pageName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
    }

    /**
     * A null item returns at once and leaves every view unchanged. position and productItem are
     * captured by the click handlers set below.
     */
    public void bind(ProductItem productItem, int position, int item_type) {
        if (productItem == null) {
            return;
        }

        // image view
        if (Utils.isValidContextForGlide(activity)) {
            // Placeholder and error share the default drawable, so a missing or failed URL shows
            // it. The load is skipped when the Glide context check fails.
            Glide.with(activity).load(productItem.getImageUrl())
                    .placeholder(R.drawable.default_profile_image)
                    .error(R.drawable.default_profile_image).into(productImageView);
        }

        // posts count
        if (productItem.getStats() != null) {
            // The post count goes to Util.getTotalPostsCount as a string. An empty result hides
            // the view.
            String postCountString = Util.getTotalPostsCount(Integer.toString(productItem.getStats().getPosts()), activity);
            if (!TextUtils.isEmpty(postCountString)) {
                productPostCountTextView.setVisibility(View.VISIBLE);
                productPostCountTextView.setText(postCountString);
            } else {
                productPostCountTextView.setVisibility(View.GONE);
            }
        } else {
            productPostCountTextView.setVisibility(View.GONE);
        }

        // title
        if (!TextUtils.isEmpty(productItem.getLabelName())) {
            // The localized label wins over the English label, and Util.isShowHashTagForProduct
            // adds a "#" prefix: a label of "Nova" with the setting on becomes "#Nova".
            if (Util.isShowHashTagForProduct()) {
                productNameTextView.setText("#" + productItem.getLabelName());
            } else {
                productNameTextView.setText(productItem.getLabelName());
            }
        } else if (!TextUtils.isEmpty(productItem.getEnglishLabelName())) {
            if (Util.isShowHashTagForProduct()) {
                productNameTextView.setText("#" + productItem.getEnglishLabelName());
            } else {
                productNameTextView.setText(productItem.getEnglishLabelName());
            }
        }

        // company
        if (productItem.getCompany() != null) {
            // Without a company, the logo and company name views are hidden. With
            // one, the logo follows the same Glide guard.
            productCompanyLogoImageView.setVisibility(View.VISIBLE);
            productCompanyNameTextView.setVisibility(View.VISIBLE);
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity).load(productItem.getCompany().getIconUrl())
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image).into(productCompanyLogoImageView);
            }

            // The company name falls back from the localized label to the English label.
            if (!TextUtils.isEmpty(productItem.getCompany().getLabelName())) {
                productCompanyNameTextView.setText(productItem.getCompany().getLabelName());
            } else if (!TextUtils.isEmpty(productItem.getCompany().getEnglishLabelName())) {
                productCompanyNameTextView.setText(productItem.getCompany().getEnglishLabelName());
            }
        } else {
            productCompanyLogoImageView.setVisibility(View.GONE);
            productCompanyNameTextView.setVisibility(View.GONE);
        }

        // product type
        if (productItem.getFunction() != null) {
            // The type view is shown whenever a function exists. If the function's label is empty,
            // the type view is hidden.
            productTypeTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(productItem.getFunction().getLabelName())) {
                productTypeTextView.setText(productItem.getFunction().getLabelName());
            } else {
                productTypeTextView.setVisibility(View.GONE);
            }
        } else {
            productTypeTextView.setVisibility(View.GONE);
        }

        // Each of the three location parts has its own visibility, so any missing name is skipped
        // while the others still show.
        if (productItem.getLocation() != null) {
            locationsLayoutView.setVisibility(View.VISIBLE);
            // The separator text comes from a string resource.
            String separator = activity.getString(R.string.vertical_line);
            if (!TextUtils.isEmpty(productItem.getLocation().getConstituencyName())) {
                productConstituencyNameTextView.setVisibility(View.VISIBLE);
                // Constituency and district get a trailing separator between spaces. For a
                // district "North" the text is "North", a space, the separator, and a space. The
                // state is the last part and gets no separator.
                productConstituencyNameTextView.setText(productItem.getLocation().getConstituencyName() + " " + separator + " ");
                productConstituencyNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, SpaceConstituencyPageActivity.class);
                        // The id is read from productItem when the tap happens, not when bind
                        // runs.
                        intent.putExtra("constituency.id", productItem.getLocation().getConstituencyId());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity)) {
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
            } else {
                productConstituencyNameTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(productItem.getLocation().getDistrictName())) {
                productDistrictNameTextView.setVisibility(View.VISIBLE);
                productDistrictNameTextView.setText(productItem.getLocation().getDistrictName() + " " + separator + " ");
                productDistrictNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, SpaceDistrictPageActivity.class);
                        // Like the constituency handler, but it opens the district page with
                        // "district.id".
                        intent.putExtra("district.id", productItem.getLocation().getDistrictId());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity)) {
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
            } else {
                productDistrictNameTextView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(productItem.getLocation().getStateName())) {
                productStateNameTextView.setVisibility(View.VISIBLE);
                productStateNameTextView.setText(productItem.getLocation().getStateName());
                productStateNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, SpaceStatePageActivity.class);
                        // Opens the state page with "state.id".
                        intent.putExtra("state.id", productItem.getLocation().getStateId());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity)) {
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
            } else {
                productStateNameTextView.setVisibility(View.GONE);
            }
        } else {
            // With no location, the whole line is hidden and the three name views are not touched.
            locationsLayoutView.setVisibility(View.GONE);
        }

        // trending at
        if (!Util.hasCOC() && productItem.getRank() > 0) {
            trendingAtlayoutView.setVisibility(View.VISIBLE);
            rankTextView.setText(" #" + productItem.getRank());
            trendingAtlayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product list as type "space". Unlike the carousel's "see all", it
                    // sends no title extra.
                    Intent intent = new Intent(activity, ProductsListActivity.class);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("type", "space");
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    // The open/close animation is applied only when Util.isNotchDevice is false.
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });
        } else {
            trendingAtlayoutView.setVisibility(View.GONE);
        }


        // The handler is replaced on each bind. It notifies the external listener first, with a
        // null second argument, and then Navigator opens this product.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }

                Navigator navigator = new Navigator(activity, productItem, pageName, null, pageName);
                navigator.navigate();
            }
        });
    }
}
