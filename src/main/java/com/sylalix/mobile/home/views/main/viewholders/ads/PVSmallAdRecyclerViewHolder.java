/*
 * Shows one native ad of type PVAd in a small list item and reports clicks and impressions for it.
 * bind picks the ad, falling back to AdBuffer when none is attached, and hands PVAd ads to loadAd,
 * which fills the views, sets the tracking metadata, wires both click targets and logs an
 * impression. When the ad link matches a fixed host and carries an "id" query value, loadAd also
 * starts a background request for a TheaterList whose title may replace the body text. currentAdId
 * ties each reply to the ad that started it, so a reply arriving after the holder was rebound is
 * dropped.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Implements ResponseHandlerListener so that TheaterList replies can be routed back into
 * onResponse.
 */
public class PVSmallAdRecyclerViewHolder extends AdViewHolder implements ResponseHandler.ResponseHandlerListener {
    private Activity activity;
    /**
     * Id of the ad most recently passed to loadAd; request threads capture it at start and compare
     * it again when the reply arrives.
     */
    private String currentAdId;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.native_ad_media)
    ImageView adImageview;
    @BindView(R.id.video_icon)
    ImageView videoIcon;
    @BindView(R.id.native_ad_title)
    TextView headlineView;
    @BindView(R.id.native_ad_body)
    TextView bodyView;
    @BindView(R.id.native_ad_call_to_action)
    Button txtCallToAction;
    @BindView(R.id.imageLayout)
    CardView imageLayoutView;


    public PVSmallAdRecyclerViewHolder(View itemView, String pageName, Activity activity) {
        super(itemView, pageName);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Casts the native ad to PVAd without checking; bind only calls this after its instanceof
     * test.
     */
    private void loadAd(final Activity activity, Ad adModel, final int position) {

        final PVAd nativeAdObject = (PVAd) adModel.getNativeAd();
        final String id = nativeAdObject.getId();
        // Set before any request is started below, so a request made during this load captures
        // this same id.
        currentAdId = id;
        String headLineText = nativeAdObject.getTitle();
        String bodyText = nativeAdObject.getSubtitle();
        nativeAdObject.getIcon();
        String callToAction = nativeAdObject.getButtonName();
        final List<PVAd.AdImagesObject> imageUrl = nativeAdObject.getImages();
        final String videoUrl = nativeAdObject.getVideoUrl();
        final String link = nativeAdObject.getLink();
        // Reset on every load because the holder is reused; videoIcon is then handed to
        // ImageLoadingTask along with the image.
        videoIcon.setVisibility(View.GONE);
        TypefaceUtils.setFontRegular(txtCallToAction, activity, AppContext.getInstance().getAppLanguageId());
        // URLDecoder turns "%20" and "+" into spaces, so "Big%20Sale" becomes "Big Sale"; UTF-8 is
        // a standard charset, so the catch branch does not run in practice.
        try {
            if (!TextUtils.isEmpty(headLineText)) {
                headLineText = URLDecoder.decode(headLineText, "UTF-8");
            }

            if (!TextUtils.isEmpty(bodyText)) {
                bodyText = URLDecoder.decode(bodyText, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Effectively final copy, needed because the click listeners below capture the decoded
        // title.
        final String finalTitle = headLineText;
        final int adNetwork = adModel.getNetworkType();
        final String trackingId = nativeAdObject.getTrackingId();
        setAdId(id);
        setAdTitle(finalTitle);
        setAdNetworkType(adNetwork);
        setAdPosition(position);
        setTrackingId(trackingId);
        // The placement id is always recorded as the string "0", whatever placement bind resolved.
        setPlacementId(Integer.toString(0));

        // Each view is made visible first and hidden only when its text is empty, because a
        // recycled holder may still have it hidden from an earlier ad.
        headlineView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(headLineText)) {
            headlineView.setText(headLineText);
        } else {
            headlineView.setVisibility(View.GONE);
        }

        bodyView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bodyText)) {
            bodyView.setText(bodyText);
        } else {
            bodyView.setVisibility(View.GONE);
        }

        txtCallToAction.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(callToAction)) {
            txtCallToAction.setText(callToAction);
        } else {
            txtCallToAction.setVisibility(View.GONE);
        }

        imageLayoutView.setVisibility(View.VISIBLE);
        // Only the first entry of the image list is shown.
        if (CollectionUtils.isEmpty(imageUrl)) {
            imageLayoutView.setVisibility(View.GONE);
        } else {
            imageLayoutView.setVisibility(View.VISIBLE);
            String actualMediaImageUrl = imageUrl.get(0).getImageUrl();
            // The checks run in order: a ".gif" image wins over any video, then an ".mp4" video,
            // then a video URL containing "youtube", then any other video, and with no video the
            // last branch applies. For example, "promo.GIF" with an mp4 video yields "97" and "0"
            // because the lowercase gif test comes first.
            String otherMediaType = "0";
            String adImageType = "0";
            if (actualMediaImageUrl.toLowerCase().endsWith(".gif")) {
                adImageType = "97";
                otherMediaType = "0";
            } else if (!TextUtils.isEmpty(videoUrl)) {
                if (videoUrl.toLowerCase().endsWith(".mp4")) {
                    adImageType = "98";
                    otherMediaType = "98";
                } else if (videoUrl.contains("youtube")) {
                    adImageType = "98";
                    otherMediaType = "99";
                } else {
                    adImageType = "98";
                    otherMediaType = "0";
                }

            } else {
                adImageType = "99";
                otherMediaType = "0";
            }

            ImageLoadingTask.ImageParams adImageParams = new ImageLoadingTask.ImageParams(actualMediaImageUrl, adImageview, videoIcon, adImageType, otherMediaType);
            // The image is loaded asynchronously by ImageLoadingTask.
            new ImageLoadingTask(activity).execute(adImageParams);
        }
        mainLayout.setVisibility(View.VISIBLE);


        // actionType is "call" for redirection "phone", "install" for "install" with a non-empty
        // link, and otherwise "click". Both tests ignore case, so "INSTALL" with an empty link
        // logs "click". The event is logged as "trk_ad" before Navigator runs.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String actionType = "click";
                if ("phone".equalsIgnoreCase(nativeAdObject.getRedirectionType())) {
                    actionType = "call";
                } else if ("install".equalsIgnoreCase(nativeAdObject.getRedirectionType())
                        && !TextUtils.isEmpty(link)) {
                    actionType = "install";
                } else {
                    actionType = "click";
                }
                Bundle bundle = AnalyticsUtil.getAdLogEventBundle(
                        id, finalTitle, adNetwork, "301", actionType, pageName,
                        position, trackingId);
                AnalyticsHelper.getInstance().logEvent("trk_ad", bundle);

                new Navigator(activity, nativeAdObject.getActivity(), nativeAdObject.getActivityParams(),
                        nativeAdObject.getActivityAPIUrl(), nativeAdObject.getActivityAPIParams(),
                        nativeAdObject.getLink(), nativeAdObject.getVideoUrl(), nativeAdObject.getRedirectionType(),
                        nativeAdObject.getMobileNumber(), pageName, null, pageName).navigate();
            }
        });

        // Same logging as the whole-card click; the only difference is that Navigator receives
        // null instead of the video URL.
        txtCallToAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String actionType = "click";
                if ("phone".equalsIgnoreCase(nativeAdObject.getRedirectionType())) {
                    actionType = "call";
                } else if ("install".equalsIgnoreCase(nativeAdObject.getRedirectionType())
                        && !TextUtils.isEmpty(link)) {
                    actionType = "install";
                } else {
                    actionType = "click";
                }
                Bundle bundle = AnalyticsUtil.getAdLogEventBundle(
                        id, finalTitle, adNetwork, "301", actionType, pageName,
                        position, trackingId);
                AnalyticsHelper.getInstance().logEvent("trk_ad", bundle);

                new Navigator(activity, nativeAdObject.getActivity(), nativeAdObject.getActivityParams(),
                        nativeAdObject.getActivityAPIUrl(), nativeAdObject.getActivityAPIParams(),
                        nativeAdObject.getLink(), null, nativeAdObject.getRedirectionType(),
                        nativeAdObject.getMobileNumber(), pageName, null, pageName).navigate();
            }
        });


        mainLayout.setVisibility(View.VISIBLE);

        // The request starts only when the link contains the fixed host text and its query has a
        // non-empty "id"; every query pair, not just "id", is forwarded to it.
        if (!TextUtils.isEmpty(link) && link.contains("adserver.example")) {
            Map<String, String> queryParams = Utils.getQueryParams(link);
            if (queryParams != null && queryParams.size() > 0 && !TextUtils.isEmpty(queryParams.get("id"))) {
                final List<NameValuePair> nameValuePairs = new ArrayList<>();
                for (Map.Entry<String, String> query : queryParams.entrySet()) {
                    nameValuePairs.add(Util.getNameValuePair(query.getKey(), query.getValue()));
                }
                startWorkOnNewThread(nameValuePairs);
            }
        }

        // Runs after the setters above, so the ad id, title, network, position and tracking id are
        // already recorded.
        logImpression();
    }

    /**
     * Starts a new thread on every qualifying bind, and the threads are never cancelled. The
     * response writes to this holder's bodyView only while it still shows the same ad.
     */
    private void startWorkOnNewThread(final List<NameValuePair> nameValuePairs) {
        // Read on the calling thread before the worker starts, so the id belongs to the ad that
        // triggered this request.
        final String requestAdId = currentAdId;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                getNearbyTheaters(nameValuePairs, requestAdId);
            }
        });
        thread.start();
    }

    public void onViewRecycled() {
    }

    /**
     * A noOfContentBlocks of -1 returns before touching any view, so the holder keeps whatever it
     * showed last. The placement stays 0 unless the ad has a positive placement id.
     */
    public void bind(final Activity activity, final int position, Ad ad, final int noOfContentBlocks) {
        if (noOfContentBlocks == -1) {
            return;
        }
        int placementId = 0;

        if (ad != null && ad.getPlacementId() > 0) {
            placementId = ad.getPlacementId();
        }
        // The buffer is asked only when there is no native ad, and its result is used only if it
        // wraps a PVAd.
        if (ad == null || ad.getNativeAd() == null) {
            Ad bufferedAd = AdBuffer.getInstance().getAd(placementId, ad != null ? ad.getNativeAd() : null);
            if (bufferedAd != null && bufferedAd.getNativeAd() instanceof PVAd) {
                ad = bufferedAd;
            }
        }
        // No ad is available, so the whole item is collapsed.
        if (ad == null || ad.getNativeAd() == null) {
            //ad is not fetched yet, show blank
            mainLayout.setVisibility(View.GONE);
            return;
        }
        // A non-PVAd ad returns without hiding mainLayout, so the previous ad's views remain on
        // screen.
        if (!(ad.getNativeAd() instanceof PVAd)) {
            return;
        }
        loadAd(activity, ad, position);

        // The listener is told about the bind only after the views are filled, and the ad is then
        // marked served.
        if (ad.getAdListener() != null) {
            ad.getAdListener().onAdBind(ad);
        }
        ad.setServed(true);
    }

    /**
     * Runs on the worker thread from startWorkOnNewThread. The forwarded pairs are extended with
     * "etag" "0" and "pagename" "home-tab", and the reply is parsed as TheaterList with request
     * type 13. Any Throwable while setting up the request is caught and the thread ends.
     */
    public void getNearbyTheaters(List<NameValuePair> nameValuePairs, final String requestAdId) {

        try {
            List<NameValuePair> urlParams = new ArrayList<>();
            urlParams.addAll(nameValuePairs);
            final String etag = "0";
            urlParams.add(Util.getNameValuePair("etag", etag));
            urlParams.add(Util.getNameValuePair("pagename", "home-tab"));
            String url = Util.buildUrl("https://api.adserver.example/pvrest-2/restapi/ads/nearbytheaters", urlParams);
            ResponseHandler responseHandler = new ResponseHandler(this.activity);
            responseHandler.setClazz(TheaterList.class);
            responseHandler.setListener(new ResponseHandler.ResponseHandlerListener() {
                @Override
                public void onResponse(Object response, int type) {
                    // Drops the reply when the holder has been rebound to another ad since the
                    // request started.
                    if (TextUtils.equals(requestAdId, currentAdId)) {
                        PVSmallAdRecyclerViewHolder.this.onResponse(response, type);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError volleyError, int i) {
                    // Errors go straight to onErrorResponse, which leaves all views as they are.
                    PVSmallAdRecyclerViewHolder.this.onErrorResponse(volleyError, i);
                }
            });
            responseHandler.setType(13);
            responseHandler.makeRequest(url);
        } catch (Throwable t) {
        }

    }

    /**
     * A non-empty title is rendered as HTML and makes bodyView visible again, even when loadAd hid
     * it for an empty body.
     */
    @Override
    public void onResponse(Object response, int type) {
        if (response == null) {
            return;
        }
        TheaterList theaterList = (TheaterList) response;
        if (theaterList != null && !TextUtils.isEmpty(theaterList.getTitle())) {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(Utils.setHtmlText(theaterList.getTitle()));
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, int i) {
    }

    /**
     * Clears Glide's whole memory cache, not only this item's images, and only when Utils accepts
     * the activity as a usable Glide context.
     */
    public void onViewDetachedFromWindow() {
        if(Utils.isValidContextForGlide(activity)) {
            Glide.get(activity)
                    .clearMemory();
        }
    }
}
