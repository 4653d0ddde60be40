/*
 * Binds a large native ad from the ad server to a list row and wires up its clicks. bind picks the
 * ad to show, possibly swapping in one held by AdBuffer, and hands it to the ad's listener. loadAd
 * fills the call-to-action button, hands the media area to setImageView, logs the impression and,
 * for ad-server links, starts a nearby-theaters request on a background thread. setImageView shows
 * a swipeable slider when there are two or more large images, and a single image with a video icon
 * otherwise. Clicking the icon either plays the video inline through the fragment manager or opens
 * the ad target through Navigator, and the detach hooks release the player and Glide's memory
 * cache.
 */
package com.sylalix.mobile.home.views.wowheaderview.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.AdViewHolder;
import com.sylalix.mobile.ads.legacy.PVAd;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.ads.legacy.dto.TheaterList;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.constants.AppConstants;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.AutoPlayVideoBinder;
import com.sylalix.mobile.video.IFragmentManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.apache.http.NameValuePair;

public class WowPVLargeAdRecyclerViewHolder extends AdViewHolder implements ResponseHandler.ResponseHandlerListener {

    @BindView(R.id.native_ad_call_to_action)
    public Button txtCallToAction;
    @BindView(R.id.video_container)
    public FrameLayout videoContainer;
    /**
     * Container for the ad media; setImageView empties it and inflates either a slider or a single
     * image into it on every load.
     */
    @BindView(R.id.image_attachment)
    public LinearLayout imageAttacthment;

    /**
     * Needed for inline video playback: while it is null, tapping the video icon navigates instead
     * of playing. The detach overload replaces it.
     */
    private IFragmentManager fragmentManager;
    private Activity activity;

    public WowPVLargeAdRecyclerViewHolder(View itemView, String pageName, Activity activity, IFragmentManager fragmentManager) {
        super(itemView, pageName);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        // Runs after super so that the button and containers are filled in from itemView before
        // any load method uses them.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only picks and flags the ad; it does not fill any views itself. An ad that has already been
     * served may be replaced by a buffered ad for placement 6, but only if that one also carries a
     * PVAd.
     */
    public void bind(Activity activity, int section, Ad ad, final int position) {
        Ad adToBind = ad;
        if (ad != null && ad.isServed()) {
            Ad bufferedAd = AdBuffer.getInstance().getAd(getAdPlacement(), ad.getNativeAd());
            if (bufferedAd != null && bufferedAd.getNativeAd() instanceof PVAd) {
                adToBind = bufferedAd;
            }
        }
        // Ads whose native payload is not a PVAd are ignored here, so the listener is only
        // notified about ads that loadAd can cast safely.
        if (adToBind != null && adToBind.getNativeAd() != null
                && adToBind.getNativeAd() instanceof PVAd) {
            if (adToBind.getAdListener() != null) {
                adToBind.getAdListener().onAdBind(adToBind);
            }
            adToBind.setServed(true);
        }
    }

    /**
     * Runs the theater request on a plain new thread, so it does not block the UI thread that
     * calls loadAd.
     */
    private void startWorkOnNewThread(final List<NameValuePair> params) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                getNearbyTheaters(params);
            }
        });
        thread.start();
    }

    @Override
    public void onResponse(Object response, int type) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError, int type) {

    }

    /**
     * Copies the caller's query pairs rather than changing them, then adds a fixed etag of "0" and
     * the page name. Any error while building or sending the request is swallowed, so the
     * background thread ends without reporting it.
     */
    public void getNearbyTheaters(final List<NameValuePair> postParams) {
        try {
            List<NameValuePair> params = new ArrayList<>();
            params.addAll(postParams);
            String etag = "0";
            params.add(Util.getNameValuePair("etag", etag));
            params.add(Util.getNameValuePair("pagename", "home-tab"));
            String url = Util.buildUrl("https://api.adserver.example/pvrest-2/restapi/ads/nearbytheaters", params);
            ResponseHandler responseHandler = new ResponseHandler(activity);
            responseHandler.setClazz(TheaterList.class);
            responseHandler.setListener(this);
            // Type 13 is the tag passed back to onResponse and onErrorResponse for this request,
            // and the response is parsed as a TheaterList.
            responseHandler.setType(13);
            responseHandler.makeRequest(url);
        } catch (Throwable e) {
        }
    }

    /**
     * Precondition: the ad's native payload must be a PVAd, or the cast throws ClassCastException.
     * bind checks this, but this method does not.
     */
    public void loadAd(Activity activity, final Ad ad, final int position) {
        final PVAd pvAd = (PVAd) ad.getNativeAd();
        final String adId = pvAd.getId();
        String title = pvAd.getTitle();
        String description = pvAd.getSubtitle();
        String callToAction = pvAd.getButtonName();
        final List<PVAd.AdImagesObject> adImages = pvAd.getImages();
        final String videoUrl = pvAd.getVideoUrl();
        final String link = pvAd.getLink();
        TypefaceUtils.setFontRegular(txtCallToAction, activity, AppContext.getInstance().getAppLanguageId());

        try {
            if (!TextUtils.isEmpty(title)) {
                // The title is URL-decoded before it is shown in analytics and stored, so
                // "Big%20Sale" becomes "Big Sale". If the decode fails, the exception is printed
                // and the raw title is kept.
                title = URLDecoder.decode(title, "UTF-8");
            }
            if (!TextUtils.isEmpty(description)) {
                URLDecoder.decode(description, "UTF-8");
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        final int adNetwork = ad.getNetworkType();
        final String trackingId = pvAd.getTrackingId();
        // Stores the ad's identity on the base holder so that logImpression and later tracking can
        // report it.
        setAdId(adId);
        final String finalTitle = title;
        setAdTitle(finalTitle);
        setAdNetworkType(adNetwork);
        setAdPosition(position);
        setTrackingId(trackingId);
        setPlacementId(Integer.toString(getAdPlacement()));
        int width = 0;

        if (!TextUtils.isEmpty(callToAction)) {
            // A 35-unit padding is passed to the image-height calculation only when the button is
            // shown, so media under a visible button is sized differently.
            width = 35;
            txtCallToAction.setVisibility(View.VISIBLE);
            txtCallToAction.setText(callToAction);
        } else {
            txtCallToAction.setVisibility(View.GONE);
        }
        setImageView(position, width, videoUrl, adId, finalTitle, link, adNetwork, pvAd, adImages, activity);
        txtCallToAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String adStatus = "click";
                // The logged status is "call" for phone redirection, "install" for install
                // redirection with a non-empty link, and "click" in every other case. This click
                // path passes no video URL to Navigator.
                if ("phone".equalsIgnoreCase(pvAd.getRedirectionType())) {
                    adStatus = "call";
                } else if ("install".equalsIgnoreCase(pvAd.getRedirectionType()) && !TextUtils.isEmpty(link)) {
                    adStatus = "install";
                }
                Bundle logBundle = AnalyticsUtil.getAdLogEventBundle(adId, finalTitle, adNetwork, "301", adStatus, pageName, position, trackingId);
                AnalyticsHelper.getInstance().logEvent("trk_ad", logBundle);
                new Navigator(activity, pvAd.getActivity(), pvAd.getActivityParams(),
                        pvAd.getActivityAPIUrl(), pvAd.getActivityAPIParams(), pvAd.getLink(), null,
                        pvAd.getRedirectionType(), pvAd.getMobileNumber(), pageName, null, pageName).navigate();
            }
        });
        // Ad links pointing to the ad server carry theater query params; fetch nearby theaters for them
        if (!TextUtils.isEmpty(link) && link.contains("adserver.example")) {
            // For a link such as ...adserver.example/...?id=7&city=x, each query pair (id=7,
            // city=x) is forwarded to the nearby-theaters request.
            Map<String, String> paramsMap = Utils.getQueryParams(link);
            // The request is skipped unless the query has a non-empty "id".
            if (paramsMap != null && paramsMap.size() > 0 && !TextUtils.isEmpty(paramsMap.get("id"))) {
                List<NameValuePair> params = new ArrayList<>();
                Iterator it = paramsMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> pair = (Map.Entry<String, String>) it.next();
                    params.add(Util.getNameValuePair(pair.getKey(), pair.getValue()));
                }
                startWorkOnNewThread(params);
            }
        }
        // The ad is marked served and the impression is logged on every load, whether or not the
        // theater request was started.
        ad.setServed(true);
        logImpression();
    }

    public void onViewDetachedFromWindow() {
        // Skips the Glide call when the activity is not a valid context for it.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
    }

    /**
     * The widthPadding argument only feeds Utils.getImageHeight. The video URL, link and tracking
     * fields are captured by the icon's click handler.
     */
    public void setImageView(int position, int widthPadding, String videoUrl, String adId, String adTitle, String link, int adNetwork,
                             PVAd pvAd, List<PVAd.AdImagesObject> adImages, Activity activity) {
        // Holders are reused, so the views from an earlier ad are removed before new ones are
        // inflated.
        imageAttacthment.removeAllViews();
        String imageUrl = null;
        List<String> imageUrlList = new ArrayList<>();
        // Falls back to an empty list, so a null or empty large-image list leads to the
        // single-image branch.
        if (!CollectionUtils.isEmpty(pvAd.getImageUrlLargeList())) {
            imageUrlList = pvAd.getImageUrlLargeList();
        }
        if (imageUrlList != null && imageUrlList.size() > 1) {
            LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflate the view from a predefined XML layout
            View layout = inflate.inflate(R.layout.pv_ad_viewpager, null, false);
            ViewPager viewPager = layout.findViewById(R.id.pager);
            CircleIndicator indicator = layout.findViewById(R.id.circle);
            // All slider pages share the height worked out from the first image's URL.
            int finalHeight = (int) Utils.getImageHeight(imageUrlList.get(0), activity, widthPadding, 0, 0);
            viewPager.getLayoutParams().height = finalHeight;
            viewPager.setAdapter(new AdsSliderAdapter(activity, imageUrlList));
            indicator.setViewPager(viewPager);
            imageAttacthment.addView(layout);
        } else {
            if (!CollectionUtils.isEmpty(imageUrlList)) {
                imageUrl = imageUrlList.get(0);
            }
            // If no large image exists, the first entry of the general image list is used instead.
            if (TextUtils.isEmpty(imageUrl) && !CollectionUtils.isEmpty(adImages)) {
                imageUrl = adImages.get(0).getImageUrl();
            }
            LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflate the view from a predefined XML layout
            View layout = inflate.inflate(R.layout.pv_ad_image_item, null, false);
            ImageView imgAdBanner = layout.findViewById(R.id.native_ad_media);
            ImageView videoIcon = layout.findViewById(R.id.video_icon);
            TextView adIndicator = layout.findViewById(R.id.native_ad_attribution_small);
            if (imgAdBanner != null) {
                activity.getResources().getDimension(R.dimen.card_height);
                int finalHeight = (int) Utils.getImageHeight(imageUrl, activity, widthPadding, 0, 0);
                imgAdBanner.getLayoutParams().height = finalHeight;
            }
            // The type becomes "98" whenever there is a video URL. videoType is "98" for URLs
            // ending in .mp4 (checked without regard to case), "99" for URLs containing "youtube",
            // and otherwise stays "0". For example, "clip.MP4" gives type "98" and videoType "98".
            String type = "99";
            String videoType = "0";
            if (!TextUtils.isEmpty(videoUrl)) {
                type = "98";
                if (videoUrl.toLowerCase().endsWith(".mp4")) {
                    videoType = "98";
                } else if (videoUrl.contains("youtube")) {
                    videoType = "99";
                }
            }
            ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(imageUrl, imgAdBanner, videoIcon, type, videoType, true);
            new ImageLoadingTask(this.activity).execute(imageParams);
            videoIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Inline playback needs all three conditions: a video URL, a fragment manager,
                    // and no player already started. If any one is missing, the tap is handled as
                    // a navigation click.
                    if (!TextUtils.isEmpty(videoUrl) && null != WowPVLargeAdRecyclerViewHolder.this.fragmentManager && !AppConstants.isPlayerStart) {
                        View playerView = itemView.findViewWithTag("tag");
                        if (playerView != null) {
                            // Offsetting the adapter position gives each row's player view its own
                            // id, so players in different rows do not share an id.
                            playerView.setId(getAdapterPosition() + 123100);
                            int finalHeight = (int) WowPVLargeAdRecyclerViewHolder.this.activity.getResources().getDimension(R.dimen.card_height);
                            playerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, finalHeight));
                        }
                        AutoPlayVideoBinder binder = new AutoPlayVideoBinder(WowPVLargeAdRecyclerViewHolder.this.activity, videoUrl, (int) activity.getResources().getDimension(R.dimen.card_height));
                        // This static flag is shared by every holder, so no other row can start a
                        // player until something clears it. This class only sets it.
                        AppConstants.isPlayerStart = true;
                        binder.clickAction(v, fragmentManager, WowPVLargeAdRecyclerViewHolder.this);
                        Bundle logBundle = AnalyticsUtil.getAdLogEventBundle(adId, adTitle, adNetwork, "301", "click", pageName, position, trackingId);
                        AnalyticsHelper.getInstance().logEvent("trk_ad", logBundle);
                    } else {
                        final String adStatus;

                        if ("phone".equalsIgnoreCase(pvAd.getRedirectionType())) {
                            adStatus = "call";
                        } else if ("install".equalsIgnoreCase(pvAd.getRedirectionType()) && !TextUtils.isEmpty(link)) {
                            adStatus = "install";
                        } else {
                            adStatus = "click";
                        }

                        Bundle logBundle = AnalyticsUtil.getAdLogEventBundle(adId, adTitle, adNetwork, "301", adStatus, pageName, position, trackingId);
                        AnalyticsHelper.getInstance().logEvent("trk_ad", logBundle);
                        // Unlike the call-to-action handler, this path also passes the video URL
                        // to Navigator.
                        new Navigator(activity, pvAd.getActivity(), pvAd.getActivityParams(),
                                pvAd.getActivityAPIUrl(), pvAd.getActivityAPIParams(), pvAd.getLink(), pvAd.getVideoUrl(),
                                pvAd.getRedirectionType(), pvAd.getMobileNumber(), pageName, null, pageName).navigate();
                    }
                }
            });
            imageAttacthment.addView(layout);
        }
    }

    /**
     * Replaces the stored fragment manager before unbinding, so the unbind and any later icon taps
     * use the new manager.
     */
    public void onViewDetachedFromWindow(IFragmentManager iFragmentManager) {
        this.fragmentManager = iFragmentManager;
        if (Utils.isValidContextForGlide(activity)) {
            // Detaches the inline video player from this holder, then frees Glide's memory cache.
            new AutoPlayVideoBinder(activity).unBind(this, fragmentManager);
            Glide.get(activity).clearMemory();
        }
    }

    /**
     * Placement 6 is the key used for the AdBuffer lookup in bind, and its string form is recorded
     * as the placement id in loadAd.
     */
    public int getAdPlacement() {
        return 6;
    }

    public void onViewRecycled() {
    }

}
