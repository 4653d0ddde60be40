/*
 * Binds the video detail screen's views to fields of a VideoDetailPageActivity and wires the back
 * button to its backButton method, on top of the bindings done by
 * DefaultRecyclerViewActivity_ViewBinding. The constructor lets the parent bind first, then looks
 * up each view of this screen. unbind reverses this, clearing this class's fields and listener
 * before handing off to the parent's unbind.
 */
package com.sylalix.mobile.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

public class VideoDetailPageActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  private VideoDetailPageActivity target;

  /**
   * Held so unbind can detach the click listener from the same view it was set on.
   */
  private View backBtnView;

  @UiThread
  public VideoDetailPageActivity_ViewBinding(VideoDetailPageActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree; the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailPageActivity_ViewBinding(final VideoDetailPageActivity target, View source) {
    // Parent bindings run first, so the fields it binds are set before this class's lookups.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the named
    // class, and the quoted text names the field in the message.
    target.videoViewLayout = Utils.findRequiredViewAsType(source, R.id.video_view_layout, "field 'videoViewLayout'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.progressBarExo = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBarExo'", ProgressBar.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_tumbnail, "field 'videoView'", VideoView.class);
    target.rdExoPlayerView = Utils.findRequiredViewAsType(source, R.id.rdExoPlayerView, "field 'rdExoPlayerView'", RdExoPlayerView.class);
    target.videoParentLayout = Utils.findRequiredViewAsType(source, R.id.video_parent_layout, "field 'videoParentLayout'", RelativeLayout.class);
    target.btnBackToUpdatedFeed = Utils.findRequiredViewAsType(source, R.id.btnBackToUpdatedFeed, "field 'btnBackToUpdatedFeed'", TextView.class);
    // The back button is not stored in the activity; it is looked up only to attach the click
    // handler.
    backBtnView = Utils.findRequiredView(source, R.id.back_btn, "method 'backButton'");
    // The debouncing listener drops clicks that arrive too soon after one it has just handled, so
    // a fast double tap calls backButton once.
    backBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailPageActivity target = this.target;
    // A second call to unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoViewLayout = null;
    target.appBarLayout = null;
    target.progressBarExo = null;
    target.videoContainer = null;
    target.videoView = null;
    target.rdExoPlayerView = null;
    target.videoParentLayout = null;
    target.btnBackToUpdatedFeed = null;

    // Removing the listener ends the anonymous listener's hold on target through the view.
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    // The parent's unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
