/*
 * Buffers native ads per placement from several ad sources and hands them to callers. init resets
 * counters and location, clears the buffer and starts the initial load: PV ads, when enabled, are
 * fetched over HTTP into one shared queue, then external native ads are requested for the list and
 * lite placements. getAd peeks at ads, and the bind listener consumes them later; pullAd and
 * getSponsoredAd consume ads directly. Each consumption decrements an ad's impressions, re-queues
 * it while any remain and may start a throttled refill that tries Facebook first and falls back to
 * Admob. Interstitials load separately through getInterstitialAd.
 */
package com.sylalix.mobile.ads.legacy;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.constants.AdConstants;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.test.AdMetrics;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.json.JSONObject;

/**
 * Normally reached through getInstance; the constructor is public, so a separately created
 * instance gets its own buffer and maps but shares the static failure counters.
 */
public class AdBuffer {
    private final String TAG = AdBuffer.class.getCanonicalName();
    /**
     * With a limit of 1, shouldRefillBuffer allows a refill only when a placement's queue is null
     * or empty; raising it would let refills run while ads are still queued.
     */
    public static final int PREFETCH_ADS_LIMIT_SIZE = 1;
    /**
     * Maps a placement id to its queue. PV ads all live under AdConstants.PV_AD_PLACEMENT, while
     * external ads live under the placement they were requested for. Queue order comes from Ad's
     * natural ordering.
     */
    private Map<Integer, PriorityQueue<Ad>> buffer;
    /**
     * Two location pairs: currentLatitude/currentLongitude come from LocationResults,
     * latitude/longitude from the saved community location; refillAdmobAds prefers the current
     * pair.
     */
    private String latitude, longitude, currentLatitude, currentLongitude;
    private static AdBuffer instance;
    /**
     * failedPVAPICount must exceed this, so the sixth PV request failure since the last resetAds
     * clears the PV batch id.
     */
    public static final int PV_MAX_FAILED_ATTEMPTS = 5;
    /**
     * These static failure counters are shared by every instance. resetAds zeroes all four, and a
     * successful Admob or Facebook fill also zeroes that network's counter. The refill methods
     * stop requesting once their counter reaches the Util maximum.
     */
    public static int admobFailedRequests;
    public static int failedPVAPICount;
    public static int failedAdgebraAPICount;
    public static int fbFailedRequests;
    /**
     * Batch cursor for the PV list request. It starts at "0", advances to the batch id returned
     * with each non-empty response and goes back to "0" on resetAds.
     */
    private String pvAdNextBatchId = "0";

    // Public vibe test ad id
    private static final int PV_TEST_AD_ID = 185;
    /**
     * Holds whichever interstitial loaded last, from any of the three networks, as a plain Object,
     * so callers need to check its runtime type before using it.
     */
    private Object interstitialAd;

    // This map counts the impressions and other ad events
    private Map<Integer, AdMetrics> adMetricsMap;
    /**
     * Time of the last refill request per placement, in milliseconds, read by isFrequentAdRequest
     * to throttle refills; clearBuffer does not reset it.
     */
    private Map<Integer, Long> placementRequestTsMap;
    /**
     * Network-specific references checked by getInterstitialAd; while all three are null, each
     * call starts a new interstitial fetch.
     */
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    private InterstitialAd admodInterstitialAd;
    private AdManagerInterstitialAd adxInterstitialAd;
    /**
     * Application context set by init. Every loader skips its request while this is null, so
     * nothing external loads before init.
     */
    public Context mContext;

    /**
     * Maps start empty; nothing is requested until init or initialLoadAds runs.
     */
    public AdBuffer() {
        adMetricsMap = new HashMap<>();
        placementRequestTsMap = new HashMap<>();
        buffer = new HashMap<Integer, PriorityQueue<Ad>>();
    }

    /**
     * Both the ads switch with its minimum app-open count and the interstitial switch must pass.
     * The Facebook loader then falls back to the Google loader when Facebook interstitials are
     * off.
     */
    private void fetchInterstitialAd() {
        if (!Util.isAdsEnabledwithMinAppOpenCount() || !Util.isInterstialAdsEnabled()) {
            return;
        }
        loadFBInterstitialAd();
    }

    /**
     * Looks at the queue of the given placement.
     * If the queue is non-empty, returns the ad at its head
     * else
     * requests a refill and returns null
     *
     * @return the ad at the head of the queue, or null
     */
    private Ad getBackfillAd(final int placementId) {
        Ad ad = null;
        try {
            // A null queue and an empty queue both count as empty here, so an unknown placement
            // also triggers a refill.
            PriorityQueue<Ad> queue = buffer.get(placementId);
            if (!CollectionUtils.isEmpty(queue)) {
                // Just peek, impressions are updated on ad bind
                ad = queue.element();
            } else {
                // Queue is empty, request a refill for this placement
                refillAds(placementId);
            }
        } catch (Exception e) {
            // Errors are only printed, so the caller gets null rather than an exception.
            e.printStackTrace();
        }

        // Null is returned both when the queue is empty and after a refill was started. The refill
        // fills the queue asynchronously, so a later call is needed to see the new ad.
        return ad;
    }

    /**
     * Lazily creates the shared instance. The method is synchronized, so concurrent first calls
     * from different threads get the same object.
     */
    public static synchronized AdBuffer getInstance() {
        if (instance == null) {
            instance = new AdBuffer();
        }
        return instance;
    }

    /**
     * Returns the PV ad at the head of the PV queue if it is usable in the requested placement
     *
     * @param placementId
     * @return the matching PV ad, or null
     */
    private Ad getPVAd(int placementId) {
        Ad ad = null;
        try {
            // This key holds the PV ads queued by loadPublicVibeAds.
            PriorityQueue<Ad> queue = buffer.get(AdConstants.PV_AD_PLACEMENT);
            int size = queue.size();
            if (CollectionUtils.isEmpty(queue)) {
                return ad;
            }

            // PriorityQueue's iterator does not follow priority order, so the first matching ad
            // found here is not necessarily the highest-priority one. The ad is only returned, not
            // removed; it is consumed when bound.
            for (Ad pvAd : queue) {
                ad = pvAd;
                // Check whether the PVAd satisfies the placement requirements
                if (isValidPVAd(ad, placementId)) {
                    return ad;
                }
                // Reset so a scan with no match ends with null rather than the last ad examined.
                ad = null;
            }

        } catch (Exception e) {
            // Any exception during the scan yields null, which lets getAd fall back to the
            // backfill queue.
            e.printStackTrace();
        }

        return ad;
    }

    /**
     * Wraps a parsed PVAd in an Ad that starts with the PVAd's own impression count and the PV
     * network priority. loadPublicVibeAds passes the shared PV key as the placement, and
     * removeAdFromQueue looks there when the bind listener fires. Binding the ad in any screen
     * therefore consumes one impression from the shared PV queue.
     */
    private Ad getPVAdObject(PVAd ad, int placementId) {
        Ad adObj = new Ad(ad, AdConstants.PUBLICVIBE_NETWORK, AdConstants.PUBLICVIBE_NETWORK_PRIORITY, ad.getImpressions(), placementId);
        adObj.setAdListener(new AdListener() {
            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdBind(Ad nativeAd) {
                removeAdFromQueue(nativeAd);
            }
        });
        return adObj;
    }

    private boolean hasImage(Ad ad, int placementId) {
        // The cast assumes a PV ad. getSponsoredAd calls this only after isSponsored has confirmed
        // the type, and the order of the && there keeps it that way.
        PVAd pvAd = (PVAd) ad.getNativeAd();
        if (pvAd == null) {
            return false;
        }

        // The lite placement needs the small image list, and the article and description placements
        // need the image list.
        // Every other placement is reported as having no image.
        if (placementId == AdConstants.LITE_AD_PLACEMENT && !CollectionUtils.isEmpty(pvAd.getImageUrlSmallList())) {
            return true;
        } else if ((isArticleAdPlacement(placementId) || isDescriptionAdPlacement(placementId)) && !CollectionUtils.isEmpty(pvAd.getImages())) {
            return true;
        }
        return false;
    }

    private void initialLoadExternalAds() {
        // Start filling first time ads
        if (!Util.isAdsEnabledwithMinAppOpenCount()) {
            return;
        }
        // The first external fill covers only the list and lite placements, with one ad each. Other
        // placements fill on demand through refillAds.
        refillFacebookAds(AdConstants.LIST_AD_PLACEMENT, 1);
        refillFacebookAds(AdConstants.LITE_AD_PLACEMENT, 1);
    }

    /**
     * Decides which placements refillAds may fetch from external networks. The slider, lite and
     * full-page placements qualify only under their feature switches. Premium, CA and sponsored
     * placements never qualify, so refillAds never starts an external request for them.
     */
    private boolean isExternalAdPlacement(int placementId) {
        return isListPlacement(placementId) || isSliderPlacement(placementId) || isArticleAdPlacement(placementId) || isVideoAdPlacement(placementId) || isLiteAdPlacement(placementId) ||
                isWoWPlacement(placementId) || isFullPageAdPlacement(placementId) || isDescriptionAdPlacement(placementId);
    }

    /**
     * A placement that was never requested has no timestamp, so the previous time is taken as 0.
     * The gap is then the whole current epoch time, which passes any ordinary minimum.
     */
    private boolean isFrequentAdRequest(int placementId) {
        long lastRequestedTsForPlacement = 0;
        if (placementRequestTsMap.get(placementId) != null) {
            lastRequestedTsForPlacement = placementRequestTsMap.get(placementId);
        }
        long currentTs = Util.getCurrentUTCDateTime().getMillis();
        long gap = currentTs - lastRequestedTsForPlacement;
        // With a 30 second minimum the limit is 30000 ms. A request at 100000 ms followed by one
        // at 120000 ms has a gap of 20000 and is refused; one at 131000 ms is allowed. The long
        // literal keeps the multiplication in long arithmetic.
        if (gap < Util.getMinSecondsBetweenAdRequests() * 1000L) {
            String message = "Can't request ad. Too frequent ad request currentTs-" + currentTs + ";previous-" + lastRequestedTsForPlacement + ";gap-" + gap;
            return true;
        }
        return false;
    }

    private boolean isFullPageAdPlacement(int placementId) {
        // The full-page placement counts as an external native placement only while interstitial ads are
        // turned off.
        if (Util.isInterstialAdsEnabled())
            return false;
        else
            return placementId == AdConstants.FULL_PAGE_AD_PLACEMENT;
    }

    /**
     * When the lite banner switch is on, the lite placement is left out of native refills.
     */
    private boolean isLiteAdPlacement(int placementId) {
        if (Util.isLiteBannerAdEnabled()) {
            return false;
        } else {
            return placementId == AdConstants.LITE_AD_PLACEMENT;
        }
    }

    /**
     * Either side being null counts as a match, so getAd(placementId, externalAd) rejects a queued
     * ad only when both objects are present and come from different classes: PVAd, Google
     * UnifiedNativeAd or Facebook NativeAd.
     */
    private boolean isSameAdType(Object ad1, Object ad2) {
        if (ad1 == null || ad2 == null) {
            return true;
        }

        return (ad1 instanceof PVAd && ad2 instanceof PVAd) ||
                (ad1 instanceof UnifiedNativeAd && ad2 instanceof UnifiedNativeAd ||
                        (ad1 instanceof NativeAd && ad2 instanceof NativeAd));
    }

    /**
     * The slider placement qualifies for external refills only while slider ads are switched on.
     */
    private boolean isSliderPlacement(int placementId) {
        if (!Util.isSliderAdsEnabled()) {
            return false;
        } else {
            return placementId == AdConstants.SLIDER_AD_PLACEMENT;
        }
    }

    /**
     * Only PV ads can be sponsored; ads from the other networks always return false here.
     */
    private boolean isSponsored(Ad ad, List<String> sponsoredTags) {
        if (ad == null || !(ad.getNativeAd() instanceof PVAd)) {
            return false;
        }
        PVAd pvAd = (PVAd) ad.getNativeAd();
        if (pvAd == null) {
            return false;
        }
        List<String> adTags = pvAd.getTags();
        if (CollectionUtils.isEmpty(pvAd.getTags())) {
            return false;
        } else if (CollectionUtils.isEmpty(adTags)) {
            return false;
        }
        // Each sponsored tag is lowercased, but the ad's tags are compared as stored, so they must
        // already be lowercase. For example, a sponsored tag "Sports" matches an ad tag "sports"
        // but not "Sports".
        for (String sponsoredTag : sponsoredTags) {
            if (adTags.contains(sponsoredTag.toLowerCase())) {
                return true;
            }

        }
        return false;
    }

    /**
     * Checks to see if an ad is usable in requested placement
     *
     * @param ad
     * @param placementId
     * @return true if the ad has the media the placement needs
     */
    private boolean isValidPVAd(Ad ad, int placementId) {
        // An ad without a native object, or a placement outside the listed cases, is never valid,
        // so getPVAd skips it.
        boolean valid = false;
        if (ad == null || ad.getNativeAd() == null) {
            return valid;
        }
        PVAd pvAd = null;
        if (ad.getNativeAd() instanceof PVAd) {
            pvAd = (PVAd) ad.getNativeAd();
        }
        // Each placement below needs one kind of media: the image list, the large image, a video URL
        // or the small image. Any other placement never gets a PV ad.
        switch (placementId) {
            // These placements require big images
            case AdConstants.LIST_AD_PLACEMENT:
            case AdConstants.PREMIUM_AD_PLACEMENT:
            case AdConstants.CA_AD_PLACEMENT:
            case AdConstants.SLIDER_AD_PLACEMENT:
            case AdConstants.ARTICLE_AD_PLACEMENT:
            case AdConstants.DESCRIPTION_AD_PLACEMENT:
            case AdConstants.SPONSORED_AD_PLACEMENT:
                if (!CollectionUtils.isEmpty(pvAd.getImages())) {
                    valid = true;
                }
                break;
            // Full-page and WOW placements need a single large image URL rather than the image
            // list.
            case AdConstants.FULL_PAGE_AD_PLACEMENT:
            case AdConstants.WOW_AD_PLACEMENT:
                if (!TextUtils.isEmpty(pvAd.getImageUrlLarge())) {
                    valid = true;
                }
                break;
            case AdConstants.VIDEO_AD_PLACEMENT:
                if (!TextUtils.isEmpty(pvAd.getVideoUrl())) {
                    valid = true;
                }
                break;
            case AdConstants.LITE_AD_PLACEMENT:
                if (!TextUtils.isEmpty(pvAd.getImageUrlSmall())) {
                    valid = true;
                }
                break;
            default:
                break;
        }
        return valid;
    }


    /**
     * Load Admob Interstitial ad
     */
    private void loadAdmobInterstitialAd() {
        // Gated by its own Admob interstitial switch, on top of the checks in fetchInterstitialAd.
        if (!Util.isAdmobInterstitialAdsEnabled()) {
            return;
        }
        if (mContext != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Cleared before the load, so getInterstitialAd sees no Admob interstitial while this
            // request is in flight.
            admodInterstitialAd = null;
            InterstitialAd
                    .load(mContext, Util.getAdmobInterstitialAdUnit(), adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    // Stored both in the shared slot read by getInterstitialAd and
                                    // in the Admob-specific field that stops further fetches.
                                    AdBuffer.this.interstitialAd = interstitialAd;
                                    admodInterstitialAd = interstitialAd;
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // A failed load empties the shared slot, so getInterstitialAd
                                    // returns null even if another network had filled it earlier.
                                    AdBuffer.this.interstitialAd = null;
                                }
                            });
        }
    }

    /**
     * Load AdX Interstitial ad
     */
    private void loadAdxInterstitialAd() {
        // Ad Manager counterpart of the Admob loader, chosen when the Google ads type is "adx".
        if (!Util.isAdXInterstitialAdsEnabled()) {
            return;
        }
        if (mContext != null) {
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            AdManagerInterstitialAd.load(mContext, Util.getAdmobInterstitialAdUnit(), adRequest,
                    new AdManagerInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                            adxInterstitialAd = interstitialAd;
                            AdBuffer.this.interstitialAd = adxInterstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // Only the Ad Manager field is cleared on failure; the shared slot
                            // keeps any interstitial loaded earlier.
                            adxInterstitialAd = null;
                        }
                    }
            );
        }
    }

    /**
     * Sets up a Facebook Interstitial ad and its listener
     */
    private void loadFBInterstitialAd() {
        // With Facebook interstitials off, the Google path is used directly. An empty Facebook
        // unit id instead stops here with no fallback.
        if (!Util.isFBInterstitialAdsEnabled()) {
            loadGoogleInterstitialAd();
            return;
        }
        String placementId = Util.getFBInterstitialAdUnit();
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        if (mContext != null) {
            // Assigning this field is enough for getInterstitialAd to stop fetching on later
            // calls, even before the ad loads.
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, placementId);
            // Create listeners for the Interstitial Ad
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    // A Facebook error falls back to the Google interstitial loader.
                    loadGoogleInterstitialAd();
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // The loaded Facebook ad becomes the shared interstitial returned by
                    // getInterstitialAd.
                    interstitialAd = ad;
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    // Ad impression logged callback
                }
            };

            fbInterstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener);
        }
    }


    /**
     * Any value other than "adx", including null, selects Admob, because the comparison is made on
     * the literal.
     */
    private void loadGoogleInterstitialAd() {
        String googleAdsType = Util.getGoogleAdsType();
        if ("adx".equals(googleAdsType)) {
            loadAdxInterstitialAd();
        } else {
            loadAdmobInterstitialAd();
        }
    }

    /**
     * The throttle check comes first. The timestamp is then recorded before the remaining checks,
     * so even a refill refused because ads are off, the placement is not external or the queue
     * still has ads starts a new throttle window.
     */
    private void refillAds(int placementId) {
        if (isFrequentAdRequest(placementId)) {
            return;
        }
        placementRequestTsMap.put(placementId, Util.getCurrentUTCDateTime().getMillis());
        String message = "Refill request - " + placementId;
        if (Util.isAdsEnabledwithMinAppOpenCount() && isExternalAdPlacement(placementId) && shouldRefillBuffer(placementId)) {
            // The fetch itself starts from RefillAds.onPostExecute, which runs on the main thread.
            new RefillAds(placementId).execute();
        }
    }

    /**
     * Called from each ad's bind listener to consume one impression of the bound ad. The ad is
     * taken out of its placement's queue, decremented and re-added while impressions remain, which
     * also re-sorts it. For example, an ad with 3 impressions goes to 2 and returns to the queue;
     * one with 1 goes to 0 and is dropped.
     */
    private void removeAdFromQueue(Ad ad) {
        if (ad == null) {
            return;
        }
        try {
            PriorityQueue<Ad> queue = buffer.get(ad.getPlacementId());
            if (!CollectionUtils.isEmpty(queue)) {
                boolean removed = queue.remove(ad);
                String message = "removed from queue - " + removed;

                ad.setImpressions(ad.getImpressions() - 1);

                // Put the ad back into the queue if it still has impressions left
                if (ad.getImpressions() >= 1) {
                    queue.add(ad);
                }

                // Metrics entries are created on first use for a placement, as in every other
                // metrics update in this class.
                AdMetrics adMetrics = adMetricsMap.get(ad.getPlacementId());
                if (adMetrics == null) {
                    adMetrics = new AdMetrics(ad.getPlacementId());
                    adMetricsMap.put(ad.getPlacementId(), adMetrics);
                }
                PriorityQueue<Ad> perPlacementQueue = buffer.get(ad.getPlacementId());
                String log = adMetrics.toString() + "; Removed; queue=" + (perPlacementQueue != null ? perPlacementQueue.size() : 0);
            }
            // A refill is requested after every bind, even when the queue was empty; the throttle
            // and shouldRefillBuffer in refillAds decide whether anything is fetched.
            refillAds(ad.getPlacementId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one pair is written per call. When LocationResults has an instance, the current pair is
     * set and the saved community location is ignored; otherwise only the community pair is set.
     * The other pair keeps its earlier value.
     */
    private void setLocation() {
        LocationResults locationResults = LocationResults.getInstance();
        if (locationResults != null) {
            setCurrentLatitude(locationResults.getLatitude());
            setCurrentLongitude(locationResults.getLongitude());
        } else {
            CommunityLocation location = UserSharedPref.getInstance().getCommunityLocation();
            if (location != null) {
                setLatitude(location.getLatitude());
                setLongitude(location.getLongitude());
            }
        }
    }

    /**
     * With PREFETCH_ADS_LIMIT_SIZE at 1, size < 1 adds nothing beyond the empty check; a null
     * queue also counts as empty.
     */
    private boolean shouldRefillBuffer(int placementId) {
        PriorityQueue<Ad> queue = buffer.get(placementId);
        return CollectionUtils.isEmpty(queue) || queue.size() < PREFETCH_ADS_LIMIT_SIZE;
    }

    /**
     * Creates the placement's queue on first use. PriorityQueue keeps duplicates, so the same Ad
     * added twice is queued twice.
     */
    public void addToBuffer(int placementId, Ad ad) {
        PriorityQueue<Ad> queue = buffer.get(placementId);
        if (queue == null) {
            queue = new PriorityQueue<>();
        }
        queue.add(ad);
        buffer.put(placementId, queue);
    }

    /**
     * Drops every queued ad but keeps the metrics and the refill timestamps, so refills right
     * after a clear can still be throttled.
     */
    public void clearBuffer() {
        if (buffer != null) {
            buffer.clear();
        }
    }

    /**
     * Get an ad that matches the placement id
     *
     * @param placementId
     * @return a PV ad if one fits, otherwise the backfill ad
     */
    public Ad getAd(int placementId) {
        // PV ads are tried first from their shared queue. An external ad is peeked only when no PV
        // ad has the media this placement needs. Neither path removes the ad.
        Ad publicVibeAd = getPVAd(placementId);
        if (publicVibeAd == null) {
            publicVibeAd = getBackfillAd(placementId);
        }
        return publicVibeAd;
    }

    /**
     * Returns the live map, so changes made by callers affect the buffer directly.
     */
    public Map<Integer, PriorityQueue<Ad>> getBuffer() {
        return buffer;
    }

    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }

    /**
     * Starts a fetch only when none of the three network-specific fields is set, then returns the
     * shared slot at once. Loads are asynchronous, so this call returns whatever the slot holds
     * now, and the started load fills it for a later call.
     */
    public Object getInterstitialAd() {
        if (fbInterstitialAd == null && admodInterstitialAd == null && adxInterstitialAd == null) {
            fetchInterstitialAd();
        }
        return interstitialAd;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Checks to see if queue has a matching sponsored tag ad and returns that ad.
     *
     * @param placementId
     * @param sponsoredTags
     * @return the sponsored ad, or null
     */
    public Ad getSponsoredAd(int placementId, List<String> sponsoredTags) {
        Ad sponsoredAd = null;

        try {
            // Check if a sponsored ad exists and return that ad by removing it from the queue
            PriorityQueue<Ad> queue = buffer.get(AdConstants.SPONSORED_AD_PLACEMENT);
            // A null or empty tag list returns null before the queue is scanned.
            if (CollectionUtils.isEmpty(queue) || CollectionUtils.isEmpty(sponsoredTags)) {
                return sponsoredAd;
            }

            // The search covers only the sponsored queue and needs both a tag match and an image
            // the requested placement can show. Removing inside the for-each loop works only
            // because break leaves the loop at once; continuing the iteration afterwards would
            // throw ConcurrentModificationException.
            for (Ad ad : queue) {
                if (isSponsored(ad, sponsoredTags) && hasImage(ad, placementId)) {
                    sponsoredAd = ad;
                    queue.remove(ad);
                    break;
                }
            }

            // If the sponsored ad has no impressions left, take the next ad from the queue instead
            if (sponsoredAd != null) {
                // If the found ad is out of impressions, it is discarded and the queue head is
                // taken instead, whether or not that head matches the tags.
                if (sponsoredAd.getImpressions() <= 0 && !CollectionUtils.isEmpty(queue)) {
                    sponsoredAd = queue.remove();
                }
                if (sponsoredAd != null) {
                    // A matched ad with 2 impressions is returned with 1 and re-queued; with 1, it
                    // is returned with 0 and not re-queued.
                    sponsoredAd.setImpressions(sponsoredAd.getImpressions() - 1);
                    // Put the ad back into the queue if it still has impressions left
                    if (sponsoredAd.getImpressions() >= 1) {
                        queue.add(sponsoredAd);
                    }
                }
            }
        } catch (Exception e) {
        }
        // Exceptions are swallowed, so whatever was found before the failure is returned, possibly
        // already removed from the queue.
        return sponsoredAd;
    }

    /**
     * Must run before any ad loading, because every loader needs mContext. The application context
     * is kept so the shared instance does not hold on to the activity.
     */
    public void init(Activity context) {
        mContext = context.getApplicationContext();
        // The Admob initializer runs only when Admob is enabled and the Google ads type is exactly
        // "admob"; the "adx" type skips it.
        if (Util.isAdMobAdsEnabled() && "admob".equals(Util.getGoogleAdsType())) {
            AdmobInitializer.getInstance();
        }
        if (Util.isFacebookAdsEnabled()) {
            AudienceNetworkInitializeHelper.initialize(FacebookSdk.getApplicationContext());
        }
        // resetAds ends by starting the initial load, so init also triggers the first fetch.
        resetAds();
    }

    /**
     * Starts loading the initial set of ads in the background.
     */
    public void initialLoadAds() {
        // Checks only the plain ads switch; the external fill reached later also checks the
        // minimum app-open count.
        if (!Util.isAdsEnabled()) {
            return;
        }

        // Runs loadPublicVibeAds on a background thread; the request's callbacks then fill the PV
        // queue and start the external fill.
        new initialLoadAds().execute();
    }

    public void loadPublicVibeAds() {
        // With PV ads off, the external list and lite fills start right away.
        if (!Util.isPublicVibeAdsEnabled()) {
            initialLoadExternalAds();
            return;
        }
        String url = Util.getDefaultParamsOld();
        // The batch id is part of the path, so each response that advances it moves the next call
        // on to the following batch.
        url = Util.appendApiKey("https://api.adfeed.example/pvrest-2/restapi/ads/list/batch/" + pvAdNextBatchId + "?" + url);

        VolleyJsonObjectRequest applicationConfigRequest = new VolleyJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(final JSONObject response) {
                        PVAdsList adsList = null;
                        if (response != null) {
                            try {
                                // A parse failure leaves adsList null, which is handled like an
                                // empty response: nothing is queued and the batch id stays the
                                // same.
                                adsList = new Gson().fromJson(response.toString(), PVAdsList.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (adsList != null && !CollectionUtils.isEmpty(adsList.getList())) {
                            for (PVAd ad : adsList.getList()) {
                                Ad nativeAd = getPVAdObject(ad, AdConstants.PV_AD_PLACEMENT);
                                addToBuffer(AdConstants.PV_AD_PLACEMENT, nativeAd);
                            }
                            // The batch id advances only when the response had at least one ad.
                            pvAdNextBatchId = adsList.getNextBatchId();
                        }
                        // External fills start after every PV response, successful or not, so they
                        // always follow the PV load.
                        initialLoadExternalAds();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The counter is reset only by resetAds, not on success. With a limit of
                        // 5, the sixth failure since the last reset sets the batch id to null.
                        failedPVAPICount++;
                        if (failedPVAPICount > PV_MAX_FAILED_ATTEMPTS) {
                            pvAdNextBatchId = null;
                        }
                        initialLoadExternalAds();
                    }
                });
        applicationConfigRequest.fire();
    }

    /**
     * Consumes one impression from the head of the placement's queue, returns that ad and then
     * asks for a refill.
     */
    public Ad pullAd(int placementId) {
        Ad pvAd = null;
        try {
            PriorityQueue<Ad> queue = buffer.get(placementId);
            if (!CollectionUtils.isEmpty(queue)) {
                pvAd = queue.remove(); // remove ad that belongs to placement before showing an ad
                if (pvAd != null) {
                    try {
                        // A head already at zero impressions is discarded and the next ad is used,
                        // if one exists. For example, a head at 0 followed by an ad at 2 returns
                        // the second ad with 1 and re-queues it; a lone head at 0 is still
                        // returned and is not re-queued.
                        if (pvAd.getImpressions() <= 0 && !CollectionUtils.isEmpty(queue)) {
                            pvAd = queue.remove();
                        }
                        if (pvAd != null) {
                            pvAd.setImpressions(pvAd.getImpressions() - 1);
                            // Put the ad back into the queue if it still has impressions left
                            if (pvAd.getImpressions() >= 1) {
                                queue.add(pvAd);
                            }
                        }
                    } catch (Exception e) {
                        // An exception here returns the ad without requesting a refill.
                        return pvAd;
                    }
                }
            }
            // Also reached when the queue was empty, so an empty placement returns null and starts
            // a throttled refill.
            refillAds(placementId);
        } catch (Exception e) {
        }
        return pvAd;
    }

    /**
     * Prepares a single Admob ad request for the placementId provided
     */
    public void refillAdmobAds(final int placementId, int numberOfAds) {
        // Same guard as the Facebook path: only an empty queue is refilled.
        if (!shouldRefillBuffer(placementId)) {
            return;
        }
        // Stops after Util's maximum number of consecutive Admob failures; a successful fill
        // resets the count to 0, and so does resetAds.
        if (!Util.isAdMobAdsEnabled() || Util.isBlackListedAdmobPlacement(placementId) || admobFailedRequests >= Util.getMaxAdmobAdsFailedRequests()) {
            return;
        }
        String adUnitId = Util.getAdUnitId(placementId);
        String message = "adUnitId:" + adUnitId;
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }

        if (mContext != null) {
            AdLoader.Builder builder = new AdLoader.Builder(mContext, adUnitId);
            builder.forUnifiedNativeAd(
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                            if (nativeAd != null) {
                                // Each Admob native ad is queued with a single impression, so it
                                // leaves the queue on its first consumption.
                                Ad ad = new Ad(nativeAd, AdConstants.ADMOB_NETWORK, AdConstants.ADMOB_NETWORK_PRIORITY, 1, placementId);
                                ad.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdImpression() {
                                    }

                                    @Override
                                    public void onAdBind(Ad nativeAd) {
                                        removeAdFromQueue(nativeAd);
                                    }
                                });
                                addToBuffer(placementId, ad);

                                // Any fill resets the failure count, so only consecutive failures
                                // count toward the limit.
                                admobFailedRequests = 0;
                                AdMetrics adMetrics = adMetricsMap.get(placementId);
                                if (adMetrics == null) {
                                    adMetrics = new AdMetrics(placementId);
                                    adMetricsMap.put(placementId, adMetrics);
                                }
                                adMetrics.incrFills();
                                PriorityQueue<Ad> perPlacementQueue = buffer.get(placementId);
                                String log = adMetrics.toString() + "; A.Fill ; queue=" + (perPlacementQueue != null ? perPlacementQueue.size() : 0);

                            }
                        }
                    });

            // Video in these native ads starts muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            com.google.android.gms.ads.formats.NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Counts toward the cap checked at the top. Once the count reaches the
                    // maximum, this method returns early until a fill or resetAds clears it.
                    admobFailedRequests++;

                    AdMetrics adMetrics = adMetricsMap.get(placementId);
                    if (adMetrics == null) {
                        adMetrics = new AdMetrics(placementId);
                        adMetricsMap.put(placementId, adMetrics);
                    }
                    adMetrics.incrErrors();
                    String log = adMetrics.toString() + "; Error";

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AdMetrics adMetrics = adMetricsMap.get(placementId);
                    if (adMetrics == null) {
                        adMetrics = new AdMetrics(placementId);
                        adMetricsMap.put(placementId, adMetrics);
                    }
                    adMetrics.incrImpressions();
                    String log = adMetrics.toString() + "; Impression";
                }

                @Override
                public void onAdClicked() {
                    AdMetrics adMetrics = adMetricsMap.get(placementId);
                    if (adMetrics == null) {
                        adMetrics = new AdMetrics(placementId);
                        adMetricsMap.put(placementId, adMetrics);
                    }
                    adMetrics.incrClicks();
                    String log = adMetrics.toString() + "; Click";
                }
            }).build();

            // The current pair is preferred over the saved community pair. Double.parseDouble
            // throws NumberFormatException on a non-numeric value.
            Location location = new Location("");
            if (!TextUtils.isEmpty(getCurrentLatitude())) {
                location.setLatitude(Double.parseDouble(getCurrentLatitude()));
                location.setLongitude(Double.parseDouble(getCurrentLongitude()));
            } else if (!TextUtils.isEmpty(getLatitude())) {
                location.setLatitude(Double.parseDouble(getLatitude()));
                location.setLongitude(Double.parseDouble(getLongitude()));
            }

            AdMetrics adMetrics = adMetricsMap.get(placementId);
            if (adMetrics == null) {
                adMetrics = new AdMetrics(placementId);
                adMetricsMap.put(placementId, adMetrics);
            }
            // The request is counted when setup finishes, before any callback reports a fill or an
            // error.
            adMetrics.incrRequests();
            String log = adMetrics.toString() + "; Request";
        }
    }

    /**
     * Native ad refill that tries the Facebook network first. When Facebook is off, the placement
     * is blacklisted or the failure cap is reached, it hands straight to refillAdmobAds; a
     * Facebook load error also falls through to Admob for the same placement.
     */
    public void refillFacebookAds(final int placementId, int numberOfAds) {
        if (!shouldRefillBuffer(placementId)) {
            return;
        }
        if (Util.isFacebookAdsEnabled() && !Util.isBlackListedFBPlacement(placementId) && fbFailedRequests < Util.getMaxFBAdsFailedRequests()) {
            String adUnitId = Util.getFBAdUnitId(placementId);
            // An empty Facebook unit id returns without trying Admob.
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }
            if (mContext != null) {
                final NativeAd nativeAd = new NativeAd(mContext, adUnitId);

                // Set a listener to get notified on changes or when the user interact with the ad.
                nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                        // Native ad finished downloading all assets
                        Log.e(TAG, "Native ad finished downloading all assets.");
                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                        AdMetrics adMetrics = adMetricsMap.get(placementId);
                        if (adMetrics == null) {
                            adMetrics = new AdMetrics(placementId);
                            adMetricsMap.put(placementId, adMetrics);
                        }
                        adMetrics.incrErrors();
                        String log = adMetrics.toString() + "; Error";
                        // The Facebook failure count is raised before the Admob fallback, which
                        // has its own empty-queue and failure checks.
                        fbFailedRequests++;
                        refillAdmobAds(placementId, numberOfAds);
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        // Native ad impression
                        AdMetrics adMetrics = adMetricsMap.get(placementId);
                        if (adMetrics == null) {
                            adMetrics = new AdMetrics(placementId);
                            adMetricsMap.put(placementId, adMetrics);
                        }
                        adMetrics.incrImpressions();
                        String log = adMetrics.toString() + "; Impression";
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        // Ignore callbacks that are not for this ad instance
                        if (nativeAd == null || nativeAd != ad) {
                            return;
                        }
                        // Native ad is loaded and ready to be displayed
                        Ad fbAd = new Ad(nativeAd, AdConstants.FB_AD_NETWORK, AdConstants.FB_AD_NETWORK_PRIORITY, 1, placementId);
                        fbAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdImpression() {
                            }

                            @Override
                            public void onAdBind(Ad nativeAd) {
                                removeAdFromQueue(nativeAd);
                            }
                        });
                        addToBuffer(placementId, fbAd);

                        // A fill resets the Facebook failure count, so only consecutive errors
                        // count toward its cap.
                        fbFailedRequests = 0;
                        AdMetrics adMetrics = adMetricsMap.get(placementId);
                        if (adMetrics == null) {
                            adMetrics = new AdMetrics(placementId);
                            adMetricsMap.put(placementId, adMetrics);
                        }
                        adMetrics.incrFills();
                        PriorityQueue<Ad> perPlacementQueue = buffer.get(placementId);
                        String log = adMetrics.toString() + "; F.Fill ; queue=" + (perPlacementQueue != null ? perPlacementQueue.size() : 0);

                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                        // Native ad clicked
                        AdMetrics adMetrics = adMetricsMap.get(placementId);
                        if (adMetrics == null) {
                            adMetrics = new AdMetrics(placementId);
                            adMetricsMap.put(placementId, adMetrics);
                        }
                        adMetrics.incrClicks();
                        String log = adMetrics.toString() + "; Click";
                    }
                });

                AdMetrics adMetrics = adMetricsMap.get(placementId);
                if (adMetrics == null) {
                    adMetrics = new AdMetrics(placementId);
                    adMetricsMap.put(placementId, adMetrics);
                }
                // As on the Admob path, the request is counted at setup, before any fill or error
                // callback.
                adMetrics.incrRequests();
                PriorityQueue<Ad> perPlacementQueue = buffer.get(placementId);
                String log = adMetrics.toString() + "; Request ; queue=" + (perPlacementQueue != null ? perPlacementQueue.size() : 0);
            }
        } else {
            refillAdmobAds(placementId, numberOfAds);
        }
    }

    /**
     * Returns the buffer to its starting state: the batch cursor and all four failure counters go
     * back to zero, location is reread, queues are emptied and the initial load starts. Clearing
     * comes before loading, so newly fetched ads are not mixed with old ones.
     */
    public void resetAds() {
        pvAdNextBatchId = "0";
        admobFailedRequests = 0;
        fbFailedRequests = 0;
        failedPVAPICount = 0;
        failedAdgebraAPICount = 0;
        setLocation();
        clearBuffer();
        initialLoadAds();
    }

    /**
     * Replaces the whole map; later reads and refills use the given map.
     */
    public void setBuffer(Map<Integer, PriorityQueue<Ad>> buffer) {
        this.buffer = buffer;
    }

    public void setCurrentLatitude(String currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public void setCurrentLongitude(String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    /**
     * Overwrites the shared slot only. The network-specific fields that decide whether
     * getInterstitialAd fetches are not changed.
     */
    public void setInterstitialAd(Object interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Peeks at the head of the placement's own queue without the PV lookup. When externalAd is
     * given and its class differs from the head's, null is returned and the head stays queued; an
     * empty queue returns null and requests a refill.
     */
    public Ad getAd(int placementId, Object externalAd) {
        Ad ad = null;
        try {
            PriorityQueue<Ad> queue = buffer.get(placementId);
            if (CollectionUtils.isEmpty(queue)) {
                refillAds(placementId);
                return ad;
            }

            ad = queue.element();
            if (externalAd != null && ad != null && ad.getNativeAd() != null) {
                if (!isSameAdType(ad.getNativeAd(), externalAd)) {
                    return null;
                }
            }
        } catch (Exception e) {
        }
        return ad;
    }

    /**
     * A sponsored ad matching the tags takes precedence; otherwise the regular head of the
     * placement's queue is consumed.
     */
    public Ad pullAd(int placementId, List<String> sponsoredTags) {
        Ad sponsoredAd = getSponsoredAd(placementId, sponsoredTags);
        if (sponsoredAd == null) {
            sponsoredAd = pullAd(placementId);
        }
        return sponsoredAd;
    }

    private boolean isArticleAdPlacement(int placementId) {
        return placementId == AdConstants.ARTICLE_AD_PLACEMENT;
    }

    /**
     * Custom internal placement
     *
     * @param placementId
     * @return true for the custom internal placement
     */
    private boolean isCAAdPlacement(int placementId) {
        return placementId == AdConstants.CA_AD_PLACEMENT;
    }

    /**
     * Placement for description page
     *
     * @param placementId
     * @return true for the description page placement
     */
    private boolean isDescriptionAdPlacement(int placementId) {
        return placementId == AdConstants.DESCRIPTION_AD_PLACEMENT;
    }

    private boolean isListPlacement(int placementId) {
        return placementId == AdConstants.LIST_AD_PLACEMENT;
    }

    private boolean isPremiumAdPlacement(int placementId) {
        return placementId == AdConstants.PREMIUM_AD_PLACEMENT;
    }

    private boolean isVideoAdPlacement(int placementId) {
        return placementId == AdConstants.VIDEO_AD_PLACEMENT;
    }

    private boolean isWoWPlacement(int placementId) {
        return placementId == AdConstants.WOW_AD_PLACEMENT;
    }

    /**
     * Runs loadPublicVibeAds off the caller's thread, so building and firing the PV request does
     * not block it.
     */
    private class initialLoadAds extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            loadPublicVibeAds();
            return "filled";
        }

        @Override
        protected void onPostExecute(String result) {

        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Does no background work. It only defers refillFacebookAds to onPostExecute, which runs on
     * the main thread after the empty background step.
     */
    private class RefillAds extends AsyncTask<String, Void, String> {

        int placementId;

        public RefillAds(int placementId) {
            this.placementId = placementId;
        }

        @Override
        protected String doInBackground(String... params) {
            return "filled";
        }

        @Override
        protected void onPostExecute(String result) {
            // The number of ads per request comes from Util; the refill methods only pass it
            // along.
            refillFacebookAds(placementId, Util.getFacebookAdsPerRequest());
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
