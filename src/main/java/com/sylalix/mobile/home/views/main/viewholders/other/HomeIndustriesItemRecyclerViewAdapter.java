/*
 * Backs a horizontal list of community cards. Each card is inflated, sized against the screen once
 * at creation, shows the community image through Glide, and on tap logs an analytics event and
 * navigates to that community. The list given to the constructor is read directly, so the count
 * and the bound items follow its current contents.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.model.Community;
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class HomeIndustriesItemRecyclerViewAdapter extends RecyclerView.Adapter<HomeIndustriesItemRecyclerViewAdapter.ItemViewHolder> {

    private Activity activity;
    private List<Community> communityList;
    private final OnNewsItemClickListener newsItemClickListener;
    private String pageName;

    public HomeIndustriesItemRecyclerViewAdapter(Activity activity, List<Community> communityList, String pageName, final OnNewsItemClickListener newsItemClickListener) {
        this.activity = activity;
        this.communityList = communityList;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
    }

    /**
     * The card takes 90% of the screen width and 15% of the screen height in dp, converted to
     * pixels by scale density. For example, a 400 x 800 dp screen at density 2.0 gives 360 dp by
     * 120 dp, which is 720 x 240 px, with a left margin taken from a dimension. If the height is
     * still zero after the refill, the view keeps its inflated layout params.
     */
    private void dynamicCardHeight(View itemView) {
        DisplayUtils displayUtils = DisplayUtils.getInstance();
        // A height of zero means the display values are not known yet, so they are reloaded from
        // saved preferences first.
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }
        if (displayUtils.getHeightPx() > 0) {
            double width_factor = 0.90d;
            double height_factor = 0.15d;
            float productWidthDp = (float) (displayUtils.getScreenWidthInDp() * width_factor);
            float productHeightDp = (float) (displayUtils.getScreenHeightInDp() * height_factor);
            int screen_width = (int) (displayUtils.getScaleDensity() * productWidthDp);
            int image_height = (int) (displayUtils.getScaleDensity() * productHeightDp);
            LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(screen_width, image_height);
            imgLayoutParams.setMargins((int) activity.getResources().getDimension(R.dimen.header_item_layout_margin_left), 0, 0, 0);
            itemView.setLayoutParams(imgLayoutParams);
            itemView.requestLayout();
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list reports zero items, so onBindViewHolder is never reached in that
        // case.
        if (!CollectionUtils.isEmpty(communityList)) {
            return communityList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final Community community = communityList.get(position);
        // The Glide load is skipped when Utils reports the activity unusable for Glide. A recycled
        // card then keeps the image it last showed.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                    .load(community.getImageUrl())
                    .error(R.drawable.placeholder_community_cards)
                    .into(holder.imageView);
        }
        // The click logs an event with the page name as origin and "click" as the action, then
        // hands the community to Navigator, with the page name passed in two argument slots.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle eventBundle = new Bundle();
                eventBundle.putString("origin", pageName);
                eventBundle.putString("action", "click");
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("news_pay_u"), eventBundle);
                new Navigator(activity, community, pageName, null, pageName).navigate();
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent so that RecyclerView can attach it. The size is
        // applied here only once, not on each bind.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_industries_item_card, viewGroup, false);
        dynamicCardHeight(view);
        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageViewTopCrop imageView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageViewTopCrop) itemView.findViewById(R.id.imageView);
        }
    }
}
