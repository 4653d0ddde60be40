/*
 * Binds the Audience Network card holder's fields to views in its layout, with adView typed as
 * NativeAdLayout and mediaView as the Audience Network MediaView. The constructor finds each
 * required view by id under source, and unbind nulls the fields once.
 */
package com.sylalix.mobile.home.views.headerview.ads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ImageViewTopCrop;

public class FBAdHeaderCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private FBAdHeaderCardViewHolder target;

  @UiThread
  public FBAdHeaderCardViewHolder_ViewBinding(FBAdHeaderCardViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing under source or the view has another
    // type.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.pvAdView_main_card_layout, "field 'mainLayout'", CardView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.pvAdView, "field 'adView'", NativeAdLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.image_group, "field 'frameLayout'", LinearLayout.class);
    target.imageViewGradient = Utils.findRequiredViewAsType(source, R.id.imageview_gradient, "field 'imageViewGradient'", ImageViewTopCrop.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'mediaView'", MediaView.class);
    target.adTitleView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'adTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBAdHeaderCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind fails the null check above.
    this.target = null;

    target.mainLayout = null;
    target.adView = null;
    target.frameLayout = null;
    target.imageViewGradient = null;
    target.mediaView = null;
    target.adTitleView = null;
  }
}
