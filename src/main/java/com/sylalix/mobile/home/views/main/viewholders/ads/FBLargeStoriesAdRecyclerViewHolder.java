/*
 * Binds a com.facebook.ads NativeAd to a large row used for stories, with ads buffered under
 * placement 9. bind chooses an unserved Facebook NativeAd from the item or AdBuffer, keeps it in
 * nativeAd, fires onAdBind and marks the Ad served. loadAd fills the title, body and button and
 * registers them for clicks. onViewRecycled unregisters and destroys the stored ad.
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

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.dto.Ad;

import java.util.ArrayList;
import java.util.List;

public class FBLargeStoriesAdRecyclerViewHolder extends AdViewHolder {

    @BindView(R.id.adView_big)
    NativeAdLayout adView;

    @BindView(R.id.ad_app_icon)
    MediaView imgLogo;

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
     * Ad chosen by the latest bind, or null when no usable one was found.
     */
    NativeAd nativeAd;

    public FBLargeStoriesAdRecyclerViewHolder(View itemView, String pageTag, Activity activity) {
        super(itemView, pageTag);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Gives a payload only for a present, unserved Ad holding a Facebook NativeAd; anything else
     * yields null.
     */
    private NativeAd getNativeAd(Ad ad) {
        if (ad != null && ad.getNativeAd() != null && !ad.isServed()){
            if(ad.getNativeAd() instanceof NativeAd){
                return (NativeAd) ad.getNativeAd();
            }
        }
        return null;
    }

    /**
     * Unlike the other rows, a position of -1 does not end the call; it sends bind to the buffer
     * even when the item already held a usable ad.
     */
    public void bind(Activity activity, int itemViewType, Ad ad, int position) {
        nativeAd = getNativeAd(ad);
        // For example, with position -1 and an unserved item, nativeAd is first the item's ad and
        // is replaced only if the buffer returns a usable ad.
        if (nativeAd == null || position == -1) {
            // Fall back to a buffered ad for this placement
            Ad bufferedAd = AdBuffer.getInstance().getAd(getAdPlacement(), ad != null ? ad.getNativeAd() : null);
            if (bufferedAd != null && getNativeAd(bufferedAd) != null) {
                nativeAd = getNativeAd(bufferedAd);
                String newAdMessage = "New Ad " + bufferedAd.toString();
                // The buffered Ad replaces the item so the listener call and served flag match the
                // shown ad.
                ad = bufferedAd;
            }
        }
        if(nativeAd != null && ad != null){
            if(ad.getAdListener() != null){
                ad.getAdListener().onAdBind(ad);
            }
            // After this the same Ad fails getNativeAd, so a later bind with it goes to the
            // buffer.
            ad.setServed(true);
        }

    }

    /**
     * Returns without touching the views for a null or invalidated ad.
     */
    public void loadAd(Activity activity, NativeAd unifiedNativeAd, int position) {
        if (unifiedNativeAd == null || unifiedNativeAd.isAdInvalidated()){
            return;
        }
        // Clears any earlier registration of this ad before registering it again below.
        unifiedNativeAd.unregisterView();
        // Title and button text are set only when the ad provides them; nothing is hidden when
        // they are absent.
        if (!TextUtils.isEmpty(unifiedNativeAd.getAdvertiserName())) {
            adTitleView.setText(unifiedNativeAd.getAdvertiserName());
        }

        // The body is made visible first, then hidden when its text is empty.
        adBodyTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(unifiedNativeAd.getAdBodyText())) {
            adBodyTextView.setText(unifiedNativeAd.getAdBodyText());
        } else {
            adBodyTextView.setVisibility(View.GONE);
        }

        if (unifiedNativeAd.hasCallToAction()) {
            txtCallToAction.setText(unifiedNativeAd.getAdCallToAction());
        }


        // Title, button, body and icon respond to taps; mediaView and imgLogo are also passed as
        // the media and icon views.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitleView);
        clickableViews.add(txtCallToAction);
        clickableViews.add(adBodyTextView);
        clickableViews.add(imgLogo);

        unifiedNativeAd.registerViewForInteraction(adView, mediaView, imgLogo, clickableViews );


    }

    /**
     * Placement key handed to AdBuffer.getAd.
     */
    public int getAdPlacement() {
        return 9;
    }

    /**
     * Unregisters the ad from its views before destroying it.
     */
    public void onViewRecycled() {
        if(nativeAd != null){
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
    }
}
