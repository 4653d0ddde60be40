/*
 * Callbacks for when an Ad is bound and when its impression is recorded.
 */
package com.sylalix.mobile.ads.legacy;

import com.sylalix.mobile.ads.legacy.dto.Ad;

public interface AdListener {
    void onAdBind(Ad ad);
    void onAdImpression();
}
