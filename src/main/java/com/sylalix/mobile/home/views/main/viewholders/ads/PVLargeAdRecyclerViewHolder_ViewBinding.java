/*
 * Looks up sixteen child views of a large ad item layout by id and assigns each to the matching
 * field of a PVLargeAdRecyclerViewHolder. The constructor does every lookup at once, so the
 * holder's fields are all set before it is used. A missing view, or one of the wrong class, fails
 * with a message naming the quoted field. unbind reverses the work and may succeed only once per
 * binding object.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.NewCircularImageView;

public class PVLargeAdRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding writes; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private PVLargeAdRecyclerViewHolder target;

  @UiThread
  public PVLargeAdRecyclerViewHolder_ViewBinding(PVLargeAdRecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under source, so source must be the inflated item layout that contains
    // all sixteen ids.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.ad_app_icon, "field 'imgLogo'", NewCircularImageView.class);
    target.adTitleView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'adTitleView'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ad_stars, "field 'ratingBar'", RatingBar.class);
    target.horizontalScrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrolling_layout, "field 'horizontalScrollViewLayout'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.image_group, "field 'frameLayout'", FrameLayout.class);
    target.adImageview = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'adImageview'", TopAlignedImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
    // viewLayout is bound as a plain View with no cast, so any widget class under that id is
    // accepted.
    target.viewLayout = Utils.findRequiredView(source, R.id.view_layout, "field 'viewLayout'");
    target.adBodyTextView = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'adBodyTextView'", TextView.class);
    target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.adRootHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ad_header_layout, "field 'adRootHeaderLayout'", RelativeLayout.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", RelativeLayout.class);
    target.adAttributionTextView = Utils.findRequiredViewAsType(source, R.id.ad_attribution_text, "field 'adAttributionTextView'", TextView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PVLargeAdRecyclerViewHolder target = this.target;
    // A second unbind finds the reference already cleared and throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding stops holding the holder even if a later
    // line fails.
    this.target = null;

    // Nulling every field releases the views, so the holder no longer keeps the item layout alive
    // after unbinding.
    target.mainLayout = null;
    target.imgLogo = null;
    target.adTitleView = null;
    target.ratingBar = null;
    target.horizontalScrollViewLayout = null;
    target.frameLayout = null;
    target.adImageview = null;
    target.videoIcon = null;
    target.viewLayout = null;
    target.adBodyTextView = null;
    target.txtCallToAction = null;
    target.headerLayout = null;
    target.adRootHeaderLayout = null;
    target.footerLayout = null;
    target.adAttributionTextView = null;
    target.videoContainer = null;
  }
}
