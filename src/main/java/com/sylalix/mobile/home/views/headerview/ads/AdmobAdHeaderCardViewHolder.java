/*
 * Shows a Google Mobile Ads native ad inside a header card of a list. bind chooses the ad. It
 * takes the unserved NativeAd with a headline carried by the given Ad, or else asks AdBuffer for a
 * replacement under this holder's placement, then notifies the Ad's listener and marks it served.
 * loadAd fills the card from the NativeAd it is passed, registering the media and headline views
 * with the NativeAdView before handing the ad over on the UI thread. The nativeAd field links bind
 * to onViewRecycled, which destroys that ad.
 */
package com.sylalix.mobile.home.views.headerview.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.customviews.ImageViewTopCrop;

public class AdmobAdHeaderCardViewHolder extends AdViewHolder {
    @BindView(R.id.pvAdView)
    NativeAdView adView;
    @BindView(R.id. pvAdView_main_card_layout)
    CardView mainLayout;
    @BindView(R.id.image_group)
    LinearLayout frameLayout;
    @BindView(R.id.imageview_gradient)
    ImageViewTopCrop imageViewGradient;
    @BindView(R.id.ad_media) MediaView mediaView;
    @BindView(R.id.native_ad_title)
    TextView adTitleView;
    /**
     * Ad chosen by the last bind, or null when none qualified; onViewRecycled destroys it, while
     * loadAd works only on its own argument.
     */
    NativeAd nativeAd;

    private Activity activity;
    public AdmobAdHeaderCardViewHolder(View itemView, String pageName, Activity activity) {
        super(itemView, pageName);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns the Google native ad only when the Ad exists, is not yet served, carries a NativeAd
     * and that ad has a headline; any other case gives null, so a served Ad or a headline-less ad
     * makes bind look in AdBuffer.
     */
    private NativeAd getUnifiedNativeAd(Ad adObject) {
        NativeAd nativeAd = null;
        if (adObject != null) {
            if (null != adObject.getNativeAd()) {
                if (!adObject.isServed()) {
                    if (null != adObject.getNativeAd() && adObject.getNativeAd() instanceof NativeAd) {
                        nativeAd = (NativeAd) adObject.getNativeAd();
                    }
                    if (null != nativeAd && null != nativeAd.getHeadline()) {
                        return nativeAd;
                    }
                }
            }
        }
        return null;
    }

    public void bind(Activity activity, int position, Ad adObject) {
        nativeAd = getUnifiedNativeAd(adObject);
        if (nativeAd == null) {
            // The current native object is passed to AdBuffer along with the placement, and the
            // returned Ad is used only if it passes the same check.
            Ad ad = AdBuffer.getInstance().getAd(getAdPlacement(),
                    adObject.getNativeAd());
            if (ad != null
                    && getUnifiedNativeAd(ad) != null) {
                adObject = ad;
                nativeAd = getUnifiedNativeAd(ad);
            }
        }

        if (nativeAd != null && adObject != null) {
            if(adObject.getAdListener() != null){
                adObject.getAdListener().onAdBind(adObject);
            }
            // Marking served means a later bind with this same Ad fails the check and goes to
            // AdBuffer.
            adObject.setServed(true);
        }
    }

    public void loadAd(Activity activity, NativeAd nativeAd, int position) {
        if(null == nativeAd){
            return;
        }
        frameLayout.setVisibility(View.VISIBLE);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adTitleView);
        // adjustViewBounds is set on each ImageView the SDK adds into the MediaView, so the image
        // keeps its aspect ratio as it is sized.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    imageView.setAdjustViewBounds(true);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {}
        });

        //Hide Ad Title for NO Title
        if (!TextUtils.isEmpty(nativeAd.getHeadline())) {
            if(((TextView) adView.getHeadlineView())!=null) {
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getHeadlineView()).setVisibility(View.VISIBLE);
            }
        } else {
            ((TextView) adView.getHeadlineView()).setVisibility(View.GONE);
            // With no headline the gradient image is cleared (resource 0 sets no drawable) as well
            // as the title hidden.
            imageViewGradient.setImageResource(0);
        }
        if(null != nativeAd.getMediaContent()) {
            MediaContent mediaContent = nativeAd.getMediaContent();
            VideoController vc = mediaContent.getVideoController();
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                    }
                });
            }
        }

        mainLayout.setVisibility(View.VISIBLE);
        final NativeAd ad = nativeAd;
        // setNativeAd runs last, after the asset views are registered and the card is shown;
        // runOnUiThread runs it at once when already on the main thread and posts it otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setNativeAd(ad);
            }
        });
    }

    public void onViewDetachedFromWindow() {
    }

    /**
     * Destroys the ad held by bind; the field is not reset, so it still refers to the destroyed
     * ad.
     */
    public void onViewRecycled() {
        if(null != nativeAd) {
            nativeAd.destroy();
        }
    }

    /**
     * Fixed placement key passed to AdBuffer when a replacement ad is requested.
     */
    public int getAdPlacement() {
        return 4;
    }
}
