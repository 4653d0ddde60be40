/*
 * Tests AdCache built for the home-pgi placement. It checks which ads the cache admits and counts,
 * the order in which nextAd serves them, and the dropping of entries whose TTL or campaign has run
 * out. Each test creates image ads with the ad helper and inserts them with add, whose age
 * argument backdates the insertion time against the cache's own TTL. The cache is released after
 * every test.
 */
package com.sylalix.mobile.ads.engine.repo.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylalix.mobile.ads.engine.AdContext;
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType;
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig;
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.Campaign;
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility;
import com.sylalix.mobile.ads.engine.domain.entity.CampaignSession;
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity;
import com.sylalix.mobile.ads.pv.PVAdPlacement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    private final AdContext context = new AdContext(new AdEngineConfig(), PVAdPlacement.HOME_PGI);
    /**
     * JUnit makes a new test instance per test, so each test starts with its own empty cache.
     */
    private final AdCache cache = new AdCache.Builder().withPlacement(PVAdPlacement.HOME_PGI).build();

    @After
    public void release() {
        cache.release();
    }

    /**
     * The ad and campaign ids are derived from the instance id, for example "x" gives "ad-x" and
     * "campaign-x"; the image content is null.
     */
    private AdEntity ad(String instanceId, AdEntity.AdState state, Campaign campaign) {
        ImageAdEntity ad = new ImageAdEntity(context, instanceId, "ad-" + instanceId, "campaign-" + instanceId,
                AdEntity.AdSource.IN_HOUSE, AdContentType.IMAGE, null);
        ad.setState(state);
        ad.setCampaign(campaign);
        return ad;
    }

    /**
     * For example, an age of 5000 records the entry as inserted five seconds ago, so a test can
     * make an entry stale without waiting.
     */
    private AdEntity add(AdEntity ad, long age) {
        cache.add(new Cacheable<>(ad, System.currentTimeMillis() - age, cache.getTtl()));
        return ad;
    }

    private List<String> ids(List<AdEntity> ads) {
        List<String> ids = new ArrayList<>();
        for (AdEntity ad : ads) ids.add(ad.getInstanceId());
        return ids;
    }

    @Test
    public void onlyReadyAdsAreCachedAndEmptyAdsAreNotCounted() {
        add(ad("init", AdEntity.AdState.INIT, null), 0);
        add(ad("considered", AdEntity.AdState.CONSIDERED, null), 0);
        // The ads in INIT and CONSIDERED are refused, so nothing is stored.
        assertTrue(cache.allElements().isEmpty());

        EmptyAdEntity empty = new EmptyAdEntity(context, "empty", "ad-empty", "campaign-empty",
                AdEntity.AdSource.IN_HOUSE, AdContentType.EMPTY);
        empty.setState(AdEntity.AdState.READY);
        add(empty, 0);
        add(ad("ready", AdEntity.AdState.READY, null), 0);
        assertEquals(2, cache.allElements().size());
        // Both READY ads are stored, but the empty ad is left out of effectiveSize: 2 stored, 1
        // counted.
        assertEquals(1, cache.effectiveSize());
    }

    @Test
    public void nextServesTheLeastHitAndTiesGoToTheOldestInsert() {
        add(ad("a", AdEntity.AdState.READY, null), 0);
        add(ad("b", AdEntity.AdState.READY, null), 0);
        add(ad("c", AdEntity.AdState.READY, null), 0);
        StringBuilder served = new StringBuilder();
        // Trace: a, b and c all have 0 hits, so a is served first as the oldest; then b; then c.
        // Now all three have 1 hit, so a and b follow, giving "abcab".
        for (int i = 0; i < 5; i++) served.append(cache.nextAd().getInstanceId());
        assertEquals("abcab", served.toString());
    }

    @Test
    public void entriesPastTheirTtlOrWithAnExpiredCampaignAreDroppedAndNotServed() {
        long now = System.currentTimeMillis();
        // One second past the TTL, so the entry counts as expired however the TTL is set.
        long stale = cache.getTtl() + 1000;
        // one campaign has used its single impression; the other's 60 s session ended a minute ago
        Campaign spent = new Campaign("spent", new CampaignEligibility("spent", false, 1, 60),
                new CampaignSession("spent", 0, 1, now, 60));
        Campaign ended = new Campaign("ended", new CampaignEligibility("ended", false, 5, 60),
                new CampaignSession("ended", 0, 1, now - 120_000, 60));

        // invalidate (through getAds) drops them all
        add(ad("old1", AdEntity.AdState.READY, null), stale);
        add(ad("spent1", AdEntity.AdState.READY, spent), 0);
        add(ad("ended1", AdEntity.AdState.READY, ended), 0);
        add(ad("fresh1", AdEntity.AdState.READY, null), 0);
        assertEquals(List.of("fresh1"), ids(cache.getAds()));
        // Removes fresh1, leaving the cache empty before the second round, so the next call to
        // nextAd can only reach fresh2.
        cache.remove(cache.next());

        // next drops them on the way to the first servable entry, marking campaign-expired ads expired
        add(ad("old2", AdEntity.AdState.READY, null), stale);
        AdEntity spentAd = add(ad("spent2", AdEntity.AdState.READY, spent), 0);
        add(ad("ended2", AdEntity.AdState.READY, ended), 0);
        add(ad("fresh2", AdEntity.AdState.READY, null), 0);
        assertEquals("fresh2", cache.nextAd().getInstanceId());
        // Only fresh2 is left, so next removed old2, spent2 and ended2 on its way to fresh2.
        assertEquals(1, cache.allElements().size());
        // The spent campaign's ad was not only dropped but also marked expired, so its state is no
        // longer usable.
        assertFalse(spentAd.state().usable());
    }
}
