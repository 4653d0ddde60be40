/*
 * Shows a com.facebook.ads NativeAd inside a NativeAdLayout for one ad slot in a list. bind pulls
 * the ad from the Ad wrapper into the nativeAd field, notifies the listener and marks it served.
 * loadAd clears any earlier registration, fills or hides the text views from the ad's assets, and
 * registers the layout, media view, icon and clickable views with the ad. onViewRecycled
 * unregisters and destroys the stored ad.
 */
package com.sylalix.mobile.home.views.wowheaderview.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.utils.NewCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class WowFBLargeAdRecyclerViewHolder extends AdViewHolder {

    /**
     * These fields are set by ButterKnife.bind in the constructor and stay package-visible so the
     * binding class can assign them.
     */
    @BindView(R.id.adView_big)
    NativeAdLayout adView;

    @BindView(R.id.native_ad_title)
    TextView adTitleView;

    @BindView(R.id.ad_media)
    MediaView mediaView;

    @BindView(R.id.native_ad_body)
    TextView adBodyTextView;

    @BindView(R.id.native_ad_call_to_action)
    Button txtCallToAction;

    @BindView(R.id.ad_attribution_layout)
    LinearLayout adAttributionLayout;

    @BindView(R.id.native_ad_attribution_small)
    TextView adAttributionTextView;

    @BindView(R.id.ad_stars)
    RatingBar ratingBar;

    @BindView(R.id.ad_app_icon)
    NewCircularImageView imgLogo;

    @BindView(R.id.ad_type_name)
    TextView adTypeName;

    private Activity activity;

    /**
     * Set by bind and released in onViewRecycled; loadAd works on its own argument.
     */
    NativeAd nativeAd;


    public WowFBLargeAdRecyclerViewHolder(View itemView, String adType, Activity activity) {
        super(itemView, adType);
        ButterKnife.bind(this, itemView);
    }

    public int getAdPlacement() {
        return 9;
    }

    /**
     * Unlike the Google holder, no headline is required: any non-null NativeAd of this SDK is
     * returned, and any other object or a null wrapper gives null.
     */
    private NativeAd getNativeAd(Ad ad) {
        if (ad != null && ad.getNativeAd() != null) {
            NativeAd nativeAd = null;
            if (ad.getNativeAd() instanceof NativeAd) {
                nativeAd = (NativeAd) ad.getNativeAd();
            }
            if (nativeAd != null) {
                return nativeAd;
            }
        }
        return null;
    }

    /**
     * Only a usable ad triggers the listener and the served flag.
     */
    public void bind(Activity activity, final int itemPosition, Ad ad, int dataSourceType) {
        nativeAd = getNativeAd(ad);
        if (nativeAd != null && ad != null) {
            if (ad.getAdListener() != null) {
                ad.getAdListener().onAdBind(ad);
            }
            ad.setServed(true);
        }
    }

    /**
     * A null ad returns early and leaves the views as they were.
     */
    public void loadAd(final Activity activity, final NativeAd nativeAd, final int itemPosition) {

        if (nativeAd == null) {
            return;
        }

        // Clear any earlier view registration of this ad
        nativeAd.unregisterView();

        // Every text view is explicitly shown or hidden, so a holder reused for another ad does
        // not keep the previous ad's state.
        if (!TextUtils.isEmpty(nativeAd.getAdHeadline())) {
            adTitleView.setText(nativeAd.getAdHeadline());
            adTitleView.setVisibility(View.VISIBLE);
        } else {
            adTitleView.setVisibility(View.GONE);
        }
        // Made visible first, then hidden again below when the body text is empty.
        adBodyTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(nativeAd.getAdBodyText())) {
            adBodyTextView.setText(nativeAd.getAdBodyText());
        } else {
            adBodyTextView.setVisibility(View.GONE);
        }
        // The button depends on hasCallToAction rather than on the text being empty.
        if (nativeAd.hasCallToAction()) {
            txtCallToAction.setText(nativeAd.getAdCallToAction());
            txtCallToAction.setVisibility(View.VISIBLE);
        } else {
            txtCallToAction.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(nativeAd.getAdvertiserName())) {
            adTypeName.setText(nativeAd.getAdvertiserName());
            adTypeName.setVisibility(View.VISIBLE);
        } else {
            adTypeName.setVisibility(View.GONE);
        }

        // These four views respond to taps for the ad; the rating bar, attribution views and
        // advertiser name are not in the list.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitleView);
        clickableViews.add(txtCallToAction);
        clickableViews.add(adBodyTextView);
        clickableViews.add(imgLogo);
        // Runs after the text is set and after the earlier unregisterView; the SDK fills mediaView
        // and imgLogo itself.
        nativeAd.registerViewForInteraction(
                adView, mediaView, imgLogo, clickableViews);
    }

    /**
     * Unregisters before destroy so the ad lets go of this holder's views before it is released.
     */
    public void onViewRecycled() {
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
    }
}
