/*
 * Connects FullPageAdFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor finds each id in the source view and casts it to the field's type through
 * findRequiredViewAsType, which throws with the quoted field name when a view is missing or has
 * the wrong type. unbind nulls the same fields and the stored target. ButterKnife.bind on the
 * fragment returns an instance of this class, which the fragment keeps for onDestroyView.
 */
package com.sylalix.mobile.other;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

public class FullPageAdFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks this binding as already cleared.
   */
  private FullPageAdFragment target;

  @UiThread
  public FullPageAdFragment_ViewBinding(FullPageAdFragment target, View source) {
    this.target = target;

    // Each id here matches a @BindView field on the fragment, so a new bound field needs a line
    // here and a matching line in unbind.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView_big, "field 'adView'", NativeAdView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'tvHeader'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ad_app_icon, "field 'imgLogo'", NewCircularImageView.class);
    target.fbAdAppIcon = Utils.findRequiredViewAsType(source, R.id.fb_ad_app_icon, "field 'fbAdAppIcon'", MediaView.class);
    target.adTypeName = Utils.findRequiredViewAsType(source, R.id.ad_type_name, "field 'adTypeName'", TextView.class);
    target.imageAttachment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttachment'", LinearLayout.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'mediaView'", com.google.android.gms.ads.nativead.MediaView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'tvBody'", TextView.class);
    target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
    target.backButtonView = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backButtonView'", ImageButton.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingBar'", RatingBar.class);
    target.relativeImgAdView = Utils.findRequiredViewAsType(source, R.id.relativeTopView, "field 'relativeImgAdView'", FrameLayout.class);
    target.adAttributionLayout = Utils.findRequiredViewAsType(source, R.id.ad_attribution_layout, "field 'adAttributionLayout'", LinearLayout.class);
    target.fbMediaView = Utils.findRequiredViewAsType(source, R.id.fb_ad_media, "field 'fbMediaView'", MediaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullPageAdFragment target = this.target;
    // A second unbind throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to the destroyed
    // layout.
    target.adView = null;
    target.tvHeader = null;
    target.imgLogo = null;
    target.fbAdAppIcon = null;
    target.adTypeName = null;
    target.imageAttachment = null;
    target.mediaView = null;
    target.videoIcon = null;
    target.tvBody = null;
    target.txtCallToAction = null;
    target.backButtonView = null;
    target.ratingBar = null;
    target.relativeImgAdView = null;
    target.adAttributionLayout = null;
    target.fbMediaView = null;
  }
}
