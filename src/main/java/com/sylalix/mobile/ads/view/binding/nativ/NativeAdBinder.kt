package com.sylalix.mobile.ads.view.binding.nativ

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdEntity
import com.sylalix.mobile.ads.view.binding.AdBinder

/** base class for native ads binding methods.*/
abstract class NativeAdBinder<T : NativeAdEntity>(view: View) :
    AdBinder<T>(view)
