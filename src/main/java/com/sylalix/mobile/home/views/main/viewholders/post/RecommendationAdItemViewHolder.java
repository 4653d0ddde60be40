/*
 * Fills a small recommendation ad card from an Ad whose native ad is a PVAd. bind skips the work
 * when the placement id is -1. Otherwise loadAd URL-decodes the title and description, records id,
 * title, network, position, tracking id and placement "7" on the AdViewHolder base, and fills the
 * views. It then installs a click handler and logs an impression. A click logs a "trk_ad"
 * analytics event and hands the ad's redirection data to a Navigator.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.PVAd;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * View holder for a small recommendation ad item
 */
public class RecommendationAdItemViewHolder extends AdViewHolder {

    @BindView(R.id.ad_small_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.adView_small)
    NativeAdView adView;
    @BindView(R.id.native_ad_title)
    TextView headlineView;
    @BindView(R.id.native_ad_media)
    ImageView logoView;
    @BindView(R.id.native_ad_body)
    TextView bodyView;

    public RecommendationAdItemViewHolder(View adView, String pageName, Activity activity) {
        super(adView, pageName);
        ButterKnife.bind(this, adView);
    }

    /**
     * A null ad returns early and leaves the views as they were. A native ad that is not a PVAd
     * fails at the cast.
     */
    private void loadAd(final Activity activity, Ad ad, final int position) {
        if (ad == null)
            return;

        PVAd pvAd = (PVAd) ad.getNativeAd();

        final String id = pvAd.getId();
        String adTitle = pvAd.getTitle();
        String adDescription = pvAd.getSubtitle();
        String icon = pvAd.getIcon();
        String buttonName = pvAd.getButtonName();
        List<PVAd.AdImagesObject> imagesObjects = pvAd.getImages();

        // Only the first image is used, and null stands in when the list is empty or null.
        String adImageUrl = CollectionUtils.isEmpty(imagesObjects) ? null : imagesObjects.get(0).getImageUrl();
        String adVideoUrl = pvAd.getVideoUrl();
        String link = pvAd.getLink();

        // Percent-encoded text is decoded, for example "Big%20Sale" becomes "Big Sale". A
        // malformed escape throws IllegalArgumentException. When the title fails, the description
        // is not decoded either, and both keep whatever was assigned before.
        try {
            if (!TextUtils.isEmpty(adTitle))
                adTitle = URLDecoder.decode(adTitle, "UTF-8");

            if (!TextUtils.isEmpty(adDescription))
                adDescription = URLDecoder.decode(adDescription, "UTF-8");

        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Final copies are taken so the click listener can capture the decoded title, the network
        // type and the tracking id.
        final String title = adTitle;
        final int adNetwork = ad.getNetworkType();
        final String trackingId = pvAd.getTrackingId();

        setAdId(id);
        setAdTitle(adTitle);
        setAdNetworkType(adNetwork);
        setAdPosition(position);
        setTrackingId(trackingId);
        setPlacementId(Integer.toString(7));

        // An empty title clears whatever text a recycled holder showed before.
        if (!TextUtils.isEmpty(adTitle)) {
            headlineView.setText(adTitle);
        } else {
            headlineView.setText("");
        }

        // The description row is hidden, not just emptied, when there is no text, so the card
        // collapses.
        if (!TextUtils.isEmpty(adDescription)) {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(adDescription);
        } else {
            bodyView.setVisibility(View.GONE);
        }

        // Glide runs only when there is an image and the activity is still usable for Glide. A
        // load error shows the community placeholder drawable.
        if (!CollectionUtils.isEmpty(imagesObjects) && Utils.isValidContextForGlide(activity))
            Glide.with(activity)
                    .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                    .load(imagesObjects.get(0).getImageUrl())
                    .error(R.drawable.placeholder_community_cards)
                    .into(logoView);

        rootLayout.setVisibility(View.VISIBLE);

        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String placeHolderName = "";
                // The event action is "call" for phone redirection, and "install" only when the
                // type is install and a link exists. Every other case, including an install
                // without a link, logs "click".
                if ("phone".equalsIgnoreCase(pvAd.getRedirectionType())) {
                    placeHolderName = "call";
                } else if ("install".equalsIgnoreCase(pvAd.getRedirectionType()) && !TextUtils.isEmpty(link)) {
                    placeHolderName = "install";
                } else {
                    placeHolderName = "click";
                }

                Bundle adLogEventBundle = AnalyticsUtil.getAdLogEventBundle(id, title, adNetwork,
                        "301",
                        placeHolderName,
                        getPageName(),
                        position,
                        trackingId);

                AnalyticsHelper.getInstance().logEvent("trk_ad", adLogEventBundle);

                // Navigation gets every redirection field of the PVAd, with pageName passed in two
                // positions.
                Navigator navigator = new Navigator(activity, pvAd.getActivity(), pvAd.getActivityParams(),
                        pvAd.getActivityAPIUrl(), pvAd.getActivityAPIParams(), pvAd.getLink(), pvAd.getVideoUrl(), pvAd.getRedirectionType(), pvAd.getMobileNumber(), pageName, null, pageName);
                navigator.navigate();
            }
        });

        // An impression is logged on every successful loadAd, so each bind of the same ad logs
        // again.
        logImpression();
    }

    /**
     * A placement id of -1 means no ad is loaded, so the previous content and click handler stay.
     */
    public void bind(Activity activity, int position, Ad ad, int placementId) {
        if (placementId == -1)
            return;
        loadAd(activity, ad, position);
    }

    public void onViewRecycled() {
    }
}
