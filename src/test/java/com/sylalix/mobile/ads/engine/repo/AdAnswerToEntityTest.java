/*
 * Checks how AdsResponse.toAd turns a server answer into an AdEntity for a HOME_PGI context. The
 * answers are JSON strings parsed with Gson, and most cases are made by string replacement on the
 * IMAGE answer. The cases are: an image answer's content and beacons; placement family and a
 * missing campaign; a native video with no tag URL; and a Google network ad with a fallback. For
 * that last case the test follows the Google gateway's no-fill error and the composite gateway's
 * use-fallback-or-mark-dirty step. A ResponseMerger records which of its callbacks ran.
 */
package com.sylalix.mobile.ads.engine.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.ads.engine.AdContext;
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig;
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.NativePortraitVideoAdEntity;
import com.sylalix.mobile.ads.engine.domain.usecase.ResponseMerger;
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse;
import com.sylalix.mobile.ads.engine.repo.gateway.CompositeAdsGateway;
import com.sylalix.mobile.ads.engine.repo.gateway.EmptyDataException;
import com.sylalix.mobile.ads.engine.repo.gateway.ExternalAdGateway;
import com.sylalix.mobile.ads.engine.repo.gateway.GoogleAdGateway;
import com.sylalix.mobile.ads.pv.PVAdPlacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** The rules between the ad server's answer and an ad the cache can serve: conversion, placement, fallback. */
@RunWith(RobolectricTestRunner.class)
public class AdAnswerToEntityTest {

    /**
     * The tests build variants by replacing exact substrings of this text. If an edit here stops a
     * replace from matching, that variant silently becomes the plain image answer.
     */
    private static final String IMAGE = "{\"id\":\"ad-1-home-pgi-7\",\"bannerId\":\"ad-1\",\"campaignId\":\"ad-1\",\"placement\":\"home-pgi\","
            + "\"type\":\"IMAGE\",\"size\":{\"width\":1080,\"height\":1920},"
            + "\"content\":{\"image\":{\"url\":\"https://media.example/community/ads/library.png\",\"width\":1080,\"height\":1920},"
            + "\"cta\":{\"data\":\"Join now\",\"url\":\"https://www.feedhub.example/post/library\"},\"title\":{\"data\":\"Join the city library\"}},"
            + "\"beacons\":{\"impression\":{\"internal\":[\"https://prod-ads.example/api/v1/track/impression?ad=ad-1-home-pgi-7\"]}}}";

    /**
     * The closing brace is left off on purpose, so a caller either appends a fallback field and
     * closes the object, or closes it at once with "}".
     */
    private static final String NETWORK = "{\"id\":\"ad-1-home-pgi-8\",\"bannerId\":\"ad-1\",\"campaignId\":\"ad-1\",\"placement\":\"home-pgi\","
            + "\"type\":\"SDK\",\"content\":{\"network\":{\"identifier\":\"GOOGLE\",\"formatType\":\"NATIVE\",\"nativeViewType\":\"TEXT\","
            + "\"adunitId\":\"ca-app-pub-3940256099942544/2247696110\"}}";

    /**
     * A default AdEngineConfig with the home-pgi placement; it is the context every conversion
     * uses, except the card-embedded check.
     */
    private final AdContext pgi = new AdContext(new AdEngineConfig(), PVAdPlacement.HOME_PGI);

    @Before
    public void startProcess() throws Exception {
        AppProcess.startProviders();
    }

    /**
     * A new Gson per call, so no parse settings are shared between cases.
     */
    private static AdsResponse answer(String json) {
        return new Gson().fromJson(json, AdsResponse.class);
    }

    @Test
    public void anImageAnswerBecomesAnInHouseImageAdWithItsContentAndBeacons() {
        AdEntity ad = answer(IMAGE).toAd(pgi, null);

        assertTrue(ad instanceof ImageAdEntity);
        ImageAdEntity image = (ImageAdEntity) ad;
        assertEquals(AdEntity.AdSource.IN_HOUSE, image.getSource());
        assertEquals("https://media.example/community/ads/library.png", image.getContent().getImageInfo().getUrl());
        // The answer's cta "data" string surfaces as the themed label's text.
        assertEquals("Join now", image.getContent().getCta().getThemedLabel().getText());
        assertEquals("https://prod-ads.example/api/v1/track/impression?ad=ad-1-home-pgi-7",
                image.getBeaconSet().getImpression().getInternalUrls().get(0));
    }

    @Test
    public void anAnswerOfAnotherPlacementFamilyOrWithoutCampaignGivesNoAd() {
        // pgi answers serve any pgi placement, never the card-embedded one
        assertNull(answer(IMAGE).toAd(new AdContext(new AdEngineConfig(), PVAdPlacement.CARD_EMBEDDED), null));
        // The answer's placement is shorts-pgi while the context is home-pgi, and an image ad
        // still results, so the match is by family rather than by exact name.
        assertTrue(answer(IMAGE.replace("\"placement\":\"home-pgi\"", "\"placement\":\"shorts-pgi\"")).toAd(pgi, null) instanceof ImageAdEntity);
        // The trailing comma is removed along with the field, so the JSON stays valid and only the
        // missing campaign explains the null.
        assertNull(answer(IMAGE.replace("\"campaignId\":\"ad-1\",", "")).toAd(pgi, null));
    }

    @Test
    public void aNativeVideoAnswerWithoutItsTagUrlBecomesAVideoAdWithoutAVastUrl() {
        // The type becomes NATIVE with nativeType NATIVE_VIDEO, while the content keeps only the
        // image fields, so there is no tag URL to read.
        AdEntity ad = answer(IMAGE.replace("\"type\":\"IMAGE\"", "\"type\":\"NATIVE\",\"nativeType\":\"NATIVE_VIDEO\"")).toAd(pgi, null);

        assertTrue(ad instanceof NativePortraitVideoAdEntity);
        assertNull(((NativePortraitVideoAdEntity) ad).getContent().getVastUrl());
    }

    @Test
    public void aNetworkAdThatFillsNothingHandsOnToItsFallback() {
        // The fallback is nested as a complete image answer inside the network answer, and the
        // appended "}" closes the outer object.
        AdEntity ad = answer(NETWORK + ",\"fallback\":" + IMAGE + "}").toAd(pgi, null);
        assertTrue(ad instanceof GoogleNativeAdEntity);
        AdEntity fallback = ad.fallback();
        assertTrue(fallback instanceof ImageAdEntity);
        assertTrue(fallback.isFallback());
        // The link runs both ways: the ad names its fallback, and the fallback names the ad it
        // stands behind.
        assertSame(ad, fallback.original());

        // the network's gateway sends its request and reports that nothing filled
        assertTrue(noFill(new GoogleAdGateway(), ad) instanceof EmptyDataException);

        // the composite step then readies the ad, which serves its fallback

        ad.setState(AdEntity.AdState.INCOMPLETE);
        StringBuilder outcome = new StringBuilder();
        new CompositeAdsGateway().useFallbackOrMarkDirty(ad, merger(outcome));
        assertEquals("done", outcome.toString());
        // After the composite step, the outer ad itself is READY, but what it hands out for use is
        // the fallback instance.
        assertEquals(AdEntity.AdState.READY, ad.state());
        assertSame(fallback, ad.consumable());

        // without a fallback the ad is dirty (no longer usable) and the batch hears of the failure; the tracker, on its
        // own thread, fires the dirty event and then ends the ad's life
        AdEntity alone = answer(NETWORK + "}").toAd(pgi, null);
        // Set to INCOMPLETE as for the first ad, so the two runs of the composite step differ only
        // in the missing fallback.
        alone.setState(AdEntity.AdState.INCOMPLETE);
        StringBuilder lost = new StringBuilder();
        new CompositeAdsGateway().useFallbackOrMarkDirty(alone, merger(lost));
        assertEquals("error", lost.toString());
        assertFalse(alone.state().usable());
        // The change to END_OF_LIFE comes from another thread, so this waits for it, idling the
        // main looper for up to UiWait.PATIENCE_MS.
        assertTrue(UiWait.waitUntil(() -> alone.state() == AdEntity.AdState.END_OF_LIFE));
    }

    /**
     * The success callback ignores its result, and only the error callback stores anything. If no
     * error arrives within the wait, this returns null and the caller's instanceof check fails.
     */
    private static Throwable noFill(ExternalAdGateway<ExternalAdEntity> gateway, AdEntity ad) {
        AtomicReference<Throwable> failed = new AtomicReference<>();
        gateway.fetch((ExternalAdEntity) ad, filled -> Unit.INSTANCE, e -> {
            failed.set(e);
            return Unit.INSTANCE;
        });
        UiWait.waitUntil(() -> failed.get() != null);
        return failed.get();
    }

    /**
     * The first callback appends "done" and the second appends "error", so the builder shows which
     * one ran. A second run of either would make it "donedone" or "errorerror" and fail the
     * equality check.
     */
    private static ResponseMerger merger(StringBuilder outcome) {
        return new ResponseMerger(1, () -> {
            outcome.append("done");
            return Unit.INSTANCE;
        }, () -> {
            outcome.append("error");
            return Unit.INSTANCE;
        });
    }
}
