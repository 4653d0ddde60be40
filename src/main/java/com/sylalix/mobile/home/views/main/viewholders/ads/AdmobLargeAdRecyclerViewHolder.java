/*
 * Displays a large native ad in a RecyclerView row. bind decides which NativeAd belongs to the
 * row, using the given Ad's own ad while it is unserved or else one taken from the shared
 * AdBuffer, then notifies the ad's listener, marks it served and keeps the result in the nativeAd
 * field. loadAd fills the headline, body, call to action, rating, icon and media views from the
 * NativeAd it is given, shows or hides the header, divider and footer, and finally registers the
 * ad with the NativeAdView on the UI thread. onViewRecycled destroys the ad held in the field, and
 * onViewDetachedFromWindow clears Glide's memory cache.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

public class AdmobLargeAdRecyclerViewHolder extends AdViewHolder {

    @BindView(R.id.adView_big)
    NativeAdView adView;
    @BindView(R.id.ad_app_icon)
    NewCircularImageView imgLogo;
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
    @BindView(R.id.image_group)
    FrameLayout frameLayout;
    @BindView(R.id.view_layout)
    View viewLayout;
    @BindView(R.id.footer_layout)
    RelativeLayout footerLayout;
    @BindView(R.id.ad_header_layout)
    RelativeLayout adRootHeaderLayout;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;

    /**
     * Set by bind and destroyed by onViewRecycled; loadAd draws whichever NativeAd is passed to it
     * rather than this field.
     */
    NativeAd nativeAd;
    private Activity activity;

    public AdmobLargeAdRecyclerViewHolder(View view, String placement, Activity activity) {
        super(view, placement);
        this.activity = activity;
        ButterKnife.bind(this, view);
    }

    /**
     * Placement key 0 is what bind uses when asking AdBuffer for a replacement ad.
     */
    public int getAdPlacement() {
        return 0;
    }

    /**
     * Returns Native Ad from Ad object, Null if there is no Native Ad in Ad object
     *
     * @param ad Ad object which may or may not has the native Ad
     */
    private NativeAd getNativeAd(Ad ad) {
        NativeAd nativeAd = null;
        if (ad != null && ad.getNativeAd() != null) {
            // Served ads return null, so rebinding a row to an Ad already shown makes bind fall
            // back to the buffer.
            if (!ad.isServed() && ad.getNativeAd() instanceof NativeAd)
                nativeAd = (NativeAd) ad.getNativeAd();
        }
        return nativeAd;
    }

    /**
     * Resolves the native ad for this position and marks the ad as served.
     *
     */
    public void bind(Activity activity, int pageVisible, Ad ad, int position) {
        // -1 is the RecyclerView value for no position, so nothing is resolved or marked served.
        if (position == -1) {
            return;
        }
        nativeAd = getNativeAd(ad);
        if (nativeAd == null) {
            // fetch the new Ad from AdBuffer and update the
            // visibleAd and nativeAd;
            Ad bufferAd = AdBuffer.getInstance().getAd(getAdPlacement(), ad != null ? ad.getNativeAd() : null);
            // The buffer ad is used only if it holds an unserved NativeAd; otherwise nativeAd
            // stays null and nothing is marked.
            if (bufferAd != null && getNativeAd(bufferAd) != null) {
                nativeAd = getNativeAd(bufferAd);
                ad = bufferAd;
            }
        }

        // Example: an Ad already served gets null from getNativeAd, the buffer supplies a fresh
        // Ad, that Ad's listener receives onAdBind and it is marked served so no other row takes
        // it.
        if (nativeAd != null && ad != null) {
            // notify the listener and mark the ad as served.
            if(ad.getAdListener() != null) ad.getAdListener().onAdBind(ad);
            ad.setServed(true);
        }
    }

    public void loadAd(Activity activity, NativeAd nativeAd, int position) {
        // A null ad leaves the row's views exactly as they were.
        if (nativeAd == null)
            return;

        // Registering each asset view lets the NativeAdView route clicks and impressions for those
        // views.
        adView.setHeadlineView(adTitleView);
        adView.setBodyView(adBodyTextView);
        adView.setCallToActionView(txtCallToAction);
        adView.setIconView(imgLogo);
        adView.setStarRatingView(ratingBar);
        adView.setMediaView(mediaView);
        // The call to action button gets the regular font for the app's current language id.
        TypefaceUtils.setFontRegular(txtCallToAction, activity, AppContext.getInstance().getAppLanguageId());


        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // When the MediaView adds an ImageView child, adjustViewBounds lets it keep the
                // image's aspect ratio.
                if (child instanceof ImageView) {
                    ((ImageView)child).setAdjustViewBounds(true);

                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });

        // An empty or null headline hides the title instead of showing a blank line.
        if(!TextUtils.isEmpty(nativeAd.getHeadline())) {
            adTitleView.setText(nativeAd.getHeadline());
            adTitleView.setVisibility(View.VISIBLE);
        }else {
            adTitleView.setVisibility(View.GONE);
        }

        // The body view was set just above, so this check only fails if adBodyTextView is null.
        if(adView.getBodyView() != null ) {
            if(nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.GONE);
            }else {
                if ((adView.getBodyView() != null)) {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
            }
        }

        if(adView.getCallToActionView() != null) {
            // Example: an ad with no call-to-action text hides the button together with the
            // divider and footer, so the card ends after the body.
            if(nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);

                // Without a call to action, the divider and footer are hidden as well.
                viewLayout.setVisibility(View.GONE);
                footerLayout.setVisibility(View.GONE);


            }else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                viewLayout.setVisibility(View.VISIBLE);
                footerLayout.setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if(adView.getStarRatingView() != null) {
            // A null star rating hides the rating bar; otherwise the Double rating is converted to
            // a float.
            if(nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            }else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }


        if(adView.getIconView() != null) {
            // Without an icon image the icon view is hidden rather than left showing an earlier
            // ad's drawable.
            if(nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            }else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // The header is hidden only when the headline is empty and the icon is null; then the
        // separate attribution text is shown in its place.
        if(TextUtils.isEmpty(nativeAd.getHeadline()) && nativeAd.getIcon() == null) {
            adRootHeaderLayout.setVisibility(View.GONE);
            adAttributionTextView.setVisibility(View.VISIBLE);
        } else {
            adRootHeaderLayout.setVisibility(View.VISIBLE);
            adAttributionTextView.setVisibility(View.GONE);
        }

        MediaContent mediaContent = nativeAd.getMediaContent();

        if (mediaContent != null) {
            // The video controller is read only when media content exists, and callbacks are
            // attached only for ads that carry video.
            VideoController vc = mediaContent.getVideoController();

            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                    }
                });
            }
        }

        // The main layout is made visible after all asset views are filled in.
        mainLayout.setVisibility(View.VISIBLE);
        // setNativeAd runs last on the UI thread, after every asset view has been populated and
        // shown or hidden.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setNativeAd(nativeAd);
            }
        });

    }

    /**
     * Clears the Glide memory cache.
     */
    public void onViewDetachedFromWindow() {
        // Glide.get returns the app-wide Glide instance, so this clears the shared memory cache,
        // not only this row's images.
        if (Utils.isValidContextForGlide(activity))
            Glide.get(activity).clearMemory();
    }

    public void onViewRecycled() {
        // Destroys the ad resolved by bind; a holder whose bind found no ad skips this.
        if (nativeAd != null)
            nativeAd.destroy();
    }

}
