/*
 * Renders a Google Mobile Ads NativeAd inside a NativeAdView for one ad slot in a list. bind pulls
 * the NativeAd out of the Ad wrapper into the nativeAd field, notifies the wrapper's listener and
 * marks the ad served. loadAd then registers each asset view with the NativeAdView, fills or hides
 * those views from the ad's assets, and hands the ad to the NativeAdView last, on the UI thread.
 * onViewRecycled destroys the stored ad, and onViewDetachedFromWindow clears Glide's memory cache.
 */
package com.sylalix.mobile.home.views.wowheaderview.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

public class WowAdmobLargeAdRecyclerViewHolder extends AdViewHolder {

    /**
     * These fields are set by ButterKnife.bind in the constructor and stay package-visible so the
     * binding class can assign them.
     */
    @BindView(R.id.adView_big)
    NativeAdView adView;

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
     * Set by bind and destroyed in onViewRecycled; loadAd uses its own argument instead of this
     * field.
     */
    NativeAd nativeAd;


    public WowAdmobLargeAdRecyclerViewHolder(View itemView, String adType, Activity activity) {
        super(itemView, adType);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    public int getAdPlacement() {
        return 9;
    }

    /**
     * Gives back the wrapped ad only when it is a Google NativeAd with a non-empty headline; a
     * null wrapper, another ad type or a blank headline yields null.
     */
    private NativeAd getUnifiedNativeAd(Ad ad) {
        if (ad != null && ad.getNativeAd() != null) {
            NativeAd nativeAd = null;
            if (ad.getNativeAd() instanceof NativeAd) {
                nativeAd = (NativeAd) ad.getNativeAd();
            }
            if (nativeAd != null && !TextUtils.isEmpty(nativeAd.getHeadline())) {
                return nativeAd;
            }
        }
        return null;
    }

    /**
     * The listener call and the served flag happen only when a usable ad was found, so a wrapper
     * without one is left untouched.
     */
    public void bind(Activity activity, final int itemPosition, Ad ad, int dataSourceType) {
        nativeAd = getUnifiedNativeAd(ad);
        if (nativeAd != null && ad != null) {
            if (ad.getAdListener() != null) {
                ad.getAdListener().onAdBind(ad);
            }
            ad.setServed(true);
        }
    }

    /**
     * A null ad returns at once and leaves whatever the views last showed.
     */
    public void loadAd(final Activity activity, final NativeAd nativeAd, final int itemPosition) {

        if (nativeAd == null) {
            return;
        }
        // Each asset view is registered with the NativeAdView first, because the getBodyView and
        // similar calls below read these registrations back and setNativeAd at the end relies on
        // them.
        adView.setHeadlineView(adTitleView);
        adView.setBodyView(adBodyTextView);
        adView.setCallToActionView(txtCallToAction);
        adView.setMediaView(mediaView);
        adView.setIconView(imgLogo);
        adView.setAdvertiserView(adTypeName);
        adView.setStarRatingView(ratingBar);
        TypefaceUtils.setFontRegular(txtCallToAction, activity, AppContext.getInstance().getAppLanguageId());
        // Image children that the MediaView adds get adjustViewBounds, so they scale by their
        // aspect ratio instead of filling a fixed box.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    imageView.setAdjustViewBounds(true);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
        // An empty headline hides the title; a non-empty one only sets its text.
        if (!TextUtils.isEmpty(nativeAd.getHeadline())) {
            adTitleView.setText(nativeAd.getHeadline());
        } else {
            adTitleView.setVisibility(View.GONE);
        }
        // Body, call to action, star rating, icon and advertiser follow one rule: a null asset
        // hides its view, otherwise the view is filled and shown, which resets a holder reused for
        // another ad.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (adView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        // The SDK gives the rating as a Double, narrowed to float for the RatingBar; a rating of
        // 4.5 shows four and a half stars.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);

        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The attribution label is shown only for an ad with neither headline nor icon; nothing in
        // this method hides it again.
        if (TextUtils.isEmpty(nativeAd.getHeadline()) && nativeAd.getIcon() == null) {
            adAttributionLayout.setVisibility(View.VISIBLE);
            adAttributionTextView.setVisibility(View.VISIBLE);
        }

        // Lifecycle callbacks are attached only when the media holds video; their onVideoEnd does
        // nothing, so the end of a video changes no view here.
        MediaContent mediaContent = nativeAd.getMediaContent();
        if (mediaContent != null) {
            VideoController vc = mediaContent.getVideoController();

            if (vc.hasVideoContent()) {
                // Create a new VideoLifecycleCallbacks object and pass it to the
                // VideoController. The VideoController will call methods on this
                // object when events occur in the video lifecycle.
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                    }
                });
            }
        }
        // setNativeAd comes after every asset view is set up; runOnUiThread runs it at once when
        // already on the UI thread and posts it otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setNativeAd(nativeAd);
            }
        });
    }

    /**
     * Clears Glide's whole memory cache, not only this holder's images, each time the view leaves
     * the window.
     */
    public void onViewDetachedFromWindow() {
        if (Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
    }

    /**
     * Releases the ad that bind stored when the holder is recycled; the field still refers to it
     * until the next bind replaces it.
     */
    public void onViewRecycled() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
