/*
 * Butter Knife binding for AdmobAdStoriesRecyclerViewHolder: the constructor resolves eight native
 * ad views from the inflated row and stores them in the holder's fields, and unbind clears them
 * again. Every lookup uses findRequiredViewAsType, so a missing id or a view of an unexpected
 * class in the row layout throws when the binding is created. The icon is bound as a
 * CustomCircularImageView, and the ad container as the NativeAdView that an ad is registered on.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;

public class AdmobAdStoriesRecyclerViewHolder_ViewBinding implements Unbinder {
  private AdmobAdStoriesRecyclerViewHolder target;

  @UiThread
  public AdmobAdStoriesRecyclerViewHolder_ViewBinding(AdmobAdStoriesRecyclerViewHolder target,
      View source) {
    this.target = target;

    // The same ids, such as adView_big and ad_media, are also used by the large ad holder's
    // layout.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView_big, "field 'adView'", NativeAdView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ad_app_icon, "field 'imgLogo'", CustomCircularImageView.class);
    target.adTitleView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'adTitleView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingBar'", RatingBar.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'mediaView'", MediaView.class);
    target.adBodyTextView = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'adBodyTextView'", TextView.class);
    target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
    target.adAttributionTextView = Utils.findRequiredViewAsType(source, R.id.ad_attribution_text, "field 'adAttributionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmobAdStoriesRecyclerViewHolder target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder drop its references to the row's views.
    target.adView = null;
    target.imgLogo = null;
    target.adTitleView = null;
    target.ratingBar = null;
    target.mediaView = null;
    target.adBodyTextView = null;
    target.txtCallToAction = null;
    target.adAttributionTextView = null;
  }
}
