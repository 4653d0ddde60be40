/*
 * Shows one AdMob native ad in the stories list. bind picks the ad object to use, falling back to
 * the AdBuffer when the item's own ad is missing, served or not a NativeAd. It then notifies the
 * ad's listener, flags it served and hands it to showAd, which registers and fills the asset
 * views. The nativeAd field links bind to onViewRecycled, which destroys whatever ad was last
 * bound.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.customviews.CustomCircularImageView;

/**
 * A full-screen AdMob native ad among the stories: like AdmobLargeAdRecyclerViewHolder, it takes
 * an unserved native ad (from the item, else from the AdBuffer), marks it served and shows it.
 */
public class AdmobAdStoriesRecyclerViewHolder extends AdViewHolder {

    @BindView(R.id.adView_big)
    NativeAdView adView;
    @BindView(R.id.ad_app_icon)
    CustomCircularImageView imgLogo;
    @BindView(R.id.native_ad_title)
    TextView adTitleView;
    @BindView(R.id.ad_stars)
    RatingBar ratingBar;
    @BindView(R.id.ad_media)
    MediaView mediaView;
    @BindView(R.id.native_ad_body)
    TextView adBodyTextView;
    @BindView(R.id.native_ad_call_to_action)
    Button txtCallToAction;
    @BindView(R.id.ad_attribution_text)
    TextView adAttributionTextView;

    /**
     * Set at each bind that gets past the position and null checks, so onViewRecycled can destroy
     * the ad currently shown.
     */
    private NativeAd nativeAd;

    public AdmobAdStoriesRecyclerViewHolder(View view, String placement, Activity activity) {
        super(view, placement);
        ButterKnife.bind(this, view);
    }

    /**
     * Returns null for a null ad, an ad already served, or a payload that is not a NativeAd;
     * instanceof also rejects a null payload.
     */
    private NativeAd getNativeAd(Ad ad) {
        if (ad != null && !ad.isServed() && ad.getNativeAd() instanceof NativeAd) {
            return (NativeAd) ad.getNativeAd();
        }
        return null;
    }

    public void bind(Activity activity, int pageVisible, Ad ad, int position) {
        // A position of -1 or a null ad leaves the views and the nativeAd field as they were.
        if (position == -1 || ad == null) {
            return;
        }
        nativeAd = getNativeAd(ad);
        if (nativeAd == null) {
            // The item's payload is passed to the buffer; if the buffer has nothing usable, the
            // method stops at the null check below.
            Ad bufferAd = AdBuffer.getInstance().getAd(0, ad.getNativeAd());
            if (getNativeAd(bufferAd) != null) {
                nativeAd = getNativeAd(bufferAd);
                // The buffer ad replaces the item so that the listener call and the served flag
                // below apply to the ad actually shown.
                ad = bufferAd;
            }
        }
        if (nativeAd == null) {
            return;
        }
        if (ad.getAdListener() != null) {
            ad.getAdListener().onAdBind(ad);
        }
        // Marking it served makes getNativeAd refuse this ad on any later bind, so the same ad is
        // not shown twice.
        ad.setServed(true);
        showAd(nativeAd);
    }

    private void showAd(NativeAd nativeAd) {
        // The asset views are registered and filled before setNativeAd, which comes last so the ad
        // view gets its assets already in place.
        adView.setHeadlineView(adTitleView);
        adView.setBodyView(adBodyTextView);
        adView.setCallToActionView(txtCallToAction);
        adView.setIconView(imgLogo);
        adView.setStarRatingView(ratingBar);
        adView.setMediaView(mediaView);
        setText(adTitleView, nativeAd.getHeadline());
        setText(adBodyTextView, nativeAd.getBody());
        setText(txtCallToAction, nativeAd.getCallToAction());
        if (nativeAd.getStarRating() == null) {
            ratingBar.setVisibility(View.GONE);
        } else {
            ratingBar.setRating(nativeAd.getStarRating().floatValue());
            ratingBar.setVisibility(View.VISIBLE);
        }
        if (nativeAd.getIcon() == null) {
            imgLogo.setVisibility(View.GONE);
        } else {
            imgLogo.setImageDrawable(nativeAd.getIcon().getDrawable());
            imgLogo.setVisibility(View.VISIBLE);
        }
        adAttributionTextView.setVisibility(View.VISIBLE);
        adView.setNativeAd(nativeAd);
    }

    /**
     * Text is set even when empty, so a recycled view never keeps the previous ad's text while it
     * is hidden.
     */
    private static void setText(TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    public void onViewRecycled() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
