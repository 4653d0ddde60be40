/*
 * Connects the three views this holder adds to their fields after the parent binding has filled
 * the parent's fields. findRequiredViewAsType throws if an id is missing or has the wrong type.
 * unbind nulls these fields before calling super.unbind, and a second call throws.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class NearbyRecyclerViewHolder_ViewBinding extends DefaultRecyclerViewHolder_ViewBinding {
  private NearbyRecyclerViewHolder target;

  @UiThread
  public NearbyRecyclerViewHolder_ViewBinding(NearbyRecyclerViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.iconLocationUpdate = Utils.findRequiredViewAsType(source, R.id.icon_loc_update, "field 'iconLocationUpdate'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.feed_progressbar, "field 'progressBar'", ProgressBar.class);
    target.readMore = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMore'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NearbyRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconLocationUpdate = null;
    target.progressBar = null;
    target.readMore = null;

    super.unbind();
  }
}
