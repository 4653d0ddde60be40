/*
 * Fills and clears the view fields of WowAdmobLargeAdRecyclerViewHolder from an item view. The
 * constructor looks up each id in the source view and casts it to the field's type, throwing if a
 * view is missing or of another type. unbind nulls the same fields once and throws if called
 * again, so each binding object may be unbound only one time.
 */
package com.sylalix.mobile.home.views.wowheaderview.ads;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

public class WowAdmobLargeAdRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null after unbind, which is how a second unbind is detected.
   */
  private WowAdmobLargeAdRecyclerViewHolder target;

  /**
   * Must run on the UI thread, since it walks the item view's hierarchy.
   */
  @UiThread
  public WowAdmobLargeAdRecyclerViewHolder_ViewBinding(WowAdmobLargeAdRecyclerViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the lookup fails or the
    // view has another type.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView_big, "field 'adView'", NativeAdView.class);
    target.adTitleView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'adTitleView'", TextView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'mediaView'", MediaView.class);
    target.adBodyTextView = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'adBodyTextView'", TextView.class);
    target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
    target.adAttributionLayout = Utils.findRequiredViewAsType(source, R.id.ad_attribution_layout, "field 'adAttributionLayout'", LinearLayout.class);
    target.adAttributionTextView = Utils.findRequiredViewAsType(source, R.id.native_ad_attribution_small, "field 'adAttributionTextView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingBar'", RatingBar.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ad_app_icon, "field 'imgLogo'", NewCircularImageView.class);
    // All ten holder fields are assigned here, so every id must be present in the item layout or
    // binding fails.
    target.adTypeName = Utils.findRequiredViewAsType(source, R.id.ad_type_name, "field 'adTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WowAdmobLargeAdRecyclerViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so this object no longer
    // keeps the holder alive.
    this.target = null;

    // After these nulls the holder's views are gone, so calling loadAd on it would fail.
    target.adView = null;
    target.adTitleView = null;
    target.mediaView = null;
    target.adBodyTextView = null;
    target.txtCallToAction = null;
    target.adAttributionLayout = null;
    target.adAttributionTextView = null;
    target.ratingBar = null;
    target.imgLogo = null;
    target.adTypeName = null;
  }
}
