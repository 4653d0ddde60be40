/*
 * Shows a Google Mobile Ads NativeAd in a small list row. bind takes the unserved NativeAd carried
 * by the given Ad, or else asks AdBuffer for one under getAdPlacement(). A found ad is drawn by
 * loadAd, reported through its listener's onAdBind and marked served, so getUnifiedNativeAd
 * rejects that Ad on later binds. The chosen ad stays in nativeAd until onViewRecycled destroys
 * it, and onViewDetachedFromWindow empties Glide's memory cache when the activity is valid for
 * Glide.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

public class AdmobSmallAdRecyclerViewHolder extends AdViewHolder {

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.adView_small)
    NativeAdView adView;

    @BindView(R.id.native_ad_title)
    TextView headlineView;

    @BindView(R.id.ad_media)
    MediaView adMediaView;

    @BindView(R.id.native_ad_body)
    TextView bodyView;

    @BindView(R.id.native_ad_call_to_action)
    Button txtCallToAction;


    @BindView(R.id.ad_stars)
    RatingBar ratingBar;

    @BindView(R.id.imageLayout)
    CardView imageLayoutView;

    /**
     * Ad chosen by the latest bind, or null when neither the item nor the buffer supplied a usable
     * one; onViewRecycled destroys it.
     */
    NativeAd nativeAd;
    /**
     * Kept from the constructor so onViewDetachedFromWindow has a context for Glide.
     */
    private Activity activity;

    public AdmobSmallAdRecyclerViewHolder(View itemView, String pageTag, Activity activity) {
        super(itemView, pageTag);
        this.activity = activity;
        // Fills every @BindView field from the row view; bind and loadAd dereference these fields,
        // so this must run before them.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Yields a NativeAd only when the Ad exists, carries a payload, is not yet served and that
     * payload is a Google NativeAd; an Ad holding another SDK's object, or one already served,
     * gives null and sends bind to the buffer.
     */
    private NativeAd getUnifiedNativeAd(Ad ad) {
        if (ad != null && ad.getNativeAd() != null && !ad.isServed()){
            if(ad.getNativeAd() instanceof NativeAd){
                return (NativeAd) ad.getNativeAd();
            }
        }
        return null;
    }


    private void loadAd(Activity activity, final NativeAd nativeAd, int position) {

        if (nativeAd == null) {
            return;
        }
        // Tells the NativeAdView which child shows which asset, so the SDK can link those views to
        // the ad before setNativeAd is called.
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(txtCallToAction);
        adView.setStarRatingView(ratingBar);
        adView.setMediaView(adMediaView);
        TypefaceUtils.setFontRegular(txtCallToAction, activity, AppContext.getInstance().getAppLanguageId());

        if (!TextUtils.isEmpty(nativeAd.getHeadline())) {
            headlineView.setText(nativeAd.getHeadline());
        }

        if (!TextUtils.isEmpty(nativeAd.getBody())) {
            bodyView.setText(nativeAd.getBody());
            bodyView.setVisibility(View.VISIBLE);
        } else {
            bodyView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(nativeAd.getCallToAction())) {
            txtCallToAction.setText(nativeAd.getCallToAction());
            txtCallToAction.setVisibility(View.VISIBLE);
        } else {
            txtCallToAction.setVisibility(View.GONE);
        }


        // The rating is a nullable Double; null hides the bar, while for example 4.5 is shown as
        // 4.5f stars.
        if (nativeAd.getStarRating() == null){
            ratingBar.setVisibility(View.GONE);
        } else {
            ratingBar.setRating(nativeAd.getStarRating().floatValue());
            ratingBar.setVisibility(View.VISIBLE);
        }

        mainLayout.setVisibility(View.VISIBLE);
        // setNativeAd runs last, after every asset view is filled, and is posted to the UI thread
        // through runOnUiThread, which runs it at once when already on that thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setNativeAd(nativeAd);
            }
        });
    }

    /**
     * Placement key passed to AdBuffer.getAd; subclasses override it to draw from a different
     * buffer slot.
     */
    public int getAdPlacement() {
        return 0;
    }

    /**
     * A position of -1 leaves the row untouched and returns at once.
     */
    public void bind(Activity activity, int itemViewType, Ad ad, int position) {
        if (position == -1) {
            return;
        }

        nativeAd = getUnifiedNativeAd(ad);
        if (nativeAd == null) {
            // Fall back to a buffered ad for this placement
            Ad bufferedAd = AdBuffer.getInstance().getAd(getAdPlacement(), ad != null ? ad.getNativeAd() : null);
            if (bufferedAd != null && getUnifiedNativeAd(bufferedAd) != null) {
                nativeAd = getUnifiedNativeAd(bufferedAd);
                String newAdMessage = "New Ad " + bufferedAd.toString();
                // The item is swapped for the buffered Ad so the listener call and the served flag
                // apply to the ad actually shown.
                ad = bufferedAd;
            }
        }
        if(nativeAd != null && ad != null){
            loadAd(activity, nativeAd, position);
            if(ad.getAdListener() != null){
                ad.getAdListener().onAdBind(ad);
            }
            // Marking served after drawing means a later bind with this same Ad gets null from
            // getUnifiedNativeAd and falls back to the buffer.
            ad.setServed(true);
        }

    }


    public void onViewDetachedFromWindow() {
        if(Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
    }

    public void onViewRecycled() {
        if(nativeAd != null){
            nativeAd.destroy();
        }
    }
}
