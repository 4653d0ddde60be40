/*
 * Butter Knife binding for AdmobLargeAdRecyclerViewHolder: the constructor resolves the fourteen
 * views used by the large ad row and assigns them to the holder's fields, and unbind nulls them
 * again. ButterKnife.bind in the holder's constructor creates this object, so every id must exist
 * in the inflated row or construction throws. Each lookup checks the class as well, except
 * viewLayout, which is kept as a plain View.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

public class AdmobLargeAdRecyclerViewHolder_ViewBinding implements Unbinder {
  private AdmobLargeAdRecyclerViewHolder target;

  @UiThread
  public AdmobLargeAdRecyclerViewHolder_ViewBinding(AdmobLargeAdRecyclerViewHolder target,
      View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    // The NativeAdView found here is the container that loadAd later registers the ad on.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView_big, "field 'adView'", NativeAdView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ad_app_icon, "field 'imgLogo'", NewCircularImageView.class);
    target.adTitleView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'adTitleView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingBar'", RatingBar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.image_group, "field 'frameLayout'", FrameLayout.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'mediaView'", MediaView.class);
    // findRequiredView performs no type check because the field is declared as View.
    target.viewLayout = Utils.findRequiredView(source, R.id.view_layout, "field 'viewLayout'");
    target.adBodyTextView = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'adBodyTextView'", TextView.class);
    target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.adRootHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ad_header_layout, "field 'adRootHeaderLayout'", RelativeLayout.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", RelativeLayout.class);
    target.adAttributionTextView = Utils.findRequiredViewAsType(source, R.id.ad_attribution_text, "field 'adAttributionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmobLargeAdRecyclerViewHolder target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means no later unbind can reach the holder again.
    this.target = null;

    // Every bound field is reset, so the holder no longer refers to the row's views after
    // unbinding.
    target.mainLayout = null;
    target.adView = null;
    target.imgLogo = null;
    target.adTitleView = null;
    target.ratingBar = null;
    target.frameLayout = null;
    target.mediaView = null;
    target.viewLayout = null;
    target.adBodyTextView = null;
    target.txtCallToAction = null;
    target.headerLayout = null;
    target.adRootHeaderLayout = null;
    target.footerLayout = null;
    target.adAttributionTextView = null;
  }
}
