/*
 * Chooses which ad endpoint URLs the ad engine requests, switching between hard-coded mock and
 * production sets through one mutable flag. Each UrlFactory getter checks useMocks when it is
 * read, so flipping the flag changes every later read without rebuilding anything. getUrls maps a
 * placement type to one of these sets, and PVAdPlacement uses it when it has to build a placement
 * config itself. The production ad sets are empty, so a placement built from them carries no
 * request URLs.
 */
package com.sylalix.mobile.ads.pv

import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType

object PVAdEngineLocalConfig {

    object UrlFactory {
        /**
         * Read on every getter access rather than cached, so changing it at runtime redirects all
         * later reads at once.
         */
        var useMocks: Boolean = false
        //set true to use all mock config

        val configUrl: String
            get() {
                if (useMocks) {
                    return Mock.config
                }

                return Prod.config
            }

        val homePgiUrlSet: HashSet<String>
            get() {
                if (useMocks) {
                    return Mock.pgiAds
                }

                return Prod.pgiAds
            }

        val homeEmbeddedUrlSet: HashSet<String>
            get() {
                if (useMocks) {
                    return Mock.embeddedAds
                }

                return Prod.embeddedAds
            }

        val astonBandUrlSet: HashSet<String>
            get() {
                if (useMocks) {
                    return Mock.astonBandAds
                }

                return Prod.astonBandAds
            }

        /**
         * Returns the same pgiAds sets as homePgiUrlSet, so shorts and home PGI placements share
         * endpoints.
         */
        val shortsPgiUrlSet: HashSet<String>
            get() {
                if (useMocks) {
                    return Mock.pgiAds
                }

                return Prod.pgiAds
            }

        /**
         * EMBEDDED and ASTON_BAND get their own sets; every other type, PGI included, falls
         * through to the home PGI set.
         */
        fun getUrls(type: AdPlacementType): Set<String> {
            return when (type) {
                AdPlacementType.EMBEDDED -> homeEmbeddedUrlSet
                AdPlacementType.ASTON_BAND -> astonBandUrlSet
                else -> homePgiUrlSet
            }
        }

        /**
         * astonBandAds holds every embeddedAds URL plus one more, so in mock mode an aston-band
         * placement also requests all the embedded mock endpoints.
         */
        object Mock { //mock
            val config: String = "https://mock-a.example/adsConfig"

            val pgiAds: HashSet<String> = hashSetOf(
                "https://mock-b.example/pgiImageAds"
            )

            val embeddedAds: HashSet<String> = hashSetOf(
                "https://mock-b.example/htmlembedded",
                "https://mock-a.example/imageBanner",
                "https://mock-a.example/nativeTexts",
                "https://mock-c.example/sdkAds"
            )

            val astonBandAds: HashSet<String> = hashSetOf(
                "https://mock-b.example/astonBandAds",
                "https://mock-b.example/htmlembedded",
                "https://mock-a.example/imageBanner",
                "https://mock-a.example/nativeTexts",
                "https://mock-c.example/sdkAds"
            )
        }

        object Debug {
            val config: String = "https://stage-ads.example/api/v1/handshake"

            val pgiAds: HashSet<String> = hashSetOf()

            val embeddedAds: HashSet<String> = hashSetOf()

            val astonBandAds: HashSet<String> = hashSetOf()
        }

        /**
         * Only the config URL is filled; with mocks off, getUrls returns an empty set for every
         * placement type.
         */
        object Prod {
            val config: String = "https://prod-ads.example/api/v1/handshake"

            val pgiAds: HashSet<String> = hashSetOf()

            val embeddedAds: HashSet<String> = hashSetOf()

            val astonBandAds: HashSet<String> = hashSetOf()
        }
    }
}
