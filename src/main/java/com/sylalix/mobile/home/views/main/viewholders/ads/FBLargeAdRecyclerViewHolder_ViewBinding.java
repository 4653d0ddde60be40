/*
 * Links every @BindView field of FBLargeAdRecyclerViewHolder to its view in the large-row layout
 * through ButterKnife. The constructor looks up fourteen views by id, and for each typed field it
 * casts the view to that field's class. unbind nulls all of them and refuses a second call.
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

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;

public class FBLargeAdRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; set to null by unbind and checked there to detect repeated calls.
   */
  private FBLargeAdRecyclerViewHolder target;

  @UiThread
  public FBLargeAdRecyclerViewHolder_ViewBinding(FBLargeAdRecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with that id in source; the quoted field name is used in the
    // error raised when it is missing.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView_big, "field 'adView'", NativeAdLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ad_app_icon, "field 'imgLogo'", MediaView.class);
    target.adTitleView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'adTitleView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingBar'", RatingBar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.image_group, "field 'frameLayout'", FrameLayout.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'mediaView'", MediaView.class);
    // viewLayout is declared as a plain View, so it is looked up without a type cast.
    target.viewLayout = Utils.findRequiredView(source, R.id.view_layout, "field 'viewLayout'");
    target.adBodyTextView = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'adBodyTextView'", TextView.class);
    target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.adRootHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ad_header_layout, "field 'adRootHeaderLayout'", RelativeLayout.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", RelativeLayout.class);
    target.adAttributionTextView = Utils.findRequiredViewAsType(source, R.id.ad_attribution_text, "field 'adAttributionTextView'", TextView.class);
  }

  /**
   * Fails if already cleared, otherwise clears target first and then each field, dropping the
   * holder's references to the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FBLargeAdRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
