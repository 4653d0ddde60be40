/*
 * Shows an in-house PVAd in a header card and tracks its impressions and clicks. bind keeps the
 * given Ad unless it was already served, in which case it asks AdBuffer for a PVAd replacement,
 * then notifies the listener and marks the Ad served. loadAd decodes the PVAd's texts, records its
 * id, subtitle, network type, position, tracking id and placement on the base holder, loads the
 * first image through ImageLoadingTask and sets a click handler that logs an event and navigates.
 */
package com.sylalix.mobile.home.views.headerview.ads;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.PVAd;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class PVAdHeaderCardViewHolder extends AdViewHolder {
    @BindView(R. id.pvAdView_main_card_layout)
    CardView mainLayout;
    @BindView(R.id.image_group)
    LinearLayout frameLayout;
    @BindView(R.id.imageView)
    ImageViewTopCrop adImageview;
    @BindView(R.id.imageview_gradient)
    ImageViewTopCrop imageViewGradient;
    @BindView(R.id.native_ad_title)
    TextView adTitleView;
    @BindView(R.id.video_icon)
    ImageView videoIcon;
    private Activity activity;
    public PVAdHeaderCardViewHolder(View itemView, String pageName, Activity activity) {
        super(itemView, pageName);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    /**
     * If the Ad was already served and AdBuffer has a PVAd for this placement, the replacement is
     * used; otherwise the original stays and is still accepted if it holds a PVAd.
     */
    public void bind(Activity activity, int position, Ad adObject) {
        if(null != adObject && adObject.isServed()) {
            Ad ad = AdBuffer.getInstance().getAd(getAdPlacement(),
                    adObject.getNativeAd());
            if (ad != null
                    && ad.getNativeAd() instanceof PVAd) {
                adObject = ad;
            }
        }

        // Only a PVAd payload gets the listener call and the served flag.
        if(adObject == null || adObject.getNativeAd()==null || !(adObject.getNativeAd() instanceof PVAd)){
            return ;
        }

        if(adObject.getAdListener() != null){
            adObject.getAdListener().onAdBind(adObject);
        }
        adObject.setServed(true);
    }

    public void loadAd(Activity activity, Ad adObject, int position) {
        // The cast expects a PVAd payload, as bind requires.
        PVAd pvAd = (PVAd) adObject.getNativeAd();
        String id = pvAd.getId();
        String title = pvAd.getTitle();
        String subtitle = pvAd.getSubtitle();
        List<PVAd.AdImagesObject> imagesList = pvAd.getImages();
        String videoUrl = pvAd.getVideoUrl();
        String link = pvAd.getLink();
        // Title and subtitle are URL-decoded, so "Big%20Sale" or "Big+Sale" becomes "Big Sale"; if
        // decoding the title throws, the subtitle is left undecoded too.
        try {
            if (!TextUtils.isEmpty(title)) {
                title = URLDecoder.decode(title, "UTF-8");
            }
            if (!TextUtils.isEmpty(subtitle)) {
                subtitle = URLDecoder.decode(subtitle, "UTF-8");
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // The decoded title only feeds the click event; the subtitle is what the card shows and
        // what setAdTitle records.
        String finalTitle = title;
        int adNetNativeType = adObject.getNetworkType();
        String trackingId = pvAd.getTrackingId();
        setAdId(id);
        setAdTitle(subtitle);
        setAdNetworkType(adNetNativeType);
        setAdPosition(position);
        setTrackingId(trackingId);
        setPlacementId(Integer.toString(getAdPlacement()));
        String thumbnailUrl = null;
        String imgCategory = "99";
        String videoCategory = "0";
        videoIcon.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(subtitle)) {
            adTitleView.setText(subtitle);
            adTitleView.setVisibility(View.VISIBLE);
        } else {
            // With no subtitle the main image and gradient are cleared as well as the title
            // hidden.
            adImageview.setImageResource(0);
            imageViewGradient.setImageResource(0);
            adTitleView.setVisibility(View.GONE);
        }

        // Only the first image is shown; an empty list or a blank first URL hides the image view.
        if (!CollectionUtils.isEmpty(imagesList)) {
            if (imagesList.size() >= 1) {
                thumbnailUrl = imagesList.get(0).getImageUrl();
                frameLayout.setVisibility(View.VISIBLE);
                // Categories follow the URL endings in lower case: a thumbnail ending ".gif" gives
                // 97/0; otherwise an ".mp4" video gives 98/98, any other video gives 98 with 99
                // only if it contains "youtube", and no video keeps 99/0. For example "a.PNG" with
                // "v.MP4" yields 98/98.
                if (!TextUtils.isEmpty(thumbnailUrl)) {
                    if (thumbnailUrl.toLowerCase().endsWith(".gif")) {
                        videoCategory = "0";
                        imgCategory = "97";
                    } else if (!TextUtils.isEmpty(videoUrl)) {
                        if (videoUrl.toLowerCase().endsWith(".mp4")) {
                            videoCategory = "98";
                            imgCategory = "98";
                        } else {
                            imgCategory = "98";
                            if (videoUrl.contains("youtube")) {
                                videoCategory = "99";
                            }
                        }
                    }
                    adImageview.setVisibility(View.VISIBLE);
                    new ImageLoadingTask(activity).execute(new ImageLoadingTask.ImageParams(thumbnailUrl, adImageview, videoIcon, imgCategory, videoCategory));
                } else {
                    // View has no image, so we remove ImageView from the view to avoid unnecessary space
                    adImageview.setVisibility(View.GONE);
                }
            }
        } else {
            // View has no image, so we remove ImageView from the view to avoid unnecessary space
            adImageview.setVisibility(View.GONE);
        }
        final Ad finalAdObject = adObject;
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String action;
                // "phone" redirection gives "call", "install" with a non-empty link gives
                // "install", anything else "click"; so "INSTALL" with an empty link logs "click".
                if("phone".equalsIgnoreCase(pvAd.getRedirectionType())){
                    action = "call";
                }else if("install".equalsIgnoreCase(pvAd.getRedirectionType()) && !TextUtils.isEmpty(link)){
                    action = "install";
                }else{
                    action = "click";
                }

                Bundle adClickBundle;
                int viewPosition = position;
                // Logged as event "trk_ad" with the decoded title and the position captured when
                // loadAd ran.
                adClickBundle = AnalyticsUtil.getAdLogEventBundle(id, finalTitle, adNetNativeType, "301",
                        action, pageName, viewPosition, trackingId);
                AnalyticsHelper.getInstance().logEvent("trk_ad", adClickBundle);


                // Navigation targets are read from the PVAd at click time.
                PVAd pvAd = (PVAd) finalAdObject.getNativeAd();
                Navigator navigator = new Navigator(activity, pvAd.getActivity(),
                        pvAd.getActivityParams(), pvAd.getActivityAPIUrl(), pvAd.getActivityAPIParams(),
                        pvAd.getLink(),
                        pvAd.getVideoUrl(), pvAd.getRedirectionType(), pvAd.getMobileNumber(), pageName, null, pageName);
                navigator.navigate();
            }
        });
        mainLayout.setVisibility(View.VISIBLE);
        // Served is set here too, and logImpression runs on every loadAd call, including repeats
        // for the same Ad.
        adObject.setServed(true);
        logImpression();
    }

    public void onViewDetachedFromWindow() {
        // Glide's memory cache is cleared only when the activity is still usable for Glide.
        if(Utils.isValidContextForGlide(activity)){
            Glide.get(activity).clearMemory();
        }
    }

    public void onViewRecycled() {
    }

    /**
     * Fixed placement key used for the AdBuffer lookup in bind and recorded by setPlacementId.
     */
    public int getAdPlacement() {
        return 4;
    }
}
