/*
 * Shows an Audience Network native ad in a header card. bind picks any unserved NativeAd from the
 * given Ad, with no headline check, and falls back to AdBuffer for this placement, then notifies
 * the listener and marks the Ad served. loadAd skips invalidated ads, detaches the ad from earlier
 * views, shows the advertiser name as the title and registers the layout, media view and title for
 * interaction. onViewRecycled unregisters and destroys the ad stored by bind.
 */
package com.sylalix.mobile.home.views.headerview.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.customviews.ImageViewTopCrop;

import java.util.ArrayList;
import java.util.List;

public class FBAdHeaderCardViewHolder extends AdViewHolder {
    @BindView(R.id.pvAdView)
    NativeAdLayout adView;
    @BindView(R. id.pvAdView_main_card_layout)
    CardView mainLayout;
    @BindView(R.id.image_group)
    LinearLayout frameLayout;
    @BindView(R.id.imageview_gradient)
    ImageViewTopCrop imageViewGradient;
    @BindView(R.id.ad_media) MediaView mediaView;
    @BindView(R.id.native_ad_title)
    TextView adTitleView;
    NativeAd nativeAd;
    private Activity activity;
    public FBAdHeaderCardViewHolder(View itemView, String pageName, Activity activity) {
        super(itemView, pageName);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns the NativeAd only when the Ad exists, is unserved and carries a NativeAd; otherwise
     * null, which sends bind to AdBuffer.
     */
    private NativeAd getNativeAd(Ad adObject) {
        NativeAd nativeAd = null;
        if (adObject != null) {
            if (null != adObject.getNativeAd()) {
                if (!adObject.isServed()) {
                    if (null != adObject.getNativeAd() && adObject.getNativeAd() instanceof NativeAd) {
                        nativeAd = (NativeAd) adObject.getNativeAd();
                    }
                    if (null != nativeAd) {
                        return nativeAd;
                    }
                }
            }
        }
        return null;
    }

    public void bind(Activity activity, int position, Ad adObject) {
        nativeAd = getNativeAd(adObject);
        if ( nativeAd == null) {
            Ad ad = AdBuffer.getInstance().getAd(getAdPlacement(),
                    adObject.getNativeAd());
            if (ad != null
                    && getNativeAd(ad) != null) {
                adObject = ad;
                nativeAd = getNativeAd(ad);
            }
        }

        if (nativeAd != null && adObject != null) {
            if(adObject.getAdListener() != null){
                adObject.getAdListener().onAdBind(adObject);
            }
            // Set only when an ad was found, so a later bind with this Ad takes the AdBuffer path.
            adObject.setServed(true);
        }
    }


    public void loadAd(Activity activity, NativeAd nativeAd, int position) {
        // An invalidated ad leaves the card's views and visibility as they were.
        if(null == nativeAd || nativeAd.isAdInvalidated()){
            return;
        }

        // Clears any earlier registration of this ad before it is registered again below.
        nativeAd.unregisterView();

        frameLayout.setVisibility(View.VISIBLE);

        // Setting the Text.
        if (!TextUtils.isEmpty(nativeAd.getAdvertiserName())) {
            adTitleView.setText(nativeAd.getAdvertiserName());
            adTitleView.setVisibility(View.VISIBLE);
        } else {
            adTitleView.setVisibility(View.GONE);
            imageViewGradient.setImageResource(0);
        }

        // Only the title view is passed as clickable; the media view is given separately.
        List <View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitleView);

        nativeAd.registerViewForInteraction(
                adView,
                mediaView,
                clickableViews);

        mainLayout.setVisibility(View.VISIBLE);

    }

    public void onViewDetachedFromWindow() {

    }
    public void onViewRecycled() {
        // unregisterView runs before destroy so the ad is detached from this holder's views first.
        NativeAdBase currentAd = nativeAd;
        if(null != currentAd) {
            currentAd.unregisterView();
            nativeAd.destroy();
        }
    }
    /**
     * Fixed placement key for AdBuffer lookups.
     */
    public int getAdPlacement() {
        return 4;
    }
}
