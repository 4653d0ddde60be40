/*
 * Fills a small RecyclerView item with a Facebook native ad taken from the legacy ad system. bind
 * first tries the given Ad. If that Ad is already served or holds no NativeAd, it asks AdBuffer
 * for another ad for this placement. loadAd then shows the title, body and call-to-action text and
 * registers those views for clicks. After loading, bind notifies the ad's listener and marks the
 * ad served. The nativeAd field keeps the resolved ad so onViewRecycled can release it.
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

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

public class FBSmallAdRecyclerViewHolder extends AdViewHolder {

    /**
     * Set on every bind to the resolved ad, or null if none was found; onViewRecycled releases
     * whatever it holds.
     */
    NativeAd nativeAd;
    @BindView(R.id.adView_small)
    NativeAdLayout adView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.native_ad_title)
    TextView headlineView;
    @BindView(R.id.ad_media)
    MediaView mediaView;
    @BindView(R.id.native_ad_body)
    TextView bodyView;
    @BindView(R.id.native_ad_call_to_action)
    Button txtCallToAction;
    @BindView(R.id.ad_stars)
    RatingBar ratingBar;
    @BindView(R.id.imageLayout)
    CardView imageLayoutView;

    private Activity activity;


    public FBSmallAdRecyclerViewHolder(View itemView, String adPlacement, Activity activity) {
        super(itemView, adPlacement);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    private NativeAd getNativeAd(Ad ad) {

        // Returns the payload only if the ad is unserved and its payload is a Facebook NativeAd;
        // otherwise it returns null.
        if (ad != null && ad.getNativeAd() != null && !ad.isServed() && ad.getNativeAd() instanceof NativeAd) {
            return (NativeAd) ad.getNativeAd();
        } else {
            return null;
        }
    }

    private void loadAd(Activity context, NativeAd nativeAd, final int positon) {

        if (nativeAd == null) {
            return;
        }

        // An invalidated ad can no longer be shown, so the item views are left as they were.
        if (nativeAd.isAdInvalidated()) {
            return;
        }

        // Clears any earlier click registration before the views are registered again below.
        nativeAd.unregisterView();

        // The content stays hidden while the texts are swapped, and is shown again only after
        // registration has run.
        mainLayout.setVisibility(View.GONE);

        TypefaceUtils.setFontRegular(txtCallToAction, context, AppContext.getInstance().getAppLanguageId());

        if (!TextUtils.isEmpty(nativeAd.getAdvertiserName())) {
            headlineView.setText(nativeAd.getAdvertiserName());
            headlineView.setVisibility(View.VISIBLE);
        } else {
            headlineView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(nativeAd.getAdBodyText())) {
            bodyView.setText(nativeAd.getAdBodyText());
            bodyView.setVisibility(View.VISIBLE);
        } else {
            bodyView.setVisibility(View.GONE);
        }

        if (nativeAd.hasCallToAction()) {
            txtCallToAction.setText(nativeAd.getAdCallToAction());
            txtCallToAction.setVisibility(View.VISIBLE);
        } else {
            txtCallToAction.setVisibility(View.GONE);
        }

        // Only these three views get click handling; the media view is passed to registration
        // separately.
        List<View> clickableViews = new ArrayList<>();

        clickableViews.add(headlineView);
        clickableViews.add(txtCallToAction);
        clickableViews.add(bodyView);

        // Register the title, CTA button and body to listen for clicks.
        nativeAd.registerViewForInteraction(adView, mediaView, clickableViews);
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A size of -1 means there is nothing to bind. If the buffer supplies the ad, the local ad is
     * replaced so that the listener call and the served flag refer to the ad actually shown.
     */
    public void bind(Activity context, int position, Ad ad, int size) {

        if(size == -1 ){
            return;
        }

        nativeAd = getNativeAd(ad);
        if (nativeAd == null) {
            // Passes the rejected ad's payload along with the placement, or null when no Ad was
            // given.
            Ad buffedAd = AdBuffer.getInstance().getAd(getAdPlacement(), ad != null ? ad.getNativeAd() : null);

            if (buffedAd != null && getNativeAd(buffedAd) != null) {
                nativeAd = getNativeAd(buffedAd);
                ad = buffedAd;
            }
        }
        if (nativeAd != null && ad != null) {
            loadAd(context, nativeAd, position);

            if (ad.getAdListener() != null) {
                ad.getAdListener().onAdBind(ad);
            }

            // Once marked served, the same Ad object makes getNativeAd return null on a later
            // bind, so that bind goes to the buffer.
            ad.setServed(true);
        }
    }


    public int getAdPlacement() {
        return 0;
    }

    /**
     * Unregisters the clickable views and destroys the ad that was bound last, if there is one.
     */
    public void onViewRecycled() {

        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
    }
}
