/*
 * Fills one list row from a company entry. It loads the company image with Glide, picks a display
 * name, and shows follower and post counts when stats exist. It also shows a rank badge and sets
 * up taps that open other screens. The constructor must run first, because ButterKnife fills the
 * view fields and the activity and page name are stored there. bind then reads those stored values
 * inside every click handler it sets up. Most sections set a view's visibility in both branches,
 * so a recycled row does not keep the state of the item it showed before.
 */
package com.sylalix.mobile.space.industry.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.sylalix.mobile.space.industry.activities.CompaniesListActivity;
import com.sylalix.mobile.space.model.CompanyItem;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

public class CompanyItemViewHolder extends RecyclerView.ViewHolder {
    private final static String TAG = "CompanyItemViewHolder";

    /**
     * May be null; the row click checks for null before calling it.
     */
    private final OnNewsItemClickListener newsItemClickListener;
    private Activity activity;

    /**
     * Passed both as "source.page" and as "origin_previous" in each intent this holder starts, and
     * twice to Navigator.
     */
    private String pageName;

    @BindView(R.id.company_image_view)
    NewCircularImageView companyImageView;

    @BindView(R.id.company_name)
    TextView companyNameTextView;

    @BindView(R.id.company_followers_layout)
    RelativeLayout companyFollowersLayoutView;

    @BindView(R.id.company_followers_count)
    TextView companyFollowersCountTextView;

    @BindView(R.id.company_post_count)
    TextView companyPostsCountTextView;

    @BindView(R.id.trending_at_layout)
    RelativeLayout trendingAtlayoutView;

    @BindView(R.id.trending_at)
    TextView trendingAtTextView;

    @BindView(R.id.trending_at_rank)
    TextView rankTextView;

    public CompanyItemViewHolder(Activity activity, @NonNull View itemView, OnNewsItemClickListener newsItemClickListener, String pageName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
    }

    /**
     * A null item returns at once and leaves every view as it was. position is captured by the row
     * click handler.
     */
    public void bind(CompanyItem companyItem, int position, int item_type) {
        if (companyItem == null) {
            return;
        }

        // image view
        if (Utils.isValidContextForGlide(activity)) {
            // Placeholder and error use the same default drawable, so a pending, missing or failed
            // image URL shows the default profile picture. When the Glide context check fails, the
            // load is skipped.
            Glide.with(activity).load(companyItem.getImageUrl())
                    .placeholder(R.drawable.default_profile_image)
                    .error(R.drawable.default_profile_image).into(companyImageView);
        }
        // title
        if (!TextUtils.isEmpty(companyItem.getLabelName())) {
            // The localized label is preferred over the English one, and the hashtag setting
            // decides the prefix. For example, the label "Orbit" becomes "#Orbit" when the setting
            // is on, and "Orbit" when it is off.
            if (Util.isShowHashTagForCompany()) {
                companyNameTextView.setText("#" + companyItem.getLabelName());
            } else {
                companyNameTextView.setText(companyItem.getLabelName());
            }
        } else if (!TextUtils.isEmpty(companyItem.getEnglishLabelName())) {
            if (Util.isShowHashTagForCompany()) {
                companyNameTextView.setText("#" + companyItem.getEnglishLabelName());
            } else {
                companyNameTextView.setText(companyItem.getEnglishLabelName());
            }
        }

        // followers count
        if (companyItem.getStats() != null) {
            companyFollowersLayoutView.setVisibility(View.VISIBLE);
            // The raw follower number is turned into display text by Util.shortCount.
            companyFollowersCountTextView.setText(Util.shortCount(companyItem.getStats().getFollowers()));
        } else {
            companyFollowersLayoutView.setVisibility(View.GONE);
        }

        // posts count
        if (companyItem.getStats() != null) {
            // The post count is sent to Util.getTotalPostsCount as a string. If that returns empty
            // text, the posts view is hidden instead of showing a blank.
            String postCountString = Util.getTotalPostsCount(Integer.toString(companyItem.getStats().getPosts()), activity);
            if (!TextUtils.isEmpty(postCountString)) {
                companyPostsCountTextView.setVisibility(View.VISIBLE);
                companyPostsCountTextView.setText(postCountString);
            } else {
                companyPostsCountTextView.setVisibility(View.GONE);
            }
        } else {
            companyPostsCountTextView.setVisibility(View.GONE);
        }

        // trending at
        if (!Util.hasCOC() && companyItem.getRank() > 0) {
            trendingAtlayoutView.setVisibility(View.VISIBLE);
            rankTextView.setText(" #" + companyItem.getRank());
            trendingAtlayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the company list as type "space", tagged with this holder's page name.
                    Intent intent = new Intent(activity, CompaniesListActivity.class);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("type", "space");
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    // The custom open/close animation is applied only when Util.isNotchDevice
                    // reports false.
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });
        } else {
            trendingAtlayoutView.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so it captures the current position and
        // companyItem. The external listener is told first, with a null second argument, and then
        // Navigator opens the item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }

                Navigator navigator = new Navigator(activity, companyItem, pageName, null, pageName);
                navigator.navigate();
            }
        });
    }
}
