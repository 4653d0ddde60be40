/*
 * Links each @BindView field of AdmobSmallAdRecyclerViewHolder to its view in the row layout
 * through ButterKnife, and lets unbind clear those links again. The constructor looks up all eight
 * views by id and casts each to its field's type. unbind may run only once.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;

public class AdmobSmallAdRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were bound; unbind sets it to null and uses that null to detect a second
   * call.
   */
  private AdmobSmallAdRecyclerViewHolder target;

  @UiThread
  public AdmobSmallAdRecyclerViewHolder_ViewBinding(AdmobSmallAdRecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and type in source; the quoted field name is used
    // in the error raised when one is missing.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView_small, "field 'adView'", NativeAdView.class);
    target.headlineView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'headlineView'", TextView.class);
    target.adMediaView = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'adMediaView'", MediaView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'bodyView'", TextView.class);
    target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingBar'", RatingBar.class);
    target.imageLayoutView = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayoutView'", CardView.class);
  }

  /**
   * Reads target, fails if it is already null, clears it, then nulls each field so the holder no
   * longer refers to the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdmobSmallAdRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.adView = null;
    target.headlineView = null;
    target.adMediaView = null;
    target.bodyView = null;
    target.txtCallToAction = null;
    target.ratingBar = null;
    target.imageLayoutView = null;
  }
}
