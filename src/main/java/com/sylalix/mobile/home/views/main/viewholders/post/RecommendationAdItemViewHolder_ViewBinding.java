/*
 * Binds the five ad card views of a RecommendationAdItemViewHolder by id and releases them in
 * unbind. Unlike the post bindings, it implements Unbinder directly, so there is no parent binding
 * to set up or clear.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;

public class RecommendationAdItemViewHolder_ViewBinding implements Unbinder {
  private RecommendationAdItemViewHolder target;

  @UiThread
  public RecommendationAdItemViewHolder_ViewBinding(RecommendationAdItemViewHolder target,
      View source) {
    // No super constructor call is needed here, so the target is stored and all five lookups
    // follow. Each one throws if its id is missing or its view has another type.
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ad_small_layout, "field 'rootLayout'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView_small, "field 'adView'", NativeAdView.class);
    target.headlineView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'headlineView'", TextView.class);
    target.logoView = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'logoView'", ImageView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'bodyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationAdItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw. @CallSuper obliges any subclass
    // binding to call this method.
    this.target = null;

    target.rootLayout = null;
    target.adView = null;
    target.headlineView = null;
    target.logoView = null;
    target.bodyView = null;
  }
}
