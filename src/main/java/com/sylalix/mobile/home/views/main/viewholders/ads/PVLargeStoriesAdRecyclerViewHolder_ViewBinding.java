/*
 * Finds seven child views of a stories ad item by id and assigns each to the matching field of a
 * PVLargeStoriesAdRecyclerViewHolder, then clears them on unbind. All lookups run in the
 * constructor, and a missing or wrongly typed view fails with a message naming the quoted field.
 * unbind works only once: it clears its stored holder before nulling fields, so a second call
 * throws.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;

public class PVLargeStoriesAdRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private PVLargeStoriesAdRecyclerViewHolder target;

  @UiThread
  public PVLargeStoriesAdRecyclerViewHolder_ViewBinding(PVLargeStoriesAdRecyclerViewHolder target,
      View source) {
    this.target = target;

    // Every lookup searches under source, so source must be the inflated item layout holding all
    // seven ids.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ad_app_icon, "field 'imgLogo'", CustomCircularImageView.class);
    target.adTitleView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'adTitleView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingBar'", RatingBar.class);
    target.adBodyTextView = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'adBodyTextView'", TextView.class);
    target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
    target.adAttributionTextView = Utils.findRequiredViewAsType(source, R.id.ad_attribution_text, "field 'adAttributionTextView'", TextView.class);
    // This container must exist, because loadAd removes and adds children here for the pager or
    // single image.
    target.imageAttacthment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PVLargeStoriesAdRecyclerViewHolder target = this.target;
    // A second unbind throws here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so the holder does not keep the item layout alive.
    target.imgLogo = null;
    target.adTitleView = null;
    target.ratingBar = null;
    target.adBodyTextView = null;
    target.txtCallToAction = null;
    target.adAttributionTextView = null;
    target.imageAttacthment = null;
  }
}
