/*
 * Finds each view field of FBSmallAdRecyclerViewHolder in the item view by resource id and assigns
 * it; unbind later sets them all back to null. The constructor fills the target's fields at once,
 * and each binding can be unbound only once.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;

public class FBSmallAdRecyclerViewHolder_ViewBinding implements Unbinder {
  private FBSmallAdRecyclerViewHolder target;

  @UiThread
  public FBSmallAdRecyclerViewHolder_ViewBinding(FBSmallAdRecyclerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message, so a layout change fails here when the holder is bound.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView_small, "field 'adView'", NativeAdLayout.class);
    target.headlineView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'headlineView'", TextView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'mediaView'", MediaView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'bodyView'", TextView.class);
    target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingBar'", RatingBar.class);
    target.imageLayoutView = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayoutView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FBSmallAdRecyclerViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.adView = null;
    target.headlineView = null;
    target.mediaView = null;
    target.bodyView = null;
    target.txtCallToAction = null;
    target.ratingBar = null;
    target.imageLayoutView = null;
  }
}
