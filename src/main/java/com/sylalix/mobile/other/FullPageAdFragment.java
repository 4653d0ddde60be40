/*
 * Shows one full-screen native ad taken from the shared AdBuffer and renders it into one set of
 * bound views, whichever ad network supplied it. onCreate reads the page position and source page
 * from the arguments, and onCreateView inflates the layout, binds the view fields and wires the
 * back button. onActivityCreated then picks the ad, hands it to the Facebook, PVAd or AdMob loader
 * based on the runtime type of its wrapped native ad, notifies the ad's listener and marks the ad
 * served. PVAd ads also get their media built by setImageView and log view and click events under
 * "trk_ad". onDestroyView releases Glide memory, the bindings and the network ad objects, and
 * onDetach drops the stored context.
 */
package com.sylalix.mobile.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.PVAd;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.wowheaderview.ads.AdsSliderAdapter;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * The view fields are filled when onCreateView binds them, so every loader here must run after
 * onCreateView and before onDestroyView unbinds them.
 */
public class FullPageAdFragment extends BaseFragment {
    private static final String SCREEN_NAME = FullPageAdFragment.class.getSimpleName();
    @BindView(R.id.adView_big)
    NativeAdView adView;
    @BindView(R.id.native_ad_title)
    TextView tvHeader;
    @BindView(R.id.ad_app_icon)
    NewCircularImageView imgLogo;
    @BindView(R.id.fb_ad_app_icon)
    MediaView fbAdAppIcon;
    @BindView(R.id.ad_type_name)
    TextView adTypeName;
    @BindView(R.id.image_attachment)
    LinearLayout imageAttachment;
    @BindView(R.id.ad_media)
    com.google.android.gms.ads.nativead.MediaView mediaView;
    @BindView(R.id.video_icon)
    ImageView videoIcon;
    @BindView(R.id.native_ad_body)
    TextView tvBody;
    @BindView(R.id.native_ad_call_to_action)
    Button txtCallToAction;
    @BindView(R.id.backBtn)
    ImageButton backButtonView;
    @BindView(R.id.ad_stars)
    RatingBar ratingBar;
    @BindView(R.id.relativeTopView)
    FrameLayout relativeImgAdView;
    @BindView(R.id.ad_attribution_layout)
    LinearLayout adAttributionLayout;
    @BindView(R.id.fb_ad_media)
    com.facebook.ads.MediaView fbMediaView;
    /**
     * Returned by getPageName, passed to Navigator as the page name and sent as the
     * "origin_previous" extra of the home intent.
     */
    String pageName = "full_page_native_ad";
    /**
     * Set only by loadAdmobAd and kept so that onDestroyView can destroy it.
     */
    com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd;
    /**
     * Set only by loadFacebookAd and kept so that onDestroyView can destroy it.
     */
    com.facebook.ads.NativeAd nativeAd;
    /**
     * Holds the host from onAttach until onDetach; used for Glide loads and cast to Activity by
     * the back-button listeners.
     */
    private Context context;
    private Unbinder unbinder;
    /**
     * Comes from the "page.position" argument and stays 0 when there are no arguments; it is
     * logged with every ad event.
     */
    private int position;
    /**
     * Comes from the "source.page" argument and is null when it is missing; it is sent in the
     * analytics bundles.
     */
    private String sourcePage;

    /**
     * Derives a display height from a size suffix after the last underscore of the URL, such as
     * "photo_400x600.jpg". It returns the default height when the URL is empty, has no underscore
     * past index 0, has a suffix that fails the pattern or fails to parse, or when the screen size
     * is unknown.
     */
    private float getImageHeight(String url) {
        int heightDiff = 50;
        // The card_height dimension is truncated to whole pixels before the 50 is added.
        float defaultHeight = (int) getActivity().getResources().getDimension(R.dimen.card_height) + heightDiff;
        if (TextUtils.isEmpty(url)) {
            return defaultHeight;
        }
        // An index of 0 means the name starts with "_", which leaves no prefix, so it is treated
        // like a missing separator.
        int indexOfSeperator = url.lastIndexOf("_");
        if (indexOfSeperator <= 0)
            return defaultHeight;
        float requiredHeight = 0.0f;
        try {
            // Grab the aspect ratio from the url suffix
            String ratioString = url.substring((indexOfSeperator + 1));
            // Make sure it's well formatted
            if (ratioString.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
                String[] widthHeight = ratioString.split("x");

                if (widthHeight != null && widthHeight.length == 2) {
                    float width = Float.parseFloat(widthHeight[0]);
                    float height = Float.parseFloat(widthHeight[1].replaceAll(".(jpg|png|jpeg)", ""));
                    // Example: "400x600.jpg" gives 600 / 400 = 1.5, which is passed on as the
                    // aspect ratio.
                    requiredHeight = getRequiredHeight(height / width);
                }
            }
        } catch (Exception e) {
            // Malformed size suffix: fall back to the default height
            requiredHeight = 0.0f;
        }
        // Zero comes either from the catch block or from getRequiredHeight when the screen height
        // is still unknown.
        if (requiredHeight == 0.0f) {
            return defaultHeight;
        } else {
            return requiredHeight;
        }
    }

    /**
     * Scales the screen width by the ratio and caps the result at the visible height (minus the
     * bottom nav and 35) times the scale density. Example: width 1080 and ratio 1.5 give 1620; a
     * visible height of 700 at density 2 caps it at (700 - 35) * 2 = 1330, so 1330 is returned.
     */
    private float getRequiredHeight(float aspectRatio) {
        DisplayUtils displayUtils = DisplayUtils.getInstance();
        // Dimensions may not be loaded yet; reload them from shared preferences
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }
        // Still zero after the refill means the size is unknown, and the caller turns the 0 into
        // its default height.
        if (displayUtils.getHeightPx() == 0) {
            return 0;
        } else {
            float height = displayUtils.getWidthPx() * aspectRatio;
            int maxHeight = (int) ((displayUtils.getVisibleScreenHeightMinusBottomNav() - 35) * displayUtils.getScaleDensity());
            return height > maxHeight ? maxHeight : height;
        }
    }

    /**
     * Fills the header, body and call to action from the Facebook ad, then registers the big ad
     * view with the media view, icon and clickable views. unregisterView first clears any earlier
     * registration of this ad object.
     */
    private void loadFacebookAd(final Ad ad) {
        if (ad != null && ad.getNativeAd() != null) {
            nativeAd = (com.facebook.ads.NativeAd) ad.getNativeAd();
            nativeAd.unregisterView();
            // The headline is hidden when empty, but the body and the call to action are hidden
            // only when null, so an empty string still leaves them visible.
            if (!TextUtils.isEmpty(nativeAd.getAdHeadline())) {
                tvHeader.setText(nativeAd.getAdHeadline());
            } else {
                tvHeader.setVisibility(View.INVISIBLE);
            }

           if (nativeAd.getAdBodyText() == null) {
                tvBody.setVisibility(View.INVISIBLE);
            } else {
                tvBody.setVisibility(View.VISIBLE);
                tvBody.setText(nativeAd.getAdBodyText());
            }

            if (nativeAd.getAdCallToAction() == null) {
                txtCallToAction.setVisibility(View.INVISIBLE);
            } else {
                txtCallToAction.setVisibility(View.VISIBLE);
                txtCallToAction.setText(nativeAd.getAdCallToAction());
            }

            // These four views respond to clicks; the media view is passed separately to
            // registerViewForInteraction.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(tvHeader);
            clickableViews.add(txtCallToAction);
            clickableViews.add(tvBody);
            clickableViews.add(fbAdAppIcon);
            nativeAd.registerViewForInteraction(adView, fbMediaView, fbAdAppIcon, clickableViews);
        }

    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Registers each asset view on the NativeAdView, fills them from the AdMob ad, and attaches
     * the ad last with setNativeAd. The getters below read back the views registered here, so the
     * registration must come first.
     */
    public void loadAdmobAd(final Ad ad) {
        if (ad != null && ad.getNativeAd() != null) {
            unifiedNativeAd = (com.google.android.gms.ads.nativead.NativeAd) ad.getNativeAd();
            adView.setHeadlineView(tvHeader);
            adView.setBodyView(tvBody);
            adView.setCallToActionView(txtCallToAction);
            adView.setIconView(imgLogo);
            adView.setStarRatingView(ratingBar);
            adView.setMediaView(mediaView);

            // Makes any image the media view adds adjust its bounds, so it keeps its aspect ratio
            // instead of stretching.
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof ImageView) {
                        ((ImageView) child).setAdjustViewBounds(true);
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {

                }
            });

            // Set other ad assets.
            if (!TextUtils.isEmpty(unifiedNativeAd.getHeadline())) {
                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
            }
            // Missing assets are made INVISIBLE rather than GONE, so the layout keeps their space.
            if (unifiedNativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
            }

            if (unifiedNativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
            }

            if (unifiedNativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (unifiedNativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // When the media has video, a lifecycle callback is attached whose onVideoEnd does
            // nothing.
            MediaContent mediaContent = unifiedNativeAd.getMediaContent();
            if (mediaContent != null) {
                VideoController vc = mediaContent.getVideoController();
                // Checks whether the ad's media has video content.
                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                        }
                    });
                }
            }
            // setNativeAd is posted to the UI thread after every asset view has been filled.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setNativeAd(unifiedNativeAd);
                }
            });

        }
    }

    /**
     * Renders a PVAd. The ad must be non-null and wrap a PVAd, which onActivityCreated checks
     * before calling. It URL-decodes the title and subtitle, fills the text and icon views, builds
     * the media through setImageView, wires the call-to-action click and logs a view event.
     */
    public void loadPVAd(Ad ad) {
        // The PVAd path sets no rating, so the rating bar is removed from the layout.
        ratingBar.setVisibility(View.GONE);
        final PVAd pvAd = (PVAd) ad.getNativeAd();
        final String  id = pvAd.getId();
        String title = pvAd.getTitle();
        String subtitle = pvAd.getSubtitle();
        String iconImg = pvAd.getIcon();
        String btnText = pvAd.getButtonName();
        List<PVAd.AdImagesObject> adImagesObjects = pvAd.getImages();
        String link = pvAd.getLink();
        // Both decodes share one try, so if the title fails to decode the subtitle is left
        // undecoded as well, and the raw strings are shown.
        try {
            if(!TextUtils.isEmpty(title)) {
                title = URLDecoder.decode(title, "UTF-8");
            }
            if(!TextUtils.isEmpty(subtitle)) {
                subtitle = URLDecoder.decode(subtitle, "UTF-8");
            }
        } catch(UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        String productUrlLarge = pvAd.getVideoUrl();
        int networkType = ad.getNetworkType();
        String instId = pvAd.getTrackingId();

        if (!TextUtils.isEmpty(title)) {
            tvHeader.setText(title);
        } else {
            tvHeader.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            tvBody.setVisibility(View.VISIBLE);
            tvBody.setText(subtitle);
        } else {
            // A missing subtitle also hides the attribution row.
            tvBody.setVisibility(View.GONE);
            adAttributionLayout.setVisibility(View.GONE);
        }
        // A type id of "-1" is labelled "App Demo", and the attribution row is hidden.
        if("-1".equals(pvAd.getTypeId())) {
            adTypeName.setText("App Demo");
            adAttributionLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(iconImg)) {
            imgLogo.setVisibility(View.GONE);
        } else {
            // The image loads only when Glide accepts the context, but the logo is made visible
            // either way and then shows whatever it already holds.
            if (Utils.isValidContextForGlide(context))
                Glide.with(context).load(iconImg)
                        .placeholder(R.drawable.placeholder_community_cards)
                        .error(R.drawable.placeholder_community_cards)
                        .into(imgLogo);
            imgLogo.setVisibility(View.VISIBLE);
        }
        // This hides the fragment's own video icon; setImageView uses the icon inside the item it
        // inflates.
        videoIcon.setVisibility(View.GONE);

        // 45 is passed through setImageView to Utils.getImageHeight only when a button is shown;
        // without a button 0 is passed.
        int lessHeightInDp = 0;
        if (!TextUtils.isEmpty(btnText)) {
            txtCallToAction.setText(btnText);
            lessHeightInDp = 45;
        } else {
            txtCallToAction.setVisibility(View.GONE);
        }
        // title is reassigned by the decode step, so this effectively-final copy is what the click
        // listener can capture.
        final String finalTitle = title;
        setImageView(position, lessHeightInDp, productUrlLarge, id, finalTitle, link, networkType, pvAd, adImagesObjects, getActivity(), instId);

        txtCallToAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String action = "click";
                // "call" is logged for phone redirects, and "install" only for install redirects
                // that have a link; anything else is "click". Example: redirection "INSTALL" with
                // an empty link logs "click".
                if ("phone".equalsIgnoreCase(pvAd.getRedirectionType())) {
                    action = "call";
                } else if ("install".equalsIgnoreCase(pvAd.getRedirectionType())) {
                    if(!TextUtils.isEmpty(link)){
                        action = "install";
                    }
                }
                // Clicks are logged with event code "301", and the view log below uses "6".
                Bundle bundle = AnalyticsUtil.getAdLogEventBundle(id, finalTitle, networkType, "301", action, sourcePage, position, instId);
                AnalyticsHelper.getInstance().logEvent("trk_ad", bundle);

                // This navigation passes null as the video URL, while the image click in
                // setImageView passes pvAd.getVideoUrl().
                new Navigator(getActivity(),
                        pvAd.getActivity(),
                        pvAd.getActivityParams(),
                        pvAd.getActivityAPIUrl(),
                        pvAd.getActivityAPIParams(),
                        pvAd.getLink(),
                        null,
                        pvAd.getRedirectionType(),
                        pvAd.getMobileNumber(),
                        pageName,
                        null,
                        pageName).
                        navigate();
            }
        });

        // The view event uses the decoded title, and any exception from building or logging it is
        // printed and ignored.
        try {
            // analytics - log
            Bundle bundle = AnalyticsUtil.getAdLogEventBundle(id, title, networkType, Integer.toString(6), "view", sourcePage, position, instId);
            AnalyticsHelper.getInstance().logEvent("trk_ad", bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after onCreateView, so the bound views exist. It takes slot 6 from AdBuffer, falls back
     * to Utils.getDefaultAd when that slot is empty, and hides the whole ad view when neither
     * yields a native ad.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Ad ad = AdBuffer.getInstance().getAd(6);
        if (ad == null || ad.getNativeAd() == null) {
            ad = Utils.getDefaultAd(getActivity());
        }
        if (ad != null && ad.getNativeAd() != null) {
            // Legacy UnifiedNativeAd objects skip every loader, but they still get onAdBind and
            // are marked served below.
            if (!(ad.getNativeAd() instanceof UnifiedNativeAd)) {
                if (ad.getNativeAd() instanceof com.facebook.ads.NativeAd) {
                    loadFacebookAd(ad);
                } else if (ad.getNativeAd() instanceof PVAd) {
                    loadPVAd(ad);
                } else if (ad.getNativeAd() instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    loadAdmobAd(ad);
                }
            }
            // The listener is told the ad is bound before it is marked served, and this happens
            // even when no loader matched.
            if (ad.getAdListener() != null) {
                ad.getAdListener().onAdBind(ad);
            }
            ad.setServed(true);
        } else
            adView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Any exception while reading the arguments is swallowed, which leaves position at 0 and
     * sourcePage null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                position = getArguments().getInt("page.position");
                sourcePage = getArguments().getString("source.page");
            }
        } catch (Exception e) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, because the fragment manager adds the returned view to
        // the container.
        View view = inflater.inflate(R.layout.fragment_full_page_ad, container, false);
        // All bound fields are null until this call, and the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        backButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).onBackPressed();
            }
        });
        // The Intent flags bring back an existing HomeActivity and close the activities above it
        // instead of starting a new one.
        backButtonView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press goes back to the home screen, clearing the activities above it
                final Intent intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.new_pushdown_in,R.anim.new_pushdown_out);
                return false;
            }
        });
        return view;
    }

    /**
     * Clears Glide's memory cache, unbinds the views and destroys whichever network ad was loaded.
     * All of it runs in one try, so an exception skips the remaining steps and is only printed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if(Utils.isValidContextForGlide(getActivity()))
                Glide.get(getActivity()).clearMemory();
            if (unbinder != null)
                unbinder.unbind();
            if (unifiedNativeAd != null)
                unifiedNativeAd.destroy();
            if (nativeAd != null)
                nativeAd.destroy();
            if (adView != null)
                adView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the context stored in onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Rebuilds the media area for a PVAd. More than one large-image URL gives a swipeable
     * ViewPager with a circle indicator; otherwise a single image item is loaded through
     * ImageLoadingTask and, when clicked, logs and navigates like the call to action. The position
     * parameter hides the field of the same name.
     */
    public void setImageView(final int position, int lessHeightInDp, final String instProductUrlLarge, final String id, final String title, final String productUrl, final int networkType, final PVAd pvAd, List<PVAd.AdImagesObject> adImagesObjects, final Activity activity, final String instId) {
        // Old content is cleared so that repeated calls replace the media instead of stacking it.
        imageAttachment.removeAllViews();
        String imageUrl = null;
        List<String> imageUrlLargeList = new ArrayList<>();
        // The large-image list is taken only when it is non-empty; otherwise the empty list
        // created above is kept.
        if(!CollectionUtils.isEmpty(pvAd.getImageUrlLargeList())) { // imageUrlLargeList is preferred over images
            imageUrlLargeList = pvAd.getImageUrlLargeList();
        }
        // Exactly one large URL goes to the single-image branch, which uses it as the first
        // choice.
        if(imageUrlLargeList != null && imageUrlLargeList.size() > 1) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = inflater.inflate(R.layout.pv_ad_viewpager, null, false);
            int _height = 0;
            ViewPager viewPager = vi.findViewById(R.id.pager);
            CircleIndicator circleIndicator = vi.findViewById(R.id.circle);
            // The slider's height is computed from the first URL only, and every page shares it.
            _height = (int) Utils.getImageHeight(imageUrlLargeList.get(0), activity, lessHeightInDp, 0, 0);
            viewPager.getLayoutParams().height = _height;
            AdsSliderAdapter sliderAdapter = new AdsSliderAdapter(activity, imageUrlLargeList);
            viewPager.setAdapter(sliderAdapter);
            circleIndicator.setViewPager(viewPager);

            imageAttachment.addView(vi);
        }else {
            if(!CollectionUtils.isEmpty(imageUrlLargeList)) { // imageUrlLargeList is preferred over images
                imageUrl = imageUrlLargeList.get(0);
            }
            // When there is no large URL, the first entry of the images list is used; if both are
            // empty, imageUrl stays null.
            if( TextUtils.isEmpty(imageUrl)) {
                if(!CollectionUtils.isEmpty(adImagesObjects)) {
                    imageUrl = adImagesObjects.get(0).getImageUrl();
                }
            }
            // loading video and image view
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = inflater.inflate(R.layout.pv_ad_image_item, null, false);
            ImageView imageView = vi.findViewById(R.id.native_ad_media);
            ImageView videoIcon = vi.findViewById(R.id.video_icon);
            TextView videoSeen = vi.findViewById(R.id.native_ad_attribution_small);
            if (imageView != null) {
                int _height = (int) Utils.getImageHeight(imageUrl, getActivity(), lessHeightInDp , 0,0);
                imageView.getLayoutParams().height = _height;
            }
            // With no video URL, the codes stay "99" and "0". With one, the loader becomes "98",
            // and the video code becomes "98" for a case-insensitive ".mp4" ending, "99" for a URL
            // containing "youtube", or stays "0". Example: "clip.MP4" gives "98"/"98".
            String loaderType = "99";
            String videoType = "0";
            if(!TextUtils.isEmpty(instProductUrlLarge)) {
                loaderType = "98";
                if(instProductUrlLarge.toLowerCase().endsWith(".mp4")) {
                    videoType = "98";
                } else if(instProductUrlLarge.contains("youtube")) {
                    videoType = "99";
                }
            }


            ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(imageUrl, imageView, videoIcon, loaderType, videoType);
            new ImageLoadingTask(getActivity()).execute(imageParams);

            // The install check uses productUrl, which loadPVAd fills with the ad's link.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String action = "click";
                    if ("phone".equalsIgnoreCase(pvAd.getRedirectionType())) {
                        action = "call";
                    } else if ("install".equalsIgnoreCase(pvAd.getRedirectionType())) {
                        if(!TextUtils.isEmpty(productUrl)){
                            action = "install";
                        }
                    }
                    Bundle bundle = AnalyticsUtil.getAdLogEventBundle(id, title, networkType, "301", action, sourcePage, position, instId);
                    AnalyticsHelper.getInstance().logEvent("trk_ad", bundle);

                    new Navigator(activity,
                            pvAd.getActivity(),
                            pvAd.getActivityParams(),
                            pvAd.getActivityAPIUrl(),
                            pvAd.getActivityAPIParams(),
                            pvAd.getLink(),
                            pvAd.getVideoUrl(),
                            pvAd.getRedirectionType(),
                            pvAd.getMobileNumber(),
                            pageName,
                            null,
                            getPageName()).
                            navigate();
                }
            });
            // The single-image item is added only in this branch; the slider was added above.
            imageAttachment.addView(vi);
        }
    }
}
