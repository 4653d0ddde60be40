/*
 * Binds a com.facebook.ads NativeAd to a large list row. bind picks an unserved Facebook NativeAd
 * from the item or, failing that, from AdBuffer under getAdPlacement(). It keeps the pick in
 * nativeAd, fires onAdBind and marks the Ad served. loadAd is a separate public step that fills
 * the header, body and footer and registers the views for clicks. onViewRecycled unregisters and
 * destroys the stored ad and then clears the field.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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

public class FBLargeAdRecyclerViewHolder extends AdViewHolder {

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.adView_big)
    NativeAdLayout adView;

    @BindView(R.id.ad_app_icon)
    MediaView imgLogo;

    @BindView(R.id.native_ad_title)
    TextView adTitleView;

    @BindView(R.id.ad_stars)
    RatingBar ratingBar;

    @BindView(R.id.image_group)
    FrameLayout frameLayout;

    @BindView(R.id.ad_media)
    MediaView mediaView;

    @BindView(R.id.view_layout)
    View viewLayout;

    @BindView(R.id.native_ad_body)
    TextView adBodyTextView;

    @BindView(R.id.native_ad_call_to_action)
    Button txtCallToAction;

    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;

    @BindView(R.id.ad_header_layout)
    RelativeLayout adRootHeaderLayout;

    @BindView(R.id.footer_layout)
    RelativeLayout footerLayout;

    @BindView(R.id.ad_attribution_text)
    TextView adAttributionTextView;

    /**
     * Ad chosen by the latest bind; null when none was found, and set back to null by
     * onViewRecycled.
     */
    NativeAd nativeAd;

    public FBLargeAdRecyclerViewHolder(View itemView, String pageTag, Activity activity) {
        super(itemView, pageTag);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns the payload only for a present, unserved Ad whose object is a Facebook NativeAd;
     * otherwise it returns null, which makes bind try the buffer.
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
     * A position of -1 returns before any ad is looked up.
     */
    public void bind(Activity activity, int itemViewType, Ad ad, int position) {
        if (position == -1) {
            return;
        }

        nativeAd = getNativeAd(ad);
        if (nativeAd == null) {
            // Fall back to a buffered ad for this placement
            Ad bufferedAd = AdBuffer.getInstance().getAd(getAdPlacement(), ad != null ? ad.getNativeAd() : null);
            if (bufferedAd != null && getNativeAd(bufferedAd) != null) {
                nativeAd = getNativeAd(bufferedAd);
                String newAdMessage = "New Ad " + bufferedAd.toString();
                // The buffered Ad replaces the item so its listener and served flag are the ones
                // updated below.
                ad = bufferedAd;
            }
        }
        if(nativeAd != null && ad != null){
            if(ad.getAdListener() != null){
                ad.getAdListener().onAdBind(ad);
            }
            // Once served, the same Ad yields null from getNativeAd on a later bind, which forces
            // a buffer lookup.
            ad.setServed(true);
        }
    }

    /**
     * Returns at once for a null ad or one the SDK reports as invalidated, leaving the row as it
     * was.
     */
    public void loadAd(Activity activity, NativeAd unifiedNativeAd, int position) {
        if (unifiedNativeAd == null || unifiedNativeAd.isAdInvalidated()){
            return;
        }
        // Detaches the ad from any views it was registered to before, so the
        // registerViewForInteraction call below starts fresh.
        unifiedNativeAd.unregisterView();
        // With no advertiser name the whole header is hidden, not just the title.
        if (!TextUtils.isEmpty(unifiedNativeAd.getAdvertiserName())) {
            headerLayout.setVisibility(View.VISIBLE);
            adTitleView.setText(unifiedNativeAd.getAdvertiserName());
        } else {
            headerLayout.setVisibility(View.GONE);
        }
        // The body is shown first, then hidden again when its text is empty, so a recycled row
        // never keeps a stale visibility.
        adBodyTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(unifiedNativeAd.getAdBodyText())) {
            adBodyTextView.setText(unifiedNativeAd.getAdBodyText());
        } else {
            adBodyTextView.setVisibility(View.GONE);
        }

        // Footer and divider view are shown by default and both hidden together when the ad has no
        // call to action.
        footerLayout.setVisibility(View.VISIBLE);
        viewLayout.setVisibility(View.VISIBLE);
        if (unifiedNativeAd.hasCallToAction()) {
            txtCallToAction.setText(unifiedNativeAd.getAdCallToAction());
        } else {
            viewLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        }

        // Title, button, body and icon are the views that react to taps; mediaView and imgLogo are
        // also passed separately as the media and icon views.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitleView);
        clickableViews.add(txtCallToAction);
        clickableViews.add(adBodyTextView);
        clickableViews.add(imgLogo);
        unifiedNativeAd.registerViewForInteraction(adView, mediaView, imgLogo, clickableViews );

        // The row becomes visible only after the views are filled and registered.
        mainLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Placement key passed to AdBuffer.getAd.
     */
    public int getAdPlacement() {
        return 0;
    }


    /**
     * Unregisters before destroying, then clears the field so a second recycle does nothing.
     */
    public void onViewRecycled() {
        if(nativeAd != null){
            nativeAd.unregisterView();
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
