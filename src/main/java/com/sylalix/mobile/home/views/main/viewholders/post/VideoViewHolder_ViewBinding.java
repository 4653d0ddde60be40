/*
 * Wires the child views of a post row layout into the fields of a VideoViewHolder and later
 * releases them. The constructor looks up each view by its id inside the given source view and
 * stores it on the holder. unbind clears the same thirteen fields and may run only once per
 * binding, since a second call throws.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.utils.NewCircularImageView;

public class VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private VideoViewHolder target;

  @UiThread
  public VideoViewHolder_ViewBinding(VideoViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from source or the view found has a different
    // class, ButterKnife throws an exception that names the field given in the quoted string.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'imageView'", SelectableRoundedImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
    target.videoHeader = Utils.findRequiredViewAsType(source, R.id.community_question_header, "field 'videoHeader'", LinearLayout.class);
    target.channelLogo = Utils.findRequiredViewAsType(source, R.id.channel_logos, "field 'channelLogo'", NewCircularImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'videoTitle'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvDuration'", TextView.class);
    target.txtHot = Utils.findRequiredViewAsType(source, R.id.tvhot, "field 'txtHot'", TextView.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.dots, "field 'moreButton'", ImageView.class);
    target.postCountLayout = Utils.findRequiredViewAsType(source, R.id.more_sources_layout, "field 'postCountLayout'", LinearLayout.class);
    target.bucketNumberCount = Utils.findRequiredViewAsType(source, R.id.bucket_number_count, "field 'bucketNumberCount'", TextView.class);
    target.numberCountName = Utils.findRequiredViewAsType(source, R.id.number_count_name, "field 'numberCountName'", TextView.class);
    target.numberCountNameOne = Utils.findRequiredViewAsType(source, R.id.number_count_name_one, "field 'numberCountNameOne'", TextView.class);
    // No class is checked here, so any view carrying this id is accepted.
    target.dummyView = Utils.findRequiredView(source, R.id.dummy_view, "field 'dummyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoViewHolder target = this.target;
    // Reading and clearing target before touching the fields makes a repeated unbind fail at once
    // instead of nulling an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the holder outlive its layout without keeping those views
    // reachable.
    target.imageView = null;
    target.videoIcon = null;
    target.videoHeader = null;
    target.channelLogo = null;
    target.videoTitle = null;
    target.tvDuration = null;
    target.txtHot = null;
    target.moreButton = null;
    target.postCountLayout = null;
    target.bucketNumberCount = null;
    target.numberCountName = null;
    target.numberCountNameOne = null;
    target.dummyView = null;
  }
}
