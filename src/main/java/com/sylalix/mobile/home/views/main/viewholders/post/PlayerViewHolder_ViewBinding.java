/*
 * Fills PlayerViewHolder's view fields with views found by id under the given root view, and sets
 * them back to null on unbind. Each lookup is optional, so a layout without one of these views
 * leaves that field null, which the holder's null checks allow for.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

public class PlayerViewHolder_ViewBinding implements Unbinder {
  private PlayerViewHolder target;

  @UiThread
  public PlayerViewHolder_ViewBinding(PlayerViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent. It fails, naming the field, when
    // the view found has a different type.
    target.videoContainer = Utils.findOptionalViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.exoPlayer = Utils.findOptionalViewAsType(source, R.id.exoPlayer, "field 'exoPlayer'", RdExoPlayerView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.playControlsLayout = Utils.findOptionalViewAsType(source, R.id.options_container, "field 'playControlsLayout'", ConstraintLayout.class);
    target.videoThumbnailView = Utils.findOptionalViewAsType(source, R.id.ivItemImage, "field 'videoThumbnailView'", ImageView.class);
    target.imagePlayButton = Utils.findOptionalViewAsType(source, R.id.playButton, "field 'imagePlayButton'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PlayerViewHolder target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;
    target.exoPlayer = null;
    target.progressBar = null;
    target.playControlsLayout = null;
    target.videoThumbnailView = null;
    target.imagePlayButton = null;
  }
}
