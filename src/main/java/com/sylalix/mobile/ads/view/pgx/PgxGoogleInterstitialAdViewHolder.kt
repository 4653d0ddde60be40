/*
 * A view holder typed to Google interstitial ads that adds nothing to AdViewHolder.
 */
package com.sylalix.mobile.ads.view.pgx

import android.view.View

import com.sylalix.mobile.ads.engine.domain.entity.GoogleInterstitialAdEntity
import com.sylalix.mobile.ads.view.pgi.AdViewHolder

class PgxGoogleInterstitialAdViewHolder(view: View) : AdViewHolder<GoogleInterstitialAdEntity>(view)
