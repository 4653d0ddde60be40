/*
 * Shows one native PVAd as a card in a recycler list, with a title, body, logo, call-to-action
 * button, and either one large image or a sliding row of images. bind settles which ad the row
 * holds, taking one from the shared AdBuffer when needed, and marks it served. loadAd fills the
 * views and sets the click handlers, which either play the ad video inline or log a "trk_ad" event
 * and navigate. When the ad link carries an id query parameter, loadAd starts a background request
 * for nearby theaters, and the holder, as the response listener, writes the returned title into
 * the body text. The detach methods unbind the video player and clear Glide's memory cache.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.AutoPlayVideoBinder;
import com.sylalix.mobile.video.IFragmentManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Serves as both the row's view holder and the listener for the nearby-theater request, so a
 * response lands on whichever ad this holder shows when it arrives.
 */
public class PVLargeAdRecyclerViewHolder extends AdViewHolder implements ResponseHandler.ResponseHandlerListener{

    @BindView(R.id.footer_layout)
    RelativeLayout footerLayout;


    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.view_layout)
    View viewLayout;

    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;

    @BindView(R.id.ad_header_layout)
    RelativeLayout adRootHeaderLayout;

    @BindView(R.id.image_group)
    FrameLayout frameLayout;


    /**
     * Written by loadAd from the ad subtitle and later overwritten by onResponse with the theater
     * title.
     */
    @BindView(R.id.native_ad_body)
    TextView adBodyTextView;

    @BindView(R.id.scrolling_layout)
    LinearLayout horizontalScrollViewLayout;

    @BindView(R.id.native_ad_title)
    TextView adTitleView;

    @BindView(R.id.native_ad_media)
    TopAlignedImageView adImageview;

    @BindView(R.id.video_icon)
    ImageView videoIcon;

    @BindView(R.id.native_ad_call_to_action)
    Button txtCallToAction;

    @BindView(R.id.ad_app_icon)
    NewCircularImageView imgLogo;

    @BindView(R.id.ad_stars)
    RatingBar ratingBar;


    @BindView(R.id.video_container)
    public FrameLayout videoContainer;

    @BindView(R.id.ad_attribution_text)
    TextView adAttributionTextView;


    /**
     * Captured once at construction, so getNearbyTheaters and the detach methods use this activity
     * even when loadAd is passed a different one.
     */
    private Activity activity;
    /**
     * A null value turns off inline video on the main click, which then takes the navigation path.
     * onViewDetachedFromWindow(IFragmentManager) replaces it.
     */
    private IFragmentManager fragmentManager;

    public PVLargeAdRecyclerViewHolder(View v, String pageName, Activity activity, IFragmentManager fragmentManager) {
        super(v, pageName);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        // Every @BindView field stays null until this call, so no view may be touched in the
        // constructor before it.
        ButterKnife.bind(this, v);
    }

    /**
     * A single image is shown in the fixed frame, and two or more go into the sliding row. The
     * sliding row is cleared first, so a recycled holder never keeps slides from an earlier ad.
     */
    private void attachAttributesForLargeCard(Activity activity, PVAd pvAd) {
        horizontalScrollViewLayout.removeAllViews();
        List<PVAd.AdImagesObject> imagesObjectList = pvAd.getImages();
        String videoUrl = pvAd.getVideoUrl();
        // loadAd reaches this method only with two or more images, so the single-image branch
        // below never runs from there. A null list hides both the frame and the sliding row.
        if (imagesObjectList != null) {
            if (imagesObjectList.size() == 1) {
                horizontalScrollViewLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity)
                            .load(imagesObjectList.get(0).getImageUrl())
                            .placeholder(R.drawable.placeholder_community_cards)
                            .error(R.drawable.placeholder_community_cards)
                            .into(adImageview);
                }
                videoIcon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(videoUrl)) {
                    videoIcon.setVisibility(View.VISIBLE);
                } else {
                    videoIcon.setVisibility(View.GONE);
                }
            } else {

                frameLayout.setVisibility(View.GONE);
                horizontalScrollViewLayout.setVisibility(View.VISIBLE);
                viewLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < imagesObjectList.size(); i++) {
                    // Each slide is inflated with no parent, so its size is set here by hand:
                    // card_fixed_width by live_poll_card_height, with margins on the left, top and
                    // bottom but none on the right.
                    View descriptionImageLayout = LayoutInflater.from(activity).inflate(R.layout.ad_slider_img_item, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout
                            .LayoutParams((int) activity.getResources().getDimension(R.dimen.card_fixed_width), (int) activity.getResources().getDimension(R.dimen.live_poll_card_height));
                    int marginPadding = (int) activity.getResources().getDimension(R.dimen.news_card_header_padding);
                    layoutParams.setMargins(marginPadding, marginPadding, 0, marginPadding);
                    descriptionImageLayout.setLayoutParams(layoutParams);
                    // The cast requires native_ad_media in ad_slider_img_item to be an
                    // ImageViewTopCrop; any other type throws ClassCastException.
                    ImageView imgImageView = (ImageViewTopCrop) descriptionImageLayout.findViewById(R.id.native_ad_media);
                    ImageView videoOverlayView = (ImageView) descriptionImageLayout.findViewById(R.id.video_icon);
                    TextView titleTextView = (TextView) descriptionImageLayout.findViewById(R.id.textview);
                    singleImageDisplay(imgImageView, imagesObjectList.get(i), activity, pvAd);
                    if (!TextUtils.isEmpty(imagesObjectList.get(i).getTitle())) {
                        titleTextView.setVisibility(View.VISIBLE);
                        titleTextView.setText(imagesObjectList.get(i).getTitle());
                    } else {
                        titleTextView.setVisibility(View.GONE);
                        float titVal = activity.getResources().getDimension(R.dimen.nearyou_title_layout_height);
                        float heightPollMax = activity.getResources().getDimension(R.dimen.live_poll_card_height);
                        if (imgImageView != null) {
                            imgImageView.getLayoutParams().height = (int) (titVal + heightPollMax);
                            imgImageView.requestLayout();
                        }
                    }

                    horizontalScrollViewLayout.addView(descriptionImageLayout);
                }

            }
        } else {
            horizontalScrollViewLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one slide image with the same placeholder for loading and for error, then makes the
     * image open the slide's link in a custom tab with a web-view fallback. The click handler is
     * set even when adImagesObject is null; in that case, or with an empty link, null is what
     * reaches Utils.deriveWebviewUrl.
     */
    private void singleImageDisplay(ImageView imageView, final PVAd.AdImagesObject adImagesObject, final Activity activity, PVAd pvAd) {
        if (adImagesObject != null) {
            String imageUrl = adImagesObject.getImageUrl();
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(imageUrl)
                        .placeholder(R.drawable.placeholder_community_cards)
                        .error(R.drawable.placeholder_community_cards)
                        .listener(new RequestListener<Drawable>() {
                            // Returning false from both callbacks leaves Glide to set the error
                            // placeholder or the loaded drawable on the target itself.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }


                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(imageView);
            }
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String immigrationUrl = null;
                if (adImagesObject != null && !TextUtils.isEmpty(adImagesObject.getLink())) {
                    immigrationUrl = adImagesObject.getLink();
                }
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(activity, customTabsIntent,
                        Uri.parse(Utils.deriveWebviewUrl(immigrationUrl, null)), new WebviewFallback());
            }
        });


    }

    /**
     * Used as the fallback placement in bind and as the placement id stored in loadAd, so loadAd
     * always records "0" whatever placement the ad carries.
     */
    public int getAdPlacement() {
        return 0;
    }

    /**
     * The placementId argument matters only as -1, which stops at once. Otherwise the placement
     * comes from itemAd when positive, else 0. Trace: an ad with placement 5 and no native ad asks
     * AdBuffer for placement 5 and adopts the result only if it holds a PVAd. Placement 2 never
     * consults the buffer. With still no native ad, the row is hidden until loadAd shows it again.
     * A non-PVAd ad returns with visibility unchanged. Only a PVAd is reported to its listener and
     * marked served.
     */
    public void bind(Activity activity, int position, Ad itemAd, int placementId) {
        if (placementId == -1) {
            return;
        }
        int placementID = this.getAdPlacement();
        if (itemAd != null && itemAd.getPlacementId() > 0) {
            placementID = itemAd.getPlacementId();
        }
        if (placementID != 2 && (itemAd == null || itemAd.getNativeAd() == null)) {
            AdBuffer adBuffer = AdBuffer.getInstance();
            Ad bufferedAd = adBuffer.getAd(placementID, itemAd != null ? itemAd.getNativeAd() : null);
            if (bufferedAd != null && bufferedAd.getNativeAd() instanceof PVAd) {
                itemAd = bufferedAd;
            }
        }
        if (itemAd == null || itemAd.getNativeAd() == null) {
             mainLayout.setVisibility(View.GONE);
        } else if (!(itemAd.getNativeAd() instanceof PVAd)) {
            return;
        } else {
            if (itemAd.getAdListener() != null) itemAd.getAdListener().onAdBind(itemAd);
            itemAd.setServed(true);
        }
    }

    /**
     * Copies headerParams into a new list, so the caller's list is not changed, then appends etag
     * "0" and pagename "home-tab" before building the URL. The response is parsed as TheaterList
     * and delivered to this holder. Any Throwable is caught and dropped, which leaves the body
     * text as loadAd set it.
     */
    public void getNearbyTheaters(List<NameValuePair> headerParams) {
        try {
            List<NameValuePair> values = new ArrayList<NameValuePair>();
            values.addAll(headerParams);
            values.add(Util.getNameValuePair("etag", "0"));
            values.add(Util.getNameValuePair("pagename", "home-tab"));
            String url = Util.buildUrl("https://api.newsapp.example/pvrest-2/restapi/ads/nearbytheaters", values);
            ResponseHandler responseHandler = new ResponseHandler(activity);
            responseHandler.setClazz(TheaterList.class);
            responseHandler.setListener(this);
            responseHandler.setType(13);
            responseHandler.makeRequest(url);
        } catch (Throwable e) {

        }
    }

    /**
     * Requires adItem's native ad to be a PVAd; the cast below throws ClassCastException for any
     * other type.
     */
    public void loadAd(final Activity activity, Ad adItem, int position) {
        ratingBar.setVisibility(View.GONE);
        PVAd pvAd = (PVAd) adItem.getNativeAd();
        final String id = pvAd.getId();
        String title = pvAd.getTitle();
        String desc = pvAd.getSubtitle();
        String logoUrl = pvAd.getIcon();
        String callToAction = pvAd.getButtonName();
        List<PVAd.AdImagesObject> images = pvAd.getImages();
        final String videoUrl = pvAd.getVideoUrl();
        String link = pvAd.getLink();
        TypefaceUtils.setFontRegular(txtCallToAction, activity, AppContext.getInstance().getAppLanguageId());

        // Title and subtitle arrive URL-encoded, so "Big+Sale%21" becomes "Big Sale!". A malformed
        // escape throws IllegalArgumentException; the value being decoded at that moment stays
        // raw, and a title decoded before the failure is kept.
        try {
            if (!TextUtils.isEmpty(title))
                title = URLDecoder.decode(title, "UTF-8");
            if (!TextUtils.isEmpty(desc))
                desc = URLDecoder.decode(desc, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        // These final copies are captured by the click listeners below.
        final String finalTitle = title;
        final int adNetwork = adItem.getNetworkType();
        final String trackingId = pvAd.getTrackingId();

        //set item value
        setAdId(id);
        setAdTitle(title);
        setAdNetworkType(adNetwork);
        setAdPosition(position);
        setTrackingId(trackingId);
        // Stores getAdPlacement rather than itemAd's placement.
        setPlacementId(Integer.toString(getAdPlacement()));

        // A recycled holder keeps the visibility from its previous ad, so header, body, footer and
        // logo are reset to visible here and then hidden case by case.
        adRootHeaderLayout.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.VISIBLE);
        adAttributionTextView.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(title)) {
            adTitleView.setText(title);
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        adBodyTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(desc)) {
            adBodyTextView.setText(desc);
        } else {
            adBodyTextView.setVisibility(View.GONE);
        }

        // The footer and its divider are hidden together when the call-to-action text is empty.
        footerLayout.setVisibility(View.VISIBLE);
        viewLayout.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(callToAction)) {
            txtCallToAction.setText(callToAction);
        } else {
            viewLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        }

        imgLogo.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(logoUrl)) {
            imgLogo.setVisibility(View.GONE);
        } else {
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(logoUrl)
                        .placeholder(R.drawable.placeholder_community_cards)
                        .error(R.drawable.placeholder_community_cards)
                        .into(imgLogo);
                imgLogo.setVisibility(View.VISIBLE);
            }
        }

        // Only when both the title and the logo URL are empty does the attribution label replace
        // the whole header.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(logoUrl)) {
            adRootHeaderLayout.setVisibility(View.GONE);
            adAttributionTextView.setVisibility(View.VISIBLE);
        }
        String imageType = null;
        String videoType = null;
        videoIcon.setVisibility(View.GONE);
        adImageview.setVisibility(View.VISIBLE);
        if (!CollectionUtils.isEmpty(images)) {
            // For a single image, the height comes from Utils.getImageHeight with 0, half of
            // card_height and card_height. A card_height of 600 passes 300 and 600.
            if (images.size() == 1) {
                String imgUrl = images.get(0).getImageUrl();
                horizontalScrollViewLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(imgUrl)) {
                    adImageview.setVisibility(View.GONE);
                } else {
                    int heightVal = (int) activity.getResources().getDimension(R.dimen.card_height);
                    if (adImageview != null) {
                        adImageview.getLayoutParams().height = (int) Utils.getImageHeight(imgUrl, activity, 0, (heightVal / 2), heightVal);
                    }
                    // Type codes by case: a ".gif" image gives 97/0. Otherwise a video ending
                    // ".mp4" gives 98/98, a video containing "youtube" gives 98/99, any other
                    // video gives 98/0, and no video gives 99/0. Suffix checks ignore case, so
                    // "clip.MP4" gives 98/98, but the "youtube" check is case-sensitive.
                    if (imgUrl.toLowerCase().endsWith(".gif")) {
                        imageType = "97";
                        videoType = "0";
                    } else {
                        if (!TextUtils.isEmpty(videoUrl)) {
                            if (videoUrl.toLowerCase().endsWith(".mp4")) {
                                imageType = "98";
                                videoType = "98";
                            } else if (videoUrl.contains("youtube")) {
                                imageType = "98";
                                videoType = "99";
                            } else {
                                imageType = "98";
                                videoType = "0";
                            }
                        } else {
                            imageType = "99";
                            videoType = "0";
                        }
                    }
                    // The "videos_list" page differs only by passing an extra true to
                    // ImageLoadingTask.ImageParams.
                    if ("videos_list".equalsIgnoreCase(pageName)) {
                        ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(imgUrl,
                                adImageview, videoIcon, imageType, videoType, true);
                        ImageLoadingTask task = new ImageLoadingTask(activity);
                        task.execute(imageParams);
                    } else {
                        ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(imgUrl,
                                adImageview, videoIcon, imageType, videoType);
                        ImageLoadingTask task = new ImageLoadingTask(activity);
                        task.execute(imageParams);
                    }
                }
            } else {
                // Two or more images go to the sliding row.
                attachAttributesForLargeCard(activity, pvAd);
            }
        } else {
            // Only the main image is hidden here; the frame and the sliding row keep their
            // visibility.
            adImageview.setVisibility(View.GONE);
        }

        final String finalVideoUrl = videoUrl;
        final int finalPosition = position;
        final String url = link;

        // The inline-video path needs a non-empty video URL, a fragment manager, and
        // AppConstants.isPlayerStart false. The flag is set true only around clickAction and
        // cleared right after, so it blocks a nested start during that call. The tagged player
        // view gets its id from adapter position plus 123100, so position 4 gives 123104, and its
        // height is card_height. Otherwise the action is "call" for a phone redirection, "install"
        // for an install redirection with a non-empty link, and "click" for the rest. The event is
        // logged and then the ad's navigation runs with the video URL.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(finalVideoUrl) && (fragmentManager) != null && !AppConstants.isPlayerStart) {
                    View playerView = itemView.findViewWithTag("tag");
                    if (playerView != null) {
                        playerView.setId(getAdapterPosition() + 123100);
                        int heightVal = (int) activity.getResources().getDimension(R.dimen.card_height);
                        RelativeLayout.LayoutParams playTimeStampLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightVal);
                        playerView.setLayoutParams(playTimeStampLayout);
                    }
                    AutoPlayVideoBinder autoPlayVideoBinder = new AutoPlayVideoBinder(activity, finalVideoUrl, (int) activity.getResources().getDimension(R.dimen.card_height));
                    AppConstants.isPlayerStart = true;
                    autoPlayVideoBinder.clickAction(v, fragmentManager, PVLargeAdRecyclerViewHolder.this);
                    AppConstants.isPlayerStart = false;

                    Bundle bundle = AnalyticsUtil.getAdLogEventBundle(id, finalTitle,
                            adNetwork, "301", "click",
                            pageName, finalPosition, trackingId);
                    AnalyticsHelper.getInstance().logEvent("trk_ad", bundle);
                } else {
                    AppConstants.isPlayerStart = false;
                    String action = "";
                    if ("phone".equalsIgnoreCase(pvAd.getRedirectionType())) {
                        action = "call";
                    } else if ("install".equalsIgnoreCase(pvAd.getRedirectionType()) &&
                            !TextUtils.isEmpty(url)) {
                        action = "install";
                    } else {
                        action = "click";
                    }
                    Bundle bundle = AnalyticsUtil.getAdLogEventBundle(id, finalTitle,
                            adNetwork, "301", action,
                            pageName, finalPosition, trackingId);
                    AnalyticsHelper.getInstance().logEvent("trk_ad", bundle);
                    new Navigator(activity, pvAd.getActivity(),
                            pvAd.getActivityParams(), pvAd.getActivityAPIUrl(), pvAd.getActivityAPIParams(),
                            pvAd.getLink(), pvAd.getVideoUrl(), pvAd.getRedirectionType(), pvAd.getMobileNumber(), pageName, null, pageName).navigate();
                }
            }
        });

        // Uses the same action mapping as the main click but never plays inline, and passes a null
        // video URL to Navigator.
        txtCallToAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String action = null;
                if ("phone".equalsIgnoreCase(pvAd.getRedirectionType())) {
                    action = "call";
                } else if ("install".equalsIgnoreCase(pvAd.getRedirectionType()) &&
                        !TextUtils.isEmpty(url)) {
                    action = "install";
                } else {
                    action = "click";
                }
                Bundle bundle = AnalyticsUtil.getAdLogEventBundle(id, finalTitle,
                        adNetwork, "301", action,
                        pageName, finalPosition, trackingId);
                AnalyticsHelper.getInstance().logEvent("trk_ad", bundle);
                new Navigator(activity, pvAd.getActivity(),
                        pvAd.getActivityParams(), pvAd.getActivityAPIUrl(), pvAd.getActivityAPIParams(),
                        pvAd.getLink(), null, pvAd.getRedirectionType(), pvAd.getMobileNumber(), pageName, null, pageName).navigate();
            }
        });

        // Undoes the hide that bind applies when no ad was found.
        mainLayout.setVisibility(View.VISIBLE);
        // make nearbyyou call
        if (!TextUtils.isEmpty(link)) {
            String linkVal = link;
            if (link.contains("newsapp.example")) {
                Map<String, String> queryParams = Utils.getQueryParams(linkVal);
                if (queryParams != null && queryParams.size() > 0 && !TextUtils.isEmpty(queryParams.get("id"))) {
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                        params.add(Util.getNameValuePair(entry.getKey(), entry.getValue()));
                    }
                    startWorkOnNewThread(params);
                }
            }
        }

        // Called last, after the id, title, network, position and tracking id have been stored
        // through the setters near the top.
        logImpression();
    }

    /**
     * Starts a new unpooled thread on each call, so each qualifying loadAd builds and sends its
     * request off the UI thread.
     */
    private void startWorkOnNewThread(final List<NameValuePair> headerParams) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                getNearbyTheaters(headerParams);
            }
        });
        thread.start();
    }

    public void onViewRecycled() {
    }

    /**
     * Errors are ignored, so the body keeps the ad subtitle.
     */
    @Override
    public void onErrorResponse(VolleyError error, int type) {

    }


    /**
     * The type is not checked; any non-null response is cast to TheaterList. A non-empty title is
     * rendered as HTML and forces the body visible, even when the ad had no subtitle.
     */
    @Override
    public void onResponse(Object object, int type) {
        if (object == null)
            return;
        TheaterList theaterList = (TheaterList) object;
        if (theaterList != null && !TextUtils.isEmpty(theaterList.getTitle())) {
            adBodyTextView.setVisibility(View.VISIBLE);
            adBodyTextView.setText(Utils.setHtmlText(theaterList.getTitle()));
        }

    }

    /**
     * Clears Glide's memory cache for the whole app, not just this row's images; Glide requires
     * this call on the main thread.
     */
    public void onViewDetachedFromWindow() {
        if (Utils.isValidContextForGlide(activity))
            Glide.get(activity).clearMemory();
    }

    /**
     * The new fragment manager is stored even when the context check fails, but the player unbind
     * and the cache clear run only when it passes.
     */
    public void onViewDetachedFromWindow(IFragmentManager iFragmentManager) {
        this.fragmentManager = iFragmentManager;
        if (Utils.isValidContextForGlide(activity)) {
            new AutoPlayVideoBinder(activity).unBind(this, iFragmentManager);
            Glide.get(activity).clearMemory();
        }
    }
}
