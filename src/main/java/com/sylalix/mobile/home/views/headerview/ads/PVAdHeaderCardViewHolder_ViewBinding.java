/*
 * Binds the in-house ad card holder's fields to its layout, including the main image view and the
 * video icon that ImageLoadingTask receives. The constructor finds each required view by id under
 * source, and unbind nulls them and can run once.
 */
package com.sylalix.mobile.home.views.headerview.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ImageViewTopCrop;

public class PVAdHeaderCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means bindings are cleared.
   */
  private PVAdHeaderCardViewHolder target;

  @UiThread
  public PVAdHeaderCardViewHolder_ViewBinding(PVAdHeaderCardViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an error naming the quoted field.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.pvAdView_main_card_layout, "field 'mainLayout'", CardView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.image_group, "field 'frameLayout'", LinearLayout.class);
    target.adImageview = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'adImageview'", ImageViewTopCrop.class);
    target.imageViewGradient = Utils.findRequiredViewAsType(source, R.id.imageview_gradient, "field 'imageViewGradient'", ImageViewTopCrop.class);
    target.adTitleView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'adTitleView'", TextView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PVAdHeaderCardViewHolder target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.frameLayout = null;
    target.adImageview = null;
    target.imageViewGradient = null;
    target.adTitleView = null;
    target.videoIcon = null;
  }
}
