/*
 * Shows an ad backed by a PVAd inside a stories list item, and reports its clicks and its
 * impression. bind checks whether an Ad can be shown, possibly swapping in one from AdBuffer, and
 * marks it served. loadAd then fills the bound views from the PVAd, builds either a swipeable
 * image pager or a single image, wires click handlers that log a "trk_ad" event and navigate, and
 * logs an impression last. When the ad link passes a host check and carries an "id" query
 * parameter, loadAd also starts a background request for nearby theaters. That reply arrives in
 * onResponse and replaces the body text with the returned title.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.sylalix.mobile.constants.AdConstants;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.wowheaderview.ads.StoriesPvAdsSliderAdapter;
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

import me.relex.circleindicator.CircleIndicator;

import org.apache.http.NameValuePair;

public class PVLargeStoriesAdRecyclerViewHolder extends AdViewHolder implements ResponseHandler.ResponseHandlerListener {

    /**
     * Activity given at construction; getNearbyTheaters, the image task and
     * onViewDetachedFromWindow use it, while loadAd's own code mostly uses its activity parameter
     * of the same name.
     */
    private Activity activity;

    @BindView(R.id.native_ad_body)
    TextView adBodyTextView;

    @BindView(R.id.image_attachment)
    public LinearLayout imageAttacthment;

    @BindView(R.id.native_ad_title)
    TextView adTitleView;

    @BindView(R.id.native_ad_call_to_action)
    Button txtCallToAction;

    @BindView(R.id.ad_app_icon)
    CustomCircularImageView imgLogo;
    @BindView(R.id.ad_stars)
    RatingBar ratingBar;

    @BindView(R.id.ad_attribution_text)
    TextView adAttributionTextView;

    public PVLargeStoriesAdRecyclerViewHolder(View view, String pageName, Activity activity) {
        // pageName goes to the superclass and is read back later as the page name in click
        // analytics and navigation.
        super(view, pageName);
        this.activity = activity;
        // The @BindView fields stay null until this call returns, so no view may be touched before
        // it.
        ButterKnife.bind(this, view);

    }

    private void startWorkOnNewThread(final List<NameValuePair> params) {
        // Create a new thread
        (new Thread(new Runnable() {
            public void run() {
                getNearbyTheaters(params);
            }
        })).start();
    }

    /**
     * Default placement used by bind when the ad has no positive placement id; loadAd always
     * records this value, so it stores "0" there.
     */
    public int getAdPlacement() {
        return 0;
    }

    public void bind(Activity activity, int position, Ad ad, int adPosition) {

        // An adPosition of -1 ends binding at once, with no listener call and no served flag.
        if(adPosition == -1) {
            return;
        }

        // Example: an ad with placement id 7 uses 7; one with 0 or a negative id falls back to 0
        // from getAdPlacement.
        int placementId = getAdPlacement();
        if(ad != null && ad.getPlacementId() > 0){
            placementId = ad.getPlacementId();
        }

        // The premium placement never draws from AdBuffer. Other placements ask AdBuffer for a replacement
        // when no native ad is present, and keep it only if it wraps a PVAd.
        if(placementId != AdConstants.PREMIUM_AD_PLACEMENT && (ad == null || ad.getNativeAd() == null)){
            Ad bufferedAd = AdBuffer.getInstance().getAd(placementId, ad != null ? ad.getNativeAd() : null);

            if(bufferedAd != null && bufferedAd.getNativeAd() instanceof PVAd) {
                ad = bufferedAd;
            }
        }

        // After any swap the ad must wrap a PVAd; any other native ad, or none, leaves the item
        // untouched.
        if(ad == null || !(ad.getNativeAd() instanceof PVAd)){
            return;
        }

        // The listener hears about the bind before the ad is flagged as served.
        if(ad.getAdListener() != null){
            ad.getAdListener().onAdBind(ad);
        }

        ad.setServed(true);
    }

    public void onViewRecycled() {
    }


    public void getNearbyTheaters(List<NameValuePair> params) {
        try {
            // Copying into a new list leaves the caller's parameters unchanged when the two fixed
            // pairs are appended.
            List<NameValuePair> localList = new ArrayList<>();
            localList.addAll(params);
            String resource = "https://api.sample-news.example/pvrest-2/restapi/ads/nearbytheaters";
            localList.add(Util.getNameValuePair("etag", "0"));
            localList.add(Util.getNameValuePair("pagename", "home-tab"));
            resource = Util.buildUrl(resource, localList);
            // The handler parses the reply as a TheaterList and reports to this holder, so a
            // successful reply reaches onResponse.
            final ResponseHandler responseHandler = new ResponseHandler(activity);
            responseHandler.setClazz(TheaterList.class);
            responseHandler.setListener(this);
            responseHandler.setType(13);
            responseHandler.makeRequest(resource);
        } catch (Throwable e) {
        }

    }

    /**
     * Precondition: ad.getNativeAd() must be a PVAd, as bind checks, or the cast below throws
     * ClassCastException; the star rating is always hidden for these ads.
     */
    public void loadAd(final Activity activity, final Ad ad, final int position) {
        ratingBar.setVisibility(View.GONE);
        final PVAd pvAd = (PVAd) ad.getNativeAd();
        final String id = pvAd.getId();
        String title = pvAd.getTitle();
        String subTitle = pvAd.getSubtitle();
        final String icon = pvAd.getIcon();
        String buttonName = pvAd.getButtonName();
        List<PVAd.AdImagesObject> adImagesObject = pvAd.getImages();
        final String videoUrl = pvAd.getVideoUrl();
        final String link = pvAd.getLink();
        TypefaceUtils.setFontRegular(txtCallToAction, activity, AppContext.getInstance().getAppLanguageId());

        // Title and subtitle are URL-decoded as UTF-8; for example "Big%20Sale+Now" becomes "Big
        // Sale Now". A bad escape throws IllegalArgumentException, and any text not yet decoded
        // stays as received.
        try {
            if (!TextUtils.isEmpty(title)) {
                title = URLDecoder.decode(title, "UTF-8");
            }
            if (!TextUtils.isEmpty(subTitle)) {
                subTitle = URLDecoder.decode(subTitle, "UTF-8");
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Final copies are needed because the anonymous click listeners below capture these
        // values.
        final String finalTitle = title;
        final int networkType = ad.getNetworkType();
        final String trackingId = pvAd.getTrackingId();

        // Ad details go onto the holder before the views are filled; logImpression runs only at
        // the end.
        setAdId(id);
        setAdTitle(finalTitle);
        setAdNetworkType(networkType);
        setAdPosition(position);
        setTrackingId(trackingId);
        setPlacementId(Integer.toString(getAdPlacement()));

        // An empty title leaves the view's existing text, so a reused holder keeps its earlier
        // title.
        if (!TextUtils.isEmpty(finalTitle)) {
            adTitleView.setText(finalTitle);
        }

        // The body view is made visible first and hidden only for an empty subtitle, which resets
        // a reused holder either way.
        adBodyTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(subTitle)) {
            adBodyTextView.setText(subTitle);
        } else {
            adBodyTextView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(buttonName)) {
            txtCallToAction.setText(buttonName);
        }

        // The logo starts hidden and is shown only after a Glide load starts with a usable
        // context, so an icon URL alone does not show it.
        imgLogo.setVisibility(View.GONE);
        if (TextUtils.isEmpty(icon)) {
            imgLogo.setVisibility(View.GONE);
        } else {
            if(Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(icon)
                        .placeholder(R.drawable.placeholder_community_cards)
                        .error(R.drawable.placeholder_community_cards)
                        .into(imgLogo);
                imgLogo.setVisibility(View.VISIBLE);
            }
        }

        // Attribution text is made visible only when the ad has neither a title nor an icon.
        if (TextUtils.isEmpty(finalTitle) && TextUtils.isEmpty(icon)){
            adAttributionTextView.setVisibility(View.VISIBLE);
        }

        // The image area is rebuilt only when getImages is non-empty; removing old children stops
        // a reused holder from stacking images.
        if (!CollectionUtils.isEmpty(adImagesObject)) {
            imageAttacthment.removeAllViews();
            List<String> imageUrlList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(pvAd.getImageUrlLargeList())) {
                imageUrlList = pvAd.getImageUrlLargeList();
            }

            // More than one large image URL gives a pager; for example three URLs give three pages
            // with a dot indicator, while one or zero use the single image branch.
            if (imageUrlList != null && imageUrlList.size() > 1) {
                // View pager support
                View bcardLayout = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.stories_pv_ad_viewpager, null, false);
                ViewPager pager = (ViewPager) bcardLayout.findViewById(R.id.pager);
                CircleIndicator circleIndicator = (CircleIndicator) bcardLayout.findViewById(R.id.circle);
                // The pager's height comes from the first URL only and applies to every page.
                pager.getLayoutParams().height = (int) Utils.getImageHeight(imageUrlList.get(0), activity, 0, 0, 0);
                pager.setAdapter(new StoriesPvAdsSliderAdapter(activity, imageUrlList));
                circleIndicator.setViewPager(pager);
                imageAttacthment.addView(bcardLayout);

            } else {
                // The single image uses the first large URL, else the first image object's URL;
                // for example, an empty large list and one image object with URL A give A.
                String imageUrl = null;
                if (!CollectionUtils.isEmpty(imageUrlList)) {
                    imageUrl = imageUrlList.get(0);

                }

                if (TextUtils.isEmpty(imageUrl) && !CollectionUtils.isEmpty(adImagesObject)) {
                    imageUrl = adImagesObject.get(0).getImageUrl();
                }

                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View bcardLayout = inflater.inflate(R.layout.pv_stories_ad_image_item, null, false);
                ImageView imgAttachment = (ImageView) bcardLayout.findViewById(R.id.native_ad_media);
                ImageView videoIcon = (ImageView) bcardLayout.findViewById(R.id.video_icon);

                // These strings go to ImageLoadingTask; an empty videoUrl keeps both defaults. The
                // ".mp4" suffix test ignores case and wins over the "youtube" substring test. Any
                // other non-empty URL changes only fileType, so "clip.MP4" sets both to "98" and a
                // plain stream URL sets fileType "98" with videoType "0".
                String fileType = "99";
                String videoType = "0";
                if (!TextUtils.isEmpty(videoUrl)) {
                    if (videoUrl.toLowerCase().endsWith(".mp4")) {
                        fileType = "98";
                        videoType = "98";
                    } else if (videoUrl.contains("youtube")) {
                        fileType = "98";
                        videoType = "99";
                    } else {
                        fileType = "98";
                    }
                }

                ImageLoadingTask.ImageParams obj = new ImageLoadingTask.ImageParams(imageUrl, imgAttachment, videoIcon, fileType, videoType, true);
                // The task is built with the constructor's activity and loads the image into the
                // inflated views asynchronously.
                ImageLoadingTask imageLoadingTask = new ImageLoadingTask(this.activity);
                imageLoadingTask.execute(obj);

                videoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String fun = "click";
                        // The event label is "call" for a phone redirection, "install" for an
                        // install redirection with a non-empty link, and "click" otherwise.
                        if ("phone".equalsIgnoreCase(pvAd.getRedirectionType())) {
                            fun = "call";
                        } else if ("install".equalsIgnoreCase(pvAd.getRedirectionType()) && !TextUtils.isEmpty(link)) {
                            fun = "install";
                        }
                        Bundle bundle = AnalyticsUtil.getAdLogEventBundle(id, finalTitle, networkType, "301", fun, pageName, position,trackingId);
                        AnalyticsHelper.getInstance().logEvent("trk_ad", bundle);

                        // Unlike the call-to-action button, this handler passes the ad's video URL
                        // on to Navigator.
                        new Navigator(activity, pvAd.getActivity(),
                                pvAd.getActivityParams(),
                                pvAd.getActivityAPIUrl(),
                                pvAd.getActivityAPIParams(),
                                pvAd.getLink(),
                                pvAd.getVideoUrl(),
                                pvAd.getRedirectionType(),
                                pvAd.getMobileNumber(),
                                pageName,
                                null,
                                pageName).navigate();
                    }
                });

                imageAttacthment.addView(bcardLayout);
            }
        }

        // Same label rules and event as the video icon, but the video URL argument is null.
        txtCallToAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String fun = "click";
                if ("phone".equalsIgnoreCase(pvAd.getRedirectionType())) {
                    fun = "call";
                } else if ("install".equalsIgnoreCase(pvAd.getRedirectionType()) && !TextUtils.isEmpty(link)) {
                    fun = "install";
                }
                Bundle bundle = AnalyticsUtil.getAdLogEventBundle(id, finalTitle, networkType, "301", fun, pageName, position,trackingId);
                AnalyticsHelper.getInstance().logEvent("trk_ad", bundle);
                new Navigator(activity, pvAd.getActivity(),
                        pvAd.getActivityParams(),
                        pvAd.getActivityAPIUrl(),
                        pvAd.getActivityAPIParams(),
                        pvAd.getLink(),
                        null,
                        pvAd.getRedirectionType(),
                        pvAd.getMobileNumber(),
                        pageName,
                        null,
                        pageName).navigate();

            }
        });

        // The lookup starts only when the link contains the fixed host string and has a non-empty
        // "id" query parameter; every query parameter is then forwarded.
        if(!TextUtils.isEmpty(link) && link.contains("sample-news.example")) {
            final Map<String, String> params = Utils.getQueryParams(link);
            if(params != null && params.size() > 0) {
                if(!TextUtils.isEmpty(params.get("id"))) {
                    List<NameValuePair> fields = new ArrayList<>();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        fields.add(Util.getNameValuePair(entry.getKey(), entry.getValue()));
                    }

                    // The request runs off the calling thread; its result returns through
                    // onResponse.
                    startWorkOnNewThread(fields);
                }
            }
        }

        // The impression is logged last, after all ad details were set on the holder.
        logImpression();
    }

    @Override
    public void onResponse(Object response, int id) {
        // A null reply is ignored and the body keeps the subtitle set in loadAd.
        if (response == null) {
            return;
        }
        // The cast assumes that only the theater request reports to this holder.
        TheaterList theaterList = (TheaterList) response;
        if (theaterList != null && !TextUtils.isEmpty(theaterList.getTitle())) {
            // A non-empty title is rendered as HTML into the body and shown even if an empty
            // subtitle had hidden it.
            adBodyTextView.setVisibility(View.VISIBLE);
            adBodyTextView.setText(Utils.setHtmlText(theaterList.getTitle()));

        }
    }

    /**
     * Failed theater requests change nothing; the body keeps what loadAd set.
     */
    @Override
    public void onErrorResponse(VolleyError error, int id) {
    }

    public void onViewDetachedFromWindow() {
        // Clearing Glide's memory cache here affects every image Glide holds in memory, not just
        // this item's.
        if(Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
    }
}
