/*
 * Binds one discover carousel card: an adaptive image, a label, a click action and margins that
 * depend on how many cards there are. A click logs an analytics event, then opens the card's web
 * URL in a custom tab or, failing that, navigates to its in-app activity. With more than three
 * cards, cards after position 2 get a right margin equal to their left margin. With three or fewer
 * cards, each card is centred on the screen.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.AdaptiveImage;
import com.sylalix.mobile.community.model.DiscoverCarouselModel;
import com.sylalix.mobile.community.util.FetchAdaptiveImage;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

public class DiscoverCarouselItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image_view) ImageView imageView;
    @BindView(R.id.tv_title) TextView tvTitle;
    private final String pageName;

    private Activity activity;

    public DiscoverCarouselItemViewHolder(View itemView, Activity activity, String pageName) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Logs the click with the card's id, English label and event key, its position and the card
     * count, and the carousel's own position taken from Util.
     */
    private void sendClickEvent(DiscoverCarouselModel discoverItem, int cardPosition, int noOfCards) {
        Bundle params = new Bundle();
        params.putString("card_id", discoverItem.getId());
        params.putString("discover_name", discoverItem.getEnglishLabelName());
        params.putString("post_position", String.valueOf(Util.getDiscoverCarouselPosition()));
        params.putString("card_position", String.valueOf(cardPosition));
        params.putString("no_of_cards",String.valueOf(noOfCards));
        params.putString("event_key", discoverItem.getEventKey());
        AnalyticsHelper.getInstance().logEvent("trk_discover_card_item_click", params);
    }

    public void bind(DiscoverCarouselModel discoverItem, int cardPosition, int noOfCards) {
        // Without an activity nothing is bound, since the activity is needed for image loading and
        // for both click targets.
        if (activity == null) {
            return;
        }
        AdaptiveImage adaptiveImage = new AdaptiveImage(discoverItem.getImageUrlSmall(), discoverItem.getImageUrlMedium(), discoverItem.getImageUrlLarge());
        // Wraps the three image sizes and asks FetchAdaptiveImage for the URL to load. If the
        // activity is not valid for Glide, no image is loaded.
        String adaptativeImageUrl = FetchAdaptiveImage.INSTANCE.getAdaptiveImageUrl(adaptiveImage);
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(adaptativeImageUrl).error(R.drawable.ic_profile_placeholder_sqaure_light).into(imageView);
        }
        // Prefers getLabelName and falls back to the English label. If both are null, the text is
        // left unchanged.
        if (discoverItem.getLabelName() != null) {
            tvTitle.setText(discoverItem.getLabelName());
        } else if (discoverItem.getEnglishLabelName() != null) {
            tvTitle.setText(discoverItem.getEnglishLabelName());
        }
        itemView.setOnClickListener(view -> {
            sendClickEvent(discoverItem, cardPosition, noOfCards);
            // A web URL wins over an in-app activity. With neither, the click only logs the event.
            if (discoverItem.getWebUrl() != null) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(discoverItem.getWebUrl(), null)), new WebviewFallback());
            } else if (discoverItem.getActivity() != null){
                new Navigator(activity, discoverItem.getActivity(), discoverItem.getActivityParams(), pageName, discoverItem.getEventKey(), pageName).navigate();
            }
        });
        // Example: with 5 cards, positions 3 and 4 get the mirrored end margin, while positions 0
        // to 2 keep their layout margins.
        if (shouldApplyEndMargin(cardPosition, noOfCards)) {
            ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            layoutParams.rightMargin = layoutParams.leftMargin;
            itemView.setLayoutParams(layoutParams);
        } else if (shouldApplyItemsToCenter(noOfCards)) {
            // Splits the remaining screen width evenly: a 1080 px screen and a 600 px card give
            // 240 px on each side.
            int itemMarginCalculated = (DisplayUtils.getInstance().getWidthPx() - itemView.getLayoutParams().width) / 2;
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
            layoutParams.rightMargin = itemMarginCalculated;
            layoutParams.leftMargin = itemMarginCalculated;
            itemView.setLayoutParams(layoutParams);
        }
    }

    private boolean shouldApplyEndMargin(int cardPosition, int noOfCards) {
        return noOfCards > 3 && cardPosition > 2;
    }

    private boolean shouldApplyItemsToCenter(int noOfCards) {
        return noOfCards <= 3;
    }
}
