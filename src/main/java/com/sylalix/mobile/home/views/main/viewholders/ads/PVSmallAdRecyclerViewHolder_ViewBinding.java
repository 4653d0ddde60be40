/*
 * Connects the seven view fields of PVSmallAdRecyclerViewHolder to the item layout;
 * ButterKnife.bind finds this class through its "_ViewBinding" name suffix. The constructor looks
 * up each view by id and type. unbind nulls those fields and the target again and may run only
 * once.
 */
package com.sylalix.mobile.home.views.main.viewholders.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class PVSmallAdRecyclerViewHolder_ViewBinding implements Unbinder {
  private PVSmallAdRecyclerViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or its view has another type, so
   * the layout must contain all seven ids.
   */
  @UiThread
  public PVSmallAdRecyclerViewHolder_ViewBinding(PVSmallAdRecyclerViewHolder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.adImageview = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'adImageview'", ImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
    target.headlineView = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'headlineView'", TextView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'bodyView'", TextView.class);
    target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
    target.imageLayoutView = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayoutView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PVSmallAdRecyclerViewHolder target = this.target;
    // target is cleared below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.adImageview = null;
    target.videoIcon = null;
    target.headlineView = null;
    target.bodyView = null;
    target.txtCallToAction = null;
    target.imageLayoutView = null;
  }
}
