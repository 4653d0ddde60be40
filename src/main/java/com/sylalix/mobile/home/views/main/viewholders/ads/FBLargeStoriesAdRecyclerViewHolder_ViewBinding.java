/*
 * Links each @BindView field of FBLargeStoriesAdRecyclerViewHolder to its view in the stories row
 * through ButterKnife. The constructor looks up eight views by id and casts each to its field's
 * type, and unbind nulls them. unbind may run only once.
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

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;

public class FBLargeStoriesAdRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; unbind nulls it and treats an existing null as a repeated call.
   */
  private FBLargeStoriesAdRecyclerViewHolder target;

  @UiThread
  public FBLargeStoriesAdRecyclerViewHolder_ViewBinding(FBLargeStoriesAdRecyclerViewHolder target,
      View source) {
    this.target = target;

    // Every lookup needs a view with that id and type in source, and the quoted field name is used
    // in the error when it is missing.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView_big, "field 'adView'", NativeAdLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ad_app_icon, "field 'imgLogo'", MediaView.class);
    target.adTitleView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'adTitleView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingBar'", RatingBar.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'mediaView'", MediaView.class);
    target.adBodyTextView = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'adBodyTextView'", TextView.class);
    target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
    target.adAttributionTextView = Utils.findRequiredViewAsType(source, R.id.ad_attribution_text, "field 'adAttributionTextView'", TextView.class);
  }

  /**
   * Throws if already cleared, otherwise clears target and then each field so the holder drops its
   * view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    FBLargeStoriesAdRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
