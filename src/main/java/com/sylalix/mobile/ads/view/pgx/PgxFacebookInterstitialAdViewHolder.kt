/*
 * A view holder typed to Facebook interstitial ads that adds nothing to AdViewHolder.
 */
package com.sylalix.mobile.ads.view.pgx

import android.view.View

import com.sylalix.mobile.ads.engine.domain.entity.FacebookInterstitialAdEntity
import com.sylalix.mobile.ads.view.pgi.AdViewHolder

class PgxFacebookInterstitialAdViewHolder(view: View) : AdViewHolder<FacebookInterstitialAdEntity>(view)
