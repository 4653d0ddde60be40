/*
 * Connects CommunityPostAdViewHolder's ad player field to its layout id after the parent binding,
 * and clears it on unbind before the parent is cleared. A second unbind throws because the stored
 * target is set to null on the first.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.view.player.VideoPlayerWithAdPlayback;

public class CommunityPostAdViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  private CommunityPostAdViewHolder target;

  @UiThread
  public CommunityPostAdViewHolder_ViewBinding(CommunityPostAdViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // The lookup is required: the layout must hold a VideoPlayerWithAdPlayback with this id.
    target.videoPlayerWithAdPlayback = Utils.findRequiredViewAsType(source, R.id.videoPlayerWithAdPlayback, "field 'videoPlayerWithAdPlayback'", VideoPlayerWithAdPlayback.class);
  }

  @Override
  public void unbind() {
    CommunityPostAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerWithAdPlayback = null;

    super.unbind();
  }
}
