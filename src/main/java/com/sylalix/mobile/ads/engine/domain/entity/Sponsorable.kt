/*
 * Marks a type that carries one optional ad entity, reassignable later.
 */
package com.sylalix.mobile.ads.engine.domain.entity

interface Sponsorable {
    var sponsorableAd: AdEntity?
}
